package com.eldetec.digikhata.activity.inventory;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.utilis.AdManagerPDF;

// Forwards ad completion and Volley errors to InvoiceActivity.
public final class InvoiceAdResultListener implements AdManagerPDF.AdCompletionListener, Response.ErrorListener 
{
    public final int action;
    public final InvoiceActivity activity;

    public InvoiceAdResultListener(InvoiceActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    /**
     * Runs makeBillsPdf whatever the action index is, because the index is read but
     * not tested.
     */
    @Override
    public final void onAdCompleted() {
        int action = this.action;
        InvoiceActivity activity = this.activity;
        InvoiceActivity.makeBillsPdf(activity);
    }
    /**
     * Every Volley error on a request using this listener goes to onTokenRefreshError,
     * also without regard to the index.
     */
    @Override
    public final void onErrorResponse(VolleyError théError) {
        InvoiceActivity activity = this.activity;
        InvoiceActivity.onTokenRefreshError(activity, théError);
    }
}
