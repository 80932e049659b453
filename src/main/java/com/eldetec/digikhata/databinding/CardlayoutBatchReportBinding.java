/*
 * Binds the eight child views of the cardlayout_batch_report layout, rooted at a LinearLayout, to
 * final non-null fields. Both inflate methods end in bind. bind looks each id up in field order
 * and throws a NullPointerException naming the first one not found, so a returned object always
 * has every field set.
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

public final class CardlayoutBatchReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvSale;

  @NonNull
  public final TextView tvSaleCount;

  @NonNull
  public final TextView tvVoidCount;

  @NonNull
  public final TextView tvVoidSale;

  /**
   * Private, so every instance comes from bind after all eight views were found.
   */
  private CardlayoutBatchReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearReport, @NonNull TextView tvAmount, @NonNull TextView tvBatch,
      @NonNull TextView tvDateTime, @NonNull TextView tvSale, @NonNull TextView tvSaleCount,
      @NonNull TextView tvVoidCount, @NonNull TextView tvVoidSale) {
    this.rootView = rootView;
    this.linearReport = linearReport;
    this.tvAmount = tvAmount;
    this.tvBatch = tvBatch;
    this.tvDateTime = tvDateTime;
    this.tvSale = tvSale;
    this.tvSaleCount = tvSaleCount;
    this.tvVoidCount = tvVoidCount;
    this.tvVoidSale = tvVoidSale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardlayoutBatchReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardlayoutBatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so LayoutInflater can build layout parameters for the root. Attaching
    // is done separately below, so the returned view is always the card root and never parent.
    View root = inflater.inflate(R.layout.cardlayout_batch_report, parent, false);
    // A true attachToParent with a null parent fails here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardlayoutBatchReportBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Each failed lookup breaks out with id set to the entry that failed. For example, if tvBatch
    // were absent, id would hold R.id.tvBatch and no later lookup would run.
    missingId: {
      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvBatch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvSale;
      TextView tvSale = ViewBindings.findChildViewById(rootView, id);
      if (tvSale == null) {
        break missingId;
      }

      id = R.id.tvSaleCount;
      TextView tvSaleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleCount == null) {
        break missingId;
      }

      id = R.id.tvVoidCount;
      TextView tvVoidCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVoidCount == null) {
        break missingId;
      }

      id = R.id.tvVoidSale;
      TextView tvVoidSale = ViewBindings.findChildViewById(rootView, id);
      if (tvVoidSale == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root class throws
      // ClassCastException here, after all lookups have passed.
      return new CardlayoutBatchReportBinding((LinearLayout) rootView, linearReport, tvAmount,
          tvBatch, tvDateTime, tvSale, tvSaleCount, tvVoidCount, tvVoidSale);
    }
    // Reached only through a break. getResourceName turns the failed id into its full
    // package:type/entry name, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
