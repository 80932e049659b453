/*
 * Shows customer rows in a RecyclerView and narrows them by a search query over name, phone and
 * address. Filtering always scans _search, while list holds the rows now displayed. Each published
 * result also updates the owning CustomerFragment's clientList and makes it recompute search
 * balances. Binding a row attaches an AdapterClickListener of kind 2, which comes back through
 * handleItemClick to open that customer's ledger. The context has to be a DashboardActivity,
 * because the click paths cast it to one.
 */
package com.eldetec.digikhata.activity.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.CustomerFragment;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

public class CustomersAdapter extends RecyclerView.Adapter<CustomersAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Rows now displayed; it starts as the same object as _search and is replaced by each
     * published filter result.
     */
    private ArrayList<CommonModel> list;
    /**
     * Unfiltered source that every filter run scans; it is the caller's list object itself, so
     * changes the caller makes to that list are seen by the next query.
     */
    private ArrayList<CommonModel> _search;
    /**
     * Row ids that are selected; a row whose id is in this list gets the selected background when
     * bound.
     */
    private ArrayList<String> selectedIds;
    private CustomerFragment customerFragment;
    private String language;

    public CustomersAdapter(Context context, ArrayList<CommonModel> list, ArrayList<String> selectedIds, CustomerFragment customerFragment) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.selectedIds = selectedIds;
        this.customerFragment = customerFragment;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence debt) {
                // The query goes through ViewUtils.toNormalizedLowerCase and each field is
                // lower-cased before contains, so case is ignored: query "ram" matches the name
                // "Ramesh".
                String charString = ViewUtils.toNormalizedLowerCase(debt);
                // When published, an empty query refills the fragment's clientList in place, so the
                // fragment keeps its own list object and the adapter shows everything again.
                ArrayList<CommonModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CommonModel> filteredList = new ArrayList<>();
                    for (CommonModel cls : _search) {
                        // A customer is kept when any one of the three fields contains the query;
                        // it is added once even if several fields match, and the order of _search
                        // is kept.
                        if (cls.getName().toLowerCase().contains(charString) ||
                                cls.getPhone().toLowerCase().contains(charString) || cls.getAddress().toLowerCase().contains(charString)) {
                            filteredList.add(cls);
                        }
                    }
                    // When published, a non-empty query replaces the fragment's clientList with a
                    // new list instead of refilling it. Any reference held to the old list keeps
                    // its previous contents.
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The check compares identity, not equals: only the empty-query path returns the
                // _search object itself, so a filtered list with the same rows still takes the
                // else branch.
                list = (ArrayList<CommonModel>) results.values;
                if (list == _search) {
                    customerFragment.clientList.clear();
                    customerFragment.clientList.addAll(_search);
                } else {
                    customerFragment.clientList = list;
                }
                notifyDataSetChanged();
                // Totals are recomputed only after the adapter has the new list, so they read the
                // clientList set above.
                customerFragment.calculateCustomersSearchBalances();
            }
        };
    }

    /**
     * Returns null instead of throwing for positions outside 0..size-1, such as -1.
     */
    public CommonModel getItem(int position) {
        if (position > -1 && position < list.size())
            return list.get(position);
        else
            return null;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so the row may show a mix of new
        // values and whatever the recycled views held before.
        try {
            CommonModel model = list.get(position);
            // Every view property is set on each bind, because holders are recycled and would
            // otherwise keep the previous row's state.
            holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
            holder.name.setText(" " + model.getName() + " ");
            holder.mainDate.setText(" " + model.getCreated_at() + " ");
            holder.sub.setText(model.getShowAmount());
            holder.sub.setTextColor(model.getAmountColor());
            holder.givegot.setText(context.getString(model.getBalanceStatus()));
            holder.tvInitials.setText(model.getFirst());
            if (model.isPinned())
                holder.ivPin.setVisibility(View.VISIBLE);
            else
                holder.ivPin.setVisibility(View.GONE);

            // Photo source priority: a local path is shown directly, else the storage path is
            // loaded with Glide, else the default icon is set and the initials are shown instead.
            String profilePath = model.getLocal_path();
            String profileStoragePath = model.getStorage_path();
            // Only OutOfMemoryError is caught here, so a failed image decode is logged and the
            // rest of the row still binds.
            try {
                if (profilePath != null) {
                    // Clearing Glide first cancels any load still pending on this recycled view,
                    // so an older request cannot later replace the local image.
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageURI(Uri.parse(profilePath));
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else if (profileStoragePath != null) {
                    // Glide shows a tenth-size thumbnail, then the full image, and shows the
                    // account icon until a result arrives.
                    Glide
                            .with(context)
                            .load(profileStoragePath)
                            .thumbnail(0.1F)
                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                            .into(holder.ivThumb);
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);
                    holder.tvInitials.setVisibility(View.VISIBLE);
                    holder.ivThumb.setVisibility(View.GONE);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // A statusMoney of 1 shows a red request button and 2 a green sent button, both hiding
            // the give/got label; any other value hides the button and shows the label.
            if (model.getStatusMoney() == 1) {
                holder.sendReq.setText(context.getText(R.string.request));
                holder.sendReq.setTextColor(context.getResources().getColor(R.color.colorRed));
                holder.sendReq.setBackground(context.getResources().getDrawable(R.drawable.btn_red_round_border));
                holder.sendReq.setVisibility(View.VISIBLE);
                holder.givegot.setVisibility(View.GONE);
            } else if (model.getStatusMoney() == 2) {
                holder.sendReq.setText(context.getText(R.string.sent));
                holder.sendReq.setTextColor(context.getResources().getColor(R.color.colorGreen));
                holder.sendReq.setBackground(context.getResources().getDrawable(R.drawable.btn_green_round_border));
                holder.sendReq.setVisibility(View.VISIBLE);
                holder.givegot.setVisibility(View.GONE);
            } else {
                holder.sendReq.setVisibility(View.GONE);
                holder.givegot.setVisibility(View.VISIBLE);
            }

            // The white branch is needed so that a recycled holder last bound to a selected row
            // does not keep the selected color.
            if (selectedIds.contains(model.getId()))
                holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.selectedColor));
            else
                holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));

            // The status is read again at click time: 1 calls SendReq and any other value calls
            // SendMoney, which in practice means 2, since the button is visible only for 1 or 2.
            holder.sendReq.setOnClickListener(v -> {
                if (model.getStatusMoney() == 1) {
                    ((DashboardActivity) context).SendReq(model);
                } else {
                    ((DashboardActivity) context).SendMoney(model);
                }
            });

            // Kind 2 makes AdapterClickListener route the tap back to handleItemClick below.
            holder.itemView.setOnClickListener(new AdapterClickListener(this, holder, model, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout;
        itemLayout = ViewUtils.inflateLayout(parent, R.layout.mainitem, parent, false);
        return new ViewHolder(itemLayout);
    }

    /**
     * Static entry point for AdapterClickListener; it only forwards to this adapter's openLedger.
     */
    public static void handleItemClick(final CustomersAdapter thiz, final ViewHolder holder, final CommonModel model, final View view) {
        thiz.openLedger(holder, model, view);
    }

    /**
     * Hides the soft keyboard first so it does not stay up over the ledger screen, then starts
     * CustomerLedgerActivity with the customer's name, phone, id under "cId" and first.
     */
    private void openLedger(final ViewHolder holder, final CommonModel model, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // requireNonNull turns a missing input service into a NullPointerException that the
            // catch below logs, so the ledger still opens.
            Objects.requireNonNull(imm);
            imm.hideSoftInputFromWindow(holder.name.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // Clears the dashboard's Minimize flag before the ledger starts; the cast needs the
        // context to be a DashboardActivity.
        Intent i = new Intent(context, CustomerLedgerActivity.class);
        ((DashboardActivity) context).Minimize = false;
        i.putExtra("name", model.getName());
        i.putExtra("phone", model.getPhone());
        i.putExtra("cId", model.getId());
        i.putExtra("first", model.getFirst());
        context.startActivity(i);
    }

    /**
     * Looks up the mainitem child views once per row view, so binding reuses them instead of
     * searching the view tree each time.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView sub, name, mainDate, givegot, tvInitials;
        LinearLayout rlParent;
        CardView cvThumb;
        ImageView ivThumb, ivPin;
        TextView sendReq;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            sendReq = itemView.findViewById(R.id.sendReq);
            name = itemView.findViewById(R.id.name);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            mainDate = itemView.findViewById(R.id.mainDate);
            sub = itemView.findViewById(R.id.sub);
            givegot = itemView.findViewById(R.id.givegot);
            rlParent = itemView.findViewById(R.id.rlParent);
            ivPin = itemView.findViewById(R.id.ivPin);
        }
    }
}
