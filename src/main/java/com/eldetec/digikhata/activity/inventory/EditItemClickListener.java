package com.eldetec.digikhata.activity.inventory;

import android.view.View;

// Routes click events to the EditItemActivity handler selected by the action index.
public final class EditItemClickListener implements View.OnClickListener 
{
    /**
     * Fixed at construction. Indices 0 to 2 pick their own handler, and every other value,
     * including negatives, falls through to onScanBarcodeClick.
     */
    public final int action;
    public final EditItemActivity activity;

    /**
     * The listener keeps the activity reference for as long as the view holds it.
     */
    public EditItemClickListener(EditItemActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        EditItemActivity activity = this.activity;
        switch (action) {
            case 0: EditItemActivity.onCategoryClick(activity, v); break;
            case 1: EditItemActivity.onAddCategoryClick(activity, v); break;
            case 2: EditItemActivity.onClearCategoryClick(activity, v); break;
            default: EditItemActivity.onScanBarcodeClick(activity, v); break;
        }
    }
    
}
