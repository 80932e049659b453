/*
 * Shows the dashboard's combined client rows in a RecyclerView, binding each CommonModel into the
 * mainitem layout and opening the supplier, bank or customer ledger when a row is tapped. The list
 * field is what is displayed, while _search keeps the rows handed to the constructor. The filter
 * reads _search, replaces list, pushes the result into the owning AllFragment's clientList and
 * then asks it to recalculate balances. selectedIds is stored as given and only read here, so a
 * change made by the caller shows after the next rebind. The context must be a DashboardActivity,
 * since clicks cast it to that type.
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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.home.fragments.AllFragment;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

public class AllAdapter extends RecyclerView.Adapter<AllAdapter.ViewHolder> implements Filterable {

    /**
     * IDs of the selected rows. A row whose getId() is in this list gets the selectedColor
     * background on bind.
     */
    private ArrayList<String> selectedIds;
    /**
     * Both start as the same reference to the constructor's list. publishResults swaps list, while
     * _search stays the source every query searches, so clearing the query brings back all rows.
     */
    private ArrayList<CommonModel> list, _search;
    private Context context;
    private String language;
    /**
     * Receives the filtered rows and the balance recalculation after each published filter.
     */
    private AllFragment allFragment;

    public AllAdapter(Context context, ArrayList<CommonModel> list, ArrayList<String> selectedIds, AllFragment allFragment) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.selectedIds = selectedIds;
        this.allFragment = allFragment;
        language = SharedPreferenceClass.getValue("language", "");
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
        // Every view type inflates the same mainitem layout, so viewType has no effect.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.mainitem, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // The whole bind sits in one catch that only logs. A row that throws keeps whatever the
        // recycled holder last showed for the fields not yet set.
        try {
            final CommonModel commonModel = list.get(position);
            // Client type 0 gets orange initials and any other type gets green; the round
            // background is the same drawable either way.
            if (commonModel.getClientType() == 0) {
                holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
                holder.tvInitials.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
            } else {
                holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
                holder.tvInitials.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }
            // Type 2 rows show getFirst() joined directly to getPhone() in place of a name: first
            // "A" and phone "123" give " A123 ". Other types show the name padded with spaces.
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
            // Thumbnail priority is a local URI first, then a remote storage path loaded through
            // Glide, then the model's own image resource for type 2. Otherwise the initials text
            // shows and the image is hidden.
            final String readUri = commonModel.getLocal_path();
            String ImagePath = commonModel.getStorage_path();
            try {
                if (readUri != null) {
                    // Clearing first cancels any Glide load still aimed at this recycled
                    // ImageView, so a late result from an earlier row cannot overwrite the image
                    // set here.
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageURI(Uri.parse(readUri));
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else if (ImagePath != null) {
                    Glide.with(context).clear(holder.ivThumb);
                    if (commonModel.getClientType() == 2) {
                        // thumbnail(0.1f) shows a tenth-size version while the full image loads.
                        // The placeholder is the group icon for type 2 and the account icon
                        // otherwise.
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
                // An OutOfMemoryError from image decoding is logged and binding goes on, so the
                // status button and selection colour below are still applied.
                o.printStackTrace();
            }
            // statusMoney 1 shows a red request button and 2 shows a green sent button; both hide
            // the give/got label. Any other value shows the label and hides the button.
            if (commonModel.getStatusMoney() == 1) {
                holder.sendReq.setText(context.getText(R.string.request));
                holder.sendReq.setTextColor(context.getResources().getColor(R.color.colorRed));
                holder.sendReq.setBackground(context.getResources().getDrawable(R.drawable.btn_red_round_border));
                holder.sendReq.setVisibility(View.VISIBLE);
                holder.givegot.setVisibility(View.GONE);
            } else if (commonModel.getStatusMoney() == 2) {
                holder.sendReq.setText(context.getText(R.string.sent));
                holder.sendReq.setTextColor(context.getResources().getColor(R.color.colorGreen));
                holder.sendReq.setBackground(context.getResources().getDrawable(R.drawable.btn_green_round_border));
                holder.sendReq.setVisibility(View.VISIBLE);
                holder.givegot.setVisibility(View.GONE);
            } else {
                holder.sendReq.setVisibility(View.GONE);
                holder.givegot.setVisibility(View.VISIBLE);
            }
            // Both branches set a colour, so a recycled holder never keeps an old highlight. After
            // changing selectedIds the adapter must be notified for rows to repaint.
            if (selectedIds.contains(commonModel.getId())) {
                holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.selectedColor));
            } else {
                holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }
            // The status is read when the button is tapped, not when it is bound. A value of 1
            // calls SendReq and every other value calls SendMoney, both on the host
            // DashboardActivity.
            holder.sendReq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (commonModel.getStatusMoney() == 1) {
                        ((DashboardActivity) context).SendReq(commonModel);
                    } else {
                        ((DashboardActivity) context).SendMoney(commonModel);
                    }
                }
            });
            // Resolves to the private three-argument onItemClick, capturing this row's holder and
            // model.
            holder.itemView.setOnClickListener(view -> onItemClick(holder, commonModel, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Indexes the displayed, possibly filtered list, so RecyclerView positions match the rows that
     * were bound.
     */
    public CommonModel getItem(int id) {
        return list.get(id);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not _search.
        return list.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is made on each call. performFiltering runs on the Filter's worker thread
        // and publishResults on the UI thread, so list is only replaced on the UI thread.
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                String query = ViewUtils.toNormalizedLowerCase(constraint);
                // When published, an empty query refills the fragment's clientList in place with
                // every row. A non-empty query instead swaps in a new list, so the fragment and the
                // adapter end up holding the same filtered rows.
                ArrayList<CommonModel> filtered;
                if (query.isEmpty()) {
                    filtered = _search;
                } else {
                    ArrayList<CommonModel> list2 = new ArrayList<>();
                    // Each row's name, phone and address are lowercased and searched for the query
                    // as a substring, so all three must be non-null. For example, the query "road"
                    // keeps a row whose address is "Main Road".
                    for (CommonModel row : _search) {
                        // match on name, phone number or address
                        if (row.getName().toLowerCase().contains(query) || row.getPhone().toLowerCase().contains(query)
                                || row.getAddress().toLowerCase().contains(query)) {
                            list2.add(row);
                        }
                    }
                    filtered = list2;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                ArrayList<CommonModel> filtered = (ArrayList<CommonModel>) results.values;
                // Reference equality marks the empty-query case, because only then does
                // performFiltering return _search itself rather than a fresh list.
                if (filtered == _search) {
                    allFragment.clientList.clear();
                    allFragment.clientList.addAll(_search);
                } else {
                    allFragment.clientList = filtered;
                }
                // Set before notifyDataSetChanged so the rebind reads the new rows. The fragment
                // recalculation comes last so it runs after clientList has been updated.
                list = filtered;
                notifyDataSetChanged();
                allFragment.calculateAllSearchBalances();
            }
        };
    }

    private void onItemClick(ViewHolder holder, CommonModel commonModel, View view) {
        try {
            // Hides the soft keyboard bound to the row's window before leaving. A null
            // InputMethodManager makes requireNonNull throw, and that is only logged.
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(holder.name.getWindowToken(), 0);
        } catch (NullPointerException ne) {
            ne.printStackTrace();
        }
        Intent i;
        // Type 1 opens the supplier ledger, and type 2 opens the bank ledger with bankId and
        // image. Every other type, including 0, opens the customer ledger with name, phone, cId
        // and first.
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
        ((DashboardActivity) context).Minimize = false;
        context.startActivity(i);
    }

    // Static entry points of this screen's dispatcher listeners.
    public static void onItemClick(AllAdapter a, ViewHolder p1, CommonModel p2, View p3) { a.onItemClick(p1, p2, p3); }
}
