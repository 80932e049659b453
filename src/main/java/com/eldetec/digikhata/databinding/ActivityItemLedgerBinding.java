/*
 * Wraps the views of the activity_item_ledger layout so callers use typed fields instead of
 * looking views up by ID. An instance comes either from inflate, which builds the view tree and
 * hands it to bind, or from passing an existing tree straight to bind. bind looks up each required
 * child by ID in a fixed order and calls the private constructor only when all of them were found.
 * If any child is absent it throws, naming the first missing ID, so a built instance never holds a
 * null view.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

/**
 * Holds one final reference for each required child of the layout, plus the root. The references
 * are fixed once built, so a replaced view tree needs a new bind call before its views are
 * reachable here.
 */
public final class ActivityItemLedgerBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot. bind casts the view it receives to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field here is assigned once in the constructor and stays non-null for the life of
   * the binding, because bind refuses to build an instance when any view is missing.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton btm;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnRequest;

  @NonNull
  public final ImageView call;

  @NonNull
  public final TextView cen;

  @NonNull
  public final CardView cvThumb;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivReport;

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
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * Filled from the resource ID recycler_view, so the field name and the layout ID differ.
   * Renaming the ID in the layout without changing the lookup in bind makes bind throw.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAnimation;

  @NonNull
  public final RelativeLayout rlBalance;

  /**
   * Declared as LinearLayout, unlike the other rl fields. The element with ID rlBottom must be a
   * LinearLayout, or assigning the lookup result in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeading;

  /**
   * Filled from the resource ID rl_toolbar, so it follows the same naming split as recyclerView.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * Typed as the AppCompat Toolbar, so the layout element must be
   * androidx.appcompat.widget.Toolbar and not the platform android.widget.Toolbar, or the
   * assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvGreenCurrency;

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
   * Only bind calls this, and only after every lookup has succeeded. Many arguments share a type,
   * so two swapped TextView arguments would still compile and would wire the wrong view to a
   * field. The argument order must match the field list exactly.
   */
  private ActivityItemLedgerBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton back,
      @NonNull ImageButton btm, @NonNull Button btnPay, @NonNull Button btnRequest,
      @NonNull ImageView call, @NonNull TextView cen, @NonNull CardView cvThumb,
      @NonNull ImageView ivAnimation, @NonNull ImageView ivReport, @NonNull ImageView ivThumb,
      @NonNull LinearLayout linearClick, @NonNull LinearLayout linearGave,
      @NonNull LinearLayout linearGot, @NonNull LinearLayout linearMain,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearTop,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAnimation,
      @NonNull RelativeLayout rlBalance, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView tvFirst, @NonNull TextView tvGet,
      @NonNull TextView tvGive, @NonNull TextView tvGreenCurrency, @NonNull TextView tvOnly,
      @NonNull TextView tvRate, @NonNull TextView tvRedCurrency, @NonNull TextView tvStock,
      @NonNull TextView tvStockValue, @NonNull TextView txEntries, @NonNull TextView txtGave,
      @NonNull TextView txtGot, @NonNull TextView txtRate, @NonNull TextView txtYouGot,
      @NonNull TextView txtname, @NonNull TextView txtnumber) {
    // Plain stores with no checks; the non-null guarantee comes entirely from the lookups in bind.
    this.rootView = rootView;
    this.back = back;
    this.btm = btm;
    this.btnPay = btnPay;
    this.btnRequest = btnRequest;
    this.call = call;
    this.cen = cen;
    this.cvThumb = cvThumb;
    this.ivAnimation = ivAnimation;
    this.ivReport = ivReport;
    this.ivThumb = ivThumb;
    this.linearClick = linearClick;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearMain = linearMain;
    this.linearReport = linearReport;
    this.linearTop = linearTop;
    this.recyclerView = recyclerView;
    this.rlAnimation = rlAnimation;
    this.rlBalance = rlBalance;
    this.rlBottom = rlBottom;
    this.rlHeading = rlHeading;
    this.rlToolbar = rlToolbar;
    this.toolbar = toolbar;
    this.tvFirst = tvFirst;
    this.tvGet = tvGet;
    this.tvGive = tvGive;
    this.tvGreenCurrency = tvGreenCurrency;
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
   * Narrows the ViewBinding return type to RelativeLayout, so callers that need the concrete
   * layout class need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so this path never reaches the addView call. The
    // returned tree is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the new root, and bind needs the root itself. Passing the
    // parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.activity_item_ledger, parent, false);
    // The view is added to the parent before bind runs. If a lookup then throws, the view is
    // already in the parent even though the caller receives no binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemLedgerBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a failed lookup breaks out, it still holds
    // the ID of the missing view for the error message.
    int id;
    // The labeled block acts as a forward jump. Each failed lookup breaks to the error path after
    // the block and skips the constructor. Reaching the return inside the block means every view
    // was found.
    missingId: {
      // Each step first stores the ID and then looks it up among the descendants of rootView.
      id = R.id.back;
      // Lookups run in this fixed order and stop at the first null. If both btnPay and toolbar
      // were absent, the exception would name only btnPay.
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

      id = R.id.ivAnimation;
      ImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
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

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      // The lookup uses the resource ID, not the variable name, so only the ID has to match the
      // layout.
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
      // This lookup's declared type must match the layout element; a RelativeLayout with this ID
      // would fail on this assignment.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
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

      id = R.id.txtnumber;
      TextView txtnumber = ViewBindings.findChildViewById(rootView, id);
      if (txtnumber == null) {
        break missingId;
      }

      // The cast is checked only at run time. A root that is not a RelativeLayout throws
      // ClassCastException here, after all the child lookups have already succeeded.
      return new ActivityItemLedgerBinding((RelativeLayout) rootView, back, btm, btnPay, btnRequest,
          call, cen, cvThumb, ivAnimation, ivReport, ivThumb, linearClick, linearGave, linearGot,
          linearMain, linearReport, linearTop, recyclerView, rlAnimation, rlBalance, rlBottom,
          rlHeading, rlToolbar, toolbar, tvFirst, tvGet, tvGive, tvGreenCurrency, tvOnly, tvRate,
          tvRedCurrency, tvStock, tvStockValue, txEntries, txtGave, txtGot, txtRate, txtYouGot,
          txtname, txtnumber);
    }
    // Reached only through a break, with id still holding the failed lookup. getResourceName turns
    // it into the full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any absent required child; only the message tells
    // which ID failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
