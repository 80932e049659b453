/*
 * Billing setup callback used once the stored subscription has expired: when connected it asks for
 * subscription purchase history, takes the newest record, works out its end date from the product
 * id, closes the subscription sheet if that period is still running and writes the dates to the
 * user's Firebase node. On a successful write SubscriptionSaveListener copies the same values into
 * shared preferences. The dashboard is reached through this$1.this$0, whose billingClient is built
 * before the connection that calls back here is started.
 */
package com.eldetec.digikhata.activity.home;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.QueryPurchaseHistoryParams;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class DashboardActivity$170$1 implements BillingClientStateListener {
    final DashboardActivity$170 this$1;

    public DashboardActivity$170$1(DashboardActivity$170 subscriptionListener) {
        super();
        this.this$1 = subscriptionListener;
    }

    private void handlePurchaseHistory(BillingResult result, List records) {
        // Response code 0 is the OK code; a failed query or a null list leaves everything
        // unchanged.
        if ((result.getResponseCode() == 0) && (records != null)) {
            ArrayList<CommonModel> models = new ArrayList<>();
            for (PurchaseHistoryRecord record : (List<PurchaseHistoryRecord>) records) {
                String originalJson = record.getOriginalJson();
                // Each record is parsed on its own, so a malformed entry is skipped without
                // dropping the rest; the raw JSON is kept in the address field and parsed again
                // below.
                try {
                    JSONObject recordJson = new JSONObject(originalJson);
                    String productId = recordJson.getString("productId");
                    String purchaseTime = recordJson.getString("purchaseTime");
                    CommonModel model = new CommonModel();
                    model.setId(productId);
                    model.setDate(purchaseTime);
                    model.setAddress(originalJson);
                    models.add(model);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // With no parsable record nothing is written; with one record the sort is skipped.
            if (models.size() > 0) {
                boolean hasSeveral = models.size() > 1;
                if (hasSeveral) {
                    Collections.sort(models, new ArchivedComparator(0));
                }

                // After sorting, index 0 is treated as the latest purchase.
                String latestJson = models.get(0).getAddress();
                try {
                    JSONObject latest = new JSONObject(latestJson);
                    String productId = latest.getString("productId");
                    String purchaseTime = latest.getString("purchaseTime");
                    // Day counts are multiplied by 86,400,000 ms per day in long arithmetic, e.g.
                    // sub_1month gives 30 * 86,400,000 = 2,592,000,000 ms; an unlisted product id
                    // keeps duration 0, so endDate equals purchaseTime.
                    long duration = 0;
                    if (productId.equals("sub_1month")) {
                        duration = 30L * (86400 * 1000);
                    } else if (productId.equals("sub_3months")) {
                        duration = (long) 90;
                        duration *= 86400 * 1000;
                    } else if (productId.equals("sub_6months")) {
                        duration = 180;
                        duration *= 86400 * 1000;
                    } else if (productId.equals("sub_1year")) {
                        duration = 365;
                        duration *= 86400 * 1000;
                    }

                    // purchaseTime is epoch milliseconds as text; e.g. 1,000,000 plus the
                    // one-month duration gives 2,593,000,000.
                    long endDate = Long.parseLong(purchaseTime) + duration;
                    try {
                        // The sheet is closed only while the period is still running; the Firebase
                        // write below happens either way.
                        if (endDate > System.currentTimeMillis() && this.this$1.this$0.subscriptionBottomSheet != null) {
                            this.this$1.this$0.subscriptionBottomSheet.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    HashMap<String, Object> subscription = new HashMap<>();
                    subscription.put("productId", productId);
                    subscription.put("startDate", purchaseTime);
                    subscription.put("endDate", String.valueOf(endDate));
                    // updateChildren merges just these three keys under
                    // Users/<phone>/Subscription/android; the success listener gets the already
                    // computed end date.
                    FirebaseDatabase.getInstance().getReference().child("Users").child(MyApplication.phone_without_plus).child("Subscription").child("android").updateChildren(subscription).addOnSuccessListener(new SubscriptionSaveListener(this, productId, endDate));
                } catch (Exception e) {
                    e.printStackTrace();
                    e.toString();
                }
            }
        }
    }

    // Entry points used by the comparator and the purchase history callback.
    public static int compareModelsByDate(CommonModel first, CommonModel second) {
        return compareByDateDesc(first, second);
    }

    public static void relayPurchaseHistory(DashboardActivity$170$1 billingListener, BillingResult result, List records) {
        billingListener.handlePurchaseHistory(result, records);
    }

    private static int compareByDateDesc(CommonModel first, CommonModel second) {
        // Arguments are swapped so larger dates sort first: with first "100" and second "200",
        // Double.compare(200, 100) = 1 places first after second; a non-numeric date throws
        // NumberFormatException.
        return Double.compare(Double.parseDouble(second.getDate()), Double.parseDouble(first.getDate()));
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        if (result.getResponseCode() == 0) {
            // Only "subs" products are queried, and nothing is queried if setup does not return
            // OK.
            this.this$1.this$0.billingClient.queryPurchaseHistoryAsync(QueryPurchaseHistoryParams.newBuilder().setProductType("subs").build(), new DashboardCallbacks(this));
        }
    }
}
