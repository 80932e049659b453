/*
 * Binds the stock_trans_type layout, which has a LinearLayout root holding two LinearLayouts and
 * three TextViews. Every instance is produced by bind, either directly or through one of the
 * inflate overloads, so a binding that exists has all five children found. Children are checked in
 * declaration order, and the first missing one stops the search and raises an exception that names
 * its id.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class StockTransTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lrInvoice;

  @NonNull
  public final LinearLayout lrManual;

  @NonNull
  public final TextView toptxt;

  @NonNull
  public final TextView txTitleInvoice;

  @NonNull
  public final TextView txTitleInvoice1;

  private StockTransTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lrInvoice,
      @NonNull LinearLayout lrManual, @NonNull TextView toptxt, @NonNull TextView txTitleInvoice,
      @NonNull TextView txTitleInvoice1) {
    this.rootView = rootView;
    this.lrInvoice = lrInvoice;
    this.lrManual = lrManual;
    this.toptxt = toptxt;
    this.txTitleInvoice = txTitleInvoice;
    this.txTitleInvoice1 = txTitleInvoice1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StockTransTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StockTransTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root for bind; parent only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.stock_trans_type, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StockTransTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, where id identifies the child that was not
    // found.
    missingId: {
      id = R.id.lrInvoice;
      // The result is cast to the declared type on assignment, so a view with this id but of
      // another class throws ClassCastException instead of being skipped.
      LinearLayout lrInvoice = ViewBindings.findChildViewById(rootView, id);
      if (lrInvoice == null) {
        break missingId;
      }

      id = R.id.lrManual;
      LinearLayout lrManual = ViewBindings.findChildViewById(rootView, id);
      if (lrManual == null) {
        break missingId;
      }

      id = R.id.toptxt;
      TextView toptxt = ViewBindings.findChildViewById(rootView, id);
      if (toptxt == null) {
        break missingId;
      }

      id = R.id.txTitleInvoice;
      TextView txTitleInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txTitleInvoice == null) {
        break missingId;
      }

      id = R.id.txTitleInvoice1;
      TextView txTitleInvoice1 = ViewBindings.findChildViewById(rootView, id);
      if (txTitleInvoice1 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new StockTransTypeBinding((LinearLayout) rootView, lrInvoice, lrManual, toptxt,
          txTitleInvoice, txTitleInvoice1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
