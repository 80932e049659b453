package com.eldetec.digikhata.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of BackupActivity's token refresh (kind 1, the only one used).
 */
public final class BackupErrorListener implements Response.ErrorListener {
    public final BackupActivity activity;
    public final int kind;

    public BackupErrorListener(BackupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BackupActivity.relayRefreshTokenError(activity, error);
    }
}
