/*
 * Holds an activity and an action number, and on click passes both the activity and the clicked
 * view to one of four static RecycleBinNewActivity methods.
 */
package com.eldetec.digikhata.activity.recyclebin;

import android.view.View;

// Routes a click to one of the activity's handlers, chosen by actionId.
public final class RecycleBinClickListener implements View.OnClickListener {
    public final int actionId;
    public final RecycleBinNewActivity activity;

    public RecycleBinClickListener(RecycleBinNewActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the cash register, 1 the invoice and 2 the staff home. Any other number,
        // negative ones included, opens stock management.
        switch (this.actionId) {
            case 0:
                RecycleBinNewActivity.openCashRegister(this.activity, view);
                return;
            case 1:
                RecycleBinNewActivity.openInvoice(this.activity, view);
                return;
            case 2:
                RecycleBinNewActivity.openStaffHome(this.activity, view);
                return;
            default:
                RecycleBinNewActivity.openStockManagement(this.activity, view);
                return;
        }
    }
}
