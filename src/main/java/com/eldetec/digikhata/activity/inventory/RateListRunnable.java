/*
 * Wraps a RateListActivity and a selector so that one Runnable class can stand for four tasks. run
 * passes the activity to invokeMakePdf, invokeLoadDataDone or invokeLoadItems for selectors 0 to
 * 2.
 */
package com.eldetec.digikhata.activity.inventory;

/**
 * Lambda Implementation class for generating Runnable objs of RateListActivity.
 */
public final class RateListRunnable implements Runnable {

    public final int selector;
    public final RateListActivity activity;

    public RateListRunnable(RateListActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (selector) {
            case 0:
                RateListActivity.invokeMakePdf(activity);
                break;
            case 1:
                RateListActivity.invokeLoadDataDone(activity);
                break;
            case 2:
                RateListActivity.invokeLoadItems(activity);
                break;
            // Every selector other than 0, 1 and 2, negatives included, builds the report text.
            default:
                RateListActivity.invokeBuildReportText(activity);
        }
    }
}
