/*
 * Wraps one of three POS2Activity routines in a Runnable so it can be queued and run later, with
 * the integer given at construction choosing the routine each time run is called.
 */
package com.eldetec.digikhata.activity.pos;

/** Runs the POS2Activity task selected by the action index. */
public final class POS2Task implements Runnable {
    public final int action;
    public final POS2Activity activity;

    public POS2Task(POS2Activity pOS2Activity, int i) {
        this.action = i;
        this.activity = pOS2Activity;
    }

    @Override
    public final void run() {
        int i = this.action;
        POS2Activity pOS2Activity = this.activity;
        // Codes 0 and 1 pick the two warehouse steps; any other value, negative ones included,
        // runs the data reload, so a new routine needs its own case above the default.
        switch (i) {
            case 0:
                POS2Activity.onResumeLoadWarehouse(pOS2Activity);
                return;
            case 1:
                POS2Activity.onWarehouseAdapterLoaded(pOS2Activity);
                return;
            default:
                POS2Activity.onDataReloaded(pOS2Activity);
                return;
        }
    }
}
