/*
 * Routes clicks from ration card screen views to one of eleven static RationCardActivity handlers,
 * passing the activity and the clicked view. The kind fixed at construction is the only thing that
 * selects the handler.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class RationCardClickListener implements View.OnClickListener {
    public final int kind;
    public final RationCardActivity activity;

    /**
     * The kind is final, so an instance always calls the same handler.
     */
    public RationCardClickListener(RationCardActivity rationCardActivity, int i) {
        this.kind = i;
        this.activity = rationCardActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        RationCardActivity rationCardActivity = this.activity;
        // Kinds 0 to 9 each map to one handler. Kind 10 and every other value, negatives included,
        // go to onResetAmountClick.
        switch (i) {
            case 0:
                RationCardActivity.onBusinessClick(rationCardActivity, view);
                return;
            case 1:
                // Kinds 1 and 6 call separate menu handlers, onMenuClick and onMenuButtonClick, so
                // renumbering must keep them distinct.
                RationCardActivity.onMenuClick(rationCardActivity, view);
                return;
            case 2:
                RationCardActivity.onPaymentDashboardClick(rationCardActivity, view);
                return;
            case 3:
                RationCardActivity.onBackClick(rationCardActivity, view);
                return;
            case 4:
                RationCardActivity.onMoreClick(rationCardActivity, view);
                return;
            case 5:
                RationCardActivity.onPosClick(rationCardActivity, view);
                return;
            case 6:
                RationCardActivity.onMenuButtonClick(rationCardActivity, view);
                return;
            case 7:
                RationCardActivity.onAllTransactionsClick(rationCardActivity, view);
                return;
            case 8:
                RationCardActivity.onBankClick(rationCardActivity, view);
                return;
            case 9:
                RationCardActivity.onPosPaymentClick(rationCardActivity, view);
                return;
            default:
                RationCardActivity.onResetAmountClick(rationCardActivity, view);
                return;
        }
    }
}
