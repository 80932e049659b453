/*
 * Holds typed references to all 128 child views of the activity_invoice_detail layout, plus its
 * RelativeLayout root, so calling code can reach each view through a field instead of looking it
 * up by id. Callers get an instance from one of the two inflate methods or from bind. Each inflate
 * method turns the layout resource into a view tree and then hands its root to bind. bind looks up
 * every id in a fixed order and then either builds the object through the private constructor or
 * throws a NullPointerException naming the first id it could not find. Every field is final and
 * set once, so an instance always refers to the one tree it was bound to, and getRoot hands that
 * tree's root back.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.eldetec.digikhata.R;

/**
 * Implements ViewBinding, whose single method is getRoot. The class is final and its constructor
 * private, so no other class can subclass it or call new on it, and bind is the one place an
 * instance is made, only after all lookups have succeeded.
 */
public final class ActivityInvoiceDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout because bind casts the view it receives to that type.
   * getRoot is its only way out and returns this same reference on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like all the public fields below, this is final and non-null once built, because bind refuses
   * to construct the object if any lookup returns null. The binding only stores references: it
   * sets no text, adapter, listener or visibility on any view, so each starts in whatever state
   * the layout defines until calling code changes it.
   */
  @NonNull
  public final RecyclerView attachmentRecycler;

  /**
   * audioProgressBar and pbAudio are two distinct ProgressBar views with separate ids. Updating
   * one has no effect on the other, so code that drives either one has to name the field it means.
   */
  @NonNull
  public final ProgressBar audioProgressBar;

  /**
   * btnPreview is the only field of type Button. Seven fields are ImageButton: ibAddImage, ibBack,
   * ibSet and the four download buttons.
   */
  @NonNull
  public final Button btnPreview;

  @NonNull
  public final TextView cAddress;

  /**
   * Many fields come in pairs whose names differ only by an SS suffix, such as cAddress and
   * cAddressSS. Each member of a pair is its own view found through its own id, so text set on one
   * never appears on the other, and both have to be written separately whenever both should show a
   * value.
   */
  @NonNull
  public final TextView cAddressSS;

  @NonNull
  public final TextView cusName;

  @NonNull
  public final TextView cusNameSS;

  @NonNull
  public final ImageButton ibAddImage;

  @NonNull
  public final ImageButton ibBack;

  /**
   * ibDownload and ibDownload1 to ibDownload3 are four separate ImageButtons. A listener or state
   * change applied to one is not shared with the rest.
   */
  @NonNull
  public final ImageButton ibDownload;

  /**
   * Numbered fields such as ibDownload1..3, imageView1..3, iv1SS..iv3SS, progressBar1..3,
   * rlProgress1..3 and rl1..rl3 are individual fields, not an array. Code that selects one by
   * position has to map the number to the field itself.
   */
  @NonNull
  public final ImageButton ibDownload1;

  @NonNull
  public final ImageButton ibDownload2;

  @NonNull
  public final ImageButton ibDownload3;

  @NonNull
  public final ImageButton ibSet;

  /**
   * imageBusiness and imageBusinessSS sit alongside ivBusiness and ivBusinessSS, which are
   * different ImageView instances with their own ids. Setting an image on one pair leaves the
   * other pair unchanged.
   */
  @NonNull
  public final ImageView imageBusiness;

  @NonNull
  public final ImageView imageBusinessSS;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView iv1SS;

  @NonNull
  public final ImageView iv2SS;

  @NonNull
  public final ImageView iv3SS;

  @NonNull
  public final ImageView ivAudioDownload;

  @NonNull
  public final ImageView ivBusiness;

  @NonNull
  public final ImageView ivBusinessSS;

  @NonNull
  public final ImageView ivPlayPause;

  /**
   * All linear-prefixed fields are typed LinearLayout. The binding registers no click listener on
   * them or on any other view, so any reaction to taps comes from the code that receives this
   * binding.
   */
  @NonNull
  public final LinearLayout linearAddToBillBook;

  @NonNull
  public final LinearLayout linearBusiness;

  @NonNull
  public final LinearLayout linearCapture;

  @NonNull
  public final LinearLayout linearCustomer;

  @NonNull
  public final LinearLayout linearCustomerSS;

  @NonNull
  public final LinearLayout linearDelete;

  @NonNull
  public final LinearLayout linearDownload;

  @NonNull
  public final LinearLayout linearEdit;

  @NonNull
  public final LinearLayout linearImages;

  @NonNull
  public final LinearLayout linearItemsDetails;

  @NonNull
  public final LinearLayout linearNote;

  @NonNull
  public final LinearLayout linearNoteSS;

  @NonNull
  public final LinearLayout linearSSImages;

  @NonNull
  public final LinearLayout linearShare;

  /**
   * lottieAnimationView is the only field whose type comes from the Lottie library rather than the
   * Android platform or AndroidX. The layout therefore has to declare that library's view class
   * under this id, or the type check in bind fails.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LinearLayout maindata;

  @NonNull
  public final NestedScrollView nestedScrollViewSS;

  @NonNull
  public final ProgressBar pbAudio;

  @NonNull
  public final RelativeLayout playerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ProgressBar progressBar3;

  /**
   * recyclerView is one of three RecyclerView fields, together with attachmentRecycler and
   * recyclerViewSS. Each needs its own adapter and layout manager from calling code before it
   * shows any rows, since nothing here sets them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewSS;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final RelativeLayout rlAdvance;

  @NonNull
  public final RelativeLayout rlAdvanceSS;

  @NonNull
  public final RelativeLayout rlAudiDownload;

  /**
   * rlBottom is the only rl-prefixed field that is not a RelativeLayout: it is declared as
   * LinearLayout, and its lookup in bind uses that same type. Callers therefore get LinearLayout
   * methods on it without a cast.
   */
  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlDifference;

  @NonNull
  public final RelativeLayout rlDifferenceSS;

  @NonNull
  public final RelativeLayout rlDisc;

  @NonNull
  public final RelativeLayout rlDiscSS;

  @NonNull
  public final RelativeLayout rlGrandTotal;

  @NonNull
  public final RelativeLayout rlGrandTotalSS;

  @NonNull
  public final RelativeLayout rlHeading;

  @NonNull
  public final RelativeLayout rlHeadingSS;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final RelativeLayout rlImageSS;

  @NonNull
  public final RelativeLayout rlNet;

  @NonNull
  public final RelativeLayout rlNetSS;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final RelativeLayout rlProgress1;

  @NonNull
  public final RelativeLayout rlProgress2;

  @NonNull
  public final RelativeLayout rlProgress3;

  @NonNull
  public final RelativeLayout rlTax;

  @NonNull
  public final RelativeLayout rlTaxSS;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final RelativeLayout rlTotalSS;

  /**
   * totalamount and tvTotal are separate TextView fields with separate ids, and so are their SS
   * counterparts. Which of them shows a given value is decided by calling code, not here.
   */
  @NonNull
  public final TextView totalamount;

  @NonNull
  public final TextView totalamountSS;

  @NonNull
  public final TextView tvAdvance;

  @NonNull
  public final TextView tvAdvanceSS;

  @NonNull
  public final TextView tvBaddress;

  @NonNull
  public final TextView tvBaddressSS;

  @NonNull
  public final TextView tvBill;

  @NonNull
  public final TextView tvBillSS;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateSS;

  @NonNull
  public final TextView tvDiff;

  @NonNull
  public final TextView tvDiffSS;

  @NonNull
  public final TextView tvDisc;

  @NonNull
  public final TextView tvDiscSS;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountSS;

  @NonNull
  public final TextView tvNet;

  @NonNull
  public final TextView tvNetSS;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteSS;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberSS;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvOtherSS;

  /**
   * Among the TextView fields, only tvPaid, tvTop, txEntries, txtAdd, txtDelete, txtEdit and
   * txtNote have no SS counterpart. Any pairing of views by that suffix finds no partner for these
   * seven.
   */
  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneSS;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxSS;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalSS;

  @NonNull
  public final TextView tvbName;

  @NonNull
  public final TextView tvbNameSS;

  @NonNull
  public final TextView txEntries;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtBill;

  @NonNull
  public final TextView txtBillSS;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtEdit;

  @NonNull
  public final TextView txtGave;

  @NonNull
  public final TextView txtGaveSS;

  @NonNull
  public final TextView txtGot;

  @NonNull
  public final TextView txtGotSS;

  @NonNull
  public final TextView txtNote;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtRateSS;

  @NonNull
  public final View v1;

  private ActivityInvoiceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView attachmentRecycler, @NonNull ProgressBar audioProgressBar,
      @NonNull Button btnPreview, @NonNull TextView cAddress, @NonNull TextView cAddressSS,
      @NonNull TextView cusName, @NonNull TextView cusNameSS, @NonNull ImageButton ibAddImage,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibDownload,
      @NonNull ImageButton ibDownload1, @NonNull ImageButton ibDownload2,
      @NonNull ImageButton ibDownload3, @NonNull ImageButton ibSet,
      @NonNull ImageView imageBusiness, @NonNull ImageView imageBusinessSS,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView img, @NonNull ImageView iv1SS, @NonNull ImageView iv2SS,
      @NonNull ImageView iv3SS, @NonNull ImageView ivAudioDownload, @NonNull ImageView ivBusiness,
      @NonNull ImageView ivBusinessSS, @NonNull ImageView ivPlayPause,
      @NonNull LinearLayout linearAddToBillBook, @NonNull LinearLayout linearBusiness,
      @NonNull LinearLayout linearCapture, @NonNull LinearLayout linearCustomer,
      @NonNull LinearLayout linearCustomerSS, @NonNull LinearLayout linearDelete,
      @NonNull LinearLayout linearDownload, @NonNull LinearLayout linearEdit,
      @NonNull LinearLayout linearImages, @NonNull LinearLayout linearItemsDetails,
      @NonNull LinearLayout linearNote, @NonNull LinearLayout linearNoteSS,
      @NonNull LinearLayout linearSSImages, @NonNull LinearLayout linearShare,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull LinearLayout maindata,
      @NonNull NestedScrollView nestedScrollViewSS, @NonNull ProgressBar pbAudio,
      @NonNull RelativeLayout playerLayout, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBar2,
      @NonNull ProgressBar progressBar3, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewSS, @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2,
      @NonNull RelativeLayout rl3, @NonNull RelativeLayout rlAdvance,
      @NonNull RelativeLayout rlAdvanceSS, @NonNull RelativeLayout rlAudiDownload,
      @NonNull LinearLayout rlBottom, @NonNull RelativeLayout rlDifference,
      @NonNull RelativeLayout rlDifferenceSS, @NonNull RelativeLayout rlDisc,
      @NonNull RelativeLayout rlDiscSS, @NonNull RelativeLayout rlGrandTotal,
      @NonNull RelativeLayout rlGrandTotalSS, @NonNull RelativeLayout rlHeading,
      @NonNull RelativeLayout rlHeadingSS, @NonNull RelativeLayout rlImage,
      @NonNull RelativeLayout rlImageSS, @NonNull RelativeLayout rlNet,
      @NonNull RelativeLayout rlNetSS, @NonNull RelativeLayout rlProgress,
      @NonNull RelativeLayout rlProgress1, @NonNull RelativeLayout rlProgress2,
      @NonNull RelativeLayout rlProgress3, @NonNull RelativeLayout rlTax,
      @NonNull RelativeLayout rlTaxSS, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTotal, @NonNull RelativeLayout rlTotalSS,
      @NonNull TextView totalamount, @NonNull TextView totalamountSS, @NonNull TextView tvAdvance,
      @NonNull TextView tvAdvanceSS, @NonNull TextView tvBaddress, @NonNull TextView tvBaddressSS,
      @NonNull TextView tvBill, @NonNull TextView tvBillSS, @NonNull TextView tvDate,
      @NonNull TextView tvDateSS, @NonNull TextView tvDiff, @NonNull TextView tvDiffSS,
      @NonNull TextView tvDisc, @NonNull TextView tvDiscSS, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountSS, @NonNull TextView tvNet, @NonNull TextView tvNetSS,
      @NonNull TextView tvNote, @NonNull TextView tvNoteSS, @NonNull TextView tvNumber,
      @NonNull TextView tvNumberSS, @NonNull TextView tvOther, @NonNull TextView tvOtherSS,
      @NonNull TextView tvPaid, @NonNull TextView tvPhone, @NonNull TextView tvPhoneSS,
      @NonNull TextView tvTax, @NonNull TextView tvTaxSS, @NonNull TextView tvTop,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalSS, @NonNull TextView tvbName,
      @NonNull TextView tvbNameSS, @NonNull TextView txEntries, @NonNull TextView txtAdd,
      @NonNull TextView txtBill, @NonNull TextView txtBillSS, @NonNull TextView txtDelete,
      @NonNull TextView txtEdit, @NonNull TextView txtGave, @NonNull TextView txtGaveSS,
      @NonNull TextView txtGot, @NonNull TextView txtGotSS, @NonNull TextView txtNote,
      @NonNull TextView txtRate, @NonNull TextView txtRateSS, @NonNull View v1) {
    // No assignment reads another field, so their order has no effect. What matters is that each
    // parameter lands in the field of the same name.
    this.rootView = rootView;
    this.attachmentRecycler = attachmentRecycler;
    this.audioProgressBar = audioProgressBar;
    this.btnPreview = btnPreview;
    this.cAddress = cAddress;
    this.cAddressSS = cAddressSS;
    this.cusName = cusName;
    this.cusNameSS = cusNameSS;
    this.ibAddImage = ibAddImage;
    this.ibBack = ibBack;
    this.ibDownload = ibDownload;
    this.ibDownload1 = ibDownload1;
    this.ibDownload2 = ibDownload2;
    this.ibDownload3 = ibDownload3;
    this.ibSet = ibSet;
    this.imageBusiness = imageBusiness;
    this.imageBusinessSS = imageBusinessSS;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.img = img;
    this.iv1SS = iv1SS;
    this.iv2SS = iv2SS;
    this.iv3SS = iv3SS;
    this.ivAudioDownload = ivAudioDownload;
    this.ivBusiness = ivBusiness;
    this.ivBusinessSS = ivBusinessSS;
    this.ivPlayPause = ivPlayPause;
    this.linearAddToBillBook = linearAddToBillBook;
    this.linearBusiness = linearBusiness;
    this.linearCapture = linearCapture;
    this.linearCustomer = linearCustomer;
    this.linearCustomerSS = linearCustomerSS;
    this.linearDelete = linearDelete;
    this.linearDownload = linearDownload;
    this.linearEdit = linearEdit;
    this.linearImages = linearImages;
    this.linearItemsDetails = linearItemsDetails;
    this.linearNote = linearNote;
    this.linearNoteSS = linearNoteSS;
    this.linearSSImages = linearSSImages;
    this.linearShare = linearShare;
    this.lottieAnimationView = lottieAnimationView;
    this.maindata = maindata;
    this.nestedScrollViewSS = nestedScrollViewSS;
    this.pbAudio = pbAudio;
    this.playerLayout = playerLayout;
    this.progressBar = progressBar;
    this.progressBar1 = progressBar1;
    this.progressBar2 = progressBar2;
    this.progressBar3 = progressBar3;
    this.recyclerView = recyclerView;
    this.recyclerViewSS = recyclerViewSS;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rlAdvance = rlAdvance;
    this.rlAdvanceSS = rlAdvanceSS;
    this.rlAudiDownload = rlAudiDownload;
    this.rlBottom = rlBottom;
    this.rlDifference = rlDifference;
    this.rlDifferenceSS = rlDifferenceSS;
    this.rlDisc = rlDisc;
    this.rlDiscSS = rlDiscSS;
    this.rlGrandTotal = rlGrandTotal;
    this.rlGrandTotalSS = rlGrandTotalSS;
    this.rlHeading = rlHeading;
    this.rlHeadingSS = rlHeadingSS;
    this.rlImage = rlImage;
    this.rlImageSS = rlImageSS;
    this.rlNet = rlNet;
    this.rlNetSS = rlNetSS;
    this.rlProgress = rlProgress;
    this.rlProgress1 = rlProgress1;
    this.rlProgress2 = rlProgress2;
    this.rlProgress3 = rlProgress3;
    this.rlTax = rlTax;
    this.rlTaxSS = rlTaxSS;
    this.rlTop = rlTop;
    this.rlTotal = rlTotal;
    this.rlTotalSS = rlTotalSS;
    this.totalamount = totalamount;
    this.totalamountSS = totalamountSS;
    this.tvAdvance = tvAdvance;
    this.tvAdvanceSS = tvAdvanceSS;
    this.tvBaddress = tvBaddress;
    this.tvBaddressSS = tvBaddressSS;
    this.tvBill = tvBill;
    this.tvBillSS = tvBillSS;
    this.tvDate = tvDate;
    this.tvDateSS = tvDateSS;
    this.tvDiff = tvDiff;
    this.tvDiffSS = tvDiffSS;
    this.tvDisc = tvDisc;
    this.tvDiscSS = tvDiscSS;
    this.tvDiscount = tvDiscount;
    this.tvDiscountSS = tvDiscountSS;
    this.tvNet = tvNet;
    this.tvNetSS = tvNetSS;
    this.tvNote = tvNote;
    this.tvNoteSS = tvNoteSS;
    this.tvNumber = tvNumber;
    this.tvNumberSS = tvNumberSS;
    this.tvOther = tvOther;
    this.tvOtherSS = tvOtherSS;
    this.tvPaid = tvPaid;
    this.tvPhone = tvPhone;
    this.tvPhoneSS = tvPhoneSS;
    this.tvTax = tvTax;
    this.tvTaxSS = tvTaxSS;
    this.tvTop = tvTop;
    this.tvTotal = tvTotal;
    this.tvTotalSS = tvTotalSS;
    this.tvbName = tvbName;
    this.tvbNameSS = tvbNameSS;
    this.txEntries = txEntries;
    this.txtAdd = txtAdd;
    this.txtBill = txtBill;
    this.txtBillSS = txtBillSS;
    this.txtDelete = txtDelete;
    this.txtEdit = txtEdit;
    this.txtGave = txtGave;
    this.txtGaveSS = txtGaveSS;
    this.txtGot = txtGot;
    this.txtGotSS = txtGotSS;
    this.txtNote = txtNote;
    this.txtRate = txtRate;
    this.txtRateSS = txtRateSS;
    this.v1 = v1;
  }

  /**
   * The ViewBinding interface declares getRoot as returning View. Narrowing the return type to
   * RelativeLayout here lets callers use RelativeLayout methods on the root without casting, and
   * each call returns the same reference that bind stored.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root gets no layout parameters from a container and
   * its layout_ attributes are not turned into LayoutParams. The caller then places getRoot()
   * wherever it belongs.
   */
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and false, so the addView
    // branch there is never reached on this path.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false. With true, parent.addView is called on
   * it, and a null parent throws a NullPointerException before bind runs.
   */
  @NonNull
  public static ActivityInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so LayoutInflater returns the layout's own root rather
    // than the parent. A non-null parent is still used to build fitting layout parameters for that
    // root.
    View root = inflater.inflate(R.layout.activity_invoice_detail, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation but before bind. If bind then throws for a missing view,
      // the root is already a child of parent and stays there.
      parent.addView(root);
    }
    // All view lookups and the null checks happen in bind; inflate adds no checks of its own.
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree inflated elsewhere, as long as that tree holds all
   * 128 ids with matching view classes and its root is a RelativeLayout. A missing id causes a
   * NullPointerException, a view of the wrong class under an id causes a ClassCastException at
   * that lookup, and a root of another type causes a ClassCastException only after every lookup
   * has passed.
   */
  @NonNull
  public static ActivityInvoiceDetailBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one leaves the block
    // with its id so the error can name it.
    int id;
    // The only way past the end of this labelled block without a break is the return inside it, so
    // the code after the block runs only on failure. id is declared outside the block so it stays
    // in scope there and still holds the id that failed.
    missingId: {
      // Lookups run in the same order as the fields are declared. When several ids are absent, the
      // error names the earliest in this sequence, starting with attachmentRecycler. Once that
      // view is restored, the next run reports the next missing one.
      id = R.id.attachmentRecycler;
      // findChildViewById returns null when no view under rootView carries the id. Its generic
      // result is cast to the type of the variable it is assigned to, so a view of the wrong class
      // fails at this assignment rather than later.
      RecyclerView attachmentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRecycler == null) {
        break missingId;
      }

      id = R.id.audioProgressBar;
      ProgressBar audioProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (audioProgressBar == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.cAddress;
      TextView cAddress = ViewBindings.findChildViewById(rootView, id);
      if (cAddress == null) {
        break missingId;
      }

      id = R.id.cAddressSS;
      TextView cAddressSS = ViewBindings.findChildViewById(rootView, id);
      if (cAddressSS == null) {
        break missingId;
      }

      id = R.id.cusName;
      TextView cusName = ViewBindings.findChildViewById(rootView, id);
      if (cusName == null) {
        break missingId;
      }

      id = R.id.cusNameSS;
      TextView cusNameSS = ViewBindings.findChildViewById(rootView, id);
      if (cusNameSS == null) {
        break missingId;
      }

      id = R.id.ibAddImage;
      ImageButton ibAddImage = ViewBindings.findChildViewById(rootView, id);
      if (ibAddImage == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // The id here is ib_download, while the field is ibDownload and the numbered buttons use ids
      // spelled exactly like their fields. A search of the layout for ibDownload finds nothing,
      // yet this lookup still succeeds.
      id = R.id.ib_download;
      ImageButton ibDownload = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload == null) {
        break missingId;
      }

      id = R.id.ibDownload1;
      ImageButton ibDownload1 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload1 == null) {
        break missingId;
      }

      id = R.id.ibDownload2;
      ImageButton ibDownload2 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload2 == null) {
        break missingId;
      }

      id = R.id.ibDownload3;
      ImageButton ibDownload3 = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload3 == null) {
        break missingId;
      }

      id = R.id.ibSet;
      ImageButton ibSet = ViewBindings.findChildViewById(rootView, id);
      if (ibSet == null) {
        break missingId;
      }

      // Ids with underscores, such as image_business and image_businessSS, map to camel-case
      // fields. The SS suffix is written the same way in both the id and the field name.
      id = R.id.image_business;
      ImageView imageBusiness = ViewBindings.findChildViewById(rootView, id);
      if (imageBusiness == null) {
        break missingId;
      }

      id = R.id.image_businessSS;
      ImageView imageBusinessSS = ViewBindings.findChildViewById(rootView, id);
      if (imageBusinessSS == null) {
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

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv1SS;
      ImageView iv1SS = ViewBindings.findChildViewById(rootView, id);
      if (iv1SS == null) {
        break missingId;
      }

      id = R.id.iv2SS;
      ImageView iv2SS = ViewBindings.findChildViewById(rootView, id);
      if (iv2SS == null) {
        break missingId;
      }

      id = R.id.iv3SS;
      ImageView iv3SS = ViewBindings.findChildViewById(rootView, id);
      if (iv3SS == null) {
        break missingId;
      }

      id = R.id.ivAudioDownload;
      ImageView ivAudioDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivAudioDownload == null) {
        break missingId;
      }

      id = R.id.ivBusiness;
      ImageView ivBusiness = ViewBindings.findChildViewById(rootView, id);
      if (ivBusiness == null) {
        break missingId;
      }

      id = R.id.ivBusinessSS;
      ImageView ivBusinessSS = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessSS == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.linearAddToBillBook;
      LinearLayout linearAddToBillBook = ViewBindings.findChildViewById(rootView, id);
      if (linearAddToBillBook == null) {
        break missingId;
      }

      id = R.id.linearBusiness;
      LinearLayout linearBusiness = ViewBindings.findChildViewById(rootView, id);
      if (linearBusiness == null) {
        break missingId;
      }

      id = R.id.linearCapture;
      LinearLayout linearCapture = ViewBindings.findChildViewById(rootView, id);
      if (linearCapture == null) {
        break missingId;
      }

      id = R.id.linearCustomer;
      LinearLayout linearCustomer = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomer == null) {
        break missingId;
      }

      id = R.id.linearCustomerSS;
      LinearLayout linearCustomerSS = ViewBindings.findChildViewById(rootView, id);
      if (linearCustomerSS == null) {
        break missingId;
      }

      id = R.id.linearDelete;
      LinearLayout linearDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearDelete == null) {
        break missingId;
      }

      id = R.id.linearDownload;
      LinearLayout linearDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearDownload == null) {
        break missingId;
      }

      id = R.id.linearEdit;
      LinearLayout linearEdit = ViewBindings.findChildViewById(rootView, id);
      if (linearEdit == null) {
        break missingId;
      }

      id = R.id.linearImages;
      LinearLayout linearImages = ViewBindings.findChildViewById(rootView, id);
      if (linearImages == null) {
        break missingId;
      }

      id = R.id.linearItemsDetails;
      LinearLayout linearItemsDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearItemsDetails == null) {
        break missingId;
      }

      id = R.id.linearNote;
      LinearLayout linearNote = ViewBindings.findChildViewById(rootView, id);
      if (linearNote == null) {
        break missingId;
      }

      id = R.id.linearNoteSS;
      LinearLayout linearNoteSS = ViewBindings.findChildViewById(rootView, id);
      if (linearNoteSS == null) {
        break missingId;
      }

      id = R.id.linearSSImages;
      LinearLayout linearSSImages = ViewBindings.findChildViewById(rootView, id);
      if (linearSSImages == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.maindata;
      LinearLayout maindata = ViewBindings.findChildViewById(rootView, id);
      if (maindata == null) {
        break missingId;
      }

      // NestedScrollView here is the AndroidX class from the imports, so the layout must use that
      // class under this id. A platform ScrollView is not a subclass of it and would fail the cast
      // at this assignment.
      id = R.id.nestedScrollViewSS;
      NestedScrollView nestedScrollViewSS = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewSS == null) {
        break missingId;
      }

      id = R.id.pbAudio;
      ProgressBar pbAudio = ViewBindings.findChildViewById(rootView, id);
      if (pbAudio == null) {
        break missingId;
      }

      id = R.id.playerLayout;
      RelativeLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewSS;
      RecyclerView recyclerViewSS = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSS == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rlAdvance;
      RelativeLayout rlAdvance = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvance == null) {
        break missingId;
      }

      id = R.id.rlAdvanceSS;
      RelativeLayout rlAdvanceSS = ViewBindings.findChildViewById(rootView, id);
      if (rlAdvanceSS == null) {
        break missingId;
      }

      id = R.id.rlAudiDownload;
      RelativeLayout rlAudiDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlAudiDownload == null) {
        break missingId;
      }

      // This lookup is typed LinearLayout to match the field. A RelativeLayout under the rlBottom
      // id would fail the cast here even though the name starts with rl.
      id = R.id.rlBottom;
      LinearLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlDifference;
      RelativeLayout rlDifference = ViewBindings.findChildViewById(rootView, id);
      if (rlDifference == null) {
        break missingId;
      }

      id = R.id.rlDifferenceSS;
      RelativeLayout rlDifferenceSS = ViewBindings.findChildViewById(rootView, id);
      if (rlDifferenceSS == null) {
        break missingId;
      }

      id = R.id.rlDisc;
      RelativeLayout rlDisc = ViewBindings.findChildViewById(rootView, id);
      if (rlDisc == null) {
        break missingId;
      }

      id = R.id.rlDiscSS;
      RelativeLayout rlDiscSS = ViewBindings.findChildViewById(rootView, id);
      if (rlDiscSS == null) {
        break missingId;
      }

      id = R.id.rlGrandTotal;
      RelativeLayout rlGrandTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlGrandTotal == null) {
        break missingId;
      }

      id = R.id.rlGrandTotalSS;
      RelativeLayout rlGrandTotalSS = ViewBindings.findChildViewById(rootView, id);
      if (rlGrandTotalSS == null) {
        break missingId;
      }

      id = R.id.rlHeading;
      RelativeLayout rlHeading = ViewBindings.findChildViewById(rootView, id);
      if (rlHeading == null) {
        break missingId;
      }

      id = R.id.rlHeadingSS;
      RelativeLayout rlHeadingSS = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadingSS == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.rlImageSS;
      RelativeLayout rlImageSS = ViewBindings.findChildViewById(rootView, id);
      if (rlImageSS == null) {
        break missingId;
      }

      id = R.id.rlNet;
      RelativeLayout rlNet = ViewBindings.findChildViewById(rootView, id);
      if (rlNet == null) {
        break missingId;
      }

      id = R.id.rlNetSS;
      RelativeLayout rlNetSS = ViewBindings.findChildViewById(rootView, id);
      if (rlNetSS == null) {
        break missingId;
      }

      // The id here is rl_progress, while rlProgress1 to rlProgress3 use ids spelled like their
      // fields. Renaming this id in the layout requires changing this line to match.
      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rlProgress1;
      RelativeLayout rlProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress1 == null) {
        break missingId;
      }

      id = R.id.rlProgress2;
      RelativeLayout rlProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress2 == null) {
        break missingId;
      }

      id = R.id.rlProgress3;
      RelativeLayout rlProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress3 == null) {
        break missingId;
      }

      id = R.id.rlTax;
      RelativeLayout rlTax = ViewBindings.findChildViewById(rootView, id);
      if (rlTax == null) {
        break missingId;
      }

      id = R.id.rlTaxSS;
      RelativeLayout rlTaxSS = ViewBindings.findChildViewById(rootView, id);
      if (rlTaxSS == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rlTotal;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.rlTotalSS;
      RelativeLayout rlTotalSS = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalSS == null) {
        break missingId;
      }

      id = R.id.totalamount;
      TextView totalamount = ViewBindings.findChildViewById(rootView, id);
      if (totalamount == null) {
        break missingId;
      }

      id = R.id.totalamountSS;
      TextView totalamountSS = ViewBindings.findChildViewById(rootView, id);
      if (totalamountSS == null) {
        break missingId;
      }

      id = R.id.tvAdvance;
      TextView tvAdvance = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvance == null) {
        break missingId;
      }

      id = R.id.tvAdvanceSS;
      TextView tvAdvanceSS = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvanceSS == null) {
        break missingId;
      }

      id = R.id.tvBaddress;
      TextView tvBaddress = ViewBindings.findChildViewById(rootView, id);
      if (tvBaddress == null) {
        break missingId;
      }

      id = R.id.tvBaddressSS;
      TextView tvBaddressSS = ViewBindings.findChildViewById(rootView, id);
      if (tvBaddressSS == null) {
        break missingId;
      }

      id = R.id.tvBill;
      TextView tvBill = ViewBindings.findChildViewById(rootView, id);
      if (tvBill == null) {
        break missingId;
      }

      id = R.id.tvBillSS;
      TextView tvBillSS = ViewBindings.findChildViewById(rootView, id);
      if (tvBillSS == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateSS;
      TextView tvDateSS = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSS == null) {
        break missingId;
      }

      id = R.id.tvDiff;
      TextView tvDiff = ViewBindings.findChildViewById(rootView, id);
      if (tvDiff == null) {
        break missingId;
      }

      id = R.id.tvDiffSS;
      TextView tvDiffSS = ViewBindings.findChildViewById(rootView, id);
      if (tvDiffSS == null) {
        break missingId;
      }

      id = R.id.tvDisc;
      TextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tvDiscSS;
      TextView tvDiscSS = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscSS == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountSS;
      TextView tvDiscountSS = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountSS == null) {
        break missingId;
      }

      id = R.id.tvNet;
      TextView tvNet = ViewBindings.findChildViewById(rootView, id);
      if (tvNet == null) {
        break missingId;
      }

      id = R.id.tvNetSS;
      TextView tvNetSS = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSS == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvNoteSS;
      TextView tvNoteSS = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteSS == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvNumberSS;
      TextView tvNumberSS = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberSS == null) {
        break missingId;
      }

      id = R.id.tvOther;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tvOtherSS;
      TextView tvOtherSS = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSS == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPhoneSS;
      TextView tvPhoneSS = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSS == null) {
        break missingId;
      }

      id = R.id.tvTax;
      TextView tvTax = ViewBindings.findChildViewById(rootView, id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tvTaxSS;
      TextView tvTaxSS = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxSS == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalSS;
      TextView tvTotalSS = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSS == null) {
        break missingId;
      }

      id = R.id.tvbName;
      TextView tvbName = ViewBindings.findChildViewById(rootView, id);
      if (tvbName == null) {
        break missingId;
      }

      id = R.id.tvbNameSS;
      TextView tvbNameSS = ViewBindings.findChildViewById(rootView, id);
      if (tvbNameSS == null) {
        break missingId;
      }

      id = R.id.txEntries;
      TextView txEntries = ViewBindings.findChildViewById(rootView, id);
      if (txEntries == null) {
        break missingId;
      }

      id = R.id.txtAdd;
      TextView txtAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txtBill;
      TextView txtBill = ViewBindings.findChildViewById(rootView, id);
      if (txtBill == null) {
        break missingId;
      }

      id = R.id.txtBillSS;
      TextView txtBillSS = ViewBindings.findChildViewById(rootView, id);
      if (txtBillSS == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      id = R.id.txtGave;
      TextView txtGave = ViewBindings.findChildViewById(rootView, id);
      if (txtGave == null) {
        break missingId;
      }

      id = R.id.txtGaveSS;
      TextView txtGaveSS = ViewBindings.findChildViewById(rootView, id);
      if (txtGaveSS == null) {
        break missingId;
      }

      id = R.id.txtGot;
      TextView txtGot = ViewBindings.findChildViewById(rootView, id);
      if (txtGot == null) {
        break missingId;
      }

      id = R.id.txtGotSS;
      TextView txtGotSS = ViewBindings.findChildViewById(rootView, id);
      if (txtGotSS == null) {
        break missingId;
      }

      id = R.id.txtNote;
      TextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtRateSS;
      TextView txtRateSS = ViewBindings.findChildViewById(rootView, id);
      if (txtRateSS == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all 128 lookups found a view. The cast of rootView to RelativeLayout
      // happens here, after the searches, so a tree that has every id but a different root class
      // fails with a ClassCastException instead of the missing-view error.
      return new ActivityInvoiceDetailBinding((RelativeLayout) rootView, attachmentRecycler,
          audioProgressBar, btnPreview, cAddress, cAddressSS, cusName, cusNameSS, ibAddImage, ibBack,
          ibDownload, ibDownload1, ibDownload2, ibDownload3, ibSet, imageBusiness, imageBusinessSS,
          imageView1, imageView2, imageView3, img, iv1SS, iv2SS, iv3SS, ivAudioDownload, ivBusiness,
          ivBusinessSS, ivPlayPause, linearAddToBillBook, linearBusiness, linearCapture,
          linearCustomer, linearCustomerSS, linearDelete, linearDownload, linearEdit, linearImages,
          linearItemsDetails, linearNote, linearNoteSS, linearSSImages, linearShare,
          lottieAnimationView, maindata, nestedScrollViewSS, pbAudio, playerLayout, progressBar,
          progressBar1, progressBar2, progressBar3, recyclerView, recyclerViewSS, rl1, rl2, rl3,
          rlAdvance, rlAdvanceSS, rlAudiDownload, rlBottom, rlDifference, rlDifferenceSS, rlDisc,
          rlDiscSS, rlGrandTotal, rlGrandTotalSS, rlHeading, rlHeadingSS, rlImage, rlImageSS, rlNet,
          rlNetSS, rlProgress, rlProgress1, rlProgress2, rlProgress3, rlTax, rlTaxSS, rlTop, rlTotal,
          rlTotalSS, totalamount, totalamountSS, tvAdvance, tvAdvanceSS, tvBaddress, tvBaddressSS,
          tvBill, tvBillSS, tvDate, tvDateSS, tvDiff, tvDiffSS, tvDisc, tvDiscSS, tvDiscount,
          tvDiscountSS, tvNet, tvNetSS, tvNote, tvNoteSS, tvNumber, tvNumberSS, tvOther, tvOtherSS,
          tvPaid, tvPhone, tvPhoneSS, tvTax, tvTaxSS, tvTop, tvTotal, tvTotalSS, tvbName, tvbNameSS,
          txEntries, txtAdd, txtBill, txtBillSS, txtDelete, txtEdit, txtGave, txtGaveSS, txtGot,
          txtGotSS, txtNote, txtRate, txtRateSS, v1);
    }
    // getResourceName turns the numeric id into its full resource name, in the form
    // package:id/entry. For example, a layout lacking the first view yields a name ending in
    // id/attachmentRecycler, which matches the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object. The
    // message is the fixed prefix joined with the resource name through concat, so it reads
    // "Missing required view with ID:" followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
