/*
 * Sends an invoice image URL and a user id to the invoice-to-transaction endpoint as a multipart
 * POST and reports the outcome through UploadCallback. uploadInvoiceFile builds the request and
 * adds it to the app-wide queue. Volley later calls InvoiceUploadListener, which routes back into
 * dispatchResponse or dispatchError. Those static methods turn a response body into a JSONObject
 * for onSuccess, a body that is not JSON into onError, and a Volley failure into onVolleyError.
 * Nothing is kept between uploads except the context used to reach the queue.
 */
package com.eldetec.digikhata.activity.OCR.Repository;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.utilis.VolleySingleton;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Repository used to upload an invoice as multipart/form-data.
 * - Uses VolleyMultipartRequest.
 * - Sends the user id and the invoice image URL as form fields.
 */
public class InvoiceUploadRepository {

    private final Context context;

    /**
     * For each finished request one of these three methods is called, and onError only when the
     * response body cannot be parsed as JSON.
     */
    public interface UploadCallback {
        void onSuccess(JSONObject response);
        void onError(Exception e);
        void onVolleyError(VolleyError error);
    }

    public InvoiceUploadRepository(Context context) {
        this.context = context;
    }

    // These are called by InvoiceUploadListener
    public static void dispatchResponse(UploadCallback cb, NetworkResponse r) { parseUploadResponse(cb, r); }
    public static void dispatchError(UploadCallback cb, VolleyError e) { reportVolleyError(cb, e); }

    public void uploadInvoiceFile(String userId, String imageUrl, UploadCallback callback) {

        String API_ENDPOINT = "https://ai-api.app-backend.example/credit-scoring/invoice-to-transaction";

        Map<String, String> formData = new HashMap<>();
        formData.put("userId", userId);
        formData.put("image_url", imageUrl);

        VolleyMultipartRequest multipartRequest = new VolleyMultipartRequest(
                Request.Method.POST,
                API_ENDPOINT,
                null,
                formData,
                new HashMap<>(),
                // ** Use InvoiceUploadListener **
                new InvoiceUploadListener(callback),
                new InvoiceUploadListener(callback)
        );

        // 30000 ms is the first socket timeout; Volley's default retry count and backoff
        // multiplier decide how many more attempts follow and how the timeout grows.
        multipartRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        // All uploads share the app's one RequestQueue (VolleySingleton).
        VolleySingleton.getInstance(context).getRequestQueue().add(multipartRequest);
    }

    /**
     * The raw bytes are decoded as UTF-8, so a body of plain OK is not a JSON object and goes to
     * onError instead of onSuccess.
     */
    private static void parseUploadResponse(UploadCallback callback, NetworkResponse response) {
        try {
            String jsonResponse = new String(response.data, StandardCharsets.UTF_8);
            callback.onSuccess(new JSONObject(jsonResponse));
        } catch (JSONException e) {
            callback.onError(e);
        }
    }

    private static void reportVolleyError(UploadCallback callback, VolleyError error) {
        callback.onVolleyError(error);
    }
}
