/*
 * Lists products for picking, mixing two kinds of rows in one ItemModel list: subcategory headers
 * and product rows. Taps go to the hosting ProductsActivity, which adds or removes a single
 * product or every product of a subcategory. The adapter only reflects isItemSelected and
 * isSubCatSelected. A Filter narrows the shown list by name against the full list kept in _search.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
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
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ProductsAdapter  extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> implements Filterable {

    private Context context;
    private ArrayList<ItemModel> list;
    /**
     * Full list used as the source for searches; it starts as the same object as list.
     */
    private ArrayList<ItemModel> _search;
    private String language;

    public ProductsAdapter(Context context, ArrayList<ItemModel> list) {
        this.context = context;
        this.list = list;
        this._search = this.list;

        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Only names are matched, lower-cased on both sides. An empty query returns the
                // full list object itself.
                String search = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ItemModel> result;
                if (search.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<ItemModel> filteredList = new ArrayList<>();
                    for (ItemModel item : _search) {
                        if (item.getName().toLowerCase().contains(search)) {
                            filteredList.add(item);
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
                // Replaces the shown list and redraws every row, since the result may differ
                // anywhere.
                list = (ArrayList<ItemModel>) filterResults.values;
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
        ItemModel model = list.get(position);

        // A header row blanks the product texts and clears the image, so a recycled view shows
        // nothing from a product it held before. A product row does the reverse, clearing the
        // header text.
        if (model.isSubCat()) {
            holder.tvSubCat.setText(model.getSubCategory());
            holder.tvName.setText("");
            holder.tvPrice.setText("");

            Glide.with(context).clear(holder.ivProduct);

            holder.rlSubCat.setVisibility(View.VISIBLE);
            holder.rlClick.setVisibility(View.GONE);
        } else {
            holder.rlSubCat.setVisibility(View.GONE);
            holder.rlClick.setVisibility(View.VISIBLE);

            holder.tvSubCat.setText("");
            holder.tvName.setText(model.getName());
            // The "Rs. " prefix is fixed, and Locale.US gives comma grouping with up to three
            // decimals: 1500 shows as "Rs. 1,500" and 12.5 as "Rs. 12.5".
            holder.tvPrice.setText("Rs. " + NumberFormat.getNumberInstance(Locale.US).format(model.getSellingPrice()));
            Glide.with(context).load(model.getImagePath()).thumbnail(0.1f).into(holder.ivProduct);
        }


        // Both checkboxes are set on every bind, whatever the row kind, so a recycled view never
        // keeps an old check state.
        holder.check.setChecked(model.isItemSelected());
        holder.chAll.setChecked(model.isSubCatSelected());

        holder.rlSubCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Casting context to ProductsActivity means this adapter must be built with that
                // activity as its context; any other context throws ClassCastException on tap.
                if (model.isSubCatSelected()) {
                    ((ProductsActivity) context).removeAllSubCat(model.getSubCategory());
                } else {
                    ((ProductsActivity) context).addAllSubCat(model.getSubCategory());
                }
            }
        });

        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's current position is passed so the activity can update the tapped
                // row, even if rows moved after binding.
                if (model.isItemSelected()) {
                    ((ProductsActivity) context).removeProduct(model, holder.getAbsoluteAdapterPosition());
                } else {
                    ((ProductsActivity) context).addProduct(model, holder.getAbsoluteAdapterPosition());
                }
            }
        });
    }

    @NonNull
    @Override
    public ProductsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_products, parent, false));
    }

    /**
     * Static, so a holder keeps no reference to an adapter; it only caches the card's views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvPrice, tvSubCat;
        ImageView  ivProduct;
        CheckBox check, chAll;
        RelativeLayout rlSubCat, rlClick;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rlSubCat = itemView.findViewById(R.id.rlSubCat);
            tvSubCat = itemView.findViewById(R.id.tvSubCat);
            rlClick = itemView.findViewById(R.id.rlClick);
            ivProduct = itemView.findViewById(R.id.ivProduct);
            tvName = itemView.findViewById(R.id.tvName);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            chAll = itemView.findViewById(R.id.chAll);
            check = itemView.findViewById(R.id.check);
        }
    }
}
