/*
 * Binds the thirty child views of the dilog_invoice_commision layout to typed public fields, so
 * callers reach each widget without their own lookups. Both inflate overloads create the layout's
 * view tree and then pass its root to bind. Callers that already hold an inflated root can call
 * bind directly. bind looks each id up in a fixed order and builds the object only when every
 * lookup succeeds, so no field of a constructed binding is null. An absent id ends in an exception
 * that names it, and a root that is not a RelativeLayout fails the cast in bind.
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

public final class DilogInvoiceCommisionBinding implements ViewBinding {
  /**
   * Holds the view that was handed to bind, already cast to RelativeLayout. getRoot returns it,
   * and it is not exposed as a public field like the children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final ImageView ivnetwork;

  @NonNull
  public final LinearLayout lineardate;

  @NonNull
  public final LinearLayout lineareAmount;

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
  public final TextView txtbalacne;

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
  public final TextView txtinc;

  @NonNull
  public final TextView txtphone;

  /**
   * Declared as a plain View because bind fetches it with that type. Anything beyond the basic
   * View API needs a cast by the caller.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Private, so bind is the only way to get an instance. By the time this runs, each argument has
   * passed a null check in bind.
   */
  private DilogInvoiceCommisionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull ImageView ivnetwork, @NonNull LinearLayout lineardate,
      @NonNull LinearLayout lineareAmount, @NonNull LinearLayout linearetwork,
      @NonNull LinearLayout linearphone, @NonNull RelativeLayout rlScreen,
      @NonNull LinearLayout rlaccbalance, @NonNull RelativeLayout rlecommision,
      @NonNull LinearLayout share, @NonNull TextView tvAccBalance, @NonNull TextView tvcommision,
      @NonNull TextView tvconfirm, @NonNull TextView tvdate, @NonNull TextView tvdone,
      @NonNull TextView tvnetwork, @NonNull TextView tvnumber, @NonNull TextView tvshare,
      @NonNull TextView txtbalacne, @NonNull TextView txtcommission, @NonNull TextView txtconfirm,
      @NonNull TextView txtdate, @NonNull TextView txteDetail, @NonNull TextView txteamount,
      @NonNull TextView txteload, @NonNull TextView txtenewtwork, @NonNull TextView txtinc,
      @NonNull TextView txtphone, @NonNull View view, @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.ivnetwork = ivnetwork;
    this.lineardate = lineardate;
    this.lineareAmount = lineareAmount;
    this.linearetwork = linearetwork;
    this.linearphone = linearphone;
    this.rlScreen = rlScreen;
    this.rlaccbalance = rlaccbalance;
    this.rlecommision = rlecommision;
    this.share = share;
    this.tvAccBalance = tvAccBalance;
    this.tvcommision = tvcommision;
    this.tvconfirm = tvconfirm;
    this.tvdate = tvdate;
    this.tvdone = tvdone;
    this.tvnetwork = tvnetwork;
    this.tvnumber = tvnumber;
    this.tvshare = tvshare;
    this.txtbalacne = txtbalacne;
    this.txtcommission = txtcommission;
    this.txtconfirm = txtconfirm;
    this.txtdate = txtdate;
    this.txteDetail = txteDetail;
    this.txteamount = txteamount;
    this.txteload = txteload;
    this.txtenewtwork = txtenewtwork;
    this.txtinc = txtinc;
    this.txtphone = txtphone;
    this.view = view;
    this.whatsapp = whatsapp;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. This is the view a caller adds to a
   * window or dialog when the binding came from the single-argument inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent means LayoutInflater has no container to resolve the root's layout_
   * attributes against, so those XML attributes are dropped. The returned root is not attached
   * anywhere.
   */
  @NonNull
  public static DilogInvoiceCommisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. Otherwise parent.addView below throws a
   * NullPointerException.
   */
  @NonNull
  public static DilogInvoiceCommisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams from the root's XML attributes.
    // Attachment is forced off here because inflating with attach on would return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.dilog_invoice_commision, parent, false);
    // Attaching happens as a separate step after inflation, so the root keeps the LayoutParams
    // built above.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound whether or not it was attached. A missing id therefore throws only after
    // the view may already have been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on one made by inflate. The root
   * itself must be a RelativeLayout for the final cast to pass.
   */
  @NonNull
  public static DilogInvoiceCommisionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call straight to the
    // throw below. At that point id still holds the id that was not found.
    missingId: {
      // Lookups run in the same order as the fields. When several ids are missing, only the first
      // one in this order is reported. For example, if both btncross and whatsapp are absent, the
      // message names btncross.
      id = R.id.btncross;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // carries the id. The generic return type is inferred from the variable, so no explicit cast
      // is written.
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.ivnetwork;
      ImageView ivnetwork = ViewBindings.findChildViewById(rootView, id);
      if (ivnetwork == null) {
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
      RelativeLayout rlScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlScreen == null) {
        break missingId;
      }

      id = R.id.rlaccbalance;
      LinearLayout rlaccbalance = ViewBindings.findChildViewById(rootView, id);
      if (rlaccbalance == null) {
        break missingId;
      }

      id = R.id.rlecommision;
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

      id = R.id.txtbalacne;
      TextView txtbalacne = ViewBindings.findChildViewById(rootView, id);
      if (txtbalacne == null) {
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

      id = R.id.view;
      // The type here is only View. Any widget with this id passes, whatever its class.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // The cast is the only type check on the root itself. A root of another class throws
      // ClassCastException here, after all thirty lookups have already succeeded.
      return new DilogInvoiceCommisionBinding((RelativeLayout) rootView, btncross, ivnetwork,
          lineardate, lineareAmount, linearetwork, linearphone, rlScreen, rlaccbalance,
          rlecommision, share, tvAccBalance, tvcommision, tvconfirm, tvdate, tvdone, tvnetwork,
          tvnumber, tvshare, txtbalacne, txtcommission, txtconfirm, txtdate, txteDetail, txteamount,
          txteload, txtenewtwork, txtinc, txtphone, view, whatsapp);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is what reaches the caller for an incomplete layout. Catching it lets
    // a caller tell apart layouts that lack a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
