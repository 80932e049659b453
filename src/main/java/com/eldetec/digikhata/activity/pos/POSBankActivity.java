/*
 * Shows the stored phone number and lets the user go back or move on to AddPOSBankActivity. A
 * static goBack flag on MyApplication lets a later screen close this one. When the user returns
 * here with the flag set, the flag is cleared and the activity finishes.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class POSBankActivity extends ParentClass {

    private Button submit;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pos_bank);
        assignValues();
        submit = findViewById(R.id.submit);

        TextView tvPhone = findViewById(R.id.tvPhone);
        // The stored phone value is passed through remove92 and shown with a 0 in front.
        tvPhone.setText("0" + remove92(SharedPreferenceClass.getValue("phone", "")));

        findViewById(R.id.ibBack).setOnClickListener(v -> finish());
        // The add screen starts on top of this one, which stays in the back stack so the goBack
        // check in onResume can close it on return.
        submit.setOnClickListener(v -> startActivity(new Intent(this, AddPOSBankActivity.class)));

    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before finishing so that it closes only this screen; a later onResume
        // that reads it sees it cleared.
        if (MyApplication.goBack){
            MyApplication.goBack = false;
            finish();
        }
    }

    // Called by PosBankClickListener: the same actions as the back and submit buttons.
    public void finishScreen(android.view.View v) {
        finish();
    }

    public void openAddBank(android.view.View v) {
        startActivity(new Intent(this, AddPOSBankActivity.class));
    }
}
