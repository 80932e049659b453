/*
 * Lists subcategories with their item counts and marks the one equal to the selection string given
 * at construction. A tap asks the hosting ProductsActivity to scroll to that subcategory, so the
 * context must be a ProductsActivity or the cast fails.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.ProductsActivity;
import com.eldetec.digikhata.model.ItemModel;

import java.util.ArrayList;

public class SubCatAdapter extends RecyclerView.Adapter<SubCatAdapter.ViewHolder> {
    private Context context;
    private ArrayList<ItemModel> list;
    private String selected;

    public SubCatAdapter(Context context, ArrayList<ItemModel> subCat, String selected) {
        this.context = context;
        this.list = subCat;
        this.selected = selected;
    }

    @NonNull
    @Override
    public SubCatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewUtils.inflateLayout(parent, R.layout.sub_cat_selection_item, parent, false);
        return new SubCatAdapter.ViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvCount;
        RelativeLayout rlClick;
        View view;

        public ViewHolder(@NonNull View view) {
            super(view);
            rlClick = view.findViewById(R.id.rlClick);
            tvName = view.findViewById(R.id.tvName);
            tvCount = view.findViewById(R.id.tvCount);
            this.view = view.findViewById(R.id.view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ItemModel model = list.get(position);

        String cat = model.getSubCategory();
        // equals is called on the row's subcategory, so that value must not be null; a null
        // selection marks no row. INVISIBLE rather than GONE keeps the marker's space, so the rows
        // stay aligned.
        if (cat.equals(selected)) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.INVISIBLE);
        }
        holder.tvName.setText(cat);
        // The count is converted to a String because setText with an int is read as a string
        // resource id.
        holder.tvCount.setText(String.valueOf(model.getItemCount()));
        // The listener captures cat, so a recycled row scrolls to the subcategory it was last
        // bound to.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ProductsActivity) context).scrollTo(cat);
            }
        });

    }

}
