/*
 * Forwards Volley string results and errors for quote requests to static QuotesFragment handlers,
 * together with the stored fragment and key. One instance implements both callback interfaces, so
 * it can serve a request as success and error listener at once, with kind choosing the handlers.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// ── QuotesFragment response callbacks ────────────────────────────
public final class QuotesResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final int kind;
    public final QuotesFragment fragment;
    public final String key;

    public QuotesResponseListener(QuotesFragment fragment, String key, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onResponse(String response) {
        // Kind 0 treats the body as a token refresh result, and any other kind treats it as a
        // stock images result.
        switch (kind) {
            case 0: QuotesFragment.handleTokenRefresh(fragment, key, response); break;
            default: QuotesFragment.handleStockImagesResponse(fragment, key, response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only kind 1 reaches handleImagesError; kind 0 and all other values go to
        // handleStockImagesError.
        switch (kind) {
            case 1:  QuotesFragment.handleImagesError(fragment, key, error);    break;
            default: QuotesFragment.handleStockImagesError(fragment, key, error);
        }
    }
}
