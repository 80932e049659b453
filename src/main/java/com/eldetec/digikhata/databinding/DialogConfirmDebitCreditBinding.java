/*
 * Binds the 24 child views of the dialog_confirm_debit_credit layout to final, typed fields so
 * callers reach them without their own lookups. Either inflate overload creates the layout and
 * hands its root to bind. A caller can also pass an already inflated root straight to bind. bind
 * looks up each view by id in a fixed order and builds the binding only when all are present;
 * otherwise it throws, naming the first absent id. Since every field is final, a binding stays
 * tied to the one view tree it was built from.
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

public final class DialogConfirmDebitCreditBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which returns it typed as
   * RelativeLayout rather than as a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null after construction, because bind calls the constructor
   * only once every lookup has succeeded.
   */
  @NonNull
  public final TextView accNumber;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivsource;

  @NonNull
  public final ImageView ivsources;

  @NonNull
  public final LinearLayout linearCharges;

  @NonNull
  public final LinearLayout linearTotal;

  @NonNull
  public final LinearLayout lineareAmount;

  @NonNull
  public final LinearLayout linearetwork;

  @NonNull
  public final LinearLayout linearphone;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReqMPIN;

  @NonNull
  public final TextView tvnetwork;

  @NonNull
  public final TextView tvto;

  @NonNull
  public final TextView tvtotal;

  @NonNull
  public final TextView tvwallet;

  @NonNull
  public final TextView txtcharges;

  @NonNull
  public final TextView txteload;

  @NonNull
  public final TextView txtenewtwork;

  @NonNull
  public final TextView txtphone;

  @NonNull
  public final TextView txttotal;

  /**
   * Private, so the only way to get a binding is through bind, which guarantees every argument is
   * a found view; the constructor itself just stores them without checking.
   */
  private DialogConfirmDebitCreditBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accNumber, @NonNull ImageView btncross, @NonNull ImageView ivLogo,
      @NonNull ImageView ivsource, @NonNull ImageView ivsources, @NonNull LinearLayout linearCharges,
      @NonNull LinearLayout linearTotal, @NonNull LinearLayout lineareAmount,
      @NonNull LinearLayout linearetwork, @NonNull LinearLayout linearphone,
      @NonNull TextView tvAmount, @NonNull TextView tvCancel, @NonNull TextView tvCharges,
      @NonNull TextView tvConfirm, @NonNull TextView tvReqMPIN, @NonNull TextView tvnetwork,
      @NonNull TextView tvto, @NonNull TextView tvtotal, @NonNull TextView tvwallet,
      @NonNull TextView txtcharges, @NonNull TextView txteload, @NonNull TextView txtenewtwork,
      @NonNull TextView txtphone, @NonNull TextView txttotal) {
    this.rootView = rootView;
    this.accNumber = accNumber;
    this.btncross = btncross;
    this.ivLogo = ivLogo;
    this.ivsource = ivsource;
    this.ivsources = ivsources;
    this.linearCharges = linearCharges;
    this.linearTotal = linearTotal;
    this.lineareAmount = lineareAmount;
    this.linearetwork = linearetwork;
    this.linearphone = linearphone;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvCharges = tvCharges;
    this.tvConfirm = tvConfirm;
    this.tvReqMPIN = tvReqMPIN;
    this.tvnetwork = tvnetwork;
    this.tvto = tvto;
    this.tvtotal = tvtotal;
    this.tvwallet = tvwallet;
    this.txtcharges = txtcharges;
    this.txteload = txteload;
    this.txtenewtwork = txtenewtwork;
    this.txtphone = txtphone;
    this.txttotal = txttotal;
  }

  /**
   * Returns the same root instance that was passed to bind, so adding it to a window or parent
   * shows all the bound views.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent during inflation, the layout root's own layout_ attributes are not turned into
   * layout params, so whoever adds the root later has to supply them.
   */
  @NonNull
  public static DialogConfirmDebitCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it is used only to build the root's layout params during inflation, and
   * attachment happens afterwards through addView. A null parent with attachToParent set to true
   * fails at addView with a NullPointerException.
   */
  @NonNull
  public static DialogConfirmDebitCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that inflate returns the layout root itself rather than the
    // parent, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_confirm_debit_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing view throws while the root is already a
    // child of parent.
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, or the cast at construction throws ClassCastException, but
   * only after all 24 lookups have succeeded.
   */
  @NonNull
  public static DialogConfirmDebitCreditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the remaining lookups and the
    // return, and falls through to the exception code below with id still holding the failed
    // lookup's id.
    missingId: {
      // Lookups run in field order. If both btncross and txttotal are absent, id is R.id.btncross
      // when the block exits, so only btncross is reported.
      id = R.id.accNumber;
      TextView accNumber = ViewBindings.findChildViewById(rootView, id);
      if (accNumber == null) {
        break missingId;
      }

      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivsource;
      ImageView ivsource = ViewBindings.findChildViewById(rootView, id);
      if (ivsource == null) {
        break missingId;
      }

      id = R.id.ivsources;
      ImageView ivsources = ViewBindings.findChildViewById(rootView, id);
      if (ivsources == null) {
        break missingId;
      }

      id = R.id.linearCharges;
      LinearLayout linearCharges = ViewBindings.findChildViewById(rootView, id);
      if (linearCharges == null) {
        break missingId;
      }

      id = R.id.linearTotal;
      LinearLayout linearTotal = ViewBindings.findChildViewById(rootView, id);
      if (linearTotal == null) {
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

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCharges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvReqMPIN;
      TextView tvReqMPIN = ViewBindings.findChildViewById(rootView, id);
      if (tvReqMPIN == null) {
        break missingId;
      }

      id = R.id.tvnetwork;
      TextView tvnetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvnetwork == null) {
        break missingId;
      }

      id = R.id.tvto;
      TextView tvto = ViewBindings.findChildViewById(rootView, id);
      if (tvto == null) {
        break missingId;
      }

      id = R.id.tvtotal;
      TextView tvtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvtotal == null) {
        break missingId;
      }

      id = R.id.tvwallet;
      TextView tvwallet = ViewBindings.findChildViewById(rootView, id);
      if (tvwallet == null) {
        break missingId;
      }

      id = R.id.txtcharges;
      TextView txtcharges = ViewBindings.findChildViewById(rootView, id);
      if (txtcharges == null) {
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

      id = R.id.txttotal;
      TextView txttotal = ViewBindings.findChildViewById(rootView, id);
      if (txttotal == null) {
        break missingId;
      }

      // Reached only when all 24 views were found; the RelativeLayout cast is the last step that
      // can fail.
      return new DialogConfirmDebitCreditBinding((RelativeLayout) rootView, accNumber, btncross,
          ivLogo, ivsource, ivsources, linearCharges, linearTotal, lineareAmount, linearetwork,
          linearphone, tvAmount, tvCancel, tvCharges, tvConfirm, tvReqMPIN, tvnetwork, tvto,
          tvtotal, tvwallet, txtcharges, txteload, txtenewtwork, txtphone, txttotal);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it; a layout that lacks any
    // of these ids fails on every bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
