/*
 * Binds bank statement transactions into cards that show a formatted date, an optional
 * description, a debit in red, a credit in green and a matched or not-matched icon. Each row's
 * selection lives on its StatementTransactions item, not in the view. A tap on the check area or
 * on the whole card flips that flag and asks RecyclerView to rebind only that row. The checkbox is
 * therefore always redrawn from the model. The context must be a ParentClass, because binding
 * casts it to format dates.
 */
package com.eldetec.digikhata.activity.bankbook.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.NumberFormatUtils;
import com.eldetec.digikhata.model.StatementTransactions;
import com.eldetec.digikhata.utilis.ParentClass;

import java.util.ArrayList;
import java.util.Locale;

public class BankStatementAdapter extends RecyclerView.Adapter<BankStatementAdapter.ViewHolder> {

    /**
     * The caller's list, held by reference. Selection changes are written straight into these
     * items, so the caller can read the selected rows from its own list.
     */
    private final ArrayList<StatementTransactions> list;
    private final Context context;

    public BankStatementAdapter(Context context, ArrayList<StatementTransactions> list) {
        this.context = context;
        this.list = list;
    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        StatementTransactions item = list.get(position);

        // Turns the stored "yyyy-MM-dd HH:mm:ss" timestamp into a label with a short weekday, a
        // two-digit day, a short month name and a four-digit year.
        String dateStr = ((ParentClass)context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yyyy", item.getTransaction_date());
        holder.tr_Date.setText(dateStr);

        String description = item.getDescription();
        double dDebit = item.getdDebit();
        double dCredit = item.getdCredit();

        // These parts of the card layout are hidden on every bind. This adapter never shows the
        // image, bill, party, bank, cash or balance areas, so a recycled view cannot carry them
        // over.
        holder.imageView.setVisibility(View.GONE);
        holder.linearBill.setVisibility(View.GONE);
        holder.tvParty.setVisibility(View.GONE);
        holder.linearBank.setVisibility(View.GONE);
        holder.tvCash.setVisibility(View.GONE);
        holder.linearBalance.setVisibility(View.GONE);

        // A null or empty description hides the note line. The else branch makes it visible again,
        // which matters when a recycled view was hidden by an earlier row.
        if (description == null || description.isEmpty()) {
            holder.tv_notif.setVisibility(View.GONE);
        }
        else {
            holder.tv_notif.setText(description);
            holder.tv_notif.setVisibility(View.VISIBLE);
        }

        // Only a strictly positive debit is printed, using US number formatting. A zero or
        // negative debit leaves the column blank. Setting "" clears any amount left by a recycled
        // row.
        if (dDebit>0) {
            NumberFormatUtils.setFormattedNumber(Locale.US, dDebit, holder.gave);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);
        }
        else {
            holder.gave.setText("");
        }
        // Credit follows the same rule, so a row with debit 0 and credit 250 shows only the green
        // credit column.
        if (dCredit>0) {
            NumberFormatUtils.setFormattedNumber(Locale.US, dCredit, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);
        }
        else {
            holder.tr_got.setText("");
        }

        if (item.isMatched()) {
            holder.ivMatched.setImageResource(R.drawable.matched_transaction);
        }
        else {
            holder.ivMatched.setImageResource(R.drawable.not_matched_transaction);
        }

        // The checkbox is set from the model on every bind, which overwrites whatever a recycled
        // view showed.
        holder.checkbox.setChecked(item.isSelected());
        holder.rlCheck.setOnClickListener(view -> onCheckClick(item, holder, view));
        holder.itemView.setOnClickListener(view -> onItemClick(item, holder, view));
    }

    /**
     * Flips the item's selected flag, then rebinds the row at its current adapter position. The
     * rebind runs onBindViewHolder, which redraws the checkbox from the new flag.
     */
    private void onCheckClick(StatementTransactions item,ViewHolder holder, View view){
        if (item.isSelected()) {
            item.setSelected(false);
        }
        else {
            item.setSelected(true);
        }
        notifyItemChanged(holder.getAbsoluteAdapterPosition());
    }

    /**
     * Does the same toggle as onCheckClick, so a tap anywhere on the card acts exactly like a tap
     * on the check area.
     */
    private void onItemClick(StatementTransactions item,ViewHolder holder, View view){
        if (item.isSelected()) {
            item.setSelected(false);
        }
        else {
            item.setSelected(true);
        }
        notifyItemChanged(holder.getAbsoluteAdapterPosition());
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the card without attaching it to parent, because RecyclerView attaches item
        // views itself.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_bank_statement, parent, false));
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tr_Date, gave, tr_got, tv_notif, tvBill, txtBill, tvBalance, txtBal, tvCash, tvParty, tvAmount, tvBankName;
        ImageView imageView, ivBank, ivMatched;
        LinearLayout linearBill, linearImages, linearBank, linearBalance;
        RelativeLayout rlCheck;
        CheckBox checkbox;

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
            linearBank = itemView.findViewById(R.id.linearBank);
            ivBank = itemView.findViewById(R.id.ivBank);
            ivMatched = itemView.findViewById(R.id.ivMatched);
            tvBankName = itemView.findViewById(R.id.tvBankName);
            linearBill = itemView.findViewById(R.id.linearBill);
            rlCheck = itemView.findViewById(R.id.rlCheck);
            checkbox = itemView.findViewById(R.id.checkbox);
        }
    }

    // Static entry points of BankItemClickListener.
    public static void onCheckClick(BankStatementAdapter target, StatementTransactions item, ViewHolder holder, View view) {
        // Forwards to the private instance method of the given adapter, so outside callers reach
        // the same toggle and rebind.
        target.onCheckClick(item, holder, view);
    }

    public static void onItemClick(BankStatementAdapter target, StatementTransactions item, ViewHolder holder, View view) {
        target.onItemClick(item, holder, view);
    }
}
