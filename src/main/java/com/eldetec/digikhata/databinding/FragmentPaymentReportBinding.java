/*
 * Holds typed references to the views of the fragment_payment_report layout, so callers reach each
 * view through a field instead of looking it up by id. Callers get an instance from inflate, which
 * inflates the layout, optionally attaches it to a parent and passes the root to bind. bind can
 * also be called directly on a root that is already inflated. bind looks up all 26 child views in
 * a fixed order and throws at the first one it cannot find, naming that view's resource. As a
 * result, an instance exists only when every view was found.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the layout root through
 * getRoot without knowing this concrete type.
 */
public final class FragmentPaymentReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed RelativeLayout because bind casts the view it receives to
   * that type. It is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final RelativeLayout date;

  @NonNull
  public final LinearLayout dates;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageButton ibPrint;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDateBack;

  @NonNull
  public final ImageView ivDateNext;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearPaySalary;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearpdf;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGreen;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final TextView txtdate;

  @NonNull
  public final View vCenter;

  /**
   * Private, so instances come only from bind, which passes non-null views. Parameter order must
   * match the argument order in bind's final call: many parameters share a type, so a mismatch
   * would still compile but would put views in the wrong fields.
   */
  private FragmentPaymentReportBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnTutorial, @NonNull RelativeLayout date, @NonNull LinearLayout dates,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibFilters,
      @NonNull ImageButton ibPDF, @NonNull ImageButton ibPrint, @NonNull ImageView ivClear,
      @NonNull ImageView ivDateBack, @NonNull ImageView ivDateNext, @NonNull ImageView ivSearch,
      @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearPaySalary,
      @NonNull LinearLayout linearSearch, @NonNull LinearLayout linearpdf,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlSearch, @NonNull TextView tvGive,
      @NonNull TextView tvGreen, @NonNull TextView tvNO, @NonNull TextView txAddCus,
      @NonNull TextView txtdate, @NonNull View vCenter) {
    this.rootView = rootView;
    this.btnTutorial = btnTutorial;
    this.date = date;
    this.dates = dates;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.ibPrint = ibPrint;
    this.ivClear = ivClear;
    this.ivDateBack = ivDateBack;
    this.ivDateNext = ivDateNext;
    this.ivSearch = ivSearch;
    this.linearBottom = linearBottom;
    this.linearButtons = linearButtons;
    this.linearNO = linearNO;
    this.linearPaySalary = linearPaySalary;
    this.linearSearch = linearSearch;
    this.linearpdf = linearpdf;
    this.recyclerView = recyclerView;
    this.rlSearch = rlSearch;
    this.tvGive = tvGive;
    this.tvGreen = tvGreen;
    this.tvNO = tvNO;
    this.txAddCus = txAddCus;
    this.txtdate = txtdate;
    this.vCenter = vCenter;
  }

  /**
   * Returns the same root that bind received, narrowed to RelativeLayout instead of the View the
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere, so the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so the inflater returns the layout's own root
    // (which bind needs) rather than the parent. The parent, if given, still supplies layout
    // params for that root.
    View root = inflater.inflate(R.layout.fragment_payment_report, parent, false);
    // Attaching happens here by hand instead. When attachToParent is true, parent must not be null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the root stays added to parent, because attaching happened first.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, including one inflated elsewhere.
   * ViewBindings.findChildViewById searches the views below rootView and does not match rootView
   * itself.
   */
  @NonNull
  public static FragmentPaymentReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; only reaching the
    // end of the block returns a binding. Views are checked in field order, so if both date and
    // ivClear are missing, the error names date, which is checked first.
    missingId: {
      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.date;
      RelativeLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.dates;
      LinearLayout dates = ViewBindings.findChildViewById(rootView, id);
      if (dates == null) {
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

      id = R.id.ivDateBack;
      ImageView ivDateBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDateBack == null) {
        break missingId;
      }

      id = R.id.ivDateNext;
      ImageView ivDateNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDateNext == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      // The field linearBottom maps to the layout id linear_bottom, so searching the layout for
      // the field name will not find it.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearButtons;
      LinearLayout linearButtons = ViewBindings.findChildViewById(rootView, id);
      if (linearButtons == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearPaySalary;
      LinearLayout linearPaySalary = ViewBindings.findChildViewById(rootView, id);
      if (linearPaySalary == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearpdf;
      LinearLayout linearpdf = ViewBindings.findChildViewById(rootView, id);
      if (linearpdf == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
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

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      id = R.id.txtdate;
      TextView txtdate = ViewBindings.findChildViewById(rootView, id);
      if (txtdate == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a RelativeLayout, even after every
      // child was found.
      return new FragmentPaymentReportBinding((RelativeLayout) rootView, btnTutorial, date, dates,
          etHidden, etSearch, ibFilters, ibPDF, ibPrint, ivClear, ivDateBack, ivDateNext, ivSearch,
          linearBottom, linearButtons, linearNO, linearPaySalary, linearSearch, linearpdf,
          recyclerView, rlSearch, tvGive, tvGreen, tvNO, txAddCus, txtdate, vCenter);
    }
    // Reached only through a break, so id holds the resource id of the first view not found.
    // getResourceName turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
