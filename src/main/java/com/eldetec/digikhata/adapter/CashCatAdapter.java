/*
 * Renders cash categories as a radio list, checking and tinting the row whose name equals the
 * selected string passed in. A tap hands the model to the host activity's setCat and then
 * dismisses the bottom sheet.
 */
package com.eldetec.digikhata.adapter;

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
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.bottomSheets.CashCatBottomSheet;
import com.eldetec.digikhata.model.CashCategoryModel;

import java.util.ArrayList;

/**
 * Category picker rows for a cash entry. Tapping a row passes the category to the host activity
 * and closes the sheet, so the context must be a CashInOutActivity or an ExpenseTrxActivity.
 */
public class CashCatAdapter extends RecyclerView.Adapter<CashCatAdapter.ViewHolder> {
    private Context context;
    private ArrayList<CashCategoryModel> list;
    /**
     * Matched against category names by exact, case-sensitive equality; a null value leaves every
     * row unchecked.
     */
    private String selected;
    private int colorOrange, colorGray;
    private CashCatBottomSheet cashCatBottomSheet;

    public CashCatAdapter(Context context, ArrayList<CashCategoryModel> list, String selected,CashCatBottomSheet cashCatBottomSheet) {
        this.context = context;
        this.list = list;
        this.selected = selected;
        this.cashCatBottomSheet = cashCatBottomSheet;
        // Text colour for the checked row; colorGray, from R.color.gary, is used for all other
        // rows.
        colorOrange = Color.parseColor("#e74425");
        colorGray = ContextCompat.getColor(context, R.color.gary);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.cardlayout_cash_cat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CashCategoryModel model = list.get(position);
        holder.textView.setText(model.getName());

        // Every row whose name equals selected is checked, so duplicate names show more than one
        // checked radio.
        if (model.getName().equals(selected)){
            holder.radioBtn.setChecked(true);
            holder.textView.setTextColor(colorOrange);
        }else{
            holder.radioBtn.setChecked(false);
            holder.textView.setTextColor(colorGray);
        }

        // A fresh listener replaces the old one on each bind, so a recycled row always acts on its
        // current model.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any context that is not an ExpenseTrxActivity is cast to CashInOutActivity, and
                // any other type throws here.
                if (context instanceof ExpenseTrxActivity) {
                    ((ExpenseTrxActivity) context).setCat(model);
                } else {
                    ((CashInOutActivity)context).setCat(model);
                }
                // The sheet closes right after the category is passed on, so selected is never
                // updated and no redraw is needed.
                cashCatBottomSheet.dismiss();
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton radioBtn;
        LinearLayout linearLayout;
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            textView = itemView.findViewById(R.id.textView);
            radioBtn = itemView.findViewById(R.id.radioBtn);

        }
    }
}
