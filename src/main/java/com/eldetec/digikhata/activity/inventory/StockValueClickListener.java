/*
 * Shares one click-listener class among StockValueActivity's views. The action code fixed at
 * construction picks which static activity handler receives the click and the clicked view.
 */
package com.eldetec.digikhata.activity.inventory;

import android.view.View;

public final class StockValueClickListener implements View.OnClickListener {
    public final int action;
    public final StockValueActivity activity;

    public StockValueClickListener(StockValueActivity stockValueActivity, int i) {
        this.action = i;
        this.activity = stockValueActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        StockValueActivity stockValueActivity = this.activity;
        // 0 goes back, 1 makes a PDF, 2 prints, 3 shows the search keyboard and 4 clears the
        // search. Any other code, negative or above 4, opens sorting.
        switch (action) {
            case 0:
                StockValueActivity.onBackClick(stockValueActivity, view);
                return;
            case 1:
                StockValueActivity.onPdfClick(stockValueActivity, view);
                return;
            case 2:
                StockValueActivity.onPrintClick(stockValueActivity, view);
                return;
            case 3:
                StockValueActivity.showSearchKeyboard(stockValueActivity, view);
                return;
            case 4:
                StockValueActivity.clearSearch(stockValueActivity, view);
                return;
            default:
                StockValueActivity.onSortClick(stockValueActivity, view);
                return;
        }
    }
}
