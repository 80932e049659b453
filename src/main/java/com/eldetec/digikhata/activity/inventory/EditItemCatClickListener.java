package com.eldetec.digikhata.activity.inventory;

import android.view.View;

// Routes click events to the EditItemCatActivity handler selected by the action index.
public final class EditItemCatClickListener implements View.OnClickListener 
{
    public final int action;
    public final EditItemCatActivity activity;

    /**
     * The activity is passed on as the first argument to whichever static handler runs.
     */
    public EditItemCatClickListener(EditItemCatActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        EditItemCatActivity activity = this.activity;
        // Only index 0 selects onAddCategoryClick. Any other value, not just 1, runs
        // onBackClick.
        switch (action) {
            case 0: EditItemCatActivity.onAddCategoryClick(activity, v); break;
            default: EditItemCatActivity.onBackClick(activity, v); break;
        }
    }
    
}
