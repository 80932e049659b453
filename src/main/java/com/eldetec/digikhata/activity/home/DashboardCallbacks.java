/*
 * Forwards two library callbacks to static relay methods. A TabLayoutMediator tab setup goes to
 * DashboardActivity.relayOnCreateTabSelected, and a billing purchase history result goes to
 * DashboardActivity$170$1.relayPurchaseHistory.
 */
package com.eldetec.digikhata.activity.home;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.List;

public final class DashboardCallbacks implements PurchaseHistoryResponseListener, TabLayoutMediator.TabConfigurationStrategy {
   /**
    * Must be an ArrayList when used for tabs and a DashboardActivity$170$1 when used for billing.
    * Each callback casts it, and any other type throws ClassCastException.
    */
   public final Object delegate;

   public DashboardCallbacks(Object delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void onConfigureTab(TabLayout.Tab tab, int position) {
      DashboardActivity.relayOnCreateTabSelected((ArrayList)this.delegate, tab, position);
   }

   @Override
   public final void onPurchaseHistoryResponse(BillingResult result, List list) {
      DashboardActivity$170$1.relayPurchaseHistory((DashboardActivity$170$1) this.delegate, result, list);
   }
}
