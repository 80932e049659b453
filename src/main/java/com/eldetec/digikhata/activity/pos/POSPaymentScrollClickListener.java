/*
 * Click listener for POSPaymentActivity that hands a stored ScrollView and the clicked view to the
 * share handler for mode 0 or to the download handler for any other mode.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.ScrollView;

public final class POSPaymentScrollClickListener implements View.OnClickListener{
    public final POSPaymentActivity activity;
    /**
     * Fixed at construction; the handler receives it regardless of which view was clicked.
     */
    public final ScrollView scrollView;
    public final int mode;
    public POSPaymentScrollClickListener(POSPaymentActivity activity, ScrollView scrollView,  int mode) {
        this.mode = mode;
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0 :
                POSPaymentActivity.onSharePaymentClick(activity, scrollView, view);
                break;
            default:
                POSPaymentActivity.onDownloadPaymentClick(activity, scrollView, view);
                break;
        }

    }
}
