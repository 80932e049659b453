/*
 * Click listener for BulkBillsActivity that lets one class serve two buttons; the constructor's
 * type picks which static activity method handles the click.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.view.View;

public final class BulkBillsClickListener implements View.OnClickListener {
    public final int type;

    public final BulkBillsActivity activity;

    public BulkBillsClickListener(BulkBillsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 goes to finishOnBackClick; every other value, not just 1, goes to
        // fetchBillsOnClick.
        switch (this.type) {
            case 0:
                BulkBillsActivity.finishOnBackClick(this.activity, view);
                return;
            default:
                BulkBillsActivity.fetchBillsOnClick(this.activity, view);
                return;
        }
    }
}
