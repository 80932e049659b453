/*
 * Volley listener for RegistrationActivity whose option only affects failures; successes for every
 * option go to invokeSendOtpResponse with the String body.
 */
package com.eldetec.digikhata.activity.wallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class RegistrationResponseListener implements Response.Listener, Response.ErrorListener {
    public final int option;
    public final RegistrationActivity activity;

    public RegistrationResponseListener(RegistrationActivity registrationActivity, int i) {
        this.option = i;
        this.activity = registrationActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Option 1 reports the failure as an OTP-send error; any other value, including 0, goes to
        // invokeVerifyJazzError.
        switch (this.option) {
            case 1:
                RegistrationActivity.invokeSendOtpError(this.activity, volleyError);
                return;
            default:
                RegistrationActivity.invokeVerifyJazzError(this.activity, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Casts to String, so the request must produce a string body.
        RegistrationActivity.invokeSendOtpResponse(this.activity, (String) obj);
    }
}
