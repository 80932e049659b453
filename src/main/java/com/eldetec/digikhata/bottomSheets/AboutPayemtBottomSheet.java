/*
 * Shows an informational bottom sheet whose single button only dismisses it. While building its
 * view, it logs a screen event through the hosting ParentClass. The context comes from the
 * one-argument constructor or, if none was given, from the fragment itself.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class AboutPayemtBottomSheet extends BottomSheetDialogFragment {


Context context;
    public AboutPayemtBottomSheet() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_about_payemt_bottom_sheet, container, false);
        Button btn_next = view.findViewById(R.id.btn_next);
        // The no-argument constructor leaves context null, so the attached context is used
        // instead. The cast on the next line requires that context to be a ParentClass.
        if (context == null) context = getContext();
        ((ParentClass)context).mixpanel("AboutPayemtBottomSheet", "about_payment_bottom_screen");
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           dismiss();
            }
        });

        return view;
    }


    /**
     * Supplies the context used for the logging call. A sheet recreated through the empty
     * constructor falls back to getContext().
     */
    public AboutPayemtBottomSheet(Context context) {
        this.context =  context;

    }
}
