/*
 * Lists archived client rows in a RecyclerView using the mainitem layout and opens the matching
 * ledger when a row is tapped; there is no money-request button and no fragment to update. The
 * constructor's list serves as both the displayed list and the search source _search. The filter
 * reads _search, swaps only list, then refreshes. selectedIds is shared with the caller and is
 * only read here to colour rows.
 */
package com.eldetec.digikhata.activity.home.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

public class ArchivedAdapter extends RecyclerView.Adapter<ArchivedAdapter.ViewHolder> implements Filterable {

    private ArrayList<String> selectedIds;
    /**
     * These start as the same reference. publishResults replaces list with matching rows while
     * _search keeps every row, so an empty query restores the full set.
     */
    private ArrayList<CommonModel> list, _search;
    private Context context;

    public ArchivedAdapter(Context context, ArrayList<CommonModel> list, ArrayList<String> selectedIds) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.selectedIds = selectedIds;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, sub, mainDate, givegot, sendReq, tvInitials;
        LinearLayout rlParent;
        CardView cvThumb;
        ImageView ivThumb, ivPin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.name);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            mainDate = itemView.findViewById(R.id.mainDate);
            sub = itemView.findViewById(R.id.sub);
            givegot = itemView.findViewById(R.id.givegot);
            sendReq = itemView.findViewById(R.id.sendReq);
            rlParent = itemView.findViewById(R.id.rlParent);
            ivPin = itemView.findViewById(R.id.ivPin);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A single layout is used for all view types.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.mainitem, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // No catch wraps this bind, so an exception from a model getter or resource lookup
        // propagates out of onBindViewHolder; only the image block below is guarded.
        final CommonModel commonModel = list.get(position);
        // Initials text is orange for type 0 and green otherwise, drawn on the same round
        // background.
        if (commonModel.getClientType() == 0) {
            holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
            ViewUtils.setTextColorFromResource(context, R.color.BtnNewOrange, holder.tvInitials);
        } else {
            holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
            ViewUtils.setTextColorFromResource(context, R.color.colorGreen, holder.tvInitials);
        }

        // Type 2 rows show first and phone joined with no separator, and other types show the
        // name. Both are padded with a space on each side.
        if (commonModel.getClientType() == 2) {
            holder.name.setText(" " + commonModel.getFirst() + commonModel.getPhone() + " ");
        } else {
            holder.name.setText(" " + commonModel.getName() + " ");
        }
        holder.mainDate.setText(" " + commonModel.getCreated_at() + " ");
        holder.sub.setText(commonModel.getShowAmount());
        holder.sub.setTextColor(commonModel.getAmountColor());
        holder.givegot.setText(context.getString(commonModel.getBalanceStatus()));
        holder.tvInitials.setText(commonModel.getFirst());
        if (commonModel.isPinned()) {
            holder.ivPin.setVisibility(View.VISIBLE);
        } else {
            holder.ivPin.setVisibility(View.GONE);
        }
        // Image order is a local URI, then a Glide load from the storage path, then the model's
        // resource for type 2, and otherwise the initials.
        final String readUri = commonModel.getLocal_path();
        String ImagePath = commonModel.getStorage_path();
        try {
            if (readUri != null) {
                // Cancels any pending Glide request on this recycled view so it cannot later
                // replace the image chosen here.
                Glide.with(context).clear(holder.ivThumb);
                holder.ivThumb.setImageURI(Uri.parse(readUri));
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);
            } else if (ImagePath != null) {
                Glide.with(context).clear(holder.ivThumb);
                if (commonModel.getClientType() == 2) {
                    // Loads a 0.1-size thumbnail first, with a group placeholder for type 2 and an
                    // account placeholder otherwise.
                    Glide.with(context)
                            .load(ImagePath)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.ic_group_1)
                            .into(holder.ivThumb);
                } else {
                    Glide.with(context)
                            .load(ImagePath)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                            .into(holder.ivThumb);
                }
                holder.tvInitials.setVisibility(View.GONE);
                holder.ivThumb.setVisibility(View.VISIBLE);
            } else {
                if (commonModel.getClientType() == 2) {
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageResource(commonModel.getImageResource());
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(context).clear(holder.ivThumb);
                    if (commonModel.getClientType() == 2) {
                        holder.ivThumb.setImageResource(R.drawable.ic_group_1);
                    } else {
                        holder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);
                    }
                    holder.ivThumb.setVisibility(View.GONE);
                    holder.tvInitials.setVisibility(View.VISIBLE);
                }
            }
        } catch (OutOfMemoryError o) {
            // Only OutOfMemoryError is caught here; the row still gets its label, selection colour
            // and click listener.
            o.printStackTrace();
        }
        // Archived rows never show the request or sent button, and the give/got label is always
        // visible.
        holder.sendReq.setVisibility(View.GONE);
        holder.givegot.setVisibility(View.VISIBLE);
        // Both branches set a colour so recycled holders lose stale highlighting. Callers must
        // notify the adapter after editing selectedIds.
        if (selectedIds.contains(commonModel.getId())) {
            StaffBookUtils.setLayoutColor(context, R.color.selectedColor, holder.rlParent);
        } else {
            StaffBookUtils.setLayoutColor(context, R.color.colorWhite, holder.rlParent);
        }
        // Routes taps to the private three-argument onItemClick with this row's holder and model.
        holder.itemView.setOnClickListener(view -> onItemClick(holder, commonModel, view));
    }

    /**
     * Positions index the displayed list, which differs from _search after filtering.
     */
    public CommonModel getItem(int id) {
        return list.get(id);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Filter getFilter() {
        // performFiltering runs off the main thread and publishResults runs on it, so list is only
        // swapped on the UI thread.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String query = ViewUtils.toNormalizedLowerCase(constraint);
                ArrayList<CommonModel> result;
                if (query.isEmpty()) {
                    result = _search;
                } else {
                    ArrayList<CommonModel> list2 = new ArrayList<>();
                    // This is a case-insensitive substring match over name, phone and address,
                    // which must all be non-null. For example, the query "road" keeps a row whose
                    // address is "Main Road".
                    for (CommonModel row : _search) {
                        // match on name, phone number or address
                        if (row.getName().toLowerCase().contains(query) || row.getPhone().toLowerCase().contains(query)
                                || row.getAddress().toLowerCase().contains(query)) {
                            list2.add(row);
                        }
                    }
                    result = list2;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only this adapter's rows change. With an empty query, list becomes the _search
                // object itself again.
                list = (ArrayList<CommonModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private void onItemClick(ViewHolder holder, CommonModel commonModel, View view) {
        try {
            // Failures from a null input service are caught and logged, so the ledger still opens.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(holder.name.getWindowToken(), 0);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
        Intent i;
        // Type 1 goes to the supplier ledger and type 2 to the bank ledger with bankId and image.
        // Any other value goes to the customer ledger with name, phone, cId and first.
        if (commonModel.getClientType() == 1) {
            i = new Intent(context, SupplierLedgerActivity.class);
            i.putExtra("name", commonModel.getName());
            i.putExtra("phone", commonModel.getPhone());
            i.putExtra("cId", commonModel.getId());
            i.putExtra("first", commonModel.getFirst());
        } else if (commonModel.getClientType() == 2) {
            i = new Intent(context, BankLedgerActivity.class);
            i.putExtra("bankId", commonModel.getId());
            i.putExtra("image", commonModel.getImageResource());
        } else {
            i = new Intent(context, CustomerLedgerActivity.class);
            i.putExtra("name", commonModel.getName());
            i.putExtra("phone", commonModel.getPhone());
            i.putExtra("cId", commonModel.getId());
            i.putExtra("first", commonModel.getFirst());
        }
        // Started from the adapter's context as given, with no cast, since only startActivity is
        // called on it.
        context.startActivity(i);
    }

    // Static entry points of this screen's dispatcher listeners.
    public static void onItemClick(ArchivedAdapter a, ViewHolder p1, CommonModel p2, View p3) { a.onItemClick(p1, p2, p3); }
}
