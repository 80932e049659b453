/*
 * Click listener for BusinessSuppliersActivity buttons that passes the activity and the clicked
 * view to one of its static handlers.
 */
package com.eldetec.digikhata.activity.business;

import android.view.View;

public final class BusinessSuppliersClickListener implements View.OnClickListener {
    public final int mode;
    public final BusinessSuppliersActivity activity;

    public BusinessSuppliersClickListener(BusinessSuppliersActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        BusinessSuppliersActivity activity = this.activity;
        // Mode 0 triggers the PDF handler; any other value, not only 1, triggers the print
        // handler.
        switch (mode) {
            case 0:
                BusinessSuppliersActivity.onPdfClickStatic(activity, view);
                return;
            default:
                BusinessSuppliersActivity.onPrintClickStatic(activity, view);
                return;
        }
    }
}
