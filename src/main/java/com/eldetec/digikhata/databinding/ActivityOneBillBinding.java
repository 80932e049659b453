/*
 * Binds the views of the activity_one_bill layout to typed final fields, along the same path as
 * the old-entries binding. inflate builds the view tree from that layout, bind looks up each
 * required child by id and casts it, and the private constructor stores the results. Construction
 * happens only when every child exists, so no field of a returned binding is null. The root must
 * be a RelativeLayout, and getRoot hands back that same instance.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Each instance covers one inflated tree of this layout and cannot be pointed at another view, so
 * a new tree needs a new bind call.
 */
public final class ActivityOneBillBinding implements ViewBinding {
  /**
   * Kept so getRoot returns the exact view bind was given; bind's cast makes RelativeLayout the
   * required root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accImg;

  @NonNull
  public final TextView banklimit;

  /**
   * Held as an ImageView, not a Button; bind casts the view found under btn_back to ImageView, so
   * the layout element must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnamountenext;

  /**
   * Typed as CheckBox, so the layout element under btnpartial must be a CheckBox or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final CheckBox btnpartial;

  @NonNull
  public final RelativeLayout emails;

  @NonNull
  public final EditText etAccNumber;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final EditText etCnic;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etemail;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final ImageView ivClearAccNum;

  @NonNull
  public final ImageView ivClearAmount;

  @NonNull
  public final ImageView ivClearCnic;

  @NonNull
  public final ImageView ivClearEmail;

  @NonNull
  public final ImageView ivClearMobileNum;

  @NonNull
  public final RelativeLayout rlAccNum;

  @NonNull
  public final RelativeLayout rlAmount;

  @NonNull
  public final RelativeLayout rlIbans;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView tvAccNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountLimit;

  /**
   * Stores the arguments in field order with no checks; bind is the only caller and guarantees
   * that each one is non-null.
   */
  private ActivityOneBillBinding(@NonNull RelativeLayout rootView, @NonNull ImageView accImg,
      @NonNull TextView banklimit, @NonNull ImageView btnBack, @NonNull Button btnamountenext,
      @NonNull CheckBox btnpartial, @NonNull RelativeLayout emails, @NonNull EditText etAccNumber,
      @NonNull EditText etAmount, @NonNull EditText etCnic, @NonNull EditText etMobile,
      @NonNull EditText etemail, @NonNull ImageButton ibSettings, @NonNull ImageView ivClearAccNum,
      @NonNull ImageView ivClearAmount, @NonNull ImageView ivClearCnic,
      @NonNull ImageView ivClearEmail, @NonNull ImageView ivClearMobileNum,
      @NonNull RelativeLayout rlAccNum, @NonNull RelativeLayout rlAmount,
      @NonNull RelativeLayout rlIbans, @NonNull RelativeLayout rlTop, @NonNull TextView top,
      @NonNull TextView tvAccNumber, @NonNull TextView tvAmount, @NonNull TextView tvAmountLimit) {
    this.rootView = rootView;
    this.accImg = accImg;
    this.banklimit = banklimit;
    this.btnBack = btnBack;
    this.btnamountenext = btnamountenext;
    this.btnpartial = btnpartial;
    this.emails = emails;
    this.etAccNumber = etAccNumber;
    this.etAmount = etAmount;
    this.etCnic = etCnic;
    this.etMobile = etMobile;
    this.etemail = etemail;
    this.ibSettings = ibSettings;
    this.ivClearAccNum = ivClearAccNum;
    this.ivClearAmount = ivClearAmount;
    this.ivClearCnic = ivClearCnic;
    this.ivClearEmail = ivClearEmail;
    this.ivClearMobileNum = ivClearMobileNum;
    this.rlAccNum = rlAccNum;
    this.rlAmount = rlAmount;
    this.rlIbans = rlIbans;
    this.rlTop = rlTop;
    this.top = top;
    this.tvAccNumber = tvAccNumber;
    this.tvAmount = tvAmount;
    this.tvAmountLimit = tvAmountLimit;
  }

  /**
   * Returns the same RelativeLayout on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityOneBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is required when attachToParent is true, since addView is called on it unchecked; a
   * null parent there throws NullPointerException after inflation.
   */
  @NonNull
  public static ActivityOneBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the call returns the layout's own root for bind;
    // attaching, when asked for, is done separately below.
    View root = inflater.inflate(R.layout.activity_one_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a view already added to parent stays attached.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing every id below, each with a compatible view type;
   * otherwise this throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityOneBillBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id and is reported by the exception below.
    int id;
    missingId: {
      // Here and in the lookups that follow, id is set before the search, so a break leaves it
      // naming the absent view; with both banklimit and tvAmountLimit missing, only banklimit is
      // reported.
      id = R.id.accImg;
      // The generic lookup result is cast to ImageView on assignment, so a view of another type
      // under accImg raises ClassCastException here instead of taking the missing-view path.
      ImageView accImg = ViewBindings.findChildViewById(rootView, id);
      if (accImg == null) {
        break missingId;
      }

      id = R.id.banklimit;
      TextView banklimit = ViewBindings.findChildViewById(rootView, id);
      if (banklimit == null) {
        break missingId;
      }

      // Resource entry btn_back maps to the field btnBack, so an error for this view names
      // btn_back.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnamountenext;
      Button btnamountenext = ViewBindings.findChildViewById(rootView, id);
      if (btnamountenext == null) {
        break missingId;
      }

      id = R.id.btnpartial;
      CheckBox btnpartial = ViewBindings.findChildViewById(rootView, id);
      if (btnpartial == null) {
        break missingId;
      }

      id = R.id.emails;
      RelativeLayout emails = ViewBindings.findChildViewById(rootView, id);
      if (emails == null) {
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

      id = R.id.etCnic;
      EditText etCnic = ViewBindings.findChildViewById(rootView, id);
      if (etCnic == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etemail;
      EditText etemail = ViewBindings.findChildViewById(rootView, id);
      if (etemail == null) {
        break missingId;
      }

      id = R.id.ibSettings;
      ImageButton ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.ivClearAccNum;
      ImageView ivClearAccNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccNum == null) {
        break missingId;
      }

      id = R.id.ivClearAmount;
      ImageView ivClearAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAmount == null) {
        break missingId;
      }

      id = R.id.ivClearCnic;
      ImageView ivClearCnic = ViewBindings.findChildViewById(rootView, id);
      if (ivClearCnic == null) {
        break missingId;
      }

      id = R.id.ivClearEmail;
      ImageView ivClearEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEmail == null) {
        break missingId;
      }

      id = R.id.ivClearMobileNum;
      ImageView ivClearMobileNum = ViewBindings.findChildViewById(rootView, id);
      if (ivClearMobileNum == null) {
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

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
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

      // Reached only with all 25 children found; the RelativeLayout cast runs last, so a wrongly
      // typed root fails here with ClassCastException.
      return new ActivityOneBillBinding((RelativeLayout) rootView, accImg, banklimit, btnBack,
          btnamountenext, btnpartial, emails, etAccNumber, etAmount, etCnic, etMobile, etemail,
          ibSettings, ivClearAccNum, ivClearAmount, ivClearCnic, ivClearEmail, ivClearMobileNum,
          rlAccNum, rlAmount, rlIbans, rlTop, top, tvAccNumber, tvAmount, tvAmountLimit);
    }
    // getResourceName converts the int id to its package:type/entry name, so the message
    // identifies the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out of bind and both inflate overloads without any declaration.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
