package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.databinding.CustomerSuppLayoutBinding;
import com.eldetec.digikhata.model.CommonModel;

import java.util.ArrayList;

/** The payables list: each party with what is owed to it; search by name or phone; a tap opens its ledger. */
public class PayAdapter extends RecyclerView.Adapter<PayAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private final ArrayList<CommonModel> all;
    private ArrayList<CommonModel> list;

    public PayAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.all = list;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CustomerSuppLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder h, int position) {
        CommonModel m = list.get(position);
        h.b.name.setText(m.getName());
        h.b.sub.setText(m.getPhone());
        h.b.mainDate.setText(m.getStatus());
        h.b.givegot.setText(m.getShowAmount());
        h.b.givegot.setTextColor(m.getAmountColor());
        h.b.tvInitials.setText(m.getFirst());
        String pic = m.getStorage_path();
        if (pic != null && !pic.isEmpty()) {
            h.b.ivThumb.setVisibility(View.VISIBLE);
            Glide.with(context).load(pic).into(h.b.ivThumb);
        } else {
            h.b.ivThumb.setVisibility(View.GONE);
        }
        h.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, CustomerLedgerActivity.class);
            intent.putExtra("name", m.getName());
            intent.putExtra("phone", m.getPhone());
            intent.putExtra("cId", m.getId());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence s) {
                String q = s == null ? "" : s.toString().toLowerCase().trim();
                ArrayList<CommonModel> out = new ArrayList<>();
                for (CommonModel m : all)
                    if (q.isEmpty() || (m.getName() != null && m.getName().toLowerCase().contains(q))
                            || (m.getPhone() != null && m.getPhone().contains(q)))
                        out.add(m);
                FilterResults r = new FilterResults();
                r.values = out;
                return r;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence s, FilterResults r) {
                list = (ArrayList<CommonModel>) r.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CustomerSuppLayoutBinding b;

        ViewHolder(CustomerSuppLayoutBinding b) {
            super(b.getRoot());
            this.b = b;
        }
    }
}
