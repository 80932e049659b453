/*
 * Drives the loan screen. On start it fetches the user's loan status from getLoanInfo, stores the
 * returned record in KundaList, and chooses between an information view, a registration dialog and
 * the registered view. Registration and opt-out are POST requests that each change the
 * check_kunda_reg preference, which the tile click handlers read to decide what a tap does.
 * Viewing the limit and opting out both go through LockScreenActivty for a result, and
 * onActivityResult then shows the limit sheet or sends the opt-out request. All three requests
 * take the bearer token, device id and user id from preferences and pass a 403 code to otppin.
 */
package com.eldetec.digikhata.activity.wallet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * The registration flow and the loaded loan record are kept in fields. The field dialog holds the
 * latest registration dialog, progressDialog is reused by all three network calls, and KundaList
 * carries the loan figures from the load to the limit and registration dialogs.
 */
@SuppressWarnings("deprecation")
public class LoanActivity extends ParentClass {
    private ImageView btn_back;
    /**
     * linearReg is bound in init to the view with id linearLock, and it is the register tile whose
     * click handler is set in onCreate.
     */
    LinearLayout linearReg, linearCheckLimit, linearRegs, linearotpout, linearinfo;
    private LinearLayout linearCheckLimits, linearopt;
    ImageView ivKey1, ivKey2, ivKey3, ivKey4;
    TextView tvlock, tvinfo, tvlimit, tvoptout;
    private TextView ivone, ivtwo, ivthree, ivfour, txtreg, moreInfo;
    private LinearLayout ibFaqs;
    /**
     * One progress dialog is shared by CheckEligibility, checkUserReg and optout. Each of them
     * shows it, and their response paths dismiss it if it is still showing.
     */
    ProgressDialog progressDialog;
    private ScrollView scrollmain, scrolinfo;
    /**
     * Holds the most recent registration dialog built by CheckLimitbalanceNonReg so that
     * onBackPressed can close it. It stays null until that dialog is first built.
     */
    Dialog dialog;
    /**
     * Cleared and then given one CommonModel by each successful CheckEligibility response, so
     * index 0 is the latest loan record. CheckLimitbalance and CheckLimitbalanceNonReg read only
     * that entry.
     */
    private ArrayList<CommonModel> KundaList;
    /**
     * Request code for the lock screen launched before the limit sheet. The opt-out lock screen
     * uses the literal 5, and onActivityResult tells the two apart by these values.
     */
    private static final int SECOND_ACTIVITY_REQUEST_CODE = 3;
    /**
     * Copy of the check_kunda_reg preference, refreshed in onResume. The network callbacks call
     * onResume directly after changing that preference.
     */
    boolean checkUserKunda = false;
    /**
     * Set to true once an opt-out request returns code 200.
     */
    boolean regCheck = false;
    /**
     * Language code from loadLanguage, read once in onCreate. CheckLimitbalance compares it
     * against right-to-left codes.
     */
    private String lan = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        // The language is read before any dialog can be built, because CheckLimitbalance depends
        // on lan.
        lan = loadLanguage();
        // init binds every view field, and the listeners below dereference those fields, so it has
        // to run first.
        init();
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        linearReg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CheckEligibility sets the failed flag on any response code other than 200, 500
                // or 403, and clears it on 200. A tap therefore opens registration only after a
                // load that did not fail that way.
                boolean check_kunda_reg_failed = SharedPreferenceClass.getBooleanValue("check_kunda_reg_failed", false);
                boolean check_kunda_reg = SharedPreferenceClass.getBooleanValue("check_kunda_reg", false);
                if (check_kunda_reg_failed) {
                    dialogerror("Something went wrong..");
                } else {
                    // When the user is already registered the tap does nothing, since only the
                    // not-registered case opens the dialog.
                    if (!check_kunda_reg){
                        CheckLimitbalanceNonReg();
                    }
                }
            }
        });

        // This link opens the payments dashboard, not the loan registration.
        txtreg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoanActivity.this, PaymentDashboardActivity.class);
                startActivity(intent);
            }
        });

        // The opt-out tile opens a confirmation dialog first. Registration status is checked only
        // after the user confirms.
        linearopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog();
            }
        });

        linearCheckLimits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The limit sheet needs both the registration flag and a loaded record in
                // KundaList. CheckLimitbalance reads KundaList.get(0) without its own size check
                // and is reached only through this path.
                boolean check_kunda_reg = SharedPreferenceClass.getBooleanValue("check_kunda_reg", false);
                if (check_kunda_reg) {
                    if (KundaList.size()>0) {
                        // The limit is shown only after the lock screen returns. Its result
                        // arrives in onActivityResult under SECOND_ACTIVITY_REQUEST_CODE, carrying
                        // the extra keyName.
                        Intent intent = new Intent(LoanActivity.this, LockScreenActivty.class);
                        intent.putExtra("call", "check_info_kunda");
                        intent.putExtra("screen_name", "kunnda");
                        startActivityForResult(intent, SECOND_ACTIVITY_REQUEST_CODE);
                    } else {
                        Toast.makeText(LoanActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LoanActivity.this, "Please Register First", Toast.LENGTH_SHORT).show();
                }

            }
        });

        linearinfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The information screen requires registration here, while the FAQ and more-info
                // buttons below open the same screen with no check.
                boolean check_kunda_reg = SharedPreferenceClass.getBooleanValue("check_kunda_reg", false);
                if (check_kunda_reg) {
                    Intent intent = new Intent(LoanActivity.this, KunndaInformation.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(LoanActivity.this, "Please Register First", Toast.LENGTH_SHORT).show();
                }

            }
        });

        ibFaqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoanActivity.this, KunndaInformation.class);
                startActivity(intent);
            }
        });
        moreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoanActivity.this, KunndaInformation.class);
                startActivity(intent);
            }
        });
        // Without a stored user id no request is made and only the information view is shown. With
        // one, CheckEligibility decides which view appears.
        String at = SharedPreferenceClass.getValue("atUserId", "");

        if (at != null && !at.isEmpty()) {
            CheckEligibility();
        } else {
            scrolinfo.setVisibility(View.VISIBLE);
            scrollmain.setVisibility(View.GONE);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the preference here also picks up changes made by other screens while this one
        // was paused.
        checkUserKunda = SharedPreferenceClass.getBooleanValue("check_kunda_reg", false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // dialog is null until the registration dialog has been built, so isShowing can throw
        // here. The catch logs that, and the activity still finishes.
        try {
            if (dialog.isShowing())
                dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Binds each view field to its layout id and creates the progress dialog and an empty
     * KundaList. Several fields are bound to ids with other names, for example ivKey1 to ivKey4
     * and ivKey3 to ivKeyw.
     */
    private void init() {
        linearReg = findViewById(R.id.linearLock);
        progressDialog = new ProgressDialog(this);
        linearCheckLimit = findViewById(R.id.linearCheckLimit);
        linearRegs = findViewById(R.id.linearReg);
        txtreg = findViewById(R.id.txtreg);
        linearinfo = findViewById(R.id.linearinfo);
        linearCheckLimits = findViewById(R.id.linearCheckLimits);
        moreInfo = findViewById(R.id.moreInfo);
        linearopt = findViewById(R.id.linearopt);
        btn_back = findViewById(R.id.btn_back);
        ivKey1 = findViewById(R.id.ivKey4);
        ivKey2 = findViewById(R.id.ivKey);
        ibFaqs = findViewById(R.id.ibFaqs);
        ivKey3 = findViewById(R.id.ivKeyw);
        ivKey4 = findViewById(R.id.ivKeyds);
        linearotpout = findViewById(R.id.linearotpout);
        scrollmain = findViewById(R.id.scrollmain);
        scrolinfo = findViewById(R.id.scrolinfo);
        ivone = findViewById(R.id.ivone);
        ivtwo = findViewById(R.id.ivtwo);
        ivthree = findViewById(R.id.ivthree);
        tvlock = findViewById(R.id.tvlock);
        tvinfo = findViewById(R.id.tvinfo);
        tvlimit = findViewById(R.id.tvlimit);
        tvoptout = findViewById(R.id.tvoptout);
        ivfour = findViewById(R.id.ivfour);
        // KundaList must exist before CheckEligibility calls clear on it.
        KundaList = new ArrayList<CommonModel>();
    }

    private void setlanguage() {

    }

    /**
     * Shows the limit sheet for a registered user from KundaList.get(0), formatting each amount as
     * rupees with US digit grouping. A null or empty figure leaves that view's layout text in
     * place.
     */
    private void CheckLimitbalance() {
        Dialog bottomSheetDialog = new Dialog(this);
        bottomSheetDialog.setContentView(R.layout.dialog_kunnda_eligibility_register_user);
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvAvailItem = (TextView) bottomSheetDialog.findViewById(R.id.availlimit);
        TextView loantaken = (TextView) bottomSheetDialog.findViewById(R.id.loantaken);
        TextView loadam = (TextView) bottomSheetDialog.findViewById(R.id.loadam);
        TextView tvlate = (TextView) bottomSheetDialog.findViewById(R.id.latecharges);
        // The available limit is always green and the late charges always red, whatever the values
        // are.
        tvAvailItem.setTextColor(getResources().getColor(R.color.colorGreen));
        tvlate.setTextColor(getResources().getColor(R.color.colorRed));

        try {
            // Precondition: KundaList holds at least one entry. Only NumberFormatException is
            // caught, so an empty list would throw out of this method.
            String OutPrinciple = KundaList.get(0).getOutstandingloanprincipal();
            String avaiLimit = KundaList.get(0).getAvailableForLoan();
            String totalLoan = KundaList.get(0).getOutstandingloan();
            String lateErr = KundaList.get(0).getFeeResellerTotal();

            if (OutPrinciple != null && !OutPrinciple.isEmpty()) {
                // Example: a principal of "12500.5" becomes "Rs. 12,500.5". The default number
                // instance keeps at most three fraction digits, so "1234.5678" shows as "Rs.
                // 1,234.568".
                OutPrinciple = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(OutPrinciple));
                loantaken.setText(OutPrinciple);
            }
            if (avaiLimit != null && !avaiLimit.isEmpty()) {
                // The available limit is shown as an absolute value, so "-300" from the server
                // appears as "Rs. 300".
                avaiLimit = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(avaiLimit)));
                tvAvailItem.setText(avaiLimit);
            }
            if (totalLoan != null && !totalLoan.isEmpty()) {
                totalLoan = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(totalLoan));
                loadam.setText(totalLoan);
            }
            if (lateErr != null && !lateErr.isEmpty()) {
                // lateErr is the outstandingloanlatefees value that CheckLimitbalance's caller
                // chain stored through setFeeResellerTotal in CheckEligibility.
                lateErr = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(lateErr));
                tvlate.setText(lateErr);
            }
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        try {
            // For these right-to-left language codes, the available limit, loan taken and loan
            // amount views are switched to right-to-left direction.
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd") || lan.equals("ar")) {
                tvAvailItem.setTextDirection(View.TEXT_DIRECTION_RTL);
                loantaken.setTextDirection(View.TEXT_DIRECTION_RTL);
                loadam.setTextDirection(View.TEXT_DIRECTION_RTL);

            }
        } catch (Exception e ) {
            e.printStackTrace();
        }


        bottomSheetDialog.show();

    }

    boolean RegUser = false;

    /**
     * Builds the full-screen, non-cancelable registration dialog and stores it in the field
     * dialog. Registration itself starts only from its register button, after the terms are
     * accepted.
     */
    private void CheckLimitbalanceNonReg() {
        // This can be reached while the load's progress dialog is still up, from
        // CheckEligibility's eligible and 500 paths, so that dialog is closed before this one
        // covers the screen.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        dialog = new Dialog(LoanActivity.this);
        dialog.setContentView(R.layout.kunnda_reg_dialog_full);
        dialog.setCancelable(false);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tvamount = dialog.findViewById(R.id.tvamount);
        TextView txtValue = dialog.findViewById(R.id.txtValue);

        Button reg = dialog.findViewById(R.id.reg);
        TextView txtterms = dialog.findViewById(R.id.txtterms);
        CheckBox checkbox = dialog.findViewById(R.id.checkbox);
        LinearLayout termsLayout = dialog.findViewById(R.id.terms);
        ImageView btn_back = dialog.findViewById(R.id.btn_back);
        ImageButton backpress = dialog.findViewById(R.id.ibFaqs);
        backpress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoanActivity.this, KunndaInformation.class);
                startActivity(intent);
            }
        });
        // The dialog's own back button closes the whole activity, not just the dialog.
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });
        RelativeLayout rlTop = dialog.findViewById(R.id.rlTop);
        rlTop.setVisibility(View.VISIBLE);

        TextView txtinsufficent = dialog.findViewById(R.id.txtinsufficent);
        txtinsufficent.setVisibility(View.GONE);
        // The terms page address comes from the sharedValue preference and is passed to WebLedger
        // as the url extra.
        String terms = SharedPreferenceClass.getValue("sharedValue", "");
        boolean checkEligi = SharedPreferenceClass.getBooleanValue("loanTerms", false);

        // Once loanTerms is true, the checkbox is hidden and the register button proceeds at once.
        if (checkEligi) {
            checkbox.setVisibility(View.GONE);
        } else {
            checkbox.setVisibility(View.VISIBLE);
        }

        txtterms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoanActivity.this, WebLedger.class);
                intent.putExtra("url", terms);
                intent.putExtra("title", getString(R.string.terms_conditions));
                startActivity(intent);
            }
        });

        // Acceptance is written to preferences on each toggle, so it stays stored even if the user
        // leaves without registering. optout later resets it to false.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferenceClass.setBooleanValue("loanTerms", true);
                } else {
                    SharedPreferenceClass.setBooleanValue("loanTerms", false);
                }
            }
        });
        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The register button rereads the preference instead of the checkbox state, which
                // covers a checkbox hidden because the terms were accepted earlier.
                boolean check = SharedPreferenceClass.getBooleanValue("loanTerms", false);
                if (check) {
                    // The dialog is closed before checkUserReg shows the progress dialog.
                    dialog.dismiss();
                    checkUserReg();
                } else {
                    Toast.makeText(LoanActivity.this, "Please accept terms & conditions", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // The link is hidden if the stored value is "0", or if the terms were already accepted.
        if (terms.equals("0") || checkEligi) {
            txtterms.setVisibility(View.GONE);
        } else {
            txtterms.setVisibility(View.VISIBLE);
        }


        try {
            // With an empty KundaList, for example after a 500 from getLoanInfo, the dialog is
            // shown without the eligible amount.
            if (!KundaList.isEmpty() && KundaList.get(0).getEligibleAmount() != null && !KundaList.get(0).getEligibleAmount().isEmpty()) {
                String eliAmount = KundaList.get(0).getEligibleAmount();
                // Example: an eligibleAmount of "5000" yields the eligib string, "5,000" and the
                // amount_airtime_loan string, joined by spaces.
                eliAmount = getString(R.string.eligib) + " " + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(eliAmount)) + " " + getString(R.string.amount_airtime_loan);
                txtValue.setText(eliAmount);

            }



            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();

        } catch (Exception e) {
            // A non-numeric eligible amount jumps here before show, so the dialog is not displayed
            // and only the toast appears.
            Toast.makeText(this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }
    /**
     * Sends the loan registration request. On code 200 it switches the screen to the registered
     * state in place, leaving KundaList as CheckEligibility left it.
     */
    private void checkUserReg() {

        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);

        // A missing client address is sent as "0", so the ip query parameter always has a value.
        String ipAddress = MyApplication.ipAddress;
        if (ipAddress == null || ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        // The stored token is sent with a Bearer prefix in the authorization header that
        // getHeaders adds below.
        atToken = "Bearer " + atToken;
        final String finalAt = atToken;
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;
        // Every parameter travels in the query string; the request overrides only getHeaders.
        String api = Urls.urls +
                "api/kunda/loanRegisterRequest?walletId=1&description=Loan Request&system=DigiKhata&source=android&latitude=0&longitude=0" +
                "&ip=" + ipAddress +
                "&device_id=" + androidId + "&userId=" + atUserId
                + "&userMobile=" + MyApplication.phone_without_plus;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                String status = jsonObject.getString("status");
                // On a code other than 200 or 403, the error dialog shows the status field as its
                // text.
                String message = status;

                if (code == 200) {

                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    // With this flag set, later taps on the info and limit tiles proceed, and the
                    // register tile does nothing.
                    SharedPreferenceClass.setBooleanValue("check_kunda_reg", true);
                    onResume();
                    // The opt-out and limit tiles, hidden when CheckEligibility opened this dialog
                    // for an eligible user, are made visible again.
                    linearopt.setVisibility(View.VISIBLE);
                    linearCheckLimits.setVisibility(View.VISIBLE);
                    tvlock.setText(R.string.alraear);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                } else if (code == 403) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // A 403 code is handed to otppin from ParentClass with the label Kunda. optout
                    // and CheckEligibility do the same.
                    otppin(this, "Kunda");
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    dialogerror(message);
                }

            } catch (Exception e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A body that is not JSON, or that lacks code or status, or lacks data on 200,
                // lands here, and the exception message is shown as a toast.
                Toast.makeText(LoanActivity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }, error -> {
            try {
                Toast.makeText(LoanActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", finalAt);
                return headers;
            }
        };
        // All calls share one request queue built from the application context.
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 150-second timeout. With a retry count of -1 Volley makes no second attempt, so a
        // timeout goes straight to the error listener and the 1.0 backoff never applies.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                (float) 1.0));
        // Caching is off, so each call reaches the server.
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Shows the outstanding balance returned by the opt-out call. Its close button also finishes
     * the activity, so the screen does not stay in the registered layout after opting out.
     */
    private void opt_out_success(String message) {
        Dialog dialog2 = new Dialog(LoanActivity.this);
        dialog2.setContentView(R.layout.dialog_opt_out_success);
        dialog2.setCancelable(false);
        Objects.requireNonNull(dialog2.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView btn_Cross = dialog2.findViewById(R.id.btncross);
        TextView txt2 = (TextView) dialog2.findViewById(R.id.txt2);

        btn_Cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
                finish();
            }
        });

        txt2.setText(getString(R.string.your_outstanding_b_is) + " " + message);
        dialog2.show();
    }

    /**
     * Used by the cancel button of the opt-out confirmation, and closes only the dialog.
     */
    private void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    @SuppressLint("SetTextI18n")
    private void deleteDialog() {
        if (isOnline()) {
            final Dialog dialog = new Dialog(LoanActivity.this);
            dialog.setContentView(R.layout.logout_dialoug);
            TextView tvLogOut = dialog.findViewById(R.id.tvLogout);
            TextView cancelLogOut = dialog.findViewById(R.id.tvMsg);
            TextView txlogout = dialog.findViewById(R.id.txlogout);
            txlogout.setText(R.string.are_sure);
            TextView txtDelete = dialog.findViewById(R.id.txtDelete);
            txtDelete.setText(R.string.opt_outs);
            CheckBox checkBox = dialog.findViewById(R.id.chcklogout);
            TextView tvcancle = dialog.findViewById(R.id.tvcancle);
            TextView tvtotal = dialog.findViewById(R.id.tvtotal);
            tvLogOut.setText(getString(R.string.yes));
            tvcancle.setText(R.string.cancel);
            cancelLogOut.setText(R.string.opt_out_detail);

            tvcancle.setOnClickListener(v -> dismissDialog(dialog, v));
            tvLogOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    boolean check_kunda_reg = SharedPreferenceClass.getBooleanValue("check_kunda_reg", false);
                    if (check_kunda_reg) {
                        // A confirmed opt-out first goes through the lock screen with request code
                        // 5. optout runs only from onActivityResult, when that result carries
                        // opt_out_ok.
                        Intent intent = new Intent(LoanActivity.this, LockScreenActivty.class);
                        intent.putExtra("call", "opt_out");
                        intent.putExtra("screen_name", "kunnda");
                        startActivityForResult(intent, 5);
                    } else {
                        Toast.makeText(LoanActivity.this, "Please Register First", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            });
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.show();
        } else {
            Toast.makeText(LoanActivity.this, "Please Check your connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the opt-out request. On code 200 it resets the stored terms acceptance and the
     * registration flag, so the next visit starts from the unregistered flow.
     */
    private void optout() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);


        String ipAddress = MyApplication.ipAddress;
        if (ipAddress == null || ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        atToken = "Bearer " + atToken;
        final String finalAt = atToken;
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;
        // Uses the same query parameters as registration, sent to loanLogOutRequest.
        String api = Urls.urls +
                "api/kunda/loanLogOutRequest?walletId=1&description=Loan Request&system=DigiKhata&source=android&latitude=0&longitude=0" +
                "&ip=" + ipAddress +
                "&device_id=" + androidId + "&userId=" + atUserId
                + "&userMobile=" + MyApplication.phone_without_plus;

        StringRequest stringRequest = new StringRequest(Request.Method.POST, api, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                String status = jsonObject.getString("status");
                // Unlike registration, this call requires a message field. A response without it
                // fails parsing and reaches the catch, where the progress dialog closes with no
                // message to the user.
                String message = jsonObject.getString("message");

                if (code == 200) {
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    // totaloutstandingloan is shown as returned, without number formatting.
                    String totalOut = jsonObjectData.getString("totaloutstandingloan");
                    // Clearing loanTerms makes the registration dialog show its checkbox and terms
                    // link again next time.
                    SharedPreferenceClass.setBooleanValue("loanTerms", false);
                    regCheck = true;
                    SharedPreferenceClass.setBooleanValue("check_kunda_reg", false);
                    onResume();
                    opt_out_success(totalOut);

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                } else if (code == 403) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    otppin(this, "Kunda");
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    dialogerror(message);

                }

            } catch (Exception e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                e.printStackTrace();
            }

        }, error -> {
            try {
                Toast.makeText(LoanActivity.this, error.toString(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", finalAt);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                (float) 1.0));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }
    /**
     * Shows a non-cancelable error dialog with the given text, which closes only through its cross
     * button. Each call builds a new dialog.
     */
    private void dialogerror(String text) {
        Dialog dialog = new Dialog(LoanActivity.this);
        dialog.setContentView(R.layout.dialog_airtime_error);
        Objects.requireNonNull(dialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tverrorHeading = dialog.findViewById(R.id.tverrrorHeading);
        dialog.setCancelable(false);
        TextView tvDiscription = dialog.findViewById(R.id.tverrorDiscription);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView btncross = dialog.findViewById(R.id.btncross);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        tvDiscription.setText(text);
        // Any exception from show is logged instead of being thrown back into the response
        // callback that called this.
        try {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the user's loan record and picks the first view. A registered user gets the main view,
     * an eligible unregistered user gets the registration dialog, and any other user gets the
     * information view.
     */
    public void CheckEligibility() {
        // Clearing first means that after this call KundaList holds at most the record from this
        // response.
        KundaList.clear();
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);

        String ipAddress = MyApplication.ipAddress;
        if (ipAddress == null || ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        atToken = "Bearer " + atToken;
        final String finalAt = atToken;
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;
        // A GET with a zero transactionAmount. Unlike the two POST calls, it sends no userMobile.
        String api = Urls.urls +
                "api/kunda/getLoanInfo?walletId=1&transactionAmount=0&description=Loan Request&system=DigiKhata&source=android&latitude=0&longitude=0" +
                "&ip=" + ipAddress +
                "&device_id=" + androidId + "&userId=" + atUserId;

        StringRequest stringRequest = new StringRequest(Request.Method.GET, api, response -> {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code = jsonObject.getInt("code");
                String status = jsonObject.getString("status");
                String message = "";
                // message is optional here and defaults to an empty string, which then fills the
                // error dialog in the last branch.
                if (jsonObject.has("message"))
                    message = jsonObject.getString("message");

                if (code == 200) {
                    // On 200 a missing data object throws and lands in the catch, which closes the
                    // progress dialog without a message.
                    JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                    // Each data field is read only when present. A missing one keeps its default
                    // of 0, an empty string or false.
                    double walletBalance = 0;
                    if (jsonObjectData.has("walletBalance"))
                        walletBalance = jsonObjectData.getDouble("walletBalance");
                    String loanAmount = "";
                    if (jsonObjectData.has("loanAmount"))
                        loanAmount = jsonObjectData.getString("loanAmount");
                    boolean isEligible = false;
                    if (jsonObjectData.has("is_eligible"))
                        isEligible = jsonObjectData.getBoolean("is_eligible");
                    String status1 = "";
                    if (jsonObjectData.has("status"))
                        status1 = jsonObjectData.getString("status");
                    int optin = 0;
                    if (jsonObjectData.has("optin"))
                        optin = jsonObjectData.getInt("optin");

                    String availableForLoan = "";
                    if (jsonObjectData.has("availableForLoan"))
                        availableForLoan = jsonObjectData.getString("availableForLoan");

                    String eligibleAmount = "";
                    if (jsonObjectData.has("eligibleAmount"))
                        eligibleAmount = jsonObjectData.getString("eligibleAmount");

                    String outstandingloanprinciple = "";
                    if (jsonObjectData.has("outstandingloanprinciple"))
                        outstandingloanprinciple = jsonObjectData.getString("outstandingloanprinciple");

                    String outstandingloan = "";
                    if (jsonObjectData.has("outstandingloan"))
                        outstandingloan = jsonObjectData.getString("outstandingloan");

                    String outstandingloanlatefees = "";
                    if (jsonObjectData.has("outstandingloanlatefees"))
                        outstandingloanlatefees = jsonObjectData.getString("outstandingloanlatefees");


                    CommonModel kundaModel = new CommonModel();
                    kundaModel.setWalletBalance(walletBalance);
                    kundaModel.setLoanAmount(loanAmount);
                    // The server key outstandingloanprinciple feeds the principal setter.
                    // outstandingloanlatefees is stored as FeeResellerTotal, which the limit sheet
                    // shows as late charges.
                    kundaModel.setOutstandingloanprincipal(outstandingloanprinciple);
                    kundaModel.setOutstandingloan(outstandingloan);
                    kundaModel.setAvailableForLoan(availableForLoan);
                    kundaModel.setEligibleAmount(eligibleAmount);
                    kundaModel.setFeeResellerTotal(outstandingloanlatefees);

                    // Added before the optin branch, so the registration dialog opened below can
                    // read the eligible amount from index 0.
                    KundaList.add(kundaModel);
                    SharedPreferenceClass.setBooleanValue("check_kunda_reg_failed", false);
                    // An optin of 0 is treated as not registered. The flag is cleared, and
                    // isEligible picks between the registration dialog and the information view.
                    if (optin == 0) {
                        SharedPreferenceClass.setBooleanValue("check_kunda_reg", false);
                        if (isEligible) {
                            linearopt.setVisibility(View.GONE);
                            linearCheckLimits.setVisibility(View.GONE);
                            // Tiles are hidden first, so the screen behind the dialog offers no
                            // limit or opt-out action until registration succeeds.
                            CheckLimitbalanceNonReg();
                        } else {
                            scrolinfo.setVisibility(View.VISIBLE);
                            scrollmain.setVisibility(View.GONE);
                        }
                    } else {
                        // Any non-zero optin, for example 1, is treated as registered. The main
                        // view is shown and the flag is set, so the limit tile can open the sheet
                        // from the record just added.
                        tvlock.setText(R.string.alraear);
                        scrolinfo.setVisibility(View.GONE);
                        scrollmain.setVisibility(View.VISIBLE);
                        SharedPreferenceClass.setBooleanValue("check_kunda_reg", true);
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } else if (code == 500) {
                    // A 500 from getLoanInfo goes to the registration request only if the terms
                    // were already accepted, else to the registration dialog with its terms. The
                    // progress dialog stays up, and checkUserReg shows it again and dismisses it
                    // when it gets a response.
                    if (SharedPreferenceClass.getBooleanValue("loanTerms", false)) {
                        checkUserReg();
                    } else {
                        CheckLimitbalanceNonReg();
                    }
                } else if (code == 403) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    otppin(this, "Kunda");
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // This flag persists in preferences until a later load returns 200. Until
                    // then, the register tile only shows the error dialog.
                    SharedPreferenceClass.setBooleanValue("check_kunda_reg_failed", true);
                    dialogerror(message);
                }

            } catch (Exception e) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                e.printStackTrace();
            }

        }, error -> {
            try {
                Toast.makeText(LoanActivity.this, "Something went wrong!", Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", finalAt);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                (float) 1.0));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Lock screen results are matched by request code. For either code, a result other than
        // RESULT_OK does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SECOND_ACTIVITY_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                String at = SharedPreferenceClass.getValue("atUserId", "");
                String keyName = data.getStringExtra("keyName");
                // keyName is matched with contains, so any value holding "ok" counts as success.
                // With no stored user id the activity closes instead of showing the limit.
                if (keyName != null && keyName.contains("ok")) {
                    if (at != null && !at.isEmpty()) {
                        CheckLimitbalance();
                    } else {
                        finish();
                    }

                }
            }
        }

        // result of the lock screen started for opting out
        if (requestCode == 5) {
            if (resultCode == RESULT_OK) {
                // Here the extra must contain opt_out_ok, and the opt-out request goes out only
                // when a user id is stored.
                String keyName = data.getStringExtra("keyName");
                String at = SharedPreferenceClass.getValue("atUserId", "");
                if (keyName != null && keyName.contains("opt_out_ok")) {
                    if (at != null && !at.isEmpty()) {
                        optout();
                    } else {
                        finish();
                    }

                }
            }
        }
    }


}
