/*
 * Binds the card_invoice layout: a RelativeLayout root and four TextViews, amount, qty, rate and
 * trDate. inflate creates the tree without attaching it and passes the root to bind. bind finds
 * each TextView by id in that order and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView trDate;

  private CardInvoiceBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull TextView qty, @NonNull TextView rate, @NonNull TextView trDate) {
    this.rootView = rootView;
    this.amount = amount;
    this.qty = qty;
    this.rate = rate;
    this.trDate = trDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInvoiceBinding bind(@NonNull View rootView) {
    // Written before each lookup, so after the break it names the TextView that was not found.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      // The resource id is tr_Date while the field is trDate. A failure for this view shows
      // id/tr_Date in its message.
      id = R.id.tr_Date;
      TextView trDate = ViewBindings.findChildViewById(rootView, id);
      if (trDate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new CardInvoiceBinding((RelativeLayout) rootView, amount, qty, rate, trDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
