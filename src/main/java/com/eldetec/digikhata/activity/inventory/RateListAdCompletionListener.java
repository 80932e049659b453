package com.eldetec.digikhata.activity.inventory;

import com.eldetec.digikhata.utilis.AdManagerPDF;

// Forwards ad completion to RateListActivity.
public final class RateListAdCompletionListener implements AdManagerPDF.AdCompletionListener 
{
    public final int action;
    public final RateListActivity activity;

    public RateListAdCompletionListener(RateListActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    /**
     * Always calls makeReportPdf. The stored index is read but ignored.
     */
    @Override
    public final void onAdCompleted() {
        int action = this.action;
        RateListActivity activity = this.activity;
        RateListActivity.makeReportPdf(activity);
    }
    
}
