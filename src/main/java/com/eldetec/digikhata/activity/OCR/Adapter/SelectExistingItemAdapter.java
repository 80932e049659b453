/*
 * Displays ItemModel rows in a RecyclerView, each with the item's name and an add button. Clicking
 * a row's button passes that row's current adapter position to the OnSelectionMadeCallback given
 * at construction. A parallel list of Boolean flags, created with one true entry per item, decides
 * which items getSelectedItems returns.
 */
package com.eldetec.digikhata.activity.OCR.Adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.Interfaces.OnSelectionMadeCallback;
import com.eldetec.digikhata.model.ItemModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectExistingItemAdapter extends RecyclerView.Adapter<SelectExistingItemAdapter.ViewHolder> {
    private List<ItemModel> items;
    /**
     * One flag per item, index-aligned with items; it is sized once in the constructor, so its
     * indexes match items only while the list keeps that size.
     */
    private List<Boolean> selectedStates;
    OnSelectionMadeCallback onSelectionMadeCallback;

    public SelectExistingItemAdapter(List<ItemModel> items,OnSelectionMadeCallback onSelectionMadeCallback) {
        this.items = items;
        // Collections.nCopies returns an immutable list, so it is copied into an ArrayList to
        // allow set() on individual flags.
        selectedStates = new ArrayList<>(Collections.nCopies(items.size(), true)); // Default all items to be selected
        this.onSelectionMadeCallback=onSelectionMadeCallback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_select_existing_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemModel item = items.get(position);
        holder.itemName.setText(item.getName());
        try{
            holder.tvItemName.setText(String.valueOf(item.getName()));
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.addnewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind time, so it
                // stays current after rows shift; it can be RecyclerView.NO_POSITION (-1) while
                // the row is being removed.
                onSelectionMadeCallback.onSelection(holder.getAdapterPosition());
            }
        });



    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Walks items and selectedStates in step and returns a new list, in display order, of the
     * items whose flag is true; for example, flags [true, false, true] over A, B, C yield [A, C].
     */
    public List<ItemModel> getSelectedItems() {
        List<ItemModel> selectedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selectedStates.get(i)) {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView itemName,tvItemPrice,tvItemName,itemSellPrice,itemPrice;
        CheckBox checkBox;
        Button addnewButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName=itemView.findViewById(R.id.tvItemName);
            addnewButton=itemView.findViewById(R.id.addnewButton);

        }
    }
}
