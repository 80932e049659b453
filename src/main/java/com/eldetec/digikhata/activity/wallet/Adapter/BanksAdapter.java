/*
 * Lists banks (bankModel) as selectable cards showing a logo, a name, an optional charge label and
 * an optional limit label, and filters them by name. As in the other adapters, _search keeps the
 * full list while list holds the rows on screen. Tapping a card checks the concrete type of the
 * hosting context. Most hosts receive a closeShet or closeBankSheet call with the bank's fields.
 * MoneyInBanksActivity instead starts PayFastTrans with those fields as extras and then finishes
 * itself. The charge, limit and subscription values are adapter-wide, so they are the same for
 * every row.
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
import com.eldetec.digikhata.activity.collections.ReminderActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.wallet.BuyAirtimeActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyInBanksActivity;
import com.eldetec.digikhata.activity.wallet.MoneyOut.AddAccount;
import com.eldetec.digikhata.activity.wallet.MoneyOut.BanksActivity;
import com.eldetec.digikhata.activity.wallet.MoneyOut.MoneyOut;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.PayFastBankActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.RequestMoney.SendMoneyActivity;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class BanksAdapter extends RecyclerView.Adapter<BanksAdapter.ViewHolder> implements Filterable {


    ArrayList<bankModel> list, _search;
    Context context;
    /**
     * With the short constructor, showCharges stays false and both charge labels stay hidden.
     * charges only chooses which of the two labels shows bankCharges.
     */
    boolean showCharges = false;
    double charges = 0;
    /**
     * limit defaults to "" so the isEmpty check in binding works with the short constructor. A
     * value passed to the long constructor must not be null.
     */
    String bankCharges, limit = "";
    /**
     * These three values never appear on a card. They are only forwarded on tap to
     * ReminderActivity, AddEditTransactionActivity and the PayFastTrans intent.
     */
    int subscriptionId;
    String subText;
    double subPrice;

    public BanksAdapter(Context context, ArrayList<bankModel> list) {
        this.context = context;
        this.list = list;
        _search = list;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                // Matching is a lowercase substring test on the name only. An empty query restores
                // the full _search list, and every row's name must be non-null.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<bankModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<bankModel> filteredList = new ArrayList<>();
                    for (bankModel row : _search) {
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
                // Swaps the displayed list for the filter result and redraws all rows, which the
                // click listeners then read from.
                list = (ArrayList<bankModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }


    @NonNull
    @Override
    public BanksAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view  = ViewUtils.inflateLayout(parent, R.layout.card_banks, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Declared final so the click listener below captures this row's bank.
        final bankModel walletDetailModel = list.get(position);
        holder.img.setText(walletDetailModel.getName());
        // Glide loads the model's logo first. A later Glide call into the same ImageView for bank
        // ids "15" and "20" replaces this request.
        Glide.with(context).load(walletDetailModel.getLogo()).into(holder.logo);


        // Only the first row under PayFastBankActivity gets 15 pixels of padding on every side.
        // Every other row is reset to 0 because recycled holders keep their old padding.
        if (context instanceof PayFastBankActivity) {
            if (position == 0) {
                holder.logo.setPadding(15, 15, 15, 15);
            } else {
                holder.logo.setPadding(0, 0, 0, 0);
            }
        } else {
            holder.logo.setPadding(0, 0, 0, 0);
        }


        // For example, with showCharges true and charges 0, the bankCharges text goes into tvFree
        // and txtCS is hidden. With charges 25, the same text goes into txtCS instead.
        if (showCharges) {
            if (charges > 0) {
                holder.txtCS.setText(bankCharges);
                holder.txtCS.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
            } else {
                holder.tvFree.setText(bankCharges);
                holder.txtCS.setVisibility(View.GONE);
                holder.tvFree.setVisibility(View.VISIBLE);
            }
        } else {
            holder.txtCS.setVisibility(View.GONE);
            holder.tvFree.setVisibility(View.GONE);
        }

        // A non-empty limit is shown as given. An empty one hides the label, which is reset on
        // each bind because holders are recycled.
        if (!limit.isEmpty()) {
            holder.tvLimit.setText(limit);
            holder.tvLimit.setVisibility(View.VISIBLE);
        } else {
            holder.tvLimit.setVisibility(View.GONE);
        }


        walletDetailModel.getLogo().toString();

        // Bank ids are compared as strings. Id "15" swaps in a bundled logo, and id "20" further
        // below also replaces the displayed name with a fixed label.
        if (walletDetailModel.getBankId() != null) {
            if (walletDetailModel.getBankId().equals("15")) {
                Glide.with(context).load(R.drawable.easypaisa).into(holder.logo);
            }
        }

        if (walletDetailModel.getBankId() != null) {
            if (walletDetailModel.getBankId().equals("20")) {
                holder.img.setText("Jazz Cash");
                Glide.with(context).load(R.drawable.jazzcash).into(holder.logo);
            }
        }

        // The host types are checked in order, and a host that matches none of them makes the tap
        // do nothing. The arguments differ by host: ReqMoneyHome and SendMoneyActivity get no
        // digits, PaymentDashboardActivity and WalletDetailActivity get no charges or transfer
        // time, and PayFastBankActivity also receives the model itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof PaymentDashboardActivity) {
                    ((PaymentDashboardActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getDigits());
                } else if (context instanceof WalletDetailActivity) {
                    ((WalletDetailActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getDigits());
                } else if (context instanceof MoneyOut) {
                    ((MoneyOut) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getBank_charges(), walletDetailModel.getTransfer_time(), walletDetailModel.getDigits());
                } else if (context instanceof ReqMoneyHome) {
                    ((ReqMoneyHome) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getBank_charges(), walletDetailModel.getTransfer_time());
                } else if (context instanceof SendMoneyActivity) {
                    ((SendMoneyActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getBank_charges(), walletDetailModel.getTransfer_time());
                } else if (context instanceof BuyAirtimeActivity) {
                    ((BuyAirtimeActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getBank_charges(), walletDetailModel.getTransfer_time(), walletDetailModel.getDigits());
                } else if (context instanceof PayFastBankActivity) {
                    ((PayFastBankActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getBank_charges(), walletDetailModel.getTransfer_time(), walletDetailModel.getDigits(), walletDetailModel);
                } else if (context instanceof AddAccount) {
                    ((AddAccount) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getBank_charges(), walletDetailModel.getTransfer_time(), walletDetailModel.getDigits());
                } else if (context instanceof BanksActivity) {
                    ((BanksActivity) context).closeShet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getBank_charges(), walletDetailModel.getTransfer_time(), walletDetailModel.getDigits());
                } else if (context instanceof ReminderActivity) {
                    ((ReminderActivity) context).closeBankSheet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getDigits(), subscriptionId, subText, subPrice);
                } else if (context instanceof AddEditTransactionActivity) {
                    ((AddEditTransactionActivity) context).closeBankSheet(walletDetailModel.getLogo(), walletDetailModel.getName(), walletDetailModel.getCode(), walletDetailModel.getDigits(), subscriptionId, subText, subPrice);
                } else if (context instanceof MoneyInBanksActivity) {
                    // The extras carry the bank's logo, name, code and digits, a fixed "airtime"
                    // type, and the subscription values. The current activity then finishes, so it
                    // leaves the back stack once PayFastTrans starts.
                    Intent i = new Intent(context, PayFastTrans.class);
                    i.putExtra("banklogo", walletDetailModel.getLogo());
                    i.putExtra("bankname", walletDetailModel.getName());
                    i.putExtra("bankCode", walletDetailModel.getCode());
                    i.putExtra("digits", walletDetailModel.getDigits());
                    i.putExtra("type", "airtime");
                    i.putExtra("subscriptionId", subscriptionId);
                    i.putExtra("subText", subText);
                    i.putExtra("subPrice", subPrice);

                    context.startActivity(i);
                    ((MoneyInBanksActivity) context).finish();
                }
            }
        });


    }


    /**
     * img is the name TextView (R.id.name), and it is the view the "20" override rewrites.
     */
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

    /**
     * Sets the charge display, limit label and subscription details that binding and clicks apply
     * to every row. Like the short constructor, it points list and _search at the caller's
     * ArrayList.
     */
    public BanksAdapter(Context context, ArrayList<bankModel> list, double charges, String bankCharges, boolean showCharges, String limit, int subscriptionId, String subText, double subPrice) {
        this.context = context;
        this.list = list;
        _search = list;
        this.showCharges = showCharges;
        this.charges = charges;
        this.bankCharges = bankCharges;
        this.limit = limit;
        this.subscriptionId = subscriptionId;
        this.subText = subText;
        this.subPrice = subPrice;
    }
}
