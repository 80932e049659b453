package com.eldetec.digikhata.utilis;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

/**
 * Client sync request of ParentClass: kind 9 the response, 10 the error.
 */
public final class BackupResponseHandler implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final ParentClass owner;
    public final boolean flag;

    public BackupResponseHandler(ParentClass parentClass, boolean z, int i) {
        this.kind = i;
        this.owner = parentClass;
        this.flag = z;
    }

    @Override
    public final void onResponse(Object obj) {
        ParentClass.onClientResponse(this.owner, (JSONArray) obj, this.flag);
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ParentClass.onClientError(this.owner, this.flag, volleyError);
    }
}
