/*
 * Connects the PDF ad completion callback to CustomerFragment.invokeGeneratePdf, running it for
 * the fragment captured at construction, so PDF generation starts once the ad flow reports
 * completion.
 */
package com.eldetec.digikhata.activity.home.fragments;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class CustomerFragmentAdCompletedListener implements AdManagerPDF.AdCompletionListener {
    public final int classId;
    public final CustomerFragment fragment;

    public CustomerFragmentAdCompletedListener(CustomerFragment customerFragment, int i) {
        this.classId = i;
        this.fragment = customerFragment;
    }

    @Override
    public final void onAdCompleted() {
        CustomerFragment.invokeGeneratePdf(this.fragment);
    }
}
