/*
 * Routes a click in one of DevicesActivity's dialogs to the activity's first-button handler when
 * the id is 0, and to its second-button handler for any other id, passing along the activity, the
 * dialog and the clicked view.
 */
package com.eldetec.digikhata.activity;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

    public final int id;
    public final DevicesActivity activity;
    public final Dialog dialog;

    public DialogButtonListener(DevicesActivity activity, Dialog dialog, int id) {
        this.id = id;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0:
                DevicesActivity.handleFirstDialogButtonClick(activity, dialog, v);
                break;
            default:
                DevicesActivity.handleSecondDialogButtonClick(activity, dialog, v);
                break;
        }
    }
}
