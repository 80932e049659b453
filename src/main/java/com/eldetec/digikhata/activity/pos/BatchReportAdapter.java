/*
 * Shows one card per batch with its number, date, sale and void counts and totals, and net amount,
 * and hands a tapped batch back to BatchReportActivity.goToReport. The date is the batch's
 * settlement time, or the first transaction's updated_at when that time is empty. formatDateTime
 * turns it into a 12-hour display shifted by five hours. The adapter only reads BatchModel values;
 * BatchReportActivity computes all totals before building it.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ArgumentClickDispatcher;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.model.BatchModel;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class BatchReportAdapter extends RecyclerView.Adapter<BatchReportAdapter.ViewHolder> {

    private Context context;
    private ArrayList<BatchModel> list;
    /**
     * Cuts dateTime at the first dot, parses the rest with inputPattern, adds five hours when
     * asked, and formats with outputPattern. Text that does not parse is returned as the cut
     * string, so an unexpected format shows raw text instead of throwing.
     */
    private String formatDateTime(
            String inputPattern,
            String outputPattern,
            String dateTime,
            boolean addFiveHours
    ) {

        SimpleDateFormat inputFormat =
                new SimpleDateFormat(inputPattern, Locale.US);
        SimpleDateFormat outputFormat =
                new SimpleDateFormat(outputPattern, Locale.US);

        // Remove fractional seconds
        String cleanDateTime = dateTime.split("\\.")[0];

        // e.g. a value ending in 13:45:10.250 is cut to 13:45:10 before it is parsed against
        // yyyy-MM-dd HH:mm:ss.
        try {
            Date date = inputFormat.parse(cleanDateTime);

            if (date != null) {

                if (addFiveHours) {
                    // Calendar rolls the date over: 21:30:00 plus five hours becomes 02:30 AM on
                    // the next day. Parsing and shifting both use the device's default time zone.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.HOUR_OF_DAY, 5);
                    return outputFormat.format(calendar.getTime());
                } else {
                    return outputFormat.format(date);
                }
            }

        } catch (ParseException e) {
            /* fallback below */
        }

        return cleanDateTime;
    }
    public BatchReportAdapter(Context ctx, ArrayList<BatchModel> itemList) {
        this.context = ctx;
        this.list = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                ViewUtils.inflateLayout(
                        parent,
                        R.layout.cardlayout_batch_report,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BatchModel item = list.get(position);

        BusinessUtils.setConcatenatedText(
                "Batch No. ",
                item.getBatchNumber(),
                holder.tvBatch
        );

        // Counts are plain concatenation, e.g. Sale (3). Money uses "#,##0.00", so 1500 shows as
        // PKR 1,500.00.
        holder.tvSaleCount.setText("Sale (" + item.getSaleCount() + ")");

        BusinessUtils.setConcatenatedText(
                "PKR ",
                new DecimalFormat("#,##0.00").format(item.getSale()),
                holder.tvSale
        );

        holder.tvVoidCount.setText("Void (" + item.getVoidCount() + ")");

        BusinessUtils.setConcatenatedText(
                "PKR ",
                new DecimalFormat("#,##0.00").format(item.getVoidSale()),
                holder.tvVoidSale
        );

        holder.tvAmount.setText("PKR " +  new DecimalFormat("#,##0.00").format(item.getAmount()));

        // An unsettled batch has an empty settlement time, so its date falls back to the first
        // transaction's updated_at; batches always hold at least one transaction, so get(0) has a
        // row.
        if(!item.getSettlementDateTime().isEmpty()){
            holder.tvDateTime.setText(
                    formatDateTime(
                            "yyyy-MM-dd HH:mm:ss",
                            "dd/MM/yyyy hh:mm aa",
                            item.getSettlementDateTime(),
                            true
                    )
            );

        } else {

            holder.tvDateTime.setText(
                    formatDateTime(
                            "yyyy-MM-dd HH:mm:ss",
                            "dd/MM/yyyy hh:mm aa",
                            item.getTransactionList().get(0).getUpdated_at(),
                            true
                    )
            );


        }

        holder.itemView.setOnClickListener(new ArgumentClickDispatcher(this, item, 20));

    }

    /**
     * The cast needs the adapter to have been built with a BatchReportActivity as its context, as
     * batchList does; any other context throws ClassCastException here.
     */
    public static void onItemClick(BatchReportAdapter self, BatchModel model, View v) {
        BatchReportActivity activity = (BatchReportActivity) self.context;
        activity.goToReport(
                model.getBatchNumber(),
                model.getSettlementDateTime(),
                model.getTransactionList()
        );
    }

    @Override
    public int getItemCount() {
        return list.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvBatch;
        TextView tvDateTime;
        TextView tvSaleCount;
        TextView tvSale;
        TextView tvVoidCount;
        TextView tvVoidSale;
        TextView tvAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvBatch = itemView.findViewById(R.id.tvBatch);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvSaleCount = itemView.findViewById(R.id.tvSaleCount);
            tvSale = itemView.findViewById(R.id.tvSale);
            tvVoidCount = itemView.findViewById(R.id.tvVoidCount);
            tvVoidSale = itemView.findViewById(R.id.tvVoidSale);
            tvAmount = itemView.findViewById(R.id.tvAmount);


        }
    }
}
