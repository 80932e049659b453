/*
 * A single Volley listener forwards results to POSActivity callbacks chosen by kind. On success,
 * kind 0 expects a String farmer-status reply and every other kind a JSONObject batch reply. On
 * error, kind 2 goes to the batch-update error handler and every other kind to the token-refresh
 * error handler.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Volley callback that forwards responses and errors to {@link POSActivity},
 * choosing the target method by {@code kind}.
 */
public final class PosResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final POSActivity activity;

    public PosResponseHandler(POSActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override public void onResponse(Object response) {
        switch (kind) {
            // The cast must match the request's response type, or a ClassCastException is thrown
            // here.
            case 0: POSActivity.onFarmerStatusResponse(activity, (String) response); return;
            default: POSActivity.onBatchUpdated(activity, (JSONObject) response); return;
        }
    }
    @Override public void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 2: POSActivity.onBatchUpdateError(activity, error); return;
            default: POSActivity.onTokenRefreshError(activity, error);
        }
    }
}
