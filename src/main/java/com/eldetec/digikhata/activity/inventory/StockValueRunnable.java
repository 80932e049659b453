/*
 * Packs four StockValueActivity steps into one Runnable type, chosen by the action code fixed at
 * construction, so each step can be handed to a thread or queue as a plain Runnable.
 */
package com.eldetec.digikhata.activity.inventory;

public final class StockValueRunnable implements Runnable {
    public final int action;
    public final StockValueActivity activity;

    public StockValueRunnable(StockValueActivity stockValueActivity, int i) {
        this.action = i;
        this.activity = stockValueActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        StockValueActivity stockValueActivity = this.activity;
        // 0 loads data on the UI and 1 loads data in the background. 2 builds the PDF in the
        // background, and every other code finishes the PDF.
        switch (action) {
            case 0:
                StockValueActivity.loadDataOnUi(stockValueActivity);
                return;
            case 1:
                StockValueActivity.loadDataInBackground(stockValueActivity);
                return;
            case 2:
                StockValueActivity.makePdfInBackground(stockValueActivity);
                return;
            default:
                StockValueActivity.finishPdfOnBackground(stockValueActivity);
                return;
        }
    }
}
