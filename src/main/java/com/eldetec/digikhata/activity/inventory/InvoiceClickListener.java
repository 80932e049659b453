package com.eldetec.digikhata.activity.inventory;

import android.view.View;

// Routes click events to the InvoiceActivity handler selected by the action index.
public final class InvoiceClickListener implements View.OnClickListener 
{
    public final int action;
    public final InvoiceActivity activity;

    public InvoiceClickListener(InvoiceActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        InvoiceActivity activity = this.activity;
        // Indices 0 to 5 each map to one handler. Index 6 and any value outside 0 to 5 run
        // onClearSearchClick, so a mistyped index runs that handler instead of throwing.
        switch (action) {
            case 0: InvoiceActivity.onBackClick(activity, v); break;
            case 1: InvoiceActivity.onCreateInvoiceClick(activity, v); break;
            case 2: InvoiceActivity.onSortClick(activity, v); break;
            case 3: InvoiceActivity.onPdfClick(activity, v); break;
            case 4: InvoiceActivity.onCashRegisterClick(activity, v); break;
            case 5: InvoiceActivity.onRecycleBinClick(activity, v); break;
            default: InvoiceActivity.onClearSearchClick(activity, v); break;
        }
    }
    
}
