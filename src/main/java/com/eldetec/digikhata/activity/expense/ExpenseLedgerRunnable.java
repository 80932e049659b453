/*
 * Wraps two ExpenseLedgerActivity tasks as a Runnable, the form a thread or handler accepts; the
 * stored index picks which task run performs.
 */
package com.eldetec.digikhata.activity.expense;

/** Runs the ExpenseLedgerActivity task chosen by index. */
public final class ExpenseLedgerRunnable implements Runnable {
    public final int index;
    public final ExpenseLedgerActivity activity;

    public ExpenseLedgerRunnable(ExpenseLedgerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Index 0 loads transactions; any other index refreshes the list.
        switch (index) {
            case 0: ExpenseLedgerActivity.loadTransactionsInBackground(activity); break;
            default: ExpenseLedgerActivity.refreshListOnUi(activity); break;
        }
    }
}
