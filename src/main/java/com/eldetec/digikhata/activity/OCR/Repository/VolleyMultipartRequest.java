package com.eldetec.digikhata.activity.OCR.Repository;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import java.util.Map;

/**
 * The AI uploads' multipart request: the wallet's multipart request with its headers (null: none
 * extra), text fields and files given up front.
 */
public class VolleyMultipartRequest extends com.eldetec.digikhata.activity.wallet.VolleyMultipartRequest {
    private final Map<String, String> headers;
    private final Map<String, String> params;
    private final Map<String, DataPart> files;

    public VolleyMultipartRequest(int method, String url, Map<String, String> headers, Map<String, String> params,
                                  Map<String, DataPart> files, Response.Listener<NetworkResponse> listener,
                                  Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.headers = headers;
        this.params = params;
        this.files = files;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, DataPart> getByteData() {
        return files;
    }
}
