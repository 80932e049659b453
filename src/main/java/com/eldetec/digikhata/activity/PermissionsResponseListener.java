/*
 * Passes the reply of the assigned-permissions request to UsersActivity's static handlers. It
 * keeps no activity, so those handlers can only work with static state such as shared preferences.
 */
package com.eldetec.digikhata.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class PermissionsResponseListener implements Response.Listener, Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        UsersActivity.handleAssignedPermissionsError(volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        // The cast requires a String reply, which StringRequest delivers.
        UsersActivity.handleAssignedPermissionsResponse((String) obj);
    }
}
