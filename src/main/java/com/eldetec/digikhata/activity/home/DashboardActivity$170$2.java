/*
 * Billing setup callback used while the stored subscription is still running and no order id is
 * saved: it queries current subscription purchases and stores the order id of a purchased one
 * under "subOrderId".
 */
package com.eldetec.digikhata.activity.home;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;

import java.util.List;

class DashboardActivity$170$2 implements BillingClientStateListener {
    final DashboardActivity$170 this$1;

    public DashboardActivity$170$2(DashboardActivity$170 subscriptionListener) {
        super();
        this.this$1 = subscriptionListener;
    }

    // Entry point used by the purchases query callback.
    public static void relayPurchasesQuery(BillingResult result, List purchases) {
        handlePurchasesQuery(result, purchases);
    }

    private static void handlePurchasesQuery(BillingResult result, List purchases) {
        // A non-OK result stores nothing.
        if (result.getResponseCode() == 0) {
            purchases.toString();
            for (Purchase purchase : (List<Purchase>) purchases) {
                purchase.toString();
                // Purchase state 1 is PURCHASED, so pending purchases are skipped; with several
                // purchased entries each overwrites the key and the last one in the list wins.
                if (purchase.getPurchaseState() == 1) {
                    SharedPreferenceClass.setValue("subOrderId", purchase.getOrderId());
                    purchase.getOrderId();
                }
            }
        } else {
            result.getDebugMessage();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        if (result.getResponseCode() == 0) {
            // Only "subs" purchases are queried, and only after setup reports OK.
            this.this$1.this$0.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(), new DashboardMultiListener(2));
        }
    }
}
