/*
 * Dispatches a click on the duplicate transaction sheet to its save or ignore handler, according
 * to the index given at construction.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class DuplicateTrxClickListener implements View.OnClickListener {
    public final int index;
    public final DuplicateTrxBottomSheet sheet;

    public DuplicateTrxClickListener(DuplicateTrxBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 calls the save handler; every other index calls ignore.
        switch (index) {
            case 0:
                DuplicateTrxBottomSheet.onSaveClick(sheet, view);
                break;
            default:
                DuplicateTrxBottomSheet.onIgnoreClick(sheet, view);
                break;
        }
    }
}
