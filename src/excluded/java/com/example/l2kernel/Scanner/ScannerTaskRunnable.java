/*
 * Runnable that, when run, calls one of four static Scanner methods on the stored Scanner, chosen
 * by the mode fixed at construction.
 */
package com.example.l2kernel.Scanner;

public final class ScannerTaskRunnable implements Runnable {
    public final int mode;
    public final Scanner scanner;

    public ScannerTaskRunnable(Scanner scanner, int i) {
        this.mode = i;
        this.scanner = scanner;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        Scanner scanner = this.scanner;
        switch (i) {
            case 0:
                Scanner.showCardNotAllowedFromTap(scanner);
                return;
            case 1:
                Scanner.showCardNotAllowedDialog(scanner);
                return;
            case 2:
                Scanner.showCardErrorOnAbort(scanner);
                return;
            // Modes 0 to 2 map one to one; 3 and any other value, including negatives, fall
            // through to here.
            default:
                Scanner.showCardLostOnAbort(scanner);
                return;
        }
    }
}
