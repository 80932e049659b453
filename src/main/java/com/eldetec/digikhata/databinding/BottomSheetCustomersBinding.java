/*
 * Binds the bottom_sheet_customers layout to typed fields: its LinearLayout root plus an image, a
 * RecyclerView, a RelativeLayout and two text views. Both inflate forms end in bind, which
 * resolves every child under the root and only then calls the private constructor. A missing child
 * stops the chain and produces a NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class BottomSheetCustomersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddNew;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvName;

  /**
   * Stores views that bind has already checked; being private, it cannot be reached with unchecked
   * arguments.
   */
  private BottomSheetCustomersBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAddNew,
      @NonNull TextView tvAddNew, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.recyclerView = recyclerView;
    this.rlAddNew = rlAddNew;
    this.tvAddNew = tvAddNew;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. It is
    // added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCustomersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Five lookups run in field order, and the first null breaks here to the throw. So if both
    // rlAddNew and tvName are absent, only rlAddNew is reported.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAddNew;
      RelativeLayout rlAddNew = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNew == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new BottomSheetCustomersBinding((LinearLayout) rootView, iv, recyclerView, rlAddNew,
          tvAddNew, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
