/*
 * Binds the cardlayout_bulk_bills_success layout: both inflate overloads create the view tree and
 * pass it to bind, which finds an image view and two text views by id and wraps them, with the
 * RelativeLayout root, in a holder whose fields never change afterward. A missing view stops
 * binding with a NullPointerException instead of yielding a partly filled holder.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CardlayoutBulkBillsSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final TextView tvAmt;

  @NonNull
  public final TextView tvRef;

  private CardlayoutBulkBillsSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivScan, @NonNull TextView tvAmt, @NonNull TextView tvRef) {
    this.rootView = rootView;
    this.ivScan = ivScan;
    this.tvAmt = tvAmt;
    this.tvRef = tvRef;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutBulkBillsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutBulkBillsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that parent only supplies layout parameters here; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.cardlayout_bulk_bills_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutBulkBillsSuccessBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      // Lookups run ivScan, tvAmt, tvRef; if tvAmt and tvRef are both absent, only tvAmt is
      // reported.
      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.tvAmt;
      TextView tvAmt = ViewBindings.findChildViewById(rootView, id);
      if (tvAmt == null) {
        break missingId;
      }

      id = R.id.tvRef;
      TextView tvRef = ViewBindings.findChildViewById(rootView, id);
      if (tvRef == null) {
        break missingId;
      }

      return new CardlayoutBulkBillsSuccessBinding((RelativeLayout) rootView, ivScan, tvAmt,
          tvRef);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
