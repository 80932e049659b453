/*
 * Binds a list of CommonModel records to rows showing a name, a count of remaining days and an
 * update time shown as day/month/year. The adapter keeps the caller's list rather than a copy, so
 * removeItem changes that list as well. Highlighting comes from a list of ids given to
 * setSelectedIds, which rebinds every row; onBindViewHolder then checks each model's id against
 * that list to pick the row background.
 */
package com.eldetec.digikhata.activity.recyclebin.fragment.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeletedBusinessAdapter extends RecyclerView.Adapter<DeletedBusinessAdapter.ViewHolder> {

    private ArrayList<CommonModel> list;
    private Context context;
    private String language;
    /**
     * Starts empty so rows can be bound before any selection is set; setSelectedIds swaps in the
     * caller's list rather than copying into this one.
     */
    private List<String> selectedIds = new ArrayList<>();

    public DeletedBusinessAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;

        // Reads the stored value under the key "language", with an empty string as the default,
        // once when the adapter is built.
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Finds each row's views once, when its layout is inflated, so that binding only has to set
     * their values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, tvDate, tv_days;
        RelativeLayout relativeLayout;
        TextView txtDel;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.tvDate);
            name = itemView.findViewById(R.id.name);
            tv_days = itemView.findViewById(R.id.tv_days);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            txtDel = itemView.findViewById(R.id.txtDel);

        }

    }


    public CommonModel getItem(int pos) {
        return list.get(pos);
    }


    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" timestamp and rewrites it as "dd/MM/yyyy", dropping the time.
     * Locale.US keeps parsing and output digits the same whatever the device locale is. If parsing
     * fails, the original string is returned unchanged.
     */
    private String dateFormat_month_eng(String date) {
        String inputFormat = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat1 = new SimpleDateFormat(inputFormat, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);

        Date date1;
        String str = date;

        try {
            date1 = inputFormat1.parse(date);
            if (date1 != null) {
                str = outputFormat.format(date1);
            }

        } catch (ParseException e) {
            // an unparseable date is shown as it came
        }

        return str;
    }

    @NonNull
    @Override
    public DeletedBusinessAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new DeletedBusinessAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_deleted_business, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeletedBusinessAdapter.ViewHolder holder, int position) {

        String tv_name, tv_date, id;

        CommonModel model = list.get(position);

        tv_name = model.getName();

        holder.name.setText(tv_name);

        long dd = model.getRemaining_days();

        // Only a count of exactly 1 takes the singular word; 0, 2 and any other value take the
        // plural, so 3 is shown as "3 " followed by the days string.
        if (dd == 1) {
            holder.tv_days.setText((long) (dd) + " " + context.getString(R.string.day));
        } else {
            holder.tv_days.setText((long) (dd) + " " + context.getString(R.string.days));
        }

        tv_date = dateFormat_month_eng(model.getUpdated_at());

        holder.tvDate.setText(tv_date);

        id = model.getId();

        // Both branches set a colour because row views are recycled; without the else branch, a
        // reused row would keep the highlight of the row it showed before.
        if (selectedIds.contains(id)) {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.relative));
        } else {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.White));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes the item from the caller's own list, and notifyItemRemoved tells the RecyclerView to
     * close the gap. A position outside 0 to size-1 makes ArrayList throw
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Stores the reference itself, so later changes the caller makes to the list are seen on the
     * next bind. notifyDataSetChanged rebinds every row so highlights appear at once.
     */
    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }


}
