/*
 * Wraps one of three POSActivity reload routines in a Runnable, chosen by the code given at
 * construction.
 */
package com.eldetec.digikhata.activity.pos;

/** Runs the POSActivity task selected by the action index. */
public final class POSTask implements Runnable {
    public final int action;
    public final POSActivity activity;

    public POSTask(POSActivity pOSActivity, int i) {
        this.action = i;
        this.activity = pOSActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        POSActivity pOSActivity = this.activity;
        // Code 0 runs the data reload and 1 the POS reload; every other value, such as 2, reloads
        // the bill data.
        switch (i) {
            case 0:
                POSActivity.runReloadData(pOSActivity);
                return;
            case 1:
                POSActivity.runReloadPosData(pOSActivity);
                return;
            default:
                POSActivity.runReloadBillData(pOSActivity);
                return;
        }
    }
}
