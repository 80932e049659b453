/*
 * Forwards one Volley request's String body or VolleyError to TelemartReportActivity's report
 * handlers, keeping nothing but the activity; the String cast in onResponse requires a
 * string-producing request.
 */
package com.eldetec.digikhata.activity.wallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TelemartReportResponseListener implements Response.Listener, Response.ErrorListener {
    public final TelemartReportActivity activity;

    public TelemartReportResponseListener(TelemartReportActivity telemartReportActivity) {
        this.activity = telemartReportActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        TelemartReportActivity.onTelemartReportError(this.activity, volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        TelemartReportActivity.onTelemartReportResponse(this.activity, (String) obj);
    }
}
