/*
 * Sends a view click to one of three static handlers on AccountingActivity, chosen by the mode
 * given at construction: 0 runs runBackClick, 1 runs runStartDateClick and any other value runs
 * runEndDateClick, so each button needs its own instance.
 */
package com.eldetec.digikhata.activity;

import android.view.View;

public final class AccountingClickListener implements View.OnClickListener {
    public final int mode;
    public final AccountingActivity activity;

    public AccountingClickListener(AccountingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                AccountingActivity.runBackClick(activity, v);
                break;
            case 1:
                AccountingActivity.runStartDateClick(activity, v);
                break;
            default:
                AccountingActivity.runEndDateClick(activity, v);
                break;
        }
    }
}
