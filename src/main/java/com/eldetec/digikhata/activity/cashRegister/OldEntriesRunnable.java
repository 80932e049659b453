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
     * Mode 0 needs a DailyCashSummaryTask and any other mode a FilteredDailyCashSummaryTask. A mismatch
     * throws ClassCastException when run.
     */
    @Override
    public final void run() {
        if (this.mode == 0) {
            DailyCashSummaryTask.runRefresh((DailyCashSummaryTask) this.runnable);
        } else {
            FilteredDailyCashSummaryTask.runRefresh((FilteredDailyCashSummaryTask) this.runnable);
        }
    }
}
