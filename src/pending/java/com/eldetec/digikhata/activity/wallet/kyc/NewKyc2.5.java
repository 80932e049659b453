package com.eldetec.digikhata.activity.wallet.kyc;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;

/**
 * KYC overview screen. Each row opens its step screen only once the step before it is added or
 * approved, or a rejection reason is stored. The chain runs personal (reason1), business
 * (reason2), shop (reason2/reason6), bank (reason3/reason6), references (reason3/reason4) and
 * agreement (reason4/reason6). Approved steps open with editing turned off.
 */
public class NewKyc2 extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    RelativeLayout rvFront, rvBack, rvFace, rvCnicExpired, rvUtilityBill, rvBank, rvBusiness, rvEmail, rvlocation;
    RelativeLayout rvLocation;
    RelativeLayout rvShopInfo;
    RelativeLayout rvReference;
    RelativeLayout rvWhatsapp;
    RelativeLayout rvCall;
    LinearLayout rvCallR;
    RelativeLayout inprocessR;
    RelativeLayout rvDeadline;
    LinearLayout rvReason;
    ImageView imvArrowPersonal;
    ImageView imvArrowBusiness;
    ImageView imvArrowShop;
    ImageView imvArrowBank;
    ImageView imvArrowReference;
    ImageView imvArrowSignature;
    ImageButton btnBack;
    TextView tvReason;
    TextView tvPaymentStatus;
    TextView message;
    TextView tvDeadline;
    RelativeLayout rvAgreement;
    TextView tvShop;
    TextView tvSign;
    TextView tvApprove;
    TextView tvDataKYC;
    TextView tvLocationAdded;
    TextView tvMissingInfo;
    TextView tvKyc1;
    TextView tvShopAdd;
    TextView tvSub;
    TextView tvStatusPersonal;
    TextView tvStatusBusiness;
    TextView tvStatusShop;
    TextView tvStatusBank;
    TextView tvStatusReferences;
    TextView tvStatusAgreement;
    TextView tvReject;
    TextView tvApprovedTv;
    TextView tvSubmittedAt;
    TextView tvRejectAt;
    TextView tvCommentPersonal;
    TextView tvCommentBusiness;
    TextView tvCommentShop;
    TextView tvCommentBank;
    TextView tvAddEmail;
    TextView tvAddRef;
    TextView tvCommentReference;
    TextView tvCommentAgreement;
    TextView tvExpiry;
    TextView tvKYC;
    TextView tvLocation;
    TextView tvAgreement;
    TextView tvAddAgreement;
    TextView tvAddBanks;
    TextView tvAddReferenves;
    TextView tvAddBusinessInfo;
    TextView tvAddLocationInfo;
    TextView tvAccountdetail;
    ImageView tickAgreement;


    ImageView tickLocation;
    ImageView tickShop;
    ImageView tickUtility;
    ImageView tickSelfie;
    ImageView tickRef;
    ImageView tickFront;
    ImageView tickBusiness;
    ProgressBar locationBar;
    ProgressBar faceBar1;
    ProgressBar frontBar;
    ProgressBar backBar;
    ProgressBar billBar;

    TextView tvfrontdetail;
    TextView tvBusinessAdded;
    RelativeLayout rvKycStatus;
    TextView tvScanBack;
    TextView tvScanFace;
    TextView tvScanFron;
    TextView tvScanUtility;
    ImageView tickBack;
    ImageView tickBank;
    boolean isExpired;
    boolean isPersonalInformationAdded = false;
    boolean isBusinessInformationAdded = false;
    boolean isBankInformation = false;
    boolean isReferenceAdded = false;
    boolean isSignatureAdded = false;
    boolean isPersonalInformationApproved = false;
    boolean isBusinessInformationApproved = false;
    boolean isBankInformationApproved = false;
    boolean isReferenceApproved = false;
    boolean isSignatureApproved = false;
    boolean isShow = false;
    boolean isOldStausApproved = false;
    boolean isNewStatusApproved;
    boolean dataAprroved = false;
    ProgressDialog progressDialog;
    String reason1 = "";
    String reason2 = "";
    String reason3 = "";
    String reason4 = "";
    String reason6 = "";
boolean refresh = false;
    /**
     * Left null until assigned. The shop and bank row handlers unbox it in boolean tests, so it
     * must hold a value before either row can be tapped.
     */
    Boolean isShopInfoAdded;
    Boolean isShopApproved = false;
boolean sendtoOldScrrenBusiness = false;
boolean isFirst = true;
boolean isInProcess = false;
boolean isSentToAgreement = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_kyc);
        // The returned instance is discarded. The call comes before every static getValue read on
        // this screen.
        SharedPreferenceClass.getInstance(getApplicationContext());
        assignValues();
        rvFront = findViewById(R.id.rvFront);
        rvBack = findViewById(R.id.rvBack);
        rvDeadline = findViewById(R.id.rvDeadline);
        rvShopInfo = findViewById(R.id.rvShopInfo);

        tvShop = findViewById(R.id.tvShop);
        tvShopAdd = findViewById(R.id.tvShopAdd);
        tickShop = findViewById(R.id.tickShop);

        tvApprove = findViewById(R.id.tvApprove);
        rvCallR = findViewById(R.id.rvCallR);
        inprocessR = findViewById(R.id.inprocessR);
        imvArrowPersonal = findViewById(R.id.imv1);
        rvWhatsapp = findViewById(R.id.rvWhatsapp);
        tvDataKYC = findViewById(R.id.tvDataKYC);
        tvKyc1 = findViewById(R.id.tvKyc1);
        TextView tvPhone = findViewById(R.id.tvPhone);
        // Shows "0" joined to the result of remove92 on the stored phone. With no stored phone,
        // remove92 receives an empty string.
        BusinessUtils.setConcatenatedText("0", remove92(SharedPreferenceClass.getValue("phone", "")), tvPhone);
        logFirebaseEvent("kyc", MyApplication.phone_without_plus);
        rvWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openWhatsApp("920000000000", "");
            }
        });
        rvCall = findViewById(R.id.rvCall);
        rvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only fills in the dialer, and the user places the call. No call
                // permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:+920000000000"));
                startActivity(intent);
            }
        });

        imvArrowBusiness = findViewById(R.id.imv11);
        imvArrowShop = findViewById(R.id.imv12);
        imvArrowBank = findViewById(R.id.imv13);
        imvArrowReference = findViewById(R.id.imv16);
        imvArrowSignature = findViewById(R.id.imv15);

        tvCommentPersonal = findViewById(R.id.tvCommentPersonal);
        tvCommentBusiness = findViewById(R.id.tvCommentBusiness);
        tvCommentShop = findViewById(R.id.tvCommentShop);
        tvCommentBank = findViewById(R.id.tvCommentBank);
        tvCommentReference = findViewById(R.id.tvCommentReference);
        tvCommentAgreement = findViewById(R.id.tvCommentAgreement);

        tvStatusPersonal = findViewById(R.id.tvStatusPersonal);
        tvStatusBusiness = findViewById(R.id.tvStatusBusiness);
        tvStatusShop = findViewById(R.id.tvStatusShop);
        tvStatusBank = findViewById(R.id.tvStatusBank);
        tvStatusReferences = findViewById(R.id.tvStatusReferences);
        tvStatusAgreement = findViewById(R.id.tvStatusAgreement);

        tvApprovedTv = findViewById(R.id.tvApprovedTv);
        tvReject = findViewById(R.id.tvReject);
        tvRejectAt = findViewById(R.id.tvRejectAt);

        tickAgreement = findViewById(R.id.tickAgreemant);
        tvAgreement = findViewById(R.id.tvAgreement);
        tvAddAgreement = findViewById(R.id.tvAddAgreement);
        rvAgreement = findViewById(R.id.rvAgreement);
        tvSub = findViewById(R.id.tvSub);
        tvSubmittedAt = findViewById(R.id.tvSubmittedAt);
        message = findViewById(R.id.message);
        tvDeadline = findViewById(R.id.tvDeadline);
        tvPaymentStatus = findViewById(R.id.tvPaymentStatus);
        rvEmail = findViewById(R.id.rvEmail);
        tvAddEmail = findViewById(R.id.tvAddEmail);
        tvMissingInfo = findViewById(R.id.tvMissingInfo);
        rvFace = findViewById(R.id.rvFace);
        rvCnicExpired = findViewById(R.id.rvCnicExpired);
        tvExpiry = findViewById(R.id.tvExpiry);
        rvUtilityBill = findViewById(R.id.rvUtilityBill);
        rvBank = findViewById(R.id.rvBank);
        tvLocation = findViewById(R.id.tvLocation);
        // rvLocation and rvlocation are bound to the same view. The click listener is set on
        // rvlocation only.
        rvLocation = findViewById(R.id.rvlocation);
        rvBusiness = findViewById(R.id.rvBusiness);
        tvAddReferenves = findViewById(R.id.tvAddReferenves);
        tvAddLocationInfo = findViewById(R.id.tvAddLocationInfo);
        tvAddBusinessInfo = findViewById(R.id.tvAddBusinessInfo);
        tvAddBanks = findViewById(R.id.tvAddBanks);
        tvSign = findViewById(R.id.tvSign);

        rvlocation = findViewById(R.id.rvlocation);
        tvLocationAdded = findViewById(R.id.tvLocationAdded);

        rvReason =findViewById(R.id.rvReason);
        tvReason =findViewById(R.id.tvReason);


        rvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewKyc2.this, NewSignAgreement.class);
                isFirst = true;
                // Editing is turned off when the old status or the shop is approved. The flags
                // checked here differ from the open condition below.
                if (isOldStausApproved || (isShopApproved)) {
                    intent.putExtra("edit", false);

                } else {

                    intent.putExtra("edit", true);
                }
                // Set on every tap, even when the gate below keeps the agreement screen from
                // opening.
                isSentToAgreement = true;
                // open only once an earlier step is done or a rejection reason exists
                if (isNewStatusApproved || (isReferenceAdded || isReferenceApproved || isSignatureApproved || isSignatureAdded) || (reason6 != null && reason6.length() > 0) || (reason4 != null && reason4.length() > 0)) {
                    startActivity(intent);
                }

            }
        });
        progressDialog = new ProgressDialog(this);
        rvlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Location can be captured only while the old status is not approved. After
                // approval a tap does nothing.
                if (!isOldStausApproved) {
                    // Both fine and coarse are required. Missing either one asks for both again,
                    // and that tap does not fetch a location.
                    if (ContextCompat.checkSelfPermission(NewKyc2.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(NewKyc2.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 192 identifies this request when the permission result
                        // comes back.
                        ActivityCompat.requestPermissions(NewKyc2.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 192);

                    } else {

                        progressDialog.setTitle("Please wait");
                        progressDialog.setMessage("Loading");
                        // Not cancelable, so the back key cannot dismiss the dialog while the
                        // location is loading.
                        progressDialog.setCancelable(false);

                        getSurveyDeviceLocation();
                    }
                }
            }
        });
        rvShopInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewKyc2.this, ShopInfo.class);
                // Unlike the other rows, this one clears isFirst and refresh before leaving.
                isFirst = false;
                refresh = false;
                // Editing is turned off only when the shop is both approved and added, or the new
                // status is approved. Approval alone still allows edits.
                if (isNewStatusApproved || (isShopApproved && isShopInfoAdded)) {
                    intent.putExtra("isEdit", false);

                } else {

                    intent.putExtra("isEdit", true);
                }

                // Shop info opens after business info is added or approved, after shop info
                // itself, or when reason2 or reason6 is non-empty. Without this, the row stays
                // inert.
                if (isNewStatusApproved || (isShopApproved || isShopInfoAdded) || (isBusinessInformationApproved || isBusinessInformationAdded) || (reason2 != null && reason2.length() > 0) || (reason6 != null && reason6.length() > 0)) {
                    startActivity(intent);
                }
            }
        });

        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rvReference = findViewById(R.id.rvReference);
        rvReference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewKyc2.this, RefrencesKyc.class);
                intent.putExtra("show", true);
                isFirst = true;
                if (isOldStausApproved || isReferenceApproved) {
                    intent.putExtra("edit", false);

                } else {

                    intent.putExtra("edit", true);
                }

                // References open once bank details are added or approved, after references
                // themselves, or when reason3 or reason4 is non-empty.
                if (isNewStatusApproved || (isBankInformation || isBankInformationApproved || isReferenceAdded || isReferenceApproved) || (reason3 != null && reason3.length() > 0) || (reason4 != null && reason4.length() > 0)) {
                    startActivity(intent);
                }
            }
        });
        tvAddRef = findViewById(R.id.tvAddRef);
        tvKYC = findViewById(R.id.tvKYC);
        rvKycStatus = findViewById(R.id.rvKycStatus);

        tvScanUtility = findViewById(R.id.tvScanUtility);
        tvScanFace = findViewById(R.id.tvScanFace);
        tvScanBack = findViewById(R.id.tvScanBack);
        tvScanFron = findViewById(R.id.tvScanFron);
        frontBar = findViewById(R.id.frontBar);
        backBar = findViewById(R.id.backBar);
        faceBar1 = findViewById(R.id.faceBar1);
        billBar = findViewById(R.id.billBar);
        tickBusiness = findViewById(R.id.tickBusiness);
        locationBar = findViewById(R.id.locationBar);
        tickLocation = findViewById(R.id.tickLoc1);
        tickRef = findViewById(R.id.tickRef);
        tickFront = findViewById(R.id.tickFront);
        tickBack = findViewById(R.id.tickBack);
        tickSelfie = findViewById(R.id.tickSelfie);
        tickUtility = findViewById(R.id.tickUtility);
        tickBank = findViewById(R.id.tickBank);
        tvfrontdetail = findViewById(R.id.tvfrontdetail);
        tvBusinessAdded = findViewById(R.id.tvBusinessAdded);
        tvAccountdetail = findViewById(R.id.tvAccountdetail);
        tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the agreement row, this link has no progress gate. Outside the in-process
                // state it sends no extras at all.
                if (isInProcess) {
                    Intent intent = new Intent(NewKyc2.this, NewSignAgreement.class);
                    intent.putExtra("show", true);
                    isFirst = true;
                    if (isOldStausApproved) {
                        intent.putExtra("edit", false);

                    } else {

                        intent.putExtra("edit", true);
                    }

                    startActivity(intent);
                } else {
                    isFirst = true;
                    Intent intent = new Intent(NewKyc2.this, NewSignAgreement.class);

                    startActivity(intent);
                }

            }
        });
        rvFront.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewKyc2.this, CnicKyc.class);
                // For an expired CNIC, no show or edit extras are sent, so the receiving screen
                // gets neither key.
                if (!isExpired) {
                    // "show" is sent as false only when personal info is added. Otherwise the key
                    // is absent.
                    if (isPersonalInformationAdded) {
                        intent.putExtra("show", false);

                    }
                    if (isOldStausApproved || isPersonalInformationApproved) {
                        intent.putExtra("edit", false);

                    } else {

                        intent.putExtra("edit", true);
                    }
                }

                isFirst = true;
                startActivity(intent);
            }
        });
        rvBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The old business screen opens with no progress gate and no edit or approval
                // extras.
                if (sendtoOldScrrenBusiness) {
                    Intent intent = new Intent(NewKyc2.this, OldBusinessKyc.class);
                    intent.putExtra("show", true);
                    startActivity(intent);
                } else {
// Cleared before opening the detailed business screen. The old-screen branch leaves it unchanged.
refresh = false;
                    isFirst = true;
                    Intent intent = new Intent(NewKyc2.this, BusinessInfoDetailedKYC.class);
                    intent.putExtra("show", true);
                    if (dataAprroved || isBusinessInformationApproved) {
                        intent.putExtra("isApproved", true);
                    } else {
                        intent.putExtra("isApproved", false);
                    }
                    // isRejected is written false first. putExtra with the same key replaces it,
                    // so it ends up true only when reason2 is non-empty.
                    intent.putExtra("isRejected", false);

                    if (reason2 != null && reason2.length() > 0) {
                        intent.putExtra("isRejected", true);
                        intent.putExtra("reason", reason2);
                    }
                    // Business info opens once personal or business info is added, or when reason1
                    // or reason2 is non-empty.
                    if ((isPersonalInformationAdded || isBusinessInformationAdded) || (reason2 != null && reason2.length() > 0) || (reason1 != null && reason1.length() > 0)) {
                        startActivity(intent);
                    }

                }

            }
        });

        rvBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Bank opens once shop info is added or approved, or when reason3 or reason6 is
                // non-empty. The edit flag is only decided inside this gate.
                if (isNewStatusApproved || isBankInformation || isBankInformationApproved || isShopApproved || isShopInfoAdded || (reason3 != null && reason3.length() > 0) || (reason6 != null && reason6.length() > 0)) {
                    Intent intent = new Intent(NewKyc2.this, KycBank.class);
                    isFirst = true;
                    intent.putExtra("show", true);
                    if (isOldStausApproved || isBankInformationApproved) {
                        intent.putExtra("edit", false);

                    } else {

                        intent.putExtra("edit", true);
                    }

                    startActivity(intent);
                }


            }
        });
        // Runs before getKycStatus, which fills the flags used by the row handlers.
        getBusinessType();
if(isFirst) {
    // Cleared before the status request so a second pass through this block does not request it
    // again.
    isFirst = false;
    try {
        // Any exception is only printed. The screen then keeps its default flags, and most rows
        // stay closed.
        getKycStatus(this);

    } catch (Exception e) {
        e.printStackTrace();

    }
}


        // When true, the deadline, message and payment status come from preferences. Missing keys
        // show as empty text.
        isShow = getIntent().getBooleanExtra("show", false);
        if (isShow) {
            try {
                tvDeadline.setText(SharedPreferenceClass.getValue("deadlineDate",""));
                message.setText(SharedPreferenceClass.getValue("msg",""));
                tvPaymentStatus.setText(SharedPreferenceClass.getValue("paymentStatus",""));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
