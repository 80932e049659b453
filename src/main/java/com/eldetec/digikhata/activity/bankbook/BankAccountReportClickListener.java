/*
 * Forwards a click to one of three static handlers of BankAccountReportActivity, chosen by the
 * selector given at construction. The clicked view is passed along unchanged.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.view.View;

public final class BankAccountReportClickListener implements View.OnClickListener {
    public final int selector;
    public final BankAccountReportActivity target;

    public BankAccountReportClickListener(BankAccountReportActivity bankAccountReportActivity, int i) {
        this.selector = i;
        this.target = bankAccountReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Selector 0 goes to save and 1 goes to print. Any other value, including negatives, goes
        // to share, so an unexpected selector still does something rather than being ignored.
        switch (this.selector) {
            case 0:
                BankAccountReportActivity.handleSaveClick(this.target, view);
                return;
            case 1:
                BankAccountReportActivity.handlePrintClick(this.target, view);
                return;
            default:
                BankAccountReportActivity.handleShareClick(this.target, view);
                return;
        }
    }
}
