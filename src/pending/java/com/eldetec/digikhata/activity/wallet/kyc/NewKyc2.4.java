package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * KYC progress screen. getKycStatus fetches the user's KYC state, copies it into stored
 * preferences and redraws the section rows for front, business, shop, bank, reference and
 * agreement.
 */
public class NewKyc2 extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {


    TextView tvAccountdetail,
            tvfrontdetail,tvShop,tvAddReferenves
            ,tvAddRef,tvBusinessAdded,tvSign,tvAgreement,tvAddAgreement,tvKYC;

    RelativeLayout rvBank,rvReference,rvAgreement,
            rvShopInfo,rvBusiness,rvDeadline,rvFront;

    TextView tvAddBanks,tvShopAdd,tvScanFron,tvAddBusinessInfo,tvAddLocationInfo;

    ImageView tickBank,tickRef,tickAgreement,tickShop;
    ImageView tickBusiness,tickFront;
    /**
     * "Added" means a section was submitted, and "Approved" means it was accepted. These flags
     * live on the instance between calls, and each response resets them only in part.
     */
    boolean isPersonalInformationAdded = false;
    boolean isLocationAdded = false;
    boolean isNewInfoAdded = false;
    boolean isBusinessInformationAdded = false;
    boolean isBankInformation = false, isReferenceAdded = false,isSignatureAdded = false;
    boolean isPersonalInformationApproved = false,isBusinessInformationApproved = false,
            isBankInformationApproved = false,isReferenceApproved = false, isSignatureApproved = false;
    /**
     * Read in the pending redraw to choose which layout to apply.
     */
    String newStatusApproved = "";
    boolean isColorChangeRequired = false;
    Boolean isShopApproved = false;
    /**
     * Guards the one-time onResume call after the first successful status response.
     */
    boolean isFirst = true;
    /**
     * Set for success, inProcess and cancelled reviews; this code never clears it.
     */
    boolean isInProcess = false;
    String kycStatus = "";
    int i = 0;

    // Fetches the KYC status from the server, stores the returned values and updates the screen.
    public void getKycStatus(Context context){
        // A new request queue is created on every call.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // assignPhone has to run before the URL is built, because the phone number is appended to
        // the query string as it stands. If it is still null afterwards, string concatenation puts
        // the text "null" into the URL.
        if(MyApplication.phone_without_plus== null
                || MyApplication.phone_without_plus.isEmpty()){
            assignPhone();
        }
        // The token is read when getKycStatus is called, not when the request is sent. getHeaders
        // reuses this captured value on every attempt.
        String atToken = "Bearer " + SharedPreferenceClass.getStringValue("atToken", "");
        String url = Urls.urls+"api/getKycStatusV2?userMobile="+ MyApplication.phone_without_plus;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url,
                null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Handle the response

                try {
                    int code = response.getInt("code");

                    // a missing message counts as a parsing error
                    response.getString("message");

                    // Only code 200 updates anything. Any other code in a well-formed response is
                    // dropped silently, with no toast, no stored values and no onResume.
                    if (code == 200) {
                        JSONObject data = response.getJSONObject("data"); // Get data object

                        // Parse all information from the data object and save as needed
                        String status, personalReason, shopReason, businessReason,
                                bankReason, referenceReason, digitalSignatureReason;

                        String gatewayActivationDate;

                        try{
                            gatewayActivationDate = data.getString("gatewayActivationDate");


                        }catch (JSONException e){
                            gatewayActivationDate = "";
                            e.printStackTrace();
                        }
                        // Both flags share one try block. If bankSkip is missing or not a boolean,
                        // bankOptional is not written either, and both keep their previously
                        // stored values. getBoolean also accepts the strings "true" and "false".
                        try{
                            SharedPreferenceClass.setBooleanValue("bankSkip",
                                    data.getBoolean("bankSkip"));
                            SharedPreferenceClass.setBooleanValue("bankOptional",
                                    data.getBoolean("bankOptional"));


                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        // A missing submissionDate becomes "" and is still written below, so the
                        // stored submit date is cleared rather than kept. The reject, approve and
                        // activation dates follow the same rule.
                        String submitDate;

                        try{
                            submitDate = data.getString("submissionDate");


                        }catch (JSONException e){
                            submitDate = "";
                            e.printStackTrace();
                        }

                        try{

                            SharedPreferenceClass.setValue("submitDate", submitDate);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try{

                            // optString returns "" for a missing key, so the length check keeps a
                            // previously stored signature when none is sent. A JSON null comes
                            // back as the text "null" and is stored.
                            String signatureOnWhite = data.optString("signatureOnWhitePaper");
                            if (signatureOnWhite != null && signatureOnWhite.length() > 0) {
                                SharedPreferenceClass.setValue("submittedSignatureOnWhite", signatureOnWhite);

                            }

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        String rejectDate;

                        try{
                            rejectDate = data.getString("rejectDate");


                        }catch (JSONException e){
                            rejectDate = "";
                            e.printStackTrace();
                        }
                        try{

                            SharedPreferenceClass.setValue("rejectionDate", rejectDate);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        String approveDate;

                        try{
                            approveDate = data.getString("approveDate");


                        }catch (JSONException e){
                            approveDate = "";
                            e.printStackTrace();
                        }

                        try{

                            SharedPreferenceClass.setValue("approveDate", approveDate);

                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        //set activation date
                        try{

                            SharedPreferenceClass.setValue("activationDate", gatewayActivationDate);

                        }catch (Exception e){
                            e.printStackTrace();
                        }


                        try {

                            status = data.getString("liveStatus");

                        }catch (JSONException e){
                            status = "notLive";
                            e.printStackTrace();
                        }

                        try {

                            personalReason = data.getString("personalReason");

                        }catch (JSONException e){
                            personalReason = "";
                            e.printStackTrace();
                        }

                        try {

                            shopReason = data.getString("shopReason");

                        }catch (JSONException e){
                            shopReason = "";
                            e.printStackTrace();
                        }

                        // A locationStatus containing "pending" in any letter case clears the
                        // location flag, and any other non-empty value sets it. An empty value or
                        // a missing key leaves both the field and the preference as they were.
                        try {

                            String locStatus = data.getString("locationStatus");

                            if (locStatus != null && locStatus.length() > 0) {
                                if (locStatus.toLowerCase().contains("pending")) {
                                    SharedPreferenceClass.setBooleanValue("isLocationAdded", false);
                                    isLocationAdded = false;
                                }  else {
                                    SharedPreferenceClass.setBooleanValue("isLocationAdded", true);
                                    isLocationAdded = true;
                                }
                            }


                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try {

                            businessReason = data.getString("businessReason");

                        }catch (JSONException e){
                            businessReason = "";
                            e.printStackTrace();
                        }

                        try {

                            bankReason = data.getString("bankReason");

                        }catch (JSONException e){
                            bankReason = "";
                            e.printStackTrace();
                        }

                        try {

                            referenceReason = data.getString("referenceReason");

                        }catch (JSONException e){
                            referenceReason = "";
                            e.printStackTrace();
                        }
                        try {

                            digitalSignatureReason = data.getString("digitalSignatureReason");

                        }catch (JSONException e){
                            digitalSignatureReason = "";
                            e.printStackTrace();
                        }


                        // Unlike the other reasons, reason1 has no else branch. An empty, missing
                        // or "null" personal reason leaves any previously stored reason1 in place.
                        if (personalReason != null && personalReason.length() > 0) {
                            if (!personalReason.equals("null")) {
                                try{
                                    //reason 1 is for personal info
                                    SharedPreferenceClass.setValue("reason1", personalReason);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                        }
                        // Android's org.json getString returns the text "null" for a JSON null
                        // value, which is why the literal "null" is excluded here. In that case,
                        // and when the reason is empty or missing, reason6 is cleared to "".
                        if (shopReason != null && shopReason.length() > 0 && !shopReason.equals("null")) {
                            try{
                                SharedPreferenceClass.setValue("reason6", shopReason);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            try{
                                SharedPreferenceClass.setValue("reason6", "");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        if (businessReason != null && businessReason.length() > 0 && !businessReason.equals("null")) {
                            //reason 2 is for business info
                            try{
                                SharedPreferenceClass.setValue("reason2", businessReason);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            try{
                                SharedPreferenceClass.setValue("reason2", "");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        if (bankReason != null && bankReason.length() > 0 && !bankReason.equals("null")) {
                            //reason 3 is for bank info
                            try{
                                SharedPreferenceClass.setValue("reason3", bankReason);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            try{
                                SharedPreferenceClass.setValue("reason3", "");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        if (referenceReason != null && referenceReason.length() > 0 && !referenceReason.equals("null")) {
                            //reason 4 is for referenceReason
                            try{
                                SharedPreferenceClass.setValue("reason4", referenceReason);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            try{
                                SharedPreferenceClass.setValue("reason4", "");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        if (digitalSignatureReason != null && digitalSignatureReason.length() > 0 && !digitalSignatureReason.equals("null")) {
                            //reason 5 is for signature reason
                            try{
                                SharedPreferenceClass.setValue("reason5", digitalSignatureReason);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else{
                            try{
                                SharedPreferenceClass.setValue("reason5", "");
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }


                        // This is a case-insensitive substring test. "notLive", which is also the
                        // default when liveStatus is missing, stores false, and "live" stores
                        // true. Any value containing "not" anywhere reads as not approved for the
                        // gateway-approval preference.
                        if(status.toLowerCase().contains("not")){
                            try{
                                SharedPreferenceClass.setBooleanValue("isPaymentGatewayApprovedFromShopify", false);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }else{
                            try{
                                SharedPreferenceClass.setBooleanValue("isPaymentGatewayApprovedFromShopify", true);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        // Fields like this one are written only when the key is present. A missing
                        // key throws, the catch logs it, and the value stored by an earlier call
                        // is kept. This differs from the date fields above, which are cleared.
                        try {
                            SharedPreferenceClass.setValue("businessImageInside", data.getString("businessImageInside"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        // A missing posStatus is stored as "", clearing the earlier value.
                        String newStatus;
                        try {
                            newStatus = data.getString("posStatus");
                        }catch (JSONException e){
                            newStatus = "";
                            e.printStackTrace();
                        }
                        try {
                            SharedPreferenceClass.setValue("newStatusPos", newStatus);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        try {
                            SharedPreferenceClass.setValue("businessName", data.getString("businessName"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try {
                            SharedPreferenceClass.setValue("businessImageOutside", data.getString("businessImageOutside"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try {
                            SharedPreferenceClass.setValue("ntnImage", data.getString("ntnImage"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try {
                            SharedPreferenceClass.setValue("shopOwnership", data.getString("shopOwnership"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("duration",data.getString("duration"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        // A missing kycFromSetting counts as "Active". The comparison is exact and
                        // case-sensitive: only "Active" hides the intro, and "active" or any other
                        // value shows it.
                        String kycSetting ;

                        try{
                            kycSetting = data.getString("kycFromSetting");
                        }catch (JSONException e){
                            kycSetting = "Active";
                            e.printStackTrace();
                        }
                        if(kycSetting.equals("Active")){
                            SharedPreferenceClass.setBooleanValue("showUserIntro", false);

                        }else{
                            SharedPreferenceClass.setBooleanValue("showUserIntro", true);
                        }

                        // A missing paymentStatus counts as inactive. Only the exact text "Active"
                        // shows the deadline row and stores true.
                        String paymentStatus;
                        try{
                            paymentStatus = data.getString("paymentStatus");
                        }catch (JSONException e){
                            paymentStatus = "inActive";
                            e.printStackTrace();
                        }
                        if(paymentStatus.equals("Active")){
                            // Volley delivers responses on the main thread, so views can be
                            // changed here directly. This relies on the views having been bound
                            // before the request was sent.
                            rvDeadline.setVisibility(View.VISIBLE);
                            SharedPreferenceClass.setBooleanValue("paymentStatus",true);

                        }else{
                            SharedPreferenceClass.setBooleanValue("paymentStatus",false);
                            rvDeadline.setVisibility(View.GONE);
                        }

                        try{
                            SharedPreferenceClass.setValue("visitingCardImage", data.getString("visitingCardImage"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("location", data.getString("location"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        // A missing pos_onboard_kyc object or posKycstatus jumps to the catch
                        // below and skips the whole onboarding update, leaving those preferences
                        // unchanged. An empty posKycstatus skips it as well.
                        try {
                            JSONObject pos_onborad_kyc = data.getJSONObject("pos_onboard_kyc");
                            String status_level1 = pos_onborad_kyc.getString("posKycstatus");

                            //update here onboard status
                            if(status_level1!=null && status_level1.length()> 0) {
                                String status_shop = "pending";

                                // In this code the shop approval is only ever set to true. A later
                                // non-success status clears neither isShopApproved nor its
                                // preference.
                                try {
                                    status_shop = pos_onborad_kyc.getString("shopInfoStatus");
                                    if(status_shop!= null){
                                        if(status_shop.equals("success")){
                                            isShopApproved = true;
                                            SharedPreferenceClass.setBooleanValue("isShopApproved",true);
                                        }
                                    }
                                }catch (JSONException e){
                                    e.printStackTrace();
                                }

                                // posKycstatus is matched exactly and case-sensitively.
                                // "inProcess" marks the business step submitted and opens the bank
                                // row, and "success" marks onboarding approved. Any other value
                                // evaluates each sub-status separately below.
                                if (status_level1.equals("inProcess")){
                                    SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                    SharedPreferenceClass.getBooleanValue("isFinancialDetailsAdded",true);
                                    SharedPreferenceClass.getBooleanValue("isPartnersDetailsAdded",true);
                                    SharedPreferenceClass.getBooleanValue("isShopInfoAdded",true);
                                    SharedPreferenceClass.getBooleanValue("isBusinessDetailsAdded",true);
                                    SharedPreferenceClass.getBooleanValue("isPartnersDetailsAdded",true);
                                    SharedPreferenceClass.getBooleanValue("isDocumentsAdded",true);

                                    // The business labels change only while isColorChangeRequired
                                    // is false. The "submitted" text also appears only when there
                                    // is no business rejection reason, and it is gray here rather
                                    // than the green used further down.
                                    if (!isColorChangeRequired) {
                                        tvAddBusinessInfo.setText(getResources().getText(R.string.update_kyc));

                                        if (businessReason.isEmpty()) {
                                            tvBusinessAdded.setText(R.string.submitted_successfully);
                                            tvBusinessAdded.setTextColor(getColor(R.color.grayTextColor));
                                        }
                                    }
                                    isBusinessInformationAdded = true;
                                    // Once business information is in process, the bank row
                                    // becomes usable.
                                    rvBank.setAlpha(1f);
                                    rvBank.setClickable(true);
                                    isNewInfoAdded = true;

                                }else if(status_level1.equals("success")){
                                    //all onboarding success here

                                    SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);

                                    isBusinessInformationApproved = true;
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",true);
                                    SharedPreferenceClass.getBooleanValue("isFinancialDetailsAdded",true);

                                    SharedPreferenceClass.getBooleanValue("isPartnersDetailsAdded",true);

                                    SharedPreferenceClass.getBooleanValue("isPersonalInformationApproved",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",true);
                                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",true);

                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);

                                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded",true);


                                    SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBankInformationApproved",true);
                                    SharedPreferenceClass.setBooleanValue("isSignatureApproved",true);



                                    isBusinessInformationAdded = true;
                                    isNewInfoAdded = true;

                                }else{
                                    String status_business = "pending";
                                    String status_financial = "pending";
                                    String status_partner = "pending";
                                    String status_docs = "pending";
                                    String status_director = "pending";

                                    // All six sub-statuses are read in one try block, in this
                                    // order. A missing key throws and stops the reads after it, so
                                    // those keep their "pending" default and are treated as not
                                    // added. For example, a missing financialInfoStatus leaves
                                    // partner, docs and director at "pending". status_shop keeps
                                    // whatever was read from shopInfoStatus earlier.
                                    try {
                                        status_business = pos_onborad_kyc.getString("businessInfoStatus");
                                        status_shop = pos_onborad_kyc.getString("shopInfoStatus");
                                        status_financial = pos_onborad_kyc.getString("financialInfoStatus");
                                        status_partner = pos_onborad_kyc.getString("partnershipStatus");
                                        status_docs = pos_onborad_kyc.getString("businessImagesStatus");
                                        status_director = pos_onborad_kyc.getString("directorStatus");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }



                                    // A sub-section counts as added when its status is non-empty
                                    // and not "pending" in any letter case. For example
                                    // "inProcess", "success" and "rejected" all count, while "",
                                    // "Pending" and null do not.
                                    if(status_business!=null){
                                        if(status_business.length()>0){
                                            if(!status_business.toLowerCase().equals("pending")){

                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                        }
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                    }

                                    if(status_shop!=null){
                                        if(status_shop.length()>0){
                                            if(!status_shop.toLowerCase().equals("pending")){

                                                SharedPreferenceClass.setBooleanValue("isShopInfoAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isShopInfoAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isShopInfoAdded",false);
                                        }
                                    } else{
                                        SharedPreferenceClass.setBooleanValue("isShopInfoAdded",false);
                                    }
                                    if(status_financial!=null){
                                        if(status_financial.length()>0){
                                            if(!status_financial.toLowerCase().equals("pending")){

                                                SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded",false);
                                        }
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded",false);
                                    }

                                    if(status_partner!=null){
                                        if(status_partner.length()>0){
                                            if(!status_partner.toLowerCase().equals("pending")){

                                                SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);

                                            }else{
                                                SharedPreferenceClass.getBooleanValue("isPartnersDetailsAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.getBooleanValue("isPartnersDetailsAdded",false);
                                        }
                                    } else{
                                        SharedPreferenceClass.getBooleanValue("isPartnersDetailsAdded",false);
                                    }
                                    // businessInfoStatus drives both isBusinessInformationAdded
                                    // above and isBusinessDetailsAdded here, so the two
                                    // preferences always agree in this branch.
                                    if(status_business!=null){
                                        if(status_business.length()>0){
                                            if(!status_business.toLowerCase().equals("pending")){

                                                SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",false);
                                        }
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded",false);
                                    }
                                    if(status_docs!=null){
                                        if(status_docs.length()>0){
                                            if(!status_docs.toLowerCase().equals("pending")){
                                                SharedPreferenceClass.setBooleanValue("isDocumentsAdded",true);

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isDocumentsAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isDocumentsAdded",false);
                                        }
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isDocumentsAdded",false);
                                    }
                                    if(status_director!=null && status_director.length()>0
                                            && !status_director.toLowerCase().equals("pending")){
                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);
                                    }else if(SharedPreferenceClass.getBooleanValue("isPartnersDetailsAdded",false)){
                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded",true);
                                    }

                                }

                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        //update here payment status
                        try{
                            SharedPreferenceClass.setValue("paymentStatus",data.getString("paymentStatus"));
                        }catch (JSONException e){
                          e.printStackTrace();
                        }



                        try{
                            SharedPreferenceClass.setValue("deadlineDate",data.getString("deadlineDate"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("msg",data.getString("msg"));
                        }catch (JSONException e){
                          e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("chequeImage",data.getString("chequeImage"));
                        }catch (JSONException e){
                           e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("cnicFather",data.getString("cnicFather"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("ref_name1",data.getString("ref_name1"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        try{
                            SharedPreferenceClass.setValue("ref_CNIC1",data.getString("ref_CNIC1"));
                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        try{
                            SharedPreferenceClass.setValue("ref_phone1",data.getString("ref_phone1"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                            // The server field "address" is stored under the key "address_cnic".
                            try{
                                SharedPreferenceClass.setValue("address_cnic",data.getString("address"));

                            }catch (JSONException e){
                                e.printStackTrace();
                            }

                        try{
                            SharedPreferenceClass.setValue("ref_relation1",data.getString("ref_relation1"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        try{
                            SharedPreferenceClass.setValue("ref_name2",data.getString("ref_name2"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("ref_CNIC2",data.getString("ref_CNIC2"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("ref_phone2",data.getString("ref_phone2"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("ref_relation2",data.getString("ref_relation2"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("digital_signature_image",data.getString("digital_signature_image"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            // The request date is stored as the signed-agreement date. The pending
                            // branch may later replace it with "null".
                            SharedPreferenceClass.setValue("signed_aggreement_date",data.getString("requestDate"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("issueDate",data.getString("issueDate"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("expiryDate",data.getString("expiryDate"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("profilePicUrl",data.getString("profilePicUrl"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("frontPicUrl",data.getString("frontPicUrl"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("backPicUrl",data.getString("backPicUrl"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("bankName",data.getString("bankName"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("bankAccount",data.getString("bankAccount"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("accountTitle",data.getString("accountTitle"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("utilityBill",data.getString("utilityBill"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                        try{
                            SharedPreferenceClass.setValue("name",data.getString("name"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        try{
                            SharedPreferenceClass.setValue("fatherName",data.getString("fatherName"));

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        // The date of birth is stored under both "d_o_b" and "dob". The second
                        // write happens only if the key was present.
                        try{
                            SharedPreferenceClass.setValue("d_o_b",data.getString("d_o_b"));
                            try{
                                SharedPreferenceClass.setValue("dob",data.getString("d_o_b"));
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        // A missing status becomes "", which skips the whole block below. The
                        // stored review state and the section flags are then left untouched.
                        String info;
                        try {
                            info = data.getString("status");
                        }catch (JSONException e){
                            info = "";
                            e.printStackTrace();
                        }
                        // "success" marks the first three sections as added and the review as
                        // succeeded. The reference and signature flags are not touched in this
                        // case.
                        if(info!=null) {
                            if (info.length() > 0) {
                                if (info.equals("success")) {
                                    SharedPreferenceClass.setValue("isKycInReview","success");

                                    isInProcess = true;
                                    SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBankInformation",true);

                                    logFirebaseEvent("kyc_success", MyApplication.phone_without_plus);

                                } else if (info.equals("inProcess")) {
                                    // Each section's status is read on its own; a missing one
                                    // becomes "" and counts as not added.
                                    isInProcess = true;

                                    String personalStatus;
                                    try {
                                        personalStatus = data.getString("personalStatus");
                                    }catch (JSONException e){
                                        personalStatus = "";
                                        e.printStackTrace();
                                    }

                                    String digitalSignatureStatus;
                                    try{
                                        digitalSignatureStatus = data.getString("digitalSignatureStatus");
                                    }catch (JSONException e){
                                        digitalSignatureStatus = "";
                                        e.printStackTrace();
                                    }
                                    String businessStatus;
                                    try {
                                        businessStatus = data.getString("businessStatus");
                                    }catch (JSONException e){
                                        businessStatus = "";
                                        e.printStackTrace();
                                    }
                                    String bankStatus;
                                    try {
                                        bankStatus = data.getString("bankStatus");
                                    }catch (JSONException e){
                                        bankStatus = "";
                                        e.printStackTrace();
                                    }
                                    String referenceStatus;
                                    try {
                                        referenceStatus = data.getString("referenceStatus");
                                    }catch (JSONException e){
                                        referenceStatus = "";
                                        e.printStackTrace();
                                    }

                                    // Section statuses are tested with a case-sensitive
                                    // contains("inProcess") but with a lowercased
                                    // contains("success"). For example "InProcess" fails both
                                    // tests and lands in the else branch as not added, while
                                    // "SUCCESS" counts as approved. Because these are substring
                                    // tests, "inProcessing" also matches.
                                    if(personalStatus!=null && personalStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                        isPersonalInformationAdded = true;
                                    }else if(personalStatus!=null && personalStatus.toLowerCase().contains("success")){
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",true);
                                        isPersonalInformationApproved = true;
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",false);
                                    }

                                    if(businessStatus!=null && businessStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                        isBusinessInformationAdded = true;
                                    }else if(businessStatus!=null && businessStatus.toLowerCase().contains("success")){
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",true);
                                        isPersonalInformationAdded = true;
                                        isPersonalInformationApproved = true;
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                    }

                                    if(bankStatus!=null && bankStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                        isBankInformation = true;
                                    }else if(bankStatus!=null && bankStatus.toLowerCase().contains("success")){
                                        SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                        SharedPreferenceClass.setBooleanValue("isBankInformationApproved",true);
                                        isBankInformation = true;
                                        isBankInformationApproved = true;
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isBankInformation",false);
                                    }

                                    if(referenceStatus!=null && referenceStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isReferenceAdded",true);
                                        isReferenceAdded = true;
                                    }else if(referenceStatus!=null && referenceStatus.toLowerCase().contains("success")){
                                        SharedPreferenceClass.setBooleanValue("isReferenceAdded",true);
                                        SharedPreferenceClass.setBooleanValue("isReferenceApproved",true);
                                        isReferenceAdded = true;
                                        isReferenceApproved = true;
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isReferenceAdded",false);
                                        isReferenceAdded = false;
                                    }

                                    if(digitalSignatureStatus!=null && digitalSignatureStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",true);
                                        isSignatureAdded = true;
                                    }else if(digitalSignatureStatus!=null && digitalSignatureStatus.toLowerCase().contains("success")){
                                        SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",true);
                                        SharedPreferenceClass.setBooleanValue("isSignatureApproved",true);
                                        isSignatureAdded = true;
                                        isSignatureApproved = true;
                                    }else{
                                        SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",false);
                                        SharedPreferenceClass.setBooleanValue("isSignatureApproved",false);
                                        isSignatureAdded = false;
                                    }
                                    SharedPreferenceClass.setValue("isKycInReview","inProcess");

                                    // These three writes come after the per-section checks above,
                                    // so in the inProcess case the personal, business and bank
                                    // "added" preferences always end up true, even when a
                                    // section's status wrote false a few lines earlier. Moving
                                    // them above the checks would let the per-section results
                                    // stand instead.
                                    SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                    logFirebaseEvent("kyc_inProcess", MyApplication.phone_without_plus);
                                } else if (info.equals("cancelled")) {
                                    //cancelled special case
                                    isInProcess = true;
                                    // A cancelled review is stored as "cancelled" but handled like
                                    // one under review: isInProcess is set and the first three
                                    // sections are marked added.
                                    SharedPreferenceClass.setValue("isKycInReview","cancelled");

                                    SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                    SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                    logFirebaseEvent("kyc_cancelled", MyApplication.phone_without_plus);

                                }  else if (info.equals("pending")) {
                                    // Section flags are stored much as in the inProcess case. The
                                    // difference is that a status matching neither test also
                                    // clears the matching "approved" preference, and for the
                                    // signature it also clears the agreement date.
                                    SharedPreferenceClass.setValue("isKycInReview","pending");
                                    logFirebaseEvent("kyc_pending", MyApplication.phone_without_plus);

                                    String personalStatus;

                                    try {
                                        personalStatus = data.getString("personalStatus");
                                    }catch (JSONException e){
                                        personalStatus = "";
                                        e.printStackTrace();
                                    }

                                    String digitalSignatureStatus;
                                    try{
                                        digitalSignatureStatus = data.getString("digitalSignatureStatus");

                                    }catch (JSONException e){
                                        digitalSignatureStatus = "";
                                        e.printStackTrace();
                                    }
                                    String businessStatus;
                                    try {
                                        businessStatus = data.getString("businessStatus");

                                    }catch (JSONException e){
                                        businessStatus = "";
                                        e.printStackTrace();
                                    }
                                    String bankStatus;

                                    try {
                                        bankStatus = data.getString("bankStatus");
                                    }catch (JSONException e){
                                        bankStatus = "";
                                        e.printStackTrace();
                                    }
                                    String referenceStatus;

                                    try {
                                        referenceStatus = data.getString("referenceStatus");

                                    }catch (JSONException e){
                                        referenceStatus = "";
                                        e.printStackTrace();
                                    }

                                    if(personalStatus!=null){
                                        if(personalStatus.contains("inProcess")){
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);

                                            isPersonalInformationAdded = true;
                                        }else if(personalStatus!=null){
                                            if (personalStatus.toLowerCase().contains("success")){

                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",true);
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",true);
                                                isPersonalInformationApproved = true;

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",false);
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",false);

                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",false);
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",false);
                                        }

                                    }else{
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved",false);
                                        SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",false);
                                    }


                                    if(businessStatus!=null && businessStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                        isBusinessInformationAdded = true;

                                    }else{
                                        if(businessStatus!=null){
                                            if (businessStatus.toLowerCase().contains("success")){
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",true);
                                                isPersonalInformationAdded = true;

                                                isPersonalInformationApproved = true;
                                            }else{

                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",false);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                            }
                                        }else{

                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved",false);
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                        }
                                    }

                                    if (bankStatus!=null && bankStatus.contains("inProcess")){

                                        SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                        isBankInformation = true;
                                    }else{
                                        if(bankStatus!=null){
                                            if (bankStatus.toLowerCase().contains("success")){

                                                SharedPreferenceClass.setBooleanValue("isBankInformation",true);
                                                SharedPreferenceClass.setBooleanValue("isBankInformationApproved",true);
                                                isBankInformation = true;

                                                isBankInformationApproved = true;
                                            }else{

                                                SharedPreferenceClass.setBooleanValue("isBankInformationApproved",false);
                                                SharedPreferenceClass.setBooleanValue("isBankInformation",false);
                                            }
                                        }else{

                                            SharedPreferenceClass.setBooleanValue("isBankInformationApproved",false);
                                            SharedPreferenceClass.setBooleanValue("isBankInformation",false);
                                        }
                                    }



                                    if (referenceStatus!=null && referenceStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("isReferenceAdded",true);
                                        isReferenceAdded = true;
                                    }else{
                                        if(referenceStatus!=null){
                                            if (referenceStatus.toLowerCase().contains("success")){
                                                SharedPreferenceClass.setBooleanValue("isReferenceAdded",true);
                                                SharedPreferenceClass.setBooleanValue("isReferenceApproved",true);
                                                isReferenceAdded = true;
                                                isReferenceApproved = true;
                                            }else{
                                                isReferenceAdded = false;

                                                SharedPreferenceClass.setBooleanValue("isReferenceApproved",false);
                                                SharedPreferenceClass.setBooleanValue("isReferenceAdded",false);
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isReferenceApproved",false);
                                            SharedPreferenceClass.setBooleanValue("isReferenceAdded",false);
                                            isReferenceAdded = false;
                                        }
                                    }



                                    if (digitalSignatureStatus!=null && digitalSignatureStatus.contains("inProcess")){
                                        SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",true);
                                        isSignatureAdded = true;

                                    }else{
                                        if(digitalSignatureStatus!=null){
                                            if (digitalSignatureStatus.toLowerCase().contains("success")){
                                                SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",true);
                                                SharedPreferenceClass.setBooleanValue("isSignatureApproved",true);
                                                isSignatureAdded = true;

                                                isSignatureApproved = true;

                                            }else{
                                                SharedPreferenceClass.setBooleanValue("isSignatureApproved",false);

                                                SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",false);

                                                // A signature that is neither submitted nor approved
                                                // stores the text "null" as the agreement date,
                                                // replacing the requestDate written earlier in this
                                                // response.
                                                SharedPreferenceClass.setValue("signed_aggreement_date","null");
                                                isSignatureAdded = false;
                                            }
                                        }else{
                                            SharedPreferenceClass.setBooleanValue("isSignatureApproved",false);
                                            SharedPreferenceClass.setBooleanValue("digitalSignatureStatus",false);

                                            SharedPreferenceClass.setValue("signed_aggreement_date","null");
                                            isSignatureAdded = false;
                                        }
                                    }

                                    // The rows below are redrawn only when bank, business,
                                    // personal and reference are all marked added on this object.
                                    // These fields are instance state and are not reset at the
                                    // start of a call, so a true left by an earlier response still
                                    // counts here.
                                    if(isBankInformation && isBusinessInformationAdded
                                            && isPersonalInformationAdded && isReferenceAdded){
                                        rvReference.setEnabled(true);
                                        rvReference.setAlpha(1f);

                                        // "inProcess" is matched case-sensitively, while "success"
                                        // is matched exactly after lowercasing. Any other value
                                        // leaves tvAddRef as it was.
                                        if(referenceStatus!=null && referenceStatus.contains("inProcess")){
                                            tvAddRef.setVisibility(View.VISIBLE);
                                        }else if(referenceStatus!=null && referenceStatus.toLowerCase().equals("success")){
                                            tvAddRef.setVisibility(View.GONE);
                                        }

                                        // referenceReason is "" when it is missing, so a missing
                                        // reason also shows the green "submitted" text.
                                        if(referenceReason.isEmpty()){
                                            tvAddReferenves.setText(R.string.submitted_successfully);
                                            tvAddReferenves.setTextColor(Color.parseColor("#008000"));
                                        }

                                        if(isSignatureAdded){
                                            // The "submitted" text for the agreement appears only
                                            // when there is no signature rejection reason; a
                                            // missing reason counts as none.
                                            if(digitalSignatureReason==null || digitalSignatureReason.length()==0){
                                                tvAgreement.setText(R.string.submitted_successfully);
                                                tvAgreement.setTextColor(Color.parseColor("#008000"));
                                            }
                                            tvAgreement.setVisibility(View.VISIBLE);
                                            tvAddAgreement.setText(getResources().getText(R.string.update_kyc));
                                            rvAgreement.setAlpha(1f);
                                            rvAgreement.setAlpha(1f);
                                            rvAgreement.setEnabled(true);
                                        }else{
                                            tvAddAgreement.setVisibility(View.VISIBLE);
                                            tickAgreement.setVisibility(View.GONE);
                                            rvAgreement.setAlpha(1f);
                                            rvAgreement.setEnabled(true);
                                            rvAgreement.setAlpha(1f);
                                            // For an unsigned agreement the row stays enabled so
                                            // it can be opened, while the sign control is dimmed
                                            // and disabled.
                                            tvSign.setAlpha(0.5f);
                                            tvSign.setEnabled(false);
                                            tvSign.setClickable(false);

                                            // Location counts as added on every path below once
                                            // the signature has not been added.
                                            isLocationAdded = true;
                                            // newStatusApproved is compared with "pending" after
                                            // lowercasing, but with "inProcess" exactly. Any other
                                            // value, including "", takes the last branch.
                                            if(newStatusApproved!=null && newStatusApproved.length()>0
                                                    && newStatusApproved.toLowerCase().equals("pending")){

                                                tvKYC.setText(getResources().getString(R.string.pending_kyc));
                                                kycStatus = "pending";
                                                isLocationAdded = true;

                                            }else if(newStatusApproved.equals("inProcess")){
                                                rvBusiness.setAlpha(1f);

                                                rvFront.setAlpha(1f);

                                                rvShopInfo.setAlpha(1f);

                                                rvBank.setAlpha(1f);

                                                rvReference.setAlpha(1f);

                                                rvAgreement.setAlpha(1f);

                                                tickFront.setVisibility(View.GONE);

                                                tickBusiness.setVisibility(View.GONE);

                                                tickShop.setVisibility(View.GONE);

                                                tickBank.setVisibility(View.GONE);

                                                tickRef.setVisibility(View.GONE);

                                                tickAgreement.setVisibility(View.GONE);


                                                //show add/skip kyc layouts here

                                                tvAddBanks.setVisibility(View.VISIBLE);
                                                tvAddBusinessInfo.setVisibility(View.VISIBLE);
                                                tvAddAgreement.setVisibility(View.VISIBLE);
                                                tvScanFron.setVisibility(View.VISIBLE);
                                                tvAddReferenves.setVisibility(View.VISIBLE);
                                                tvAddBanks.setText(getResources().getText(R.string.update_kyc));
                                                tvAddBusinessInfo.setText(getResources().getText(R.string.update_kyc));
                                                tvAddAgreement.setText(R.string.add_kyc);
                                                tvScanFron.setText(getResources().getText(R.string.update_kyc));
                                                tvAddRef.setText(getResources().getText(R.string.update_kyc));

                                                tickBank.setVisibility(View.GONE);

                                            }else{

                                                // The net result for the front row is that the scan
                                                // button is visible and reads "update", the tick is
                                                // hidden and the location button is hidden. The
                                                // show/hide pairs below cancel each other out.
                                                if(isPersonalInformationAdded){

                                                    tvfrontdetail.setText(R.string.submitted_successfully);
                                                    tvfrontdetail.setTextColor(Color.parseColor("#008000"));

                                                    tvScanFron.setVisibility(View.GONE);
                                                    tickFront.setVisibility(View.VISIBLE);

                                                    tvAddLocationInfo.setVisibility(View.GONE);
                                                    tickFront.setVisibility(View.GONE);
                                                    tvScanFron.setVisibility(View.VISIBLE);
                                                    tvScanFron.setText(getResources().getText(R.string.update_kyc));

                                                    if(isBusinessInformationAdded){
                                                        if(!isColorChangeRequired && businessReason.isEmpty()){

                                                            tvAddBusinessInfo.setText(getResources().getText(R.string.update_kyc));

                                                            tvBusinessAdded.setText(R.string.submitted_successfully);
                                                            tvBusinessAdded.setTextColor(Color.parseColor("#008000"));
                                                        }

                                                        tvAddBusinessInfo.setVisibility(View.VISIBLE);
                                                        rvBusiness.setAlpha(1f);
                                                        rvBusiness.setClickable(true);

                                                        tvAddBanks.setVisibility(View.VISIBLE);
                                                        rvBank.setAlpha(1f);
                                                        rvBank.setClickable(true);

                                                        if(isBankInformation){

                                                            rvBank.setAlpha(1f);
                                                            tvAddBanks.setVisibility(View.VISIBLE);
                                                            tvAddBanks.setText(getResources().getText(R.string.update_kyc));
                                                            tickBank.setVisibility(View.GONE);

                                                            tvAccountdetail.setText(R.string.submitted_successfully);
                                                            tvAccountdetail.setTextColor(Color.parseColor("#008000"));

                                                        }

                                                        tvAddReferenves.setText(R.string.submitted_successfully);
                                                        tvAddReferenves.setTextColor(Color.parseColor("#008000"));


                                                        tvAddRef.setText(getResources().getText(R.string.update_kyc));
                                                        tickRef.setVisibility(View.GONE);
                                                        tvAddRef.setVisibility(View.VISIBLE);
                                                        // This disables the reference row, but the
                                                        // unconditional block further down in this branch
                                                        // enables it again. After this branch the row
                                                        // therefore ends up enabled.
                                                        rvReference.setEnabled(false);

                                                        if(isSignatureAdded){
                                                            if(digitalSignatureReason==null || digitalSignatureReason.length()==0){
                                                                tvAgreement.setText(R.string.submitted_successfully);
                                                                tvAgreement.setTextColor(Color.parseColor("#008000"));
                                                            }
                                                            tvAgreement.setVisibility(View.VISIBLE);
                                                            tvAddAgreement.setText(getResources().getText(R.string.update_kyc));
                                                            rvAgreement.setAlpha(1f);
                                                            rvAgreement.setAlpha(1f);
                                                            rvAgreement.setEnabled(true);
                                                        }else{
                                                            tvAddAgreement.setVisibility(View.VISIBLE);
                                                            tickAgreement.setVisibility(View.GONE);
                                                            rvAgreement.setAlpha(1f);
                                                            rvAgreement.setEnabled(true);
                                                            rvAgreement.setAlpha(1f);
                                                            tvSign.setAlpha(0.5f);
                                                            tvSign.setEnabled(false);
                                                            tvSign.setClickable(false);
                                                        }

                                                    }else{
                                                        tvAddBanks.setVisibility(View.GONE);
                                                        tvAddBusinessInfo.setVisibility(View.VISIBLE);
                                                        rvBusiness.setAlpha(1f);
                                                        rvBusiness.setClickable(true);
                                                    }

                                                }

                                                // This runs whether or not personal information was
                                                // added. The business, bank, reference and agreement
                                                // rows are drawn from their own flags even when the
                                                // front row was not updated.
                                                if(isBusinessInformationAdded){

                                                    if(!isColorChangeRequired && businessReason.isEmpty()){

                                                        tvAddBusinessInfo.setText(getResources().getText(R.string.update_kyc));

                                                        tvBusinessAdded.setText(R.string.submitted_successfully);
                                                        tvBusinessAdded.setTextColor(Color.parseColor("#008000"));
                                                    }

                                                    tvAddBusinessInfo.setVisibility(View.VISIBLE);
                                                    rvBusiness.setAlpha(1f);
                                                    rvBusiness.setClickable(true);

                                                    tvAddBanks.setVisibility(View.VISIBLE);
                                                    rvBank.setAlpha(1f);
                                                    rvBank.setClickable(true);

                                                    if(isBankInformation){

                                                        rvBank.setAlpha(1f);
                                                        rvBank.setClickable(true);
                                                        tvAddBanks.setVisibility(View.VISIBLE);
                                                        tvAddBanks.setText(getResources().getText(R.string.update_kyc));
                                                        tickBank.setVisibility(View.GONE);

                                                        rvBank.setAlpha(1f);
                                                        tvAccountdetail.setText(R.string.submitted_successfully);
                                                        tvAccountdetail.setTextColor(Color.parseColor("#008000"));

                                                    }

                                                    tvAddReferenves.setText(R.string.submitted_successfully);
                                                    tvAddReferenves.setTextColor(Color.parseColor("#008000"));


                                                    tvAddRef.setText(getResources().getText(R.string.update_kyc));
                                                    tickRef.setVisibility(View.GONE);
                                                    rvReference.setAlpha(1f);
                                                    tvAddRef.setVisibility(View.VISIBLE);
                                                    rvReference.setEnabled(true);

                                                    if(isSignatureAdded){
                                                        if(digitalSignatureReason==null || digitalSignatureReason.length()==0){
                                                            tvAgreement.setText(R.string.submitted_successfully);
                                                            tvAgreement.setTextColor(Color.parseColor("#008000"));

                                                        }
                                                        tvAgreement.setVisibility(View.VISIBLE);
                                                        tvAddAgreement.setText(getResources().getText(R.string.update_kyc));
                                                        rvAgreement.setAlpha(1f);
                                                        rvAgreement.setAlpha(1f);
                                                        rvAgreement.setEnabled(true);
                                                    }else{
                                                        tvAddAgreement.setVisibility(View.VISIBLE);
                                                        tickAgreement.setVisibility(View.GONE);
                                                        rvAgreement.setAlpha(1f);
                                                        rvAgreement.setEnabled(true);
                                                        rvAgreement.setAlpha(1f);
                                                        tvSign.setAlpha(0.5f);
                                                        tvSign.setEnabled(false);
                                                        tvSign.setClickable(false);
                                                    }

                                                }else{
                                                    tvAddBanks.setVisibility(View.GONE);
                                                    tvAddBusinessInfo.setVisibility(View.VISIBLE);
                                                    rvBusiness.setAlpha(1f);
                                                    rvBusiness.setClickable(true);
                                                }

                                                // The bank row is drawn again from isBankInformation
                                                // alone, whatever the business information state.
                                                if(isBankInformation){

                                                    rvBank.setAlpha(1f);
                                                    rvBank.setClickable(true);
                                                    tvAddBanks.setVisibility(View.VISIBLE);
                                                    tvAddBanks.setText(getResources().getText(R.string.update_kyc));
                                                    tickBank.setVisibility(View.GONE);

                                                    tvAccountdetail.setText(R.string.submitted_successfully);
                                                    tvAccountdetail.setTextColor(Color.parseColor("#008000"));

                                                }

                                                tvAddReferenves.setText(R.string.submitted_successfully);
                                                tvAddReferenves.setTextColor(Color.parseColor("#008000"));


                                                tvAddRef.setText(getResources().getText(R.string.update_kyc));
                                                tickRef.setVisibility(View.GONE);
                                                tvAddRef.setVisibility(View.VISIBLE);
                                                rvReference.setEnabled(true);
                                                rvReference.setAlpha(1f);

                                                if(isSignatureAdded){
                                                    if(digitalSignatureReason==null || digitalSignatureReason.length()==0){
                                                        tvAgreement.setText(R.string.submitted_successfully);
                                                        tvAgreement.setTextColor(Color.parseColor("#008000"));

                                                    }
                                                    tvAddAgreement.setVisibility(View.VISIBLE);
                                                    tvAddAgreement.setText(getResources().getText(R.string.update_kyc));
                                                    rvAgreement.setAlpha(1f);
                                                    rvAgreement.setAlpha(1f);
                                                    rvAgreement.setEnabled(true);
                                                }else{
                                                    tvAddAgreement.setVisibility(View.VISIBLE);
                                                    tickAgreement.setVisibility(View.GONE);
                                                    rvAgreement.setAlpha(1f);
                                                    rvAgreement.setEnabled(true);
                                                    rvAgreement.setAlpha(1f);
                                                    tvSign.setAlpha(0.5f);
                                                    tvSign.setEnabled(false);
                                                    tvSign.setClickable(false);
                                                }


                                                // In this branch the shop row always shows as
                                                // submitted, without checking any shop status.
                                                tvShop.setText(R.string.submitted_successfully);
                                                tvShop.setTextColor(Color.parseColor("#008000"));

                                                tvShopAdd.setVisibility(View.VISIBLE);
                                                tvShopAdd.setText(getResources().getText(R.string.update_kyc));
                                                rvShopInfo.setAlpha(1f);
                                                rvShopInfo.setAlpha(1f);
                                                rvShopInfo.setEnabled(true);

                                            }
                                        }

                                        // Cleared before calling onResume so that the isFirst
                                        // check at the end of the response does not call it a
                                        // second time. onResume is called here as a plain method,
                                        // not through the activity lifecycle.
                                        isFirst  = false;

                                        onResume();
                                    }

                                    // Written after the redraw; the review state stays "pending"
                                    // and the pending event is logged once more.
                                    SharedPreferenceClass.setValue("isKycInReview","pending");
                                    logFirebaseEvent("kyc_pending", MyApplication.phone_without_plus);

                                } else {
                                    // Any other non-empty status is treated as pending and clears
                                    // the personal, business and bank "added" preferences.
                                    SharedPreferenceClass.setValue("isKycInReview","pending");
                                    logFirebaseEvent("kyc_pending", MyApplication.phone_without_plus);
                                    SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded",false);
                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded",false);
                                    SharedPreferenceClass.setBooleanValue("isBankInformation",false);

                                }
                            }

                        }

                        // Only the first response with code 200 on this instance calls onResume;
                        // later refreshes update preferences and views without it.
                        if(isFirst){
                            isFirst = false;

                            onResume();
                        }
                    }


                }catch (JSONException e){
                    // Reached when code, message or data is missing or has the wrong type. All
                    // three are read before any preference is written, so nothing from this
                    // response is stored.
                    e.printStackTrace();
                    Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();

                }
            }
        }, new Response.ErrorListener() {
                            @Override
            public void onErrorResponse(VolleyError error) {
                // Handle the error here
                error.printStackTrace();
                // Network failures, timeouts and error HTTP responses end here. Nothing is stored
                // and the screen is not refreshed.
                Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // This is the only header; the GET request carries no body.
                headers.put("Authorization", atToken); // Authorization header
                return headers;
            }
        };

        // Add the request to the RequestQueue
        requestQueue.add(jsonObjectRequest);
    }

}
