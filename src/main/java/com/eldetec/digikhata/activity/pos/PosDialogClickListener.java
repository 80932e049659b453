/*
 * Routes a click to POSActivity along with the dialog it was built with: kind 0 calls
 * onSettlementConfirm and every other kind calls onCallConfirm, each receiving that dialog and the
 * clicked view.
 */
package com.eldetec.digikhata.activity.pos;

import android.app.Dialog;
import android.view.View;

public final class PosDialogClickListener implements View.OnClickListener {
    public final int kind;


    public PosDialogClickListener(POSActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final POSActivity activity;
    /**
     * Held so the activity callback can act on the dialog whose button was clicked.
     */
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                this.activity.onSettlementConfirm(dialog, view);
                break;
            default:
                this.activity.onCallConfirm(dialog, view);
                break;
        }
    }
}
