/*
 * Acts as both the success and the error callback for a Volley request from ExpenseDetailActivity.
 * Each outcome goes, with the stored string value, to a static handler of that activity selected
 * by the action code.
 */
package com.eldetec.digikhata.activity.expense;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ExpenseDetailResponseListener implements Response.Listener, Response.ErrorListener {
    public final int action;
    public final ExpenseDetailActivity activity;
    public final String value;

    public ExpenseDetailResponseListener(ExpenseDetailActivity expenseDetailActivity, String str, int i) {
        this.action = i;
        this.activity = expenseDetailActivity;
        this.value = str;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        switch (this.action) {
            // Errors go to onUpdateError only for code 1; every other code, including 0, reaches
            // onDataError.
            case 1:
                ExpenseDetailActivity.onUpdateError(this.activity, this.value, volleyError);
                break;
            default:
                ExpenseDetailActivity.onDataError(this.activity, this.value, volleyError);
                break;
        }
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        switch (this.action) {
            case 0:
                // The cast assumes a string response; code 0 goes to onDataResponse, every other
                // code to onUpdateResponse.
                ExpenseDetailActivity.onDataResponse(this.activity, this.value, (String) obj);
                break;
            default:
                ExpenseDetailActivity.onUpdateResponse(this.activity, this.value, (String) obj);
                break;
        }
    }
}
