/*
 * Holds typed references to every view with an id in one dashboard layout, so screen code can use
 * fields instead of repeated lookups. Either inflate overload leads to bind, which searches
 * beneath the root for each id in a fixed order and calls the private constructor only when every
 * lookup has found a view. If any id is missing, bind throws a NullPointerException naming that
 * id, so callers never get a partly filled object. All fields are final and set once in the
 * constructor. The root passed to bind must be a RelativeLayout, because bind casts it before
 * building the instance.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Implements ViewBinding, whose single contract is getRoot. The class is final and its constructor
 * is private, so the static inflate and bind methods are the only way to get an instance, and each
 * instance comes from a bind call that has checked every view.
 */
public final class AlliedpaymentdashboardBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout. Every public field below is a descendant
   * found beneath it, and getRoot returns it to the caller.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field names match their layout ids exactly, including capital letters, so renaming an id
   * in the layout renames the field and breaks every caller that uses it. Fields are public final:
   * callers can change the views but not swap them.
   */
  @NonNull
  public final ConstraintLayout Rs;

  /**
   * The Rs-prefixed fields (a CardView, a description TextView, a Button and a TextView) are
   * separate required ids, each looked up on its own in bind.
   */
  @NonNull
  public final CardView RscardView2;

  @NonNull
  public final TextView Rsdescription;

  @NonNull
  public final Button Rsnextbtn;

  @NonNull
  public final TextView RsscreenNo;

  /**
   * Typed as TextView, not Button. Any click handling attached to it goes through the View
   * listener methods, and it has no Button styling unless the layout provides it.
   */
  @NonNull
  public final TextView SignIn;

  /**
   * boxes, boxess and boxess3 are three distinct ids of the same LinearLayout type. They are bound
   * in that order, so if more than one is missing, only the first is reported.
   */
  @NonNull
  public final LinearLayout boxes;

  @NonNull
  public final LinearLayout boxess;

  @NonNull
  public final LinearLayout boxess3;

  /**
   * A real Button, unlike several other click-style fields here that are declared as layouts.
   * Check the declared type before calling type-specific methods on any of them.
   */
  @NonNull
  public final Button btnPos;

  @NonNull
  public final LinearLayout btnTelemart;

  @NonNull
  public final Button btnTutorial;

  /**
   * Declared as LinearLayout. Anything shown inside it is a child view, reached only through this
   * layout's child APIs or through another bound field.
   */
  @NonNull
  public final LinearLayout btnpayabel;

  @NonNull
  public final LinearLayout btnrecive;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final TextView description;

  /**
   * ImageButton, like the ib-prefixed fields below. It can hold both an image source and a click
   * listener without any cast.
   */
  @NonNull
  public final ImageButton devices;

  /**
   * frst, scnd and third are three separate ConstraintLayouts, and all are required. A layout
   * variant that drops any one of them makes bind throw for the first one it reaches.
   */
  @NonNull
  public final ConstraintLayout frst;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ImageButton ibMenu;

  @NonNull
  public final ImageButton ibSettings;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgContact;

  @NonNull
  public final ImageView imgSecure;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  /**
   * Bound from the id iv_logo. The field name is the camel-case form of that id, so searching the
   * layout for ivLogo finds nothing.
   */
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivedit;

  /**
   * Declared as Button even though other iv-prefixed fields are ImageViews. Calling ImageView
   * methods on it does not compile without a cast, and that cast would fail at run time.
   */
  @NonNull
  public final Button ivnext;

  @NonNull
  public final Button ivnext2;

  @NonNull
  public final ImageView ivtelenor;

  @NonNull
  public final ImageView ivufone;

  @NonNull
  public final ImageView ivwarning;

  @NonNull
  public final LinearLayout linearBcomission;

  @NonNull
  public final LinearLayout linearBill;

  @NonNull
  public final LinearLayout linearBills;

  /**
   * Bound from the id linear_bottom. The snake-case id becomes this camel-case field name.
   */
  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearBuy;

  @NonNull
  public final RelativeLayout linearDigiPOS;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearPOS;

  @NonNull
  public final LinearLayout linearPromp;

  @NonNull
  public final LinearLayout linearReqSend;

  @NonNull
  public final LinearLayout linearRequest;

  @NonNull
  public final LinearLayout linearSendMoney;

  @NonNull
  public final LinearLayout linearTick;

  @NonNull
  public final LinearLayout linearVcomission;

  @NonNull
  public final LinearLayout linearVouchers;

  @NonNull
  public final LinearLayout linearbalance;

  @NonNull
  public final LinearLayout linearcash;

  @NonNull
  public final LinearLayout linearcashin;

  @NonNull
  public final LinearLayout linearjazz;

  @NonNull
  public final LinearLayout linearload;

  @NonNull
  public final LinearLayout linearloan;

  @NonNull
  public final LinearLayout linearmoneyout;

  @NonNull
  public final LinearLayout linearonereport;

  @NonNull
  public final LinearLayout linearreport;

  @NonNull
  public final LinearLayout load;

  /**
   * Declared as LinearLayout, not RecyclerView. Adapter or layout-manager calls cannot be made on
   * it, and items placed in it are plain children of a LinearLayout.
   */
  @NonNull
  public final LinearLayout makePaymentsRv;

  /**
   * Plain TextView. Nothing in the binding sets its text; whatever the layout declares stays until
   * a caller changes it.
   */
  @NonNull
  public final TextView monthTitle;

  @NonNull
  public final Button nextbtn;

  @NonNull
  public final TextView number;

  /**
   * Bound from the id progress_bar. Its visibility and progress are whatever the layout declares
   * until a caller changes them.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The only RecyclerView in the binding. bind assigns neither a layout manager nor an adapter, so
   * the caller must supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView promRecycler;

  @NonNull
  public final CardView requestMoneyCard;

  @NonNull
  public final TextView requestMoneyCardscreenNo;

  @NonNull
  public final TextView requestMoneydescription;

  @NonNull
  public final Button requestMoneynextbtn;

  /**
   * The rl-prefixed fields mix RelativeLayout and LinearLayout types. For example, rlBills,
   * rlLoad, rlVouchers, rlpromp and rlrtp are LinearLayouts, so the prefix does not tell you which
   * layout parameters their children use.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlAccDetail;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final RelativeLayout rlAdded;

  /**
   * LinearLayout despite sharing its prefix with the RelativeLayout fields around it. Children
   * added through code need LinearLayout.LayoutParams to keep weights and gravity.
   */
  @NonNull
  public final LinearLayout rlBills;

  @NonNull
  public final RelativeLayout rlCollect;

  @NonNull
  public final RelativeLayout rlLastLogin;

  @NonNull
  public final LinearLayout rlLoad;

  @NonNull
  public final RelativeLayout rlLoan;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RelativeLayout rlStatuss;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final LinearLayout rlVouchers;

  @NonNull
  public final RelativeLayout rldigicash;

  @NonNull
  public final LinearLayout rlpromp;

  @NonNull
  public final RelativeLayout rlreg;

  @NonNull
  public final LinearLayout rlrtp;

  @NonNull
  public final ImageView rotateImage3;

  @NonNull
  public final ConstraintLayout scnd;

  @NonNull
  public final TextView screenNo;

  @NonNull
  public final CardView sendMoneyCard;

  @NonNull
  public final Button sendMoneyCardnextbtn;

  @NonNull
  public final TextView sendMoneyCardscreenNo;

  @NonNull
  public final TextView sendMoneydescription;

  @NonNull
  public final TextView text;

  @NonNull
  public final ConstraintLayout third;

  /**
   * The androidx.appcompat Toolbar, not the framework one. This is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topName;

  @NonNull
  public final RelativeLayout topOrange;

  @NonNull
  public final RelativeLayout topOrange2;

  @NonNull
  public final RelativeLayout topb;

  @NonNull
  public final RelativeLayout topb3;

  /**
   * TextView whose content the binding never touches. Screen code fills it after bind returns.
   */
  @NonNull
  public final TextView tvAccNumber;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvLasLogin;

  @NonNull
  public final TextView tvLastdate;

  @NonNull
  public final TextView tvReSignIn;

  @NonNull
  public final TextView tvamountwallet;

  @NonNull
  public final TextView tvbaalance;

  @NonNull
  public final TextView tvdetail;

  @NonNull
  public final TextView tvout;

  @NonNull
  public final TextView tvstatus;

  @NonNull
  public final TextView txAmountsDetails;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txTop;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtPayment;

  @NonNull
  public final TextView txtReceive;

  @NonNull
  public final TextView txtSendMoney;

  @NonNull
  public final TextView txtTop;

  @NonNull
  public final TextView txtTop1;

  @NonNull
  public final TextView txtVoucher;

  @NonNull
  public final TextView txtWallet;

  @NonNull
  public final TextView txtcommission;

  @NonNull
  public final TextView txtmoneyiin;

  @NonNull
  public final TextView txtreport;

  @NonNull
  public final TextView txtretailer;

  @NonNull
  public final TextView txtufon;

  @NonNull
  public final LinearLayout ufone;

  /**
   * Typed only as View, so just View methods are available. Callers need a cast for anything more
   * specific, and that cast fails if the layout element is a different class.
   */
  @NonNull
  public final View view;

  private AlliedpaymentdashboardBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout Rs,
      @NonNull CardView RscardView2, @NonNull TextView Rsdescription, @NonNull Button Rsnextbtn,
      @NonNull TextView RsscreenNo, @NonNull TextView SignIn, @NonNull LinearLayout boxes,
      @NonNull LinearLayout boxess, @NonNull LinearLayout boxess3, @NonNull Button btnPos,
      @NonNull LinearLayout btnTelemart, @NonNull Button btnTutorial, @NonNull LinearLayout btnpayabel,
      @NonNull LinearLayout btnrecive, @NonNull CardView cardView2, @NonNull TextView description,
      @NonNull ImageButton devices, @NonNull ConstraintLayout frst, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibInfo, @NonNull ImageButton ibMenu, @NonNull ImageButton ibSettings,
      @NonNull ImageView imageView, @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ImageView imageView22, @NonNull ImageView imageView23, @NonNull ImageView imageView24,
      @NonNull ImageView img, @NonNull ImageView imgContact, @NonNull ImageView imgSecure,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivLogo, @NonNull ImageView ivNew,
      @NonNull ImageView ivedit, @NonNull Button ivnext, @NonNull Button ivnext2,
      @NonNull ImageView ivtelenor, @NonNull ImageView ivufone, @NonNull ImageView ivwarning,
      @NonNull LinearLayout linearBcomission, @NonNull LinearLayout linearBill,
      @NonNull LinearLayout linearBills, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearBuy, @NonNull RelativeLayout linearDigiPOS,
      @NonNull LinearLayout linearHome, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearMore, @NonNull LinearLayout linearName, @NonNull LinearLayout linearPOS,
      @NonNull LinearLayout linearPromp, @NonNull LinearLayout linearReqSend,
      @NonNull LinearLayout linearRequest, @NonNull LinearLayout linearSendMoney,
      @NonNull LinearLayout linearTick, @NonNull LinearLayout linearVcomission,
      @NonNull LinearLayout linearVouchers, @NonNull LinearLayout linearbalance,
      @NonNull LinearLayout linearcash, @NonNull LinearLayout linearcashin,
      @NonNull LinearLayout linearjazz, @NonNull LinearLayout linearload,
      @NonNull LinearLayout linearloan, @NonNull LinearLayout linearmoneyout,
      @NonNull LinearLayout linearonereport, @NonNull LinearLayout linearreport,
      @NonNull LinearLayout load, @NonNull LinearLayout makePaymentsRv, @NonNull TextView monthTitle,
      @NonNull Button nextbtn, @NonNull TextView number, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView promRecycler, @NonNull CardView requestMoneyCard,
      @NonNull TextView requestMoneyCardscreenNo, @NonNull TextView requestMoneydescription,
      @NonNull Button requestMoneynextbtn, @NonNull RelativeLayout rl, @NonNull RelativeLayout rlAccDetail,
      @NonNull RelativeLayout rlAdd, @NonNull RelativeLayout rlAdded, @NonNull LinearLayout rlBills,
      @NonNull RelativeLayout rlCollect, @NonNull RelativeLayout rlLastLogin,
      @NonNull LinearLayout rlLoad, @NonNull RelativeLayout rlLoan, @NonNull RelativeLayout rlStatus,
      @NonNull RelativeLayout rlStatuss, @NonNull RelativeLayout rlTop,
      @NonNull LinearLayout rlVouchers, @NonNull RelativeLayout rldigicash, @NonNull LinearLayout rlpromp,
      @NonNull RelativeLayout rlreg, @NonNull LinearLayout rlrtp, @NonNull ImageView rotateImage3,
      @NonNull ConstraintLayout scnd, @NonNull TextView screenNo, @NonNull CardView sendMoneyCard,
      @NonNull Button sendMoneyCardnextbtn, @NonNull TextView sendMoneyCardscreenNo,
      @NonNull TextView sendMoneydescription, @NonNull TextView text, @NonNull ConstraintLayout third,
      @NonNull Toolbar toolbar, @NonNull TextView topName, @NonNull RelativeLayout topOrange,
      @NonNull RelativeLayout topOrange2, @NonNull RelativeLayout topb, @NonNull RelativeLayout topb3,
      @NonNull TextView tvAccNumber, @NonNull TextView tvChange, @NonNull TextView tvCount2,
      @NonNull TextView tvLasLogin, @NonNull TextView tvLastdate, @NonNull TextView tvReSignIn,
      @NonNull TextView tvamountwallet, @NonNull TextView tvbaalance, @NonNull TextView tvdetail,
      @NonNull TextView tvout, @NonNull TextView tvstatus, @NonNull TextView txAmountsDetails,
      @NonNull TextView txName, @NonNull TextView txTop, @NonNull TextView txtAdd,
      @NonNull TextView txtAmount, @NonNull TextView txtBill, @NonNull TextView txtPayment,
      @NonNull TextView txtReceive, @NonNull TextView txtSendMoney, @NonNull TextView txtTop,
      @NonNull TextView txtTop1, @NonNull TextView txtVoucher, @NonNull TextView txtWallet,
      @NonNull TextView txtcommission, @NonNull TextView txtmoneyiin, @NonNull TextView txtreport,
      @NonNull TextView txtretailer, @NonNull TextView txtufon, @NonNull LinearLayout ufone,
      @NonNull View view) {
    // Many parameters share a type (dozens of TextViews and LinearLayouts), so swapping two in the
    // argument list or in these assignments would still compile but would silently attach one
    // field to another id's view. Keep the parameter order, these assignments and bind's argument
    // list in step.
    this.rootView = rootView;
    this.Rs = Rs;
    this.RscardView2 = RscardView2;
    this.Rsdescription = Rsdescription;
    this.Rsnextbtn = Rsnextbtn;
    this.RsscreenNo = RsscreenNo;
    this.SignIn = SignIn;
    this.boxes = boxes;
    this.boxess = boxess;
    this.boxess3 = boxess3;
    this.btnPos = btnPos;
    this.btnTelemart = btnTelemart;
    this.btnTutorial = btnTutorial;
    this.btnpayabel = btnpayabel;
    this.btnrecive = btnrecive;
    this.cardView2 = cardView2;
    this.description = description;
    this.devices = devices;
    this.frst = frst;
    this.ibBack = ibBack;
    this.ibInfo = ibInfo;
    this.ibMenu = ibMenu;
    this.ibSettings = ibSettings;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.img = img;
    this.imgContact = imgContact;
    this.imgSecure = imgSecure;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivLogo = ivLogo;
    this.ivNew = ivNew;
    this.ivedit = ivedit;
    this.ivnext = ivnext;
    this.ivnext2 = ivnext2;
    this.ivtelenor = ivtelenor;
    this.ivufone = ivufone;
    this.ivwarning = ivwarning;
    this.linearBcomission = linearBcomission;
    this.linearBill = linearBill;
    this.linearBills = linearBills;
    this.linearBottom = linearBottom;
    this.linearBuy = linearBuy;
    this.linearDigiPOS = linearDigiPOS;
    this.linearHome = linearHome;
    this.linearLayout4 = linearLayout4;
    this.linearMore = linearMore;
    this.linearName = linearName;
    this.linearPOS = linearPOS;
    this.linearPromp = linearPromp;
    this.linearReqSend = linearReqSend;
    this.linearRequest = linearRequest;
    this.linearSendMoney = linearSendMoney;
    this.linearTick = linearTick;
    this.linearVcomission = linearVcomission;
    this.linearVouchers = linearVouchers;
    this.linearbalance = linearbalance;
    this.linearcash = linearcash;
    this.linearcashin = linearcashin;
    this.linearjazz = linearjazz;
    this.linearload = linearload;
    this.linearloan = linearloan;
    this.linearmoneyout = linearmoneyout;
    this.linearonereport = linearonereport;
    this.linearreport = linearreport;
    this.load = load;
    this.makePaymentsRv = makePaymentsRv;
    this.monthTitle = monthTitle;
    this.nextbtn = nextbtn;
    this.number = number;
    this.progressBar = progressBar;
    this.promRecycler = promRecycler;
    this.requestMoneyCard = requestMoneyCard;
    this.requestMoneyCardscreenNo = requestMoneyCardscreenNo;
    this.requestMoneydescription = requestMoneydescription;
    this.requestMoneynextbtn = requestMoneynextbtn;
    this.rl = rl;
    this.rlAccDetail = rlAccDetail;
    this.rlAdd = rlAdd;
    this.rlAdded = rlAdded;
    this.rlBills = rlBills;
    this.rlCollect = rlCollect;
    this.rlLastLogin = rlLastLogin;
    this.rlLoad = rlLoad;
    this.rlLoan = rlLoan;
    this.rlStatus = rlStatus;
    this.rlStatuss = rlStatuss;
    this.rlTop = rlTop;
    this.rlVouchers = rlVouchers;
    this.rldigicash = rldigicash;
    this.rlpromp = rlpromp;
    this.rlreg = rlreg;
    this.rlrtp = rlrtp;
    this.rotateImage3 = rotateImage3;
    this.scnd = scnd;
    this.screenNo = screenNo;
    this.sendMoneyCard = sendMoneyCard;
    this.sendMoneyCardnextbtn = sendMoneyCardnextbtn;
    this.sendMoneyCardscreenNo = sendMoneyCardscreenNo;
    this.sendMoneydescription = sendMoneydescription;
    this.text = text;
    this.third = third;
    this.toolbar = toolbar;
    this.topName = topName;
    this.topOrange = topOrange;
    this.topOrange2 = topOrange2;
    this.topb = topb;
    this.topb3 = topb3;
    this.tvAccNumber = tvAccNumber;
    this.tvChange = tvChange;
    this.tvCount2 = tvCount2;
    this.tvLasLogin = tvLasLogin;
    this.tvLastdate = tvLastdate;
    this.tvReSignIn = tvReSignIn;
    this.tvamountwallet = tvamountwallet;
    this.tvbaalance = tvbaalance;
    this.tvdetail = tvdetail;
    this.tvout = tvout;
    this.tvstatus = tvstatus;
    this.txAmountsDetails = txAmountsDetails;
    this.txName = txName;
    this.txTop = txTop;
    this.txtAdd = txtAdd;
    this.txtAmount = txtAmount;
    this.txtBill = txtBill;
    this.txtPayment = txtPayment;
    this.txtReceive = txtReceive;
    this.txtSendMoney = txtSendMoney;
    this.txtTop = txtTop;
    this.txtTop1 = txtTop1;
    this.txtVoucher = txtVoucher;
    this.txtWallet = txtWallet;
    this.txtcommission = txtcommission;
    this.txtmoneyiin = txtmoneyiin;
    this.txtreport = txtreport;
    this.txtretailer = txtretailer;
    this.txtufon = txtufon;
    this.ufone = ufone;
    this.view = view;
  }

  /**
   * Returns the RelativeLayout root, typed more narrowly than the View that ViewBinding declares.
   * Callers can use it directly as the content view or fragment view without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so LayoutInflater has no ViewGroup from which to build layout
   * params for the root. The root's layout_ attributes then take effect only once the caller adds
   * it to a container.
   */
  @NonNull
  public static AlliedpaymentdashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the layout params for the inflated root. The view is
   * attached only if attachToParent is true. The result is always the binding for the inflated
   * root, never for the parent.
   */
  @NonNull
  public static AlliedpaymentdashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search the parent's whole tree and try to cast the parent to RelativeLayout.
    View root = inflater.inflate(R.layout.alliedpaymentdashboard, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is then called on it
    // directly. With a null parent and false, this branch is skipped and the null is harmless.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if a required id is missing, the exception comes from bind while
    // the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not just one that inflate has just produced, for example a
   * view that a fragment or adapter already inflated. Each lookup assigns id first and only then
   * searches, so id always holds the id of the view being sought at the moment of a break.
   */
  @NonNull
  public static AlliedpaymentdashboardBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is then named in the exception.
    int id;
    // Labeled block: a normal pass runs to the return at its end, and any break skips the return
    // and falls through to the throw below. For example, if Rs and RscardView2 are found but
    // Rsdescription is not, id equals R.id.Rsdescription at the break, and that name appears in
    // the message.
    missingId: {
      id = R.id.Rs;
      // findChildViewById is generic, so the assignment to a ConstraintLayout local carries a
      // checked cast. If the view with this id is a different class, bind fails with
      // ClassCastException here rather than with the missing-view exception.
      ConstraintLayout Rs = ViewBindings.findChildViewById(rootView, id);
      if (Rs == null) {
        break missingId;
      }

      // Lookups go through findViewById on the children, which returns the first match. If the
      // layout repeats an id, only that first view is bound, and later views with the same id are
      // never reachable through this binding.
      id = R.id.RscardView2;
      CardView RscardView2 = ViewBindings.findChildViewById(rootView, id);
      if (RscardView2 == null) {
        break missingId;
      }

      id = R.id.Rsdescription;
      TextView Rsdescription = ViewBindings.findChildViewById(rootView, id);
      if (Rsdescription == null) {
        break missingId;
      }

      id = R.id.Rsnextbtn;
      Button Rsnextbtn = ViewBindings.findChildViewById(rootView, id);
      if (Rsnextbtn == null) {
        break missingId;
      }

      id = R.id.RsscreenNo;
      TextView RsscreenNo = ViewBindings.findChildViewById(rootView, id);
      if (RsscreenNo == null) {
        break missingId;
      }

      id = R.id.SignIn;
      TextView SignIn = ViewBindings.findChildViewById(rootView, id);
      if (SignIn == null) {
        break missingId;
      }

      id = R.id.boxes;
      LinearLayout boxes = ViewBindings.findChildViewById(rootView, id);
      if (boxes == null) {
        break missingId;
      }

      id = R.id.boxess;
      LinearLayout boxess = ViewBindings.findChildViewById(rootView, id);
      if (boxess == null) {
        break missingId;
      }

      id = R.id.boxess3;
      LinearLayout boxess3 = ViewBindings.findChildViewById(rootView, id);
      if (boxess3 == null) {
        break missingId;
      }

      // Typed as Button. If the layout turns this element into a layout container, the checked
      // cast on this assignment fails even though the id is present.
      id = R.id.btnPos;
      Button btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.btnTelemart;
      LinearLayout btnTelemart = ViewBindings.findChildViewById(rootView, id);
      if (btnTelemart == null) {
        break missingId;
      }

      id = R.id.btnTutorial;
      Button btnTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnTutorial == null) {
        break missingId;
      }

      id = R.id.btnpayabel;
      LinearLayout btnpayabel = ViewBindings.findChildViewById(rootView, id);
      if (btnpayabel == null) {
        break missingId;
      }

      id = R.id.btnrecive;
      LinearLayout btnrecive = ViewBindings.findChildViewById(rootView, id);
      if (btnrecive == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.devices;
      ImageButton devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.frst;
      ConstraintLayout frst = ViewBindings.findChildViewById(rootView, id);
      if (frst == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibInfo;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.ibMenu;
      ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
      if (ibMenu == null) {
        break missingId;
      }

      id = R.id.ibSettings;
      ImageButton ibSettings = ViewBindings.findChildViewById(rootView, id);
      if (ibSettings == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView imageView22 = ViewBindings.findChildViewById(rootView, id);
      if (imageView22 == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = ViewBindings.findChildViewById(rootView, id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ImageView imgContact = ViewBindings.findChildViewById(rootView, id);
      if (imgContact == null) {
        break missingId;
      }

      id = R.id.imgSecure;
      ImageView imgSecure = ViewBindings.findChildViewById(rootView, id);
      if (imgSecure == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      // Searches for iv_logo, the id whose camel-case form names the ivLogo field. Renaming the id
      // means updating both this lookup and the field.
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivedit;
      ImageView ivedit = ViewBindings.findChildViewById(rootView, id);
      if (ivedit == null) {
        break missingId;
      }

      // Expected to be a Button. An ImageView with this id would fail the cast instead of being
      // reported as missing.
      id = R.id.ivnext;
      Button ivnext = ViewBindings.findChildViewById(rootView, id);
      if (ivnext == null) {
        break missingId;
      }

      id = R.id.ivnext2;
      Button ivnext2 = ViewBindings.findChildViewById(rootView, id);
      if (ivnext2 == null) {
        break missingId;
      }

      id = R.id.ivtelenor;
      ImageView ivtelenor = ViewBindings.findChildViewById(rootView, id);
      if (ivtelenor == null) {
        break missingId;
      }

      id = R.id.ivufone;
      ImageView ivufone = ViewBindings.findChildViewById(rootView, id);
      if (ivufone == null) {
        break missingId;
      }

      id = R.id.ivwarning;
      ImageView ivwarning = ViewBindings.findChildViewById(rootView, id);
      if (ivwarning == null) {
        break missingId;
      }

      id = R.id.linearBcomission;
      LinearLayout linearBcomission = ViewBindings.findChildViewById(rootView, id);
      if (linearBcomission == null) {
        break missingId;
      }

      id = R.id.linearBill;
      LinearLayout linearBill = ViewBindings.findChildViewById(rootView, id);
      if (linearBill == null) {
        break missingId;
      }

      id = R.id.linearBills;
      LinearLayout linearBills = ViewBindings.findChildViewById(rootView, id);
      if (linearBills == null) {
        break missingId;
      }

      // Looks up linear_bottom, stored in the camel-case field linearBottom.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearBuy;
      LinearLayout linearBuy = ViewBindings.findChildViewById(rootView, id);
      if (linearBuy == null) {
        break missingId;
      }

      id = R.id.linearDigiPOS;
      RelativeLayout linearDigiPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearDigiPOS == null) {
        break missingId;
      }

      id = R.id.linearHome;
      LinearLayout linearHome = ViewBindings.findChildViewById(rootView, id);
      if (linearHome == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearMore;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linearName;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linearPOS;
      LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearPOS == null) {
        break missingId;
      }

      id = R.id.linearPromp;
      LinearLayout linearPromp = ViewBindings.findChildViewById(rootView, id);
      if (linearPromp == null) {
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

      id = R.id.linearSendMoney;
      LinearLayout linearSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (linearSendMoney == null) {
        break missingId;
      }

      // Each check stops at the first absent view. A layout missing several of these ids yields
      // one exception for the earliest in this order, and the others stay unreported until that
      // one is fixed.
      id = R.id.linearTick;
      LinearLayout linearTick = ViewBindings.findChildViewById(rootView, id);
      if (linearTick == null) {
        break missingId;
      }

      id = R.id.linearVcomission;
      LinearLayout linearVcomission = ViewBindings.findChildViewById(rootView, id);
      if (linearVcomission == null) {
        break missingId;
      }

      id = R.id.linearVouchers;
      LinearLayout linearVouchers = ViewBindings.findChildViewById(rootView, id);
      if (linearVouchers == null) {
        break missingId;
      }

      id = R.id.linearbalance;
      LinearLayout linearbalance = ViewBindings.findChildViewById(rootView, id);
      if (linearbalance == null) {
        break missingId;
      }

      id = R.id.linearcash;
      LinearLayout linearcash = ViewBindings.findChildViewById(rootView, id);
      if (linearcash == null) {
        break missingId;
      }

      id = R.id.linearcashin;
      LinearLayout linearcashin = ViewBindings.findChildViewById(rootView, id);
      if (linearcashin == null) {
        break missingId;
      }

      id = R.id.linearjazz;
      LinearLayout linearjazz = ViewBindings.findChildViewById(rootView, id);
      if (linearjazz == null) {
        break missingId;
      }

      id = R.id.linearload;
      LinearLayout linearload = ViewBindings.findChildViewById(rootView, id);
      if (linearload == null) {
        break missingId;
      }

      id = R.id.linearloan;
      LinearLayout linearloan = ViewBindings.findChildViewById(rootView, id);
      if (linearloan == null) {
        break missingId;
      }

      id = R.id.linearmoneyout;
      LinearLayout linearmoneyout = ViewBindings.findChildViewById(rootView, id);
      if (linearmoneyout == null) {
        break missingId;
      }

      id = R.id.linearonereport;
      LinearLayout linearonereport = ViewBindings.findChildViewById(rootView, id);
      if (linearonereport == null) {
        break missingId;
      }

      id = R.id.linearreport;
      LinearLayout linearreport = ViewBindings.findChildViewById(rootView, id);
      if (linearreport == null) {
        break missingId;
      }

      id = R.id.load;
      LinearLayout load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      // Bound as LinearLayout. Changing it to a RecyclerView in the layout without changing this
      // type would fail the cast here.
      id = R.id.makePaymentsRv;
      LinearLayout makePaymentsRv = ViewBindings.findChildViewById(rootView, id);
      if (makePaymentsRv == null) {
        break missingId;
      }

      id = R.id.monthTitle;
      TextView monthTitle = ViewBindings.findChildViewById(rootView, id);
      if (monthTitle == null) {
        break missingId;
      }

      id = R.id.nextbtn;
      Button nextbtn = ViewBindings.findChildViewById(rootView, id);
      if (nextbtn == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // Looks up progress_bar, stored as progressBar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only the view reference is taken here. No adapter, layout manager or decoration is
      // attached anywhere in bind.
      id = R.id.promRecycler;
      RecyclerView promRecycler = ViewBindings.findChildViewById(rootView, id);
      if (promRecycler == null) {
        break missingId;
      }

      id = R.id.requestMoneyCard;
      CardView requestMoneyCard = ViewBindings.findChildViewById(rootView, id);
      if (requestMoneyCard == null) {
        break missingId;
      }

      id = R.id.requestMoneyCardscreenNo;
      TextView requestMoneyCardscreenNo = ViewBindings.findChildViewById(rootView, id);
      if (requestMoneyCardscreenNo == null) {
        break missingId;
      }

      id = R.id.requestMoneydescription;
      TextView requestMoneydescription = ViewBindings.findChildViewById(rootView, id);
      if (requestMoneydescription == null) {
        break missingId;
      }

      id = R.id.requestMoneynextbtn;
      Button requestMoneynextbtn = ViewBindings.findChildViewById(rootView, id);
      if (requestMoneynextbtn == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.rlAccDetail;
      RelativeLayout rlAccDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlAccDetail == null) {
        break missingId;
      }

      id = R.id.rlAdd;
      RelativeLayout rlAdd = ViewBindings.findChildViewById(rootView, id);
      if (rlAdd == null) {
        break missingId;
      }

      id = R.id.rlAdded;
      RelativeLayout rlAdded = ViewBindings.findChildViewById(rootView, id);
      if (rlAdded == null) {
        break missingId;
      }

      // Expected type is LinearLayout, unlike the RelativeLayout lookups around it. The two layout
      // types are not interchangeable under the cast.
      id = R.id.rlBills;
      LinearLayout rlBills = ViewBindings.findChildViewById(rootView, id);
      if (rlBills == null) {
        break missingId;
      }

      id = R.id.rlCollect;
      RelativeLayout rlCollect = ViewBindings.findChildViewById(rootView, id);
      if (rlCollect == null) {
        break missingId;
      }

      id = R.id.rlLastLogin;
      RelativeLayout rlLastLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlLastLogin == null) {
        break missingId;
      }

      id = R.id.rlLoad;
      LinearLayout rlLoad = ViewBindings.findChildViewById(rootView, id);
      if (rlLoad == null) {
        break missingId;
      }

      id = R.id.rlLoan;
      RelativeLayout rlLoan = ViewBindings.findChildViewById(rootView, id);
      if (rlLoan == null) {
        break missingId;
      }

      id = R.id.rlStatus;
      RelativeLayout rlStatus = ViewBindings.findChildViewById(rootView, id);
      if (rlStatus == null) {
        break missingId;
      }

      id = R.id.rlStatuss;
      RelativeLayout rlStatuss = ViewBindings.findChildViewById(rootView, id);
      if (rlStatuss == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlVouchers;
      LinearLayout rlVouchers = ViewBindings.findChildViewById(rootView, id);
      if (rlVouchers == null) {
        break missingId;
      }

      id = R.id.rldigicash;
      RelativeLayout rldigicash = ViewBindings.findChildViewById(rootView, id);
      if (rldigicash == null) {
        break missingId;
      }

      id = R.id.rlpromp;
      LinearLayout rlpromp = ViewBindings.findChildViewById(rootView, id);
      if (rlpromp == null) {
        break missingId;
      }

      id = R.id.rlreg;
      RelativeLayout rlreg = ViewBindings.findChildViewById(rootView, id);
      if (rlreg == null) {
        break missingId;
      }

      id = R.id.rlrtp;
      LinearLayout rlrtp = ViewBindings.findChildViewById(rootView, id);
      if (rlrtp == null) {
        break missingId;
      }

      id = R.id.rotateImage3;
      ImageView rotateImage3 = ViewBindings.findChildViewById(rootView, id);
      if (rotateImage3 == null) {
        break missingId;
      }

      id = R.id.scnd;
      ConstraintLayout scnd = ViewBindings.findChildViewById(rootView, id);
      if (scnd == null) {
        break missingId;
      }

      id = R.id.screenNo;
      TextView screenNo = ViewBindings.findChildViewById(rootView, id);
      if (screenNo == null) {
        break missingId;
      }

      id = R.id.sendMoneyCard;
      CardView sendMoneyCard = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyCard == null) {
        break missingId;
      }

      id = R.id.sendMoneyCardnextbtn;
      Button sendMoneyCardnextbtn = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyCardnextbtn == null) {
        break missingId;
      }

      id = R.id.sendMoneyCardscreenNo;
      TextView sendMoneyCardscreenNo = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyCardscreenNo == null) {
        break missingId;
      }

      id = R.id.sendMoneydescription;
      TextView sendMoneydescription = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneydescription == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.third;
      ConstraintLayout third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // Must be the androidx.appcompat Toolbar class or a subclass. A framework Toolbar with the
      // same id fails the cast here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topName;
      TextView topName = ViewBindings.findChildViewById(rootView, id);
      if (topName == null) {
        break missingId;
      }

      id = R.id.topOrange;
      RelativeLayout topOrange = ViewBindings.findChildViewById(rootView, id);
      if (topOrange == null) {
        break missingId;
      }

      id = R.id.topOrange2;
      RelativeLayout topOrange2 = ViewBindings.findChildViewById(rootView, id);
      if (topOrange2 == null) {
        break missingId;
      }

      id = R.id.topb;
      RelativeLayout topb = ViewBindings.findChildViewById(rootView, id);
      if (topb == null) {
        break missingId;
      }

      id = R.id.topb3;
      RelativeLayout topb3 = ViewBindings.findChildViewById(rootView, id);
      if (topb3 == null) {
        break missingId;
      }

      id = R.id.tvAccNumber;
      TextView tvAccNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccNumber == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvLasLogin;
      TextView tvLasLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLasLogin == null) {
        break missingId;
      }

      id = R.id.tvLastdate;
      TextView tvLastdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastdate == null) {
        break missingId;
      }

      id = R.id.tvReSignIn;
      TextView tvReSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvReSignIn == null) {
        break missingId;
      }

      id = R.id.tvamountwallet;
      TextView tvamountwallet = ViewBindings.findChildViewById(rootView, id);
      if (tvamountwallet == null) {
        break missingId;
      }

      id = R.id.tvbaalance;
      TextView tvbaalance = ViewBindings.findChildViewById(rootView, id);
      if (tvbaalance == null) {
        break missingId;
      }

      id = R.id.tvdetail;
      TextView tvdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvdetail == null) {
        break missingId;
      }

      id = R.id.tvout;
      TextView tvout = ViewBindings.findChildViewById(rootView, id);
      if (tvout == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      id = R.id.txAmountsDetails;
      TextView txAmountsDetails = ViewBindings.findChildViewById(rootView, id);
      if (txAmountsDetails == null) {
        break missingId;
      }

      id = R.id.txName;
      TextView txName = ViewBindings.findChildViewById(rootView, id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.txTop;
      TextView txTop = ViewBindings.findChildViewById(rootView, id);
      if (txTop == null) {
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

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      id = R.id.txtPayment;
      TextView txtPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtPayment == null) {
        break missingId;
      }

      id = R.id.txtReceive;
      TextView txtReceive = ViewBindings.findChildViewById(rootView, id);
      if (txtReceive == null) {
        break missingId;
      }

      id = R.id.txtSendMoney;
      TextView txtSendMoney = ViewBindings.findChildViewById(rootView, id);
      if (txtSendMoney == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtTop1;
      TextView txtTop1 = ViewBindings.findChildViewById(rootView, id);
      if (txtTop1 == null) {
        break missingId;
      }

      id = R.id.txtVoucher;
      TextView txtVoucher = ViewBindings.findChildViewById(rootView, id);
      if (txtVoucher == null) {
        break missingId;
      }

      id = R.id.txtWallet;
      TextView txtWallet = ViewBindings.findChildViewById(rootView, id);
      if (txtWallet == null) {
        break missingId;
      }

      id = R.id.txtcommission;
      TextView txtcommission = ViewBindings.findChildViewById(rootView, id);
      if (txtcommission == null) {
        break missingId;
      }

      id = R.id.txtmoneyiin;
      TextView txtmoneyiin = ViewBindings.findChildViewById(rootView, id);
      if (txtmoneyiin == null) {
        break missingId;
      }

      id = R.id.txtreport;
      TextView txtreport = ViewBindings.findChildViewById(rootView, id);
      if (txtreport == null) {
        break missingId;
      }

      id = R.id.txtretailer;
      TextView txtretailer = ViewBindings.findChildViewById(rootView, id);
      if (txtretailer == null) {
        break missingId;
      }

      id = R.id.txtufon;
      TextView txtufon = ViewBindings.findChildViewById(rootView, id);
      if (txtufon == null) {
        break missingId;
      }

      id = R.id.ufone;
      LinearLayout ufone = ViewBindings.findChildViewById(rootView, id);
      if (ufone == null) {
        break missingId;
      }

      // Accepts any View subclass, so this lookup fails only when the id is absent, never on type.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only if every lookup above has succeeded. The root cast happens here, after all
      // child searches, so a root that is not a RelativeLayout costs a full set of lookups and
      // then throws ClassCastException, not the missing-view exception.
      return new AlliedpaymentdashboardBinding((RelativeLayout) rootView, Rs, RscardView2,
          Rsdescription, Rsnextbtn, RsscreenNo, SignIn, boxes, boxess, boxess3, btnPos,
          btnTelemart, btnTutorial, btnpayabel, btnrecive, cardView2, description, devices,
          frst, ibBack, ibInfo, ibMenu, ibSettings, imageView, imageView1, imageView2,
          imageView22, imageView23, imageView24, img, imgContact, imgSecure, iv1, iv2, ivLogo,
          ivNew, ivedit, ivnext, ivnext2, ivtelenor, ivufone, ivwarning, linearBcomission,
          linearBill, linearBills, linearBottom, linearBuy, linearDigiPOS, linearHome, linearLayout4,
          linearMore, linearName, linearPOS, linearPromp, linearReqSend, linearRequest,
          linearSendMoney, linearTick, linearVcomission, linearVouchers, linearbalance,
          linearcash, linearcashin, linearjazz, linearload, linearloan, linearmoneyout,
          linearonereport, linearreport, load, makePaymentsRv, monthTitle, nextbtn, number,
          progressBar, promRecycler, requestMoneyCard, requestMoneyCardscreenNo,
          requestMoneydescription, requestMoneynextbtn, rl, rlAccDetail, rlAdd, rlAdded,
          rlBills, rlCollect, rlLastLogin, rlLoad, rlLoan, rlStatus, rlStatuss, rlTop,
          rlVouchers, rldigicash, rlpromp, rlreg, rlrtp, rotateImage3, scnd, screenNo,
          sendMoneyCard, sendMoneyCardnextbtn, sendMoneyCardscreenNo, sendMoneydescription,
          text, third, toolbar, topName, topOrange, topOrange2, topb, topb3, tvAccNumber,
          tvChange, tvCount2, tvLasLogin, tvLastdate, tvReSignIn, tvamountwallet, tvbaalance,
          tvdetail, tvout, tvstatus, txAmountsDetails, txName, txTop, txtAdd, txtAmount,
          txtBill, txtPayment, txtReceive, txtSendMoney, txtTop, txtTop1, txtVoucher, txtWallet,
          txtcommission, txtmoneyiin, txtreport, txtretailer, txtufon, ufone, view);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example a
    // name ending in id/toolbar. Resources.getResourceName throws its own NotFoundException if the
    // id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the return type @NonNull. Callers either get a
    // fully bound object or an exception that names the first id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
