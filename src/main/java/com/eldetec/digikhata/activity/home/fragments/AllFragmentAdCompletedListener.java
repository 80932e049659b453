/*
 * Connects the PDF ad completion callback to AllFragment.generateReport, running it for the
 * fragment captured when the listener was built.
 */
package com.eldetec.digikhata.activity.home.fragments;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class AllFragmentAdCompletedListener implements AdManagerPDF.AdCompletionListener {
    public final int classId;
    public final AllFragment fragment;

    public AllFragmentAdCompletedListener(AllFragment allFragment, int i) {
        this.classId = i;
        this.fragment = allFragment;
    }

    @Override
    public final void onAdCompleted() {
        AllFragment.generateReport(this.fragment);
    }
}
