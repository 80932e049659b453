/*
 * Lists wallet transactions, putting debits in the "gave" column and credits in the "got" column,
 * with a filter on transaction name or mobile number. The filter follows a two-list pattern:
 * `_search` keeps every entry and `models` holds what is displayed. Entries flagged as commission
 * get a "Commission" label, and a tap on them opens a detail dialog through the host. The host
 * `context` must be a `ParentClass`, because date formatting and the dialog are both called on it.
 * An exception during binding is caught and printed, so that row is left as the recycled holder
 * last showed it.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class EloadAdapter extends RecyclerView.Adapter<EloadAdapter.ViewHolder> implements Filterable {
    ArrayList<WalletDetailModel> _search;
    /**
     * Displayed rows; the filter's `publishResults` replaces this reference, while `_search` keeps
     * the original list.
     */
    ArrayList<WalletDetailModel> models;
    String language;
    Context context;

    public EloadAdapter(ArrayList<WalletDetailModel> models, Context context) {
        this.models = models;
        this._search = models;
        this.context = context;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<WalletDetailModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<WalletDetailModel> filteredList = new ArrayList<>();
                    for (WalletDetailModel item : _search) {
                        // The transaction name is compared case-insensitively, while the mobile
                        // number is a plain substring test against the normalized query. For
                        // example, "0300" matches "03001234567".
                        if (item.getTransaction_name().toLowerCase().contains(charString) || item.getMobile_number().contains(charString)) {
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
                models = (ArrayList<WalletDetailModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_eload, parent, false));
        // Re-reads the "language" preference, defaulting to empty, each time a holder is created.
        language = SharedPreferenceClass.getValue("language", "");
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception in binding (a null field, a non-`ParentClass` context, an unparsable date)
        // is caught below, so one bad entry cannot stop the list from scrolling.
        try {
            WalletDetailModel walletDetailModel = models.get(position);
            final boolean commission = walletDetailModel.isCommission();


            // Reparses the stored "yyyy-MM-dd HH:mm:ss" timestamp into a weekday, day, month,
            // two-digit year and 12-hour time with AM/PM.
            String date = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", walletDetailModel.getDate());

            holder.tvDate.setText(date);
            holder.tvCompanyName.setText(walletDetailModel.getTransaction_name());
            final double value = walletDetailModel.getValue();

            if (commission) {
                holder.tvDetail.setVisibility(View.VISIBLE);
                holder.tvDetail.setText("Commission");
            } else {
                holder.tvDetail.setVisibility(View.GONE);
            }
            holder.tvCompanyName.setText(walletDetailModel.getTransaction_name());
            // Uses US grouping with commas, for example 12500.5 becomes "12,500.5". The same
            // string is reused both in the row and in the dialog.
            String Todaysbalance = NumberFormat.getNumberInstance(Locale.US).format(value);
            // Only the exact type strings "debit" and "credit" fill a column, and the other column
            // is cleared. Any other type sets neither column.
            if (walletDetailModel.getType().equals("debit")) {
                holder.gave.setText(String.valueOf(Todaysbalance));
                holder.got.setText("");
            } else if (walletDetailModel.getType().equals("credit")) {
                holder.gave.setText("");
                holder.got.setText(String.valueOf(Todaysbalance));
            }

            // Final copies let the click listener show the same date and amount text that the row
            // displays.
            final String finalDate = date;
            final String finalTodaysbalance = Todaysbalance;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only commission entries open the detail dialog
                    if (commission) {
                        ((ParentClass) context).showDialogswithoutcomiision(finalDate, walletDetailModel.getTransaction_name(), walletDetailModel.getCurrent_balance(), finalTodaysbalance, walletDetailModel.getValue(), walletDetailModel.getMobile_number(), context, walletDetailModel.getCommissionValue(), walletDetailModel.getIcon(), walletDetailModel.getBundleName());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the five text views of `cardlayout_eload`, so binding only sets their text and
     * visibility.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCompanyName, tvDate, tvDetail, got, gave;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
            tvDate = itemView.findViewById(R.id.tvDate);
            got = itemView.findViewById(R.id.txtGot);
            gave = itemView.findViewById(R.id.txtGave);
        }
    }
}
