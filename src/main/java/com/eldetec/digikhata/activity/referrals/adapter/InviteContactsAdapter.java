/*
 * Lists contacts as invite rows, filters them by a search keyword, and passes invite taps on to
 * InvitesActivity. _search holds the full list given to the constructor, and list holds the rows
 * on screen. The filter scans _search, and publishResults swaps list and redraws. The context must
 * be an InvitesActivity, because the click handler casts it.
 */
package com.eldetec.digikhata.activity.referrals.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.referrals.InvitesActivity;
import com.eldetec.digikhata.model.ContactsModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class InviteContactsAdapter extends RecyclerView.Adapter<InviteContactsAdapter.ViewHolder> implements Filterable {

    private final Context context;
    private ArrayList<ContactsModel> list;

    /**
     * This starts as the same object as list. Filtering never changes it and only replaces list,
     * so the full set stays available for each new search.
     */
    private final ArrayList<ContactsModel> _search;

    private String language;
    /**
     * Set true on the first invite tap. This class never sets it back, so later taps are ignored
     * until something outside resets the public flag.
     */
    public boolean sending = false;

    public InviteContactsAdapter(Context context, ArrayList<ContactsModel> list) {

        this.context = context;
        this.list = list;
        this._search = list;
        language = SharedPreferenceClass.getValue("language", "");

    }

    @Override
    public Filter getFilter() {

        return new Filter() {
            @Override
            protected Filter.FilterResults performFiltering(CharSequence charSequence) {

                String keyword = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<ContactsModel> filtered;

                // An empty keyword hands back the full _search list itself, which restores every
                // row.
                if (keyword.isEmpty()) {
                    filtered = _search;
                }
                else {
                    ArrayList<ContactsModel> result = new ArrayList<>();
                    for (ContactsModel model: _search) {
                        // The name is lowercased before matching and the number is matched as
                        // stored. So "ab" matches the name "Abby", and "12" matches the number
                        // "5512".
                        if (model.getName().toLowerCase().contains(keyword) || model.getNumber().contains(keyword)){
                            result.add(model);
                        }
                    }
                    filtered = result;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;

            }

            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                // Filter runs performFiltering on a worker thread and publishResults on the UI
                // thread, so list is only swapped on the UI thread. The cast holds because
                // performFiltering always stores an ArrayList.
                list = (ArrayList<ContactsModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // These locals are final so the anonymous click listener can capture them.
        final ContactsModel commonModel = list.get(position);

        final String name = commonModel.getName();
        final String phone = commonModel.getNumber();

        holder.tvInitials.setText(commonModel.getInitials());
        holder.tvName.setText(name);
        holder.tvPhone.setText(phone);

        // Type 1 shows linearBar in place of the invite button, and any other type shows the
        // button. Both branches set both views so recycled rows stay correct.
        if (commonModel.getType() == 1) {
            holder.linearBar.setVisibility(View.VISIBLE);
            holder.btnInvite.setVisibility(View.GONE);
        }
        else {
            holder.btnInvite.setVisibility(View.VISIBLE);
            holder.linearBar.setVisibility(View.GONE);
        }

        holder.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the first tap while sending is false reaches sendInvite, along with the
                // position this row had at bind time.
                if (!sending) {
                    sending = true;
                    ((InvitesActivity) context).sendInvite(name, phone, position, commonModel);
                }

            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_invite_contacts, parent, false);

        return new ViewHolder(view);

    }

    /**
     * Caches the row's views once per inflated layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvInitials, tvName, tvPhone;
        Button btnInvite;
        LinearLayout linearBar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvName = itemView.findViewById(R.id.tvName);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            btnInvite = itemView.findViewById(R.id.btnInvite);
            linearBar = itemView.findViewById(R.id.linearBar);

        }
    }
}
