/*
 * Wraps the dialog_mpin layout so callers reach its twenty-three child views through typed fields
 * instead of repeated id lookups. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up each child by id in a fixed order and stops at the first one that is
 * absent. Only when every lookup succeeds does it cast the root to RelativeLayout and call the
 * private constructor. A binding holds view references only and keeps no other state.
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

public final class DialogMpinBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is typed as RelativeLayout so callers
   * need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once by the constructor and is non-null in practice,
   * because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final TextView accNumber;

  @NonNull
  public final ImageView btncross;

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
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReqMPIN;

  @NonNull
  public final TextView tvcharges;

  @NonNull
  public final TextView tvnetwork;

  @NonNull
  public final TextView tvto;

  @NonNull
  public final TextView tvtotal;

  @NonNull
  public final TextView tvwallet;

  @NonNull
  public final TextView txtCharges;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txteload;

  @NonNull
  public final TextView txtenewtwork;

  @NonNull
  public final TextView txtphone;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call at
   * the end of bind, because many parameters share a type and a swapped pair would still compile.
   */
  private DialogMpinBinding(@NonNull RelativeLayout rootView, @NonNull TextView accNumber,
      @NonNull ImageView btncross, @NonNull ImageView ivsource, @NonNull ImageView ivsources,
      @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearTotal,
      @NonNull LinearLayout lineareAmount, @NonNull LinearLayout linearetwork,
      @NonNull LinearLayout linearphone, @NonNull TextView tvAmount, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvReqMPIN, @NonNull TextView tvcharges,
      @NonNull TextView tvnetwork, @NonNull TextView tvto, @NonNull TextView tvtotal,
      @NonNull TextView tvwallet, @NonNull TextView txtCharges, @NonNull TextView txtTotal,
      @NonNull TextView txteload, @NonNull TextView txtenewtwork, @NonNull TextView txtphone) {
    this.rootView = rootView;
    this.accNumber = accNumber;
    this.btncross = btncross;
    this.ivsource = ivsource;
    this.ivsources = ivsources;
    this.linearCharges = linearCharges;
    this.linearTotal = linearTotal;
    this.lineareAmount = lineareAmount;
    this.linearetwork = linearetwork;
    this.linearphone = linearphone;
    this.tvAmount = tvAmount;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvReqMPIN = tvReqMPIN;
    this.tvcharges = tvcharges;
    this.tvnetwork = tvnetwork;
    this.tvto = tvto;
    this.tvtotal = tvtotal;
    this.tvwallet = tvwallet;
    this.txtCharges = txtCharges;
    this.txtTotal = txtTotal;
    this.txteload = txteload;
    this.txtenewtwork = txtenewtwork;
    this.txtphone = txtphone;
  }

  /**
   * Returns the exact view that was passed to bind, so changes made through it show in the
   * displayed layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that inflate returns the layout's own root rather
    // than the parent. When a parent is given, it only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_mpin, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogMpinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // The labeled block lets every failed lookup jump straight to the error code below, and
    // reaching the return inside the block means all lookups succeeded. For example, if accNumber
    // and btncross are found but ivsource is not, id still holds R.id.ivsource when the break
    // lands. Only that view is named, even if later ones are missing too.
    missingId: {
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

      id = R.id.tvcharges;
      TextView tvcharges = ViewBindings.findChildViewById(rootView, id);
      if (tvcharges == null) {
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

      id = R.id.txtCharges;
      TextView txtCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtCharges == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout, and it runs only
      // after all child lookups pass.
      return new DialogMpinBinding((RelativeLayout) rootView, accNumber, btncross, ivsource,
          ivsources, linearCharges, linearTotal, lineareAmount, linearetwork, linearphone, tvAmount,
          tvCancel, tvConfirm, tvReqMPIN, tvcharges, tvnetwork, tvto, tvtotal, tvwallet, txtCharges,
          txtTotal, txteload, txtenewtwork, txtphone);
    }
    // getResourceName gives the full package:type/entry form, for example
    // com.eldetec.digikhata:id/ivsource.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, so callers never receive a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
