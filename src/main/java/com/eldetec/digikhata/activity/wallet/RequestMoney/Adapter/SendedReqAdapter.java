/*
 * Shows requests the user has sent, in the same pattern: _search keeps the full list, list holds
 * what is shown, and filtering swaps list. The search also matches the sender name in
 * req_from_userName. Completed rows show their completion date and a green success badge. Pending
 * rows show the request date and an orange "request again" badge. A click on a completed row opens
 * an invoice through ParentClass; a click on a pending row resends through SeeOldActivities or
 * ReqMoneyHome, depending on the host.
 */
package com.eldetec.digikhata.activity.wallet.RequestMoney.Adapter;

import android.content.Context;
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
import com.eldetec.digikhata.activity.wallet.RequestMoney.Fragment.SendedRequests;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Models.PayableModel;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SeeOldActivities;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class SendedReqAdapter  extends RecyclerView.Adapter<SendedReqAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Rows currently shown; replaced by publishResults after each search.
     */
    private ArrayList<PayableModel> list;
    /**
     * Unfiltered source for every search; at construction it is the same object as list.
     */
    private ArrayList<PayableModel> _search;
    private String language;
    private SendedRequests customersFragment;

    public SendedReqAdapter(Context context, ArrayList<PayableModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Both the query and the compared fields are lower-case, so "ALI" and "ali" find
                // the same rows.
                String search = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<PayableModel> result;
                if (search.isEmpty()) {
                    // An empty query shows the full list again without copying it.
                    result = _search;
                } else {
                    final ArrayList<PayableModel> filteredList = new ArrayList<>();
                    for (PayableModel row : _search) {

                        // The name test only runs when the mobile and transaction type both miss,
                        // and skips rows whose req_from_userName is null; the first
                        // two fields must be non-null on every row.
                        if (row.getReq_to_userMobile().toLowerCase().contains(search)||row.getTransactionType().toLowerCase().contains(search)||(row.getReq_from_userName() != null && row.getReq_from_userName().toLowerCase().contains(search))) {
                            filteredList.add(row);
                        }
                    }
                    result = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = result;
                return results;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // values always holds the ArrayList built in performFiltering, so this cast holds;
                // the whole list is then redrawn.
                list = (ArrayList<PayableModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        // Counts the shown rows, so the count drops while a filter is active.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Exceptions during binding are printed and the remaining steps skipped, leaving recycled
        // views with earlier content.
        try {

            final PayableModel commonModel = list.get(position);

            // Null, empty and the literal text "null" all count as a missing sender name.
            if (commonModel.getReq_from_userName() != null && !commonModel.getReq_from_userName().isEmpty() && !commonModel.getReq_from_userName().equals("null")) {
                holder.name.setText(commonModel.getReq_from_userName());
                try {
                    String Name = commonModel.getReq_from_userName();
                    // First letter of the first and last words, e.g. "sara ahmed" gives "SA"; a
                    // single word gives one letter.
                    String[] words = Name.split(" ");//split it on space
                    String initials = "";
                    if (words.length > 0) { //always verify your length
                        initials += words[0].substring(0, 1);
                    }
                    if (words.length > 1) {
                        initials += words[words.length - 1].substring(0, 1);

                    }
                    initials = initials.toUpperCase();
                    holder.tvInitials.setText(initials);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The fallback label adds "+", but initials come from the bare mobile, e.g.
                // "923001234567" shows "+923001234567" with initial "9".
                holder.name.setText("+"+commonModel.getUserMobile());
                try {
                    String Name = commonModel.getUserMobile();
                    String[] words = Name.split(" ");//split it on space
                    String initials = "";
                    if (words.length > 0) { //always verify your length
                        initials += words[0].substring(0, 1);
                    }
                    if (words.length > 1) {
                        initials += words[words.length - 1].substring(0, 1);

                    }
                    initials = initials.toUpperCase();
                    holder.tvInitials.setText(initials);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Always two decimals with a period and no sign: -250 becomes "250.00".
            DecimalFormat f = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
            String formatter = f.format(Math.abs(commonModel.getRequestedAmount()));
            holder.sub.setText("Rs. "+formatter);
            // When req_to_userMobile is null the text would read "+null", but the check below
            // hides the view in that case.
            holder.mainDate.setText("+"+commonModel.getReq_to_userMobile());
            if (commonModel.getReq_to_userMobile() == null || commonModel.getReq_to_userMobile().isEmpty()
            ) {
                holder.mainDate.setVisibility(View.GONE);
            } else {
                holder.mainDate.setVisibility(View.VISIBLE);
            }
            // A non-ParentClass context throws here, and the outer catch skips the date, badge and
            // click handler.
            ParentClass activity = (ParentClass) this.context;

            // Completed means a non-null status other than "pending"; these rows show the
            // completion date, not the request date.
            if (commonModel.getStatus() != null  &&!commonModel.getStatus().equals("pending") ) {

                String newDate = activity.dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", commonModel.getRequestCompletedDate());

                holder.tvnumber.setText(newDate);
                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.bg_green_border));
                holder.givegot.setTextColor(context.getResources().getColor(R.color.colorGreen));
                holder.givegot.setText(R.string.success);

            }else {
                // Pending or null-status rows fall here and show when the request was made.
                String newDate = activity.dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", commonModel.getRequested_Date());
                holder.tvnumber.setText(newDate);
                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.bg_orange_border));
                holder.givegot.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                holder.givegot.setText(R.string.req_again);



            }
            String.valueOf(commonModel.getPaidAmount());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Same status test as binding, rechecked at click time: completed rows open
                    // the invoice with the recipient mobile and the tag "1".
                    if (commonModel.getStatus() != null  &&!commonModel.getStatus().equals("pending"))
                    {  ((ParentClass)context).showInvoice(context,commonModel,commonModel.getReq_to_userMobile(),"1");

                    }
                    else {
                        // Pending rows resend the same amount, recipient, id and name, with the id
                        // turned into a String. SeeOldActivities gets eight arguments; any other
                        // host is cast to ReqMoneyHome and gets an extra empty string. That cast
                        // runs outside the bind try, so an unexpected host throws at click time.
                        if (context instanceof SeeOldActivities)
                        {
                            ((SeeOldActivities) context).sendReq(String.valueOf(commonModel.getRequestedAmount()),commonModel.getReq_to_userMobile(),String.valueOf(commonModel.getId()),commonModel.getReq_to_userName(),"0",commonModel.getcId(),"1",commonModel);
                        }
                        else {
                            ((ReqMoneyHome) context).sendReqs(String.valueOf(commonModel.getRequestedAmount()),commonModel.getReq_to_userMobile(),String.valueOf(commonModel.getId()),commonModel.getReq_to_userName(),"0",commonModel.getcId(),"1","",commonModel);
                        }

                    }
                }
            });

        } catch (Exception E) {
            E.printStackTrace();
        }

    }

    @NonNull
    @Override
    public SendedReqAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Inflates card_req_again unattached; the RecyclerView adds it to the parent itself.
        return new SendedReqAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.card_req_again, parent, false));
    }
    /**
     * Caches the card's views once per inflation so each rebind only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvThumb;
        ImageView ivThumb;
        TextView name;
        TextView tvyouget;
        TextView tvInitials;
        TextView mainDate;
        TextView tvnumber;
        TextView sub;
        TextView givegot;
        RelativeLayout rlDetails;
        LinearLayout rlAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.name);
            tvyouget = itemView.findViewById(R.id.tvyouget);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            mainDate = itemView.findViewById(R.id.mainDate);
            tvnumber = itemView.findViewById(R.id.tvnumber);
            sub = itemView.findViewById(R.id.sub);
            givegot = itemView.findViewById(R.id.givegot);
            rlDetails =  itemView.findViewById(R.id.rlDetails);
            rlAmount =  itemView.findViewById(R.id.rlAmount);

        }
    }
    
    
}
