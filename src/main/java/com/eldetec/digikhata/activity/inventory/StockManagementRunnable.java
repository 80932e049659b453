/*
 * Wraps one of three StockManagementActivity response handlers as a Runnable so it can be run
 * later. The JSONObject captured at construction is passed to it unchanged.
 */
package com.eldetec.digikhata.activity.inventory;

import org.json.JSONObject;

public final class StockManagementRunnable implements Runnable {
    public final int action;
    public final StockManagementActivity activity;
    public final JSONObject json;

    public StockManagementRunnable(StockManagementActivity stockManagementActivity, JSONObject json, int i) {
        this.action = i;
        this.activity = stockManagementActivity;
        this.json = json;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        JSONObject json = this.json;
        StockManagementActivity stockManagementActivity = this.activity;
        // Code 0 goes to the inventory response handler and 1 to the stock page handler. Every
        // other code goes to the inventory page-data handler.
        switch (action) {
            case 0:
                StockManagementActivity.handleDokaanInventoryResponse(stockManagementActivity, json);
                return;
            case 1:
                StockManagementActivity.handleDokaanStockPage(stockManagementActivity, json);
                return;
            default:
                StockManagementActivity.handleDokaanInventoryPageData(stockManagementActivity, json);
                return;
        }
    }
}
