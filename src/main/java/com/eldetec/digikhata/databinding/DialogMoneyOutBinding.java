/*
 * Binds a dialog layout with a RelativeLayout root to 34 required child views, 21 TextViews, 4
 * ImageViews and 9 LinearLayouts, each exposed as a final public field. Callers either go through
 * inflate, which builds the tree and delegates to bind, or call bind directly on an already
 * inflated root. bind looks the children up one by one. It then either passes all of them to the
 * private constructor or throws NullPointerException naming the first id it could not find. The
 * binding holds no state beyond these references.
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

@SuppressWarnings("ALL")
public final class DialogMoneyOutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot as a RelativeLayout, matching the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every field below, assigned once in the constructor from a successful lookup, so it is
   * never null on a constructed binding.
   */
  @NonNull
  public final TextView accNumber;

  @NonNull
  public final TextView acctitle;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final ImageView ivsource;

  @NonNull
  public final ImageView ivsource2;

  @NonNull
  public final ImageView ivsources;

  /**
   * The nine LinearLayout fields are bound exactly like the TextViews; bind makes no distinction
   * between containers and leaf views.
   */
  @NonNull
  public final LinearLayout linearAccTitle;

  @NonNull
  public final LinearLayout linearProcess;

  @NonNull
  public final LinearLayout linearProcess2;

  @NonNull
  public final LinearLayout linearchages;

  @NonNull
  public final LinearLayout linearctotal;

  @NonNull
  public final LinearLayout lineareAmount;

  @NonNull
  public final LinearLayout lineareBank;

  @NonNull
  public final LinearLayout linearetwork;

  @NonNull
  public final LinearLayout linearphone;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProcess;

  @NonNull
  public final TextView tvProcess2;

  @NonNull
  public final TextView tvReqMPIN;

  @NonNull
  public final TextView tvcharges;

  @NonNull
  public final TextView tvnetwork;

  @NonNull
  public final TextView tvto;

  @NonNull
  public final TextView tvtotalAmount;

  @NonNull
  public final TextView tvwallet;

  @NonNull
  public final TextView txtBank;

  @NonNull
  public final TextView txtProcess;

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
   * Parameters are positional and 21 of them share the TextView type, so swapping two TextView
   * arguments in the call in bind still compiles but wires fields to the wrong views; keep this
   * list, the field list and that call in the same order.
   */
  private DialogMoneyOutBinding(@NonNull RelativeLayout rootView, @NonNull TextView accNumber,
      @NonNull TextView acctitle, @NonNull ImageView btncross, @NonNull ImageView ivsource,
      @NonNull ImageView ivsource2, @NonNull ImageView ivsources,
      @NonNull LinearLayout linearAccTitle, @NonNull LinearLayout linearProcess,
      @NonNull LinearLayout linearProcess2, @NonNull LinearLayout linearchages,
      @NonNull LinearLayout linearctotal, @NonNull LinearLayout lineareAmount,
      @NonNull LinearLayout lineareBank, @NonNull LinearLayout linearetwork,
      @NonNull LinearLayout linearphone, @NonNull TextView tvAmount, @NonNull TextView tvBank,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvProcess,
      @NonNull TextView tvProcess2, @NonNull TextView tvReqMPIN, @NonNull TextView tvcharges,
      @NonNull TextView tvnetwork, @NonNull TextView tvto, @NonNull TextView tvtotalAmount,
      @NonNull TextView tvwallet, @NonNull TextView txtBank, @NonNull TextView txtProcess,
      @NonNull TextView txtcharges, @NonNull TextView txteload, @NonNull TextView txtenewtwork,
      @NonNull TextView txtphone, @NonNull TextView txttotal) {
    // Assignments only: the constructor does no checks, because bind has already rejected any
    // null.
    this.rootView = rootView;
    this.accNumber = accNumber;
    this.acctitle = acctitle;
    this.btncross = btncross;
    this.ivsource = ivsource;
    this.ivsource2 = ivsource2;
    this.ivsources = ivsources;
    this.linearAccTitle = linearAccTitle;
    this.linearProcess = linearProcess;
    this.linearProcess2 = linearProcess2;
    this.linearchages = linearchages;
    this.linearctotal = linearctotal;
    this.lineareAmount = lineareAmount;
    this.lineareBank = lineareBank;
    this.linearetwork = linearetwork;
    this.linearphone = linearphone;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvProcess = tvProcess;
    this.tvProcess2 = tvProcess2;
    this.tvReqMPIN = tvReqMPIN;
    this.tvcharges = tvcharges;
    this.tvnetwork = tvnetwork;
    this.tvto = tvto;
    this.tvtotalAmount = tvtotalAmount;
    this.tvwallet = tvwallet;
    this.txtBank = txtBank;
    this.txtProcess = txtProcess;
    this.txtcharges = txtcharges;
    this.txteload = txteload;
    this.txtenewtwork = txtenewtwork;
    this.txtphone = txtphone;
    this.txttotal = txttotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very RelativeLayout passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static DialogMoneyOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root is not attached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoneyOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater would return
    // parent rather than the inflated root, and the inflated root is what bind must receive;
    // parent, when given, still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_money_out, parent, false);
    if (attachToParent) {
      // Attaching happens by hand here, so with attachToParent true a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // Every path through inflate ends in bind, so a layout lacking any required id fails at
    // inflation time.
    return bind(root);
  }

  @NonNull
  public static DialogMoneyOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups follow the case-sensitive alphabetical order of the names, uppercase first
    // (linearAccTitle before linearchages), which need not be their order in the layout; with
    // several views absent, the message names the first one in this order.
    missingId: {
      id = R.id.accNumber;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id; a view of another class under that id would instead fail this generic assignment with
      // ClassCastException.
      TextView accNumber = ViewBindings.findChildViewById(rootView, id);
      if (accNumber == null) {
        break missingId;
      }

      id = R.id.acctitle;
      TextView acctitle = ViewBindings.findChildViewById(rootView, id);
      if (acctitle == null) {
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

      id = R.id.ivsource2;
      ImageView ivsource2 = ViewBindings.findChildViewById(rootView, id);
      if (ivsource2 == null) {
        break missingId;
      }

      id = R.id.ivsources;
      ImageView ivsources = ViewBindings.findChildViewById(rootView, id);
      if (ivsources == null) {
        break missingId;
      }

      id = R.id.linearAccTitle;
      LinearLayout linearAccTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearAccTitle == null) {
        break missingId;
      }

      id = R.id.linearProcess;
      LinearLayout linearProcess = ViewBindings.findChildViewById(rootView, id);
      if (linearProcess == null) {
        break missingId;
      }

      id = R.id.linearProcess2;
      LinearLayout linearProcess2 = ViewBindings.findChildViewById(rootView, id);
      if (linearProcess2 == null) {
        break missingId;
      }

      id = R.id.linearchages;
      LinearLayout linearchages = ViewBindings.findChildViewById(rootView, id);
      if (linearchages == null) {
        break missingId;
      }

      id = R.id.linearctotal;
      LinearLayout linearctotal = ViewBindings.findChildViewById(rootView, id);
      if (linearctotal == null) {
        break missingId;
      }

      id = R.id.lineareAmount;
      LinearLayout lineareAmount = ViewBindings.findChildViewById(rootView, id);
      if (lineareAmount == null) {
        break missingId;
      }

      id = R.id.lineareBank;
      LinearLayout lineareBank = ViewBindings.findChildViewById(rootView, id);
      if (lineareBank == null) {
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

      // The last 19 lookups, from here through txttotal, are all TextViews.
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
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

      // If every earlier view is present but tvProcess is not, id was just set to the tvProcess
      // id, and the break skips the remaining 14 lookups and the constructor, so the message names
      // tvProcess.
      id = R.id.tvProcess;
      TextView tvProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess == null) {
        break missingId;
      }

      id = R.id.tvProcess2;
      TextView tvProcess2 = ViewBindings.findChildViewById(rootView, id);
      if (tvProcess2 == null) {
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

      id = R.id.tvtotalAmount;
      TextView tvtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvtotalAmount == null) {
        break missingId;
      }

      id = R.id.tvwallet;
      TextView tvwallet = ViewBindings.findChildViewById(rootView, id);
      if (tvwallet == null) {
        break missingId;
      }

      id = R.id.txtBank;
      TextView txtBank = ViewBindings.findChildViewById(rootView, id);
      if (txtBank == null) {
        break missingId;
      }

      id = R.id.txtProcess;
      TextView txtProcess = ViewBindings.findChildViewById(rootView, id);
      if (txtProcess == null) {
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

      // Last lookup: passing this check means all 34 children were found, so the constructor
      // receives no null.
      id = R.id.txttotal;
      TextView txttotal = ViewBindings.findChildViewById(rootView, id);
      if (txttotal == null) {
        break missingId;
      }

      // The root is not checked for type until this cast, so a root that is not a RelativeLayout
      // throws ClassCastException only after all 34 lookups have succeeded.
      return new DialogMoneyOutBinding((RelativeLayout) rootView, accNumber, acctitle, btncross,
          ivsource, ivsource2, ivsources, linearAccTitle, linearProcess, linearProcess2,
          linearchages, linearctotal, lineareAmount, lineareBank, linearetwork, linearphone,
          tvAmount, tvBank, tvCancel, tvConfirm, tvProcess, tvProcess2, tvReqMPIN, tvcharges,
          tvnetwork, tvto, tvtotalAmount, tvwallet, txtBank, txtProcess, txtcharges, txteload,
          txtenewtwork, txtphone, txttotal);
    }
    // getResourceName gives the full "package:type/name" form, for example
    // "com.eldetec.digikhata:id/tvConfirm" when tvConfirm is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
