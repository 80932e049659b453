/*
 * Starts PDF generation on a BanksReportActivity when AdManagerPDF signals that its ad has
 * completed, through the activity's static runGeneratePdf.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class BanksReportAdCallback implements AdManagerPDF.AdCompletionListener {
    public final int selector;
    public final BanksReportActivity target;

    public BanksReportAdCallback(BanksReportActivity banksReportActivity, int i) {
        this.selector = i;
        this.target = banksReportActivity;
    }

    @Override // com.eldetec.digikhata.utilis.AdManagerPDF.AdCompletionListener
    public final void onAdCompleted() {
        // With only a default branch, every selector value runs the same PDF generation.
        switch (this.selector) {
            default:
                BanksReportActivity.runGeneratePdf(this.target);
                return;
        }
    }
}
