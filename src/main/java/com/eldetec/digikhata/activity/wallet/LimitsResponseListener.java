/*
 * Shared Volley listener for LimitsActivity requests, with a per-instance option that picks one
 * static handler on the success path and one on the failure path. Success handlers get either a
 * String or a NetworkResponse depending on the option, so the option must match what the request
 * delivers.
 */
package com.eldetec.digikhata.activity.wallet;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LimitsResponseListener implements Response.Listener, Response.ErrorListener {
    public final int option;
    public final LimitsActivity activity;

    public LimitsResponseListener(LimitsActivity limitsActivity, int i) {
        this.option = i;
        this.activity = limitsActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // Error cases are 1, 3 and 5; any other option, such as 0, 2 or 4, routes the failure to
        // onCodeError.
        switch (this.option) {
            case 1:
                LimitsActivity.onAddressError(this.activity, volleyError);
                return;
            case 3:
                LimitsActivity.onLimitsError(this.activity, volleyError);
                return;
            case 5:
                LimitsActivity.onBankStatementError(this.activity, volleyError);
                return;
            default:
                LimitsActivity.onCodeError(this.activity, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Option 2 alone expects a String; 0, 4 and every unlisted value are cast to
        // NetworkResponse.
        switch (this.option) {
            case 0:
                LimitsActivity.onAddressResponse(this.activity, (NetworkResponse) obj);
                return;
            case 2:
                LimitsActivity.onLimitsResponse(this.activity, (String) obj);
                return;
            case 4:
                LimitsActivity.onBankStatementResponse(this.activity, (NetworkResponse) obj);
                return;
            default:
                LimitsActivity.onCodeResponse(this.activity, (NetworkResponse) obj);
                return;
        }
    }
}
