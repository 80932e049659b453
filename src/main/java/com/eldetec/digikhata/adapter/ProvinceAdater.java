package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.CustomerUpdateActivity;
import com.eldetec.digikhata.activity.supplier.SupplierUpdateActivity;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.databinding.CardCityBinding;
import com.eldetec.digikhata.model.CitiesModel;

import java.util.ArrayList;

/**
 * Lists province names with a search filter; the tapped name goes to the host screen's
 * provinceSelect.
 */
public class ProvinceAdater extends RecyclerView.Adapter<ProvinceAdater.ViewHolder> implements Filterable {
    private ArrayList<CitiesModel> list;
    private final ArrayList<CitiesModel> all;
    private final Context context;

    public ProvinceAdater(ArrayList<CitiesModel> list, Context context) {
        this.list = list;
        this.all = list;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                String query = ViewUtils.toNormalizedLowerCase(text);
                ArrayList<CitiesModel> filtered = new ArrayList<>();
                for (CitiesModel model : all) {
                    if (query.isEmpty() || model.getName().toLowerCase().contains(query)) filtered.add(model);
                }
                FilterResults results = new FilterResults();
                results.values = query.isEmpty() ? all : filtered;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                list = (ArrayList<CitiesModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CardCityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = list.get(position).getName();
        holder.binding.cityname.setText(name);
        holder.itemView.setOnClickListener(v -> {
            if (context instanceof CustomerUpdateActivity) {
                ((CustomerUpdateActivity) context).provinceSelect(name);
            } else if (context instanceof SupplierUpdateActivity) {
                ((SupplierUpdateActivity) context).provinceSelect(name);
            } else if (context instanceof MoneyOut) {
                ((MoneyOut) context).provinceSelect(name);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CardCityBinding binding;

        ViewHolder(CardCityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
