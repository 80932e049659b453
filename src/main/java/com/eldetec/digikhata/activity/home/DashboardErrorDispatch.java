package com.eldetec.digikhata.activity.home;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DashboardErrorDispatch implements Response.ErrorListener {
    public final int opcode;
    public final DashboardActivity$169 owner;

    /**
     * The opcode is not checked, so any value other than 0 acts as the secondary route.
     */
    public DashboardErrorDispatch(DashboardActivity$169 owner, int opcode) {
        this.opcode = opcode;
        this.owner = owner;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Only 0 goes to onPrimaryError, and every other value goes to onSecondaryError.
        switch (opcode) {
            case 0:
                DashboardActivity$169.relayUpdateErrorLogged(owner, error);
                break;
            default:
                DashboardActivity$169.relayUpdateErrorFromLambda(owner, error);
                break;
        }
    }
}
