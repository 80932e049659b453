package com.eldetec.digikhata.utilis;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error of ParentClass's link-account request.
 */
public final class ContextResponseListener implements Response.ErrorListener {
    public final int kind;
    public final ParentClass owner;
    public final Context context;

    public ContextResponseListener(ParentClass parentClass, Context context, int i) {
        this.kind = i;
        this.owner = parentClass;
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        ParentClass.onLinkAccountError(this.owner, this.context, volleyError);
    }
}
