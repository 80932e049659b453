/*
 * Routes a Volley request failure to one of three static error handlers of BankLedgerActivity. The
 * selector passed at construction decides which request the failure belongs to.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class BankLedgerErrorListener implements Response.ErrorListener {
    public final int selector;
    public final BankLedgerActivity target;

    public BankLedgerErrorListener(BankLedgerActivity bankLedgerActivity, int i) {
        this.selector = i;
        this.target = bankLedgerActivity;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        // Selector 0 goes to the analyze handler and 1 goes to the statement network handler.
        // Every other value is treated as a statement save failure.
        switch (this.selector) {
            case 0:
                BankLedgerActivity.onAnalyzeError(this.target, volleyError);
                return;
            case 1:
                BankLedgerActivity.onStatementNetworkError(this.target, volleyError);
                return;
            default:
                BankLedgerActivity.onStatementSaveError(this.target, volleyError);
                return;
        }
    }
}
