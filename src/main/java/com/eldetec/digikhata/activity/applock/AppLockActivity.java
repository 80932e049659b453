/*
 * Settings screen for the app lock. The PIN button opens EnablePassCodeActivty, and the
 * fingerprint row flips the stored "fingerprint" flag, but only after a successful biometric
 * check. The "from" extra decides where back navigation leads: DashboardActivity for
 * "notification", BuyAirtimeActivity for "airtime", otherwise just closing. When the UI is hidden
 * and a passcode or fingerprint is enabled, onTrimMemory sets Lock, and the next onResume opens
 * LockScreenActivty. The exception is when Minimize was cleared because this screen itself opened
 * the PIN screen.
 */
package com.eldetec.digikhata.activity.applock;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.wallet.BuyAirtimeActivity;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.Objects;
import java.util.concurrent.Executor;

public class AppLockActivity extends ParentClass {

    /**
     * Cleared just before this screen starts the PIN screen, so returning from it does not trigger
     * the lock screen. It is restored to true on resume.
     */
    private boolean Minimize = true;
    /**
     * Set by onTrimMemory when the UI goes to background with a protection enabled, and read in
     * onResume.
     */
    private boolean Lock = false;
    private String from = "";
    /**
     * In-memory copy of the stored flag, toggled together with it and the switch.
     */
    boolean fingerprint;

    /**
     * Shown when no biometrics are enrolled. Its only button closes it.
     */
    private void fingerprintDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_popup_fingerprint);

        TextView btnYes = dialog.findViewById(R.id.btnYes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Transparent window background so only the layout's own drawing shows. requireNonNull
        // throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Routes the same way as the ibBack button. A null "from", when the screen was opened without
     * the extra, just finishes.
     */
    @Override
    public void onBackPressed() {
        if (from != null && from.equals("notification")) {
            Intent intent = new Intent(this, DashboardActivity.class);
            startActivity(intent);
        } else if (from != null && from.equals("airtime")) {
            Intent intent = new Intent(this, BuyAirtimeActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_app_lock);
        assignValues();

        from = getIntent().getStringExtra("from");

        SharedPreferenceClass.getInstance(getApplicationContext());
        fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);

        ImageButton ibBack = findViewById(R.id.ibBack);
        Button btnPIN = findViewById(R.id.btnPIN);
        RelativeLayout rlFinger = findViewById(R.id.rlFinger);
        SwitchCompat switchFinger = findViewById(R.id.switchFinger);

        if (fingerprint)
            switchFinger.setChecked(true);

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (from != null && from.equals("notification")) {
                    Intent intent = new Intent(AppLockActivity.this, DashboardActivity.class);
                    startActivity(intent);
                } else if (from != null && from.equals("airtime")) {
                    Intent intent = new Intent(AppLockActivity.this, BuyAirtimeActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        btnPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any non-empty "from", including "notification", is forwarded as "airtime", and
                // this screen finishes first. Without an origin, this screen stays under the PIN
                // screen.
                if (from != null && !from.isEmpty()) {
                    Minimize = false;
                    Intent intent = new Intent(AppLockActivity.this, EnablePassCodeActivty.class);
                    intent.putExtra("from", "airtime");
                    finish();
                    startActivity(intent);
                } else {
                    Minimize = false;
                    Intent intent = new Intent(AppLockActivity.this, EnablePassCodeActivty.class);
                    startActivity(intent);
                }
            }
        });

        Executor executor = ContextCompat.getMainExecutor(this);
        final BiometricPrompt biometricPrompt = new BiometricPrompt(AppLockActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Only error code 7 surfaces its message. Every other error, cancel included, is
                // silent.
                if (errorCode == 7) {
                    Toast.makeText(AppLockActivity.this, errString.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();

            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                // Each successful check inverts the setting, so a scan is needed both to turn
                // fingerprint on and to turn it off. The switch is set to match.
                if (fingerprint) {
                    SharedPreferenceClass.setBooleanValue("fingerprint", false);
                    fingerprint = false;
                    switchFinger.setChecked(false);
                } else {
                    SharedPreferenceClass.setBooleanValue("fingerprint", true);
                    fingerprint = true;
                    switchFinger.setChecked(true);
                }

            }
        });


        final BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.secure_digikhata))
                .setDescription(getString(R.string.use_fingerprint))
                .setNegativeButtonText(getString(R.string.cancel))
                .build();


        rlFinger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BiometricManager biometricManager = BiometricManager.from(AppLockActivity.this);
                // Only the none-enrolled state gets the dialog. Every other state goes to
                // authenticate, which reports problems through onAuthenticationError.
                if (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                    fingerprintDialog();
                } else {
                    biometricPrompt.authenticate(promptInfo);
                }
            }
        });

        if (checkAdsCriteria()) {
            ViewGroup container = findViewById(R.id.adContainer);
            AdManager.loadBannerAd(this, container, getString(R.string.app_lock_banner_ad));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records this screen as the current one on every resume.
        MyApplication.screen = "app_lock";
        // Example: the user leaves with a passcode set, so onTrimMemory sets Lock. On return
        // Minimize is true, the lock screen opens with NO_HISTORY so it is not kept in the back
        // stack, and Lock clears. If Minimize was false, only Minimize is reset and Lock stays set
        // for the next resume.
        if (Lock) {
            if (Minimize) {
                Intent intent1 = new Intent(AppLockActivity.this, LockScreenActivty.class);
                intent1.putExtra("call", "More");
                intent1.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent1);
                Lock = false;
            } else {
                Minimize = true;
            }
        } else {
            Minimize = true;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The passcode setting is compared as the text "true". The fingerprint flag alone is
        // enough to arm the lock.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fp = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passCodeEnabled.equals("true") || fp) {
                Lock = true;
            }
        }
    }
}
