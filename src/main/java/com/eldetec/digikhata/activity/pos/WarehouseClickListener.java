/*
 * The constructor binds a WarehouseBottomSheet and an action. Each click forwards the sheet and
 * the clicked view to one of the sheet's three static handlers.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

// Forwards a click to the bottom sheet handler selected by action.
public final class WarehouseClickListener implements View.OnClickListener {
    public final int action;

    public final WarehouseBottomSheet sheet;

    public WarehouseClickListener(WarehouseBottomSheet warehouseBottomSheet, int action) {
        this.action = action;
        this.sheet = warehouseBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        WarehouseBottomSheet warehouseBottomSheet = this.sheet;
        // Actions 0 and 1 have their own cases; 2 and any other value, such as -1, go to
        // onThirdViewClick.
        switch (action) {
            case 0:
                WarehouseBottomSheet.onFirstViewClick(warehouseBottomSheet, view);
                return;
            case 1:
                WarehouseBottomSheet.onSecondViewClick(warehouseBottomSheet, view);
                return;
            default:
                WarehouseBottomSheet.onThirdViewClick(warehouseBottomSheet, view);
                return;
        }
    }
}
