package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.databinding.CardlayoutPaymentHistoryBinding;
import com.eldetec.digikhata.model.PaymentModel;

import java.util.ArrayList;

/**
 * Rows of the payment history tabs (collections, payments): party, bank, account, amount in the
 * row's colour, date and transaction id; searchable by name, account, transaction id or amount.
 */
public class PaymnetHistoryAdapter extends RecyclerView.Adapter<PaymnetHistoryAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private final ArrayList<PaymentModel> all;
    private ArrayList<PaymentModel> list;

    /**
     * type names the tab ("collections" or "payments"); each row already carries its own colour
     * and wording, so the rows of both tabs are drawn alike.
     */
    public PaymnetHistoryAdapter(Context context, ArrayList<PaymentModel> list, String type) {
        this.context = context;
        this.all = list;
        this.list = list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String query = text.toString().toLowerCase().trim();
                ArrayList<PaymentModel> filtered = new ArrayList<>();
                for (PaymentModel model : all) {
                    if (query.isEmpty() || contains(model.getcName(), query) || contains(model.getReceiverName(), query)
                            || contains(model.getAccountNUmber(), query) || contains(model.getTrxId(), query) || contains(model.getAmount(), query)) {
                        filtered.add(model);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = query.isEmpty() ? all : filtered;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                list = (ArrayList<PaymentModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private static boolean contains(String value, String query) {
        return value != null && value.toLowerCase().contains(query);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CardlayoutPaymentHistoryBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentModel model = list.get(position);
        CardlayoutPaymentHistoryBinding b = holder.binding;
        String name = model.getcName();
        b.tvName.setText(name != null && !name.isEmpty() ? name : model.getReceiverName());
        b.tvBank.setText(model.getBankName());
        b.tvAcc.setText(model.getAccountNUmber());
        b.tvAmount.setText("Rs " + model.getAmount());
        b.tvAmount.setTextColor(model.getTextColor());
        b.tvDate.setText(model.getDate_time());
        b.tvTrxId.setText(model.getTrxId());
        if (model.getBankLogo() != 0) b.iv2.setImageResource(model.getBankLogo());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CardlayoutPaymentHistoryBinding binding;

        ViewHolder(CardlayoutPaymentHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
