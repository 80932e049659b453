package com.eldetec.digikhata.activity;

/**
 * Runs one AccountingActivity step selected by mode: 0 to 4 each have their own step.
 */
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
                AccountingActivity.loadData(activity);
                break;
            case 1:
                AccountingActivity.hideProgressData(activity);
                break;
            case 2:
                AccountingActivity.bindDataResults(activity);
                break;
            case 3:
                AccountingActivity.bindDatesResults(activity);
                break;
            case 4:
                AccountingActivity.hideProgressWithDates(activity);
                break;
            // Any mode outside 0 to 4 runs loadDatesData.
            default:
                AccountingActivity.loadDatesData(activity);
                break;
        }
    }
}
