/*
 * Dispatches toolbar and control button clicks to static AllItemsFragment handlers, picking the
 * handler from the action fixed at construction.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.view.View;

// ── Toolbar / control button listeners ────────────────
public final class AllItemsClickListener implements View.OnClickListener {
    public final AllItemsFragment fragment;
    public final int action;

    public AllItemsClickListener(AllItemsFragment fragment, int action) {
        this.fragment = fragment;
        this.action   = action;
    }

    @Override
    public void onClick(View v) {
        // 0 is the search icon, 1 clear search, 2 sort, 3 PDF and 4 rate list. Any other value,
        // including negatives, falls to the stock value handler, so a new action needs its own
        // case placed before default.
        switch (action) {
            case 0: AllItemsFragment.onSearchIconClicked(fragment, v);    break;
            case 1: AllItemsFragment.onClearSearchClicked(fragment, v);   break;
            case 2: AllItemsFragment.onSortClicked(fragment, v);          break;
            case 3: AllItemsFragment.onPdfClicked(fragment, v);           break;
            case 4: AllItemsFragment.onRateListClicked(fragment, v);      break;
            default: AllItemsFragment.onStockValueClicked(fragment, v);   break;
        }
    }
}
