/*
 * Shows the onboarding slider in the stored language and routes the user on to the OTP screen, the
 * privacy policy, the terms, or back. onCreate reads the language code once and picks one of four
 * branches. Each branch builds two three-entry string arrays, hands them to a new SliderAdapter,
 * and binds the tab indicator to the pager. The click listeners are wired the same way whichever
 * branch ran. Only the Urdu branch changes fonts and text sizes.
 */
package com.eldetec.digikhata.activity.verification;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.TermsandConditions;
import com.eldetec.digikhata.activity.privacy_policy;
import com.eldetec.digikhata.adapter.SliderAdapter;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.tabs.TabLayout;

public class AboutActivity extends ParentClass {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadLanguage comes from ParentClass, and its result is tested with contains rather than
        // equals. The branches are therefore checked in order, and the first code found inside the
        // string wins. A value containing both "ur" and "sd" takes the Urdu branch.
        String lang = loadLanguage();
        setContentView(R.layout.activity_about);

        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.indicator);
        ImageButton btnBack = findViewById(R.id.btnBack);
        Button btnStart = findViewById(R.id.btnStart);
        TextView tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        TextView tvT_and_C = findViewById(R.id.tv_T_and_C);
        // Only the Urdu branch looks up txtTrust and restyles it and btnStart. Both get
        // MyApplication.urduFont, at 20 dp and 22 dp.
        if (lang.contains("ur")) {
            TextView txtTrust = findViewById(R.id.txtTrust);
            txtTrust.setTypeface(MyApplication.urduFont);
            btnStart.setTypeface(MyApplication.urduFont);
            txtTrust.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            btnStart.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            // The first array holds the short heading lines and the second the longer lines, three
            // of each. Every branch passes them to SliderAdapter in this order.
            String[] slideArray1 = {"\u0622\u067e \u06a9\u0627 \u06a9\u06be\u0627\u062a\u06c1 \u06d4 \u06c1\u0645\u06cc\u0634\u06c1 \u0622\u067e \u06a9\u06d2 \u0633\u0627\u062a\u06be",
                    "\u0641\u0631\u06cc \u0627\u064a\u0633 \u0627\u064a\u0645 \u0627\u064a\u0633 \u0628\u06be\u06cc\u062c\u06cc\u06ba",
                    "\u0622\u0633\u0627\u0646 \u0627\u0648\u0631 \u0645\u062d\u0641\u0648\u0638"};
            String[] slideArray2 = {"\u06a9\u0633\u06cc \u0628\u06be\u06cc \u0648\u0642\u062a \u060c \u06a9\u06c1\u06cc\u06ba \u0628\u06be\u06cc  \u0644\u06cc\u0646 \u062f\u06cc\u0646 \u06a9\u0627 \u062d\u0633\u0627\u0628 \u0631\u06a9\u06be\u06cc\u06ba",
                    "\u0627\u067e\u0646\u06d2 \u06a9\u0627\u0631\u0648\u0628\u0627\u0631 \u06a9\u0648 \u0628\u0627\u0627\u0639\u062a\u0645\u0627\u062f \u0627\u0648\u0631 \u062c\u062f\u06cc\u062f \u0628\u0646\u0627\u06cc\u06ba",
                    "\u0622\u067e \u06a9\u0627 \u06a9\u06be\u0627\u062a\u06c1 \u0628\u06cc\u06a9 \u0627\u067e \u0627\u0648\u0631 \u0633\u06cc\u06a9\u06cc\u0648\u0631\u0679\u06cc \u0633\u0633\u0679\u0645 \u06a9\u06d2 \u0633\u0627\u062a\u06be \u0645\u062d\u0641\u0648\u0638 \u06c1\u06d2"};
            // The adapter must be set before setupWithViewPager so that the TabLayout can create
            // one indicator tab per page it finds.
            viewPager.setAdapter(new SliderAdapter(this, slideArray1, slideArray2));
            tabLayout.setupWithViewPager(viewPager);
        }
        else if (lang.contains("sd")) {
            String[] slideArray1 = {"\u062a\u0648\u0647\u0627\u0646 \u062c\u0648 \u0627\u06aa\u0627\u0626\u0648\u0646\u067d \u06d4 \u0647\u0645\u064a\u0634\u0647 \u062a\u0648\u0647\u0627\u0646 \u0633\u0627\u0646 \u06af\u068f",
                    "\u0645\u0641\u062a \u0627\u064a\u0633 \u0627\u064a\u0645 \u0627\u064a\u0633 \u0645\u0648\u06aa\u0644\u064a\u0648",
                    "\u0622\u0633\u0627\u0646 \u06fd \u0645\u062d\u0641\u0648\u0638"};
            String[] slideArray2 = {"\u06aa\u0646\u0647\u0646 \u0628\u0647 \u0648\u0642\u062a \u060c \u06aa\u067f\u064a \u0628\u0647 \u060c \u067d\u0631\u0627\u0646\u0632\u064a\u06aa\u0634\u0646 \u062a\u064a \u0646\u0638\u0631 \u0631\u06a9\u0648",
                    "\u067e\u0646\u0647\u0646\u062c\u064a \u06aa\u0627\u0631\u0648\u0628\u0627\u0631 \u06a9\u064a \u0627\u0639\u062a\u0645\u0627\u062f \u06fd \u062c\u062f\u064a\u062f \u0628\u06bb\u0627\u064a\u0648",
                    "\u062a\u0648\u0647\u0627\u0646 \u062c\u0648 \u0627\u06aa\u0627\u0626\u0648\u0646\u067d \u0628\u064a\u06aa \u0627\u067e \u06fd \u0645\u062d\u0641\u0648\u0638 \u0622\u0647\u064a \u0647\u06aa \u0633\u064a\u06aa\u064a\u0648\u0631\u067d\u064a \u0633\u0633\u067d\u0645 \u0633\u0627\u0646"};
            viewPager.setAdapter(new SliderAdapter(this, slideArray1, slideArray2));
            tabLayout.setupWithViewPager(viewPager);
        }
        else if (lang.contains("as")){
            String[] slideArray1 = {"Apka Khata. Hmesha apke sath", "Free SMS bhejein", "Asaan or Mehfooz"};
            // The embedded "\n" forces this subtitle onto two lines.
            String[] slideArray2 = {"Len den ka hisab rakhein \n  kahin b, kisi b waqt",
                    "Apny karobar ko Ba-aitmad or jadeed bnaein",
                    "Apka Khata backup or security system ke sath mehfooz hy"};
            viewPager.setAdapter(new SliderAdapter(this, slideArray1, slideArray2));
            tabLayout.setupWithViewPager(viewPager);
        }
        else{
            String[] slideArray1 = {"Record Transactions on Phone", "Send Payment Reminders", "Safe and Secure"};
            String[] slideArray2 = {"Add Customers and Payments anywhere, anytime",
                    "Build Trust and Transparency in your Business",
                    "Your Khata is protected with \n backup and security system"};
            viewPager.setAdapter(new SliderAdapter(this, slideArray1, slideArray2));
            tabLayout.setupWithViewPager(viewPager);
        }

        // The policy and terms screens are started without finishing this activity, so Back
        // returns to the slider.
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutActivity.this, privacy_policy.class);
                startActivity(intent);
            }
        });
        tvT_and_C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutActivity.this, TermsandConditions.class);
                startActivity(intent);
            }
        });
        // NewOTPActivity opens on top of this screen, which stays in the back stack.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AboutActivity.this, NewOTPActivity.class);
                startActivity(intent);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes this screen and returns to whichever activity started it, such as
                // LanguageSelectActivity.
                finish();
            }
        });
    }
}
