/*
 * Shows one customer's transactions as rows in a report list and filters them by search text. The
 * adapter keeps the list it was built with in _search and the rows on screen in list. The filter
 * narrows _search and hands its result to the hosting CustomerReportActivity's arrayList before
 * that activity's calculateBalances is called. Each row shows the date, notes, bill, the running
 * balance coloured by its sign, the gave and got amounts, and a source badge read from local_path.
 * The context is cast to CustomerReportActivity and ParentClass, so it must be both.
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
import com.eldetec.digikhata.activity.StaffBook.UiUtils;
import com.eldetec.digikhata.activity.customer.CustomerReportActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ClientReportAdapter extends RecyclerView.Adapter<ClientReportAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private final String language;
    private ArrayList<CommonModel> list;
    /**
     * The list given to the constructor, kept by reference, so every search scans that list and
     * not the narrowed one on screen.
     */
    private final ArrayList<CommonModel> _search;

    public ClientReportAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        this._search=list;
        language = SharedPreferenceClass.getValue("language", "");

    }

    /**
     * Caches the row's views once per inflated card, so that binding only sets text, colour and
     * visibility.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDescription,tvBill, tvDate,tvBalance, repogave, repogot, txtBal,txtBill,tvCash;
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


@Override
public Filter getFilter() {
    return new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // The query is normalised to lower case. An empty query returns _search itself, and
            // publishResults tells that case apart by reference.
            String charString = ViewUtils.toNormalizedLowerCase(charSequence);
            ArrayList<CommonModel> result;
            if (charString.isEmpty()) {
                result = _search;
            } else {
                ArrayList<CommonModel> filteredList = new ArrayList<>();
                for (CommonModel data : _search) {
                    // Notes are lower-cased before matching, but amount and bill are matched as
                    // stored. For example, "rent" matches notes "Rent paid" and "500" matches a
                    // bill containing "500". All three getters are dereferenced, so each row needs
                    // non-null notes, amount and bill.
                    if (data.getNotes().toLowerCase().contains(charString) ||
                            data.getShowAmount().contains(charString)||
                            data.getNotes().contains(charString)||
                            data.getBill().contains(charString)) {
                        filteredList.add(data);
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
            ArrayList<CommonModel> result = (ArrayList<CommonModel>) filterResults.values;
            // Reference equality marks the empty-query case. The activity's list is refilled in
            // place from the full list; otherwise the activity field is pointed at the filtered
            // list.
            if (result == _search) {
                ((CustomerReportActivity) context).arrayList.clear();
                ((CustomerReportActivity) context).arrayList.addAll(_search);
            } else {
                ((CustomerReportActivity) context).arrayList = result;
            }
            // Replaced before notifyDataSetChanged so that getItemCount and binding read the new
            // rows, and calculateBalances then runs after the activity list has been set.
            list = result;
            notifyDataSetChanged();
            ((CustomerReportActivity) context).calculateBalances();
        }
    };
}

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CommonModel commonModel = list.get(position);
        // Reformats the stored "yyyy-MM-dd HH:mm:ss" timestamp into a weekday, day, month,
        // two-digit year and 12-hour time joined by a bullet.
        String txtDate = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", commonModel.getDate());
        holder.tvDate.setText(txtDate);

        String notes = commonModel.getNotes();
        final String local_path = commonModel.getLocal_path();

        // Hidden when null or empty, so a recycled row never keeps another transaction's notes
        // visible.
        if (notes != null && !notes.isEmpty()) {
            holder.tvDescription.setText(commonModel.getNotes());
            holder.tvDescription.setVisibility(View.VISIBLE);
        } else {
            holder.tvDescription.setVisibility(View.GONE);
        }

        String bill = commonModel.getBill();

        // The whole bill container is hidden, not just its text, when there is no bill.
        if (bill != null && !bill.isEmpty()) {
            holder.tvBill.setText(bill);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }

        // The sign of the balance after this transaction chooses the row colour: positive uses
        // dates, negative uses datesGreen and passes the value through appendAbsFormatted, and
        // zero uses datesWhite.
        final double total_after_each_transaction = commonModel.getTotal_after_each_transaction();

        if (total_after_each_transaction > 0) {

            String gotAmount = UiUtils.formatLocalNumber(Locale.US, total_after_each_transaction,
                    new StringBuilder().append(MyApplication.currencySymbol));
            holder.tvBalance.setText(gotAmount);

            LinearLayout linearBalance = holder.linearBalance;
            UiUtils.setLayoutColor(context, R.color.dates, linearBalance );

        }else if (total_after_each_transaction < 0) {
            // Set balance text with currency symbol
            String newGiveAmount = UiUtils.appendAbsFormatted(total_after_each_transaction, NumberFormat.getNumberInstance(Locale.US),
                    new StringBuilder().append(MyApplication.currencySymbol));
            holder.tvBalance.setText(newGiveAmount);

            LinearLayout linearBalance = holder.linearBalance;
            UiUtils.setLayoutColor(context, R.color.datesGreen, linearBalance);

        }else {
            // Zero is written directly, without a number format; with a symbol of "$" the text is
            // "$0".
            String balAmount = MyApplication.currencySymbol + "0";
            holder.tvBalance.setText(balAmount);
            LinearLayout linearBalance = holder.linearBalance;
            UiUtils.setLayoutColor(context, R.color.datesWhite, linearBalance);
        }



        // The gave side is dAmount and the got side is dSubAmount. Each side's text is cleared
        // when it is not positive, so recycled rows don't show stale amounts.
        double giveAmount = commonModel.getdAmount();
        double getAmount = commonModel.getdSubAmount();

        // The source of the transaction is tagged in local_path
        boolean isCashRegister = (local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister"));
        // Tags are found by substring, and the if-else chains below test them in this order, so
        // the first match wins. A path containing both "Online" and "AUTO" shows the online badge.
        boolean isOnline = (local_path != null && !local_path.isEmpty() && local_path.contains("Online"));
        boolean isAUTO = (local_path != null && !local_path.isEmpty() && local_path.contains("AUTO"));
        boolean isInvoice = (local_path != null && !local_path.isEmpty() && local_path.contains("Invoice"));
        boolean isE_load = (local_path != null && !local_path.isEmpty() && local_path.contains("EasyLoad"));

        // Reset first, so a row with no positive amount or no known tag hides any badge left by
        // recycling.
        holder.tvCash.setVisibility(View.GONE);
        if (giveAmount > 0) {

            UiUtils.setFormattedNumber(Locale.US, giveAmount, holder.repogave);

            if (isCashRegister) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout,  holder.tvCash);

            } else if (isOnline) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout,  holder.tvCash);

            } else if (isAUTO) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg,  holder.tvCash);

            } else if (isInvoice) {
                holder.tvCash.setText(R.string.bill);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg,  holder.tvCash);

            } else if (isE_load) {
                holder.tvCash.setText(R.string.easy_load);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg,  holder.tvCash);

            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        } else {
            holder.repogave.setText("");
        }

        // Runs after the gave side, so when both amounts are positive the got branch sets the
        // badge last. For example, a CashRegister row shows cash_in with the green background.
        if (getAmount > 0) {

            UiUtils.setFormattedNumber(Locale.US, getAmount, holder.repogot);


            if (isCashRegister) {
                holder.tvCash.setText(R.string.cash_in);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);

            } else if (isOnline) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);

            } else if (isAUTO) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);

                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);

            } else if (isInvoice) {
                holder.tvCash.setText(R.string.bill);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);

                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);

            } else if (isE_load) {
                holder.tvCash.setText(R.string.easy_load);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);

                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);

            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        } else {
            holder.repogot.setText("");
        }
        // Passes the transaction id and "from" = "0" to the detail screen, and clears the
        // activity's Minimize flag before starting it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent I = new Intent(context, TransactionDetailActivity.class);
                I.putExtra("tId", commonModel.getId());
                I.putExtra("from", "0");
                ((CustomerReportActivity) context).Minimize = false;
                context.startActivity(I);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same card layout, so viewType is not consulted.
        View v = ViewUtils.inflateLayout(parent, R.layout.cardlayout_client_report, parent, false);
        return new ViewHolder(v);
    }
}
