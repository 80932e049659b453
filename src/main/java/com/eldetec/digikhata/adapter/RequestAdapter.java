/*
 * Binds a list of CommonModel contacts into card_send_req rows for the request-money screens, and
 * lets a search query narrow that list. The constructor stores one ArrayList as both the shown
 * list and the search source. The Filter always searches the source and swaps in a new shown list,
 * and getItemCount and onBindViewHolder read only the shown list. Each row shows a name, phone,
 * amount, photo or initials, and a status badge. Taps go to the RequestFragment bottom sheet, to
 * ReqMoneyHome's SendMoney, or to a supplier or customer ledger screen.
 */
package com.eldetec.digikhata.adapter;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.payments.PendingRequestsActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.wallet.RequestMoney.Fragment.RequestFragment;
import com.eldetec.digikhata.activity.wallet.RequestMoney.ReqMoneyHome;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

public class RequestAdapter extends RecyclerView.Adapter<RequestAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * list is what the RecyclerView shows, and each filter result replaces it. _search keeps the
     * full list given to the constructor and is never reassigned, so every query runs against all
     * rows, not against the previous result.
     */
    private ArrayList<CommonModel> list, _search;
    /**
     * Receives showBottomSheet calls for status-1 rows, except when the host context is
     * PendingRequestsActivity.
     */
    private RequestFragment customersFragment;
    private String language;

    public RequestAdapter(Context context, ArrayList<CommonModel> list, RequestFragment customersFragment) {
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

                // An empty query yields the _search list itself, not a copy, which brings back
                // every row once the search box is cleared.
                if (charString.isEmpty()) {
                    filteredList = _search;
                } else {
                    for (CommonModel username : _search) {

                        // A row matches when the query appears anywhere in its lower-cased name,
                        // phone or address. For example, the query "ali" keeps a contact named
                        // "Ali" and also one whose phone or address contains those letters.
                        if (username.getName().toLowerCase().contains(charString) || username.getPhone().toLowerCase().contains(charString) || username.getAddress().toLowerCase().contains(charString)) {
                            filteredList.add(username);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs after performFiltering. Replacing the reference and calling
                // notifyDataSetChanged redraws all rows, because positions from the old list no
                // longer apply.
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
        // Any exception during binding, such as a context that is not a ParentClass, is printed.
        // The row then keeps whatever views were set before the failure.
        try {
            CommonModel commonModel = list.get(position);
            holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
            holder.name.setText(" " + commonModel.getName() + " ");
            holder.mainDate.setText(" " + commonModel.getPhone() + " ");
            holder.sub.setText(" " + commonModel.getShowAmount());
            holder.sub.setTextColor(commonModel.getAmountColor());
            holder.tvInitials.setText(commonModel.getFirst());
            String date = ((ParentClass) context).dateFormat_month_eng(
                    "yyyy-MM-dd HH:mm:ss",
                    "EEE, dd MMM yy • hh:mm aa",
                    ((ParentClass) context).current_date_time()
            );

            holder.tvnumber.setText(date);
            String local_path = commonModel.getLocal_path();
            String storage_path = commonModel.getStorage_path();
            try {
                // Image source priority: a local file path comes before a remote storage path.
                // With neither, the default icon is hidden and the initials circle is shown
                // instead.
                if (local_path != null) {
                    //Display Images from the local folder
                    Glide.with(context).clear(holder.ivThumb);
                    // The Glide clear just above cancels any load still pending from a recycled
                    // row. Without it, that load could finish later and overwrite this local
                    // image.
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
                    // Clearing here stops an earlier remote load from replacing the default icon
                    // on a recycled row.
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);
                    holder.tvInitials.setVisibility(View.VISIBLE);
                    holder.ivThumb.setVisibility(View.GONE);
                }
            } catch (OutOfMemoryError o) {
                // Decoding a large image can run out of memory. The error is only printed, and
                // binding goes on to the status badge and click handlers.
                o.printStackTrace();
            }
            // Status 1 shows a red request badge and status 2 a green sent badge. Any other value
            // hides the badge, and this must be done explicitly because a recycled row may still
            // show a badge from an earlier item.
            if (commonModel.getStatusMoney() == 1) {
                holder.givegot.setText(context.getText(R.string.request));
                holder.givegot.setTextColor(context.getResources().getColor(R.color.colorRed));
                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.btn_red_round_border));
                holder.givegot.setVisibility(View.VISIBLE);
            } else if (commonModel.getStatusMoney() == 2) {
                holder.givegot.setText(context.getText(R.string.sent));
                holder.givegot.setTextColor(context.getResources().getColor(R.color.colorGreen));
                holder.givegot.setBackground(context.getResources().getDrawable(R.drawable.btn_green_round_border));
                holder.givegot.setVisibility(View.VISIBLE);

            } else {
                holder.givegot.setVisibility(View.GONE);
            }

            // The listener captures the commonModel from this bind, so each rebind of a recycled
            // holder installs new listeners that refer to its current item.
            holder.rlAmount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 1 clicks rlmain, hides the keyboard and may open the bottom sheet.
                    // Every other status hands the item to ReqMoneyHome.SendMoney, which needs the
                    // host context to be a ReqMoneyHome: the cast throws otherwise, and this
                    // listener runs outside the bind's try block.
                    if (commonModel.getStatusMoney() == 1) {
                        holder.rlmain.performClick();
                        try {
                            InputMethodManager inputManager = (InputMethodManager) context.
                                    getSystemService(Context.INPUT_METHOD_SERVICE);
                            Objects.requireNonNull(inputManager);
                            inputManager.hideSoftInputFromWindow(holder.name.getWindowToken(), 0);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        // Inside PendingRequestsActivity the tap only clicks rlmain and hides the
                        // keyboard; no bottom sheet opens.
                        if (!(context instanceof PendingRequestsActivity)) {
                            customersFragment.showBottomSheet(commonModel);
                        }
                    } else {
                        ((ReqMoneyHome) context).SendMoney(commonModel);
                    }

                }
            });
            // The badge forwards its tap to rlAmount, so tapping the badge or the amount area
            // gives the same action.
            holder.givegot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.rlAmount.performClick();
                }
            });
            holder.rlDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.rlmain.performClick();
                    // Client type 1 opens the supplier ledger and any other value opens the
                    // customer ledger. Both receive the same name, phone and cId extras.
                    if (commonModel.getClientType() == 1) {
                        Intent intent = new Intent(context, SupplierLedgerActivity.class);
                        intent.putExtra("name", commonModel.getName());
                        intent.putExtra("phone", commonModel.getPhone());
                        intent.putExtra("cId", commonModel.getId());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, CustomerLedgerActivity.class);
                        intent.putExtra("name", commonModel.getName());
                        intent.putExtra("phone", commonModel.getPhone());
                        intent.putExtra("cId", commonModel.getId());
                        context.startActivity(intent);

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates card_send_req without attaching it to parent, because RecyclerView attaches
        // rows itself.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.card_send_req, parent, false));
    }

    /**
     * Looks up the row's views once per inflated card, so repeated binds reuse them instead of
     * calling findViewById again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvThumb;
        ImageView ivThumb;
        TextView name, tvInitials, mainDate, tvnumber, tvyouget, sub, givegot;
        RelativeLayout rlmain, rlDetails;
        LinearLayout rlAmount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.name);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            rlmain = itemView.findViewById(R.id.rlmain);
            tvyouget = itemView.findViewById(R.id.tvyouget);
            mainDate = itemView.findViewById(R.id.mainDate);
            tvnumber = itemView.findViewById(R.id.tvnumber);
            sub = itemView.findViewById(R.id.sub);
            givegot = itemView.findViewById(R.id.givegot);
            rlDetails = itemView.findViewById(R.id.rlDetails);
            rlAmount = itemView.findViewById(R.id.rlAmount);
        }
    }
}
