/*
 * Volley success and error listener for AllTransactionsActivity requests; one mode code picks both
 * the response handler and the error handler, and also fixes the response type the request must
 * deliver.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class AllTransactionsVolleyListener implements Response.Listener, Response.ErrorListener{
    public final AllTransactionsActivity activity;
    public final int mode;
    public AllTransactionsVolleyListener(AllTransactionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // Mode 0 casts the response to JSONObject and every other mode casts it to String, so
        // pairing mode 0 with a string request, or another mode with a JSON request, throws
        // ClassCastException.
        switch (mode){
            case 0 : AllTransactionsActivity.onTransactionsResponse(activity, (JSONObject)response); break;
            case 2 :
                AllTransactionsActivity.onSummaryResponse(activity, (String)response);
                break;
            default :
                AllTransactionsActivity.onDetailsResponse(activity, (String)response);
                break;
        }

    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Error routing differs from success routing: mode 2 succeeds into onSummaryResponse but
        // fails into onTransactionsError, as do mode 0 and any unlisted value.
        switch (mode){
            case 1:
                AllTransactionsActivity.onDetailsError(activity, error);
                break;
            case 3:
                AllTransactionsActivity.onStatusError(activity, error);
                break;
            default:
                AllTransactionsActivity.onTransactionsError(activity, error);
                break;
        }
    }
}
