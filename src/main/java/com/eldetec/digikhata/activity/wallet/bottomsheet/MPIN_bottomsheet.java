/*
 * Asks for an MPIN in a bottom sheet. An empty entry marks the field with an error and keeps the
 * sheet open. Any non-empty entry closes the sheet and shows a success dialog.
 */
package com.eldetec.digikhata.activity.wallet.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.eldetec.digikhata.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class MPIN_bottomsheet extends BottomSheetDialogFragment {
    Context context;

    public MPIN_bottomsheet() {
        // Required empty public constructor
    }

    public MPIN_bottomsheet(Context context) {
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_m_p_i_n_bottomsheet, container, false);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);

        EditText etmpin = view.findViewById(R.id.etmpin);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mpin = etmpin.getText().toString();
                if (mpin == null || mpin.isEmpty()) {
                    etmpin.requestFocus();
                    etmpin.setError("Error");
                } else {
                    dismiss();
                    // Needs a non-null context, and only the one-argument constructor sets it.
                    Dialog dialog = new Dialog(context);
                    dialog.setContentView(R.layout.dialog_cash_succcessfully);
                    // Sets the dialog to full width and content height after setContentView and
                    // before show.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.show();
                }
            }
        });
        return view;
    }
}
