/*
 * Click listener for the POS payment screen that dispatches to one of six static
 * POSPaymentActivity handlers by the action code given at construction. Codes 0 to 4 reach the
 * digit, backspace, back, pay and reconcile handlers. Every other code opens transactions. The
 * clicked view is passed to the handler unchanged.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class PosPaymentClickListener implements View.OnClickListener {
    public final int action;
    public final POSPaymentActivity activity;

    public PosPaymentClickListener(POSPaymentActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                POSPaymentActivity.onDigitClick(this.activity, view);
                return;
            case 1:
                POSPaymentActivity.onBackspaceClick(this.activity, view);
                return;
            case 2:
                POSPaymentActivity.onBackClick(this.activity, view);
                return;
            case 3:
                POSPaymentActivity.invokePaymentClick(this.activity, view);
                return;
            case 4:
                POSPaymentActivity.onReconcileClick(this.activity, view);
                return;
            default:
                POSPaymentActivity.onTransactionsClick(this.activity, view);
                return;
        }
    }
}
