/*
 * Fills RecyclerView rows from a list of CommonModel with name, amount, a reformatted pay date,
 * initials and a thumbnail. The thumbnail is chosen in order: local URI, then a remote path loaded
 * with Glide, then a default icon with the initials shown instead. Each row gets one of two
 * background colours depending on whether its id is in the shared selectedIds list. The row has
 * three tap targets: the amount area asks PreviousFragment to show a date sheet for the model and
 * the whole list, the details area opens CustomerLedgerActivity, and the request view calls the
 * hosting CollectionsActivity. The first two are skipped while the fragment is in multi-select
 * mode.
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
import com.eldetec.digikhata.activity.collections.fragments.PreviousFragment;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PreviousAdapter extends RecyclerView.Adapter<PreviousAdapter.ViewHolder> {

    private Context context;
    /**
     * A reference to the caller's list, which is also handed on to showDateSheet.
     */
    private ArrayList<CommonModel> list;
    /**
     * Shared with the caller; consulted with equals-based contains on every bind.
     */
    private ArrayList<String> selectedIds;
    private PreviousFragment previousFragment;
    private boolean storage_permission;

    private String language;

    public PreviousAdapter(Context context, ArrayList<CommonModel> list, ArrayList<String> selectedIds, boolean storage_permission, PreviousFragment previousFragment) {
        this.context = context;
        this.list = list;
        this.selectedIds = selectedIds;
        this.storage_permission = storage_permission;
        this.previousFragment = previousFragment;
        language = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Reparses a yyyy-MM-dd value and prints it as day, short English month and year, with
     * Locale.US pinning the month names. Unparseable text falls through the empty catch and is
     * shown as given. Parsing starts at the beginning of the string and may stop before its end,
     * so text after a valid date is ignored.
     */
    private String dateFormat_month_eng(String inputDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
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
     * Direct index into the list with no bounds check of its own.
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

        try {
            // A local path takes priority even when a storage path is also set.
            if (local_path != null) {
                // Clearing first stops an earlier Glide request on this reused ImageView from
                // replacing the local image.
                Glide.with(context)
                        .clear(holder.ivThumb);

                holder.ivThumb.setImageURI(Uri.parse(local_path));
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);

            } else if (storage_path != null) {
                // The 0.1f thumbnail is a reduced-size image shown first; the placeholder icon
                // shows until something loads.
                Glide.with(context).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(holder.ivThumb);
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);
            } else {
                // Cleared here too so a pending remote load cannot put a photo on a row that
                // should show initials.
                Glide.with(context)
                        .clear(holder.ivThumb);

                holder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);

                holder.tvInitials.setVisibility(View.VISIBLE);
                holder.ivThumb.setVisibility(View.GONE);
            }
        } catch (OutOfMemoryError e) {
            // Out-of-memory during image handling is printed and swallowed so binding continues to
            // the selection and listeners.
            e.printStackTrace();
        }

        // Background is reset either way because holders are recycled between customers.
        if (selectedIds.contains(commonModel.getId())) {
            holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.selectedColor));
        } else {
            holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        }

        holder.rlAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode takes over taps, so the date sheet opens only outside it.
                if (!previousFragment.isMultiSelect) {
                    previousFragment.showDateSheet(commonModel, list);
                }
            }
        });

        holder.rlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the name, phone and id extras that the ledger screen is opened with.
                if (!previousFragment.isMultiSelect) {

                    Intent intent = new Intent(context, CustomerLedgerActivity.class);
                    intent.putExtra("name", commonModel.getName());
                    intent.putExtra("phone", commonModel.getPhone());
                    intent.putExtra("cId", commonModel.getId());
                    context.startActivity(intent);

                }
            }
        });

        // Works only when the adapter was built with a CollectionsActivity as its context; any
        // other context fails the cast on tap.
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
        // The same layout serves every position since viewType is not consulted.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_previous, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtDate, tvName, tvAmount, tvInitials, sendReq, tvDate;
        ImageView ivThumb;
        RelativeLayout rlAmount, rlDetails;
        RelativeLayout rlParent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ivThumb = itemView.findViewById(R.id.ivThumb);
            tvDate = itemView.findViewById(R.id.tvDate);
            txtDate = itemView.findViewById(R.id.txtDate);
            tvName = itemView.findViewById(R.id.tvName);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            rlAmount = itemView.findViewById(R.id.rlAmount);
            rlDetails = itemView.findViewById(R.id.rlDetails);

            rlParent = itemView.findViewById(R.id.rlParent);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            sendReq = itemView.findViewById(R.id.sendReq);
        }
    }

}
