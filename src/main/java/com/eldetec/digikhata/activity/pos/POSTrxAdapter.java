/*
 * Lists POS bills as cards and filters them by a search query; tapping a card hides the keyboard
 * and opens the invoice detail screen for that bill. The unfiltered source is kept in _search and
 * the displayed rows in list. Both start as the same reference, and filtering replaces list with a
 * new ArrayList, or with _search itself for an empty query. The context must be a ParentClass,
 * because binding casts it to format dates.
 */
package com.eldetec.digikhata.activity.pos;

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
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class POSTrxAdapter extends RecyclerView.Adapter<POSTrxAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private ArrayList<ItemModel> list;
    /**
     * Each query is matched against this full list, so a new query never narrows an earlier
     * result.
     */
    private final ArrayList<ItemModel> _search;

    public POSTrxAdapter(Context context, ArrayList<ItemModel> list) {
        this.context = context;
        this.list = list;
        _search = list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The normalized lower-case query is tested with contains against lower-cased
                // name, bill and details. For example "ali" matches a bill named "Ali Traders".
                // Null name or details are skipped, but bill is read without a check.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ItemModel> result;
                // An empty query returns the source list itself, not a copy.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<ItemModel> filteredList = new ArrayList<>();
                    for (final ItemModel model : _search) {
                        if ((model.getName() != null && model.getName().toLowerCase().contains(charString)) ||
                                model.getBill().toLowerCase().contains(charString) ||
                                (model.getDetails() != null && model.getDetails().toLowerCase().contains(charString)))
                            filteredList.add(model);
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Filter calls this on the main thread after performFiltering, so swapping list
                // and notifying here is the only point where the shown rows change.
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
    public void onBindViewHolder(@NonNull POSTrxAdapter.ViewHolder holder, int position) {
        final ItemModel model = this.list.get(position);
        // Converts the stored "yyyy-MM-dd HH:mm:ss" entry date into a weekday, day, month,
        // two-digit year and 12-hour time string.
        String date = ((ParentClass) this.context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", model.getEntryDate());

        holder.tvBill.setText(model.getBill());
        holder.tvDate.setText(date);
        holder.tvHeading.setText("Bill #");

        // isSelected is what drives the paid badge on the card.
        if (model.isSelected())
            holder.tvPaid.setVisibility(View.VISIBLE);
        else
            holder.tvPaid.setVisibility(View.GONE);

        // US grouping is used for the total, so 12500.5 shows as the currency symbol followed by
        // "12,500.5".
        holder.tvPrice.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(model.getTotalAmount()));
        holder.tvInitials.setText(model.getBill());

        String name = model.getName();
        if (name != null && !name.isEmpty()) {
            holder.tvParty.setText(name);
            holder.tvParty.setVisibility(View.VISIBLE);
        } else {
            holder.tvParty.setVisibility(View.GONE);
        }

        // A count above 1 puts the number before the items string, so 3 gives "3" plus that
        // string. Exactly 1 uses the one_item string, and 0 or less hides the view.
        int itemCount = model.getItemCount();
        if (itemCount > 0) {
            if (itemCount > 1)
                holder.tvItems.setText(itemCount + this.context.getString(R.string.items));
            else
                holder.tvItems.setText(R.string.one_item);
            holder.tvItems.setVisibility(View.VISIBLE);
        } else {
            holder.tvItems.setVisibility(View.GONE);
        }

        String path = model.getLocal_path();
        // Any local path containing "CashRegister" marks the bill as cash-in with a green badge.
        // Other bills hide the badge, which a recycled holder may still be showing.
        if (path != null && path.contains("CashRegister")) {
            holder.tvCash.setText(R.string.cash_in);
            holder.tvCash.setVisibility(View.VISIBLE);
            ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
            ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
        } else {
            holder.tvCash.setVisibility(View.GONE);
        }

        String details = model.getDetails();
        if (details != null && !details.isEmpty()) {
            holder.tvDetails.setText(details);
            holder.tvDetails.setVisibility(View.VISIBLE);
        } else{
            // The text is cleared as well as hidden, so stale details from a recycled holder
            // cannot reappear.
            holder.tvDetails.setText("");
            holder.tvDetails.setVisibility(View.GONE);
        }
        // A new listener is built on each bind so it holds the holder and model of this position.
        holder.itemView.setOnClickListener(
                new CartItemClickListener(this, 0, holder, model)
        );
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_invoices, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeading, tvBill, tvDate, tvParty, tvPrice, tvItems, tvInitials, tvDetails, tvCash, tvPaid;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHeading = itemView.findViewById(R.id.name);
            tvBill = itemView.findViewById(R.id.tvBill);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvParty = itemView.findViewById(R.id.tvParty);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvItems = itemView.findViewById(R.id.tvItems);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvDetails = itemView.findViewById(R.id.tvDetails);
            tvCash = itemView.findViewById(R.id.tvCash);
            tvPaid = itemView.findViewById(R.id.tvPaid);
        }
    }

    /**
     * The keyboard is hidden using the date view's window token, and a missing input service is
     * only logged. The detail screen then gets the bill id, the current business id, fixed "Bill"
     * and "pos" markers, and an empty partyId.
     */
    public static void onItemClick(POSTrxAdapter adp, ViewHolder holder, ItemModel model, View v) {
        try {
            InputMethodManager imm =
                    (InputMethodManager) adp.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(holder.tvDate.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(adp.context, InvoiceDetailActivity.class);
        intent.putExtra("id", model.getId());
        intent.putExtra("bId", MyApplication.business_id);
        intent.putExtra("from", "Bill");
        intent.putExtra("source", "pos");
        intent.putExtra("partyId", "");
        adp.context.startActivity(intent);
    }

    // Static entry point of CartItemClickListener.
    public static void onTrxItemClick(POSTrxAdapter adp, ViewHolder holder, ItemModel model, View v) {
        onItemClick(adp, holder, model, v);
    }
}
