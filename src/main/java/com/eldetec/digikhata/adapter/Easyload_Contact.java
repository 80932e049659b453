/*
 * Lists phone contacts with initials, name and number. It tags contacts already stored as a
 * customer or a supplier and passes the tapped contact to whichever top-up activity hosts it.
 * getFilter narrows list to the contacts in _search whose name or number matches the query. It
 * then tells EasyloadActivity whether any matched so it can switch its layouts. clientType matters
 * only for a type value other than 0 or 1, where it decides which tag is shown.
 */
package com.eldetec.digikhata.adapter;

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
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class Easyload_Contact extends RecyclerView.Adapter<Easyload_Contact.ViewHolder> implements Filterable {
    private final Context context;
    private ArrayList<ContactsModel> list;
    /**
     * The unfiltered contacts, the caller's list object itself. Only filtering reads it.
     */
    private final ArrayList<ContactsModel> _search;
    private final String language;
    /**
     * Selects one of two tag mappings in onBindViewHolder. The mappings agree for types 0 and 1
     * and differ only for any other type.
     */
    private int clientType;

    public Easyload_Contact(Context context, ArrayList<ContactsModel> list, int clientType) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.clientType = clientType;
        this.language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any exception while binding is printed. The row then keeps whatever was set before the
        // failure, possibly values from a recycled row.
        try {
            final ContactsModel commonModel = list.get(position);
            commonModel.getSwitchId();
            final String name = commonModel.getName();
            final String phone = commonModel.getNumber();

            holder.tvInitials.setText(commonModel.getInitials());
            holder.tvName.setText(name);
            holder.tvPhone.setText(phone);

            boolean exists = commonModel.isExists();
            final int type = commonModel.getType();

            if (exists) {
                // Worked case for type 2: with clientType 1 it is not 1, so the tag is customer;
                // with any other clientType it is not 0, so the tag is supplier.
                if (clientType == 1) {
                    if (type == 1) { //  0 customer, 1 supplier
                        holder.tvStatus.setTextColor(Color.parseColor("#009900"));
                        holder.tvStatus.setText(R.string.supplier);
                    } else {
                        holder.tvStatus.setTextColor(Color.parseColor("#009900"));
                        holder.tvStatus.setText(R.string.customer);
                    }
                } else {
                    if (type == 0) { //  0 customer, 1 supplier
                        holder.tvStatus.setTextColor(Color.parseColor("#009900"));
                        holder.tvStatus.setText(R.string.customer);
                    } else {
                        holder.tvStatus.setTextColor(Color.parseColor("#009900"));
                        holder.tvStatus.setText(R.string.supplier);
                    }
                }
                holder.tvStatus.setVisibility(View.VISIBLE);
            } else {
                // Contacts not yet stored have the tag text cleared and hidden, so a recycled row
                // does not show a stale tag.
                holder.tvStatus.setTextColor(Color.parseColor("#f2f2f2"));
                holder.tvStatus.setText("");
                holder.tvStatus.setVisibility(View.GONE);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each host gets the same five values. In any other host context the tap does
                    // nothing.
                    if (context instanceof EasyloadActivity) {
                        ((EasyloadActivity) context).save(commonModel.getSwitchId(), type, name, phone, commonModel.getFb_id());
                    } else if (context instanceof ZongActivity) {
                        ((ZongActivity) context).save(commonModel.getSwitchId(), type, name, phone, commonModel.getFb_id());
                    } else if (context instanceof UfoneActivity) {
                        ((UfoneActivity) context).save(commonModel.getSwitchId(), type, name, phone, commonModel.getFb_id());
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_contacts, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInitials, tvName, tvPhone, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<ContactsModel> result;
                if (charString.isEmpty()) {
                    // An empty query gives back _search itself, not a copy.
                    result = _search;
                } else {
                    ArrayList<ContactsModel> filteredList = new ArrayList<>();
                    for (ContactsModel row : _search) {
                        if (row.getName().toLowerCase().contains(charString) ||
                                row.getNumber().contains(charString)) {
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
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                list = (ArrayList<ContactsModel>) filterResults.values;
                notifyDataSetChanged();

                // check if found contact then hide holdNumber layout
                try {
                    // The visibility pair is swapped between the two cases: no matches gives
                    // (GONE, VISIBLE), and any match gives (VISIBLE, GONE). In the Zong or Ufone
                    // hosts the cast fails, and the exception is caught and printed, so only the
                    // list updates.
                    if (list.size() == 0) {
                        ((EasyloadActivity) context).holdNumberLayout(View.GONE, View.VISIBLE);
                    } else {
                        ((EasyloadActivity) context).holdNumberLayout(View.VISIBLE, View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }
}
