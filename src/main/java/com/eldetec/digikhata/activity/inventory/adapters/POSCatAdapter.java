/*
 * Shows the POS category strip: each card names a CashCategoryModel. A selected category gets a
 * visible marker view and a gray background, and the card with id "-1" shows a plus icon. A tap on
 * that card asks POSFragment to add a category; a tap on any other card asks it to load data for
 * that category's offline id. The adapter only reads the selected flags and never changes them.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.pos.POSFragment;
import com.eldetec.digikhata.model.CashCategoryModel;

import java.util.ArrayList;

public class POSCatAdapter extends RecyclerView.Adapter<POSCatAdapter.ViewHolder>  {

    private Context context;
    public ArrayList<CashCategoryModel> list;
    private String selected;
    private POSFragment posFragment;
    private int colorWhite;
    private int colorGray;

    public POSCatAdapter(Context context, ArrayList<CashCategoryModel> list, String selected, POSFragment posFragment) {
        this.context = context;
        this.list = list;
        this.selected = selected;
        this.posFragment = posFragment;

        colorWhite = ContextCompat.getColor(context, R.color.colorWhite);
        // The posBack color, used as the background of the selected category.
        colorGray = ContextCompat.getColor(context, R.color.posBack);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CashCategoryModel commonModel = list.get(position);

        holder.tvName.setText(commonModel.getName());

        // Both branches set the marker and background, so a recycled card never keeps the previous
        // category's highlight.
        if (commonModel.isSelected()) {
            holder.view.setVisibility(View.VISIBLE);
            holder.linearMain.setBackgroundColor(colorGray);
        } else {
            holder.view.setVisibility(View.GONE);
            holder.linearMain.setBackgroundColor(colorWhite);
        }

        // Only the id "-1" card shows the plus icon, marking it as the add-category entry.
        if (commonModel.getId().equals("-1")) {
            holder.ivPlus.setVisibility(View.VISIBLE);
        } else {
            holder.ivPlus.setVisibility(View.GONE);
        }

        holder.linearMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id decides the action at click time. Without a fragment the tap does
                // nothing.
                if (commonModel.getId().equals("-1")) {
                    if (posFragment != null) {
                        posFragment.addNewCat();
                    }
                } else {
                    if (posFragment != null) {
                        posFragment.loadWarehouseData(commonModel.getOfflineId());
                    }
                }
            }
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ViewUtils.inflateLayout(parent, R.layout.cardlayout_pos_cat, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        ImageView ivPlus;
        View view;
        RelativeLayout linearMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            ivPlus = itemView.findViewById(R.id.ivPlus);
            view = itemView.findViewById(R.id.view);
            linearMain = itemView.findViewById(R.id.linearMain);
        }
    }
}
