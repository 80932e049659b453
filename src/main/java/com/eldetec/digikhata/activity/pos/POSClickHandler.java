/*
 * Lets POSActivity give each clickable view its own listener instance with a fixed action code,
 * and onClick passes the clicked view to the static activity method that the code selects.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

/** Routes click events to the POSActivity handler selected by the action index. */
public final class POSClickHandler implements View.OnClickListener {
    public final int action;
    public final POSActivity activity;

    public POSClickHandler(POSActivity pOSActivity, int i) {
        this.action = i;
        this.activity = pOSActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        POSActivity pOSActivity = this.activity;
        // Codes 0 to 7 each have a case; any other value, such as 8 or -1, opens the options menu,
        // so a new action needs a case above the default.
        switch (i) {
            case 0:
                POSActivity.onPaymentDashboardClick(pOSActivity, view);
                return;
            case 1:
                POSActivity.onBackClick(pOSActivity, view);
                return;
            case 2:
                POSActivity.onMoreClick(pOSActivity, view);
                return;
            case 3:
                POSActivity.onStockClick(pOSActivity, view);
                return;
            case 4:
                POSActivity.onPosClick(pOSActivity, view);
                return;
            case 5:
                POSActivity.onDigiPosClick(pOSActivity, view);
                return;
            case 6:
                POSActivity.openPaymentScreen(pOSActivity, view);
                return;
            case 7:
                POSActivity.onBusinessClick(pOSActivity, view);
                return;
            default:
                POSActivity.openOptionsMenuClick(pOSActivity, view);
                return;
        }
    }
}
