/*
 * Shows deposit-history entries (CardsWallaModel) as cards with a thumbnail and several text
 * fields, and lets the host search them. The rows passed to the constructor are kept in _search as
 * the full set, while list is what the RecyclerView actually displays. The Filter builds a subset
 * from _search, and publishResults swaps it into list and redraws everything. Tapping a thumbnail
 * asks the hosting BankDepositHistoryActivity to show the full image.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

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
import com.eldetec.digikhata.activity.wallet.BankDepositHistoryActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.CardsWallaModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class BankDepositHistoryAdapter extends RecyclerView.Adapter<BankDepositHistoryAdapter.ViewHolder> implements Filterable {


    /**
     * Both fields start as the same ArrayList as the constructor argument. list is replaced only
     * by publishResults, and _search is never reassigned, so filtering always starts from the full
     * set.
     */
    ArrayList<CardsWallaModel> list, _search;
    Context context;

    public BankDepositHistoryAdapter(Context context, ArrayList<CardsWallaModel> list) {
        this.context = context;
        this.list = list;
        _search = list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                // The query is normalized and lowercased through ViewUtils before matching, so
                // only the row side needs lowercasing below.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CardsWallaModel> result;
                // An empty query returns _search itself, so publishing it restores the full,
                // unfiltered list object rather than a copy.
                if (charString.isEmpty()) {
                    result = _search;
                } else {

                    ArrayList<CardsWallaModel> filteredList = new ArrayList<>();
                    for (CardsWallaModel row : _search) {
                        // The description, the sell max value and the code are lowercased before
                        // matching against the lowercased query. All three must be non-null.
                        if (row.getDescription().toLowerCase().contains(charString) || row.getSellMaxValue().toLowerCase().contains(charString) || row.getCode().toLowerCase().contains(charString)) {
                            // For example, the query "12" keeps a row whose code is "A120" even
                            // when its description and sell max value do not contain it.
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
                // The unchecked cast holds because performFiltering always stores an
                // ArrayList<CardsWallaModel> in values. The full refresh is needed because the
                // whole backing list is replaced.
                list = (ArrayList<CardsWallaModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @NonNull
    @Override
    public BankDepositHistoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_deposit_history, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the thumbnail click listener below can capture this row's model.
        final CardsWallaModel commonModel = list.get(position);
        holder.name.setText(commonModel.getDescription());
        holder.sub.setText(commonModel.getSellMaxValue());
        // The text views are filled as follows: denominations go into mainDate, sell max value
        // into sub, and category into tvReason.
        holder.mainDate.setText(commonModel.getDenominations());
        holder.tvReason.setText(commonModel.getCategory());
        String code = commonModel.getCode();
        holder.tvId.setText(code);

        // getCode must not be null. An empty code hides tvId, and both branches set visibility
        // because holders are recycled.
        if (code.isEmpty()) {
            holder.tvId.setVisibility(View.GONE);
        } else {
            holder.tvId.setVisibility(View.VISIBLE);
        }

        // Glide resizes the image to 200 by 250 pixels before putting it into the thumbnail.
        Glide.with(context).load(commonModel.getImageUrl()).apply(new RequestOptions().override(200, 250))
                .into(holder.ivThumb);

        // The listener is set again on every bind so that it refers to the current row. The
        // context must be a BankDepositHistoryActivity, otherwise the cast throws when the
        // thumbnail is tapped.
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BankDepositHistoryActivity) context).showFullImage(commonModel.getImageUrl());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivThumb;
        TextView mainDate, sub, name, tvReason, tvId;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            mainDate = itemView.findViewById(R.id.mainDate);
            sub = itemView.findViewById(R.id.sub);
            name = itemView.findViewById(R.id.name);
            tvReason = itemView.findViewById(R.id.tvReason);
            tvId = itemView.findViewById(R.id.tvId);
        }
    }
}
