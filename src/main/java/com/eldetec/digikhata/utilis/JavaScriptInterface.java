/*
 * Exposes a fixed header map to JavaScript in a WebView. getHeader returns the value for a key, or
 * null when the key is absent.
 */
package com.eldetec.digikhata.utilis;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.Map;

public class JavaScriptInterface {
    private Context mContext;
    private Map<String, String> headers;

    public JavaScriptInterface(Context context, Map<String, String> headers) {
        mContext = context;
        this.headers = headers;
    }

    @JavascriptInterface
    public String getHeader(String key) {
        return headers.get(key);
    }
}
