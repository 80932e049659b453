/*
 * First-run onboarding screen. When no language is stored, onCreate picks one from the device
 * country and saves it. It then inflates the layout, wires the Start button to NewOTPActivity and
 * the language label to LanguageBottomSheet, and shows that sheet automatically while the
 * languageSheet flag is false. onResume reads the saved language back, rewrites the headline,
 * trust line, button and language label, and sets the bottom row's layout direction, so a language
 * saved elsewhere shows on the next resume. Pressing back closes the whole task.
 */
package com.eldetec.digikhata.activity.verification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.bottomSheets.LanguageBottomSheet;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.Arrays;

public class NewOnBoarding extends ParentClass {
    Button btnStart;
    TextView selectlang;
    TextView tvtxt;
    TextView txtTrust;
    LinearLayout linearBottom;
    /**
     * Language code read in onResume; it stays empty until the first resume.
     */
    String lang = "";
    /**
     * Lower-case two-letter region codes; a device country found here after lowercasing gets ar as
     * its default language.
     */
    String[] arabicRegions = {
            "sa", // Saudi Arabia
            "dz", // Algeria
            "bh", // Bahrain
            "td", // Chad
            "km", // Comoros
            "dj", // Djibouti
            "eg", // Egypt
            "er", // Eritrea
            "iq", // Iraq
            "jo", // Jordan
            "kw", // Kuwait
            "lb", // Lebanon
            "ly", // Libya
            "mr", // Mauritania
            "ma", // Morocco
            "om", // Oman
            "ps", // Palestine
            "qa", // Qatar
            "so", // Somalia
            "ss", // South Sudan
            "sd", // Sudan
            "sy", // Syria
            "ae", // United Arab Emirates
            "tn", // Tunisia
            "ye", // Yemen
            "eh"  // Western Sahara
    };

    /**
     * Opens the language sheet with the same otp argument and tag as the automatic display in
     * onCreate.
     */
    private void ShowLanguage() {
        LanguageBottomSheet bottomSheet = new LanguageBottomSheet(NewOnBoarding.this, "otp");
        bottomSheet.show(getSupportFragmentManager(), "LanguageBottomSheet");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity also finishes the activities below this one in the task, so back from
        // onboarding leaves the app instead of showing an earlier screen.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any of the static preference reads and writes below.
        SharedPreferenceClass.getInstance(getApplicationContext());

        String language = SharedPreferenceClass.getValue("language", "");

        // Runs only when no language has been saved; once a value exists, later launches keep it
        // and skip the country check.
        if (language.isEmpty()) {
            String country = nullStringToEmpty(getCountry());
            // Checks run in order and ignore case: BD gives bn, IN gives hi, AF gives fa, EG
            // matches the Arabic list and gives ar, and PK falls through to en.
            if (country.equalsIgnoreCase("bd")) {
                saveLanguage("bn");
            } else if (country.equalsIgnoreCase("in")) {
                saveLanguage("hi");
            }else if (country.equalsIgnoreCase("af")) {
                saveLanguage("fa");
            }else if(Arrays.asList(arabicRegions).contains(country.toLowerCase())){
                saveLanguage("ar");
            }
            else {
                // Every country not matched above, including an empty country string, defaults to
                // en.
                saveLanguage("en");
            }
        }

        // Inflated after the default language is saved, so the stored value exists before any view
        // is created.
        setContentView(R.layout.activity_new_on_boarding);

        selectlang = findViewById(R.id.selectlang);
        btnStart = findViewById(R.id.btnStart);
        tvtxt = findViewById(R.id.tvtxt);
        txtTrust = findViewById(R.id.txtTrust);
        linearBottom = findViewById(R.id.linearTop);

        mixpanel("OnBoarding", "on_boarding_screen");
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs about_click, then opens the OTP screen without finishing this one, so back
                // from there returns here.
                logFirebaseEvent("about_click", "num");
                Intent intent = new Intent(NewOnBoarding.this, NewOTPActivity.class);
                startActivity(intent);
            }
        });
        // Tapping the language label opens the sheet on demand, whatever the languageSheet flag
        // holds.
        selectlang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowLanguage();
            }
        });

        // Defaults to false, so the sheet opens on every create until languageSheet is stored as
        // true.
        Boolean isLanguage = SharedPreferenceClass.getBooleanValue("languageSheet", false);
        if (!isLanguage) {
            LanguageBottomSheet bottomSheet = new LanguageBottomSheet(NewOnBoarding.this, "otp");
            bottomSheet.show(getSupportFragmentManager(), "LanguageBottomSheet");
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception during relabeling is printed and the views keep their current text; a null
        // from loadLanguage, for example, would throw at lang.equals and end up here.
        try {
            // Runs on every resume, not only after create, so the texts follow the most recently
            // saved language.
            lang = loadLanguage();
            // Each branch sets the headline, trust line, button and language label for one code;
            // ur, sd, ps, fa and ar switch the bottom row to right-to-left, and all the others to
            // left-to-right.
            if (lang.equals("ur")) {
                tvtxt.setText("\u0627\u067e\u0646\u0627 \u06a9\u0627\u0631\u0648\u0628\u0627\u0631 \u0645\u06cc\u0646\u062c \u06a9\u0631\u06cc\u06ba: \u0631\u06cc\u0645\u0627\u0626\u0646\u0688\u0631 \u0628\u06be\u06cc\u062c\u06cc\u06ba \u0627\u0648\u0631 \u0631\u0642\u0645 \u0648\u0635\u0648\u0644 \u06a9\u0631\u06cc\u06ba!");
                txtTrust.setText("\u062f\u0646\u06cc\u0627 \u0628\u06be\u0631 \u0645\u06cc\u06ba 50 \u0644\u0627\u06a9\u06be+ \u06a9\u0627\u0631\u0648\u0628\u0627\u0631 \u06a9\u0627 \u0628\u06be\u0631\u0648\u0633\u06c1");
                btnStart.setText(" \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba");
                selectlang.setText("\u0627\u0631\u062f\u0648");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else if (lang.equals("en")) {
                ResourcesCompat.getFont(this, R.font.quicksandregular);
                tvtxt.setText("Manage your business: Send\nReminders and receive payments!");
                txtTrust.setText("Trusted by 5 million+ businesses worldwide");
                btnStart.setText("Start");
                selectlang.setText("English");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else if (lang.equals("as")) {
                ResourcesCompat.getFont(this, R.font.quicksandregular);
                tvtxt.setText("Apne business ko manage karein:\nReminder bhejain aur payments wasool karein!");
                txtTrust.setText("Duniya bhar mein 50 lakh+ karobar ka bharosa");
                btnStart.setText("Shuru krein");
                selectlang.setText("Roman Urdu");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else if (lang.equals("sd")) {
                tvtxt.setText("\u067e\u0646\u06be\u0646\u062c\u064a \u06aa\u0627\u0631\u0648\u0628\u0627\u0631 \u062c\u0648 \u0627\u0646\u062a\u0638\u0627\u0645 \u06aa\u0631\u064a\u0648: \u064a\u0627\u062f \u068f\u064a\u0627\u0631\u064a\u0646\u062f\u0699 \u0645\u0648\u06aa\u0644\u064a\u0648 \u06fd \u0627\u062f\u0627\u0626\u064a\u06af\u064a\u0648\u0646 \u0648\u0635\u0648\u0644 \u06aa\u0631\u064a\u0648!");
                txtTrust.setText("\u0633\u0684\u064a \u062f\u0646\u064a\u0627 \u06fe 50 \u0644\u06a9 \u06a9\u0627\u0646 \u0645\u067f\u064a \u06aa\u0627\u0631\u0648\u0628\u0627\u0631 \u06aa\u0646\u062f\u0699\u0646 \u062c\u0648 \u0680\u0631\u0648\u0633\u0648");
                btnStart.setText("\u0634\u0631\u0648\u0639 \u06aa\u0631\u064a\u0648");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                selectlang.setText("\u0633\u0646\u068c\u064a");
            } else if (lang.equals("ps")) {
                tvtxt.setText("\u062e\u067e\u0644 \u06a9\u0627\u0631\u0648\u0628\u0627\u0631 \u0627\u062f\u0627\u0631\u0647 \u06a9\u0693\u0626: \u0644\u06cc\u0696\u0644 \u06cc\u0627\u062f\u0648\u0646\u0647 \u0627\u0648 \u067e\u06cc\u0633\u06d0 \u062a\u0631\u0644\u0627\u0633\u0647 \u06a9\u0693\u0626!");
                txtTrust.setText("\u067e\u0647 \u067c\u0648\u0644\u0647 \u0646\u0693\u06cd \u06a9\u06d0\u064e 50 \u0644\u0627\u06a9\u0648 \u0646\u0647  \u062f\u064e \u0632\u064a\u0627\u062a\u0648 \u0631\u0648\u0632\u06ab\u0627\u0631\u0648\u0646\u0648 \u064a\u0642\u064a\u0646");
                btnStart.setText("\u0634\u0631\u0648\u0639 \u06a9\u0693\u0626");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                selectlang.setText("\u067e\u069a\u062a\u0648");
            } else if (lang.equals("fa")) {
                tvtxt.setText("\u06a9\u0627\u0631\u0648\u0628\u0627\u0631 \u062e\u0648\u062f \u0631\u0627 \u0645\u062f\u06cc\u0631\u06cc\u062a \u06a9\u0646\u06cc\u062f: \u0627\u0631\u0633\u0627\u0644 \u06cc\u0627\u062f\u0622\u0648\u0631\u06cc \u0648 \u062f\u0631\u06cc\u0627\u0641\u062a \u067e\u0631\u062f\u0627\u062e\u062a!");
                txtTrust.setText("\u0645\u0648\u0631\u062f \u0627\u0639\u062a\u0645\u0627\u062f \u0628\u06cc\u0634 \u0627\u0632 50 \u0645\u06cc\u0644\u06cc\u0648\u0646 \u06a9\u0633\u0628 \u0648 \u06a9\u0627\u0631 \u062f\u0631 \u0633\u0631\u0627\u0633\u0631 \u062c\u0647\u0627\u0646");
                btnStart.setText("\u0622\u063a\u0627\u0632\u06cc\u062f");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                selectlang.setText("\u0641\u0627\u0631\u0633\u06cc");
            } else if (lang.equals("ar")) {
                tvtxt.setText("\u0625\u062f\u0627\u0631\u0629 \u0639\u0645\u0644\u0643: \u0625\u0631\u0633\u0627\u0644 \u062a\u0630\u0643\u064a\u0631\u0627\u062a \u0648\u0627\u0633\u062a\u0644\u0627\u0645 \u0627\u0644\u0645\u062f\u0641\u0648\u0639\u0627\u062a");
                txtTrust.setText("\u0645\u0648\u062b\u0648\u0642 \u0628\u0647 \u0645\u0646 \u0642\u0628\u0644 \u0623\u0643\u062b\u0631 \u0645\u0646 50 \u0645\u0644\u064a\u0648\u0646 \u0634\u0631\u0643\u0629 \u062d\u0648\u0644 \u0627\u0644\u0639\u0627\u0644\u0645");
                btnStart.setText("\u064a\u0628\u062f\u0623");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                selectlang.setText("\u0627\u0644\u0639\u0631\u0628\u064a\u0629");
            } else if (lang.equals("bn")) {
                tvtxt.setText("\u0986\u09aa\u09a8\u09be\u09b0 \u09ac\u09cd\u09af\u09ac\u09b8\u09be \u09aa\u09b0\u09bf\u099a\u09be\u09b2\u09a8\u09be \u0995\u09b0\u09c1\u09a8: \u09aa\u09be\u09a0\u09be\u09a8\n\u0985\u09a8\u09c1\u09b8\u09cd\u09ae\u09be\u09b0\u0995 \u098f\u09ac\u0982 \u09aa\u09c7\u09ae\u09c7\u09a8\u09cd\u099f \u0997\u09cd\u09b0\u09b9\u09a3!");
                txtTrust.setText("\u09ac\u09bf\u09b6\u09cd\u09ac\u09ac\u09cd\u09af\u09be\u09aa\u09c0 \u09eb \u0995\u09cb\u099f\u09bf\u09b0\u0993 \u09ac\u09c7\u09b6\u09bf \u09ac\u09cd\u09af\u09ac\u09b8\u09be\u09b0 \u09a6\u09cd\u09ac\u09be\u09b0\u09be \u09ac\u09bf\u09b6\u09cd\u09ac\u09b8\u09cd\u09a4");
                btnStart.setText("\u09b6\u09c1\u09b0\u09c1 \u0995\u09b0\u09c1\u09a8");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                selectlang.setText("\u09ac\u09be\u0982\u09b2\u09be");
            } else if (lang.equals("hi")) {
                tvtxt.setText("\u0905\u092a\u0928\u093e \u0935\u094d\u092f\u0935\u0938\u093e\u092f \u092a\u094d\u0930\u092c\u0902\u0927\u093f\u0924 \u0915\u0930\u0947\u0902: \u092d\u0947\u091c\u0947\u0902\n\u0905\u0928\u0941\u0938\u094d\u092e\u093e\u0930\u0915 \u0914\u0930 \u092d\u0941\u0917\u0924\u093e\u0928 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0947\u0902!");
                txtTrust.setText("\u0926\u0941\u0928\u093f\u092f\u093e \u092d\u0930 \u092e\u0947\u0902 50 \u092e\u093f\u0932\u093f\u092f\u0928 \u0938\u0947 \u0905\u0927\u093f\u0915 \u0935\u094d\u092f\u0935\u0938\u093e\u092f\u094b\u0902 \u0926\u094d\u0935\u093e\u0930\u093e \u0935\u093f\u0936\u094d\u0935\u0938\u0928\u0940\u092f");
                btnStart.setText("\u0936\u0941\u0930\u0942");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                selectlang.setText("\u0939\u093f\u0902\u0926\u0940");
            } else if (lang.equals("fr")) {
                tvtxt.setText("G\u00e9rez votre entreprise: Envoyer\nRappels et recevez des paiements!");
                txtTrust.setText("Plus de 50 millions d'entreprises dans le monde nous font confiance");
                btnStart.setText("le lancement");
                selectlang.setText("Fran\u00e7ais");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else if (lang.equals("tr")) {
                tvtxt.setText("\u0130\u015fletmenizi y\u00f6netin: G\u00f6nder\nHat\u0131rlatmalar ve \u00f6deme al\u0131n!");
                txtTrust.setText("D\u00fcnya \u00e7ap\u0131nda 50 milyondan fazla i\u015fletme taraf\u0131ndan g\u00fcveniliyor");
                btnStart.setText("Ba\u015flang\u0131\u00e7");
                selectlang.setText("T\u00fcrk\u00e7e");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            } else if (lang.equals("ms")) {
                tvtxt.setText("Urus perniagaan anda: Hantar\nPeringatan dan terima bayaran!");
                txtTrust.setText("Dipercayai oleh 50 juta+ perniagaan di seluruh dunia");
                btnStart.setText("Mulakan");
                selectlang.setText("Malay");
                linearBottom.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
