/*
 * Serves as both the success and the error callback of a Volley request for InvoiceDetailActivity.
 * It hands the activity, the label given at construction, and either the response text or the
 * error to a static handler. The index picks the handler, and the two callbacks test different
 * values.
 */
package com.eldetec.digikhata.activity.inventory;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Forwards Volley responses and errors, together with a label, to InvoiceDetailActivity.
public final class InvoiceDetailVolleyListener implements Response.Listener, Response.ErrorListener 
{
    public final int action;
    public final InvoiceDetailActivity activity;
    public final String label;

    public InvoiceDetailVolleyListener(InvoiceDetailActivity activity, String label, int action)
    {
        this.action = action;
        this.activity = activity;
        this.label = label;
    }
    @Override
    public final void onErrorResponse(VolleyError théError) {
        int action = this.action;
        String label = this.label;
        InvoiceDetailActivity activity = this.activity;
        // Index 1 sends errors to lambda$fetchStockEntryImages$3, and 0 or any other value sends
        // them to lambda$fetchTransactionImages$1.
        switch (action) {
            case 1: InvoiceDetailActivity.lambda$fetchStockEntryImages$3(activity, label, théError); break;
            default: InvoiceDetailActivity.lambda$fetchTransactionImages$1(activity, label, théError); break;
        }
    }
    @Override
    public final void onResponse(Object réponse) {
        int action = this.action;
        InvoiceDetailActivity activity = this.activity;
        String label = this.label;
        // The raw listener receives Object, so a response that is not a String throws
        // ClassCastException here before any handler runs.
        String s = (String) réponse;
        // Index 0 goes to lambda$fetchStockEntryImages$2 and every other value to
        // lambda$fetchTransactionImages$0. An instance built with 0 therefore reports failure
        // through lambda$fetchTransactionImages$1.
        switch (action) {
            case 0: InvoiceDetailActivity.lambda$fetchStockEntryImages$2(activity, label, s); break;
            default: InvoiceDetailActivity.lambda$fetchTransactionImages$0(activity, label, s); break;
        }
    }
}
