/*
 * Runs the screen that tops up the user's wallet from a bank card. It collects the card number,
 * expiry, CVV, amount, mobile number, CNIC and email, and text watchers enable Next only while the
 * required fields are filled. Confirming posts the card to a validation endpoint. That reply
 * either carries a 3-D Secure page, shown in the WebView with its result coming back through a
 * broadcast receiver, or leads to a card-transaction call, sometimes after a six-digit OTP dialog.
 * Success paths end in dialogSuccess, which for a request-to-pay also notifies the requester's
 * devices through Firebase and can record a ledger entry locally and in Firebase.
 */
package com.eldetec.digikhata.activity.wallet.DebitCredit;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.notifications.bottomsheet.SelectandAddbottomsheet;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Helpers called here without a definition, such as loadLanguage, isOnline, remove92, formatPhone,
 * current_date_time, airtimeLoginagain, otppin and the event loggers, come from ParentClass or its
 * ancestors.
 */
public class DebitCard extends ParentClass {
    ImageView btn_back, btn_backWeb, accImg, ivClearEmail, ivClearMobileNum, ivClearCnic, ivClearAmount, ivClearAccNum;
    WebView web_view;
    EditText etAccNumber, etMobile, etAmount, etCvv, etCnic, etemail;
    TextView etMonth, tvAmounts, txtTop, txtview, txtTopWeb;
    ProgressDialog progressDialog;
    /**
     * The acc* strings hold trimmed copies of the form fields and are refreshed by every text
     * watcher. The Next handler, dialogMpin, Transaction and TransactionSuccess read these copies
     * rather than the views. A value typed into a field therefore counts only after a watcher has
     * run.
     */
    String accNum, accAmount, accMonth, accCnic, accCvv, accEmail, accMobile, cardNumber, master, visa;
    /**
     * value receives the whole-number part of a prefilled request amount in onCreate.
     */
    int mon = 0, yearn = 0, value;
    /**
     * data_3ds_html keeps the 3-D Secure page from the validation reply. num is the OTP typed so
     * far, built up by the six OTP box watchers. amount is what dialogSuccess shows and records,
     * and it falls back to the amount field when unset.
     */
    String img, bank_Name, bankCode, num, amount, type2, data_3ds_html;
    /**
     * serviceCharge is a percentage read from preferences. charges and finalAmount are recomputed
     * from it on every Next press and shown in the confirmation dialog.
     */
    double latitude = 0.0, longitude = 0.0, serviceCharge = 0.0d, charges = 0.0d, finalAmount = 0.0d;
    String lan;
    Dialog dialogtwo;
    private Dialog dialogerror;
    /**
     * Each holds the single digit of one OTP box; the box watchers concatenate them into num.
     */
    String num1 = null, num2 = null, num3 = null, num4 = null, num5 = null, num6 = null;
    String cnic, years, otp;

    /**
     * These are inclusive bounds checked on Next: an amount equal to either bound passes, and
     * anything outside them is rejected.
     */
    double minAmount, maxAmount;
    private String dayString, monthString;
    String reqAmount, reqId, id = "0";
    private int mDay, mMonth, mYear;
    /**
     * startDate holds the picked expiry as yyyy-MM-dd and reopens the picker on that day. When
     * endDate is non-empty it becomes the picker's maximum date.
     */
    public String startDate = "";
    public String endDate = "";

    Button btnnext;
    /**
     * Set to true by onTrimMemory when the UI is hidden while a passcode is enabled.
     */
    private boolean Lock = false;
    String reqMobileNum, req_from_name, cid, UserMobile;
    SelectandAddbottomsheet bottomSheet;
    String cardExpiryMonth;
    String cardExpiryYear;
    String cardName;
    String cardCvv;
    double chargers;
    String amounts = "";
    /**
     * True while the 3-D Secure WebView is on screen, so that onBackPressed hides the page instead
     * of closing the screen.
     */
    boolean onback = false;
    /**
     * The order id from the validation reply, sent back as orderTransactionId in the
     * card-transaction request, which ties the two calls together.
     */
    int orderTransactionId;


    public boolean Minimize;
    boolean rmaster, rvisa;
    private ArrayList<ImageModel> imageList = new ArrayList<>();
    private Dialog dialog;
    LinearLayout linearSS, linearWeb;
    /**
     * Local users whose phone matches the requester, loaded in dialogSuccess. Its size decides
     * whether the ledger entry is added automatically or offered through the add button.
     */
    private ArrayList<CommonModel> arrayList;
    /**
     * Content URIs handed to WhatsApp. The list is cleared before each share, so it carries only
     * the latest screenshot.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    String digits;
    private Dialog dialogSuccess;
    RadioButton radioMaster, radioVisa;
    String phone;

    /**
     * Reads the launch extras, binds the views, loads the limits and fee from preferences,
     * prefills fields and wires every listener. The listeners are attached before the two setText
     * calls at the end, so those calls run the etMobile and etemail watchers and fill the matching
     * acc* copies.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debit_card);


        lan = loadLanguage();
        // Every extra is optional and may be null. Only the values checked below are guarded
        // before use; banklogo, when present, is loaded into accImg further down.
        img = getIntent().getStringExtra("banklogo");

        bank_Name = getIntent().getStringExtra("bankname");
        bankCode = getIntent().getStringExtra("bankCode");
        type2 = getIntent().getStringExtra("type");
        // The extra keys and the field names are crossed. reqAmount reads the reqMobileNum extra,
        // and reqMobileNum reads the reqAmount extra. The rest of the screen treats reqAmount as
        // the amount and reqMobileNum as the phone number, so callers must put each value under
        // the key that matches this pairing.
        reqAmount = getIntent().getStringExtra("reqMobileNum");
        req_from_name = getIntent().getStringExtra("req_from_name");
        UserMobile = getIntent().getStringExtra("userMobile");
        arrayList = new ArrayList<>();
        cid = getIntent().getStringExtra("cid");
        reqMobileNum = getIntent().getStringExtra("reqAmount");
        // A number that is present and not "0" goes through remove92 and gets a leading 0. This
        // gives the local form that the Next handler later requires to start with 03.
        if (reqMobileNum != null && !reqMobileNum.isEmpty() && !reqMobileNum.equals("0")) {
            reqMobileNum = remove92(reqMobileNum);
            reqMobileNum = "0" + reqMobileNum;
        }
        reqId = getIntent().getStringExtra("reqId");
        // Id defaults to "0" further down when absent and is sent as requestToPayID; reqId is sent
        // as requestToPayKey.
        id = getIntent().getStringExtra("Id");
        // When present, digits sets the maximum card-number length below.
        digits = getIntent().getStringExtra("digits");
        TextView banks = (TextView) findViewById(R.id.banklimit);
        progressDialog = new ProgressDialog(DebitCard.this);

        accImg = (ImageView) findViewById(R.id.accImg);
        web_view = (WebView) findViewById(R.id.web_view);

        txtTop = (TextView) findViewById(R.id.top);
        txtTopWeb = (TextView) findViewById(R.id.topWeb);
        radioMaster = (RadioButton) findViewById(R.id.radioMaster);
        txtview = (TextView) findViewById(R.id.txtview);
        radioVisa = (RadioButton) findViewById(R.id.radipVisa);
        etCnic = (EditText) findViewById(R.id.etCnic);
        etCvv = (EditText) findViewById(R.id.etCvv);
        linearWeb = (LinearLayout) findViewById(R.id.linearWeb);
        etAmount = (EditText) findViewById(R.id.etAmount);
        etMonth = (TextView) findViewById(R.id.etMonth);
        btnnext = (Button) findViewById(R.id.btnamountenext);
        etAccNumber = (EditText) findViewById(R.id.etAccNumber);
        btn_backWeb = (ImageView) findViewById(R.id.btn_backWeb);
        btn_back = (ImageView) findViewById(R.id.btn_back);
        etemail = (EditText) findViewById(R.id.etemail);
        etMobile = (EditText) findViewById(R.id.etMobile);
        ivClearAccNum = (ImageView) findViewById(R.id.ivClearAccNum);
        ivClearAmount = (ImageView) findViewById(R.id.ivClearAmount);
        ivClearCnic = (ImageView) findViewById(R.id.ivClearCnic);
        ivClearEmail = (ImageView) findViewById(R.id.ivClearEmail);
        ivClearMobileNum = (ImageView) findViewById(R.id.ivClearMobileNum);
        tvAmounts = (TextView) findViewById(R.id.tvAmounts);
        // The CNIC box is prefilled with a fixed digit string longer than 12 characters, which
        // meets the CNIC length condition in the watchers. accCnic is assigned directly because no
        // watcher is attached yet to copy it.
        etCnic.setText("123456789999764333");
        accCnic = "1234560000000000000";
        txtTop = (TextView) findViewById(R.id.top);


        // Next starts disabled with a faded background. The watchers enable it and restore full
        // opacity once the required fields are filled.
        btnnext.setEnabled(false);
        btnnext.getBackground().setAlpha(50);
        btn_backWeb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        // The limits are stored as strings and default to 100 and 10000. They are shown in
        // tvAmounts and enforced inclusively in the Next handler.
        minAmount = Double.parseDouble(SharedPreferenceClass.getValue("debit_credit_minAmt", "100"));
        maxAmount = Double.parseDouble(SharedPreferenceClass.getValue("debit_credit_maxAmt", "10000"));
        tvAmounts.setText(minMaxAmount(minAmount, maxAmount));
        // CardAPI_in is the fee percentage. An empty stored string leaves serviceCharge at 0, so
        // no fee is added.
        String serviceChargesCard = SharedPreferenceClass.getValue("CardAPI_in", "0");
        if (!serviceChargesCard.isEmpty())
            serviceCharge = Double.parseDouble(serviceChargesCard);

        // A request-to-pay number other than "0" titles both headers as payment details. Otherwise
        // only the web header is set here, and txtTop is set by the matching check further down.
        if (reqMobileNum != null && !reqMobileNum.equals("0")) {
            txtTop.setText(R.string.payment_details);
            txtTopWeb.setText(R.string.payment_details);
        } else {
            txtTopWeb.setText(R.string.money_in);
        }

        // The two radio buttons are kept mutually exclusive by hand and mirrored into rmaster and
        // rvisa. Only the checked case is handled, so unchecking one button changes neither flag.
        radioMaster.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    rmaster = true;
                    rvisa = false;
                    radioMaster.setChecked(true);
                    radioVisa.setChecked(false);

                }

            }
        });

        radioVisa.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rmaster = false;
                    rvisa = true;
                    radioMaster.setChecked(false);
                    radioVisa.setChecked(true);

                }


            }
        });
        // A prefilled amount is cut to its whole part. For example, "1500.75" parses to 1500.75,
        // intValue gives 1500, and etAmount shows "1500".
        if (reqAmount != null && !reqAmount.isEmpty() && !reqAmount.equals("0")) {
            reqAmount = reqAmount + "";
            Double sB = Double.parseDouble(reqAmount);
            value = sB.intValue();
            reqAmount = String.valueOf(value);
            etAmount.setText(reqAmount);

        }
        // The etMobile.setText at the end of onCreate runs unconditionally and replaces this
        // value.
        if (reqMobileNum != null && !reqMobileNum.isEmpty() && !reqMobileNum.equals("0")) {
            etMobile.setText(reqMobileNum);

        }
        // id is normalized so requestToPayID is never sent as the text null.
        if (id == null)
            id = "0";

        // Requests a payment-gateway token while the form is filled in. A 403 reply leads to
        // airtimeLoginagain, and any other non-200 code is shown as a toast.
        if (isOnline()) {
            token();
        }

        // digits may arrive as a decimal string: "16.0" parses to 16.0 and becomes a 16-character
        // LengthFilter. Without it the limit is 16. setFilters replaces any filters set in the
        // layout.
        if (digits != null && !digits.isEmpty()) {
            digits = digits + "";
            Double sB = Double.parseDouble(digits);
            int value = sB.intValue();
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(value);
            etAccNumber.setFilters(FilterArray);
        } else {
            InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(16);
            etAccNumber.setFilters(FilterArray);
        }

        if (reqMobileNum != null && !reqMobileNum.equals("0")) {
            txtTop.setText(R.string.payment_details);
        } else {
            txtTop.setText(R.string.money_in);
        }


        // The logo loads only when a non-empty URL was passed; otherwise accImg keeps its layout
        // image.
        if (img != null && !img.isEmpty())
            Glide.with(DebitCard.this).load(img).into(accImg);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each clear icon empties its own field and hides itself. Emptying the field also runs
        // that field's watcher, which disables Next again.
        ivClearAccNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAccNumber.setText("");
                ivClearAccNum.setVisibility(View.GONE);
            }
        });

        ivClearMobileNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etMobile.setText("");
                ivClearMobileNum.setVisibility(View.GONE);
            }
        });

        ivClearEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etemail.setText("");
                ivClearEmail.setVisibility(View.GONE);
            }
        });

        ivClearCnic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCnic.setText("");
                ivClearCnic.setVisibility(View.GONE);
            }
        });

        ivClearAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAmount.setText("");
                ivClearAmount.setVisibility(View.GONE);
            }
        });
        // Every watcher first re-reads all fields into the acc* copies, so the copies match the
        // screen whichever field changed. This one shows only the card-number clear icon while the
        // number is non-empty and hides the other icons.
        etAccNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                accNum = etAccNumber.getText().toString().trim();
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCnic = etCnic.getText().toString().trim();
                accEmail = etemail.getText().toString().trim();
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
                // Requires at least 16 card characters and at least 13 CNIC characters plus
                // non-empty amount, mobile and email. This watcher does not look at CVV or expiry,
                // but the Next handler rejects either when empty.
                if (accNum != null && accNum.length() > 15 && !accAmount.isEmpty() &&
                        !accMobile.isEmpty() & accCnic.length() > 12 & !accEmail.isEmpty()) {
                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);
                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The CNIC watcher follows the same pattern: it shows only the CNIC clear icon while the
        // CNIC is non-empty and applies the same enabling rule as the card-number watcher.
        etCnic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accNum = etAccNumber.getText().toString().trim();
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCnic = etCnic.getText().toString().trim();
                accEmail = etemail.getText().toString().trim();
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
                if (accNum != null && accNum.length() > 15 && !accAmount.isEmpty() &&
                        !accMobile.isEmpty() & accCnic.length() > 12 & !accEmail.isEmpty()
                ) {

                    btnnext.setEnabled(true);
                    btnnext.getBackground().setAlpha(255);

                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Unlike the card-number and CNIC watchers, this one also refreshes accCvv and accMonth
        // and requires both before enabling Next.
        etemail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accNum = etAccNumber.getText().toString().trim();
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCnic = etCnic.getText().toString().trim();
                accEmail = etemail.getText().toString().trim();
                accCvv = etCvv.getText().toString().trim();
                accMonth = etMonth.getText().toString().trim();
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
                // Next is enabled only when the base conditions hold and CVV and expiry are both
                // non-empty. Each failing level disables it and fades the background to alpha 55.
                if (accNum != null && accNum.length() > 15 && !accAmount.isEmpty() &&
                        !accMobile.isEmpty() && accCnic.length() > 12 && !accEmail.isEmpty()
                ) {

                    if (accCvv != null && !accCvv.isEmpty()) {

                        if (accMonth != null && !accMonth.isEmpty()) {

                            btnnext.setEnabled(true);
                            btnnext.getBackground().setAlpha(255);

                        } else {
                            btnnext.setEnabled(false);
                            btnnext.getBackground().setAlpha(55);
                        }
                    } else {
                        btnnext.setEnabled(false);
                        btnnext.getBackground().setAlpha(55);
                    }
                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Same enabling rule as the email watcher. It also runs when onCreate sets the user's own
        // number at the end.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accNum = etAccNumber.getText().toString().trim();
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCnic = etCnic.getText().toString().trim();
                accEmail = etemail.getText().toString().trim();
                accCvv = etCvv.getText().toString().trim();
                accMonth = etMonth.getText().toString().trim();
                if (accMobile != null && !accMobile.isEmpty()) {
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.VISIBLE);
                    ivClearAccNum.setVisibility(View.GONE);

                } else {
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                }
                if (accNum != null && accNum.length() > 15 && !accAmount.isEmpty() &&
                        !accMobile.isEmpty() && accCnic.length() > 12 && !accEmail.isEmpty()
                ) {

                    if (accCvv != null && !accCvv.isEmpty()) {

                        if (accMonth != null && !accMonth.isEmpty()) {

                            btnnext.setEnabled(true);
                            btnnext.getBackground().setAlpha(255);

                        } else {
                            btnnext.setEnabled(false);
                            btnnext.getBackground().setAlpha(55);
                        }
                    } else {
                        btnnext.setEnabled(false);
                        btnnext.getBackground().setAlpha(55);
                    }
                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same rule on every amount change. The range check against minAmount and maxAmount waits
        // until Next is pressed, so out-of-range amounts still enable the button.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accNum = etAccNumber.getText().toString().trim();
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCnic = etCnic.getText().toString().trim();
                accEmail = etemail.getText().toString().trim();
                accCvv = etCvv.getText().toString().trim();
                accMonth = etMonth.getText().toString().trim();
                if (accAmount != null && !accAmount.isEmpty()) {
                    ivClearEmail.setVisibility(View.GONE);
                    ivClearCnic.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.VISIBLE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);

                } else {
                    ivClearCnic.setVisibility(View.GONE);

                    ivClearAmount.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearEmail.setVisibility(View.GONE);
                }
                if (accNum != null && accNum.length() > 15 && !accAmount.isEmpty() &&
                        !accMobile.isEmpty() && accCnic.length() > 12 && !accEmail.isEmpty()
                ) {

                    if (accCvv != null && !accCvv.isEmpty()) {

                        if (accMonth != null && !accMonth.isEmpty()) {

                            btnnext.setEnabled(true);
                            btnnext.getBackground().setAlpha(255);

                        } else {
                            btnnext.setEnabled(false);
                            btnnext.getBackground().setAlpha(55);
                        }
                    } else {
                        btnnext.setEnabled(false);
                        btnnext.getBackground().setAlpha(55);
                    }
                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Refreshes accCvv on each keystroke. The CVV length of at least 3 is checked only when
        // Next is pressed.
        etCvv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accNum = etAccNumber.getText().toString().trim();
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCnic = etCnic.getText().toString().trim();
                accEmail = etemail.getText().toString().trim();
                accCvv = etCvv.getText().toString().trim();
                accMonth = etMonth.getText().toString().trim();
                if (accCvv != null && !accCvv.isEmpty()) {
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
                if (accNum != null && accNum.length() > 15 && !accAmount.isEmpty() &&
                        !accMobile.isEmpty() && accCnic.length() > 12 && !accEmail.isEmpty()
                ) {

                    if (accCvv != null && !accCvv.isEmpty()) {

                        if (accMonth != null && !accMonth.isEmpty()) {

                            btnnext.setEnabled(true);
                            btnnext.getBackground().setAlpha(255);

                        } else {
                            btnnext.setEnabled(false);
                            btnnext.getBackground().setAlpha(55);
                        }
                    } else {
                        btnnext.setEnabled(false);
                        btnnext.getBackground().setAlpha(55);
                    }
                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // etMonth is a TextView written only by the date picker and its Remove button, so this
        // watcher runs after each pick or removal.
        etMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                accNum = etAccNumber.getText().toString().trim();
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCnic = etCnic.getText().toString().trim();
                accEmail = etemail.getText().toString().trim();
                accCvv = etCvv.getText().toString().trim();
                accMonth = etMonth.getText().toString().trim();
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
                if (accNum != null && accNum.length() > 15 && !accAmount.isEmpty() &&
                        !accMobile.isEmpty() && accCnic.length() > 12 && !accEmail.isEmpty()
                ) {

                    if (accCvv != null && !accCvv.isEmpty()) {

                        if (accMonth != null && !accMonth.isEmpty()) {

                            btnnext.setEnabled(true);
                            btnnext.getBackground().setAlpha(255);

                        } else {
                            btnnext.setEnabled(false);
                            btnnext.getBackground().setAlpha(55);
                        }
                    } else {
                        btnnext.setEnabled(false);
                        btnnext.getBackground().setAlpha(55);
                    }
                } else {
                    btnnext.setEnabled(false);
                    btnnext.getBackground().setAlpha(55);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Clears any earlier expiry error before opening the picker, so a stale message does not
        // stay on the field.
        etMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etMonth.setError(null);
                chooseDateStart();

            }
        });


        // Works from the acc* copies left by the last watcher run and computes the fee first. It
        // then checks mobile length, expiry, CVV, the amount range, the 03 prefix and the email in
        // that order. It stops at the first failure, focusing that field and setting its error.
        // Only when every check passes and the device is online does it open the confirmation
        // dialog.
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // accounr stays 0 when the amount is empty, which then fails the minimum-amount
                // check with the default limits.
                double accounr = 0;
                if (accAmount != null && !accAmount.isEmpty())
                    accounr = Double.parseDouble(accAmount);
                if (accAmount != null && !accAmount.isEmpty())
                    Double.parseDouble(accAmount);
                if (accAmount != null && !accAmount.isEmpty()) {
                    int enteredAmount = Integer.parseInt(accAmount);
                    // service charge is a percentage of the entered amount
                    charges = (serviceCharge / 100.0) * enteredAmount;
                    // Example: serviceCharge 2.0 with amount 1000 gives charges 20.0 and
                    // finalAmount 1020.0, the total shown in dialogMpin. With the default fee of
                    // 0, finalAmount equals the amount.
                    finalAmount = enteredAmount + charges;
                }

                if (monthString != null && !monthString.isEmpty())
                    Integer.parseInt(monthString);

                // A local mobile number such as 03 followed by nine digits is exactly 11
                // characters, so anything shorter is rejected before the other checks run.
                if (accMobile.length() < 11) {
                    etMobile.requestFocus();
                    etMobile.setError("Enter a valid number");
                } else if (accMonth == null || accMonth.isEmpty()) {
                    etMonth.requestFocus();
                    etMonth.setError("Select Expiry Date of the card");

                } else if (accCvv == null || accCvv.isEmpty()) {
                    etCvv.requestFocus();
                    etCvv.setError("Enter a CVV number");
                } else if (accCvv.length() < 3) {
                    etCvv.requestFocus();
                    etCvv.setError("Cvv should be equal or greater than 3 digits");
                } else if (accounr < minAmount) {
                    etAmount.setError("Amount should be greater than or equal to " + minAmount);
                    etAmount.requestFocus();
                } else if (accounr > maxAmount) {
                    etAmount.setError("Amount should be less than or equal to " + maxAmount);
                    etAmount.requestFocus();
                } else if (!accMobile.startsWith("03")) {
                    etMobile.requestFocus();
                    etMobile.setError("Enter a Valid Number");


                } else if (accEmail != null && !android.util.Patterns.EMAIL_ADDRESS.matcher(accEmail).matches()) {
                    etemail.requestFocus();
                    etemail.setError("Please enter a valid email");

                } else if (isOnline()) {

                    dialogMpin();
                } else {
                    Toast.makeText(DebitCard.this, "Please Unable Internet Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Runs after every listener is attached, so the etMobile watcher fires and fills
        // accMobile. It replaces any request number set earlier with the user's own number in
        // local form.
        etMobile.setText("0" + remove92(MyApplication.phone_without_plus));
        // Prefills the email with a fixed address, which meets the email condition unless the user
        // edits it.
        etemail.setText("support@company.example");
    }

    /**
     * Unregisters the 3-D Secure receiver. Android throws IllegalArgumentException when the
     * receiver was never registered, or when onReceive already unregistered it, and that exception
     * is ignored here.
     */
    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(myReceiver);
        } catch (IllegalArgumentException e) {
            // receiver was not registered
        }
        super.onDestroy();
    }

    /**
     * Posts the user's phone to the payment-gateway token endpoint, with the stored access token
     * as the bearer header.
     */
    public void token() {
        String phone = MyApplication.phone_without_plus;
        // Built from the stored atToken. With nothing stored, the header is sent as "Bearer " with
        // an empty token.
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        String url = Urls.urls + "api/payFast/token?phone=" + phone + "&source=android&walletId=1";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject res = new JSONObject(response);
                    int code = res.getInt("code");
                    String message = res.getString("message");
                    if (code == 200) {
                        JSONObject data = res.getJSONObject("data");

                    } else if (code == 403) {

                        // A 403 means the stored token was refused, so the user is sent through
                        // airtimeLoginagain with empty arguments.
                        airtimeLoginagain(DebitCard.this, "", "");
                    } else {
                        Toast.makeText(DebitCard.this, message, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(DebitCard.this, error.toString(), Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }

        ) {
            // Volley calls getHeaders when sending, and the returned map becomes the request
            // headers.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("authorization", atToken);
                return params;
            }
        };
        // A 200-second timeout with zero retries and a backoff of 1.0 gives a single attempt.
        // Caching is turned off so the POST always goes to the network; the same policy is used by
        // the other requests below.
        int socketTimeout = 200000;
        request.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 1.0f));
        request.setShouldCache(false);
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        queue.add(request);
    }

    /**
     * Opens a date picker for the card expiry. It starts at startDate when that parses, otherwise
     * at today. The pick is stored in startDate and shown in etMonth as month and year, and only
     * those two parts reach the requests.
     */
    private void chooseDateStart() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        // If startDate does not parse as yyyy-MM-dd, the ParseException is printed and the picker
        // falls back to today.
        if (startDate != null && !startDate.isEmpty()) {
            DateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date showstart = null;
            try {
                showstart = date.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (showstart != null) {
                c.setTime(showstart);
            }
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // Day and month are zero-padded to two digits. DatePicker months are
                        // 0-based, so month index 2 with day 5 gives monthString "03" and
                        // dayString "05".
                        if (dayOfMonth < 10) {
                            dayString = String.valueOf(dayOfMonth);

                            dayString = "0" + dayString;
                        } else {
                            dayString = String.valueOf(dayOfMonth);


                        }
                        monthOfYear = monthOfYear + 1;
                        if (monthOfYear < 10) {
                            monthString = String.valueOf(monthOfYear);

                            monthString = "0" + monthString;
                        } else {
                            monthString = String.valueOf(monthOfYear);
                        }
                        startDate = year + "-" + monthString +
                                "-" + dayString;
                        // The date is reformatted from yyyy-MM-dd to MM / yyyy. Transaction later
                        // splits this text on "/" to get the expiry month and year.
                        etMonth.setText(dateFormat_month_eng("yyyy-MM-dd", "MM / yyyy", startDate));


                    }
                }, mYear, mMonth, mDay);
        // When endDate is set and parses, it becomes the latest selectable day; otherwise there is
        // no upper bound.
        if (endDate != null && !endDate.isEmpty()) {
            DateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date di = null;
            try {
                di = date.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (di != null) {
                long dislay = di.getTime();
                datePickerDialog.getDatePicker().setMaxDate(dislay);
            }
        }
        // The neutral Remove button clears startDate and shows the start label. That also sets
        // etMonth to non-empty text, which the watchers treat as filled.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                startDate = "";
                etMonth.setText(getString(R.string.start));
            }
        });

        // Fixed earliest selectable day, given in epoch milliseconds.
        datePickerDialog.getDatePicker().setMinDate(1167591600000l);

        datePickerDialog.setMessage(getString(R.string.start));


        datePickerDialog.show();
    }

    /**
     * On TRIM_MEMORY_UI_HIDDEN, meaning the app's UI left the screen, Lock is set when the stored
     * passcode preference is "true". Lock is never reset here.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {

            String valueLock = EnablePassCodeActivty.getPREF_PassCodeEnabled(DebitCard.this);
            boolean finger = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            if (valueLock.equals("true")) {
                Lock = true;
            }
        }
    }

    /**
     * While the 3-D Secure page is shown, back hides the page and restores the header back button
     * instead of leaving. A second back then finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (onback) {
            linearWeb.setVisibility(View.INVISIBLE);
            web_view.setVisibility(View.INVISIBLE);
            btn_back.setVisibility(View.VISIBLE);
            onback = false;

        } else {
            finish();
            super.onBackPressed();
        }
    }

    // Receives the outcome of the 3-D Secure card page
    public BroadcastReceiver myReceiver = new BroadcastReceiver() {
        // Registered for action PF-CC just before the 3-D Secure page loads. The extras action,
        // code, msg and availableCash carry the result. Broadcasts without an action are ignored,
        // code "200" shows success, and any other code shows msg in the error dialog.
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first means a second broadcast is not delivered. onDestroy's later
            // unregister then throws, and that exception is caught.
            unregisterReceiver(myReceiver);
            String action = intent.getStringExtra("action");
            String code = intent.getStringExtra("code");
            String msg = intent.getStringExtra("msg");
            String availableCash = intent.getStringExtra("availableCash");
            if (action != null && !action.isEmpty()) {
                if (code != null && code.equals("200")) {
                    // Hides the page and resets onback, so back behaves normally again once the
                    // result arrives.
                    web_view.setVisibility(View.INVISIBLE);
                    linearWeb.setVisibility(View.INVISIBLE);
                    btn_back.setVisibility(View.VISIBLE);
                    onback = false;
                    // cardName was set to an empty string in Transaction, so the source label
                    // passed to dialogSuccess reads " Card".
                    dialogSuccess(availableCash, accAmount, msg, cardName + " Card");
                    try {
                        if (accAmount != null && !accAmount.isEmpty()) {
                            // Analytics are logged only with a non-empty amount. A non-numeric
                            // accAmount throws here; the exception is caught, and the success
                            // dialog already shown stays open.
                            logFirebaseValueEvent("dg_cash_card_in", MyApplication.phone_without_plus, Double.parseDouble(accAmount));
                            logAdjustRealMoneyEvent("80n217", MyApplication.phone_without_plus, accAmount);
                        }

                        mixpanel("PaymentGateway", "dg_cash_card_in");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    prompterror(msg);


                }
            }


        }
    };

    /**
     * Shows the six-box OTP dialog. When the sixth box completes six characters, the dialog closes
     * and TransactionSuccess runs with the automatic flag passed in. Transaction passes "0", so
     * the typed OTP is added to the request.
     */
    public void otpPayFast(String automatic) {
        // On the first call dialogtwo is still null. The exception is caught and a fresh dialog is
        // built either way.
        try {
            if (dialogtwo.isShowing())
                dialogtwo.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogtwo = new Dialog(DebitCard.this);
        dialogtwo.setContentView(R.layout.pay_fast_otp);
        dialogtwo.setCancelable(false);
        loadLanguage();
        dialogtwo.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText etCode = dialogtwo.findViewById(R.id.etotp);
        TextView tvfinger = dialogtwo.findViewById(R.id.tvfinger);
        ImageView btncross = dialogtwo.findViewById(R.id.btncross);
        ImageView ivFinger = dialogtwo.findViewById(R.id.ivFinger);
        TextView txtotp = dialogtwo.findViewById(R.id.txtotp);
        TextView txt = dialogtwo.findViewById(R.id.txt);
        TextView txtterms = dialogtwo.findViewById(R.id.txtterms);
        TextView txtforgot = dialogtwo.findViewById(R.id.txtforgot);
        AnimationUtils.loadAnimation(DebitCard.this, R.anim.shake);
        // Opens the terms page in a browser. The listener set again further down replaces this
        // one, since a view keeps only one click listener.
        txtterms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse("https://company.example/e-load/tnc"));
                startActivity(browserIntent);
            }
        });
        LinearLayout linearotp = dialogtwo.findViewById(R.id.linearotp);
        RelativeLayout vibrate = (RelativeLayout) dialogtwo.findViewById(R.id.vibrate);
        CheckBox checkbox = (CheckBox) dialogtwo.findViewById(R.id.checkbox);
        LinearLayout terms = dialogtwo.findViewById(R.id.terms);
        // Shows the mobile number from the form that the OTP is expected to reach.
        txt.setText(getString(R.string.please_verify) + " " + accMobile);
        EditText etone = (EditText) dialogtwo.findViewById(R.id.etone);
        EditText ettwo = (EditText) dialogtwo.findViewById(R.id.ettwo);
        EditText etthree = (EditText) dialogtwo.findViewById(R.id.etthree);
        EditText etfour = (EditText) dialogtwo.findViewById(R.id.etfour);
        EditText etfive = (EditText) dialogtwo.findViewById(R.id.etfive);
        EditText etsix = (EditText) dialogtwo.findViewById(R.id.etsix);

        txtterms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent();
                browserIntent.setAction(Intent.ACTION_VIEW);
                browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                browserIntent.setData(Uri.parse("https://company.example/e-load/tnc"));
                startActivity(browserIntent);
            }
        });


        // Each box keeps one character. A one-character box stores its digit, extends num and
        // moves focus to the next box. A second character trims the box back to its first
        // character and keeps the cursor after it.
        etone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    num1 = etone.getText().toString().trim();
                    num = num1;
                    ettwo.requestFocus();
                }
                // Example: typing into a box holding "4" makes "47", which is reset to "4". That
                // setText re-enters the watcher with length 1, which stores the digit again and
                // moves focus on.
                if (s.toString().length() > 1) {
                    etone.setText(String.valueOf(s.toString().charAt(0)));
                    etone.setSelection(1);
                }
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num1 = etone.getText().toString().trim();
            }
        });
        ettwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Appends the second digit to num1. If the first box was skipped, num1 is still null
            // and string concatenation inserts the text null.
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    etthree.requestFocus();
                    num2 = ettwo.getText().toString().trim();
                    num = num1 + num2;

                }
                if (s.toString().length() > 1) {
                    ettwo.setText(String.valueOf(s.toString().charAt(0)));
                    ettwo.setSelection(1);
                }

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num2 = ettwo.getText().toString().trim();


            }
        });
        etthree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

                if (s.toString().length() == 1) {
                    num3 = etthree.getText().toString().trim();
                    num = num1 + num2 + num3;
                    etfour.requestFocus();

                }
                if (s.toString().length() > 1) {
                    etthree.setText(String.valueOf(s.toString().charAt(0)));
                    etthree.setSelection(1);
                }


            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num3 = etthree.getText().toString().trim();
            }
        });
        etfour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    num4 = etfour.getText().toString().trim();
                    num = num1 + num2 + num3 + num4;
                    etfive.requestFocus();
                }
                if (s.toString().length() > 1) {
                    etfour.setText(String.valueOf(s.toString().charAt(0)));
                    etfour.setSelection(1);
                }


            }

            // Repeats the afterTextChanged logic on each change, so the fourth box stores its
            // digit and moves focus during the change as well as after it.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 1) {

                    num4 = etfour.getText().toString().trim();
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

            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {

                    num5 = etfive.getText().toString().trim();
                    num = num1 + num2 + num3 + num4 + num5;
                    etsix.requestFocus();
                }
                if (s.toString().length() > 1) {
                    etfive.setText(String.valueOf(s.toString().charAt(0)));
                    etfive.setSelection(1);
                }


            }

            // The fifth box relies on afterTextChanged alone to store num5 and move to the last
            // box.
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        etsix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {
            }

            // Rebuilds num from all six digits on each change. Once the result is exactly six
            // characters, the dialog closes and TransactionSuccess submits it as otp. Because only
            // afterTextChanged of the earlier boxes stores digits, their values must already be
            // set when the last box is typed.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num6 = etsix.getText().toString().trim();
                num = num1 + num2 + num3 + num4 + num5 + num6;
                if (num.length() >= 6) {
                    otp = num;
                    String value = EnablePassCodeActivty.getPREF_PassCode(DebitCard.this);

                    if (otp.length() == 6) {
                        if (dialogtwo.isShowing())
                            dialogtwo.dismiss();
                        TransactionSuccess(automatic);

                    }


                }

            }
        });
        // Backspace on an empty box moves focus back one box and cuts num to the earlier digits.
        // Returning true consumes the key so nothing else handles it; for a non-empty box, false
        // lets the normal delete run.
        ettwo.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (ettwo.getText().toString().trim().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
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
                if (etthree.getText().toString().trim().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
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
                if (etfour.getText().toString().trim().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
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
                if (etfive.getText().toString().trim().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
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
                if (etsix.getText().toString().trim().equals("") && keyCode == KeyEvent.KEYCODE_DEL) {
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
        // isChecked stores whether the terms were accepted. Once it is stored as true, the
        // checkbox and terms row are hidden on later dialogs.
        if (SharedPreferenceClass.getBooleanValue("isChecked", false)) {
            checkbox.setChecked(true);
            checkbox.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);

        } else {
            checkbox.setChecked(false);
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

        tvfinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        String Userpin = SharedPreferenceClass.getValue("digipinvalue", "");
        // Checking the box with six characters in etCode saves acceptance and compares etCode with
        // the stored digipinvalue. A match calls airtimeLoginagain with the automatic flag, and a
        // mismatch marks etCode as wrong. Unchecking clears the stored acceptance.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                otp = etCode.getText().toString().trim();

                if (isChecked) {
                    if (otp.length() == 6) {
                        if (checkbox.isChecked()) {
                            SharedPreferenceClass.setBooleanValue("isChecked", true);


                            if (Userpin.equals(otp)) {

                                airtimeLoginagain(DebitCard.this, MyApplication.phone_without_plus, automatic);

                            } else {

                                etCode.requestFocus();
                                etCode.setError("Wrong");


                            }


                        } else {

                            checkbox.requestFocus();

                        }


                    }
                } else {

                    SharedPreferenceClass.setBooleanValue("isChecked", false);

                }
            }
        });
        // Shows the dialog only if it is not already up. Failures from show are printed rather
        // than crashing the screen.
        try {
            if (!dialogtwo.isShowing())
                dialogtwo.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Shares a plain-text confirmation with the amount and date through the system chooser. Any
     * exception is shown as a toast with its message.
     */
    private void Share(String txt_transactonId, String amo, String dateTime, String txtphone) {
        String message;
        try {
            StringBuilder line = new StringBuilder();
            line.append("You have successfully added ")
                    .append("Rs. ")
                    .append(amo)
                    .append(" into your DigiCash account ")
                    .append("\n")
                    .append(dateTime);
            message = line.toString();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_TEXT, message);
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(sendIntent, "Select"));

        } catch (Exception e) {
            Toast toast = Toast.makeText(DebitCard.this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * First request of the card flow, run from the confirmation dialog. It posts the card details
     * to customerCardValidate and branches on the reply. A 3-D Secure page goes to the WebView and
     * receiver. An empty page goes to the OTP dialog or straight to TransactionSuccess. A reply
     * without the page key is treated as the final credit.
     */
    public void Transaction() {

        // The email is checked again here; an invalid one only sets an error on etemail, and no
        // request is sent.
        if (android.util.Patterns.EMAIL_ADDRESS.matcher(accEmail).matches()) {
            progressDialog.setMessage(getResources().getString(R.string.please_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();

            String url = null;
            String source = "android";
            String sourceDist = SharedPreferenceClass.getValue("androidId", "");
            String mobilna = Build.MODEL;
            String ip = MyApplication.ipAddress;
            // A missing IP or device id is sent as "0" rather than as empty text or null.
            if (ip == null || ip.isEmpty())
                ip = "0";
            if (sourceDist == null || sourceDist.isEmpty())
                sourceDist = "0";
            if (mobilna == null || mobilna.isEmpty()) mobilna = "";
            // reqId and id become "0" when empty, so both request-to-pay parameters carry a value.
            if (reqId != null && !reqId.isEmpty()) {
                this.reqId = reqId;
            } else {
                this.reqId = "0";
            }
            if (id != null && !id.isEmpty()) {
                this.id = id;
            } else {
                this.id = "0";
            }
            // A value like "03 / " plus the year splits on "/" into two parts, which are trimmed
            // to "03" and the year. Any other shape leaves the previous expiry fields unchanged,
            // and they stay null if never set.
            if (accMonth != null && !accMonth.isEmpty()) {
                String string[] = accMonth.split("/");
                if (string.length == 2) {
                    cardExpiryMonth = string[0];
                    cardExpiryYear = string[1];
                    cardExpiryMonth = cardExpiryMonth.trim();
                    cardExpiryYear = cardExpiryYear.trim();
                }
            }

            cardCvv = accCvv;
            cardName = "";
            String fcmToken = SharedPreferenceClass.getValue("fcmToken", "");
            String.valueOf(finalAmount);
            String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
            // The card details, amount, device and location data and request-to-pay ids all travel
            // as query parameters of this POST, with the bearer token in the headers.
            url = Urls.urls +
                    "api/payFast/customerCardValidate?" +
                    "transactionAmount=" + accAmount +
                    "&customerNumber=" + accMobile +
                    "&accountTypeId=" + 1 +
                    "&cardNumber=" + accNum +
                    "&phone=" + MyApplication.phone_without_plus +
                    "&email=" + accEmail +
                    "&cardExpiryMonth=" + cardExpiryMonth +
                    "&cardExpiryYear=" + cardExpiryYear +
                    "&fcmToken=" + fcmToken +
                    "&cardCvv=" + cardCvv +
                    "&source=" + source +
                    "&walletId=" + "1" +
                    "&longitude=" + MyApplication.longitude +
                    "&latitude=" + MyApplication.latitude +
                    "&deviceId=" + sourceDist +
                    "&ip=" + ip +
                    "&system=" + "Digikhata" +
                    "&requestToPayID=" + id +
                    "&requestToPayKey=" + reqId;

            StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {

                        JSONObject res = new JSONObject(response);
                        int code = res.getInt("code");
                        String message = res.getString("message");
                        if (code == 200) {
                            JSONObject data = res.getJSONObject("data");
                            // The token and order id are read before branching. The order id is
                            // kept for the card-transaction call that may follow.
                            String atToken = data.getString("token");
                            String transactionId = data.getString("transaction_id");
                            int orderTransactionIds = data.getInt("order_transaction_id");
                            orderTransactionId = orderTransactionIds;
                            if (data.has("data_3ds_html")) {
                                data_3ds_html = data.getString("data_3ds_html");
                                // The page counts only when it is non-empty and not the literal
                                // text "null", which is what getString returns for a JSON null.
                                if (data_3ds_html != null && !data_3ds_html.isEmpty() && !data_3ds_html.equals("null")) {
                                    String str = data_3ds_html;
                                    // The new token is saved before the page loads, so requests
                                    // made after the 3-D Secure step send it.
                                    SharedPreferenceClass.setValue("atToken", atToken);
                                    web_view.setVisibility(View.VISIBLE);
                                    linearWeb.setVisibility(View.VISIBLE);
                                    btn_back.setVisibility(View.GONE);
                                    onback = true;
                                    web_view.getSettings().setLightTouchEnabled(true);
                                    web_view.getSettings().setJavaScriptEnabled(true);
                                    web_view.getSettings().setGeolocationEnabled(true);
                                    web_view.setSoundEffectsEnabled(true);


                                    // From Android 14, a runtime receiver must declare whether it
                                    // is exported. RECEIVER_NOT_EXPORTED accepts only broadcasts
                                    // from this app; older versions use the plain call.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        registerReceiver(myReceiver, new IntentFilter("PF-CC"), Context.RECEIVER_NOT_EXPORTED);

                                    } else {
                                        registerReceiver(myReceiver, new IntentFilter("PF-CC"));
                                    }

                                    // The page is loaded from the reply text with a null base URL.
                                    // JavaScript is enabled above so its scripts can run.
                                    web_view.loadDataWithBaseURL(null, data_3ds_html, "text/html", "UTF-8", null);
                                    if (progressDialog.isShowing())
                                        progressDialog.dismiss();

                                } else {
                                    progressDialog.dismiss();
                                    // Card numbers starting with 6 go through the OTP dialog with
                                    // automatic "0", so the OTP is sent. Other cards go straight
                                    // to TransactionSuccess with "1", which sends no OTP.
                                    if (accNum != null && accNum.startsWith("6")) {
                                        otpPayFast("0");
                                    } else {
                                        TransactionSuccess("1");
                                    }

                                }

                            } else {
                                // Reached when the reply has no data_3ds_html key. The credit is
                                // treated as complete, the rotated token is stored, and the
                                // balance and credited amount are shown.
                                if (code == 200) {
                                    JSONObject data2 = res.getJSONObject("data");
                                    String orderId = data2.getString("transaction_id");
                                    String availableCash = data2.getString("availableCash");
                                    String creditAmount = data2.getString("credit Amount");
                                    String token = data2.getString("token");
                                    SharedPreferenceClass.setValue("atToken", token);

                                    progressDialog.dismiss();
                                    dialogSuccess(availableCash, creditAmount, "", "Debit");
                                    try {
                                        if (accAmount != null && !accAmount.isEmpty()) {
                                            logFirebaseValueEvent("dg_cash_card_in", MyApplication.phone_without_plus, Double.parseDouble(accAmount));
                                            logAdjustRealMoneyEvent("80n217", MyApplication.phone_without_plus, amount);
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    progressDialog.dismiss();
                                    prompterror(message);
                                }
                            }

                        } else if (code == 403) {
                            // A 403 sends the user through otppin instead of showing the message.
                            progressDialog.dismiss();
                            otppin(DebitCard.this, "");

                        } else {
                            progressDialog.dismiss();
                            prompterror(message);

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
                        Toast.makeText(DebitCard.this, error.toString(), Toast.LENGTH_LONG).show();
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            ) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("authorization", atToken);
                    return params;
                }
            };
            int socketTimeout = 200000;
            request.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 1.0f));
            request.setShouldCache(false);
            RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            queue.add(request);

        } else {
            etemail.setError("Enter a Valid Email");
            etemail.requestFocus();
        }


    }

    /**
     * Second request. It posts the same card details plus orderTransactionId to cardTransaction.
     * On 200 it saves the rotated token and shows dialogSuccess with the reply's balance and
     * credited amount; 403 goes to otppin, and other codes show the message.
     */
    private void TransactionSuccess(String automatic) {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        String url = null;
        String source = "android";
        String sourceDist = SharedPreferenceClass.getValue("androidId", "");
        String mobilna = Build.MODEL;
        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty())
            ip = "0";

        if (sourceDist == null || sourceDist.isEmpty())
            sourceDist = "0";
        if (mobilna == null || mobilna.isEmpty()) mobilna = "";
        // The same normalization as in Transaction, repeated because this method is also entered
        // from the OTP dialog.
        if (reqId != null && !reqId.isEmpty()) {
            this.reqId = reqId;
        } else {
            this.reqId = "0";
        }
        if (id != null && !id.isEmpty()) {
            this.id = id;
        } else {
            this.id = "0";
        }
        if (accMonth != null && !accMonth.isEmpty()) {
            String string[] = accMonth.split("/");
            if (string.length == 2) {
                cardExpiryMonth = string[0];
                cardExpiryYear = string[1];
                cardExpiryMonth = cardExpiryMonth.trim();
                cardExpiryYear = cardExpiryYear.trim();
            }
        }

        cardCvv = accCvv;
        cardName = "";
        String fcmToken = SharedPreferenceClass.getValue("fcmToken", "");
        String.valueOf(finalAmount);
        String atToken = "Bearer " + SharedPreferenceClass.getValue("atToken", "");
        // With automatic "0", set by the OTP path, the typed otp is appended. Any other flag sends
        // the request without it.
        if (automatic.equals("0")) {

            url = Urls.urls +
                    "api/payFast/cardTransaction?" +
                    "transactionAmount=" + accAmount +
                    "&customerNumber=" + accMobile +
                    "&accountTypeId=" + 1 +

                    "&cardNumber=" + accNum +
                    "&phone=" + MyApplication.phone_without_plus +
                    "&email=" + accEmail +
                    "&cardExpiryMonth=" + cardExpiryMonth +
                    "&cardExpiryYear=" + cardExpiryYear +
                    "&fcmToken=" + fcmToken +
                    "&cardCvv=" + cardCvv +
                    "&source=" + source +
                    "&walletId=" + "1" +
                    "&longitude=" + MyApplication.longitude +
                    "&latitude=" + MyApplication.latitude +
                    "&deviceId=" + sourceDist +
                    "&ip=" + ip +
                    "&system=" + "Digikhata" +
                    "&requestToPayID=" + id +
                    "&requestToPayKey=" + reqId +
                    "&orderTransactionId=" + orderTransactionId +
                    "&otp=" + otp;

        } else {

            url = Urls.urls +
                    "api/payFast/cardTransaction?" +
                    "transactionAmount=" + accAmount +
                    "&customerNumber=" + accMobile +
                    "&accountTypeId=" + 1 +
                    "&cardNumber=" + accNum +
                    "&phone=" + MyApplication.phone_without_plus +
                    "&email=" + accEmail +
                    "&cardExpiryMonth=" + cardExpiryMonth +
                    "&cardExpiryYear=" + cardExpiryYear +
                    "&fcmToken=" + fcmToken +
                    "&cardCvv=" + cardCvv +
                    "&source=" + source +
                    "&walletId=" + "1" +
                    "&longitude=" + MyApplication.longitude +
                    "&latitude=" + MyApplication.latitude +
                    "&deviceId=" + sourceDist +
                    "&ip=" + ip +
                    "&system=" + "Digikhata" +
                    "&requestToPayID=" + id +
                    "&requestToPayKey=" + reqId +
                    "&orderTransactionId=" + orderTransactionId;
        }
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject res = new JSONObject(response);
                    int code = res.getInt("code");
                    String message = res.getString("message");
                    if (code == 200) {
                        JSONObject data2 = res.getJSONObject("data");
                        String token = data2.getString("token");
                        String availableCash = data2.getString("availableCash");
                        String creditAmount = data2.getString("credit Amount");
                        // Stores the rotated token before showing success, so later requests send
                        // the new bearer value.
                        SharedPreferenceClass.setValue("atToken", token);

                        progressDialog.dismiss();
                        dialogSuccess(availableCash, creditAmount, "", "Debit");

                        try {
                            if (accAmount != null && !accAmount.isEmpty()) {
                                logFirebaseValueEvent("dg_cash_card_in", MyApplication.phone_without_plus, Double.parseDouble(accAmount));
                                logAdjustRealMoneyEvent("80n217", MyApplication.phone_without_plus, accAmount);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (code == 403) {
                        progressDialog.dismiss();
                        otppin(DebitCard.this, "");

                    } else {
                        progressDialog.dismiss();
                        prompterror(message);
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
                    Toast.makeText(DebitCard.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                HashMap<String, String> params = new HashMap<String, String>();
                params.put("authorization", atToken);
                return params;
            }
        };
        int socketTimeout = 200000;
        request.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0, 1.0f));
        request.setShouldCache(false);
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        queue.add(request);


    }

    /**
     * Confirmation dialog showing the amount, fee and total computed by the Next handler, together
     * with the masked card number. Confirming runs Transaction when online and a user id is
     * stored; without a stored user id the screen closes.
     */
    private void dialogMpin() {

        Dialog dialogtwo = new Dialog(this);
        dialogtwo.setContentView(R.layout.dialog_confirm_debit_credit);
        dialogtwo.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogtwo.setCancelable(false);
        TextView tvAmount = (TextView) dialogtwo.findViewById(R.id.tvAmount);
        TextView accNumber = (TextView) dialogtwo.findViewById(R.id.accNumber);
        TextView tvConfirm = (TextView) dialogtwo.findViewById(R.id.tvConfirm);
        TextView txteload = (TextView) dialogtwo.findViewById(R.id.txteload);
        TextView txttotal = (TextView) dialogtwo.findViewById(R.id.txttotal);
        TextView tvtotal = (TextView) dialogtwo.findViewById(R.id.tvtotal);
        TextView telenetwork = (TextView) dialogtwo.findViewById(R.id.txtenewtwork);
        TextView telenetwork2 = (TextView) dialogtwo.findViewById(R.id.txtenewtwork);

        TextView tvReqMPIn = (TextView) dialogtwo.findViewById(R.id.tvReqMPIN);
        TextView txtcharges = (TextView) dialogtwo.findViewById(R.id.txtcharges);
        // Formats with US grouping, so an amount of "1500" shows as "Rs. 1,500".
        tvAmount.setText(String.valueOf("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(accAmount))));
        ImageView ivSource = (ImageView) dialogtwo.findViewById(R.id.ivsource);
        ImageView ivSources = (ImageView) dialogtwo.findViewById(R.id.ivsources);
        ImageView btncross = (ImageView) dialogtwo.findViewById(R.id.btncross);
        TextView tvCancel = (TextView) dialogtwo.findViewById(R.id.tvCancel);
        TextView tvCharges = (TextView) dialogtwo.findViewById(R.id.tvCharges);
        // A request-to-pay labels the amount as a payment; otherwise it is labelled as money being
        // added.
        if (reqMobileNum != null && !reqMobileNum.equals("0")) {
            txteload.setText(R.string.pay_amouny);
        } else {
            txteload.setText(getString(R.string.money_amount));
        }
        String chargesText = "Rs. " + NumberFormat.getNumberInstance(Locale.US).format(charges);
        tvtotal.setText("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(finalAmount));
        tvCharges.setText(String.valueOf(chargesText));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel and the close icon both re-enable Next and dismiss the dialog without
                // sending anything.
                btnnext.setEnabled(true);
                dialogtwo.dismiss();
            }
        });

        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnnext.setEnabled(true);
                dialogtwo.dismiss();
            }
        });

        tvReqMPIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isOnline()) {
                    Toast.makeText(DebitCard.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                } else {
                    dialogtwo.dismiss();
                    // atUserId is required: when it is empty the activity finishes instead of
                    // sending the card details.
                    String value = SharedPreferenceClass.getValue("atUserId", "");
                    if (value != null && !value.isEmpty()) {
                        btnnext.setEnabled(true);
                        if (isOnline()) {
                            Transaction();
                        }
                    } else {
                        finish();
                    }
                }

            }


        });

        String accText = etAccNumber.getText().toString();
        // Only the last four characters stay visible: a 16-digit number ending in 5678 shows "****
        // **** **** 5678".
        accNumber.setText("**** **** **** " + accText.substring(accText.length() - 4));


        dialogtwo.show();
    }

    /**
     * Shows the success dialog. For a request-to-pay it first notifies the requester's devices and
     * loads matching local users. availableCash fills the balance line and amount the headline,
     * and the WhatsApp and share buttons work from this dialog's content.
     */
    private void dialogSuccess(String availableCash, String creditAmount, String s, String accName) {
        // amount falls back to the amount field when nothing set it earlier; the value stays fixed
        // for later ledger entries and the customer screen.
        if (amount == null || amount.isEmpty())
            amount = etAmount.getText().toString();
        btnnext.setEnabled(true);
        // A reqId other than empty or "0" marks a request-to-pay, which adds the notification, the
        // local-user lookup and the add-entry option.
        if (reqId != null && !reqId.isEmpty() && !reqId.equals("0")) {
            StringBuilder sb = new StringBuilder();
            sb.append(" Rs. ");
            sb.append(amount);
            sb.append(" have been added in ");
            sb.append(reqMobileNum);
            sb.append("  DigiCash account from ");
            sb.append(accName);
            sb.append("  Date/Time ");
            sb.append(current_date_time());
            String notification = sb.toString();

            String name = SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
            // phone is kept in a field because the add-entry button later builds a contact from it
            // when no local user matches.
            phone = formatPhone(reqMobileNum);
            // The literal text "null" is treated like a missing name, and the stored username, or
            // else the user's own phone, is used instead.
            req_from_name = req_from_name != null && !req_from_name.equals("null") ? req_from_name : name;
            String userPhone = formatPhone(UserMobile != null && !UserMobile.equals("null") ? UserMobile : MyApplication.phone_without_plus);
            try {
                if (accAmount != null && !accAmount.isEmpty()) {
                    // Parses amounts, not accAmount. A parse failure is printed, and the
                    // notification below is still sent.
                    logFirebaseValueEvent("req_money_card_success", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Pushes the notification text to each eligible device registered under the
            // requester's number in Firebase.
            senred(phone, userPhone, String.valueOf(creditAmount), req_from_name, notification, "", cid, "Card", num);
            String localPhone = remove92(phone);

            // Loads local users with the requester's number; the list decides the add-entry
            // behaviour below.
            arrayList = MyApplication.DA.getAllUser(localPhone);
        }

        dialogSuccess = new Dialog(DebitCard.this);
        dialogSuccess.setContentView(R.layout.dialog_cash_succcessfully);
        dialogSuccess.setCancelable(false);
        dialogSuccess.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvamount = (TextView) dialogSuccess.findViewById(R.id.tvamount);
        TextView tvdigiaccount = (TextView) dialogSuccess.findViewById(R.id.tvdigiaccount);
        TextView tvnum = (TextView) dialogSuccess.findViewById(R.id.tvnumber);
        TextView tvdate = (TextView) dialogSuccess.findViewById(R.id.tvdate);
        TextView tvDone = (TextView) dialogSuccess.findViewById(R.id.tvdone);
        TextView txtaccount = (TextView) dialogSuccess.findViewById(R.id.tvdigiaccount);
        TextView txtsms = (TextView) dialogSuccess.findViewById(R.id.txtsms);
        TextView tvsmsnum = (TextView) dialogSuccess.findViewById(R.id.tvsmsnum);
        TextView txtsecure = (TextView) dialogSuccess.findViewById(R.id.txtsecure);
        ImageView btncross = (ImageView) dialogSuccess.findViewById(R.id.btncross);
        TextView smsnum = (TextView) dialogSuccess.findViewById(R.id.tvsmsnum);
        TextView tvnumber = (TextView) dialogSuccess.findViewById(R.id.txtnumber);

        // linearSS is kept in a field because sendWhatsApp takes its screenshot. Sharing therefore
        // works only after this dialog has been built.
        linearSS = (LinearLayout) dialogSuccess.findViewById(R.id.linearSS);

        LinearLayout linearBalance = (LinearLayout) dialogSuccess.findViewById(R.id.linearBalance);
        LinearLayout whatsappb = (LinearLayout) dialogSuccess.findViewById(R.id.whatsapp);
        LinearLayout sharb = (LinearLayout) dialogSuccess.findViewById(R.id.share);
        LinearLayout LinearAdd = (LinearLayout) dialogSuccess.findViewById(R.id.linearAdd);
        // Formats the current time as a short weekday, date and 12-hour time line for the receipt.
        String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", current_date_time());

        // The wallet balance row is hidden for a request-to-pay and shown for an ordinary top-up.
        if (reqId != null && !reqId.isEmpty() && !reqId.equals("0")) {
            linearBalance.setVisibility(View.GONE);
        } else {
            linearBalance.setVisibility(View.VISIBLE);

        }
        // Closing sets MyApplication.goBack. An airtime flow is sent on to WalletDetailActivity,
        // and anything else just finishes.
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogSuccess.dismiss();
                Minimize = false;
                MyApplication.goBack = true;
                dialogSuccess.dismiss();
                if (type2 != null && !type2.isEmpty() && type2.equals("airtime")) {
                    Intent bookIntent = new Intent(DebitCard.this, WalletDetailActivity.class);
                    finish();
                    startActivity(bookIntent);
                } else {
                    finish();
                }

            }
        });
        LastDigiTrx();
        String fbId = null, customer_id = null, businessTDI = null, addnew = null;
        if (reqId != null && !reqId.isEmpty() && !reqId.equals("0")) {

            // The loop keeps the values of the last user in the list. These are used only when the
            // list holds exactly one user.
            for (int i = 0; i < arrayList.size(); i++) {
                CommonModel model = arrayList.get(i);

                fbId = model.getFb_id();
                customer_id = model.getCustomer_id();
                businessTDI = model.getId();
                addnew = model.getUser_id();

            }
            // Exactly one matching user records the ledger entry at once and hides the add button.
            // Zero or several matches show the button instead.
            if (arrayList.size() == 1) {
                LinearAdd.setVisibility(View.GONE);
                AddEntry(fbId, businessTDI);
            } else {
                LinearAdd.setVisibility(View.VISIBLE);
            }
        } else {
            LinearAdd.setVisibility(View.GONE);
        }
        // With matches, a bottom sheet opens for each user. With none, a contact is built from the
        // requester's phone, with its first character as the initial.
        LinearAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (reqId != null && !reqId.isEmpty() && !reqId.equals("0")) {
                    if (arrayList.size() != 0) {

                        for (int i = 0; i < arrayList.size(); i++) {
                            CommonModel model = arrayList.get(i);
                            bottomSheet = new SelectandAddbottomsheet(DebitCard.this, model, amount, "You Gave");
                            bottomSheet.show(getSupportFragmentManager(), "SelectandAddbottomsheet");
                        }
                    } else {
                        CommonModel model = new CommonModel();
                        if (phone != null && phone.contains("+")) {
                            phone = phone.replace("+", "");
                        }
                        model.setName("+" + formatPhone(phone));
                        model.setPhone("+" + formatPhone(phone));
                        try {
                            String[] names = formatPhone(phone).split(" ");
                            StringBuilder first = new StringBuilder();
                            if (names.length > 0) {
                                first.append(names[0].substring(0, 1));
                            }
                            model.setFirst(first.toString().toUpperCase());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        bottomSheet = new SelectandAddbottomsheet(DebitCard.this, model, amount, "You Gave");
                        bottomSheet.show(getSupportFragmentManager(), "SelectandAddbottomsheet");
                    }
                }
            }
        });


        whatsappb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                sendWhatsApp(etMobile.getText().toString().trim());

            }
        });
        sharb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The number is turned into international form: a leading 0 becomes 92, and a
                // leading 3 gets 92 in front.
                String userMobile = etMobile.getText().toString().trim().replace("+", "").replace(" ", "");
                if (String.valueOf(userMobile.charAt(0)).equals("0")) {
                    userMobile = "92" + userMobile.substring(1);
                } else if (String.valueOf(userMobile.charAt(0)).equals("3")) {
                    userMobile = "92" + userMobile;
                }
                Share(userMobile, String.valueOf(creditAmount), date, tvnum.getText().toString());
            }
        });
        // Two decimals are forced, so an availableCash of "1234.5" shows as "Rs 1234.50".
        String desired = "Rs " + String.format("%.2f", Double.parseDouble(availableCash));


        // The headline uses US grouping, so 2500 shows as "2,500".
        String digiCash = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(amount));
        if (reqId != null && !reqId.isEmpty() && !reqId.equals("0")) {
            StringBuilder sb = new StringBuilder();
            sb.append("Successfully transferred to ");
            sb.append(reqMobileNum);
            sb.append(" \nDigi Cash Account");
            tvnumber.setText(sb.toString());
        } else {
            tvnumber.setText(getString(R.string.successfully_transferred_to_your_ndigicash_account));

        }

        tvamount.setText(digiCash);
        tvnum.setText(num);
        tvdate.setText(date);
        txtaccount.setText(desired);
        smsnum.setText(" " + MyApplication.phone_without_plus);
        dialogSuccess.show();

    }

    /**
     * Reads the Devices node under Users/phone once. It collects push tokens from devices whose
     * app value starts with a number above 74 and whose token is neither empty nor "web". If any
     * remain, it sends them the notification with the sender's details.
     */
    public void senred(String phone, String customerphone, String amount, String accountTitle, String notification, String status, String cid, String bankName, String accountDigits) {
        DatabaseReference deviceRecord = FirebaseDatabase.getInstance().getReference("Users").child(phone).child("Devices");
        deviceRecord.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {
                    DateFormat inputformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    String timedate = inputformat.format(new Date());

                    ArrayList<String> list = new ArrayList<>();
                    for (DataSnapshot data : snapshot.getChildren()) {
                        if (data.hasChild("app")) {
                            String alldevice = data.child("app").getValue().toString();
                            // An app value such as "80(x)" splits on "(" into "80" and "x)". 80 is
                            // above 74, so that device's token is kept. A part that is not a
                            // number throws, and that device is skipped.
                            String string[] = alldevice.split("\\(");
                            try {
                                int appVersion = Integer.parseInt(string[0]);
                                if (appVersion > 74) {
                                    if (data.hasChild("token")) {
                                        String token = data.child("token").getValue().toString();
                                        if (!token.isEmpty() && !token.equals("web")) {
                                            list.add(token);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }
                    // With no eligible device, nothing is sent and no message is shown.
                    if (list.size() > 0) {
                        sendRequestNotificationsRecived(customerphone, amount, accountTitle, notification, 0, timedate, list, status, DebitCard.this, cid, bankName, accountDigits);
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(DebitCard.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the error text in a dialog and re-enables Next so the user can retry after closing it.
     */
    private void prompterror(String error) {
        btnnext.setEnabled(true);
        dialogerror = new Dialog(this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView informat = dialogerror.findViewById(R.id.tverrorDiscription);
        TextView heading = dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView btncross = dialogerror.findViewById(R.id.btncross);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogerror.dismiss();
                Minimize = false;
            }
        });


        informat.setText(error);
        dialogerror.show();


    }

    /**
     * Opens the customer ledger for the saved client with the credited amount as a negative value,
     * then finishes this screen.
     */
    public void goToNextScreen(String customer_id, String name, String phone, double user_id, String created_at, String updated_at, String digiId, String businessId, String fb_id, String status, double total) {

        // The amount is grouped and then the commas are stripped. For example, "1500" becomes
        // "1,500", then "1500", then -1500.0.
        double amoun = -Double.parseDouble(NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(amount)).replace(",", ""));

        Intent load = new Intent(DebitCard.this, CustomerLedgerActivity.class);
        if (name != null && !name.isEmpty()) {
            load.putExtra("name", name);
        } else {
            load.putExtra("name", "");
        }
        load.putExtra("phone", phone);
        load.putExtra("type", "notif");
        load.putExtra("cId", String.valueOf(customer_id));
        load.putExtra("created_at", current_date_time());
        load.putExtra("bid", businessId);
        load.putExtra("fb_id", fb_id);
        load.putExtra("amoun", amoun);
        if (status != null && !status.isEmpty()) {
            load.putExtra("status", status);
        } else {
            load.putExtra("status", "");
        }

        if (created_at != null && !created_at.isEmpty()) {
            load.putExtra("details", created_at);
        } else {
            load.putExtra("details", "");
        }
        load.putExtra("date", updated_at);
        load.putExtra("id", digiId);
        load.putExtra("total", total);
        load.putExtra("from", "online");
        startActivity(load);
        finish();


    }

    /**
     * Called from the add-entry bottom sheet. It needs the user's phone and the current business's
     * Firebase id, or nothing happens. It saves the client locally under a new offline key,
     * mirrors it to Firebase and opens its ledger. A failed local insert, returned as -1, shows a
     * toast instead.
     */
    public void saveClient(String name, String phone, double user_id, String created_at, String updated_at, String digiId, String dI, String status, double total) {
        try {
            bottomSheet.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String date = current_date_time();
        String type = "0";


        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

            String BusinessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);

            if (BusinessFbId != null && !BusinessFbId.isEmpty()) {


                DatabaseReference referenc = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");


                String randomKey = newOfflineId();
                if (randomKey != null && !randomKey.isEmpty()) {

                    // The client's Firebase path is the business id, then Clients, then the new
                    // key; the same path is stored locally as the fb_id.
                    String userPath = BusinessFbId + "/Clients/" + randomKey;


                    if (!phone.isEmpty()) {

                        long clientId = -1;

                        MyApplication.DA.checkuser(MyApplication.business_id, phone);
                        clientId = MyApplication.DA.insertClient(MyApplication.business_id, Integer.parseInt(type), name, userPath, date, phone, null, randomKey);
                        if (clientId == -1) {
                            Toast.makeText(DebitCard.this, "Customer not added!", Toast.LENGTH_SHORT).show();
                        } else {
                            syncNewClient(referenc, String.valueOf(clientId), name, userPath, phone, date);

                            goToNextScreen(String.valueOf(clientId), name, phone, user_id, created_at, updated_at, digiId, MyApplication.business_id, userPath, status, total);

                        }
                    } else {

                        // Without a phone, the client is saved with empty phone text, and
                        // syncNewClient leaves the phone field out.
                        long clientId2 = MyApplication.DA.insertClient(MyApplication.business_id, Integer.parseInt(type), name, userPath, date, "", null, randomKey);
                        if (clientId2 == -1) {
                            Toast.makeText(DebitCard.this, "Customer not added!", Toast.LENGTH_SHORT).show();

                        } else {


                            syncNewClient(referenc, String.valueOf(clientId2), name, userPath, phone, date);


                            goToNextScreen(String.valueOf(clientId2), name, phone, user_id, created_at, updated_at, digiId, MyApplication.business_id, userPath, status, total);

                        }

                    }

                }
            }
        }
    }

    /**
     * Writes the client's name, type, timestamps and phone, when present, under the given path.
     * Only after Firebase confirms the write is the local client's status changed, so a failed
     * write leaves it as unsynced.
     */
    private void syncNewClient(DatabaseReference userReference, String clientId, String clientName, String clientPath
            , String Mobilenum, String date) {
        HashMap<String, Object> Customer = new HashMap<>();
        Customer.put("name", clientName);
        Customer.put("type", 0);
        Customer.put("created_at", date);
        Customer.put("updated_at", date);
        if (!Mobilenum.isEmpty())
            Customer.put("phone", Mobilenum);
        userReference.child(clientPath).updateChildren(Customer).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                try {

                    MyApplication.DA.changeStatusOfClient(clientId);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Records the credited amount as a ledger transaction for the given local customer. It saves
     * the transaction locally, recomputes and stores the customer's balance, and then mirrors the
     * entry under the customer's Firebase Transactions path. An empty customer id does nothing.
     */
    private void AddEntry(String fb_id, String customerIds) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String date = df.format(new Date());
        DatabaseReference referenc = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
        String randomKeyTransaction, transactionPath;
        long transactionId;

        if (customerIds != null && !customerIds.isEmpty()) {
            randomKeyTransaction = newOfflineId();
            transactionPath = fb_id + "/Transactions/" + randomKeyTransaction;

            transactionId = MyApplication.DA.insertTransaction(customerIds, amount, "0", "", date, transactionPath, "Online", date, MyApplication.serverTime, randomKeyTransaction, "");
            // Only a positive local id counts as saved. The balance is recomputed from all stored
            // transactions rather than adjusted by this amount.
            if (transactionId > 0) {
                double balance;
                balance = MyApplication.DA.getTotalBalance(customerIds);

                try {
                    MyApplication.DA.updateCustomerBalance(customerIds, balance, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (randomKeyTransaction != null && !randomKeyTransaction.isEmpty()) {

                    HashMap<String, Object> Transaction = new HashMap<>();
                    Transaction.put("amount", amount);
                    Transaction.put("subamount", "0");
                    Transaction.put("date", date);
                    Transaction.put("ref", "Online");
                    Transaction.put("created_at", date);
                    Transaction.put("updated_at", date);
                    long finalClient_Id = transactionId;
                    referenc.child(transactionPath).updateChildren(Transaction).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            try {

                                // Runs only after Firebase confirms the write, so the local row is
                                // marked synced only then.
                                MyApplication.DA.changeStatusOfTransaction(String.valueOf(finalClient_Id));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    });
                }
            }
        }

    }

    /**
     * Screenshots the success dialog's content, writes it as a JPEG at quality 100 to the external
     * cache and shares it through a FileProvider URI. The number is turned into international form
     * first, for example 03 followed by nine digits becomes 923 followed by those digits. Any
     * failure, including an empty number, is shown as a toast.
     */
    private void sendWhatsApp(String numb) {

        Bitmap bitmap = Screenshot.takeScreenshot(linearSS);
        try {
            File file = new File(getExternalCacheDir(), "logicchip.jpeg");

            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            files.clear();
            Uri photoURI = FileProvider.getUriForFile(DebitCard.this, "com.eldetec.digikhata" + ".fileprovider", file);
            files.add(photoURI);
            numb = numb.replace("+", "");
            numb = numb.replace(" ", "");
            String str = "0";
            String val = String.valueOf(numb.charAt(0));

            if (val.equals(str)) {
                numb = "92" + numb.substring(1);
            } else {
                val = String.valueOf(numb.charAt(0));
                if (val.equals("3")) {
                    numb = "92" + numb;
                }
            }
            // With both WhatsApp apps installed, the user picks one in a bottom sheet. With one
            // installed, the image goes straight to that app, and with neither a toast is shown.
            boolean whatsapp = appInstalledOrNot("com.whatsapp");
            boolean whatsappBusiness = appInstalledOrNot("com.whatsapp.w4b");
            if (whatsapp && whatsappBusiness) {
                new WhatsAppSelectionToSendImagesBottomSheet(DebitCard.this, files, numb, "").show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (whatsapp) {
                shareImageToWhatsapp(numb, "com.whatsapp");
            } else if (whatsappBusiness) {
                shareImageToWhatsapp(numb, "com.whatsapp.w4b");
            } else {
                Toast.makeText(DebitCard.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(DebitCard.this, e.getMessage(), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    private void shareImageToWhatsapp(String numb, String whatsApp) {
        String smsLink = SharedPreferenceClass.getValue("smsLink", "https://company.example/install");
        Intent shareIntent = new Intent(Intent.ACTION_MAIN);
        shareIntent.putExtra("jid", numb + "@s.whatsapp.net");
        shareIntent.putExtra(Intent.EXTRA_TEXT, smsLink);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setPackage(whatsApp);
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(shareIntent);
    }
}
