/*
 * Routes Volley results for StockManagementActivity page and list loads, passing the stored text
 * to each handler. Handlers pair by selector, with an even number for the response and the next
 * odd one for its error: 0/1 stock page, 2/3 inventory page, 4/5 handleDokaanInventoryPage, 6/7
 * inventory and 8/9 stock. The item category handlers take every other value.
 */
package com.eldetec.digikhata.activity.inventory;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

/************************************************************** RESPONSE LISTENERS **************************************************************************************/public final class StockManagementResponseListener implements Response.Listener, Response.ErrorListener{

    public final int selector;
    public final StockManagementActivity activity;
    /**
     * Fixed for each request and handed unchanged to every handler.
     */
    public final String text;

    public StockManagementResponseListener(StockManagementActivity activity, String text, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // The error side lists only odd selectors, so 0, 2, 4, 6, 8 and any unlisted value reach
        // handleItemCategoryError.
        switch (selector) {
            case 1:
                StockManagementActivity.handleStockPageError(activity, text, error);
                break;
            case 3:
                StockManagementActivity.handleInventoryPageError(activity, text, error);
                break;
            case 5:
                StockManagementActivity.handleDokaanInventoryPageError(activity,text,error);
                break;
            case 7:
                StockManagementActivity.handleInventoryError(activity,text,error);
                break;
            case 9:
                StockManagementActivity.handleStockError(activity,text,error);
                break;
            default:
                StockManagementActivity.handleItemCategoryError(activity, text, error);
        }
    }

    @Override
    public final void onResponse(Object response) {
        // Selectors 0 and 8 cast the response to JSONArray and the rest cast it to String, so each
        // listener has to be attached to a request that yields that type; a mismatch throws
        // ClassCastException.
        switch (selector) {
            case 0:
                StockManagementActivity.handleStockPageResponse(activity, text, (JSONArray) response);
                break;
            case 2:
                StockManagementActivity.handleInventoryPageResponse(activity, text, (String) response);
                break;
            case 4:
                StockManagementActivity.handleDokaanInventoryPageResponse(activity,text,(String) response);
                break;
            case 6:
                StockManagementActivity.handleInventoryResponse(activity,text,(String) response);
                break;
            case 8:
                StockManagementActivity.handleStockResponse(activity,text, (JSONArray) response);
                break;
            default:
                StockManagementActivity.handleItemCategoryResponse(activity, text, (String) response);
        }
    }
}
