/*
 * Joins three Play Billing callbacks for SubscriptionNewActivity in one object that forwards each
 * to a static method, with the activity, result and list unchanged. Purchase updates go to
 * handleRestoredPurchases, purchase queries to handlePurchasesResult and product details to
 * handleProductQueryResult.
 */
package com.eldetec.digikhata.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class SubscriptionNewBillingListener implements PurchasesUpdatedListener, PurchasesResponseListener, ProductDetailsResponseListener {

    public final SubscriptionNewActivity activity;

    public SubscriptionNewBillingListener(SubscriptionNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        SubscriptionNewActivity.handleRestoredPurchases(activity, billingResult, list);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        SubscriptionNewActivity.handlePurchasesResult(activity, billingResult, list);
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        SubscriptionNewActivity.handleProductQueryResult(activity, billingResult, list);
    }
}
