/*
 * Shows inventory items as cards in a RecyclerView, with name, initials, last-update time, amount,
 * quantity coloured by stock level, a unit label and a thumbnail, and opens an item's ledger
 * screen when its card is tapped. Rows come from list, which a name filter replaces with matches
 * taken from _search, the list given at construction. For type "1", "2" or "3", publishResults
 * also writes the result into the matching fragment's arrayList, and types "1" and "2" tell that
 * fragment whether to show its no-data state. The constructor used must set the fragment that
 * matches its type string, because publishResults uses the fragment chosen by type without a null
 * check.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.SingleItemLedgerActivity;
import com.eldetec.digikhata.activity.inventory.fragments.AllItemsFragment;
import com.eldetec.digikhata.activity.inventory.fragments.LowStockFragment;
import com.eldetec.digikhata.activity.inventory.fragments.ZeroStockFragment;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class AllItemsAdapter extends RecyclerView.Adapter<AllItemsAdapter.ViewHolder> implements Filterable {
    /**
     * Rows shown right now; getItemCount and onBindViewHolder read it, and publishResults replaces
     * it with each filter result.
     */
    private ArrayList<ItemModel> list;
    /**
     * Source that every query is matched against; each constructor makes it the same object as
     * list, and only list changes later.
     */
    private ArrayList<ItemModel> _search;
    private Context context;
    /**
     * language is read from shared preferences with an empty default; type chooses which fragment
     * the filter updates: "1" all items, "2" low stock, "3" zero stock.
     */
    private String language, type;
    /**
     * Only the fragment passed to the constructor is set; the other two stay null.
     */
    AllItemsFragment allItemsFragment;
    LowStockFragment lowStockFragment;
    ZeroStockFragment zeroStockFragment;

    /**
     * Sets no fragment and no type, so filtering keeps list as it is and no fragment is updated.
     */
    public AllItemsAdapter(Context context, ArrayList<ItemModel> list) {
        this.context = context;
        this.list = list;
        _search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    public AllItemsAdapter(Context context, ArrayList<ItemModel> list, AllItemsFragment allItemsFragment, String type) {
        this.context = context;
        this.list = list;
        this.allItemsFragment = allItemsFragment;
        this.type = type;
        _search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    public AllItemsAdapter(Context context, ArrayList<ItemModel> list, LowStockFragment lowStockFragment, String type) {
        this.context = context;
        this.list = list;
        this.lowStockFragment = lowStockFragment;
        this.type = type;
        _search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    public AllItemsAdapter(Context context, ArrayList<ItemModel> list, ZeroStockFragment zeroStockFragment, String type) {
        this.context = context;
        this.list = list;
        this.zeroStockFragment = zeroStockFragment;
        this.type = type;
        _search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Holds the row's views, looked up once when the row is inflated, so binding does no
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvThumb;
        ImageView ivThumb;
        TextView tvName, tvInitials, txtSelling, tvPrice, tvQty, tvUnit, tvAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            tvName = itemView.findViewById(R.id.tvName);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            txtSelling = itemView.findViewById(R.id.txtSelling);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvQty = itemView.findViewById(R.id.tvQty);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            tvAmount = itemView.findViewById(R.id.tvAmount);
        }
    }


    @NonNull
    @Override
    public AllItemsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_items, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllItemsAdapter.ViewHolder holder, int position) {
        ItemModel item = null;
        // Any exception while binding is printed and swallowed, so the row keeps whatever was
        // already set on it, including values left from a recycled row.
        try {
            item = list.get(position);
            // context must be a ParentClass, or the cast throws into the outer catch; the stored
            // "yyyy-MM-dd HH:mm:ss" timestamp is reformatted as weekday, day, month, two-digit
            // year and 12-hour time.
            String date = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", (item.getUpdated_at()));
            holder.tvInitials.setText(item.getInitials());
            holder.tvName.setText(item.getName());
            holder.txtSelling.setText(date);
            // The amount is shown without its sign and grouped in US style, e.g. -1234.5 gives the
            // currency symbol followed by "1,234.5".
            double totalAmount = item.getTotalAmount();
            if (totalAmount > 0) {
                holder.tvAmount.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                holder.tvAmount.setText(MyApplication.currencySymbol
                        + NumberFormat.getNumberInstance(Locale.US).format(totalAmount));
            } else {
                holder.tvAmount.setTextColor(context.getResources().getColor(R.color.grayTextColor));
                holder.tvAmount.setText(MyApplication.currencySymbol
                        + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalAmount)));
            }

            // Above 5 is green, above 0 up to 5 uses the low-stock colour, and 0 or less is red;
            // e.g. 5 gives low stock, 5.5 gives green, 0 gives red.
            double qty = item.getQty();
            if (qty > 5) {
                holder.tvQty.setTextColor(context.getResources().getColor(R.color.colorGreen));
            } else if (qty > 0 && qty <= 5) {
                holder.tvQty.setTextColor(context.getResources().getColor(R.color.low_stock));
            } else {
                holder.tvQty.setTextColor(context.getResources().getColor(R.color.colorRed));
            }

            // The text comes from the item's string quantity, while the colour above comes from
            // the numeric one.
            holder.tvQty.setText(item.getsQty());

            // known unit codes map to localized labels; anything else is shown as is
            String tempUnit = item.getUnit();
            if (tempUnit.equals("pcs")) {
                holder.tvUnit.setText(R.string.pieces_pcs);
            } else if (tempUnit.equals("bags")) {
                holder.tvUnit.setText(R.string.bags_bags);
            } else if (tempUnit.equals("kg")) {
                holder.tvUnit.setText(R.string.kilogram_kg);
            } else if (tempUnit.equals("gm")) {
                holder.tvUnit.setText(R.string.gram_gm);
            } else if (tempUnit.equals("ltr")) {
                holder.tvUnit.setText(R.string.litre_ltr);
            } else if (tempUnit.equals("m")) {
                holder.tvUnit.setText(R.string.meter_m);
            } else if (tempUnit.equals("tola")) {
                holder.tvUnit.setText(R.string.tola_tola);
            } else if (tempUnit.equals("ft")) {
                holder.tvUnit.setText(R.string.foot_ft);
            } else if (tempUnit.equals("box")) {
                holder.tvUnit.setText(R.string.box);
            } else if (tempUnit.equals("pkt")) {
                holder.tvUnit.setText(R.string.packet);
            } else if (tempUnit.equals("ctn")) {
                holder.tvUnit.setText(R.string.carton);
            } else if (tempUnit.equals("dzn")) {
                holder.tvUnit.setText(R.string.dozen);
            } else if (tempUnit.equals("bdl")) {
                holder.tvUnit.setText(R.string.bundle);
            } else if (tempUnit.equals("rim")) {
                holder.tvUnit.setText(R.string.rim);
            } else if (tempUnit.equals("qtr")) {
                holder.tvUnit.setText(R.string.quarter);
            } else if (tempUnit.equals("can")) {
                holder.tvUnit.setText(R.string.can);
            } else if (tempUnit.equals("btl")) {
                holder.tvUnit.setText(R.string.bottles);
            } else if (tempUnit.equals("lbs")) {
                holder.tvUnit.setText(R.string.pound);
            } else if (tempUnit.equals("roll")) {
                holder.tvUnit.setText(R.string.roll);
            } else if (tempUnit.equals("gln")) {
                holder.tvUnit.setText(R.string.gallon);

            } else if (tempUnit.equals("than")) {
                holder.tvUnit.setText(R.string.than);
            } else if (tempUnit.equals("mann")) {
                holder.tvUnit.setText(R.string.mann);
            } else if (tempUnit.equals("ton")) {
                holder.tvUnit.setText(R.string.ton);
            } else if (tempUnit.equals("crt")) {
                holder.tvUnit.setText(R.string.crate);
            } else if (tempUnit.equals("yd")) {
                holder.tvUnit.setText(R.string.yards);
            } else if (tempUnit.equals("hrs")) {
                holder.tvUnit.setText(R.string.hours);
            } else if (tempUnit.equals("qtl")) {
                holder.tvUnit.setText(R.string.quintal);
            }else if (tempUnit.equals("mg")) {
                holder.tvUnit.setText(R.string.milligram);
            } else {
                holder.tvUnit.setText(tempUnit);
            }


            // A local path wins over the storage URL; Glide is cleared first so a pending load for
            // the recycled row can't later overwrite the local image.
            String imagePath = item.getLocal_path();
            String imageUrl = item.getStorage_path();

            try {
                if (imagePath != null) {
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageURI(Uri.parse(imagePath));
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else if (imageUrl != null) {
                    // Glide first shows a tenth-size thumbnail, and the box icon while loading.
                    Glide.with(context).load(imageUrl).thumbnail(0.1f).placeholder(R.drawable.ic_box).into(holder.ivThumb);
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else {
                    // With no image at all, the initials text takes the thumbnail's place.
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageResource(R.drawable.ic_box);
                    holder.tvInitials.setVisibility(View.VISIBLE);
                    holder.ivThumb.setVisibility(View.GONE);
                }
            } catch (OutOfMemoryError e) {
                // OutOfMemoryError is an Error, not an Exception, so the outer catch would not
                // stop it; it is caught here so the rest of the row still binds.
                e.printStackTrace();
            }

            // item is assigned more than once in this method, so the lambda needs this effectively
            // final copy.
            ItemModel finalItem = item;
            holder.itemView.setOnClickListener(v -> openItemLedger(finalItem, v));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void openItemLedger(ItemModel item, View view) {
        // The ledger screen gets only the item's id, under the key "itemId".
        Intent intent = new Intent(context, SingleItemLedgerActivity.class);
        intent.putExtra("itemId", item.getId());
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so it shrinks and grows with the query.
        return list.size();
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter; performFiltering runs on a worker thread and reads list
        // and _search, while publishResults runs on the UI thread and writes list.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query is normalized and lowercased, then matched as a substring of each
                // lowercased name, e.g. "ric" matches "Rice Bag".
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                // Types "1", "2" and "3" each compute filtered rows, which publishResults syncs
                // into their own fragment's arrayList. Any other type leaves list as it is.
                ArrayList<ItemModel> result = list;
                // The three type branches filter the same way; an empty query returns _search
                // itself, and publishResults detects that object by identity.
                if (type != null && type.equals("1")) {
                    if (charString.isEmpty()) {
                        result = _search;
                    } else {
                        ArrayList<ItemModel> filteredList = new ArrayList<>();
                        // Matching always scans _search, not the last result, so deleting
                        // characters brings rows back.
                        for (ItemModel row : _search) {

                            // name match condition
                            if (row.getName().toLowerCase().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                        result = filteredList;
                    }
                } else if (type != null && type.equals("2")) {
                    if (charString.isEmpty()) {
                        result = _search;
                    } else {
                        ArrayList<ItemModel> filteredList = new ArrayList<>();
                        for (ItemModel row : _search) {

                            // name match condition
                            if (row.getName().toLowerCase().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                        result = filteredList;
                    }
                } else if (type != null && type.equals("3")) {
                    if (charString.isEmpty()) {
                        result = _search;
                    } else {
                        ArrayList<ItemModel> filteredList = new ArrayList<>();
                        for (ItemModel row : _search) {

                            // name match condition
                            if (row.getName().toLowerCase().contains(charString)) {
                                filteredList.add(row);
                            }
                        }
                        result = filteredList;
                    }
                }


                // Any type other than "1", "2" or "3" returns the current list unchanged.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering only ever puts an ArrayList of items
                // into values.
                list = (ArrayList<ItemModel>) filterResults.values;

                // An empty query refills the fragment's list in place, so references to it stay
                // valid. Otherwise the fragment gets the new list object.
                if (type != null && type.equals("1")) {
                    // == compares references, so only the exact _search object takes the
                    // copy-in-place path; a new filtered list, even one holding every row,
                    // replaces the fragment's reference.
                    if (list == _search) {
                        allItemsFragment.arrayList.clear();
                        allItemsFragment.arrayList.addAll(_search);
                    } else {
                        allItemsFragment.arrayList = list;
                    }
                } else if (type != null && type.equals("2")) {
                    if (list == _search) {
                        lowStockFragment.arrayList.clear();
                        lowStockFragment.arrayList.addAll(_search);
                    } else {
                        lowStockFragment.arrayList = list;
                    }
                } else if (type != null && type.equals("3")) {
                    if (list == _search) {
                        zeroStockFragment.arrayList.clear();
                        zeroStockFragment.arrayList.addAll(_search);
                    } else {
                        zeroStockFragment.arrayList = list;
                    }
                }

                // The fragment gets "0" when no rows match and "1" otherwise; type "3" gets no
                // such update here.
                if (type != null && type.equals("1")) {
                    if (list.size() == 0) {
                        allItemsFragment.showNodata("0");
                    } else {
                        allItemsFragment.showNodata("1");
                    }
                } else if (type != null && type.equals("2")) {
                    if (list.size() == 0) {
                        lowStockFragment.showNodata("0");
                    } else {
                        lowStockFragment.showNodata("1");
                    }
                }
                // The whole list object may have been replaced, so every row is rebound instead of
                // sending item-level change events.
                notifyDataSetChanged();
                // refresh the list with filtered data
            }
        };
    }

    // Static entry points of ArgumentClickDispatcher.
    public static void onItemClick(AllItemsAdapter target, ItemModel item, View view) {
        // Opens the ledger for item through target's context; target must be non-null.
        target.openItemLedger(item, view);
    }
}
