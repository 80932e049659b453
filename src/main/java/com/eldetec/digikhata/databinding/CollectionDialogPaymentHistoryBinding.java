/*
 * Holds direct references to the 26 child views of the collection_dialog_payment_history layout,
 * whose root is a LinearLayout, so callers can fill them without repeated findViewById calls. Both
 * inflate overloads end in bind. bind looks up each view by id in a fixed order and builds the
 * object through the private constructor, but only once every lookup has succeeded. If any view is
 * absent, bind throws a NullPointerException naming that view's resource, so a returned instance
 * never holds a null field.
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

public final class CollectionDialogPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so it keeps pointing at the view
   * found during bind even if the hierarchy is later changed.
   */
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
   * Private, so instances come only from bind, which has already rejected every null; the
   * constructor stores the arguments as given and does no checks of its own.
   */
  private CollectionDialogPaymentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancel, @NonNull TextView cen, @NonNull ImageView ivBank,
      @NonNull LinearLayout linearDownload, @NonNull LinearLayout linearMain,
      @NonNull LinearLayout linearShare, @NonNull RelativeLayout rlBottom,
      @NonNull TextView successMsg, @NonNull TextView tvAdd, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvFee, @NonNull TextView tvFrom,
      @NonNull TextView tvFromBank, @NonNull TextView tvFromName, @NonNull TextView tvFromNumber,
      @NonNull TextView tvInitials, @NonNull TextView tvPurpose, @NonNull TextView tvRef,
      @NonNull TextView tvTo, @NonNull TextView tvToAccount, @NonNull TextView tvToBank,
      @NonNull TextView tvToHolder, @NonNull TextView tvToName, @NonNull TextView tvToNumber,
      @NonNull TextView tvTotalAmount) {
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

  /**
   * Returns the same view passed to bind, narrowed to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root has no layout params from a parent and stays
   * detached; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static CollectionDialogPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent needs a non-null parent. When it is false, parent is still used to build the
   * root's layout params.
   */
  @NonNull
  public static CollectionDialogPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. With true,
    // LayoutInflater.inflate returns the parent instead of the layout root, and bind would then
    // cast and search the wrong view.
    View root = inflater.inflate(R.layout.collection_dialog_payment_history, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the root joins the parent carrying the layout params
      // already made from it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a LinearLayout. Any other root type passes all the
   * lookups but then fails the cast in the constructor call with a ClassCastException.
   */
  @NonNull
  public static CollectionDialogPaymentHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed lookup leaves this labeled block through one break to the shared error path. id
    // is set before each lookup, so after a break it still holds the id that was not found.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the views inside rootView for the id and returns null when none
      // matches, which is the case the check below handles.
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

      // Worked case: if tvFee is found but tvFrom is not, id equals R.id.tvFrom when the break
      // runs. The message names tvFrom, and the nineteen later lookups are never attempted.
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

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null, which is what backs the @NonNull marks
      // on the fields.
      return new CollectionDialogPaymentHistoryBinding((LinearLayout) rootView, cancel, cen, ivBank,
          linearDownload, linearMain, linearShare, rlBottom, successMsg, tvAdd, tvAmount, tvDate,
          tvFee, tvFrom, tvFromBank, tvFromName, tvFromNumber, tvInitials, tvPurpose, tvRef, tvTo,
          tvToAccount, tvToBank, tvToHolder, tvToName, tvToNumber, tvTotalAmount);
    }
    // getResourceName yields the full "package:type/entry" form, for example
    // "com.eldetec.digikhata:id/tvFrom" in the case above. It throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
