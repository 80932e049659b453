/*
 * Routes Volley results for a BankStatementActivity to that activity's static handlers, with the
 * selector set at construction choosing which ones. One instance is both the success listener and
 * the error listener. The body must be a String, as a StringRequest delivers, or the cast throws
 * ClassCastException.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BankStatementCallbacks implements Response.Listener, Response.ErrorListener {
    public final int selector;
    public final BankStatementActivity target;

    public BankStatementCallbacks(BankStatementActivity bankStatementActivity, int i) {
        this.selector = i;
        this.target = bankStatementActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Selector 1 sends the error to the transactions handler, and 0 or any other value sends
        // it to the refresh handler.
        switch (this.selector) {
            case 1:
                BankStatementActivity.onTransactionsError(this.target, volleyError);
                return;
            default:
                BankStatementActivity.onRefreshError(this.target, volleyError);
                return;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // Selector 0 sends the body to the refresh handler and any other value sends it to the
        // transactions handler, so only 0 and 1 send success and error to the same operation.
        switch (this.selector) {
            case 0:
                BankStatementActivity.onRefreshResponse(this.target, (String) obj);
                return;
            default:
                BankStatementActivity.onTransactionsLoaded(this.target, (String) obj);
                return;
        }
    }
}
