package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.databinding.CardCityBinding;
import com.eldetec.digikhata.model.CitiesModel;

import java.util.ArrayList;

/**
 * The province list of the business card's address; the tapped name becomes the card's city
 * (BusinessCardsActivity.citySelect).
 */
public class ProvicesAdapter extends RecyclerView.Adapter<ProvicesAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<CitiesModel> list;

    public ProvicesAdapter(Context context, ArrayList<CitiesModel> list) {
        this.context = context;
        this.list = list;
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
            if (context instanceof BusinessCardsActivity) {
                ((BusinessCardsActivity) context).citySelect(name);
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
