/*
 * Holds typed references to the views of the cardlayout_bulk_bills layout, whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate methods, which
 * both end in bind, or pass an existing root straight to bind. bind looks up each child view by id
 * and only then builds the holder through the private constructor, so every field is set and final
 * by the time a caller reads the public view fields.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutBulkBillsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etRef;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout linearA;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvTran;

  @NonNull
  public final View vCheck;

  @NonNull
  public final View vQty;

  private CardlayoutBulkBillsBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText etRef, @NonNull ImageView ivScan, @NonNull RelativeLayout linear,
      @NonNull LinearLayout linearA, @NonNull TextView tvAmt, @NonNull TextView tvTran,
      @NonNull View vCheck, @NonNull View vQty) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.etRef = etRef;
    this.ivScan = ivScan;
    this.linear = linear;
    this.linearA = linearA;
    this.tvAmt = tvAmt;
    this.tvTran = tvTran;
    this.vCheck = vCheck;
    this.vQty = vQty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutBulkBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutBulkBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies the root's layout
    // parameters; attaching happens just below, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.cardlayout_bulk_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutBulkBillsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    // Ids are checked in this fixed order, so when several are absent the message names the
    // earliest; with both etRef and tvAmt missing it reports etRef.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etRef;
      EditText etRef = ViewBindings.findChildViewById(rootView, id);
      if (etRef == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearA;
      LinearLayout linearA = ViewBindings.findChildViewById(rootView, id);
      if (linearA == null) {
        break missingId;
      }

      id = R.id.tvAmt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tvTran;
      TextView tvTran = ViewBindings.findChildViewById(rootView, id);
      if (tvTran == null) {
        break missingId;
      }

      id = R.id.vCheck;
      View vCheck = ViewBindings.findChildViewById(rootView, id);
      if (vCheck == null) {
        break missingId;
      }

      id = R.id.vQty;
      View vQty = ViewBindings.findChildViewById(rootView, id);
      if (vQty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, and it is
      // reached only after every lookup has succeeded.
      return new CardlayoutBulkBillsBinding((RelativeLayout) rootView, checkbox, etRef, ivScan,
          linear, linearA, tvAmt, tvTran, vCheck, vQty);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
