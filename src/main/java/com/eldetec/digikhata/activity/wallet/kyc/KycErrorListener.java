/*
 * Routes a failed Volley request back to the detailed business-info KYC screen. It passes the
 * screen, the context and the error to one of two static handlers, picked by a mode fixed at
 * construction.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class KycErrorListener implements Response.ErrorListener {
    public final int mode;
    public final BusinessInfoDetailedKYC infoScreen;
    public final Context context;

    public KycErrorListener(BusinessInfoDetailedKYC infoScreen, Context context, int mode) {
        this.mode = mode;
        this.infoScreen = infoScreen;
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only mode 0 goes to the primary handler; every other value, such as 1 or -1, goes to the
        // secondary one.
        switch (this.mode) {
            case 0:
                BusinessInfoDetailedKYC.onPrimaryRequestError(infoScreen, context, error);
                return;
            default:
                BusinessInfoDetailedKYC.onSecondaryRequestError(infoScreen, context, error);
        }
    }
}
