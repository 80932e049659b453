/*
 * Shows sub-users in a searchable RecyclerView list and sends a tap on a row's amount area to a
 * permission sheet. Two fields share the rows: _search keeps every row given at construction, and
 * list holds the rows that are bound and counted. The filter from getFilter replaces list with the
 * matching subset. Binding reads each SubUserModel for name, initials, a reformatted phone and a
 * green on or orange off sync label. The permission sheet is opened by the owning SubUserFragment
 * when one was passed, and by the hosting UsersActivity otherwise.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Fragment.SubUserFragment;
import com.eldetec.digikhata.activity.UsersActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.SubUserModel;

import java.util.ArrayList;

public class SubUserAdapter extends RecyclerView.Adapter<SubUserAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Rows currently shown; it starts as the constructor's list and is swapped for the filter
     * results in publishResults, so getItemCount and onBindViewHolder follow the last search.
     */
    private ArrayList<SubUserModel> list;
    private SubUserFragment subUserFragment;
    /**
     * Full set of rows that every search runs against; it refers to the same list object passed to
     * the constructor.
     */
    private ArrayList<SubUserModel> _search;

    public SubUserAdapter(Context context, ArrayList<SubUserModel> list, SubUserFragment subUserFragment) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.subUserFragment = subUserFragment;
    }

    /**
     * Leaves subUserFragment null, so openPermissionSheet will cast the context to UsersActivity;
     * use this constructor only when the context is that activity.
     */
    public SubUserAdapter(Context context, ArrayList<SubUserModel> list) {
        this.context = context;
        this.list = list;
        this._search = list;

    }

    @NonNull
    @Override
    public SubUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = ViewUtils.inflateLayout(parent, R.layout.cardlayout_sub_user, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SubUserModel model = list.get(position);
        holder.tvName.setText(model.getName());
        holder.tvInitials.setText(model.getInitials());
        // Replaces the first "92" in the stored phone with "0", e.g. "923001234567" is shown as
        // "03001234567".
        holder.tvDate.setText(model.getPhone().replaceFirst("92", "0"));

        // Text and color are set in both branches because a recycled holder keeps the values of
        // the row it showed before.
        if (model.isSync()) {
            holder.tvSync.setText(context.getText(R.string.on));
            holder.tvSync.setTextColor(context.getResources().getColor(R.color.colorGreen, null));
        } else {
            holder.tvSync.setText(context.getText(R.string.off));
            holder.tvSync.setTextColor(context.getResources().getColor(R.color.BtnNewOrange, null));
        }


        // Only the amount area opens the permission sheet; the lambda captures this row's model,
        // so it is set again on every bind.
        holder.rlAmount.setOnClickListener(v -> openPermissionSheet(model, v));
        holder.itemView.setOnClickListener(v -> {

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
            protected FilterResults performFiltering(CharSequence constraint) {
                // The constraint is lowercased once here, and each row's name and phone are
                // lowercased below, so matching ignores case.
                String charString = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<SubUserModel> result;
                // An empty query restores the full set by handing back _search itself.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<SubUserModel> filteredList = new ArrayList<>();
                    for (SubUserModel row : _search) {
                        // A row matches when its name or phone contains the query anywhere, e.g.
                        // query "300" keeps a row whose phone is "923001234567".
                        if (row.getName().toLowerCase().contains(charString) || row.getPhone().toLowerCase()
                                .contains(charString)) {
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
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Android runs this on the main thread after performFiltering finishes; the full
                // rebind is needed because the shown list may change in both length and content.
                list = (ArrayList<SubUserModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Holds the views looked up in cardlayout_sub_user; onBindViewHolder fills only tvName,
     * tvInitials, tvDate and tvSync and sets a listener on rlAmount.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlDetails, rlParent, rlAmount;
        TextView tvInitials, tvName, tvDate, ivtxt, txtDate, txtRole, tvThis, tvAdmin, tvRole, tvSync;
        ImageView icNext;
        LinearLayout linearDate, rlSync;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            rlAmount = itemView.findViewById(R.id.rlAmount);
            rlDetails = itemView.findViewById(R.id.rlDetails);
            rlParent = itemView.findViewById(R.id.rlParent);
            txtDate = itemView.findViewById(R.id.txtDate);
            ivtxt = itemView.findViewById(R.id.ivtxt);
            txtRole = itemView.findViewById(R.id.txtRole);
            tvThis = itemView.findViewById(R.id.tvThis);
            tvAdmin = itemView.findViewById(R.id.tvAdmin);
            tvRole = itemView.findViewById(R.id.tvRole);
            icNext = itemView.findViewById(R.id.icNext);
            tvSync = itemView.findViewById(R.id.tvSync);
            linearDate = itemView.findViewById(R.id.linearDate);
            rlSync = itemView.findViewById(R.id.rlSync);
        }
    }

    private void openPermissionSheet(SubUserModel subUserModel, View view) {
        // The fragment passed to the first constructor takes precedence, and the activity is used
        // only when that field is null.
        if (subUserFragment != null) {
            subUserFragment.showPermissionSheet(subUserModel);
        } else {
            // Throws ClassCastException if the adapter was built without a fragment and the
            // context is not a UsersActivity.
            UsersActivity usersActivity = (UsersActivity) context;
            usersActivity.showPermissionSheet(subUserModel);
        }
    }

    // Static entry point of MultiActionClickListener.
    public static void onSubUserClick(SubUserAdapter a, SubUserModel m, View v) { a.openPermissionSheet(m, v); }
}
