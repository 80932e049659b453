/*
 * Binds the qty_bottom_sheet layout to typed references. inflate builds the view tree and passes
 * its root to bind. bind finds six child views by id and stores them, with the LinearLayout root,
 * in one object whose fields never change. Callers read the public final fields to reach those
 * views and use getRoot() as the sheet's content. A required view that is absent from the layout
 * stops binding with a NullPointerException that names that view's id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class QtyBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etQty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final TextView txDuration;

  /**
   * Private, so instances come only from bind, which calls this only after every one of its six
   * lookups returned non-null.
   */
  private QtyBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etQty, @NonNull ImageView ivClose, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull TextView txDuration) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etQty = etQty;
    this.ivClose = ivClose;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.txDuration = txDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QtyBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QtyBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from returning the parent, so root is the layout's own top
    // view; the parent only shapes the root's layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.qty_bottom_sheet, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QtyBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be named in the error.
    int id;
    // Any failed check breaks out of this labeled block to the error lines after it; the return at
    // its end runs only when all six lookups succeed.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etQty;
      EditText etQty = ViewBindings.findChildViewById(rootView, id);
      if (etQty == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.txDuration;
      TextView txDuration = ViewBindings.findChildViewById(rootView, id);
      if (txDuration == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new QtyBottomSheetBinding((LinearLayout) rootView, btnSave, etQty, ivClose, ivMinus,
          ivPlus, txDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
