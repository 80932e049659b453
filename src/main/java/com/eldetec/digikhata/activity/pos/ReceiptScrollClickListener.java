/*
 * Forwards clicks to ReceiptActivity with the ScrollView captured at construction. Kind 0 calls
 * onWhatsAppClick and any other value calls onDownloadClick, each getting the activity, the scroll
 * view and the clicked view.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.ScrollView;

public final class ReceiptScrollClickListener implements View.OnClickListener {
    public final int kind;
    public final ReceiptActivity activity;
    public final ScrollView scrollView;

    /**
     * Both handlers receive this same ScrollView for every click.
     */
    public ReceiptScrollClickListener(ReceiptActivity receiptActivity, ScrollView scrollView, int i) {
        this.kind = i;
        this.activity = receiptActivity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ScrollView scrollView = this.scrollView;
        ReceiptActivity receiptActivity = this.activity;
        switch (i) {
            case 0:
                ReceiptActivity.onWhatsAppClick(receiptActivity, scrollView, view);
                return;
            default:
                ReceiptActivity.onDownloadClick(receiptActivity, scrollView, view);
                return;
        }
    }
}
