/*
 * One instance serves as both the success and the error callback of a Volley request, and routes
 * each outcome to a static DetailReportActivity handler.
 */
package com.eldetec.digikhata.activity.pos;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class DetailReportResponseListener implements Response.Listener, Response.ErrorListener {
    public final DetailReportActivity activity;

    public DetailReportResponseListener(DetailReportActivity detailReportActivity) {
        this.activity = detailReportActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        DetailReportActivity.onReportError(this.activity, volleyError);
    }

    /**
     * The raw Listener type makes the parameter an Object. It is cast to JSONObject, so a request
     * that delivers any other type throws ClassCastException here.
     */
    @Override
    public final void onResponse(Object response) {
        DetailReportActivity.onReportResponse(this.activity, (JSONObject) response);
    }
}
