/*
 * Binds the views of the stock value screen layout to typed, final fields, so callers reach each
 * widget without doing their own lookups. Either inflate overload builds the view tree from
 * R.layout.activity_stock_value and passes its root to bind. bind finds all 24 child views by id
 * and hands them, with the root, to the private constructor. No widget is optional: bind returns a
 * binding only when every lookup succeeds, and otherwise throws an exception naming the first id
 * it could not find.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

public final class ActivityStockValueBinding implements ViewBinding {
  /**
   * Holds the same root object that bind received, cast to RelativeLayout; getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibPrint;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSortArrow;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearGave;

  @NonNull
  public final LinearLayout linearGot;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearStock;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView repoDate;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSorting;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtamount;

  /**
   * Bound as a plain View, so any widget type carrying R.id.view passes the lookup without a type
   * mismatch.
   */
  @NonNull
  public final View view;

  /**
   * Private, so bind is the only way to create an instance, and every argument has been checked
   * for null first. The constructor only stores references and does no lookup of its own.
   */
  private ActivityStockValueBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibPrint,
      @NonNull ImageView ivClear, @NonNull ImageView ivSearch, @NonNull ImageView ivSortArrow,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearGave,
      @NonNull LinearLayout linearGot, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearStock,
      @NonNull LinearLayout linearTop, @NonNull RecyclerView recyclerView,
      @NonNull TextView repoDate, @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSorting,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView tvBalance, @NonNull TextView tvNO,
      @NonNull TextView txtTop, @NonNull TextView txtamount, @NonNull View view) {
    this.rootView = rootView;
    this.back = back;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibPrint = ibPrint;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.ivSortArrow = ivSortArrow;
    this.linearBottom = linearBottom;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearNO = linearNO;
    this.linearReport = linearReport;
    this.linearStock = linearStock;
    this.linearTop = linearTop;
    this.recyclerView = recyclerView;
    this.repoDate = repoDate;
    this.rlSearch = rlSearch;
    this.rlSorting = rlSorting;
    this.rlToolbar = rlToolbar;
    this.tvBalance = tvBalance;
    this.tvNO = tvNO;
    this.txtTop = txtTop;
    this.txtamount = txtamount;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the stored root rather than searching again, so every call gives the same instance.
    return rootView;
  }

  @NonNull
  public static ActivityStockValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root comes back unattached and no
    // container is used to build its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true, so the inflater
    // returns the layout's own root and not parent. A non-null parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_stock_value, parent, false);
    // Attaching is done by hand here. If attachToParent is true and parent is null, addView throws
    // NullPointerException, so true must come with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing-view failure is thrown after root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStockValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      // The result is cast to the declared type on assignment. If a view with this id exists but
      // has an incompatible class, this throws ClassCastException rather than reporting a missing
      // view.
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

      // The resource id is linear_bottom while the field is linearBottom, and the same holds for
      // recycler_view and rl_toolbar below. The exception names the resource, so search the layout
      // for the underscored id.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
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

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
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

      // Reached only when all 24 lookups succeed. The cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new ActivityStockValueBinding((RelativeLayout) rootView, back, etHidden, etSearch,
          ibPrint, ivClear, ivSearch, ivSortArrow, linearBottom, linearGave, linearGot, linearNO,
          linearReport, linearStock, linearTop, recyclerView, repoDate, rlSearch, rlSorting,
          rlToolbar, tvBalance, tvNO, txtTop, txtamount, view);
    }
    // Lookups run in a fixed order, so only the earliest absent id is reported. For example, with
    // both etSearch and tvNO missing, the message names etSearch. getResourceName turns the int
    // into its full package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so every normal return from bind meets its @NonNull
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
