/*
 * Click listener for RationCardActivity that hands a stored ScrollView and the clicked view to the
 * share handler for mode 0 or to the download handler for any other mode.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.ScrollView;

public final class RationCardScrollClickListener implements View.OnClickListener {
    public final RationCardActivity activity;
    /**
     * Fixed at construction; the handler receives it regardless of which view was clicked.
     */
    public final ScrollView scrollView;
    public final int mode;

    public RationCardScrollClickListener(RationCardActivity activity, ScrollView scrollView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                RationCardActivity.onShareRationCardClick(activity, scrollView, view);
                break;
            default:
                RationCardActivity.onDownloadRationCardClick(activity, scrollView, view);
                break;
        }

    }
}
