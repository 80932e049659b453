/*
 * Shows one business's transactions as a report screen with debit and credit totals, a net balance
 * and a running balance on each row, and exports the same rows as an HTML statement that is sent
 * to the print service or saved as a PDF. Transactions are loaded into fullList, either on the
 * shared executor from a cursor or directly in onResume. They are then filtered into arrayList by
 * the startDate/endDate strings and reversed into recyclerList for the adapter, while
 * calculateReportBalances fills the summary views. The ReportModel objects are shared by all three
 * lists, and loadDateWiseData and resetRunningTotals rewrite their running balances in place, so
 * every rebuild recomputes them before display. Export reads arrayList together with the summary
 * TextViews and bal, so it depends on loadtopData having run for the current filter.
 */
package com.eldetec.digikhata.activity.business;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ProfitAndLossActivity;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.adapter.ReportAdapter;
import com.eldetec.digikhata.adapter.SpinnerAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
import com.eldetec.digikhata.clients.AddClientActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ReportModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Calls helpers it does not define here, such as loadLanguage, dateFormat_month_eng,
 * current_date_time, hasPermissions, checkAdsCriteria, calenderLanguage, getBankIcon, pdfSerial,
 * pdfHeaderFooter, reportProgress, makePDF and previewPdf, which reach it through ParentClass.
 */
public class BusinessReportActivity extends ParentClass {

    /**
     * Request code that onRequestPermissionsResult matches; only this code lets the PDF export
     * continue after the storage permission is granted, and any other code just shows the
     * permission toast.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * fullList holds every loaded transaction in load order, and its running balances are the
     * whole-list ones unless a date filter has overwritten them. recyclerList is the adapter's own
     * list, refilled from arrayList and optionally flipped by the sort control, so reversing it
     * never disturbs arrayList or the exported order.
     */
    private ArrayList<ReportModel> fullList, recyclerList;
    /**
     * Range bounds as yyyy-MM-dd strings. An empty string means no bound, and filtering only takes
     * effect when both are non-empty; with a single bound the full list is shown.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Zero-padded two-digit day and month written by the date picker callbacks just before they
     * are joined into startDate or endDate.
     */
    private String selectedDay, selectedMonth;
    private Spinner spinner;
    private ImageButton ibPrint;
    /**
     * Rows of the current filter. loadtopData reverses it in place for display, the export guards
     * check its size, and the HTML builders and calculateReportBalances read it.
     */
    public ArrayList<ReportModel> arrayList;
    /**
     * Year, zero-based month and day of month that the next DatePickerDialog opens on; each picker
     * method refills them before building its dialog.
     */
    private int mYear, mMonth, mDay;
    private RecyclerView recyclerView;
    /**
     * Sum of debits minus sum of credits over arrayList, set by calculateReportBalances. The HTML
     * builders read it to pick the net balance colour, so a stale value would colour the statement
     * wrongly.
     */
    private double bal = 0.0;
    /**
     * tvGave and tvGot show the formatted debit and credit totals; the HTML builders copy their
     * text straight into the statement, so they must be refreshed before export.
     */
    private TextView tvGave, tvGot, tvBalance, tvSpinner, repoTotal, txDateStart, txDateEnd;
    private ReportAdapter adapter;
    private EditText etSearch, etHidden;
    private ImageView ivClear, ivSearch;
    private LinearLayout linearNO, linearNoTransaction, linearNoCustomer, linearPrint;
    private TextView tvAddCustomer, tvBack;
    /**
     * Taken from the intent extra "Clinet". The value 2 selects GetAllTransactionsForAll and a
     * client count with "2"; any other value selects GetAllTransactions and a count with "0". It
     * is also passed to GetAllTransactionsBG.
     */
    int client;
    /**
     * Lock-screen flags raised by onTrimMemory and consumed in onResume.
     */
    private boolean Minimize = true, Lock = false;
    private ImageView ivSortArrow;
    private LinearLayout linearProgress;
    private RelativeLayout rlSorting;
    /**
     * True while recyclerList is shown in the opposite order to loadtopData's default; loadtopData
     * reapplies the flip after each rebuild, so the chosen sort survives reloads and filter
     * changes.
     */
    private boolean isSorted = false;
    /**
     * Made visible over the list while GetDataOnExecutor runs and hidden again once LoadData has
     * run on the UI thread.
     */
    private View viewClick;
    /**
     * Chooses what createWebPrintJob and makePDF do once the HTML is ready: true sends it to the
     * print service, false writes a PDF file and previews it.
     */
    private boolean isPrint = false;
    /**
     * Static, so its value is shared by every instance of this screen. It is raised when the
     * search box gets text, lowered by the clear icon and onDestroy, and read by loadtopData to
     * reapply the search after the list is replaced.
     */
    private static boolean searchEnabled;
    /**
     * reportFilter names the current filter and is passed to the filter bottom sheet. The six date
     * strings are computed once in onCreate and are only read by findDateFilter to recognise a
     * preset range by exact string match.
     */
    private String businessLogo, reportFilter = "All", lastWeekFirstDate = "", lastWeekLastDate = "", thisMonthFirstDate = "", thisMonthLastDate = "", lastMonthFirstDate = "", lastMonthLastDate = "";
    private LinearLayout linear_bottom;
    private ProgressDialog progressDialog;
    /**
     * -1 means not yet counted. calculateReportBalances only shows the no-customer or
     * no-transaction message when the matching count is exactly 0, so an unknown count shows
     * neither.
     */
    private int clientCount = -1, trxCount = -1;
    /**
     * Single permission requested before a PDF file is written; hasPermissions checks this same
     * array.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Carries the HTML built on the executor thread over to the makePDF call posted to the main
     * looper.
     */
    private String htmlContent = "";

    /**
     * Wires views and listeners, counts clients, prepares the progress dialog and precomputes the
     * preset date strings. Transactions themselves are not loaded here; onResume loads them,
     * helped by isChanged being set below.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout inflates with the chosen language; the
        // returned code is passed to SpinnerAdapter.
        String lang = loadLanguage();
        setContentView(R.layout.activity_report);
        MyApplication.DA = DatabaseAssist.getInstance(this);
        SharedPreferenceClass.getInstance(getApplicationContext());
        // An absent extra yields 0, which selects the non-2 queries and counts.
        client = getIntent().getIntExtra("Clinet", 0);
        // Marks data as stale so the first onResume on the background path runs GetDataOnExecutor;
        // onResume clears it again before loading.
        MyApplication.isChanged = true;
        spinner = findViewById(R.id.reportSpinner);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        repoTotal = findViewById(R.id.repoName);
        ImageButton back = findViewById(R.id.back);
        txDateStart = findViewById(R.id.tvStart);
        txDateEnd = findViewById(R.id.tvEnd);
        recyclerView = findViewById(R.id.recycler_view);
        linearNO = findViewById(R.id.linearNO);
        etSearch = findViewById(R.id.etSearch);
        etHidden = findViewById(R.id.etHidden);
        ivClear = findViewById(R.id.ivClear);
        LinearLayout linearPnl = findViewById(R.id.linearPNL);
        LinearLayout linearStart = findViewById(R.id.linearStart);
        LinearLayout linearEnd = findViewById(R.id.linearEnd);
        RelativeLayout spinnerLayout = findViewById(R.id.rlSpinner);
        tvBalance = findViewById(R.id.tvBalance);
        tvSpinner = findViewById(R.id.tvSpinner);
        rlSorting = findViewById(R.id.rlSorting);
        ivSortArrow = findViewById(R.id.ivSortArrow);
        ivSearch = findViewById(R.id.ivSearch);
        linearProgress = findViewById(R.id.linearProgress);
        linear_bottom = findViewById(R.id.linear_bottom);
        linearNoCustomer = findViewById(R.id.linearNoCustomer);
        linearNoTransaction = findViewById(R.id.linearNoTransaction);
        tvAddCustomer = findViewById(R.id.tvAddCustomer);
        tvBack = findViewById(R.id.tvBack);
        viewClick = findViewById(R.id.viewClick);
        linearPrint = findViewById(R.id.linearPrint);
        ibPrint = findViewById(R.id.ibPrint);

        ivClear.setOnClickListener(v -> etSearch.setText(""));


        linearPnl.setOnClickListener(v -> {
            Intent intent = new Intent(BusinessReportActivity.this, ProfitAndLossActivity.class);
            startActivity(intent);
        });


        // Any failure leaves clientCount at -1, which calculateReportBalances treats as unknown,
        // so the no-customer message is never shown in that case.
        try {
            if (client == 2) {
                clientCount = MyApplication.DA.getCountOfBusinessClient(MyApplication.business_id, "2");
            } else {
                clientCount = MyApplication.DA.getCountOfBusinessClient(MyApplication.business_id, "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        // Non-cancelable dialog shown by both export paths while the HTML is built and rendered;
        // createWebPrintJob dismisses it on the WebView path, and it is handed to AdManagerPDF and
        // makePDF on the others.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Index 0 is a blank entry: the listener resets the selection to it after every choice, so
        // choosing the same option twice still fires onItemSelected. Indices 1 to 4 map to all,
        // last week, last month and single day.
        String[] items = new String[]{"", getString(R.string.All), getString(R.string.LastW), getString(R.string.LastM), getString(R.string.SingleD)};

        new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);

        SpinnerAdapter vehicleListAdapter = new SpinnerAdapter(this, items, lang);
        spinner.setAdapter(vehicleListAdapter);

        // Opens the filter bottom sheet and passes it the current reportFilter name.
        spinnerLayout.setOnClickListener(v -> {
            ReportsFiltersBottomSheet bottomSheet = new ReportsFiltersBottomSheet(BusinessReportActivity.this, reportFilter);
            bottomSheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
        });

        back.setOnClickListener(v -> finish());

        linearStart.setOnClickListener(v -> {
            chooseDateStart();
        });
        linearEnd.setOnClickListener(view -> chooseEndDate());

        tvGave = findViewById(R.id.repoggave);
        tvGot = findViewById(R.id.repoggot);

        // Both views share BusinessReportClickListener, constructed with 0 for linearReport and 1
        // for ibPrint.
        linearReport.setOnClickListener(new BusinessReportClickListener(this, 0));
        ibPrint.setOnClickListener(new BusinessReportClickListener(this, 1));

        // Each branch first clears the range, then either sets both bounds and filters, or opens a
        // picker. The tail of the method hides the spinner and returns it to the blank index.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // All: rebuilds arrayList from fullList after resetRunningTotals, because an
                // earlier date filter may have overwritten the running balances stored on the
                // shared models.
                if (i == 1) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.All));
                    txDateStart.setText(getString(R.string.start));
                    txDateEnd.setText(getString(R.string.end));
                    arrayList.clear();
                    resetRunningTotals();
                    arrayList.addAll(fullList);
                    loadtopData();
                }

                if (i == 2) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastW));

                    // With Monday as the first weekday, DAY_OF_WEEK set to Monday moves to Monday
                    // of the current week (from a Sunday that is six days back). Going back 8 days
                    // lands on the Sunday before the previous Monday, and adding 6 gives the
                    // Saturday two days before this Monday, so the range runs Sunday to Saturday.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                    calendar.add(Calendar.DAY_OF_WEEK, -8);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                    // Built with the same steps and pattern as lastWeekFirstDate and
                    // lastWeekLastDate in onCreate, so findDateFilter can match this range and
                    // label it as last week.
                    startDate = simpleDateFormat.format(calendar.getTime());
                    calendar.add(Calendar.DATE, 6);
                    endDate = simpleDateFormat.format(calendar.getTime());

                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();
                }

                if (i == 3) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));

                    // Steps back one month and then to day 1, so the start is the first of the
                    // previous month; setting the day first could shift the month, as on day 31.
                    // getActualMaximum then gives that month's real last day, for example 30 for a
                    // 30-day month or 28 or 29 for February.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, -1);
                    calendar.set(Calendar.DATE, 1);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = simpleDateFormat.format(calendar.getTime());

                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                    endDate = simpleDateFormat.format(calendar.getTime());

                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();

                }
                // Only opens the single-day picker; the range stays empty unless a date is
                // confirmed there.
                if (i == 4) {
                    startDate = "";
                    endDate = "";
                    singleDate();
                }
                // Hiding the spinner and returning to the blank index keeps it ready for the next
                // pick. The resulting call with index 0 matches no branch, and selecting 0 again
                // does not change the selection.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Filters on every text change. searchEnabled is only raised here and never lowered here,
        // so deleting the text by hand leaves it true until the clear icon or onDestroy resets it.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // adapter is null until the first loadtopData, so text typed before data arrives
                // is not applied then; loadtopData applies it later through searchEnabled.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                if (s.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Focuses the search box and asks for the soft keyboard; a null input service becomes a
        // NullPointerException that the catch swallows.
        ivSearch.setOnClickListener(view -> {
            etSearch.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
            } catch (NullPointerException e) {
                e.getMessage();
            }
        });

        // Resets the search: lowering searchEnabled stops loadtopData from reapplying it, and
        // focus moves to the hidden etHidden so the search box loses focus and etHidden's window
        // token is used to hide the keyboard.
        ivClear.setOnClickListener(view -> {
            searchEnabled = false;
            etSearch.setText("");
            ivClear.setVisibility(View.INVISIBLE);
            etSearch.clearFocus();
            etHidden.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (NullPointerException e) {
                e.getMessage();
            }
        });

        // Only flips with at least two rows; with 0 or 1 row isSorted and the arrow stay as they
        // are. It reverses recyclerList alone, so arrayList, the totals and the exported order are
        // unaffected.
        rlSorting.setOnClickListener(view -> {
            if (recyclerList.size() > 1) {
                Collections.reverse(recyclerList);
                // Creates the adapter on demand in case the sort control is used before any data
                // load has made one.
                if (adapter == null) {
                    adapter = new ReportAdapter(BusinessReportActivity.this, recyclerList);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // isSorted and the arrow icon toggle together, so the arrow always reflects
                // whether the flip is applied.
                if (isSorted) {
                    isSorted = false;
                    ivSortArrow.setImageResource(R.drawable.ic_baseline_north_24);
                } else {
                    isSorted = true;
                    ivSortArrow.setImageResource(R.drawable.ic_baseline_south_24);
                }
            }
        });

        // Opens the add-client screen with cType 0 and closes this report, so going back from
        // there does not return here.
        tvAddCustomer.setOnClickListener(view -> {
            Intent intent1 = new Intent(BusinessReportActivity.this, AddClientActivity.class);
            intent1.putExtra("cType", 0);
            startActivity(intent1);
            finish();
        });

        tvBack.setOnClickListener(view -> finish());

        // Computes the preset ranges with the same calendar steps the spinner uses for last week,
        // so findDateFilter can recognise ranges by string equality. They are fixed when the
        // activity is created.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DAY_OF_WEEK, -8);
        lastWeekFirstDate = simpleDateFormat.format(calendar.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(calendar, Calendar.DATE, 6, simpleDateFormat);

        // ViewUtils builds calendars for the first day of this month and of last month; the
        // matching end strings come from ViewUtils.formatActualMaximum on each calendar.
        Calendar thisMonthCalendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DATE, 1);
        thisMonthFirstDate = simpleDateFormat.format(thisMonthCalendar.getTime());
        thisMonthLastDate = ViewUtils.formatActualMaximum(thisMonthCalendar, Calendar.DATE, 5, simpleDateFormat);

        Calendar lastMonthCalendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DATE, 1);
        lastMonthFirstDate = simpleDateFormat.format(lastMonthCalendar.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(lastMonthCalendar, Calendar.DATE, 5, simpleDateFormat);


        // Any exception while reading the logo leaves businessLogo as an empty string rather than
        // unset.
        try {
            businessLogo = MyApplication.DA.getBusinessLogo(MyApplication.business_id);
        } catch (Exception e) {
            businessLogo = "";
        }
        if (checkAdsCriteria()) {
            AdManager.loadBannerAd(this, (ViewGroup) findViewById(R.id.adContainer), getString(R.string.home_report_banner_ad));
        }
    }


    /**
     * Lets the user pick the lower bound. The picker opens on the current startDate when it
     * parses, otherwise on today; it cannot go past endDate (when set) or today, and its neutral
     * button removes the bound. Every change calls loadDateWiseData, which only filters once both
     * bounds are set.
     */
    private void chooseDateStart() {
        calenderLanguage();
        Calendar c = Calendar.getInstance();
        // A startDate that fails to parse is logged and the picker stays on today.
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = simpleDateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                c.setTime(d);
            }
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            // Pads to two digits, e.g. dayOfMonth 7 becomes "07". monthOfYear is zero-based, so 0
            // becomes "01" and 11 becomes "12".
            if (dayOfMonth < 10) {
                selectedDay = String.valueOf(dayOfMonth);
                selectedDay = "0" + selectedDay;
            } else {
                selectedDay = String.valueOf(dayOfMonth);
            }
            int nextIndex = monthOfYear + 1;
            if (nextIndex < 10) {
                selectedMonth = String.valueOf(nextIndex);
                selectedMonth = "0" + selectedMonth;
            } else {
                selectedMonth = String.valueOf(nextIndex);
            }
            // Assembled by hand in the yyyy-MM-dd shape that loadDateWiseData and chooseEndDate
            // parse.
            startDate = year + "-" + selectedMonth + "-" + selectedDay;
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            loadDateWiseData();
        }, mYear, mMonth, mDay);
        // Caps the picker at the current endDate so the start cannot fall after the end.
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = simpleDateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                datePickerDialog.getDatePicker().setMaxDate(d.getTime());
            }
        }
        // Clears only the lower bound; with one bound empty, loadDateWiseData shows the whole list
        // with whole-list running balances.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), (dialog, which) -> {
            startDate = "";
            txDateStart.setText(getString(R.string.start));
            loadDateWiseData();
        });
        // Fixed earliest selectable instant, the same value singleDate and chooseDateRange use.
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        // Takes the smaller of now and any maximum already set from endDate; without an endDate
        // the picker's default maximum lies far in the future, so now wins.
        datePickerDialog.getDatePicker().setMaxDate(Math.min(System.currentTimeMillis(), datePickerDialog.getDatePicker().getMaxDate()));
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Mirror of chooseDateStart for the upper bound: opens on endDate or today, cannot go before
     * startDate or after today, and the neutral button removes the bound.
     */
    private void chooseEndDate() {
        calenderLanguage();
        Calendar c = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = simpleDateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                c.setTime(d);
            }
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            if (dayOfMonth < 10) {
                selectedDay = String.valueOf(dayOfMonth);
                selectedDay = "0" + selectedDay;
            } else {
                selectedDay = String.valueOf(dayOfMonth);
            }
            int nextIndex = monthOfYear + 1;
            if (nextIndex < 10) {
                selectedMonth = String.valueOf(nextIndex);
                selectedMonth = "0" + selectedMonth;
            } else {
                selectedMonth = String.valueOf(nextIndex);
            }
            endDate = year + "-" + selectedMonth + "-" + selectedDay;
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            loadDateWiseData();
        }, mYear, mMonth, mDay);
        // Floors the picker at the current startDate so the end cannot fall before the start.
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = simpleDateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                datePickerDialog.getDatePicker().setMinDate(d.getTime());
            }
        }
        // Clears only the upper bound; loadDateWiseData then falls back to the full list.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), (dialog, which) -> {
            endDate = "";
            txDateEnd.setText(getString(R.string.end));
            loadDateWiseData();
        });
        // Set after the minimum and always capped at now, so no future end date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setMessage(getString(R.string.end));
        datePickerDialog.show();
    }

    /**
     * Resets the static search flag so a later instance of this screen does not start with the
     * search reapplied.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        searchEnabled = false;
    }


    /**
     * Refuses an empty list, and a list longer than the pdfListSize preference (default 1000), so
     * 1001 rows are rejected with the default. Otherwise it marks the job as a print and hands the
     * progress dialog, a BusinessReportAdListener built with 1 and the ad criteria to
     * AdManagerPDF.
     */
    private void onPrintButtonClick(View view8) {
        if (arrayList == null || arrayList.size() <= 0) {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The limit is read from preferences on each click, so a changed pdfListSize applies to
        // the next export without reopening the screen.
        if (arrayList.size() > SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
            Toast.makeText(this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            return;
        }
        isPrint = true;
        AdManagerPDF.loadAndShowAd(BusinessReportActivity.this, progressDialog, new BusinessReportAdListener(BusinessReportActivity.this, 1), checkAdsCriteria());
    }

    /**
     * Same empty and size guards as the print path, plus the storage permission: without it the
     * request is made and the method returns, and onRequestPermissionsResult continues with a
     * listener built with 2. With permission it clears isPrint so the rendered output is written
     * to a file.
     */
    private void onPdfButtonClick(View view7) {
        if (arrayList == null || arrayList.size() <= 0) {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (arrayList.size() > SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
            Toast.makeText(this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!hasPermissions(BusinessReportActivity.this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(BusinessReportActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            return;
        }
        isPrint = false;
        AdManagerPDF.loadAndShowAd(BusinessReportActivity.this, progressDialog, new BusinessReportAdListener(BusinessReportActivity.this, 0), checkAdsCriteria());
    }

    /**
     * Public static forwarders that let other classes reach the private click handlers and
     * generatePDF with an explicit activity instance.
     */
    public static void onPrintButtonClick(BusinessReportActivity activity, View view) {
        activity.onPrintButtonClick(view);
    }

    public static void onPdfButtonClick(BusinessReportActivity activity, View view) {
        activity.onPdfButtonClick(view);
    }

    public static void generatePdfFromActivity(BusinessReportActivity activity) {
        activity.generatePDF();
    }

    /**
     * Chooses where the HTML is built from the global loadDataOnBG flag: on the executor and
     * rendered through makePDF, or on the main thread through an off-screen WebView.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else {
            doWebViewPrint();
        }

    }

    /**
     * Shows the dialog on the main thread, builds the HTML on the shared executor, then posts back
     * to the main looper because the activity and progress dialog handed to makePDF belong to the
     * main thread.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        MyApplication.executorService.execute(() -> {
            // Above 500 rows, the global reportDelay is replaced by the value
            // ViewUtils.scaleListSize returns for the list with arguments 100 and 1000; at 500 or
            // fewer it keeps its previous value.
            if (arrayList.size() > 500) {
                MyApplication.reportDelay = ViewUtils.scaleListSize(arrayList, 100, 1000);
            }
            // Any saved language containing "ur" selects urduPrint; every other language uses
            // finalPrint. doWebViewPrint makes the same choice.
            if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                htmlContent = urduPrint();
            } else {
                htmlContent = finalPrint();
            }

            // htmlContent is written before this post, so the main-thread call sees the finished
            // string.
            new Handler(Looper.getMainLooper()).post(() -> {
                makePDF(BusinessReportActivity.this, progressDialog, htmlContent, "Transactions_Report_", isPrint);
            });
        });
    }


    /**
     * Renders the HTML in a WebView created with the application context and never added to a
     * layout. The print or PDF job only starts from onPageFinished, once the content has loaded.
     */
    private void doWebViewPrint() {
        progressDialog.show();
        WebView webView = new WebView(getApplicationContext());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load any requested URL itself rather than
                // handing it elsewhere.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Starting the job here, not right after loadDataWithBaseURL, makes the print
                // adapter see fully loaded content.
                createWebPrintJob(view);
            }
        });

        if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
            // The asset base URL lets the relative fonts/ path in the style blocks resolve to a
            // file under the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }

    /**
     * Turns the loaded WebView into either a system print job or a PDF file, both on A4. Any
     * exception from either branch dismisses the dialog if it is showing and shows the exception
     * message in a long toast.
     */
    private void createWebPrintJob(WebView webView) {

        try {
            // The print job name carries the current time in milliseconds, so repeated jobs get
            // distinct names.
            if (isPrint) {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                String jobName = "Transactions_Report_" + System.currentTimeMillis();
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

                // Create a print job with name and adapter instance
                if (printManager != null) {
                    PrintAttributes printAttributes = new PrintAttributes.Builder().
                            setMediaSize(PrintAttributes.MediaSize.ISO_A4).
                            build();

                    printManager.print(jobName, printAdapter, printAttributes);

                } else {
                    Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
                }
                // Dismissed right after the job is handed to the print service, which then shows
                // its own interface.
                progressDialog.dismiss();
            } else {
                // PDF attributes: A4, 600 by 600 dpi and no margins. The file goes into the app's
                // external Documents folder, created first when absent.
                String jobName = getString(R.string.app_name) + " Document";
                PrintAttributes printAttrs = new PrintAttributes.Builder().
                        setMediaSize(PrintAttributes.MediaSize.ISO_A4).
                        setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600)).
                        setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                        build();

                File docsFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
                if (!docsFolder.exists()) {
                    boolean created = docsFolder.mkdirs();
                }
                // printNew receives the adapter, the target folder, a file name with the same
                // timestamp prefix as print jobs, and the cache directory path.
                pdfPrint pdfPrint = new pdfPrint(printAttrs, BusinessReportActivity.this);
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                String fileName = "Transactions_Report_" + System.currentTimeMillis() + ".pdf";
                pdfPrint.printNew(printAdapter, docsFolder, fileName, getCacheDir().getPath());


                // The preview is scheduled 3000 ms after printNew is called and opens the file by
                // the name and folder passed to it; the dialog is dismissed first if still
                // showing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            File file = new File(docsFolder.getAbsolutePath(), fileName);
                            previewPdf(BusinessReportActivity.this.getApplicationContext(), file);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }, 3000);
            }
        } catch (Exception e) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the English statement HTML from a reversed copy of arrayList, the current range, the
     * summary TextViews and bal. MyApplication.pdfBold chooses between two near-identical layouts;
     * only the bold one adds a serial-number column.
     */
    private String finalPrint() {

        // Flips a local copy of arrayList, so the shared list keeps its order for later reports.
        ArrayList<ReportModel> arrayList = new ArrayList<>(this.arrayList);
        // loadtopData reversed arrayList, so reversing the copy puts rows back in the order their
        // running balances were summed, and each Balance cell follows on from the row above it.
        Collections.reverse(arrayList);
        String endDate1 = "";
        String startDate1 = "";
        // With both bounds set the header shows that range; otherwise it runs from the first row's
        // date to now. arrayList.get(0) needs a non-empty list, which both button handlers check
        // before any export starts.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            endDate1 = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            startDate1 = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            // current_date_time and row dates are read with a time-of-day pattern, while the
            // stored range bounds use the date-only pattern.
            endDate1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            startDate1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList.get(0).getDate());
        }

        SharedPreferenceClass.getValue("username", "");

        // Printed at the bottom as hour and minute with AM/PM, then day, short month and two-digit
        // year, using Locale.US.
        String reportDate = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String phone = SharedPreferenceClass.getValue("phone", "");
        String contactNo = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (contactNo == null || contactNo.isEmpty()) {
            contactNo = phone;
        }
        contactNo = contactNo.replaceAll("[^0-9]", "");
        if (contactNo.startsWith("92")) {
            contactNo.replaceFirst("92", "0");
        }

        // Bold layout: each cell repeats the font family and weight 600 inline, and the header row
        // starts with whatever pdfSerial("en") returns, next to the (i + 1) cell that opens every
        // row.
        if (MyApplication.pdfBold) {
            String html = "<html>" +
                    "<head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: roboto;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}        body {            margin: 0px;        }        .footer {            position: fixed;            bottom: 0;            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link {            text-decoration: none;            color: white;        }        .image-cover {            width: 150px;            height: 150px;            border-radius: 50%;            margin-right: -10px;            margin-top: -15px;            object-fit: cover;            object-position: center right;         }" +
                    "        .install-btn {" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn {" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "            </style>" +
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
                    "                <h2 style='margin: 0px; font-family: roboto;'>Account Statement</h2>" +
                    "                <p style='color: gray; font-family: roboto; font-weight:600 !important;'>(" + startDate1 + " - " + endDate1 + ")</p>" +
                    "            </div>" +
                    "            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 15px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Total Debit(-)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + tvGave.getText() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Total Credit(+)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + tvGot.getText() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray;font-family: roboto; font-weight:600 !important;'>Net Balance</td>" +
                    "                                </tr>";
            // Net balance colour follows its sign: positive bal (debits above credits) in red,
            // negative in green as its absolute value, zero in grey. E.g. debits 500 and credits
            // 800 give bal -300, printed as 300 in green.
            if (bal > 0) {
                html += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal) + "</td>" +
                        "                    </tr>";
            } else if (bal < 0) {
                html += "                    <tr>" +
                        "                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal)) + "</td>" +
                        "                    </tr>";

            } else {
                html += "                    <tr>" +
                        "                        <td style='color: #9494b8; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                    </tr>";
            }
            // Entry count is the size of the reversed copy, which equals arrayList's size,
            // followed by the filter label currently in tvSpinner.
            html += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: " + arrayList.size() + " (" + tvSpinner.getText() + ")</p>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" + pdfSerial("en") + "" +
                    "                    <th style='width: 15%; text-align: left;padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Date" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Name" +
                    "                    </th>" +
                    "                    <th style='width: 18%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Details" +
                    "                    </th>" +
                    "                    <th style='width: 14%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Debit(-)" +
                    "                    </th>" +
                    "                    <th style='width: 14%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Credit(+)" +
                    "                    </th>" +
                    "                    <th style='width: 18%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Balance" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";
            // One table row per entry, from the oldest running balance to the latest in
            // accumulation order.
            for (int i = 0; i < arrayList.size(); i++) {

                ReportModel reportModel = arrayList.get(i);
                String clientName = reportModel.getName();
                String debit = reportModel.getFormatted_amount();
                String credit = reportModel.getFormatted_subAmount();
                String notes = reportModel.getNotes();

                html += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + (i + 1) +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", reportModel.getDate()) +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + clientName +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + notes;
                // A bill goes on its own line after <br> when notes exist, or stands alone with
                // just the "Bill No." prefix when they do not; an empty bill adds nothing to the
                // cell.
                String bill = reportModel.getBill();
                if (bill != null && !bill.isEmpty()) {
                    if (notes == null || notes.isEmpty()) {
                        bill = "Bill No. " + bill;
                    } else {
                        bill = "<br>Bill No. " + bill;
                    }
                }
                html = html + bill + "                    </td>";
                // Only one amount column is filled per row: a non-"0" debit wins, then a non-"0"
                // credit, otherwise both stay empty. The strings come from NumberFormat, so a zero
                // amount is exactly "0".
                if (debit != null && !debit.equals("0")) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + debit +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2; font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>";
                } else if (credit != null && !credit.equals("0")) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + credit + "</td>";
                } else {
                    html += "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-all;  background: #FFEDED !important; font-family: roboto; font-weight:600 !important;'>" +
                            "                    </td>" +
                            "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-all;  background: #E5FFF2; font-family: roboto; font-weight:600 !important;'></td>";
                }

                // Running balance from the row: above 0 gets " dr" in red, below 0 its absolute
                // value with " cr" in green, and exactly 0 prints as 0 cr in grey. E.g. 1500.5
                // prints as 1,500.5 dr.
                double totalAfterEachTransaction = reportModel.getTotal_after_each_transaction();

                if (totalAfterEachTransaction > 0) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #F00000; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAfterEachTransaction) + " dr</td>" +
                            "                </tr>";

                } else if (totalAfterEachTransaction < 0) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #009900; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalAfterEachTransaction)) + " cr</td>" +
                            "                </tr>";
                } else {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #9494b8; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0 cr</td>" +
                            "                </tr>";

                }
                // Progress is reported only on the executor path; on the WebView path this loop
                // runs on the main thread.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            // Grand total repeats the summary TextViews' text; the fourth, balance-width column is
            // left empty.
            html += "                </tbody>" +
                    "            </table>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px; margin-top: 10px;'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 50%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>Grand Total" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + tvGave.getText() +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + tvGot.getText().toString().trim() +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + reportDate + "</p>" +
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
                    "</table>";
            // Header and footer markup from pdfHeaderFooter goes after the main table; the
            // header-space and footer-space rows, with the same heights as the fixed header and
            // footer in the style block, keep the content clear of them.
            html += pdfHeaderFooter("en");
            html += "</body></html>";
            return html;

        } else {
            // Regular-weight layout: the same sections as the bold one but without the serial
            // column or inline weights; the body font-family refers to the face declared in this
            // style block.
            String html = "<html>" +
                    "<head>" +
                    "    <title>Account Statement</title>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }        .footer {            position: fixed;            bottom: 0;            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link {            text-decoration: none;            color: white;        }                .install-btn {            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }            </style>" +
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
                    "                <h2 style='margin: 0px'>Account Statement</h2>" +
                    "                <p style='color: gray'>(" + startDate1 + " - " + endDate1 + ")</p>" +
                    "            </div>" +
                    "            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 15px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray'>Total Debit(-)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #F00000'>" + tvGave.getText() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray'>Total Credit(+)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900'>" + tvGot.getText() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray'>Net Balance</td>" +
                    "                                </tr>";
            // Same sign-to-colour rule for the net balance as the bold layout.
            if (bal > 0) {
                html += "                    <tr>" +
                        "                        <td style='color: #F00000;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal) + "</td>" +
                        "                    </tr>";
            } else if (bal < 0) {
                html += "                    <tr>" +
                        "                        <td style='color: #009900;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal)) + "</td>" +
                        "                    </tr>";

            } else {
                html += "                    <tr>" +
                        "                        <td style='color: #9494b8'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                    </tr>";
            }
            html += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p>No. of Entries: " + arrayList.size() + " (" + tvSpinner.getText() + ")</p>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 15%; text-align: left;padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px;'>Date" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px;'>Name" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px;'>Details" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px;'>Debit(-)" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px;'>Credit(+)" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px;'>Balance" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";
            // Same per-row content as the bold layout; the bill text is prepared before the row
            // string is built, then joined after the notes in the Details cell.
            for (int i = 0; i < arrayList.size(); i++) {

                ReportModel reportModel = arrayList.get(i);
                String clientName = reportModel.getName();
                String debit = reportModel.getFormatted_amount();
                String credit = reportModel.getFormatted_subAmount();
                String notes = reportModel.getNotes();
                String bill = reportModel.getBill();
                if (bill != null && !bill.isEmpty()) {
                    if (notes == null || notes.isEmpty()) {
                        bill = "Bill No. " + bill;
                    } else {
                        bill = "<br>Bill No. " + bill;
                    }
                }

                // This layout has no serial column, so each row starts with the date cell.
                html += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 14px;'>" + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", reportModel.getDate()) +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px;'>" + clientName +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important;  font-size: 14px;'>" + notes + bill +
                        "                    </td>";
                // Same single-filled-column rule as the bold layout, so a row with both amounts
                // shows only the debit.
                if (debit != null && !debit.equals("0")) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;'>" + debit +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2;  font-size: 14px;'></td>";
                } else if (credit != null && !credit.equals("0")) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;'>" +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2;  font-size: 14px;'>" + credit + "</td>";
                } else {
                    html += "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-all;  background: #FFEDED !important;'>" +
                            "                    </td>" +
                            "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-all;  background: #E5FFF2;'></td>";
                }

                // Same dr/cr colouring of the running balance as the bold layout.
                double totalAfterEachTransaction = reportModel.getTotal_after_each_transaction();

                if (totalAfterEachTransaction > 0) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #F00000;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAfterEachTransaction) + " dr</td>" +
                            "                </tr>";

                } else if (totalAfterEachTransaction < 0) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #009900;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalAfterEachTransaction)) + " cr</td>" +
                            "                </tr>";
                } else {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #9494b8;'>" + MyApplication.currencySymbol + "0 cr</td>" +
                            "                </tr>";

                }
                // Progress again only on the executor path.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            html += "                </tbody>" +
                    "            </table>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px; margin-top: 10px;'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 50%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>Grand Total" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>" + tvGave.getText() +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>" + tvGot.getText().toString().trim() +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p style='font-size: 10px'>Report Generated : " + reportDate + "</p>" +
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
                    "</table>";
            // Uses the "en" header and footer, as the bold branch does.
            html += pdfHeaderFooter("en");
            html += "</body></html>";
            return html;
        }
    }

    /**
     * Builds the right-to-left statement with the same data preparation as finalPrint, but the
     * columns run from balance on the left to date (and serial in the bold layout) on the right,
     * labels are Unicode escapes, and the style block is chosen separately from the body by
     * pdfBold.
     */
    private String urduPrint() {
        ArrayList<ReportModel> arrayList = new ArrayList<>(this.arrayList);
        // Same order restoration as finalPrint, so balances still accumulate down the page.
        Collections.reverse(arrayList);
        String endDate1 = "";
        String startDate1 = "";
        // Same header-range rule as finalPrint: the stored bounds when both exist, otherwise the
        // first row's date to now.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            endDate1 = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            startDate1 = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            endDate1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            startDate1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList.get(0).getDate());
        }

        SharedPreferenceClass.getValue("username", "");

        String reportDate = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String phone = SharedPreferenceClass.getValue("phone", "");
        String contactNo = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (contactNo == null || contactNo.isEmpty()) {
            contactNo = phone;
        }
        contactNo = contactNo.replaceAll("[^0-9]", "");
        if (contactNo.startsWith("92")) {
            contactNo.replaceFirst("92", "0");
        }
        String style;
        // The two style blocks differ only in the @font-face and body font-family rules; the
        // classes used below, such as red-color, amount-td and transaction-table, are defined in
        // both.
        if (MyApplication.pdfBold) {
            style = "    <style>" +
                    "@font-face {" +
                    "        src: url('fonts/roboto.ttf')" +
                    "}        body {            margin: 0px;        }        .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;            font-weight: 700 !important;        }        .heading th{            font-weight: 700 !important;        }        table th {            font-size: 13px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }        .font-12 td{            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }         .app-link {            text-decoration: none;            color: white;        }        .transaction-table td {            padding: 10px;            border: 1px solid darkgray;            font-size: 12px !important;        }        .transaction-table th {            padding: 10px !important;            background: #f0f2f5;            font-size: 13px !important;            font-weight: 600;        }        .transaction-table {            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray;        }        .install-btn {            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }        .font-10 {            font-size: 10px;        }        .amount-td {            padding-top: 10px;            padding-bottom: 7px;            text-align: left;            word-break: break-word;        }        .color-green {            background: #E5FFF2 !important;        }        .color-red {            background: #FFEDED !important;        }        .text-center {            text-align: center;        }        .border-bottom {            border-bottom: 1px solid darkgray;        }        .grand-total {            margin-top: 10px;        }        .total-balance-box {            display: inline-flex;            width: 100%;            margin-bottom: 15px;            border: 1px solid darkgray;        }        .total-balance-box table {            width: 100%;            line-height: 1.4;            font-size: 12px;            font-weight: 500;            padding: 20px;            text-align: center;        }        .total-balance-box tbody{            font-size: 17px;        }                .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color {            color: #9494b8;        }        .padding-zero {            padding: 0px !important;        }        .padding-top {            padding-top: 20px !important;        }        .empty-table {            width: 0px !important;            padding: 0px;        }        .td-line {            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .gray-color {            color: gray !important;        }        .border-left-zero {            border-left: 0px !important;        }        .border-right-zero {            border-right: 0px !important;        }        .padding-left-ten {            padding-left: 10px !important;        }        .text-right{            text-align: right !important;        }        .font-14{            font-size: 14px !important;        }        .report-date{            font-size: 15px;        }    </style>";
        } else {
            style = "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }        .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;            font-weight: 700 !important;        }        .heading th{            font-weight: 700 !important;        }        table th {            font-size: 13px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }        .font-12 td{            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }         .app-link {            text-decoration: none;            color: white;        }        .transaction-table td {            padding: 10px;            border: 1px solid darkgray;            font-size: 12px !important;        }        .transaction-table th {            padding: 10px !important;            background: #f0f2f5;            font-size: 13px !important;            font-weight: 600;        }        .transaction-table {            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray;        }        .install-btn {            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }        .font-10 {            font-size: 10px;        }        .amount-td {            padding-top: 10px;            padding-bottom: 7px;            text-align: left;            word-break: break-word;        }        .color-green {            background: #E5FFF2 !important;        }        .color-red {            background: #FFEDED !important;        }        .text-center {            text-align: center;        }        .border-bottom {            border-bottom: 1px solid darkgray;        }        .grand-total {            margin-top: 10px;        }        .total-balance-box {            display: inline-flex;            width: 100%;            margin-bottom: 15px;            border: 1px solid darkgray;        }        .total-balance-box table {            width: 100%;            line-height: 1.4;            font-size: 12px;            font-weight: 500;            padding: 20px;            text-align: center;        }        .total-balance-box tbody{            font-size: 17px;        }                .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color {            color: #9494b8;        }        .padding-zero {            padding: 0px !important;        }        .padding-top {            padding-top: 20px !important;        }        .empty-table {            width: 0px !important;            padding: 0px;        }        .td-line {            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .gray-color {            color: gray !important;        }        .border-left-zero {            border-left: 0px !important;        }        .border-right-zero {            border-right: 0px !important;        }        .padding-left-ten {            padding-left: 10px !important;        }        .text-right{            text-align: right !important;        }        .font-14{            font-size: 14px !important;        }        .report-date{            font-size: 15px;        }    </style>";
        }
        String html;
        if (MyApplication.pdfBold) {
            // Bold body: weight 600 is set inline on each cell and pdfSerial("ur") closes the
            // header row, matching the (i + 1) cell at the end of every row.
            html = "<html>" +
                    "<head>" +
                    style +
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
                    "                <h2 style='margin: 0px; '>\u0627\u06a9\u0627\u0648\u0654\u0646\u0679 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h2>" +
                    "                <p class='gray-color' style=' font-weight:600 !important;'>(" + startDate1 + " - " + endDate1 + ")</p>" +
                    "            </div>" +
                    "            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 15px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style=' font-weight:600 !important;'>\u0628\u0642\u0627\u06cc\u0627</td>" +
                    "                                </tr>";
            // The first summary box pairs its label with the net balance bal; the second and third
            // show tvGot and then tvGave, the mirror of finalPrint's debit, credit, net order.
            if (bal > 0) {
                html += "                    <tr>" +
                        "                        <td class='red-color' style=' font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal) + "</td>" +
                        "                    </tr>";
            } else if (bal < 0) {
                html += "                    <tr>" +
                        "                        <td class='green-color' style=' font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal)) + "</td>" +
                        "                    </tr>";

            } else {
                html += "                    <tr>" +
                        "                        <td class='zero-color' style=' font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                    </tr>";
            }
            html += "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style=' font-weight:600 !important;'>(+) \u0679\u0648\u0679\u0644 \u062c\u0645\u0639</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color' style=' font-weight:600 !important;'>" + tvGot.getText() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style=' font-weight:600 !important;'>(-) \u0679\u0648\u0679\u0644 \u0628\u0646\u0627\u0645</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color' style=' font-weight:600 !important;'>" + tvGave.getText() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p class='font-14 text-right' style=' font-weight:600 !important;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (" + tvSpinner.getText() + ") : " + arrayList.size() + " </p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 18%; text-align: left; '>\u0628\u0642\u0627\u06cc\u0627</th>" +
                    "                    <th style='width: 14%; text-align: left; '>(+) \u062c\u0645\u0639</th>" +
                    "                    <th style='width: 14%; text-align: left; '>(-) \u0628\u0646\u0627\u0645</th>" +
                    "                    <th style='width: 18%; text-align: right; '>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>" +
                    "                    <th style='width: 15%; text-align: right; '>\u06a9\u0633\u0679\u0645\u0631</th>" +
                    "                    <th style='width: 15%; text-align: right; '>\u062a\u0627\u0631\u06cc\u062e</th>" +
                    pdfSerial("ur") +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";
            // Rows are written cell by cell from the left: balance, the two amounts, details,
            // name, date and serial.
            for (int i = 0; i < arrayList.size(); i++) {

                ReportModel reportModel = arrayList.get(i);
                String clientName = reportModel.getName();
                String debit = reportModel.getFormatted_amount();
                String credit = reportModel.getFormatted_subAmount();
                String notes = reportModel.getNotes();
                String bill = reportModel.getBill();
                if (bill != null && !bill.isEmpty()) {
                    if (notes == null || notes.isEmpty()) {
                        bill = "Bill No. " + bill;
                    } else {
                        bill = "<br>Bill No. " + bill;
                    }
                }
                // Row dates drop the year (dd MMM), unlike the English layouts, which use dd MMM
                // yy.
                String trxDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM", reportModel.getDate());

                html += "                <tr class='text-center border-bottom'>";
                double totalAfterEachTransaction = reportModel.getTotal_after_each_transaction();

                // Balance comes first in each row; a zero balance prints as the symbol and 0 with
                // no dr or cr suffix, unlike the English "0 cr".
                if (totalAfterEachTransaction > 0) {
                    html += "                    <td class='amount-td red-color' style=' font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAfterEachTransaction) + " dr</td>";

                } else if (totalAfterEachTransaction < 0) {
                    html += "                    <td class='amount-td green-color' style=' font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalAfterEachTransaction)) + " cr</td>";
                } else {
                    html += "                    <td class='amount-td zero-color' style=' font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>";


                }

                // Credit fills the first (color-green) cell and debit the second (color-red),
                // matching the header order after the balance column; as in English, a non-"0"
                // debit wins when both are set.
                if (debit != null && !debit.equals("0")) {
                    html += "                    <td class='amount-td color-green' style=' font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td color-red' style=' font-weight:600 !important;'>" + debit + "</td>";
                } else if (credit != null && !credit.equals("0")) {
                    html += "                    <td class='amount-td color-green' style=' font-weight:600 !important;'>" + credit + "</td>" +
                            "                    <td class='amount-td color-red' style=' font-weight:600 !important;'></td>";
                } else {
                    html += "                    <td class='amount-td color-green' style=' font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td color-red' style=' font-weight:600 !important;'></td>";
                }
                // Details, name, date and the serial (i + 1) close the row, the reverse of the
                // English column order.
                html += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style=' font-weight:600 !important;'>" + notes + bill +
                        "                    </td>" +
                        "                    <td class='amount-td text-right  border-right-zero border-left-zero padding-left-ten' style=' font-weight:600 !important;'>" + clientName + "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style=' font-weight:600 !important;'>" + trxDate + "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style=' font-weight:600 !important;'>" + (i + 1) + "</td>" +
                        "                </tr>";
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            // Grand total lists tvGot before tvGave, matching the column order above it.
            html += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 20%; text-align: left; font-weight: 600; '></th>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 600; '>" + tvGot.getText() + "</th>" +
                    "                    <th style='width: 15%; text-align: left;  font-weight: 600; '>" + tvGave.getText().toString().trim() + "</th>" +
                    "                    <th style='width: 50%; text-align: right;  font-weight: 600; '>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right;  font-weight:600 !important;'> " + reportDate + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>" +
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
                    "</table>";
        } else {
            // Regular body: the font is set per element with inline font-family, and no serial
            // column is added to the header or the rows.
            html = "<html>" +
                    "<head>" +
                    style +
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
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0627\u06a9\u0627\u0648\u0654\u0646\u0679 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h2>" +
                    "                <p class='gray-color' style='font-family: jameelnoorinastaleeq;'>(" + startDate1 + " - " + endDate1 + ")</p>" +
                    "            </div>" +
                    "            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 15px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0628\u0642\u0627\u06cc\u0627</td>" +
                    "                                </tr>";
            // Net balance uses the same sign rule and colour classes as the bold branch.
            if (bal > 0) {
                html += "                    <tr>" +
                        "                        <td class='red-color''>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal) + "</td>" +
                        "                    </tr>";
            } else if (bal < 0) {
                html += "                    <tr>" +
                        "                        <td class='green-color'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal)) + "</td>" +
                        "                    </tr>";

            } else {
                html += "                    <tr>" +
                        "                        <td class='zero-color'>" + MyApplication.currencySymbol + "0" + "</td>" +
                        "                    </tr>";
            }
            html += "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>(+) \u0679\u0648\u0679\u0644 \u062c\u0645\u0639</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color'>" + tvGot.getText() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>(-) \u0679\u0648\u0679\u0644 \u0628\u0646\u0627\u0645</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color'>" + tvGave.getText() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (" + tvSpinner.getText() + ") : " + arrayList.size() + " </p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0628\u0642\u0627\u06cc\u0627</th>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>(+) \u062c\u0645\u0639</th>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>(-) \u0628\u0646\u0627\u0645</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>" +
                    "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>\u06a9\u0633\u0679\u0645\u0631</th>" +
                    "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0627\u0631\u06cc\u062e</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";
            // Same per-row preparation as the bold branch, including the dd MMM row date.
            for (int i = 0; i < arrayList.size(); i++) {

                ReportModel reportModel = arrayList.get(i);
                String clientName = reportModel.getName();
                String debit = reportModel.getFormatted_amount();
                String credit = reportModel.getFormatted_subAmount();
                String notes = reportModel.getNotes();
                String bill = reportModel.getBill();
                if (bill != null && !bill.isEmpty()) {
                    if (notes == null || notes.isEmpty()) {
                        bill = "Bill No. " + bill;
                    } else {
                        bill = "<br>Bill No. " + bill;
                    }
                }
                String trxDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM", reportModel.getDate());

                html += "                <tr class='text-center border-bottom'>";
                double totalAfterEachTransaction = reportModel.getTotal_after_each_transaction();

                if (totalAfterEachTransaction > 0) {
                    html += "                    <td class='amount-td red-color'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAfterEachTransaction) + " dr</td>";

                } else if (totalAfterEachTransaction < 0) {
                    html += "                    <td class='amount-td green-color'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalAfterEachTransaction)) + " cr</td>";
                } else {
                    html += "                    <td class='amount-td zero-color'>" + MyApplication.currencySymbol + "0</td>";
                }

                // Same credit-first, debit-second cell order as the bold branch.
                if (debit != null && !debit.equals("0")) {
                    html += "                    <td class='amount-td color-green'></td>" +
                            "                    <td class='amount-td color-red'>" + debit + "</td>";
                } else if (credit != null && !credit.equals("0")) {
                    html += "                    <td class='amount-td color-green'>" + credit + "</td>" +
                            "                    <td class='amount-td color-red'></td>";
                } else {
                    html += "                    <td class='amount-td color-green'></td>" +
                            "                    <td class='amount-td color-red'></td>";
                }
                // Ends the row at the date cell; this branch has no serial cell.
                html += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + notes + bill +
                        "                                            </td>" +
                        "                    <td class='amount-td text-right  border-right-zero border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + clientName + "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + trxDate + "</td>" +
                        "                </tr>";
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            html += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 20%; text-align: left; font-weight: 300'></th>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 300'>" + tvGot.getText() + "</th>" +
                    "                    <th style='width: 15%; text-align: left;  font-weight: 300'>" + tvGave.getText().toString().trim() + "</th>" +
                    "                    <th style='width: 50%; text-align: right;  font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> " + reportDate + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>" +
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
                    "</table>";
        }
        // Both branches get the "ur" header and footer before the document is closed.
        html += pdfHeaderFooter("ur");
        html += "</body></html>";

        return html;
    }

    /**
     * Continues the PDF export after the storage request: a grant sends a listener built with 2
     * through AdManagerPDF; a denial, or any other request code, only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (hasPermissions(BusinessReportActivity.this, PERMISSIONS)) {
                    AdManagerPDF.loadAndShowAd(BusinessReportActivity.this, progressDialog, new BusinessReportAdListener(BusinessReportActivity.this, 2), checkAdsCriteria());
                } else {
                    Toast.makeText(BusinessReportActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                Toast.makeText(BusinessReportActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Applies the language, handles the lock screen, syncs the clear icon and reloads data: on the
     * background path only when MyApplication.isChanged is set, otherwise synchronously on every
     * resume.
     */
    @Override
    public void onResume() {
        loadLanguage();
        super.onResume();
        MyApplication.screen = "business_report";
        // Lock is raised in onTrimMemory. When Minimize is true, one lock screen is launched and
        // both flags drop. Any later resume sets Minimize back to true (with Lock raised it is left
        // raised), so the next return to the app shows the lock screen again.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(BusinessReportActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "Report");
                Minimize = false;
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        } else {
            Minimize = true;
        }
        // Shows the clear icon when the search box still holds text after returning to this
        // screen.
        if (etSearch.getText().length() > 0) {
            ivClear.setVisibility(View.VISIBLE);
        } else {
            ivClear.setVisibility(View.GONE);
        }
        if (MyApplication.loadDataOnBG) {
            // isChanged is cleared before loading, so a later resume with no change in between
            // keeps the current fullList.
            if (MyApplication.isChanged) {
                MyApplication.isChanged = false;
                GetDataOnExecutor();
            }
        } else {
            try {
                // fullList is cleared first, so if the query throws the screen falls back to an
                // empty list while trxCount keeps its previous value.
                fullList.clear();
                if (client == 2) {
                    fullList = MyApplication.DA.GetAllTransactionsForAll(MyApplication.business_id);
                } else {
                    fullList = MyApplication.DA.GetAllTransactions(MyApplication.business_id);
                }
                trxCount = fullList.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LoadData();
        }
    }

    /**
     * Loads transactions from a cursor on the shared executor, rebuilding fullList with formatted
     * amounts, cumulative totals, running balances, search text and split notes and bill, then
     * calls LoadData on the UI thread. viewClick and linearProgress stay visible for the whole
     * load.
     */
    private void GetDataOnExecutor() {
        viewClick.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                fullList.clear();
                Cursor cursor = MyApplication.DA.GetAllTransactionsBG(MyApplication.business_id, client);
                // An empty cursor leaves fullList empty and trxCount 0, which lets
                // calculateReportBalances show the no-transaction message.
                if (cursor.getCount() > 0) {
                    double total_amount = 0.0, total_subamount = 0.0;
                    double total_after_each_transaction = 0.0;
                    while (cursor.moveToNext()) {
                        String notes;
                        ReportModel reportModel = new ReportModel();
                        // Columns are looked up with getColumnIndexOrThrow, so a result lacking
                        // any of these named columns throws IllegalArgumentException.
                        reportModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                        reportModel.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        reportModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                        reportModel.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                        double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                        double subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                        reportModel.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                        // total_amount and total_subamount are cumulative, so each model stores
                        // the sums up to and including itself.
                        total_amount += amount;
                        total_subamount += subamount;
                        reportModel.setLong_amount(amount);
                        reportModel.setLong_subAmount(subamount);
                        // Formatted with US grouping, e.g. 1234.5 becomes "1,234.5" and 0 becomes
                        // "0"; the HTML builders compare these strings against "0" to choose a
                        // column.
                        String formatted_amount = NumberFormat.getNumberInstance(Locale.US).format(amount);
                        String formatted_subAmount = NumberFormat.getNumberInstance(Locale.US).format(subamount);
                        reportModel.setFormatted_amount(formatted_amount);
                        reportModel.setFormatted_subAmount(formatted_subAmount);
                        reportModel.setTotal_amount(total_amount);
                        reportModel.setTotal_subAmount(total_subamount);
                        // Running balance adds amount and subtracts subamount, e.g. rows (100, 0)
                        // then (0, 40) give 100 then 60. These are the whole-list values that
                        // resetRunningTotals later reproduces.
                        total_after_each_transaction += amount;
                        total_after_each_transaction -= subamount;
                        reportModel.setTotal_after_each_transaction(total_after_each_transaction);
                        // Default icon; type 2 rows replace it just below.
                        reportModel.setImageResource(R.drawable.ic_group_1);
                        int typeInt = 0;
                        try {
                            // A missing or unreadable type column leaves typeInt at 0.
                            typeInt = cursor.getInt(cursor.getColumnIndexOrThrow("type"));
                        } catch (Exception ignored) {
                        }
                        // Type 2 rows show the phone column as their name and take their icon from
                        // getBankIcon applied to the name column.
                        if (typeInt == 2) {
                            reportModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("phone")));
                            int icon = getBankIcon(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                            reportModel.setImageResource(icon);
                        }
                        reportModel.setType(typeInt);
                        // Search text is the formatted amount without grouping separators
                        String searchAmount;
                        // When amount is 0 the subamount string is used, e.g. amount 0 and
                        // subamount 2,500 give "2500".
                        if (amount == 0) {
                            searchAmount = formatted_subAmount.replace(",", "");
                        } else {
                            searchAmount = formatted_amount.replace(",", "");
                        }
                        reportModel.setSearchAmount(searchAmount);
                        notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));

                        // Null or empty notes give empty notes and bill, never null, so the HTML
                        // builders print nothing for them.
                        if (notes == null || notes.isEmpty()) {
                            reportModel.setNotes("");
                            reportModel.setBill("");
                        } else {
                            // Notes and bill share one column joined by the _bill_ marker.
                            // "_bill_42" gives notes "" and bill "42"; "rent_bill_42" gives "rent"
                            // and "42"; "a_bill_b_bill_c" keeps "a" and "b" and drops the rest;
                            // "rent_bill_" splits into one part because trailing empty strings are
                            // dropped, so notes become "rent" and bill "".
                            if (notes.contains("_bill_")) {
                                if (notes.startsWith("_bill_")) {
                                    reportModel.setNotes("");
                                    notes = notes.replace("_bill_", "");
                                    reportModel.setBill(notes);
                                } else {
                                    try {
                                        String[] split;
                                        split = notes.split("_bill_");
                                        if (split.length > 1) {
                                            reportModel.setNotes(split[0]);
                                            reportModel.setBill(split[1]);
                                        } else {
                                            notes = notes.replace("_bill_", "");
                                            reportModel.setNotes(notes);
                                            reportModel.setBill("");
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else {
                                reportModel.setNotes(notes);
                                reportModel.setBill("");
                            }
                        }
                        fullList.add(reportModel);
                    }
                }
                // Closed only after the loop. trxCount then records how many rows were read,
                // before LoadData on the UI thread uses it.
                cursor.close();
                trxCount = fullList.size();
                // LoadData touches views, so it runs on the UI thread; it reapplies any range
                // still set to the fresh list.
                runOnUiThread(() -> {
                    LoadData();
                    linearProgress.setVisibility(View.GONE);
                    viewClick.setVisibility(View.GONE);
                });
            }
        });
    }


    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen; with a passcode stored as
     * "true" or fingerprint enabled, Lock is raised for onResume to act on.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            final boolean fingerPrintEnabled = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passCodeEnabled.equals("true") || fingerPrintEnabled) {
                Lock = true;
            }
        }
    }

    /**
     * Entry point after each load: with both bounds set it refilters; otherwise it clears both,
     * discarding a lone bound, restores whole-list running balances and shows every row.
     */
    public void LoadData() {
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            loadDateWiseData();
        } else {
            // Discarding a lone bound keeps the date labels set below and findDateFilter in
            // agreement on the all-rows state.
            startDate = "";
            endDate = "";
            arrayList.clear();
            resetRunningTotals();
            arrayList.addAll(fullList);
            txDateStart.setText(getString(R.string.start));
            txDateEnd.setText(getString(R.string.end));
            loadtopData();
        }
    }

    /**
     * Common display step for every filter: labels the range, reverses arrayList, copies it into
     * recyclerList with the sort flip, refreshes the adapter, recomputes totals and reapplies the
     * search text.
     */
    private void loadtopData() {

        findDateFilter();
        // Reverses arrayList in place. finalPrint and urduPrint reverse their own copy of it, so
        // only a pass through here flips the order. Every caller of this method
        // rebuilds arrayList from fullList first, so on-screen order never depends on a previous
        // flip.
        Collections.reverse(arrayList);
        // recyclerList is refilled rather than replaced, so the adapter keeps working on the same
        // list object.
        recyclerList.clear();
        recyclerList.addAll(arrayList);
        // A sort chosen earlier stays in effect across reloads because the flip is reapplied here
        // after each copy.
        if (isSorted) {
            Collections.reverse(recyclerList);
        }
        // The adapter is created on the first call only; later calls refill recyclerList and
        // notify.
        if (adapter == null) {
            adapter = new ReportAdapter(BusinessReportActivity.this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Runs on every display step, which keeps tvGave, tvGot and bal in step with arrayList for
        // the HTML builders.
        calculateReportBalances();
        // Hands etSearch and the adapter's filter to ViewUtils.applyFilterToText so the visible
        // rows follow the search text after the list was replaced.
        if (searchEnabled) {
            if (adapter != null) {
                Filter fill = adapter.getFilter();
                ViewUtils.applyFilterToText(etSearch, fill);
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Names the current range for tvSpinner and reportFilter by exact string match: equal bounds
     * are a single day, matches against the onCreate presets give last week, this month or last
     * month, anything else is a date range, and a missing bound means all.
     */
    private void findDateFilter() {
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            if (startDate.equals(endDate)) {
                reportFilter = "Single Day";
                tvSpinner.setText(R.string.single_day);
            } else {
                if (startDate.equals(lastWeekFirstDate) && endDate.equals(lastWeekLastDate)) {
                    reportFilter = "Last Week";
                    tvSpinner.setText(R.string.LastW);
                } else if (startDate.equals(thisMonthFirstDate) && endDate.equals(thisMonthLastDate)) {
                    reportFilter = "This Month";
                    tvSpinner.setText(R.string.this_month);
                } else if (startDate.equals(lastMonthFirstDate) && endDate.equals(lastMonthLastDate)) {
                    reportFilter = "Last Month";
                    tvSpinner.setText(R.string.LastM);
                } else {
                    reportFilter = "Date Range";
                    tvSpinner.setText(R.string.date_range);
                }
            }
        } else {
            reportFilter = "All";
            tvSpinner.setText(R.string.All);
        }
    }

    /**
     * Sums debits (long_amount) and credits (long_subAmount) over arrayList, stores their
     * difference in bal and shows both totals and the net balance; with no rows it shows zeros and
     * picks an empty-state message. Exceptions are logged and leave the views as they were.
     */
    public void calculateReportBalances() {

        try {
            String gave, get;
            if (arrayList.size() > 0) {
                linearNoCustomer.setVisibility(View.GONE);
                linearNoTransaction.setVisibility(View.GONE);
                linearNO.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                double totalAmount = 0.0, totalSubAmount = 0.0;
                for (int i = 0; i < arrayList.size(); i++) {
                    totalAmount += arrayList.get(i).getLong_amount();
                    totalSubAmount += arrayList.get(i).getLong_subAmount();
                }
                bal = totalAmount - totalSubAmount;
                gave = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAmount);
                get = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalSubAmount);

                tvGot.setText(get);
                tvGave.setText(gave);

                // Net balance colour follows its sign, e.g. debits 1,000 and credits 250 give bal
                // 750 in red; credits 1,200 instead give -200, shown as 200 in green.
                if (bal > 0) {
                    String tBal = (MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal));
                    tvBalance.setText(tBal);
                    tvBalance.setTextColor(Color.parseColor("#F00000"));
                } else if (bal < 0) {
                    String tBal = (MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal)));
                    tvBalance.setText(tBal);
                    tvBalance.setTextColor(Color.parseColor("#009900"));
                } else {
                    tvBalance.setText(MyApplication.currencySymbol + "0");
                    tvBalance.setTextColor(getColor(R.color.headingTxtColor));
                }

            } else {
                gave = MyApplication.currencySymbol + "0";
                get = MyApplication.currencySymbol + "0";

                tvGot.setText(get);
                tvGave.setText(gave);
                tvBalance.setText(MyApplication.currencySymbol + "0");
                tvBalance.setTextColor(getColor(R.color.headingTxtColor));
                linearNO.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.INVISIBLE);
                // Counts choose the message: no clients first, then no transactions at all. With
                // rows loaded but none in the range, or counts still -1, both messages stay hidden
                // and only linearNO shows.
                if (clientCount == 0) {
                    linearNoCustomer.setVisibility(View.VISIBLE);
                    linearNoTransaction.setVisibility(View.GONE);
                } else if (trxCount == 0) {
                    linearNoCustomer.setVisibility(View.GONE);
                    linearNoTransaction.setVisibility(View.VISIBLE);
                } else {
                    linearNoCustomer.setVisibility(View.GONE);
                    linearNoTransaction.setVisibility(View.GONE);
                }
            }
            // Row count of the filtered list, shown even when it is zero.
            repoTotal.setText(String.valueOf(arrayList.size()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two chained pickers: the first picks a start, held only in the local sDate; the second opens
     * on today with its minimum at that start, and only confirming it sets startDate and endDate
     * together. Dismissing either picker leaves the previous range unchanged.
     */
    public void chooseDateRange() {

        calenderLanguage();
        Calendar c = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = simpleDateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                c.setTime(d);
            }
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {

            if (dayOfMonth < 10) {
                selectedDay = String.valueOf(dayOfMonth);
                selectedDay = "0" + selectedDay;
            } else {
                selectedDay = String.valueOf(dayOfMonth);
            }
            int nextIndex = monthOfYear + 1;
            if (nextIndex < 10) {
                selectedMonth = String.valueOf(nextIndex);
                selectedMonth = "0" + selectedMonth;
            } else {
                selectedMonth = String.valueOf(nextIndex);
            }
            String sDate = year + "-" + selectedMonth + "-" + selectedDay;
            final Calendar c1 = Calendar.getInstance();
            mYear = c1.get(Calendar.YEAR);
            mMonth = c1.get(Calendar.MONTH);
            mDay = c1.get(Calendar.DAY_OF_MONTH);
            // The second picker opens on today rather than on any previous endDate.
            DatePickerDialog dp = new DatePickerDialog(BusinessReportActivity.this, (view1, year1, monthOfYear1, dayOfMonth1) -> {

                if (dayOfMonth1 < 10) {
                    selectedDay = String.valueOf(dayOfMonth1);
                    selectedDay = "0" + selectedDay;
                } else {
                    selectedDay = String.valueOf(dayOfMonth1);
                }
                int nextIndex1 = monthOfYear1 + 1;
                if (nextIndex1 < 10) {
                    selectedMonth = String.valueOf(nextIndex1);
                    selectedMonth = "0" + selectedMonth;
                } else {
                    selectedMonth = String.valueOf(nextIndex1);
                }
                // startDate is assigned only here, together with endDate, so this picker pair
                // never applies half a range.
                startDate = sDate;
                endDate = year1 + "-" + selectedMonth + "-" + selectedDay;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();
            }, mYear, mMonth, mDay);
            if (sDate != null && !sDate.isEmpty()) {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date d1 = null;
                try {
                    d1 = simpleDateFormat1.parse(sDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (d1 != null) {
                    dp.getDatePicker().setMinDate(d1.getTime());
                }
            }
            // The neutral button on both pickers only closes the dialog; it clears no bound.
            dp.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), (dialog, which) -> {
            });
            dp.setMessage(getString(R.string.end));
            dp.show();
        }, mYear, mMonth, mDay);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), (dialog, which) -> {
        });
        // Same fixed earliest instant as the other pickers.
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Refills arrayList from fullList for an inclusive date range, recomputing running balances
     * from zero over only the matched rows; without both bounds it shows every row with whole-list
     * running balances.
     */
    public void loadDateWiseData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Cleared up front, so a range that matches nothing leaves arrayList empty and
        // calculateReportBalances shows the empty state.
        arrayList.clear();
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            if (fullList.size() > 0) {
                // The running balance restarts at zero for the range, so the first matched row's
                // balance is its own amount minus its own subamount.
                double total_after_each_transaction = 0.0;
                for (int i = 0; i < fullList.size(); i++) {
                    Date date = null;
                    Date sDate = null;
                    Date eDate = null;
                    try {
                        // Stored dates carry a time part after the day; parse reads the yyyy-MM-dd
                        // prefix and ignores the rest, so each entry lands on midnight of its day.
                        // That makes the end day inclusive: an entry at 14:30 on the end day
                        // parses equal to eDate and is kept.
                        date = simpleDateFormat.parse(fullList.get(i).getDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        sDate = simpleDateFormat.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        eDate = simpleDateFormat.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Entries whose date fails to parse are skipped instead of stopping the whole
                    // filter.
                    if (date != null && sDate != null && eDate != null) {
                        if (date.getTime() >= sDate.getTime() && date.getTime() <= eDate.getTime()) {
                            // The model is shared with fullList, so this overwrites its stored
                            // running balance; e.g. range rows (300, 0) and (0, 100) become 300
                            // and 200 whatever their whole-list balances were. resetRunningTotals
                            // restores the whole-list values before the unfiltered list is shown
                            // again.
                            ReportModel reportModel = fullList.get(i);
                            total_after_each_transaction += reportModel.getLong_amount();
                            total_after_each_transaction -= reportModel.getLong_subAmount();
                            reportModel.setTotal_after_each_transaction(total_after_each_transaction);
                            arrayList.add(reportModel);
                        }
                    }
                }
            }
        } else {
            // Whole-list balances are recomputed first, since an earlier range may have
            // overwritten them.
            resetRunningTotals();
            arrayList.addAll(fullList);
        }
        // Always ends with the shared display step, which labels the range and recomputes the
        // totals.
        loadtopData();
    }

    /**
     * Recomputes each model's running balance over fullList in load order, e.g. (100, 0), (0, 30),
     * (50, 0) give 100, 70 and 120.
     */
    private void resetRunningTotals() {
        double total = 0.0;
        for (ReportModel reportModel : fullList) {
            total += reportModel.getLong_amount();
            total -= reportModel.getLong_subAmount();
            reportModel.setTotal_after_each_transaction(total);
        }
    }

    /**
     * Picks one day for both bounds, so loadDateWiseData keeps entries dated that day and
     * findDateFilter labels the range as a single day. The picker opens on today and has only the
     * fixed lower limit.
     */
    public void singleDate() {
        calenderLanguage();
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
            if (dayOfMonth < 10) {
                selectedDay = String.valueOf(dayOfMonth);
                selectedDay = "0" + selectedDay;
            } else {
                selectedDay = String.valueOf(dayOfMonth);
            }
            int nextIndex = monthOfYear + 1;
            if (nextIndex < 10) {
                selectedMonth = String.valueOf(nextIndex);
                selectedMonth = "0" + selectedMonth;
            } else {
                selectedMonth = String.valueOf(nextIndex);
            }
            // Identical bounds make the inclusive range cover exactly the chosen day, since every
            // entry date is cut to midnight when parsed.
            startDate = year + "-" + selectedMonth + "-" + selectedDay;
            endDate = year + "-" + selectedMonth + "-" + selectedDay;

            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            loadDateWiseData();
        }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        datePickerDialog.show();
    }

}
