/*
 * Lists phone contacts as rows for adding a client, with search by name or number. clientType 1 is
 * the supplier screen and any other value is the customer screen. Each contact's stored type is
 * compared with the screen's type to choose both the status label and the tap action: saving
 * through AddClientActivity, or a bottom sheet offering to move an existing contact's entries to
 * the other section. Search results also switch layouts on AddClientActivity; when the host is
 * another activity, that cast fails inside a try and only the list updates.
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
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private ArrayList<ContactsModel> list;
    /**
     * The constructor's list, held by reference, so each search starts again from every contact.
     */
    private final ArrayList<ContactsModel> _search;
    /**
     * 1 selects supplier wording and actions; any other value follows the customer branches.
     */
    private int clientType;
    private final String language;


    // ContactsActivity's form: its contacts become customers (type 0).
    public ContactsAdapter(Context context, ArrayList<ContactsModel> list) {
        this(context, list, 0);
    }

    public ContactsAdapter(Context context, ArrayList<ContactsModel> list, int clientType) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.clientType = clientType;
        // Chooses the move-dialog text: "ur", "as", or English for any other value, including the
        // default "".
        language = SharedPreferenceClass.getValue("language", "");

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // An empty query restores the full list. Otherwise the name is lower-cased and the
                // number is matched as stored, so "42" matches the number "5554210".
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ContactsModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<ContactsModel> filteredList = new ArrayList<>();
                    for (ContactsModel data : _search) {
                        if (data.getName().toLowerCase().contains(charString) ||
                            data.getNumber().contains(charString)) {
                            filteredList.add(data);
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
                // Set before notifyDataSetChanged so that getItemCount and binding use the
                // results.
                list = (ArrayList<ContactsModel>) filterResults.values;
                notifyDataSetChanged();

                try {
                    // No matches passes (GONE, VISIBLE) and any match passes (VISIBLE, GONE). A
                    // host that is not AddClientActivity throws here, and the stack trace is
                    // printed.
                    if(list.size() == 0){
                        ((AddClientActivity)context).holdNumberLayout(View.GONE, View.VISIBLE);
                    }else{
                        ((AddClientActivity)context).holdNumberLayout(View.VISIBLE, View.GONE);
                    }
                }catch (Exception e){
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
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // A failure while reading or binding a row is printed and the row is left as it was,
        // rather than stopping the list.
        try {
            ContactsModel commonModel = list.get(position);
            final String SwitchId = commonModel.getSwitchId();
            final String name = commonModel.getName();
            final String phone = commonModel.getNumber();
            String initials = commonModel.getInitials();

            holder.tvInitials.setText(initials);
            holder.tvName.setText(name);
            holder.tvPhone.setText(phone);

            final boolean exists = commonModel.isExists();
            final int type = commonModel.getType();


            // Only contacts that already exist get a status. Grey "already added" means the stored
            // type matches this screen; green offers to change the contact to this screen's type.
            if(exists){


                if(clientType == 1){

                    if(type == 1){
                        holder.tvStatus.setTextColor(Color.parseColor("#A9A9A9"));
                        holder.tvStatus.setText(R.string.already_added);
                    } else{
                        holder.tvStatus.setTextColor(Color.parseColor("#009900"));
                        holder.tvStatus.setText(R.string.change_to_supplier);
                    }
                }else{

                    if(type == 0){
                        holder.tvStatus.setTextColor(Color.parseColor("#A9A9A9"));
                        holder.tvStatus.setText(R.string.already_added);
                    } else{
                        holder.tvStatus.setTextColor(Color.parseColor("#009900"));
                        holder.tvStatus.setText(R.string.change_to_customer);
                    }
                }

                holder.tvStatus.setVisibility(View.VISIBLE);
            }else{

                // Hidden and emptied for new contacts, so a recycled row never shows the previous
                // contact's status.
                holder.tvStatus.setTextColor(Color.parseColor("#f2f2f2"));
                holder.tvStatus.setText("");
                holder.tvStatus.setVisibility(View.GONE);

            }




            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The action depends only on the stored type: the other screen's type opens
                    // the move sheet, and any other value saves through AddClientActivity with
                    // that type.
                    if(clientType == 1){

                        if(type == 0){ // contact exists as the other type: offer to move it


                            // Built here and passed with target type 1 and the contact's SwitchId
                            // to the host's showChangeBottomSheet, which needs a ParentClass
                            // context.
                            String title;
                            String message;

                            // The "ur" branch uses Unicode-escaped text, "as" uses romanised text,
                            // and any other language uses English.
                            if (language.equals("ur")) {

                                title = name + " \u06a9\u0648 \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0645\u06cc\u06ba \u0628\u062f\u0644\u06cc\u06ba\u061f ";
                                message = name + " \u06a9\u06cc \u0633\u0628\u06be\u06cc \u0627\u0646\u0679\u0631\u06cc\u0632 \u062d\u0641\u0627\u0638\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be \u06a9\u0633\u0679\u0645\u0631 \u0633\u06d2 \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0633\u06cc\u06a9\u0634\u0646 \u0645\u06cc\u06ba \u0679\u0631\u0627\u0646\u0633\u0641\u0631 \u06a9\u0631 \u062f\u06cc \u062c\u0627\u0626\u06cc\u06ba \u06af\u06cc\u06d4 ";

                            }else if (language.equals("as")) {

                                title = name + " ko Supplier mein badlein?";
                                message = name+ " ki sabhi entries safely Customer se Supplier section mein transfer kar di jayen gi.";

                            } else {

                                title = "Change " + name + " to Supplier?";
                                message = "All entries of " + name+" will be safely transferred from Customer to Supplier section.";

                            }

                            ((ParentClass)context).showChangeBottomSheet(context, 1, SwitchId, name, phone, title, message);

                        } else{
                            ((AddClientActivity) context).saveClient(commonModel.getSwitchId(), type, name, phone);
                        }

                    } else{

                        if(type == 1){ // contact exists as the other type: offer to move it

                            // Same dialog flow as the supplier branch, but with the direction
                            // reversed and target type 0 passed to showChangeBottomSheet.
                            String title;
                            String message;

                            if (language.equals("ur")) {

                                title = name + " \u06a9\u0648 \u06a9\u0633\u0679\u0645\u0631 \u0645\u06cc\u06ba \u0628\u062f\u0644\u06cc\u06ba\u061f ";
                                message = name + " \u06a9\u06cc \u0633\u0628\u06be\u06cc \u0627\u0646\u0679\u0631\u06cc\u0632 \u062d\u0641\u0627\u0638\u062a \u06a9\u06d2 \u0633\u0627\u062a\u06be \u0633\u067e\u0644\u0627\u0626\u06cc\u0631 \u0633\u06d2 \u06a9\u0633\u0679\u0645\u0631 \u0633\u06cc\u06a9\u0634\u0646 \u0645\u06cc\u06ba \u0679\u0631\u0627\u0646\u0633\u0641\u0631 \u06a9\u0631 \u062f\u06cc \u062c\u0627\u0626\u06cc\u06ba \u06af\u06cc\u06d4 ";

                            }else if (language.equals("as")) {

                                title = name + " ko Customer mein badlein?";
                                message = name+ " ki sabhi entries safely Supplier se Customer section mein transfer kar di jayen gi.";

                            } else {

                                title = "Change " + name + " to Customer?";
                                message = "All entries of " + name+" will be safely transferred from Supplier to Customer section.";

                            }

                            ((ParentClass)context).showChangeBottomSheet(context, 0, SwitchId, name, phone, title, message);

                        }else{
                            ((AddClientActivity) context).saveClient(commonModel.getSwitchId(), type, name, phone);
                        }
                    }



                }
            });

        }catch (Exception e){

            e.printStackTrace();
        }
    }

    /**
     * Holds the four text views of a contact card, looked up once when the card is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvInitials, tvName, tvPhone, tvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvStatus = itemView.findViewById(R.id.tvStatus);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every contact uses one card layout, so viewType is ignored.
        View v = ViewUtils.inflateLayout(parent, R.layout.cardlayout_contacts, parent, false);
        return new ViewHolder(v);
    }
}
