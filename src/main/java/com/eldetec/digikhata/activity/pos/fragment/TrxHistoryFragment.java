/*
 * Fetches card transactions for the MID read through SharedPreferenceClass, merges them with rows
 * from getLocalSales, and lists them in a RecyclerView under five filter tabs. onViewCreated and
 * onResume start getHistoryNew when the host reports the device online. Its response handler turns
 * each JSON row into a Transaction in arrayList, the master list that every filter reads.
 * loadTransactionFiltersData copies the matching rows into recyclerList, the one list the adapter
 * holds, then repaints the tabs and sets up the report button. A tab tap only re-filters arrayList
 * after a short delay and sends no request, while the static isLoading flag stops a second fetch
 * from starting during one in flight.
 */
package com.eldetec.digikhata.activity.pos.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.pos.BatchReportActivity;
import com.eldetec.digikhata.activity.pos.DetailReportActivity;
import com.eldetec.digikhata.activity.pos.TransactionRepository;
import com.eldetec.digikhata.activity.pos.TransactionsHistoryAdapter;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.model.Transaction;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import com.eldetec.digikhata.utilis.DatabaseAndTabHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must extend ParentClass: onViewCreated and onResume cast requireActivity() to
 * it to ask whether the device is online, and any other host throws ClassCastException.
 */
public class TrxHistoryFragment extends Fragment {
    private TextView tvAll, tvSuccess, tvRefund, tvCancelled, tvNo, tvSettled;
    /**
     * linearFilters keeps its layout visibility until loadTransactionFiltersData first makes it
     * visible. linearProgress is the loading indicator: it is shown while a tab change is pending
     * and hidden once a list or the empty message appears.
     */
    private LinearLayout linearFilters, linearProgress;
    private RecyclerView recyclerView;
    private Button btnSettlement;
    /**
     * arrayList holds every parsed row and is the only source the filters read. clientList is
     * scratch space for one filter pass. recyclerList is the list handed to the adapter, so once
     * the adapter exists it must be changed in place with clear and addAll, never replaced, or the
     * adapter keeps drawing the old list.
     */
    private ArrayList<Transaction> arrayList, recyclerList, clientList;
    /**
     * Starts as success, so the first load shows successful sales that are still Not_Settled. The
     * code matches all, success, refund, cancelled and settled; any other value is treated like
     * all by the filtering and by both tab-colouring methods.
     */
    private String filter = "success";
    /**
     * Created on the first load that reaches loadTransactionFiltersData and reused after that, so
     * the filter click handlers may run while it is still null.
     */
    private TransactionsHistoryAdapter adapter;
    /**
     * Static, so one flag is shared by every instance of this fragment. A request method sets it
     * and its response or error handler clears it; onResume reads it to skip a duplicate fetch.
     */
    private static boolean isLoading;
    /**
     * Used only by the paged getHistory path: page is the page number sent next, and lastPage is
     * the totalPages value from the last response.
     */
    private int page = 0, lastPage = 0;
    private boolean isLastPage = false;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them, for
     * example after a configuration change.
     */
    public TrxHistoryFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_trx_history, container, false);
    }

    // Highlight the tab of the current filter
    private void changeColors() {
        // Arrow cases never fall through, and default runs only when no case matches even though
        // it is written first, so all and any unknown filter highlight tvAll.
        switch (filter) {
            default -> {
                // Each branch paints all five tabs, so the tab selected before is reset without
                // remembering which one it was.
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.graybutton, tvAll);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSuccess);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvRefund);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvCancelled);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.BtnNewOrange, tvAll);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSuccess);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvRefund);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvCancelled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSettled);
            }
            case "success" -> {
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvAll);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.graybutton, tvSuccess);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvRefund);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvCancelled);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvAll);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.BtnNewOrange, tvSuccess);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvRefund);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvCancelled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSettled);
            }
            case "refund" -> {
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvAll);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSuccess);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.graybutton, tvRefund);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvCancelled);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvAll);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSuccess);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.BtnNewOrange, tvRefund);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvCancelled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSettled);
            }
            case "settled" -> {
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvAll);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSuccess);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.graybutton, tvSettled);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvRefund);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvCancelled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvAll);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSuccess);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.BtnNewOrange, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvRefund);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvCancelled);
            }
            case "cancelled" -> {
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvAll);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSuccess);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvRefund);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.graybutton, tvCancelled);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvAll);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSuccess);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvRefund);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.BtnNewOrange, tvCancelled);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ParentClass parent = (ParentClass) requireActivity();
        // onViewCreated runs before onResume and has already started getHistoryNew, which set
        // isLoading. This check keeps the first resume from sending the same request twice, while
        // later resumes refresh the list.
        if (!isLoading && parent.isOnline()) getHistoryNew();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvAll = view.findViewById(R.id.tvAll);
        tvSuccess = view.findViewById(R.id.tvSuccess);
        tvRefund = view.findViewById(R.id.tvRefund);
        tvCancelled = view.findViewById(R.id.tvCancelled);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvNo = view.findViewById(R.id.tvNo);
        linearFilters = view.findViewById(R.id.linearFilters);
        btnSettlement = view.findViewById(R.id.btnSettlement);
        tvSettled = view.findViewById(R.id.tvSettled);
        linearProgress = view.findViewById(R.id.linearProgress);
        // The helper is given the RecyclerView and a vertical layout manager and returns the list
        // kept as clientList; loadTransactionFiltersData builds a new one if it comes back null.
        clientList = BusinessUtils.setLayoutManagerAndCreateList(recyclerView, new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        // Resets the static flag, which may still be set by another instance or an earlier view of
        // this one.
        isLoading = false;
        // Each tab handler only changes filter and re-filters rows already in arrayList; none of
        // them sends a request.
        tvAll.setOnClickListener(v -> onAllFilterClick(v));
        tvSuccess.setOnClickListener(v -> onSuccessFilterClick(v));
        tvRefund.setOnClickListener(v -> onRefundFilterClick(v));
        tvSettled.setOnClickListener(v -> onSettledFilterClick(v));
        tvCancelled.setOnClickListener(v -> onCancelledFilterClick(v));
        btnSettlement.setOnClickListener(v -> onSettlementClick(v));
        ParentClass parent = (ParentClass) requireActivity();
        if (parent.isOnline()) {
            // The empty message is set up front so it reads correctly if the response brings no
            // rows.
            tvNo.setText(R.string.no_transactions_to_show);
            getHistoryNew();
        } else {
            // Offline, no request is sent, so the indicator is hidden and the message shown right
            // away. onResume tries again once the activity reports the device online.
            tvNo.setText("Connect to a network!");
            tvNo.setVisibility(View.VISIBLE);
            linearProgress.setVisibility(View.GONE);
            Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Paged variant: each call asks for page number page and, through onHistoryResponse, appends
     * that page to arrayList.
     */
    private void getHistory() {
        isLoading = true;
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String token = SharedPreferenceClass.getValue("farmerSDKToken", "");
        // Token and device id travel as query parameters of a POST that carries no body.
        String url = Urls.urls + "api/filterTransaction?token=" + token + "&device_id=" + deviceId + "&pageNumber=" + page;
        StringRequest request = new StringRequest(Request.Method.POST, url, this::onHistoryResponse, this::onHistoryError);
        // A fresh RequestQueue is built for this call, unlike getHistoryNew, which uses the shared
        // VolleySingleton queue.
        RequestQueue queue = Volley.newRequestQueue(requireActivity());
        // The first argument is the socket timeout in milliseconds, 150000 being 150 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Parses one page of the paged response into Transaction objects and appends them to
     * arrayList. A JSON error anywhere ends in the outer catch, which only prints it.
     */
    private void onHistoryResponse(String response) {
        String balance;
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Rows are read only when code is 200; any other code still reaches the display step
            // below with whatever arrayList already holds.
            if (jsonObject.getInt("code") == 200) {
                JSONObject jsonData = jsonObject.getJSONObject("data");
                try {
                    // When totalPages is missing or not a number, lastPage falls to 0, so the
                    // first page processed sets isLastPage.
                    lastPage = jsonData.getInt("totalPages");
                } catch (Exception e) {
                    lastPage = 0;
                }
                JSONArray jsonArray = jsonData.getJSONArray("content");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String cardName = jsonObject1.optString("cardType", "");
                    String statusText = jsonObject1.optString("status", "");
                    Transaction transaction = new Transaction();
                    transaction.setTrxId(jsonObject1.optString("trxId", ""));
                    transaction.setTrxTimestamp(jsonObject1.optLong("trxTimestamp", 0L));
                    transaction.setAmount(jsonObject1.optDouble("amount", 0.0d));
                    transaction.setCardType(cardName);
                    transaction.setCardSequenceNumber(jsonObject1.optString("cardSequenceNumber", ""));
                    transaction.setTsn(jsonObject1.optString("tsn", ""));
                    transaction.setMerchantId(jsonObject1.optString("merchantId", ""));
                    transaction.setTerminalId(jsonObject1.optString("terminalId", ""));
                    transaction.setLoggedUserId(jsonObject1.optString("loggedUserId", ""));
                    transaction.setOutLetId(jsonObject1.optString("outLetId", ""));
                    transaction.setStatus(statusText);
                    transaction.setOperationType(jsonObject1.optString("operationType", ""));
                    transaction.setTrxReferenceId(jsonObject1.optString("trxReferenceId", ""));
                    transaction.setTrxCashBackAmount(jsonObject1.optString("trx_cashBackAmount", ""));
                    transaction.setDate(jsonObject1.optString("date", ""));
                    transaction.setLocation(jsonObject1.optString("location", ""));
                    transaction.setAuthCode(jsonObject1.optString("authCode", ""));
                    transaction.setDeclineReason(jsonObject1.optString("declineReason", ""));
                    transaction.setDeclineCode(jsonObject1.optString("declineCode", ""));
                    transaction.setFinishTimestamp(jsonObject1.optLong("finishTimestamp", 0L));
                    transaction.setReconciliationStatus(jsonObject1.optString("reconciliationStatus", ""));
                    transaction.setTransactionType(jsonObject1.optString("transactionType", ""));
                    transaction.setRrn(jsonObject1.optString("rrn", ""));
                    transaction.setReconciliationStatusId(jsonObject1.optInt("reconciliationStatusId", 0));
                    String tempBatchNumber = jsonObject1.optString("batchNumber", "");
                    transaction.setBatchNumber(tempBatchNumber);
                    transaction.setCardNumber(jsonObject1.optString("cardNumber", ""));
                    transaction.setMid(jsonObject1.optString("mid", ""));
                    transaction.setTid(jsonObject1.optString("tid", ""));
                    transaction.setStan(jsonObject1.optString("stan", ""));
                    transaction.setPosSerialNumber(jsonObject1.optString("posSerialNumber", ""));
                    transaction.setApplicationLabel(jsonObject1.optString("applicationLabel", ""));
                    // MC and VC get their own logo and display name; any other cardType keeps its
                    // raw text and a generic card icon.
                    if (cardName.equalsIgnoreCase("MC")) {
                        transaction.setCardLogo(R.drawable.mastercard_logo);
                        transaction.setCardName("Mastercard");
                    } else if (cardName.equalsIgnoreCase("VC")) {
                        transaction.setCardLogo(R.drawable.ic_visa);
                        transaction.setCardName("VISA");
                    } else {
                        transaction.setCardLogo(R.drawable.ic_credit_card_orange);
                        transaction.setCardName(cardName);
                    }
                    // Only a status of Success, in any letter case, gets the tick and the green
                    // amount colour; anything else, an empty status included, gets the cross and
                    // red.
                    if (statusText.equalsIgnoreCase("Success")) {
                        transaction.setStatusLogo(R.drawable.ic_tick);
                        transaction.setAmountColor(Color.parseColor("#2DAD78"));
                    } else {
                        transaction.setStatusLogo(R.drawable.ic_cross);
                        transaction.setAmountColor(Color.parseColor("#E24C4B"));
                    }
                    // Pads short batch numbers to three characters: 7 becomes 007 and 42 becomes
                    // 042, while 123 or 1234 stay as set above.
                    if (!tempBatchNumber.isEmpty()) {
                        if (tempBatchNumber.length() < 3) {
                            if (tempBatchNumber.length() == 1) {
                                balance = "00" + tempBatchNumber;
                            } else {
                                balance = "0" + tempBatchNumber;
                            }
                            transaction.setBatchNumber(balance);
                        }
                    }
                    // arrayList is not cleared in this path, so successive pages add up.
                    arrayList.add(transaction);
                }
                // Traced with totalPages 3: page runs 1, 2, 3, 4 across four responses, and
                // isLastPage turns true on the fourth, when page first exceeds lastPage.
                page++;
                if (page > lastPage) isLastPage = true;
            }
            isLoading = false;
            // With rows present the current filter is reapplied; otherwise the indicator is
            // swapped for the empty message.
            if (!arrayList.isEmpty()) loadTransactionFiltersData(filter);
            else {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rows from earlier pages stay on screen; the empty message replaces the indicator only when
     * nothing has loaded yet. The error's text is shown in a toast.
     */
    private void onHistoryError(VolleyError error) {
        isLoading = false;
        if (arrayList.isEmpty()) {
            linearProgress.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        }
        Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Main fetch path: one GET returns all rows for the MID read through SharedPreferenceClass,
     * and onHistoryNewResponse rebuilds arrayList from it.
     */
    private void getHistoryNew() {
        isLoading = true;
        String mid = SharedPreferenceClass.getValue("farmerMID", "");
        String url = "https://transactions.example/api/getByMid/transactions?mid=" + mid;
        StringRequest request = new StringRequest(Request.Method.GET, url, this::onHistoryNewResponse, this::onHistoryNewError);
        // Uses the app-wide queue from VolleySingleton rather than building one per call.
        RequestQueue queue = VolleySingleton.getInstance(requireActivity()).getRequestQueue();
        // Same 150-second socket timeout as the other fetch methods; caching is turned off so each
        // call goes to the network.
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Merges server rows with locally stored sales, keyed on transaction_datetime. Every server row
     * is kept, and a local row is dropped when a row of its datetime is already there. A row
     * without transaction_datetime throws JSONException.
     */
    private JSONArray consolidateJSONArrays(JSONArray remoteArray, JSONArray localArray) throws JSONException {
        JSONArray dataArray = new JSONArray();
        JSONArray localDataArray = new JSONArray();
        // Holds every datetime kept so far. Local datetimes are added too, so of two local rows
        // sharing a datetime only the first is kept.
        HashSet<String> dateTimes = new HashSet<>();

        for (int i = 0; i < remoteArray.length(); i++) {
            JSONObject obj = remoteArray.getJSONObject(i);
            String dateTime = obj.getString("transaction_datetime");

            // Server rows keep their order and are never filtered, even when two of them share a
            // datetime.
            dataArray.put(obj);
            dateTimes.add(dateTime);
        }

        for (int i = 0; i < localArray.length(); i++) {
            JSONObject obj = localArray.getJSONObject(i);
            String dateTime = obj.getString("transaction_datetime");

            if (!dateTimes.contains(dateTime)) {
                // localDataArray only counts the local rows kept, so the step below can tell
                // whether sorting is needed.
                localDataArray.put(obj);
                // The local object is edited in place before it is added: a 16-character card
                // number gets its middle masked, and updated_at is shifted by formatDateTime. A
                // missing card_number or updated_at throws JSONException, which the caller
                // catches, so the list falls back to the server rows alone.
                obj.put("card_number", maskCardNumber(obj.getString("card_number")));
                obj.put("updated_at", formatDateTime(obj.getString("updated_at")));
                dataArray.put(obj);
                dateTimes.add(dateTime);
            }
        }

        // Sorting happens only when a local row was merged; with none, the server order is
        // returned untouched. The pattern must match how transaction_datetime is written, or every
        // comparison yields 0.
        if (localDataArray.length() > 0) {
            return sortJSONArrayByDate(dataArray, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US));
        } else {
            return dataArray;
        }
    }

    /**
     * Orders rows newest first by comparing date2 to date1, so a row at 10:00:00 sorts before one
     * at 09:00:00 on the same day. When either datetime is missing or does not parse, the
     * exception is printed and 0 is returned, treating the pair as equal.
     */
    private static int compareByTransactionDate(SimpleDateFormat sdf, JSONObject o1, JSONObject o2) {
        try {
            String dateTime1 = o1.getString("transaction_datetime");
            String dateTime2 = o2.getString("transaction_datetime");
            Date date1 = sdf.parse(dateTime1);
            Date date2 = sdf.parse(dateTime2);
            if (date1 != null && date2 != null) {
                return date2.compareTo(date1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Copies the objects into a list, sorts them with compareByTransactionDate, and writes them in
     * that order into a new JSONArray.
     */
    private JSONArray sortJSONArrayByDate(JSONArray array, SimpleDateFormat sdf) throws JSONException {
        List<JSONObject> jsonObjList = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            jsonObjList.add(array.getJSONObject(i));
        }

        // List.sort needs API level 24 (N); on older devices the list is left unsorted, and the
        // merged rows keep their server-then-local order.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Sorting an ArrayList is stable, so rows that compare equal keep their relative
            // order.
            jsonObjList.sort((o1, o2) -> compareByTransactionDate(sdf, o1, o2));
        }

        JSONArray jsonArray = new JSONArray();

        for (JSONObject obj : jsonObjList) jsonArray.put(obj);

        return jsonArray;
    }

    /**
     * Rebuilds arrayList from the getHistoryNew response, mapping this service's snake_case fields
     * onto the same Transaction fields the filters read.
     */
    private void onHistoryNewResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 200) {
                // Cleared only on a 200 response; any other code leaves the previous rows in
                // place, and they are shown again below.
                arrayList.clear();

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                try {
                    // Any exception from getLocalSales or the merge is swallowed. jsonArray then
                    // still holds the server rows alone, because it is reassigned only after a
                    // successful merge.
                    JSONArray localArray = MyApplication.DA.getLocalSales();
                    if (localArray.length() > 0)
                        jsonArray = consolidateJSONArrays(jsonArray, localArray);
                } catch (Exception ignored) {}

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    String cardName = jsonObject1.optString("card_scheme", "");
                    // Scheme names are folded to the codes MC and VC, which the display step
                    // further down maps back to a logo and display name; other names pass through
                    // unchanged.
                    if (cardName.equalsIgnoreCase("Master Card") || cardName.equalsIgnoreCase("Mastercard")) {
                        cardName = "MC";
                    } else if (cardName.equalsIgnoreCase("VISA")) {
                        cardName = "VC";
                    }
                    String operationType = jsonObject1.optString("trx_type", "");
                    // Sales becomes 1 and Void becomes 2, the codes the success and refund filters
                    // test. Any other trx_type keeps its text, so such rows appear only under all
                    // or, if failed, under cancelled.
                    if (operationType.equalsIgnoreCase("Sales")) {
                        operationType = "1";
                    } else if (operationType.equalsIgnoreCase("Void")) {
                        operationType = "2";
                    }
                    String statusText;
                    Transaction transaction = new Transaction();
                    String status = jsonObject1.optString("status_code", "");
                    // Only status_code 00 counts as approved, and its decline reason Approved is
                    // what the settled filter checks later. Every other code, empty included,
                    // becomes Failure.
                    if (status.equals("00")) {
                        transaction.setDeclineReason("Approved");
                        statusText = "Success";
                    } else {
                        transaction.setDeclineReason("Failure");
                        statusText = "Failure";
                    }
                    transaction.setTrxId(jsonObject1.optString("id", ""));
                    // A missing, empty or non-numeric amount is read as 0.
                    transaction.setAmount(jsonObject1.optDouble("amount", 0.0d));
                    transaction.setCardType(cardName);
                    transaction.setStatus(statusText);
                    transaction.setOperationType(operationType);
                    transaction.setDate(jsonObject1.optString("transaction_datetime", ""));
                    transaction.setSettlementDateTime(jsonObject1.optString("settlement_datetime", ""));
                    transaction.setVoidDateTime(jsonObject1.optString("void_datetime", ""));
                    transaction.setAuthCode(jsonObject1.optString("auth_number", ""));
                    transaction.setDeclineCode(status);
                    // Parsed from the same transaction_datetime. A missing field gives the string
                    // 0, which fails to parse, so finishTimestamp becomes -1.
                    transaction.setFinishTimestamp(convertToTimestamp(jsonObject1.optString("transaction_datetime", "0")));
                    transaction.setReconciliationStatus("");
                    // -1 marks an absent field. With is_settled 1, a sale (type 1) is Settled and
                    // anything else is Not_Settled, and settledByBank is true only for a sale
                    // whose has_settled is also 1. With is_settled 0 the row is Not_Settled. Any
                    // other value leaves reconciliation empty, so the row never passes the success
                    // or settled filter.
                    int isSettledByBank = jsonObject1.optInt("has_settled", -1);
                    int isSettled = jsonObject1.optInt("is_settled", -1);
                    if (isSettled == 1) {
                        transaction.setReconciliationStatus(operationType.equals("1") ? "Settled" : "Not_Settled");
                        transaction.setSettledByBank(operationType.equals("1") && isSettledByBank == 1);
                    } else if (isSettled == 0) {
                        transaction.setReconciliationStatus("Not_Settled");
                        transaction.setSettledByBank(false);
                    }
                    transaction.setTransactionType("");
                    transaction.setRrn(jsonObject1.optString("rrn", ""));
                    transaction.setReconciliationStatusId(0);
                    String tempBatchNumber = jsonObject1.optString("batch_no", "");
                    transaction.setBatchNumber(tempBatchNumber);
                    // Inserts a space after every four characters, so a masked 16-character local
                    // number displays in four groups.
                    transaction.setCardNumber(addSpaceAfterEveryFourthCharacter(jsonObject1.optString("card_number", "")));
                    transaction.setMid(jsonObject1.optString("mid", ""));
                    transaction.setTid(jsonObject1.optString("tid", ""));
                    transaction.setStan(jsonObject1.optString("stan", ""));
                    transaction.setPosSerialNumber(jsonObject1.optString("pos_sn", ""));
                    transaction.setVersion(jsonObject1.optString("version", ""));
                    transaction.setTc(jsonObject1.optString("tc", ""));
                    transaction.setAid(jsonObject1.optString("aid", ""));
                    // created_at and updated_at are reformatted from ISO-8601 with a Z suffix; a
                    // value that does not parse is kept as received.
                    transaction.setCreated_at(convertDate(jsonObject1.optString("created_at", "")));
                    transaction.setUpdated_at(convertDate(jsonObject1.optString("updated_at", "")));
                    transaction.setApplicationLabel("");

                    // For the two known codes the application label is filled in; other schemes
                    // keep the empty label set above.
                    if (cardName.equalsIgnoreCase("MC")) {
                        transaction.setCardLogo(R.drawable.mastercard_logo);
                        transaction.setCardName("Mastercard");
                        transaction.setApplicationLabel("Mastercard");
                    } else if (cardName.equalsIgnoreCase("VC")) {
                        transaction.setCardLogo(R.drawable.ic_visa);
                        transaction.setCardName("VISA");
                        transaction.setApplicationLabel("VISA");
                    } else {
                        transaction.setCardLogo(R.drawable.ic_credit_card_orange);
                        transaction.setCardName(cardName);
                    }

                    if (statusText.equalsIgnoreCase("Success")) {
                        transaction.setStatusLogo(R.drawable.ic_tick);
                        transaction.setAmountColor(Color.parseColor("#2DAD78"));
                    } else {
                        transaction.setStatusLogo(R.drawable.ic_cross);
                        transaction.setAmountColor(Color.parseColor("#E24C4B"));
                    }
                    // Same three-character padding as the paged path: 5 becomes 005 and 12 becomes
                    // 012.
                    if (!tempBatchNumber.isEmpty()) {
                        if (tempBatchNumber.length() < 3) {
                            if (tempBatchNumber.length() == 1) {
                                tempBatchNumber = "00" + tempBatchNumber;
                            } else {
                                tempBatchNumber = "0" + tempBatchNumber;
                            }
                            transaction.setBatchNumber(tempBatchNumber);
                        }
                    }
                    arrayList.add(transaction);
                }
            }
            // An exception before this point skips the display step, but isLoading is still
            // cleared below because the reset sits outside the try.
            if (!arrayList.isEmpty()) loadTransactionFiltersData(filter);
            else {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isLoading = false;
    }

    /**
     * Unlike the other error handlers, this one shows no toast; rows from an earlier load stay on
     * screen.
     */
    private void onHistoryNewError(VolleyError error) {
        isLoading = false;
        if (arrayList.isEmpty()) {
            linearProgress.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetch path whose response carries settled and unsettled groups together; onHistoryV2Response
     * parses them.
     */
    private void getHistoryV2() {
        isLoading = true;
        String deviceId = SharedPreferenceClass.getValue("androidId", "");
        String token = SharedPreferenceClass.getValue("farmerSDKToken", "");
        String url = Urls.urls + "api/filterTransactionV2?token=" + token + "&device_id=" + deviceId;
        StringRequest request = new StringRequest(Request.Method.POST, url, this::onHistoryV2Response, this::onHistoryV2Error);
        RequestQueue queue = Volley.newRequestQueue(requireActivity());
        request.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * On code 200, arrayList is rebuilt with the unSettled rows first and the settled rows after
     * them; an absent group is skipped.
     */
    private void onHistoryV2Response(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getInt("code") == 200) {
                arrayList.clear();
                JSONObject jsonData = jsonObject.getJSONObject("data");
                if (jsonData.has("unSettled")) {
                    parseData(jsonData.getJSONArray("unSettled"));
                }
                if (jsonData.has("settled")) {
                    parseData(jsonData.getJSONArray("settled"));
                }
            }
            if (!arrayList.isEmpty()) loadTransactionFiltersData(filter);
            else {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        isLoading = false;
    }

    /**
     * Same handling as onHistoryError: the list stays if anything has loaded, and the error text
     * is shown in a toast.
     */
    private void onHistoryV2Error(VolleyError error) {
        isLoading = false;
        if (arrayList.isEmpty()) {
            linearProgress.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        }
        Toast.makeText(requireActivity(), error.toString(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Appends one Transaction per element of jsonArray. The try sits inside the loop, so a
     * malformed element is printed and skipped while the rest still load.
     */
    private void parseData(JSONArray jsonArray) {
        String balance;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                String cardName = jsonObject1.optString("cardType", "");
                String statusText = jsonObject1.optString("status", "");
                Transaction transaction = new Transaction();
                transaction.setTrxId(jsonObject1.optString("trxId", ""));
                transaction.setTrxTimestamp(jsonObject1.optLong("trxTimestamp", 0L));
                transaction.setAmount(jsonObject1.optDouble("amount", 0.0d));
                transaction.setCardType(cardName);
                transaction.setCardSequenceNumber(jsonObject1.optString("cardSequenceNumber", ""));
                transaction.setTsn(jsonObject1.optString("tsn", ""));
                transaction.setMerchantId(jsonObject1.optString("merchantId", ""));
                transaction.setTerminalId(jsonObject1.optString("terminalId", ""));
                transaction.setLoggedUserId(jsonObject1.optString("loggedUserId", ""));
                transaction.setOutLetId(jsonObject1.optString("outLetId", ""));
                transaction.setStatus(statusText);
                transaction.setOperationType(jsonObject1.optString("operationType", ""));
                transaction.setTrxReferenceId(jsonObject1.optString("trxReferenceId", ""));
                transaction.setTrxCashBackAmount(jsonObject1.optString("trx_cashBackAmount", ""));
                transaction.setDate(jsonObject1.optString("date", ""));
                transaction.setLocation(jsonObject1.optString("location", ""));
                transaction.setAuthCode(jsonObject1.optString("authCode", ""));
                transaction.setDeclineReason(jsonObject1.optString("declineReason", ""));
                transaction.setDeclineCode(jsonObject1.optString("declineCode", ""));
                transaction.setFinishTimestamp(jsonObject1.optLong("finishTimestamp", 0L));
                transaction.setReconciliationStatus(jsonObject1.optString("reconciliationStatus", ""));
                transaction.setTransactionType(jsonObject1.optString("transactionType", ""));
                transaction.setRrn(jsonObject1.optString("rrn", ""));
                transaction.setReconciliationStatusId(jsonObject1.optInt("reconciliationStatusId", 0));
                String tempBatchNumber = jsonObject1.optString("batchNumber", "");
                transaction.setBatchNumber(tempBatchNumber);
                // Unlike the paged path, this one splits the card number into groups of four for
                // display.
                transaction.setCardNumber(addSpaceAfterEveryFourthCharacter(jsonObject1.optString("cardNumber", "")));
                transaction.setMid(jsonObject1.optString("mid", ""));
                transaction.setTid(jsonObject1.optString("tid", ""));
                transaction.setStan(jsonObject1.optString("stan", ""));
                transaction.setPosSerialNumber(jsonObject1.optString("posSerialNumber", ""));
                transaction.setApplicationLabel(jsonObject1.optString("applicationLabel", ""));

                if (cardName.equalsIgnoreCase("MC")) {
                    transaction.setCardLogo(R.drawable.mastercard_logo);
                    transaction.setCardName("Mastercard");
                } else if (cardName.equalsIgnoreCase("VC")) {
                    transaction.setCardLogo(R.drawable.ic_visa);
                    transaction.setCardName("VISA");
                } else {
                    transaction.setCardLogo(R.drawable.ic_credit_card_orange);
                    transaction.setCardName(cardName);
                }
                if (statusText.equalsIgnoreCase("Success")) {
                    transaction.setStatusLogo(R.drawable.ic_tick);
                    transaction.setAmountColor(Color.parseColor("#2DAD78"));
                } else {
                    transaction.setStatusLogo(R.drawable.ic_cross);
                    transaction.setAmountColor(Color.parseColor("#E24C4B"));
                }
                if (!tempBatchNumber.isEmpty()) {
                    if (tempBatchNumber.length() < 3) {
                        if (tempBatchNumber.length() == 1) {
                            balance = "00" + tempBatchNumber;
                        } else {
                            balance = "0" + tempBatchNumber;
                        }
                        transaction.setBatchNumber(balance);
                    }
                }
                arrayList.add(transaction);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns at once if all is already selected. The visible rows are cleared first so rows of
     * the old filter vanish, and the try catches the NullPointerException thrown when no adapter
     * exists yet. The tabs repaint immediately, and the indicator stays up until the delayed
     * reload runs.
     */
    private void onAllFilterClick(View view) {
        if (filter.equals("all")) return;
        filter = "all";
        try {
            recyclerList.clear();
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        changeColors();
        linearProgress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // The helper hides the settlement button and returns the object the reload is posted on.
        // After 800 ms, reloadAllFilter re-filters arrayList, and changeFilterColors then decides
        // whether the button comes back.
        BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE).postDelayed(() -> reloadAllFilter(), 800L);
    }

    /**
     * Same steps for success; once reloaded, the detail report button returns if the filtered list
     * has rows.
     */
    private void onSuccessFilterClick(View view) {
        if (filter.equals("success")) return;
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
        BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE).postDelayed(() -> reloadSuccessFilter(), 800L);
    }

    /**
     * Same steps for refund; the report button stays hidden for this filter.
     */
    private void onRefundFilterClick(View view) {
        if (filter.equals("refund")) return;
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
        BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE).postDelayed(() -> reloadRefundFilter(), 800L);
    }

    /**
     * Same steps for cancelled, which lists rows whose status is Failure; the report button stays
     * hidden.
     */
    private void onCancelledFilterClick(View view) {
        if (filter.equals("cancelled")) return;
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
        BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE).postDelayed(() -> reloadCancelledFilter(), 800L);
    }

    /**
     * Same steps for settled; once reloaded, the button opens the batch report instead of the
     * detail report.
     */
    private void onSettledFilterClick(View view) {
        if (filter.equals("settled")) return;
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
        BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE).postDelayed(() -> reloadFilterData(), 800L);
    }

    /**
     * Opens a report for the current tab. After a load, the button is visible only for success and
     * settled, because changeFilterColors hides it for the others.
     */
    private void onSettlementClick(View view) {
        if (filter.equals("settled")) {
            // The whole of arrayList, not only the settled rows, is handed to the repository
            // singleton for BatchReportActivity.
            TransactionRepository.getInstance().setTransactions(arrayList);
            startActivity(new Intent(requireActivity(), BatchReportActivity.class));
        } else {
            Intent intent = new Intent(requireActivity(), DetailReportActivity.class);
            // get(0) needs a non-empty list, and the button is shown for success only when
            // recyclerList has rows. The first row's batch number and POS serial stand for the
            // whole list.
            intent.putExtra("batchNumber", recyclerList.get(0).getBatchNumber());
            // An ArrayList goes in through the Serializable overload of putExtra, so its
            // Transaction elements are serialized with it.
            intent.putExtra("transactionList", recyclerList);
            intent.putExtra("pos", recyclerList.get(0).getPosSerialNumber());
            // screen passes the active filter name on to the report.
            intent.putExtra("screen", filter);
            startActivity(intent);
        }
    }

    /**
     * The five reload methods do the same thing. The click handler has already set filter, so
     * passing it back leaves loadTransactionFiltersData's own assignment unchanged.
     */
    private void reloadAllFilter() {
        loadTransactionFiltersData(filter);
    }

    /**
     * Posted by onSuccessFilterClick once its 800 ms delay ends.
     */
    private void reloadSuccessFilter() {
        loadTransactionFiltersData(filter);
    }

    /**
     * Posted by onRefundFilterClick once its 800 ms delay ends.
     */
    private void reloadRefundFilter() {
        loadTransactionFiltersData(filter);
    }

    /**
     * Posted by onCancelledFilterClick once its 800 ms delay ends.
     */
    private void reloadCancelledFilter() {
        loadTransactionFiltersData(filter);
    }

    /**
     * Posted by onSettledFilterClick once its 800 ms delay ends.
     */
    private void reloadFilterData() {
        loadTransactionFiltersData(filter);
    }

    /**
     * Applies the same tab colours as changeColors and also sets the report button, so it must run
     * after recyclerList is filled: success and settled show the button only when the list has
     * rows.
     */
    private void changeFilterColors() {
        switch (filter) {
            default -> {
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.graybutton, tvAll);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSuccess);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvRefund);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvCancelled);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.BtnNewOrange, tvAll);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSuccess);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvRefund);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvCancelled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSettled);
                btnSettlement.setVisibility(View.GONE);
            }
            case "success" -> {
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvAll);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.graybutton, tvSuccess);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvRefund);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvCancelled);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvAll);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.BtnNewOrange, tvSuccess);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvRefund);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvCancelled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSettled);
                // success uses the detail report label, and its click path reads the first visible
                // row.
                btnSettlement.setText(R.string.detail_report);
                if (recyclerList.isEmpty()) btnSettlement.setVisibility(View.GONE);
                else btnSettlement.setVisibility(View.VISIBLE);
            }
            case "refund" -> {
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvAll);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSuccess);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.graybutton, tvRefund);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvCancelled);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvAll);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSuccess);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.BtnNewOrange, tvRefund);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvCancelled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSettled);
                btnSettlement.setVisibility(View.GONE);
            }
            case "settled" -> {
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvAll);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSuccess);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.graybutton, tvSettled);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvRefund);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvCancelled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvAll);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSuccess);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.BtnNewOrange, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvRefund);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvCancelled);
                // settled relabels the button, and a click hands arrayList to the batch report.
                btnSettlement.setText("Previous Sttlements");
                if (recyclerList.isEmpty()) btnSettlement.setVisibility(View.GONE);
                else btnSettlement.setVisibility(View.VISIBLE);
            }
            case "cancelled" -> {
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvAll);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSuccess);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvRefund);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.graybutton, tvCancelled);
                DatabaseAndTabHelpers.setBackgroundRes(this, R.drawable.gray_25dp_rounded, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvAll);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSuccess);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvRefund);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.grayTextColor, tvSettled);
                DatabaseAndTabHelpers.setTextColorRes(this, R.color.BtnNewOrange, tvCancelled);
                btnSettlement.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills recyclerList with the rows of arrayList that match the given filter, then refreshes
     * the list, the empty message and the tabs. It also stores filter, so the tab colouring reads
     * the same value.
     */
    private void loadTransactionFiltersData(String filter) {
        this.filter = filter;
        // clientList is reused when present and rebuilt when the helper in onViewCreated left it
        // null.
        if (clientList == null) clientList = new ArrayList<>();
        else clientList.clear();
        switch (filter) {
            // success takes sales (operation type 1) whose status is Success and that are still
            // Not_Settled. Status and reconciliation ignore letter case; the operation type must
            // be exactly 1.
            case "success" -> {
                for (int i = 0; i < arrayList.size(); i++) {
                    String status = arrayList.get(i).getStatus();
                    String reconciliationStatus = arrayList.get(i).getReconciliationStatus();
                    if (arrayList.get(i).getOperationType().equals("1")
                            && status.equalsIgnoreCase("Success")
                            && reconciliationStatus.equalsIgnoreCase("Not_Settled"))
                        clientList.add(arrayList.get(i));
                }
            }
            // refund takes successful rows of operation type 2, whatever their settlement state.
            case "refund" -> {
                for (int i = 0; i < arrayList.size(); i++) {
                    String status = arrayList.get(i).getStatus();
                    if (arrayList.get(i).getOperationType().equals("2")
                            && status.equalsIgnoreCase("Success"))
                        clientList.add(arrayList.get(i));
                }
            }
            // cancelled takes every row whose status is Failure, of any operation type.
            case "cancelled" -> {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getStatus().equalsIgnoreCase("Failure"))
                        clientList.add(arrayList.get(i));
                }
            }
            // settled takes rows whose decline reason is Approved and whose reconciliation is
            // Settled. In the getHistoryNew path, that means status_code 00 on a sale with
            // is_settled 1.
            case "settled" -> {
                for (int i = 0; i < arrayList.size(); i++) {
                    String reconciliationStatus = arrayList.get(i).getReconciliationStatus();
                    if (arrayList.get(i).getDeclineReason().equalsIgnoreCase("Approved") && reconciliationStatus.equalsIgnoreCase("Settled"))
                        clientList.add(arrayList.get(i));
                }
            }
            // all and any unknown filter take every row.
            default -> clientList.addAll(arrayList);
        }
        // Filled in place rather than replaced, because the adapter keeps a reference to this
        // list.
        if (recyclerList == null) recyclerList = new ArrayList<>();
        else recyclerList.clear();
        recyclerList.addAll(clientList);
        try {
            // The adapter is built on the first load with recyclerList and this fragment, and
            // later loads only notify it. The try keeps a failure here from skipping the
            // visibility updates below.
            if (adapter == null) {
                adapter = new TransactionsHistoryAdapter(requireActivity(), recyclerList, this);
                recyclerView.setAdapter(adapter);
            } else adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        linearFilters.setVisibility(View.VISIBLE);
        if (recyclerList.isEmpty()) {
            tvNo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the message's space in the layout while the list is
            // shown.
            tvNo.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        linearProgress.setVisibility(View.GONE);
        // Runs last so the button's visibility reflects the freshly filled recyclerList.
        changeFilterColors();
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss string in the device's default time zone and returns epoch
     * milliseconds. It returns -1 when the text does not parse, for example an empty string or the
     * default 0.
     */
    private long convertToTimestamp(String dateString) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date date = inputFormat.parse(dateString);
            if (date != null) {
                return date.getTime();
            }
        } catch (ParseException e) {
            return -1;
        }
        return -1;
    }

    /**
     * Masks the middle of a 16-character card number, keeping the first eight and last four
     * characters: 1111222233334444 becomes 11112222xxxx4444. Any other length is returned
     * unchanged.
     */
    private String maskCardNumber(String cardNumber) {
        String length = cardNumber;
        if (length.length() == 16) {
            String start = length.substring(0, 8);
            String end = length.substring(12);
            String mask = "xxxx";
            return start + mask + end;
        } else {
            return length;
        }
    }

    /**
     * For 4 to 16 characters, adds a space after every fourth character except the last:
     * 11112222xxxx4444 becomes 1111 2222 xxxx 4444, and 123456 becomes 1234 56. Shorter or longer
     * values are returned as they are.
     */
    private String addSpaceAfterEveryFourthCharacter(String cardNumber) {
        String result = cardNumber;
        if (result.length() >= 4 && result.length() <= 16) {
            StringBuilder formattedNumber = new StringBuilder();
            for (int i = 0; i < result.length(); i++) {
                formattedNumber.append(result.charAt(i));
                // The second check stops a trailing space when the length is a multiple of four.
                if ((i + 1) % 4 == 0 && i != result.length() - 1) {
                    formattedNumber.append(" ");
                }
            }
            return formattedNumber.toString();
        }
        return result;
    }

    /**
     * Moves a yyyy-MM-dd HH:mm:ss value five hours back and writes it in the same pattern:
     * 10:30:00 becomes 05:30:00 on the same day, and 03:00:00 rolls back to 22:00:00 on the
     * previous day. A value that does not parse is returned unchanged.
     */
    private String formatDateTime(String inputDateTime) {
        String outputDateTime = inputDateTime;
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date parsedDate = inputFormat.parse(outputDateTime);
            if (parsedDate != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(parsedDate);
                calendar.add(Calendar.HOUR_OF_DAY, -5);
                outputDateTime = inputFormat.format(calendar.getTime());
            }
        } catch (ParseException ignored) {}
        return outputDateTime;
    }

    /**
     * Converts a value shaped like yyyy-MM-ddTHH:mm:ss.SSSZ to yyyy-MM-dd HH:mm:ss. Z is quoted in
     * the pattern, so it matches a literal letter, and parsing and formatting share the default
     * time zone; the clock digits carry over without a shift. On any failure, the input is
     * returned as given.
     */
    private String convertDate(String inputDate) {
        String outputDate = inputDate;
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            // Cuts fractional seconds to three digits before parsing, so .123456Z becomes .123Z
            // and only milliseconds are read.
            Date date = inputFormat.parse(outputDate.replaceFirst("(\\.\\d{3})\\d+Z$", "$1Z"));
            outputDate = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * Posts each row of array as its own JSON request to the store endpoint. Before each post, it
     * removes id, settlement_datetime, void_datetime, created_at and updated_at from that object
     * in place.
     */
    private void storeTrxToServer(JSONArray array) {
        try {
            // Stamps nextSendTime 1200000 ms (twenty minutes) from now before anything is sent, so
            // the stamp is set even if a later row fails.
            SharedPreferenceClass.setLongValue("nextSendTime", System.currentTimeMillis() + 1200000L);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String url = "https://transactions.example/api/store/transactions";
                object.remove("id");
                object.remove("settlement_datetime");
                object.remove("void_datetime");
                object.remove("created_at");
                object.remove("updated_at");
                Request<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, object, TrxHistoryFragment::onStoreTrxResponse, TrxHistoryFragment::onStoreTrxError);
                RequestQueue requestQueue = VolleySingleton.getInstance(getContext()).getRequestQueue();
                // A 90-second timeout with 0 retries, so each row is sent once.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(90000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(jsonObjectRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The response is only read, nothing is done with it
    public static void onStoreTrxResponse(JSONObject response) {
        try {
            response.toString();
            // getInt throws when code is absent or not a number; the catch only prints the trace.
            response.getInt("code");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the error's text and discards it, so a failed upload changes no state here.
     */
    public static void onStoreTrxError(VolleyError error) {
        error.toString();
    }

    // Static entry points of TrxDateComparator.
    public static int compareTrxHistoryDates(SimpleDateFormat sdf, JSONObject o1, JSONObject o2) {
        // Passes straight through, so rows come out newest first and the result is 0 for rows
        // whose datetime cannot be read.
        return compareByTransactionDate(sdf, o1, o2);
    }
}
