/*
 * Holds the inflated inquiry dialog layout and direct, non-null references to its seventeen child
 * views: fourteen text views, one image view and two linear layouts. The inflate methods produce
 * the root view and hand it to bind. bind looks up every child in a fixed sequence and passes them
 * all to the private constructor, so an instance exists only when the layout contains each of
 * them. The fields are final, so the same views stay bound for the object's lifetime.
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

public final class DialogInquiryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final LinearLayout linLay;

  @NonNull
  public final LinearLayout linearPurpose;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFromAcc;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToAcc;

  @NonNull
  public final TextView tvToAccNumber;

  @NonNull
  public final TextView tvTrxId;

  @NonNull
  public final TextView tvtotal;

  @NonNull
  public final TextView txDownload;

  /**
   * The constructor only stores its arguments; bind is the sole caller and has already
   * null-checked each one, which is what backs the NonNull markers.
   */
  private DialogInquiryBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull ImageView ivBank,
      @NonNull LinearLayout linLay, @NonNull LinearLayout linearPurpose, @NonNull TextView tvAmount,
      @NonNull TextView tvFee, @NonNull TextView tvFromAcc, @NonNull TextView tvPurpose,
      @NonNull TextView tvTax, @NonNull TextView tvTo, @NonNull TextView tvToAcc,
      @NonNull TextView tvToAccNumber, @NonNull TextView tvTrxId, @NonNull TextView tvtotal,
      @NonNull TextView txDownload) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivBank = ivBank;
    this.linLay = linLay;
    this.linearPurpose = linearPurpose;
    this.tvAmount = tvAmount;
    this.tvFee = tvFee;
    this.tvFromAcc = tvFromAcc;
    this.tvPurpose = tvPurpose;
    this.tvTax = tvTax;
    this.tvTo = tvTo;
    this.tvToAcc = tvToAcc;
    this.tvToAccNumber = tvToAccNumber;
    this.tvTrxId = tvTrxId;
    this.tvtotal = tvtotal;
    this.txDownload = txDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInquiryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent. When
    // attachToParent is true, the root is added by hand, and parent must then be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_inquiry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInquiryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check breaks out of this labeled block as soon as a view is missing. That skips the
    // constructor call and falls through to the error path, with id still set to the failed
    // lookup.
    missingId: {
      // Lookups run in field order; only the first missing view is reported, even if several are
      // absent.
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivBank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.linLay;
      LinearLayout linLay = ViewBindings.findChildViewById(rootView, id);
      if (linLay == null) {
        break missingId;
      }

      id = R.id.linearPurpose;
      LinearLayout linearPurpose = ViewBindings.findChildViewById(rootView, id);
      if (linearPurpose == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFromAcc;
      TextView tvFromAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAcc == null) {
        break missingId;
      }

      id = R.id.tvPurpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToAcc;
      TextView tvToAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvToAcc == null) {
        break missingId;
      }

      id = R.id.tvToAccNumber;
      TextView tvToAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccNumber == null) {
        break missingId;
      }

      id = R.id.tvTrxId;
      TextView tvTrxId = ViewBindings.findChildViewById(rootView, id);
      if (tvTrxId == null) {
        break missingId;
      }

      id = R.id.tvtotal;
      TextView tvtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvtotal == null) {
        break missingId;
      }

      id = R.id.txDownload;
      TextView txDownload = ViewBindings.findChildViewById(rootView, id);
      if (txDownload == null) {
        break missingId;
      }

      return new DialogInquiryBinding((RelativeLayout) rootView, amount, btnCancel, btnConfirm,
          ivBank, linLay, linearPurpose, tvAmount, tvFee, tvFromAcc, tvPurpose, tvTax, tvTo, tvToAcc,
          tvToAccNumber, tvTrxId, tvtotal, txDownload);
    }
    // Example: if every lookup through tvTrxId succeeds but tvtotal is missing, id holds
    // R.id.tvtotal. The thrown message then ends with its full resource name, which
    // getResourceName gives in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
