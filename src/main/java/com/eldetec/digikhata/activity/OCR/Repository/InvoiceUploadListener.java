package com.eldetec.digikhata.activity.OCR.Repository;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Forwards Volley results of the invoice upload to InvoiceUploadRepository. */
public final class InvoiceUploadListener implements Response.Listener<NetworkResponse>, Response.ErrorListener {
    /**
     * Implements both Volley listener roles. The repository passes two instances that share one
     * callback.
     */
    public final InvoiceUploadRepository.UploadCallback callback;

    public InvoiceUploadListener(InvoiceUploadRepository.UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Forwarding keeps the parsing in InvoiceUploadRepository.
     */
    @Override
    public void onResponse(NetworkResponse response) {
        // Pass to the static helper method
        InvoiceUploadRepository.dispatchResponse(callback, response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Pass to the static helper method
        InvoiceUploadRepository.dispatchError(callback, error);
    }
}
