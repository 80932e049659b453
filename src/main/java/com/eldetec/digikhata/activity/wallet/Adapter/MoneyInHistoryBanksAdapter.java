/*
 * Lists payment options, each with a name, an account number and a logo, and filters them by name.
 * A tap on a row sends the user to a follow-up screen chosen by the row's status value. JazzCash
 * and EasyPaisa open AddAccountNumberActivity with type "j" or "e". BankTransfer opens
 * PayFastTrans with the bank's logo, name, code and digits. All three screens also receive the
 * account number and the subscription id, text and price given to the constructor. Row clicks use
 * a MultiActionClickListener with action code 2, and the static onBankItemClick lets code outside
 * the adapter reach the private handler.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.content.Context;
import android.content.Intent;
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
import com.eldetec.digikhata.activity.supplier.MultiActionClickListener;
import com.eldetec.digikhata.activity.wallet.AddAccountNumberActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoneyInHistoryBanksAdapter extends RecyclerView.Adapter<MoneyInHistoryBanksAdapter.ViewHolder> implements Filterable {
    Context context;
    /**
     * list is what is shown, and _search is the full set that each filter pass searches. The
     * constructor sets both to the same caller-supplied list.
     */
    ArrayList<bankModel> list,_search;

    /**
     * These subscription values are not used for display; they are added unchanged to every intent
     * that handleBankItemClick starts.
     */
    int subscriptionId;
    String subText;
    double subPrice;


    public MoneyInHistoryBanksAdapter(Context context, ArrayList<bankModel> bankModels, int subscriptionId,
                                      String subText, double subPrice) {
        this.context = context;
        this.list = bankModels;
        this._search=bankModels;

        this.subscriptionId = subscriptionId;
        this.subText = subText;
        this.subPrice = subPrice;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<bankModel> result;
                // An empty query brings back the full list object rather than an empty result.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<bankModel> filteredList = new ArrayList<>();
                    for (bankModel row : _search) {

                        // Only the lower-cased name is matched, not the account number; for
                        // example, "bank" keeps any row whose name contains "Bank".
                        if (row.getName().toLowerCase().contains(charString)) {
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
                // Only the list on screen changes, so _search still holds every option for the
                // next query.
                list = (ArrayList<bankModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

     /**
      * A static entry point that forwards to the private handler of the adapter it is given.
      */
     public static void onBankItemClick(MoneyInHistoryBanksAdapter adapter, bankModel model, View view) {
         adapter.handleBankItemClick(model, view);

     }

     private void handleBankItemClick(bankModel model, View view) {

        // The status is compared ignoring case, so "jazzcash" also matches. A status that matches
        // none of the three values starts no screen.
        if (model.getStatus().equalsIgnoreCase("JazzCash")) {
            Intent i = new Intent(context, AddAccountNumberActivity.class);
            // JazzCash and EasyPaisa go to the same screen and differ only by the "type" extra,
            // "j" or "e"; "type2" is empty for both.
            i.putExtra("type", "j");
            i.putExtra("type2", "");
            i.putExtra("account", model.getAccount_number());
            i.putExtra("subscriptionId", subscriptionId);
            i.putExtra("subText", subText);
            i.putExtra("subPrice", subPrice);
            context.startActivity(i);
        } else if (model.getStatus().equalsIgnoreCase("EasyPaisa")) {
            Intent i = new Intent(context, AddAccountNumberActivity.class);
            i.putExtra("type", "e");
            i.putExtra("type2", "");
            i.putExtra("account", model.getAccount_number());
            i.putExtra("subscriptionId", subscriptionId);
            i.putExtra("subText", subText);
            i.putExtra("subPrice", subPrice);
            context.startActivity(i);

        } else if (model.getStatus().equalsIgnoreCase("BankTransfer")) {
            // A bank transfer also needs the bank's code and digit count, so these go with its
            // logo and name to PayFastTrans, with "type" set to "airtime".
            Intent i = new Intent(context, PayFastTrans.class);
            i.putExtra("banklogo", model.getLogo());
            i.putExtra("bankname", model.getName());
            i.putExtra("bankCode", model.getCode());
            i.putExtra("digits", model.getDigits());
            i.putExtra("account", model.getAccount_number());
            i.putExtra("type", "airtime");
            i.putExtra("subscriptionId", subscriptionId);
            i.putExtra("subText", subText);
            i.putExtra("subPrice", subPrice);
            context.startActivity(i);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public MoneyInHistoryBanksAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.card_banks, parent, false);
        return new MoneyInHistoryBanksAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoneyInHistoryBanksAdapter.ViewHolder holder, int i) {
        final bankModel model = list.get(i);
        // The TextView called img holds the option's name, and tvLimit shows the account number
        // and is made visible on every bind.
        holder.img.setText(model.getName());
        holder.tvLimit.setText(model.getAccount_number());
        holder.tvLimit.setVisibility(View.VISIBLE);
        Glide.with(context).load(model.getLogo()).into(holder.logo);
        // A new listener is made on each bind with this row's model, so a recycled holder acts on
        // the item it currently shows.
        holder.itemView.setOnClickListener(new MultiActionClickListener(this, model, 2));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView img, txtCS, tvFree, tvLimit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.logo);
            img = itemView.findViewById(R.id.name);
            txtCS = itemView.findViewById(R.id.txtCS);
            tvFree = itemView.findViewById(R.id.tvFree);
            tvLimit = itemView.findViewById(R.id.tvLimit);
        }
    }


}
