/*
 * Lets the user reset the app-lock passcode by proving they own the stored phone number with a
 * six-digit one-time code. The code is entered in six single-digit boxes that move focus forward
 * on input and back on delete, or it is filled in by onOTPReceived from the SMS Retriever
 * broadcast. Filling the sixth box calls verifyByJazz, which posts the number and code to the
 * server; a 200 reply opens the passcode-creation screen. The resend buttons request a new SMS or
 * voice code through sendOTP and set resend, so that the submit button then checks the etCode text
 * through the Firebase path instead. On success, the Firebase path (mCallbacks,
 * verifyFirebaseCode, signInWithPhoneAuthCredential) clears the passcode, lock and fingerprint
 * settings and opens the dashboard; progressDialog, the resend controls and smsReceiver are shared
 * across all these paths.
 */
package com.eldetec.digikhata.activity.applock;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.receiver.AppLockSMSReceiver;
import com.eldetec.digikhata.utilis.AppSignatureHashHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import org.json.JSONObject;

/**
 * Implements the receiver's listener so that an AppLockSMSReceiver registered by startSMSListener
 * can call onOTPReceived, onOTPReceivedError and onOTPTimeOut on this activity.
 */
public class ResetPasscodeActivity extends ParentClass implements AppLockSMSReceiver.OTPReceiveListener {
    Button btnGetPin, btnSubmit, btnEditNumber;
    EditText etNumber;
    ImageButton btnBack;
    CountryCodePicker countryCodePicker;
    ProgressDialog progressDialog;
    /**
     * The six one-character digit boxes. Each box's TextWatcher rebuilds fullnum from the boxes
     * before it, and its key listener sends focus back to the previous box.
     */
    public EditText etfive, etfour, etthree, ettwo, etone, etsix;
    CountDownTimer countDownTimer;
    RelativeLayout rlmain, rlreg;
    EditText etCode;
    TextView tvCodeSentTo, tvCountdown, tv_did_not;
    /**
     * Rebuilt from the "phone" preference at the start of each network or submit step, so it
     * always holds the latest stored number rather than anything the user typed in etNumber.
     */
    String entered_number = "";
    /**
     * Set only by onCodeSent and null until then; verifyFirebaseCode builds its credential from
     * it, so a Firebase code must have been sent first.
     */
    private String mVerificationId;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;

    private FirebaseAuth mAuth;
    ProgressBar progressbar;
    LinearLayout btnResendCode, btnResendCall;
    final int min = 111111;
    final int max = 999999;
    /**
     * Set to 0 on each resend and in sendSMS.
     */
    int random;
    /**
     * fullnum holds the digits collected so far, in box order. lan is the language code that picks
     * the countdown text in startTimer.
     */
    String fullnum, lan;
    /**
     * Starts false, so submit uses the server check. Each resend request sets it to true, which
     * sends later submits through the Firebase credential check and lets onVerificationFailed show
     * the resend controls again.
     */
    private boolean resend = false;
    /**
     * The wrong-code branch plays this animation only when both it and rlmain are non-null.
     */
    Animation animShake;

    /**
     * Registered by startSMSListener. It is unregistered and set to null before each resend and in
     * onDestroy; the null checks stop a second unregister call.
     */
    private AppLockSMSReceiver smsReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onTick in startTimer reads lan, so it is loaded before startTimer runs below.
        lan = loadLanguage();
        setContentView(R.layout.activity_reset_passcode);
        MyApplication.screen="reset_lock";
        // Called before any of the static SharedPreferenceClass getValue or setBooleanValue calls
        // in this class.
        SharedPreferenceClass.getInstance(getApplicationContext());
        etNumber = findViewById(R.id.etNumber);
        countryCodePicker = findViewById(R.id.countryCodePicker);
        btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnGetPin = findViewById(R.id.btnGetPin);
        mAuth = FirebaseAuth.getInstance();
        etCode = findViewById(R.id.etCode);
        tvCodeSentTo = findViewById(R.id.tvCodeSentTo);
        tvCountdown = findViewById(R.id.tvCountdown);
        btnEditNumber = findViewById(R.id.btnEditNumber);
        progressbar = findViewById(R.id.progressbar);
        btnSubmit = findViewById(R.id.btnSubmit);
        tv_did_not = findViewById(R.id.tv_did_not);
        btnResendCode = findViewById(R.id.btnResendCode);
        btnResendCall = findViewById(R.id.btnResendCall);
        etone = findViewById(R.id.etone);
        ettwo = findViewById(R.id.ettwo);
        etthree = findViewById(R.id.etthree);
        etfour = findViewById(R.id.etfour);
        etfive = findViewById(R.id.etfive);
        etsix = findViewById(R.id.etsix);
        etone.requestFocus();
        TextView  txtnum = findViewById(R.id.txtnum);
        Button  btnsendotp = findViewById(R.id.btnsendotp);
        LinearLayout  linearDes = findViewById(R.id.linearDes);
        RelativeLayout  otplayout = findViewById(R.id.otplayout);
        // The timer and listener start on open, before any resend request; the resend buttons stay
        // hidden until the timer's onFinish shows them.
        startTimer();
        startSMSListener();
        // Each box's watcher follows one pattern: a single character advances focus and rebuilds
        // fullnum, and a second character typed into a full box is cut back to the newest one.
        etone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly one character: focus moves to the next box, and fullnum is rebuilt from
                // this box and the ones before it.
                if (s.toString().length() == 1) {
                    ettwo.requestFocus();
                    num1 = etone.getText().toString();
                    fullnum = num1;
                }
                // A second character was typed. delete(0, length-1) keeps only the last one, so
                // "37" becomes "7", and setSelection(1) puts the cursor after it. That delete
                // fires this watcher again with length 1, which advances focus.
                if (s.toString().length() > 1) {
                    etone.getText().delete(0, etone.length() - 1);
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

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The second box rebuilds fullnum from boxes one and two, so a digit changed
                // earlier in the sequence is picked up again here.
                if (s.toString().length() == 1) {
                    etthree.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    fullnum = num1 + num2;
                }
                if (s.toString().length() > 1) {
                    ettwo.getText().delete(0, ettwo.length() - 1);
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

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same pattern for the third box: fullnum becomes the first three box texts
                // joined.
                if (s.toString().length() == 1) {
                    etfour.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    fullnum = num1 + num2 + num3;
                }
                if (s.toString().length() > 1) {
                    etthree.getText().delete(0, etthree.length() - 1);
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

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The fourth box joins four texts; an empty earlier box adds nothing, so fullnum
                // can be shorter than the box position.
                if (s.toString().length() == 1) {
                    etfive.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    num4 = etfour.getText().toString();
                    fullnum = num1 + num2 + num3 + num4;
                }
                if (s.toString().length() > 1) {
                    etfour.getText().delete(0, etfour.length() - 1);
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
                // The fifth box moves focus to the sixth, the last one that passes focus forward.
                if (s.toString().length() == 1) {
                    etsix.requestFocus();
                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    num4 = etfour.getText().toString();
                    num5 = etfive.getText().toString();
                    fullnum = num1 + num2 + num3 + num4 + num5;
                }
                if (s.toString().length() > 1) {
                    etfive.getText().delete(0, etfive.length() - 1);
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

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The sixth box does not move focus. Instead it joins all six texts and checks the
                // result.
                if (s.length() == 1) {

                    num1 = etone.getText().toString();
                    num2 = ettwo.getText().toString();
                    num3 = etthree.getText().toString();
                    num4 = etfour.getText().toString();
                    num5 = etfive.getText().toString();
                    num6 = etsix.getText().toString();
                    fullnum = num1 + num2 + num3 + num4 + num5 + num6;

                    // The length check blocks verification when an earlier box is empty. For
                    // example, boxes "1","2","","4","5","6" give "12456", which has length 5, so
                    // no request is sent.
                    if (fullnum.length() == 6) {
                        // Sends the six digits to the server check whatever the resend flag is;
                        // the resend flag only affects the submit button.
                        verifyByJazz(fullnum);
                    }
                }
                if (s.toString().length() > 1) {
                    etsix.getText().delete(0, etsix.length() - 1);
                    etsix.setSelection(1);
                }
            }
        });


        // When the second box is already empty, DEL moves focus to the first box. Returning true
        // consumes the key; returning false lets a non-empty box delete its own digit as usual.
        ettwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (ettwo.getText().toString().equals("")) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (etone != null) {
                            etone.requestFocus();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Same backspace handling for the third box, stepping back to the second.
        etthree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (etthree.getText().toString().equals("")) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (ettwo != null) {
                            ettwo.requestFocus();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Same backspace handling for the fourth box, stepping back to the third.
        etfour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (etfour.getText().toString().equals("")) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (etthree != null) {
                            etthree.requestFocus();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Same backspace handling for the fifth box, stepping back to the fourth.
        etfive.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (etfive.getText().toString().equals("")) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (etfour != null) {
                            etfour.requestFocus();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

        // Same backspace handling for the sixth box, stepping back to the fifth.
        etsix.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (etsix.getText().toString().equals("")) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        if (etfive != null) {
                            etfive.requestFocus();
                        }
                        return true;
                    }
                }
                return false;
            }
        });

            mixpanel("ResetPasscode", "reset_passcode_screen");

        // An alpha of 50 out of 255 makes the buttons look dimmed; the etCode watcher raises
        // btnSubmit to 255 once a full code is present.
        btnGetPin.getBackground().setAlpha(50);
        btnSubmit.getBackground().setAlpha(50);

        // Not cancelable, so the user cannot dismiss the dialog while a request or the delayed
        // Firebase sign-in is pending; each handler dismisses it itself.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        etCode.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.VISIBLE);
        // Submit is enabled only at exactly six characters: 5 or 7 characters disable it and dim
        // it again.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 6) {
                    btnSubmit.setEnabled(true);
                    btnSubmit.getBackground().setAlpha(255);
                } else {
                    btnSubmit.setEnabled(false);
                    btnSubmit.getBackground().setAlpha(50);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Submit reads etCode, not the six digit boxes. Empty input shows a field error, and a
        // missing connection shows a toast before any request is made.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String final_code = etCode.getText().toString();
                if (!final_code.isEmpty()) {
                    if (internet_connection()) {
                        // After a resend, the typed code is checked against the Firebase
                        // verification id instead of the server.
                        if (resend) {
                            verifyFirebaseCode(final_code);
                        } else {
                            // Non-digits are stripped, so "+92 300..." becomes "92300...". The
                            // stored phone must hold at least four digits for the substrings
                            // below.
                            entered_number = SharedPreferenceClass.getValue("phone","");
                            entered_number = entered_number.replaceAll("[^0-9]", "");

                            String countryCode = entered_number.substring(0, 2);
                            String operatorCode = entered_number.substring(2, 4);
                            // With country "92" and operator "30", verifyByJazz runs. A number
                            // whose operator digits are "33", or whose country is not "92", leads
                            // to no request.
                            if (countryCode.equals("92") && !operatorCode.equals("33")) {
                                verifyByJazz(final_code);
                            }
                        }
                    } else {
                        Toast.makeText(ResetPasscodeActivity.this, "No Internet Connection  ", Toast.LENGTH_LONG).show();
                    }
                } else {
                    etCode.setError("Please enter code first");
                }
            }
        });

        // Clearing the boxes fires their watchers with length 0, which neither moves focus nor
        // triggers verification.
        btnResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etone.setText("");
                ettwo.setText("");
                etthree.setText("");
                etfour.setText("");
                etfive.setText("");
                etsix.setText("");
                // unregisterReceiver throws if the receiver is not registered, so the call sits in
                // a try block. Setting the field to null keeps onDestroy from trying again;
                // sendOTP registers a fresh receiver when it succeeds.
                try{
                    if (smsReceiver != null) {
                        unregisterReceiver(smsReceiver);
                        smsReceiver = null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                random = 0;
                tv_did_not.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.GONE);
                btnResendCall.setVisibility(View.GONE);
                etCode.setText("");
                if (internet_connection()) {

                    // resend is set as soon as the request is queued, before the server answers,
                    // so even a failed request switches submit to the Firebase path.
                    sendOTP("resend");
                    resend = true;
                } else {
                    Toast.makeText(ResetPasscodeActivity.this, "No internet connection found!\nPlease connect to internet.", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Same reset as the SMS resend button, but it asks the server for a "voice" code.
        btnResendCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etone.setText("");
                ettwo.setText("");
                etthree.setText("");
                etfour.setText("");
                etfive.setText("");
                etsix.setText("");
                try{
                    if (smsReceiver != null) {
                        unregisterReceiver(smsReceiver);
                        smsReceiver = null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                random = 0;
                tv_did_not.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.GONE);
                btnResendCall.setVisibility(View.GONE);
                etCode.setText("");
                if (internet_connection()) {
                    sendOTP("voice");
                    resend = true;
                } else {
                    Toast.makeText(ResetPasscodeActivity.this, "No internet connection found!\nPlease connect to internet.", Toast.LENGTH_LONG).show();
                }
            }
        });

        // The Firebase phone-verification callbacks. They share progressDialog, the countdown and
        // the resend controls with the server path.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {

                // Auto-retrieved credentials carry the SMS code. Writing it into etCode enables
                // submit through its watcher, and the code is also checked directly.
                String code = phoneAuthCredential.getSmsCode();
                if (code != null) {
                    etCode.setText("");
                    etCode.setText(code);
                    verifyFirebaseCode(code);

                } else {
                    // A credential without an SMS code cannot be checked here, so the wait dialog
                    // is closed and a retry message is shown.
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    Toast.makeText(ResetPasscodeActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onVerificationFailed(@NonNull FirebaseException e) {
                // Stops the countdown so that its onFinish cannot show the resend controls. They
                // come back here only if a resend was already made.
                if (countDownTimer != null) countDownTimer.cancel();
                if (progressDialog.isShowing()) progressDialog.dismiss();
                if (resend) {
                    btnResendCode.setVisibility(View.VISIBLE);
                    btnResendCall.setVisibility(View.VISIBLE);
                    tv_did_not.setVisibility(View.VISIBLE);
                }
                Toast.makeText(ResetPasscodeActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                // Stores the id that verifyFirebaseCode pairs with the typed code, then restarts
                // the 30-second countdown.
                mVerificationId = s;
                if (progressDialog.isShowing()) progressDialog.dismiss();
                Toast.makeText(ResetPasscodeActivity.this, "OTP sent.", Toast.LENGTH_LONG).show();
                startTimer();
            }
        };
        etNumber.requestFocus();


    }

    /**
     * Each call creates and registers a new receiver for SMS_RETRIEVED_ACTION, then asks Play
     * services to start listening for one message carrying this app's hash. Any failure is only
     * printed.
     */
    private void startSMSListener() {
        try {
            smsReceiver = new AppLockSMSReceiver();
            smsReceiver.setOTPListener(ResetPasscodeActivity.this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            // From Android 14, registerReceiver needs an export flag. The broadcast comes from
            // Play services rather than this app, so the receiver is registered as exported.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(smsReceiver, intentFilter);
            }

            SmsRetrieverClient client = SmsRetriever.getClient(this /* context */);
            Task<Void> task = client.startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }
            });

            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the wait dialog, then builds the credential after a 2000 ms delay on the main looper.
     * It needs mVerificationId from onCodeSent, because the credential is built from that id and
     * the code.
     */
    private void verifyFirebaseCode(final String code) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, code);
                signInWithPhoneAuthCredential(credential);

            }
        }, 2000);

    }


    /**
     * On success it clears the passcode-enabled flag ("false"), the locked time ("0"), the lock
     * state ("unlocked") and fingerprint unlock, then opens the dashboard and closes this screen.
     * On failure it closes the dialog and shows the exception message.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            EnablePassCodeActivty.setPREF_PassCodeEnabled(ResetPasscodeActivity.this, "false");
                            LockScreenActivty.setPREF_LockedTIME(ResetPasscodeActivity.this, "0");
                            LockScreenActivty.setPREF_Locked(ResetPasscodeActivity.this, "unlocked");
                            SharedPreferenceClass.setBooleanValue("fingerprint", false);
                            Intent intent = new Intent(ResetPasscodeActivity.this, DashboardActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if (progressDialog.isShowing()) progressDialog.dismiss();
                            Toast.makeText(ResetPasscodeActivity.this, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Counts down 30000 ms and ticks every 1000 ms. Each tick shows the whole seconds left, so
     * 12400 ms shows 12.
     */
    private void startTimer() {
        tvCountdown.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long l) {
                // Picks the countdown text by language code; any code not listed falls through to
                // the English text.
                if (lan.equals("ur")) {
                    tvCountdown.setText((l / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0645\u06cc\u06ba \u06a9\u0648\u0688 \u062f\u0648\u0628\u0627\u0631\u06c1 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");
                } else if (lan.equals("as")) {
                    tvCountdown.setText((l / 1000) + " seconds mein code dobara bhejein");

                } else if (lan.equals("sd")) {
                    tvCountdown.setText((l / 1000) + " \u067b\u064a\u06be\u0631 \u0645\u0648\u06aa\u0644\u064a\u0648 ");

                } else if (lan.equals("ps")) {
                    tvCountdown.setText((l / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u062f\u0648\u064a\u0645 \u0681\u0644\u064a \u0648\u0644\u06d0\u0696\u0626 ");

                } else if (lan.equals("fa")) {
                    tvCountdown.setText((l / 1000) + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0641\u0631\u0633\u062a\u0627\u062f \u062f\u0648\u06cc \u0628\u0627\u0631 ");
                } else {
                    tvCountdown.setText("Resend code in " + (l / 1000) + " seconds");
                }
            }

            @Override
            public void onFinish() {
                tvCountdown.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.VISIBLE);
                btnResendCall.setVisibility(View.VISIBLE);
                countDownTimer.cancel();
            }
        }.start();
    }

    /**
     * Asks the server to send a new code by SMS or voice (type is "resend" or "voice") to the
     * stored number, passing the device id from preferences and the app signature hash.
     */
    private void sendOTP(String type) {
        String abc = SharedPreferenceClass.getValue("androidId", "");

        entered_number = SharedPreferenceClass.getValue("phone","");
        progressDialog.setMessage(getString(R.string.sending_code));
        progressDialog.show();
        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        // Uses the first app signature hash, so at least one must be returned. Any '+' is removed
        // because the hash goes into the query string unencoded, where a '+' would be read as a
        // space.
        String rawSmsHash = appSignatureHashHelper.getAppSignatures().get(0);
        if(rawSmsHash.contains("+")){
            rawSmsHash=rawSmsHash.replace("+","");
        }
        // All parameters go in the query string of a POST. The number is stripped to digits here
        // and nowhere else in this method.
        String url = Urls.baseurlNew + "/otp/OnlySendOTP?number="+entered_number.replaceAll("[^0-9]", "")+"&os=1&signature="+rawSmsHash+"&deviceId="+abc+"&checkForDevices=false&source=digikhata";
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {

            handleSendOtpResponse(response);
        }, error -> {
            printSendOtpError(error);
            if (progressDialog.isShowing()) progressDialog.dismiss();
            tv_did_not.setVisibility(View.VISIBLE);
            btnResendCode.setVisibility(View.VISIBLE);
            btnResendCall.setVisibility(View.VISIBLE);
            Toast.makeText(ResetPasscodeActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
        });
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        int socketTimeout = 15000;
        // 15000 ms timeout with 0 retries, so a slow send fails once instead of possibly sending
        // duplicate codes. The backoff multiplier of 1 has no effect without retries.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1f);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Expects JSON with an integer "code". A 200 restarts the countdown and the SMS listener and
     * shows the "msg" text; any other code shows the "error" text.
     */
    private void handleSendOtpResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);

            int code = json.getInt("code");
            if (code == 200) {

                String msg = json.getString("msg");
                startTimer();
                // Registers a fresh receiver, because the resend handlers unregistered the
                // previous one before sending.
                startSMSListener();
                Toast.makeText(ResetPasscodeActivity.this, msg, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();

            } else {
                Toast.makeText(ResetPasscodeActivity.this, json.getString("error"), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            // Invalid JSON or a missing key ends up here: the resend options reappear so the user
            // can ask again.
            e.printStackTrace();
            if (progressDialog.isShowing()) progressDialog.dismiss();
            tv_did_not.setVisibility(View.VISIBLE);
            btnResendCode.setVisibility(View.VISIBLE);
            btnResendCall.setVisibility(View.VISIBLE);
            Toast.makeText(ResetPasscodeActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    private static void printSendOtpError(VolleyError error) {
        error.toString();
    }

    /**
     * Posts the stored number, as digits only, with the given code and device id to the verify
     * endpoint, and hands the reply to handleVerifyByJazzResponse.
     */
    private void verifyByJazz(final String OTP) {
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.show();
        try {
            String abc = SharedPreferenceClass.getValue("androidId", "");
            entered_number = SharedPreferenceClass.getValue("phone","");

            entered_number=entered_number.replaceAll("[^0-9]", "");
            entered_number = entered_number.replaceAll("[^0-9]", "");

            String url = "https://ledger-api.example/api/v2" + "/otp/verifyOTP?uid=" + entered_number.replaceAll("[^0-9]", "") + "&otp=" + OTP + "&deviceId=" + abc;
            Request<String> request = new StringRequest(Request.Method.POST, url, response -> {
                handleVerifyByJazzResponse(response);
            }, error -> {
                handleVerifyByJazzError(error);
            });

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // 60000 ms timeout. A maximum retry count below zero means Volley never retries, so
            // each call sends exactly one request.
            request.setRetryPolicy(new DefaultRetryPolicy(
                    60000,
                    -1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            request.setShouldCache(false);
            requestQueue.add(request);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Success needs a "code" key equal to 200. It then opens the passcode-creation screen with the
     * "splash" extra, closing this one first; finish only schedules the close, so startActivity
     * still runs from this activity.
     */
    private void handleVerifyByJazzResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (json.has("code") && json.getInt("code") == 200) {
                Intent i = new Intent(ResetPasscodeActivity.this, CreatePassCodeCustomKeyActivty.class);
                i.putExtra("splash", "splash");
                finish();
                startActivity(i);
                if (progressDialog.isShowing()) progressDialog.dismiss();
            } else {
                // A wrong code clears all six boxes. Their watchers see length 0, so clearing
                // triggers no new check, and focus goes back to the first box for a fresh attempt.
                if (progressDialog.isShowing()) progressDialog.dismiss();
                etone.setText("");
                ettwo.setText("");
                etthree.setText("");
                etfive.setText("");
                etsix.setText("");
                etfour.setText("");
                etone.requestFocus();
                Toast.makeText(ResetPasscodeActivity.this, "Wrong Otp", Toast.LENGTH_LONG).show();
                if (rlmain != null && animShake != null) rlmain.startAnimation(animShake);
                // Vibrates for 500 ms, using VibrationEffect from API 26 and the older duration
                // call below that.
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null) {
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        //deprecated in API 26
                        v.vibrate(500);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reply that is not JSON: the dialog closes and a retry message is shown, and the
            // boxes keep their digits.
            if (progressDialog.isShowing()) progressDialog.dismiss();
            Toast.makeText(ResetPasscodeActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the dialog and shows Volley's error message. Any exception here is caught so an error
     * reply cannot crash the screen.
     */
    private void handleVerifyByJazzError(VolleyError error) {
        try {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            Toast.makeText(ResetPasscodeActivity.this, error.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Fills the empty digit boxes, in order, from the code after ':' in the received message
    @Override
    public void onOTPReceived(String otp) {
        String fullmsg = otp;
        // The message must be at least six characters and contain a ':'. Only the text between the
        // first and second ':' is used, trimmed, and it must hold at least six characters.
        if (fullmsg != null && fullmsg.length() >= 6) {
            String[] parts = fullmsg.split(":");
            if (parts.length < 2) {
                return;
            }
            String code = parts[1].trim();
            if (code.length() < 6) {
                return;
            }
            // For "code: 482913 sent", parts[1] trims to "482913 sent" and the first six
            // characters are "482913". Each character goes into the first empty box in order.
            char[] num = code.substring(0, 6).toCharArray();
            for (int i = 0; i < num.length; i++) {
                int digit = Character.digit(num[i], 10);
                // Appending to a box fires its watcher, which moves focus and rebuilds fullnum, so
                // filling the sixth box calls verifyByJazz with no tap needed.
                if (etone.length() == 0) {
                    num1 = String.valueOf(digit);
                    etone.append(num1);
                } else if (ettwo.length() == 0) {
                    num2 = String.valueOf(digit);
                    ettwo.append(num2);
                } else if (etthree.length() == 0) {
                    num3 = String.valueOf(digit);
                    etthree.append(num3);
                } else if (etfour.length() == 0) {
                    num4 = String.valueOf(digit);
                    etfour.append(num4);
                } else if (etfive.length() == 0) {
                    num5 = String.valueOf(digit);
                    etfive.append(num5);
                } else if (etsix.length() == 0) {
                    num6 = String.valueOf(digit);
                    etsix.append(num6);
                }
            }
        }
    }

    /**
     * Digit text per box. The watchers refresh these from the boxes, and onOTPReceived sets them
     * before it appends.
     */
    String num1 = null, num2 = null, num3 = null, num4 = null, num5 = null, num6 = null;

    @Override
    public void onOTPReceivedError(String error) {
    }

    /**
     * Because super is not called, the system back key does not close this screen; btnBack calls
     * finish instead.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Unregisters the SMS receiver if it is still held, before the activity is torn down, so it
     * does not outlive the activity. A failed unregister is only printed.
     */
    @Override
    protected void onDestroy() {
        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            smsReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onOTPTimeOut() {

    }

    /**
     * Clears etCode and hides the resend controls. With a connection it rebuilds entered_number as
     * digits from the stored phone, which needs at least four digits for the substrings; without
     * one it shows a toast.
     */
    public void sendSMS() {
        random = 0;
        tv_did_not.setVisibility(View.GONE);
        btnResendCode.setVisibility(View.GONE);
        btnResendCall.setVisibility(View.GONE);
        etCode.setText("");
        if (internet_connection()) {
            entered_number = SharedPreferenceClass.getValue("phone","");

            entered_number=entered_number.replaceAll("[^0-9]", "");

            String countryCode = entered_number.substring(0, 2);
            String operatorCode = entered_number.substring(2, 4);
            if (countryCode.equals("92")) {
                operatorCode.equals("33");
            }
        } else {
            Toast.makeText(ResetPasscodeActivity.this, "No internet connection found!\nPlease connect to internet.", Toast.LENGTH_LONG).show();
        }
    }

    // Static entry points of ResetPasscodeResponseHandler.
    public static void onSendOtpResponse(ResetPasscodeActivity activity, String response) {
        // Passes a send-OTP reply to the private handler, so callers outside this class get the
        // same timer, listener and toast handling.
        activity.handleSendOtpResponse(response);
    }

    /**
     * Same forwarding for verify replies. The handler touches this activity's views, so call it on
     * the main thread.
     */
    public static void onVerifyByJazzResponse(ResetPasscodeActivity activity, String response) {
        activity.handleVerifyByJazzResponse(response);
    }

    /**
     * Same forwarding for verify errors, which close the dialog and show the error message.
     */
    public static void onVerifyByJazzError(ResetPasscodeActivity activity, VolleyError error) {
        activity.handleVerifyByJazzError(error);
    }
}
