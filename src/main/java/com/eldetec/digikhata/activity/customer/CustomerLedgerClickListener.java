/*
 * Sends a click to one of two static handlers on CustomerLedgerActivity, chosen by the index fixed
 * at construction, and passes them the stored activity and the clicked view.
 */
package com.eldetec.digikhata.activity.customer;

import android.view.View;

public final class CustomerLedgerClickListener implements View.OnClickListener {
    public final int index;
    public final CustomerLedgerActivity activity;

    public CustomerLedgerClickListener(CustomerLedgerActivity customerLedgerActivity, int i) {
        this.index = i;
        this.activity = customerLedgerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CustomerLedgerActivity.onPrimaryClick(this.activity, view);
                return;
            // Every index other than 0, not only 1, goes to the secondary handler.
            default:
                CustomerLedgerActivity.onSecondaryClick(this.activity, view);
                return;
        }
    }
}
