/*
 * Binds the views of the cardlayout_selected_items layout to typed fields. Either inflate overload
 * hands the inflated root to bind. Bind looks up each required child by ID in field order and
 * throws a NullPointerException naming the first absent one, so the private constructor gets only
 * non-null views. The root must be a RelativeLayout, and it doubles as the rlMain field.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutSelectedItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearDetails;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRate;

  private CardlayoutSelectedItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearDetails, @NonNull RelativeLayout rlMain,
      @NonNull TextView tvAmount, @NonNull TextView tvName, @NonNull TextView tvQty,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.linearDetails = linearDetails;
    this.rlMain = rlMain;
    this.tvAmount = tvAmount;
    this.tvName = tvName;
    this.tvQty = tvQty;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutSelectedItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutSelectedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false returns the layout's own root, not the parent, and bind needs that
    // root. When attaching is asked for, addView does it below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.cardlayout_selected_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutSelectedItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // As an example, a layout with linearDetails but no tvAmount leaves id at R.id.tvAmount when
    // it breaks, and tvName, tvQty and tvRate are never searched.
    missingId: {
      id = R.id.linearDetails;
      LinearLayout linearDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearDetails == null) {
        break missingId;
      }

      // The root itself becomes rlMain with no lookup, because findChildViewById searches only
      // below rootView and would not match the root. So rlMain and getRoot() return the same
      // object, and a non-RelativeLayout root throws ClassCastException here.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Casting rootView a second time is safe at this point, since the same cast already
      // succeeded for rlMain.
      return new CardlayoutSelectedItemsBinding((RelativeLayout) rootView, linearDetails, rlMain,
          tvAmount, tvName, tvQty, tvRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the ID left in id, such as
    // com.eldetec.digikhata:id/tvRate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
