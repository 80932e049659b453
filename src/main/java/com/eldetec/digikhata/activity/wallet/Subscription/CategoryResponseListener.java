/*
 * Adapts Volley's success and error callbacks to CategoryActivity, sending a reply body to
 * handleCategoryResponse and a failure to showVolleyError.
 */
package com.eldetec.digikhata.activity.wallet.Subscription;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class CategoryResponseListener implements Response.Listener,Response.ErrorListener {
    public final CategoryActivity activity;

    public CategoryResponseListener(CategoryActivity activity) {
        this.activity=activity;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // The cast to String holds because this listener is registered on a StringRequest, which
        // delivers its body as a String.
        CategoryActivity.handleCategoryResponse(this.activity, (String) obj);
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        CategoryActivity.showVolleyError(this.activity, volleyError);
    }
}
