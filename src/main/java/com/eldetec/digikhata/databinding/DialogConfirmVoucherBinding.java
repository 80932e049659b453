/*
 * Binds the view tree of R.layout.dialog_confirm_voucher to typed fields in the same way as
 * DialogConfirmLoadBinding, but with twenty-one child views: linearValidity and tvValidity are
 * absent here. The inflate overloads inflate the layout, optionally attach it, and delegate to
 * bind; bind checks each child by id in declaration order and constructs the binding only when all
 * are present. The first absent child ends binding with an exception naming its id.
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

public final class DialogConfirmVoucherBinding implements ViewBinding {
  /**
   * Root handed to bind and cast to RelativeLayout there; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is the view under the R.id of the same name within the root, set once in the
   * constructor and non-null for any instance bind returns.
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
  public final LinearLayout lineareAmount;

  @NonNull
  public final LinearLayout linearetwork;

  @NonNull
  public final LinearLayout linearphone;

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
   * Reachable only from bind, after every lookup has succeeded; it copies the references into the
   * final fields and does nothing else.
   */
  private DialogConfirmVoucherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull ImageView ivnetwork, @NonNull ImageView ivnetwork2,
      @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearConfirm,
      @NonNull LinearLayout linearTotalAmount, @NonNull LinearLayout lineareAmount,
      @NonNull LinearLayout linearetwork, @NonNull LinearLayout linearphone,
      @NonNull TextView tvcancek, @NonNull TextView tvconfirm, @NonNull TextView tvnetwork,
      @NonNull TextView tvnumber, @NonNull TextView txTAmount, @NonNull TextView txtcharges,
      @NonNull TextView txtchargesd, @NonNull TextView txtconfirm, @NonNull TextView txteamount,
      @NonNull TextView txteload, @NonNull TextView txtenewtwork, @NonNull TextView txtphone) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.ivnetwork = ivnetwork;
    this.ivnetwork2 = ivnetwork2;
    this.linearCharges = linearCharges;
    this.linearConfirm = linearConfirm;
    this.linearTotalAmount = linearTotalAmount;
    this.lineareAmount = lineareAmount;
    this.linearetwork = linearetwork;
    this.linearphone = linearphone;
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
  public static DialogConfirmVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes have no container to be applied against until
    // the view is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only to create matching LayoutParams, and the
    // manual addView below does the attaching. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_confirm_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmVoucherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id left at the failing id, so control skips
    // the return and reaches the throw.
    missingId: {
      id = R.id.btncross;
      // Returns null when no view below rootView has this id; the check that follows converts that
      // into the break.
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.ivnetwork;
      ImageView ivnetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivnetwork == null) {
        break missingId;
      }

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

      // Since lookups run in declaration order, if every earlier view exists but lineareAmount
      // does not, id is R.id.lineareAmount when the break happens and the message names only that
      // view, whatever is missing after it.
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

      // All lookups succeeded by this point; the arguments must keep the constructor's order
      // because several adjacent parameters share a type and a swap would compile.
      return new DialogConfirmVoucherBinding((RelativeLayout) rootView, btncross, ivnetwork,
          ivnetwork2, linearCharges, linearConfirm, linearTotalAmount, lineareAmount, linearetwork,
          linearphone, tvcancek, tvconfirm, tvnetwork, tvnumber, txTAmount, txtcharges, txtchargesd,
          txtconfirm, txteamount, txteload, txtenewtwork, txtphone);
    }
    // Converts the failing integer id into its package-qualified resource name so the message
    // identifies the view, for example com.eldetec.digikhata:id/tvcancek.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null or a partial binding; any absent child surfaces as this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
