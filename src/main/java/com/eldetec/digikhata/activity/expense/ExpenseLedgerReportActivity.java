/*
 * Shows one expense account's ledger, identified by the "cId" intent extra, as a searchable and
 * sortable list with in/out totals, and exports it as a PDF. Each onResume reads the account's
 * rows on MyApplication.executorService into fullList, giving each row a running balance, then
 * calls LoadData on the UI thread. LoadData or loadDateWiseData narrows fullList into arrayList
 * using the startDate/endDate strings and the in/out filter. loadtopData then copies arrayList
 * into recyclerList for the adapter and recomputes the totals. Both export buttons render
 * arrayList to HTML, through makePDF on a background thread or through a WebView print job.
 */
package com.eldetec.digikhata.activity.expense;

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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.OCR.bottomsheets.ClickDispatcher;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.adapter.SpinnerAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ExpenseModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;

import java.io.File;
import java.text.DateFormat;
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
 * Calls such as loadLanguage, dateFormat_month_eng, calenderLanguage, makePDF, previewPdf and
 * checkAdsCriteria have no body here, so they come from ParentClass or its ancestors.
 */
public class ExpenseLedgerReportActivity extends ParentClass {
    /**
     * Rows that pass the current date range and in/out filter. The totals, the row count, the
     * export size limit and the PDF table are all computed from this list, not from what the
     * search box leaves visible.
     */
    public ArrayList<ExpenseModel> arrayList;
    /**
     * Every row read from the cursor in GetDataOnExecutor, in cursor order, after consecutive
     * duplicate local paths are dropped. It is replaced on each onResume and is never filtered in
     * place.
     */
    private ArrayList<ExpenseModel> fullList;
    /**
     * The adapter's own list, a copy of arrayList that the sort toggle may reverse. The adapter is
     * built once on this instance, so the list is refilled with clear/addAll instead of being
     * reassigned.
     */
    private ArrayList<ExpenseModel> recyclerList;
    private ImageButton ibPrint;
    private TextView repoTotal;
    private RecyclerView recyclerView;
    private ExpenseLedgerReportAdapter adapter;
    private LinearLayout linearProgress;
    private EditText etSearch, etHidden;
    private RelativeLayout rlSorting;
    private ImageView ivClear, ivSortArrow, ivSearch;
    /**
     * Static, so it belongs to the class rather than to one screen. onDestroy resets it so a later
     * instance does not start in search mode.
     */
    private static boolean searchEnabled = false;
    private ProgressDialog progressDialog;
    /**
     * Dates are "yyyy-MM-dd" strings, and an empty string means that side of the range is open.
     * The list is cut by date only when both are non-empty; with one side empty, every row is
     * kept.
     */
    public String startDate = "", endDate = "", stock = "";
    /**
     * Takes the values "all", "in" or "out". "in" keeps rows whose subAmount is above zero, "out"
     * keeps rows whose amount is above zero, and any other value keeps all rows.
     */
    public String sId, name, filter = "all";
    private double bal = 0.0;
    private TextView txDateStart, txDateEnd, tvGave, tvGot, tvBalance, tvSpinner;
    private Spinner spinner;
    private int mYear, mMonth, mDay;
    private String dayText, monthText;
    LinearLayout linearNO;
    /**
     * Lock is raised in onTrimMemory and consumed in onResume. isPrint records which export button
     * started the flow so it survives a permission request. isSorted tells loadtopData to
     * re-reverse recyclerList after every rebuild.
     */
    private boolean Minimize = true, Lock = false, isPrint = false, isSorted = false;
    private Button btnIn, btnOut, btnAll;
    /**
     * Label of the active date preset, worked out by findDateFilter and handed to
     * ReportsFiltersBottomSheet so it can show the current choice.
     */
    private String reportFilter = "All";
    /**
     * Preset boundaries filled once in onCreate. findDateFilter compares startDate/endDate against
     * them as strings to decide which label to show.
     */
    private String lastWeekFirstDate = "", lastWeekLastDate = "", thisMonthFirstDate = "", thisMonthLastDate = "", lastMonthFirstDate = "", lastMonthLastDate = "";
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Both export paths check this permission before writing anything. When it is missing,
     * onRequestPermissionsResult resumes the export.
     */
    private final String[] PERMISSIONS = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String lastLocalPath = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code chooses the title wording and text direction below and is also passed
        // to SpinnerAdapter.
        String lang = loadLanguage();
        setContentView(R.layout.activity_expense_report);
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // sId is the key given to getSingleExpenseDataBG on every reload. The title uses name, so
        // a missing "name" extra shows "null" in the English title.
        sId = intent.getStringExtra("cId");
        MyApplication.isChanged = true;

        spinner = findViewById(R.id.reportSpinner);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        repoTotal = findViewById(R.id.repoName);
        linearNO = findViewById(R.id.linearNO);
        ImageButton back = findViewById(R.id.back);
        txDateStart = findViewById(R.id.tvStart);
        txDateEnd = findViewById(R.id.tvEnd);
        recyclerView = findViewById(R.id.recycler_view);
        etSearch = findViewById(R.id.etSearch);
        etHidden = findViewById(R.id.etHidden);
        ivClear = findViewById(R.id.ivClear);
        LinearLayout linearStart = findViewById(R.id.linearStart);
        LinearLayout linearEnd = findViewById(R.id.linearEnd);
        RelativeLayout rlSpinner = findViewById(R.id.rlSpinner);
        tvBalance = findViewById(R.id.tvBalance);
        tvSpinner = findViewById(R.id.tvSpinner);
        rlSorting = findViewById(R.id.rlSorting);
        ivSortArrow = findViewById(R.id.ivSortArrow);
        ivSearch = findViewById(R.id.ivSearch);
        btnAll = findViewById(R.id.btnAll);
        btnIn = findViewById(R.id.btnIn);
        btnOut = findViewById(R.id.btnOut);
        linearProgress = findViewById(R.id.linearProgress);
        ibPrint = findViewById(R.id.ibPrint);
        try {
            TextView txtTop = findViewById(R.id.txtTop);
            String TopNameTx = "Report of " + name;
            // ur, sd, fa and ps share the same suffix form and right-to-left direction, and "as"
            // uses a Latin suffix left-to-right. Any other code keeps the "Report of " prefix and
            // the view's default direction.
            if (lang.equals("ur")) {
                TopNameTx = name + " کی رپورٹ ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else if (lang.equals("as")) {
                TopNameTx = name + " ki report";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lang.equals("sd")) {
                TopNameTx = name + " کی رپورٹ ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else if (lang.equals("fa")) {
                TopNameTx = name + " کی رپورٹ ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else if (lang.equals("ps")) {
                TopNameTx = name + " کی رپورٹ ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_RTL);
            }
            txtTop.setText(TopNameTx);
        } catch (Exception e) {
            e.printStackTrace();
        }

        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        // Cannot be cancelled and is shared by both export paths. Each path shows it, and it is
        // dismissed by makePDF or by the delayed task in createWebPrintJob.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Item 0 is blank so the spinner can rest on a neutral position. Only positions 1–4
        // trigger any action in the listener below.
        String[] items = new String[]{"", getString(R.string.All), getString(R.string.LastW), getString(R.string.LastM), getString(R.string.SingleD)};
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, items, lang);
        spinner.setAdapter(spinnerAdapter);

        // The bottom sheet receives the current reportFilter label so it can mark the active
        // choice.
        rlSpinner.setOnClickListener(v -> {
            ReportsFiltersBottomSheet sheet = new ReportsFiltersBottomSheet(ExpenseLedgerReportActivity.this, reportFilter);
            sheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
        });

        back.setOnClickListener(v -> finish());

        linearStart.setOnClickListener(v -> chooseDateStart());
        linearEnd.setOnClickListener(v -> chooseEndDate());


        tvGave = findViewById(R.id.repoggave);
        tvGot = findViewById(R.id.repoggot);

        // Opens the report as a PDF preview (not for printing)
        linearReport.setOnClickListener(v -> {
            // An empty list or one longer than the "pdfListSize" preference (default 1000) stops
            // here with a toast. For example, 1200 rows against the default limit shows "Limit:
            // Max 1000 entries".
            if (arrayList != null && arrayList.size() > 0) {
                if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                    isPrint = false;
                    if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                    } else {
                        isPrint = false;
                        if (MyApplication.loadDataOnBG) {
                            pdfOnBackground();
                        } else {
                            doWebViewPrint();
                        }
                    }
                } else {
                    Toast.makeText(ExpenseLedgerReportActivity.this, ViewUtils.appendIntegerPreference("pdfListSize", 1000, new StringBuilder("Limit: Max "), " entries"), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ExpenseLedgerReportActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
            }
        });

        // Code 8 routes through ClickDispatcher. handlePrintClick is the same flow as the preview
        // listener above, except that it sets isPrint to true.
        ibPrint.setOnClickListener(new ClickDispatcher(this, 8));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Each branch first clears both dates, then sets the preset's dates and labels,
                // and finally calls loadDateWiseData to rebuild the list.
                if (position == 1) {   // All
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.All));
                    txDateStart.setText(getString(R.string.start));
                    txDateEnd.setText(getString(R.string.end));
                    loadDateWiseData();
                }

                if (position == 2) {   // Last week
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastW));

                    // Moves to the Monday of the current Monday-first week, then back 8 days to
                    // the Sunday before the previous Monday; adding 6 days gives the next
                    // Saturday. If this week's Monday is day M, the range is M−8 to M−2.
                    Calendar calendar = Calendar.getInstance();
                    int firstDay = Calendar.MONDAY;
                    calendar.setFirstDayOfWeek(firstDay);
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                    calendar.add(Calendar.DAY_OF_WEEK, -8);

                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    startDate = format.format(calendar.getTime());
                    calendar.add(Calendar.DATE, 6);
                    endDate = format.format(calendar.getTime());
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();
                }

                if (position == 3) {   //   Last Month
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));

                    // Steps back one month, then sets the day to 1 for the start and to the
                    // month's actual maximum for the end. In a 30-day month that gives day 1 to
                    // day 30, whatever day it is today.
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.add(Calendar.MONTH, -1);
                    calendar2.set(Calendar.DAY_OF_MONTH, 1);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    startDate = format.format(calendar2.getTime());
                    calendar2.set(Calendar.DAY_OF_MONTH, calendar2.getActualMaximum(Calendar.DAY_OF_MONTH));
                    endDate = format.format(calendar2.getTime());

                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();

                }

                // The picker sets both dates to the same day and reloads. If the picker is
                // dismissed, both dates stay empty but the list is not rebuilt.
                if (position == 4) {
                    startDate = "";
                    endDate = "";
                    singleDate();
                }

                // Returning to position 0 lets the same preset fire again next time, because
                // picking the already-selected item raises no callback. The resulting call with
                // position 0 matches no branch.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The three buttons only swap styles and set filter. LoadData keeps the current date
        // range, so the in/out choice combines with it.
        btnAll.setOnClickListener(v -> {
            filter = "all";
            btnAll.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
            btnAll.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            btnIn.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnIn.setTextColor(getResources().getColor(R.color.gary));
            btnOut.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnOut.setTextColor(getResources().getColor(R.color.gary));
            LoadData();
        });


        btnIn.setOnClickListener(v -> {
            filter = "in";
            btnAll.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnAll.setTextColor(getResources().getColor(R.color.gary));
            btnIn.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
            btnIn.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            btnOut.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnOut.setTextColor(getResources().getColor(R.color.gary));
            LoadData();
        });

        btnOut.setOnClickListener(v -> {
            filter = "out";
            btnAll.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnAll.setTextColor(getResources().getColor(R.color.gary));
            btnIn.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnIn.setTextColor(getResources().getColor(R.color.gary));
            btnOut.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
            btnOut.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            LoadData();
        });


        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters only what the adapter shows; arrayList and the totals are unchanged.
                // searchEnabled is raised here but is lowered only by the clear icon and by
                // onDestroy, never by deleting the text.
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

        ivSearch.setOnClickListener(v -> {
            etSearch.requestFocus();
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(inputMethodManager).showSoftInput(etSearch, 0);
            } catch (NullPointerException e) {
                e.getMessage();
            }
        });

        // Focus moves to the hidden etHidden field so the keyboard can be hidden through its
        // window token.
        ivClear.setOnClickListener(v -> {
            searchEnabled = false;
            etSearch.setText("");
            ivClear.setVisibility(View.INVISIBLE);
            etSearch.clearFocus();
            etHidden.requestFocus();
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (NullPointerException e) {
                e.getMessage();
            }
        });


        // Reverses only the displayed copy; arrayList and the PDF order stay as they are. isSorted
        // flips with each tap, so loadtopData can reapply the reversal after a reload. Lists of 0
        // or 1 rows ignore the tap.
        rlSorting.setOnClickListener(v -> {
            if (recyclerList.size() > 1) {
                Collections.reverse(recyclerList);
                if (adapter == null) {
                    adapter = new ExpenseLedgerReportAdapter(ExpenseLedgerReportActivity.this, recyclerList);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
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

        // These six preset strings are computed once per onCreate with the same "yyyy-MM-dd"
        // format as the pickers, so a string equality check in findDateFilter can recognise a
        // preset range. "This Month" has no spinner entry here but can still be recognised.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        int firstDay = Calendar.MONDAY;
        calendar.setFirstDayOfWeek(firstDay);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DAY_OF_WEEK, -8);
        lastWeekFirstDate = format.format(calendar.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(calendar, Calendar.DATE, 6, format);


        Calendar calendarThisMonth = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DAY_OF_MONTH, 1);
        thisMonthFirstDate = format.format(calendarThisMonth.getTime());
        thisMonthLastDate = ViewUtils.formatActualMaximum(calendarThisMonth, Calendar.DAY_OF_MONTH, Calendar.DATE, format);

        Calendar calendarLastMonth = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DAY_OF_MONTH, 1);
        lastMonthFirstDate = format.format(calendarLastMonth.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(calendarLastMonth, Calendar.DAY_OF_MONTH, Calendar.DATE, format);

        if (checkAdsCriteria()) {
            ViewGroup container = findViewById(R.id.adContainer);
            String bannerAdUnitId = getString(R.string.item_report_banner_ad);
            AdManager.loadBannerAd(this, container, bannerAdUnitId);
        }
    }


    /**
     * Shared last step of every reload: label the range, order the rows, hand them to the adapter,
     * recompute the totals, and reapply any active search. Callers must have filled arrayList
     * first.
     */
    private void loadtopData() {
        findDateFilter();
        // Reverses arrayList itself, so both the PDF and the screen list rows in the opposite
        // order to fullList. Each caller rebuilds arrayList before this, so the reversal is
        // applied once per reload.
        Collections.reverse(arrayList);
        recyclerList.clear();
        recyclerList.addAll(arrayList);
        // Reapplies the user's sort toggle on top of the fresh copy. Without this, a reload would
        // silently undo the arrow's direction.
        if (isSorted) {
            Collections.reverse(recyclerList);
        }
        if (adapter == null) {
            adapter = new ExpenseLedgerReportAdapter(ExpenseLedgerReportActivity.this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        calculateReportBalances();
        // The adapter has just been given new rows, so an active search is reapplied through
        // ViewUtils.applyFilterToText with etSearch and the adapter's filter.
        if (searchEnabled) {
            if (adapter != null) {
                Filter filterAdapter = adapter.getFilter();
                ViewUtils.applyFilterToText(etSearch, filterAdapter);
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The order of checks matters. Open ranges come first, then equal start and end (Single Day),
     * then the three presets, and "Date Range" is the fallback for any other pair.
     */
    private void findDateFilter() {
        if (startDate.isEmpty() || endDate.isEmpty()) {
            reportFilter = "All";
            tvSpinner.setText(R.string.All);
        } else if (startDate.equals(endDate)) {
            reportFilter = "Single Day";
            tvSpinner.setText(R.string.single_day);
        } else if (startDate.equals(lastWeekFirstDate) && endDate.equals(lastWeekLastDate)) {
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


    /**
     * The progress dialog is shown on the UI thread before the work moves to the executor.
     * lastLocalPath is cleared so a previous report's HTML is never reused.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        lastLocalPath = "";

        MyApplication.executorService.execute(() -> {
            // Only lists above 500 rows change MyApplication.reportDelay; the value comes from
            // ViewUtils.scaleListSize with the list and the bounds 100 and 1000.
            if (arrayList.size() > 500) {
                MyApplication.reportDelay = ViewUtils.scaleListSize(arrayList, 100, 1000);
            }
            // The report's HTML: the account, the period shown, then the rows the screen lists, each
            // with its running balance as the row shows it, and the total.
            lastLocalPath = buildReportHtml();
            // makePDF works with the progress dialog and views, so it is posted back to the main
            // looper together with isPrint, which decides between preview and print.
            new Handler(Looper.getMainLooper()).post(() -> {
                makePDF(ExpenseLedgerReportActivity.this, progressDialog, lastLocalPath, "Item_Report_", isPrint);
            });
        });
    }


    /**
     * Runs on every onResume. The cursor walk happens off the UI thread, and the list fields are
     * touched only inside runOnUiThread, so the adapter never sees a half-filled list.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(() -> {
            ArrayList<ExpenseModel> loaded = new ArrayList<>();
            double balance = 0.0;
            String localPathLast = "";
            Cursor cursor2 = MyApplication.DA.getSingleExpenseDataBG(sId);
            // Each row's running balance subtracts amount (out) and adds subAmount (in). For
            // example, out 100 then in 40 gives −100, then −60. Skipped duplicate rows still
            // change the balance.
            if (cursor2.getCount() > 0) {
                while (cursor2.moveToNext()) {
                    ExpenseModel model = new ExpenseModel();
                    model.setId(cursor2.getString(cursor2.getColumnIndexOrThrow("id")));
                    model.setEntryDate(cursor2.getString(cursor2.getColumnIndexOrThrow("entryDate")));
                    model.setLocalPath(cursor2.getString(cursor2.getColumnIndexOrThrow("local_path")));
                    model.setDetail(cursor2.getString(cursor2.getColumnIndexOrThrow("details")));
                    model.setBill(cursor2.getString(cursor2.getColumnIndexOrThrow("bill")));

                    int imgCount = 0;
                    model.setImageCount(imgCount);
                    double out = cursor2.getDouble(cursor2.getColumnIndexOrThrow("amount"));
                    double in = cursor2.getDouble(cursor2.getColumnIndexOrThrow("subAmount"));
                    model.setAmount(out);
                    model.setSubAmount(in);
                    balance = balance - out;
                    balance = balance + in;
                    model.setTotal_after_each_transaction(balance);
                    String localPath = cursor2.getString(cursor2.getColumnIndexOrThrow("local_path"));
                    // A row with no local path is always kept and leaves localPathLast as it was.
                    // So in a run path A, empty, A, the second A is still skipped as a repeat of
                    // the first.
                    if (localPath == null || localPath.isEmpty()) {
                        loaded.add(model);
                    } else {
                        // consecutive rows with the same local path are listed only once
                        if (!localPath.equals(localPathLast)) {
                            try {
                                if (localPath.contains("Transactions")) {
                                    // The text before "/Transactions/" is used as a transaction id
                                    // to look up a client name. Any lookup failure is caught,
                                    // leaving the row without a name.
                                    String[] data = localPath.split("/Transactions/");
                                    model.setName(MyApplication.DA.getClientNameFromTrxFbId(data[0]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            loaded.add(model);
                        }
                        // Updated whether or not the row was kept, so a run of three rows with the
                        // same path keeps only the first.
                        localPathLast = localPath;
                    }
                }
            }
            cursor2.close();
            // fullList is swapped on the UI thread, then LoadData applies the current range and
            // filter. The progress bar is hidden only after the list is refreshed.
            runOnUiThread(() -> {
                fullList.clear();
                fullList.addAll(loaded);
                LoadData();
                linearProgress.setVisibility(View.GONE);
            });

        });
    }

    /**
     * Entry point after a filter button or a reload. With no date range it filters fullList
     * directly and refreshes the date labels; otherwise the range path rebuilds everything.
     */
    public void LoadData() {
        // With an open range, rows keep the running balance set in GetDataOnExecutor. The branch
        // below instead recomputes balances for just the rows in range.
        if (startDate.isEmpty() || endDate.isEmpty()) {
            arrayList.clear();
            if (filter.equals("all")) {
                arrayList.addAll(fullList);
            } else if (filter.equals("in")) {
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getSubAmount() > 0) {
                        arrayList.add(fullList.get(i));
                    }
                }
            } else if (filter.equals("out")) {
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getAmount() > 0) {
                        arrayList.add(fullList.get(i));
                    }
                }
            } else {
                arrayList.addAll(fullList);
            }

            // The date labels show the placeholder text for an empty side, or the date as "dd MMM
            // yy".
            txDateStart.setText(startDate.isEmpty() ? getString(R.string.start) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(endDate.isEmpty() ? getString(R.string.end) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            loadtopData();

        } else {
            loadDateWiseData();
        }

    }


    /**
     * Sums amount (out) and subAmount (in) over arrayList, then shows the net, in minus out, in
     * green when positive and red otherwise. For example, in 500 and out 800 gives a net of −300,
     * shown as the currency symbol plus 300 in red.
     */
    public void calculateReportBalances() {

        try {
            double totalIn = 0.0, totalOUT = 0.0;
            double amtIn = 0.0, amtOut = 0.0;
            bal = 0;

            if (arrayList.size() > 0) {
                linearNO.setVisibility(View.GONE);
                for (int i = 0; i < arrayList.size(); i++) {
                    amtOut = amtOut + arrayList.get(i).getAmount();
                    amtIn = amtIn + arrayList.get(i).getSubAmount();

                    totalOUT = totalOUT + arrayList.get(i).getAmount();
                    totalIn = totalIn + arrayList.get(i).getSubAmount();
                }
                // bal and netCalculation are both in minus out over the same rows, so tvGave and
                // tvGot show the same figure, one with the currency symbol and one without.
                bal = amtIn - amtOut;
                DatabaseAssist databaseAssist = MyApplication.DA;
                String balanceAmount = NumberFormat.getNumberInstance(Locale.US).format(amtOut);

                DatabaseAssist databaseAssist1 = MyApplication.DA;
                String amtINN = NumberFormat.getNumberInstance(Locale.US).format(amtIn);
                String balance;
                double netCalculation = totalIn - totalOUT;
                // Only the absolute value is displayed; the sign is carried by colour alone. A
                // zero net is shown in red.
                if (netCalculation > 0.0) {
                    balance = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(netCalculation);
                    tvGave.setTextColor(Color.parseColor("#009900"));
                } else if (netCalculation < 0.0) {
                    balance = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(netCalculation));
                    tvGave.setTextColor(Color.parseColor("#F00000"));
                } else {
                    balance = MyApplication.currencySymbol + "0";
                    tvGave.setTextColor(Color.parseColor("#F00000"));
                }

                tvGave.setText(balance);
                double balInt;
                String newString = "";

                if (bal > 0.0) {
                    balInt = bal;
                    newString = NumberFormat.getNumberInstance(Locale.US).format(balInt);
                    tvGot.setTextColor(Color.parseColor("#009900"));

                } else if (bal < 0.0) {
                    balInt = Math.abs(bal);
                    newString = NumberFormat.getNumberInstance(Locale.US).format(balInt);
                    tvGot.setTextColor(Color.parseColor("#F00000"));

                } else {
                    newString = "0";
                    tvGot.setTextColor(Color.parseColor("#F00000"));
                }

                tvGot.setText(newString);

            } else {
                // With no rows, the "no data" view is shown and every figure is set to "0".
                // tvBalance is written only in this branch.
                linearNO.setVisibility(View.VISIBLE);
                tvGot.setTextColor(Color.parseColor("#F00000"));
                tvGave.setTextColor(Color.parseColor("#F00000"));
                tvGot.setText("0");
                tvGave.setText("0");
                tvBalance.setText("0");
                tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            }

            // repoTotal shows how many rows passed the range and filter, not how many the search
            // leaves visible.
            repoTotal.setText(String.valueOf(arrayList.size()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens on the current start date, or today when none is set. The end date, if set, caps the
     * picker so the start cannot pass it.
     */
    private void chooseDateStart() {
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date1 = null;
            try {
                date1 = simpleDateFormat.parse(startDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            if (date1 != null) {
                calendar.setTime(date1);
            }
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(ExpenseLedgerReportActivity.this, (view, year, month, dayOfMonth) -> {
            // The day is padded to two digits and the zero-based month has 1 added, then padded.
            // Day 5 of month index 0 becomes "yyyy-01-05", which keeps the string parseable and
            // comparable with the presets.
            if (dayOfMonth < 10) {
                dayText = String.valueOf(dayOfMonth);
                dayText = "0" + dayText;
            } else {
                dayText = String.valueOf(dayOfMonth);
            }
            int months = month + 1;
            if (months < 10) {
                monthText = String.valueOf(months);
                monthText = "0" + monthText;
            } else {
                monthText = String.valueOf(months);
            }
            startDate = year + "-" + monthText + "-" + dayText;
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            loadDateWiseData();
        }, mYear, mMonth, mDay);

        if (endDate != null && !endDate.isEmpty()) {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date2 = null;
            try {
                date2 = simpleDateFormat.parse(endDate);
            } catch (ParseException e2) {
                e2.printStackTrace();
            }
            if (date2 != null) {
                dialog.getDatePicker().setMaxDate(date2.getTime());
            }
        }

        // Remove clears only the start date. The reload then treats the range as open and keeps
        // every row.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), (dialog1, which) -> {
            startDate = "";
            txDateStart.setText(getString(R.string.start));
            loadDateWiseData();
        });
        dialog.setMessage(getString(R.string.start));
        dialog.show();
    }

    /**
     * Rebuilds arrayList from fullList. When both dates are set, it keeps rows whose entry date
     * lies between them, inclusive on both ends, and then applies the in/out filter.
     */
    public void loadDateWiseData() {
        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        arrayList.clear();
        if (startDate.isEmpty() || endDate.isEmpty()) {
            if (filter.equals("all")) {
                arrayList.addAll(fullList);
            } else if (filter.equals("in")) {
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getSubAmount() > 0) {
                        arrayList.add(fullList.get(i));
                    }
                }
            } else if (filter.equals("out")) {
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getAmount() > 0) {
                        arrayList.add(fullList.get(i));
                    }
                }
            } else {
                arrayList.addAll(fullList);
            }
        } else {
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

            if (fullList.size() > 0) {
                double baln = 0.0;
                for (int d = 0; d < fullList.size(); d++) {
                    Date dCD = null;
                    Date d1 = null;
                    Date d2 = null;
                    try {
                        // DateFormat.parse reads from the start of the text and may ignore what
                        // follows, so an entry date with trailing time text still matches by its
                        // day. A row whose date cannot be parsed is skipped.
                        dCD = sdformat.parse(fullList.get(d).getEntryDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        d1 = sdformat.parse(startDate);
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                    try {
                        d2 = sdformat.parse(endDate);
                    } catch (ParseException e2) {
                        e2.printStackTrace();
                    }

                    if (dCD != null && d1 != null && d2 != null) {
                        // Dates parse to midnight, so a row dated on the end day equals d2 and is
                        // included.
                        if (dCD.getTime() >= d1.getTime() && dCD.getTime() <= d2.getTime()) {

                            // The model is the same object held in fullList. Its running balance
                            // is overwritten here with one that starts from zero at the range
                            // start, and stays that way until the next full reload.
                            ExpenseModel model = fullList.get(d);
                            baln = baln - model.getAmount();
                            baln = baln + model.getSubAmount();
                            model.setTotal_after_each_transaction(baln);

                            // The balance is accumulated before the in/out check, so with filter
                            // "in" the shown balances still include the out rows that were
                            // dropped. For example, out 100 then in 40 shows only the in row, with
                            // a balance of −60.
                            if (filter.equals("all")) {
                                arrayList.add(model);
                            } else if (filter.equals("in")) {
                                if (model.getSubAmount() > 0) {
                                    arrayList.add(fullList.get(d));
                                }
                            } else if (filter.equals("out")) {
                                if (model.getAmount() > 0) {
                                    arrayList.add(fullList.get(d));
                                }
                            } else {
                                arrayList.add(model);
                            }

                        }
                    }
                }
            }
        }

        loadtopData();
    }

    /**
     * Opens on the current end date, or today. The start date, if set, is the earliest day the
     * picker allows.
     */
    private void chooseEndDate() {
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date1 = null;
            try {
                date1 = simpleDateFormat.parse(endDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            if (date1 != null) {
                calendar.setTime(date1);
            }
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dialog = new DatePickerDialog(ExpenseLedgerReportActivity.this, (view, year, monthOfYear, dayOfMonth) -> {
            if (dayOfMonth < 10) {
                dayText = String.valueOf(dayOfMonth);
                dayText = "0" + dayText;
            } else {
                dayText = String.valueOf(dayOfMonth);
            }
            int months = monthOfYear + 1;
            if (months < 10) {
                monthText = String.valueOf(months);
                monthText = "0" + monthText;
            } else {
                monthText = String.valueOf(months);
            }
            endDate = year + "-" + monthText + "-" + dayText;

            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            loadDateWiseData();

        }, mYear, mMonth, mDay);

        if (startDate != null && !startDate.isEmpty()) {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date2 = null;
            try {
                date2 = simpleDateFormat.parse(startDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            if (date2 != null) {
                dialog.getDatePicker().setMinDate(date2.getTime());
            }
        }

        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), (dialog1, which) -> {
            endDate = "";
            txDateEnd.setText(getString(R.string.end));
            loadDateWiseData();
        });
        dialog.setMessage(getString(R.string.end));
        dialog.show();
    }


    /**
     * Two pickers are chained: the first picks the start and its callback opens the second for the
     * end. Neither date field changes until the end is chosen, so cancelling either dialog leaves
     * the old range in place.
     */
    public void chooseDateRange() {
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date1 = null;
            try {
                date1 = simpleDateFormat.parse(startDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            if (date1 != null) {
                calendar.setTime(date1);
            }
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(ExpenseLedgerReportActivity.this, (view, year, monthOfYear, dayOfMonth) -> {
            if (dayOfMonth < 10) {
                dayText = String.valueOf(dayOfMonth);
                dayText = "0" + dayText;
            } else {
                dayText = String.valueOf(dayOfMonth);
            }
            int months = monthOfYear + 1;
            if (months < 10) {
                monthText = String.valueOf(months);
                monthText = "0" + monthText;
            } else {
                monthText = String.valueOf(months);
            }
            String sDate = year + "-" + monthText + "-" + dayText;
            Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            // The second picker opens on today, with its minimum set to the chosen start so the
            // end cannot come before it.
            final DatePickerDialog dialog = new DatePickerDialog(ExpenseLedgerReportActivity.this, (view1, year1, monthOfYear1, dayOfMonth1) -> {
                if (dayOfMonth1 < 10) {
                    dayText = String.valueOf(dayOfMonth1);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth1);
                }
                int months1 = monthOfYear1 + 1;
                if (months1 < 10) {
                    monthText = String.valueOf(months1);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(months1);
                }
                startDate = sDate;
                endDate = year1 + "-" + monthText + "-" + dayText;
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                loadDateWiseData();
            }, mYear, mMonth, mDay);

            if (sDate != null && !sDate.isEmpty()) {
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date date2 = null;
                try {
                    date2 = simpleDateFormat.parse(sDate);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                if (date2 != null) {
                    dialog.getDatePicker().setMinDate(date2.getTime());
                }
            }

            // The Remove button has an empty handler here, so pressing it only closes this dialog
            // and leaves both dates unchanged.
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), (dialog12, which) -> {
            });
            dialog.setMessage(getString(R.string.end));
            dialog.show();

        }, mYear, mMonth, mDay);

        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), (dialog1, which) -> {
        });
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Always opens on today, ignoring any range already set.
     */
    public void singleDate() {
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(ExpenseLedgerReportActivity.this, (view, year, monthOfYear, dayOfMonth) -> {
            if (dayOfMonth < 10) {
                dayText = String.valueOf(dayOfMonth);
                dayText = "0" + dayText;
            } else {
                dayText = String.valueOf(dayOfMonth);
            }
            int months = monthOfYear + 1;
            if (months < 10) {
                monthText = String.valueOf(months);
                monthText = "0" + monthText;
            } else {
                monthText = String.valueOf(months);
            }
            // Setting start and end to the same day makes findDateFilter label the range "Single
            // Day". loadDateWiseData then keeps only rows dated that day.
            startDate = year + "-" + monthText + "-" + dayText;
            endDate = year + "-" + monthText + "-" + dayText;

            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            loadDateWiseData();
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    /**
     * The WebView is created on the application context and loads the report HTML with no base
     * URL. Printing starts only once the page has finished loading, in onPageFinished.
     */
    private void doWebViewPrint() {
        progressDialog.show();
        WebView webView = new WebView(getApplicationContext());
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            // createWebPrintJob needs the rendered page, so it runs here rather than straight
            // after loadDataWithBaseURL.
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        });
        webView.loadDataWithBaseURL(null, buildReportHtml(), "text/html", "UTF-8", null);
    }

    /**
     * The account name and each row's detail pass through TextUtils.htmlEncode. The date labels,
     * the preset label and the total are read from the views, so this method relies on the views
     * having been updated by the last reload.
     */
    private String buildReportHtml() {
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        StringBuilder html = new StringBuilder("<html><body><h3>").append(TextUtils.htmlEncode(String.valueOf(name))).append("</h3><p>")
                .append(txDateStart.getText()).append(" - ").append(txDateEnd.getText()).append(" (").append(tvSpinner.getText())
                .append(")</p><table border='1' cellspacing='0' cellpadding='4' width='100%'><tr><th>Date</th><th>Details</th><th>In</th><th>Out</th><th>Balance</th></tr>");
        // Rows follow arrayList's order after loadtopData reversed it, and the balance cell shows
        // the absolute running balance, so −60 prints as 60.
        for (ExpenseModel m : arrayList)
            html.append("<tr><td>").append(m.getEntryDate()).append("</td><td>").append(m.getDetail() == null ? "" : TextUtils.htmlEncode(m.getDetail()))
                    .append("</td><td>").append(nf.format(m.getSubAmount())).append("</td><td>").append(nf.format(m.getAmount())).append("</td><td>")
                    .append(nf.format(Math.abs(m.getTotal_after_each_transaction()))).append("</td></tr>");
        // The total is tvGave's text, the currency-prefixed net set by calculateReportBalances.
        return html.append("</table><p>").append(getString(R.string.total)).append(": ").append(tvGave.getText()).append("</p></body></html>").toString();
    }

    /**
     * Sets up an A4 page at 600 dpi with no margins and writes the PDF into the app's external
     * Documents folder. The cache directory is passed to pdfPrint as a working path.
     */
    private void createWebPrintJob(WebView mWebView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // The folder is created when absent, because printNew is given this directory to write
            // into.
            File docsFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

            if (!docsFolder.exists()) {
                docsFolder.mkdirs();
            }
            pdfPrint pdfPrints = new pdfPrint(attributes, ExpenseLedgerReportActivity.this);
            PrintDocumentAdapter printAdapter = mWebView.createPrintDocumentAdapter(jobName);
            // The current-time suffix gives each export a new file name, so an earlier report is
            // not overwritten.
            String fileName = "Item_Report_" + System.currentTimeMillis() + ".pdf";
            pdfPrints.printNew(printAdapter, docsFolder, fileName, getCacheDir().getPath());

            // A handler on the current looper, the UI thread here because onPageFinished runs
            // there, waits 3000 ms. It then closes the dialog and passes the named file to
            // previewPdf.
            new Handler().postDelayed(() -> {
                try {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    File pdfFile = new File(docsFolder.getAbsolutePath(), fileName);
                    previewPdf(getApplicationContext(), pdfFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 3000);
        } catch (Exception e) {
            // Any setup failure closes the progress dialog so it cannot stay on screen, and shows
            // the exception message.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(ExpenseLedgerReportActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Static entry point that forwards to this instance's handlePrintClick.
     */
    public static void onPrintClicked(ExpenseLedgerReportActivity activity, View view) {
        activity.handlePrintClick(view);
    }

    /**
     * Same checks as the preview listener in onCreate: at least one row, and no more rows than the
     * "pdfListSize" limit. It differs only in setting isPrint to true before the permission check.
     */
    private void handlePrintClick(View view) {
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                isPrint = true;
                if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    isPrint = true;
                    if (MyApplication.loadDataOnBG) {
                        pdfOnBackground();
                    } else {
                        doWebViewPrint();
                    }
                }
            } else {
                Toast.makeText(ExpenseLedgerReportActivity.this, ViewUtils.appendIntegerPreference("pdfListSize", 1000, new StringBuilder("Limit: Max "), " entries"), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(ExpenseLedgerReportActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * After the permission is granted, the export resumes with isPrint as the click that asked for
     * it set it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (ParentClass.hasPermissions(this, PERMISSIONS)) {
                if (MyApplication.loadDataOnBG) {
                    pdfOnBackground();
                } else {
                    doWebViewPrint();
                }
            } else {
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other request code also shows the storage message and starts no export.
            Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // searchEnabled is static, so it is reset here or the next instance would reapply a search
        // on its first reload.
        searchEnabled = false;
    }

    @Override
    public void onResume() {
        // The language is loaded before super.onResume, presumably so text drawn during resume
        // uses it.
        loadLanguage();
        super.onResume();
        MyApplication.screen = "item_ledger_report";
        // Reloading on every resume picks up entries changed on other screens. The current range,
        // filter and sort survive because they live in fields.
        GetDataOnExecutor();

        // Lock is raised only by onTrimMemory. Showing the lock screen and clearing the flag means
        // it appears once per return from the background.
        if (Lock) {
            if (Minimize) {
                Intent ii = new Intent(this, LockScreenActivty.class);
                ii.putExtra("call", "Report");
                startActivity(ii);
                Lock = false;
            } else {
                Minimize = true;
            }
        }

    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen. The lock is armed
        // only if a passcode ("true") or fingerprint unlock is enabled.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String StrPassCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (StrPassCodeEnabled.equals("true") || fingerprint) {
                Lock = true;
            }
        }
    }

}
