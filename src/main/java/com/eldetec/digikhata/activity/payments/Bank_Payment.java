/*
 * Shows the bank payment layout when created, with no state, listeners or intent handling of its
 * own.
 */
package com.eldetec.digikhata.activity.payments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldetec.digikhata.R;

public class Bank_Payment extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_payment);
    }
}
