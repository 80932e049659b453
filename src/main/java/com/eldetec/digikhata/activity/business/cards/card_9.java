/*
 * Shows a business card built from fragment_card_9 and exports its capture area as an image.
 * onCreateView inflates the layout and stores the seven text views and the capture container in
 * fields. setCardData fills in the text, and captureLayout passes the container to Screenshot for
 * a Bitmap. Both methods use those stored fields, so they must come after onCreateView.
 */
package com.eldetec.digikhata.activity.business.cards;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.Screenshot;

public class card_9 extends Fragment {
    /**
     * Filled once per onCreateView; setCardData writes to them, and they are null before the view
     * exists.
     */
    private TextView txBusinessName, txNumber, txName, txEmail, txCat, txAddress, txCity;
    private RelativeLayout rlCapture;

    public Bitmap captureLayout() {
        return Screenshot.takeScreenshot(rlCapture);
    }

    /*==============================================================================================
     *                                 Fragment lifecycle method
     *============================================================================================*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each ID below must be present in fragment_card_9, or findViewById returns null and the
        // later setText on that field fails.
        View view = inflater.inflate(R.layout.fragment_card_9, container, false);
        txBusinessName = view.findViewById(R.id.businessName);
        txCat = view.findViewById(R.id.businessCategory);
        txName = view.findViewById(R.id.name);
        txAddress = view.findViewById(R.id.address);
        txCity = view.findViewById(R.id.city);
        txEmail = view.findViewById(R.id.email);
        txNumber = view.findViewById(R.id.phone);
        rlCapture = view.findViewById(R.id.capture);
        return view;
    }


    /*==============================================================================================
     *                                   *****  OTHER METHODS  *******
     *============================================================================================*/

    public void setCardData(String businessName, String businessCategory, String fullName, String address, String phone, String email, String city) {

        // Arguments arrive in a different order from the one in which the views are written; all
        // are Strings, so swapping two compiles and shows text in the wrong view.
        txBusinessName.setText(businessName);
        txNumber.setText(phone);
        txName.setText(fullName);
        txEmail.setText(email);
        txCat.setText(businessCategory);
        txAddress.setText(address);
        txCity.setText(city);

    }
}
