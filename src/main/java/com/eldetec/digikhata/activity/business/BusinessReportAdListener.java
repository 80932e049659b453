/*
 * Completion callback given to AdManagerPDF: when the ad finishes, onAdCompleted hands the stored
 * BusinessReportActivity to its static generatePdfFromActivity, so the report PDF is produced only
 * after the ad.
 */
package com.eldetec.digikhata.activity.business;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class BusinessReportAdListener implements AdManagerPDF.AdCompletionListener {
    public final int mode;
    public final BusinessReportActivity activity;

    public BusinessReportAdListener(BusinessReportActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdCompleted() {
        BusinessReportActivity.generatePdfFromActivity(activity);
    }
}
