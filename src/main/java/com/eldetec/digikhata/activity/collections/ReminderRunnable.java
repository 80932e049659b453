/*
 * Wraps one of two static ReminderActivity tasks as a Runnable, picked by the index given at
 * construction, so it can be handed to anything that accepts a Runnable.
 */
package com.eldetec.digikhata.activity.collections;

public final class ReminderRunnable implements Runnable {
    public final int taskIndex;
    public final ReminderActivity activity;

    public ReminderRunnable(ReminderActivity activity, int taskIndex) {
        this.taskIndex = taskIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int taskIndex = this.taskIndex;
        ReminderActivity activity = this.activity;
        switch (taskIndex) {
            case 0:
                ReminderActivity.setupSearchViewLambda22(activity);
                return;
            // Every index except 0 runs loadCustomersLambda26.
            default:
                ReminderActivity.loadCustomersLambda26(activity);
                return;
        }
    }
}
