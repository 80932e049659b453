/*
 * Shows the refer-and-earn terms layout and brings the lock screen back when the user returns
 * after the app's UI was hidden while a passcode or fingerprint lock is on. onTrimMemory arms the
 * Lock flag, and the next onResume uses it up by launching LockScreenActivty.
 */
package com.eldetec.digikhata.activity.referrals;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class ReferEarnTermsActivity extends ParentClass {

    /**
     * Lock is set in onTrimMemory and cleared in onResume once the lock screen has been started.
     */
    private boolean Minimize=true,Lock=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refere_terms);
    }

    @Override
    public void onResume(){
        super.onResume();

        // Records which screen is in front in a static field shared across the app.
        MyApplication.screen = "refer_earn_terms";

        if (Lock)
        {
            if (Minimize)
            {
                Intent intent=new Intent(this,LockScreenActivty.class);
                intent.putExtra("call","More");
                // With FLAG_ACTIVITY_NO_HISTORY the lock screen is not kept in the back stack once
                // the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(intent);
                // Clearing Lock stops each later resume from relocking until the UI is hidden
                // again.
                Lock=false;
            }
            else {
                Minimize=true;}
        }
    }
    @Override
    public void onTrimMemory (int level)
    {
        // TRIM_MEMORY_UI_HIDDEN is delivered when all of the app's UI has gone to the background,
        // and that is when the lock is armed.
        if (level==ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String status_passCode=EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerstatus=SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode setting is stored as the string "true". Either lock method is enough to
            // arm the lock.
            if (status_passCode.equals("true") || fingerstatus){
                Lock=true;}
        }

    }

}
