/*
 * Gives typed access to the views of the R.layout.activity_invoice layout, so callers do not have
 * to look each one up themselves. An instance comes from one of the two inflate methods, which
 * build the view tree, or from bind when the tree already exists. Both inflate methods end in
 * bind, which is the only caller of the private constructor. bind resolves every required ID in a
 * fixed sequence and either returns a fully populated binding or throws, so a returned instance
 * never holds a null field. The root of the tree is available through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Final, with a private constructor, so instances come only from bind and every field has passed
 * its lookup.
 */
public final class ActivityInvoiceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. Its RelativeLayout type rests on the cast at the end of
   * bind, so the root of the tree must be a RelativeLayout or binding fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as plain View, so the lookup for this ID accepts a view of any class. Typed fields
   * such as the buttons and layouts below fail with ClassCastException in bind if the view under
   * their ID is of another class.
   */
  @NonNull
  public final View bView;

  @NonNull
  public final ConstraintLayout bottolcontrain;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final ConstraintLayout constraintLayout;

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
  public final ImageView img;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The LinearLayout fields share one type, so the compiler cannot catch two of them swapped in
   * the constructor's argument list; correctness depends on the positional order alone.
   */
  @NonNull
  public final LinearLayout lin;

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
  public final LinearLayout linearBottomDai;

  @NonNull
  public final LinearLayout linearButtons;

  @NonNull
  public final LinearLayout linearCash;

  @NonNull
  public final LinearLayout linearCreate;

  @NonNull
  public final LinearLayout linearEnd;

  @NonNull
  public final LinearLayout linearExpense;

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
  public final LinearLayout linearStart;

  @NonNull
  public final LinearLayout linearStock;

  /**
   * The view under this ID must be a RecyclerView or a subclass of it for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlBackup;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView txAddCus;

  @NonNull
  public final View vBack;

  /**
   * Typed RelativeLayout even though it sits beside the plain View fields vBack and view1; the
   * declared type, not the name, decides what bind accepts.
   */
  @NonNull
  public final RelativeLayout vLayer;

  @NonNull
  public final View view1;

  /**
   * Arguments are positional and many share a type, so this order must match the call at the end
   * of bind exactly. Swapping two LinearLayout arguments would still compile but would point
   * fields at the wrong views.
   */
  private ActivityInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View bView, @NonNull ConstraintLayout bottolcontrain,
      @NonNull Button btnTutorial, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibFilters, @NonNull ImageButton ibPDF,
      @NonNull ImageView img, @NonNull ImageView ivAnimation, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull LinearLayout lin, @NonNull LinearLayout linearAmt,
      @NonNull LinearLayout linearAnimation, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout linearBin, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearBottomDai, @NonNull LinearLayout linearButtons,
      @NonNull LinearLayout linearCash, @NonNull LinearLayout linearCreate,
      @NonNull LinearLayout linearEnd, @NonNull LinearLayout linearExpense,
      @NonNull LinearLayout linearInReport, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearOutReport, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearStaff, @NonNull LinearLayout linearStart,
      @NonNull LinearLayout linearStock, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlBackup, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlTop, @NonNull TextView textView3, @NonNull TextView tvEnd,
      @NonNull TextView tvNO, @NonNull TextView tvPurchase, @NonNull TextView tvRs,
      @NonNull TextView tvStart, @NonNull TextView tvTop, @NonNull TextView tvTotalPurchase,
      @NonNull TextView txAddCus, @NonNull View vBack, @NonNull RelativeLayout vLayer,
      @NonNull View view1) {
    // Plain assignments with no checks; non-null values are guaranteed because bind, the only
    // caller, has already checked each one.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bView = bView;
    this.bottolcontrain = bottolcontrain;
    this.btnTutorial = btnTutorial;
    this.constraintLayout = constraintLayout;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.ibFilters = ibFilters;
    this.ibPDF = ibPDF;
    this.img = img;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.lin = lin;
    this.linearAmt = linearAmt;
    this.linearAnimation = linearAnimation;
    this.linearBill = linearBill;
    this.linearBin = linearBin;
    this.linearBottom = linearBottom;
    this.linearBottomDai = linearBottomDai;
    this.linearButtons = linearButtons;
    this.linearCash = linearCash;
    this.linearCreate = linearCreate;
    this.linearEnd = linearEnd;
    this.linearExpense = linearExpense;
    this.linearInReport = linearInReport;
    this.linearNO = linearNO;
    this.linearOutReport = linearOutReport;
    this.linearSearch = linearSearch;
    this.linearStaff = linearStaff;
    this.linearStart = linearStart;
    this.linearStock = linearStock;
    this.recyclerView = recyclerView;
    this.rlBackup = rlBackup;
    this.rlSearch = rlSearch;
    this.rlTop = rlTop;
    this.textView3 = textView3;
    this.tvEnd = tvEnd;
    this.tvNO = tvNO;
    this.tvPurchase = tvPurchase;
    this.tvRs = tvRs;
    this.tvStart = tvStart;
    this.tvTop = tvTop;
    this.tvTotalPurchase = tvTotalPurchase;
    this.txAddCus = txAddCus;
    this.vBack = vBack;
    this.vLayer = vLayer;
    this.view1 = view1;
  }

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and narrowing it to
   * RelativeLayout lets callers use RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from a
    // parent until the caller adds it to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested, because
    // LayoutInflater would otherwise return the parent instead of the layout root, and bind needs
    // the root. A non-null parent still supplies the root's layout params here.
    View root = inflater.inflate(R.layout.activity_invoice, parent, false);
    if (attachToParent) {
      // Adds the root using the layout params produced during inflation. Passing attachToParent
      // true with a null parent makes this call throw NullPointerException, so a parent is
      // required whenever attaching is asked for.
      parent.addView(root);
    }
    // Binding runs after the root has been attached, so if a view is missing the exception comes
    // after the root is already a child of parent.
    return bind(root);
  }

  /**
   * Does not inflate anything; it accepts an existing tree whose root is a RelativeLayout and that
   * contains every required ID, and it either returns a complete binding or throws.
   */
  @NonNull
  public static ActivityInvoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its ID can be reported.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with a single break.
    // id is assigned before each lookup, so after a break it still holds the ID that was not
    // found. Example: if etSearch is absent, id equals R.id.etSearch when control leaves the
    // block, and the lookups after it never run.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById is generic, so its result is cast to the declared local type at this
      // assignment. It returns null when no view with the ID is found, and that is the only case
      // these checks catch.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Lookups follow the constructor's parameter order. The sequence only decides which ID is
      // reported when several are missing, because the first failure ends the search.
      id = R.id.bView;
      View bView = ViewBindings.findChildViewById(rootView, id);
      if (bView == null) {
        break missingId;
      }

      id = R.id.bottolcontrain;
      ConstraintLayout bottolcontrain = ViewBindings.findChildViewById(rootView, id);
      if (bottolcontrain == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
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

      id = R.id.linearBottomDai;
      LinearLayout linearBottomDai = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomDai == null) {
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

      id = R.id.linearEnd;
      LinearLayout linearEnd = ViewBindings.findChildViewById(rootView, id);
      if (linearEnd == null) {
        break missingId;
      }

      id = R.id.linearExpense;
      LinearLayout linearExpense = ViewBindings.findChildViewById(rootView, id);
      if (linearExpense == null) {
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

      // Same pattern as every other lookup: a missing view here reports R.id.recyclerView, while a
      // view of the wrong class fails at the assignment with ClassCastException instead of the
      // missing-view message.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlBackup;
      RelativeLayout rlBackup = ViewBindings.findChildViewById(rootView, id);
      if (rlBackup == null) {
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

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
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

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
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

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast assumes the root passed in is a
      // RelativeLayout; any other root class throws ClassCastException here, after all child
      // lookups have already passed.
      return new ActivityInvoiceBinding((RelativeLayout) rootView, appBarLayout, bView,
          bottolcontrain, btnTutorial, constraintLayout, etHidden, etSearch, ibBack, ibFilters,
          ibPDF, img, ivAnimation, ivClear, ivSearch, lin, linearAmt, linearAnimation,
          linearBill, linearBin, linearBottom, linearBottomDai, linearButtons, linearCash,
          linearCreate, linearEnd, linearExpense, linearInReport, linearNO, linearOutReport,
          linearSearch, linearStaff, linearStart, linearStock, recyclerView, rlBackup, rlSearch,
          rlTop, textView3, tvEnd, tvNO, tvPurchase, tvRs, tvStart, tvTop, tvTotalPurchase,
          txAddCus, vBack, vLayer, view1);
    }
    // getResourceName turns the numeric ID into its full resource name, in the form
    // package:type/entry, so the message names the view rather than an integer. For example, a
    // missing tvRs yields a name ending in id/tvRs.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the message is built on this path and no binding object is created, so callers never
    // receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
