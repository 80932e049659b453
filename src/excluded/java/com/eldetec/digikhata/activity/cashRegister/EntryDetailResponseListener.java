/*
 * Serves as both the Volley success and error listener for an EntryDetailActivity request,
 * carrying a string that is passed back unchanged to whichever static handler runs. Mode 0 routes
 * both callbacks to the refresh-token handlers and mode 1 routes both to the transaction-image
 * handlers.
 */
package com.eldetec.digikhata.activity.cashRegister;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class EntryDetailResponseListener implements Response.Listener, Response.ErrorListener {
    public final int mode;
    public final EntryDetailActivity activity;
    public final String text;

    public EntryDetailResponseListener(EntryDetailActivity activity, String text, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Only mode 1 reaches the transaction-image error handler; mode 0 and any other value go
        // to onRefreshTokenFetchError.
        switch(this.mode) {
            case 1:
                EntryDetailActivity.onTrxImagesFetchError(this.activity, this.text, volleyError);
                return;
            default:
                EntryDetailActivity.onRefreshTokenFetchError(this.activity, this.text, volleyError);
        }
    }

    @Override
    public final void onResponse(Object Object) {
        switch(this.mode) {
            case 0:
                // The cast requires the request to deliver a String body; any other type throws
                // ClassCastException.
                EntryDetailActivity.onRefreshTokenResponse(this.activity, this.text, (String)Object);
                return;
            default:
                EntryDetailActivity.onTrxImagesResponse(this.activity, this.text, (String)Object);
        }
    }
}
