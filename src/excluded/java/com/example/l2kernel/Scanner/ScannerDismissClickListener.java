/*
 * Stateless dialog button listener that hands the dialog and clicked button index straight to
 * Scanner.dismissFormDialog.
 */
package com.example.l2kernel.Scanner;

import android.content.DialogInterface;

public final class ScannerDismissClickListener implements DialogInterface.OnClickListener {
    @Override
    // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        Scanner.dismissFormDialog(dialogInterface, i);
    }
}
