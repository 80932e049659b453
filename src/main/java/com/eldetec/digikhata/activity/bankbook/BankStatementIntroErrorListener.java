/*
 * Routes Volley errors for BankStatementIntroActivity to one of three static handlers, chosen by
 * the selector fixed at construction. The VolleyError is passed through unchanged.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BankStatementIntroErrorListener implements Response.ErrorListener {
    public final int selector;
    public final BankStatementIntroActivity target;

    public BankStatementIntroErrorListener(BankStatementIntroActivity bankStatementIntroActivity, int i) {
        this.selector = i;
        this.target = bankStatementIntroActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Selector 0 handles an AI request error, 1 handles a failed statement save, and any other
        // value goes to the general save error handler. The two save paths are distinct handlers.
        switch (this.selector) {
            case 0:
                BankStatementIntroActivity.onAiRequestError(this.target, volleyError);
                return;
            case 1:
                BankStatementIntroActivity.onSaveStatementFailed(this.target, volleyError);
                return;
            default:
                BankStatementIntroActivity.onSaveStatementError(this.target, volleyError);
                return;
        }
    }
}
