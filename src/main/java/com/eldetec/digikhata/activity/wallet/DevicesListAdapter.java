/*
 * Binds device records to the rows of a RecyclerView list. Each row shows the brand and model, a
 * formatted date and a row number, and rows whose device id is in the given selection list are
 * highlighted. The adapter keeps two list references: list holds the rows shown, and _search holds
 * the full set that the filter searches. Both start as the same ArrayList passed in. Filtering by
 * brand replaces list with a result list, and getItemCount, getItem and removeItem then work on
 * that shown list. A tap on a row's amount area passes the row's current position to the hosting
 * RegistrationActivity.
 */
package com.eldetec.digikhata.activity.wallet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class DevicesListAdapter extends RecyclerView.Adapter<DevicesListAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * Until a filter publishes results, list and _search point to the same ArrayList, so
     * removeItem on the unfiltered view also removes the record from _search.
     */
    private ArrayList<DeviceModel> list;
    private ArrayList<DeviceModel> _search;
    /**
     * Device ids to highlight; each bind checks the row's id with contains.
     */
    private ArrayList<String> selectedIds;

    private boolean storage_permission;
    private String language;
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivThumb;
        TextView tvName,txtDate,ivtxt;
        TextView tvDate;
        RelativeLayout rlAmount;
        RelativeLayout rlDetails;
        RelativeLayout rlParent;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb =  itemView.findViewById(R.id.ivThumb);
            tvName =  itemView.findViewById(R.id.tvName);
            tvDate =  itemView.findViewById(R.id.tvDate);
            rlAmount =  itemView.findViewById(R.id.rlAmount);
            rlDetails =  itemView.findViewById(R.id.rlDetails);
            rlParent =  itemView.findViewById(R.id.rlParent);
            txtDate =  itemView.findViewById(R.id.txtDate);
            ivtxt =  itemView.findViewById(R.id.ivtxt);
        }
    }

    public DevicesListAdapter(Context context, ArrayList<DeviceModel> transactions,
                              ArrayList<String> selectedIds, boolean storage_permission) {
        this.context = context;
        list = transactions;
        _search = transactions;
        this.selectedIds = selectedIds;
        this.storage_permission = storage_permission;

        language = SharedPreferenceClass.getValue("language","");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent,R.layout.cardlayout_devices, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DeviceModel model = list.get(position);

        String model2=model.getModel();
        String brand=model.getBrand();
        // Removes every case-sensitive occurrence of the brand text from the model string so the
        // brand is not shown twice. For example, brand Samsung with model Samsung SM-A505 leaves
        // SM-A505 after the brand, while a model without the brand text stays whole.
        String modelName = model2.replace(brand, "");
        holder.tvName.setText(model.getBrand()+" "+  modelName);

        String Myformat = "yyyy-MM-dd HH:mm:ss";
        String NewFormat = "EEE, dd MMM yy \u2022 hh:mm aa";
        // The context is cast to ParentClass for its date helper, so the adapter only works inside
        // such an activity. date_time is read in the yyyy-MM-dd HH:mm:ss pattern and shown with
        // weekday, day, short month, two-digit year, a bullet and 12-hour time.
        String login_attend= ((ParentClass) context).dateFormat_month_eng(Myformat,NewFormat,model.getDate_time());
        holder.tvDate.setText(login_attend);

        // Both branches set the background because rows are recycled; without the else a reused
        // row would keep an earlier highlight.
        if (selectedIds.contains(model.getDeviceId())) {
            holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.selectedColor));
        } else {
            holder.rlParent.setBackground(context.getResources().getDrawable(R.drawable.items_bg));
        }

        holder.rlAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than taken from the bind, since rows
                // can move after binding. NO_POSITION means the holder is no longer tied to an
                // item, and the click is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    ((RegistrationActivity) context).showotp(pos,"not");
                }
            }
        });
        // Row numbers start at 2: position 0 shows 2, position 1 shows 3.
        holder.ivtxt.setText(String.valueOf(position+2));
    }

    /**
     * Removes from the shown list and animates only that row. The index must be valid for the
     * shown list, which after filtering can differ from the full one.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // An empty query returns the _search list itself. Otherwise rows whose lowercased
                // brand contains the query go into a new list, so sam matches Samsung but text
                // found only in the model matches nothing.
                String charString = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<DeviceModel> result;
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<DeviceModel> filteredList = new ArrayList<>();
                    for (DeviceModel row : _search) {

                        if(row.getBrand().toLowerCase().contains(charString)) {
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
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Swaps the shown list for the filter result and redraws every row. _search is
                // never replaced, so a later empty query brings back all rows.
                list = (ArrayList<DeviceModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public DeviceModel getItem(int position) {

        return list.get(position);
    }
}
