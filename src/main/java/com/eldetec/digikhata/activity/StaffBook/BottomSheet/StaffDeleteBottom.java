/*
 * Bottom sheet that asks the user to confirm a delete and then calls back into the hosting screen.
 * The context decides both the prompt and the action. The prompt is r_u_sure when the host is
 * StaffLedger and delete_entr otherwise. Yes calls Delete on PaymetDetails and DeleteStaff on any
 * other host, and No only closes the sheet.
 */
package com.eldetec.digikhata.activity.StaffBook.BottomSheet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.PaymetDetails;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class StaffDeleteBottom extends BottomSheetDialogFragment {
    View view;
    Context context;
    String lan ;

    /**
     * Takes the host screen directly; its type later selects the prompt text and which delete
     * method Yes calls.
     */
    public StaffDeleteBottom(Context context) {
        this.context = context;
        lan = SharedPreferenceClass.getValue("language", "");

    }

    public StaffDeleteBottom() {
        // Required empty public constructor
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_staff_delete_bottom, container, false);
        // When the fragment was built through the empty constructor, as the framework does on
        // recreation, context is null and falls back to the hosting activity.
        if (context == null) {
            context = getActivity();
        }


        Button btnYes = view.findViewById(R.id.Yes);
        Button btnNo = view.findViewById(R.id.No);

        TextView tvName = view.findViewById(R.id.tvName);
        // StaffLedger gets the r_u_sure prompt; every other host gets delete_entr.
        if (context instanceof StaffLedger) {
            tvName.setText(R.string.r_u_sure);
        } else {
            tvName.setText(R.string.delete_entr);
        }
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is dismissed first, then the host's delete method runs.
                dismiss();
                // Any host that is not PaymetDetails is cast to StaffLedger.
                if (context instanceof PaymetDetails) {
                    ((PaymetDetails) context).Delete();
                } else {
                    ((StaffLedger) context).DeleteStaff();
                }
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        return view;
    }
}
