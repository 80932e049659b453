/*
 * Shows WalletDetailModel rows as cards inflated from cardlayout_airtime_layout. Binding only
 * decides whether each card's date view is visible; the other text views are looked up in the
 * ViewHolder but not filled here.
 */
package com.eldetec.digikhata.activity.wallet.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;

import java.util.ArrayList;

public class AirtimeDetailadapter extends RecyclerView.Adapter<AirtimeDetailadapter.ViewHolder> {

    Context context;
    /**
     * Backs both getItemCount and binding, and is the same ArrayList the caller passed in, so the
     * caller must call a notify method after changing it.
     */
    ArrayList<WalletDetailModel> list;

    public AirtimeDetailadapter(Context context, ArrayList<WalletDetailModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_airtime_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            WalletDetailModel model = list.get(position);
            // A null or empty date hides tvDate, and any other string shows it. Both branches set
            // visibility because a recycled holder keeps the visibility of the row it showed
            // before.
            if (model.getDate() != null && !model.getDate().equals("")) {
                holder.tvDate.setVisibility(View.VISIBLE);
            } else {
                holder.tvDate.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDetail, tvCompanyName, tvDate;
        TextView got;
        TextView gave;


        /**
         * Looks up the five views once per inflated card, so binding does not have to search the
         * layout each time.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvCompanyName = itemView.findViewById(R.id.tvCompanyName);
            tvDate = itemView.findViewById(R.id.tvDate);
            got = itemView.findViewById(R.id.txtGot);
            gave = itemView.findViewById(R.id.txtGave);
        }
    }
}
