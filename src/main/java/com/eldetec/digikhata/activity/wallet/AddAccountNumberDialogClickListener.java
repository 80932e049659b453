/*
 * Routes the two buttons of a dialog shown by AddAccountNumberActivity to its static handlers,
 * passing the activity, the dialog and the clicked view.
 */
package com.eldetec.digikhata.activity.wallet;

import android.app.Dialog;
import android.view.View;

public final class AddAccountNumberDialogClickListener implements View.OnClickListener {
    public final int option;
    public final AddAccountNumberActivity activity;
    public final Dialog dialog;

    public AddAccountNumberDialogClickListener(AddAccountNumberActivity addAccountNumberActivity, Dialog dialog, int i) {
        this.option = i;
        this.activity = addAccountNumberActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Option 0 selects the done handler; every other value, not just 1, falls to the cancel
        // handler.
        switch (this.option) {
            case 0:
                AddAccountNumberActivity.onSuccessDoneClicked(this.activity, this.dialog, view);
                return;
            default:
                AddAccountNumberActivity.onSuccessCancelClicked(this.activity, this.dialog, view);
                return;
        }
    }
}
