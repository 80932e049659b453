/*
 * Lists orders with their id, creation date and net amount, narrows them by order id, and opens a
 * detail screen when a row is tapped. `models` holds the rows shown and `_search` the unchanged
 * source. performFiltering scans `_search`, and publishResults swaps the result into `models` and
 * redraws. Each bound row gets a MultiActionClickListener built from this adapter, the order and
 * the code 3. onOrderClicked forwards to handleItemClick, which starts OrderDetailActivity for
 * that order.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.supplier.MultiActionClickListener;
import com.eldetec.digikhata.activity.wallet.Models.Order;
import com.eldetec.digikhata.activity.wallet.OrderDetailActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class TelemartAdapter extends RecyclerView.Adapter<TelemartAdapter.ViewHolder> implements Filterable {
    /**
     * The list currently shown. It starts as the constructor's list and is replaced by each filter
     * result.
     */
    private ArrayList<Order> models;
    private final Context context;
    /**
     * The filter's source. It is never reassigned, so every search runs over all the orders passed
     * in.
     */
    private ArrayList<Order> _search;

    public TelemartAdapter(ArrayList<Order> models, Context context) {
        this.models = models;
        this._search = models;
        this.context = context;
    }

    // Entry point used by the shared click listener set in onBindViewHolder.
    public static void onOrderClicked(TelemartAdapter adapter, Order model, View view) {
        // Forwards to the private handler, which needs this adapter's context to start the
        // activity.
        adapter.handleItemClick(model, view);
    }

    private void handleItemClick(final Order model, View view) {

        Intent intent = new Intent(context, OrderDetailActivity.class);
        // The detail screen receives getTelemartOrderId under the key "orderId". The receiver must
        // read the same key. This id is not the getOrderId value that the filter searches.
        intent.putExtra("orderId", model.getTelemartOrderId());
        context.startActivity(intent);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<Order> result;
                if (charString.isEmpty()) {
                    // An empty query returns the whole source list and shows every order again.
                    result = _search;
                } else {
                    ArrayList<Order> filteredList = new ArrayList<>();
                    for (Order row : _search) {
                        // Matching is a case-insensitive substring test on the order id, so the
                        // query "ab1" matches "AB12".
                        if (row.getOrderId().toLowerCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result list replaces the shown rows, and notifyDataSetChanged redraws them
                // all.
                models = (ArrayList<Order>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public TelemartAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.telemart_report_layout, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TelemartAdapter.ViewHolder holder, int position) {
        final Order model = models.get(position);

        // String.valueOf turns the id into text whatever its type, so it never reaches the setText
        // overload that takes a resource id.
        holder.tvOrderId.setText(String.valueOf(model.getTelemartOrderId()));
        holder.tvDate.setText(model.getCreatedAt());

        // The formatter keeps at most two decimals with US grouping, so a net amount of 2500.75
        // becomes "2,500.75" before the "Rs " prefix is added.
        DecimalFormat formatter = new DecimalFormat("#,###.##", new DecimalFormatSymbols(Locale.US));
        BusinessUtils.setConcatenatedText("Rs ", formatter.format(model.getNetAmount()), holder.tvAmount);
        // A new listener is created on each bind and carries the current order, so a recycled row
        // opens the order it now shows.
        holder.itemView.setOnClickListener(new MultiActionClickListener(this, model, 3));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderId, tvAmount, tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderId = itemView.findViewById(R.id.tvOrderId);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
        }
    }
}
