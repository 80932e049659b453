/*
 * Dispatches a click to one of six static handlers on ReminderHistoryActivity, chosen by the index
 * fixed at construction, passing the stored activity and the clicked view.
 */
package com.eldetec.digikhata.activity.collections;

import android.view.View;

public final class ReminderHistoryClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 to 4 run onCreateLambda0 to onCreateLambda4 in the same order.
     */
    public final int actionIndex;
    public final ReminderHistoryActivity activity;

    public ReminderHistoryClickListener(ReminderHistoryActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int actionIndex = this.actionIndex;
        ReminderHistoryActivity activity = this.activity;
        switch (actionIndex) {
            case 0:
                ReminderHistoryActivity.onCreateLambda0(activity, view);
                return;
            case 1:
                ReminderHistoryActivity.onCreateLambda1(activity, view);
                return;
            case 2:
                ReminderHistoryActivity.onCreateLambda2(activity, view);
                return;
            case 3:
                ReminderHistoryActivity.onCreateLambda3(activity, view);
                return;
            case 4:
                ReminderHistoryActivity.onCreateLambda4(activity, view);
                return;
            // Index 5 lands here, and so does every other value outside 0 to 4, all running
            // onCreateLambda5.
            default:
                ReminderHistoryActivity.onCreateLambda5(activity, view);
                return;
        }
    }
}
