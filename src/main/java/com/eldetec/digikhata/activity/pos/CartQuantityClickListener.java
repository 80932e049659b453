/*
 * Handles the plus and minus buttons of one cart row. Each instance is bound to the adapter, the
 * row's item model and its view holder, and forwards clicks to CartAdapter's static handlers. Kind
 * 0 calls onPlusClick; any other value calls onMinusClick.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

import com.eldetec.digikhata.model.ItemModel;

public final class CartQuantityClickListener implements View.OnClickListener {
    public final int kind;
    public final CartAdapter adapter;
    public final CartAdapter.ViewHolder viewHolder;
    public final ItemModel itemModel;

    /**
     * Item and holder are final, so a holder rebound to a different item keeps acting on the old
     * item until it is given a new listener.
     */
    public CartQuantityClickListener(CartAdapter cartAdapter, ItemModel itemModel, CartAdapter.ViewHolder viewHolder, int i) {
        this.kind = i;
        this.adapter = cartAdapter;
        this.itemModel = itemModel;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CartAdapter cartAdapter = this.adapter;
        CartAdapter.ViewHolder viewHolder = this.viewHolder;
        ItemModel itemModel = this.itemModel;
        switch (i) {
            case 0:
                CartAdapter.onPlusClick(cartAdapter, itemModel, viewHolder, view);
                return;
            default:
                CartAdapter.onMinusClick(cartAdapter, itemModel, viewHolder, view);
                return;
        }
    }
}
