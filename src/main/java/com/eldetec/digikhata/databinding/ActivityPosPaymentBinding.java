/*
 * Holds direct references to the views of the activity_pos_payment layout, so callers can reach
 * each one without a findViewById call of their own. A caller either inflates the layout through
 * one of the two inflate methods, which hand the new root to bind, or passes an already inflated
 * root straight to bind. bind looks up every required id below that root in a fixed order and
 * stops at the first one not found, throwing a NullPointerException that names it. When all
 * lookups succeed, bind passes every view to the private constructor, which stores them in final
 * fields, and getRoot returns the root RelativeLayout for placing the layout on screen.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * The constructor is private and its only caller is bind, which checks every lookup for null
 * first, so any instance of this class has all of its view fields non-null. The fields are final,
 * so a binding stays tied to one inflated layout; inflating the layout again needs a new binding.
 */
public final class ActivityPosPaymentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
   * view it receives to that class, so a layout whose root element is another type cannot be
   * bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every view field here, this button is stored as found, with no listener or text set by
   * this class. Click handlers and state must be set by the code that holds the binding.
   */
  @NonNull
  public final Button btn0;

  @NonNull
  public final Button btn00;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final Button btn4;

  @NonNull
  public final Button btn5;

  @NonNull
  public final Button btn6;

  @NonNull
  public final Button btn7;

  @NonNull
  public final Button btn8;

  @NonNull
  public final Button btn9;

  @NonNull
  public final Button btnBackspace;

  @NonNull
  public final Button btnCardDone;

  @NonNull
  public final Button btnContinue;

  /**
   * This is the framework android.widget.GridLayout, not the androidx one, so code working with it
   * must use the framework API and layout parameters.
   */
  @NonNull
  public final GridLayout grid;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivNew2;

  @NonNull
  public final LinearLayout linear58mm;

  @NonNull
  public final LinearLayout linear80mm;

  @NonNull
  public final LinearLayout linearBluetooth;

  /**
   * Bound from R.id.linear_bottom, while linearBottom1 below is bound from R.id.linearBottom.
   * These are two separate ids, so the field names do not match their ids one to one.
   */
  @NonNull
  public final LinearLayout linearBottom;

  /**
   * Bound from R.id.linearBottom; see linearBottom above for how the two fields map to ids.
   */
  @NonNull
  public final LinearLayout linearBottom1;

  @NonNull
  public final LinearLayout linearDigiPOS;

  @NonNull
  public final LinearLayout linearDownload;

  @NonNull
  public final LinearLayout linearHome;

  @NonNull
  public final LinearLayout linearMore;

  @NonNull
  public final LinearLayout linearPOS;

  @NonNull
  public final LinearLayout linearPay;

  @NonNull
  public final LinearLayout linearPrint;

  @NonNull
  public final LinearLayout linearSettings;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearThermalSize;

  @NonNull
  public final LinearLayout linearTransactions;

  /**
   * Held as a LinearLayout. bind assigns the lookup result to that type, so the view with this id
   * in the layout must be a LinearLayout, or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlCardDone;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tv58mm;

  @NonNull
  public final TextView tv80mm;

  /**
   * Bound from R.id.tvAID_TC; the underscore in the id does not appear in the field name.
   */
  @NonNull
  public final TextView tvAIDTC;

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
  public final TextView tvCount2;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvFarmerAddress;

  @NonNull
  public final TextView tvFarmerBusiness;

  @NonNull
  public final TextView tvFarmerMID;

  @NonNull
  public final TextView tvFarmerSDKToken;

  @NonNull
  public final TextView tvFarmerTID;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMID;

  @NonNull
  public final TextView tvPIN;

  @NonNull
  public final TextView tvPurchaseAmount;

  @NonNull
  public final TextView tvPurchaseAmountLabel;

  @NonNull
  public final TextView tvRRN;

  @NonNull
  public final TextView tvSN;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvTID;

  @NonNull
  public final TextView tvTrxType;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView txtTop;

  /**
   * Typed only as View, so callers get just the View methods here unless they cast it to a
   * narrower type.
   */
  @NonNull
  public final View vBottom;

  /**
   * Stores each argument unchanged, without copying or checking it. Many parameters share a type,
   * so the order of the call in bind must match this list exactly: swapping two TextView arguments
   * would still compile but would bind the wrong views to the fields.
   */
  private ActivityPosPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button btn0,
      @NonNull Button btn00, @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3,
      @NonNull Button btn4, @NonNull Button btn5, @NonNull Button btn6, @NonNull Button btn7,
      @NonNull Button btn8, @NonNull Button btn9, @NonNull Button btnBackspace,
      @NonNull Button btnCardDone, @NonNull Button btnContinue, @NonNull GridLayout grid,
      @NonNull ImageButton ibBack, @NonNull ImageView imageView2, @NonNull ImageView imageView22,
      @NonNull ImageView imageView23, @NonNull ImageView ivNew, @NonNull ImageView ivNew2,
      @NonNull LinearLayout linear58mm, @NonNull LinearLayout linear80mm,
      @NonNull LinearLayout linearBluetooth, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearBottom1, @NonNull LinearLayout linearDigiPOS,
      @NonNull LinearLayout linearDownload, @NonNull LinearLayout linearHome,
      @NonNull LinearLayout linearMore, @NonNull LinearLayout linearPOS,
      @NonNull LinearLayout linearPay, @NonNull LinearLayout linearPrint,
      @NonNull LinearLayout linearSettings, @NonNull LinearLayout linearShare,
      @NonNull LinearLayout linearThermalSize, @NonNull LinearLayout linearTransactions,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlCardDone,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView scrollView, @NonNull TextView tv58mm,
      @NonNull TextView tv80mm, @NonNull TextView tvAIDTC, @NonNull TextView tvAuth,
      @NonNull TextView tvBatch, @NonNull TextView tvBusAddress, @NonNull TextView tvBusName,
      @NonNull TextView tvCardAmount, @NonNull TextView tvCardNumber, @NonNull TextView tvCardType,
      @NonNull TextView tvCount2, @NonNull TextView tvDateTime, @NonNull TextView tvExpiry,
      @NonNull TextView tvFarmerAddress, @NonNull TextView tvFarmerBusiness,
      @NonNull TextView tvFarmerMID, @NonNull TextView tvFarmerSDKToken,
      @NonNull TextView tvFarmerTID, @NonNull TextView tvInvoice, @NonNull TextView tvLabel,
      @NonNull TextView tvMID, @NonNull TextView tvPIN, @NonNull TextView tvPurchaseAmount,
      @NonNull TextView tvPurchaseAmountLabel, @NonNull TextView tvRRN, @NonNull TextView tvSN,
      @NonNull TextView tvScheme, @NonNull TextView tvTID, @NonNull TextView tvTrxType,
      @NonNull TextView tvUserId, @NonNull TextView tvVersion, @NonNull TextView txtTop,
      @NonNull View vBottom) {
    // Assignments run in parameter order; none depends on another, since each only stores a
    // reference.
    this.rootView = rootView;
    this.btn0 = btn0;
    this.btn00 = btn00;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnBackspace = btnBackspace;
    this.btnCardDone = btnCardDone;
    this.btnContinue = btnContinue;
    this.grid = grid;
    this.ibBack = ibBack;
    this.imageView2 = imageView2;
    this.imageView22 = imageView22;
    this.imageView23 = imageView23;
    this.ivNew = ivNew;
    this.ivNew2 = ivNew2;
    this.linear58mm = linear58mm;
    this.linear80mm = linear80mm;
    this.linearBluetooth = linearBluetooth;
    this.linearBottom = linearBottom;
    this.linearBottom1 = linearBottom1;
    this.linearDigiPOS = linearDigiPOS;
    this.linearDownload = linearDownload;
    this.linearHome = linearHome;
    this.linearMore = linearMore;
    this.linearPOS = linearPOS;
    this.linearPay = linearPay;
    this.linearPrint = linearPrint;
    this.linearSettings = linearSettings;
    this.linearShare = linearShare;
    this.linearThermalSize = linearThermalSize;
    this.linearTransactions = linearTransactions;
    this.rlBottom = rlBottom;
    this.rlCardDone = rlCardDone;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tv58mm = tv58mm;
    this.tv80mm = tv80mm;
    this.tvAIDTC = tvAIDTC;
    this.tvAuth = tvAuth;
    this.tvBatch = tvBatch;
    this.tvBusAddress = tvBusAddress;
    this.tvBusName = tvBusName;
    this.tvCardAmount = tvCardAmount;
    this.tvCardNumber = tvCardNumber;
    this.tvCardType = tvCardType;
    this.tvCount2 = tvCount2;
    this.tvDateTime = tvDateTime;
    this.tvExpiry = tvExpiry;
    this.tvFarmerAddress = tvFarmerAddress;
    this.tvFarmerBusiness = tvFarmerBusiness;
    this.tvFarmerMID = tvFarmerMID;
    this.tvFarmerSDKToken = tvFarmerSDKToken;
    this.tvFarmerTID = tvFarmerTID;
    this.tvInvoice = tvInvoice;
    this.tvLabel = tvLabel;
    this.tvMID = tvMID;
    this.tvPIN = tvPIN;
    this.tvPurchaseAmount = tvPurchaseAmount;
    this.tvPurchaseAmountLabel = tvPurchaseAmountLabel;
    this.tvRRN = tvRRN;
    this.tvSN = tvSN;
    this.tvScheme = tvScheme;
    this.tvTID = tvTID;
    this.tvTrxType = tvTrxType;
    this.tvUserId = tvUserId;
    this.tvVersion = tvVersion;
    this.txtTop = txtTop;
    this.vBottom = vBottom;
  }

  /**
   * Returns the same object that bind received, not a copy or a fresh inflation. The return type
   * is narrowed from ViewBinding's View to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. This suits a
   * root that becomes an activity's content view. Delegates to the three-argument inflate with
   * null and false.
   */
  @NonNull
  public static ActivityPosPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it directly and a null parent throws a NullPointerException. With attachToParent false, parent
   * may be null.
   */
  @NonNull
  public static ActivityPosPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller wants to attach, so inflate returns
    // the layout's own root rather than the parent. A non-null parent still supplies the layout
    // parameters for that root. Attaching is then done by hand in the next step.
    View root = inflater.inflate(R.layout.activity_pos_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any root passed to bind directly, so an
    // incomplete layout fails here as well.
    return bind(root);
  }

  /**
   * Can bind a root that was inflated elsewhere, for example by a framework call. It throws a
   * NullPointerException if any required id is missing below rootView. It throws a
   * ClassCastException if rootView is not a RelativeLayout, or if a found view is not the type its
   * local variable declares.
   */
  @NonNull
  public static ActivityPosPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives the break and identifies
    // the lookup that failed.
    int id;
    // A labeled block, not a loop: break missingId jumps to the code just after the block. Lookups
    // stop at the first miss, so only one id is reported even when several are absent. For
    // example, if btn5 is absent, btn0 through btn4 are found, id is set to R.id.btn5, the null
    // check breaks, and no later id is tried. The label and the String variable missingId below
    // share a name, but Java keeps labels and variables apart.
    missingId: {
      id = R.id.btn0;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id. Its result type is inferred from the variable it is assigned to, so this line is also
      // where a view of the wrong class is detected.
      Button btn0 = ViewBindings.findChildViewById(rootView, id);
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn00;
      Button btn00 = ViewBindings.findChildViewById(rootView, id);
      if (btn00 == null) {
        break missingId;
      }

      id = R.id.btn1;
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      Button btn4 = ViewBindings.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      Button btn5 = ViewBindings.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      Button btn6 = ViewBindings.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      Button btn7 = ViewBindings.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      Button btn8 = ViewBindings.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      Button btn9 = ViewBindings.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnBackspace;
      Button btnBackspace = ViewBindings.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btnCardDone;
      Button btnCardDone = ViewBindings.findChildViewById(rootView, id);
      if (btnCardDone == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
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

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivNew2;
      ImageView ivNew2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNew2 == null) {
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

      // Looks up R.id.linear_bottom for the field linearBottom; the camel-case R.id.linearBottom
      // is looked up next for linearBottom1.
      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom1 == null) {
        break missingId;
      }

      id = R.id.linearDigiPOS;
      LinearLayout linearDigiPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearDigiPOS == null) {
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

      id = R.id.linearMore;
      LinearLayout linearMore = ViewBindings.findChildViewById(rootView, id);
      if (linearMore == null) {
        break missingId;
      }

      id = R.id.linearPOS;
      LinearLayout linearPOS = ViewBindings.findChildViewById(rootView, id);
      if (linearPOS == null) {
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

      id = R.id.linearThermalSize;
      LinearLayout linearThermalSize = ViewBindings.findChildViewById(rootView, id);
      if (linearThermalSize == null) {
        break missingId;
      }

      id = R.id.linearTransactions;
      LinearLayout linearTransactions = ViewBindings.findChildViewById(rootView, id);
      if (linearTransactions == null) {
        break missingId;
      }

      // The lookup is typed LinearLayout, matching the rlBottom field rather than the
      // RelativeLayout type used for rlCardDone and rlTop.
      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlCardDone;
      RelativeLayout rlCardDone = ViewBindings.findChildViewById(rootView, id);
      if (rlCardDone == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      // The id is tvAID_TC, while the local variable and field are named tvAIDTC.
      id = R.id.tvAID_TC;
      TextView tvAIDTC = ViewBindings.findChildViewById(rootView, id);
      if (tvAIDTC == null) {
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

      id = R.id.tvCount2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvFarmerAddress;
      TextView tvFarmerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerAddress == null) {
        break missingId;
      }

      id = R.id.tvFarmerBusiness;
      TextView tvFarmerBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerBusiness == null) {
        break missingId;
      }

      id = R.id.tvFarmerMID;
      TextView tvFarmerMID = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerMID == null) {
        break missingId;
      }

      id = R.id.tvFarmerSDKToken;
      TextView tvFarmerSDKToken = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerSDKToken == null) {
        break missingId;
      }

      id = R.id.tvFarmerTID;
      TextView tvFarmerTID = ViewBindings.findChildViewById(rootView, id);
      if (tvFarmerTID == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoice == null) {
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

      id = R.id.tvPIN;
      TextView tvPIN = ViewBindings.findChildViewById(rootView, id);
      if (tvPIN == null) {
        break missingId;
      }

      id = R.id.tvPurchaseAmount;
      TextView tvPurchaseAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.tvPurchaseAmountLabel;
      TextView tvPurchaseAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseAmountLabel == null) {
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

      id = R.id.tvTrxType;
      TextView tvTrxType = ViewBindings.findChildViewById(rootView, id);
      if (tvTrxType == null) {
        break missingId;
      }

      id = R.id.tvUserId;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      // This is the last required lookup. Once it passes, every local passed to the constructor
      // below is known to be non-null.
      id = R.id.vBottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Reached only when no break was taken. The cast of rootView happens here, after all child
      // lookups, so a root of the wrong type with all ids present still fails, but only at this
      // point. The argument order must track the constructor's parameter list.
      return new ActivityPosPaymentBinding((RelativeLayout) rootView, btn0, btn00, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnBackspace, btnCardDone, btnContinue, grid,
          ibBack, imageView2, imageView22, imageView23, ivNew, ivNew2, linear58mm, linear80mm,
          linearBluetooth, linearBottom, linearBottom1, linearDigiPOS, linearDownload, linearHome,
          linearMore, linearPOS, linearPay, linearPrint, linearSettings, linearShare,
          linearThermalSize, linearTransactions, rlBottom, rlCardDone, rlTop, scrollView, tv58mm,
          tv80mm, tvAIDTC, tvAuth, tvBatch, tvBusAddress, tvBusName, tvCardAmount, tvCardNumber,
          tvCardType, tvCount2, tvDateTime, tvExpiry, tvFarmerAddress, tvFarmerBusiness,
          tvFarmerMID, tvFarmerSDKToken, tvFarmerTID, tvInvoice, tvLabel, tvMID, tvPIN,
          tvPurchaseAmount, tvPurchaseAmountLabel, tvRRN, tvSN, tvScheme, tvTID, tvTrxType,
          tvUserId, tvVersion, txtTop, vBottom);
    }
    // This line is reached only through a break, so id holds the first lookup that returned null.
    // getResourceName gives the full name, for example "com.eldetec.digikhata:id/tvPIN". It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers get either a complete binding or an exception
    // and never a half-filled object. The message is the fixed prefix followed by the resource
    // name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
