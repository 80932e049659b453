/*
 * Shows a quantity editor for one item in a bottom sheet, opens it with the current quantity, and
 * returns a positive value to SelectItemsActivity. The minus and plus icons parse the field, step
 * it by one within bounds, and write it back with at most two decimals. Save parses the field
 * again, then passes the value, position and item to setQtyFromBottomSheet before closing. Item,
 * position, quantity and context all come from the four-argument constructor.
 */
package com.eldetec.digikhata.activity.inventory.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.inventory.SelectItemsActivity;
import com.eldetec.digikhata.model.ItemModel;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class QtyBottomSheet extends BottomSheetDialogFragment {

    /**
     * Item being edited, passed back to the activity unchanged on save.
     */
    private ItemModel model;
    /**
     * Index of the item in the host's list, also returned unchanged.
     */
    private int position;
    private String quantity;
    /**
     * Host that receives the result; it is cast to SelectItemsActivity on save, so it must be that
     * activity.
     */
    private Context context;

    /**
     * For the framework's re-creation (the phone turned, the app restored). The item and its host are not kept, so the
     * re-created sheet closes itself in onCreateView.
     */
    public QtyBottomSheet(){}

    public QtyBottomSheet(Context context, String quantity, int position, ItemModel model){
        this.context = context;
        this.quantity =quantity;
        this.position = position;
        this.model =model;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.qty_bottom_sheet,container,false);
        if (model == null) {
            dismiss();
            return v;
        }
        TextView textView = v.findViewById(R.id.txDuration);
        ImageView ivMinus = v.findViewById(R.id.ivMinus);
        ImageView ivPlus = v.findViewById(R.id.ivPlus);
        ImageView ivClose = v.findViewById(R.id.ivClose);
        EditText etQty = v.findViewById(R.id.etQty);
        Button btnSave = v.findViewById(R.id.btnSave);

        // quantity must not be null here, because its length is used to place the cursor at the
        // end.
        etQty.setText(quantity);
        etQty.setSelection(quantity.length());
        etQty.requestFocus();

        ivMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or unparsable text counts as 0 and fails the test below, so minus does
                // nothing. Only values above 1 are lowered: 1 stays 1, while 1.5 becomes 0.5.
                double num = 0;
                try {
                    num = Double.parseDouble(etQty.getText().toString().trim());
                }catch (Exception e){}
                if( num > 1){
                    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                    // Locale.US symbols keep a dot as the decimal separator so that parseDouble
                    // can read the text back. The ##.## pattern drops trailing zeros, e.g. 3.0
                    // shows as 3 and 2.456 as 2.46.
                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                    String format = df.format((num - 1));
                    etQty.setText(format);
                    etQty.setSelection(format.length());
                }
            }
        });
        ivPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double num = 0;
                try {
                    num = Double.parseDouble(etQty.getText().toString().trim());
                }catch (Exception e){}
                // Empty text counts as 0, so plus gives 1. Values of 99999 or more are left alone,
                // but 99998.5 still becomes 99999.5.
                if( num < 99999){
                    DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                    DecimalFormat df = new DecimalFormat("##.##", otherSymbols);
                    String format = df.format((num + 1));
                    etQty.setText(format);
                    etQty.setSelection(format.length());
                }
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               dismiss();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double qty = 0;
                try {
                    qty = Double.parseDouble(etQty.getText().toString().trim());
                }catch (Exception e){}
                // Zero, negative or unparsable input keeps the sheet open and shows an error on
                // the field instead of sending the value.
                if(qty > 0){
                    ((SelectItemsActivity)context).setQtyFromBottomSheet(qty, position, model);
                    dismiss();
                }else {
                    etQty.setError("Enter quantity");
                }
            }
        });
        return v;
    }
}
