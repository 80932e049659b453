/*
 * Lists phone contacts on the add-supplier-from-contacts screen and marks contacts that are
 * already known. A tap on a type 0 contact opens ParentClass's change bottom sheet with a title
 * and message localized by language. A tap on any other type saves the contact as a supplier
 * through AddSupplierFromContactsActivity. The filter matches names only and swaps the displayed
 * list. The taps cast the context to both ParentClass and AddSupplierFromContactsActivity.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.supplier.AddSupplierFromContactsActivity;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class SuppliersContactsAdapter extends RecyclerView.Adapter<SuppliersContactsAdapter.ViewHolder> implements Filterable {
    private final Context context;
    private ArrayList<ContactsModel> list;
    /**
     * Fixed at construction to the same object as the initial list. Filtering builds new lists and
     * never changes this one.
     */
    private final ArrayList<ContactsModel> _search;
    /**
     * Read once in the constructor. It selects both the Urdu styling and the dialog text language.
     */
    private String language;

    public SuppliersContactsAdapter(Context context, ArrayList<ContactsModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardlayout_suppliers_contacts, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The Urdu font and sizes are applied once per holder at creation and carry over through
        // recycling.
        if (language.equals("ur")) {
            ((ViewHolder) viewHolder).tvName.setTypeface(MyApplication.urduFont);
            ((ViewHolder) viewHolder).tvStatus.setTypeface(MyApplication.urduFont);
            ((ViewHolder) viewHolder).tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
            ((ViewHolder) viewHolder).tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        final ContactsModel model = list.get(position);

        holder.tvInitials.setText(model.getInitials());
        holder.tvName.setText(model.getName());
        holder.tvPhone.setText(model.getNumber());
        // These values are captured as finals for the click listener, so a tap uses the model that
        // was bound to this row.
        final String sId = model.getSwitchId();
        final String name = model.getName();
        final String phone = model.getNumber();
        holder.tvInitials.setText(model.getInitials());
        holder.tvName.setText(name);
        holder.tvPhone.setText(phone);
        final boolean exists = model.isExists();
        final int type = model.getType();
        // Existing contacts of type 1 show grey "already added". Existing contacts of any other
        // type show green "change to supplier". Contacts that do not exist hide the status.
        if (exists) {
            if (type == 1) {
                holder.tvStatus.setTextColor(Color.parseColor("#A9A9A9"));
                holder.tvStatus.setText(R.string.already_added);
            } else {
                holder.tvStatus.setTextColor(Color.parseColor("#009900"));
                holder.tvStatus.setText(R.string.change_to_supplier);
            }
            holder.tvStatus.setVisibility(View.VISIBLE);
        } else {
            // Color and text are reset as well as visibility because holders are reused. Otherwise
            // a recycled row could show an earlier contact's status once made visible.
            holder.tvStatus.setTextColor(Color.parseColor("#f2f2f2"));
            holder.tvStatus.setText("");
            holder.tvStatus.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap action depends only on type, not on exists.
                if (type == 0) {
                    String title;
                    String msg;
                    // For "ur" the title and message use Urdu text. For "as" they use Latin-script
                    // text. Any other code gets English, with the contact name included in each.
                    if (language.equals("ur")) {
                        title = name + " \u06a9\u0648 \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0645\u06cc\u06ba \u0628\u062f\u0644\u06cc\u06ba\u061f ";
                        msg = name + " \u06a9\u06cc \u0633\u0628\u06be\u06cc \u0627\u0646\u0679\u0631\u06cc\u0632 \u062d\u0641\u0627\u0638\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be \u06a9\u0633\u0679\u0645\u0631 \u0633\u06d2 \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0633\u06cc\u06a9\u0634\u0646 \u0645\u06cc\u06ba \u0679\u0631\u0627\u0646\u0633\u0641\u0631 \u06a9\u0631 \u062f\u06cc \u062c\u0627\u0626\u06cc\u06ba \u06af\u06cc\u06d4 ";
                    } else if (language.equals("as")) {
                        title = name + " ko Supplier mein badlein?";
                        msg = name + " ki sabhi entries safely Customer se Supplier section mein transfer kar di jayen gi.";
                    } else {
                        title = "Change " + name + " to Supplier?";
                        msg = "All entries of " + name + " will be safely transferred from Customer to Supplier section.";
                    }
                    ((ParentClass) context).showChangeBottomSheet(context, 1, sId, name, phone, title, msg);
                } else ((AddSupplierFromContactsActivity) context).saveSupplier(name, phone);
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
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased and trimmed. For example, "  Sam" becomes "sam" and
                // matches "Samina".
                String charString = charSequence.toString().toLowerCase().trim();

                ArrayList<ContactsModel> filtered;
                if (charString.isEmpty()) {
                    filtered = _search;
                } else {
                    ArrayList<ContactsModel> _list = new ArrayList<>();
                    for (ContactsModel model : _search) {
                        // Only the name is searched here, unlike ClientsAdapter, which also
                        // searches phone and address.
                        if (model.getName().toLowerCase().contains(charString))
                            _list.add(model);
                    }
                    filtered = _list;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // An empty query makes list the same object as _search again, restoring every
                // contact.
                list = (ArrayList<ContactsModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInitials, tvName, tvPhone, tvStatus;

        ViewHolder(View view) {
            super(view);
            this.tvInitials = view.findViewById(R.id.tvInitials);
            this.tvName = view.findViewById(R.id.tvName);
            this.tvPhone = view.findViewById(R.id.tvPhone);
            this.tvStatus = view.findViewById(R.id.tvStatus);
        }
    }
}
