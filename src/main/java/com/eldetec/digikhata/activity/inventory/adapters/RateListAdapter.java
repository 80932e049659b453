/*
 * Shows a searchable rate list of CommonModel items, giving each row's name and unit price. A row
 * tap is routed through ArgumentClickDispatcher with code 16. runOpenLedger is the static path
 * into openSingleItemLedger, which opens SingleItemLedgerActivity for the item unless a Dokaan,
 * farmer or livestock flag is set. A Filter narrows the rows by name against the full list kept in
 * _search.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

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
import com.eldetec.digikhata.activity.OCR.bottomsheets.ArgumentClickDispatcher;
import com.eldetec.digikhata.activity.inventory.SingleItemLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class RateListAdapter extends RecyclerView.Adapter<RateListAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private ArrayList<CommonModel> list;
    /**
     * Final and the same object as the list first given; filtering replaces only list, so every
     * search starts from all items.
     */
    private final ArrayList<CommonModel> _search;


    public RateListAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        this._search = this.list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Names are matched lower-cased. An empty query restores the full list by
                // returning _search itself.
                String search = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CommonModel> result;
                if (search.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CommonModel> filteredList = new ArrayList<>();
                    for (CommonModel item : _search) {
                        if (item.getName().toLowerCase().contains(search)) {
                            filteredList.add(item);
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
                // The cast holds because performFiltering only stores ArrayList<CommonModel>
                // values.
                list = (ArrayList<CommonModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonModel item = list.get(position);
        holder.tvName.setText(item.getName());

        // Only a positive price is shown, with US grouping and up to three decimals: 2500 shows as
        // "2,500". Zero or a negative price shows "-".
        if (item.getUnitPrice() > 0) {
            holder.gave.setText(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(item.getUnitPrice())));
        } else {
            holder.gave.setText("-");
        }

        // The dispatcher carries this adapter, the row's item and code 16.
        holder.itemView.setOnClickListener(new ArgumentClickDispatcher(this, item, 16));
    }

    /**
     * Static entry that forwards to the private ledger opener.
     */
    public static void runOpenLedger(RateListAdapter adapter, CommonModel item, View view) {
        adapter.openSingleItemLedger(item, view);
    }

    private void openSingleItemLedger(CommonModel item, View view) {
        // If any of the three profile flags is set, the tap does nothing.
        if (!SharedPreferenceClass.getBooleanValue("isDokaan", false)
                && !SharedPreferenceClass.getBooleanValue("isFarmer", false)
                && !SharedPreferenceClass.getBooleanValue("isLivestock", false)
        ) {
            // MyApplication.screen is cleared before the ledger screen starts.
            MyApplication.screen = "";
            Intent goToSingleItemLedgerActivity = new Intent(context, SingleItemLedgerActivity.class);
            // The ledger screen receives the item's id under "itemId".
            goToSingleItemLedgerActivity.putExtra("itemId", item.getId());
            context.startActivity(goToSingleItemLedgerActivity);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_rate_list, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, gave;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            gave = itemView.findViewById(R.id.gave);
        }
    }

}
