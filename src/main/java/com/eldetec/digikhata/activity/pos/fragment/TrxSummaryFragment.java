/*
 * Shows POS card transactions grouped into per-day batches, fetched from one or two server
 * endpoints depending on two stored flags. With isKhataPOS or isBothPOS set, getHistoryNew posts
 * merchant id, user id and phone and turns the reply into Transaction objects, merging in locally
 * stored sales; otherwise getHistoryV2 posts a token and device id and parses unsettled and
 * settled rows. With isBothPOS, a parsed reply or an error from the first request chains into the
 * second, both results accumulate in arrayList and are sorted newest first by finish timestamp.
 * loadTransactionFiltersData then copies the list, batchList groups it into BatchModel totals and
 * hands them to TrxSummaryAdapter. The static isLoading flag marks a fetch in flight so onResume
 * does not start another.
 */
package com.eldetec.digikhata.activity.pos.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.pos.TrxSummaryAdapter;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.BatchModel;
import com.eldetec.digikhata.model.Transaction;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrxSummaryFragment extends Fragment {
    private TextView tvNo;
    private RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance of this fragment; set when a request starts and
     * cleared once its reply or error is handled, so onResume skips starting a second fetch in
     * between.
     */
    private static boolean isLoading;
    private TrxSummaryAdapter adapter;
    private LinearLayout linearProgress;
    /**
     * arrayList accumulates parsed Transaction rows from the responses; recyclerList is the copy
     * taken from it each time the list is rebuilt and grouped into batches.
     */
    private ArrayList<Transaction> clientList, recyclerList, arrayList;
    /**
     * Groups built from recyclerList; cleared before each rebuild so totals are not added twice.
     */
    private ArrayList<BatchModel> batchList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_trx_summary, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onViewCreated; the request started there has already set
        // isLoading, so this only refetches when the fragment comes back to the foreground with no
        // fetch pending.
        if (!isLoading) {
            if (((ParentClass) requireActivity()).isOnline()) {
                // Both flags lead to getHistoryNew; with isBothPOS its reply or error later chains
                // into getHistoryV2 as well.
                if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                    getHistoryNew();
                } else if (SharedPreferenceClass.getBooleanValue("isKhataPOS", false)) {
                    getHistoryNew();
                } else {
                    getHistoryV2();
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvNo = view.findViewById(R.id.tvNo);
        linearProgress = view.findViewById(R.id.linearProgress);
        //Initializations
        clientList = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(requireActivity(),
                LinearLayoutManager.VERTICAL, false));
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        batchList = new ArrayList<>();
        // Reset here because the static flag can still hold a value left by an earlier instance of
        // this fragment.
        isLoading = false;

        if (((ParentClass) requireActivity()).isOnline()) {
            // The empty-state text is set before fetching so it is ready if the reply yields no
            // rows.
            tvNo.setText(R.string.no_transactions_to_show);
            if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                getHistoryNew();
            } else if (SharedPreferenceClass.getBooleanValue("isKhataPOS", false)) {
                getHistoryNew();
            } else {
                getHistoryV2();
            }
        } else {
            // Offline: no request is made, so the progress bar is hidden and the empty-state text
            // is reused as a network prompt.
            tvNo.setText("Connect to a network!");
            tvNo.setVisibility(View.VISIBLE);
            linearProgress.setVisibility(View.GONE);
            Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getHistoryNew() {
        try {
            // Only combined mode clears the list here; V2's parser then keeps these rows instead
            // of clearing them, while in single mode parseHistoryNewResponse clears the list
            // itself on a 200 reply.
            if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                arrayList.clear();
            }
            isLoading = true;

            String userId = SharedPreferenceClass.getValue("atUserId", "");
            String degiPOSUserMid = SharedPreferenceClass.getValue("farmerMID", "");

            // Construct JSON object with parameters
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("mid", degiPOSUserMid);
            jsonParams.put("userId", userId);
            jsonParams.put("userMobile", MyApplication.phone_without_plus);

            String uri = Urls.urls + "api/purchases/getDigiPosTransaction";
            // The handlers go through static methods that receive this fragment explicitly and
            // forward to its private parsing or error method.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, uri, jsonParams,
                    response -> onHistoryNewResponse(this, response), error -> onHistoryNewError(this, error));

            RequestQueue queue = VolleySingleton.getInstance(requireActivity()).getRequestQueue();
            int socketTimeout = 150000;
            // A 150000 ms (150 s) socket timeout; with a negative retry count DefaultRetryPolicy
            // has no attempt left after the first failure, so the request is sent only once.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            request.setRetryPolicy(policy);
            // Caching is off so each fetch asks the server rather than reusing a stored reply.
            request.setShouldCache(false);
            queue.add(request);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    private void getHistoryV2() {
        isLoading = true;
        String androidID = SharedPreferenceClass.getValue("androidId", "");
        String token = SharedPreferenceClass.getValue("farmerSDKToken", "");
        // Token and device id travel as query parameters; this POST carries no body.
        String uri = Urls.urls + "api/filterTransactionV2?token=" + token + "&device_id=" + androidID;
        StringRequest request = new StringRequest(Request.Method.POST, uri,
                response -> onHistoryV2Response(this, response), error -> onHistoryV2Error(this, error));

        RequestQueue queue = VolleySingleton.getInstance(requireActivity()).getRequestQueue();
        int socketTimeout = 150000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        queue.add(request);
    }

    private void parseHistoryNewResponse(JSONObject response) {
        try {
            // getInt throws when code is absent or not numeric, which lands in the outer catch
            // below.
            int responseCode = response.getInt("code");

            // Any other code leaves arrayList untouched and falls through to the chaining or
            // empty-state logic after the loop.
            if (responseCode == 200) {
                arrayList.clear();
                String cardType, batchNumber, mid, tid, stan, posSerialNumber, transactionType,
                        status_code, operationType, settlementDateTime;
                int reconciliationStatusId;
                double amount;
                boolean isSettledByBank;

                // Retrieve the data array from the response
                JSONArray dataArray = response.getJSONArray("data");
                // Local sales returned by getLocalSales are merged in; if that call or the merge
                // throws, dataArray is not reassigned and the server array alone is used.
                try {
                    JSONArray localSales = MyApplication.DA.getLocalSales();
                    if (localSales.length() > 0) {
                        dataArray = consolidateJSONArrays(dataArray, localSales);
                    }
                } catch (Exception ignored) {
                }

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jsonObject = dataArray.getJSONObject(i);
                    cardType = jsonObject.optString("card_scheme", "");
                    String operationTypeTemp = jsonObject.optString("trx_type", "");
                    batchNumber = jsonObject.optString("batch_no", "");
                    mid = jsonObject.optString("mid", "");
                    tid = jsonObject.optString("tid", "");
                    stan = jsonObject.optString("stan", "");
                    posSerialNumber = jsonObject.optString("pos_sn", "");
                    transactionType = "";
                    status_code = jsonObject.optString("status_code", "");
                    // parseDouble throws on a non-numeric amount; that escapes the loop to the
                    // outer catch, which stops parsing and shows the rows built so far.
                    amount = Double.parseDouble(jsonObject.optString("amount", "0"));
                    reconciliationStatusId = 0;

                    // Server scheme names are folded into the two-letter codes that the logo
                    // branch below and parseData both test; other schemes pass through unchanged.
                    if (cardType.equalsIgnoreCase("Master Card") || cardType.equalsIgnoreCase("Mastercard")) {
                        cardType = "MC";
                    } else if (cardType.equalsIgnoreCase("VISA")) {
                        cardType = "VC";
                    }

                    // Payments become "1" and refunds "2", the codes batchList sums as sales and
                    // voids; any other type is stored as sent and counts in neither total.
                    if (operationTypeTemp.equalsIgnoreCase("PAYMENT")) {
                        operationType = "1";
                    } else if (operationTypeTemp.equalsIgnoreCase("REFUND")) {
                        operationType = "2";
                    } else {
                        operationType = operationTypeTemp;
                    }

                    Transaction transaction = new Transaction();
                    String status;
                    // Only status_code "00" is treated as approved; every other code, including an
                    // empty one, becomes a failure with that code kept as the decline code.
                    if (status_code.equals("00")) {
                        status = "Success";
                        transaction.setDeclineReason("Approved");
                    } else {
                        status = "Failure";
                        transaction.setDeclineReason("Failure");
                    }
                    transaction.setTrxId(jsonObject.optString("id", ""));

                    transaction.setAmount(amount);
                    transaction.setCardType(cardType);

                    //Final Status
                    transaction.setStatus(status);

                    transaction.setOperationType(operationType);
                    transaction.setDate(jsonObject.optString("transaction_datetime", ""));

                    // Settlement date is taken after shifting the transaction time back by five hours
                    settlementDateTime = convertTimestampToDate(convertToTimestamp(jsonObject.optString("transaction_datetime", "0"), true));
                    // Example: a transaction at 03:00 moves to the previous day's settlement date
                    // while one at 05:00 keeps its own day, and findBatch groups on this day
                    // string. A missing or unparsable time gives -1, which formats as a day at the
                    // 1970 epoch boundary.
                    transaction.setSettlementDateTime(settlementDateTime);

                    transaction.setVoidDateTime(jsonObject.optString("void_datetime", ""));
                    transaction.setAuthCode(jsonObject.optString("auth_number", ""));
                    transaction.setDeclineCode(status_code);
                    // Unshifted epoch milliseconds, used by compareByFinishTimestampDesc when
                    // merging with V2 rows; -1 when the time cannot be parsed, so such rows sort
                    // last.
                    transaction.setFinishTimestamp(convertToTimestamp(jsonObject.optString("transaction_datetime", "0"), false));
                    // Default empty status, kept when is_settled is missing or has any value other
                    // than 0 or 1; settledByBank is then left as the Transaction default.
                    transaction.setReconciliationStatus("");

                    int has_settled = jsonObject.optInt("has_settled", -1);
                    int is_settled = jsonObject.optInt("is_settled", -1);
                    // For settled rows only payments read as Settled; a settled refund still reads
                    // Not_Settled, and only a payment with has_settled 1 counts as settled by the
                    // bank.
                    if (is_settled == 1) {
                        if (operationType.equals("1")) {
                            transaction.setReconciliationStatus("Settled");
                        } else {
                            transaction.setReconciliationStatus("Not_Settled");
                        }

                        isSettledByBank = operationType.equals("1") && has_settled == 1;
                        transaction.setSettledByBank(isSettledByBank);
                    } else if (is_settled == 0) {
                        transaction.setReconciliationStatus("Not_Settled");
                        transaction.setSettledByBank(false);
                    }

                    transaction.setTransactionType(transactionType);
                    transaction.setRrn(jsonObject.optString("rrn", ""));
                    transaction.setReconciliationStatusId(reconciliationStatusId);
                    transaction.setBatchNumber(batchNumber);
                    transaction.setCardNumber(addSpaceAfterEveryFourthCharacter(jsonObject.optString("card_number", "")));
                    transaction.setMid(mid);
                    transaction.setTid(tid);
                    transaction.setStan(stan);
                    transaction.setPosSerialNumber(posSerialNumber);
                    String versionId = jsonObject.optString("version", "");
                    transaction.setVersion(versionId);

                    String tc = jsonObject.optString("tc", "");
                    transaction.setTc(tc);

                    String aid = jsonObject.optString("aid", "");
                    transaction.setAid(aid);
                    transaction.setApplicationLabel("");

                    // Only the two known schemes get an application label; others keep the empty
                    // label set above.
                    if (cardType.equalsIgnoreCase("MC")) {
                        transaction.setCardLogo(R.drawable.mastercard_logo);
                        transaction.setCardName("Mastercard");
                        transaction.setApplicationLabel("Mastercard");
                    } else if (cardType.equalsIgnoreCase("VC")) {
                        transaction.setCardLogo(R.drawable.ic_visa);
                        transaction.setCardName("VISA");
                        transaction.setApplicationLabel("VISA");
                    } else {
                        transaction.setCardLogo(R.drawable.ic_credit_card_orange);
                        transaction.setCardName(cardType);
                    }

                    if (status.equalsIgnoreCase("Success")) {
                        transaction.setStatusLogo(R.drawable.ic_tick);
                        transaction.setAmountColor(Color.parseColor("#2DAD78"));
                    } else {
                        transaction.setStatusLogo(R.drawable.ic_cross);
                        transaction.setAmountColor(Color.parseColor("#E24C4B"));
                    }

                    // Batch numbers shorter than three characters are left-padded with zeros: "5"
                    // becomes "005", "12" becomes "012"; empty values and those of three or more
                    // characters are kept as they are.
                    if (!batchNumber.isEmpty()) {
                        if (batchNumber.length() < 3) {
                            if (batchNumber.length() == 1) {
                                batchNumber = "00" + batchNumber;
                            } else {
                                batchNumber = "0" + batchNumber;
                            }
                            transaction.setBatchNumber(batchNumber);
                        }
                    }
                    arrayList.add(transaction);
                }
            }
            // In combined mode the V2 request runs next and isLoading stays set until its handler
            // finishes; otherwise the list is shown now.
            if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                getHistoryV2();
            } else {
                if (!arrayList.isEmpty()) {
                    loadTransactionFiltersData();
                } else {
                    linearProgress.setVisibility(View.GONE);
                    tvNo.setVisibility(View.VISIBLE);
                }
                isLoading = false;
            }
        } catch (Exception ignored) {
            // Parsing stopped partway; whatever rows were added are shown, and in this path the V2
            // request is not started.
            ignored.printStackTrace();
            isLoading = false;
            if (!arrayList.isEmpty()) {
                loadTransactionFiltersData();
            } else {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void handleHistoryNewError(VolleyError error) {
        // A failed first request in combined mode still goes on to V2, so V2 rows can be shown
        // alone.
        if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
            getHistoryV2();
        } else {
            isLoading = false;
            // An empty list means nothing to show, so the progress bar gives way to the
            // empty-state text.
            if (arrayList.isEmpty()) {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        }
    }

    private void parseHistoryV2Response(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int responseCode = object.getInt("code");

            if (responseCode == 200) {
                // In combined mode the rows from getHistoryNew are kept and V2 rows are appended
                // after them.
                if (!SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                    arrayList.clear();
                }
                JSONObject dataObject = object.getJSONObject("data");
                // Unsettled rows are parsed before settled ones, so without sorting the list keeps
                // that order.
                if (dataObject.has("unSettled")) {
                    parseData(dataObject.getJSONArray("unSettled"));
                }

                if (dataObject.has("settled")) {
                    parseData(dataObject.getJSONArray("settled"));
                }
            }
            if (!arrayList.isEmpty()) {
                // Sorting only matters when two sources were merged; a single V2 result keeps
                // server order.
                if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                    Collections.sort(arrayList, TrxSummaryFragment::compareByFinishTimestampDesc);
                }
                loadTransactionFiltersData();
            } else {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Cleared after every outcome, including a parse failure, ending the fetch begun in
        // onViewCreated or onResume.
        isLoading = false;
    }

    private void handleHistoryV2Error(VolleyError error) {
        isLoading = false;
        if (arrayList.isEmpty()) {
            linearProgress.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        } else if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
            Collections.sort(arrayList, TrxSummaryFragment::compareByFinishTimestampDesc);
            loadTransactionFiltersData();
        }
    }

    private void loadTransactionFiltersData() {
        // recyclerList is rebuilt as a fresh copy of arrayList so grouping reflects the latest
        // fetch.
        if (recyclerList == null) {
            recyclerList = new ArrayList<>();
        } else {
            recyclerList.clear();
        }
        recyclerList.addAll(arrayList);
        if (recyclerList.isEmpty()) {
            tvNo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the space the empty-state text takes in the layout.
            tvNo.setVisibility(View.INVISIBLE);
            // batchList() only adds into this list, so it must be emptied first or a refresh would
            // duplicate batches and totals.
            batchList.clear();
            batchList();
            recyclerView.setVisibility(View.VISIBLE);
        }
        linearProgress.setVisibility(View.GONE);
    }

    private void parseData(JSONArray jsonArray) {
        String cardType, operationType, cardSequenceNumber, tsn, crmMerchantId, crmOutletId,
                reconciliationStatus, batchNumber, cardNumber, mid, tid, stan,
                posSerialNumber, authCode, declineCode, declineReason, transactionType,
                rrn, location, trxCashBackAmount, finishTimestamp;
        String statusTemp;
        String trxReferenceId;
        int reconciliationStatusId;
        long trxTimestamp;
        double amount;

        // Each row has its own try, so a malformed entry is logged and skipped while the rest
        // still load.
        for (int j = 0; j < jsonArray.length(); j++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                String status = jsonObject.optString("status", "");
                // Only successful rows are kept; every other status is dropped before any field is
                // read.
                if (status.equalsIgnoreCase("Success")) {
                    trxTimestamp = jsonObject.optLong("trxTimestamp", 0);

                    amount = jsonObject.optDouble("amount", 0);

                    cardType = jsonObject.optString("cardType", "");
                    cardSequenceNumber = jsonObject.optString("cardSequenceNumber", "");
                    tsn = jsonObject.optString("tsn", "");
                    crmMerchantId = jsonObject.optString("merchantId", "");
                    crmOutletId = jsonObject.optString("terminalId", "");
                    statusTemp = jsonObject.optString("status", "");
                    operationType = jsonObject.optString("operationType", "");
                    trxReferenceId = jsonObject.optString("trxReferenceId", "");
                    trxCashBackAmount = jsonObject.optString("trx_cashBackAmount", "");
                    location = jsonObject.optString("location", "");
                    authCode = jsonObject.optString("authCode", "");
                    declineReason = jsonObject.optString("declineReason", "");
                    declineCode = jsonObject.optString("declineCode", "");
                    // finishTimestamp is epoch milliseconds here; its yyyy-MM-dd day in the device
                    // time zone becomes both the display date and the settlement date used to
                    // group batches, with no five-hour shift unlike the other endpoint.
                    finishTimestamp = convertTimestampToDate(jsonObject.optLong("finishTimestamp", 0));
                    reconciliationStatus = jsonObject.optString("reconciliationStatus", "");
                    transactionType = jsonObject.optString("transactionType", "");
                    rrn = jsonObject.optString("rrn", "");
                    reconciliationStatusId = jsonObject.optInt("reconciliationStatusId", 0);
                    batchNumber = jsonObject.optString("batchNumber", "");
                    cardNumber = jsonObject.optString("cardNumber", "");
                    mid = jsonObject.optString("mid", "");
                    tid = jsonObject.optString("tid", "");
                    stan = jsonObject.optString("stan", "");
                    posSerialNumber = jsonObject.optString("posSerialNumber", "");

                    Transaction transaction = new Transaction();
                    transaction.setTrxId(jsonObject.optString("trxId", ""));

                    transaction.setTrxTimestamp(trxTimestamp);

                    transaction.setAmount(amount);
                    transaction.setCardType(cardType);
                    transaction.setCardSequenceNumber(cardSequenceNumber);
                    transaction.setTsn(tsn);
                    transaction.setMerchantId(crmMerchantId);
                    transaction.setTerminalId(crmOutletId);
                    transaction.setLoggedUserId(jsonObject.optString("loggedUserId", ""));
                    transaction.setOutLetId(jsonObject.optString("outLetId", ""));

                    //Final Status
                    transaction.setStatus(statusTemp);

                    transaction.setOperationType(operationType);
                    transaction.setTrxReferenceId(trxReferenceId);
                    transaction.setTrxCashBackAmount(trxCashBackAmount);

                    if (cardType.equalsIgnoreCase("MC")) {
                        transaction.setCardLogo(R.drawable.mastercard_logo);
                        transaction.setCardName("Mastercard");
                    } else if (cardType.equalsIgnoreCase("VC")) {
                        transaction.setCardLogo(R.drawable.ic_visa);
                        transaction.setCardName("VISA");
                    } else {
                        transaction.setCardLogo(R.drawable.ic_credit_card_orange);
                        transaction.setCardName(cardType);
                    }

                    transaction.setDate(finishTimestamp);
                    transaction.setSettlementDateTime(convertTimestampToDate(jsonObject.optLong("finishTimestamp", 0)));

                    transaction.setLocation(location);
                    transaction.setAuthCode(authCode);
                    transaction.setDeclineReason(declineReason);
                    transaction.setDeclineCode(declineCode);
                    // Raw milliseconds kept so these rows sort against rows from the other
                    // endpoint.
                    transaction.setFinishTimestamp(jsonObject.optLong("finishTimestamp", 0));
                    transaction.setReconciliationStatus(reconciliationStatus);
                    transaction.setTransactionType(transactionType);
                    transaction.setRrn(rrn);
                    transaction.setReconciliationStatusId(reconciliationStatusId);
                    transaction.setBatchNumber(batchNumber);
                    transaction.setCardNumber(addSpaceAfterEveryFourthCharacter(cardNumber));
                    transaction.setMid(mid);
                    transaction.setTid(tid);
                    transaction.setStan(stan);
                    transaction.setPosSerialNumber(posSerialNumber);
                    transaction.setApplicationLabel(jsonObject.optString("applicationLabel", ""));

                    if (status.equalsIgnoreCase("Success")) {
                        transaction.setStatusLogo(R.drawable.ic_tick);
                        transaction.setAmountColor(Color.parseColor("#2DAD78"));
                    } else {
                        transaction.setStatusLogo(R.drawable.ic_cross);
                        transaction.setAmountColor(Color.parseColor("#E24C4B"));
                    }

                    if (!batchNumber.isEmpty()) {
                        if (batchNumber.length() < 3) {
                            if (batchNumber.length() == 1) {
                                batchNumber = "00" + batchNumber;
                            } else {
                                batchNumber = "0" + batchNumber;
                            }
                            transaction.setBatchNumber(batchNumber);
                        }
                    }
                    arrayList.add(transaction);
                }
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Walks recyclerList once, folding each transaction into the batch findBatch returns or
     * starting a new one. Example: on one day, payments of 100 and 50 and a refund of 30 give sale
     * 150, voidSale 30, amount 120, saleCount 2, voidCount 1. Other operation types join the
     * batch's transaction list without changing any total.
     */
    private void batchList() {
        for (int i = 0; i < recyclerList.size(); i++) {
            Transaction transaction = recyclerList.get(i);
            String batchNumber, operationType, settlementDateTime;
            double amount;

            batchNumber = transaction.getBatchNumber();
            amount = transaction.getAmount();
            operationType = transaction.getOperationType();
            settlementDateTime = transaction.getSettlementDateTime();

            // Find the batch this transaction belongs to
            BatchModel batchModel = findBatch(batchList, batchNumber, settlementDateTime);

            if (batchModel != null) {
                // If the batchModel already exists, update its sale, voidSale, amount and transactionList variables
                if (operationType.equals("1")) {
                    batchModel.setSale(batchModel.getSale() + amount);
                    batchModel.setSaleCount(batchModel.getSaleCount() + 1);
                }
                if (operationType.equals("2")) {
                    batchModel.setVoidSale(batchModel.getVoidSale() + amount);
                    batchModel.setVoidCount(batchModel.getVoidCount() + 1);
                }
                // Recomputed after every addition so the net figure stays in step with both
                // running totals.
                batchModel.setAmount(batchModel.getSale() - batchModel.getVoidSale());
                batchModel.getTransactionList().add(transaction);
            } else {
                // If the batchModel does not exist, create a new BatchModel object and add it to the batchList
                ArrayList<Transaction> transactionList = new ArrayList<>();
                transactionList.add(transaction);

                double sale = operationType.equals("1") ? amount : 0.0;
                double voidSale = operationType.equals("2") ? amount : 0.0;

                int saleCount = operationType.equals("1") ? 1 : 0;
                int voidCount = operationType.equals("2") ? 1 : 0;

                // Same net rule applied to the first transaction, so a batch opened by a refund
                // starts with a negative amount.
                batchModel = new BatchModel(batchNumber, sale - voidSale, sale, voidSale, saleCount, voidCount, settlementDateTime, transactionList);
                batchList.add(batchModel);
            }
        }
        // A fresh adapter over batchList replaces any previous one on each rebuild.
        adapter = new TrxSummaryAdapter(requireActivity(), batchList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns the first batch matching the transaction's key, or null. A non-empty settlement date
     * matches on date alone, ignoring batch number, so batches 001 and 002 of the same day merge
     * into one BatchModel; an empty date falls back to batch number among batches that also lack a
     * date.
     */
    private BatchModel findBatch(ArrayList<BatchModel> batchList, String batchNumber, String settlementDateTime) {
        for (BatchModel batchModel : batchList) {
            if (settlementDateTime.isEmpty()) {
                if (batchModel.getBatchNumber().equals(batchNumber) && batchModel.getSettlementDateTime().isEmpty()) {
                    return batchModel;
                }
            } else {
                if (batchModel.getSettlementDateTime().equals(settlementDateTime)) {
                    return batchModel;
                }
            }

        }
        return null;
    }

    /**
     * Copies the objects into a list, sorts newest first with compareByTransactionDatetime and
     * builds a new JSONArray; List.sort needs API 24, and below that the copy keeps its input
     * order.
     */
    private JSONArray sortJSONArrayByDate(JSONArray jsonArray, SimpleDateFormat sdf) throws JSONException {
        ArrayList<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            list.add(jsonArray.getJSONObject(i));
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            list.sort((first, second) -> compareByTransactionDatetime(sdf, first, second));
        }
        JSONArray sortedJsonArray = new JSONArray();
        for (JSONObject obj : list) {
            sortedJsonArray.put(obj);
        }
        return sortedJsonArray;
    }

    /**
     * Duplicates are judged by the exact transaction_datetime string. Every server row is kept,
     * and a local row is dropped when its time is already present. A row missing that key throws
     * out of this method.
     */
    private JSONArray consolidateJSONArrays(JSONArray jsonMainArr, JSONArray jsonSecArr) throws JSONException {
        JSONArray consolidatedArr = new JSONArray();
        JSONArray uniqueSecondArr = new JSONArray();
        HashSet<String> dateSet = new HashSet<>();

        // Iterate through the first JSONArray
        for (int i = 0; i < jsonMainArr.length(); i++) {
            JSONObject jsonObj = jsonMainArr.getJSONObject(i);
            // The caller's catch then keeps the server array alone, so one bad row drops every
            // local sale.
            String transactionDateTime = jsonObj.getString("transaction_datetime");
            consolidatedArr.put(jsonObj);
            dateSet.add(transactionDateTime);
        }

        // Iterate through the second JSONArray
        for (int i = 0; i < jsonSecArr.length(); i++) {
            JSONObject jsonObj = jsonSecArr.getJSONObject(i);
            String transactionDateTime = jsonObj.getString("transaction_datetime");
            if (!dateSet.contains(transactionDateTime)) {
                uniqueSecondArr.put(jsonObj);
                consolidatedArr.put(jsonObj);
                dateSet.add(transactionDateTime);
            }
        }

        // Sort the consolidated JSONArray by date in descending order
        if (uniqueSecondArr.length() > 0) {
            // Server and local rows must both use this pattern for the comparator to parse them.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            consolidatedArr = sortJSONArrayByDate(consolidatedArr, sdf);
        }

        return consolidatedArr;
    }

    private String addSpaceAfterEveryFourthCharacter(String cardNumber) {
        // Only lengths 4 to 16 are grouped: "1234567812345678" becomes "1234 5678 1234 5678",
        // "123456" becomes "1234 56", and no trailing space follows an exact multiple of four.
        // Shorter or longer strings are returned unchanged.
        if (cardNumber.length() >= 4 && cardNumber.length() <= 16) {
            StringBuilder modifiedCardNumber = new StringBuilder();

            for (int i = 0; i < cardNumber.length(); i++) {
                modifiedCardNumber.append(cardNumber.charAt(i));
                if ((i + 1) % 4 == 0 && i + 1 != cardNumber.length()) {
                    modifiedCardNumber.append(" ");
                }
            }

            return modifiedCardNumber.toString();
        } else {
            return cardNumber;
        }
    }

    /**
     * Formats epoch milliseconds as a yyyy-MM-dd day in the device's default time zone; a new
     * SimpleDateFormat per call means no instance of that non-thread-safe class is shared.
     */
    private String convertTimestampToDate(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return sdf.format(date);
    }

    /**
     * Arguments are swapped in Long.compare, so larger timestamps sort ahead and the list runs
     * newest first.
     */
    public static int compareByFinishTimestampDesc(Transaction a, Transaction b) {
        return Long.compare(b.getFinishTimestamp(), a.getFinishTimestamp());
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss in the default time zone into epoch milliseconds, optionally five
     * hours earlier; a failed parse leaves -1. Example: with the shift, 04:30 becomes 23:30 of the
     * previous day.
     */
    private long convertToTimestamp(String dateTimeStr, boolean applyTimezoneAdjustment) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        long timestamp = -1;
        try {
            Date date = sdf.parse(dateTimeStr);
            if (date != null) {
                if (applyTimezoneAdjustment) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(date);
                    calendar.add(Calendar.HOUR_OF_DAY, -5);
                    timestamp = calendar.getTime().getTime();
                } else {
                    timestamp = date.getTime();
                }
            }
        } catch (ParseException ignored) {
        }
        return timestamp;
    }

    /**
     * Newest first by transaction_datetime; a missing key or unparsable date is logged and the
     * pair is treated as equal (0).
     */
    public static int compareByTransactionDatetime(SimpleDateFormat sdf, JSONObject a, JSONObject b) {
        try {
            String dateStr1 = a.getString("transaction_datetime");
            String dateStr2 = b.getString("transaction_datetime");
            Date date1 = sdf.parse(dateStr1);
            Date date2 = sdf.parse(dateStr2);
            if (date1 != null && date2 != null) {
                return date2.compareTo(date1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Static bridge used by the request lambdas, which pass the fragment explicitly; it forwards
     * to the private V2 parser.
     */
    public static void onHistoryV2Response(TrxSummaryFragment instance, String response) {
        instance.parseHistoryV2Response(response);
    }

    /**
     * Forwards a V2 failure to the instance's error handler.
     */
    public static void onHistoryV2Error(TrxSummaryFragment instance, VolleyError error) {
        instance.handleHistoryV2Error(error);
    }

    /**
     * Forwards the first endpoint's JSON reply to the instance's parser.
     */
    public static void onHistoryNewResponse(TrxSummaryFragment instance, JSONObject response) {
        instance.parseHistoryNewResponse(response);
    }

    /**
     * Forwards the first endpoint's failure, which in combined mode still triggers V2.
     */
    public static void onHistoryNewError(TrxSummaryFragment instance, VolleyError error) {
        instance.handleHistoryNewError(error);
    }

    // Static entry points of TrxDateComparator.
    public static int compareTrxSummaryDates(SimpleDateFormat sdf, JSONObject a, JSONObject b) {
        // Same ordering and same fallback to 0 as compareByTransactionDatetime.
        return compareByTransactionDatetime(sdf, a, b);
    }
}
