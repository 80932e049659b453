/*
 * Routes Volley, GPS, reward-ad and window-inset callbacks to static handlers across the
 * point-of-sale, wallet, KYC and scanner screens. The only state is the kind. The success and
 * error handlers for one request sit under different kinds: kind 1 reaches the transaction-history
 * store response, but kind 1 errors go to ParentClass, while kind 2 reaches the store error. A
 * single instance therefore reaches both only when both fall to the defaults.
 */
package com.eldetec.digikhata.activity.pos;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldetec.digikhata.activity.pos.fragment.TrxHistoryFragment;
import com.eldetec.digikhata.activity.wallet.BuyAirtimeActivity;
import com.eldetec.digikhata.activity.wallet.PromptActivity;
import com.eldetec.digikhata.activity.wallet.UtilityBills.PayBillName;
import com.eldetec.digikhata.activity.wallet.WalletDetailActivity;
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc;
import com.eldetec.digikhata.activity.wallet.kyc.NewKyc2;
import com.eldetec.digikhata.bottomSheets.BulkReminderBottomSheet;
import com.eldetec.digikhata.bottomSheets.POSPaymentBottomSheet;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.GpsUtils;
import com.eldetec.digikhata.utilis.ParentClass;
import com.ralvatro.paymentcard.kernel_integration.Kernels;
import com.example.l2kernel.MainActivity;
import com.example.l2kernel.Scanner.HostCallActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.mastercard.terminalsdk.listeners.DisplayProvider;
import com.mastercard.terminalsdk.listeners.TransactionOutcomeObserver;
import com.mastercard.terminalsdk.listeners.UnpredictableNumberProvider;
import com.mastercard.terminalsdk.objects.ReaderOutcome;
import com.mastercard.terminalsdk.objects.UserInterfaceData;

import org.json.JSONObject;

/**
 * Serves many single-method callback interfaces from one class. The kind chosen at construction
 * picks the target inside each method. Every method reads the same kind on its own, so one number
 * can mean different targets: kind 4 sends onErrorResponse to ParentClass but gpsStatus to
 * PromptActivity.
 */
public final class CallbackDispatcher implements Response.ErrorListener, Response.Listener, GpsUtils.onGpsListener, OnUserEarnedRewardListener, OnApplyWindowInsetsListener {
    /**
     * Fixed at construction and read separately by each callback method, so its value must match
     * the interface the instance is registered under.
     */
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final void gpsStatus(boolean z) {
        switch (this.kind) {
            case 7:
                WalletDetailActivity.ignoreLocationResult(z);
                return;
            default:
                POSPaymentBottomSheet.ignoreFlag(z);
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Kind 22 pads the view for system bars through the kernel MainActivity; every other kind
        // uses HostCallActivity's version. The insets either one returns are passed back to the
        // framework unchanged.
        switch (this.kind) {
            case 22:
                return MainActivity.padForSystemBars(view, windowInsetsCompat);
            default:
                return HostCallActivity.padForSystemBars(view, windowInsetsCompat);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        // The listed kinds 1, 4, 5, 7, 8, 10, 12, 14, 15 and 16 share the default
        // ParentClass.onVolleyError with any unlisted value. Only 0, 2, 3, 6, 9, 11 and 17 reach a
        // dedicated error handler.
        switch (this.kind) {
            case 0:
                RationCardActivity.onUpdateToServerError(volleyError);
                return;
            case 1:
            case 4:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
            case 14:
            case 15:
            case 16:
            default:
                ParentClass.onVolleyError(volleyError);
                return;
            case 2:
                TrxHistoryFragment.onStoreTrxError(volleyError);
                return;
            case 3:
                BuyAirtimeActivity.forwardSendOtpError(volleyError);
                return;
            case 6:
                PayBillName.onAddConsumerError(volleyError);
                return;
            case 9:
                NewKyc.onBusinessTypesError(volleyError);
                return;
            case 11:
                NewKyc2.logBusinessTypesError(volleyError);
                return;
            // Kind 17 uses ParentClass.handleVolleyError, a different method from the default
            // onVolleyError.
            case 17:
                ParentClass.handleVolleyError(volleyError);
                return;
        }
    }

    @Override
    public final void onResponse(Object obj) {
        // Kinds 5, 8 and 10 expect a String payload; kind 1 and the default expect a JSONObject. A
        // payload of the other type throws ClassCastException at the cast.
        switch (this.kind) {
            case 1:
                TrxHistoryFragment.onStoreTrxResponse((JSONObject) obj);
                return;
            case 5:
                PayBillName.parseAddConsumerResponse((String) obj);
                return;
            case 8:
                NewKyc.onBusinessTypesFetched((String) obj);
                return;
            case 10:
                NewKyc2.saveBusinessTypes((String) obj);
                return;
            default:
                ParentClass.onJsonResponse((JSONObject) obj);
                return;
        }
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // Ignores the kind: every instance forwards the earned reward to AdManagerPDF.
        AdManagerPDF.onRewardEarned(rewardItem);
    }

}
