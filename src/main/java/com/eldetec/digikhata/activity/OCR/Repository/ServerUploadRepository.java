package com.eldetec.digikhata.activity.OCR.Repository;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.utilis.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Repository class (Model Layer) responsible for all network communication (Volley)
 * with the server endpoint to fetch the generated Server ID.
 */
public class ServerUploadRepository {

    /**
     * One queue per repository instance, built on the application context so it does not hold on
     * to an Activity.
     */
    private final RequestQueue requestQueue;

    /**
     * Defines the callback interface for asynchronous results from the server request.
     */
    public interface ServerIdCallback {
        /**
         * Called when the server request succeeds and a valid Server ID is extracted.
         * @param serverId The integer Server ID.
         */
        void onSuccess(int serverId);

        /**
         * Called when the server request fails due to network or parsing issues.
         * @param errorMessage A description of the error.
         */
        void onError(String errorMessage);
    }

    public ServerUploadRepository(@NonNull Context context) {
        // Use the application context to initialize the Volley Request Queue
        this.requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    // These are called by ServerUploadListener
    public static void dispatchResponse(ServerIdCallback cb, JSONObject o) { parseServerResponse(cb, o); }
    public static void dispatchError(ServerIdCallback cb, VolleyError e) { reportNetworkError(cb, e); }


    /**
     * Prepares and sends the JSON payload to the server using Volley JsonObjectRequest.
     */
    public void sendInvoiceRequest(
            @NonNull String serverUrl,
            @Nullable String businessId,
            @NonNull String invoiceImageUrl,
            @NonNull String isAudio,
            @NonNull JSONObject dataObject,
            @NonNull String appType,
            @NonNull String deviceId,
            @NonNull String platform,
            @NonNull String isInvoiceGenerated,
            @Nullable Map<String, String> additionalHeaders,
            @NonNull ServerIdCallback callback) {

        // Any JSONException while building the body ends in onError with a "JSON Build Error"
        // prefix. In that case no request is queued.
        try {
            JSONObject jsonBody = new JSONObject();

            // A null businessId is sent as an explicit JSON null. In org.json, put with a plain
            // null removes the key instead.
            jsonBody.put("business_id", businessId != null ? businessId : JSONObject.NULL);
            jsonBody.put("url", invoiceImageUrl);
            // Sent as the given string, not as a JSON boolean.
            jsonBody.put("is_voice", isAudio);
            // The @NonNull annotation is not enforced at runtime, so a null here falls back to an
            // empty object.
            jsonBody.put("request_data", dataObject != null ? dataObject : new JSONObject());
            jsonBody.put("app", appType);
            jsonBody.put("device_id", deviceId);
            jsonBody.put("platform", platform);
            // A failure here is only logged, and the request is still sent without "invoice_type".
            try {
                jsonBody.put("invoice_type", isInvoiceGenerated); // Use the parameter
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonBody.toString();

            // Create the POST request using ServerUploadListener
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    serverUrl,
                    jsonBody,
                    // ** Use ServerUploadListener **
                    new ServerUploadListener(callback),
                    new ServerUploadListener(callback)
            ) {
                // Volley calls this when it sends the request, so the token is read from
                // MyApplication.loginToken at send time, not when the request is built.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Accept", "application/json");
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                    return headers;
                }
            };

            // Volley delivers the response and error listeners on the main thread.
            requestQueue.add(request);

        } catch (JSONException e) {
            String errorMessage = "JSON Build Error: " + e.getMessage();
            callback.onError(errorMessage);
        }
    }

    /**
     * Parses the server response to extract the serverId from the nested data object and notifies the callback.
     */
    private static void parseServerResponse(ServerIdCallback callback, JSONObject response) {
        try {
            // Success needs "success" to be true and "data" to be present. A missing "success"
            // counts as false.
            if (response.optBoolean("success", false) && response.has("data")) {
                // Throws when "data" is not an object, for example JSON null or an array. That is
                // reported as a "JSON Parse Error".
                JSONObject dataObject = response.getJSONObject("data");
                // optInt coerces numeric strings, so "42" becomes 42. A missing or non-numeric
                // value becomes -1, which is the sentinel below. A real id of -1 is therefore
                // reported as missing.
                int serverId = dataObject.optInt("serverId", -1);

                if (serverId != -1) {
                    callback.onSuccess(serverId);
                } else {
                    callback.onError("Missing serverId in response.");
                }
            } else {
                // Falls back to "Request failed." when the server sends no message.
                String message = response.optString("message", "Request failed.");
                callback.onError("Server Error: " + message);
            }
        } catch (JSONException e) {
            callback.onError("JSON Parse Error: " + e.getMessage());
        }
    }

    /**
     * Reports network or HTTP status errors to the callback.
     */
    private static void reportNetworkError(ServerIdCallback callback, VolleyError error) {
        // VolleyError.toString() gives the exception class name and its message.
        String errorMessage = "Network Error: " + error.toString();
        callback.onError(errorMessage);
    }
}
