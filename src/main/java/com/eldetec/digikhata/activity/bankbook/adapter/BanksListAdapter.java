/*
 * Shows a searchable list of banks, each with an image and a name, to pick from. Tapping a row
 * passes that bank's image resource and name to the hosting AddBankActivity through bankSelected,
 * so the context must be that activity. Filtering replaces list with either the full _search list
 * or a new list of name matches, then redraws every row.
 */
package com.eldetec.digikhata.activity.bankbook.adapter;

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
import com.eldetec.digikhata.activity.bankbook.AddBankActivity;
import com.eldetec.digikhata.model.BankModel;

import java.util.ArrayList;

public class BanksListAdapter extends RecyclerView.Adapter<BanksListAdapter.ViewHolder> implements Filterable {

    private ArrayList<BankModel> list;
    /**
     * The full list of banks. It is assigned only in the constructor, so clearing the query always
     * brings back the rows the adapter was created with.
     */
    private ArrayList<BankModel> _search;
    private Context context;

    public BanksListAdapter(Context context, ArrayList<BankModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // getImage() is a drawable resource id, passed straight to setImageResource.
        holder.imageView.setImageResource(list.get(position).getImage());
        holder.tvName.setText(list.get(position).getName());
        // The handler reads list at tap time with the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                ((AddBankActivity) context).bankSelected(list.get(position).getImage(),list.get(position).getName());
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.dialog_bank_list, parent, false));
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence filterPattern) {
                String query = ViewUtils.toNormalizedLowerCase(filterPattern);
                ArrayList<BankModel> filtered;
                // An empty normalized query returns _search itself, so the full set comes back
                // without copying.
                if (query.isEmpty()) {
                    filtered = _search;
                }
                else {
                    ArrayList<BankModel> searchItems = new ArrayList<>();
                    for (BankModel item : _search) {
                        // Matches only on the name, case-insensitively, by substring. For example,
                        // "nat" keeps a name containing "Nat" or "NAT".
                        if (item.getName().toLowerCase().contains(query)) {
                            searchItems.add(item);
                        }
                    }
                    filtered = searchItems;
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the main thread. It swaps in the new list and redraws
                // every row, since any rows may have appeared or disappeared.
                list = (ArrayList<BankModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
