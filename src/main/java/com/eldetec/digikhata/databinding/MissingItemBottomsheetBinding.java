/*
 * Holds typed references to a button, a RecyclerView and a text view in the
 * missing_item_bottomsheet layout, whose root must be a LinearLayout. inflate inflates the layout
 * and can attach it, and bind checks the three ids in order. The first id not found ends bind with
 * a NullPointerException that names it.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class MissingItemBottomsheetBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is cast from the bound view only after all three lookups pass.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final TextView toptxt;

  private MissingItemBottomsheetBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull RecyclerView itemRecyclerView, @NonNull TextView toptxt) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.itemRecyclerView = itemRecyclerView;
    this.toptxt = toptxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissingItemBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissingItemBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.missing_item_bottomsheet, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissingItemBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out with that id for the error.
    int id;
    // Checks run addButton, itemRecyclerView, toptxt; with both of the last two absent, the
    // message names itemRecyclerView.
    missingId: {
      id = R.id.addButton;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.itemRecyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      return new MissingItemBottomsheetBinding((LinearLayout) rootView, addButton, itemRecyclerView,
          toptxt);
    }
    // The id left by the failing lookup becomes a package:type/entry name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
