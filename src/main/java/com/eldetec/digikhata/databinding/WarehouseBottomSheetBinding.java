/*
 * Gives typed access to the root LinearLayout of the warehouse_bottom_sheet resource and ten views
 * inside it, including a RecyclerView and several clickable-looking containers. inflate builds the
 * tree from the resource and passes it to bind, which looks up each child by id and builds the
 * object only when every lookup succeeds. A tree inflated by other means can be passed to bind
 * directly. Each public field is final and non-null after construction.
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

public final class WarehouseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearAdd;

  @NonNull
  public final RelativeLayout linearBottom;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtEdit;

  /**
   * Private; the only caller is bind, once all ten children and the root are in hand.
   */
  private WarehouseBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearAdd, @NonNull RelativeLayout linearBottom,
      @NonNull LinearLayout linearEdit, @NonNull LinearLayout linearNO,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlTop, @NonNull TextView tvNO,
      @NonNull TextView tvName, @NonNull TextView txtEdit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.linearAdd = linearAdd;
    this.linearBottom = linearBottom;
    this.linearEdit = linearEdit;
    this.linearNO = linearNO;
    this.recyclerView = recyclerView;
    this.rlTop = rlTop;
    this.tvNO = tvNO;
    this.tvName = tvName;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarehouseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the sheet unattached, with no parent, so the caller places getRoot wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarehouseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the sheet's own root; attaching
    // through the inflater would return the parent instead, which bind cannot cast to
    // LinearLayout.
    View root = inflater.inflate(R.layout.warehouse_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarehouseBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Lookups stop at the first failure, so a missing ivClose is reported even if every other view
    // is also missing.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linearAdd;
      LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearAdd == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      // The view under this id must be a RelativeLayout; another class makes this assignment throw
      // ClassCastException rather than breaking out.
      RelativeLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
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

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      // The root is cast here, so the sheet's top element must be a LinearLayout.
      return new WarehouseBottomSheetBinding((LinearLayout) rootView, ivClose, linearAdd,
          linearBottom, linearEdit, linearNO, recyclerView, rlTop, tvNO, tvName, txtEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every break leads here with id set to the missing view, and the exception ends bind without
    // a result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
