/*
 * Click listener for BatchWiseReportActivity that passes a stored LinearLayout, together with the
 * clicked view, to the share, download or print handler chosen by mode.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.LinearLayout;

public final class BatchWiseReportLinearClickListener implements View.OnClickListener{
    public final BatchWiseReportActivity activity;
    /**
     * Set once at construction, so the handler receives this layout whichever view was clicked.
     */
    public final LinearLayout layout;
    public final int mode;
    public BatchWiseReportLinearClickListener(BatchWiseReportActivity activity, LinearLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 shares, 1 downloads, and any other value, for example 2, prints.
        switch (mode){
            case 0 :
                BatchWiseReportActivity.onShareReportLayoutClick(activity, layout, view);
                break;
            case 1 :
                BatchWiseReportActivity.onDownloadReportLayoutClick(activity, layout, view);
                break;
            default:
                BatchWiseReportActivity.onPrintReportLayoutClick(activity, layout, view);
                break;
        }

    }
}
