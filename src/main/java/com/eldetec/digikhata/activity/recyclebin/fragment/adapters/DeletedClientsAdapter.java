/*
 * Binds CommonModel records to rows showing a name, a second line taken from the model's status,
 * the remaining days and an update time reformatted to day/month/year. The list passed to the
 * constructor is used directly, so removeItem also shrinks the caller's list. setSelectedIds
 * supplies the ids to highlight and rebinds all rows. During binding, each model's id is looked up
 * in that list to choose between the highlight colour and white.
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

public class DeletedClientsAdapter extends RecyclerView.Adapter<DeletedClientsAdapter.ViewHolder>  {
    private ArrayList<CommonModel> list;
    private Context context;
    private String language;
    /**
     * Empty until setSelectedIds is called, so binding before any selection leaves every row
     * white.
     */
    private List<String> selectedIds = new ArrayList<>();

    public DeletedClientsAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;

        // Fetches the "language" preference once, falling back to an empty string.
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Holds each row's view references, found once per inflated layout, so that binding does not
     * search the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
         TextView name, tvDate, tv_days, business;
         RelativeLayout relativeLayout;

         TextView txtDel, txtBus;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDate=itemView.findViewById(R.id.tvDate);
            name=itemView.findViewById(R.id.name);
            business=itemView.findViewById(R.id.business);
            tv_days=itemView.findViewById(R.id.tv_days);
            relativeLayout=itemView.findViewById(R.id.relativeLayout);

            txtDel=itemView.findViewById(R.id.txtDel);
            txtBus=itemView.findViewById(R.id.txtBus);

        }

    }

    public CommonModel getItem(int pos) {
        return list.get(pos);
    }


    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" timestamp to "dd/MM/yyyy"; the time part is lost. If the
     * text does not parse, the input is returned as it came. Both formats use Locale.US, so digits
     * and field parsing do not depend on the device locale.
     */
    private String dateFormat_month_eng(String date) {
        String inputFormat = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd/MM/yyyy";
        SimpleDateFormat inputFormat1 = new SimpleDateFormat(inputFormat, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);

        Date date1 = null;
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
    public DeletedClientsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new DeletedClientsAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_deleted_clients, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeletedClientsAdapter.ViewHolder holder, int position) {
        String tv_name, tv_Bname, tv_date, id;

        CommonModel model = list.get(position);

        tv_name = model.getName();
        // The second text line is filled from the model's status value, not from a separate
        // business field.
        tv_Bname=model.getStatus();

        holder.name.setText(tv_name);
        holder.business.setText(tv_Bname);

        long dd = model.getRemaining_days();

        // A count of exactly 1 gets the singular word, and every other value, zero included, gets
        // the plural. For example, 1 gives "1 " plus the day string and 4 gives "4 " plus the days
        // string.
        if (dd == 1) {
            holder.tv_days.setText((long) (dd) + " " + context.getString(R.string.day));
        } else {
            holder.tv_days.setText((long) (dd) + " " + context.getString(R.string.days));
        }

        tv_date= dateFormat_month_eng(model.getUpdated_at());

        holder.tvDate.setText(tv_date);

        id=model.getId();

        // Each branch sets a background so that a recycled row does not carry over the highlight
        // left by its previous item.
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
     * Works on the caller's list, since the adapter holds no copy. After the removal,
     * notifyItemRemoved shifts the following rows up by one. An out-of-range position throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Keeps the caller's list by reference and forces a full rebind, so every visible row rechecks
     * its id against the new selection.
     */
    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }


}
