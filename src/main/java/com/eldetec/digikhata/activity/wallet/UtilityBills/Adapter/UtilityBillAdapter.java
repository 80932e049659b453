/*
 * Shows bundle types as a row of filter chips, with exactly one chip highlighted. selectedPosition
 * marks the chosen chip and starts at 0, so the first chip is highlighted at the start. A tap
 * inside BillCompany moves the highlight to that chip, rebinds all rows and asks BillCompany to
 * filter by the chip's type.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.wallet.Models.BundleTypeModel;
import com.eldetec.digikhata.activity.wallet.Models.Bundle_Model;
import com.eldetec.digikhata.activity.wallet.UtilityBills.BillCompany;

import java.util.ArrayList;

public class UtilityBillAdapter extends RecyclerView.Adapter<UtilityBillAdapter.ViewHolder> {

    ArrayList<BundleTypeModel> list, _search;
    ArrayList<Bundle_Model> lists;
    private final Context context;
    /**
     * Index of the highlighted chip, compared against each bound position.
     */
    private int selectedPosition = 0;


    public UtilityBillAdapter(Context context, ArrayList<BundleTypeModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            BundleTypeModel commonModel = list.get(position);

            holder.tvAll.setText(commonModel.getType());

            holder.itemView.setOnClickListener(v -> {

                // Outside BillCompany a tap neither changes the highlight nor filters.
                if (context instanceof BillCompany) {
                    selectedPosition = position;

                    // Rebinding every row lets the chip that was highlighted before go back to
                    // gray.
                    notifyDataSetChanged();

                    ((BillCompany) context).filterData(commonModel.getType());
                }
            });

            // The background is set on every bind in both branches because recycled views keep the
            // background they had before.
            if (selectedPosition == position) {
                holder.tvAll.setBackground(context.getResources().getDrawable(R.drawable.fillter_orange));
            } else {
                holder.tvAll.setBackground(context.getResources().getDrawable(R.drawable.filter_gray));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.bundletypes_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvAll = itemView.findViewById(R.id.tvAll);
        }
    }
}
