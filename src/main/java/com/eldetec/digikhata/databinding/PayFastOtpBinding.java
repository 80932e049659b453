/*
 * Binds the pay_fast_otp layout to typed final fields, so screens can reach its views directly.
 * These include seven EditText fields, a checkbox, a progress bar and several images, text views
 * and containers. Both inflate overloads inflate the layout and send its root to bind. bind
 * requires twenty-two children and fails on the first missing one. One further field, linearmain,
 * is the root itself and is not searched for. getRoot hands back that same RelativeLayout for
 * placing on screen.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Each public field is final and NonNull because the private constructor is reached only after
 * bind has found every view.
 */
public final class PayFastOtpBinding implements ViewBinding {
  /**
   * Holds the same object as linearmain: bind passes the root view into both parameters.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText etfive;

  @NonNull
  public final EditText etfour;

  @NonNull
  public final EditText etone;

  @NonNull
  public final EditText etotp;

  @NonNull
  public final EditText etsix;

  @NonNull
  public final EditText etthree;

  @NonNull
  public final EditText ettwo;

  @NonNull
  public final ImageView ivFinger;

  @NonNull
  public final ImageView ivclock;

  @NonNull
  public final LinearLayout linearetcode;

  /**
   * Although named like a LinearLayout, this field is typed RelativeLayout and is the root view
   * itself.
   */
  @NonNull
  public final RelativeLayout linearmain;

  @NonNull
  public final LinearLayout linearotp;

  @NonNull
  public final ProgressBar progressotp;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView tvfinger;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtforgot;

  @NonNull
  public final TextView txtotp;

  @NonNull
  public final TextView txtsecure;

  @NonNull
  public final TextView txtterms;

  /**
   * Unlike linearmain, vibrate is a separate RelativeLayout found by id among the root's children,
   * so it is a different view from the root.
   */
  @NonNull
  public final RelativeLayout vibrate;

  private PayFastOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btncross,
      @NonNull CheckBox checkbox, @NonNull EditText etfive, @NonNull EditText etfour,
      @NonNull EditText etone, @NonNull EditText etotp, @NonNull EditText etsix,
      @NonNull EditText etthree, @NonNull EditText ettwo, @NonNull ImageView ivFinger,
      @NonNull ImageView ivclock, @NonNull LinearLayout linearetcode,
      @NonNull RelativeLayout linearmain, @NonNull LinearLayout linearotp,
      @NonNull ProgressBar progressotp, @NonNull LinearLayout terms, @NonNull TextView tvfinger,
      @NonNull TextView txt, @NonNull TextView txtforgot, @NonNull TextView txtotp,
      @NonNull TextView txtsecure, @NonNull TextView txtterms, @NonNull RelativeLayout vibrate) {
    this.rootView = rootView;
    this.btncross = btncross;
    this.checkbox = checkbox;
    this.etfive = etfive;
    this.etfour = etfour;
    this.etone = etone;
    this.etotp = etotp;
    this.etsix = etsix;
    this.etthree = etthree;
    this.ettwo = ettwo;
    this.ivFinger = ivFinger;
    this.ivclock = ivclock;
    this.linearetcode = linearetcode;
    this.linearmain = linearmain;
    this.linearotp = linearotp;
    this.progressotp = progressotp;
    this.terms = terms;
    this.tvfinger = tvfinger;
    this.txt = txt;
    this.txtforgot = txtforgot;
    this.txtotp = txtotp;
    this.txtsecure = txtsecure;
    this.txtterms = txtterms;
    this.vibrate = vibrate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayFastOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params; the caller must add getRoot() to the
    // view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayFastOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so root is the layout's own RelativeLayout
    // even when a parent is given; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.pay_fast_otp, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayFastOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The twenty-two lookups run in field order and stop at the first null, so the reported id is
    // the earliest missing one; if etotp and txtterms were both absent, only etotp would be named.
    missingId: {
      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.etfive;
      EditText etfive = ViewBindings.findChildViewById(rootView, id);
      if (etfive == null) {
        break missingId;
      }

      id = R.id.etfour;
      EditText etfour = ViewBindings.findChildViewById(rootView, id);
      if (etfour == null) {
        break missingId;
      }

      id = R.id.etone;
      EditText etone = ViewBindings.findChildViewById(rootView, id);
      if (etone == null) {
        break missingId;
      }

      id = R.id.etotp;
      EditText etotp = ViewBindings.findChildViewById(rootView, id);
      if (etotp == null) {
        break missingId;
      }

      id = R.id.etsix;
      EditText etsix = ViewBindings.findChildViewById(rootView, id);
      if (etsix == null) {
        break missingId;
      }

      id = R.id.etthree;
      EditText etthree = ViewBindings.findChildViewById(rootView, id);
      if (etthree == null) {
        break missingId;
      }

      id = R.id.ettwo;
      EditText ettwo = ViewBindings.findChildViewById(rootView, id);
      if (ettwo == null) {
        break missingId;
      }

      id = R.id.ivFinger;
      ImageView ivFinger = ViewBindings.findChildViewById(rootView, id);
      if (ivFinger == null) {
        break missingId;
      }

      id = R.id.ivclock;
      ImageView ivclock = ViewBindings.findChildViewById(rootView, id);
      if (ivclock == null) {
        break missingId;
      }

      id = R.id.linearetcode;
      LinearLayout linearetcode = ViewBindings.findChildViewById(rootView, id);
      if (linearetcode == null) {
        break missingId;
      }

      // No lookup is done for this field and id keeps its previous value, so a failed cast here
      // throws ClassCastException and not the missing-view error.
      RelativeLayout linearmain = (RelativeLayout) rootView;

      id = R.id.linearotp;
      LinearLayout linearotp = ViewBindings.findChildViewById(rootView, id);
      if (linearotp == null) {
        break missingId;
      }

      id = R.id.progressotp;
      ProgressBar progressotp = ViewBindings.findChildViewById(rootView, id);
      if (progressotp == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvfinger;
      TextView tvfinger = ViewBindings.findChildViewById(rootView, id);
      if (tvfinger == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtforgot;
      TextView txtforgot = ViewBindings.findChildViewById(rootView, id);
      if (txtforgot == null) {
        break missingId;
      }

      id = R.id.txtotp;
      TextView txtotp = ViewBindings.findChildViewById(rootView, id);
      if (txtotp == null) {
        break missingId;
      }

      id = R.id.txtsecure;
      TextView txtsecure = ViewBindings.findChildViewById(rootView, id);
      if (txtsecure == null) {
        break missingId;
      }

      id = R.id.txtterms;
      TextView txtterms = ViewBindings.findChildViewById(rootView, id);
      if (txtterms == null) {
        break missingId;
      }

      // vibrate is the last lookup; reaching the constructor below means all twenty-two children
      // were found.
      id = R.id.vibrate;
      RelativeLayout vibrate = ViewBindings.findChildViewById(rootView, id);
      if (vibrate == null) {
        break missingId;
      }

      // rootView is cast twice, once for the root field and once earlier for linearmain, so both
      // fields refer to one RelativeLayout.
      return new PayFastOtpBinding((RelativeLayout) rootView, btncross, checkbox, etfive, etfour,
          etone, etotp, etsix, etthree, ettwo, ivFinger, ivclock, linearetcode, linearmain,
          linearotp, progressotp, terms, tvfinger, txt, txtforgot, txtotp, txtsecure, txtterms,
          vibrate);
    }
    // The numeric id becomes a name such as "com.eldetec.digikhata:id/ivFinger", and the
    // NullPointerException carries it so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
