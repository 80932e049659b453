package com.eldetec.digikhata.activity.inventory;

import android.view.View;

// Routes click events to the ProductsActivity handler selected by the action index.
public final class ProductsClickListener implements View.OnClickListener 
{
    public final int action;
    public final ProductsActivity activity;

    public ProductsClickListener(ProductsActivity activity, int action)
    {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        int action = this.action;
        ProductsActivity activity = this.activity;
        // Index 0 runs onSearchClick, and every other value, including out-of-range ones, runs
        // onClearSearchClick.
        switch (action) {
            case 0: ProductsActivity.onSearchClick(activity, v); break;
            default: ProductsActivity.onClearSearchClick(activity, v); break;
        }
    }
    
}
