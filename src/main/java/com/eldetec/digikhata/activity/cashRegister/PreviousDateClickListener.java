/*
 * Click listener for PreviousDateActivity: mode 0 handles the PDF button, mode 1 shows the search
 * keyboard, and any other mode clears the search field, each handler getting the activity and the
 * clicked view.
 */
package com.eldetec.digikhata.activity.cashRegister;

import android.view.View;

public final class PreviousDateClickListener implements View.OnClickListener {

    public final int mode;
    public final PreviousDateActivity activity;

    public PreviousDateClickListener(PreviousDateActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                PreviousDateActivity.onPdfButtonClick(this.activity, view);
                return;
            case 1:
                PreviousDateActivity.showSearchKeyboard(this.activity, view);
                return;
            // Mode 2 and any out-of-range value both land here.
            default:
                PreviousDateActivity.clearSearchField(this.activity, view);
        }
    }
}
