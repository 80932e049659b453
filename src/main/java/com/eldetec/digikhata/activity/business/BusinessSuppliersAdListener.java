/*
 * Completion callback for AdManagerPDF that, once the ad finishes, calls
 * BusinessSuppliersActivity.generatePdfStatic with the stored activity so the suppliers PDF is
 * generated after the ad.
 */
package com.eldetec.digikhata.activity.business;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class BusinessSuppliersAdListener implements AdManagerPDF.AdCompletionListener {
    public final int mode;
    public final BusinessSuppliersActivity activity;

    public BusinessSuppliersAdListener(BusinessSuppliersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAdCompleted() {
        BusinessSuppliersActivity.generatePdfStatic(activity);
    }
}
