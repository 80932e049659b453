/*
 * Gives typed access to the views in the dialog_invoice_airtime layout, so callers don't have to
 * look each one up by ID. An instance is made in three steps. First, inflate builds the view tree
 * from the layout resource. Next, bind looks up each required child by its ID and fails on the
 * first one it can't find. Finally, the private constructor stores the results. The root view and
 * all the children are held in final fields that never change after construction, and callers
 * reach the root through getRoot.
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
 * Final so it can't be subclassed. Implementing ViewBinding makes getRoot the shared entry point
 * that generic view-binding code uses. Any instance made through bind has every field set to a
 * view that was actually found, so callers can use the fields without null checks.
 */
public final class DialogInvoiceAirtimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final TextView cc;

  @NonNull
  public final ImageView ivnetwork;

  @NonNull
  public final ImageView ivnetwork2;

  @NonNull
  public final LinearLayout linearBundle;

  @NonNull
  public final LinearLayout linearCharges;

  @NonNull
  public final LinearLayout linearStatus;

  @NonNull
  public final LinearLayout linearTID;

  @NonNull
  public final LinearLayout linearTotal;

  @NonNull
  public final LinearLayout lineardate;

  @NonNull
  public final LinearLayout lineareAmount;

  @NonNull
  public final LinearLayout linearetwork;

  @NonNull
  public final LinearLayout linearphone;

  /**
   * The declared type matters here. bind assigns the found view to a RelativeLayout variable, so
   * if the layout gives this ID another view class, bind throws a ClassCastException instead of
   * returning.
   */
  @NonNull
  public final RelativeLayout rlScreen;

  /**
   * Typed as LinearLayout even though its name looks like the RelativeLayout fields. The lookup in
   * bind goes by this declared type, not by the name.
   */
  @NonNull
  public final LinearLayout rlaccbalance;

  @NonNull
  public final RelativeLayout rlecommision;

  @NonNull
  public final LinearLayout rltotalaccbalance;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvAccBalance;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatus2;

  @NonNull
  public final TextView tvTID;

  /**
   * Filled from the ID tv_total_AccBalance, not from an ID that matches the field name, so
   * renaming that ID in the layout must be matched in bind.
   */
  @NonNull
  public final TextView tvTotalAccBalance;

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
  public final TextView tvotal;

  @NonNull
  public final TextView tvreverse;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView txtBName;

  @NonNull
  public final TextView txtTID;

  /**
   * Filled from the ID txt_total_balacne. Like tvTotalAccBalance, its field name and ID differ, so
   * changes to either must be kept in step.
   */
  @NonNull
  public final TextView txtTotalBalacne;

  @NonNull
  public final TextView txtbalacne;

  @NonNull
  public final TextView txtcommission;

  @NonNull
  public final TextView txtconfirm;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txteCharges;

  @NonNull
  public final TextView txteDetail;

  @NonNull
  public final TextView txteTotal;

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

  @NonNull
  public final TextView txtstatus;

  /**
   * Typed as plain View, so any view class with this ID is accepted without a cast failure. Only
   * view-level methods are available without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views whose lookups
   * returned non-null. The arguments are positional, so their order must match the call at the end
   * of bind exactly.
   */
  private DialogInvoiceAirtimeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btncross, @NonNull TextView cc, @NonNull ImageView ivnetwork,
      @NonNull ImageView ivnetwork2, @NonNull LinearLayout linearBundle,
      @NonNull LinearLayout linearCharges, @NonNull LinearLayout linearStatus,
      @NonNull LinearLayout linearTID, @NonNull LinearLayout linearTotal,
      @NonNull LinearLayout lineardate, @NonNull LinearLayout lineareAmount,
      @NonNull LinearLayout linearetwork, @NonNull LinearLayout linearphone,
      @NonNull RelativeLayout rlScreen, @NonNull LinearLayout rlaccbalance,
      @NonNull RelativeLayout rlecommision, @NonNull LinearLayout rltotalaccbalance,
      @NonNull LinearLayout share, @NonNull TextView tvAccBalance, @NonNull TextView tvCharges,
      @NonNull TextView tvStatus, @NonNull TextView tvStatus2, @NonNull TextView tvTID,
      @NonNull TextView tvTotalAccBalance, @NonNull TextView tvcommision,
      @NonNull TextView tvconfirm, @NonNull TextView tvdate, @NonNull TextView tvdone,
      @NonNull TextView tvnetwork, @NonNull TextView tvnumber, @NonNull TextView tvotal,
      @NonNull TextView tvreverse, @NonNull TextView tvshare, @NonNull TextView txtBName,
      @NonNull TextView txtTID, @NonNull TextView txtTotalBalacne, @NonNull TextView txtbalacne,
      @NonNull TextView txtcommission, @NonNull TextView txtconfirm, @NonNull TextView txtdate,
      @NonNull TextView txteCharges, @NonNull TextView txteDetail, @NonNull TextView txteTotal,
      @NonNull TextView txteamount, @NonNull TextView txteload, @NonNull TextView txtenewtwork,
      @NonNull TextView txtinc, @NonNull TextView txtphone, @NonNull TextView txtstatus,
      @NonNull View view, @NonNull LinearLayout whatsapp) {
    // Plain assignments with no checks. The non-null guarantee comes entirely from bind having
    // checked every lookup first.
    this.rootView = rootView;
    this.btncross = btncross;
    this.cc = cc;
    this.ivnetwork = ivnetwork;
    this.ivnetwork2 = ivnetwork2;
    this.linearBundle = linearBundle;
    this.linearCharges = linearCharges;
    this.linearStatus = linearStatus;
    this.linearTID = linearTID;
    this.linearTotal = linearTotal;
    this.lineardate = lineardate;
    this.lineareAmount = lineareAmount;
    this.linearetwork = linearetwork;
    this.linearphone = linearphone;
    this.rlScreen = rlScreen;
    this.rlaccbalance = rlaccbalance;
    this.rlecommision = rlecommision;
    this.rltotalaccbalance = rltotalaccbalance;
    this.share = share;
    this.tvAccBalance = tvAccBalance;
    this.tvCharges = tvCharges;
    this.tvStatus = tvStatus;
    this.tvStatus2 = tvStatus2;
    this.tvTID = tvTID;
    this.tvTotalAccBalance = tvTotalAccBalance;
    this.tvcommision = tvcommision;
    this.tvconfirm = tvconfirm;
    this.tvdate = tvdate;
    this.tvdone = tvdone;
    this.tvnetwork = tvnetwork;
    this.tvnumber = tvnumber;
    this.tvotal = tvotal;
    this.tvreverse = tvreverse;
    this.tvshare = tvshare;
    this.txtBName = txtBName;
    this.txtTID = txtTID;
    this.txtTotalBalacne = txtTotalBalacne;
    this.txtbalacne = txtbalacne;
    this.txtcommission = txtcommission;
    this.txtconfirm = txtconfirm;
    this.txtdate = txtdate;
    this.txteCharges = txteCharges;
    this.txteDetail = txteDetail;
    this.txteTotal = txteTotal;
    this.txteamount = txteamount;
    this.txteload = txteload;
    this.txtenewtwork = txtenewtwork;
    this.txtinc = txtinc;
    this.txtphone = txtphone;
    this.txtstatus = txtstatus;
    this.view = view;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; nothing is inflated or looked up again here.
    return rootView;
  }

  @NonNull
  public static DialogInvoiceAirtimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. Because of that, LayoutInflater cannot resolve the
    // root's layout_ attributes against a parent, and the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvoiceAirtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent rather than the new root, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_invoice_airtime, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, or addView here throws a
    // NullPointerException. It runs before bind, so if bind later fails, the half-built tree is
    // already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout file missing any required ID fails here,
    // at creation, rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static DialogInvoiceAirtimeBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so when a break leaves the block early, it
    // still names the view that was missing.
    int id;
    // A labeled block used as a jump target. Any break skips the return at the end of the block
    // and falls through to the error path below it, which avoids deep nesting of if statements.
    missingId: {
      id = R.id.btncross;
      // ViewBindings.findChildViewById looks for the ID among the views under rootView. Its
      // generic return type lets the same call fill each typed variable, with the cast checked
      // when the value is assigned.
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.cc;
      TextView cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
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

      id = R.id.linearBundle;
      LinearLayout linearBundle = ViewBindings.findChildViewById(rootView, id);
      if (linearBundle == null) {
        break missingId;
      }

      id = R.id.linearCharges;
      LinearLayout linearCharges = ViewBindings.findChildViewById(rootView, id);
      if (linearCharges == null) {
        break missingId;
      }

      id = R.id.linearStatus;
      LinearLayout linearStatus = ViewBindings.findChildViewById(rootView, id);
      if (linearStatus == null) {
        break missingId;
      }

      id = R.id.linearTID;
      LinearLayout linearTID = ViewBindings.findChildViewById(rootView, id);
      if (linearTID == null) {
        break missingId;
      }

      id = R.id.linearTotal;
      LinearLayout linearTotal = ViewBindings.findChildViewById(rootView, id);
      if (linearTotal == null) {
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
      // The assignment casts the found view to RelativeLayout; a view of another class with this
      // ID ends bind with a ClassCastException, not the missing-ID error.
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

      id = R.id.rltotalaccbalance;
      LinearLayout rltotalaccbalance = ViewBindings.findChildViewById(rootView, id);
      if (rltotalaccbalance == null) {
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

      id = R.id.tvCharges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatus2;
      TextView tvStatus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus2 == null) {
        break missingId;
      }

      id = R.id.tvTID;
      TextView tvTID = ViewBindings.findChildViewById(rootView, id);
      if (tvTID == null) {
        break missingId;
      }

      // The lookup ID here is written with underscores while the field is camel case; this ID, not
      // the field name, has to exist in the layout.
      id = R.id.tv_total_AccBalance;
      TextView tvTotalAccBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAccBalance == null) {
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

      id = R.id.tvotal;
      TextView tvotal = ViewBindings.findChildViewById(rootView, id);
      if (tvotal == null) {
        break missingId;
      }

      id = R.id.tvreverse;
      TextView tvreverse = ViewBindings.findChildViewById(rootView, id);
      if (tvreverse == null) {
        break missingId;
      }

      id = R.id.tvshare;
      TextView tvshare = ViewBindings.findChildViewById(rootView, id);
      if (tvshare == null) {
        break missingId;
      }

      id = R.id.txtBName;
      TextView txtBName = ViewBindings.findChildViewById(rootView, id);
      if (txtBName == null) {
        break missingId;
      }

      id = R.id.txtTID;
      TextView txtTID = ViewBindings.findChildViewById(rootView, id);
      if (txtTID == null) {
        break missingId;
      }

      // This is another lookup whose ID differs from its field name, txtTotalBalacne.
      id = R.id.txt_total_balacne;
      TextView txtTotalBalacne = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalacne == null) {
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

      id = R.id.txteCharges;
      TextView txteCharges = ViewBindings.findChildViewById(rootView, id);
      if (txteCharges == null) {
        break missingId;
      }

      id = R.id.txteDetail;
      TextView txteDetail = ViewBindings.findChildViewById(rootView, id);
      if (txteDetail == null) {
        break missingId;
      }

      id = R.id.txteTotal;
      TextView txteTotal = ViewBindings.findChildViewById(rootView, id);
      if (txteTotal == null) {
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

      id = R.id.txtstatus;
      TextView txtstatus = ViewBindings.findChildViewById(rootView, id);
      if (txtstatus == null) {
        break missingId;
      }

      id = R.id.view;
      // Because the target type is View, this lookup only checks that the ID exists. Any view
      // class satisfies it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      // This is the last lookup. Every variable before it has passed its own null check, so
      // reaching the return guarantees that all the constructor arguments are non-null.
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Casts the given root itself to RelativeLayout. If every child is found but the root is
      // some other class, bind throws a ClassCastException here. The argument order must match the
      // constructor's parameters one for one.
      return new DialogInvoiceAirtimeBinding((RelativeLayout) rootView, btncross, cc, ivnetwork,
          ivnetwork2, linearBundle, linearCharges, linearStatus, linearTID, linearTotal, lineardate,
          lineareAmount, linearetwork, linearphone, rlScreen, rlaccbalance, rlecommision,
          rltotalaccbalance, share, tvAccBalance, tvCharges, tvStatus, tvStatus2, tvTID,
          tvTotalAccBalance, tvcommision, tvconfirm, tvdate, tvdone, tvnetwork, tvnumber, tvotal,
          tvreverse, tvshare, txtBName, txtTID, txtTotalBalacne, txtbalacne, txtcommission,
          txtconfirm, txtdate, txteCharges, txteDetail, txteTotal, txteamount, txteload,
          txtenewtwork, txtinc, txtphone, txtstatus, view, whatsapp);
    }
    // Reached only through a break. getResourceName turns the numeric ID that failed back into its
    // full resource name, which makes the error message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws on the first missing view only. For example, if tvdone is absent, the lookups from
    // btncross through tvdate succeed, id is left at R.id.tvdone, the message names that ID, and
    // the lookups after it never run, so any other missing views show up only on later attempts.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
