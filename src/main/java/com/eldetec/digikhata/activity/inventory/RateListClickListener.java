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
        // Indices 0 to 4 are explicit, and 5 or any unknown value runs lambda$showSortDialog$9.
        // The initViews handlers sit at 0, 3 and 4, and the onCreate handlers at 1 and 2.
        switch (action) {
            case 0: RateListActivity.lambda$initViews$0(activity, v); break;
            case 1: RateListActivity.lambda$onCreate$22(activity, v); break;
            case 2: RateListActivity.lambda$onCreate$21(activity, v); break;
            case 3: RateListActivity.lambda$initViews$7(activity, v); break;
            case 4: RateListActivity.lambda$initViews$5(activity, v); break;
            default: RateListActivity.lambda$showSortDialog$9(activity, v); break;
        }
    }
    
}
