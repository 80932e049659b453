package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet that sends the user to KYC. Its button opens NewKyc using the button's own context,
 * so it also works on the no-argument path, where the constructor context stays null.
 */
public class KYCBottomsheet extends BottomSheetDialogFragment {
    Button btnAddYourBankAccount;
    View view;
    String lan;
    Context context;

    public KYCBottomsheet() {
        // Required empty public constructor
    }

    public KYCBottomsheet(Context context) {

        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_k_y_c_bottomsheet, container, false);
        btnAddYourBankAccount=view.findViewById(R.id.btnAddYourBankAccount);

        btnAddYourBankAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is closed before NewKyc is started, so it is not left showing behind
                // the new screen.
                dismiss();
                Intent intent = new Intent(view.getContext(), NewKyc.class);
                startActivity(intent);
            }
        });

        lan = SharedPreferenceClass.getValue("language", "");

        return view;
    }
}
