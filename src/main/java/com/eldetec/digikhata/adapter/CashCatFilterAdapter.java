/*
 * Shows cash categories as chips inside CashCatFilterBottomSheet, highlighting the chip whose name
 * equals category. A tap writes the chosen offline id and name straight into the sheet's public
 * catOffId and category fields, records the name here and redraws every chip so the highlight
 * moves. The sheet stays open, so reading the choice is left to it.
 */
package com.eldetec.digikhata.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.bottomSheets.CashCatFilterBottomSheet;
import com.eldetec.digikhata.model.CashCategoryModel;

import java.util.ArrayList;

public class CashCatFilterAdapter extends RecyclerView.Adapter<CashCatFilterAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<CashCategoryModel> list;
    /**
     * Not final because a tap replaces it; it decides which chip is drawn as selected.
     */
    private String category;
    private final int colorOrange;
    private final int colorGray;
    private final CashCatFilterBottomSheet cashCatBottomSheet;

    public CashCatFilterAdapter(Context context, ArrayList<CashCategoryModel> list, String category, CashCatFilterBottomSheet cashCatBottomSheet) {
        this.context = context;
        this.list = list;
        this.category = category;
        this.cashCatBottomSheet = cashCatBottomSheet;
        // White text for the selected chip, drawn on the orange_rounded_filled background.
        colorOrange = Color.parseColor("#FFFFFF");
        colorGray = ContextCompat.getColor(context, R.color.headingTxtColor);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_cash_cat_filters, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CashCategoryModel model = list.get(position);
        holder.tvCat.setText(model.getName());

        // Selection is by exact name equality, so two categories sharing a name would both be
        // highlighted.
        if (model.getName().equals(category)) {
            holder.tvCat.setBackground(ContextCompat.getDrawable(context, R.drawable.orange_rounded_filled));
            holder.tvCat.setTextColor(colorOrange);
        } else {
            holder.tvCat.setBackground(ContextCompat.getDrawable(context, R.drawable.dark_rounded_border_filled));
            holder.tvCat.setTextColor(colorGray);
        }

        // The sheet's fields are set before the redraw, so the sheet and this adapter agree on the
        // choice.
        holder.tvCat.setOnClickListener(view -> {
            cashCatBottomSheet.catOffId = model.getOfflineId();
            cashCatBottomSheet.category = model.getName();
            category = model.getName();
            // A full rebind is needed because the chip that lost the highlight must be redrawn
            // too, not only the tapped one.
            notifyDataSetChanged();
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCat;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCat = itemView.findViewById(R.id.tvCat);

        }
    }

    // Static entry point of MultiActionClickListener: what a tap on a category chip does.
    public static void onCashCategoryClick(CashCatFilterAdapter a, CashCategoryModel model, View v) {
        // Repeats the steps of the chip tap listener in onBindViewHolder, so a change to one must
        // be made to the other to keep both paths the same.
        a.cashCatBottomSheet.catOffId = model.getOfflineId();
        a.cashCatBottomSheet.category = model.getName();
        a.category = model.getName();
        a.notifyDataSetChanged();
    }
}
