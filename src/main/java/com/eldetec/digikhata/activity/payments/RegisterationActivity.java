/*
 * Collects a phone number, CNIC, date and email for registration and passes them on once all four
 * are filled. The create button reads each field through ScreenHelpers.trimmedText and marks every
 * empty one with an error. Only when none are empty does it pack the values into a PaymentModel
 * for the inherited epRegistration call. The back button closes the screen.
 */
package com.eldetec.digikhata.activity.payments;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.ParentClass;

public class RegisterationActivity extends ParentClass {

    ImageButton back;
    EditText etNumber, etCnic, etDate, etMail;
    Button btnCreate;
    String tNumber = "03001234567", tCnic = "1111122222333", tDate = "17-09-2016", tEmail = "example@gmail.com";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_registeration);

        back = findViewById(R.id.back);
        etNumber = findViewById(R.id.etNumber);
        etCnic = findViewById(R.id.etCnic);
        etDate = findViewById(R.id.etDate);
        etMail = findViewById(R.id.etMail);
        btnCreate = findViewById(R.id.btnCreate);

        // Fields start empty under the layout's labels, so the user types every value.

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etNumber);
                String cnic = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etCnic);
                String date = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etDate);
                String email = androidx.recyclerview.widget.ScreenHelpers.trimmedText(etMail);
                // Each empty field gets its own error, so the user sees every missing value at
                // once rather than only the first. Nothing is submitted in that case.
                if (number.isEmpty() || cnic.isEmpty() || date.isEmpty() || email.isEmpty()) {
                    if (number.isEmpty()) {
                        etNumber.setError("Required!");
                    }
                    if (cnic.isEmpty()) {
                        etCnic.setError("Required!");
                    }

                    if (date.isEmpty()) {
                        etDate.setError("Required!");
                    }

                    if (email.isEmpty()) {
                        etMail.setError("Required!");
                    }
                } else {
                    PaymentModel model = new PaymentModel();
                    model.setcPhone(number);
                    model.setCnic(cnic);
                    // The date goes into the model's date_time field, the same field the payment
                    // lists use for day labels.
                    model.setDate_time(date);
                    model.setEmail(email);
                    // Hands off to epRegistration from ParentClass, with this activity as context.
                    // This listener does not close the screen afterwards.
                    epRegistration(RegisterationActivity.this, model);
                }
            }
        });
    }
}
