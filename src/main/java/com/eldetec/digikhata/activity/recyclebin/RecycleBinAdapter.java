/*
 * Turns a list of deleted records into recycle-bin cards. The kind string from getIsDeleted
 * decides which of the icon, the initials and the amount block are shown, and which field fills
 * the name. A positive paid amount is shown in red; otherwise the received amount is shown in
 * green. Rows whose id is in selectedIds get a highlighted background. The undo control sends a
 * one-item list to RecycleBinNewActivity.restoreConfirmDialog, so the context must be that
 * activity.
 */
package com.eldetec.digikhata.activity.recyclebin;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecycleBinAdapter extends RecyclerView.Adapter<RecycleBinAdapter.ViewHolder> {
    private Context context;
    /**
     * The caller's list object itself is kept, so removeItem changes it for the caller too.
     */
    private ArrayList<CommonModel> list;
    /**
     * Read once here, so a later language change takes effect only with a new adapter.
     */
    private String language;
    /**
     * Matched against each row's getId when binding; duplicate ids have no extra effect.
     */
    private List<String> selectedIds = new ArrayList<>();

    public RecycleBinAdapter(Context context, ArrayList<CommonModel> list) {
        this.context = context;
        this.list = list;
        language = SharedPreferenceClass.getValue("language", "");
    }

    public CommonModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The position must be within the list, or ArrayList throws. notifyItemRemoved then animates
     * only that row.
     */
    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Replaces the list by reference and rebinds every row, so highlights follow the new ids.
     */
    public void setSelectedIds(List<String> ids) {
        selectedIds = ids;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonModel cModel = list.get(position);

        String date = cModel.getCreated_at();
        // An empty created date hides the date line. A null date would throw here.
        if (date.isEmpty())
            holder.tvDate.setVisibility(View.GONE);
        else {
            holder.tvDate.setText(date);
            holder.tvDate.setVisibility(View.VISIBLE);
        }

        holder.tvBusiness.setText(cModel.getName());
        holder.tvTime.setText(cModel.getPaydate());
        holder.tvPhone.setText(cModel.getStatus());

        // The kind string picks the layout. Any unmatched value, null aside, falls to the last
        // branch, which shows the amount block and the icon.
        String type = cModel.getIsDeleted();
        if (type.equals("business")) {
            holder.linearAmount.setVisibility(View.GONE);
            holder.tvInitials.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvName.setText(cModel.getName());
            holder.ivIcon.setImageResource(cModel.getImageCount());
        } else if (type.equals("party")) {
            holder.linearAmount.setVisibility(View.GONE);
            // A client type of 2 shows the icon and the phone field; any other type shows the
            // initials and the notification text.
            if (cModel.getClientType() == 2) {
                holder.ivIcon.setImageResource(cModel.getImageResource());
                holder.tvName.setText(cModel.getPhone());
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivIcon.setVisibility(View.VISIBLE);
            } else {
                holder.tvName.setText(cModel.getNotification());
                holder.tvInitials.setVisibility(View.VISIBLE);
                holder.ivIcon.setVisibility(View.GONE);
            }
            // The initials text and colour are set even when the initials view has just been
            // hidden.
            holder.tvInitials.setText(cModel.getFirst());
            holder.tvInitials.setTextColor(cModel.getbColor());
        } else if (type.equals("entry")) {
            holder.linearAmount.setVisibility(View.VISIBLE);
            holder.tvInitials.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.VISIBLE);

            // Entries use the same type-2 rule for the name, but they always show the icon.
            if (cModel.getClientType() == 2)
                holder.tvName.setText(cModel.getPhone());
            else
                holder.tvName.setText(cModel.getNotification());

            holder.ivIcon.setImageResource(cModel.getImageCount());
        } else if (type.equals("cash")) {
            holder.linearAmount.setVisibility(View.VISIBLE);
            holder.tvInitials.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvName.setText(cModel.getNotification());
            holder.ivIcon.setImageResource(cModel.getImageCount());
        } else if (type.equals("item")) {
            holder.linearAmount.setVisibility(View.GONE);
            holder.tvInitials.setVisibility(View.VISIBLE);
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvName.setText(cModel.getNotification());
            holder.tvInitials.setText(cModel.getFirst());
            holder.tvInitials.setTextColor(cModel.getbColor());
        } else if (type.equals("stock")) {
            holder.linearAmount.setVisibility(View.VISIBLE);
            holder.tvInitials.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvName.setText(cModel.getNotification());
            holder.ivIcon.setImageResource(cModel.getImageCount());
        } else if (type.equals("bill")) {
            holder.linearAmount.setVisibility(View.VISIBLE);
            holder.tvInitials.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvName.setText(cModel.getNotification());
            holder.ivIcon.setImageResource(cModel.getImageCount());
        } else if (type.equals("bank")) {
            holder.linearAmount.setVisibility(View.GONE);
            holder.tvInitials.setVisibility(View.VISIBLE);
            holder.ivIcon.setVisibility(View.GONE);
            holder.tvName.setText(cModel.getNotification());
            holder.tvInitials.setText(cModel.getFirst());
            holder.tvInitials.setTextColor(cModel.getbColor());
        } else if (type.equals("bankTrx")) {
            holder.linearAmount.setVisibility(View.VISIBLE);
            holder.tvInitials.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvName.setText(cModel.getNotification());
            holder.ivIcon.setImageResource(cModel.getImageCount());
        } else {
            holder.linearAmount.setVisibility(View.VISIBLE);
            holder.tvInitials.setVisibility(View.GONE);
            holder.ivIcon.setVisibility(View.VISIBLE);
            holder.tvName.setText(cModel.getNotification());
            holder.ivIcon.setImageResource(cModel.getImageCount());
        }

        double pay = cModel.getLong_amount();
        double rec = cModel.getLong_subAmount();
        // Only pay is tested. A pay of 1234.5 shows the currency, then "1,234.50", in red. A pay
        // of 0 or less shows rec in green. Locale.US fixes the comma grouping and the dot decimal
        // whatever the device locale is.
        if (pay > 0) {
            holder.tvAmount.setTextColor(Color.parseColor("#F00000"));
            holder.tvAmount.setText(cModel.getCurrency() + String.format(Locale.US, "%,.2f", pay));
        } else {
            holder.tvAmount.setTextColor(Color.parseColor("#009900"));
            holder.tvAmount.setText(cModel.getCurrency() + String.format(Locale.US, "%,.2f", rec));
        }

        holder.tvStatus.setText(cModel.getAddress());
        String id = cModel.getId();
        // Both backgrounds are set explicitly, because a recycled card may still carry the other
        // one.
        if (selectedIds.contains(id))
            holder.rlClick.setBackgroundResource(R.drawable.selected_rounded);
        else
            holder.rlClick.setBackgroundResource(R.drawable.white_rounded);

        // The click casts context to RecycleBinNewActivity, which throws ClassCastException for
        // any other context.
        holder.tvUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<CommonModel> cmList = new ArrayList<CommonModel>();
                cmList.add(cModel);
                ((RecycleBinNewActivity) context).restoreConfirmDialog(cmList);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both language branches inflate the same card layout.
        if (language.equals("ur"))
            view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_recycle_bin, parent, false);
        else
            view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_recycle_bin, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Looks up each card view once, so binding does not search the view tree for every row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvBusiness, tvTime, tvInitials, tvName, tvAmount, tvStatus, tvPhone, tvUndo;
        CardView cvThumb;
        ImageView ivIcon, ivThumb;
        LinearLayout linearAmount;
        RelativeLayout rlClick;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvBusiness = itemView.findViewById(R.id.tvBusiness);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvName = itemView.findViewById(R.id.tvName);
            linearAmount = itemView.findViewById(R.id.linearAmount);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvPhone = itemView.findViewById(R.id.tvPhone);
            tvUndo = itemView.findViewById(R.id.tvUndo);
            rlClick = itemView.findViewById(R.id.rlClick);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
        }
    }
}
