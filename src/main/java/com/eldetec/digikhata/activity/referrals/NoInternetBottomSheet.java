/*
 * Bottom sheet with the no-internet layout whose button opens SubscriptionNewActivity. The context
 * stored by the constructor is the one used to build that intent.
 */
package com.eldetec.digikhata.activity.referrals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.SubscriptionNewActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class NoInternetBottomSheet extends BottomSheetDialogFragment {
    private Context context;

    public NoInternetBottomSheet() {
        // Required empty public constructor
    }

    public NoInternetBottomSheet(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_no_internet, container, false);

        // In this layout the button carries the btnAddYourBankAccount id; its click goes to
        // openSubscriptionScreen.
        Button add_bank_account = view.findViewById(R.id.btnAddYourBankAccount);
        add_bank_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openSubscriptionScreen(v);
            }
        });
        return view;
    }

    private void openSubscriptionScreen(View v) {

        Intent subscriptionscreen = new Intent(context, SubscriptionNewActivity.class);
        // startActivity is the fragment's own, so the sheet must still be attached when clicked;
        // it stays open afterwards because dismiss is not called.
        startActivity(subscriptionscreen);
    }
}
