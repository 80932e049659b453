/*
 * Forwards clicks on the receipt screen to ReceiptActivity's static handlers. Kind 0 goes to
 * onBackClick and any other value to onRefundClick, each receiving the activity and the clicked
 * view.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class ReceiptClickListener implements View.OnClickListener {
    public final int kind;
    public final ReceiptActivity activity;

    /**
     * The kind set here decides the handler for every later click.
     */
    public ReceiptClickListener(ReceiptActivity receiptActivity, int i) {
        this.kind = i;
        this.activity = receiptActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ReceiptActivity receiptActivity = this.activity;
        switch (i) {
            case 0:
                ReceiptActivity.onBackClick(receiptActivity, view);
                return;
            default:
                ReceiptActivity.onRefundClick(receiptActivity, view);
                return;
        }
    }
}
