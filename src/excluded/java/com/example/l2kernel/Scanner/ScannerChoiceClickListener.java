/*
 * Forwards a dialog button click to one of two static Scanner handlers, picked by a mode fixed at
 * construction, passing the stored Scanner, the dialog and the clicked button index unchanged.
 */
package com.example.l2kernel.Scanner;

import android.content.DialogInterface;

public final class ScannerChoiceClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Scanner scanner;

    public ScannerChoiceClickListener(Scanner scanner, int i) {
        this.mode = i;
        this.scanner = scanner;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        Scanner scanner = this.scanner;
        switch (i2) {
            case 0:
                Scanner.onCardLostDialogOk(scanner, dialogInterface, i);
                return;
            // Every mode except 0 takes this branch, not only 1.
            default:
                Scanner.onCardErrorDialogOk(scanner, dialogInterface, i);
                return;
        }
    }
}
