/*
 * Routes clicks on dialog views to static DashboardActivity handlers. It passes along the activity
 * and the Dialog captured at construction, so the handler can both act on the screen and close the
 * dialog. The opcode, fixed when the listener is built, chooses the handler.
 */
package com.eldetec.digikhata.activity.home;

import android.app.Dialog;
import android.view.View;

public final class DashboardDialogClickDispatch implements View.OnClickListener {
    public final int opcode;
    public final DashboardActivity activity;
    public final Dialog dialog;

    public DashboardDialogClickDispatch(DashboardActivity activity, Dialog dialog, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Codes 0 to 2 are explicit; 3 and any other value end in relayPosActivatedDialogClick.
        switch (opcode) {
            case 0:
                DashboardActivity.relayExitDialogYes(activity, dialog, v);
                break;
            case 1:
                DashboardActivity.relayCallDialogYes(activity, dialog, v);
                break;
            case 2:
                DashboardActivity.relayPermissionDialogClick(activity, dialog, v);
                break;
            default:
                DashboardActivity.relayPosActivatedDialogClick(activity, dialog, v);
                break;
        }
    }
}
