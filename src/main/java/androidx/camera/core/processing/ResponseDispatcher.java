package androidx.camera.core.processing;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;


import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.eldetec.digikhata.activity.StaffBook.StaffBookActivity;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.activity.business.BusinessActivity;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.expense.ExpenseActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.verification.NewOTPActivity;
import com.eldetec.digikhata.activity.wallet.CNIC_Verification.LiveFeed;
import com.eldetec.digikhata.activity.wallet.RegistrationActivity;
import com.eldetec.digikhata.activity.wallet.kyc.BusinessInfoDetailedKYC;
import com.ralvatro.paymentcard.card.EmvCardSession;
import com.ralvatro.paymentcard.kernel_integration.MastercardKernelExecutor;
import com.ralvatro.paymentcard.ui.TransactionStatusView;
import com.ralvatro.paymentcard.utils.countdownview.CountdownView;
import com.mastercard.terminalsdk.listeners.TransactionOutcomeObserver;
import com.mastercard.terminalsdk.objects.ReaderOutcome;

import java.io.File;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * One class serves two callback interfaces. onResponse uses kinds 4 to 6, 8 to 12, 14 and a
 * default; the other method ignores kind. Field types depend on the method the instance is
 * registered for.
 */
public final class ResponseDispatcher implements Response.Listener, TransactionOutcomeObserver {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    /**
     * The owner comes first here but is declared after kind. Every method treats owner as the
     * object whose static helper is called.
     */
    public ResponseDispatcher(Object owner, int kind, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    /**
     * The response type depends on kind. Kinds 4 to 6 and 8 to 11 expect a String, 12 a JSONObject,
     * and 14 and the default a NetworkResponse. The listener must be attached to a request
     * producing that type, or the cast throws.
     */
    @Override
    public final void onResponse(Object response) {
        switch (kind) {
            case 4:
                StaffBookActivity.onTokenRefreshResponse((StaffBookActivity) owner, (String) first, (String) second, (String) response);
                return;
            case 5:
                StaffHome.handleTokenRefreshResponse((StaffHome) owner, (String) first, (String) second, (String) response);
                return;
            case 6:
                StaffLedger.onTokenRefreshResponse((StaffLedger) owner, (String) first, (String) second, (String) response);
                return;
            case 8:
                CashRegisterActivity.handleTokenRefresh((CashRegisterActivity) owner, (String) first, (String) second, (String) response);
                return;
            case 9:
                ExpenseActivity.handleTokenRefreshResponse((ExpenseActivity) owner, (String) first, (String) second, (String) response);
                return;
            case 10:
                InvoiceActivity.runTokenRefresh((InvoiceActivity) owner, (String) first, (String) second, (String) response);
                return;
            case 11:
                NewOTPActivity.forwardTokenRefresh((NewOTPActivity) owner, (String) first, (String) second, (String) response);
                return;
            // Unlike the token-refresh branches, here first and second are a Bitmap and a Uri.
            case 12:
                LiveFeed.handleImageResponse((LiveFeed) owner, (Bitmap) first, (Uri) second, (JSONObject) response);
                return;
            case 14:
                BusinessInfoDetailedKYC.handleFileUploadResponse((BusinessInfoDetailedKYC) owner, (File) first, (Context) second, (NetworkResponse) response);
                return;
            // Covers 15 and any other kind not listed above.
            default:
                BusinessInfoDetailedKYC.handleBitmapUploadResponse((BusinessInfoDetailedKYC) owner, (Bitmap) first, (Context) second, (NetworkResponse) response);
                return;
        }
    }

    @Override
    public final void transactionOutcome(ReaderOutcome readerOutcome) {
        // Ignores kind. Fields: the executor owner, the card session, then a Function0.
        MastercardKernelExecutor.DefaultImpls.onTransactionOutcome((MastercardKernelExecutor) this.owner, (EmvCardSession) this.first, (Function0) this.second, readerOutcome);
    }
}
