/*
 * Dialog button listener that forwards the dialog and clicked button index, together with the
 * stored StartStellment, to one of three static StartStellment handlers picked by a mode fixed at
 * construction.
 */
package com.example.l2kernel.Scanner;

import android.content.DialogInterface;

public final class StartStellmentClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final StartStellment activity;

    public StartStellmentClickListener(StartStellment startStellment, int i) {
        this.mode = i;
        this.activity = startStellment;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        StartStellment startStellment = this.activity;
        switch (i2) {
            case 0:
                StartStellment.infoDialogOkClicked(startStellment, dialogInterface, i);
                return;
            case 1:
                StartStellment.successDialogOkClicked(startStellment, dialogInterface, i);
                return;
            // Mode 2 and every value outside 0 and 1, including negatives, fall through to this
            // handler.
            default:
                StartStellment.errorDialogOkClicked(startStellment, dialogInterface, i);
                return;
        }
    }
}
