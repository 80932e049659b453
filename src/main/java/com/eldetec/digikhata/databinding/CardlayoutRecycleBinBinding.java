/*
 * Binds the views of cardlayout_recycle_bin to typed fields: seventeen children under a
 * RelativeLayout root. Both inflate overloads inflate the layout and hand the root to bind, which
 * is also the entry point for a view inflated elsewhere. bind resolves the children one by one and
 * constructs the binding only when all are present, so no field is null once a binding is
 * returned. Otherwise it throws a NullPointerException naming the first absent id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutRecycleBinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearClick;

  @NonNull
  public final LinearLayout linearName;

  /**
   * rl and rlClick share a type and differ only in id, so the type check in bind cannot tell them
   * apart. If their ids were swapped in the layout, each field would bind to the other view
   * without any error.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlClick;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBusiness;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUndo;

  /**
   * Parameter order must match the argument order in the constructor call in bind. Adjacent
   * parameters of the same type, such as the nine TextViews, would still compile if two were
   * swapped.
   */
  private CardlayoutRecycleBinBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvThumb,
      @NonNull ImageView ivIcon, @NonNull ImageView ivThumb, @NonNull LinearLayout linearAmount,
      @NonNull LinearLayout linearClick, @NonNull LinearLayout linearName,
      @NonNull RelativeLayout rl, @NonNull RelativeLayout rlClick, @NonNull TextView tvAmount,
      @NonNull TextView tvBusiness, @NonNull TextView tvDate, @NonNull TextView tvInitials,
      @NonNull TextView tvName, @NonNull TextView tvPhone, @NonNull TextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvUndo) {
    this.rootView = rootView;
    this.cvThumb = cvThumb;
    this.ivIcon = ivIcon;
    this.ivThumb = ivThumb;
    this.linearAmount = linearAmount;
    this.linearClick = linearClick;
    this.linearName = linearName;
    this.rl = rl;
    this.rlClick = rlClick;
    this.tvAmount = tvAmount;
    this.tvBusiness = tvBusiness;
    this.tvDate = tvDate;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvUndo = tvUndo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, typed as its RelativeLayout root; this is the view
    // to attach or display, not any of its children.
    return rootView;
  }

  @NonNull
  public static CardlayoutRecycleBinBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are dropped, because there is
    // no container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutRecycleBinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters. Attaching is done separately
    // so that inflate returns the card root, not the parent.
    View root = inflater.inflate(R.layout.cardlayout_recycle_bin, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutRecycleBinBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so when several children are missing only the first is reported.
    // If tvName and tvPhone are both absent, id is R.id.tvName when the break happens, and tvPhone
    // is never searched.
    missingId: {
      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.linearAmount;
      LinearLayout linearAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linearClick;
      LinearLayout linearClick = ViewBindings.findChildViewById(rootView, id);
      if (linearClick == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlClick;
      RelativeLayout rlClick = ViewBindings.findChildViewById(rootView, id);
      if (rlClick == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBusiness;
      TextView tvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvBusiness == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUndo;
      TextView tvUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvUndo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type fails here
      // with ClassCastException.
      return new CardlayoutRecycleBinBinding((RelativeLayout) rootView, cvThumb, ivIcon, ivThumb,
          linearAmount, linearClick, linearName, rl, rlClick, tvAmount, tvBusiness, tvDate,
          tvInitials, tvName, tvPhone, tvStatus, tvTime, tvUndo);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.eldetec.digikhata:id/tvUndo.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning a partial binding, so callers never receive a
    // binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
