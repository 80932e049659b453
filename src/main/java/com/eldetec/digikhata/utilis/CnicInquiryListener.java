package com.eldetec.digikhata.utilis;

import android.content.Context;

import com.android.volley.Response;
import com.eldetec.digikhata.model.PaymentModel;

/**
 * Response of ParentClass's CNIC inquiry for the payment model it was built with.
 */
public final class CnicInquiryListener implements Response.Listener {
    public final int kind;
    public final ParentClass owner;
    public final PaymentModel model;
    public final Context context;

    public CnicInquiryListener(ParentClass parentClass, PaymentModel paymentModel, Context context, int i) {
        this.kind = i;
        this.owner = parentClass;
        this.model = paymentModel;
        this.context = context;
    }

    @Override
    public final void onResponse(Object obj) {
        ParentClass.onCnicInquiryResponse(this.owner, this.model, this.context, (String) obj);
    }
}
