/*
 * Relays AdManagerPDF's ad-completion callback to the static SinglePaymentReport.onPdfAdCompleted,
 * handing it the report captured at construction so that report carries on once the ad has
 * finished.
 */
package com.eldetec.digikhata.activity.StaffBook;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class SinglePaymentAdListener implements AdManagerPDF.AdCompletionListener {
    public final int type;
    public final SinglePaymentReport singlePaymentReport;

    public SinglePaymentAdListener(SinglePaymentReport singlePaymentReport, int type) {
        this.type = type;
        this.singlePaymentReport = singlePaymentReport;
    }

    @Override
    public final void onAdCompleted() {
        int type = this.type;
        SinglePaymentReport.onPdfAdCompleted(singlePaymentReport);
    }
}
