/*
 * Asks for an amount to request from a customer. On creation it logs a screen event through the
 * host, reads the customer's stored account details from the database by the model's id, and fills
 * the name, phone and amount views from the model, with the amount field prefilled as a plain
 * number. Proceed closes the sheet once the field is not blank and otherwise flags the field.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PaymentToRequestBottomSheet extends BottomSheetDialogFragment {

    /**
     * Own database helper, built from the context passed to the constructor.
     */
    private DatabaseAssist DA;
    private Context context;
    private CommonModel model;
    private int colorGray, colorOrange;
    private EditText edAmount;

    private String accNumber, cnic, bank;
    private String sId;

    /**
     * context must be a ParentClass, since onCreateView casts it to log the screen event.
     */
    public PaymentToRequestBottomSheet(Context context, CommonModel model) {
        DA = new DatabaseAssist(context);
        this.context = context;
        this.model = model;
        colorGray = Color.parseColor("#4E4E4E");
        colorOrange = Color.parseColor("#e74425");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_requests_bottomsheet, container, false);

        ((ParentClass)context).mixpanel("PaymentToRequestBottomSheet","payment_req_bottom_screen");

        Button btnProceed = view.findViewById(R.id.btnProceed);
        edAmount = view.findViewById(R.id.edAmount);

        RelativeLayout rlRecent = view.findViewById(R.id.rlRecent);
        RelativeLayout rlHighest = view.findViewById(R.id.rlHighest);
        RelativeLayout rlDetails = view.findViewById(R.id.rlDetails);

        TextView tvTop = view.findViewById(R.id.tvTop);
        TextView txtUserName = view.findViewById(R.id.txtUserName);
        TextView txtPhone =  view.findViewById(R.id.txtPhone);
        TextView txtAmount =  view.findViewById(R.id.txtAmount);

        // The account fields are read only when the cursor has rows and otherwise stay null.
        // getColumnIndexOrThrow throws if a named column is absent.
        Cursor cursor = DA.getClientData(model.getId());
        if (cursor != null && cursor.getCount() > 0) {
            accNumber = ViewUtils.getCursorString(cursor, "accNumber");
            cnic = cursor.getString(cursor.getColumnIndexOrThrow("cnic"));
            bank = cursor.getString(cursor.getColumnIndexOrThrow("bankName"));
        }
        // Closes the cursor whether or not it had rows.
        if (cursor != null) {
            cursor.close();
        }

        txtUserName.setText(model.getName());
        txtPhone.setText(model.getPhone());
        txtAmount.setText(model.getShowAmount());
        // Strips the currency symbol and commas so the field holds a bare number; with symbol
        // "Rs", "Rs1,500" becomes "1500".
        edAmount.setText(model.getShowAmount().replace(MyApplication.currencySymbol,"").replace(",",""));

        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejects only blank input, and after trim, whitespace alone counts as blank.
                if(!edAmount.getText().toString().trim().isEmpty()){
                    boolean fromLedger = context instanceof CustomerLedgerActivity;
                    dismiss();
                }else{
                    edAmount.setError("Enter Amount!");
                }
            }
        });

        return view;
    }
}
