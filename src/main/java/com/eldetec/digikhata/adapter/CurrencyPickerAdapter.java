/*
 * Shows a searchable list of currencies, each row with a flag image and a country name, and
 * reports the tapped row's name and symbol back to the hosting activity. The full list lives in
 * _search, while list holds what is shown now. getFilter builds a subset of _search and swaps it
 * into list, and notifyDataSetChanged then rebinds every row. A row is drawn in a highlight color
 * when its country name occurs inside the selected string.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.eldetec.digikhata.activity.MoreActivity;
import com.eldetec.digikhata.activity.business.BusinessProfileActivity;
import com.eldetec.digikhata.model.CurrencyModel;

import java.util.ArrayList;

public class CurrencyPickerAdapter extends RecyclerView.Adapter<CurrencyPickerAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * The rows shown now. publishResults replaces it, so every bind, click and item count reads
     * the current filter result.
     */
    private ArrayList<CurrencyModel> list;
    /**
     * The unfiltered rows: the caller's list object itself. Filtering only reads it, so clearing
     * the query always restores every currency.
     */
    private ArrayList<CurrencyModel> _search;
    /**
     * Read with contains in onBindViewHolder, so it must be non-null when the first row binds.
     */
    private String selected;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

    public CurrencyPickerAdapter(Context context, ArrayList<CurrencyModel> list, String selected) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.selected = selected;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_currency_picker, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        holder.imageView.setImageResource(list.get(position).getCountryFlag());
        holder.tvName.setText(list.get(position).getCountryName());
        // This is a substring test, not equality: a row matches whenever its country name appears
        // anywhere inside selected, so selected may carry extra text around the name.
        if (selected.contains(list.get(position).getCountryName())){
            holder.tvName.setTextColor(Color.parseColor("#E74425"));
        }
        else {
            // Rows are recycled, so the normal color must be set again here. Without it, a view
            // reused from a highlighted row would keep the highlight.
            ViewUtils.setTextColorFromResource(context,R.color.countryAdapter,holder.tvName);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only MoreActivity is also given the flag resource. Every other host is cast to
                // BusinessProfileActivity, so the adapter works only inside one of these two
                // activities.
                if (context instanceof MoreActivity){
                    ((MoreActivity)context).currencySelected(list.get(position).getCountryName(), list.get(position).getSymbol(), list.get(position).getCountryFlag());
                }

                else{
                  ( (BusinessProfileActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol());

                }

            }
        });


    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<CurrencyModel> resultList;
                // An empty query after normalizing gives back the _search object itself rather
                // than a copy.
                if (charString.isEmpty()) {
                    resultList = _search;
                } else {
                    ArrayList<CurrencyModel> filteredList = new ArrayList<>();
                    for (CurrencyModel row : _search) {
                        // Both sides are lowercased, so the query "pak" keeps a row whose country
                        // name is "Pakistan". A row also stays if the query appears in its symbol.
                        if (row.getCountryName().toLowerCase().contains(charString) || row.getSymbol().toLowerCase().contains(charString)) {
                            filteredList.add(row);
                        }
                    }
                    resultList = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = resultList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // list becomes either _search itself or the new filtered copy. Positions captured
                // by earlier binds are refreshed by the full rebind that follows.
                list = (ArrayList<CurrencyModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {

        return list.size();
    }
}
