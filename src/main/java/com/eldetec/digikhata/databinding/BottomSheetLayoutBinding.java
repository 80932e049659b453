/*
 * Binds the bottom_sheet_layout layout, a RelativeLayout root with two ImageButtons and a plain
 * View, to typed fields. inflate builds the tree, and bind resolves the three children or throws
 * naming the first missing one.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class BottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibW;

  @NonNull
  public final ImageButton ibW4b;

  /**
   * Typed only as View, so the lookup accepts any view class for this ID.
   */
  @NonNull
  public final View view;

  private BottomSheetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibW,
      @NonNull ImageButton ibW4b, @NonNull View view) {
    this.rootView = rootView;
    this.ibW = ibW;
    this.ibW4b = ibW4b;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but attached only through the flag
    // below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // ib_w, ib_w4b and view are checked in that order; if ib_w4b is missing, id is R.id.ib_w4b
    // when the break reaches the throw.
    missingId: {
      id = R.id.ib_w;
      ImageButton ibW = ViewBindings.findChildViewById(rootView, id);
      if (ibW == null) {
        break missingId;
      }

      id = R.id.ib_w4b;
      ImageButton ibW4b = ViewBindings.findChildViewById(rootView, id);
      if (ibW4b == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast here throws ClassCastException if the root is not a RelativeLayout.
      return new BottomSheetLayoutBinding((RelativeLayout) rootView, ibW, ibW4b, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
