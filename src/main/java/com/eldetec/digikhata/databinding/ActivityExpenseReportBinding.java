/*
 * Wraps the views of the expense report screen so callers reach each child through a typed final
 * field instead of repeated findViewById calls. Instances come only from inflate or bind. inflate
 * builds the view tree from R.layout.activity_expense_report and hands its root to bind. bind
 * looks up all forty child ids in a fixed order and passes them, with the root, to the private
 * constructor. If any lookup fails, bind stops at that id and throws, so a returned binding always
 * holds every view, and after creation the binding does nothing but hold these references.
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
 * Final and with a private constructor, so the static factories are the only way to get an
 * instance; implementing ViewBinding lets code that accepts any binding call getRoot on it.
 */
public final class ActivityExpenseReportBinding implements ViewBinding {
  /**
   * The root view that bind received, kept private and exposed only through getRoot with its
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once in the constructor and, because bind rejects any null
   * lookup, never holds null on a constructed instance.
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
   * Stores the arguments as they are, with no checks of its own; it relies on bind having
   * null-checked every view, which is why it is private.
   */
  private ActivityExpenseReportBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull Button btnAll, @NonNull Button btnIn, @NonNull Button btnOut,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibPrint,
      @NonNull ImageView ivArrow, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSortArrow, @NonNull LinearLayout linearBottom,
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
   * Returns the same object bind received, already narrowed to RelativeLayout by the cast in bind,
   * so callers need no cast of their own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root's own layout params are not applied from any
   * container and the root is attached nowhere; the caller decides where it goes.
   */
  @NonNull
  public static ActivityExpenseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true needs a non-null parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityExpenseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater use the parent to build the
    // root's layout params while leaving the attaching to the next step, so this call returns the
    // layout root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_expense_report, parent, false);
    // Attaching happens here after inflation; with true and a null parent this line throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and builds the binding, or throws
   * NullPointerException naming the first id that could not be found.
   */
  @NonNull
  public static ActivityExpenseReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for every failed lookup: each null result breaks out to
    // the code after the block and skips the constructor call, while success returns from inside
    // the block.
    missingId: {
      // id is assigned before each lookup and left unchanged on failure, so at the break it still
      // names the view that was not found; the order of these steps therefore decides which id is
      // reported when several are absent.
      id = R.id.back;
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

      // The field name linearBottom comes from the id linear_bottom, so a search for the field
      // name will not find this id; the same holds for recycler_view and rl_toolbar further down.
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

      // The cast assumes the root is a RelativeLayout; a root that is some other ViewGroup holding
      // all these ids passes every lookup and then fails here with ClassCastException.
      return new ActivityExpenseReportBinding((RelativeLayout) rootView, back, btnAll, btnIn,
          btnOut, etHidden, etSearch, ibPrint, ivArrow, ivClear, ivSearch, ivSortArrow,
          linearBottom, linearEnd, linearFilters, linearGave, linearGot, linearNO, linearReport,
          linearStart, linearStock, linearTop, recyclerView, repoDate, repoName, repoggave,
          repoggot, reportSpinner, rlSearch, rlSorting, rlSpinner, rlToolbar, tvBalance, tvEnd,
          tvNO, tvSpinner, tvStart, txtTop, txtamount, view, view1);
    }
    // Reached only after a break, with id holding the failed lookup; getResourceName turns it into
    // the full package:type/entry name, so if etSearch is the first view absent the message reads
    // "Missing required view with ID: " followed by the package and id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the @NonNull
    // promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
