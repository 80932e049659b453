/*
 * Gives typed access to a client report card whose RelativeLayout root contains a date,
 * description and cash text, bill and balance groups with their texts, and further views named
 * repogave, repogot, rl and rl_detail. The inflate overloads inflate the layout and pass its root
 * to bind, and bind may also be given a root already in a view tree. bind searches for each of the
 * thirteen children by id in a fixed order and returns an instance only if all are found.
 * Otherwise it throws naming the first one missing; the instance holds only these references.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutClientReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearBalance;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final TextView repogave;

  @NonNull
  public final TextView repogot;

  /**
   * rl is a descendant found by id, separate from the root RelativeLayout returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final LinearLayout rlDetail;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtBill;

  private CardlayoutClientReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearBill,
      @NonNull TextView repogave, @NonNull TextView repogot, @NonNull RelativeLayout rl,
      @NonNull LinearLayout rlDetail, @NonNull TextView tvBalance, @NonNull TextView tvBill,
      @NonNull TextView tvCash, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView txtBal, @NonNull TextView txtBill) {
    this.rootView = rootView;
    this.linearBalance = linearBalance;
    this.linearBill = linearBill;
    this.repogave = repogave;
    this.repogot = repogot;
    this.rl = rl;
    this.rlDetail = rlDetail;
    this.tvBalance = tvBalance;
    this.tvBill = tvBill;
    this.tvCash = tvCash;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.txtBal = txtBal;
    this.txtBill = txtBill;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutClientReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root's XML layout params unapplied and the view
    // unattached; the three-argument form supplies a parent for those params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutClientReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added by addView only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cardlayout_client_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutClientReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups run from linearBalance to txtBill; a break leaves id at the first failure, so if
    // tvCash and txtBal are both missing, the message names tvCash and txtBal is never searched.
    missingId: {
      id = R.id.linearBalance;
      LinearLayout linearBalance = ViewBindings.findChildViewById(rootView, id);
      if (linearBalance == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.repogave;
      TextView repogave = ViewBindings.findChildViewById(rootView, id);
      if (repogave == null) {
        break missingId;
      }

      id = R.id.repogot;
      TextView repogot = ViewBindings.findChildViewById(rootView, id);
      if (repogot == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // Field rlDetail binds the view whose resource id is rl_detail.
      id = R.id.rl_detail;
      LinearLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvBill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = ViewBindings.findChildViewById(rootView, id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      // All thirteen children were found; the root is cast to RelativeLayout, and the cast throws
      // ClassCastException if the layout's root is another type.
      return new CardlayoutClientReportBinding((RelativeLayout) rootView, linearBalance, linearBill,
          repogave, repogot, rl, rlDetail, tvBalance, tvBill, tvCash, tvDate, tvDescription, txtBal,
          txtBill);
    }
    // Only reached via break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
