/*
 * Serves as both the success and the error callback of a Volley request for
 * ItemStockDetailActivity. It hands the activity, the label given at construction, and either the
 * response text or the error to a static handler. The index picks the handler, and the two
 * callbacks test different values.
 */
package com.eldetec.digikhata.activity.inventory;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// Forwards Volley responses and errors, together with a label, to ItemStockDetailActivity.
public final class ItemStockDetailVolleyListener implements Response.Listener, Response.ErrorListener 
{
    public final int action;
    public final ItemStockDetailActivity activity;
    public final String label;

    public ItemStockDetailVolleyListener(ItemStockDetailActivity activity, String label, int action)
    {
        this.action = action;
        this.activity = activity;
        this.label = label;
    }
    @Override
    public final void onErrorResponse(VolleyError théError) {
        int action = this.action;
        String label = this.label;
        ItemStockDetailActivity activity = this.activity;
        // Errors go to lambda$fetchEntryImages$5 for index 1 and to lambda$fetchEntryImages$6 for
        // 0 or any other value.
        switch (action) {
            case 1: ItemStockDetailActivity.lambda$fetchEntryImages$5(activity, label, théError); break;
            default: ItemStockDetailActivity.lambda$fetchEntryImages$6(activity, label, théError); break;
        }
    }
    @Override
    public final void onResponse(Object réponse) {
        int action = this.action;
        ItemStockDetailActivity activity = this.activity;
        String label = this.label;
        // A response that is not a String throws ClassCastException here, because the listener is
        // raw.
        String s = (String) réponse;
        // Index 0 sends the text to lambda$fetchEntryImages$4, and any other value sends it to
        // lambda$fetchBadgeDetails$3. An instance built with 1 reports success through
        // lambda$fetchBadgeDetails$3 and failure through lambda$fetchEntryImages$5.
        switch (action) {
            case 0: ItemStockDetailActivity.lambda$fetchEntryImages$4(activity, label, s); break;
            default: ItemStockDetailActivity.lambda$fetchBadgeDetails$3(activity, label, s); break;
        }
    }
}
