/*
 * RecyclerView adapter that lists bankModel rows, each with a name and a Glide-loaded logo, and
 * filters them by name. Two lists share the work: _search is the full set and list is what is
 * shown. The filter reads _search and replaces list, and both binding and the item count use list.
 * A row click hands the bank's details to the hosting screen, which is picked by testing the
 * adapter's context against a chain of activity types.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.BuyAirtimeActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.MoneyOut.BanksActivity;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SendMoneyActivity;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BanksAdapterKyc extends RecyclerView.Adapter<BanksAdapterKyc.ViewHolder> implements Filterable {
    /**
     * Rows currently displayed. This is reassigned to each filter result, so the positions passed
     * to onBindViewHolder index this list.
     */
    ArrayList<bankModel> list;
    /**
     * Full set that the filter searches. Both constructors assign the same ArrayList to list and
     * _search, so until the first filter runs they are a single object.
     */
    ArrayList<bankModel> _search;
    Context context;
    /**
     * The fields from here to subPrice are filled by the longer constructor. The shorter one sets
     * showCharges to false, charges to 0.0 and limit to an empty string, and leaves the rest at
     * their defaults.
     */
    boolean showCharges;
    double charges;
    String bankCharges;
    String limit;
    int subscriptionId;
    String subText;
    double subPrice;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ViewUtils.inflateLayout(parent, R.layout.card_banks, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;

    }

    @Override
    public void onBindViewHolder(@NonNull BanksAdapterKyc.ViewHolder holder, int position) {


        // Reads from the filtered list, so a position is the row's place in the current results,
        // not in the full set.
        bankModel walletDetailModel = list.get(position);
        // Ids are compared as strings. Rows whose id is 140, 142, 143, 15 or 20 skip all binding
        // below and are cleared instead: no name, logo or click listener.
        if (walletDetailModel.getBankId().equals("140") || walletDetailModel.getBankId().equals("142") || walletDetailModel.getBankId().equals("143") || walletDetailModel.getBankId().equals("15")|| walletDetailModel.getBankId().equals("20")) {
            holder.img.setText("");
            // Clearing is needed because holders are recycled: without it, a hidden row would keep
            // the previous row's text, image and click handler.
            Glide.with(context).clear(holder.logo);
            holder.itemView.setOnClickListener(null);
        } else {
            holder.img.setText(walletDetailModel.getName());
             Glide.with(context).load(walletDetailModel.getLogo()).into(holder.logo);
            // Only position 0 of the current list gets 15 px padding on every side. The else
            // branch resets the padding because a recycled holder may still have it. After
            // filtering, whichever bank comes first gets the padding.
            if(position==0){
                holder.logo.setPadding(15,15,15,15);
            }else {
                holder.logo.setPadding(0,0,0,0);
            }
            String logo = walletDetailModel.getLogo().toString();

            if (walletDetailModel.getBankId() != null && walletDetailModel.getBankId().equals("15")) {
                Glide.with(context).load(R.drawable.easypaisa).into(holder.logo);
            }
            if (walletDetailModel.getBankId() != null && walletDetailModel.getBankId().equals("20")) {
                holder.img.setText("Jazz Cash");
                Glide.with(context).load(R.drawable.jazzcash).into(holder.logo);
            }
            // A new listener is attached on each bind and captures this row's model, so a click
            // always acts on the bank that this holder shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The instanceof tests run in order and the first matching host gets the call;
                    // if the context matches none of them, the click does nothing. Arguments
                    // differ by host: the first two get logo, name, code and digits; ReqMoneyHome
                    // and SendMoneyActivity get logo, name, code, charges and transfer time;
                    // PayFastBankActivity gets all six plus a trailing null; the rest get all six.
                    if(context instanceof PaymentDashboardActivity){
                        ((PaymentDashboardActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getDigits());
                    }else if(context instanceof WalletDetailActivity){
                        ((WalletDetailActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getDigits());
                    }
                    else if(context instanceof MoneyOut){
                        ((MoneyOut) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(),walletDetailModel.getBank_charges(),walletDetailModel.getTransfer_time(), walletDetailModel.getDigits());
                    }else if(context instanceof ReqMoneyHome){
                        ((ReqMoneyHome) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(),walletDetailModel.getBank_charges(),walletDetailModel.getTransfer_time());
                    }else if(context instanceof SendMoneyActivity){
                        ((SendMoneyActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(),walletDetailModel.getBank_charges(),walletDetailModel.getTransfer_time());
                    }else if(context instanceof BuyAirtimeActivity){
                        ((BuyAirtimeActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(),walletDetailModel.getBank_charges(),walletDetailModel.getTransfer_time(),walletDetailModel.getDigits());
                    }else if(context instanceof PayFastBankActivity){
                        ((PayFastBankActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(),walletDetailModel.getBank_charges(),walletDetailModel.getTransfer_time(),walletDetailModel.getDigits(),null);
                    }else if(context instanceof AddAccount){
                        ((AddAccount) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(),walletDetailModel.getBank_charges(),walletDetailModel.getTransfer_time(), walletDetailModel.getDigits());
                    }else if(context instanceof BanksActivity){
                        ((BanksActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(),walletDetailModel.getBank_charges(),walletDetailModel.getTransfer_time(),walletDetailModel.getDigits());
                    }else if(context instanceof KycBank){
                        ((KycBank) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(),walletDetailModel.getBank_charges(),walletDetailModel.getTransfer_time(),walletDetailModel.getDigits());
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the item count shrinks and grows with the search.
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String charString = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<bankModel> result;
                // An empty query returns the full _search set and restores every row.
                if (charString.isEmpty()) {
                    // performFiltering runs on the Filter's worker thread, so it leaves list
                    // alone. publishResults assigns it on the UI thread.
                    result = _search;
                } else {
                    ArrayList<bankModel> filteredList = new ArrayList<>();
                    // Each query scans the full set rather than the previous result, so deleting
                    // characters brings rows back.
                    for (bankModel countryList : _search) {
                        // Matches anywhere in the lowercased name. Example: the query "ban" keeps
                        // a row named "Alpha Bank", because "alpha bank" contains "ban".
                        if (countryList.getName().toLowerCase().contains(charString)) {
                            filteredList.add(countryList);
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
                // The cast holds because performFiltering always stores an ArrayList of bankModel
                // in values.
                list = (ArrayList<bankModel>) filterResults.values;
                // The whole list is swapped, so the adapter does a full refresh rather than
                // per-item notifications.
                notifyDataSetChanged();
            }
        };

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            img = itemView.findViewById(R.id.name);

        }
    }


    public BanksAdapterKyc(Context context, ArrayList<bankModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.showCharges = false;
        this.charges = 0.00;
        this.limit = "";
    }

    public BanksAdapterKyc(Context context, ArrayList<bankModel> list, double charges, String bankCharges,boolean showCharges,String limit,int subscriptionId,String subText,double subPrice){
        this.context=context;
        this.list=list;
        this._search=list;
        this.showCharges=showCharges;
        this.charges=charges;
        this.bankCharges=bankCharges;
        this.limit=limit;
        this.subscriptionId=subscriptionId;
        this.subText=subText;
        this.subPrice=subPrice;

    }
}
