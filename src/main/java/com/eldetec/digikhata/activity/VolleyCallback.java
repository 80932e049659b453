package com.eldetec.digikhata.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of BackupActivity's OTP send request; kind 0 is the only request that uses it.
 */
public final class VolleyCallback implements Response.ErrorListener {
    public final BackupActivity activity;
    public final int kind;

    public VolleyCallback(BackupActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        BackupActivity.dispatchSendOtpError(activity, error);
    }
}
