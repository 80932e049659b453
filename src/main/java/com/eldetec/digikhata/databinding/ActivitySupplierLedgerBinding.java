/*
 * Gives typed access to the views of the activity_supplier_ledger layout: a root RelativeLayout
 * plus one final field per child view found by id. inflate builds the view tree from that layout,
 * optionally adds it to a parent, and passes the root to bind; bind can also be called directly on
 * a tree inflated elsewhere. bind looks up every id in a fixed order and calls the private
 * constructor only when all are found, so a returned object never holds a null field. The first id
 * that is not found stops the search and raises a NullPointerException naming that resource.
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
 * Holds no behavior beyond lookup and storage: after bind returns, the fields never change, so one
 * instance is tied to exactly one inflated tree, and a fresh inflate or bind is needed for another
 * tree.
 */
public final class ActivitySupplierLedgerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the very view given to bind, cast to
   * RelativeLayout there, so a root of any other class fails binding with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor to the view bind found for the
   * matching id, so changes made through a field act on the live view in the tree.
   */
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
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAnimation;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivReport;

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
  public final LinearLayout linearMain;

  @NonNull
  public final LinearLayout linearNO;

  @NonNull
  public final LinearLayout linearReport;

  @NonNull
  public final LinearLayout linearReqSend;

  @NonNull
  public final LinearLayout linearRequest;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final LinearLayout linearSend;

  /**
   * Typed Button, unlike the LinearLayout fields around it, so the view under R.id.linearSendMoney
   * must be a Button or a subclass of it.
   */
  @NonNull
  public final Button linearSendMoney;

  /**
   * Also a Button, with the same requirement on the view under R.id.linearSendReq.
   */
  @NonNull
  public final Button linearSendReq;

  @NonNull
  public final LinearLayout linearSms;

  @NonNull
  public final LinearLayout linearTop;

  @NonNull
  public final LinearLayout linearWhatsApp;

  @NonNull
  public final LinearLayout linearget;

  @NonNull
  public final LinearLayout linearno;

  /**
   * Found under R.id.recycler_view, an id not spelled like the field, so renaming the id in the
   * layout means changing the lookup in bind, not this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAnimation;

  /**
   * Typed LinearLayout although the other rl fields are RelativeLayout, so the view under
   * R.id.rlBalance must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlBalance;

  /**
   * Same as rlBalance: a LinearLayout is required under R.id.rlBottom.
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
  public final RelativeLayout rlTotal;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout top;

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
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvRedCurrency;

  @NonNull
  public final TextView tvRs;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalPurchase;

  @NonNull
  public final TextView tvWhatsApp;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txReq;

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
   * Plain View, the only field without a narrower type, so any view class carrying R.id.vCenter
   * satisfies bind.
   */
  @NonNull
  public final View vCenter;

  /**
   * Private so that only bind can create instances; it takes references without checks and relies
   * on bind having already rejected nulls, which the NonNull marks on each parameter record.
   */
  private ActivitySupplierLedgerBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageButton back, @NonNull ImageButton btm,
      @NonNull Button btnPay, @NonNull Button btnRequest, @NonNull Button btnRestore,
      @NonNull Button btnTutorial, @NonNull ImageButton call, @NonNull TextView cen,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CardView cvThumb,
      @NonNull EditText etHidden, @NonNull EditText etSearch, @NonNull ImageButton ibClear,
      @NonNull ImageView imageView, @NonNull ImageView ivAnimation, @NonNull ImageView ivClear,
      @NonNull ImageView ivReport, @NonNull ImageView ivRequest, @NonNull ImageView ivRs,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSms, @NonNull ImageView ivThumb,
      @NonNull ImageView ivWhatsApp, @NonNull LinearLayout linearClick,
      @NonNull LinearLayout linearGave, @NonNull LinearLayout linearGot,
      @NonNull LinearLayout linearMain, @NonNull LinearLayout linearNO,
      @NonNull LinearLayout linearReport, @NonNull LinearLayout linearReqSend,
      @NonNull LinearLayout linearRequest, @NonNull LinearLayout linearSearch,
      @NonNull LinearLayout linearSend, @NonNull Button linearSendMoney,
      @NonNull Button linearSendReq, @NonNull LinearLayout linearSms,
      @NonNull LinearLayout linearTop, @NonNull LinearLayout linearWhatsApp,
      @NonNull LinearLayout linearget, @NonNull LinearLayout linearno,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlAnimation,
      @NonNull LinearLayout rlBalance, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlHeading, @NonNull RelativeLayout rlSearch,
      @NonNull RelativeLayout rlSelection, @NonNull RelativeLayout rlToolbar,
      @NonNull RelativeLayout rlTotal, @NonNull Toolbar toolbar, @NonNull RelativeLayout top,
      @NonNull TextView tvCount, @NonNull TextView tvFirst, @NonNull TextView tvGreenCurrency,
      @NonNull TextView tvNO, @NonNull TextView tvOnly, @NonNull TextView tvPurchase,
      @NonNull TextView tvRedCurrency, @NonNull TextView tvRs, @NonNull TextView tvSms,
      @NonNull TextView tvStatus, @NonNull TextView tvTotal, @NonNull TextView tvTotalPurchase,
      @NonNull TextView tvWhatsApp, @NonNull TextView txEntries, @NonNull TextView txReq,
      @NonNull TextView txtGave, @NonNull TextView txtGot, @NonNull TextView txtRequest,
      @NonNull TextView txtYouGot, @NonNull TextView txtname, @NonNull TextView txtnumber,
      @NonNull View vCenter) {
    // Each final field must be assigned exactly once here or the class would not compile; the
    // order follows the parameter list and carries no meaning of its own.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.btm = btm;
    this.btnPay = btnPay;
    this.btnRequest = btnRequest;
    this.btnRestore = btnRestore;
    this.btnTutorial = btnTutorial;
    this.call = call;
    this.cen = cen;
    this.coordinatorLayout = coordinatorLayout;
    this.cvThumb = cvThumb;
    this.etHidden = etHidden;
    this.etSearch = etSearch;
    this.ibClear = ibClear;
    this.imageView = imageView;
    this.ivAnimation = ivAnimation;
    this.ivClear = ivClear;
    this.ivReport = ivReport;
    this.ivRequest = ivRequest;
    this.ivRs = ivRs;
    this.ivSearch = ivSearch;
    this.ivSms = ivSms;
    this.ivThumb = ivThumb;
    this.ivWhatsApp = ivWhatsApp;
    this.linearClick = linearClick;
    this.linearGave = linearGave;
    this.linearGot = linearGot;
    this.linearMain = linearMain;
    this.linearNO = linearNO;
    this.linearReport = linearReport;
    this.linearReqSend = linearReqSend;
    this.linearRequest = linearRequest;
    this.linearSearch = linearSearch;
    this.linearSend = linearSend;
    this.linearSendMoney = linearSendMoney;
    this.linearSendReq = linearSendReq;
    this.linearSms = linearSms;
    this.linearTop = linearTop;
    this.linearWhatsApp = linearWhatsApp;
    this.linearget = linearget;
    this.linearno = linearno;
    this.recyclerView = recyclerView;
    this.rlAnimation = rlAnimation;
    this.rlBalance = rlBalance;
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
    this.tvGreenCurrency = tvGreenCurrency;
    this.tvNO = tvNO;
    this.tvOnly = tvOnly;
    this.tvPurchase = tvPurchase;
    this.tvRedCurrency = tvRedCurrency;
    this.tvRs = tvRs;
    this.tvSms = tvSms;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvTotalPurchase = tvTotalPurchase;
    this.tvWhatsApp = tvWhatsApp;
    this.txEntries = txEntries;
    this.txReq = txReq;
    this.txtGave = txtGave;
    this.txtGot = txtGot;
    this.txtRequest = txtRequest;
    this.txtYouGot = txtYouGot;
    this.txtname = txtname;
    this.txtnumber = txtnumber;
    this.vCenter = vCenter;
  }

  /**
   * Returns the stored root, declared as RelativeLayout rather than the View of the ViewBinding
   * contract, so callers get the narrower type without a cast; repeated calls give the same
   * instance.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attach, so the returned root is
   * detached and its layout attributes have no parent to build LayoutParams from; the caller must
   * add the root to a window or container itself.
   */
  @NonNull
  public static ActivitySupplierLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. Passing attachToParent as true with a null parent
   * fails with a NullPointerException at addView, since parent is not checked first.
   */
  @NonNull
  public static ActivitySupplierLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater even when attaching: with true, LayoutInflater returns
    // the parent instead of the layout root, and bind would then cast the parent to
    // RelativeLayout. Passing parent still lets the inflater build the root's LayoutParams from
    // it.
    View root = inflater.inflate(R.layout.activity_supplier_ledger, parent, false);
    if (attachToParent) {
      // Adding by hand after inflation places the root in the parent just as inflating into it
      // would, while keeping the layout root as the value handed to bind.
      parent.addView(root);
    }
    // Any required view absent from the inflated tree makes bind throw, and the root stays added
    // to parent if it was added above.
    return bind(root);
  }

  /**
   * Looks up each required view by id, in the order the constructor takes them, and builds the
   * binding only when all are present; the root's own type is checked only at the final
   * construction step.
   */
  @NonNull
  public static ActivitySupplierLedgerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // A labeled block used as a forward jump: every failed lookup breaks out to the error code
    // below, while the success path returns from inside, so code after the block runs only when
    // some view was not found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById returns null when no view with the id is found. Its generic result is
      // cast to the declared local type at assignment, so a view with the right id but another
      // class throws ClassCastException here instead of reaching the missing-id path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Worked case: if back is found but btm is not, id holds R.id.btm when the break runs, every
      // later lookup is skipped, and the thrown message names btm even if later views are missing
      // too.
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

      id = R.id.ivReport;
      ImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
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

      id = R.id.linearReqSend;
      LinearLayout linearReqSend = ViewBindings.findChildViewById(rootView, id);
      if (linearReqSend == null) {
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

      // This lookup and the next expect a Button; a LinearLayout under either id fails with a
      // ClassCastException rather than the missing-view message.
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

      id = R.id.linearget;
      LinearLayout linearget = ViewBindings.findChildViewById(rootView, id);
      if (linearget == null) {
        break missingId;
      }

      id = R.id.linearno;
      LinearLayout linearno = ViewBindings.findChildViewById(rootView, id);
      if (linearno == null) {
        break missingId;
      }

      // The resource id is recycler_view while the local and field are recyclerView; it is the id
      // name that appears in the error message if this view is absent.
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

      // Another id whose resource name differs from the field: rl_selection here, rl_toolbar next,
      // and tv_count further down.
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
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvSms;
      TextView tvSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSms == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalPurchase;
      TextView tvTotalPurchase = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPurchase == null) {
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

      id = R.id.vCenter;
      // Since the local is typed View, this lookup cannot fail on class, only on absence.
      View vCenter = ViewBindings.findChildViewById(rootView, id);
      if (vCenter == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. The cast of rootView is the one place a wrong root
      // class shows, as a ClassCastException; nothing is built before this call, so a failure
      // never leaves a partly filled binding.
      return new ActivitySupplierLedgerBinding((RelativeLayout) rootView, appBarLayout, back, btm,
          btnPay, btnRequest, btnRestore, btnTutorial, call, cen, coordinatorLayout, cvThumb,
          etHidden, etSearch, ibClear, imageView, ivAnimation, ivClear, ivReport, ivRequest, ivRs,
          ivSearch, ivSms, ivThumb, ivWhatsApp, linearClick, linearGave, linearGot, linearMain,
          linearNO, linearReport, linearReqSend, linearRequest, linearSearch, linearSend,
          linearSendMoney, linearSendReq, linearSms, linearTop, linearWhatsApp, linearget, linearno,
          recyclerView, rlAnimation, rlBalance, rlBottom, rlHeading, rlSearch, rlSelection,
          rlToolbar, rlTotal, toolbar, top, tvCount, tvFirst, tvGreenCurrency, tvNO, tvOnly,
          tvPurchase, tvRedCurrency, tvRs, tvSms, tvStatus, tvTotal, tvTotalPurchase, tvWhatsApp,
          txEntries, txReq, txtGave, txtGot, txtRequest, txtYouGot, txtname, txtnumber, vCenter);
    }
    // Reached only through a break, with id holding the first id not found. getResourceName turns
    // it into the full package:type/entry form, for example com.eldetec.digikhata:id/btm in the
    // case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as an unchecked NullPointerException, so callers of inflate and bind see
    // no declared exception; concat joins the fixed prefix and the resource name into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
