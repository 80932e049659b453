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
        // Index 0 runs lambda$onCreate$5, and every other value, including out-of-range ones, runs
        // lambda$initViews$3.
        switch (action) {
            case 0: ProductsActivity.lambda$onCreate$5(activity, v); break;
            default: ProductsActivity.lambda$initViews$3(activity, v); break;
        }
    }
    
}
