package com.eldetec.digikhata.activity.cashRegister;

// Runs one of two OldEntriesActivity runnables, picked by mode.
public final class OldEntriesRunnable implements Runnable {
    public final int mode;
    public final Runnable runnable;

    public OldEntriesRunnable(Runnable runnable, int mode) {
        this.mode = mode;
        this.runnable = runnable;
    }

    /**
     * Mode 0 needs an DailyCashSummaryTask and any other mode an OldEntriesActivity$21. A mismatch
     * throws ClassCastException when run.
     */
    @Override
    public final void run() {
        if (this.mode == 0) {
            DailyCashSummaryTask.runRefresh((DailyCashSummaryTask) this.runnable);
        } else {
            OldEntriesActivity$21.runRefresh((OldEntriesActivity$21) this.runnable);
        }
    }
}
