/*
 * Dispatches clicks on the permissions sheet to its close, save or active-toggle handler, chosen
 * by the index stored at construction.
 */
package com.eldetec.digikhata.bottomSheets;

import android.view.View;

public final class PermissionsClickListener implements View.OnClickListener {
    public final int index;
    public final PermissionsBottomSheet sheet;

    public PermissionsClickListener(PermissionsBottomSheet sheet, int index) {
        this.index = index;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes and 1 saves; 2 and every other index toggle the active state.
        switch (index) {
            case 0:
                PermissionsBottomSheet.onCloseClick(sheet, view);
                break;
            case 1:
                PermissionsBottomSheet.onSaveClick(sheet, view);
                break;
            default:
                PermissionsBottomSheet.onToggleActiveClick(sheet, view);
                break;
        }
    }
}
