/*
 * Routes a tap on the utility bill screen to one of UBPActivity's search helpers, chosen by an
 * action code fixed at construction.
 */
package com.eldetec.digikhata.activity.wallet.UtilityBills;

import android.view.View;

public final class UtilityBillClickListener implements View.OnClickListener {
    public final int action;
    public final UBPActivity activity;

    public UtilityBillClickListener(UBPActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Action 0 focuses the search; every other value clears it.
        switch (action) {
            case 0:
                UBPActivity.focusSearch(activity, view);
                break;
            default:
                UBPActivity.clearSearch(activity, view);
        }
    }
}
