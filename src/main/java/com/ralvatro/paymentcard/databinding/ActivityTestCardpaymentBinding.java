/*
 * Binds the views of the activity_test_cardpayment layout to typed fields, so callers reach them
 * without doing their own lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind finds each required child by id, wraps the nested terminal info view in its
 * own binding and passes everything to the private constructor. A returned object holds only found
 * references, and getRoot gives back the top of the tree for the caller to show.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvatro.paymentcard.R;

public final class ActivityTestCardpaymentBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given root to ConstraintLayout, so a root of any
   * other type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAuth;

  @NonNull
  public final Button btnCapture;

  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final Button btnReconcile;

  @NonNull
  public final Button btnRefund;

  @NonNull
  public final Button btnReverse;

  @NonNull
  public final Button btnTxnDetail;

  @NonNull
  public final Button btnTxnHistory;

  @NonNull
  public final Button btnVoid;

  /**
   * Holds the binding of the nested terminal info layout rather than a raw view.
   */
  @NonNull
  public final TerminalInfo2Binding terminalInfoView;

  /**
   * An EditText, unlike the four TextView fields below it.
   */
  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtDeviceId;

  @NonNull
  public final TextView txtPartner;

  @NonNull
  public final TextView txtVersion;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityTestCardpaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAuth,
      @NonNull Button btnCapture, @NonNull Button btnPurchase, @NonNull Button btnReconcile,
      @NonNull Button btnRefund, @NonNull Button btnReverse, @NonNull Button btnTxnDetail,
      @NonNull Button btnTxnHistory, @NonNull Button btnVoid,
      @NonNull TerminalInfo2Binding terminalInfoView, @NonNull EditText txtAmount,
      @NonNull TextView txtCurrency, @NonNull TextView txtDeviceId, @NonNull TextView txtPartner,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.btnAuth = btnAuth;
    this.btnCapture = btnCapture;
    this.btnPurchase = btnPurchase;
    this.btnReconcile = btnReconcile;
    this.btnRefund = btnRefund;
    this.btnReverse = btnReverse;
    this.btnTxnDetail = btnTxnDetail;
    this.btnTxnHistory = btnTxnHistory;
    this.btnVoid = btnVoid;
    this.terminalInfoView = terminalInfoView;
    this.txtAmount = txtAmount;
    this.txtCurrency = txtCurrency;
    this.txtDeviceId = txtDeviceId;
    this.txtPartner = txtPartner;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestCardpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestCardpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches by hand below. When a parent is given, it still
    // supplies layout parameters for the root. A true attachToParent needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_test_cardpayment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestCardpaymentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in the order below and stop at the first null, so when several views are
    // missing only the first one in this order is reported.
    missingId: {
      id = R.id.btnAuth;
      // findChildViewById searches the views below rootView, so the root's own id never counts as
      // a match.
      Button btnAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnAuth == null) {
        break missingId;
      }

      id = R.id.btnCapture;
      Button btnCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btnPurchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.btnReconcile;
      Button btnReconcile = ViewBindings.findChildViewById(rootView, id);
      if (btnReconcile == null) {
        break missingId;
      }

      id = R.id.btnRefund;
      Button btnRefund = ViewBindings.findChildViewById(rootView, id);
      if (btnRefund == null) {
        break missingId;
      }

      id = R.id.btnReverse;
      Button btnReverse = ViewBindings.findChildViewById(rootView, id);
      if (btnReverse == null) {
        break missingId;
      }

      id = R.id.btnTxnDetail;
      Button btnTxnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnTxnDetail == null) {
        break missingId;
      }

      id = R.id.btnTxnHistory;
      Button btnTxnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnTxnHistory == null) {
        break missingId;
      }

      id = R.id.btnVoid;
      Button btnVoid = ViewBindings.findChildViewById(rootView, id);
      if (btnVoid == null) {
        break missingId;
      }

      id = R.id.terminalInfoView;
      // Found as a plain View, because the nested binding is built from it on the next step.
      View terminalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (terminalInfoView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it exists even if a later view here turns out to be
      // missing.
      TerminalInfo2Binding binding_terminalInfoView = TerminalInfo2Binding.bind(terminalInfoView);

      id = R.id.txtAmount;
      EditText txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCurrency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txtDeviceId;
      TextView txtDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (txtDeviceId == null) {
        break missingId;
      }

      id = R.id.txtPartner;
      TextView txtPartner = ViewBindings.findChildViewById(rootView, id);
      if (txtPartner == null) {
        break missingId;
      }

      id = R.id.txtVersion;
      TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtVersion == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed.
      return new ActivityTestCardpaymentBinding((ConstraintLayout) rootView, btnAuth, btnCapture,
          btnPurchase, btnReconcile, btnRefund, btnReverse, btnTxnDetail, btnTxnHistory, btnVoid,
          binding_terminalInfoView, txtAmount, txtCurrency, txtDeviceId, txtPartner, txtVersion);
    }
    // Example: btnAuth and btnCapture are found but btnPurchase is not. Then id still holds
    // R.id.btnPurchase, getResourceName turns it into a name of the form package:id/btnPurchase,
    // and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
