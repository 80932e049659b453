/*
 * Moves money into the user's in-app wallet from a mobile account, where type "e" selects one
 * provider flow and any other type selects the second flow, which can also ask for a six-character
 * CNIC value. Text watchers enable the save button; its click checks the number and the stored min
 * and max limits, adds a percentage charge and opens an MPIN confirmation dialog. Confirming calls
 * easyPaisa() or jazzCash() at once or, when the stored OTP flag is on and the amount is above
 * amount_limit, first opens a six-box OTP dialog checked by the server endpoints or by Firebase
 * phone auth. A 200 reply leads to activateSubscription in subscription mode, otherwise to the
 * receipt dialog, which logs an event, notifies a requesting user's devices and can add a ledger
 * entry locally and in the Firebase Users tree. Fields such as num, amount, amounts, checkamount,
 * entered_number and fb_otp carry state between these steps, so each step relies on the earlier
 * ones having set them.
 */
package com.eldetec.digikhata.activity.wallet;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.notifications.bottomsheet.SelectandAddbottomsheet;
import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.service.AirtimeAdressService;
import com.eldetec.digikhata.utilis.AppSignatureHashHelper;
import com.eldetec.digikhata.utilis.LogoutsmsReciver;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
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
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers called without a receiver below, such as loadLanguage, formatPhone, remove92, isOnline,
 * otppin, SendMsg, LastDigiTrx and the log and mixpanel calls, come from ParentClass or its
 * ancestors, not from this class.
 */
public class AddAccountNumberActivity extends ParentClass implements LogoutsmsReciver.OTPReceiveListener{
    EditText etOwnerNumber, etamount, etcnic;
    ImageButton btnBack;
    Button btnSave, btnamountenext, otpnext;
    TextView txtTop, txtcnic, txtacc_num, txtc;
    ImageView ivClearAmount, ivClearCnic, ivClearNum, btnResendCode, jazzcash;
    TextInputLayout tilcnic;
    RelativeLayout rlAmount, rlCnic, rlmain;
    ScrollView scroll_View;

    /**
     * num is the account number after the click handler normalises it, amount is the raw amount
     * text, and amounts is that amount reformatted with grouping commas removed; amounts is the
     * value sent as requestedAmount and parsed by dialogMpin, so it must be set by the save click
     * first.
     */
    String entered_number, cnic, num, amount, easypaisa_otp, amounts = "";
    /**
     * The min and max limits and the two percentage rates are read once in onCreate; checkamount
     * is the parsed amount used by every limit test and by the OTP threshold in dialogMpin.
     */
    double epMinAmount, epMaxAmount, jazzMinAmount, jazzMaxAmount, easyPaisa_in, jazzCash_in, checkamount, subPrice = 0;
    /**
     * Set by onTrimMemory when the UI is hidden and a passcode is enabled, and read and cleared by
     * onResume to decide whether to open the lock screen.
     */
    private boolean Lock = false;
    private ProgressDialog progressDialog;

    private final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Holds the content URI of the receipt screenshot; sendWhatsApp clears it before adding one
     * URI, so it carries exactly one image to the share intent or bottom sheet.
     */
    private ArrayList<Uri> files = new ArrayList<>();

    private ArrayList<ImageModel> imageList = new ArrayList<>();
    String account, type2;
    /**
     * Request-to-pay data from the intent; a reqId that is non-null, non-empty and not "0"
     * switches the receipt to the request flow, which notifies the requester and may add a ledger
     * entry.
     */
    String type, reqMobileNum, reqAmount, reqId, req_from_name, jazzcash_cnic, UserMobile, cid;
    int reqAmounts;
    boolean permission;
    private ArrayList<CommonModel> arrayList;
    SelectandAddbottomsheet bottomSheet;
    boolean isLoanReturned;
    String loanReturnedAmount;


    private ResultReceiver resultReceiver;

    /**
     * Own navigations set this false before leaving so that onResume does not treat the return as
     * a minimise and show the lock screen.
     */
    public boolean Minimize;
    /**
     * id is sent as requestToPayID in both payment URLs; amounts_limit below is the OTP threshold,
     * left at 0 when no amount_limit is stored, so any positive amount then needs an OTP if the
     * flag is on.
     */
    String lan = "", jazz_otp, amount_limit, id = "0";
    int amounts_limit = 0;
    String city = null;
    String region = null;
    String country = null;
    String adress = null;
    /**
     * Millisecond counters for the CNIC reminder throttle in onCreate; currentTime also becomes
     * the deadline date shown by Cnic().
     */
    long firebaseTime, howManyTime, showDialogtime, howManyDay, counts, currentTime;
    int subscriptionId = 0;
    String subText;
    private FirebaseAuth mAuth;
    private String mVerificationId;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    /**
     * fb_otp is set true whenever the code is requested through Firebase, and the sixth OTP box
     * uses it to choose verifyFirebaseCode over verifyByJazz.
     */
    private boolean fb_otp = false, resend = false;
    private static int random = 0;
    CountDownTimer countDownTimer;
    EditText etone, ettwo, etthree, etfour, etfive, etsix, etCodeotp, etCode;
    LinearLayout linearSS, linearsend;
    TextView txtotp, tvCountdown, tvNumber, tvResend;

    ProgressBar progressotp, progressbar;

    Animation animShake;

    /**
     * num1 to num6 hold the six OTP digits and fullnum their concatenation; the auto-fill path in
     * onVerificationCompleted fills only the slots that are still null.
     */
    String num1, num2, num3, num4, num5, num6, sms, phone, fullnum;
    /**
     * Written by the location callback; the payment and subscription URLs send
     * MyApplication.latitude and longitude instead of these fields.
     */
    double latitude = 0.0, longitude = 0.0;
    String lat, longi;
    boolean gps_enabled, network_enabled;
    Dialog dialog, dialogotp, dialogpin,dialogtwo,dialogerror,dialogalreadypin,dialogSuccess;



    /**
     * Reads intent extras and stored limits, lays out the form for the chosen type, runs the CNIC
     * reminder throttle, wires the input watchers and the save button, and finally sets the
     * account number so its watcher runs once with the listeners in place.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_account_number);

        lan = loadLanguage();
        // type must be non-null, because equals is called on it here and in every later branch;
        // "e" hides the CNIC row and uses the ep limits and rate, any other value uses the jazz
        // ones.
        type = getIntent().getStringExtra("type");
        type2 = getIntent().getStringExtra("type2");
        account = getIntent().getStringExtra("account");
        reqMobileNum = getIntent().getStringExtra("reqAmount");
        reqAmount = getIntent().getStringExtra("reqMobileNum");
        reqId = getIntent().getStringExtra("reqId");


        txtTop = findViewById(R.id.txtTop);
        // Provider settings are stored as strings; the numeric ones are parsed with
        // Double.parseDouble, so the stored text must be a number, with defaults of 100 and 10000
        // for the limits and 0 for the charge rates.
        easypaisa_otp = SharedPreferenceClass.getValue("easypaisa_otp", "");
        jazz_otp = SharedPreferenceClass.getValue("jazzcash_otp", "");
        jazzcash_cnic = SharedPreferenceClass.getValue("jazzcash_cnic", "");
        jazzMinAmount = Double.parseDouble(SharedPreferenceClass.getValue("jazzcash_minAmt", "100"));
        jazzMaxAmount = Double.parseDouble(SharedPreferenceClass.getValue("jazzcash_maxAmt", "10000"));
        epMinAmount = Double.parseDouble(SharedPreferenceClass.getValue("easypaisa_minAmt", "100"));
        epMaxAmount = Double.parseDouble(SharedPreferenceClass.getValue("easypaisa_maxAmt", "10000"));
        jazzCash_in = Double.parseDouble(SharedPreferenceClass.getValue("jazzCash_in", "0"));
        easyPaisa_in = Double.parseDouble(SharedPreferenceClass.getValue("easyPaisa_in", "0"));
        
        // A request-to-pay launch passes a value other than "0" here and gets the payment title; a
        // plain top-up gets the money-in title.
        if (reqMobileNum != null && !reqMobileNum.equals("0")) {
            txtTop.setText(R.string.payment_details);
        } else {
            txtTop.setText(R.string.money_in);

        }

        id = getIntent().getStringExtra("Id");
        req_from_name = getIntent().getStringExtra("req_from_name");
        UserMobile = getIntent().getStringExtra("userMobile");
        cid = getIntent().getStringExtra("cid");


        // One non-cancelable progress dialog is shared by the OTP send, OTP verification, payment
        // and subscription steps, so each handler checks isShowing before dismissing it.
        progressDialog = new ProgressDialog(AddAccountNumberActivity.this);
        progressDialog.setCancelable(false);
        

        // Subscription mode needs all three values: an id above 0, a non-empty subText and a price
        // above 0; the same test is repeated below and in both payment success handlers.
        try {
            subscriptionId = getIntent().getIntExtra("subscriptionId", 0);
            subText = getIntent().getStringExtra("subText");
            subPrice = getIntent().getDoubleExtra("subPrice", 0);
        } catch (Exception e) {
            subscriptionId = 0;
            subPrice = 0;
        }


        rlAmount = findViewById(R.id.rlAmount);
        btnSave = findViewById(R.id.btnamountenext);
        scroll_View = findViewById(R.id.scroll_View);

        etOwnerNumber = findViewById(R.id.etOwnerNumber);
        etcnic = findViewById(R.id.etcnic);

        ivClearAmount = findViewById(R.id.ivClearAmount);
        ivClearCnic = findViewById(R.id.ivClearCnic);
        ivClearNum = findViewById(R.id.ivClearNum);
        etamount = findViewById(R.id.etamount);
        tilcnic = findViewById(R.id.tilcnic);
        rlCnic = findViewById(R.id.rlCnic);

        txtcnic = findViewById(R.id.txtcnic);
        txtacc_num = findViewById(R.id.txtacc_num);
        btnBack = findViewById(R.id.btnBack);
        txtc = findViewById(R.id.txtc);
        jazzcash = findViewById(R.id.jazzcash);
        TextView txtMinAmount = findViewById(R.id.txtmin_amount);


        // The request amount is truncated to a whole number before prefilling; for example
        // "1500.75" becomes 1500 and is shown as "1500".
        if (reqAmount != null && !reqAmount.isEmpty() && !reqAmount.equals("0")) {
            reqAmounts = (int) Double.parseDouble(reqAmount);
            reqAmount = String.valueOf(reqAmounts);
            etamount.setText(reqAmount);
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The save button starts disabled and dimmed to alpha 50; the text watchers switch it to
        // enabled and alpha 255 once their rule is met.
        btnSave.setEnabled(false);
        btnSave.getBackground().setAlpha(50);

        if (type.equals("e")) {
            txtcnic.setVisibility(View.GONE);
            etcnic.setVisibility(View.GONE);
            tilcnic.setVisibility(View.GONE);
            rlCnic.setVisibility(View.GONE);
            jazzcash.setImageResource(R.drawable.ic_easy_paisa);
            txtc.setVisibility(View.GONE);
            txtMinAmount.setText(minMaxAmount(epMinAmount, epMaxAmount));
        } else {
            // A stored jazzcash_cnic of "0" hides the CNIC row, and the CNIC watcher and the click
            // handler then skip the CNIC length rule as well.
            if (jazzcash_cnic != null && jazzcash_cnic.equals("0")) {
                rlCnic.setVisibility(View.GONE);
            } else {
                rlCnic.setVisibility(View.VISIBLE);
            }
            txtcnic.setVisibility(View.GONE);
            jazzcash.setImageResource(R.drawable.jazzicon);
            txtc.setVisibility(View.VISIBLE);
            txtMinAmount.setText(minMaxAmount(jazzMinAmount, jazzMaxAmount));
        }

        getCurrentLocation();

        // The stored limit is truncated to an int, so "5000.9" gives 5000; an empty value leaves
        // amounts_limit at 0.
        amount_limit = SharedPreferenceClass.getValue("amount_limit", "");
        if (amount_limit != null && !amount_limit.isEmpty()) {
            amounts_limit = (int) Double.parseDouble(amount_limit);
        }



        // In subscription mode the price is rounded with Math.round, so 499.5 fills the amount as
        // "500", and the amount row and limit text are hidden so the user cannot change it.
        if (subscriptionId > 0 && subText != null && !subText.isEmpty() && subPrice > 0) {
            txtTop.setText(subText);
            etamount.setText(String.valueOf(Math.round(subPrice)));
            rlAmount.setVisibility(View.GONE);
            txtMinAmount.setVisibility(View.GONE);
        }


        boolean isVerified = SharedPreferenceClass.getBooleanValue("isVerified", false);
        String cnic_status = SharedPreferenceClass.getValue("cnic_status", "");
        String cnic_front = SharedPreferenceClass.getValue("cnic_front", "");
        String cnic_back = SharedPreferenceClass.getValue("cnic_back", "");
        String profile_pic = SharedPreferenceClass.getValue("profile_pic", "");
        String cnic_title = SharedPreferenceClass.getValue("cnic_title", "");
        String priorities = SharedPreferenceClass.getValue("prioritys", "");
        String count = SharedPreferenceClass.getValue("count", "");
        String dailyinterval = SharedPreferenceClass.getValue("daily_interval", "");
        String daysinterval = SharedPreferenceClass.getValue("days_interval", "");
        String userid = SharedPreferenceClass.getValue("atUserId", "");



        mAuth = FirebaseAuth.getInstance();

        // Firebase phone-auth callbacks shared by sendByFireBase; onCodeSent stores the
        // verification id that verifyFirebaseCode needs, so a typed code can only be checked after
        // this callback has run.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onCodeSent(@NonNull String verificationId, @NonNull PhoneAuthProvider.ForceResendingToken token) {
                mVerificationId = verificationId;

                try {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // startTimer uses the OTP dialog views, which showotp assigns before any Firebase
                // request is made from it.
                startTimer();
                Toast.makeText(AddAccountNumberActivity.this, "OTP sent.", Toast.LENGTH_LONG).show();

            }

            @Override
            public void onVerificationCompleted(@NonNull PhoneAuthCredential credential) {
                // With automatic SMS retrieval the six digits are typed into the boxes one by one;
                // for "123456" each digit goes to the first numN slot that is still null, so
                // digits typed earlier keep their slots, and appending also fires the box
                // watchers.
                String smsCode = credential.getSmsCode();
                if (smsCode != null) {
                    String code = smsCode.trim().substring(0, 6);
                    for (int pos = 0; pos < code.length(); pos++) {
                        int value = Character.digit(code.charAt(pos), 10);

                        if (num1 == null) {
                            num1 = String.valueOf(value);
                            etone.append(num1);
                        } else if (num2 == null) {
                            num2 = String.valueOf(value);
                            ettwo.append(num2);
                        } else if (num3 == null) {
                            num3 = String.valueOf(value);
                            etthree.append(num3);
                        } else if (num4 == null) {
                            num4 = String.valueOf(value);
                            etfour.append(num4);
                        } else if (num5 == null) {
                            num5 = String.valueOf(value);
                            etfive.append(num5);
                        } else if (num6 == null) {
                            num6 = String.valueOf(value);
                            etsix.append(num6);
                        }
                    }

                    // The full retrieved code is verified directly; a credential without an SMS
                    // code, as in instant verification, is signed in without building a new
                    // credential.
                    verifyFirebaseCode(smsCode);
                } else
                    signInWithPhoneAuthCredential(credential);
            }

            @Override
            public void onVerificationFailed(@NonNull FirebaseException e) {
                // Stops the resend countdown so it does not keep running after the request has
                // failed.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }

                try {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }catch (Exception e2) {
                    e2.printStackTrace();
                }
                Toast.makeText(AddAccountNumberActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        };

        String showtime = SharedPreferenceClass.getValue("time", "");
        // The CNIC reminder is considered only for a logged-in user whose stored cnic_status
        // contains "n/a" or "blocked" and whose priorities contain "1".
        if (userid != null && !userid.isEmpty()) {
            if (cnic_status != null && (cnic_status.contains("n/a") || cnic_status.contains("blocked"))) {
                if (priorities != null && priorities.contains("1")) {
                    // The stored time is parsed as a long and also kept in currentTime, which
                    // Cnic() formats as the deadline date.
                    firebaseTime = Long.parseLong(showtime);
                    currentTime = firebaseTime;

                    if (count != null && !count.isEmpty()) {
                        howManyTime = Long.parseLong(count);
                    }
                    if (dailyinterval != null && !dailyinterval.isEmpty()) {
                        showDialogtime = Long.parseLong(dailyinterval);
                    }
                    if (daysinterval != null && !daysinterval.isEmpty()) {
                        howManyDay = Long.parseLong(daysinterval);
                    }


                    long dialogs_dayscount = SharedPreferenceClass.getLongValue("dialog_time", 0);
                    counts = SharedPreferenceClass.getLongValue("counts", 0);
                    long intervalinaday = SharedPreferenceClass.getLongValue("in_a_day", 0);
                    long dialog_interval = SharedPreferenceClass.getLongValue("interval_in_a_day", 0);

                    // dialog_time ends a blackout period; after it, the reminder is shown while
                    // counts is below howManyTime and now is past in_a_day, each showing pushing
                    // the next allowed time forward by daily_interval. Once counts reaches the
                    // limit, a new blackout of days_interval starts and both counters reset. For
                    // example count 3, daily_interval 3600000 and days_interval 86400000 show it
                    // at most three times, at least an hour apart, then not for a day.
                    long timeMills1 = System.currentTimeMillis();

                    if (timeMills1 > dialogs_dayscount) {
                        if (howManyTime > counts) {
                            if (timeMills1 > intervalinaday) {
                                counts = counts + 1;
                                SharedPreferenceClass.setLongValue("counts", counts);
                                // All intervals are added to System.currentTimeMillis, so the
                                // stored daily and days intervals are in milliseconds.
                                long time = timeMills1 + showDialogtime;
                                SharedPreferenceClass.setLongValue("in_a_day", time);
                                Cnic();
                            }
                        } else {
                            SharedPreferenceClass.setLongValue("dialog_time", (timeMills1 + howManyDay));
                            SharedPreferenceClass.setLongValue("in_a_day", 0);
                            SharedPreferenceClass.setLongValue("counts", 0);
                        }
                    }

                }
            }
        }


        etOwnerNumber.setOnKeyListener((view, i, keyEvent) -> {
            etOwnerNumber.getText().length();
            return false;
        });

        ivClearNum.setOnClickListener(view -> {
            etOwnerNumber.setText("");
            ivClearNum.setVisibility(View.GONE);

        });
        ivClearCnic.setOnClickListener(view -> {
            etcnic.setText("");
            ivClearCnic.setVisibility(View.GONE);

        });
        ivClearAmount.setOnClickListener(view -> {
            etamount.setText("");
            ivClearAmount.setVisibility(View.GONE);

        });

        // Minimize is cleared so that leaving through the back button is not counted as a minimise
        // by onResume.
        btnBack.setOnClickListener(v -> {
            Minimize = false;
            finish();

        });

        // The CNIC watcher acts only for non-"e" types and uses its own rule: a number of at least
        // 10 characters, a non-empty amount and, when the CNIC is required, exactly 6 CNIC
        // characters. The number and amount watchers instead need exactly 11 digits and ignore the
        // CNIC, so the button state follows whichever field changed last and the click handler
        // repeats the checks.
        etcnic.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (!type.equals("e")) {

                    num = etOwnerNumber.getText().toString().trim();
                    cnic = etcnic.getText().toString().trim();
                    amount = etamount.getText().toString().trim();

                    // Only the clear icon of the field being edited is shown; the other two are
                    // hidden.
                    if (!cnic.isEmpty()) {
                        ivClearCnic.setVisibility(View.VISIBLE);
                        ivClearNum.setVisibility(View.GONE);
                        ivClearAmount.setVisibility(View.GONE);
                    } else {
                        ivClearNum.setVisibility(View.GONE);
                        ivClearAmount.setVisibility(View.GONE);
                        ivClearCnic.setVisibility(View.GONE);
                    }

                    if (jazzcash_cnic != null && jazzcash_cnic.equals("0")) {
                        if (num.length() >= 10 && !amount.isEmpty()) {
                            btnSave.setEnabled(true);
                            btnSave.getBackground().setAlpha(255);
                        } else {
                            btnSave.setEnabled(false);
                            btnSave.getBackground().setAlpha(50);
                        }
                    } else {
                        if (num.length() >= 10 && !amount.isEmpty() && cnic.length() == 6) {
                            btnSave.setEnabled(true);
                            btnSave.getBackground().setAlpha(255);
                        } else {
                            btnSave.setEnabled(false);
                            btnSave.getBackground().setAlpha(50);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etcnic.setOnFocusChangeListener((view, b) -> {
            if (b) {
                if (etcnic.getText().toString().trim().length() > 0) {
                    ivClearCnic.setVisibility(View.VISIBLE);
                }
                ivClearNum.setVisibility(View.GONE);
                ivClearAmount.setVisibility(View.GONE);
            }
        });


        // setOnFocusChangeListener keeps a single listener, so the one set on the amount field
        // further down replaces this one.
        etamount.setOnFocusChangeListener((view, b) -> scroll_View.fullScroll(ScrollView.FOCUS_DOWN));

        etamount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                num = etOwnerNumber.getText().toString().trim();
                cnic = etcnic.getText().toString().trim();
                amount = etamount.getText().toString().trim();

                if (!amount.isEmpty()) {
                    ivClearAmount.setVisibility(View.VISIBLE);
                    ivClearNum.setVisibility(View.GONE);
                    ivClearCnic.setVisibility(View.GONE);
                } else {
                    ivClearNum.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearCnic.setVisibility(View.GONE);
                }

                // The save button is enabled only when the number has exactly 11 characters and
                // some amount is present; for example "0300123456" with 10 characters keeps it
                // dimmed.
                if (num.length() == 11 && !amount.isEmpty()) {
                    btnSave.setEnabled(true);
                    btnSave.getBackground().setAlpha(255);
                } else {
                    btnSave.setEnabled(false);
                    btnSave.getBackground().setAlpha(50);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Scrolls to the bottom on every focus change so the save button stays in view above the
        // keyboard, and on gaining focus shows only the amount clear icon.
        etamount.setOnFocusChangeListener((view, b) -> {
            scroll_View.fullScroll(ScrollView.FOCUS_DOWN);

            if (b) {
                if (etamount.getText().toString().trim().length() > 0) {
                    ivClearAmount.setVisibility(View.VISIBLE);
                }
                ivClearNum.setVisibility(View.GONE);
                ivClearCnic.setVisibility(View.GONE);
            }
        });

        etOwnerNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                num = etOwnerNumber.getText().toString().trim();
                cnic = etcnic.getText().toString().trim();
                amount = etamount.getText().toString().trim();
                if (!num.isEmpty()) {
                    ivClearNum.setVisibility(View.VISIBLE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearCnic.setVisibility(View.GONE);
                } else {
                    ivClearNum.setVisibility(View.GONE);
                    ivClearAmount.setVisibility(View.GONE);
                    ivClearCnic.setVisibility(View.GONE);
                }

                if (num.length() == 11 && !amount.isEmpty()) {
                    btnSave.setEnabled(true);
                    btnSave.getBackground().setAlpha(255);
                } else {
                    btnSave.setEnabled(false);
                    btnSave.getBackground().setAlpha(50);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etOwnerNumber.setOnFocusChangeListener((view, b) -> {


            if (b) {
                if (etOwnerNumber.getText().toString().trim().length() > 0) {
                    ivClearNum.setVisibility(View.VISIBLE);
                }
                ivClearAmount.setVisibility(View.GONE);
                ivClearCnic.setVisibility(View.GONE);
            }
        });

        // With focus on the number field first, the final setText below runs its watcher while
        // that field is active.
        etOwnerNumber.requestFocus();
        // On a connected device the click hides the keyboard, normalises the amount, checks the
        // number prefix, then runs the checks for the chosen type and, when all pass and a user id
        // is stored, opens dialogMpin with the computed charge and total.
        btnSave.setOnClickListener(btnsave -> {
            Minimize = false;
            if (!isOnline()) {
                Toast.makeText(AddAccountNumberActivity.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
            } else {

                View view = etamount;
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }

                num = etOwnerNumber.getText().toString().trim();
                cnic = etcnic.getText().toString().trim();
                amount = etamount.getText().toString().trim();

                // The amount is rewritten through a US number format with commas removed; for
                // example "1500.50" becomes "1,500.5" and then "1500.5", and "12.3456" becomes
                // "12.346" because the format keeps at most three decimals. Writing it back fires
                // the amount watcher again.
                if (amount.length() > 0) {
                    checkamount = Double.parseDouble(amount);
                    amounts = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(amount)).replace(",", "");
                    etamount.setText(String.valueOf(amounts));
                    etamount.setSelection(amount.length());
                } else {
                    etamount.requestFocus();
                    etamount.setError("Enter Amount");
                }

                // Only numbers typed with a leading "03" pass; remove92 is then applied and a
                // leading "0" is restored if the result no longer starts with one.
                if (!num.startsWith("03")) {
                    etOwnerNumber.requestFocus();
                    etOwnerNumber.setError("Number must be start with 03");

                } else {
                    num = remove92(num);
                    if (num.charAt(0) != '0') {
                        num = "0" + num;
                    }

                    // For type "e" the order of checks is length, minimum, maximum, then empty
                    // amount, so the first failing rule is the one reported.
                    if (type.equals("e")) {
                        if (this.num.length() < 11) {
                            this.etOwnerNumber.requestFocus();
                            this.etOwnerNumber.setError("Enter 11 digit Account number");
                        } else if (this.checkamount < this.epMinAmount) {
                            this.etamount.requestFocus();
                            EditText editText = this.etamount;
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append("amount must be greater than or equal to ");
                            stringBuilder.append(epMinAmount);
                            editText.setError(stringBuilder.toString());
                        } else if (this.checkamount > this.epMaxAmount) {
                            this.etamount.requestFocus();
                            EditText editText2 = this.etamount;
                            StringBuilder stringBuilder2 = new StringBuilder();
                            stringBuilder2.append("Amount must be less than or equal to ");
                            stringBuilder2.append(epMaxAmount);
                            editText2.setError(stringBuilder2.toString());
                        } else if (amount == null || amount.isEmpty()) {
                            this.etamount.requestFocus();
                            this.etamount.setError("Enter Amount");
                        } else {
                            String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                            // Without a stored user id the screen simply closes instead of showing
                            // the confirmation.
                            if (atUserId == null || atUserId.isEmpty()) {

                                this.finish();

                            } else {
                                // The charge is a percentage of the amount; for example 1000 at a
                                // rate of 1.5 gives a charge of 15 and a total of 1015, both
                                // passed to dialogMpin for display.
                                double charges = this.checkamount * this.easyPaisa_in / 100;
                                double amount = this.checkamount + charges;

                                dialogMpin(charges, amount);

                            }
                        }
                    } else {
                        // Without the CNIC requirement the order is length, empty amount, minimum,
                        // maximum; the button is disabled while the confirmation is open and
                        // re-enabled by its cancel, cross or confirm actions.
                        if (jazzcash_cnic != null && jazzcash_cnic.equals("0")) {
                            if (num.length() < 11) {
                                etOwnerNumber.requestFocus();
                                etOwnerNumber.setError("Enter 11 digit Account number");
                            } else if (amount == null || amount.isEmpty()) {
                                etamount.requestFocus();
                                etamount.setError("Enter Amount");
                            } else if (checkamount < jazzMinAmount) {
                                etamount.requestFocus();
                                etamount.setError("amount must be greater than or equal to " + jazzMinAmount);
                            } else if (checkamount > jazzMaxAmount) {
                                etamount.requestFocus();
                                etamount.setError("Amount must be less than or equal to " + jazzMaxAmount);
                            } else {
                                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                                if (atUserId == null || atUserId.isEmpty()) {
                                    this.finish();

                                } else {
                                    double charges = this.checkamount * this.jazzCash_in / 100;
                                    double amount = this.checkamount + charges;
                                    btnSave.setEnabled(false);
                                    dialogMpin(charges, amount);
                                }
                            }
                        } else {
                            if (num.length() < 11) {
                                etOwnerNumber.requestFocus();
                                etOwnerNumber.setError("Enter 11 digit Account number");
                            } else if (cnic.length() < 6) {
                                etcnic.setError("Incorrect CNIC");
                                etcnic.requestFocus();
                            } else if (amount == null || amount.isEmpty()) {
                                etamount.requestFocus();
                                etamount.setError("Enter Amount");
                            } else if (checkamount < jazzMinAmount) {
                                etamount.requestFocus();
                                etamount.setError("amount must be greater than or equal to " + jazzMinAmount);
                            } else if (checkamount > jazzMaxAmount) {
                                etamount.requestFocus();
                                etamount.setError("Amount must be less than or equal to " + jazzMaxAmount);
                            } else {
                                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
                                if (atUserId == null || atUserId.isEmpty()) {
                                    this.finish();

                                } else {
                                    double charges = this.checkamount * this.jazzCash_in / 100;
                                    double amount = this.checkamount + charges;

                                    btnSave.setEnabled(false);
                                    dialogMpin(charges, amount);

                                }
                            }
                        }
                    }
                }
            }
        });

        // Setting the account text last fires the number watcher with all listeners wired, so a
        // prefilled 11-digit account together with a prefilled request amount enables the button
        // at once.
        etOwnerNumber.setText(account);
    }

    /**
     * Receives the result of AirtimeAdressService; result code 1 carries a JSON string with city,
     * country, region and address, and any other code carries an error text shown in a toast.
     */
    public class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            if (resultCode == 1) {
                String addressRs = resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY");
                String[] arr = addressRs.split(",,");

                if (arr.length > 0) {
                    try {
                        // A reply that is not valid JSON leaves the four address fields as they
                        // were.
                        JSONObject jsonObject = new JSONObject(addressRs);

                        city = jsonObject.getString("city");
                        country = jsonObject.getString("country");
                        region = jsonObject.getString("region");
                        adress = jsonObject.getString("address");
                    } catch (JSONException ignored) {
                    }

                    // Location permission counts here if either the fine or the coarse permission
                    // is granted.
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                        permission = true;

                    } else {
                        permission = false;


                    }

                    // Each provider check is wrapped separately so that a failure on one still
                    // lets the other flag be read.
                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                    try {
                        gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                Toast.makeText(AddAccountNumberActivity.this, "Location Error:\n" + resultData.getString("com.eldetec.digikhata.RESULT_DATA_KEY"), Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Requests location only when both fine and coarse permissions are granted and the GPS or
     * network provider is on; the callback removes itself on its first result, so this is a
     * one-shot fix despite the 5000 and 2000 ms intervals.
     */
    private void getCurrentLocation() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

            boolean isGPSEnabled = false;

            try {
                isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            boolean isNetworkEnabled = false;
            try {
                isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (isGPSEnabled || isNetworkEnabled) {

                LocationRequest locationRequest = new LocationRequest();
                locationRequest.setInterval(5000);
                locationRequest.setFastestInterval(2000);
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

                FusedLocationProviderClient fusedLocationProviderClient =
                        LocationServices.getFusedLocationProviderClient(AddAccountNumberActivity.this);
                fusedLocationProviderClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                    @Override
                    public void onLocationResult(@NonNull LocationResult locationResult) {

                        super.onLocationResult(locationResult);

                        LocationServices.getFusedLocationProviderClient(AddAccountNumberActivity.this)
                                .removeLocationUpdates(this);
                        if (locationResult != null && locationResult.getLocations().size() > 0) {

                            // The last location in the batch is the most recent one, and its
                            // coordinates are stored in the latitude and longitude fields on the
                            // main looper thread.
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
     * Hands the location and the receiver to AirtimeAdressService through intent extras; the
     * service replies through the receiver's onReceiveResult.
     */
    private void fetchAddressFromLatLng(Location location) {
        Intent intent = new Intent(this, AirtimeAdressService.class);
        intent.putExtra("com.eldetec.digikhata.RECEIVER", resultReceiver);
        intent.putExtra("com.eldetec.digikhata.LOCATION_DATA_EXTRA", location);
        startService(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The lock screen opens only when Lock is set, Minimize is already true and
     * MyApplication.lockCheck is false; otherwise, while Lock is set, this only marks Minimize
     * true so a later resume can lock. lockCheck is set before starting the lock screen so another
     * screen does not open a second one.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Lock) {
            if (Minimize && !MyApplication.lockCheck) {
                Intent intent = new Intent(AddAccountNumberActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "other");
                MyApplication.lockCheck = true;
                startActivity(intent);
                Lock = false;
                Minimize = false;
            } else Minimize = true;
        }
    }

    /**
     * Only TRIM_MEMORY_UI_HIDDEN, sent when the app's UI goes to the background, arms the lock,
     * and only when the stored passcode setting is the string "true".
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passlockEnable = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprintEnable = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passlockEnable.equals("true")) {

                Lock = true;
            }
        }
    }

    /**
     * Reads the receiving user's Devices node once and collects push tokens from devices whose app
     * value, read up to the first "(", parses as a number above 74, skipping empty and "web"
     * tokens. For example an app value of "80(x)" qualifies and "70(x)" does not. A notification
     * is sent only when at least one token was collected.
     */
    public void senred(String rec_phone, String rec_id_Ph, String rs_amount, String sender_name, String sms, String code, String cId, String bank, String num) {
        FirebaseDatabase.getInstance().getReference("Users").child(rec_phone).child("Devices").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                if (snapshot.exists()) {

                    String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                    ArrayList<String> tokens = new ArrayList<>();
                    for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                        if (dataSnapshot.hasChild("app")) {
                            String appVersion = dataSnapshot.child("app").getValue().toString();
                            String[] arr = appVersion.split("\\(");
                            try {
                                // A value that does not start with a number throws here and that
                                // device is skipped by the catch.
                                int version = Integer.parseInt(arr[0]);

                                if (version > 74) {
                                    if (dataSnapshot.hasChild("token")) {
                                        String token = dataSnapshot.child("token").getValue().toString();

                                        if (!token.isEmpty() && !token.equals("web")) {
                                            tokens.add(token);
                                        }

                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    if (tokens.size() > 0) {
                        sendRequestNotificationsRecived(rec_id_Ph, rs_amount, sender_name, sms, 0, date, tokens, code, AddAccountNumberActivity.this, cId, bank, num);
                    }

                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(AddAccountNumberActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    

    /**
     * Builds and shows the receipt after a successful payment: it re-enables the save button,
     * composes the message text, in the request flow notifies the requester and loads the matching
     * local customers, posts a money-in event, fills the receipt views and wires close, add-entry
     * and share actions.
     */
    private void dialogSuccess(String balance, String creditAmount, String description, String bank, String referenceNumber, String transactionId) {
        btnSave.setEnabled(true);

        entered_number = formatPhone(this.num);

        if (reqId == null || reqId.isEmpty() || reqId.equals("0")) {
            sms = "Rs. " + this.amount + " have been added into your DigiCash account from " + bank + " " + this.num;
        } else {
            sms = " Rs. " + this.amount + " have been added in " + reqMobileNum + "  DigiCash account from " + bank + " " + this.num;

            // In the request flow a missing or "null" requester name falls back to the stored
            // username, and a missing user mobile falls back to MyApplication.phone_without_plus.
            String username = SharedPreferenceClass.getValue("username", MyApplication.phone_without_plus);
            phone = formatPhone(reqMobileNum);
            if (req_from_name == null || req_from_name.equals("null")) {
                req_from_name = username;
            }

            String userPhone = MyApplication.phone_without_plus;
            if (UserMobile != null && !UserMobile.equals("null")) {
                userPhone = UserMobile;
            }

            String formattedUserPhone = formatPhone(userPhone);

            try {
                if (amounts != null && !amounts.isEmpty()) {
                    logFirebaseValueEvent("req_money_pmt_success", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String trx_type = "easyPaisa";
            if (type != null && type.equals("j")) {
                trx_type = "JazzCash";
            }

            senred(phone, formattedUserPhone, String.valueOf(creditAmount), req_from_name, sms, "", cid, trx_type, this.num);
            // arrayList is loaded only in this request branch, and every later use of it sits
            // behind the same reqId test, so it is set whenever it is read.
            arrayList = MyApplication.DA.getAllUser(remove92(phone));

        }


        JSONObject eventParams = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            data.put("bank", bank);
            data.put("account_num", this.num);
            // The amount keeps only digits and dots before parsing, so "1,500.5" becomes 1500.5.
            // eventParams gets its data key last, so any parse failure before that leaves it
            // without data while SendMsg still runs.
            data.put("amount", Double.parseDouble(this.amount.replaceAll("[^0-9.]", "")));
            data.put("sentTo", Long.parseLong(formatPhone(this.entered_number)));
            data.put("number", Long.parseLong(formatPhone(MyApplication.phone_without_plus)));
            data.put("ver", "9.2.0");
            eventParams.put("data", data);

        } catch (Exception e) {
            e.printStackTrace();
        }

        SendMsg(eventParams, "sms/money_in");


        dialogSuccess = new Dialog(this);
        dialogSuccess.setContentView(R.layout.dialog_cash_succcessfully);
        dialogSuccess.setCancelable(false);
        dialogSuccess.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView tvamount = dialogSuccess.findViewById(R.id.tvamount);
        TextView tvaccount = dialogSuccess.findViewById(R.id.tvdigiaccount);
        TextView tvnum = dialogSuccess.findViewById(R.id.tvnumber);
        TextView tvdate = dialogSuccess.findViewById(R.id.tvdate);
        TextView tvdone = dialogSuccess.findViewById(R.id.tvdone);
        TextView tvacc = dialogSuccess.findViewById(R.id.tvdigiaccount);
        LinearLayout linearTrx = dialogSuccess.findViewById(R.id.linearTID);
        TextView txtTrx = dialogSuccess.findViewById(R.id.txtTID);
        TextView txtId = dialogSuccess.findViewById(R.id.tvId);
        TextView txtTid = dialogSuccess.findViewById(R.id.tvTID);
        LinearLayout linearID = dialogSuccess.findViewById(R.id.linearID);
        // The transaction id row is shown only for a non-empty id, and the reference row also
        // hides when the server sent the text "null".
        if (transactionId != null && !transactionId.isEmpty()) {
            linearID.setVisibility(View.VISIBLE);
            txtId.setText(transactionId);
        } else {
            linearID.setVisibility(View.GONE);
        }

        if (referenceNumber != null && !referenceNumber.isEmpty() && !referenceNumber.equals("null")) {
            linearTrx.setVisibility(View.VISIBLE);
            txtTid.setText(referenceNumber);
        } else {
            linearTrx.setVisibility(View.GONE);
        }



        TextView txtsms = dialogSuccess.findViewById(R.id.txtsms);
        TextView smsnum = dialogSuccess.findViewById(R.id.tvsmsnum);
        TextView txt = dialogSuccess.findViewById(R.id.txtsecure);
        ImageView cross = dialogSuccess.findViewById(R.id.btncross);
        TextView sms_s = dialogSuccess.findViewById(R.id.tvsmsnum);
        TextView txtnum = dialogSuccess.findViewById(R.id.txtnumber);
        TextView txtreturnamount = dialogSuccess.findViewById(R.id.txtreturnamount);

        // The returned-advance line appears only when the reply set isLoanReturned and the amount
        // is present and not "null" or "0".
        if(isLoanReturned){
            if(loanReturnedAmount != null && !loanReturnedAmount.isEmpty() && !loanReturnedAmount.equals("null") && !loanReturnedAmount.equals("0")){
                txtreturnamount.setText("Easyload Advance returned amount: Rs. "+loanReturnedAmount);
                txtreturnamount.setVisibility(View.VISIBLE);
            }
        }

        linearSS = dialogSuccess.findViewById(R.id.linearSS);
        LinearLayout linearBalance = dialogSuccess.findViewById(R.id.linearBalance);
        LinearLayout whatsup = dialogSuccess.findViewById(R.id.whatsapp);
        LinearLayout share = dialogSuccess.findViewById(R.id.share);
        LinearLayout linearAdd = dialogSuccess.findViewById(R.id.linearAdd);

        String isoPattern = "yyyy-MM-dd HH:mm:ss";

        String displayPattern = "EEE, dd MMM yy \u2022 hh:mm aa";
        // The current time in the ISO pattern is converted to the display pattern, which shows
        // weekday, day, short month, two-digit year, a bullet and 12-hour time.
        String currentDate = current_date_time();
        String formattedDate = dateFormat_month_eng(isoPattern, displayPattern, currentDate);

        if (reqId == null || reqId.isEmpty() || reqId.equals("0")) {
            linearBalance.setVisibility(View.VISIBLE);
        } else {
            linearBalance.setVisibility(View.GONE);
        }

        // Whatever the branch above chose, the balance row ends up hidden.
        linearBalance.setVisibility(View.GONE);
        // Closing sets MyApplication.goBack and, when launched with type2 "airtime", opens the
        // wallet detail screen; otherwise it only finishes this screen.
        cross.setOnClickListener(view -> {
            dialogSuccess.dismiss();
            Minimize = false;
            MyApplication.goBack = true;
            dialogSuccess.dismiss();
            if (type2 != null && !type2.isEmpty() && type2.equals("airtime")) {
                Intent int1 = new Intent(AddAccountNumberActivity.this, WalletDetailActivity.class);
                finish();
                startActivity(int1);

            } else {
                finish();
            }
        });

        LastDigiTrx();

        // Outside the request flow there is no entry to add; in it, exactly one matching customer
        // gets the entry added automatically, and two or more show the add button so the user can
        // choose.
        if (reqId == null || reqId.isEmpty() || reqId.equals("0")) {
            linearAdd.setVisibility(View.GONE);

        } else {
            String fb_id = null;
            String customerId = null;
            // The loop leaves fb_id and customerId from the last customer in the list, which is
            // the only one when the size is 1.
            for (int i = 0; i < arrayList.size(); i++) {
                CommonModel model = arrayList.get(i);
                fb_id = model.getFb_id();
                model.getCustomer_id();
                customerId = model.getId();
                model.getUser_id();

            }

            if (arrayList.size() == 1) {
                linearAdd.setVisibility(View.GONE);
                AddEntry(fb_id, customerId);
            } else {
                linearAdd.setVisibility(View.VISIBLE);
            }
        }

        // With no matching customer, a new model is built from the requester's phone, with its
        // initial taken from the first character of the formatted number, and the bottom sheet
        // offers to add it; otherwise the sheet opens for the first match only, since the loop
        // breaks after one pass.
        linearAdd.setOnClickListener(view -> {
            if (reqId != null && !reqId.isEmpty() && !reqId.equals("0")) {

                if (arrayList.size() == 0) {
                    CommonModel model = new CommonModel();

                    if (phone != null && phone.contains("+")) {
                        phone = phone.replace("+", "");
                    }

                    model.setName("+" + formatPhone(phone));
                    model.setPhone("+" + formatPhone(phone));
                    try {
                        String[] nameArr = formatPhone(phone).split(" ");

                        StringBuilder str = new StringBuilder();

                        if (nameArr.length > 0) {
                            str.append(nameArr[0], 0, 1);
                        }

                        String mf = str.toString();
                        mf = mf.toUpperCase();
                        model.setFirst(mf);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bottomSheet = new SelectandAddbottomsheet(AddAccountNumberActivity.this, model, amount, "You Gave");
                    bottomSheet.show(getSupportFragmentManager(), "SelectandAddbottomsheet");

                } else {

                    for (int position = 0; position < arrayList.size(); position++) {
                        CommonModel model = arrayList.get(position);
                        bottomSheet = new SelectandAddbottomsheet(AddAccountNumberActivity.this, model, amount, "You Gave");
                        bottomSheet.show(getSupportFragmentManager(), "SelectandAddbottomsheet");
                        break;
                    }
                }
            }
        });

        whatsup.setOnClickListener(v -> sendWhatsApp(tvnum.getText().toString().trim()));

        String finalFormattedDate = formattedDate;
        // The phone is taken from the receipt view when tapped and turned into international form;
        // for example "0300 1234567" becomes "923001234567" and "3001234567" also becomes
        // "923001234567".
        share.setOnClickListener(view -> {
            String phone = tvnum.getText().toString().trim();

            phone = phone.replace("+", "").replace(" ", "");

            if (String.valueOf(phone.charAt(0)).equals("0")) {
                phone = "92" + phone.substring(1);
            } else if (String.valueOf(phone.charAt(0)).equals("3")) {
                phone = "92" + phone;
            }

            Share(phone, String.valueOf(creditAmount), finalFormattedDate, tvnum.getText().toString());
        });

        // balance must be numeric text; String.format with "%.2f" turns 1234.5 into "Rs 1234.50"
        // using the device's default locale.
        double balanceValue = Double.parseDouble(balance);
        String final_amount = "Rs " + String.format("%.2f", balanceValue);

        // The receipt amount uses US grouping, so "1500" is shown as "1,500".
        String formattedAmount = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(amount));

        if (reqId == null || reqId.isEmpty() || reqId.equals("0")) {
            txtnum.setText(R.string.successfully_transferred_to_your_ndigicash_account);
        } else {
            txtnum.setText("Successfully transferred to " + reqMobileNum + " \n" + "Digi Cash Account");
        }

        tvamount.setText(formattedAmount);
        // tvnum holds the normalised account number, which the share and chat listeners read at
        // tap time.
        tvnum.setText(this.num);
        tvdate.setText(formattedDate);
        tvaccount.setText(final_amount);
        sms_s.setText(" " + entered_number);

        dialogSuccess.show();

    }

    /**
     * Screenshots the receipt area into one JPEG in the external cache, overwriting the previous
     * file, turns it into a FileProvider URI so another app can read it, and sends it to the
     * matching chat app package. When both packages checked are installed the user picks one from
     * a bottom sheet; any exception ends in a toast with its message.
     */
    private void sendWhatsApp(String mobile) {

        Bitmap bitmap = null;
        bitmap = Screenshot.takeScreenshot(linearSS);
        FileOutputStream fos;

        try {
            File file = new File(getExternalCacheDir(), "logicchip.jpeg");
            fos = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            Minimize = false;
            files.clear();

            Uri contentUri = FileProvider.getUriForFile(AddAccountNumberActivity.this, "com.eldetec.digikhata.fileprovider", file);

            files.add(contentUri);

            String phone = mobile;
            phone = phone.replace("+", "").replace(" ", "");

            // The same number normalisation as the share action: a leading "0" becomes "92", and a
            // leading "3" gets "92" prefixed.
            if (String.valueOf(phone.charAt(0)).equals("0")) {
                phone = "92" + phone.substring(1);
            } else if (String.valueOf(phone.charAt(0)).equals("3")) {
                phone = "92" + phone;
            }

            boolean isNormalWhatsapp = appInstalledOrNot("com.whatsapp");
            boolean isBusinessWhatsapp = appInstalledOrNot("com.whatsapp.w4b");

            if (isNormalWhatsapp && isBusinessWhatsapp) {
                WhatsAppSelectionToSendImagesBottomSheet bottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(AddAccountNumberActivity.this, files, phone, "");
                bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");
            } else if (isNormalWhatsapp) {
                shareImageToWhatsapp(phone, "com.whatsapp");
            } else if (isBusinessWhatsapp) {
                shareImageToWhatsapp(phone, "com.whatsapp.w4b");
            } else {
                Toast.makeText(AddAccountNumberActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }



        } catch (Exception e) {
            Toast.makeText(AddAccountNumberActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the image list and the stored link text to one chat package with ACTION_SEND_MULTIPLE;
     * the jid extra addresses the chat to the number, and FLAG_GRANT_READ_URI_PERMISSION lets the
     * target read the FileProvider URI.
     */
    private void shareImageToWhatsapp(String phone, String packageName) {

        String message1 = SharedPreferenceClass.getValue("smsLink", "https://ledger-app.example/install");

        Intent shareIntent = new Intent(Intent.ACTION_MAIN);
        String id = phone + "@s.whatsapp.net";
        shareIntent.putExtra("jid", id);
        shareIntent.putExtra(Intent.EXTRA_TEXT, message1);
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setPackage(packageName);
        shareIntent.setType("image/jpeg");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);


        startActivity(shareIntent);
    }

    /**
     * Builds the OTP dialog, requests the code, wires the six digit boxes with forward and
     * backspace focus moves, the terms checkbox, close, resend and voice actions, and shows the
     * dialog after a delay. It also assigns the views that startTimer,
     * signInWithPhoneAuthCredential and onVerifyJazzResponse use, so those steps depend on this
     * method having run first.
     */
    private void showotp(String pin) {

        try {
            // dialogalreadypin may still be null here, in which case the exception is caught and
            // the OTP dialog is built anyway.
            if (dialogalreadypin.isShowing()) {
                dialogalreadypin.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
         dialogotp = new Dialog(AddAccountNumberActivity.this);
        dialogotp.setContentView(R.layout.dialog_digiotp);
        dialogotp.setCancelable(false);
        dialogotp.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
         etCodeotp = dialogotp.findViewById(R.id.etotp);
        ImageView picall = dialogotp.findViewById(R.id.btncross);
        linearsend = dialogotp.findViewById(R.id.linearsend);
        tvCountdown = dialogotp.findViewById(R.id.tvCountdown);
        progressbar = dialogotp.findViewById(R.id.progressotp);
        btnResendCode = dialogotp.findViewById(R.id.btnResendCode);
        TextView txtotpsign = dialogotp.findViewById(R.id.txtotp);
        CheckBox ckbox = dialogotp.findViewById(R.id.checkbox);
         LinearLayout termslayout = dialogotp.findViewById(R.id.terms);
        TextView txtterms = dialogotp.findViewById(R.id.txtterms);
        ImageView ivcall = dialogotp.findViewById(R.id.ivcall);
        etone = dialogotp.findViewById(R.id.etone);
        ettwo = dialogotp.findViewById(R.id.ettwo);
        etthree = dialogotp.findViewById(R.id.etthree);
        etfour = dialogotp.findViewById(R.id.etfour);
        etfive = dialogotp.findViewById(R.id.etfive);
        etsix = dialogotp.findViewById(R.id.etsix);
        TextView numtxt = dialogotp.findViewById(R.id.txtnum);
        Button txtsendotp = dialogotp.findViewById(R.id.btnsendotp);
         rlmain =dialogotp. findViewById(R.id.rlmain);

        LinearLayout linearDes = dialogotp.findViewById(R.id.linearDes);
        RelativeLayout onclick = dialogotp.findViewById(R.id.otplayout);


        animShake = AnimationUtils.loadAnimation(AddAccountNumberActivity.this, R.anim.shake);


        etone.requestFocus();
            // The user's own number decides this, not the entered account number. With a "92"
            // prefix a server OTP is requested at once; otherwise the code is requested through
            // Firebase phone auth.
            if (MyApplication.phone_without_plus.startsWith("92")) {

                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();

                // sendOTP makes its own choice from the entered account number, so even on this
                // branch a number without a "92" prefix is sent through Firebase.
                sendOTP(pin,"send");
                linearDes.setVisibility(View.GONE);
                onclick.setVisibility(View.VISIBLE);
                etone.requestFocus();
                InputMethodManager imgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imgr.showSoftInput(etone, InputMethodManager.SHOW_IMPLICIT);
                dialogotp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }

            else {
                // Setting fb_otp before the request makes the sixth box verify through Firebase.
                fb_otp = true;
                sendByFireBase(pin);
                linearDes.setVisibility(View.GONE);
                onclick.setVisibility(View.VISIBLE);
            }

         numtxt.setText(getString(R.string.please_verify) + " " + formatPhone(num));



        // Minimize is cleared before opening the browser so that returning to the screen does not
        // trigger the lock.
        txtterms.setOnClickListener(v -> {
            Minimize = false;

            Intent CallIntent = new Intent();
            CallIntent.setAction(Intent.ACTION_VIEW);
            CallIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            Uri uri = Uri.parse("https://ledger-app.example/e-load/tnc");
            CallIntent.setData(uri);
            startActivity(CallIntent);
        });

        // Each box keeps one digit: a single character moves focus to the next box and rebuilds
        // fullnum from the boxes so far, while a longer text, as from a paste, is cut to its first
        // character, which fires the watcher again with length 1. For example typing "7" here sets
        // num1 and fullnum to "7" and focuses the second box.
        etone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().length() == 1) {
                    ettwo.requestFocus();
                    num1 = etone.getText().toString().trim();
                    fullnum = num1;
                }
                if (editable.toString().length() > 1)
                {
                    etone.setText(String.valueOf(editable.charAt(0)));
                    etone.setSelection(1);
                }
            }
        });

        ettwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Rebuilding from all boxes up to this one keeps fullnum right even when an
                // earlier box was edited after focus moved on.
                if (editable.toString().length() == 1) {
                    etthree.requestFocus();
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    fullnum = num1 + num2;
                }
                if (editable.toString().length() > 1)
                {
                    ettwo.setText(String.valueOf(editable.charAt(0)));
                    ettwo.setSelection(1);
                }

            }


        });

        etthree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().length() == 1) {
                    etfour.requestFocus();
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();

                    fullnum = num1 + num2 + num3;
                }
                if (editable.toString().length() > 1)
                {
                    etthree.setText(String.valueOf(editable.charAt(0)));
                    etthree.setSelection(1);
                }
            }
        });

        etfour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().length() == 1) {
                    etfive.requestFocus();
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    num4 = etfour.getText().toString().trim();

                    fullnum = num1 + num2 + num3 + num4;

                }
                if (editable.toString().length() > 1)
                {
                    etfour.setText(String.valueOf(editable.charAt(0)));
                    etfour.setSelection(1);
                }
            }
        });

        etfive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().length() == 1) {
                    etsix.requestFocus();
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    num4 = etfour.getText().toString().trim();
                    num5 = etfive.getText().toString().trim();

                    fullnum = num1 + num2 + num3 + num4 + num5;

                }
                if (editable.toString().length() > 1)
                {
                    etfive.setText(String.valueOf(editable.charAt(0)));
                    etfive.setSelection(1);
                }
            }
        });

        etsix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Verification starts only when the six trimmed boxes join to six characters; for
                // example boxes "1","2","","4","5","6" give "12456", so nothing is sent until the
                // empty box is filled.
                if (editable.length() == 1) {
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


                        // A code sent through Firebase is checked there; otherwise the server
                        // verifyOTP endpoint is used.
                        if (fb_otp) {
                            verifyFirebaseCode(fullnum);
                        } else {
                            verifyByJazz(fullnum,pin);
                        }
                    }


                }
                if (editable.toString().length() > 1)
                {
                    etsix.setText(String.valueOf(editable.charAt(0)));
                    etsix.setSelection(1);
                }
            }
        });

        // Backspace on an empty box moves focus to the previous box, and returning true consumes
        // the key so it is not handled further.
        ettwo.setOnKeyListener((view, i, keyEvent) -> {
            if (ettwo.getText().toString().trim().equals("") && (i == KeyEvent.KEYCODE_DEL)) {
                //this is for backspace
                if (etone != null) etone.requestFocus();
                return true;
            }
            return false;
        });

        etthree.setOnKeyListener((view, i, keyEvent) -> {
            if (etthree.getText().toString().trim().equals("") && (i == KeyEvent.KEYCODE_DEL)) {
                //this is for backspace
                if (ettwo != null) ettwo.requestFocus();
                return true;
            }
            return false;
        });

        etfour.setOnKeyListener((view, i, keyEvent) -> {
            if (etfour.getText().toString().trim().equals("") && (i == KeyEvent.KEYCODE_DEL)) {
                //this is for backspace
                if (etthree != null) etthree.requestFocus();
                return true;
            }
            return false;
        });

        etfive.setOnKeyListener((view, i, keyEvent) -> {
            if (etfive.getText().toString().trim().equals("") && (i == KeyEvent.KEYCODE_DEL)) {
                //this is for backspace
                if (etfour != null) etfour.requestFocus();
                return true;
            }
            return false;
        });

        etsix.setOnKeyListener((view, i, keyEvent) -> {
            if (etsix.getText().toString().trim().equals("") && (i == KeyEvent.KEYCODE_DEL)) {
                //this is for backspace
                if (etfive != null) etfive.requestFocus();
                return true;
            }
            return false;
        });
        // A user who accepted the terms earlier does not see the checkbox or the terms row again.
        boolean isChecked = SharedPreferenceClass.getBooleanValue("isChecked", false);

        if (isChecked) {
            ckbox.setChecked(true);
            ckbox.setVisibility(View.GONE);
            termslayout.setVisibility(View.GONE);
        } else {
            ckbox.setChecked(false);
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

        // The accepted state is stored at once, and a failed Firebase sign-in resets it to false.
        ckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {


                if (b) {
                    if (ckbox.isChecked()) {
                        SharedPreferenceClass.setBooleanValue("isChecked", true);
                    } else {
                        ckbox.requestFocus();
                    }
                } else {
                    SharedPreferenceClass.setBooleanValue("isChecked", false);
                }
            }
        });

        // Closing the OTP dialog also finishes the activity, so the whole transfer is abandoned.
        picall.setOnClickListener(v -> {
            Minimize = false;

            dialogotp.dismiss();
            finish();
        });

        // Resend hides its button until the next countdown finishes and, when online, requests the
        // code again through the resend path of sendOTP.
        btnResendCode.setOnClickListener(v -> {
            Minimize = false;

            random = 0;
            btnResendCode.setVisibility(View.GONE);
            etCodeotp.setText("");
            if (internet_connection()) {
                sendOTP(pin,"resend");

            } else {
                Toast.makeText(AddAccountNumberActivity.this, "No internet connection found!\nPlease connect to internet.", Toast.LENGTH_LONG).show();
            }

        });

        // The voice request goes through sendOTP with the "voice" endpoint and has no connectivity
        // check of its own.
        ivcall.setOnClickListener(view -> {
            sendOTP(pin,"voice");

        });


        // The dialog is shown 3000 ms later on the main thread; the request has already started,
        // and startTimer can update the dialog's views before it is visible.
        Handler handler = new Handler();
        handler.postDelayed(() -> dialogotp.show(), 3000);

    }

    /**
     * Runs a 30-second countdown with one-second ticks, cancelling any running timer first so only
     * one updates the views; each tick shows the remaining seconds in the text for the current lan
     * value, and finishing shows the resend controls.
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
            public void onTick(long millisUntilFinished) {

                if (lan.equals("ur")) {
                    tvCountdown.setText(millisUntilFinished / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0645\u06cc\u06ba \u06a9\u0648\u0688 \u062f\u0648\u0628\u0627\u0631\u06c1 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");
                }
                else if (lan.equals("as")) {
                    tvCountdown.setText(millisUntilFinished / 1000 + " seconds mein code dobara bhejein");
                }
                else if (lan.equals("sd")) {
                    tvCountdown.setText(millisUntilFinished / 1000 + " \u067b\u064a\u06be\u0631 \u0645\u0648\u06aa\u0644\u064a\u0648 ");
                }

                else if (lan.equals("ps")) {
                    tvCountdown.setText(millisUntilFinished / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u062f\u0648\u064a\u0645 \u0681\u0644\u064a \u0648\u0644\u06d0\u0696\u0626 ");
                }
                else if (lan.equals("fa") ){
                    tvCountdown.setText(millisUntilFinished / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0641\u0631\u0633\u062a\u0627\u062f \u062f\u0648\u06cc \u0628\u0627\u0631 ");
                }

                else {
                    // With 30000 ms left the first tick reads about 30 seconds, then counts down
                    // once per second until onFinish.
                    tvCountdown.setText("Resend code in " + millisUntilFinished / 1000 + " seconds");
                }

            }

            public void onFinish() {
                tvCountdown.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.VISIBLE);
                linearsend.setVisibility(View.VISIBLE);
            }
        }.start();

    }

    /**
     * Writes the new client under fbPath with type 0 and matching created and updated times,
     * adding the phone only when it is non-empty; only on success is the local client's status
     * changed, so a failed write leaves the local status as it was.
     */
    private void syncNewClient(DatabaseReference fbref, String cId, String name, String fbPath, String phone, String date) {
        HashMap<String, Object> client_hash = new HashMap<>();
        client_hash.put("name", name);
        client_hash.put("type", 0);
        client_hash.put("created_at", date);
        client_hash.put("updated_at", date);
        if (!phone.isEmpty()) {
            client_hash.put("phone", phone);
        }
        fbref.child(fbPath).updateChildren(client_hash).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                try {
                    MyApplication.DA.changeStatusOfClient(cId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Waits 2000 ms and then builds a credential from the stored verification id and the typed
     * code, so onCodeSent must have stored mVerificationId before this runs.
     */
    private void verifyFirebaseCode(String code) {

        try {
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(getString(R.string.please_wait));
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        new Handler().postDelayed(() -> {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
            signInWithPhoneAuthCredential(credential);
        }, 2000);
    }




    /**
     * On success the payment for the current type starts, showing the shared progress dialog,
     * before the OTP dialog is closed; on failure the stored terms flag is reset, the dialog
     * shakes, the device vibrates for 500 ms and the Firebase error text is shown.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                if (type.equals("e")) {
                    easyPaisa();
                } else {
                    jazzCash();
                }

                if (dialogotp.isShowing()) {
                    dialogotp.dismiss();
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                SharedPreferenceClass.setBooleanValue("isChecked", false);
                rlmain.startAnimation(animShake);

                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(500);
                    }
                }
                Toast.makeText(AddAccountNumberActivity.this, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Sends the digits of entered_number, which sendOTP set on the server path, with the typed
     * code and device id to the verifyOTP endpoint. A DefaultRetryPolicy with -1 retries means the
     * request is tried once with a 60-second timeout.
     */
    private void verifyByJazz(String fullnum, String pin) {
        try {

            String androidId = SharedPreferenceClass.getValue("androidId", "");
            entered_number = entered_number.replaceAll("[^0-9]", "");

            String url = "https://ledger-app.example/api/v2/otp/verifyOTP?uid=" + entered_number + "&otp=" + fullnum + "&deviceId=" + androidId;

            StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url, this::onVerifyJazzResponse, this::onVerifyJazzError);

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, -1, 1.0f));
            jsonObjectRequest.setShouldCache(false);
            requestQueue.add(jsonObjectRequest);

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }



    /**
     * The code goes to the user's own stored phone number, not to the entered account number, with
     * "+" added when missing; for example "923001234567" becomes "+923001234567", and Firebase
     * reports back through mCallbacks within a 60-second timeout.
     */
    private void sendByFireBase(String pin) {

        String phoneNumber = SharedPreferenceClass.getValue("phone", "");

        if (!phoneNumber.contains("+")) {
            phoneNumber = "+" + phoneNumber;
        }

        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.sending_code));
            progressDialog.show();
        }

        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(mAuth)
                .setPhoneNumber(phoneNumber)       // Phone number to verify
                .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                .setActivity(this)                 // Activity (for callback binding)
                .setCallbacks(mCallbacks)          // OnVerificationStateChangedCallbacks
                .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * Formats the account number into entered_number, then either hands over to Firebase when it
     * does not start with "92" or posts to the server endpoint chosen by types: "resend", "voice",
     * or the default send.
     */
    private void sendOTP(String pin,String types) {

        progressDialog.setMessage(getString(R.string.sending_code));
        progressDialog.show();
        entered_number = formatPhone(num);

        String androidId = SharedPreferenceClass.getValue("androidId", "");
        if (!entered_number.startsWith("92")) {
            fb_otp = true;
            sendByFireBase(pin);
        } else {

            // The first app signature hash is sent so the SMS can be matched to this app; "+" is
            // removed because a raw "+" in a query string is read as a space.
            String hashCode = new AppSignatureHashHelper(this).getAppSignatures().get(0);
            if(hashCode.contains("+")){
                hashCode = hashCode.replace("+","");
            }
            String url = "";
           if(types.equals("resend")){
               url = "https://ledger-app.example/api/v2/otp/resendOTP/1?number=" + entered_number.replaceAll("[^0-9]", "")+ "&os=1&signature=" + hashCode +"&deviceId=" + androidId;
           }
           else if(types.equals("voice")) {
               url = "https://ledger-app.example/api/v2/otp/voiceOTP?number=" + entered_number.replaceAll("[^0-9]", "")+"&os=1&deviceId=" + androidId;
           }

           else {
               url = "https://ledger-app.example/api/v2/otp/digiCashOTP?number="+entered_number.replaceAll("[^0-9]","")+"&os=1&signature="+hashCode+"&deviceId="+androidId;

           }

            StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url,
                    response -> onSendOtpResponse(pin, response),
                    error -> onSendOtpError(pin, error));

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, -1, 1.0f));
            jsonObjectRequest.setShouldCache(false);
            requestQueue.add(jsonObjectRequest);
        }


    }

    /**
     * Code 200 starts the resend countdown and shows the server message, 205 switches to Firebase,
     * 409 shows the server's error field, and any other code or an unreadable body shows a generic
     * failure.
     */
    private void onSendOtpResponse(String pin,String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);

            int code = jsonObject.getInt("code");
            if (code == 200) {

                String msg = jsonObject.getString("msg");
                startTimer();
                Toast.makeText(AddAccountNumberActivity.this, msg, Toast.LENGTH_LONG).show();

                if (progressDialog.isShowing())
                    progressDialog.dismiss();

            } else if (code == 205) {
                fb_otp = true;
                sendByFireBase(pin);
            } else if (code == 409) {
                String msg = jsonObject.getString("error");
                Toast.makeText(AddAccountNumberActivity.this, msg, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();

            } else {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(AddAccountNumberActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(AddAccountNumberActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();

        }

    }

    /**
     * Any network error on the server OTP request falls back to Firebase for the same code
     * request.
     */
    private void onSendOtpError(String pin, VolleyError error) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            fb_otp = true;
            sendByFireBase(pin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A reply without a code field counts as code 0 and takes the wrong-code path; on 200 the
     * payment for the type starts, keeping the progress dialog showing for it, and the OTP dialog
     * is closed.
     */
    private void onVerifyJazzResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = 0;
            if (jsonObject.has("code")) {
                code = jsonObject.getInt("code");
            }
            String message = "";
            if (jsonObject.has("msg")) {
                message = jsonObject.getString("msg");
            }

            if (code == 200) {

                if (type.equals("e")) {
                    easyPaisa();
                } else {
                    jazzCash();
                }

                if (dialogotp.isShowing()) {
                    dialogotp.dismiss();
                }
            } else {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                rlmain.startAnimation(animShake);

                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        v.vibrate(500);
                    }
                }

                Toast.makeText(AddAccountNumberActivity.this, "Wrong Otp", Toast.LENGTH_LONG).show();

            }

        } catch (Exception ignored) {
        }
    }

    /**
     * A network failure during verification closes the progress dialog and leaves the OTP dialog
     * open so the code can be entered again.
     */
    private void onVerifyJazzError(VolleyError error) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(AddAccountNumberActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the confirmation with the entered amount, the charge and the total, each in US
     * grouping, for example 1015.5 as "Rs. 1,015.5". Cancel and cross re-enable the save button;
     * confirm decides between the OTP dialog and a direct payment.
     */
    private void dialogMpin(double charges, double amount) {
        dialogtwo = new Dialog(AddAccountNumberActivity.this);
        dialogtwo.setContentView(R.layout.dialog_mpin);
        dialogtwo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogtwo.setCancelable(false);
        TextView tvamount = dialogtwo.findViewById(R.id.tvAmount);
        TextView accnumber = dialogtwo.findViewById(R.id.accNumber);
        TextView tvcharges = dialogtwo.findViewById(R.id.tvConfirm);
        TextView txteload = dialogtwo.findViewById(R.id.txteload);
        TextView network = dialogtwo.findViewById(R.id.txtenewtwork);
        TextView txtcharges = dialogtwo.findViewById(R.id.txtenewtwork);
        TextView mepin = dialogtwo.findViewById(R.id.tvReqMPIN);
        TextView charges_ = dialogtwo.findViewById(R.id.tvcharges);
        TextView total = dialogtwo.findViewById(R.id.tvtotal);

        double amounts_two = Double.parseDouble(amounts);

        tvamount.setText(String.valueOf("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(amounts_two)));
        double amounts_charges = charges;
        charges_.setText("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(amounts_charges));
        double total_amount = amount;
        total.setText("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(total_amount));

        ImageView source = dialogtwo.findViewById(R.id.ivsource);
        ImageView type_two = dialogtwo.findViewById(R.id.ivsources);
        ImageView cross = dialogtwo.findViewById(R.id.btncross);
        TextView cancel = dialogtwo.findViewById(R.id.tvCancel);


        if (reqMobileNum == null || reqMobileNum.equals("0")) {
            txteload.setText(getString(R.string.money_amount));
        } else {
            txteload.setText(R.string.pay_amouny);

        }

        try {
            // These lan values get right-to-left text direction for the amount line.
            if (lan.equals("ur") ||
                    lan.equals("ps") ||
                    lan.equals("fa") ||
                    lan.equals("sd") ||
                    lan.equals("ar")) {
                tvamount.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        cancel.setOnClickListener(v -> {
            btnSave.setEnabled(true);
            dialogtwo.dismiss();

        });

        if (type.equals("e")) {
            source.setImageResource(R.drawable.easypaisa);
            type_two.setVisibility(View.VISIBLE);
            source.setVisibility(View.GONE);
        } else {
            source.setImageResource(R.drawable.jazzcash);
            type_two.setVisibility(View.GONE);
            source.setVisibility(View.VISIBLE);
        }

        source.setVisibility(View.VISIBLE);

        cross.setOnClickListener(view -> {
            btnSave.setEnabled(true);
            dialogtwo.dismiss();
        });

        mepin.setOnClickListener(v -> {
            if (!isOnline()) {
                Toast.makeText(AddAccountNumberActivity.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
            } else {

                dialogtwo.dismiss();

                String userid = SharedPreferenceClass.getValue("atUserId", "");
                if (userid == null || userid.isEmpty()) {
                    finish();

                } else {
                    btnSave.setEnabled(true);
                    if (type.equals("e")) {
                        // The OTP is needed only when the stored flag contains "true" and the
                        // amount is strictly above the limit; with a limit of 5000, an amount of
                        // 5000 pays directly and 5001 opens the OTP dialog.
                        if (easypaisa_otp != null && easypaisa_otp.contains("true") &&  checkamount > amounts_limit) {
                            showotp("");
                        }
                        else {
                            easyPaisa();
                        }
                    }
                    else {
                        if (jazz_otp != null && jazz_otp.contains("true") && checkamount > amounts_limit) {
                            showotp("");
                        }
                        else {
                            jazzCash();
                        }
                    }
                }
            }
        });
        // The account line shows the field text as typed, not the normalised num.
        accnumber.setText(etOwnerNumber.getText().toString());
        dialogtwo.show();
    }

        
    /**
     * Posts the transfer with all parameters in the query string and the stored bearer token in
     * the authorization header. An empty IP or device id is sent as "0" and an empty model as
     * "Empty". The 200000 ms timeout with 0 retries means a slow request is not sent a second
     * time.
     */
    public void easyPaisa() {

        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();

        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;

        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }

        if (androidId == null || androidId.isEmpty()) {
            androidId = "0";
        }

        String deviceName = "";
        if (model == null || model.isEmpty()) {
            deviceName = "Empty";
        } else {
            deviceName = model;
        }

        String userid = SharedPreferenceClass.getValue("atUserId", "");
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        String url = Urls.urls + "api/easyPaisa?mobileNumber=" + num + "&requestedAmount=" + amounts + "&userId=" + userid + "&userMobile=" + MyApplication.phone_without_plus + "" +
                "&type=credit&transactionType=Remittance&description=EasyPaisa Transfer into DigiWallet&transactionName=EasyPaisa&transactionDetails=no details right now&remittanceoperator=telenor&system=digikhata&source=android&paymentsource=remittance&walletId=1&customer_email=test.user@ledger-app.example" +
                "&longitude=" + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "" +
                "&ip=" + ip + "&device_id=" + androidId + "&device_name=" + deviceName + "&requestToPayID=" + id + "&requestToPayKey=" + reqId;


        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // On 200 the reply's token replaces atToken so later calls use it; the
                    // optional reference, loan and transaction fields are read only when present,
                    // and the "credit Amount" key contains a space.
                    if (code == 200) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        String balance = data.getString("availableCash");
                        String creditAmount = data.getString("credit Amount");
                        String description = data.getString("description");

                        SharedPreferenceClass.setValue("atToken", data.getString("token"));

                        String referenceNumber = "";
                        if(data.has("referenceNumber")){
                            referenceNumber = data.getString("referenceNumber");
                        }

                        if(data.has("isLoanReturned")){
                            isLoanReturned = data.getBoolean("isLoanReturned");
                        }
                        if(data.has("loanReturnedAmount")){
                            loanReturnedAmount = data.getString("loanReturnedAmount");
                        }

                        String transaction_id = "";
                        if(data.has("transaction_id")){
                            transaction_id = data.getString("transaction_id");
                        }


                        // In subscription mode the progress dialog stays up until
                        // activateSubscription's reply closes it; otherwise the receipt is shown
                        // and the dialog closed.
                        if(subscriptionId > 0 && subText != null && !subText.isEmpty() && subPrice > 0){
                            activateSubscription(subscriptionId);
                        } else {
                            dialogSuccess(balance, creditAmount, description, "easypaisa", referenceNumber, transaction_id);
                            progressDialog.dismiss();
                        }

                         try {

                             if(amounts != null && !amounts.isEmpty()) {
                                 logFirebaseValueEvent("dg_cash_easypaisa_in", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                 // This event is sent the raw amount text, while the Firebase
                                 // event above uses the parsed amounts value.
                                 logAdjustRealMoneyEvent("kqfi3j", MyApplication.phone_without_plus, amount);
                             }
                             mixpanel("PaymentGateway", "dg_cash_easypaisa_in");

                         } catch (Exception e) {
                             e.printStackTrace();
                         }


                    } else if (code == 403) {

                        // Code 403 hands over to otppin with "e"; any other code shows the server
                        // message in the error dialog.
                        otppin(AddAccountNumberActivity.this, "e");
                        progressDialog.dismiss();


                    } else {

                        etOwnerNumber.requestFocus();
                        prompterror(message);
                        progressDialog.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Throwable.toString begins with the class name, so a ServerError reads as
                    // "...servererror..." once lowercased and a NoConnectionError as
                    // "...noconnectionerror...", which selects the matching toast.
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(AddAccountNumberActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(AddAccountNumberActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AddAccountNumberActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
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
                headers.put("authorization", token);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(200000, 0, 1.0f));
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Same flow as easyPaisa but with the CNIC in the query, which is an empty string when the
     * CNIC row is hidden, and a 500000 ms timeout with 0 retries. Here the analytics run before
     * the subscription or receipt step.
     */
    public void jazzCash() {

        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        progressDialog.setCancelable(false);
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;

        String ip = MyApplication.ipAddress;
        if (ip == null || ip.isEmpty()) {
            ip = "0";
        }

        if (androidId == null || androidId.isEmpty()) {
            androidId = "0";
        }

        String deviceName = "";
        if (model == null || model.isEmpty()) {
            deviceName = "Empty";
        } else {
            deviceName = model;
        }

        String userid = SharedPreferenceClass.getValue("atUserId", "");
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        String url = Urls.urls + "api/jazzCash?mobileNumber=" + num + "&requestedAmount=" + amounts + "&cnic=" + cnic + "&userId=" + userid + "&userMobile=" + MyApplication.phone_without_plus + ""
                + "&type=credit&transactionType=Remittance&description=Jazz Cash Transfer into DigiWallet&transactionName=JazzCash&transactionDetails=no details right now" +
                "&remittanceOperator=Jazz&system=DigiKhata&source=Android&paymentSource=Remittance" +
                "&walletId=1&longitude=" + MyApplication.longitude + "&latitude=" + MyApplication.latitude +
                "&ip=" + ip + "" +
                "&device_id=" + androidId + "&device_name=" + deviceName + "&requestToPayID=" + id + "&requestToPayKey=" + reqId;


        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 200) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        String balance = data.getString("availableCash");
                        String creditAmount = data.getString("credit Amount");
                        String description = data.getString("description");
                        String token = data.getString("token");
                        String referenceNumber = "";
                        if(data.has("referenceNumber")){
                            referenceNumber = data.getString("referenceNumber");
                        }
                        String transaction_id = "";
                        if(data.has("transaction_id")){
                            transaction_id = data.getString("transaction_id");
                        }

                        if(data.has("isLoanReturned")){
                            isLoanReturned = data.getBoolean("isLoanReturned");
                        }
                        if(data.has("loanReturnedAmount")){
                            loanReturnedAmount = data.getString("loanReturnedAmount");
                        }

                        SharedPreferenceClass.setValue("atToken", token);

                        try {
                            if(amounts != null && !amounts.isEmpty()) {
                                logFirebaseValueEvent("dg_cash_jazzcash_in", MyApplication.phone_without_plus, Double.parseDouble(amounts));
                                logAdjustRealMoneyEvent("t0vktm", MyApplication.phone_without_plus, amount);
                            }
                            mixpanel("PaymentGateway", "dg_cash_jazzcash_in");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if(subscriptionId > 0 && subText != null && !subText.isEmpty() && subPrice > 0){
                            activateSubscription(subscriptionId);
                        } else {
                            dialogSuccess(balance, creditAmount, description, "JazzCash", referenceNumber, transaction_id);
                        }

                    } else if (code == 403) {

                        // Code 403 hands over to otppin with "j".
                        otppin(AddAccountNumberActivity.this, "j");

                    } else {
                        etOwnerNumber.requestFocus();
                        prompterror(message);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This single dismiss covers every outcome, including a body that fails to parse.
                // Any receipt dialog has already been built by this point.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(AddAccountNumberActivity.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(AddAccountNumberActivity.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AddAccountNumberActivity.this, "Something went wrong.", Toast.LENGTH_LONG).show();
                    }

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(500000, 0, 1.0f));
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);

    }

    /**
     * Shares a plain-text message with the amount and receipt date through the system chooser;
     * only share_amount and date are used in the text.
     */
    private void Share(String num,String share_amount, String date, String number ) {
        try {
            String message="You have successfully added Rs. "+share_amount+" into your DigiCash account \n"+date;
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT,message);
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, "Select"));

        } catch (Exception e) {
            Toast.makeText(AddAccountNumberActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

  

    /**
     * Re-enables the save button so the user can try again, then shows the message in the error
     * dialog; its cross also clears Minimize.
     */
    private void prompterror(String message) {
        btnSave.setEnabled(true);
        dialogerror = new Dialog(AddAccountNumberActivity.this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView description = dialogerror.findViewById(R.id.tverrorDiscription);
        TextView tvheader = dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView cross = dialogerror.findViewById(R.id.btncross);
        cross.setOnClickListener(v -> {
            dialogerror.dismiss();
            Minimize = false;
        });
        description.setText(message);
        dialogerror.show();
    }

   

    /**
     * The amount is negated for the ledger screen, so "1500.5" is sent as -1500.5 under "amoun";
     * the new screen is opened and this one finished.
     */
    public void goToNextScreen(String id, String name, String phone, double balance, String detail, String date, String type, String bid, String fb_id, String pStatus, double total_amount) {

        String amounts = NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(amount)).replace(",", "");
        double amounts_two = -Double.parseDouble(amounts);

        Intent int2 = new Intent(AddAccountNumberActivity.this, CustomerLedgerActivity.class);
        if (name != null && !name.isEmpty()) {
            int2.putExtra("name", name);
        } else
            int2.putExtra("name", "");
        int2.putExtra("phone", phone);
        int2.putExtra("type", "notif");
        int2.putExtra("cId", String.valueOf(id));
        int2.putExtra("created_at", current_date_time());
        int2.putExtra("bid", bid);
        int2.putExtra("fb_id", fb_id);
        int2.putExtra("amoun", amounts_two);

        if (pStatus != null && !pStatus.isEmpty()) {
            int2.putExtra("status", pStatus);
        } else {
            int2.putExtra("status", "");
        }
        if (detail != null && !detail.isEmpty()) {
            int2.putExtra("details", detail);
        } else {
            int2.putExtra("details", "");
        }
        int2.putExtra("date", date);
        int2.putExtra("id", type);
        int2.putExtra("total",total_amount);
        int2.putExtra("from", "online");
        startActivity(int2);
        finish();
    }

    /**
     * Closes the bottom sheet, then creates the client only when a user phone, a business Firebase
     * id and a new offline id all exist. insertClient returning -1 means the row was not added and
     * ends in a toast; otherwise the client is mirrored to Firebase and the ledger screen opens.
     */
    public void saveClient(String name, String phone, double balance, String detail, String date, String type, String source, String pStatus, double total_amount) {
        try {
            bottomSheet.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String created_at = current_date_time();
        String phone_without_plus = MyApplication.phone_without_plus;
        if (phone_without_plus != null && !phone_without_plus.isEmpty()) {
            String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
            if (businessFbId != null && !businessFbId.isEmpty()) {
                DatabaseReference fbref = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
                String clientId = newOfflineId();
                if (clientId != null && !clientId.isEmpty()) {
                    // The client path is the business Firebase id, then "Clients", then the new
                    // offline id, under the user's Business node.
                    String fb_id_client = businessFbId + "/Clients/" + clientId;
                    if (!phone.isEmpty()) {
                        MyApplication.DA.checkuser(MyApplication.business_id, phone);
                        long insert_client = MyApplication.DA.insertClient(MyApplication.business_id, 0, name, fb_id_client, created_at, phone, null, clientId);
                        if (insert_client == -1) {
                            Toast.makeText(this, "Customer not added!", Toast.LENGTH_SHORT).show();
                        } else {
                            syncNewClient(fbref, String.valueOf(insert_client), name, fb_id_client, phone, created_at);
                            goToNextScreen(String.valueOf(insert_client), name, phone, balance, detail, date, type, MyApplication.business_id, fb_id_client, pStatus, total_amount);
                        }
                    } else {
                        long insert_client = MyApplication.DA.insertClient(MyApplication.business_id, 0, name, fb_id_client, created_at, "", null, clientId);
                        if (insert_client == -1) {
                            Toast.makeText(this, "Customer not added!", Toast.LENGTH_SHORT).show();
                        } else {
                            syncNewClient(fbref, String.valueOf(insert_client), name, fb_id_client, phone, created_at);
                            goToNextScreen(String.valueOf(insert_client), name, phone, balance, detail, date, type, MyApplication.business_id, fb_id_client, pStatus, total_amount);
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts an "Online" transaction for the amount, recomputes the customer's balance from all
     * its transactions, and mirrors the same fields to Firebase under the customer's Transactions
     * path; the local status changes only after the Firebase write succeeds.
     */
    private void AddEntry(String fbId, String cid) {

        String entry_date_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());

        DatabaseReference fbref = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business");
        if (cid != null && !cid.isEmpty()) {
            String transactionid = newOfflineId();
            String fb_id_transaction = fbId + "/Transactions/" + transactionid;
            long insert_trans =MyApplication.DA.insertTransaction(cid, amount, "0", "",entry_date_time,fb_id_transaction,"Online",entry_date_time,MyApplication.serverTime,transactionid,"");
            // A row id of 0 or below means the insert failed, and then neither the balance nor
            // Firebase is touched.
            if (insert_trans > 0) {
                double ledger_balance = MyApplication.DA.getTotalBalance(cid);
                try {
                    MyApplication.DA.updateCustomerBalance(cid, ledger_balance, entry_date_time);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (transactionid != null && !transactionid.isEmpty()) {
                    HashMap<String, Object> trans_hash = new HashMap<>();
                    trans_hash.put("amount", amount);
                    trans_hash.put("subamount", "0");
                    trans_hash.put("date", entry_date_time);
                    trans_hash.put("ref", "Online");
                    trans_hash.put("created_at",entry_date_time);
                    trans_hash.put("updated_at", entry_date_time);
                    fbref.child(fb_id_transaction).updateChildren(trans_hash).addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            try {
                                MyApplication.DA.changeStatusOfTransaction(String.valueOf(insert_trans));

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onOTPReceived(String otp) {

    }

    @Override
    public void onOTPReceivedError(String error) {

    }


    @Override
    public void onOTPTimeOut() {

    }

    /**
     * Shows a 90-second wait dialog whose countdown reads minutes and seconds without padding, so
     * 65000 ms left shows "1:5". It reuses the countDownTimer field, so this timer replaces the
     * OTP countdown there.
     */
    public void timeDialog(String message) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_verify_mpin);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(false);
        TextView tvCountdown = dialog.findViewById(R.id.tvcount);
        TextView resend = dialog.findViewById(R.id.resend);
        TextView tvdeposite = dialog.findViewById(R.id.tvdeposite);
        ImageView cross = dialog.findViewById(R.id.btncross);
        cross.setOnClickListener(view -> {
        });
        resend.setVisibility(View.INVISIBLE);
        tvCountdown.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (lan.equals("ur")) {
                    tvCountdown.setText(millisUntilFinished / 60000 + ":" + millisUntilFinished % 60000 / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0645\u06cc\u06ba \u06a9\u0648\u0688 \u062f\u0648\u0628\u0627\u0631\u06c1 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");
                } else if (lan.equals("as")) {
                    tvCountdown.setText(millisUntilFinished / 60000 + ":" + millisUntilFinished % 60000 / 1000 + " seconds mein code dobara bhejein");
                } else if (lan.equals("sd")) {
                    tvCountdown.setText(millisUntilFinished / 60000 + ":" + millisUntilFinished % 60000 / 1000 + " \u067b\u064a\u06be\u0631 \u0645\u0648\u06aa\u0644\u064a\u0648 ");
                } else if (lan.equals("ps")) {
                    tvCountdown.setText(millisUntilFinished / 60000 + ":" + millisUntilFinished % 60000 / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u062f\u0648\u064a\u0645 \u0681\u0644\u064a \u0648\u0644\u06d0\u0696\u0626 ");
                } else if (lan.equals("fa")) {
                    tvCountdown.setText(millisUntilFinished / 60000 + ":" + millisUntilFinished % 60000 / 1000 + " MPIN \u06a9\u0627 \u0627\u0646\u062a\u0638\u0627\u0631 \u06c1\u06d2\u06d4 ");
                } else {
                    tvCountdown.setText("Waiting for MPIN " + millisUntilFinished / 60000 + ":" + millisUntilFinished % 60000 / 1000);
                }
            }

            @Override
            public void onFinish() {
                tvCountdown.setVisibility(View.INVISIBLE);
                resend.setVisibility(View.VISIBLE);
            }
        }.start();
        // Retrying re-sends the payment; only the non-"e" branch restarts the countdown and hides
        // the retry text.
        resend.setOnClickListener(view -> {
            if (type.equals("e")) {
                easyPaisa();
            } else {
                jazzCash();
                countDownTimer.cancel();
                countDownTimer.start();
                tvCountdown.setVisibility(View.VISIBLE);
                resend.setVisibility(View.GONE);
            }
        });
        dialog.show();
    }

    /**
     * Closes the OTP and PIN dialogs, then logs in again with the new PIN, tagged by the current
     * type, when the PIN is not empty.
     */
    public void onUpdatepin(String otp_pin) {
        try {
            dialogotp.dismiss();
            dialogpin.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(!otp_pin.isEmpty()){

            if (type.equals("e")) {
                airtimeLoginagain(AddAccountNumberActivity.this, otp_pin, "easy");

            } else {
                airtimeLoginagain(AddAccountNumberActivity.this, otp_pin, "jazz");
            }

        }
    }

    
    /**
     * Subscription receipt showing the server description and the formatted balance; both its
     * close and its reminder actions finish the activity.
     */
    private void dialogSuccess(String msg, String totalBal) {
        Dialog dialog2 = new Dialog(AddAccountNumberActivity.this);
        dialog2.setContentView(R.layout.dialog_sub_success);
        dialog2.setCancelable(false);
        TextView bal = dialog2.findViewById(R.id.tvBal);
        TextView message = dialog2.findViewById(R.id.tvMessage);
        ImageView ivcross = dialog2.findViewById(R.id.ivCross);
        LinearLayout linearreminder =  dialog2.findViewById(R.id.linearReminder);
        message.setText(msg);
        bal.setText(totalBal);
        ivcross.setOnClickListener(view -> {
            dialog2.dismiss();
            finish();
        });
        linearreminder.setOnClickListener(view -> {
            dialog2.dismiss();
            finish();
        });
        dialog2.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog2.show();
    }

    /**
     * Posts the activation with the bearer token and no retries, as -1 allows none, and closes the
     * shared progress dialog first in both listeners. On 200 the reply's value is added to the
     * stored SMSCount, so 10 plus a value of 100 stores 110, and the user is marked subscribed.
     */
    private void activateSubscription(int subscriptionID) {

        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String token = "Bearer " + SharedPreferenceClass.getValue("atToken", "");

        String url = Urls.urls + "api/subscriptions/activateSubscriptionUpdate?userId=" + userId + "&walletId=1&device_id=" + androidId + "&type=sms-subscriptions&subscriptionID=" + subscriptionID +
                "&system=android&source=digikhata&longitude=" + MyApplication.longitude + "&latitude=" + MyApplication.latitude;

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 200) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        double balance = data.getDouble("availableCash");
                        String desc = data.getString("description");
                        int value = data.getInt("value");

                        int smsCount = SharedPreferenceClass.getIntegerValue("SMSCount", 0);
                        smsCount = smsCount + value;
                        SharedPreferenceClass.setIntegerValue("SMSCount", smsCount);
                        SharedPreferenceClass.setBooleanValue("isSubscribed", true);

                        // The balance is shown with US grouping, so 1234.5 appears as "Rs
                        // 1,234.5".
                        dialogSuccess(desc, "Rs " + NumberFormat.getNumberInstance(Locale.US).format(balance));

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
                progressDialog.dismiss();
                Toast.makeText(AddAccountNumberActivity.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", token);
                return headers;
            }
        };

        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, 1.0f));
        request.setShouldCache(false);
        queue.add(request);
    }
    

    /**
     * Shows the verification reminder with currentTime formatted as day, short month and two-digit
     * year as its deadline; completing opens LiveFeed and finishes this screen, skipping only
     * closes the dialog.
     */
    public void Cnic() {

        String submission_date = SharedPreferenceClass.getValue("submissionDate", "");
        String current_date_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(currentTime));
        String pending_date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time);

        Dialog alertDialog = new Dialog(AddAccountNumberActivity.this);
        alertDialog.setContentView(R.layout.dialog_cnic_pendinf);
        TextView txtdate = alertDialog.findViewById(R.id.date);
        TextView btncancel = alertDialog.findViewById(R.id.btnskip);
        TextView diaApplyLoam = alertDialog.findViewById(R.id.dat2);
        TextView btnapply = alertDialog.findViewById(R.id.btnComplete);
        btncancel.setOnClickListener(view -> {
            alertDialog.dismiss();
        });
        btnapply.setOnClickListener(view -> {
                alertDialog.dismiss();
                Intent int1 = new Intent(AddAccountNumberActivity.this, LiveFeed.class);
                startActivity(int1);
                finish();
        });
        txtdate.setText("Deadline :");
        diaApplyLoam.setText(pending_date);
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        alertDialog.show();
    }

    // Static entry points of its listeners.
    public static void onSendOtpError(AddAccountNumberActivity activity, String pin, VolleyError error) {
        activity.onSendOtpError(pin, error);
    }
    public static void onSendOtpResponse(AddAccountNumberActivity activity, String pin, String response) {
        activity.onSendOtpResponse(pin, response);
    }
    public static void onVerifyJazzError(AddAccountNumberActivity activity, VolleyError error) {
        activity.onVerifyJazzError(error);
    }
    public static void onVerifyJazzResponse(AddAccountNumberActivity activity, String response) {
        activity.onVerifyJazzResponse(response);
    }
    /**
     * Closes the given dialog and finishes the activity; the view argument is not used, and the
     * cancel variant below does the same.
     */
    public static void onSuccessDoneClicked(AddAccountNumberActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }
    public static void onSuccessCancelClicked(AddAccountNumberActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        activity.finish();
    }
}
