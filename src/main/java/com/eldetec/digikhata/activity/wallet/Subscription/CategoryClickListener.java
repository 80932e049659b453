/*
 * Routes clicks on the category screen's back, search and clear controls to CategoryActivity
 * according to the type code fixed at construction.
 */
package com.eldetec.digikhata.activity.wallet.Subscription;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final int type;
    public final CategoryActivity activity;

    public CategoryClickListener(CategoryActivity activity, int i) {
        this.type=i;
        this.activity=activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CategoryActivity.onBackClicked(this.activity, view);
                return;
            case 1:
                CategoryActivity.onSearchIconClicked(this.activity, view);
                return;
            // Any code other than 0 or 1 falls through to clearing the search, so the clear button
            // relies on this default branch.
            default:
                CategoryActivity.onClearSearchClicked(this.activity, view);
                return;
        }
    }
}
