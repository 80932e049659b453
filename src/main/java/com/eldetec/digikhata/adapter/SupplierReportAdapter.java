/*
 * A RecyclerView adapter that draws the rows of a supplier transaction report and narrows them by
 * a search string. The constructor stores the same incoming list in two fields: list holds the
 * rows being shown and _search holds the full set. The filter builds a subset from _search, and
 * publishResults places it in list and hands the rows to the host SupplierReportActivity, which
 * then recalculates its balances. Binding fills in the date, notes, bill, a coloured running
 * balance, the gave and got amounts, and a source tag taken from local_path. The context is cast
 * to SupplierReportActivity and to ParentClass without checks, so it must be both.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.ViewFormatUtils;
import com.eldetec.digikhata.activity.supplier.SupplierReportActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Filterable lets the host pass search text through getFilter().filter(...), which lands in the
 * anonymous Filter below.
 */
public class SupplierReportAdapter extends RecyclerView.Adapter<SupplierReportAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * list is what getItemCount and onBindViewHolder read, and it changes with every filter
     * result. _search is always the unfiltered source. Both start as the caller's own list object,
     * not a copy.
     */
    private ArrayList<CommonModel> list,_search;
    private String language;

    public SupplierReportAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {

                // An empty normalized query returns the _search instance itself rather than a new
                // list, and publishResults relies on that identity to tell the unfiltered case
                // apart.
                String search = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CommonModel> result;
                if(search.isEmpty()){
                    result = _search;
                }else {

                    ArrayList<CommonModel> filterList = new ArrayList<>();
                    for (CommonModel item : _search) {
                        // A row matches if any one test passes: lower-cased notes, the display
                        // amount string or the bill contains the query. Example: query "50"
                        // matches a row whose showAmount is "1,500", because the text "1,500"
                        // contains "50". Only the notes are lower-cased here, so the amount and
                        // bill tests compare the text exactly as stored.
                        if (item.getNotes().toLowerCase().contains(search) ||
                                item.getShowAmount().contains(search) ||
                                item.getNotes().contains(search) ||
                                item.getBill().contains(search)) {
                            filterList.add(item);
                        }
                    }
                    result = filterList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result is compared by reference. For the full list, the activity's arrayList
                // is cleared and refilled, so its own object is kept. For a filtered subset, the
                // activity is given the very list the adapter now shows. The view is refreshed
                // before calculateBalances runs on the activity.
                list = (ArrayList<CommonModel>) filterResults.values;
                if (list == _search) {
                    ((SupplierReportActivity)context).arrayList.clear();
                    ((SupplierReportActivity)context).arrayList.addAll(_search);
                } else {
                    ((SupplierReportActivity)context).arrayList = list;
                }
                notifyDataSetChanged();
                ((SupplierReportActivity)context).calculateBalances();
            }
        };
    }

    @Override
    public int getItemCount() {
        // This counts the rows of the current filter result, not the full set.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        final CommonModel commonModel = list.get(position);

        // The stored timestamp is read with the pattern yyyy-MM-dd HH:mm:ss. It is rewritten as
        // short weekday, day, short month and two-digit year, then a bullet, then 12-hour time
        // with an AM/PM marker.
        String str_date = ((ParentClass)context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","EEE, dd MMM yy \u2022 hh:mm aa", commonModel.getDate()
        );

        holder.tvDate.setText(str_date);

        String notes = commonModel.getNotes();
        String local_path = commonModel.getLocal_path();
        // Rows are recycled, so both branches set visibility. Otherwise a row with no notes would
        // show the text left over from an earlier row.
        if (notes != null && !notes.isEmpty()) {
            holder.tvDescription.setText(commonModel.getNotes());
            holder.tvDescription.setVisibility(View.VISIBLE);
        } else {
            holder.tvDescription.setVisibility(View.GONE);
        }

        String bill = commonModel.getBill();
        if (bill != null && !bill.isEmpty()) {
            holder.tvBill.setText(bill);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }

        // The sign of the running balance picks both the formatter and the background colour.
        // Positive values go through formatAmount on dates, negative values through formatNumber
        // with a US number format on datesGreen, and zero shows the currency symbol followed by
        // "0" on datesWhite. The negative value is passed on with its sign, so how the minus
        // appears depends on formatNumber.
        double totalAfterTransaction = commonModel.getTotal_after_each_transaction();
        if (totalAfterTransaction > 0) {
            StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
            String amount = ViewFormatUtils.formatAmount(Locale.US, totalAfterTransaction, builder);
            holder.tvBalance.setText(amount);

            LinearLayout linearBalance = holder.linearBalance;
            ViewFormatUtils.setLayoutColor(context, R.color.dates, linearBalance);
        } else if (totalAfterTransaction < 0) {
            StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
            String amount = ViewFormatUtils.formatNumber(totalAfterTransaction, NumberFormat.getNumberInstance(Locale.US), builder);
            holder.tvBalance.setText(amount);

            LinearLayout linearBalance = holder.linearBalance;
            ViewFormatUtils.setLayoutColor(context, R.color.datesGreen, linearBalance);
        } else {
            String amount = MyApplication.currencySymbol + "0";
            holder.tvBalance.setText(amount);

            LinearLayout linearBalance = holder.linearBalance;
            ViewFormatUtils.setLayoutColor(context, R.color.datesWhite, linearBalance);
        }

        double dAmount = commonModel.getdAmount();
        double dSubAmount = commonModel.getdSubAmount();
        // Each flag is a substring test on local_path, and null or empty paths give false. The
        // chains below test the flags in a fixed order: CashRegister, Online, AUTO, Invoice,
        // EasyLoad. When a path contains several markers, the first in that order decides the tag.
        boolean CashRegister = (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister"));
        boolean Online = (local_path != null && !local_path.isEmpty() && local_path.contains("Online"));
        boolean AUTO = (local_path != null && !local_path.isEmpty() && local_path.contains("AUTO"));
        boolean Invoice = (local_path != null && !local_path.isEmpty() && local_path.contains("Invoice"));
        boolean EasyLoad = (local_path != null && !local_path.isEmpty() && local_path.contains("EasyLoad"));

        // A positive dAmount fills the gave column and sets the tvCash tag. Paid-out cash register
        // entries use buttonlayout, and automatic, invoice and easy-load entries use the grey
        // cash_party_name_bg style.
        if (dAmount > 0) {
            TextView repogave = holder.repogave;
            ViewFormatUtils.setFormattedNumber(Locale.US, dAmount, repogave);

            if (CashRegister) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);

                TextView tvCash = holder.tvCash;
                ViewUtils.setTextColorFromResource(context, R.color.White, tvCash);

                TextView tvCash1 = holder.tvCash;
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, tvCash1);
            } else if (Online) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);

                TextView tvCash = holder.tvCash;
                ViewUtils.setTextColorFromResource(context, R.color.White, tvCash);

                TextView tvCash1 = holder.tvCash;
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, tvCash1);

            } else if (AUTO) {
                holder.tvCash.setText(R.string.auto);

                TextView tvCash = holder.tvCash;
                ViewUtils.setTextColorFromResource(context, R.color.gary, tvCash);

                holder.tvCash.setVisibility(View.VISIBLE);

                TextView tvCash1 = holder.tvCash;
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, tvCash1);

            } else if (Invoice) {
                holder.tvCash.setText(R.string.bill);

                TextView tvCash = holder.tvCash;
                ViewUtils.setTextColorFromResource(context, R.color.gary, tvCash);

                holder.tvCash.setVisibility(View.VISIBLE);

                TextView tvCash1 = holder.tvCash;
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, tvCash1);

            } else if (EasyLoad) {
                holder.tvCash.setText(R.string.easy_load);

                TextView tvCash = holder.tvCash;
                ViewUtils.setTextColorFromResource(context, R.color.gary, tvCash);

                holder.tvCash.setVisibility(View.VISIBLE);

                TextView tvCash1 = holder.tvCash;
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, tvCash1);

            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        } else {
            // A recycled holder keeps its old text, so the gave column is cleared whenever the
            // amount is zero or negative.
            holder.repogave.setText("");
        }

        // This block runs after the gave block and writes to the same tvCash view, so when both
        // amounts are positive the got-side tag wins. Example: dAmount 100, dSubAmount 50 and a
        // CashRegister path first set cash_out on buttonlayout, and this block then replaces it
        // with cash_in on buttongreen.
        if (dSubAmount > 0) {
            TextView repogot = holder.repogot;
            ViewFormatUtils.setFormattedNumber(Locale.US, dSubAmount, repogot);

            if (CashRegister) {

                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);

                TextView tvCash = holder.tvCash;
                ViewUtils.setTextColorFromResource(context, R.color.White, tvCash);

                TextView tvCash1 = holder.tvCash;
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, tvCash1);

            } else if (Online) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);

                TextView tvCash = holder.tvCash;
                ViewUtils.setTextColorFromResource(context, R.color.White, tvCash);

                TextView tvCash1 = holder.tvCash;
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, tvCash1);

            } else if (AUTO) {
                holder.tvCash.setText(R.string.auto);

                TextView tvCash = holder.tvCash;
                ViewUtils.setTextColorFromResource(context, R.color.gary, tvCash);

                holder.tvCash.setVisibility(View.VISIBLE);

                TextView tvCash1 = holder.tvCash;
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, tvCash1);
            } else if (Invoice) {
                holder.tvCash.setText(R.string.bill);

                TextView tvCash = holder.tvCash;
                ViewUtils.setTextColorFromResource(context, R.color.gary, tvCash);

                holder.tvCash.setVisibility(View.VISIBLE);

                TextView tvCash1 = holder.tvCash;
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, tvCash1);

            } else if (EasyLoad) {
                holder.tvCash.setText(R.string.easy_load);

                TextView tvCash = holder.tvCash;
                ViewUtils.setTextColorFromResource(context, R.color.gary, tvCash);

                holder.tvCash.setVisibility(View.VISIBLE);

                TextView tvCash1 = holder.tvCash;
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, tvCash1);

            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        } else {
            holder.repogot.setText("");
            // tvCash is hidden only when neither amount is positive. Otherwise the tag chosen in
            // the gave block is left as it is.
            if (dAmount <= 0) {
                holder.tvCash.setVisibility(View.GONE);
            }
        }

        // The click listener captures this row's model. It passes the transaction id as "tId" and
        // the string "1" as "from". It sets the activity's Minimize flag to false before starting
        // TransactionDetailActivity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(context, TransactionDetailActivity.class);
                i.putExtra("tId", commonModel.getId());
                i.putExtra("from", "1");
                ((SupplierReportActivity)context).Minimize = false;
                context.startActivity(i);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        // The row layout is inflated against the parent for layout parameters but not attached,
        // because RecyclerView attaches the returned holder itself.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_supplier_report, parent, false));
    }

    /**
     * Looks up each child view once when a row layout is inflated, so binding can reuse the
     * references for every position the row is recycled into.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDescription, tvDate, repogave, repogot, txtBal, tvCash,tvBill,tvBalance,txtBill;
        LinearLayout linearBalance,linearBill;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            linearBalance = itemView.findViewById(R.id.linearBalance);
            repogave = itemView.findViewById(R.id.repogave);
            repogot = itemView.findViewById(R.id.repogot);
            txtBal = itemView.findViewById(R.id.txtBal);
            tvCash = itemView.findViewById(R.id.tvCash);
            tvBill = itemView.findViewById(R.id.tvBill);
            txtBill = itemView.findViewById(R.id.txtBill);
            linearBill = itemView.findViewById(R.id.linearBill);
        }
    }
}
