/*
 * Binds Transaction records into transaction-history rows, narrows them by auth code, and opens a
 * receipt screen when a row is tapped. The adapter keeps two references: list, which the
 * RecyclerView reads, and _search, the full set that every filter pass starts from. getFilter
 * swaps list for a filtered list and notifies the view, so getItemCount, getItem and
 * onBindViewHolder all see the filtered rows after that. A row tap goes through
 * ArgumentClickDispatcher with this adapter and the row's item, and handleItemClick picks
 * QRReceiptActivity or ReceiptActivity by card type.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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
import com.eldetec.digikhata.model.Transaction;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class AllTransactionAdapter extends RecyclerView.Adapter<AllTransactionAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * The rows on screen. publishResults replaces it, so adapter positions always refer to the
     * filtered rows.
     */
    private ArrayList<Transaction> list;

    /**
     * The unfiltered rows. It starts as the same reference as list and is never reassigned, so an
     * empty query brings every row back.
     */
    private final ArrayList<Transaction> _search;

    public AllTransactionAdapter(Context ctx, ArrayList<Transaction> itemList) {
        this.context = ctx;
        this.list = itemList;
        this._search = itemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                ViewUtils.inflateLayout(
                        parent,
                        R.layout.cardlayout_trx_history,
                        parent,
                        false
                )
        );
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Transaction item = list.get(position);

        holder.name.setText(item.getCardNumber());
        holder.mainDate.setText(convertTimestampToDate(item.getFinishTimestamp()));
        // Amount with currency prefix into holder.sub
        final TextView tv = holder.sub;
        final String prefix = "PKR ";
        // "#,##0.00" always shows two decimals with grouping, e.g. 1234.5 becomes 1,234.50 and 0
        // becomes 0.00 in an English locale; the separators follow the device's default locale.
        final String amount = new DecimalFormat("#,##0.00").format(item.getAmount());
        BusinessUtils.setConcatenatedText(prefix, amount, tv);

        // The text colour and the v1 strip both take the transaction's amount colour, so they
        // always match.
        holder.sub.setTextColor(item.getAmountColor());
        holder.ivThumb.setImageResource(item.getCardLogo());
        holder.ivStatus.setImageResource(item.getStatusLogo());
        holder.v1.setBackgroundColor(item.getAmountColor());

        // Both branches set visibility because holders are recycled; without the else, a reused
        // row could keep v2 visible from an earlier settled item.
        if (item.isSettledByBank()) {
            holder.v2.setVisibility(View.VISIBLE);
        } else {
            holder.v2.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new ArgumentClickDispatcher(this, item, 19));

    }

    /**
     * Reads from the filtered list, so a position from the adapter maps to the row that is on
     * screen.
     */
    public Transaction getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Row format: day/month/year with a 12-hour clock (hh) and an AM/PM marker (aa), in the device
     * time zone. SimpleDateFormat keeps mutable state, so each call builds its own.
     */
    private String convertTimestampToDate(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
        return simpleDateFormat.format(date);
    }

    /**
     * A 24-hour year-first format, sent to both receipt screens as finishDate, unlike the 12-hour
     * row format above.
     */
    private String convertTimestampToDate2(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return simpleDateFormat.format(date);
    }

    /**
     * Static, taking the adapter as self, and it reads self's private context and converter. A
     * card type equal to "QR" (case-sensitive) sends only the id, amount, fee and finish date.
     * Every other type gets the full set of card receipt fields.
     */
    public static void handleItemClick(AllTransactionAdapter self, Transaction item, View v) {
        final Context ctx = self.context;



        if(item.getCardType().equals("QR")){
            Intent intent = new Intent(ctx, QRReceiptActivity.class);
            intent.putExtra("trxId", item.getTrxId());
            intent.putExtra("amount", item.getAmount());
            intent.putExtra("fee", item.getFee());
            intent.putExtra("finishDate", self.convertTimestampToDate2(item.getFinishTimestamp()));
            ctx.startActivity(intent);
        } else {
            // The isOtherCard flag is written to shared preferences and also sent as an extra; the
            // stored value stays true after the receipt screen closes.
            SharedPreferenceClass.setBooleanValue("isOtherCard", true);
            Intent intent = new Intent(ctx, ReceiptActivity.class);
            intent.putExtra("isOtherCard", true);
            intent.putExtra("trxId", item.getTrxId());
            intent.putExtra("amount", item.getAmount());
            intent.putExtra("cardType", item.getCardType());
            intent.putExtra("rrn", item.getRrn());
            intent.putExtra("batchNumber", item.getBatchNumber());
            intent.putExtra("authCode", item.getAuthCode());
            intent.putExtra("opType", item.getOperationType());
            intent.putExtra("voidDate", item.getVoidDateTime());
            intent.putExtra("updatedAt", item.getUpdated_at());
            intent.putExtra("finishDate", self.convertTimestampToDate2(item.getFinishTimestamp()));
            intent.putExtra("declineReason", item.getDeclineReason());
            intent.putExtra("reconciliationStatus", item.getReconciliationStatus());
            intent.putExtra("stan", item.getStan());
            intent.putExtra("invoice", item.getStan());
            intent.putExtra("appLabel", item.getApplicationLabel());
            intent.putExtra("formatCreditCardNumber", item.getCardNumber());
            intent.putExtra("posSN", item.getPosSerialNumber());
            intent.putExtra("posVersion", item.getVersion());
            intent.putExtra("mid", item.getMid());
            intent.putExtra("tid", item.getTid());
            intent.putExtra("aid", item.getAid());
            intent.putExtra("tc", item.getTc());
            ctx.startActivity(intent);
        }

    }

    @Override
    public android.widget.Filter getFilter() {
        // Android's Filter runs performFiltering on a worker thread and publishResults on the UI
        // thread, so only publishResults touches list and notifies the adapter.
        return new android.widget.Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<Transaction> result;

                // An empty query returns _search itself, not a copy, so list and _search become
                // the same reference again.
                if (charString.isEmpty()) {
                    result = _search;
                } else {

                    ArrayList<Transaction> filteredList = new ArrayList<>();

                    // Scans the full set, not the current list, so widening a query works as well
                    // as narrowing it. The auth code is lowercased with toLowerCase and the row is
                    // kept when it contains the normalized query, e.g. AB12 becomes ab12 and
                    // matches b1.
                    for (Transaction row : _search) {

                        // match on auth code
                        if(row.getAuthCode().toLowerCase().contains(charString)){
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
                // The cast holds because performFiltering only ever stores an
                // ArrayList<Transaction> in values; notifyDataSetChanged then rebinds every row
                // against the new list.
                list = (ArrayList<Transaction>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Finds each row view once per inflation, so binding does not search the view tree again; an
     * id missing from cardlayout_trx_history leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        CardView cvThumb;
        ImageView ivThumb;
        ImageView ivStatus;
        TextView name;
        TextView tvInitials;
        TextView mainDate;
        TextView sub;
        TextView givegot;
        LinearLayout rlParent;
        RadioButton radioBtn;
        RelativeLayout rlRadio;
        View v1;
        View v2;
        TextView tvBank;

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
}
