/*
 * Forwards Volley string responses and errors for bill image requests to static BillsFragment
 * handlers, along with the fragment and key stored at construction. One object implements both the
 * success and the error interface, so a single instance can be given to a request as both
 * callbacks, and kind picks the handler pair.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// ── Bills API response callbacks ──
public final class BillsResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final int kind;
    public final BillsFragment fragment;
    /**
     * Passed unchanged to every handler, whichever callback fires.
     */
    public final String key;

    public BillsResponseListener(BillsFragment fragment, String key, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onResponse(String response) {
        switch (kind) {
            // Kind 0 goes to the stock images handler, and any other kind goes to the by-id
            // handler.
            case 0: BillsFragment.handleStockImagesResponse(fragment, key, response); break;
            default: BillsFragment.handleImagesByIdResponse(fragment, key, response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Error routing splits differently from onResponse. Only kind 1 reaches the by-id error
        // handler, while kind 0 and every other value go to the token-refresh error handler.
        switch (kind) {
            case 1:  BillsFragment.onStockImagesByIdError(fragment, key, error);       break;
            default: BillsFragment.handleTokenRefreshError(fragment, key, error);
        }
    }
}
