/*
 * Shows a three-step verification checklist and sends each step to its own screen. onCreate wires
 * the row and button clicks. It then marks each step's badge as done (the done drawable with no
 * text) or pending (a gray drawable showing the step number), based on the stored passcode state,
 * the stored user id and the stored CNIC status. These checks run only in onCreate, so a change
 * made on another screen appears only when this activity is created again.
 */
package com.eldetec.digikhata.activity.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.biometric.BiometricManager;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

public class KYCActivity extends ParentClass {
    TextView ivone, ivtwo, ivthree;
    ImageView ivback;
    LinearLayout linaearverify, linearlocation, linearLock;
    String value, cnic_status, LockState;
    Button start;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kycactivity);
        ivone = findViewById(R.id.ivone);
        ivtwo = findViewById(R.id.ivtwo);
        ivthree = findViewById(R.id.ivthree);
        ivback = findViewById(R.id.ivback);
        start = findViewById(R.id.start);
        linearLock = findViewById(R.id.linearLock);
        linearlocation = findViewById(R.id.linearlocation);
        linaearverify = findViewById(R.id.linaearverify);
        // The verify row just triggers the start button, so both open the live-feed screen with
        // the same fade transition.
        linaearverify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start.performClick();
            }
        });
        linearlocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(KYCActivity.this, "Location already available", Toast.LENGTH_SHORT).show();
            }
        });
        linearLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches open the passcode screen with the same "from" extra, so the
                // biometric result does not change where the user goes.
                BiometricManager biometricManager = BiometricManager.from(KYCActivity.this);
                if ((biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) || (biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED)) {
                    Intent intent = new Intent(KYCActivity.this, EnablePassCodeActivty.class);
                    intent.putExtra("from","airtime");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(KYCActivity.this, EnablePassCodeActivty.class);
                    intent.putExtra("from","airtime");

                    startActivity(intent);
                }
            }
        });

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KYCActivity.this, LiveFeed.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        ivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first step counts as done when the stored passcode preference contains "true".
        LockState = EnablePassCodeActivty.getPREF_PassCodeEnabled(KYCActivity.this);
        value = SharedPreferenceClass.getValue("atUserId","");
        cnic_status = SharedPreferenceClass.getValue("cnic_status","");
        if (LockState.contains("true")) {
            ivone.setText("");
            ivone.setBackground(getResources().getDrawable(R.drawable.ic_location_done));

        } else {
            ivone.setText("1");

            ivone.setBackground(getResources().getDrawable(R.drawable.icgray));

        }
        // The second step is done when a non-empty user id is stored.
        if (!(value == null) && !(value.isEmpty())) {
            ivtwo.setText("");
            ivtwo.setBackground(getResources().getDrawable(R.drawable.ic_location_done));
        } else {
            ivtwo.setText("2");

            ivtwo.setBackground(getResources().getDrawable(R.drawable.icgray));

        }
        // The third step stays pending only when the status contains "n/a" or "blocked". Any other
        // status, including none stored, marks it done.
        if ((cnic_status != null) && ((cnic_status.contains("n/a")) || cnic_status.contains("blocked"))) {
            ivthree.setText("3");
            ivthree.setBackground(getResources().getDrawable(R.drawable.icgray));

        } else {
            ivthree.setText("");
            ivthree.setBackground(getResources().getDrawable(R.drawable.ic_location_done));

        }

    }

    /**
     * Shows a toast when offline. When online but no passcode is set, it asks the user to add a
     * PIN first, using the inherited isOnline check.
     */
    private void location() {
        String passcodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(KYCActivity.this);
        SharedPreferenceClass.getBooleanValue("fingerprint",false);
        if (isOnline()) {
            SharedPreferenceClass.getBooleanValue("digipin",false);
            if (!(passcodeEnabled.contains("true"))) {
                Toast.makeText(KYCActivity.this, "Please add PIN first", Toast.LENGTH_SHORT).show();
            }
        } else {

            Toast.makeText(KYCActivity.this, "Check Internet", Toast.LENGTH_SHORT).show();

        }
    }
}
