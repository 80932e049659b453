package com.eldetec.digikhata.activity.payments.adapters;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Forwards one Volley request's success and failure to ClientSelectAdapter$1. A success response
 * must be a String, or the cast throws.
 */
public final class ClientSelectResponseListener implements Response.Listener, Response.ErrorListener {
   @Override
   public final void onErrorResponse(VolleyError error) {
      ClientSelectAdapter$1.handleError(error);
   }

   @Override
   public final void onResponse(Object response) {
      ClientSelectAdapter$1.handleResponse((String) response);
   }
}
