/*
 * Dispatches ZeroStockFragment control clicks to its static handlers, using the action value set
 * at construction.
 */
package com.eldetec.digikhata.activity.inventory.fragments;

import android.view.View;

/* ══════════════════════════════
   Click listener
══════════════════════════════ */

public final class ZeroStockClickListener implements View.OnClickListener {
    public final ZeroStockFragment fragment;
    public final int action;

    public ZeroStockClickListener(ZeroStockFragment fragment, int action) {
        this.fragment = fragment;
        this.action   = action;
    }

    @Override
    public void onClick(View v) {
        // 0 opens the search keyboard, 1 resets search and 2 shows the sorting sheet. Every other
        // value, including negatives, triggers printing, so no action value is ignored.
        switch (action) {
            case 0:  ZeroStockFragment.openSearchKeyboard(fragment, v);  break;
            case 1:  ZeroStockFragment.resetSearch(fragment, v);         break;
            case 2:  ZeroStockFragment.showSortingSheet(fragment, v);    break;
            default: ZeroStockFragment.onPrintClick(fragment, v);        break;
        }
    }
}
