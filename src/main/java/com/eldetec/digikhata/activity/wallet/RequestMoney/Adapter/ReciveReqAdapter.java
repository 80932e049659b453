/*
 * Shows payment requests as cards and lets a search string narrow the list. The constructor stores
 * one list under two fields: _search is the full set that filtering reads, and list is what
 * getItemCount and onBindViewHolder show, replaced on each publishResults. Binding fills the name,
 * initials, amount, date and a status badge, then sets a click handler. For a pending or null
 * status the handler calls Recive on the hosting ReqMoneyHome or SendMoneyActivity; otherwise it
 * opens an invoice through ParentClass. The context must be a ParentClass for binding to get past
 * the date step.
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
import com.eldetec.digikhata.activity.wallet.RequestMoney.Models.PayableModel;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SendMoneyActivity;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ReciveReqAdapter extends RecyclerView.Adapter<ReciveReqAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * Rows currently on screen; publishResults swaps this reference, so getItemCount and
     * onBindViewHolder follow the latest filter.
     */
    private ArrayList<PayableModel> list;
    /**
     * Full list that every search starts from; it is the same object passed to the constructor, so
     * later changes to the caller's list show up here.
     */
    private ArrayList<PayableModel> _search;
    private String language;

    public ReciveReqAdapter(Context context, ArrayList<PayableModel> list) {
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
                // The query is lower-cased by the helper, and row fields are lower-cased before
                // comparing, so matching ignores case.
                String search = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<PayableModel> shown;
                // An empty query returns the full list itself rather than a copy, which undoes any
                // earlier filter.
                if (search.isEmpty()) {
                    shown = _search;
                } else {
                    final ArrayList<PayableModel> filteredList = new ArrayList<>();
                    for (PayableModel row : _search) {
                        // A row matches when the query is a substring of either field, e.g. "0300"
                        // matches mobile "03001234567"; both getters must return non-null on every
                        // row or filtering throws.
                        if (row.getReq_to_userMobile().toLowerCase().contains(search)||row.getTransactionType().toLowerCase().contains(search)) {
                            filteredList.add(row);
                        }
                    }
                    shown = filteredList;
                }

                FilterResults results = new FilterResults();
                results.values = shown;
                return results;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The cast holds because performFiltering only puts an ArrayList<PayableModel> in
                // values; notifyDataSetChanged then rebinds every visible row.
                list = (ArrayList<PayableModel>) filterResults.values;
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
        // Any exception while binding is printed and the rest of the bind is skipped, so a
        // recycled card can keep text from the row it showed before.
        try {
            final PayableModel commonModel = list.get(position);

            // A name counts as present only when it is non-null, non-empty and not the literal
            // text "null".
            if (commonModel.getReq_to_userName() != null && !commonModel.getReq_to_userName().isEmpty() && !commonModel.getReq_to_userName().equals("null")) {
                holder.name.setText(commonModel.getReq_to_userName());
                try {
                    String Name = commonModel.getReq_to_userName();
                    // Initials are the first letters of the first and last words, e.g. "ali raza
                    // khan" gives "AK". A name that starts with a space splits to an empty first
                    // word, substring throws, and the catch leaves the old initials in place.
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
                // Without a usable name, the requested mobile stands in, and its first character
                // becomes the initials, e.g. "03001234567" gives "0".
                holder.name.setText(commonModel.getReq_to_userMobile());
                try {
                    String Name = commonModel.getReq_to_userMobile();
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
            // US symbols force a period as the decimal separator whatever the device locale, and
            // Math.abs drops the sign: -1500 shows "1500.00" and 0.5 shows "0.50".
            DecimalFormat f = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
            String formatter = f.format(Math.abs(commonModel.getRequestedAmount()));
            NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
            format.format(Math.abs(commonModel.getRequestedAmount()));
            holder.sub.setText("Rs. " + formatter);
            // If the context is not a ParentClass, the cast throws, the outer catch prints it, and
            // the date, badge and click handler are never set.
            ParentClass activity = (ParentClass) this.context;
            // The helper is given the stored pattern and a display pattern showing weekday, day,
            // short month, two-digit year and 12-hour time.
            String newDate = activity.dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", commonModel.getRequested_Date());
            holder.tvnumber.setText(newDate);




            // The text uses userMobile, while visibility below is decided by req_to_userMobile.
            holder.mainDate.setText("+"+commonModel.getUserMobile());
            if (commonModel.getReq_to_userMobile() == null || commonModel.getReq_to_userMobile().isEmpty()
            ) {
                holder.mainDate.setVisibility(View.GONE);
            } else {
                holder.mainDate.setVisibility(View.VISIBLE);
            }

            // This pass runs after either branch above, so initials from req_to_userName overwrite
            // the earlier ones unless the name is the text "null". A null name throws on split and
            // keeps the earlier initials.
            try {
                String Name = commonModel.getReq_to_userName();
                String[] words = Name.split(" ");//split it on space
                String initials = "";
                if (words.length > 0) { //always verify your length
                    initials += words[0].substring(0, 1);
                }
                if (words.length > 1) {
                    initials += words[words.length - 1].substring(0, 1);

                }
                initials = initials.toUpperCase();
                if (!Name.equals("null")) {
                    holder.tvInitials.setText(initials);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null status counts as pending: orange "send money" badge; every other status gets
            // the green success badge.
            if (commonModel.getStatus() == null || commonModel.getStatus().equals("pending")) {

                holder.givegot.setText(R.string.send_money);
                holder.givegot.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));

                holder.givegot.setBackground(context.getDrawable(R.drawable.bg_orange_border));

            }else {

                holder.givegot.setText(R.string.success);
                holder.givegot.setBackground(context.getDrawable(R.drawable.bg_green_border));
                holder.givegot.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }

            // The status is read again at click time from the captured model.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {   if (commonModel.getStatus() == null || commonModel.getStatus().equals("pending")) {



                    // Pending clicks go to Recive; the two hosts get the mobiles in swapped slots,
                    // second and sixth. Any host other than ReqMoneyHome falls through to the
                    // SendMoneyActivity cast. That cast runs at click time, outside the bind try,
                    // so a different host class throws uncaught. Completed clicks open the invoice
                    // with userMobile and the tag "2".
                    if (context instanceof ReqMoneyHome)
                    {
                        ((ReqMoneyHome) context).Recive(String.valueOf(commonModel.getRequestedAmount()),commonModel.getReq_to_userMobile(),commonModel.getId(),commonModel.getRequestID(),commonModel.getReq_from_userName(),commonModel.getUserMobile(),commonModel.getcId());
                    }
                    else {
                        ((SendMoneyActivity) context).Recive(String.valueOf(commonModel.getRequestedAmount()),commonModel.getUserMobile(),commonModel.getId(),commonModel.getRequestID(),commonModel.getReq_from_userName(),commonModel.getReq_to_userMobile(),commonModel.getcId());
                    }


                }
                else {
                                  ((ParentClass)context).showInvoice(context,commonModel,commonModel.getUserMobile(),"2");
                }
                }
            });

        } catch (Exception E) {
            E.printStackTrace();
        }

    }

    @NonNull
    @Override
    public ReciveReqAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Each card is inflated from card_recive_req without attaching it to the parent, as
        // RecyclerView requires.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.card_recive_req, parent, false));
    }


    /**
     * Looks up each card's views once when the card is inflated, so binding does not search the
     * view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvThumb;
        ImageView ivThumb;
        TextView tvInitials;
        TextView name;
        TextView tvyouget;
        TextView mainDate;
        TextView tvnumber;
        TextView sub;
        TextView givegot;
        LinearLayout rlAmount;
        RelativeLayout rlDetails;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb =  itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.name);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvyouget = itemView.findViewById(R.id.tvyouget);
            mainDate = itemView.findViewById(R.id.mainDate);
            tvnumber = itemView.findViewById(R.id.tvnumber);
            sub = itemView.findViewById(R.id.sub);
            givegot = itemView.findViewById(R.id.givegot);
            rlDetails =  itemView.findViewById(R.id.rlDetails);
            rlAmount =  itemView.findViewById(R.id.rlAmount);



        }
    }
}
