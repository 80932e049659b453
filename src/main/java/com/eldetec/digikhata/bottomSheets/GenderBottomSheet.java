/*
 * Shows a bottom sheet that asks for a gender. Tapping the male or female row passes "male" or
 * "female" to DashboardActivity.saveGender, then hides the choice row and reveals a thank-you
 * text. The sheet stays open afterward. Labels switch to the app's Urdu typeface and larger sizes
 * when the stored language is "ur".
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class GenderBottomSheet extends BottomSheetDialogFragment {

    /**
     * Taken from the constructor, or from getActivity when the fragment was created through the
     * no-argument constructor.
     */
    private Context context;

    public GenderBottomSheet() {
    }

    public GenderBottomSheet(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gender, container, false);
        if (context == null) context = getActivity();

        // Runs before the SharedPreferenceClass.getValue call below reads the language.
        SharedPreferenceClass.getInstance(getActivity());

        TextView tvTop = (TextView) view.findViewById(R.id.tvTop);
        TextView txtMale = (TextView) view.findViewById(R.id.txtMale);
        TextView txtFemale = (TextView) view.findViewById(R.id.txtFemale);
        TextView tvThanks = (TextView) view.findViewById(R.id.tvThanks);

        LinearLayout linLay = (LinearLayout) view.findViewById(R.id.linLay);
        LinearLayout linearMale = (LinearLayout) view.findViewById(R.id.linearMale);
        LinearLayout linearFemale = (LinearLayout) view.findViewById(R.id.linearFemale);

        // Any exception during font setup is printed, and the sheet still shows with the layout's
        // default styling.
        try {
            if (SharedPreferenceClass.getValue("language", "").equals("ur")) {
                tvTop.setTypeface(MyApplication.urduFont);
                txtMale.setTypeface(MyApplication.urduFont);
                txtFemale.setTypeface(MyApplication.urduFont);
                tvThanks.setTypeface(MyApplication.urduFont);

                tvTop.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
                txtMale.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                txtFemale.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                tvThanks.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The views change only after saveGender returns. If the cast or the save throws, the
        // exception is printed, the choice row stays visible and the user can tap again. INVISIBLE
        // keeps the row's space, so the layout does not shift when the thanks text appears.
        linearMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((DashboardActivity) context).saveGender("male");
                    linLay.setVisibility(View.INVISIBLE);
                    tvThanks.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        linearFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((DashboardActivity) context).saveGender("female");
                    linLay.setVisibility(View.INVISIBLE);
                    tvThanks.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }
}
