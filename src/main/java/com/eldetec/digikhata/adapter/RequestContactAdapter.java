/*
 * Shows a searchable list of CommonModel contacts in contact_item_type rows, each labelled
 * customer or supplier, and passes the tapped contact to ContactsFragments.showBottomSheet. The
 * constructor points both the shown list and the search source at the same ArrayList. The Filter
 * scans the source and swaps the shown list, and getItemCount and onBindViewHolder read the shown
 * list.
 */
package com.eldetec.digikhata.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.payments.ContactsFragments;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

public class RequestContactAdapter extends RecyclerView.Adapter<RequestContactAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * _search is the unchanged full list that every query scans; each result replaces list.
     */
    private ArrayList<CommonModel> list, _search;
    private ContactsFragments customersFragment;
    private String language;

    public RequestContactAdapter(Context context, ArrayList<CommonModel> list, ContactsFragments customersFragment) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.customersFragment = customersFragment;
        language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String charString = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CommonModel> filteredList = new ArrayList<>();
                ArrayList<CommonModel> result;

                // An empty query returns the source list itself, so clearing the search shows
                // every contact again.
                if (charString.isEmpty()) {
                    result = _search;
                } else {
                    for (CommonModel username : _search) {
                        // Matches on name or phone only; address is not searched here. For
                        // example, the query "0300" keeps every contact whose phone contains those
                        // digits.
                        if (username.getName().toLowerCase().contains(charString) || username.getPhone().toLowerCase().contains(charString)) {
                            filteredList.add(username);
                        }
                    }
                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Swapping the reference and notifying redraws every row from the new result.
                list = (ArrayList<CommonModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null type makes the String switch below throw. That, like any other failure, is
        // printed and leaves the row partly bound.
        try {
            CommonModel commonModel = list.get(position);
            holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
            holder.name.setText(" " + commonModel.getName() + " ");
            holder.mainDate.setText(" " + commonModel.getPhone() + " ");

            holder.tvInitials.setText(commonModel.getFirst());
            // Type "0" labels the row as a customer with an orange initials circle. Any type other
            // than "0" and "100" is labelled a supplier with a green circle. "100" leaves the
            // label, and the orange background set above, untouched.
            switch (commonModel.getType()) {
                case "100":
                    break;
                case "0":
                    holder.tvType.setText(R.string.customer);
                    holder.tvInitials.setBackground(context.getDrawable(R.drawable.bg_round_filled_orange));
                    holder.tvType.setTextColor(Color.parseColor("#A9A9A9"));
                    break;
                default:
                    holder.tvType.setTextColor(context.getResources().getColor(R.color.colorGreen));
                    holder.tvInitials.setBackground(context.getDrawable(R.drawable.bg_round_filled_green));
                    holder.tvType.setText(R.string.supplier);
                    holder.tvType.setTextColor(Color.parseColor("#A9A9A9"));
                    break;
            }
            String local_path = commonModel.getLocal_path();
            String storage_path = commonModel.getStorage_path();
            try {
                // A local file path is preferred over a remote storage path. With neither, the
                // initials circle replaces the image.
                if (local_path != null) {
                    //Display Images from the local folder
                    Glide.with(context).clear(holder.ivThumb);
                    // The Glide clear above cancels any pending load from a recycled row, so that
                    // load cannot replace this local image.
                    holder.ivThumb.setImageURI(Uri.parse(local_path));
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else if (storage_path != null) {
                    //Display Images from the storage
                    //noinspection ResultOfMethodCallIgnored
                    Glide.with(context)
                            .load(storage_path)
                            .placeholder(R.drawable.ic_account_circle_black_24dp)
                            .into(holder.ivThumb);
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else {
                    // Clearing Glide here keeps an earlier remote load from overwriting the
                    // default icon.
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);
                    holder.tvInitials.setVisibility(View.VISIBLE);
                    holder.ivThumb.setVisibility(View.GONE);
                }
            } catch (OutOfMemoryError o) {
                // An out-of-memory error while loading the image is printed, and binding still
                // goes on to set the row's click handler.
                o.printStackTrace();
            }
            // The keyboard is hidden before the bottom sheet opens. A missing InputMethodManager
            // trips requireNonNull and is caught, so the sheet still opens.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        InputMethodManager inputManager = (InputMethodManager) context.
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(inputManager);
                        inputManager.hideSoftInputFromWindow(holder.name.getWindowToken(), 0);
                    } catch (NullPointerException e) {
                        e.getMessage();
                    }
                    customersFragment.showBottomSheet(commonModel);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates contact_item_type without attaching it to parent, leaving that to RecyclerView.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.contact_item_type, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvThumb;
        ImageView ivThumb;
        TextView name, tvInitials, mainDate, tvType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.name);
            // The label view has the id type but is held in the field tvType.
            tvType = itemView.findViewById(R.id.type);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            mainDate = itemView.findViewById(R.id.mainDate);
        }
    }
}
