package com.eldetec.digikhata.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.business.CreateFirstBusinessActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.verification.LanguageSelectActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.service.SendReminderMessageWorker;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.concurrent.TimeUnit;

/**
 * Launcher. Opens preferences, the database and the saved language, schedules the daily reminder
 * worker, then routes: first run to the language screen, no sign-in to the OTP screen, no business
 * to the first-business setup, app lock on to the lock screen, else the dashboard.
 */
public class SplashActivity extends ParentClass {

    @SuppressLint("HardwareIds")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_splash);
        SharedPreferenceClass.getInstance(getApplicationContext());
        MyApplication.DA = DatabaseAssist.getInstance(this);
        if (SharedPreferenceClass.getValue("androidId", "").isEmpty()) {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            SharedPreferenceClass.setValue("androidId", androidId == null ? "" : androidId);
        }
        String phone = SharedPreferenceClass.getValue("phone", "");
        MyApplication.phone_without_plus = phone.replace("+", "");
        MyApplication.user_id = (int) SharedPreferenceClass.getLongValue("user_id", 1);
        MyApplication.business_id = SharedPreferenceClass.getValue("business_id", "");
        MyApplication.loginToken = SharedPreferenceClass.getValue("LoginToken", "");
        String currency = SharedPreferenceClass.getValue("currency", "Rs");
        MyApplication.currencySymbol = currency + " ";

        WorkManager.getInstance(getApplicationContext()).enqueueUniquePeriodicWork("SendReminderMessageWorker",
                ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(SendReminderMessageWorker.class, 1, TimeUnit.DAYS).build());

        startActivity(next(phone));
        finish();
    }

    private Intent next(String phone) {
        if (SharedPreferenceClass.getValue("language", "").isEmpty() && phone.isEmpty()) {
            return new Intent(this, LanguageSelectActivity.class);
        }
        if (phone.isEmpty()) {
            return new Intent(this, NewOTPActivity.class);
        }
        if (MyApplication.business_id.isEmpty()) {
            return new Intent(this, CreateFirstBusinessActivity.class);
        }
        if (EnablePassCodeActivty.getPREF_PassCodeEnabled(this).equals("true")
                || SharedPreferenceClass.getBooleanValue("fingerprint", false)) {
            Intent intent = new Intent(this, LockScreenActivty.class);
            intent.putExtra("call", "Dashboard");
            intent.putExtra("screen_name", getIntent().getStringExtra("screen_name"));
            return intent;
        }
        return new Intent(this, DashboardActivity.class);
    }
}
