/*
 * Bottom sheet that inflates the add-bank layout, logs a view event through the host ParentClass,
 * and sends the user to AddBankAccountActivity from its button. The context, whether passed in or
 * taken from the activity, serves both the logging call and the click intent, so it is settled in
 * onCreateView before the listener is attached.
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
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AddBankBottomSheet extends BottomSheetDialogFragment {
    private Context context;
    public AddBankBottomSheet() {
        // Required empty public constructor
    }

    /**
     * The context must be a ParentClass, because onCreateView casts it. The no-argument
     * constructor leaves it null, and onCreateView then takes the activity the sheet shows on.
     */
    public AddBankBottomSheet(Context context) {
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned view itself.
        View view = inflater.inflate(R.layout.bottom_sheet_addbank, container, false);
        if (context == null) context = requireActivity();
        ((ParentClass)context).mixpanel("AddBankBottomSheet","add_bank_bottom_screen");
        Button add_bank_account = (Button) view.findViewById(R.id.btnAddYourBankAccount);
        add_bank_account.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent addBankAccountIntent = new Intent(context, AddBankAccountActivity.class);
                startActivity(addBankAccountIntent);
                // The sheet closes right after the new screen starts, so returning from
                // AddBankAccountActivity does not show it again.
                dismiss();
            }
        });
        return view;
    }
}
