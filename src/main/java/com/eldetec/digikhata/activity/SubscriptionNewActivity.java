/*
 * Runs a subscription screen that offers a free trial and three store subscription plans, and
 * records each plan in a Firebase database and in local preferences. At start it loads the user's
 * values from preferences, decides from the stored plan id and end time whether to show the active
 * plan or connect to the billing service. Once connected it queries the three product ids, builds
 * a grid of plan models sorted by price and checks existing purchases. New and restored purchases
 * are acknowledged if needed and then passed to sendToFirebase, which writes the plan, end date
 * and counters and shows the success panel.
 */
package com.eldetec.digikhata.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.eldetec.digikhata.adapter.SubscriptionsNewAdapter;
import com.eldetec.digikhata.model.GoogleSubscriptionModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.collect.ImmutableList;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.ValueEventListener;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The fields list and productDetailsList are parallel once products load: position i of list
 * describes position i of productDetailsList, because list is built by walking productDetailsList
 * after it is sorted.
 */
public class SubscriptionNewActivity extends AppCompatActivity {
    /**
     * Created in onCreate with the purchase-update listener; every query, acknowledge and purchase
     * flow in this class goes through this one client.
     */
    private BillingClient billingClient;
    /**
     * Filled in initViews in a fixed order; showProducts reads positions 0, 1 and 2, so it needs
     * all three entries present.
     */
    List<String> productIds;
    List<ProductDetails> productDetailsList;
    LinearLayout loadProducts;
    LinearLayout buyButton, linearTerms, linearText, linearLimit;
    TextView titleTextView;
    TextView descriptionTextView;
    TextView tvPlan, tvExpires, tvChange;
    TextView priceTextView, tv_T_and_C, tvPrivacyPolicy, tvExpired;
    /**
     * eDates holds the formatted end date and productId the stored plan id; both are read from
     * preferences in initViews and replaced when a free trial starts.
     */
    String eDates = "", productId = "";
    Activity activity;
    private RelativeLayout rlMain, rlActivePlan, rlParent, rlDone, rlOffer;
    private Button btnSubscribe;
    TextView tvFree;
    /**
     * Plan models shown in the grid; the subscribe button finds the selected entry here and buys
     * the product at the same position in productDetailsList.
     */
    ArrayList<GoogleSubscriptionModel> list;
    SubscriptionsNewAdapter adapter;
    /**
     * End of the current plan in epoch milliseconds, compared with System.currentTimeMillis() in
     * onCreate to decide between active and expired.
     */
    long expireTime = 0;
    /**
     * Created in onCreate on the main thread, so work posted by the product query callback runs on
     * the UI thread after its one second delay.
     */
    Handler handler;
    private ProgressDialog progressDialog;
    String eDates2 = "";
    RecyclerView recyclerView;
    private ImageButton btnBack;

    /**
     * Copies login and user values from preferences into the static fields of MyApplication; any
     * exception is printed and the fields set before it keep their values.
     */
    private void assignValues() {
        try {
            SharedPreferenceClass.getInstance(getApplicationContext());
            // getInstance is called first so the static getters read from this context's
            // preferences.
            String phone = SharedPreferenceClass.getValue("phone", "");

            MyApplication.loginToken = SharedPreferenceClass.getValue("LoginToken", "");

            MyApplication.isMigrated = SharedPreferenceClass.getBooleanValue("isMigrated", false);
            // The stored long is narrowed to int, with 1 as the default when no user id is saved.
            MyApplication.user_id = (int) SharedPreferenceClass.getLongValue("user_id", 1);
            MyApplication.business_id = SharedPreferenceClass.getValue("business_id","1");

            // Only the first character is dropped when the number contains a plus, so "+123"
            // becomes "123"; this value is used as the key under Users in every database path.
            if (phone.contains("+")) {
                MyApplication.phone_without_plus = phone.substring(1);
            } else {
                MyApplication.phone_without_plus = phone;
            }

            // The rupee sign is rewritten as the letters "Rs", and the trailing space is added so
            // callers can put the amount right after the symbol.
            MyApplication.currencySymbol = SharedPreferenceClass.getValue("currency", "Rs").replace("₨", "Rs");
            MyApplication.currencySymbol += " ";

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a price in micros into display text: for example 4,990,000 micros gives 4.99,
     * formatted in the device locale with the given ISO currency code.
     */
    private String formatPrice(long price, String currency) {
        // The formatter follows the default locale, so the currency may appear as a symbol or as
        // the three-letter code depending on the device.
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        formatter.setCurrency(Currency.getInstance(currency));
        // Store prices are in millionths of a unit, hence the division by 1,000,000 as a double.
        String s = formatter.format((double) price / 1000000);

        // Maps ISO currency codes to short symbols; it is used only when the formatted text still
        // contains the code itself.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("AED", "د.إ");
        hashMap.put("AFN", "؋");
        hashMap.put("ALL", "L");
        hashMap.put("AMD", "֏");
        hashMap.put("ANG", "ƒ");
        hashMap.put("AOA", "Kz");
        hashMap.put("ARS", "$");
        hashMap.put("AUD", "A$");
        hashMap.put("AWG", "ƒ");
        hashMap.put("AZN", "₼");
        hashMap.put("BAM", "KM");
        hashMap.put("BBD", "Bds$");
        hashMap.put("BDT", "৳");
        hashMap.put("BGN", "лв");
        hashMap.put("BHD", "BD");
        hashMap.put("BIF", "FBu");
        hashMap.put("BMD", "$");
        hashMap.put("BND", "B$");
        hashMap.put("BOB", "Bs.");
        hashMap.put("BRL", "R$");
        hashMap.put("BSD", "B$");
        hashMap.put("BTN", "Nu.");
        hashMap.put("BWP", "P");
        hashMap.put("BYN", "Br");
        hashMap.put("BZD", "BZ$");
        hashMap.put("CAD", "C$");
        hashMap.put("CDF", "FC");
        hashMap.put("CHF", "CHF");
        hashMap.put("CLP", "$");
        hashMap.put("CNY", "¥");
        hashMap.put("COP", "$");
        hashMap.put("CRC", "₡");
        hashMap.put("CUP", "$");
        hashMap.put("CVE", "$");
        hashMap.put("CZK", "Kč");
        hashMap.put("DJF", "Fdj");
        hashMap.put("DKK", "kr");
        hashMap.put("DOP", "RD$");
        hashMap.put("DZD", "DA");
        hashMap.put("EGP", "E£");
        hashMap.put("ERN", "Nfk");
        hashMap.put("ETB", "Br");
        hashMap.put("EUR", "€");
        hashMap.put("FJD", "FJ$");
        hashMap.put("FKP", "£");
        hashMap.put("GBP", "£");
        hashMap.put("GEL", "₾");
        hashMap.put("GHS", "GH₵");
        hashMap.put("GIP", "£");
        hashMap.put("GMD", "D");
        hashMap.put("GNF", "FG");
        hashMap.put("GTQ", "Q");
        hashMap.put("GYD", "G$");
        hashMap.put("HKD", "HK$");
        hashMap.put("HNL", "L");
        hashMap.put("HRK", "kn");
        hashMap.put("HTG", "G");
        hashMap.put("HUF", "Ft");
        hashMap.put("IDR", "Rp");
        hashMap.put("ILS", "₪");
        hashMap.put("INR", "₹");
        hashMap.put("IQD", "ع.د");
        hashMap.put("IRR", "﷼");
        hashMap.put("ISK", "kr");
        hashMap.put("JMD", "J$");
        hashMap.put("JOD", "JD");
        hashMap.put("JPY", "¥");
        hashMap.put("KES", "KSh");
        hashMap.put("KGS", "сом");
        hashMap.put("KHR", "៛");
        hashMap.put("KPW", "₩");
        hashMap.put("KRW", "₩");
        hashMap.put("KWD", "KD");
        hashMap.put("KZT", "₸");
        hashMap.put("LAK", "₭");
        hashMap.put("LBP", "ل.ل");
        hashMap.put("LKR", "Rs.");
        hashMap.put("LRD", "L$");
        hashMap.put("LSL", "L");
        hashMap.put("LYD", "LD");
        hashMap.put("MAD", "DH");
        hashMap.put("MGA", "Ar");
        hashMap.put("MKD", "ден");
        hashMap.put("MMK", "K");
        hashMap.put("MNT", "₮");
        hashMap.put("MUR", "₨");
        hashMap.put("MVR", "Rf");
        hashMap.put("MWK", "MK");
        hashMap.put("MXN", "$");
        hashMap.put("MYR", "RM");
        hashMap.put("MZN", "MT");
        hashMap.put("NAD", "N$");
        hashMap.put("NGN", "₦");
        hashMap.put("NOK", "kr");
        hashMap.put("NPR", "Rs.");
        hashMap.put("NZD", "NZ$");
        hashMap.put("OMR", "OMR");
        hashMap.put("PEN", "S/");
        hashMap.put("PHP", "₱");
        hashMap.put("PKR", "Rs");
        hashMap.put("PLN", "zł");
        hashMap.put("QAR", "QR");
        hashMap.put("RUB", "₽");
        hashMap.put("SAR", "﷼");
        hashMap.put("SGD", "S$");
        hashMap.put("USD", "$");
        hashMap.put("VND", "₫");
        hashMap.put("ZAR", "R");

        // The code is replaced by its symbol plus a space; codes missing from the map, or text
        // that already shows a symbol, are returned unchanged.
        if (hashMap.containsKey(currency)) {
            s = s.replace(currency, hashMap.get(currency) + " ");
        }

        return s;
    }

    /**
     * Binds the views, fixes the plan ids, starts a background refresh from the database and reads
     * the stored plan id and end time.
     */
    private void initViews() {
        productIds = new ArrayList<>();
        productDetailsList = new ArrayList<>();
        recyclerView = findViewById(R.id.recyclerview);
        btnBack = findViewById(R.id.btnBack);
        loadProducts = findViewById(R.id.linearBar);
        buyButton = findViewById(R.id.btn_nextFreeTrial);
        descriptionTextView = findViewById(R.id.tvEnds);
        priceTextView = findViewById(R.id.tvName);
        titleTextView = findViewById(R.id.tvChoose);
        rlDone = findViewById(R.id.rlDone);
        rlMain = findViewById(R.id.rlMain);
        rlActivePlan = findViewById(R.id.rlActivePlan);
        tvPlan = findViewById(R.id.tvPlan);
        tvExpires = findViewById(R.id.tvExpires);
        btnSubscribe = findViewById(R.id.btnSubscribe);
        tvFree = findViewById(R.id.tvFree);
        tvChange = findViewById(R.id.tvChange);
        linearTerms = findViewById(R.id.linearTerms);
        linearText = findViewById(R.id.linearText);
        linearLimit = findViewById(R.id.linearLimit);
        rlOffer = findViewById(R.id.rlOffer);
        tvPrivacyPolicy = findViewById(R.id.tvPrivacyPolicy);
        tv_T_and_C = findViewById(R.id.tv_T_and_C);
        tvExpired = findViewById(R.id.tvExpired);
        rlParent = findViewById(R.id.rlParent);

        // The order here sets the order of the product query in showProducts, not the order of the
        // grid, which is sorted by price later.
        productIds.add(0, "sub_1month");
        productIds.add(1, "sub_3months");
        productIds.add(2, "sub_1year");

        // The read is asynchronous, so the two preference reads below still see the values stored
        // before this call; the refreshed values are used on a later visit.
        getDataFromFirebase();

        productId = SharedPreferenceClass.getValue("productId", "");
        // A fixed epoch-millisecond default is used when no end date is stored, so the check in
        // onCreate always has a number to compare.
        expireTime = SharedPreferenceClass.getLongValue("endDate", 1610218800000l);
    }

    /**
     * Reports whether the active network is connected; a missing connectivity service or no active
     * network counts as offline.
     */
    private boolean isOnline() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Closes the screen directly instead of calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Order matters: assignValues must run before initViews, because the database read in
     * initViews uses the phone key that assignValues sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the status bar before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_subscriptions_new_new);

        SharedPreferenceClass.getInstance(getApplicationContext());
        assignValues();

        initViews();

        // Created before any store connection is opened, since showProducts posts its UI work to
        // this handler.
        handler = new Handler();
        activity = this;

        // The limit notice is shown unless the stored flag isRestrictOffline is true.
        if (!SharedPreferenceClass.getBooleanValue("isRestrictOffline", false))
            linearLimit.setVisibility(View.VISIBLE);

        // Starts a free trial: writes a trial record to the database and, only on success, stores
        // it locally and shows the success panel.
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is written while offline; the user gets a short toast instead.
                if (isOnline()) {
                    try {
                        progressDialog = new ProgressDialog(SubscriptionNewActivity.this);
                        progressDialog.setMessage(getString(R.string.please_wait));
                        progressDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The free trial lasts one week
                    long now = System.currentTimeMillis();
                    long week = 604800000;
                    // For example, with now at 1,000 ms the trial ends at 604,801,000 ms.
                    long expirationTime = now + week;

                    // Dates are stored as strings of epoch milliseconds, matching what
                    // sendToFirebase writes for paid plans.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("productId", "free_trial");
                    hashMap.put("startDate", String.valueOf(now));
                    hashMap.put("endDate", String.valueOf(expirationTime));

                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
                    // updateChildren merges these three keys into the user's android subscription
                    // node, so other keys there, such as an earlier orderId, are kept.
                    reference.child("Users").child(MyApplication.phone_without_plus).child("Subscription").child("android").updateChildren(hashMap)
                            .addOnSuccessListener(new OnSuccessListener<Void>() {
                                @Override
                                public void onSuccess(Void unused) {
                                    // Fields and preferences change only after the server accepts
                                    // the write, so a failed write leaves the previous plan in
                                    // place.
                                    productId = "free_trial";
                                    expireTime = expirationTime;
                                    SharedPreferenceClass.setValue("productId", "free_trial");
                                    SharedPreferenceClass.setLongValue("endDate", expirationTime);
                                    SharedPreferenceClass.setBooleanValue("showSubscription", true);

                                    logFirebaseEvent("free_trial", MyApplication.phone_without_plus);
                                    // ServerValue.increment updates the free_trial counter on the
                                    // server, so concurrent trials each add one.
                                    FirebaseDatabase.getInstance().getReference("Subscription").child("free_trial")
                                            .setValue(ServerValue.increment(1));

                                    // The end date is shown as day, short month and year in US
                                    // English, prefixed with "Ends at: ".
                                    Calendar c = Calendar.getInstance();
                                    c.setTimeInMillis(expireTime);
                                    DateFormat date = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                                    eDates = date.format(c.getTime());
                                    eDates2 = "Ends at: ";

                                    titleTextView.setText("CURRENT PLAN");
                                    priceTextView.setText("Free Trial");
                                    descriptionTextView.setText(eDates2 + eDates);

                                    tvPlan.setText("You've successfully started Free Trial!");
                                    tvExpires.setText(eDates2 + eDates);

                                    rlDone.setVisibility(View.VISIBLE);
                                    rlMain.setVisibility(View.GONE);
                                    buyButton.setVisibility(View.GONE);

                                    // The dialog is also dismissed on failure below; a failed
                                    // write shows no message.
                                    progressDialog.dismiss();
                                }
                            })
                            .addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    progressDialog.dismiss();
                                }
                            });
                } else {
                    Toast.makeText(SubscriptionNewActivity.this, "Connect to internet!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Starts empty so the subscribe button does nothing until showProducts replaces it with
        // the loaded plans.
        list = new ArrayList<>();

        // Buys the first selected plan; the index is valid because list and productDetailsList are
        // built in the same order.
        btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected()) {
                            launchPurchaseFlow(productDetailsList.get(i));
                            break;
                        }
                    }
                }
            }
        });

        // Both legal links open in whatever app handles a VIEW intent for the URL.
        tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://ledger.example/privacy");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
        });
        tv_T_and_C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://ledger.example/terms-of-services");
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
            }
        });
        // Receives the results of purchase flows started by launchPurchaseFlow;
        // enablePendingPurchases lets the client accept purchases that complete later.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases()
                .setListener((billingResult, purchases) -> {
                    // A non-OK result or a null list is ignored, which covers a cancelled
                    // purchase.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
                        for (Purchase purchase : purchases) {
                            // Unacknowledged purchases are acknowledged first and recorded only
                            // after that succeeds; already acknowledged ones are recorded
                            // directly; pending purchases fall through both checks.
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                                verifySubPurchase(purchase);
                            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                                sendToFirebase(purchase);
                            }
                        }
                    }
                })
                .build();

        // An empty or missing plan id means no plan was ever stored, which goes to the final else
        // and loads the store plans.
        if (productId != null && !productId.isEmpty()) {
            String planName = "";
            // An id not listed here leaves the plan name empty; sub_6months is named here even
            // though it is not among the ids queried.
            if (productId.equals("sub_1month"))
                planName = "1 Month";
            else if (productId.equals("sub_3months"))
                planName = "3 Month";
            else if (productId.equals("sub_6months"))
                planName = "6 Month";
            else if (productId.equals("sub_1year"))
                planName = "1 Year";
            else if (productId.equals("free_trial"))
                planName = "Free Trial";

            // The end date is formatted before the branch so both the active and expired views can
            // use it.
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(expireTime);

            DateFormat date = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            eDates = date.format(c.getTime());
            eDates2 = "Ends at: ";

            priceTextView.setText(planName);

            // The free trial button is hidden whenever any plan id is stored, including an expired
            // trial.
            buyButton.setVisibility(View.GONE);
            // Active means the current time is strictly before the stored end time.
            if (System.currentTimeMillis() < expireTime) {
                titleTextView.setText("CURRENT PLAN");
                descriptionTextView.setText(eDates2 + eDates);

                tvExpired.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);

                // During an active trial the store plans are still loaded so the user can buy a
                // paid plan.
                if (productId.equals("free_trial")) {
                    loadProducts.setVisibility(View.VISIBLE);
                    establishConnection();
                } else {
                    // A paid plan that is still active shows only the plan panel and opens no
                    // billing connection, so no products are queried.
                    loadProducts.setVisibility(View.GONE);
                    rlActivePlan.setVisibility(View.VISIBLE);
                    tvChange.setVisibility(View.VISIBLE);
                    linearTerms.setVisibility(View.GONE);
                    linearText.setVisibility(View.GONE);
                }
            } else {
                // Expired plans of any kind show a red label and load the store plans for renewal.
                descriptionTextView.setText("Expired!");
                descriptionTextView.setTextColor(getColor(R.color.colorRed));

                // The trial-specific text is set only for a trial; for other plans the label keeps
                // its text from the layout.
                if (productId.equals("free_trial"))
                    tvExpired.setText("Your free trial has ended.");
                tvExpired.setVisibility(View.VISIBLE);
                rlActivePlan.setVisibility(View.GONE);
                loadProducts.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                establishConnection();
            }
        } else {
            tvExpired.setVisibility(View.GONE);
            rlActivePlan.setVisibility(View.GONE);
            loadProducts.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            establishConnection();
        }

        // isAdsSubscription hides both the free text and the trial button, whatever branch ran
        // above.
        if (SharedPreferenceClass.getBooleanValue("isAdsSubscription", false)) {
            tvFree.setVisibility(View.GONE);
            buyButton.setVisibility(View.GONE);
        }

        // isEidOffer only swaps the background of the offer area.
        if (SharedPreferenceClass.getBooleanValue("isEidOffer", false))
            rlOffer.setBackgroundResource(R.drawable.eid_offer);

        btnBack.setOnClickListener(v -> finish());
        // The subscribe button starts disabled and faded; showProducts enables it and restores
        // full opacity once at least one plan is listed.
        btnSubscribe.setEnabled(false);
        btnSubscribe.getBackground().setAlpha(50);
        // The main panel is made visible last, after every branch above has set its own parts.
        rlMain.setVisibility(View.VISIBLE);
    }

    public void upgradeOrDowngrade(String productId) {
    }

    public void restorePurchases() {
    }

    /**
     * Records an acknowledged purchase: computes its end date from the purchase time and plan
     * length, writes it to the database and shows the success panel.
     */
    public void sendToFirebase(Purchase purchase) {
        String originalJson = purchase.getOriginalJson();
        try {
            // getString throws if orderId, productId or purchaseTime is missing; the catch below
            // then prints the error and nothing is written or shown.
            JSONObject jsonObject = new JSONObject(originalJson);
            final String orderId = jsonObject.getString("orderId");
            final String pId = jsonObject.getString("productId");
            String startDate = jsonObject.getString("purchaseTime");

            String eName = "";
            long duration = 0;

            // Durations are fixed day counts in milliseconds: 30, 90, 180 and 365 days, for
            // example 30 × 86,400,000 = 2,592,000,000.
            if (pId.equals("sub_1month")) {
                eName = "1 Month";
                duration = 2592000000L;
            } else if (pId.equals("sub_3months")) {
                eName = "3 Month";
                duration = 7776000000L;
            } else if (pId.equals("sub_6months")) {
                eName = "6 Month Plan";
                duration = 15552000000L;
            } else if (pId.equals("sub_1year")) {
                eName = "1 Year";
                duration = 31536000000L;
            }

            // An unknown product keeps duration 0, so endDate equals the purchase time and the
            // check below skips it; for example 1,000,000 + 2,592,000,000 = 2,593,000,000 for a
            // one-month plan.
            long endDate = Long.parseLong(startDate) + duration;

            // Only purchases whose computed end is still in the future are recorded, so expired
            // past purchases returned by the store are ignored.
            if (endDate > System.currentTimeMillis()) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("orderId", orderId);
                hashMap.put("productId", pId);
                hashMap.put("startDate", startDate);
                hashMap.put("endDate", String.valueOf(endDate));

                DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
                // Same node and merge as the free trial write, adding the orderId.
                reference.child("Users").child(MyApplication.phone_without_plus).child("Subscription").child("android").updateChildren(hashMap)
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void unused) {
                                // Preferences change only after the database write succeeds, so a
                                // failed write keeps the previous local plan.
                                SharedPreferenceClass.setValue("subOrderId", orderId);
                                SharedPreferenceClass.setValue("productId", pId);
                                SharedPreferenceClass.setLongValue("endDate", endDate);
                                SharedPreferenceClass.setBooleanValue("showSubscription", true);

                                DatabaseReference subscription = FirebaseDatabase.getInstance().getReference("Subscription");
                                // Adds one to the server-side counter for this plan id.
                                subscription.child(pId).setValue(ServerValue.increment(1));

                                HashMap<String, Object> hashMap = new HashMap<>();
                                hashMap.put("orderId", orderId);
                                hashMap.put("productId", pId);

                                // The record under Numbers is always keyed by phone, but holds the
                                // stored email instead of the phone when the user signed in with
                                // Google.
                                if (SharedPreferenceClass.getBooleanValue("login_with_google", false))
                                    hashMap.put("email", SharedPreferenceClass.getValue("userEmail", ""));
                                else
                                    hashMap.put("phone", MyApplication.phone_without_plus);

                                subscription.child("android").child("Numbers").child(MyApplication.phone_without_plus).setValue(hashMap);
                            }
                        });

                // The panel text is built outside the success listener, so the success panel
                // appears even if the database write later fails.
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(endDate);
                DateFormat date = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                String eDate = date.format(c.getTime());
                eDates2 = "Ends at: " + eDate;

                String finalEName = eName;
                // Billing callbacks may run off the main thread, so the view changes are posted to
                // the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvPlan.setText("You've successfully subscribed for " + finalEName + "!");
                        tvExpires.setText(eDates2);

                        rlMain.setVisibility(View.GONE);
                        rlDone.setVisibility(View.VISIBLE);
                    }
                });
            }
        } catch (Exception e) {
            // The error text is built but not shown; the user sees no change when parsing fails.
            e.printStackTrace();
            String message = e.toString();
        }
    }

    /**
     * Logs an analytics event under a random id kept in preferences; the id is created once on
     * first use and reused after that.
     */
    private void logFirebaseEvent(String eventName, String number) {
        String id = SharedPreferenceClass.getValue("uuid", "");

        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharedPreferenceClass.setValue("uuid", id);
        }

        Bundle bundle = new Bundle();
        // The bundle key is "number" but it carries the stored random id.
        bundle.putString("number", id);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(SubscriptionNewActivity.this);
        // The same id is set as the analytics user id before the event is logged.
        analytics.setUserId(id);
        analytics.logEvent(eventName, bundle);
    }

    /**
     * Reads the user's android subscription node once and copies endDate, productId and isPK into
     * preferences; keys that are absent leave the stored values as they are.
     */
    public void getDataFromFirebase() {
        FirebaseDatabase.getInstance().getReference().child("Users").child(MyApplication.phone_without_plus).child("Subscription").child("android")
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        if (snapshot.exists()) {
                            // endDate must be numeric text, since it is parsed as a long before
                            // being stored.
                            if (snapshot.hasChild("endDate"))
                                SharedPreferenceClass.setLongValue("endDate", Long.parseLong(snapshot.child("endDate").getValue().toString()));
                            if (snapshot.hasChild("productId"))
                                SharedPreferenceClass.setValue("productId", snapshot.child("productId").getValue().toString());
                            // An isPK value of "1" also turns showSubscription off.
                            if (snapshot.hasChild("isPK")) {
                                String s1 = snapshot.child("isPK").getValue().toString();
                                SharedPreferenceClass.setValue("isPK", s1);
                                if (s1.equals("1"))
                                    SharedPreferenceClass.setBooleanValue("showSubscription", false);
                            }
                        }
                    }

                    // A cancelled read is ignored, so the stored values stay as they were.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {
                    }
                });
    }

    /**
     * Opens the billing connection and loads products once it is ready; a failed setup shows
     * nothing more and leaves the loading bar visible.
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
                // Each disconnect starts a new connection attempt right away, which reloads the
                // products when it succeeds.
                establishConnection();
            }
        });
    }

    /**
     * Sets the subscribe label to "SUBSCRIBE " followed by the plan name.
     */
    public void setButtonText(String text) {
        btnSubscribe.setText("SUBSCRIBE " + text);
    }

    public void showSnackBar(View view, String text) {
        final Snackbar snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        snackbar.show();
    }

    /**
     * Queries the three subscription ids, then on the main thread builds the sorted plan grid and
     * checks existing purchases.
     */
    @SuppressLint("SetTextI18n")
    public void showProducts() {
        // Each id is queried as a subscription product; the result order is not relied on because
        // the list is sorted afterwards.
        ImmutableList productList = ImmutableList.of(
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

        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build();
        billingClient.queryProductDetailsAsync(
                queryProductDetailsParams,
                (billingResult, productDetails) -> {
                    // An empty result shows a long "Nothing found!" toast and leaves the loading
                    // bar in place.
                    if (productDetails.size() > 0) {
                        // A fresh list is made before the delayed post, so the post fills an empty
                        // list.
                        productDetailsList = new ArrayList<>();
                        // The UI work runs on the handler one second later, on the thread that
                        // created it in onCreate.
                        handler.postDelayed(() -> {
                            loadProducts.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);

                            productDetailsList.addAll(productDetails);
                            // LinkedHashSet drops duplicates by equals while keeping the first
                            // position of each product.
                            LinkedHashSet<ProductDetails> uniqueDetails = new LinkedHashSet<>(productDetailsList);
                            productDetailsList.clear();
                            productDetailsList.addAll(uniqueDetails);

                            // Most expensive plan first
                            try {
                                // Sorts by the first pricing phase of the first offer, highest
                                // price first; a product with no offer or phase throws, the error
                                // is printed and the grid is still built.
                                Collections.sort(productDetailsList, (first, second) -> Double.compare(
                                        second.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(),
                                        first.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // A new model list replaces the empty one set in onCreate, which the
                            // subscribe button then uses.
                            list = new ArrayList<>();
                            for (int i = 0; i < productDetailsList.size(); i++) {
                                ProductDetails details = productDetailsList.get(i);
                                GoogleSubscriptionModel model = new GoogleSubscriptionModel();
                                // Falls back from name to title, then to "-", if reading the name
                                // throws.
                                try {
                                    model.setName(details.getName());
                                } catch (Exception e) {
                                    try {
                                        model.setName(details.getTitle());
                                    } catch (Exception e1) {
                                        model.setName("-");
                                    }
                                }

                                // The description may carry a discount text after "-_-"
                                String description = details.getDescription();
                                // A description such as "Basic-_-20% off" gives the description
                                // "Basic" and the discount "20% off".
                                if (description.contains("-_-")) {
                                    // split drops trailing empty parts, so "Basic-_-" yields one
                                    // part and goes to the else branch; with more than one
                                    // separator only the first two parts are used.
                                    String[] parts = description.split("-_-");
                                    if (parts.length > 1) {
                                        model.setDescription(parts[0]);
                                        model.setDiscount(parts[1]);
                                    } else {
                                        // With only one part, each separator becomes a space, so
                                        // "Basic-_-" becomes "Basic " with no discount.
                                        model.setDescription(description.replaceAll("-_-", " "));
                                        model.setDiscount("");
                                    }
                                } else {
                                    model.setDescription(description);
                                    model.setDiscount("");
                                }

                                // The price comes from the first pricing phase of the first offer,
                                // the same one used for sorting and by launchPurchaseFlow.
                                ProductDetails.PricingPhase pricingPhase = details.getSubscriptionOfferDetails().get(0)
                                        .getPricingPhases().getPricingPhaseList().get(0);
                                long priceAmountMicros = pricingPhase.getPriceAmountMicros();
                                String priceCurrencyCode = pricingPhase.getPriceCurrencyCode();
                                model.setPrice(formatPrice(priceAmountMicros, priceCurrencyCode));
                                // The doubled price is formatted the same way, for example
                                // 4,990,000 micros gives 4.99 and 9.98.
                                model.setDoublePrice(formatPrice(priceAmountMicros * 2L, priceCurrencyCode));

                                // The first entry after sorting, the highest price, starts
                                // selected and names the subscribe button.
                                if (i == 0) {
                                    model.setSelected(true);
                                    setButtonText(model.getName());
                                }
                                list.add(model);
                            }

                            // Plans are laid out three per row.
                            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                            // The adapter gets both parallel lists, so positions stay matched
                            // between the grid and the products.
                            adapter = new SubscriptionsNewAdapter(this, productDetailsList, list);
                            recyclerView.setAdapter(adapter);

                            if (!list.isEmpty()) {
                                btnSubscribe.setEnabled(true);
                                btnSubscribe.getBackground().setAlpha(255);
                            }

                            // After the grid is built, existing subscriptions are checked and
                            // handled exactly like purchase updates, so an unrecorded or
                            // unacknowledged purchase is recorded on every load.
                            billingClient.queryPurchasesAsync(
                                    QueryPurchasesParams.newBuilder()
                                            .setProductType(BillingClient.ProductType.SUBS)
                                            .build(),
                                    (purchaseResult, purchases) -> {
                                        if (purchaseResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                            for (Purchase purchase : purchases) {
                                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                                                    verifySubPurchase(purchase);
                                                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                                                    sendToFirebase(purchase);
                                                }
                                            }
                                        }
                                    });
                        }, 1000);
                    } else {
                        Toast.makeText(this, "Nothing found!", Toast.LENGTH_LONG).show();
                    }
                }
        );
    }

    /**
     * Starts the store purchase sheet for one product using its first offer's token; the outcome
     * arrives in the listener set on billingClient.
     */
    public void launchPurchaseFlow(ProductDetails productDetail) {
        ImmutableList immutableList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetail)
                        .setOfferToken(productDetail.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .build()
        );

        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(immutableList)
                .build();

        // Uses the activity saved in onCreate as the host for the billing UI.
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    /**
     * Acknowledges a purchase by its token and records it with sendToFirebase only when the
     * acknowledge returns OK; any other result records nothing.
     */
    public void verifySubPurchase(Purchase purchases) {
        AcknowledgePurchaseParams acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchases.getPurchaseToken())
                        .build();

        billingClient.acknowledgePurchase(
                acknowledgePurchaseParams,
                billingResult -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        sendToFirebase(purchases);
                    }
                }
        );
    }

    @SuppressLint("SetTextI18n")
    private void showBottomSheetDialog() {
    }

    // Static entry points of its listeners: the work of the lambdas above.
    public static void handleRestoredPurchases(SubscriptionNewActivity activity, BillingResult billingResult, List<Purchase> purchases) {
        // A null purchase list is ignored; otherwise the work is done by handlePurchasesResult.
        if (purchases != null) handlePurchasesResult(activity, billingResult, purchases);
    }
    /**
     * Same rules as the listener on billingClient, for callers holding the activity.
     */
    public static void handlePurchasesResult(SubscriptionNewActivity activity, BillingResult billingResult, List<Purchase> purchases) {
        // Any result other than OK stops here without touching the purchases.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        for (Purchase purchase : purchases) {
            // The second branch needs only the PURCHASED check, since unacknowledged purchases
            // were taken by the first one.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) activity.verifySubPurchase(purchase);
            else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) activity.sendToFirebase(purchase);
        }
    }
    /**
     * Records the purchase only when the acknowledge result is OK.
     */
    public static void handleAcknowledgeResult(SubscriptionNewActivity activity, Purchase purchase, BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) activity.sendToFirebase(purchase);
    }
    /**
     * Compares by the first pricing phase of the first offer in reverse: 9,990,000 against
     * 4,990,000 micros returns a negative value, so the pricier product sorts first.
     */
    public static int comparePrices(ProductDetails first, ProductDetails second) {
        return Double.compare(second.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(),
                first.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros());
    }
    /**
     * On a non-empty result, resets the activity's product list and posts an ActivityRunnable
     * built with the products and 3 to run after one second; an empty result shows a long toast.
     */
    public static void handleProductQueryResult(SubscriptionNewActivity activity, BillingResult billingResult, List<ProductDetails> productDetails) {
        if (productDetails.size() > 0) {
            activity.productDetailsList = new ArrayList<>();
            activity.handler.postDelayed(new ActivityRunnable(activity, productDetails, 3), 1000);
        } else {
            Toast.makeText(activity, "Nothing found!", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Static bridge that lets code outside the instance call the private handleProductList.
     */
    public static void handleProductList(SubscriptionNewActivity activity, List<ProductDetails> productDetails) {
        activity.handleProductList(productDetails);
    }
    /**
     * Builds the plan grid from the query result with the same steps as the delayed post in
     * showProducts; it must run on the main thread because it changes views.
     */
    private void handleProductList(List<ProductDetails> productDetails) {
        loadProducts.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        // Adds to the current list, so it expects the list to have been emptied first, as
        // handleProductQueryResult does.
        productDetailsList.addAll(productDetails);
        LinkedHashSet<ProductDetails> uniqueDetails = new LinkedHashSet<>(productDetailsList);
        productDetailsList.clear();
        productDetailsList.addAll(uniqueDetails);

        // Most expensive plan first
        try {
            // Highest price first; a product without offers throws, which is printed and the grid
            // is still built.
            Collections.sort(productDetailsList, (first, second) -> Double.compare(
                    second.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros(),
                    first.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getPriceAmountMicros()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Rebuilt so position i matches position i of productDetailsList for the subscribe button.
        list = new ArrayList<>();
        for (int i = 0; i < productDetailsList.size(); i++) {
            ProductDetails details = productDetailsList.get(i);
            GoogleSubscriptionModel model = new GoogleSubscriptionModel();
            try {
                model.setName(details.getName());
            } catch (Exception e) {
                try {
                    model.setName(details.getTitle());
                } catch (Exception e1) {
                    model.setName("-");
                }
            }

            // The description may carry a discount text after "-_-"
            String description = details.getDescription();
            // Splits a "-_-" suffix into the discount text, as in showProducts.
            if (description.contains("-_-")) {
                String[] parts = description.split("-_-");
                if (parts.length > 1) {
                    model.setDescription(parts[0]);
                    model.setDiscount(parts[1]);
                } else {
                    model.setDescription(description.replaceAll("-_-", " "));
                    model.setDiscount("");
                }
            } else {
                model.setDescription(description);
                model.setDiscount("");
            }

            ProductDetails.PricingPhase pricingPhase = details.getSubscriptionOfferDetails().get(0)
                    .getPricingPhases().getPricingPhaseList().get(0);
            long priceAmountMicros = pricingPhase.getPriceAmountMicros();
            String priceCurrencyCode = pricingPhase.getPriceCurrencyCode();
            model.setPrice(formatPrice(priceAmountMicros, priceCurrencyCode));
            // Both prices use the first offer's first pricing phase; the second is double the
            // amount.
            model.setDoublePrice(formatPrice(priceAmountMicros * 2L, priceCurrencyCode));

            if (i == 0) {
                model.setSelected(true);
                setButtonText(model.getName());
            }
            list.add(model);
        }

        // Three plans per row, with the adapter holding both parallel lists.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SubscriptionsNewAdapter(this, productDetailsList, list);
        recyclerView.setAdapter(adapter);

        if (!list.isEmpty()) {
            btnSubscribe.setEnabled(true);
            btnSubscribe.getBackground().setAlpha(255);
        }

        // Existing subscriptions are checked once the grid exists: unacknowledged ones are
        // acknowledged first, and acknowledged ones are recorded directly.
        billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build(),
                (purchaseResult, purchases) -> {
                    if (purchaseResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                                verifySubPurchase(purchase);
                            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged()) {
                                sendToFirebase(purchase);
                            }
                        }
                    }
                });
    }
}
