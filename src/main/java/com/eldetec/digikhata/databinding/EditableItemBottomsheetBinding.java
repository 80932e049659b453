/*
 * Gives typed access to the five child views of the editable_item_bottomsheet layout, whose root
 * must be a LinearLayout. Both inflate overloads inflate that layout and pass the result to bind.
 * bind finds each child by ID and either returns a binding with every field set or throws, naming
 * the first child it could not find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class EditableItemBottomsheetBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view handed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView tvSelectedId;

  private EditableItemBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull EditText etName, @NonNull EditText etPrice, @NonNull TextView toptxt,
      @NonNull TextView tvSelectedId) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.etName = etName;
    this.etPrice = etPrice;
    this.toptxt = toptxt;
    this.tvSelectedId = tvSelectedId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditableItemBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and does not resolve the root's XML layout params against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditableItemBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so inflate always gets back the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.editable_item_bottomsheet, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditableItemBottomsheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    // Lookups run in field order; if only etPrice is absent, addButton and etName resolve and id
    // equals R.id.etPrice when the block is left.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPrice;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      id = R.id.tvSelectedId;
      TextView tvSelectedId = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedId == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout, and only after all five lookups have passed.
      return new EditableItemBottomsheetBinding((LinearLayout) rootView, addButton, etName, etPrice,
          toptxt, tvSelectedId);
    }
    // The numeric ID is turned into its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
