/*
 * Maps a click on the bulk reminder success sheet to its close or history handler, using the index
 * given at construction.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class BulkReminderSuccessClickListener implements View.OnClickListener {
    public final int index;
    public final BulkReminderSuccessBottomSheet sheet;

    public BulkReminderSuccessClickListener(BulkReminderSuccessBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 closes; any other index, such as 1, opens the history handler.
        switch (index) {
            case 0:
                BulkReminderSuccessBottomSheet.onCloseClick(sheet, view);
                break;
            default:
                BulkReminderSuccessBottomSheet.onHistoryClick(sheet, view);
                break;
        }
    }
}
