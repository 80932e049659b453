/*
 * Routes a dialog click by id: 0 goes to DevicesActivity's dialog handler, and any other value
 * goes to MoreActivity's dismiss handler, each receiving the dialog and the clicked view.
 */
package com.eldetec.digikhata.activity;

import android.app.Dialog;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public final int id;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0:
                DevicesActivity.handleDialogClick(dialog, v);
                break;
            default:
                MoreActivity.dismissDialog(dialog, v);
                break;
        }
    }
}
