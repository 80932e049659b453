/*
 * Collects a cash-out or staff-salary transfer to a bank or wallet account, confirms it, asks the
 * server for a one-time code, and submits the transfer with that code. onCreate reads the
 * recipient details from the launching intent and sets up text watchers that keep the acc* fields
 * in step with the inputs and turn the Next button on or off. Next checks the amount against the
 * balance and the limits, works out the fee and final amount, and opens dialogMpin. From there,
 * sendOTP posts the transfer with otp=0; a 200 reply opens showotp and starts the resend timer,
 * and filling the sixth box calls SendMoney. A 200 reply to SendMoney stores a new token, records
 * any staff salary and opens dialogSuccess, so bankName, accNum, accAmount, charges and
 * finalAmount must be set before any dialog reads them.
 */
package com.eldetec.digikhata.activity.wallet.MoneyOut;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.adapter.ProvinceAdater;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CitiesModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.AppSignatureHashHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends ParentClass, which supplies helpers used here (isOnline, internet_connection, remove92,
 * formatPhone, dateFormat_month_eng, current_date_time, loadLanguage, appInstalledOrNot, otppin,
 * LastDigiTrx and the event loggers). Banks overrides a method declared there.
 */
public class MoneyOut extends ParentClass {
    /**
     * rlIbans is hidden when the target is one of the two wallets matched by name, and when a
     * staff member's number is known. rlmain is rebound each time the code dialog is built.
     */
    RelativeLayout rlmain,rlIbans,rlbank,rlPurpose;
    /**
     * Name of the target bank or wallet, taken from the "b_name" extra or from closeShet. onCreate
     * sets it to "" when the extra is missing. Share, dialogMpin, dialogSuccess and both requests
     * read it.
     */
    String bankName;
    LinearLayout linearsend, linearSS;
    /**
     * Only one resend countdown runs at a time, because startTimer cancels any existing timer
     * before it creates a new one.
     */
    CountDownTimer countDownTimer;
    TextView etBank, tvCountdown, tvResend, tvBankName, tvName, tvNumber, etPurpose, bankDigit, txttop;
    ProgressBar progressbar;
    ProgressDialog progressDialog;
    /**
     * The six single-character code boxes. showotp rebinds them each time it builds a new code
     * dialog, so the watchers always refer to the dialog currently shown.
     */
    EditText etone, ettwo, etthree, etfour, etfive, etsix, etCode, etCodeotp;
    String strtext = "airtime";
    String staffAmount = "";
    String staffPaymentDate = "";
    String staffDetail = "";
    double longitude = 0.0, latitude = 0.0;
    /**
     * outletId decides the accountType sent to the server: "0" gives accType "1", and any other
     * value gives "0". Both request builders recompute accType before they use it.
     */
    String outletId = "0";
    String accType = "1";
    String acctitle = "";
    TextView etCurBalance;
    String otp = null;
    String accMobile;
    EditText ettitle, etMobile, etAccNumber;
    EditText etAmount;
    /**
     * Set back to false whenever a dialog is closed, the terms page opens, or a screenshot is
     * shared.
     */
    boolean Minimize = false;
    String icon;
    ImageView ivback, accImg;
    ImageView ivClearAccAmount, ivClearAccTitle, ivClearAccNum, ivClearMobileNum;
    int outlet;
    String lan = "";
    /**
     * num1 to num4, together with num5 and num6 below, hold the digits read back from the code
     * boxes. fullnum is their concatenation up to the box that was just filled.
     */
    String num1 = null, num2 = null, num3 = null, num4 = null, num = null, currentbalance;
    /**
     * URIs given to the share intents. sendWhatsApp clears this list and adds exactly one
     * screenshot URI before each share.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Wallet balance parsed from the "airtimebalance" preference. It stays 0.0 when the preference
     * is empty, so any positive amount then fails the balance check on Next.
     */
    double digiAmount = 0.0;
    Button btn_next;
    String accountID = "";
    String staffId = null;
    /**
     * The fields named here that are assigned hold the most recently built dialog. dialogMpin uses
     * a local variable with the same name instead of the field.
     */
    Dialog dialogtwo, dialogSuccess, dialogotp, dialog,dialogerror;
    ImageView btnResendCode;
    String IBAN;
    String from2;
    String accNum;
    Animation animShake;
    /**
     * Set from the "staffPayment" extra. When true, paymentFor becomes "staffPayment", a salary
     * record is written after success, GivePayments.transDone is set, and onResume fills the
     * number from the local staff row.
     */
    boolean staffPayment = false;
    private boolean resend = false;
    String num5 = null, num6 = null, digit, staffFbId, staffName, staffNumber, staffSalary, staffJoiningDate,
            staffWorking, stafftimePeriod, fullnum, StafffbId, from;
    /**
     * banksId is parsed from bankID just before each request and keeps its previous value when
     * bankID is null or empty. transfrtime is the day count from the "time" extra.
     */
    int banksId, transfrtime;
    String bankID, accAmount, assPurose, accCurBalance;
    BanksBottom bankbottomSheet;
    /**
     * Amount bounds read from preferences in onCreate. They fall back to 100 and 10000 when the
     * stored text is not a number.
     */
    private double dailyMinimumLimit, perTransactionLimit;
    /**
     * Static, so other classes can read it without a reference to this activity. onCreate replaces
     * it and Banks clears and refills it asynchronously. Anything that reads it before the bank
     * list response arrives sees an empty list.
     */
    public static ArrayList<bankModel> Banklists;
    String transfer;
    /**
     * bankcharges is a percentage and charges is the fee derived from it. For example, an amount
     * of 5000 at 1.5 gives charges 75.0 and finalAmount 5075.0.
     */
    double bankcharges, finalAmount, charges;
    /**
     * Fixed purpose list for the purpose picker, used only when DashboardActivity.provicelist is
     * empty.
     */
    ArrayList<CitiesModel> provicelists=new ArrayList<>();

    /**
     * Request code used when launching the contact picker after the contacts permission is
     * granted.
     */
    private static final int REQUEST_CODE = 200;

    /**
     * Builds a plain-text receipt and opens the system chooser. The wording depends on whether
     * bankName contains the literal tested on the next line: that case reports an immediate
     * transfer, and any other target reports a transfer within 24 hours. Any exception while
     * building or launching the intent is shown as a toast.
     */
    private void Share(String name, String strTrim, String date, String transactionId) {
        try {
            String s;
            // strTrim is placed after "Rs. " as it stands, so the caller must pass text that is
            // already formatted for display.
            if (bankName.contains("Digi Cash")) {
                s = "Rs. " + strTrim + " has been Successfully Transferred into recipient " + accNum + " Digi Cash Account. Your Transaction ID: " + transactionId + "\nDate:" + date;
            } else {
                s = "Rs. " + strTrim + " Amount will be Transferred into recipient " + accNum + " " + bankName + " Accountwithin 24 hours. Your Transaction ID: " + transactionId + "\nDate: " + date;
            }
            // ACTION_SEND wrapped in a chooser lets the user pick any installed app that accepts
            // text/plain.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, s);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Select"));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the confirmation summary before a code is requested: amount, target logo and name,
     * account number, fee, final amount, title and transfer time. The local dialogtwo hides the
     * field of the same name, so the field stays unset and every listener here dismisses this
     * local instance. Requesting the code dismisses this dialog and calls sendOTP, and the rest of
     * the flow runs from that request's reply.
     */
    private void dialogMpin() {

        Dialog dialogtwo = new Dialog(this);
        dialogtwo.setContentView(R.layout.dialog_money_out);
        dialogtwo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogtwo.setCancelable(false);

        TextView tvVehicleType = dialogtwo.findViewById(R.id.tvAmount);
        TextView tvCities = dialogtwo.findViewById(R.id.tvConfirm);

        TextView txtEload = dialogtwo.findViewById(R.id.txteload);
        TextView tvOrigin = dialogtwo.findViewById(R.id.tvBank);
        TextView tvDestination = dialogtwo.findViewById(R.id.accNumber);
        TextView tvDateAndTime = dialogtwo.findViewById(R.id.tvcharges);
        TextView tvPick = dialogtwo.findViewById(R.id.tvProcess);


        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) TextView tvTotalAmount = dialogtwo.findViewById(R.id.tvtotalAmount);
        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) TextView tvProcess = dialogtwo.findViewById(R.id.tvProcess2);
        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) TextView txttotal = dialogtwo.findViewById(R.id.txttotal);
        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) LinearLayout linearProcess = dialogtwo.findViewById(R.id.linearProcess);
        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) LinearLayout linearProcess2 = dialogtwo.findViewById(R.id.linearProcess2);


        ImageView ivSource2 = dialogtwo.findViewById(R.id.ivsource2);
        ivSource2.setVisibility(View.VISIBLE);

        // Logo choice: an exact name match for one wallet and a substring match for the other,
        // then the remote icon URL when there is one, then the bundled bank drawable. The wallet
        // branches also make accImg on the main screen visible.
        if (bankName.toLowerCase(Locale.ROOT).equals("easypaisa")) {
            accImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.easypaisa).into(ivSource2);
        } else if (bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
            accImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.jazzcash).into(ivSource2);
        } else {
            if (icon != null && !icon.isEmpty()) {
                Glide.with(this).load(icon).into(ivSource2);
            } else {
                Glide.with(this).load(getDrawable(R.drawable.ic_bank_orange)).into(ivSource2);
            }
        }
        TextView txtEnetwork = dialogtwo.findViewById(R.id.txtenewtwork);
        TextView tvReqMPIN = dialogtwo.findViewById(R.id.tvReqMPIN);

        // accAmount is set when Next is pressed. Next opens this dialog only when the amount
        // passes the minimum check, so the text parses here. For example, "12500" is shown as "Rs.
        // 12,500" using US grouping.
        tvVehicleType.setText(String.valueOf("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(accAmount))));
        ImageView ivSource = dialogtwo.findViewById(R.id.ivsource);
        ImageView ivSources = dialogtwo.findViewById(R.id.ivsources);
        ImageView btnCross = dialogtwo.findViewById(R.id.btncross);
        TextView tvCancel = dialogtwo.findViewById(R.id.tvCancel);

        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) TextView txtCharges = dialogtwo.findViewById(R.id.txtcharges);

        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) TextView txtBank = dialogtwo.findViewById(R.id.txtBank);
        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) TextView txtProcess = dialogtwo.findViewById(R.id.txtProcess);

        // For the four right-to-left language codes, the value fields are set to RTL direction so
        // the amounts and names line up with the translated labels.
        try {
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                tvVehicleType.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvDateAndTime.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvTotalAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvOrigin.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvDestination.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvPick.setTextDirection(View.TEXT_DIRECTION_RTL);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogtwo.dismiss();

            }
        });


        // finalAmount is shown with String.valueOf and no grouping. For example, 5075.0 is shown
        // as "Rs. 5075.0", which differs from the grouped amount above.
        String c = String.valueOf(finalAmount);
        tvTotalAmount.setText("Rs. " + c);

        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialogtwo.dismiss();

            }
        });
        // Requesting the code needs a connection and a stored "atUserId". The view is made
        // unclickable while the dialog closes so a second tap cannot start another request. When
        // no user id is stored, the activity finishes instead of sending.
        tvReqMPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOnline()) {
                    Toast.makeText(MoneyOut.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                } else {
                    tvReqMPIN.setClickable(false);
                    dialogtwo.dismiss();
                    String checkCNIC = SharedPreferenceClass.getValue("atUserId", "");
                    if (checkCNIC != null && !checkCNIC.isEmpty()) {
                        // "bank" is passed as the second argument. sendOTP hands it on to showotp
                        // through the response handler, and the resend button sends it again.
                        sendOTP("", "bank");
                        tvReqMPIN.setClickable(true);
                    } else {
                        finish();
                        tvReqMPIN.setClickable(true);
                    }
                }
            }
        });
        // Unlike the logo block above, this branch checks bankName for null. It swaps in the
        // bundled logo and a fixed display name for the substring-matched wallet.
        if (bankName!=null&&bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
            Glide.with(this).load(R.drawable.jazzcash).into(ivSource2);
            tvOrigin.setText("Jazz Cash");
        }else {
            tvOrigin.setText(bankName);
        }
        tvDestination.setText(accNum);
        tvDateAndTime.setText("Rs. " + charges);
        tvPick.setText(acctitle);
        // transfer comes from the "time" extra in onCreate or from closeShet. For example, 1 is
        // shown as "1 Day".
        String text = transfer + " Day";
        tvProcess.setText(text);

        dialogtwo.show();

    }

    /**
     * Success receipt built after SendMoney returns code 200. SendMoney passes availableCash as
     * trim and payable as accCurBalance. trim is shown in the destination row as "Rs" with two
     * decimals, and accCurBalance is shown grouped in the amount row and used as the amount in the
     * shared text. The bankName parameter hides the field, so the check on the wording below reads
     * this.bankName explicitly.
     */
    @SuppressLint("SetTextI18n")
    private void dialogSuccess(String trim, String accCurBalance, String desc,
                               String bankName, String transactionId) {
        dialogSuccess = new Dialog(this);
        dialogSuccess.setContentView(R.layout.dialog_cash_succcessfully);
        dialogSuccess.setCancelable(false);
        dialogSuccess.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvAmount = dialogSuccess.findViewById(R.id.tvamount);
        TextView tvWhatsApp = dialogSuccess.findViewById(R.id.tvdigiaccount);
        LinearLayout linearWhatsApp = dialogSuccess.findViewById(R.id.linearCharges);
        TextView tvNumber = dialogSuccess.findViewById(R.id.tvnumber);
        TextView txtcharges = dialogSuccess.findViewById(R.id.txtCharges);
        TextView tvDigi = dialogSuccess.findViewById(R.id.tvcharges);
        TextView txtCashIn = dialogSuccess.findViewById(R.id.txtcashin);
        TextView tvId = dialogSuccess.findViewById(R.id.tvId);
        LinearLayout linearSMS = dialogSuccess.findViewById(R.id.linearsms);
        LinearLayout linearID = dialogSuccess.findViewById(R.id.linearID);
        // The transaction id row appears only when SendMoney found a non-empty "transaction_id" in
        // the reply.
        if (transactionId != null && !transactionId.isEmpty()) {
            linearID.setVisibility(View.VISIBLE);
            tvId.setText(transactionId);
        } else {
            linearID.setVisibility(View.GONE);
        }
        linearSMS.setVisibility(View.GONE);
        TextView tvAccTitle = dialogSuccess.findViewById(R.id.accTitle);
        TextView tvAccNumber = dialogSuccess.findViewById(R.id.accNumber);
        ImageView ivIconLogo = dialogSuccess.findViewById(R.id.ivILogo);
        // Same logo rules as dialogMpin. Here the parameter bankName is used, while the wording
        // further down uses the field.
        if (bankName.toLowerCase(Locale.ROOT).equals("easypaisa")) {
            accImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.easypaisa).into(ivIconLogo);
        } else if (bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
            accImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.jazzcash).into(ivIconLogo);
        } else {
            if (icon != null && !icon.isEmpty()) {
                Glide.with(this).load(icon).into(ivIconLogo);
            } else {
                Glide.with(this).load(getDrawable(R.drawable.ic_bank_orange)).into(ivIconLogo);
            }
        }

        tvAccTitle.setVisibility(View.VISIBLE);
        tvAccNumber.setVisibility(View.VISIBLE);
        ivIconLogo.setVisibility(View.VISIBLE);
        // The account number and title come from the main screen inputs, not from the server
        // reply.
        tvAccNumber.setText(etAccNumber.getText().toString().trim());
        tvAccTitle.setText(tvName.getText().toString().trim());
        TextView tvDateAndTime = dialogSuccess.findViewById(R.id.tvdate);
        TextView tvPIckUp = dialogSuccess.findViewById(R.id.tvdone);
        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) TextView tvDestination = dialogSuccess.findViewById(R.id.tvdigiaccount);
        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) TextView txtsms = dialogSuccess.findViewById(R.id.txtsms);
        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) TextView tvsmsnum = dialogSuccess.findViewById(R.id.tvsnum);
        @SuppressLint({"MissingInflatedId", "LocalSuppressLint"}) TextView txtsecure = dialogSuccess.findViewById(R.id.txtsecure);

        ImageView btncross = dialogSuccess.findViewById(R.id.btncross);

        TextView txtnumber = dialogSuccess.findViewById(R.id.txtnumber);
        // The immediate-transfer message is used only when the field contains the same literal
        // that Share tests. Every other target gets the "In Process" label and the 24-hour note.
        if (this.bankName.contains("Digi Cash")) {
            txtnumber.setText(R.string.trans_into_reci);
        } else {
            txtCashIn.setText("In Process");
            txtnumber.setText("Amount will be transferred within 24 hours");
        }
        TextView tvsnum = dialogSuccess.findViewById(R.id.tvsmsnum);
        LinearLayout whatsapp = dialogSuccess.findViewById(R.id.whatsapp);
        LinearLayout share = dialogSuccess.findViewById(R.id.share);
        // linearSS is stored in the field because sendWhatsApp takes its screenshot from this area
        // of the receipt.
        linearSS = dialogSuccess.findViewById(R.id.linearSS);

        LastDigiTrx();

        // Closing the receipt also finishes the activity, so the user cannot go back to an already
        // submitted form.
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                dialogSuccess.dismiss();
                finish();
            }
        });

        // For example, "1234.5" becomes "Rs 1234.50". If the text is not numeric, the exception
        // leaves this method before show() and is caught by the try block in SendMoney's listener,
        // so no receipt appears.
        trim = "Rs " + String.format("%.2f",
                Double.parseDouble(trim));
        // For example, "2500" is shown as "2,500" using US grouping.
        tvAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(accCurBalance)));
        tvNumber.setText(accMobile);
        // The receipt time is the device's current time, reformatted from the yyyy-MM-dd HH:mm:ss
        // text returned by current_date_time, not a time taken from the server.
        String formattedTime = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", current_date_time());

        tvDateAndTime.setText(formattedTime);
        tvDestination.setText(trim);
        tvsnum.setText(" " + MyApplication.phone_without_plus);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendWhatsApp(tvNumber.getText().toString().trim());
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Normalizes the number for sharing: '+' and spaces are removed, then a leading 0
                // is replaced by 92 and a leading 3 gets 92 in front. For example, "0300 1234567"
                // becomes "923001234567", while "923001234567" is left unchanged.
                String phoneNumber = tvNumber.getText().toString().trim();
                phoneNumber = phoneNumber.replace("+", "").replace(" ", "");
                char numberfirstcharacter = phoneNumber.toString().charAt(0);
                if (String.valueOf(numberfirstcharacter).equals("0")) {
                    String nm2 = phoneNumber.substring(1);
                    phoneNumber = "92" + nm2;
                } else if (String.valueOf(numberfirstcharacter).equals("3")) {
                    phoneNumber = "92" + phoneNumber;
                }
                // The shared amount is accCurBalance, which holds the payable value SendMoney
                // passed in, and the date is the formatted receipt time.
                Share(phoneNumber, String.valueOf(accCurBalance), formattedTime, transactionId);
            }
        });

        // Sets the static flag on GivePayments to record that this staff payment went through.
        if (staffPayment) {
            try {
                GivePayments.transDone = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        dialogSuccess.show();
    }

    /**
     * Reads "code" and "message" from the code-request reply. On 200, showotp must run before
     * startTimer, because showotp binds tvCountdown, btnResendCode, linearsend and progressbar,
     * which the timer uses. Any other code shows the server message in the error dialog. A JSON
     * parse failure is only logged.
     */
    private void handleOtpResponseBody(String checkCNIC, String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            String url = jsonObject.toString();
            int code = jsonObject.getInt("code");
            String message = jsonObject.getString("message");
            if (code == 200) {
                showotp(checkCNIC);
                startTimer();
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } else {
                prompterror(message);
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a network or HTTP failure of the code request by closing the progress dialog. No
     * message is shown to the user.
     */
    private void handleOtpErrorBody(VolleyError error) {
        try {

            String url = error.getMessage().toString();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridge that the sendOTP error lambda calls with the activity instance.
     */
    public static void handleOtpError(MoneyOut moneyOut, VolleyError error) {
        moneyOut.handleOtpErrorBody(error);
    }

    /**
     * Static bridge that the sendOTP success lambda calls. It carries checkCNIC through to
     * showotp.
     */
    public static void handleOtpResponse(MoneyOut moneyOut, String checkCNIC, String response) {
        moneyOut.handleOtpResponseBody(checkCNIC, response);
    }

    /**
     * Builds a new error dialog on each call and stores it in dialogerror. Only the description is
     * filled in; the heading keeps its layout text.
     */
    private void prompterror(String message) {
        dialogerror = new Dialog(this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tverrorDiscription = dialogerror.findViewById(R.id.tverrorDiscription);
        TextView tverrrorHeading = dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView ivHome = dialogerror.findViewById(R.id.btncross);
        ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogerror.dismiss();
                Minimize = false;
            }
        });
        tverrorDiscription.setText(message);
        dialogerror.show();
    }

    /**
     * Asks the server to start the transfer and send a code. It builds the same query as
     * SendMoney, but with otp=0 and the app signature hash. Neither parameter goes into the URL;
     * checkCNIC is only carried through to showotp so that a resend repeats it. The progress
     * dialog opened here is closed by the response or error handler.
     */
    private void sendOTP(String otptype, String checkCNIC) {
        progressDialog.setMessage(getString(R.string.sending_code));
        progressDialog.show();
        DatabaseAssist mydatabaseRef = MyApplication.DA;
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        // Takes the first app signature hash from AppSignatureHashHelper and strips any '+' before
        // it is appended to the query.
        String hash = appSignatureHashHelper.getAppSignatures().get(0);
        if (hash.contains("+")) {
            hash = hash.replace("+", "");
        }
        String deviceName = Build.MODEL;
        progressDialog.setCancelable(false);
        String getMobileNumber = SharedPreferenceClass.getValue("atUserId", "");
        String fairToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ipAddress = MyApplication.ipAddress;
        // A missing IP address or Android id is sent as "0" so the query parameter is never empty.
        if (ipAddress == null || ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        // paymentFor tells the server whether this is an ordinary cash-out or a staff salary
        // payment.
        String from1 = "cashOut";
        if (staffPayment) {
            from1 = "staffPayment";
        }
        if (androidId == null || androidId.isEmpty()) {
            androidId = "0";
        }
        if (deviceName != null && deviceName.isEmpty()) {

        } else {

        }

        if (outletId.equals("0")) {
            accType = "1";
        } else {
            accType = "0";
        }
        // banksId keeps the value from an earlier call when bankID is null or empty.
        if (bankID != null && !bankID.isEmpty()) {
            banksId = Integer.parseInt(bankID);
        }
        // accAmount must be a whole number here. Next has already parsed it with Integer.parseInt,
        // so text such as "100.5" would have thrown there first. An empty or null amount is sent
        // as 0.
        int rAmount;
        if (accAmount != null && !accAmount.isEmpty()) {
            rAmount = Integer.parseInt(accAmount);
        } else {
            rAmount = 0;
        }
        String inttoken = SharedPreferenceClass.getValue("integrityToken", "");
        // All parameters travel in the query string of a POST. Only the mobile number, bank name,
        // account number and account title go through Uri.encode; tokens and numbers are appended
        // as they are. finalAmount and charges are doubles, so they appear as text such as 5075.0.
        String url = Urls.urls + "api/getCrOE?walletId=1&userId=" + getMobileNumber + "&userMobile=" + Uri.encode(accMobile) + "&intToken="+inttoken+"&requestedAmount=" + rAmount +
                "&description=Cashout Transfer Request&system=DigiKhata&source=android&longitude=" + MyApplication.longitude + "&latitude=" +
                MyApplication.latitude + "&ip=" + ipAddress + "&device_id=" + androidId +
                "&bankId=" + banksId + "&bankName=" + Uri.encode(bankName) + "&accountType=" + accType + "&outletId="
                + outletId + "&accountNumber=" + Uri.encode(accNum) + "&finalAmount=" + finalAmount + "&bankFee="
                + charges + "&accountTitle=" + Uri.encode(acctitle) + "&paymentFor=" + from1 + "&otp=0&signature="
                + hash;

        // The request body is empty. The bearer token read from "atToken" goes in the
        // authorization header.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
                response -> {
                    MoneyOut.handleOtpResponse(this, checkCNIC, response);
                },
                error -> {
                    MoneyOut.handleOtpError(this, error);
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", fairToken);
                return headers;
            }
        };
        // A new RequestQueue is created for each call, using the application context rather than
        // the activity.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // 60-second timeout. A retry count below 1 means Volley does not resend the request after
        // a timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(60000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Disable the cache for the request to avoid dirty cache issues
        stringRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Captures linearSS from the success dialog as a bitmap and shares it by file URI. With both
     * messaging packages installed, a bottom sheet lets the user choose; with one, the image goes
     * straight to it; with neither, a toast is shown. Any I/O, FileProvider or launch exception is
     * shown as a toast.
     */
    private void sendWhatsApp(String phoneNumber) {

        Bitmap screenshot = Screenshot.takeScreenshot(linearSS);
        try {

            // Create a temporary file to store the screenshot
            File tempFile = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream out = new FileOutputStream(tempFile);
            // JPEG at quality 100. The stream is flushed and closed before the file is exposed
            // through FileProvider.
            screenshot.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Minimize = false;
            files.clear();
            // Provide the screenshot file to other apps
            Uri uriToScreenshot = FileProvider.getUriForFile(this,
                    "com.eldetec.digikhata.fileprovider", tempFile);
            files.add(uriToScreenshot);


            // Same normalization as the share button: a leading 0 becomes 92 and a leading 3 gets
            // 92 in front. For example, "03001234567" becomes "923001234567".
            phoneNumber = phoneNumber.replace("+", "").replace(" ", "");
            char numberfirstcharacter = phoneNumber.toString().charAt(0);
            if (String.valueOf(numberfirstcharacter).equals("0")) {
                String nm2 = phoneNumber.substring(1);
                phoneNumber = "92" + nm2;
            } else if (String.valueOf(numberfirstcharacter).equals("3")) {
                phoneNumber = "92" + phoneNumber;
            }

            // Checks the standard package and the business package separately so the right target
            // can be chosen below.
            boolean isAppInstalled = appInstalledOrNot("com.whatsapp");
            boolean isAppInstalled2 = appInstalledOrNot("com.whatsapp.w4b");

            if (isAppInstalled && isAppInstalled2) {
                WhatsAppSelectionToSendImagesBottomSheet whatsAppSelectionBottomSheet =
                        new WhatsAppSelectionToSendImagesBottomSheet(this, files, phoneNumber,
                                "");
                whatsAppSelectionBottomSheet.show(getSupportFragmentManager(),
                        "WhatsAppSelectionBottomSheet");
            } else {
                if (isAppInstalled) {
                    shareImageToWhatsapp(phoneNumber, "com.whatsapp");

                } else if (isAppInstalled2) {
                    shareImageToWhatsapp(phoneNumber, "com.whatsapp.w4b");
                } else {
                    Toast.makeText(this, "WhatsApp is not installed!",Toast.LENGTH_SHORT).show();
                }
            }


        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    private void shareImageToWhatsapp(String phoneNumber, String whatsAppApplication) {
        String smsLink = SharedPreferenceClass.getValue("smsLink",
                "https://app.example/install");
        Intent shareIntent = new Intent(Intent.ACTION_MAIN);
        shareIntent.putExtra("jid", phoneNumber + "@s.whatsapp.net");
        shareIntent.putExtra(Intent.EXTRA_TEXT, smsLink); // Optional: Add a text message
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setPackage(whatsAppApplication); // Package name for WhatsApp or WhatsApp Business
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(shareIntent);
    }

    /**
     * Builds the six-box code dialog and binds the views that startTimer and the resend button
     * use. For numbers starting with "92", it shows a wait message and the soft keyboard; for
     * other numbers it sets fb_otp instead. Both branches show the code layout. Filling all six
     * boxes submits SendMoney with the joined digits.
     */
    private void showotp(String checkCNIC) {
        ImageView btncross;
        dialogotp = new Dialog(this);
        dialogotp.setContentView(R.layout.dialog_digiotp);
        dialogotp.setCancelable(false);
        dialogotp.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        etCodeotp = dialogotp.findViewById(R.id.etotp);
        btncross = dialogotp.findViewById(R.id.btncross);
        linearsend = dialogotp.findViewById(R.id.linearsend);
        tvCountdown = dialogotp.findViewById(R.id.tvCountdown);
        progressbar = dialogotp.findViewById(R.id.progressotp);
        btnResendCode = dialogotp.findViewById(R.id.btnResendCode);
        TextView txtotp = dialogotp.findViewById(R.id.txtotp);

        CheckBox checkBox = dialogotp.findViewById(R.id.checkbox);
        LinearLayout linearTerms = dialogotp.findViewById(R.id.terms);
        TextView tvTerms = dialogotp.findViewById(R.id.txtterms);
        ImageView ivCall = dialogotp.findViewById(R.id.ivcall);
        etone = dialogotp.findViewById(R.id.etone);
        ettwo = dialogotp.findViewById(R.id.ettwo);
        etthree = dialogotp.findViewById(R.id.etthree);
        etfour = dialogotp.findViewById(R.id.etfour);
        etfive = dialogotp.findViewById(R.id.etfive);
        etsix = dialogotp.findViewById(R.id.etsix);
        TextView txtnum = dialogotp.findViewById(R.id.txtnum);
        Button btnSend = dialogotp.findViewById(R.id.btnsendotp);
        rlmain = dialogotp.findViewById(R.id.rlmain);
        LinearLayout linearDes = dialogotp.findViewById(R.id.linearDes);
        RelativeLayout rlotp = dialogotp.findViewById(R.id.otplayout);

        animShake = AnimationUtils.loadAnimation(this, R.anim.shake);

        etone.requestFocus();
        // MyApplication.phone_without_plus must be set, since startsWith and formatPhone are
        // called on it.
        String mobileNymber = MyApplication.phone_without_plus;

        if (mobileNymber.startsWith("92") ) {
            // The wait message shown here is closed by startTimer, which handleOtpResponseBody
            // calls right after this method.
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();
            linearDes.setVisibility(View.GONE);
            rlotp.setVisibility(View.VISIBLE);
            etone.requestFocus();
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imgr.showSoftInput(etone, InputMethodManager.SHOW_IMPLICIT);
            dialogotp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        } else {
            fb_otp = true;
            linearDes.setVisibility(View.GONE);
            rlotp.setVisibility(View.VISIBLE);
        }
        txtnum.setText(getString(R.string.please_verify) + " " + formatPhone(MyApplication.phone_without_plus));
        // Opens the terms page in a browser through a browsable VIEW intent.
        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse("https://app.example/e-load/tnc"));
                startActivity(browserIntent);
            }
        });


        // Each box takes one character. When a box reaches length 1, focus moves to the next box
        // and fullnum is rebuilt from the boxes up to this one. If a user pastes several
        // characters, only the first is kept. That setText triggers the watcher again with length
        // 1, which then advances the focus.
        etone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    ettwo.requestFocus();
                    num1 = etone.getText().toString().trim();
                    fullnum = num1;
                }
                if (s.toString().length() > 1)  // keep only the first typed character
                {
                    etone.setText(String.valueOf(s.charAt(0)));
                    etone.setSelection(1);
                }
            }
        });


        // Same pattern as the first box, joining two boxes.
        ettwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() == 1) {
                    etthree.requestFocus();
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    fullnum = num1 + num2;
                }
                if (s.toString().length() > 1)  // keep only the first typed character
                {
                    ettwo.setText(String.valueOf(s.charAt(0)));
                    ettwo.setSelection(1);
                }
            }
        });
        // Same pattern, joining three boxes.
        etthree.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    etfour.requestFocus();
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    fullnum = num1 + num2 + num3;
                }

                if (s.toString().length() > 1)  // keep only the first typed character
                {
                    etthree.setText(String.valueOf(s.charAt(0)));
                    etthree.setSelection(1);
                }
            }
        });

        // Same pattern, joining four boxes.
        etfour.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    etfive.requestFocus();
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    num4 = etfour.getText().toString().trim();
                    fullnum = num1 + num2 + num3 + num4;
                }

                if (s.toString().length() > 1)  // keep only the first typed character
                {
                    etfour.setText(String.valueOf(s.charAt(0)));
                    etfour.setSelection(1);

                }
            }
        });

        // Same pattern, joining five boxes and moving focus to the last box.
        etfive.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.toString().length() == 1) {
                    etsix.requestFocus();
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    num4 = etfour.getText().toString().trim();
                    num5 = etfive.getText().toString().trim();
                    fullnum = num1 + num2 + num3 + num4 + num5;
                }

                if (s.toString().length() > 1)  // keep only the first typed character
                {
                    etfive.setText(String.valueOf(s.charAt(0)));
                    etfive.setSelection(1);
                }

            }
        });

        // The last box submits only when all six boxes together give six characters. If an earlier
        // box is empty, fullnum is shorter and nothing is sent. For example, the digits
        // 4,8,2,9,1,5 give "482915", which opens "Verifying" unless a progress dialog is already
        // showing, and then calls SendMoney.
        etsix.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                if (s.length() == 1) {
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    num4 = etfour.getText().toString().trim();
                    num5 = etfive.getText().toString().trim();
                    num6 = etsix.getText().toString().trim();
                    fullnum = num1 + num2 + num3 + num4 + num5 + num6;

                    if (fullnum.length() == 6) {
                        if (!progressDialog.isShowing()) {
                            progressDialog.setMessage("Verifying");
                            progressDialog.show();
                        }
                        if (fb_otp) {
                            SendMoney(fullnum);
                        } else {
                            SendMoney(fullnum);
                        }
                    }
                }

                // Keeps the last box to one character, just like the others. The re-run watcher
                // then sees length 1 and may submit.
                if (s.toString().length() > 1)  // keep only the first typed character
                {
                    etsix.setText(String.valueOf(s.charAt(0)));
                    etsix.setSelection(1);
                }

            }

        });

        // Pressing backspace in an empty box moves focus to the previous box. Returning true
        // consumes the key, so the empty box gets no further delete handling.
        ettwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                if (ettwo.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    View viewent = etone;
                    if (viewent != null) {
                        viewent.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        etthree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (etthree.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    View viewent = ettwo;
                    if (viewent != null) {
                        viewent.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        etfour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                if (etfour.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    View viewent = etthree;
                    if (viewent != null) {
                        viewent.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        etfive.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                if (etfive.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    View viewent = etfour;
                    if (viewent != null) {
                        viewent.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        etsix.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {


                if (etsix.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    View viewent = etfive;
                    if (viewent != null) {
                        viewent.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        // Terms acceptance is remembered in the "isChecked" preference. Once it has been accepted,
        // the checkbox and the terms row are hidden on later dialogs.
        if (SharedPreferenceClass.getBooleanValue("isChecked", false)) {
            checkBox.setChecked(true);
            checkBox.setVisibility(View.GONE);
            linearTerms.setVisibility(View.GONE);
        } else {
            checkBox.setChecked(false);
        }
        etCodeotp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Checking the box stores true and unchecking it stores false, so the choice carries over
        // to the next code dialog.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (checkBox.isChecked()) {
                        SharedPreferenceClass.setBooleanValue("isChecked", true);
                    } else {
                        checkBox.requestFocus();
                    }
                } else {
                    SharedPreferenceClass.setBooleanValue("isChecked", false);

                }
            }
        });
        // Closing the code dialog also finishes the activity, which abandons the pending transfer.
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                dialogotp.dismiss();
                finish();
            }
        });
        // Resend hides its own button and clears etCodeotp, then repeats sendOTP with the same
        // checkCNIC when online. The six digit boxes keep whatever they already contain.
        btnResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                btnResendCode.setVisibility(View.GONE);
                etCodeotp.setText("");
                if (internet_connection()) {
                    sendOTP("", checkCNIC);
                } else {
                    Toast.makeText(MoneyOut.this, "No internet connection found!\nPlease connect to internet." , Toast.LENGTH_LONG).show();
                }
            }
        });
        // The call icon requests the code again, passing checkCNIC as the first argument and
        // "voice" as the second. The second argument is what handleOtpResponse hands to the next
        // showotp.
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendOTP(checkCNIC, "voice");
            }
        });


        dialogotp.show();
    }

    /**
     * Set by showotp for numbers that do not start with "92", and read by the last box's watcher
     * before it calls SendMoney.
     */
    private boolean fb_otp = false;

    /**
     * Starts the 30-second resend countdown with one-second ticks. It needs the views bound by
     * showotp, so it must run after showotp. The countdown row is shown and the resend controls
     * are hidden until onFinish.
     */
    private void startTimer() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        tvCountdown.setVisibility(View.VISIBLE);
        btnResendCode.setVisibility(View.GONE);
        linearsend.setVisibility(View.GONE);
        countDownTimer = new CountDownTimer(30000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Chooses the countdown text by the saved language code. Codes not listed get the
                // English text.
                if (lan.equals("ur")) {
                    tvCountdown.setText(millisUntilFinished / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0645\u06cc\u06ba \u06a9\u0648\u0688 \u062f\u0648\u0628\u0627\u0631\u06c1 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");
                } else if (lan.equals("as")) {
                    tvCountdown.setText(millisUntilFinished / 1000 + " seconds mein code dobara bhejein");
                } else if (lan.equals("sd")) {
                    tvCountdown.setText(millisUntilFinished / 1000 + " \u067b\u064a\u06be\u0631 \u0645\u0648\u06aa\u0644\u064a\u0648 ");
                } else if (lan.equals("ps")) {
                    tvCountdown.setText(millisUntilFinished / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u062f\u0648\u064a\u0645 \u0681\u0644\u064a \u0648\u0644\u06d0\u0696\u0626 ");
                } else if (lan.equals("fa")) {
                    tvCountdown.setText(millisUntilFinished / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0641\u0631\u0633\u062a\u0627\u062f \u062f\u0648\u06cc \u0628\u0627\u0631 ");
                } else {
                    tvCountdown.setText("Resend code in " + millisUntilFinished / 1000 + " seconds");
                }

            }

            @Override
            public void onFinish() {
                tvCountdown.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.VISIBLE);
                linearsend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    @Override
    public void Banks() {
        Banklists.clear();
        String intToken = SharedPreferenceClass.getValue("integrityToken", "");
        String url = Urls.urls + "api/bank/list"+"?phone="+MyApplication.phone_without_plus+"&intToken="+intToken
                +"&source=Android&ip="+MyApplication.ipAddress+"&bank_source=finja"+"&walletId="+1;
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int Code = jsonObject.getInt("code");
                            String errormessage = jsonObject.getString("message");
                            // A non-200 code is ignored without any message. Only code 200 adds
                            // entries.
                            if (Code == 200) {
                                JSONObject objects = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = objects.getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    String bank_name = object.getString("bank_name");
                                    String icon = object.getString("icon");
                                    String code = object.getString("bank_id");
                                    // transfer_time must be an integer and bank_charges a number.
                                    // If a field is missing or has the wrong type, the loop stops
                                    // at that entry and the exception is logged, so only the
                                    // earlier entries stay in the list.
                                    int chargesT = object.getInt("transfer_time");
                                    double bank_charges = object.getDouble("bank_charges");
                                    String bank_digit = object.getString("bank_hint");
                                    bankModel model = new bankModel();
                                    model.setLogo(icon);
                                    model.setCode(code);
                                    model.setName(bank_name);
                                    model.setBank_charges(bank_charges);
                                    model.setTransfer_time(chargesT);
                                    model.setDigits(bank_digit);
                                    Banklists.add(model);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            Toast.makeText(MoneyOut.this, error.toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }


                }
        );

        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        // 150-second timeout. A retry count below 1 means the list request is not resent after a
        // timeout.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(
                150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        postRequest.setShouldCache(false);
        queue.add(postRequest);
    }

    /**
     * Submits the transfer with the code the user typed, using the same query as sendOTP but with
     * otp set to the Uri-encoded code and no signature. On 200, it stores the returned "token" as
     * the new "atToken", logs analytics, records staff salary where needed, and opens
     * dialogSuccess. Code 403 goes to the inherited otppin flow and any other code shows the
     * server message.
     */
    public void SendMoney(String otp) {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = Build.MODEL;
        progressDialog.setCancelable(false);
        String getMobileNumber = SharedPreferenceClass.getValue("atUserId", "");
        String fairToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String ipAddress = MyApplication.ipAddress;
        if (ipAddress == null || ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        String from1 = "cashOut";
        if (staffPayment) {
            from1 = "staffPayment";
        }
        if (androidId == null || androidId.isEmpty()) {
            androidId = "0";
        }
        if (deviceName != null && deviceName.isEmpty()) {

        } else {

        }

        // accType and banksId are recomputed here as in sendOTP, in case bankID changed through
        // closeShet after the code was requested.
        if (outletId.equals("0")) {
            accType = "1";
        } else {
            accType = "0";
        }
        if (bankID != null && !bankID.isEmpty()) {
            banksId = Integer.parseInt(bankID);
        }
        // accAmount must again be a whole-number string. Empty text is sent as 0.
        int rAmount;
        if (accAmount != null && !accAmount.isEmpty()) {
            rAmount = Integer.parseInt(accAmount);
        } else {
            rAmount = 0;
        }
        String inttoken = SharedPreferenceClass.getValue("integrityToken", "");
        String url = Urls.urls + "api/getCrOE?walletId=1&userId=" + getMobileNumber +
                "&userMobile=" + Uri.encode(accMobile) +"&intToken="+inttoken+ "&requestedAmount=" + rAmount +
                "&description=Cashout Transfer Request&system=DigiKhata&source=android" +
                "&longitude=" + MyApplication.longitude +
                "&latitude=" + MyApplication.latitude + "&ip=" + ipAddress + "&device_id=" + androidId +
                "&bankId=" + banksId + "&bankName=" + Uri.encode(bankName) + "&accountType=" + accType + "&outletId="
                + outletId + "&accountNumber=" + Uri.encode(accNum) + "&finalAmount=" + finalAmount + "&bankFee="
                + charges + "&accountTitle=" + Uri.encode(acctitle) + "&paymentFor=" + from1 + "&otp=" + Uri.encode(otp);


        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        if (code == 200) {
                            JSONObject jsonObjectData = jsonObject.getJSONObject("data");
                            String availableCach = jsonObjectData.getString("availableCash");
                            String payable;
                            // "payable" and "transaction_id" are optional in the reply and default
                            // to "0" and "", while "availableCash" and "token" are required. A
                            // missing required key throws and the exception is logged, so no
                            // receipt is shown.
                            if (jsonObjectData.has("payable")) {
                                payable = jsonObjectData.getString("payable");
                            } else {
                                payable = "0";
                            }
                            String transactionNumber = jsonObjectData.getString("token");
                            String transactionId;
                            if (jsonObjectData.has("transaction_id")) {
                                transactionId =  jsonObjectData.getString("transaction_id");
                            }else {
                                transactionId = "";
                            }

                            // The returned token replaces the stored bearer token, so later
                            // requests authorize with it.
                            SharedPreferenceClass.setValue("atToken", transactionNumber);
                            try {
                                // Analytics events are logged only for a non-empty amount. Their
                                // failures are caught here so they cannot stop the receipt from
                                // appearing.
                                if (accAmount != null && !accAmount.isEmpty()) {
                                    logFirebaseValueEvent("money_out", MyApplication.phone_without_plus, Double.parseDouble(accAmount));
                                    logAdjustRealMoneyEvent("YOUR_ADJUST_EVENT_TOKEN", MyApplication.phone_without_plus, accAmount);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // For staff payments, push().getKey() creates a unique key under the
                            // staff member's Salary node without writing to it. The key is then
                            // used to build childKey "fbId/Salary/key" for the local salary row
                            // inserted through DatabaseAssist. The amount stored is the text in
                            // etAmount, not the server amount.
                            if (staffPayment) {
                                String key = FirebaseDatabase.getInstance().getReference("Users")
                                        .child(MyApplication.phone_without_plus).child("Business")
                                        .child(staffFbId).child("Salary").push().getKey();
                                if (key != null && !key.isEmpty()) {
                                    String childKey = staffFbId + "/Salary/" + key;
                                    DatabaseAssist mydatabaseRef = MyApplication.DA;
                                    mydatabaseRef.insertSalaryFromPayment(MyApplication.business_id, etAmount.getText().toString().trim(),
                                            staffDetail, staffPaymentDate, current_date_time(),
                                            staffId, childKey, MyApplication.serverTime, true);
                                }
                            }
                            // Passes availableCash as the first argument and payable as the
                            // second. dialogSuccess shows them in the destination and amount rows.
                            dialogSuccess(availableCach, payable, "Desc", bankName, transactionId);
                        } else if (code == 403) {
                            // On 403, this is the MoneyOut instance, because the lambda captures
                            // the enclosing activity, and "moneyOut" tells the inherited otppin
                            // which flow it came from.
                            otppin(this,"moneyOut");
                        } else {
                            prompterror(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Runs after the try block, so the progress dialog closes for every reply,
                    // including ones whose JSON failed to parse.
                    progressDialog.dismiss();
                },
                error -> {
                    try {
                        // The error is classified by its class name inside toString(): ServerError
                        // and NoConnectionError get their own messages, and every other failure
                        // gets a generic one.
                        if (error.toString().toLowerCase().contains("servererror")) {
                            Toast.makeText(MoneyOut.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                        } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                            Toast.makeText(MoneyOut.this, "No internet!", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(MoneyOut.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                        }
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", fairToken);
                return headers;
            }
        };

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        // 200-second timeout with zero retries, so Volley does not resend the transfer after a
        // timeout and each call submits it at most once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Disable the cache for the request to avoid dirty cache issues
        stringRequest.setShouldCache(false);
        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lan = loadLanguage();
        setContentView(R.layout.activity_money_out);

        Banklists = new ArrayList<>();


        rlbank = findViewById(R.id.rlbank);
        bankDigit = findViewById(R.id.bankDigit);
        ettitle = findViewById(R.id.ettitle);
        etBank = findViewById(R.id.etBank);
        etPurpose = findViewById(R.id.etPurpose);

        rlIbans = findViewById(R.id.rlIbans);
        etMobile = findViewById(R.id.etMobile);
        rlPurpose = findViewById(R.id.rlPurpose);
        accImg = findViewById(R.id.accImg);
        etAccNumber = findViewById(R.id.etAccNumber);
        tvName = findViewById(R.id.tvName);
        tvNumber = findViewById(R.id.tvNumber);
        txttop = findViewById(R.id.txttop);
        tvBankName = findViewById(R.id.tvBankName);

        ivClearAccAmount = findViewById(R.id.ivClearAccAmount);
        ivClearAccTitle = findViewById(R.id.ivClearAccTitle);
        ivClearAccNum = findViewById(R.id.ivClearAccNum);
        ivClearMobileNum = findViewById(R.id.ivClearMobileNum);

        currentbalance = getIntent().getStringExtra("currentbalance");
        // The balance used for checks and display is read from the "airtimebalance" preference. A
        // non-empty value is parsed into digiAmount, which Next compares against.
        currentbalance = SharedPreferenceClass.getValue("airtimebalance", "");
        if (currentbalance != null && !currentbalance.isEmpty()) {
            digiAmount = Double.parseDouble(currentbalance);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        etCurBalance = findViewById(R.id.etCurBalance);
        etAmount = findViewById(R.id.etAmount);
        ivback = findViewById(R.id.ivback);

        // Placeholder text for the purpose field, and the fallback list used by the purpose
        // picker.
        etPurpose.setText("Purpose Of Remittance");
        provicelists.add(new CitiesModel("Club/Service Fee"));
        provicelists.add(new CitiesModel("Credit Card Bill Payment"));
        provicelists.add(new CitiesModel("Educational Payment"));
        provicelists.add(new CitiesModel("HOme Remittance"));
        provicelists.add(new CitiesModel("Hotel - Room Rent"));
        provicelists.add(new CitiesModel("Medical Payment"));
        provicelists.add(new CitiesModel("Mutul Funds"));
        provicelists.add(new CitiesModel("Online Purchase"));
        provicelists.add(new CitiesModel("Other"));

        btn_next = findViewById(R.id.btnamountenext);
        // Next starts disabled and dimmed until the watchers find the mobile number and title
        // valid, or until a staff amount or staff number fills the form.
        btn_next.setEnabled(false);
        TextView tvLimit = findViewById(R.id.tvAmountLimit);
        // Limits come from preferences. If the stored value fails to parse, the defaults 100 and
        // 10000 are used, and the label then reads "Enter amount between Rs.100 and Rs.10,000".
        try {
            dailyMinimumLimit = Double.parseDouble(SharedPreferenceClass.getValue("dailyMinimumLimit",
                    "100"));
        } catch (Exception e) {
            dailyMinimumLimit = 100;
        }
        try {
            perTransactionLimit = Double.parseDouble(SharedPreferenceClass.getValue("perTransactionLimit",
                    "10000"));
        } catch (Exception e) {
            perTransactionLimit = 10000;
        }
        StringBuilder limitTV = new StringBuilder("Enter amount between Rs.");
        limitTV.append(NumberFormat.getNumberInstance(Locale.US).format(dailyMinimumLimit));
        limitTV.append(" and Rs.");
        limitTV.append(NumberFormat.getNumberInstance(Locale.US).format(perTransactionLimit));
        tvLimit.setText(limitTV.toString());
        // Background alpha 55 dims the button while it is disabled. The code sets it to 255
        // whenever the button is enabled.
        btn_next.getBackground().setAlpha(55);
        try {
            outlet = getIntent().getIntExtra("oId", 0);
            staffPayment = getIntent().getBooleanExtra("staffPayment", false);

            bankName = getIntent().getStringExtra("b_name");
            accMobile = getIntent().getStringExtra("phone");
            etBank.setText(bankName);
            StafffbId = getIntent().getStringExtra("StafffbId");
            from = getIntent().getStringExtra("from");
            staffId = getIntent().getStringExtra("staffId");
            staffAmount = getIntent().getStringExtra("staffAmount");
            staffPaymentDate = getIntent().getStringExtra("staffPaymentDate");
            staffDetail = getIntent().getStringExtra("staffDetail");
            icon = getIntent().getStringExtra("icon");
            acctitle = getIntent().getStringExtra("bank_a_title");
            accountID = getIntent().getStringExtra("accountID");
            accNum = getIntent().getStringExtra("account_number");
            bankcharges=getIntent().getDoubleExtra("bank_bank_charges",0);
            IBAN = getIntent().getStringExtra("iban_number");
            bankID = getIntent().getStringExtra("bankId");
            bankcharges = getIntent().getDoubleExtra("charges", 0);
            transfrtime = getIntent().getIntExtra("time", 0);
            // A remote icon, when given, is loaded into accImg. The wallet name checks below can
            // replace it with a bundled logo.
            if (icon != null && !icon.isEmpty()) {
                accImg.setVisibility(View.VISIBLE);
                Glide.with(this).load(icon).into(accImg);
            } else {
                accImg.setVisibility(View.GONE);
            }

            // When the screen is opened with "from" set to "send", the title, account number and
            // mobile fields are made editable and clickable.
            if (from != null && !from.isEmpty()) {
                if (from.equals("send")) {
                    ettitle.setEnabled(true);
                    ettitle.setClickable(true);
                    etAccNumber.setEnabled(true);
                    etAccNumber.setClickable(true);
                    etMobile.setEnabled(true);
                    etMobile.setClickable(true);
                }
            }

            if (bankName != null && !bankName.isEmpty()) {
                etBank.setText(bankName);
                tvBankName.setText(bankName);
                etMobile.setText(accMobile);
                transfer = String.valueOf(transfrtime);
                // For the two wallet targets, the IBAN row is hidden and the mobile field shows
                // the account number, since these wallets take the number as the account. The
                // accMobile block further down then overwrites that field with the normalized
                // mobile.
                if (bankName.toLowerCase(Locale.ROOT).equals("easypaisa") ||
                        bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
                    if (bankName.toLowerCase(Locale.ROOT).equals("easypaisa")) {
                        accImg.setVisibility(View.VISIBLE);
                        Glide.with(this).load(R.drawable.easypaisa).into(accImg);
                    } else if (bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
                        accImg.setVisibility(View.VISIBLE);
                        Glide.with(this).load(R.drawable.jazzcash).into(accImg);
                    }
                    rlIbans.setVisibility(View.GONE);
                    etMobile.setText(accNum);
                }
            } else {
                // bankName becomes "" when the extra is missing, so the lowercase comparisons in
                // the Next handler do not meet a null.
                bankName = "";
            }

            if (accNum != null && !accNum.isEmpty()) {
                etAccNumber.setText(accNum);
                tvNumber.setText(accNum);
            } else {
                accNum = "";
            }

            // The incoming phone is passed through remove92 and then given a leading 0 before it
            // is shown. The cursor is moved to the end of the text.
            if (accMobile != null && !accMobile.isEmpty()) {
                accMobile = remove92(accMobile);
                accMobile = "0" + accMobile;
                etMobile.setText(accMobile);
                etMobile.setSelection(accMobile.length());
            } else {
                accMobile = "";
            }
            if (acctitle != null && !acctitle.isEmpty()) {
                acctitle = acctitle;
                ettitle.setText(acctitle);
                tvName.setText(acctitle);
            } else {
                acctitle = "";
            }
            outletId = String.valueOf(outletId);

            // The screen title reads "money out" only when the "from" extra equals "moneyOut";
            // otherwise it reads "send money".
            from2 = getIntent().getStringExtra("from");
            if (from2 != null && from2.equals("moneyOut")) {
                from2 = getString(R.string.money_out);
            } else {
                from2 = getString(R.string.send_money);
            }
            txttop.setText(from2);
            // For staff payments with a preset amount, the amount is filled in and Next is enabled
            // at once, without waiting for the watchers.
            if (staffAmount != null && !staffAmount.isEmpty()) {
                if (staffPayment) {
                    etAmount.setText(staffAmount);
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (currentbalance != null && !currentbalance.isEmpty()) {
            etCurBalance.setText(currentbalance);
        }

        ivClearMobileNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etMobile.setText("");
                ivClearMobileNum.setVisibility(View.GONE);
            }
        });
        ivClearAccNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAccNumber.setText("");
                ivClearAccNum.setVisibility(View.GONE);
            }
        });
        ivClearAccTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ettitle.setText("");
                ivClearAccTitle.setVisibility(View.GONE);
            }
        });
        ivClearAccAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAmount.setText("");
                ivClearAccAmount.setVisibility(View.GONE);
            }
        });

        // Each form watcher copies all seven inputs into the acc* fields and shows only the clear
        // icon of the field being edited. Next is enabled when the mobile number has more than 10
        // characters (for example "03001234567") and the title is non-empty. The amount is not
        // required here; the Next handler checks it against the limits.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();
                if (accAmount != null && !accAmount.isEmpty()) {
                    ivClearAccAmount.setVisibility(View.VISIBLE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearAccTitle.setVisibility(View.GONE);
                } else {
                    ivClearAccAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearAccTitle.setVisibility(View.GONE);
                }
                if (accMobile != null && accMobile.length() > 10 && accAmount != null && accNum != null &&
                        accCurBalance != null && !acctitle.isEmpty()) {

                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(55);
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        ettitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();
                if (!acctitle.isEmpty()) {
                    ivClearAccTitle.setVisibility(View.VISIBLE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccAmount.setVisibility(View.GONE);
                } else {
                    ivClearAccTitle.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccAmount.setVisibility(View.GONE);
                }
                if (accMobile != null && accMobile.length() > 10 && accAmount != null && accNum != null &&
                        accCurBalance != null && !acctitle.isEmpty()) {

                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(55);
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etAccNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();
                if (accNum != null && !accNum.isEmpty()) {
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.VISIBLE);
                    ivClearAccTitle.setVisibility(View.GONE);
                    ivClearAccAmount.setVisibility(View.GONE);
                } else {
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccTitle.setVisibility(View.GONE);
                    ivClearAccAmount.setVisibility(View.GONE);
                }
                // The account-number watcher also requires a non-empty account number before it
                // enables Next, unlike the other watchers.
                if (accMobile != null && accMobile.length() > 10 && accAmount != null && accNum != null &&
                        accCurBalance != null && !acctitle.isEmpty() && !accNum.isEmpty()) {

                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(55);
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();
                if (!accMobile.isEmpty()) {
                    ivClearMobileNum.setVisibility(View.VISIBLE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearAccTitle.setVisibility(View.GONE);
                    ivClearAccAmount.setVisibility(View.GONE);
                } else {
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearAccTitle.setVisibility(View.GONE);
                    ivClearAccAmount.setVisibility(View.GONE);
                }
                if (accMobile != null && accMobile.length() > 10 && accAmount != null && accNum != null
                        && accCurBalance != null && !acctitle.isEmpty()) {

                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(55);
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        etPurpose.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();
                if (accMobile != null && accMobile.length() > 10 && accAmount != null && accNum != null &&
                        accCurBalance != null && !acctitle.isEmpty()) {

                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(55);
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Opens the purpose picker. It uses DashboardActivity.provicelist when that list has items
        // and the local fallback list otherwise. The search box is hidden, so its filter listener
        // is not reachable by the user. provinceSelect writes a chosen purpose back to the field.
        etPurpose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog = new Dialog(MoneyOut.this);
                dialog.setContentView(R.layout.dialog_province);
                RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
                EditText etSearch = dialog.findViewById(R.id.etSearch);
                recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(MoneyOut.this, RecyclerView.VERTICAL, false));

                etSearch.setVisibility(View.GONE);
                ProvinceAdater adapter;
                if (DashboardActivity.provicelist.size() > 0){
                    adapter = new ProvinceAdater(DashboardActivity.provicelist, MoneyOut.this);
                }else {
                    adapter = new ProvinceAdater(provicelists, MoneyOut.this);
                }
                recyclerView.setAdapter(adapter);
                ProvinceAdater finalAdapter = adapter;
                etSearch.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        finalAdapter.getFilter().filter(charSequence);
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                });
                dialog.show();
            }
        });

        // Hides the keyboard for the mobile field's window before closing the screen. A missing
        // input service only logs its exception.
        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    InputMethodManager inputManager = (InputMethodManager) getApplication()
                            .getSystemService(MoneyOut.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(inputManager).hideSoftInputFromWindow(etMobile.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                finish();
            }
        });

        // Re-checks the form whenever the balance text changes, using the same rule as the other
        // watchers.
        etCurBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();
                if (accMobile != null && accMobile.length() > 10 && accAmount != null && accNum != null &&
                        accCurBalance != null && !acctitle.isEmpty()) {

                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(55);
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Final checks before the confirmation dialog: the mobile number must have at least 11
        // characters, the account number must be non-empty, and the amount must be no more than
        // the balance, at least the minimum and at most the per-transaction limit. Each failure
        // puts an error on the field at fault. For example, with a balance of 8000, an amount of
        // 9000 shows "Insufficient Balance" and an amount of 50 shows the minimum error.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cnic_status = SharedPreferenceClass.getValue("cnic_status",
                        "");
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();

                // For the two wallet targets, the mobile field is overwritten with the account
                // number before it is validated. This triggers its watcher again.
                if (bankName.toLowerCase(Locale.ROOT).equals("easypaisa") || bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
                    rlIbans.setVisibility(View.GONE);
                    etMobile.setText(accNum);
                }
                double amount = 0.0;
                if (accAmount != null && !accAmount.isEmpty()) {
                    amount = Double.parseDouble(accAmount);
                }
                // The fee is a percentage of the whole-number amount. For example, an amount of
                // 2000 with bankcharges 2 gives charges 40.0 and finalAmount 2040.0. Decimal text
                // makes Integer.parseInt throw here.
                if (accAmount != null && !accAmount.isEmpty()) {
                    int parseInt = Integer.parseInt(accAmount);
                    charges = parseInt * (bankcharges / 100);
                    finalAmount = parseInt + charges;
                }
                if (!(accMobile.length() < 11)) {
                    if (accNum != null && !accNum.isEmpty()) {
                        if (amount > digiAmount) {
                            etAmount.setError("Insufficient Balance");
                            etAmount.requestFocus();
                        } else if (amount < dailyMinimumLimit) {
                            etAmount.requestFocus();
                            etAmount.setError("Amount must be greater than Rs." + NumberFormat.getNumberInstance(Locale.US).format(dailyMinimumLimit));
                        } else if (amount > perTransactionLimit) {
                            etAmount.requestFocus();
                            etAmount.setError("Amount must be less than Rs." + NumberFormat.getNumberInstance(Locale.US).format(perTransactionLimit));
                        } else {
                            dialogMpin();
                        }
                    } else {
                        etAccNumber.setError("Enter Account Number");
                        etAccNumber.requestFocus();
                    }
                } else {
                    etMobile.setError("Invalid Number");
                    etMobile.requestFocus();
                }
            }
        });
        // Puts focus on the amount field and asks for the soft keyboard so the user can type at
        // once.
        etAmount.requestFocus();
        try {
            InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imgr).showSoftInput(etAmount, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the asynchronous bank list fetch after the form is ready.
        Banks();


    }


    /**
     * Applies a bank chosen in the bank picker: it updates the displayed name, id, fee percent,
     * transfer days and digit hint, hides the hint view, and dismisses bankbottomSheet. If the
     * sheet is null or already gone, the exception is caught. The date parameter is not read.
     */
    public void closeShet(String date, String name, String id, double bank_charges,
                          int time, String digits) {
        etBank.setText(name);
        tvBankName.setText(name);

        bankID = id;
        bankName = name;
        bankcharges = bank_charges;
        transfer = String.valueOf(time);
        digit = digits;
        bankDigit.setVisibility(View.GONE);
        try {
            bankbottomSheet.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 202 is handled. When contacts access is granted, a phone-contact
        // picker opens with REQUEST_CODE; when it is refused, a toast asks for the permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 202:
                if (ContextCompat.checkSelfPermission(MoneyOut.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    Uri uri = Uri.parse("content://contacts");
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    Toast.makeText(MoneyOut.this, "permission required", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String mobilyNumber = SharedPreferenceClass.getValue("atUserId", "");
        if (mobilyNumber != null && !mobilyNumber.isEmpty()) {
            if (staffPayment) {
                Cursor cursor = MyApplication.DA.getSingleStaff(staffId);
                if (cursor != null && cursor.getCount() > 0) {
                    staffName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    staffNumber = cursor.getString(cursor.getColumnIndexOrThrow("number"));
                    staffSalary = cursor.getString(cursor.getColumnIndexOrThrow("salary"));
                    staffWorking = cursor.getString(cursor.getColumnIndexOrThrow("working_hour"));
                    stafftimePeriod = cursor.getString(cursor.getColumnIndexOrThrow("time_period"));
                    staffJoiningDate = cursor.getString(cursor.getColumnIndexOrThrow("joiningDate"));
                    staffFbId = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                }
                // staffNumber keeps any value from an earlier resume when the cursor has no rows,
                // so the form is still filled from it.
                if (staffNumber != null && !staffNumber.isEmpty()) {
                    etMobile.setVisibility(View.GONE);
                    staffNumber = remove92(staffNumber);
                    etMobile.setText("0" + staffNumber);
                    rlIbans.setVisibility(View.GONE);
                    btn_next.setEnabled(true);
                    btn_next.getBackground().setAlpha(255);
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Stores the chosen purpose and shows it. Setting the text also fires the purpose watcher,
     * which re-checks the Next button.
     */
    public void provinceSelect(String provinceName) {
        assPurose = provinceName;
        etPurpose.setText(provinceName);

    }
}
