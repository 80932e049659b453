/*
 * Shows the bank-book report for the current business: each bank transaction with its debit,
 * credit and running balance, narrowed by a date range, searchable, reversible in order, and
 * exportable as a PDF or sent to the print service. Rows load into fullList, either on the shared
 * executor or synchronously in onResume. LoadData and loadDateWiseData copy the matching rows into
 * arrayList, and loadtopData mirrors them into recyclerList and recomputes the totals. startDate
 * and endDate hold the range as yyyy-MM-dd strings or empty; the pickers and filters write them
 * and every reload reads them. Export and print pass a size check, a permission request and an ad
 * step before generatePDF builds the HTML.
 */
package com.eldetec.digikhata.activity.bankbook;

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
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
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
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.adapter.BanksReportAdapter;
import com.eldetec.digikhata.adapter.SpinnerAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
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

public class BanksReportActivity extends ParentClass {

    /**
     * ivClear is visible while the search field holds text. ivSortArrow shows which way the list
     * is currently ordered.
     */
    private ImageView ivSortArrow, ivSearch, ivClear;

    /**
     * The rows inside the active date range. The totals, the balance and the PDF all read from
     * this list. It is cleared and refilled on every reload, and loadtopData reverses it in place.
     * The print builders reverse it while building and restore the order before returning.
     */
    public ArrayList<ReportModel> arrayList;
    private RecyclerView recyclerView;
    /**
     * recyclerList is what the adapter displays: a copy of arrayList in display order, reversed
     * again when isSorted is set. fullList holds every transaction of the business in load order
     * and is the source each filter copies from. Its ReportModel objects are shared with arrayList
     * and recyclerList, so setting a model's running balance through one list changes it in all
     * three.
     */
    private ArrayList<ReportModel> recyclerList, fullList;
    /**
     * calculateReportBalances switches these panels. linearNO and the two more specific empty
     * panels appear when arrayList is empty, and linear_bottom holds the totals when it is not.
     * linearProgress is shown while the executor load runs.
     */
    private LinearLayout linearNO, linear_bottom, linearNoCustomer, linearNoTransaction, linearProgress, linearPrint;
    /**
     * Range labels. They show the bounds in dd MMM yy form, or the plain start and end words when
     * no bound is set.
     */
    private TextView txDateStart, txDateEnd;
    /**
     * Zero-padded day and month text, built in each date-picker callback before the yyyy-MM-dd
     * string is assembled from them.
     */
    private String dayText, monthText;
    /**
     * Initial year, month (0-based, as Calendar returns it) and day for the next DatePickerDialog.
     * Each picker method overwrites them before it creates its dialog.
     */
    private int mYear, mMonth, mDay;
    /**
     * Active range bounds as yyyy-MM-dd strings. An empty string on either side means no range:
     * loadDateWiseData and LoadData then show the whole list, and findDateFilter labels it All. A
     * range applies only when both are set.
     */
    public String startDate = "", endDate = "";
    /**
     * Net balance of arrayList, total debit minus total credit, set by calculateReportBalances.
     * Both HTML builders print it as the headline figure, so a reload must have computed it for
     * the current rows before any export.
     */
    private double bal = 0;
    /**
     * etHidden takes focus when the search is cleared, so etSearch can lose focus and the keyboard
     * can be hidden against a focused window token.
     */
    private EditText etSearch, etHidden;
    /**
     * Created on the first load or the first sort and then kept, because recyclerList stays the
     * same object. Its filter narrows the shown rows while a search is active.
     */
    private BanksReportAdapter adapter;
    /**
     * True means the next resume with Lock set should open the lock screen. onResume clears it
     * when it starts the lock screen and sets it back on other resumes.
     */
    private boolean Minimize = true;
    /**
     * Lock is raised by onTrimMemory. isSorted records whether recyclerList is shown reversed from
     * arrayList, and it survives reloads because loadtopData applies it again. isPrint chooses
     * between the system print dialog and a saved PDF in createWebPrintJob, and it must be set
     * before the flow that reaches generatePDF starts.
     */
    private boolean Lock = false, isSorted = false, isPrint = false;
    private RelativeLayout rlSorting;
    /**
     * repoTotal shows the row count of arrayList. tvGave and tvGot show the formatted totals, and
     * the HTML builders read these texts back rather than summing again. tvSpinner names the
     * active filter and is also printed into the report.
     */
    private TextView repoTotal, tvGave, tvGot, tvBalance, tvSpinner, tvAddCustomer, tvBack;
    /**
     * Its selection handler below applies the preset filters. After each choice it is hidden and
     * put back on the blank item.
     */
    private Spinner spinner;
    /**
     * Dialog shown during PDF work. createWebPrintJob closes it on the WebView path; on the
     * background path it is handed to makePDF.
     */
    private ProgressDialog progressDialog;
    /**
     * reportFilter holds the English label chosen by findDateFilter and is passed to the filter
     * bottom sheet. The six date strings are fixed in onCreate, and findDateFilter matches them
     * exactly to recognise last week, this month and last month.
     */
    private String reportFilter = "All", lastWeekFirstDate = "", lastWeekLastDate = "", thisMonthFirstDate = "", thisMonthLastDate = "", lastMonthFirstDate = "", lastMonthLastDate = "";
    /**
     * Counts read from the database, where -1 means not yet known or the query failed.
     * calculateReportBalances compares them with 0 to choose the empty-state panel, so -1 never
     * counts as empty.
     */
    private int clientCount = -1, trxCount = -1;
    private ImageButton ibPrint;
    /**
     * Storage permission that both export buttons check before any PDF work starts.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Overlay made visible with linearProgress while GetDataOnExecutor runs, and hidden again once
     * the rows are on screen.
     */
    private View viewClick;
    /**
     * Request code that onRequestPermissionsResult matches before it resumes the PDF flow.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;


    /**
     * Report HTML built on the executor by pdfOnBackground or by prepPdfHtml, then read on the
     * main thread when makePDF is called.
     */
    private String htmlContent = "";

    /**
     * Static, so every instance of this screen shares it. It turns true when search text is typed
     * and false when the clear button is pressed or the activity is destroyed. loadtopData reads
     * it to apply the search again after each reload.
     */
    private static boolean searchEnabled = false;

    /**
     * Finds the views, wires every listener and computes the reference dates for the preset
     * filters. It loads no rows itself; onResume runs next and does the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code returned here is passed to the spinner adapter below.
        String language = loadLanguage();

        setContentView(R.layout.activity_banks_report);

        // Shared database helper kept on the application object. The loaders, the bank count and
        // the print builders all use it through MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(BanksReportActivity.this);
        // On the background-load path onResume reloads only while this flag is true and then
        // clears it, so setting it here makes the first resume always fetch the data.
        MyApplication.isChanged = true;

        // Views are looked up once here. Some ids differ from the field names, as linearReport for
        // the export control and repoName for the row count.
        spinner = findViewById(R.id.reportSpinner);
        LinearLayout back_l = findViewById(R.id.linearReport);
        repoTotal = findViewById(R.id.repoName);
        ImageButton back = findViewById(R.id.back);
        txDateStart = findViewById(R.id.tvStart);
        txDateEnd = findViewById(R.id.tvEnd);
        recyclerView = findViewById(R.id.recycler_view);
        linearNO = findViewById(R.id.linearNO);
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

        // The bank count decides whether the empty state says there are no banks at all. If the
        // query throws, clientCount stays -1 and that panel is not shown.
        try {
            clientCount = MyApplication.DA.getCountOfBusinessBanks(MyApplication.business_id);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The lists are created empty here and reused for the life of the activity. Reloads clear
        // and refill arrayList and recyclerList instead of replacing them, which keeps the adapter
        // pointed at the same recyclerList.
        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the dialog stays up until the PDF code closes it.
        progressDialog.setCancelable(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Item 0 is blank and is the resting selection. Positions 1 to 4 are All, last week, last
        // month and single day, matching the checks in the listener below.
        String[] items = {"", getString(R.string.All), getString(R.string.LastW), getString(R.string.LastM),
                getString(R.string.SingleD)};

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        SpinnerAdapter newAdapter = new SpinnerAdapter(this, items, language);

        spinner.setAdapter(newAdapter);

        // The visible filter control opens the bottom sheet and passes it the current reportFilter
        // label.
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportsFiltersBottomSheet bottomSheet = new ReportsFiltersBottomSheet(BanksReportActivity.this, reportFilter);
                bottomSheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tapping the start or end label opens a picker for that bound only. The other bound, if
        // set, limits the dates the picker allows.
        linearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDateStart();
            }
        });

        linearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseEndDate();
            }
        });

        // These total labels must be found before any load, because calculateReportBalances writes
        // to them.
        tvGave = findViewById(R.id.repoggave);
        tvGot = findViewById(R.id.repoggot);

        // Export the report as a PDF file
        back_l.setOnClickListener(v -> {
            // Export checks run in order: a non-empty arrayList, a size no larger than the
            // pdfListSize preference (1000 if unset), then storage permission. isPrint is cleared
            // in both branches because generatePDF runs later, after the permission reply or the
            // ad step, and createWebPrintJob reads it then.
            if (arrayList != null && arrayList.size() > 0) {
                // With the default limit of 1000, a range of 1000 rows is exported, while 1001
                // rows only shows the limit toast.
                if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                    if (!hasPermissions(BanksReportActivity.this, PERMISSIONS)) {
                        isPrint = false;
                        // Without permission the flow pauses here, and onRequestPermissionsResult
                        // resumes it with the isPrint value just set.
                        ActivityCompat.requestPermissions(BanksReportActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                    } else {
                        isPrint = false;
                        // generatePDF is handed to AdManagerPDF as the callback to run, together
                        // with the progress dialog and the checkAdsCriteria result.
                        AdManagerPDF.loadAndShowAd(BanksReportActivity.this, progressDialog, this::generatePDF, checkAdsCriteria());
                    }
                } else {
                    Toast.makeText(BanksReportActivity.this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(BanksReportActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
            }
        });

        // Send the report to the system print service
        ibPrint.setOnClickListener(v -> {
            // Same checks and limit as export. isPrint is set true here, so createWebPrintJob
            // sends the rendered page to the system print service instead of saving a file.
            if (arrayList != null && arrayList.size() > 0) {
                if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                    if (!hasPermissions(BanksReportActivity.this, PERMISSIONS)) {
                        isPrint = true;
                        ActivityCompat.requestPermissions(BanksReportActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                    } else {
                        isPrint = true;
                        AdManagerPDF.loadAndShowAd(BanksReportActivity.this, progressDialog, this::generatePDF, checkAdsCriteria());
                    }
                } else {
                    Toast.makeText(BanksReportActivity.this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(BanksReportActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This local int shadows the reportFilter field. The field is set later by
                // findDateFilter from the resulting bounds.
                int reportFilter = position;
                // All: both bounds are cleared and arrayList is refilled from fullList.
                // resetRunningBalances runs first because an earlier range filter wrote
                // range-relative balances onto the shared models.
                if (reportFilter == 1) {

                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.All));
                    txDateStart.setText(getString(R.string.start));
                    txDateEnd.setText(getString(R.string.end));

                    resetRunningBalances();
                    arrayList.clear();
                    arrayList.addAll(fullList);
                    loadtopData();
                }
                if (reportFilter == 2) {

                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastW));

                    // Last week runs Sunday to Saturday. The calendar goes to the Monday of the
                    // current Monday-first week, back 8 days to a Sunday, then forward 6 days to
                    // the Saturday. If that Monday is day D, the range is D−8 to D−2, and
                    // loadDateWiseData includes both ends.
                    Calendar cal = Calendar.getInstance();
                    cal.setFirstDayOfWeek(Calendar.MONDAY);
                    cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                    cal.add(Calendar.DATE, -8);
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = df.format(cal.getTime());
                    cal.add(Calendar.DATE, 6);
                    endDate = df.format(cal.getTime());

                    // Labels show the bounds in dd MMM yy form. loadDateWiseData sets them again
                    // from the same strings.
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

                    loadDateWiseData();
                }
                if (reportFilter == 3) {

                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));

                    // Last month: stepping back one month and setting day 1 gives its first day,
                    // and getActualMaximum gives its last, so a 30-day month yields days 1 and 30.
                    // The month is added before the day is set, which keeps the result inside that
                    // month even when today is the 31st.
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, -1);
                    calendar.set(Calendar.DATE, 1);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = dateFormat.format(calendar.getTime());

                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                    endDate = dateFormat.format(calendar.getTime());

                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

                    loadDateWiseData();
                }
                // Single day clears the bounds and opens a picker. The range is set only when a
                // day is chosen, and until then the rows already shown stay on screen.
                if (reportFilter == 4) {
                    startDate = "";
                    endDate = "";

                    singleDate();
                }
                // The spinner is hidden and put back on blank item 0, which matches none of the
                // branches above. This lets the user pick the same filter again later, since a
                // selection fires only when it changes.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke passes the text to the adapter filter. searchEnabled is only set
                // here, never cleared, so deleting the text by hand keeps it true until the clear
                // button runs.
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

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focuses the field and asks for the keyboard. A missing input service throws
                // NullPointerException through requireNonNull, which is caught and ignored.
                etSearch.requestFocus();
                try {
                    Objects.requireNonNull((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(etSearch, 0);
                } catch (NullPointerException e) {
                    e.getMessage();
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the search fully: the flag, the text (which passes an empty string to the
                // adapter filter through the watcher), the icon and the keyboard. Focus moves to
                // the hidden field first, so the keyboard is dismissed against a focused window's
                // token.
                searchEnabled = false;
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);

                etSearch.clearFocus();
                etHidden.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.getMessage();
                }
            }
        });

        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reversing needs at least two rows. Only recyclerList is reversed, not arrayList,
                // so the totals and the PDF keep their order. isSorted flips so that loadtopData
                // keeps this order after the next reload, and the arrow icon is swapped to match.
                if (recyclerList.size() > 1) {
                    Collections.reverse(recyclerList);
                    // The adapter may not exist yet if no load has finished. In that case it is
                    // created here over recyclerList.
                    if (adapter == null) {
                        adapter = new BanksReportAdapter(BanksReportActivity.this, recyclerList);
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
            }
        });

        tvAddCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty-state add button opens AddBankActivity and finishes this screen, so
                // returning from that screen does not land here.
                Intent intent = new Intent(BanksReportActivity.this, AddBankActivity.class);
                startActivity(intent);
                BanksReportActivity.this.finish();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Reference dates, computed once per creation with the same calendar steps as the spinner
        // branches. Because of that, a preset chosen there produces identical strings, and
        // findDateFilter can recognise it by plain string equality.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        cal.add(Calendar.DATE, -8);
        lastWeekFirstDate = sdf.format(cal.getTime());
        cal.add(Calendar.DATE, 6);
        lastWeekLastDate = sdf.format(cal.getTime());

        Calendar calendar = Calendar.getInstance();
        // Adding zero months leaves the calendar in the current month. Day 1 and the actual
        // maximum then give this month's first and last days, for example days 1 and 31 in a
        // 31-day month.
        calendar.add(Calendar.MONTH, 0);
        calendar.set(Calendar.DATE, 1);
        thisMonthFirstDate = sdf.format(calendar.getTime());
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        thisMonthLastDate = sdf.format(calendar.getTime());

        // Last month's bounds, computed the same way as in the spinner's last-month branch.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.MONTH, -1);
        calendar1.set(Calendar.DATE, 1);
        lastMonthFirstDate = sdf.format(calendar1.getTime());
        calendar1.set(Calendar.DATE, calendar1.getActualMaximum(Calendar.DATE));
        lastMonthLastDate = sdf.format(calendar1.getTime());

        // The banner is requested only when checkAdsCriteria allows it.
        if (checkAdsCriteria()) {
            AdManager.loadBannerAd(BanksReportActivity.this,findViewById(R.id.adContainer),getString(R.string.home_report_banner_ad));

        }

    }

    /**
     * searchEnabled is static, so it is reset here. Otherwise the next instance of this screen
     * would start with search mode already on.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        searchEnabled = false;
    }

    /**
     * Resumes the export or print flow after the storage request. It checks the permission again
     * instead of reading grantResults, and reuses isPrint as the button that asked set it. A
     * denial or any other request code only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (hasPermissions(BanksReportActivity.this, PERMISSIONS)) {
                boolean checkAdCriteria = checkAdsCriteria();
                AdManagerPDF.loadAndShowAd(BanksReportActivity.this, progressDialog, this::generatePDF, checkAdCriteria);
            } else {
                Toast.makeText(BanksReportActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BanksReportActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reapplies the language, records this screen's name, handles the lock screen, refreshes the
     * clear icon and reloads the data. On the background path it reloads only while isChanged is
     * true; otherwise it reads all transactions synchronously on every resume.
     */
    @Override
    public void onResume() {
        loadLanguage();
        super.onResume();
        MyApplication.screen = "banks_report";

        // Lock is set by onTrimMemory. Starting the lock screen clears both Lock and Minimize. Any
        // other resume, such as the return from the lock screen, sets Minimize back to true.
        if (Lock) {
            if (Minimize) {
                Intent i = new Intent(this, LockScreenActivty.class);
                i.putExtra("call", "Report");
                Minimize = false;
                startActivity(i);
                Lock = false;
            } else {
                Minimize = true;
            }
        } else {
            Minimize = true;
        }

        // The clear icon follows the field text, since the text survives while the activity is
        // paused.
        if (etSearch.getText().length() > 0) {
            ivClear.setVisibility(View.VISIBLE);
        } else {
            ivClear.setVisibility(View.GONE);
        }

        // isChanged is cleared before the load starts, so a resume that comes while this load is
        // running does not start another one.
        if (MyApplication.loadDataOnBG) {
            if (MyApplication.isChanged) {
                MyApplication.isChanged = false;
                GetDataOnExecutor();
            }
        } else {
            // Synchronous path: fullList is replaced by the list from the database, and trxCount
            // takes its size. If the query throws, fullList stays the cleared list and trxCount
            // keeps its old value; LoadData still runs and shows the empty state.
            try {
                fullList.clear();
                fullList = MyApplication.DA.GetAllBanksTransactions(MyApplication.business_id);
                trxCount = fullList.size();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // LoadData keeps the current range when both bounds are set, and otherwise shows all
            // rows.
            LoadData();
        }

    }

    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when the whole UI moves to the background. Lock is raised only
     * if the passcode preference is the string true or fingerprint is on, and onResume then opens
     * the lock screen.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprintStatus = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passCode.equals("true") || fingerprintStatus) {
                Lock = true;
            }
        }
    }

    /**
     * Loads every bank transaction through a cursor on the shared executor, builds ReportModel
     * rows with running totals and split notes, then hands off to LoadData on the main thread. The
     * progress views are shown first on the calling thread and hidden only after LoadData has run.
     */
    private void GetDataOnExecutor() {
        viewClick.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {

                fullList.clear();
                Cursor cursor = MyApplication.DA.GetAllBanksTransactionsBG(MyApplication.business_id);
                // An empty cursor leaves fullList empty. The cursor is closed in either case.
                if (cursor.getCount() > 0) {

                    // The three totals run in cursor order, so each row stores the figures up to
                    // and including itself.
                    double totalAmount = 0, totalSubAmount = 0, totalAfterEachTransaction = 0;
                    while (cursor.moveToNext()) {

                        ReportModel model = new ReportModel();

                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        model.setId(id);
                        model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        model.setName(name);
                        model.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));

                        // amount is the debit side and subAmount the credit side as the report
                        // labels them. amount is added to the running balance and subAmount is
                        // subtracted from it.
                        double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                        double subAmount = cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));

                        model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));

                        totalAmount += amount;
                        totalSubAmount += subAmount;

                        model.setLong_amount(amount);
                        model.setLong_subAmount(subAmount);

                        // Formatted with US grouping, so 1234.5 becomes 1,234.5 and zero becomes
                        // 0. The print builders compare these strings with 0 to decide which
                        // column a row fills.
                        model.setFormatted_amount(NumberFormat.getNumberInstance(Locale.US).format(amount));
                        model.setFormatted_subAmount(NumberFormat.getNumberInstance(Locale.US).format(subAmount));

                        // Cumulative debit and credit up to and including this row.
                        model.setTotal_amount(totalAmount);
                        model.setTotal_subAmount(totalSubAmount);

                        // Running balance: debit adds and credit subtracts. Rows of debit 100,
                        // credit 40 and debit 10 give 100, 60 and 70.
                        totalAfterEachTransaction = totalAfterEachTransaction + amount - subAmount;
                        model.setTotal_after_each_transaction(totalAfterEachTransaction);

                        // The search key holds the non-zero side followed by a comma, such as
                        // 1,500, for a debit of 1500. When amount is zero the credit is used
                        // instead, so a row with both sides zero gets 0 and a comma.
                        String s = amount == 0 ? NumberFormat.getNumberInstance(Locale.US).format(subAmount) + "," : "";
                        s += amount != 0 ? NumberFormat.getNumberInstance(Locale.US).format(amount) + "," : "";
                        model.setSearchAmount(s);

                        String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));

                        // Notes may carry a bill number after the marker _bill_. _bill_42 gives
                        // empty notes and bill 42; rent_bill_42 gives notes rent and bill 42.
                        // rent_bill_ splits into a single part, because split drops trailing empty
                        // strings, and gives notes rent with an empty bill.
                        if (notes != null && !notes.isEmpty()) {
                            if (notes.contains("_bill_")) {
                                if (notes.startsWith("_bill_")) {
                                    model.setNotes("");
                                    model.setBill(notes.replace("_bill_", ""));
                                } else {
                                    try {
                                        String[] split = notes.split("_bill_");
                                        if (split.length > 1) {
                                            model.setNotes(split[0]);
                                            model.setBill(split[1]);
                                        } else {
                                            model.setNotes(notes.replace("_bill_", ""));
                                            model.setBill("");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                model.setNotes(notes);
                                model.setBill("");
                            }
                        } else {
                            model.setNotes("");
                            model.setBill("");
                        }

                        // The row's icon is chosen from the bank name by getBankIcon.
                        model.setImageResource(getBankIcon(name));

                        fullList.add(model);
                    }
                }
                cursor.close();
                // trxCount is the total row count. calculateReportBalances uses it to tell no
                // transactions at all apart from an empty range.
                trxCount = fullList.size();

                // Views may only be touched on the main thread, so LoadData and hiding the
                // progress views are posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadData();
                        linearProgress.setVisibility(View.GONE);
                        viewClick.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Opens one picker starting at today. On a choice it sets both bounds to that day, so
     * loadDateWiseData keeps only rows dated that day and findDateFilter labels the range a single
     * day.
     */
    public void singleDate() {
        calenderLanguage();
        // Process to get Current Date
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Launch Date Picker Dialog
        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        // monthOfYear is 0-based, so monthOfYear 8 gives p 9 and monthText 09,
                        // while dayOfMonth 5 gave dayText 05 above. The padding makes the result
                        // match the yyyy-MM-dd strings compared elsewhere.
                        int p = monthOfYear + 1;
                        if (p < 10) {
                            monthText = String.valueOf(p);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(p);
                        }

                        // Both bounds get the same string. A row is kept when its day equals it,
                        // since loadDateWiseData compares inclusively at day precision.
                        startDate = year + "-" + monthText + "-" + dayText;
                        endDate = year + "-" + monthText + "-" + dayText;

                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);

        // Fixed lower limit for this picker, the same value the start pickers use. No upper limit
        // is set here.
        dpd.getDatePicker().setMinDate(1167591600000L);
        dpd.show();
    }

    /**
     * Two-step range choice: a start picker whose result is held in sDate, then an end picker that
     * cannot go before it. startDate and endDate change only when the end day is chosen, so
     * cancelling the second dialog leaves the old range in place.
     */
    public void chooseDateRange() {
        calenderLanguage();
        Calendar cal = Calendar.getInstance();
        // The start picker opens on the current start bound when it parses, and on today
        // otherwise.
        if (startDate != null && !startDate.isEmpty()) {
            Date date = null;
            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            try {
                date = df1.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal.setTime(date);
            }
        }
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DATE);

        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        int p = monthOfYear + 1;
                        if (p < 10) {
                            monthText = String.valueOf(p);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(p);
                        }

                        String sDate = year + "-" + monthText + "-" + dayText;

                        // The end picker opens on today, not on the chosen start.
                        Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog dpd = new DatePickerDialog(BanksReportActivity.this,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        // Display Selected date in textbox
                                        if (dayOfMonth < 10) {
                                            dayText = String.valueOf(dayOfMonth);
                                            dayText = "0" + dayText;
                                        } else {
                                            dayText = String.valueOf(dayOfMonth);
                                        }
                                        int p = monthOfYear + 1;
                                        if (p < 10) {
                                            monthText = String.valueOf(p);
                                            monthText = "0" + monthText;
                                        } else {
                                            monthText = String.valueOf(p);
                                        }
                                        // Both bounds are written together here, just before the
                                        // reload.
                                        startDate = sDate;
                                        endDate = year + "-" + monthText + "-" + dayText;

                                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                                        loadDateWiseData();
                                    }
                                }, mYear, mMonth, mDay);
                        // The end picker's minimum is the chosen start, so the end cannot come
                        // before it.
                        if (sDate != null && !sDate.isEmpty()) {
                            Date date = null;
                            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                            try {
                                date = df1.parse(sDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (date != null) {
                                dpd.getDatePicker().setMinDate(date.getTime());
                            }
                        }
                        // The neutral button has an empty handler, so pressing it only closes the
                        // dialog and leaves the bounds untouched.
                        dpd.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        dpd.setMessage(getString(R.string.end));
                        dpd.show();
                    }
                }, mYear, mMonth, mDay);
        // As in the end picker, this neutral button only closes the dialog.
        dpd.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        dpd.getDatePicker().setMinDate(1167591600000L);

        dpd.setMessage(getString(R.string.start));
        dpd.show();
    }

    /**
     * Edits only the start bound. If the end bound is empty, the new start is stored and labelled,
     * but loadDateWiseData still shows every row, because a range needs both bounds.
     */
    private void chooseDateStart() {
        calenderLanguage();
        Calendar cal = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            Date date = null;
            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            try {
                date = df1.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal.setTime(date);
            }
        }
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        int p = monthOfYear + 1;
                        if (p < 10) {
                            monthText = String.valueOf(p);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(p);
                        }

                        startDate = year + "-" + monthText + "-" + dayText;
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);

        // The start may not pass the current end bound, when one is set and parses.
        if (endDate != null && !endDate.isEmpty()) {
            Date date = null;
            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            try {
                date = df1.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                dpd.getDatePicker().setMaxDate(date.getTime());
            }
        }
        dpd.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Remove clears only the start bound and reloads. With one bound now empty, every
                // row is shown.
                startDate = "";
                txDateStart.setText(getString(R.string.start));
                loadDateWiseData();
            }
        });

        dpd.getDatePicker().setMinDate(1167591600000L);
        // The maximum becomes the earlier of now and any end bound set above. With no end bound,
        // the picker's default maximum lies after now, so now wins.
        dpd.getDatePicker().setMaxDate(Math.min(System.currentTimeMillis(), dpd.getDatePicker().getMaxDate()));

        dpd.setMessage(getString(R.string.start));
        dpd.show();
    }

    /**
     * Mirror of chooseDateStart for the end bound. It opens on the current end, cannot go before
     * the start bound or after now, and Remove clears only the end.
     */
    private void chooseEndDate() {
        calenderLanguage();
        Calendar cal = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            Date date = null;
            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            try {
                date = df1.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal.setTime(date);
            }
        }
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        int p = monthOfYear + 1;
                        if (p < 10) {
                            monthText = String.valueOf(p);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(p);
                        }

                        endDate = year + "-" + monthText + "-" + dayText;
                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);

        if (startDate != null && !startDate.isEmpty()) {
            Date date = null;
            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            try {
                date = df1.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                dpd.getDatePicker().setMinDate(date.getTime());
            }
        }
        dpd.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                endDate = "";
                txDateEnd.setText(getString(R.string.end));
                loadDateWiseData();
            }
        });

        // Set after the minimum, so no end bound later than now can be chosen.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());

        dpd.setMessage(getString(R.string.end));
        dpd.show();
    }

    /**
     * Runs after new data arrives. With both bounds set it defers to loadDateWiseData; otherwise
     * it clears both, dropping any half-set range, rebuilds the running balances over the whole
     * list, resets the labels and shows every row.
     */
    public void LoadData() {
        if (startDate.isEmpty() || endDate.isEmpty()) {
            startDate = "";
            endDate = "";

            resetRunningBalances();
            arrayList.clear();
            arrayList.addAll(fullList);

            txDateStart.setText(getString(R.string.start));
            txDateEnd.setText(getString(R.string.end));

            loadtopData();

        } else {
            loadDateWiseData();
        }

    }

    /**
     * Publishes arrayList to the screen: it labels the filter, reverses arrayList, copies it into
     * recyclerList, applies the user's reversal, refreshes the adapter, recomputes the totals and
     * applies any search again. Callers must refill arrayList in load order right before, since
     * the reversal here is relative to whatever order it finds.
     */
    private void loadtopData() {

        findDateFilter();

        // After this step, arrayList holds the last loaded row first. The HTML builders reverse it
        // back while they build.
        Collections.reverse(arrayList);
        recyclerList.clear();
        recyclerList.addAll(arrayList);
        // isSorted true means the user flipped the list, so the copy is flipped again and shows
        // load order.
        if (isSorted) {
            Collections.reverse(recyclerList);
        }

        // The adapter is created once over recyclerList. Later loads only notify it, because
        // recyclerList is the same object refilled.
        if (adapter == null) {
            adapter = new BanksReportAdapter(BanksReportActivity.this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        calculateReportBalances();

        // A reload replaces the adapter's rows, so an active search is applied again with the
        // current field text.
        if (searchEnabled) {

            if (adapter != null) {
                Filter filter = adapter.getFilter();
                filter.filter(etSearch.getText().toString());
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sums debit and credit over arrayList and shows them with the net balance and the row count,
     * or shows the right empty state. It also stores the net in bal for the HTML builders. Any
     * exception is printed and leaves the views as they were.
     */
    public void calculateReportBalances() {
        try {

            if (arrayList.size() > 0) {

                linearNoCustomer.setVisibility(View.GONE);
                linearNoTransaction.setVisibility(View.GONE);
                linearNO.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                double totalGave = 0, totalGot = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    totalGave += arrayList.get(i).getLong_amount();
                    totalGot += arrayList.get(i).getLong_subAmount();
                }
                // Positive means more debit than credit and is shown in red. Negative is shown in
                // green as its absolute value, and zero in the heading color. Debit 700 and credit
                // 1000 give -300, shown as 300 in green.
                bal = totalGave - totalGot;
                String gave = "";
                gave += MyApplication.currencySymbol;
                gave += NumberFormat.getNumberInstance(Locale.US).format(totalGave);
                String got = "";
                got += MyApplication.currencySymbol;
                got += NumberFormat.getNumberInstance(Locale.US).format(totalGot);

                tvGot.setText(got);
                tvGave.setText(gave);
                String balance;

                if (bal > 0) {

                    balance = "";
                    balance += MyApplication.currencySymbol;
                    balance += NumberFormat.getNumberInstance(Locale.US).format(bal);

                    tvBalance.setTextColor(Color.parseColor("#F00000"));
                } else if (bal < 0) {
                    balance = "";
                    balance += MyApplication.currencySymbol;
                    balance += NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal));

                    tvBalance.setTextColor(Color.parseColor("#009900"));
                } else {
                    balance = "";
                    balance += MyApplication.currencySymbol + "0";
                    tvBalance.setTextColor(getColor(R.color.headingTxtColor));
                }

                tvBalance.setText(balance);
            } else {
                String balance = "";
                balance += MyApplication.currencySymbol + "0";

                tvBalance.setText(balance);
                tvGot.setText(balance);
                tvGave.setText(balance);

                tvBalance.setTextColor(getColor(R.color.headingTxtColor));

                linearNO.setVisibility(View.VISIBLE);
                linear_bottom.setVisibility(View.INVISIBLE);
                // Empty-state choice: no banks at all first, then no transactions at all;
                // otherwise the range simply holds nothing and only linearNO shows. Counts of -1
                // from failed queries match neither test.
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
            // The row count is shown in both branches, as 0 when arrayList is empty.
            repoTotal.setText(String.valueOf(arrayList.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Names the active range by comparing the bound strings, and order matters. Equal bounds count
     * as a single day before any preset is tried, and a range that matches no preset is a date
     * range. Last week, this month and last month match only the exact strings computed in
     * onCreate.
     */
    private void findDateFilter() {
        if (startDate.isEmpty() || endDate.isEmpty()) {
            this.reportFilter = "All";
            tvSpinner.setText(R.string.All);
        } else {
            if (startDate.equals(endDate)) {
                this.reportFilter = "Single Day";
                tvSpinner.setText(R.string.single_day);
            } else if (startDate.equals(lastWeekFirstDate) && endDate.equals(lastWeekLastDate)) {
                this.reportFilter = "Last Week";
                tvSpinner.setText(R.string.LastW);
            } else if (startDate.equals(thisMonthFirstDate) && endDate.equals(thisMonthLastDate)) {
                this.reportFilter = "This Month";
                tvSpinner.setText(R.string.this_month);
            } else if (startDate.equals(lastMonthFirstDate) && endDate.equals(lastMonthLastDate)) {
                this.reportFilter = "Last Month";
                tvSpinner.setText(R.string.LastM);
            } else {
                this.reportFilter = "Date Range";
                tvSpinner.setText(R.string.date_range);
            }
        }
    }

    /**
     * Rebuilds arrayList from fullList for the current bounds, keeping load order, then publishes
     * it through loadtopData.
     */
    public void loadDateWiseData() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        arrayList.clear();
        // An empty bound means no filter. The running balances are rebuilt over the whole list.
        if (startDate.isEmpty() || endDate.isEmpty()) {
            resetRunningBalances();
            arrayList.addAll(fullList);
        } else {
            // Labels are set here from the bound strings, so every caller that changes the bounds
            // gets matching labels.
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

            if (fullList.size() > 0) {
                // The running balance restarts at zero for the range. With rows of debit 100,
                // credit 40 and debit 10, and a range holding only the last two, they show -40 and
                // -30 instead of 60 and 70. The value is written onto the shared model, which is
                // why unfiltered loads call resetRunningBalances first.
                double total_after_each_transactionFilter = 0;
                for (int i = 0; i < fullList.size(); i++) {
                    Date date = null, sDate = null, eDate = null;

                    try {
                        // DateFormat.parse reads from the start of the text and ignores anything
                        // after the pattern. A stored date with a time after the day therefore
                        // parses to midnight of that day.
                        date = df.parse(fullList.get(i).getDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                    // The bounds are parsed again for each row, though they do not change inside
                    // the loop.
                    try {
                        sDate = df.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        eDate = df.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // A row is kept when its day falls between the bounds, both ends included. A
                    // row whose date does not parse is skipped. With both bounds on one day, every
                    // row of that day is kept, whatever its time.
                    if (date != null && sDate != null && eDate != null && date.getTime() >= sDate.getTime() && date.getTime() <= eDate.getTime()) {

                        ReportModel model = fullList.get(i);
                        total_after_each_transactionFilter = model.getLong_amount() + total_after_each_transactionFilter - model.getLong_subAmount();
                        model.setTotal_after_each_transaction(total_after_each_transactionFilter);
                        arrayList.add(model);
                    }
                }
            }
        }

        loadtopData();
    }

    /**
     * Recomputes every running balance in fullList from zero, in load order.
     */
    private void resetRunningBalances() {
        double running = 0;
        for (ReportModel model : fullList) {
            // Same rule as the loaders: debit adds to the balance and credit subtracts from it.
            running = running + model.getLong_amount() - model.getLong_subAmount();
            model.setTotal_after_each_transaction(running);
        }
    }

    /**
     * Builds the report HTML on the shared executor while the progress dialog is up, then posts
     * makePDF to the main looper with the title prefix and isPrint.
     */
    private void pdfOnBackground() {
        progressDialog.show();

        MyApplication.executorService.execute(() -> {

            // Above 500 rows, MyApplication.reportDelay is set to the row count divided by 100,
            // rounded down, times 1000, so 750 rows give 7000. At 500 rows or fewer it keeps its
            // current value.
            if (arrayList.size() > 500) {
                MyApplication.reportDelay = (arrayList.size() / 100) * 1000;
            }

            // The saved language preference picks the builder: any value containing ur uses
            // urduPrint, and every other value uses finalPrint.
            if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                htmlContent = urduPrint();
            } else {
                htmlContent = finalPrint();
            }

            // makePDF touches the UI, so it is posted to the main looper after htmlContent has
            // been assigned.
            new Handler(Looper.getMainLooper()).post(() ->
                    makePDF(BanksReportActivity.this, progressDialog, htmlContent, "Bank_Transactions_Report_", isPrint));
        });
    }

    /**
     * Runs after the ad step, with the permission already granted. The background-load setting
     * also picks how the PDF is made: HTML on the executor followed by makePDF, or HTML rendered
     * in a WebView on the main thread.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else {
            doWebViewPrint();
        }
    }

    /**
     * Renders the report HTML in an off-screen WebView and starts createWebPrintJob once the page
     * has loaded.
     */
    private void doWebViewPrint() {
        progressDialog.show();
        // Create a WebView object specifically for printing
        WebView webView = new WebView(getApplicationContext());
        // The print adapter is created from the WebView only in onPageFinished, after the HTML has
        // loaded.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false leaves any navigation to the WebView itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                createWebPrintJob(view);
            }
        });

        // Generate an HTML document on the fly
        if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
            // The asset base URL lets the relative font path in the style, under fonts/, resolve
            // against the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }

    /**
     * Builds the right-to-left report HTML with Urdu labels: the period, a headline box with the
     * net balance and total credit and debit, a six-column table of rows, a grand-total row and
     * the creation time, then pdfHeaderFooter for ur. It reverses arrayList so rows appear in load
     * order and reverses it back before returning, so the on-screen order is unchanged.
     */
    private String urduPrint() {
        String html, startDate_, endDate_;
        // arrayList must not be empty, because with no range its first row after this reversal
        // supplies the start of the printed period. Both export buttons check this before
        // starting.
        Collections.reverse(arrayList);
        // With no range, the period runs from the first loaded row's day to now. With a range, the
        // two bounds are printed in dd MMM yy form.
        if (startDate.isEmpty() || endDate.isEmpty()) {
            endDate_ = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            startDate_ = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList.get(0).getDate());
        } else {
            startDate_ = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
            endDate_ = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
        }
        // The totals are read back from the on-screen views, already formatted with the currency
        // symbol, so calculateReportBalances must have run for the current arrayList.
        String gave = tvGave.getText().toString().trim(), got = tvGot.getText().toString().trim();

        SharedPreferenceClass.getValue("username", "");
        // Creation stamp in 12-hour time with US month names.
        String createDate = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String myPhone = SharedPreferenceClass.getValue("phone", "");

        String businesPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);

        if (businesPhone == null || businesPhone.isEmpty()) {
            businesPhone = myPhone;
        }

        businesPhone = businesPhone.replaceAll("[^0-9]", ""); // Replace all but 0-9

        if (businesPhone.startsWith("92")) {
            businesPhone.replaceFirst("92", "0");
        }

        // pdfBold picks one of two style variants. Both hold the same figures and columns and
        // differ only in font rules and weight.
        if (MyApplication.pdfBold) {

            html = "<html><head>" +
                    "    <style>" +
                    "@font-face {" +
                    "        src: url('fonts/roboto.ttf')" +
                    "}" +

                    "        body {" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "            font-weight: 700 !important;" +
                    "        }" +
                    "        .heading th{" +
                    "            font-weight: 700 !important;" +
                    "        }" +
                    "        table th {" +
                    "            font-size: 13px;" +
                    "            font-weight: 300;" +
                    "        }" +
                    "        .font-12{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        .font-12 td{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "        .footer, .footer-space {" +
                    "            height: 75px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        } " +
                    "        .app-link {" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td {" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "            font-size: 12px !important;" +
                    "        }" +
                    "        .transaction-table th {" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5;" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table {" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .install-btn {" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 14px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn {" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        .font-10 {" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td {" +
                    "            padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: left;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        .color-green {" +
                    "            background: #E5FFF2 !important;" +
                    "        }" +
                    "        .color-red {" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "        .text-center {" +
                    "            text-align: center;" +
                    "        }" +
                    "        .border-bottom {" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        .grand-total {" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        .total-balance-box {" +
                    "            display: inline-flex;" +
                    "            width: 100%;" +
                    "            margin-bottom: 15px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box table {" +
                    "            width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 12px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "        " +
                    "        .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color {" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .padding-zero {" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        .padding-top {" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        .empty-table {" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        .td-line {" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
                    "        .gray-color {" +
                    "            color: gray !important;" +
                    "        }" +
                    "        .border-left-zero {" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "        .border-right-zero {" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten {" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "        .font-14{" +
                    "            font-size: 14px !important;" +
                    "        }" +
                    "        .report-date{" +
                    "            font-size: 15px;" +
                    "        }" +
                    "    </style>" +
                    "</head>" +
                    "<body><table style='width: 100%;'>" +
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

                    "                <h2 style='margin: 0px; '>بینک سٹیٹمنٹ</h2>" +
                    "                <p class='gray-color' style=' font-weight:600 !important;'>(" + startDate_ + " - " + endDate_ + ")</p>" +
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
                    "                                    <td class='gray-color' style=' font-weight:600 !important;'>بقایا</td>" +
                    "                                </tr>";
            // The headline balance uses bal from calculateReportBalances, with the same sign
            // colors as the screen and no minus sign.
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
                        "                        <td class='zero-color' style=' font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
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
                    "                                    <td class='gray-color' style=' font-weight:600 !important;'>(+) ٹوٹل جمع</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color' style=' font-weight:600 !important;'>" + got + "</td>" +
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
                    "                                    <td class='gray-color' style=' font-weight:600 !important;'>(-) ٹوٹل بنام</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color' style=' font-weight:600 !important;'>" + gave + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p class='font-14 text-right' style=' font-weight:600 !important;'>تعداد انٹریز (" + tvSpinner.getText().toString().trim() + ") : " + arrayList.size() + " </p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 20%; text-align: left; '>بقایا</th>" +
                    "                    <th style='width: 15%; text-align: left; '>(+) جمع</th>" +
                    "                    <th style='width: 15%; text-align: left; '>(-) بنام</th>" +
                    "                    <th style='width: 20%; text-align: right; '>تفصیلات</th>" +
                    "                    <th style='width: 15%; text-align: right; '>بینک</th>" +
                    "                    <th style='width: 15%; text-align: right; '>تاریخ</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            double totalAfterEachTransaction = 0;
            for (int i = 0; i < arrayList.size(); i++) {
                ReportModel item = arrayList.get(i);
                String name = item.getName();
                String phone = item.getPhone();
                // balance is the formatted debit and subBalance the formatted credit; a zero value
                // is the string 0.
                String balance = item.getFormatted_amount();

                String subBalance = item.getFormatted_subAmount();
                String notes = item.getNotes();

                String bill = item.getBill();

                // A bill number gets a label, and is moved to its own line with a br tag when
                // notes come before it. Notes and bill text go into the HTML as they are.
                if (bill != null && !bill.isEmpty()) {
                    if (notes == null || notes.isEmpty()) {
                        bill = ("Bill No. " + bill);
                    } else {
                        bill = ("<br>Bill No. " + bill);
                    }
                }

                // Row date shortened to day and month; the parse pattern expects a time after the
                // day.
                String date2 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM", item.getDate());

                html += "                <tr class='text-center border-bottom'>";
                // The per-row balance is the value stored on the model: cumulative over the whole
                // list when unfiltered, and counted from the range start when filtered. Positive
                // values are marked dr in red, negative ones cr in green as their absolute value.
                totalAfterEachTransaction = item.getTotal_after_each_transaction();
                if (totalAfterEachTransaction > 0) {

                    html += "                    <td class='amount-td red-color' style=' font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAfterEachTransaction) + " dr" +
                            "</td>";

                } else if (totalAfterEachTransaction < 0) {
                    html += "                    <td class='amount-td green-color' style=' font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalAfterEachTransaction)) + " cr</td>";
                } else {
                    html += "                    <td class='amount-td zero-color' style=' font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>";
                }

                // Each row fills one amount column: debit when its text is not 0, else credit when
                // that is not 0, else both stay blank. A row with both sides non-zero shows only
                // its debit.
                if (balance != null && !balance.equals("0")) {
                    html += "                    <td class='amount-td color-green' style=' font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td color-red' style=' font-weight:600 !important;'>" + balance + "</td>";
                } else if (subBalance != null && !subBalance.equals("0")) {
                    html += "                    <td class='amount-td color-green' style=' font-weight:600 !important;'>" + subBalance + "</td>" +
                            "                    <td class='amount-td color-red' style=' font-weight:600 !important;'></td>";
                } else {
                    html += "                    <td class='amount-td color-green' style=' font-weight:600 !important;'></td>" +
                            "                    <td class='amount-td color-red' style=' font-weight:600 !important;'></td>";
                }
                html += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style=' font-weight:600 !important;'>" + notes  + bill +
                        "                    </td>" +
                        "                    <td class='amount-td text-right  border-right-zero border-left-zero padding-left-ten' style=' font-weight:600 !important;'>" + phone + "<br>" + name +
                        "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style=' font-weight:600 !important;'>" + date2 +
                        "</td>" +
                        "                </tr>";

                // Progress is reported only on the background path, where this loop runs off the
                // main thread while the dialog is showing.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }

            }

            // The grand-total row repeats the on-screen credit and debit texts under their
            // columns.
            html += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 20%; text-align: left; font-weight: 600; '></th>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 600; '>" + got + "</th>" +
                    "                    <th style='width: 15%; text-align: left;  font-weight: 600; '>" + gave + "</th>" +
                    "                    <th style='width: 50%; text-align: right;  font-weight: 600; '>گرینڈ ٹوٹل</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right;  font-weight:600 !important;'> " + createDate + " : تاریخ رپورٹ </p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot></table>";

            // Appends the HTML returned by pdfHeaderFooter for ur before the body is closed.
            html += pdfHeaderFooter("ur");

            html += "</body></html>";
        } else {
            // Second style variant: the same content and figures, with a named font family on the
            // body and headings and no added weight.
            html = "<html><head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +

                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "            font-weight: 700 !important;" +
                    "        }" +
                    "        .heading th{" +
                    "            font-weight: 700 !important;" +
                    "        }" +
                    "        table th {" +
                    "            font-size: 13px;" +
                    "            font-weight: 300;" +
                    "        }" +
                    "        .font-12{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        .font-12 td{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "        .footer, .footer-space {" +
                    "            height: 75px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        } " +
                    "        .app-link {" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td {" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "            font-size: 12px !important;" +
                    "        }" +
                    "        .transaction-table th {" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5;" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table {" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .install-btn {" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 14px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn {" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        .font-10 {" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td {" +
                    "            padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: left;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        .color-green {" +
                    "            background: #E5FFF2 !important;" +
                    "        }" +
                    "        .color-red {" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "        .text-center {" +
                    "            text-align: center;" +
                    "        }" +
                    "        .border-bottom {" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        .grand-total {" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        .total-balance-box {" +
                    "            display: inline-flex;" +
                    "            width: 100%;" +
                    "            margin-bottom: 15px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box table {" +
                    "            width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 12px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "        " +
                    "        .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color {" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .padding-zero {" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        .padding-top {" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        .empty-table {" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        .td-line {" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
                    "        .gray-color {" +
                    "            color: gray !important;" +
                    "        }" +
                    "        .border-left-zero {" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "        .border-right-zero {" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten {" +
                    "            padding-left: 10px !important;" +
                    "        }" +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "        .font-14{" +
                    "            font-size: 14px !important;" +
                    "        }" +
                    "        .report-date{" +
                    "            font-size: 15px;" +
                    "        }" +
                    "    </style>" +
                    "</head>" +
                    "<body><table style='width: 100%;'>" +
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

                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>بینک سٹیٹمنٹ</h2>" +
                    "                <p class='gray-color' style='font-family: jameelnoorinastaleeq;'>(" + startDate_ + " - " + endDate_ + ")</p>" +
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
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>بقایا</td>" +
                    "                                </tr>";
            // Same headline rule as the first variant: red for positive, green for negative as an
            // absolute value, and a plain 0 otherwise.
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
                        "                        <td class='zero-color'>" + MyApplication.currencySymbol + "0</td>" +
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
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>(+) ٹوٹل جمع</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color'>" + got + "</td>" +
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
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>(-) ٹوٹل بنام</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color'>" + gave + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq;'>تعداد انٹریز (" + tvSpinner.getText().toString().trim() + ") : " + arrayList.size() + " </p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>بقایا</th>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>(+) جمع</th>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>(-) بنام</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>تفصیلات</th>" +
                    "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>بینک</th>" +
                    "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>تاریخ</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";
            double totalAfterEachTransaction = 0;
            // Row loop with the same column rules as the first variant, without the inline weight.
            for (int i = 0; i < arrayList.size(); i++) {
                ReportModel item = arrayList.get(i);
                String name = item.getName();
                String phone = item.getPhone();
                String balance = item.getFormatted_amount();

                String subBalance = item.getFormatted_subAmount();
                String notes = item.getNotes();

                String bill = item.getBill();

                if (bill != null && !bill.isEmpty()) {
                    if (notes == null || notes.isEmpty()) {
                        bill = ("Bill No. " + bill);
                    } else {
                        bill = ("<br>Bill No. " + bill);
                    }
                }

                String date2 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM", item.getDate());

                html += "                <tr class='text-center border-bottom'>";

                // Per-row balance from the model, marked dr or cr by sign as above.
                totalAfterEachTransaction = item.getTotal_after_each_transaction();
                if (totalAfterEachTransaction > 0) {

                    html += "                    <td class='amount-td red-color'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAfterEachTransaction) + " dr" +
                            "</td>";

                } else if (totalAfterEachTransaction < 0) {
                    html += "                    <td class='amount-td green-color'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalAfterEachTransaction)) + " cr</td>";
                } else {
                    html += "                    <td class='amount-td zero-color'>" + MyApplication.currencySymbol + "0</td>";
                }

                // One amount column per row, debit first, as in the first variant.
                if (balance != null && !balance.equals("0")) {
                    html += "                    <td class='amount-td color-green'></td>" +
                            "                    <td class='amount-td color-red'>" + balance + "</td>";
                } else if (subBalance != null && !subBalance.equals("0")) {
                    html += "                    <td class='amount-td color-green'>" + subBalance + "</td>" +
                            "                    <td class='amount-td color-red'></td>";
                } else {
                    html += "                    <td class='amount-td color-green'></td>" +
                            "                    <td class='amount-td color-red'></td>";
                }
                html += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + notes + bill +
                        "                                            </td>" +
                        "                    <td class='amount-td text-right  border-right-zero border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + phone + "<br>" + name +
                        "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>" + date2 +
                        "</td>" +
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
                    "                    <th style='width: 15%; text-align: left; font-weight: 300'>" + got + "</th>" +
                    "                    <th style='width: 15%; text-align: left;  font-weight: 300'>" + gave + "</th>" +
                    "                    <th style='width: 50%; text-align: right;  font-weight: 300; font-family: jameelnoorinastaleeq;'>گرینڈ ٹوٹل</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> " + createDate + " : تاریخ رپورٹ </p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot></table>";

            // Same header and footer block as the first variant.
            html += pdfHeaderFooter("ur");

            html += "</body></html>";
        }


        // Restores the reversed load order that loadtopData left, so the screen, the sort toggle
        // and later exports find arrayList unchanged.
        Collections.reverse(arrayList);
        return html;

    }

    /**
     * English counterpart of urduPrint. The table runs left to right as Date, Bank, Details,
     * Debit, Credit and Balance, and the headline boxes show total debit, total credit and net
     * balance in that order. It reverses arrayList the same way and restores it before returning.
     */
    private String finalPrint() {

        String html, startDate_, endDate_;
        // Reversed to load order, so the first printed row is the first loaded and the running
        // balances read down the page.
        Collections.reverse(arrayList);
        if (startDate.isEmpty() || endDate.isEmpty()) {
            endDate_ = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            startDate_ = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList.get(0).getDate());
        } else {
            startDate_ = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
            endDate_ = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
        }
        // Read back from tvGave and tvGot, so these are the totals of the current arrayList with
        // the currency symbol already attached.
        String gave = tvGave.getText().toString().trim(), got = tvGot.getText().toString().trim();

        SharedPreferenceClass.getValue("username", "");
        String createDate = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String myPhone = SharedPreferenceClass.getValue("phone", "");

        String businesPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);

        if (businesPhone == null || businesPhone.isEmpty()) {
            businesPhone = myPhone;
        }

        businesPhone = businesPhone.replaceAll("[^0-9]", ""); // Replace all but 0-9

        if (businesPhone.startsWith("92")) {
            businesPhone.replaceFirst("92", "0");
        }

        // pdfBold adds 600 weight and a named font family to nearly every text cell. The other
        // variant sets the family on the body and keeps normal weight.
        if (MyApplication.pdfBold) {
            html = "<html><head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: roboto;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +

                    "        body {" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            position: fixed;" +
                    "            bottom: 0;" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link {" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        " +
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
                    "        " +
                    "    </style>" +
                    "</head>" +
                    "<body><table style='width: 100%;'>" +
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

                    "                <h2 style='margin: 0px; font-family: roboto;'>Bank Statement</h2>" +
                    "                <p style='color: gray; font-family: roboto; font-weight:600 !important;'>(" + startDate_ + " - " + endDate_ + ")</p>" +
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
                    "                                    <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + gave + "</td>" +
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
                    "                                    <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + got + "</td>" +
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

            // Net-balance box: the same sign rule as the screen, with the amount shown without a
            // sign.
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
                        "                        <td style='color: #9494b8; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                    </tr>";
            }

            // The entry-count line shows the size of arrayList and the filter label from
            // tvSpinner.
            html += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: " + arrayList.size() + " (" + tvSpinner.getText().toString().trim() + ")</p>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 15%; text-align: left;padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Date" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Bank" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Details" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Debit(-)" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Credit(+)" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Balance" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            double totalAfterEachTransaction = 0;
            for (int i = 0; i < arrayList.size(); i++) {
                ReportModel item = arrayList.get(i);
                String name = item.getName();
                String phone = item.getPhone();
                String balance = item.getFormatted_amount();

                String subBalance = item.getFormatted_subAmount();
                String notes = item.getNotes();

                String bill = item.getBill();

                if (bill != null && !bill.isEmpty()) {
                    if (notes == null || notes.isEmpty()) {
                        bill = ("Bill No. " + bill);
                    } else {
                        bill = ("<br>Bill No. " + bill);
                    }
                }

                // Full date with a two-digit year for the English table.
                String date2 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", item.getDate());

                // Fixed leading cells: the date, then phone and name on two lines, then notes with
                // any bill text.
                html += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + date2 +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + phone +
                        "<br>" + name +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + notes + bill +
                        "                    </td>";

                // The debit cell is filled when the formatted debit is not 0, otherwise the credit
                // cell when the formatted credit is not 0. Both cells are always written in the
                // same order, so the columns line up with the headers.
                if (balance != null && !balance.equals("0")) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + balance +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2; font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>";
                } else if (subBalance != null && !subBalance.equals("0")) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + subBalance +
                            "</td>";
                } else {
                    // Both amounts zero: two empty cells with wider padding.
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
                // Balance cell, closing the row; a zero balance prints as 0 cr.
                totalAfterEachTransaction = item.getTotal_after_each_transaction();
                if (totalAfterEachTransaction > 0) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #F00000; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAfterEachTransaction) + " dr" +
                            "</td>" +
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
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }


            // The grand-total row shows total debit and then total credit, matching the column
            // order above.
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
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + gave +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + got +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + createDate + "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot></table>";

            // Appends the header and footer HTML for en before the body is closed.
            html += pdfHeaderFooter("en");

            html += "</body></html>";
        } else {
            // Second English variant: the same content, with a font family on the body and no
            // added weight.
            html = "<html><head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +

                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            position: fixed;" +
                    "            bottom: 0;" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        @media print {" +
                    "            .header {" +
                    "                position: fixed;" +
                    "                top: 0;" +
                    "            }" +
                    "            .footer {" +
                    "                position: fixed;" +
                    "                bottom: 0;" +
                    "            }" +
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link {" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        " +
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
                    "        " +
                    "    </style>" +
                    "</head>" +
                    "<body><table style='width: 100%;'>" +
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

                    "                <h2 style='margin: 0px'>Bank Statement</h2>" +
                    "                <p style='color: gray'>(" + startDate_ + " - " + endDate_ + ")</p>" +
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
                    "                                    <td style='color: #F00000'>" + gave + "</td>" +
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
                    "                                    <td style='color: #009900'>" + got + "</td>" +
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
            // Headline net balance, with the same sign and color rule as the first variant.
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
                        "                        <td style='color: #9494b8'>" + MyApplication.currencySymbol + "0</td>" +
                        "                    </tr>";
            }

            html += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p>No. of Entries: " + arrayList.size() + " (" + tvSpinner.getText().toString().trim() + ")</p>" +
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
                    "            background: #f0f2f5; font-size: 14px;'>Bank" +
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
            double totalAfterEachTransaction = 0;
            // Row loop with the same cell order and column rules as the first English variant.
            for (int i = 0; i < arrayList.size(); i++) {
                ReportModel item = arrayList.get(i);
                String name = item.getName();
                String phone = item.getPhone();
                String balance = item.getFormatted_amount();

                String subBalance = item.getFormatted_subAmount();
                String notes = item.getNotes();

                String bill = item.getBill();

                if (bill != null && !bill.isEmpty()) {
                    if (notes == null || notes.isEmpty()) {
                        bill = ("Bill No. " + bill);
                    } else {
                        bill = ("<br>Bill No. " + bill);
                    }
                }

                // Full date with a two-digit year, as in the first variant.
                String date2 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", item.getDate());

                html += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 14px;'>" + date2 +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px;'>" + phone + "<br>" + name +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important;  font-size: 14px;'>" + notes + bill +
                        "                    </td>";

                // Debit first, then credit, then both blank, as in the first variant.
                if (balance != null && !balance.equals("0")) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;'>" + balance +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2;  font-size: 14px;'></td>";
                } else if (subBalance != null && !subBalance.equals("0")) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;'>" +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2;  font-size: 14px;'>" + subBalance +
                            "</td>";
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
                // Balance cell by sign, with zero printed as 0 cr.
                totalAfterEachTransaction = item.getTotal_after_each_transaction();
                if (totalAfterEachTransaction > 0) {
                    html += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #F00000;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAfterEachTransaction) + " dr" +
                            "</td>" +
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
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            // Grand total row: debit, then credit, then an empty balance cell.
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
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>" + gave +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>" + got +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p style='font-size: 10px'>Report Generated : " + createDate + "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot></table>";

            // Header and footer for en, as in the first variant.
            html += pdfHeaderFooter("en");

            html += "</body></html>";
        }


        // Puts arrayList back into the order loadtopData left it in before returning the HTML.
        Collections.reverse(arrayList);
        return html;
    }

    /**
     * Turns the loaded WebView into output. With isPrint set it starts an A4 print job named with
     * the current time and closes the progress dialog at once. Otherwise it writes a PDF into the
     * app's external documents folder through pdfPrint and previews it after a delay. Any
     * exception closes the dialog and shows its message.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            if (isPrint) {
                // Get a PrintManager instance
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);

                String jobName = "Transactions_Report_" + System.currentTimeMillis();

                // Get a print adapter instance
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

                // Create a print job with name and adapter instance
                if (printManager != null) {
                    // A4 is preset as the job's media size.
                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    printManager.print(jobName, printAdapter, builder.build());
                } else {
                    Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            } else {
                // Save path: A4, 600 by 600 resolution and no margins, with a job name built from
                // the app name.
                final String jobName = getString(R.string.app_name) + " Document";

                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

                // The folder is the app's external Documents directory; mkdirs creates it on first
                // use.
                final File outputFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

                // Create the directory
                if (!outputFile.exists()) {
                    outputFile.mkdirs();
                }

                final pdfPrint pdfPrint = new pdfPrint(attributes, this);

                PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(jobName);
                // A millisecond timestamp in the file name keeps each saved report separate.
                final String outputFileName = "Transactions_Report_" + String.valueOf(System.currentTimeMillis()) + ".pdf";

                pdfPrint.printNew(adapter, outputFile, outputFileName, getCacheDir().getPath());

                // This Handler uses the thread running the WebView callback, which is the main
                // thread. After 3000 ms it closes the dialog if it is still showing and opens the
                // file by its path with previewPdf; any error there is only printed.
                Handler handler = new Handler();
                final Runnable runnable = new Runnable() {

                    @Override
                    public void run() {
                        try {

                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }


                            File file = new File(outputFile.getAbsolutePath(), outputFileName);

                            previewPdf(getApplicationContext(), file);


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                handler.postDelayed(runnable, 3000);
            }
        } catch (Exception e) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    // Static entry points of BanksReportAdCallback.
    public static void runGeneratePdf(BanksReportActivity target) {
        // Runs the same step the export and print buttons reach after the ad.
        target.generatePDF();
    }

    // Static entry points of BanksReportRunnable: the two steps of pdfOnBackground.
    public static void makePdfFile(BanksReportActivity target) {
        // Second step: hands htmlContent, built by prepPdfHtml, to makePDF with this activity's
        // dialog and isPrint. It must run after the HTML step has assigned htmlContent.
        target.makePDF(target, target.progressDialog, target.htmlContent, "Bank_Transactions_Report_", target.isPrint);
    }

    public static void prepPdfHtml(BanksReportActivity target) {
        // Same size rule and language choice as pdfOnBackground, run on the calling thread. The
        // next step is posted to the main looper as a BanksReportRunnable built with 0.
        if (target.arrayList.size() > 500) {
            MyApplication.reportDelay = (target.arrayList.size() / 100) * 1000;
        }
        target.htmlContent = SharedPreferenceClass.getValue("language", "").contains("ur") ? target.urduPrint() : target.finalPrint();
        new Handler(Looper.getMainLooper()).post(new BanksReportRunnable(target, 0));
    }

    // Static entry points of BanksReportClickListener: each runs the click handler already set on its view.
    public static void invokeExportClick(BanksReportActivity target, View v) {
        // Looks up the export control by id and fires its click listener, so the same size,
        // permission and isPrint checks apply.
        target.findViewById(R.id.linearReport).performClick();
    }

    public static void invokePrintClick(BanksReportActivity target, View v) {
        // Fires the print button's listener, which sets isPrint true before the flow continues.
        target.ibPrint.performClick();
    }
}
