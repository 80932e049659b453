/*
 * Volley listener for QRPaymentFragment requests: successes go to onQrPaymentResponse and failures
 * to onQrPaymentError.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class QRPaymentResponseListener implements Response.Listener, Response.ErrorListener{
    public final QRPaymentFragment fragment;

    public QRPaymentResponseListener(QRPaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // Casts to String, so the request feeding this listener must deliver a String response.
        QRPaymentFragment.onQrPaymentResponse(fragment, (String) response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        QRPaymentFragment.onQrPaymentError(fragment,  error);
    }
}
