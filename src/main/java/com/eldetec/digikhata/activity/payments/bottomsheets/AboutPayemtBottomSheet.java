/*
 * Shows an information bottom sheet about payments. Its only action is a button that closes it.
 */
package com.eldetec.digikhata.activity.payments.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AboutPayemtBottomSheet extends BottomSheetDialogFragment {

    Context context;
    String language;


    /**
     * Fragments must keep a public no-argument constructor so the system can recreate them. A
     * sheet built this way has no context and no language value.
     */
    public AboutPayemtBottomSheet() {
        // Required empty public constructor
    }

    /**
     * Captures the host context and the saved language setting when the app creates the sheet.
     */
    public AboutPayemtBottomSheet(Context context) {
        this.context = context;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_payemt_bottom_sheet, container, false);
        final Button btn_next = view.findViewById(R.id.btn_next);
        final TextView textView = view.findViewById(R.id.textView);
        final TextView tvCtoR = view.findViewById(R.id.tvCtoR);
        final TextView tvRecive = view.findViewById(R.id.tvRecive);
        final TextView sendPay = view.findViewById(R.id.sendPay);


        // This is the sheet's only interaction: tapping the next button dismisses it, with no
        // navigation and no saved state.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

}
