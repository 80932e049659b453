package com.eldetec.digikhata.activity;

import com.android.volley.Response;

/**
 * Reply of BackupActivity's OTP send request (type "send", "resend" or "voice"); kind 0 is the
 * only request that uses it.
 */
public final class OtpResponseListener implements Response.Listener<String> {
    public final BackupActivity activity;
    public final String type;
    public final int kind;

    public OtpResponseListener(BackupActivity activity, String type, int kind) {
        this.activity = activity;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        BackupActivity.dispatchSendOtpResult(activity, type, response);
    }
}
