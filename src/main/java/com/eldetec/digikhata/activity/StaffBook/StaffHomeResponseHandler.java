/*
 * Acts as the Volley success and error listener for StaffHome requests, passing the stored request
 * name and the result to a static StaffHome handler. Type 0 pairs the pager response and error
 * handlers; type 1 pairs the staff-list ones.
 */
package com.eldetec.digikhata.activity.StaffBook;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class StaffHomeResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int type;
    public final StaffHome staffHome;
    public final String requestName;

    public StaffHomeResponseHandler(StaffHome staffHome, String requestName, int type) {
        this.type = type;
        this.staffHome = staffHome;
        this.requestName = requestName;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        int type = this.type;
        String requestName = this.requestName;
        StaffHome staffHome = this.staffHome;
        // With only case 1 listed, type 0 reaches the pager error handler through default.
        switch (type) {
            case 1:
                StaffHome.onStaffListError(staffHome, requestName, volleyError);
                return;
            default:
                StaffHome.onPagerError(staffHome, requestName, volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        int type = this.type;
        StaffHome staffHome = this.staffHome;
        String requestName = this.requestName;
        // The request must deliver a String; any other body type fails this cast with
        // ClassCastException.
        String response = (String) obj;
        switch (type) {
            case 0:
                StaffHome.onPagerResponse(staffHome, requestName, response);
                return;
            default:
                StaffHome.onStaffListResponse(staffHome, requestName, response);
                return;
        }
    }
}
