/*
 * Lets the user choose one of four language codes ("en", "as", "ur", "sd"), stores it with
 * ParentClass.saveLanguage, and then opens AboutActivity, which reads the code back to choose its
 * text. This activity is never finished, so Back from AboutActivity returns here to choose again.
 */
package com.eldetec.digikhata.activity.verification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

public class LanguageSelectActivity extends ParentClass {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_select);
        Button btnUrdu = findViewById(R.id.btnUrdu);
        Button btnEnglish = findViewById(R.id.btnEnglish);
        Button btnRomanUrdu = findViewById(R.id.btnRomanUrdu);
        Button btnSindhi = findViewById(R.id.btnSindhi);
        // Styling is wrapped in a try block so that a failure to find txtlan or to set the font
        // only prints a stack trace. The click listeners below are still installed either way.
        try {
            TextView txtLan = findViewById(R.id.txtlan);
            txtLan.setTypeface(MyApplication.urduFont);
            btnUrdu.setTypeface(MyApplication.urduFont);
        } catch (Exception e) {
            e.printStackTrace();
        }
        btnEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is saved before AboutActivity is started, because AboutActivity reads
                // it during its own onCreate.
                saveLanguage("en");
                goToAboutActivity();
            }
        });
        btnRomanUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLanguage("as");
                goToAboutActivity();
            }
        });
        btnUrdu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLanguage("ur");
                goToAboutActivity();
            }
        });
        btnSindhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveLanguage("sd");
                goToAboutActivity();
            }
        });
    }

    /**
     * All four buttons share this helper. It starts AboutActivity without finishing this screen.
     */
    private void goToAboutActivity(){
        Intent intent = new Intent(LanguageSelectActivity.this, AboutActivity.class);
        startActivity(intent);
    }
}
