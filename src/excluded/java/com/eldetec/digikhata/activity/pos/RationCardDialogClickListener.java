/*
 * Forwards a dialog button click to a static RationCardActivity handler, passing along the
 * activity and the dialog captured at construction. The kind picks the handler.
 */
package com.eldetec.digikhata.activity.pos;

import android.app.Dialog;
import android.view.View;

public final class RationCardDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final RationCardActivity activity;
    public final Dialog dialog;

    public RationCardDialogClickListener(RationCardActivity rationCardActivity, Dialog dialog, int i) {
        this.kind = i;
        this.activity = rationCardActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        RationCardActivity rationCardActivity = this.activity;
        // Kind 0 calls onCallDialogYesClick. Every other value, including negatives, falls to
        // onSettlementRunClick, so no kind is rejected.
        switch (i) {
            case 0:
                RationCardActivity.onCallDialogYesClick(rationCardActivity, dialog, view);
                return;
            default:
                RationCardActivity.onSettlementRunClick(rationCardActivity, dialog, view);
                return;
        }
    }
}
