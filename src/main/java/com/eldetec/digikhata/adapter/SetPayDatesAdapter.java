/*
 * Shows a searchable RecyclerView of party records for setting pay dates, each row with a name, an
 * amount and either a photo or initials. The constructor points both list and _search at the
 * caller's list; the filter narrows _search by name, swaps list, and keeps the hosting
 * SetPayDatesActivity's arrayList in step. Binding checks the shared selectedIds to highlight
 * rows. Row taps go back to the activity's pay-date sheet or open the customer ledger, but only
 * when the activity is not in multi-select mode. The context must be a SetPayDatesActivity,
 * because both the filter and the click handlers cast it.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.collections.SetPayDatesActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SetPayDatesAdapter extends RecyclerView.Adapter<SetPayDatesAdapter.ViewHolder> implements Filterable {

    private Context context;
    private final String language;
    private ArrayList<CommonModel> list;
    /**
     * Unfiltered source for searches. It starts as the same object as list, so a removeItem call
     * before any filtering also removes from it.
     */
    private ArrayList<CommonModel> _search;
    private final boolean storage_permission;

    /**
     * Held by reference, so ids the caller adds or removes take effect on the next bind.
     */
    private final ArrayList<String> selectedIds;


    public SetPayDatesAdapter(Context context, ArrayList<CommonModel> arrayList, ArrayList<String> selectedIds, boolean storage_permission) {
        this.context = context;
        this.list = arrayList;
        this._search = arrayList;
        this.selectedIds = selectedIds;
        this.storage_permission = storage_permission;

        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The name side is lowercased with String.toLowerCase before the substring test,
                // so the query "ali" matches "Ali Khan".
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CommonModel> filterList;
                if (charString.isEmpty()) {
                    // An empty query returns _search itself rather than a copy, and publishResults
                    // relies on that identity check.
                    filterList = _search;
                } else {
                    filterList = new ArrayList<>();
                    for (CommonModel customersList : _search) {
                        if (customersList.getName().toLowerCase().contains(charString)) {
                            filterList.add(customersList);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filterList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread, so list is swapped before any rebind reads it.
                list = (ArrayList<CommonModel>) filterResults.values;
                // An empty query points list back at _search and refills the activity's arrayList
                // in place from it; a filtered list replaces the activity's arrayList, so the two
                // share this filtered object.
                if (list == _search) {
                    ((SetPayDatesActivity) context).arrayList.clear();
                    ((SetPayDatesActivity) context).arrayList.addAll(_search);
                } else {
                    ((SetPayDatesActivity) context).arrayList = list;
                }
                // A full refresh is used because the filtered rows can differ from the previous
                // set in any way.
                notifyDataSetChanged();
            }
        };
    }

    public CommonModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes from whatever list is currently shown. After a non-empty search that is the filtered
     * list, so _search keeps the item. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        list.remove(position);

        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        CommonModel model = list.get(i);

        viewHolder.tvName.setText(model.getName());
        viewHolder.tvAmount.setText(model.getAmount());
        viewHolder.tvInitials.setText(model.getFirst());

        String local_path = model.getLocal_path();
        String storage_path = model.getStorage_path();

        // The image source is chosen in this order: a local file URI, then a remote storage path
        // loaded through Glide, then the default icon with the initials text shown instead.
        try {
            if (local_path != null) {
                // Cancels any Glide request still attached to this recycled view, so a remote load
                // started for an earlier row cannot overwrite the local image.
                Glide.with(context).clear(viewHolder.ivThumb);

                viewHolder.ivThumb.setImageURI(Uri.parse(local_path));
                viewHolder.tvInitials.setVisibility(View.GONE);
                viewHolder.ivThumb.setVisibility(View.VISIBLE);
            } else if (storage_path != null) {
                Glide.with(context)
                        .load(storage_path)
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.ic_account_circle_black_24dp)
                        .into(viewHolder.ivThumb);

                viewHolder.tvInitials.setVisibility(View.GONE);
                viewHolder.ivThumb.setVisibility(View.VISIBLE);
            } else {
                Glide.with(context).clear(viewHolder.ivThumb);
                viewHolder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);
                viewHolder.tvInitials.setVisibility(View.VISIBLE);
                viewHolder.ivThumb.setVisibility(View.GONE);
            }

        } catch (OutOfMemoryError e) {
            // If decoding runs out of memory, the error is only logged and binding continues, so
            // the highlight and click handlers are still set.
            e.printStackTrace();
        }

        // List.contains uses equals, so the match is on the id's value, not its identity.
        if (selectedIds.contains(model.getId())) {
            viewHolder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.selectedColor));
        } else {
            viewHolder.rlParent.setBackground(context.getResources().getDrawable(R.drawable.items_bg));
        }

        viewHolder.rlAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the currently visible list, which may be a filtered one, along with a new
                // empty list.
                if (!((SetPayDatesActivity) context).isMultiSelect) {
                    ((SetPayDatesActivity) context).showPayDateSheet(1, model,list,new ArrayList<>());
                }
            }
        });

        viewHolder.rlDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!((SetPayDatesActivity) context).isMultiSelect) {
                    // The ledger screen receives the name, phone and id under the keys "name",
                    // "phone" and "cId".
                    Intent in = new Intent(context, CustomerLedgerActivity.class);
                    in.putExtra("name", model.getName());
                    in.putExtra("phone", model.getPhone());
                    in.putExtra("cId", model.getId());
                    context.startActivity(in);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.cardlayout_set_pay_dates, viewGroup,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvAmount, txtDate;
        TextView tvInitials;
        ImageView ivThumb;
        RelativeLayout rlAmount;
        RelativeLayout rlDetails;
        RelativeLayout rlParent;

        public ViewHolder(@NonNull View view) {
            super(view);
            ivThumb = view.findViewById(R.id.ivThumb);
            tvName = view.findViewById(R.id.tvName);
            tvAmount = view.findViewById(R.id.tvAmount);
            rlAmount = view.findViewById(R.id.rlAmount);
            rlDetails = view.findViewById(R.id.rlDetails);
            tvInitials = view.findViewById(R.id.tvInitials);
            rlParent = view.findViewById(R.id.rlParent);
            txtDate = view.findViewById(R.id.txtDate);
        }
    }
}
