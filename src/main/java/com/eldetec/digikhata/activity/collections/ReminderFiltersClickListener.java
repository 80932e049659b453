/*
 * Turns a click into a call to one of twelve static handlers on ReminderFiltersBottomSheet, chosen
 * by the index given at construction, so one listener class can back many controls on the sheet.
 * The sheet and index are final, and each click passes the sheet and the clicked view to the
 * chosen handler.
 */
package com.eldetec.digikhata.activity.collections;

import android.view.View;

public final class ReminderFiltersClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final ReminderFiltersBottomSheet sheet;

    public ReminderFiltersClickListener(ReminderFiltersBottomSheet sheet, int actionIndex) {
        this.actionIndex = actionIndex;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        int actionIndex = this.actionIndex;
        ReminderFiltersBottomSheet sheet = this.sheet;
        switch (actionIndex) {
            case 0:
                ReminderFiltersBottomSheet.setUpListenersLambda0(sheet, view);
                return;
            case 1:
                ReminderFiltersBottomSheet.setUpListenersLambda1(sheet, view);
                return;
            // The index does not follow the handler suffix: 2 runs Lambda10, and 3 through 10 run
            // Lambda2 through Lambda9, so index 5 runs setUpListenersLambda4.
            case 2:
                ReminderFiltersBottomSheet.setUpListenersLambda10(sheet, view);
                return;
            case 3:
                ReminderFiltersBottomSheet.setUpListenersLambda2(sheet, view);
                return;
            case 4:
                ReminderFiltersBottomSheet.setUpListenersLambda3(sheet, view);
                return;
            case 5:
                ReminderFiltersBottomSheet.setUpListenersLambda4(sheet, view);
                return;
            case 6:
                ReminderFiltersBottomSheet.setUpListenersLambda5(sheet, view);
                return;
            case 7:
                ReminderFiltersBottomSheet.setUpListenersLambda6(sheet, view);
                return;
            case 8:
                ReminderFiltersBottomSheet.setUpListenersLambda7(sheet, view);
                return;
            case 9:
                ReminderFiltersBottomSheet.setUpListenersLambda8(sheet, view);
                return;
            case 10:
                ReminderFiltersBottomSheet.setUpListenersLambda9(sheet, view);
                return;
            // Any index outside 0 to 10, such as 11 or -1, runs setUpListenersLambda11.
            default:
                ReminderFiltersBottomSheet.setUpListenersLambda11(sheet, view);
                return;
        }
    }
}
