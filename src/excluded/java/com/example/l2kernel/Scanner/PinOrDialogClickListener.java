/*
 * Sends a view click to one of two static handlers, chosen by a mode fixed at construction,
 * together with the stored target object.
 */
package com.example.l2kernel.Scanner;

import android.app.Dialog;
import android.view.View;

public final class PinOrDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PinOrDialogClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                PinVerification.onPadClick((PinVerification) obj, view);
                return;
            default:
                // Any mode other than 0 ends here, so target must then be a Dialog or the cast
                // throws ClassCastException.
                Scanner.dismissDialogOnClick((Dialog) obj, view);
                return;
        }
    }
}
