/*
 * Binds a single-TextView list item layout with a RelativeLayout root, giving callers the
 * placeAddress view. inflate builds the tree from R.layout.place_recycler_item_layout and passes
 * it to bind. bind checks the one required child and either returns a filled instance or throws
 * with the missing id's name.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class PlaceRecyclerItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView placeAddress;

  /**
   * Reached only from bind after placeAddress has been found, so neither field is ever null.
   */
  private PlaceRecyclerItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView placeAddress) {
    this.rootView = rootView;
    this.placeAddress = placeAddress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceRecyclerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the list's parent with attachToParent false gives the item RecyclerView-compatible
    // LayoutParams without adding it; attachToParent true requires a non-null parent, since
    // addView is called on it unchecked.
    View root = inflater.inflate(R.layout.place_recycler_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceRecyclerItemLayoutBinding bind(@NonNull View rootView) {
    // The field placeAddress maps to the id place_address. A failure reports
    // "com.eldetec.digikhata:id/place_address".
    TextView placeAddress = ViewBindings.findChildViewById(rootView, R.id.place_address);
    if (placeAddress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.place_address);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a RelativeLayout, or this cast throws ClassCastException even though the
    // child lookup succeeded.
    return new PlaceRecyclerItemLayoutBinding((RelativeLayout) rootView, placeAddress);
  }
}
