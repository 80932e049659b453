/*
 * Sends each click to the item category sheet's static close or save handler, depending on the
 * index stored at construction.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class AddItemCatClickListener implements View.OnClickListener {
    public final int index;
    public final AddItemCatBottomSheet sheet;

    public AddItemCatClickListener(AddItemCatBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 closes; any other value, including a negative one, saves the category.
        switch (index) {
            case 0:
                AddItemCatBottomSheet.closeSheet(sheet, view);
                break;
            default:
                AddItemCatBottomSheet.saveCategory(sheet, view);
                break;
        }
    }
}
