/*
 * Routes an activity result to one of five static handlers, picked by an id fixed when the
 * callback is built. The owner object captured with the id is passed back as the handler's first
 * argument, so one class serves many launch sites.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.eldetec.digikhata.activity.pos.CartNewActivity;
import com.eldetec.digikhata.activity.pos.DetailReportActivity;
import com.eldetec.digikhata.activity.pos.POSActivity;
import com.eldetec.digikhata.activity.pos.ReceiptActivity;

/* Shared activity result callback; dispatchId selects which handler receives the result. */
public final class ActivityResultDispatcher implements ActivityResultCallback {
    /**
     * Values 0 to 3 each have a case. Any other value, including negatives, reaches
     * ReceiptActivity.onVoidResult.
     */
    public final int dispatchId;
    public final Object target;

    public ActivityResultDispatcher(Object target, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
    }

    /**
     * The callback type is raw, so the result arrives as Object and every branch casts it to
     * ActivityResult. A different result type, or a target of the wrong class for the id, throws
     * ClassCastException.
     */
    @Override
    public final void onActivityResult(Object result) {
        int dispatchId = this.dispatchId;
        Object target = this.target;
        switch (dispatchId) {
            case 0:
                InvoiceBottomSheet.onActivityResultReceived((InvoiceBottomSheet) target, (ActivityResult) result);
                return;
            case 1:
                CartNewActivity.onScannerResult((CartNewActivity) target, (ActivityResult) result);
                return;
            case 2:
                DetailReportActivity.onSettlementResult((DetailReportActivity) target, (ActivityResult) result);
                return;
            case 3:
                POSActivity.onSettlementResult((POSActivity) target, (ActivityResult) result);
                return;
            default:
                ReceiptActivity.onVoidResult((ReceiptActivity) target, (ActivityResult) result);
                return;
        }
    }
}
