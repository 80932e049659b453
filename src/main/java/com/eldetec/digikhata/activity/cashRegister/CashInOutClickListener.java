/*
 * Routes a click on the cash-in/out screen to one of eight static handlers on that activity,
 * selected by the code given at construction. Each handler gets the activity and the clicked view.
 * One class stands in for many listeners, and each view is bound with its own code.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.view.View;

public final class CashInOutClickListener implements View.OnClickListener {
    public final int type;
    public final CashInOutActivity activity;

    public CashInOutClickListener(CashInOutActivity cashInOutActivity, int i) {
        this.type = i;
        this.activity = cashInOutActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CashInOutActivity cashInOutActivity = this.activity;
        View view2 = view;
        switch (i) {
            case 0:
                CashInOutActivity.onPartyDialogClick(cashInOutActivity, view2);
                return;
            case 1:
                CashInOutActivity.onSelectOptionClick(cashInOutActivity, view2);
                return;
            case 2:
                CashInOutActivity.onRecordingLayoutClick(cashInOutActivity, view2);
                return;
            case 3:
                CashInOutActivity.onAudioPlayerClick(cashInOutActivity, view2);
                return;
            case 4:
                CashInOutActivity.onAudioPlayerDetailsClick(cashInOutActivity, view2);
                return;
            case 5:
                CashInOutActivity.onVoiceRecordClick(cashInOutActivity, view2);
                return;
            case 6:
                CashInOutActivity.onSelectOptionDialogClick(cashInOutActivity, view2);
                return;
            // Any int that is not 0 to 6, negative ones included, reaches this handler, so a new
            // case must use a number not already taken.
            default:
                CashInOutActivity.onSelectOptionDialogOtherClick(cashInOutActivity, view2);
                return;
        }
    }
}
