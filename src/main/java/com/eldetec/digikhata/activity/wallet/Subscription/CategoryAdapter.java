/*
 * Shows subscription categories in a RecyclerView with a name and a Glide-loaded icon, and
 * supports text filtering. Two references are kept: the full set and the currently shown subset,
 * which start out as the same list. getFilter builds a subset by case-insensitive name match and
 * swaps it in on publish. Tapping a row can open BuyActivity with the category id and name as
 * extras.
 */
package com.eldetec.digikhata.activity.wallet.Subscription;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BuyActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.supplier.MultiActionClickListener;
import com.eldetec.digikhata.model.SubscriptionModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements Filterable {

    private final Context context;
    /**
     * list holds the rows currently displayed and is replaced by each filter result; _search holds
     * the full set that every filter pass scans.
     */
    private ArrayList<SubscriptionModel> list, _search;

    public CategoryAdapter(Context context, ArrayList<SubscriptionModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
    }

    public static void onItemClicked(CategoryAdapter adapter, SubscriptionModel model, View view) {
        adapter.openBuyActivity(model, view);
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CategoryAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_category, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull CategoryAdapter.ViewHolder holder, int position) {

        // Binding reads from the filtered list, so positions always refer to the rows currently
        // shown, not to the full set.
        SubscriptionModel model = list.get(position);

        holder.name.setText(model.getName());

        Glide.with(context).load(model.getIconPath())
                .placeholder(R.drawable.baseline_image_24)
                .into(holder.logo);

        // A fresh listener is set on every bind, so a recycled row view always carries the model
        // it now displays.
        holder.itemView.setOnClickListener(new MultiActionClickListener(this,model,5));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query is normalised to lowercase while each row name is lowercased with
                // toLowerCase, so "Net" matches "Internet". A row with a null name would throw
                // here.
                String charText = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<SubscriptionModel> result;
                if (charText.isEmpty()) {
                    // An empty query returns the full list object itself rather than a copy.
                    result = _search;
                } else {
                    ArrayList<SubscriptionModel> filteredList = new ArrayList<>();
                    for (SubscriptionModel row : _search) {
                        if (row.getName().toLowerCase().contains(charText)) {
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
                // The cast is unchecked but holds, because performFiltering only ever puts an
                // ArrayList of SubscriptionModel in values; notifyDataSetChanged then redraws
                // every row.
                list = (ArrayList<SubscriptionModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    private void openBuyActivity(SubscriptionModel _model, View view) {
        Intent intent = new Intent(context, BuyActivity.class);
        intent.putExtra("catId",_model.getId());
        intent.putExtra("catName",_model.getName());
        context.startActivity(intent);
    }


    /**
     * The holder looks up the name and icon views once, so binding does not search the row layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView name;
        private final ImageView logo;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name= itemView.findViewById(R.id.name);
            logo =itemView.findViewById(R.id.logo);
        }
    }
}
