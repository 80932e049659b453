/*
 * Shows a bottom sheet that invites the user to add a bank account. Its button asks the hosting
 * DashboardActivity to open its number dialog, then closes the sheet.
 */
package com.eldetec.digikhata.activity.payments.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddPaymentsBankBottomSheet extends BottomSheetDialogFragment {

    private Context context;

    /**
     * Public no-argument constructor so the system can recreate the fragment. In that case context
     * stays null.
     */
    public AddPaymentsBankBottomSheet() {
        // Required empty public constructor
    }

    public AddPaymentsBankBottomSheet(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_payment_bank, container, false);
        Button btnAddYourBankAccount = view.findViewById(R.id.btnAddYourBankAccount);

        btnAddYourBankAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the host is not a DashboardActivity, or the sheet is no longer attached, the
                // resulting exception is printed and ignored. The sheet is still dismissed below.
                try {
                    ((DashboardActivity)requireActivity()).DialogNumber();
                }catch (Exception e){
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        return view;
    }
}
