/*
 * Handles a button in a CustomerFragment report dialog. It passes the fragment, the dialog and the
 * clicked view to the yes or no handler, chosen by the code given at construction.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.app.Dialog;
import android.view.View;

public final class CustomerFragmentDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final CustomerFragment fragment;
    public final Dialog dialog;

    public CustomerFragmentDialogClickListener(CustomerFragment customerFragment, Dialog dialog, int i) {
        this.classId = i;
        this.fragment = customerFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 reaches onReportYesClick; every other value, including negatives, reaches
        // onReportNoClick.
        if (this.classId != 0) {
            CustomerFragment.onReportNoClick(this.fragment, this.dialog, view);
        } else {
            CustomerFragment.onReportYesClick(this.fragment, this.dialog, view);
        }
    }
}
