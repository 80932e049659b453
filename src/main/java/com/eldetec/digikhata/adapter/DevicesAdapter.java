/*
 * Lists the user's linked devices with name, last date, role, admin badge and sync state. Tapping
 * another device's row, when storage_permission is true, opens that device's sheet in
 * DevicesActivity. getFilter narrows list to the devices in _search whose brand matches the query.
 * removeItem keeps both lists in step so a removed device does not return when the filter is
 * cleared. storage_permission controls both the next arrow and the tap action, and a tap on the
 * current device never opens the sheet.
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
import com.eldetec.digikhata.activity.DevicesActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.DeviceModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ViewHolder> implements Filterable {
    private Context context;
    private ArrayList<DeviceModel> list;
    private ArrayList<DeviceModel> _search;
    private String language;
    private ArrayList<String> selectedIds;

    /**
     * Fixed for the adapter's lifetime. When false, no row shows the next arrow and a tap on any
     * row does nothing.
     */
    private boolean storage_permission;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb, icNext;
        TextView tvName, tvThis, tvAdmin;
        TextView tvDate, txtDate;
        RelativeLayout rlAmount, rlDetails, rlParent;
        LinearLayout rlSync, linearDate;
        TextView ivtxt, tvRole, txtRole, tvSync;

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

    public DevicesAdapter(Context context, ArrayList<DeviceModel> list, ArrayList<String> selectedIds, boolean storage_permission) {
        this.context = context;
        this.list = list;
        // Until a filter runs, list and _search are the same object. removeItem takes the device
        // out of both, so it stays gone when the filter is cleared.
        this._search = list;
        this.selectedIds = selectedIds;
        this.storage_permission = storage_permission;
        this.language = SharedPreferenceClass.getValue("language", "");
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.cardlayout_devices2, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Reads from the displayed list, so position counts within the current filter result, not the
     * full list.
     */
    public DeviceModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes from the list shown now and from the full list. Rows read their current position
     * when tapped.
     */
    public void removeItem(int position) {
        DeviceModel removed = list.remove(position);
        // When no filter has run, the two names point to one list and the device is already gone.
        // A second remove there would delete nothing or the wrong entry, so only a separate
        // _search is touched.
        if (list != _search) {
            _search.remove(removed);
        }
        // notifyItemRemoved lets only this row animate out instead of rebinding the whole list.
        notifyItemRemoved(position);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        DeviceModel commonModel = list.get(position);
        String name = commonModel.getBrand();
        String name2 = commonModel.getModel();
        // Drops the brand text from the model string to avoid repeating it. Brand "Samsung" with
        // model "Samsung SM-A505" gives " SM-A505", shown as "Samsung  SM-A505".
        String finalName2 = name2.replace(name, "");
        holder.tvName.setText(name + " " + finalName2);

        holder.tvDate.setText(commonModel.getDate_time());
        holder.tvRole.setText(commonModel.getRole());

        holder.ivThumb.setImageResource(commonModel.getIcon());

        boolean thisDevice = commonModel.isThisDevice();
        boolean isAdmin = commonModel.isAdmin();
        boolean isSync = commonModel.isSync();

        // Both branches set visibility because views are recycled. The current device shows its
        // own label in place of the date row.
        if (thisDevice) {
            holder.tvThis.setVisibility(View.VISIBLE);
            holder.linearDate.setVisibility(View.GONE);
        } else {
            holder.tvThis.setVisibility(View.GONE);
            holder.linearDate.setVisibility(View.VISIBLE);
        }

        // Admin rows show only the admin badge. Role, its label and the sync row are hidden; other
        // rows show them.
        if (isAdmin == true) {
            holder.tvAdmin.setVisibility(View.VISIBLE);
            holder.txtRole.setVisibility(View.GONE);
            holder.tvRole.setVisibility(View.GONE);
            holder.rlSync.setVisibility(View.GONE);

        } else {
            holder.tvAdmin.setVisibility(View.GONE);
            holder.txtRole.setVisibility(View.VISIBLE);
            holder.tvRole.setVisibility(View.VISIBLE);
            holder.rlSync.setVisibility(View.VISIBLE);
        }

        // Sync state is shown as an on or off string, in green or orange, from app resources.
        if (isSync) {
            holder.tvSync.setText(context.getText(R.string.on));
            holder.tvSync.setTextColor(context.getResources().getColor(R.color.colorGreen, null));
        } else {
            holder.tvSync.setText(context.getText(R.string.off));
            holder.tvSync.setTextColor(context.getResources().getColor(R.color.BtnNewOrange, null));
        }


        // The arrow is shown only when the permission is granted and the row is not this device,
        // which matches when a tap acts.
        if (storage_permission) {
            if (thisDevice) {
                holder.icNext.setVisibility(View.GONE);
            } else {
                holder.icNext.setVisibility(View.VISIBLE);

            }
        } else {
            holder.icNext.setVisibility(View.GONE);
        }

        // The empty listener makes rlAmount clickable, so taps inside it are taken here and do not
        // reach the row's listener below.
        holder.rlAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be DevicesActivity. The position passed on is the row's current
                // adapter position.
                int currentPosition = holder.getAdapterPosition();
                // A row that is being removed or has not been laid out yet reports NO_POSITION,
                // and the tap is ignored instead of passing -1 on.
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // thisDevice and commonModel were captured at bind time. Any change to them shows
                // only after the row is bound again.
                if (storage_permission) {
                    if (!thisDevice) {
                        ((DevicesActivity) context).showSheet(commonModel, commonModel.getFbId(), commonModel.getBrand(), commonModel.getModel(), commonModel.getAccess(), commonModel.isThisDevice(), currentPosition, commonModel.getDate_time(), commonModel.getIcon());

                    }
                }
            }
        });


    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String charString = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<DeviceModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<DeviceModel> filteredList = new ArrayList<>();
                    for (DeviceModel row : _search) {
                        // Only the brand is searched; model, role and date do not take part.
                        if (row.getBrand().toLowerCase().contains(charString)) {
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
                // list becomes either _search itself, when the query is empty, or a new subset
                // that removeItem then edits apart from _search.
                list = (ArrayList<DeviceModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

}
