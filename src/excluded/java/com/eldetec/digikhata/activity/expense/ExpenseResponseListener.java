/*
 * Acts as both the success and the error callback for Volley requests from ExpenseActivity. Each
 * outcome goes to a static handler of that activity, chosen by the action code fixed at
 * construction.
 */
package com.eldetec.digikhata.activity.expense;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;

public final class ExpenseResponseListener implements Response.ErrorListener, Response.Listener {
    public final int action;
    public final ExpenseActivity activity;

    public ExpenseResponseListener(ExpenseActivity expenseActivity, int i) {
        this.action = i;
        this.activity = expenseActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.action) {
            case 0:
                ExpenseActivity.onFetchError(this.activity, volleyError);
                break;
            case 2:
                ExpenseActivity.onSyncError(this.activity, volleyError);
                break;
            case 4:
                ExpenseActivity.onUploadError(this.activity, volleyError);
                break;
            // Codes 0, 2 and 4 have their own error handlers; 1, 3 and any other code share
            // onRequestError.
            default:
                ExpenseActivity.onRequestError(this.activity, volleyError);
                break;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        // Only code 1 expects a string body; every other code casts the response to a JSONArray,
        // so a mismatched request type fails here with a ClassCastException.
        switch (this.action) {
            case 1:
                ExpenseActivity.onStringResponse(this.activity, (String) obj);
                break;
            default:
                ExpenseActivity.onJsonArrayResponse(this.activity, (JSONArray) obj);
                break;
        }
    }
}
