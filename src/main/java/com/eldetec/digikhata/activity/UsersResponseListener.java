/*
 * Carries both results of the sub-user list request back to the UsersActivity that sent it: a
 * String reply goes to handleUsersResponse and a Volley error goes to handleUsersError.
 */
package com.eldetec.digikhata.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class UsersResponseListener implements Response.Listener, Response.ErrorListener {
    public final UsersActivity activity;

    public UsersResponseListener(UsersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        activity.handleUsersError(volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        activity.handleUsersResponse((String) obj);
    }
}
