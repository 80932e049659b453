/*
 * Inflates the same layout as CNICPaymentActivity and looks up one image view, but attaches no
 * listeners or other behaviour.
 */
package com.eldetec.digikhata.activity.payments;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldetec.digikhata.R;

public class CNIC_Payment extends AppCompatActivity {
    ImageView easyPaisaImg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cnic_payment);

        easyPaisaImg=findViewById(R.id.easyPaisaImg);


    }

}
