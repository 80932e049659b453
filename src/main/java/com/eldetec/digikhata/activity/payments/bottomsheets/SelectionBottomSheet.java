/*
 * Lists the ledgers that may match an incoming payment so the user can pick one, or adds the
 * payment's sender as a new customer. The matching list and the PaymentModel come from the
 * four-argument constructor and are passed to ClientSelectAdapter, which handles picking an
 * existing ledger. Adding a sender inserts a client row, syncs clients through the host's
 * sendClientToFirebase, and opens that client's ledger.
 */
package com.eldetec.digikhata.activity.payments.bottomsheets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.payments.adapters.ClientSelectAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SelectionBottomSheet extends BottomSheetDialogFragment {

    RecyclerView recyclerView;
    LinearLayout linearNO;
    String amount;
    private Context context;
    private ArrayList<CommonModel> arrayList;
    private PaymentModel model;
    public SelectionBottomSheet() {

    }

    /**
     * The sheet needs the list and model from this constructor; a sheet built through the
     * no-argument constructor has neither.
     */
    public SelectionBottomSheet(Context context, ArrayList<CommonModel> arrayList, String amount, PaymentModel model) {
        this.context = context;
        this.arrayList = arrayList;
        this.amount = amount;
        this.model = model;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.bottom_sheet_selection, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);
        linearNO = view.findViewById(R.id.linearNO);
        final TextView tvName = view.findViewById(R.id.tvName);
        TextView tvAddNew = view.findViewById(R.id.tvAddNew);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        SharedPreferenceClass.getValue("language", "");

        // A non-empty list shows its count and hides the empty-state block; for example three
        // entries give '3 ledgers found!'. An empty list shows that block instead.
        if (arrayList.size() > 0) {
            tvName.setText(arrayList.size() + " ledgers found!");
            ClientSelectAdapter adapter = new ClientSelectAdapter(context, arrayList, model);
            recyclerView.setAdapter(adapter);
            linearNO.setVisibility(View.GONE);
        } else {
            tvName.setText("No customer found!");
            linearNO.setVisibility(View.VISIBLE);
        }

        tvAddNew.setText("Add '" + model.getSenderName() + "'");
        tvAddNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = model.getFrom();
                String name = model.getSenderName();
                // The creation time is stored as text in the yyyy-MM-dd HH:mm:ss pattern with the
                // US locale, so the digits stay ASCII whatever the device language.
                String cTime = androidx.recyclerview.widget.ScreenHelpers.formatNow(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
                long status2;
                // A missing or empty sender name stores the phone number as the client's name. The
                // extras below still carry the raw name, which may then be null or empty.
                if (name != null && !name.isEmpty()) {
                    status2 = MyApplication.DA.insertClient(MyApplication.business_id, 0, name, null, cTime, phone, null, null);
                } else {
                    status2 = MyApplication.DA.insertClient(MyApplication.business_id, 0, phone, null, cTime, phone, null, null);
                }
                // insertClient's return value is also the new client's id, and only a positive
                // value counts as success. On failure the sheet stays open and shows no message.
                // The context must extend ParentClass for the sync call.
                if (status2 > 0) {
                    ((ParentClass) context).sendClientToFirebase(MyApplication.DA);

                    Intent intent = new Intent(context, CustomerLedgerActivity.class);
                    intent.putExtra("name", name);
                    intent.putExtra("phone", phone);
                    intent.putExtra("cId", String.valueOf(status2));
                    context.startActivity(intent);
                    dismiss();
                }
            }
        });

        return view;
    }

}
