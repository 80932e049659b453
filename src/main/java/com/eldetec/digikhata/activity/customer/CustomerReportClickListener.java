/*
 * Sends a report-screen click to a static CustomerReportActivity handler chosen by the index set
 * at construction, passing the stored activity and the clicked view.
 */
package com.eldetec.digikhata.activity.customer;

import android.view.View;

public final class CustomerReportClickListener implements View.OnClickListener {
    public final int index;
    public final CustomerReportActivity activity;

    public CustomerReportClickListener(CustomerReportActivity customerReportActivity, int i) {
        this.index = i;
        this.activity = customerReportActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CustomerReportActivity.pdfButtonClick(this.activity, view);
                return;
            case 1:
                CustomerReportActivity.printButtonClick(this.activity, view);
                return;
            // Index 0 runs PDF export and 1 runs printing; every other index runs sharing.
            default:
                CustomerReportActivity.shareButtonClick(this.activity, view);
                return;
        }
    }
}
