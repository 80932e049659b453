/*
 * Shows bundle types as chips, one of which is highlighted as selected. The selection is a single
 * position kept in the adapter. A tap under EasyloadActivity moves the selection, redraws all
 * chips and asks the activity to filter by the tapped type. Binding reads only the BundleTypeModel
 * list.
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
import com.eldetec.digikhata.activity.wallet.EasyloadActivity;
import com.eldetec.digikhata.activity.wallet.Models.BundleTypeModel;
import com.eldetec.digikhata.activity.wallet.Models.Bundle_Model;

import java.util.ArrayList;

public class BundleTypeAdapter extends RecyclerView.Adapter<BundleTypeAdapter.ViewHolder> {

    ArrayList<BundleTypeModel> list, _search;
    ArrayList<Bundle_Model> lists;

    private final Context context;

    public BundleTypeAdapter(Context context, ArrayList<BundleTypeModel> list, ArrayList<Bundle_Model> lists) {
        this.context = context;
        this.list = list;
        _search = list;
        this.lists = lists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = ViewUtils.inflateLayout(parent, R.layout.bundletypes_layout, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Starts at 0, so the first chip is highlighted before any tap. Because it is a single int, at
     * most one chip is highlighted.
     */
    private int selectedPosition = 0;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            final BundleTypeModel commonModel = list.get(position);
            holder.tvAll.setText(commonModel.getType());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps under any other host do nothing and leave the selection unchanged.
                    if (context instanceof EasyloadActivity) {
                        // For example, tapping chip 2 while chip 0 is selected stores 2. The full
                        // redraw then rebinds chip 0 gray and chip 2 orange before the activity
                        // filters.
                        selectedPosition = position;
                        notifyDataSetChanged();
                        ((EasyloadActivity) context).filter(commonModel.getType());
                    }
                }
            });


            // Both branches set the background because a recycled holder keeps the drawable of its
            // previous row.
            if (selectedPosition == position) {
                holder.tvAll.setBackground(context.getResources().getDrawable(R.drawable.fillter_orange));
            } else {
                holder.tvAll.setBackground(context.getResources().getDrawable(R.drawable.filter_gray));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvAll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAll = itemView.findViewById(R.id.tvAll);
        }
    }
}
