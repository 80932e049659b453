/*
 * Lists parties with name, status, amount and an initials badge, and supports search. getFilter
 * narrows rows by matching the query against name or status in the full list and swaps the
 * displayed list. A row tap checks which known activity hosts the adapter and passes that party's
 * details to it.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.ArrayList;

public class AllUserCashAdapter extends RecyclerView.Adapter<AllUserCashAdapter.ViewHolder> implements Filterable {
    private Context context;
    private ArrayList<CommonModel> list;
    /**
     * Holds the full unfiltered list, the same object given to the constructor. Every search runs
     * against it, so narrowing a query and then widening it brings rows back.
     */
    private ArrayList<CommonModel> _search;
    private String language;

    public AllUserCashAdapter(Context context, ArrayList<CommonModel> commonModels) {
        this.context = context;
        this.list = commonModels;
        this._search = commonModels;
        language = SharedPreferenceClass.getValue("language", "");

    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence query) {
                // An empty normalized query returns the full list without copying it.
                String key = ViewUtils.toNormalizedLowerCase(query);
                ArrayList<CommonModel> filtered;
                if (key.isEmpty())
                    filtered = _search;
                else {
                    final ArrayList<CommonModel> temp = new ArrayList<>();
                    for (CommonModel x : _search) {
                        // Case-insensitive substring match on either field, so the key "ali" keeps
                        // a party named "Ali Khan" and also one whose status contains "ali".
                        if (x.getName().toLowerCase().contains(key) || x.getStatus().toLowerCase().contains(key)) {
                            temp.add(x);
                        }
                    }
                    filtered = temp;
                }
                final FilterResults results = new FilterResults();
                results.values = filtered;
                return results;
            }

            @Override
            public void publishResults(CharSequence arg0, FilterResults results) {
                // Replaces only the displayed list; _search is left unchanged for the next query.
                list = (ArrayList<CommonModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        try {

            final CommonModel commonModel = list.get(position);
            // The name and status are padded with a space on each side.
            holder.name.setText(" " + commonModel.getName() + " ");
            holder.mainDate.setText(" " + commonModel.getStatus() + " ");
            holder.sub.setText(commonModel.getShowAmount());
            holder.sub.setTextColor(commonModel.getAmountColor());
            // getBalanceStatus returns a string resource id, which is resolved through the
            // context.
            holder.givegot.setText(context.getString(commonModel.getBalanceStatus()));

            holder.tvInitials.setText(commonModel.getFirst());
            // Client type 1 gets a green badge; any other value gets orange.
            if (commonModel.getClientType() == 1) {
                holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_green);
            } else {
                holder.tvInitials.setBackgroundResource(R.drawable.bg_round_filled_orange);
            }
        } catch (NullPointerException e) {
            // Only a NullPointerException is caught here, so a row with missing data is left
            // partly filled, while other exceptions still propagate.
            e.printStackTrace();
        }

        // The first matching host type wins. CashInOutActivity and InvoiceInOutActivity also
        // receive a trailing 0, while the three recharge activities receive the client type. A
        // host of any other type makes the tap do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is looked up in the currently displayed list, using the position
                // captured when this row was bound.
                if (context instanceof CashInOutActivity)
                    ((CashInOutActivity) context).UserSelected(list.get(position).getName(), list.get(position).getId(), list.get(position).getFb_id(), list.get(position).getPhone(), 0);
                else if (context instanceof StockInOutActivity)
                    ((StockInOutActivity) context).partySelected(list.get(position).getName(), list.get(position).getId(), list.get(position).getFb_id(), list.get(position).getPhone());
                else if (context instanceof InvoiceInOutActivity)
                    ((InvoiceInOutActivity) context).partySelected(list.get(position).getName(), list.get(position).getId(), list.get(position).getFb_id(), list.get(position).getPhone(), 0);
                else if (context instanceof EasyloadActivity) {
                    ((EasyloadActivity) context).save(list.get(position).getId(), list.get(position).getClientType(), list.get(position).getName(), list.get(position).getPhone(), list.get(position).getFb_id());
                } else if (context instanceof ZongActivity) {
                    ((ZongActivity) context).save(list.get(position).getId(), list.get(position).getClientType(), list.get(position).getName(), list.get(position).getPhone(), list.get(position).getFb_id());
                } else if (context instanceof UfoneActivity) {
                    ((UfoneActivity) context).save(list.get(position).getId(), list.get(position).getClientType(), list.get(position).getName(), list.get(position).getPhone(), list.get(position).getFb_id());
                }
            }
        });
    }

    @NonNull
    @Override
    public AllUserCashAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row uses the shared all-parties layout.
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.all_parties_layout, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView sub, mainDate, givegot, tvInitials;
        ImageView ivThumb;
        CardView cvThumb;
        TextView notfound;
        ImageView cross;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cvThumb = itemView.findViewById(R.id.cvThumb);
            ivThumb = itemView.findViewById(R.id.ivThumb);
            name = itemView.findViewById(R.id.name);
            tvInitials = itemView.findViewById(R.id.tvInitials);
            mainDate = itemView.findViewById(R.id.mainDate);
            sub = itemView.findViewById(R.id.sub);
            givegot = itemView.findViewById(R.id.givegot);
            notfound = itemView.findViewById(R.id.notfound);
        }
    }
}
