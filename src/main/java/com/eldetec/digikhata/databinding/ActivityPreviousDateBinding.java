/*
 * Looks up every view the activity_previous_date layout needs by resource id and keeps each one in
 * a final field, so callers reach any widget without their own findViewById calls. Both inflate
 * methods build the view tree and then call bind, and callers that already have a tree can call
 * bind directly. bind creates an instance only when all thirty-eight child views are found, and
 * otherwise throws a NullPointerException that names the first missing id. The constructor is
 * private and runs only from bind, so every instance has every field set. The tree's root must be
 * a RelativeLayout, because bind casts it to that type.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances come only from bind. Every field is final, so a binding keeps pointing at the same
 * views for its whole life, even if views are later added to or removed from the tree.
 */
public final class ActivityPreviousDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNow;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearIN;

  @NonNull
  public final LinearLayout linearInOut;

  @NonNull
  public final LinearLayout linearNoEntry;

  @NonNull
  public final LinearLayout linearOUT;

  @NonNull
  public final LinearLayout linearProgress;

  /**
   * Typed as RelativeLayout, unlike the other linear-prefixed fields, to match the variable it is
   * assigned from in bind.
   */
  @NonNull
  public final RelativeLayout linearSearch;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearno;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * rlIn and rlOut are LinearLayouts despite their prefix, which matches the variable types used
   * for their lookups in bind.
   */
  @NonNull
  public final LinearLayout rlIn;

  @NonNull
  public final LinearLayout rlOut;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIN;

  @NonNull
  public final TextView tvInTotal;

  @NonNull
  public final TextView tvNoEntry;

  @NonNull
  public final TextView tvOUT;

  @NonNull
  public final TextView tvOutTotal;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTodayBalance;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final View vCenter;

  /**
   * Only stores references; bind has already rejected every null before calling this. Many
   * neighbouring parameters share a type, such as the eleven TextViews, so an argument swapped in
   * bind would still compile and would wire the wrong view into a field. The argument order must
   * therefore follow this parameter list exactly.
   */
  private ActivityPreviousDateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAddNow,
      @NonNull Button btnCancel, @NonNull Button btnEdit, @NonNull Button btnTutorial,
      @NonNull EditText etSearch, @NonNull ImageButton ibBack, @NonNull ImageButton ibFilters,
      @NonNull ImageButton ibPDF, @NonNull ImageView ivClear, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearIN, @NonNull LinearLayout linearInOut,
      @NonNull LinearLayout linearNoEntry, @NonNull LinearLayout linearOUT,
      @NonNull LinearLayout linearProgress, @NonNull RelativeLayout linearSearch,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout linearno,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlHead,
      @NonNull LinearLayout rlIn, @NonNull LinearLayout rlOut, @NonNull TextView tvBalance,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvIN,
      @NonNull TextView tvInTotal, @NonNull TextView tvNoEntry, @NonNull TextView tvOUT,
      @NonNull TextView tvOutTotal, @NonNull TextView tvSummary, @NonNull TextView tvTodayBalance,
      @NonNull TextView txtAdd, @NonNull View vCenter) {
    this.rootView = rootView;
    this.btnAddNow = btnAddNow;
    this.btnCancel = btnCancel;
    this.btnEdit = btnEdit;
    this.btnTutorial = btnTutorial;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearBottom = linearBottom;
    this.linearButtons = linearButtons;
    this.linearIN = linearIN;
    this.linearInOut = linearInOut;
    this.linearNoEntry = linearNoEntry;
    this.linearOUT = linearOUT;
    this.linearProgress = linearProgress;
    this.linearSearch = linearSearch;
    this.linearTop = linearTop;
    this.linearno = linearno;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlBottom = rlBottom;
    this.rlHead = rlHead;
    this.rlIn = rlIn;
    this.rlOut = rlOut;
    this.tvBalance = tvBalance;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvIN = tvIN;
    this.tvInTotal = tvInTotal;
    this.tvNoEntry = tvNoEntry;
    this.tvOUT = tvOUT;
    this.tvOutTotal = tvOutTotal;
    this.tvSummary = tvSummary;
    this.tvTodayBalance = tvTodayBalance;
    this.txtAdd = txtAdd;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviousDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviousDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_previous_date, parent, false);
    // attachToParent true requires a non-null parent. The root is then added as the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the exception is thrown after the root is
    // already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPreviousDateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // The error path below is reached only by a break from this block, because a full pass returns
    // from inside it.
    missingId: {
      // One variable is reused for every id instead of a fresh local, which is what lets the code
      // after the block read the failing id.
      id = R.id.btnAddNow;
      // findChildViewById returns a generic type, so a view of a different class under this id
      // fails with a ClassCastException at the assignment, not with the missing-view error.
      Button btnAddNow = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNow == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibFilters;
      ImageButton ibFilters = ViewBindings.findChildViewById(rootView, id);
      if (ibFilters == null) {
        break missingId;
      }

      id = R.id.ibPDF;
      ImageButton ibPDF = ViewBindings.findChildViewById(rootView, id);
      if (ibPDF == null) {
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

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearIN;
      LinearLayout linearIN = ViewBindings.findChildViewById(rootView, id);
      if (linearIN == null) {
        break missingId;
      }

      id = R.id.linearInOut;
      LinearLayout linearInOut = ViewBindings.findChildViewById(rootView, id);
      if (linearInOut == null) {
        break missingId;
      }

      id = R.id.linearNoEntry;
      LinearLayout linearNoEntry = ViewBindings.findChildViewById(rootView, id);
      if (linearNoEntry == null) {
        break missingId;
      }

      id = R.id.linearOUT;
      LinearLayout linearOUT = ViewBindings.findChildViewById(rootView, id);
      if (linearOUT == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearLayout linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      RelativeLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linearno;
      LinearLayout linearno = ViewBindings.findChildViewById(rootView, id);
      if (linearno == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlHead;
      RelativeLayout rlHead = ViewBindings.findChildViewById(rootView, id);
      if (rlHead == null) {
        break missingId;
      }

      id = R.id.rlIn;
      LinearLayout rlIn = ViewBindings.findChildViewById(rootView, id);
      if (rlIn == null) {
        break missingId;
      }

      id = R.id.rlOut;
      LinearLayout rlOut = ViewBindings.findChildViewById(rootView, id);
      if (rlOut == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvIN;
      TextView tvIN = ViewBindings.findChildViewById(rootView, id);
      if (tvIN == null) {
        break missingId;
      }

      id = R.id.tvInTotal;
      TextView tvInTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInTotal == null) {
        break missingId;
      }

      id = R.id.tvNoEntry;
      TextView tvNoEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvNoEntry == null) {
        break missingId;
      }

      id = R.id.tvOUT;
      TextView tvOUT = ViewBindings.findChildViewById(rootView, id);
      if (tvOUT == null) {
        break missingId;
      }

      id = R.id.tvOutTotal;
      TextView tvOutTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTotal == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTodayBalance;
      TextView tvTodayBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayBalance == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a RelativeLayout. A different root type throws
      // ClassCastException here, after every child has already been found.
      return new ActivityPreviousDateBinding((RelativeLayout) rootView, btnAddNow, btnCancel,
          btnEdit, btnTutorial, etSearch, ibBack, ibFilters, ibPDF, ivClear, ivSearch, linearBottom,
          linearButtons, linearIN, linearInOut, linearNoEntry, linearOUT, linearProgress,
          linearSearch, linearTop, linearno, progressBar, recyclerView, rlBottom, rlHead, rlIn,
          rlOut, tvBalance, tvCount, tvDate, tvIN, tvInTotal, tvNoEntry, tvOUT, tvOutTotal,
          tvSummary, tvTodayBalance, txtAdd, vCenter);
    }
    // getResourceName runs only on failure and turns the numeric id into its full
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means bind never returns a binding with a missing view, so every field access
    // on a returned binding has its view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
