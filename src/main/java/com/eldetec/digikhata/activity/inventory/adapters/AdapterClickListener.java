/*
 * Routes a row tap to one of four static handlers chosen by the integer kind fixed at
 * construction. Kinds 0, 1 and 2 go to POSAdapter's price prompt, quantity increment and quantity
 * decrement, and any other value goes to InvoicesAdapter's item handler. The adapter and holder
 * are cast on each click, so they must belong to the adapter that the kind selects.
 */
package com.eldetec.digikhata.activity.inventory.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.model.ItemModel;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final ItemModel model;

    public AdapterClickListener(RecyclerView.Adapter adapter,RecyclerView.ViewHolder holder,ItemModel model,int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                POSAdapter.runPricePrompt(view, (POSAdapter.ViewHolder) holder, (POSAdapter) adapter, model);
                return;
            case 1:
                POSAdapter.runIncrementQty(view, (POSAdapter.ViewHolder) holder, (POSAdapter) adapter, model);
                return;
            case 2:
                POSAdapter.runDecrementQty(view, (POSAdapter.ViewHolder) holder, (POSAdapter) adapter, model);
                return;
            default:
                InvoicesAdapter.handleItemClick((InvoicesAdapter) adapter, (InvoicesAdapter.ViewHolder) holder, model, view);
                return;
        }
    }

    /**
     * Sets the same fields as the first constructor, with the parameters in a different order and
     * typed to POSAdapter, so it fits only kinds 0 to 2.
     */
    public AdapterClickListener(POSAdapter adapter,ItemModel model,POSAdapter.ViewHolder holder,int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }
}
