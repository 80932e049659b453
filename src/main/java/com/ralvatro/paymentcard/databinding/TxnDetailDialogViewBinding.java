/*
 * Binds the txn_detail_dialog_view layout, whose root is a CoordinatorLayout, to final fields for
 * its buttons, text views, scheme image, layouts and an included powered-by section. Both inflate
 * overloads end in bind, which can also be called on an existing root. bind finds seventeen child
 * ids in a fixed order and builds the binding in one constructor call. If an id is missing, it
 * stops with a NullPointerException naming the first one it cannot find. The included section is
 * stored as a nested PoweredByViewBinding, not as a raw view.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvatro.paymentcard.R;

public final class TxnDetailDialogViewBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a layout with another root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSecondaryAction;

  @NonNull
  public final ImageView imgScheme;

  @NonNull
  public final TextView lblStatusCode;

  /**
   * Holds a binding of the included section, not the section's view; its inner views are reached
   * through it.
   */
  @NonNull
  public final PoweredByViewBinding poweredByView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCardExpiry;

  @NonNull
  public final TextView txtCardNumber;

  @NonNull
  public final TextView txtDeclineReason;

  @NonNull
  public final TextView txtRef;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtStatusCode;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtVerificationMethod;

  @NonNull
  public final LinearLayout viewContent;

  @NonNull
  public final RelativeLayout viewLoading;

  /**
   * Only bind calls this, after every reference has been found non-null.
   */
  private TxnDetailDialogViewBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnSecondaryAction, @NonNull ImageView imgScheme,
      @NonNull TextView lblStatusCode, @NonNull PoweredByViewBinding poweredByView,
      @NonNull LinearLayout statusLayout, @NonNull TextView txtAmount,
      @NonNull TextView txtCardExpiry, @NonNull TextView txtCardNumber,
      @NonNull TextView txtDeclineReason, @NonNull TextView txtRef, @NonNull TextView txtStatus,
      @NonNull TextView txtStatusCode, @NonNull TextView txtType,
      @NonNull TextView txtVerificationMethod, @NonNull LinearLayout viewContent,
      @NonNull RelativeLayout viewLoading) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSecondaryAction = btnSecondaryAction;
    this.imgScheme = imgScheme;
    this.lblStatusCode = lblStatusCode;
    this.poweredByView = poweredByView;
    this.statusLayout = statusLayout;
    this.txtAmount = txtAmount;
    this.txtCardExpiry = txtCardExpiry;
    this.txtCardNumber = txtCardNumber;
    this.txtDeclineReason = txtDeclineReason;
    this.txtRef = txtRef;
    this.txtStatus = txtStatus;
    this.txtStatusCode = txtStatusCode;
    this.txtType = txtType;
    this.txtVerificationMethod = txtVerificationMethod;
    this.viewContent = viewContent;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TxnDetailDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TxnDetailDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, and attaching is done by hand
    // below. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.txn_detail_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TxnDetailDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup jumps out of this labelled block to the throw, skipping the constructor. For
    // example, if txtRef is missing, the lookups from btn_close through txtDeclineReason succeed,
    // id is left at R.id.txtRef, and the message names that id. The field btnClose is found by the
    // id btn_close, so the two names differ in spelling.
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSecondaryAction;
      Button btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      id = R.id.imgScheme;
      ImageView imgScheme = ViewBindings.findChildViewById(rootView, id);
      if (imgScheme == null) {
        break missingId;
      }

      id = R.id.lblStatusCode;
      TextView lblStatusCode = ViewBindings.findChildViewById(rootView, id);
      if (lblStatusCode == null) {
        break missingId;
      }

      id = R.id.poweredByView;
      // Found as a plain View because it stands for an included layout; the typed wrapping is done
      // next.
      View poweredByView = ViewBindings.findChildViewById(rootView, id);
      if (poweredByView == null) {
        break missingId;
      }
      // Wraps the included root so its inner views get typed fields. The later lookups run only
      // after this call returns.
      PoweredByViewBinding binding_poweredByView = PoweredByViewBinding.bind(poweredByView);

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCardExpiry;
      TextView txtCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (txtCardExpiry == null) {
        break missingId;
      }

      id = R.id.txtCardNumber;
      TextView txtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtCardNumber == null) {
        break missingId;
      }

      id = R.id.txtDeclineReason;
      TextView txtDeclineReason = ViewBindings.findChildViewById(rootView, id);
      if (txtDeclineReason == null) {
        break missingId;
      }

      id = R.id.txtRef;
      TextView txtRef = ViewBindings.findChildViewById(rootView, id);
      if (txtRef == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtStatusCode;
      TextView txtStatusCode = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusCode == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtVerificationMethod;
      TextView txtVerificationMethod = ViewBindings.findChildViewById(rootView, id);
      if (txtVerificationMethod == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      RelativeLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // All seventeen children were found; the cast on the root is the last step that can fail.
      return new TxnDetailDialogViewBinding((CoordinatorLayout) rootView, btnClose,
          btnSecondaryAction, imgScheme, lblStatusCode, binding_poweredByView, statusLayout,
          txtAmount, txtCardExpiry, txtCardNumber, txtDeclineReason, txtRef, txtStatus,
          txtStatusCode, txtType, txtVerificationMethod, viewContent, viewLoading);
    }
    // getResourceName gives the full package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
