/*
 * Binds a list of card Transaction records to report rows, showing stan, rrn, card number and card
 * name, finish time, amount and a SALE or VOID label. Each row is filled on its own in
 * onBindViewHolder from the list given to the constructor, and getItem reads that same list by
 * position.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.Transaction;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DetailReportAdapter extends RecyclerView.Adapter<DetailReportAdapter.ViewHolder> {
    private Context context;
    private ArrayList<Transaction> list;

    //Constructor with args
    public DetailReportAdapter(Context context, ArrayList<Transaction> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Turns epoch milliseconds into day-first text with a 12-hour clock and an AM/PM marker, in
     * the device's default time zone. A new formatter is built on every call, so rows never share
     * one.
     */
    private String convertTimestampToDate(long timestamp) {
        // Convert the timestamp to a Date object
        Date date = new Date(timestamp);

        // Create a SimpleDateFormat object with the desired date-time format
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);

        // Format the date object as a string
        return sdf.format(date);
    }


    public Transaction getItem(int id) {
        return list.get(id);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_detail_report, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DetailReportAdapter.ViewHolder holder, int position) {
        Transaction trx = list.get(position);

        // tvRRN receives the stan value and tvBatch receives the rrn value.
        holder.tvRRN.setText(trx.getStan());
        holder.tvBatch.setText(trx.getRrn());
        holder.tvCardNumber.setText(trx.getCardNumber());
        holder.tvDateTime.setText(convertTimestampToDate(trx.getFinishTimestamp()));

        // Two fixed decimals without grouping, so 1234.5 shows as 1234.50 and 0 shows as 0.00.
        String PATTERN_FORMAT = "0.00";
        DecimalFormat myFormatter = new DecimalFormat(PATTERN_FORMAT);
        String output = myFormatter.format(trx.getAmount());

        holder.tvAmount.setText(String.format(output));
        holder.tvCardName.setText(trx.getCardName());

        // Only operation type "2" is labelled VOID; every other value shows SALE.
        if (trx.getOperationType().equals("2")){
            holder.tvType.setText("VOID");
        }else {
            holder.tvType.setText("SALE");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCardName, tvCardNumber, tvExpiry, tvBatch, tvType, tvAmount, tvRRN, tvDateTime;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCardName = itemView.findViewById(R.id.tvCardName);
            tvCardNumber = itemView.findViewById(R.id.tvCardNumber);
            tvExpiry = itemView.findViewById(R.id.tvExpiry);
            tvBatch = itemView.findViewById(R.id.tvBatch);
            tvType = itemView.findViewById(R.id.tvType);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvRRN = itemView.findViewById(R.id.tvRRN);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);

        }
    }

}
