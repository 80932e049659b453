/*
 * Dispatches clicks on the expense sheet's views to one of its static handlers, selected by the
 * index given when the listener was created.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class AddExpenseClickListener implements View.OnClickListener {
    public final int index;
    public final AddExpenseBottomSheet sheet;

    public AddExpenseClickListener(AddExpenseBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means close; every other index falls through to saving.
        switch (index) {
            case 0:
                AddExpenseBottomSheet.closeSheet(sheet, view);
                break;
            default:
                AddExpenseBottomSheet.saveCategory(sheet, view);
                break;
        }
    }
}
