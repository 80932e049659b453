/*
 * Wraps one of two ArchivedActivity static routines in a Runnable, so a caller can post either one
 * by passing a task type.
 */
package com.eldetec.digikhata.activity.home;

public final class ArchivedActivityTask implements Runnable {

    public final int taskType;
    public final ArchivedActivity activity;

    public ArchivedActivityTask(ArchivedActivity archivedActivity, int i) {
        this.taskType = i;
        this.activity = archivedActivity;
    }

    @Override
    public final void run() {
        int i = this.taskType;
        ArchivedActivity archivedActivity = this.activity;
        // Only 0 selects the ads and filters load; every other value runs the archived data load.
        switch (i) {
            case 0:
                ArchivedActivity.loadAdsAndFilters(archivedActivity);
                return;
            default:
                ArchivedActivity.runArchivedDataLoad(archivedActivity);
                return;
        }
    }
}
