/*
 * Runs the PIN and multi-device screen for the signed-in phone number. Depending on the launch
 * extras it shows a PIN-change form, a PIN setup or entry form, or a six-field OTP row, and after
 * verification it lists the devices stored under Users/<phone>/Devices in the Firebase Realtime
 * Database. Server calls are Volley POST requests whose query strings carry the phone digits,
 * device id, OTP or PIN, and each response handler chooses the next screen state. One shared
 * progressDialog spans each request, and the flags verify, isAdmin, isPinSet and devicesFetched
 * carry state between the asynchronous steps. Role, sync and removal edits are written back to the
 * same Firebase path, and the adapters are then refreshed from the in-memory lists.
 */
package com.eldetec.digikhata.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.QRCode.BarcodeActivity;
import com.eldetec.digikhata.activity.business.NewCatTypeActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.wallet.DeviceModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.DevicesAdapter;
import com.eldetec.digikhata.adapter.OwnerDevicesAdapter;
import com.eldetec.digikhata.bottomSheets.AccessBottomSheet;
import com.eldetec.digikhata.receiver.DevicesReceiver;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.AppSignatureHashHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.TelephonyInfo;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Serves as the OTP listener for DevicesReceiver, whose callback fills the six code fields, and as
 * the listener for WhatsappBottomSheet's two choices. Volley and Firebase deliver their callbacks
 * on the Android main thread, so the handlers below can touch views and the shared fields
 * directly.
 */
public class DevicesActivity extends ParentClass implements DevicesReceiver.OTPReceiveListener, WhatsappBottomSheet.BottomSheetListener {

    RelativeLayout rlSetPass, rlDevices, rlEnterOTP;
    private RelativeLayout rlChangePass;
    private TextView txtSetupLogin, txtSent, tvVerify;
    private TextView btnSendOTP, tvForgot, tvError, tvT, tvDate, tvName, tvCodeSentTo;
    TextView txtTop;
    Button btnLink, btnVerify;
    private Button btnNext, btnNextChange;
    LinearLayout linearOwner;
    private LinearLayout linearSendOTP, linearLink, linearSet;
    RecyclerView recyclerView, OwnerRecyclerView;
    private LinearLayout linLay;
    private TextInputLayout layout_etPassword, layout_etConfirm;
    private TextInputEditText etPassword, etConfirm, etOldPass, etPass, etCon;
    private ImageView ivKey;
    private EditText et1, et2, et3, et4, et5, et6;
    /**
     * Digits of the six-box code. A null entry marks a box as free; the paste branch of et1's
     * watcher and onOTPReceived fill only the boxes whose entry is still null, in order num1 to
     * num6. The et6 watcher overwrites all six from the fields, so after one full entry none of
     * them is null again.
     */
    private String num1 = null, num2 = null, num3 = null, num4 = null, num5 = null, num6 = null, fullnum = null;
    /**
     * First PIN typed into the six boxes while setPIN is on; the confirm pass compares the second
     * entry against it.
     */
    private String prePass = null;
    /**
     * setPIN and confirmPIN pick what the et6 watcher does with a full six-digit entry (store,
     * compare, or send as OTP). isPinSet switches btnNext from PIN setup to detectDevices.
     * forgotPass routes a successful setupPassword to detectAdmin.
     */
    private boolean setPIN = false, confirmPIN = false, isPinSet = false, forgotPass = false;
    /**
     * Points at Users/<phone>/Devices. The back button, onBackPressed and onDestroy set it to null
     * after removing the child listener, and detectAdmin builds it afresh.
     */
    private DatabaseReference deviceRef;
    /**
     * Non-null only while the SMS retriever broadcast is registered; the null check in
     * handleSendOtpResponse keeps a second registration from happening, and onOTPReceived and
     * onDestroy unregister it and reset it to null.
     */
    private DevicesReceiver smsReceiver;
    /**
     * Held as fields because asynchronous callbacks dismiss them later: confirmDialog in
     * updateAccess and logoutDevice, dialogPassword in handleVerifyPasswordResponse.
     */
    private Dialog confirmDialog, dialogPassword;
    /**
     * Kept so that the confirm dialog's Yes button can dismiss the access sheet before the delayed
     * write starts.
     */
    private AccessBottomSheet bottomSheet;
    /**
     * Both listeners are kept so detectDevices can detach the previous ones before attaching new
     * ones, which stops a second call from doubling the events.
     */
    private ChildEventListener childEventListener;
    private ValueEventListener devicesValueListener;
    String user;
    /**
     * Gate for the child listener: added children are ignored until the single-value read in
     * detectDevices has finished and set this to true.
     */
    boolean devicesFetched = false;
    /**
     * In-memory admin claim. When true, the Firebase passes in detectDevices and detectAdmin mark
     * this device as admin and clear the admin flag on every other device.
     */
    boolean isAdmin = false;
    ArrayList<DeviceModel> list, ownerList;
    DevicesAdapter adapter;
    OwnerDevicesAdapter ownerDevicesAdapter;
    ProgressDialog progressDialog;
    private RelativeLayout rlTxt;
    boolean isVerified = false;
    /**
     * Set when the user chose to verify. It routes a verified OTP to detectAdmin, makes
     * forgotPassword open NewOTPActivity with "verify", and makes detectAdmin and detectDevices
     * run one more device pass before showing results.
     */
    private boolean verify = false;
    private String brand = "", date_time = "", manufacturer = "", model = "", os_ver = "", token = "", key = "";
    private String access = "rwd";
    ViewGroup adContainer;
    boolean adLoaded = false;
    /**
     * Passed unchanged into each AccessBottomSheet built by showSheet.
     */
    int syncCount = 0;

    /**
     * Wires every view and listener, then picks the first screen from the "from" and "user"
     * extras: "change_pin" opens the change form, and any other value checks the PIN state and
     * either asks the server (checkForPin) or goes straight to the device list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devices);
        loadLanguage();
        // Initialises the preference helper before any getValue or getBooleanValue call below
        // reads it.
        SharedPreferenceClass.getInstance(getApplicationContext());
        assignValues();

        // One non-cancelable progress dialog is reused by every request; each caller sets its
        // message and shows it, and the handlers dismiss it only when it is showing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // Reset so that children reported by a new child listener are skipped until the first full
        // read completes.
        devicesFetched = false;

        ImageButton btnBack = findViewById(R.id.btnBack);
        tvVerify = findViewById(R.id.tvVerify);
        txtSetupLogin = findViewById(R.id.txtSetupLogin);
        txtTop = findViewById(R.id.txtTop);
        txtSent = findViewById(R.id.txtSent);
        btnSendOTP = findViewById(R.id.btnSendOTP);
        linearSendOTP = findViewById(R.id.linearSendOTP);
        rlEnterOTP = findViewById(R.id.rlEnterOTP);
        tvCodeSentTo = findViewById(R.id.tvCodeSentTo);
        et1 = findViewById(R.id.et1);
        et2 = findViewById(R.id.et2);
        et3 = findViewById(R.id.et3);
        et4 = findViewById(R.id.et4);
        et5 = findViewById(R.id.et5);
        et6 = findViewById(R.id.et6);
        rlDevices = findViewById(R.id.rlDevices);
        OwnerRecyclerView = findViewById(R.id.OwnerRecyclerView);
        recyclerView = findViewById(R.id.recyclerView);
        tvName = findViewById(R.id.tvName);
        tvDate = findViewById(R.id.tvDate);
        rlTxt = findViewById(R.id.rlTxt);
        rlSetPass = findViewById(R.id.rlSetPass);
        rlChangePass = findViewById(R.id.rlChangePass);
        btnLink = findViewById(R.id.btnLink);
        layout_etPassword = findViewById(R.id.layout_etPassword);
        etPassword = findViewById(R.id.etPassword);
        layout_etConfirm = findViewById(R.id.layout_etConfirm);
        etConfirm = findViewById(R.id.etConfirm);
        tvError = findViewById(R.id.tvError);
        btnNext = findViewById(R.id.btnNext);
        linearLink = findViewById(R.id.linearLink);
        etOldPass = findViewById(R.id.etOldPass);
        etPass = findViewById(R.id.etPass);
        etCon = findViewById(R.id.etCon);
        btnNextChange = findViewById(R.id.btnNextChange);
        tvForgot = findViewById(R.id.tvForgot);
        btnVerify = findViewById(R.id.btnVerify);
        linLay = findViewById(R.id.linLay);
        linearSet = findViewById(R.id.linearSet);
        linearOwner = findViewById(R.id.linearOwner);
        ivKey = findViewById(R.id.ivKey);
        tvT = findViewById(R.id.tvT);
        adContainer = findViewById(R.id.adContainer);

        ImageView ibMenu = findViewById(R.id.ibMenu);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adLoaded = false;

        String from = getIntent().getStringExtra("from");
        user = getIntent().getStringExtra("user");

        list = new ArrayList<>();
        ownerList = new ArrayList<>();
        // WrapContentLinearLayoutManager is used for both lists, which share the same vertical
        // linear layout.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(DevicesActivity.this));
        OwnerRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(DevicesActivity.this));

        tvVerify.setText("We will send an OTP to verify +" + MyApplication.phone_without_plus);
        tvCodeSentTo.setText("+" + MyApplication.phone_without_plus);

        // All device reads and writes on this screen go through this path, keyed by the phone
        // number without its plus sign.
        deviceRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Devices");

        ibMenu.setOnClickListener(this::onMenuButtonClick);

        // When the server already reported a PIN (isPinSet), Next goes to the device list without
        // sending anything. Otherwise the PIN must be exactly four characters and match the
        // confirm field before setupPassword is called; for example "12345" fails the length check
        // and "1234" with confirm "1243" fails the match.
        btnNext.setOnClickListener(v -> {
            if (isPinSet) {
                detectDevices();
            } else {
                // Input is trimmed first, so surrounding spaces do not count toward the four
                // characters.
                String pass = etPassword.getText().toString().trim();
                if (pass.isEmpty()) {
                    tvError.setText("Enter a PIN");
                    tvError.setVisibility(View.VISIBLE);
                    etPassword.requestFocus();
                } else if (pass.length() < 4) {
                    tvError.setText("Use 4 digits for your PIN");
                    tvError.setVisibility(View.VISIBLE);
                    etPassword.requestFocus();
                } else if (pass.length() > 4) {
                    tvError.setText("Use 4 digits for your PIN");
                    tvError.setVisibility(View.VISIBLE);
                    etPassword.requestFocus();
                } else {
                    String confirm = etConfirm.getText().toString().trim();
                    if (confirm.isEmpty()) {
                        tvError.setText("Confirm your PIN");
                        tvError.setVisibility(View.VISIBLE);
                        etConfirm.requestFocus();
                    } else if (!confirm.equals(pass)) {
                        tvError.setText("Those PIN didn't match. Try again.");
                        tvError.setVisibility(View.VISIBLE);
                        etConfirm.requestFocus();
                    } else {
                        setupPassword(pass);
                    }
                }
            }
        });

        // Change-PIN form: the old and new PINs each need at least four characters, with no upper
        // bound checked here, and the new PIN must equal its confirmation; only then is
        // updatePassword sent. For example old "1234", new "5678", confirm "5678" passes.
        btnNextChange.setOnClickListener(v -> {
            String old = etOldPass.getText().toString().trim();
            if (old.isEmpty()) {
                tvError.setText("Enter old PIN");
                tvError.setVisibility(View.VISIBLE);
                etOldPass.requestFocus();
            } else if (old.length() < 4) {
                tvError.setText("Use 4 digits old PIN");
                tvError.setVisibility(View.VISIBLE);
                etOldPass.requestFocus();
            } else {
                String pass = etPass.getText().toString().trim();
                if (pass.isEmpty()) {
                    tvError.setText("Enter new PIN");
                    tvError.setVisibility(View.VISIBLE);
                    etPass.requestFocus();
                } else if (pass.length() < 4) {
                    tvError.setText("Use 4 digits new PIN");
                    tvError.setVisibility(View.VISIBLE);
                    etPass.requestFocus();
                } else {
                    String confirm = etCon.getText().toString().trim();
                    if (confirm.isEmpty()) {
                        tvError.setText("Confirm your new PIN");
                        tvError.setVisibility(View.VISIBLE);
                        etCon.requestFocus();
                    } else if (!confirm.equals(pass)) {
                        tvError.setText("Those PIN didn't match. Try again.");
                        tvError.setVisibility(View.VISIBLE);
                        etCon.requestFocus();
                    } else {
                        updatePassword(old, pass);
                    }
                }
            }
        });

        // Forgot PIN opens the phone confirmation dialog with verify left unchanged, so a sent
        // code leads to NewOTPActivity with "change_pin" unless verify was set earlier.
        tvForgot.setOnClickListener(v -> sendOTPDialog());

        // Setting verify before the dialog makes forgotPassword open NewOTPActivity with "verify",
        // and makes a later detectAdmin continue into detectDevices.
        btnVerify.setOnClickListener(v -> {
            verify = true;
            sendOTPDialog();
        });

        btnSendOTP.setOnClickListener(v -> sendOTP());

        rlTxt.setOnClickListener(v -> {

        });

        // Detaches the child listener before leaving; any exception, such as one from a null
        // listener or reference, is only logged so finish() still runs.
        btnBack.setOnClickListener(v -> {
            try {
                deviceRef.removeEventListener(childEventListener);
                deviceRef = null;
                childEventListener = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            finish();
        });

        // et1 moves focus to et2 once it holds one character, and cuts longer text down to its
        // first character. When the text examined holds six or more characters, its first six are
        // spread across the six boxes.
        et1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each box holds a single digit, so one character means this box is done and focus
                // moves on.
                if (s.toString().length() == 1) {
                    et2.requestFocus();
                }
                if (s.toString().length() > 1) {
                    // Calling setText here runs this watcher again with a one-character text,
                    // which moves focus to et2.
                    et1.setText(String.valueOf(s.charAt(0)));
                    et1.setSelection(1);
                    // a pasted code is spread over the six fields
                    if (s.toString().length() >= 6) {
                        // Example: pasting "123456" gives sixDigits "123456"; et1 is cleared and,
                        // while num1 to num6 are null, they become "1" to "6", each appended to
                        // its box. Each append runs that box's watcher, which moves focus on, and
                        // the append to et6 runs its watcher, which submits the code. The code
                        // throws if fewer than six characters remain after trimming.
                        String sixDigits = s.toString().trim().substring(0, 6);
                        et1.setText("");
                        for (int i = 0; i < sixDigits.length(); i++) {
                            // Character.digit gives -1 for a non-digit character, which
                            // String.valueOf turns into the text "-1".
                            int num = Character.digit(sixDigits.charAt(i), 10);
                            if (num1 == null) {
                                num1 = String.valueOf(num);
                                et1.append(num1);
                            } else if (num2 == null) {
                                num2 = String.valueOf(num);
                                et2.append(num2);
                            } else if (num3 == null) {
                                num3 = String.valueOf(num);
                                et3.append(num3);
                            } else if (num4 == null) {
                                num4 = String.valueOf(num);
                                et4.append(num4);
                            } else if (num5 == null) {
                                num5 = String.valueOf(num);
                                et5.append(num5);
                            } else if (num6 == null) {
                                num6 = String.valueOf(num);
                                et6.append(num6);
                            }
                        }
                    }
                }
            }
        });

        // The watchers for et2 to et5 follow the same pattern as et1 without the paste branch: one
        // character moves focus to the next box, and longer text is cut back to its first
        // character.
        et2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    et3.requestFocus();
                }
                if (s.toString().length() > 1) {
                    et2.setText(String.valueOf(s.charAt(0)));
                    et2.setSelection(1);
                }
            }
        });

        et3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    et4.requestFocus();
                }
                if (s.toString().length() > 1) {
                    et3.setText(String.valueOf(s.charAt(0)));
                    et3.setSelection(1);
                }
            }
        });

        et4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    et5.requestFocus();
                }
                if (s.toString().length() > 1) {
                    et4.setText(String.valueOf(s.charAt(0)));
                    et4.setSelection(1);
                }
            }
        });

        et5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    et6.requestFocus();
                }
                if (s.toString().length() > 1) {
                    et5.setText(String.valueOf(s.charAt(0)));
                    et5.setSelection(1);
                }
            }
        });

        // et6 is the last box, so a single character here triggers reading all six boxes and
        // acting on the complete code.
        et6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) {
                    // Reading from the fields rather than keeping the num values means digits
                    // typed by hand and digits filled by a paste or SMS are handled the same way.
                    num1 = et1.getText().toString().trim();
                    num2 = et2.getText().toString().trim();
                    num3 = et3.getText().toString().trim();
                    num4 = et4.getText().toString().trim();
                    num5 = et5.getText().toString().trim();
                    num6 = et6.getText().toString().trim();
                    // Any empty box shortens fullnum, so for example boxes "1","2","","4","5","6"
                    // give "12456" (five characters) and nothing is sent until every box has a
                    // digit.
                    fullnum = num1 + num2 + num3 + num4 + num5 + num6;
                    if (fullnum.length() == 6) {
                        try {
                            // The keyboard is hidden before the next step. A null
                            // InputMethodManager is caught and logged rather than stopping the
                            // flow.
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            Objects.requireNonNull(imm).hideSoftInputFromWindow(et6.getWindowToken(), 0);
                        } catch (NullPointerException ex) {
                            ex.printStackTrace();
                        }
                        // First pass of a six-digit PIN setup: the entry is stored in prePass, the
                        // boxes are cleared for a second entry, and the mode moves from setPIN to
                        // confirmPIN.
                        if (setPIN) {
                            prePass = num1 + num2 + num3 + num4 + num5 + num6;
                            et1.setText("");
                            et2.setText("");
                            et3.setText("");
                            et4.setText("");
                            et5.setText("");
                            et6.setText("");
                            tvCodeSentTo.setText("Confirm your login PIN");
                            setPIN = false;
                            confirmPIN = true;
                            et1.requestFocus();
                        } else if (confirmPIN) {
                            if (fullnum.equals(prePass)) {
                                setupPassword(fullnum);
                            } else {
                                Toast.makeText(DevicesActivity.this, "PIN not matched!", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // When neither PIN mode is on, the six digits are an OTP sent to
                            // verifyOTP.
                            verifyOTP(fullnum);
                        }
                    }
                }
                // Trims pasted or over-typed text back to one character, in the same way as the
                // other boxes.
                if (s.toString().length() > 1) {
                    et6.setText(String.valueOf(s.charAt(0)));
                    et6.setSelection(1);
                }
            }
        });

        // Backspace in an empty box moves focus to the previous box and consumes the key; in a box
        // that still has a digit, the key is left to the default handling. The same pattern
        // repeats for et3 to et6.
        et2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (et2.getText().toString().trim().equals("") && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (et1 != null) {
                        et1.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        et3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (et3.getText().toString().trim().equals("") && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (et2 != null) {
                        et2.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        et4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (et4.getText().toString().trim().equals("") && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (et3 != null) {
                        et3.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        et5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (et5.getText().toString().trim().equals("") && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (et4 != null) {
                        et4.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        et6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (et6.getText().toString().trim().equals("") && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (et5 != null) {
                        et5.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        // Devices not stored as admin cannot start linking; the button is disabled and its
        // background alpha is set to 50 out of 255 so it looks faded.
        if (!SharedPreferenceClass.getBooleanValue("isAdmin", false)) {
            btnLink.setEnabled(false);
            btnLink.getBackground().setAlpha(50);
        }

        // With camera permission already granted the QR scanner opens at once. Otherwise request
        // code 201 is used, and onRequestPermissionsResult opens the scanner after a grant.
        btnLink.setOnClickListener(v -> {
            if (ContextCompat.checkSelfPermission(DevicesActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(DevicesActivity.this, BarcodeActivity.class);
                startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(DevicesActivity.this, new String[]{Manifest.permission.CAMERA}, 201);
            }
        });

        // The change-PIN entry shows a banner ad when checkAdsCriteria allows it, then opens the
        // change form with the keyboard on the old PIN field.
        if (from != null && from.equals("change_pin")) {
            if (checkAdsCriteria()) {
                ViewGroup adContainer = findViewById(R.id.adContainer2);
                String adID = getString(R.string.devices_banner_ad);
                AdManager.loadBannerAd(this, adContainer, adID, adContainer);
            }
            txtTop.setText(R.string.change_password);
            rlChangePass.setVisibility(View.VISIBLE);
            etOldPass.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etOldPass, InputMethodManager.SHOW_IMPLICIT);
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        } else {
            // New users get no back button and see the setup title instead of the top bar. Both
            // branches then follow the same rule: without a stored isPinSet the server is asked
            // via checkForPin, otherwise the device list loads.
            if (user != null && user.equals("new")) {
                btnBack.setVisibility(View.GONE);
                txtTop.setVisibility(View.GONE);
                txtSetupLogin.setVisibility(View.VISIBLE);
                if (!SharedPreferenceClass.getBooleanValue("isPinSet", false)) {
                    checkForPin();
                } else {
                    detectDevices();
                }
            } else {
                txtTop.setVisibility(View.VISIBLE);
                txtSetupLogin.setVisibility(View.GONE);
                btnBack.setVisibility(View.VISIBLE);
                if (!SharedPreferenceClass.getBooleanValue("isPinSet", false)) {
                    checkForPin();
                } else {
                    detectDevices();
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pos_menu, menu);
        return true;
    }

    /**
     * Handles the two support menu items. Call opens a confirmation dialog; WhatsApp logs a
     * mixpanel event and then picks which installed client to open.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.call) {
            callDialog();
            return true;
        }
        if (item.getItemId() == R.id.whatsapp) {
            boolean WhatsappInstallStatus = appInstalledOrNot("com.whatsapp");
            boolean Whatsapp4bInstallStatus = appInstalledOrNot("com.whatsapp.w4b");
            boolean GbWhatsappInstallStatus = appInstalledOrNot("com.gbwhatsapp");
            mixpanel("More", "btn_whatsapp_clicked_more");
            // With both the standard and business clients installed the user chooses in a bottom
            // sheet. Otherwise the first installed client is used, in the order standard,
            // business, then the third package; with none installed a toast is shown.
            if (WhatsappInstallStatus && Whatsapp4bInstallStatus) {
                WhatsappBottomSheet bottomSheet = new WhatsappBottomSheet();
                bottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
            } else if (WhatsappInstallStatus) {
                sendToWhatsApp("com.whatsapp");
            } else if (Whatsapp4bInstallStatus) {
                sendToWhatsApp("com.whatsapp.w4b");
            } else if (GbWhatsappInstallStatus) {
                sendToWhatsApp("com.gbwhatsapp");
            } else {
                Toast.makeText(DevicesActivity.this, "WhatsApp is not installed!", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Gives the toolbar's menu icon the same options menu as the overflow.
     */
    private void onMenuButtonClick(View v) {
        openOptionsMenu();
    }

    /**
     * Confirmation dialog for calling support; Yes goes to onCallConfirmClick and No only
     * dismisses.
     */
    private void callDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_call);

        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.call_digi_khata);

        btnYes.setOnClickListener(v -> onCallConfirmClick(dialog, v));
        btnNo.setOnClickListener(v -> onCallCancelClick(dialog, v));
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Without CALL_PHONE the permission is requested with code 1, and onRequestPermissionsResult
     * calls this method again after a grant. The dialog is dismissed on both paths.
     */
    private void onCallConfirmClick(Dialog dialog, View v) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            TelephonyInfo telephonyInfo = TelephonyInfo.getInstance(this);
            boolean isSIM1Ready = telephonyInfo.isSIM1Ready();
            boolean isSIM2Ready = telephonyInfo.isSIM2Ready();
            Intent intent;
            // with two SIMs ready the dialer lets the user pick one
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
     * Tries to open a chat with the support number directly through the client's Conversation
     * activity, passing the number as a jid extra.
     */
    private void sendToWhatsApp(String pkg) {
        try {
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setComponent(new ComponentName(pkg, "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", "920000000000" + "@s.whatsapp.net");
            startActivity(sendIntent);
        } catch (Exception e) {
            // If the explicit component cannot be started, an smsto: intent limited to the same
            // package is tried; a second failure is only logged.
            try {
                Uri uri = Uri.parse("smsto:" + "920000000000");
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.setPackage(pkg);
                startActivity(i);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Callback from WhatsappBottomSheet when the user picks the standard client.
     */
    @Override
    public void onWhatsappClicked() {
        sendToWhatsApp("com.whatsapp");
    }

    /**
     * Callback from WhatsappBottomSheet when the user picks the business client.
     */
    @Override
    public void onWhatsapp4bClicked() {
        sendToWhatsApp("com.whatsapp.w4b");
    }

    /**
     * Asks the server whether this number already has a PIN; the response handler either shows PIN
     * entry or moves on to sendOTP.
     */
    private void checkForPin() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        // The regex removes every non-digit, so for example "92 300-1234567" becomes
        // "923001234567" in the query.
        String url = "https://ledger.example/api/v2/otp/checkForPassword?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "");
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                response -> handleCheckPinResponse(response),
                error -> handleCheckPinError(error));
        RequestQueue queue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        // The timeout is in milliseconds, so 60000 is 60 seconds.
        int socketTimeout = 60000; // 60 seconds
        // DefaultRetryPolicy takes timeout, retry count and backoff multiplier. A count of -1
        // fails Volley's attempts-remaining check after the first try, so the request is sent once
        // and the multiplier is never applied.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
        postRequest.setRetryPolicy(policy);
        // Caching is turned off so each check reaches the server instead of reusing an earlier
        // response.
        postRequest.setShouldCache(false);
        queue.add(postRequest);
    }

    /**
     * A code of 200 with isVerifiedByPin true means a PIN exists. The flag is stored, isPinSet
     * makes btnNext open the device list, and the PIN entry layout is shown. A 200 without the
     * flag starts an OTP instead, and any other code sets goBack. Parsing errors are only logged.
     */
    private void handleCheckPinResponse(String response) {
        try {
            JSONObject Jobj = new JSONObject(response);
            if (Jobj.has("code") && Jobj.getInt("code") == 200) {
                if (Jobj.getBoolean("isVerifiedByPin")) {
                    SharedPreferenceClass.setBooleanValue("isPinSet", true);
                    isPinSet = true;
                    linLay.setVisibility(View.GONE);
                    linearSet.setVisibility(View.VISIBLE);
                    rlSetPass.setVisibility(View.VISIBLE);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } else {
                    // The progress dialog is left showing here; sendOTP shows it again and
                    // handleSendOtpResponse dismisses it.
                    sendOTP();
                }
            } else {
                // MyApplication.goBack is a shared flag set whenever a server step fails.
                MyApplication.goBack = true;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Network or server failure of the PIN check: the goBack flag is set, the dialog closed, and
     * Volley's error message shown.
     */
    private void handleCheckPinError(VolleyError error) {
        try {
            MyApplication.goBack = true;
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(DevicesActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the new PIN along with the OTP stored by handleVerifyOtpResponse and this device's
     * androidId. An empty string is sent for either value if it was never stored.
     */
    private void setupPassword(String password) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String otp = SharedPreferenceClass.getValue("otp", "");

        MyApplication.phone_without_plus.replaceAll("[^0-9]", "");
        String url = "https://ledger.example/api/v2/otp/setupPassword?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&otp=" + otp + "&deviceId=" + deviceId + "&password=" + password;
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                response -> handleSetupPasswordResponse(response),
                error -> handleSetupPasswordError(error));
        RequestQueue queue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        int socketTimeout = 60000; // 60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
        postRequest.setRetryPolicy(policy);
        postRequest.setShouldCache(false);
        queue.add(postRequest);
    }

    /**
     * On code 200 the response's data object supplies the login token, server id and uuid, which
     * are stored, and the device becomes admin. The next step depends on the flow: forgotPass goes
     * to detectAdmin, a new user moves on to business setup, and an existing user goes to
     * detectAdmin with verify set.
     */
    private void handleSetupPasswordResponse(String response) {
        try {
            JSONObject respObj = new JSONObject(response);
            // Missing fields fall back to code 0 and an empty message, so a reply without "code"
            // is handled as a failure with an empty toast.
            int code = 0;
            String msg = "";
            if (respObj.has("code")) {
                code = respObj.getInt("code");
            }
            if (respObj.has("msg")) {
                msg = respObj.getString("msg");
            }
            if (code == 200) {
                JSONObject data = respObj.getJSONObject("data");
                SharedPreferenceClass.setBooleanValue("isPinSet", true);
                MyApplication.loginToken = data.getString("azureToken");
                SharedPreferenceClass.setValue("LoginToken", data.getString("azureToken"));
                SharedPreferenceClass.setValue("LoginId", data.getString("serverId"));
                SharedPreferenceClass.setValue("uuid", data.getString("uuid"));
                if (forgotPass) {
                    SharedPreferenceClass.setBooleanValue("isAdmin", true);
                    isAdmin = true;
                    detectAdmin();
                } else {
                    // A new user leaves this screen and continues in NewCatTypeActivity with "new"
                    // extras and empty business ids; finish() removes this screen from the back
                    // stack.
                    if (user != null && user.equals("new")) {
                        SharedPreferenceClass.setBooleanValue("isAdmin", true);
                        isAdmin = true;
                        verify = true;
                        Intent intent = new Intent(this, NewCatTypeActivity.class);
                        intent.putExtra("userType", "new");
                        intent.putExtra("bEdit", "new");
                        intent.putExtra("screen", "device");
                        intent.putExtra("bFbId", "");
                        intent.putExtra("bId", "");
                        startActivity(intent);
                        finish();
                    } else {
                        // With verify set, detectAdmin's admin pass goes on into detectDevices to
                        // show the refreshed list.
                        rlSetPass.setVisibility(View.GONE);
                        txtTop.setText(R.string.multi_devices);
                        SharedPreferenceClass.setBooleanValue("isAdmin", true);
                        isAdmin = true;
                        verify = true;
                        detectAdmin();
                    }
                }
            } else {
                // Any code other than 200 shows the server's message and sets the shared goBack
                // flag.
                MyApplication.goBack = true;
                Toast.makeText(DevicesActivity.this, msg, Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Network failure while saving the PIN: goBack is set, the dialog closed, and Volley's message
     * shown.
     */
    private void handleSetupPasswordError(VolleyError error) {
        try {
            String body = error.getMessage();
            String errorData = error.toString();
            MyApplication.goBack = true;
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(DevicesActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Asks the server to send an OTP to the account number for PIN recovery. checkForDevices=false
     * is sent with it, and the response decides whether NewOTPActivity opens or PIN setup is shown
     * directly.
     */
    private void forgotPassword() {
        progressDialog.setMessage(getString(R.string.sending_code));
        progressDialog.show();
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        // Uses the first app signature hash reported by AppSignatureHashHelper and strips every
        // '+' from it before it goes into the query string.
        String signature = appSignatureHashHelper.getAppSignatures().get(0);
        if (signature.contains("+")) {
            signature = signature.replace("+", "");
        }
        String url = Urls.baseurlNew + "/otp/OnlySendOTP?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&os=1&signature=" + signature + "&deviceId=" + deviceId + "&checkForDevices=false&source=ledgerapp";
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                response -> handleForgotPasswordResponse(response),
                error -> handleForgotPasswordError(error));
        RequestQueue queue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        int socketTimeout = 60000; // 60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
        postRequest.setRetryPolicy(policy);
        postRequest.setShouldCache(false);
        queue.add(postRequest);
    }

    /**
     * Opens the access sheet for one device, handing over its key, role, access and sync values
     * and the current syncCount. The sheet is kept in bottomSheet so the confirm dialog can close
     * it.
     */
    public void showSheet(DeviceModel deviceModel, String key, String role, String adminDevice, String access, boolean thisDevice, int position, String token, int sync) {
        bottomSheet = new AccessBottomSheet(this, deviceModel, key, role, adminDevice, access, thisDevice, position, token, sync, syncCount);
        bottomSheet.show(getSupportFragmentManager(), "AccessBottomSheet");
    }

    /**
     * Writes a new access code for one device. When the device is this one, the local assignedRole
     * is updated right away, before the write completes. Both listeners dismiss confirmDialog, so
     * it expects a dialog built by confirmDialog first.
     */
    public void updateAccess(DeviceModel deviceModel, String key, String access, int position, boolean thisDevice) {
        if (thisDevice) {
            SharedPreferenceClass.setValue("assignedRole", access);
        }
        // updateChildren merges only these two keys into the device node; the device's other
        // fields keep their values. adminDevice records which device made the change.
        HashMap<String, Object> map = new HashMap<>();
        map.put("access", access);
        map.put("adminDevice", SharedPreferenceClass.getValue("androidId", ""));

        deviceRef.child(key).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // Maps the access code to its label: "r" view only, "rw" view add and edit, "rwd"
                // full, "ra" view and add; any other code gets the full label.
                if (access.equals("r")) {
                    deviceModel.setRole(getString(R.string.view_only));
                } else if (access.equals("rw")) {
                    deviceModel.setRole(getString(R.string.view_add_amp_edit));
                } else if (access.equals("rwd")) {
                    deviceModel.setRole(getString(R.string.view_add_edit_amp_delete));
                } else if (access.equals("ra")) {
                    deviceModel.setRole(getString(R.string.view_amp_add));
                } else {
                    deviceModel.setRole(getString(R.string.view_add_edit_amp_delete));
                }
                deviceModel.setAccess(access);
                adapter.notifyDataSetChanged();
                if (ownerDevicesAdapter != null) ownerDevicesAdapter.notifyDataSetChanged();
                Toast.makeText(DevicesActivity.this, "Role assigned successfully!", Toast.LENGTH_SHORT).show();
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                Toast.makeText(DevicesActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns sync on or off for one device and refreshes the lists only after Firebase reports
     * success. No failure listener is attached, so a failed write leaves the list unchanged with
     * no message.
     */
    public void updateSync(DeviceModel deviceModel, String key, String access, int position, boolean thisDevice, boolean sync) {
        HashMap<String, Object> map = new HashMap<>();
        if (sync) {
            map.put("sync", true);
        } else {
            // In a Firebase updateChildren map a null value deletes that key, so "off" is stored
            // as no sync node at all. This matches detectDevices, which treats any sync child as
            // on.
            map.put("sync", null);
        }

        map.put("adminDevice", SharedPreferenceClass.getValue("androidId", ""));

        deviceRef.child(key).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                deviceModel.setSync(sync);
                adapter.notifyDataSetChanged();
                if (ownerDevicesAdapter != null) ownerDevicesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Reply to the recovery OTP request. Code 200 with otp true opens NewOTPActivity, tagged
     * "verify" or "change_pin" from the verify flag. Code 200 with otp false shows PIN setup here.
     * Any other code clears forgotPass and shows the server's error text.
     */
    private void handleForgotPasswordResponse(String response) {
        try {
            JSONObject respObj = new JSONObject(response);
            int code = respObj.getInt("code");
            if (code == 200) {
                boolean b = respObj.getBoolean("otp");
                if (b) {
                    Intent intent = new Intent(DevicesActivity.this, NewOTPActivity.class);
                    if (verify) {
                        intent.putExtra("from", "verify");
                    } else {
                        intent.putExtra("from", "change_pin");
                    }
                    startActivity(intent);
                } else {
                    forgotPass = false;
                    txtTop.setText(R.string.set_password);
                    rlSetPass.setVisibility(View.VISIBLE);
                }
            } else {
                forgotPass = false;
                Toast.makeText(DevicesActivity.this, respObj.getString("error"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The dialog is closed after the try block, so it goes away on both success and parse
        // failure.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A network failure of the recovery request clears forgotPass and only closes the dialog; no
     * message is shown.
     */
    private void handleForgotPasswordError(VolleyError error) {
        forgotPass = false;
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends the six-digit code typed or filled into the boxes together with this device's
     * androidId for server verification.
     */
    private void verifyOTP(String otp) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String url = "https://ledger.example/api/v2/otp/verifyOTP?uid=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&otp=" + otp + "&deviceId=" + deviceId;
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                response -> handleVerifyOtpResponse(otp, response),
                error -> handleVerifyOtpError(error));
        RequestQueue queue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        int socketTimeout = 60000; // 60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
        postRequest.setRetryPolicy(policy);
        postRequest.setShouldCache(false);
        queue.add(postRequest);
    }

    /**
     * The OTP is passed in alongside the response so it can be stored on success, because
     * setupPassword reads it from preferences later.
     */
    private void handleVerifyOtpResponse(String otp, String response) {
        try {
            JSONObject respObj = new JSONObject(response);
            int code = 0;
            String msg = "";
            if (respObj.has("code")) {
                code = respObj.getInt("code");
            }
            if (respObj.has("msg")) {
                msg = respObj.getString("msg");
            }
            if (code == 200) {
                SharedPreferenceClass.setValue("otp", otp);
                // In the verify flow a correct OTP grants admin and moves to detectAdmin.
                // Otherwise the OTP screen is swapped for PIN setup, and the dialog closes here
                // because detectAdmin is not involved.
                if (verify) {
                    SharedPreferenceClass.setBooleanValue("isAdmin", true);
                    isAdmin = true;
                    detectAdmin();
                } else {
                    txtTop.setText(R.string.set_password);
                    rlSetPass.setVisibility(View.VISIBLE);
                    rlEnterOTP.setVisibility(View.GONE);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } else {
                // A rejected code sets goBack and shows the server message; the boxes keep their
                // digits.
                MyApplication.goBack = true;
                Toast.makeText(DevicesActivity.this, msg, Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Network failure while verifying the OTP: goBack is set, the dialog closed, and Volley's
     * message shown.
     */
    private void handleVerifyOtpError(VolleyError error) {
        try {
            MyApplication.goBack = true;
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(DevicesActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Result dialog for PIN changes. It cannot be cancelled, so the cross button is the only way
     * out.
     */
    private void dialogSuccess(boolean success, String msg) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_airtime_error);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView ivIcon = dialog.findViewById(R.id.ivIcon);
        TextView tverrrorHeading = dialog.findViewById(R.id.tverrrorHeading);
        dialog.setCancelable(false);
        TextView tverrorDiscription = dialog.findViewById(R.id.tverrorDiscription);
        ImageView btncross = dialog.findViewById(R.id.btncross);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The icon and heading change only on success; a failure keeps the layout's own error icon
        // and heading and shows just the message.
        if (success) {
            ivIcon.setImageResource(R.drawable.ic_tick);
            tverrrorHeading.setText("Success");
        }
        tverrorDiscription.setText(msg);
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closing a success dialog also finishes the activity, so the change-PIN and
                // admin-refresh flows end here.
                if (success) {
                    finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Used by the confirm dialog's No button.
     */
    private void onConfirmCancelClick(View v) {
        confirmDialog.dismiss();
    }

    private static void onCallCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Checks the password typed in dialogEnterPassword: empty or under four characters shows an
     * inline error on that dialog, and anything longer goes to verifyPassword. The view argument
     * vv is accepted but not read.
     */
    private void checksender(TextInputEditText passwordView, TextView tvError, String role, String key, int position, boolean thisDevice, View vv) {
        String pass = passwordView.getText().toString().trim();
        if (pass.isEmpty()) {
            tvError.setText("Enter password");
            tvError.setVisibility(View.VISIBLE);
            passwordView.requestFocus();
        } else if (pass.length() < 4) {
            tvError.setText("Enter at least 4 digits");
            tvError.setVisibility(View.VISIBLE);
            passwordView.requestFocus();
        } else {
            verifyPassword(pass, key, role, position, thisDevice);
        }
    }

    /**
     * The typed PIN is passed as the otp parameter. role and key travel to the response handler,
     * which decides what runs after a match.
     */
    private void verifyPassword(String password, String key, String role, int position, boolean thisDevice) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        // the PIN is checked through the OTP verification endpoint
        String url = "https://ledger.example/api/v2/otp/verifyOTP?uid=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&otp=" + password + "&deviceId=" + deviceId;
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                response -> handleVerifyPasswordResponse(role, key, position, response),
                error -> handleVerifyPasswordError(error));
        RequestQueue queue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        int socketTimeout = 60000; // 60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
        postRequest.setRetryPolicy(policy);
        postRequest.setShouldCache(false);
        queue.add(postRequest);
    }

    /**
     * On a match the password dialog closes, then role "remove" logs the device out and "link"
     * opens the QR scanner; any other role only closes the dialog. A mismatch shows the server
     * message and leaves the password dialog open.
     */
    private void handleVerifyPasswordResponse(String role, String key, int position, String response) {
        try {
            JSONObject respObj = new JSONObject(response);
            int code = 0;
            String msg = "";
            if (respObj.has("code")) {
                code = respObj.getInt("code");
            }
            if (respObj.has("msg")) {
                msg = respObj.getString("msg");
            }
            if (code == 200) {
                dialogPassword.dismiss();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (role.equals("remove")) {
                    logoutDevice(key, position);
                } else if (role.equals("link")) {
                    Intent intent = new Intent(DevicesActivity.this, BarcodeActivity.class);
                    startActivity(intent);
                }
            } else {
                Toast.makeText(DevicesActivity.this, msg, Toast.LENGTH_LONG).show();
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A network failure only closes the progress dialog; the password dialog stays open for
     * another try.
     */
    private void handleVerifyPasswordError(VolleyError error) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads and then watches the device list. One single-value read settles admin flags and this
     * device's key and role; after it, a continuous DeviceListListener is attached and a child
     * listener appends devices that are added later. Nothing happens when offline.
     */
    private void detectDevices() {
        if (isOnline()) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            // Old listeners are detached first, so calling detectDevices again (for example from
            // the verify pass below) does not leave duplicate listeners on the same path.
            if (childEventListener != null) {
                deviceRef.removeEventListener(childEventListener);
            }
            if (devicesValueListener != null) {
                deviceRef.removeEventListener(devicesValueListener);
            }
            childEventListener = new ChildEventListener() {
                @Override
                public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                    // Firebase also reports existing children as added when the listener is
                    // attached; while devicesFetched is false those are skipped, so the list is
                    // built from later additions only.
                    if (devicesFetched) {
                        // Nodes marked removed or logout are not shown.
                        if (!snapshot.hasChild("removed") && !snapshot.hasChild("logout")) {
                            String androidId = SharedPreferenceClass.getValue("androidId", "");
                            DeviceModel dm = new DeviceModel();
                            dm.setFbId(snapshot.getKey());
                            // Every added child is expected to have a deviceId; getValue() on a
                            // missing child returns null and toString() would throw.
                            String deviceId = snapshot.child("deviceId").getValue().toString();
                            dm.setDeviceId(deviceId);
                            // The brand is kept as written for display, and a lowercased copy in
                            // _brand is used for the icon match below.
                            String _brand = "";
                            if (snapshot.hasChild("brand")) {
                                _brand = snapshot.child("brand").getValue().toString();
                                dm.setBrand(_brand);
                                _brand = snapshot.child("brand").getValue().toString().toLowerCase();
                            } else {
                                dm.setBrand("");
                            }
                            if (snapshot.hasChild("model")) {
                                dm.setModel(snapshot.child("model").getValue().toString());
                            } else {
                                dm.setModel("");
                            }
                            // platform "1" gets the Android icon. "2" gets the Apple icon and
                            // clears the model, so the name shows only the brand. Any other
                            // platform value falls through to matching words in the brand.
                            if (snapshot.hasChild("platform")) {
                                String s = snapshot.child("platform").getValue().toString();
                                if (s.equals("1")) {
                                    dm.setIcon(R.drawable.ic_android);
                                } else if (s.equals("2")) {
                                    dm.setIcon(R.drawable.ic_apple);
                                    if (snapshot.hasChild("brand")) {
                                        dm.setBrand(snapshot.child("brand").getValue().toString());
                                        dm.setModel("");
                                    }
                                } else {
                                    // The substrings are tested in order and the first hit wins: a
                                    // brand of "Chrome on Windows" lowercases to "chrome on
                                    // windows" and gets the Chrome icon, not the Windows one.
                                    // Unmatched brands fall back to the Android icon.
                                    if (_brand.contains("chrome")) {
                                        dm.setIcon(R.drawable.ic_chrome);
                                    } else if (_brand.contains("safari")) {
                                        dm.setIcon(R.drawable.ic_safari);
                                    } else if (_brand.contains("edge")) {
                                        dm.setIcon(R.drawable.ic_edge);
                                    } else if (_brand.contains("opera")) {
                                        dm.setIcon(R.drawable.ic_opera);
                                    } else if (_brand.contains("firefox")) {
                                        dm.setIcon(R.drawable.ic_mozilla);
                                    } else if (_brand.contains("internet")) {
                                        dm.setIcon(R.drawable.ic_internet_explorer);
                                    } else if (_brand.contains("windows")) {
                                        dm.setIcon(R.drawable.ic_windows);
                                    } else if (_brand.contains("iphone")) {
                                        dm.setIcon(R.drawable.ic_apple);
                                    } else {
                                        dm.setIcon(R.drawable.ic_android);
                                    }
                                }
                            } else {
                                // Same brand-word match for devices that have no platform field.
                                if (_brand.contains("chrome")) {
                                    dm.setIcon(R.drawable.ic_chrome);
                                } else if (_brand.contains("safari")) {
                                    dm.setIcon(R.drawable.ic_safari);
                                } else if (_brand.contains("edge")) {
                                    dm.setIcon(R.drawable.ic_edge);
                                } else if (_brand.contains("opera")) {
                                    dm.setIcon(R.drawable.ic_opera);
                                } else if (_brand.contains("firefox")) {
                                    dm.setIcon(R.drawable.ic_mozilla);
                                } else if (_brand.contains("internet")) {
                                    dm.setIcon(R.drawable.ic_internet_explorer);
                                } else if (_brand.contains("windows")) {
                                    dm.setIcon(R.drawable.ic_windows);
                                } else if (_brand.contains("iphone")) {
                                    dm.setIcon(R.drawable.ic_apple);
                                } else {
                                    dm.setIcon(R.drawable.ic_android);
                                }
                            }
                            // Stored timestamps in "yyyy-MM-dd HH:mm:ss" are reformatted for
                            // display as weekday, day, month, two-digit year, bullet, then 12-hour
                            // time. Devices without date_time keep the model's default.
                            if (snapshot.hasChild("date_time")) {
                                String _date_time = snapshot.child("date_time").getValue().toString();
                                String _date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", _date_time);
                                dm.setDate_time(_date);
                            }
                            if (snapshot.hasChild("manufacturer")) {
                                dm.setManufacturer(snapshot.child("manufacturer").getValue().toString());
                            } else {
                                dm.setManufacturer("");
                            }
                            if (snapshot.hasChild("token")) {
                                dm.setToken(snapshot.child("token").getValue().toString());
                            }
                            // Same access-to-label mapping as updateAccess. A device with no
                            // access field is treated as "rwd" with the full label.
                            if (snapshot.hasChild("access")) {
                                String _access = snapshot.child("access").getValue().toString();
                                dm.setAccess(_access);
                                if (_access.equals("r")) {
                                    dm.setRole(getString(R.string.view_only));
                                } else if (_access.equals("rw")) {
                                    dm.setRole(getString(R.string.view_add_amp_edit));
                                } else if (_access.equals("rwd")) {
                                    dm.setRole(getString(R.string.view_add_edit_amp_delete));
                                } else if (_access.equals("ra")) {
                                    dm.setRole(getString(R.string.view_amp_add));
                                } else {
                                    dm.setRole(getString(R.string.view_add_edit_amp_delete));
                                }
                            } else {
                                dm.setAccess("rwd");
                                dm.setRole(getString(R.string.view_add_edit_amp_delete));
                            }
                            // A device is shown as admin when its node has an admin child; for
                            // this device the stored isAdmin preference is also enough.
                            if (snapshot.hasChild("admin")) {
                                dm.setAdmin(true);
                            }
                            if (deviceId.equals(androidId)) {
                                boolean _admin = SharedPreferenceClass.getBooleanValue("isAdmin", false);
                                if (_admin) {
                                    dm.setAdmin(true);
                                } else {
                                    if (snapshot.hasChild("admin")) {
                                        dm.setAdmin(true);
                                    }
                                }
                            } else {
                                if (snapshot.hasChild("admin")) {
                                    dm.setAdmin(true);
                                }
                            }
                            // The presence of any sync child means sync is on, matching
                            // updateSync, which deletes the key to turn it off.
                            if (snapshot.hasChild("sync")) {
                                dm.setSync(true);
                            }
                            // thisDevice compares the stored deviceId with this phone's androidId.
                            dm.setThisDevice(deviceId.equals(androidId));
                            // The brand is removed from the model text before the two are joined.
                            // For example, brand "Foo" and model "Foo 9" give " 9", then the name
                            // "Foo  9", with two spaces because the leading space is kept.
                            String replaced = dm.getModel().replace(dm.getBrand(), "");
                            dm.setName(dm.getBrand() + " " + replaced);
                            list.add(dm);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                    if (devicesFetched) {
                    }
                }

                @Override
                public void onChildRemoved(@NonNull DataSnapshot snapshot) {
                    if (devicesFetched) {
                    }
                }

                @Override
                public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            };
            // The child listener is attached before the single-value read, and devicesFetched
            // keeps it idle until that read completes.
            deviceRef.addChildEventListener(childEventListener);
            deviceRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        String androidId = SharedPreferenceClass.getValue("androidId", "");
                        // Each stored device is checked once. Nodes without a deviceId are
                        // deleted, this device's node is updated, and other devices lose admin
                        // when this device claims it.
                        for (DataSnapshot ds : snapshot.getChildren()) {
                            if (ds.hasChild("deviceId")) {
                                String key = ds.getKey();
                                String deviceId = ds.child("deviceId").getValue().toString();
                                // For this device the Firebase key is stored as deviceFbKey unless
                                // it is null or empty.
                                if (deviceId.equals(androidId)) {
                                    if (key != null) {
                                        if (!key.isEmpty()) {
                                            SharedPreferenceClass.setValue("deviceFbKey", key);
                                        }
                                    }
                                    // A node marked admin reveals the admin controls and the
                                    // device list and hides the PIN forms. The stored isAdmin
                                    // preference is raised to true unless the in-memory isAdmin is
                                    // already set.
                                    if (ds.hasChild("admin")) {
                                        linearSet.setVisibility(View.GONE);
                                        etOldPass.requestFocus();
                                        rlChangePass.setVisibility(View.GONE);
                                        ivKey.setVisibility(View.VISIBLE);
                                        tvT.setVisibility(View.VISIBLE);
                                        linearSendOTP.setVisibility(View.VISIBLE);
                                        rlDevices.setVisibility(View.VISIBLE);
                                        isVerified = true;
                                        if (!isAdmin) {
                                            SharedPreferenceClass.setBooleanValue("isAdmin", true);
                                        }
                                    } else {
                                        if (!isAdmin) {
                                            SharedPreferenceClass.setBooleanValue("isAdmin", false);
                                        }
                                    }
                                    if (ds.hasChild("access")) {
                                        SharedPreferenceClass.setValue("assignedRole", ds.child("access").getValue().toString());
                                    }
                                    // Without an in-memory claim the stored isAdmin follows the
                                    // node's admin flag. With a claim, the node is marked admin in
                                    // Firebase and the local role becomes full access.
                                    if (!isAdmin) {
                                        if (ds.hasChild("admin")) {
                                            SharedPreferenceClass.setBooleanValue("isAdmin", true);
                                        } else {
                                            SharedPreferenceClass.setBooleanValue("isAdmin", false);
                                        }
                                    } else {
                                        deviceRef.child(key).child("admin").setValue(true);
                                        SharedPreferenceClass.setValue("assignedRole", "rwd");
                                    }
                                    // Clearing removed and logout on this device's own node lets
                                    // it appear again in the list and in the child listener's
                                    // filter.
                                    if (ds.hasChild("removed")) {
                                        deviceRef.child(key).child("removed").setValue(null);
                                    }
                                    if (ds.hasChild("logout")) {
                                        deviceRef.child(key).child("logout").setValue(null);
                                    }
                                } else {
                                    // Only one admin remains: when this device claims admin, every
                                    // other device's admin node is deleted.
                                    if (isAdmin) {
                                        deviceRef.child(key).child("admin").setValue(null);
                                    }
                                }
                            } else {
                                // A node without a deviceId cannot be matched to any phone and is
                                // removed from the database.
                                String key = ds.getKey();
                                deviceRef.child(key).removeValue();
                            }
                        }
                    }
                    // In the verify flow one more detectDevices pass runs with verify cleared.
                    // That second pass detaches and rebuilds the listeners, then reaches the else
                    // branch to show the list.
                    if (verify) {
                        verify = false;
                        detectDevices();
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        tvDate.setText(R.string.multi_devices_msg);
                        rlSetPass.setVisibility(View.GONE);
                        rlDevices.setVisibility(View.VISIBLE);
                        // Setting devicesFetched before the continuous listener is attached opens
                        // the gate for the child listener's later additions.
                        devicesFetched = true;
                        devicesValueListener = new DeviceListListener(DevicesActivity.this);
                        deviceRef.addValueEventListener(devicesValueListener);
                    }
                }

                @Override
                public void onCancelled(@NonNull DatabaseError error) {

                }
            });
        }
    }

    /**
     * Marks a device as removed in Firebase rather than deleting it, and records the admin device
     * that did it. On success the device is taken out of both in-memory lists by Firebase key, not
     * by position. Both listeners dismiss confirmDialog, so it expects that dialog to exist.
     */
    public void logoutDevice(String key, int position) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("removed", true);
        map.put("adminDevice", SharedPreferenceClass.getValue("androidId", ""));
        deviceRef.child(key).updateChildren(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // Removing by key removes every entry with that key, so the lists stay right even
                // if positions changed since the sheet was opened.
                list.removeIf(d -> key.equals(d.getFbId()));
                ownerList.removeIf(d -> key.equals(d.getFbId()));
                adapter.notifyDataSetChanged();
                if (ownerDevicesAdapter != null) ownerDevicesAdapter.notifyDataSetChanged();
                Toast.makeText(DevicesActivity.this, "Devices removed successfully!", Toast.LENGTH_SHORT).show();
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                Toast.makeText(DevicesActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Confirmation dialog for a role change or a removal. The access value "remove" shows the
     * erase warning and the device's current role; any other access code shows the label of the
     * role about to be assigned.
     */
    public void confirmDialog(DeviceModel deviceModel, String key, String access, int position, boolean thisDevice) {
        confirmDialog = new Dialog(this);
        confirmDialog.setContentView(R.layout.dialog_confirm_devices);

        ImageView ivThumb = confirmDialog.findViewById(R.id.ivThumb);
        TextView tvName = confirmDialog.findViewById(R.id.tvName);
        TextView tvRole = confirmDialog.findViewById(R.id.tvRole);
        TextView tvSure = confirmDialog.findViewById(R.id.tvSure);
        TextView tvErase = confirmDialog.findViewById(R.id.tvErase);
        TextView btnYes = confirmDialog.findViewById(R.id.btnYes);
        TextView btnNo = confirmDialog.findViewById(R.id.btnNO);
        TextView tvWait = confirmDialog.findViewById(R.id.tvWait);
        LinearLayout linearProgress = confirmDialog.findViewById(R.id.linearProgress);

        // Only removals show the erase warning and the "Logging out..." progress text.
        if (access.equals("remove")) {
            tvSure.setVisibility(View.VISIBLE);
            tvErase.setVisibility(View.VISIBLE);
            tvWait.setText("Logging out...");
        } else {
            tvSure.setVisibility(View.GONE);
            tvErase.setVisibility(View.GONE);
        }

        ivThumb.setImageResource(deviceModel.getIcon());
        tvName.setText(deviceModel.getName());
        // Unknown codes other than "remove" show the full-access label, matching the fallback used
        // when writing.
        String role = "";
        if (access.equals("r")) {
            role = getString(R.string.view_only);
        } else if (access.equals("rw")) {
            role = getString(R.string.view_add_amp_edit);
        } else if (access.equals("rwd")) {
            role = getString(R.string.view_add_edit_amp_delete);
        } else if (access.equals("ra")) {
            role = getString(R.string.view_amp_add);
        } else {
            if (access.equals("remove")) {
                role = deviceModel.getRole();
            } else {
                role = getString(R.string.view_add_edit_amp_delete);
            }
        }
        tvRole.setText(role);

        tvErase.setText("This will erase all data from " + deviceModel.getName() + " and take back to the login screen");

        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once confirmed the dialog cannot be cancelled, so it stays until updateAccess or
                // logoutDevice dismisses it.
                confirmDialog.setCancelable(false);
                if (bottomSheet != null) {
                    bottomSheet.dismiss();
                }
                linearProgress.setVisibility(View.VISIBLE);
                final Handler handler = new Handler();
                // The Firebase write starts after a 2000 ms delay on the main-thread Handler,
                // while the progress row is shown.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (access.equals("remove")) {
                            logoutDevice(key, position);
                        } else {
                            updateAccess(deviceModel, key, access, position, thisDevice);
                        }
                    }
                }, 2000);
            }
        });

        btnNo.setOnClickListener(this::onConfirmCancelClick);
        Window window = confirmDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        confirmDialog.show();
    }

    /**
     * Password prompt used before linking or removing a device. The dialog is kept in
     * dialogPassword so the verify handler can close it, and its own etPassword and tvError hide
     * the activity fields of the same names inside this method.
     */
    public void dialogEnterPassword(String key, String role, int position, boolean thisDevice) {
        dialogPassword = new Dialog(this);
        dialogPassword.setContentView(R.layout.dialog_password);

        TextInputEditText etPassword = dialogPassword.findViewById(R.id.etPassword);
        TextView tvError = dialogPassword.findViewById(R.id.tvError);
        TextView tvForgot = dialogPassword.findViewById(R.id.tvForgot);
        Button btnNext = dialogPassword.findViewById(R.id.btnNext);

        // Next validates the typed password, then sends role, key and position on to
        // verifyPassword.
        btnNext.setOnClickListener(v -> checksender(etPassword, tvError, role, key, position, thisDevice, v));

        tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The password field gets focus and the keyboard is asked to show, a failure of which is
        // only logged.
        etPassword.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etPassword, InputMethodManager.SHOW_IMPLICIT);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        Window window = dialogPassword.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogPassword.show();
    }

    /**
     * Asks the server to send an OTP for first-time PIN setup, passing the app signature hash so
     * SMS Retriever can hand the message to this app.
     */
    private void sendOTP() {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(DevicesActivity.this);
        String signature = appSignatureHashHelper.getAppSignatures().get(0);
        if (signature.contains("+")) {
            signature = signature.replace("+", "");
        }
        // The phone digits, the cleaned signature and androidId go into the query string, and the
        // source is tagged as the app.
        String url = "https://ledger.example/api/v2/otp/validForOTP?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&os=1&signature=" + signature + "&deviceId=" + deviceId + "&source=LedgerApp";
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                response -> handleSendOtpResponse(response),
                error -> handleSendOtpError(error));
        RequestQueue queue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        int socketTimeout = 60000; // 60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
        postRequest.setRetryPolicy(policy);
        postRequest.setShouldCache(false);
        queue.add(postRequest);
    }

    /**
     * Code 200 with otp true swaps the send button for the six OTP boxes and starts listening for
     * the SMS. Code 200 with otp false goes straight to PIN setup. Any other code sets goBack and
     * shows the server message.
     */
    private void handleSendOtpResponse(String response) {
        try {
            JSONObject Jobj = new JSONObject(response);
            if (Jobj.getInt("code") == 200) {
                boolean b = Jobj.getBoolean("otp");
                if (b) {
                    linearSendOTP.setVisibility(View.GONE);
                    rlEnterOTP.setVisibility(View.VISIBLE);
                    // Registration happens once per waiting period; onOTPReceived and onDestroy
                    // unregister the receiver and reset smsReceiver.
                    if (smsReceiver == null) {
                        smsReceiver = new DevicesReceiver();
                        smsReceiver.setOTPListener(DevicesActivity.this);
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
                        // On Android 14 and later registerReceiver needs an explicit export flag,
                        // so the three-argument form is used there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            registerReceiver(smsReceiver, intentFilter, RECEIVER_EXPORTED);
                        } else {
                            this.registerReceiver(smsReceiver, intentFilter);
                        }
                    }
                    et1.requestFocus();
                } else {
                    txtTop.setText(R.string.set_password);
                    rlSetPass.setVisibility(View.VISIBLE);
                }
            } else {
                MyApplication.goBack = true;
                Toast.makeText(this, Jobj.getString("msg"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The dialog is closed after the try block in every case, including a parse failure.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A network failure sets goBack and closes the dialog without a message.
     */
    private void handleSendOtpError(VolleyError error) {
        MyApplication.goBack = true;
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same listener cleanup as the back button before the default back handling finishes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        try {
            deviceRef.removeEventListener(childEventListener);
            deviceRef = null;
            childEventListener = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Gets the retrieved SMS text and fills the six boxes from it. Each append runs that box's
     * watcher, so filling et6 submits the code through the et6 watcher. The receiver is then
     * unregistered so it fires once.
     */
    @Override
    public void onOTPReceived(String otp) {
        String sixDigits;
        // Example: "Your code: 123456" splits on ':' into " 123456", which is trimmed to "123456",
        // giving num1 "1" to num6 "6". A message without a colon, or with fewer than six
        // characters after it, makes the index or substring call throw.
        if (otp.length() >= 6) {
            String[] split = otp.split(":");
            sixDigits = split[1].trim().substring(0, 6);
            // Digits go only into boxes whose num value is still null, in order.
            for (int i = 0; i < sixDigits.length(); i++) {
                int num = Character.digit(sixDigits.charAt(i), 10);
                if (num1 == null) {
                    num1 = String.valueOf(num);
                    et1.append(num1);
                } else if (num2 == null) {
                    num2 = String.valueOf(num);
                    et2.append(num2);
                } else if (num3 == null) {
                    num3 = String.valueOf(num);
                    et3.append(num3);
                } else if (num4 == null) {
                    num4 = String.valueOf(num);
                    et4.append(num4);
                } else if (num5 == null) {
                    num5 = String.valueOf(num);
                    et5.append(num5);
                } else if (num6 == null) {
                    num6 = String.valueOf(num);
                    et6.append(num6);
                }
            }
        }

        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
    }

    /**
     * Retriever errors are ignored; the user can still type the code by hand.
     */
    @Override
    public void onOTPReceivedError(String error) {

    }

    /**
     * A timeout is ignored in the same way, and the boxes stay open for manual entry.
     */
    @Override
    public void onOTPTimeOut() {

    }

    /**
     * On return to this screen, the verify flow with a stored admin flag reruns detectAdmin, so
     * the device list is refreshed after an OTP check done elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (verify && SharedPreferenceClass.getBooleanValue("isAdmin", false)) {
            isAdmin = true;
            detectAdmin();
        }
    }

    /**
     * Same single-value device pass as in detectDevices, without the view changes. It stores this
     * device's key and role, sets admin flags, and deletes nodes without a deviceId. Then it
     * either continues into detectDevices (verify) or shows the PIN success dialog.
     */
    private void detectAdmin() {
        if (isOnline()) {
            // The reference is rebuilt for the same path, so this works even after the back or
            // destroy cleanup has set deviceRef to null.
            deviceRef = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Devices");
            deviceRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(@NonNull DataSnapshot snapshot) {
                    if (snapshot.exists()) {
                        String androidId = SharedPreferenceClass.getValue("androidId", "");
                        for (DataSnapshot ds : snapshot.getChildren()) {
                            if (ds.hasChild("deviceId")) {
                                String key = ds.getKey();
                                String deviceId = ds.child("deviceId").getValue().toString();
                                if (deviceId.equals(androidId)) {
                                    if (key != null) {
                                        if (!key.isEmpty()) {
                                            SharedPreferenceClass.setValue("deviceFbKey", key);
                                        }
                                    }
                                    if (ds.hasChild("access")) {
                                        SharedPreferenceClass.setValue("assignedRole", ds.child("access").getValue().toString());
                                    }
                                    if (!isAdmin) {
                                        if (ds.hasChild("admin")) {
                                            SharedPreferenceClass.setBooleanValue("isAdmin", true);
                                        } else {
                                            SharedPreferenceClass.setBooleanValue("isAdmin", false);
                                        }
                                    } else {
                                        // With an in-memory claim this device becomes admin with
                                        // full access, and every other device's admin node is
                                        // deleted below.
                                        deviceRef.child(key).child("admin").setValue(true);
                                        SharedPreferenceClass.setValue("assignedRole", "rwd");
                                    }
                                    if (ds.hasChild("removed")) {
                                        deviceRef.child(key).child("removed").setValue(null);
                                    }
                                    if (ds.hasChild("logout")) {
                                        deviceRef.child(key).child("logout").setValue(null);
                                    }
                                } else {
                                    if (isAdmin) {
                                        deviceRef.child(key).child("admin").setValue(null);
                                    }
                                }
                            } else {
                                String key = ds.getKey();
                                deviceRef.child(key).removeValue();
                            }
                        }
                    }
                    // verify is cleared before detectDevices runs, so the next pass shows the list
                    // instead of looping.
                    if (verify) {
                        verify = false;
                        detectDevices();
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialogSuccess(true, "PIN updated successfully!");
                    }
                }

                // If the read is cancelled, the verify flow shows an error toast; the other flows
                // still show the success dialog, since the PIN was already saved by then.
                @Override
                public void onCancelled(@NonNull DatabaseError error) {
                    if (verify) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Toast.makeText(DevicesActivity.this, "error!", Toast.LENGTH_LONG).show();
                    } else {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        dialogSuccess(true, "PIN updated successfully!");
                    }
                }
            });
        }
    }

    /**
     * Sends the old and new PINs with this device's androidId to the update endpoint; the reply is
     * shown in dialogSuccess.
     */
    private void updatePassword(String old, String newpass) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String otp = SharedPreferenceClass.getValue("otp", "");
        String url = Urls.baseurlNew + "/otp/updatePassword?number=" + MyApplication.phone_without_plus.replaceAll("[^0-9]", "") + "&old_password=" + old + "&deviceId=" + deviceId + "&new_password=" + newpass + "&source=ledgerApp";
        StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                response -> handleUpdatePasswordResponse(response),
                error -> handleUpdatePasswordError(error));
        RequestQueue queue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        int socketTimeout = 60000; // 60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES);
        postRequest.setRetryPolicy(policy);
        postRequest.setShouldCache(false);
        queue.add(postRequest);
    }

    /**
     * Network failure of the update: the dialog closes and Volley's message is shown; the form
     * keeps its values.
     */
    private void handleUpdatePasswordError(VolleyError error) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(DevicesActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The progress dialog is closed before parsing, so it goes away even if the JSON is bad.
     */
    private void handleUpdatePasswordResponse(String response) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            JSONObject respObj = new JSONObject(response);
            int code = 0;
            String msg = "";
            if (respObj.has("code")) {
                code = respObj.getInt("code");
            }
            if (respObj.has("msg")) {
                msg = respObj.getString("msg");
            }
            // The server message is shown in both cases; only code 200 uses the success layout,
            // whose close button finishes the activity.
            if (code == 200) {
                dialogSuccess(true, msg);
            } else {
                dialogSuccess(false, msg);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the account number and asks for confirmation before a recovery OTP is requested.
     */
    private void sendOTPDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_verify);

        TextView tvPhone = dialog.findViewById(R.id.tvPhone);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        Button btnSend = dialog.findViewById(R.id.btnSend);

        tvPhone.setText("+" + MyApplication.phone_without_plus);

        // Send closes this dialog and starts forgotPassword, which shows its own progress message.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                forgotPassword();
            }
        });

        // Cancelling also clears verify, so a later Forgot tap follows the change-PIN route rather
        // than the verify route.
        btnNo.setOnClickListener(v -> {
            verify = false;
            dialog.dismiss();
        });

        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Handles request code 201 (camera, for the QR scanner) and code 1 (call). Any other code also
     * shows the camera toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 201) {
            // An empty result array is treated like a denial.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(DevicesActivity.this, BarcodeActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(DevicesActivity.this, "Camera permission required!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(DevicesActivity.this, "Camera permission required!", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 1) {
            // After a granted call permission the call flow runs again with a fresh dialog and no
            // view; that method dismisses the dialog it is given.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCallConfirmClick(new Dialog(this), null);
            }
        } else {
            Toast.makeText(DevicesActivity.this, "Camera permission required!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Detaches the continuous device listener, unregisters the SMS receiver if it is still
     * registered, and detaches the child listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (devicesValueListener != null) {
            // A fresh reference to the same path is used here, because deviceRef may already be
            // null after the back-button cleanup.
            FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Devices").removeEventListener(devicesValueListener);
            devicesValueListener = null;
        }
        // Unregisters the SMS receiver only if onOTPReceived has not done so already, which avoids
        // a second unregister.
        if (smsReceiver != null) {
            unregisterReceiver(smsReceiver);
            smsReceiver = null;
        }
        // A null deviceRef or listener after earlier cleanup raises an exception here, which is
        // only logged.
        try {
            deviceRef.removeEventListener(childEventListener);
            deviceRef = null;
            childEventListener = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Static entry points of its listeners.
    public static void onFirstResponse(DevicesActivity activity, String response) {
        // Each static method below forwards to one private handler, so code holding an activity
        // reference can reach it. This one forwards the PIN-check reply.
        activity.handleCheckPinResponse(response);
    }
    public static void onFirstError(DevicesActivity activity, VolleyError error) {
        activity.handleCheckPinError(error);
    }
    public static void onSecondResponse(DevicesActivity activity, String response) {
        // Forwards the setupPassword reply, which stores the tokens and picks the next step.
        activity.handleSetupPasswordResponse(response);
    }
    public static void onSecondError(DevicesActivity activity, VolleyError error) {
        activity.handleSetupPasswordError(error);
    }
    public static void onThirdError(DevicesActivity activity, VolleyError error) {
        activity.handleVerifyOtpError(error);
    }
    public static void onThirdResponse(DevicesActivity activity, String response) {
        // Forwards the forgotPassword reply, which decides whether NewOTPActivity opens.
        activity.handleForgotPasswordResponse(response);
    }
    public static void onFourthError(DevicesActivity activity, VolleyError error) {
        activity.handleForgotPasswordError(error);
    }
    public static void onFifthError(DevicesActivity activity, VolleyError error) {
        activity.handleVerifyPasswordError(error);
    }
    public static void onFourthResponse(DevicesActivity activity, String response) {
        // Forwards the sendOTP reply, which may register the SMS receiver.
        activity.handleSendOtpResponse(response);
    }
    public static void onSixthError(DevicesActivity activity, VolleyError error) {
        activity.handleSendOtpError(error);
    }
    public static void onOtherResponse(DevicesActivity activity, String response) {
        // Forwards the updatePassword reply, which shows the result dialog.
        activity.handleUpdatePasswordResponse(response);
    }
    public static void onOtherError(DevicesActivity activity, VolleyError error) {
        activity.handleUpdatePasswordError(error);
    }
    public static void onFirstViewClick(DevicesActivity activity, View v) {
        activity.onMenuButtonClick(v);
    }
    public static void onSecondViewClick(DevicesActivity activity, View v) {
        activity.onConfirmCancelClick(v);
    }
    public static void handleFirstDialogButtonClick(DevicesActivity activity, Dialog dialog, View v) {
        // Forwards to the call confirmation, which may request CALL_PHONE first.
        activity.onCallConfirmClick(dialog, v);
    }
    public static void onDeviceClick(DevicesActivity activity, TextInputEditText passwordView, TextView tvError, String role, String key, int position, boolean thisDevice, View vv) {
        // Forwards the password dialog's Next click to checksender's length checks.
        activity.checksender(passwordView, tvError, role, key, position, thisDevice, vv);
    }
    public static void onDevicesResponse(DevicesActivity activity, String otp, String response) {
        // Forwards the verifyOTP reply with the OTP that was sent, so the handler can store it.
        activity.handleVerifyOtpResponse(otp, response);
    }
    public static void handleSecondDialogButtonClick(DevicesActivity activity, Dialog dialog, View v) {
        // Mirrors the verify dialog's No button: verify is cleared before the dialog closes.
        activity.verify = false;
        dialog.dismiss();
    }
    public static void handleDialogClick(Dialog dialog, View v) {
        // Closes the call dialog without calling.
        onCallCancelClick(dialog, v);
    }
}
