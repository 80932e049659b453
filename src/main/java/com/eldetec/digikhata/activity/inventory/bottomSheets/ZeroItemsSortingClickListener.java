/*
 * Dispatches clicks for ZeroItemsSortingBottomSheet. Each instance stores a sheet and an option
 * code, and onClick calls the matching static select method with that sheet and the clicked view.
 * Codes 0 to 7 map one to one onto eight methods, and selectRecent catches the rest.
 */
package com.eldetec.digikhata.activity.inventory.bottomSheets;

import android.view.View;

// Forwards a click to the sheet action chosen by option.
public final class ZeroItemsSortingClickListener implements View.OnClickListener {
    /**
     * Final, so one listener always triggers the same action; a different choice needs a new
     * instance.
     */
    public final int option;
    public final ZeroItemsSortingBottomSheet sheet;

    public ZeroItemsSortingClickListener(ZeroItemsSortingBottomSheet sheet, int option) {
        this.option = option;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                ZeroItemsSortingBottomSheet.selectResult(sheet, view);
                return;
            case 1:
                ZeroItemsSortingBottomSheet.selectHighQty(sheet, view);
                return;
            case 2:
                ZeroItemsSortingBottomSheet.selectHighest(sheet, view);
                return;
            case 3:
                ZeroItemsSortingBottomSheet.selectAZ(sheet, view);
                return;
            case 4:
                ZeroItemsSortingBottomSheet.selectOldest(sheet, view);
                return;
            case 5:
                ZeroItemsSortingBottomSheet.selectLowQty(sheet, view);
                return;
            case 6:
                ZeroItemsSortingBottomSheet.selectLeast(sheet, view);
                return;
            case 7:
                ZeroItemsSortingBottomSheet.selectZA(sheet, view);
                return;
            // Reached for any code not listed above, for example 8 or -1.
            default:
                ZeroItemsSortingBottomSheet.selectRecent(sheet, view);
                return;
        }
    }
}
