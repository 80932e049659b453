/*
 * Activity that only sets activity_easy_paisa_payment as its content when created and adds no
 * behaviour of its own.
 */
package com.eldetec.digikhata.activity.payments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.eldetec.digikhata.R;

public class Easy_paisa_payment extends AppCompatActivity {

        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_easy_paisa_payment);
        }
}
