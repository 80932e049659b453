/*
 * Turns a click into a call on the card selection sheet with the clicked view, and the handler is
 * picked by a construction-time index.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class CardSelectionClickListener implements View.OnClickListener {
    public final int index;
    public final CaardSelectionBottomSheet sheet;

    public CardSelectionClickListener(CaardSelectionBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 opens the ration card path; every other index dismisses.
        switch (index) {
            case 0:
                CaardSelectionBottomSheet.onOpenRationCardClick(sheet, view);
                break;
            default:
                CaardSelectionBottomSheet.onDismissClick(sheet, view);
                break;
        }
    }
}
