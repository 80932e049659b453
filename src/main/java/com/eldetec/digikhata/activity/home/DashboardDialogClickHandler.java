/*
 * Routes dialog clicks like the activity-aware listener but holds only the Dialog, for handlers
 * that need no activity reference. The opcode chooses which static DashboardActivity method
 * receives the dialog and the clicked view.
 */
package com.eldetec.digikhata.activity.home;

import android.app.Dialog;
import android.view.View;

public final class DashboardDialogClickHandler implements View.OnClickListener {
    public final int opcode;
    public final Dialog dialog;

    public DashboardDialogClickHandler(Dialog dialog, int opcode) {
        this.opcode = opcode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Values 0 to 3 are explicit; 4 and anything else reach relayPosActivatedDialogNo.
        switch (opcode) {
            case 0:
                DashboardActivity.relayExitDialogNo(dialog, v);
                break;
            case 1:
                DashboardActivity.relayCallDialogDismiss(dialog, v);
                break;
            case 2:
                DashboardActivity.callDialogLocationPermission(dialog, v);
                break;
            case 3:
                DashboardActivity.relayLocationPermissionDialog(dialog, v);
                break;
            default:
                DashboardActivity.relayPosActivatedDialogNo(dialog, v);
                break;
        }
    }
}
