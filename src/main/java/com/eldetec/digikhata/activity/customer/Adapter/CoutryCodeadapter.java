/*
 * Shows a list of CurrencyModel rows, each with a flag, country name and symbol, lets the user
 * narrow that list by typing, and passes a tapped row back to the screen that hosts it. Each
 * constructor stores the same incoming list as both `list`, which is what gets drawn, and
 * `_search`, which every filter pass reads. The filter builds a subset from `_search`, and
 * publishResults swaps it into `list` before rebinding, so binding and clicks always refer to the
 * visible subset. On a tap, the host is found by testing the Context's class, and that host's own
 * callback is called.
 */
package com.eldetec.digikhata.activity.customer.Adapter;

import android.annotation.SuppressLint;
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
import com.eldetec.digikhata.activity.StaffBook.StaffContacts;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.business.BusinessCardsActivity;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.customer.AddCustomerActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.customer.CustomerUpdateActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.supplier.SupplierUpdateActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.bottomSheets.SendManualMessageBottomSheet;
import com.eldetec.digikhata.bottomSheets.SendMessageBottomSheet;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.model.CurrencyModel;

import java.util.ArrayList;

public class CoutryCodeadapter extends RecyclerView.Adapter<CoutryCodeadapter.ViewHolder> implements Filterable {
    private Context context;
    private String selected;
    /**
     * `list` is the rows currently on screen and changes with every filter pass. `_search` is the
     * full set and is never reassigned after construction. Both start as the same reference as the
     * caller's list, so the caller's later changes to that list show up in both.
     */
    private ArrayList<CurrencyModel> list, _search;
    SendMessageBottomSheet sendMessageBottomSheetl;
    SendManualMessageBottomSheet sendManualMessageBottomSheet;

    /**
     * Sets neither bottom sheet, so the AddEditTransactionActivity branch of the click handler has
     * no sheet to call when the adapter is built this way.
     */
    public CoutryCodeadapter(Context context, ArrayList<CurrencyModel> currencyModelArrayList) {
        this.context = context;
        this.list = currencyModelArrayList;
        this._search = currencyModelArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same country_code_dialog layout, and viewType is ignored because
        // all rows look alike.
        return new ViewHolder(ViewUtils.inflateLayout(parent,R.layout.country_code_dialog,parent,false));
    }

    /**
     * Keeps the given SendMessageBottomSheet along with the list. The list handling is the same as
     * in the other constructors.
     */
    public CoutryCodeadapter(Context context, SendMessageBottomSheet selectPartyBottomSheet, ArrayList<CurrencyModel> currencyModelArrayList) {
        this.context = context;
        this.list = currencyModelArrayList;
        this._search = currencyModelArrayList;
        sendMessageBottomSheetl = selectPartyBottomSheet;
    }
    /**
     * This is the only constructor that sets `sendManualMessageBottomSheet`, which the click
     * handler needs when it is hosted by AddEditTransactionActivity.
     */
    public CoutryCodeadapter(Context context, SendManualMessageBottomSheet sendManualMessageBottomSheet, ArrayList<CurrencyModel> currencyModelArrayList) {
        this.context = context;
        this.list = currencyModelArrayList;
        this._search = currencyModelArrayList;
        this.sendManualMessageBottomSheet = sendManualMessageBottomSheet;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Reads from `list`, which may be filtered, so `position` indexes the visible subset and
        // not the full set in `_search`.
        holder.imageView.setImageResource(list.get(position).getCountryFlag());
        holder.tvName.setText(list.get(position).getCountryName());
        holder.tvcode.setText(list.get(position).getSymbol());




        // Hand the picked country back to whichever screen hosts this list
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tests run from top to bottom and only the first match's callback runs. A context
                // that matches no branch makes the tap do nothing. Hosts take different argument
                // shapes: most get name, symbol, short name and flag; AddClientActivity and
                // StaffContacts get symbol, flag and short name; the wallet screens and
                // CartNewActivity get only symbol and flag.
                if (context instanceof CustomerUpdateActivity){
                    ((CustomerUpdateActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if (context instanceof AddClientActivity){
                    ((AddClientActivity)context).countrySelected(list.get(position).getSymbol(),list.get(position).getCountryFlag(),list.get(position).getShortName());
                }
                else if (context instanceof StaffContacts){
                    ((StaffContacts)context).countrySelected(list.get(position).getSymbol(),list.get(position).getCountryFlag(),list.get(position).getShortName());

                }

                else if (context instanceof SupplierUpdateActivity){
                    ((SupplierUpdateActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if (context instanceof NewOTPActivity){
                    ((NewOTPActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if (context instanceof AddCustomerActivity){
                    ((AddCustomerActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if (context instanceof AddEditTransactionActivity){
                    // Here the host is AddEditTransactionActivity, but the pick goes to the
                    // manual-message bottom sheet and not to the activity itself.
                    sendManualMessageBottomSheet.currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if(context instanceof InvoiceInOutActivity){
                    ((InvoiceInOutActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if(context instanceof CashInOutActivity){
                    ((CashInOutActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if(context instanceof TransactionDetailActivity){
                    ((TransactionDetailActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if(context instanceof StockInOutActivity){
                    ((StockInOutActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if(context instanceof CustomerLedgerActivity){
                    ((CustomerLedgerActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if(context instanceof SupplierLedgerActivity){
                    ((SupplierLedgerActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if(context instanceof BusinessCardsActivity){
                    ((BusinessCardsActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if (context instanceof EasyloadActivity){
                    ((EasyloadActivity)context).countrySelected(list.get(position).getSymbol(),list.get(position).getCountryFlag());
                }
                else if (context instanceof ZongActivity){
                    ((ZongActivity)context).countrySelected(list.get(position).getSymbol(),list.get(position).getCountryFlag());
                }
                else if (context instanceof UfoneActivity){
                    ((UfoneActivity)context).countrySelected(list.get(position).getSymbol(),list.get(position).getCountryFlag());
                }
                else if (context instanceof BankTransactionActivity){
                    ((BankTransactionActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());

                }
                else if (context instanceof CustomerProfileActivity){
                    ((CustomerProfileActivity)context).currencySelected(list.get(position).getCountryName(),list.get(position).getSymbol(),list.get(position).getShortName(),list.get(position).getCountryFlag());
                }
                else if (context instanceof CartNewActivity){
                    ((CartNewActivity)context).currencySelected(list.get(position).getSymbol(),list.get(position).getCountryFlag());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so after a query that matches nothing this is 0 and the list
        // shows empty.
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query is normalized to lower case here, and each candidate's name and symbol
                // are lower-cased below, so matching ignores case on both sides.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CurrencyModel> result;
                if (charString.isEmpty()) {

                    // An empty query returns `_search` itself, which brings back the full set once
                    // the search box is cleared.
                    result = _search;
                } else {

                    ArrayList<CurrencyModel> filterlist = new ArrayList<>();

                    for (CurrencyModel ad : _search) {
                        // Keeps a row when the query appears anywhere in its name or in its
                        // symbol. For example, the query "an" keeps "Pakistan" and "Japan" but
                        // drops "China", because "china" has no "an" in it. Rows keep their order
                        // from `_search`.
                        if (ad.getCountryName().toLowerCase().contains(charString) || ad.getSymbol().toLowerCase().contains(charString)) {
                            filterlist.add(ad);
                        }
                    }

                    result = filterlist;
                }

                FilterResults filterResults = new FilterResults();
                // The result is returned so that publishResults can assign it to `list` on the UI thread.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Only the displayed list is replaced and `_search` stays whole, so each new query
                // filters the full set again instead of narrowing the last result.
                list = (ArrayList<CurrencyModel>) filterResults.values;

                // A filter can add or remove rows anywhere in the list, so the whole list is
                // redrawn instead of sending per-item change notices.
                notifyDataSetChanged();

            }
        };
    }

    /**
     * Holds the flag image, name view and code view for one row, so binding only sets their
     * content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvName,tvcode;


        /**
         * The three views are looked up once when the holder is created and are then reused each
         * time the row is bound to a different currency.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvcode = itemView.findViewById(R.id.tvcode);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }

}
