package com.eldetec.digikhata.activity;

import android.os.Bundle;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

/**
 * Terms and conditions text, opened from the onboarding slides and the More screen.
 */
public class TermsandConditions extends ParentClass {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_termsand_conditions);
        MyApplication.screen = "terms";
    }
}
