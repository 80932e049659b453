/*
 * Shows the terminal's card transaction history, fetched from a payment gateway, under five filter
 * tabs: all, success, refund, cancelled and settled. getNewHistory posts the merchant and terminal
 * IDs, and onHistoryResponse turns each returned row into a Transaction in arrayList.
 * loadTransactionFiltersData then copies the rows that match the current filter into recyclerList,
 * which backs the RecyclerView adapter. A tab click clears the shown rows and reloads through
 * loadTransactionFiltersData after a short delay. The bottom button opens either a batch report or
 * a detail report, depending on the filter. The static isLoading flag keeps a second history
 * request from starting while one is running.
 */
package com.eldetec.digikhata.activity.pos.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.pos.BatchReportActivity;
import com.eldetec.digikhata.activity.pos.DetailReportActivity;
import com.eldetec.digikhata.activity.pos.RationTransactionsHistoryAdapter;
import com.eldetec.digikhata.activity.pos.TransactionRepository;
import com.eldetec.digikhata.model.Transaction;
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
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import com.eldetec.digikhata.utilis.DatabaseAndTabHelpers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment holds three lists. arrayList keeps every parsed transaction, clientList holds the
 * rows that pass the current filter, and recyclerList is the list the adapter shows.
 */
public class RationTrxHistoryFragment extends Fragment {
    private RecyclerView recyclerView;
    private TextView tvNo;
    /**
     * Every transaction from the last history response, newest first after the reversal in
     * onHistoryResponse. Each filter reads from this list, and the settled batch report receives
     * the whole of it.
     */
    private ArrayList<Transaction> arrayList;
    private TextView tvAll, tvSuccess, tvRefund, tvCancelled, tvSettled;
    /**
     * The selected tab, one of "all", "success", "refund", "cancelled" or "settled". It starts on
     * "success", so the first load shows successful, unsettled sales.
     */
    private String filter = "success";
    /**
     * clientList is created by BusinessUtils.setLayoutManagerAndCreateList and rebuilt on every
     * filter load. recyclerList is handed to the adapter when the adapter is built, and is later
     * cleared and refilled in place before notifyDataSetChanged.
     */
    private ArrayList<Transaction> clientList, recyclerList;
    private RationTransactionsHistoryAdapter adapter;
    /**
     * Because the field is static, one flag is shared by every instance of this fragment. It is
     * set while a history request is running and cleared in both the success and error callbacks.
     */
    private static boolean isLoading;
    private LinearLayout linearFilters, linearProgress;
    private Button btnSettlement;

    /**
     * Only inflates the layout; onViewCreated looks up the views and wires them.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trx_history, container, false);
    }

    /**
     * Fetches fresh history each time the fragment resumes while online. onViewCreated runs before
     * onResume and has already started a request, and the isLoading check keeps a second request
     * from being sent on first display.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (!isLoading && ((ParentClass) requireActivity()).isOnline()) {
            getNewHistory();
        }
    }

    /**
     * Looks up the views, creates empty lists and clears the loading flag, then binds each filter
     * tab to its click handler. If the device is online it fetches history; otherwise it shows the
     * offline message and hides the progress view, so no request is made.
     */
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

        clientList = BusinessUtils.setLayoutManagerAndCreateList(recyclerView,
                new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        isLoading = false;

        tvAll.setOnClickListener(v -> onAllFilterClick(v));
        tvSuccess.setOnClickListener(v -> onSuccessFilterClick(v));
        tvRefund.setOnClickListener(v -> onRefundFilterClick(v));
        tvSettled.setOnClickListener(v -> onSettledFilterClick(v));
        tvCancelled.setOnClickListener(v -> onCancelledFilterClick(v));
        btnSettlement.setOnClickListener(v -> onSettlementButtonClick(v));

        if (((ParentClass) requireActivity()).isOnline()) {
            tvNo.setText(R.string.no_transactions_to_show);
            getNewHistory();
        } else {
            tvNo.setText("Connect to a network!");
            tvNo.setVisibility(View.VISIBLE);
            linearProgress.setVisibility(View.GONE);
            Toast.makeText(requireActivity(), "No internet!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Marks loading as started, builds a JSON body from the stored merchant and terminal IDs, and
     * clears arrayList before sending. Because of that, a failed request leaves the list empty.
     * The POST is answered by onHistoryResponse or onHistoryError on the main thread.
     */
    private void getNewHistory() {
        isLoading = true;
        // A missing preference yields an empty string, and the request is still sent with it.
        String mid = SharedPreferenceClass.getValue("farmerMID", "");
        String tid = SharedPreferenceClass.getValue("farmerTID2", "");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("merchant", mid);
            jsonObject.put("terminal_id", tid);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        arrayList.clear();

        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST,
                "https://pos-gateway.example/api/v1/public/gethistory", jsonObject,
                response -> onHistoryResponse(response),
                error -> onHistoryError(error));
        RequestQueue requestQueue = VolleySingleton.getInstance(requireActivity()).getRequestQueue();
        // Sets a 60-second timeout, zero retries and a backoff multiplier of 1, so a slow or
        // failed request is reported once, without a retry. Caching is also off, so each call
        // reaches the server.
        request.setRetryPolicy(new DefaultRetryPolicy(60000, 0, 1));
        request.setShouldCache(false);
        requestQueue.add(request);
    }

    /**
     * Parses the rows only when the response code is the string "200". It maps each row to a
     * Transaction, then reverses the list and, if any voids were seen, gives voids the settlement
     * time of a sale in the same batch. Any exception ends parsing at that point, and the rows
     * added so far are kept. Afterwards the current filter is applied, or the empty message is
     * shown if nothing was parsed.
     */
    private void onHistoryResponse(JSONObject response) {
        try {
            // Counts rows mapped to operation type "2" (voids). The batch settlement back-fill
            // below runs only when this is above zero.
            int refundCount = 0;

            // A missing "code" key throws and is caught below. A "200" response without "data" or
            // without "rows" leaves arrayList empty.
            JSONObject data = response.getString("code").equals("200") ? response.getJSONObject("data") : null;
            if (data != null && data.has("rows")) {
                JSONArray rows = data.getJSONArray("rows");

                for (int j = 0; j < rows.length(); j++) {
                    JSONObject rowObject = rows.getJSONObject(j);

                    String card_scheme = rowObject.optString("card_scheme", "");
                    // Normalises the scheme name: "Master Card" or "Mastercard", in any case,
                    // becomes "MC", and "VISA" becomes "VC". Any other scheme is kept as sent, and
                    // the logo block further down relies on these short forms.
                    card_scheme = card_scheme.equalsIgnoreCase("Master Card") ||
                            card_scheme.equalsIgnoreCase("Mastercard") ? "MC" :
                            (card_scheme.equalsIgnoreCase("VISA") ? "VC" : card_scheme);
                    String transaction_type = rowObject.optString("transaction_type", "");
                    String transaction_status = rowObject.optString("transaction_status", "");

                    // A voided sale and a plain void both become "2", and any other sale becomes
                    // "1". Any other transaction type is stored as the raw text, so it matches
                    // neither the success nor the refund filter.
                    String operationType;
                    if (transaction_type.equalsIgnoreCase("Sales")) {
                        if (transaction_status.equalsIgnoreCase("Void")) {
                            operationType = "2";
                            refundCount++;
                        } else {
                            operationType = "1";
                        }
                    } else if (transaction_type.equalsIgnoreCase("Void")) {
                        operationType = "2";
                        refundCount++;
                    } else {
                        operationType = transaction_type;
                    }

                    Transaction transactionObject = new Transaction();

                    String responseCode = rowObject.optString("response_code", "");
                    // Only response code "00" counts as success. Every other code, including an
                    // empty one, is treated as a failure, and the same split sets the decline
                    // reason to "Approved" or "Failure".
                    String status = responseCode.equals("00") ? "Success" : "Failure";
                    transactionObject.setDeclineReason(status.equals("Success") ? "Approved" : "Failure");

                    // A missing server ID becomes "0". An amount that is not numeric makes
                    // parseDouble throw, which stops the loop at this row.
                    transactionObject.setTrxId(String.valueOf(rowObject.optInt("transaction_server_id", 0)));
                    transactionObject.setAmount(Double.parseDouble(rowObject.optString("amount", "0")));
                    transactionObject.setCardType(card_scheme);
                    transactionObject.setStatus(status);
                    transactionObject.setOperationType(operationType);

                    // transaction_date has no year, the current year fills the yy part of the
                    // pattern; a month later than the current one belongs to the previous year
                    String datePart = rowObject.optString("transaction_date", "");
                    Calendar now = Calendar.getInstance();
                    int year = now.get(Calendar.YEAR);
                    // For example, in March a row dated "11…" compares greater than "03", so it is
                    // given the previous year's two-digit year.
                    if (datePart.length() >= 2 && datePart.substring(0, 2).compareTo(
                            String.format(Locale.US, "%02d", now.get(Calendar.MONTH) + 1)) > 0) {
                        year--;
                    }
                    String dateString = datePart + String.format(Locale.US, "%02d", year % 100) + " " +
                            rowObject.optString("transaction_time", "");
                    // Example: in 2025, date "0315" and time "142530" give "031525 142530", which becomes
                    // "2025-03-15 14:25:30". If parsing fails, the raw string is kept and
                    // convertToTimestamp yields -1.
                    String formattedDate = dateFormat_month_eng("MMddyy HHmmss",
                            "yyyy-MM-dd HH:mm:ss", dateString);
                    transactionObject.setDate(formattedDate);

                    String settlementDate = rowObject.optString("settlement_date", "");
                    // The literal text "null" is treated as having no settlement date, so the
                    // field stays an empty string rather than being formatted.
                    settlementDate = settlementDate.equalsIgnoreCase("null") ? "" : settlementDate;
                    transactionObject.setSettlementDateTime("");
                    if (!settlementDate.isEmpty()) {
                        // Both settlement and void times are parsed with the same pattern and
                        // shifted back five hours before being stored. If parsing fails, the raw
                        // text is stored instead.
                        String formattedSettlementDate = formatSettlementDateTime("yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd HH:mm:ss", settlementDate, true);
                        transactionObject.setSettlementDateTime(formattedSettlementDate);
                    }

                    String voidDate = rowObject.optString("void_date", "");
                    voidDate = voidDate.equalsIgnoreCase("null") ? "" : voidDate;
                    transactionObject.setVoidDateTime("");
                    if (!voidDate.isEmpty()) {
                        String formattedVoidDate = formatSettlementDateTime("yyyy-MM-dd HH:mm:ss",
                                "yyyy-MM-dd HH:mm:ss", voidDate, true);
                        transactionObject.setVoidDateTime(formattedVoidDate);
                    }

                    transactionObject.setAuthCode(rowObject.optString("auth_number", ""));
                    transactionObject.setDeclineCode(responseCode);

                    // The list view relies on this epoch millisecond value; a date that could not
                    // be reformatted gives -1.
                    long timestamp = convertToTimestamp(formattedDate);
                    transactionObject.setFinishTimestamp(timestamp);

                    transactionObject.setReconciliationStatus("");

                    int hasSettled = rowObject.optInt("has_settled", -1);

                    // Only settlement status "520" marks a row as settled, and only for sales. A
                    // void in a "520" batch stays Not_Settled. settledByBank also needs
                    // has_settled to equal 1, and a missing value defaults to -1.
                    String settlementStatus = rowObject.optString("settlement_status", "");
                    if (settlementStatus.equals("520")) {
                        if (operationType.equals("1")) {
                            transactionObject.setReconciliationStatus("Settled");
                        } else {
                            transactionObject.setReconciliationStatus("Not_Settled");
                        }

                        boolean settledByBank = operationType.equals("1") && hasSettled == 1;
                        transactionObject.setSettledByBank(settledByBank);
                    } else {
                        transactionObject.setReconciliationStatus("Not_Settled");
                        transactionObject.setSettledByBank(false);
                    }

                    transactionObject.setTransactionType("");

                    transactionObject.setRrn(rowObject.optString("rrn", ""));

                    transactionObject.setReconciliationStatusId(0);


                    String batchNo = rowObject.optString("batch_no", "");
                    transactionObject.setBatchNumber(batchNo);

                    String originalCardNumber = rowObject.optString("card_number", "");
                    // Masks the middle digits of a 16-digit card number, then groups it in fours.
                    // For example, "1234567812343456" becomes "12345678xxxx3456" and then "1234
                    // 5678 xxxx 3456".
                    String intermediateMaskedCardNumber = maskCardNumber(originalCardNumber);
                    String finalMaskedCardNumber = addSpaceAfterEveryFourthCharacter(intermediateMaskedCardNumber);

                    transactionObject.setCardNumber(finalMaskedCardNumber);
                    transactionObject.setMid(rowObject.optString("merchant_id", ""));
                    transactionObject.setTid(rowObject.optString("terminal_id", ""));

                    transactionObject.setStan(rowObject.optString("stan", ""));

                    // The POS serial comes from the stored device ID rather than from the row, so
                    // every transaction carries this device's value.
                    transactionObject.setPosSerialNumber(SharedPreferenceClass.getValue("androidId", ""));

                    transactionObject.setVersion("9.2.0");
                    transactionObject.setTc(rowObject.optString("application_cryptogram", ""));
                    transactionObject.setAid(rowObject.optString("aid", ""));

                    transactionObject.setCreated_at("");
                    transactionObject.setUpdated_at("");
                    transactionObject.setApplicationLabel("");

                    // The scheme codes set above pick the logo and display name. Unknown schemes
                    // get a generic card icon, their raw name, and an empty application label.
                    if (card_scheme.equalsIgnoreCase("MC")) {
                        transactionObject.setCardLogo(R.drawable.mastercard_logo);
                        transactionObject.setCardName("Mastercard");
                        transactionObject.setApplicationLabel("Mastercard");
                    } else if (card_scheme.equalsIgnoreCase("VC")) {
                        transactionObject.setCardLogo(R.drawable.ic_visa);
                        transactionObject.setCardName("VISA");
                        transactionObject.setApplicationLabel("VISA");
                    } else {
                        transactionObject.setCardLogo(R.drawable.ic_credit_card_orange);
                        transactionObject.setCardName(card_scheme);
                    }

                    // Green amounts with a tick mark successes; red amounts with a cross mark
                    // failures.
                    if (status.equalsIgnoreCase("Success")) {
                        transactionObject.setStatusLogo(R.drawable.ic_tick);
                        transactionObject.setAmountColor(Color.parseColor("#2DAD78"));
                    } else {
                        transactionObject.setStatusLogo(R.drawable.ic_cross);
                        transactionObject.setAmountColor(Color.parseColor("#E24C4B"));
                    }

                    // Left-pads short batch numbers to three digits: "7" becomes "007" and "42"
                    // becomes "042". Longer or empty values are left as they are. The back-fill
                    // map below is keyed on these padded values.
                    if (!batchNo.isEmpty() && batchNo.length() < 3) {
                        if (batchNo.length() == 1) {
                            transactionObject.setBatchNumber("00" + batchNo);
                        } else {
                            transactionObject.setBatchNumber("0" + batchNo);
                        }
                    }

                    arrayList.add(transactionObject);
                }

            }

            if (!arrayList.isEmpty()) {
                // Reverses the server's row order; the view then shows the rows in this reversed
                // order.
                Collections.reverse(arrayList);

                // First maps each batch number to the settlement time of a sale in that batch. If
                // several sales in one batch are settled, the last one in list order wins. Then
                // every void without a settlement time takes its batch's time. For example, a void
                // in batch "005" receives the time of a settled sale in "005".
                if (refundCount > 0) {
                    Map<String, String> batchToSettlementMap = new HashMap<>();

                    for (Transaction transactionObject : arrayList) {
                        if ("1".equals(transactionObject.getOperationType()) &&
                                !transactionObject.getSettlementDateTime().isEmpty()) {
                            batchToSettlementMap.put(transactionObject.getBatchNumber(),
                                    transactionObject.getSettlementDateTime());
                        }
                    }

                    for (Transaction transactionObject : arrayList) {
                        if ("2".equals(transactionObject.getOperationType()) &&
                                transactionObject.getSettlementDateTime().isEmpty()) {
                            String settlementDateTime = batchToSettlementMap.get(transactionObject.getBatchNumber());
                            if (settlementDateTime != null) {
                                transactionObject.setSettlementDateTime(settlementDateTime);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.toString();
        }

        // Cleared after parsing, whether parsing succeeded or not, so a later resume can fetch
        // again.
        isLoading = false;

        // With rows present, the current filter populates the list and hides the progress view.
        // Otherwise only the empty message is shown.
        if (!arrayList.isEmpty()) {
            loadTransactionFiltersData(filter);
        } else {
            linearProgress.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the loading flag and hides the progress view. The empty message appears only when no
     * rows are held; since getNewHistory clears arrayList before each request, a failed request
     * always leaves it empty.
     */
    private void onHistoryError(VolleyError error) {
        isLoading = false;

        linearProgress.setVisibility(View.GONE);
        if (arrayList.isEmpty()) {
            tvNo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Re-formats a date string from one pattern to another in the US locale. Parse failures and
     * null results return the input unchanged.
     */
    private String dateFormat_month_eng(String oldFormat, String newFormat, String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(oldFormat, Locale.US);
        SimpleDateFormat formatter = new SimpleDateFormat(newFormat, Locale.US);
        Date dateTemp;

        try {
            dateTemp = sdf.parse(date);
            if (dateTemp != null) {
                return formatter.format(dateTemp);
            }
        } catch (ParseException e) {
            return date;
        }

        return date;
    }

    /**
     * Works like dateFormat_month_eng, but can subtract five hours on the way. For example,
     * "2025-03-15 02:00:00" becomes "2025-03-14 21:00:00", because Calendar carries the change
     * across midnight. Unparseable input is returned as it is.
     */
    private String formatSettlementDateTime(String oldFormat, String newFormat, String date, boolean subtractFiveHours) {
        SimpleDateFormat sdf = new SimpleDateFormat(oldFormat, Locale.US);
        SimpleDateFormat formatter = new SimpleDateFormat(newFormat, Locale.US);
        Date dateTemp;

        try {
            dateTemp = sdf.parse(date);
            if (dateTemp != null) {
                if (subtractFiveHours) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(dateTemp);
                    calendar.add(Calendar.HOUR_OF_DAY, -5);
                    return formatter.format(calendar.getTime());
                }
                return formatter.format(dateTemp);
            }
        } catch (ParseException e) {
            return date;
        }

        return date;
    }

    /**
     * Parses the reformatted transaction date into epoch milliseconds. It returns -1 when the text
     * does not match the pattern, for example when the raw date string was kept after a failed
     * reformat.
     */
    private long convertToTimestamp(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date date = sdf.parse(dateString);
            return date.getTime();
        } catch (ParseException e) {
            return -1L;
        }
    }

    /**
     * Only a 16-character number is masked. The pieces passed along are the first eight
     * characters, four x's, and everything from index 12 on. Any other length comes back
     * unchanged.
     */
    private String maskCardNumber(String cardNumber) {
        if (cardNumber.length() == 16) {
            return android.support.v4.media.StringJoins.concat(cardNumber.substring(0, 8),
                    "xxxx", cardNumber.substring(12));
        }
        return cardNumber;
    }

    /**
     * Inserts a space after every fourth character, but not after the last one. For example, 16
     * characters give "aaaa bbbb cccc dddd". Strings shorter than 4 or longer than 16 are returned
     * untouched.
     */
    private String addSpaceAfterEveryFourthCharacter(String number) {
        if (number.length() < 4 ||
                (number.length() > 16)) {
            return number;
        }

        StringBuilder formattedNumber = new StringBuilder();
        int counter = 0;

        for (char chr : number.toCharArray()) {
            formattedNumber.append(chr);
            counter++;

            // The length check stops a trailing space when the length is a multiple of four.
            if (counter % 4 == 0 && counter != number.length()) {
                formattedNumber.append(" ");
            }
        }

        return formattedNumber.toString();
    }

    /**
     * Each tab handler does nothing if its filter is already selected. Otherwise it clears the
     * shown rows, restyles the tabs, shows the progress view, hides the list and the settlement
     * button, and reloads the filter 800 ms later.
     */
    private void onAllFilterClick(View view) {
        if (!filter.equals("all")) {
            filter = "all";
            // Before the first successful load the adapter is null. The exception is caught so the
            // tab switch still goes ahead.
            try {
                recyclerList.clear();
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
            changeColors();
            linearProgress.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // The object returned after hiding the button schedules the reload with postDelayed.
            // Until it runs, only the progress view is visible.
            BusinessUtils.setButtonVisibilityWithHandler(btnSettlement, View.GONE)
                    .postDelayed(() -> reloadFilteredTransactionsAfterAll(), 800);
        }
    }

    /**
     * Same sequence as the all tab, switching to successful, unsettled sales.
     */
    private void onSuccessFilterClick(View view) {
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
                    .postDelayed(() -> reloadFilteredTransactionsAfterSuccess(), 800);
        }
    }

    /**
     * Same sequence, switching to successful voids.
     */
    private void onRefundFilterClick(View view) {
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
                    .postDelayed(() -> reloadFilteredTransactionsAfterRefund(), 800);
        }
    }

    /**
     * Same sequence, switching to failed transactions of any type.
     */
    private void onCancelledFilterClick(View view) {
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
                    .postDelayed(() -> reloadFilteredTransactionsAfterCancelled(), 800);
        }
    }

    /**
     * Same sequence, switching to settled sales.
     */
    private void onSettledFilterClick(View view) {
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
                    .postDelayed(() -> reloadFilteredTransactionsAfterSettled(), 800);
        }
    }

    /**
     * The button can only be pressed while visible, which changeFilterColors allows only on the
     * success and settled tabs with at least one row. That is why reading the first shown row is
     * safe here. The settled tab passes the full unfiltered list through the repository singleton,
     * while the other tab passes the shown list and filter name as intent extras.
     */
    private void onSettlementButtonClick(View view) {
        if (filter.equals("settled")) {
            TransactionRepository.getInstance().setTransactions(arrayList);

            Intent intent = new Intent(requireActivity(), BatchReportActivity.class);
            startActivity(intent);

        } else {
            Intent intent = new Intent(requireActivity(), DetailReportActivity.class);
            // The batch number and POS serial sent to the detail report are taken from the first
            // shown row only.
            intent.putExtra("batchNumber", recyclerList.get(0).getBatchNumber());
            intent.putExtra("transactionList", recyclerList);
            intent.putExtra("pos", recyclerList.get(0).getPosSerialNumber());
            intent.putExtra("screen", filter);
            startActivity(intent);
        }
    }

    /**
     * Only restyles the tabs for the new filter. It runs at click time, before any rows are
     * loaded, so it leaves the button alone.
     */
    private void changeColors() {
        switch (filter) {
            case "success":
                setTransactionFiltersData(tvSuccess, tvAll, tvRefund, tvCancelled, tvSettled);
                break;

            case "refund":
                setTransactionFiltersData(tvRefund, tvAll, tvSuccess, tvCancelled, tvSettled);
                break;

            case "cancelled":
                setTransactionFiltersData(tvCancelled, tvAll, tvSuccess, tvRefund, tvSettled);
                break;

            case "settled":
                setTransactionFiltersData(tvSettled, tvAll, tvSuccess, tvRefund, tvCancelled);
                break;

            default:
                setTransactionFiltersData(tvAll, tvSuccess, tvRefund, tvCancelled, tvSettled);
                break;
        }
    }

    /**
     * Restyles the tabs and sets the button once the filtered rows are known. The button shows as
     * "detail report" on success and as the previous-settlements entry on settled, in both cases
     * only if rows exist. The other tabs hide it.
     */
    private void changeFilterColors() {
        switch (filter) {
            case "success":
                setTransactionFiltersData(tvSuccess, tvAll, tvRefund, tvCancelled, tvSettled);
                btnSettlement.setText(R.string.detail_report);
                btnSettlement.setVisibility(recyclerList.isEmpty() ? View.GONE : View.VISIBLE);
                break;

            case "refund":
                setTransactionFiltersData(tvRefund, tvAll, tvSuccess, tvCancelled, tvSettled);
                btnSettlement.setVisibility(View.GONE);
                break;

            case "cancelled":
                setTransactionFiltersData(tvCancelled, tvAll, tvSuccess, tvRefund, tvSettled);
                btnSettlement.setVisibility(View.GONE);
                break;

            case "settled":
                setTransactionFiltersData(tvSettled, tvAll, tvSuccess, tvRefund, tvCancelled);
                btnSettlement.setText("Previous Sttlements");
                btnSettlement.setVisibility(recyclerList.isEmpty() ? View.GONE : View.VISIBLE);
                break;

            default:
                setTransactionFiltersData(tvAll, tvSuccess, tvRefund, tvCancelled, tvSettled);
                btnSettlement.setVisibility(View.GONE);
                break;
        }
    }

    // The first view is styled as the selected filter, the others as unselected
    private void setTransactionFiltersData(TextView tvAll, TextView tvSuccess, TextView tvRefund, TextView tvCancelled, TextView tvSettled) {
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

    /**
     * Each of these delayed callbacks only reapplies the current filter; the separate names just
     * identify which tab scheduled them.
     */
    private void reloadFilteredTransactionsAfterSettled() {
        loadTransactionFiltersData(filter);
    }

    private void reloadFilteredTransactionsAfterRefund() {
        loadTransactionFiltersData(filter);
    }

    private void reloadFilteredTransactionsAfterCancelled() {
        loadTransactionFiltersData(filter);
    }

    private void reloadFilteredTransactionsAfterSuccess() {
        loadTransactionFiltersData(filter);
    }

    private void reloadFilteredTransactionsAfterAll() {
        loadTransactionFiltersData(filter);
    }

    /**
     * Rebuilds clientList from arrayList for the given filter and copies it into recyclerList. It
     * then creates the adapter once, or notifies it, and switches between the list and the empty
     * message. "all" and any unknown name fall through to default and show every row.
     */
    private void loadTransactionFiltersData(String screen) {
        filter = screen;

        if (clientList == null) {
            clientList = new ArrayList<>();
        } else {
            clientList.clear();
        }

        switch (screen) {
            default:
                clientList.addAll(arrayList);
                break;

            // Successful sales that are not yet settled, so success and settled never show the
            // same row.
            case "success":

                for (int i = 0; i < arrayList.size(); i++) {
                    String status = arrayList.get(i).getStatus();
                    String reconciliationStatus = arrayList.get(i).getReconciliationStatus();

                    if (arrayList.get(i).getOperationType().equals("1") &&
                            status.equalsIgnoreCase("Success") &&
                            reconciliationStatus.equalsIgnoreCase("Not_Settled")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;

            // Voids with response code "00"; failed voids appear under cancelled instead.
            case "refund":

                for (int i = 0; i < arrayList.size(); i++) {
                    String status = arrayList.get(i).getStatus();

                    if (arrayList.get(i).getOperationType().equals("2") && status.equalsIgnoreCase("Success")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;

            // Any row whose response code was not "00", whatever its operation type.
            case "cancelled":

                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getStatus().equalsIgnoreCase("Failure")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;

            // Approved rows marked Settled. Only sales in a "520" settlement status get that mark,
            // so settled voids never appear here.
            case "settled":

                for (int i = 0; i < arrayList.size(); i++) {
                    String reconciliationStatus = arrayList.get(i).getReconciliationStatus();

                    if (arrayList.get(i).getDeclineReason().equalsIgnoreCase("Approved") &&
                            reconciliationStatus.equalsIgnoreCase("Settled")) {
                        clientList.add(arrayList.get(i));
                    }
                }
                break;

        }

        if (recyclerList == null) {
            recyclerList = new ArrayList<>();
        } else {
            recyclerList.clear();
        }
        // The adapter holds recyclerList, so it is refilled in place rather than replaced.
        recyclerList.addAll(clientList);

        try {
            if (adapter == null) {
                // The adapter is created here, on the first load that reaches this point. Before
                // that, the tab handlers have no adapter to notify.
                adapter = new RationTransactionsHistoryAdapter(requireActivity(), recyclerList, this);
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
            // INVISIBLE rather than GONE keeps the empty message's space in the layout while rows
            // are shown.
            tvNo.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        linearProgress.setVisibility(View.GONE);

        // Runs last so the button's visibility reflects the rows just loaded.
        changeFilterColors();
    }

}
