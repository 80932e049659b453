/*
 * Delivers the result of a successful Task to a static handler chosen by an id, together with a
 * value captured when the listener was made. One class covers storage uploads, file downloads,
 * location lookups and database writes. A caller builds an instance with the owner, the extra
 * value and the id, then adds it as a Task's success listener. onSuccess casts the captured value
 * and the Task result to the types that id expects, and calls the handler with owner, value and
 * result in that order.
 */
package com.eldetec.digikhata.activity.OCR.bottomsheets;

import android.location.Location;

import com.eldetec.digikhata.activity.StaffBook.GivePayments;
import com.eldetec.digikhata.activity.bankbook.BankTransactionActivity;
import com.eldetec.digikhata.activity.bankbook.BankTransactionDetailActivity;
import com.eldetec.digikhata.activity.cashRegister.CashInOutActivity;
import com.eldetec.digikhata.activity.cashRegister.EntryDetailActivity;
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.activity.expense.ExpenseDetailActivity;
import com.eldetec.digikhata.activity.expense.ExpenseTrxActivity;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceDetailActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceInOutActivity;
import com.eldetec.digikhata.activity.inventory.ItemStockDetailActivity;
import com.eldetec.digikhata.activity.inventory.StockInOutActivity;
import com.eldetec.digikhata.activity.inventory.ThemesAndPrint;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.supplier.SupplierLedgerActivity;
import com.eldetec.digikhata.activity.transaction.AddEditTransactionActivity;
import com.eldetec.digikhata.activity.transaction.TransactionDetailActivity;
import com.eldetec.digikhata.activity.wallet.PromptActivity;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.utilis.AudioManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;

/* Shared success listener carrying an extra argument; dispatchId selects the handler. */
public final class StorageTaskSuccessDispatcher implements OnSuccessListener {
    /**
     * Ids 0, 2 to 5, 7, 9 to 12, 14, 16 to 21 and 23 have cases. Every other value goes to
     * AudioManager.onFileDownloaded.
     */
    public final int dispatchId;
    /**
     * Usually the activity or helper that owns the handler. For id 11 it is a String instead,
     * passed straight to DashboardActivity.relayUserData.
     */
    public final Object target;
    /**
     * Extra data captured when the listener is built. It is a StorageReference for uploads (0 and
     * 17), a File for downloads, a String for location lookups and a DatabaseReference for 10 and
     * 11.
     */
    public final Object argument;

    /**
     * Nothing checks the types here. If the id, the captured argument and the Task this listener
     * is added to do not match, the casts in onSuccess throw ClassCastException.
     */
    public StorageTaskSuccessDispatcher(Object target, Object argument, int dispatchId) {
        this.dispatchId = dispatchId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The result arrives as Object because the listener type is raw, and the Task sets its runtime
     * type. It is an UploadTask.TaskSnapshot for 0 and 17, and a FileDownloadTask.TaskSnapshot for
     * the File cases. It is a Location for 2, 7, 12, 18, 19 and 23, and a Void for 10 and 11,
     * which can only be null.
     */
    @Override
    public final void onSuccess(Object result) {
        int dispatchId = this.dispatchId;
        Object argument = this.argument;
        Object target = this.target;
        // For example, an instance built with an ExpenseTrxActivity, the local File the download
        // writes to, and id 9 calls ExpenseTrxActivity.completeAudioDownload(activity, file,
        // snapshot) once the download finishes.
        switch (dispatchId) {
            case 0:
                InvoiceBottomSheet.onUploadSuccess((InvoiceBottomSheet) target, (StorageReference) argument, (UploadTask.TaskSnapshot) result);
                return;
            case 2:
                GivePayments.onLocationFound((GivePayments) target, (String) argument, (Location) result);
                return;
            case 3:
                BankTransactionActivity.forwardAudioDownload((BankTransactionActivity) target, (File) argument, (FileDownloadTask.TaskSnapshot) result);
                return;
            case 4:
                BankTransactionDetailActivity.onAudioDownloaded((BankTransactionDetailActivity) target, (File) argument, (FileDownloadTask.TaskSnapshot) result);
                return;
            case 5:
                CashInOutActivity.invokeDownloadAudioCallback((CashInOutActivity) target, (File) argument, (FileDownloadTask.TaskSnapshot) result);
                return;
            case 7:
                CustomerLedgerActivity.onLocationFetched((CustomerLedgerActivity) target, (String) argument, (Location) result);
                return;
            case 9:
                ExpenseTrxActivity.completeAudioDownload((ExpenseTrxActivity) target, (File) argument, (FileDownloadTask.TaskSnapshot) result);
                return;
            case 10:
                DashboardActivity.relayDeleteFirebaseSuccess((DashboardActivity) target, (DatabaseReference) argument, (Void) result);
                return;
            case 11:
                // Here the target is cast to String, not to an activity, so an instance for id 11
                // is built with a String as its first constructor argument.
                DashboardActivity.relayUserData((String) target, (DatabaseReference) argument, (Void) result);
                return;
            case 12:
                DashboardActivity.relayLocation((DashboardActivity) target, (String) argument, (Location) result);
                return;
            case 14:
                InvoiceInOutActivity.forwardDownloadedAudio((InvoiceInOutActivity) target, (File) argument, (FileDownloadTask.TaskSnapshot) result);
                return;
            case 16:
                StockInOutActivity.callDownloadAudioSuccess((StockInOutActivity) target, (File) argument, (FileDownloadTask.TaskSnapshot) result);
                return;
            case 17:
                ThemesAndPrint.onSignUploaded((ThemesAndPrint) target, (StorageReference) argument, (UploadTask.TaskSnapshot) result);
                return;
            case 18:
                PaymentDashboardActivity.handleLocationResult((PaymentDashboardActivity) target, (String) argument, (Location) result);
                return;
            case 19:
                SupplierLedgerActivity.onLocationReceived((SupplierLedgerActivity) target, (String) argument, (Location) result);
                return;
            case 20:
                AddEditTransactionActivity.onFileDownloaded((AddEditTransactionActivity) target, (File) argument, (FileDownloadTask.TaskSnapshot) result);
                return;
            case 21:
                TransactionDetailActivity.onFileDownloaded((TransactionDetailActivity) target, (File) argument, (FileDownloadTask.TaskSnapshot) result);
                return;
            case 23:
                WalletDetailActivity.onLocationFetched((WalletDetailActivity) target, (String) argument, (Location) result);
                return;
            default:
                // Every id without a case lands here, including negatives and 1, 6, 8, 13, 15, 22
                // and 24 or above. Such an instance needs an AudioManager target, a File argument
                // and a FileDownloadTask result.
                AudioManager.onFileDownloaded((AudioManager) target, (File) argument, (FileDownloadTask.TaskSnapshot) result);
                return;
        }
    }
}
