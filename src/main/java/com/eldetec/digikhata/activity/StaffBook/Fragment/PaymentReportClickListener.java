/*
 * Dispatches clicks to a PaymentReport's static handlers by the index fixed at construction. Index
 * 0 runs clearSearchClick, 1 runs exportReportClick, and any other value runs printReportClick;
 * each handler gets the report and the clicked view.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.view.View;

public final class PaymentReportClickListener implements View.OnClickListener {
    public final int index;
    public final PaymentReport target;

    public PaymentReportClickListener(PaymentReport paymentReport, int index) {
        this.index = index;
        this.target = paymentReport;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        PaymentReport paymentReport = this.target;
        switch (i) {
            case 0:
                PaymentReport.clearSearchClick(paymentReport, view);
                break;
            case 1:
                PaymentReport.exportReportClick(paymentReport, view);
                break;
            default:
                PaymentReport.printReportClick(paymentReport, view);
                break;
        }
    }
}
