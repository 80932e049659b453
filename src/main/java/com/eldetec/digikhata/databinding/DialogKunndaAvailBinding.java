/*
 * Binds the dialog_kunnda_avail layout to typed, final fields so callers reach each widget without
 * repeated lookups. Either inflate overload builds the view tree from that layout and hands its
 * root to bind. bind looks up twenty-two required child ids in a fixed order and throws on the
 * first one that is absent. Only when every lookup succeeds does it call the private constructor,
 * so each field is set once and no method replaces it. getRoot returns the top RelativeLayout of
 * that same tree.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class DialogKunndaAvailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to RelativeLayout, so a layout whose root is another type
   * fails with ClassCastException, and only after all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and, because instances come only from bind, never null: a missing
   * view makes bind throw rather than leave a field empty.
   */
  @NonNull
  public final TextView btnComplete;

  @NonNull
  public final ImageView btncross;

  @NonNull
  public final TextView btnskip;

  @NonNull
  public final TextView charges;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView cmReq;

  @NonNull
  public final TextView dgBalance;

  @NonNull
  public final LinearLayout linearSSs;

  @NonNull
  public final TextView loadam;

  @NonNull
  public final TextView loanReq;

  @NonNull
  public final TextView loanfee;

  @NonNull
  public final TextView repayDate;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t4;

  @NonNull
  public final LinearLayout terms;

  @NonNull
  public final TextView tvcommission;

  @NonNull
  public final TextView tvdone;

  @NonNull
  public final TextView tveload;

  @NonNull
  public final TextView tvshare;

  @NonNull
  public final TextView txtterms;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * Private, so the only caller is bind, which has already rejected any null view; the body just
   * stores the references it is given.
   */
  private DialogKunndaAvailBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnComplete,
      @NonNull ImageView btncross, @NonNull TextView btnskip, @NonNull TextView charges,
      @NonNull CheckBox checkbox, @NonNull TextView cmReq, @NonNull TextView dgBalance,
      @NonNull LinearLayout linearSSs, @NonNull TextView loadam, @NonNull TextView loanReq,
      @NonNull TextView loanfee, @NonNull TextView repayDate, @NonNull LinearLayout share,
      @NonNull TextView t2, @NonNull TextView t4, @NonNull LinearLayout terms,
      @NonNull TextView tvcommission, @NonNull TextView tvdone, @NonNull TextView tveload,
      @NonNull TextView tvshare, @NonNull TextView txtterms, @NonNull LinearLayout whatsapp) {
    this.rootView = rootView;
    this.btnComplete = btnComplete;
    this.btncross = btncross;
    this.btnskip = btnskip;
    this.charges = charges;
    this.checkbox = checkbox;
    this.cmReq = cmReq;
    this.dgBalance = dgBalance;
    this.linearSSs = linearSSs;
    this.loadam = loadam;
    this.loanReq = loanReq;
    this.loanfee = loanfee;
    this.repayDate = repayDate;
    this.share = share;
    this.t2 = t2;
    this.t4 = t4;
    this.terms = terms;
    this.tvcommission = tvcommission;
    this.tvdone = tvdone;
    this.tveload = tveload;
    this.tvshare = tvshare;
    this.txtterms = txtterms;
    this.whatsapp = whatsapp;
  }

  /**
   * Returns the root view that bind received, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogKunndaAvailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method calls parent.addView
   * on it.
   */
  @NonNull
  public static DialogKunndaAvailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If it attached, inflate would return parent
    // instead of the layout root, and bind would search the wrong view. parent is still passed so
    // the inflater can build layout parameters for the root from parent's type.
    View root = inflater.inflate(R.layout.dialog_kunnda_avail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogKunndaAvailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on break id holds exactly the view that
    // failed. The order below decides which one is reported: with both btncross and whatsapp
    // absent, id stops at btncross and that name is reported.
    missingId: {
      id = R.id.btnComplete;
      TextView btnComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.btncross;
      ImageView btncross = ViewBindings.findChildViewById(rootView, id);
      if (btncross == null) {
        break missingId;
      }

      id = R.id.btnskip;
      TextView btnskip = ViewBindings.findChildViewById(rootView, id);
      if (btnskip == null) {
        break missingId;
      }

      id = R.id.charges;
      TextView charges = ViewBindings.findChildViewById(rootView, id);
      if (charges == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.cmReq;
      TextView cmReq = ViewBindings.findChildViewById(rootView, id);
      if (cmReq == null) {
        break missingId;
      }

      id = R.id.dgBalance;
      TextView dgBalance = ViewBindings.findChildViewById(rootView, id);
      if (dgBalance == null) {
        break missingId;
      }

      id = R.id.linearSSs;
      LinearLayout linearSSs = ViewBindings.findChildViewById(rootView, id);
      if (linearSSs == null) {
        break missingId;
      }

      id = R.id.loadam;
      TextView loadam = ViewBindings.findChildViewById(rootView, id);
      if (loadam == null) {
        break missingId;
      }

      id = R.id.loanReq;
      TextView loanReq = ViewBindings.findChildViewById(rootView, id);
      if (loanReq == null) {
        break missingId;
      }

      id = R.id.loanfee;
      TextView loanfee = ViewBindings.findChildViewById(rootView, id);
      if (loanfee == null) {
        break missingId;
      }

      id = R.id.repayDate;
      TextView repayDate = ViewBindings.findChildViewById(rootView, id);
      if (repayDate == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t4;
      TextView t4 = ViewBindings.findChildViewById(rootView, id);
      if (t4 == null) {
        break missingId;
      }

      id = R.id.terms;
      LinearLayout terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.tvcommission;
      TextView tvcommission = ViewBindings.findChildViewById(rootView, id);
      if (tvcommission == null) {
        break missingId;
      }

      id = R.id.tvdone;
      TextView tvdone = ViewBindings.findChildViewById(rootView, id);
      if (tvdone == null) {
        break missingId;
      }

      id = R.id.tveload;
      TextView tveload = ViewBindings.findChildViewById(rootView, id);
      if (tveload == null) {
        break missingId;
      }

      id = R.id.tvshare;
      TextView tvshare = ViewBindings.findChildViewById(rootView, id);
      if (tvshare == null) {
        break missingId;
      }

      id = R.id.txtterms;
      TextView txtterms = ViewBindings.findChildViewById(rootView, id);
      if (txtterms == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views; the cast is the last step that
      // can fail.
      return new DialogKunndaAvailBinding((RelativeLayout) rootView, btnComplete, btncross,
          btnskip, charges, checkbox, cmReq, dgBalance, linearSSs, loadam, loanReq, loanfee,
          repayDate, share, t2, t4, terms, tvcommission, tvdone, tveload, tvshare, txtterms,
          whatsapp);
    }
    // getResourceName turns the numeric id into its readable resource name, one ending in
    // id/btncross in the example above, so the error says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown here so a layout that lacks a view fails at bind time rather than when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
