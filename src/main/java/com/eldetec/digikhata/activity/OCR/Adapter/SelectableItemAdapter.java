/*
 * Shows invoice lines as editable rows, each with a checkbox, a name field, two price fields and
 * read-only name and price labels. Edits are written straight into the InvoiceItem objects of the
 * list passed in, so the caller sees them without a separate save step. Each checkbox toggles a
 * matching flag in selectedStates. getSelectedItems then returns the checked items carrying
 * whatever was typed. Because holders are recycled, onBindViewHolder detaches the previous bind's
 * listeners before filling in values and attaches fresh ones afterwards.
 */
package com.eldetec.digikhata.activity.OCR.Adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.Model.InvoiceItem;
import com.eldetec.digikhata.utilis.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectableItemAdapter extends RecyclerView.Adapter<SelectableItemAdapter.ViewHolder> {
    private List<InvoiceItem> items;
    /**
     * Check state per row, kept by index parallel to items rather than in the views, because
     * recycled checkboxes are reused across rows.
     */
    private List<Boolean> selectedStates;

    public SelectableItemAdapter(List<InvoiceItem> items) {
        this.items = items;
        selectedStates = new ArrayList<>(Collections.nCopies(items.size(), true)); // Default all items to be selected
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.item_selectable_product,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        InvoiceItem item = items.get(position);
        // Detach the watchers from this holder's previous bind first; otherwise the setText calls
        // below would fire them and write this item's text into the item the holder showed before.
        holder.itemName.removeTextChangedListener(holder.nameWatcher);
        holder.itemPrice.removeTextChangedListener(holder.priceWatcher);
        holder.itemSellPrice.removeTextChangedListener(holder.sellPriceWatcher);
        holder.itemName.setText(item.item_name);
        holder.itemPrice.setText(String.valueOf(item.item_price));
        holder.itemSellPrice.setText(String.valueOf(item.item_price));
        holder.tvItemName.setText(String.valueOf(item.item_name));
        // String concatenation builds the label, so a price of 250 shows as the currency symbol, a
        // space and "250.0".
        holder.tvItemPrice.setText(MyApplication.currencySymbol+" "+String.valueOf(item.item_price));
        // Clearing the listener before setChecked stops the old lambda, which captured the
        // previous row's position, from overwriting that row's flag.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectedStates.get(position));

        // Captures the bind-time position, so the flag is stored under the index this row was
        // bound at.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> selectedStates.set(position, isChecked));

        // The new watcher is stored in the holder so the next bind can remove it; it rewrites the
        // bound item's name on every keystroke.
        holder.itemName.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                item.item_name = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        holder.itemPrice.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Parses on every keystroke: typing 12.5 stores 1.0, 12.0, 12.0 and then 12.5 in
                // turn, and clearing the field back to empty leaves 1.0 because the empty string
                // fails to parse.
                try {
                    item.item_price = Double.parseDouble(charSequence.toString());
                } catch (NumberFormatException e) {
                    // Incomplete or empty input keeps the last valid price
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        holder.itemSellPrice.addTextChangedListener(holder.sellPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same parsing rule as the price watcher, but it writes item_sell_price, so the
                // two prices are edited independently.
                try {
                    item.item_sell_price = Double.parseDouble(charSequence.toString());
                } catch (NumberFormatException e) {
                    // Incomplete or empty input keeps the last valid sell price
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns a new list, in display order, of the items whose flag is true; the entries are the
     * same InvoiceItem instances the rows edited, so typed changes are included.
     */
    public List<InvoiceItem> getSelectedItems() {
        List<InvoiceItem> selectedItems = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selectedStates.get(i)) {
                selectedItems.add(items.get(i));
            }
        }
        return selectedItems;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemPrice,tvItemName;
        EditText itemName,itemSellPrice,itemPrice;
        CheckBox checkBox;
        /**
         * The watchers last attached by onBindViewHolder, kept so they can be detached on the next
         * bind; they are null until the first bind.
         */
        TextWatcher nameWatcher, priceWatcher, sellPriceWatcher;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemName=itemView.findViewById(R.id.itemName);
            itemPrice=itemView.findViewById(R.id.itemPrice);
            checkBox=itemView.findViewById(R.id.selectCheckBox);
            itemSellPrice=itemView.findViewById(R.id.itemSellPrice);

            tvItemName=itemView.findViewById(R.id.tvItemName);
            tvItemPrice=itemView.findViewById(R.id.tvItemPrice);



        }
    }
}
