/*
 * Lists report transactions for BusinessReportActivity: the context must be that activity, because
 * filtering writes to its arrayList and calls calculateReportBalances, and it must also be a
 * ParentClass for date formatting. Filtering scans the constructor's list by name, search amount
 * and notes. It then swaps the adapter's list, keeps the activity's arrayList in step, and has the
 * activity recompute its balances. Binding tags each row by markers found in its local path, fills
 * the gave or got column, and shows notes, a bill and a running balance coloured by sign. Tapping
 * a row opens a bank or a general transaction detail screen, chosen by type.
 */
package com.eldetec.digikhata.adapter;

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
import com.eldetec.digikhata.activity.business.BusinessReportActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.model.ReportModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ViewHolder> implements Filterable {

    private Context context;
    private ArrayList<ReportModel> list;
    private ArrayList<ReportModel> _search;
    private String language;

    /**
     * list and _search start as the very object the caller passes in; _search is not reassigned
     * afterwards, so it stays the full set that every query searches.
     */
    public ReportAdapter(Context context, ArrayList<ReportModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Matching is a case-insensitive substring test, so getName, getSearchAmount and
                // getNotes must return non-null text, because each is lower-cased directly.
                String charString = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<ReportModel> filteredList;
                // An empty query points the adapter back at the full list.
                if (charString.isEmpty()) {
                    filteredList = _search;
                } else {
                    filteredList = new ArrayList<>();
                    for (ReportModel item : _search) {
                        String name = item.getName().toLowerCase();
                        String amount = item.getSearchAmount().toLowerCase();
                        String notes = item.getNotes().toLowerCase();
                        // One matching field is enough: the query "rent" keeps an item whose notes
                        // read "Shop Rent" even if its name and amount don't match.
                        if (name.contains(charString) || amount.contains(charString) || notes.contains(charString)) {
                            filteredList.add(item);
                        }
                    }

                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                list = (ArrayList<ReportModel>) results.values;
                // The full list refills the activity's list in place with every entry; a filtered
                // list is shared as the same object by the activity's arrayList and the adapter.
                if (list == _search) {
                    ((BusinessReportActivity) context).arrayList.clear();
                    ((BusinessReportActivity) context).arrayList.addAll(_search);
                } else {
                    ((BusinessReportActivity)context).arrayList  =  list;
                }
                // The activity's arrayList is updated before calculateReportBalances runs, so the
                // balances are recomputed over exactly the rows now on screen.
                notifyDataSetChanged();
                ((BusinessReportActivity)context).calculateReportBalances();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportModel url = list.get(position);

        holder.repoName.setText(url.getName());
        // Type 2 rows show a bank icon taken from the model; the same type value also sends a tap
        // to the bank detail screen.
        if (url.getType() == 2) {
            holder.ivBank.setImageResource(url.getImageResource());
            holder.ivBank.setVisibility(View.VISIBLE);
        } else {
            holder.ivBank.setVisibility(View.GONE);
        }

        String date = url.getDate();
        // Converts the stored "yyyy-MM-dd HH:mm:ss" text to a day-name, short-date and
        // 12-hour-time form through the ParentClass context.
        date = ((ParentClass)context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","EEE, dd MMM yy • hh:mm aa",date);
        holder.repoDate.setText(date);


        String amount = url.getFormatted_amount();
        String gotAmount = url.getFormatted_subAmount();
        // The local path carries source markers; each flag below is set by a plain substring
        // check, so a null or empty path leaves all five false, and a path may set several.
        String from = url.getLocal_path();
        String notes = url.getNotes();

        boolean isCashRegister = false;
        boolean isOnline = false;
        boolean isAUTO = false;
        boolean isInvoice = false;
        boolean isEasyLoad = false;

        if (from != null) {
            if (!from.isEmpty()) {
                if (from.contains("CashRegister")) {
                    isCashRegister = true;
                }
            }
        }

        if (from != null) {
            if (!from.isEmpty()) {
                if (from.contains("Online")) {
                    isOnline = true;
                }
            }
        }

        if (from != null) {
            if (!from.isEmpty()) {
                if (from.contains("AUTO")) {
                    isAUTO = true;
                }
            }
        }

        if (from != null) {
            if (!from.isEmpty()) {
                if (from.contains("Invoice")) {
                    isInvoice = true;
                }
            }
        }

        if (from != null) {
            if (!from.isEmpty()) {
                if (from.contains("EasyLoad")) {
                    isEasyLoad = true;
                }
            }
        }

        // Only null or the exact text "0" blanks the gave column; any other text is shown as
        // already formatted by the model.
        if (amount == null) {
            holder.repogave.setText("");
        } else {
            if (!amount.equals("0")) {
                holder.repogave.setText(amount);
                // The flags are tried in a fixed order: CashRegister, then Online, AUTO, Invoice
                // and EasyLoad. A path holding both "Online" and "Invoice" shows the online tag,
                // and a row with none of the markers hides the tag.
                if (isCashRegister) {
                    holder.tvCash.setText(R.string.cash_out);
                    holder.tvCash.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorFromResource(context, R.color.White,holder.tvCash);
                    ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout,holder.tvCash);
                } else {

                    if (isOnline) {
                        holder.tvCash.setText(R.string.online);
                        holder.tvCash.setVisibility(View.VISIBLE);
                        ViewUtils.setTextColorFromResource(context, R.color.White,holder.tvCash);
                        ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout,holder.tvCash);
                    } else {
                        if (isAUTO) {
                            holder.tvCash.setText(R.string.auto);
                            ViewUtils.setTextColorFromResource(context, R.color.gary,holder.tvCash);
                            holder.tvCash.setVisibility(View.VISIBLE);
                            ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg,holder.tvCash);
                        } else {

                            if (isInvoice) {
                                holder.tvCash.setText(R.string.bill);
                                ViewUtils.setTextColorFromResource(context, R.color.gary,holder.tvCash);
                                holder.tvCash.setVisibility(View.VISIBLE);
                                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg,holder.tvCash);
                            } else {
                                if (isEasyLoad) {
                                    holder.tvCash.setText(R.string.easy_load);
                                    ViewUtils.setTextColorFromResource(context, R.color.gary,holder.tvCash);
                                    holder.tvCash.setVisibility(View.VISIBLE);
                                    ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg,holder.tvCash);
                                } else {
                                    holder.tvCash.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                }
            } else {
                holder.repogave.setText("");
            }
        }


        // The got column mirrors the gave logic with cash-in text and the green button background;
        // because it runs second, its tag replaces the gave tag when both amounts are non-zero.
        if (gotAmount == null) {
            holder.repogot.setText("");
        } else {
            if (!gotAmount.equals("0")) {
                holder.repogot.setText(gotAmount);
                if (isCashRegister) {
                    holder.tvCash.setText(R.string.cash_in);
                    holder.tvCash.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorFromResource(context, R.color.White,holder.tvCash);
                    ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen,holder.tvCash);
                } else {


                    if (isOnline) {
                        holder.tvCash.setText(R.string.online);
                        holder.tvCash.setVisibility(View.VISIBLE);
                        ViewUtils.setTextColorFromResource(context, R.color.White,holder.tvCash);
                        ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen,holder.tvCash);
                    } else {
                        if (isAUTO) {
                            holder.tvCash.setText(R.string.auto);
                            ViewUtils.setTextColorFromResource(context, R.color.gary,holder.tvCash);
                            holder.tvCash.setVisibility(View.VISIBLE);
                            ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg,holder.tvCash);

                        } else {

                            if (isInvoice) {
                                holder.tvCash.setText(R.string.bill);
                                ViewUtils.setTextColorFromResource(context, R.color.gary,holder.tvCash);
                                holder.tvCash.setVisibility(View.VISIBLE);
                                ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg,holder.tvCash);

                            } else {

                                if (isEasyLoad) {
                                    holder.tvCash.setText(R.string.easy_load);
                                    ViewUtils.setTextColorFromResource(context, R.color.gary,holder.tvCash);
                                    holder.tvCash.setVisibility(View.VISIBLE);
                                    ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg,holder.tvCash);
                                } else {

                                    holder.tvCash.setVisibility(View.GONE);

                                }
                            }
                        }
                    }

                }
            } else {
                holder.repogot.setText("");
            }
        }

        // Notes that are null or empty hide the note view, so a recycled card never keeps another
        // row's note.
        if (notes == null || notes.isEmpty()) {
            holder.note.setVisibility(View.GONE);
        } else {
            holder.note.setText(notes);
            holder.note.setVisibility(View.VISIBLE);
        }

        String bill = url.getBill();
        // The bill row and its value are shown only when bill text exists, and hidden otherwise.
        if (bill == null || bill.isEmpty()) {
            holder.linearBill.setVisibility(View.GONE);
        } else {
            holder.tvBill.setText(bill);
            holder.linearBill.setVisibility(View.VISIBLE);
        }


        // The sign of the running balance picks both the formatter and the colour. For example,
        // 1500 is formatted with a US locale behind the currency symbol on the dates colour, and
        // -1500 goes through appendAbsFormatted on datesGreen. Exactly 0 shows the symbol followed
        // by "0" on datesWhite.
        double total_after_each_transaction = url.getTotal_after_each_transaction();
        if (total_after_each_transaction > 0){
            String remainingBalance = StaffBookUtils.formatLocalNumber(Locale.US, total_after_each_transaction,
                    new StringBuilder().append(MyApplication.currencySymbol));
            holder.tvBalance.setText(remainingBalance);
            StaffBookUtils.setLayoutColor(context, R.color.dates, holder.linearBalance);
        }else if (total_after_each_transaction < 0){
            String remainingBalance = StaffBookUtils.appendAbsFormatted(total_after_each_transaction, NumberFormat.getNumberInstance(Locale.US),
                    new StringBuilder().append(MyApplication.currencySymbol));
            holder.tvBalance.setText(remainingBalance);
            StaffBookUtils.setLayoutColor(context, R.color.datesGreen, holder.linearBalance);
        }else {
            String remainingBalance = MyApplication.currencySymbol+"0";
            holder.tvBalance.setText(remainingBalance);
            StaffBookUtils.setLayoutColor(context, R.color.datesWhite, holder.linearBalance);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.reportitem, viewGroup, false));
    }

    /**
     * Not static, so the click listener reads the adapter's current list and context, and a
     * position always refers to the filtered rows on screen.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView repoDate;
        TextView repoName;
        TextView repogave;
        TextView repogot;
        TextView tvCash;
        TextView note;
        TextView txtBal;
        TextView tvBalance;
        LinearLayout linearBalance;
        TextView tvBill;
        TextView txtBill;
        LinearLayout linearBill;
        ImageView ivBank;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            repoDate = itemView.findViewById(R.id.repoDate);
            repoName =  itemView.findViewById(R.id.repoName);
            repogave = itemView.findViewById(R.id.repogave);
            repogot =  itemView.findViewById(R.id.repogot);
            tvCash =  itemView.findViewById(R.id.tvCash);
            note = itemView.findViewById(R.id.note);
            txtBal = itemView.findViewById(R.id.txtBal);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            linearBalance = itemView.findViewById(R.id.linearBalance);
            tvBill = itemView.findViewById(R.id.tvBill);
            txtBill = itemView.findViewById(R.id.txtBill);
            linearBill = itemView.findViewById(R.id.linearBill);
            ivBank = itemView.findViewById(R.id.ivBank);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder being removed or not yet laid out reports NO_POSITION; returning
                    // avoids indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Both screens receive the row id as "tId"; only the general screen also gets
                    // "from", which holds the type as text, for example type 1 gives "1".
                    if (list.get(getAdapterPosition()).getType() == 2) {
                        Intent intent = new Intent(context, BankTransactionDetailActivity.class);
                        intent.putExtra("tId", list.get(getAdapterPosition()).getId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, TransactionDetailActivity.class);
                        intent.putExtra("tId", list.get(getAdapterPosition()).getId());
                        intent.putExtra("from", String.valueOf(list.get(getAdapterPosition()).getType()));
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}
