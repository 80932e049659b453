/*
 * Completes a Firebase Storage file download by forwarding the result to a per-activity static
 * callback. The activity is stored as ParentClass and cast according to the mode. The file, image
 * model, label, two ints and extra string captured at construction are passed through unchanged,
 * together with the FileDownloadTask snapshot. Modes 0, 3, 5, 7, 8 and 9 select CashInOutActivity,
 * ExpenseTrxActivity, InvoiceInOutActivity, StockInOutActivity, CartActivity and
 * AddEditTransactionActivity; any other value goes to TransactionDetailActivity.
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
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.FileDownloadTask;

import java.io.File;

public final class ImageDownloadSuccessListener implements OnSuccessListener {
    public final int mode;
    /**
     * Its runtime class must match the mode, or the cast in onSuccess throws ClassCastException.
     */
    public final ParentClass activity;
    public final ImageModel image;
    public final int typeId;
    public final int statusId;
    /**
     * The local file the download writes to; it is only forwarded, never read here.
     */
    public final File file;
    public final String label;
    public final String extra;

    public ImageDownloadSuccessListener(ParentClass activity, File file, ImageModel image, String label, int typeId, int statusId, String extra, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.file = file;
        this.image = image;
        this.label = label;
        this.typeId = typeId;
        this.statusId = statusId;
        this.extra = extra;
    }

    @Override
    public final void onSuccess(Object Object) {
        // Mode numbers are not contiguous: 1, 2, 4, 6 and anything above 9 all take the default
        // branch, so for example mode 2 would call TransactionDetailActivity.onImageDownloaded.
        switch(this.mode) {
            case 0:
                // The success value is cast to FileDownloadTask.TaskSnapshot, so this listener
                // only fits a FileDownloadTask.
                CashInOutActivity.invokeDownloadPdfCallback((CashInOutActivity)this.activity, this.file, this.image, this.label, this.typeId, this.statusId, this.extra, (FileDownloadTask.TaskSnapshot)Object);
                return;
            case 3:
                ExpenseTrxActivity.onPdfDownloadSuccess((ExpenseTrxActivity)this.activity, this.file, this.image, this.label, this.typeId, this.statusId, this.extra, (FileDownloadTask.TaskSnapshot)Object);
                return;
            case 5:
                InvoiceInOutActivity.onPdfDownloadProgress((InvoiceInOutActivity)this.activity, this.file, this.image, this.label, this.typeId, this.statusId, this.extra, (FileDownloadTask.TaskSnapshot)Object);
                return;
            case 7:
                StockInOutActivity.callDownloadPdfSuccess((StockInOutActivity)this.activity, this.file, this.image, this.label, this.typeId, this.statusId, this.extra, (FileDownloadTask.TaskSnapshot)Object);
                return;
            case 8:
                CartActivity.onPdfDownloaded((CartActivity)this.activity, this.file, this.image, this.label, this.typeId, this.statusId, this.extra, (FileDownloadTask.TaskSnapshot)Object);
                return;
            case 9:
                AddEditTransactionActivity.onPdfDownloadProgress((AddEditTransactionActivity)this.activity, this.file, this.image, this.label, this.typeId, this.statusId, this.extra, (FileDownloadTask.TaskSnapshot)Object);
                return;
            default:
                TransactionDetailActivity.onImageDownloaded((TransactionDetailActivity)this.activity, this.file, this.image, this.label, this.typeId, this.statusId, this.extra, (FileDownloadTask.TaskSnapshot)Object);
                return;
        }
    }
}
