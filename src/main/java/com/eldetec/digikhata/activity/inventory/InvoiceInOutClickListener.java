package com.eldetec.digikhata.activity.inventory;

import android.view.View;

// Routes click events to the InvoiceInOutActivity handler selected by the action index.
public final class InvoiceInOutClickListener implements View.OnClickListener 
{
    public final int action;
    public final InvoiceInOutActivity activity;

    public InvoiceInOutClickListener(InvoiceInOutActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        InvoiceInOutActivity activity = this.activity;
        // Indices 0 to 9 are explicit, and 10 or any unknown value runs
        // onPositiveClick. Each view must therefore be built with exactly its own index.
        switch (action) {
            case 0: InvoiceInOutActivity.onCountryCodeClick(activity, v); break;
            case 1: InvoiceInOutActivity.onCancelRecordingClick(activity, v); break;
            case 2: InvoiceInOutActivity.onStopRecordingClick(activity, v); break;
            case 3: InvoiceInOutActivity.onRecordClick(activity, v); break;
            case 4: InvoiceInOutActivity.onUnpaidClick(activity, v); break;
            case 5: InvoiceInOutActivity.onCashClick(activity, v); break;
            case 6: InvoiceInOutActivity.onOnlineClick(activity, v); break;
            case 7: InvoiceInOutActivity.onDeleteClick(activity, v); break;
            case 8: InvoiceInOutActivity.onPlayPauseClick(activity, v); break;
            case 9: InvoiceInOutActivity.onDownloadClick(activity, v); break;
            default: InvoiceInOutActivity.onPositiveClick(activity, v); break;
        }
    }
    
}
