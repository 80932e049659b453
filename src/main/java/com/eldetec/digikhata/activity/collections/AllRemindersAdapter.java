/*
 * Shows reminder rows for customers, suppliers and banks in a RecyclerView, each with an avatar or
 * initials, the amount, the phone or due-date label and a selection mark. onBindViewHolder fills a
 * recycled row from the CommonModel at a position in `list`, and the search Filter swaps `list`
 * for a subset of `_search`, so positions always refer to what is shown. Selection state lives in
 * the caller's `selectedIds`, which is read on each bind. Tapping the radio area hands the
 * position back to the hosting ReminderActivity, and tapping the row opens the matching ledger
 * screen.
 */
package com.eldetec.digikhata.activity.collections;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.BankLedgerActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class AllRemindersAdapter extends RecyclerView.Adapter<AllRemindersAdapter.ViewHolder> implements Filterable {
    private Context context;
    /**
     * `list` is what the adapter shows and `_search` is the full list given to the constructor;
     * both start as the same object, and only `list` is reassigned when filtering.
     */
    private ArrayList<CommonModel> list,_search;
    private String language;
    /**
     * Owned by the caller and only read here; the caller must update it and refresh the adapter
     * for a check mark or highlight to change.
     */
    private ArrayList<String> selectedIds;

    public AllRemindersAdapter(Context context, ArrayList<CommonModel> list, ArrayList<String> selectedIds) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.selectedIds=selectedIds;
        language = SharedPreferenceClass.getValue("language","");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself when it lays it out.
        return new ViewHolder(ViewUtils.inflateLayout(parent,R.layout.cardlayout_all_reminders,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        try {
            // After a search this indexes the filtered list, not the constructor's list.
            CommonModel model = list.get(position);

            // Both branches use the same background; client type 0 gets orange initials and every
            // other type gets green ones.
            if(model.getClientType() == 0){
                holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
                holder.tvInitials.setTextColor(context.getResources().getColor(R.color.BtnNewOrange));
            }else {
                holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
                holder.tvInitials.setTextColor(context.getResources().getColor(R.color.colorGreen));
            }

            holder.name.setText(" "+model.getName()+" ");

            holder.mainDate.setText(" "+model.getCreated_at()+" ");
            holder.sub.setText(model.getShowAmount());
            holder.sub.setTextColor(model.getAmountColor());
            holder.tvInitials.setText(model.getFirst());
            // A row without a phone shows the phone placeholder instead of the due-date label; the
            // same empty phone also blocks selection in the radio click below.
            if(model.getPhone().isEmpty()){
                holder.tvPhone.setVisibility(View.VISIBLE);
                holder.givegot.setVisibility(View.GONE);
            }else{
                holder.tvPhone.setVisibility(View.GONE);
                holder.givegot.setVisibility(View.VISIBLE);
            }
            // An empty pay date shows the set-date prompt; otherwise the yyyy-MM-dd value is shown
            // as day, short English month and year.
            if(model.getPaydate().isEmpty()){
                holder.givegot.setText(R.string.set_date);
            }else {
                holder.givegot.setText(dateFormat_month_eng(model.getPaydate()));
            }
            String uri = null;
            String imageResUrl = model.getLocal_path();
            String storage_path = model.getStorage_path();
            // Image precedence is local path first, then storage path loaded through Glide, then a
            // bank's own drawable, and only when none applies are the initials shown.
            try {
                if (imageResUrl!=null) {
                    uri = imageResUrl;
                    // Rows are recycled, so any Glide load still pending for this ImageView is
                    // cancelled first; otherwise a late load could replace the image set here.
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageURI(Uri.parse(uri));
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else if(storage_path != null) {
                    uri = storage_path;
                    Glide.with(context).clear(holder.ivThumb);
                    // Client type 2 gets the group icon as its placeholder while the remote image
                    // loads; other types get the person icon.
                    if(model.getClientType() == 2){
                        Glide.with(context).load(uri)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.ic_group_1)
                                .into(holder.ivThumb);
                    }else {
                        Glide.with(context).load(uri)
                                .thumbnail(0.1f)
                                .placeholder(R.drawable.ic_account_circle_black_24dp)
                                .into(holder.ivThumb);
                    }
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else if(model.getClientType() == 2){
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageResource(model.getImageResource());
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                }else {
                    Glide.with(context).clear(holder.ivThumb);
                    if(model.getClientType() == 2){
                        holder.ivThumb.setImageResource(R.drawable.ic_group_1);
                    }else {
                        holder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);
                    }
                    holder.tvInitials.setVisibility(View.VISIBLE);
                    holder.ivThumb.setVisibility(View.GONE);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // Both branches set the check state and background, because a recycled holder may
            // still carry the previous row's selection.
            if(selectedIds.contains(model.getId())){
                holder.radioBtn.setChecked(true);
                holder.rlParent.setBackgroundColor(Color.parseColor("#FFF9F7"));
            }else {
                holder.radioBtn.setChecked(false);
                holder.rlParent.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
            }
            // The cast requires the context to be a ReminderActivity, and the position passed is
            // the one captured at bind time in the current, possibly filtered, list.
            holder.rlRadio.setOnClickListener(view -> {
                if(!model.getPhone().isEmpty())
                    ((ReminderActivity)context).multiSelect(position);
            });
            holder.itemView.setOnClickListener(view -> {

                try {
                    // Hides the soft keyboard before leaving the screen; a missing input service
                    // surfaces as a NullPointerException that is only logged.
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(holder.name.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                Intent intent;

                // Type 1 opens the supplier ledger and type 2 the bank ledger with the bank id and
                // image; any other type opens the customer ledger with name, phone, id and
                // initials.
                if (model.getClientType() == 1){
                    intent = new Intent(context, SupplierLedgerActivity.class);
                    intent.putExtra("name", model.getName());
                    intent.putExtra("phone", model.getPhone());
                    intent.putExtra("cId", model.getId());
                    intent.putExtra("first", model.getFirst());

                } else if (model.getClientType() == 2){
                    intent = new Intent(context, BankLedgerActivity.class);
                    intent.putExtra("bankId", model.getId());
                    intent.putExtra("image", model.getImageResource());
                }else
                {
                    intent = new Intent(context, CustomerLedgerActivity.class);
                    intent.putExtra("name", model.getName());
                    intent.putExtra("phone", model.getPhone());
                    intent.putExtra("cId", model.getId());
                    intent.putExtra("first", model.getFirst());
                }
                context.startActivity(intent);


            });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Reads from the currently shown list, so callers get the item at a displayed position.
     */
    public CommonModel getItem(int position) {
        return list.get(position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // The query is matched as a lower-case substring of name, phone or address; for
                // example "98" keeps every row whose phone contains "98". An empty query returns
                // `_search` itself, restoring the full list.
                String query = ViewUtils.toNormalizedLowerCase(charSequence);
                ArrayList<CommonModel> result;
                if (query.isEmpty()) {
                    result =  _search;
                } else {
                    ArrayList<CommonModel> filterlist = new ArrayList<>();
                    for (CommonModel obj : _search) {
                        if (obj.getName().toLowerCase().contains(query) ||
                                obj.getPhone().toLowerCase().contains(query) ||
                                obj.getAddress().toLowerCase().contains(query)) {
                            filterlist.add(obj);
                        }
                    }
                    result = filterlist;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list and redraws every row; no item-level change events are
                // sent.
                list = (ArrayList<CommonModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Both formats use Locale.US, so digits and month names stay English whatever the device
     * language, and text that does not parse as yyyy-MM-dd is returned unchanged.
     */
    private String dateFormat_month_eng(String createdAt) {

        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        Date date = null;
        try {
            date = inputFormat.parse(createdAt);
        } catch (ParseException e) {
            // an unparseable date is shown as given
        }
        return date != null ? outputFormat.format(date) : createdAt;

    }
    /**
     * Looks up each child view once per inflated row so binding does not search the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        CardView cvThumb;
        RadioButton radioBtn;
        ImageView ivThumb;
        TextView name,mainDate,sub,givegot,tvInitials,tvPhone;
        LinearLayout rlParent;
        RelativeLayout rlRadio;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.name);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            mainDate = itemView.findViewById(R.id.mainDate);
            sub = itemView.findViewById(R.id.sub);
            givegot = itemView.findViewById(R.id.givegot);
            rlParent = itemView.findViewById(R.id.rlParent);
            radioBtn = itemView.findViewById(R.id.radioBtn);
            rlRadio = itemView.findViewById(R.id.rlRadio);
            tvPhone = itemView.findViewById(R.id.tvPhone);
        }
    }
}
