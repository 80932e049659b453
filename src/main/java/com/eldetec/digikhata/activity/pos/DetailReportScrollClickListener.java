/*
 * The handler choice and the NestedScrollView are both fixed at construction. Each click passes
 * the activity, that scroll view and the clicked view to the chosen static DetailReportActivity
 * method.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

import androidx.core.widget.NestedScrollView;

// Forwards a click, together with the scroll view, to the report handler selected by action.
public final class DetailReportScrollClickListener implements View.OnClickListener {
    public final int action;

    public final DetailReportActivity activity;

    /**
     * Held for the listener's lifetime and handed to the handler untouched on every click.
     */
    public final NestedScrollView scrollView;

    public DetailReportScrollClickListener(DetailReportActivity detailReportActivity, NestedScrollView nestedScrollView, int action) {
        this.action = action;
        this.activity = detailReportActivity;
        this.scrollView = nestedScrollView;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        NestedScrollView nestedScrollView = this.scrollView;
        DetailReportActivity detailReportActivity = this.activity;
        // Only action 0 has its own case; 1 and every other value run onSecondScrollViewClick.
        switch (action) {
            case 0:
                DetailReportActivity.onFirstScrollViewClick(detailReportActivity, nestedScrollView, view);
                return;
            default:
                DetailReportActivity.onSecondScrollViewClick(detailReportActivity, nestedScrollView, view);
                return;
        }
    }
}
