/*
 * Shows each ItemModel as a row with its name, quantity, rate and amount, and computes the amount
 * when the row is bound. The adapter keeps the list reference it is given and does not copy it.
 * Deleted items still count in getItemCount, but their rows are collapsed rather than removed.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public class POSItemsAdapter extends RecyclerView.Adapter<POSItemsAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<ItemModel> list;
    private final String language;

    public POSItemsAdapter(Context context, ArrayList<ItemModel> list) {
        this.context = context;
        this.list = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull POSItemsAdapter.ViewHolder holder, int position) {
        final ItemModel model = this.list.get(position);

        // A deleted model keeps its position in the list, so its row is hidden with GONE instead
        // of being skipped.
        if (model.isDeleted()) {
            holder.rlMain.setVisibility(View.GONE);
        } else {
            holder.tvName.setText(model.getName());

            // Display qty when it is greater than zero
            if (model.getSelectedQty() > 0) {
                // The "#0.##" pattern with US symbols always uses a dot and at most two decimals,
                // whatever the device locale: 2.5 shows "2.5", 3.0 shows "3", 1.234 shows "1.23".
                holder.tvQty.setText(new DecimalFormat("#0.##", new DecimalFormatSymbols(Locale.US)).format(model.getSelectedQty()));
            } else {
                holder.tvQty.setText("");
            }
            // Display rate when it is greater than zero
            if (model.getRate() > 0) {
                holder.tvRate.setText(new DecimalFormat("#0.##", new DecimalFormatSymbols(Locale.US)).format(model.getRate()));
            } else {
                holder.tvRate.setText("");
            }

            // The amount is qty × rate worked out here, so 2.5 × 40 shows "100". Unlike qty and
            // rate it is shown even when zero, as "0".
            holder.tvAmount.setText((new DecimalFormat("#0.##", new DecimalFormatSymbols(Locale.US)).format(model.getSelectedQty() * model.getRate())));

            // Holders are recycled, so one that last showed a deleted item must be made visible
            // again.
            holder.rlMain.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_pos_items, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvQty, tvRate, tvAmount;
        LinearLayout rlMain;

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
