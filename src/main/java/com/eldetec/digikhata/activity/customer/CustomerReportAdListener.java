/*
 * When the ad flow reports completion, starts PDF generation on the stored CustomerReportActivity,
 * so the PDF is built from within the ad callback and not straight from the button press.
 */
package com.eldetec.digikhata.activity.customer;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class CustomerReportAdListener implements AdManagerPDF.AdCompletionListener {
    public final int index;
    public final CustomerReportActivity activity;

    public CustomerReportAdListener(CustomerReportActivity customerReportActivity, int i) {
        this.index = i;
        this.activity = customerReportActivity;
    }

    @Override // com.eldetec.digikhata.utilis.AdManagerPDF.AdCompletionListener
    public final void onAdCompleted() {
        int i = this.index;
        CustomerReportActivity.runGeneratePdf(this.activity);
    }
}
