/*
 * Runs the wallet money-out screen: the user enters or is handed a bank and account, the server
 * confirms the receiver, then an amount is checked and sent after a one-time code. Each Next click
 * advances a step kept in fields. When the bank name contains the wallet string, DigitoDigi
 * verifies the receiver and sets accTrue, then dialogMpinForDigiCash, sendOTP and showotp lead to
 * DigitoDigiConfirm. For other banks, SendMoney2 fetches the title, dialogMpin calls SendMoney,
 * which sets OtheraccTrue, then dialogConfirm, sendOTP and showotp lead to SendMoneyDirctly. Text
 * watchers copy field text into shared String fields that the request builders read.
 */
package com.eldetec.digikhata.activity.wallet.MoneyOut;

import android.Manifest;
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
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.InputFilter;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.activity.wallet.bottomsheet.KYCBottomsheet;
import com.eldetec.digikhata.bottomSheets.WhatsAppSelectionToSendImagesBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CitiesModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.AppSignatureHashHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.Screenshot;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.bumptech.glide.Glide;
import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity holding the whole money-out flow in instance fields. Helpers called here without a
 * receiver, such as remove92, formatPhone, otppin, isOnline, internet_connection,
 * getRegisterBanks, LastDigiTrx, current_date_time and dateFormat_month_eng, come from ParentClass
 * or its ancestors. Each step of the flow reads fields written by an earlier step, so a new path
 * through the flow has to set accNum, acctitle, accAmount, charges and finalAmount before the
 * request that reads them.
 */
public class AddAccount extends ParentClass {
    /**
     * Static list shared by every instance of this class. onCreate replaces it with a fresh empty
     * list, and Banks clears it again before appending one bankModel per entry of a successful
     * response. A failed or non-200 response therefore leaves it empty.
     */
    public static ArrayList<bankModel> Banklistss;
    /**
     * Request code passed to startActivityForResult when the contact picker opens after the 202
     * permission request is granted.
     */
    private static final int REQUEST_CODE = 200;
    /**
     * Filled from the title-lookup response in SendMoney2 and sent back unchanged as the Tax
     * parameter of the SendMoney registration URL.
     */
    String Tax = "";
    /**
     * Also taken from the SendMoney2 response alongside Branch, Fee and Name, so it describes the
     * account that the lookup returned.
     */
    String ReceiverIBAN = "";
    RelativeLayout rlbank, linearAmount, rlAccNum, rlIbans, rlPurpose, rlmain;
    ProgressBar progressbar;
    TextView etPurpose, txttop, etBank, tvResend;
    EditText etAmounts, etAccNumber, ettitle, etone, ettwo, etthree, etfour, etfive, etsix, etAccCnic, etMobile, etCode, etCodeotp;
    ImageView ivback, accImg, ivClearAccAmount, ivClearAccTitle, ivClearAccNum, ivClearMobileNum;
    /**
     * fullnum collects the six OTP boxes of showotp. onCreate reads from as the intent extra and
     * then replaces it with the localized header text that is shown once the receiver is verified.
     */
    String from, fullnum;
    /**
     * Working copies of the form. The watchers and the Next click overwrite them from the views,
     * and the request builders read them. outletId stays "0" unless onCreate reaches its last
     * step. Each request builder recomputes accType as "1" when outletId is "0" and as "0"
     * otherwise. otp receives the four-digit PIN in dialogPin.
     */
    String outletId = "0", accType = "1", acctitle = "", otp = null, accName, accNum, accAmount, accCurBalance, assPurose, acccnic, bank_shortName, accMobile;

    LinearLayout LinearaccNumber, linearSS, linearsend;

    /**
     * sendOTP and SendMoneyDirctly parse banksId from the bankId extra, and it stays 0 when that
     * extra is absent. requestID comes from the intent and is echoed in both account-lookup URLs.
     */
    int banksId, outlet, requestID, transfrtime;
    /**
     * bankName drives most of the branching by substring matching. onCreate sets it to "" when the
     * extra is missing, so the later contains and toLowerCase calls have a string to work on.
     * onResume loads the staff* fields from the local staff row when staffPayment is set.
     */
    String bankName, logoss, bankID, logo, digit, bank_id, type, strtext = "airtime", staffName, staffNumber, staffSalary, staffWorking, stafftimePeriod, staffJoiningDate, staffDetail = "", StafffbId = "";
    /**
     * Amount bounds loaded in onCreate. The Next click rejects amounts strictly below
     * dailyMinimumLimit or strictly above perTransactionLimit, so the bounds themselves are
     * accepted.
     */
    private double perTransactionLimit, dailyMinimumLimit;
    /**
     * charges and finalAmount are reset and recomputed on every Next click, then shown by the
     * confirmation dialogs and sent as bankFee and finalAmount. dgBalance is the stored wallet
     * balance. A value of 0 also results from an empty preference, and it disables the
     * insufficient-balance check.
     */
    double digiAmount = 0, finalAmount, charges, dgBalance;
    double longitude = 0, latitude = 0;
    /**
     * dialogPin assigns dialogtwo and fingerprintLock reads it. dialogConfirm, dialogMpin and
     * dialogMpinForDigiCash each use a local variable of the same name, so the field does not
     * point at their dialogs.
     */
    Dialog dialog, dialogerror, dialogotp, dialogtwo, dialogSuccess;
    /**
     * Copied from the SendMoneyDirctly response only when the keys are present. chargesss decides
     * whether dialogSuccesss fills the text of its charges row.
     */
    String transfer, DigiBalance, staffFbId, IBAN, totalAmount = "", chargesss = "";
    String currentbalance;
    double bankcharges;
    /**
     * showotp sets this to true when the user's own number does not start with 92.
     */
    private boolean fb_otp = false;
    private boolean resend = false;
    String num5 = null;
    String num6 = null;
    BanksBottom bankbottomSheet;
    boolean Minimize = false;
    /**
     * Digit holders shared by the OTP dialog (num1 to num6, joined into fullnum) and the PIN
     * dialog (num1 to num4, joined into num). Opening one dialog after the other reuses the same
     * fields.
     */
    String num1 = null, num2 = null, num3 = null, num4 = null, num = null;
    TextView tvNumber, tvName, bankDigit, AccDigit, tvAccNumber, etCurBalance;
    Button btn_next;
    String lan = "";
    /**
     * Holds the single screenshot URI that sendWhatsApp builds and passes to the share intents. It
     * is cleared before each new screenshot.
     */
    private ArrayList<Uri> files = new ArrayList<>();
    private ArrayList<ImageModel> imageList = new ArrayList<>();

    EditText etAmount;
    ProgressDialog progressDialog;
    /**
     * Step flags for the Next button. DigitoDigi sets accTrue once it has verified the receiver,
     * and DigitoDigiConfirm clears it. SendMoney sets OtheraccTrue once it has registered the
     * account, and its failures clear it. While a flag is false, Next runs the verification
     * request instead of the amount checks.
     */
    boolean accTrue = false;
    boolean OtheraccTrue = false;
    /**
     * When true, a bank-route Next click that passes the amount and mobile checks opens the KYC
     * sheet through AddCnic instead of dialogConfirm. onResume and AddCnic compute it from the
     * stored CNIC status and time.
     */
    boolean cnicverification = false;
    String accountID = "";
    String Branch = "", Fee = "", Name = "", staffId = null, staffAmount = "", staffPaymentDate = "";
    /**
     * At most one resend countdown runs, because startTimer cancels the previous timer before it
     * creates a new one.
     */
    CountDownTimer countDownTimer;
    Animation animShake;
    ImageView btnResendCode;
    TextView tvCountdown;
    /**
     * Both hold the epoch-milliseconds value that onResume parses from the "time" preference.
     * currentTime is compared with System.currentTimeMillis to decide cnicverification.
     */
    long firebaseTime, currentTime;
    ArrayList<CitiesModel> provicelists;
    /**
     * Taken from the intent. When true, onResume loads the staff row, SendMoney updates the staff
     * bank record and prefills amount and mobile, and SendMoneyDirctly sends
     * paymentFor=staffPayment and records the payment locally on success.
     */
    boolean staffPayment = false;
    Handler handler;

    /**
     * Builds the form from intent extras and stored limits, wires the watchers that gate the Next
     * button, attaches the Next click router and starts loading the bank list. Most extras are
     * read inside one try, so an exception partway through leaves the remaining fields at their
     * defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language code read once here. The dialogs use it to switch value texts to right-to-left,
        // and startTimer uses it to pick the countdown wording.
        lan = loadLanguage();
        setContentView(R.layout.activity_add_account2);

        Banklistss = new ArrayList<>();
        rlbank = findViewById(R.id.rlbank);
        rlAccNum = findViewById(R.id.rlAccNum);
        txttop = findViewById(R.id.txttop);
        AccDigit = findViewById(R.id.AccDigit);
        LinearaccNumber = findViewById(R.id.LinearaccNumber);
        rlIbans = findViewById(R.id.rlIbans);
        bankDigit = findViewById(R.id.bankDigit);
        ettitle = findViewById(R.id.ettitle);
        linearAmount = findViewById(R.id.RelaAmount);
        tvName = findViewById(R.id.tvName);
        tvNumber = findViewById(R.id.tvNumber);
        etAmounts = findViewById(R.id.etAmounts);
        etBank = findViewById(R.id.etBank);
        etPurpose = findViewById(R.id.etPurpose);
        accImg = findViewById(R.id.accImg);
        etMobile = findViewById(R.id.etMobile);
        // Starts with a fixed placeholder number. It is replaced by the phone extra when a bank
        // name is supplied, and again after normalisation when the phone extra is non-empty.
        etMobile.setText("030000000000");
        rlPurpose = findViewById(R.id.rlPurpose);
        etAccNumber = findViewById(R.id.etAccNumber);
        ivClearAccAmount = findViewById(R.id.ivClearAccAmount);
        ivClearAccTitle = findViewById(R.id.ivClearAccTitle);
        ivClearAccNum = findViewById(R.id.ivClearAccNum);
        ivClearMobileNum = findViewById(R.id.ivClearMobileNum);
        etAccCnic = findViewById(R.id.etAccCnic);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        tvAccNumber = findViewById(R.id.tvAccNumber);
        progressDialog = new ProgressDialog(AddAccount.this);
        progressDialog.setCancelable(false);
        etCurBalance = findViewById(R.id.etCurBalance);
        etAmount = findViewById(R.id.etAmount);
        ivback = findViewById(R.id.ivback);
        provicelists = new ArrayList<>();
        // The label shows a prompt until provinceSelect replaces it. provicelists holds the fixed
        // purpose-of-remittance options as CitiesModel entries.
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
        // Next starts disabled and faded. The watchers and prefilled extras later switch it
        // between alpha 55 with the button disabled and alpha 255 with it enabled.
        btn_next.setEnabled(false);
        TextView tvAmountLimit = findViewById(R.id.tvAmountLimit);
        // A missing preference uses the string default. A non-numeric stored value makes
        // parseDouble throw, and the catch then applies the same number, e.g. a stored "abc" gives
        // 100.
        try {
            dailyMinimumLimit = Double.parseDouble(SharedPreferenceClass.getValue("dailyMinimumLimit", "100"));
        } catch (Exception e) {
            dailyMinimumLimit = 100;
        }
        try {
            perTransactionLimit = Double.parseDouble(SharedPreferenceClass.getValue("perTransactionLimit", "10000"));
        } catch (Exception e) {
            perTransactionLimit = 10000;
        }

        // Builds the hint with US grouping. With the defaults it reads "Enter amount between
        // Rs.100 and Rs.10,000", because NumberFormat drops the zero fraction of 100.0 and groups
        // 10000.
        StringBuilder previousAmount = new StringBuilder("Enter amount between Rs.");
        previousAmount.append(NumberFormat.getNumberInstance(Locale.US).format(dailyMinimumLimit));
        previousAmount.append(" and Rs.");
        previousAmount.append(NumberFormat.getNumberInstance(Locale.US).format(perTransactionLimit));
        tvAmountLimit.setText(previousAmount.toString());
        btn_next.getBackground().setAlpha(55);
        try {
            // The stored balance may be empty, and it then becomes 0, which makes the Next click
            // skip the insufficient-balance check. A non-numeric value throws here and skips every
            // extra below, because they share this try.
            DigiBalance = SharedPreferenceClass.getValue("airtimebalance", "");
            if (DigiBalance != null && !DigiBalance.isEmpty()) {
                dgBalance = Double.parseDouble(DigiBalance);
            } else {
                dgBalance = 0;
            }
            // These extras seed the form and the shared fields. Any of them may be missing, and a
            // missing String extra comes back as null.
            outlet = getIntent().getIntExtra("oId", 0);
            bankName = getIntent().getStringExtra("b_name");
            accMobile = getIntent().getStringExtra("phone");
            StafffbId = getIntent().getStringExtra("StafffbId");
            logoss = getIntent().getStringExtra("banklogo");
            String digits = getIntent().getStringExtra("digits");
            staffPaymentDate = getIntent().getStringExtra("staffPaymentDate");
            staffDetail = getIntent().getStringExtra("staffDetail");
            staffPayment = getIntent().getBooleanExtra("staffPayment", false);
            staffId = getIntent().getStringExtra("staffId");
            staffAmount = getIntent().getStringExtra("staffAmount");
            acctitle = getIntent().getStringExtra("bank_a_title");
            accNum = getIntent().getStringExtra("account_number");
            bankcharges = getIntent().getDoubleExtra("bank_bank_charges", 0);
            IBAN = getIntent().getStringExtra("iban_number");
            // bankID and bank_shortName both come from the "bank_code" extra. bank_shortName is
            // sent as BankShortName in both account-lookup URLs, while closeShet later updates
            // only bankID.
            bankID = getIntent().getStringExtra("bank_code");
            bank_shortName = getIntent().getStringExtra("bank_code");
            bank_id = getIntent().getStringExtra("bankId");
            type = getIntent().getStringExtra("type");
            // bankcharges is read under two keys, and this later "charges" read always replaces
            // the earlier value, with 0 when the extra is absent. The value is a percentage: the
            // Next click computes charges as bankcharges / 100 times the amount.
            bankcharges = getIntent().getDoubleExtra("charges", 0);
            transfrtime = getIntent().getIntExtra("time", 0);
            requestID = getIntent().getIntExtra("requestID", 0);

            ettitle.setText("Name");
            // The two wallet-provider names and the wallet string take an 11-character account
            // number, the length of an 03-prefixed mobile number. Any other non-null bank takes up
            // to 24 characters for an IBAN. This match is case-insensitive, unlike the
            // case-sensitive checks on Next.
            if ((bankName != null && (bankName.toLowerCase(Locale.ROOT).contains("mobilink") || bankName.toLowerCase(Locale.ROOT).contains("easypaisa")
                    || bankName.toLowerCase(Locale.ROOT).contains("digi cash")))) {
                tvAccNumber.setText(getString(R.string.account_number_iban));
                etAccNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else if (bankName != null) {
                tvAccNumber.setText("IBAN Number");
                etAccNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
            }
            // The extra may arrive as the literal text "null" as well as absent or empty, and all
            // three cases hide the digit hint.
            if (digits != null && !digits.isEmpty() && !digits.equals("null")) {
                AccDigit.setText(digits);
                AccDigit.setVisibility(View.VISIBLE);
            } else {
                AccDigit.setVisibility(View.GONE);
            }
            if (logoss != null && !logoss.isEmpty()) {
                Glide.with(AddAccount.this).load(logoss).into(accImg);
            } else {
                Glide.with(AddAccount.this).load(getDrawable((R.drawable.ic_bank_orange))).into(accImg);
            }
            // Two wallet names get bundled logos, and other banks get the remote icon or the
            // default drawable. With no bank name the field becomes "", so the substring checks
            // later never meet null.
            if (bankName != null && !bankName.isEmpty()) {
                etBank.setText(bankName);
                etMobile.setText(accMobile);
                transfer = String.valueOf(transfrtime);

                if (bankName.toLowerCase(Locale.ROOT).equals("easypaisa")) {
                    Glide.with(AddAccount.this).load(R.drawable.easypaisa).into(accImg);
                } else if (bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
                    Glide.with(AddAccount.this).load(R.drawable.jazzcash).into(accImg);
                } else {
                    if (logoss != null && !logoss.isEmpty()) {
                        Glide.with(AddAccount.this).load(logoss).into(accImg);
                    } else {
                        Glide.with(AddAccount.this).load(getDrawable((R.drawable.ic_bank_orange))).into(accImg);
                    }
                }
            } else {
                bankName = "";
            }
            // A prefilled account number enables Next straight away, so a returning user can
            // submit without typing. Without one, accNum becomes "" instead of null.
            if (accNum != null && !accNum.isEmpty()) {
                etAccNumber.setText(accNum);
                btn_next.getBackground().setAlpha(255);
                btn_next.setEnabled(true);
            } else {
                accNum = "";
            }
            // The phone extra is passed through remove92 and prefixed with 0 before it is shown,
            // and the cursor is placed at the end.
            if (accMobile != null && !accMobile.isEmpty()) {
                accMobile = remove92(accMobile);
                accMobile = "0" + accMobile;
                etMobile.setText(accMobile);
                etMobile.setSelection(accMobile.length());
            } else {
                accMobile = "";
            }
            // A prefilled title also enables Next. Otherwise acctitle becomes "", so the isEmpty
            // checks on Next have a string to test.
            if (acctitle != null && !acctitle.isEmpty()) {
                ettitle.setText(acctitle);
                acctitle = acctitle;
                btn_next.getBackground().setAlpha(255);
                btn_next.setEnabled(true);
            } else {
                acctitle = "";
            }
            // Only the exact value "moneyOut" selects the money-out header, and any other value
            // selects the send-money header. A missing extra makes equals throw, the catch below
            // logs it, and outletId keeps its "0" default.
            from = getIntent().getStringExtra("from");
            if (from.equals("moneyOut")) {
                from = getString(R.string.money_out);

            } else {
                from = getString(R.string.send_money);
            }

            outletId = String.valueOf(outlet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (currentbalance != null && !currentbalance.isEmpty()) {
            etCurBalance.setText(currentbalance);

        }
        // Keeps accAmount equal to the trimmed amount text on every change. SendMoney, SendMoney2
        // and sendOTP read accAmount without reading the view again, so they see the current
        // amount.
        etAmounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accAmount = etAmounts.getText().toString().trim();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing to do here
            }


        });

        ivClearMobileNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etMobile.setText("");
                ivClearMobileNum.setVisibility(View.GONE);
            }
        });
        // Empties the account number. The account watcher then sees empty text, hides every clear
        // icon and disables Next.
        ivClearAccNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAccNumber.setText("");
                ivClearAccNum.setVisibility(View.GONE);
            }
        });
        ivClearAccTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ettitle.setText("");
                ivClearAccTitle.setVisibility(View.GONE);


            }
        });
        ivClearAccAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etAccCnic.setText("");
                ivClearAccAmount.setVisibility(View.GONE);


            }
        });
        etAccCnic.setText("00000000000000");
        // On each account-number change, copies every form field into the shared String fields. It
        // shows only the account clear icon while the number has text, and enables Next only when
        // both the number and the title are non-empty.
        etAccNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();
                acccnic = etAccCnic.getText().toString().trim();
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

                // accNum comes from toString and is never null here, so only the two isEmpty tests
                // decide. For example, number "12345" with an empty title keeps Next disabled.
                if (accNum != null && !acctitle.isEmpty() && !accNum.isEmpty()) {
                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(55);
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing to do here
            }


        });
        // Asks for the soft keyboard on the title field at startup. A missing input service makes
        // requireNonNull throw, and the catch only logs it.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(ettitle, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same copy step as the account watcher, but it shows only the title clear icon while the
        // title has text.
        ettitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();
                acccnic = etAccCnic.getText().toString().trim();
                if (!acctitle.isEmpty()) {
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearAccTitle.setVisibility(View.VISIBLE);
                    ivClearAccAmount.setVisibility(View.GONE);
                } else {
                    ivClearAccTitle.setVisibility(View.GONE);
                    ivClearAccNum.setVisibility(View.GONE);
                    ivClearMobileNum.setVisibility(View.GONE);
                    ivClearAccAmount.setVisibility(View.GONE);
                }

                // accNum is never null after the copy step, so a non-empty title alone enables
                // Next. An empty account number is then caught by the Next click with "Enter
                // Account Number".
                if (accNum != null && !acctitle.isEmpty()) {
                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(55);
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing to do here
            }


        });
        // Hides the keyboard using the mobile field's window before finishing. A null input
        // service is caught, so the screen still closes.
        ivback.setOnClickListener(view -> {
            try {
                InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etMobile.getWindowToken(), 0);

            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            finish();
        });


        // A balance change enables Next only when the mobile text has at least 11 characters and
        // the title is non-empty. The other null tests always pass, because the values come from
        // toString.
        etCurBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmount.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();
                acccnic = etAccCnic.getText().toString().trim();
                if (accMobile != null && accMobile.length() > 10
                        && accAmount != null && accNum != null && accCurBalance != null
                        && !acctitle.isEmpty()) {
                    btn_next.getBackground().setAlpha(255);
                    btn_next.setEnabled(true);
                } else {
                    btn_next.getBackground().setAlpha(55);
                    btn_next.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Nothing to do here
            }


        });
        // Routes each Next click by bank and step. Account number and title are checked first. The
        // wallet route then either verifies the receiver once (accTrue false) or checks the amount
        // and opens dialogMpinForDigiCash. The bank route either looks up the title once
        // (OtheraccTrue false) or checks amount and mobile and opens AddCnic or dialogConfirm.
        // Every failed check sets an error on its field and requests focus without sending
        // anything.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferenceClass.getValue("cnic_status", "");
                // Cleared so that a click that fails validation leaves no charges from an earlier
                // click for the dialogs to show.
                finalAmount = 0;
                charges = 0;
                // Fresh copy from the views. Unlike the watchers, which read etAmount, the amount
                // here is read from etAmounts.
                accMobile = etMobile.getText().toString().trim();
                accAmount = etAmounts.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();
                accCurBalance = etCurBalance.getText().toString().trim();
                assPurose = etPurpose.getText().toString().trim();
                acctitle = ettitle.getText().toString().trim();
                acccnic = etAccCnic.getText().toString().trim();
                accNum = etAccNumber.getText().toString().trim();

                if (acctitle != null && !acctitle.isEmpty()) {
                    if (accNum != null && !accNum.isEmpty()) {
                        // The three account-number rules are checked in order with case-sensitive
                        // names. Wallet names need at least 10 characters and an 03 prefix, and
                        // other banks need at least 10. For a wallet, "0300123" fails the length
                        // rule and "12345678901" fails the prefix rule; for another bank, a
                        // 24-character IBAN passes.
                        if (bankName != null && (bankName.contains("Mobilink Microfinance") || bankName.contains("EasyPaisa") || bankName.contains("Digi Cash")) && accNum.length() < 10) {
                            etAccNumber.setError("Account Number must be greater than 10 digits");
                            etAccNumber.requestFocus();
                        } else if (bankName != null && (bankName.contains("Mobilink Microfinance") || bankName.contains("EasyPaisa") || bankName.contains("Digi Cash")) && !accNum.startsWith("03")) {
                            etAccNumber.setError("Account Number must be start with 03");
                            etAccNumber.requestFocus();
                        } else if (bankName != null && !bankName.toLowerCase(Locale.ROOT).contains("mobilink") && !bankName.contains("EasyPaisa") && accNum.length() < 10) {
                            etAccNumber.setError("Account Number must be greater than 10 digits");
                            etAccNumber.requestFocus();
                        } else {
                            // Wallet route, chosen by a case-sensitive substring match on the bank
                            // name.
                            if (bankName != null && bankName.contains("Digi Cash")) {
                                if (accTrue) {
                                    // The amount must be non-empty and must not start with 0, so
                                    // "0500" and "0" are rejected while "500" passes. The inner
                                    // empty checks are therefore always true at this point.
                                    if (accAmount != null && !accAmount.isEmpty() && !accAmount.startsWith("0")) {
                                        double amount;
                                        if (accAmount != null && !accAmount.isEmpty()) {
                                            amount = Double.parseDouble(accAmount);
                                        } else {
                                            amount = 0;
                                        }
                                        if (accAmount != null && !accAmount.isEmpty()) {
                                            // bankcharges is a percentage of the amount. For
                                            // example, bankcharges 1.5 and amount 1000 give
                                            // charges 15.0 and finalAmount 1015.0.
                                            charges = ((bankcharges / 100) * amount);
                                            finalAmount = charges + amount;
                                        }
                                        // A zero balance means the stored balance was empty or
                                        // zero, and only the limits are checked. Otherwise the
                                        // balance is compared with the amount alone, not with
                                        // finalAmount.
                                        if (dgBalance != 0) {
                                            if (dgBalance < amount) {
                                                etAmounts.requestFocus();
                                                etAmounts.setError("Insufficient Balance");
                                            } else if (amount < dailyMinimumLimit) {
                                                etAmounts.requestFocus();
                                                etAmounts.setError("Amount must be greater than Rs." + NumberFormat.getNumberInstance(Locale.US).format(dailyMinimumLimit));
                                            } else if (amount > perTransactionLimit) {
                                                etAmounts.requestFocus();
                                                etAmounts.setError("Amount must be less than Rs." + NumberFormat.getNumberInstance(Locale.US).format(perTransactionLimit));
                                            } else {
                                                dialogMpinForDigiCash("");

                                            }
                                        } else {
                                            if (amount < dailyMinimumLimit) {
                                                etAmounts.requestFocus();
                                                etAmounts.setError("Amount must be greater than Rs." + NumberFormat.getNumberInstance(Locale.US).format(dailyMinimumLimit));
                                            } else if (amount > perTransactionLimit) {
                                                etAmounts.requestFocus();
                                                etAmounts.setError("Amount must be less than Rs." + NumberFormat.getNumberInstance(Locale.US).format(perTransactionLimit));
                                            } else {
                                                dialogMpinForDigiCash("");
                                            }
                                        }
                                    } else {
                                        etAmounts.requestFocus();
                                        etAmounts.setError("Enter Valid Amount");
                                    }

                                } else {
                                    // Before the first verification, a number containing the
                                    // user's own number with a leading 0 is refused, so the wallet
                                    // cannot send to itself. Any other number goes to DigitoDigi.
                                    if (accNum.contains("0" + remove92(MyApplication.phone_without_plus))) {
                                        etAccNumber.requestFocus();
                                        etAccNumber.setError("Enter Valid Account Number");
                                    } else {
                                        DigitoDigi();
                                    }
                                }
                            } else {
                                // Bank route. Until SendMoney has registered the account, Next
                                // runs the title lookup SendMoney2 instead of checking amount and
                                // mobile.
                                if (OtheraccTrue) {
                                    if (accAmount != null && !accAmount.isEmpty() && !accAmount.startsWith("0")) {
                                        // The mobile number must have at least 10 characters and
                                        // start with 03. A 10-digit value starting 03 passes,
                                        // while one starting with 3 fails the prefix test.
                                        if (accMobile != null && !accMobile.isEmpty() && accMobile.length() >= 10) {
                                            if (!accMobile.startsWith("03")) {
                                                etMobile.requestFocus();
                                                etMobile.setError("Enter Valid Mobile Number");
                                            } else {
                                                double amount;
                                                if (accAmount != null && !accAmount.isEmpty()) {
                                                    amount = Double.parseDouble(accAmount);
                                                } else {
                                                    amount = 0;
                                                }
                                                if (accAmount != null && !accAmount.isEmpty()) {
                                                    charges = ((bankcharges / 100) * amount);
                                                    finalAmount = charges + amount;
                                                }
                                                if (dgBalance != 0) {
                                                    if (dgBalance < amount) {
                                                        etAmounts.requestFocus();
                                                        etAmounts.setError("Insufficient Balance");
                                                    } else if (amount < dailyMinimumLimit) {
                                                        etAmounts.requestFocus();
                                                        etAmounts.setError("Amount must be greater than Rs." + NumberFormat.getNumberInstance(Locale.US).format(dailyMinimumLimit));
                                                    } else if (amount > perTransactionLimit) {
                                                        etAmounts.requestFocus();
                                                        etAmounts.setError("Amount must be less than Rs." + NumberFormat.getNumberInstance(Locale.US).format(perTransactionLimit));
                                                    } else {
                                                        // When CNIC verification is due, the KYC sheet is
                                                        // shown instead of the confirmation dialog, and the
                                                        // transfer does not continue from this click.
                                                        if (cnicverification) {
                                                            AddCnic();
                                                        } else {
                                                            dialogConfirm("Bank");

                                                        }
                                                    }
                                                } else {
                                                    if (amount < dailyMinimumLimit) {
                                                        etAmounts.requestFocus();
                                                        etAmounts.setError("Amount must be greater than Rs." + NumberFormat.getNumberInstance(Locale.US).format(dailyMinimumLimit));
                                                    } else if (amount > perTransactionLimit) {
                                                        etAmounts.requestFocus();
                                                        etAmounts.setError("Amount must be less than Rs." + NumberFormat.getNumberInstance(Locale.US).format(perTransactionLimit));
                                                    } else {
                                                        if (cnicverification) {
                                                            AddCnic();
                                                        } else {
                                                            dialogConfirm("Bank");

                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            etMobile.requestFocus();
                                            etMobile.setError("Enter Valid Mobile Number");
                                        }


                                    } else {
                                        etAmounts.requestFocus();
                                        etAmounts.setError("Enter Valid Amount");
                                    }
                                } else {
                                    SendMoney2();
                                }
                            }

                        }
                    } else {
                        etAccNumber.setError("Enter Account Number");
                        etAccNumber.requestFocus();
                    }
                } else {
                    ettitle.setError("Enter Account title");
                    ettitle.requestFocus();
                }

            }


        });

        // Focus starts on the account number. Banks then loads the bank list in the background, so
        // Banklistss stays empty until its response arrives.
        etAccNumber.requestFocus();

        Banks();
    }

    /**
     * Applies a bank chosen elsewhere: updates the label, bankID, bankName, the bankcharges
     * percentage, the transfer time text and the digit hint, then dismisses bankbottomSheet.
     * logoss and bank_shortName keep their intent values. Any exception from dismiss, including a
     * null sheet, is caught and logged.
     */
    public void closeShet(String logo, String bankName, String bankID, double bankcharges, int transfer, String digit) {
        etBank.setText(bankName);
        this.bankID = bankID;
        this.bankName = bankName;
        this.bankcharges = bankcharges;
        this.transfer = String.valueOf(transfer);
        this.digit = digit;
        bankDigit.setVisibility(View.GONE);

        try {
            bankbottomSheet.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Recomputes cnicverification from the stored status and from currentTime, which onResume
     * sets. For a status containing "n/a" or "blocked", a currentTime still in the future gives
     * false and one in the past gives true. Other statuses leave the flag unchanged. The KYC sheet
     * is shown in every case.
     */
    public void AddCnic() {
        String cnic_status = SharedPreferenceClass.getValue("cnic_status", "");
        if (cnic_status != null && (cnic_status.contains("n/a") || cnic_status.contains("blocked"))) {

            if (currentTime > System.currentTimeMillis()) {


                cnicverification = false;

            } else {

                cnicverification = true;
            }

        }

        KYCBottomsheet bottomSheet = new KYCBottomsheet(AddAccount.this);
        bottomSheet.show(getSupportFragmentManager(), "KYCbottom");
    }

    /**
     * Loads the bank list with a POST whose parameters are in the query string. A code-200
     * response is read from data.data, one bankModel per entry. A parse error stops the loop but
     * keeps the entries already added, and a network error only shows a toast. Caching is off and
     * the timeout is 150 seconds.
     */
    @Override
    public void Banks() {
        Banklistss.clear();
        String token = SharedPreferenceClass.getValue("integrityToken", "");
        String URL = Urls.urls + "api/bank/list?phone=" + MyApplication.phone_without_plus + "&intToken=" + token + "&source=Android&ip=" + MyApplication.ipAddress + "&bank_source=finja&walletId=1";

        StringRequest request = new StringRequest(Request.Method.POST, URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {


                        try {
                            JSONObject object = new JSONObject(response);
                            int code = object.getInt("code");
                            String message = object.getString("message");
                            // Other codes are ignored without a message, which leaves Banklistss
                            // empty.
                            if (code == 200) {
                                JSONObject jsonObject = object.getJSONObject("data");
                                JSONArray array = jsonObject.getJSONArray("data");
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object1 = array.getJSONObject(i);
                                    String name = object1.getString("bank_name");
                                    String icon = object1.getString("icon");
                                    String code1 = object1.getString("bank_id");
                                    int transfer_time = object1.getInt("transfer_time");
                                    double charges = object1.getDouble("bank_charges");
                                    String digits = object1.getString("bank_hint");
                                    bankModel banks = new bankModel();
                                    banks.setLogo(icon);
                                    banks.setCode(code1);
                                    banks.setName(name);
                                    banks.setBank_charges(charges);
                                    banks.setTransfer_time(transfer_time);
                                    banks.setDigits(digits);
                                    Banklistss.add(banks);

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
                            Toast.makeText(AddAccount.this, error.toString(), Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Verification step of the wallet route. It sends the receiver number, title and amount with
     * transfer=0. On code 200 it locks the number and title fields, shows the amount section and
     * the receiver summary, and sets accTrue so the next Next click runs the amount checks. Code
     * 403 hands over to otppin; other codes clear accTrue and show the server message. The
     * progress dialog is dismissed after the response is handled, even when parsing fails.
     */
    public void DigitoDigi() {
        this.progressDialog.setMessage(this.getResources().getString(R.string.please_wait));
        this.progressDialog.show();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;
        progressDialog.setCancelable(false);
        String userid = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String text = "Bearer ".concat(atToken);

        SharedPreferenceClass.getValue("fcmToken", null);
        String url = Urls.urls;
        String ipAddress = MyApplication.ipAddress;
        if (ipAddress == null || ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        String device_id = androidId;
        if (device_id == null || device_id.isEmpty()) {
            device_id = "0";
        }

        if (model == null || model.isEmpty()) {
        }

        if (outletId.equals("0")) {
            accType = "1";
        } else {
            accType = "0";
        }
        // The amount is parsed as a whole number and is 0 when empty. For example, "1500" is sent
        // as requestedAmount=1500.
        accAmount = etAmounts.getText().toString().trim();
        int acAmt = 0;
        if (accAmount != null && !accAmount.isEmpty()) {
            acAmt = Integer.parseInt(accAmount);
        }

        // accNum is replaced by its formatPhone form, and that form is what the confirm step and
        // the OTP request send as receiverAccount.
        accNum = formatPhone(accNum);
        String intToken = SharedPreferenceClass.getValue("integrityToken", "");

        // Values that come from user input are URL-encoded through encodeParam. Ids, tokens and
        // coordinates are appended unchanged.
        String urls = url + "api/transferDigiToDigi?walletId=1&userId=" + userid + "&userMobile=" + MyApplication.phone_without_plus + "&intToken=" + intToken
                + "&requestedAmount=" + acAmt + "&description=Cashout Transfer Request&system=DigiKhata&source=android&longitude="
                + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "&ip=" + ipAddress + "&device_id=" + device_id + "&bankName=" + encodeParam(bankName) + "&receiverAccount=" + encodeParam(accNum) + "&accountTitle=" + encodeParam(acctitle) + "&transfer=0";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urls, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String Message = object.getString("message");

                    if (code == 200) {

                        JSONObject object1 = object.getJSONObject("data");
                        object1.getString("DigiCashNumber");
                        object1.getString("BusinessName");
                        object1.getString("Amount");

                        // Setting the title text fires the title watcher, which refreshes the
                        // shared fields and enables Next before accTrue is set below.
                        accName = "Digi Cash";
                        ettitle.setText("Digi Cash");
                        etAccNumber.setEnabled(false);
                        etAccNumber.setTextColor(getResources().getColor(R.color.grayTextColor));
                        ettitle.setEnabled(false);
                        ettitle.setTextColor(getResources().getColor(R.color.grayTextColor));
                        Toast.makeText(AddAccount.this, "Enter Amount", Toast.LENGTH_SHORT).show();
                        linearAmount.setVisibility(View.VISIBLE);
                        txttop.setText(from);

                        rlAccNum.setVisibility(View.GONE);
                        LinearaccNumber.setVisibility(View.VISIBLE);
                        tvNumber.setText(etAccNumber.getText().toString().trim());
                        tvName.setText(bankName);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Opens the keyboard and focuses the amount field, so the user can type
                        // the amount at once.
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        etAmounts.requestFocus();
                        accTrue = true;

                    } else {
                        if (code == 403) {

                            otppin(AddAccount.this, "AddAccount");

                        } else {
                            accTrue = false;
                            prompterror(Message);


                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(AddAccount.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }) {
            // Each request sends the stored atToken as a bearer authorization header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();

                headers.put("authorization", text);
                return headers;
            }


        };
        // 200-second timeout with zero retries, so Volley does not resend this money request after
        // a timeout.
        int socketTimeout = 200000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Confirm step of the wallet route. It uses the same URL as DigitoDigi with transfer=1 and the
     * six-digit code from showotp. On code 200 it opens the success dialog with the credited
     * amount and clears accTrue, so another Next click starts again from verification. On any
     * failure it restores the account input row and clears accTrue.
     */
    public void DigitoDigiConfirm(String otp) {
        this.progressDialog.setMessage(this.getResources().getString(R.string.please_wait));
        this.progressDialog.show();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;
        progressDialog.setCancelable(false);
        String userid = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String text = "Bearer ".concat(atToken);

        SharedPreferenceClass.getValue("fcmToken", null);
        String url = Urls.urls;
        String ipAddress = MyApplication.ipAddress;
        if (ipAddress == null || ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        String device_id = androidId;
        if (device_id == null || device_id.isEmpty()) {
            device_id = "0";
        }

        if (model == null || model.isEmpty()) {
        }

        if (outletId.equals("0")) {
            accType = "1";
        } else {
            accType = "0";
        }
        accAmount = etAmounts.getText().toString().trim();
        int acAmt = 0;
        if (accAmount != null && !accAmount.isEmpty()) {
            acAmt = Integer.parseInt(accAmount);
        }
        accNum = formatPhone(accNum);
        String intToken = SharedPreferenceClass.getValue("integrityToken", "");

        String urls = url + "api/transferDigiToDigi?walletId=1&userId=" + userid + "&userMobile=" + MyApplication.phone_without_plus + "&intToken=" + intToken
                + "&requestedAmount=" + acAmt + "&description=Cashout Transfer Request&system=DigiKhata&source=android&longitude="
                + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "&ip=" + ipAddress + "&device_id=" + device_id + "&bankName=" + encodeParam(bankName) + "&receiverAccount=" + encodeParam(accNum) + "&accountTitle=" + encodeParam(acctitle) + "&transfer=1&otp=" + encodeParam(otp);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urls, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String Message = object.getString("message");

                    if (code == 200) {
                        // The response key "credit Amount" contains a space. A missing required
                        // key makes getString throw, and the catch then skips the success dialog.
                        String availableCash, transactionId = "";
                        JSONObject object1 = object.getJSONObject("data");
                        availableCash = object1.getString("availableCash");
                        object1.getString("walletId");
                        String creditAmount = object1.getString("credit Amount");

                        // transaction_id is optional. When it is absent, the success dialog hides
                        // its ID row.
                        if (object1.has("transaction_id"))
                        {
                            transactionId = object1.getString("transaction_id");
                        }
                        else
                        {
                            transactionId = "";

                        }

                        logFirebaseEvent("dg_cash_bank_acc_added", MyApplication.phone_without_plus);
                        // The arguments fill balance, amount, DateRec, transactionId and transId.
                        // The fifth slot carries the transaction ID and the fourth carries the
                        // bank name.
                        dialogSuccesss(availableCash, creditAmount, "Desc", bankName, transactionId);
                        accTrue = false;

                    } else {
                        if (code == 403) {
                            // A failure puts the editable account row back in place of the
                            // summary, so the user can correct the number and retry.
                            rlAccNum.setVisibility(View.VISIBLE);
                            LinearaccNumber.setVisibility(View.GONE);
                            accTrue = false;
                            otppin(AddAccount.this, "");

                        } else {
                            rlAccNum.setVisibility(View.VISIBLE);
                            LinearaccNumber.setVisibility(View.GONE);
                            accTrue = false;
                            prompterror(Message);


                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    rlAccNum.setVisibility(View.VISIBLE);
                    LinearaccNumber.setVisibility(View.GONE);
                    Toast.makeText(AddAccount.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();

                headers.put("authorization", text);
                return headers;
            }


        };
        int socketTimeout = 200000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Registration step of the bank route. It runs after the title is confirmed in dialogMpin, or
     * after a PIN or fingerprint check, and sends confirmation=1 with the Branch, Fee, Name and
     * Tax returned by SendMoney2. On code 200 it stores accountID, locks number and title, reveals
     * the amount section and sets OtheraccTrue so the next Next click validates amount and mobile.
     * Code 403 goes to otppin; other codes and network errors clear OtheraccTrue.
     */
    public void SendMoney() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;
        progressDialog.setCancelable(false);
        String userid = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String text = "Bearer ".concat(atToken);

        String gcm = SharedPreferenceClass.getValue("fcmToken", null);
        String url = Urls.urls;
        String ipAddress = MyApplication.ipAddress;
        if (ipAddress == null || ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        String device_id = androidId;
        if (device_id == null || device_id.isEmpty()) {
            device_id = "0";
        }

        if (model == null || model.isEmpty()) {
        }

        if (outletId.equals("0")) {
            accType = "1";
        } else {
            accType = "0";
        }

        // Unlike the transfer steps, an empty amount is sent as 1, not 0. accAmount here comes
        // from the etAmounts watcher.
        int acAmt = 1;
        if (accAmount != null && !accAmount.isEmpty()) {
            acAmt = Integer.parseInt(accAmount);
        }

        // receiverMobile is the user's own number, passed through remove92 and prefixed with 0.
        String phone = remove92(MyApplication.phone_without_plus);
        phone = "0" + phone;

        String intToken = SharedPreferenceClass.getValue("integrityToken", "");
        String urls = url + "api/p2p/getAcTE?walletId=1&userId=" + userid + "&userMobile=" + MyApplication.phone_without_plus
                + "&receiverMobile=" + phone + "&intToken=" + intToken + "&transactionAmount=" + acAmt + "&description=Cashout Transfer Request&system=DigiKhata&source=android&longitude="
                + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "&ip=" + ipAddress + "&device_id=" + device_id + "&BankShortName=" + encodeParam(bank_shortName) +
                "&bankName=" + encodeParam(bankName) + "&accountType=" + accType + "&accountNumber=" + encodeParam(accNum) + "&transactionPurpose=0350&requestID=" + requestID + "&fcmToken=" + gcm + "&" +
                "confirmation=1&ReceiverIBAN=&transfer=0&Branch=" + encodeParam(Branch) + "&Fee=" + encodeParam(Fee) + "&Name=" + encodeParam(Name) + "&Tax=" + encodeParam(Tax);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urls, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String Message = object.getString("message");

                    if (code == 200) {
                        JSONObject object1 = object.getJSONObject("data");
                        accountID = object1.getString("accountID");
                        getRegisterBanks();
                        etAccNumber.setEnabled(false);
                        etAccNumber.setTextColor(getResources().getColor(R.color.grayTextColor));
                        ettitle.setEnabled(false);
                        ettitle.setTextColor(getResources().getColor(R.color.grayTextColor));
                        linearAmount.setVisibility(View.VISIBLE);
                        txttop.setText(from);
                        // For the two wallet names the account number is also the mobile number,
                        // so it is copied into etMobile. Other banks show the IBAN row instead.
                        if (bankName.toLowerCase().equals("easypaisa")) {
                            etMobile.setText(etAccNumber.getText().toString().trim());
                        } else if (bankName.toLowerCase().contains("mobilink")) {
                            etMobile.setText(etAccNumber.getText().toString().trim());

                        } else {

                            rlIbans.setVisibility(View.VISIBLE);
                        }
                        LinearaccNumber.setVisibility(View.VISIBLE);
                        rlAccNum.setVisibility(View.GONE);
                        // The summary shows the account number with the provider name on a second
                        // line. A fixed display name replaces the bank name when it contains the
                        // lowercase wallet match.
                        if (bankName.toLowerCase().contains("mobilink")) {
                            tvNumber.setText(etAccNumber.getText().toString().trim() + "\nJazz Cash");
                        } else {
                            tvNumber.setText(etAccNumber.getText().toString().trim() + "\n" + bankName);
                        }
                        tvName.setText(acctitle);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                        etAmounts.requestFocus();
                        OtheraccTrue = true;
                        logFirebaseEvent("dg_cash_bank_acc_added", MyApplication.phone_without_plus);
                        // Staff payment: records the registered account on the local staff row and
                        // prefills the staff amount. The mobile is filled from the staff number
                        // read in onResume, or from the account number when that is empty.
                        if (staffPayment) {
                            MyApplication.DA.UpdateStaffBank(staffId, accountID, bankName, accNum, current_date_time());
                            etAmounts.setText(staffAmount);
                            etAmounts.setSelection(etAmounts.length());
                            if (staffNumber != null && !staffNumber.isEmpty()) {

                                staffNumber = remove92(staffNumber);
                                etMobile.setText("0" + remove92(staffNumber));
                                etMobile.requestFocus();
                                btn_next.setEnabled(true);
                            } else {
                                etMobile.setText(etAccNumber.getText().toString().trim());
                            }
                            imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                            etAmounts.requestFocus();
                        }

                    } else {
                        if (code == 403) {
                            OtheraccTrue = false;
                            otppin(AddAccount.this, "AddAccount");

                        } else {
                            OtheraccTrue = false;
                            prompterror(Message);


                        }
                    }

                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    OtheraccTrue = false;
                    Toast.makeText(AddAccount.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();

                headers.put("authorization", text);
                return headers;
            }


        };
        int socketTimeout = 200000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Title-lookup step of the bank route, sent with confirmation=0 and without Branch, Fee, Name
     * or Tax. On code 200 it stores those four values plus ReceiverIBAN for SendMoney, and copies
     * Name into acctitle, accName and the title field. It then opens dialogMpin so the user can
     * confirm the returned name. Code 403 goes to otppin; other codes show the server message.
     */
    public void SendMoney2() {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;
        progressDialog.setCancelable(false);
        String userid = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String text = "Bearer ".concat(atToken);

        String gcm = SharedPreferenceClass.getValue("fcmToken", null);
        String url = Urls.urls;
        String ipAddress = MyApplication.ipAddress;
        if (ipAddress == null || ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        String device_id = androidId;
        if (device_id == null || device_id.isEmpty()) {
            device_id = "0";
        }

        if (model == null || model.isEmpty()) {
        }

        if (outletId.equals("0")) {
            accType = "1";
        } else {
            accType = "0";
        }

        int acAmt = 1;
        if (accAmount != null && !accAmount.isEmpty()) {
            acAmt = Integer.parseInt(accAmount);
        }

        String phone = remove92(MyApplication.phone_without_plus);
        phone = "0" + phone;

        String intToken = SharedPreferenceClass.getValue("integrityToken", "");
        String urls = url + "api/p2p/getAcTE?walletId=1&userId=" + userid + "&userMobile=" + MyApplication.phone_without_plus
                + "&receiverMobile=" + phone + "&intToken=" + intToken + "&transactionAmount=" + acAmt + "&description=Cashout Transfer Request&system=DigiKhata&source=android&longitude="
                + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "&ip=" + ipAddress + "&device_id=" + device_id + "&BankShortName=" + encodeParam(bank_shortName) +
                "&bankName=" + encodeParam(bankName) + "&accountType=" + accType + "&accountNumber=" + encodeParam(accNum) + "&transactionPurpose=0350&requestID=" + requestID + "&fcmToken=" + gcm + "&" +
                "confirmation=0&ReceiverIBAN=&transfer=0";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urls, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    int code = object.getInt("code");
                    String Message = object.getString("message");
                    if (code == 200) {

                        String ResponseMessage, ResponseCode, BankName;
                        JSONObject object1 = object.getJSONObject("data");
                        ResponseMessage = object1.getString("ResponseMessage");
                        ResponseCode = object1.getString("ResponseCode");
                        BankName = object1.getString("BankName");
                        Branch = object1.getString("Branch");
                        Fee = object1.getString("Fee");
                        Name = object1.getString("Name");
                        acctitle = object1.getString("Name");
                        accName = object1.getString("Name");
                        ReceiverIBAN = object1.getString("ReceiverIBAN");
                        Tax = object1.getString("Tax");
                        // Setting the title fires the title watcher, which overwrites acctitle
                        // with the same trimmed text.
                        ettitle.setText(accName);

                        // dialogMpin receives the lookup values, and the user must confirm there
                        // before SendMoney registers the account.
                        dialogMpin(ResponseMessage, ResponseCode, BankName, Branch, Fee, acctitle, ReceiverIBAN, Tax);
                        logFirebaseEvent("dg_cash_bank_acc_added", MyApplication.phone_without_plus);


                    } else {
                        if (code == 403) {

                            otppin(AddAccount.this, "");

                        } else {

                            prompterror(Message);


                        }
                    }

                } catch (
                        Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    Toast.makeText(AddAccount.this, error.toString(), Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();

                headers.put("authorization", text);
                return headers;
            }


        };
        int socketTimeout = 200000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Final transfer on the bank route, called by showotp with the six-digit code. It reads amount
     * and mobile from the views again, sends finalAmount and charges from the last Next click, and
     * tags the payment as staff or cash-out. On code 200 it stores the returned token, logs
     * analytics, records a staff salary entry when needed and opens the success dialog. Code 403
     * and other codes restore the account row; network errors map to three toast texts.
     */
    public void SendMoneyDirctly(String otp) {
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        progressDialog.show();
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String model = Build.MODEL;
        progressDialog.setCancelable(false);
        String userid = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String text = "Bearer ".concat(atToken);
        String ipAddress = MyApplication.ipAddress;
        if (ipAddress == null || ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        String device_id = androidId;
        if (device_id == null || device_id.isEmpty()) {
            device_id = "0";
        }

        if (model == null || model.isEmpty()) {
        }

        if (outletId.equals("0")) {
            accType = "1";
        } else {
            accType = "0";
        }
        // banksId keeps its previous value, 0 at first, when the bankId extra is absent or empty.
        if (bank_id != null && !bank_id.isEmpty()) {
            banksId = Integer.parseInt(bank_id);
        }
        accAmount = etAmounts.getText().toString().trim();
        // Unlike sendOTP, which uses accMobile as left by the last copy step, this reads it from
        // etMobile again. It is then sent as userMobile.
        accMobile = etMobile.getText().toString().trim();
        int acAmt = 0;
        if (accAmount != null && !accAmount.isEmpty()) {
            acAmt = Integer.parseInt(accAmount);
        }
        // sendOTP derives the same tag, so the code request and the transfer carry the same
        // paymentFor value.
        String paymentFor = "cashOut";
        if (staffPayment) {
            paymentFor = "staffPayment";
        }
        String intToken = SharedPreferenceClass.getValue("integrityToken", "");

        String urls = Urls.urls + "api/getCrOE?walletId=1&userId=" + userid + "&userMobile=" + encodeParam(accMobile) + "&intToken=" + intToken
                + "&requestedAmount=" + acAmt + "&description=Cashout Transfer Request&system=DigiKhata&source=android&longitude="
                + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "&ip=" + ipAddress + "&device_id=" + device_id
                + "&bankId=" + banksId + "&bankName=" + encodeParam(bankName) + "&accountType=" + accType + "&outletId=" + outletId
                + "&accountNumber=" + encodeParam(accNum) + "&finalAmount=" + finalAmount + "&bankFee=" + charges + "&accountTitle=" + encodeParam(acctitle)
                + "&paymentFor=" + paymentFor + "&otp=" + encodeParam(otp);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urls, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    Toast.makeText(AddAccount.this, "", Toast.LENGTH_SHORT).show();
                    int code = object.getInt("code");
                    String Message = object.getString("message");

                    if (code == 200) {
                        JSONObject object1 = object.getJSONObject("data");
                        String availableCash = object1.getString("availableCash");
                        // payable defaults to "0" and is what the success dialog shows as the
                        // amount. transaction_id defaults to empty, which hides the ID row.
                        String transactionId = object1.has("transaction_id") ? object1.getString("transaction_id") : "";
                        String payable = object1.has("payable") ? object1.getString("payable") : "0";
                        if (object1.has("totalAmount")) {
                            totalAmount = object1.getString("totalAmount");
                        }
                        if (object1.has("charges")) {
                            chargesss = object1.getString("charges");
                        }
                        // The response carries a new token. Storing it under atToken makes later
                        // requests on this screen send it as the bearer token. A missing "token"
                        // key throws and skips the success dialog.
                        SharedPreferenceClass.setValue("atToken", object1.getString("token"));
                        try {
                            if (accAmount != null && !accAmount.isEmpty()) {
                                logFirebaseValueEvent("money_out", MyApplication.phone_without_plus, Double.parseDouble(accAmount));
                                logAdjustRealMoneyEvent("YOUR_ADJUST_EVENT_TOKEN", MyApplication.phone_without_plus, accAmount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (staffPayment) {
                            // Reserve a salary entry key for this staff member before saving the payment locally
                            String key = FirebaseDatabase.getInstance().getReference("Users")
                                    .child(MyApplication.phone_without_plus).child("Business")
                                    .child(staffFbId).child("Salary").push().getKey();
                            // push().getKey() generates the key on the device without writing to
                            // the database. The path staffFbId/Salary/key is stored locally
                            // together with the amount, detail, payment date and server time.
                            if (key != null && !key.isEmpty()) {
                                String salaryPath = staffFbId + "/Salary/" + key;
                                MyApplication.DA.insertSalaryFromPayment(MyApplication.business_id,
                                        etAmounts.getText().toString().trim(), staffDetail, staffPaymentDate,
                                        current_date_time(), staffId, salaryPath, MyApplication.serverTime, true);
                            }
                        }
                        // The fourth argument is the bank name, and the transaction ID fills the
                        // fifth slot that the ID row and Share read.
                        dialogSuccesss(availableCash, payable, "Desc", bankName, transactionId);
                    } else if (code == 403) {
                        rlAccNum.setVisibility(View.VISIBLE);
                        rlAccNum.setEnabled(true);
                        // Code 403 reopens the account row and hands over to otppin with
                        // "moneyOut".
                        LinearaccNumber.setVisibility(View.GONE);
                        otppin(AddAccount.this, "moneyOut");
                    } else {
                        rlAccNum.setVisibility(View.VISIBLE);
                        rlAccNum.setEnabled(true);
                        LinearaccNumber.setVisibility(View.GONE);
                        prompterror(Message);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // The error's toString contains its Volley class name. Matching "servererror"
                    // and "noconnectionerror" separates server failures and missing connectivity
                    // from everything else.
                    if (error.toString().toLowerCase().contains("servererror")) {
                        Toast.makeText(AddAccount.this, "Something went wrong..", Toast.LENGTH_LONG).show();
                    } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                        Toast.makeText(AddAccount.this, "No internet!", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(AddAccount.this, "Something went wrong.", Toast.LENGTH_LONG).show();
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
                HashMap<String, String> headers = new HashMap<>();

                headers.put("authorization", text);
                return headers;
            }


        };
        // Same 200-second, zero-retry policy as the other money requests, so the transfer is not
        // resent by Volley.
        int socketTimeout = 200000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        stringRequest.setShouldCache(false);
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Bank-route confirmation dialog. It shows the amount from the field, the charges and
     * finalAmount from the Next click, and the bank, account number and account name. Confirm
     * checks connectivity, dismisses the dialog and closes the screen when no user id is stored.
     * Otherwise it requests a code through sendOTP with type "bank", unless funfom equals the
     * wallet name; Next passes "Bank", so the code is requested.
     */
    private void dialogConfirm(String funfom) {
        // This local dialog shadows the dialogtwo field that fingerprintLock dismisses. Only its
        // own buttons dismiss it.
        Dialog dialogtwo = new Dialog(AddAccount.this);
        dialogtwo.setContentView(R.layout.dialog_money_out);
        dialogtwo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogtwo.setCancelable(false);
        TextView tvAmount = dialogtwo.findViewById(R.id.tvAmount), tvConfirm = dialogtwo.findViewById(R.id.tvConfirm), txtEload = dialogtwo.findViewById(R.id.txteload), tvBank = dialogtwo.findViewById(R.id.tvBank), accNumber = dialogtwo.findViewById(R.id.accNumber), tvCharges = dialogtwo.findViewById(R.id.tvcharges), tvProcess = dialogtwo.findViewById(R.id.tvProcess), tvTotalAmount = dialogtwo.findViewById(R.id.tvtotalAmount), txtTotal = dialogtwo.findViewById(R.id.txttotal);
        LinearLayout lineareAmount = dialogtwo.findViewById(R.id.lineareAmount), linearChages = dialogtwo.findViewById(R.id.linearchages), linearcTotal = dialogtwo.findViewById(R.id.linearctotal), linearProcess = dialogtwo.findViewById(R.id.linearProcess);
        TextView txtNetwork = dialogtwo.findViewById(R.id.txtenewtwork);
        TextView tvReqMpin = dialogtwo.findViewById(R.id.tvReqMPIN);
        ImageView ivsource2 = dialogtwo.findViewById(R.id.ivsource2);
        ivsource2.setVisibility(View.VISIBLE);

        if (bankName != null && bankName.toLowerCase(Locale.ROOT).equals("easypaisa")) {
            Glide.with(AddAccount.this).load(R.drawable.easypaisa).into(ivsource2);
        } else if (bankName != null && bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
            Glide.with(AddAccount.this).load(R.drawable.jazzcash).into(ivsource2);
        } else {
            if (logoss != null && !logoss.isEmpty()) {
                Glide.with(AddAccount.this).load(logoss).into(ivsource2);
            } else {
                Glide.with(AddAccount.this).load(getDrawable((R.drawable.ic_bank_orange))).into(ivsource2);
            }
        }


        tvAmount.setText(String.valueOf("Rs. " + etAmounts.getText().toString().trim()));
        ImageView btnCross;
        ImageView ivsource = dialogtwo.findViewById(R.id.ivsource), ivsources = dialogtwo.findViewById(R.id.ivsources);
        btnCross = dialogtwo.findViewById(R.id.btncross);
        TextView tvCancel = dialogtwo.findViewById(R.id.tvCancel);
        TextView txtCharges = dialogtwo.findViewById(R.id.txtcharges);
        // This TextView shadows the acctitle String field for the rest of the method.
        TextView acctitle = dialogtwo.findViewById(R.id.acctitle);
        TextView txtBank = dialogtwo.findViewById(R.id.txtBank);
        TextView txtProcess = dialogtwo.findViewById(R.id.txtProcess);
        txtProcess.setText(getString(R.string.account_title));
        tvProcess.setText("Upto 24 hours");
        try {
            // Right-to-left language codes get right-to-left direction on the value texts.
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                tvAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvCharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvTotalAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvBank.setTextDirection(View.TEXT_DIRECTION_RTL);

                accNumber.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvProcess.setTextDirection(View.TEXT_DIRECTION_RTL);
                acctitle.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtProcess.setTextDirection(View.TEXT_DIRECTION_RTL);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogtwo.dismiss();

            }
        });
        // String.valueOf of a double always keeps at least one decimal, e.g. 1015.0 shows as "Rs.
        // 1015.0".
        tvTotalAmount.setText("Rs. " + String.valueOf(finalAmount));
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogtwo.dismiss();

            }
        });

        tvReqMpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    dialogtwo.dismiss();
                    String userId = SharedPreferenceClass.getValue("atUserId", "");
                    if (userId == null || userId.isEmpty()) {
                        finish();
                    } else {
                        if (!funfom.equals("Digi Cash")) {
                            sendOTP("", "bank");
                        }
                    }
                } else {
                    Toast.makeText(AddAccount.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (bankName != null && bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
            Glide.with(AddAccount.this).load(R.drawable.jazzcash).into(ivsource2);
            tvBank.setText("Jazz Cash");
        } else {
            tvBank.setText(bankName);

        }

        accNumber.setText(accNum);
        tvCharges.setText("Rs. " + charges);
        // The process row is relabelled as account title above, so it shows the account name
        tvProcess.setText(accName);
        dialogtwo.show();


    }


    /**
     * Handles request 202. With contacts permission granted it opens the phone-contact picker with
     * REQUEST_CODE; otherwise it shows a toast. Other request codes are ignored.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 202) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS)
                    == PackageManager.PERMISSION_GRANTED) {
                Uri uri = Uri.parse("content://contacts");
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setDataAndType(uri, ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                startActivityForResult(intent, REQUEST_CODE);
            } else {
                Toast.makeText(AddAccount.this, "permission required", Toast.LENGTH_SHORT).show();
            }
        }


    }

    /**
     * Shares a plain-text receipt through the system chooser. The wording says the transfer is
     * complete for the wallet route and within 24 hours for other banks. Any exception, including
     * one from a null bankName, ends in a toast showing its message.
     */
    private void Share(String shareId, String amount, String date, String TransactionId) {
        try {
            String message = "";
            if (bankName.contains("Digi Cash")) {
                message = "Rs. " + amount + " has been Successfully Transferred into recipient " + accNum + " Digi Cash Account. Your Transaction ID: " + TransactionId + "\nDate:" + date;

            } else {
                message = "Rs. " + amount + " Amount will be Transferred into recipient " + accNum + " " + bankName + " Account"
                        + "within 24 hours. Your Transaction ID: " + TransactionId + "\nDate: " + date;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, message);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Select"));
        } catch (Exception e) {
            Toast.makeText(AddAccount.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Request-submitted variant of the success dialog. It hides the balance, SMS, share, WhatsApp
     * and rupee rows and shows the mobile number and the current date. Closing it sets
     * MyApplication.goBack before finishing the screen.
     */
    private void dialogSuccess(String balance, String amount, String DateRec, String transactionId) {
        dialogSuccess = new Dialog(AddAccount.this);
        dialogSuccess.setContentView(R.layout.dialog_cash_succcessfully);
        dialogSuccess.setCancelable(false);
        dialogSuccess.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvAmount = dialogSuccess.findViewById(R.id.tvamount), tvDigiAccount = dialogSuccess.findViewById(R.id.tvdigiaccount), tvNumber, tvDate, tvDone, tvDigiAccount2, txtSms, tvSnum,
                txtsecure = dialogSuccess.findViewById(R.id.txtsecure);
        ImageView btnCross;
        btnCross = dialogSuccess.findViewById(R.id.btncross);
        tvNumber = dialogSuccess.findViewById(R.id.tvnumber);
        tvDate = dialogSuccess.findViewById(R.id.tvdate);
        tvDone = dialogSuccess.findViewById(R.id.tvdone);
        tvDigiAccount2 = dialogSuccess.findViewById(R.id.tvdigiaccount);
        txtSms = dialogSuccess.findViewById(R.id.txtsms);
        tvSnum = dialogSuccess.findViewById(R.id.tvsnum);
        TextView txtnumber = dialogSuccess.findViewById(R.id.txtnumber);
        txtnumber.setText("Account verification request submitted successfully.");
        tvSnum = dialogSuccess.findViewById(R.id.tvsmsnum);
        LinearLayout whatsapp = dialogSuccess.findViewById(R.id.whatsapp);
        LinearLayout linearsms = dialogSuccess.findViewById(R.id.linearsms);
        LinearLayout linerrs = dialogSuccess.findViewById(R.id.linearrs);
        LinearLayout linearBalance = dialogSuccess.findViewById(R.id.linearBalance);
        TextView txtCashi = dialogSuccess.findViewById(R.id.txtcashin);
        txtCashi.setText("Request Submitted");
        linearBalance.setVisibility(View.GONE);
        linearsms.setVisibility(View.GONE);
        LinearLayout share = dialogSuccess.findViewById(R.id.share);
        share.setVisibility(View.GONE);
        whatsapp.setVisibility(View.GONE);
        linearSS = dialogSuccess.findViewById(R.id.linearSS);
        LastDigiTrx();

        linerrs.setVisibility(View.GONE);
        btnCross.setOnClickListener(v -> {
            dialogSuccess.dismiss();
            Minimize = false;
            MyApplication.goBack = true;
            dialogSuccess.dismiss();
            finish();
        });
        tvNumber.setText(accMobile);
        // Reformats the current time from yyyy-MM-dd HH:mm:ss into a short weekday form, with a
        // bullet before the 12-hour time.
        String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", current_date_time());
        tvDate.setText(date);
        tvSnum.setText(" " + MyApplication.phone_without_plus);

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsApp(tvNumber.getText().toString().trim());
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share("", String.valueOf(amount), date, "");
            }
        });

        dialogSuccess.show();

    }

    /**
     * Success dialog for both routes. It shows the transaction ID row only for a non-empty
     * transId, plus the account number, accName, the provider logo, the amount with US grouping
     * and the new balance with two decimals. Closing it finishes the screen, and for staff
     * payments it sets GivePayments.transDone. balance and amount must be numeric: a parse failure
     * throws back into the caller's catch and the dialog is not shown.
     */
    private void dialogSuccesss(String balance, String amount, String DateRec, String transactionId, String transId) {
        dialogSuccess = new Dialog(AddAccount.this);
        dialogSuccess.setContentView(R.layout.dialog_cash_succcessfully);
        dialogSuccess.setCancelable(false);
        dialogSuccess.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvAmount = dialogSuccess.findViewById(R.id.tvamount), tvDigiAccount = dialogSuccess.findViewById(R.id.tvdigiaccount), tvNumber = dialogSuccess.findViewById(R.id.tvnumber), txtcharges = dialogSuccess.findViewById(R.id.txtCharges), tvcharges = dialogSuccess.findViewById(R.id.tvcharges), txtCashi = dialogSuccess.findViewById(R.id.txtcashin), tvId = dialogSuccess.findViewById(R.id.tvId);
        LinearLayout linearCharg = dialogSuccess.findViewById(R.id.linearCharges);
        LinearLayout linearSmSs = dialogSuccess.findViewById(R.id.linearsms), linearId = dialogSuccess.findViewById(R.id.linearID);
        if (transId != null && !transId.isEmpty()) {
            linearId.setVisibility(View.VISIBLE);
            tvId.setText(transId);
        } else {
            linearId.setVisibility(View.GONE);
        }


        linearSmSs.setVisibility(View.GONE);
        TextView acctitle = dialogSuccess.findViewById(R.id.accTitle), accNumber = dialogSuccess.findViewById(R.id.accNumber);
        ImageView ivILogo = dialogSuccess.findViewById(R.id.ivILogo);
        if (bankName != null && bankName.toLowerCase(Locale.ROOT).equals("easypaisa")) {
            Glide.with(AddAccount.this).load(R.drawable.easypaisa).into(ivILogo);
        } else if (bankName != null && bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
            Glide.with(AddAccount.this).load(R.drawable.jazzcash).into(ivILogo);
        } else {
            if (logoss != null && !logoss.isEmpty()) {
                Glide.with(AddAccount.this).load(logoss).into(ivILogo);
            } else {
                Glide.with(AddAccount.this).load(getDrawable((R.drawable.ic_bank_orange))).into(ivILogo);
            }
        }

        acctitle.setVisibility(View.VISIBLE);
        accNumber.setVisibility(View.VISIBLE);
        ivILogo.setVisibility(View.VISIBLE);
        accNumber.setText(etAccNumber.getText().toString().trim());
        acctitle.setText(accName);
        // The charges row stays hidden in both branches. Its text is filled only when charges were
        // returned.
        if (chargesss != null && !chargesss.isEmpty()) {
            tvcharges.setText(": " + chargesss);
            linearCharg.setVisibility(View.GONE);
        } else {
            linearCharg.setVisibility(View.GONE);
        }

        TextView tvDate = dialogSuccess.findViewById(R.id.tvdate), tvDone = dialogSuccess.findViewById(R.id.tvdone), tvDigiAccount2 = dialogSuccess.findViewById(R.id.tvdigiaccount), txtSms = dialogSuccess.findViewById(R.id.txtsms), tvSnum = dialogSuccess.findViewById(R.id.tvsnum),
                txtsecure = dialogSuccess.findViewById(R.id.txtsecure);
        ImageView btnCross;
        btnCross = dialogSuccess.findViewById(R.id.btncross);
        TextView txtnumber = dialogSuccess.findViewById(R.id.txtnumber);
        // Case-sensitive match: the wallet route reads as transferred, and any other bank as in
        // process within 24 hours.
        if (bankName.contains("Digi Cash")) {
            txtnumber.setText("Amount has been successfully transferred into recipient account");
        } else {
            txtCashi.setText("In Process");
            txtnumber.setText("Amount will be transferred within 24 hours");

        }
        tvSnum = dialogSuccess.findViewById(R.id.tvsmsnum);
        LinearLayout whatsapp = dialogSuccess.findViewById(R.id.whatsapp);
        LinearLayout share = dialogSuccess.findViewById(R.id.share);
        linearSS = dialogSuccess.findViewById(R.id.linearSS);
        LastDigiTrx();

        btnCross.setOnClickListener(v -> {
            Minimize = false;
            dialogSuccess.dismiss();
            finish();
        });
        // For example, balance "1234.5" shows as "Rs 1234.50" in a locale with a dot decimal
        // separator, and amount "1015" shows as "1,015".
        String txtBAL = "Rs ".concat(String.format("%.2f", Double.parseDouble(balance)));
        tvAmount.setText(NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(amount)));
        tvNumber.setText(accMobile);
        String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", current_date_time());
        tvDate.setText(date);
        tvDigiAccount2.setText(txtBAL);
        tvSnum.setText(" " + MyApplication.phone_without_plus);

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendWhatsApp(accMobile);
            }


        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share(transId, String.valueOf(amount), date, transId);
            }
        });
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
     * Captures linearSS of the open success dialog as a JPEG at quality 100 into a fixed cache
     * file, which is overwritten each time. It exposes the file through the FileProvider authority
     * and keeps it as the single entry of files. Any failure ends in a toast with its message.
     */
    private void sendWhatsApp(String num) {
        Bitmap bitmap = Screenshot.takeScreenshot(linearSS);

        try {
            File file = new File(getExternalCacheDir(), "logicchip.jpeg");
            FileOutputStream fOut = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
            fOut.flush();
            fOut.close();
            Minimize = false;
            files.clear();
            Uri uri = FileProvider.getUriForFile(
                    AddAccount.this,
                    "com.eldetec.digikhata.fileprovider",
                    file);
            files.add(uri);
            // With both WhatsApp packages installed, a bottom sheet lets the user choose. With
            // one, the image goes straight to it; with neither, a toast is shown.
            boolean whatsAppPackageInstalled = appInstalledOrNot("com.whatsapp");
            boolean business = appInstalledOrNot("com.whatsapp.w4b");
            if (whatsAppPackageInstalled && business) {
                WhatsAppSelectionToSendImagesBottomSheet bottomSheet = new WhatsAppSelectionToSendImagesBottomSheet(AddAccount.this, files, "", "");
                bottomSheet.show(getSupportFragmentManager(), "WhatsAppSelectionBottomSheet");

            } else if (whatsAppPackageInstalled) {
                shareImageToWhatsapp("", "com.whatsapp");
            } else if (business) {
                shareImageToWhatsapp("", "com.whatsapp.w4b");
            } else {
                Toast.makeText(this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(AddAccount.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The intent starts as ACTION_MAIN, but setAction replaces it with ACTION_SEND_MULTIPLE. The
     * jid extra joins number and suffix, so an empty number gives only the suffix. The read-grant
     * flag lets the target open the FileProvider URIs in files.
     */
    private void shareImageToWhatsapp(String number, String packageName) {
        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
        sendIntent.putExtra("jid", number + "@s.whatsapp.net");
        sendIntent.putExtra(Intent.EXTRA_TEXT, "https://app.example/install");
        sendIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        sendIntent.setPackage(packageName);
        sendIntent.setType("image/jpeg");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        startActivity(sendIntent);
    }

    /**
     * The order matters: showotp creates the dialog and binds tvCountdown, btnResendCode and
     * linearsend, which startTimer uses. Calling them the other way round would hit unbound views
     * on the first code. Non-200 codes show the server message, and a parse failure only dismisses
     * the progress dialog.
     */
    private void onSendOtpResponse(String lockType, String response) {
        try {
            JSONObject object = new JSONObject(response);
            int code = object.getInt("code");
            String message = object.getString("message");
            if (code == 200) {
                showotp(lockType);
                startTimer();
                Toast.makeText(AddAccount.this, message, Toast.LENGTH_LONG).show();


                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } else {
                prompterror(message);
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * A network failure while requesting a code only closes the progress dialog. The user gets no
     * message and no OTP dialog.
     */
    private void onSendOtpError(VolleyError error) {
        try {
            error.toString();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the server message in a dialog with a transparent window background. Each call creates
     * a new dialog and replaces dialogerror, and the close icon dismisses it.
     */
    private void prompterror(String message) {
        dialogerror = new Dialog(AddAccount.this);
        dialogerror.setContentView(R.layout.dialog_airtime_error);
        dialogerror.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        TextView tvErrorDiscription, tvHeading;
        tvErrorDiscription = dialogerror.findViewById(R.id.tverrorDiscription);
        tvHeading = dialogerror.findViewById(R.id.tverrrorHeading);
        dialogerror.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView ivCross = dialogerror.findViewById(R.id.btncross);
        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogerror.dismiss();
                Minimize = false;

            }


        });

        tvErrorDiscription.setText(message);

        dialogerror.show();

    }

    /**
     * Requests a one-time code by calling the transfer endpoint of the chosen route with otp=0 and
     * the app signature. Type "bank" builds the getCrOE URL; any other type builds the
     * transferDigiToDigi URL with transfer=1. A non-integer amount stops before the request, with
     * an error on the amount field. The response goes to onSendOtpResponse, which opens the OTP
     * dialog on success.
     */
    private void sendOTP(String verifytype, String type) {
        progressDialog.setMessage(getString(R.string.sending_code));
        progressDialog.show();
        DatabaseAssist DA = MyApplication.DA;
        String device_id = SharedPreferenceClass.getValue("androidId", "");
        AppSignatureHashHelper appSignature = new AppSignatureHashHelper(AddAccount.this);
        // Uses the first signature, with every + removed before it is URL-encoded into the
        // request.
        String signature = appSignature.getAppSignatures().get(0);
        if (signature.contains("+")) {
            signature = signature.replace("+", "");

        }
        String device_name = Build.MODEL;
        progressDialog.setCancelable(false);
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        String atToken = SharedPreferenceClass.getValue("atToken", "");
        String ipAddress = MyApplication.ipAddress;
        if (MyApplication.ipAddress == null || MyApplication.ipAddress.isEmpty()) {
            ipAddress = "0";
        }
        String atAuthToken = "Bearer ".concat(atToken);
        String systemName = "DigiKhata";
        String paymentFor = "cashOut";
        if (staffPayment) {
            paymentFor = "staffPayment";
        }
        String otp = "0";
        String source = "android";

        if (device_id == null || device_id.isEmpty()) {
            device_id = "0";
        }
        if (device_name == null || device_name.isEmpty()) {
        }
        if (outletId.equals("0")) {
            accType = "1";
        } else {
            accType = "0";
        }
        if (bank_id != null && !bank_id.isEmpty()) {
            banksId = Integer.parseInt(bank_id);

        }
        // accAmount must be a whole number: "1500" passes, while "1500.5" stops here with "Enter
        // Valid Amount" and the progress dialog closed.
        int aotAmount = 0;
        if (accAmount != null && !accAmount.isEmpty()) {
            try {
                aotAmount = Integer.parseInt(accAmount);
            } catch (NumberFormatException e) {
                progressDialog.dismiss();
                etAmounts.requestFocus();
                etAmounts.setError("Enter Valid Amount");
                return;
            }
        }
        String initoken = SharedPreferenceClass.getValue("integrityToken", "");
        String url;
        if (type.equals("bank")) {

            url = Urls.urls + "api/getCrOE?walletId=1&userId=" + userId + "&userMobile=" + encodeParam(accMobile) + "&intToken=" + initoken + "&requestedAmount=" + aotAmount + "&description=Cashout Transfer Request&system=" + systemName + "&source=" + source + "&longitude=" + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "&ip=" + ipAddress + "&device_id=" + device_id + "&bankId=" + banksId + "&bankName=" + encodeParam(bankName) + "&accountType=" + accType + "&outletId=" + outletId + "&accountNumber=" + encodeParam(accNum) + "&finalAmount=" + finalAmount + "&bankFee=" + charges + "&accountTitle=" + encodeParam(acctitle) + "&paymentFor=" + paymentFor + "&otp=" + otp + "&signature=" + encodeParam(signature);

        } else {
            url = Urls.urls + "api/transferDigiToDigi?walletId=1&userId=" + userId + "&userMobile=" + MyApplication.phone_without_plus + "&intToken=" + initoken + "&requestedAmount=" + aotAmount + "&description=Cashout Transfer Request&system=" + systemName + "&source=" + source + "&longitude=" + MyApplication.longitude + "&latitude=" + MyApplication.latitude + "&ip=" + ipAddress + "&device_id=" + device_id + "&bankName=" + encodeParam(bankName) + "&receiverAccount=" + encodeParam(accNum) + "&accountTitle=" + encodeParam(acctitle) + "&transfer=1&otp=" + otp + "&signature=" + encodeParam(signature);
        }
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                onSendOtpResponse(type, response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                onSendOtpError(error);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();

                headers.put("authorization", atAuthToken);
                return headers;

            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // 60-second timeout with caching off, so each request reaches the server.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * URL-encodes one query value as UTF-8. String.valueOf turns null into the text "null", so a
     * missing value is sent as "null". Spaces become +, e.g. "A B&C" gives "A+B%26C". Every Java
     * runtime must support UTF-8, so the empty-string fallback is not reached in practice.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Builds the six-box OTP dialog for a route type and binds the views that startTimer needs.
     * Each box moves focus forward on one character and back on delete when empty. The sixth box
     * joins all six and, when the code has six characters, sends it to SendMoneyDirctly for "bank"
     * or DigitoDigiConfirm for "digi". Closing the dialog finishes the screen.
     */
    private void showotp(String type) {
        // Dismisses a dialog left from an earlier code request, so a resend does not stack
        // dialogs.
        if (dialogotp != null && dialogotp.isShowing()) {
            dialogotp.dismiss();
        }
        dialogotp = new Dialog(AddAccount.this);
        dialogotp.setContentView(R.layout.dialog_digiotp);
        dialogotp.setCancelable(false);
        dialogotp.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        etCodeotp = dialogotp.findViewById(R.id.etotp);
        ImageView btnCross = dialogotp.findViewById(R.id.btncross);
        linearsend = dialogotp.findViewById(R.id.linearsend);
        tvCountdown = dialogotp.findViewById(R.id.tvCountdown);
        progressbar = dialogotp.findViewById(R.id.progressotp);
        btnResendCode = dialogotp.findViewById(R.id.btnResendCode);
        TextView txtotp = dialogotp.findViewById(R.id.txtotp);
        CheckBox checkbox = dialogotp.findViewById(R.id.checkbox);
        LinearLayout terms = dialogotp.findViewById(R.id.terms);
        TextView txtterms = dialogotp.findViewById(R.id.txtterms);
        ImageView ivcall = dialogotp.findViewById(R.id.ivcall);
        etone = dialogotp.findViewById(R.id.etone);
        ettwo = dialogotp.findViewById(R.id.ettwo);
        etthree = dialogotp.findViewById(R.id.etthree);
        etfour = dialogotp.findViewById(R.id.etfour);
        etfive = dialogotp.findViewById(R.id.etfive);
        etsix = dialogotp.findViewById(R.id.etsix);
        TextView txtNum = dialogotp.findViewById(R.id.txtnum);
        Button btnSendOtp = dialogotp.findViewById(R.id.btnsendotp);
        rlmain = dialogotp.findViewById(R.id.rlmain);
        LinearLayout linearDes = dialogotp.findViewById(R.id.linearDes);
        RelativeLayout otplayout = dialogotp.findViewById(R.id.otplayout);
        animShake = AnimationUtils.loadAnimation(AddAccount.this, R.anim.shake);
        etone.requestFocus();
        // Numbers starting with 92 show a progress dialog and the keyboard, and startTimer
        // dismisses that progress dialog right after a successful request. Other numbers set
        // fb_otp. Both branches show the code boxes.
        if (MyApplication.phone_without_plus.startsWith("92")) {
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.show();

            linearDes.setVisibility(View.GONE);
            otplayout.setVisibility(View.VISIBLE);
            etone.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etone, InputMethodManager.SHOW_IMPLICIT);
            dialogotp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            fb_otp = true;
            linearDes.setVisibility(View.GONE);
            otplayout.setVisibility(View.VISIBLE);
        }

        // Shows the user's own number through formatPhone, not the receiver's number.
        txtNum.setText(getString(R.string.please_verify) + " " + formatPhone(MyApplication.phone_without_plus));

        txtterms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(Uri.parse("https://app.example/e-load/tnc"));
                startActivity(intent);
            }
        });

        etone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // One character moves focus on and rebuilds fullnum from the boxes. More than one
                // keeps only the first: pasting "123" leaves "1", and setText fires this watcher
                // again with a single character.
                if (editable.toString().length() == 1) {

                    ettwo.requestFocus();
                    num1 = etone.getText().toString().trim();
                    fullnum = num1;


                }
                if (editable.toString().length() > 1) {
                    etone.setText(String.valueOf(editable.toString().charAt(0)));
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
                if (editable.toString().length() == 1) {

                    etthree.requestFocus();
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    fullnum = num1 + num2;
                }
                if (editable.toString().length() > 1) {
                    ettwo.setText(String.valueOf(editable.toString().charAt(0)));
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
                if (editable.toString().length() > 1) {
                    etthree.setText(String.valueOf(editable.toString().charAt(0)));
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
                if (editable.toString().length() > 1) {
                    etfour.setText(String.valueOf(editable.toString().charAt(0)));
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
                if (editable.toString().length() > 1) {
                    etfive.setText(String.valueOf(editable.toString().charAt(0)));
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
                // fullnum is rebuilt from all six boxes, so an empty earlier box shortens it. For
                // example, boxes 1, 2, empty, 4, 5, 6 give "12456", five characters, and nothing
                // is sent.
                if (editable.length() == 1) {
                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    num4 = etfour.getText().toString().trim();
                    num5 = etfive.getText().toString().trim();
                    num6 = etsix.getText().toString().trim();
                    fullnum = num1 + num2 + num3 + num4 + num5 + num6;

                    // All six digits entered: verify the code for the selected transfer type
                    if (fullnum.length() == 6) {
                        // Shows "Verifying" unless a progress dialog is already up. The request
                        // method then changes the message and shows the dialog again.
                        if (!progressDialog.isShowing()) {
                            progressDialog.setMessage("Verifying");
                            progressDialog.show();
                        }
                        // sendOTP callers pass "bank" or "digi", and any other type sends nothing
                        // from here.
                        if (type.equals("bank")) {
                            SendMoneyDirctly(fullnum);
                        } else if (type.equals("digi")) {
                            DigitoDigiConfirm(fullnum);

                        }
                    }
                }
                if (editable.toString().length() > 1) {
                    etsix.setText(String.valueOf(editable.toString().charAt(0)));
                    etsix.setSelection(1);
                }
            }


        });




        // Delete on an empty box moves focus to the previous box and consumes the key. The digit
        // in that box is not cleared.
        ettwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if ((ettwo.getText().toString().equals("") && (i == KeyEvent.KEYCODE_DEL))) {
                    if (etone != null) {
                        etone.requestFocus();
                    }


                    return true;
                } else
                    return false;
            }
        });

        etthree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if ((etthree.getText().toString().equals("") && (i == KeyEvent.KEYCODE_DEL))) {
                    if (ettwo != null) {
                        ettwo.requestFocus();
                    }


                    return true;
                } else
                    return false;
            }
        });

        etfour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if ((etfour.getText().toString().equals("") && (i == KeyEvent.KEYCODE_DEL))) {
                    if (etthree != null) {
                        etthree.requestFocus();
                    }


                    return true;
                } else
                    return false;
            }
        });

        etfive.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if ((etfive.getText().toString().equals("") && (i == KeyEvent.KEYCODE_DEL))) {
                    if (etfour != null) {
                        etfour.requestFocus();
                    }


                    return true;
                } else
                    return false;
            }
        });

        etsix.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if ((etsix.getText().toString().equals("") && (i == KeyEvent.KEYCODE_DEL))) {
                    if (etfive != null) {
                        etfive.requestFocus();


                    }


                    return true;
                } else
                    return false;
            }
        });
        // Terms acceptance is remembered in "isChecked". Once it is accepted, the checkbox and the
        // terms row are hidden.
        if (SharedPreferenceClass.getBooleanValue("isChecked", false)) {
            checkbox.setChecked(true);
            checkbox.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);

        } else {
            checkbox.setChecked(false);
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
        // Each toggle stores the new state in "isChecked", so a later OTP dialog hides the terms
        // once they are accepted.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (checkbox.isChecked()) {


                        SharedPreferenceClass.setBooleanValue("isChecked", true);
                    } else {
                        checkbox.requestFocus();


                    }

                } else {

                    SharedPreferenceClass.setBooleanValue("isChecked", false);

                }
            }


        });




        // Closing the code dialog abandons the flow and finishes the screen.
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;
                dialogotp.dismiss();
                finish();
            }
        });
        // Resend hides its button until the next countdown ends, clears etCodeotp and asks sendOTP
        // for a new code of the same type. The six boxes keep their digits.
        btnResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                btnResendCode.setVisibility(View.GONE);
                etCodeotp.setText("");
                if (internet_connection()) {
                    sendOTP("", type);

                } else {
                    Toast.makeText(AddAccount.this, "No internet connection found!\nPlease connect to internet.", Toast.LENGTH_LONG).show();
                }


            }
        });
        // The call icon requests the code again with verifytype "voice" and the same route type,
        // without the connectivity check that resend uses.
        ivcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                sendOTP("voice", type);

            }
        });

        dialogotp.show();

    }

    /**
     * Starts the 30-second resend countdown, ticking every second. Any running timer is cancelled
     * first, so only one updates tvCountdown. The resend button and row stay hidden until onFinish
     * shows them.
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
                // Seconds use integer division, so 29999 ms shows 29. Each language code has its
                // own wording, with English as the default.
                if (lan.equals("ur")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0645\u06cc\u06ba \u06a9\u0648\u0688 \u062f\u0648\u0628\u0627\u0631\u06c1 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");
                } else if (lan.equals("as")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " seconds mein code dobara bhejein");
                } else if (lan.equals("sd")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u067b\u064a\u06be\u0631 \u0645\u0648\u06aa\u0644\u064a\u0648 ");
                } else if (lan.equals("ps")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u062f\u0648\u064a\u0645 \u0681\u0644\u064a \u0648\u0644\u06d0\u0696\u0626 ");
                } else if (lan.equals("fa")) {
                    tvCountdown.setText((millisUntilFinished / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0641\u0631\u0633\u062a\u0627\u062f \u062f\u0648\u06cc \u0628\u0627\u0631 ");
                } else {
                    tvCountdown.setText("Resend code in " + millisUntilFinished / 1000 + " seconds");
                }
            }

            @Override
            public void onFinish() {
                tvCountdown.setVisibility(View.GONE);
                // tvCountdown, progressbar, btnResendCode and linearsend all come from the dialog
                // that showotp built last.
                progressbar.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.VISIBLE);
                linearsend.setVisibility(View.VISIBLE);


            }
        }.start();
    }

    /**
     * Closes the screen when no user id is stored. finish does not return early, so the rest of
     * the method still runs. It also refreshes cnicverification from the stored CNIC status and
     * time. For staff payments it loads the staff row into the fields that SendMoney and
     * SendMoneyDirctly read.
     */
    @Override
    public void onResume() {
        super.onResume();
        String userId = SharedPreferenceClass.getValue("atUserId", "");
        if (userId == null || userId.isEmpty()) {
            finish();
        }
        boolean profileUpdate = SharedPreferenceClass.getBooleanValue("isVerified", false);
        String cnic_front = SharedPreferenceClass.getValue("cnic_front", "");
        String cnic_back = SharedPreferenceClass.getValue("cnic_back", "");
        String profile_pic = SharedPreferenceClass.getValue("profile_pic", "");
        String cnic_title = SharedPreferenceClass.getValue("cnic_title", "");
        String prioritys = SharedPreferenceClass.getValue("prioritys", "");
        String daily_interval = SharedPreferenceClass.getValue("daily_interval", "");
        String days_interval = SharedPreferenceClass.getValue("days_interval", "");
        String time = SharedPreferenceClass.getValue("time", "");
        String cnic_status = SharedPreferenceClass.getValue("cnic_status", "");
        if (userId != null && !userId.isEmpty()) {
            // Only a priority string containing 1, together with a status containing "n/a" or
            // "blocked", recomputes the flag. The "time" preference in epoch milliseconds becomes
            // currentTime, and verification is due once that time has passed. A value one minute
            // ago gives true; one a minute ahead gives false.
            if ((prioritys != null && (prioritys.contains("1")))) {

                if (cnic_status.contains("n/a") || cnic_status.contains("blocked")) {
                    firebaseTime = Long.parseLong(time);
                    currentTime = firebaseTime;
                    // Convert the timestamp to a human-readable format (date)
                    String humanReadableDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(currentTime));

                    String strting = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", humanReadableDate);

                    if ((cnic_status.contains("n/a") || cnic_status.contains("blocked"))) {
                        if (currentTime < System.currentTimeMillis()) {

                            cnicverification = true;
                        } else {

                            cnicverification = false;
                        }
                    } else {

                        cnicverification = false;
                    }
                }
            }
        }


        // Reads the staff row for staffId. SendMoneyDirctly needs staffFbId from it to build the
        // salary path, and SendMoney needs staffNumber to prefill the mobile. The cursor is closed
        // whether or not it had rows.
        if (staffPayment) {
            Cursor staffD = MyApplication.DA.getSingleStaff(staffId);
            if (staffD != null && staffD.getCount() > 0) {
                staffName = staffD.getString(staffD.getColumnIndexOrThrow("name"));
                staffNumber = staffD.getString(staffD.getColumnIndexOrThrow("number"));
                staffSalary = staffD.getString(staffD.getColumnIndexOrThrow("salary"));
                staffWorking = staffD.getString(staffD.getColumnIndexOrThrow("working_hour"));
                stafftimePeriod = staffD.getString(staffD.getColumnIndexOrThrow("time_period"));
                staffJoiningDate = staffD.getString(staffD.getColumnIndexOrThrow("joiningDate"));
                staffFbId = staffD.getString(staffD.getColumnIndexOrThrow("fbId"));
            }
            if (staffD != null) {
                staffD.close();
            }
        }

    }

    /**
     * Stores a chosen remittance purpose in assPurose and shows it in the purpose field.
     */
    public void provinceSelect(String otherPurpose) {
        assPurose = otherPurpose;
        etPurpose.setText(otherPurpose);
    }

    /**
     * Confirmation dialog for the name that SendMoney2 returned. It shows the provider logo, bank,
     * account number and account title, with the amount, charges, total and process rows hidden.
     * Confirm checks connectivity and closes the screen when no user id is stored; otherwise it
     * calls SendMoney to register the account.
     */
    private void dialogMpin(String responseMessage, String responseCode, String receiverBank, String branch, String fee, String accountTitle, String receiverIban, String accTax) {
        Dialog dialogtwo = new Dialog(AddAccount.this);
        dialogtwo.setContentView(R.layout.dialog_money_out);
        dialogtwo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogtwo.setCancelable(false);
        TextView tvAmount = dialogtwo.findViewById(R.id.tvAmount), tvConfirm = dialogtwo.findViewById(R.id.tvConfirm), txtEload = dialogtwo.findViewById(R.id.txteload), tvBank = dialogtwo.findViewById(R.id.tvBank), accNumber = dialogtwo.findViewById(R.id.accNumber), tvCharges = dialogtwo.findViewById(R.id.tvcharges), tvProcess = dialogtwo.findViewById(R.id.tvProcess), tvTotalAmount = dialogtwo.findViewById(R.id.tvtotalAmount), txtTotal = dialogtwo.findViewById(R.id.txttotal);
        LinearLayout lineareAmount = dialogtwo.findViewById(R.id.lineareAmount), linearChages = dialogtwo.findViewById(R.id.linearchages), linearcTotal = dialogtwo.findViewById(R.id.linearctotal), linearProcess = dialogtwo.findViewById(R.id.linearProcess), linearAccTitle = dialogtwo.findViewById(R.id.linearAccTitle);
        linearAccTitle.setVisibility(View.VISIBLE);
        lineareAmount.setVisibility(View.GONE);
        linearChages.setVisibility(View.GONE);
        linearcTotal.setVisibility(View.GONE);
        linearProcess.setVisibility(View.GONE);
        ImageView ivsource2 = dialogtwo.findViewById(R.id.ivsource2);
        ivsource2.setVisibility(View.VISIBLE);

        // The logo follows the bank name returned by the lookup. It falls back to the logo URL
        // from the intent, then to the default drawable.
        if (receiverBank != null && receiverBank.toLowerCase(Locale.ROOT).equals("easypaisa")) {
            Glide.with(AddAccount.this).load(R.drawable.easypaisa).into(ivsource2);
        } else if (receiverBank != null && receiverBank.toLowerCase(Locale.ROOT).contains("mobilink")) {
            Glide.with(AddAccount.this).load(R.drawable.jazzcash).into(ivsource2);
        } else {
            if (logoss != null && !logoss.isEmpty()) {
                Glide.with(AddAccount.this).load(logoss).into(ivsource2);
            } else {
                Glide.with(AddAccount.this).load(getDrawable((R.drawable.ic_bank_orange))).into(ivsource2);
            }
        }
        TextView txtNetwork = dialogtwo.findViewById(R.id.txtenewtwork);
        TextView tvReqMpin = dialogtwo.findViewById(R.id.tvReqMPIN);
        ImageView btnCross;
        ImageView ivsource = dialogtwo.findViewById(R.id.ivsource), ivsources = dialogtwo.findViewById(R.id.ivsources);
        btnCross = dialogtwo.findViewById(R.id.btncross);
        TextView tvCancel = dialogtwo.findViewById(R.id.tvCancel);
        TextView txtCharges = dialogtwo.findViewById(R.id.txtcharges);
        TextView txtBank = dialogtwo.findViewById(R.id.txtBank);
        TextView acctitle = dialogtwo.findViewById(R.id.acctitle);
        TextView txtProcess = dialogtwo.findViewById(R.id.txtProcess);
        txtProcess.setText(getString(R.string.v_time));
        tvProcess.setText("Upto 24 hours");
        acctitle.setText(accountTitle);


        try {
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                tvAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvCharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvTotalAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvBank.setTextDirection(View.TEXT_DIRECTION_RTL);

                accNumber.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvProcess.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtProcess.setTextDirection(View.TEXT_DIRECTION_RTL);
                acctitle.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception c2) {
            c2.printStackTrace();
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogtwo.dismiss();

            }
        });
        tvTotalAmount.setText("Rs. " + String.valueOf(finalAmount));
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogtwo.dismiss();

            }
        });
        tvReqMpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    dialogtwo.dismiss();
                    String userId = SharedPreferenceClass.getValue("atUserId", "");
                    if (userId == null || userId.isEmpty()) {
                        finish();
                    } else {
                        SendMoney();
                    }
                } else {
                    Toast.makeText(AddAccount.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (receiverBank != null && receiverBank.toLowerCase(Locale.ROOT).contains("mobilink")) {
            tvBank.setText("Jazz Cash");
        } else {
            tvBank.setText(receiverBank);
        }

        accNumber.setText(accNum);
        tvCharges.setText("Rs. " + charges);
        dialogtwo.show();

    }

    /**
     * Confirmation dialog for the wallet route after the amount checks. It shows the amount,
     * charges and finalAmount, with the process row hidden. Confirm checks connectivity and closes
     * the screen when no user id is stored; otherwise it requests a code through sendOTP with type
     * "digi".
     */
    private void dialogMpinForDigiCash(String txtcharges) {
        Dialog dialogtwo = new Dialog(AddAccount.this);
        dialogtwo.setContentView(R.layout.dialog_money_out);
        dialogtwo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogtwo.setCancelable(false);
        TextView tvAmount = dialogtwo.findViewById(R.id.tvAmount), tvConfirm = dialogtwo.findViewById(R.id.tvConfirm), txtEload = dialogtwo.findViewById(R.id.txteload), tvBank = dialogtwo.findViewById(R.id.tvBank), accNumber = dialogtwo.findViewById(R.id.accNumber), tvCharges = dialogtwo.findViewById(R.id.tvcharges), tvProcess = dialogtwo.findViewById(R.id.tvProcess), tvTotalAmount = dialogtwo.findViewById(R.id.tvtotalAmount), txtTotal = dialogtwo.findViewById(R.id.txttotal);
        txtEload.setText(getText(R.string.cash_out_amou));
        LinearLayout lineareAmount = dialogtwo.findViewById(R.id.lineareAmount), linearChages = dialogtwo.findViewById(R.id.linearchages), linearcTotal = dialogtwo.findViewById(R.id.linearctotal), linearProcess = dialogtwo.findViewById(R.id.linearProcess);
        linearProcess.setVisibility(View.GONE);
        TextView txtNetwork = dialogtwo.findViewById(R.id.txtenewtwork);
        ImageView ivsource2 = dialogtwo.findViewById(R.id.ivsource2);
        ivsource2.setVisibility(View.VISIBLE);
        TextView tvReqMpin = dialogtwo.findViewById(R.id.tvReqMPIN);
        if (bankName != null && bankName.toLowerCase(Locale.ROOT).equals("easypaisa")) {
            Glide.with(AddAccount.this).load(R.drawable.easypaisa).into(ivsource2);
        } else if (bankName != null && bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
            Glide.with(AddAccount.this).load(R.drawable.jazzcash).into(ivsource2);
            tvBank.setText("Jazz Cash");
        } else {
            if (logoss != null && !logoss.isEmpty()) {
                Glide.with(AddAccount.this).load(logoss).into(ivsource2);
            } else {
                Glide.with(AddAccount.this).load(getDrawable((R.drawable.ic_bank_orange))).into(ivsource2);
            }
        }


        tvAmount.setText(String.valueOf("Rs. " + etAmounts.getText().toString().trim()));
        ImageView btnCross;
        ImageView ivsource = dialogtwo.findViewById(R.id.ivsource), ivsources = dialogtwo.findViewById(R.id.ivsources);
        btnCross = dialogtwo.findViewById(R.id.btncross);
        TextView tvCancel = dialogtwo.findViewById(R.id.tvCancel);
        TextView txtCharges = dialogtwo.findViewById(R.id.txtcharges);
        TextView txtBank = dialogtwo.findViewById(R.id.txtBank);
        TextView txtProcess = dialogtwo.findViewById(R.id.txtProcess);
        TextView accNumber2 = dialogtwo.findViewById(R.id.accNumber);
        txtProcess.setText(getString(R.string.v_time));
        tvProcess.setText("Upto 24 hours");
        try {
            if (lan.equals("ur") || lan.equals("ps") || lan.equals("fa") || lan.equals("sd")) {
                tvAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvCharges.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvTotalAmount.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvBank.setTextDirection(View.TEXT_DIRECTION_RTL);

                accNumber.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvProcess.setTextDirection(View.TEXT_DIRECTION_RTL);
                txtProcess.setTextDirection(View.TEXT_DIRECTION_RTL);
                accNumber2.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
        } catch (Exception c2) {
            c2.printStackTrace();
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogtwo.dismiss();

            }
        });
        tvTotalAmount.setText("Rs. " + String.valueOf(finalAmount));
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogtwo.dismiss();

            }
        });

        tvReqMpin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOnline()) {
                    dialogtwo.dismiss();
                    String userId = SharedPreferenceClass.getValue("atUserId", "");
                    if (userId == null || userId.isEmpty()) {
                        finish();
                    } else {
                        sendOTP("", "digi");
                    }
                } else {
                    Toast.makeText(AddAccount.this, "No internet connection found!\nPlease connect to internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (bankName != null && bankName.toLowerCase(Locale.ROOT).contains("mobilink")) {
            Glide.with(AddAccount.this).load(R.drawable.jazzcash).into(ivsource2);
            tvBank.setText("Jazz Cash");
        } else {
            tvBank.setText(bankName);

        }
        accNumber.setText(accNum);
        tvCharges.setText("Rs. " + charges);
        dialogtwo.show();

    }

    /**
     * Shows a biometric prompt on the main executor. Success dismisses the dialogtwo field set by
     * dialogPin and calls SendMoney. With no biometrics enrolled, it turns off the "fingerprint"
     * preference instead of prompting. Only error code 7 is reported with a toast.
     */
    private void fingerprintLock() {
        Executor executor = ContextCompat.getMainExecutor(this);

        final BiometricPrompt biometricPrompt = new BiometricPrompt(AddAccount.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                if (errorCode == 7) {
                    Toast.makeText(AddAccount.this, errString.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                if (dialogtwo.isShowing()) {
                    dialogtwo.dismiss();
                }
                SendMoney();

            }
        });

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Wallet")
                .setDescription(getString(R.string.lockedwallet))
                .setNegativeButtonText(getString(R.string.cancel))
                .build();
        BiometricManager biometricManager = BiometricManager.from(this);
        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            SharedPreferenceClass.setBooleanValue("fingerprint", false);
        } else {
            biometricPrompt.authenticate(promptInfo);
        }
    }

    /**
     * Four-digit app PIN dialog that guards SendMoney. The fourth box joins the digits and
     * compares them with the stored passcode. A match dismisses the dialog and calls SendMoney; a
     * mismatch shakes the layout, vibrates for 500 ms and shows a toast. The passcode-enabled flag
     * and the "fingerprint" preference decide whether the PIN boxes, the fingerprint prompt or
     * both are offered.
     */
    private void dialogPin() {
        // Assigned to the field so that fingerprintLock can dismiss this dialog on success.
        dialogtwo = new Dialog(AddAccount.this);
        dialogtwo.setContentView(R.layout.easyload_pin);
        dialogtwo.setCancelable(false);
        animShake = AnimationUtils.loadAnimation(AddAccount.this, R.anim.shake);
        dialogtwo.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        etCode = dialogtwo.findViewById(R.id.etotp);

        TextView tvfinger, txtotp, txtterms, txtforgot;
        ImageView btnCross = dialogtwo.findViewById(R.id.btncross);
        LinearLayout terms = dialogtwo.findViewById(R.id.terms);
        ImageView ivfinger = dialogtwo.findViewById(R.id.ivFinger);
        RelativeLayout linearmain = dialogtwo.findViewById(R.id.linearmain);
        txtotp = dialogtwo.findViewById(R.id.txtotp);
        txtterms = dialogtwo.findViewById(R.id.txtterms);
        txtforgot = dialogtwo.findViewById(R.id.txtforgot);
        CheckBox checkbox = dialogtwo.findViewById(R.id.checkbox);
        terms.setVisibility(View.GONE);

        // These local boxes shadow the OTP fields of the same names, while num1 to num4 and num
        // are still the shared fields.
        EditText etone = dialogtwo.findViewById(R.id.etone);
        EditText ettwo = dialogtwo.findViewById(R.id.ettwo);
        EditText etthree = dialogtwo.findViewById(R.id.etthree);
        EditText etfour = dialogtwo.findViewById(R.id.etfour);
        TextView heading = dialogtwo.findViewById(R.id.txt);
        heading.setText(R.string.bundle_trans);
        tvfinger = dialogtwo.findViewById(R.id.tvfinger);
        etone.requestFocus();
        dialogtwo.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        try {
            lan.equals("ur");
        } catch (Exception e) {
            e.printStackTrace();
        }
        etone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                num1 = etone.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {

                    ettwo.requestFocus();
                    num1 = etone.getText().toString().trim();
                    num = num1;


                }
                if (editable.toString().length() > 1) {
                    etone.setText(String.valueOf(editable.toString().charAt(0)));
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
                num2 = ettwo.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {

                    etthree.requestFocus();
                    num2 = ettwo.getText().toString().trim();
                    num = num1 + num2;
                }
                if (editable.toString().length() > 1) {
                    ettwo.setText(String.valueOf(editable.toString().charAt(0)));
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
                num3 = etthree.getText().toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    num3 = etthree.getText().toString().trim();

                    num = num1 + num2 + num3;
                    etfour.requestFocus();

                }
                if (editable.toString().length() > 1) {
                    etthree.setText(String.valueOf(editable.toString().charAt(0)));
                    etthree.setSelection(1);
                }
            }


        });
        etfour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // For example, boxes 1, 2, 3 and 4 give num "1234". A joined code shorter than four
            // characters never reaches the passcode comparison.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                num4 = etfour.getText().toString().trim();
                num = num1 + num2 + num3 + num4;
                // Four digits entered: compare against the stored app PIN
                if (num.length() >= 4) {
                    otp = num;
                    if (EnablePassCodeActivty.getPREF_PassCode(AddAccount.this).equals(otp)) {
                        if (dialogtwo.isShowing()) {

                            dialogtwo.dismiss();
                        }
                        String userId = SharedPreferenceClass.getValue("atUserId", "");
                        if (userId == null || userId.isEmpty()) {
                            finish();
                        } else {
                            SendMoney();

                        }
                    } else {
                        linearmain.startAnimation(animShake);
                        // VibrationEffect exists from API level 26. Older devices use the
                        // millisecond vibrate call with the same 500 ms.
                        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        if (vibrator != null) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                vibrator.vibrate(VibrationEffect.createOneShot((long) 500, VibrationEffect.DEFAULT_AMPLITUDE));
                            } else {
                                vibrator.vibrate(500);
                            }
                        }
                        Toast.makeText(AddAccount.this, "Wrong PIN", Toast.LENGTH_SHORT).show();

                    }

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() == 1) {
                    num4 = etfour.getText().toString().trim();
                    num = num1 + num2 + num3 + num4;

                }
                // Runs the same comparison after the text settles, only to close the dialog on a
                // match. SendMoney is called from onTextChanged.
                if (num.length() >= 4) {
                    otp = num;
                    if (EnablePassCodeActivty.getPREF_PassCode(AddAccount.this).equals(otp) && dialogtwo.isShowing()) {
                        dialogtwo.dismiss();
                    }
                }

                if (editable.toString().length() > 1) {
                    etfour.setText(String.valueOf(editable.toString().charAt(0)));
                    etfour.setSelection(1);
                }
            }

        });

        ettwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if ((ettwo.getText().toString().equals("") && (i == KeyEvent.KEYCODE_DEL))) {
                    if (etone != null) {
                        etone.requestFocus();


                        // Backspacing to the previous box trims num to the digits before it, so
                        // the next entry rebuilds the code from there.
                        num = num1;
                    }


                    return true;
                } else
                    return false;
            }
        });

        etthree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if ((etthree.getText().toString().equals("") && (i == KeyEvent.KEYCODE_DEL))) {
                    if (ettwo != null) {
                        ettwo.requestFocus();

                        num = num1 + num2;

                    }


                    return true;
                } else
                    return false;
            }
        });

        etfour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {

                if ((etfour.getText().toString().equals("") && (i == KeyEvent.KEYCODE_DEL))) {
                    if (etthree != null) {
                        etthree.requestFocus();

                        num = num1 + num2 + num3;

                    }


                    return true;
                } else
                    return false;
            }
        });


        // The passcode flag is stored as text and compared with "true". With both passcode and
        // fingerprint on, the PIN boxes show and the prompt opens at once. With neither, the
        // dialog shows without either mode set up.
        String code = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
        boolean fingerst = SharedPreferenceClass.getBooleanValue("fingerprint", false);
        if (code.equals("true") && fingerst) {
            etCode.setVisibility(View.VISIBLE);

            ivfinger.setVisibility(View.VISIBLE);
            ivfinger.setVisibility(View.VISIBLE);
            txtotp.setText(R.string.enter_pin_or_finger);
            fingerprintLock();
        } else if (code.equals("true")) {


            etCode.setVisibility(View.VISIBLE);

            ivfinger.setVisibility(View.GONE);
            tvfinger.setVisibility(View.GONE);
            txtotp.setText(R.string.enter_digikhata_pin);
        } else if (fingerst) {
            tvfinger.setVisibility(View.VISIBLE);
            etCode.setVisibility(View.GONE);
            ivfinger.setVisibility(View.VISIBLE);
            txtotp.setText(R.string.use_fingerprint);
            fingerprintLock();
        }
        // The fingerprint icon and label reopen the prompt, e.g. after the user cancels it.
        ivfinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Minimize = false;
                fingerprintLock();
            }
        });
        try {
            lan.equals("ur");
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;

                dialogtwo.dismiss();
            }
        });
        dialogtwo.setCancelable(false);


        tvfinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                fingerprintLock();
            }


        });
        txtterms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;

            }
        });
        SharedPreferenceClass.getValue("digipinvalue", "");


        txtforgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialogtwo.show();

    }
}
