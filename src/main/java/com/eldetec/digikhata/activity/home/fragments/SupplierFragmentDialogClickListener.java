/*
 * Handles a button in a SupplierFragment report dialog. It passes the fragment, the dialog and the
 * clicked view to the include-zero or exclude-zero handler, chosen by the construction code.
 */
package com.eldetec.digikhata.activity.home.fragments;

import android.app.Dialog;
import android.view.View;

public final class SupplierFragmentDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final SupplierFragment fragment;
    public final Dialog dialog;

    public SupplierFragmentDialogClickListener(SupplierFragment supplierFragment, Dialog dialog, int i) {
        this.classId = i;
        this.fragment = supplierFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 reaches onReportIncludeZeroClicked; every other value reaches
        // onReportExcludeZeroClicked.
        if (this.classId != 0) {
            SupplierFragment.onReportExcludeZeroClicked(this.fragment, this.dialog, view);
        } else {
            SupplierFragment.onReportIncludeZeroClicked(this.fragment, this.dialog, view);
        }
    }
}
