/*
 * Gives ExpenseLedgerActivity one click listener type for its two search controls, with the
 * handler chosen by the index stored at construction.
 */
package com.eldetec.digikhata.activity.expense;

/** Routes a click to the ExpenseLedgerActivity handler chosen by index. */
public final class ExpenseLedgerClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final ExpenseLedgerActivity activity;

    public ExpenseLedgerClickListener(ExpenseLedgerActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Only 0 opens the search keyboard; every other index clears the search.
        switch (index) {
            case 0: ExpenseLedgerActivity.showSearchKeyboard(activity, view); break;
            default: ExpenseLedgerActivity.clearSearch(activity, view); break;
        }
    }
}
