/*
 * Handles clicks on CartNewActivity dialog buttons by passing the activity, the dialog and the
 * clicked view to a static handler. Kind 0 goes to onExitConfirmed, 1 to onClearCartConfirmed, and
 * any other value to openAppSettings.
 */
package com.eldetec.digikhata.activity.pos;

import android.app.Dialog;
import android.view.View;

public final class CartNewDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final CartNewActivity activity;
    public final Dialog dialog;

    /**
     * The dialog reference is held for the listener's lifetime and handed unchanged to whichever
     * handler runs.
     */
    public CartNewDialogClickListener(CartNewActivity cartNewActivity, Dialog dialog, int i) {
        this.kind = i;
        this.activity = cartNewActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        CartNewActivity cartNewActivity = this.activity;
        switch (i) {
            case 0:
                CartNewActivity.onExitConfirmed(cartNewActivity, dialog, view);
                return;
            case 1:
                CartNewActivity.onClearCartConfirmed(cartNewActivity, dialog, view);
                return;
            default:
                CartNewActivity.openAppSettings(cartNewActivity, dialog, view);
                return;
        }
    }
}
