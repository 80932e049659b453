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
        // lambda$promptForPlayoutMode$3. Handlers from one dialog are scattered: showCreateDialog
        // uses 1, 2 and 5, and showCurrencyPicker uses 0 and 7. Each view must therefore be built
        // with exactly its own index.
        switch (action) {
            case 0: InvoiceInOutActivity.lambda$showCurrencyPicker$13(activity, v); break;
            case 1: InvoiceInOutActivity.lambda$showCreateDialog$5(activity, v); break;
            case 2: InvoiceInOutActivity.lambda$showCreateDialog$8(activity, v); break;
            case 3: InvoiceInOutActivity.lambda$onCreate$16(activity, v); break;
            case 4: InvoiceInOutActivity.lambda$promptForPrintFormat$1(activity, v); break;
            case 5: InvoiceInOutActivity.lambda$showCreateDialog$2(activity, v); break;
            case 6: InvoiceInOutActivity.lambda$captureItemSearchLauncher$15(activity, v); break;
            case 7: InvoiceInOutActivity.lambda$showCurrencyPicker$12(activity, v); break;
            case 8: InvoiceInOutActivity.lambda$showReportFormatChooser$7(activity, v); break;
            case 9: InvoiceInOutActivity.lambda$showReportFormatChooser$6(activity, v); break;
            default: InvoiceInOutActivity.lambda$promptForPlayoutMode$3(activity, v); break;
        }
    }
    
}
