/*
 * Holds typed references to the child views of the activity_user_settings layout, so callers reach
 * each view through a field instead of repeated findViewById lookups. A caller either inflates the
 * layout through one of the two inflate overloads, both of which end in bind, or passes an already
 * inflated view straight to bind. bind looks up every child by id in a fixed order and calls the
 * private constructor only when all of them exist; the constructor stores them in final fields. If
 * any lookup fails, bind throws NullPointerException naming the first missing id. The root view is
 * kept private and is reached through getRoot, as the ViewBinding interface requires.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Declared final and built only through bind, so every instance has passed the full set of
 * lookups. A partially bound object cannot exist.
 */
public final class ActivityUserSettingsBinding implements ViewBinding {
  /**
   * Unlike the child fields, this one is private and is exposed only through getRoot. It is the
   * same object that was passed to bind, narrowed to RelativeLayout there, so it is the outermost
   * view of the layout rather than one of the looked-up children.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView, not Button. The view carrying this id in the layout must be an ImageView or a
   * subclass of it. Otherwise the assignment in bind fails with ClassCastException, because the
   * generic lookup result is cast to the declared type at that point.
   */
  @NonNull
  public final ImageView btnDate;

  @NonNull
  public final Button btnSaveInstallment;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final CheckBox chkBoxInstallment;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final EditText edtBill;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageButton fullButton;

  /**
   * Typed as the library's PhotoView. If the layout declares a plain ImageView under this id, bind
   * throws ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final PhotoView fullImage;

  @NonNull
  public final RelativeLayout fullRv;

  /**
   * A separate field and id from headingLedger just below it. Both ids must be present in the
   * layout, or bind stops at whichever of the two is missing.
   */
  @NonNull
  public final TextView headingLedge;

  @NonNull
  public final TextView headingLedger;

  @NonNull
  public final TextView headingPayment;

  @NonNull
  public final TextView headingSendSms;

  @NonNull
  public final ImageButton ibAddImage;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Bound from the resource id ib_delete. The field name is the camel-cased form, so a search of
   * the layout for "ibDelete" finds nothing.
   */
  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivClient;

  @NonNull
  public final ImageView ivCnic;

  @NonNull
  public final ImageView ivCnicArrow;

  @NonNull
  public final ImageView ivPay;

  @NonNull
  public final ImageView ivPayArrow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final ImageView ivSwitchArrow;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearBanks;

  @NonNull
  public final LinearLayout linearBuy;

  @NonNull
  public final LinearLayout linearChk;

  /**
   * Typed RelativeLayout, as are linearSettings and linearSwitch, while most other linear-prefixed
   * fields are LinearLayout. The declared type here must match the tag in the layout, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearDate;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearHourly;

  @NonNull
  public final LinearLayout linearLimit;

  @NonNull
  public final LinearLayout linearMonthly;

  @NonNull
  public final LinearLayout linearPayment;

  @NonNull
  public final LinearLayout linearPerDay;

  @NonNull
  public final LinearLayout linearSalesman;

  @NonNull
  public final LinearLayout linearSave;

  @NonNull
  public final LinearLayout linearSet;

  @NonNull
  public final RelativeLayout linearSettings;

  @NonNull
  public final RelativeLayout linearSwitch;

  @NonNull
  public final LinearLayout linearWeekly;

  @NonNull
  public final RelativeLayout pro;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBank;

  @NonNull
  public final RelativeLayout rlBillText;

  /**
   * Bound from the resource id rl_body, not rlBody.
   */
  @NonNull
  public final RelativeLayout rlBody;

  /**
   * Typed LinearLayout although the other rl-prefixed fields are RelativeLayout. The type follows
   * the layout tag, not the name.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCnic;

  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlId;

  @NonNull
  public final RelativeLayout rlLanguage;

  @NonNull
  public final RelativeLayout rlName;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlPhone2;

  @NonNull
  public final RelativeLayout statusbar;

  /**
   * All four switch fields are appcompat SwitchCompat. A platform Switch under one of these ids
   * would fail the type check in bind.
   */
  @NonNull
  public final SwitchCompat switchLedger;

  @NonNull
  public final SwitchCompat switchPayment;

  @NonNull
  public final SwitchCompat switchReminder;

  @NonNull
  public final SwitchCompat switchSms;

  /**
   * Material TextInputLayout. This field and tilPhone are the only two of this type.
   */
  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCnic;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvInclude;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhone2;

  /**
   * Bound from the resource id tv_rs.
   */
  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvSalesman;

  /**
   * The lower-case spelling matches the resource id tvaddphoto exactly, and the same holds for
   * txtdate at the end of the list.
   */
  @NonNull
  public final TextView tvaddphoto;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtPhone;

  @NonNull
  public final TextView txtSent;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtdate;

  /**
   * Private, so bind is its only caller. The parameters arrive in the same order as the fields and
   * as the lookups in bind. Every argument has already been checked for null there, so none of the
   * final fields can be null once construction succeeds. Adding a view means adding a field, a
   * parameter here, a lookup in bind and an argument in the call at its end, all in matching
   * positions.
   */
  private ActivityUserSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnDate,
      @NonNull Button btnSaveInstallment, @NonNull CheckBox checkbox,
      @NonNull CheckBox chkBoxInstallment, @NonNull EditText edName, @NonNull EditText edPhone,
      @NonNull EditText edtBill, @NonNull EditText etAddress, @NonNull EditText etAmount,
      @NonNull ImageButton fullButton, @NonNull PhotoView fullImage, @NonNull RelativeLayout fullRv,
      @NonNull TextView headingLedge, @NonNull TextView headingLedger,
      @NonNull TextView headingPayment, @NonNull TextView headingSendSms,
      @NonNull ImageButton ibAddImage, @NonNull ImageButton ibBack, @NonNull ImageButton ibDelete,
      @NonNull ImageView imageView, @NonNull ImageView ivAddress, @NonNull ImageView ivClear,
      @NonNull ImageView ivClient, @NonNull ImageView ivCnic, @NonNull ImageView ivCnicArrow,
      @NonNull ImageView ivPay, @NonNull ImageView ivPayArrow, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSwitch, @NonNull ImageView ivSwitchArrow, @NonNull ImageView ivThumb,
      @NonNull LinearLayout linearBanks, @NonNull LinearLayout linearBuy,
      @NonNull LinearLayout linearChk, @NonNull RelativeLayout linearDate,
      @NonNull LinearLayout linearDelete, @NonNull LinearLayout linearHourly,
      @NonNull LinearLayout linearLimit, @NonNull LinearLayout linearMonthly,
      @NonNull LinearLayout linearPayment, @NonNull LinearLayout linearPerDay,
      @NonNull LinearLayout linearSalesman, @NonNull LinearLayout linearSave,
      @NonNull LinearLayout linearSet, @NonNull RelativeLayout linearSettings,
      @NonNull RelativeLayout linearSwitch, @NonNull LinearLayout linearWeekly,
      @NonNull RelativeLayout pro, @NonNull RelativeLayout rlAddress, @NonNull RelativeLayout rlBank,
      @NonNull RelativeLayout rlBillText, @NonNull RelativeLayout rlBody,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlCnic,
      @NonNull RelativeLayout rlDate, @NonNull RelativeLayout rlIbans, @NonNull RelativeLayout rlId,
      @NonNull RelativeLayout rlLanguage, @NonNull RelativeLayout rlName,
      @NonNull RelativeLayout rlPay, @NonNull RelativeLayout rlPhone,
      @NonNull RelativeLayout rlPhone2, @NonNull RelativeLayout statusbar,
      @NonNull SwitchCompat switchLedger, @NonNull SwitchCompat switchPayment,
      @NonNull SwitchCompat switchReminder, @NonNull SwitchCompat switchSms,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPhone,
      @NonNull TextView tvAddress, @NonNull TextView tvCnic, @NonNull TextView tvCreditLimit,
      @NonNull TextView tvInclude, @NonNull TextView tvInfo, @NonNull TextView tvLanguage,
      @NonNull TextView tvMode, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvPhone2, @NonNull TextView tvRs, @NonNull TextView tvSalesman,
      @NonNull TextView tvaddphoto, @NonNull TextView txtAddress, @NonNull TextView txtBill,
      @NonNull TextView txtDelete, @NonNull TextView txtPayment, @NonNull TextView txtPhone,
      @NonNull TextView txtSent, @NonNull TextView txtSms, @NonNull TextView txtTop,
      @NonNull TextView txtdate) {
    // Only references are stored: no view is created, measured or attached. The binding therefore
    // points into whatever hierarchy bind received.
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnSaveInstallment = btnSaveInstallment;
    this.checkbox = checkbox;
    this.chkBoxInstallment = chkBoxInstallment;
    this.edName = edName;
    this.edPhone = edPhone;
    this.edtBill = edtBill;
    this.etAddress = etAddress;
    this.etAmount = etAmount;
    this.fullButton = fullButton;
    this.fullImage = fullImage;
    this.fullRv = fullRv;
    this.headingLedge = headingLedge;
    this.headingLedger = headingLedger;
    this.headingPayment = headingPayment;
    this.headingSendSms = headingSendSms;
    this.ibAddImage = ibAddImage;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
    this.imageView = imageView;
    this.ivAddress = ivAddress;
    this.ivClear = ivClear;
    this.ivClient = ivClient;
    this.ivCnic = ivCnic;
    this.ivCnicArrow = ivCnicArrow;
    this.ivPay = ivPay;
    this.ivPayArrow = ivPayArrow;
    this.ivSetting = ivSetting;
    this.ivSwitch = ivSwitch;
    this.ivSwitchArrow = ivSwitchArrow;
    this.ivThumb = ivThumb;
    this.linearBanks = linearBanks;
    this.linearBuy = linearBuy;
    this.linearChk = linearChk;
    this.linearDate = linearDate;
    this.linearDelete = linearDelete;
    this.linearHourly = linearHourly;
    this.linearLimit = linearLimit;
    this.linearMonthly = linearMonthly;
    this.linearPayment = linearPayment;
    this.linearPerDay = linearPerDay;
    this.linearSalesman = linearSalesman;
    this.linearSave = linearSave;
    this.linearSet = linearSet;
    this.linearSettings = linearSettings;
    this.linearSwitch = linearSwitch;
    this.linearWeekly = linearWeekly;
    this.pro = pro;
    this.rlAddress = rlAddress;
    this.rlBank = rlBank;
    this.rlBillText = rlBillText;
    this.rlBody = rlBody;
    this.rlBottom = rlBottom;
    this.rlCnic = rlCnic;
    this.rlDate = rlDate;
    this.rlIbans = rlIbans;
    this.rlId = rlId;
    this.rlLanguage = rlLanguage;
    this.rlName = rlName;
    this.rlPay = rlPay;
    this.rlPhone = rlPhone;
    this.rlPhone2 = rlPhone2;
    this.statusbar = statusbar;
    this.switchLedger = switchLedger;
    this.switchPayment = switchPayment;
    this.switchReminder = switchReminder;
    this.switchSms = switchSms;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tvAddress = tvAddress;
    this.tvCnic = tvCnic;
    this.tvCreditLimit = tvCreditLimit;
    this.tvInclude = tvInclude;
    this.tvInfo = tvInfo;
    this.tvLanguage = tvLanguage;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhone2 = tvPhone2;
    this.tvRs = tvRs;
    this.tvSalesman = tvSalesman;
    this.tvaddphoto = tvaddphoto;
    this.txtAddress = txtAddress;
    this.txtBill = txtBill;
    this.txtDelete = txtDelete;
    this.txtPayment = txtPayment;
    this.txtPhone = txtPhone;
    this.txtSent = txtSent;
    this.txtSms = txtSms;
    this.txtTop = txtTop;
    this.txtdate = txtdate;
  }

  /**
   * Returns a RelativeLayout rather than the plain View declared by ViewBinding. Callers can use
   * layout-specific methods without casting, and each call returns the same instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment. LayoutInflater then has no parent to build
   * layout params from, so the layout_ attributes on the root element are not applied to the
   * returned root.
   */
  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when the caller asked to attach. With
    // true, LayoutInflater would return the parent instead of the inflated root, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_user_settings, parent, false);
    // Attaching is done here by hand after inflation. If attachToParent is true while parent is
    // null, this line throws NullPointerException before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups and the non-null checks happen in bind, so both inflate overloads fail in the
    // same way when the layout lacks a view.
    return bind(root);
  }

  /**
   * Also usable on a hierarchy inflated elsewhere, as long as it was inflated from a layout with
   * these ids. The passed view itself must be a RelativeLayout, and each looked-up id must sit
   * below it.
   */
  @NonNull
  public static ActivityUserSettingsBinding bind(@NonNull View rootView) {
    // Any child that is not found breaks out with its id, which is reported below.
    int id;
    // Each successful lookup falls through to the next one. The first missing view breaks out, so
    // later lookups are skipped and only one id is ever reported. For example, if both btnDate and
    // checkbox are absent, the message names btnDate, because its check comes first.
    missingId: {
      // id is reassigned before every lookup, so at any break it still holds the id that just
      // failed. That is what the code after the block reports.
      id = R.id.btnDate;
      // ViewBindings.findChildViewById returns null when no matching view exists. Its generic
      // result is cast to the declared local type at this assignment, so a wrong view type fails
      // here with ClassCastException instead of yielding null.
      ImageView btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btnSaveInstallment;
      Button btnSaveInstallment = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveInstallment == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.chkBoxInstallment;
      CheckBox chkBoxInstallment = ViewBindings.findChildViewById(rootView, id);
      if (chkBoxInstallment == null) {
        break missingId;
      }

      id = R.id.edName;
      EditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.edPhone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.edtBill;
      EditText edtBill = ViewBindings.findChildViewById(rootView, id);
      if (edtBill == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.fullButton;
      ImageButton fullButton = ViewBindings.findChildViewById(rootView, id);
      if (fullButton == null) {
        break missingId;
      }

      // The second library-specific type check. A view found with the right id but the wrong class
      // stops bind here with ClassCastException.
      id = R.id.fullImage;
      PhotoView fullImage = ViewBindings.findChildViewById(rootView, id);
      if (fullImage == null) {
        break missingId;
      }

      id = R.id.fullRv;
      RelativeLayout fullRv = ViewBindings.findChildViewById(rootView, id);
      if (fullRv == null) {
        break missingId;
      }

      // Checked before headingLedger, so if both are missing the report names headingLedge.
      id = R.id.headingLedge;
      TextView headingLedge = ViewBindings.findChildViewById(rootView, id);
      if (headingLedge == null) {
        break missingId;
      }

      id = R.id.headingLedger;
      TextView headingLedger = ViewBindings.findChildViewById(rootView, id);
      if (headingLedger == null) {
        break missingId;
      }

      id = R.id.headingPayment;
      TextView headingPayment = ViewBindings.findChildViewById(rootView, id);
      if (headingPayment == null) {
        break missingId;
      }

      id = R.id.headingSendSms;
      TextView headingSendSms = ViewBindings.findChildViewById(rootView, id);
      if (headingSendSms == null) {
        break missingId;
      }

      id = R.id.ibAddImage;
      ImageButton ibAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ibAddImage == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // The id constant uses the underscore form ib_delete while the local variable and field use
      // ibDelete. rl_body and tv_rs below follow the same pattern.
      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAddress;
      ImageView ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivClient;
      ImageView ivClient = ViewBindings.findChildViewById(rootView, id);
      if (ivClient == null) {
        break missingId;
      }

      id = R.id.ivCnic;
      ImageView ivCnic = ViewBindings.findChildViewById(rootView, id);
      if (ivCnic == null) {
        break missingId;
      }

      id = R.id.ivCnicArrow;
      ImageView ivCnicArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCnicArrow == null) {
        break missingId;
      }

      id = R.id.ivPay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      id = R.id.ivPayArrow;
      ImageView ivPayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivPayArrow == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.ivSwitchArrow;
      ImageView ivSwitchArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchArrow == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.linearBanks;
      LinearLayout linearBanks = ViewBindings.findChildViewById(rootView, id);
      if (linearBanks == null) {
        break missingId;
      }

      id = R.id.linearBuy;
      LinearLayout linearBuy = ViewBindings.findChildViewById(rootView, id);
      if (linearBuy == null) {
        break missingId;
      }

      id = R.id.linearChk;
      LinearLayout linearChk = ViewBindings.findChildViewById(rootView, id);
      if (linearChk == null) {
        break missingId;
      }

      // Found as a RelativeLayout even though the name begins with linear. The lookup's type must
      // stay equal to the field type, or the constructor call will not compile.
      id = R.id.linearDate;
      RelativeLayout linearDate = ViewBindings.findChildViewById(rootView, id);
      if (linearDate == null) {
        break missingId;
      }

      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearHourly;
      LinearLayout linearHourly = ViewBindings.findChildViewById(rootView, id);
      if (linearHourly == null) {
        break missingId;
      }

      id = R.id.linearLimit;
      LinearLayout linearLimit = ViewBindings.findChildViewById(rootView, id);
      if (linearLimit == null) {
        break missingId;
      }

      id = R.id.linearMonthly;
      LinearLayout linearMonthly = ViewBindings.findChildViewById(rootView, id);
      if (linearMonthly == null) {
        break missingId;
      }

      id = R.id.linearPayment;
      LinearLayout linearPayment = ViewBindings.findChildViewById(rootView, id);
      if (linearPayment == null) {
        break missingId;
      }

      id = R.id.linearPerDay;
      LinearLayout linearPerDay = ViewBindings.findChildViewById(rootView, id);
      if (linearPerDay == null) {
        break missingId;
      }

      id = R.id.linearSalesman;
      LinearLayout linearSalesman = ViewBindings.findChildViewById(rootView, id);
      if (linearSalesman == null) {
        break missingId;
      }

      id = R.id.linearSave;
      LinearLayout linearSave = ViewBindings.findChildViewById(rootView, id);
      if (linearSave == null) {
        break missingId;
      }

      id = R.id.linearSet;
      LinearLayout linearSet = ViewBindings.findChildViewById(rootView, id);
      if (linearSet == null) {
        break missingId;
      }

      id = R.id.linearSettings;
      RelativeLayout linearSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearSettings == null) {
        break missingId;
      }

      id = R.id.linearSwitch;
      RelativeLayout linearSwitch = ViewBindings.findChildViewById(rootView, id);
      if (linearSwitch == null) {
        break missingId;
      }

      id = R.id.linearWeekly;
      LinearLayout linearWeekly = ViewBindings.findChildViewById(rootView, id);
      if (linearWeekly == null) {
        break missingId;
      }

      id = R.id.pro;
      RelativeLayout pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.rlAddress;
      RelativeLayout rlAddress = ViewBindings.findChildViewById(rootView, id);
      if (rlAddress == null) {
        break missingId;
      }

      id = R.id.rlBank;
      RelativeLayout rlBank = ViewBindings.findChildViewById(rootView, id);
      if (rlBank == null) {
        break missingId;
      }

      id = R.id.rlBillText;
      RelativeLayout rlBillText = ViewBindings.findChildViewById(rootView, id);
      if (rlBillText == null) {
        break missingId;
      }

      id = R.id.rl_body;
      RelativeLayout rlBody = ViewBindings.findChildViewById(rootView, id);
      if (rlBody == null) {
        break missingId;
      }

      // The reverse case of linearDate: an rl-prefixed view resolved as LinearLayout.
      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlCnic;
      RelativeLayout rlCnic = ViewBindings.findChildViewById(rootView, id);
      if (rlCnic == null) {
        break missingId;
      }

      id = R.id.rlDate;
      RelativeLayout rlDate = ViewBindings.findChildViewById(rootView, id);
      if (rlDate == null) {
        break missingId;
      }

      id = R.id.rlIbans;
      RelativeLayout rlIbans = ViewBindings.findChildViewById(rootView, id);
      if (rlIbans == null) {
        break missingId;
      }

      id = R.id.rlId;
      RelativeLayout rlId = ViewBindings.findChildViewById(rootView, id);
      if (rlId == null) {
        break missingId;
      }

      id = R.id.rlLanguage;
      RelativeLayout rlLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlLanguage == null) {
        break missingId;
      }

      id = R.id.rlName;
      RelativeLayout rlName = ViewBindings.findChildViewById(rootView, id);
      if (rlName == null) {
        break missingId;
      }

      id = R.id.rlPay;
      RelativeLayout rlPay = ViewBindings.findChildViewById(rootView, id);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlPhone2;
      RelativeLayout rlPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone2 == null) {
        break missingId;
      }

      id = R.id.statusbar;
      RelativeLayout statusbar = ViewBindings.findChildViewById(rootView, id);
      if (statusbar == null) {
        break missingId;
      }

      // Four consecutive SwitchCompat lookups. A missing switch is reported by its own id, not by
      // a shared one.
      id = R.id.switchLedger;
      SwitchCompat switchLedger = ViewBindings.findChildViewById(rootView, id);
      if (switchLedger == null) {
        break missingId;
      }

      id = R.id.switchPayment;
      SwitchCompat switchPayment = ViewBindings.findChildViewById(rootView, id);
      if (switchPayment == null) {
        break missingId;
      }

      id = R.id.switchReminder;
      SwitchCompat switchReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchReminder == null) {
        break missingId;
      }

      id = R.id.switchSms;
      SwitchCompat switchSms = ViewBindings.findChildViewById(rootView, id);
      if (switchSms == null) {
        break missingId;
      }

      // TextInputLayout lookups use the Material class. The library must be on the classpath, or
      // this class does not compile at all.
      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilPhone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCnic;
      TextView tvCnic = ViewBindings.findChildViewById(rootView, id);
      if (tvCnic == null) {
        break missingId;
      }

      id = R.id.tvCreditLimit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tvInclude;
      TextView tvInclude = ViewBindings.findChildViewById(rootView, id);
      if (tvInclude == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvMode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhone2;
      TextView tvPhone2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone2 == null) {
        break missingId;
      }

      id = R.id.tv_rs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tvSalesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      id = R.id.tvaddphoto;
      TextView tvaddphoto = ViewBindings.findChildViewById(rootView, id);
      if (tvaddphoto == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      TextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtSent;
      TextView txtSent = ViewBindings.findChildViewById(rootView, id);
      if (txtSent == null) {
        break missingId;
      }

      id = R.id.txtSms;
      TextView txtSms = ViewBindings.findChildViewById(rootView, id);
      if (txtSms == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every one of the required ids was found
      // below rootView with the expected type.
      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      // The cast of rootView happens only after every child lookup has succeeded. A root that is
      // not a RelativeLayout therefore throws ClassCastException here, and only when all children
      // are present. When a child is also missing, the NullPointerException below fires first. The
      // argument list must stay in constructor order, because several adjacent parameters share a
      // type and a swap would compile silently.
      return new ActivityUserSettingsBinding((RelativeLayout) rootView, btnDate, btnSaveInstallment,
          checkbox, chkBoxInstallment, edName, edPhone, edtBill, etAddress, etAmount, fullButton,
          fullImage, fullRv, headingLedge, headingLedger, headingPayment, headingSendSms,
          ibAddImage, ibBack, ibDelete, imageView, ivAddress, ivClear, ivClient, ivCnic,
          ivCnicArrow, ivPay, ivPayArrow, ivSetting, ivSwitch, ivSwitchArrow, ivThumb, linearBanks,
          linearBuy, linearChk, linearDate, linearDelete, linearHourly, linearLimit, linearMonthly,
          linearPayment, linearPerDay, linearSalesman, linearSave, linearSet, linearSettings,
          linearSwitch, linearWeekly, pro, rlAddress, rlBank, rlBillText, rlBody, rlBottom, rlCnic,
          rlDate, rlIbans, rlId, rlLanguage, rlName, rlPay, rlPhone, rlPhone2, statusbar,
          switchLedger, switchPayment, switchReminder, switchSms, tilName, tilPhone, tvAddress,
          tvCnic, tvCreditLimit, tvInclude, tvInfo, tvLanguage, tvMode, tvName, tvPhone, tvPhone2,
          tvRs, tvSalesman, tvaddphoto, txtAddress, txtBill, txtDelete, txtPayment, txtPhone,
          txtSent, txtSms, txtTop, txtdate);
    }
    // This line is reached only through a break. getResourceName gives the full
    // "package:type/entry" form. For example, a missing btnDate yields
    // "com.eldetec.digikhata:id/btnDate", which makes the message point at a concrete id
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException propagates out of bind and both inflate overloads without
    // any throws clause. Nothing in this class catches it, so a layout missing any listed id stops
    // the creation of this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
