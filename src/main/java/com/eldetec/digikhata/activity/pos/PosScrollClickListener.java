/*
 * Forwards a click to a receipt handler on DigiPOSActivity, chosen by the index fixed at
 * construction, and passes the activity, the stored scroll view and the clicked view. Index 0
 * calls onWhatsAppReceiptClick, and every other index calls onDownloadReceiptClick.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.ScrollView;

/* --------------------------------------------------------------------- */
/* Click listener for ScrollView                  */
/* --------------------------------------------------------------------- */
public final class PosScrollClickListener implements View.OnClickListener {

    /**
     * Final fields, so a listener always dispatches to the same handler and scroll view after
     * construction.
     */
    public final int                    index;
    public final DigiPOSActivity        activity;
    public final ScrollView             scrollView;

    public PosScrollClickListener(DigiPOSActivity activity, ScrollView scrollView, int index) {
        this.index = index;
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(android.view.View v) {
        // Only 0 has its own case; any other value, such as 1 or -1, reaches
        // onDownloadReceiptClick.
        switch (index) {
            case 0:
                DigiPOSActivity.onWhatsAppReceiptClick(activity, scrollView, v);
                break;

            default:
                DigiPOSActivity.onDownloadReceiptClick(activity, scrollView, v);
                break;
        }
    }
}
