/*
 * Displays expense ledger entries as cards in a RecyclerView, with a text filter and tap-to-open
 * detail navigation. The constructor stores one list as both the search source and the displayed
 * list. The filter builds a subset from the source and swaps it into the displayed list. Binding
 * reads each model, hides optional rows, picks a badge from markers in the local path, and colours
 * the running balance by sign. A tap on a card, or the static invokeItemClick entry, starts the
 * detail screen with the expense id. The context must also be a ParentClass, because binding casts
 * it to format dates.
 */
package com.eldetec.digikhata.activity.expense;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.DisplayUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.ExpenseModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ExpenseLedgerAdapter extends RecyclerView.Adapter<ExpenseLedgerAdapter.ViewHolder> implements Filterable {

    /**
     * Used to start the detail activity and resolve colours and drawables. It is cast to
     * ParentClass during binding.
     */
    private final Context context;
    /**
     * Filtering always reads from this list. When the query is empty it is handed back whole,
     * which restores the full ledger.
     */
    private final ArrayList<ExpenseModel> _search;
    /**
     * The list the adapter currently shows. It starts as the same list object as _search, and
     * publishResults replaces it with each filter result.
     */
    private ArrayList<ExpenseModel> list;

    /**
     * Both fields receive the same reference, so the displayed list and the search source begin as
     * one list until the first filter publishes a new one.
     */
    public ExpenseLedgerAdapter(Context context, ArrayList<ExpenseModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
    }

    private void openExpenseDetail(ExpenseModel model, View view) {
        // Resets the shared static screen field on MyApplication before navigating. The detail
        // activity receives the expense id under the "eId" extra.
        MyApplication.screen = "";
        Intent intent = new Intent(context, ExpenseDetailActivity.class);
        intent.putExtra("eId", model.getId());
        context.startActivity(intent);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                ArrayList<ExpenseModel> result;
                // An empty query returns the source list itself, not a copy, so the unfiltered
                // state shows every entry.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<ExpenseModel> filteredList = new ArrayList<>();
                    for (ExpenseModel row : _search) {
                        // A row matches when its lower-cased detail or bill contains the
                        // lower-cased query. Null fields are skipped rather than dereferenced. For
                        // example, the query "Rent" matches the detail "office rent" and also the
                        // bill "RENT-7".
                        if ((row.getDetail() != null && row.getDetail().toLowerCase().contains(charString.toLowerCase()))
                                || (row.getBill() != null && row.getBill().toLowerCase().contains(charString.toLowerCase())))
                            filteredList.add(row);
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Android's Filter runs performFiltering off the main thread and this method on
                // it. That is why the displayed list is swapped and the adapter notified here.
                list = (ArrayList<ExpenseModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the currently filtered list, so positions passed to onBindViewHolder index into
        // the same list.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        ExpenseModel expenseModel = list.get(position);
        // Converts the stored entry date from the "yyyy-MM-dd HH:mm:ss" storage pattern to the
        // short weekday and 12-hour display pattern.
        String dateTime = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", expenseModel.getEntryDate());
        holder.tr_Date.setText(dateTime);
        String givenDetail = expenseModel.getDetail();
        final double amountPaid = expenseModel.getAmount();
        final double amountRecd = expenseModel.getSubAmount();
        final int images = expenseModel.getImageCount();
        String localPath = expenseModel.getLocalPath();

        // The attachment icon shows when the entry has at least one image. Both branches set
        // visibility because recycled holders keep their last state.
        if (images > 0) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        if (givenDetail != null && !givenDetail.isEmpty()) {
            holder.tv_notif.setText(givenDetail);
            holder.tv_notif.setVisibility(View.VISIBLE);
        } else {
            holder.tv_notif.setVisibility(View.GONE);
        }

        String bill = expenseModel.getBill();

        if (bill != null && !bill.isEmpty()) {
            holder.tvBill.setText(bill);
            holder.linearBill.setVisibility(View.VISIBLE);
        } else {
            holder.linearBill.setVisibility(View.GONE);
        }

        String name = expenseModel.getName();

        if (name != null && !name.isEmpty()) {
            holder.tvParty.setText(name);
            holder.tvParty.setVisibility(View.VISIBLE);
        } else {
            holder.tvParty.setVisibility(View.GONE);
        }

        // Each flag is a case-sensitive substring test on the local path, and a null or empty path
        // leaves all four false. If a path carries several markers, the badge chains below give
        // priority to cash register, then online, then auto, then invoice.
        boolean isCashTransaction = false;

        if (localPath != null && !localPath.isEmpty()) {
            if (localPath.contains("CashRegister")) {
                isCashTransaction = true;
            } else {
                isCashTransaction = false;
            }
        }

        boolean isOnline = false;

        if (localPath != null && !localPath.isEmpty()) {
            if (localPath.contains("Online")) {
                isOnline = true;
            } else {
                isOnline = false;
            }
        }

        boolean isAuto = false;

        if (localPath != null && !localPath.isEmpty()) {
            if (localPath.contains("AUTO")) {
                isAuto = true;
            } else {
                isAuto = false;
            }
        }

        boolean isInvoice = false;

        if (localPath != null && !localPath.isEmpty()) {
            if (localPath.contains("Invoice")) {
                isInvoice = true;
            } else {
                isInvoice = false;
            }
        }

        // Hidden up front so that an entry whose paid and received amounts are both zero or less
        // does not keep the badge of a previously bound row.
        holder.tvCash.setVisibility(View.GONE);

        // A positive paid amount is formatted in US style and shown in red, and the badge is
        // chosen by the priority of the path flags. The online badge here uses the buttonlayout
        // background.
        if (amountPaid > 0) {
            DisplayUtils.setFormattedNumber(Locale.US, amountPaid, holder.gave);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);

            if (isCashTransaction) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else {
                if (isOnline) {
                    holder.tvCash.setText(R.string.online);
                    holder.tvCash.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                    ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
                } else {
                    if (isAuto) {
                        holder.tvCash.setText(R.string.auto);
                        ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                        holder.tvCash.setVisibility(View.VISIBLE);
                        ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
                    } else {
                        if (isInvoice) {
                            holder.tvCash.setText(R.string.invoice);
                            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                            holder.tvCash.setVisibility(View.VISIBLE);
                            ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
                        } else {
                            holder.tvCash.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // Cleared explicitly because the recycled view may still hold another entry's amount.
            holder.gave.setText("");
        }

        // Runs after the paid block, so when both amounts are positive the badge styling set here
        // is what remains on screen. This block draws the online badge with the buttongreen
        // background instead of buttonlayout. The cash badge text is cash_out in both blocks.
        if (amountRecd > 0) {
            DisplayUtils.setFormattedNumber(Locale.US, amountRecd, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);

            if (isCashTransaction) {
                holder.tvCash.setText(R.string.cash_out);
                holder.tvCash.setVisibility(View.VISIBLE);
                ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                ViewUtils.setBackgroundFromResource(context, R.drawable.buttonlayout, holder.tvCash);
            } else {
                if (isOnline) {
                    holder.tvCash.setText(R.string.online);
                    holder.tvCash.setVisibility(View.VISIBLE);
                    ViewUtils.setTextColorFromResource(context, R.color.White, holder.tvCash);
                    ViewUtils.setBackgroundFromResource(context, R.drawable.buttongreen, holder.tvCash);
                } else {
                    if (isAuto) {
                        holder.tvCash.setText(R.string.auto);
                        ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                        holder.tvCash.setVisibility(View.VISIBLE);
                        ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
                    } else {
                        if (isInvoice) {
                            holder.tvCash.setText(R.string.invoice);
                            ViewUtils.setTextColorFromResource(context, R.color.gary, holder.tvCash);
                            holder.tvCash.setVisibility(View.VISIBLE);
                            ViewUtils.setBackgroundFromResource(context, R.drawable.cash_party_name_bg, holder.tvCash);
                        } else {
                            holder.tvCash.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            holder.tr_got.setText("");
        }

        // Balance after this transaction. A positive value gets the datesGreen background, a
        // negative value is shown without its sign on the dates background, and exactly zero shows
        // "0" on datesWhite. For example, -1250.5 is formatted by the US number instance as
        // "1,250.5".
        double currentBalance = expenseModel.getTotal_after_each_transaction();

        if (currentBalance > 0.0) {
            String stringAmount = NumberFormat.getNumberInstance(Locale.US).format(currentBalance);
            holder.tvBalance.setText(stringAmount);
            DisplayUtils.setLayoutColor(context, R.color.datesGreen, holder.linearBalance);
        } else if (currentBalance < 0.0) {
            String stringAmount = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(currentBalance));
            holder.tvBalance.setText(stringAmount);
            DisplayUtils.setLayoutColor(context, R.color.dates, holder.linearBalance);
        } else {
            holder.tvBalance.setText("0");
            DisplayUtils.setLayoutColor(context, R.color.datesWhite, holder.linearBalance);
        }

        // The listener captures this bind's model, so rebinding the holder to another position
        // replaces it with the new entry.
        holder.itemView.setOnClickListener(v -> openExpenseDetail(expenseModel, v));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from the expense ledger card layout, with the parent supplied for
        // layout parameters.
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_expense_ledger, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each row view once per inflated card, so binding does not repeat findViewById calls
     * when holders are recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tr_Date, gave, tr_got, tv_notif, tvBill, txtBill, tvBalance, txtBal, tvCash, tvParty, tvAmount;
        ImageView imageView, imageView1, imageView2, imageView3;
        RelativeLayout rl1, rl2, rl3, rlProgress1, rlProgress2, rlProgress3;
        LinearLayout linearImages, linearBill, linearBalance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tr_Date = itemView.findViewById(R.id.tr_Date);
            gave = itemView.findViewById(R.id.gave);
            tr_got = itemView.findViewById(R.id.tr_got);
            tv_notif = itemView.findViewById(R.id.tv_notif);
            tvBill = itemView.findViewById(R.id.tvBill);
            txtBill = itemView.findViewById(R.id.txtBill);
            imageView = itemView.findViewById(R.id.image);
            tvBalance = itemView.findViewById(R.id.tvBalance);
            linearBalance = itemView.findViewById(R.id.linearBalance);
            txtBal = itemView.findViewById(R.id.txtBal);
            tvCash = itemView.findViewById(R.id.tvCash);
            tvParty = itemView.findViewById(R.id.tvParty);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            linearImages = itemView.findViewById(R.id.linearImages);
            linearBill = itemView.findViewById(R.id.linearBill);
            rl1 = itemView.findViewById(R.id.rl1);
            rl2 = itemView.findViewById(R.id.rl2);
            rl3 = itemView.findViewById(R.id.rl3);
            rlProgress1 = itemView.findViewById(R.id.rlProgress1);
            rlProgress2 = itemView.findViewById(R.id.rlProgress2);
            rlProgress3 = itemView.findViewById(R.id.rlProgress3);
            imageView1 = itemView.findViewById(R.id.imageView1);
            imageView2 = itemView.findViewById(R.id.imageView2);
            imageView3 = itemView.findViewById(R.id.imageView3);
        }
    }

    // Static entry points of ArgumentClickDispatcher.
    public static void invokeItemClick(ExpenseLedgerAdapter target, ExpenseModel model, View view) {
        // Gives callers outside the adapter the same navigation as tapping a card. It delegates to
        // the private method on the given adapter instance.
        target.openExpenseDetail(model, view);
    }
}
