/*
 * Binds the activity_bank_ledger layout to typed, final view references, so callers reach its
 * views through fields instead of repeated id lookups. Control enters through either inflate
 * overload, which inflates the layout and hands its root to bind, or through bind directly when
 * the root already exists. bind looks up each required id in a fixed order and stops at the first
 * one that is absent, throwing with that id's resource name. Only when every lookup succeeds does
 * it pass all the views to the private constructor. The resulting object is immutable and shares
 * no state, and getRoot exposes the root RelativeLayout for a window or parent to host.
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
 * Implements ViewBinding, whose contract is only getRoot; all other access goes through the public
 * final fields, which never change after construction.
 */
public final class ActivityBankLedgerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton btm;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final EditText etHidden;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout fabAi;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivClear;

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
   * Typed as RelativeLayout even though its name begins with linear; the field type, not the name,
   * must match the widget declared in the layout.
   */
  @NonNull
  public final RelativeLayout linearTop;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAnimation;

  /**
   * A LinearLayout despite the rl prefix, as is rlTotal below; code that casts or configures it
   * must treat it as a LinearLayout.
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

  @NonNull
  public final LinearLayout rlTotal;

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
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRedCurrency;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStockValue;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtYouGot;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtnumber;

  /**
   * Plain View fields such as this one and view1 accept any widget class, so bind can fail on them
   * only when the id is absent, never on their type.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View view1;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument
   * after checking each lookup.
   */
  private ActivityBankLedgerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton back, @NonNull ImageButton btm,
      @NonNull Button btnRestore, @NonNull CardView cvThumb, @NonNull EditText etHidden,
      @NonNull EditText etSearch, @NonNull LinearLayout fabAi, @NonNull ImageButton ibClear,
      @NonNull ImageView imageView, @NonNull ImageView ivAnimation, @NonNull ImageView ivClear,
      @NonNull ImageView ivSearch, @NonNull ImageView ivThumb, @NonNull LinearLayout linearClick,
      @NonNull LinearLayout linearGave, @NonNull LinearLayout linearGot,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearSearch,
      @NonNull RelativeLayout linearTop, @NonNull LinearLayout linearget,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAnimation,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSelection,
      @NonNull RelativeLayout rlToolbar, @NonNull LinearLayout rlTotal, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout top, @NonNull TextView tvCount, @NonNull TextView tvFirst,
      @NonNull TextView tvGet, @NonNull TextView tvGive, @NonNull TextView tvGreenCurrency,
      @NonNull TextView tvNO, @NonNull TextView tvOnly, @NonNull TextView tvPurchase,
      @NonNull TextView tvRate, @NonNull TextView tvRedCurrency, @NonNull TextView tvRs,
      @NonNull TextView tvStock, @NonNull TextView tvStockValue, @NonNull TextView tvTotalPurchase,
      @NonNull TextView txEntries, @NonNull TextView txtGave, @NonNull TextView txtGot,
      @NonNull TextView txtYouGot, @NonNull TextView txtname, @NonNull TextView txtnumber,
      @NonNull View vCenter, @NonNull View view1) {
    // Arguments are positional and many share a type, so two TextViews swapped in the call from
    // bind would still compile and quietly bind the wrong views; the parameter order here and the
    // argument order there must stay aligned.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.btm = btm;
    this.btnRestore = btnRestore;
    this.cvThumb = cvThumb;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.fabAi = fabAi;
    this.ibClear = ibClear;
    this.imageView = imageView;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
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
    this.linearget = linearget;
    this.recyclerView = recyclerView;
    this.rlAnimation = rlAnimation;
    this.rlBottom = rlBottom;
    this.rlHeading = rlHeading;
    this.rlSearch = rlSearch;
    this.rlSelection = rlSelection;
    this.rlToolbar = rlToolbar;
    this.rlTotal = rlTotal;
    this.toolbar = toolbar;
    this.top = top;
    this.tvCount = tvCount;
    this.tvFirst = tvFirst;
    this.tvGet = tvGet;
    this.tvGive = tvGive;
    this.tvGreenCurrency = tvGreenCurrency;
    this.tvNO = tvNO;
    this.tvOnly = tvOnly;
    this.tvPurchase = tvPurchase;
    this.tvRate = tvRate;
    this.tvRedCurrency = tvRedCurrency;
    this.tvRs = tvRs;
    this.tvStock = tvStock;
    this.tvStockValue = tvStockValue;
    this.tvTotalPurchase = tvTotalPurchase;
    this.txEntries = txEntries;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtYouGot = txtYouGot;
    this.txtname = txtname;
    this.txtnumber = txtnumber;
    this.vCenter = vCenter;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root on every call; the binding holds it for its whole life and creates no
    // new views.
    return rootView;
  }

  @NonNull
  public static ActivityBankLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so layout
    // attributes on the root element are not applied until some parent adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that inflate returns the inflated root itself rather
    // than the parent, while the parent can still supply layout params; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_bank_ledger, parent, false);
    // Callers passing true must also pass a non-null parent, since parent is dereferenced directly
    // on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every view reference comes from bind, so both inflate overloads fail in the same way when an
    // id is missing.
    return bind(root);
  }

  /**
   * Accepts an already inflated view, for example one inflated by a fragment or an adapter, and
   * either returns a complete binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityBankLedgerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any break from this labeled block skips the return at its end and falls through to the
    // throw, so the first missing id stops all further lookups.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; with
      // both back and tvRate absent, the message names back because its check comes first.
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and returns null when the id is absent; its
      // generic result is checked against the local's type on assignment, so a wrong widget class
      // throws ClassCastException instead of breaking out.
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

      id = R.id.btnRestore;
      Button btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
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

      // The resource id fab_ai differs from the field name fabAi; ids with underscores, such as
      // recycler_view, rl_selection, rl_toolbar and tv_count, map to camel-case field names.
      id = R.id.fab_ai;
      LinearLayout fabAi = ViewBindings.findChildViewById(rootView, id);
      if (fabAi == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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

      // Looked up as RelativeLayout to match the field, so if the layout declares a different
      // widget under this id, bind fails here with ClassCastException.
      id = R.id.linearTop;
      RelativeLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linearget;
      LinearLayout linearget = ViewBindings.findChildViewById(rootView, id);
      if (linearget == null) {
        break missingId;
      }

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

      id = R.id.rlTotal;
      LinearLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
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

      id = R.id.tvPurchase;
      TextView tvPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchase == null) {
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

      id = R.id.tvRs;
      TextView tvRs = ViewBindings.findChildViewById(rootView, id);
      if (tvRs == null) {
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

      id = R.id.tvTotalPurchase;
      TextView tvTotalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchase == null) {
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

      id = R.id.txtnumber;
      TextView txtnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtnumber == null) {
        break missingId;
      }

      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // The last required lookup; only after it succeeds does control reach the constructor call.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // rootView is cast only after every lookup passes, so a root that is not a RelativeLayout is
      // reported by ClassCastException rather than by the missing-id message.
      return new ActivityBankLedgerBinding((RelativeLayout) rootView, appBarLayout, back, btm,
          btnRestore, cvThumb, etHidden, etSearch, fabAi, ibClear, imageView, ivAnimation, ivClear,
          ivSearch, ivThumb, linearClick, linearGave, linearGot, linearMain, linearNO,
          linearReport, linearSearch, linearTop, linearget, recyclerView, rlAnimation, rlBottom,
          rlHeading, rlSearch, rlSelection, rlToolbar, rlTotal, toolbar, top, tvCount, tvFirst, tvGet,
          tvGive, tvGreenCurrency, tvNO, tvOnly, tvPurchase, tvRate, tvRedCurrency, tvRs, tvStock,
          tvStockValue, tvTotalPurchase, txEntries, txtGave, txtGot, txtYouGot, txtname, txtnumber,
          vCenter, view1);
    }
    // Reached only through a break, at which point id still holds the value assigned just before
    // the failed lookup, because each successful check moves on and overwrites it. getResourceName
    // throws Resources.NotFoundException if the id has no entry in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package:type/entry form, so a missing tvRate produces "Missing
    // required view with ID: com.eldetec.digikhata:id/tvRate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
