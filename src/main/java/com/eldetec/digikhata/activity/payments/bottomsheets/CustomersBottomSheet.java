package com.eldetec.digikhata.activity.payments.bottomsheets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.activity.payments.adapters.ClientSelectAdapter;
import com.eldetec.digikhata.databinding.BottomSheetCustomersBinding;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * From the payment history: the ledgers matching a received payment's sender, or a new customer
 * made from the sender. Either way the payment is linked (CustomerPaymentLinkRequest) and the ledger
 * opens with the payment to confirm as an entry.
 */
public class CustomersBottomSheet extends BottomSheetDialogFragment {
    private Context context;
    private ArrayList<CommonModel> arrayList;
    private String amount;
    private PaymentModel model;

    public CustomersBottomSheet() {
    }

    public CustomersBottomSheet(Context context, ArrayList<CommonModel> arrayList, String amount, PaymentModel model) {
        this.context = context;
        this.arrayList = arrayList;
        this.amount = amount;
        this.model = model;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        BottomSheetCustomersBinding b = BottomSheetCustomersBinding.inflate(inflater, container, false);
        b.recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(context));
        b.tvName.setText(arrayList.isEmpty() ? "No customer found!" : arrayList.size() + " ledgers found!");
        b.recyclerView.setAdapter(new ClientSelectAdapter(context, arrayList, model));
        String sender = model.getSenderName() == null || model.getSenderName().isEmpty() ? model.getFrom() : model.getSenderName();
        b.tvAddNew.setText("Add '" + sender + "'");
        b.rlAddNew.setOnClickListener(v -> addNew(sender));
        return b.getRoot();
    }

    private void addNew(String name) {
        String phone = model.getFrom();
        long id = MyApplication.DA.insertClient(MyApplication.business_id, 0, name, null,
                ((ParentClass) context).current_date_time(), phone, null, null);
        if (id <= 0) return;
        ((ParentClass) context).sendClientToFirebase(MyApplication.DA);
        CommonModel ledger = new CommonModel();
        ledger.setId(String.valueOf(id));
        ledger.setName(name);
        ledger.setPhone(phone);
        Volley.newRequestQueue(context).add(new CustomerPaymentLinkRequest(model, ledger));
        ClientSelectAdapter.openLedger(context, model, ledger);
        dismiss();
    }
}
