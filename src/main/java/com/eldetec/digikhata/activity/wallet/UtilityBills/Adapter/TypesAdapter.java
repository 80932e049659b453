/*
 * Lists bill types, each with a product name and an icon, and filters them by product or category
 * name. The filter reads the full set in _search and publishes its result into list, which binding
 * reads. A tap hands the row's model to next() on the hosting activity when that host is
 * BillCompany or BillCats.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCats;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCompany;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.BillTypeModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TypesAdapter extends RecyclerView.Adapter<TypesAdapter.ViewHolder> implements Filterable {

    /**
     * Both fields refer to the same list until a filter publishes a different one.
     */
    ArrayList<BillTypeModel> list, _search;
    Context context;

    public TypesAdapter(Context context, ArrayList<BillTypeModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<BillTypeModel> result;

                // An empty query gives back the complete _search list.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<BillTypeModel> filterList = new ArrayList<>();
                    for (BillTypeModel row : _search) {
                        // Matching is a substring test on the lowercased product name or category
                        // name, so "gas" keeps a row whose category holds "Gas".
                        if (row.getProductName().toLowerCase().contains(charString) || row.getCategoryName().toLowerCase().contains(charString)) {
                            filterList.add(row);
                        }
                    }
                    result = filterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // list takes the filtered result, and every row is redrawn from it.
                list = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any exception while binding is caught with no output, so a failing row is left partly
        // bound.
        try {

            BillTypeModel commonModel = list.get(position);
            holder.name.setText(commonModel.getProductName());
            Glide.with(context).load(commonModel.getIcons()).into(holder.logo);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // With any other host the click does nothing.
                    if (context instanceof BillCompany) {
                        ((BillCompany) context).next(commonModel);
                    } else if (context instanceof BillCats) {
                        ((BillCats) context).next(commonModel);
                    }
                }
            });

        } catch (Exception ex) {

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.company_bill_cat, parent, false);
        return new ViewHolder(itemView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView logo;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.name);
            logo = itemView.findViewById(R.id.logo);
        }
    }

}
