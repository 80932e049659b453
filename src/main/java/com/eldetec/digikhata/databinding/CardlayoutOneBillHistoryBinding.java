/*
 * Collects the six id-bearing views of one R.layout.cardlayout_one_bill_history tree, plus its
 * RelativeLayout root, into final fields. The inflate overloads create the tree and delegate to
 * bind, which searches for each id in a fixed order. bind constructs the binding only if every
 * search succeeds, and otherwise throws with the resource name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutOneBillHistoryBinding implements ViewBinding {
  /**
   * Identical to the view given to bind; all six fields refer to views found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linergot;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView txtGot;

  private CardlayoutOneBillHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout linergot, @NonNull TextView tvCompanyName, @NonNull TextView tvDate,
      @NonNull TextView tvDetail, @NonNull TextView txtGot) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.linergot = linergot;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.txtGot = txtGot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutOneBillHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root carries no container layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutOneBillHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, but inflate is told not to attach, so it returns the
    // card root that bind needs; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cardlayout_one_bill_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutOneBillHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // A break from any check below skips the constructor call and lands on the throw, with id left
    // at the id that was missing.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linergot;
      LinearLayout linergot = ViewBindings.findChildViewById(rootView, id);
      if (linergot == null) {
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

      // Last of six lookups; passing it guarantees all constructor arguments are non-null.
      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new CardlayoutOneBillHistoryBinding((RelativeLayout) rootView, ivIcon, linergot,
          tvCompanyName, tvDate, tvDetail, txtGot);
    }
    // For example, a tree without txtGot fails only after the first five lookups succeed, and the
    // message names the resource ending in id/txtGot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
