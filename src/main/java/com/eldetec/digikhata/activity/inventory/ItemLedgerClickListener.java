package com.eldetec.digikhata.activity.inventory;

import android.view.View;

// Routes click events to the ItemLedgerReportActivity handler selected by the action index.
public final class ItemLedgerClickListener implements View.OnClickListener 
{
    public final int action;
    public final ItemLedgerReportActivity activity;

    public ItemLedgerClickListener(ItemLedgerReportActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        ItemLedgerReportActivity activity = this.activity;
        // Index 0 runs lambda$setupActionBar$1 and every other value runs lambda$setupActionBar$0,
        // so the index does not equal the handler's suffix.
        switch (action) {
            case 0: ItemLedgerReportActivity.lambda$setupActionBar$1(activity, v); break;
            default: ItemLedgerReportActivity.lambda$setupActionBar$0(activity, v); break;
        }
    }
}
