/*
 * Forwards a view click to a static handler of the sheet it was built with, picking the handler by
 * an index fixed at construction.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class AddCashCatClickListener implements View.OnClickListener {
    public final int index;
    public final AddCashCatBottomSheet sheet;

    public AddCashCatClickListener(AddCashCatBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 closes the sheet; any other index, not just 1, saves the category.
        switch (index) {
            case 0:
                AddCashCatBottomSheet.closeSheet(sheet, view);
                break;
            default:
                AddCashCatBottomSheet.saveCategory(sheet, view);
                break;
        }
    }
}
