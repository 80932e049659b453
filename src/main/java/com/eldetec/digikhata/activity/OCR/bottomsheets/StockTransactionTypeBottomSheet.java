/*
 * Offers two ways to record a stock transaction and reports the tap to the callback given at
 * construction: code 1 for the lrInvoice row and code 0 for the lrManual row. Each handler calls
 * the callback first and then closes the sheet.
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

public class StockTransactionTypeBottomSheet extends BottomSheetDialogFragment implements OnSelectionMadeCallback {
    LinearLayout  lrInvoice,lrVoice,lrManual;
    Context context;
    boolean isFromStock;

    OnSelectionMadeCallback onSelectionMadeCallback;
    /**
     * The callback must be non-null, because both click handlers call it without a check.
     */
    public StockTransactionTypeBottomSheet(Context ctx, OnSelectionMadeCallback onSelectionMadeCallback) {
        context = ctx;
        this.onSelectionMadeCallback = onSelectionMadeCallback;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.stock_trans_type, container, false);
        lrInvoice = v.findViewById(R.id.lrInvoice);

        lrInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectionMadeCallback.onSelection(1);
                dismiss();
            }
        });

        lrManual = v.findViewById(R.id.lrManual);
        lrManual.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onSelectionMadeCallback.onSelection(0);
                dismiss();

            }
        });


        return  v;
    }


    /**
     * Empty, because choices go to the callback passed in, not to this method.
     */
    @Override
    public void onSelection(int code) {

    }
}
