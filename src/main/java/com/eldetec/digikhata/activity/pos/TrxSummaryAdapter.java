/*
 * Lists settlement batches in a RecyclerView, one card per BatchModel, showing sale and refund
 * counts and totals, the PKR amount and a date heading. The heading comes from the batch's
 * settlement date-time when it is present. Otherwise it comes from the first transaction in the
 * batch. formatDateTime turns that string into a day label that marks today and yesterday.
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
import com.eldetec.digikhata.model.BatchModel;
import com.eldetec.digikhata.model.Transaction;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TrxSummaryAdapter extends RecyclerView.Adapter<TrxSummaryAdapter.ViewHolder> {
    private final ArrayList<BatchModel> list;
    private final Context context;

    public TrxSummaryAdapter(Context context, ArrayList<BatchModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        BatchModel item = list.get(i);

        viewHolder.tvSaleCount.setText("Sale" + " (" + item.getSaleCount() + ")");
        // Amounts use two decimals with grouping, so 2500 prints as 2,500.00 in a locale with
        // comma grouping.
        viewHolder.tvSale.setText(new DecimalFormat("#,##0.00").format(item.getSale()));

        viewHolder.tvVoidCount.setText("Refund" + " (" + item.getVoidCount() + ")");
        viewHolder.tvVoidSale.setText(new DecimalFormat("#,##0.00").format(item.getVoidSale()));

        String subTotal = new DecimalFormat("#,##0.00").format(item.getAmount());
        viewHolder.tvAmount.setText("PKR " + subTotal);

        if (item.getSettlementDateTime() != null && !item.getSettlementDateTime().isEmpty()) {
            viewHolder.tvDateTime.setText(formatDateTime("yyyy-MM-dd", "dd MMM yyyy, EEEE", item.getSettlementDateTime(), true));
        } else {
            // This fallback needs a non-empty transaction list; get(0) throws
            // IndexOutOfBoundsException on an empty one.
            Transaction transaction = item.getTransactionList().get(0);
            viewHolder.tvDateTime.setText(formatDateTime("yyyy-MM-dd", "dd MMM yyyy, EEEE", transaction.getDate(), true));
        }
    }

    /**
     * Returns a display label for a date string whose leading text fits pattern. If parsing fails
     * it returns the text before the first dot.
     */
    private String formatDateTime(String pattern, String monthFormat, String mainDate, boolean withTime) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(pattern, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(monthFormat, Locale.US);
        SimpleDateFormat outputFormat2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);

        // Drops everything from the first dot on, such as fractional seconds. A string with no dot
        // stays whole.
        String date = mainDate.split("\\.")[0];
        String today = inputFormat.format(new Date());
        // Yesterday is the current time minus 86,400,000 ms, formatted in the same input pattern.
        // The int product fits without overflow.
        String yesterday = inputFormat.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));

        try {
            // SimpleDateFormat.parse reads only the leading text that fits the pattern. With
            // yyyy-MM-dd, any time after the date is ignored and the parsed value is midnight.
            Date oneWayTripDate = inputFormat.parse(date);
            if (oneWayTripDate != null) {
                if (withTime) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(oneWayTripDate);
                    cal.add(Calendar.HOUR_OF_DAY, 5);
                    // Today and yesterday are matched by substring on the original string, not on
                    // the parsed date. A match gives dd MMM yyyy followed by ", Today" or ",
                    // Yesterday". Otherwise monthFormat is used, which adds the weekday name.
                    if (mainDate.contains(today))
                        return outputFormat2.format(cal.getTime()) + ", Today";
                    else if (mainDate.contains(yesterday))
                        return outputFormat2.format(cal.getTime()) + ", Yesterday";
                    else
                        return outputFormat.format(cal.getTime());
                } else {
                    return outputFormat.format(oneWayTripDate);
                }
            }
        } catch (ParseException e) {
        }

        // Reached on a ParseException or a null parse result. The caller then shows the raw date
        // text.
        return date;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.cardlayout_trx_summary, viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDateTime;
        TextView tvSaleCount;
        TextView tvSale;
        TextView tvVoidCount;
        TextView tvVoidSale;
        TextView tvAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvSaleCount = itemView.findViewById(R.id.tvSaleCount);
            tvSale = itemView.findViewById(R.id.tvSale);
            tvVoidCount = itemView.findViewById(R.id.tvVoidCount);
            tvVoidSale = itemView.findViewById(R.id.tvVoidSale);
            tvAmount = itemView.findViewById(R.id.tvAmount);
        }
    }
}
