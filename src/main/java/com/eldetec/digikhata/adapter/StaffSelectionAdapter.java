/*
 * Lists contacts for choosing a party, searchable by name or number, and passes the tapped contact
 * back to the activity that hosts the list. list and _search start as the same caller list; the
 * filter rebuilds list from _search and, when hosted in CustomerProfileActivity, switches that
 * screen's layouts depending on whether anything matched. Each click dispatches on the context's
 * runtime type to one of several activity callbacks; a context matching none of them makes the tap
 * do nothing.
 */
package com.eldetec.digikhata.adapter;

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
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.customer.CustomerProfileActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.Jazz.JazzActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.CardsBuyActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class StaffSelectionAdapter extends RecyclerView.Adapter<StaffSelectionAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private final String language;
    private ArrayList<ContactsModel> list;
    /**
     * Kept final, so every search always filters the list passed to the constructor.
     */
    private final ArrayList<ContactsModel> _search;

    public StaffSelectionAdapter(Context context, ArrayList<ContactsModel> arrayList) {
        this.context = context;
        this.list = arrayList;
        this._search = arrayList;

        language = SharedPreferenceClass.getValue("language","");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ContactsModel> result;
                if (charString.isEmpty()) {
                    // An empty query returns the full source list itself, not a copy.
                    result = _search;
                } else {
                    ArrayList<ContactsModel> filterList = new ArrayList<>();
                    for (ContactsModel customersList : _search) {
                        // Only the name is lowercased; the number is matched as it is, so a digit
                        // query such as "0300" matches "03001234567".
                        if (customersList.getName().toLowerCase().contains(charString) ||
                                customersList.getNumber().contains(charString)) {
                            filterList.add(customersList);
                        }
                    }
                    result = filterList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // notifyDataSetChanged is called before the activity callback, so the rows refresh
                // even if that callback throws.
                list = (ArrayList<ContactsModel>) filterResults.values;
                notifyDataSetChanged();

                try {
                    if (context instanceof CustomerProfileActivity) {
                        // When nothing matches, holdNumberLayout receives GONE then VISIBLE;
                        // otherwise it receives the reverse order.
                        if (list.size() == 0) {
                            ((CustomerProfileActivity) context).holdNumberLayout(View.GONE, View.VISIBLE);
                        } else {
                            ((CustomerProfileActivity) context).holdNumberLayout(View.VISIBLE, View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // Any exception from the activity callback is only logged, so the filtered
                    // list stays published.
                    e.printStackTrace();
                }


            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // If binding fails partway, the error is logged and a recycled row can keep the text and
        // click listener from its earlier contact.
        try {
            final ContactsModel contactsModel = list.get(i);

            // name, phone, sId, type, fbId and the remaining fields all come from the model
            // captured at bind time.
            String sId = contactsModel.getSwitchId();
            final String name = contactsModel.getName();
            final String phone = contactsModel.getNumber();
            final int type = contactsModel.getType();

            viewHolder.tvInitials.setText(contactsModel.getInitials());
            viewHolder.tvName.setText(name);
            viewHolder.tvPhone.setText(phone);
            // The image, status and amount views are hidden for every row, so only the initials,
            // name and phone are visible.
            viewHolder.ivThumb.setVisibility(View.GONE);
            viewHolder.tvStatus.setVisibility(View.GONE);
            viewHolder.tvAmount.setVisibility(View.GONE);

            // A new listener is set on each bind, replacing the one from the view's previous
            // position.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first type that matches wins. CashInOutActivity also receives 0,
                    // InvoiceInOutActivity and BankTransactionActivity receive the contact's type,
                    // and CustomerProfileActivity receives getShowBalance.
                    if (context instanceof CashInOutActivity) {
                        ((CashInOutActivity) context).UserSelected(name, sId, contactsModel.getFbId(), phone, 0);
                    } else if (context instanceof TransactionDetailActivity) {
                        ((TransactionDetailActivity) context).UserSelected(name, sId, contactsModel.getFbId(), phone);
                    } else if (context instanceof StockInOutActivity) {
                        ((StockInOutActivity) context).partySelected(name, sId, contactsModel.getFbId(), phone);
                    }  else if (context instanceof InvoiceInOutActivity) {
                        ((InvoiceInOutActivity) context).partySelected(name, sId, contactsModel.getFbId(), phone, contactsModel.getType());
                    }  else if (context instanceof EasyloadActivity) {
                        ((EasyloadActivity) context).save(sId, type, name, phone, contactsModel.getFbId());
                    }  else if (context instanceof ZongActivity) {
                        ((ZongActivity) context).save(sId, type, name, phone, contactsModel.getFbId());
                    }  else if (context instanceof UfoneActivity) {
                        ((UfoneActivity) context).save(sId, type, name, phone, contactsModel.getFbId());
                    }  else if (context instanceof JazzActivity) {
                        ((JazzActivity) context).save(sId, type, name, phone, contactsModel.getFbId());
                    }  else if (context instanceof CardsBuyActivity) {
                        ((CardsBuyActivity) context).save(sId, type, name, phone, contactsModel.getFbId());
                    } else if (context instanceof BankTransactionActivity) {
                        ((BankTransactionActivity) context).partySelected(name, sId, contactsModel.getFbId(), phone,contactsModel.getType());
                    } else if (context instanceof CustomerProfileActivity) {
                        ((CustomerProfileActivity) context).partySelected(name, sId, contactsModel.getFbId(), phone,contactsModel.getShowBalance());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.cardlayout_party_selection, viewGroup,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInitials,tvName, tvPhone, tvStatus, tvAmount;
        ImageView ivThumb;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvInitials = view.findViewById(R.id.tvInitials);
            tvName = view.findViewById(R.id.tvName);
            tvPhone = view.findViewById(R.id.tvPhone);
            tvStatus = view.findViewById(R.id.tvStatus);
            tvAmount = view.findViewById(R.id.tvAmount);
            ivThumb = view.findViewById(R.id.ivThumb);
        }
    }
}
