/*
 * Click listener for QRReceiptActivity that hands a stored ScrollView and the clicked view to the
 * share handler for mode 0 or to the download handler for any other mode.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.ScrollView;

public final class QRReceiptScrollClickListener implements View.OnClickListener{
    public final QRReceiptActivity activity;
    /**
     * Fixed at construction; the handler receives it regardless of which view was clicked.
     */
    public final ScrollView scrollView;
    public final int mode;
    public QRReceiptScrollClickListener(QRReceiptActivity activity, ScrollView scrollView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0 :
                QRReceiptActivity.onShareQrReceiptClick(activity, scrollView, view);
                break;
            default:
                QRReceiptActivity.onDownloadQrReceiptClick(activity, scrollView, view);
                break;
        }

    }
}
