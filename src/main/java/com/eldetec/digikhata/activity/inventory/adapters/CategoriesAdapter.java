/*
 * Shows a grid or list of inventory categories, each with a name and an icon resource. Tapping one
 * opens ProductsActivity for that category. The adapter displays the list it is given as is and
 * never filters or changes it.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.ProductsActivity;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder>{
    private Context context;
    private String language;
    private ArrayList<ItemModel> list;

    public CategoriesAdapter(Context mContext, ArrayList<ItemModel> list) {
        this.context = mContext;
        this.list = list;
        this.language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getImageId is passed straight to setImageResource, so it must be a valid drawable
        // resource id.
        ItemModel itemModel = list.get(position);
        holder.tvName.setText(itemModel.getName());
        holder.ivCat.setImageResource(itemModel.getImageId());

        // The listener captures this row's model. Each bind replaces the previous listener, so a
        // recycled holder opens the category it currently shows.
        holder.rlClick.setOnClickListener(view -> {
            Intent intent = new Intent(context, ProductsActivity.class);
            // The category's id and name go out under the keys "productId" and "productName",
            // which ProductsActivity reads.
            intent.putExtra("productId",itemModel.getId());
            intent.putExtra("productName",itemModel.getName());
            context.startActivity(intent);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_categories, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Caches the clickable container, the icon and the name label of one category card.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlClick;
        ImageView ivCat;
        TextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCat = itemView.findViewById(R.id.ivCat);
            tvName = itemView.findViewById(R.id.tvName);
            rlClick = itemView.findViewById(R.id.rlClick);
        }
    }
}
