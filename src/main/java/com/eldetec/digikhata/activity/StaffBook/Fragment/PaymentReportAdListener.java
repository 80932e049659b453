/*
 * Starts PDF generation for a PaymentReport, through its static runGeneratePdf, once an ad reports
 * completion. The switch has only a default branch, so every index produces the same call.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class PaymentReportAdListener implements AdManagerPDF.AdCompletionListener {
    public final int index;
    public final PaymentReport target;

    public PaymentReportAdListener(PaymentReport paymentReport, int index) {
        this.index = index;
        this.target = paymentReport;
    }

    @Override
    public final void onAdCompleted() {
        int i = this.index;
        PaymentReport paymentReport = this.target;
        switch (i) {
            default:
                PaymentReport.runGeneratePdf(paymentReport);
                break;
        }
    }
}
