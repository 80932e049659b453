/*
 * Shows a bottom sheet comparing two customer names, one labelled detected and one labelled
 * selected, each with its first letter as an initial. The user's pick goes to the callback given
 * at construction: code 1 for the row with id linearcashin and code 2 for the row with id
 * linearmoneyout. The sheet only reports the pick, and neither click handler dismisses it.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class CorrectCustomerBottomSheet extends BottomSheetDialogFragment implements OnSelectionMadeCallback {

    TextView tvInitialsSelected,nameSelected,subSelected,tvInitialsDetected,nameDetected,subDetected;
    Context context;
    boolean isFromStock;

    String selectedName, detectedName;

    LinearLayout rlSelected, rlDetected,  linearCancelEntry, lrselectedEntry;

    OnSelectionMadeCallback onSelectionMadeCallback;

    /**
     * Stores the names and callback for onCreateView to read. Note the argument order: the
     * detected name comes before the selected one.
     */
    public CorrectCustomerBottomSheet(Context ctx, String detectedName, String selectedName, OnSelectionMadeCallback onSelectionMadeCallback) {
        context = ctx;
        this.onSelectionMadeCallback = onSelectionMadeCallback;
        this.selectedName=selectedName;
        this.detectedName=detectedName;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.customer_selection, container, false);

        tvInitialsSelected = (TextView) v.findViewById(R.id.tvInitialsSelected);
        nameSelected = (TextView) v.findViewById(R.id.nameSelected);
        subSelected = (TextView) v.findViewById(R.id.subSelected);
        tvInitialsDetected = (TextView) v.findViewById(R.id.tvInitialsDetected);
        nameDetected = (TextView) v.findViewById(R.id.nameDetected);
        subDetected = (TextView) v.findViewById(R.id.subDetected);

        linearCancelEntry = (LinearLayout) v.findViewById(R.id.linearmoneyout);
        lrselectedEntry = (LinearLayout) v.findViewById(R.id.linearcashin);

        // Sends code 1 for the selected entry row. The sheet stays open, since this handler calls
        // nothing else.
        lrselectedEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectionMadeCallback.onSelection(1);
            }
        });
        linearCancelEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectionMadeCallback.onSelection(2);
            }
        });

        // substring(0, 1) throws on an empty or null name. The exception is printed and the
        // initial view keeps whatever text the layout gave it, while the full-name line below
        // still runs.
        try {
            tvInitialsDetected.setText(detectedName.substring(0, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        nameDetected.setText(detectedName);
        subDetected.setText(R.string.detected);

        try {
            tvInitialsSelected.setText(selectedName.substring(0, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        nameSelected.setText(selectedName);
        subSelected.setText(R.string.selected_);


        rlSelected = v.findViewById(R.id.rlSelected);
        rlDetected = v.findViewById(R.id.rlDetected);

        return  v;
    }


    /**
     * Empty, because clicks on this sheet go to the callback passed in, not to this method.
     */
    @Override
    public void onSelection(int code) {

    }
}
