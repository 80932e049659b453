/*
 * Routes a click in a two-choice report dialog back to AllFragment: option 0 calls
 * onReportWithZeroClicked, and every other option calls onReportWithoutZeroClicked, each given the
 * fragment, the dialog and the clicked view.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.app.Dialog;
import android.view.View;

public final class AllDialogClickListener implements View.OnClickListener {
    public final int option;
    public final AllFragment fragment;
    public final Dialog dialog;

    public AllDialogClickListener(AllFragment fragment, Dialog dialog, int option) {
        this.option = option;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 picks the first handler; any other value, including negatives, falls to the
        // default branch.
        switch (this.option) {
            case 0:
                AllFragment.onReportWithZeroClicked(this.fragment, this.dialog, v);
                return;
            default:
                AllFragment.onReportWithoutZeroClicked(this.fragment, this.dialog, v);
                return;
        }
    }
}
