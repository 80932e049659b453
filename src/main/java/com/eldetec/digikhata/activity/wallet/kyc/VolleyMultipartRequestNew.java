/*
 * A Volley request that sends form parameters and hands the raw NetworkResponse back. Volley calls
 * getHeaders and getParams while building the request, then parseNetworkResponse, then
 * deliverResponse. deliverResponse passes the response, unchanged, to the listener given to the
 * constructor. DataPart pairs a file name with its bytes.
 */
package com.eldetec.digikhata.activity.wallet.kyc;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VolleyMultipartRequestNew extends Request<NetworkResponse> implements VolleyMultipartRequestNewI {

    private final Response.Listener<NetworkResponse> listener;
    /**
     * Shared across calls to getHeaders; each call puts the same Content-Type key again,
     * overwriting the earlier value rather than adding a second one.
     */
    private final Map<String, String> headers = new HashMap<>();
    private final Map<String, String> params;
    private final Map<String, File> fileUploads;

    public VolleyMultipartRequestNew(int method, String url, Map<String, String> params, Map<String, File> fileUploads, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.params = params;
        this.fileUploads = fileUploads;
        this.listener = listener;
    }

    private byte[] readFile(File file) throws IOException {
        // Reads the whole file into memory in 1024-byte chunks, so the returned array is as large
        // as the file; read returns -1 at end of file, which ends the loop.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        FileInputStream fis = new FileInputStream(file);
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = fis.read(buffer)) != -1) {
            bos.write(buffer, 0, bytesRead);
        }
        fis.close();
        return bos.toByteArray();
    }

    @Override
    public Map<String, String> getHeaders() {
        // getBodyContentType is not overridden here, so the header carries Volley's default body
        // type for the request.
        headers.put("Content-Type", getBodyContentType());
        return headers;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The body is not decoded; the response is wrapped as it is, with a cache entry built from
        // its headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void deliverResponse(NetworkResponse response) {
        listener.onResponse(response);
    }

    public static class DataPart {
        private final String fileName;
        private final byte[] content;

        public DataPart(String fileName, byte[] content) {
            this.fileName = fileName;
            this.content = content;
        }

        public byte[] getContent() {
            return content;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
