package com.eldetec.digikhata.activity.payments.adapters;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Forwards one Volley request's success and failure to LedgerPaymentLinkRequest. A success response
 * must be a String, or the cast throws.
 */
public final class ClientSelectResponseListener implements Response.Listener, Response.ErrorListener {
   @Override
   public final void onErrorResponse(VolleyError error) {
      LedgerPaymentLinkRequest.handleError(error);
   }

   @Override
   public final void onResponse(Object response) {
      LedgerPaymentLinkRequest.handleResponse((String) response);
   }
}
