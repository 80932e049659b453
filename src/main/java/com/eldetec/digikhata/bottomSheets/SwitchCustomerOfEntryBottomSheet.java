/*
 * Shows a confirmation sheet for moving a transaction entry to another party. The two strings from
 * the constructor fill the heading and info lines, and the stored language setting decides their
 * text direction. Pressing the button hands the move to the host by calling
 * TransactionDetailActivity.SwitchEntry("changeCustomer"); the sheet itself changes no data.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SwitchCustomerOfEntryBottomSheet extends BottomSheetDialogFragment {

    private Context context;
    /**
     * changeTo is shown in tvTop and changeFrom in tvInfo, exactly as passed.
     */
    private String changeTo,changeFrom;
    private int type;
    private String top,info;
    private String cPhone;

    /**
     * For the framework's re-creation (the phone turned, the app restored). The party picked is
     * held by the host and not kept, so the re-created sheet closes itself in onCreateView.
     */
    public SwitchCustomerOfEntryBottomSheet() {
    }

    /**
     * The context must be a TransactionDetailActivity, because the button press casts it to one.
     * It is also the marker that onCreateView checks to tell a sheet built here from one
     * re-created by the framework.
     */
    public SwitchCustomerOfEntryBottomSheet(Context context,String changeTo, String changeFrom) {
        this.context = context;
        this.changeTo =changeTo;
        this.changeFrom =changeFrom;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no party to move the
        // entry to, so it is closed instead.
        if (context == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(R.layout.switch_customer_entry_bottom_sheet, container, false);
        SharedPreferenceClass.getInstance(getActivity());

        TextView tvTop = view.findViewById(R.id.tvTop);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        TextView tvPhone = view.findViewById(R.id.tvPhone);
        TextView tvInitials = view.findViewById(R.id.tvInitials);
        Button btnChange =  view.findViewById(R.id.btnChange);
        try {
            String language = SharedPreferenceClass.getValue("language", "");
            // "ur" sets right-to-left text on the heading and info lines, and "as" sets
            // left-to-right; any other value keeps the layout's own direction.
            if (language.equals("ur")) {
                tvTop.setTextDirection(View.TEXT_DIRECTION_RTL);
                tvInfo.setTextDirection(View.TEXT_DIRECTION_RTL);
            }else if(language.equals("as")){
                tvTop.setTextDirection(View.TEXT_DIRECTION_LTR);
                tvInfo.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


        tvTop.setText(changeTo);
        tvInfo.setText(changeFrom);

        // The press does not dismiss the sheet, so closing it after the move is up to the host or
        // the user.
        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TransactionDetailActivity) context).SwitchEntry("changeCustomer");
            }
        });

        return view;
    }
}
