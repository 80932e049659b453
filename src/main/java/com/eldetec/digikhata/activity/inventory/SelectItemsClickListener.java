/*
 * Routes a click to one of three static actions of SelectItemsActivity, chosen by the selector
 * fixed at construction: 0 focuses the search field and shows the keyboard, and 1 clears the
 * search.
 */
package com.eldetec.digikhata.activity.inventory;

import android.view.View;

/**
 * Event Click implementation for the Items Activity
 */
public final class SelectItemsClickListener implements View.OnClickListener {

    public final int selector;
    public final SelectItemsActivity activity;

    public SelectItemsClickListener(SelectItemsActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                SelectItemsActivity.focusSearchAndShowKeyboard(activity, v);
                break;
            case 1:
                SelectItemsActivity.clearSearch(activity, v);
                break;
            // Any selector other than 0 or 1 opens the barcode scanner.
            default:
                SelectItemsActivity.openBarcodeScanner(activity, v);
        }
    }
}
