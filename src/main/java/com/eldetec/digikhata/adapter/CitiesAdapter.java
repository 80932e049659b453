/*
 * Lists city names in a RecyclerView with a search filter and passes the tapped city's name to the
 * screen that hosts the list. The filter searches the full list handed to the constructor and
 * swaps the displayed list for the matches. Each row's tap handler calls citySelect on the host
 * when it is a CustomerUpdateActivity, SupplierUpdateActivity or BusinessCardsActivity.
 */
package com.eldetec.digikhata.adapter;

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
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.customer.CustomerUpdateActivity;
import com.eldetec.digikhata.activity.supplier.SupplierUpdateActivity;
import com.eldetec.digikhata.model.CitiesModel;

import java.util.ArrayList;

public class CitiesAdapter extends RecyclerView.Adapter<CitiesAdapter.ViewHolder> implements Filterable {

    /**
     * Cities currently displayed; publishResults replaces it with each filter result.
     */
    ArrayList<CitiesModel> list;

    Context context;
    /**
     * Full, unfiltered list that every search scans; it is the same object the caller passed in.
     */
    ArrayList<CitiesModel> _search;

    public CitiesAdapter(ArrayList<CitiesModel> list, Context context) {
        this.list = list;
        this.context = context;
        _search = list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased and each name is lowercased before the substring test,
                // so a query of "lah" matches a city name such as "LAHORE".
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CitiesModel> result;
                if (charString.isEmpty()) {
                    // An empty query restores the full list by reference, not as a copy.
                    result = _search;
                } else {
                    ArrayList<CitiesModel> filteredList = new ArrayList<>();

                    for (CitiesModel contacts : _search) {
                        // A city with a null name would throw here, since toLowerCase is called
                        // without a check.
                        if (contacts.getName().toLowerCase().contains(charString)) {
                            filteredList.add(contacts);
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
                // Replaces the displayed list and redraws all rows; it runs on the main thread,
                // after performFiltering.
                list = (ArrayList<CitiesModel>) filterResults.values;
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
        // Any exception while binding is only logged, which leaves the row showing whatever it
        // held before.
        try {
            final  CitiesModel citiesModel = list.get(position);
            holder.cityname.setText(citiesModel.getName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the three listed host activities receive the chosen name; in any other
                    // context the tap does nothing.
                    if (context instanceof CustomerUpdateActivity) {
                        ((CustomerUpdateActivity) context).citySelect(citiesModel.getName());
                    }else if (context instanceof SupplierUpdateActivity) {
                        ((SupplierUpdateActivity) context).citySelect(citiesModel.getName());
                    }else if (context instanceof BusinessCardsActivity) {
                        ((BusinessCardsActivity) context).citySelect(citiesModel.getName());
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.card_city, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView cityname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cityname = itemView.findViewById(R.id.cityname);
        }
    }
}
