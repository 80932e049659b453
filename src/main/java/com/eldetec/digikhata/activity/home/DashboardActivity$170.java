/*
 * Reacts to the user's subscription snapshot in Firebase: it copies endDate, productId and isPK
 * into shared preferences, then uses the stored end date to pick which sheet DashboardActivity
 * shows. An expired date starts a billing connection that checks purchase history through
 * DashboardActivity$170$1, while a running date with no saved order id starts one that looks up
 * the order through DashboardActivity$170$2.
 */
package com.eldetec.digikhata.activity.home;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.List;

class DashboardActivity$170 implements ValueEventListener {
    final DashboardActivity this$0;

    public DashboardActivity$170(DashboardActivity activity) {
        super();
        this.this$0 = activity;
    }

    // Entry points used by the purchase update listeners.
    public static void relayPurchaseUpdateAlt(BillingResult result, List purchases) {
        ignorePurchaseUpdateAlt(result, purchases);
    }

    public static void relayPurchaseUpdate(BillingResult result, List purchases) {
        ignorePurchaseUpdate(result, purchases);
    }

    /**
     * Both update handlers have empty bodies, so purchase updates routed here change no state.
     */
    private static void ignorePurchaseUpdate(BillingResult result, List purchases) {
    }

    private static void ignorePurchaseUpdateAlt(BillingResult result, List purchases) {
    }

    @Override
    public void onCancelled(@NonNull DatabaseError error) {
    }

    @Override
    public void onDataChange(@NonNull DataSnapshot snapshot) {
        // A missing snapshot skips the copy step but still runs the end-date check on whatever was
        // stored earlier.
        if (snapshot.exists()) {
            if (snapshot.hasChild("endDate")) {
                // A non-numeric endDate makes Long.parseLong throw NumberFormatException here.
                SharedPreferenceClass.setLongValue("endDate", Long.parseLong(snapshot.child("endDate").getValue().toString()));
            }

            if (snapshot.hasChild("productId")) {
                ViewUtils.storeSnapshotValue(snapshot, "productId", "productId");
            }

            if (snapshot.hasChild("isPK")) {
                String isPK = snapshot.child("isPK").getValue().toString();
                SharedPreferenceClass.setValue("isPK", isPK);
                // isPK "1" turns showSubscription off and closes any open subscription sheet;
                // other values are only stored.
                if (isPK.equals("1")) {
                    SharedPreferenceClass.setBooleanValue("showSubscription", false);
                    try {
                        if (this.this$0.subscriptionBottomSheet != null) {
                            this.this$0.subscriptionBottomSheet.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The default passed here is compared against right below, so it marks that no end date
        // was ever stored and leads straight to showBottomSheet.
        long endDate = SharedPreferenceClass.getLongValue("endDate", 1610218800000L);
        if (endDate != 1610218800000L) {
            // Expired: the sheet is shown and each call builds a new billing client that replaces
            // the one in billingClient.
            if (System.currentTimeMillis() >= endDate) {
                this.this$0.showBottomSheet();
                this.this$0.billingClient = BillingClient.newBuilder(this.this$0).enablePendingPurchases().setListener(new DashboardMultiListener(0)).build();
                this.this$0.billingClient.startConnection(new DashboardActivity$170$1(this));
            } else {
                if (this.this$0.subscriptionBottomSheet != null) {
                    this.this$0.subscriptionBottomSheet.dismiss();
                }

                this.this$0.showGoogleBottomSheet();
                // The order-id lookup runs only until "subOrderId" holds a value.
                if (SharedPreferenceClass.getValue("subOrderId", "").isEmpty()) {
                    this.this$0.billingClient = BillingClient.newBuilder(this.this$0).enablePendingPurchases().setListener(new DashboardMultiListener(1)).build();
                    this.this$0.billingClient.startConnection(new DashboardActivity$170$2(this));
                }
            }
        } else {
            this.this$0.showBottomSheet();
        }
    }
}
