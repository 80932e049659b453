/*
 * Shows bank accounts with an avatar or image, initials, balance text in its colour, a pin marker
 * and a highlight for ids in selectedIds. Tapping a row hides the keyboard and opens
 * BankLedgerActivity for that bank. list and _search start as the same instance, and an empty
 * query makes them the same instance again. publishResults relies on that sameness to tell a reset
 * from a narrowed search. Once a filter is published, the RecyclerView is refreshed and any
 * fragment recomputes its balances.
 */
package com.eldetec.digikhata.activity.bankbook.adapter;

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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.bankbook.BanksActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.BankFragment;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Bank accounts list with a search filter on name or phone. list holds the rows shown, and _search
 * holds the unfiltered rows. Filtering also rewrites bankFragment.clientList, if there is one (BanksActivity
 * gives none), so the fragment's totals follow the visible rows.
 */
public class BanksAdapter extends RecyclerView.Adapter<BanksAdapter.ViewHolder> implements Filterable {

    private ArrayList<CommonModel> list;
    private ArrayList<CommonModel> _search;
    /**
     * Ids of the rows to highlight, held by reference from the caller. Changes made there show on
     * the next bind, and each id is compared with model.getId().
     */
    private final ArrayList<String> selectedIds;
    private BankFragment bankFragment;
    private Context context;
    private String language;

    public BanksAdapter(Context context, ArrayList<CommonModel> list, ArrayList<String> selectedIds, BankFragment bankFragment) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.selectedIds=selectedIds;
        this.bankFragment = bankFragment;
        this.language = SharedPreferenceClass.getValue("language", "");

    }



    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Any exception while binding is printed and swallowed, so a bad row is left partly filled
        // instead of crashing the list.
        try {
            CommonModel model = list.get(position);
            holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
            // Joins getFirst() and getPhone() with no separator between them and pads the result
            // with one space on each side.
            holder.name.setText(" " + model.getFirst() + model.getPhone() + " ");
            holder.mainDate.setText(" " + model.getCreated_at() + " ");
            holder.sub.setText(model.getShowAmount());
            // The balance text, its colour and the give/got label all come ready-made from the
            // model. getBalanceStatus() is a string resource id resolved through the context.
            holder.sub.setTextColor(model.getAmountColor());
            holder.givegot.setText(context.getString(model.getBalanceStatus()));
            holder.tvInitials.setText(model.getFirst());
            if (model.isPinned())
                holder.ivPin.setVisibility(View.VISIBLE);
            else
                holder.ivPin.setVisibility(View.GONE);

            // In this adapter givegot is always shown and sendReq is always hidden.
            holder.givegot.setVisibility(View.VISIBLE);
            holder.sendReq.setVisibility(View.GONE);

            String imagePath= model.getLocal_path();
            String thumb= model.getStorage_path();
            try {
                // A local path wins first, then a remote storage path loaded through Glide, then a
                // drawable id from getImageCount(). Glide is cleared before setImageURI or
                // setImageResource, so an earlier load on this recycled view cannot finish later
                // and overwrite the new image.
                if (imagePath != null) {
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageURI(Uri.parse(imagePath));
                    holder.ivThumb.setVisibility(View.VISIBLE);
                }
                else if(thumb != null) {
                    Glide.with(context)
                            .load(thumb)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.ic_group_1)
                            .into(holder.ivThumb);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                }
                else{
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageResource(model.getImageCount());
                }
            }
            catch (OutOfMemoryError e){
                e.printStackTrace();
            }

            // Both branches set a colour, so a recycled row does not keep a highlight from a row
            // that was selected.
            if (selectedIds.contains(model.getId())) {
                holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.selectedColor));
            } else {
                holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }
            holder.itemView.setOnClickListener(view -> onLedgerClick(holder, model, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the ledger of the tapped bank. The context must be a BanksActivity or a
     * DashboardActivity for the casts below.
     */
    private void onLedgerClick(ViewHolder holder, CommonModel model, View view){
        try {
            // If the service is missing, requireNonNull throws, and the catch below lets the
            // ledger still open.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(holder.name.getWindowToken(), 0);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        //startLedger
        Intent customerIntent = new Intent(context, BankLedgerActivity.class);
        if (context instanceof BanksActivity) ((BanksActivity) context).Minimize = false;
        else ((DashboardActivity)context).Minimize=false;
        // The image extra is the same drawable id used as the fallback thumbnail.
        customerIntent.putExtra("bankId", model.getId());
        customerIntent.putExtra("image",model.getImageCount());
        context.startActivity(customerIntent);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.mainitem, parent, false));
    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence filterPattern) {
                // An empty query restores every row and, when published, refills clientList in
                // place. A non-empty query gives clientList a new list instance when published.
                // android.widget.Filter runs this method on a worker thread.
                String query = ViewUtils.toNormalizedLowerCase(filterPattern);
                ArrayList<CommonModel> filtered;
                // Returns _search itself rather than a copy; publishResults depends on this when
                // it compares references.
                if (query.isEmpty()) {
                    filtered = _search;
                }
                else {
                    ArrayList<CommonModel> searchItems = new ArrayList<>();
                    for (CommonModel item : _search) {
                        // Keeps rows whose lower-cased name or phone contains the query as a
                        // substring. For example, "12" keeps any row whose phone contains "12",
                        // even if the name does not match.
                        if (item.getName().toLowerCase().contains(query) || item.getPhone().toLowerCase().contains(query)) {
                            searchItems.add(item);
                        }
                    }
                    filtered = searchItems;
                }
                FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // android.widget.Filter calls publishResults on the main thread, so list is only
                // swapped there, just before the rebind.
                list = (ArrayList<CommonModel>) results.values;
                if (bankFragment != null) {
                    // This compares references, not contents. A non-empty search that happens to
                    // match every row still returns a new list and takes the else branch.
                    if (list == _search) {
                        bankFragment.clientList.clear();
                        bankFragment.clientList.addAll(_search);
                    } else bankFragment.clientList = list;
                }
                // The whole list is rebound, because a search can add or drop rows anywhere.
                notifyDataSetChanged();
                // Runs after clientList has been updated above, so the fragment's totals match the
                // rows now visible.
                if (bankFragment != null) bankFragment.calculateSuppliersSearchBalances();
            }
        };
    }

    /**
     * Reads from the list currently shown, so i is a position in the filtered rows, not in
     * _search.
     */
    public CommonModel getItem(int i) {
        return list.get(i);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvThumb;
        ImageView ivThumb,  ivPin;
        TextView name,tvInitials,mainDate,sub,givegot,sendReq;
        LinearLayout rlParent;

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

    // Static entry points of BankItemClickListener.
    public static void onLedgerClick(BanksAdapter target, ViewHolder holder, CommonModel model, View view) {
        target.onLedgerClick(holder, model, view);
    }
}
