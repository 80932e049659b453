/*
 * Shows a paged wallet transaction report for one transaction type, taken from the "type" intent
 * extra, and exports the shown rows as a PDF. walletDetails requests pages from the server and
 * appends rows of that type to list. filters narrows list by a chosen kind into recyclerList and
 * filterlist. loadDateWiseData narrows by a date range into arraylist, and loadtopData copies that
 * into recyclerList, recomputes the totals and refreshes the adapter. Paging is guarded by page,
 * lastPage, isLoading and isLastPage, and startDate and endDate hold "yyyy-MM-dd" strings, with
 * empty meaning unset. onTrimMemory and onResume together decide when the lock screen opens.
 */
package com.eldetec.digikhata.activity.wallet;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailAdapter;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.activity.wallet.bottomsheet.ReportFilter;
import com.eldetec.digikhata.utilis.LogoutsmsReciver;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity also registers as an OTP listener, but its three listener callbacks below have
 * empty bodies. Most of its state is shared between the network callback, the filter and date
 * methods and the export path, all of which run on the main thread, with one exception.
 * pdfOnBackground builds the report HTML on an executor thread, so finalPrint must only read
 * fields there.
 */
public class WalletReportFilters extends ParentClass implements LogoutsmsReciver.OTPReceiveListener {
    /**
     * This is the only permission asked for before an export. The request uses code 200, and
     * onRequestPermissionsResult matches that code to resume the export once the user grants it.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * This is static, so one value is shared by every instance of the activity and survives
     * recreation. The search listener sets it to true on non-empty text, and the clear icon resets
     * it to false.
     */
    private static boolean searchEnabled = false;
    /**
     * list holds every row of the requested type loaded so far, across all pages. filterlist holds
     * the rows of the chosen kind. arraylist holds the result of the date-range pass. recyclerList
     * is the list that filters and loadtopData hand to the adapter, so it is what the screen
     * shows.
     */
    public ArrayList<WalletDetailModel> list, arraylist, recyclerList, filterlist;
    Dialog dialogotp;
    ImageButton ibFilters;
    Dialog dialogpin;
    EditText etSearch;
    ImageButton backB, pdf;
    private int mYear, mMonth, mDay;
    private String dayText, monthText;
    /**
     * startDate and endDate are "yyyy-MM-dd" strings, and empty means no bound. filter starts as
     * "All" and is replaced only by filterData. cardNumber is overwritten as each page is parsed.
     */
    public String lan, cardNumber, startDate = "", endDate = "", filter = "All";
    private LinearLayout linearLayoutno, linearEnd, linearStart, linearGot;
    private RecyclerView recyclerView;
    private WalletDetailAdapter walletDetailAdapter;
    private TextView totalbal, topName, txDateEnd, repoName, repoggot,
            txtcommision, totalmonthbal, txtnetbalance, repoggave, txtDatestart;
    ProgressDialog progressDialog;
    ImageView ivClear, ivSortArrow;
    RelativeLayout rlSorting;
    /**
     * This only decides which arrow icon the sort button shows.
     */
    private boolean isSorted = false;
    /**
     * Lock is set by onTrimMemory once the UI is hidden and a passcode is enabled, and onResume
     * clears it when it shows the lock screen. Minimize is set to true by every onResume that does
     * not lock. In-app clicks clear it first, so returning from a picker, a sheet or an export
     * does not open the lock screen.
     */
    private boolean Lock = false;
    public boolean Minimize;
    /**
     * These are swapped against their names. totalcredit sums rows whose type contains "debit" and
     * is shown in repoggave. totaldebit sums rows whose type contains "credit" and is shown in
     * repoggot.
     */
    double totalcredit = 0;
    double totaldebit = 0;
    /**
     * totalbalancee is the formatted absolute total_balance from the latest successful response.
     * It fills the net balance text and the "Current Balance" cell of the PDF, and it stays null
     * until such a response arrives.
     */
    String type2, total_air_time, totalbalancee;
    /**
     * While this is true, a kind filter other than the default is active. In that case
     * loadDateWiseData reads filterlist instead of list.
     */
    boolean datefilter = false;
    /**
     * The executor thread in pdfOnBackground writes this field, and the main-thread post that
     * follows reads it to call makePDF.
     */
    private String htmlContent = "";
    private ProgressBar loadingPB, idPBLoading;
    /**
     * page is the next page to request and starts at 1. lastPage is taken from the server's
     * "last_page" value. isLoading blocks a second request while one is in flight, and isLastPage
     * stops paging once page passes lastPage.
     */
    private int page = 1;
    private int lastPage = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * This is a snapshot of recyclerList, taken when an export starts. The report is built from
     * this copy, so rows loaded or filtered later do not change a report that is already being
     * built.
     */
    private ArrayList<WalletDetailModel> printlist = new ArrayList<>();


    /**
     * inital must run before clickListner and the scroll listener, because both use the views and
     * lists it creates. The first page is requested only after the checks at the end pass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_report_filter);
        lan = loadLanguage();
        filterlist = new ArrayList<>();
        inital();
        // type2 is used twice in walletDetails. It is sent as the "filter" query value, and it is
        // compared, ignoring case, with each row's transactionType to decide which rows are kept.
        type2 = getIntent().getStringExtra("type");
        urduLanguage();
        lan = loadLanguage();
        clickListner();

        // This listener loads the next page when the last item is in view. For example, with 8
        // visible children, the first visible at position 12 and 20 items in total, 8 + 12 >= 20,
        // so walletDetails runs. isLoading and isLastPage keep a second scroll event from firing a
        // duplicate or useless request. The try block absorbs any failure from the cast or from
        // the layout manager calls.
        recyclerView.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            try {
                if (!isLoading && !isLastPage) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {
                        walletDetails();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // All three row lists are emptied before the first request, so page 1 starts from nothing.
        recyclerList.clear();
        arraylist.clear();
        list.clear();

        // The title changes only for these three type values. Any other value, or a missing extra,
        // keeps the title from the layout.
        if (type2 != null && type2.equals("Utility Bill")) {
            topName.setText(R.string.bills_report);
        } else if (type2 != null && type2.equals("CardWalla")) {
            topName.setText(R.string.vouchers_report);
        } else if (type2 != null && type2.equals("Easyload")) {
            topName.setText(R.string.easyload_report);
        }

        // At this point filter still holds its initial "All", so only the stored digiCash flag and
        // the stored user id decide whether the activity closes at once or loads page 1.
        boolean digiCash = SharedPreferenceClass.getBooleanValue("digiCash", false);
        if (digiCash || filter == null || !filter.equals("All")) {
            finish();
        } else {
            String atUserId = SharedPreferenceClass.getValue("atUserId", "");
            if (atUserId == null || atUserId.isEmpty()) {
                finish();
            } else {
                walletDetails();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The code 200 matches the request made from the export button. On grant, the export takes
        // the same branch the button would have taken. MyApplication.loadDataOnBG selects the
        // executor-built PDF path over the WebView print path.
        if (requestCode == 200) {
            if (hasPermissions(this, PERMISSIONS)) {
                if (MyApplication.loadDataOnBG) {
                    pdfOnBackground();
                } else {
                    doWebViewPrint();
                }
            } else {
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The value returned here is not used.
        SharedPreferenceClass.getBooleanValue("digiCash", false);

        // The lock screen opens only when three things hold: Lock is set by a hidden UI, Minimize
        // is still true from the last resume, and MyApplication.lockCheck is false. For example:
        // resume sets Minimize to true, the home button hides the UI and sets Lock, and the next
        // resume opens the lock screen. lockCheck is set to true before the start, so another
        // screen does not open a second lock screen. Both flags are then reset.
        if (Lock) {
            if (Minimize && MyApplication.lockCheck == false) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "other");
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_HISTORY);
                MyApplication.lockCheck = true;
                startActivity(intent);
                Lock = false;
                Minimize = false;
            } else {
                Minimize = true;
            }
        } else {
            Minimize = true;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN is delivered when none of the app's UI is visible. That is taken
        // as the moment to require the passcode on return, but only when the passcode setting
        // reads the string "true".
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String PREF_PassCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            // The value returned here is not used.
            SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (PREF_PassCodeEnabled.equals("true")) {
                Lock = true;
            }
        }
    }

    /**
     * filterlist is created in onCreate before this method runs. The other three row lists are
     * created here. The view lookups must happen before any listener or request touches these
     * fields.
     */
    private void inital() {
        list = new ArrayList<>();
        arraylist = new ArrayList<>();
        recyclerList = new ArrayList<>();

        recyclerView = findViewById(R.id.reyclerView);
        totalbal = findViewById(R.id.tvPurchase);
        idPBLoading = findViewById(R.id.idPBLoading);
        topName = findViewById(R.id.topName);
        txtcommision = findViewById(R.id.tvStatus);
        totalmonthbal = findViewById(R.id.tvTotal);
        linearStart = findViewById(R.id.linearStart);
        linearEnd = findViewById(R.id.linearEnd);
        txtDatestart = findViewById(R.id.tvStart);
        ivSortArrow = findViewById(R.id.ivSortArrow);
        etSearch = findViewById(R.id.etSearch);
        txDateEnd = findViewById(R.id.tvEnd);
        linearLayoutno = findViewById(R.id.linearNO);
        backB = findViewById(R.id.backB);
        pdf = findViewById(R.id.ibPDF);
        ibFilters = findViewById(R.id.ibFilters);
        repoggave = findViewById(R.id.repoggave);
        linearGot = findViewById(R.id.linearGot);
        txtnetbalance = findViewById(R.id.txtnetbalance);
        rlSorting = findViewById(R.id.rlSorting);
        repoName = findViewById(R.id.repoName);
        repoggot = findViewById(R.id.repoggot);
        ivClear = findViewById(R.id.ivClear);
        // One non-cancelable dialog serves both the first-page load and the exports. Each of those
        // paths dismisses it when it finishes or fails.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // The commission label gets the value returned by current_Month in brackets, next to the
        // localized word.
        txtcommision.setText(getString(R.string.commission) + " (" + current_Month() + ")");
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }


    private void clickListner() {
        // Every click handler that opens a dialog or a sheet, or that finishes, first clears
        // Minimize, so the following onResume does not treat the return as coming back from the
        // background.
        linearEnd.setOnClickListener(v -> {
            Minimize = false;
            chooseEndDate();
        });

        backB.setOnClickListener(v -> {
            Minimize = false;
            finish();
        });

        // The button acts only with two or more loaded rows. If no adapter exists yet, one is
        // created over list, meaning all loaded rows, rather than over recyclerList. Otherwise the
        // adapter is only notified. The row order is not changed here. The handler flips isSorted
        // and swaps the arrow icon.
        rlSorting.setOnClickListener(v -> {
            if (list.size() > 1) {
                if (walletDetailAdapter == null) {
                    walletDetailAdapter = new WalletDetailAdapter(list, this);
                    recyclerView.setAdapter(walletDetailAdapter);
                } else {
                    walletDetailAdapter.notifyDataSetChanged();
                }
                if (isSorted) {
                    isSorted = false;
                    ivSortArrow.setImageResource(R.drawable.ic_baseline_north_24);
                } else {
                    isSorted = true;
                    ivSortArrow.setImageResource(R.drawable.ic_baseline_south_24);
                }

            }
        });

        // Search is done by the adapter's own Filter, so it works on whatever the adapter holds.
        // It does nothing until an adapter exists.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (walletDetailAdapter != null) {
                    walletDetailAdapter.getFilter().filter(s);
                }
                // The clear icon is shown as soon as there is text. Deleting the text by hand does
                // not hide it here.
                if (s.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Setting empty text fires onTextChanged with an empty sequence, which passes an empty
        // query to the adapter filter.
        ivClear.setOnClickListener(v -> {
            Minimize = false;
            etSearch.setText("");
            searchEnabled = false;
        });

        linearStart.setOnClickListener(v -> {
            Minimize = false;
            chooseDateStart();
        });

        ibFilters.setOnClickListener(v -> {
            Minimize = false;
            // The bottom sheet receives this activity and the current filter value. filterData is
            // public and takes a chosen kind as its argument.
            new ReportFilter(WalletReportFilters.this, filter).show(WalletReportFilters.this.getSupportFragmentManager(), "Report");

        });

        // An export needs at least one shown row in recyclerList. Without the storage permission
        // it requests it and stops. onRequestPermissionsResult then continues with the same two
        // branches.
        linearGot.setOnClickListener(v -> {
            Minimize = false;
            if (recyclerList.size() > 0) {
                if (!hasPermissions(WalletReportFilters.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(WalletReportFilters.this, PERMISSIONS, 200);
                } else {
                    if (MyApplication.loadDataOnBG) {
                        pdfOnBackground();
                    } else {
                        doWebViewPrint();
                    }
                }
            } else {
                Toast.makeText(this, "No data found", Toast.LENGTH_SHORT).show();
            }

        });
    }

    public void walletDetails() {
        // isLoading is set before anything else, so the scroll listener and the post-layout check
        // cannot start a second request for the same page.
        isLoading = true;
        totalbal.setText("Balance 0");
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String mbModel = Build.MODEL;

        // Page 1 shows the blocking dialog, but only if it is not already showing. Later pages
        // show only the inline progress bar under the list.
        if (page == 1) {
            idPBLoading.setVisibility(View.GONE);
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                progressDialog.show();
            }
        } else {
            idPBLoading.setVisibility(View.VISIBLE);
        }

        String atUserId = SharedPreferenceClass.getValue("atUserId", "");
        String token = SharedPreferenceClass.getValue("atToken", "");
        // The stored token is sent as a Bearer value in the authorization header built in
        // getHeaders.
        token = "Bearer " + token;

        // All parameters travel in the query string of a POST that has no body. The device model
        // goes through Uri.encode because model names can contain spaces. walletId is fixed at 1.
        // For example, page 3 of the Easyload report ends with "&page=3&filter=Easyload".
        String url = Urls.urls + "api/report/walletDetails?mobile=" + MyApplication.phone_without_plus + "&device_id="
                + androidId + "&device_name=" + Uri.encode(mbModel) + "&walletId=1&userId=" + atUserId + "&page=" + page + "&filter=" + type2;
        // The anonymous request class can only capture an effectively final variable, and token is
        // reassigned above. That is why a copy is made here.
        String finalToken = token;
        StringRequest jsonObjectRequestId = new StringRequest(Request.Method.POST, url,
                response -> {
                    try {
                        JSONObject jsonObj = new JSONObject(response);
                        // Three outcomes follow. Code 200 parses and shows a page, 403 opens the
                        // PIN/OTP flow through otppin, and any other code shows the server message
                        // as a toast.
                        int code = jsonObj.getInt("code");
                        String message = jsonObj.getString("message");
                        if (code == 200) {
                            JSONObject data = jsonObj.getJSONObject("data");
                            JSONArray jsonArr = data.getJSONArray("data");
                            try {
                                // If "last_page" is missing or not a number, lastPage falls back
                                // to 1. The first successful page then also marks the list as
                                // finished.
                                lastPage = data.getInt("last_page");
                                String agentTotalPagesText = String.valueOf(lastPage);
                            } catch (Exception ignored) {
                                lastPage = 1;
                            }
                            // Each required key is read with a getter that throws JSONException
                            // when the key is absent. One bad row ends the loop at that point, and
                            // control jumps to the outer catch. Rows added before it stay in list,
                            // but page is not advanced, and the screen totals are not refreshed
                            // for that response.
                            for (int i = 0; i < jsonArr.length(); i++) {
                                JSONObject jsonObject = jsonArr.getJSONObject(i);
                                boolean commission = jsonObject.getBoolean("commission");
                                String date = jsonObject.getString("date");
                                double value = jsonObject.getDouble("value");
                                String type = jsonObject.getString("type");
                                String transactionType = jsonObject.getString("transactionType");
                                String phone_without_plus = jsonObject.getString("mobile_number");
                                String icon = jsonObject.getString("icon");
                                double current_balance = jsonObject.getDouble("current_balance");
                                String transaction_name = jsonObject.getString("transaction_name");
                                String cashOut_status = jsonObject.getString("cashOut_status");
                                String refund_reason = jsonObject.getString("refund_reason");
                                int requestToPay = jsonObject.getInt("requestToPay");
                                int requestToPayId = jsonObject.getInt("requestToPayId");
                                double commissionValue = jsonObject.getDouble("commissionValue");
                                boolean refund = jsonObject.getBoolean("refund_transaction");
                                boolean cashOut = jsonObject.getBoolean("cashOut");
                                double totalBalance = jsonObject.getDouble("totalBalance");
                                String cashOutRequestId = jsonObject.getString("cashOutRequestId");
                                String billClass = jsonObject.getString("bundleName");
                                String account_number = jsonObject.getString("account_number");
                                String CashInTransactionType = jsonObject.getString("CashInTransactionType");
                                String transactionName = jsonObject.getString("transactionName");
                                String transactionId = jsonObject.getString("transactionId");
                                String transactionAmount = jsonObject.getString("transactionAmount");
                                String CardTransactionId = jsonObject.getString("CardTransactionId");
                                String CardPin = jsonObject.getString("CardPin");
                                String CardEmail = jsonObject.getString("CardEmail");
                                String CardRef = jsonObject.getString("CardRef");
                                String CardExpiry = jsonObject.getString("CardExpiry");
                                String billConsumerNUmber = jsonObject.getString("billConsumerNUmber");
                                String billPaidDate = jsonObject.getString("billPaidDate");
                                String billStan = jsonObject.getString("billStan");
                                String billPrn = jsonObject.getString("billPrn");
                                String CompanyShortName = jsonObject.getString("CompanyShortName");
                                String CompanyName = jsonObject.getString("CompanyName");

                                // These four keys are optional. Missing ones default to an empty
                                // string or 0 instead of aborting the row.
                                String refNo = "";
                                if (jsonObject.has("referenceNumber")) {
                                    refNo = jsonObject.getString("referenceNumber");
                                }

                                String debitTransactionID = "";
                                if (jsonObject.has("debitTransactionID")) {
                                    debitTransactionID = jsonObject.getString("debitTransactionID");
                                }

                                String reverseRefundStatus = "";
                                if (jsonObject.has("reverseRefundStatus")) {
                                    reverseRefundStatus = jsonObject.getString("reverseRefundStatus");
                                }

                                int refundStatus = 0;
                                if (jsonObject.has("refundStatus")) {
                                    refundStatus = jsonObject.getInt("refundStatus");
                                }

                                // cardNumber is an activity field, not a local. A row without
                                // "card_number" is given the value read from an earlier row, or
                                // null if no earlier row had one.
                                if (jsonObject.has("card_number")) {
                                    cardNumber = jsonObject.getString("card_number");
                                }

                                // Only rows whose transactionType equals type2, ignoring case, are
                                // kept. With type2 "Easyload", a row typed "EASYLOAD" is kept and
                                // a "Utility Bill" row is dropped. If type2 is null,
                                // equalsIgnoreCase returns false, so no row is kept.
                                if (transactionType.equalsIgnoreCase(type2)) {
                                    WalletDetailModel user = new WalletDetailModel();
                                    user.setCashOutRequestId(cashOutRequestId);
                                    user.setCommission(commission);
                                    user.setDebitTransactionID(debitTransactionID);
                                    user.setDate(date);
                                    user.setValue(value);
                                    user.setType(type);
                                    user.setTransactionType(transactionType);
                                    user.setMobile_number(phone_without_plus);
                                    user.setCurrent_balance(current_balance);
                                    user.setTransaction_name(transaction_name);
                                    user.setCommissionValue(commissionValue);
                                    user.setReferenceNumber(refNo);
                                    user.setTotal_balance(totalBalance);
                                    user.setRefund(refund);
                                    user.setIcon(icon);
                                    user.setCashOt(cashOut);
                                    user.setCardNumber(cardNumber);
                                    user.setAccount_number(account_number);
                                    user.setRefund_reason(refund_reason);
                                    user.setCashOut_status(cashOut_status);
                                    user.setRequestToPay(requestToPay);
                                    user.setRequestToPayId(requestToPayId);
                                    user.setBundleName(billClass);
                                    user.setTransactionId(transactionId);
                                    user.setCashInTransactionType(CashInTransactionType);
                                    user.setTransactionAmount(transactionAmount);
                                    user.setMoney_in_status(reverseRefundStatus);
                                    user.setRefundStatus(refundStatus);
                                    user.setTransactionName(transactionName);
                                    user.setCardTransactionId(CardTransactionId);
                                    user.setCardPin(CardPin);
                                    user.setCardEmail(CardEmail);
                                    user.setCardRef(CardRef);
                                    user.setCardExpiry(CardExpiry);
                                    user.setBillConsumerNUmber(billConsumerNUmber);
                                    user.setBillPaidDate(billPaidDate);
                                    user.setBillStan(billStan);
                                    user.setBillPrn(billPrn);
                                    user.setCompanyShortName(CompanyShortName);
                                    user.setCompanyName(CompanyName);
                                    list.add(user);
                                }
                            }

                            // page advances after every successful page, even when none of its
                            // rows matched type2. For example, with lastPage 3, finishing page 3
                            // sets page to 4, and 4 > 3 marks the last page.
                            page = page + 1;
                            isLoading = false;
                            if (page > lastPage) {
                                idPBLoading.setVisibility(View.GONE);
                                isLastPage = true;
                            } else {
                                idPBLoading.setVisibility(View.GONE);
                            }


                            // This count is the size of list. loadtopData later replaces it with
                            // the count of the rows actually shown.
                            repoName.setText(String.valueOf(list.size()));
                            double total_balance = data.getDouble("total_balance");
                            String todayCommission = data.getString("today_commission");
                            String current_month_commission = data.getString("current_month_commission");
                            total_air_time = data.getString("total_air_time");
                            // Each successful response carries a new token, which replaces the
                            // stored one. The next page request uses it.
                            SharedPreferenceClass.setValue("atToken", data.getString("token"));
                            SharedPreferenceClass.setBooleanValue("digiCash", false);
                            // The month commission arrives as a string and is parsed to a double.
                            // It is shown without its sign, with US grouping. For example,
                            // "-1234.5" becomes "Rs 1,234.5".
                            String cm = "Rs " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(current_month_commission)));
                            totalbalancee = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total_balance));
                            totalmonthbal.setText(cm);
                            txtnetbalance.setText("Rs " + totalbalancee);
                            // This re-applies any kind filter to list, keeping the date range, and
                            // then rebuilds recyclerList and the totals from it.
                            if (datefilter) {
                                // filters() clears startDate, endDate and both date labels. They
                                // are saved here and restored after it, so a newly loaded page
                                // keeps the chosen range.
                                String keepStart = startDate, keepEnd = endDate;
                                CharSequence keepStartText = txtDatestart.getText(), keepEndText = txDateEnd.getText();
                                filters();
                                startDate = keepStart;
                                endDate = keepEnd;
                                txtDatestart.setText(keepStartText);
                                txDateEnd.setText(keepEndText);
                            }
                            // This rebuilds arraylist from the range and kind. Through loadtopData
                            // it also replaces recyclerList, the counts, the totals and the
                            // adapter contents.
                            loadDateWiseData();
                            // The totals are summed again over recyclerList with the same mapping
                            // as loadtopData. Debit-type rows go into totalcredit and credit-type
                            // rows go into totaldebit.
                            totaldebit = 0.0;
                            totalcredit = 0.0;
                            try {
                                for (int i = 0; i <= recyclerList.size(); i++) {
                                    WalletDetailModel walletDetailModel = recyclerList.get(i);
                                    if (walletDetailModel.getType().contains("debit")) {
                                        totalcredit += walletDetailModel.getValue();
                                    } else if (walletDetailModel.getType().contains("credit")) {
                                        totaldebit += walletDetailModel.getValue();
                                    }
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            String formatOfDebit = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(totaldebit);
                            // The label text is the absolute value with US grouping and up to
                            // three decimals. For example, 1500.25 becomes "1,500.25".
                            String formatOfDebit1 = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totaldebit));

                            String formatOfCredit = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(totalcredit);
                            String formatOfCredit1 = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalcredit));

                            repoggave.setText(formatOfCredit1);
                            repoggot.setText(formatOfDebit1);
                            // A list too short to scroll gives no scroll event, so the next page
                            // is requested once the list is laid out.
                            recyclerView.post(() -> {
                                if (!isLoading && !isLastPage && !recyclerView.canScrollVertically(1)) {
                                    walletDetails();
                                }
                            });

                        } else if (code == 403) {
                            // A 403 response hands over to otppin with the tag "wr". Neither page
                            // nor the lists are changed.
                            otppin(this, "wr");
                        } else {
                            // For any other code, the no-data view is shown if nothing has been
                            // loaded yet. Otherwise the rows already loaded stay visible.
                            if (list.size() <= 0) {
                                linearLayoutno.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                linearLayoutno.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Reached after every response, success or not, so neither the dialog nor the
                    // inline bar stays up and paging can continue after a reply.
                    isLoading = false;
                    idPBLoading.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }, error -> {
            try {
                isLoading = false;
                if (error.toString().toLowerCase().contains("servererror")) {
                    Toast.makeText(this, "Something went wrong..", Toast.LENGTH_LONG).show();
                } else if (error.toString().toLowerCase().contains("noconnectionerror")) {
                    Toast.makeText(this, "No internet!", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(this, "Something went wrong.", Toast.LENGTH_LONG).show();
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("authorization", finalToken);
                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The timeout is 150000 ms. With DefaultRetryPolicy, a max retry count of -1 leaves no
        // retry after the first timeout, so the request fails once and goes straight to the error
        // listener.
        jsonObjectRequestId.setRetryPolicy(new DefaultRetryPolicy(150000, -1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Caching is disabled, so every page is fetched fresh from the server.
        jsonObjectRequestId.setShouldCache(false);
        requestQueue.add(jsonObjectRequestId);
    }

    /**
     * Every branch stores filterType and calls filters(), so the result depends only on the value
     * passed. Values outside "credit", "debit", "com", "cashout" and "reversal" reach filters'
     * default branch. That includes null and "All", and the default branch shows every loaded row.
     */
    public void filterData(String filterType) {
        if (filterType != null && !filterType.isEmpty() && filterType.equals("credit")) {
            filter = filterType;
            filters();
        } else if (filterType != null && !filterType.isEmpty() && filterType.equals("debit")) {
            filter = filterType;
            filters();
        } else if (filterType != null && !filterType.isEmpty() && filterType.equals("com")) {
            filter = filterType;
            filters();
        } else if (filterType != null && !filterType.isEmpty() && filterType.equals("cashout")) {
            filter = filterType;
            filters();
        } else if (filterType != null && !filterType.isEmpty() && filterType.equals("reversal")) {
            filter = filterType;
            filters();
        } else {
            filter = filterType;
            filters();
        }
    }


    private void filters() {
        // datefilter is set to true before the loop. The default branch sets it back to false on
        // each row it handles, so it stays true only for the five named kinds.
        datefilter = true;
        recyclerList.clear();
        filterlist.clear();
        // Choosing a kind drops any date range. The walletDetails callback is the one place that
        // saves and restores the range around this call.
        endDate = "";
        startDate = "";
        txtDatestart.setText(getString(R.string.start));
        txDateEnd.setText(getString(R.string.end));

        totaldebit = 0.0;
        totalcredit = 0.0;
        // This is one pass over all loaded rows. Matching rows go into both recyclerList and
        // filterlist, and the two sums are built alongside. The setter block writes back the
        // values just read, so it leaves every model as it was.
        for (int i = 0; i < list.size(); i++) {
            WalletDetailModel model = list.get(i);
            boolean commission = model.isCommission();
            boolean cashOt = model.isCashOt();
            String date = model.getDate();
            double value = model.getValue();
            String type = model.getType();
            String transactionType = model.getTransactionType();
            String mobile_number = model.getMobile_number();
            double current_balance = model.getCurrent_balance();
            String transaction_name = model.getTransaction_name();
            String refund_reason = model.getRefund_reason();
            String cashOut_status = model.getCashOut_status();
            double commissionValue = model.getCommissionValue();
            double total_balance = model.getTotal_balance();
            int requestToPayId = model.getRequestToPayId();
            int requestToPay = model.getRequestToPay();
            boolean refund = model.isRefund();
            String cashOutRequestId = model.getCashOutRequestId();
            String bundleName = model.getBundleName();
            String account_number = model.getAccount_number();
            String modelCardNumber = model.getCardNumber();
            String icon = model.getIcon();
            String CashInTransactionType = model.getCashInTransactionType();
            String transactionName = model.getTransactionName();
            String transactionId = model.getTransactionId();
            String transactionAmount = model.getTransactionAmount();

            model.setCashInTransactionType(CashInTransactionType);
            model.setTransactionId(transactionId);
            model.setTransactionAmount(transactionAmount);
            model.setTransactionName(transactionName);
            model.setCommission(commission);
            model.setDate(date);
            model.setValue(value);
            model.setType(type);
            model.setTransactionType(transactionType);
            model.setMobile_number(mobile_number);
            model.setCurrent_balance(current_balance);
            model.setTransaction_name(transaction_name);
            model.setCommissionValue(commissionValue);
            model.setTotal_balance(total_balance);
            model.setRefund(refund);
            model.setIcon(icon);
            model.setCashOt(cashOt);
            model.setRefund_reason(refund_reason);
            model.setCashOut_status(cashOut_status);
            model.setRequestToPay(requestToPay);
            model.setRequestToPayId(requestToPayId);
            model.setCashOutRequestId(cashOutRequestId);
            model.setBundleName(bundleName);

            // The "credit" kind keeps rows whose type contains "credit". Unless the type also
            // contains "debit", their values go into totaldebit. For example, two credit rows of
            // 50 and 70 give totaldebit 120 and totalcredit 0.
            if (filter != null && !filter.isEmpty() && filter.equals("credit")) {
                if (type.contains("credit")) {
                    recyclerList.add(model);
                    filterlist.add(model);
                    if (type.contains("debit")) {
                        totalcredit = totalcredit + value;
                    } else if (type.contains("credit")) {
                        totaldebit = totaldebit + value;
                    }
                }
                //Easyload
            } else if (filter != null && !filter.isEmpty() && filter.equals("debit")) {
                // The "debit" kind keeps only rows whose transactionType contains "Easyload" and
                // whose type is exactly "debit". Their values go into totalcredit.
                if (transactionType.contains("Easyload") && type.equals("debit")) {
                    {
                        recyclerList.add(model);
                        filterlist.add(model);
                        if (type.contains("debit")) {
                            totalcredit = totalcredit + model.getValue();
                        } else if (type.contains("credit")) {
                            totaldebit = totaldebit + model.getValue();
                        }
                    }
                }
                //reversal
            } else if (filter != null && !filter.isEmpty() && filter.equals("reversal")) {
                // The "reversal" kind needs type to equal "reversal". That string contains neither
                // "debit" nor "credit", so these rows are listed but add nothing to either total.
                if (transactionType.contains("reversal") && type.equals("reversal")) {
                    recyclerList.add(model);
                    filterlist.add(model);
                    if (type.contains("debit")) {
                        totalcredit = totalcredit + model.getValue();
                    } else if (type.contains("credit")) {
                        totaldebit = totaldebit + model.getValue();
                    }
                }
                //commission
            } else if (filter != null && !filter.isEmpty() && filter.equals("com")) {
                // The "com" kind keeps rows flagged as commission, whatever their type. For
                // example, a commission credit of 50 adds 50 to totaldebit, and repoggot then
                // shows "50".
                if (commission) {
                    recyclerList.add(model);
                    filterlist.add(model);
                    if (model.getType().contains("debit")) {
                        totalcredit = totalcredit + model.getValue();
                    } else if (model.getType().contains("credit")) {
                        totaldebit = totaldebit + model.getValue();
                    }
                }
                //cashout
            } else if (filter != null && !filter.isEmpty() && filter.equals("cashout")) {
                // The "cashout" kind keeps rows whose cash-out flag is set.
                if (cashOt) {
                    recyclerList.add(model);
                    filterlist.add(model);
                    if (model.getType().contains("debit")) {
                        totalcredit = totalcredit + model.getValue();
                    } else if (model.getType().contains("credit")) {
                        totaldebit = totaldebit + model.getValue();
                    }
                }
            } else {
                // Any other filter shows every loaded row. filterlist is emptied on each row, so
                // after the loop it is empty and loadDateWiseData falls back to list.
                datefilter = false;
                filterlist.clear();
                recyclerList.add(model);
                if (model.getType().contains("debit")) {
                    totalcredit = totalcredit + model.getValue();
                } else if (model.getType().contains("credit")) {
                    totaldebit = totaldebit + model.getValue();
                }
            }
        }

        String formatOfDebit = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(totaldebit);
        String formatOfDebit1 = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totaldebit));

        String formatOfCredit = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(totalcredit);
        String formatOfCredit1 = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalcredit));

        // repoggave shows totalcredit and repoggot shows totaldebit. The sum of debit-type rows
        // therefore lands in repoggave.
        repoggave.setText(formatOfCredit1);
        repoggot.setText(formatOfDebit1);

        repoName.setText("");
        repoName.setText(String.valueOf(recyclerList.size()));
        // An empty result swaps the list for the no-data view, so an empty recycler is never
        // shown.
        if (recyclerList.size() == 0) {
            linearLayoutno.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            linearLayoutno.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // The first adapter is bound to recyclerList itself. Later calls mutate that same list in
        // place and only notify the adapter.
        if (walletDetailAdapter == null) {

            walletDetailAdapter = new WalletDetailAdapter(recyclerList, this);
            recyclerView.setAdapter(walletDetailAdapter);
        } else {

            walletDetailAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The three OTP callbacks required by the listener interface take no action in this activity.
     */
    @Override
    public void onOTPReceived(String otp) {
    }

    @Override
    public void onOTPTimeOut() {
    }

    @Override
    public void onOTPReceivedError(String error) {
    }

    /**
     * This narrows the rows to the inclusive range startDate..endDate. Both bounds must be set,
     * otherwise every row of list, or of filterlist under a kind filter, is used. Row dates are
     * parsed with the "yyyy-MM-dd" prefix, so a
     * date followed by a time parses to midnight of that day and the whole end day is included.
     * Rows whose date fails to parse are dropped from a ranged view.
     */
    public void loadDateWiseData() {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // arraylist is cleared first. When both bounds are set but list is empty, it stays empty
        // and the screen shows the no-data view.
        arraylist.clear();
        if (!startDate.isEmpty() && !endDate.isEmpty()) {

            // Both labels are redrawn from the stored strings as "dd MMM yy" text, so they match
            // the range actually applied.
            txtDatestart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            if (list.size() > 0) {
                // When a kind filter is active, the range is applied to filterlist so the kind and
                // the date range combine. Otherwise it is applied to every loaded row.
                if (datefilter) {
                    for (int i = 0; i < filterlist.size(); i++) {
                        try {
                            WalletDetailModel wmodel = filterlist.get(i);
                            Date oldDate = null, start = null, end = null;
                            try {
                                oldDate = dateformat.parse(wmodel.getDate());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                // The bounds are parsed again for each row. If either bound fails
                                // to parse, every row is left out of the range.
                                start = dateformat.parse(startDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            try {
                                end = dateformat.parse(endDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (oldDate != null && start != null && end != null) {
                                // The comparison is on epoch milliseconds, and both ends are
                                // inclusive. A row is kept when start <= row date <= end, and a
                                // row dated on the end day itself passes.
                                if (oldDate.getTime() >= start.getTime() && oldDate.getTime() <= end.getTime()) {
                                    arraylist.add(filterlist.get(i));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    for (int j = 0; j < list.size(); j++) {
                        WalletDetailModel model = list.get(j);
                        Date oldDate = null, start = null, end = null;
                        try {
                            oldDate = dateformat.parse(model.getDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            start = dateformat.parse(startDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            end = dateformat.parse(endDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (oldDate != null && start != null && end != null) {
                            if (oldDate.getTime() >= start.getTime() && oldDate.getTime() <= end.getTime()) {
                                arraylist.add(list.get(j));
                            }
                        }
                    }
                }
            }
        } else {
            // One bound set or none means no date filtering: all loaded rows of the chosen kind
            // are shown.
            arraylist.addAll(datefilter ? filterlist : list);
        }
        // Whichever branch ran, the result reaches the screen only through loadtopData.
        loadtopData();
    }

    private void loadtopData() {
        // The shown list is replaced by the date-range result. The count, both totals and the
        // adapter are then refreshed from it.
        recyclerList.clear();
        recyclerList.addAll(arraylist);
        totaldebit = 0.0;
        totalcredit = 0.0;
        try {
            for (int i = 0; i < recyclerList.size(); i++) {
                WalletDetailModel model = recyclerList.get(i);
                // The mapping matches filters. Debit-type rows go into totalcredit, shown in
                // repoggave, and credit-type rows go into totaldebit, shown in repoggot. Types
                // containing neither word add nothing.
                if (model.getType().contains("debit")) {
                    totalcredit = totalcredit + model.getValue();
                } else if (model.getType().contains("credit")) {
                    totaldebit = totaldebit + model.getValue();
                }
            }

            // Totals are shown without sign, with US grouping.
            String formatOfDebit = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totaldebit));

            String formatOfCredit = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalcredit));
            repoName.setText(String.valueOf(recyclerList.size()));
            repoggave.setText(formatOfCredit);
            repoggot.setText(formatOfDebit);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (recyclerList.size() == 0) {
            linearLayoutno.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            linearLayoutno.setVisibility(View.GONE);
        }

        if (walletDetailAdapter == null) {

            walletDetailAdapter = new WalletDetailAdapter(recyclerList, this);
            recyclerView.setAdapter(walletDetailAdapter);
        } else {

            walletDetailAdapter.notifyDataSetChanged();
        }

    }

    private void chooseEndDate() {
        // calenderLanguage is called before the picker is built.
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();
        // The picker opens on the current end date if one is set and parses. Otherwise it opens on
        // today.
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = simpleDateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(date);
            }
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    // DatePicker months are zero-based, so 1 is added. Day and month are padded to
                    // two digits, so day 5 of month index 2 gives "05" and "03". The stored string
                    // then follows the "yyyy-MM-dd" pattern that loadDateWiseData parses.
                    if (dayOfMonth < 10) {
                        dayText = String.valueOf(dayOfMonth);
                        dayText = "0" + dayText;
                    } else {
                        dayText = String.valueOf(dayOfMonth);
                    }

                    int currentMonth = monthOfYear + 1;
                    if (currentMonth < 10) {
                        monthText = String.valueOf(currentMonth);
                        monthText = "0" + monthText;
                    } else {
                        monthText = String.valueOf(currentMonth);
                    }
                    endDate = year + "-" + monthText + "-" + dayText;
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();
                }, mYear, mMonth, mDay);

        // A set start date becomes the picker's minimum, so the end cannot be chosen before the
        // start.
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = simpleDateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
            }
        }

        // "Remove" clears only the end bound. loadDateWiseData then shows all rows of the current
        // kind, because a range needs both bounds.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                (dialog, which) -> {
                    endDate = "";
                    txDateEnd.setText(getString(R.string.end));
                    loadDateWiseData();
                });

        datePickerDialog.setMessage(getString(R.string.end));
        datePickerDialog.show();

    }

    /**
     * This builds the PDF report HTML from printlist, a copy of the rows shown when the export
     * started, and logs an
     * analytics event for each export.
     */
    private String finalPrint() {
        // The event is tagged with the user's number without the plus sign.
        logFirebaseEvent("dg_cash_pdf_report", MyApplication.phone_without_plus);
        String name = SharedPreferenceClass.getValue("username", "");
        // printNowDate stands in for a missing end bound in the report subtitle. currentPrintTime
        // uses a 12-hour clock with AM/PM and fills the "Report Generated" line.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yy", Locale.US);
        String printNowDate = simpleDateFormat.format(new Date());
        simpleDateFormat = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String currentPrintTime = simpleDateFormat.format(new Date());
        String phone = SharedPreferenceClass.getValue("phone", "");
        // These stay null unless the matching bound is set. The subtitle reads each one only in a
        // branch where that bound is non-empty.
        String startDateFinal = null, endDateFinal = null;

        if (!startDate.isEmpty()) {
            startDateFinal = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        }
        if (!endDate.isEmpty()) {
            endDateFinal = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
        }

        // The header number comes from MyApplication, or from the stored "phone" value when that
        // is empty. Non-digits are removed and a leading "92" is replaced by "0". For example,
        // "+92 123" becomes "0123".
        String text = MyApplication.phone_without_plus;
        if (text == null || text.isEmpty()) {
            text = phone;
        }
        text = text.replaceAll("[^0-9]", "");
        if (text.startsWith("92")) {
            text = text.replaceFirst("92", "0");
        }
        // The "No. of Customer" line prints the number of exported rows, not a count of distinct
        // customers.
        int numberOfCust = printlist.size();
        double totalCredit = 0.0;
        double totalDebit = 0.0;
        // Unlike the screen totals, these names match the types. totalDebit sums debit-type rows
        // and is printed as "Total E-load" in red. totalCredit sums credit-type rows and is
        // printed as "Total Cash in" in green.
        try {
            for (int i = 0; i <= printlist.size(); i++) {
                WalletDetailModel walletDetailModel = printlist.get(i);
                if (walletDetailModel.getType().contains("debit")) {
                    totalDebit = totalDebit + walletDetailModel.getValue();
                } else if (walletDetailModel.getType().contains("credit")) {
                    totalCredit = totalCredit + walletDetailModel.getValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // These keep their sign, unlike the screen labels, which use the absolute value.
        String debitTotal = NumberFormat.getNumberInstance(Locale.US).format(totalDebit);
        String creditTotal = NumberFormat.getNumberInstance(Locale.US).format(totalCredit);

        // Under print media, the header and footer divs are fixed to the top and bottom of each
        // page. The spacer cells in thead and tfoot reserve room for them. The .heading class
        // renders as a table header group, so the column titles repeat on every page.
        String htmlDoc = "<html>" +
                "<head>" +
                "    <title>Wallet Detail Report</title>" +
                "    <style>" +
                "        body{" +
                "            margin: 0px;" +
                "        }" +
                "" +
                "        .footer {" +
                "            background: #e74425;" +
                "            color: white;" +
                "        }" +
                "        .heading {" +
                "            display: table-header-group;" +
                "        }" +
                "        table th {" +
                "            font-size: 14px;" +
                "        }" +
                "        .font-12 td {" +
                "            font-size: 14px;" +
                "        }" +
                "" +
                "        @media print {" +
                "            .header {" +
                "                position: fixed;" +
                "                top: 0;" +
                "            }" +
                "            .footer {" +
                "                position: fixed;" +
                "                bottom: 0;" +
                "            }" +
                "            " +
                "            @page {" +
                "                margin: 0px;" +
                "            }" +
                "        " +
                "        }" +
                "" +
                "        .footer, .footer-space {" +
                "            height: 70px;" +
                "            width: 100%;" +
                "        }" +
                "        .header, .header-space {" +
                "            height: 85px;" +
                "            width: 100%;" +
                "        }" +
                "" +
                "        .app-link{" +
                "            text-decoration: none;" +
                "            color: white;" +
                "        }" +
                "        .transaction-table td{" +
                "            padding: 10px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "" +
                "        .transaction-table th{" +
                "            padding: 10px !important;" +
                "            background: #f0f2f5 ;" +
                "        }" +
                "        .transaction-table{" +
                "            border-collapse: collapse;" +
                "            width: 100%; border-spacing: 0px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "" +
                "        .install-btn{" +
                "            background: white;" +
                "            padding: 5px;" +
                "            font-size: 11px;" +
                "            text-decoration: none;" +
                "            font-weight: 700;" +
                "            margin-left: 15px;" +
                "            border-radius: 4px;" +
                "        }" +
                "" +
                "        .call-btn{" +
                "            color: white;" +
                "            text-decoration: none;" +
                "        }" +
                "" +
                "        .font-10{" +
                "            font-size: 10px;" +
                "        }" +
                "" +
                "        .amount-td{" +
                "            padding-top: 10px; " +
                "            padding-bottom: 7px;" +
                "            text-align: right;" +
                "            word-break: break-word;" +
                "        }" +
                "" +
                "        .color-green{" +
                "            background: #E5FFF2 !important;" +
                "        }" +
                "" +
                "        .color-red{" +
                "            background: #FFEDED  !important;" +
                "        }" +
                "" +
                "        .text-center{" +
                "            text-align: center;" +
                "        }" +
                "" +
                "        .border-bottom{" +
                "            border-bottom: 1px solid darkgray;" +
                "        }" +
                "" +
                "        .grand-total{" +
                "            margin-top: 10px;" +
                "        }" +
                "" +
                "        .total-balance-box{" +
                "            width: 100%;" +
                "            margin-bottom: 20px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "" +
                "         .total-balance-box table{" +
                "            width: 100%; " +
                "            line-height: 1.4;" +
                "            font-size: 15px;" +
                "            font-weight: 500;" +
                "            padding: 20px;" +
                "            text-align: center;" +
                "        }" +
                "" +
                "        .red-color{" +
                "            color: #F00000;" +
                "        }" +
                "" +
                "        .green-color{" +
                "            color: #009900;" +
                "        }" +
                "" +
                "        .zero-color{" +
                "            color: #9494b8;" +
                "        }" +
                "" +
                "        .padding-zero{" +
                "            padding: 0px !important;" +
                "        }" +
                "" +
                "        .empty-table{" +
                "            width: 0px !important;" +
                "            padding: 0px;" +
                "        }" +
                "" +
                "        .td-line{" +
                "            height: 55px;" +
                "            border-right: 1px solid darkgray;" +
                "            padding: 0px;" +
                "        }" +
                "" +
                "        .text-left{" +
                "            text-align: left !important;" +
                "        }" +
                "" +
                "        .gray-color{" +
                "            color: gray !important;" +
                "        }" +
                "" +
                "        .border-left-zero{" +
                "            border-left: 0px !important;" +
                "        }" +
                "" +
                "        .border-right-zero{" +
                "            border-right: 0px !important;" +
                "        }" +
                "        .padding-left-ten{" +
                "            padding-left: 10px !important;" +
                "        }" +
                "    </style>" +
                "</head>" +
                "<body>" +
                "<table style='width: 100%;'>" +
                "    <thead>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='header-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </thead>" +
                "    <tbody>" +
                "    <tr>" +
                "        <td style='padding: 25px'>" +
                "            <div style='text-align: center'>" +
                "                <h2 style='margin: 0px'>Digi Cash Detail Report</h2>" +
                "                <p class='gray-color'>";

        // The subtitle has four cases. With both bounds it shows start to end. With only a start
        // it shows start to today. With only an end it shows "As of Today" to end. With neither it
        // shows "As of Today" to today.
        if (!startDate.isEmpty() && endDate.isEmpty()) {
            htmlDoc = htmlDoc + "(" + startDateFinal + " - " + printNowDate + ")";
        } else if (!startDate.isEmpty() && !endDate.isEmpty()) {
            htmlDoc = htmlDoc + "(" + startDateFinal + " - " + endDateFinal + ")";
        } else if (startDate.isEmpty() && !endDate.isEmpty()) {
            htmlDoc = htmlDoc + "(" + "As of Today - " + endDateFinal + ")";
        } else {
            htmlDoc = htmlDoc + "(" + "As of Today - " + printNowDate + ")";

        }

        htmlDoc = htmlDoc +
                "</p>" +
                "            </div>" +
                "            <div class='total-balance-box'>" +
                "                <table style='width: 100%; padding: 0px;'>" +
                "                    <tr>" +
                "                        <td style='width: 32%'>" +
                "                            <table>" +
                "                            <tr>" +
                "                                <td class='gray-color'>Total E-load</td>" +
                "                            </tr>" +
                "                            <tr>" +
                "                                <td class='red-color'>" + debitTotal + "</td>" +
                "                            </tr>" +
                "                        </table>" +
                "                        </td>" +
                "                        <td style='width: 1%'>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width: 32%'>" +
                "                            <table class='padding-zero'>" +
                "                                <tr>" +
                "                                    <td class='gray-color'>Total Cash in</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='green-color'>" + creditTotal + "</td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width:1%'>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>";

        // This cell prints totalbalancee as last set by a successful response. Before one arrives
        // it is null, and string concatenation prints "null".
        htmlDoc = htmlDoc + "                        <td style='width: 33%'>" +
                "                            <table>" +
                "                                <tr>" +
                "                                    <td class='gray-color'>Current Balance</td>" +
                "                                </tr>" +
                "                <tr>" +
                "                    <td class='zero-color'>" + totalbalancee + "</td>" +
                "                </tr>";

        htmlDoc = htmlDoc + "                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>";

        htmlDoc = htmlDoc + "            <p>No. of Customer: " + numberOfCust + "</p>" +
                "            <table  class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 15%; text-align: left; font-weight: 600;'>Date/Time</th>" +
                "                    <th style='width: 31%; text-align: left; font-weight: 600;'>Details</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 600;'>E-load</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 600;'>Cash in</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 600;'>Balance</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>";

        // A row whose type contains "debit" puts its value in the E-load column. A credit row puts
        // it in Cash in, labelled "Commission" first, then "Refund", then "Money In", according to
        // its flags. Rows whose type contains neither word get no table row. The name and number
        // are joined with "\n", which HTML renders as a space.
        for (int i = 0; i < printlist.size(); i++) {
            WalletDetailModel user = printlist.get(i);
            String phone_without_plus = user.getMobile_number();
            double value = user.getValue();
            double commission = user.getCommissionValue();
            double current_balance = user.getCurrent_balance();
            String transaction_name = user.getTransaction_name();
            String type = user.getType();
            boolean comm = user.isCommission();
            boolean rtn = user.isRefund();

            if (type.contains("debit")) {
                htmlDoc = htmlDoc + "                <tr class='text-center border-bottom'> " +
                        "<td class='amount-td text-left  border-right-zero padding-left-ten'>" + user.getDate() + "</td> " +
                        "   <td class='amount-td text-left border-left-zero padding-left-ten'>" + transaction_name + "\n " + phone_without_plus + "</td> " +
                        "   <td class='amount-td color-red'>" + NumberFormat.getNumberInstance(Locale.US).format(user.getValue()) + "</td> " +
                        "   <td class='amount-td color-green'></td> " +
                        "   <td class='amount-td'>" + current_balance + "</td> " +
                        "</tr>";
            } else if (type.contains("credit")) {
                if (comm) {
                    htmlDoc = htmlDoc + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + user.getDate() + "</td> " +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten'>Commission\n" + transaction_name + "\n " + phone_without_plus + "</td> " +
                            "                    <td class='amount-td color-red'></td>" +
                            "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(user.getValue()) + "</td> " +
                            "                    <td class='amount-td'>" + current_balance + "</td>" +
                            "                </tr>";
                } else if (rtn) {
                    htmlDoc = htmlDoc + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + user.getDate() + "</td> " +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten'>Refund\n" + transaction_name + "\n " + phone_without_plus + "</td> " +
                            "                    <td class='amount-td color-red'></td>" +
                            "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(user.getValue()) + "</td> " +
                            "                    <td class='amount-td'>" + current_balance + "</td>" +
                            "                </tr>";
                } else {
                    htmlDoc = htmlDoc + "                <tr class='text-center border-bottom'>" +
                            "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + user.getDate() + "</td> " +
                            "                    <td class='amount-td text-left border-left-zero padding-left-ten'>Money In\n" + transaction_name + "\n " + phone_without_plus + "</td> " +
                            "                    <td class='amount-td color-red'></td>" +
                            "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(user.getValue()) + "</td> " +
                            "                    <td class='amount-td'>" + current_balance + "</td>" +
                            "                </tr>";
                }
            } else if (list.size() < 0) {
                htmlDoc = htmlDoc + "                <tr class='text-center border-bottom'> " +
                        "<td class='amount-td text-left  border-right-zero padding-left-ten'>" + user.getDate() + "</td> " +
                        "   <td class='amount-td text-left border-left-zero padding-left-ten'>Commission\n" + transaction_name + "\n " + phone_without_plus + "</td> " +
                        "   <td class='amount-td color-red'></td> " +
                        "   <td class='amount-td color-green'></td> " +
                        "</tr>";
            }
        }

        // The grand total row repeats the two page-level totals under the E-load and Cash in
        // columns, and leaves the balance column blank.
        htmlDoc = htmlDoc + "                </tbody>" +
                "            </table>" +
                "            <table class='font-12 transaction-table grand-total'>" +
                "                <thead class='heading'>" +
                "                <tr style='background-color: #f0f2f5 ;'>" +
                "                    <th style='width: 46%; text-align: left; font-weight: 300;'>Grand Total</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 300;'>" + debitTotal + "</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 300;'>" + creditTotal + "</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 300;'></th>" +
                "                </tr>" +
                "                </thead>" +
                "            </table>" +
                "            <p class='font-10'>Report Generated : " + currentPrintTime + "</p>" +
                "        </td>" +
                "    </tr>" +
                "    </tbody>" +
                "    <tfoot>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='footer-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </tfoot>" +
                "</table>" +
                "" +

                "<div class='header' >" +
                "    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" +
                "        <a class='app-link' href='" + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install") + "'>" +
                "            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>" +
                "        </a>" +
                "        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap'>" + name + "" +
                "</p>" +
                "<p style='margin: 0px !important; font-size: 12px;'>" + text + "</p>" +
                "</div>" +
                "" +
                "</div>" +

                "<div class='footer' style='margin-top: 10px' >" +
                "    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                "        <a class='call-btn'  style='float: right;  margin-top: 20px;' href='tel:+15550100199'><span><img src='image/phone_call.png' alt=''></span> Help: +1 555 010 0199</a>" +
                "        <p>Start Using LedgerBook Now <a href='" + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install") + "' class='install-btn'>INSTALL</a></p>" +
                "    </div>" +
                "</div>" +
                "</body>" +
                "</html>";

        return htmlDoc;
    }

    private void pdfOnBackground() {
        // The dialog is shown on the main thread before the work moves to the executor. The
        // snapshot is also taken here, so later changes to recyclerList cannot reach the report
        // while it is built.
        progressDialog.show();
        printlist = new ArrayList<>(recyclerList);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // For more than 500 rows, MyApplication.reportDelay is set to the value
                // ViewUtils.scaleListSize returns for the snapshot with arguments 100 and 1000.
                // Smaller lists leave reportDelay as it was.
                if (printlist.size() > 500) {
                    MyApplication.reportDelay = ViewUtils.scaleListSize(printlist, 100, 1000);
                }

                String lan = SharedPreferenceClass.getValue("language", "");
                if (lan.contains("ur")) {
                    htmlContent = finalPrint();
                } else {
                    htmlContent = finalPrint();
                }
                // makePDF touches the dialog and the activity, so it is posted back to the main
                // looper. By then htmlContent holds the finished HTML.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        makePDF(WalletReportFilters.this, progressDialog, htmlContent, "Transactions_Report_");
                    }
                });
            }
        });
    }

    //webview print
    private void doWebViewPrint() {
        // This path checks list, all loaded rows, while the export button checks recyclerList, the
        // shown rows. The report content itself comes from a copy of recyclerList.
        if (list != null && list.size() > 0) {
            // The dialog stays up until createWebPrintJob fails or showPrintedPdf dismisses it.
            progressDialog.show();
            printlist = new ArrayList<>(recyclerList);

            // The WebView is never attached to a layout. It exists only to render the HTML for the
            // print adapter.
            WebView webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient() {
                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load any navigated URL itself instead of
                    // handing it to another app.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // The print job starts only after the page has finished loading, so the print
                    // adapter works from the rendered report.
                    createWebPrintJob(view);

                }
            });

            String lan = SharedPreferenceClass.getValue("language", "");

            if (lan.contains("ur")) {
                // The asset base URL lets relative paths such as "image/logo.png" resolve to files
                // in the app's assets. Both branches load the same HTML.
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            } else {
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            }
        } else {
            Toast.makeText(this, "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void createWebPrintJob(WebView webView) {

        try {
            String jobName = getString(R.string.app_name) + " Document";
            // The output is A4 at 600 by 600 dpi with no minimum margins, which matches the zero
            // @page margin in the report CSS.
            PrintAttributes printAttr = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();


            // The report goes to the app's own Documents folder on external storage. The folder is
            // created if it does not exist yet.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

            if (!file.exists()) {
                file.mkdirs();
            }

            pdfPrint pdfPrint = new pdfPrint(printAttr, this);
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

            // The current time in milliseconds makes each file name distinct, for example
            // Digi_Cash_Detail_Report_ followed by the millisecond count and ".pdf".
            String fileName = "Digi_Cash_Detail_Report_" + System.currentTimeMillis() + ".pdf";
            pdfPrint.printNew(printAdapter, file, fileName, getCacheDir().getPath());

            // The no-argument Handler uses the calling thread's looper, which is the main thread
            // when called from onPageFinished. The preview opens after a fixed 3000 ms delay
            // rather than on a completion signal from printNew.
            new Handler().postDelayed(() -> {
                try {
                    showPrintedPdf(file, fileName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 3000);

        } catch (Exception e) {
            // Any failure while setting up the job dismisses the dialog and shows the exception
            // message as a toast.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void showPrintedPdf(File file, String fileName) {
        try {
            // The dialog is dismissed before the preview opens, and only if it is still showing.
            // The file is located by joining the folder path and the file name given to printNew.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            previewPdf(this, new File(file.getAbsolutePath(), fileName));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //webview print method end

    private void chooseDateStart() {
        // This mirrors chooseEndDate. The picker opens on the current start date if set, or on
        // today, and a chosen day is stored as a zero-padded "yyyy-MM-dd" string before the rows
        // are narrowed again.
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = simpleDateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(date);
            }
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (view, year, monthOfYear, dayOfMonth) -> {
                    if (dayOfMonth < 10) {
                        dayText = String.valueOf(dayOfMonth);
                        dayText = "0" + dayText;
                    } else {
                        dayText = String.valueOf(dayOfMonth);
                    }

                    int currentMonth = monthOfYear + 1;
                    if (currentMonth < 10) {
                        monthText = String.valueOf(currentMonth);
                        monthText = "0" + monthText;
                    } else {
                        monthText = String.valueOf(currentMonth);
                    }
                    startDate = year + "-" + monthText + "-" + dayText;
                    txtDatestart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();
                }, mYear, mMonth, mDay);

        // A set end date becomes the picker's maximum, so the start cannot be chosen after the
        // end.
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = simpleDateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                datePickerDialog.getDatePicker().setMaxDate(date.getTime());
            }
        }
        // "Remove" clears only the start bound. With one bound missing, loadDateWiseData shows all
        // rows of the current kind.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                (dialog, which) -> {
                    startDate = "";
                    txtDatestart.setText(getString(R.string.start));
                    loadDateWiseData();
                });

        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }


    /**
     * Both dialogs are dismissed in order. If the first dismiss throws, for example because
     * dialogotp is null, the catch skips the second one too.
     */
    public void onUpdatepin() {
        try {
            dialogotp.dismiss();
            dialogpin.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void urduLanguage() {
    }
}
