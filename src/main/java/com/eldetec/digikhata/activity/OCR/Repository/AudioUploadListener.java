package com.eldetec.digikhata.activity.OCR.Repository;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Forwards Volley results of the audio upload to AudioUploadRepository. */
public final class AudioUploadListener implements Response.Listener<NetworkResponse>, Response.ErrorListener {
    /**
     * One instance can act as both success and error listener. The repository creates two
     * instances around the same callback.
     */
    public final AudioUploadRepository.UploadCallback callback;

    public AudioUploadListener(AudioUploadRepository.UploadCallback callback) {
        this.callback = callback;
    }

    /**
     * Both results go through the repository's static dispatchers.
     */
    @Override
    public void onResponse(NetworkResponse response) {
        // Pass to the static helper method
        AudioUploadRepository.dispatchResponse(callback, response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Pass to the static helper method
        AudioUploadRepository.dispatchError(callback, error);
    }
}
