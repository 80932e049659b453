/*
 * Forwards the success and failure outcomes of one Volley request to AddAccountNumberActivity's
 * verification handlers, holding no state beyond the target activity.
 */
package com.eldetec.digikhata.activity.wallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddAccountNumberResponseListener implements Response.Listener, Response.ErrorListener {
    public final AddAccountNumberActivity activity;

    public AddAccountNumberResponseListener(AddAccountNumberActivity addAccountNumberActivity) {
        this.activity = addAccountNumberActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AddAccountNumberActivity.onVerifyJazzError(this.activity, volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        // Relies on the request yielding a String body; any other type fails the cast.
        AddAccountNumberActivity.onVerifyJazzResponse(this.activity, (String) obj);
    }
}
