/*
 * Click listener for AddWareHouseBottomSheet in which the mode code decides whether a click saves
 * or closes the warehouse entry.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

public final class AddWareHouseClickListener implements View.OnClickListener {
    public final AddWareHouseBottomSheet bottomSheet;
    public final int mode;

    public AddWareHouseClickListener(AddWareHouseBottomSheet bottomSheet, int mode) {
        this.mode = mode;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls the save handler; every other value, for example 1, calls the close
        // handler.
        switch (mode) {
            case 0:
                AddWareHouseBottomSheet.onSaveWareHouseClick(bottomSheet, view);
                break;
            default:
                AddWareHouseBottomSheet.onCloseWareHouseClick(bottomSheet, view);
                break;
        }

    }
}
