/*
 * Combined Volley success and error listener for BusinessActivity requests; kind chooses between
 * the transactions and pagination handlers, and key is passed to them unchanged. Responses are
 * cast to JSONArray, so the request must yield a JSON array or the cast throws.
 */
package com.eldetec.digikhata.activity.business;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

public final class BusinessResponseListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final BusinessActivity activity;
    public final String key;

    public BusinessResponseListener(BusinessActivity activity, String key, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onErrorResponse(VolleyError e) {
        int i = kind;
        String str = key;
        BusinessActivity businessActivity = activity;
        // For errors, only kind 1 goes to pagination; 0 and any other value go to transactions.
        switch (i) {
            case 1:
                BusinessActivity.handlePaginationError(businessActivity, str, e);
                return;
            default:
                BusinessActivity.handleTransactionsError(businessActivity, str, e);
                return;
        }
    }

    @Override
    public final void onResponse(Object object) {
        int i = kind;
        BusinessActivity businessActivity = activity;
        String str = key;
        JSONArray jsonArray = (JSONArray) object;
        // Successes test for 0 instead, so kinds 0 and 1 route the same way both ways, while kind
        // 2 would reach pagination here but transactions on error.
        switch (i) {
            case 0:
                BusinessActivity.handleTransactionsResponse(businessActivity, str, jsonArray);
                return;
            default:
                BusinessActivity.handlePaginationResponse(businessActivity, str, jsonArray);
                return;
        }
    }
}
