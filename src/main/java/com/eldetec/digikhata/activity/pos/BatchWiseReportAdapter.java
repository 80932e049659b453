/*
 * Binds batch summary rows into cardlayout_batch_wise_report: batch number, sale and void counts
 * and amounts, total count, and net amount. Amounts use "0.00" without grouping and a trailing "
 * PKR", so 1234.5 shows as 1234.50 PKR, unlike the "PKR 1,234.50" style of BatchReportAdapter. The
 * adapter keeps the list reference it is given and only reads from it, so later changes to that
 * list appear after a notify call.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.BatchModel;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class BatchWiseReportAdapter extends RecyclerView.Adapter<BatchWiseReportAdapter.ViewHolder> {

    private Context context;
    private ArrayList<BatchModel> list;

    public BatchWiseReportAdapter(Context ctx, ArrayList<BatchModel> itemList) {
        this.context = ctx;
        this.list = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                ViewUtils.inflateLayout(
                        parent,
                        R.layout.cardlayout_batch_wise_report,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BatchModel item = list.get(position);

        // tvName holds the batch number here.
        holder.tvName.setText(item.getBatchNumber());
        holder.tvSaleCount.setText(String.valueOf(item.getSaleCount()));
        StaffBookUtils.setTextConcat(new DecimalFormat("0.00").format(item.getSale()), " PKR", holder.tvSale);
        holder.tvVoidCount.setText(String.valueOf(item.getVoidCount()));
        StaffBookUtils.setTextConcat(new DecimalFormat("0.00").format(item.getVoidSale()), " PKR", holder.tvVoidSale);
        // The total count comes from BatchModel's getTotalCount, not from adding the sale and void
        // counts in this adapter.
        holder.tvCount.setText(String.valueOf(item.getTotalCount()));
        StaffBookUtils.setTextConcat(new DecimalFormat("0.00").format(item.getAmount()), " PKR", holder.tvAmount);


    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    /**
     * Finds each row's views once per inflation, so binding does not repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvSaleCount;
        TextView tvSale;
        TextView tvVoidCount;
        TextView tvVoidSale;
        TextView tvAmount;
        TextView tvCount;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvSaleCount = itemView.findViewById(R.id.tvSaleCount);
            tvSale = itemView.findViewById(R.id.tvSale);
            tvVoidCount = itemView.findViewById(R.id.tvVoidCount);
            tvVoidSale = itemView.findViewById(R.id.tvVoidSale);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvCount = itemView.findViewById(R.id.tvCount);


        }
    }
}
