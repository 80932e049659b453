/*
 * Drives an Android screen that shows the state of the user's POS onboarding (KYC) review, opens
 * the onboarding flow and calls the sendTobank endpoint once the review is approved. On each
 * resume it first paints the screen from cached preference values with updateUi. It then fires two
 * Volley GET requests: getKycStatus rewrites the status, reason and section flags and repaints,
 * while getUserKycOldData copies previously submitted answers into old_-prefixed preference keys.
 * updateUi can itself call sendToBank, whose success handler stores the sendToBank flag and
 * repaints, and that flag is what stops the send from repeating. Almost all shared state lives in
 * preferences reached through SharedPreferenceClass plus one private preferences file, and static
 * wrapper methods forward view clicks to private instance handlers.
 */
package com.eldetec.digikhata.activity.pos;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.TelephonyInfo;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class POSIntroActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    /**
     * Set true by updateUi and by the status reply handler whenever the stored state shows
     * submitted data; it stays false until one of them runs.
     */
    boolean isKycDataAdded = false;
    /**
     * Changes together with isKycDataAdded; it becomes true only on the approved paths of updateUi
     * and the status reply handler.
     */
    boolean isKycDataApproved;
    /**
     * Shared spinner, built once and non-cancelable in onCreate. sendToBank shows it and the
     * send-to-bank response and error handlers dismiss it, so sendToBank must not run before
     * onCreate has assigned this field.
     */
    ProgressDialog progressDialog;

    /**
     * View references bound once in onCreate and rewritten by updateUi on every repaint.
     */
    private TextView tvStatus, tvReason, tvDesc, tvBankApproval, tvBankStatus;
    private ImageView tickFront, tickFront2;
    private Button btnStartOnboarding, btnSubmit;
    private LinearLayout linearSendToBank;
    private RelativeLayout rvFront, rvCall, rvWhatsapp;

    /**
     * Builds a fresh confirm dialog on each call. Yes goes to placeCallFromDialogClick and No only
     * dismisses; the dialog instance is passed into both handlers so each can close it.
     */
    private void callDialog() {
        // dailog of ok or cancel
        Dialog dialog = new Dialog(POSIntroActivity.this);
        dialog.setContentView(R.layout.dialog_call);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.call_digi_khata);
        btnYes.setOnClickListener(view -> placeCallFromDialogClick(dialog, view));
        btnNO.setOnClickListener(view -> dismissCallDialogClick(dialog, view));
        // requireNonNull turns a dialog without a window into an immediate NullPointerException.
        // The transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Fetches the previously submitted onboarding answers for userMobile and, on a success reply,
     * hands the data object to saveDataInSharedPreferences. The parameters are appended to the
     * query as given, so callers must pass values that need no URL encoding. The method returns
     * before the reply arrives.
     */
    private void getUserKycOldData(Context context, String userMobile, String source, String system, String androidId) {
        String url = Urls.urls + "api/userKycOldData?userMobile=" + userMobile +
                "&source=" + source + "&system=" + system + "&device_id=" + androidId;

        // This local dialog shadows the progressDialog field, so the dismiss calls in the
        // callbacks act on it and leave the field's spinner alone.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please wait");
        try {
            progressDialog.setMessage("Loading");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // All requests from this screen go through the app's shared request queue.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

        // With Volley's default delivery both callbacks run on the main thread, so the toasts and
        // preference writes below happen on the UI thread.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Dismissed first, so the dialog closes whether the parsing below succeeds or
                    // throws.
                    progressDialog.dismiss();
                    try {
                        JSONObject res = new JSONObject(response);
                        // code, status and message are all required. If any of them is missing,
                        // getInt or getString throws JSONException and the reply is reported as a
                        // parsing error even when it would otherwise count as success. Success
                        // needs code 200 and status exactly "success"; for example, code 200 with
                        // status "failed" shows "Error: " followed by the message.
                        int code = res.getInt("code");
                        String status = res.getString("status");
                        String message = res.getString("message");
                        if (code == 200 && "success".equals(status)) {
                            // A success reply without a data object also ends in the parsing-error
                            // catch, and nothing is saved.
                            JSONObject json = res.getJSONObject("data");
                            saveDataInSharedPreferences(context, json);
                        } else
                            Toast.makeText(context, "Error: " + message, Toast.LENGTH_SHORT).show();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                    }
                },
                error -> {
                    // Network failures, timeouts and non-2xx replies all arrive here. Nothing is
                    // saved and the cached preferences keep their earlier values.
                    progressDialog.dismiss();
                    Toast.makeText(context, "Request error. Please try again.", Toast.LENGTH_SHORT).show();
                    error.printStackTrace();
                });

        // The request runs asynchronously, so the updateUi call in onResume has already used the
        // earlier cached values by the time this reply is stored.
        queue.add(stringRequest);
    }

    /**
     * Without CALL_PHONE this only requests the permission (request code 1) and places no call, so
     * the user has to tap Yes again after granting it. The dialog closes in both cases.
     */
    private void placeCallFromDialogClick(Dialog dialog, View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(POSIntroActivity.this);
            boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
            boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
            Intent intent;
            // When both SIM slots are ready, the dialer opens so the user can pick the line. When
            // zero or one slot is ready, ACTION_CALL dials directly, and that relies on the
            // permission checked above. For example, SIM1 ready and SIM2 not ready gives a direct
            // call.
            if (isSIM1Ready && isSIM2Ready) {
                intent = new Intent(Intent.ACTION_DIAL).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent = new Intent(Intent.ACTION_CALL);
            }
            intent.setData(Uri.parse("tel:+920000000000"));
            startActivity(intent);
        }
        dialog.dismiss();
    }

    /**
     * Static and stateless. The view argument is unused and only matches the listener shape.
     */
    private static void dismissCallDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * finish() after startActivity removes this screen from the back stack, so going back from the
     * dashboard does not return here. The fade pair replaces the default transition.
     */
    private void openPaymentDashboardClick(View view) {
        Intent intent = new Intent(POSIntroActivity.this, PaymentDashboardActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Exit-only fade: the 0 means no enter animation for the screen revealed underneath.
     */
    private void closeScreenClick(View view) {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * Same replace-and-fade pattern as the dashboard handler, so this screen is not kept under the
     * More screen.
     */
    private void openMoreScreenClick(View view) {
        Intent intent = new Intent(POSIntroActivity.this, MoreActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * The isDokaan flag, which reads as false when absent, blocks the POS screen and keeps this
     * one open. Otherwise the POS screen replaces this one.
     */
    private void openPosScreenClick(View view) {
        if (SharedPreferenceClass.getBooleanValue("isDokaan", false))
            Toast.makeText(POSIntroActivity.this, "POS is not available for this business!", Toast.LENGTH_SHORT).show();
        else {
            Intent intent = new Intent(POSIntroActivity.this, POSActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Unlike the other navigation handlers, this one keeps the screen alive. Returning from NewKyc
     * therefore runs onResume, which fetches the status again and repaints.
     */
    private void openNewKycScreenClick(View view) {
        Intent intent = new Intent(POSIntroActivity.this, NewKyc.class);
        startActivity(intent);
    }

    /**
     * Shows the menu inflated by onCreateOptionsMenu; its items are handled in
     * onOptionsItemSelected.
     */
    private void showOptionsMenuClick(View view) {
        openOptionsMenu();
    }

    private void onCallClick(View view) {
        callDialog();
    }

    /**
     * Decides how to open the support chat. If both the standard and the business package are
     * installed, a bottom sheet lets the user pick and reports back through onWhatsappClicked or
     * onWhatsapp4bClicked. Otherwise the first installed package is opened directly, checked in
     * the order standard, business, third. For example, with only the third package installed,
     * sendToWhatsApp is called with that package name.
     */
    private void onWhatsappClick(View view) {
        boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
        boolean isWhatsApp4BInstalled = appInstalledOrNot("com.whatsapp.w4b");
        boolean isGBWhatsAppInstalled = appInstalledOrNot("com.gbwhatsapp");
        // The inherited helper is called before the branch, so it runs even when none of the
        // packages is installed.
        mixpanel("More", "btn_whatsapp_clicked_more");
        // The third package never appears in the bottom sheet. It is used only when neither of the
        // first two is installed.
        if (isWhatsAppInstalled && isWhatsApp4BInstalled) {
            WhatsappBottomSheet bottomSheet = new WhatsappBottomSheet();
            bottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
        } else {
            if (isWhatsAppInstalled) {
                sendToWhatsApp("com.whatsapp");
            } else if (isWhatsApp4BInstalled) {
                sendToWhatsApp("com.whatsapp.w4b");
            } else if (isGBWhatsAppInstalled) {
                sendToWhatsApp("com.gbwhatsapp");
            } else {
                Toast.makeText(POSIntroActivity.this,
                        "WhatsApp is not installed!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Any runtime exception raised while building or queuing the request is logged here rather
     * than propagated out of the click.
     */
    private void onSendToBankClick(View view) {
        try {
            sendToBank();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only closes the spinner. The sendToBank flag stays false, so the next updateUi pass in the
     * approved state sends again.
     */
    private void handleSendToBankErrorClick(VolleyError error) {
        progressDialog.dismiss();
    }

    /**
     * On code 200 the flag is stored before updateUi runs. updateUi then shows the sent panel and
     * hides the submit button instead of calling sendToBank again, and this order is what ends the
     * send loop. Any other code shows the reply's message, or an empty toast when the reply has
     * none.
     */
    private void handleSendToBankResponseClick(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (code == 200) {
                // Must come before updateUi below; with the order reversed, the repaint would
                // still see false and queue another send.
                SharedPreferenceClass.setBooleanValue("sendToBank", true);
                updateUi();
            } else {
                Toast.makeText(POSIntroActivity.this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sits outside the try, so the spinner closes on every path, parse failures included.
        progressDialog.dismiss();
    }

    /**
     * Static entry points that forward to the private handlers. The lambdas in onCreate go through
     * them with the activity passed explicitly.
     */
    public static void openCallDialog(POSIntroActivity activity, View v) {
        activity.onCallClick(v);
    }

    /**
     * Forwards to the static dismiss handler; no activity is needed.
     */
    public static void dismissDialog(Dialog dialog, View v) {
        dismissCallDialogClick(dialog, v);
    }

    public static void openMoreScreen(POSIntroActivity activity, View view) {
        activity.openMoreScreenClick(view);
    }

    public static void showOptionsMenu(POSIntroActivity activity, View view) {
        activity.showOptionsMenuClick(view);
    }

    public static void openPosScreen(POSIntroActivity activity, View view) {
        activity.openPosScreenClick(view);
    }

    public static void openPaymentDashboard(POSIntroActivity activity, View view) {
        activity.openPaymentDashboardClick(view);
    }

    public static void openNewKycScreen(POSIntroActivity activity, View view) {
        activity.openNewKycScreenClick(view);
    }

    /**
     * Copies the old-data reply into two stores. Keys put on the local editor reach the private
     * UserKycOldData file only when apply runs near the end, while SharedPreferenceClass calls
     * write to the store the rest of this screen reads. Each section has its own try, so a missing
     * section is logged, its keys keep their previous values, and later sections still run.
     * optString gives empty text for absent fields, so a present section with missing fields
     * overwrites those keys with empty strings.
     */
    private void saveDataInSharedPreferences(Context context, JSONObject json) {
        // MODE_PRIVATE limits the file to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("UserKycOldData", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            // Save BusinessInformation -> businessInfo
            JSONObject businessInfo = json.getJSONObject("BusinessInformation")
                    .getJSONObject("businessInfo");
            // Written only on the editor, so these values persist only if one of the later apply
            // calls is reached.
            editor.putString("old_Email", businessInfo.optString("businessEmail"));
            editor.putString("old_noOfEmployees", businessInfo.optString("noOfEmployees"));
            editor.putString("old_cnicExpiryDate", businessInfo.optString("cnicExpiryDate"));
            editor.putString("old_cnicBackSignatory", businessInfo.optString("cnicBackSignatory"));
            editor.putString("old_cnicFrontSignatory", businessInfo.optString("cnicFrontSignatory"));
            editor.putString("old_authorizedSignatory", businessInfo.optString("authorizedSignatory"));
            editor.putString("old_cnicNumberSignatory", businessInfo.optString("cnicNumberSignatory"));
            editor.putString("old_legalName", businessInfo.optString("legalName"));
            editor.putString("old_businessType", businessInfo.optString("businessType"));
            editor.putString("old_establishedSince", businessInfo.optString("establishedSince"));
            editor.putString("old_legalEntity", businessInfo.optString("legalEntity"));
            // The legal entity is also copied to the shared typeCompany key, which does not depend
            // on the editor being applied.
            SharedPreferenceClass.setValue("typeCompany", businessInfo.optString("legalEntity"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Save BusinessInformation -> partnershipBusiness
            JSONObject partnershipBusiness = json.getJSONObject("BusinessInformation")
                    .getJSONObject("partnershipBusiness");
            // Six fixed slots. Every slot is written on each run, so slots the reply leaves out
            // become empty strings and clear older partner data. For example, a reply with two
            // partners leaves keys 3 to 6 holding empty text.
            for (int i = 1; i <= 6; i++) {
                SharedPreferenceClass.setValue("old_namePartner" + i, partnershipBusiness.optString("namePartner" + i));
                SharedPreferenceClass.setValue("old_cnicBackPartner" + i, partnershipBusiness.optString("cnicBackPartner" + i));
                SharedPreferenceClass.setValue("old_cnicFrontPartner" + i, partnershipBusiness.optString("cnicFrontPartner" + i));
                SharedPreferenceClass.setValue("old_cnicNumberPartner" + i, partnershipBusiness.optString("cnicNumberPartner" + i));
                SharedPreferenceClass.setValue("old_expiryDatePartner" + i, partnershipBusiness.optString("expiryDatePartner" + i));
            }
        } catch (JSONException se) {
            se.printStackTrace();
        }

        try {
            // Save PosOnboardingKyc data
            JSONObject posKyc = json.getJSONObject("PosOnboardKyc");
            String businessInfoStatus = null;
            String shopInfoStatus = null;
            String financialInfoStatus = null;
            String partnershipStatus = null;
            String posKycstatus = null;
            String businessImagesStatus = null;
            String directorStatus = null;
            // optString does not throw for a missing key. A missing status comes back empty, which
            // the checks below treat the same as pending.
            try {
                businessInfoStatus = posKyc.optString("businessInfoStatus");
                shopInfoStatus = posKyc.optString("shopInfoStatus");
                financialInfoStatus = posKyc.optString("financialInfoStatus");
                partnershipStatus = posKyc.optString("partnershipStatus");
                posKycstatus = posKyc.optString("posKycstatus");
                businessImagesStatus = posKyc.optString("businessImagesStatus");
                directorStatus = posKyc.optString("directorStatus");
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                // Postal code and coordinates default to empty text and go to the editor, so they
                // persist only with the later apply.
                editor.putString("old_businessPostalCode", posKyc.optString("rozgarPostal", ""));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                editor.putString("old_businessLat", posKyc.optString("rozgarLat", ""));
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            try {
                editor.putString("old_businessLng", posKyc.optString("rozgarLng", ""));
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // A status that is non-empty and not exactly "pending" counts as added. An empty or
            // pending status clears the flag and also clears isPartnerRequired. The comparison is
            // case-sensitive, so "Pending" counts as added.
            if (businessInfoStatus != null && businessInfoStatus.length() > 0 && !businessInfoStatus.equals("pending")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                SharedPreferenceClass.setBooleanValue("isPartnerRequired", false);
            }

            // Three outcomes. "success" marks the shop both added and approved. Any other
            // non-empty, non-pending text, such as "rejected", marks it added only. Empty or
            // pending clears the added flag. isShopApproved is never cleared here, so an earlier
            // approval survives a later status that is not success.
            if (shopInfoStatus != null && shopInfoStatus.length() > 0 && !shopInfoStatus.equals("pending") && !shopInfoStatus.equals("success")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (shopInfoStatus != null && shopInfoStatus.length() > 0 && shopInfoStatus.equals("success")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                    SharedPreferenceClass.setBooleanValue("isShopApproved", true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Financial details follow the plain rule: non-empty and not pending means added.
            if (financialInfoStatus != null && financialInfoStatus.length() > 0 && !financialInfoStatus.equals("pending")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // The director check further down can override this result to true, but never back to
            // false.
            if (partnershipStatus != null && partnershipStatus.length() > 0 && !partnershipStatus.equals("pending")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (posKycstatus != null && posKycstatus.length() > 0) {
                if (!posKycstatus.equals("pending")) {

                }
            }
            // Set from the images status here, but a pending business status below clears this
            // flag again.
            if (businessImagesStatus != null && businessImagesStatus.length() > 0 && !businessImagesStatus.equals("pending")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded", true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Only ever sets true. An empty or pending director status leaves whatever the
            // partnership check stored. For example, partnership "pending" with director "success"
            // leaves isPartnersDetailsAdded true.
            if (directorStatus != null && directorStatus.length() > 0 && !directorStatus.equals("pending")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Re-runs the business check after the documents flag is set. With business "pending"
            // and images "success", isDocumentsAdded is first set true above and then false here,
            // so a pending business section always wins.
            if (businessInfoStatus != null && businessInfoStatus.length() > 0 && !businessInfoStatus.equals("pending")) {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                try {
                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                SharedPreferenceClass.setBooleanValue("isPartnerRequired", false);
                try {
                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Same fixed six-slot pattern as the partners. All thirty director keys are rewritten
        // whenever this section is present.
        try {
            // Save BusinessInformation -> limitedCompany
            JSONObject limitedCompany = json.getJSONObject("BusinessInformation")
                    .getJSONObject("limitedCompany");
            for (int i = 1; i <= 6; i++) {
                SharedPreferenceClass.setValue("old_nameDirector" + i, limitedCompany.optString("nameDirector" + i));
                SharedPreferenceClass.setValue("old_cnicBackDirector" + i, limitedCompany.optString("cnicBackDirector" + i));
                SharedPreferenceClass.setValue("old_cnicFrontDirector" + i, limitedCompany.optString("cnicFrontDirector" + i));
                SharedPreferenceClass.setValue("old_cnicNumberDirector" + i, limitedCompany.optString("cnicNumberDirector" + i));
                SharedPreferenceClass.setValue("old_expiryDateDirector" + i, limitedCompany.optString("expiryDateDirector" + i));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Save BusinessInformation -> businessImages
        JSONObject businessImages = null;
        // Declared outside the try so the next block can reuse it. If this section is missing, it
        // stays null.
        try {
            businessImages = json.getJSONObject("BusinessInformation")
                    .getJSONObject("businessImages");
            SharedPreferenceClass.setValue("old_ntnImage", businessImages.optString("ntnImage"));
            SharedPreferenceClass.setValue("old_utilityBill", businessImages.optString("utilityBill"));
            SharedPreferenceClass.setValue("old_visiting", businessImages.optString("visitingCardImage"));
            SharedPreferenceClass.setValue("old_businessInsideImage", businessImages.optString("businessInsideImage"));
            SharedPreferenceClass.setValue("old_businessOutsideImage", businessImages.optString("businessOutsideImage"));
            // The formA field is stored under old_formAand29, a key separate from old_form29
            // below.
            SharedPreferenceClass.setValue("old_formAand29", businessImages.optString("formA"));
            SharedPreferenceClass.setValue("old_form29", businessImages.optString("form29"));
            SharedPreferenceClass.setValue("old_associationImage", businessImages.optString("associationImage"));
            SharedPreferenceClass.setValue("old_signatureOnWhitePaper", businessImages.optString("signatureOnWhitePaper"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // When the images section is missing, businessImages is null and the first call throws
        // NullPointerException. The Exception catch logs it, and none of these seven keys change.
        try {
            SharedPreferenceClass.setValue("old_memorandum", businessImages.optString("memorandum"));
            SharedPreferenceClass.setValue("old_partnershipDeed", businessImages.optString("partnershipDeed"));
            SharedPreferenceClass.setValue("old_signAndStampImage", businessImages.optString("signAndStampImage"));
            SharedPreferenceClass.setValue("old_proprietorshipLetter", businessImages.optString("proprietorshipLetter"));
            SharedPreferenceClass.setValue("old_companyRegisterCertificate", businessImages.optString("companyRegisterCertificate"));
            SharedPreferenceClass.setValue("old_boardResolutionOfsignAgreement", businessImages.optString("boardResolutionOfsignAgreement"));
            SharedPreferenceClass.setValue("old_authorityLetter", businessImages.optString("authorityLetter"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shop details written through the editor. They persist when the editor is applied further
        // down.
        try {
            // Save BusinessInformation -> shopInfo
            JSONObject shopInfo = json.getJSONObject("BusinessInformation")
                    .getJSONObject("shopInfo");
            // Shop coordinates and counts are stored as the reply's text; nothing here parses or
            // range-checks them.
            editor.putString("old_shopLat", shopInfo.optString("shopLat"));
            editor.putString("old_shopLng", shopInfo.optString("shopLng"));
            editor.putString("old_shopArea", shopInfo.optString("shopArea"));
            editor.putString("old_shopCity", shopInfo.optString("shopCity"));
            editor.putString("old_noOfFloors", shopInfo.optString("noOfFloors"));
            editor.putString("old_postalCode", shopInfo.optString("postalCode"));
            editor.putString("old_shopAddress", shopInfo.optString("shopAddress"));
            editor.putString("old_noOfBranches", shopInfo.optString("noOfBranches"));
            editor.putString("old_ownershipType", shopInfo.optString("ownershipType"));
            editor.putString("old_ownershipDuration", shopInfo.optString("ownershipDuration"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // These four go to the shared store rather than the editor, so they do not depend on the
        // later apply.
        try {
            // Save BusinessInformation -> shopInfo administrative areas
            JSONObject shopInfo = json.getJSONObject("BusinessInformation")
                    .getJSONObject("shopInfo");
            SharedPreferenceClass.setValue("old_shopDivision", shopInfo.optString("division"));
            SharedPreferenceClass.setValue("old_shopDistrict", shopInfo.optString("district"));
            SharedPreferenceClass.setValue("old_shopTehsil", shopInfo.optString("tehsil"));
            SharedPreferenceClass.setValue("old_shopUC", shopInfo.optString("unionCouncil"));
        } catch (Exception tt) {
            tt.printStackTrace();
        }

        // Everything up to editor.apply() shares this outer try. If either PosOnboardKyc or
        // kycDataOfDigiCash is missing, getJSONObject throws and control jumps to the final catch.
        // That catch applies the editor writes made up to that point.
        try {
            // The financial fields are caught locally, so a missing financialInfo section still
            // lets the code reach the PosOnboardKyc and kycDataOfDigiCash reads below.
            try {
                // Save BusinessInformation -> financialInfo
                JSONObject financialInfo = json.getJSONObject("BusinessInformation")
                        .getJSONObject("financialInfo");
                // Amounts and margins stay as the reply's text; nothing converts them to numbers.
                editor.putString("old_6monthsAvgSales", financialInfo.optString("6monthsAvgSales"));
                editor.putString("old_netProfitMargin", financialInfo.optString("netProfitMargin"));
                editor.putString("old_avgTransactionSize", financialInfo.optString("avgTransactionSize"));
                editor.putString("old_monthlySalesVolume", financialInfo.optString("monthlySalesVolume"));
            } catch (JSONException se) {
                se.printStackTrace();
            }
            // Save PosOnboardingKyc data
            JSONObject posKyc = json.getJSONObject("PosOnboardKyc");
            try {
                // optInt returns 0 for a missing or non-numeric value, so a stored 0 can mean the
                // field was absent.
                editor.putInt("old_posOnboardKyc_id", posKyc.optInt("id"));
                editor.putInt("old_posOnboardKyc_userId", posKyc.optInt("userId"));
                editor.putString("old_posOnboardKyc_userMobile", posKyc.optString("userMobile"));
                editor.putString("old_posOnboardKyc_signAndStamp", posKyc.optString("signAndStamp"));
                editor.putString("old_posOnboardKyc_createdAt", posKyc.optString("created_at"));
                editor.putString("old_posOnboardKyc_updatedAt", posKyc.optString("updated_at"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Save kycDataOfDigiCash data
            JSONObject kycDataOfDigiCash = json.getJSONObject("kycDataOfDigiCash");
            // Example: if the images section had no ntnImage, old_ntnImage is empty here and takes
            // this block's value, while a non-empty stored value is kept. A null from the getter
            // is treated as empty as well.
            String ntnImage = SharedPreferenceClass.getValue("old_ntnImage", "");
            if (ntnImage == null || ntnImage.length() == 0)
                SharedPreferenceClass.setValue("old_ntnImage", kycDataOfDigiCash.optString("ntnImage"));

            String visitingCardImage = SharedPreferenceClass.getValue("old_visiting", "");
            if (visitingCardImage == null || visitingCardImage.length() == 0)
                SharedPreferenceClass.setValue("old_visiting", kycDataOfDigiCash.optString("visitingCardImage"));

            String utilityBill = SharedPreferenceClass.getValue("old_utilityBill", "");
            if (utilityBill == null || utilityBill.length() == 0)
                SharedPreferenceClass.setValue("old_utilityBill", kycDataOfDigiCash.optString("utilityBill"));

            String businessInsideImage = SharedPreferenceClass.getValue("old_businessInsideImage", "");
            if (businessInsideImage == null || businessInsideImage.length() == 0)
                SharedPreferenceClass.setValue("old_businessInsideImage", kycDataOfDigiCash.optString("businessInsideImage"));

            String businessOutsideImage = SharedPreferenceClass.getValue("old_businessOutsideImage", "");
            if (businessOutsideImage == null || businessOutsideImage.length() == 0)
                SharedPreferenceClass.setValue("old_businessOutsideImage", kycDataOfDigiCash.optString("businessOutsideImage"));
            // Each put has its own try, so one failing write would not stop the ones after it.
            try {
                editor.putString("old_digiCash_userMobile", kycDataOfDigiCash.optString("userMobile"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The personal fields here also go to shared keys outside the old_ namespace.
                // These overwrite the current values rather than only filling blanks.
                SharedPreferenceClass.setValue("addressCnic", kycDataOfDigiCash.optString("address"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("enteredFatherName", kycDataOfDigiCash.optString("fatherName"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The father's CNIC goes to fatherCnic here, while the status handler writes a
                // separate cnicFather key.
                SharedPreferenceClass.setValue("fatherCnic", kycDataOfDigiCash.optString("cnicFather"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // fatherName is stored on the editor, in the shared fatherName key and, above, in
                // enteredFatherName. The status handler also writes fatherName, so whichever reply
                // is processed last decides the shared value.
                editor.putString("old_digiCash_fatherName", kycDataOfDigiCash.optString("fatherName"));
                try {
                    SharedPreferenceClass.setValue("fatherName", kycDataOfDigiCash.optString("fatherName"));
                } catch (Exception ne) {
                    ne.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_source", kycDataOfDigiCash.optString("source"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_system", kycDataOfDigiCash.optString("system"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_approvedV2", kycDataOfDigiCash.optString("approvedV2"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_requestDate", kycDataOfDigiCash.optString("requestDate"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_paymentStatus", kycDataOfDigiCash.optString("paymentStatus"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_status", kycDataOfDigiCash.optString("status"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_accountStatus", kycDataOfDigiCash.optString("accountStatus"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_accountTitle", kycDataOfDigiCash.optString("accountTitle"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_bankAccount", kycDataOfDigiCash.optString("bankAccount"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_bankName", kycDataOfDigiCash.optString("bankName"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_bankId", kycDataOfDigiCash.optString("bankId"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_bankShortName", kycDataOfDigiCash.optString("bankShortName"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_businessName", kycDataOfDigiCash.optString("businessName"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The name is kept both as old_digiCash_name and under the shared nameCnic key.
                editor.putString("old_digiCash_name", kycDataOfDigiCash.optString("name"));
                try {
                    SharedPreferenceClass.setValue("nameCnic", kycDataOfDigiCash.optString("name"));
                } catch (Exception ti) {
                    ti.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_walletId", kycDataOfDigiCash.optString("walletId"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_cnicNumber", kycDataOfDigiCash.optString("cnicNumber"));
                try {
                    // The CNIC number is copied to the shared cnicNumber key as well as to the
                    // editor.
                    SharedPreferenceClass.setValue("cnicNumber", kycDataOfDigiCash.optString("cnicNumber"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_issueDate", kycDataOfDigiCash.optString("issueDate"));
                try {
                    // issueDate and expiryDate are also written by the status handler from its own
                    // reply, so their final value depends on which response is processed last.
                    SharedPreferenceClass.setValue("issueDate", kycDataOfDigiCash.optString("issueDate"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_expiryDate", kycDataOfDigiCash.optString("expiryDate"));
                try {
                    SharedPreferenceClass.setValue("expiryDate", kycDataOfDigiCash.optString("expiryDate"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_profilePicUrl", kycDataOfDigiCash.optString("profilePicUrl"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_profileStatus", kycDataOfDigiCash.optString("profileStatus"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_frontPicUrl", kycDataOfDigiCash.optString("frontPicUrl"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_cnicFrontStatus", kycDataOfDigiCash.optString("cnicFrontStatus"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_backPicUrl", kycDataOfDigiCash.optString("backPicUrl"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_addressConfirmation", kycDataOfDigiCash.optString("addressConfirmation"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_bankStatement", kycDataOfDigiCash.optString("bankStatement"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_digiCash_codeImage", kycDataOfDigiCash.optString("codeImage"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The address parts default to empty text when absent, so a block without location
                // fields blanks every old_business address key once it is applied.
                editor.putString("old_businessCity", kycDataOfDigiCash.optString("city", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_businessAddressLine", kycDataOfDigiCash.optString("address_line", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_businessAdminArea", kycDataOfDigiCash.optString("admin_area", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_businessCountryName", kycDataOfDigiCash.optString("country_name", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_businessFeatureName", kycDataOfDigiCash.optString("feature_name", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_businessSubAdminArea", kycDataOfDigiCash.optString("sub_admin_area", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_businessLocality", kycDataOfDigiCash.optString("locality", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                editor.putString("old_businessSubLocality", kycDataOfDigiCash.optString("sub_locality", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                // The mcc value is stored as text only.
                editor.putString("old_businessMCC", kycDataOfDigiCash.optString("mcc", ""));
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Commits the editor. If a block above is missing, the final catch commits instead.
            editor.apply();

            // These two shared writes come after apply and do not use the editor. They are skipped
            // whenever the outer try has already jumped to the catch.
            try {
                SharedPreferenceClass.setValue("placeOfBirth", kycDataOfDigiCash.optString("placeOfBirth"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                SharedPreferenceClass.setValue("motherName", kycDataOfDigiCash.optString("motherName"));
            } catch (Exception dd) {
                dd.printStackTrace();
            }
        } catch (JSONException xx) {
            xx.printStackTrace();
            // Only JSONException is caught here. Any other exception escaping the outer try would
            // skip both apply calls and drop every editor write made above.
            editor.apply();
        }
    }

    /**
     * Shows the spinner and queues a GET to the sendTobank endpoint for the current number. The
     * same listener type is passed both as the success callback and as the error callback.
     */
    private void sendToBank() {
        progressDialog.show();
        // The number is appended to the query as is.
        String url = Urls.urls + "api/sendTobank?userMobile=" + MyApplication.phone_without_plus;
        StringRequest request = new StringRequest(Request.Method.GET, url, new PosIntroResponseListener(this), new PosIntroResponseListener(this));
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // DefaultRetryPolicy takes a timeout in ms, a maximum retry count and a backoff
        // multiplier. 150000 ms gives the server two and a half minutes, and a retry count of -1
        // means Volley makes no further attempt after the first one fails.
        request.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is off, so a repeated send always reaches the server instead of being answered
        // from a stored reply.
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * First targets the conversation activity inside the given package and passes the number as a
     * jid extra. If starting it throws, for instance because that component is not found, it falls
     * back to an SMSTO intent limited to the same package. If both attempts fail, the error is
     * only logged and the user sees nothing.
     */
    private void sendToWhatsApp(String application) {
        try {
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setComponent(new ComponentName(application, "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", "920000000000" + "@s.whatsapp.net"); //phone number without "+" prefix
            startActivity(sendIntent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("smsto:" + "920000000000"));
                intent.setPackage(application);
                startActivity(intent);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Entry points for send-to-bank reply handling; each forwards to the matching private handler
     * on the given activity.
     */
    public static void handleSendToBankResponse(POSIntroActivity activity, String response) {
        activity.handleSendToBankResponseClick(response);
    }

    public static void handleSendToBankError(POSIntroActivity activity, VolleyError error) {
        activity.handleSendToBankErrorClick(error);
    }

    /**
     * Bottom-sheet callback for the standard package. The sheet is shown only when both packages
     * are installed.
     */
    @Override
    public void onWhatsappClicked() {
        sendToWhatsApp("com.whatsapp");
    }

    /**
     * Bottom-sheet callback for the business package.
     */
    @Override
    public void onWhatsapp4bClicked() {
        sendToWhatsApp("com.whatsapp.w4b");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same exit-only fade as closeScreenClick.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /**
     * Binds the views, sets up the shared spinner and the disabled submit button, decides whether
     * the pay tab shows, and wires the click listeners. Loading data is left to onResume, which
     * always follows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_intro);

        ImageView ivGif = findViewById(R.id.ivGif);
        rvFront = findViewById(R.id.rvFront);
        rvCall = findViewById(R.id.rvCall);
        rvWhatsapp = findViewById(R.id.rvWhatsapp);
        linearSendToBank = findViewById(R.id.linearSendToBank);
        btnStartOnboarding = findViewById(R.id.btnStartOnboarding);
        btnSubmit = findViewById(R.id.btnSubmit);
        tickFront = findViewById(R.id.tickFront);
        tickFront2 = findViewById(R.id.tickFront2);
        tvStatus = findViewById(R.id.tvStatus);
        tvReason = findViewById(R.id.tvReason);
        tvDesc = findViewById(R.id.tvDesc);
        LinearLayout linearPay = findViewById(R.id.linearPay);
        LinearLayout linearHome = findViewById(R.id.linearHome);
        LinearLayout linearMore = findViewById(R.id.linearMore);
        LinearLayout linearPOS = findViewById(R.id.linearPOS);
        tvBankApproval = findViewById(R.id.tvBankApproval);
        tvBankStatus = findViewById(R.id.tvBankStatus);
        ImageView ibMenu = findViewById(R.id.ibMenu);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        TextView tvPhone = findViewById(R.id.tvPhone);

        // Shows a leading 0 followed by the stored phone value as returned by the inherited
        // remove92 helper. When no phone is stored, the helper receives an empty string.
        String phoneNum = "0" + remove92(SharedPreferenceClass.getValue("phone", ""));
        tvPhone.setText(phoneNum);

        // Glide decodes the bundled GIF resource and animates it in ivGif, tied to this activity's
        // lifecycle.
        Glide.with(this).asGif().load(R.drawable.soft_pos_intro).into(ivGif);
        logFirebaseEvent("pos_intro", MyApplication.phone_without_plus);

        // Must be built here because sendToBank, reachable from updateUi in onResume, shows this
        // field.
        progressDialog = new ProgressDialog(POSIntroActivity.this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        // Submit starts disabled and faded to alpha 50 out of 255. Only updateUi's approved branch
        // enables it and restores 255.
        btnSubmit.setEnabled(false);
        btnSubmit.getBackground().setAlpha(50);

        // Accounts that signed in with Google, and farmer accounts, never get the pay tab. For
        // everyone else, a country of pk (compared case-insensitively) or a number starting with
        // 92 enables it. For example, country "PK" sets isDC true and shows the tab; country "AE"
        // with a number that does not start with 92 sets isDC false and hides it.
        boolean login_with_google = SharedPreferenceClass.getBooleanValue("login_with_google", false);
        boolean isFarmer = SharedPreferenceClass.getBooleanValue("isFarmer", false);

        if (!login_with_google && !isFarmer) {
            String country = getCountry();
            // A null country falls through to the phone-prefix check.
            if (country != null && country.equalsIgnoreCase("pk")) {
                SharedPreferenceClass.setBooleanValue("isDC", true);
                linearPay.setVisibility(View.VISIBLE);
            } else {
                if (MyApplication.phone_without_plus.startsWith("92")) {
                    SharedPreferenceClass.setBooleanValue("isDC", true);
                    linearPay.setVisibility(View.VISIBLE);
                } else {
                    SharedPreferenceClass.setBooleanValue("isDC", false);
                    linearPay.setVisibility(View.GONE);
                }
            }
        } else {
            SharedPreferenceClass.setBooleanValue("isDC", false);
            linearPay.setVisibility(View.GONE);
        }

        // Every listener goes through a static wrapper with the activity passed explicitly. The
        // call dialog's own buttons, built in callDialog, call the instance handlers directly.
        linearPay.setOnClickListener(view -> openPaymentDashboard(POSIntroActivity.this, view));
        linearHome.setOnClickListener(view -> closeScreen(POSIntroActivity.this, view));
        linearMore.setOnClickListener(view -> openMoreScreen(POSIntroActivity.this, view));
        linearPOS.setOnClickListener(view -> openPosScreen(POSIntroActivity.this, view));
        btnStartOnboarding.setOnClickListener(view -> openNewKycScreen(POSIntroActivity.this, view));
        ibMenu.setOnClickListener(view -> showOptionsMenu(POSIntroActivity.this, view));
        rvCall.setOnClickListener(view -> openCallDialog(POSIntroActivity.this, view));
        rvWhatsapp.setOnClickListener(view -> openWhatsappChooser(POSIntroActivity.this, view));
        btnSubmit.setOnClickListener(view -> onSendToBankClicked(POSIntroActivity.this, view));
    }

    /**
     * Returning true makes the inflated pos_menu available; ibMenu opens it through
     * openOptionsMenu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.pos_menu, menu);
        return true;
    }

    /**
     * The call item reuses callDialog. The chat item repeats the package checks of
     * onWhatsappClick, so a change to that order has to be made in both places. Any other item
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.call) {
            callDialog();
            return true;
        } else if (id == R.id.whatsapp) {
            boolean isWhatsAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isWhatsApp4BInstalled = appInstalledOrNot("com.whatsapp.w4b");
            boolean isGBWhatsAppInstalled = appInstalledOrNot("com.gbwhatsapp");
            mixpanel("More", "btn_whatsapp_clicked_more");
            if (isWhatsAppInstalled && isWhatsApp4BInstalled) {
                WhatsappBottomSheet bottomSheet = new WhatsappBottomSheet();
                bottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
            } else {
                if (isWhatsAppInstalled) {
                    sendToWhatsApp("com.whatsapp");
                } else if (isWhatsApp4BInstalled) {
                    sendToWhatsApp("com.whatsapp.w4b");
                } else if (isGBWhatsAppInstalled) {
                    sendToWhatsApp("com.gbwhatsapp");
                } else {
                    Toast.makeText(POSIntroActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Paints first from cached preferences, then starts the status and old-data requests. When the
     * status reply arrives it repaints; the old-data reply only stores data. Both requests run on
     * every resume, including the return from NewKyc.
     */
    @Override
    public void onResume() {
        super.onResume();
        // In the approved state with no stored sendToBank flag, this call already queues a send
        // before the fresh status arrives.
        updateUi();
        // The try only guards building and queuing the requests; reply errors are handled in their
        // callbacks.
        try {
            String androidId = SharedPreferenceClass.getValue("androidId", "");
            getKycStatus(POSIntroActivity.this);
            getUserKycOldData(POSIntroActivity.this, MyApplication.phone_without_plus, "android", "DigiKhata", androidId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses one of three layouts from two cached strings. isKycInReview "success" gives the
     * approved layout and "pending" gives the onboarding layout with any rejection reasons.
     * Otherwise, newStatusPos equal to "inprocess" in any letter case gives the in-review layout.
     * Any other combination, such as isKycInReview "cancelled" with a different POS status, leaves
     * the views as they were. The first two comparisons are exact and case-sensitive.
     */
    private void updateUi() {
        String isKycInReview = SharedPreferenceClass.getValue("isKycInReview", "");
        String newStatusPos = SharedPreferenceClass.getValue("newStatusPos", "");
        // Approved: the submit button becomes usable and the front card stops accepting taps.
        if ((isKycInReview).equals("success")) {
            isKycDataApproved = true;
            isKycDataAdded = true;
            tickFront.setVisibility(View.VISIBLE);
            btnStartOnboarding.setVisibility(View.GONE);
            tvStatus.setText("");
            tvReason.setText("");
            tvReason.setVisibility(View.GONE);
            btnSubmit.setEnabled(true);
            btnSubmit.getBackground().setAlpha(255);
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(R.string.congratulations_your_business_information_is_approved);
            rvFront.setClickable(false);
            rvFront.setEnabled(false);
            // If the flag is set, the sent panel shows in place of the button. If it is not set, a
            // send starts now; its success handler stores the flag and repaints into this branch,
            // so the send repeats only while replies fail or return a code other than 200.
            if (SharedPreferenceClass.getBooleanValue("sendToBank", false)) {
                linearSendToBank.setVisibility(View.VISIBLE);
                btnSubmit.setVisibility(View.GONE);
            } else {
                sendToBank();
                tvBankStatus.setText("");
                tvBankStatus.setVisibility(View.GONE);
                linearSendToBank.setVisibility(View.GONE);
            }
        } else if ((isKycInReview).equals("pending")) {
            // Pending resets both fields and re-enables the front card. The description and button
            // text get the default onboarding copy before any reasons override them.
            isKycDataAdded = false;
            isKycDataApproved = false;
            tickFront.setVisibility(View.GONE);
            rvFront.setClickable(true);
            rvFront.setEnabled(true);
            btnStartOnboarding.setText(R.string.start_onboarding);
            linearSendToBank.setVisibility(View.GONE);
            tvDesc.setText(R.string.before_we_turn_on_digipos_in_your_digikhata_app_we_need_to_know_more_about_your_business_it_will_only_take_15_min);
            // The status handler fills reason1 to reason6 from the personal, business, bank,
            // reference, digital signature and shop reasons, in that order. An empty string means
            // no rejection for that part.
            String reason1 = SharedPreferenceClass.getValue("reason1", "");
            String reason2 = SharedPreferenceClass.getValue("reason2", "");
            String reason3 = SharedPreferenceClass.getValue("reason3", "");
            String reason4 = SharedPreferenceClass.getValue("reason4", "");
            String reason5 = SharedPreferenceClass.getValue("reason5", "");
            String reason6 = SharedPreferenceClass.getValue("reason6", "");
            // Marks the status as rejected in red as soon as any reason is non-empty. The block
            // after the message is built sets the same label again.
            if (!reason1.isEmpty()) {
                tvStatus.setText(R.string.rejected);
                tvStatus.setTextColor(getColor(R.color.colorReds));
            } else if (!reason2.isEmpty()) {
                tvStatus.setText(R.string.rejected);
                tvStatus.setTextColor(getColor(R.color.colorReds));
            } else if (!reason3.isEmpty()) {
                tvStatus.setText(R.string.rejected);
                tvStatus.setTextColor(getColor(R.color.colorReds));
            } else if (!reason4.isEmpty()) {
                tvStatus.setText(R.string.rejected);
                tvStatus.setTextColor(getColor(R.color.colorReds));
            } else if (!reason5.isEmpty()) {
                tvStatus.setText(R.string.rejected);
                tvStatus.setTextColor(getColor(R.color.colorReds));
            } else if (!reason6.isEmpty()) {
                tvStatus.setText(R.string.rejected);
                tvStatus.setTextColor(getColor(R.color.colorReds));
            }

            // Builds one line per non-empty reason after the prefix. For example, reason2 "Photo
            // unclear" and reason5 "Signature missing" give "Reason : Photo unclear\nSignature
            // missing\n". With no reasons, msg stays equal to the prefix.
            String msg = "Reason : ";
            if (!reason1.isEmpty()) {
                msg = msg + reason1 + "\n";
            }
            if (!reason2.isEmpty()) {
                msg = msg + reason2 + "\n";
            }
            if (!reason3.isEmpty()) {
                msg = msg + reason3 + "\n";
            }
            if (!reason4.isEmpty()) {
                msg = msg + reason4 + "\n";
            }
            if (!reason5.isEmpty()) {
                msg = msg + reason5 + "\n";
            }
            if (!reason6.isEmpty()) {
                msg = msg + reason6 + "\n";
            }

            // Comparing with the bare prefix detects whether any reason was added. When none was,
            // tvStatus and tvReason keep whatever earlier repaints set.
            if (!msg.equals("Reason : ")) {
                tvStatus.setText(R.string.rejected);
                tvStatus.setTextColor(getColor(R.color.colorReds));
                btnStartOnboarding.setText(R.string.continue_);
                tvDesc.setVisibility(View.GONE);
                tvReason.setText(msg);
                tvReason.setVisibility(View.VISIBLE);
            }
        } else if (newStatusPos.toLowerCase().equals("inprocess")) {
            isKycDataAdded = true;
            isKycDataApproved = false;
            linearSendToBank.setVisibility(View.GONE);
            tvDesc.setText(R.string.your_provided_information_is_currently_under_review_and_it_will_take_7_14_days_once_approved_your_status_will_automatically_be_updated_here);
            rvFront.setClickable(false);
            rvFront.setEnabled(false);
            tvStatus.setText(R.string.in_review);
            // The review label uses a fixed orange hex colour rather than a colour resource.
            tvStatus.setTextColor(Color.parseColor("#FF9800"));
            tvReason.setText("");
            tvReason.setVisibility(View.GONE);
            btnStartOnboarding.setText(R.string.continue_);
            tvDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static forwarders for the chat, call, send and close clicks wired in onCreate.
     */
    public static void openWhatsappChooser(POSIntroActivity activity, View view) {
        activity.onWhatsappClick(view);
    }

    public static void placeCallFromDialog(POSIntroActivity activity, Dialog dialog, View view) {
        activity.placeCallFromDialogClick(dialog, view);
    }

    public static void onSendToBankClicked(POSIntroActivity activity, View view) {
        activity.onSendToBankClick(view);
    }

    public static void closeScreen(POSIntroActivity activity, View view) {
        activity.closeScreenClick(view);
    }

    /**
     * Requests the KYC status for the current number, mirrors most fields of data into shared
     * preferences, and then repaints with updateUi. Fields are read one at a time with getString
     * in separate tries, so a missing field is logged and its key keeps its old value unless a
     * default is written, as happens for the dates and reasons. A reply whose code is not 200
     * resets isKycInReview to pending and clears the personal, business and bank flags.
     */
    public void getKycStatus(final Context context) {
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        String userMobile = MyApplication.phone_without_plus;
        String androidId = SharedPreferenceClass.getValue("androidId", "");

        String url = Urls.urls + "api/getKycStatusV2?userMobile=" + userMobile;

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A missing code or message throws here and reaches the outer catch,
                            // which shows a toast and returns without repainting.
                            int code = response.getInt("code");
                            String message = response.getString("message");
                            if (code == 200) {
                                // A 200 reply without data takes the same early-return path.
                                JSONObject data = response.getJSONObject("data");
                                // Dates default to empty text when missing, so a stale stored date
                                // is cleared rather than kept.
                                String getGatewayActivationDate = "";
                                try {
                                    getGatewayActivationDate = data.getString("gatewayActivationDate");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getGatewayActivationDate = "";
                                }
                                try {
                                    // Both flags share one try. If bankSkip is missing or not a
                                    // boolean, bankOptional is not read either.
                                    SharedPreferenceClass.setBooleanValue("bankSkip", data.getBoolean("bankSkip"));
                                    SharedPreferenceClass.setBooleanValue("bankOptional", data.getBoolean("bankOptional"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                String getSubmitDate = "";
                                try {
                                    getSubmitDate = data.getString("submissionDate");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getSubmitDate = "";
                                }
                                try {
                                    SharedPreferenceClass.setValue("submitDate", getSubmitDate);
                                } catch (Exception tt) {
                                    tt.printStackTrace();
                                }
                                try {
                                    // The signature key is written only for non-empty text, so an
                                    // empty value keeps the previously submitted one.
                                    String isSignatureOnWhite = data.optString("signatureOnWhitePaper");
                                    if (isSignatureOnWhite != null) {
                                        if (isSignatureOnWhite.length() > 0) {
                                            SharedPreferenceClass.setValue("submittedSignatureOnWhite", isSignatureOnWhite);
                                        }
                                    }
                                } catch (Exception tt) {
                                    tt.printStackTrace();
                                }
                                String getRejectDate = "";
                                try {
                                    getRejectDate = data.getString("rejectDate");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getRejectDate = "";
                                }
                                try {
                                    SharedPreferenceClass.setValue("rejectionDate", getRejectDate);
                                } catch (Exception tt) {
                                    tt.printStackTrace();
                                }
                                String getApproveDate = "";
                                try {
                                    getApproveDate = data.getString("approveDate");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    getApproveDate = "";
                                }
                                try {
                                    SharedPreferenceClass.setValue("approveDate", getApproveDate);
                                } catch (Exception tt) {
                                    tt.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("activationDate", getGatewayActivationDate);
                                } catch (Exception tt) {
                                    tt.printStackTrace();
                                }

                                String locationStatus = "";

                                String personalReason = "";
                                String shopReason = "";
                                String businessReason = "";
                                String bankReason = "";
                                String referenceReason = "";
                                String digitalSignatureReason = "";
                                String liveStatus = "";
                                // A missing liveStatus defaults to "notLive", which the later
                                // contains("not") check treats as not live.
                                try {
                                    liveStatus = data.getString("liveStatus");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    liveStatus = "notLive";
                                }
                                try {
                                    personalReason = data.getString("personalReason");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    personalReason = "";
                                }
                                try {
                                    shopReason = data.getString("shopReason");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    shopReason = "";
                                }

                                try {
                                    // isLocationAdded changes only for non-empty text. Any text
                                    // containing "pending" in any case clears it, and anything
                                    // else sets it. An empty or missing value leaves it untouched.
                                    locationStatus = data.getString("locationStatus");
                                    if (locationStatus != null) {
                                        if (locationStatus.length() > 0) {
                                            if (locationStatus.toLowerCase().contains("pending")) {
                                                SharedPreferenceClass.setBooleanValue("isLocationAdded", false);
                                            } else
                                                SharedPreferenceClass.setBooleanValue("isLocationAdded", true);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // Like the personal and shop reasons, a missing business, bank,
                                // reference or signature reason becomes empty text, and the checks
                                // below then clear its reason slot.
                                try {
                                    businessReason = data.getString("businessReason");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    businessReason = "";
                                }
                                try {
                                    bankReason = data.getString("bankReason");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    bankReason = "";
                                }
                                try {
                                    referenceReason = data.getString("referenceReason");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    referenceReason = "";
                                }
                                try {
                                    digitalSignatureReason = data.getString("digitalSignatureReason");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    digitalSignatureReason = "";
                                }

                                // The literal "null" is excluded because getString returns that
                                // text for a JSON null. As with reasons 2 to 6, reason1 is cleared
                                // when no personal reason is given.
                                if (personalReason != null && personalReason.length() > 0 && !personalReason.equals("null")) {
                                    try {
                                        SharedPreferenceClass.setValue("reason1", personalReason);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    try {
                                        SharedPreferenceClass.setValue("reason1", "");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                if (shopReason != null && shopReason.length() > 0 && !shopReason.equals("null")) {
                                    try {
                                        SharedPreferenceClass.setValue("reason6", shopReason);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    try {
                                        SharedPreferenceClass.setValue("reason6", "");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                if (businessReason != null && businessReason.length() > 0 && !businessReason.equals("null")) {
                                    try {
                                        SharedPreferenceClass.setValue("reason2", businessReason);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    try {
                                        SharedPreferenceClass.setValue("reason2", "");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                if (bankReason != null && bankReason.length() > 0 && !bankReason.equals("null")) {
                                    try {
                                        SharedPreferenceClass.setValue("reason3", bankReason);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    try {
                                        SharedPreferenceClass.setValue("reason3", "");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                if (referenceReason != null && referenceReason.length() > 0 && !referenceReason.equals("null")) {
                                    try {
                                        SharedPreferenceClass.setValue("reason4", referenceReason);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    try {
                                        SharedPreferenceClass.setValue("reason4", "");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                if (digitalSignatureReason != null && digitalSignatureReason.length() > 0 && !digitalSignatureReason.equals("null")) {
                                    try {
                                        SharedPreferenceClass.setValue("reason5", digitalSignatureReason);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    try {
                                        SharedPreferenceClass.setValue("reason5", "");
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                // Any text containing "not" after lowercasing clears the gateway
                                // approval flag, for example "notLive" or "NOT_LIVE". Everything
                                // else, including "live", sets it.
                                if (liveStatus.toLowerCase().contains("not")) {
                                    try {
                                        SharedPreferenceClass.setBooleanValue("isPaymentGatewayApprovedFromShopify", false);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {
                                    try {
                                        SharedPreferenceClass.setBooleanValue("isPaymentGatewayApprovedFromShopify", true);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }

                                try {
                                    SharedPreferenceClass.setValue("businessImageInside", data.getString("businessImageInside"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // posStatus becomes newStatusPos, which updateUi compares with
                                // "inprocess". A missing field stores empty text and so turns off
                                // the in-review branch.
                                String status = "";
                                try {
                                    status = data.getString("posStatus");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    status = "";
                                }
                                try {
                                    SharedPreferenceClass.setValue("newStatusPos", status);
                                } catch (Exception tt) {
                                    tt.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("businessName", data.getString("businessName"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("businessImageOutside", data.getString("businessImageOutside"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ntnImage", data.getString("ntnImage"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("shopOwnership", data.getString("shopOwnership"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("duration", data.getString("duration"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // kycFromSetting defaults to "Active". Exactly "Active" sets
                                // showUserIntro false; any other value, such as "inactive", sets
                                // it true.
                                String showUserInto = "Active";
                                try {
                                    showUserInto = data.getString("kycFromSetting");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    showUserInto = "Active";
                                }
                                if (showUserInto.equals("Active")) {
                                    SharedPreferenceClass.setBooleanValue("showUserIntro", false);
                                } else {
                                    SharedPreferenceClass.setBooleanValue("showUserIntro", true);
                                }

                                // A missing paymentStatus keeps the default "inActive", which
                                // gives false; only the exact text "Active" gives true.
                                String isPaymentStatusActive = "inActive";
                                try {
                                    isPaymentStatusActive = data.getString("paymentStatus");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if (isPaymentStatusActive.equals("Active")) {
                                    SharedPreferenceClass.setBooleanValue("paymentStatus", true);
                                } else {
                                    SharedPreferenceClass.setBooleanValue("paymentStatus", false);
                                }
                                try {
                                    SharedPreferenceClass.setValue("visitingCardImage", data.getString("visitingCardImage"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("location", data.getString("location"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // posKycstatus is read first. If it or the pos_onboard_kyc object
                                // is missing, the catch skips the sendToBank update and every
                                // section flag below.
                                try {
                                    JSONObject posKyc = data.getJSONObject("pos_onboard_kyc");
                                    String status2 = posKyc.getString("posKycstatus");
                                    try {
                                        // A sendToBank value of "yes", in any case, sets the flag
                                        // that stops updateUi from sending again. Any other text
                                        // clears it, so a server "no" makes the next approved
                                        // repaint send once more.
                                        String sendToBank = posKyc.getString("sendToBank");
                                        if (sendToBank.equalsIgnoreCase("yes")) {
                                            SharedPreferenceClass.setBooleanValue("sendToBank", true);
                                        } else {
                                            SharedPreferenceClass.setBooleanValue("sendToBank", false);
                                        }
                                    } catch (JSONException se) {
                                        se.printStackTrace();
                                    }
                                    if (status2 != null) {
                                        if (status2.length() > 0) {
                                            // A missing shopInfoStatus defaults to "pending",
                                            // which leaves isShopApproved unchanged. Only
                                            // "success" sets it, and nothing here clears it.
                                            String shopInfoStatus = "";
                                            try {
                                                shopInfoStatus = posKyc.getString("shopInfoStatus");
                                            } catch (JSONException ss) {
                                                ss.printStackTrace();
                                                shopInfoStatus = "pending";
                                            }
                                            if (shopInfoStatus != null) {
                                                if (shopInfoStatus.equals("success")) {
                                                    SharedPreferenceClass.setBooleanValue("isShopApproved", true);
                                                }
                                            }
                                            // "inProcess" (exact case) marks every onboarding
                                            // section as added without approval. "success" marks
                                            // them added and approved. Any other text derives each
                                            // flag from its own section status.
                                            if (status2.equals("inProcess")) {
                                                isKycDataAdded = true;
                                                SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc", true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isDocumentsAdded", true);
                                            } else if (status2.equals("success")) {
                                                isKycDataAdded = true;
                                                isKycDataApproved = true;
                                                SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc", true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved", true);
                                                SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved", true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved", true);
                                                SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isDocumentsAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isNewInfoAddedKyc", true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isBankInformationApproved", true);
                                                SharedPreferenceClass.setBooleanValue("isSignatureApproved", true);
                                            } else {
                                                // The "pending" defaults cover fields the single try
                                                // fails to read. Reading stops at the first missing
                                                // key, so that field and every later one stay
                                                // pending. For example, a missing
                                                // financialInfoStatus leaves financial, partnership,
                                                // images and director pending, while business and
                                                // shop keep the values already read.
                                                String businessInfoStatus = "pending";
                                                String financialInfoStatus = "pending";
                                                String partnershipStatus = "pending";
                                                String businessImagesStatus = "pending";
                                                String directorStatus = "pending";
                                                try {
                                                    businessInfoStatus = posKyc.getString("businessInfoStatus");
                                                    shopInfoStatus = posKyc.getString("shopInfoStatus");
                                                    financialInfoStatus = posKyc.getString("financialInfoStatus");
                                                    partnershipStatus = posKyc.getString("partnershipStatus");
                                                    businessImagesStatus = posKyc.getString("businessImagesStatus");
                                                    directorStatus = posKyc.getString("directorStatus");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }

                                                // Here the pending test lowercases the status,
                                                // unlike saveDataInSharedPreferences, so "Pending"
                                                // counts as pending.
                                                if (businessInfoStatus != null && businessInfoStatus.length() > 0 && !businessInfoStatus.toLowerCase().equals("pending")) {
                                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", false);
                                                }
                                                if (shopInfoStatus != null && shopInfoStatus.length() > 0 && !shopInfoStatus.toLowerCase().equals("pending")) {
                                                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isShopInfoAdded", false);
                                                }
                                                if (financialInfoStatus != null && financialInfoStatus.length() > 0 && !financialInfoStatus.toLowerCase().equals("pending")) {
                                                    SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isFinancialDetailsAdded", false);
                                                }
                                                if (partnershipStatus != null && partnershipStatus.length() > 0 && !partnershipStatus.toLowerCase().equals("pending")) {
                                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", false);
                                                }
                                                // The same business status also drives
                                                // isBusinessDetailsAdded.
                                                if (businessInfoStatus != null && businessInfoStatus.length() > 0 && !businessInfoStatus.toLowerCase().equals("pending")) {
                                                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isBusinessDetailsAdded", false);
                                                }
                                                // Documents follow the images status only; unlike
                                                // the old-data handler, a pending business status
                                                // does not clear this flag here.
                                                if (businessImagesStatus != null && businessImagesStatus.length() > 0 && !businessImagesStatus.toLowerCase().equals("pending")) {
                                                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded", true);
                                                } else {
                                                    SharedPreferenceClass.setBooleanValue("isDocumentsAdded", false);
                                                }
                                                // A non-pending director status sets
                                                // isPartnersDetailsAdded; otherwise it keeps the partnership result.
                                                if (directorStatus != null && directorStatus.length() > 0 && !directorStatus.toLowerCase().equals("pending")) {
                                                    SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                                } else {
                                                    if (SharedPreferenceClass.getBooleanValue("isPartnersDetailsAdded", false)) {
                                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", true);
                                                    } else
                                                        SharedPreferenceClass.setBooleanValue("isPartnersDetailsAdded", false);
                                                }
                                            }
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                try {
                                    SharedPreferenceClass.setValue("paymentStatus", data.getString("paymentStatus"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("deadlineDate", data.getString("deadlineDate"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("msg", data.getString("msg"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("chequeImage", data.getString("chequeImage"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("cnicFather", data.getString("cnicFather"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // The two reference slots are stored field by field. A missing
                                // field leaves only that key unchanged.
                                try {
                                    SharedPreferenceClass.setValue("ref_name1", data.getString("ref_name1"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_CNIC1", data.getString("ref_CNIC1"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_phone1", data.getString("ref_phone1"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // The address goes to address_cnic here, while the old-data
                                    // reply writes addressCnic; the two keys are separate.
                                    SharedPreferenceClass.setValue("address_cnic", data.getString("address"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_relation1", data.getString("ref_relation1"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_name2", data.getString("ref_name2"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_CNIC2", data.getString("ref_CNIC2"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_phone2", data.getString("ref_phone2"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("ref_relation2", data.getString("ref_relation2"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("digital_signature_image", data.getString("digital_signature_image"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // The agreement date key takes the reply's requestDate.
                                    SharedPreferenceClass.setValue("signed_aggreement_date", data.getString("requestDate"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // issueDate and expiryDate are also written by the old-data
                                    // reply, so whichever response is processed last decides the
                                    // stored value.
                                    SharedPreferenceClass.setValue("issueDate", data.getString("issueDate"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("expiryDate", data.getString("expiryDate"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("profilePicUrl", data.getString("profilePicUrl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("frontPicUrl", data.getString("frontPicUrl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("backPicUrl", data.getString("backPicUrl"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("bankName", data.getString("bankName"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("bankAccount", data.getString("bankAccount"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("accountTitle", data.getString("accountTitle"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("utilityBill", data.getString("utilityBill"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("name", data.getString("name"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    SharedPreferenceClass.setValue("fatherName", data.getString("fatherName"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Date of birth is stored under both d_o_b and dob. If the
                                    // field is missing, neither key changes.
                                    SharedPreferenceClass.setValue("d_o_b", data.getString("d_o_b"));
                                    try {
                                        SharedPreferenceClass.setValue("dob", data.getString("d_o_b"));
                                    } catch (Exception tt) {
                                        tt.printStackTrace();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                // status feeds isKycInReview, the main switch in updateUi. An
                                // empty, missing or unrecognised status leaves isKycInReview as it
                                // was.
                                String status1 = "";
                                try {
                                    status1 = data.getString("status");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    status1 = "";
                                }
                                if (status1 != null) {
                                    if (status1.length() > 0) {
                                        // Approved: storing "success" makes updateUi show the
                                        // approved layout and, while the sendToBank flag is still
                                        // false, send.
                                        if (status1.equals("success")) {
                                            SharedPreferenceClass.setValue("isKycInReview", "success");
                                            isKycDataAdded = true;
                                            isKycDataApproved = true;
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                        } else if (status1.equals("inProcess")) {
                                            isKycDataAdded = true;
                                            isKycDataApproved = false;
                                            String personalStatus1 = "";
                                            try {
                                                personalStatus1 = data.getString("personalStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                personalStatus1 = "";
                                            }
                                            String digitalSignatureStatus1 = "";
                                            try {
                                                digitalSignatureStatus1 = data.getString("digitalSignatureStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                digitalSignatureStatus1 = "";
                                            }
                                            String businessStatus1 = "";
                                            try {
                                                businessStatus1 = data.getString("businessStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                businessStatus1 = "";
                                            }
                                            String bankStatus1 = "";
                                            try {
                                                bankStatus1 = data.getString("bankStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                bankStatus1 = "";
                                            }
                                            String referenceStatus1 = "";
                                            try {
                                                referenceStatus1 = data.getString("referenceStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                referenceStatus1 = "";
                                            }
                                            // Section checks: "inProcess" found case-sensitively
                                            // anywhere in the text marks the section added. Text
                                            // containing "success" in any case marks it added and
                                            // approved. Anything else clears the added flag. For
                                            // example, bankStatus "Success" sets both
                                            // isBankInformation and isBankInformationApproved.
                                            if (personalStatus1 != null && (personalStatus1.contains("inProcess"))) {
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                            } else if (personalStatus1 != null && personalStatus1.toLowerCase().contains("success")) {
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved", true);
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", false);
                                            }
                                            if (businessStatus1 != null && (businessStatus1.contains("inProcess"))) {
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                            } else if (businessStatus1 != null && businessStatus1.toLowerCase().contains("success")) {
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved", true);
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", false);
                                            }
                                            if (bankStatus1 != null && (bankStatus1.contains("inProcess"))) {
                                                SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                            } else if (bankStatus1 != null && bankStatus1.toLowerCase().contains("success")) {
                                                SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                                SharedPreferenceClass.setBooleanValue("isBankInformationApproved", true);
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isBankInformation", false);
                                            }
                                            if (referenceStatus1 != null && (referenceStatus1.contains("inProcess"))) {
                                                SharedPreferenceClass.setBooleanValue("isReferenceAdded", true);
                                            } else if (referenceStatus1 != null && referenceStatus1.toLowerCase().contains("success")) {
                                                SharedPreferenceClass.setBooleanValue("isReferenceAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isReferenceApproved", true);
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isReferenceAdded", false);
                                            }
                                            if (digitalSignatureStatus1 != null && (digitalSignatureStatus1.contains("inProcess"))) {
                                                SharedPreferenceClass.setBooleanValue("digitalSignatureStatus", true);
                                            } else if (digitalSignatureStatus1 != null && digitalSignatureStatus1.toLowerCase().contains("success")) {
                                                SharedPreferenceClass.setBooleanValue("digitalSignatureStatus", true);
                                            } else {
                                                // Only this else clears isSignatureApproved; the
                                                // pending branch below has no such else.
                                                SharedPreferenceClass.setBooleanValue("isSignatureApproved", false);
                                                SharedPreferenceClass.setBooleanValue("digitalSignatureStatus", false);
                                            }
                                            // Whatever the section checks decided, an in-process
                                            // KYC then forces the personal, business and bank
                                            // flags to true.
                                            SharedPreferenceClass.setValue("isKycInReview", "inProcess");
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                        } else if (status1.equals("cancelled")) {
                                            // Cancelled stores the status and marks the three main
                                            // sections added. updateUi has no cancelled branch, so
                                            // the view falls through to the newStatusPos check.
                                            SharedPreferenceClass.setValue("isKycInReview", "cancelled");
                                            SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                            SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                        } else if (status1.equals("pending")) {
                                            // Pending repeats the per-section checks without
                                            // forcing the main flags, so a section whose status is
                                            // neither in process nor success stays not added.
                                            SharedPreferenceClass.setValue("isKycInReview", "pending");
                                            String personalStatus1 = "";
                                            try {
                                                personalStatus1 = data.getString("personalStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                personalStatus1 = "";
                                            }
                                            String digitalSignatureStatus1 = "";
                                            try {
                                                digitalSignatureStatus1 = data.getString("digitalSignatureStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                digitalSignatureStatus1 = "";
                                            }
                                            String businessStatus1 = "";
                                            try {
                                                businessStatus1 = data.getString("businessStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                businessStatus1 = "";
                                            }
                                            String bankStatus1 = "";
                                            try {
                                                bankStatus1 = data.getString("bankStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                bankStatus1 = "";
                                            }
                                            String referenceStatus1 = "";
                                            try {
                                                referenceStatus1 = data.getString("referenceStatus");
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                referenceStatus1 = "";
                                            }
                                            if (personalStatus1 != null && (personalStatus1.contains("inProcess"))) {
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                            } else if (personalStatus1 != null && personalStatus1.toLowerCase().contains("success")) {
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationApproved", true);
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", false);
                                            }
                                            if (businessStatus1 != null && (businessStatus1.contains("inProcess"))) {
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                            } else if (businessStatus1 != null && businessStatus1.toLowerCase().contains("success")) {
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationApproved", true);
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", false);
                                            }
                                            if (bankStatus1 != null && (bankStatus1.contains("inProcess"))) {
                                                SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                            } else if (bankStatus1 != null && bankStatus1.toLowerCase().contains("success")) {
                                                SharedPreferenceClass.setBooleanValue("isBankInformation", true);
                                                SharedPreferenceClass.setBooleanValue("isBankInformationApproved", true);
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isBankInformation", false);
                                            }
                                            if (referenceStatus1 != null && (referenceStatus1.contains("inProcess"))) {
                                                SharedPreferenceClass.setBooleanValue("isReferenceAdded", true);
                                            } else if (referenceStatus1 != null && referenceStatus1.toLowerCase().contains("success")) {
                                                SharedPreferenceClass.setBooleanValue("isReferenceAdded", true);
                                                SharedPreferenceClass.setBooleanValue("isReferenceApproved", true);
                                            } else {
                                                SharedPreferenceClass.setBooleanValue("isReferenceAdded", false);
                                            }
                                            // For the signature, a status that matches neither
                                            // case leaves both signature flags unchanged here.
                                            if (digitalSignatureStatus1 != null && (digitalSignatureStatus1.contains("inProcess"))) {
                                                SharedPreferenceClass.setBooleanValue("digitalSignatureStatus", true);
                                            } else if (digitalSignatureStatus1 != null && digitalSignatureStatus1.toLowerCase().contains("success")) {
                                                SharedPreferenceClass.setBooleanValue("digitalSignatureStatus", true);
                                                SharedPreferenceClass.setBooleanValue("isSignatureApproved", true);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // A code other than 200 is treated as KYC not started.
                                SharedPreferenceClass.setValue("isKycInReview", "pending");
                                SharedPreferenceClass.setBooleanValue("isPersonalInformationAdded", false);
                                SharedPreferenceClass.setBooleanValue("isBusinessInformationAdded", false);
                                SharedPreferenceClass.setBooleanValue("isBankInformation", false);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(context, "Response parsing error", Toast.LENGTH_SHORT).show();
                            // Returning skips updateUi, so a malformed reply leaves the screen as
                            // it was painted from cache.
                            return;
                        }
                        // updateUi runs after every reply that parsed, whatever its code, so the
                        // screen reflects the values just stored.
                        try {
                            updateUi();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failure leaves every stored value alone and does not repaint.
                        error.printStackTrace();
                        Toast.makeText(context, "Request error", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                return headers;
            }
        };

        // Goes onto the shared queue and runs alongside the old-data request started in onResume;
        // their writes to common keys can land in either order.
        queue.add(jsonObjectRequest);
    }
}
