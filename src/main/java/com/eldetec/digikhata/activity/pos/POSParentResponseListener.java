/*
 * Shares one Volley success listener between POSActivity and POS2Activity for a token refresh,
 * carrying two strings fixed at construction and passing them along with the response body.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.eldetec.digikhata.utilis.ParentClass;

/** Routes a Volley response to POS2Activity (action 0) or POSActivity (otherwise). */
public final class POSParentResponseListener implements Response.Listener {
    public final int action;
    /**
     * Held as the common ParentClass type and cast to the concrete activity only when a response
     * arrives.
     */
    public final ParentClass parent;
    public final String firstArg;
    public final String secondArg;

    public POSParentResponseListener(ParentClass parentClass, String firstArg, String secondArg, int i) {
        this.action = i;
        this.parent = parentClass;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onResponse(Object obj) {
        int i = this.action;
        String firstArg = this.firstArg;
        String secondArg = this.secondArg;
        ParentClass parentClass = this.parent;
        // The code must match the activity: code 0 needs a POS2Activity and any other code needs a
        // POSActivity, or the cast throws ClassCastException. In both branches the response body
        // is cast to String.
        if (i != 0) {
            POSActivity.onTokenRefreshResponse((POSActivity) parentClass, firstArg, secondArg, (String) obj);
        } else {
            POS2Activity.onTokenRefreshed((POS2Activity) parentClass, firstArg, secondArg, (String) obj);
        }
    }
}
