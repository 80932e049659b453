/*
 * Forwards a click to one of three static handlers of BankLedgerActivity, chosen by the selector
 * fixed at construction, and passes the clicked view through.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.view.View;

public final class BankLedgerClickListener implements View.OnClickListener {
    public final int selector;
    public final BankLedgerActivity target;

    public BankLedgerClickListener(BankLedgerActivity bankLedgerActivity, int i) {
        this.selector = i;
        this.target = bankLedgerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selector 0 shows the search keyboard and 1 clears the search. Any other value falls to
        // the default and opens the statement intro.
        switch (this.selector) {
            case 0:
                BankLedgerActivity.showSearchKeyboard(this.target, view);
                return;
            case 1:
                BankLedgerActivity.clearSearch(this.target, view);
                return;
            default:
                BankLedgerActivity.openStatementIntro(this.target, view);
                return;
        }
    }
}
