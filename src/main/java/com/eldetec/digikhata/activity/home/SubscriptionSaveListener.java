/*
 * Runs after the Firebase subscription write succeeds and mirrors the saved product id and end
 * date into shared preferences, also turning showSubscription on.
 */
package com.eldetec.digikhata.activity.home;

import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnSuccessListener;

class SubscriptionSaveListener implements OnSuccessListener<Void> {
    final DashboardActivity$170$1 this$2;
    final long val$endDate;
    final String val$pId;

    public SubscriptionSaveListener(DashboardActivity$170$1 billingListener, String productId, long endDate) {
        this.this$2 = billingListener;
        this.val$pId = productId;
        this.val$endDate = endDate;
    }

    @Override
    public void onSuccess(Void unused) {
        SharedPreferenceClass.setValue("productId", this.val$pId);
        SharedPreferenceClass.setLongValue("endDate", this.val$endDate);
        // The stored endDate is what DashboardActivity$170 later compares with the current time to
        // choose between the sheets.
        SharedPreferenceClass.setBooleanValue("showSubscription", true);
    }
}
