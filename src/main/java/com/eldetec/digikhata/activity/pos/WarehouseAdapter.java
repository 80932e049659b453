/*
 * Lists warehouses as radio rows inside WarehouseBottomSheet and passes the tapped one back to the
 * host screen. A row shows checked and orange when its name equals the selected string given at
 * construction; every other row is unchecked and gray. Tapping a row hands the model to
 * StockInOutActivity when that is the context, and in every case dismisses the owning sheet.
 */
package com.eldetec.digikhata.activity.pos;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.model.CashCategoryModel;

import java.util.ArrayList;

public class WarehouseAdapter extends RecyclerView.Adapter<WarehouseAdapter.ViewHolder> {
    private ArrayList<CashCategoryModel> list;
    private WarehouseBottomSheet cashCatBottomSheet;
    private String selected;
    private Context context;

    private int colorOrange;
    private int colorGray;

    public WarehouseAdapter(Context context, ArrayList<CashCategoryModel> list, String selected, WarehouseBottomSheet cashCatBottomSheet) {
        this.context = context;
        this.list = list;
        this.selected = selected;
        this.cashCatBottomSheet = cashCatBottomSheet;

        // Both colors are resolved once here instead of on every bind.
        colorOrange = Color.parseColor("#e74425");
        colorGray = ContextCompat.getColor(context, R.color.gary);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        CashCategoryModel model = list.get(i);

        viewHolder.textView.setText(model.getName());
        // Rows match by exact name. A null selected leaves every row unchecked, while a null model
        // name throws here.
        if (model.getName().equals(selected)) {
            // Both branches set the radio state and color, because RecyclerView reuses holders
            // from other rows.
            viewHolder.radioBtn.setChecked(true);
            viewHolder.textView.setTextColor(colorOrange);
        } else {
            viewHolder.radioBtn.setChecked(false);
            viewHolder.textView.setTextColor(colorGray);
        }

        // The lambda captures this row's model, so a recycled holder always reports the item it
        // currently shows.
        viewHolder.linearLayout.setOnClickListener(view -> selectCategory(model, view));
    }

    private void selectCategory(CashCategoryModel model, View view) {
        // The brace-less if nests the next if. A POSActivity context skips the callback entirely,
        // only a StockInOutActivity receives the chosen model, and any other context just closes
        // the sheet.
        if (!(context instanceof POSActivity))
            if (context instanceof StockInOutActivity) {
                ((StockInOutActivity) context).setCat(model);
            }
        // Runs for every context, so the sheet closes after any row tap.
        cashCatBottomSheet.dismiss();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflateLayout(viewGroup, R.layout.cardlayout_warehouse, viewGroup, false);
        return new ViewHolder(view);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        TextView textView;
        RadioButton radioBtn;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            textView = itemView.findViewById(R.id.textView);
            radioBtn = itemView.findViewById(R.id.radioBtn);
        }
    }

    // Static entry points of ArgumentClickDispatcher.
    public static void onClickItem(WarehouseAdapter target, CashCategoryModel model, View view) {
        // Same path as a row tap: hand off the model, then dismiss the sheet.
        target.selectCategory(model, view);
    }
}
