/*
 * Binds the views of the cash_report_bottom_sheet layout, whose top element is a LinearLayout,
 * into final fields. inflate builds the view tree and delegates to bind, which looks up all eight
 * child ids in order. bind then either constructs the binding or throws, naming the first id it
 * could not find.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class CashReportBottomSheetBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so this field holds the layout's top element
   * and never one of the children looked up below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final RadioButton rbHighest;

  @NonNull
  public final RadioButton rbRecent;

  @NonNull
  public final RelativeLayout rlHighest;

  @NonNull
  public final RelativeLayout rlRecent;

  @NonNull
  public final TextView tvHighest;

  @NonNull
  public final TextView tvRecent;

  @NonNull
  public final TextView txSortBy;

  /**
   * Called only from bind, after every lookup has returned a non-null view.
   */
  private CashReportBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearReport, @NonNull RadioButton rbHighest,
      @NonNull RadioButton rbRecent, @NonNull RelativeLayout rlHighest,
      @NonNull RelativeLayout rlRecent, @NonNull TextView tvHighest, @NonNull TextView tvRecent,
      @NonNull TextView txSortBy) {
    this.rootView = rootView;
    this.linearReport = linearReport;
    this.rbHighest = rbHighest;
    this.rbRecent = rbRecent;
    this.rlHighest = rlHighest;
    this.rlRecent = rlRecent;
    this.tvHighest = tvHighest;
    this.tvRecent = tvRecent;
    this.txSortBy = txSortBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashReportBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cash_report_bottom_sheet, parent, false);
    // parent must be non-null here; it is attached after inflation so that bind receives the
    // inflated root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashReportBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both rbHighest and tvRecent are missing, only rbHighest is
    // reported, because the first break leaves the block.
    missingId: {
      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.rbHighest;
      RadioButton rbHighest = ViewBindings.findChildViewById(rootView, id);
      if (rbHighest == null) {
        break missingId;
      }

      id = R.id.rbRecent;
      RadioButton rbRecent = ViewBindings.findChildViewById(rootView, id);
      if (rbRecent == null) {
        break missingId;
      }

      id = R.id.rlHighest;
      RelativeLayout rlHighest = ViewBindings.findChildViewById(rootView, id);
      if (rlHighest == null) {
        break missingId;
      }

      id = R.id.rlRecent;
      RelativeLayout rlRecent = ViewBindings.findChildViewById(rootView, id);
      if (rlRecent == null) {
        break missingId;
      }

      id = R.id.tvHighest;
      TextView tvHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHighest == null) {
        break missingId;
      }

      id = R.id.tvRecent;
      TextView tvRecent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecent == null) {
        break missingId;
      }

      id = R.id.txSortBy;
      TextView txSortBy = ViewBindings.findChildViewById(rootView, id);
      if (txSortBy == null) {
        break missingId;
      }

      return new CashReportBottomSheetBinding((LinearLayout) rootView, linearReport, rbHighest,
          rbRecent, rlHighest, rlRecent, tvHighest, tvRecent, txSortBy);
    }
    // Converts the id saved just before the break into its resource name for the error message;
    // nothing is constructed on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
