/*
 * Starts PDF generation on a BankAccountReportActivity once AdManagerPDF reports that its ad has
 * completed, by calling the activity's static runGeneratePdf with the stored activity.
 */
package com.eldetec.digikhata.activity.bankbook;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class BankAccountReportAdCallback implements AdManagerPDF.AdCompletionListener {
    public final int selector;
    public final BankAccountReportActivity target;

    public BankAccountReportAdCallback(BankAccountReportActivity bankAccountReportActivity, int i) {
        this.selector = i;
        this.target = bankAccountReportActivity;
    }

    @Override // com.eldetec.digikhata.utilis.AdManagerPDF.AdCompletionListener
    public final void onAdCompleted() {
        // The switch has only a default branch, so the selector has no effect: every value leads
        // to the same PDF call.
        switch (this.selector) {
            default:
                BankAccountReportActivity.runGeneratePdf(this.target);
                return;
        }
    }
}
