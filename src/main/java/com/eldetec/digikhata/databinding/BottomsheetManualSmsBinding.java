/*
 * Holds typed references to the views of the bottomsheet_manual_sms layout so calling code can use
 * them without repeated lookups. Both inflate overloads build the layout from
 * R.layout.bottomsheet_manual_sms and hand its root to bind. bind finds thirty-four child views by
 * id and passes them with the root to the private constructor. Every field is final and set once
 * there, and the constructor is private, so an instance is only ever created by bind. A missing
 * child id makes bind throw rather than return a partly filled binding.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Implementing ViewBinding lets code that accepts any binding reach the layout through getRoot.
 */
public final class BottomsheetManualSmsBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind. It is exposed only through getRoot, whose LinearLayout
   * type depends on the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkLedger;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView ivflag;

  @NonNull
  public final LinearLayout linearBuy;

  @NonNull
  public final LinearLayout linearDigi;

  @NonNull
  public final LinearLayout linearMobile;

  @NonNull
  public final LinearLayout linearSample;

  @NonNull
  public final LinearLayout linearSend;

  @NonNull
  public final RelativeLayout linearShare;

  @NonNull
  public final RelativeLayout linearWhatsApp;

  @NonNull
  public final RelativeLayout otpNumber;

  @NonNull
  public final RadioButton r1;

  @NonNull
  public final RadioButton r2;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final RelativeLayout rlBody;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlBusiness;

  @NonNull
  public final RelativeLayout rladdnumber;

  @NonNull
  public final RelativeLayout rlnumberotp;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSample;

  @NonNull
  public final TextView tvSoon;

  @NonNull
  public final TextView tvcode;

  @NonNull
  public final TextView tvshortname;

  @NonNull
  public final LinearLayout two;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtWhatsApp;

  /**
   * Declared as plain View, so any view class carrying this id is accepted; every other field uses
   * a narrower widget type.
   */
  @NonNull
  public final View views;

  private BottomsheetManualSmsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkLedger, @NonNull EditText editText, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView ivflag,
      @NonNull LinearLayout linearBuy, @NonNull LinearLayout linearDigi,
      @NonNull LinearLayout linearMobile, @NonNull LinearLayout linearSample,
      @NonNull LinearLayout linearSend, @NonNull RelativeLayout linearShare,
      @NonNull RelativeLayout linearWhatsApp, @NonNull RelativeLayout otpNumber,
      @NonNull RadioButton r1, @NonNull RadioButton r2, @NonNull LinearLayout rl,
      @NonNull RelativeLayout rlBody, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlBusiness, @NonNull RelativeLayout rladdnumber,
      @NonNull RelativeLayout rlnumberotp, @NonNull TextView tvBusinessName,
      @NonNull TextView tvMessage, @NonNull TextView tvName, @NonNull TextView tvSample,
      @NonNull TextView tvSoon, @NonNull TextView tvcode, @NonNull TextView tvshortname,
      @NonNull LinearLayout two, @NonNull TextView txtNum, @NonNull TextView txtSms,
      @NonNull TextView txtWhatsApp, @NonNull View views) {
    this.rootView = rootView;
    this.checkLedger = checkLedger;
    this.editText = editText;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivflag = ivflag;
    this.linearBuy = linearBuy;
    this.linearDigi = linearDigi;
    this.linearMobile = linearMobile;
    this.linearSample = linearSample;
    this.linearSend = linearSend;
    this.linearShare = linearShare;
    this.linearWhatsApp = linearWhatsApp;
    this.otpNumber = otpNumber;
    this.r1 = r1;
    this.r2 = r2;
    this.rl = rl;
    this.rlBody = rlBody;
    this.rlBottom = rlBottom;
    this.rlBusiness = rlBusiness;
    this.rladdnumber = rladdnumber;
    this.rlnumberotp = rlnumberotp;
    this.tvBusinessName = tvBusinessName;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvSample = tvSample;
    this.tvSoon = tvSoon;
    this.tvcode = tvcode;
    this.tvshortname = tvshortname;
    this.two = two;
    this.txtNum = txtNum;
    this.txtSms = txtSms;
    this.txtWhatsApp = txtWhatsApp;
    this.views = views;
  }

  /**
   * Returns the same root object on each call, with no new lookup or inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root's layout_ attributes then get no LayoutParams from a
   * container, and nothing is attached, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static BottomsheetManualSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetManualSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent rather than the new root, and bind needs the root. Here parent only supplies the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.bottomsheet_manual_sms, parent, false);
    // attachToParent true requires a non-null parent; with a null parent addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view surfaces here as the exception from bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Checks the ids in the order the fields are declared and stops at the first one not found, so
   * only one missing id is ever reported per call.
   */
  @NonNull
  public static BottomsheetManualSmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that, after a break leaves this block, it still holds
    // the id that failed. For example, if checkLedger and editText are found but iv1 is not, the
    // break after the iv1 lookup leaves id equal to R.id.iv1. Only that name then reaches the
    // exception.
    missingId: {
      id = R.id.checkLedger;
      // findChildViewById searches the children of rootView, not rootView itself, so an id carried
      // only by the root counts as missing.
      CheckBox checkLedger = ViewBindings.findChildViewById(rootView, id);
      if (checkLedger == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivflag;
      ImageView ivflag = ViewBindings.findChildViewById(rootView, id);
      if (ivflag == null) {
        break missingId;
      }

      id = R.id.linearBuy;
      LinearLayout linearBuy = ViewBindings.findChildViewById(rootView, id);
      if (linearBuy == null) {
        break missingId;
      }

      id = R.id.linearDigi;
      LinearLayout linearDigi = ViewBindings.findChildViewById(rootView, id);
      if (linearDigi == null) {
        break missingId;
      }

      id = R.id.linearMobile;
      LinearLayout linearMobile = ViewBindings.findChildViewById(rootView, id);
      if (linearMobile == null) {
        break missingId;
      }

      id = R.id.linearSample;
      LinearLayout linearSample = ViewBindings.findChildViewById(rootView, id);
      if (linearSample == null) {
        break missingId;
      }

      id = R.id.linearSend;
      LinearLayout linearSend = ViewBindings.findChildViewById(rootView, id);
      if (linearSend == null) {
        break missingId;
      }

      id = R.id.linearShare;
      RelativeLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearWhatsApp;
      RelativeLayout linearWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsApp == null) {
        break missingId;
      }

      id = R.id.otpNumber;
      RelativeLayout otpNumber = ViewBindings.findChildViewById(rootView, id);
      if (otpNumber == null) {
        break missingId;
      }

      id = R.id.r1;
      RadioButton r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      RadioButton r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlBody;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlBusiness;
      RelativeLayout rlBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rlBusiness == null) {
        break missingId;
      }

      id = R.id.rladdnumber;
      RelativeLayout rladdnumber = ViewBindings.findChildViewById(rootView, id);
      if (rladdnumber == null) {
        break missingId;
      }

      id = R.id.rlnumberotp;
      RelativeLayout rlnumberotp = ViewBindings.findChildViewById(rootView, id);
      if (rlnumberotp == null) {
        break missingId;
      }

      id = R.id.tvBusinessName;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSample;
      TextView tvSample = ViewBindings.findChildViewById(rootView, id);
      if (tvSample == null) {
        break missingId;
      }

      id = R.id.tvSoon;
      TextView tvSoon = ViewBindings.findChildViewById(rootView, id);
      if (tvSoon == null) {
        break missingId;
      }

      id = R.id.tvcode;
      TextView tvcode = ViewBindings.findChildViewById(rootView, id);
      if (tvcode == null) {
        break missingId;
      }

      id = R.id.tvshortname;
      TextView tvshortname = ViewBindings.findChildViewById(rootView, id);
      if (tvshortname == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.txtNum;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txtWhatsApp;
      TextView txtWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (txtWhatsApp == null) {
        break missingId;
      }

      id = R.id.views;
      // Because the target is View, a view of any class under this id passes. The other lookups
      // assign to narrower types, where a view of the wrong class throws ClassCastException
      // instead of the missing-id error.
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new BottomsheetManualSmsBinding((LinearLayout) rootView, checkLedger, editText, iv1,
          iv2, iv3, ivflag, linearBuy, linearDigi, linearMobile, linearSample, linearSend,
          linearShare, linearWhatsApp, otpNumber, r1, r2, rl, rlBody, rlBottom, rlBusiness,
          rladdnumber, rlnumberotp, tvBusinessName, tvMessage, tvName, tvSample, tvSoon, tvcode,
          tvshortname, two, txtNum, txtSms, txtWhatsApp, views);
    }
    // getResourceName turns the failing int id into its full resource name for the message. It
    // throws Resources.NotFoundException if those resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view is caught at binding time, instead of
    // leaving a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
