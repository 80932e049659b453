/*
 * Shows category models as radio-button rows in a bottom sheet and returns the tapped one to the
 * screen that opened it. Each bind compares the row's name with the selected string. A match gets
 * a checked radio button and orange text, and every other row gets an unchecked button and gray
 * text. Tapping a row passes its model to the hosting add-item or edit-item activity through
 * setCat, then dismisses the sheet that owns this adapter.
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
import com.eldetec.digikhata.activity.inventory.AddNewItemActivity;
import com.eldetec.digikhata.activity.inventory.EditItemActivity;
import com.eldetec.digikhata.bottomSheets.ItemCatBottomSheet;
import com.eldetec.digikhata.model.CashCategoryModel;

import java.util.ArrayList;

public class ItemCatAdapter extends RecyclerView.Adapter<ItemCatAdapter.ViewHolder> {

    private Context context;
    private ArrayList<CashCategoryModel> list;
    private ItemCatBottomSheet itemCatBottomSheet;
    private int colorOrange,colorGray ;
    /**
     * Name of the currently chosen category, compared with equals against each model's name, so
     * each model name must be non-null; a null value here matches no row and leaves every radio
     * button unchecked.
     */
    private String selected;


    public ItemCatAdapter(Context context, ArrayList<CashCategoryModel> list, String selected, ItemCatBottomSheet itemCatBottomSheet) {
        this.context = context;
        this.list = list;
        this.selected = selected;
        this.itemCatBottomSheet = itemCatBottomSheet;

        // Both colours are resolved once here rather than on every bind, because onBindViewHolder
        // runs for each row as it scrolls into view.
        colorOrange = Color.parseColor("#e74425");
        colorGray = ContextCompat.getColor(context, R.color.gary);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.cardlayout_item_cat,parent,false);
        return new ItemCatAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder,  int i) {

        final CashCategoryModel model = list.get(i);

        holder.textView.setText(model.getName());

        // Both branches set the checked state and the colour because RecyclerView reuses holders,
        // so a recycled row would otherwise keep the previous row's checked look.
        if (model.getName().equals(selected)){
            holder.radioBtn.setChecked(true);
            holder.textView.setTextColor(colorOrange);
        }
        else{
            holder.radioBtn.setChecked(false);
            holder.textView.setTextColor(colorGray);
        }

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The pick reaches the activity only when the context is AddNewItemActivity or
                // EditItemActivity; with any other context nothing is delivered, but the sheet is
                // still dismissed.
                if (context instanceof AddNewItemActivity){
                    ((AddNewItemActivity) context).setCat(model);
                }else if (context instanceof EditItemActivity){
                    ((EditItemActivity) context).setCat(model);
                }
                itemCatBottomSheet.dismiss();

            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row container, label and radio button so binding does not repeat findViewById for
     * each row.
     */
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
}
