/*
 * Runs one of two static Futures helpers on a held ScheduledFuture when executed: mode 0 picks i,
 * and any other value, negatives included, picks b.
 */
package androidx.camera.core.impl.utils.futures;

import java.util.concurrent.ScheduledFuture;

public final class e implements Runnable {
    public final int a;
    public final ScheduledFuture b;

    public e(ScheduledFuture scheduledFuture, int mode) {
        this.a = mode;
        this.b = scheduledFuture;
    }

    @Override
    public final void run() {
        int mode = this.a;
        ScheduledFuture scheduledFuture = this.b;
        switch (mode) {
            case 0:
                Futures.i(scheduledFuture);
                return;
            default:
                Futures.b(scheduledFuture);
                return;
        }
    }
}
