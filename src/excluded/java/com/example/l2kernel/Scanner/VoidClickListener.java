/*
 * Dialog button listener that forwards the dialog and clicked button index, along with the stored
 * VoidActivity, to one of three static VoidActivity handlers selected by a mode fixed at
 * construction.
 */
package com.example.l2kernel.Scanner;

import android.content.DialogInterface;

public final class VoidClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final VoidActivity activity;

    public VoidClickListener(VoidActivity voidActivity, int i) {
        this.mode = i;
        this.activity = voidActivity;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        VoidActivity voidActivity = this.activity;
        switch (i2) {
            case 0:
                VoidActivity.infoDialogOkClicked(voidActivity, dialogInterface, i);
                return;
            case 1:
                VoidActivity.successDialogOkClicked(voidActivity, dialogInterface, i);
                return;
            // Mode 2 and every value outside 0 and 1, including negatives, reach this handler.
            default:
                VoidActivity.errorDialogOkClicked(voidActivity, dialogInterface, i);
                return;
        }
    }
}
