package com.eldetec.digikhata.activity.wallet.kyc;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.eldetec.digikhata.activity.wallet.WalletViewHelpers.setKyc2Text;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;

// KYC status screen: shows each section's review state, the rejection reasons and the support contacts.
public class NewKyc2 extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    boolean isPersonalInformationAdded = false;
    boolean dataAprroved = false;
    String submitDate;
    String approveDate;
    String rejectDate;
    boolean isLocationAdded = false;
    boolean isNewInfoAdded = false;
    boolean isFinacialInfo = false;
    boolean isBusinessInformationAdded = false;
    boolean isBankInformation = false;
    boolean isEmailAdded = false;
    boolean isReferenceAdded = false;
    boolean isSignatureAdded = false;
    boolean isPersonalInformationApproved = false;
    boolean isColorChangeRequired = false;
    boolean isBusinessInformationApproved = false;
    boolean isBankInformationApproved = false;
    boolean isReferenceApproved = false;
    boolean isSignatureApproved = false;
    String isKycInReview = "";
    String newStatusApproved = "";
    boolean isOldStausApproved = false;
    boolean isNewStatusApproved;
    boolean isExpired;
    boolean refresh = false;
    Boolean isShopInfoAdded, isShopApproved = false;
    boolean sendtoOldScrrenBusiness = false;
    LinearLayout rvReason;
    TextView tvReason;
    TextView tvReject;
    TextView tvRejectAt;
    LinearLayout rvCallR;
    RelativeLayout rvDeadline;
    RelativeLayout rvEmail;
    boolean isRejectionFound = false;
    boolean isFirst = true;
    RelativeLayout rvCnicExpired, rvLocation, rvFront, rvBusiness, rvBank, rvKycStatus, rvShopInfo, rvReference, rvAgreement, inprocessR;
    TextView tvMissingInfo, tvKYC, tvDataKYC, tvKyc1, tvAddAgreement, tvAgreement, tvScanFron, tvShop, tvShopAdd,
            tvAddBusinessInfo, tvBusinessAdded, tvAddBanks, tvAccountdetail, tvAddRef, tvSign, tvAddReferenves, tvAddLocationInfo, tvLocationAdded, tvfrontdetail;
    TextView tvStatusAgreement, tvCommentAgreement, tvStatusReferences, tvCommentReference, tvCommentShop, tvCommentBusiness,
            tvStatusShop, tvStatusPersonal, tvStatusBusiness, tvStatusBank, tvCommentPersonal, tvCommentBank;
    ImageView imvArrowPersonal, tickShop, tickAgreement, imvArrowBusiness, tickBusiness,
            tickBank, imvArrowBank, imvArrowShop, imvArrowReference, imvArrowSignature, tickFront, tickRef, tickLocation;

    String reason1 = "", reason2 = "", reason3 = "", reason4 = "", reason5 = "", reason6 = "";
    ProgressDialog progressDialog;
    boolean isInProcess = false;
    String kycStatus = "", address;
    boolean isEmailVerified = false;
    boolean isSentToAgreement = false;
    int i = 0;

    /**
     * Rebuilds the whole status screen from stored preferences on every resume. The steps run in
     * this order: stored flags and dates are read, section backgrounds and comments are reset, one
     * branch is picked from the stored KYC status, per-section approvals are applied, and finally
     * the server data is requested. Later steps overwrite views set by earlier ones, so the order
     * decides what the user finally sees.
     */
    @Override
    public void onResume() {
        assignPhone();
        // refresh is set back to true here after the CNIC row click clears it.
        if (!refresh) {
            refresh = true;
        }
        // Comments and the reason panel start hidden on each resume. They reappear only when a
        // stored rejection reason is found below.
        try {
            tvMissingInfo.setVisibility(GONE);
            tvReason.setVisibility(GONE);
            rvReason.setVisibility(GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each section comment is hidden again, so a reason that has since been cleared from
        // preferences no longer shows.
        try {

            tvCommentPersonal.setVisibility(GONE);
            tvCommentBusiness.setVisibility(GONE);
            tvCommentShop.setVisibility(GONE);
            tvCommentBank.setVisibility(GONE);
            tvCommentReference.setVisibility(GONE);
            tvCommentAgreement.setVisibility(GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only reason1 is loaded this early. reason2 to reason6 are reloaded only inside the
        // "pending" branch, so any check that runs before that point sees the value from an
        // earlier resume, or "" on the first one.
        try {
            reason1 = SharedPreferenceClass.getValue("reason1", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            submitDate = SharedPreferenceClass.getValue("submitDate", "");
            approveDate = SharedPreferenceClass.getValue("approveDate", "");
            rejectDate = SharedPreferenceClass.getValue("rejectionDate", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Flags are re-read on every resume, so the screen reflects what the section screens saved
        // before returning here.
        isPersonalInformationAdded = SharedPreferenceClass.getBooleanValue("isPersonalInformationAdded", false);
        isPersonalInformationApproved = SharedPreferenceClass.getBooleanValue("isPersonalInformationApproved", false);
        isBusinessInformationAdded = SharedPreferenceClass.getBooleanValue("isBusinessInformationAdded", false);
        isBusinessInformationApproved = SharedPreferenceClass.getBooleanValue("isBusinessInformationApproved", false);
        isLocationAdded = SharedPreferenceClass.getBooleanValue("isLocationAdded", false);
        isBankInformation = SharedPreferenceClass.getBooleanValue("isBankInformation", false);
        isBankInformationApproved = SharedPreferenceClass.getBooleanValue("isBankInformationApproved", false);
        isReferenceAdded = SharedPreferenceClass.getBooleanValue("isReferenceAdded", false);
        isReferenceApproved = SharedPreferenceClass.getBooleanValue("isReferenceApproved", false);
        isKycInReview = SharedPreferenceClass.getValue("isKycInReview", "");
        // The signature flag is stored under "digitalSignatureStatus", not under a name matching
        // the field.
        isSignatureAdded = SharedPreferenceClass.getBooleanValue("digitalSignatureStatus", false);
        isSignatureApproved = SharedPreferenceClass.getBooleanValue("isSignatureApproved", false);
        isNewInfoAdded = SharedPreferenceClass.getBooleanValue("isNewInfoAddedKyc", false);
        // newStatusPos is a second status string. It is compared exactly with "success" and
        // "inProcess", and case-insensitively with "pending".
        newStatusApproved = SharedPreferenceClass.getValue("newStatusPos", "");
        isShopInfoAdded = SharedPreferenceClass.getBooleanValue("isShopInfoAdded", false);
        isShopApproved = SharedPreferenceClass.getBooleanValue("isShopApproved", false);
        try {
            isFinacialInfo = SharedPreferenceClass.getBooleanValue("isFinancialDetailsAdded", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener replaces the previous one on each resume. Both flags are cleared before
        // the CNIC screen opens, and refresh is set back to true on the next resume.
        rvCnicExpired.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isFirst = true;
                refresh = false;
                Intent pdf = new Intent(NewKyc2.this, CnicKyc.class);
                startActivity(pdf);

            }
        });
        // Every section gets its plain background back first. Without this reset, an orange
        // rejection outline from an earlier pass would stay after its reason is gone.
        try {

            rvBusiness.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            rvFront.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            rvBank.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            rvReference.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            rvShopInfo.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            rvAgreement.setBackground(getResources().getDrawable(R.drawable.white_25dp_rounded));
            tvMissingInfo.setVisibility(GONE);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // The default is true, so a missing key counts as verified. The email row is hidden only
        // when a signature exists and the stored value is false.
        isEmailVerified = SharedPreferenceClass.getBooleanValue("isEmailVerified", true);
        // Once a signature exists, the sign row and the status card are enabled whatever the KYC
        // status is.
        if (isSignatureAdded) {
            isEmailAdded = true;

            tvSign.setClickable(true);
            tvSign.setAlpha(1f);
            rvKycStatus.setVisibility(VISIBLE);
            if (!isEmailVerified) {

                rvEmail.setVisibility(GONE);
            }
            tvAddAgreement.setVisibility(VISIBLE);
        }
        // The event name is "kyc_" plus the raw status. A null or empty status is logged as
        // "kyc_pending".
        if (isKycInReview != null && !isKycInReview.isEmpty()) {
            logFirebaseEvent("kyc_" + isKycInReview, MyApplication.phone_without_plus);
        } else {
            logFirebaseEvent("kyc_pending", MyApplication.phone_without_plus);

        }
        if (isKycInReview != null && isKycInReview.length() > 0) {


            // Status strings are matched by substring and tested in this order: "pending",
            // "success", "cancelled", "inProcess". A value containing more than one of these takes
            // the first branch that matches. A non-empty value matching none of them changes
            // nothing in this block.
            if (isKycInReview.contains("pending")) {

                // Sections are shown as submitted in a chain: personal, business, shop, bank,
                // reference, agreement. Each step is reached only when all the earlier ones are
                // added. For example, with business added but no shop, the bank and reference
                // labels are left untouched by this branch.
                if (isPersonalInformationAdded) {

                    tvStatusPersonal.setText(R.string.in_review);
                    tvStatusPersonal.setTextColor(Color.parseColor("#FF9800"));
                    tvfrontdetail.setText(R.string.submitted_successfully);
                    tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));
                    tvScanFron.setVisibility(GONE);
                    tickFront.setVisibility(VISIBLE);
                    tickFront.setVisibility(GONE);
                    tvScanFron.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvScanFron);
                    if (isBusinessInformationAdded) {

                        tvStatusBusiness.setText(R.string.in_review);
                        tvStatusBusiness.setTextColor(Color.parseColor("#FF9800"));
                        // reason2 has not been reloaded yet at this point (see above). It holds
                        // the previous resume's value, or "" on the first visit.
                        if (!isColorChangeRequired && reason2.isEmpty()) {
                            setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);
                            tvBusinessAdded.setText(R.string.submitted_successfully);
                            tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));


                        }
                        if (isShopInfoAdded) {

                            tvStatusShop.setText(R.string.in_review);
                            tvStatusShop.setTextColor(Color.parseColor("#FF9800"));
                            tickShop.setVisibility(GONE);
                            setKyc2Text(this, R.string.update_kyc, tvShopAdd);
                            tvShopAdd.setVisibility(VISIBLE);
                            rvShopInfo.setAlpha(1f);
                            rvShopInfo.setEnabled(true);
                            tvShop.setText(R.string.submitted_successfully);
                            tvShop.setTextColor(getColor(R.color.grayTextColor));
                            if (isBankInformation) {
                                tvStatusBank.setText(R.string.in_review);
                                tvStatusBank.setTextColor(Color.parseColor("#FF9800"));


                                tvAddBanks.setVisibility(VISIBLE);
                                setKyc2Text(this, R.string.update_kyc, tvAddBanks);


                                tvAccountdetail.setText(R.string.submitted_successfully);
                                rvBank.setAlpha(1f);
                                tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));
                                if (isReferenceAdded) {

                                    rvReference.setAlpha(1f);
                                    rvReference.setEnabled(true);

                                    tvAddRef.setVisibility(VISIBLE);
                                    setKyc2Text(this, R.string.update_kyc, tvAddRef);
                                    tickRef.setVisibility(GONE);


                                    tvStatusReferences.setText(R.string.in_review);
                                    tvStatusReferences.setTextColor(Color.parseColor("#FF9800"));
                                    if (reason4.isEmpty()) {
                                        tvAddReferenves.setText(R.string.submitted_successfully);
                                        tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                                    }
                                    if (isSignatureAdded) {

                                        tvStatusAgreement.setText(R.string.in_review);
                                        rvAgreement.setAlpha(1f);
                                        tvStatusAgreement.setTextColor(Color.parseColor("#FF9800"));

                                        tvAgreement.setText(R.string.signed_successfully);
                                        tvAgreement.setTextColor(getColor(R.color.grayTextColor));

                                    } else {
                                        rvAgreement.setAlpha(1f);
                                        tvAddAgreement.setText(R.string.add_kyc);
                                        tvAddAgreement.setVisibility(VISIBLE);
                                    }
                                } else {

                                    rvReference.setAlpha(1f);
                                    rvReference.setEnabled(true);

                                    tvAddRef.setVisibility(VISIBLE);
                                    tvAddRef.setText(R.string.add_kyc);
                                }
                            } else {
                                rvBank.setAlpha(1f);
                                tvAddBanks.setVisibility(VISIBLE);
                                tvAddBanks.setText(R.string.add_kyc);
                            }
                        } else {
                            rvShopInfo.setAlpha(1f);
                            rvShopInfo.setEnabled(true);
                            tvShopAdd.setVisibility(VISIBLE);
                        }
                        // The business row is made available whatever the nested checks decided.
                        tvAddBusinessInfo.setVisibility(VISIBLE);
                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);
                    } else {
                        tvAddBusinessInfo.setVisibility(VISIBLE);
                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);
                    }

                }
                // All six reasons are reloaded here and kept in the fields. The delayed pass
                // further down relies on reason6 from this point.
                try {
                    reason1 = SharedPreferenceClass.getValue("reason1", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    reason6 = SharedPreferenceClass.getValue("reason6", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    reason2 = SharedPreferenceClass.getValue("reason2", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    reason3 = SharedPreferenceClass.getValue("reason3", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    reason4 = SharedPreferenceClass.getValue("reason4", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    reason5 = SharedPreferenceClass.getValue("reason5", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any stored reason switches the screen to the rejected layout, even when personal
                // information is not marked as added.
                if (!reason1.isEmpty() || !reason2.isEmpty() || !reason3.isEmpty() || !reason4.isEmpty() || !reason5.isEmpty() || !reason6.isEmpty()) {
                    tvfrontdetail.setText(R.string.submitted_successfully);
                    tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));
                    tvScanFron.setVisibility(VISIBLE);

                    tvAddBusinessInfo.setVisibility(VISIBLE);
                    rvBusiness.setAlpha(1f);
                    rvBusiness.setClickable(true);
                    tvAddBanks.setVisibility(VISIBLE);
                    rvBank.setAlpha(1f);
                    rvBank.setClickable(true);
                    tvAddBanks.setVisibility(VISIBLE);


                    setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                    tvAccountdetail.setText(R.string.submitted_successfully);
                    tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));


                    tickRef.setVisibility(VISIBLE);

                    if (reason4.isEmpty()) {
                        tvAddReferenves.setText(R.string.submitted_successfully);
                        tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                    }

                    setKyc2Text(this, R.string.update_kyc, tvAddRef);
                    tickRef.setVisibility(GONE);


                    tvAddRef.setVisibility(VISIBLE);
                    rvReference.setAlpha(1f);

                    tvLocationAdded.setText(R.string.submitted_successfully);
                    tvLocationAdded.setTextColor(getColor(R.color.grayTextColor));
                    tvAddLocationInfo.setVisibility(VISIBLE);
                    tvAddLocationInfo.setText("e74425");
                    rvLocation.setAlpha(1f);

                    tvSign.setAlpha(1f);
                    tvSign.setEnabled(true);

                    tickRef.setVisibility(GONE);
                    isRejectionFound = true;

                    rvReason.setVisibility(VISIBLE);


                    tvReason.setVisibility(VISIBLE);
                    // Reasons are joined in the order 1, 6, 2, 3, 4, 5, each followed by a
                    // newline. For example, reason1="A" and reason3="B" give "A\nB\n".
                    String reasonComen = "";
                    if (!reason1.isEmpty()) {
                        isRejectionFound = true;
                        reasonComen = reasonComen + reason1 + "\n";
                        rvFront.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                        tvCommentPersonal.setText(reason1);
                        tvCommentPersonal.setVisibility(VISIBLE);
                        tvStatusPersonal.setText(R.string.rejected_kyc);
                        tvStatusPersonal.setTextColor(Color.parseColor("#b30000"));
                        tvfrontdetail.setText(R.string.update_kyc_required);


                    }
                    if (!reason6.isEmpty()) {
                        reasonComen = reasonComen + reason6 + "\n";
                        rvShopInfo.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));

                        tvShop.setText(R.string.update_kyc_required);
                        tvCommentShop.setText(reason6);
                        tvCommentShop.setVisibility(VISIBLE);
                        tvStatusShop.setText(R.string.rejected_kyc);
                        tvStatusShop.setTextColor(Color.parseColor("#b30000"));
                    }
                    if (!reason2.isEmpty()) {
                        reasonComen = reasonComen + reason2 + "\n";
                        rvBusiness.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                        tvBusinessAdded.setText(R.string.update_kyc_required);
                        tvCommentBusiness.setText(reason2);
                        tvCommentBusiness.setVisibility(VISIBLE);
                        // Business shows the literal "(Pending)" here, while the other sections
                        // show the rejected string. The delayed pass replaces it with the rejected
                        // string.
                        tvStatusBusiness.setText("(Pending)");
                        tvStatusBusiness.setTextColor(Color.parseColor("#b30000"));
                    }
                    if (!reason3.isEmpty()) {
                        reasonComen = reasonComen + reason3 + "\n";
                        rvBank.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                        tvAccountdetail.setText(R.string.update_kyc_required);
                        tvCommentBank.setText(reason3);
                        tvCommentBank.setVisibility(VISIBLE);
                        tvStatusBank.setText(R.string.rejected_kyc);
                        tvStatusBank.setTextColor(Color.parseColor("#b30000"));
                    }
                    if (!reason4.isEmpty()) {
                        reasonComen = reasonComen + reason4 + "\n";
                        rvReference.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                        tvAddReferenves.setText(R.string.update_kyc_required);
                        tvCommentReference.setText(reason4);
                        tvCommentReference.setVisibility(VISIBLE);
                        tvStatusReferences.setText(R.string.rejected_kyc);
                        tvStatusReferences.setTextColor(Color.parseColor("#b30000"));
                    }
                    if (!reason5.isEmpty()) {
                        reasonComen = reasonComen + reason5 + "\n";
                        rvAgreement.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                        tvAgreement.setText(R.string.update_kyc_required);
                        // An agreement reason also enables the reference row, so the user can
                        // reach the steps before signing.
                        rvReference.setEnabled(true);
                        rvReference.setAlpha(1f);
                        tvCommentAgreement.setText(reason5);
                        tvCommentAgreement.setVisibility(VISIBLE);
                        tvStatusAgreement.setText(R.string.rejected_kyc);
                        tvStatusAgreement.setTextColor(Color.parseColor("#b30000"));
                    }

                    tvReason.setText(reasonComen);
                    // The red set here is replaced by the heading colour a few lines below. The
                    // delayed pass sets red again when a reason is still stored.
                    tvKYC.setTextColor(Color.parseColor("#b30000"));
                    tvKYC.setText(R.string.rejected_kyc);
                    tvDataKYC.setText(R.string.some_details_are_missing_please_complete_all_required_fields_to_complete_onboarding);

                    tvKYC.setTextColor(getColor(R.color.headingTxtColor));
                    // "pending" makes the delayed pass re-check the reasons after 5 seconds.
                    kycStatus = "pending";


                }
            } else if (isKycInReview.contains("success")) {


                // Approval forces the "added" flags to true. This also means the location request
                // further down is skipped for approved users.
                String expiryDate = SharedPreferenceClass.getValue("expiryDate", "");
                isOldStausApproved = true;
                isLocationAdded = true;
                rvKycStatus.setVisibility(VISIBLE);
                isPersonalInformationAdded = true;
                isBusinessInformationAdded = true;
                isReferenceAdded = true;

                imvArrowReference.setVisibility(View.INVISIBLE);
                imvArrowBusiness.setVisibility(GONE);
                imvArrowBank.setVisibility(GONE);
                imvArrowReference.setVisibility(View.INVISIBLE);
                imvArrowSignature.setVisibility(GONE);
                imvArrowPersonal.setVisibility(GONE);
                tvKYC.setText(R.string.approved_kyc);
                kycStatus = "approved";
                tvMissingInfo.setVisibility(GONE);
                rvCallR.setVisibility(GONE);
                try {
                    inprocessR.setVisibility(GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                rvKycStatus.setBackground(getResources().getDrawable(R.drawable.green_bg_dr));
                tvDataKYC.setText(R.string.congratulations_your_business_information_is_approved);
                tvDataKYC.setTextColor(Color.parseColor("#ffffff"));
                tvKyc1.setTextColor(Color.parseColor("#ffffff"));
                tvKYC.setTextColor(Color.parseColor("#ffffff"));


                tvStatusAgreement.setTextColor(Color.parseColor("#008000"));
                tvStatusPersonal.setTextColor(Color.parseColor("#008000"));
                tvStatusBusiness.setTextColor(Color.parseColor("#008000"));
                tvStatusBank.setTextColor(Color.parseColor("#008000"));
                tvStatusReferences.setTextColor(Color.parseColor("#008000"));
                tvStatusAgreement.setText(R.string.approved_kyc);
                tvStatusPersonal.setText(R.string.approved_kyc);
                tvStatusBusiness.setText(R.string.approved_kyc);
                tvStatusBank.setText(R.string.approved_kyc);
                tvStatusReferences.setText(R.string.approved_kyc);

                isBankInformation = true;
                isLocationAdded = true;
                tvAddLocationInfo.setVisibility(GONE);
                tvScanFron.setVisibility(GONE);
                tickFront.setVisibility(VISIBLE);
                rvAgreement.setAlpha(1f);
                tvAgreement.setText(R.string.submitted_successfully);
                tvAgreement.setTextColor(getColor(R.color.grayTextColor));

                tvAddAgreement.setVisibility(GONE);

                tickAgreement.setVisibility(VISIBLE);
                tvAddAgreement.setVisibility(GONE);
                rvBank.setAlpha(1f);
                tvAddBanks.setVisibility(GONE);
                tvSign.setAlpha(1f);


                tvfrontdetail.setText(R.string.submitted_successfully);
                tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));


                tickBank.setVisibility(VISIBLE);
                tvAddBanks.setVisibility(GONE);
                rvBank.setAlpha(1f);
                tvAccountdetail.setText(R.string.submitted_successfully);
                tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));

                tvAddRef.setVisibility(GONE);

                if (reason4.isEmpty()) {
                    tvAddReferenves.setText(R.string.submitted_successfully);
                    tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                }
                tickRef.setVisibility(VISIBLE);
                tickLocation.setVisibility(VISIBLE);
                tvLocationAdded.setText(R.string.submitted_successfully);
                tvLocationAdded.setTextColor(getColor(R.color.grayTextColor));

                tvAddLocationInfo.setVisibility(GONE);
                // isExpired is only ever set to false in this block. If parsing throws,
                // expiryCheck and currentTime both stay 0, since currentTime is assigned after the
                // parse. Then 0 <= 0 holds and the result is still "not expired".
                if (expiryDate != null && expiryDate.length() > 0) {
                    long expiryCheck = 0;
                    long currentTime = 0;

                    try {


                        expiryCheck = parseDateToMillis(expiryDate);
                        currentTime = System.currentTimeMillis();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (currentTime <= expiryCheck) {
                        isExpired = false;
                    }
                }


                // The second status must equal "success" exactly. Any other value falls to the
                // else branch below.
                if (newStatusApproved != null && newStatusApproved.length() > 0 && newStatusApproved.equals("success")) {
                    tvKYC.setText(R.string.approved_kyc);
                    kycStatus = "approved";
                    tvMissingInfo.setVisibility(GONE);
                    rvCallR.setVisibility(GONE);
                    try {
                        inprocessR.setVisibility(GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    rvKycStatus.setBackground(getResources().getDrawable(R.drawable.green_bg_dr));
                    tvDataKYC.setText(R.string.congratulations_your_business_information_is_approved);
                    tvDataKYC.setTextColor(Color.parseColor("#ffffff"));
                    tvKyc1.setTextColor(Color.parseColor("#ffffff"));
                    tvKYC.setTextColor(Color.parseColor("#ffffff"));
                    isInProcess = false;
                    tvBusinessAdded.setText(R.string.submitted_successfully);
                    tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));

                    tvAddBusinessInfo.setVisibility(VISIBLE);
                    tickBusiness.setVisibility(VISIBLE);
                    dataAprroved = true;
                    isNewStatusApproved = true;
                    isOldStausApproved = true;
                    rvBusiness.setAlpha(1f);
                    rvBank.setAlpha(1f);
                    rvAgreement.setAlpha(1f);
                    rvReference.setAlpha(1f);
                    tickAgreement.setVisibility(VISIBLE);
                    tvAddAgreement.setVisibility(GONE);

                    tvAddRef.setVisibility(GONE);
                    if (reason5 == null || reason5.length() == 0) {

                        tvAgreement.setText(R.string.submitted_successfully);
                        tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                    }

                    tickShop.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvShopAdd);
                    tvShopAdd.setVisibility(GONE);
                    rvShopInfo.setAlpha(1f);
                    rvShopInfo.setEnabled(true);
                    tvShop.setText(R.string.submitted_successfully);
                    tvShop.setTextColor(getColor(R.color.grayTextColor));

                    tickRef.setVisibility(VISIBLE);

                    tvAddReferenves.setVisibility(VISIBLE);
                    rvReference.setAlpha(1f);
                    tvSign.setAlpha(1f);
                } else {
                    tvBusinessAdded.setText(R.string.submitted_successfully);
                    tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                    rvShopInfo.setVisibility(GONE);


                    tvAgreement.setText(R.string.submitted_successfully);
                    tickBusiness.setVisibility(VISIBLE);
                    isBusinessInformationApproved = true;
                    sendtoOldScrrenBusiness = true;
                    rvBusiness.setAlpha(1f);
                    rvReference.setAlpha(1f);
                    isReferenceApproved = true;

                    isShopApproved = true;
                }
            } else if (isKycInReview.contains("cancelled")) {

                // A cancelled status counts as having a location, so no location request is made.
                isLocationAdded = true;

                rvKycStatus.setVisibility(VISIBLE);
                tvKYC.setText(R.string.rejected_kyc);
                tvKYC.setTextColor(Color.parseColor("#b30000"));
                tvKYC.setTextColor(Color.parseColor("#b30000"));
                tvDataKYC.setText(R.string.some_details_are_missing_please_complete_all_required_fields_to_complete_onboarding);

                kycStatus = "rejected";
                if (isPersonalInformationAdded) {


                    tvfrontdetail.setText(R.string.submitted_successfully);
                    tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));
                    tvScanFron.setVisibility(GONE);
                    tickFront.setVisibility(VISIBLE);
                    tvAddLocationInfo.setVisibility(GONE);
                    tickFront.setVisibility(GONE);
                    tvScanFron.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvScanFron);
                    if (isBusinessInformationAdded) {
                        tvAddBusinessInfo.setVisibility(VISIBLE);

                        // Unlike the pending branch, the "update" label is applied even when a
                        // business reason exists. Only the submitted text depends on reason2.
                        if (!isColorChangeRequired) {
                            setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);
                            if (reason2.isEmpty()) {
                                tvBusinessAdded.setText(R.string.submitted_successfully);
                                tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                            }
                        }

                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);
                        tvAddBanks.setVisibility(VISIBLE);
                        tickBank.setVisibility(GONE);
                        rvBank.setAlpha(1f);
                        rvBank.setClickable(true);

                        if (isShopInfoAdded) {
                            tickShop.setVisibility(GONE);
                            setKyc2Text(this, R.string.update_kyc, tvShopAdd);
                            tvShopAdd.setVisibility(VISIBLE);
                            rvShopInfo.setAlpha(1f);
                            rvShopInfo.setEnabled(true);
                            tvShop.setText(R.string.submitted_successfully);
                            tvShop.setTextColor(getColor(R.color.grayTextColor));
                            if (isBankInformation) {
                                tvAddBanks.setVisibility(VISIBLE);
                                setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                                tickBank.setVisibility(GONE);
                                rvBank.setAlpha(1f);
                                tvAccountdetail.setText(R.string.submitted_successfully);
                                tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));
                                if (isReferenceAdded) {

                                    rvReference.setAlpha(1f);
                                    rvReference.setEnabled(true);
                                    tvAddRef.setVisibility(VISIBLE);
                                    setKyc2Text(this, R.string.update_kyc, tvAddRef);
                                    tickRef.setVisibility(GONE);

                                    if (reason4.isEmpty()) {
                                        tvAddReferenves.setText(R.string.submitted_successfully);
                                        tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                                    }
                                } else {
                                    rvReference.setAlpha(1f);
                                    rvReference.setEnabled(true);
                                    tvAddRef.setVisibility(VISIBLE);
                                    tvAddRef.setText("ADD");
                                }
                            }
                        } else {
                            // Here the shop "Add" label is hidden when no shop info exists,
                            // whereas the pending branch shows it.
                            rvShopInfo.setAlpha(1f);
                            rvShopInfo.setEnabled(true);
                            tvShopAdd.setVisibility(GONE);
                        }


                    } else {
                        tvAddBanks.setVisibility(GONE);
                        tvAddBusinessInfo.setVisibility(VISIBLE);
                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);


                    }


                }

            } else if (isKycInReview.contains("inProcess")) {
                // "inreview" matches none of the delayed pass checks, so that pass leaves the
                // screen alone unless the second status turns it into "pending" below.
                rvKycStatus.setVisibility(VISIBLE);
                tvDataKYC.setText(R.string.your_provided_information_is_currently_under_review_and_it_will_take_7_14_days_once_approved_your_status_will_automatically_be_updated_here);
                tvKYC.setText(R.string.in_review);
                kycStatus = "inreview";
                isLocationAdded = true;

                // The second status is compared case-insensitively only here. For example,
                // "Pending" and "PENDING" both switch the header to the pending text and arm the
                // delayed pass.
                if (newStatusApproved != null && newStatusApproved.length() > 0 && newStatusApproved.toLowerCase().equals("pending")) {
                    tvKYC.setText(getResources().getString((R.string.pending_kyc)));
                    kycStatus = "pending";
                    isLocationAdded = true;
                } else if (newStatusApproved.equals("inProcess")) {
                    rvBusiness.setAlpha(1f);
                    rvFront.setAlpha(1f);
                    rvShopInfo.setAlpha(1f);
                    rvBank.setAlpha(1f);
                    rvReference.setAlpha(1f);
                    rvAgreement.setAlpha(1f);

                    tickFront.setVisibility(GONE);
                    tickBusiness.setVisibility(GONE);
                    tickShop.setVisibility(GONE);
                    tickBank.setVisibility(GONE);
                    tickRef.setVisibility(GONE);
                    tickAgreement.setVisibility(GONE);

                    tvAddBanks.setVisibility(VISIBLE);
                    tvAddBusinessInfo.setVisibility(VISIBLE);

                    tvAddAgreement.setVisibility(VISIBLE);

                    tvScanFron.setVisibility(VISIBLE);
                    tvAddRef.setVisibility(VISIBLE);


                    setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                    tickBank.setVisibility(GONE);

                    setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);

                    setKyc2Text(this, R.string.update_kyc, tvAddAgreement);

                    setKyc2Text(this, R.string.update_kyc, tvScanFron);

                    setKyc2Text(this, R.string.update_kyc, tvAddRef);
                    tickBank.setVisibility(GONE);


                    tvStatusAgreement.setText(R.string.in_review);
                    tvStatusAgreement.setTextColor(Color.parseColor("#FF9800"));
                    rvAgreement.setAlpha(1f);
                    tvStatusReferences.setText(R.string.in_review);
                    tvStatusReferences.setTextColor(Color.parseColor("#FF9800"));

                    tvStatusBank.setText(R.string.in_review);
                    tvStatusBank.setTextColor(Color.parseColor("#FF9800"));
                    tvStatusShop.setText(R.string.in_review);
                    tvStatusShop.setTextColor(Color.parseColor("#FF9800"));
                    tvStatusBusiness.setText(R.string.in_review);
                    tvStatusBusiness.setTextColor(Color.parseColor("#FF9800"));
                    tvStatusPersonal.setText(R.string.in_review);
                    tvStatusPersonal.setTextColor(Color.parseColor("#FF9800"));


                    tvStatusAgreement.setText(R.string.in_review);
                    tvStatusAgreement.setTextColor(Color.parseColor("#FF9800"));
                    rvAgreement.setAlpha(1f);

                    tvStatusAgreement.setText(R.string.in_review);
                    tvStatusAgreement.setTextColor(Color.parseColor("#FF9800"));
                    rvAgreement.setAlpha(1f);

                    tvfrontdetail.setText(R.string.submitted_successfully);
                    rvBank.setAlpha(1f);
                    tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));


                    tvAccountdetail.setText(R.string.submitted_successfully);
                    tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));
                    if (reason4.isEmpty()) {
                        tvAddReferenves.setText(R.string.submitted_successfully);
                        tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                    }
                    tvShop.setText(R.string.submitted_successfully);
                    tvShop.setTextColor(getColor(R.color.grayTextColor));
                    if (reason5 == null || reason5.length() == 0) {
                        tvAgreement.setText(R.string.submitted_successfully);
                        tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                    }

                    tvShopAdd.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvShopAdd);

                    tvBusinessAdded.setText(R.string.submitted_successfully);
                    tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));


                } else {

                    if (isPersonalInformationAdded) {


                        tvfrontdetail.setText(R.string.submitted_successfully);
                        tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));
                        tvScanFron.setVisibility(GONE);
                        tickFront.setVisibility(VISIBLE);
                        tvAddLocationInfo.setVisibility(GONE);
                        tickFront.setVisibility(GONE);
                        tvScanFron.setVisibility(VISIBLE);
                        setKyc2Text(this, R.string.update_kyc, tvScanFron);


                        if (isBusinessInformationAdded) {
                            if (!isColorChangeRequired && reason2.isEmpty()) {
                                setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);
                                tvBusinessAdded.setText(R.string.submitted_successfully);
                                tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                            }


                            tvAddBusinessInfo.setVisibility(VISIBLE);
                            rvBusiness.setAlpha(1f);
                            rvBusiness.setClickable(true);
                            tvAddBanks.setVisibility(VISIBLE);
                            rvBank.setAlpha(1f);
                            rvBank.setClickable(true);
                            if (isBankInformation) {

                                rvBank.setAlpha(1f);

                                tvAddBanks.setVisibility(VISIBLE);

                                setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                                tickBank.setVisibility(GONE);
                                tvAccountdetail.setText(R.string.submitted_successfully);
                                tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));

                            }

                            if (reason4.isEmpty()) {
                                tvAddReferenves.setText(R.string.submitted_successfully);
                                tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                            }

                            setKyc2Text(this, R.string.update_kyc, tvAddRef);
                            tickRef.setVisibility(GONE);
                            tvAddRef.setVisibility(VISIBLE);
                            // The reference row is disabled here, but the blocks after this one
                            // enable it again. Those later writes are what remain on screen.
                            rvReference.setEnabled(false);
                            if (isSignatureAdded) {
                                if (reason5 == null || reason5.length() == 0) {
                                    tvAgreement.setText(R.string.submitted_successfully);
                                    tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                                }
                                tvAgreement.setVisibility(VISIBLE);
                                setKyc2Text(this, R.string.update_kyc, tvAddAgreement);

                                rvAgreement.setAlpha(1f);
                                rvAgreement.setAlpha(1f);
                                rvAgreement.setEnabled(true);
                            } else {
                                tvAddAgreement.setVisibility(VISIBLE);
                                tickAgreement.setVisibility(GONE);
                                rvAgreement.setAlpha(1f);
                                rvAgreement.setEnabled(true);
                                rvAgreement.setAlpha(1f);
                                tvSign.setAlpha(0.5f);
                                tvSign.setClickable(false);
                                tvSign.setEnabled(false);
                            }
                        } else {
                            tvAddBanks.setVisibility(GONE);
                            tvAddBusinessInfo.setVisibility(VISIBLE);
                            rvBusiness.setAlpha(1f);
                            rvBusiness.setClickable(true);
                        }
                    }
                    // This runs even without personal info, so business, bank and reference rows
                    // can be opened on their own in this state.
                    if (isBusinessInformationAdded) {
                        if (!isColorChangeRequired && reason2.isEmpty()) {
                            setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);
                            tvBusinessAdded.setText(R.string.submitted_successfully);
                            tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                        }


                        tvAddBusinessInfo.setVisibility(VISIBLE);
                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);
                        tvAddBanks.setVisibility(VISIBLE);
                        rvBank.setAlpha(1f);
                        rvBank.setClickable(true);
                        if (isBankInformation) {

                            rvBank.setAlpha(1f);
                            rvBank.setClickable(true);
                            tvAddBanks.setVisibility(VISIBLE);

                            setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                            tickBank.setVisibility(GONE);
                            tvAccountdetail.setText(R.string.submitted_successfully);
                            tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));

                        }

                        if (reason4.isEmpty()) {
                            tvAddReferenves.setText(R.string.submitted_successfully);
                            tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                        }

                        setKyc2Text(this, R.string.update_kyc, tvAddRef);
                        tickRef.setVisibility(GONE);
                        tickBank.setVisibility(GONE);
                        rvReference.setAlpha(1f);
                        tvAddRef.setVisibility(VISIBLE);
                        rvReference.setEnabled(true);

                        if (isSignatureAdded) {
                            if (reason5 == null || reason5.length() == 0) {
                                tvAgreement.setText(R.string.submitted_successfully);
                                tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                            }
                            tvAgreement.setVisibility(VISIBLE);
                            setKyc2Text(this, R.string.update_kyc, tvAddAgreement);
                            rvAgreement.setAlpha(1f);
                            rvAgreement.setAlpha(1f);
                            rvAgreement.setEnabled(true);
                        } else {
                            tvAddAgreement.setVisibility(VISIBLE);
                            tickAgreement.setVisibility(GONE);
                            rvAgreement.setAlpha(1f);
                            rvAgreement.setEnabled(true);
                            rvAgreement.setAlpha(1f);
                            tvSign.setAlpha(0.5f);
                            tvSign.setClickable(false);
                            tvSign.setEnabled(false);
                        }
                    } else {
                        tvAddBanks.setVisibility(GONE);
                        tvAddBusinessInfo.setVisibility(VISIBLE);
                        rvBusiness.setAlpha(1f);
                        rvBusiness.setClickable(true);
                    }
                    // The bank, reference, agreement and shop rows are updated whatever the
                    // business flag is, overriding the nested results above.
                    if (isBankInformation) {
                        rvBank.setAlpha(1f);
                        rvBank.setClickable(true);
                        tvAddBanks.setVisibility(VISIBLE);
                        setKyc2Text(this, R.string.update_kyc, tvAddBanks);
                        tvAccountdetail.setText(R.string.submitted_successfully);
                        tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));
                    }
                    if (reason4.isEmpty()) {
                        tvAddReferenves.setText(R.string.submitted_successfully);
                        tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                    }
                    setKyc2Text(this, R.string.update_kyc, tvAddRef);
                    tickRef.setVisibility(GONE);
                    tvAddRef.setVisibility(VISIBLE);
                    rvReference.setEnabled(true);
                    rvReference.setAlpha(1f);
                    if (isSignatureAdded) {
                        if (reason5 == null || reason5.length() == 0) {
                            tvAgreement.setText(R.string.submitted_successfully);
                            tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                        }
                        tvAddAgreement.setVisibility(VISIBLE);
                        setKyc2Text(this, R.string.update_kyc, tvAddAgreement);
                        rvAgreement.setAlpha(1f);
                        rvAgreement.setAlpha(1f);
                        rvAgreement.setEnabled(true);
                    } else {
                        tvAddAgreement.setVisibility(VISIBLE);
                        tickAgreement.setVisibility(GONE);
                        rvAgreement.setAlpha(1f);
                        rvAgreement.setEnabled(true);
                        rvAgreement.setAlpha(1f);
                        tvSign.setAlpha(0.5f);
                        tvSign.setClickable(false);
                        tvSign.setEnabled(false);
                    }


                    tvShop.setText(R.string.submitted_successfully);
                    tvShop.setTextColor(getColor(R.color.grayTextColor));
                    tvShopAdd.setVisibility(VISIBLE);
                    setKyc2Text(this, R.string.update_kyc, tvShopAdd);


                    rvShopInfo.setAlpha(1f);
                    rvShopInfo.setAlpha(1f);
                    rvShopInfo.setEnabled(true);

                }


            }
        } else {

            // With no stored status, only the submission chain is drawn and no rejection overlay
            // is applied. kycStatus is not reset here, so the delayed pass sees the value from an
            // earlier resume, or "" on the first visit.
            if (isPersonalInformationAdded) {


                tvfrontdetail.setText(R.string.submitted_successfully);
                tvfrontdetail.setTextColor(getColor(R.color.grayTextColor));
                tvScanFron.setVisibility(GONE);
                tickFront.setVisibility(VISIBLE);
                tickFront.setVisibility(GONE);
                tvScanFron.setVisibility(VISIBLE);
                setKyc2Text(this, R.string.update_kyc, tvScanFron);


                if (isBusinessInformationAdded) {
                    if (!isColorChangeRequired && reason2.isEmpty()) {
                        setKyc2Text(this, R.string.update_kyc, tvAddBusinessInfo);
                        tvBusinessAdded.setText(R.string.submitted_successfully);
                        tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                    }


                    tvAddBusinessInfo.setVisibility(VISIBLE);
                    rvBusiness.setAlpha(1f);
                    rvBusiness.setClickable(true);
                    tvAddBanks.setVisibility(VISIBLE);
                    rvBank.setAlpha(1f);
                    rvBank.setClickable(true);
                    if (isBankInformation) {

                        rvBank.setAlpha(1f);

                        tvAddBanks.setVisibility(VISIBLE);

                        setKyc2Text(this, R.string.update_kyc, tvAddBanks);

                        tvAccountdetail.setText(R.string.submitted_successfully);
                        tvAccountdetail.setTextColor(getColor(R.color.grayTextColor));
                        if (isReferenceAdded) {
                            tickRef.setVisibility(VISIBLE);
                            if (reason4.isEmpty()) {
                                tvAddReferenves.setText(R.string.submitted_successfully);
                                tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                            }
                            setKyc2Text(this, R.string.update_kyc, tvAddRef);
                            tickRef.setVisibility(GONE);
                            tvAddRef.setVisibility(VISIBLE);

                            tickBank.setVisibility(GONE);
                            rvReference.setAlpha(1f);


                            if (isSignatureAdded) {
                                if (reason5 == null || reason5.length() == 0) {
                                    tvAgreement.setText(R.string.submitted_successfully);
                                    tvAgreement.setTextColor(getColor(R.color.grayTextColor));
                                }
                                tvAgreement.setVisibility(VISIBLE);
                                setKyc2Text(this, R.string.update_kyc, tvAddAgreement);
                                rvAgreement.setAlpha(1f);
                                rvAgreement.setAlpha(1f);
                                rvAgreement.setEnabled(true);
                            } else {
                                tvAddAgreement.setVisibility(VISIBLE);
                                tickAgreement.setVisibility(GONE);
                                rvAgreement.setAlpha(1f);
                                rvAgreement.setEnabled(true);
                                rvAgreement.setAlpha(1f);
                                tvSign.setAlpha(0.5f);
                                tvSign.setClickable(false);
                                tvSign.setEnabled(false);
                            }
                        } else {

                            tvAddRef.setText(R.string.add_kyc);
                            tvAddRef.setVisibility(VISIBLE);
                            tvAddReferenves.setVisibility(VISIBLE);
                            rvReference.setEnabled(true);
                            rvReference.setAlpha(1f);
                        }
                    }


                } else {
                    tvAddBanks.setVisibility(GONE);
                    tvAddBusinessInfo.setVisibility(VISIBLE);
                    rvBusiness.setAlpha(1f);
                    rvBusiness.setClickable(true);
                }
            }

        }

        boolean status = false;
        try {
            status = SharedPreferenceClass.getBooleanValue("paymentStatus", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The deadline banner shows only when the stored value is true. Otherwise false is written
        // back, so the key always exists after this screen has resumed once.
        if (status) {

            rvDeadline.setVisibility(VISIBLE);

        } else {
            SharedPreferenceClass.setBooleanValue("paymentStatus", false);

            rvDeadline.setVisibility(GONE);

        }
        // The Handler is created in onResume, so its callbacks run on the main thread. Each resume
        // posts its own 5-second callback, so quick resume cycles run it more than once. For the
        // same stored reasons each run writes the same views.
        Handler handler = new Handler();
        // Re-reads the saved rejection reasons after a delay and updates the status views.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // These locals shadow the fields, so the fields keep their values. reason6 has no
                // local here and uses the field loaded by the pending branch, or whatever an
                // earlier pass left in it.
                String reason1 = "";
                String reason2 = "";
                String reason3 = "";
                String reason4 = "";
                String reason5 = "";
                try {
                    // kycStatus is read when the callback fires, not when it is posted. A status
                    // set by a later resume is what counts. An empty value matches none of the
                    // checks below, so nothing changes.
                    String kycStatusUpdate = kycStatus;
                    if (kycStatusUpdate == null || kycStatusUpdate.isEmpty()) {
                        tvKYC.getText().toString();
                    }
                    if ((kycStatusUpdate.toLowerCase().trim().equals("pending")) || (kycStatusUpdate.equalsIgnoreCase("rejected")) || (kycStatusUpdate.equalsIgnoreCase("(pending)"))) {
                        tvKYC.setTextColor(getColor(R.color.headingTxtColor));
                        try {
                            reason1 = SharedPreferenceClass.getValue("reason1", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            reason2 = SharedPreferenceClass.getValue("reason2", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            reason3 = SharedPreferenceClass.getValue("reason3", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            reason4 = SharedPreferenceClass.getValue("reason4", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            reason5 = SharedPreferenceClass.getValue("reason5", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // With no stored reason the rejected header is dropped and the in-review
                        // text is shown instead. This covers reasons that were cleared since the
                        // screen was drawn.
                        if (reason1.isEmpty() && reason2.isEmpty() && reason3.isEmpty() && reason4.isEmpty() && reason5.isEmpty() && reason6.isEmpty()) {
                            tvRejectAt.setVisibility(GONE);
                            tvReject.setVisibility(GONE);

                            kycStatus = "inreview";
                            tvKYC.setText(R.string.in_review);
                            tvDataKYC.setText(R.string.your_provided_information_is_currently_under_review_and_it_will_take_7_14_days_once_approved_your_status_will_automatically_be_updated_here);

                        } else {


                            if (reason4.isEmpty()) {
                                tvAddReferenves.setText(R.string.submitted_successfully);
                                tvAddReferenves.setTextColor(getColor(R.color.grayTextColor));
                            }

                            isRejectionFound = true;

                            rvReason.setVisibility(VISIBLE);


                            tvReason.setVisibility(VISIBLE);
                            String reasonComen = "";
                            if (!reason1.isEmpty()) {
                                isRejectionFound = true;
                                reasonComen = reasonComen + reason1 + "\n";
                                rvFront.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                                tvCommentPersonal.setText(reason1);
                                tvCommentPersonal.setVisibility(VISIBLE);
                                tvStatusPersonal.setText(R.string.rejected_kyc);
                                tvStatusPersonal.setTextColor(Color.parseColor("#b30000"));
                                tvfrontdetail.setText(R.string.update_kyc_required);


                            }
                            if (!reason6.isEmpty()) {
                                reasonComen = reasonComen + reason6 + "\n";
                                rvShopInfo.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));

                                tvShop.setText(R.string.update_kyc_required);
                                tvCommentShop.setText(reason6);
                                tvCommentShop.setVisibility(VISIBLE);
                                tvStatusShop.setText(R.string.rejected_kyc);
                                tvStatusShop.setTextColor(Color.parseColor("#b30000"));
                            }
                            if (!reason2.isEmpty()) {
                                reasonComen = reasonComen + reason2 + "\n";
                                rvBusiness.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                                tvBusinessAdded.setText(R.string.update_kyc_required);
                                tvCommentBusiness.setText(reason2);
                                tvCommentBusiness.setVisibility(VISIBLE);
                                tvStatusBusiness.setText(R.string.rejected_kyc);
                                tvStatusBusiness.setTextColor(Color.parseColor("#b30000"));
                            }
                            if (!reason3.isEmpty()) {
                                reasonComen = reasonComen + reason3 + "\n";
                                rvBank.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                                tvAccountdetail.setText(R.string.update_kyc_required);
                                tvCommentBank.setText(reason3);
                                tvCommentBank.setVisibility(VISIBLE);
                                tvStatusBank.setText(R.string.rejected_kyc);
                                tvStatusBank.setTextColor(Color.parseColor("#b30000"));
                            }
                            if (!reason4.isEmpty()) {
                                reasonComen = reasonComen + reason4 + "\n";
                                rvReference.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                                // Unlike the pending branch, the reference label shows the reason
                                // text itself in red, not the "update required" string.
                                tvAddReferenves.setText(reason4);
                                tvAddReferenves.setTextColor(Color.parseColor("#b30000"));

                                tvCommentReference.setText(reason4);
                                tvCommentReference.setVisibility(VISIBLE);
                                tvStatusReferences.setText(R.string.rejected_kyc);
                                tvStatusReferences.setTextColor(Color.parseColor("#b30000"));
                            }
                            if (!reason5.isEmpty()) {
                                reasonComen = reasonComen + reason5 + "\n";
                                rvAgreement.setBackground(getResources().getDrawable(R.drawable.orange_outlined_white2));
                                tvAgreement.setText(R.string.update_kyc_required);
                                rvReference.setEnabled(true);
                                rvReference.setAlpha(1f);
                                tvCommentAgreement.setText(reason5);
                                tvCommentAgreement.setVisibility(VISIBLE);
                                tvStatusAgreement.setText(R.string.rejected_kyc);
                                tvStatusAgreement.setTextColor(Color.parseColor("#b30000"));
                            }

                            tvReason.setText(reasonComen);
                            // Keeps kycStatus as "pending" so that a later run of this callback
                            // repeats the same check.
                            kycStatus = "pending";


                            tvKYC.setText(R.string.pending_kyc);

                            tvKYC.setTextColor(Color.parseColor("#b30000"));
                            tvKYC.setTextColor(Color.parseColor("#b30000"));
                            tvKYC.setText(R.string.rejected_kyc);
                            tvDataKYC.setText(R.string.some_details_are_missing_please_complete_all_required_fields_to_complete_onboarding);
                        }
                    }

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        }, 5000);

        // A location is requested only while none is stored and references are added. Approved,
        // cancelled and in-process statuses set isLocationAdded, so this only happens with no
        // status, a pending status, or a status that matched no branch.
        if (!isLocationAdded&&isReferenceAdded) {

            // Both fine and coarse location must be granted. If either is missing, both are
            // requested again.
            if ((ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED)) {


                progressDialog.setTitle("Please wait");
                progressDialog.setMessage("Loading");
                progressDialog.setCancelable(false);
                getSurveyDeviceLocation();
            } else {
                String[] PERMISSIONS = {
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                };
                // 192 identifies this request in the permission result callback.
                ActivityCompat.requestPermissions(this, PERMISSIONS, 192);
            }
        }
        // Per-section approvals run after the status branches, so an approved section shows its
        // tick and green status whatever the branch set.
        try {
            if (isPersonalInformationApproved) {
                imvArrowPersonal.setVisibility(GONE);
                tvScanFron.setVisibility(GONE);
                tickFront.setVisibility(VISIBLE);
                tvStatusPersonal.setText(R.string.approved_kyc);
                tvStatusPersonal.setTextColor(Color.parseColor("#008000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isBusinessInformationApproved) {
                imvArrowBusiness.setVisibility(GONE);
                tvAddBusinessInfo.setVisibility(GONE);
                tickBusiness.setVisibility(VISIBLE);
                tvStatusBusiness.setText(R.string.approved_kyc);
                tvStatusBusiness.setTextColor(Color.parseColor("#008000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The shop is shown as approved only when it is both added and approved. The success
            // path sets isShopApproved without setting the added flag.
            if (isShopApproved && isShopInfoAdded) {
                imvArrowShop.setVisibility(GONE);
                tvShopAdd.setVisibility(GONE);
                tickShop.setVisibility(VISIBLE);
                tvStatusShop.setText(R.string.approved_kyc);
                tvStatusShop.setTextColor(Color.parseColor("#008000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isBankInformationApproved) {
                imvArrowBank.setVisibility(GONE);
                tvAddBanks.setVisibility(GONE);
                tickBank.setVisibility(VISIBLE);
                tvStatusBank.setText(R.string.approved_kyc);
                tvStatusBank.setTextColor(Color.parseColor("#008000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isReferenceApproved) {

                // The reference tick appears after 3 seconds, before the 5-second pass. If reason4
                // is still stored and kycStatus is pending or rejected, that later pass sets the
                // reference status back to rejected.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        imvArrowReference.setVisibility(View.INVISIBLE);
                        tvAddRef.setVisibility(GONE);
                        tickRef.setVisibility(VISIBLE);
                        tvStatusReferences.setText(R.string.approved_kyc);
                        tvStatusReferences.setTextColor(Color.parseColor("#008000"));
                    }
                }, 3000);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (isSignatureApproved) {
                imvArrowSignature.setVisibility(GONE);
                tvAddAgreement.setVisibility(GONE);
                tickAgreement.setVisibility(VISIBLE);
                tvStatusAgreement.setText(R.string.approved_kyc);
                tvStatusAgreement.setTextColor(Color.parseColor("#008000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The phone is read again after assignPhone(), so the request below uses the refreshed
        // value. An empty phone is still passed on if assignPhone() cannot set one.
        String phone = MyApplication.phone_without_plus;
        if (phone == null || phone.isEmpty()) {
            assignPhone();
        }
        phone = MyApplication.phone_without_plus;
        try {
            getUserKycOldData(this, phone, "android", "SampleLedger", SharedPreferenceClass.getValue("androidId", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On return from the agreement flow with a signature that is not yet approved, the screen
        // closes.
        if (isSentToAgreement) {
            if (isSignatureAdded) {
                if (!isSignatureApproved) {
                    finish();
                }
            }

        }

        // super.onResume() is still called after finish(), which only schedules the close. It
        // comes last, so all the view work above runs first.
        super.onResume();
    }

    /**
     * Receives the address lookup result on the handler it was built with and sends the address to
     * the server.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        // On success the data holds the address parts joined by ",,"; otherwise it holds the error message.
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Result code 1 is the only code treated as success. Any other code dismisses the
            // dialog and shows the error text.
            if (resultCode == 1) {
                try {
                    String addressString = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                    if (addressString != null && !addressString.isEmpty()) {
                        try {
                            // For example, "A,,B,,C" gives zone "A", subAdmin "B" and carrier "C".
                            // A string with no ",," gives one element, so reading index 1 throws.
                            // The catch below then skips sendPostRequest.
                            String[] stringsAddress = addressString.split(",,");
                            if (stringsAddress.length > 0) {
                                String zone = stringsAddress[0];
                                String subAdmin = stringsAddress[1];
                                address = addressString;
                                // The full joined string is stored and sent, not the split parts.
                                sendPostRequest(addressString, NewKyc2.this);
                                String carrier = "";
                                try {
                                    carrier = stringsAddress[2].trim();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Each step is wrapped on its own, so a missing dialog or a null bundle still lets
                // the other step run. A null bundle only skips the toast.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Toast.makeText(NewKyc2.this, "Location Error:" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Both WhatsApp callbacks open the same number. Only the package differs, and it chooses which
     * WhatsApp app opens.
     */
    @Override
    public void onWhatsapp4bClicked() {
        sendToWhatsAppNum("com.whatsapp.w4b", "920000000000");

    }

    @Override
    public void onWhatsappClicked() {
        sendToWhatsAppNum("com.whatsapp", "920000000000");

    }
}
