/*
 * Offers three ways to enter a bill in a bottom sheet, reports the chosen one as a number through
 * the host's OnSelectionMadeCallback, then closes. The invoice row sends 1, the voice row sends 2
 * and the manual row sends 0.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BillTypeBottomSheet extends BottomSheetDialogFragment implements OnSelectionMadeCallback {

    LinearLayout lrVoice,lrInvoice,lrManual;
    Context context;
    boolean isFromStock;
    OnSelectionMadeCallback onSelectionMadeCallback;

    /**
     * For the framework's re-creation (the phone turned, the app restored). The host's callback is
     * not kept, so the re-created sheet closes itself in onCreateView.
     */
    public BillTypeBottomSheet() {
    }

    /**
     * Both arguments are only stored in fields; the callback is what the three rows call.
     */
    public BillTypeBottomSheet(Context context, OnSelectionMadeCallback onSelectionMadeCallback) {
        this.context=context;
        this.onSelectionMadeCallback=onSelectionMadeCallback;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.billt_type_bottom, container, false);
        // A re-created sheet has no callback, so dismiss is requested here; the view is still
        // built and returned.
        if (onSelectionMadeCallback == null) {
            dismiss();
        }

        lrVoice = view.findViewById(R.id.lrVoice);
        lrInvoice = view.findViewById(R.id.lrInvoice);
        lrInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectionMadeCallback.onSelection(1);
                dismiss();
            }
        });
        lrVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectionMadeCallback.onSelection(2);
                dismiss();
            }
        });
        lrManual = view.findViewById(R.id.lrManual);
        lrManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler calls the callback before it asks the sheet to close, so the host
                // gets the choice first.
                onSelectionMadeCallback.onSelection(0);
                dismiss();
            }
        });

        return view;
    }

    /**
     * Empty; choices go to the callback passed to the constructor, not to this sheet.
     */
    @Override
    public void onSelection(int selectionType) {

    }
}
