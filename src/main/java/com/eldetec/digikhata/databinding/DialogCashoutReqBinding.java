/*
 * Wraps the views of the cash-out request dialog layout so callers can reach them as typed fields
 * instead of looking each one up by id. Callers either inflate the layout through one of the two
 * inflate methods or hand an already inflated root to bind. Both inflate methods end in bind. bind
 * looks up every required view under the root in a fixed order and either builds the binding or
 * throws naming the first id it could not find. A built binding is immutable: every field is final
 * and non-null, so the views can be used directly without null checks.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Only the static factories can build an instance, so every binding that exists has passed the
 * full lookup in bind.
 */
public final class DialogCashoutReqBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the root it was given, so
   * it is the same object the caller passed in.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view bind found under the root for the R.id constant of the same
   * name, typed as that local was declared in bind.
   */
  @NonNull
  public final ImageView btncross;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivnetwork;

  @NonNull
  public final LinearLayout linearAccNum;

  @NonNull
  public final LinearLayout linearTotalAmount;

  @NonNull
  public final LinearLayout lineardate;

  @NonNull
  public final LinearLayout lineareAmount;

  @NonNull
  public final LinearLayout lineareCharges;

  @NonNull
  public final LinearLayout lineareReqID;

  @NonNull
  public final LinearLayout lineareReson;

  @NonNull
  public final LinearLayout lineareStatus;

  @NonNull
  public final LinearLayout lineareTransId;

  @NonNull
  public final LinearLayout linearetwork;

  @NonNull
  public final LinearLayout linearphone;

  @NonNull
  public final RelativeLayout rlScreen;

  @NonNull
  public final LinearLayout rlaccbalance;

  @NonNull
  public final RelativeLayout rlecommision;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvAccBalance;

  @NonNull
  public final TextView tvAccnum;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReqID;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTransID;

  @NonNull
  public final TextView tvcommision;

  @NonNull
  public final TextView tvconfirm;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvdone;

  @NonNull
  public final TextView tvnetwork;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView tvtotal;

  @NonNull
  public final TextView txtAccNum;

  @NonNull
  public final TextView txtReqID;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTransID;

  @NonNull
  public final TextView txtbalacne;

  @NonNull
  public final TextView txtcharges;

  @NonNull
  public final TextView txtcommission;

  @NonNull
  public final TextView txtconfirm;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txteDetail;

  @NonNull
  public final TextView txteamount;

  @NonNull
  public final TextView txteload;

  @NonNull
  public final TextView txtenewtwork;

  @NonNull
  public final TextView txthcarges;

  @NonNull
  public final TextView txtinc;

  @NonNull
  public final TextView txtphone;

  @NonNull
  public final TextView txtstatus;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Private; its only caller in this file is bind, which passes arguments in this exact order.
   * Adding or reordering a field means changing the declaration, this parameter list, the
   * assignments and the call in bind together.
   */
  private DialogCashoutReqBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull ImageView iv, @NonNull ImageView ivnetwork, @NonNull LinearLayout linearAccNum,
      @NonNull LinearLayout linearTotalAmount, @NonNull LinearLayout lineardate,
      @NonNull LinearLayout lineareAmount, @NonNull LinearLayout lineareCharges,
      @NonNull LinearLayout lineareReqID, @NonNull LinearLayout lineareReson,
      @NonNull LinearLayout lineareStatus, @NonNull LinearLayout lineareTransId,
      @NonNull LinearLayout linearetwork, @NonNull LinearLayout linearphone,
      @NonNull RelativeLayout rlScreen, @NonNull LinearLayout rlaccbalance,
      @NonNull RelativeLayout rlecommision, @NonNull LinearLayout share,
      @NonNull TextView tvAccBalance, @NonNull TextView tvAccnum, @NonNull TextView tvReason,
      @NonNull TextView tvReqID, @NonNull TextView tvStatus, @NonNull TextView tvTransID,
      @NonNull TextView tvcommision, @NonNull TextView tvconfirm, @NonNull TextView tvdate,
      @NonNull TextView tvdone, @NonNull TextView tvnetwork, @NonNull TextView tvnumber,
      @NonNull TextView tvshare, @NonNull TextView tvtotal, @NonNull TextView txtAccNum,
      @NonNull TextView txtReqID, @NonNull TextView txtTotal, @NonNull TextView txtTransID,
      @NonNull TextView txtbalacne, @NonNull TextView txtcharges, @NonNull TextView txtcommission,
      @NonNull TextView txtconfirm, @NonNull TextView txtdate, @NonNull TextView txteDetail,
      @NonNull TextView txteamount, @NonNull TextView txteload, @NonNull TextView txtenewtwork,
      @NonNull TextView txthcarges, @NonNull TextView txtinc, @NonNull TextView txtphone,
      @NonNull TextView txtstatus, @NonNull View view, @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.iv = iv;
    this.ivnetwork = ivnetwork;
    this.linearAccNum = linearAccNum;
    this.linearTotalAmount = linearTotalAmount;
    this.lineardate = lineardate;
    this.lineareAmount = lineareAmount;
    this.lineareCharges = lineareCharges;
    this.lineareReqID = lineareReqID;
    this.lineareReson = lineareReson;
    this.lineareStatus = lineareStatus;
    this.lineareTransId = lineareTransId;
    this.linearetwork = linearetwork;
    this.linearphone = linearphone;
    this.rlScreen = rlScreen;
    this.rlaccbalance = rlaccbalance;
    this.rlecommision = rlecommision;
    this.share = share;
    this.tvAccBalance = tvAccBalance;
    this.tvAccnum = tvAccnum;
    this.tvReason = tvReason;
    this.tvReqID = tvReqID;
    this.tvStatus = tvStatus;
    this.tvTransID = tvTransID;
    this.tvcommision = tvcommision;
    this.tvconfirm = tvconfirm;
    this.tvdate = tvdate;
    this.tvdone = tvdone;
    this.tvnetwork = tvnetwork;
    this.tvnumber = tvnumber;
    this.tvshare = tvshare;
    this.tvtotal = tvtotal;
    this.txtAccNum = txtAccNum;
    this.txtReqID = txtReqID;
    this.txtTotal = txtTotal;
    this.txtTransID = txtTransID;
    this.txtbalacne = txtbalacne;
    this.txtcharges = txtcharges;
    this.txtcommission = txtcommission;
    this.txtconfirm = txtconfirm;
    this.txtdate = txtdate;
    this.txteDetail = txteDetail;
    this.txteamount = txteamount;
    this.txteload = txteload;
    this.txtenewtwork = txtenewtwork;
    this.txthcarges = txthcarges;
    this.txtinc = txtinc;
    this.txtphone = txtphone;
    this.txtstatus = txtstatus;
    this.view = view;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding.getRoot with the narrower RelativeLayout type, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static DialogCashoutReqBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent and attachToParent false, the layout is
    // inflated without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCashoutReqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is still passed so that the
    // root's layout params are built for that parent's type, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.dialog_cashout_req, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly. Attaching before bind means that, if bind throws, the partly valid root is already
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path funnels through here, so the same missing-view checks apply whether views
    // come from inflation or from an existing hierarchy.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, because of the cast when the binding is
   * built, and must contain every required id. Returns only when all lookups succeed.
   */
  @NonNull
  public static DialogCashoutReqBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id, which is reported below.
    int id;
    // A labelled block, not a loop: break jumps straight past the return to the error code after
    // the block, and id still holds the failing lookup's id at that point.
    missingId: {
      // Lookups run in this fixed order. If several views are missing, only the first in this
      // sequence is reported. For example, with both tvdate and txtdate missing, the message names
      // tvdate.
      id = R.id.btncross;
      // findChildViewById returns a generic type, so the assignment casts implicitly. A view with
      // this id but of another class fails with ClassCastException here, not with the missing-view
      // error.
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivnetwork;
      ImageView ivnetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivnetwork == null) {
        break missingId;
      }

      id = R.id.linearAccNum;
      LinearLayout linearAccNum = ViewBindings.findChildViewById(rootView, id);
      if (linearAccNum == null) {
        break missingId;
      }

      id = R.id.linearTotalAmount;
      LinearLayout linearTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalAmount == null) {
        break missingId;
      }

      id = R.id.lineardate;
      LinearLayout lineardate = ViewBindings.findChildViewById(rootView, id);
      if (lineardate == null) {
        break missingId;
      }

      id = R.id.lineareAmount;
      LinearLayout lineareAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineareAmount == null) {
        break missingId;
      }

      id = R.id.lineareCharges;
      LinearLayout lineareCharges = ViewBindings.findChildViewById(rootView, id);
      if (lineareCharges == null) {
        break missingId;
      }

      id = R.id.lineareReqID;
      LinearLayout lineareReqID = ViewBindings.findChildViewById(rootView, id);
      if (lineareReqID == null) {
        break missingId;
      }

      id = R.id.lineareReson;
      LinearLayout lineareReson = ViewBindings.findChildViewById(rootView, id);
      if (lineareReson == null) {
        break missingId;
      }

      id = R.id.lineareStatus;
      LinearLayout lineareStatus = ViewBindings.findChildViewById(rootView, id);
      if (lineareStatus == null) {
        break missingId;
      }

      id = R.id.lineareTransId;
      LinearLayout lineareTransId = ViewBindings.findChildViewById(rootView, id);
      if (lineareTransId == null) {
        break missingId;
      }

      id = R.id.linearetwork;
      LinearLayout linearetwork = ViewBindings.findChildViewById(rootView, id);
      if (linearetwork == null) {
        break missingId;
      }

      id = R.id.linearphone;
      LinearLayout linearphone = ViewBindings.findChildViewById(rootView, id);
      if (linearphone == null) {
        break missingId;
      }

      id = R.id.rlScreen;
      // Must be a RelativeLayout in the layout, unlike most of the container views, which are
      // looked up as LinearLayout.
      RelativeLayout rlScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlScreen == null) {
        break missingId;
      }

      id = R.id.rlaccbalance;
      // Looked up as a LinearLayout, so the view with this id must be a LinearLayout or a
      // subclass.
      LinearLayout rlaccbalance = ViewBindings.findChildViewById(rootView, id);
      if (rlaccbalance == null) {
        break missingId;
      }

      id = R.id.rlecommision;
      // Another RelativeLayout lookup, so the view with this id must be a RelativeLayout or a
      // subclass.
      RelativeLayout rlecommision = ViewBindings.findChildViewById(rootView, id);
      if (rlecommision == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvAccBalance;
      TextView tvAccBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccBalance == null) {
        break missingId;
      }

      id = R.id.tvAccnum;
      TextView tvAccnum = ViewBindings.findChildViewById(rootView, id);
      if (tvAccnum == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReqID;
      TextView tvReqID = ViewBindings.findChildViewById(rootView, id);
      if (tvReqID == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTransID;
      TextView tvTransID = ViewBindings.findChildViewById(rootView, id);
      if (tvTransID == null) {
        break missingId;
      }

      id = R.id.tvcommision;
      TextView tvcommision = ViewBindings.findChildViewById(rootView, id);
      if (tvcommision == null) {
        break missingId;
      }

      id = R.id.tvconfirm;
      TextView tvconfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvconfirm == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvdone;
      TextView tvdone = ViewBindings.findChildViewById(rootView, id);
      if (tvdone == null) {
        break missingId;
      }

      id = R.id.tvnetwork;
      TextView tvnetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvnetwork == null) {
        break missingId;
      }

      id = R.id.tvnumber;
      TextView tvnumber = ViewBindings.findChildViewById(rootView, id);
      if (tvnumber == null) {
        break missingId;
      }

      id = R.id.tvshare;
      TextView tvshare = ViewBindings.findChildViewById(rootView, id);
      if (tvshare == null) {
        break missingId;
      }

      id = R.id.tvtotal;
      TextView tvtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvtotal == null) {
        break missingId;
      }

      id = R.id.txtAccNum;
      TextView txtAccNum = ViewBindings.findChildViewById(rootView, id);
      if (txtAccNum == null) {
        break missingId;
      }

      id = R.id.txtReqID;
      TextView txtReqID = ViewBindings.findChildViewById(rootView, id);
      if (txtReqID == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTransID;
      TextView txtTransID = ViewBindings.findChildViewById(rootView, id);
      if (txtTransID == null) {
        break missingId;
      }

      id = R.id.txtbalacne;
      TextView txtbalacne = ViewBindings.findChildViewById(rootView, id);
      if (txtbalacne == null) {
        break missingId;
      }

      id = R.id.txtcharges;
      TextView txtcharges = ViewBindings.findChildViewById(rootView, id);
      if (txtcharges == null) {
        break missingId;
      }

      id = R.id.txtcommission;
      TextView txtcommission = ViewBindings.findChildViewById(rootView, id);
      if (txtcommission == null) {
        break missingId;
      }

      id = R.id.txtconfirm;
      TextView txtconfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtconfirm == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txteDetail;
      TextView txteDetail = ViewBindings.findChildViewById(rootView, id);
      if (txteDetail == null) {
        break missingId;
      }

      id = R.id.txteamount;
      TextView txteamount = ViewBindings.findChildViewById(rootView, id);
      if (txteamount == null) {
        break missingId;
      }

      id = R.id.txteload;
      TextView txteload = ViewBindings.findChildViewById(rootView, id);
      if (txteload == null) {
        break missingId;
      }

      id = R.id.txtenewtwork;
      TextView txtenewtwork = ViewBindings.findChildViewById(rootView, id);
      if (txtenewtwork == null) {
        break missingId;
      }

      id = R.id.txthcarges;
      TextView txthcarges = ViewBindings.findChildViewById(rootView, id);
      if (txthcarges == null) {
        break missingId;
      }

      id = R.id.txtinc;
      TextView txtinc = ViewBindings.findChildViewById(rootView, id);
      if (txtinc == null) {
        break missingId;
      }

      id = R.id.txtphone;
      TextView txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      id = R.id.txtstatus;
      TextView txtstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus == null) {
        break missingId;
      }

      id = R.id.view;
      // Typed as View, so this check fails only when the id is absent, never on the view's class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only after all lookups return non-null. The root cast throws ClassCastException if
      // bind was handed a root of another type, even when every child view is present.
      return new DialogCashoutReqBinding((RelativeLayout) rootView, btncross, iv, ivnetwork,
          linearAccNum, linearTotalAmount, lineardate, lineareAmount, lineareCharges, lineareReqID,
          lineareReson, lineareStatus, lineareTransId, linearetwork, linearphone, rlScreen,
          rlaccbalance, rlecommision, share, tvAccBalance, tvAccnum, tvReason, tvReqID, tvStatus,
          tvTransID, tvcommision, tvconfirm, tvdate, tvdone, tvnetwork, tvnumber, tvshare, tvtotal,
          txtAccNum, txtReqID, txtTotal, txtTransID, txtbalacne, txtcharges, txtcommission,
          txtconfirm, txtdate, txteDetail, txteamount, txteload, txtenewtwork, txthcarges, txtinc,
          txtphone, txtstatus, view, whatsapp);
    }
    // id here is the first missing one. getResourceName turns it into a readable
    // package:type/entry name, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException. Callers catching a different exception
    // type will not see this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
