/*
 * Binds the item_select_existing_item layout, whose root is a LinearLayout, to typed final fields
 * for a button, an image, a checkbox, three text inputs and two labels. Either inflate overload
 * inflates the layout unattached and passes the root to bind. bind looks each child up in a fixed
 * order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ItemSelectExistingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addnewButton;

  @NonNull
  public final ImageView image;

  /**
   * itemName, itemPrice and itemSellPrice are editable inputs, while tvItemName and tvItemPrice
   * are TextViews, so code that reads entered values must use the EditText fields.
   */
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

  /**
   * The three EditText parameters sit next to each other, so swapping itemPrice and itemSellPrice
   * here or in bind would compile and silently cross the two fields.
   */
  private ItemSelectExistingItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button addnewButton, @NonNull ImageView image, @NonNull EditText itemName,
      @NonNull EditText itemPrice, @NonNull EditText itemSellPrice,
      @NonNull CheckBox selectCheckBox, @NonNull TextView tvItemName,
      @NonNull TextView tvItemPrice) {
    this.rootView = rootView;
    this.addnewButton = addnewButton;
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

  /**
   * Inflates with no parent, so no LayoutParams are built from a parent for the LinearLayout root.
   */
  @NonNull
  public static ItemSelectExistingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectExistingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root; addView then attaches it, and
    // that call requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_existing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectExistingItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.addnewButton;
      Button addnewButton = ViewBindings.findChildViewById(rootView, id);
      if (addnewButton == null) {
        break missingId;
      }

      // This layout has its own R.id.image; the binding only searches inside this root, so another
      // layout's view with the same ID name is never picked up.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemName;
      // Assigning to an EditText local casts the found view, so a plain TextView carrying this ID
      // throws ClassCastException instead of the missing-ID error.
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

      // The root is cast to LinearLayout only after all eight lookups succeed, so a wrong root
      // type is reported by ClassCastException here.
      return new ItemSelectExistingItemBinding((LinearLayout) rootView, addnewButton, image,
          itemName, itemPrice, itemSellPrice, selectCheckBox, tvItemName, tvItemPrice);
    }
    // Reached only through a break, with id holding the failed lookup's ID; the message gives its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
