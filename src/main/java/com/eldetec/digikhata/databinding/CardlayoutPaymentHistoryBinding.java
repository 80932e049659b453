/*
 * Binds the payment history card layout to final fields, one per required child view. The two
 * inflate methods build the tree from the layout resource and then call bind. bind can also be
 * called on a tree that was inflated elsewhere. bind checks the children in a fixed order: the
 * first one it cannot find stops construction and is reported by resource name, and the root must
 * be a RelativeLayout for the binding to be built.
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

public final class CardlayoutPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout rlAmount1;

  @NonNull
  public final RelativeLayout rvIm;

  @NonNull
  public final TextView tvAcc;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTrxId;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null before it gets here.
   */
  private CardlayoutPaymentHistoryBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv2,
      @NonNull LinearLayout rlAmount1, @NonNull RelativeLayout rvIm, @NonNull TextView tvAcc,
      @NonNull TextView tvAmount, @NonNull TextView tvBank, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvTrxId) {
    this.rootView = rootView;
    this.iv2 = iv2;
    this.rlAmount1 = rlAmount1;
    this.rvIm = rvIm;
    this.tvAcc = tvAcc;
    this.tvAmount = tvAmount;
    this.tvBank = tvBank;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvTrxId = tvTrxId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached card: no parent and no attach, which suits a holder that adds the
    // view to its container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call even when the caller asked to attach; the explicit
    // addView below does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.cardlayout_payment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutPaymentHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. Only the
    // return inside the block skips that code.
    missingId: {
      id = R.id.iv2;
      // The search covers the root's descendants, not the root itself, so each of these ids must
      // sit on a child view.
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.rlAmount1;
      LinearLayout rlAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (rlAmount1 == null) {
        break missingId;
      }

      id = R.id.rvIm;
      RelativeLayout rvIm = ViewBindings.findChildViewById(rootView, id);
      if (rvIm == null) {
        break missingId;
      }

      id = R.id.tvAcc;
      TextView tvAcc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcc == null) {
        break missingId;
      }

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

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTrxId;
      // tvTrxId is the last of nine lookups, so if it alone is absent the eight earlier views are
      // found and then discarded.
      TextView tvTrxId = ViewBindings.findChildViewById(rootView, id);
      if (tvTrxId == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even though the lookups
      // above never check the root's type.
      return new CardlayoutPaymentHistoryBinding((RelativeLayout) rootView, iv2, rlAmount1, rvIm,
          tvAcc, tvAmount, tvBank, tvDate, tvName, tvTrxId);
    }
    // getResourceName turns the stored id into a readable name such as package:id/tvDate. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
