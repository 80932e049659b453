/*
 * Lists purchasable cards with a description and a formatted price, filters them by text, and
 * opens CardsBuyActivity with the chosen card's details. The list given to the constructor is kept
 * as the search source, and each filter result replaces the shown list. One image URL passed to
 * the constructor goes along with every card bought.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.UtilityBills.CardsBuyActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.CardsWallaModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CardWallaAdapter extends RecyclerView.Adapter<CardWallaAdapter.ViewHolder> implements Filterable {
    Context context;
    ArrayList<CardsWallaModel> list;
    /**
     * Every query searches this list, set once to the constructor's list.
     */
    ArrayList<CardsWallaModel> _search;
    /**
     * Shared by all rows and sent as the "imageUrl" extra on any purchase.
     */
    String imageUrl;
    public CardWallaAdapter(Context context, ArrayList<CardsWallaModel> list,String imageUrl) {
        this.context = context;
        this.list = list;
        _search=list;
        this.imageUrl=imageUrl;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(@NonNull CharSequence charSequence) {
                // An empty query restores the source list. Otherwise a card matches if its
                // lowercased description contains the query or its raw max sell value does, so
                // "50" also matches a card whose value is "500".
                String _searchString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CardsWallaModel> result;
                if (_searchString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CardsWallaModel> filteredList = new ArrayList<>();
                    for (CardsWallaModel row : _search) {
                        if (row.getDescription().toLowerCase().contains(_searchString) ||row.getSellMaxValue().contains(_searchString)) {
                            filteredList.add(row);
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
                // Swaps the shown list and redraws all rows.
                list = (ArrayList<CardsWallaModel>) filterResults.values;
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
            CardsWallaModel commonModel = list.get(position);

            holder.name.setText(commonModel.getDescription());

            try {
                // The max value is parsed as a double and formatted with US grouping, so currency
                // "USD" and value "1500" give "USD 1,500". If parsing throws, including on a null
                // value, the catch shows the raw value instead.
                holder.tvPrice.setText(commonModel.getSellCurrencyCode() + " " + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(commonModel.getSellMaxValue())));


            } catch (Exception e) {
                holder.tvPrice.setText(commonModel.getSellCurrencyCode() + " " + commonModel.getSellMaxValue());
            }

            // Out-of-stock cards hide the buy button and show the out label. Both visibilities are
            // set in each branch so a recycled row does not keep the other state.
            if (commonModel.isOutOfStock()) {
                holder.btnBuy.setVisibility(View.GONE);
                holder.tvOut.setVisibility(View.VISIBLE);

            } else {
                holder.btnBuy.setVisibility(View.VISIBLE);
                holder.tvOut.setVisibility(View.GONE);
            }
            holder.btnBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                                    // The card's code, description, service name, value range and
                                    // currency, plus the shared image URL, are passed under these
                                    // key names.
                                    Intent intent=new Intent(context, CardsBuyActivity.class);
                    intent.putExtra("code",commonModel.getCode());
                    intent.putExtra("description",commonModel.getDescription());
                    intent.putExtra("serviceName",commonModel.getServiceName());
                    intent.putExtra("sellMinValue",commonModel.getSellMinValue());
                    intent.putExtra("sellMaxValue",commonModel.getSellMaxValue());
                    intent.putExtra("sellCurrencyCode",commonModel.getSellCurrencyCode());
                    intent.putExtra("imageUrl",imageUrl);
                    context.startActivity(intent);
                }
            });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_card_walla, parent, false));
    }

    /**
     * Holds the views of cardlayout_card_walla; binding uses the name, price, out-of-stock label
     * and buy button.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView tvOut;
        TextView tvPrice;
        Button btnBuy;
        RelativeLayout rls;
        RelativeLayout rlmain;
        ImageView iv_selected, iv_edited;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            tvOut = itemView.findViewById(R.id.tvOut);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            btnBuy = itemView.findViewById(R.id.btnBuy);
            rls = itemView.findViewById(R.id.rls);
            iv_selected = itemView.findViewById(R.id.iv_selected);
            iv_edited = itemView.findViewById(R.id.iv_edited);
            rlmain = itemView.findViewById(R.id.rlmain);
        }
    }
}
