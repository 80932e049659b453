package com.eldetec.digikhata.activity.payments.bottomsheets;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Forwards one Volley request's success and failure to CustomerPaymentLinkRequest. A success response
 * must be a String, or the cast throws.
 */
public final class CustomersResponseListener implements Response.Listener, Response.ErrorListener {
   @Override
   public final void onErrorResponse(VolleyError error) {
      CustomerPaymentLinkRequest.handleError(error);
   }

   @Override
   public final void onResponse(Object response) {
      CustomerPaymentLinkRequest.handleResponse((String) response);
   }
}
