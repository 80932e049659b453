/*
 * Lists voucher categories with an image each and filters them by category text. The filter reads
 * the full set in _search and publishes its result into list, which binding and the item count
 * use. Tapping a category opens CardWallaHome with that category's name and image URL.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.UtilityBills.CardWallaHome;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.CardsWallaModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class VouchersAdapter extends RecyclerView.Adapter<VouchersAdapter.ViewHolder> implements Filterable {

    /**
     * list is shown and _search is the full set; both are the same object until a filter result
     * replaces list.
     */
    ArrayList<CardsWallaModel> list, _search;
    Context context;

    public VouchersAdapter(Context context, ArrayList<CardsWallaModel> list) {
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
                ArrayList<CardsWallaModel> result;
                // An empty query restores the whole _search list.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CardsWallaModel> filterList = new ArrayList<>();
                    for (CardsWallaModel row : _search) {
                        // Only the category is searched, as a lowercased substring, so "game"
                        // keeps "Gaming Cards".
                        if(row.getCategory().toLowerCase().contains(charString)) {
                            filterList.add(row);
                        }
                    }
                    result = filterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The filtered list becomes the source for getItemCount and onBindViewHolder.
                list = (ArrayList) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VouchersAdapter.ViewHolder holder, int position) {
        // Unlike the other adapters, this bind has no try block, so an exception here is thrown to
        // RecyclerView.
        CardsWallaModel commonModel = list.get(position);

        holder.name.setText(commonModel.getCategory());
        Glide.with(context).load(commonModel.getImageUrl()).placeholder(R.drawable.baseline_image_24).into(holder.ivIcon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // CardWallaHome receives the category under "category" and the image URL under
                // "image".
                Intent intent = new Intent(context, CardWallaHome.class);
                intent.putExtra("category",commonModel.getCategory());
                intent.putExtra("image",commonModel.getImageUrl());
                context.startActivity(intent);

            }
        });
    }

    @NonNull
    @Override
    public VouchersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated unattached and wrapped straight into a holder.
        return new VouchersAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_vouchers, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView ivIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tvName);
            ivIcon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
