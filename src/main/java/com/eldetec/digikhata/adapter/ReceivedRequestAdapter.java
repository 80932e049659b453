/*
 * Shows received payment requests as cards and narrows them by a search query. The constructor
 * keeps the caller's list as both the shown list and the search source. The filter always scans
 * the search source and swaps in the matches. Binding reads the shown list. Each card shows the
 * sender name, the last-login date, the business number or else the sender phone, and the amount.
 * The context passed in must be a ParentClass, because date formatting is done through it.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ReceivedRequestAdapter extends RecyclerView.Adapter<ReceivedRequestAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * list is what the RecyclerView counts and binds, and publishResults replaces it; _search is
     * assigned only in the constructor, so every query searches everything passed in rather than
     * the previous result.
     */
    private ArrayList<PaymentModel> list;
    private ArrayList<PaymentModel> _search;
    private String language;
    int Count = 0;
    int totalofDate = 0;

    public ReceivedRequestAdapter(Context context, ArrayList<PaymentModel> listBusiness) {
        this.context = context;
        this.list = listBusiness;
        this._search = listBusiness;
        language = SharedPreferenceClass.getValue("language", "");

    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is normalized to lower case and each field is lower-cased too, so
                // matching is a case-insensitive substring test; getFrom, getAmount and
                // getSenderName must not return null, since toLowerCase is called on them
                // directly.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<PaymentModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<PaymentModel> filteredList = new ArrayList<>();
                    for (PaymentModel item : _search) {
                        if (item.getFrom().toLowerCase().contains(charString) ||
                              item.getAmount().toLowerCase().contains(charString)  ||
                              item.getSenderName().toLowerCase().contains(charString)){
                            filteredList.add(item);
                        }
                    }
                    result = filteredList;
                }
                FilterResults results = new FilterResults();
                results.values = result;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults results) {
                // Filter delivers results on the main thread, where the list is swapped and the
                // whole RecyclerView is redrawn from it.
                list = (ArrayList<PaymentModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PaymentModel url = list.get(position);

        // getLast_login must not be null because isEmpty is called on it; an empty value hides the
        // date, otherwise it is converted from the stored "yyyy-MM-dd HH:mm:ss" pattern to a
        // day-name, day, month and year form.
        String last_login_datetime = url.getLast_login();
        if (last_login_datetime.isEmpty()){
            holder.tvDate.setVisibility(View.GONE);
        }else {
            last_login_datetime = ((ParentClass)context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","EEE, dd MMM yyyy",last_login_datetime);

            holder.tvDate.setText(last_login_datetime);
            holder.tvDate.setVisibility(View.VISIBLE);

        }

        holder.name.setText(url.getSenderName());

        String businessName = url.getBusNumber();
        String senderPhoneNumber = url.getFrom();

        // Rewrites an international prefix to a local one, for example "92300" becomes "300" and
        // then "0300"; other numbers are shown unchanged.
        if (senderPhoneNumber.startsWith("92")){
            senderPhoneNumber = senderPhoneNumber.substring(2);
            senderPhoneNumber =  "0"+senderPhoneNumber;
        }

        // A business number that is null, empty or the literal text "null" falls back to the
        // sender phone.
        if (businessName != null && !businessName.isEmpty() && !businessName.equals("null")) {
            holder.mainDate.setText(businessName);
        } else {
            holder.mainDate.setText(senderPhoneNumber);
        }

        String amount = "";
        String bankName = url.getBankName();

        if (bankName == null || bankName.equals("")) {
            amount = url.getAmount();
        } else {
            amount = url.getAmount();
        }
        // Formats with US grouping, so "1234567.5" shows as "Rs.1,234,567.5". A non-numeric amount
        // is caught and logged, and sub is cleared.
        try {
            NumberFormat number = NumberFormat.getNumberInstance(Locale.US);
            Double strAmount = Double.valueOf(amount);
            holder.sub.setText("Rs."+number.format(strAmount));

        } catch (Exception exception) {
            exception.printStackTrace();
            holder.sub.setText("");
        }


        holder.tvInitials.setText(url.getInitials());
        holder.tvInitials.setVisibility(View.VISIBLE);

        // The amount colour, the pay label and its colour are set on every bind, so each card
        // looks the same whatever it showed before.
        holder.sub.setTextColor(Color.parseColor("#009900"));

        holder.givegot.setText(R.string.pay);
        holder.givegot.setTextColor(Color.parseColor( "#E74425"));
        holder.givegot.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.cardlayout_received_requests, viewGroup, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInitials, name;
        CardView cvThumb;
        ImageView ivThumb;
        TextView mainDate;
        TextView givegot;
        TextView tvCount;
        TextView tvDate;
        LinearLayout rlAmount;
        RelativeLayout rlDetails;
        TextView sub;


        /**
         * Each view is looked up once when a card is inflated, so binding does not search the view
         * tree again.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb  = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.name);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            mainDate = itemView.findViewById(R.id.mainDate);
            tvDate = itemView.findViewById(R.id.tvDate);
            sub = itemView.findViewById(R.id.sub);
            givegot = itemView.findViewById(R.id.givegot);
            rlDetails = itemView.findViewById(R.id.rlDetails);
            rlAmount = itemView.findViewById(R.id.rlAmount);

        }
    }
}
