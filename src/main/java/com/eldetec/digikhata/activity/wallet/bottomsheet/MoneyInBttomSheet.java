/*
 * Offers ways to add money in a bottom sheet. The bank row closes the sheet and asks the host to
 * open its bank list, but only when the host is PaymentDashboardActivity.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MoneyInBttomSheet extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.money_in_bttom_sheet, container, false);
        LinearLayout linearDc = (LinearLayout) view.findViewById(R.id.linearDC);
        LinearLayout linearBank = (LinearLayout) view.findViewById(R.id.linearBank);
        TextView tvCardCharges = (TextView) view.findViewById(R.id.tvCardCharges);
        TextView tvBankCharges = (TextView) view.findViewById(R.id.tvBankCharges);

        linearDc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        linearBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Passes an empty string to OpenBanks. On any other host the sheet simply closes.
                if (requireActivity() instanceof PaymentDashboardActivity) {
                    ((PaymentDashboardActivity) requireActivity()).OpenBanks("");
                }
            }
        });
        return view;
    }
}
