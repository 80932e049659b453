/*
 * Lists PaymentModel entries in cardlayout_received_requests rows and provides a search filter
 * over them. Each row shows the receiver name, account number, time, an optional date and a
 * formatted amount. The constructor stores one ArrayList as both the shown list and the search
 * source. Each filter result replaces only the shown list, which getItemCount and onBindViewHolder
 * read. No click handling is set on rows here.
 */
package com.eldetec.digikhata.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SentRequestAdapter extends RecyclerView.Adapter<SentRequestAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * _search holds the full list passed in and is what every query scans; list changes with each
     * filter result.
     */
    private ArrayList<PaymentModel> list, _search;
    private String language;

    public SentRequestAdapter(Context context, ArrayList<PaymentModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @SuppressLint("AutoNotify")
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<PaymentModel> filteredList = new ArrayList<>();
                ArrayList<PaymentModel> result;

                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    for (PaymentModel username : _search) {
                        // A payment matches when the query appears in its lower-cased recipient
                        // number, amount text or receiver name. An empty query returns the full
                        // source list instead.
                        if (username.getTo().toLowerCase().contains(charString) || username.getAmount().toLowerCase().contains(charString) || username.getReceiverName().toLowerCase().contains(charString)) {
                            filteredList.add(username);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing the reference and notifying redraws every row from the filtered
                // result.
                list = (ArrayList<PaymentModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Binding needs the context to be a ParentClass and getTo to be non-null. A failure in
        // either is not caught in this method.
        PaymentModel item = list.get(position);
        // The US number format groups thousands with commas and keeps up to three fraction digits,
        // so an amount of "1234.5678" shows as "Rs.1,234.568".
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);

        holder.name.setText(item.getReceiverName());
        holder.tvTime.setVisibility(View.VISIBLE);
        // The time line converts getDateForCount from the yyyy-MM-dd HH:mm:ss pattern to a 12-hour
        // hh:mm aa form.
        String Time = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "hh:mm aa", item.getDateForCount());
        holder.tvTime.setText(Time);
        // Only the first occurrence of "92" becomes "0", so "923001234567" shows as "03001234567".
        holder.accNumber.setText(item.getTo().replaceFirst("92", "0"));
        // The date row appears only when date_time is non-empty. It is read as dd-MM-yyyy and
        // shown with weekday, day, month and year. Otherwise it is hidden, so a recycled row does
        // not keep an old date.
        if (item.getDate_time() != null && item.getDate_time().length() > 0) {
            String date = ((ParentClass) context).dateFormat_month_eng("dd-MM-yyyy", "EEE, dd MMM yyyy", item.getDate_time());
            holder.mainDate.setText(date);
            holder.mainDate.setVisibility(View.VISIBLE);
        } else {
            holder.mainDate.setVisibility(View.GONE);
        }
        try {
            // A non-numeric amount prints the stack trace and clears the amount text.
            Double n = Double.valueOf(item.getAmount());
            holder.sub.setText("Rs." + format.format(n));
        } catch (Exception e) {
            e.printStackTrace();
            holder.sub.setText("");
        }

        holder.sub.setTextColor(Color.parseColor("#F00000"));
        holder.tvInitials.setText(item.getInitials());
        holder.tvInitials.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_received_requests, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, tvInitials, mainDate, tvTime, accNumber, givegot, sub;
        ImageView ivThumb;
        CardView cvThumb;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);

            name = itemView.findViewById(R.id.name);

            tvInitials = itemView.findViewById(R.id.tvInitials);

            // The field mainDate is bound to the view with id tvDate, while accNumber is bound to
            // the view with id mainDate.
            mainDate = itemView.findViewById(R.id.tvDate);
            sub = itemView.findViewById(R.id.sub);
            accNumber = itemView.findViewById(R.id.mainDate);
            givegot = itemView.findViewById(R.id.givegot);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
