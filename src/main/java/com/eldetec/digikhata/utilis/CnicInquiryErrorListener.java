package com.eldetec.digikhata.utilis;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Errors of ParentClass's wallet requests: kind 0 EP registration, 2 CNIC payment, 3 CNIC inquiry.
 */
public final class CnicInquiryErrorListener implements Response.ErrorListener {
    public final int kind;
    public final ParentClass owner;
    public final Context context;

    public CnicInquiryErrorListener(ParentClass parentClass, Context context, int i) {
        this.kind = i;
        this.owner = parentClass;
        this.context = context;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            case 0:
                ParentClass.onEpRegistrationError(this.owner, this.context, volleyError);
                return;
            case 2:
                ParentClass.onCnicPaymentError(this.owner, this.context, volleyError);
                return;
            default:
                ParentClass.onCnicInquiryError(this.owner, this.context, volleyError);
                return;
        }
    }
}
