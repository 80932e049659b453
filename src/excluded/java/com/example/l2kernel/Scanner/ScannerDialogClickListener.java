/*
 * Forwards a dialog button click to one of two static Scanner handlers chosen by a fixed mode,
 * passing the stored text first, then the Scanner, the dialog and the button index.
 */
package com.example.l2kernel.Scanner;

import android.content.DialogInterface;

public final class ScannerDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Scanner scanner;
    public final String text;

    /**
     * Takes the mode first, unlike ScannerChoiceClickListener, which takes the Scanner first and
     * the mode last.
     */
    public ScannerDialogClickListener(int i, Scanner scanner, String str) {
        this.mode = i;
        this.text = str;
        this.scanner = scanner;
    }

    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.mode;
        Scanner scanner = this.scanner;
        String str = this.text;
        switch (i2) {
            case 0:
                Scanner.onErrorDialogOk(str, scanner, dialogInterface, i);
                return;
            default:
                Scanner.onSuccessDialogOk(str, scanner, dialogInterface, i);
                return;
        }
    }
}
