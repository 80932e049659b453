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
        // Index 0 runs onSavePdfClick and every other value runs onPrintClick.
        switch (action) {
            case 0: ItemLedgerReportActivity.onSavePdfClick(activity, v); break;
            default: ItemLedgerReportActivity.onPrintClick(activity, v); break;
        }
    }
}
