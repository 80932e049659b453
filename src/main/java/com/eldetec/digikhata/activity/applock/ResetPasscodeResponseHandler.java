/*
 * Sends a Volley string request's result back to ResetPasscodeActivity through its static
 * callbacks. The action given at construction picks which success callback gets the response body.
 * Errors take a single path whatever the action is.
 */
package com.eldetec.digikhata.activity.applock;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ResetPasscodeResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    private final ResetPasscodeActivity activity;

    public ResetPasscodeResponseHandler(ResetPasscodeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        int action = this.action;
        ResetPasscodeActivity activity = this.activity;
        String body = response;
        switch (action) {
            case 0:
                ResetPasscodeActivity.onSendOtpResponse(activity, body);
                break;
            // Any action other than 0 reaches this branch.
            default:
                ResetPasscodeActivity.onVerifyByJazzResponse(activity,
                        body);
                break;
        }
    }

    /**
     * Every failure goes to the verify error callback, also for action 0.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        ResetPasscodeActivity.onVerifyByJazzError(this.activity, error);
    }

    // Selects which activity callback handles a successful response
    private final int action;
}
