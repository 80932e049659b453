/*
 * Holds typed, final references to the views of the activity_payment_report layout. Either inflate
 * overload turns the layout resource into a view tree and passes its root to bind. bind looks up
 * each required child by id and builds the binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing id. getRoot hands back the RelativeLayout
 * root so the caller can show it or add it to a container. All references are fixed at
 * construction and never reassigned.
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
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPaymentReportBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout, so the layout root
   * must be one or a ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is final and set only by the private constructor. That
   * constructor is reached only after bind has found every view, so no field of a built binding is
   * null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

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

  /**
   * Found under the resource id linear_bottom, not linearBottom, so search the layout for the
   * underscored id when renaming either side.
   */
  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSalary;

  @NonNull
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final LinearLayout linearpdf;

  /**
   * Looked up with the id recycler_view rather than the field's camel-case name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Spinner reportSpinner;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSpinner;

  /**
   * Looked up with the id rl_toolbar.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvDue;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvSpinner;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtPreviousB;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final View vCenter;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked for null.
   * Arguments arrive in the same order as the fields and the lookups.
   */
  private ActivityPaymentReportBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton back, @NonNull EditText etHidden,
      @NonNull EditText etSearch, @NonNull ImageButton ibPrint, @NonNull ImageView ivArrow,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearSalary,
      @NonNull LinearLayout linearStart, @NonNull LinearLayout linearTop,
      @NonNull LinearLayout linearget, @NonNull LinearLayout linearpdf,
      @NonNull RecyclerView recyclerView, @NonNull Spinner reportSpinner,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSpinner, @NonNull RelativeLayout rlToolbar, @NonNull TextView tvDue,
      @NonNull TextView tvEnd, @NonNull TextView tvGet, @NonNull TextView tvGive,
      @NonNull TextView tvGreen, @NonNull TextView tvNO, @NonNull TextView tvRed,
      @NonNull TextView tvSpinner, @NonNull TextView tvStart, @NonNull TextView txEntries,
      @NonNull TextView txt, @NonNull TextView txtGave, @NonNull TextView txtGot,
      @NonNull TextView txtPreviousB, @NonNull TextView txtTop, @NonNull View vCenter,
      @NonNull View view, @NonNull View view1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibPrint = ibPrint;
    this.ivArrow = ivArrow;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearBottom = linearBottom;
    this.linearEnd = linearEnd;
    this.linearNO = linearNO;
    this.linearReport = linearReport;
    this.linearSalary = linearSalary;
    this.linearStart = linearStart;
    this.linearTop = linearTop;
    this.linearget = linearget;
    this.linearpdf = linearpdf;
    this.recyclerView = recyclerView;
    this.reportSpinner = reportSpinner;
    this.rlHeading = rlHeading;
    this.rlSearch = rlSearch;
    this.rlSpinner = rlSpinner;
    this.rlToolbar = rlToolbar;
    this.tvDue = tvDue;
    this.tvEnd = tvEnd;
    this.tvGet = tvGet;
    this.tvGive = tvGive;
    this.tvGreen = tvGreen;
    this.tvNO = tvNO;
    this.tvRed = tvRed;
    this.tvSpinner = tvSpinner;
    this.tvStart = tvStart;
    this.txEntries = txEntries;
    this.txt = txt;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtPreviousB = txtPreviousB;
    this.txtTop = txtTop;
    this.vCenter = vCenter;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Returns the same view that was passed to bind, typed as RelativeLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityPaymentReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params used to inflate the root. It must be
   * non-null whenever attachToParent is true, because the root is then added to it directly.
   */
  @NonNull
  public static ActivityPaymentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the value returned is the layout's own root. Passing
    // true would make the inflater return parent instead, and bind would then search the wrong
    // tree.
    View root = inflater.inflate(R.layout.activity_payment_report, parent, false);
    // Attaching is done by hand after inflation so that root stays the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a RelativeLayout holding
   * every required id. ViewBindings.findChildViewById searches inside rootView's children rather
   * than matching rootView itself.
   */
  @NonNull
  public static ActivityPaymentReportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every break jumps past the return to the shared throw below, so one error path covers all
    // lookups.
    missingId: {
      // id is assigned before each search so that, at a break, it still holds the id that failed.
      // Keep this assign-then-find order when adding views.
      id = R.id.appBarLayout;
      // The result type is inferred from the variable. A view with this id but a different class
      // therefore fails here with a ClassCastException, not with the missing-id error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Views are checked in this order, so if both back and tvDue were absent, the message would
      // name back, the earlier one.
      id = R.id.back;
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

      id = R.id.linearSalary;
      LinearLayout linearSalary = ViewBindings.findChildViewById(rootView, id);
      if (linearSalary == null) {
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

      id = R.id.linearget;
      LinearLayout linearget = ViewBindings.findChildViewById(rootView, id);
      if (linearget == null) {
        break missingId;
      }

      id = R.id.linearpdf;
      LinearLayout linearpdf = ViewBindings.findChildViewById(rootView, id);
      if (linearpdf == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reportSpinner;
      Spinner reportSpinner = ViewBindings.findChildViewById(rootView, id);
      if (reportSpinner == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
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

      id = R.id.tvDue;
      TextView tvDue = ViewBindings.findChildViewById(rootView, id);
      if (tvDue == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvGet;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tvGive;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tvGreen;
      TextView tvGreen = ViewBindings.findChildViewById(rootView, id);
      if (tvGreen == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvRed;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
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

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txtGave;
      TextView txtGave = ViewBindings.findChildViewById(rootView, id);
      if (txtGave == null) {
        break missingId;
      }

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
        break missingId;
      }

      id = R.id.txtPreviousB;
      TextView txtPreviousB = ViewBindings.findChildViewById(rootView, id);
      if (txtPreviousB == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every view was found.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. Arguments must follow the constructor's
      // parameter order exactly, since many share a type and a swap would still compile while
      // binding the wrong views.
      return new ActivityPaymentReportBinding((RelativeLayout) rootView, appBarLayout, back,
          etHidden, etSearch, ibPrint, ivArrow, ivClear, ivSearch, linearBottom, linearEnd,
          linearNO, linearReport, linearSalary, linearStart, linearTop, linearget, linearpdf,
          recyclerView, reportSpinner, rlHeading, rlSearch, rlSpinner, rlToolbar, tvDue, tvEnd,
          tvGet, tvGive, tvGreen, tvNO, tvRed, tvSpinner, tvStart, txEntries, txt, txtGave, txtGot,
          txtPreviousB, txtTop, vCenter, view, view1);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, an absent tvDue gives a name ending in id/tvDue.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
