/*
 * Holds typed references to the views of the pay-bill layout, so callers can use them without
 * repeated id lookups. An instance comes from one of the inflate methods or from bind. Inflate
 * builds the view tree from R.layout.activity_pay_bill and hands its root to bind. Bind looks up
 * every required child by id and only then calls the private constructor. If a child is missing,
 * bind stops at the first one and throws a NullPointerException naming its id, so a constructed
 * binding never has a null field.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityPayBillBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once from a lookup in bind. The reference cannot be
   * reassigned, but the view it points to stays mutable.
   */
  @NonNull
  public final TextView CatDue;

  @NonNull
  public final TextView CatN;

  @NonNull
  public final TextView DueDate;

  @NonNull
  public final Button PayNow;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnamountenext;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etOwnerNumber;

  @NonNull
  public final ImageView ivClearNum;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout linearBilling;

  /**
   * Held as a RelativeLayout, not a LinearLayout, because bind assigns the lookup for
   * R.id.linearConsumerNum to a RelativeLayout local.
   */
  @NonNull
  public final RelativeLayout linearConsumerNum;

  @NonNull
  public final LinearLayout linearConsumerNum2;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlName;

  /**
   * Typed as a ScrollView even though its name resembles the RelativeLayout fields, matching the
   * local it is built from in bind.
   */
  @NonNull
  public final ScrollView rlPay;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scro;

  @NonNull
  public final TextView tvAmountBefore;

  @NonNull
  public final TextView tvAmountDue;

  @NonNull
  public final TextView tvBillMonth;

  @NonNull
  public final TextView tvBulk;

  @NonNull
  public final TextView tvCName;

  @NonNull
  public final TextView tvCNumber;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvnetwork;

  @NonNull
  public final TextView txtAmountDue;

  @NonNull
  public final TextView txtTop;

  /**
   * Filled from the view with id R.id.txtacc_num; the field name drops the underscore.
   */
  @NonNull
  public final TextView txtaccNum;

  @NonNull
  public final TextView txtcharges;

  @NonNull
  public final TextView txteDetail;

  /**
   * Private, so the only way in is through bind, which calls it only after all lookups returned
   * non-null views. Arguments are stored as given, in the same order as the fields.
   */
  private ActivityPayBillBinding(@NonNull RelativeLayout rootView, @NonNull TextView CatDue,
      @NonNull TextView CatN, @NonNull TextView DueDate, @NonNull Button PayNow,
      @NonNull TextView amount, @NonNull ImageButton btnBack, @NonNull Button btnOK,
      @NonNull Button btnamountenext, @NonNull EditText etAmount, @NonNull EditText etName,
      @NonNull EditText etOwnerNumber, @NonNull ImageView ivClearNum, @NonNull ImageView ivIcon,
      @NonNull ImageView ivScan, @NonNull LinearLayout linearBilling,
      @NonNull RelativeLayout linearConsumerNum, @NonNull LinearLayout linearConsumerNum2,
      @NonNull LinearLayout linearTop, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlIbans,
      @NonNull RelativeLayout rlName, @NonNull ScrollView rlPay, @NonNull RelativeLayout rlTop,
      @NonNull ScrollView scro, @NonNull TextView tvAmountBefore, @NonNull TextView tvAmountDue,
      @NonNull TextView tvBillMonth, @NonNull TextView tvBulk, @NonNull TextView tvCName,
      @NonNull TextView tvCNumber, @NonNull TextView tvCat, @NonNull TextView tvnetwork,
      @NonNull TextView txtAmountDue, @NonNull TextView txtTop, @NonNull TextView txtaccNum,
      @NonNull TextView txtcharges, @NonNull TextView txteDetail) {
    this.rootView = rootView;
    this.CatDue = CatDue;
    this.CatN = CatN;
    this.DueDate = DueDate;
    this.PayNow = PayNow;
    this.amount = amount;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.btnamountenext = btnamountenext;
    this.etAmount = etAmount;
    this.etName = etName;
    this.etOwnerNumber = etOwnerNumber;
    this.ivClearNum = ivClearNum;
    this.ivIcon = ivIcon;
    this.ivScan = ivScan;
    this.linearBilling = linearBilling;
    this.linearConsumerNum = linearConsumerNum;
    this.linearConsumerNum2 = linearConsumerNum2;
    this.linearTop = linearTop;
    this.logo = logo;
    this.name = name;
    this.rlAmount = rlAmount;
    this.rlIbans = rlIbans;
    this.rlName = rlName;
    this.rlPay = rlPay;
    this.rlTop = rlTop;
    this.scro = scro;
    this.tvAmountBefore = tvAmountBefore;
    this.tvAmountDue = tvAmountDue;
    this.tvBillMonth = tvBillMonth;
    this.tvBulk = tvBulk;
    this.tvCName = tvCName;
    this.tvCNumber = tvCNumber;
    this.tvCat = tvCat;
    this.tvnetwork = tvnetwork;
    this.txtAmountDue = txtAmountDue;
    this.txtTop = txtTop;
    this.txtaccNum = txtaccNum;
    this.txtcharges = txtcharges;
    this.txteDetail = txteDetail;
  }

  /**
   * Returns the same RelativeLayout on every call, satisfying the ViewBinding contract.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. With a null parent, LayoutInflater creates no layout
   * params for the root, so the caller must attach it somewhere with its own params.
   */
  @NonNull
  public static ActivityPayBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the parent is dereferenced to add the
   * root.
   */
  @NonNull
  public static ActivityPayBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true it would return the
    // parent instead of the layout root, and bind would then search and cast the wrong view. The
    // parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.activity_pay_bill, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation, so the value passed on to bind stays the layout's
      // own root.
      parent.addView(root);
    }
    // Bind is shared by both inflate paths and by callers that already hold an inflated view.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and stops at the first miss. The
   * generic lookup is assigned to a typed local, so a view that exists under an id but has a
   * different class fails with a ClassCastException rather than a null.
   */
  @NonNull
  public static ActivityPayBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Labeled block: each break skips the return at the end and falls through to the error code
    // below. Only a failed lookup reaches the throw. For example, if CatDue is found but CatN is
    // not, the break leaves id holding R.id.CatN, and that name appears in the message.
    missingId: {
      id = R.id.CatDue;
      TextView CatDue = ViewBindings.findChildViewById(rootView, id);
      if (CatDue == null) {
        break missingId;
      }

      id = R.id.CatN;
      TextView CatN = ViewBindings.findChildViewById(rootView, id);
      if (CatN == null) {
        break missingId;
      }

      id = R.id.DueDate;
      TextView DueDate = ViewBindings.findChildViewById(rootView, id);
      if (DueDate == null) {
        break missingId;
      }

      id = R.id.PayNow;
      Button PayNow = ViewBindings.findChildViewById(rootView, id);
      if (PayNow == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnamountenext;
      Button btnamountenext = ViewBindings.findChildViewById(rootView, id);
      if (btnamountenext == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etOwnerNumber;
      EditText etOwnerNumber = ViewBindings.findChildViewById(rootView, id);
      if (etOwnerNumber == null) {
        break missingId;
      }

      id = R.id.ivClearNum;
      ImageView ivClearNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearNum == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.linearBilling;
      LinearLayout linearBilling = ViewBindings.findChildViewById(rootView, id);
      if (linearBilling == null) {
        break missingId;
      }

      // The view behind this id must be a RelativeLayout for the typed local to accept it.
      id = R.id.linearConsumerNum;
      RelativeLayout linearConsumerNum = ViewBindings.findChildViewById(rootView, id);
      if (linearConsumerNum == null) {
        break missingId;
      }

      id = R.id.linearConsumerNum2;
      LinearLayout linearConsumerNum2 = ViewBindings.findChildViewById(rootView, id);
      if (linearConsumerNum2 == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.rlAmount;
      RelativeLayout rlAmount = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount == null) {
        break missingId;
      }

      id = R.id.rlIbans;
      RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
      if (rlIbans == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      // Unlike the rl-prefixed lookups around it, this one expects a ScrollView.
      id = R.id.rlPay;
      ScrollView rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // A second ScrollView lookup. Each lookup is independent, so two views of the same type
      // under different ids are both required.
      id = R.id.scro;
      ScrollView scro = ViewBindings.findChildViewById(rootView, id);
      if (scro == null) {
        break missingId;
      }

      id = R.id.tvAmountBefore;
      TextView tvAmountBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountBefore == null) {
        break missingId;
      }

      id = R.id.tvAmountDue;
      TextView tvAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDue == null) {
        break missingId;
      }

      id = R.id.tvBillMonth;
      TextView tvBillMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvBillMonth == null) {
        break missingId;
      }

      id = R.id.tvBulk;
      TextView tvBulk = ViewBindings.findChildViewById(rootView, id);
      if (tvBulk == null) {
        break missingId;
      }

      id = R.id.tvCName;
      TextView tvCName = ViewBindings.findChildViewById(rootView, id);
      if (tvCName == null) {
        break missingId;
      }

      id = R.id.tvCNumber;
      TextView tvCNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCNumber == null) {
        break missingId;
      }

      id = R.id.tvCat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      id = R.id.tvnetwork;
      TextView tvnetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvnetwork == null) {
        break missingId;
      }

      id = R.id.txtAmountDue;
      TextView txtAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountDue == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The resource id uses an underscore, unlike the local and field name it fills.
      id = R.id.txtacc_num;
      TextView txtaccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtaccNum == null) {
        break missingId;
      }

      id = R.id.txtcharges;
      TextView txtcharges = ViewBindings.findChildViewById(rootView, id);
      if (txtcharges == null) {
        break missingId;
      }

      id = R.id.txteDetail;
      TextView txteDetail = ViewBindings.findChildViewById(rootView, id);
      if (txteDetail == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Casting rootView to RelativeLayout requires the
      // layout's root element to be a RelativeLayout, otherwise a ClassCastException is thrown
      // here.
      return new ActivityPayBillBinding((RelativeLayout) rootView, CatDue, CatN, DueDate, PayNow,
          amount, btnBack, btnOK, btnamountenext, etAmount, etName, etOwnerNumber, ivClearNum,
          ivIcon, ivScan, linearBilling, linearConsumerNum, linearConsumerNum2, linearTop, logo,
          name, rlAmount, rlIbans, rlName, rlPay, rlTop, scro, tvAmountBefore, tvAmountDue,
          tvBillMonth, tvBulk, tvCName, tvCNumber, tvCat, tvnetwork, txtAmountDue, txtTop,
          txtaccNum, txtcharges, txteDetail);
    }
    // id still holds the id of the lookup that failed. getResourceName turns it into its
    // package:type/entry form, so the message reads as a name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding and
    // need no null checks on its fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
