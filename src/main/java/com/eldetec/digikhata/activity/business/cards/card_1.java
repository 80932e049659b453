/*
 * Shows one business card design. onCreateView inflates fragment_card_1 and stores its seven text
 * views and the capture container. setCardData copies the caller's values into those views, and
 * captureLayout hands the container to Screenshot.takeScreenshot and returns the resulting Bitmap.
 * onCreateView must have run before either of the other methods; until then the fields are null
 * and any call throws NullPointerException.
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

public class card_1 extends Fragment {
    private TextView txBusinessName,txCat,txName,txAddress,txCity,txNumber,txEmail;
    private RelativeLayout rlCapture;

    /**
     * Returns whatever takeScreenshot produces for rlCapture, so the bitmap reflects the text last
     * set by setCardData.
     */
    public Bitmap captureLayout()
    {
        Bitmap bitThumbnails = Screenshot.takeScreenshot(rlCapture);
        return bitThumbnails;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_card_1, container, false);
        txBusinessName=(TextView)view.findViewById(R.id.businessName);
        txCat=(TextView)view.findViewById(R.id.businessCategory);
        txName=(TextView)view.findViewById(R.id.name);
        txAddress=(TextView)view.findViewById(R.id.address);
        txCity=(TextView)view.findViewById(R.id.city);
        txEmail=(TextView)view.findViewById(R.id.email);
        txNumber=(TextView)view.findViewById(R.id.phone);
        rlCapture=(RelativeLayout)view.findViewById(R.id.capture);
        return view;
    }
    /**
     * An empty argument leaves that view's current text unchanged. For example, a call with
     * CATEGORY "" after a call with "Grocery" still shows "Grocery". A null argument throws on
     * isEmpty.
     */
    public void setCardData(String BUSINESS_NAME, String CATEGORY, String NAME,
                                    String ADDRESS, String NUMBER, String EMAIL, String CITY)
    {
        if (!BUSINESS_NAME.isEmpty()) {
            txBusinessName.setText(BUSINESS_NAME);
        }
        if (!NUMBER.isEmpty()) {
            txNumber.setText(NUMBER);
        }
        if (!NAME.isEmpty()) {
            txName.setText(NAME);
        }

        if (!EMAIL.isEmpty()) {
            txEmail.setText(EMAIL);
            txEmail.setVisibility(View.VISIBLE);
        }
        else
        {
            // The email view is hidden here and shown again by a later call with an email.
            txEmail.setVisibility(View.GONE);
        }
        if (!CATEGORY.isEmpty()) {
            txCat.setText(CATEGORY);
        }
        if (!ADDRESS.isEmpty()) {
            txAddress.setText(ADDRESS);
        }
        if (!CITY.isEmpty()) {
            txCity.setText(CITY);
        }
    }
}
