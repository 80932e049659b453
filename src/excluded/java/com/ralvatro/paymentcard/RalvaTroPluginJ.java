/*
 * Java callers reach the Kotlin RalvaTroPlugin singleton through one shared wrapper that is
 * created lazily. initiate adapts a Java listener to the Kotlin lambda callbacks the plugin
 * expects. purchase builds callback objects that lead back into the static hooks at the bottom of
 * this class. The setters change shared plugin state, so their effect does not depend on which
 * wrapper object they are called on.
 */
package com.ralvatro.paymentcard;

import androidx.fragment.app.FragmentActivity;

import com.ralvatro.paymentcard.model.TxnParams;
import com.ralvatro.paymentcard.model.enums.Env;
import com.ralvatro.paymentcard.model.responses.Transaction;
import com.ralvatro.paymentcard.utils.configs.SdkTheme;

import kotlin.Unit;

/**
 * Java-facing wrapper. Every call forwards to RalvaTroPlugin.INSTANCE, and the setters return this
 * so calls can be chained.
 */
public class RalvaTroPluginJ {

    SdkTheme theme;
    /**
     * Created by the first getInstance call and returned by every later call.
     */
    private static RalvaTroPluginJ instance;

    public static RalvaTroPluginJ getInstance () {
        if (instance == null) {
            instance = new RalvaTroPluginJ();
        }
        // The theme is copied from RalvaTroPlugin on every call, not only at creation, so a theme
        // set later is picked up.
        instance.theme = RalvaTroPlugin.INSTANCE.getTheme();
        return instance;
    }
    public RalvaTroPluginJ enableLogs(boolean enabled) {
        RalvaTroPlugin.INSTANCE.setEnableLogs(enabled);
        return this;
    }
    public void initiate(FragmentActivity activity, Env env, String countryCode, InitiateListener initiateListener) {
        // The plugin's success data is dropped, and the listener receives this wrapper instead.
        // Each lambda returns null because the Kotlin function types require a return value.
        RalvaTroPlugin.INSTANCE.initiate(activity, env, countryCode, (data) -> {
            initiateListener.onSuccess(this);
            return null;
        }, (throwable) -> {
            initiateListener.onError(throwable);
            return null;
        });
    }
    public RalvaTroPluginJ setAnimationSpeedX(float f) {
        RalvaTroPlugin.INSTANCE.setAnimationSpeedX(f);
        return this;
    }

    public void purchase(FragmentActivity activity, TxnParams txnParams) {
        // Hooks are passed by position: start (mode 0), complete (mode 1), error, result, then
        // dismiss (mode 2). The screen is presented as a bottom dialog.
        RalvaTroPlugin.INSTANCE.pay(activity, txnParams, new PurchaseUnitCallback(0), new PurchaseUnitCallback(1), new PurchaseErrorCallback(), new PurchaseResultCallback(), new PurchaseUnitCallback(2), PresentationType.BOTTOM_DIALOG);
    }

    // The purchase callbacks below are no-ops.
    public static Unit onPurchaseStart() {
        // Returning Unit.INSTANCE satisfies the Kotlin function types that the callback classes
        // implement. Each callback returns this value from invoke.
        return Unit.INSTANCE;
    }

    public static Unit onPurchaseComplete() {
        return Unit.INSTANCE;
    }

    public static Unit onPurchaseDismiss() {
        return Unit.INSTANCE;
    }

    public static Unit onPurchaseError(Throwable error) {
        return Unit.INSTANCE;
    }

    public static Unit onPurchaseResult(Boolean isSuccess, String message, Transaction transaction, Boolean errorType){
        return Unit.INSTANCE;
    }
}
