/*
 * Shows a bottom sheet that asks to re-file one client as a customer or a supplier, and fills its
 * text views from the values given to the constructor. When the button is pressed, it stores the
 * new type through MyApplication.DA.updateClientType, stamped with the host's current time. It
 * then pushes that client to Firebase through the host, opens the matching ledger screen and
 * finishes the host. The context passed in must be a ParentClass, because the press casts it to
 * one. The empty constructor leaves every field unset.
 */
package com.eldetec.digikhata.bottomSheets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.supplier.SupplierProfileActivity;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SwitchCustomerBottomSheet extends BottomSheetDialogFragment {

    /**
     * 0 turns the client into a customer and opens CustomerLedgerActivity; any other value turns
     * it into a supplier and opens SupplierLedgerActivity.
     */
    private int type;
    private Context context;
    /**
     * Shown as given in tvTop and tvInfo.
     */
    private String top,info;
    private String cName,cPhone,cId;

    public SwitchCustomerBottomSheet() {
        // Required empty public constructor
    }

    /**
     * The context is kept and used for the toasts, for starting the ledger and for finishing the
     * host, so it must be the hosting activity and not an application context.
     */
    public SwitchCustomerBottomSheet(Context context, int type, String cId, String cName, String cPhone, String top, String info){
        this.context =context;
        this.type=type;
        this.cId=cId;
        this.cName=cName;
        this.cPhone=cPhone;
        this.top=top;
        this.info=info;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.switch_customer_bottom_sheet, container, false);
        SharedPreferenceClass.getInstance(getActivity());

        TextView tvTop = view.findViewById(R.id.tvTop);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        TextView tvPhone = view.findViewById(R.id.tvPhone);
        TextView tvInitials = view.findViewById(R.id.tvInitials);
        Button btnChange =  view.findViewById(R.id.btnChange);
        try {
            String language = SharedPreferenceClass.getValue("language", "");
            // Only the "as" setting forces left-to-right text on the heading and info lines; any
            // other value, "ur" included, keeps the direction the layout sets.
            if (!language.equals("ur") && language.equals("as")) {
                tvTop.setTextDirection(View.TEXT_DIRECTION_LTR);
                tvInfo.setTextDirection(View.TEXT_DIRECTION_LTR);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        String name=cName,phone=cPhone;
        // The initials are the first character of the first space-separated word, upper-cased when
        // shown: "ali khan" splits into ["ali", "khan"] and gives "A".
        String[] nameWords = name.split(" ");
        StringBuilder sb = new StringBuilder();
        if(nameWords.length > 0){
            sb.append(nameWords[0], 0, 1);
        }

        phone = phone.replaceAll("[^0-9]", "");
        if(!phone.isEmpty()){
            if (phone.length()>3){
                String pTOne = phone.substring(0,1);
                String pTTree = phone.substring(0,3);
                String pTTwo = phone.substring(0,2);

                if(pTTwo.equals("03")){
                    phone = phone.substring(1);
                }else if(pTTwo.equals("00")){
                    phone = phone.substring(2);
                }else if(!pTOne.equals("3") && pTTree.equals("+92")){
                    phone = phone.substring(1);
                }
            }
        }


        tvInitials.setText(sb.toString().toUpperCase());
        tvTop.setText(top);
        tvName.setText(cName);
        tvPhone.setText(cPhone);
        tvInfo.setText(info);

        btnChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The host supplies the timestamp, which is stored with the type change and
                    // read before the update so both carry the same moment.
                    String cTime=((ParentClass) context).current_date_time();
                    // The result is read as a count of changed rows: above zero means the new type
                    // was stored, while zero or less shows the error toast and leaves the sheet
                    // open.
                    int status = MyApplication.DA.updateClientType(cId,type,cTime);
                    if (status > 0){
                        ((ParentClass) context).sendSingleClientToFirebase(MyApplication.DA,cId);
                        Intent intent;
                        if(type==0){
                            Toast.makeText(context, cName+" is now a Customer!", Toast.LENGTH_LONG).show();
                            intent = new Intent(context,CustomerLedgerActivity.class);
                        }else {
                            Toast.makeText(context, cName+" is now a Supplier!", Toast.LENGTH_LONG).show();
                            intent = new Intent(context,SupplierLedgerActivity.class);
                        }
                        // The ledger screen receives the name, the phone as entered (not the
                        // digits-only form), the client id and an empty "first" extra.
                        intent.putExtra("name",cName);
                        intent.putExtra("phone",cPhone);
                        intent.putExtra("cId",cId);
                        intent.putExtra("first","");
                        context.startActivity(intent);
                        // The host is finished only when it is one of these five activity types,
                        // so the user does not return to a screen that still shows the old type.
                        // Any other host stays on the back stack.
                        if(context instanceof CustomerLedgerActivity){
                           ((CustomerLedgerActivity) context).finish();
                        }else if(context instanceof CustomerProfileActivity){
                            ((CustomerProfileActivity) context).finish();
                        }
                        else if(context instanceof SupplierLedgerActivity){
                            ((SupplierLedgerActivity) context).finish();
                        }
                        else if(context instanceof SupplierProfileActivity){
                            ((SupplierProfileActivity) context).finish();
                        }
                        else if(context instanceof AddClientActivity){
                            ((AddClientActivity) context).finish();
                        }
                        // The sheet closes only on success; after a failed update it stays up so
                        // the user can try again.
                        dismiss();
                    }else {
                        Toast.makeText(context, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        return view;
    }
}
