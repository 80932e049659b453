/*
 * Forwards activity results to StockInOutActivity, and the selector decides how the untyped result
 * is read.
 */
package com.eldetec.digikhata.activity.inventory;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;

/*************************************************** ACTIVITY RESULT CALLBACK ********************************************************************************************/public final class StockInOutResultCallback implements ActivityResultCallback {

    public final int selector;
    public final StockInOutActivity activity;

    public StockInOutResultCallback(StockInOutActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (selector) {
            case 0:
                // Selector 0 expects a List, which goes to onImagesPicked; a result of any other
                // type throws ClassCastException.
                StockInOutActivity.onImagesPicked(activity, (List) result);
                break;
            default:
                // Every other selector expects an ActivityResult, the type returned by a started
                // activity.
                StockInOutActivity.callActivityResult(activity, (ActivityResult) result);
        }
    }
}
