/*
 * Runnable that, when run, calls one of AllTransactionsActivity's static refresh methods on the
 * stored activity, picked by a mode code fixed at construction.
 */
package com.eldetec.digikhata.activity.pos;

public final class AllTransactionsRunnable implements Runnable{
    public final AllTransactionsActivity activity;
    public final int mode;
    public AllTransactionsRunnable(AllTransactionsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Modes 0 to 3 pick list, summary, balance and filters; any other value, such as 4 or -1,
        // refreshes the transaction views.
        switch (mode){
            case 0: AllTransactionsActivity.refreshTransactionList(activity); break;
            case 1: AllTransactionsActivity.refreshSummary(activity); break;
            case 2: AllTransactionsActivity.refreshBalance(activity); break;
            case 3: AllTransactionsActivity.refreshFilters(activity); break;
            default: AllTransactionsActivity.refreshTransactionViews(activity); break;
        }

    }
}
