/*
 * Serves as both the success and the error listener for a POSActivity Volley request, forwarding
 * the result along with a string key fixed at construction. Codes form pairs: each even code
 * selects a success handler, and the next odd code selects the error handler for the same kind of
 * request. One instance dispatches both callbacks from its single code.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

/** Routes Volley responses and errors to the POSActivity handler selected by the action index. */
public final class POSVolleyCallback implements Response.Listener, Response.ErrorListener {
    public final int action;
    public final POSActivity activity;
    /**
     * Opaque value passed unchanged as the second argument to every handler.
     */
    public final String key;

    public POSVolleyCallback(POSActivity pOSActivity, String str, int i) {
        this.action = i;
        this.activity = pOSActivity;
        this.key = str;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = this.action;
        String str = this.key;
        POSActivity pOSActivity = this.activity;
        // Only odd codes 1 to 11 have error cases; even codes and any other value fall to the
        // stock-page error handler. For example, an instance with code 4 delivers success to
        // onInventoryResponse but an error to onStockPageError.
        switch (i) {
            case 1:
                POSActivity.onInventoryPageError(pOSActivity, str, volleyError);
                return;
            case 3:
                POSActivity.onInvoicesError(pOSActivity, str, volleyError);
                return;
            case 5:
                POSActivity.onInventoryError(pOSActivity, str, volleyError);
                return;
            case 7:
                POSActivity.onInvoicesPageError(pOSActivity, str, volleyError);
                return;
            case 9:
                POSActivity.onStockError(pOSActivity, str, volleyError);
                return;
            case 11:
                POSActivity.onItemCategoryError(pOSActivity, str, volleyError);
                return;
            default:
                POSActivity.onStockPageError(pOSActivity, str, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.action;
        POSActivity pOSActivity = this.activity;
        String str = this.key;
        // Even codes 0 to 10 have success cases; odd codes and any other value fall to the
        // stock-page handler, which casts the result to JSONArray.
        switch (i) {
            case 0:
                POSActivity.onInventoryPageResponse(pOSActivity, str, (String) obj);
                return;
            case 2:
                POSActivity.onInvoicesResponse(pOSActivity, str, (String) obj);
                return;
            case 4:
                POSActivity.onInventoryResponse(pOSActivity, str, (String) obj);
                return;
            case 6:
                POSActivity.onInvoicesPageResponse(pOSActivity, str, (String) obj);
                return;
            case 8:
                // Code 8 and the default expect a JSONArray result and every other case expects a
                // String, so the code must match the request the callback is attached to. A
                // mismatch throws ClassCastException inside the callback.
                POSActivity.onStockResponse(pOSActivity, str, (JSONArray) obj);
                return;
            case 10:
                POSActivity.onItemCategoryResponse(pOSActivity, str, (String) obj);
                return;
            default:
                POSActivity.onStockPageResponse(pOSActivity, str, (JSONArray) obj);
                return;
        }
    }
}
