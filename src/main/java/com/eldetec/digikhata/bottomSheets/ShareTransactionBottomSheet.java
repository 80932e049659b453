/*
 * Bottom sheet where the user picks the lrImage or lrPdf option and then confirms. Confirming
 * reports 0 for the image option or 1 otherwise through SelectionInterface, then closes the sheet.
 * Tapping an option only swaps the two backgrounds and records the choice.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.eldetec.digikhata.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ShareTransactionBottomSheet extends BottomSheetDialogFragment {
    LinearLayout linearShare;
    RelativeLayout lrImage,lrPdf;
    /**
     * Starts false, so confirming without tapping an option reports 1.
     */
    boolean isImageSelected=false;
    SelectionInterface selectionInterface;
    View view;
    Context context;

    public ShareTransactionBottomSheet() {
    }

    /**
     * Keeps the context for loading drawables and keeps the listener that receives the choice.
     */
    public ShareTransactionBottomSheet(Context context, SelectionInterface selectionInterface) {
        this.context = context;
        this.selectionInterface = selectionInterface;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout.
        view = inflater.inflate(R.layout.share_transaction_bottomsheet, container, false);
        // When the sheet is recreated through the no-arg constructor, the inflater's context is
        // used for drawables.
        if (context == null) {
            context = inflater.getContext();
        }
        lrImage = view.findViewById(R.id.lrImage);
        lrPdf = view.findViewById(R.id.lrPdf);
        linearShare = view.findViewById(R.id.linearShare);
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, confirming only dismisses the sheet.
                if(selectionInterface == null){
                    // Recreated by the system without a listener; nothing to report.
                }else if(isImageSelected){
                    selectionInterface.selection(0);
                }else{
                    selectionInterface.selection(1);
                }
                dismiss();
            }
        });

        lrImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isImageSelected=true;
                // The chosen option gets the highlighted background and the other gets the plain
                // one.
                lrImage.setBackground(context.getResources().getDrawable(R.drawable.share_image_bg));
                lrPdf.setBackground(context.getResources().getDrawable(R.drawable.share_image_grat));
            }
        });
        lrPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lrPdf.setBackground(context.getResources().getDrawable(R.drawable.share_image_bg));
                lrImage.setBackground(context.getResources().getDrawable(R.drawable.share_image_grat));
                isImageSelected=false;
            }
        });


        // Return the View for the fragment's UI.
        return view;
    }
}
