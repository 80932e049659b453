/*
 * Shows a read-only summary of items, one row each with name, selected quantity, rate and amount,
 * in the same two-decimal US format as the selection list. Rows whose model is marked deleted stay
 * in the list but are hidden.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class SelectedItemsAdapter extends RecyclerView.Adapter<SelectedItemsAdapter.ViewHolder> {

    private final ArrayList<ItemModel> list;
    private final Context context;
    private final String language;

    public SelectedItemsAdapter(Context context, ArrayList<ItemModel> list) {
        this.context = context;
        this.list = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        ItemModel model = list.get(i);

        // A deleted row still counts in getItemCount and is only collapsed; the else branch sets
        // VISIBLE again because a recycled holder may still be GONE from a deleted row.
        if (model.isDeleted()) {
            holder.rlMain.setVisibility(View.GONE);
        } else {
            holder.tvName.setText(model.getName());

            // A zero quantity or rate shows an empty field, but the amount is always printed, so
            // zero shows as "0".
            if (model.getSelectedQty() > 0)
                holder.tvQty.setText((new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))).format(model.getSelectedQty()));
            else
                holder.tvQty.setText("");

            if (model.getRate() > 0)
                holder.tvRate.setText((new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))).format(model.getRate()));
            else
                holder.tvRate.setText("");

            holder.tvAmount.setText((new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US))).format(model.getTotalAmount()));

            holder.rlMain.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_selected_items, parent, false));
    }

    /**
     * Static, since it needs no adapter state and only caches the looked-up views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvQty, tvRate, tvAmount;
        RelativeLayout rlMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvQty = itemView.findViewById(R.id.tvQty);
            tvRate = itemView.findViewById(R.id.tvRate);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            rlMain = itemView.findViewById(R.id.rlMain);
        }
    }
}
