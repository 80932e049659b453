/*
 * Moves money from a bank account into the user's wallet. It collects an account number, amount,
 * CNIC and email, then makes a validate POST and a transaction POST. onCreate reads the intent
 * extras and stored limits, and wires text watchers that enable Next only when the account,
 * amount, CNIC and email fields meet their length rules. Next checks the amount range and opens a
 * fee confirmation dialog whose confirm button calls Transaction. A 200 reply opens a six-box OTP
 * dialog, and the sixth digit calls TransactionSuccess, which resends the fields with the OTP. Its
 * success reply either activates a subscription or shows a receipt that can be shared, while the
 * acc* fields, num, the stored auth token and one progressDialog carry state between steps.
 */
package com.eldetec.digikhata.activity.wallet.PayFast;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class PayFastTrans extends ParentClass {
    /**
     * Values copied from intent extras in onCreate. reqMobileNum and reqAmount are normalised
     * there before they are shown. reqId and cid travel into the request-to-pay notification, img
     * is loaded into two image views, and type2 decides where closing the receipt leads.
     */
    String img, bank_Name, lan, reqAmount, type2, digits, account, reqMobileNum, reqId, cid;
    Button btnnext;
    EditText etAccNumber, etMobile, etemail, etAmount, etCnic;
    ImageView btn_back, accImg, ivClearAccNum, ivClearMobileNum, ivClearEmail, ivClearCnic, ivClearAmount;
    /**
     * Amount limits read from shared preferences in onCreate, defaulting to 100 and 10000. The
     * Next handler rejects any amount below the minimum or above the maximum, so both limits
     * themselves are accepted.
     */
    double payFastMinAmount, payFastMaxAmount;
    /**
     * price is the entered amount truncated to int by Mpin and used for the fee and the
     * confirmation text. value holds the truncated request amount from onCreate.
     */
    int price, value;
    Dialog dialog, dialogtwo, dialogerror, dialogSuccess;
    /**
     * Set by Mpin: chargess is the percentage fee on price and Amountwithcharges is price plus
     * that fee, both shown in the confirmation dialog.
     */
    double chargess, Amountwithcharges;
    /**
     * Snapshots of the form fields that every text watcher refreshes, because the requests read
     * these strings rather than the views. num1 to num6 hold the six OTP boxes, and accMobile is
     * filled only when Next is pressed.
     */
    String accNum = "", accMobile = "", accAmount = "", accCnic = "", num1 = null, num2 = null, num3 = null, num4 = null, num5 = null, num6 = null,
            accEmail = "", bankCode, otp, req_from_name, UserMobile;
    /**
     * The OTP as collected so far. The box watchers rebuild it and the delete-key listeners cut it
     * back, and TransactionSuccess sends it as the otp parameter.
     */
    String num = null;
    double latitude = 0.0, longitude = 0.0;
    /**
     * Taken from the transaction reply's transaction_id when that key is present, and shown on the
     * receipt when non-empty.
     */
    String transaction_id = "";
    /**
     * Request-to-pay id from the Id extra. It is forced to "0" when absent so the transaction
     * query always carries a value for it.
     */
    String id = "0";
    TextView top;
    ProgressDialog progressDialog;
    RelativeLayout rlAmt;
    boolean Minimize;
    /**
     * Loan repayment details copied from the transaction reply. The receipt shows the returned
     * amount only when the flag is true and the amount is not empty, "null" or "0".
     */
    boolean isLoanReturned;
    String loanReturnedAmount;
    /**
     * Receipt area that sendWhatsApp captures as a bitmap. It is looked up again each time the
     * receipt dialog is built.
     */
    LinearLayout linearSS;
    /**
     * File URIs handed to WhatsApp. sendWhatsApp clears the list and adds the single new
     * screenshot before each send.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    /**
     * Subscription purchase extras. When the id and price are positive and the text is non-empty,
     * the amount field is preset and hidden. A successful transfer then activates the subscription
     * instead of showing the money-in receipt.
     */
    double subPrice = 0.0;
    int subscriptionId = 0;
    String subText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fast_trans);
        // lan is checked in Mpin to switch the confirmation amounts to right-to-left text for some
        // languages.
        lan = loadLanguage();
        img = getIntent().getStringExtra("banklogo");
        bank_Name = getIntent().getStringExtra("bankname");
        bankCode = getIntent().getStringExtra("bankCode");
        type2 = getIntent().getStringExtra("type");
        account = getIntent().getStringExtra("account");
        reqMobileNum = getIntent().getStringExtra("reqMobileNum");
        req_from_name = getIntent().getStringExtra("req_from_name");
        UserMobile = getIntent().getStringExtra("userMobile");
        cid = getIntent().getStringExtra("cid");
        // A requester's mobile number is passed through remove92 and given a leading 0 before it
        // fills the mobile field.
        if (reqMobileNum != null && !reqMobileNum.isEmpty()) {
            reqMobileNum = remove92(reqMobileNum);
            reqMobileNum = "0" + reqMobileNum;
        }
        reqAmount = getIntent().getStringExtra("reqAmount");
        reqId = getIntent().getStringExtra("reqId");
        id = getIntent().getStringExtra("Id");
        digits = getIntent().getStringExtra("digits");

        // The subscription extras are read inside a try, so any failure leaves both id and price
        // at zero, which keeps the subscription path off.
        try {
            subscriptionId = getIntent().getIntExtra("subscriptionId", 0);
            subText = getIntent().getStringExtra("subText");
            subPrice = getIntent().getDoubleExtra("subPrice", 0.0);
        } catch (Exception e) {
            subscriptionId = 0;
            subPrice = 0.0;
        }

        // The stored limits are strings. A value that is not a number makes parseDouble throw
        // here, during onCreate.
        String digiCashValue_payFast_banks_minAmount = SharedPreferenceClass.getValue("payfast_banks_minAmt", "100");
        payFastMinAmount = Double.parseDouble(digiCashValue_payFast_banks_minAmount);

        String digiCashValue_payFast_banks_maxAmount = SharedPreferenceClass.getValue("payfast_banks_maxAmt", "10000");
        payFastMaxAmount = Double.parseDouble(digiCashValue_payFast_banks_maxAmount);

        TextView tvBankLimit = findViewById(R.id.banklimit);
        // The bank limit text is replaced only when the digits extra is non-empty; otherwise the
        // layout's own text stays.
        if (digits != null && !digits.isEmpty())
            tvBankLimit.setText(digits);

        progressDialog = new ProgressDialog(this);
        accImg = findViewById(R.id.accImg);
        etCnic = findViewById(R.id.etCnic);
        etAmount = findViewById(R.id.etAmount);
        btnnext = findViewById(R.id.btnamountenext);
        etAccNumber = findViewById(R.id.etAccNumber);
        btn_back = findViewById(R.id.btn_back);
        etemail = findViewById(R.id.etemail);
        // The email field starts filled, so the watchers' non-empty email check already passes.
        // Transaction still requires the value to match the email pattern.
        etemail.setText("sandbox@mail.example");
        etMobile = findViewById(R.id.etMobile);
        ivClearAccNum = findViewById(R.id.ivClearAccNum);
        ivClearAmount = findViewById(R.id.ivClearAmount);
        ivClearCnic = findViewById(R.id.ivClearCnic);
        ivClearEmail = findViewById(R.id.ivClearEmail);
        ivClearMobileNum = findViewById(R.id.ivClearMobileNum);
        top = findViewById(R.id.top);
        rlAmt = findViewById(R.id.rlAmt);

        TextView tvAmounts = findViewById(R.id.tvAmounts);
        tvAmounts.setText(minMaxAmount(payFastMinAmount, payFastMaxAmount));

        TextView tvTitle = findViewById(R.id.top);
        // Next starts disabled and faded (alpha 50 of 255) until a watcher sees a valid form.
        btnnext.setEnabled(false);
        btnnext.getBackground().setAlpha(50);

        // A requested amount is truncated to a whole number before it fills the field: "1500.75"
        // becomes 1500 and is shown as "1500". The value "0" is treated as no request.
        if (reqAmount != null && !reqAmount.isEmpty() && !reqAmount.equals("0")) {
            value = (int) Double.parseDouble(reqAmount);
            reqAmount = String.valueOf(value);
            etAmount.setText(reqAmount);
        }
        if (reqMobileNum != null && !reqMobileNum.isEmpty() && !reqMobileNum.equals("0")) {
            etMobile.setText(reqMobileNum);
        }
        if (id == null)
            id = "0";

        // A token request is sent at start when online. Its reply is parsed but nothing from it is
        // kept, so only its failures are visible, as toasts.
        if (isOnline()) {
            token();
        }

        // The title shows whether the screen was opened with a requester's number. A subscription
        // purchase overrides it just below.
        if (reqMobileNum != null && !reqMobileNum.equals("0")) {
            tvTitle.setText(R.string.payment_details);

        } else {
            tvTitle.setText(R.string.money_in);
        }

        // All three subscription extras must be set for this path. The price is rounded, so 499.5
        // fills the field with 500. The amount row is hidden so the value cannot be edited.
        if (subscriptionId > 0 && subText != null && !subText.isEmpty() && subPrice > 0) {
            tvTitle.setText(subText);
            etAmount.setText(String.valueOf(Math.round(subPrice)));
            rlAmt.setVisibility(View.GONE);
        }
        // Requests a single location fix; nothing in onCreate waits for the result.
        getCurrentLocation();

        if (img != null && !img.isEmpty()) {
            Glide.with(PayFastTrans.this).load(img).into(accImg);
        }

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clearing a field fires its watcher, which re-checks Next and keeps the clear buttons
        // hidden for empty text.
        ivClearAccNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAccNumber.setText("");
                ivClearAccNum.setVisibility(View.GONE);
            }
        });
        ivClearMobileNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivClearMobileNum.setVisibility(View.GONE);
            }
        });
        ivClearEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etemail.setText("");
                ivClearEmail.setVisibility(View.GONE);
            }
        });
        ivClearCnic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etCnic.setText("");
                ivClearCnic.setVisibility(View.GONE);
            }
        });
        ivClearAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etAmount.setText("");
                ivClearAmount.setVisibility(View.GONE);
            }
        });
        // The four watchers share one pattern. Each re-reads all four fields into the acc*
        // snapshots, shows only the clear button of the field being edited when it has text, then
        // recomputes whether Next is enabled.
        etAccNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // All four values are re-read, not just this field, because the Next check needs
                // the latest value of each.
                accNum = etAccNumber.getText().toString();
                accAmount = etAmount.getText().toString();
                accCnic = etCnic.getText().toString();
                accEmail = etemail.getText().toString();
                if (accNum != null && !accNum.isEmpty()) {
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.VISIBLE);
                } else {
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                }

                // & binds tighter than &&, so this reads accNum != null && (length > 7 & amount
                // present), and every & operand is evaluated. Next enables for an account number
                // of 8+ characters, a non-empty amount, a CNIC of 13+ characters
                // and a non-empty email. Alpha 255 is opaque; 55 dims the button.
                if ((accNum != null && accNum.length() > 7 & !accAmount.isEmpty()) & (accCnic.length() > 12) & (!accEmail.isEmpty())) {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);

                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accNum = etAccNumber.getText().toString();
                accAmount = etAmount.getText().toString();
                accCnic = etCnic.getText().toString();
                accEmail = etemail.getText().toString();
                if (accAmount != null && !accAmount.isEmpty()) {
                    ivClearAmount.setVisibility(View.VISIBLE);
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                } else {
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                }

                // Like the other three watchers, this condition leaves out accMobile, which stays
                // "" until the Next handler fills it.
                if ((accNum != null && accNum.length() > 7 & !accAmount.isEmpty()) & (accCnic.length() > 12) & (!accEmail.isEmpty())) {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);

                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCnic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accNum = etAccNumber.getText().toString();
                accAmount = etAmount.getText().toString();
                accCnic = etCnic.getText().toString();
                accEmail = etemail.getText().toString();
                if (accCnic != null && !accCnic.isEmpty()) {
                    ivClearCnic.setVisibility(View.VISIBLE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                } else {
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearCnic.setVisibility(View.GONE);
                }


                if ((accNum != null && accNum.length() > 7 & !accAmount.isEmpty()) & (accCnic.length() > 12) & (!accEmail.isEmpty())) {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);

                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accNum = etAccNumber.getText().toString();
                accAmount = etAmount.getText().toString();
                accCnic = etCnic.getText().toString();
                accEmail = etemail.getText().toString();
                if (accEmail != null && !accEmail.isEmpty()) {
                    ivClearEmail.setVisibility(View.VISIBLE);
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                } else {
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                }

                if ((accNum != null && accNum.length() > 7 & !accAmount.isEmpty()) & (accCnic.length() > 12) & (!accEmail.isEmpty())) {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);

                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Next performs the checks the watchers do not: the amount against the stored limits and a
        // minimum CNIC length. It then requires a connection before opening the confirmation
        // dialog.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty amount parses as 0, so with the default minimum of 100 it gets the
                // minimum message. With limits 100 to 10000, "150" passes and "10001" fails the
                // maximum check.
                String am = etAmount.getText().toString();
                double minAmount = 0;
                if (!am.isEmpty())
                    minAmount = Double.parseDouble(am);
                // accMobile is built from the logged-in user's number, not from the mobile field.
                // It is set before any branch, so later requests see it once Next has been
                // pressed.
                accMobile = "0" + remove92(MyApplication.phone_without_plus);
                if (minAmount < payFastMinAmount) {
                    etAmount.requestFocus();

                    etAmount.setError("amount must be greater than or equal to " + String.valueOf(payFastMinAmount));

                } else if (minAmount > payFastMaxAmount) {
                    etAmount.requestFocus();
                    etAmount.setError("Amount must be less than or equal to " + String.valueOf(payFastMaxAmount));
                } else if (accCnic.length() < 11) {
                    etCnic.requestFocus();
                    etCnic.setError("Enter a Valid CNIC Number");
                } else if (isOnline()) {
                    Mpin();
                } else {
                    Toast.makeText(PayFastTrans.this, "Please Unable Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The earlier setText calls ran before the watchers were attached. This is therefore the
        // first call that refreshes the snapshots and the Next state, and Next can turn on here
        // when the other fields are already valid.
        etAccNumber.setText(account);
        etAccNumber.requestFocus();
    }

    @Override
    public void onResume() {
        // Closes the screen when no user id is stored, including when it comes back from the
        // background.
        super.onResume();
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        if (userId == null || userId.isEmpty())
            finish();
    }

    /**
     * Computes the fee and total for the entered amount and shows them in a confirmation dialog.
     * Confirming dismisses the dialog and starts Transaction, and any dismissal re-enables Next
     * and the confirm button.
     */
    private void Mpin() {
        if (accAmount != null && !accAmount.isEmpty()) {
            // The amount is truncated to an int, so "1500.9" gives price 1500. If accAmount is
            // empty, price keeps its previous value.
            price = (int) Double.parseDouble(accAmount);
        }
        String bankInCharges = SharedPreferenceClass.getValue("BankAPI_in", "0");
        if (!bankInCharges.isEmpty()) {
            // the stored charges are a percentage of the amount
            double bankInChargesPercentage = Double.parseDouble(bankInCharges);
            // With price 1000 and a stored value of "2.5", chargess is 1000 × 0.025 = 25.0 and
            // Amountwithcharges is 1025.0. The division is done in double, so an integer
            // percentage such as "2" still gives 20.0.
            chargess = price * (bankInChargesPercentage / 100);
            Amountwithcharges = price + chargess;
        }
        dialog = new Dialog(PayFastTrans.this);
        dialog.setContentView(R.layout.dialog_confirm_bank_in);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView tvconfirm = dialog.findViewById(R.id.tvconfirm);
        TextView tvNumber = dialog.findViewById(R.id.tvnumber);
        TextView tvcancel = dialog.findViewById(R.id.tvcancek);
        TextView tvAmount = dialog.findViewById(R.id.txteamount);
        TextView tvNetwork = dialog.findViewById(R.id.tvnetwork);
        ImageView btncross = dialog.findViewById(R.id.btncross);
        ImageView ivNetwork2 = dialog.findViewById(R.id.ivnetwork2);
        ivNetwork2.setVisibility(View.VISIBLE);

        ImageView ivNetwork = dialog.findViewById(R.id.ivnetwork);
        ivNetwork.setVisibility(View.GONE);
        TextView txteLoad = dialog.findViewById(R.id.txteload);
        TextView txtcharges = dialog.findViewById(R.id.txtcharges);
        TextView txtphone = dialog.findViewById(R.id.txtphone);
        TextView txTAmount = dialog.findViewById(R.id.txTAmount);
        txtphone.setText(getString(R.string.account_number));
        txteLoad.setText(getString(R.string.money_amount));
        LinearLayout linearCharges = dialog.findViewById(R.id.linearCharges);
        LinearLayout linearTotalAmount = dialog.findViewById(R.id.linearTotalAmount);
        linearCharges.setVisibility(View.VISIBLE);
        linearTotalAmount.setVisibility(View.VISIBLE);
        // Locale.US grouping shows 1025.0 as "Rs. 1,025". The default NumberFormat drops a zero
        // fraction and keeps at most three decimals.
        txtcharges.setText("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(chargess));
        txTAmount.setText("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(Amountwithcharges));
        try {
            // The listed language codes get right-to-left direction on the three amount fields.
            // The try keeps a null lan from stopping the dialog.
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                tvAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtcharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                txTAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }

        if (img != null && !img.isEmpty())
            Glide.with(PayFastTrans.this).load(img).into(ivNetwork2);

        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvAmount.setText("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(price));
        tvNumber.setText(accNum);

        tvconfirm.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {
                Minimize = false;
                // The confirm button is disabled first, so a second tap cannot start a second
                // Transaction. The dismiss listener enables it again.
                tvconfirm.setEnabled(false);
                tvconfirm.setClickable(false);

                if (dialog.isShowing())
                    dialog.dismiss();
                if (!isOnline()) {
                    Toast.makeText(PayFastTrans.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                } else {
                    Transaction();
                }
            }
        });
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;
                dialog.dismiss();
            }
        });
        dialog.show();
        // The dismiss listener runs for every way the dialog closes, including the confirm path
        // above, so Next and the confirm button are restored each time.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                btnnext.setEnabled(true);
                tvconfirm.setEnabled(true);
                tvconfirm.setClickable(true);
            }
        });
    }

    /**
     * Validates the customer and bank account with the server as the first of the two POSTs. The
     * email must match Android's email pattern, or the field shows an error and nothing is sent. A
     * 200 reply stores the new token and opens the OTP dialog, 403 goes to otppin, and any other
     * code shows the server message.
     */
    public void Transaction() {
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(accEmail).matches()) {
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The bearer token is read at call time, so it is whichever token the last successful
            // reply stored.
            String atToken = SharedPreferenceClass.getValue("atToken", "");
            final String auth = "Bearer " + atToken;
            // The account number and email are URL-encoded; the other values go into the query
            // string as they are. accMobile was set by the Next handler
            // before this runs.
            final String url = Urls.urls + "api/payFast/customerValidate"
                    + "?transactionAmount=" + accAmount
                    + "&customerNumber=" + accMobile
                    + "&accountTypeId=" + 3
                    + "&bankCode=" + bankCode
                    + "&cnicNumber=" + accCnic
                    + "&accountNumber=" + Uri.encode(accNum)
                    + "&phone=" + MyApplication.phone_without_plus
                    + "&email=" + Uri.encode(accEmail)
                    + "&source=android"
                    + "&walletId=" + 1
                    + "&longitude=" + MyApplication.longitude
                    + "&latitude=" + MyApplication.latitude;
            // All parameters travel in the URL query; no request body is added.
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url
                    , new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        // The token from the reply replaces the stored one before the OTP dialog
                        // opens, so TransactionSuccess authenticates with the new value.
                        if (code == 200) {
                            SharedPreferenceClass.setValue("atToken", jsonObject.getJSONObject("data").getString("token"));
                            try {
                                // Analytics logging has its own try, so an amount that fails to
                                // parse cannot stop the OTP dialog from opening.
                                if (accAmount != null && !accAmount.isEmpty())
                                    logFirebaseValueEvent("dg_cash_payfast_otp", MyApplication.phone_without_plus, Double.parseDouble(accAmount));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            otpPayFast(PayFastTrans.this, "");
                        } else if (code == 403) {
                            otppin(PayFastTrans.this, "trans1");
                        } else {
                            prompterror(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The progress dialog closes after every reply that reaches this listener,
                    // including one whose JSON fails to parse.
                    progressDialog.dismiss();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Volley errors are told apart by their toString text. ServerError and
                        // NoConnectionError get their own toasts, and anything else gets the
                        // generic one.
                        if (error.toString().toLowerCase().contains("servererror")) {
                            Toast.makeText(PayFastTrans.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                        } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                            Toast.makeText(PayFastTrans.this, "No internet!", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(PayFastTrans.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                        }
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("authorization", auth);
                    return headers;
                }
            };
            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // The timeout is 200 seconds with zero retries, so Volley sends this POST once and a
            // slow reply ends in the error listener rather than a repeated request.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1.0f));
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);
        } else {
            etemail.setError("Enter a Valid Email");
            etemail.requestFocus();
        }
    }

    /**
     * Shows a non-cancelable dialog with six one-digit boxes. Typing the sixth digit once the
     * collected OTP has six characters dismisses the dialog and calls TransactionSuccess. A
     * previous OTP dialog is dismissed first, and the try covers the first call, when dialogtwo is
     * still null. rs is only passed on to airtimeLoginagain from the checkbox handler.
     */
    public void otpPayFast(Context context, String rs) {
        try {
            if (dialogtwo.isShowing())
                dialogtwo.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogtwo = new Dialog(context);

        dialogtwo.setContentView(R.layout.pay_fast_otp);
        dialogtwo.setCancelable(false);
        loadLanguage();
        dialogtwo.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        EditText etCode = dialogtwo.findViewById(R.id.etotp);

        TextView verify = dialogtwo.findViewById(R.id.tvfinger);
        ImageView btncross = dialogtwo.findViewById(R.id.btncross);
        ImageView ivFinger = dialogtwo.findViewById(R.id.ivFinger);
        TextView txtotp = dialogtwo.findViewById(R.id.txtotp);
        TextView tv = dialogtwo.findViewById(R.id.txt);
        TextView tvTerms = dialogtwo.findViewById(R.id.txtterms);
        TextView tvForget = dialogtwo.findViewById(R.id.txtforgot);
        AnimationUtils.loadAnimation(context, R.anim.shake);
        LinearLayout linearOtp = dialogtwo.findViewById(R.id.linearotp);
        RelativeLayout vibrate = dialogtwo.findViewById(R.id.vibrate);

        CheckBox checkBox = dialogtwo.findViewById(R.id.checkbox);
        LinearLayout terms = dialogtwo.findViewById(R.id.terms);
        tv.setText("OTP has been sent to registered mobile number");
        EditText etone = dialogtwo.findViewById(R.id.etone);
        EditText ettwo = dialogtwo.findViewById(R.id.ettwo);
        EditText etthree = dialogtwo.findViewById(R.id.etthree);
        EditText etfour = dialogtwo.findViewById(R.id.etfour);
        EditText etfive = dialogtwo.findViewById(R.id.etfive);
        EditText etsix = dialogtwo.findViewById(R.id.etsix);

        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("https://app.example/e-load/tnc"));
                startActivity(intent);
            }
        });
        // Each box keeps one character. Typing moves focus to the next box and updates num from
        // the boxes so far. A box that receives more than one character is cut back to its first,
        // which fires the watcher again with length 1: pasting "47" into the first box leaves "4"
        // there and moves focus on.
        etone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num1 = etone.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    num1 = etone.getText().toString();
                    num = num1;
                    ettwo.requestFocus();
                }
                if (s.toString().length() > 1) {

                    etone.setText(String.valueOf(s.toString().charAt(0)));
                    etone.setSelection(1);
                }
            }
        });
        ettwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num2 = ettwo.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    etthree.requestFocus();
                    num2 = ettwo.getText().toString();
                    // num is rebuilt from the stored box values rather than appended to, so
                    // re-typing a box replaces its digit instead of adding one.
                    num = num1 + num2;
                }
                if (s.toString().length() > 1) {

                    ettwo.setText(String.valueOf(s.toString().charAt(0)));
                    ettwo.setSelection(1);
                }
            }
        });
        etthree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num3 = etthree.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    num3 = etthree.getText().toString();
                    num = num1 + num2 + num3;
                    etfour.requestFocus();
                }
                if (s.toString().length() > 1) {

                    etthree.setText(String.valueOf(s.toString().charAt(0)));
                    etthree.setSelection(1);
                }
            }
        });
        etfour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This box runs the same advance-and-trim logic in both onTextChanged and
                // afterTextChanged.
                if (s.toString().length() == 1) {
                    num4 = etfour.getText().toString();
                    num = num1 + num2 + num3 + num4;
                    etfive.requestFocus();
                }
                if (s.toString().length() > 1) {

                    etfour.setText(String.valueOf(s.toString().charAt(0)));
                    etfour.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    num4 = etfour.getText().toString();
                    num = num1 + num2 + num3 + num4;
                    etfive.requestFocus();
                }
                if (s.toString().length() > 1) {


                    etfour.setText(String.valueOf(s.toString().charAt(0)));
                    etfour.setSelection(1);
                }
            }
        });
        etfive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    num5 = etfive.getText().toString();
                    num = num1 + num2 + num3 + num4 + num5;
                    etsix.requestFocus();
                }
                if (s.toString().length() > 1) {

                    etfive.setText(String.valueOf(s.toString().charAt(0)));
                    etfive.setSelection(1);
                }
            }
        });
        etsix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num6 = etsix.getText().toString();
                // With the boxes holding 1, 2, 3, 4, 5 and 6, num is "123456". Length 6 passes
                // both checks, so the dialog closes and TransactionSuccess sends otp=123456. A
                // longer num passes the first check but not the second, and nothing is sent.
                num = num1 + num2 + num3 + num4 + num5 + num6;
                if ((num.length()) >= 6) {
                    otp = num;
                    EnablePassCodeActivty.getPREF_PassCode(context);
                    if ((otp.length()) == 6) {
                        if (dialogtwo.isShowing())
                            dialogtwo.dismiss();

                        TransactionSuccess();
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // deleting in an empty box moves focus back to the previous one
        ettwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes the delete key so the empty box does not also handle it.
                // num is cut back to the digits of the earlier boxes.
                if (ettwo.getText().toString().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
                    if (etone != null) {
                        etone.requestFocus();
                        num = num1;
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
                    if (ettwo != null) {
                        ettwo.requestFocus();
                        num = num1 + num2;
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
                    if (etthree != null) {
                        etthree.requestFocus();
                        num = num1 + num2 + num3;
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
                    if (etfour != null) {
                        etfour.requestFocus();
                        num = num1 + num2 + num3 + num4;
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
                    if (etfive != null) {
                        etfive.requestFocus();
                        num = num1 + num2 + num3 + num4 + num5;
                    }
                    return true;
                }
                return false;
            }
        });

        try {
            SharedPreferenceClass.getValue("language", "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A stored isChecked flag means the terms were accepted before, so the checkbox is preset
        // and hidden together with the terms row.
        boolean CheckBox = SharedPreferenceClass.getBooleanValue("isChecked", false);
        if (CheckBox) {
            checkBox.setChecked(true);
            checkBox.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        } else {
            checkBox.setChecked(false);
        }
        ivFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogtwo.dismiss();
            }
        });
        dialogtwo.setCancelable(false);

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("https://app.example/e-load/tnc"));
                startActivity(intent);

            }
        });
        String Userpin = SharedPreferenceClass.getValue("digipinvalue", "");
        // The stored pin is read once, when the dialog is built. Checking the box with six
        // characters in etCode compares them to that pin: a match calls airtimeLoginagain with rs,
        // and a mismatch marks etCode as wrong.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                otp = etCode.getText().toString();
                if (isChecked) {
                    if (otp.length() == 6) {
                        if (checkBox.isChecked()) {
                            SharedPreferenceClass.setBooleanValue("isChecked", true);

                            if (Userpin.equals(otp)) {
                                airtimeLoginagain(context, MyApplication.phone_without_plus, rs);

                            } else {
                                etCode.requestFocus();
                                etCode.setError("Wrong");
                            }
                        } else {
                            checkBox.requestFocus();
                        }
                    }
                } else {
                    // Unchecking clears the stored acceptance, so the terms row shows again the
                    // next time the dialog is built.
                    SharedPreferenceClass.setBooleanValue("isChecked", false);
                }
            }
        });

        // Nothing is shown if this dialog is already visible; otherwise the keyboard opens on the
        // first box.
        try {
            if (!dialogtwo.isShowing()) {
                dialogtwo.show();
                etone.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(inputMethodManager);
                inputMethodManager.showSoftInput(etone, 0);

            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sends the second POST with the same form values plus the OTP, device id, IP and
     * request-to-pay ids. A 200 reply replaces the token, records loan and transaction details and
     * logs analytics. It then either activates the subscription, leaving the progress dialog up
     * until that reply, or shows the receipt. 403 goes to otppin and other codes show the server
     * message.
     */
    public void TransactionSuccess() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);

        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;

        String ip = MyApplication.ipAddress;
        // A missing IP, device id or request id is sent as "0", so the query never carries an
        // empty or null value for these.
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = "0";
        }
        if (model == null || model.isEmpty()) {

        }
        if (reqId != null && !reqId.isEmpty()) {
            reqId = reqId;
        } else {
            reqId = "0";
        }
        if (id != null && !id.isEmpty()) {
            id = id;
        } else {
            id = "0";
        }
        // The mobile field is overwritten with accMobile. The receipt later reads that field for
        // the SMS payload's sentTo and for the number shown beside the SMS text.
        etMobile.setText(accMobile);
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        final String auth = "Bearer " + atToken;
        final String url = Urls.urls + "api/payFast/transaction"
                + "?transactionAmount=" + accAmount
                + "&customerNumber=" + accMobile
                + "&accountTypeId=" + 3
                + "&bankCode=" + bankCode
                + "&cnicNumber=" + accCnic
                + "&accountNumber=" + Uri.encode(accNum)
                + "&phone=" + MyApplication.phone_without_plus
                + "&email=" + Uri.encode(accEmail)
                + "&source=android"
                + "&walletId=" + 1
                + "&otp=" + num
                + "&longitude=" + MyApplication.longitude
                + "&latitude=" + MyApplication.latitude + "&deviceId=" + deviceId + "&ip=" + ip + "&system=Digikhata" + "&requestToPayID=" + id + "&requestToPayKey=" + reqId;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 200) {

                        JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                        String availableCash = jsonObject2.getString("availableCash");
                        // The reply key contains a space and must be read exactly as "credit
                        // Amount". getString throws if either key is missing, which lands in the
                        // catch and only closes the progress dialog.
                        String creditAmount = jsonObject2.getString("credit Amount");

                        SharedPreferenceClass.setValue("atToken", jsonObject2.getString("token"));
                        // Each optional key is read only when present, so a reply without it
                        // leaves the value from an earlier reply on this screen.
                        if (jsonObject2.has("isLoanReturned")) {
                            isLoanReturned = jsonObject2.getBoolean("isLoanReturned");
                        }
                        if (jsonObject2.has("transaction_id")) {
                            transaction_id = jsonObject2.getString("transaction_id");
                        }

                        if (jsonObject2.has("loanReturnedAmount")) {
                            loanReturnedAmount = jsonObject2.getString("loanReturnedAmount");
                        }

                        try {
                            if (accAmount != null && !accAmount.isEmpty()) {
                                logFirebaseValueEvent("dg_cash_payfast_in", MyApplication.phone_without_plus, Double.parseDouble(accAmount));
                                logAdjustRealMoneyEvent("ADJUST_EVENT_TOKEN", MyApplication.phone_without_plus, accAmount);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The same subscription condition as in onCreate chooses the path. On that
                        // path the progress dialog stays open, because activateSubscription
                        // dismisses it when its own reply arrives.
                        if (subscriptionId > 0 && subText != null && !subText.isEmpty() && subPrice > 0) {
                            activateSubscription(subscriptionId);
                        } else {
                            // availableCash must parse as a number, because dialogSuccess calls
                            // parseDouble on it.
                            dialogSuccess(availableCash, creditAmount, "", "payFast", transaction_id);
                            progressDialog.dismiss();
                        }
                    } else if (code == 403) {
                        otppin(PayFastTrans.this, "trans2");
                        progressDialog.dismiss();
                    } else {
                        prompterror(message);
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(PayFastTrans.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(PayFastTrans.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(PayFastTrans.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                    }
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", auth);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1.0f));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }

    /**
     * Activates the purchased subscription after the money-in succeeds. A 200 reply adds the
     * returned value to the stored SMS count, so a count of 40 and a value of 100 give 140. It
     * also sets isSubscribed and shows the two-argument dialogSuccess with the description and
     * balance. Other codes show the server message.
     */
    private void activateSubscription(int subscriptionId) {
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        final String auth = "Bearer " + atToken;
        final String url = Urls.urls + "api/subscriptions/activateSubscriptionUpdate"
                + "?userId=" + userId
                + "&walletId=1"
                + "&device_id=" + androidId
                + "&type=sms-subscriptions"
                + "&subscriptionID=" + subscriptionId
                + "&system=android"
                + "&source=digikhata"
                + "&longitude=" + MyApplication.longitude
                + "&latitude=" + MyApplication.latitude;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 200) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        double availableCash = data.getDouble("availableCash");
                        String description = data.getString("description");
                        int smsValue = data.getInt("value");
                        SharedPreferenceClass.setIntegerValue("SMSCount", SharedPreferenceClass.getIntegerValue("SMSCount", 0) + smsValue);
                        SharedPreferenceClass.setBooleanValue("isSubscribed", true);
                        // The balance uses US grouping, so 1234.5 becomes "Rs 1,234.5".
                        dialogSuccess(description, "Rs " + NumberFormat.getNumberInstance(Locale.US).format(availableCash));
                    } else if (code == 403) {
                        prompterror(message);
                    } else {
                        prompterror(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures show Volley's own error text instead of the fixed messages used by the
                // other requests.
                progressDialog.dismiss();
                Toast.makeText(PayFastTrans.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", auth);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Builds the money-in receipt. It posts an SMS payload and notifies the requester when the
     * transfer paid a request. It then shows a non-cancelable dialog with the amount, balance,
     * date, and, when present, the transaction id and loan line. Closing it finishes the screen
     * and, for the airtime type, opens WalletDetailActivity.
     */
    private void dialogSuccess(String availableCash, String creditAmount, String description, String bankName, String transaction_id) {

        // The message reads the form snapshots and is passed to senred as the notification text.
        String msg85 = "Rs " + accAmount + " have been added into your DigiCash account from " + bankName + " " + accNum;
        JSONObject jsonObjects = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            data.put("bank", bankName);
            data.put("account_num", accNum);
            // Everything but digits and dots is stripped before parsing, so "1,000" becomes
            // 1000.0. If any value here fails to parse, the catch leaves jsonObjects without a
            // data entry, and SendMsg still runs with it.
            data.put("amount", Double.parseDouble(accAmount.replaceAll("[^0-9.]", "")));
            data.put("sentTo", Long.parseLong(formatPhone(etMobile.getText().toString())));
            data.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            data.put("ver", "9.2.0");

            jsonObjects.put("data", data);


        } catch (Exception e) {
            e.printStackTrace();
        }

        SendMsg(jsonObjects, "sms/money_in");
        // The requester is notified only when reqId is a real id. TransactionSuccess turns a
        // missing one into "0", which skips this branch.
        if (reqId != null && !reqId.isEmpty() && !reqId.equals("0")) {

            String paidFrom = SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
            formatPhone(reqMobileNum);
            // The requester name falls back to the stored username, or to the user's number when
            // none is stored, when the extra is null or the text "null".
            if (req_from_name != null && !req_from_name.equals("null"))
                req_from_name = req_from_name;
            else
                req_from_name = paidFrom;

            // The Firebase path is keyed by the userMobile extra when it is set. Otherwise it uses
            // the mobile field, which TransactionSuccess filled with accMobile; either value goes
            // through formatPhone.
            String mobile = formatPhone(UserMobile != null && !UserMobile.equals("null") ? UserMobile : formatPhone(etMobile.getText().toString()));
            try {
                if (accAmount != null && !accAmount.isEmpty())
                    logFirebaseValueEvent("req_money_pmt_success", MyApplication.phone_without_plus, Double.parseDouble(accAmount));
            } catch (Exception e) {
                e.printStackTrace();
            }

            senred(mobile, String.valueOf(creditAmount), req_from_name, msg85, "", cid, bank_Name, accNum);
        }
        dialogSuccess = new Dialog(PayFastTrans.this);
        dialogSuccess.setContentView(R.layout.dialog_cash_succcessfully);
        dialogSuccess.setCancelable(false);

        dialogSuccess.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        TextView tvAmount = dialogSuccess.findViewById(R.id.tvamount);
        TextView tvDigiAccount = dialogSuccess.findViewById(R.id.tvdigiaccount);
        TextView tvphone = dialogSuccess.findViewById(R.id.tvnumber);
        TextView tvDate = dialogSuccess.findViewById(R.id.tvdate);

        TextView tvDone = dialogSuccess.findViewById(R.id.tvdone);
        TextView tvDigiAccount1 = dialogSuccess.findViewById(R.id.tvdigiaccount);
        TextView tvSms = dialogSuccess.findViewById(R.id.txtsms);
        TextView tvsnum = dialogSuccess.findViewById(R.id.tvsnum);
        TextView tvSecure = dialogSuccess.findViewById(R.id.txtsecure);
        ImageView btnCross = dialogSuccess.findViewById(R.id.btncross);
        TextView tvsmsnum = dialogSuccess.findViewById(R.id.tvsmsnum);
        TextView tvId = dialogSuccess.findViewById(R.id.tvId);
        LinearLayout linearWhatsapp = dialogSuccess.findViewById(R.id.whatsapp);
        LinearLayout linearId = dialogSuccess.findViewById(R.id.linearID);

        if (transaction_id != null && !transaction_id.isEmpty()) {
            linearId.setVisibility(View.VISIBLE);
            tvId.setText(transaction_id);
        } else {
            linearId.setVisibility(View.GONE);
        }
        LinearLayout linearShare = dialogSuccess.findViewById(R.id.share);
        linearSS = dialogSuccess.findViewById(R.id.linearSS);
        LastDigiTrx();

        TextView txtReturnAmount = dialogSuccess.findViewById(R.id.txtreturnamount);
        if (isLoanReturned && loanReturnedAmount != null && !loanReturnedAmount.isEmpty() && !loanReturnedAmount.equals("null") && !loanReturnedAmount.equals("0")) {
            txtReturnAmount.setText("Easyload Advance returned amount: Rs. " + loanReturnedAmount);
            txtReturnAmount.setVisibility(View.VISIBLE);
        }
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogSuccess.dismiss();
                Minimize = false;
                MyApplication.goBack = true;
                dialogSuccess.dismiss();

                // For the airtime type the activity finishes and WalletDetailActivity is started
                // in its place. Every other type just finishes.
                if (type2 != null && !type2.isEmpty() && type2.equals("airtime")) {
                    Intent intent = new Intent(PayFastTrans.this, WalletDetailActivity.class);
                    finish();
                    startActivity(intent);
                } else {
                    finish();
                }
            }
        });
        // The balance is shown with two decimals, so "1234.5" becomes "Rs 1234.50". A non-numeric
        // value throws here, before the dialog is shown, and the caller's catch then only closes
        // the progress dialog.
        double roundoff = Double.parseDouble(availableCash);
        availableCash = "Rs " + String.format("%.2f", roundoff);

        tvAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(accAmount)));
        tvphone.setText(accMobile);

        // The current date is reformatted for display, and the same text goes into the shared
        // message.
        String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", current_date_time());
        tvDate.setText(date);

        tvDigiAccount.setText(availableCash);
        tvsmsnum.setText(" " + etMobile.getText().toString());

        // The WhatsApp button sends to the number shown on the receipt, which is accMobile.
        linearWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contact = tvphone.getText().toString().trim();
                sendWhatsApp(contact);
            }
        });

        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share(transaction_id, String.valueOf(creditAmount), date, tvsnum.getText().toString());
            }
        });
        dialogSuccess.show();
    }

    /**
     * Opens a share chooser with plain text naming the credited amount and the receipt date. If
     * the chooser cannot start, the exception message is shown as a toast.
     */
    private void Share(String transId, String s, String date, String s1) {
        try {
            String msg = "You have successfully added Rs. " + s + " into your DigiCash account \n" + date;

            Intent intentshare = new Intent(Intent.ACTION_SEND);
            intentshare.setType("text/plain");
            intentshare.putExtra(Intent.EXTRA_TEXT, msg);
            intentshare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intentshare, "Select"));

        } catch (Exception e) {
            Toast.makeText(PayFastTrans.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }


   /**
    * Asks the fused location provider for high-accuracy updates only when both location
    * permissions are granted and the GPS or network provider is on. Otherwise it does nothing, and
    * latitude and longitude stay 0.0. The callback unregisters itself on the first result.
    */
   private void getCurrentLocation() {
    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {

        LocationManager locationManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;

        try {
            // Each provider check has its own try, so a failure on one still lets the other enable
            // the request.
            isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isGPSEnabled || isNetworkEnabled) {

            LocationRequest locationRequest = new LocationRequest();
            // Updates are asked for every 5 seconds, or every 2 seconds when available sooner;
            // only the first delivery is used.
            locationRequest.setInterval(5000);
            locationRequest.setFastestInterval(2000);
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            LocationServices.getFusedLocationProviderClient(PayFastTrans.this)
                    .requestLocationUpdates(locationRequest, new LocationCallback() {

                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            super.onLocationResult(locationResult);

                            // a single fix is enough
                            LocationServices.getFusedLocationProviderClient(PayFastTrans.this)
                                    .removeLocationUpdates(this);

                            if (locationResult != null && locationResult.getLocations().size() > 0) {

                                // The last entry is the newest location in the batch.
                                int index = locationResult.getLocations().size() - 1;

                                latitude = locationResult.getLocations().get(index).getLatitude();
                                longitude = locationResult.getLocations().get(index).getLongitude();

                                latitude = locationResult.getLocations().get(index).getLatitude();
                                longitude = locationResult.getLocations().get(index).getLongitude();

                                Location location = new Location("providerNA");
                                location.setLatitude(latitude);
                                location.setLongitude(longitude);
                            }
                        }

                    }, Looper.getMainLooper());
        }
    }
}

    /**
     * Routes clicks from the subscription success dialog back to the activity: type 0 is the close
     * icon and type 1 the reminder row. Both dismiss the dialog and finish the activity, and any
     * other type does nothing.
     */
    public static class PayFastTransDialogClickListener implements View.OnClickListener {
        private final PayFastTrans activity;
        private final Dialog dialog;
        private final int type;

        public PayFastTransDialogClickListener(PayFastTrans activity, Dialog dialog, int type) {
            this.activity = activity;
            this.dialog = dialog;
            this.type = type;
        }

        @Override
        public void onClick(View v) {
            if (type == 0) {
                activity.dismissAndFinishFirst(dialog,v);
            } else if (type == 1) {
                activity.dismissAndFinishSecond(dialog,v);
            }
        }
    }

    private void dismissAndFinishFirst(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    private void dismissAndFinishSecond(Dialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * Shows the server's message in an error dialog with a transparent window background. A new
     * dialog is created on each call and the close icon dismisses it; the heading keeps the
     * layout's text.
     */
    private void prompterror(String message) {
        dialogerror = new Dialog(PayFastTrans.this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        TextView tverrorDiscription = dialogerror.findViewById(R.id.tverrorDiscription);
        TextView tverrrorHeading = dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView btn_cross = dialogerror.findViewById(R.id.btncross);
        btn_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogerror.dismiss();
                Minimize = false;
            }
        });
        tverrorDiscription.setText(message);

        dialogerror.show();

    }

    /**
     * Captures the receipt area as a full-quality JPEG in the app's external cache and exposes it
     * through the app's FileProvider. It normalises the contact to a number with country code and
     * hands it to whichever WhatsApp app is installed. When both are installed, a bottom sheet
     * lets the user choose. Any exception, such as charAt on an empty contact, ends in a toast
     * with its message.
     */
    private void sendWhatsApp(String contact) {
        Bitmap bitmap = Screenshot.takeScreenshot(linearSS);

        try {
            // The same file name is reused, so each send overwrites the previous screenshot.
            File file = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            // The list is cleared first so only the new screenshot is attached.
            files.clear();
            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", file);
            files.add(uri);

            String send = contact.replace("+", "").replace(" ", "");
            String c = send;
            String meha = String.valueOf(send.charAt(0));
            String newNumber;
            // normalise local numbers to the 92 country code
            if (meha.equals("0")) {
                // Example: "0300 1112223" becomes "03001112223" after the replace calls, then
                // "923001112223". "3001112223" gets 92 prepended, and a number starting with any
                // other digit is kept as it is.
                newNumber = send.substring(1);
                c = "92" + newNumber;
            } else if (meha.equals("3")) {
                c = "92" + send;
            }
            boolean a = appInstalledOrNot("com.whatsapp");
            boolean b = appInstalledOrNot("com.whatsapp.w4b");
            if (a && b) {
                WhatsAppSelectionToSendImagesBottomSheet bottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(this, files, c, "");
                bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else {
                if (a) {
                    shareImageToWhatsapp(c, "com.whatsapp");
                } else if (b) {
                    shareImageToWhatsapp(c, "com.whatsapp.w4b");
                } else {
                    Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts the given WhatsApp package directly with the screenshot list, the stored link as text
     * and a jid made from the number plus the WhatsApp user suffix. It grants read access to the
     * attached file URIs.
     */
    private void shareImageToWhatsapp(String c, String whatsapp) {
        String link = SharedPreferenceClass.getValue("smsLink", "https://app.example/install");
        Intent whatsappIntent = new Intent(Intent.ACTION_MAIN);
        final String jid = "@s.whatsapp.net";
        whatsappIntent.putExtra("jid", c + jid);
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, link);
        whatsappIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        whatsappIntent.setPackage(whatsapp);
        whatsappIntent.setType("image/jpeg");
        whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        whatsappIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(whatsappIntent);
    }

    /**
     * Reads the requester's device list once from Users/<sNumber>/Devices in Firebase. When any
     * qualifying device token is found, it sends the request-paid notification with the current
     * timestamp. Cancellation shows the database error as a toast, and a missing node sends
     * nothing.
     */
    public void senred(final String sNumber, final String amount, final String fullname, final String msg85, final String status, final String cid, String bank_name, String accountNumber) {
        DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference("Users");
        DatabaseReference databaseReference2 = databaseReference.child(sNumber).child("Devices");
        databaseReference2.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(PayFastTrans.this, error.toString(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {

                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    Date dates = new Date();
                    String date = formatter.format(dates);
                    ArrayList<String> tokens = new ArrayList<>();
                    // only devices with app version above 74 get the notification
                    for (DataSnapshot ds : dataSnapshot.getChildren()) {
                        if (ds.hasChild("app")) {
                            String app = ds.child("app").getValue().toString();
                            // The app value is split at the first parenthesis and its leading part
                            // parsed as an integer: "80(1.2)" gives 80, which passes the check. A
                            // value that does not parse skips that device, as does a device
                            // without a token.
                            String[] date1 = app.split("\\(");
                            try {
                                if ((Integer.parseInt(date1[0])) > 74) {
                                    if (ds.hasChild("token")) {
                                        String token = ds.child("token").getValue().toString();
                                        // Tokens that are empty or the literal "web" are left out.
                                        if (!token.isEmpty() && !token.equals("web"))
                                            tokens.add(token);
                                    }
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    if (tokens.size() > 0) {
                        sendRequestNotificationsRecived(sNumber, amount, fullname, msg85, 0, date, tokens, status, PayFastTrans.this, cid, bank_name, accountNumber);
                    }
                }
            }
        });
    }

    /**
     * Posts the user's phone to the token endpoint when the screen opens. The reply's code,
     * message and data are read, but nothing from them is stored, so the rest of the flow does not
     * wait on this call. Errors show the same toasts as the transaction calls.
     */
    public void token() {
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        final String auth = "Bearer " + atToken;
        final String url = Urls.urls + "api/payFast/token"
                + "?phone=" + MyApplication.phone_without_plus
                + "&source=android"
                + "&walletId=" + 1;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    jsonObject.getString("message");
                    if (code == 200) {

                        jsonObject.getJSONObject("data");

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(PayFastTrans.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(PayFastTrans.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(PayFastTrans.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                    }
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", auth);
                return headers;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1.0f));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);

    }

    /**
     * Shows the subscription result with its description and formatted balance in a non-cancelable
     * dialog. The close icon and the reminder row both go through PayFastTransDialogClickListener,
     * which dismisses the dialog and finishes the activity.
     */
    private void dialogSuccess(String message, String balance) {

        Dialog dialog = new Dialog(PayFastTrans.this);
        dialog.setContentView(R.layout.dialog_sub_success);
        dialog.setCancelable(false);

        TextView tvBal = dialog.findViewById(R.id.tvBal);
        TextView tvMessage = dialog.findViewById(R.id.tvMessage);
        ImageView ivCross = dialog.findViewById(R.id.ivCross);
        LinearLayout linearReminder = dialog.findViewById(R.id.linearReminder);

        tvMessage.setText(message);
        tvBal.setText(balance);

        ivCross.setOnClickListener(new PayFastTransDialogClickListener(this, dialog, 0));
        linearReminder.setOnClickListener(new PayFastTransDialogClickListener(this, dialog, 1));

        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }
}
