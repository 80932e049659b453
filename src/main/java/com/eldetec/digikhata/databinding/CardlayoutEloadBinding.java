/*
 * Gives typed access to the views of the cardlayout_eload layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes its root to bind, which looks up six children by id in order
 * and returns a binding holding them, or throws naming the first one missing. References stay
 * fixed after construction, and getRoot returns the root for insertion into a parent.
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

public final class CardlayoutEloadBinding implements ViewBinding {
  /**
   * The RelativeLayout bind started from; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  /**
   * Private, so every instance comes from bind with all six children already verified.
   */
  private CardlayoutEloadBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlHeading, @NonNull TextView tvCompanyName,
      @NonNull TextView tvDate, @NonNull TextView tvDetail, @NonNull TextView txtGave,
      @NonNull TextView txtGot) {
    this.rootView = rootView;
    this.rlHeading = rlHeading;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutEloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutEloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching and returns the layout's root instead of the parent;
    // the explicit addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cardlayout_eload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutEloadBinding bind(@NonNull View rootView) {
    // The first child view that is not found leaves the block with its id for the error message.
    int id;
    // With rlHeading and tvCompanyName found but tvDate absent, id stays R.id.tvDate, tvDetail,
    // txtGave and txtGot are never looked up, and the message reads "Missing required view with
    // ID: " plus tvDate's resource name.
    missingId: {
      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.txtGave;
      TextView txtGave = ViewBindings.findChildViewById(rootView, id);
      if (txtGave == null) {
        break missingId;
      }

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout, so bind must be
      // given this layout's root.
      return new CardlayoutEloadBinding((RelativeLayout) rootView, rlHeading, tvCompanyName, tvDate,
          tvDetail, txtGave, txtGot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
