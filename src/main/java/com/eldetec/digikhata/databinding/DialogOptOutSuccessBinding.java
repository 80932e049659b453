/*
 * Holds typed references to the views of the dialog_opt_out_success layout. Its root is a
 * RelativeLayout containing an ImageView, two LinearLayouts and three TextViews. Both inflate
 * overloads funnel into bind, which resolves each id in declaration order and builds the object
 * only when none is missing. Otherwise it throws NullPointerException naming the absent id.
 * Instances hold nothing but these fixed view references.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogOptOutSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final LinearLayout linearSS;

  @NonNull
  public final LinearLayout linearmain;

  @NonNull
  public final TextView tvdigiaccount;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txt2;

  private DialogOptOutSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull LinearLayout linearSS, @NonNull LinearLayout linearmain,
      @NonNull TextView tvdigiaccount, @NonNull TextView txt, @NonNull TextView txt2) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.linearSS = linearSS;
    this.linearmain = linearmain;
    this.tvdigiaccount = tvdigiaccount;
    this.txt = txt;
    this.txt2 = txt2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptOutSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the returned
    // root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptOutSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded here, because a true value makes LayoutInflater return the
    // parent. Attaching is done by addView below, so root stays the layout's own root.
    View root = inflater.inflate(R.layout.dialog_opt_out_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptOutSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btncross;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when no view carries the id.
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.linearSS;
      LinearLayout linearSS = ViewBindings.findChildViewById(rootView, id);
      if (linearSS == null) {
        break missingId;
      }

      id = R.id.linearmain;
      LinearLayout linearmain = ViewBindings.findChildViewById(rootView, id);
      if (linearmain == null) {
        break missingId;
      }

      id = R.id.tvdigiaccount;
      TextView tvdigiaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvdigiaccount == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; binding a view of another type throws
      // ClassCastException even after every child was found.
      return new DialogOptOutSuccessBinding((RelativeLayout) rootView, btncross, linearSS,
          linearmain, tvdigiaccount, txt, txt2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
