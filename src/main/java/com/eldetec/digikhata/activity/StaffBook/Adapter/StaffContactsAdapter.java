/*
 * Shows a searchable list of contacts in a RecyclerView and passes the tapped contact's name and
 * phone to the hosting screen. The list given to the constructor is kept in _search as the
 * unfiltered source, and list holds the rows now on screen; both start as the same object.
 * getFilter narrows _search by name or number. Its publishResults swaps the result into list,
 * redraws, and switches a layout on the host depending on whether anything matched.
 */
package com.eldetec.digikhata.activity.StaffBook.Adapter;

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
import com.eldetec.digikhata.activity.StaffBook.StaffContacts;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class StaffContactsAdapter extends RecyclerView.Adapter<StaffContactsAdapter.ViewHolder> implements Filterable {

    private final Context context;
    /**
     * Unfiltered source for every search; it is final, so a search never replaces it.
     */
    private final ArrayList<ContactsModel> _search;
    /**
     * Rows currently displayed; publishResults replaces it, so getItemCount and onBindViewHolder
     * always read the latest filter result.
     */
    private ArrayList<ContactsModel> list;
    private final String language;
    private int clientType;

    public StaffContactsAdapter(Context context, ArrayList<ContactsModel> list, int clientType) {
        this.context = context;
        this.list = list;
        // Assigns the same ArrayList object, not a copy, so until a non-empty search replaces
        // list, both fields see any change made to the caller's list.
        _search = list;
        this.clientType = clientType;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // performFiltering runs on the Filter's worker thread and only builds a new list,
                // leaving the displayed one untouched until publishResults.
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ContactsModel> result;
                // An empty query returns _search itself, which restores the full list.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<ContactsModel> filteredList = new ArrayList<>();
                    for (ContactsModel row : _search) {

                        // The name is lower-cased before matching, but the number is matched as
                        // stored; for example, query "ra" keeps "Sara", and query "55" keeps any
                        // number containing 55.
                        if (row.getName().toLowerCase().contains(charString) || (row.getNumber().contains(charString))) {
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
                // This runs on the main thread, so the swap and notifyDataSetChanged happen
                // together before the next layout pass.
                list = (ArrayList<ContactsModel>) filterResults.values;
                notifyDataSetChanged();
                // An empty result calls holdNumberLayout(GONE, VISIBLE), and any match calls it
                // with the values reversed. Any exception here is printed, and the list update
                // above has already been applied.
                try {
                    if (list.size() == 0) {
                        ((AddClientActivity) context).holdNumberLayout(View.GONE, View.VISIBLE);
                    } else {
                        ((AddClientActivity) context).holdNumberLayout(View.VISIBLE, View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            ContactsModel ContactsModel = list.get(position);
            String id = ContactsModel.getSwitchId();
            String name = ContactsModel.getName();
            String phone = ContactsModel.getNumber();
            holder.tvInitials.setText(ContactsModel.getInitials());
            holder.tvName.setText(name);
            holder.tvPhone.setText(phone);
            boolean isExist = ContactsModel.isExists();
            String type = String.valueOf(ContactsModel.getType());
            // Rows are recycled, so the status view is reset to grey, blank and hidden on every
            // bind so nothing from an earlier row shows through.
            holder.tvStatus.setTextColor(Color.parseColor("#f2f2f2"));
            holder.tvStatus.setText("");
            holder.tvStatus.setVisibility(View.GONE);
            // The listener captures this row's name and phone at bind time, and a rebind installs
            // a new listener with the new row's values.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((StaffContacts) context).PassIntent(name, phone);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View MyViewHolder = ViewUtils.inflateLayout(parent, R.layout.cardlayout_contacts, parent, false);
        return new ViewHolder(MyViewHolder);
    }

    /**
     * Static holder that looks up the four text views once per inflated row, so binding doesn't
     * repeat the lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInitials, tvName, tvPhone, tvStatus;

        public ViewHolder(@NonNull View view) {
            super(view);
            tvInitials = view.findViewById(R.id.tvInitials);
            tvName = view.findViewById(R.id.tvName);
            tvPhone = view.findViewById(R.id.tvPhone);
            tvStatus = view.findViewById(R.id.tvStatus);
        }
    }
}
