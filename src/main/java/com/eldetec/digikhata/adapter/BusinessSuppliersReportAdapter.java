/*
 * Lists supplier report entries, with one row per entry showing its name, date, amounts, a
 * payment-type label, notes, a bill reference and the running balance after that entry. A Filter
 * narrows the rows by a typed query, always searching the full set kept in _search. When results
 * are published it swaps the adapter's list, updates the host activity's arrayList and has the
 * activity recompute its balances. Tapping a row opens TransactionDetailActivity for that entry's
 * id. The context is cast to ParentClass for date formatting and to BusinessSuppliersActivity when
 * filtering, so it must work as both.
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
import com.eldetec.digikhata.activity.StaffBook.UiHelper;
import com.eldetec.digikhata.activity.business.BusinessSuppliersActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.model.ReportModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BusinessSuppliersReportAdapter extends RecyclerView.Adapter<BusinessSuppliersReportAdapter.ViewHolder>
 implements Filterable {
    private Context context;
    /**
     * list holds the rows shown now and _search the complete set. Both start as the same ArrayList
     * passed in, and filtering only ever reassigns list.
     */
    private ArrayList<ReportModel> list, _search;
    private String language;

    /**
     * Non-static so the click listener can read the adapter's context and its current list.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView repoDate, repoName, repogave, repogot, tvCash, note, txtBal, tvBalance, tvBill, txtBill;
        LinearLayout linearBalance, linearBill;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            repoDate = itemView.findViewById(R.id.repoDate);
            repoName = itemView.findViewById(R.id.repoName);
            repogave = itemView.findViewById(R.id.repogave);
            repogot = itemView.findViewById(R.id.repogot);
            tvCash = itemView.findViewById(R.id.tvCash);
            note = itemView.findViewById(R.id.note);
            txtBal = itemView.findViewById(R.id.txtBal);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            linearBalance = itemView.findViewById(R.id.linearBalance);
            tvBill = itemView.findViewById(R.id.tvBill);
            txtBill = itemView.findViewById(R.id.txtBill);
            linearBill = itemView.findViewById(R.id.linearBill);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, TransactionDetailActivity.class);
                    // getAdapterPosition indexes into list, which after a search is the filtered
                    // list, so the id belongs to the row actually tapped.
                    i.putExtra("tId", list.get(getAdapterPosition()).getId());
                    i.putExtra("from", "1");
                    context.startActivity(i);
                }
            });
        }
    }

    public BusinessSuppliersReportAdapter(Context context, ArrayList<ReportModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        // Read once at construction, with "" as the default when no language is stored.
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // The query is normalised and lower-cased once, and each field below is
                // lower-cased before the contains test, so matching ignores case; for example
                // "ali" matches the name "Ali Traders".
                String q = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<ReportModel> result;

                // An empty query gives back _search, the full set.
                if (q.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<ReportModel> filteredList = new ArrayList<>();
                    
                    // A row is kept if the query appears anywhere in its name, its search amount
                    // or its notes; notes are null-checked because an entry may have none.
                    for (ReportModel model : _search) {
                        if (model.getName().toLowerCase().contains(q)
                                || model.getSearchAmount().toLowerCase().contains(q)
                                || (model.getNotes() != null && model.getNotes().toLowerCase().contains(q))) {
                            filteredList.add(model);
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
                // The adapter is notified before the balances are recalculated, and the balances
                // come from the activity's arrayList: refilled in place from the full set on an
                // empty query, else replaced by the filtered list.
                list = (ArrayList<ReportModel>) results.values;
                // This is a reference comparison. It is true only when the empty-query branch
                // handed back _search itself, not for a filtered list that happens to hold every
                // row.
                if (list == _search) {
                    ((BusinessSuppliersActivity) context).arrayList.clear();
                    ((BusinessSuppliersActivity) context).arrayList.addAll(_search);
                } else {
                    ((BusinessSuppliersActivity) context).arrayList = list;
                }
                notifyDataSetChanged();
                ((BusinessSuppliersActivity) context).calculateReportBalances();
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_business_suppliers_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final ReportModel model = list.get(position);

        holder.repoName.setText(model.getName());
        // Converts the stored "yyyy-MM-dd HH:mm:ss" timestamp into a weekday, day, month and
        // two-digit-year form with a 12-hour clock, separated by a bullet.
        String date = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy \u2022 hh:mm aa", model.getDate());
        holder.repoDate.setText(date);

        String gave = model.getFormatted_amount();
        String got = model.getFormatted_subAmount();
        // The payment type is read from the local_path field, and the flags below test it for
        // marker substrings.
        String paymentType = model.getLocal_path();
        String notes = model.getNotes();

        // Each flag is a substring test on the same string, so more than one can be true. The
        // if-chains below then pick the first match in the order Cash, Online, AUTO, Invoice,
        // EasyLoad.
        boolean isCash = paymentType != null && !paymentType.isEmpty() && paymentType.contains("CashRegister");
        boolean isOnline = paymentType != null && !paymentType.isEmpty() && paymentType.contains("Online");
        boolean isAuto = paymentType != null && !paymentType.isEmpty() && paymentType.contains("AUTO");
        boolean isBill = paymentType != null && !paymentType.isEmpty() && paymentType.contains("Invoice");
        boolean isEasyLoad = paymentType != null && !paymentType.isEmpty() && paymentType.contains("EasyLoad");
        // Rows are recycled, so the label is hidden first and shown again only when a branch below
        // needs it.
        holder.tvCash.setVisibility(View.GONE);

        // An amount of exactly "0" counts as absent. A gave amount gets the buttonlayout
        // background for Cash and Online, while the got block uses buttongreen.
        if (gave != null && !gave.equals("0")) {
            holder.repogave.setText(gave);
            if (isCash) {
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
            } else if (isBill) {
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
            // Clearing the text stops a recycled row from keeping the previous entry's amount.
            holder.repogave.setText("");
        }

        // This block runs after the gave block, so when both amounts are non-zero the got-side
        // label and colours overwrite the gave-side ones.
        if (got != null && !got.equals("0")) {
            holder.repogot.setText(got);
            if (isCash) {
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
            } else if (isBill) {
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
            holder.repogot.setText("");
        }

        // Empty or null notes hide the note view, so rows without notes take no extra space.
        if (notes != null && !notes.isEmpty()) {
            holder.note.setText(notes);
            holder.note.setVisibility(View.VISIBLE);
        } else {
            holder.note.setVisibility(View.GONE);
        }

        String radText = model.getBill();
        // The bill row is shown only when the entry has a non-empty bill text.
        if (radText != null && !radText.isEmpty()) {
            holder.tvBill.setText(radText);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }

        // The running total after this entry; its sign decides both the text and the background
        // colour of the balance box.
        double calculateBalance = model.getTotal_after_each_transaction();
        String formattedBal;

        // A positive balance is formatted with US digit grouping after the currency symbol and
        // drawn on the dates colour.
        if (calculateBalance > 0) {
            StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
            formattedBal = UiHelper.formatLocalNumber(Locale.US, calculateBalance, builder);
            holder.tvBalance.setText(formattedBal);
            UiHelper.setLayoutColor(context, R.color.dates, holder.linearBalance);
        } else if (calculateBalance < 0) {
            StringBuilder builder = new StringBuilder().append(MyApplication.currencySymbol);
            // A negative balance uses a US NumberFormat through appendAbsFormatted and the
            // datesGreen colour, so the box colour distinguishes it from a positive one.
            formattedBal = UiHelper.appendAbsFormatted(calculateBalance, NumberFormat.getNumberInstance(Locale.US), builder);
            holder.tvBalance.setText(formattedBal);
            UiHelper.setLayoutColor(context, R.color.datesGreen, holder.linearBalance);
        } else {
            // A zero balance is shown as the currency symbol followed by "0", on the datesWhite
            // colour.
            formattedBal = android.support.v4.media.StringJoins.appendToString(new StringBuilder(), MyApplication.currencySymbol, "0");
            holder.tvBalance.setText(formattedBal);
            UiHelper.setLayoutColor(context, R.color.datesWhite, holder.linearBalance);
        }
    }
}
