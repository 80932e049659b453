/*
 * Lets one click-listener class serve several views of StockManagementActivity. Each instance
 * holds the activity and an action code, and onClick passes the clicked view to the static
 * activity method that code selects.
 */
package com.eldetec.digikhata.activity.inventory;

import android.view.View;

public final class StockManagementClickListener implements View.OnClickListener {
    public final int action;
    public final StockManagementActivity activity;

    public StockManagementClickListener(StockManagementActivity stockManagementActivity, int i) {
        this.action = i;
        this.activity = stockManagementActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        StockManagementActivity stockManagementActivity = this.activity;
        // Codes 0 to 5 go, in order, to the data-check click, stock value, cash register, invoice,
        // staff home and recycle bin. Any other code, including negative ones or codes above 5,
        // opens expenses.
        switch (action) {
            case 0:
                StockManagementActivity.onCheckDataClick(stockManagementActivity, view);
                return;
            case 1:
                StockManagementActivity.openStockValue(stockManagementActivity, view);
                return;
            case 2:
                StockManagementActivity.openCashRegister(stockManagementActivity, view);
                return;
            case 3:
                StockManagementActivity.openInvoice(stockManagementActivity, view);
                return;
            case 4:
                StockManagementActivity.openStaffHome(stockManagementActivity, view);
                return;
            case 5:
                StockManagementActivity.openRecycleBin(stockManagementActivity, view);
                return;
            default:
                StockManagementActivity.openExpense(stockManagementActivity, view);
                return;
        }
    }
}
