/*
 * Shows a point-of-sale card transaction history with status filter tabs, loaded from one or two
 * server endpoints picked by stored flags. getHistoryNew posts merchant and user ids, merges the
 * snake_case reply with locally stored sales and parses it into Transaction objects; getHistoryV2
 * posts a token and device id and parses camelCase 'unSettled' and 'settled' arrays; in both-POS
 * mode the first request's callbacks start the second, and the combined records are sorted newest
 * first. Every parsed record lands in arrayList, and loadTransactionFiltersData copies the subset
 * for the current filter into recyclerList, which backs the adapter, then updates the tab colours
 * and the report button. The static isLoading flag spans the whole fetch chain and keeps onResume
 * from starting a second load while one runs. The report button opens a batch report for settled
 * records or a detail report for the shown list.
 */
package com.eldetec.digikhata.activity.pos.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.pos.BatchReportActivity;
import com.eldetec.digikhata.activity.pos.DetailReportActivity;
import com.eldetec.digikhata.activity.pos.DigiPOSTrxHistoryAdapter;
import com.eldetec.digikhata.activity.pos.TransactionRepository;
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
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a ParentClass, because onResume and onViewCreated cast
 * requireActivity() to it to check connectivity; any other host makes that cast throw
 * ClassCastException.
 */
public class DigiPOSTrxHistoryFragment extends Fragment {

    private TextView tvAll, tvSuccess, tvRefund, tvCancelled, tvSettled,tvNo;
    private RecyclerView recyclerView;
    /**
     * arrayList holds every record parsed by the current load; clientList is a scratch list of the
     * subset that passes the active filter; recyclerList is the list given to the adapter and
     * refilled from clientList on each filter pass.
     */
    private ArrayList<Transaction> clientList, arrayList, recyclerList;
    private DigiPOSTrxHistoryAdapter adapter;
    private LinearLayout linearFilters, linearProgress;
    private Button btnSettlement;
    /**
     * Static, so one value is shared by every instance of this fragment: a fetch sets it true and
     * the last step of the fetch chain sets it false, and onResume starts no fetch while it is
     * true.
     */
    private static boolean isLoading = false;
    /**
     * Tab selected on first display. The click handlers set 'all', 'success', 'refund',
     * 'cancelled' or 'settled'; the switch statements below have no 'all' case, so 'all' and any
     * unknown value fall to their default branch.
     */
    private String filter = "success";

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public DigiPOSTrxHistoryFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_digi_pos_trx_history, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // On first display onViewCreated has already started a fetch and set isLoading, so this
        // check keeps the resume that follows from sending a duplicate request; on later resumes,
        // with the flag cleared, the list is loaded again.
        if (!isLoading && ((ParentClass) requireActivity()).isOnline()) {
            // The flags pick the sources: with isBothPOS, getHistoryNew runs and its callbacks
            // then call getHistoryV2; with only isKhataPOS, getHistoryNew runs alone; with
            // neither, getHistoryV2 runs alone. isBothPOS is tested first, so it wins when both
            // flags are set.
            if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                getHistoryNew();
            } else if (SharedPreferenceClass.getBooleanValue("isKhataPOS", false)) {
                getHistoryNew();
            } else {
                getHistoryV2();
            }
        }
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

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // Created before any fetch starts, because the parsing code adds to arrayList without
        // checking it for null.
        clientList = new ArrayList<>();
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        // The fetch below does not read this flag, but onResume does; resetting it keeps a true
        // value left by an earlier instance from blocking reloads, which matters most when the
        // device is offline here and no fetch runs to clear it.
        isLoading = false;
        // Each tab only re-filters the records already loaded; the settlement button opens the
        // report that matches the current filter.
        tvAll.setOnClickListener(vw -> onAllFilterClicked(vw));
        tvSuccess.setOnClickListener(vw -> onSuccessFilterClicked(vw));
        tvRefund.setOnClickListener(vw -> onRefundFilterClicked(vw));
        tvSettled.setOnClickListener(vw -> onSettledFilterClicked(vw));
        tvCancelled.setOnClickListener(vw -> onCancelledFilterClicked(vw));
        btnSettlement.setOnClickListener(vw -> onSettlementButtonClicked(vw));

        // Offline, no request is sent and the empty-state text becomes the connection message; the
        // list loads only when onResume later runs with a connection.
        if (((ParentClass) requireActivity()).isOnline()) {
            // The same view serves as the offline message, so its normal text is set again
            // whenever a new view goes online.
            tvNo.setText(R.string.no_transactions_to_show);

            if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                getHistoryNew();
            } else if (SharedPreferenceClass.getBooleanValue("isKhataPOS", false)) {
                getHistoryNew();
            } else {
                getHistoryV2();
            }
        } else {
            tvNo.setText("Connect to a network!");
            tvNo.setVisibility(View.VISIBLE);
            linearProgress.setVisibility(View.GONE);
            Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Highlights the tab for the current filter: the chosen tab gets the graybutton background and
     * BtnNewOrange text, the others the rounded gray background and gray text. Unlike
     * changeFilterColors it leaves the settlement button alone, so the tab handlers can call it
     * before the filtered list exists.
     */
    private void changeColors() {
        switch (filter) {
            // A default label written first still runs only when no case matches, since Java picks
            // the branch by value, not by position.
            default:
                tvAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.graybutton));
                tvSuccess.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange));
                tvSuccess.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvRefund.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvCancelled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSettled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));

                break;
            case "success":
                tvAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.graybutton));
                tvRefund.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSuccess.setTextColor(ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange));
                tvRefund.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvCancelled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSettled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));

                break;
            case "refund":
                tvAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.graybutton));
                tvCancelled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSuccess.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvRefund.setTextColor(ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange));
                tvCancelled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSettled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));

                break;
            case "cancelled":
                tvAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.graybutton));
                tvSettled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSuccess.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvRefund.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvCancelled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange));
                tvSettled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));

                break;
            case "settled":
                tvAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.graybutton));

                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSuccess.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvRefund.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvCancelled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSettled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange));

                break;
        }
    }

    /**
     * Same tab highlighting as changeColors, plus the settlement button: it is shown only for
     * 'success', with the detail-report label, and 'settled', with the previous-settlements label,
     * and in both only when recyclerList has records, because the button's handler reads
     * recyclerList.get(0). For every other filter it is hidden.
     */
    private void changeFilterColors() {
        switch (filter) {
            default:
                tvAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.graybutton));
                tvSuccess.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange));
                tvSuccess.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvRefund.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvCancelled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSettled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));

                btnSettlement.setVisibility(View.GONE);

                break;
            case "success":
                tvAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.graybutton));
                tvRefund.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSuccess.setTextColor(ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange));
                tvRefund.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvCancelled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSettled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));

                btnSettlement.setText(R.string.detail_report);
                if (recyclerList.isEmpty()) {
                    btnSettlement.setVisibility(View.GONE);
                } else {
                    btnSettlement.setVisibility(View.VISIBLE);
                }

                break;
            case "refund":
                tvAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.graybutton));
                tvCancelled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSuccess.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvRefund.setTextColor(ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange));
                tvCancelled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSettled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));

                btnSettlement.setVisibility(View.GONE);
                break;
            case "cancelled":
                tvAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.graybutton));
                tvSettled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSuccess.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvRefund.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvCancelled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange));
                tvSettled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));

                btnSettlement.setVisibility(View.GONE);
                break;
            case "settled":
                tvAll.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSuccess.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvRefund.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvCancelled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.gray_25dp_rounded));
                tvSettled.setBackground(ContextCompat.getDrawable(requireActivity(), R.drawable.graybutton));

                tvAll.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSuccess.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvRefund.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvCancelled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayTextColor));
                tvSettled.setTextColor(ContextCompat.getColor(requireActivity(), R.color.BtnNewOrange));

                btnSettlement.setText("Previous Sttlements");
                if (recyclerList.isEmpty()) {
                    btnSettlement.setVisibility(View.GONE);
                } else {
                    btnSettlement.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Rebuilds the list for whatever filter holds when it runs, not when the delayed call was
     * posted.
     */
    private void refreshFilterView() {
        loadTransactionFiltersData(filter);
    }

    /**
     * Posts a JSON body to the purchases endpoint; Volley delivers the reply to
     * onHistoryNewResponse or onHistoryNewError on the main thread.
     */
    private void getHistoryNew() {
        try {
            // In both-POS mode this request is the first of two, so the combined list starts empty
            // here; in single mode onHistoryNewResponse clears it only when the reply reports code
            // 200.
            if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                arrayList.clear();
            }
            // Set before the request is queued so an onResume that runs while it is in flight
            // starts no duplicate.
            isLoading = true;
            String atUserId = SharedPreferenceClass.getValue("atUserId", "");


            // The body carries the stored merchant id under 'mid', the stored user id and the
            // phone number without its plus sign; a missing preference is sent as an empty string.
            String merchantId = SharedPreferenceClass.getValue("farmerMID", "");
            JSONObject object = new JSONObject();
            object.put("mid", merchantId);

            object.put("userId", atUserId);
            object.put("userMobile", MyApplication.phone_without_plus);

            String object_str = object.toString();

            String urlPOST = Urls.urls + "api/purchases/getDigiPosTransaction";
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlPOST,
                    object, response -> {
                    onHistoryNewResponse(response);
                }, error -> {
                onHistoryNewError(error);
            });
            RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity()).getRequestQueue();
            int socketTimeout = 150000;
            // Timeout of 150000 ms with a retry count of -1; Volley retries only while its attempt
            // count stays at or below the maximum, so the request is sent once and a timeout goes
            // straight to the error callback.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            // The reply is never read from or stored in Volley's cache, so each load asks the
            // server again.
            jsonObjectRequest.setShouldCache(false);
            requestQueue.add(jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses 'yyyy-MM-dd HH:mm:ss' in the device's default time zone into epoch milliseconds;
     * Locale.US keeps the parse independent of the device language. An empty string or the '0'
     * default passed by the caller does not match the pattern, so such records get -1 and sort
     * after every parsed time in the newest-first order.
     */
    private long convertToTimestamp(String trxDateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date date = sdf.parse(trxDateTime);
            return date.getTime();
        } catch (ParseException e) {
            return -1; // Return -1 if parsing fails
        }
    }

    /**
     * Turns a code-200 reply into Transaction objects in arrayList, then either hands over to
     * getHistoryV2 in both-POS mode or shows the filtered list. A reply without code 200 leaves
     * arrayList as it was, so in single mode the records of the previous load are shown again, or
     * the empty state if there were none.
     */
    private void onHistoryNewResponse(JSONObject response) {
        response.toString();
        try {
            if (response.getInt("code") == 200) {
                arrayList.clear();
                JSONArray array = response.getJSONArray("data");
                    // Local sales are merged only when getLocalSales returns at least one. If
                    // reading or merging throws, the exception is dropped and the server array is
                    // used alone, since array is reassigned only after the merge returns.
                    try {
                        JSONArray jArray = MyApplication.DA.getLocalSales();
                        if (jArray.length() > 0) {
                            array = consolidateJSONArrays(array, jArray);
                        }
                    } catch (Exception e) {

                    }
                for (int i = 0; i < array.length(); i++) {
                    try {
                        JSONObject data = array.getJSONObject(i);
                        // Scheme names become the two-letter codes MC and VC that the logo code
                        // below checks; comparisons ignore case, and any other scheme is kept as
                        // sent and shown with the generic card logo.
                        String cardType = data.optString("card_scheme", "");
                        if (cardType.equalsIgnoreCase("Master Card")
                                || cardType.equalsIgnoreCase("Mastercard")) {
                            cardType = "MC";
                        } else if (cardType.equalsIgnoreCase("VISA")) {
                            cardType = "VC";
                        }
                        String operationType = data.optString("trx_type", "");
                        // trx_type becomes the operation codes the filters test: PAYMENT gives '1'
                        // and REFUND gives '2'. Any other value is kept as is, so that record
                        // matches neither the success nor the refund filter.
                        if (operationType.equalsIgnoreCase("PAYMENT")) {
                            operationType = "1";
                        } else if (operationType.equalsIgnoreCase("REFUND")) {
                            operationType = "2";
                        }


                        Transaction m = new Transaction();

                        String status = "";
                        String statusCode = data.optString("status_code", "");
                        // Only status code '00' counts as approved; any other code, including a
                        // missing one, marks the record Failure, which places it under the
                        // cancelled filter.
                        if (statusCode.equals("00")) {
                            m.setDeclineReason("Approved");
                            status = "Success";
                        } else {
                            m.setDeclineReason("Failure");
                            status = "Failure";
                        }

                        // A non-numeric amount throws NumberFormatException, and only this record
                        // is skipped.
                        m.setAmount(Double.parseDouble(data.optString("amount", "0")));
                        m.setCardType(cardType);
                        m.setStatus(status);
                        m.setOperationType(operationType);
                        m.setDate(data.optString("transaction_datetime", ""));
                        m.setUpdated_at(data.optString("updated_at", ""));   // the batch report's time (the server's, UTC, of the settle)
                        m.setAuthCode(data.optString("auth_number", ""));
                        m.setDeclineCode(statusCode);

                        // Drives the newest-first sort used when both sources are combined.
                        m.setFinishTimestamp(convertToTimestamp(data.optString("transaction_datetime", "0")));
                        String reconciliationStatus = "";
                        m.setReconciliationStatus("");
                        // -1 stands for a missing flag.
                        int w_settled = data.optInt("w_settled", -1);
                        int is_settled = data.optInt("is_settled", -1);

                        // is_settled decides the bucket: 1 makes a payment 'Settled' and a refund
                        // 'Not_Settled'; 0 makes either 'Not_Settled'; any other value, including
                        // a missing flag, leaves the status empty, which keeps the record out of
                        // both the success and settled filters.
                        if (is_settled == 1) {
                            if (operationType.equals("1")) {
                                reconciliationStatus = "Settled";
                            } else {
                                reconciliationStatus = "Not_Settled";
                            }
                            m.setReconciliationStatus(reconciliationStatus);
                            m.setSettledByBank(operationType.equals("1") && w_settled == 1);
                        } else if (is_settled == 0) {
                            reconciliationStatus = "Not_Settled";
                            m.setReconciliationStatus(reconciliationStatus);
                            m.setSettledByBank(false);
                        }


                        // This sets the value the record keeps whatever is_settled held: only a
                        // payment whose w_settled is 1 counts as settled by the bank.
                        m.setSettledByBank(operationType.equals("1") && w_settled == 1);


                        // The snake_case reply carries no transaction type or status id, so they
                        // get empty text and zero.
                        m.setTransactionType("");
                        m.setRrn(data.optString("rrn", ""));
                        m.setReconciliationStatusId(0);
                        String batch_number = data.optString("batch_no", "");
                        m.setBatchNumber(batch_number);
                        // Grouped into blocks of four for display;
                        // addSpaceAfterEveryFourthCharacter only changes strings of 4 to 16
                        // characters.
                        m.setCardNumber(addSpaceAfterEveryFourthCharacter(data.optString("card_number", "")));
                        m.setMid(data.optString("mid", ""));
                        m.setTid(data.optString("tid", ""));
                        m.setStan(data.optString("stan", ""));
                        m.setPosSerialNumber(data.optString("pos_sn", ""));
                        m.setVersion(data.optString("version", ""));

                        m.setTc(data.optString("tc", ""));
                        m.setAid(data.optString("aid", ""));

                        // Only MC and VC records get an application label; other schemes keep it
                        // empty.
                        m.setApplicationLabel("");

                        if (cardType.equalsIgnoreCase("MC")) {
                            m.setCardLogo(R.drawable.mastercard_logo);
                            m.setCardName("Mastercard");
                            m.setApplicationLabel("Mastercard");
                        } else if (cardType.equalsIgnoreCase("VC")) {
                            m.setCardLogo(R.drawable.visa_logo);
                            m.setCardName("VISA");
                            m.setApplicationLabel("VISA");
                        } else {
                            m.setCardLogo(R.drawable.ic_credit_card_orange);
                            m.setCardName(cardType);
                        }

                        // Any successful record, refunds included, gets the green tick here;
                        // parseData instead draws successful refunds with the red cross.
                        if (status.equalsIgnoreCase("Success")) {
                            m.setStatusLogo(R.drawable.ic_tick);
                            m.setAmountColor(Color.parseColor("#2DAD78"));
                        } else {
                            m.setStatusLogo(R.drawable.ic_cross);
                            m.setAmountColor(Color.parseColor("#E24C4B"));
                        }

                        // Pads one- and two-character batch numbers to three: '7' becomes '007'
                        // and '42' becomes '042'; empty values and longer ones such as '123' stay
                        // as they are.
                        if (!batch_number.isEmpty() && batch_number.length() < 3) {
                            if (batch_number.length() == 1) {
                                m.setBatchNumber("00" + batch_number);
                            } else {
                                m.setBatchNumber("0" + batch_number);
                            }
                        }
                        arrayList.add(m);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    }


            }

            arrayList.size();

            // In both-POS mode the second request starts here and isLoading stays true, so the
            // flag covers both requests and getHistoryV2's handlers finish the display. Otherwise
            // this request is the last one and clears the flag.
            if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                getHistoryV2();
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
            e.printStackTrace();
            if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                getHistoryV2();
            } else {
                isLoading = false;
                if (!arrayList.isEmpty()) {
                    loadTransactionFiltersData(filter);
                } else {
                    linearProgress.setVisibility(View.GONE);
                    tvNo.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * An error here does not stop the both-POS chain: the second request still runs. In single
     * mode the empty state is shown only when no records remain from an earlier load; otherwise
     * the view is left as it was.
     */
    private void onHistoryNewError(VolleyError error) {
        error.toString();

        if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
            getHistoryV2();
        } else {
            isLoading = false;
            if (arrayList.isEmpty()) {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Merges server records (array1) with local ones (array2), using transaction_datetime as the
     * identity key. Server records come first, so when both hold the same timestamp the server
     * copy is kept and the local one dropped; every record of array1 is kept. For example,
     * server times {A, B} and local {B, C} give A, B, C. The result is re-sorted only when at
     * least one local record was added; otherwise the server order is returned as is. A record
     * without transaction_datetime throws JSONException.
     */
    private JSONArray consolidateJSONArrays(JSONArray array1, JSONArray array2) throws JSONException {
        JSONArray combinedArray = new JSONArray();
        JSONArray uniqueObjectsArray = new JSONArray();
        Set<String> uniqueTransactionDates = new HashSet<>();

        for (int i = 0; i < array1.length(); i++) {
            JSONObject obj = array1.getJSONObject(i);
            // Every server record is kept, even two with the same time; the set only notes which
            // times the server already has.
            String transactionDate = obj.getString("transaction_datetime");
            combinedArray.put(obj);
            uniqueTransactionDates.add(transactionDate);
        }

        for (int i = 0; i < array2.length(); i++) {
            JSONObject obj = array2.getJSONObject(i);
            String transactionDate = obj.getString("transaction_datetime");
            // The set also grows with each local record taken, so of two local records with the
            // same time only the first is kept.
            if (!uniqueTransactionDates.contains(transactionDate)) {
                uniqueObjectsArray.put(obj);
                combinedArray.put(obj);
                uniqueTransactionDates.add(transactionDate);
            }
        }

        if(uniqueObjectsArray.length() > 0) {
            // Same pattern as convertToTimestamp, so both orderings read transaction_datetime
            // alike.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            return sortJSONArrayByDate(combinedArray, dateFormat);
        }
        else {
            return combinedArray;
        }
    }

    /**
     * Returns a new array ordered newest first by transaction_datetime. List.sort exists only from
     * API 24 (Android N), so on older devices the array is copied in its current order: server
     * records first, then the added local ones.
     */
    private JSONArray sortJSONArrayByDate(JSONArray array, SimpleDateFormat dateFormat) throws JSONException {
        ArrayList<JSONObject> jsonList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            jsonList.add(array.getJSONObject(i));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            jsonList.sort((o1, o2) -> compareByDate(dateFormat, o1, o2));
        }

        JSONArray sortedArray = new JSONArray();
        for (JSONObject obj : jsonList) {
            sortedArray.put(obj);
        }

        return sortedArray;
    }

    /**
     * Orders two records by transaction_datetime in descending order, so a 10:00 record sorts
     * before a 09:00 record of the same day. A missing key or a time that does not parse makes the
     * pair compare as equal (0).
     */
    private static int compareByDate(SimpleDateFormat dateFormat, JSONObject o1, JSONObject o2) {
        try {
            String dateStr1 = o1.getString("transaction_datetime");
            String dateStr2 = o2.getString("transaction_datetime");

            Date date1 = dateFormat.parse(dateStr1);
            Date date2 = dateFormat.parse(dateStr2);

            if (date1 != null && date2 != null) {
                return date2.compareTo(date1); // Descending order
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }



/**
 * Posts with the stored SDK token and device id as query parameters and no body, using the same
 * single-attempt 150000 ms policy and no caching as getHistoryNew; missing preferences are sent as
 * empty values. Reached through the both-POS chain, isLoading is already true and is simply set
 * again.
 */
private void getHistoryV2() {
        isLoading = true;
        String posID = SharedPreferenceClass.getValue("androidId", "");
        String token = SharedPreferenceClass.getValue("farmerSDKToken", "");
        StringBuilder stringBuilderReload = new StringBuilder();
    stringBuilderReload.append(Urls.urls).append("api/filterTransactionV2?token=")
            .append(token).append("&device_id=");
    String reloadURL = stringBuilderReload
            .append(posID)
            .toString();

    StringRequest stringRequest = new StringRequest(Request.Method.POST, reloadURL, response -> {
        onHistoryV2Response(response);
    }, error -> {
        onHistoryV2Error(error);
    });
    RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity()).getRequestQueue();
    int socketTimeout = 150000;
    RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
    stringRequest.setRetryPolicy(policy);
    stringRequest.setShouldCache(false);
    requestQueue.add(stringRequest);
}

    /**
     * Parses the reply text, appends the 'unSettled' and then the 'settled' array to arrayList
     * through parseData, and shows the filtered list. isLoading is cleared at the end whatever
     * happens, since this handler is the last step of every load that reaches it.
     */
    private void onHistoryV2Response(String response) {
        try{
            JSONObject outerObject = new JSONObject(response);

            if(outerObject.getInt("code") == 200) {
                // In both-POS mode arrayList already holds the records from getHistoryNew, so they
                // are kept and the V2 records appended; in V2-only mode it is cleared first. A
                // reply without code 200 skips this block, and whatever arrayList holds is still
                // shown below.
                if (!SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                    arrayList.clear();
                }
                JSONObject mainObject =  outerObject.getJSONObject("data");

                // Either array may be absent; the has() checks keep a missing key from throwing
                // and losing the other array.
                if(mainObject.has("unSettled")) {
                    JSONArray unsettledArray = mainObject.getJSONArray("unSettled");
                    parseData(unsettledArray);

                }

                if(mainObject.has("settled")) {
                    JSONArray settledArray = mainObject.getJSONArray("settled");
                    parseData(settledArray);
                }

            }
            // Both-POS mode sorts the two concatenated sources newest first by finishTimestamp;
            // V2-only mode keeps the unsettled records before the settled ones in reply order.
            if (!arrayList.isEmpty()) {

                if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
                    Collections.sort(arrayList, DigiPOSTrxHistoryFragment::compareByFinishTimestamp);
                }
                loadTransactionFiltersData(filter);
            } else {
                linearProgress.setVisibility(View.GONE);
                tvNo.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        isLoading = false;
    }

    /**
     * Newest first by finishTimestamp; Long.compare avoids the overflow that subtracting two longs
     * and casting to int could give. Example: 5000, -1 and 0 sort as 5000, 0, -1, so V2 records
     * without a finish time (0) come before New records whose time failed to parse (-1).
     */
    public static int compareByFinishTimestamp(Transaction t1, Transaction t2) {
        return Long.compare(t2.getFinishTimestamp(), t1.getFinishTimestamp());
    }

    /**
     * Ends the load. With no records the empty state is shown. In both-POS mode the records
     * already parsed from getHistoryNew are still sorted and shown though this second request
     * failed. In V2-only mode with records left from an earlier load, the view stays as it was.
     */
    private void onHistoryV2Error(VolleyError error) {
    isLoading = false;
        if (arrayList.isEmpty()) {
        linearProgress.setVisibility(View.GONE);
        tvNo.setVisibility(View.VISIBLE);
    } else if (SharedPreferenceClass.getBooleanValue("isBothPOS", false)) {
        Collections.sort(arrayList, DigiPOSTrxHistoryFragment::compareByFinishTimestamp);
        loadTransactionFiltersData(filter);
    }
}

    /**
     * Rebuilds the shown list from arrayList and stores the filter. 'success' takes payments ('1')
     * with status Success that are Not_Settled; 'refund' takes refunds ('2') with status Success,
     * settled or not; 'cancelled' takes records whose status is Failure, of either kind; 'settled'
     * takes records with decline reason Approved and status Settled; 'all' and other values take
     * every record. Comparisons ignore case. A successful unsettled payment thus shows under
     * 'success' and 'all' only.
     */
    private void loadTransactionFiltersData(String filters) {
        filter = filters;
        // The lists normally exist from onViewCreated; these checks only cover a call made before
        // that.
        if (clientList == null) {
            clientList = new ArrayList<>();
        } else {
            clientList.clear();
        }
        switch (filters) {
            default:
                clientList.addAll(arrayList);
                break;
            case "success":
                for (int i = 0; i < arrayList.size(); i++) {
                    String status = arrayList.get(i).getStatus();
                    String reconciliationStatus = arrayList.get(i).getReconciliationStatus();
                    if (arrayList.get(i).getOperationType().equals("1") && status.equalsIgnoreCase("Success")
                            && reconciliationStatus.equalsIgnoreCase("Not_Settled")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;
            case "refund":
                for (int i = 0; i < arrayList.size(); i++) {
                    String status = arrayList.get(i).getStatus();
                    if (arrayList.get(i).getOperationType().equals("2") && status.equalsIgnoreCase("Success")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;
            case "cancelled":
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getStatus().equalsIgnoreCase("Failure")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;
            case "settled":
                for (int i = 0; i < arrayList.size(); i++) {
                    String reconciliationStatus = arrayList.get(i).getReconciliationStatus();
                    if (arrayList.get(i).getDeclineReason().equalsIgnoreCase("Approved")
                            && reconciliationStatus.equalsIgnoreCase("Settled")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;
        }

        // Later passes refill this same object, the one the adapter was built with, and then
        // notify the adapter.
        if (recyclerList == null) {
            recyclerList = new ArrayList<>();
        } else {
            recyclerList.clear();
        }
        recyclerList.addAll(clientList);
        try {
            // The adapter is created on the first filter pass and receives this fragment as its
            // third argument; an exception here is printed and the visibility updates below still
            // run.
            if (adapter == null) {
                adapter = new DigiPOSTrxHistoryAdapter(requireActivity(), recyclerList, this);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        linearFilters.setVisibility(View.VISIBLE);
        if (recyclerList.isEmpty()) {
            tvNo.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the empty-state text's space in the layout.
            tvNo.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        linearProgress.setVisibility(View.GONE);
        // Runs last because the settlement button's visibility depends on recyclerList being
        // refilled.
        changeFilterColors();
    }

    /**
     * Each tab handler follows these steps: ignore a tap on the tab already selected, empty the
     * shown list, highlight the new tab, show the progress indicator and hide the list and button,
     * then rebuild from arrayList after 800 ms. No request is sent; only records already loaded
     * are filtered.
     */
    private void onAllFilterClicked(View vw) {
        if (!filter.equals("all")) {
            filter = "all";
            // Before the first load the adapter is still null and notifyDataSetChanged throws; the
            // catch lets the switch go on, and the delayed rebuild creates the adapter.
            try {
                recyclerList.clear();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            changeColors();
            linearProgress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            btnSettlement.setVisibility(View.GONE);
            // The Handler is bound to the looper of the main thread, which runs this click. Since
            // the rebuild reads filter when it runs, tapping Refund and then Cancelled within 800
            // ms makes both delayed runs show the cancelled list.
            new Handler().postDelayed(() -> refreshFilterView(), 800);
        }
    }


    /**
     * Same steps as onAllFilterClicked; the rebuild for this tab can bring back the detail-report
     * button.
     */
    private void onSuccessFilterClicked(View vw) {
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
            btnSettlement.setVisibility(View.GONE);
            new Handler().postDelayed(() -> refreshFilterView(), 800);
        }
    }

    /**
     * Same steps as onAllFilterClicked; the settlement button stays hidden after this tab's
     * rebuild.
     */
    private void onRefundFilterClicked(View vw) {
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
            btnSettlement.setVisibility(View.GONE);
            new Handler().postDelayed(() -> refreshFilterView(), 800);

        }
    }

    /**
     * Same steps as onAllFilterClicked; the rebuild for this tab can show the previous-settlements
     * button.
     */
    private void onSettledFilterClicked(View vw) {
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
            btnSettlement.setVisibility(View.GONE);
            new Handler().postDelayed(() -> refreshFilterView(), 800);

        }
    }

    /**
     * Same steps as onAllFilterClicked; the button stays hidden after this tab's rebuild.
     */
    private void onCancelledFilterClicked(View vw) {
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
            btnSettlement.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            new Handler().postDelayed(() -> refreshFilterView(), 800);

        }
    }


    /**
     * The button is visible only for the success and settled filters with a non-empty list, which
     * keeps recyclerList.get(0) from running on an empty list. 'settled' hands every loaded
     * record, not only the settled ones shown, to TransactionRepository and opens the batch
     * report; otherwise the shown records go as a Serializable extra, with the first record's
     * batch number and POS serial number and the filter name.
     */
    private void onSettlementButtonClicked(View vw) {
        if (filter.equals("settled")) {
            TransactionRepository.getInstance().setTransactions(arrayList);
            startActivity(new Intent(requireActivity(), BatchReportActivity.class));
        } else {
            Intent intent = new Intent(requireActivity(), DetailReportActivity.class);
            intent.putExtra("batchNumber", recyclerList.get(0).getBatchNumber());
            intent.putExtra("transactionList", recyclerList);
            intent.putExtra("pos", recyclerList.get(0).getPosSerialNumber());
            intent.putExtra("screen", filter);
            startActivity(intent);
        }
    }

    /**
     * Converts V2 records, which use camelCase keys and already carry status, operation, decline
     * and reconciliation values, into Transaction objects appended to arrayList. Unlike the
     * snake_case path nothing is mapped: card type and operation type are taken as sent. A missing
     * or non-numeric amount gives 0.0 here through optDouble, where the other path skips the
     * record.
     */
    private void parseData(JSONArray transactionsArray) {
        for (int i = 0; i < transactionsArray.length(); i++) {
            try {
                JSONObject data = transactionsArray.getJSONObject(i);
                String cardType = data.optString("cardType", "");
                String status = data.optString("status", "");
                String operationType = data.optString("operationType", "");

                Transaction m = new Transaction();
                m.setTrxId(data.optString("trxId", ""));
                m.setTrxTimestamp(data.optLong("trxTimestamp", 0L));
                m.setAmount(data.optDouble("amount", 0.0));
                m.setCardType(cardType);
                m.setCardSequenceNumber(data.optString("cardSequenceNumber", ""));
                m.setTsn(data.optString("tsn", ""));
                m.setMerchantId(data.optString("merchantId", ""));
                m.setTerminalId(data.optString("terminalId", ""));
                m.setLoggedUserId(data.optString("loggedUserId", ""));
                m.setOutLetId(data.optString("outLetId", ""));
                m.setStatus(status);
                m.setOperationType(data.optString("operationType", ""));
                m.setTrxReferenceId(data.optString("trxReferenceId", ""));

                m.setTrxCashBackAmount(data.optString("trx_cashBackAmount", ""));
                m.setDate(data.optString("date", ""));
                m.setLocation(data.optString("location", ""));
                m.setAuthCode(data.optString("authCode", ""));
                // Kept as sent; the settled filter requires it to equal 'Approved', ignoring case.
                m.setDeclineReason(data.optString("declineReason", ""));
                m.setDeclineCode(data.optString("declineCode", ""));
                // A missing value becomes 0, which the both-POS sort places after every positive
                // time.
                m.setFinishTimestamp(data.optLong("finishTimestamp", 0L));
                // Kept as sent; the success and settled filters compare it with 'Not_Settled' and
                // 'Settled', ignoring case.
                m.setReconciliationStatus(data.optString("reconciliationStatus", ""));
                // the batch report shows a settled batch's settlement time, else its first row's updated_at
                m.setSettlementDateTime(data.optString("settlementDateTime", ""));
                m.setUpdated_at(data.optString("updated_at", ""));
                m.setTransactionType(data.optString("transactionType", ""));
                m.setRrn(data.optString("rrn", ""));
                m.setReconciliationStatusId(data.optInt("reconciliationStatusId", 0));
                String batch_number = data.optString("batchNumber", "");
                m.setBatchNumber(batch_number);
                m.setCardNumber(addSpaceAfterEveryFourthCharacter(data.optString("cardNumber", "")));
                m.setMid(data.optString("mid", ""));
                m.setTid(data.optString("tid", ""));
                m.setStan(data.optString("stan", ""));
                m.setPosSerialNumber(data.optString("posSerialNumber", ""));
                m.setApplicationLabel(data.optString("applicationLabel", ""));

                // Only the codes MC and VC, ignoring case, get brand logos; other card types show
                // the generic logo with the card type as their name. The application label is left
                // as the reply gave it.
                if (cardType.equalsIgnoreCase("MC")) {
                    m.setCardLogo(R.drawable.mastercard_logo);
                    m.setCardName("Mastercard");
                } else if (cardType.equalsIgnoreCase("VC")) {
                    m.setCardLogo(R.drawable.visa_logo);
                    m.setCardName("VISA");
                } else {
                    m.setCardLogo(R.drawable.ic_credit_card_orange);
                    m.setCardName(cardType);
                }

                // Successful refunds get the red cross and red amount like failures; other
                // successful operations get the green tick.
                if (status.equalsIgnoreCase("Success")) {

                    if (operationType.equals("2")) {
                        m.setStatusLogo(R.drawable.ic_cross);
                        m.setAmountColor(Color.parseColor("#E24C4B"));
                    } else {
                        m.setStatusLogo(R.drawable.ic_tick);
                        m.setAmountColor(Color.parseColor("#2DAD78"));
                    }

                } else {
                    m.setStatusLogo(R.drawable.ic_cross);
                    m.setAmountColor(Color.parseColor("#E24C4B"));
                }

                // Same three-character padding as the snake_case path: '5' becomes '005'.
                if (!batch_number.isEmpty() && batch_number.length() < 3) {
                    if (batch_number.length() == 1) {
                        m.setBatchNumber("00" + batch_number);
                    } else {
                        m.setBatchNumber("0" + batch_number);
                    }
                }
                arrayList.add(m);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Splits the text into blocks of four with one space between blocks and none at the end.
     * Example: '1234567890123456' becomes '1234 5678 9012 3456', '12345678' becomes '1234 5678',
     * and '1234' stays '1234' because no space follows the last character. Strings shorter than 4
     * or longer than 16 come back unchanged.
     */
    private String addSpaceAfterEveryFourthCharacter(String originalString) {
        // Check if the length of the string is between 4 and 16
        int length = originalString.length();
        if (length < 4 || length > 16) {
            return originalString; // Return the original string if the length is not within the range
        }
        // Use StringBuilder for efficient string manipulation
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < originalString.length(); i++) {
            // Append the character
            result.append(originalString.charAt(i));
            // Add space after every fourth character, except for the last character
            if ((i + 1) % 4 == 0 && i + 1 != originalString.length()) {
                result.append(" ");
            }
        }
        return result.toString();
    }

    // Static entry points of TrxDateComparator.
    public static int compareDigiPosHistoryDates(SimpleDateFormat dateFormat, JSONObject o1, JSONObject o2) {
        // Gives the same descending, zero-on-failure ordering as compareByDate through a public
        // static method.
        return compareByDate(dateFormat, o1, o2);
    }
}
