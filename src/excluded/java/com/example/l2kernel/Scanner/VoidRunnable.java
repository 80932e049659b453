/*
 * Runnable that, when run, calls one of three static methods for the stored VoidActivity, chosen
 * by a fixed mode; mode 0 goes through VoidActivity$onCreate$1 rather than VoidActivity itself.
 */
package com.example.l2kernel.Scanner;

public final class VoidRunnable implements Runnable {
    public final int mode;
    public final VoidActivity activity;

    public VoidRunnable(VoidActivity voidActivity, int i) {
        this.mode = i;
        this.activity = voidActivity;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        VoidActivity voidActivity = this.activity;
        switch (i) {
            case 0:
                VoidActivity$onCreate$1.showInfoDialogOnUiThread(voidActivity);
                return;
            case 1:
                VoidActivity.showSuccessDialogOnUiThread(voidActivity);
                return;
            // Every mode other than 0 and 1 ends here.
            default:
                VoidActivity.showErrorDialogOnUiThread(voidActivity);
                return;
        }
    }
}
