/*
 * Shows the privacy policy screen and locks it again when the app returns after its UI was hidden.
 * onTrimMemory sets Lock when a passcode or fingerprint lock is on, and the next onResume opens
 * the lock screen once and clears Lock.
 */
package com.eldetec.digikhata.activity;

import android.content.Intent;
import android.os.Bundle;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class privacy_policy extends ParentClass {

    private boolean Minimize=true;
    /**
     * Lock is raised only by onTrimMemory and cleared after the lock screen is started.
     */
    private boolean Lock=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super. onCreate(savedInstanceState);
        setContentView(R.layout. activity_privacy_policy);
        mixpanel("PrivacyPolicy","privacy_policy_screen");
        MyApplication.screen="privacy_policy";
    }

    @Override
    public void onResume() {
        super. onResume();
        if(Lock){
            if(Minimize)
            {

                Intent i=new Intent(privacy_policy.this, LockScreenActivty.class);
                i.putExtra("call","More");
                // NO_HISTORY keeps the lock screen off the back stack once the user leaves it.
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
                Lock=false;

            }
            else
            {
                Minimize=true;
            }}
    }
    @Override
    public void onTrimMemory(int i) {
        // TRIM_MEMORY_UI_HIDDEN means all of the app's UI went to the background, which is when
        // the lock is armed.
        if (i == TRIM_MEMORY_UI_HIDDEN) {
            String lock = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprint= SharedPreferenceClass.getBooleanValue("fingerprint",false);
            if(lock.equals("true") || fingerprint){
                Lock=true;
            }

        }
    }
}
