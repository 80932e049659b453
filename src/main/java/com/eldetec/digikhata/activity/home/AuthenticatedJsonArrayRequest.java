/*
 * Volley JSON array request that sends an Authorization header made from the "Bearer " prefix and
 * the login token held in MyApplication.
 */
package com.eldetec.digikhata.activity.home;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.utilis.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

class AuthenticatedJsonArrayRequest extends JsonArrayRequest {
    final UserStatusUpdateListener statusListener;

    public AuthenticatedJsonArrayRequest(UserStatusUpdateListener statusListener, int method, String url, JSONArray jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.statusListener = statusListener;
    }

    @Override // com.android.volley.Request
    public Map<String, String> getHeaders() {
        // A new map is built on each call, so the token is read when Volley asks for headers and
        // not when the request is built; the returned map is the whole header set for this
        // request.
        HashMap<String, String> hashMap = new HashMap<>();
        androidx.recyclerview.widget.ScreenHelpers.putAppended(new StringBuilder("Bearer "), MyApplication.loginToken, hashMap, "Authorization");
        return hashMap;
    }
}
