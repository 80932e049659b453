/*
 * Connects the PDF ad completion callback to BankFragment.runGeneratePdf, running it for the
 * fragment captured when the listener was built.
 */
package com.eldetec.digikhata.activity.home.fragments;

import com.eldetec.digikhata.utilis.AdManagerPDF;

public final class BankFragmentAdCompletedListener implements AdManagerPDF.AdCompletionListener {
    public final int classId;
    public final BankFragment fragment;

    public BankFragmentAdCompletedListener(BankFragment bankFragment, int i) {
        this.classId = i;
        this.fragment = bankFragment;
    }

    @Override
    public final void onAdCompleted() {
        BankFragment.runGeneratePdf(this.fragment);
    }
}
