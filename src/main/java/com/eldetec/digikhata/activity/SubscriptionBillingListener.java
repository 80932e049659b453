/*
 * Joins three Play Billing callbacks for SubscriptionActivity in one object that forwards each to
 * a static method, with the activity, result and list unchanged. Product details go to
 * postDelayedProductDetails, purchase updates to processPurchasesOnCreate and purchase queries to
 * processPurchasesOnShowProducts.
 */
package com.eldetec.digikhata.activity;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class SubscriptionBillingListener implements PurchasesResponseListener, PurchasesUpdatedListener, ProductDetailsResponseListener {
    public final SubscriptionActivity activity;

    public SubscriptionBillingListener(SubscriptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        SubscriptionActivity.postDelayedProductDetails(activity, billingResult, list);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        SubscriptionActivity.processPurchasesOnCreate(activity, billingResult, list);
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        SubscriptionActivity.processPurchasesOnShowProducts(activity, billingResult, list);
    }
}
