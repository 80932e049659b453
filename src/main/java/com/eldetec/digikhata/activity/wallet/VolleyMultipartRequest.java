package com.eldetec.digikhata.activity.wallet;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.eldetec.digikhata.activity.wallet.kyc.VolleyMultipartRequestNew;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * multipart/form-data upload: the text fields of getParams() and the files of getByteData(), which
 * callers override. The raw NetworkResponse goes to the listener.
 */
public class VolleyMultipartRequest extends Request<NetworkResponse> {
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final Response.Listener<NetworkResponse> listener;

    public VolleyMultipartRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    /** Files to send, by form field name. */
    public Map<String, DataPart> getByteData() throws AuthFailureError {
        return new HashMap<>();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Map<String, String> params = getParams();
        if (params != null)
            for (Map.Entry<String, String> e : params.entrySet())
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
                        + (e.getValue() == null ? "" : e.getValue()) + "\r\n");
        Map<String, DataPart> files = getByteData();
        if (files != null)
            for (Map.Entry<String, DataPart> e : files.entrySet()) {
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + e.getValue().getFileName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                byte[] content = e.getValue().getContent();
                if (content != null) out.write(content, 0, content.length);
                write(out, "\r\n");
            }
        write(out, "--" + boundary + "--\r\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    /** A file of the upload: its name and bytes (the same holder as the kyc upload's). */
    public static class DataPart extends VolleyMultipartRequestNew.DataPart {
        public DataPart(String fileName, byte[] content) {
            super(fileName, content);
        }
    }
}
