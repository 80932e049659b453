/*
 * Wraps the bottom_sheet_selection layout, whose root is a LinearLayout, in a holder with seven
 * typed child views, among them a RecyclerView and an add-new row. Callers either use one of the
 * two inflate methods or pass an existing tree to bind. Both paths end in bind, which checks every
 * id before constructing. A missing child stops binding with a NullPointerException that names it.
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

public final class BottomSheetSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAddNew;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvName;

  private BottomSheetSelectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout linearNO, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAddNew, @NonNull TextView tvAddNew, @NonNull TextView tvNO,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iv = iv;
    this.linearNO = linearNO;
    this.recyclerView = recyclerView;
    this.rlAddNew = rlAddNew;
    this.tvAddNew = tvAddNew;
    this.tvNO = tvNO;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's own layout params have no container to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_selection, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. The view was inflated unattached so that it, not the
      // parent, reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in this order: iv, linearNO, recyclerView, rlAddNew, tvAddNew, tvNO,
    // tvName. If, say, rlAddNew is absent, the block is left after the fourth lookup with id equal
    // to R.id.rlAddNew, and the remaining three are never searched.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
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

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views. The root must also be a LinearLayout
      // for this cast.
      return new BottomSheetSelectionBinding((LinearLayout) rootView, iv, linearNO, recyclerView,
          rlAddNew, tvAddNew, tvNO, tvName);
    }
    // Builds the message from the id's resource name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
