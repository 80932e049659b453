/*
 * Pairs a JSON payload with the POS2Activity that handles it, so the handling can be queued as a
 * Runnable instead of running where the data arrived, with the action code choosing which of five
 * handlers receives the payload.
 */
package com.eldetec.digikhata.activity.pos;

import org.json.JSONObject;

/** Runs the POS2Activity JSON handler selected by the action index. */
public final class POS2DeferredTask implements Runnable {
    public final int action;
    public final POS2Activity activity;
    /**
     * Passed on unchanged; this class neither reads nor checks it, so a null payload reaches the
     * handler as null.
     */
    public final JSONObject payload;

    public POS2DeferredTask(POS2Activity pOS2Activity, JSONObject jSONObject, int i) {
        this.action = i;
        this.activity = pOS2Activity;
        this.payload = jSONObject;
    }

    @Override
    public final void run() {
        int i = this.action;
        JSONObject jSONObject = this.payload;
        POS2Activity pOS2Activity = this.activity;
        // Codes 0 to 3 go to the page, stock and category-saved handlers; any other code treats
        // the payload as an inventory response.
        switch (i) {
            case 0:
                POS2Activity.onInventoryPageJsonResponse(pOS2Activity, jSONObject);
                return;
            case 1:
                POS2Activity.onStockPageResponse(pOS2Activity, jSONObject);
                return;
            case 2:
                POS2Activity.onStockResponse(pOS2Activity, jSONObject);
                return;
            case 3:
                POS2Activity.onCategorySaved(pOS2Activity, jSONObject);
                return;
            default:
                POS2Activity.onInventoryResponse(pOS2Activity, jSONObject);
                return;
        }
    }
}
