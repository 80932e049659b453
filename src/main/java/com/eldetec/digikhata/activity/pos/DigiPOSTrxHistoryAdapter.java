/*
 * Lists card transactions as rows showing card number, time, amount in PKR, card and status icons
 * and a bank-settled marker, and opens a receipt screen when a row is tapped. The filter narrows
 * rows by auth code: _search keeps the list given to the constructor, while list is swapped for
 * each filter result. onBindViewHolder, getItem and getItemCount always read list. A tap copies
 * the transaction's fields into Intent extras for ReceiptActivity and sets a shared preference
 * flag before starting it.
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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.pos.fragment.DigiPOSTrxHistoryFragment;
import com.eldetec.digikhata.model.Transaction;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DigiPOSTrxHistoryAdapter extends RecyclerView.Adapter<DigiPOSTrxHistoryAdapter.ViewHolder> implements Filterable {
    private Context context;
    private ArrayList<Transaction> list;
    /**
     * Starts as the very same object as list; filtering only reads it, so an empty query brings
     * back every transaction.
     */
    private final ArrayList<Transaction> _search;

    private DigiPOSTrxHistoryFragment trxHistoryFragment;

    //Constructor with args
    public DigiPOSTrxHistoryAdapter(Context context, ArrayList<Transaction> list, DigiPOSTrxHistoryFragment trxHistoryFragment) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.trxHistoryFragment = trxHistoryFragment;
    }

    /**
     * Display text for rows: a day-first date with a 12-hour clock and an AM/PM marker.
     */
    private String convertTimestampToDate(long timestamp) {
        // Convert the timestamp to a Date object
        Date date = new Date(timestamp);

        // Create a SimpleDateFormat object with the desired date-time format
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);

        // Format the date object as a string
        return sdf.format(date);
    }

    /**
     * Text sent to the receipt as finishDate: a year-first date with a 24-hour clock and seconds.
     */
    private String convertTimestampToDate2(long timestamp) {
        // Convert the timestamp to a Date object
        Date date = new Date(timestamp);

        // Create a SimpleDateFormat object with the desired date-time format
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        // Format the date object as a string
        return sdf.format(date);
    }


    /**
     * Reads the list currently shown, which may be filtered, so positions match what is on screen.
     */
    public Transaction getItem(int id) {
        return list.get(id);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_trx_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DigiPOSTrxHistoryAdapter.ViewHolder holder, int position) {
        Transaction trx = list.get(position);

        holder.name.setText(trx.getCardNumber());
        holder.mainDate.setText(convertTimestampToDate(trx.getFinishTimestamp()));

        // The amount keeps two decimals with thousands grouping behind a PKR prefix, so 1234.5
        // shows as PKR 1,234.50 and 0.5 as PKR 0.50.
        BusinessUtils.setConcatenatedText("PKR ", new DecimalFormat("#,##0.00").format(trx.getAmount()), holder.sub);
        // The transaction's amount colour tints both the amount text and the v1 strip.
        holder.sub.setTextColor(trx.getAmountColor());
        holder.ivThumb.setImageResource(trx.getCardLogo());
        holder.ivStatus.setImageResource(trx.getStatusLogo());

        holder.v1.setBackgroundColor(trx.getAmountColor());
        // The lambda captures this bind's transaction, so a reused holder opens the receipt for
        // what it shows now.
        holder.itemView.setOnClickListener(v -> openReceipt( trx, v));

        // v2 is set in both branches because holders are recycled; setting only VISIBLE would
        // leave the marker on unsettled rows.
        if (trx.isSettledByBank()){
            holder.v2.setVisibility(View.VISIBLE);
        }else{
            holder.v2.setVisibility(View.GONE);
        }

    }

    private void openReceipt(Transaction trx, View v) {
            SharedPreferenceClass.setBooleanValue("isOtherCard", true);
            // Extras carry raw transaction fields except finishDate, which is preformatted by
            // convertTimestampToDate2; the stan value fills both stan and invoice.
            Intent i = new Intent(context, ReceiptActivity.class);
            i.putExtra("isOtherCard", true);
            i.putExtra("trxId",trx.getTrxId());
            i.putExtra("amount", trx.getAmount());
            i.putExtra("cardType", trx.getCardType());
            i.putExtra("rrn", trx.getRrn());
            i.putExtra("batchNumber", trx.getBatchNumber());
            i.putExtra("authCode", trx.getAuthCode());
            i.putExtra("opType", trx.getOperationType());
            i.putExtra("voidDate", trx.getVoidDateTime());
            i.putExtra("updatedAt", trx.getUpdated_at());
            i.putExtra("finishDate", convertTimestampToDate2(trx.getFinishTimestamp()));
            i.putExtra("declineReason", trx.getDeclineReason());
            i.putExtra("reconciliationStatus", trx.getReconciliationStatus());
            i.putExtra("stan", trx.getStan());
            i.putExtra("invoice", trx.getStan());
            i.putExtra("appLabel", trx.getApplicationLabel());
            i.putExtra("formatCreditCardNumber", trx.getCardNumber());
            i.putExtra("posSN", trx.getPosSerialNumber());
            i.putExtra("posVersion", trx.getVersion());
            i.putExtra("mid", trx.getMid());
            i.putExtra("tid", trx.getTid());
            i.putExtra("aid", trx.getAid());
            i.putExtra("tc", trx.getTc());
            context.startActivity(i);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // performFiltering runs on a background thread, so it builds a new result list instead
            // of touching list, which the UI reads.
            public FilterResults performFiltering(CharSequence charSequence)
            {
                // The query is normalized and lower-cased by ViewUtils and matched as a substring
                // of each lower-cased auth code, so "ab" matches "XAB12".
                String query = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<Transaction> result;
                // An empty query returns the full list object itself, not a copy.
                if (query.isEmpty())
                    result = _search;
                else {
                    ArrayList<Transaction> searched = new ArrayList<>();
                    for (Transaction o : _search) {
                        if (o.getAuthCode().toLowerCase().contains(query)) {
                            searched.add(o);
                        }
                    }
                    result = searched;
                }

                // Only values is filled in, and publishResults reads nothing else.
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            public void publishResults(CharSequence charSequence, FilterResults results) {
                // publishResults runs on the main thread, where replacing list and refreshing
                // every row is allowed.
                list = (ArrayList<Transaction>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, tvInitials, mainDate, sub, givegot, tvBank;
        LinearLayout rlParent;
        RelativeLayout rlRadio;
        ImageView ivThumb, ivStatus;
        RadioButton radioBtn;
        CardView cvThumb;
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
    public static void openReceipt(DigiPOSTrxHistoryAdapter target, Transaction trx, View v) {
        // Forwards to the private handler so a receipt can be opened from outside with an adapter
        // instance.
        target.openReceipt(trx, v);
    }
}
