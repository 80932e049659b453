package com.eldetec.digikhata.activity.home;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.eldetec.digikhata.utilis.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

class AuthenticatedJsonArrayRequest extends JsonArrayRequest {
    final DashboardActivity$169 this$1;

    public AuthenticatedJsonArrayRequest(DashboardActivity$169 statusListener, int method, String url, JSONArray jsonRequest, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        this.this$1 = statusListener;
    }

    @Override // com.android.volley.Request
    public Map<String, String> getHeaders() {
        HashMap<String, String> hashMap = new HashMap<>();
        androidx.recyclerview.widget.a_2.B(new StringBuilder("Bearer "), MyApplication.loginToken, hashMap, "Authorization");
        return hashMap;
    }
}
