package com.eldetec.digikhata.activity.OCR.Repository;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/** Forwards Volley results of the server request to ServerUploadRepository. */
public final class ServerUploadListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Serves as both the JSON response listener and the error listener. Each instance wraps one
     * ServerIdCallback.
     */
    public final ServerUploadRepository.ServerIdCallback callback;

    public ServerUploadListener(ServerUploadRepository.ServerIdCallback callback) {
        this.callback = callback;
    }

    /**
     * Parsing and error text are built only in ServerUploadRepository.
     */
    @Override
    public void onResponse(JSONObject response) {
        // Pass to the static helper method
        ServerUploadRepository.dispatchResponse(callback, response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Pass to the static helper method
        ServerUploadRepository.dispatchError(callback, error);
    }
}
