/*
 * Defers one scan-card action as a task. It either sends card-processing completion, shows the
 * waiting-for-server state, or runs a function through the UI-thread helper, as chosen by mode.
 */
package com.ralvatro.paymentcard.card;

import kotlin.jvm.functions.Function0;

public final class ScanCardRunnable implements Runnable {
    // selects the action; target is a ScanCardImplementation for 0 and 1, a Function0 otherwise
    public final int mode;
    public final Object target;

    public ScanCardRunnable(Object target, int mode) {
        super();
        this.target = target;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ScanCardImplementation$verificationRequired$1.sendCardProcessingComplete((ScanCardImplementation) this.target);
                return;
            case 1:
                ScanCardImplementation.showWaitingForServer((ScanCardImplementation) this.target);
                return;
            default:
                // Any mode other than 0 or 1 casts target to Function0. Passing a
                // ScanCardImplementation with such a mode throws ClassCastException.
                ScanCardImplementation.invokeOnUiThread((Function0) this.target);
                return;
        }
    }
}
