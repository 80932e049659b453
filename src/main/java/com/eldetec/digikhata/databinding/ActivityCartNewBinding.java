/*
 * Gives typed access to the views of the activity_cart_new layout, so callers reach each widget
 * through a field instead of repeated id lookups. Callers either inflate the layout with one of
 * the inflate methods or pass an already built tree to bind. Both routes end in bind, which looks
 * up each required id under the root. It stops at the first id not found and reports it by
 * resource name; otherwise it passes every view to the private constructor. A finished instance
 * only stores those references, and getRoot returns the top RelativeLayout of the bound tree.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;

/**
 * Every public field is final and set once in the constructor, so an instance keeps pointing at
 * the views of the one tree it was built from. Binding another tree means calling bind again and
 * using the new instance.
 */
public final class ActivityCartNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
   * root to that type; a root of any other type fails at that cast with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCardDone;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Declared Button even though its prefix matches the ImageButton fields. The type has to agree
   * with the element behind R.id.ibEmpty, because bind assigns that lookup to a Button variable.
   */
  @NonNull
  public final Button ibEmpty;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivC;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linear58mm;

  @NonNull
  public final LinearLayout linear80mm;

  @NonNull
  public final LinearLayout linearBluetooth;

  @NonNull
  public final LinearLayout linearCustomer;

  @NonNull
  public final LinearLayout linearDisc;

  @NonNull
  public final LinearLayout linearDownload;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearLogo;

  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final LinearLayout linearPrint;

  @NonNull
  public final LinearLayout linearSettings;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearTax;

  @NonNull
  public final LinearLayout linearThermalSize;

  @NonNull
  public final LinearLayout linearTop;

  /**
   * Typed with the Lottie library's view class, so the element behind this id must be a
   * LottieAnimationView or a subclass of it.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  /**
   * A RecyclerView shows no items until an adapter and layout manager are set on it, and nothing
   * in this class sets them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rl1;

  /**
   * A LinearLayout despite sharing the rl prefix with the RelativeLayout fields around it. Its
   * children therefore get LinearLayout.LayoutParams, so go by the declared type, not the prefix,
   * when changing their layout params.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCardDone;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlDone;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlParty;

  @NonNull
  public final RelativeLayout rlTax;

  /**
   * A ScrollView accepts only one direct child, so any views added inside it must go into that
   * child rather than into the ScrollView itself.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv58mm;

  @NonNull
  public final TextView tv80mm;

  /**
   * Filled from R.id.tvAID_TC; the field name drops the underscore of the id. Searching for the id
   * string will not find this field by name.
   */
  @NonNull
  public final TextView tvAIDTC;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvBatch;

  @NonNull
  public final TextView tvBusAddress;

  @NonNull
  public final TextView tvBusName;

  @NonNull
  public final TextView tvCardAmount;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCardType;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvChange1;

  @NonNull
  public final TextView tvChange2;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvItemsTotal;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMID;

  @NonNull
  public final TextView tvNoItem;

  @NonNull
  public final TextView tvPIN;

  @NonNull
  public final TextView tvParty;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQty;

  @NonNull
  public final TextView tvRRN;

  @NonNull
  public final TextView tvSN;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvTID;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTotal1;

  @NonNull
  public final TextView tvTotal2;

  @NonNull
  public final TextView tvTrxType;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtDisc;

  @NonNull
  public final TextView txtItem;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTax;

  @NonNull
  public final TextView txtTop;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View v1;

  private ActivityCartNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnCardDone, @NonNull Button btnDone, @NonNull Button btnPay,
      @NonNull ImageButton ibBack, @NonNull Button ibEmpty, @NonNull ImageView imageView2,
      @NonNull ImageView ivC, @NonNull ImageView ivClear, @NonNull LinearLayout linear58mm,
      @NonNull LinearLayout linear80mm, @NonNull LinearLayout linearBluetooth,
      @NonNull LinearLayout linearCustomer, @NonNull LinearLayout linearDisc,
      @NonNull LinearLayout linearDownload, @NonNull LinearLayout linearHome,
      @NonNull LinearLayout linearLogo, @NonNull LinearLayout linearPay,
      @NonNull LinearLayout linearPrint, @NonNull LinearLayout linearSettings,
      @NonNull LinearLayout linearShare, @NonNull LinearLayout linearTax,
      @NonNull LinearLayout linearThermalSize, @NonNull LinearLayout linearTop,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rl1, @NonNull LinearLayout rlBottom,
      @NonNull RelativeLayout rlCardDone, @NonNull RelativeLayout rlDiscount,
      @NonNull RelativeLayout rlDone, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlParty, @NonNull RelativeLayout rlTax,
      @NonNull ScrollView scrollView, @NonNull TextView tv58mm, @NonNull TextView tv80mm,
      @NonNull TextView tvAIDTC, @NonNull TextView tvAmount, @NonNull TextView tvAuth,
      @NonNull TextView tvBatch, @NonNull TextView tvBusAddress, @NonNull TextView tvBusName,
      @NonNull TextView tvCardAmount, @NonNull TextView tvCardNumber, @NonNull TextView tvCardType,
      @NonNull TextView tvChange, @NonNull TextView tvChange1, @NonNull TextView tvChange2,
      @NonNull TextView tvCurrency, @NonNull TextView tvDateTime, @NonNull TextView tvDiscount,
      @NonNull TextView tvExpiry, @NonNull TextView tvInvoice, @NonNull TextView tvItemsCount,
      @NonNull TextView tvItemsTotal, @NonNull TextView tvLabel, @NonNull TextView tvMID,
      @NonNull TextView tvNoItem, @NonNull TextView tvPIN, @NonNull TextView tvParty,
      @NonNull TextView tvPhone, @NonNull TextView tvQty, @NonNull TextView tvRRN,
      @NonNull TextView tvSN, @NonNull TextView tvScheme, @NonNull TextView tvTID,
      @NonNull TextView tvTax, @NonNull TextView tvTotal1, @NonNull TextView tvTotal2,
      @NonNull TextView tvTrxType, @NonNull TextView tvVersion, @NonNull TextView txtDisc,
      @NonNull TextView txtItem, @NonNull TextView txtRate, @NonNull TextView txtTax,
      @NonNull TextView txtTop, @NonNull View v1) {
    // Plain assignments with no copying or validation. Each field is independent, so the order of
    // these lines carries no meaning.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCardDone = btnCardDone;
    this.btnDone = btnDone;
    this.btnPay = btnPay;
    this.ibBack = ibBack;
    this.ibEmpty = ibEmpty;
    this.imageView2 = imageView2;
    this.ivC = ivC;
    this.ivClear = ivClear;
    this.linear58mm = linear58mm;
    this.linear80mm = linear80mm;
    this.linearBluetooth = linearBluetooth;
    this.linearCustomer = linearCustomer;
    this.linearDisc = linearDisc;
    this.linearDownload = linearDownload;
    this.linearHome = linearHome;
    this.linearLogo = linearLogo;
    this.linearPay = linearPay;
    this.linearPrint = linearPrint;
    this.linearSettings = linearSettings;
    this.linearShare = linearShare;
    this.linearTax = linearTax;
    this.linearThermalSize = linearThermalSize;
    this.linearTop = linearTop;
    this.lottieAnimationView = lottieAnimationView;
    this.recyclerView = recyclerView;
    this.rl1 = rl1;
    this.rlBottom = rlBottom;
    this.rlCardDone = rlCardDone;
    this.rlDiscount = rlDiscount;
    this.rlDone = rlDone;
    this.rlHeading = rlHeading;
    this.rlParty = rlParty;
    this.rlTax = rlTax;
    this.scrollView = scrollView;
    this.tv58mm = tv58mm;
    this.tv80mm = tv80mm;
    this.tvAIDTC = tvAIDTC;
    this.tvAmount = tvAmount;
    this.tvAuth = tvAuth;
    this.tvBatch = tvBatch;
    this.tvBusAddress = tvBusAddress;
    this.tvBusName = tvBusName;
    this.tvCardAmount = tvCardAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvChange = tvChange;
    this.tvChange1 = tvChange1;
    this.tvChange2 = tvChange2;
    this.tvCurrency = tvCurrency;
    this.tvDateTime = tvDateTime;
    this.tvDiscount = tvDiscount;
    this.tvExpiry = tvExpiry;
    this.tvInvoice = tvInvoice;
    this.tvItemsCount = tvItemsCount;
    this.tvItemsTotal = tvItemsTotal;
    this.tvLabel = tvLabel;
    this.tvMID = tvMID;
    this.tvNoItem = tvNoItem;
    this.tvPIN = tvPIN;
    this.tvParty = tvParty;
    this.tvPhone = tvPhone;
    this.tvQty = tvQty;
    this.tvRRN = tvRRN;
    this.tvSN = tvSN;
    this.tvScheme = tvScheme;
    this.tvTID = tvTID;
    this.tvTax = tvTax;
    this.tvTotal1 = tvTotal1;
    this.tvTotal2 = tvTotal2;
    this.tvTrxType = tvTrxType;
    this.tvVersion = tvVersion;
    this.txtDisc = txtDisc;
    this.txtItem = txtItem;
    this.txtRate = txtRate;
    this.txtTax = txtTax;
    this.txtTop = txtTop;
    this.v1 = v1;
  }

  /**
   * Implements ViewBinding, so generic code can reach the bound tree without knowing this class.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received as rootView, after its cast to RelativeLayout.
    return rootView;
  }

  /**
   * Inflates with no parent. The root element's layout_ attributes therefore get no container to
   * build LayoutParams from until the caller adds the view somewhere. The returned binding refers
   * to a detached tree.
   */
  @NonNull
  public static ActivityCartNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch below is never
    // taken on this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView. A null parent with true ends in a NullPointerException at that call.
   */
  @NonNull
  public static ActivityCartNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when a parent is given. Here the parent only
    // supplies matching LayoutParams for the root, and attaching happens below through addView.
    // With true, LayoutInflater.inflate would return the parent instead of the inflated root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_cart_new, parent, false);
    // The root is added before binding. Binding does not depend on attachment, because every
    // lookup is made under root.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if a required id is absent. When attachToParent was true, the root has already
    // been added to parent by the time that happens.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a RelativeLayout and which contains every id looked up
   * below. It never inflates anything itself and returns a new instance on each call, even for the
   * same tree.
   */
  @NonNull
  public static ActivityCartNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // All lookups sit in the labeled block missingId. A null result breaks out of the block and
    // skips the return, so control reaches the code after the block only when some view is
    // missing. Locals declared inside the block are out of scope after it, which is why the error
    // path uses nothing but id.
    missingId: {
      // Lookups run in the order written here, and only the first missing id is reported. For
      // example, if both btnPay and tvTax are absent, the message names btnPay. Each R.id
      // reference is a compile-time constant, so removing an id from the layout without updating
      // this method stops the build rather than failing at run time.
      id = R.id.btnBack;
      // findChildViewById returns null instead of throwing when no view under rootView has the id,
      // and the check below turns that into a break. Its generic result is cast to the type of the
      // variable it is assigned to. A view of another class under this id therefore fails with a
      // ClassCastException here, not with the missing-id message.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCardDone;
      Button btnCardDone = ViewBindings.findChildViewById(rootView, id);
      if (btnCardDone == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ibEmpty;
      // Assigned to a Button variable, so the layout element for ibEmpty must be a Button or a
      // subclass of it, such as a MaterialButton.
      Button ibEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ibEmpty == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivC;
      ImageView ivC = ViewBindings.findChildViewById(rootView, id);
      if (ivC == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.linear58mm;
      LinearLayout linear58mm = ViewBindings.findChildViewById(rootView, id);
      if (linear58mm == null) {
        break missingId;
      }

      id = R.id.linear80mm;
      LinearLayout linear80mm = ViewBindings.findChildViewById(rootView, id);
      if (linear80mm == null) {
        break missingId;
      }

      id = R.id.linearBluetooth;
      LinearLayout linearBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (linearBluetooth == null) {
        break missingId;
      }

      id = R.id.linearCustomer;
      LinearLayout linearCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomer == null) {
        break missingId;
      }

      id = R.id.linearDisc;
      LinearLayout linearDisc = ViewBindings.findChildViewById(rootView, id);
      if (linearDisc == null) {
        break missingId;
      }

      id = R.id.linearDownload;
      LinearLayout linearDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearDownload == null) {
        break missingId;
      }

      id = R.id.linearHome;
      LinearLayout linearHome = ViewBindings.findChildViewById(rootView, id);
      if (linearHome == null) {
        break missingId;
      }

      id = R.id.linearLogo;
      LinearLayout linearLogo = ViewBindings.findChildViewById(rootView, id);
      if (linearLogo == null) {
        break missingId;
      }

      id = R.id.linearPay;
      LinearLayout linearPay = ViewBindings.findChildViewById(rootView, id);
      if (linearPay == null) {
        break missingId;
      }

      id = R.id.linearPrint;
      LinearLayout linearPrint = ViewBindings.findChildViewById(rootView, id);
      if (linearPrint == null) {
        break missingId;
      }

      id = R.id.linearSettings;
      LinearLayout linearSettings = ViewBindings.findChildViewById(rootView, id);
      if (linearSettings == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linearTax;
      LinearLayout linearTax = ViewBindings.findChildViewById(rootView, id);
      if (linearTax == null) {
        break missingId;
      }

      id = R.id.linearThermalSize;
      LinearLayout linearThermalSize = ViewBindings.findChildViewById(rootView, id);
      if (linearThermalSize == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // Same rule as the other lookups. If the element under this id is not a LottieAnimationView,
      // the assignment throws ClassCastException before the null check runs.
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      // Looked up as a LinearLayout, matching the field type, even though the id carries the rl
      // prefix.
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlCardDone;
      RelativeLayout rlCardDone = ViewBindings.findChildViewById(rootView, id);
      if (rlCardDone == null) {
        break missingId;
      }

      id = R.id.rlDiscount;
      RelativeLayout rlDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rlDone;
      RelativeLayout rlDone = ViewBindings.findChildViewById(rootView, id);
      if (rlDone == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.rlParty;
      RelativeLayout rlParty = ViewBindings.findChildViewById(rootView, id);
      if (rlParty == null) {
        break missingId;
      }

      id = R.id.rlTax;
      RelativeLayout rlTax = ViewBindings.findChildViewById(rootView, id);
      if (rlTax == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv58mm;
      TextView tv58mm = ViewBindings.findChildViewById(rootView, id);
      if (tv58mm == null) {
        break missingId;
      }

      id = R.id.tv80mm;
      TextView tv80mm = ViewBindings.findChildViewById(rootView, id);
      if (tv80mm == null) {
        break missingId;
      }

      // The id keeps its underscore while the local variable and the field drop it. Keep this
      // reference in step with the id as written in the layout, not with the field name.
      id = R.id.tvAID_TC;
      TextView tvAIDTC = ViewBindings.findChildViewById(rootView, id);
      if (tvAIDTC == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAuth;
      TextView tvAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAuth == null) {
        break missingId;
      }

      id = R.id.tvBatch;
      TextView tvBatch = ViewBindings.findChildViewById(rootView, id);
      if (tvBatch == null) {
        break missingId;
      }

      id = R.id.tvBusAddress;
      TextView tvBusAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBusAddress == null) {
        break missingId;
      }

      id = R.id.tvBusName;
      TextView tvBusName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusName == null) {
        break missingId;
      }

      id = R.id.tvCardAmount;
      TextView tvCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAmount == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCardType;
      TextView tvCardType = ViewBindings.findChildViewById(rootView, id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tvChange;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tvChange1;
      TextView tvChange1 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange1 == null) {
        break missingId;
      }

      id = R.id.tvChange2;
      TextView tvChange2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChange2 == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvItemsCount;
      TextView tvItemsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.tvItemsTotal;
      TextView tvItemsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvItemsTotal == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvMID;
      TextView tvMID = ViewBindings.findChildViewById(rootView, id);
      if (tvMID == null) {
        break missingId;
      }

      id = R.id.tvNoItem;
      TextView tvNoItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItem == null) {
        break missingId;
      }

      id = R.id.tvPIN;
      TextView tvPIN = ViewBindings.findChildViewById(rootView, id);
      if (tvPIN == null) {
        break missingId;
      }

      id = R.id.tvParty;
      TextView tvParty = ViewBindings.findChildViewById(rootView, id);
      if (tvParty == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvQty;
      TextView tvQty = ViewBindings.findChildViewById(rootView, id);
      if (tvQty == null) {
        break missingId;
      }

      id = R.id.tvRRN;
      TextView tvRRN = ViewBindings.findChildViewById(rootView, id);
      if (tvRRN == null) {
        break missingId;
      }

      id = R.id.tvSN;
      TextView tvSN = ViewBindings.findChildViewById(rootView, id);
      if (tvSN == null) {
        break missingId;
      }

      id = R.id.tvScheme;
      TextView tvScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvScheme == null) {
        break missingId;
      }

      id = R.id.tvTID;
      TextView tvTID = ViewBindings.findChildViewById(rootView, id);
      if (tvTID == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTotal1;
      TextView tvTotal1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal1 == null) {
        break missingId;
      }

      id = R.id.tvTotal2;
      TextView tvTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal2 == null) {
        break missingId;
      }

      id = R.id.tvTrxType;
      TextView tvTrxType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrxType == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtDisc;
      TextView txtDisc = ViewBindings.findChildViewById(rootView, id);
      if (txtDisc == null) {
        break missingId;
      }

      id = R.id.txtItem;
      TextView txtItem = ViewBindings.findChildViewById(rootView, id);
      if (txtItem == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtTax;
      TextView txtTax = ViewBindings.findChildViewById(rootView, id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.v1;
      // The variable is typed View, so any element carrying this id is accepted. This is the one
      // lookup where the element's class cannot cause a ClassCastException.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast of rootView to
      // RelativeLayout happens here, after all lookups. A tree with every id present but a
      // different root type therefore fails with a ClassCastException rather than the missing-id
      // message.
      return new ActivityCartNewBinding((RelativeLayout) rootView, btnBack, btnCardDone, btnDone,
          btnPay, ibBack, ibEmpty, imageView2, ivC, ivClear, linear58mm, linear80mm, linearBluetooth,
          linearCustomer, linearDisc, linearDownload, linearHome, linearLogo, linearPay,
          linearPrint, linearSettings, linearShare, linearTax, linearThermalSize, linearTop,
          lottieAnimationView, recyclerView, rl1, rlBottom, rlCardDone, rlDiscount, rlDone,
          rlHeading, rlParty, rlTax, scrollView, tv58mm, tv80mm, tvAIDTC, tvAmount, tvAuth,
          tvBatch, tvBusAddress, tvBusName, tvCardAmount, tvCardNumber, tvCardType, tvChange,
          tvChange1, tvChange2, tvCurrency, tvDateTime, tvDiscount, tvExpiry, tvInvoice,
          tvItemsCount, tvItemsTotal, tvLabel, tvMID, tvNoItem, tvPIN, tvParty, tvPhone, tvQty,
          tvRRN, tvSN, tvScheme, tvTID, tvTax, tvTotal1, tvTotal2, tvTrxType, tvVersion, txtDisc,
          txtItem, txtRate, txtTax, txtTop, v1);
    }
    // id still holds the value whose lookup failed, because each step assigns id before its lookup
    // and the break leaves it unchanged. getResourceName turns that number into the
    // package:type/entry form, so a missing btnPay shows up ending in id/btnPay.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers of bind and both inflate methods are not forced
    // to catch it. It means the inflated or supplied tree does not match the views this class
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
