/*
 * Binds the views of the dialog_bundle_success layout to typed fields, so callers can reach each
 * child without calling findViewById themselves. Both inflate overloads inflate the layout and
 * pass the resulting root to bind. bind looks up 25 child views by id in a fixed order and builds
 * an instance only once every one of them is found. The instance then holds final references to
 * the root RelativeLayout and to those children. If any child is absent, bind throws a
 * NullPointerException naming that id instead of returning a partly filled binding.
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

public final class DialogBundleSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final LinearLayout linearSS;

  @NonNull
  public final LinearLayout lineardate;

  @NonNull
  public final LinearLayout linearetwork;

  @NonNull
  public final LinearLayout linearmain;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView tvPkg;

  @NonNull
  public final TextView tvamount;

  @NonNull
  public final TextView tvdate;

  @NonNull
  public final TextView tvdigiaccount;

  @NonNull
  public final TextView tvdone;

  @NonNull
  public final TextView tvnetwork;

  @NonNull
  public final TextView tvnumber;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView tvsnum;

  @NonNull
  public final TextView txtamount;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final TextView txteasyload;

  @NonNull
  public final TextView txtenewtwork;

  /**
   * Declared as an ImageView despite its prefix, so the layout's txtnumber element must be an
   * ImageView; bind would fail with a ClassCastException if that element were another kind of
   * view.
   */
  @NonNull
  public final ImageView txtnumber;

  @NonNull
  public final TextView txtphone;

  @NonNull
  public final TextView txtpkg;

  @NonNull
  public final TextView txtsecure;

  @NonNull
  public final TextView txtsms;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null once
   * construction succeeds.
   */
  private DialogBundleSuccessBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull LinearLayout linearSS, @NonNull LinearLayout lineardate,
      @NonNull LinearLayout linearetwork, @NonNull LinearLayout linearmain,
      @NonNull LinearLayout share, @NonNull TextView tvPkg, @NonNull TextView tvamount,
      @NonNull TextView tvdate, @NonNull TextView tvdigiaccount, @NonNull TextView tvdone,
      @NonNull TextView tvnetwork, @NonNull TextView tvnumber, @NonNull TextView tvshare,
      @NonNull TextView tvsnum, @NonNull TextView txtamount, @NonNull TextView txtdate,
      @NonNull TextView txteasyload, @NonNull TextView txtenewtwork, @NonNull ImageView txtnumber,
      @NonNull TextView txtphone, @NonNull TextView txtpkg, @NonNull TextView txtsecure,
      @NonNull TextView txtsms, @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.linearSS = linearSS;
    this.lineardate = lineardate;
    this.linearetwork = linearetwork;
    this.linearmain = linearmain;
    this.share = share;
    this.tvPkg = tvPkg;
    this.tvamount = tvamount;
    this.tvdate = tvdate;
    this.tvdigiaccount = tvdigiaccount;
    this.tvdone = tvdone;
    this.tvnetwork = tvnetwork;
    this.tvnumber = tvnumber;
    this.tvshare = tvshare;
    this.tvsnum = tvsnum;
    this.txtamount = txtamount;
    this.txtdate = txtdate;
    this.txteasyload = txteasyload;
    this.txtenewtwork = txtenewtwork;
    this.txtnumber = txtnumber;
    this.txtphone = txtphone;
    this.txtpkg = txtpkg;
    this.txtsecure = txtsecure;
    this.txtsms = txtsms;
    this.whatsapp = whatsapp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind; every other field refers to a descendant of this
    // view.
    return rootView;
  }

  @NonNull
  public static DialogBundleSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBundleSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches afterwards; when a parent is given, the inflater
    // still uses it to build LayoutParams for the root.
    View root = inflater.inflate(R.layout.dialog_bundle_success, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    // The attached and unattached paths both end in the same lookup, so a missing child fails here
    // even after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogBundleSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one that is missing.
    int id;
    // The labelled block lets every failed check jump to the single error path below, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.btncross;
      // Each lookup searches the children of rootView, not rootView itself, for the id. Checks run
      // in field order, so if both linearSS and tvdone are absent, the error names linearSS.
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.linearSS;
      LinearLayout linearSS = ViewBindings.findChildViewById(rootView, id);
      if (linearSS == null) {
        break missingId;
      }

      id = R.id.lineardate;
      LinearLayout lineardate = ViewBindings.findChildViewById(rootView, id);
      if (lineardate == null) {
        break missingId;
      }

      id = R.id.linearetwork;
      LinearLayout linearetwork = ViewBindings.findChildViewById(rootView, id);
      if (linearetwork == null) {
        break missingId;
      }

      id = R.id.linearmain;
      LinearLayout linearmain = ViewBindings.findChildViewById(rootView, id);
      if (linearmain == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tvPkg;
      TextView tvPkg = ViewBindings.findChildViewById(rootView, id);
      if (tvPkg == null) {
        break missingId;
      }

      id = R.id.tvamount;
      TextView tvamount = ViewBindings.findChildViewById(rootView, id);
      if (tvamount == null) {
        break missingId;
      }

      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      id = R.id.tvdigiaccount;
      TextView tvdigiaccount = ViewBindings.findChildViewById(rootView, id);
      if (tvdigiaccount == null) {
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

      id = R.id.tvsnum;
      TextView tvsnum = ViewBindings.findChildViewById(rootView, id);
      if (tvsnum == null) {
        break missingId;
      }

      id = R.id.txtamount;
      TextView txtamount = ViewBindings.findChildViewById(rootView, id);
      if (txtamount == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.txteasyload;
      TextView txteasyload = ViewBindings.findChildViewById(rootView, id);
      if (txteasyload == null) {
        break missingId;
      }

      id = R.id.txtenewtwork;
      TextView txtenewtwork = ViewBindings.findChildViewById(rootView, id);
      if (txtenewtwork == null) {
        break missingId;
      }

      id = R.id.txtnumber;
      // The lookup's return type is inferred from the ImageView variable, so a view of another
      // type under this id surfaces as a ClassCastException here rather than as the missing-view
      // error.
      ImageView txtnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtnumber == null) {
        break missingId;
      }

      id = R.id.txtphone;
      TextView txtphone = ViewBindings.findChildViewById(rootView, id);
      if (txtphone == null) {
        break missingId;
      }

      id = R.id.txtpkg;
      TextView txtpkg = ViewBindings.findChildViewById(rootView, id);
      if (txtpkg == null) {
        break missingId;
      }

      id = R.id.txtsecure;
      TextView txtsecure = ViewBindings.findChildViewById(rootView, id);
      if (txtsecure == null) {
        break missingId;
      }

      id = R.id.txtsms;
      TextView txtsms = ViewBindings.findChildViewById(rootView, id);
      if (txtsms == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new DialogBundleSuccessBinding((RelativeLayout) rootView, btncross, linearSS,
          lineardate, linearetwork, linearmain, share, tvPkg, tvamount, tvdate, tvdigiaccount,
          tvdone, tvnetwork, tvnumber, tvshare, tvsnum, txtamount, txtdate, txteasyload,
          txtenewtwork, txtnumber, txtphone, txtpkg, txtsecure, txtsms, whatsapp);
    }
    // id still holds the first id that was not found, so the message names exactly one view, e.g.
    // "com.eldetec.digikhata:id/tvdone". getResourceName throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so no instance is ever left with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
