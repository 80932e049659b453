/*
 * Receives Volley callbacks for two ReceiptActivity requests, a transaction update and a stock
 * request, and hands each outcome to a static activity handler. The two methods read the kind
 * separately, so the kind that selects a success handler need not select the matching error
 * handler.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReceiptResponseListener implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final ReceiptActivity activity;

    public ReceiptResponseListener(ReceiptActivity receiptActivity, int i) {
        this.kind = i;
        this.activity = receiptActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Kind 1 routes errors to onUpdateTrxError; kind 0 and any other value route them to
        // onStockErrorResponse.
        int i = this.kind;
        ReceiptActivity receiptActivity = this.activity;
        switch (i) {
            case 1:
                ReceiptActivity.onUpdateTrxError(receiptActivity, volleyError);
                return;
            default:
                ReceiptActivity.onStockErrorResponse(receiptActivity, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.kind;
        ReceiptActivity receiptActivity = this.activity;
        // Kind 0 casts the reply to JSONObject for onUpdateTrxResponse. Every other kind casts it
        // to JSONArray for onStockSuccessResponse, and a mismatched type throws
        // ClassCastException.
        switch (i) {
            case 0:
                ReceiptActivity.onUpdateTrxResponse(receiptActivity, (JSONObject) obj);
                return;
            default:
                ReceiptActivity.onStockSuccessResponse(receiptActivity, (JSONArray) obj);
                return;
        }
    }
}
