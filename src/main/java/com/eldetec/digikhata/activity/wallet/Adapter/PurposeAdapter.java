/*
 * Lists bankModel entries by their description and lets a Filter narrow them by name. The
 * constructor stores one list in both `list`, which is what the rows show, and `_search`, which is
 * the source the filter scans. performFiltering either builds a new matching list or returns
 * `_search` for an empty query. publishResults then swaps that list into `list` and redraws every
 * row.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.CustomerUpdateActivity;
import com.eldetec.digikhata.activity.supplier.SupplierUpdateActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;

import java.util.ArrayList;

public class PurposeAdapter extends RecyclerView.Adapter<PurposeAdapter.ViewHolder> implements Filterable {
    /**
     * Read by getItemCount and onBindViewHolder, and replaced on every published filter result.
     */
    ArrayList<bankModel> list;
    /**
     * Never reassigned after construction, so each query scans the full original list rather than
     * the previous result. Because it is the caller's own list object, later changes the caller
     * makes to that list appear in later searches.
     */
    ArrayList<bankModel> _search;
    Context context;

    public PurposeAdapter(ArrayList<bankModel> list, Context context) {
        this.list = list;
        this._search = list;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query is normalized to lower case and compared with each row's lower-cased
                // name as a substring, so "al" matches a name such as "Allied". Matching uses
                // getName, not the description that onBindViewHolder displays.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<bankModel> result;
                if (charString.isEmpty()) {
                    // An empty query returns the whole source list, which restores every row.
                    result = _search;
                } else {
                    ArrayList<bankModel> filteredList = new ArrayList<>();
                    for (bankModel row : _search) {
                        if (row.getName().toLowerCase().contains(charString)) {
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
                // Filter delivers results on the main thread, so replacing the list and calling
                // notifyDataSetChanged here redraws all rows safely for the UI.
                list = (ArrayList<bankModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView cityname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cityname = itemView.findViewById(R.id.cityname);
        }
    }

    @NonNull
    @Override
    public PurposeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PurposeAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.card_city, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PurposeAdapter.ViewHolder holder, int position) {
        // Any exception while binding is printed, and a recycled row then keeps whatever text it
        // showed before.
        try {
            bankModel model = list.get(position);
            holder.cityname.setText(model.getDescription());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof CustomerUpdateActivity) {
                    } else if (context instanceof SupplierUpdateActivity) {

                    } else if (context instanceof MoneyOut) {
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
