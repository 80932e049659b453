/*
 * Shows bill companies as rows with a name and a remotely loaded icon, and lets the user narrow
 * them by a text query. The constructor stores the given list as both the displayed list and the
 * search source. Each query searches the source and publishResults swaps the displayed list for
 * the result, so successive queries do not compound. A row tap hands the chosen model to the next
 * method of the hosting activity when that activity is BillCompany or BillCats.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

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

public class BillCompanyAdapter extends RecyclerView.Adapter<BillCompanyAdapter.ViewHolder> implements Filterable {
    Context context;
    /**
     * Rows currently shown; replaced each time a filter result is published.
     */
    ArrayList<BillTypeModel> list;
    /**
     * Source searched by every query, set once in the constructor to the list passed in.
     */
    ArrayList<BillTypeModel> _search;

    public BillCompanyAdapter(Context context, ArrayList<BillTypeModel> list) {
        this.context = context;
        this.list = list;
        _search = list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(@NonNull CharSequence charSequence) {
                // An empty query returns the source list unchanged. Otherwise a row is kept when
                // its lowercased product name or category name contains the query, so "gas" keeps
                // a row whose category is "Gas" even if its product name lacks it.
                String _searchString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<BillTypeModel> result;
                if (_searchString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<BillTypeModel> filteredList = new ArrayList<>();
                    for (BillTypeModel row : _search) {
                        if (row.getProductName().toLowerCase().contains(_searchString) || row.getCategoryName().toLowerCase().contains(_searchString)) {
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
                 // Positions used in onBindViewHolder index this list, so after the swap they
                 // refer to the filtered rows.
                 list = (ArrayList<BillTypeModel>) filterResults.values;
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
        // Any exception while binding is caught and ignored, so the row keeps whatever was set
        // before it was thrown.
        try {


            BillTypeModel commonModel = list.get(position);
            holder.name.setText(commonModel.getProductName());
            Glide.with(context).load(commonModel.getIcons()).into(holder.logo);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap does something only when the adapter's context is one of these two
                    // activities; with any other context it is ignored.
                    if (context instanceof BillCompany) {
                        BillCompany companyActivity = (BillCompany) context;
                        companyActivity.next(commonModel);
                    } else if (context instanceof BillCats) {
                        BillCats cats = (BillCats) context;
                        cats.next(commonModel);
                    }

                }
            });
        } catch (Exception ignored) {
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new ViewHolder(ViewUtils.inflateLayout(parent,R.layout.company_bill_layout,parent,false));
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
