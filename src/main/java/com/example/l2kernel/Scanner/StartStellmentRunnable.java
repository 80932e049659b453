/*
 * Runnable that, when run, calls one of two static methods for the stored StartStellment, chosen
 * by a fixed mode; mode 0 goes through StartStellment$getMessage320$1.
 */
package com.example.l2kernel.Scanner;

public final class StartStellmentRunnable implements Runnable {
    public final int mode;
    public final StartStellment activity;

    public StartStellmentRunnable(StartStellment startStellment, int i) {
        this.mode = i;
        this.activity = startStellment;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        StartStellment startStellment = this.activity;
        switch (i) {
            case 0:
                StartStellment$getMessage320$1.showMessageOnUiThread(startStellment);
                return;
            // Any mode other than 0 ends here.
            default:
                StartStellment.showErrorDialogOnUiThread(startStellment);
                return;
        }
    }
}
