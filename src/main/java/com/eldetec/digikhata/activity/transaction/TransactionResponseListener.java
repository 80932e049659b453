/*
 * Adapts Volley string requests to TransactionDetailActivity. Each instance carries the activity,
 * a key passed unchanged to every handler, and a mode, and one instance serves as both the success
 * and the error listener.
 */
package com.eldetec.digikhata.activity.transaction;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TransactionResponseListener implements Response.Listener<String>, Response.ErrorListener {
    public final int mode;
    public final TransactionDetailActivity activity;
    public final String key;

    public TransactionResponseListener(TransactionDetailActivity activity, String key, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        int mode = this.mode;
        String key = this.key;
        TransactionDetailActivity activity = this.activity;
        // Only mode 1 reaches onFetchError; mode 0 and every other value reach onFetchFailed.
        switch (mode) {
            case 1:
                TransactionDetailActivity.onFetchError(activity, key, error);
                return;
            default:
                TransactionDetailActivity.onFetchFailed(activity, key, error);
        }
    }

    @Override
    public final void onResponse(String response) {
        int mode = this.mode;
        TransactionDetailActivity activity = this.activity;
        String key = this.key;
        // Only mode 0 reaches onFetchSuccess, so mode 0 pairs onFetchSuccess with onFetchFailed
        // and mode 1 pairs forwardTrxImagesResult with onFetchError.
        switch (mode) {
            case 0:
                TransactionDetailActivity.onFetchSuccess(activity, key, response);
                return;
            default:
                TransactionDetailActivity.forwardTrxImagesResult(activity, key, response);
        }
    }
}
