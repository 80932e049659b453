/*
 * Sends clicks from LowStockFragment controls to that fragment's static handlers, with the action
 * chosen at construction deciding which handler runs.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.view.View;

/* ─── LowStockFragment click listener ─────────────────────── */
public final class LowStockClickListener implements View.OnClickListener {
    public final LowStockFragment fragment;
    public final int action;

    public LowStockClickListener(LowStockFragment fragment, int action) {
        this.fragment = fragment;
        this.action   = action;
    }

    @Override
    public void onClick(View v) {
        // 0 shows the search keyboard, 1 clears search, 2 opens the sorting sheet and 3 handles
        // PDF. Every other value opens the rate list.
        switch (action) {
            case 0:  LowStockFragment.showSearchKeyboard(fragment, v); break;
            case 1:  LowStockFragment.clearSearch(fragment, v);        break;
            case 2:  LowStockFragment.openSortingSheet(fragment, v);   break;
            case 3:  LowStockFragment.onPdfClick(fragment, v);         break;
            default: LowStockFragment.openRateList(fragment, v);       break;
        }
    }
}
