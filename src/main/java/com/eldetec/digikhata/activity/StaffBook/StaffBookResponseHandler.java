/*
 * Serves as both the success and the error listener for a Volley request made by
 * StaffBookActivity, forwarding each outcome with the stored request name to a static activity
 * handler. The type picks the request kind: 0 pairs the open-staff-book response and error
 * handlers, 1 pairs the add-staff ones.
 */
package com.eldetec.digikhata.activity.StaffBook;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StaffBookResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int type;
    public final StaffBookActivity staffBookActivity;
    public final String requestName;

    public StaffBookResponseHandler(StaffBookActivity staffBookActivity, String requestName, int type) {
        this.type = type;
        this.staffBookActivity = staffBookActivity;
        this.requestName = requestName;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int type = this.type;
        String requestName = this.requestName;
        StaffBookActivity staffBookActivity = this.staffBookActivity;
        // Errors match on 1, so type 0 reaches the open-staff-book error handler through default.
        switch (type) {
            case 1:
                StaffBookActivity.onAddStaffError(staffBookActivity, requestName, volleyError);
                return;
            default:
                StaffBookActivity.onOpenStaffBookError(staffBookActivity, requestName, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int type = this.type;
        StaffBookActivity staffBookActivity = this.staffBookActivity;
        String requestName = this.requestName;
        // The cast needs a request that delivers a String body; any other object throws
        // ClassCastException here.
        String response = (String) obj;
        switch (type) {
            case 0:
                StaffBookActivity.onOpenStaffBookResponse(staffBookActivity, requestName, response);
                return;
            default:
                StaffBookActivity.onAddStaffResponse(staffBookActivity, requestName, response);
                return;
        }
    }
}
