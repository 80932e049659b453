/*
 * Runs the subscription screen: it shows the user's cached plan, starts a free trial, and sells
 * the three subscription products through the Play Billing client. onCreate reads the cached
 * productId and endDate. If no plan is cached, or the cached plan is a running free trial or has
 * expired, it connects billing; showProducts then queries product details and
 * handleProductDetailsLoaded builds the selectable list. A purchase comes back through
 * processPurchasesOnCreate, and owned purchases through processPurchasesOnShowProducts. Both
 * acknowledge the purchase if needed and then reach sendToFirebase. That method records the plan
 * in Firebase and SharedPreferenceClass and shows the rlDone confirmation panel, which blocks back
 * navigation until btnStart closes the screen.
 */
package com.eldetec.digikhata.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.adapter.AppSubscriptionAdapter;
import com.eldetec.digikhata.model.GoogleSubscriptionModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.ImmutableList;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONObject;

public class SubscriptionActivity extends ParentClass{

    private Button btnSubscribe, btnStart;
    private ProgressDialog progressDialog;
    private BillingClient billingClient;
    AppSubscriptionAdapter adapter;
    RecyclerView recyclerView;
    Handler handler;
    LinearLayout linearFree, lineList, loadProducts, linearFreeText;
    Button buyButton;
    Activity activity;
    TextView tvPlan, tvExpires, titleTextView, priceTextView, descriptionTextView, tvPrivacyPolicy, tv_T_and_C;
    private TextView textView2;
    private RelativeLayout rlDone;

    /**
     * Filled only by handleProductDetailsLoaded, after deduplication and sorting; btnSubscribe
     * indexes into it by the position of the selected row in list.
     */
    List<ProductDetails> productDetailsList;
    /**
     * The three product IDs queried from billing, in a fixed order: index 0, 1 and 2 are passed to
     * showProducts.
     */
    List<String> productIds;
    private ImageButton btnBack;

    /**
     * Row models for the adapter, built in the same order as productDetailsList so that index i in
     * both lists refers to the same product.
     */
    ArrayList<GoogleSubscriptionModel> list;
    /**
     * Formatted expiry date and its "Expiry: " prefix, shared between the cached-plan display in
     * onCreate, the free-trial success handler and sendToFirebase.
     */
    String eDates = "";
    String eDates2 = "";
    /**
     * In-memory copies of the cached plan ID and its end time in epoch milliseconds, loaded in
     * initViews and replaced when a free trial starts.
     */
    String productId = "";
    long expireTime = 0;
    /**
     * Binds views, seeds the product IDs, starts a background refresh of the plan from Firebase
     * and loads the cached plan into fields. onCreate must call it before building the billing
     * client or reading productId.
     */
    private void initViews() {
        productIds = new ArrayList<>();
        productDetailsList = new ArrayList<>();

        recyclerView = findViewById(R.id.recyclerview);

        btnBack = findViewById(R.id.btnBack);
        loadProducts = findViewById(R.id.linearBar);
        lineList = findViewById(R.id.lineList);
        linearFree = findViewById(R.id.linearFree);
        buyButton = findViewById(R.id.btn_nextFreeTrial);
        descriptionTextView = findViewById(R.id.descriptionTextView);
        priceTextView = findViewById(R.id.priceTextView);
        titleTextView = findViewById(R.id.titleTextView);
        rlDone = findViewById(R.id.rlDone);
        tvPlan = findViewById(R.id.tvPlan);
        tvExpires = findViewById(R.id.tvExpires);
        btnStart = findViewById(R.id.btnStart);
        textView2 = findViewById(R.id.textView2);
        btnSubscribe = findViewById(R.id.btnSubscribe);
        linearFreeText = findViewById(R.id.linearFreeText);
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        tv_T_and_C = findViewById(R.id.tv_T_and_C);

        productIds.add(0, "sub_1month");
        productIds.add(1, "sub_3months");
        productIds.add(2, "sub_1year");

        // The Firebase read is asynchronous, so the two reads below see values cached by an
        // earlier run, not the result of this call.
        getDataFromFirebase();

        productId = SharedPreferenceClass.getValue("productId", "");
        // When nothing is cached, this fixed default end time is compared against the clock in
        // onCreate.
        expireTime = SharedPreferenceClass.getLongValue("endDate", 1610218800000L);

        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Purchases-updated listener registered on the billing client, so it receives the result of
     * launchPurchaseFlow. A PURCHASED purchase that is not yet acknowledged is acknowledged first;
     * an acknowledged one is recorded at once. Any other state, such as pending, is skipped here.
     */
    private void processPurchasesOnCreate(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    verifySubPurchase(purchase);
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                    sendToFirebase(purchase);
                }
            }
        }
    }

    public void restorePurchases() {
    }

    public void upgradeOrDowngrade(String str) {
    }

    // Use the following method to verify a subscription purchase.
    public void verifySubPurchase(Purchase purchase) {
         // Acknowledges by purchase token. sendToFirebase runs only if handleAcknowledgeResult
         // sees an OK result, so a failed acknowledgement records nothing.
         AcknowledgePurchaseParams acknowledgePurchaseParams  = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.getPurchaseToken())
            .build();
         billingClient.acknowledgePurchase(acknowledgePurchaseParams, billingResult -> handleAcknowledgeResult(purchase, billingResult));
    }

    @SuppressLint("SetTextI18n")
    public void showProducts() {
        // Builds one SUBS query entry per product ID. productIds must already hold three entries,
        // or get(2) throws.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productIds.get(0))
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productIds.get(1))
                .setProductType(BillingClient.ProductType.SUBS)
                .build(),
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productIds.get(2))
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        );

        QueryProductDetailsParams queryProductDetailsParams =
        QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build();

        // The result goes to postDelayedProductDetails, which shows a toast when the list is empty
        // and otherwise hands the list on after a delay.
        billingClient.queryProductDetailsAsync(
            queryProductDetailsParams,
            this::postDelayedProductDetails
        );
    }

    /**
     * Turns a purchase into a stored plan. It reads orderId, productId and purchaseTime from the
     * purchase's JSON and adds a fixed duration per product to get endDate. It writes the plan to
     * the user's Firebase node, then caches it locally and bumps a per-product counter. Any parse
     * or JSON failure is caught and printed, and nothing is written.
     */
    public void sendToFirebase(final Purchase purchase) {
        final String orderJson = purchase.getOriginalJson();
        try {

            JSONObject jsonObject = new JSONObject(orderJson);
            final String orderId = jsonObject.getString("orderId");
            final String pId  = jsonObject.getString("productId");
            final String startDate = jsonObject.getString("purchaseTime");
            long timeInMillis = 0;
            String eName = "";

            // Durations are added in milliseconds. An unknown product ID leaves timeInMillis at 0,
            // so endDate equals the purchase time and the expiry check below returns early.
            if (pId.equals("sub_1month")) {
                timeInMillis = 2592000000L;
                eName = "1 Month";
            } else if (pId.equals("sub_3months")) {
                timeInMillis = 7776000000L;
                eName = "3 Month";
            } else if (pId.equals("sub_6months")) {
                timeInMillis = 15552000000L;
                eName = "6 Month Plan";
            } else if (pId.equals("sub_1year")) {
                timeInMillis = 31536000000L;
                eName = "1 Year";
            }

            long start = Long.parseLong(startDate);

            // Example: purchaseTime 1700000000000 for sub_1month gives 1700000000000 + 2592000000
            // = 1702592000000. Storing proceeds only while that value is still later than the
            // current clock.
            final long endDate = start + timeInMillis;

            // Ignore subscriptions that have already expired
            if(!(endDate > System.currentTimeMillis())){
                return;
            }

            // Dates are stored as decimal strings; getDataFromFirebase reads them back with
            // Long.parseLong on the value's string form.
            HashMap<String, Object> map = new HashMap<>();
            map.put("orderId", orderId);
            map.put("productId", pId);
            map.put("startDate", startDate);
            map.put("endDate", String.valueOf(endDate));

            // updateChildren merges these four keys into the user's android subscription node and
            // keeps other keys such as isPK. Local caching happens only after the write succeeds.
            FirebaseDatabase.getInstance().getReference().child("Users").child(MyApplication.phone_without_plus).child("Subscription").child("android")
                    .updateChildren(map)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            SharedPreferenceClass.setValue("subOrderId", orderId);
                            SharedPreferenceClass.setValue("productId", pId);
                            SharedPreferenceClass.setLongValue("endDate", endDate);
                            SharedPreferenceClass.setBooleanValue("showSubscription", true);
                            // A server-side increment keeps the per-product counter correct even
                            // when several clients add to it at once. The per-user record goes
                            // under Numbers, keyed by phone.
                            DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Subscription");
                            ref.child(pId).setValue(ServerValue.increment(1L));

                            HashMap<String, String> mapData = new HashMap<>();
                            mapData.put("orderId", orderId);
                            mapData.put("productId", pId);

                            // The record identifies the user by cached email for Google-login
                            // users, otherwise by phone.
                            if (SharedPreferenceClass.getBooleanValue("login_with_google", false)) {
                                mapData.put("email", SharedPreferenceClass.getValue("userEmail", ""));
                            } else {
                                mapData.put("phone", MyApplication.phone_without_plus);
                            }
                            ref.child("android")
                                    .child("Numbers")
                                    .child(MyApplication.phone_without_plus)
                                    .setValue(mapData);
                        }
                    });

            // The confirmation UI is set outside the success listener. It appears as soon as the
            // write is issued, whatever the write's outcome.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(endDate);

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", java.util.Locale.US);
            String endDateString = sdf.format(calendar.getTime());
            eDates2 = "Expiry: " + endDateString;
            final String finalEName = eName;
            // Views are updated through runOnUiThread because this method is also reached from
            // billing callbacks.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvPlan.setText("You have successfully subscribed to " + finalEName + " plan.");
                    tvExpires.setText(eDates2);
                    rlDone.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Connects the billing client and loads products once setup returns OK. Any other setup result
     * leaves the loading bar showing.
     */
    public void establishConnection() {
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    showProducts();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects on every disconnect. Each successful reconnection calls showProducts
                // again.
                establishConnection();
            }
        });
    }

    /**
     * One-shot read of the user's android subscription node that refreshes the cached endDate,
     * productId and isPK. It changes only preferences, not the views or fields of this screen.
     */
    public void getDataFromFirebase() {
        FirebaseDatabase.getInstance().getReference()
                .child("Users")
                .child(MyApplication.phone_without_plus)
                .child("Subscription")
                .child("android")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        // A missing node leaves every cached value unchanged. Each child is copied
                        // only if present.
                        if (snapshot.exists()) {
                            if (snapshot.hasChild("endDate")) {
                                long endDate = Long.parseLong(snapshot.child("endDate").getValue().toString());
                                SharedPreferenceClass.setLongValue("endDate", endDate);
                            }
                            if (snapshot.hasChild("productId")) {
                                SharedPreferenceClass.setValue("productId", snapshot.child("productId").getValue().toString());
                            }
                            // An isPK value of "1" turns showSubscription off. Any other value is
                            // stored without changing that flag.
                            if (snapshot.hasChild("isPK")) {
                                String isP = snapshot.child("isPK").getValue().toString();
                                SharedPreferenceClass.setValue("isPK", isP);
                                if (isP.equals("1")) {
                                    SharedPreferenceClass.setBooleanValue("showSubscription", false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
    }

    /**
     * Starts the Play purchase screen for one product, using the token of its first subscription
     * offer. The product must have at least one offer, or get(0) throws.
     */
    public void launchPurchaseFlow(ProductDetails productDetails) {
        ImmutableList productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                        .setProductDetails(productDetails)
                        // For subscriptions, the offer token comes from ProductDetails.getSubscriptionOfferDetails()
                        .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build();

        // The outcome is delivered to the listener set on the billing client in onCreate, that is
        // processPurchasesOnCreate.
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    @Override
    public void onBackPressed() {
        // While the rlDone confirmation panel is visible, back does nothing, so the user must
        // leave through btnStart.
        if(rlDone.getVisibility() != View.VISIBLE){
            finish();
        }
    }

    /**
     * Lays out the screen, wires the buttons, builds the billing client and chooses what to show
     * from the cached plan. The order matters: views and cached values come from initViews, and
     * handler and billingClient must exist before establishConnection can lead to showProducts and
     * its delayed callback.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions_new);
        assignValues();
        initViews();
        // Created on the main thread, so runnables posted through it, such as
        // handleProductDetailsLoaded, run on the main thread where views may be touched.
        handler = new Handler();
        activity = this;
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a free trial: it writes a free_trial plan that ends seven days from now.
                // Local state and the UI change only after Firebase confirms the write.
                if(isOnline()){


                    try {
                        progressDialog = new ProgressDialog(SubscriptionActivity.this);
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.show();
                    }catch(Exception e){
                        e.printStackTrace();
                    }

                    final long current = System.currentTimeMillis();
                    // 7 × 24 × 60 × 60 × 1000 = 604800000 ms; for example, a current time of 1000
                    // gives an endDate of 604801000.
                    long week = 7L*24L*60L*60L*1000L;
                    final long endDate = current+week;
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("productId", "free_trial");
                    map.put("startDate", String.valueOf(current));
                    map.put("endDate", String.valueOf(endDate));

                    FirebaseDatabase.getInstance().getReference()
                            .child("Users")
                            .child(MyApplication.phone_without_plus)
                            .child("Subscription")
                            .child("android")
                            .updateChildren(map)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    // Fields and preferences are updated together so this screen
                                    // and later launches agree on the active plan.
                                    productId = "free_trial";
                                    expireTime = endDate;
                                    SharedPreferenceClass.setValue("productId", "free_trial");
                                    SharedPreferenceClass.setLongValue("endDate", endDate);
                                    SharedPreferenceClass.setBooleanValue("showSubscription", true);

                                    logFirebaseEvent("free_trial", MyApplication.phone_without_plus);
                                    DatabaseReference ref = FirebaseDatabase.getInstance().getReference("Subscription");
                                    ref.child("free_trial").setValue(ServerValue.increment(1L));

                                    Calendar calendar = Calendar.getInstance();
                                    calendar.setTimeInMillis(expireTime);

                                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", java.util.Locale.US);
                                    eDates = sdf.format(calendar.getTime());
                                    eDates2 = "Expiry: ";
                                    linearFree.setBackground(getResources().getDrawable(R.drawable.border_orange_selection));
                                    titleTextView.setText("Current Plan");
                                    priceTextView.setText("Free Trial");
                                    descriptionTextView.setText(eDates2 + eDates);
                                    tvPlan.setText("You have successfully start Free Trial.");
                                    tvExpires.setText(eDates2 + eDates);
                                    rlDone.setVisibility(View.VISIBLE);
                                    buyButton.setVisibility(View.GONE);
                                    linearFree.setVisibility(View.VISIBLE);
                                    textView2.setVisibility(View.GONE);

                                    progressDialog.dismiss();
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    progressDialog.dismiss();
                                }
                            });
                }else{
                    Toast.makeText(SubscriptionActivity.this, "Connect to internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        list = new ArrayList<>();

        // Buys the first selected row. Because list and productDetailsList share their order, row
        // i maps to product i; with no rows or nothing selected, nothing happens.
        btnSubscribe.setOnClickListener(view -> {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isSelected()) {
                        launchPurchaseFlow(productDetailsList.get(i));
                        break;
                    }
                }
            }
        });
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.company.example/privacy");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


        tv_T_and_C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://www.company.example/terms-of-services");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        // Pending purchases are enabled, and completed purchase flows are routed to
        // processPurchasesOnCreate.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this::processPurchasesOnCreate).build();
        // A cached plan is shown as the current plan card. Products are loaded only if that plan
        // is a running free trial or has expired; an active paid plan shows no product list.
        if (productId != null && !productId.isEmpty()) {
            linearFree.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.GONE);

            // sub_6months is named here and in sendToFirebase, but it is not among the queried
            // productIds; an unmatched ID leaves the label empty.
            String eName = "";
            if (productId.equals("sub_1month")) {
                eName = "1 Month";
            } else if (productId.equals("sub_3months")) {
                eName = "3 Month";
            } else if (productId.equals("sub_6months")) {
                eName = "6 Month";
            } else if (productId.equals("sub_1year")) {
                eName = "1 Year";
            } else if (productId.equals("free_trial")) {
                eName = "Free Trial";
            }

            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(expireTime);

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", java.util.Locale.US);
            eDates = sdf.format(calendar.getTime());
            eDates2 = "Expiry: ";

                linearFree.setBackground(getResources().getDrawable(R.drawable.border_orange_selection));
                titleTextView.setText("Current Plan");
                priceTextView.setText(eName);
                linearFree.setVisibility(View.VISIBLE);
                textView2.setVisibility(View.GONE);
                buyButton.setVisibility(View.GONE);
                linearFreeText.setVisibility(View.GONE);


                // Example: with expireTime 1702592000000 and a clock of 1700000000000, the plan is
                // active and its expiry date is shown.
                if (System.currentTimeMillis() < expireTime) {
                    descriptionTextView.setText(eDates2 + eDates);

                    if (productId.equals("free_trial")) {
                        loadProducts.setVisibility(View.VISIBLE);
                        lineList.setVisibility(View.GONE);
                        establishConnection();
                    }
                } else {
                    // An expired plan of any kind shows the red label and loads products so the
                    // user can buy again.
                    descriptionTextView.setText("Expired!");
                    descriptionTextView.setTextColor(getColor(R.color.colorRed));
                    loadProducts.setVisibility(View.VISIBLE);
                    lineList.setVisibility(View.GONE);
                    establishConnection();
                }


        } else {
            // With no cached plan, the free-trial card and its text stay visible alongside the
            // product list.
            loadProducts.setVisibility(View.VISIBLE);
            lineList.setVisibility(View.GONE);
            establishConnection();
        }


        // Follows the same rule as onBackPressed: the button closes the screen only while the
        // confirmation panel is hidden.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(rlDone.getVisibility() != View.VISIBLE){
                    finish();
                }
            }
        });
    }

    /**
     * Callback for the owned-subscriptions query made after products load. Like
     * processPurchasesOnCreate, it acknowledges PURCHASED items first and records them, so a
     * purchase finished elsewhere is still stored.
     */
    private void processPurchasesOnShowProducts(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    verifySubPurchase(purchase);
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                    sendToFirebase(purchase);
                }
            }
        }
    }

    // Sorts by the first pricing phase, most expensive first
    static int comparePriceMicros(ProductDetails p1, ProductDetails p2) {
        long microProduct1 = p1.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
        long microProduct2 = p2.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros();
        // Arguments are swapped to give descending order. For example, p1 at 5000000 micros and p2
        // at 12000000 returns a positive value, so p2 comes first.
        return Double.compare(microProduct2, microProduct1);
    }

    @SuppressLint("SetTextI18n")
    private void showBottomSheetDialog() {
    }


    /**
     * Only an OK acknowledgement leads to storing; any other response code drops the purchase
     * until it is seen again.
     */
    private void handleAcknowledgeResult(Purchase purchase, BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            sendToFirebase(purchase);
        }
    }

    /**
     * Builds the product list UI on the main thread. It merges and deduplicates the loaded
     * details, sorts them by price, maps each one to a GoogleSubscriptionModel row and sets the
     * adapter. It then queries owned subscriptions so an existing purchase gets recorded.
     */
    private void handleProductDetailsLoaded(List<ProductDetails> productDetails) {
        loadProducts.setVisibility(View.GONE);
        lineList.setVisibility(View.VISIBLE);
        productDetailsList.addAll(productDetails);
        // A LinkedHashSet removes repeated entries while keeping first-seen order; clearing and
        // refilling then leaves each product in productDetailsList only once.
        LinkedHashSet<ProductDetails> set = new LinkedHashSet<>(productDetailsList);

        productDetailsList.clear();

        productDetailsList.addAll(set);
        try {
            // If sorting throws, for example on a product with no offer, the failure is printed
            // and the list keeps whatever order it has.
            Collections.sort(productDetailsList, SubscriptionActivity::comparePriceMicros);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Replaces the row list so btnSubscribe always reads rows that line up with the current
        // productDetailsList.
        list = new ArrayList<>();

        for (int i = 0; i < productDetailsList.size(); i++) {
            ProductDetails productDetail = productDetailsList.get(i);
            GoogleSubscriptionModel o = new GoogleSubscriptionModel();
            try {
                // Falls back from name to title, then to "-", if the earlier getter throws.
                o.setName(productDetail.getName());
            } catch (Exception e) {
                try {
                    o.setName(productDetail.getTitle());
                } catch (Exception e2) {
                    o.setName("-");
                }
            }
            String description = productDetail.getDescription();
            // A description may carry a discount after a "-_-" marker. For example, "Best
            // value-_-Save 20%" gives description "Best value" and discount "Save 20%".
            if (description.contains("-_-")) {
                String[] split = description.split("-_-");
                // "Plan-_-" splits to a single element, because trailing empty strings are
                // dropped, so the marker becomes a space: "Plan ".
                if (split.length > 1) {
                    o.setDescription(split[0]);
                    o.setDiscount(split[1]);
                } else {
                    o.setDescription(description.replaceAll("-_-", " "));
                    o.setDiscount("");
                }
            } else {
                o.setDescription(description);
                o.setDiscount("");
            }

            // The displayed price is the formatted price of the first pricing phase of the first
            // offer, the same figure the sort compares.
            o.setPrice(productDetail.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice());

            // The first row, the most expensive after sorting, starts selected and names the
            // subscribe button.
            if (i == 0) {
                o.setSelected(true);
                setButtonText(o.getName());

            }
            list.add(o);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));


        // The adapter gets the product details, the current productId and the row models, in
        // matching order.
        adapter = new AppSubscriptionAdapter(this, productDetailsList, productId, list);


        recyclerView.setAdapter(adapter);
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), this::processPurchasesOnShowProducts);

    }

    /**
     * Billing callback for product details. A non-empty result is handed on after 1000 ms through
     * handler, which runs it on the main thread; an empty result only shows a toast.
     */
    private void postDelayedProductDetails(BillingResult billingResult, List<ProductDetails> list) {
        if (list.size() > 0) {
            // Resets the list so handleProductDetailsLoaded, which appends to it, starts from only
            // this result when products are queried again after a reconnect.
            productDetailsList = new ArrayList<>();
            handler.postDelayed(() -> handleProductDetailsLoaded(list), 1000);
        } else {
            Toast.makeText(this, "Nothing found!", Toast.LENGTH_LONG).show();
        }
    }

    public void showSnackBar(View view, String text) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show();

    }


    private void reloadScreen() {
        finish();
        overridePendingTransition(0, 0);
        startActivity(getIntent());
        overridePendingTransition(0, 0);
    }

    /**
     * The label is set from the selected row's name, for example "SUBSCRIBE 1 Year".
     */
    public void setButtonText(String text) {
        btnSubscribe.setText("SUBSCRIBE " + text);
    }

    // Static entry points of its listeners.
    public static void handleProductDetailsLoaded(SubscriptionActivity activity, List<ProductDetails> productDetails) {
        activity.handleProductDetailsLoaded(productDetails);
    }
    public static void handleAcknowledgeResult(SubscriptionActivity activity, Purchase purchase, BillingResult billingResult) {
        activity.handleAcknowledgeResult(purchase, billingResult);
    }
    public static void postDelayedProductDetails(SubscriptionActivity activity, BillingResult billingResult, List<ProductDetails> list) {
        activity.postDelayedProductDetails(billingResult, list);
    }
    public static void processPurchasesOnCreate(SubscriptionActivity activity, BillingResult billingResult, List<Purchase> purchases) {
        activity.processPurchasesOnCreate(billingResult, purchases);
    }
    public static void processPurchasesOnShowProducts(SubscriptionActivity activity, BillingResult billingResult, List<Purchase> purchases) {
        activity.processPurchasesOnShowProducts(billingResult, purchases);
    }
}
