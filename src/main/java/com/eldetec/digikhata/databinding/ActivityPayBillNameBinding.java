/*
 * Binds the activity_pay_bill_name layout to a set of typed, final view references, so callers
 * reach each child view through a field instead of looking it up by id. Either inflate overload
 * builds the view tree and hands its root to bind. bind looks up every required child in a fixed
 * order, then either builds the object or throws, naming the first id it could not find. The root
 * must be a RelativeLayout. The fields never change after construction, so one instance can be
 * kept for the life of the tree it wraps.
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

public final class ActivityPayBillNameBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the very view that was given to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is assigned exactly once in the constructor, and bind only reaches
   * that constructor after each lookup returned a non-null view, which is what backs the NonNull
   * marks.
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
  public final EditText etName;

  @NonNull
  public final EditText etOwnerNumber;

  @NonNull
  public final ImageView ivClearNum;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearBilling;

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
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlName;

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
  public final TextView tvCName;

  @NonNull
  public final TextView tvCNumber;

  @NonNull
  public final TextView tvCat;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvnetwork;

  @NonNull
  public final TextView txtTop;

  /**
   * Named txtaccNum here, but bind fills it from R.id.txtacc_num, so searching the layout for the
   * field name will not find its id.
   */
  @NonNull
  public final TextView txtaccNum;

  @NonNull
  public final TextView txtcharges;

  @NonNull
  public final TextView txteDetail;

  /**
   * Private, so bind is the only way to get an instance. Many neighbouring parameters share the
   * type TextView, so the compiler cannot catch two of them swapped; keep the argument order at
   * the call in bind matching this list when adding or removing a view.
   */
  private ActivityPayBillNameBinding(@NonNull RelativeLayout rootView, @NonNull TextView CatDue,
      @NonNull TextView CatN, @NonNull TextView DueDate, @NonNull Button PayNow,
      @NonNull TextView amount, @NonNull ImageButton btnBack, @NonNull Button btnOK,
      @NonNull Button btnamountenext, @NonNull EditText etName, @NonNull EditText etOwnerNumber,
      @NonNull ImageView ivClearNum, @NonNull ImageView ivIcon, @NonNull LinearLayout linearBilling,
      @NonNull RelativeLayout linearConsumerNum, @NonNull LinearLayout linearConsumerNum2,
      @NonNull LinearLayout linearTop, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull RelativeLayout rlIbans, @NonNull RelativeLayout rlName, @NonNull ScrollView rlPay,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView scro, @NonNull TextView tvAmountBefore,
      @NonNull TextView tvAmountDue, @NonNull TextView tvBillMonth, @NonNull TextView tvCName,
      @NonNull TextView tvCNumber, @NonNull TextView tvCat, @NonNull TextView tvNumber,
      @NonNull TextView tvTitle, @NonNull TextView tvnetwork, @NonNull TextView txtTop,
      @NonNull TextView txtaccNum, @NonNull TextView txtcharges, @NonNull TextView txteDetail) {
    this.rootView = rootView;
    this.CatDue = CatDue;
    this.CatN = CatN;
    this.DueDate = DueDate;
    this.PayNow = PayNow;
    this.amount = amount;
    this.btnBack = btnBack;
    this.btnOK = btnOK;
    this.btnamountenext = btnamountenext;
    this.etName = etName;
    this.etOwnerNumber = etOwnerNumber;
    this.ivClearNum = ivClearNum;
    this.ivIcon = ivIcon;
    this.linearBilling = linearBilling;
    this.linearConsumerNum = linearConsumerNum;
    this.linearConsumerNum2 = linearConsumerNum2;
    this.linearTop = linearTop;
    this.logo = logo;
    this.name = name;
    this.rlIbans = rlIbans;
    this.rlName = rlName;
    this.rlPay = rlPay;
    this.rlTop = rlTop;
    this.scro = scro;
    this.tvAmountBefore = tvAmountBefore;
    this.tvAmountDue = tvAmountDue;
    this.tvBillMonth = tvBillMonth;
    this.tvCName = tvCName;
    this.tvCNumber = tvCNumber;
    this.tvCat = tvCat;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvnetwork = tvnetwork;
    this.txtTop = txtTop;
    this.txtaccNum = txtaccNum;
    this.txtcharges = txtcharges;
    this.txteDetail = txteDetail;
  }

  /**
   * Satisfies ViewBinding; each call returns the same RelativeLayout held since construction, not
   * a fresh view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBillNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has no container to resolve its layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBillNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be built for it; attaching is
    // always false here because an attached inflate returns the parent, and bind must receive the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_pay_bill_name, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException,
      // since parent is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBillNameBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is reported below.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor call.
    missingId: {
      // id is written before each lookup so that, on a break, it still holds the id that failed.
      // For example, if CatDue and CatN are found but DueDate is not, id is left at R.id.DueDate
      // and none of the later views are looked up.
      id = R.id.CatDue;
      // findChildViewById searches below rootView; the result is assigned straight to the declared
      // type, so a view with this id but of another class fails with a ClassCastException rather
      // than through the missing-id path.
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

      id = R.id.linearBilling;
      LinearLayout linearBilling = ViewBindings.findChildViewById(rootView, id);
      if (linearBilling == null) {
        break missingId;
      }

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

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvnetwork;
      TextView tvnetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvnetwork == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The one lookup whose id name differs from its variable; renaming this id in the layout
      // means changing this line, while the field keeps its own name.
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

      // Reached only when every lookup above succeeded. The cast throws a ClassCastException if
      // the root passed to bind is not a RelativeLayout, even though every child was found.
      return new ActivityPayBillNameBinding((RelativeLayout) rootView, CatDue, CatN, DueDate,
          PayNow, amount, btnBack, btnOK, btnamountenext, etName, etOwnerNumber, ivClearNum, ivIcon,
          linearBilling, linearConsumerNum, linearConsumerNum2, linearTop, logo, name, rlIbans,
          rlName, rlPay, rlTop, scro, tvAmountBefore, tvAmountDue, tvBillMonth, tvCName, tvCNumber,
          tvCat, tvNumber, tvTitle, tvnetwork, txtTop, txtaccNum, txtcharges, txteDetail);
    }
    // getResourceName turns the numeric id into its full name, of the form package:type/entry, so
    // the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what callers see for a layout that lacks a required child; nothing
    // is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
