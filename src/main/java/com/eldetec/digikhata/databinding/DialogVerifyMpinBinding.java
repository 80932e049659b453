/*
 * Wraps the view tree from R.layout.dialog_verify_mpin, holding its RelativeLayout root and five
 * child views as final, non-null references. Both inflate methods delegate to bind, which finds
 * each child by id in declaration order and calls the private constructor only once all five
 * exist. Otherwise it throws a NullPointerException naming the first id it failed to find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogVerifyMpinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under R.id.btncross only below this binding's root, so another layout using the same id
   * name does not affect it as long as the roots differ.
   */
  @NonNull
  public final ImageView btncross;

  @NonNull
  public final TextView resend;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvcount;

  @NonNull
  public final TextView tvdeposite;

  private DialogVerifyMpinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull TextView resend, @NonNull TextView tvConfirm, @NonNull TextView tvcount,
      @NonNull TextView tvdeposite) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.resend = resend;
    this.tvConfirm = tvConfirm;
    this.tvcount = tvcount;
    this.tvdeposite = tvdeposite;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root for bind; addView attaches
    // it afterwards and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_verify_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyMpinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the value currently being searched, so the code after the block can name the
    // failed view. R.id.tvdeposite, the last one, is reported only if the four before it were all
    // found.
    missingId: {
      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvcount;
      TextView tvcount = ViewBindings.findChildViewById(rootView, id);
      if (tvcount == null) {
        break missingId;
      }

      id = R.id.tvdeposite;
      TextView tvdeposite = ViewBindings.findChildViewById(rootView, id);
      if (tvdeposite == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // supplied root is not a RelativeLayout.
      return new DialogVerifyMpinBinding((RelativeLayout) rootView, btncross, resend, tvConfirm,
          tvcount, tvdeposite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
