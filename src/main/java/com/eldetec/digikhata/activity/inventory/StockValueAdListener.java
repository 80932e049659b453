/*
 * Runs when AdManagerPDF reports that an ad has finished. Every instance then starts PDF
 * generation on its StockValueActivity, whatever action code it was built with.
 */
package com.eldetec.digikhata.activity.inventory;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class StockValueAdListener implements AdManagerPDF.AdCompletionListener {
    public final int action;
    public final StockValueActivity activity;

    public StockValueAdListener(StockValueActivity stockValueActivity, int i) {
        this.action = i;
        this.activity = stockValueActivity;
    }

    @Override // com.eldetec.digikhata.utilis.AdManagerPDF.AdCompletionListener
    public final void onAdCompleted() {
        int action = this.action;
        StockValueActivity.runGeneratePdf(activity);
    }
}
