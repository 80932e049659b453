/*
 * Binds the activity_business_suppliers layout to typed fields so screen code can reach its views
 * without calling findViewById itself. inflate builds the view tree from the layout resource, can
 * add it to a parent, and then passes it to bind. bind looks up each of the 40 child views by id
 * and hands them to the private constructor. The result is either a binding with every field set
 * or a NullPointerException that names the first id not found, so no instance ever holds a null
 * view. The fields refer to the live views, so a change made through a field shows on screen.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Implements ViewBinding by returning from getRoot the RelativeLayout that bind received. The
 * class is final and its constructor private, so instances come only from bind or the two inflate
 * methods.
 */
public final class ActivityBusinessSuppliersBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the root to that type before
   * storing it; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is final and, once bind succeeds, refers to the view found under the
   * matching R.id, so reads and writes through it act on the displayed tree.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibPrint;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSortArrow;

  /**
   * Filled from the id linear_bottom: the field name drops the underscore and capitalizes the next
   * letter, as recyclerView does for recycler_view and rlToolbar does for rl_toolbar.
   */
  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearGave;

  @NonNull
  public final LinearLayout linearGot;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearNoCustomer;

  @NonNull
  public final LinearLayout linearNoTransaction;

  @NonNull
  public final LinearLayout linearPrint;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView repoDate;

  @NonNull
  public final TextView repoName;

  @NonNull
  public final TextView repoggave;

  @NonNull
  public final TextView repoggot;

  @NonNull
  public final Spinner reportSpinner;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSorting;

  @NonNull
  public final RelativeLayout rlSpinner;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvAddCustomer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTrx;

  @NonNull
  public final TextView txtTop;

  /**
   * Declared as plain View, so callers get only base View methods on view and view1 unless they
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Only stores its arguments and makes no null checks of its own; non-null fields depend on bind
   * having tested every view first.
   */
  private ActivityBusinessSuppliersBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull EditText etHidden, @NonNull EditText etSearch,
      @NonNull ImageButton ibPrint, @NonNull ImageView ivArrow, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSortArrow,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearEnd,
      @NonNull LinearLayout linearGave, @NonNull LinearLayout linearGot,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearNoCustomer,
      @NonNull LinearLayout linearNoTransaction, @NonNull LinearLayout linearPrint,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearStart,
      @NonNull LinearLayout linearTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView repoDate, @NonNull TextView repoName, @NonNull TextView repoggave,
      @NonNull TextView repoggot, @NonNull Spinner reportSpinner, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSorting, @NonNull RelativeLayout rlSpinner,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvAddCustomer, @NonNull TextView tvBack,
      @NonNull TextView tvBalance, @NonNull TextView tvEnd, @NonNull TextView tvNO,
      @NonNull TextView tvSpinner, @NonNull TextView tvStart, @NonNull TextView tvTrx,
      @NonNull TextView txtTop, @NonNull View view, @NonNull View view1) {
    // Each field is assigned exactly once here, and because all are final none can later be
    // pointed at a different view.
    this.rootView = rootView;
    this.back = back;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibPrint = ibPrint;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ivSortArrow = ivSortArrow;
    this.linearBottom = linearBottom;
    this.linearEnd = linearEnd;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearNO = linearNO;
    this.linearNoCustomer = linearNoCustomer;
    this.linearNoTransaction = linearNoTransaction;
    this.linearPrint = linearPrint;
    this.linearReport = linearReport;
    this.linearStart = linearStart;
    this.linearTop = linearTop;
    this.recyclerView = recyclerView;
    this.repoDate = repoDate;
    this.repoName = repoName;
    this.repoggave = repoggave;
    this.repoggot = repoggot;
    this.reportSpinner = reportSpinner;
    this.rlSearch = rlSearch;
    this.rlSorting = rlSorting;
    this.rlSpinner = rlSpinner;
    this.rlToolbar = rlToolbar;
    this.tvAddCustomer = tvAddCustomer;
    this.tvBack = tvBack;
    this.tvBalance = tvBalance;
    this.tvEnd = tvEnd;
    this.tvNO = tvNO;
    this.tvSpinner = tvSpinner;
    this.tvStart = tvStart;
    this.tvTrx = tvTrx;
    this.txtTop = txtTop;
    this.view = view;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind was given, not a new view, so the binding and whoever attaches
    // this root share one view tree.
    return rootView;
  }

  @NonNull
  public static ActivityBusinessSuppliersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never passed to addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessSuppliersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // while still returning the layout's own root; with true it would return parent instead, which
    // bind could not use as the root.
    View root = inflater.inflate(R.layout.activity_business_suppliers, parent, false);
    // Attaching is done here instead, and it needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if it throws, a caller that catches the exception is left with
    // the inflated view already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, so it can wrap views from any source that has these ids
   * under a RelativeLayout root.
   */
  @NonNull
  public static ActivityBusinessSuppliersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // One labeled block gives all 40 lookups a single exit for a missing view. The label and the
    // String declared after the block are both named missingId without clashing, because Java
    // keeps labels in a separate namespace.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // generic result is cast to the declared type, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.etHidden;
      EditText etHidden = ViewBindings.findChildViewById(rootView, id);
      if (etHidden == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibPrint;
      ImageButton ibPrint = ViewBindings.findChildViewById(rootView, id);
      if (ibPrint == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSortArrow;
      ImageView ivSortArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSortArrow == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, and that order decides the reported id. If
      // both linear_bottom and rl_toolbar are absent, the message names linear_bottom, because it
      // is checked first and the block is left at once.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearEnd;
      LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
      if (linearEnd == null) {
        break missingId;
      }

      id = R.id.linearGave;
      LinearLayout linearGave = ViewBindings.findChildViewById(rootView, id);
      if (linearGave == null) {
        break missingId;
      }

      id = R.id.linearGot;
      LinearLayout linearGot = ViewBindings.findChildViewById(rootView, id);
      if (linearGot == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearNoCustomer;
      LinearLayout linearNoCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearNoCustomer == null) {
        break missingId;
      }

      id = R.id.linearNoTransaction;
      LinearLayout linearNoTransaction = ViewBindings.findChildViewById(rootView, id);
      if (linearNoTransaction == null) {
        break missingId;
      }

      id = R.id.linearPrint;
      LinearLayout linearPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearPrint == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearStart;
      LinearLayout linearStart = ViewBindings.findChildViewById(rootView, id);
      if (linearStart == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.repoDate;
      TextView repoDate = ViewBindings.findChildViewById(rootView, id);
      if (repoDate == null) {
        break missingId;
      }

      id = R.id.repoName;
      TextView repoName = ViewBindings.findChildViewById(rootView, id);
      if (repoName == null) {
        break missingId;
      }

      id = R.id.repoggave;
      TextView repoggave = ViewBindings.findChildViewById(rootView, id);
      if (repoggave == null) {
        break missingId;
      }

      id = R.id.repoggot;
      TextView repoggot = ViewBindings.findChildViewById(rootView, id);
      if (repoggot == null) {
        break missingId;
      }

      id = R.id.reportSpinner;
      Spinner reportSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reportSpinner == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlSorting;
      RelativeLayout rlSorting = ViewBindings.findChildViewById(rootView, id);
      if (rlSorting == null) {
        break missingId;
      }

      id = R.id.rlSpinner;
      RelativeLayout rlSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rlSpinner == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tvAddCustomer;
      TextView tvAddCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCustomer == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvSpinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvTrx;
      TextView tvTrx = ViewBindings.findChildViewById(rootView, id);
      if (tvTrx == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // Fetched as plain View, so any widget class under this id passes the lookup without a
      // ClassCastException.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all 40 lookups found a view. The cast still requires the layout root to
      // be a RelativeLayout; any other root type throws ClassCastException here even when every
      // child is present.
      return new ActivityBusinessSuppliersBinding((RelativeLayout) rootView, back, etHidden,
          etSearch, ibPrint, ivArrow, ivClear, ivSearch, ivSortArrow, linearBottom, linearEnd,
          linearGave, linearGot, linearNO, linearNoCustomer, linearNoTransaction, linearPrint,
          linearReport, linearStart, linearTop, recyclerView, repoDate, repoName, repoggave,
          repoggot, reportSpinner, rlSearch, rlSorting, rlSpinner, rlToolbar, tvAddCustomer, tvBack,
          tvBalance, tvEnd, tvNO, tvSpinner, tvStart, tvTrx, txtTop, view, view1);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name,
    // such as "com.eldetec.digikhata:id/etSearch", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so neither bind nor either inflate method ever returns
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
