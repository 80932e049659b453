/*
 * Hands the outcome of one Volley request to OrderDetailActivity's order-detail handlers, the
 * String body on success and the VolleyError on failure, keeping no state of its own beyond the
 * activity reference.
 */
package com.eldetec.digikhata.activity.wallet;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class OrderDetailResponseListener implements Response.Listener, Response.ErrorListener {
    public final OrderDetailActivity activity;

    public OrderDetailResponseListener(OrderDetailActivity orderDetailActivity) {
        this.activity = orderDetailActivity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        OrderDetailActivity.handleOrderDetailError(this.activity, volleyError);
    }

    @Override
    public final void onResponse(Object obj) {
        OrderDetailActivity.handleOrderDetailResponse(this.activity, (String) obj);
    }
}
