/*
 * Binds the cardlayout_supplier_report layout to typed fields: three linear layouts, a nested
 * RelativeLayout and nine text views. Both inflate methods build the tree and pass its root to
 * bind. bind requires every one of those views by id in a fixed order and throws a
 * NullPointerException naming the first missing id. No public field is taken from the root; the
 * root is cast to RelativeLayout only for the value getRoot returns.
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

public final class CardlayoutSupplierReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. rlmain is looked up by id rather than taken from the root, so the two
   * fields need not be the same view.
   */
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
   * Looked up by R.id.rl_detail, so if it is absent the exception names rl_detail, not rlDetail.
   */
  @NonNull
  public final LinearLayout rlDetail;

  @NonNull
  public final RelativeLayout rlmain;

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

  /**
   * Private: a binding exists only after bind has found all thirteen child views, so no field is
   * ever null.
   */
  private CardlayoutSupplierReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearBalance, @NonNull LinearLayout linearBill,
      @NonNull TextView repogave, @NonNull TextView repogot, @NonNull LinearLayout rlDetail,
      @NonNull RelativeLayout rlmain, @NonNull TextView tvBalance, @NonNull TextView tvBill,
      @NonNull TextView tvCash, @NonNull TextView tvDate, @NonNull TextView tvDescription,
      @NonNull TextView txtBal, @NonNull TextView txtBill) {
    this.rootView = rootView;
    this.linearBalance = linearBalance;
    this.linearBill = linearBill;
    this.repogave = repogave;
    this.repogot = repogot;
    this.rlDetail = rlDetail;
    this.rlmain = rlmain;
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
  public static CardlayoutSupplierReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutSupplierReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is not passed to the inflater, so the parent only supplies layout params. Attaching
    // happens in the addView below, which throws a NullPointerException if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.cardlayout_supplier_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutSupplierReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Each failed check breaks straight out of this block and skips the later lookups. With tvCash
    // and txtBal both absent, id holds R.id.tvCash when control reaches the throw.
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

      id = R.id.rl_detail;
      LinearLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = R.id.rlmain;
      RelativeLayout rlmain = ViewBindings.findChildViewById(rootView, id);
      if (rlmain == null) {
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

      // The root is cast here without an earlier check, so a root that is not a RelativeLayout
      // passes every lookup and then fails with a ClassCastException instead of the missing-view
      // exception.
      return new CardlayoutSupplierReportBinding((RelativeLayout) rootView, linearBalance,
          linearBill, repogave, repogot, rlDetail, rlmain, tvBalance, tvBill, tvCash, tvDate,
          tvDescription, txtBal, txtBill);
    }
    // Control gets here only through a break; getResourceName turns the int id back into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
