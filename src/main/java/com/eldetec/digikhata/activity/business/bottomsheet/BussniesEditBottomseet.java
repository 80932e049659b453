/*
 * Collects a new business name or a request to create a business, and passes it on to the host
 * activity (DashboardActivity or MoreActivity), which does the actual work. The only state it
 * writes itself is the "newB" preference, set to "new" before creation and cleared before a
 * rename. On dismissal it resets the host window's soft input mode.
 */
package com.eldetec.digikhata.activity.business.bottomsheet;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.StaffBook.StaffUtils;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sheet for renaming the current business or starting a new one. The host activity must be passed
 * through the Context constructor. With the empty constructor, the attached activity is used.
 */
public class BussniesEditBottomseet extends BottomSheetDialogFragment {
    View view;
    EditText eName;
    Button btnSave;
    TextView tvName;
    Button btnCreateBussnies;
    /**
     * Host activity that receives the actions; taken from the constructor, or from the attached
     * activity when none was given.
     */
    Context context;

    public BussniesEditBottomseet() {
        // Required empty public constructor
    }

    public BussniesEditBottomseet(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_bussnies_edit_bottomseet, container, false);
        if (context == null) {
            context = getActivity();
        }


        SharedPreferenceClass.getValue("language", "");
        eName = view.findViewById(R.id.eName);
        btnSave = view.findViewById(R.id.btnSave);
        tvName = view.findViewById(R.id.tvName);
        eName.requestFocus();

        btnCreateBussnies = view.findViewById(R.id.btnCreateBussnies);

        // Sets "newB" to "new" before the host's addbusniesss runs; any context that is not
        // DashboardActivity is cast to MoreActivity, so the host must be one of these two.
        btnCreateBussnies.setOnClickListener(v -> {
            dismiss();
            SharedPreferenceClass.setValue("newB", "new");
            if (context instanceof DashboardActivity) {
                ((DashboardActivity) context).addbusniesss();
            } else {
                ((MoreActivity) context).addbusniesss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank name only closes the sheet. Otherwise "newB" is cleared and the trimmed
                // name goes to the host's EditBussniesName; a host of any other type receives
                // nothing.
                if (StaffUtils.isBlank(eName)) {
                    dismiss();
                } else {
                    dismiss();
                    SharedPreferenceClass.setValue("newB", "");
                    if (context instanceof DashboardActivity) {

                        ((DashboardActivity) context).EditBussniesName(eName.getText().toString().trim());

                    } else if (context instanceof MoreActivity) {
                        ((MoreActivity) context).EditBussniesName(eName.getText().toString().trim());

                    }


                    dismiss();
                }

            }
        });

        return view;
    }


    /**
     * Sets the host window to SOFT_INPUT_ADJUST_NOTHING once the sheet closes, so the keyboard no
     * longer resizes or pans the host layout.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Reset window soft input mode when the bottom sheet is dismissed
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

}
