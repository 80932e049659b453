/*
 * Shows expense entries as cards in a RecyclerView, narrows them by a name search and opens an
 * entry's ledger screen when a card is tapped. The adapter keeps two lists: list, which is what is
 * drawn and counted, and _search, the full set that the search runs over. The Filter builds the
 * match list in performFiltering, and publishResults swaps list and also rewrites the arrayList of
 * the hosting ExpenseActivity, so the adapter must be built with that activity as its context.
 */
package com.eldetec.digikhata.activity.expense;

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
import com.eldetec.digikhata.activity.StaffBook.TextHelper;
import com.eldetec.digikhata.model.ExpenseModel;
import com.eldetec.digikhata.utilis.MyApplication;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ExpenseAdapter extends RecyclerView.Adapter<ExpenseAdapter.ViewHolder> implements Filterable {
    /**
     * Rows shown now; publishResults replaces it, and getItemCount and onBindViewHolder read it,
     * so positions are positions in the filtered list.
     */
    private ArrayList<ExpenseModel> list;
    /**
     * Every search runs over this set, which begins as the very list object given to the
     * constructor.
     */
    private final ArrayList<ExpenseModel> _search;
    private final Context context;

    /**
     * Must be the ExpenseActivity, because publishResults casts it to that class.
     */
    public ExpenseAdapter(Context context, ArrayList<ExpenseModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
    }

    @NonNull
    @Override
    public ExpenseAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.card_expense, parent, false);
        return new ExpenseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ExpenseAdapter.ViewHolder holder, int position) {
        ExpenseModel item = list.get(position);

        holder.tvInitials.setText(item.getInitials());
        holder.tvName.setText(item.getName());
        holder.tvDate.setText(item.getCreatedAt());

        // Locale.US fixes grouping with commas and a period for decimals whatever the device
        // language, so 12500.5 is shown as 12,500.5 next to the currency symbol.
        TextHelper.setTextConcat(MyApplication.currencySymbol, NumberFormat.getNumberInstance(Locale.US).format(item.getTotalAmount()), holder.tvAmount);

        // Set on each bind, so a recycled card opens the item it now shows rather than the one it
        // showed before.
        holder.itemView.setOnClickListener(view -> {
            openLedger(item, view);
        });
    }

    private void openLedger(ExpenseModel item, View view) {
        Intent ledgerIntent = new Intent(context, ExpenseLedgerActivity.class);
        ledgerIntent.putExtra("eId", item.getId());
        ledgerIntent.putExtra("name", item.getName());
        context.startActivity(ledgerIntent);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                String searchString = ViewUtils.toNormalizedLowerCase(charSequence);

                ArrayList<ExpenseModel> result;
                // An empty query hands back _search itself, not a copy; publishResults tells this
                // case apart by object identity.
                if (searchString.isEmpty()) {
                    result = _search;

                } else {
                    ArrayList<ExpenseModel> arrList = new ArrayList<>();

                    for (ExpenseModel item : _search) {
                        // Case-insensitive substring match on the name: the query "rent" keeps
                        // both "House Rent" and "Rental".
                        if (item.getName().toLowerCase().contains(searchString)) {
                            arrList.add(item);
                        }
                    }

                    result = arrList;
                }

                Filter.FilterResults filterResults = new FilterResults();
                filterResults.values = result;

                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                ArrayList<ExpenseModel> result = (ArrayList<ExpenseModel>) filterResults.values;
                // The same object means the query was cleared, so the activity's list is refilled
                // in place from the full set; otherwise the activity's field is pointed at the new
                // match list.
                if (result == _search) {
                    ((ExpenseActivity) context).arrayList.clear();
                    ((ExpenseActivity) context).arrayList.addAll(_search);
                } else {
                    ((ExpenseActivity) context).arrayList = result;
                }
                list = result;
                // A full refresh, because both the row count and the row order may change.
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInitials, tvName, tvDate, tvAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvAmount = itemView.findViewById(R.id.tvAmount);
        }
    }

    // Static entry points of ArgumentClickDispatcher.
    public static void onItemClick(ExpenseAdapter target, ExpenseModel item, View view) {
        target.openLedger(item, view);
    }
}
