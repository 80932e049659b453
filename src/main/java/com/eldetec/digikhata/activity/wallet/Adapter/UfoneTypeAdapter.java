/*
 * Shows bundle types as a row of tabs with one highlighted. selectedPosition starts at 0, so the
 * first tab is highlighted at first. A tap stores the tapped position and redraws every tab so
 * that only that tab is orange. It then calls filter with the tab's type on the hosting
 * UfoneActivity, ZongActivity or JazzActivity. If the context is none of these, the tap changes
 * nothing.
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
import com.eldetec.digikhata.activity.wallet.Jazz.JazzActivity;
import com.eldetec.digikhata.activity.wallet.Models.BundleTypeModel;
import com.eldetec.digikhata.activity.wallet.Models.Bundle_Model;
import com.eldetec.digikhata.activity.wallet.Ufone.UfoneActivity;
import com.eldetec.digikhata.activity.wallet.Zong.ZongActivity;

import java.util.ArrayList;

public class UfoneTypeAdapter extends RecyclerView.Adapter<UfoneTypeAdapter.ViewHolder> {
    ArrayList<BundleTypeModel> list;
    ArrayList<BundleTypeModel> _search;
    ArrayList<Bundle_Model> lists;
    private final Context context;
    /**
     * Index of the highlighted tab, starting at 0 for the first tab.
     */
    private int selectedPosition = 0;

    public UfoneTypeAdapter(Context context, ArrayList<BundleTypeModel> list) {
        this.context = context;
        this.list = list;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final TextView tvAll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvAll = itemView.findViewById(R.id.tvAll);
        }
    }

    @NonNull
    @Override
    public UfoneTypeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UfoneTypeAdapter.ViewHolder(ViewUtils.inflateLayout(parent, R.layout.bundletypes_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UfoneTypeAdapter.ViewHolder holder, final int position) {
        try {
            final BundleTypeModel model = list.get(position);

            holder.tvAll.setText(model.getType());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (context instanceof UfoneActivity) {
                        selectedPosition = position;
                        // notifyDataSetChanged rebinds every visible tab, so the old highlight
                        // turns gray and the new one turns orange. Updating only the tapped row
                        // would leave the old highlight in place.
                        notifyDataSetChanged();
                        ((UfoneActivity) context).filter(model.getType());
                    } else if (context instanceof ZongActivity) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                        ((ZongActivity) context).filter(model.getType());
                    } else if (context instanceof JazzActivity) {
                        selectedPosition = position;
                        notifyDataSetChanged();
                        ((JazzActivity) context).filter(model.getType());
                    }
                }
            });

            if (position == 0) {
                holder.tvAll.setBackground(context.getResources().getDrawable(R.drawable.fillter_orange));
            }

            // Both branches set a background because recycled views keep the previous row's
            // drawable. For example, after a tap on tab 2, tabs 0 and 1 bind as gray.
            if (selectedPosition == position) {
                holder.tvAll.setBackground(context.getResources().getDrawable(R.drawable.fillter_orange));
            } else {
                holder.tvAll.setBackground(context.getResources().getDrawable(R.drawable.filter_gray));
            }

        } catch (Exception e) {
            // Exceptions while binding are printed, and a recycled tab keeps its earlier text and
            // background.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
