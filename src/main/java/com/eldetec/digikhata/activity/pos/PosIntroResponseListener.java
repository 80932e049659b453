/*
 * Volley listener for one request that passes a success body, cast to String, to
 * POSIntroActivity's send-to-bank response handler and any VolleyError to its send-to-bank error
 * handler.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PosIntroResponseListener implements Response.Listener, Response.ErrorListener {
    public final POSIntroActivity activity;

    public PosIntroResponseListener(POSIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        POSIntroActivity.handleSendToBankError(this.activity, volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        POSIntroActivity.handleSendToBankResponse(this.activity, (String) obj);
    }
}
