/*
 * Acts as both the success and the error listener of a POS2Activity Volley request, passing the
 * result on along with a string key fixed at construction. Codes come in pairs: even codes 0, 2, 4
 * and 6 select success handlers, and the odd code after each selects the error handler for the
 * same kind of request. Either callback on one instance is dispatched from that instance's single
 * code.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

/** Routes Volley responses and errors to the POS2Activity handler selected by the action index. */
public final class POS2VolleyCallback implements Response.Listener, Response.ErrorListener {
    public final int action;
    public final POS2Activity activity;
    /**
     * Opaque string forwarded as the second argument to every handler; this class never inspects
     * it.
     */
    public final String key;

    public POS2VolleyCallback(POS2Activity pOS2Activity, String str, int i) {
        this.action = i;
        this.activity = pOS2Activity;
        this.key = str;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int i = this.action;
        String str = this.key;
        POS2Activity pOS2Activity = this.activity;
        // Only odd codes have error cases, so an even code falls to the default stock fetch error.
        // For example, an instance built with code 2 delivers success to onInventoryArrayResponse
        // but an error to onStockFetchError.
        switch (i) {
            case 1:
                POS2Activity.onStockPageFetchError(pOS2Activity, str, volleyError);
                return;
            case 3:
                POS2Activity.onInventoryFetchError(pOS2Activity, str, volleyError);
                return;
            case 5:
                POS2Activity.onInventoryPageFetchError(pOS2Activity, str, volleyError);
                return;
            case 7:
                POS2Activity.onCategoryFetchError(pOS2Activity, str, volleyError);
                return;
            default:
                POS2Activity.onStockFetchError(pOS2Activity, str, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.action;
        POS2Activity pOS2Activity = this.activity;
        String str = this.key;
        // Only even codes have success cases; the default, reached by 8, any odd code or any other
        // value, treats the result as a stock array.
        switch (i) {
            case 0:
                // Each cast must match the request type: code 0 and the default expect a
                // JSONArray, while 2, 4 and 6 expect a String. A mismatch throws
                // ClassCastException inside the Volley callback.
                POS2Activity.onStockPageArrayResponse(pOS2Activity, str, (JSONArray) obj);
                return;
            case 2:
                POS2Activity.onInventoryArrayResponse(pOS2Activity, str, (String) obj);
                return;
            case 4:
                POS2Activity.onInventoryPageResponse(pOS2Activity, str, (String) obj);
                return;
            case 6:
                POS2Activity.onCategoryResponse(pOS2Activity, str, (String) obj);
                return;
            default:
                POS2Activity.onStockArrayResponse(pOS2Activity, str, (JSONArray) obj);
                return;
        }
    }
}
