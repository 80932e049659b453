/*
 * Turns one click into a call on AllItemsSortingBottomSheet. The index fixed at construction picks
 * which of its nine static handlers runs, and the sheet and clicked view are passed through
 * unchanged. Indices 0 to 7 pick a sort option, and any other value, negatives included, falls to
 * onApplyClicked.
 */
package com.eldetec.digikhata.activity.inventory.bottomSheets;

import android.view.View;

public final class AllItemsSortingClickListener implements View.OnClickListener {
    public final int index;
    public final AllItemsSortingBottomSheet sheet;

    public AllItemsSortingClickListener(AllItemsSortingBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                AllItemsSortingBottomSheet.onRecentClicked(sheet, view);
                break;
            case 1:
                AllItemsSortingBottomSheet.onHighQtyClicked(sheet, view);
                break;
            case 2:
                AllItemsSortingBottomSheet.onHighestClicked(sheet, view);
                break;
            case 3:
                AllItemsSortingBottomSheet.onAZClicked(sheet, view);
                break;
            case 4:
                AllItemsSortingBottomSheet.onOldestClicked(sheet, view);
                break;
            case 5:
                AllItemsSortingBottomSheet.onLowQtyClicked(sheet, view);
                break;
            case 6:
                AllItemsSortingBottomSheet.onLeastClicked(sheet, view);
                break;
            case 7:
                AllItemsSortingBottomSheet.onZAClicked(sheet, view);
                break;
            // Catch-all branch, so an index such as 8 or -1 still reaches onApplyClicked rather
            // than doing nothing.
            default:
                AllItemsSortingBottomSheet.onApplyClicked(sheet, view);
                break;
        }
    }
}
