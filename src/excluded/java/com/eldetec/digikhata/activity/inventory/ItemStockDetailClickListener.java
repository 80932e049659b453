/*
 * Turns a View click into a call on one of ItemStockDetailActivity's static handlers, chosen by an
 * index fixed at construction. Each instance holds only the activity and the index and passes the
 * activity with the clicked view on, so one class serves every button that is given its own index.
 */
package com.eldetec.digikhata.activity.inventory;

import android.view.View;

// Routes click events to the ItemStockDetailActivity handler selected by the action index.
public final class ItemStockDetailClickListener implements View.OnClickListener 
{
    /**
     * Fixed at construction. 0 to 14 select their own handler, and any other value, including
     * negatives, falls to lambda$showDeleteDialog$6.
     */
    public final int action;
    public final ItemStockDetailActivity activity;

    public ItemStockDetailClickListener(ItemStockDetailActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        ItemStockDetailActivity activity = this.activity;
        // Two indices reach showDeleteDialog handlers. 7 runs lambda$showDeleteDialog$4, while 15
        // and every value past 14 or below 0 run lambda$showDeleteDialog$6. A view built with an
        // index outside 0 to 14 therefore opens that path instead of failing.
        switch (action) {
            case 0: ItemStockDetailActivity.lambda$displayTransactionDetails$10(activity, v); break;
            case 1: ItemStockDetailActivity.lambda$setupComplaintVoiceLogic$28(activity, v); break;
            case 2: ItemStockDetailActivity.lambda$displayComplaintImages$16(activity, v); break;
            case 3: ItemStockDetailActivity.lambda$displayComplaintImages$17(activity, v); break;
            case 4: ItemStockDetailActivity.lambda$displayComplaintImages$18(activity, v); break;
            case 5: ItemStockDetailActivity.lambda$displayComplaintImages$20(activity, v); break;
            case 6: ItemStockDetailActivity.lambda$displayComplaintImages$21(activity, v); break;
            case 7: ItemStockDetailActivity.lambda$showDeleteDialog$4(activity, v); break;
            case 8: ItemStockDetailActivity.lambda$sendSMS$14(activity, v); break;
            case 9: ItemStockDetailActivity.lambda$onCreate$8(activity, v); break;
            case 10: ItemStockDetailActivity.lambda$sendWhatsAppMessage$13(activity, v); break;
            case 11: ItemStockDetailActivity.lambda$deleteTransaction$3(activity, v); break;
            case 12: ItemStockDetailActivity.lambda$setupImageActions$25(activity, v); break;
            case 13: ItemStockDetailActivity.lambda$setupImageActions$26(activity, v); break;
            case 14: ItemStockDetailActivity.lambda$confirmDeleteTransactionEntry$9(activity, v); break;
            default: ItemStockDetailActivity.lambda$showDeleteDialog$6(activity, v); break;
        }
    }
}
