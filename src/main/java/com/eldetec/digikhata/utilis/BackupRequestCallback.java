package com.eldetec.digikhata.utilis;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

/**
 * Image sync requests of ParentClass: kinds 0/1 transaction images, 6/7 cash images (response,
 * error).
 */
public final class BackupRequestCallback implements Response.Listener, Response.ErrorListener {
    public final int kind;
    public final ParentClass owner;
    public final boolean flag;

    public BackupRequestCallback(ParentClass parentClass, boolean z, int i) {
        this.kind = i;
        this.owner = parentClass;
        this.flag = z;
    }

    @Override
    public final void onResponse(Object obj) {
        switch (this.kind) {
            case 0:
                ParentClass.onTransactionImagesResponse(this.owner, (JSONArray) obj, this.flag);
                return;
            default:
                ParentClass.dispatchCashImagesApiResponse(this.owner, (JSONArray) obj, this.flag);
                return;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            case 1:
                ParentClass.dispatchTransactionImagesApiError(this.owner, this.flag, volleyError);
                return;
            default:
                ParentClass.dispatchCashImagesApiError(this.owner, this.flag, volleyError);
                return;
        }
    }
}
