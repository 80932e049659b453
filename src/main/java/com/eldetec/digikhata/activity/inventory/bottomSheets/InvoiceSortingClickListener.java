/*
 * Maps an integer option to one of nine static actions on InvoiceSortingBottomSheet, so a single
 * listener class can serve every choice on the sheet. Each instance binds a sheet and an option
 * once, and on click it passes both the sheet and the clicked view to the chosen method.
 */
package com.eldetec.digikhata.activity.inventory.bottomSheets;

import android.view.View;

// Forwards a click to the sheet action chosen by option.
public final class InvoiceSortingClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor; 0 to 7 name specific actions, and every other value reaches the
     * default branch.
     */
    public final int option;
    public final InvoiceSortingBottomSheet sheet;

    public InvoiceSortingClickListener(InvoiceSortingBottomSheet sheet, int option) {
        this.option = option;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                InvoiceSortingBottomSheet.onResultClicked(sheet, view);
                return;
            case 1:
                InvoiceSortingBottomSheet.onHighQtySelected(sheet, view);
                return;
            case 2:
                InvoiceSortingBottomSheet.onHighestSelected(sheet, view);
                return;
            case 3:
                InvoiceSortingBottomSheet.onAZSelected(sheet, view);
                return;
            case 4:
                InvoiceSortingBottomSheet.onOldestSelected(sheet, view);
                return;
            case 5:
                InvoiceSortingBottomSheet.onLowQtySelected(sheet, view);
                return;
            case 6:
                InvoiceSortingBottomSheet.onLeastSelected(sheet, view);
                return;
            case 7:
                InvoiceSortingBottomSheet.onZASelected(sheet, view);
                return;
            // Any option outside 0 to 7, such as 8 or -1, calls onRecentSelected.
            default:
                InvoiceSortingBottomSheet.onRecentSelected(sheet, view);
                return;
        }
    }
}
