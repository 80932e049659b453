/*
 * Binds the dialog_onebill_use layout to typed references: one ImageView and seven TextViews under
 * a LinearLayout root. Callers either inflate the layout through one of the inflate methods, which
 * both end in bind, or pass an already inflated root to bind directly. bind looks up every child
 * id in a fixed order and builds the object only once all eight are found, so a constructed
 * binding never holds a null field. The object keeps no other state; getRoot returns the view that
 * bind received.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogOnebillUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final TextView tfive;

  @NonNull
  public final TextView tfour;

  @NonNull
  public final TextView tone;

  @NonNull
  public final TextView tsix;

  @NonNull
  public final TextView tthree;

  @NonNull
  public final TextView ttwo;

  @NonNull
  public final TextView txtok;

  /**
   * Private, so the only way in is bind, which has already checked every view for null.
   */
  private DialogOnebillUseBinding(@NonNull LinearLayout rootView, @NonNull ImageView btncross,
      @NonNull TextView tfive, @NonNull TextView tfour, @NonNull TextView tone,
      @NonNull TextView tsix, @NonNull TextView tthree, @NonNull TextView ttwo,
      @NonNull TextView txtok) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.tfive = tfive;
    this.tfour = tfour;
    this.tone = tone;
    this.tsix = tsix;
    this.tthree = tthree;
    this.ttwo = ttwo;
    this.txtok = txtok;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnebillUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to resolve the root's layout_
    // attributes against, and the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnebillUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, because a true value makes LayoutInflater return
    // the parent instead of the layout's root, and bind needs that root. The parent is still
    // passed so the root gets layout parameters that match it.
    View root = inflater.inflate(R.layout.dialog_onebill_use, parent, false);
    // parent must be non-null when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnebillUseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.tfive;
      TextView tfive = ViewBindings.findChildViewById(rootView, id);
      if (tfive == null) {
        break missingId;
      }

      id = R.id.tfour;
      TextView tfour = ViewBindings.findChildViewById(rootView, id);
      if (tfour == null) {
        break missingId;
      }

      id = R.id.tone;
      TextView tone = ViewBindings.findChildViewById(rootView, id);
      if (tone == null) {
        break missingId;
      }

      id = R.id.tsix;
      TextView tsix = ViewBindings.findChildViewById(rootView, id);
      if (tsix == null) {
        break missingId;
      }

      id = R.id.tthree;
      TextView tthree = ViewBindings.findChildViewById(rootView, id);
      if (tthree == null) {
        break missingId;
      }

      id = R.id.ttwo;
      TextView ttwo = ViewBindings.findChildViewById(rootView, id);
      if (ttwo == null) {
        break missingId;
      }

      id = R.id.txtok;
      TextView txtok = ViewBindings.findChildViewById(rootView, id);
      if (txtok == null) {
        break missingId;
      }

      return new DialogOnebillUseBinding((LinearLayout) rootView, btncross, tfive, tfour, tone,
          tsix, tthree, ttwo, txtok);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
