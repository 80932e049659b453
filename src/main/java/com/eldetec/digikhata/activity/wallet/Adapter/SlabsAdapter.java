/*
 * Shows charge slabs from a list of bankModel entries. Each row pairs the slab text with the
 * amount charged to the customer, formatted as rupees. The list passed in is shown as is, with no
 * filtering.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SlabsAdapter extends RecyclerView.Adapter<SlabsAdapter.ViewHolder> {
    ArrayList<bankModel> list;
    Context context;
    /**
     * Reused as scratch space on every bind, so it holds only the formatted charge of the last row
     * bound.
     */
    String totalbalancee;

    public SlabsAdapter(ArrayList<bankModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bankModel model = list.get(position);
        // The US number format groups thousands with commas and keeps up to three decimals, so a
        // charge of 1500 becomes "Rs 1,500" and 12.5 becomes "Rs 12.5".
        totalbalancee = "Rs " + NumberFormat.getNumberInstance(Locale.US).format((model.getChargeabletoCustomer()));
        holder.tvslabs.setText(model.getSlabsPayableto1Bill());
        holder.tvcharges.setText(String.valueOf(totalbalancee));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvslabs, tvcharges;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvslabs = itemView.findViewById(R.id.tvslabs);
            tvcharges = itemView.findViewById(R.id.tvcharges);
        }
    }

    @NonNull
    @Override
    public SlabsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlabsAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.view_slabs, parent, false));
    }
}
