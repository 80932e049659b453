/*
 * Handles a button inside a BankFragment dialog by passing the fragment, the dialog and the
 * clicked view to one of two static BankFragment handlers. Which handler runs depends on the code
 * given at construction.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.app.Dialog;
import android.view.View;

public final class BankFragmentDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final BankFragment fragment;
    public final Dialog dialog;

    public BankFragmentDialogClickListener(BankFragment bankFragment, Dialog dialog, int i) {
        this.classId = i;
        this.fragment = bankFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 reaches onDownloadAllClicked; every other value, negatives included, reaches
        // onNonZeroDownloadClicked.
        if (this.classId != 0) {
            BankFragment.onNonZeroDownloadClicked(this.fragment, this.dialog, view);
        } else {
            BankFragment.onDownloadAllClicked(this.fragment, this.dialog, view);
        }
    }
}
