package com.eldetec.digikhata.activity.OCR.Repository;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses the Volley library and a custom VolleyMultipartRequest
 * to send the user id and audio URL as 'form-data' to the server.
 * Responses are delivered through AudioUploadListener.
 */
public class AudioUploadRepository {

    private final Context context;

    public interface UploadCallback {
        void onSuccess(JSONObject response);
        void onError(Exception e);
        void onVolleyError(VolleyError error);
    }

    public AudioUploadRepository(Context context) {
        this.context = context;
    }

    // These are called by AudioUploadListener
    public static void dispatchResponse(UploadCallback cb, NetworkResponse r) { parseUploadResponse(cb, r); }
    /**
     * Both static dispatchers exist so AudioUploadListener can reach the private handlers. Every
     * upload result ends in exactly one of the three UploadCallback methods.
     */
    public static void dispatchError(UploadCallback cb, VolleyError e) { reportVolleyError(cb, e); }

    /**
     * Executes the Multipart POST upload using the Volley library.
     */
    public void uploadInvoiceFile(String userId, String audioUrl, UploadCallback callback) {

        // The API endpoint URL
        String API_ENDPOINT = "https://ai-api.app-backend.example/credit-scoring/speech-to-transaction";

        // These become the only two text parts of the multipart body, under the names "userId" and
        // "audio_url".
        HashMap<String, String> formData = new HashMap<>();
        formData.put("userId", userId);
        formData.put("audio_url", audioUrl);


        // Create the custom Volley request
        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(
                Request.Method.POST,
                API_ENDPOINT,
                null,
                formData,
                new HashMap<>(),
                // ** Use AudioUploadListener **
                new AudioUploadListener(callback),
                new AudioUploadListener(callback)
        );

        // Set a longer timeout
        int socketTimeout = 30000; // 30 seconds
        // With Volley's default of one retry and a backoff of 1, the first attempt waits 30 s and
        // the retry waits 60 s. The retry resends the same POST.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // Get the Volley Request Queue and add the request
        RequestQueue queue = VolleySingleton.getInstance(context).getRequestQueue();
        // All calls share the app's one RequestQueue (VolleySingleton).
        queue.add(multipartRequest);
    }

    /**
     * Handles the success response from the server.
     */
    private static void parseUploadResponse(UploadCallback callback, NetworkResponse response) {
        try {
            // The body is always decoded as UTF-8, whatever charset the response declares. An
            // empty or non-JSON body makes JSONObject throw, so it reaches onError, not
            // onVolleyError.
            String jsonResponse = new String(response.data, StandardCharsets.UTF_8);
            callback.onSuccess(new JSONObject(jsonResponse));
        } catch (JSONException e) {
            callback.onError(e);
        }
    }

    /**
     * Handles the error response from the server (Volley-specific).
     */
    private static void reportVolleyError(UploadCallback callback, VolleyError error) {
        callback.onVolleyError(error);
    }
}
