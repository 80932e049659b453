/*
 * Binds the activity_money_out layout, a RelativeLayout tree of image views, one button, editable
 * and plain text views and RelativeLayout containers, to 31 typed public fields. inflate builds
 * the view tree from the layout and passes its top view to bind. bind looks up every child by id
 * in a fixed order. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. Because the constructor is private
 * and bind creates an instance only after every lookup succeeds, every field of an existing
 * binding is non-null, and callers need no view lookups afterwards.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityMoneyOutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accImg;

  @NonNull
  public final TextView bankDigit;

  @NonNull
  public final Button btnamountenext;

  /**
   * etAccNumber, etAmount, etMobile and ettitle are declared EditText, so their editable text can
   * be read and changed through these fields. etBank, etCurBalance and etPurpose share the et
   * prefix but are declared TextView, so only TextView members are available on them.
   */
  @NonNull
  public final EditText etAccNumber;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView etBank;

  @NonNull
  public final TextView etCurBalance;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView etPurpose;

  @NonNull
  public final EditText ettitle;

  /**
   * The four ivClear fields, together with ivback and ivcontact, are plain ImageView references.
   * The binding attaches no listeners to any view, so any click handling has to be added by the
   * caller.
   */
  @NonNull
  public final ImageView ivClearAccAmount;

  @NonNull
  public final ImageView ivClearAccNum;

  @NonNull
  public final ImageView ivClearAccTitle;

  @NonNull
  public final ImageView ivClearMobileNum;

  @NonNull
  public final ImageView ivback;

  @NonNull
  public final ImageView ivcontact;

  /**
   * The six RelativeLayout fields hold containers. Setting the visibility of a container changes
   * it for the whole group of views inside it with one call.
   */
  @NonNull
  public final RelativeLayout rlAccNum;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlPurpose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlbank;

  @NonNull
  public final TextView tvAccNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLimit;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPurpose;

  @NonNull
  public final TextView txttop;

  /**
   * Private, so bind is the only path that creates a binding, and bind calls it only after all 31
   * lookups have returned non-null views.
   */
  private ActivityMoneyOutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accImg,
      @NonNull TextView bankDigit, @NonNull Button btnamountenext, @NonNull EditText etAccNumber,
      @NonNull EditText etAmount, @NonNull TextView etBank, @NonNull TextView etCurBalance,
      @NonNull EditText etMobile, @NonNull TextView etPurpose, @NonNull EditText ettitle,
      @NonNull ImageView ivClearAccAmount, @NonNull ImageView ivClearAccNum,
      @NonNull ImageView ivClearAccTitle, @NonNull ImageView ivClearMobileNum,
      @NonNull ImageView ivback, @NonNull ImageView ivcontact, @NonNull RelativeLayout rlAccNum,
      @NonNull RelativeLayout rlAmount, @NonNull RelativeLayout rlIbans,
      @NonNull RelativeLayout rlPurpose, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlbank, @NonNull TextView tvAccNumber, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountLimit, @NonNull TextView tvBank, @NonNull TextView tvBankName,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPurpose,
      @NonNull TextView txttop) {
    this.rootView = rootView;
    this.accImg = accImg;
    this.bankDigit = bankDigit;
    this.btnamountenext = btnamountenext;
    this.etAccNumber = etAccNumber;
    this.etAmount = etAmount;
    this.etBank = etBank;
    this.etCurBalance = etCurBalance;
    this.etMobile = etMobile;
    this.etPurpose = etPurpose;
    this.ettitle = ettitle;
    this.ivClearAccAmount = ivClearAccAmount;
    this.ivClearAccNum = ivClearAccNum;
    this.ivClearAccTitle = ivClearAccTitle;
    this.ivClearMobileNum = ivClearMobileNum;
    this.ivback = ivback;
    this.ivcontact = ivcontact;
    this.rlAccNum = rlAccNum;
    this.rlAmount = rlAmount;
    this.rlIbans = rlIbans;
    this.rlPurpose = rlPurpose;
    this.rlTop = rlTop;
    this.rlbank = rlbank;
    this.tvAccNumber = tvAccNumber;
    this.tvAmount = tvAmount;
    this.tvAmountLimit = tvAmountLimit;
    this.tvBank = tvBank;
    this.tvBankName = tvBankName;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPurpose = tvPurpose;
    this.txttop = txttop;
  }

  /**
   * Returns the same RelativeLayout that bind received, which is the top of the tree containing
   * all 31 fields. That tree must be on screen for any field to be visible.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoneyOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout parameters from the layout file
    // are dropped. The three-argument form keeps them by resolving them against a real parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoneyOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the inflated RelativeLayout and not
    // parent. Attaching is then done separately below, so bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.activity_money_out, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all 31 ids, not only one returned by inflate. rootView
   * itself must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityMoneyOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the exception names the
      // earliest one. For example, with ettitle and txttop both missing it reports ettitle, and
      // txttop is never searched.
      id = R.id.accImg;
      ImageView accImg = ViewBindings.findChildViewById(rootView, id);
      if (accImg == null) {
        break missingId;
      }

      id = R.id.bankDigit;
      TextView bankDigit = ViewBindings.findChildViewById(rootView, id);
      if (bankDigit == null) {
        break missingId;
      }

      id = R.id.btnamountenext;
      Button btnamountenext = ViewBindings.findChildViewById(rootView, id);
      if (btnamountenext == null) {
        break missingId;
      }

      id = R.id.etAccNumber;
      EditText etAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccNumber == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etBank;
      // etBank is looked up as a TextView, so an EditText or any other TextView subclass under
      // this id is accepted. A widget of an unrelated class throws ClassCastException at the
      // assignment.
      TextView etBank = ViewBindings.findChildViewById(rootView, id);
      if (etBank == null) {
        break missingId;
      }

      id = R.id.etCurBalance;
      TextView etCurBalance = ViewBindings.findChildViewById(rootView, id);
      if (etCurBalance == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPurpose;
      TextView etPurpose = ViewBindings.findChildViewById(rootView, id);
      if (etPurpose == null) {
        break missingId;
      }

      id = R.id.ettitle;
      EditText ettitle = ViewBindings.findChildViewById(rootView, id);
      if (ettitle == null) {
        break missingId;
      }

      id = R.id.ivClearAccAmount;
      ImageView ivClearAccAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccAmount == null) {
        break missingId;
      }

      id = R.id.ivClearAccNum;
      ImageView ivClearAccNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccNum == null) {
        break missingId;
      }

      id = R.id.ivClearAccTitle;
      ImageView ivClearAccTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccTitle == null) {
        break missingId;
      }

      id = R.id.ivClearMobileNum;
      ImageView ivClearMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMobileNum == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.ivcontact;
      ImageView ivcontact = ViewBindings.findChildViewById(rootView, id);
      if (ivcontact == null) {
        break missingId;
      }

      id = R.id.rlAccNum;
      RelativeLayout rlAccNum = ViewBindings.findChildViewById(rootView, id);
      if (rlAccNum == null) {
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

      id = R.id.rlPurpose;
      RelativeLayout rlPurpose = ViewBindings.findChildViewById(rootView, id);
      if (rlPurpose == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlbank;
      RelativeLayout rlbank = ViewBindings.findChildViewById(rootView, id);
      if (rlbank == null) {
        break missingId;
      }

      id = R.id.tvAccNumber;
      TextView tvAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNumber == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountLimit;
      TextView tvAmountLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLimit == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvBankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvPurpose;
      TextView tvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvPurpose == null) {
        break missingId;
      }

      id = R.id.txttop;
      TextView txttop = ViewBindings.findChildViewById(rootView, id);
      if (txttop == null) {
        break missingId;
      }

      // All 31 lookups passed. The argument order must match the constructor parameters exactly:
      // many share a type, so a swap would still compile but would bind fields to the wrong views.
      return new ActivityMoneyOutBinding((RelativeLayout) rootView, accImg, bankDigit,
          btnamountenext, etAccNumber, etAmount, etBank, etCurBalance, etMobile, etPurpose, ettitle,
          ivClearAccAmount, ivClearAccNum, ivClearAccTitle, ivClearMobileNum, ivback, ivcontact,
          rlAccNum, rlAmount, rlIbans, rlPurpose, rlTop, rlbank, tvAccNumber, tvAmount,
          tvAmountLimit, tvBank, tvBankName, tvName, tvNumber, tvPurpose, txttop);
    }
    // Reached only by a break out of the labeled block. getResourceName turns the int id into a
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
