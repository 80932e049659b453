/*
 * Binds the views of the dialog_trx_success layout into one object holding typed references to
 * twenty-six child views plus the root LinearLayout. The two inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only once every lookup has succeeded. Otherwise it throws instead of returning a
 * partly filled binding, so callers can use every public field without null checks.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * All fields are final and set once in the private constructor, so instances are created only by
 * bind, either directly or through inflate.
 */
public final class DialogTrxSuccessBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; every public field refers to a view found below
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton cancel;

  @NonNull
  public final TextView cen;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final LinearLayout linearDownload;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final TextView successMsg;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvFromBank;

  @NonNull
  public final TextView tvFromName;

  @NonNull
  public final TextView tvFromNumber;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView tvRef;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvToAccount;

  @NonNull
  public final TextView tvToBank;

  @NonNull
  public final TextView tvToHolder;

  @NonNull
  public final TextView tvToName;

  @NonNull
  public final TextView tvToNumber;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * The parameter order must match the argument order at the call in bind; most parameters share
   * the TextView type, so swapping two of them still compiles but binds the wrong views.
   */
  private DialogTrxSuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageButton cancel,
      @NonNull TextView cen, @NonNull ImageView ivBank, @NonNull LinearLayout linearDownload,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout linearShare,
      @NonNull RelativeLayout rlBottom, @NonNull TextView successMsg, @NonNull TextView tvAdd,
      @NonNull TextView tvAmount, @NonNull TextView tvDate, @NonNull TextView tvFee,
      @NonNull TextView tvFrom, @NonNull TextView tvFromBank, @NonNull TextView tvFromName,
      @NonNull TextView tvFromNumber, @NonNull TextView tvInitials, @NonNull TextView tvPurpose,
      @NonNull TextView tvRef, @NonNull TextView tvTo, @NonNull TextView tvToAccount,
      @NonNull TextView tvToBank, @NonNull TextView tvToHolder, @NonNull TextView tvToName,
      @NonNull TextView tvToNumber, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.cen = cen;
    this.ivBank = ivBank;
    this.linearDownload = linearDownload;
    this.linearMain = linearMain;
    this.linearShare = linearShare;
    this.rlBottom = rlBottom;
    this.successMsg = successMsg;
    this.tvAdd = tvAdd;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvFee = tvFee;
    this.tvFrom = tvFrom;
    this.tvFromBank = tvFromBank;
    this.tvFromName = tvFromName;
    this.tvFromNumber = tvFromNumber;
    this.tvInitials = tvInitials;
    this.tvPurpose = tvPurpose;
    this.tvRef = tvRef;
    this.tvTo = tvTo;
    this.tvToAccount = tvToAccount;
    this.tvToBank = tvToBank;
    this.tvToHolder = tvToHolder;
    this.tvToName = tvToName;
    this.tvToNumber = tvToNumber;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrxSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrxSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater: the view is inflated detached and
    // added by hand afterwards, so the result is always the layout root and can be handed to bind.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_trx_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrxSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception message.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. For
    // example, if every view up to tvDate is found but tvFee is missing, id still holds R.id.tvFee
    // at the break, the message names tvFee, and the later views are never looked up.
    missingId: {
      // Each lookup assigns id before searching, so id always names the view being looked for when
      // a break happens. findChildViewById searches below the root rather than the root itself.
      id = R.id.cancel;
      ImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cen;
      TextView cen = ViewBindings.findChildViewById(rootView, id);
      if (cen == null) {
        break missingId;
      }

      id = R.id.ivBank;
      ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
      if (ivBank == null) {
        break missingId;
      }

      id = R.id.linearDownload;
      LinearLayout linearDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearDownload == null) {
        break missingId;
      }

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.successMsg;
      TextView successMsg = ViewBindings.findChildViewById(rootView, id);
      if (successMsg == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvFromBank;
      TextView tvFromBank = ViewBindings.findChildViewById(rootView, id);
      if (tvFromBank == null) {
        break missingId;
      }

      id = R.id.tvFromName;
      TextView tvFromName = ViewBindings.findChildViewById(rootView, id);
      if (tvFromName == null) {
        break missingId;
      }

      id = R.id.tvFromNumber;
      TextView tvFromNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFromNumber == null) {
        break missingId;
      }

      id = R.id.tvInitials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tvPurpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvToAccount;
      TextView tvToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvToAccount == null) {
        break missingId;
      }

      id = R.id.tvToBank;
      TextView tvToBank = ViewBindings.findChildViewById(rootView, id);
      if (tvToBank == null) {
        break missingId;
      }

      id = R.id.tvToHolder;
      TextView tvToHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvToHolder == null) {
        break missingId;
      }

      id = R.id.tvToName;
      TextView tvToName = ViewBindings.findChildViewById(rootView, id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tvToNumber;
      TextView tvToNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvToNumber == null) {
        break missingId;
      }

      // The last check: getting past it means all twenty-six views were found.
      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order; the root is cast to
      // LinearLayout, which throws ClassCastException if the given view is some other type.
      return new DialogTrxSuccessBinding((LinearLayout) rootView, cancel, cen, ivBank,
          linearDownload, linearMain, linearShare, rlBottom, successMsg, tvAdd, tvAmount, tvDate,
          tvFee, tvFrom, tvFromBank, tvFromName, tvFromNumber, tvInitials, tvPurpose, tvRef, tvTo,
          tvToAccount, tvToBank, tvToHolder, tvToName, tvToNumber, tvTotalAmount);
    }
    // The missing id is turned into its resource name so the exception says which view the layout
    // lacks, rather than giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
