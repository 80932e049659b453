/*
 * Lists statement transactions in a RecyclerView, showing each one's date, description, debit or
 * credit amount and whether it is marked matched. The list is held by reference and never copied
 * or changed here, so a caller that edits it must call a notify method afterwards. Binding hides
 * the card's bill, image, party, bank, cash tag and balance views on every row, leaving only the
 * date, notes, amounts and match icon visible.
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
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.model.StatementTransactions;
import com.eldetec.digikhata.utilis.ParentClass;

import java.util.ArrayList;
import java.util.Locale;

public class DuplicateTrxAdapter extends RecyclerView.Adapter<DuplicateTrxAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<StatementTransactions> list;

    public DuplicateTrxAdapter(Context context, ArrayList<StatementTransactions> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StatementTransactions statementTransactionList = list.get(position);
        // Stored transaction dates must match the first pattern; the display pattern shows the
        // weekday, day, month and four-digit year with no time.
        String olddate = "yyyy-MM-dd HH:mm:ss";
        String newdate2 = "EEE, dd MMM yyyy";
        String date = statementTransactionList.getTransaction_date();
        // The context must be a ParentClass, or this cast throws ClassCastException.
        ParentClass parentClass = (ParentClass) context;
        String dates = parentClass.dateFormat_month_eng(olddate, newdate2, date);

        holder.tr_Date.setText(dates);

        String notes = statementTransactionList.getDescription();
        double rdebit = statementTransactionList.getdDebit();
        double rCredit = statementTransactionList.getdCredit();

        // These six views are hidden on every bind, not just the first, so a recycled holder can
        // never show them.
        holder.imageView.setVisibility(View.GONE);
        holder.linearBill.setVisibility(View.GONE);
        holder.tvParty.setVisibility(View.GONE);
        holder.linearBank.setVisibility(View.GONE);
        holder.tvCash.setVisibility(View.GONE);
        holder.linearBalance.setVisibility(View.GONE);

        // Setting visibility on both paths resets notes that a recycled holder may still show.
        if (notes != null && !notes.isEmpty()) {
            holder.tv_notif.setText(notes);
            holder.tv_notif.setVisibility(View.VISIBLE);
        } else {
            holder.tv_notif.setVisibility(View.GONE);
        }

        // Only a positive debit fills the gave column, formatted by
        // StaffBookUtils.setFormattedNumber with Locale.US and shown in colorRed, while zero or
        // negative clears it. Credits follow the same rule in colorGreen, so a row with debit 0
        // and credit 1200 shows only the got column.
        if (rdebit > 0) {
            StaffBookUtils.setFormattedNumber(Locale.US, rdebit, holder.gave);
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.gave);
        } else {
            holder.gave.setText("");
        }

        if (rCredit > 0) {
            StaffBookUtils.setFormattedNumber(Locale.US, rCredit, holder.tr_got);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tr_got);
        } else {
            holder.tr_got.setText("");
        }
        // The match icon is set on every bind from isMatched, choosing either the matched or the
        // not-matched drawable.
        if (statementTransactionList.isMatched()) {
            holder.ivMatched.setImageResource(R.drawable.matched_transaction);
        } else {
            holder.ivMatched.setImageResource(R.drawable.not_matched_transaction);
        }
    }

    @NonNull
    @Override
    public DuplicateTrxAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DuplicateTrxAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_duplicate_trx, parent, false));
    }

    /**
     * The holder is static because it only caches view lookups from cardlayout_duplicate_trx and
     * needs no adapter state.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tr_Date, gave, tr_got, tv_notif;
        TextView tvBill, txtBill;
        ImageView imageView;
        TextView tvBalance;
        LinearLayout linearBalance;
        TextView txtBal, tvCash, tvParty;
        TextView tvAmount;
        LinearLayout linearImages;
        LinearLayout linearBank;
        ImageView ivBank, ivMatched;
        TextView tvBankName;
        LinearLayout linearBill;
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
}
