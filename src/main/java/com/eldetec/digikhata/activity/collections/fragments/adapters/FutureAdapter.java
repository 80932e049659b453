/*
 * Binds each CommonModel in a list to one RecyclerView row showing name, amount, a reformatted pay
 * date and initials. The thumbnail comes from a local URI if there is one, otherwise from a remote
 * storage path through Glide, otherwise a default icon. Rows whose id is in the shared selectedIds
 * list get the selection colour. A row tap opens CustomerLedgerActivity unless the owning
 * FutureFragment is in multi-select mode, and the request view hands the model to the hosting
 * CollectionsActivity.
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
import com.eldetec.digikhata.activity.collections.fragments.FutureFragment;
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

public class FutureAdapter extends RecyclerView.Adapter<FutureAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept, not copied, so the owner's changes appear once the adapter is
     * notified.
     */
    private ArrayList<CommonModel> list;
    /**
     * Only read during binding, so a row's highlight changes only when that row is rebound.
     */
    private ArrayList<String> selectedIds;
    private FutureFragment futureFragment;
    private boolean storage_permission;

    private String language;

    public FutureAdapter(Context context, ArrayList<CommonModel> list, ArrayList<String> selectedIds, boolean storage_permission, FutureFragment futureFragment) {
        this.context = context;
        this.list = list;
        this.selectedIds = selectedIds;
        this.storage_permission = storage_permission;
        this.futureFragment = futureFragment;

        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Converts a yyyy-MM-dd string to "dd MMM yyyy", so month 03 prints as Mar, in English
     * whatever the device language. On a ParseException the input is returned unchanged so the row
     * still shows something. New formatters are made on each call, so no SimpleDateFormat instance
     * is shared.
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
        } catch (ParseException e) {
        }
        return out;
    }


    /**
     * An out-of-range position throws from ArrayList.get.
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

        final CommonModel commonModel = list.get(pos);

        holder.tvName.setText(commonModel.getName());
        holder.tvAmount.setText(commonModel.getAmount());
        holder.tvDate.setText(dateFormat_month_eng(commonModel.getPaydate()));
        holder.tvInitials.setText(commonModel.getFirst());

        //profile thumbnail
        String local_path = commonModel.getLocal_path();
        String storage_path = commonModel.getStorage_path();

        // A non-null local path wins over a storage path, and the initials show only when both are
        // null.
        try {
            if (local_path != null) {
                // Cancels any Glide load still bound to this recycled view so it cannot later
                // overwrite the local image.
                Glide.with(context)
                        .clear(holder.ivThumb);

                holder.ivThumb.setImageURI(Uri.parse(local_path));
                // Every branch sets both visibilities because a reused holder would otherwise keep
                // the previous row's state.
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);

            } else if (storage_path != null) {

                // Shows a tenth-size thumbnail first and the account icon as a placeholder until
                // the full image arrives.
                Glide.with(context)
                        .load(storage_path)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.ic_account_circle_black_24dp)
                        .into(holder.ivThumb);

                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);

            } else {
                Glide.with(context)
                        .clear(holder.ivThumb);

                holder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);

                holder.tvInitials.setVisibility(View.VISIBLE);
                holder.ivThumb.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            // A decode running out of memory is logged and ignored, so the text fields stay bound
            // even if the thumbnail is half set.
            e.printStackTrace();
        }

        // Both cases set a colour so a recycled row never keeps another customer's highlight.
        if (selectedIds.contains(commonModel.getId())) {
            holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.selectedColor));
        } else {
            holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }

        holder.rlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // In multi-select mode a row tap does nothing here.
                if (!futureFragment.isMultiSelect) {
                    Intent intent = new Intent(context, CustomerLedgerActivity.class);
                    intent.putExtra("name", commonModel.getName());
                    intent.putExtra("phone", commonModel.getPhone());
                    intent.putExtra("cId", commonModel.getId());
                    context.startActivity(intent);
                }
            }
        });

        // The constructor's context must be a CollectionsActivity, or this tap throws
        // ClassCastException.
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
        // viewType is ignored, so every row uses the same layout.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.listupcoming, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlParent;
        ImageView ivThumb;
        TextView sendReq;
        TextView tvName,tvAmount,tvDate,tvInitials;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rlParent = itemView.findViewById(R.id.rlParent);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvName = itemView.findViewById(R.id.tvName);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            sendReq = itemView.findViewById(R.id.sendReq);
        }
    }

}
