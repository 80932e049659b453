/*
 * Holds a NestedScrollView and, on click, hands it with the clicked view to
 * BatchWiseReportActivity's share handler for mode 0 or its download handler otherwise.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

import androidx.core.widget.NestedScrollView;

public final class BatchWiseReportScrollClickListener implements View.OnClickListener{
    public final BatchWiseReportActivity activity;
    public final NestedScrollView scrollView;
    public final int mode;
    public BatchWiseReportScrollClickListener(BatchWiseReportActivity activity, NestedScrollView scrollView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(View view) {
        // Only mode 0 shares; every other value downloads, and this listener has no print path.
        switch (mode){
            case 0 :
                BatchWiseReportActivity.onShareReportClick(activity, scrollView, view);
                break;
            default:
                BatchWiseReportActivity.onDownloadReportClick(activity, scrollView, view);
                break;
        }

    }
}
