/*
 * Turns a View click into a call on one of InvoiceDetailActivity's static handlers, chosen by an
 * index fixed at construction. Each instance holds the activity it was built with and passes that
 * activity and the clicked view on. It keeps no other state.
 */
package com.eldetec.digikhata.activity.inventory;

import android.view.View;

// Routes click events to the InvoiceDetailActivity handler selected by the action index.
public final class InvoiceDetailClickListener implements View.OnClickListener 
{
    public final int action;
    public final InvoiceDetailActivity activity;

    public InvoiceDetailClickListener(InvoiceDetailActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        InvoiceDetailActivity activity = this.activity;
        // Indices 0 to 7 each pick one handler. 8 or any other value, including negatives, runs
        // lambda$loadStockEntryImages$18, so an index outside 0 to 7 calls that handler instead of
        // throwing.
        switch (action) {
            case 0: InvoiceDetailActivity.lambda$onCreateDialog$10(activity, v); break;
            case 1: InvoiceDetailActivity.lambda$setupListeners$8(activity, v); break;
            case 2: InvoiceDetailActivity.lambda$setupListeners$7(activity, v); break;
            case 3: InvoiceDetailActivity.lambda$loadStockEntryImages$12(activity, v); break;
            case 4: InvoiceDetailActivity.lambda$loadStockEntryImages$13(activity, v); break;
            case 5: InvoiceDetailActivity.lambda$loadStockEntryImages$14(activity, v); break;
            case 6: InvoiceDetailActivity.lambda$loadStockEntryImages$16(activity, v); break;
            case 7: InvoiceDetailActivity.lambda$loadStockEntryImages$17(activity, v); break;
            default: InvoiceDetailActivity.lambda$loadStockEntryImages$18(activity, v); break;
        }
    }
    
}
