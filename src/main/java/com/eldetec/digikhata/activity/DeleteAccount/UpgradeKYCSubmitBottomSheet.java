package com.eldetec.digikhata.activity.DeleteAccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shown by the KYC upgrade screens once the documents were sent: the request is under review.
 * Its button (or the close mark) closes the sheet and the screen that showed it.
 */
public class UpgradeKYCSubmitBottomSheet extends BottomSheetDialogFragment {

    private Context context;

    public UpgradeKYCSubmitBottomSheet() {
    }

    public UpgradeKYCSubmitBottomSheet(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottomsheet_upgrade_kyc_submit, container, false);
        ((TextView) view.findViewById(R.id.txttop)).setText("Request submitted");
        ((TextView) view.findViewById(R.id.txteasyload)).setText("Your documents are under review. You will be told when your account is upgraded.");
        view.findViewById(R.id.terms).setVisibility(View.GONE);
        Button btnOk = view.findViewById(R.id.btnsendotp);
        btnOk.setText("OK");
        btnOk.setOnClickListener(v -> close());
        view.findViewById(R.id.close).setOnClickListener(v -> close());
        return view;
    }

    private void close() {
        Activity host = context instanceof Activity ? (Activity) context : getActivity();
        dismiss();
        if (host != null) {
            host.finish();
        }
    }
}
