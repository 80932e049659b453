/*
 * Receives the success callback of a Play services Task and forwards it, with the
 * ItemStockDetailActivity given at construction, to the static handler chosen by the index.
 */
package com.eldetec.digikhata.activity.inventory;

import com.google.android.gms.tasks.OnSuccessListener;

// Forwards task success to ItemStockDetailActivity.
public final class ItemStockDetailSuccessListener implements OnSuccessListener 
{
    public final int action;
    public final ItemStockDetailActivity activity;

    public ItemStockDetailSuccessListener(ItemStockDetailActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onSuccess(Object result) {
        int action = this.action;
        ItemStockDetailActivity activity = this.activity;
        // The result is cast to Void, which has no instances, so only a null result gets through.
        // Indices 0 and 1 pick their handler, and every other value runs lambda$onCreate$7.
        switch (action) {
            case 0: ItemStockDetailActivity.lambda$deleteTransOnConfirmDelete$1(activity, (Void) result); break;
            case 1: ItemStockDetailActivity.lambda$setupComplaintToggle$25(activity, (Void) result); break;
            default: ItemStockDetailActivity.lambda$onCreate$7(activity, (Void) result); break;
        }
    }
}
