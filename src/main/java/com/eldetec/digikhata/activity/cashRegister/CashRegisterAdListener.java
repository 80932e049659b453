/*
 * Lets one CashRegisterActivity object act as an ad completion callback and as a Volley listener.
 * Ad completion always runs the report, and every successful response goes to handleApiResponse
 * whatever the mode; the mode matters only on errors, where 3 selects the cash-category handler
 * and anything else the token-refresh handler.
 */
package com.eldetec.digikhata.activity.cashRegister;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class CashRegisterAdListener implements AdManagerPDF.AdCompletionListener, Response.Listener, Response.ErrorListener {
    public final int mode;
    public final CashRegisterActivity activity;

    public CashRegisterAdListener(CashRegisterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdCompleted() {
        CashRegisterActivity.runMakeReport(this.activity);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch(this.mode) {
            case 3:
                CashRegisterActivity.handleCashCategoryError(this.activity, volleyError);
                return;
            default:
                CashRegisterActivity.handleTokenRefreshError(this.activity, volleyError);
        }
    }

    @Override
    public final void onResponse(Object Object) {
        // The cast requires a String response body.
        CashRegisterActivity.handleApiResponse(this.activity, (String)Object);
    }
}
