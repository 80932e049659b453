/*
 * Lists invoice rows (ItemModel) in a RecyclerView, binds each into a card, opens
 * InvoiceDetailActivity on tap and supports text search. Two references share the data: list holds
 * what is shown, while _search keeps the full set given to the constructor. The Filter matches the
 * query against name, bill and details off the UI thread. publishResults then swaps list and
 * writes the result back into the hosting InvoiceActivity or ReportActivity, chosen by type. The
 * hosting context must therefore be that activity, and also a ParentClass for date formatting.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.ReportActivity;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class InvoicesAdapter extends RecyclerView.Adapter<InvoicesAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * list is replaced by each filter result; _search stays the unfiltered set and is the source
     * every search scans.
     */
    private ArrayList<ItemModel> list, _search;
    private String type;

    private String language;

    public InvoicesAdapter(Context c, ArrayList<ItemModel> list, String type) {
        context = c;
        this.list = list;
        // Both fields start as the same reference, so publishResults can detect an empty query by
        // identity (list == _search).
        _search = list;
        this.type = type;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_invoices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // Any exception while binding, including a context that is not a ParentClass, is printed,
        // and the row keeps whatever the recycled view last showed.
        try {
            ItemModel item = list.get(position);
            ParentClass pc = (ParentClass) context;

            // Reparses the stored entry date from "yyyy-MM-dd HH:mm:ss" into a short weekday, day,
            // month, two-digit year and 12-hour time with AM/PM marker.
            String entryDate = pc.dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", item.getEntryDate());

            holder.tvBill.setText(item.getBill());
            holder.tvDate.setText(entryDate);

            String heading = item.getBillHeading();
            // A heading such as "INV" shows as "INV#"; a null or empty heading falls back to
            // "Bill#".
            if (heading != null && heading.length() > 0) {
                holder.tvHeading.setText(heading.concat("#"));
            } else {
                holder.tvHeading.setText("Bill#");
            }

            if (item.isSelected()) {
                holder.tvPaid.setVisibility(View.VISIBLE);
            } else {
                holder.tvPaid.setVisibility(View.GONE);
            }

            // The amount is grouped with US separators after the app-wide currency symbol, e.g.
            // 12345.5 becomes the symbol followed by "12,345.5".
            holder.tvPrice.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(item.getTotalAmount()));
            holder.tvInitials.setText(item.getBill());

            String mName = item.getName();
            if (mName == null || mName.isEmpty()) {
                holder.tvParty.setVisibility(View.GONE);
            } else {
                holder.tvParty.setText(mName);
                holder.tvParty.setVisibility(View.VISIBLE);
            }

            int items = item.getItemCount();
            if (items > 0) {
                // Counts above one concatenate the number with R.string.items, e.g. 3 gives "3"
                // followed by that string; exactly one uses R.string.one_item; zero or less hides
                // the view.
                if (items > 1) {
                    holder.tvItems.setText(items + context.getString(R.string.items));
                } else {
                    holder.tvItems.setText(R.string.one_item);
                }
                holder.tvItems.setVisibility(View.VISIBLE);
            } else {
                holder.tvItems.setVisibility(View.GONE);
            }

            String local_path = item.getLocal_path();
            // Rows whose local path contains "CashRegister" get a green cash-in badge; other rows,
            // or a null path, hide it.
            if (local_path != null && local_path.contains("CashRegister")) {
                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);
                holder.tvCash.setTextColor(context.getResources().getColor(R.color.White));
                holder.tvCash.setBackground(context.getResources().getDrawable(R.drawable.buttongreen));
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }

            String details = item.getDetails();
            if (details == null || details.isEmpty()) {
                // The text is cleared as well as hidden, so a recycled view never keeps an earlier
                // row's details.
                holder.tvDetails.setText("");
                holder.tvDetails.setVisibility(View.GONE);
            } else {
                holder.tvDetails.setText(details);
                holder.tvDetails.setVisibility(View.VISIBLE);
            }

            // The listener captures this bind's item and is set again on every bind, so a recycled
            // view opens the invoice it currently shows.
            holder.itemView.setOnClickListener(view -> openInvoiceDetail(holder, item, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Hides the soft keyboard using the row's window token, then starts InvoiceDetailActivity with
     * the invoice id, the app-wide business id, from "Bill" and an empty partyId.
     */
    private void openInvoiceDetail(ViewHolder holder, ItemModel item, View v) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(holder.tvDate.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(context, InvoiceDetailActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("bId", MyApplication.business_id);
        intent.putExtra("from", "Bill");

        // source is "pos" only when the item's barcode equals "pos"; every other barcode gives
        // "Bill".
        if (item.getBarcode().equals("pos")) {
            intent.putExtra("source", "pos");
        } else {
            intent.putExtra("source", "Bill");
        }
        intent.putExtra("partyId", "");
        context.startActivity(intent);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on a worker thread, so it only reads _search and builds a
                // new list; it touches no views or activity fields.
                String str = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ItemModel> result;
                // type "1": hosted by InvoiceActivity, otherwise by ReportActivity
                if (type != null && type.equals("1")) {
                    if (str.isEmpty()) {
                        // Returning _search itself, not a copy, is what lets publishResults
                        // recognise the reset case by reference.
                        result = _search;
                    } else {
                        ArrayList<ItemModel> tempList = new ArrayList<>();
                        for (ItemModel user : _search) {
                            // A row matches when any of name, bill or details contains the
                            // normalized query; e.g. the query "ali" matches the name "Alina".
                            if (matches(user.getName(), str) || matches(user.getBill(), str) || matches(user.getDetails(), str)) {
                                tempList.add(user);

                            }
                        }
                        result = tempList;
                    }
                } else {
                    if (str.isEmpty()) {
                        result = _search;
                    } else {
                        ArrayList<ItemModel> tempList = new ArrayList<>();
                        for (ItemModel user : _search) {
                            // Same match rule as the type "1" branch.
                            if (matches(user.getName(), str) || matches(user.getBill(), str) || matches(user.getDetails(), str)) {
                                tempList.add(user);

                            }
                        }
                        result = tempList;
                    }

                }
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // Carries the filtered list. publishResults runs on the UI thread and
                // triggers the refresh there.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // values always holds the ArrayList built in performFiltering, so this unchecked
                // cast holds.
                list = (ArrayList<ItemModel>) filterResults.values;
                // The activity's lists change here, on the UI thread: an empty query refills them
                // in place, a search hands them the filtered list.
                if (list == _search) {
                    // Clearing and refilling keeps the activity's own list objects, so other
                    // holders of those references see the full set again.
                    if (type != null && type.equals("1")) {
                        ((InvoiceActivity) context).arrayList.clear();
                        ((InvoiceActivity) context).arrayList.addAll(_search);
                    } else {
                        ((ReportActivity) context).arrayList.clear();
                        ((ReportActivity) context).recyclerList.clear();
                        ((ReportActivity) context).arrayList.addAll(_search);
                        ((ReportActivity) context).recyclerList.addAll(_search);
                    }
                } else if (type != null && type.equals("1")) {
                    ((InvoiceActivity) context).arrayList = list;
                } else {
                    ((ReportActivity) context).arrayList = list;
                    ((ReportActivity) context).recyclerList = list;
                }
                // Redraws all rows because the new list can differ from the old one at any
                // position.
                notifyDataSetChanged();
            }
        };

    }

    /**
     * Null fields never match; only the field is lowercased here, so the query must already be
     * lowercase, as performFiltering makes it.
     */
    private static boolean matches(String field, String str) {
        return field != null && field.toLowerCase().contains(str);
    }

    /**
     * Static holder that caches the card's text views; tvHeading is bound to the view with id
     * name.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeading, tvBill, tvDate, tvPrice, tvInitials, tvParty, tvItems, tvCash, tvDetails, tvPaid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeading = itemView.findViewById(R.id.name);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvParty = itemView.findViewById(R.id.tvParty);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvItems = itemView.findViewById(R.id.tvItems);
            tvBill = itemView.findViewById(R.id.tvBill);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvDetails = itemView.findViewById(R.id.tvDetails);
            tvCash = itemView.findViewById(R.id.tvCash);
            tvPaid = itemView.findViewById(R.id.tvPaid);
        }
    }

    // Static entry points of AdapterClickListener.
    public static void handleItemClick(InvoicesAdapter target, ViewHolder holder, ItemModel item, View v) {
        // Delegates to the private openInvoiceDetail, so code outside the adapter can trigger the
        // same navigation.
        target.openInvoiceDetail(holder, item, v);
    }
}
