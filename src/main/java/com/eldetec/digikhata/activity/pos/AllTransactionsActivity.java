/*
 * Shows a merchant's card and QR payment history in a list with five filter tabs, fetching rows
 * from up to three server endpoints in a chain. onCreate picks the first fetch from preference
 * flags: with isBothPOS, getHistoryNew runs and then getHistoryV2; with isKhataPOS, only
 * getHistoryNew runs; otherwise only getHistoryV2 runs. Whichever handler ends that part calls
 * getQR next when isQR is set. Each response handler turns its rows into Transaction objects
 * collected in the shared arrayList, and each error handler moves on to the next step, so one
 * failing endpoint does not stop the later ones. The last step sorts in some paths and calls
 * loadTransactionFiltersData, which copies the rows matching the current filter into recyclerList
 * for the adapter; tab clicks only re-filter arrayList and never refetch.
 */
package com.eldetec.digikhata.activity.pos;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.Transaction;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllTransactionsActivity extends ParentClass {
    private TextView tvAll, tvSuccess, tvRefund, tvCancelled, tvNo, tvSettled;
    private Button btnSettlement;
    /**
     * Key of the active tab: "all", "success", "refund", "settled" or "cancelled". Each click
     * handler acts only when the key changes. loadTransactionFiltersData, changeColors and
     * changeFilterColors all switch on it, and any other value is treated like "all".
     */
    private String filter = "all";
    /**
     * arrayList collects every Transaction built by the fetch chain and is the source that all
     * tabs filter from. clientList is scratch space for one filter pass. recyclerList is the list
     * handed to the adapter, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<Transaction> clientList, recyclerList, arrayList;
    private RecyclerView recyclerView;
    /**
     * Stays null until loadTransactionFiltersData first runs, which is why the click handlers wrap
     * notifyDataSetChanged in a try block.
     */
    private AllTransactionAdapter adapter;
    private LinearLayout linearFilters, linearProgress;
    /**
     * Static, so its value is shared by every instance of this activity and outlives any one of
     * them. Each fetch method sets it true, and the handlers clear it.
     */
    private static boolean isLoading = false;

    /**
     * Binds the views, creates the lists and attaches the tab listeners. It then starts the fetch
     * chain only when isOnline() reports a connection; offline, it shows a message and makes no
     * request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_transactios);

        ImageButton ibBack = findViewById(R.id.ibBack);
        tvAll = findViewById(R.id.tvAll);
        tvSuccess = findViewById(R.id.tvSuccess);
        tvRefund = findViewById(R.id.tvRefund);
        tvCancelled = findViewById(R.id.tvCancelled);
        recyclerView = findViewById(R.id.recyclerView);
        tvNo = findViewById(R.id.tvNo);
        linearFilters = findViewById(R.id.linearFilters);
        btnSettlement = findViewById(R.id.btnSettlement);
        tvSettled = findViewById(R.id.tvSettled);
        linearProgress = findViewById(R.id.linearProgress);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(
                AllTransactionsActivity.this, LinearLayoutManager.VERTICAL, false));

        clientList = new ArrayList<>();
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        // Reset on each creation because the static flag can still hold true from an earlier
        // instance whose fetch never reached a handler.
        isLoading = false;

        ibBack.setOnClickListener(this::onBackClick);
        tvAll.setOnClickListener(this::onAllClick);
        tvSuccess.setOnClickListener(this::onSuccessClick);
        tvRefund.setOnClickListener(this::onRefundClick);
        tvSettled.setOnClickListener(this::onSettledClick);
        tvCancelled.setOnClickListener(this::onCancelledClick);

        // isBothPOS is checked first, so with both flags set the chain is getHistoryNew followed
        // by getHistoryV2. isKhataPOS alone runs getHistoryNew only, and neither flag runs
        // getHistoryV2 only. In every case getQR follows when isQR is set.
        if (isOnline()) {
            // tvNo doubles as the offline message, so its empty-list text is set before fetching.
            // It is made visible when a handler finds no rows or the chosen filter matches none.
            tvNo.setText(R.string.no_transactions_to_show);
            if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                getHistoryNew();
            } else if (SharedPreferenceClass.getBooleanValue("isKhataPOS", false)) {
                getHistoryNew();
            } else {
                getHistoryV2();
            }
        } else {
            // Offline, the progress view is hidden and nothing is fetched. linearFilters, which
            // only loadTransactionFiltersData makes visible, keeps its layout state.
            tvNo.setText("Connect to a network!");
            tvNo.setVisibility(View.VISIBLE);
            linearProgress.setVisibility(View.GONE);
            Toast.makeText(this, "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First fetch of the isBothPOS and isKhataPOS chains. It POSTs a JSON body holding the stored
     * mid, the user id and the phone number. The reply goes to handleHistoryNewResponse and a
     * failure to handleHistoryNewError, and both decide the next fetch. A JSONException while
     * building the body is only logged, so no request is queued.
     */
    private void getHistoryNew() {
        try {
            isLoading = true;
            String userId = SharedPreferenceClass.getValue("atUserId", "");
            String mid = SharedPreferenceClass.getValue("farmerMID", "");

            JSONObject requestBody = new JSONObject();
            requestBody.put("mid", mid);
            requestBody.put("userId", userId);
            requestBody.put("userMobile", MyApplication.phone_without_plus);
            requestBody.toString();

            String url = Urls.urls + "api/purchases/getDigiPosTransaction";

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, requestBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            handleHistoryNewResponse(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    handleHistoryNewError(error);
                }
            });

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            // The 150000 ms (150 s) initial timeout means a slow server can keep the progress view
            // showing for that long before the error handler runs.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(150000,
                    -1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Turning off caching makes each request go to the network rather than being answered
            // from Volley's cache.
            jsonObjectRequest.setShouldCache(false);
            requestQueue.add(jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The device token and Android id travel in the query string of a POST with no body. The reply
     * goes to handleHistoryV2Response, whose rows are read by parseData. In the isBothPOS chain
     * this runs second and adds to the rows that getHistoryNew already collected.
     */
    private void getHistoryV2() {
        isLoading = true;
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceToken = SharedPreferenceClass.getValue("farmerSDKToken", "");
        String url = Urls.urls + "api/filterTransactionV2?token=" + deviceToken + "&device_id=" + androidId;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        handleHistoryV2Response(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                handleHistoryV2Error(error);
            }
        });

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Uses the same 150000 ms timeout and disabled caching as the other two fetches.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000,
                -1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        requestQueue.add(stringRequest);
    }

    /**
     * Last link of the chain, run only when isQR is set. The phone number and Android id go in the
     * query string, along with fixed system and source values. The reply goes to handleQrResponse
     * and a failure to forwardQrError, and both render whatever arrayList holds by then.
     */
    private void getQR() {
        try {
            isLoading = true;
            String androidId = SharedPreferenceClass.getValue("androidId", "");
            String url = Urls.urls + "api/qrs/getQrTransactions"+
                    "?userMobile=" + MyApplication.phone_without_plus +
                    "&device_id=" + androidId +
                    "&system=android&source=digikhata";

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            handleQrResponse(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    forwardQrError(error);
                }
            });

            RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000,
                    -1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the getHistoryNew reply into Transaction rows in arrayList, then chooses the next
     * fetch or renders. It maps the server's field names and codes onto the values the filters
     * test: MC/VC, "1"/"2", Success/Failure and Settled/Not_Settled.
     */
    private void handleHistoryNewResponse(JSONObject response) {
        response.toString();
        try {
            // A reply whose code is not 200 leaves arrayList untouched and skips straight to the
            // chain step below. A missing code throws, and the outer catch routes it to
            // handleHistoryNewError.
            int successCode = response.getInt("code");
            if (successCode == 200) {
                // Cleared only on success and before any rows are added, since this handler always
                // serves the first fetch of its chain.
                arrayList.clear();

                JSONArray dataArray = response.getJSONArray("data");
                try {
                    // When the array returned by MyApplication.DA.getLocalSales() is non-empty,
                    // consolidateJSONArrays merges it with the server rows. Any failure in this
                    // step, including a row without transaction_datetime, is swallowed and the
                    // server array is used unchanged.
                    JSONArray syncDataArray = MyApplication.DA.getLocalSales();
                    if (syncDataArray.length() > 0)
                        dataArray = consolidateJSONArrays(dataArray, syncDataArray);
                } catch (Exception e) {
                }
                // Each row has its own try block, so a bad row is skipped and the rest still load.
                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                    JSONObject object1 = dataArray.getJSONObject(i);
                    String cardType = object1.optString("card_scheme", "");
                    String aPassType = "MC";
                    // Scheme names become the short codes the rest of the class tests: "Master
                    // Card" or "Mastercard" becomes "MC" and "VISA" becomes "VC", ignoring case.
                    // Any other value is kept as sent and later gets the generic card logo.
                    if (cardType.equalsIgnoreCase("Master Card")
                            || cardType.equalsIgnoreCase("Mastercard")) {
                        cardType = aPassType;
                    } else if (cardType.equalsIgnoreCase("VISA")) {
                        cardType = "VC";
                    }
                    String statusName;
                    String operationType = object1.optString("trx_type", "");
                    // PAYMENT becomes "1" and REFUND becomes "2", the codes that the success
                    // filter and the settlement logic compare against. Any other trx_type is kept
                    // as sent and matches neither.
                    if (operationType.equalsIgnoreCase("PAYMENT")) {
                        operationType = "1";
                    } else if (operationType.equalsIgnoreCase("REFUND")) {
                        operationType = "2";
                    }

                    Transaction model = new Transaction();

                    String statusCode = object1.optString("status_code", "");

                    // Only status_code "00" counts as approved. Every other code, including a
                    // missing one, gives status Failure.
                    if (statusCode.equals("00")) {
                        model.setDeclineReason("Approved");
                        statusName = "Success";
                    } else {
                        statusName = "Failure";
                        model.setDeclineReason("Failure");
                    }

                    // A non-numeric amount throws here, and only this row is skipped.
                    double finalAmount = Double.parseDouble(object1.optString("amount", "0"));
                    model.setAmount(finalAmount);

                    model.setCardType(cardType);

                    model.setStatus(statusName);
                    model.setOperationType(operationType);

                    model.setDate(object1.optString("transaction_datetime", ""));
                    model.setAuthCode(object1.optString("auth_number", ""));

                    model.setDeclineCode(statusCode);
                    // The same datetime string feeds the sort key. A missing value falls back to
                    // "0", which cannot be parsed, so convertToTimestamp returns -1 and the row
                    // sorts after rows with parsed times.
                    model.setFinishTimestamp(convertToTimestamp(
                            object1.optString("transaction_datetime", "0")));
                    model.setReconciliationStatus("");

                    // Check if batch has been settled by POS and bank
                    int batchSetByBank = object1.optInt("w_settled", -1);
                    int batchSetByPOS = object1.optInt("is_settled", -1);

                    // With is_settled 1, a payment is marked Settled and anything else
                    // Not_Settled. With is_settled 0, every row is marked Not_Settled. Example: a
                    // REFUND row ("2") with is_settled 1 ends up Not_Settled.
                    if (batchSetByPOS == 1) {
                        if (operationType.equals("1")) {
                            model.setReconciliationStatus("Settled");
                        } else {
                            model.setReconciliationStatus("Not_Settled");
                        }

                        boolean boolSettledByBank = false;
                        if (operationType.equals("1")) {
                            if (batchSetByBank == 1) {
                                boolSettledByBank = true;
                            }
                        }
                        model.setSettledByBank(boolSettledByBank);
                    } else if (batchSetByPOS == 0) {
                        model.setReconciliationStatus("Not_Settled");
                        model.setSettledByBank(false);
                    }

                    // Runs for every row after the branches above and replaces the bank flag they
                    // set. It ends up true only for a payment ("1") with w_settled 1, whatever
                    // is_settled holds.
                    boolean boolSettledByBank = false;
                    if (operationType.equals("1")) {
                        if (batchSetByBank == 1) {
                            boolSettledByBank = true;
                        }
                    }
                    model.setSettledByBank(boolSettledByBank);

                    model.setTransactionType("");
                    model.setRrn(object1.optString("rrn", ""));
                    model.setReconciliationStatusId(0);

                    String batchNumber = object1.optString("batch_no", "");
                    model.setBatchNumber(batchNumber);

                    String cardNumber = object1.optString("card_number", "");
                    cardNumber = addSpaceAfterEveryFourthCharacter(cardNumber);
                    model.setCardNumber(cardNumber);

                    model.setMid(object1.optString("mid", ""));
                    model.setTid(object1.optString("tid", ""));

                    model.setStan(object1.optString("stan", ""));
                    model.setPosSerialNumber(object1.optString("pos_sn", ""));
                    model.setVersion(object1.optString("version", ""));
                    model.setTc(object1.optString("tc", ""));
                    model.setAid(object1.optString("aid", ""));
                    model.setApplicationLabel("");

                    // MC and VC rows get their scheme logo, display name and application label.
                    // Any other card type shows the generic card logo with its raw name and an
                    // empty label.
                    if (cardType.equalsIgnoreCase("MC")) {
                        model.setCardLogo(R.drawable.mastercard_logo);
                        model.setCardName("Mastercard");
                        model.setApplicationLabel("Mastercard");
                    } else if (cardType.equalsIgnoreCase("VC")) {
                        model.setCardLogo(R.drawable.visa_logo);
                        model.setCardName("VISA");
                        model.setApplicationLabel("VISA");
                    } else {
                        model.setCardLogo(R.drawable.ic_credit_card_orange);
                        model.setCardName(cardType);
                    }

                    if (statusName.equalsIgnoreCase("Success")) {
                        model.setStatusLogo(R.drawable.ic_tick);
                        model.setAmountColor(Color.parseColor("#2DAD78"));
                    } else {
                        model.setStatusLogo(R.drawable.ic_cross);
                        model.setAmountColor(Color.parseColor("#E24C4B"));
                    }

                    // Batch numbers shorter than three characters are left-padded with zeros: "7"
                    // becomes "007" and "12" becomes "012". Longer or empty values stay as they
                    // are.
                    if (!batchNumber.isEmpty()) {
                        if (batchNumber.length() < 3) {
                            if (batchNumber.length() == 1) {
                                model.setBatchNumber("00" + batchNumber);
                            } else {
                                model.setBatchNumber("0" + batchNumber);
                            }
                        }
                    }

                    // Only approved rows reach arrayList, so rows from this endpoint with any
                    // other status code are not shown under any tab, the cancelled tab included.
                    if (statusCode.equals("00")) {
                        arrayList.add(model);
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            arrayList.size();

            // The isBothPOS chain continues with getHistoryV2, and the isKhataPOS chain continues
            // with getQR when isQR is set. Otherwise this is the last step, and rows are shown in
            // their current order, sorted only if the local-row merge sorted them.
            if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                getHistoryV2();
            } else if (SharedPreferenceClass.getBooleanValue("isQR", false)) {
                getQR();
            } else {
                if (!arrayList.isEmpty()) {
                    loadTransactionFiltersData(filter);
                } else {
                    linearProgress.setVisibility(View.GONE);
                    tvNo.setVisibility(View.VISIBLE);
                }

                isLoading = false;
            }
        } catch (Exception e) {
            // Any exception outside the per-row blocks, such as a missing "code" or "data", is
            // handed to the error handler so the chain still moves on.
            e.printStackTrace();
            handleHistoryNewError(new VolleyError(e));
        }
    }

    /**
     * Takes the same next step as a successful reply, so a failed getHistoryNew does not stop the
     * getHistoryV2 or getQR fetch. When it ends the chain with no rows collected, the progress
     * view gives way to the empty message.
     */
    private void handleHistoryNewError(VolleyError error) {
        error.toString();
        if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
            getHistoryV2();
        } else if (SharedPreferenceClass.getBooleanValue("isQR", false)) {
            getQR();
        } else {
            isLoading = false;
            if (arrayList.isEmpty()) {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Orders Transactions newest first by finishTimestamp by passing them to Long.compare in
     * reverse. With o1 holding 2000 and o2 holding 1000, Long.compare(1000, 2000) is negative, so
     * the 2000 row comes first.
     */
    public static int compareTransactionsDesc(Transaction o1, Transaction o2) {
        return Long.compare(o2.getFinishTimestamp(), o1.getFinishTimestamp());
    }

    /**
     * Parses the string reply and adds its unSettled and settled rows through parseData. It then
     * hands on to getQR or renders.
     */
    private void handleHistoryV2Response(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int successCode = object.getInt("code");
            if (successCode == 200) {
                // In the isBothPOS chain arrayList already holds the getHistoryNew rows, so it is
                // cleared only when this fetch is the first of its chain.
                if (!SharedPreferenceClass.getBooleanValue("isBothPOS", false))
                    arrayList.clear();

                JSONObject data = object.getJSONObject("data");
                // Unsettled rows are added before settled ones. In the chain with neither
                // isBothPOS nor isQR, no sort follows, so the list shows that order.
                if (data.has("unSettled"))
                    parseData(data.getJSONArray("unSettled"));

                if (data.has("settled"))
                    parseData(data.getJSONArray("settled"));
            }

            // This step also runs for a reply whose code is not 200, so the chain carries on and
            // rows from earlier fetches can still be shown.
            if (SharedPreferenceClass.getBooleanValue("isQR", false)) {
                getQR();
            } else {
                if (!arrayList.isEmpty()) {
                    // Rows from two endpoints are merged here, so they are sorted newest first by
                    // finishTimestamp. With a single source, the server order is kept.
                    if (SharedPreferenceClass.getBooleanValue("isBothPOS", false))
                        Collections.sort(arrayList, AllTransactionsActivity::compareTransactionsDesc);

                    loadTransactionFiltersData(filter);
                } else {
                    linearProgress.setVisibility(View.GONE);
                    tvNo.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        isLoading = false;
    }

    /**
     * Moves on to getQR when isQR is set. Otherwise it ends the chain and, if no rows were
     * collected, swaps the progress view for the empty message.
     */
    private void handleHistoryV2Error(VolleyError error) {
        if (SharedPreferenceClass.getBooleanValue("isQR", false)) {
            getQR();
        } else {
            isLoading = false;
            if (arrayList.isEmpty()) {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Every QR row is taken as a successful, unsettled payment with card type "QR". QR rows
     * therefore appear under All and the refund tab, but never under success, settled or
     * cancelled. reqAmount, payableAmount, paidAmount and fees are read strictly. A missing or
     * non-numeric value in a row skips only that row.
     */
    private void handleQrResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int successCode = object.getInt("code");
            // A code other than 200 adds nothing but still reaches the render below, so rows from
            // earlier fetches are shown.
            if (successCode == 200) {
                JSONArray dataArray = object.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    try {
                    JSONObject object1 = dataArray.getJSONObject(i);
                    String statusName = "Success";
                    String operationType = "1";
                    Transaction model = new Transaction();

                    model.setDeclineReason("Approved");
                    model.setTrxId(object1.optString("transactionRefId", ""));
                    double finalAmount = object1.getDouble("reqAmount");
                    double finalMainAmount = object1.getDouble("payableAmount");
                    double finalPaidAmount = object1.getDouble("paidAmount");
                    double fees = object1.getDouble("fees");
                    model.setAmount(finalAmount);
                    model.setPayableAmount(finalMainAmount);
                    model.setPaidAmount(finalPaidAmount);
                    model.setFee(fees);

                    // The card type is fixed as "QR", so only the QR logo branch below is taken,
                    // and "QR" is the value the success and refund filters test.
                    String cardType = "QR";
                    model.setCardType(cardType);
                    String rrn = "";
                    String midText = "";
                    String tidText = "";
                    model.setStatus(statusName);
                    model.setOperationType(operationType);
                    model.setDate(object1.optString("transactionDate", ""));
                    model.setAuthCode("");
                    model.setDeclineCode("00");
                    model.setFinishTimestamp(convertToTimestamp(
                            object1.optString("transactionDate", "0")));
                    model.setReconciliationStatus("");

                    String batchNumber = "";
                    model.setReconciliationStatus("Not_Settled");
                    model.setSettledByBank(false);
                    model.setTransactionType("");
                    model.setRrn(rrn);
                    model.setReconciliationStatusId(0);
                    model.setBatchNumber(batchNumber);
                    String cardNumber = "QR Payment";
                    model.setCardNumber(cardNumber);
                    model.setMid(midText);
                    model.setTid(tidText);
                    model.setStan("");
                    model.setPosSerialNumber("");
                    model.setVersion("");
                    model.setTc("");
                    model.setAid("");
                    model.setApplicationLabel("");

                    if (cardType.equalsIgnoreCase("MC")) {
                        model.setCardLogo(R.drawable.mastercard_logo);
                        model.setCardName("Mastercard");
                    } else if (cardType.equalsIgnoreCase("VC")) {
                        model.setCardLogo(R.drawable.visa_logo);
                        model.setCardName("VISA");
                    } else if (cardType.equalsIgnoreCase("QR")) {
                        model.setCardLogo(R.drawable.baseline_qr_code_scanner_24);
                        model.setCardName("QR");
                    } else {
                        model.setCardLogo(R.drawable.ic_credit_card_orange);
                        model.setCardName(cardType);
                    }

                    if (statusName.equalsIgnoreCase("Success")) {
                        model.setStatusLogo(R.drawable.ic_tick);
                        model.setAmountColor(Color.parseColor("#2DAD78"));
                    } else {
                        model.setStatusLogo(R.drawable.ic_cross);
                        model.setAmountColor(Color.parseColor("#E24C4B"));
                    }

                    // Rows are appended without clearing arrayList, so they join the rows from
                    // earlier fetches in the chain.
                    arrayList.add(model);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            arrayList.size();

            if (!arrayList.isEmpty()) {
                // The whole list, earlier sources included, is sorted newest first before
                // rendering, so QR and card rows interleave by time.
                sortTransactionsByDateTimeDescending();

                loadTransactionFiltersData(filter);
            } else {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }

            isLoading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed QR fetch still ends the chain normally. Rows gathered by earlier fetches are sorted
     * and shown, and only an empty list brings up the no-transactions message.
     */
    private void forwardQrError(VolleyError error) {
        error.toString();
        isLoading = false;
        if (!arrayList.isEmpty()) {
            sortTransactionsByDateTimeDescending();

            loadTransactionFiltersData(filter);
        } else {
            linearProgress.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Groups a card number into blocks of four for display. Example: "1234567890123456" becomes
     * "1234 5678 9012 3456", and the six-character "123456" becomes "1234 56". A 19-character
     * number is returned unchanged.
     */
    private String addSpaceAfterEveryFourthCharacter(String input) {
        // Only inputs of 4 to 16 characters are grouped
        if (input.length() < 4 || input.length() > 16) {
            return input;
        }

        // Create a StringBuilder to store the result
        StringBuilder result = new StringBuilder();

        // Iterate through the characters of the input
        for (int i = 0; i < input.length(); i++) {
            result.append(input.charAt(i));

            // Add a space after every fourth character, except after the last one
            if ((i + 1) % 4 == 0 && i + 1 != input.length()) {
                result.append(" ");
            }
        }

        // Convert the StringBuilder to a String and return it
        return result.toString();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Switches to the all tab. Like the other four tab handlers, it does nothing when its tab is
     * already active. Otherwise it empties the visible list, highlights the tab, shows the
     * progress view and hides btnSettlement through BusinessUtils. It then re-filters arrayList
     * 800 ms later, without any network call.
     */
    private void onAllClick(View view) {
        if (!filter.equals("all")) {
            filter = "all";
            try {
                recyclerList.clear();
                // Before the first render the adapter is null, so this call throws and the catch
                // lets the tab switch carry on.
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            changeColors();
            linearProgress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // If the fetch chain is still running, the delayed call shows whatever arrayList holds
            // at that moment. A handler that renders later uses the new filter value.
            BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE)
                    .postDelayed(() -> loadTransactionFiltersData(filter), 800);
        }
    }

    /**
     * Switches to the success tab in the same way as onAllClick.
     */
    private void onSuccessClick(View view) {
        if (!filter.equals("success")) {
            filter = "success";
            try {
                recyclerList.clear();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            changeColors();
            linearProgress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE)
                    .postDelayed(() -> loadTransactionFiltersData(filter), 800);
        }
    }

    /**
     * Switches to the refund tab in the same way as onAllClick.
     */
    private void onRefundClick(View view) {
        if (!filter.equals("refund")) {
            filter = "refund";
            try {
                recyclerList.clear();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            changeColors();
            linearProgress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE)
                    .postDelayed(() -> loadTransactionFiltersData(filter), 800);
        }
    }

    /**
     * Switches to the settled tab in the same way as onAllClick.
     */
    private void onSettledClick(View view) {
        if (!filter.equals("settled")) {
            filter = "settled";
            try {
                recyclerList.clear();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            changeColors();
            linearProgress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE)
                    .postDelayed(() -> loadTransactionFiltersData(filter), 800);
        }
    }

    /**
     * Switches to the cancelled tab in the same way as onAllClick.
     */
    private void onCancelledClick(View view) {
        if (!filter.equals("cancelled")) {
            filter = "cancelled";
            try {
                recyclerList.clear();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            changeColors();
            linearProgress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE)
                    .postDelayed(() -> loadTransactionFiltersData(filter), 800);
        }
    }

    /**
     * Renders arrayList through one filter. It copies the matching rows into clientList and then
     * into recyclerList, creates or notifies the adapter, toggles the list and the empty message,
     * and re-highlights the tabs. It reads only arrayList, so it can run again at any time without
     * a fetch.
     */
    private void loadTransactionFiltersData(String trxStatus) {
        // Stored so that a call from a fetch handler keeps the tab colors and the later click
        // checks in step with what is shown.
        filter = trxStatus;

        if (clientList == null) {
            clientList = new ArrayList<>();
        } else {
            clientList.clear();
        }

        switch (trxStatus) {
            // Success tab: non-QR payments ("1") with status Success that are still Not_Settled.
            // Example: an approved MC payment with is_settled 1 is Settled, so it appears only
            // under the settled and all tabs.
            case "success":
                for (int i = 0; i < arrayList.size(); i++) {
                    String status = arrayList.get(i).getStatus();
                    String reconciliationStatus = arrayList.get(i).getReconciliationStatus();
                    String operationType = arrayList.get(i).getOperationType();

                    if (!arrayList.get(i).getCardType().equals("QR")
                            && operationType.equals("1") && status.equalsIgnoreCase("Success")
                            && reconciliationStatus.equalsIgnoreCase("Not_Settled")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;
            // Refund tab: rows whose card type is exactly "QR" and whose status is Success,
            // whatever their operation type.
            case "refund":
                for (int i = 0; i < arrayList.size(); i++) {
                    String status = arrayList.get(i).getStatus();
                    arrayList.get(i).getOperationType();
                    if (arrayList.get(i).getCardType().equals("QR") && status.equalsIgnoreCase("Success")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;
            // Settled tab: rows whose decline reason is Approved and whose reconciliation status
            // is Settled, both compared ignoring case. Rows from any source qualify.
            case "settled":
                for (int i = 0; i < arrayList.size(); i++) {
                    String reconciliationStatus = arrayList.get(i).getReconciliationStatus();

                    if (arrayList.get(i).getDeclineReason().equalsIgnoreCase("Approved")
                            && reconciliationStatus.equalsIgnoreCase("Settled")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;
            // Cancelled tab: rows with status Failure, ignoring case. The JSON endpoint keeps only
            // approved rows and QR rows are always Success, so these rows come from parseData.
            case "cancelled":
                for (int i = 0; i < arrayList.size(); i++) {
                    String status = arrayList.get(i).getStatus();

                    if (status.equalsIgnoreCase("Failure")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;
            // The all tab and any unknown key show every row.
            default:
                clientList.addAll(arrayList);
                break;
        }

        if (recyclerList == null) {
            recyclerList = new ArrayList<>();
        } else {
            recyclerList.clear();
        }

        // recyclerList is refilled in place because, once the adapter exists, later renders only
        // call notifyDataSetChanged on it.
        recyclerList.addAll(clientList);

        try {
            if (adapter == null) {
                adapter = new AllTransactionAdapter(AllTransactionsActivity.this, recyclerList);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The filter row is first made visible here, so until a render happens it keeps its layout
        // state.
        linearFilters.setVisibility(View.VISIBLE);

        if (recyclerList.isEmpty()) {
            tvNo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps tvNo's space in the layout while the list shows.
            tvNo.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        linearProgress.setVisibility(View.GONE);
        changeFilterColors();
    }

    /**
     * Builds a Transaction from each getHistoryV2 row and appends it to arrayList without
     * clearing. Fields are copied as sent, with no remapping, so they must already use the codes
     * the filters test. Missing fields get empty strings or zeros from the opt calls, and a
     * non-object entry makes getJSONObject throw, so that entry is skipped.
     */
    private void parseData(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            try {
                JSONObject jsonObject = array.getJSONObject(i);

                String cardType = jsonObject.optString("cardType", "");
                String statusCode = jsonObject.optString("status", "");
                String transactionType = jsonObject.optString("operationType", "");

                Transaction model = new Transaction();

                model.setTrxId(jsonObject.optString("trxId",""));
                model.setTrxTimestamp(jsonObject.optLong("trxTimestamp",0));
                model.setAmount(jsonObject.optDouble("amount",0.0));
                model.setCardType(cardType);
                model.setCardSequenceNumber(jsonObject.optString("cardSequenceNumber",""));
                model.setTsn(jsonObject.optString("tsn",""));
                model.setMerchantId(jsonObject.optString("merchantId",""));
                model.setTerminalId(jsonObject.optString("terminalId",""));
                model.setLoggedUserId(jsonObject.optString("loggedUserId",""));
                model.setOutLetId(jsonObject.optString("outLetId",""));
                model.setStatus(statusCode);
                model.setOperationType(jsonObject.optString("operationType",""));
                model.setTrxReferenceId(jsonObject.optString("trxReferenceId",""));
                model.setTrxCashBackAmount(jsonObject.optString("trx_cashBackAmount",""));
                model.setDate(jsonObject.optString("date",""));
                model.setLocation(jsonObject.optString("location",""));
                model.setAuthCode(jsonObject.optString("authCode",""));
                model.setDeclineReason(jsonObject.optString("declineReason",""));
                model.setDeclineCode(jsonObject.optString("declineCode",""));
                // finishTimestamp is read as a number here rather than parsed from a date string.
                // A missing value becomes 0, which sorts after every later time in the
                // newest-first order.
                model.setFinishTimestamp(jsonObject.optLong("finishTimestamp",0));
                model.setReconciliationStatus(jsonObject.optString("reconciliationStatus",""));
                model.setTransactionType(jsonObject.optString("transactionType",""));
                model.setRrn(jsonObject.optString("rrn",""));
                model.setReconciliationStatusId(jsonObject.optInt("reconciliationStatusId",0));
                String batchNumber = jsonObject.optString("batchNumber","");
                model.setBatchNumber(batchNumber);
                String cardNumber = jsonObject.optString("cardNumber","");
                cardNumber = addSpaceAfterEveryFourthCharacter(cardNumber);
                model.setCardNumber(cardNumber);
                model.setMid(jsonObject.optString("mid",""));
                model.setTid(jsonObject.optString("tid",""));
                model.setStan(jsonObject.optString("stan",""));
                model.setPosSerialNumber(jsonObject.optString("posSerialNumber",""));
                model.setApplicationLabel(jsonObject.optString("applicationLabel",""));

                if (cardType.equalsIgnoreCase("MC")) {
                    model.setCardLogo(R.drawable.mastercard_logo);
                    model.setCardName("Mastercard");
                } else if (cardType.equalsIgnoreCase("VC")) {
                    model.setCardLogo(R.drawable.visa_logo);
                    model.setCardName("VISA");
                } else {
                    model.setCardLogo(R.drawable.ic_credit_card_orange);
                    model.setCardName(cardType);
                }

                // A Success row with operationType "2" gets the cross icon and the failure color,
                // the same as a non-Success row. Only the other Success rows get the tick.
                if (statusCode.equalsIgnoreCase("Success")) {
                    if (transactionType.equals("2")) {
                        model.setStatusLogo(R.drawable.ic_cross);
                        model.setAmountColor(Color.parseColor("#E24C4B"));
                    } else {
                        model.setStatusLogo(R.drawable.ic_tick);
                        model.setAmountColor(Color.parseColor("#2DAD78"));
                    }
                } else {
                    model.setStatusLogo(R.drawable.ic_cross);
                    model.setAmountColor(Color.parseColor("#E24C4B"));
                }

                // Same zero-padding as handleHistoryNewResponse: "5" becomes "005", and values of
                // three or more characters are left unchanged.
                if (!batchNumber.isEmpty()) {
                    if (batchNumber.length() < 3) {
                        if (batchNumber.length() == 1) {
                            model.setBatchNumber("00" + batchNumber);
                        } else {
                            model.setBatchNumber("0" + batchNumber);
                        }
                    }
                }

                arrayList.add(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Highlights the tab named by filter and greys the other four. The click handlers call it
     * before the delayed render. Unlike changeFilterColors, it leaves btnSettlement alone.
     */
    private void changeColors() {
        switch (filter) {
            case "settled":
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvRefund.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.grayTextColor));
                tvSuccess.setTextColor(getColor(R.color.grayTextColor));
                tvSettled.setTextColor(getColor(R.color.BtnNewOrange));
                tvRefund.setTextColor(getColor(R.color.grayTextColor));
                tvCancelled.setTextColor(getColor(R.color.grayTextColor));
                break;
            case "success":
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvRefund.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.grayTextColor));
                tvSuccess.setTextColor(getColor(R.color.BtnNewOrange));
                tvRefund.setTextColor(getColor(R.color.grayTextColor));
                tvCancelled.setTextColor(getColor(R.color.grayTextColor));
                tvSettled.setTextColor(getColor(R.color.grayTextColor));
                break;
            case "refund":
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvCancelled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.grayTextColor));
                tvSuccess.setTextColor(getColor(R.color.grayTextColor));
                tvRefund.setTextColor(getColor(R.color.BtnNewOrange));
                tvCancelled.setTextColor(getColor(R.color.grayTextColor));
                tvSettled.setTextColor(getColor(R.color.grayTextColor));
                break;
            case "cancelled":
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvSettled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.grayTextColor));
                tvSuccess.setTextColor(getColor(R.color.grayTextColor));
                tvRefund.setTextColor(getColor(R.color.grayTextColor));
                tvSettled.setTextColor(getColor(R.color.grayTextColor));
                tvCancelled.setTextColor(getColor(R.color.BtnNewOrange));
                break;
            default:
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvSuccess.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.BtnNewOrange));
                tvSuccess.setTextColor(getColor(R.color.grayTextColor));
                tvRefund.setTextColor(getColor(R.color.grayTextColor));
                tvCancelled.setTextColor(getColor(R.color.grayTextColor));
                tvSettled.setTextColor(getColor(R.color.grayTextColor));
                break;
        }
    }

    /**
     * Applies the same tab highlighting as changeColors and runs at the end of each render. It
     * also sets btnSettlement's text for the settled and success tabs. Every branch ends by hiding
     * btnSettlement, whatever the list holds.
     */
    private void changeFilterColors() {
        switch (filter) {
            case "settled":
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvRefund.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.grayTextColor));
                tvSuccess.setTextColor(getColor(R.color.grayTextColor));
                tvSettled.setTextColor(getColor(R.color.BtnNewOrange));
                tvRefund.setTextColor(getColor(R.color.grayTextColor));
                tvCancelled.setTextColor(getColor(R.color.grayTextColor));

                btnSettlement.setText("Previous Sttlements");
                if (recyclerList.isEmpty()) {
                    btnSettlement.setVisibility(View.GONE);
                } else {
                    btnSettlement.setVisibility(View.VISIBLE);
                }

                btnSettlement.setVisibility(View.GONE);
                break;
            case "success":
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvRefund.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.grayTextColor));
                tvSuccess.setTextColor(getColor(R.color.BtnNewOrange));
                tvRefund.setTextColor(getColor(R.color.grayTextColor));
                tvCancelled.setTextColor(getColor(R.color.grayTextColor));
                tvSettled.setTextColor(getColor(R.color.grayTextColor));

                btnSettlement.setText(R.string.detail_report);
                if (recyclerList.isEmpty()) {
                    btnSettlement.setVisibility(View.GONE);
                } else {
                    btnSettlement.setVisibility(View.VISIBLE);
                }

                btnSettlement.setVisibility(View.GONE);
                break;
            case "refund":
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvCancelled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.grayTextColor));
                tvSuccess.setTextColor(getColor(R.color.grayTextColor));
                tvRefund.setTextColor(getColor(R.color.BtnNewOrange));
                tvCancelled.setTextColor(getColor(R.color.grayTextColor));
                tvSettled.setTextColor(getColor(R.color.grayTextColor));
                btnSettlement.setVisibility(View.GONE);
                break;
            case "cancelled":
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvSettled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.grayTextColor));
                tvSuccess.setTextColor(getColor(R.color.grayTextColor));
                tvRefund.setTextColor(getColor(R.color.grayTextColor));
                tvSettled.setTextColor(getColor(R.color.grayTextColor));
                tvCancelled.setTextColor(getColor(R.color.BtnNewOrange));
                btnSettlement.setVisibility(View.GONE);
                break;
            default:
                tvAll.setBackground(ContextCompat.getDrawable(this, R.drawable.graybutton));
                tvSuccess.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.BtnNewOrange));
                tvSuccess.setTextColor(getColor(R.color.grayTextColor));
                tvRefund.setTextColor(getColor(R.color.grayTextColor));
                tvCancelled.setTextColor(getColor(R.color.grayTextColor));
                tvSettled.setTextColor(getColor(R.color.grayTextColor));
                btnSettlement.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Merges server rows (array1) with local rows (array2), treating transaction_datetime as the
     * identity of a row. The first row seen with a given value wins, so server copies beat local
     * ones and repeats inside either array are dropped. Example: server times T1, T2 and local
     * times T2, T3 give T1 and T2 from the server and T3 from local. The result is sorted newest
     * first only when at least one local row was added; otherwise the server order is kept.
     */
    private JSONArray consolidateJSONArrays(JSONArray array1, JSONArray array2) throws JSONException {
        JSONArray consolidatedArray = new JSONArray();
        JSONArray newDataArray = new JSONArray();
        HashSet<String> dateTimeSet = new HashSet<>();

        // Add the elements from the first array
        for (int i = 0; i < array1.length(); i++) {
            JSONObject jsonObject = array1.getJSONObject(i);
            // getString throws when the field is missing, which aborts the whole merge; the caller
            // then falls back to the server array.
            String uId = jsonObject.getString("transaction_datetime");
            if (!dateTimeSet.contains(uId)) {
                consolidatedArray.put(jsonObject);
                dateTimeSet.add(uId);
            }
        }

        // Add elements from the second array if they are not already present
        for (int i = 0; i < array2.length(); i++) {
            JSONObject jsonObject = array2.getJSONObject(i);
            String uId = jsonObject.getString("transaction_datetime");
            if (!dateTimeSet.contains(uId)) {
                newDataArray.put(jsonObject);
                consolidatedArray.put(jsonObject);
                dateTimeSet.add(uId);
            }
        }

        if (newDataArray.length() > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            return sortJSONArrayByDate(consolidatedArray, dateFormat);
        } else {
            return consolidatedArray;
        }
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the device's default time zone and returns epoch
     * milliseconds. It returns -1 when the text does not match, as with the "0" fallback the
     * callers pass for a missing date.
     */
    private long convertToTimestamp(String datetimeString) {
        // Define the format that matches the input string
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            // Parse the string into a Date object
            Date date = dateFormat.parse(datetimeString);
            // Return the time in milliseconds since January 1, 1970
            return date.getTime(); // This is the timestamp in milliseconds
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Newest-first comparator for raw rows by transaction_datetime. If either row's time is
     * missing or does not parse, it returns 0 and treats the pair as equal.
     */
    private static int compareJsonByDateDesc(SimpleDateFormat dateFormat, JSONObject a, JSONObject b) {
        try {
            String dateA = a.getString("transaction_datetime");
            String dateB = b.getString("transaction_datetime");
            Date dateObjA = dateFormat.parse(dateA);
            Date dateObjB = dateFormat.parse(dateB);
            if (dateObjA != null && dateObjB != null) {
                return dateObjB.compareTo(dateObjA); // Descending order
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Copies the array into a list, sorts it newest first and copies it back. List.sort needs API
     * 24, so on older devices the rows come back in their input order.
     */
    private JSONArray sortJSONArrayByDate(JSONArray jsonArray, SimpleDateFormat dateFormat) throws JSONException {
        List<JSONObject> jsonList = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            jsonList.add(jsonArray.getJSONObject(i));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            jsonList.sort((a, b) -> compareJsonByDateDesc(dateFormat, a, b));
        }

        JSONArray sortedJsonArray = new JSONArray();
        for (JSONObject jsonObject : jsonList) {
            sortedJsonArray.put(jsonObject);
        }

        return sortedJsonArray;
    }

    /**
     * Sorts arrayList in place, newest finishTimestamp first, through compareTransactionsDesc.
     * Both branches give the same order; the second serves devices below API 24.
     */
    private void sortTransactionsByDateTimeDescending() {
        // Sort the ArrayList in descending order based on DateTime
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            arrayList.sort(AllTransactionsActivity::compareTransactionsDesc);
        } else {
            Collections.sort(arrayList, AllTransactionsActivity::compareTransactionsDesc);
        }
    }

    // Static entry points of AllTransactionsClickListener, AllTransactionsVolleyListener.
    public static void onTransactionsBackClick(AllTransactionsActivity target, View view) {
        // Finishes target, exactly as its back button does.
        target.onBackClick(view);
    }

    public static void onTransactionsResponse(AllTransactionsActivity target, JSONObject response) {
        // Feeds a JSON reply to target's getHistoryNew handler, which may start the next fetch of
        // the chain.
        target.handleHistoryNewResponse(response);
    }

    // Static entry points of ModelSortComparator, TrxDateComparator.
    public static int compareTransactionDates(SimpleDateFormat dateFormat, JSONObject a, JSONObject b) {
        // Same newest-first comparison of raw rows as compareJsonByDateDesc.
        return compareJsonByDateDesc(dateFormat, a, b);
    }

    public static int compareTransactionsDescByFinish(Transaction o1, Transaction o2) {
        // Alias of compareTransactionsDesc: newest finishTimestamp first.
        return compareTransactionsDesc(o1, o2);
    }

    public static int compareTransactionsDescNewest(Transaction o1, Transaction o2) {
        // Another alias of compareTransactionsDesc, with the same order.
        return compareTransactionsDesc(o1, o2);
    }

    // Static entry points of AllTransactionsClickListener.
    public static void onDownloadTransactionsClick(AllTransactionsActivity target, View view) {
        // Runs target's cancelled-tab handler.
        target.onCancelledClick(view);
    }

    public static void onEndDateClick(AllTransactionsActivity target, View view) {
        // Runs target's refund-tab handler.
        target.onRefundClick(view);
    }

    public static void onFilterClick(AllTransactionsActivity target, View view) {
        // Runs target's all-tab handler.
        target.onAllClick(view);
    }

    public static void onSearchClick(AllTransactionsActivity target, View view) {
        // Runs target's settled-tab handler.
        target.onSettledClick(view);
    }

    public static void onStartDateClick(AllTransactionsActivity target, View view) {
        // Runs target's success-tab handler.
        target.onSuccessClick(view);
    }

    // Static entry points of AllTransactionsVolleyListener.
    public static void onDetailsError(AllTransactionsActivity target, VolleyError error) {
        // Passes a failure to target's getHistoryNew error handler, which moves the chain on.
        target.handleHistoryNewError(error);
    }

    public static void onDetailsResponse(AllTransactionsActivity target, String response) {
        // Feeds a string reply to target's QR handler, which appends rows, sorts and renders.
        target.handleQrResponse(response);
    }

    public static void onStatusError(AllTransactionsActivity target, VolleyError error) {
        // Passes a failure to target's getHistoryV2 error handler, which goes on to getQR or ends
        // the chain.
        target.handleHistoryV2Error(error);
    }

    public static void onSummaryResponse(AllTransactionsActivity target, String response) {
        // Feeds a string reply to target's getHistoryV2 handler, which parses both row groups
        // before handing on.
        target.handleHistoryV2Response(response);
    }

    public static void onTransactionsError(AllTransactionsActivity target, VolleyError error) {
        // Passes a failure to target's QR error handler, which renders the rows collected so far.
        target.forwardQrError(error);
    }
}
