/*
 * Card design backed by fragment_card_12. It binds seven text views plus the capture container in
 * onCreateView, fills them in setCardData, and returns a Bitmap of the container from
 * captureLayout via Screenshot.takeScreenshot. Both public methods require the view to have been
 * created first; before that every field is null.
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

public class card_12 extends Fragment {

    private TextView txBusinessName,txCat,txName,txAddress,txCity,txNumber,txEmail;
    private RelativeLayout rlCapture;

    /**
     * Renders rlCapture through takeScreenshot, so the image holds whatever text setCardData last
     * wrote.
     */
    public Bitmap captureLayout()
    {
        Bitmap bitThumbnails = Screenshot.takeScreenshot(rlCapture);
        return bitThumbnails;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_card_12, container, false);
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
     * Every argument replaces its view's text, including empty strings. A null value reaches
     * setText instead of failing on an isEmpty check.
     */
    public void setCardData(String BUSINESS_NAME, String CATEGORY, String NAME,
                            String ADDRESS, String NUMBER, String EMAIL, String CITY)
    {
        txBusinessName.setText(BUSINESS_NAME);
        txNumber.setText(NUMBER);
        txName.setText(NAME);
        txEmail.setText(EMAIL);
        txCat.setText(CATEGORY);
        txAddress.setText(ADDRESS);
        txCity.setText(CITY);
    }
}
