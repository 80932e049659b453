/*
 * Dispatches clicks on StaffContacts views to that screen's static handlers, so one class, built
 * with different type codes, covers the dialog-close, permission, search, staff-details, confirm
 * and codes buttons.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.view.View;

public final class StaffContactsClickListener implements View.OnClickListener {
    public final int type;
    public final StaffContacts staffContacts;

    /**
     * The action is chosen once here; both fields are final, so a listener never switches to
     * another handler later.
     */
    public StaffContactsClickListener(StaffContacts staffContacts, int type) {
        this.type = type;
        this.staffContacts = staffContacts;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        StaffContacts staffContacts = this.staffContacts;
        // Codes 0 through 4 each map to one handler; 5 and any other value, negative ones
        // included, show the codes.
        switch (type) {
            case 0:
                StaffContacts.onCloseBusinessDialogClick(staffContacts, view);
                return;
            case 1:
                StaffContacts.onPermissionDialogDismissClick(staffContacts, view);
                return;
            case 2:
                StaffContacts.onClearSearchClick(staffContacts, view);
                return;
            case 3:
                StaffContacts.onAddStaffDetailsClick(staffContacts, view);
                return;
            case 4:
                StaffContacts.onConfirmSelectionClick(staffContacts, view);
                return;
            default:
                StaffContacts.onShowCodesClick(staffContacts, view);
                return;
        }
    }
}
