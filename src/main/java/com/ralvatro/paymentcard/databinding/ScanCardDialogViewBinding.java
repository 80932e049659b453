/*
 * Holds typed references to the views of the scan_card_dialog_view layout, whose root is a
 * CoordinatorLayout. Callers get an instance from one of the inflate methods or from bind on a
 * view that is already inflated, and both paths end in bind. bind looks up every required child by
 * resource id and builds the object only when all of them are present. Five children are included
 * layouts wrapped in their own binding classes, so the timer widgets, for example, are reached as
 * scanCardTimer.scanCardTimerCountdown. The references are fixed at construction.
 */
package com.ralvatro.paymentcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvatro.paymentcard.R;
import com.ralvatro.paymentcard.ui.PosStatusIndicator;
import com.ralvatro.paymentcard.ui.SdkInitializerView;
import com.ralvatro.paymentcard.ui.TransactionStatusView;

public final class ScanCardDialogViewBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to CoordinatorLayout, and getRoot
   * returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bar;

  @NonNull
  public final View bottomOffet;

  @NonNull
  public final ImageView contactlessEntry;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final PosStatusIndicator lightIndicator;

  /**
   * This is a nested binding rather than a View, so the included view itself is reached through
   * manualEntry.getRoot().
   */
  @NonNull
  public final ManualEntryViewBinding manualEntry;

  @NonNull
  public final PoweredByViewBinding poweredByView;

  /**
   * Nested binding for the included timer layout; its bind requires scanCardTimerCountdown and
   * scanCardTimerProgress inside that view.
   */
  @NonNull
  public final ScanCardTimerViewBinding scanCardTimer;

  @NonNull
  public final LottieAnimationView schemeAnimation;

  /**
   * This is a LayoutSupportedPaymentSchemesBinding, while SdkInitializerViewBinding binds the same
   * id R.id.schemes as a LayoutPaymentSchemesBinding, so code handling both works with two
   * different types.
   */
  @NonNull
  public final LayoutSupportedPaymentSchemesBinding schemes;

  @NonNull
  public final SdkInitializerView sdkAuthenticater;

  @NonNull
  public final TransactionStatusView statusView;

  /**
   * This uses TerminalInfo2Binding, tied to terminal_info_2, not TerminalInfoBinding, although
   * both expose txtMerchantName and txtTerminalDetail.
   */
  @NonNull
  public final TerminalInfo2Binding terminalInfoView;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView txnType;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtAmountCurrency;

  @NonNull
  public final TextView txtScanStatus;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view4;

  /**
   * The constructor is private, so every instance comes from bind after all its null checks have
   * passed.
   */
  private ScanCardDialogViewBinding(@NonNull CoordinatorLayout rootView, @NonNull View bar,
      @NonNull View bottomOffet, @NonNull ImageView contactlessEntry, @NonNull ImageView imgHeader,
      @NonNull PosStatusIndicator lightIndicator, @NonNull ManualEntryViewBinding manualEntry,
      @NonNull PoweredByViewBinding poweredByView, @NonNull ScanCardTimerViewBinding scanCardTimer,
      @NonNull LottieAnimationView schemeAnimation,
      @NonNull LayoutSupportedPaymentSchemesBinding schemes,
      @NonNull SdkInitializerView sdkAuthenticater, @NonNull TransactionStatusView statusView,
      @NonNull TerminalInfo2Binding terminalInfoView, @NonNull TextView tvClose,
      @NonNull TextView txnType, @NonNull TextView txtAmount,
      @NonNull TextView txtAmountCurrency, @NonNull TextView txtScanStatus,
      @NonNull LinearLayout view1, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.bar = bar;
    this.bottomOffet = bottomOffet;
    this.contactlessEntry = contactlessEntry;
    this.imgHeader = imgHeader;
    this.lightIndicator = lightIndicator;
    this.manualEntry = manualEntry;
    this.poweredByView = poweredByView;
    this.scanCardTimer = scanCardTimer;
    this.schemeAnimation = schemeAnimation;
    this.schemes = schemes;
    this.sdkAuthenticater = sdkAuthenticater;
    this.statusView = statusView;
    this.terminalInfoView = terminalInfoView;
    this.tvClose = tvClose;
    this.txnType = txnType;
    this.txtAmount = txtAmount;
    this.txtAmountCurrency = txtAmountCurrency;
    this.txtScanStatus = txtScanStatus;
    this.view1 = view1;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCardDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCardDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; a non-null parent is used only to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.scan_card_dialog_view, parent, false);
    // The root is attached by hand, and only on request; attachToParent true with a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all twenty required children in a fixed order and returns a binding only when every
   * one is found. Otherwise it throws, naming only the first missing id in that order, so with
   * both txnType and view4 absent the message names txnType.
   */
  @NonNull
  public static ScanCardDialogViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.bar;
      // findChildViewById searches the views beneath rootView, not rootView itself, so an id
      // placed on the root element would not be matched.
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottomOffet;
      View bottomOffet = ViewBindings.findChildViewById(rootView, id);
      if (bottomOffet == null) {
        break missingId;
      }

      id = R.id.contactlessEntry;
      // The view type is inferred from the variable, so a view of another class under this id
      // causes a ClassCastException, not the missing-id error.
      ImageView contactlessEntry = ViewBindings.findChildViewById(rootView, id);
      if (contactlessEntry == null) {
        break missingId;
      }

      id = R.id.imgHeader;
      ImageView imgHeader = ViewBindings.findChildViewById(rootView, id);
      if (imgHeader == null) {
        break missingId;
      }

      id = R.id.lightIndicator;
      PosStatusIndicator lightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lightIndicator == null) {
        break missingId;
      }

      id = R.id.manualEntry;
      View manualEntry = ViewBindings.findChildViewById(rootView, id);
      if (manualEntry == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind is never given null.
      ManualEntryViewBinding binding_manualEntry = ManualEntryViewBinding.bind(manualEntry);

      id = R.id.poweredByView;
      View poweredByView = ViewBindings.findChildViewById(rootView, id);
      if (poweredByView == null) {
        break missingId;
      }
      PoweredByViewBinding binding_poweredByView = PoweredByViewBinding.bind(poweredByView);

      id = R.id.scanCardTimer;
      View scanCardTimer = ViewBindings.findChildViewById(rootView, id);
      if (scanCardTimer == null) {
        break missingId;
      }
      // ScanCardTimerViewBinding.bind throws the same kind of NullPointerException if the included
      // view lacks its countdown or progress child, and that exception passes through here.
      ScanCardTimerViewBinding binding_scanCardTimer = ScanCardTimerViewBinding.bind(scanCardTimer);

      id = R.id.schemeAnimation;
      LottieAnimationView schemeAnimation = ViewBindings.findChildViewById(rootView, id);
      if (schemeAnimation == null) {
        break missingId;
      }

      id = R.id.schemes;
      View schemes = ViewBindings.findChildViewById(rootView, id);
      if (schemes == null) {
        break missingId;
      }
      LayoutSupportedPaymentSchemesBinding binding_schemes = LayoutSupportedPaymentSchemesBinding.bind(schemes);

      id = R.id.sdkAuthenticater;
      SdkInitializerView sdkAuthenticater = ViewBindings.findChildViewById(rootView, id);
      if (sdkAuthenticater == null) {
        break missingId;
      }

      id = R.id.statusView;
      TransactionStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.terminalInfoView;
      View terminalInfoView = ViewBindings.findChildViewById(rootView, id);
      if (terminalInfoView == null) {
        break missingId;
      }
      // TerminalInfo2Binding.bind likewise throws when txtMerchantName or txtTerminalDetail is
      // missing inside the included view.
      TerminalInfo2Binding binding_terminalInfoView = TerminalInfo2Binding.bind(terminalInfoView);

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.txnType;
      TextView txnType = ViewBindings.findChildViewById(rootView, id);
      if (txnType == null) {
        break missingId;
      }

      // The field names differ from the layout ids here: txtAmount is bound from R.id.txt_amount,
      // and the same holds for the next two lookups.
      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_amountCurrency;
      TextView txtAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountCurrency == null) {
        break missingId;
      }

      id = R.id.txt_scan_status;
      TextView txtScanStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtScanStatus == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded, and the cast then throws
      // ClassCastException if rootView is not a CoordinatorLayout.
      return new ScanCardDialogViewBinding((CoordinatorLayout) rootView, bar, bottomOffet,
          contactlessEntry, imgHeader, lightIndicator, binding_manualEntry, binding_poweredByView,
          binding_scanCardTimer, schemeAnimation, binding_schemes, sdkAuthenticater, statusView,
          binding_terminalInfoView, tvClose, txnType, txtAmount, txtAmountCurrency, txtScanStatus,
          view1, view4);
    }
    // getResourceName yields a qualified name of the form package:id/txnType, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
