/*
 * Click listener for BusinessReportActivity buttons that forwards the activity and the clicked
 * view to one of the activity's static handlers.
 */
package com.eldetec.digikhata.activity.business;

import android.view.View;

public final class BusinessReportClickListener implements View.OnClickListener {
    public final int mode;
    public final BusinessReportActivity activity;

    public BusinessReportClickListener(BusinessReportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to the PDF handler; every other mode, not only 1, goes to the print handler.
        switch (mode) {
            case 0:
                BusinessReportActivity.onPdfButtonClick(activity, view);
                return;
            default:
                BusinessReportActivity.onPrintButtonClick(activity, view);
                return;
        }
    }
}
