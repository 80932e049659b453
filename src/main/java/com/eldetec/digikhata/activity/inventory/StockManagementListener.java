/*
 * A single Volley listener class that serves both the success and the error side of
 * StockManagementActivity requests; the selector picks the static handler, and the activity is
 * passed along.
 */
package com.eldetec.digikhata.activity.inventory;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/*************************************************** ERROR/RESPONSE LISTENERS ********************************************************************************/public final class StockManagementListener implements Response.ErrorListener, Response.Listener{
    public final int selector;
    public final StockManagementActivity activity;

    public StockManagementListener(StockManagementActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Error routing sends 0 to token refresh, 2 to inventory and 3 to token; every other
        // selector, 1 included, reaches the stock error handler.
        switch (selector) {
            case 0:
                StockManagementActivity.handleTokenRefreshError(activity, error);
                break;
            case 2:
                StockManagementActivity.handleDokaanInventoryError(activity,error);
                break;
            case 3:
                StockManagementActivity.handleDokaanTokenError(activity,error);
                break;
            default:
                StockManagementActivity.handleDokaanStockError(activity,error);
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Response routing numbers its cases separately: 1 goes to the inventory text handler and
        // every other selector goes to the stock handler, and both cast the response to String.
        switch (selector) {
            case 1:
                StockManagementActivity.handleDokaanInventoryText(activity,(String) response);
                break;
            default:
                StockManagementActivity.handleDokaanStockResponse(activity,(String) response);
        }
    }
}
