/*
 * Volley error listener that returns a failed request's VolleyError to the
 * UserStatusUpdateListener that issued it, through one of two static relays chosen by opcode.
 */
package com.eldetec.digikhata.activity.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DashboardErrorDispatch implements Response.ErrorListener {
    public final int opcode;
    public final UserStatusUpdateListener owner;

    public DashboardErrorDispatch(UserStatusUpdateListener owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only 0 selects relayUpdateErrorLogged; every other value uses
        // relayUpdateErrorFromLambda.
        switch (opcode) {
            case 0:
                UserStatusUpdateListener.relayUpdateErrorLogged(owner, error);
                break;
            default:
                UserStatusUpdateListener.relayUpdateErrorFromLambda(owner, error);
                break;
        }
    }
}
