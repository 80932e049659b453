/*
 * Shows saved utility-bill consumers in a RecyclerView and lets a search string narrow them by
 * consumer name or number. The filter reads the full set in _search and publishes its result into
 * list, which every bind and count reads. A row tap starts PayBill for rows whose first field is
 * "credit card" and PayBillName for all others, passing the consumer's details as intent extras.
 * The menu icon sends the row to the hosting UBPActivity's showMenu, so the adapter must be built
 * with that activity as its context.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.UtilityBills.Models.ConsumerModel;
import com.eldetec.digikhata.activity.wallet.UtilityBills.PayBill;
import com.eldetec.digikhata.activity.wallet.UtilityBills.PayBillName;
import com.eldetec.digikhata.activity.wallet.UtilityBills.UBPActivity;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ConsumerListAdapter extends RecyclerView.Adapter<ConsumerListAdapter.ViewHolder> implements Filterable {

    /**
     * list is what is shown and _search is the full set; both start as the same list object, and
     * only filtering makes list a different one.
     */
    private ArrayList<ConsumerModel> list, _search;
    private Context context;
    private String language;

    public ConsumerListAdapter(Context context, ArrayList<ConsumerModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // An empty query hands back the _search object itself, so clearing the search
                // shows every consumer again.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ConsumerModel> filtered;
                if (charString.isEmpty()) {
                    filtered = _search;
                } else {
                    ArrayList<ConsumerModel> filterList = new ArrayList<>();
                    for (ConsumerModel row : _search) {
                        // A row matches when the query is a substring of its lowercased name or
                        // number, so "12" keeps number "0312" and also any name that contains
                        // "12".
                        if (row.getConsumerName().toLowerCase().contains(charString) || row.getConsumerNumber().toLowerCase().contains(charString)) {
                            filterList.add(row);
                        }
                    }
                    filtered = filterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swapping list changes what positions mean, so every row is rebound from the
                // filtered list.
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
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any exception while binding is printed and the row keeps whatever was set before the
        // failure.
        try {
            ConsumerModel commonModel = list.get(position);

            holder.tvName.setText(commonModel.getConsumerName());
            holder.tvShort.setText(commonModel.getShortName());
            holder.tvConsumer.setText(commonModel.getConsumerNumber());
            holder.tvStatus.setText(commonModel.getStatus());
            holder.tvFilter.setText(commonModel.getFirst());

            // Status and the paid section are hidden on every row, even though the status text is
            // filled just above.
            holder.tvStatus.setVisibility(View.GONE);
            holder.linearPaid.setVisibility(View.GONE);

            // The placeholder shows while Glide loads the company icon URL.
            Glide.with(context).load(commonModel.getCompany_icon()).placeholder(R.drawable.baseline_image_24).into(holder.ivThumb);
            holder.itemView.setOnClickListener(v -> {
                // The comparison ignores case. Credit-card rows also get a one-element
                // consumerNumbersList and screen "directInquiry"; other rows get from "list"
                // instead.
                if (commonModel.getFirst().equalsIgnoreCase("credit card")) {
                    Intent intent = new Intent(context, PayBill.class);
                    ArrayList<String> consumerNumbers = new ArrayList<>();
                    consumerNumbers.add(commonModel.getConsumerNumber());
                    intent.putExtra("product", commonModel.getProductName());
                    intent.putExtra("id", commonModel.getId());
                    // Company and product IDs go as strings through "" + concatenation, so an ID
                    // of 7 arrives as "7".
                    intent.putExtra("catId", "" + commonModel.getCompanyID());
                    intent.putExtra("proId", "" + commonModel.getProductID());
                    intent.putExtra("icons", commonModel.getCompany_icon());
                    intent.putExtra("CustomerName", commonModel.getConsumerName());
                    intent.putExtra("nickName", commonModel.getNickName());
                    intent.putExtra("CustomerMobile", commonModel.getCustomerMobile());
                    intent.putExtra("ConsumerNo", commonModel.getConsumerNumber());
                    intent.putExtra("consumerNumbersList", consumerNumbers);
                    intent.putExtra("screen", "directInquiry");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, PayBillName.class);
                    intent.putExtra("product", commonModel.getProductName());
                    intent.putExtra("id", commonModel.getId());
                    intent.putExtra("catId", "" + commonModel.getCompanyID());
                    intent.putExtra("proId", "" + commonModel.getProductID());
                    intent.putExtra("icons", commonModel.getCompany_icon());
                    intent.putExtra("CustomerName", commonModel.getConsumerName());
                    intent.putExtra("nickName", commonModel.getNickName());
                    intent.putExtra("CustomerMobile", commonModel.getCustomerMobile());
                    intent.putExtra("ConsumerNo", commonModel.getConsumerNumber());
                    intent.putExtra("from", "list");
                    context.startActivity(intent);
                }
            });

            // The cast to UBPActivity runs at click time, and the position passed is the one
            // captured when this row was bound.
            holder.ivMenu.setOnClickListener(v -> ((UBPActivity) context).showMenu(v, commonModel.getId() + "", position, commonModel));

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated without being attached because RecyclerView attaches item views
        // itself.
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_consumer_list, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb, ivMenu;
        TextView tvShort, tvName, tvConsumer, tvFilter, tvStatus, tvDate, tvAmount;
        LinearLayout linearPaid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            tvShort = itemView.findViewById(R.id.tvShort);
            tvName = itemView.findViewById(R.id.tvName);
            tvConsumer = itemView.findViewById(R.id.tvConsumer);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvFilter = itemView.findViewById(R.id.tvFilter);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDate = itemView.findViewById(R.id.tvDate);
            ivMenu = itemView.findViewById(R.id.ivMenu);
            linearPaid = itemView.findViewById(R.id.linearPaid);
        }
    }

}
