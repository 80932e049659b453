/*
 * Shows a tabbed pager holding a contacts fragment, and reopens the lock screen when the app
 * returns from the background with a passcode enabled. onTrimMemory marks the screen for locking
 * when its UI is hidden. onResume consumes that mark by starting LockScreenActivty once, and
 * checks the shared MyApplication.lockCheck flag so it does not start it while that flag is true.
 */
package com.eldetec.digikhata.activity.wallet;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.payments.ContactsFragments;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class RequestAndPaymentActivity extends ParentClass {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TrashViewPagerAdapter viewPagerAdapter;
    private String lan = "";

    /**
     * A single fragment instance created with the activity; it is the only entry in the pager's
     * fragment list.
     */
    private ContactsFragments contactsFragments = new ContactsFragments();
    private boolean Minimize;
    private boolean Lock;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_and_payment);
        lan = loadLanguage();
        // The returned instance is discarded; the call is made before the static
        // SharedPreferenceClass reads that this class performs later.
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Publishes a DatabaseAssist instance in the static MyApplication.DA field.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        ImageButton btnBack = findViewById(R.id.btnBack);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);


        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("Receivable");
        titleList.add("Payable");
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        fragmentArrayList.add(contactsFragments);
        viewPagerAdapter = new TrashViewPagerAdapter(getSupportFragmentManager(), 0,
                titleList, fragmentArrayList);
        viewPager.setAdapter(viewPagerAdapter);
        // Keeps up to two pages on each side of the current one alive instead of recreating their
        // fragments.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Lock and Minimize are set together when the UI is hidden. A resume with Minimize true
        // and lockCheck false opens the lock screen and resets both flags.
        if (Lock) {
            if (Minimize && !MyApplication.lockCheck) {
                Intent lock = new Intent(this, LockScreenActivty.class);
                lock.putExtra("call", "other");
                // NO_HISTORY keeps the lock screen out of the back stack once the user leaves it.
                lock.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(lock);
                // Setting the shared flag stops a later resume here from starting a second lock
                // screen while it stays true.
                MyApplication.lockCheck = true;
                Lock = false;
                Minimize = false;
            } else
                Minimize = true;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String myApp = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fing = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode preference is a string compared case-sensitively with "true"; any other
            // value leaves both flags unchanged.
            if (myApp.equals("true")) {
                Lock = true;
                Minimize = true;
            }
        }
    }
}
