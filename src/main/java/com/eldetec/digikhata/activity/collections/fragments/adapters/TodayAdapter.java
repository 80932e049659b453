/*
 * Adapts a list of CommonModel to RecyclerView rows built from one layout, each showing the
 * customer's name, amount, a pay date reformatted for display, and either a thumbnail or initials.
 * The image source is a local URI, else a remote storage path loaded by Glide, else a default icon
 * with initials visible. Membership of the row's id in the shared selectedIds list decides the
 * background colour on each bind. Outside the TodayFragment's multi-select mode, tapping the
 * amount area opens a reminder sheet and tapping the details area opens CustomerLedgerActivity;
 * the request view always forwards the model to CollectionsActivity.SendReq.
 */
package com.eldetec.digikhata.activity.collections.fragments.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.collections.fragments.TodayFragment;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class TodayAdapter extends RecyclerView.Adapter<TodayAdapter.ViewHolder> {

    private Context context;
    /**
     * Stored by reference from the caller; size and item lookups read it directly.
     */
    private ArrayList<CommonModel> list;
    /**
     * Owned with the caller; any change shows only after the affected rows are rebound.
     */
    private ArrayList<String> selectedIds;
    private TodayFragment todayFragment;
    private boolean storage_permission;

    private String language;

    public TodayAdapter(Context context, ArrayList<CommonModel> list, ArrayList<String> selectedIds, boolean storage_permission, TodayFragment todayFragment) {
        this.context = context;
        this.list = list;
        this.selectedIds = selectedIds;
        this.storage_permission = storage_permission;
        this.todayFragment = todayFragment;

        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Produces "dd MMM yyyy" from "yyyy-MM-dd", so a value with month 11 prints with Nov, in
     * English because of Locale.US. The parser is lenient by default, so an out-of-range month
     * such as 13 rolls into the next year. When parsing throws, the original string is returned.
     */
    private String dateFormat_month_eng(String inputDate) {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String out = inputDate;
        try {
            Date date = sdf.parse(inputDate);
            if (date != null) {
                out = sdf2.format(date);
            }
        } catch (ParseException e) {}
        return out;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public CommonModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int pos) {

        // The final copy is what the click listeners below capture, so each listener acts on the
        // model bound at this time.
        final CommonModel commonModel = list.get(pos);

        holder.tvName.setText(commonModel.getName());
        holder.tvAmount.setText(commonModel.getAmount());
        holder.tvDate.setText(dateFormat_month_eng(commonModel.getPaydate()));
        holder.tvInitials.setText(commonModel.getFirst());

        //profile thumbnail
        String local_path = commonModel.getLocal_path();
        String storage_path = commonModel.getStorage_path();

        try {
            // Checked before the storage path, so a local image is preferred whenever one exists.
            if (local_path != null) {
                // Drops any Glide request left from an earlier binding of this holder before the
                // local URI is set.
                Glide.with(context)
                        .clear(holder.ivThumb);
                holder.ivThumb.setImageURI(Uri.parse(local_path));
                // Both views are toggled explicitly so a reused holder does not keep the previous
                // customer's visibility.
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);

            } else if (storage_path != null) {

                // A tenth-size thumbnail shows first, with the account icon as placeholder while
                // loading.
                Glide.with(context).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(holder.ivThumb);
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);

            } else {

                // Clearing before the default icon prevents a leftover remote load from filling
                // this row later.
                Glide.with(context)
                        .clear(holder.ivThumb);
                holder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);
                holder.tvInitials.setVisibility(View.VISIBLE);
                holder.ivThumb.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            // An out-of-memory error while handling the image is printed and binding carries on.
            e.printStackTrace();
        }

        // The background is set in both cases so no highlight leaks between recycled rows.
        if (selectedIds.contains(commonModel.getId())) {
            holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.selectedColor));
        } else {
            holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }

        holder.rlAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reminder sheet opens only when the fragment is not in multi-select mode.
                if (!todayFragment.isMultiSelect) {
                    todayFragment.showReminderSheet(commonModel);
                }
            }
        });

        holder.rlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!todayFragment.isMultiSelect) {

                    Intent intent = new Intent(context, CustomerLedgerActivity.class);
                    intent.putExtra("name", commonModel.getName());
                    intent.putExtra("phone", commonModel.getPhone());
                    intent.putExtra("cId", commonModel.getId());
                    context.startActivity(intent);

                }
            }
        });

        // Casts the constructor's context, so the adapter must be created with a
        // CollectionsActivity for this tap to work.
        holder.sendReq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((CollectionsActivity) context).SendReq(commonModel);
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same layout because viewType is not used.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_today, parent, false));
    }

    public static class  ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName, tvAmount, tvDate, txtReminder, tvInitials, sendReq;
        ImageView ivThumb;
        RelativeLayout rlAmount, rlDetails;
        RelativeLayout rlParent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivThumb = itemView.findViewById(R.id.ivThumb);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvName = itemView.findViewById(R.id.tvName);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            rlAmount = itemView.findViewById(R.id.rlAmount);
            rlDetails = itemView.findViewById(R.id.rlDetails);
            rlParent = itemView.findViewById(R.id.rlParent);
            txtReminder = itemView.findViewById(R.id.txtReminder);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            sendReq = itemView.findViewById(R.id.sendReq);
        }
    }
}
