/*
 * Routes each click on the cash category filter sheet to one of six static handlers: dismissing,
 * choosing the all, out or in type, clearing the filters or applying them. The index fixed at
 * construction picks the handler.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class CashCatFilterClickListener implements View.OnClickListener {
    public final int index;
    public final CashCatFilterBottomSheet sheet;

    public CashCatFilterClickListener(CashCatFilterBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 4 map one to one to their handlers; 5 and any other value, including
        // out-of-range ones, apply the filters.
        switch (index) {
            case 0:
                CashCatFilterBottomSheet.dismissSheet(sheet, view);
                break;
            case 1:
                CashCatFilterBottomSheet.selectAllType(sheet, view);
                break;
            case 2:
                CashCatFilterBottomSheet.selectOutType(sheet, view);
                break;
            case 3:
                CashCatFilterBottomSheet.selectInType(sheet, view);
                break;
            case 4:
                CashCatFilterBottomSheet.clearFilters(sheet, view);
                break;
            default:
                CashCatFilterBottomSheet.applyFilters(sheet, view);
                break;
        }
    }
}
