/*
 * Connects the views of the activity_business_items_report layout to typed, final fields so
 * callers do not look views up by ID themselves. Callers either inflate the layout through one of
 * the inflate methods or hand an already inflated root to bind. Both paths end in bind, which
 * looks up every required child ID in a fixed order. If any lookup comes back empty, bind throws
 * at once, naming the first missing ID. Otherwise it builds one immutable holder whose getRoot
 * returns the same root view it was given, cast to RelativeLayout.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Holds one reference per required view of the layout plus the root. An instance exists only after
 * bind has found every one of them, so no field is ever null on a constructed object.
 */
public final class ActivityBusinessItemsReportBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which satisfies the ViewBinding contract. bind casts
   * the passed root to this type, so the layout's top element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a successful lookup in bind and is
   * never reassigned. Field names are the camel-cased forms of the layout IDs, so linearBottom
   * comes from linear_bottom.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button btnAll;

  @NonNull
  public final Button btnIn;

  @NonNull
  public final Button btnOut;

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

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearFilters;

  @NonNull
  public final LinearLayout linearGave;

  @NonNull
  public final LinearLayout linearGot;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout linearStock;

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
  public final TextView txtTop;

  @NonNull
  public final TextView txtamount;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only way to obtain an instance. The argument order must match the
   * order bind passes its locals in; both list the views alphabetically by field name after the
   * root.
   */
  private ActivityBusinessItemsReportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull Button btnAll, @NonNull Button btnIn,
      @NonNull Button btnOut, @NonNull EditText etHidden, @NonNull EditText etSearch,
      @NonNull ImageButton ibPrint, @NonNull ImageView ivArrow, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSortArrow, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearFilters,
      @NonNull LinearLayout linearGave, @NonNull LinearLayout linearGot,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearReport,
      @NonNull LinearLayout linearStart, @NonNull LinearLayout linearStock,
      @NonNull LinearLayout linearTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView repoDate, @NonNull TextView repoName, @NonNull TextView repoggave,
      @NonNull TextView repoggot, @NonNull Spinner reportSpinner, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSorting, @NonNull RelativeLayout rlSpinner,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvBalance, @NonNull TextView tvEnd,
      @NonNull TextView tvNO, @NonNull TextView tvSpinner, @NonNull TextView tvStart,
      @NonNull TextView txtTop, @NonNull TextView txtamount, @NonNull View view,
      @NonNull View view1) {
    this.rootView = rootView;
    this.back = back;
    this.btnAll = btnAll;
    this.btnIn = btnIn;
    this.btnOut = btnOut;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibPrint = ibPrint;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ivSortArrow = ivSortArrow;
    this.linearBottom = linearBottom;
    this.linearEnd = linearEnd;
    this.linearFilters = linearFilters;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearNO = linearNO;
    this.linearReport = linearReport;
    this.linearStart = linearStart;
    this.linearStock = linearStock;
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
    this.tvBalance = tvBalance;
    this.tvEnd = tvEnd;
    this.tvNO = tvNO;
    this.tvSpinner = tvSpinner;
    this.tvStart = tvStart;
    this.txtTop = txtTop;
    this.txtamount = txtamount;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Returns the root that was passed to bind, not a copy. For the inflate paths this is the view
   * produced by LayoutInflater.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach. The inflated root therefore gets no parent, and
   * LayoutInflater does not apply the layout_* attributes of the XML root element.
   */
  @NonNull
  public static ActivityBusinessItemsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBusinessItemsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for it. The parent is
    // still passed so the root's layout parameters are generated for that parent type.
    View root = inflater.inflate(R.layout.activity_business_items_report, parent, false);
    // When attachToParent is true, the caller must supply a non-null parent, because addView is
    // called on it directly. The root is added before bind runs, so a failed lookup leaves the
    // view already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens on the inflated root itself, not on the parent, so the lookups search inside
    // this layout only.
    return bind(root);
  }

  /**
   * Works on any view tree that contains all required IDs, whether it came from inflate or from
   * elsewhere. The lookups run before the cast, so a root that is not a RelativeLayout fails with
   * a ClassCastException only after every child was found.
   */
  @NonNull
  public static ActivityBusinessItemsReportBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The labelled block gives every failed lookup one shared exit. A break jumps straight past
    // the constructor call to the error reporting, so no partially filled binding is ever built.
    missingId: {
      // The ID is stored in the outer variable before each lookup so that, after a break, it still
      // names the view that failed. For example, if back and btnAll exist but btnIn does not, id
      // equals R.id.btnIn at the break and that name appears in the message.
      id = R.id.back;
      // ViewBindings.findChildViewById searches below rootView rather than matching rootView
      // itself. A child with this ID at any depth satisfies the lookup.
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnAll;
      Button btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnIn;
      Button btnIn = ViewBindings.findChildViewById(rootView, id);
      if (btnIn == null) {
        break missingId;
      }

      id = R.id.btnOut;
      Button btnOut = ViewBindings.findChildViewById(rootView, id);
      if (btnOut == null) {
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

      // The resource name here is linear_bottom while the field is linearBottom. Renaming the ID
      // in the layout requires changing this reference and the field together.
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

      id = R.id.linearFilters;
      LinearLayout linearFilters = ViewBindings.findChildViewById(rootView, id);
      if (linearFilters == null) {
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

      id = R.id.linearStock;
      LinearLayout linearStock = ViewBindings.findChildViewById(rootView, id);
      if (linearStock == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // The field is declared as RecyclerView, so the layout element with this ID must be a
      // RecyclerView or a subclass. Otherwise the generic lookup fails with a ClassCastException
      // instead of the missing-view message.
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

      // Another snake_case resource ID, rl_toolbar, mapped to the camel-case field rlToolbar.
      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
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

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtamount;
      TextView txtamount = ViewBindings.findChildViewById(rootView, id);
      if (txtamount == null) {
        break missingId;
      }

      // Typed as plain View, so any widget type with this ID satisfies the lookup. The same holds
      // for view1 below.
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

      // Reached only when every lookup above returned non-null. The root is cast here rather than
      // earlier, which is why a wrongly typed root is detected last.
      return new ActivityBusinessItemsReportBinding((RelativeLayout) rootView, back, btnAll, btnIn,
          btnOut, etHidden, etSearch, ibPrint, ivArrow, ivClear, ivSearch, ivSortArrow,
          linearBottom, linearEnd, linearFilters, linearGave, linearGot, linearNO, linearReport,
          linearStart, linearStock, linearTop, recyclerView, repoDate, repoName, repoggave, repoggot,
          reportSpinner, rlSearch, rlSorting, rlSpinner, rlToolbar, tvBalance, tvEnd, tvNO,
          tvSpinner, tvStart, txtTop, txtamount, view, view1);
    }
    // Turns the numeric ID into its full resource name, in the package:type/entry form. The
    // message then identifies the view in readable form. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so the failure carries the missing view's name in its
    // message. It surfaces when the layout and this binding disagree about which IDs exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
