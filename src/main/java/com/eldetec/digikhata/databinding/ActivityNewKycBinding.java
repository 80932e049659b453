/*
 * Binds the views of the activity_new_kyc layout to typed final fields, so callers can reach each
 * one without their own findViewById calls. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already built root straight to bind.
 * bind looks up every required id under the root in a fixed order. It stops at the first one that
 * is absent and throws a NullPointerException naming it, and only when all are found does it call
 * the private constructor. The root must be a RelativeLayout, and it is exposed both through
 * getRoot and through the field main.
 */
package com.eldetec.digikhata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eldetec.digikhata.R;

/**
 * Instances hold their views and never change. The constructor is private and only bind calls it,
 * so every binding comes from a root that passed all lookups. Nothing is cached between calls:
 * binding the same root twice repeats the lookups and returns a new object pointing at the same
 * views. Fields, constructor parameters, constructor arguments and lookups all follow
 * case-sensitive ASCII order of the names, uppercase before lowercase. For example, rvlocation
 * comes after rvWhatsapp and txtbackupload after txtTop, and that order decides which id a failure
 * reports.
 */
public final class ActivityNewKycBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object stored in the public field main, because bind casts
   * that one root into both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout approveR;

  /**
   * The ProgressBar fields backBar, bankBar, billBar, faceBar1, frontBar and locationBar are
   * checked in that order in bind. If two of them are missing, the error names the one that comes
   * first.
   */
  @NonNull
  public final ProgressBar backBar;

  @NonNull
  public final ProgressBar bankBar;

  @NonNull
  public final ProgressBar billBar;

  /**
   * btnBack and infoD are the only fields declared as ImageButton. The views with these ids must
   * be ImageButton or a subclass of it for bind to succeed.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ProgressBar faceBar1;

  @NonNull
  public final ProgressBar frontBar;

  @NonNull
  public final TextView h1;

  @NonNull
  public final TextView h11;

  @NonNull
  public final TextView h12;

  @NonNull
  public final TextView h13;

  @NonNull
  public final TextView h14;

  @NonNull
  public final TextView h15;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final ImageView ic1;

  @NonNull
  public final LinearLayout icR1;

  /**
   * imv1, imv11, imv12, imv13, imv15 and imv16 are six separate ImageView ids with no imv14 among
   * them. bind has no loop over a numbered range, so each one needs its own field, parameter and
   * lookup.
   */
  @NonNull
  public final ImageView imv1;

  @NonNull
  public final ImageView imv11;

  @NonNull
  public final ImageView imv12;

  @NonNull
  public final ImageView imv13;

  @NonNull
  public final ImageView imv15;

  @NonNull
  public final ImageView imv16;

  @NonNull
  public final ImageButton infoD;

  @NonNull
  public final RelativeLayout inprocessR;

  @NonNull
  public final ProgressBar locationBar;

  /**
   * Only lr001, lr002, lr003, lr005, lr006, lr008, lr333 and lr3331 are required here. If a view
   * with one of these ids is absent from the tree passed to bind, bind throws and names that id.
   */
  @NonNull
  public final LinearLayout lr001;

  @NonNull
  public final LinearLayout lr002;

  @NonNull
  public final LinearLayout lr003;

  @NonNull
  public final LinearLayout lr005;

  @NonNull
  public final LinearLayout lr006;

  @NonNull
  public final LinearLayout lr008;

  @NonNull
  public final LinearLayout lr333;

  @NonNull
  public final LinearLayout lr3331;

  @NonNull
  public final LinearLayout lrRef;

  /**
   * This field is not looked up by id. bind casts the root itself into it, so main and getRoot()
   * return the same RelativeLayout, and main can never be the missing view that bind reports.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rvAgreement;

  @NonNull
  public final RelativeLayout rvBack;

  @NonNull
  public final RelativeLayout rvBank;

  @NonNull
  public final RelativeLayout rvBusiness;

  @NonNull
  public final RelativeLayout rvCall;

  /**
   * Unlike most rv fields, rvCallR and rvReason are LinearLayouts. The rv prefix says nothing
   * about the class bind casts to, so the declared type has to be checked before a field is used
   * as RelativeLayout.
   */
  @NonNull
  public final LinearLayout rvCallR;

  @NonNull
  public final RelativeLayout rvCnicExpired;

  @NonNull
  public final RelativeLayout rvDeadline;

  @NonNull
  public final RelativeLayout rvEmail;

  @NonNull
  public final RelativeLayout rvFace;

  @NonNull
  public final RelativeLayout rvFront;

  @NonNull
  public final RelativeLayout rvKycStatus;

  @NonNull
  public final RelativeLayout rvLocation1;

  @NonNull
  public final LinearLayout rvReason;

  @NonNull
  public final RelativeLayout rvReference;

  @NonNull
  public final RelativeLayout rvShopInfo;

  @NonNull
  public final RelativeLayout rvUtilityBill;

  @NonNull
  public final RelativeLayout rvWhatsapp;

  /**
   * rvlocation, in lower case, and rvLocation1 are two distinct ids, each with its own lookup in
   * bind. Resource names are case-sensitive, so neither stands in for the other.
   */
  @NonNull
  public final RelativeLayout rvlocation;

  /**
   * The field name copies its id's spelling exactly, since bind reads R.id.tickAgreemant. Changing
   * the field, the parameter or the id without the others breaks the build.
   */
  @NonNull
  public final ImageView tickAgreemant;

  @NonNull
  public final ImageView tickBack;

  @NonNull
  public final ImageView tickBank;

  @NonNull
  public final ImageView tickBusiness;

  @NonNull
  public final ImageView tickEmail;

  @NonNull
  public final ImageView tickFront;

  /**
   * tickLoc1 and tickLocation are two separate ImageViews with their own ids. tickLoc1 is checked
   * first because '1' sorts before 'a'.
   */
  @NonNull
  public final ImageView tickLoc1;

  @NonNull
  public final ImageView tickLocation;

  @NonNull
  public final ImageView tickRef;

  @NonNull
  public final ImageView tickSelfie;

  @NonNull
  public final ImageView tickShop;

  /**
   * The tick fields, from tickAgreemant to tickUtility, are twelve ImageViews looked up one after
   * another in bind.
   */
  @NonNull
  public final ImageView tickUtility;

  @NonNull
  public final TextView tvAccountdetail;

  @NonNull
  public final TextView tvAddAgreement;

  @NonNull
  public final TextView tvAddBank;

  /**
   * tvAddBank and tvAddBanks are separate TextViews that differ only by a final s. Using the wrong
   * one compiles without warning, since both are TextView.
   */
  @NonNull
  public final TextView tvAddBanks;

  @NonNull
  public final TextView tvAddBusinessInfo;

  @NonNull
  public final TextView tvAddEmail;

  @NonNull
  public final TextView tvAddLocationInfo;

  @NonNull
  public final TextView tvAddRef;

  /**
   * tvAddReferenves copies its id's spelling exactly, as bind reads R.id.tvAddReferenves. It is a
   * different view from tvAddRef, which is looked up just before it.
   */
  @NonNull
  public final TextView tvAddReferenves;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final TextView tvApprovedTv;

  @NonNull
  public final TextView tvBackdetaildetail;

  @NonNull
  public final TextView tvBusinessAdded;

  /**
   * Six tvComment fields and six tvStatus fields share the suffixes Agreement, Bank, Business,
   * Personal and Shop. The reference ones differ: tvCommentReference against tvStatusReferences.
   * This class ties none of them together, and each is only a separate lookup.
   */
  @NonNull
  public final TextView tvCommentAgreement;

  @NonNull
  public final TextView tvCommentBank;

  @NonNull
  public final TextView tvCommentBusiness;

  @NonNull
  public final TextView tvCommentPersonal;

  @NonNull
  public final TextView tvCommentReference;

  @NonNull
  public final TextView tvCommentShop;

  @NonNull
  public final TextView tvDataKYC;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvEmailAdded;

  @NonNull
  public final TextView tvExpiry;

  @NonNull
  public final TextView tvExpiryDate;

  @NonNull
  public final TextView tvK;

  @NonNull
  public final TextView tvKYC;

  @NonNull
  public final TextView tvKYC1;

  @NonNull
  public final TextView tvKYC11;

  /**
   * tvKYC1 and tvKyc1 differ only in letter case. Android resource ids are case-sensitive, so
   * these are two distinct views and both must be present. tvKYC1 is checked first because
   * uppercase sorts before lowercase.
   */
  @NonNull
  public final TextView tvKyc1;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationAdded;

  @NonNull
  public final TextView tvMissingInfo;

  @NonNull
  public final TextView tvMissingInfo1;

  @NonNull
  public final TextView tvPaymentStatus;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPindetail;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvReason1;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvRejectAt;

  @NonNull
  public final TextView tvScanBack;

  @NonNull
  public final TextView tvScanFace;

  /**
   * tvScanFron and tvScanFront are distinct ids one letter apart. bind requires both and checks
   * tvScanFron first, because it is a prefix of the other name.
   */
  @NonNull
  public final TextView tvScanFron;

  @NonNull
  public final TextView tvScanFront;

  @NonNull
  public final TextView tvScanUtility;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvShopAdd;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvStatusAgreement;

  @NonNull
  public final TextView tvStatusBank;

  @NonNull
  public final TextView tvStatusBusiness;

  @NonNull
  public final TextView tvStatusPersonal;

  @NonNull
  public final TextView tvStatusReferences;

  @NonNull
  public final TextView tvStatusShop;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvSubmittedAt;

  @NonNull
  public final TextView tvUtilityDetail;

  @NonNull
  public final TextView tvfacedetail;

  @NonNull
  public final TextView tvfrontdetail;

  @NonNull
  public final TextView txtBankupload;

  @NonNull
  public final TextView txtBillupload;

  @NonNull
  public final TextView txtTop;

  /**
   * The txt fields mix case, as in txtBankupload beside txtbackupload. Each name copies its id
   * exactly and must be referenced as written. txtTop sorts between them because 'T' comes before
   * 'b'.
   */
  @NonNull
  public final TextView txtbackupload;

  @NonNull
  public final TextView txtfaceupload;

  @NonNull
  public final TextView txtfrontupload;

  /**
   * This is the last field and also the last lookup in bind. The constructor's parameter list and
   * the final argument list end at the same name.
   */
  @NonNull
  public final TextView txtlocationupload;

  /**
   * Takes one argument per field, in declaration order, and stores each unchanged. It is reached
   * only from bind after every lookup has succeeded, so a binding never has an unset field. Adding
   * a view means adding a field, a parameter here in its sorted slot, an assignment, a lookup in
   * bind, and an argument in the same slot of the final call. Neighbouring parameters of the same
   * class would accept a swap silently.
   */
  private ActivityNewKycBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout approveR,
      @NonNull ProgressBar backBar, @NonNull ProgressBar bankBar, @NonNull ProgressBar billBar,
      @NonNull ImageButton btnBack, @NonNull ProgressBar faceBar1, @NonNull ProgressBar frontBar,
      @NonNull TextView h1, @NonNull TextView h11, @NonNull TextView h12, @NonNull TextView h13,
      @NonNull TextView h14, @NonNull TextView h15, @NonNull ImageView ic, @NonNull ImageView ic1,
      @NonNull LinearLayout icR1, @NonNull ImageView imv1, @NonNull ImageView imv11,
      @NonNull ImageView imv12, @NonNull ImageView imv13, @NonNull ImageView imv15,
      @NonNull ImageView imv16, @NonNull ImageButton infoD, @NonNull RelativeLayout inprocessR,
      @NonNull ProgressBar locationBar, @NonNull LinearLayout lr001, @NonNull LinearLayout lr002,
      @NonNull LinearLayout lr003, @NonNull LinearLayout lr005, @NonNull LinearLayout lr006,
      @NonNull LinearLayout lr008, @NonNull LinearLayout lr333, @NonNull LinearLayout lr3331,
      @NonNull LinearLayout lrRef, @NonNull RelativeLayout main, @NonNull TextView message,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rvAgreement,
      @NonNull RelativeLayout rvBack, @NonNull RelativeLayout rvBank,
      @NonNull RelativeLayout rvBusiness, @NonNull RelativeLayout rvCall,
      @NonNull LinearLayout rvCallR, @NonNull RelativeLayout rvCnicExpired,
      @NonNull RelativeLayout rvDeadline, @NonNull RelativeLayout rvEmail,
      @NonNull RelativeLayout rvFace, @NonNull RelativeLayout rvFront,
      @NonNull RelativeLayout rvKycStatus, @NonNull RelativeLayout rvLocation1,
      @NonNull LinearLayout rvReason, @NonNull RelativeLayout rvReference,
      @NonNull RelativeLayout rvShopInfo, @NonNull RelativeLayout rvUtilityBill,
      @NonNull RelativeLayout rvWhatsapp, @NonNull RelativeLayout rvlocation,
      @NonNull ImageView tickAgreemant, @NonNull ImageView tickBack, @NonNull ImageView tickBank,
      @NonNull ImageView tickBusiness, @NonNull ImageView tickEmail, @NonNull ImageView tickFront,
      @NonNull ImageView tickLoc1, @NonNull ImageView tickLocation, @NonNull ImageView tickRef,
      @NonNull ImageView tickSelfie, @NonNull ImageView tickShop, @NonNull ImageView tickUtility,
      @NonNull TextView tvAccountdetail, @NonNull TextView tvAddAgreement,
      @NonNull TextView tvAddBank, @NonNull TextView tvAddBanks, @NonNull TextView tvAddBusinessInfo,
      @NonNull TextView tvAddEmail, @NonNull TextView tvAddLocationInfo, @NonNull TextView tvAddRef,
      @NonNull TextView tvAddReferenves, @NonNull TextView tvAgreement, @NonNull TextView tvApprove,
      @NonNull TextView tvApprovedTv, @NonNull TextView tvBackdetaildetail,
      @NonNull TextView tvBusinessAdded, @NonNull TextView tvCommentAgreement,
      @NonNull TextView tvCommentBank, @NonNull TextView tvCommentBusiness,
      @NonNull TextView tvCommentPersonal, @NonNull TextView tvCommentReference,
      @NonNull TextView tvCommentShop, @NonNull TextView tvDataKYC, @NonNull TextView tvDeadline,
      @NonNull TextView tvEmailAdded, @NonNull TextView tvExpiry, @NonNull TextView tvExpiryDate,
      @NonNull TextView tvK, @NonNull TextView tvKYC, @NonNull TextView tvKYC1,
      @NonNull TextView tvKYC11, @NonNull TextView tvKyc1, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationAdded, @NonNull TextView tvMissingInfo,
      @NonNull TextView tvMissingInfo1, @NonNull TextView tvPaymentStatus,
      @NonNull TextView tvPhone, @NonNull TextView tvPindetail, @NonNull TextView tvReason,
      @NonNull TextView tvReason1, @NonNull TextView tvReject, @NonNull TextView tvRejectAt,
      @NonNull TextView tvScanBack, @NonNull TextView tvScanFace, @NonNull TextView tvScanFron,
      @NonNull TextView tvScanFront, @NonNull TextView tvScanUtility, @NonNull TextView tvShop,
      @NonNull TextView tvShopAdd, @NonNull TextView tvSign, @NonNull TextView tvStatusAgreement,
      @NonNull TextView tvStatusBank, @NonNull TextView tvStatusBusiness,
      @NonNull TextView tvStatusPersonal, @NonNull TextView tvStatusReferences,
      @NonNull TextView tvStatusShop, @NonNull TextView tvSub, @NonNull TextView tvSubmittedAt,
      @NonNull TextView tvUtilityDetail, @NonNull TextView tvfacedetail,
      @NonNull TextView tvfrontdetail, @NonNull TextView txtBankupload, @NonNull TextView txtBillupload,
      @NonNull TextView txtTop, @NonNull TextView txtbackupload, @NonNull TextView txtfaceupload,
      @NonNull TextView txtfrontupload, @NonNull TextView txtlocationupload) {
    // getRoot reads this copy of the root. main receives the same object a few assignments later.
    this.rootView = rootView;
    this.approveR = approveR;
    this.backBar = backBar;
    this.bankBar = bankBar;
    this.billBar = billBar;
    this.btnBack = btnBack;
    this.faceBar1 = faceBar1;
    this.frontBar = frontBar;
    this.h1 = h1;
    this.h11 = h11;
    this.h12 = h12;
    this.h13 = h13;
    this.h14 = h14;
    this.h15 = h15;
    this.ic = ic;
    this.ic1 = ic1;
    this.icR1 = icR1;
    this.imv1 = imv1;
    this.imv11 = imv11;
    this.imv12 = imv12;
    this.imv13 = imv13;
    this.imv15 = imv15;
    this.imv16 = imv16;
    this.infoD = infoD;
    this.inprocessR = inprocessR;
    this.locationBar = locationBar;
    this.lr001 = lr001;
    this.lr002 = lr002;
    this.lr003 = lr003;
    this.lr005 = lr005;
    this.lr006 = lr006;
    this.lr008 = lr008;
    this.lr333 = lr333;
    this.lr3331 = lr3331;
    this.lrRef = lrRef;
    this.main = main;
    this.message = message;
    this.rlTop = rlTop;
    this.rvAgreement = rvAgreement;
    this.rvBack = rvBack;
    this.rvBank = rvBank;
    this.rvBusiness = rvBusiness;
    this.rvCall = rvCall;
    this.rvCallR = rvCallR;
    this.rvCnicExpired = rvCnicExpired;
    this.rvDeadline = rvDeadline;
    this.rvEmail = rvEmail;
    this.rvFace = rvFace;
    this.rvFront = rvFront;
    this.rvKycStatus = rvKycStatus;
    this.rvLocation1 = rvLocation1;
    this.rvReason = rvReason;
    this.rvReference = rvReference;
    this.rvShopInfo = rvShopInfo;
    this.rvUtilityBill = rvUtilityBill;
    this.rvWhatsapp = rvWhatsapp;
    this.rvlocation = rvlocation;
    this.tickAgreemant = tickAgreemant;
    this.tickBack = tickBack;
    this.tickBank = tickBank;
    this.tickBusiness = tickBusiness;
    this.tickEmail = tickEmail;
    this.tickFront = tickFront;
    this.tickLoc1 = tickLoc1;
    this.tickLocation = tickLocation;
    this.tickRef = tickRef;
    this.tickSelfie = tickSelfie;
    this.tickShop = tickShop;
    this.tickUtility = tickUtility;
    this.tvAccountdetail = tvAccountdetail;
    this.tvAddAgreement = tvAddAgreement;
    this.tvAddBank = tvAddBank;
    this.tvAddBanks = tvAddBanks;
    this.tvAddBusinessInfo = tvAddBusinessInfo;
    this.tvAddEmail = tvAddEmail;
    this.tvAddLocationInfo = tvAddLocationInfo;
    this.tvAddRef = tvAddRef;
    this.tvAddReferenves = tvAddReferenves;
    this.tvAgreement = tvAgreement;
    this.tvApprove = tvApprove;
    this.tvApprovedTv = tvApprovedTv;
    this.tvBackdetaildetail = tvBackdetaildetail;
    this.tvBusinessAdded = tvBusinessAdded;
    this.tvCommentAgreement = tvCommentAgreement;
    this.tvCommentBank = tvCommentBank;
    this.tvCommentBusiness = tvCommentBusiness;
    this.tvCommentPersonal = tvCommentPersonal;
    this.tvCommentReference = tvCommentReference;
    this.tvCommentShop = tvCommentShop;
    this.tvDataKYC = tvDataKYC;
    this.tvDeadline = tvDeadline;
    this.tvEmailAdded = tvEmailAdded;
    this.tvExpiry = tvExpiry;
    this.tvExpiryDate = tvExpiryDate;
    this.tvK = tvK;
    this.tvKYC = tvKYC;
    this.tvKYC1 = tvKYC1;
    this.tvKYC11 = tvKYC11;
    this.tvKyc1 = tvKyc1;
    this.tvLocation = tvLocation;
    this.tvLocationAdded = tvLocationAdded;
    this.tvMissingInfo = tvMissingInfo;
    this.tvMissingInfo1 = tvMissingInfo1;
    this.tvPaymentStatus = tvPaymentStatus;
    this.tvPhone = tvPhone;
    this.tvPindetail = tvPindetail;
    this.tvReason = tvReason;
    this.tvReason1 = tvReason1;
    this.tvReject = tvReject;
    this.tvRejectAt = tvRejectAt;
    this.tvScanBack = tvScanBack;
    this.tvScanFace = tvScanFace;
    this.tvScanFron = tvScanFron;
    this.tvScanFront = tvScanFront;
    this.tvScanUtility = tvScanUtility;
    this.tvShop = tvShop;
    this.tvShopAdd = tvShopAdd;
    this.tvSign = tvSign;
    this.tvStatusAgreement = tvStatusAgreement;
    this.tvStatusBank = tvStatusBank;
    this.tvStatusBusiness = tvStatusBusiness;
    this.tvStatusPersonal = tvStatusPersonal;
    this.tvStatusReferences = tvStatusReferences;
    this.tvStatusShop = tvStatusShop;
    this.tvSub = tvSub;
    this.tvSubmittedAt = tvSubmittedAt;
    this.tvUtilityDetail = tvUtilityDetail;
    this.tvfacedetail = tvfacedetail;
    this.tvfrontdetail = tvfrontdetail;
    this.txtBankupload = txtBankupload;
    this.txtBillupload = txtBillupload;
    this.txtTop = txtTop;
    this.txtbackupload = txtbackupload;
    this.txtfaceupload = txtfaceupload;
    this.txtfrontupload = txtfrontupload;
    this.txtlocationupload = txtlocationupload;
  }

  /**
   * Satisfies ViewBinding by returning the root that was given to bind. After inflate(inflater)
   * this root has no parent, and the caller must attach it somewhere itself.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, the inflater builds no
   * LayoutParams for the root from its layout_ attributes, and nothing is added to any container.
   */
  @NonNull
  public static ActivityNewKycBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false never reaches the addView branch of the three-argument version, so
    // that branch cannot throw here.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static ActivityNewKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the inflater returns the layout's own root
    // rather than parent. bind needs that root, and it casts the root to RelativeLayout. Passing
    // parent still lets the inflater build the root's LayoutParams from parent.
    View root = inflater.inflate(R.layout.activity_new_kyc, parent, false);
    if (attachToParent) {
      // addView(View) reuses the LayoutParams the inflater already set and appends the root as
      // parent's last child. At most one such add happens per call.
      parent.addView(root);
    }
    // The binding is built only after attachment. If bind then throws for a missing view, the
    // inflated root has already been added to parent and stays there.
    return bind(root);
  }

  /**
   * Works on any view tree that has these ids, not only one made by inflate. rootView must be a
   * RelativeLayout. Otherwise the cast to main throws ClassCastException once the lookups reach
   * it, and the same cast appears again in the final constructor call.
   */
  @NonNull
  public static ActivityNewKycBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name a missing one.
    int id;
    // Every failed lookup leaves this labeled block through break missingId and jumps to the error
    // code below it. Full success returns from inside the block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.approveR;
      // findChildViewById searches the views beneath rootView, excluding rootView itself, and
      // returns null when none has the id. The result takes the declared type of the local
      // variable, so a view with the right id but another class fails here rather than at the null
      // check.
      RelativeLayout approveR = ViewBindings.findChildViewById(rootView, id);
      if (approveR == null) {
        // A break skips every remaining lookup and the constructor call, so no binding object
        // exists after a failure.
        break missingId;
      }

      id = R.id.backBar;
      ProgressBar backBar = ViewBindings.findChildViewById(rootView, id);
      if (backBar == null) {
        // The first null ends the search, so later ids are never looked up. For example, with
        // approveR present and backBar absent, id holds R.id.backBar when this break runs. The
        // error names backBar even if bankBar and others are also missing.
        break missingId;
      }

      id = R.id.bankBar;
      ProgressBar bankBar = ViewBindings.findChildViewById(rootView, id);
      if (bankBar == null) {
        break missingId;
      }

      id = R.id.billBar;
      ProgressBar billBar = ViewBindings.findChildViewById(rootView, id);
      if (billBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.faceBar1;
      ProgressBar faceBar1 = ViewBindings.findChildViewById(rootView, id);
      if (faceBar1 == null) {
        break missingId;
      }

      id = R.id.frontBar;
      ProgressBar frontBar = ViewBindings.findChildViewById(rootView, id);
      if (frontBar == null) {
        break missingId;
      }

      id = R.id.h1;
      TextView h1 = ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h11;
      TextView h11 = ViewBindings.findChildViewById(rootView, id);
      if (h11 == null) {
        break missingId;
      }

      id = R.id.h12;
      TextView h12 = ViewBindings.findChildViewById(rootView, id);
      if (h12 == null) {
        break missingId;
      }

      id = R.id.h13;
      TextView h13 = ViewBindings.findChildViewById(rootView, id);
      if (h13 == null) {
        break missingId;
      }

      id = R.id.h14;
      TextView h14 = ViewBindings.findChildViewById(rootView, id);
      if (h14 == null) {
        break missingId;
      }

      id = R.id.h15;
      TextView h15 = ViewBindings.findChildViewById(rootView, id);
      if (h15 == null) {
        break missingId;
      }

      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      id = R.id.ic1;
      ImageView ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      id = R.id.icR1;
      LinearLayout icR1 = ViewBindings.findChildViewById(rootView, id);
      if (icR1 == null) {
        break missingId;
      }

      id = R.id.imv1;
      ImageView imv1 = ViewBindings.findChildViewById(rootView, id);
      if (imv1 == null) {
        break missingId;
      }

      id = R.id.imv11;
      ImageView imv11 = ViewBindings.findChildViewById(rootView, id);
      if (imv11 == null) {
        break missingId;
      }

      id = R.id.imv12;
      ImageView imv12 = ViewBindings.findChildViewById(rootView, id);
      if (imv12 == null) {
        break missingId;
      }

      id = R.id.imv13;
      ImageView imv13 = ViewBindings.findChildViewById(rootView, id);
      if (imv13 == null) {
        break missingId;
      }

      id = R.id.imv15;
      ImageView imv15 = ViewBindings.findChildViewById(rootView, id);
      if (imv15 == null) {
        break missingId;
      }

      id = R.id.imv16;
      ImageView imv16 = ViewBindings.findChildViewById(rootView, id);
      if (imv16 == null) {
        break missingId;
      }

      id = R.id.infoD;
      ImageButton infoD = ViewBindings.findChildViewById(rootView, id);
      if (infoD == null) {
        break missingId;
      }

      id = R.id.inprocessR;
      RelativeLayout inprocessR = ViewBindings.findChildViewById(rootView, id);
      if (inprocessR == null) {
        break missingId;
      }

      id = R.id.locationBar;
      ProgressBar locationBar = ViewBindings.findChildViewById(rootView, id);
      if (locationBar == null) {
        break missingId;
      }

      id = R.id.lr001;
      LinearLayout lr001 = ViewBindings.findChildViewById(rootView, id);
      if (lr001 == null) {
        break missingId;
      }

      id = R.id.lr002;
      LinearLayout lr002 = ViewBindings.findChildViewById(rootView, id);
      if (lr002 == null) {
        break missingId;
      }

      id = R.id.lr003;
      LinearLayout lr003 = ViewBindings.findChildViewById(rootView, id);
      if (lr003 == null) {
        break missingId;
      }

      id = R.id.lr005;
      LinearLayout lr005 = ViewBindings.findChildViewById(rootView, id);
      if (lr005 == null) {
        break missingId;
      }

      id = R.id.lr006;
      LinearLayout lr006 = ViewBindings.findChildViewById(rootView, id);
      if (lr006 == null) {
        break missingId;
      }

      id = R.id.lr008;
      LinearLayout lr008 = ViewBindings.findChildViewById(rootView, id);
      if (lr008 == null) {
        break missingId;
      }

      id = R.id.lr333;
      LinearLayout lr333 = ViewBindings.findChildViewById(rootView, id);
      if (lr333 == null) {
        break missingId;
      }

      id = R.id.lr3331;
      LinearLayout lr3331 = ViewBindings.findChildViewById(rootView, id);
      if (lr3331 == null) {
        break missingId;
      }

      id = R.id.lrRef;
      LinearLayout lrRef = ViewBindings.findChildViewById(rootView, id);
      if (lrRef == null) {
        break missingId;
      }

      // The root is not searched for, because findChildViewById looks only below rootView, so the
      // root's own id could not be found that way. The root itself is cast and stored instead. id
      // is not changed here, so this step never affects the reported name. A non-RelativeLayout
      // root throws ClassCastException at this line.
      RelativeLayout main = (RelativeLayout) rootView;

      // Lookups resume after main. id is set again before each one, so a failure from here on
      // still reports the right view.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.rlTop;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rvAgreement;
      RelativeLayout rvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rvAgreement == null) {
        break missingId;
      }

      id = R.id.rvBack;
      RelativeLayout rvBack = ViewBindings.findChildViewById(rootView, id);
      if (rvBack == null) {
        break missingId;
      }

      id = R.id.rvBank;
      RelativeLayout rvBank = ViewBindings.findChildViewById(rootView, id);
      if (rvBank == null) {
        break missingId;
      }

      id = R.id.rvBusiness;
      RelativeLayout rvBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rvBusiness == null) {
        break missingId;
      }

      id = R.id.rvCall;
      RelativeLayout rvCall = ViewBindings.findChildViewById(rootView, id);
      if (rvCall == null) {
        break missingId;
      }

      id = R.id.rvCallR;
      LinearLayout rvCallR = ViewBindings.findChildViewById(rootView, id);
      if (rvCallR == null) {
        break missingId;
      }

      id = R.id.rvCnicExpired;
      RelativeLayout rvCnicExpired = ViewBindings.findChildViewById(rootView, id);
      if (rvCnicExpired == null) {
        break missingId;
      }

      id = R.id.rvDeadline;
      RelativeLayout rvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (rvDeadline == null) {
        break missingId;
      }

      id = R.id.rvEmail;
      RelativeLayout rvEmail = ViewBindings.findChildViewById(rootView, id);
      if (rvEmail == null) {
        break missingId;
      }

      id = R.id.rvFace;
      RelativeLayout rvFace = ViewBindings.findChildViewById(rootView, id);
      if (rvFace == null) {
        break missingId;
      }

      id = R.id.rvFront;
      RelativeLayout rvFront = ViewBindings.findChildViewById(rootView, id);
      if (rvFront == null) {
        break missingId;
      }

      id = R.id.rvKycStatus;
      RelativeLayout rvKycStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvKycStatus == null) {
        break missingId;
      }

      id = R.id.rvLocation1;
      RelativeLayout rvLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation1 == null) {
        break missingId;
      }

      id = R.id.rvReason;
      LinearLayout rvReason = ViewBindings.findChildViewById(rootView, id);
      if (rvReason == null) {
        break missingId;
      }

      id = R.id.rvReference;
      RelativeLayout rvReference = ViewBindings.findChildViewById(rootView, id);
      if (rvReference == null) {
        break missingId;
      }

      id = R.id.rvShopInfo;
      RelativeLayout rvShopInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvShopInfo == null) {
        break missingId;
      }

      id = R.id.rvUtilityBill;
      RelativeLayout rvUtilityBill = ViewBindings.findChildViewById(rootView, id);
      if (rvUtilityBill == null) {
        break missingId;
      }

      id = R.id.rvWhatsapp;
      RelativeLayout rvWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (rvWhatsapp == null) {
        break missingId;
      }

      id = R.id.rvlocation;
      RelativeLayout rvlocation = ViewBindings.findChildViewById(rootView, id);
      if (rvlocation == null) {
        break missingId;
      }

      // The tick lookups sit between rvlocation and the TextView lookups. An absent tick view is
      // reported before any absent TextView.
      id = R.id.tickAgreemant;
      ImageView tickAgreemant = ViewBindings.findChildViewById(rootView, id);
      if (tickAgreemant == null) {
        break missingId;
      }

      id = R.id.tickBack;
      ImageView tickBack = ViewBindings.findChildViewById(rootView, id);
      if (tickBack == null) {
        break missingId;
      }

      id = R.id.tickBank;
      ImageView tickBank = ViewBindings.findChildViewById(rootView, id);
      if (tickBank == null) {
        break missingId;
      }

      id = R.id.tickBusiness;
      ImageView tickBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tickBusiness == null) {
        break missingId;
      }

      id = R.id.tickEmail;
      ImageView tickEmail = ViewBindings.findChildViewById(rootView, id);
      if (tickEmail == null) {
        break missingId;
      }

      id = R.id.tickFront;
      ImageView tickFront = ViewBindings.findChildViewById(rootView, id);
      if (tickFront == null) {
        break missingId;
      }

      id = R.id.tickLoc1;
      ImageView tickLoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tickLoc1 == null) {
        break missingId;
      }

      id = R.id.tickLocation;
      ImageView tickLocation = ViewBindings.findChildViewById(rootView, id);
      if (tickLocation == null) {
        break missingId;
      }

      id = R.id.tickRef;
      ImageView tickRef = ViewBindings.findChildViewById(rootView, id);
      if (tickRef == null) {
        break missingId;
      }

      id = R.id.tickSelfie;
      ImageView tickSelfie = ViewBindings.findChildViewById(rootView, id);
      if (tickSelfie == null) {
        break missingId;
      }

      id = R.id.tickShop;
      ImageView tickShop = ViewBindings.findChildViewById(rootView, id);
      if (tickShop == null) {
        break missingId;
      }

      id = R.id.tickUtility;
      ImageView tickUtility = ViewBindings.findChildViewById(rootView, id);
      if (tickUtility == null) {
        break missingId;
      }

      // The TextView and txt lookups run from here to the end. Together they make up more than
      // half the checks, so a missing one is reported only if every earlier lookup passed.
      id = R.id.tvAccountdetail;
      TextView tvAccountdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountdetail == null) {
        break missingId;
      }

      id = R.id.tvAddAgreement;
      TextView tvAddAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAgreement == null) {
        break missingId;
      }

      id = R.id.tvAddBank;
      TextView tvAddBank = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBank == null) {
        break missingId;
      }

      id = R.id.tvAddBanks;
      TextView tvAddBanks = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBanks == null) {
        break missingId;
      }

      id = R.id.tvAddBusinessInfo;
      TextView tvAddBusinessInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBusinessInfo == null) {
        break missingId;
      }

      id = R.id.tvAddEmail;
      TextView tvAddEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEmail == null) {
        break missingId;
      }

      id = R.id.tvAddLocationInfo;
      TextView tvAddLocationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddLocationInfo == null) {
        break missingId;
      }

      id = R.id.tvAddRef;
      TextView tvAddRef = ViewBindings.findChildViewById(rootView, id);
      if (tvAddRef == null) {
        break missingId;
      }

      id = R.id.tvAddReferenves;
      TextView tvAddReferenves = ViewBindings.findChildViewById(rootView, id);
      if (tvAddReferenves == null) {
        break missingId;
      }

      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.tvApprovedTv;
      TextView tvApprovedTv = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedTv == null) {
        break missingId;
      }

      id = R.id.tvBackdetaildetail;
      TextView tvBackdetaildetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBackdetaildetail == null) {
        break missingId;
      }

      id = R.id.tvBusinessAdded;
      TextView tvBusinessAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessAdded == null) {
        break missingId;
      }

      id = R.id.tvCommentAgreement;
      TextView tvCommentAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentAgreement == null) {
        break missingId;
      }

      id = R.id.tvCommentBank;
      TextView tvCommentBank = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBank == null) {
        break missingId;
      }

      id = R.id.tvCommentBusiness;
      TextView tvCommentBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentBusiness == null) {
        break missingId;
      }

      id = R.id.tvCommentPersonal;
      TextView tvCommentPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentPersonal == null) {
        break missingId;
      }

      id = R.id.tvCommentReference;
      TextView tvCommentReference = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentReference == null) {
        break missingId;
      }

      id = R.id.tvCommentShop;
      TextView tvCommentShop = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentShop == null) {
        break missingId;
      }

      id = R.id.tvDataKYC;
      TextView tvDataKYC = ViewBindings.findChildViewById(rootView, id);
      if (tvDataKYC == null) {
        break missingId;
      }

      id = R.id.tvDeadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tvEmailAdded;
      TextView tvEmailAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAdded == null) {
        break missingId;
      }

      id = R.id.tvExpiry;
      TextView tvExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiry == null) {
        break missingId;
      }

      id = R.id.tvExpiryDate;
      TextView tvExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryDate == null) {
        break missingId;
      }

      id = R.id.tvK;
      TextView tvK = ViewBindings.findChildViewById(rootView, id);
      if (tvK == null) {
        break missingId;
      }

      id = R.id.tvKYC;
      TextView tvKYC = ViewBindings.findChildViewById(rootView, id);
      if (tvKYC == null) {
        break missingId;
      }

      id = R.id.tvKYC1;
      TextView tvKYC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKYC1 == null) {
        break missingId;
      }

      id = R.id.tvKYC11;
      TextView tvKYC11 = ViewBindings.findChildViewById(rootView, id);
      if (tvKYC11 == null) {
        break missingId;
      }

      // tvKyc1 is looked up separately from tvKYC1 above. Both ids must exist in the tree, because
      // each null check stands on its own.
      id = R.id.tvKyc1;
      TextView tvKyc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvKyc1 == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationAdded;
      TextView tvLocationAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationAdded == null) {
        break missingId;
      }

      id = R.id.tvMissingInfo;
      TextView tvMissingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingInfo == null) {
        break missingId;
      }

      id = R.id.tvMissingInfo1;
      TextView tvMissingInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMissingInfo1 == null) {
        break missingId;
      }

      id = R.id.tvPaymentStatus;
      TextView tvPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentStatus == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvPindetail;
      TextView tvPindetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPindetail == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReason1;
      TextView tvReason1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReason1 == null) {
        break missingId;
      }

      id = R.id.tvReject;
      TextView tvReject = ViewBindings.findChildViewById(rootView, id);
      if (tvReject == null) {
        break missingId;
      }

      id = R.id.tvRejectAt;
      TextView tvRejectAt = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectAt == null) {
        break missingId;
      }

      id = R.id.tvScanBack;
      TextView tvScanBack = ViewBindings.findChildViewById(rootView, id);
      if (tvScanBack == null) {
        break missingId;
      }

      id = R.id.tvScanFace;
      TextView tvScanFace = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFace == null) {
        break missingId;
      }

      id = R.id.tvScanFron;
      TextView tvScanFron = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFron == null) {
        break missingId;
      }

      id = R.id.tvScanFront;
      TextView tvScanFront = ViewBindings.findChildViewById(rootView, id);
      if (tvScanFront == null) {
        break missingId;
      }

      id = R.id.tvScanUtility;
      TextView tvScanUtility = ViewBindings.findChildViewById(rootView, id);
      if (tvScanUtility == null) {
        break missingId;
      }

      id = R.id.tvShop;
      TextView tvShop = ViewBindings.findChildViewById(rootView, id);
      if (tvShop == null) {
        break missingId;
      }

      id = R.id.tvShopAdd;
      TextView tvShopAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvShopAdd == null) {
        break missingId;
      }

      id = R.id.tvSign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tvStatusAgreement;
      TextView tvStatusAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAgreement == null) {
        break missingId;
      }

      id = R.id.tvStatusBank;
      TextView tvStatusBank = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBank == null) {
        break missingId;
      }

      id = R.id.tvStatusBusiness;
      TextView tvStatusBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBusiness == null) {
        break missingId;
      }

      id = R.id.tvStatusPersonal;
      TextView tvStatusPersonal = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPersonal == null) {
        break missingId;
      }

      id = R.id.tvStatusReferences;
      TextView tvStatusReferences = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReferences == null) {
        break missingId;
      }

      id = R.id.tvStatusShop;
      TextView tvStatusShop = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusShop == null) {
        break missingId;
      }

      id = R.id.tvSub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tvSubmittedAt;
      TextView tvSubmittedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmittedAt == null) {
        break missingId;
      }

      id = R.id.tvUtilityDetail;
      TextView tvUtilityDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvUtilityDetail == null) {
        break missingId;
      }

      id = R.id.tvfacedetail;
      TextView tvfacedetail = ViewBindings.findChildViewById(rootView, id);
      if (tvfacedetail == null) {
        break missingId;
      }

      id = R.id.tvfrontdetail;
      TextView tvfrontdetail = ViewBindings.findChildViewById(rootView, id);
      if (tvfrontdetail == null) {
        break missingId;
      }

      id = R.id.txtBankupload;
      TextView txtBankupload = ViewBindings.findChildViewById(rootView, id);
      if (txtBankupload == null) {
        break missingId;
      }

      id = R.id.txtBillupload;
      TextView txtBillupload = ViewBindings.findChildViewById(rootView, id);
      if (txtBillupload == null) {
        break missingId;
      }

      id = R.id.txtTop;
      TextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.txtbackupload;
      TextView txtbackupload = ViewBindings.findChildViewById(rootView, id);
      if (txtbackupload == null) {
        break missingId;
      }

      id = R.id.txtfaceupload;
      TextView txtfaceupload = ViewBindings.findChildViewById(rootView, id);
      if (txtfaceupload == null) {
        break missingId;
      }

      id = R.id.txtfrontupload;
      TextView txtfrontupload = ViewBindings.findChildViewById(rootView, id);
      if (txtfrontupload == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means every view except main, which came from
      // the root cast, was found with the expected class.
      id = R.id.txtlocationupload;
      TextView txtlocationupload = ViewBindings.findChildViewById(rootView, id);
      if (txtlocationupload == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order. Many neighbours share a class, such as
      // tvAddBank and tvAddBanks, so a swap would compile and bind the wrong views. rootView is
      // cast here once more for the private rootView field, which makes it the same object as
      // main.
      return new ActivityNewKycBinding((RelativeLayout) rootView, approveR, backBar, bankBar,
          billBar, btnBack, faceBar1, frontBar, h1, h11, h12, h13, h14, h15, ic, ic1, icR1, imv1,
          imv11, imv12, imv13, imv15, imv16, infoD, inprocessR, locationBar, lr001, lr002, lr003,
          lr005, lr006, lr008, lr333, lr3331, lrRef, main, message, rlTop, rvAgreement, rvBack,
          rvBank, rvBusiness, rvCall, rvCallR, rvCnicExpired, rvDeadline, rvEmail, rvFace, rvFront,
          rvKycStatus, rvLocation1, rvReason, rvReference, rvShopInfo, rvUtilityBill, rvWhatsapp,
          rvlocation, tickAgreemant, tickBack, tickBank, tickBusiness, tickEmail, tickFront,
          tickLoc1, tickLocation, tickRef, tickSelfie, tickShop, tickUtility, tvAccountdetail,
          tvAddAgreement, tvAddBank, tvAddBanks, tvAddBusinessInfo, tvAddEmail, tvAddLocationInfo,
          tvAddRef, tvAddReferenves, tvAgreement, tvApprove, tvApprovedTv, tvBackdetaildetail,
          tvBusinessAdded, tvCommentAgreement, tvCommentBank, tvCommentBusiness, tvCommentPersonal,
          tvCommentReference, tvCommentShop, tvDataKYC, tvDeadline, tvEmailAdded, tvExpiry,
          tvExpiryDate, tvK, tvKYC, tvKYC1, tvKYC11, tvKyc1, tvLocation, tvLocationAdded,
          tvMissingInfo, tvMissingInfo1, tvPaymentStatus, tvPhone, tvPindetail, tvReason, tvReason1,
          tvReject, tvRejectAt, tvScanBack, tvScanFace, tvScanFron, tvScanFront, tvScanUtility,
          tvShop, tvShopAdd, tvSign, tvStatusAgreement, tvStatusBank, tvStatusBusiness,
          tvStatusPersonal, tvStatusReferences, tvStatusShop, tvSub, tvSubmittedAt, tvUtilityDetail,
          tvfacedetail, tvfrontdetail, txtBankupload, txtBillupload, txtTop, txtbackupload,
          txtfaceupload, txtfrontupload, txtlocationupload);
    }
    // This line is reached only through a break, with id holding the first absent view.
    // getResourceName returns the full name in package:type/entry form, for example
    // com.eldetec.digikhata:id/backBar when backBar was missing. The String shares its name with
    // the block label, but Java keeps labels and variables in separate namespaces, so the two do
    // not interact.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never receives a binding with an
    // unset field. The message is the fixed prefix followed by the resource name from the line
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
