/*
 * Wraps the item_selectable_product layout so callers reach its seven child views through typed
 * final fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind resolves every child by id, throws with the first missing id, and only then
 * builds the holder through the private constructor. The root must be a LinearLayout, and each
 * field keeps the reference found at bind time for the life of the object.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ItemSelectableProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText itemName;

  @NonNull
  public final EditText itemPrice;

  @NonNull
  public final EditText itemSellPrice;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemPrice;

  private ItemSelectableProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull EditText itemName, @NonNull EditText itemPrice, @NonNull EditText itemSellPrice,
      @NonNull CheckBox selectCheckBox, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.image = image;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemSellPrice = itemSellPrice;
    this.selectCheckBox = selectCheckBox;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectableProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectableProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching. The parent can still shape the layout
    // params, but the returned view is the item root rather than the parent, and the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.item_selectable_product, parent, false);
    // A non-null parent is required when attachToParent is true; a null parent here ends in a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectableProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in field order, so if itemName and tvItemPrice were both absent, only
      // itemName would be reported.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemName;
      EditText itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      EditText itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.itemSellPrice;
      EditText itemSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemSellPrice == null) {
        break missingId;
      }

      id = R.id.selectCheckBox;
      CheckBox selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.tvItemName;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.tvItemPrice;
      TextView tvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ItemSelectableProductBinding((LinearLayout) rootView, image, itemName, itemPrice,
          itemSellPrice, selectCheckBox, tvItemName, tvItemPrice);
    }
    // For a missing price field, the message ends in its full resource name, of the form
    // package:id/itemPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
