/*
 * Volley listener for BackupActivity requests whose error handling depends on kind, while every
 * success goes to the get-link handler with a String body.
 */
package com.eldetec.digikhata.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BackupVolleyListener implements Response.ErrorListener, Response.Listener {
    public final int kind;
    public final BackupActivity activity;

    public BackupVolleyListener(BackupActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.kind) {
            case 0: {
                BackupActivity.invokeGetLinkError(this.activity, error);
                return;
            }
            case 1: {
                BackupActivity.handleOtpError(this.activity, error);
                return;
            }
        }
        BackupActivity.handleRequestError(this.activity, error);
    }

    @Override
    public final void onResponse(Object object) {
        BackupActivity.invokeGetLinkSuccess(this.activity, (String)object);
    }
}
