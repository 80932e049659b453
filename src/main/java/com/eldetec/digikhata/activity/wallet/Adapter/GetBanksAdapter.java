/*
 * Shows a list of bank accounts, each with its title, account number, an icon and a coloured
 * verification label, and filters that list by title or account number. The adapter keeps two
 * lists: the full list in _search and the list on screen in getbanksList; filtering replaces only
 * the list on screen. Tapping an approved row passes its fields to the hosting screen's BankNext
 * method, and the more button passes them to BankPopUp. The hosting screen is found by checking
 * the runtime type of the context. Rows with any other status show their label in a toast.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.wallet.Models.bankModel;
import com.eldetec.digikhata.activity.wallet.MoneyOut.BankAccountActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GetBanksAdapter extends RecyclerView.Adapter<GetBanksAdapter.ViewHolder> implements Filterable {

    /**
     * The rows on screen; getItemCount and onBindViewHolder read this list, and publishResults
     * replaces it.
     */
    private ArrayList<bankModel> getbanksList;
    Context context;
    String from;

    /**
     * The full list that every filter pass searches; it is never reassigned, so clearing the query
     * always brings back every row.
     */
    private ArrayList<bankModel> _search;

    public GetBanksAdapter(ArrayList<bankModel> getbanksList, Context context, String from) {
        this.getbanksList = getbanksList;
        // Both fields hold the caller's list object itself, so they stay one list until a filter
        // publishes a new one.
        this._search=this.getbanksList;
        this.context = context;
        this.from = from;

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

                        // Matching is a substring test on the lower-cased title or account number.
                        // For example, the query "12" keeps a row whose account number contains
                        // "0012" even when its title does not match.
                        if (row.getAccount_title().toLowerCase().contains(charString) || row.getAccount_number().toLowerCase().contains(charString)) {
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
                // Only the list on screen changes; _search still holds every row, so the next
                // query searches all of them again.
                getbanksList = (ArrayList<bankModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }



    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it shrinks while a query is active.
        return getbanksList.size();
    }

    @NonNull
    @Override
    public GetBanksAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_bank_accounts, parent, false);
        return new GetBanksAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final GetBanksAdapter.ViewHolder holder, int i) {

        final bankModel model = getbanksList.get(i);
        holder.tvName.setText(model.getAccount_title());
        holder.tvAccount.setText(model.getAccount_number());
        String status = model.getStatus();
            String msg = model.getReason();
            // The reason line is hidden when it is null, empty, or contains the text "null". A
            // server value of "null" therefore hides it, and so does any reason that contains that
            // word.
            if (msg != null && !msg.isEmpty() && !msg.contains("null")) {
                holder.tvStatus2.setText(msg);
                holder.tvStatus2.setVisibility(View.VISIBLE);
            } else {
                holder.tvStatus2.setVisibility(View.GONE);
            }


        // Statuses are matched by substring in the order approved, declined, pending. A status of
        // "approved" gives a green "Verified" label. Any other status is shown as it is, in red.
        if (status != null && status.contains("approved")) {
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tvStatus);
            holder.tvStatus.setText("Verified");
        } else if (status != null && status.contains("declined")) {
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tvStatus);
            holder.tvStatus.setText("Could not verify");
        } else if (status != null && status.contains("pending")) {
            ViewUtils.setTextColorFromResource(context, R.color.BtnNewOrange, holder.tvStatus);
            holder.tvStatus.setText("Verification in progress");

        }
        else {
            ViewUtils.setTextColorFromResource(context, R.color.colorRed, holder.tvStatus);
            holder.tvStatus.setText(model.getStatus());
        }

        // The listener is made on each bind and captures this row's model and holder, so a
        // recycled holder acts on the item it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same "approved" substring test as the label decides whether the tap goes on
                // to BankNext.
                if (model.getStatus() != null && model.getStatus().contains("approved")) {
                    // Only the first matching type is called, and PaymentDashboardActivity is
                    // checked first. If the context is none of these types, the tap does nothing.
                    // Each call passes the account title twice and the bank charges twice. Only
                    // the BankAccountActivity call also passes the logo, just before the model.
                    if (context instanceof PaymentDashboardActivity) {
                        ((PaymentDashboardActivity) context).BankNext(model.getOutletId(), model.getBankName(), model.getPhone(),
                                model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                                holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model.getStatus(), model, from);
                    } else if (context instanceof DashboardActivity) {
                        ((DashboardActivity) context).BankNext(model.getOutletId(), model.getBankName(), model.getPhone(),
                                model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                                holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model.getStatus(), model, from);
                    } else if (context instanceof GivePayments) {
                        ((GivePayments) context).BankNext(model.getOutletId(), model.getBankName(), model.getPhone(),
                                model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                                holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model.getStatus(), model, from);
                    } else if (context instanceof SupplierLedgerActivity) {
                        ((SupplierLedgerActivity) context).BankNext(model.getOutletId(), model.getBankName(), model.getPhone(),
                                model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                                holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model.getStatus(), model, from);
                    } else if (context instanceof CustomerLedgerActivity) {
                        ((CustomerLedgerActivity) context).BankNext(model.getOutletId(), model.getBankName(), model.getPhone(),
                                model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                                holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model.getStatus(), model, from);
                    } else if (context instanceof ReqMoneyHome) {
                        ((ReqMoneyHome) context).BankNext(model.getOutletId(), model.getBankName(), model.getPhone(),
                                model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                                holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model.getStatus(), model, from);
                    } else if (context instanceof WalletDetailActivity) {
                        ((WalletDetailActivity) context).BankNext(model.getOutletId(), model.getBankName(), model.getPhone(),
                                model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                                holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model.getStatus(), model, from);
                    } else if (context instanceof BankAccountActivity) {
                        ((BankAccountActivity) context).BankNext(model.getOutletId(), model.getBankName(), model.getPhone(),
                                model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                                holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model.getStatus(), model.getLogo(), model, from);
                    }
                } else if (model.getStatus() != null && model.getStatus().contains("declined")) {
                    // The toast repeats the label bound above, for example "Could not verify" for
                    // a declined status.
                    Toast.makeText(context, " " + holder.tvStatus.getText().toString(), Toast.LENGTH_SHORT).show();
                } else {
                    // Pending, unknown and null statuses end here, so the toast shows whatever
                    // text tvStatus holds, such as "Verification in progress".
                    Toast.makeText(context, " " + holder.tvStatus.getText().toString() + " ", Toast.LENGTH_SHORT).show();
                }


            }
        });


        // The icon URL counts as missing when it is null, empty, or the literal text "null"; in
        // that case the bundled bank drawable is used.
        String imageUrl = model.getIcon();
        if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.equals("null")) {
            Glide.with(context).load(imageUrl).into(holder.imageView);
        } else {
            Glide.with(context).load(context.getDrawable(R.drawable.ic_bank_orange)).into(holder.imageView);

        }

        // The more button is hidden when the host is GivePayments. The popup dispatch below has no
        // GivePayments branch either.
        if (context instanceof GivePayments) {
            holder.ibMore.setVisibility(View.GONE);
        } else {
            holder.ibMore.setVisibility(View.VISIBLE);
        }

        // For bank ids "20" and "15", a bundled logo is loaded into the same ImageView after the
        // icon request. Glide then shows this later request in place of the icon.
        if (model.getBankId() != null && model.getBankId().equals("20")) {
            Glide.with(context).load(R.drawable.jazzcash).into(holder.imageView);
        }
        if (model.getBankId() != null && model.getBankId().equals("15")) {
            Glide.with(context).load(R.drawable.easypaisa).into(holder.imageView);
        }


        // The popup goes to the hosting screen with the same argument order as BankNext, but
        // without the status and "from" values. A context that matches none of these types does
        // nothing.
        holder.ibMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof PaymentDashboardActivity) {
                    ((PaymentDashboardActivity) context).BankPopUp(model.getOutletId(), model.getBankName(), model.getPhone(),
                            model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                            holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model);
                } else if (context instanceof DashboardActivity) {
                    ((DashboardActivity) context).BankPopUp(model.getOutletId(), model.getBankName(), model.getPhone(),
                            model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                            holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model);
                } else if (context instanceof CustomerLedgerActivity) {
                    ((CustomerLedgerActivity) context).BankPopUp(model.getOutletId(), model.getBankName(), model.getPhone(),
                            model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                            holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model);
                } else if (context instanceof SupplierLedgerActivity) {
                    ((SupplierLedgerActivity) context).BankPopUp(model.getOutletId(), model.getBankName(), model.getPhone(),
                            model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                            holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model);

                } else if (context instanceof ReqMoneyHome) {
                    ((ReqMoneyHome) context).BankPopUp(model.getOutletId(), model.getBankName(), model.getPhone(),
                            model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                            holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model);
                } else if (context instanceof WalletDetailActivity) {
                    ((WalletDetailActivity) context).BankPopUp(model.getOutletId(), model.getBankName(), model.getPhone(),
                            model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                            holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model);
                } else if (context instanceof BankAccountActivity) {
                    ((BankAccountActivity) context).BankPopUp(model.getOutletId(), model.getBankName(), model.getPhone(),
                            model.getAccount_title(), model.getAccount_title(), model.getBank_charges(), model.getAccount_number(), model.getIban_number(),
                            holder.ibMore, model.getBankId(), model.getBank_charges(), model.getTransfer_time(), model);
                }


            }
        });

    }

    /**
     * Looks up the row's views once per holder, so binding a row does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvAccount, tvStatus,tvStatus2;
        ImageView imageView;
        ImageButton ibMore;
        LinearLayout linearStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvAccount = itemView.findViewById(R.id.tvAccount);
            tvStatus2 = itemView.findViewById(R.id.tvStatus2);
            imageView = itemView.findViewById(R.id.imageView);
            ibMore = itemView.findViewById(R.id.ibMore);
            linearStatus = itemView.findViewById(R.id.linearStatus);
            tvStatus = itemView.findViewById(R.id.tvStatus);

        }
    }
}
