/*
 * Binds CommonModel customers or suppliers into list rows for DashboardActivity and opens the
 * matching ledger when a row is tapped. Each avatar comes from a local URI, a remote path loaded
 * through Glide, or falls back to initials. The filter matches the query against name, phone and
 * address and swaps the displayed list. It then writes that list back into
 * DashboardActivity.clientArrayList and asks the dashboard to recompute its totals. Because of
 * these casts, the context must be a DashboardActivity.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Objects;

public class ClientsAdapter extends RecyclerView.Adapter<ClientsAdapter.ViewHolder> implements Filterable {

    private Context context;
    /**
     * The list currently shown. The filter replaces it, and getItemCount and onBindViewHolder read
     * it.
     */
    private ArrayList<CommonModel> list;
    /**
     * The constructor sets this to the same object as list, and the filter only builds new lists.
     * It therefore keeps the full set, which an empty query restores.
     */
    private ArrayList<CommonModel> _search;
    /**
     * Read once at construction, so a later language change takes effect only when a new adapter
     * is created.
     */
    private String language;
    /**
     * A value of 0 means customer rows, with an orange initials badge and CustomerLedgerActivity.
     * Any other value means supplier rows, with a green badge and SupplierLedgerActivity.
     */
    private int cType;

    public ClientsAdapter(Context context, ArrayList<CommonModel> list, int cType) {
        this.context = context;
        this.list = list;
        this._search = list;
        this.cType = cType;
        this.language = SharedPreferenceClass.getValue("language", "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mainitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The Urdu font and sizes are applied once when a holder is created, and the holder keeps
        // them through every later rebind.
        if (language.equals("ur")) {
            ((ViewHolder) viewHolder).name.setTypeface(MyApplication.urduFont);
            ((ViewHolder) viewHolder).givegot.setTypeface(MyApplication.urduFont);
            ((ViewHolder) viewHolder).mainDate.setTypeface(MyApplication.urduFont);
            ((ViewHolder) viewHolder).name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            ((ViewHolder) viewHolder).givegot.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            ((ViewHolder) viewHolder).mainDate.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ClientsAdapter.ViewHolder holder, final int position) {
        // Any exception while binding is printed and skipped. The row keeps whatever fields were
        // set before the failure.
        try {

            final CommonModel commonModel = list.get(position);
            if (cType == 0)
                holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
            else
                holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_green);
            holder.name.setText(" " + commonModel.getName() + " ");
            holder.mainDate.setText(" " + commonModel.getCreated_at() + " ");
            holder.sub.setText(commonModel.getShowAmount());
            holder.sub.setTextColor(commonModel.getAmountColor());
            // getBalanceStatus supplies a string resource id, which is resolved to text here.
            holder.givegot.setText(context.getString(commonModel.getBalanceStatus()));
            holder.tvInitials.setText(commonModel.getFirst());

            String local_path = commonModel.getLocal_path();
            String storage_path = commonModel.getStorage_path();
            // Avatar precedence is local_path first, then storage_path, then initials. The two
            // non-Glide branches call Glide.clear so that a pending remote load from the row's
            // earlier use cannot overwrite the new image.
            try {
                if (local_path != null) {
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageURI(Uri.parse(local_path));
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else if (storage_path != null) {
                    Glide.with(context).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_account_circle_black_24dp).into(holder.ivThumb);
                    holder.tvInitials.setVisibility(View.GONE);
                    holder.ivThumb.setVisibility(View.VISIBLE);
                } else {
                    Glide.with(context).clear(holder.ivThumb);
                    holder.ivThumb.setImageResource(R.drawable.ic_account_circle_black_24dp);
                    holder.tvInitials.setVisibility(View.VISIBLE);
                    holder.ivThumb.setVisibility(View.GONE);
                }
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hides the soft keyboard, for example one left open by the search box.
                    // requireNonNull turns a missing InputMethodManager into an NPE, which is
                    // caught here so that navigation still happens.
                    try {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        Objects.requireNonNull(imm).hideSoftInputFromWindow(holder.name.getWindowToken(), 0);
                    } catch (NullPointerException npe) {
                        npe.printStackTrace();
                    }

                    Intent intent;
                    if (cType == 0)
                        intent = new Intent(context, CustomerLedgerActivity.class);
                    else
                        intent = new Intent(context, SupplierLedgerActivity.class);

                    // Sets DashboardActivity.Minimize to false before the ledger is started.
                    boolean Minimize = false;
                    ((DashboardActivity) context).Minimize = Minimize;
                    // The ledger receives the row's identity as the extras "name", "phone", "cId"
                    // and "first".
                    intent.putExtra("name", commonModel.getName());
                    intent.putExtra("phone", commonModel.getPhone());
                    intent.putExtra("cId", commonModel.getId());
                    intent.putExtra("first", commonModel.getFirst());
                    context.startActivity(intent);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so the number of rows shrinks and grows with the filter.
        return list.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The query is lowercased and trimmed. For example, "  ALI " becomes "ali" and
                // matches a name such as "Alina".
                String charString = charSequence.toString().toLowerCase().trim();
                ArrayList<CommonModel> filtered;

                // An empty query returns _search itself rather than a copy, which publishResults
                // detects by identity.
                if (charString.isEmpty()) {
                    filtered = _search;
                } else {
                    ArrayList<CommonModel> _list = new ArrayList<>();
                    for (CommonModel model : _search) {
                        // Case-insensitive substring match. A row is kept if its name, phone or
                        // address contains the query, so "0300" matches a phone number starting
                        // with those digits.
                        if (model.getName().toLowerCase().contains(charString) || model.getPhone().toLowerCase().contains(charString) || model.getAddress().toLowerCase().contains(charString))
                            _list.add(model);
                    }
                    filtered = _list;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {

                list = (ArrayList<CommonModel>) filterResults.values;
                ((DashboardActivity) context).clientArrayList = list == _search ? new ArrayList<>(_search) : list;
                notifyDataSetChanged();
                // After the list changes, the dashboard recomputes customer or supplier totals to
                // match cType.
                if (cType == 0)
                    ((DashboardActivity) context).calculateCustomers();
                else
                    ((DashboardActivity) context).calculateSuppliers();
            }
        };
    }

    /**
     * Caches each row's views once, so binding avoids repeated findViewById calls.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        CardView cvThumb;
        ImageView ivThumb;
        TextView name, tvInitials, mainDate, sub, givegot;

        ViewHolder(View view) {
            super(view);
            this.cvThumb = view.findViewById(R.id.cvThumb);
            this.ivThumb = view.findViewById(R.id.ivThumb);
            this.name = view.findViewById(R.id.name);
            this.tvInitials = view.findViewById(R.id.tvInitials);
            this.mainDate = view.findViewById(R.id.mainDate);
            this.sub = view.findViewById(R.id.sub);
            this.givegot = view.findViewById(R.id.givegot);
        }
    }
}
