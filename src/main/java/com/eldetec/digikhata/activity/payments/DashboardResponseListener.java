/*
 * Serves as both the success callback and the error callback of one Volley request, carrying the
 * number it was built with into either outcome. A response body is cast to String and handed, with
 * the number, to forwardSendOtp. A VolleyError goes, with the number, to handleSendOtpResult.
 */
package com.eldetec.digikhata.activity.payments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class DashboardResponseListener implements Response.Listener, Response.ErrorListener {
    public final PaymentDashboardActivity activity;
    public final String number;

    public DashboardResponseListener(PaymentDashboardActivity paymentDashboardActivity, String number) {
        this.activity = paymentDashboardActivity;
        this.number = number;
    }

    @Override
    public final void onResponse(Object obj) {
        PaymentDashboardActivity.forwardSendOtp(this.activity, this.number, (String) obj);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        PaymentDashboardActivity.handleSendOtpResult(this.activity, this.number, volleyError);
    }
}
