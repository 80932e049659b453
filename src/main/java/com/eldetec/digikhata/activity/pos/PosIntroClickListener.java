/*
 * Click listener that routes a tap to one of nine static POSIntroActivity handlers, picked by the
 * action code set in the constructor. Codes 0 through 7 each map to one screen, menu or dialog
 * action. Any code outside that range, including negatives, runs the send-to-bank handler. The
 * code is final, so each action needs its own instance.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class PosIntroClickListener implements View.OnClickListener {
    public final int action;
    public final POSIntroActivity activity;

    public PosIntroClickListener(POSIntroActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns at once, so no branch falls through into the next one.
        switch (this.action) {
            case 0:
                POSIntroActivity.openPaymentDashboard(this.activity, view);
                return;
            case 1:
                POSIntroActivity.closeScreen(this.activity, view);
                return;
            case 2:
                POSIntroActivity.openMoreScreen(this.activity, view);
                return;
            case 3:
                POSIntroActivity.openPosScreen(this.activity, view);
                return;
            case 4:
                POSIntroActivity.openNewKycScreen(this.activity, view);
                return;
            case 5:
                POSIntroActivity.showOptionsMenu(this.activity, view);
                return;
            case 6:
                POSIntroActivity.openCallDialog(this.activity, view);
                return;
            case 7:
                POSIntroActivity.openWhatsappChooser(this.activity, view);
                return;
            default:
                POSIntroActivity.onSendToBankClicked(this.activity, view);
                return;
        }
    }
}
