/*
 * Binds CommonModel records to rows that show an amount with its currency, two text lines taken
 * from the model's notification and status, the remaining days, an optional note, a transaction
 * time and an update date. The amount shown and its colour depend on whether the main amount is
 * positive. The transaction time is formatted through the hosting Context, which must be a
 * ParentClass; the update date uses this class's own day/month/year helper. As in the other lists,
 * the adapter edits the caller's list directly. setSelectedIds decides which rows get the
 * highlight background.
 */
package com.eldetec.digikhata.activity.recyclebin.fragment.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ScreenHelpers;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DeletedTransactionsAdapter extends RecyclerView.Adapter<DeletedTransactionsAdapter.ViewHolder> {

    private ArrayList<CommonModel> list;
    private Context context;
    private String language;
    /**
     * Starts as an empty list so that binding works before any selection exists; setSelectedIds
     * replaces it with the caller's list.
     */
    private List<String> selectedIds = new ArrayList<>();

    public DeletedTransactionsAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;

        // Loads the "language" preference once at construction, with an empty string as the
        // default.
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Holds the row views found when the transaction layout is inflated, including the note
     * container that binding shows or hides.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, name, client, business, tv_days, tvNote, tveDate;
        RelativeLayout relativeLayout;
        LinearLayout linear_detail;

        TextView txtNote, txtClient, txtBus, txtDel, txtDate;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvDate = itemView.findViewById(R.id.tvDate);
            tvNote = itemView.findViewById(R.id.tvNote);
            name = itemView.findViewById(R.id.name);
            client = itemView.findViewById(R.id.client);
            business = itemView.findViewById(R.id.business);
            tv_days = itemView.findViewById(R.id.tv_days);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            linear_detail = itemView.findViewById(R.id.linear_detail);

            txtNote = itemView.findViewById(R.id.txtNote);
            txtClient = itemView.findViewById(R.id.txtClient);
            txtBus = itemView.findViewById(R.id.txtBus);
            txtDel = itemView.findViewById(R.id.txtDel);
            tveDate = itemView.findViewById(R.id.tveDate);
            txtDate = itemView.findViewById(R.id.txtDate);

        }

    }

    public CommonModel getItem(int pos) {
        return list.get(pos);
    }


    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string as "dd/MM/yyyy" using Locale.US on both sides. If
     * parsing throws ParseException, the original string is returned unchanged.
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
    public DeletedTransactionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new DeletedTransactionsAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_deleted_transactions, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DeletedTransactionsAdapter.ViewHolder holder, int position) {

        String tv_eDate, tv_UDate, tvNotes, id;

        CommonModel model = list.get(position);

        // Both amounts are read up front because the branch below shows only one of them.
        double amt = model.getLong_amount();
        double sub_amt = model.getLong_subAmount();

        // A main amount above zero is shown in red. Zero or below falls through to the else
        // branch, which shows the sub-amount in green instead. For example, an amount of 0 with a
        // sub-amount of 250 displays 250 in green.
        if (amt > 0) {
            holder.name.setTextColor(Color.parseColor("#F00000"));
            // The currency goes in as the StringBuilder that the amount is appended to, and the
            // result is written into the name view.
            ScreenHelpers.showAppendedAmount(Locale.US, amt, new StringBuilder().append(model.getCurrency()), holder.name);
        } else {
            holder.name.setTextColor(Color.parseColor("#009900"));
            ScreenHelpers.showAppendedAmount(Locale.US, sub_amt, new StringBuilder().append(model.getCurrency()), holder.name);
        }

        // The "client" line is filled from the notification value, and the "business" line from
        // the status value.
        holder.client.setText(model.getNotification());
        holder.business.setText(model.getStatus());

        long dd = model.getRemaining_days();

        // Only exactly 1 uses the singular day string; 0 and every larger count use the plural.
        if (dd == 1) {
            holder.tv_days.setText((long) (dd) + " " + context.getString(R.string.day));
        } else {
            holder.tv_days.setText((long) (dd) + " " + context.getString(R.string.days));
        }

        tvNotes = model.getNotes();

        // A null or empty note hides the whole detail block. The else branch must set it visible
        // again, because a recycled row may have been hidden for an earlier item.
        if (tvNotes == null || tvNotes.isEmpty()) {
            holder.linear_detail.setVisibility(View.GONE);
        } else {
            holder.tvNote.setText(tvNotes);
            holder.linear_detail.setVisibility(View.VISIBLE);
        }

        // The cast needs the adapter's Context to be a ParentClass, or binding throws
        // ClassCastException. This line turns the stored timestamp into a weekday, day, month,
        // two-digit year and 12-hour time with AM/PM.
        tv_eDate = ((ParentClass) context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy • hh:mm aa", model.getDate());

        holder.tveDate.setText(tv_eDate);


        // The update timestamp uses the local helper, which keeps only day/month/year.
        tv_UDate = dateFormat_month_eng(model.getUpdated_at());

        holder.tvDate.setText(tv_UDate);

        id = model.getId();
        // Each branch sets a background so that a recycled row never shows the previous item's
        // highlight.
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
     * Removes the item from the list the caller supplied, then tells the RecyclerView so later
     * rows move up by one. Indexes outside the list throw IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Stores the given list itself rather than a copy, then rebinds every row so each background
     * matches the new selection.
     */
    public void setSelectedIds(List<String> selectedIds) {
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }


}
