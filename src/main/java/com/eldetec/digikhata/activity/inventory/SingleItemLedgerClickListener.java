/*
 * Routes a click on an item ledger view to SingleItemLedgerActivity, chosen by a selector fixed at
 * construction: 0 shows the search keyboard.
 */
package com.eldetec.digikhata.activity.inventory;

import android.view.View;

/**
 * Event Click Implementation for an individual Item's ledger.
 */
public final class SingleItemLedgerClickListener implements View.OnClickListener {

    public final int selector;
    public final SingleItemLedgerActivity activity;

    public SingleItemLedgerClickListener(SingleItemLedgerActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                SingleItemLedgerActivity.showSearchKeyboard(activity, v);
                break;
            // Any other selector clears the search.
            default:
                SingleItemLedgerActivity.clearSearch(activity, v);
        }
    }
}
