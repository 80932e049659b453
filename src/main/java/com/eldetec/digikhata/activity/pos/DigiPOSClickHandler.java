/*
 * Lets one listener class serve many DigiPOSActivity views: each view gets its own instance built
 * with a fixed action code. onClick passes the clicked view to the static activity method that the
 * code selects. Each instance holds a strong reference to the activity for as long as the view
 * keeps the listener.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

/** Routes click events to the DigiPOSActivity handler selected by the action index. */
public final class DigiPOSClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction and never changed; codes 0 to 9 each map to a distinct handler.
     */
    public final int action;
    public final DigiPOSActivity activity;

    public DigiPOSClickHandler(DigiPOSActivity digiPOSActivity, int i) {
        this.action = i;
        this.activity = digiPOSActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DigiPOSActivity digiPOSActivity = this.activity;
        // Codes outside 0 to 9 are not rejected. For example, 10 and -1 both reach the default
        // branch and reset the amount, so a new action must get its own case before the default or
        // it will silently reset the amount.
        switch (i) {
            case 0:
                DigiPOSActivity.onBusinessClick(digiPOSActivity, view);
                return;
            case 1:
                DigiPOSActivity.onOverflowMenuClick(digiPOSActivity, view);
                return;
            case 2:
                DigiPOSActivity.onPaymentDashboardClick(digiPOSActivity, view);
                return;
            case 3:
                DigiPOSActivity.onBackClick(digiPOSActivity, view);
                return;
            case 4:
                DigiPOSActivity.onMoreClick(digiPOSActivity, view);
                return;
            case 5:
                DigiPOSActivity.onOtherPosClick(digiPOSActivity, view);
                return;
            case 6:
                DigiPOSActivity.onMenuClick(digiPOSActivity, view);
                return;
            case 7:
                DigiPOSActivity.onTransactionsClick(digiPOSActivity, view);
                return;
            case 8:
                DigiPOSActivity.onAddBankClick(digiPOSActivity, view);
                return;
            case 9:
                DigiPOSActivity.onPosPaymentClick(digiPOSActivity, view);
                return;
            default:
                DigiPOSActivity.onResetAmountClick(digiPOSActivity, view);
                return;
        }
    }
}
