/*
 * Acts as both the success and the error callback of one Volley request. It keeps the activity and
 * the JSON body that was sent, so either static handler in DigiPOSActivity receives the original
 * request along with the outcome. A success response that is not a JSONObject fails the cast.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class DigiPOSResponseListener
        implements Response.Listener,
        Response.ErrorListener {

    public final DigiPOSActivity activity;

    public final JSONObject request;

    public DigiPOSResponseListener(DigiPOSActivity activity, JSONObject request) {
        this.activity = activity;
        this.request = request;
    }

    public final void onErrorResponse(VolleyError error) {
        DigiPOSActivity.onSendToServerError(activity, request, error);
    }

    public final void onResponse(Object obj) {
        DigiPOSActivity.onSendToServerResponse( activity, request, (JSONObject) obj);
    }
}
