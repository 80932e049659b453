/*
 * Binds the views of the activity_expense_ledger layout to typed, final fields so callers can
 * reach each widget without repeated lookups. Control runs from either inflate overload into bind.
 * Bind finds every required child by id under the root, and only then calls the private
 * constructor with all of them. A missing child stops the lookups at that point and raises a
 * NullPointerException naming its resource, so a binding object is never built with a null field.
 * Once built, the instance holds only these view references and has no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; every field is
 * assigned once in the constructor and never changes afterwards.
 */
public final class ActivityExpenseLedgerBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, typed as RelativeLayout because bind casts the root to
   * that type; unlike the fields below, it is not looked up by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton btm;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView cen;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final LinearLayout linearClick;

  @NonNull
  public final LinearLayout linearGave;

  @NonNull
  public final LinearLayout linearGot;

  @NonNull
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearSearch;

  /**
   * Declared as a RelativeLayout, while rlBottom below is declared as a LinearLayout; callers
   * should go by these declared types, not the names, when calling layout-specific methods or
   * building layout params for children.
   */
  @NonNull
  public final RelativeLayout linearTop;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set on it anywhere in
   * this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAnimation;

  @NonNull
  public final RelativeLayout rlBalance;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * This is the androidx.appcompat Toolbar from the imports, not android.widget.Toolbar, so it
   * matches what AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGreenCurrency;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvOnly;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRedCurrency;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockValue;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtYouGot;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtnumber;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. All arguments are
   * positional and many share a type, with eighteen TextViews in a row at the end. The order here
   * must therefore match the argument order in bind's new call exactly: two swapped TextViews
   * would still compile but would bind each field to the other's widget.
   */
  private ActivityExpenseLedgerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton back, @NonNull ImageButton btm,
      @NonNull Button btnPay, @NonNull Button btnRequest, @NonNull Button btnRestore,
      @NonNull ImageView call, @NonNull TextView cen, @NonNull CardView cvThumb,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibClear,
      @NonNull ImageView ivAnimation, @NonNull ImageView ivClear, @NonNull ImageView ivReport,
      @NonNull ImageView ivSearch, @NonNull ImageView ivThumb, @NonNull LinearLayout linearClick,
      @NonNull LinearLayout linearGave, @NonNull LinearLayout linearGot,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearSearch,
      @NonNull RelativeLayout linearTop, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAnimation, @NonNull RelativeLayout rlBalance,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSelection,
      @NonNull RelativeLayout rlToolbar, @NonNull Toolbar toolbar, @NonNull RelativeLayout top,
      @NonNull TextView tvCount, @NonNull TextView tvFirst, @NonNull TextView tvGet,
      @NonNull TextView tvGive, @NonNull TextView tvGreenCurrency, @NonNull TextView tvNO,
      @NonNull TextView tvOnly, @NonNull TextView tvRate, @NonNull TextView tvRedCurrency,
      @NonNull TextView tvStock, @NonNull TextView tvStockValue, @NonNull TextView txEntries,
      @NonNull TextView txtGave, @NonNull TextView txtGot, @NonNull TextView txtRate,
      @NonNull TextView txtYouGot, @NonNull TextView txtname, @NonNull TextView txtnumber) {
    // Plain reference assignments; nothing is inflated, configured or given listeners here, so all
    // setup of text and clicks is left to the caller.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.btm = btm;
    this.btnPay = btnPay;
    this.btnRequest = btnRequest;
    this.btnRestore = btnRestore;
    this.call = call;
    this.cen = cen;
    this.cvThumb = cvThumb;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibClear = ibClear;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
    this.ivReport = ivReport;
    this.ivSearch = ivSearch;
    this.ivThumb = ivThumb;
    this.linearClick = linearClick;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearMain = linearMain;
    this.linearNO = linearNO;
    this.linearReport = linearReport;
    this.linearSearch = linearSearch;
    this.linearTop = linearTop;
    this.recyclerView = recyclerView;
    this.rlAnimation = rlAnimation;
    this.rlBalance = rlBalance;
    this.rlBottom = rlBottom;
    this.rlHeading = rlHeading;
    this.rlSearch = rlSearch;
    this.rlSelection = rlSelection;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.top = top;
    this.tvCount = tvCount;
    this.tvFirst = tvFirst;
    this.tvGet = tvGet;
    this.tvGive = tvGive;
    this.tvGreenCurrency = tvGreenCurrency;
    this.tvNO = tvNO;
    this.tvOnly = tvOnly;
    this.tvRate = tvRate;
    this.tvRedCurrency = tvRedCurrency;
    this.tvStock = tvStock;
    this.tvStockValue = tvStockValue;
    this.txEntries = txEntries;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtRate = txtRate;
    this.txtYouGot = txtYouGot;
    this.txtname = txtname;
    this.txtnumber = txtnumber;
  }

  /**
   * Covariant override: ViewBinding declares getRoot as returning View, and narrowing it to
   * RelativeLayout lets callers use RelativeLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. With a null parent, LayoutInflater cannot
   * build layout params for the root, so the root's layout_ attributes from XML take effect only
   * once it is added to a container.
   */
  @NonNull
  public static ActivityExpenseLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it directly. When attachToParent is false, a parent may still be passed so
   * the inflater can generate matching layout params without adding the view.
   */
  @NonNull
  public static ActivityExpenseLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. With attachToRoot true
    // the inflater would return the parent rather than the layout root, and bind needs the layout
    // root itself.
    View root = inflater.inflate(R.layout.activity_expense_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attach, and the returned binding's root is always the inflated view,
    // never the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityExpenseLedgerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its id.
    int id;
    // The labeled block acts as a single error exit. Each break jumps past the return straight to
    // the code after the block, while id still holds the id of the lookup that failed. For
    // example, if back is found but btm is not, the break happens with id equal to R.id.btm, and
    // the exception names btm.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first in this
      // sequence is reported; if etSearch and txtname were both absent, the message would name
      // etSearch alone. findChildViewById searches among rootView's descendants, and it returns
      // null rather than throwing when nothing matches.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btm;
      ImageButton btm = ViewBindings.findChildViewById(rootView, id);
      if (btm == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnRequest;
      Button btnRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnRequest == null) {
        break missingId;
      }

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.call;
      ImageView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cen;
      TextView cen = ViewBindings.findChildViewById(rootView, id);
      if (cen == null) {
        break missingId;
      }

      id = R.id.cvThumb;
      CardView cvThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvThumb == null) {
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

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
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

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.linearClick;
      LinearLayout linearClick = ViewBindings.findChildViewById(rootView, id);
      if (linearClick == null) {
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

      id = R.id.linearMain;
      LinearLayout linearMain = ViewBindings.findChildViewById(rootView, id);
      if (linearMain == null) {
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

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A widget of a different class under this id would throw ClassCastException
      // here instead of producing the missing-view message.
      id = R.id.linearTop;
      RelativeLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // Ids written with underscores (recycler_view, rl_selection, rl_toolbar, tv_count) feed
      // camel-case fields, so the field name alone will not match the id in the layout XML.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAnimation;
      RelativeLayout rlAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimation == null) {
        break missingId;
      }

      id = R.id.rlBalance;
      RelativeLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
      if (rlBalance == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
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

      id = R.id.rl_selection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFirst;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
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

      id = R.id.tvGreenCurrency;
      TextView tvGreenCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenCurrency == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvOnly;
      TextView tvOnly = ViewBindings.findChildViewById(rootView, id);
      if (tvOnly == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRedCurrency;
      TextView tvRedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCurrency == null) {
        break missingId;
      }

      id = R.id.tvStock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tvStockValue;
      TextView tvStockValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockValue == null) {
        break missingId;
      }

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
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

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtYouGot;
      TextView txtYouGot = ViewBindings.findChildViewById(rootView, id);
      if (txtYouGot == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifty-three child views were found.
      id = R.id.txtnumber;
      TextView txtnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtnumber == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every lookup has passed. A root of another
      // class can get through all the lookups and then fail here with ClassCastException, not with
      // the missing-view message.
      return new ActivityExpenseLedgerBinding((RelativeLayout) rootView, appBarLayout, back, btm,
          btnPay, btnRequest, btnRestore, call, cen, cvThumb, etHidden, etSearch, ibClear,
          ivAnimation, ivClear, ivReport, ivSearch, ivThumb, linearClick, linearGave, linearGot,
          linearMain, linearNO, linearReport, linearSearch, linearTop, recyclerView, rlAnimation,
          rlBalance, rlBottom, rlHeading, rlSearch, rlSelection, rlToolbar, toolbar, top, tvCount,
          tvFirst, tvGet, tvGive, tvGreenCurrency, tvNO, tvOnly, tvRate, tvRedCurrency, tvStock,
          tvStockValue, txEntries, txtGave, txtGot, txtRate, txtYouGot, txtname, txtnumber);
    }
    // getResourceName returns the fully qualified name. For example, a missing R.id.back is
    // reported as "com.eldetec.digikhata:id/back", which names the view more clearly than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a partly bound object. Both
    // inflate overloads end in bind, so this exception can surface from either of them as well as
    // from a direct bind call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
