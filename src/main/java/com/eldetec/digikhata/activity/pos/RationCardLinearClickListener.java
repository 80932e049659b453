/*
 * Click listener for RationCardActivity holding a LinearLayout, which it passes with the clicked
 * view to the share, download or print handler chosen by mode.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.LinearLayout;

public final class RationCardLinearClickListener implements View.OnClickListener {
    public final RationCardActivity activity;
    public final LinearLayout layout;
    public final int mode;

    public RationCardLinearClickListener(RationCardActivity activity, LinearLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 shares, 1 downloads; any other value, for example 2, prints.
        switch (mode) {
            case 0:
                RationCardActivity.onShareRationCardLayoutClick(activity, layout, view);
                break;
            case 1:
                RationCardActivity.onDownloadRationCardLayoutClick(activity, layout, view);
                break;
            default:
                RationCardActivity.onPrintRationCardLayoutClick(activity, layout, view);
                break;
        }

    }
}
