/*
 * Answers one Volley request for CartNewActivity. Success and failure both go to static activity
 * handlers together with the JSON body captured at construction, so each handler knows which
 * payload the reply belongs to.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class CartNewResponseListener implements Response.Listener, Response.ErrorListener {
    public final CartNewActivity activity;
    public final JSONObject body;

    public CartNewResponseListener(CartNewActivity cartNewActivity, JSONObject jSONObject) {
        this.activity = cartNewActivity;
        this.body = jSONObject;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        CartNewActivity.onSendToServerError(this.activity, this.body, volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        // The reply is cast to JSONObject, so a request that yields any other type throws
        // ClassCastException here.
        CartNewActivity.onServerResponse(this.activity, this.body, (JSONObject) obj);
    }
}
