/*
 * Shows stock items as rows with a name, a category value, a display amount and a formatted
 * amount, colored by the sign of the numeric amount. A name search narrows the list. The filter
 * always searches the list given at construction, replaces the shown list with its result and
 * redraws every row. Tapping a row opens the single item ledger for that item unless one of three
 * business-type flags in shared preferences is set.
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
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.inventory.SingleItemLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class StockValueAdapter extends RecyclerView.Adapter<StockValueAdapter.ViewHolder> implements Filterable {
    private final Context context;
    /**
     * These are the rows currently shown. They start as the constructor's list and are swapped by
     * publishResults. getItemCount and onBindViewHolder both read this list, so positions always
     * refer to the latest filter result.
     */
    private ArrayList<CommonModel> list;
    private final ArrayList<CommonModel> _search; // full list for search

    public StockValueAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        _search = list;
    }

    @NonNull
    @Override
    public StockValueAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.cardlayout_stock_value, parent, false);
        return new StockValueAdapter.ViewHolder(v);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence text) {
                // Filter runs performFiltering on a worker thread and publishResults on the main
                // thread, so this method only builds the result list and the shown list is swapped
                // later. An empty query returns the full list itself, not a copy.
                String search_word = ViewUtils.toNormalizedLowerCase(text);
                ArrayList<CommonModel> result;
                if (search_word.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CommonModel> filtered = new ArrayList<>();
                    for (CommonModel data : _search) {
                        // Only the name is searched, with a substring test on its lowercase form.
                        // For example, the name "Brown Sugar" becomes "brown sugar", which
                        // contains the query "sugar". An item with a null name would throw here.
                        if (data.getName().toLowerCase().contains(search_word))
                            filtered.add(data);
                    }
                    result = filtered;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The list is reassigned and every row is redrawn, because the old and new lists
                // can differ at any position.
                list = (ArrayList<CommonModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, gave, tr_got, tvAmount;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvName = view.findViewById(R.id.tvName);
            gave = view.findViewById(R.id.gave);
            tr_got = view.findViewById(R.id.tr_got);
            tvAmount = view.findViewById(R.id.tvAmount);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CommonModel model = list.get(position);

        holder.tvName.setText(model.getName());
        // The numeric amount only chooses the colors. The three text fields show their
        // preformatted strings.
        double amount = model.getdAmount();
        holder.tr_got.setText(model.getShowAmount());
        holder.gave.setText(model.getCatValue());
        holder.tvAmount.setText(model.getFormatted_amount());

        // Each branch sets the text color and background on all three amount views, so a recycled
        // holder keeps no colors from an earlier row. For example, 250.0 gives colorGreen on
        // supplier, 0.0 gives gary on whiteOrange, and -40.0 gives colorRed on allTranYouGive.
        if (amount > 0) {
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.gave);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tvAmount);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.supplier, holder.tvAmount);
        } else if (amount == 0) {
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.whiteOrange, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.whiteOrange, holder.gave);
            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvAmount);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.whiteOrange, holder.tvAmount);
        } else {
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tr_got);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.gave);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tvAmount);
            BusinessUtils.setTextViewBackgroundColor(context, R.color.allTranYouGive, holder.tvAmount);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ledger opens only when isDokaan, isFarmer and isLivestock are all false, and
                // each flag counts as false when unset; otherwise the tap does nothing.
                // MyApplication.screen is cleared before the start, and the item id travels as the
                // itemId extra.
                if (!SharedPreferenceClass.getBooleanValue("isDokaan", false) && !SharedPreferenceClass.getBooleanValue("isFarmer", false) && !SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
                    MyApplication.screen = "";
                    Intent i = new Intent(context, SingleItemLedgerActivity.class);
                    i.putExtra("itemId",model.getId());
                    context.startActivity(i);
                }
            }
        });
    }

}
