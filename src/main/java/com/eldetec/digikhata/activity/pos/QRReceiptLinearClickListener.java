/*
 * Click listener for QRReceiptActivity holding a LinearLayout, which it passes with the clicked
 * view to the share, download or print handler chosen by mode.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.LinearLayout;

public final class QRReceiptLinearClickListener implements View.OnClickListener{
    public final QRReceiptActivity activity;
    public final LinearLayout layout;
    public final int mode;
    public QRReceiptLinearClickListener(QRReceiptActivity activity, LinearLayout layout, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 shares, 1 downloads; any other value, for example 2, prints.
        switch (mode){
            case 0 :
                QRReceiptActivity.onShareQrReceiptLayoutClick(activity, layout, view);
                break;
            case 1 :
                QRReceiptActivity.onDownloadQrReceiptLayoutClick(activity, layout, view);
                break;
            default:
                QRReceiptActivity.onPrintQrReceiptLayoutClick(activity, layout, view);
                break;
        }

    }
}
