// Stands in for the settlement screen's UI-thread message step (StartStellment$getMessage320$1).
package com.example.l2kernel.Scanner;

/**
 * Shows the settlement screen's "nothing to settle" answer on the UI thread.
 */
public final class StartStellment$getMessage320$1 {
    private StartStellment$getMessage320$1() {
    }

    public static void showMessageOnUiThread(StartStellment activity) {
        activity.showInfoDialog();
    }
}
