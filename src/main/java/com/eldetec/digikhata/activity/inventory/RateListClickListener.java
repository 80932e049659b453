package com.eldetec.digikhata.activity.inventory;

import android.view.View;

// Routes click events to the RateListActivity handler selected by the action index.
public final class RateListClickListener implements View.OnClickListener 
{
    public final int action;
    public final RateListActivity activity;

    public RateListClickListener(RateListActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        RateListActivity activity = this.activity;
        // Indices 0 to 4 are explicit, and 5 or any unknown value runs onSortClick.
        switch (action) {
            case 0: RateListActivity.onBackClick(activity, v); break;
            case 1: RateListActivity.onExportClick(activity, v); break;
            case 2: RateListActivity.onPrintClick(activity, v); break;
            case 3: RateListActivity.onSearchClick(activity, v); break;
            case 4: RateListActivity.onClearSearchClick(activity, v); break;
            default: RateListActivity.onSortClick(activity, v); break;
        }
    }
    
}
