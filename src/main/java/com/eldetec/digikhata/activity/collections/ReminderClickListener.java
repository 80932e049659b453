/*
 * Turns a view click into a call to one of fourteen static handlers on ReminderActivity, picked by
 * an integer fixed when the listener is built, so one listener class can serve many views on that
 * screen. Both fields are final and are read on each click. The chosen handler gets the stored
 * activity and the clicked view, and nothing is kept between clicks.
 */
package com.eldetec.digikhata.activity.collections;

import android.view.View;

public final class ReminderClickListener implements View.OnClickListener {
    /**
     * Indexes 0 to 12 each name one handler; any other value reaches the default branch.
     */
    public final int actionIndex;
    public final ReminderActivity activity;

    public ReminderClickListener(ReminderActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionIndex = this.actionIndex;
        ReminderActivity activity = this.activity;
        switch (actionIndex) {
            case 0:
                ReminderActivity.onCreateLambda10(activity, view);
                return;
            case 1:
                ReminderActivity.onCreateLambda11(activity, view);
                return;
            case 2:
                ReminderActivity.onCreateLambda12(activity, view);
                return;
            case 3:
                ReminderActivity.onCreateLambda13(activity, view);
                return;
            case 4:
                ReminderActivity.onCreateLambda14(activity, view);
                return;
            case 5:
                ReminderActivity.onCreateLambda15(activity, view);
                return;
            case 6:
                ReminderActivity.onCreateLambda16(activity, view);
                return;
            case 7:
                ReminderActivity.showFiltersSheetLambda8(activity, view);
                return;
            case 8:
                ReminderActivity.setUpViewLambda6(activity, view);
                return;
            case 9:
                ReminderActivity.setUpViewLambda7(activity, view);
                return;
            case 10:
                ReminderActivity.setupSearchViewLambda18(activity, view);
                return;
            case 11:
                ReminderActivity.setupSearchViewLambda19(activity, view);
                return;
            case 12:
                ReminderActivity.onCreateLambda2(activity, view);
                return;
            // Covers every index outside 0 to 12, so 13, 99 or -1 all run onCreateLambda17 rather
            // than throwing.
            default:
                ReminderActivity.onCreateLambda17(activity, view);
                return;
        }
    }
}
