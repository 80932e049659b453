/*
 * Five static TransactionsFragment handlers can be reached. The constructor's action picks one,
 * and each click passes the fragment and the clicked view to it. Both fields are final, so the
 * choice cannot change after construction.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

// Forwards a click to the fragment handler selected by action.
public final class TransactionsClickListener implements View.OnClickListener {
    public final int action;

    /**
     * The fragment stays referenced for as long as a view keeps this listener attached.
     */
    public final TransactionsFragment fragment;

    public TransactionsClickListener(TransactionsFragment transactionsFragment, int action) {
        this.action = action;
        this.fragment = transactionsFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TransactionsFragment transactionsFragment = this.fragment;
        switch (action) {
            case 0:
                TransactionsFragment.onFirstViewClick(transactionsFragment, view);
                return;
            case 1:
                TransactionsFragment.onSecondViewClick(transactionsFragment, view);
                return;
            case 2:
                TransactionsFragment.onThirdViewClick(transactionsFragment, view);
                return;
            case 3:
                TransactionsFragment.onFourthViewClick(transactionsFragment, view);
                return;
            // Reached for 4 and any unmatched value; for example, action 9 also calls
            // onFifthViewClick.
            default:
                TransactionsFragment.onFifthViewClick(transactionsFragment, view);
                return;
        }
    }
}
