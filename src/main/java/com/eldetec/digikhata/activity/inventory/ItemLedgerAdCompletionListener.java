package com.eldetec.digikhata.activity.inventory;

import com.eldetec.digikhata.utilis.AdManagerPDF;

// Forwards ad completion to ItemLedgerReportActivity.
public final class ItemLedgerAdCompletionListener implements AdManagerPDF.AdCompletionListener 
{
    public final int action;
    public final ItemLedgerReportActivity activity;

    public ItemLedgerAdCompletionListener(ItemLedgerReportActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    /**
     * Always calls makeReportPdf. The stored index is read but never changes the
     * handler.
     */
    @Override
    public final void onAdCompleted() {
        int action = this.action;
        ItemLedgerReportActivity activity = this.activity;
        ItemLedgerReportActivity.makeReportPdf(activity);
    }
}
