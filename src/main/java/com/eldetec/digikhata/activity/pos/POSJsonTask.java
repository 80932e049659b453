/*
 * Pairs a JSON payload with the POSActivity that processes it so the work can be queued as a
 * Runnable, with the action code fixed at construction choosing which of seven load handlers
 * receives the payload when run executes.
 */
package com.eldetec.digikhata.activity.pos;

import org.json.JSONObject;

/** Runs the POSActivity JSON handler selected by the action index. */
public final class POSJsonTask implements Runnable {
    public final int action;
    public final POSActivity activity;
    /**
     * Handed over unchanged and unchecked, so a null payload reaches the handler as null.
     */
    public final JSONObject payload;

    public POSJsonTask(POSActivity activity, JSONObject jSONObject, int action) {
        this.action = action;
        this.activity = activity;
        this.payload = jSONObject;
    }

    @Override
    public final void run() {
        int i = this.action;
        JSONObject jSONObject = this.payload;
        POSActivity pOSActivity = this.activity;
        // Codes 0 to 5 map to their own handlers; any other value, including 6 and any unexpected
        // code, hands the payload to the invoices handler.
        switch (i) {
            case 0:
                POSActivity.onStockLoaded(pOSActivity, jSONObject);
                return;
            case 1:
                POSActivity.onInventoryLoaded(pOSActivity, jSONObject);
                return;
            case 2:
                POSActivity.onInventoryPageLoaded(pOSActivity, jSONObject);
                return;
            case 3:
                POSActivity.onInvoicesPageLoaded(pOSActivity, jSONObject);
                return;
            case 4:
                POSActivity.onStockPageLoaded(pOSActivity, jSONObject);
                return;
            case 5:
                POSActivity.onItemCategoryLoaded(pOSActivity, jSONObject);
                return;
            default:
                POSActivity.onInvoicesLoaded(pOSActivity, jSONObject);
                return;
        }
    }
}
