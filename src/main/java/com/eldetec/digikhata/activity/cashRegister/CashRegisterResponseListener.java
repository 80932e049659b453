/*
 * Serves as both the Volley success and error listener for CashRegisterActivity requests, passing
 * a captured string back along with the response or error. Mode 0 sends successes to
 * handlePaginationResponse and mode 1 sends errors to handlePaginationError.
 */
package com.eldetec.digikhata.activity.cashRegister;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CashRegisterResponseListener implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final CashRegisterActivity activity;
    public final String text;

    public CashRegisterResponseListener(CashRegisterActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Only mode 1 reaches the pagination error handler; mode 0 and every other value use
        // handleRequestError.
        switch(this.mode) {
            case 1:
                CashRegisterActivity.handlePaginationError(this.activity, this.text, volleyError);
                return;
            default:
                CashRegisterActivity.handleRequestError(this.activity, this.text, volleyError);
        }
    }

    @Override
    public final void onResponse(Object Object) {
        // Only mode 0 reaches handlePaginationResponse; mode 1 and every other value use
        // invokeGetCashRegisterPaginatedLambda, and both casts need a String body.
        switch(this.mode) {
            case 0:
                CashRegisterActivity.handlePaginationResponse(this.activity, this.text, (String)Object);
                return;
            default:
                CashRegisterActivity.invokeGetCashRegisterPaginatedLambda(this.activity, this.text, (String)Object);
        }
    }
}
