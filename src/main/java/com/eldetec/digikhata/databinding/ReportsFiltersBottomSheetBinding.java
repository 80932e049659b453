/*
 * Wraps one inflated reports_filters_bottom_sheet layout, rooted in a LinearLayout, and holds
 * typed references to nineteen views: six RadioButtons, six RelativeLayouts and seven TextViews.
 * The RadioButton, RelativeLayout and TextView fields come in six sets that share a suffix (All,
 * DateRange, LastMonth, LastWeek, Single, ThisMonth), plus txDuration on its own. Both inflate
 * methods finish by calling bind, the only place an instance is constructed. As a result every
 * field of a returned binding is non-null. Binding stops at the first absent id with a
 * NullPointerException that carries its resource name.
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

public final class ReportsFiltersBottomSheetBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * rbAll through rbThisMonth are found only by id. Nothing in this class links them or tracks
   * which one is checked.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbDateRange;

  @NonNull
  public final RadioButton rbLastMonth;

  @NonNull
  public final RadioButton rbLastWeek;

  @NonNull
  public final RadioButton rbSingle;

  @NonNull
  public final RadioButton rbThisMonth;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlDateRange;

  @NonNull
  public final RelativeLayout rlLastMonth;

  @NonNull
  public final RelativeLayout rlLastWeek;

  @NonNull
  public final RelativeLayout rlSingle;

  @NonNull
  public final RelativeLayout rlThisMonth;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvLastMonth;

  @NonNull
  public final TextView tvLastWeek;

  @NonNull
  public final TextView tvSingle;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView txDuration;

  /**
   * Reached only from bind once all nineteen lookups have succeeded, so each reference stored here
   * points to a view that exists under the root.
   */
  private ReportsFiltersBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbDateRange,
      @NonNull RadioButton rbLastMonth, @NonNull RadioButton rbLastWeek,
      @NonNull RadioButton rbSingle, @NonNull RadioButton rbThisMonth,
      @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlDateRange,
      @NonNull RelativeLayout rlLastMonth, @NonNull RelativeLayout rlLastWeek,
      @NonNull RelativeLayout rlSingle, @NonNull RelativeLayout rlThisMonth,
      @NonNull TextView tvAll, @NonNull TextView tvDateRange, @NonNull TextView tvLastMonth,
      @NonNull TextView tvLastWeek, @NonNull TextView tvSingle, @NonNull TextView tvThisMonth,
      @NonNull TextView txDuration) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbDateRange = rbDateRange;
    this.rbLastMonth = rbLastMonth;
    this.rbLastWeek = rbLastWeek;
    this.rbSingle = rbSingle;
    this.rbThisMonth = rbThisMonth;
    this.rlAll = rlAll;
    this.rlDateRange = rlDateRange;
    this.rlLastMonth = rlLastMonth;
    this.rlLastWeek = rlLastWeek;
    this.rlSingle = rlSingle;
    this.rlThisMonth = rlThisMonth;
    this.tvAll = tvAll;
    this.tvDateRange = tvDateRange;
    this.tvLastMonth = tvLastMonth;
    this.tvLastWeek = tvLastWeek;
    this.tvSingle = tvSingle;
    this.tvThisMonth = tvThisMonth;
    this.txDuration = txDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place getRoot() wherever
   * it is needed.
   */
  @NonNull
  public static ReportsFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportsFiltersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it hands back the sheet's own LinearLayout root.
    // Returning the parent would give bind the wrong view to search and cast.
    View root = inflater.inflate(R.layout.reports_filters_bottom_sheet, parent, false);
    // A true flag with a null parent fails here on addView, before any lookup takes place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs nineteen lookups in field order: the radio buttons, then the relative layouts, then
   * the text views, ending with txDuration.
   */
  @NonNull
  public static ReportsFiltersBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every lookup writes its id first, so the id left behind by a break is the one that failed.
    // If all six RadioButtons are found but rlAll is absent, id ends as R.id.rlAll and rlDateRange
    // onward is never searched. Only the first missing view is reported even when several are
    // absent.
    missingId: {
      id = R.id.rbAll;
      // findChildViewById returns whatever type the variable asks for. If this id belonged to a
      // view of another class, the assignment would throw ClassCastException instead of taking the
      // missing-view path.
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbDateRange;
      RadioButton rbDateRange = ViewBindings.findChildViewById(rootView, id);
      if (rbDateRange == null) {
        break missingId;
      }

      id = R.id.rbLastMonth;
      RadioButton rbLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbLastMonth == null) {
        break missingId;
      }

      id = R.id.rbLastWeek;
      RadioButton rbLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbLastWeek == null) {
        break missingId;
      }

      id = R.id.rbSingle;
      RadioButton rbSingle = ViewBindings.findChildViewById(rootView, id);
      if (rbSingle == null) {
        break missingId;
      }

      id = R.id.rbThisMonth;
      RadioButton rbThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbThisMonth == null) {
        break missingId;
      }

      id = R.id.rlAll;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rlDateRange;
      RelativeLayout rlDateRange = ViewBindings.findChildViewById(rootView, id);
      if (rlDateRange == null) {
        break missingId;
      }

      id = R.id.rlLastMonth;
      RelativeLayout rlLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlLastMonth == null) {
        break missingId;
      }

      id = R.id.rlLastWeek;
      RelativeLayout rlLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlLastWeek == null) {
        break missingId;
      }

      id = R.id.rlSingle;
      RelativeLayout rlSingle = ViewBindings.findChildViewById(rootView, id);
      if (rlSingle == null) {
        break missingId;
      }

      id = R.id.rlThisMonth;
      RelativeLayout rlThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlThisMonth == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvLastMonth;
      TextView tvLastMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvLastMonth == null) {
        break missingId;
      }

      id = R.id.tvLastWeek;
      TextView tvLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWeek == null) {
        break missingId;
      }

      id = R.id.tvSingle;
      TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingle == null) {
        break missingId;
      }

      id = R.id.tvThisMonth;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.txDuration;
      TextView txDuration = ViewBindings.findChildViewById(rootView, id);
      if (txDuration == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the view passed to bind to be the sheet's root type. Any
      // other root throws ClassCastException here, after all lookups have already passed.
      return new ReportsFiltersBottomSheetBinding((LinearLayout) rootView, rbAll, rbDateRange,
          rbLastMonth, rbLastWeek, rbSingle, rbThisMonth, rlAll, rlDateRange, rlLastMonth, rlLastWeek,
          rlSingle, rlThisMonth, tvAll, tvDateRange, tvLastMonth, tvLastWeek, tvSingle, tvThisMonth,
          txDuration);
    }
    // getResourceName resolves the failing id to its resource name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
