/*
 * Sends clicks on the item category sheet to its close, add or edit handler, chosen by the index
 * fixed when the listener is built.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class ItemCatClickListener implements View.OnClickListener {
    public final int index;
    public final ItemCatBottomSheet sheet;

    public ItemCatClickListener(ItemCatBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes and 1 adds; 2 and any other index go to edit.
        switch (index) {
            case 0:
                ItemCatBottomSheet.onCloseClick(sheet, view);
                break;
            case 1:
                ItemCatBottomSheet.onAddClick(sheet, view);
                break;
            default:
                ItemCatBottomSheet.onEditClick(sheet, view);
                break;
        }
    }
}
