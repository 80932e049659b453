/*
 * Routes a click on LowItemsSortingBottomSheet to one of nine static click methods, picked by an
 * integer fixed at construction. The sheet and the clicked view are handed over unchanged, so the
 * listener holds no state beyond its two final fields.
 */
package com.eldetec.digikhata.activity.inventory.bottomSheets;

import android.view.View;

// Forwards a click to the sheet action chosen by option.
public final class LowItemsSortingClickListener implements View.OnClickListener {
    public final int option;
    public final LowItemsSortingBottomSheet sheet;

    public LowItemsSortingClickListener(LowItemsSortingBottomSheet sheet, int option) {
        this.option = option;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch returns after its single call, so exactly one sheet method runs per click
        // and none falls through.
        switch (this.option) {
            case 0:
                LowItemsSortingBottomSheet.clickResult(sheet, view);
                return;
            case 1:
                LowItemsSortingBottomSheet.clickHighQty(sheet, view);
                return;
            case 2:
                LowItemsSortingBottomSheet.clickHighest(sheet, view);
                return;
            case 3:
                LowItemsSortingBottomSheet.clickAZ(sheet, view);
                return;
            case 4:
                LowItemsSortingBottomSheet.clickOldest(sheet, view);
                return;
            case 5:
                LowItemsSortingBottomSheet.clickLowQty(sheet, view);
                return;
            case 6:
                LowItemsSortingBottomSheet.clickLeast(sheet, view);
                return;
            case 7:
                LowItemsSortingBottomSheet.clickZA(sheet, view);
                return;
            // Options outside 0 to 7, such as 9, all end up in clickRecent.
            default:
                LowItemsSortingBottomSheet.clickRecent(sheet, view);
                return;
        }
    }
}
