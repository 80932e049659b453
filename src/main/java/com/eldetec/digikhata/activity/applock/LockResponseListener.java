package com.eldetec.digikhata.activity.applock;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Passes Volley callbacks to static handlers on LockScreenActivty, with callbackType choosing
 * which success handler runs.
 */
public final class LockResponseListener implements Response.Listener, Response.ErrorListener {
    public final int callbackType;
    public final LockScreenActivty activity;

    public LockResponseListener(LockScreenActivty activityVal, int callbackVal) {
        callbackType = callbackVal;
        activity = activityVal;
    }

    /**
     * Every error, whatever the callbackType, goes to the same error handler on LockScreenActivty.
     */
    @Override
    public final void onErrorResponse(VolleyError response) {
        LockScreenActivty.verifyJazzError(activity, response);
    }

    @Override
    public final void onResponse(Object response) {
        int callback = callbackType;
        LockScreenActivty thisRef = activity;
        // Expects a String body; any other response type would throw ClassCastException here.
        String responseVal = (String) response;
        // A callbackType of 0 goes to the verify handler, and any other value goes to
        // sendOtpResponse.
        switch (callback) {
            case 0:
                LockScreenActivty.verifyJazzResponse(thisRef, responseVal);
                return;

            default:
                LockScreenActivty.sendOtpResponse(thisRef, responseVal);
        }
    }
}
