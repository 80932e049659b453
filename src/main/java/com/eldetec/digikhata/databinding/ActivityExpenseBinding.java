/*
 * Gives typed, final references to the views of the activity_expense layout, so callers can use
 * them without looking each one up by id. Either inflate or bind builds an instance: inflate
 * creates the view tree and then hands its root to bind. bind searches that root for every
 * required id in a fixed order and stops at the first one it cannot find. All references in one
 * instance point into the single tree it was built from, and a new tree needs a new call to bind.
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
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding, so code that only knows that interface can still reach the layout root
 * through getRoot. Instances exist only through bind, because the constructor is private.
 */
public final class ActivityExpenseBinding implements ViewBinding {
  /**
   * Holds the tree's root as a RelativeLayout. bind casts its argument to that type, so a root of
   * any other class fails there instead of being stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first id bind looks for, so a root holding none of the expected children is
   * reported as missing appBarLayout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFilters;

  @NonNull
  public final ImageButton ibPDF;

  @NonNull
  public final ImageButton ibSet;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearAmt;

  @NonNull
  public final LinearLayout linearAnimation;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearBin;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearCreate;

  @NonNull
  public final LinearLayout linearInReport;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearOutReport;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearStaff;

  @NonNull
  public final LinearLayout linearStock;

  /**
   * Typed as RecyclerView. The lookup in bind is generic, so a view with this id but a different
   * class fails with ClassCastException at the assignment, not with the missing-view exception.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlReport;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView txAddCus;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup. The other
   * fields each demand a specific widget class.
   */
  @NonNull
  public final View vBack;

  /**
   * Requires a RelativeLayout, unlike vBack. Changing this view's class in the layout means
   * changing this type as well.
   */
  @NonNull
  public final RelativeLayout vLayer;

  /**
   * Called only from bind, after every lookup has succeeded, so no field of an instance is ever
   * null. Arguments are matched by position, so their order must stay in step with the call in
   * bind.
   */
  private ActivityExpenseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EditText etHidden, @NonNull EditText etSearch,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF,
      @NonNull ImageButton ibSet, @NonNull ImageView ivAnimation, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout linearAmt,
      @NonNull LinearLayout linearAnimation, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout linearBin, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearButtons, @NonNull LinearLayout linearCash,
      @NonNull LinearLayout linearCreate, @NonNull LinearLayout linearInReport,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearOutReport,
      @NonNull LinearLayout linearSearch, @NonNull LinearLayout linearStaff,
      @NonNull LinearLayout linearStock, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlReport, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvNO, @NonNull TextView tvPurchase,
      @NonNull TextView tvRs, @NonNull TextView tvTop, @NonNull TextView tvTotalPurchase,
      @NonNull TextView txAddCus, @NonNull View vBack, @NonNull RelativeLayout vLayer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.ibSet = ibSet;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.linearAmt = linearAmt;
    this.linearAnimation = linearAnimation;
    this.linearBill = linearBill;
    this.linearBin = linearBin;
    this.linearBottom = linearBottom;
    this.linearButtons = linearButtons;
    this.linearCash = linearCash;
    this.linearCreate = linearCreate;
    this.linearInReport = linearInReport;
    this.linearNO = linearNO;
    this.linearOutReport = linearOutReport;
    this.linearSearch = linearSearch;
    this.linearStaff = linearStaff;
    this.linearStock = linearStock;
    this.recyclerView = recyclerView;
    this.rlReport = rlReport;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.tvNO = tvNO;
    this.tvPurchase = tvPurchase;
    this.tvRs = tvRs;
    this.tvTop = tvTop;
    this.tvTotalPurchase = tvTotalPurchase;
    this.txAddCus = txAddCus;
    this.vBack = vBack;
    this.vLayer = vLayer;
  }

  /**
   * Returns the same root that was passed to bind. Repeated calls never create or inflate new
   * views.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. LayoutInflater then has no parent to build layout
   * params from, so the layout root's layout_ attributes are not applied until some caller adds
   * the root to a container.
   */
  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards. LayoutInflater
    // returns the parent, not the new layout root, when it attaches, and bind needs the layout
    // root itself.
    View root = inflater.inflate(R.layout.activity_expense, parent, false);
    // When attachToParent is true, parent must be non-null. A null parent here throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree that already exists, not only one that inflate just created. The tree
   * must hold every id below and must have a RelativeLayout as its root, or the cast in the final
   * return throws.
   */
  @NonNull
  public static ActivityExpenseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step assigns id before its lookup. When a break leaves the block, id therefore still
    // holds the id that failed. For example, if etSearch is absent, appBarLayout and etHidden are
    // found and then dropped, and id equals R.id.etSearch when the exception message is built.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView for the id and returns null when none
      // matches. That null is the only signal the checks in this block react to.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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

      id = R.id.ibSet;
      ImageButton ibSet = ViewBindings.findChildViewById(rootView, id);
      if (ibSet == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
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

      id = R.id.linearAmt;
      LinearLayout linearAmt = ViewBindings.findChildViewById(rootView, id);
      if (linearAmt == null) {
        break missingId;
      }

      id = R.id.linearAnimation;
      LinearLayout linearAnimation = ViewBindings.findChildViewById(rootView, id);
      if (linearAnimation == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearBin;
      LinearLayout linearBin = ViewBindings.findChildViewById(rootView, id);
      if (linearBin == null) {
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

      id = R.id.linearCash;
      LinearLayout linearCash = ViewBindings.findChildViewById(rootView, id);
      if (linearCash == null) {
        break missingId;
      }

      id = R.id.linearCreate;
      LinearLayout linearCreate = ViewBindings.findChildViewById(rootView, id);
      if (linearCreate == null) {
        break missingId;
      }

      id = R.id.linearInReport;
      LinearLayout linearInReport = ViewBindings.findChildViewById(rootView, id);
      if (linearInReport == null) {
        break missingId;
      }

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearOutReport;
      LinearLayout linearOutReport = ViewBindings.findChildViewById(rootView, id);
      if (linearOutReport == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearStaff;
      LinearLayout linearStaff = ViewBindings.findChildViewById(rootView, id);
      if (linearStaff == null) {
        break missingId;
      }

      id = R.id.linearStock;
      LinearLayout linearStock = ViewBindings.findChildViewById(rootView, id);
      if (linearStock == null) {
        break missingId;
      }

      // Views are looked up in the same order as the fields are declared. So when several ids are
      // missing, the one earliest in that order is the one reported.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlReport;
      RelativeLayout rlReport = ViewBindings.findChildViewById(rootView, id);
      if (rlReport == null) {
        break missingId;
      }

      id = R.id.rlSearch;
      RelativeLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
        break missingId;
      }

      id = R.id.tvRs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvTotalPurchase;
      TextView tvTotalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchase == null) {
        break missingId;
      }

      id = R.id.txAddCus;
      TextView txAddCus = ViewBindings.findChildViewById(rootView, id);
      if (txAddCus == null) {
        break missingId;
      }

      id = R.id.vBack;
      View vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vLayer;
      RelativeLayout vLayer = ViewBindings.findChildViewById(rootView, id);
      if (vLayer == null) {
        break missingId;
      }

      // Can only be reached after every lookup above has returned a non-null view. If rootView is
      // not a RelativeLayout, this cast throws ClassCastException instead of the missing-view
      // exception.
      return new ActivityExpenseBinding((RelativeLayout) rootView, appBarLayout, etHidden,
          etSearch, ibBack, ibFilters, ibPDF, ibSet, ivAnimation, ivClear, ivSearch, linearAmt,
          linearAnimation, linearBill, linearBin, linearBottom, linearButtons, linearCash,
          linearCreate, linearInReport, linearNO, linearOutReport, linearSearch, linearStaff,
          linearStock, recyclerView, rlReport, rlSearch, rlTop, tvNO, tvPurchase, tvRs, tvTop,
          tvTotalPurchase, txAddCus, vBack, vLayer);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view. An id the resources do not know makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name. Code catching this exception
    // can tell which required view was missing, but not how many others were absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
