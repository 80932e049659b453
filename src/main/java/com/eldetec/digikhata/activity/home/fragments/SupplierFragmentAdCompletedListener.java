/*
 * Connects the PDF ad completion callback to SupplierFragment.generatePdfReport, running it for
 * the fragment captured at construction, so the report is produced once the ad flow reports
 * completion.
 */
package com.eldetec.digikhata.activity.home.fragments;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class SupplierFragmentAdCompletedListener implements AdManagerPDF.AdCompletionListener {
    public final int classId;
    public final SupplierFragment fragment;

    public SupplierFragmentAdCompletedListener(SupplierFragment supplierFragment, int i) {
        this.classId = i;
        this.fragment = supplierFragment;
    }

    @Override
    public final void onAdCompleted() {
        SupplierFragment.generatePdfReport(this.fragment);
    }
}
