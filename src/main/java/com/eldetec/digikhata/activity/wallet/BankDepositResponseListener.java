/*
 * Connects one Volley request to BankDepositActivity, sending the raw NetworkResponse on success
 * and the VolleyError on failure to its static payment handlers.
 */
package com.eldetec.digikhata.activity.wallet;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BankDepositResponseListener implements Response.Listener, Response.ErrorListener {
    public final BankDepositActivity activity;

    public BankDepositResponseListener(BankDepositActivity bankDepositActivity) {
        this.activity = bankDepositActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        BankDepositActivity.onBankPaymentError(this.activity, volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        // The request must deliver a NetworkResponse object rather than a parsed string, or this
        // cast throws.
        BankDepositActivity.onBankPaymentResponse(this.activity, (NetworkResponse) obj);
    }
}
