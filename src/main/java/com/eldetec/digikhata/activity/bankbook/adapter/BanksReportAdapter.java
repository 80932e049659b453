/*
 * Shows bank report rows in a RecyclerView, filters them by text and keeps the host
 * BanksReportActivity's list and balance totals in step with what is shown. The adapter holds two
 * references: _search is the full list given at construction, and list holds the rows currently
 * bound. getFilter switches list between _search and a filtered subset, copies the result into the
 * activity's arrayList and then asks the activity to recalculate balances. Each bound row formats
 * its date through the ParentClass context, picks an amount tag from markers in local_path and
 * colours a running balance by its sign. Tapping a row opens the transaction detail screen for
 * that row's id.
 */
package com.eldetec.digikhata.activity.bankbook.adapter;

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
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.activity.bankbook.BanksReportActivity;
import com.eldetec.digikhata.model.ReportModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BanksReportAdapter extends RecyclerView.Adapter<BanksReportAdapter.ViewHolder> implements Filterable {

    /**
     * Holds the full, unfiltered rows, and every search runs against it rather than the shown
     * subset, so both narrowing and widening a query start from the full set.
     */
    private final ArrayList<ReportModel> _search;
    private Context context;
    /**
     * Holds the rows currently bound, which publishResults replaces, so getItemCount, binding and
     * the row click handler all read the filtered view.
     */
    private ArrayList<ReportModel> list;
    private String language;

    /**
     * The context must be a BanksReportActivity that is also a ParentClass, because filtering and
     * binding cast it to both types and throw ClassCastException otherwise.
     */
    public BanksReportAdapter(Context context, ArrayList<ReportModel> list) {
        this.context = context;
        this.list = list;
        // Both fields start as the same list object, so the adapter first shows the caller's list
        // itself, not a copy.
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The normalized query is matched against the lowercased name, search amount and
                // notes, so a query that normalizes to "rent" matches a row whose notes are
                // "Office Rent".
                String str = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<ReportModel> shown;
                // An empty query returns the full list itself rather than a copy, which lets
                // publishResults spot this case by reference.
                if (str.isEmpty()) {
                    // The activity gets a copy of the full rows (in publishResults), while the
                    // adapter shows _search itself.
                    shown = _search;
                } else {
                    ArrayList<ReportModel> filteredList = new ArrayList<>();
                    for (ReportModel filterItem : _search) {
                        // All three getters must return non-null values, since toLowerCase is
                        // called on each result directly.
                        if (filterItem.getName().toLowerCase().contains(str) ||
                                filterItem.getSearchAmount().toLowerCase().contains(str) ||
                                filterItem.getNotes().toLowerCase().contains(str)) {
                            filteredList.add(filterItem);
                        }
                    }
                    shown = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread after performFiltering, and the reference check below
                // tells a cleared query (the same object as _search) apart from a real filter
                // result.
                list = (ArrayList<ReportModel>) results.values;
                if (list == _search) {
                    ((BanksReportActivity) context).arrayList.clear();
                    ((BanksReportActivity) context).arrayList.addAll(_search);
                } else {
                    ((BanksReportActivity) context).arrayList = list;
                }
                // Rebinds every row because any position can change, and calculateReportBalances
                // then reads the activity's arrayList, so that list must be updated above before
                // this point.
                notifyDataSetChanged();
                ((BanksReportActivity) context).calculateReportBalances();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts only the rows currently shown, so the count shrinks while a filter is active.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ReportModel CardLayoutList = list.get(position);

        holder.ivBank.setImageResource(CardLayoutList.getImageResource());

        holder.repoName.setText(CardLayoutList.getPhone());

        // Stored dates must match the first pattern; the second shows a short weekday, the day,
        // month, two-digit year and 12-hour time.
        String olddate = "yyyy-MM-dd HH:mm:ss";
        String newdate2 = "EEE, dd MMM yy • hh:mm aa";

        String date = CardLayoutList.getDate();

        // dateFormat_month_eng converts date from the stored pattern to the display pattern.
        ParentClass parentClass = (ParentClass) context;
        String dates = parentClass.dateFormat_month_eng(olddate, newdate2, date);

        holder.repoDate.setText(dates);

        String formatted_amount = CardLayoutList.getFormatted_amount();
        String formatted_subAmount = CardLayoutList.getFormatted_subAmount();
        String local_path = CardLayoutList.getLocal_path();
        String note = CardLayoutList.getNotes();

        // Each flag is a separate substring test on local_path, so several can be true at once,
        // and the else-if chains below give priority to CashRegister, then Online, AUTO, Invoice
        // and EasyLoad.
        boolean isCashRegister = local_path != null && !local_path.isEmpty() && local_path.contains("CashRegister");
        boolean isOnline = local_path != null && !local_path.isEmpty() && local_path.contains("Online");
        boolean isAuto = local_path != null && !local_path.isEmpty() && local_path.contains("AUTO");
        boolean isInvoice = local_path != null && !local_path.isEmpty() && local_path.contains("Invoice");
        boolean isEasyLoad = local_path != null && !local_path.isEmpty() && local_path.contains("EasyLoad");

        // A non-zero formatted_amount fills the gave column and picks the tvCash tag, while null
        // or "0" blanks the column and hides the tag. For example, amount "250" with a local_path
        // containing CashRegister shows the cash_out tag on the buttonlayout background.
        if (formatted_amount != null && !formatted_amount.equals("0")) {
            holder.repogave.setText(formatted_amount);
            if (isCashRegister) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (isOnline) {
                holder.tvCash.setText(R.string.online);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else if (isAuto) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (isInvoice) {
                holder.tvCash.setText(R.string.bill);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (isEasyLoad) {
                holder.tvCash.setText(R.string.easy_load);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        } else {
            holder.repogave.setText("");
            // The tag is hidden here because a recycled holder may still show a tag from an
            // earlier row.
            holder.tvCash.setVisibility(View.GONE);
        }

        // This block runs after the amount block and sets the same tvCash tag. When both amounts
        // are non-zero, the got-side tag (cash_in on buttongreen for CashRegister) overwrites the
        // gave-side tag, and the plain else hides the tag even if the first block showed it.
        if (formatted_subAmount != null && !formatted_subAmount.equals("0")) {
            holder.repogot.setText(formatted_subAmount);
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
            } else if (isAuto) {
                holder.tvCash.setText(R.string.auto);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (isInvoice) {
                holder.tvCash.setText(R.string.bill);
                ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else if (isEasyLoad) {
                holder.tvCash.setText(R.string.easy_load);
                ViewUtils.setTextColorFromResource(context,R.color.gary, holder.tvCash);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
            } else {
                holder.tvCash.setVisibility(View.GONE);
            }
        } else {
            // Unlike the amount block, a null or "0" sub amount leaves tvCash exactly as the first
            // block set it.
            holder.repogot.setText("");
        }

        // The note here and the bill section below set visibility on every path, so a recycled
        // holder never keeps a previous row's text.
        if (note != null && !note.isEmpty()) {
            holder.note.setText(note);
            holder.note.setVisibility(View.VISIBLE);
        } else {
            holder.note.setVisibility(View.GONE);
        }

        String bill = CardLayoutList.getBill();
        if (bill != null && !bill.isEmpty()) {
            holder.tvBill.setText(bill);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }
        // Shows the running balance after this transaction. A positive value is formatted with the
        // currency symbol prefix on the dates colour. A negative value goes through
        // StaffBookUtils.appendAbsFormatted with a US number format on datesGreen. Exactly zero
        // shows the symbol followed by 0 on datesWhite.
        double totalAfterAdapter = CardLayoutList.getTotal_after_each_transaction();
        if (totalAfterAdapter > 0) {
            String amount = StaffBookUtils.formatLocalNumber(Locale.US, totalAfterAdapter, new StringBuilder().append(MyApplication.currencySymbol));
            holder.tvBalance.setText(amount);
            StaffBookUtils.setLayoutColor(context, R.color.dates, holder.linearBalance);
        } else if (totalAfterAdapter < 0) {
            String amount = StaffBookUtils.appendAbsFormatted(totalAfterAdapter, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol));
            holder.tvBalance.setText(amount);
            StaffBookUtils.setLayoutColor(context, R.color.datesGreen, holder.linearBalance);
        } else {
            String amount = MyApplication.currencySymbol + "0";
            holder.tvBalance.setText(amount);
            StaffBookUtils.setLayoutColor(context, R.color.datesWhite, holder.linearBalance);
        }
    }

    @NonNull
    @Override
    public BanksReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the card without attaching it to parent, because RecyclerView attaches item
        // views itself.
        return new BanksReportAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_bank_report,parent, false));
    }

    /**
     * The holder is non-static so its click listener can read the outer context and the current
     * list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView repoName, repoDate, repogave, repogot, tvCash;
        TextView note, txtBal, tvBalance;
        LinearLayout linearBalance;
        TextView tvBill, txtBill;
        LinearLayout linearBill;
        ImageView ivBank;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            repoDate = (TextView) itemView.findViewById(R.id.repoDate);
            repoName = (TextView) itemView.findViewById(R.id.repoName);
            repogave = (TextView) itemView.findViewById(R.id.repogave);
            repogot = (TextView) itemView.findViewById(R.id.repogot);
            tvCash = (TextView) itemView.findViewById(R.id.tvCash);

            note = (TextView) itemView.findViewById(R.id.note);
            txtBal = (TextView) itemView.findViewById(R.id.txtBal);
            tvBalance = (TextView) itemView.findViewById(R.id.tvBalance);
            linearBalance = (LinearLayout) itemView.findViewById(R.id.linearBalance);
            tvBill = (TextView) itemView.findViewById(R.id.tvBill);
            txtBill = (TextView) itemView.findViewById(R.id.txtBill);
            linearBill = (LinearLayout) itemView.findViewById(R.id.linearBill);
            ivBank = itemView.findViewById(R.id.ivBank);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, BankTransactionDetailActivity.class);
                    // getAdapterPosition indexes the current list, so after filtering a tap
                    // resolves to the filtered row's id, which is sent as the tId extra.
                    intent.putExtra("tId", list.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            });
        }
    }
}
