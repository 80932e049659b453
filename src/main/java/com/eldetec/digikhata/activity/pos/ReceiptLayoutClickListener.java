/*
 * Forwards clicks to ReceiptActivity's static printing handlers, passing the activity, the
 * LinearLayout captured at construction and the clicked view.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;
import android.widget.LinearLayout;

public final class ReceiptLayoutClickListener implements View.OnClickListener {
    public final int kind;
    public final ReceiptActivity activity;
    public final LinearLayout layout;

    public ReceiptLayoutClickListener(ReceiptActivity receiptActivity, LinearLayout linearLayout, int i) {
        this.kind = i;
        this.activity = receiptActivity;
        this.layout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        LinearLayout linearLayout = this.layout;
        ReceiptActivity receiptActivity = this.activity;
        // Kind 0 calls onPrintClick, 1 onPrinterSettingsClick, and any other value
        // onPrinterPermissionClick. All three receive the same layout.
        switch (i) {
            case 0:
                ReceiptActivity.onPrintClick(receiptActivity, linearLayout, view);
                return;
            case 1:
                ReceiptActivity.onPrinterSettingsClick(receiptActivity, linearLayout, view);
                return;
            default:
                ReceiptActivity.onPrinterPermissionClick(receiptActivity, linearLayout, view);
                return;
        }
    }
}
