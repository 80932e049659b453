/*
 * Binds the dialog_pic layout, whose LinearLayout root holds three LinearLayout children
 * (linearCamera, linearGallery and linearPDF) and the TextView tvSelect. The inflate overloads
 * build the tree and pass its root to bind. bind looks up the four children by id in a fixed order
 * and returns a binding only if all are present; otherwise it throws, naming the first absent id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearCamera;

  @NonNull
  public final LinearLayout linearGallery;

  @NonNull
  public final LinearLayout linearPDF;

  @NonNull
  public final TextView tvSelect;

  private DialogPicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearCamera,
      @NonNull LinearLayout linearGallery, @NonNull LinearLayout linearPDF,
      @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.linearCamera = linearCamera;
    this.linearGallery = linearGallery;
    this.linearPDF = linearPDF;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the layout root. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's id.
    int id;
    missingId: {
      // Lookups run in this order. If both linearCamera and tvSelect are absent, the exception
      // names linearCamera only.
      id = R.id.linearCamera;
      LinearLayout linearCamera = ViewBindings.findChildViewById(rootView, id);
      if (linearCamera == null) {
        break missingId;
      }

      id = R.id.linearGallery;
      LinearLayout linearGallery = ViewBindings.findChildViewById(rootView, id);
      if (linearGallery == null) {
        break missingId;
      }

      id = R.id.linearPDF;
      LinearLayout linearPDF = ViewBindings.findChildViewById(rootView, id);
      if (linearPDF == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      return new DialogPicBinding((LinearLayout) rootView, linearCamera, linearGallery, linearPDF,
          tvSelect);
    }
    // Reached only through a break. The message carries the full resource name of the id held at
    // that point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
