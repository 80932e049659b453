/*
 * Holds typed references to the views of the cardlayout_airtime_layout layout, whose root is a
 * RelativeLayout with seven required child views. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every child by id and only then calls the private
 * constructor, so an instance exists only when all seven views were found. The fields are final
 * and set once, so a binding stays tied to the tree it was built from; showing a different view
 * means inflating or binding again.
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

public final class CardlayoutAirtimeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linergot;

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
   * Private, so bind is the one way an instance is made, and it calls this only after checking
   * every lookup; no argument is checked again here.
   */
  private CardlayoutAirtimeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linergot, @NonNull RelativeLayout rlHeading,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDate, @NonNull TextView tvDetail,
      @NonNull TextView txtGave, @NonNull TextView txtGot) {
    this.rootView = rootView;
    this.linergot = linergot;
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
  public static CardlayoutAirtimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutAirtimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters apply, and attach is forced to false
    // so the call returns the inflated root rather than the parent; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.cardlayout_airtime_layout, parent, false);
    // A caller asking to attach must pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutAirtimeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing; id then names it.
    int id;
    // Lookups run in field order, so when several views are missing the earliest one is reported;
    // with tvDate and txtGot both absent the message names tvDate.
    missingId: {
      id = R.id.linergot;
      LinearLayout linergot = ViewBindings.findChildViewById(rootView, id);
      if (linergot == null) {
        break missingId;
      }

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

      // The cast needs the inflated root to be a RelativeLayout; any other root type fails here
      // with ClassCastException rather than with the missing-view message.
      return new CardlayoutAirtimeLayoutBinding((RelativeLayout) rootView, linergot, rlHeading,
          tvCompanyName, tvDate, tvDetail, txtGave, txtGot);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
