/*
 * Binds the views of the activity_singe_user_account layout to typed, final fields so callers can
 * reach each widget without calling findViewById themselves. Callers get an instance from one of
 * the two inflate methods or from bind. inflate builds the view tree from the layout resource, and
 * bind looks up every required child by its resource id. The constructor then stores the root and
 * each child reference. Once built, the object only hands out those references, and getRoot
 * returns the RelativeLayout at the top of the tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one reference per required view plus the root. Every field is final and set once in the
 * private constructor, so an instance always reflects the tree passed to bind and never points at
 * views from another inflation.
 */
public final class ActivitySingeUserAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as RelativeLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton btm;

  @NonNull
  public final Button btnRestore;

  @NonNull
  public final Button btnTutorial;

  @NonNull
  public final ImageButton call;

  @NonNull
  public final TextView cen;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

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
  public final ImageView ivRequest;

  @NonNull
  public final ImageView ivRs;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSms;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final ImageView ivWhatsApp;

  @NonNull
  public final LinearLayout linearClick;

  @NonNull
  public final LinearLayout linearGave;

  @NonNull
  public final LinearLayout linearGot;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearPayDate;

  @NonNull
  public final LinearLayout linearRep;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearReport2;

  @NonNull
  public final LinearLayout linearRequest;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearSend;

  /**
   * Typed as Button, like linearSendReq below, because bind looks it up into a Button variable.
   * Code using this field gets the Button API whatever the field name suggests.
   */
  @NonNull
  public final Button linearSendMoney;

  @NonNull
  public final Button linearSendReq;

  @NonNull
  public final LinearLayout linearSetDate;

  @NonNull
  public final LinearLayout linearSms;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearWhatsApp;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView pay;

  /**
   * Filled from R.id.recycler_view. Here the field name and the resource id differ, as they do for
   * rlSelection, rlToolbar and tvCount, so search the layout by the id used in bind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rlAddNumber;

  @NonNull
  public final RelativeLayout rlAnimation;

  @NonNull
  public final LinearLayout rlBalance;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Looked up by R.id.rl_selection, not by an id spelled like the field.
   */
  @NonNull
  public final RelativeLayout rlSelection;

  @NonNull
  public final LinearLayout rlSetDate;

  /**
   * Looked up by R.id.rl_toolbar.
   */
  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlback;

  @NonNull
  public final TextView tcCollection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout topBalance;

  /**
   * Looked up by R.id.tv_count.
   */
  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvGreenCurrency;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvOnly;

  @NonNull
  public final TextView tvRedCurrency;

  @NonNull
  public final TextView tvSetDate;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvWhatsApp;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txReq;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtRequest;

  @NonNull
  public final TextView txtYouGot;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtnumber;

  /**
   * This and the two fields after it are declared as plain View, so bind accepts any widget type
   * under their ids. Callers get only the View API unless they cast.
   */
  @NonNull
  public final View vCenter;

  @NonNull
  public final View view;

  @NonNull
  public final View views;

  /**
   * Private, so bind is the only place that builds an instance. The parameters follow the field
   * order, and many neighbours share a type, such as the long run of TextView parameters. Swapping
   * two same-typed arguments at the call in bind would still compile but would wire the wrong
   * widget to a field.
   */
  private ActivitySingeUserAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrow, @NonNull ImageButton back,
      @NonNull ImageButton btm, @NonNull Button btnRestore, @NonNull Button btnTutorial,
      @NonNull ImageButton call, @NonNull TextView cen, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CardView cvThumb, @NonNull EditText etHidden, @NonNull EditText etSearch,
      @NonNull ImageButton ibClear, @NonNull ImageView ivAnimation, @NonNull ImageView ivClear,
      @NonNull ImageView ivRequest, @NonNull ImageView ivRs, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSms, @NonNull ImageView ivThumb, @NonNull ImageView ivWhatsApp,
      @NonNull LinearLayout linearClick, @NonNull LinearLayout linearGave,
      @NonNull LinearLayout linearGot, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearPayDate, @NonNull LinearLayout linearRep,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearReport2,
      @NonNull LinearLayout linearRequest, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearSend, @NonNull Button linearSendMoney,
      @NonNull Button linearSendReq, @NonNull LinearLayout linearSetDate,
      @NonNull LinearLayout linearSms, @NonNull LinearLayout linearTop,
      @NonNull LinearLayout linearWhatsApp, @NonNull TextView ok, @NonNull TextView pay,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlAddNumber,
      @NonNull RelativeLayout rlAnimation, @NonNull LinearLayout rlBalance,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlSearch, @NonNull RelativeLayout rlSelection,
      @NonNull LinearLayout rlSetDate, @NonNull RelativeLayout rlToolbar,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlback, @NonNull TextView tcCollection,
      @NonNull Toolbar toolbar, @NonNull LinearLayout topBalance, @NonNull TextView tvCount,
      @NonNull TextView tvFirst, @NonNull TextView tvGreenCurrency, @NonNull TextView tvNO,
      @NonNull TextView tvOnly, @NonNull TextView tvRedCurrency, @NonNull TextView tvSetDate,
      @NonNull TextView tvSms, @NonNull TextView tvWhatsApp, @NonNull TextView txEntries,
      @NonNull TextView txReq, @NonNull TextView txtAdd, @NonNull TextView txtAmount,
      @NonNull TextView txtGave, @NonNull TextView txtGot, @NonNull TextView txtRequest,
      @NonNull TextView txtYouGot, @NonNull TextView txtname, @NonNull TextView txtnumber,
      @NonNull View vCenter, @NonNull View view, @NonNull View views) {
    // Only the references are stored. The views stay owned by the tree under rootView, so changes
    // made through a field show up on screen.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrow = arrow;
    this.back = back;
    this.btm = btm;
    this.btnRestore = btnRestore;
    this.btnTutorial = btnTutorial;
    this.call = call;
    this.cen = cen;
    this.coordinatorLayout = coordinatorLayout;
    this.cvThumb = cvThumb;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibClear = ibClear;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
    this.ivRequest = ivRequest;
    this.ivRs = ivRs;
    this.ivSearch = ivSearch;
    this.ivSms = ivSms;
    this.ivThumb = ivThumb;
    this.ivWhatsApp = ivWhatsApp;
    this.linearClick = linearClick;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearNO = linearNO;
    this.linearPayDate = linearPayDate;
    this.linearRep = linearRep;
    this.linearReport = linearReport;
    this.linearReport2 = linearReport2;
    this.linearRequest = linearRequest;
    this.linearSearch = linearSearch;
    this.linearSend = linearSend;
    this.linearSendMoney = linearSendMoney;
    this.linearSendReq = linearSendReq;
    this.linearSetDate = linearSetDate;
    this.linearSms = linearSms;
    this.linearTop = linearTop;
    this.linearWhatsApp = linearWhatsApp;
    this.ok = ok;
    this.pay = pay;
    this.recyclerView = recyclerView;
    this.rlAddNumber = rlAddNumber;
    this.rlAnimation = rlAnimation;
    this.rlBalance = rlBalance;
    this.rlBottom = rlBottom;
    this.rlHeading = rlHeading;
    this.rlSearch = rlSearch;
    this.rlSelection = rlSelection;
    this.rlSetDate = rlSetDate;
    this.rlToolbar = rlToolbar;
    this.rlTop = rlTop;
    this.rlback = rlback;
    this.tcCollection = tcCollection;
    this.toolbar = toolbar;
    this.topBalance = topBalance;
    this.tvCount = tvCount;
    this.tvFirst = tvFirst;
    this.tvGreenCurrency = tvGreenCurrency;
    this.tvNO = tvNO;
    this.tvOnly = tvOnly;
    this.tvRedCurrency = tvRedCurrency;
    this.tvSetDate = tvSetDate;
    this.tvSms = tvSms;
    this.tvWhatsApp = tvWhatsApp;
    this.txEntries = txEntries;
    this.txReq = txReq;
    this.txtAdd = txtAdd;
    this.txtAmount = txtAmount;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtRequest = txtRequest;
    this.txtYouGot = txtYouGot;
    this.txtname = txtname;
    this.txtnumber = txtnumber;
    this.vCenter = vCenter;
    this.view = view;
    this.views = views;
  }

  /**
   * Returns the same RelativeLayout that bind received. Callers place this object in their window
   * or container, because inflate(inflater) does not attach it anywhere.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false. The inflated tree is therefore detached,
   * and the root gets no layout params built for a parent until the caller adds it to one.
   */
  @NonNull
  public static ActivitySingeUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingeUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated with attachToRoot false, even when a parent is given. The parent
    // is only used so the inflater can build layout params that fit it. Attaching happens
    // separately below, so root stays the layout's own RelativeLayout rather than the parent, and
    // bind receives the right view.
    View root = inflater.inflate(R.layout.activity_singe_user_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw NullPointerException if the inflated layout lacks any of the ids it needs.
    // That exception reaches the inflate caller, and in that case the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Looks up each required child of rootView with ViewBindings.findChildViewById, which searches
   * the views below rootView by id. Each result is assigned to a variable of the expected widget
   * type. A view that exists under the id but has an incompatible class makes that assignment
   * throw ClassCastException, which is not caught here. rootView itself must be a RelativeLayout,
   * or the cast at the final constructor call fails the same way.
   */
  @NonNull
  public static ActivitySingeUserAccountBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // Labelled block: any lookup that returns null breaks out of it, skipping the return and
    // falling through to the error code after the block. Before each lookup, id is set to the id
    // being tried, so after a break it still holds the id that failed.
    missingId: {
      // Lookups run in the same order as the fields, and the first missing id stops the search.
      // For example, if both arrow and back were absent, the message would name arrow and back
      // would never be checked.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // From here on, each step repeats the same pattern: record the id, look it up, break on
      // null. To add a view, keep that order and give it a matching field and constructor
      // parameter.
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

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.call;
      ImageButton call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.cen;
      TextView cen = ViewBindings.findChildViewById(rootView, id);
      if (cen == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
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

      id = R.id.ivRequest;
      ImageView ivRequest = ViewBindings.findChildViewById(rootView, id);
      if (ivRequest == null) {
        break missingId;
      }

      id = R.id.ivRs;
      ImageView ivRs = ViewBindings.findChildViewById(rootView, id);
      if (ivRs == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSms;
      ImageView ivSms = ViewBindings.findChildViewById(rootView, id);
      if (ivSms == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.ivWhatsApp;
      ImageView ivWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsApp == null) {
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

      id = R.id.linearNO;
      LinearLayout linearNO = ViewBindings.findChildViewById(rootView, id);
      if (linearNO == null) {
        break missingId;
      }

      id = R.id.linearPayDate;
      LinearLayout linearPayDate = ViewBindings.findChildViewById(rootView, id);
      if (linearPayDate == null) {
        break missingId;
      }

      id = R.id.linearRep;
      LinearLayout linearRep = ViewBindings.findChildViewById(rootView, id);
      if (linearRep == null) {
        break missingId;
      }

      id = R.id.linearReport;
      LinearLayout linearReport = ViewBindings.findChildViewById(rootView, id);
      if (linearReport == null) {
        break missingId;
      }

      id = R.id.linearReport2;
      LinearLayout linearReport2 = ViewBindings.findChildViewById(rootView, id);
      if (linearReport2 == null) {
        break missingId;
      }

      id = R.id.linearRequest;
      LinearLayout linearRequest = ViewBindings.findChildViewById(rootView, id);
      if (linearRequest == null) {
        break missingId;
      }

      id = R.id.linearSearch;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.linearSend;
      LinearLayout linearSend = ViewBindings.findChildViewById(rootView, id);
      if (linearSend == null) {
        break missingId;
      }

      id = R.id.linearSendMoney;
      Button linearSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearSendMoney == null) {
        break missingId;
      }

      id = R.id.linearSendReq;
      Button linearSendReq = ViewBindings.findChildViewById(rootView, id);
      if (linearSendReq == null) {
        break missingId;
      }

      id = R.id.linearSetDate;
      LinearLayout linearSetDate = ViewBindings.findChildViewById(rootView, id);
      if (linearSetDate == null) {
        break missingId;
      }

      id = R.id.linearSms;
      LinearLayout linearSms = ViewBindings.findChildViewById(rootView, id);
      if (linearSms == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.linearWhatsApp;
      LinearLayout linearWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (linearWhatsApp == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      // The resource id uses underscores while the local variable and field are camel case.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rlAddNumber;
      LinearLayout rlAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (rlAddNumber == null) {
        break missingId;
      }

      id = R.id.rlAnimation;
      RelativeLayout rlAnimation = ViewBindings.findChildViewById(rootView, id);
      if (rlAnimation == null) {
        break missingId;
      }

      id = R.id.rlBalance;
      LinearLayout rlBalance = ViewBindings.findChildViewById(rootView, id);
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

      // Another id spelled differently from its field: rl_selection feeds rlSelection.
      id = R.id.rl_selection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      id = R.id.rlSetDate;
      LinearLayout rlSetDate = ViewBindings.findChildViewById(rootView, id);
      if (rlSetDate == null) {
        break missingId;
      }

      // rl_toolbar feeds rlToolbar.
      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlback;
      RelativeLayout rlback = ViewBindings.findChildViewById(rootView, id);
      if (rlback == null) {
        break missingId;
      }

      id = R.id.tcCollection;
      TextView tcCollection = ViewBindings.findChildViewById(rootView, id);
      if (tcCollection == null) {
        break missingId;
      }

      // Typed as the androidx appcompat Toolbar, so a view under this id must be that class or a
      // subclass.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topBalance;
      LinearLayout topBalance = ViewBindings.findChildViewById(rootView, id);
      if (topBalance == null) {
        break missingId;
      }

      // tv_count feeds tvCount.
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

      id = R.id.tvRedCurrency;
      TextView tvRedCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCurrency == null) {
        break missingId;
      }

      id = R.id.tvSetDate;
      TextView tvSetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSetDate == null) {
        break missingId;
      }

      id = R.id.tvSms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tvWhatsApp;
      TextView tvWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsApp == null) {
        break missingId;
      }

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
        break missingId;
      }

      id = R.id.txReq;
      TextView txReq = ViewBindings.findChildViewById(rootView, id);
      if (txReq == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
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

      id = R.id.txtRequest;
      TextView txtRequest = ViewBindings.findChildViewById(rootView, id);
      if (txtRequest == null) {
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

      // Plain View lookup, so any widget type under this id passes. Only absence fails.
      id = R.id.vCenter;
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // This is the last required id. If it is found, every earlier lookup has already succeeded.
      id = R.id.views;
      View views = ViewBindings.findChildViewById(rootView, id);
      if (views == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views. The arguments are passed
      // positionally in field order, and rootView is cast to RelativeLayout here.
      return new ActivitySingeUserAccountBinding((RelativeLayout) rootView, appBarLayout, arrow,
          back, btm, btnRestore, btnTutorial, call, cen, coordinatorLayout, cvThumb, etHidden,
          etSearch, ibClear, ivAnimation, ivClear, ivRequest, ivRs, ivSearch, ivSms, ivThumb,
          ivWhatsApp, linearClick, linearGave, linearGot, linearNO, linearPayDate, linearRep,
          linearReport, linearReport2, linearRequest, linearSearch, linearSend, linearSendMoney,
          linearSendReq, linearSetDate, linearSms, linearTop, linearWhatsApp, ok, pay, recyclerView,
          rlAddNumber, rlAnimation, rlBalance, rlBottom, rlHeading, rlSearch, rlSelection, rlSetDate,
          rlToolbar, rlTop, rlback, tcCollection, toolbar, topBalance, tvCount, tvFirst,
          tvGreenCurrency, tvNO, tvOnly, tvRedCurrency, tvSetDate, tvSms, tvWhatsApp, txEntries,
          txReq, txtAdd, txtAmount, txtGave, txtGot, txtRequest, txtYouGot, txtname, txtnumber,
          vCenter, view, views);
    }
    // Converts the failed numeric id into its full resource name, in the form package:id/entry.
    // For example, a missing arrow view gives com.eldetec.digikhata:id/arrow, which points
    // straight at the missing entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended. A layout that lacks a
    // required id therefore fails here, with a clear message, instead of leaving a null in one of
    // the NonNull fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
