package com.eldetec.digikhata.activity;

import com.android.volley.Response;

/**
 * Reply of BackupActivity's token refresh: the new token, then the sync step named by api goes on
 * (runFurther as the step was asked with).
 */
public final class RefreshTokenListener implements Response.Listener<String> {
    public final BackupActivity activity;
    public final String api;
    public final boolean runFurther;
    public final int kind;

    public RefreshTokenListener(BackupActivity activity, String api, boolean runFurther, int kind) {
        this.activity = activity;
        this.api = api;
        this.runFurther = runFurther;
        this.kind = kind;
    }

    @Override
    public void onResponse(String response) {
        BackupActivity.onStringResponse(activity, api, runFurther, response);
    }
}
