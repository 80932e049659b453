/*
 * Adapts a Volley request to AddAccountNumberActivity's OTP-sending handlers, carrying one extra
 * string unchanged into both the success and the failure call.
 */
package com.eldetec.digikhata.activity.wallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddAccountNumberRequestListener implements Response.Listener, Response.ErrorListener {
    public final AddAccountNumberActivity activity;
    public final String extra;

    public AddAccountNumberRequestListener(AddAccountNumberActivity addAccountNumberActivity, String str) {
        this.activity = addAccountNumberActivity;
        this.extra = str;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        AddAccountNumberActivity.onSendOtpError(this.activity, this.extra, volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast requires the request to deliver a String; any other result type throws
        // ClassCastException here.
        AddAccountNumberActivity.onSendOtpResponse(this.activity, this.extra, (String) obj);
    }
}
