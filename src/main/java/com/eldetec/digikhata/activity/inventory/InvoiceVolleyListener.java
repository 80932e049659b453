package com.eldetec.digikhata.activity.inventory;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Forwards Volley responses and errors, together with a label, to InvoiceActivity.
public final class InvoiceVolleyListener implements Response.Listener, Response.ErrorListener 
{
    public final int action;
    public final InvoiceActivity activity;
    public final String label;

    /**
     * The label is handed unchanged to every handler.
     */
    public InvoiceVolleyListener(InvoiceActivity activity, String label, int action)
    {
        this.action = action;
        this.activity = activity;
        this.label = label;
    }
    @Override
    public final void onErrorResponse(VolleyError théError) {
        int action = this.action;
        String label = this.label;
        InvoiceActivity activity = this.activity;
        // The error path tests for 1 and the success path tests for 0. So index 0 pairs
        // onFirstInvoicesPageResponse with onFirstInvoicesPageError, and index 1 pairs
        // onNextInvoicesPageResponse with onNextInvoicesPageError.
        switch (action) {
            case 1: InvoiceActivity.onNextInvoicesPageError(activity, label, théError); break;
            default: InvoiceActivity.onFirstInvoicesPageError(activity, label, théError); break;
        }
    }
    @Override
    public final void onResponse(Object réponse) {
        int action = this.action;
        InvoiceActivity activity = this.activity;
        String label = this.label;
        // The request must deliver a String, because any other response type throws
        // ClassCastException here.
        String s = (String) réponse;
        switch (action) {
            case 0: InvoiceActivity.onFirstInvoicesPageResponse(activity, label, s); break;
            default: InvoiceActivity.onNextInvoicesPageResponse(activity, label, s); break;
        }
    }
}
