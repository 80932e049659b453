package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.BillTypeModel;
import com.eldetec.digikhata.databinding.BillPaymentLayoutBinding;

import java.util.ArrayList;

/** Paid bills of BillPayment: company, reference number, amount paid and the date paid. */
public class billPaymentAdapter extends RecyclerView.Adapter<billPaymentAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<BillTypeModel> list;

    public billPaymentAdapter(Context context, ArrayList<BillTypeModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(BillPaymentLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        BillTypeModel m = list.get(position);
        h.b.name.setText(m.getProductName());
        h.b.billNum.setText(m.getReferenceNumber());
        h.b.amount.setText("Rs " + m.getPaidAmount());
        h.b.dueDate.setText(m.getPaidDate());
        Glide.with(context).load(m.getIcon()).into(h.b.logo);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BillPaymentLayoutBinding b;

        ViewHolder(BillPaymentLayoutBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
