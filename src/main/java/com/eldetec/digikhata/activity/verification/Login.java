/*
 * Login screen activity that inflates its layout, binds the number field, root layout and code
 * label, and falls back to the dial prefix +92 when no country prefix has been set.
 */
package com.eldetec.digikhata.activity.verification;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldetec.digikhata.R;

public class Login extends AppCompatActivity {
    EditText etNumber;
    LinearLayout rootLayout;
    TextView tvcode;
    EditText etCode;
    private String country = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        etNumber = (EditText) findViewById(R.id.etNumber);
        rootLayout = findViewById(R.id.rl);
        tvcode = findViewById(R.id.tvcode);

        // country starts as an empty string, so on every create this branch sets it to +92.
        if (country == null || country.equals("") || country.isEmpty()) {
            country = "+92";
        }
    }
}
