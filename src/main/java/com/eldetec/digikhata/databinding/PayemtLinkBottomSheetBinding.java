/*
 * Binds the payment-link bottom sheet layout, whose root is a ConstraintLayout, to sixteen typed
 * view fields. Either inflate method builds the tree from R.layout.payemt_link_bottom_sheet,
 * optionally attaches it to a parent, and then hands the root to bind. bind fetches each required
 * view by id in a fixed order, stops at the first one that is absent and reports it by resource
 * name. When every lookup succeeds it builds the instance, so each public field is non-null and
 * never reassigned.
 */
package com.eldetec.digikhata.databinding;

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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class PayemtLinkBottomSheetBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView BankHeading;

  @NonNull
  public final LinearLayout Bill;

  @NonNull
  public final TextView KYCHeading;

  @NonNull
  public final LinearLayout addbank;

  @NonNull
  public final TextView billheaunf;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView devicesHeading;

  @NonNull
  public final TextView headingPayment;

  @NonNull
  public final LinearLayout kycmain;

  @NonNull
  public final RelativeLayout rlDevices;

  @NonNull
  public final RelativeLayout rlKYC;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final ImageView rotateImage3;

  /**
   * A SwitchCompat from the AppCompat library, so the layout must declare this id with that class
   * or a subclass of it.
   */
  @NonNull
  public final SwitchCompat switchPayment;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtPayment;

  /**
   * Reached only from bind once all sixteen views have been found; the argument order must match
   * the call at the end of bind exactly.
   */
  private PayemtLinkBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView BankHeading, @NonNull LinearLayout Bill, @NonNull TextView KYCHeading,
      @NonNull LinearLayout addbank, @NonNull TextView billheaunf, @NonNull Button btnNext,
      @NonNull TextView devicesHeading, @NonNull TextView headingPayment,
      @NonNull LinearLayout kycmain, @NonNull RelativeLayout rlDevices,
      @NonNull RelativeLayout rlKYC, @NonNull RelativeLayout rlPay, @NonNull ImageView rotateImage3,
      @NonNull SwitchCompat switchPayment, @NonNull TextView textView,
      @NonNull TextView txtPayment) {
    this.rootView = rootView;
    this.BankHeading = BankHeading;
    this.Bill = Bill;
    this.KYCHeading = KYCHeading;
    this.addbank = addbank;
    this.billheaunf = billheaunf;
    this.btnNext = btnNext;
    this.devicesHeading = devicesHeading;
    this.headingPayment = headingPayment;
    this.kycmain = kycmain;
    this.rlDevices = rlDevices;
    this.rlKYC = rlKYC;
    this.rlPay = rlPay;
    this.rotateImage3 = rotateImage3;
    this.switchPayment = switchPayment;
    this.textView = textView;
    this.txtPayment = txtPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayemtLinkBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent LayoutParams; the caller adds it to a container or
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayemtLinkBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only shapes the root's LayoutParams; the tree is never attached inside inflate
    // itself.
    View root = inflater.inflate(R.layout.payemt_link_bottom_sheet, parent, false);
    // attachToParent true with a null parent fails on addView, so a parent is required whenever
    // attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with root already inside parent.
    return bind(root);
  }

  @NonNull
  public static PayemtLinkBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.BankHeading;
      TextView BankHeading = ViewBindings.findChildViewById(rootView, id);
      if (BankHeading == null) {
        break missingId;
      }

      id = R.id.Bill;
      LinearLayout Bill = ViewBindings.findChildViewById(rootView, id);
      if (Bill == null) {
        break missingId;
      }

      id = R.id.KYCHeading;
      TextView KYCHeading = ViewBindings.findChildViewById(rootView, id);
      if (KYCHeading == null) {
        break missingId;
      }

      id = R.id.addbank;
      LinearLayout addbank = ViewBindings.findChildViewById(rootView, id);
      if (addbank == null) {
        break missingId;
      }

      id = R.id.billheaunf;
      TextView billheaunf = ViewBindings.findChildViewById(rootView, id);
      if (billheaunf == null) {
        break missingId;
      }

      // The field btnNext is looked up under the id btn_next; renaming either one must keep this
      // pairing or bind fails with that id's name.
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.devicesHeading;
      TextView devicesHeading = ViewBindings.findChildViewById(rootView, id);
      if (devicesHeading == null) {
        break missingId;
      }

      id = R.id.headingPayment;
      TextView headingPayment = ViewBindings.findChildViewById(rootView, id);
      if (headingPayment == null) {
        break missingId;
      }

      id = R.id.kycmain;
      LinearLayout kycmain = ViewBindings.findChildViewById(rootView, id);
      if (kycmain == null) {
        break missingId;
      }

      id = R.id.rlDevices;
      RelativeLayout rlDevices = ViewBindings.findChildViewById(rootView, id);
      if (rlDevices == null) {
        break missingId;
      }

      id = R.id.rlKYC;
      RelativeLayout rlKYC = ViewBindings.findChildViewById(rootView, id);
      if (rlKYC == null) {
        break missingId;
      }

      id = R.id.rlPay;
      RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rotateImage3;
      ImageView rotateImage3 = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage3 == null) {
        break missingId;
      }

      id = R.id.switchPayment;
      // The result is cast to SwitchCompat on assignment, so a view of an unrelated class under
      // this id throws ClassCastException here rather than taking the missing-id path.
      SwitchCompat switchPayment = ViewBindings.findChildViewById(rootView, id);
      if (switchPayment == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      // Requires rootView itself to be a ConstraintLayout; passing a root of another class to bind
      // fails here with ClassCastException.
      return new PayemtLinkBottomSheetBinding((ConstraintLayout) rootView, BankHeading, Bill,
          KYCHeading, addbank, billheaunf, btnNext, devicesHeading, headingPayment, kycmain,
          rlDevices, rlKYC, rlPay, rotateImage3, switchPayment, textView, txtPayment);
    }
    // Turns the numeric id into a readable name, e.g. "com.eldetec.digikhata:id/btn_next".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears in the message, even when several views
    // are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
