/*
 * Sends clicks for StockInOutActivity through a single listener class and passes the activity and
 * the clicked view to the static handler chosen by the constructor's selector. Selector 0 cancels
 * the party dialog, 1 through 7 reach the onCreate click relays, and 8 and above go to the
 * recording dialog handlers.
 */
package com.eldetec.digikhata.activity.inventory;

import android.view.View;

/********************************************************* CLICK **************************************************************************************************/public final class StockInOutClickListener implements View.OnClickListener{

    /**
     * Each view gets its own instance, and the selector cannot change after construction.
     */
    public final int selector;
    public final StockInOutActivity activity;

    public StockInOutClickListener(StockInOutActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (selector) {
            case 0:
                StockInOutActivity.callPartyDialogCancel(activity,v);
                break;
            case 1:
                StockInOutActivity.callOnCreateClickZero(activity,v);
                break;
            case 2:
                StockInOutActivity.relayOnCreateClick1(activity,v);
                break;
            case 3:
                StockInOutActivity.forwardOnCreateClick2(activity,v);
                break;
            case 4:
                StockInOutActivity.relayOnCreateClick3(activity,v);
                break;
            case 5:
                StockInOutActivity.forwardOnCreateClick(activity,v);
                break;
            case 6:
                StockInOutActivity.callOnCreateClickSeven(activity,v);
                break;
            case 7:
                StockInOutActivity.callOnCreateClickEight(activity,v);
                break;
            case 8:
                StockInOutActivity.forwardShowRecordingDialogClick21(activity,v);
                break;
            // Covers selector 9 and every value not listed, negatives included.
            default:
                StockInOutActivity.forwardShowRecordingDialogClick22(activity,v);
        }
    }
}
