/*
 * Failure counterpart to ImageDownloadSuccessListener: it forwards a task exception, with the
 * captured image model and two ints, to a static handler on the activity chosen by mode. The mode
 * numbers match the success listener's: 0, 3, 5, 7, 8 and 9 pick CashInOutActivity,
 * ExpenseTrxActivity, InvoiceInOutActivity, StockInOutActivity, CartActivity and
 * AddEditTransactionActivity, and any other value picks TransactionDetailActivity.
 */
package com.eldetec.digikhata.activity.cashRegister;

import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.pos.CartActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.utilis.ParentClass;
import com.google.android.gms.tasks.OnFailureListener;

public final class ImageUploadFailureListener implements OnFailureListener {
    public final int mode;
    /**
     * Cast to the concrete activity in onFailure, so its type must agree with the mode.
     */
    public final ParentClass activity;
    public final ImageModel image;
    /**
     * firstId and secondId are passed through in this order; nothing here reads them.
     */
    public final int firstId;
    public final int secondId;

    public ImageUploadFailureListener(ParentClass activity, ImageModel image, int firstId, int secondId, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.image = image;
        this.firstId = firstId;
        this.secondId = secondId;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Unused mode numbers such as 1 or 4 fall to the default and call
        // TransactionDetailActivity.onImageDownloadFailed.
        switch(this.mode) {
            case 0:
                CashInOutActivity.invokeDownloadPdfFailure((CashInOutActivity)this.activity, this.image, this.firstId, this.secondId, exception);
                return;
            case 3:
                ExpenseTrxActivity.onPdfDownloadFailure((ExpenseTrxActivity)this.activity, this.image, this.firstId, this.secondId, exception);
                return;
            case 5:
                InvoiceInOutActivity.onImageDownloadFailed((InvoiceInOutActivity)this.activity, this.image, this.firstId, this.secondId, exception);
                return;
            case 7:
                StockInOutActivity.callDownloadPdfFailure((StockInOutActivity)this.activity, this.image, this.firstId, this.secondId, exception);
                return;
            case 8:
                CartActivity.runPdfDownloadFailure((CartActivity)this.activity, this.image, this.firstId, this.secondId, exception);
                return;
            case 9:
                AddEditTransactionActivity.onPdfDownloadResult((AddEditTransactionActivity)this.activity, this.image, this.firstId, this.secondId, exception);
                return;
            default:
                TransactionDetailActivity.onImageDownloadFailed((TransactionDetailActivity)this.activity, this.image, this.firstId, this.secondId, exception);
                return;
        }
    }
}
