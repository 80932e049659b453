/*
 * Asks the user how to enter a transaction and reports the choice to the callback: code 1 for
 * invoice, code 2 for voice and code 0 for manual. The invoice and voice rows first ask the host
 * activity, cast to ParentClass, whether it is online, and only then report and close. When
 * offline they show a toast and leave the sheet open, while the manual row reports and closes
 * without that check. The color string picks green or red backgrounds, and text fills the heading.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TransactionTypeSelectBottomSheet extends BottomSheetDialogFragment implements OnSelectionMadeCallback {
    LinearLayout lrInvoice,lrVoice,lrManual,mainRl;
    Context context;
    ImageView topTicker,imvManual;
    boolean isFromStock;
    String color,text;
    OnSelectionMadeCallback onSelectionMadeCallback;

    /**
     * For the framework's re-creation (the phone turned, the app restored). The host's callback is
     * not kept, so the re-created sheet closes itself in onCreateView.
     */
    public TransactionTypeSelectBottomSheet() {
    }

    /**
     * Use this form when the heading and colour matter. A color of "green" selects the green
     * drawables, and any other value selects the red ones.
     */
    public TransactionTypeSelectBottomSheet(Context ctx, String color,String text, OnSelectionMadeCallback onSelectionMadeCallback) {
        context = ctx;
        this.onSelectionMadeCallback = onSelectionMadeCallback;
        this.color=color;
        this.text=text;
    }

    /**
     * color and text are left null here, so this form shows the red styling.
     */
    public TransactionTypeSelectBottomSheet(Context ctx, OnSelectionMadeCallback onSelectionMadeCallback, boolean z) {
        context = ctx;
        this.onSelectionMadeCallback = onSelectionMadeCallback;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.transaction_type_bottomsheet, container, false);
        // dismiss() does not leave this method, so the view is still built and returned after it
        // is called.
        if (onSelectionMadeCallback == null) {
            dismiss();
        }
        lrInvoice = v.findViewById(R.id.lrInvoice);

        TextView txt = v.findViewById(R.id.toptxt);
        txt.setText(text);

        lrInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The host activity must be a ParentClass, or the cast throws ClassCastException
               // when the row is tapped.
               if( ((ParentClass)requireActivity()).isOnline()) {
                   onSelectionMadeCallback.onSelection(1);
                   dismiss();
               }else{
                   Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_SHORT).show();
               }
            }
        });


        lrVoice = v.findViewById(R.id.lrVoice);
        mainRl = v.findViewById(R.id.mainRl);
        topTicker = v.findViewById(R.id.topTicker);
        imvManual = v.findViewById(R.id.imvManual);

        // Only the exact lowercase "green" gives the green set. "Green", any other text, null and
        // empty all fall to the red set, so the two red branches draw the same thing.
        if(color!=null && color.length()>0){
            if(color.equals("green")){
                mainRl.setBackground(getResources().getDrawable(R.drawable.greenish_top_round));
                topTicker.setImageDrawable(getResources().getDrawable(R.drawable.green_conren_ticker));
                imvManual.setBackground(getResources().getDrawable(R.drawable.green_round_button));
            }
            else{
                mainRl.setBackground(getResources().getDrawable(R.drawable.redish_top_round));
                topTicker.setImageDrawable(getResources().getDrawable(R.drawable.red_conren_ticker));
                imvManual.setBackground(getResources().getDrawable(R.drawable.red_round_button));

            }
        }else{
            mainRl.setBackground(getResources().getDrawable(R.drawable.redish_top_round));
            topTicker.setImageDrawable(getResources().getDrawable(R.drawable.red_conren_ticker));
            imvManual.setBackground(getResources().getDrawable(R.drawable.red_round_button));
        }

        lrManual = v.findViewById(R.id.lrManual);
        lrVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if( ((ParentClass)requireActivity()).isOnline()) {
                    onSelectionMadeCallback.onSelection(2);
                    dismiss();
                }else{
                    Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_SHORT).show();
                }

            }
        });


        // Manual entry needs no network, so it reports code 0 and closes without the online check.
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
     * Empty, because the sheet's choices go to the callback passed in, not to this method.
     */
    @Override
    public void onSelection(int code) {

    }
}
