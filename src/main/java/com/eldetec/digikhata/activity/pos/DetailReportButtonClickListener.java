/*
 * Action 0 calls onFirstViewClick on DetailReportActivity. Every other value, not only 1, goes to
 * onSecondViewClick, and the clicked view is passed along in both cases.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

// Forwards a click of the back button (action 0) or the refund button to the report handler.
public final class DetailReportButtonClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor, so each instance always dispatches to the same handler.
     */
    public final int action;

    public final DetailReportActivity activity;

    public DetailReportButtonClickListener(DetailReportActivity detailReportActivity, int action) {
        this.action = action;
        this.activity = detailReportActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        DetailReportActivity detailReportActivity = this.activity;
        switch (action) {
            case 0:
                DetailReportActivity.onFirstViewClick(detailReportActivity, view);
                return;
            default:
                DetailReportActivity.onSecondViewClick(detailReportActivity, view);
                return;
        }
    }
}
