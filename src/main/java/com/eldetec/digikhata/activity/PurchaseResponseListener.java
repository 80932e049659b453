/*
 * Serves two callback roles for subscription, device and backup screens: as a Play Billing
 * acknowledge listener it reports the BillingResult with the Purchase payload, and as a Volley
 * listener it passes the String payload and response body. The activity and payload are stored
 * untyped and cast per kind, so kind must match both the screen and the callback in use.
 */
package com.eldetec.digikhata.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.volley.Response;

public final class PurchaseResponseListener implements Response.Listener, AcknowledgePurchaseResponseListener {
    public final int kind;
    public final AppCompatActivity activity;
    public final Object payload;

    public PurchaseResponseListener(AppCompatActivity activity, Object payload, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        switch (this.kind) {
            default: {
                SubscriptionNewActivity.handleAcknowledgeResult((SubscriptionNewActivity)this.activity, (Purchase)this.payload, billingResult);
                return;
            }
            // Kind 2 acknowledges through SubscriptionActivity; other kinds use
            // SubscriptionNewActivity.
            case 2: 
        }
        SubscriptionActivity.handleAcknowledgeResult((SubscriptionActivity)this.activity, (Purchase)this.payload, billingResult);
    }

    @Override
    public final void onResponse(Object object) {
        switch (this.kind) {
            default: {
                DevicesActivity.onDevicesResponse((DevicesActivity)this.activity, (String)this.payload, (String)object);
                return;
            }
            // Kind 0's empty case drops to invokeSendOTP below.
            case 0: {
            }
        }
        BackupActivity.invokeSendOTP((BackupActivity)this.activity, (String)this.payload, (String)object);
    }
}
