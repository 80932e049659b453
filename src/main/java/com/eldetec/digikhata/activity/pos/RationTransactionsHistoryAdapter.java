/*
 * A RecyclerView adapter that shows ration transactions as cards, can be searched by auth code,
 * and opens ReceiptActivity when a card is tapped. list is what is displayed and _search is the
 * base set; the filter builds a new list from _search and swaps it in with notifyDataSetChanged.
 * onBindViewHolder fills each card from a Transaction and gives it an ArgumentClickDispatcher, and
 * onTransactionClick calls openReceipt, which copies the transaction's fields into intent extras.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ArgumentClickDispatcher;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.pos.fragment.RationTrxHistoryFragment;
import com.eldetec.digikhata.model.Transaction;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class RationTransactionsHistoryAdapter extends RecyclerView.Adapter<RationTransactionsHistoryAdapter.ViewHolder> implements Filterable {
    /**
     * Used to start ReceiptActivity from openReceipt.
     */
    private Context context;
    private ArrayList<Transaction> list;
    /**
     * Base set for filtering; it is the same ArrayList object the constructor received, while
     * filtering only reassigns list, so this keeps referring to the caller's list.
     */
    private final ArrayList<Transaction> _search;
    private RationTrxHistoryFragment trxHistoryFragment;

    public RationTransactionsHistoryAdapter(Context context, ArrayList<Transaction> list, RationTrxHistoryFragment trxHistoryFragment) {
        this.context = context;
        this.list = list;
        _search = list;
        this.trxHistoryFragment = trxHistoryFragment;
    }

    /**
     * 12-hour row date with AM/PM; Locale.US fixes the digits and AM/PM text, while the time zone
     * is the device default.
     */
    private String convertTimestampToDate(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
        return dateFormat.format(date);
    }

    /**
     * 24-hour format used only for the receipt's finishDate extra.
     */
    private String convertTimestampToDate2(long timeStamp) {
        Date date = new Date(timeStamp);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(date);
    }

    @Override
    public Filter getFilter() {
        // A new Filter is created on each call.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                String sequence = ViewUtils.toNormalizedLowerCase(charSequence);
                // An empty query after normalisation restores the full base set.
                if (sequence.isEmpty()) results.values = _search;
                else {
                    ArrayList<Transaction> activities = new ArrayList<>();
                    // Keeps transactions whose lowercased auth code contains the normalised query
                    // as a substring; no other field is searched.
                    for (Transaction transaction : _search)
                        if (transaction.getAuthCode().toLowerCase().contains(sequence))
                            activities.add(transaction);
                    results.values = activities;
                }
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Replaces the displayed list, so positions in getItem and onBindViewHolder refer
                // to the filtered result from here on.
                list = (ArrayList<Transaction>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public Transaction getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Transaction transaction = list.get(position);
        holder.name.setText(transaction.getCardNumber());
        holder.mainDate.setText(convertTimestampToDate(transaction.getFinishTimestamp()));
        // "#,##0.00" turns 1234.5 into "1,234.50" before "PKR " is prefixed; grouping and decimal
        // symbols follow the default locale.
        NumberFormat formatter = new DecimalFormat("#,##0.00");
        TextView sub = holder.sub;
        BusinessUtils.setConcatenatedText("PKR ", formatter.format(transaction.getAmount()), sub);
        holder.sub.setTextColor(transaction.getAmountColor());
        holder.ivThumb.setImageResource(transaction.getCardLogo());
        holder.ivStatus.setImageResource(transaction.getStatusLogo());
        // The side strip takes the amount color, and v2 is shown only for transactions settled by
        // the bank.
        holder.v1.setBackgroundColor(transaction.getAmountColor());
        if (transaction.isSettledByBank())
            holder.v2.setVisibility(View.VISIBLE);
        else holder.v2.setVisibility(View.GONE);
        // Replaced on each bind, so a recycled holder opens the receipt of the transaction it now
        // shows; code 26 is passed to the dispatcher with this adapter and the transaction.
        holder.itemView.setOnClickListener(new ArgumentClickDispatcher(this, transaction, 26));
    }

    public void openReceipt(Transaction transaction, View view) {
        // The same false value is stored in preferences and also sent as the isOtherCard extra.
        SharedPreferenceClass.setBooleanValue("isOtherCard", false);
        Intent intent = new Intent(context, ReceiptActivity.class);
        intent.putExtra("isOtherCard", false);
        intent.putExtra("trxId", transaction.getTrxId());
        intent.putExtra("amount", transaction.getAmount());
        intent.putExtra("cardType", transaction.getCardType());
        intent.putExtra("rrn", transaction.getRrn());
        intent.putExtra("batchNumber", transaction.getBatchNumber());
        intent.putExtra("authCode", transaction.getAuthCode());
        intent.putExtra("opType", transaction.getOperationType());
        intent.putExtra("voidDate", transaction.getVoidDateTime());
        intent.putExtra("updatedAt", transaction.getUpdated_at());
        // Unlike the row's 12-hour date, the receipt gets the finish time as "yyyy-MM-dd
        // HH:mm:ss".
        intent.putExtra("finishDate", convertTimestampToDate2(transaction.getFinishTimestamp()));
        intent.putExtra("declineReason", transaction.getDeclineReason());
        intent.putExtra("reconciliationStatus", transaction.getReconciliationStatus());
        intent.putExtra("stan", transaction.getStan());
        // The "invoice" extra is filled from the same getStan value as "stan".
        intent.putExtra("invoice", transaction.getStan());
        intent.putExtra("appLabel", transaction.getApplicationLabel());
        intent.putExtra("formatCreditCardNumber", transaction.getCardNumber());
        intent.putExtra("posSN", transaction.getPosSerialNumber());
        intent.putExtra("posVersion", transaction.getVersion());
        intent.putExtra("mid", transaction.getMid());
        intent.putExtra("tid", transaction.getTid());
        intent.putExtra("aid", transaction.getAid());
        intent.putExtra("tc", transaction.getTc());
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_trx_history, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each row's views once per holder so binding does not search the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioBtn;
        CardView cvThumb;
        ImageView ivThumb, ivStatus;
        TextView mainDate, tvBank;
        TextView sub;
        TextView name, tvInitials;
        TextView givegot;
        RelativeLayout rlRadio;
        LinearLayout rlParent;
        View v1, v2;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            name = itemView.findViewById(R.id.name);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            mainDate = itemView.findViewById(R.id.mainDate);
            sub = itemView.findViewById(R.id.sub);
            givegot = itemView.findViewById(R.id.givegot);
            rlParent = itemView.findViewById(R.id.rlParent);
            radioBtn = itemView.findViewById(R.id.radioBtn);
            rlRadio = itemView.findViewById(R.id.rlRadio);
            v1 = itemView.findViewById(R.id.v1);
            v2 = itemView.findViewById(R.id.v2);
            tvBank = itemView.findViewById(R.id.tvBank);
        }
    }

    // Static entry points of ArgumentClickDispatcher.
    public static void onTransactionClick(RationTransactionsHistoryAdapter target, Transaction transaction, View view) {
        target.openReceipt(transaction, view);
    }
}
