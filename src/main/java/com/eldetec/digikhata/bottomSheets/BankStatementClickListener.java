/*
 * Routes clicks on the bank statement sheet to its camera, gallery or history handler, chosen by
 * the final index passed to the constructor.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class BankStatementClickListener implements View.OnClickListener {
    public final int index;
    public final BankStatementBottomSheet sheet;

    public BankStatementClickListener(BankStatementBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to the camera path and 1 to the gallery; 2 and any other index run the history
        // handler.
        switch (index) {
            case 0:
                BankStatementBottomSheet.onCameraClick(sheet, view);
                break;
            case 1:
                BankStatementBottomSheet.onGalleryClick(sheet, view);
                break;
            default:
                BankStatementBottomSheet.onHistoryClick(sheet, view);
                break;
        }
    }
}
