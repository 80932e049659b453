/*
 * Sends clicks from StaffHome's shortcut views to its static handlers, chosen by a type code given
 * once at construction, so one listener class serves each shortcut.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.view.View;

public final class StaffHomeClickListener implements View.OnClickListener {
    public final int type;
    public final StaffHome staffHome;

    public StaffHomeClickListener(StaffHome staffHome, int type) {
        this.type = type;
        this.staffHome = staffHome;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        StaffHome staffHome = this.staffHome;
        // 0 to 3 select cash register, invoice, stock and deleted transactions; every other value
        // opens expenses.
        switch (type) {
            case 0:
                StaffHome.onCashRegisterClick(staffHome, view);
                return;
            case 1:
                StaffHome.onInvoiceClick(staffHome, view);
                return;
            case 2:
                StaffHome.onStockClick(staffHome, view);
                return;
            case 3:
                StaffHome.onDeletedTransactionsClick(staffHome, view);
                return;
            default:
                StaffHome.onExpenseClick(staffHome, view);
                return;
        }
    }
}
