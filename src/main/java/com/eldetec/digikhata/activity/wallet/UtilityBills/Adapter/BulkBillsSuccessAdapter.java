/*
 * Read-only result list for bulk bill payments: each row shows the bill reference, the amount
 * after a "Rs." prefix, and a tick or cancel icon. It only displays the list it is given and adds
 * no click handlers.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ItemModel;

import java.util.ArrayList;

public class BulkBillsSuccessAdapter extends RecyclerView.Adapter<BulkBillsSuccessAdapter.ViewHolder> {
    private final Context context;
    public ArrayList<ItemModel> list;

    public BulkBillsSuccessAdapter(Context context, ArrayList<ItemModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemModel commonModel = list.get(position);
        holder.tvRef.setText(commonModel.getBill());
        // The price text is appended after the prefix as-is, with no number formatting.
        holder.tvAmt.setText("Rs." + commonModel.getcPrice());
        // Selected models get the tick icon; every other model gets the cancel icon.
        if (commonModel.isSelected()) {
            holder.ivScan.setImageResource(R.drawable.ic_icon_ticks);
        } else {
            holder.ivScan.setImageResource(R.drawable.icons8_cancel_100);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_bulk_bills_success, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRef;
        TextView tvAmt;
        ImageView ivScan;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRef = itemView.findViewById(R.id.tvRef);
            tvAmt = itemView.findViewById(R.id.tvAmt);
            ivScan = itemView.findViewById(R.id.ivScan);
        }
    }
}
