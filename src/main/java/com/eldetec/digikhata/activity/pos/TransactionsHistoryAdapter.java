/*
 * Shows card transactions in a RecyclerView, one card per Transaction, and opens a receipt screen
 * when a row is tapped. The adapter keeps two lists: _search holds the full list passed in, and
 * list holds the rows on display. Both start as the same object. getFilter narrows the rows by
 * auth code and swaps list on publish, while onBindViewHolder, getItem and getItemCount all read
 * the displayed list. A tap copies the transaction's fields into Intent extras for
 * ReceiptActivity.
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
import com.eldetec.digikhata.activity.pos.fragment.TrxHistoryFragment;
import com.eldetec.digikhata.model.Transaction;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TransactionsHistoryAdapter extends RecyclerView.Adapter<TransactionsHistoryAdapter.ViewHolder> implements Filterable {
    /**
     * Unfiltered source for every filter pass. It is never reassigned, so clearing the query
     * brings back all rows.
     */
    private final ArrayList<Transaction> _search;
    private TrxHistoryFragment trxHistoryFragment;
    private Context context;
    /**
     * Rows on display. publishResults replaces this list, so positions refer to the filtered view,
     * not the list the caller passed in.
     */
    private ArrayList<Transaction> list;

    public TransactionsHistoryAdapter(Context context, ArrayList<Transaction> list, TrxHistoryFragment trxHistoryFragment) {
        this.context = context;
        this.list = list;
        // Both fields point to the same ArrayList, so the caller's later changes show in both
        // until a filter replaces list.
        this._search = list;

        this.trxHistoryFragment = trxHistoryFragment;
    }

    /**
     * The index is into the displayed, possibly filtered list; an index past its size throws.
     */
    public Transaction getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Transaction model = list.get(i);

        viewHolder.name.setText(model.getCardNumber());

        viewHolder.mainDate.setText(convertTimestampToDate(model.getFinishTimestamp()));

        // Two decimals with grouping: 1234.5 becomes 1,234.50 in a locale that uses comma and dot.
        // A new formatter is built on every bind.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        String amount = df.format(model.getAmount());
        BusinessUtils.setConcatenatedText("PKR ", amount, viewHolder.sub);

        viewHolder.sub.setTextColor(model.getAmountColor());
        viewHolder.ivThumb.setImageResource(model.getCardLogo());
        viewHolder.ivStatus.setImageResource(model.getStatusLogo());
        viewHolder.v1.setBackgroundColor(model.getAmountColor());

        // Both branches set visibility because recycled holders keep the state of earlier rows.
        if (model.isSettledByBank()) {
            viewHolder.v2.setVisibility(View.VISIBLE);
        } else {
            viewHolder.v2.setVisibility(View.GONE);
        }

        // The lambda captures this row's model, so each bind gives a recycled holder a fresh
        // listener tied to its new item.
        viewHolder.itemView.setOnClickListener(view -> openReceiptActivity(model, view));
    }

    /**
     * The timestamp is in epoch milliseconds. It is formatted in the device time zone as
     * day/month/year with a 12-hour clock and an AM/PM marker for the row's date line.
     */
    private String convertTimestampToDate(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
        return sdf.format(date);
    }

    /**
     * Year-first, 24-hour form, used only for the receipt's finishDate extra.
     */
    private String convertTimestampToDate2(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return sdf.format(date);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView attaches item views
        // itself.
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.cardlayout_trx_history, viewGroup, false);
        return new ViewHolder(view);
    }

    private void openReceiptActivity(Transaction model, View view) {
        // The same false value goes to shared preferences here and into the Intent below.
        SharedPreferenceClass.setBooleanValue("isOtherCard", false);

        Intent intent = new Intent(context, ReceiptActivity.class);
        intent.putExtra("isOtherCard", false);
        intent.putExtra("trxId", model.getTrxId());
        intent.putExtra("amount", model.getAmount());
        intent.putExtra("cardType", model.getCardType());
        intent.putExtra("rrn", model.getRrn());
        intent.putExtra("batchNumber", model.getBatchNumber());
        intent.putExtra("authCode", model.getAuthCode());
        intent.putExtra("opType", model.getOperationType());
        intent.putExtra("voidDate", model.getVoidDateTime());
        intent.putExtra("updatedAt", model.getUpdated_at());
        intent.putExtra("finishDate", convertTimestampToDate2(model.getFinishTimestamp()));
        intent.putExtra("declineReason", model.getDeclineReason());
        intent.putExtra("reconciliationStatus", model.getReconciliationStatus());
        intent.putExtra("stan", model.getStan());
        intent.putExtra("invoice", model.getStan());
        intent.putExtra("appLabel", model.getApplicationLabel());
        intent.putExtra("formatCreditCardNumber", model.getCardNumber());
        intent.putExtra("posSN", model.getPosSerialNumber());
        intent.putExtra("posVersion", model.getVersion());
        intent.putExtra("mid", model.getMid());
        intent.putExtra("tid", model.getTid());
        intent.putExtra("aid", model.getAid());
        intent.putExtra("tc", model.getTc());
        context.startActivity(intent);
    }

    /**
     * Builds a new Filter on each call. Android runs performFiltering on a worker thread and
     * publishResults on the main thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // An empty query after normalizing yields the full list. Otherwise it
                // keeps rows whose lowercased auth code contains the query. Every row needs a
                // non-null auth code.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<Transaction> result;

                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<Transaction> filteredList = new ArrayList<>();
                    for (Transaction row : _search) {

                        if (row.getAuthCode().toLowerCase().contains(charString)) {
                            filteredList.add(row);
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
                // The cast is unchecked, but values always holds the ArrayList<Transaction> built
                // in performFiltering. The whole list is redrawn because any row may have moved.
                list = (ArrayList<Transaction>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    /**
     * Keeps view references found once per inflated card, so binds avoid repeated findViewById
     * lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvThumb;
        ImageView ivThumb;
        ImageView ivStatus;
        TextView name;
        /** @noinspection unused*/
        TextView tvInitials;
        TextView mainDate;
        TextView sub;
        /** @noinspection unused*/
        TextView givegot;
        /** @noinspection unused*/
        LinearLayout rlParent;
        /** @noinspection unused*/
        RadioButton radioBtn;
        /** @noinspection unused*/
        RelativeLayout rlRadio;
        View v1;
        View v2;
        /** @noinspection unused*/
        TextView tvBank;


        public ViewHolder(@NonNull View view) {
            super(view);
            cvThumb = view.findViewById(R.id.cvThumb);
            ivThumb = view.findViewById(R.id.ivThumb);
            ivStatus = view.findViewById(R.id.ivStatus);
            name = view.findViewById(R.id.name);
            tvInitials = view.findViewById(R.id.tvInitials);
            mainDate = view.findViewById(R.id.mainDate);
            sub = view.findViewById(R.id.sub);
            givegot = view.findViewById(R.id.givegot);
            rlParent = view.findViewById(R.id.rlParent);
            radioBtn = view.findViewById(R.id.radioBtn);
            rlRadio = view.findViewById(R.id.rlRadio);
            v1 = view.findViewById(R.id.v1);
            v2 = view.findViewById(R.id.v2);
            tvBank = view.findViewById(R.id.tvBank);
        }
    }

    // Static entry points of ArgumentClickDispatcher.
    public static void onClickTransaction(TransactionsHistoryAdapter target, Transaction model, View view) {
        // Goes through the same private handler as a row tap, so outside callers launch the
        // identical receipt Intent.
        target.openReceiptActivity(model, view);
    }
}
