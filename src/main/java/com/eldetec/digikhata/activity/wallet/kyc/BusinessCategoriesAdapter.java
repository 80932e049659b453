package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eldetec.digikhata.databinding.CardlayoutBusinessCatBinding;
import com.eldetec.digikhata.model.NewBusinessCat;

import java.util.ArrayList;

/**
 * The business categories of KycCategoriesBottomSheet: icon and name; a tap gives the category and
 * its id to BusinessInfoDetailedKYC.
 */
public class BusinessCategoriesAdapter extends RecyclerView.Adapter<BusinessCategoriesAdapter.ViewHolder> {
    final Context context;
    final ArrayList<NewBusinessCat> list;

    public BusinessCategoriesAdapter(Context context, ArrayList<NewBusinessCat> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CardlayoutBusinessCatBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewBusinessCat cat = list.get(position);
        holder.binding.tvName.setText(cat.getName());
        Glide.with(context).load(cat.getPrice()).into(holder.binding.imageView);
        holder.binding.linearClick.setOnClickListener(v -> {
            if (context instanceof BusinessInfoDetailedKYC) ((BusinessInfoDetailedKYC) context).setCategory(cat.getName(), cat.getId());
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final CardlayoutBusinessCatBinding binding;

        ViewHolder(CardlayoutBusinessCatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
