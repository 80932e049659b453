/*
 * Captures a Scanner, a text and a mode so that one of two static Scanner methods runs later as a
 * Runnable; mode 0 picks the first and every other value picks the second.
 */
package com.example.l2kernel.Scanner;

public final class ScannerStringRunnable implements Runnable {
    public final int mode;
    public final Scanner scanner;
    public final String text;

    public ScannerStringRunnable(int i, Scanner scanner, String str) {
        this.mode = i;
        this.scanner = scanner;
        this.text = str;
    }

    @Override
    // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        String str = this.text;
        Scanner scanner = this.scanner;
        switch (i) {
            case 0:
                Scanner.dismissProgressAndShowSuccess(scanner, str);
                return;
            default:
                Scanner.onAbort(scanner, str);
                return;
        }
    }
}
