/*
 * Shows the account's devices in a RecyclerView, one card per DeviceModel, with a brand search
 * through getFilter. Two lists drive it: list holds the rows on screen and is what every position
 * refers to, while _search is the full set each query scans. publishResults swaps list, and
 * removeItem keeps the two lists in step. Binding sets the name, date, role, sync state and arrow
 * from the model's flags. When storage_permission is true, a tap on any row other than the current
 * device calls showSheet on the hosting DevicesActivity with that device's details and its live
 * position.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.DeviceModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class OwnerDevicesAdapter extends RecyclerView.Adapter<OwnerDevicesAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * list is reassigned by each filter pass and is indexed by getItem, getItemCount and binding;
     * _search is never reassigned after the constructor and only loses rows through removeItem.
     */
    private ArrayList<DeviceModel> list, _search;
    private ArrayList<String> selectedIds;
    private String language;
    /**
     * When false, every row hides icNext and taps do nothing, whatever the device flags say.
     */
    private boolean storage_permission;

    public OwnerDevicesAdapter(Context context, ArrayList<DeviceModel> list, ArrayList<String> selectedIds, boolean storage_permission) {
        this.context = context;
        this.list = list;
        // Both fields share one list until a non-empty query runs, so removeItem before any
        // filtering also shrinks _search. After a non-empty query it removes the row from both
        // the filtered copy and _search.
        this._search = list;
        this.selectedIds = selectedIds;
        this.storage_permission = storage_permission;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<DeviceModel> result;
                // An empty query hands back _search itself, not a copy, so afterwards list and
                // _search are one object again and removeItem takes its single-list path.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<DeviceModel> filteredList = new ArrayList<>();
                    // Each query scans _search rather than the current list, so widening a query
                    // brings rows back; the brand is lowercased with the default locale before the
                    // contains test.
                    for (DeviceModel row : _search) {
                        // match on the device brand
                        if (row.getBrand().toLowerCase().contains(charString))
                            filteredList.add(row);
                    }
                    result = filteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Positions from before the swap no longer line up, so the whole list is redrawn
                // rather than sending per-item notifications.
                list = (ArrayList<DeviceModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * position indexes the filtered list, so the same index can name a different device after a
     * query.
     */
    public DeviceModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount () {
        return list.size();
    }

    /**
     * Removes by visible position first, then removes the same object from _search by equals only
     * when the lists differ, so a shared list is not shortened twice. Example: _search [A, B, C]
     * filtered to [B]; removeItem(0) leaves list [] and _search [A, C].
     */
    public void removeItem(int position) {
        DeviceModel removed = list.remove(position);
        if (_search != list) {
            _search.remove(removed);
        }
        notifyItemRemoved(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater mInflater1 = LayoutInflater.from(parent.getContext());
        View row = mInflater1.inflate(R.layout.cardlayout_devices2, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int pos) {
        final DeviceModel commonModel = list.get(pos);
        // Every occurrence of the brand text is cut out of the model before the brand is put in
        // front, so a model that already contains the brand does not show it twice; a model
        // without it passes through unchanged, e.g. brand Acme and model X1 give Acme X1.
        String model = commonModel.getModel().replace(commonModel.getBrand(), "");
        holder.tvName.setText(commonModel.getBrand() + " " + model);
        holder.tvDate.setText(commonModel.getDate_time());
        holder.tvRole.setText(commonModel.getRole());
        holder.ivThumb.setImageResource(commonModel.getIcon());
        boolean thisDevice = commonModel.isThisDevice();
        boolean admin = commonModel.isAdmin();
        boolean sync = commonModel.isSync();
        // The current device shows the tvThis label in place of its date block.
        if (thisDevice) {
            holder.tvThis.setVisibility(View.VISIBLE);
            holder.linearDate.setVisibility(View.GONE);
        } else {
            holder.tvThis.setVisibility(View.GONE);
            holder.linearDate.setVisibility(View.VISIBLE);
        }
        // Admin rows hide the role label, role value and sync row together; other rows show all
        // three.
        if (admin){
            holder.tvAdmin.setVisibility(View.VISIBLE);
            holder.txtRole.setVisibility(View.GONE);
            holder.tvRole.setVisibility(View.GONE);
            holder.rlSync.setVisibility(View.GONE);
        }else{
            holder.tvAdmin.setVisibility(View.GONE);
            holder.txtRole.setVisibility(View.VISIBLE);
            holder.tvRole.setVisibility(View.VISIBLE);
            holder.rlSync.setVisibility(View.VISIBLE);
        }
        if (sync){
            holder.tvSync.setText(context.getText(R.string.on));
            holder.tvSync.setTextColor(context.getResources().getColor(R.color.colorGreen,null));
        }else{
            holder.tvSync.setText(context.getText(R.string.off));
            holder.tvSync.setTextColor(context.getResources().getColor(R.color.BtnNewOrange,null));
        }
        // The arrow appears only with storage permission and on a device other than this one, the
        // same test the click handler applies, so a row with an arrow is one that opens the sheet.
        if(this.storage_permission){
            if (thisDevice){
                holder.icNext.setVisibility(View.GONE);
            }else{
                holder.icNext.setVisibility(View.VISIBLE);
            }
        }else{
            holder.icNext.setVisibility(View.GONE);
        }

        holder.rlAmount.setOnClickListener(view -> {
        });
        // The context must be a DevicesActivity or the cast throws. The position is read at tap
        // time.
        holder.itemView.setOnClickListener(v -> {
            // NO_POSITION means the row was removed or is not yet laid out, so the tap is dropped.
            int current = holder.getAdapterPosition();
            if (current == RecyclerView.NO_POSITION) {
                return;
            }
            // thisDevice and commonModel hold the values captured at bind time, while current is
            // the index at tap time and so reflects removals made since binding.
            if(storage_permission && !thisDevice){
                ((DevicesActivity)context).showSheet(commonModel,commonModel.getFbId(),commonModel.getBrand(),commonModel.getModel(),commonModel.getAccess(),commonModel.isThisDevice(),current,commonModel.getDate_time(),commonModel.getIcon());
            }
        });

    }

    /**
     * Holds the views of one cardlayout_devices2 row, found once at inflation and reused by each
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName,tvDate,txtDate,ivtxt,tvThis,tvAdmin,tvRole, tvSync, txtRole;
        ImageView ivThumb,icNext;
        RelativeLayout rlAmount,rlDetails,rlParent;
        LinearLayout linearDate, rlSync;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            rlAmount = itemView.findViewById(R.id.rlAmount);
            rlDetails = itemView.findViewById(R.id.rlDetails);
            rlParent = itemView.findViewById(R.id.rlParent);
            txtDate = itemView.findViewById(R.id.txtDate);
            ivtxt = itemView.findViewById(R.id.ivtxt);
            tvThis = itemView.findViewById(R.id.tvThis);
            tvAdmin = itemView.findViewById(R.id.tvAdmin);
            tvRole = itemView.findViewById(R.id.tvRole);
            icNext = itemView.findViewById(R.id.icNext);
            tvSync = itemView.findViewById(R.id.tvSync);
            linearDate = itemView.findViewById(R.id.linearDate);
            rlSync = itemView.findViewById(R.id.rlSync);
            txtRole = itemView.findViewById(R.id.txtRole);
        }
    }
}
