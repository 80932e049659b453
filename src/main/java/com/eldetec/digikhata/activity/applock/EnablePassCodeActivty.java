/*
 * Hosts the app-lock settings screen and the static helpers that store the PIN and its enabled
 * flag as strings in the default SharedPreferences. CreatePassCodeCustomKeyActivty reads and
 * writes through these helpers. When the flag contains "true", the screen shows Disable and
 * Change, each handing off to the keypad activity with an extra naming the mode; otherwise it
 * forwards straight to the keypad to create a PIN and closes. While the screen stays open,
 * onTrimMemory and onRestart work together to show a lock screen when the user comes back after
 * the app's UI was hidden.
 */
package com.eldetec.digikhata.activity.applock;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class EnablePassCodeActivty extends ParentClass {
    Button Enable, cancel, Disable, ChangePasscode;
    String from, pay;
    TextView Title;
    TextView Close;
    /**
     * Preference keys for the PIN and the enabled flag. Every getter and setter below goes through
     * them, so changing either one would leave values saved under the old key unread.
     */
    static final String PREF_PassCode = "";
    static final String PREF_PassCodeEnabled = "false";

    /**
     * Returns an empty string when no PIN has been saved yet.
     */
    public static String getPREF_PassCode(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_PassCode, "");
    }

    /**
     * Also returns empty when never set, so callers testing for "true" treat that case as
     * disabled.
     */
    public static String getPREF_PassCodeEnabled(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_PassCodeEnabled, "");
    }

    public static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * apply() writes to disk in the background, but the in-memory preferences hold the new value
     * at once, so an immediate read returns it.
     */
    public static void setPREF_PassCode(Context ctx, String newPassCode) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_PassCode, newPassCode);
        editor.apply();
    }

    public static void setPREF_PassCodeEnabled(Context ctx, String newValue) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_PassCodeEnabled, newValue);
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_enable_pass_code_activty);
        from = getIntent().getStringExtra("from");
        pay = getIntent().getStringExtra("pay");
        Disable = (Button) findViewById(R.id.disable);
        MyApplication.screen = "enable_lock";
        ImageButton backEntry = (ImageButton) findViewById(R.id.backEntry);
        backEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coming back from an airtime entry opens the payment dashboard instead of only
                // closing. Minimize is cleared first so that the next onRestart does not raise the
                // lock screen for this navigation.
                if (from != null && from.equals("airtime")) {
                    Minimize = false;
                    Intent intent = new Intent(EnablePassCodeActivty.this, PaymentDashboardActivity.class);
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                } else {
                    finish();
                }
            }
        });


        ChangePasscode = (Button) findViewById(R.id.ChangePassCode);
        ChangePasscode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When opened from an airtime entry, the Change click does nothing. Otherwise the
                // keypad opens in Change mode, which checks the old PIN first.
                if (from != null && from.contains("airtime")) {

                } else {
                    Intent intent = new Intent(EnablePassCodeActivty.this, CreatePassCodeCustomKeyActivty.class);
                    intent.putExtra("Change", "Change");
                    startActivity(intent);
                    finish();
                }
            }
        });
        Disable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(EnablePassCodeActivty.this, CreatePassCodeCustomKeyActivty.class);
                intent.putExtra("Disable", "Disable");
                finish();
                startActivity(intent);
            }
        });
        // With a PIN enabled, the Disable and Change buttons are shown, along with a banner ad
        // when checkAdsCriteria allows it.
        if (getPREF_PassCodeEnabled(this).contains("true")) {
            Disable.setVisibility(View.VISIBLE);
            ChangePasscode.setVisibility(View.VISIBLE);
            if (checkAdsCriteria()) {
                AdManager.loadBannerAd(this, (ViewGroup) findViewById(R.id.adContainer), getString(R.string.app_lock_banner_ad));
            }
        } else {
            // With no PIN yet, the screen goes straight to creation. After saving, the keypad
            // opens the payment dashboard only when its airtime extra contains "pay"; with the
            // "airtime" value it just finishes.
            if (pay != null && pay.contains("pay")) {
                Intent intent = new Intent(this, CreatePassCodeCustomKeyActivty.class);
                intent.putExtra("airtime", "pay");
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, CreatePassCodeCustomKeyActivty.class);
                intent.putExtra("airtime", "airtime");
                startActivity(intent);
            }
            finish();
        }

    }

    /**
     * Minimize and Lock coordinate relocking: onTrimMemory sets Lock when the UI is hidden, and
     * onRestart acts on it.
     */
    boolean Minimize = true;
    boolean Lock = false;

    @Override
    public void onRestart() {
        super.onRestart();
        if (Lock) {
            // The lock screen is launched and Lock cleared only when Minimize is true. Otherwise
            // Minimize is reset and Lock stays set for the next restart. NO_HISTORY keeps the lock
            // screen off the back stack once the user leaves it.
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "More");
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                Lock = false;
            } else
                Minimize = true;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // This level arrives when the app's UI is no longer visible. The lock is armed only if a
        // PIN is enabled or the fingerprint preference is on.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String pass_code_enabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(EnablePassCodeActivty.this);
            boolean touch_id = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (pass_code_enabled.equals("true") || touch_id)

            {
                Lock = true;
            }
        }
    }

    Boolean first = false;
    Boolean CloseFirst = false;
}
