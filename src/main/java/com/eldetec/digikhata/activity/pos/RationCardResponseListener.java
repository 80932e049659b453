/*
 * Acts as both success and error callback for the ration card batch update. Each outcome goes,
 * with the activity, to a fixed static RationCardActivity handler; unlike the other listeners
 * here, it has no kind.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class RationCardResponseListener implements Response.Listener, Response.ErrorListener {
    public final RationCardActivity activity;

    public RationCardResponseListener(RationCardActivity rationCardActivity) {
        this.activity = rationCardActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        RationCardActivity.onUpdateBatchError(this.activity, volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        // The reply is cast to JSONObject, so this listener fits only a request that yields JSON
        // objects.
        RationCardActivity.onUpdateBatchResponse(this.activity, (JSONObject) obj);
    }
}
