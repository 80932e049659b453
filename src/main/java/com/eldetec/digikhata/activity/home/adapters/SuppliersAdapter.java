/*
 * Shows supplier rows in a RecyclerView and narrows them by a search query over name, phone and
 * address. Filtering always scans _search, the list object given to the constructor, while list
 * holds the rows now displayed. Each published result also updates SupplierFragment.clientList and
 * triggers its search-balance recalculation. Row taps go through an AdapterClickListener of kind
 * 3, which calls handleItemClick to open SupplierLedgerActivity. The context has to be a
 * DashboardActivity, because the click paths cast it to one.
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
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.SupplierFragment;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

public class SuppliersAdapter extends RecyclerView.Adapter<SuppliersAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Rows now displayed; it starts as the same object as _search and is replaced in
     * publishResults.
     */
    private ArrayList<CommonModel> list;
    /**
     * Unfiltered source for every query; it is the caller's list object itself, not a copy, so the
     * caller's later changes show up in the next filter run.
     */
    private ArrayList<CommonModel> _search;
    /**
     * Ids of selected rows; a bound row whose id is found here gets the selected background.
     */
    private ArrayList<String> selectedIds;
    private SupplierFragment supplierFragment;
    private String language;

    public SuppliersAdapter(Context context, ArrayList<CommonModel> list, ArrayList<String> selectedIds, SupplierFragment supplierFragment) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.selectedIds = selectedIds;
        this.supplierFragment = supplierFragment;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence debt) {

                // ViewUtils.toNormalizedLowerCase prepares the query and each field is lower-cased
                // below, so matching ignores case.
                String charString = ViewUtils.toNormalizedLowerCase(debt);
                // Starts as _search itself; only a non-empty query swaps in a new list, which lets
                // publishResults tell the two cases apart by identity.
                ArrayList<CommonModel> result = _search;
                // An empty query returns the full list, so the adapter shows everything again.
                if (!charString.isEmpty()) {
                    ArrayList<CommonModel> filteredList = new ArrayList<>();
                    for (CommonModel cls : _search) {
                        // Example: query "98" keeps a supplier whose phone contains "98" even when
                        // name and address do not; matches keep the order of _search and appear
                        // once each.
                        if (cls.getName().toLowerCase().contains(charString) ||
                                cls.getPhone().toLowerCase().contains(charString) ||
                                cls.getAddress().toLowerCase().contains(charString)) {
                            filteredList.add(cls);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // This is the same object built in performFiltering, so the identity test below
                // still works.
                ArrayList<CommonModel> result = (ArrayList<CommonModel>) results.values;
                // The full list refills the fragment's clientList in place, so the fragment keeps
                // its own list object.
                if (result == _search) {
                    supplierFragment.clientList.clear();
                    supplierFragment.clientList.addAll(_search);
                } else {
                    // A filtered list replaces the fragment's clientList instead of refilling it.
                    // Any reference held to the old list keeps its previous contents.
                    supplierFragment.clientList = result;
                }
                // list is assigned only after the fragment is updated; notifyDataSetChanged then
                // makes RecyclerView rebind every visible row from it.
                list = result;
                notifyDataSetChanged();
                // Totals are recomputed only after the adapter has the new list, so they read the
                // clientList set above.
                supplierFragment.calculateSuppliersSearchBalances();
            }
        };
    }

    /**
     * There is no bounds check: a position outside 0..size-1, such as -1, makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public CommonModel getItem(int position) {
        return list.get(position);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, so the row can be left showing
        // values from the row this holder last displayed.
        try {
            CommonModel model = list.get(position);
            // Each property is reset on every bind because holders are recycled; the initials get
            // green text on the orange background.
            holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
            holder.tvInitials.setTextColor(context.getResources().getColor(R.color.colorGreen));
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

            // Photo priority: a local path is set directly, else the storage path is loaded with
            // Glide, else the default icon is set and the initials are shown.
            String profilePath = model.getLocal_path();
            String profileStoragePath = model.getStorage_path();
            // Only OutOfMemoryError is caught here, so a failed image decode is logged and binding
            // carries on.
            try {
                if (profilePath != null) {
                    // Clearing Glide first cancels a load still pending on this recycled view, so
                    // an older request cannot later replace the local image.
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageURI(Uri.parse(profilePath));
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else if (profileStoragePath != null) {
                    // Glide shows a tenth-size thumbnail before the full image, and the account
                    // icon until a result arrives.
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

            // Both branches set a color so that a recycled holder does not keep the selected
            // background from an earlier row.
            if (selectedIds.contains(model.getId()))
                holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.selectedColor));
            else
                holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));

            // The status is read again at click time: 1 calls SendReq and any other value calls
            // SendMoney; the button is only visible for statuses 1 and 2.
            holder.sendReq.setOnClickListener(v -> {
                if (model.getStatusMoney() == 1) {
                    ((DashboardActivity) context).SendReq(model);
                } else {
                    ((DashboardActivity) context).SendMoney(model);
                }
            });

            // Kind 3 falls into AdapterClickListener's default case, which calls handleItemClick
            // below.
            holder.itemView.setOnClickListener(new AdapterClickListener(this, holder, model, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = ViewUtils.inflateLayout(parent, R.layout.mainitem, parent, false);
        return new ViewHolder(itemLayout);
    }

    /**
     * Static entry point for AdapterClickListener; it only forwards to this adapter's openLedger.
     */
    public static void handleItemClick(final SuppliersAdapter thiz, final ViewHolder holder, final CommonModel model, final View view) {
        thiz.openLedger(holder, model, view);
    }

    /**
     * Hides the soft keyboard, then opens SupplierLedgerActivity with the supplier's name, phone,
     * id under "cId" and first.
     */
    private void openLedger(final ViewHolder holder, final CommonModel model, View view) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A missing input service becomes a NullPointerException that the catch logs, so the
            // ledger still opens.
            Objects.requireNonNull(imm);
            imm.hideSoftInputFromWindow(holder.name.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        // The Minimize flag on the dashboard is cleared before the activity starts; the cast fails
        // unless the context is a DashboardActivity.
        Intent i = new Intent(context, SupplierLedgerActivity.class);
        ((DashboardActivity) context).Minimize = false;
        i.putExtra("name", model.getName());
        i.putExtra("phone", model.getPhone());
        i.putExtra("cId", model.getId());
        i.putExtra("first", model.getFirst());
        context.startActivity(i);
    }

    /**
     * Holds the mainitem child views found once per row view, so later binds reuse them.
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
            sendReq = itemView.findViewById(R.id.sendReq);
            ivThumb = itemView.findViewById(R.id.ivThumb);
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
