/*
 * Gates entry to the app, or to a sensitive action, behind a four-digit PIN, a fingerprint prompt
 * or both, then routes the user according to the "call" extra. onCreate reads the intent extras
 * and the stored lock settings and wires up pinCodeLock, fingerprintLock or both. A correct PIN or
 * fingerprint leads to a dispatch on DESTINATION that either starts a screen or returns RESULT_OK
 * to the caller. The third wrong PIN starts a two-minute lockout whose remaining time is written
 * to default shared preferences on every tick, so a new instance resumes the countdown. A
 * forgotten PIN goes through an OTP dialog: sendOTP asks the server to send a code (a 200 reply
 * opens ResetPasscodeActivity), and six typed digits are checked either by the server through
 * verifyByJazz or by Firebase phone auth, with success opening CreatePassCodeCustomKeyActivty.
 */
package com.eldetec.digikhata.activity.applock;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BackupActivity;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.notifications.NotificationsActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.recyclebin.RecycleBinActivity;
import com.eldetec.digikhata.activity.referrals.ReferEarnActivity;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.receiver.AppLockSMSReceiver;
import com.eldetec.digikhata.utilis.AppSignatureHashHelper;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * Implements AppLockSMSReceiver.OTPReceiveListener, but the three callbacks have empty bodies
 * here; the automatic fill of the code boxes is done by mCallbacks.onVerificationCompleted
 * instead.
 */
public class LockScreenActivty extends ParentClass implements AppLockSMSReceiver.OTPReceiveListener {
    TextView tvCodeSentTo;

    Button b0;
    Button b1;
    Button b2;
    Button b3;
    Button b4;
    Button b5;
    Button b6;
    Button b7;
    Button b8;
    Button b9;
    RelativeLayout bottom;
    TextView box1;
    TextView box2;
    TextView box3;
    TextView box4;
    Button bx;
    /**
     * Counts wrong PINs since the last unlock or lockout: 0 and 1 allow another try, 2 means the
     * next wrong PIN locks, InitiateLock sets 3, and the lockout's onFinish puts it back to 0.
     */
    int attempts = 0;
    /**
     * Holds the digits typed on the keypad, at most four because each digit listener appends only
     * while the length is below 4; bx removes the last one, and a wrong PIN clears it one second
     * after the check.
     */
    String EnterdNumber = "";
    /**
     * Picks the verifier for a typed OTP: true sends it to Firebase through verifyFirebaseCode,
     * false sends it to the server through verifyByJazz.
     */
    boolean fb_otp;
    String screen_name = "";
    /**
     * num1 to num6 cache one OTP digit each; the box watchers overwrite them from the box texts,
     * while the Firebase auto-fill writes only those still null, so a digit that is already set is
     * not replaced by the SMS code.
     */
    String num1 = null;
    String num2 = null;
    String num3 = null;
    String num4 = null;
    String num5 = null;
    String num6 = null;
    private boolean Lock = false;
    RelativeLayout rv1;
    final int min = 111111;
    final int max = 999999;
    String entered_number = "";
    /**
     * The "call" extra; CheckLength, fingerprintLock and onBackPressed branch on "Dashboard", "o",
     * "session_out", "sell_easy_load", "check_info_kunda" and "opt_out", and any other non-empty
     * value just finishes after an unlock.
     */
    String DESTINATION;
    /**
     * The passcode-enabled preference kept as a string; only the exact text "true" is treated as a
     * PIN being enabled.
     */
    String LockState;
    String name;
    GridLayout rv;
    String type2;
    /**
     * Mirrors the "fingerprint" boolean preference; fingerprintLock clears both when no
     * fingerprint is enrolled.
     */
    boolean fingerprint;
    Animation animShake;
    /**
     * Lockout length in milliseconds handed to the CountDownTimer: 2 * 60 * 1000 = 120000.
     * pinCodeLock replaces it with the stored remainder when it resumes a lock, and onFinish sets
     * it back to 120000.
     */
    int time = 2 * 60 * 1000;
    ProgressBar progressbar;
    ImageView btnResendCode;
    RelativeLayout rlmain;
    RelativeLayout rlBoxes;
    TextView tvResend;
    ImageView ivFinger;
    int random;
    Button linearFingerprint;
    LinearLayout linearsend;
    Dialog dialogtwo;
    Dialog dialogotp;
    EditText ettwo, etthree, etfour, etfive, etsix, etCodeotp, etNumber;
    EditText etone;
    /**
     * Decides whether a failed Firebase verification brings back the resend button and tv_did_not.
     */
    private boolean resend = false;
    /**
     * Set in onCodeSent and paired with the typed code in verifyFirebaseCode, so a Firebase code
     * can be checked only after Firebase has reported a sent code.
     */
    private String mVerificationId;
    /**
     * countDownTimer runs the 30-second resend countdown in the OTP dialog; lockTimer, below, runs
     * the PIN lockout and is cancelled in onDestroy.
     */
    CountDownTimer countDownTimer;
    CountDownTimer lockTimer;
    EditText etCode;
    EditText edPassword;
    String lan;
    TextView topq;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    TextView Wrong;
    /**
     * The OTP assembled from num1 to num6 by the box watchers; it grows by one digit per filled
     * box and is verified once the sixth box brings it to six characters.
     */
    String fullnum;
    private AppLockSMSReceiver smsReceiver;
    private FirebaseAuth mAuth;
    ImageView ivSecure;
    View vClick;
    LinearLayout reset;
    TextView txtLocked;
    ProgressDialog progressDialog;
    TextView tv_did_not;
    TextView tvCountdown;
    /**
     * Public flag that is cleared after a PIN unlock that had a non-empty destination.
     */
    public boolean Minimize;
    /**
     * PREF_Locked holds "locked" while a lockout runs and "unlocked" after it, and PREF_LockedTime
     * holds the remaining milliseconds as a string; both live in default shared preferences, so
     * they outlive the activity.
     */
    static final String PREF_Locked = "Locked";
    static final String PREF_LockedTime = "Time";
    /**
     * In-memory lockout flag: each lockTimer tick sets it true and onFinish sets it false, and
     * every digit listener refuses input while it is true.
     */
    Boolean Locked = false;

    /**
     * Returns "" when no lock state has ever been written, which pinCodeLock treats as not locked.
     */
    public static String getPREF_Locked(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_Locked, "");
    }

    /**
     * Returns the stored remainder as text, or "" if none was written; pinCodeLock parses it only
     * when the lock flag reads "locked".
     */
    public static String getPREF_LockedTIME(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_LockedTime, "");
    }

    /**
     * Every lock preference uses the app's default SharedPreferences file, the same one the static
     * getters and setters here read and write.
     */
    public static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * Runs after each digit press: it paints the box for the new length and, once four digits are
     * in, compares them with the passcode stored by EnablePassCodeActivty. Example: typing 1, 2,
     * 3, 4 lights box1 to box4 in turn, and only the fourth press reaches the comparison.
     */
    private void CheckLength() {
        // A length above 3 is always exactly 4 here, because the digit listeners stop appending at
        // 4.
        if (EnterdNumber.length() > 3) {

            // On a match every digit button is disabled, so no further taps are handled while the
            // next screen starts.
            if (EnablePassCodeActivty.getPREF_PassCode(this).equals(EnterdNumber)) {
                rv.setEnabled(false);
                b1.setEnabled(false);
                b2.setEnabled(false);
                b3.setEnabled(false);
                b4.setEnabled(false);
                b5.setEnabled(false);
                b6.setEnabled(false);
                b7.setEnabled(false);
                b8.setEnabled(false);
                b9.setEnabled(false);
                b0.setEnabled(false);

                // An empty DESTINATION only finishes, which returns to the activity below in the
                // back stack.
                if (DESTINATION.length() > 0) {
                    // "Dashboard" anywhere in the value opens the screen that goToScreen picks
                    // from screen_name.
                    if (DESTINATION.contains("Dashboard")) {
                        startActivity(goToScreen());
                        finish();
                    } else {
                        // "o" opens the payment dashboard.
                        if (DESTINATION.equals("o")) {
                            startActivity(new Intent(this, PaymentDashboardActivity.class));
                            finish();
                        } else if (DESTINATION.equals("session_out")) {
                            if (name == null || name.isEmpty()) {
                                name = "";
                            }
                            airtimeLogin(this, screen_name, name);
                            finish();
                        } else if (DESTINATION.equals("sell_easy_load")) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("keyName", "ok");
                            setResult(RESULT_OK, intent1);
                            finish();
                            if (screen_name != null && screen_name.equals("ufone_easy_load")) {
                                UfoneActivity.UfoneEasyLoad = true;
                            } else if (screen_name != null && screen_name.equals("zong_easy_load")) {
                                ZongActivity.ZongEasyLoad = true;
                            } else {
                                EasyloadActivity.TelenorEasyLoad = true;
                            }
                        } else if (DESTINATION.equals("check_info_kunda")) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("keyName", "ok");
                            setResult(RESULT_OK, intent1);
                            finish();
                        } else if (DESTINATION.equals("opt_out")) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("keyName", "opt_out_ok");
                            setResult(RESULT_OK, intent1);
                            finish();
                        } else {
                            finish();
                        }
                    }
                    Minimize = false;
                } else {
                    finish();
                }
            } else {
                // Wrong PIN: shakes the keypad grid and vibrates for 500 ms, through
                // VibrationEffect on API 26 and later and through the older vibrate(long) before
                // that.
                rv.startAnimation(animShake);
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (v != null) {
                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    } else {
                        if (v != null) {
                            v.vibrate(500);
                        }
                    }
                Wrong.setVisibility(View.VISIBLE);

                // The first wrong PIN shows the two-more-attempts text, the second shows the
                // one-more text, and the third goes to InitiateLock; attempts moves 0, 1, 2, then
                // 3.
                if (attempts == 0) {
                    Wrong.setText(getResources().getString(R.string.WrongPINTRYAGAIN2MOREAttem));
                    attempts = 1;

                } else if (attempts == 1) {
                    Wrong.setText(getResources().getString(R.string.WrongPINTRYAGAIN1MOREAttem));
                    attempts = 2;

                } else {
                    InitiateLock();
                }

                // The reset waits one second, so the four filled boxes stay visible while the
                // shake plays; EnterdNumber keeps the wrong digits until then.
                Handler h = new Handler();
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EnterdNumber = "";


                        box1.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                        box2.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                        box3.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                        box4.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                    }
                }, 1000);
            }

            // Runs for both outcomes. EnterdNumber still holds four digits at this point, so
            // edPassword receives them and its watcher re-enables the digit buttons, which is why
            // the digit listeners also test Locked.
            edPassword.setText(EnterdNumber.toString());
            box4.setBackground(getResources().getDrawable(R.drawable.whiteedge));

        }
        // Lengths 1 to 3 only light the box for that position; nothing is compared until the
        // fourth digit.
        if (EnterdNumber.length() == 1) {
            edPassword.setText(EnterdNumber.toString());
            box1.setBackground(getResources().getDrawable(R.drawable.whiteedge));
        }
        if (EnterdNumber.length() == 2) {
            edPassword.setText(EnterdNumber.toString());
            box2.setBackground(getResources().getDrawable(R.drawable.whiteedge));
        }

        if (EnterdNumber.length() == 3) {
            edPassword.setText(EnterdNumber.toString());
            box3.setBackground(getResources().getDrawable(R.drawable.whiteedge));
        }

    }

    /**
     * Dims and disables the keypad, marks the lock in preferences and starts lockTimer for time
     * milliseconds, ticking every second.
     */
    private void InitiateLock() {
        rv.setAlpha((float) 0.5);
        rv1.setAlpha((float) 0.5);
        bx.setAlpha((float) 0.5);
        rv.setEnabled(false);
        rv.setEnabled(false);
        b1.setEnabled(false);
        b2.setEnabled(false);
        b3.setEnabled(false);
        b4.setEnabled(false);
        b5.setEnabled(false);
        b6.setEnabled(false);
        b7.setEnabled(false);
        b8.setEnabled(false);
        b9.setEnabled(false);
        b0.setEnabled(false);


        // Setting 3 keeps the counter past both warning branches until onFinish resets it.
        attempts = 3;
        // Written before the first tick, so a new instance created during the lock finds "locked"
        // and resumes the countdown in pinCodeLock.
        setPREF_Locked(this, "locked");
        lockTimer = new CountDownTimer(time, 1000) {
            public void onTick(long millisUntilFinished) {


                // Shows the remaining minutes and seconds: with 95000 ms left, 95000 / 60000 = 1
                // and (95000 % 60000) / 1000 = 35, which gives 1:35.
                Wrong.setText(getResources().getString(R.string.DigiKhataislocked) + " " + millisUntilFinished / 60000 + ":" + (millisUntilFinished % 60000) / 1000 + " " + getResources().getString(R.string.empty));

                Locked = true;
                // The remainder is stored on every tick, so a resumed lock loses at most about one
                // tick, because pinCodeLock restarts the timer from this value.
                setPREF_LockedTIME(LockScreenActivty.this, String.valueOf(millisUntilFinished));
            }

            // Restores the prompt text for the active lock mode, clears Locked and attempts,
            // resets time to 120000 and the stored remainder to "0", then re-enables and undims
            // the keypad.
            public void onFinish() {
                setPREF_Locked(LockScreenActivty.this, "unlocked");

                rv.setEnabled(true);
                if (LockState.equals("true") && fingerprint) {
                    Wrong.setText(R.string.enter_finger_print);
                } else if (LockState.equals("true")) {
                    Wrong.setText(R.string.EnterDigiKhataPIN);
                }
                Locked = false;
                attempts = 0;
                time = 2 * 60 * 1000;
                setPREF_LockedTIME(LockScreenActivty.this, "0");


                rv.setEnabled(true);
                rv.setEnabled(true);
                b1.setEnabled(true);
                b2.setEnabled(true);
                b3.setEnabled(true);
                b4.setEnabled(true);
                b5.setEnabled(true);
                b6.setEnabled(true);
                b7.setEnabled(true);
                b8.setEnabled(true);
                b9.setEnabled(true);
                b0.setEnabled(true);
                bx.setAlpha((float) 1);
                rv.setAlpha((float) 1);
                rv1.setAlpha((float) 1);
            }

        }.start();
    }

    /**
     * Builds a BiometricPrompt on the main executor and either shows it at once or, when no
     * fingerprint is enrolled, turns the fingerprint option off; it also makes linearFingerprint
     * open the prompt again on tap.
     */
    private void fingerprintLock() {


        Executor ex = ContextCompat.getMainExecutor(this);

        final BiometricPrompt biometricPrompt = new BiometricPrompt(this, ex, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Only a lockout error is shown to the user; a cancel or any other error closes
                // the prompt quietly and leaves the PIN keypad, if one was wired, in use.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                    Toast.makeText(LockScreenActivty.this, errString.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();


            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                if (DESTINATION.contains("Dashboard")) {
                    Intent intent = goToScreen();
                    startActivity(intent);

                } else {
                    if (DESTINATION.equals("o")) {

                        startActivity(new Intent(LockScreenActivty.this, PaymentDashboardActivity.class));

                    } else if (DESTINATION.equals("session_out")) {
                        if (name == null || name.isEmpty()) {
                            name = "";
                        }
                        airtimeLogin(LockScreenActivty.this, screen_name, name);
                        finish();
                    } else if (DESTINATION.equals("sell_easy_load")) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("keyName", "ok");
                        setResult(RESULT_OK, intent1);
                        if (screen_name != null && screen_name.equals("ufone_easy_load")) {
                            UfoneActivity.UfoneEasyLoad = true;
                        } else if (screen_name != null && screen_name.equals("zong_easy_load")) {
                            ZongActivity.ZongEasyLoad = true;
                        } else {
                            EasyloadActivity.TelenorEasyLoad = true;
                        }
                    } else if (DESTINATION.equals("check_info_kunda")) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("keyName", "ok");
                        setResult(RESULT_OK, intent1);

                    } else if (DESTINATION.equals("opt_out")) {
                        Intent intent1 = new Intent();
                        intent1.putExtra("keyName", "opt_out_ok");
                        setResult(RESULT_OK, intent1);
                    }
                }
                finish();

            }


        });
        // The builder requires a negative button when device credentials are not allowed; tapping
        // it ends in onAuthenticationError, which ignores everything but a lockout.
        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.digikhata_locked))
                .setDescription(getString(R.string.use_fingerprint))
                .setNegativeButtonText(getString(R.string.cancel)).build();

        final BiometricManager biometricManager = BiometricManager.from(this);


        // BIOMETRIC_ERROR_NONE_ENROLLED means the hardware works but holds no fingerprint; the
        // preference is switched off so that later launches choose the PIN path in onCreate.
        if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            SharedPreferenceClass.setBooleanValue("fingerprint", false);
            // With a PIN enabled, the screen falls back to the keypad already wired by pinCodeLock
            // and stops here.
            if ("true".equals(LockState)) {
                fingerprint = false;
                linearFingerprint.setVisibility(View.INVISIBLE);
                Wrong.setText(R.string.EnterDigiKhataPIN);
                return;
            }


            // Without a PIN the routing below runs directly, as after an unlock; session_out here
            // calls airtimeLoginagain rather than airtimeLogin.
            if (DESTINATION.contains("Dashboard")) {
                startActivity(goToScreen());

            } else {
                if (DESTINATION.equals("o")) {
                    startActivity(new Intent(this, PaymentDashboardActivity.class));
                } else if (DESTINATION.equals("session_out")) {
                    if (name == null || name.isEmpty()) {
                        name = "";
                    }
                    airtimeLoginagain(this, screen_name, name);
                    finish();
                } else if (DESTINATION.equals("sell_easy_load")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("keyName", "ok");
                    setResult(RESULT_OK, intent1);
                    if (screen_name != null && screen_name.equals("ufone_easy_load")) {
                        UfoneActivity.UfoneEasyLoad = true;
                    } else if (screen_name != null && screen_name.equals("zong_easy_load")) {
                        ZongActivity.ZongEasyLoad = true;
                    } else {
                        EasyloadActivity.TelenorEasyLoad = true;
                    }
                } else if (DESTINATION.equals("check_info_kunda")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("keyName", "ok");
                    setResult(RESULT_OK, intent1);

                } else if (DESTINATION.equals("opt_out")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("keyName", "opt_out_ok");
                    setResult(RESULT_OK, intent1);
                }
            }
            finish();

        } else {
            // An enrolled fingerprint, or any other canAuthenticate result, shows the prompt
            // straight away.
            biometricPrompt.authenticate(promptInfo);
        }

        // The tap checks enrollment again at tap time, so a prompt that was dismissed earlier can
        // be shown again.
        linearFingerprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                    if (!"true".equals(LockState)) {
                        // The fingerprints went while the screen was open: it opens again and asks for the PIN.
                        recreate();
                        return;
                    }
                    // Reached only when LockState is "true", because the branch above returns
                    // otherwise: the preference is cleared and the keypad takes over.
                    SharedPreferenceClass.setBooleanValue("fingerprint", false);
                    if ("true".equals(LockState)) {
                        fingerprint = false;
                        linearFingerprint.setVisibility(View.INVISIBLE);
                        Wrong.setText(R.string.EnterDigiKhataPIN);
                        return;
                    }


                    if (DESTINATION.contains("Dashboard")) {
                        Intent intent = goToScreen();
                        startActivity(intent);
                    } else {
                        if (DESTINATION.equals("session_out")) {
                            if (name == null || name.isEmpty()) {
                                name = "";
                            }
                            airtimeLoginagain(LockScreenActivty.this, screen_name, name);
                            finish();
                        } else if (DESTINATION.equals("o")) {
                            startActivity(new Intent(LockScreenActivty.this, PaymentDashboardActivity.class));
                        } else if (DESTINATION.equals("sell_easy_load")) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("keyName", "ok");
                            setResult(RESULT_OK, intent1);
                            if (screen_name != null && screen_name.equals("ufone_easy_load")) {
                                UfoneActivity.UfoneEasyLoad = true;
                            } else if (screen_name != null && screen_name.equals("zong_easy_load")) {
                                ZongActivity.ZongEasyLoad = true;
                            } else {
                                EasyloadActivity.TelenorEasyLoad = true;
                            }
                        } else if (DESTINATION.equals("check_info_kunda")) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("keyName", "ok");
                            setResult(RESULT_OK, intent1);
                        } else if (DESTINATION.equals("opt_out")) {
                            Intent intent1 = new Intent();
                            intent1.putExtra("keyName", "opt_out_ok");
                            setResult(RESULT_OK, intent1);
                        }

                    }
                    finish();
                } else {
                    biometricPrompt.authenticate(promptInfo);

                }
            }
        });
    }

    /**
     * Maps screen_name to the activity to open by testing substrings in a fixed order, so the
     * first key that matches wins; a null or empty screen_name gives the dashboard with no extras.
     */
    private Intent goToScreen() {
        Intent intent = null;
        if (screen_name != null && !screen_name.isEmpty()) {
            if (screen_name.contains("collections")) {
                intent = new Intent(this, CollectionsActivity.class);

            } else if (screen_name.contains("cash_book")) {
                intent = new Intent(this, CashRegisterActivity.class);
            } else if (screen_name.contains("recycle_bin")) {
                intent = new Intent(this, RecycleBinActivity.class);
            } else if (screen_name.contains("business_card")) {
                intent = new Intent(this, BusinessCardsActivity.class);
            } else if (screen_name.contains("refer_earn")) {
                intent = new Intent(this, ReferEarnActivity.class);
            } else if (screen_name.contains("notifications")) {
                intent = new Intent(this, NotificationsActivity.class);
            } else if (screen_name.contains("more")) {
                intent = new Intent(this, MoreActivity.class);
            } else if (screen_name.contains("app_lock")) {
                intent = new Intent(this, AppLockActivity.class);
            } else if (screen_name.contains("backup")) {
                intent = new Intent(this, BackupActivity.class);
            } else if (screen_name.contains("money")) {
                intent = new Intent(this, PaymentDashboardActivity.class);
            } else if (screen_name.contains("add_customer")) {
                // add_customer and add_supplier open the same screen and differ only in cType, 0
                // or 1.
                intent = new Intent(this, AddClientActivity.class);
                intent.putExtra("cType", 0);
            } else if (screen_name.contains("add_supplier")) {
                intent = new Intent(this, AddClientActivity.class);
                intent.putExtra("cType", 1);
            } else {
                intent = new Intent(this, DashboardActivity.class);
                String atUserId = SharedPreferenceClass.getValue("atUserId", "");
            }
            // Every non-empty screen_name, including unknown ones that fall back to the dashboard,
            // gets bId from the business_id preference (default "1") and from = "notification".
            intent.putExtra("bId", SharedPreferenceClass.getValue("business_id", "1"));
            intent.putExtra("from", "notification");
        } else {
            intent = new Intent(this, DashboardActivity.class);
            String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        }
        return intent;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.lockCheck = false;
        if (lockTimer != null) {
            lockTimer.cancel();
        }
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences see the new value at
     * once, so an immediate getPREF_Locked already reads it.
     */
    public static void setPREF_Locked(Context ctx, String Locked) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_Locked, Locked);
        editor.apply();
    }

    /**
     * Stores the lockout remainder as a decimal string because pinCodeLock reads it back with
     * Integer.parseInt.
     */
    public static void setPREF_LockedTIME(Context ctx, String Time) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_LockedTime, Time);
        editor.apply();
    }

    /**
     * This and the next two listener callbacks have empty bodies, so the receiver's OTP events
     * leave the screen unchanged.
     */
    @Override
    public void onOTPReceived(String otp) {

    }

    @Override
    public void onOTPTimeOut() {
    }

    @Override
    public void onOTPReceivedError(String error) {
    }

    @Override
    public void onBackPressed() {

        if (DESTINATION.length() > 0 && DESTINATION.contains("session_out")) {
            MyApplication.goBack = true;
            finish();
        }
    }

    /**
     * Builds the non-cancelable OTP dialog with six one-digit boxes, wires their watchers and
     * keys, and ends with sendOTP("send"), so opening the dialog requests a code at once.
     */
    public void showotp() {
        dialogotp = new Dialog(this);
        dialogotp.setContentView(R.layout.dialog_digiotp);
        dialogotp.setCancelable(false);
        dialogotp.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        etCodeotp = dialogotp.findViewById(R.id.etotp);
        ImageView btncross = dialogotp.findViewById(R.id.btncross);
        ImageView ivcall = dialogotp.findViewById(R.id.ivcall);
        tvCountdown = dialogotp.findViewById(R.id.tvCountdown);
        progressbar = dialogotp.findViewById(R.id.progressotp);
        btnResendCode = dialogotp.findViewById(R.id.btnResendCode);
        linearsend = dialogotp.findViewById(R.id.linearsend);

        TextView txtotp = dialogotp.findViewById(R.id.txtotp);

        CheckBox checkbox = dialogotp.findViewById(R.id.checkbox);
        LinearLayout terms = dialogotp.findViewById(R.id.terms);
        TextView txtterms = dialogotp.findViewById(R.id.txtterms);

        // Shows the soft keyboard with the dialog so typing can start in etone, which gets focus
        // below.
        dialogotp.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        etone = dialogotp.findViewById(R.id.etone);
        ettwo = dialogotp.findViewById(R.id.ettwo);
        etthree = dialogotp.findViewById(R.id.etthree);
        etfour = dialogotp.findViewById(R.id.etfour);
        etfive = dialogotp.findViewById(R.id.etfive);
        etsix = dialogotp.findViewById(R.id.etsix);

        TextView txtnum = dialogotp.findViewById(R.id.txtnum);

        rlmain = dialogotp.findViewById(R.id.rlmain);
        LinearLayout linearDes = dialogotp.findViewById(R.id.linearDes);
        RelativeLayout otplayout = dialogotp.findViewById(R.id.otplayout);


        linearDes.setVisibility(View.GONE);
        otplayout.setVisibility(View.VISIBLE);
        terms.setVisibility(View.GONE);

        etone.requestFocus();

        // The number comes from the "phone" preference and is prefixed with + for display only.
        txtnum.setText("Please type the verification code\nsent to +" + SharedPreferenceClass.getValue("phone", ""));

        // The terms link opens in a browser through a browsable ACTION_VIEW intent.
        txtterms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setAction(Intent.ACTION_VIEW);
                i.addCategory(Intent.CATEGORY_BROWSABLE);
                i.setData(Uri.parse("https://app.example/e-load/tnc"));
                startActivity(i);
            }
        });

        // Each box watcher moves focus to the next box when its box holds one character and
        // rebuilds fullnum from the boxes up to itself. More than one character is cut to the
        // first, and that setText fires the watcher again with length 1, which then advances.
        // Example: pasting 58 into etone leaves 5, moves focus to ettwo and sets num1 and fullnum
        // to 5.
        etone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() == 1) {
                    ettwo.requestFocus();

                    num1 = etone.getText().toString().trim();
                    fullnum = num1;
                }

                if (s.toString().length() > 1) // keep a single digit per box
                {
                    etone.setText(s.toString().substring(0, 1));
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
                if (s.toString().length() == 1) {
                    etthree.requestFocus();

                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    fullnum = num1 + num2;

                }

                if (s.toString().length() > 1) // keep a single digit per box
                {
                    ettwo.setText(s.toString().substring(0, 1));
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
                if (s.toString().length() == 1) {
                    etfour.requestFocus();

                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    fullnum = num1 + num2 + num3;

                }

                if (s.toString().length() > 1) // keep a single digit per box
                {
                    etthree.setText(s.toString().substring(0, 1));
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
                if (s.toString().length() == 1) {
                    etfive.requestFocus();

                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    num4 = etfour.getText().toString().trim();
                    fullnum = num1 + num2 + num3 + num4;

                }

                if (s.toString().length() > 1) // keep a single digit per box
                {
                    etfour.setText(s.toString().substring(0, 1));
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
                    etsix.requestFocus();

                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    num4 = etfour.getText().toString().trim();
                    num5 = etfive.getText().toString().trim();
                    fullnum = num1 + num2 + num3 + num4 + num5;


                }

                if (s.toString().length() > 1) // keep a single digit per box
                {
                    etfive.setText(s.toString().substring(0, 1));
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
                // The sixth box verifies only when all six boxes give a six-character fullnum; an
                // empty earlier box keeps it shorter, and then nothing is sent.
                if (editable.length() == 1) {

                    num1 = etone.getText().toString().trim();
                    num2 = ettwo.getText().toString().trim();
                    num3 = etthree.getText().toString().trim();
                    num4 = etfour.getText().toString().trim();
                    num5 = etfive.getText().toString().trim();
                    num6 = etsix.getText().toString().trim();
                    fullnum = num1 + num2 + num3 + num4 + num5 + num6;

                    if (fullnum.length() == 6) {
                        if (fb_otp) {
                            verifyFirebaseCode(fullnum);
                        } else {
                            verifyByJazz(fullnum);
                        }
                    }
                }

                if (editable.toString().length() > 1) // keep a single digit per box
                {
                    etsix.setText(editable.toString().substring(0, 1));
                    etsix.setSelection(1);
                }
            }
        });

        // When a box is already empty, Delete moves focus back one box, and returning true
        // consumes the key; in a non-empty box the key deletes normally.
        ettwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((ettwo.getText().toString().trim().equals("")) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (etone != null) {
                        etone.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        etthree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((etthree.getText().toString().trim().equals("")) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (ettwo != null) {
                        ettwo.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        etfour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((etfour.getText().toString().trim().equals("")) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (etthree != null) {
                        etthree.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        etfive.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((etfive.getText().toString().trim().equals("")) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (etfour != null) {
                        etfour.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });

        etsix.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((etsix.getText().toString().trim().equals("")) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (etfive != null) {
                        etfive.requestFocus();
                    }


                    return true;
                }
                return false;
            }
        });

        // A stored isChecked pre-checks the terms checkbox and hides it together with the terms
        // row.
        if (SharedPreferenceClass.getBooleanValue("isChecked", false)) {
            checkbox.setChecked(true);
            checkbox.setVisibility(View.GONE);
            terms.setVisibility(View.GONE);
        } else {
            checkbox.setChecked(false);
        }

        // Accepts a whole six-digit code in one field and verifies it as soon as the trimmed text
        // has six characters, with the same fb_otp choice as the sixth box.
        etCodeotp.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String value = etCodeotp.getText().toString().trim();
                if (value.length() == 6) {
                    if (fb_otp) {
                        verifyFirebaseCode(value);
                    } else {
                        verifyByJazz(value);
                    }
                }
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }


        });

        // Resend clears etCodeotp, hides itself and, if internet_connection() reports a
        // connection, requests a new code; otherwise it shows a toast.
        btnResendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                random = 0;
                btnResendCode.setVisibility(View.GONE);
                etCodeotp.setText("");
                if (internet_connection()) {
                    sendOTP("resend");

                } else {
                    Toast.makeText(LockScreenActivty.this, "No internet connection found!\nPlease connect to internet.", Toast.LENGTH_LONG).show();
                }
            }
        });


        // The call icon requests the code again through sendOTP with "voice".
        ivcall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendOTP("voice");

            }
        });

        // Closing cancels the resend countdown before dismissing; an exception here is only
        // logged.
        btncross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    dialogotp.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        sendOTP("send");


    }

    /**
     * Hides the resend row and shows a 30-second countdown that ticks once a second, with text
     * picked by the lan language code and English as the fallback.
     */
    private void startTimer() {
        tvCountdown.setVisibility(View.VISIBLE);
        linearsend.setVisibility(View.GONE);

        countDownTimer = new CountDownTimer(30 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {

                // lan was filled from loadLanguage() in onCreate.
                if (lan.equals("ur")) {
                    tvCountdown.setText("" + millisUntilFinished / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0645\u06cc\u06ba \u06a9\u0648\u0688 \u062f\u0648\u0628\u0627\u0631\u06c1 \u0628\u06be\u06cc\u062c\u06cc\u06ba ");

                } else if (lan.equals("as")) {
                    tvCountdown.setText("" + millisUntilFinished / 1000 + " seconds mein code dobara bhejein");
                } else if (lan.equals("sd")) {
                    tvCountdown.setText("" + millisUntilFinished / 1000 + " \u067b\u064a\u06be\u0631 \u0645\u0648\u06aa\u0644\u064a\u0648 ");
                } else if (lan.equals("ps")) {
                    tvCountdown.setText("" + millisUntilFinished / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u062f\u0648\u064a\u0645 \u0681\u0644\u064a \u0648\u0644\u06d0\u0696\u0626 ");
                } else if (lan.equals("fa")) {
                    tvCountdown.setText("" + millisUntilFinished / 1000 + " \u0633\u06cc\u06a9\u0646\u0688\u0632 \u0641\u0631\u0633\u062a\u0627\u062f \u062f\u0648\u06cc \u0628\u0627\u0631 ");
                } else {
                    tvCountdown.setText("Resend code in " + millisUntilFinished / 1000 + " seconds");
                }

            }

            // When the countdown ends the resend controls reappear and the progress bar is hidden;
            // cancelling a timer that has already finished has no effect.
            public void onFinish() {
                tvCountdown.setVisibility(View.GONE);
                progressbar.setVisibility(View.GONE);
                btnResendCode.setVisibility(View.VISIBLE);
                linearsend.setVisibility(View.VISIBLE);
                countDownTimer.cancel();
            }

        }.start();
    }

    /**
     * Reads the device id and phone from preferences, shows the progress dialog and POSTs the send
     * request with the number reduced to digits, the app signature hash and checkForDevices=false.
     * It also copies the phone into entered_number, which verifyByJazz later reuses. Example: a
     * stored "+12 345-678" is sent as 12345678.
     */
    private void sendOTP(final String otp_method) {
        String phone1 = SharedPreferenceClass.getValue("androidId", "");
        entered_number = SharedPreferenceClass.getValue("phone", "");
        progressDialog.setMessage(getString(R.string.sending_code));
        progressDialog.show();

        AppSignatureHashHelper appSignatureHashHelper = new AppSignatureHashHelper(this);
        // The first app signature hash, the value the SMS Retriever API matches against an
        // incoming SMS, goes with the request; any "+" in it is removed before it is placed in the
        // query string.
        String otpCodeHash = appSignatureHashHelper.getAppSignatures().get(0);
        if (otpCodeHash.contains("+")) {
            otpCodeHash = otpCodeHash.replace("+", "");
        }
        String url1 = Urls.baseurlNew + "/otp/OnlySendOTP?number=" + entered_number.replaceAll("[^0-9]", "") + "&os=1" + "&signature=" + otpCodeHash + "&deviceId=" + phone1 + "&checkForDevices=false&source=digikhata";

        // Volley delivers both callbacks on the main thread, so they can touch the dialog and show
        // toasts directly.
        final StringRequest stringRequest1 = new StringRequest(Request.Method.POST, url1,
                response -> {
                    handleSendOtpResponse(response);

                }, error -> {
                    // On a network error the progress dialog is closed and a generic toast shown
                    // before the error is passed to handleSendOtpError.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(this, "Try again later!", Toast.LENGTH_SHORT).show();
                    handleSendOtpError(error);
                });


        final RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

        // 15-second timeout, zero retries, backoff multiplier 1.0 and no caching, so each request
        // is sent exactly once and fresh.
        stringRequest1.setRetryPolicy(new DefaultRetryPolicy(15000, 0, (float) 1.0));
        stringRequest1.setShouldCache(false);
        requestQueue.add(stringRequest1);

    }

    /**
     * Static entry points like this one forward a result to the private instance handlers, so code
     * holding a LockScreenActivty can deliver a response to it.
     */
    public static void sendOtpResponse(LockScreenActivty requestData, String response) {
        requestData.handleSendOtpResponse(response);
    }

    /**
     * A JSON code of 200 opens ResetPasscodeActivity with a fade and shows the server's msg; any
     * other code shows the error field. Unparseable JSON or a missing key ends in the catch with a
     * generic toast, and every path closes the progress dialog.
     */
    private void handleSendOtpResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // getInt throws if "code" is missing or not numeric, which lands in the catch below.
            if (jsonObject.getInt("code") == 200) {
                String messageError = jsonObject.getString("msg");
                Intent intent = new Intent(this, ResetPasscodeActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                Toast.makeText(this, messageError, Toast.LENGTH_LONG).show();
                progressDialog.dismiss();

            } else {
                Toast.makeText(this, jsonObject.getString("error"), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();
            }


        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, "Try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Only calls toString on the error; the toast the user sees comes from the caller in sendOTP.
     */
    private static void handleSendOtpError(VolleyError error) {
        error.toString();
    }


    /**
     * Asks for confirmation before an OTP is requested; OK runs the given listener and Cancel just
     * closes the dialog.
     */
    private void showMessageOtp(DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.request_otp)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();

    }

    /**
     * The confirmation reached from Reset: Yes dismisses it and opens showotp, No only dismisses
     * it, and the window background is set transparent before showing.
     */
    private void otpDialog() {

        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.dialog_exit);

        TextView tvMsg = (TextView) dialog.findViewById(R.id.tvMsg);
        TextView btnYes = (TextView) dialog.findViewById(R.id.btnYes);
        TextView btnNo = (TextView) dialog.findViewById(R.id.btnNO);


        String lan = SharedPreferenceClass.getValue("language", "");


        tvMsg.setText(R.string.request_otp);


        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showotp();


            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // loadLanguage runs before setContentView and again after it; the second result is kept in
        // lan for the countdown text.
        loadLanguage();

        setContentView(R.layout.activity_lock_screen_activty);

        lan = loadLanguage();

        // MyApplication.screen and, further down, MyApplication.lockCheck record that the lock
        // screen is showing; onDestroy clears lockCheck.
        MyApplication.screen = "lock_screen";
        // Initialises SharedPreferenceClass before the static getValue and getBooleanValue calls
        // below.
        SharedPreferenceClass.getInstance(getApplicationContext());

        Intent intentn = getIntent();
        DESTINATION = intentn.getStringExtra("call");
        screen_name = intentn.getStringExtra("screen_name");

        // A failure here is only logged; name then stays null, and the session_out branches turn a
        // null name into "".
        try {
            name = intentn.getStringExtra("name");
        } catch (Exception e) {
            e.printStackTrace();
        }
        LockState = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
        fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
        // One non-cancelable progress dialog is shared by sendOTP, sendByFireBase, the Firebase
        // callbacks and both verifiers, so each path checks isShowing before dismissing it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);


        topq = findViewById(R.id.topq);
        bottom = findViewById(R.id.bottom);
        txtLocked = findViewById(R.id.txtLocked);
        rlBoxes = findViewById(R.id.rlBoxes);
        reset = findViewById(R.id.Reset);
        mAuth = FirebaseAuth.getInstance();
        ivSecure = findViewById(R.id.ivSecure);
        Wrong = findViewById(R.id.wrong);
        vClick = findViewById(R.id.vClick);


        // The header text follows DESTINATION: the easy-load and session-out flows get their own
        // wording and hide Reset, and every other value shows the locked title with Reset visible.
        if (DESTINATION != null && DESTINATION.contains("sell_easy_load")) {
            txtLocked.setText(getText(R.string.to_proceed_easyload_transaction));
            reset.setVisibility(View.GONE);
        } else if (DESTINATION != null && DESTINATION.contains("session_out")) {
            txtLocked.setText(getText(R.string.your_session_has_time_out) + "\n" + getString(R.string.to_refresh_the_session_enter_your_digikhata_pin));
            reset.setVisibility(View.GONE);
        } else {
            txtLocked.setText(getText(R.string.digikhata_locked));
            reset.setVisibility(View.VISIBLE);
        }

        linearFingerprint = findViewById(R.id.linearFingerprint);
        MyApplication.lockCheck = true;
        // Receives the outcome of sendByFireBase: automatic retrieval fills the boxes and
        // verifies, a failure stops the countdown and shows the error, and a sent code stores its
        // verification id and starts the resend countdown.
        mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
                String code = phoneAuthCredential.getSmsCode();
                if (code != null) {
                    // Each of the first six characters goes to the first box whose num field is
                    // still null; append also fires that box's watcher, which moves focus on.
                    String cd = code.trim().substring(0, 6);
                    for (int i = 0; i < cd.length(); i++) {
                        int n = Character.digit(cd.charAt(i), 10);
                        if (num1 == null) {
                            num1 = String.valueOf(n);
                            etone.append(num1);
                        } else if (num2 == null) {
                            num2 = String.valueOf(n);
                            ettwo.append(num2);
                        } else if (num3 == null) {
                            num3 = String.valueOf(n);
                            etthree.append(num3);
                        } else if (num4 == null) {
                            num4 = String.valueOf(n);
                            etfour.append(num4);
                        } else if (num5 == null) {
                            num5 = String.valueOf(n);
                            etfive.append(num5);
                        } else if (num6 == null) {
                            num6 = String.valueOf(n);
                            etsix.append(num6);
                        }
                    }
                    // The whole trimmed-free code, not the six-character cut, is what goes to
                    // Firebase.
                    verifyFirebaseCode(code);
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(LockScreenActivty.this, "Try again later!", Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onVerificationFailed(@NonNull FirebaseException e) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The resend controls return only when resend is true; otherwise the error toast
                // is the only feedback.
                if (resend) {
                    btnResendCode.setVisibility(View.VISIBLE);
                    tv_did_not.setVisibility(View.VISIBLE);

                }
                Toast.makeText(LockScreenActivty.this, e.getMessage(), Toast.LENGTH_LONG).show();


            }


            @Override
            public void onCodeSent(@NonNull String s, @NonNull PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                mVerificationId = s;
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(LockScreenActivty.this, "OTP sent.", Toast.LENGTH_LONG).show();
                // The 30-second resend countdown starts only once Firebase confirms that a code
                // was sent.
                startTimer();


            }
        };
        // Mode choice: PIN plus fingerprint wires both and shows the prompt over the keypad; PIN
        // alone, or a fingerprint lock with none enrolled (&& binds before ||), uses the keypad
        // only; fingerprint alone hides the PIN boxes, Reset and the bottom bar and shows only the
        // prompt.
        if (LockState.equals("true") && fingerprint) {
            Wrong.setText(R.string.enter_finger_print);
            pinCodeLock();
            fingerprintLock();
        } else if (LockState.equals("true") || fingerprint && BiometricManager.from(this).canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            // A fingerprint lock on a phone with no fingerprint left asks for the PIN (or its reset).
            Wrong.setText(R.string.EnterDigiKhataPIN);
            linearFingerprint.setVisibility(View.INVISIBLE);
            pinCodeLock();
        } else if (fingerprint) {
            rlBoxes.setVisibility(View.INVISIBLE);
            reset.setVisibility(View.INVISIBLE);
            bottom.setVisibility(View.INVISIBLE);
            ivSecure.setVisibility(View.VISIBLE);
            Wrong.setVisibility(View.INVISIBLE);
            fingerprintLock();
        }


    }

    /**
     * POSTs the code with the digits-only entered_number saved by sendOTP and the device id; the
     * reply reaches the instance handlers through the static verifyJazzResponse and
     * verifyJazzError wrappers. Example: an entered_number of "+12 345" is sent as 12345.
     */
    private void verifyByJazz(String codeverify) {

        try {
            String phone1 = SharedPreferenceClass.getValue("androidId", "");
            entered_number = entered_number.replaceAll("[^0-9]", "");
            String url1 = "https://app.example/api/v2/otp/verifyOTP?uid=" + entered_number.replaceAll("[^0-9]", "") + "&otp=" + codeverify + "&deviceId=" + phone1;
            StringRequest stringRequest1 = new StringRequest(Request.Method.POST, url1,
                    response -> {
                        verifyJazzResponse(this, response);
                    }, error -> {
                verifyJazzError(this, error);

            });
            final RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

            // The verification request waits up to 60 seconds for a reply and is not cached.
            stringRequest1.setRetryPolicy(new DefaultRetryPolicy(60000, -1, 1));
            stringRequest1.setShouldCache(false);
            requestQueue.add(stringRequest1);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the shake animation, binds the four boxes and the keypad, resumes a stored lockout,
     * and wires the digits, backspace, Reset and the hidden edPassword field. It must run before
     * CheckLength or InitiateLock, because both use these views.
     */
    private void pinCodeLock() {

        animShake = AnimationUtils.loadAnimation(this, R.anim.shake);


        box1 = (TextView) (findViewById(R.id.one));
        box2 = (TextView) (findViewById(R.id.two));
        box3 = (TextView) (findViewById(R.id.three));
        box4 = (TextView) (findViewById(R.id.four));


        b1 = (Button) (findViewById(R.id.b1));
        b2 = (Button) (findViewById(R.id.b2));
        bx = (Button) (findViewById(R.id.bX));
        b3 = (Button) (findViewById(R.id.b3));
        b4 = (Button) (findViewById(R.id.b4));
        b5 = (Button) (findViewById(R.id.b5));
        b6 = (Button) (findViewById(R.id.b6));
        b7 = (Button) (findViewById(R.id.b7));
        rv1 = findViewById(R.id.rv1);
        b8 = (Button) (findViewById(R.id.b8));
        b9 = (Button) (findViewById(R.id.b9));
        b0 = (Button) (findViewById(R.id.b0));
        rv = findViewById(R.id.rv);


        // A "locked" flag left by an earlier instance restarts the lockout from the stored
        // remainder instead of the full two minutes. Example: a stored "45000" sets time to 45000,
        // which gives a 45-second lock.
        if (getPREF_Locked(this).equals("locked")) {

            Wrong.setVisibility(View.VISIBLE);
            time = (Integer.parseInt(getPREF_LockedTIME(this)));


            InitiateLock();
        }


        // Backspace turns the box for the current length back to gray, then drops the last digit;
        // at length 0 it does nothing.
        bx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EnterdNumber.length() == 1) {
                    box1.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                }
                if (EnterdNumber.length() == 2) {
                    box2.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                }
                if (EnterdNumber.length() == 3) {
                    box3.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                }
                if (EnterdNumber.length() == 4) {
                    box4.setBackground(getResources().getDrawable(R.drawable.gray_edit_border2));
                }
                if (EnterdNumber.length() > 0) {
                    EnterdNumber = EnterdNumber.substring(0, EnterdNumber.length() - 1);
                }
            }
        });


        // Every digit key appends its digit only while fewer than four are entered and no lockout
        // is running, then CheckLength paints the box and checks a full PIN.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // !Locked == true parses as (!Locked) == true, which means not locked.
                if (EnterdNumber.length() < 4 && !Locked == true) {
                    EnterdNumber = EnterdNumber + "1";

                    CheckLength();
                }
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4 && !Locked == true) {
                    EnterdNumber = EnterdNumber + "2";
                    CheckLength();
                }
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4 && !Locked == true) {
                    EnterdNumber = EnterdNumber + "3";
                    CheckLength();
                }
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EnterdNumber.length() < 4 && !Locked == true) {
                    EnterdNumber = EnterdNumber + "4";
                    CheckLength();
                }
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EnterdNumber.length() < 4 && !Locked == true) {
                    EnterdNumber = EnterdNumber + "5";
                    CheckLength();
                }
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EnterdNumber.length() < 4 && !Locked == true) {
                    EnterdNumber = EnterdNumber + "6";
                    CheckLength();
                }
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EnterdNumber.length() < 4 && !Locked == true) {
                    EnterdNumber = EnterdNumber + "7";
                    CheckLength();
                }
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EnterdNumber.length() < 4 && !Locked == true) {
                    EnterdNumber = EnterdNumber + "8";
                    CheckLength();
                }
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EnterdNumber.length() < 4 && !Locked == true) {
                    EnterdNumber = EnterdNumber + "9";
                    CheckLength();
                }
            }
        });
        b0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (EnterdNumber.length() < 4 && !Locked == true) {
                    EnterdNumber = EnterdNumber + "0";
                    CheckLength();
                }
            }
        });

        // Reset goes through a confirmation first, because showotp sends a code as soon as it
        // opens.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                otpDialog();


            }
        });


        // edPassword mirrors EnterdNumber through CheckLength, and its watcher re-enables all ten
        // digit buttons on every change.
        edPassword = (EditText) findViewById(R.id.Passcode);
        edPassword.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString();

                b1.setEnabled(true);
                b2.setEnabled(true);
                b3.setEnabled(true);
                b4.setEnabled(true);
                b5.setEnabled(true);
                b6.setEnabled(true);
                b7.setEnabled(true);
                b8.setEnabled(true);
                b9.setEnabled(true);
                b0.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Adds a leading "+" to the stored phone if it is missing, shows the progress dialog unless it
     * is already showing, and starts Firebase phone verification with a 60-second auto-retrieval
     * timeout. Results arrive in mCallbacks, which onCreate builds. Example: "12345" becomes
     * "+12345".
     */
    private void sendByFireBase() {
        String phone1 = SharedPreferenceClass.getValue("phone", "");
        if (!phone1.contains("+")) {
            phone1 = "+" + phone1;
        }
        if (!progressDialog.isShowing()) {
            progressDialog.setMessage(getString(R.string.sending_code));
            progressDialog.show();
        }

        PhoneAuthOptions phoneAuthOptions = PhoneAuthOptions.newBuilder(mAuth).setPhoneNumber(phone1).
                setTimeout(60L, TimeUnit.SECONDS).setActivity(this).
                setCallbacks(mCallbacks).build();
        PhoneAuthProvider.verifyPhoneNumber(phoneAuthOptions);
    }

    /**
     * Forwards to handleSendOtpError, which only calls toString on the error.
     */
    public static void sendOtpError(VolleyError error) {
        handleSendOtpError(error);
    }

    public static void verifyJazzResponse(LockScreenActivty requestData, String response) {
        requestData.handleVerifyJazzResponse(response);
    }

    /**
     * A reply with code 200 finishes this screen and opens CreatePassCodeCustomKeyActivty with
     * splash = "splash"; a missing code counts as wrong instead of throwing. A wrong code shakes
     * the dialog, vibrates and shows a toast, and bad JSON gives a generic toast.
     */
    private void handleVerifyJazzResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("code") && jsonObject.getInt("code") == 200) {
                Intent intent = new Intent(this, CreatePassCodeCustomKeyActivty.class);
                intent.putExtra("splash", "splash");
                finish();
                startActivity(intent);
            } else {
                boolean b = progressDialog.isShowing();
                if (b) {
                    progressDialog.dismiss();
                }
                // The shake plays on rlmain, the OTP dialog's layout, which showotp binds, so that
                // dialog must have been built first.
                rlmain.startAnimation(animShake);
                Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (v != null) {
                            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                        }
                    } else {
                        if (v != null) {
                            v.vibrate(500);
                        }
                    }
                Toast.makeText(this, "Wrong Otp", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, "Try again later!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A network failure closes the progress dialog and shows the Volley error message as a toast;
     * exceptions are only logged.
     */
    private void handleVerifyJazzError(VolleyError error) {
        try {
            boolean b = progressDialog.isShowing();
            if (b) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void verifyJazzError(LockScreenActivty requestData, VolleyError error) {
        requestData.handleVerifyJazzError(error);
    }

    /**
     * Shows a wait dialog and, after a 2-second delay on the calling thread's looper, builds a
     * credential from mVerificationId and the code and signs in with it.
     */
    private void verifyFirebaseCode(String codeverify) {
        progressDialog.setMessage("Please wait...");
        progressDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, codeverify);
                signInWithPhoneAuthCredential(credential);
            }
        }, 2000);
    }

    /**
     * A successful sign-in finishes this screen and opens CreatePassCodeCustomKeyActivty, as a
     * server-verified code does; a failure shakes rlmain, vibrates, closes the progress dialog and
     * shows the exception message.
     */
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Intent intent = new Intent(LockScreenActivty.this, CreatePassCodeCustomKeyActivty.class);
                            intent.putExtra("splash", "splash");
                            finish();
                            startActivity(intent);
                        } else {
                            rlmain.startAnimation(animShake);
                            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            if (v != null)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    if (v != null) {
                                        v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
                                    }
                                } else {
                                    if (v != null) {
                                        v.vibrate(500);
                                    }
                                }
                            String error = task.getException().getMessage();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Toast.makeText(LockScreenActivty.this, error, Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Registers AppLockSMSReceiver for SMS_RETRIEVED_ACTION and starts the SMS Retriever client.
     * On API 34 and later registerReceiver needs an explicit export flag, so RECEIVER_EXPORTED is
     * passed there. Any exception is only logged.
     */
    private void startSMSListener() {

        try {
            smsReceiver = new AppLockSMSReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                registerReceiver(smsReceiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(smsReceiver, intentFilter);
            }

            // Both task listeners are empty, so starting the retriever changes nothing on screen
            // whether it succeeds or fails.
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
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
}
