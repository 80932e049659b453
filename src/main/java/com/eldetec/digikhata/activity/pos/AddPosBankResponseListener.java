/*
 * Single Volley listener for both success and error callbacks, forwarding each to a static
 * AddPOSBankActivity handler picked by the action code. The two callbacks branch on different
 * codes: errors treat 0 as the save case, successes treat 1 as the get-bank case, and every other
 * code goes to the title handlers.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class AddPosBankResponseListener implements Response.ErrorListener, Response.Listener {
    public final int action;
    public final AddPOSBankActivity activity;

    public AddPosBankResponseListener(AddPOSBankActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.action) {
            case 0:
                AddPOSBankActivity.onSavePosBankError(this.activity, volleyError);
                return;
            default:
                AddPOSBankActivity.onFetchTitleError(this.activity, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.action) {
            case 1:
                // The body is cast to String, so the request must deliver string responses; any
                // other type throws ClassCastException here.
                AddPOSBankActivity.onGetPosBankResponse(this.activity, (String) obj);
                return;
            default:
                AddPOSBankActivity.onFetchTitleResponse(this.activity, (String) obj);
                return;
        }
    }
}
