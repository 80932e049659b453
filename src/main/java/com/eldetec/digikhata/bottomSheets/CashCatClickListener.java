/*
 * Forwards clicks on the cash category sheet to its close or add handler, chosen by the index
 * stored at construction.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class CashCatClickListener implements View.OnClickListener {
    public final int index;
    public final CashCatBottomSheet sheet;

    public CashCatClickListener(CashCatBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes the sheet; any other index runs the add handler.
        switch (index) {
            case 0:
                CashCatBottomSheet.handleCloseClick(sheet, view);
                break;
            default:
                CashCatBottomSheet.handleAddClick(sheet, view);
                break;
        }
    }
}
