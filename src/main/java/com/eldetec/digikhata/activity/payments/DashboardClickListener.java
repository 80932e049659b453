/*
 * Routes view clicks to one of four static handlers on PaymentDashboardActivity, chosen by the
 * action code fixed at construction, so a single listener class can serve several buttons. Codes
 * 0, 1 and 2 each pick a specific handler. Any other value, negative or large, falls through to
 * openBusinessSheetClick, and the clicked view is passed on unchanged.
 */
package com.eldetec.digikhata.activity.payments;

import android.view.View;

public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final PaymentDashboardActivity activity;

    public DashboardClickListener(PaymentDashboardActivity paymentDashboardActivity, int action) {
        this.action = action;
        this.activity = paymentDashboardActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PaymentDashboardActivity.forwardOnCreateClick(this.activity, view);
                return;
            case 1:
                PaymentDashboardActivity.handleCreateClick(this.activity, view);
                return;
            case 2:
                PaymentDashboardActivity.onCreateButtonClick(this.activity, view);
                return;
            default:
                PaymentDashboardActivity.openBusinessSheetClick(this.activity, view);
                return;
        }
    }
}
