/*
 * Lists contacts in a RecyclerView for picking a payment recipient, and supports search by name.
 * The full list is kept in _search, while list holds what is shown. getFilter builds a filtered
 * result from _search, and publishResults swaps that result into list before redrawing. Each bound
 * row shows whether the contact already exists as a customer or supplier. Tapping a row hands the
 * contact back to whichever payment activity hosts the adapter.
 */
package com.eldetec.digikhata.activity.payments.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.payments.AddBankAccountActivity;
import com.eldetec.digikhata.activity.payments.BankPaymentActivity;
import com.eldetec.digikhata.activity.payments.CNICPaymentActivity;
import com.eldetec.digikhata.activity.payments.EasypaisaActivity;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class ContAdapter extends RecyclerView.Adapter<ContAdapter.ViewHolder> implements Filterable {

    private final Context context;
    /**
     * Source for every search. It is never reassigned, so clearing the query brings back the full
     * set.
     */
    private final ArrayList<ContactsModel> _search;
    /**
     * Rows currently displayed. This starts as the same list object as _search and is replaced by
     * each filter result.
     */
    private ArrayList<ContactsModel> list;
    private String language;

    public ContAdapter(Context context, ArrayList<ContactsModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @NonNull
    @Override
    public ContAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_contacts, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ContAdapter.ViewHolder holder, final int position) {

        final ContactsModel model = list.get(position);
        final String sId = model.getSwitchId();
        final String name = model.getName();
        final String phone = model.getNumber();

        holder.tvInitials.setText(model.getInitials());
        holder.tvName.setText(name);
        holder.tvPhone.setText(phone);

        // The status label appears only for contacts already in the ledger: type 0 shows a red
        // Customer label, and any other type a green Supplier label. Otherwise the label is
        // emptied and set to GONE, so it takes no space in the row.
        boolean ch = model.isExists();
        int type = model.getType();
        if (ch) {
            if (type == 0) {
                holder.tvStatus.setTextColor(Color.parseColor("#E74425"));
                holder.tvStatus.setText(R.string.customer);
            } else {
                holder.tvStatus.setTextColor(Color.parseColor("#009900"));
                holder.tvStatus.setText(R.string.supplier);
            }
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvStatus.setTextColor(Color.parseColor("#f2f2f2"));
            holder.tvStatus.setText("");
            holder.tvStatus.setVisibility(View.GONE);
        }

        // Rows are recycled, so the listener is set again on every bind and captures this row's
        // values. A host that is not one of the four listed activities gets no reaction. Only
        // AddBankAccountActivity also receives the switch id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (context instanceof EasypaisaActivity)
                    ((EasypaisaActivity) context).selectContact(name, phone);
                else if (context instanceof CNICPaymentActivity)
                    ((CNICPaymentActivity) context).selectContact(name, phone);
                else if (context instanceof BankPaymentActivity)
                    ((BankPaymentActivity) context).selectContact(name, phone);
                else if (context instanceof AddBankAccountActivity)
                    ((AddBankAccountActivity) context).selectContact(sId, name, phone);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence query) {

                // The query is normalized to lower case and row names are lowercased, so matching
                // ignores case; for example 'ba' matches 'Bakery Supplies'. An empty phrase
                // returns _search itself rather than a copy.
                String phrase = ViewUtils.toNormalizedLowerCase(query);
                ArrayList<ContactsModel> result;
                if (phrase.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<ContactsModel> filteredList = new ArrayList<>();
                    for (ContactsModel row : _search) {
                        if (row.getName().toLowerCase().contains(phrase))
                            filteredList.add(row);
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing list and calling notifyDataSetChanged redraws every row, because the
                // old and new lists are not compared.
                list = (ArrayList<ContactsModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvPhone, tvStatus, tvInitials;

        public ViewHolder(@NonNull View itemView1) {
            super(itemView1);
            tvInitials = itemView1.findViewById(R.id.tvInitials);
            tvName = itemView1.findViewById(R.id.tvName);
            tvPhone = itemView1.findViewById(R.id.tvPhone);
            tvStatus = itemView1.findViewById(R.id.tvStatus);
        }
    }
}
