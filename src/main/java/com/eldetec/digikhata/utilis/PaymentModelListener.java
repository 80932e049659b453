package com.eldetec.digikhata.utilis;

import android.content.Context;

import com.android.volley.Response;
import com.eldetec.digikhata.model.PaymentModel;

/**
 * Response of ParentClass's link-account request for the payment model it was built with.
 */
public final class PaymentModelListener implements Response.Listener {
    public final int kind;
    public final ParentClass owner;
    public final PaymentModel model;
    public final Context context;

    public PaymentModelListener(ParentClass parentClass, PaymentModel paymentModel, Context context, int i) {
        this.kind = i;
        this.owner = parentClass;
        this.model = paymentModel;
        this.context = context;
    }

    @Override
    public final void onResponse(Object obj) {
        ParentClass.dispatchLinkAccountResponse(this.owner, this.model, this.context, (String) obj);
    }
}
