/*
 * Forwards a click to BankStatementActivity's static back or save handler, chosen by the selector
 * fixed at construction.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.view.View;

public final class BankStatementClickListener implements View.OnClickListener {
    public final int selector;
    public final BankStatementActivity target;

    public BankStatementClickListener(BankStatementActivity bankStatementActivity, int i) {
        this.selector = i;
        this.target = bankStatementActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 means back. Every other value, not just 1, triggers the save handler.
        switch (this.selector) {
            case 0:
                BankStatementActivity.onBackClick(this.target, view);
                return;
            default:
                BankStatementActivity.onSaveClick(this.target, view);
                return;
        }
    }
}
