/*
 * Shows bank transactions as RecyclerView rows and filters them by a typed query. The adapter
 * keeps the full dataset in _search and the rows on screen in list. The filter builds a subset
 * from _search, and publishResults moves it into list, hands it to the host
 * BankAccountReportActivity's arrayList and asks that activity to recalculate balances. Each bound
 * row shows date, notes, bill, a running balance coloured by sign, the outgoing and incoming
 * amounts and a tag read from the model's local path. Tapping a row opens
 * BankTransactionDetailActivity for that transaction's id.
 */
package com.eldetec.digikhata.activity.bankbook.adapter;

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
import com.eldetec.digikhata.activity.StaffBook.FormatUtils;
import com.eldetec.digikhata.activity.bankbook.BankAccountReportActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BankAccountReportAdapter extends RecyclerView.Adapter<BankAccountReportAdapter.ViewHolder> implements Filterable {

    /**
     * Must be a BankAccountReportActivity that is also a ParentClass: binding casts it to
     * ParentClass for dates, and filtering and clicks cast it to BankAccountReportActivity.
     */
    private Context       context;
    /**
     * getItemCount and onBindViewHolder read this list, and publishResults replaces it.
     */
    private ArrayList<CommonModel> list;
    /**
     * Starts as the same object as list; filtering only reads it, and its identity marks the
     * unfiltered result in publishResults.
     */
    private ArrayList<CommonModel> _search;
    private String        language;

    public BankAccountReportAdapter(Context context, ArrayList<CommonModel> dataset) {
        this.context = context;
        list = dataset;
        _search = dataset;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String lowerCase;
                lowerCase = ViewUtils.toNormalizedLowerCase(charSequence);
                final FilterResults filterResults = new FilterResults();
                // An empty query returns the _search object itself, not a copy, which
                // publishResults detects by reference.
                if (lowerCase.isEmpty()) {
                    filterResults.values = _search;
                } else {
                    ArrayList<CommonModel> arrayList;
                    arrayList = new ArrayList<>();
                    for (CommonModel model :_search) {
                        // Notes are tested both lowercased and as stored, but showAmount and bill
                        // are compared as stored. For example, query "500" matches a showAmount of
                        // "1,500". Every model's notes, showAmount and bill must be non-null,
                        // since contains is called on each.
                        if (model.getNotes().toLowerCase().contains(lowerCase) || model.getShowAmount().contains(lowerCase) || model.getNotes().contains(lowerCase) || model.getBill().contains(lowerCase)) {
                            arrayList.add(model);
                        }
                    }
                    filterResults.values = arrayList;
                }
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering sets values only to _search or to a new
                // ArrayList of CommonModel.
                list = (ArrayList<CommonModel>) filterResults.values;
                // Reference equality picks out the unfiltered case: the activity's list is
                // refilled in place from _search, while a filtered result is handed over as the
                // same object this adapter now shows.
                if (list == _search) {
                    ((BankAccountReportActivity) context).arrayList.clear();
                    ((BankAccountReportActivity) context).arrayList.addAll(_search);
                } else {
                    ((BankAccountReportActivity) context).arrayList = list;
                }
                // Rows are refreshed first, then the activity recalculates its balances from the
                // arrayList just assigned.
                notifyDataSetChanged();
                ((BankAccountReportActivity) context).calculateBalances();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final CommonModel commonModel;
        commonModel = list.get(i);
        // The first pattern must match how the model stores its date string; the second sets the
        // shown form, with weekday, day, month, two-digit year and 12-hour time.
        String text = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", commonModel.getDate());
        viewHolder.tvDate.setText(text);
        text = commonModel.getNotes();
        String localPath = commonModel.getLocal_path();
        // Rows are recycled, so both branches set visibility explicitly; otherwise a row could
        // keep a description from an earlier binding.
        if (text != null && !text.isEmpty()) {
            viewHolder.tvDescription.setText(commonModel.getNotes());
            viewHolder.tvDescription.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvDescription.setVisibility(View.GONE);
        }
        text = commonModel.getBill();
        if (text != null && !text.isEmpty()) {
            viewHolder.tvBill.setText(text);
            viewHolder.linearBill.setVisibility(View.VISIBLE);
        } else {
            viewHolder.linearBill.setVisibility(View.GONE);
        }
        // The balance's sign chooses the branch: positive is formatted with US grouping on the
        // dates colour, and negative goes through appendAbsFormatted with a US NumberFormat on
        // datesGreen. For example, 1500 becomes the currency symbol followed by 1,500.
        double total_after_each_transaction = commonModel.getTotal_after_each_transaction();
        if (total_after_each_transaction > 0) {
            String stringBuilder = FormatUtils.formatLocalNumber(Locale.US,
                    total_after_each_transaction,
                    new StringBuilder().append(MyApplication.currencySymbol)
            );
            viewHolder.tvBalance.setText(stringBuilder);
            FormatUtils.setLayoutColor(context, R.color.dates, viewHolder.linearBalance);
        } else {
            if (total_after_each_transaction < 0) {
                String stringBuilder = FormatUtils.appendAbsFormatted(
                        total_after_each_transaction, NumberFormat.getNumberInstance(Locale.US),
                        new StringBuilder().append(MyApplication.currencySymbol)
                );
                viewHolder.tvBalance.setText(stringBuilder);
                FormatUtils.setLayoutColor(context, R.color.datesGreen, viewHolder.linearBalance);
            } else {
                // Exactly zero skips number formatting and shows the symbol followed by 0 on
                // datesWhite; NaN also lands here because both comparisons are false for it.
                String stringBuilder = MyApplication.currencySymbol + "0";
                viewHolder.tvBalance.setText(stringBuilder);
                FormatUtils.setLayoutColor(context, R.color.datesWhite, viewHolder.linearBalance);
            }
        }
        final double dAmount = commonModel.getdAmount();
        final double amount = commonModel.getdSubAmount();
        // Each tag is a case-sensitive substring test on local_path, so one path can match
        // several. The if-else chains below resolve this in the order CashRegister, Online, AUTO,
        // Invoice, EasyLoad.
        final boolean isCashRegister = localPath != null && !localPath.isEmpty() && localPath.contains("CashRegister");//CASH
        final boolean isOnline = localPath != null && !localPath.isEmpty() && localPath.contains("Online");//ONLINE
        final boolean isAuto = localPath != null && !localPath.isEmpty() && localPath.contains("AUTO");//Automatic
        final boolean isInvoice = localPath != null && !localPath.isEmpty() && localPath.contains("Invoice");//Bill
        final boolean isEasyLoad = localPath != null && !localPath.isEmpty() && localPath.contains("EasyLoad");//EasyLoad

        // dAmount is the outgoing side, with the cash_out label, and dSubAmount the incoming side,
        // with cash_in. If both are positive, the second block runs last and its tag replaces the
        // first one.
        if (dAmount > 0) {
            FormatUtils.setFormattedNumber(Locale.US, dAmount, viewHolder.repogave);
            // Cash and online tags on this side use buttonlayout with white text; AUTO, bill and
            // EasyLoad share the grey text on cash_party_name_bg on both sides.
            if (isCashRegister) {
                viewHolder.tvCash.setText(R.string.cash_out);
                viewHolder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, viewHolder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, viewHolder.tvCash);
            } else if (isOnline) {
                viewHolder.tvCash.setText(R.string.online);
                viewHolder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, viewHolder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, viewHolder.tvCash);
            } else if (isAuto) {
                viewHolder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, viewHolder.tvCash);
                viewHolder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, viewHolder.tvCash);
            } else if (isInvoice) {
                viewHolder.tvCash.setText(R.string.bill);
                ViewUtils.setTextColorFromResource(context, R.color.gary, viewHolder.tvCash);
                viewHolder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, viewHolder.tvCash);
            } else if (isEasyLoad) {
                viewHolder.tvCash.setText(R.string.easy_load);
                ViewUtils.setTextColorFromResource(context, R.color.gary, viewHolder.tvCash);
                viewHolder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, viewHolder.tvCash);
            } else {
                viewHolder.tvCash.setVisibility(View.GONE);
            }
        } else {
            // Cleared so a recycled row does not keep an amount from its previous binding.
            viewHolder.repogave.setText("");
        }
        if (amount > 0) {
            FormatUtils.setFormattedNumber(Locale.US, amount, viewHolder.repogot);
            // Mirrors the outgoing block, except that cash and online tags use buttongreen and
            // cash register rows read cash_in.
            if (isCashRegister) {
                viewHolder.tvCash.setText(R.string.cash_in);
                viewHolder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, viewHolder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, viewHolder.tvCash);
            } else if (isOnline) {
                viewHolder.tvCash.setText(R.string.online);
                viewHolder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, viewHolder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, viewHolder.tvCash);
            } else if (isAuto) {
                viewHolder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, viewHolder.tvCash);
                viewHolder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, viewHolder.tvCash);
            } else if (isInvoice) {
                viewHolder.tvCash.setText(R.string.bill);
                ViewUtils.setTextColorFromResource(context, R.color.gary, viewHolder.tvCash);
                viewHolder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, viewHolder.tvCash);
            } else if (isEasyLoad) {
                viewHolder.tvCash.setText(R.string.easy_load);
                ViewUtils.setTextColorFromResource(context, R.color.gary, viewHolder.tvCash);
                viewHolder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, viewHolder.tvCash);
            } else {
                viewHolder.tvCash.setVisibility(View.GONE);
            }
        } else {
            viewHolder.repogot.setText("");
        }
        // A new listener per bind captures this row's model, so a tap opens the transaction shown
        // now, not one from an earlier binding.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the transaction id is passed, under the tId key; the host's Minimize flag
                // is set false before the detail screen starts.
                final Intent intent = new Intent(context, BankTransactionDetailActivity.class);
                intent.putExtra("tId", commonModel.getId());
                (((BankAccountReportActivity) context)).Minimize = false;
                context.startActivity(intent);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row inflates cardlayout_client_report, and the view type argument is not used.
        return new ViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.cardlayout_client_report, viewGroup, false));
    }

    /**
     * Looks up the row's views once per inflation, so rebinding a recycled row needs no further
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDescription;
        TextView tvDate;
        TextView tvBalance;
        LinearLayout linearBalance;
        TextView repogave;
        TextView repogot;
        TextView txtBal;
        TextView tvCash;
        TextView tvBill;
        TextView txtBill;
        LinearLayout linearBill;

        /**
         * Each id is looked up in the inflated row; findViewById returns null for an id the layout
         * lacks, and binding then fails on that field.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            tvDescription = view.findViewById(R.id.tvDescription);
            tvDate = view.findViewById(R.id.tvDate);
            tvBalance = view.findViewById(R.id.tvBalance);
            linearBalance = view.findViewById(R.id.linearBalance);
            repogave = view.findViewById(R.id.repogave);
            repogot = view.findViewById(R.id.repogot);
            txtBal = view.findViewById(R.id.txtBal);
            tvCash = view.findViewById(R.id.tvCash);
            tvBill = view.findViewById(R.id.tvBill);
            txtBill = view.findViewById(R.id.txtBill);
            linearBill = view.findViewById(R.id.linearBill);
        }
    }
}
