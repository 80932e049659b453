/*
 * Binds the view tree of R.layout.dialog_confirm_load to typed fields: the root as a
 * RelativeLayout plus twenty-three child views found by id. Callers either use an inflate
 * overload, which inflates the layout, optionally attaches it, and passes the root to bind, or
 * call bind directly on a tree they already hold. bind looks up each child in a fixed order and
 * builds an instance only when all are found, so a returned binding never holds a null view.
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

public final class DialogConfirmLoadBinding implements ViewBinding {
  /**
   * The root passed to bind, stored as a RelativeLayout because bind casts it before construction;
   * getRoot returns this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the R.id of the same name inside the root; all
   * are final and set once by the constructor, so the binding never changes after bind returns.
   */
  @NonNull
  public final ImageView btncross;

  @NonNull
  public final ImageView ivnetwork;

  @NonNull
  public final ImageView ivnetwork2;

  @NonNull
  public final LinearLayout linearCharges;

  @NonNull
  public final LinearLayout linearConfirm;

  @NonNull
  public final LinearLayout linearTotalAmount;

  @NonNull
  public final LinearLayout linearValidity;

  @NonNull
  public final LinearLayout lineareAmount;

  @NonNull
  public final LinearLayout linearetwork;

  @NonNull
  public final LinearLayout linearphone;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final TextView tvcancek;

  @NonNull
  public final TextView tvconfirm;

  @NonNull
  public final TextView tvnetwork;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView txTAmount;

  @NonNull
  public final TextView txtcharges;

  @NonNull
  public final TextView txtchargesd;

  @NonNull
  public final TextView txtconfirm;

  @NonNull
  public final TextView txteamount;

  @NonNull
  public final TextView txteload;

  @NonNull
  public final TextView txtenewtwork;

  @NonNull
  public final TextView txtphone;

  /**
   * Private so only bind can create an instance, and bind calls it only after every lookup
   * returned a non-null view; the arguments are stored as given with no checks of their own.
   */
  private DialogConfirmLoadBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull ImageView ivnetwork, @NonNull ImageView ivnetwork2,
      @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearConfirm,
      @NonNull LinearLayout linearTotalAmount, @NonNull LinearLayout linearValidity,
      @NonNull LinearLayout lineareAmount, @NonNull LinearLayout linearetwork,
      @NonNull LinearLayout linearphone, @NonNull TextView tvValidity, @NonNull TextView tvcancek,
      @NonNull TextView tvconfirm, @NonNull TextView tvnetwork, @NonNull TextView tvnumber,
      @NonNull TextView txTAmount, @NonNull TextView txtcharges, @NonNull TextView txtchargesd,
      @NonNull TextView txtconfirm, @NonNull TextView txteamount, @NonNull TextView txteload,
      @NonNull TextView txtenewtwork, @NonNull TextView txtphone) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.ivnetwork = ivnetwork;
    this.ivnetwork2 = ivnetwork2;
    this.linearCharges = linearCharges;
    this.linearConfirm = linearConfirm;
    this.linearTotalAmount = linearTotalAmount;
    this.linearValidity = linearValidity;
    this.lineareAmount = lineareAmount;
    this.linearetwork = linearetwork;
    this.linearphone = linearphone;
    this.tvValidity = tvValidity;
    this.tvcancek = tvcancek;
    this.tvconfirm = tvconfirm;
    this.tvnetwork = tvnetwork;
    this.tvnumber = tvnumber;
    this.txTAmount = txTAmount;
    this.txtcharges = txtcharges;
    this.txtchargesd = txtchargesd;
    this.txtconfirm = txtconfirm;
    this.txteamount = txteamount;
    this.txteload = txteload;
    this.txtenewtwork = txtenewtwork;
    this.txtphone = txtphone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no container to build LayoutParams from, and layout
    // attributes on the root tag are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards; parent is still given so the root gets
    // LayoutParams generated by that parent. With attachToParent true, parent must be non-null or
    // addView throws a NullPointerException before any binding.
    View root = inflater.inflate(R.layout.dialog_confirm_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmLoadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out with id still set to the id that failed, skipping
    // the return; leaving the block is the only path to the throw below.
    missingId: {
      id = R.id.btncross;
      // findChildViewById searches below rootView and yields null when no view carries this id,
      // which the check turns into a break.
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.ivnetwork;
      ImageView ivnetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivnetwork == null) {
        break missingId;
      }

      // Lookups stop at the first absence: if btncross and ivnetwork are found but ivnetwork2 is
      // missing, the break here leaves id as R.id.ivnetwork2 and later ids are never checked, so
      // only ivnetwork2 is reported even if others are absent too.
      id = R.id.ivnetwork2;
      ImageView ivnetwork2 = ViewBindings.findChildViewById(rootView, id);
      if (ivnetwork2 == null) {
        break missingId;
      }

      id = R.id.linearCharges;
      LinearLayout linearCharges = ViewBindings.findChildViewById(rootView, id);
      if (linearCharges == null) {
        break missingId;
      }

      id = R.id.linearConfirm;
      LinearLayout linearConfirm = ViewBindings.findChildViewById(rootView, id);
      if (linearConfirm == null) {
        break missingId;
      }

      id = R.id.linearTotalAmount;
      LinearLayout linearTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalAmount == null) {
        break missingId;
      }

      id = R.id.linearValidity;
      LinearLayout linearValidity = ViewBindings.findChildViewById(rootView, id);
      if (linearValidity == null) {
        break missingId;
      }

      id = R.id.lineareAmount;
      LinearLayout lineareAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineareAmount == null) {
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

      id = R.id.tvValidity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      id = R.id.tvcancek;
      TextView tvcancek = ViewBindings.findChildViewById(rootView, id);
      if (tvcancek == null) {
        break missingId;
      }

      id = R.id.tvconfirm;
      TextView tvconfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvconfirm == null) {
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

      id = R.id.txTAmount;
      TextView txTAmount = ViewBindings.findChildViewById(rootView, id);
      if (txTAmount == null) {
        break missingId;
      }

      id = R.id.txtcharges;
      TextView txtcharges = ViewBindings.findChildViewById(rootView, id);
      if (txtcharges == null) {
        break missingId;
      }

      id = R.id.txtchargesd;
      TextView txtchargesd = ViewBindings.findChildViewById(rootView, id);
      if (txtchargesd == null) {
        break missingId;
      }

      id = R.id.txtconfirm;
      TextView txtconfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtconfirm == null) {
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

      id = R.id.txtphone;
      TextView txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly, because many
      // neighbours share a type and a swapped pair would still compile while binding the wrong
      // views.
      return new DialogConfirmLoadBinding((RelativeLayout) rootView, btncross, ivnetwork, ivnetwork2,
          linearCharges, linearConfirm, linearTotalAmount, linearValidity, lineareAmount,
          linearetwork, linearphone, tvValidity, tvcancek, tvconfirm, tvnetwork, tvnumber, txTAmount,
          txtcharges, txtchargesd, txtconfirm, txteamount, txteload, txtenewtwork, txtphone);
    }
    // getResourceName turns the integer id into a package-qualified name, for example
    // com.eldetec.digikhata:id/txtphone if txtphone was the missing view, so the message names the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract: bind never returns null or a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
