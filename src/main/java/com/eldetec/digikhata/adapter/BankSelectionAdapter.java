/*
 * Shows ContactsModel parties in a picker list, filters them by name or number, and on a tap
 * passes the row's fields to the activity that hosts the adapter. The filter always searches
 * _search, the list given at construction, and swaps the result into list, which getItemCount and
 * onBindViewHolder read. After each filter pass, stock, invoice and cash hosts are told whether
 * anything matched. A row is drawn either as a balance row (listType 0) or as a phone row with a
 * customer or supplier tag. The host is found with instanceof on the context, so the context must
 * be the activity itself and not an application or wrapped context.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class BankSelectionAdapter extends RecyclerView.Adapter<BankSelectionAdapter.ViewHolder> implements Filterable {
    private final Context context;
    /**
     * list is what is shown and _search is the full set the filter reads. Both start as the same
     * object, so an empty query puts that same object back into list rather than a copy.
     */
    private ArrayList<ContactsModel> list, _search;
    private final String language;

    public BankSelectionAdapter(Context context, ArrayList<ContactsModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * A new Filter is built on each call. Under Android's Filter, performFiltering runs on a
     * worker thread and publishResults on the main thread, so only publishResults touches list and
     * the host views.
     */
    public Filter getFilter() {
        return new Filter() {
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query goes through ViewUtils.toNormalizedLowerCase. Names are lower-cased
                // before matching, but numbers are matched as stored. For example, a query "0300"
                // matches number "03001234567", and a query that normalizes to "ali" matches the
                // name "Ali Khan".
                String trim = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ContactsModel> result;
                // An empty query restores the whole unfiltered set.
                if (trim.isEmpty()) {
                    result = BankSelectionAdapter.this._search;
                } else {
                    ArrayList<ContactsModel> arrayList = new ArrayList<>();
                    for (ContactsModel contactsModel : BankSelectionAdapter.this._search) {
                        // No try surrounds this loop, so each model here needs a non-null name and
                        // number.
                        if (contactsModel.getName().toLowerCase().contains(trim) || contactsModel.getNumber().contains(trim)) {
                            arrayList.add(contactsModel);
                        }
                    }
                    result = arrayList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // list now points at the filtered ArrayList, or back at _search. It is refreshed
                // before the host callbacks below, so the rows update even if a callback fails.
                BankSelectionAdapter.this.list = (ArrayList) filterResults.values;
                BankSelectionAdapter.this.notifyDataSetChanged();
                // For the three hosts below, holdNumberLayout gets (GONE, VISIBLE) when nothing
                // matched and (VISIBLE, GONE) otherwise. Any other host gets no callback.
                try {
                    if (BankSelectionAdapter.this.context instanceof StockInOutActivity) {
                        if (BankSelectionAdapter.this.list.size() == 0) {
                            ((StockInOutActivity) BankSelectionAdapter.this.context).holdNumberLayout(View.GONE, View.VISIBLE);
                        } else {
                            ((StockInOutActivity) BankSelectionAdapter.this.context).holdNumberLayout(View.VISIBLE, View.GONE);
                        }
                    } else if (BankSelectionAdapter.this.context instanceof InvoiceInOutActivity) {
                        if (BankSelectionAdapter.this.list.size() == 0) {
                            ((InvoiceInOutActivity) BankSelectionAdapter.this.context).holdNumberLayout(View.GONE, View.VISIBLE);
                        } else {
                            ((InvoiceInOutActivity) BankSelectionAdapter.this.context).holdNumberLayout(View.VISIBLE, View.GONE);
                        }
                    } else if (BankSelectionAdapter.this.context instanceof CashInOutActivity) {
                        if (BankSelectionAdapter.this.list.size() == 0) {
                            ((CashInOutActivity) BankSelectionAdapter.this.context).holdNumberLayout(View.GONE, View.VISIBLE);
                        } else {
                            ((CashInOutActivity) BankSelectionAdapter.this.context).holdNumberLayout(View.VISIBLE, View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // A failing host callback is only logged, and the filtered list stays in
                    // place.
                    e.printStackTrace();
                }
            }
        };
    }

    public int getItemCount() {
        return list.size();
    }

    /**
     * The whole bind is wrapped in try. If an exception is thrown partway, the recycled holder
     * keeps whatever text and colours it showed before.
     */
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        try {
            final ContactsModel contactsModel = list.get(position);
            final String sId = contactsModel.getSwitchId();
            final String name = contactsModel.getName();
            final String phone = contactsModel.getNumber();
            final int listType = contactsModel.getListType();
            viewHolder.tvInitials.setText(contactsModel.getInitials());
            // tvName is given the contact name.
            viewHolder.tvName.setText(name);
            viewHolder.ivThumb.setImageResource(contactsModel.getImage());
            boolean exists = contactsModel.isExists();
            int type = contactsModel.getType();
            // Balance row. tvPhone shows the date-time instead of a number, and tvAmount shows the
            // preformatted balance text. Each branch sets both colour and status text, because
            // recycled views would otherwise keep the previous row's values.
            if (listType == 0) {
                double balance = contactsModel.getBalance();
                viewHolder.tvPhone.setText(contactsModel.getDateTime());
                viewHolder.tvAmount.setText(contactsModel.getShowBalance());
                if (type == 0) {
                    viewHolder.tvInitials.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                    // Customer (type 0): a positive balance, e.g. 250.0, shows red with "you will
                    // get". A negative one, e.g. -80.0, shows green with "you'll give". Exactly
                    // 0.0 uses the heading colour and an empty status.
                    if (balance > 0.0d) {
                        viewHolder.tvAmount.setTextColor(Color.parseColor("#F00000"));
                        viewHolder.tvStatus.setText(context.getResources().getString(R.string.youwillget));
                    } else if (balance < 0.0d) {
                        viewHolder.tvAmount.setTextColor(Color.parseColor("#009900"));
                        viewHolder.tvStatus.setText(context.getResources().getString(R.string.you_ll_give));
                    } else {
                        viewHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                        viewHolder.tvStatus.setText("");
                    }
                } else {
                    // Any other type: the colours follow the same sign rule, but both nonzero
                    // cases show the "balance" label.
                    viewHolder.tvInitials.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    if (balance > 0.0d) {
                        viewHolder.tvAmount.setTextColor(Color.parseColor("#F00000"));
                        viewHolder.tvStatus.setText(context.getResources().getString(R.string.balance));
                    } else if (balance < 0.0d) {
                        viewHolder.tvAmount.setTextColor(Color.parseColor("#009900"));
                        viewHolder.tvStatus.setText(context.getResources().getString(R.string.balance));
                    } else {
                        viewHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.headingTxtColor));
                        viewHolder.tvStatus.setText("");
                    }
                }
                viewHolder.tvStatus.setVisibility(View.VISIBLE);
            } else {
                viewHolder.tvPhone.setText(phone);
                if (exists) {
                    if (type == 0) {
                        viewHolder.tvStatus.setText(R.string.customer);
                        viewHolder.tvInitials.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                    } else {
                        viewHolder.tvStatus.setText(R.string.supplier);
                        viewHolder.tvInitials.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    }
                    viewHolder.tvStatus.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvInitials.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
                    viewHolder.tvStatus.setText("");
                    viewHolder.tvStatus.setVisibility(View.GONE);
                }
            }
            // name, sId, phone, type and fbId all come from the model captured at bind time.
            // Hosts not listed here ignore the tap.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The hosts differ in what they receive. AddEditTransactionActivity gets a
                    // fixed trailing 0, and InvoiceInOutActivity gets the row's type. The three
                    // wallet screens receive sId first and the type read at bind time.
                    if (BankSelectionAdapter.this.context instanceof AddEditTransactionActivity) {
                        ((AddEditTransactionActivity) BankSelectionAdapter.this.context).partySelected(name, sId, contactsModel.getFbId(), phone, 0);
                    } else if (BankSelectionAdapter.this.context instanceof TransactionDetailActivity) {
                        ((TransactionDetailActivity) BankSelectionAdapter.this.context).UserSelected(name, sId, contactsModel.getFbId(), phone);
                    } else if (BankSelectionAdapter.this.context instanceof StockInOutActivity) {
                        ((StockInOutActivity) BankSelectionAdapter.this.context).partySelected(name, sId, contactsModel.getFbId(), phone);
                    } else if (BankSelectionAdapter.this.context instanceof InvoiceInOutActivity) {
                        ((InvoiceInOutActivity) BankSelectionAdapter.this.context).partySelected(name, sId, contactsModel.getFbId(), phone, contactsModel.getType());
                    } else if (BankSelectionAdapter.this.context instanceof EasyloadActivity) {
                        ((EasyloadActivity) BankSelectionAdapter.this.context).save(sId, type, name, phone, contactsModel.getFbId());
                    } else if (BankSelectionAdapter.this.context instanceof ZongActivity) {
                        ((ZongActivity) BankSelectionAdapter.this.context).save(sId, type, name, phone, contactsModel.getFbId());
                    } else if (BankSelectionAdapter.this.context instanceof UfoneActivity) {
                        ((UfoneActivity) BankSelectionAdapter.this.context).save(sId, type, name, phone, contactsModel.getFbId());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing false leaves attaching to the RecyclerView, which adds the row itself.
        return new ViewHolder(ViewUtils.inflateLayout(viewGroup, R.layout.cardlayout_party_selection, viewGroup, false));
    }

    /**
     * Looks up the six row views once per holder, so repeated binds only set values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvAmount;
        TextView tvInitials;
        TextView tvName;
        TextView tvPhone;
        TextView tvStatus;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.tvInitials = view.findViewById(R.id.tvInitials);
            this.tvName = view.findViewById(R.id.tvName);
            this.tvPhone = view.findViewById(R.id.tvPhone);
            this.tvStatus = view.findViewById(R.id.tvStatus);
            this.tvAmount = view.findViewById(R.id.tvAmount);
            this.ivThumb = view.findViewById(R.id.ivThumb);
        }
    }
}
