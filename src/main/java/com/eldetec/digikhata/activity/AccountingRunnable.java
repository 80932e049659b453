/*
 * Wraps one of six static AccountingActivity steps as a Runnable so that it can be posted to a
 * handler or a thread. The mode fixed at construction picks the step: 0 to 4 each name one, and
 * any other value runs runBindDataResults. Each run reads the same final mode, so posting the
 * instance again repeats its step.
 */
package com.eldetec.digikhata.activity;

public final class AccountingRunnable implements Runnable {
    public final int mode;
    public final AccountingActivity activity;

    public AccountingRunnable(AccountingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AccountingActivity.runLoadData(activity);
                break;
            case 1:
                AccountingActivity.runHideProgressData(activity);
                break;
            case 2:
                AccountingActivity.runBindDatesResults(activity);
                break;
            case 3:
                AccountingActivity.runHideProgressWithDates(activity);
                break;
            case 4:
                AccountingActivity.runLoadDatesData(activity);
                break;
            // Any mode outside 0 to 4 runs bindDataResults.
            default:
                AccountingActivity.runBindDataResults(activity);
                break;
        }
    }
}
