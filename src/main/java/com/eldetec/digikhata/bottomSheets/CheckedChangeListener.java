package com.eldetec.digikhata.bottomSheets;

import android.widget.CompoundButton;

/**
 * Index 0 casts target to PermissionsBottomSheet for the sync toggle; any other index does nothing.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final Object target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (index) {
            case 0:
                PermissionsBottomSheet.onSyncCheckedChanged((PermissionsBottomSheet) target, compoundButton, z);
                break;
        }
    }

    public CheckedChangeListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }
}
