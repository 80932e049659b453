/*
 * Binds the views of the activity_single_item_ledger layout to typed, final fields that callers
 * read directly. A caller either inflates the layout through one of the two inflate methods, both
 * of which end in bind, or calls bind on a view tree it already holds. bind looks up 56 child ids
 * in a fixed order, stops at the first one that is absent, and throws a NullPointerException
 * naming it. Only when every lookup succeeds does it build an instance. The object holds nothing
 * but these references, and getRoot returns the layout's top RelativeLayout.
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
 * Instances exist only through bind, because the constructor is private, so a caller holding one
 * knows every view field below was found and is non-null.
 */
public final class ActivitySingleItemLedgerBinding implements ViewBinding {
  /**
   * The top of the bound hierarchy, exposed through getRoot rather than as a public field; bind
   * casts it to RelativeLayout, so the layout's root must be one.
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
  public final LinearLayout linearBottom;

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

  @NonNull
  public final LinearLayout linearStock;

  /**
   * Declared as a RelativeLayout despite its name; the type must match the widget in the layout,
   * or the assignment in bind fails with a ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final RelativeLayout linearTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAnimation;

  @NonNull
  public final RelativeLayout rlBalance;

  /**
   * Declared as a LinearLayout despite its name, with the same type rule as linearTop.
   */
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
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must declare
   * the appcompat widget for bind's typed lookup to succeed.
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
  public final TextView tvValue;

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
   * Takes the root plus one argument per field, in the same order bind passes them, and does no
   * checks of its own; it relies on bind having rejected any null view first.
   */
  private ActivitySingleItemLedgerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton back, @NonNull ImageButton btm,
      @NonNull Button btnPay, @NonNull Button btnRequest, @NonNull Button btnRestore,
      @NonNull ImageView call, @NonNull TextView cen, @NonNull CardView cvThumb,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibClear,
      @NonNull ImageView ivAnimation, @NonNull ImageView ivClear, @NonNull ImageView ivReport,
      @NonNull ImageView ivSearch, @NonNull ImageView ivThumb, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearClick, @NonNull LinearLayout linearGave,
      @NonNull LinearLayout linearGot, @NonNull LinearLayout linearMain,
      @NonNull LinearLayout linearNO, @NonNull LinearLayout linearReport,
      @NonNull LinearLayout linearSearch, @NonNull LinearLayout linearStock,
      @NonNull RelativeLayout linearTop, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlAnimation, @NonNull RelativeLayout rlBalance,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSelection,
      @NonNull RelativeLayout rlToolbar, @NonNull Toolbar toolbar, @NonNull RelativeLayout top,
      @NonNull TextView tvCount, @NonNull TextView tvFirst, @NonNull TextView tvGet,
      @NonNull TextView tvGive, @NonNull TextView tvGreenCurrency, @NonNull TextView tvNO,
      @NonNull TextView tvOnly, @NonNull TextView tvRate, @NonNull TextView tvRedCurrency,
      @NonNull TextView tvStock, @NonNull TextView tvStockValue, @NonNull TextView tvValue,
      @NonNull TextView txEntries, @NonNull TextView txtGave, @NonNull TextView txtGot,
      @NonNull TextView txtRate, @NonNull TextView txtYouGot, @NonNull TextView txtname,
      @NonNull TextView txtnumber) {
    // Each reference is stored once in a final field, so a binding never points at a different
    // view later; re-inflating requires a new binding.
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
    this.linearBottom = linearBottom;
    this.linearClick = linearClick;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearMain = linearMain;
    this.linearNO = linearNO;
    this.linearReport = linearReport;
    this.linearSearch = linearSearch;
    this.linearStock = linearStock;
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
    this.tvValue = tvValue;
    this.txEntries = txEntries;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtRate = txtRate;
    this.txtYouGot = txtYouGot;
    this.txtname = txtname;
    this.txtnumber = txtnumber;
  }

  /**
   * Satisfies ViewBinding with the narrower RelativeLayout return type. When built through
   * inflate, this is the root of the newly inflated tree, and it is attached to a parent only if
   * attachToParent was true.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root gets no layout parameters
   * from a parent and the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivitySingleItemLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers must pass a non-null parent whenever attachToParent is true, since the parent is
   * dereferenced to add the view; with false, parent may be null and is only used for layout
   * parameters.
   */
  @NonNull
  public static ActivitySingleItemLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching is requested, so the inflater
    // returns the layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_single_item_ledger, parent, false);
    // Attaching happens manually here, after inflation and before binding, so bind sees the same
    // root the caller gets from getRoot.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as an exception from bind, after the view may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 56 ids with the expected widget types and whose own
   * class is RelativeLayout. Ids are searched below rootView, so rootView's own id does not count
   * as a match.
   */
  @NonNull
  public static ActivitySingleItemLedgerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the exception below names the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // code that throws; the return inside the block is the only way out when every view is found.
    missingId: {
      // Lookups run in the same order as the fields, so the first absent view in this order is the
      // one reported even if several are missing.
      id = R.id.appBarLayout;
      // findChildViewById is generic and its return type is inferred from the local variable, so a
      // view with the right id but another widget class fails with ClassCastException here, not
      // with the missing-view message.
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

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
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

      id = R.id.linearStock;
      LinearLayout linearStock = ViewBindings.findChildViewById(rootView, id);
      if (linearStock == null) {
        break missingId;
      }

      id = R.id.linearTop;
      RelativeLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camelCase; searching the layout for
      // the field name will not find this view.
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

      // Another underscore id feeding a camelCase field, as with recycler_view above.
      id = R.id.rl_selection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      // Same naming split: the id is rl_toolbar while the field is rlToolbar.
      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // If the layout declared the platform Toolbar instead, the lookup would find a view of the
      // wrong class and throw at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Here the id is tv_count while the field is tvCount, so both spellings must be kept in mind
      // when renaming.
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

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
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

      // Last of the 56 lookups; adding a view to the layout means adding a matching block here, a
      // field, a constructor parameter and an argument in the call below, all in the same
      // position.
      id = R.id.txtnumber;
      TextView txtnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtnumber == null) {
        break missingId;
      }

      // Reached only when all 56 locals are non-null. The cast assumes the layout's root is a
      // RelativeLayout; if rootView is another class, this throws ClassCastException even though
      // every child was found.
      return new ActivitySingleItemLedgerBinding((RelativeLayout) rootView, appBarLayout, back, btm,
          btnPay, btnRequest, btnRestore, call, cen, cvThumb, etHidden, etSearch, ibClear,
          ivAnimation, ivClear, ivReport, ivSearch, ivThumb, linearBottom, linearClick, linearGave,
          linearGot, linearMain, linearNO, linearReport, linearSearch, linearStock, linearTop,
          recyclerView, rlAnimation, rlBalance, rlBottom, rlHeading, rlSearch, rlSelection,
          rlToolbar, toolbar, top, tvCount, tvFirst, tvGet, tvGive, tvGreenCurrency, tvNO, tvOnly,
          tvRate, tvRedCurrency, tvStock, tvStockValue, tvValue, txEntries, txtGave, txtGot,
          txtRate, txtYouGot, txtname, txtnumber);
    }
    // This gives the full resource name, for example "com.eldetec.digikhata:id/back", which
    // reads better in a crash log than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failed lookup, since no later assignment ran.
    // For example, if appBarLayout and back are found but btm is not, id equals R.id.btm, and the
    // message names btm rather than any view after it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
