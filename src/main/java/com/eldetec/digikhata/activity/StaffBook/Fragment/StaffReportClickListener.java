/*
 * Sends clicks to one of two static handlers on a SatffReportFragment, picked by the index set at
 * construction. Index 0 calls handleClearSearchClick, and any other value, including an unintended
 * one, calls handlePdfButtonClick.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.view.View;

public final class StaffReportClickListener implements View.OnClickListener {
    public final int index;
    public final SatffReportFragment target;

    public StaffReportClickListener(SatffReportFragment satffReportFragment, int index) {
        this.index = index;
        this.target = satffReportFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        SatffReportFragment satffReportFragment = this.target;
        switch (i) {
            case 0:
                SatffReportFragment.handleClearSearchClick(satffReportFragment, view);
                break;
            default:
                SatffReportFragment.handlePdfButtonClick(satffReportFragment, view);
                break;
        }
    }
}
