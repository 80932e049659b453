package com.eldetec.digikhata.activity.cashRegister;

import static java.lang.Math.abs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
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
import com.eldetec.digikhata.adapter.OldEntriesAdapter;
import com.eldetec.digikhata.adapter.SpinnerAdapter;
import com.eldetec.digikhata.bottomSheets.CashCatFilterBottomSheet;
import com.eldetec.digikhata.bottomSheets.CashReportBottomSheet;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashModel;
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
import java.util.TimeZone;

/**
 * Helpers called here without a receiver resolve through ParentClass or its ancestors, because
 * none of them is declared in this class and only abs is statically imported. These are
 * dateFormat_month_eng, calenderLanguage, hasPermissions, makePDF, previewPdf, reportProgress,
 * pdfHeaderFooter, checkAdsCriteria and loadLanguage.
 */
public class OldEntriesActivity extends ParentClass {
    /**
     * Business id taken from the intent extra "bId" in onCreate; every database query and the list
     * adapter are keyed by it, and it is null if the launching intent did not carry that extra.
     */
    String bId = "";
    /**
     * Created on the first inline build in loadData and reused afterwards; later builds only call
     * notifyDataSetChanged on it, so it must keep pointing at the same recyclerList object.
     */
    OldEntriesAdapter adapter;
    RecyclerView recyclerView;
    /**
     * Today's year, 1-based month and day of month, parsed in onCreate; currentMonth both indexes
     * months (after subtracting one) and sets how many month names the month spinner offers.
     * selectedYear and selectedMonth start out equal to them.
     */
    int currentYear, currentMonth, currentDay, selectedYear, selectedMonth;
    private Spinner spinnerYear, spinnerMonth;
    private LinearLayout rlFilters;
    private TextView tvYear, tvMonth;
    private LinearLayout linearYear, linearMonth;
    /**
     * Fixed English month names, index 0 for January; onCreate copies only the first currentMonth
     * of them into monthList, so with currentMonth 3 the month spinner offers three names.
     */
    private final String[] months = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    private String[] yearList;
    private String[] monthList;
    /**
     * Day rows in ascending date order, rebuilt by loadData; the report builders read its last
     * element for the range totals, so they need at least one row, which both report buttons check
     * before going on. recyclerList holds the same rows newest first for the screen.
     */
    ArrayList<CashModel> adapterList;
    ArrayList<CashModel> recyclerList;
    private ArrayAdapter<String> monthAdapter;
    /**
     * Progress row made visible before each executor load, in GetDataOnExecutor and in
     * loadFilteredData.
     */
    LinearLayout linearProgress;
    /**
     * Non-cancelable dialog configured in onCreate and shown while a report is built;
     * createWebPrintJob dismisses it on both of its branches and again in its catch block.
     */
    private ProgressDialog progressDialog;
    /**
     * Set only by makeReport; when true, each report builder adds one sub-row per stored entry
     * under every day whose entry count is above zero, at the cost of one extra database query for
     * each such day.
     */
    private boolean withDetails = false;

    /**
     * Storage write permission that both report buttons check; when it is missing they request it
     * with PERMISSION_REQUEST_CODE, and onRequestPermissionsResult picks up from there.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };
    private Spinner spinner;
    /**
     * Chooses the output. True sends the rendered page to the system print dialog, and false
     * writes a PDF file. The click handlers set it before the options sheet opens, and it is read
     * when the page is rendered or when it is passed to makePDF.
     */
    private boolean isPrint = false;
    /**
     * Report HTML produced on the executor thread in pdfOnBackground and read by the Runnable that
     * the same method posts to the main looper afterwards.
     */
    private String htmlContent = "";
    /**
     * Holds the WebView built by doWebViewPrint, so the activity keeps a reference to it while its
     * page loads and its print adapter is in use.
     */
    private WebView printWebView;

    /**
     * Shows the progress bar on the calling thread, then builds the rows on
     * MyApplication.executorService; the list and the progress bar are updated on the main thread.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new DailyCashSummaryTask(this));
    }


    /**
     * Request code shared by both permission requests; onRequestPermissionsResult opens the
     * options sheet only when this code comes back.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Range bounds as yyyy-MM-dd strings, with empty meaning unset. loadData parses these exact
     * strings, and findDateFilter compares them with the reference dates. reportFilter is the
     * label key findDateFilter settles on; it is public, so code outside this class can read or
     * set it. The pickers blank it so that an earlier "All" is not kept.
     */
    public String startDate = "", endDate = "", reportFilter = "This Month";
    /**
     * Start and end labels in dd MMM yy form and the filter label; the report builders copy the
     * text of all three into the report heading, so the report shows what the screen shows.
     */
    private TextView txDateStart, txDateEnd, tvSpinner;
    /**
     * Opens a date picker for the start bound. It opens on the current startDate, or on today if
     * that is unset or does not parse, and it cannot go past endDate, or past today when no end is
     * set. A pick writes startDate, blanks reportFilter and reloads, and the Remove button clears
     * the start instead.
     */
    private void chooseDateStart() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();

        //setting old selected date
        if (startDate != null && !startDate.isEmpty()) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = format.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                c.setTime(date);
        }

        // mYear, mMonth and mDay are fields shared by all four pickers; they only carry the
        // initial values into the dialog constructor, with mMonth 0-based as Calendar returns it.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        @SuppressLint("SimpleDateFormat") DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Zero-padding keeps the yyyy-MM-dd shape that loadData parses and
                        // findDateFilter compares: day 7 becomes "07", and monthOfYear 2, being
                        // 0-based, becomes month "03". Without the padding the string could not
                        // equal a reference date formatted by SimpleDateFormat, and the filter
                        // label would fall through to Date Range.
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        if ((monthOfYear + 1) < 10) {
                            monthText = String.valueOf(monthOfYear + 1);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(monthOfYear + 1);
                        }

                        // For monthOfYear 0 and dayOfMonth 9 this yields the chosen year followed
                        // by "-01-09".
                        String sDate = year + "-" + monthText + "-" + dayText;
                        startDate = sDate;

                        // The label is rebuilt from the stored string, and loadDateWiseData writes
                        // it again from startDate, so both paths show the same text.
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        // Blanking reportFilter matters because findDateFilter keeps "All"
                        // whenever it finds it there; with "" it classifies the new range by its
                        // dates.
                        reportFilter = "";
                        loadDateWiseData();

                    }
                }, mYear, mMonth, mDay);

        // The start picker's latest day is the chosen end date, so the start cannot pass the end;
        // with no end date the limit is the current time.
        if (endDate != null && !endDate.isEmpty()) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = format.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                datePickerDialog.getDatePicker().setMaxDate(date.getTime());
        } else
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Remove clears only startDate and leaves reportFilter as it was. loadDateWiseData then
        // finds one bound empty and labels the filter This Month. On the inline path, loadData's
        // parse of the empty string throws ParseException, which loadData catches, and the list
        // ends up empty.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                new DatePickerDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // clear the Date field
                        startDate = "";
                        txDateStart.setText(getString(R.string.start));
                        loadDateWiseData();
                    }

                });
        // The earliest selectable day is a fixed epoch-millisecond constant, the same one that
        // singleDate and the first picker of chooseDateRange use.
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Opens the end-bound picker. It opens on the current endDate, or on today, and its earliest
     * day is startDate when one is set, while its latest day is the current time. A pick writes
     * endDate, blanks reportFilter and reloads, and Remove clears endDate instead.
     */
    private void chooseEndDate() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();

        //setting old selected date
        if (endDate != null && !endDate.isEmpty()) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = format.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                c.setTime(date);
        }

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        @SuppressLint("SimpleDateFormat") DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        if ((monthOfYear + 1) < 10) {
                            monthText = String.valueOf(monthOfYear + 1);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(monthOfYear + 1);
                        }

                        String sDate = year + "-" + monthText + "-" + dayText;
                        endDate = sDate;
                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        reportFilter = "";
                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);

        // Using startDate as the minimum stops the end from preceding the start; such a range
        // would give loadData a loop that never runs and an empty list.
        if (startDate != null && !startDate.isEmpty()) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = format.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
        }
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                new DatePickerDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // clear the Date field
                        endDate = "";
                        txDateEnd.setText(getString(R.string.end));
                        loadDateWiseData();
                    }

                });
        // Unlike the start picker, the end picker's latest day is set to the current time whatever
        // startDate holds.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setMessage(getString(R.string.end));
        datePickerDialog.show();
    }


    /**
     * Running totals of the inline build: loadData leaves lastBalance at the last day's running
     * balance, which the report builders print as the grand-total balance, and leaves allIN and
     * allOUT at the sums of daily cash in and out over the range.
     */
    double lastBalance = 0, allIN = 0, allOUT = 0;
    /**
     * Minimize and Lock drive the app-lock check in onResume; onTrimMemory raises Lock, and both
     * fields are public, so code outside this class may change them too.
     */
    public boolean Minimize = true, Lock = false;
    private ImageView tvCalender;

    /**
     * Last entry type and category chosen through the filter sheet; loadFilteredData stores them,
     * and the filter row hands them to each new sheet, with category starting at "All".
     */
    private String entryType = "";
    private String category = "All";


    /**
     * Wires the screen and sets the default This Month range, but loads no rows itself; the first
     * load comes from onResume, which Android runs after onCreate. The reference dates computed at
     * the end of this method are what findDateFilter compares against on every later load.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code from loadLanguage is passed to SpinnerAdapter, which renders the
        // filter labels.
        String lan = loadLanguage();
        setContentView(R.layout.activity_old_entries);

        //get intents
        Intent intent = getIntent();
        bId = intent.getStringExtra("bId");
        // The database helper goes into the static MyApplication.DA, through which loadData and
        // the report builders run every query.
        MyApplication.DA = DatabaseAssist.getInstance(this);


        recyclerView = findViewById(R.id.recyclerView);
        spinnerYear = findViewById(R.id.spinnerYear);
        spinnerMonth = findViewById(R.id.spinnerMonth);
        tvYear = findViewById(R.id.tvYear);
        tvMonth = findViewById(R.id.tvMonth);
        linearYear = findViewById(R.id.linearYear);
        linearMonth = findViewById(R.id.linearMonth);
        LinearLayout rlReport = findViewById(R.id.linearReport);
        LinearLayout linearStart = findViewById(R.id.linearStart);
        LinearLayout linearEnd = findViewById(R.id.linearEnd);
        RelativeLayout rlSpinner = findViewById(R.id.rlSpinner);
        txDateStart = findViewById(R.id.tvStart);
        txDateEnd = findViewById(R.id.tvEnd);
        tvSpinner = findViewById(R.id.tvSpinner);
        spinner = findViewById(R.id.reportSpinner);
        linearProgress = findViewById(R.id.linearProgress);
        tvCalender = findViewById(R.id.tvCalender);
        rlFilters = findViewById(R.id.rlFilters);
        ImageButton ibPrint = findViewById(R.id.ibPrint);

        // Position 0 is a blank placeholder: the listener acts only on positions 1 to 4 and then
        // resets the spinner to 0, so picking the same filter twice still counts as a change and
        // fires again.
        String[] filters = {"", getString(R.string.this_month), getString(R.string.LastW),
                getString(R.string.LastM), getString(R.string.SingleD)};

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>
                (this, android.R.layout.simple_spinner_dropdown_item, filters);
        SpinnerAdapter arrayAdapter1 = new SpinnerAdapter(this, filters, lan);

        spinner.setAdapter(arrayAdapter1);

        // locale is assigned inside the constructor argument and reused by the next two formats,
        // so all three parts of today's date are formatted with Locale.US before parseInt reads
        // them.
        Locale locale;
        SimpleDateFormat sdf = new SimpleDateFormat("dd", locale = Locale.US);
        String currentDate = sdf.format(new Date());
        // currentDay ends up in 1..31 and currentMonth in 1..12, read from three separate new
        // Date() calls.
        currentDay = Integer.parseInt(currentDate);


        SimpleDateFormat sdf1 = new SimpleDateFormat("MM", locale);
        String currentDate2 = sdf1.format(new Date());
        currentMonth = Integer.parseInt(currentDate2);
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy", locale);
        String currentDate3 = sdf2.format(new Date());
        currentYear = Integer.parseInt(currentDate3);


        selectedYear = currentYear;
        selectedMonth = currentMonth;

        tvYear.setText(String.valueOf(currentYear));
        // months is 0-based while currentMonth is 1-based, hence the minus one: currentMonth 3
        // shows "March".
        tvMonth.setText(months[currentMonth - 1]);
        ImageButton ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Vertical list using WrapContentLinearLayoutManager; the adapter itself is attached
        // later, by loadData.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapterList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        // The year and month rows only forward taps to their spinners through performClick.
        linearYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerYear.performClick();
            }
        });
        linearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinnerMonth.performClick();
            }
        });
        // The category filter sheet is given the current entryType and category when it is
        // created.
        rlFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CashCatFilterBottomSheet calFilter = new CashCatFilterBottomSheet(entryType, category);
                calFilter.show(getSupportFragmentManager(), "CashCatFilterBottomSheet");

            }
        });


        // The year list counts down from the current year to 2020, and calYear is the distance
        // between them. With calYear 3 the array has four entries: currentYear, currentYear−1,
        // currentYear−2 and currentYear−3. In 2020 calYear is 0, and the else branch builds a
        // one-entry array that holds the current year.
        int calYear = currentYear - 2020;
        if (calYear > 0) {
            int constant = calYear;
            yearList = new String[constant + 1];

            for (int i = 0; i <= constant; i++) {
                String year = String.valueOf(currentYear - i);
                yearList[i] = year;
            }
        } else {
            yearList = new String[currentYear - 2019];


            yearList[0] = String.valueOf(currentYear);
        }


        // This raw ArrayAdapter is a local that shadows the adapter field; the field is untouched
        // here and stays null until loadData creates the list adapter.
        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, yearList);
        spinnerYear.setAdapter(adapter);

        // monthList holds January up to the current month, and selecting its last index places the
        // spinner on the current month.
        monthList = new String[currentMonth];
        System.arraycopy(months, 0, monthList, 0, currentMonth);

        monthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, monthList);
        spinnerMonth.setAdapter(monthAdapter);
        spinnerMonth.setSelection(monthList.length - 1);

        // The start and end rows open the single-bound pickers, each of which reloads after a
        // pick.
        linearStart.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                chooseDateStart();
            }
        });
        linearEnd.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View view) {
                chooseEndDate();
            }
        });

        // Opens the report filter sheet with this activity and the current reportFilter.
        tvCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportsFiltersBottomSheet reportsFiltersBottomSheet = new ReportsFiltersBottomSheet(OldEntriesActivity.this, reportFilter);
                reportsFiltersBottomSheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });
        // Report button: with no rows it shows a toast. Without permission it requests it and
        // continues in onRequestPermissionsResult. Either way it sets isPrint to false, so
        // createWebPrintJob saves a PDF instead of printing.
        rlReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapterList != null && adapterList.size() > 0) {
                    isPrint = false;
                    if (!hasPermissions(OldEntriesActivity.this, PERMISSIONS))
                        ActivityCompat.requestPermissions(OldEntriesActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                    else {
                        isPrint = false;
                        showBottomSheet();
                    }
                } else {
                    Toast.makeText(OldEntriesActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The print button repeats the report button's checks but leaves isPrint true; see
        // handlePrintClick.
        ibPrint.setOnClickListener(this::handlePrintClick);
        // Each filter choice rewrites both bounds and reloads. The exception is Single Day, which
        // only clears the bounds and waits for singleDate's pick.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long id) {

                // This Month: the labels use US month abbreviations and a two-digit year, start is
                // day 01 of the current month and end is today. With currentMonth 3 and currentDay
                // 7, startDate ends in "-03-01" and endDate in "-03-07".
                if (position == 1) {
                    //for this month report filter

                    Locale locale;
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd", locale = Locale.US);
                    String currentDate = sdf.format(new Date());
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf2 = new SimpleDateFormat("MMM", locale);
                    String currentDate2 = sdf2.format(new Date());
                    @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf1 = new SimpleDateFormat("yy", locale);
                    String currentDate1 = sdf1.format(new Date());
                    txDateStart.setText("01 " + currentDate2 + " " + currentDate1);
                    txDateEnd.setText(currentDate + " " + currentDate2 + " " + currentDate1);

                    // %02d with Locale.US pads month and day the same way the picker callbacks do.
                    // On the day onCreate ran, these strings equal thisMonthFirstDate and
                    // thisMonthLastDate, and findDateFilter reports This Month.
                    startDate = currentYear + "-" + String.format(Locale.US, "%02d", currentMonth) + "-01";
                    endDate = currentYear + "-" + String.format(Locale.US, "%02d", currentMonth) + "-" + String.format(Locale.US, "%02d", currentDay);
                    tvSpinner.setText(getString(R.string.this_month));
                    loadDateWiseData();
                }
                // Last Week: the calendar moves to Monday of the current week, counting weeks from
                // Monday, then back 8 days to a Sunday, then forward 6 days to the following
                // Saturday. If this week's Monday is day 15 of a month, the range runs from day 7
                // to day 13.
                if (position == 2) {
                    //for last week report filter
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastW));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                    calendar.add(Calendar.DATE, -8);
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = fmt.format(calendar.getTime());
                    calendar.add(Calendar.DATE, 6);
                    endDate = fmt.format(calendar.getTime());
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();
                }

                // Last Month: one month back, then day 1 for the start and that month's
                // getActualMaximum for the end, so the range covers the whole previous month, 28
                // to 31 days. Setting day 1 after the month step also handles days such as the
                // 31st, which Calendar.add clamps into the shorter month.
                if (position == 3) {
                    //for last month report filter
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.MONTH, -1);
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = fmt.format(c.getTime());
                    c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                    endDate = fmt.format(c.getTime());
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();
                }
                // Single Day blanks both bounds before the picker opens. If the dialog is
                // dismissed without a pick, nothing reloads now, and the next loadDateWiseData, at
                // the latest on resume, runs with empty bounds.
                if (position == 4) {
                    //for single day report filter

                    startDate = "";
                    endDate = "";
                    singleDate();
                }


                // The reset to 0 calls this listener again with position 0. That position matches
                // no branch, and the second setSelection(0) is not a change, so the reset does not
                // loop.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        long currentDateTime = System.currentTimeMillis();

        // Default range when the screen opens: the first of the current month to today, with
        // matching dd MMM yy labels; the US-locale "MM" and "dd" formats keep the yyyy-MM-dd
        // strings in ASCII digits.
        SimpleDateFormat sdf3 = new SimpleDateFormat("dd", locale = Locale.US);
        String today = sdf3.format(new Date());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfMonthName = new SimpleDateFormat("MMM", locale);
        String monthName = sdfMonthName.format(new Date());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdfShortYear = new SimpleDateFormat("yy", locale);
        String shortYear = sdfShortYear.format(new Date());

        txDateStart.setText("01 " + monthName + " " + shortYear);
        txDateEnd.setText(today + " " + monthName + " " + shortYear);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat thisMonth = new SimpleDateFormat("MM", locale);
        startDate = currentYear + "-" + thisMonth.format(new Date()) + "-01";
        endDate = currentYear + "-" + thisMonth.format(new Date()) + "-" + today;

        // Reference ranges for findDateFilter, formatted once here with Locale.US. findDateFilter
        // compares them by plain string equality, so they only match bounds built with the same
        // arithmetic and padding.
        SimpleDateFormat fmtD = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        //set last week filter date
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DATE, -8);
        lastWeekFirstDate = fmtD.format(calendar.getTime());

        calendar.add(Calendar.DATE, 6);
        lastWeekLastDate = fmtD.format(calendar.getTime());


        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);


        // thisMonthFirstDate is day 01 of the current month. thisMonthLastDate takes today's date,
        // so This Month is matched as the first of the month through today, the same range that
        // spinner position 1 and the default build.
        thisMonthFirstDate = fmtD.format(c.getTime());

        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        //this month filter dates
        thisMonthLastDate = fmtD.format(new Date());

        //last month filter dates
        Calendar c2 = Calendar.getInstance();
        // Last Month reference: the same steps as spinner position 3, so the first and the last
        // day of the previous month.
        c2.add(Calendar.MONTH, -1);
        c2.set(Calendar.DAY_OF_MONTH, 1);
        lastMonthFirstDate = fmtD.format(c2.getTime());
        c2.set(Calendar.DAY_OF_MONTH, c2.getActualMaximum(Calendar.DAY_OF_MONTH));
        lastMonthLastDate = fmtD.format(c2.getTime());
        // The banner loads only when checkAdsCriteria returns true.
        if (checkAdsCriteria()) {
            AdManager.loadBannerAd(this, findViewById(R.id.adContainer), getString(R.string.cash_ledger_banner_ad));
        }
    }

    /**
     * Serves both the report and the print button. It checks hasPermissions again instead of
     * reading grantResults, and when the permission is there it opens the options sheet. isPrint
     * still holds the value the button set before the request. Any other request code also shows
     * the storage toast.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {

            if (hasPermissions(OldEntriesActivity.this, PERMISSIONS))
                showBottomSheet();
            else
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        } else
            Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();

    }

    /**
     * Reference bounds filled once in onCreate and compared with startDate and endDate in
     * findDateFilter; that comparison runs only when both bounds are non-empty.
     */
    private String lastWeekFirstDate = "", lastWeekLastDate = "", thisMonthFirstDate = "",
            thisMonthLastDate = "", lastMonthFirstDate = "", lastMonthLastDate = "";
    /**
     * Scratch values for the pickers. mDay, mMonth and mYear seed each dialog, and dayText and
     * monthText hold the zero-padded parts built in each date callback. Because they are shared
     * fields, whichever picker ran last leaves its values in them.
     */
    private int mDay;
    private int mMonth;
    private int mYear;
    private String dayText;
    private String monthText;

    /**
     * Picks one day for both bounds. The picker opens on today, today is its latest day and it has
     * no Remove button. A pick sets startDate and endDate to the same string, which findDateFilter
     * labels Single Day unless that day also matches both This Month references.
     */
    public void singleDate() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        @SuppressLint("SimpleDateFormat") DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        if ((monthOfYear + 1) < 10) {
                            monthText = String.valueOf(monthOfYear + 1);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(monthOfYear + 1);
                        }

                        // Both bounds get the same yyyy-MM-dd string, so loadData's loop runs once
                        // and yields a single row.
                        startDate = year + "-" + monthText + "-" + dayText;

                        endDate = year + "-" + monthText + "-" + dayText;

                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        reportFilter = "";
                        loadDateWiseData();

                    }
                }, mYear, mMonth, mDay);

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        datePickerDialog.show();
    }

    /**
     * Two-step range choice: the first picker sets only the local sDate, and its callback opens a
     * second picker for the end, with sDate as its minimum. startDate and endDate change, and the
     * list reloads, only after the second pick, so dismissing either dialog leaves the range as it
     * was.
     */
    public void chooseDateRange() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();


        // The first picker opens on the current startDate when it parses, otherwise on today.
        if (startDate != null && !startDate.isEmpty()) {
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = format.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                c.setTime(date);

        }

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        @SuppressLint("SimpleDateFormat") DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        if ((monthOfYear + 1) < 10) {
                            monthText = String.valueOf(monthOfYear + 1);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(monthOfYear + 1);
                        }

                        // sDate is final so that the second picker's listener can capture it.
                        final String sDate = year + "-" + monthText + "-" + dayText;

                        // The second picker opens on today, not on the previous endDate.
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);

                        @SuppressLint("SimpleDateFormat") DatePickerDialog datePickerDialog = new DatePickerDialog(OldEntriesActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        if (dayOfMonth < 10) {
                                            dayText = String.valueOf(dayOfMonth);
                                            dayText = "0" + dayText;
                                        } else {
                                            dayText = String.valueOf(dayOfMonth);
                                        }
                                        if ((monthOfYear + 1) < 10) {
                                            monthText = String.valueOf(monthOfYear + 1);
                                            monthText = "0" + monthText;
                                        } else {
                                            monthText = String.valueOf(monthOfYear + 1);
                                        }

                                        startDate = sDate;
                                        endDate = year + "-" + monthText + "-" + dayText;
                                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                                        reportFilter = "";
                                        loadDateWiseData();
                                    }
                                }, mYear, mMonth, mDay);

                        // The chosen start becomes the earliest selectable day of the second
                        // picker, so the range's end cannot come before its start.
                        if (sDate != null && !sDate.isEmpty()) {
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Date date = null;
                            try {
                                date = format.parse(sDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (date != null)
                                datePickerDialog.getDatePicker().setMinDate(date.getTime());
                        }
                        // The Remove buttons in this flow have empty handlers; pressing one only
                        // closes the dialog, as dialog buttons do, and neither bound changes.
                        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                                new DatePickerDialog.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }

                                });
                        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                        datePickerDialog.setMessage(getString(R.string.end));
                        datePickerDialog.show();
                    }
                }, mYear, mMonth, mDay);

        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                new DatePickerDialog.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }

                });
        // The start choice is held between the fixed lower bound shared with the other pickers and
        // the current time.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Single reload path used by every picker, the filter spinner and onResume. The labels are
     * rewritten from the stored bounds, findDateFilter settles reportFilter and tvSpinner, and
     * then the rows are rebuilt inline or on the executor, depending on
     * MyApplication.loadDataOnBG.
     */
    public void loadDateWiseData() {
        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
        findDateFilter();

        // The inline branch blocks the calling thread for two database queries on the first day of
        // the range and one query for each later day.
        if (MyApplication.loadDataOnBG) {
            GetDataOnExecutor();
        } else
            loadData();
    }

    /**
     * Stores the entry type and category chosen in the filter sheet, then reloads the days with
     * entries of that type and category (calledFrom: the category's offline id). This path
     * always runs on MyApplication.executorService, whatever MyApplication.loadDataOnBG says.
     */
    public void loadFilteredData(String entryType, String category, String calledFrom) {
        // The stored values are handed to the next CashCatFilterBottomSheet that the filter row
        // opens.
        this.entryType = entryType;
        this.category = category;
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new FilteredDailyCashSummaryTask(this, entryType, calledFrom));
    }


    /**
     * Builds one CashModel per calendar day from startDate to endDate inclusive, in date order,
     * into adapterList. The screen list and both report builders read from it. It runs on the
     * caller's thread, when MyApplication.loadDataOnBG is off; the executor's loads are
     * DailyCashSummaryTask (this build) and FilteredDailyCashSummaryTask
     * (filtered).
     */
    @SuppressLint("DefaultLocale")
    private void loadData() {
        // The totals restart at zero on each build because they are summed across the days and
        // later read by the report builders.
        adapterList.clear();
        lastBalance = 0;
        allOUT = 0;
        allIN = 0;

        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Parsing and formatting in UTC makes every day exactly 86,400,000 ms long, so adding that
        // constant lands on the next calendar date, and format gives its string. In a zone with a
        // daylight-saving change, a day can last 23 or 25 hours, and a fixed step from local
        // midnight could repeat or skip a date.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date startDate2 = format.parse(startDate);
            Date endDate2 = format.parse(endDate);

            // Empty or malformed bounds make parse throw ParseException, which is caught below, so
            // no row is built; the null checks guard the parse result itself.
            if (startDate2 != null && endDate2 != null) {
                final long end = endDate2.getTime();
                // Inclusive loop: a start on day 1 and an end on day 3 give t values for days 1, 2
                // and 3, with i equal to 0, 1 and 2; an end before the start gives no rows. i
                // serves only to tell the first day apart.
                for (long t = startDate2.getTime(), i = 0; t <= end; t += 86400000, i++) {


                    // date is the yyyy-MM-dd key for the queries, and dateCat is the dd MMM yy
                    // text shown on the row.
                    String date = format.format(new Date(t));
                    String dateCat = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", date);

                    // The first day seeds lastBalance from getBalanceAndCount up to 23:59:59 on
                    // that day, taking the balance of the last returned row, or 0 when nothing
                    // comes back. Row 0 shows that value as its running balance, without adding
                    // the day's own balance to it.
                    if (i == 0) {
                        ArrayList<CashModel> list = MyApplication.DA.getBalanceAndCount(bId, date + " 23:59:59");
                        if (list.size() > 0) lastBalance = list.get(list.size() - 1).getBalance();
                        else lastBalance = 0;

                        // getCashReport returns the day's rows. The last one carries the day's
                        // balance and its cash-in and cash-out totals, and the number of rows is
                        // stored as the entry count.
                        ArrayList<CashModel> report = MyApplication.DA.getCashReport(bId, date);
                        CashModel cash = new CashModel();

                        if (report.size() > 0) {
                            double dailyBalance = report.get(report.size() - 1).getBalance();
                            double totalIN = report.get(report.size() - 1).getTotalCashIN();
                            double totalOUT = report.get(report.size() - 1).getTotalCashOUT();

                            cash.setDetails(dateCat);
                            cash.setEntryDate(date);
                            cash.setEntriesCount(report.size());
                            cash.setBalance(lastBalance);
                            // allIN += totalIN both updates the running sum and stores it, so each
                            // row's totals cover the range up to that day, and the last row's
                            // totals cover the whole range, which is what the report builders
                            // read. For example, day totals of 100 and then 250 store 100 and then
                            // 350.
                            cash.setTotalCashIN(allIN += totalIN);
                            cash.setTotalCashOUT(allOUT += totalOUT);
                            cash.setCashIN(totalIN);
                            cash.setCashOUT(totalOUT);
                            cash.setDailyBalance(dailyBalance);
                        } else {
                            cash.setDetails(dateCat);
                            cash.setEntryDate(date);
                            cash.setEntriesCount(0);
                            cash.setBalance(lastBalance);
                            cash.setTotalCashIN(allIN);
                            cash.setTotalCashOUT(allOUT);
                            cash.setCashIN(0);
                            cash.setCashOUT(0);
                            cash.setDailyBalance(0);
                        }
                        adapterList.add(cash);
                    } else {
                        ArrayList<CashModel> report = MyApplication.DA.getCashReport(bId, date);
                        CashModel cash = new CashModel();

                        if (report.size() > 0) {
                            double dailyBalance = report.get(report.size() - 1).getBalance();
                            double totalIN = report.get(report.size() - 1).getTotalCashIN();
                            double totalOUT = report.get(report.size() - 1).getTotalCashOUT();

                            cash.setDetails(dateCat);
                            cash.setEntryDate(date);
                            cash.setEntriesCount(report.size());
                            // Later days add the day's balance to the running figure: with
                            // lastBalance at 500 after row 0 and a day balance of 200, this row
                            // shows 700, and lastBalance becomes 700.
                            cash.setBalance(lastBalance += dailyBalance);
                            cash.setTotalCashIN(allIN += totalIN);
                            cash.setTotalCashOUT(allOUT += totalOUT);
                            cash.setCashIN(totalIN);
                            cash.setCashOUT(totalOUT);
                            cash.setDailyBalance(dailyBalance);
                        } else {
                            cash.setDetails(dateCat);
                            cash.setEntryDate(date);
                            cash.setEntriesCount(0);
                            cash.setBalance(lastBalance);
                            cash.setTotalCashIN(allIN);
                            cash.setTotalCashOUT(allOUT);
                            cash.setCashIN(0);
                            cash.setCashOUT(0);
                            cash.setDailyBalance(0);
                        }
                        adapterList.add(cash);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //reverse list
        recyclerList.clear();
        recyclerList.addAll(adapterList);
        Collections.reverse(recyclerList);
        if (adapter == null) {
            adapter = new OldEntriesAdapter(OldEntriesActivity.this, recyclerList, bId);
            recyclerView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
    }

    /**
     * Stores whether entry sub-rows are wanted, and passes generatePDF, the progress dialog and
     * the result of checkAdsCriteria to AdManagerPDF.loadAndShowAd. The report itself is built in
     * generatePDF, reached through that call or through runGeneratePdf.
     */
    public void makeReport(boolean flag) {
        withDetails = flag;
        AdManagerPDF.loadAndShowAd(this, progressDialog, this::generatePDF, checkAdsCriteria());
    }

    /**
     * Builds the report on the executor when MyApplication.loadDataOnBG is set; otherwise it
     * renders the report through a WebView that is never added to the layout, on the current
     * thread.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else
            doWebViewPrint();
    }

    /**
     * Renders the report HTML in a WebView built on the application context and starts the print
     * or PDF job from onPageFinished. A language preference containing "ur" selects urduPrint, and
     * anything else selects finalPrint. The asset base URL lets the relative
     * url('fonts/roboto.ttf') in the CSS resolve to the app's assets.
     */
    private void doWebViewPrint() {
        progressDialog.show();
        WebView wv = new WebView(getApplicationContext());
        printWebView = wv;
        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle any navigation itself instead of passing
                // it to another app.
                return false;
            }
        });
        String language = SharedPreferenceClass.getValue("language", "");
        if (language.contains("ur")) {
            String htmlContent = urduPrint();
            wv.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/HTML", "UTF-8", null);
        } else {
            String htmlContent = finalPrint();
            wv.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/HTML", "UTF-8", null);
        }
    }

    /**
     * Turns the loaded page into output. With isPrint it hands an A4 print adapter to the system
     * PrintManager and closes the progress dialog right away. Otherwise it writes an A4, 600 dpi
     * PDF with no margins into the app's Documents folder through pdfPrint, and 3000 ms later
     * closes the progress dialog and opens a preview of the file. Any exception closes the
     * progress dialog and shows its message.
     */
    @SuppressLint("NewApi")
    private void createWebPrintJob(WebView webView) {
        try {
            if (isPrint) {
                PrintManager printManager = (PrintManager) this.getSystemService(Context.PRINT_SERVICE);

                // The current time in milliseconds keeps each print job's name distinct.
                String jobName = "Cash_Report_" + System.currentTimeMillis();

                PrintDocumentAdapter printAdapter =
                        webView.createPrintDocumentAdapter(jobName);

                if (printManager != null) {
                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    // The job asks for A4 media; the system print dialog still lets the user
                    // change the options.
                    builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    printManager.print(jobName, printAdapter, builder.build());
                } else
                    Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
                progressDialog.dismiss();
            } else {
                String appName = getString(R.string.app_name);
                String jobName = appName + " Document";

                // A4 at 600 by 600 dpi with no minimum margins; the page's own CSS also sets the
                // @page margin to 0 for print media.
                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build();

                // getExternalFilesDir gives a folder that belongs to the app, and mkdirs creates
                // it on first use.
                final File docsFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
                if (!docsFolder.exists()) {
                    docsFolder.mkdirs();
                }

                final pdfPrint pdfPrint = new pdfPrint(attributes, this);

                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                // The millisecond suffix gives each saved report its own file name; the delayed
                // Runnable rebuilds the same path from this name to open the file.
                final String Filename = "Cash_Report_" + System.currentTimeMillis() + ".pdf";

                // The cache directory path is passed along with the target folder and the file
                // name for pdfPrint to use.
                pdfPrint.printNew(printAdapter, docsFolder, Filename, getCacheDir().getPath());
                // Handler() binds to the current thread's looper. That is the main thread here,
                // because WebViewClient callbacks run on it, so the preview starts on the UI
                // thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        File filename = new File(docsFolder.getAbsolutePath(), Filename);
                        previewPdf(OldEntriesActivity.this, filename);
                    }
                }, 3000);
            }

        } catch (final Exception e) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the English report HTML from adapterList. The totals come from its last row, so an
     * empty list would make get(size - 1) throw, which the report buttons rule out. finalBalance
     * is totalOUT − totalIN: IN 1,000 and OUT 1,500 give 500, shown in red; IN 1,500 and OUT 1,000
     * give −500, shown as 500 in green; and 0 is shown in gray.
     */
    private String finalPrint() {
        double totalIN = adapterList.get(adapterList.size() - 1).getTotalCashIN();
        double totalOUT = adapterList.get(adapterList.size() - 1).getTotalCashOUT();
        double finalBalance = totalOUT - totalIN;
        SharedPreferenceClass.getValue("username", "");
        // Generation time printed at the foot of the report, formatted with Locale.US.
        String currentDateTimeString = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        // A non-empty phone stored for the current business replaces the saved user phone, and
        // then only its digits are kept.
        String userPhone = SharedPreferenceClass.getValue("phone", "");
        String staffPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (staffPhone != null && !staffPhone.isEmpty()) {
            userPhone = staffPhone;
        }
        String businessPhoneNumber = userPhone.replaceAll("[^0-9]", "");
        if (businessPhoneNumber.startsWith("92")) {
            businessPhoneNumber.replaceFirst("92", "0");
        }

        String HTML;
        // MyApplication.pdfBold selects the layout. The bold one sets the roboto family and weight
        // 600 on every cell and adds a leading # serial column. The other sets the font once on
        // the body and has no serial column.
        if (MyApplication.pdfBold) {
            HTML = "<html>" +
                    "<head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: roboto;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body{" +
                    "            margin: 0px;" +
                    "        }" +
                    "" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "" +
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
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "" +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "" +
                    "        .header, .header-space {" +
                    "            height: 93px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px !important;" +
                    "            border: 1px solid darkgray;" +
                    "            background: #f0f2f5 ;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        " +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            word-break: break-word;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px; border: 1px solid darkgray" +
                    "        }" +
                    "        " +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        " +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        " +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        " +
                    "        .amount-td{" +
                    "            padding-top: 10px; " +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        " +
                    "        .color-green{" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        " +
                    "        .color-red{" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "        " +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid gainsboro;" +
                    "        }" +
                    "        " +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        " +
                    "        .grand-total th{" +
                    "            font-weight: 300 !important;" +
                    "        }" +
                    "        " +
                    "          .total-balance-box table{" +
                    "            width: 100%; " +
                    "            line-height: 1.4;" +
                    "            font-size: 14px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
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
                    "" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center;'>" +
                    "                <h2 style='margin: 0px; font-family: roboto;'>Cashbook Statement</h2>" +
                    "                <p style='margin-bottom: 40px; font-family: roboto; font-weight:600 !important;'>";

            // The heading repeats the screen's start and end labels and the filter label, so it
            // reflects whatever those views show when this runs.
            HTML += txDateStart.getText().toString().trim() + " - ";
            HTML += txDateEnd.getText().toString().trim() + " (";
            HTML += tvSpinner.getText().toString().trim() + ")</p>";

            HTML += "            </div>" +

                    "            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>" +
                    "                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>" +
                    "                    <tr>" +
                    "                        <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'></th>" +
                    "                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'></th>" +
                    "                        <th style='width: 20%; text-align: center; font-family: roboto; font-weight:600 !important;'></th>" +
                    "                        <th style='width: 20%; text-align: center; font-family: roboto; font-weight:600 !important;'></th>" +
                    "                        <th style='width: 20%; text-align: center; font-family: roboto; font-weight:600 !important;'></th>" +
                    "                    </tr>" +
                    "                    <tr>" +
                    "                        <td style='font-family: roboto; font-weight:600 !important;'>Total IN (+)</td>" +
                    "                        <td style='padding-bottom: 15px; font-family: roboto; font-weight:600 !important;'>_</td>" +
                    "                        <td style='font-family: roboto; font-weight:600 !important;'>Total OUT (-)</td>" +
                    "                        <td style='padding-left: 60px; font-family: roboto; font-weight:600 !important;'>=</td>" +
                    "                        <td style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>" +
                    "                    </tr>" +
                    "                    <tr>" +
                    "                        <td style='color: #009900; font-size: 16px; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(totalIN) + "</td>" +
                    "                        <td></td>" +
                    "                        <td style='color: #F00000; font-size: 16px; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(totalOUT) + "</td>" +
                    "                        <td></td>";
            // The sign of the net balance picks its colour: positive in red as it is, negative in
            // green as its absolute value, and zero in gray.
            if (finalBalance > 0) {
                HTML += "                        <td style='color: #F00000; font-size: 16px; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(finalBalance) + "</td>";
            } else if (finalBalance < 0) {
                HTML += "                        <td style='color: #009900; font-size: 16px; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(abs(finalBalance)) + "</td>";

            } else {
                HTML += "                        <td style='color: #9494b8; font-size: 16px; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + "0" + "</td>";

            }

            HTML += "                    </tr>" +
                    "                </table>" +
                    "            </div>" +

                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>" +
                    "                    <th style='width: 30%; text-align: left; font-family: roboto; font-weight:600 !important;'>Date</th>" +
                    "                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total IN</th>" +
                    "                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total OUT</th>" +
                    "                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Daily Balance</th>" +
                    "                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Cash in Hand</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Rows are written in adapterList order, oldest day first, and numbered from 1; the
            // screen list shows the same rows in reverse.
            for (int i = 0; i < adapterList.size(); i++) {
                CashModel model = adapterList.get(i);
                double cashIN = model.getCashIN();
                double cashOUT = model.getCashOUT();
                int entriesCount = model.getEntriesCount();
                String entryDate = model.getDetails();
                double balance = model.getBalance();
                // Two names cross here: cashInHand holds getDailyBalance and fills the Daily
                // Balance column, while balance holds the running getBalance and fills Cash in
                // Hand.
                double cashInHand = model.getDailyBalance();

                // Day amounts go through a US number format with comma grouping, so 1234567.5
                // prints as 1,234,567.5.
                HTML += "                <tr class='text-right border-bottom'>" +
                        "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left' class='amount-td'>" + (i + 1) + "</td>" +
                        "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left' class='amount-td'>" +
                        "                        <span style='font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + entryDate + "</span>" +
                        "                        <br> <span style='color: #4E4E4E; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + entriesCount + " Entries</span></td>" +
                        "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(cashIN) + "</td>" +
                        "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(cashOUT) + "</td>" +
                        "";
                // The same sign and colour rule as in the summary, applied first to the day's
                // balance and then to the running balance.
                if (cashInHand > 0)
                    HTML += "                    <td class='amount-td'  style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(cashInHand) + "</td>";
                else if (cashInHand < 0)
                    HTML += "                    <td class='amount-td'  style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(cashInHand)) + "</td>";
                else
                    HTML += "                    <td class='amount-td' style='color: gray; font-family: roboto; font-weight:600 !important;'>0</td>";

                if (balance > 0)
                    HTML += "                    <td class='amount-td' style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(balance) + "</td>";
                else if (balance < 0)
                    HTML += "                    <td class='amount-td' style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(balance)) + "</td>";
                else
                    HTML += "                    <td class='amount-td' style='color: gray; font-family: roboto; font-weight:600 !important;'>0</td>";


                HTML += "                </tr>";
                // With withDetails, each day that has entries fetches them with
                // getCashRegisterEntries by its yyyy-MM-dd key, reverses their order and writes
                // one sub-row per entry under the day row.
                if (withDetails && entriesCount > 0) {
                    ArrayList<CashModel> cashEntries = MyApplication.DA.getCashRegisterEntries(bId, model.getEntryDate());
                    if (cashEntries.size() > 0) {
                        Collections.reverse(cashEntries);
                        for (int j = 0; j < cashEntries.size(); j++) {

                            CashModel cashModel = cashEntries.get(j);
                            String dateTime = cashModel.getEntryDate();
                            String name = cashModel.getName();
                            // The entry name, when present, goes in front of the details. The
                            // combined text is HTML-encoded, and the bill part is appended after
                            // the encoding, so its <br> stays markup.
                            if (name != null && !name.isEmpty())
                                name = name + "\n";
                            else
                                name = "";
                            String details = cashModel.getDetails();
                            if (details == null)
                                details = "";
                            details = name + details;
                            // Entry amounts come preformatted from CashModel, unlike the day
                            // figures, which are formatted here with the US number format.
                            String cashIn = cashModel.getFormattedCashIN();
                            String cashOut = cashModel.getFormattedCashOUT();
                            String bill = cashModel.getBill();
                            // The bill number gets the localized bill label, and a line break in
                            // front of it only when details come before it.
                            if (bill != null && !bill.isEmpty()) {
                                if (details != null && !details.isEmpty())
                                    bill = "<br>" + getString(R.string.bill_no) + bill;
                                else
                                    bill = getString(R.string.bill_no) + bill;
                            }
                            HTML += "<tr class='text-right border-bottom'>" +
                                    "                    <th style='border-bottom: 1px solid gainsboro; font-family: roboto; font-weight:600 !important;'></th>" +
                                    "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + dateTime +
                                    "                        <br> <span style='font-size: 14px; word-break: break-all; color: #4E4E4E; font-family: roboto; font-weight:600 !important;'>" + TextUtils.htmlEncode(details) + bill + "</span></td>" +
                                    "                    <td style='text-align: right; font-family: roboto; font-weight:600 !important;' class='color-green'>" + cashIn + "</td>" +
                                    "                    <td style='text-align: right; font-family: roboto; font-weight:600 !important;' class='color-red'>" + cashOut + "</td>" +
                                    "                    <th style='border-bottom: 1px solid gainsboro; font-family: roboto; font-weight:600 !important;'></th>" +
                                    "                    <th style='border-right: 1px solid darkgray; border-bottom: 1px solid gainsboro; font-family: roboto; font-weight:600 !important;'></th>" +
                                    "                </tr>";
                        }
                    }
                }

                // Progress is reported only on the executor path, with the index of the row just
                // written and the row count.
                if (MyApplication.loadDataOnBG)
                    reportProgress(i, adapterList.size(), progressDialog);
            }


            // The grand total repeats the range's IN and OUT and shows the absolute value of
            // lastBalance, the field that loadData left at the last day's running balance; its
            // sign, and with it the colour rule, is dropped here.
            HTML += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total' style='width: 100%'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5 ;'>" +
                    "                    <th style='width: 32%; text-align: left; font-family: roboto; font-weight:600 !important;'>Grand Total</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalIN) + "</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalOUT) + "</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'></th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(lastBalance)) + "</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +

                    "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + currentDateTimeString + "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "" +
                    "</table>" + pdfHeaderFooter("en") +
                    "</body>" +
                    "</html>";
        } else {
            // Plain English layout: the same data and row order as the bold one, without the
            // serial column, and with the font set once on the body.
            HTML = "<html>" +
                    "<head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "        }" +
                    "" +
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
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "" +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "" +
                    "        .header, .header-space {" +
                    "            height: 93px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px !important;" +
                    "            border: 1px solid darkgray;" +
                    "            background: #f0f2f5 ;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        " +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            word-break: break-word;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px; border: 1px solid darkgray" +
                    "        }" +
                    "        " +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        " +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        " +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        " +
                    "        .amount-td{" +
                    "            padding-top: 10px; " +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        " +
                    "        .color-green{" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        " +
                    "        .color-red{" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "        " +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid gainsboro;" +
                    "        }" +
                    "        " +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        " +
                    "        .grand-total th{" +
                    "            font-weight: 300 !important;" +
                    "        }" +
                    "        " +
                    "          .total-balance-box table{" +
                    "            width: 100%; " +
                    "            line-height: 1.4;" +
                    "            font-size: 14px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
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
                    "" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center;'>" +
                    "                <h2 style='margin: 0px'>Cashbook Statement</h2>" +
                    "                <p style='margin-bottom: 40px'>";
            // The heading is again copied from the three label views.
            HTML += txDateStart.getText().toString().trim() + " - ";
            HTML += txDateEnd.getText().toString().trim() + " (";
            HTML += tvSpinner.getText().toString().trim() + ")</p>";
            HTML += "            </div>" +

                    "            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>" +
                    "                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>" +
                    "                    <tr>" +
                    "                        <th style='width: 20%; text-align: left'></th>" +
                    "                        <th style='width: 20%; text-align: right'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                    </tr>" +
                    "                    <tr>" +
                    "                        <td>Total IN (+)</td>" +
                    "                        <td style='padding-bottom: 15px'>_</td>" +
                    "                        <td>Total OUT (-)</td>" +
                    "                        <td style='padding-left: 60px'>=</td>" +
                    "                        <td>Net Balance</td>" +
                    "                    </tr>" +
                    "                    <tr>" +
                    "                        <td style='color: #009900; font-size: 16px;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(totalIN) + "</td>" +
                    "                        <td></td>" +
                    "                        <td style='color: #F00000; font-size: 16px;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(totalOUT) + "</td>" +
                    "                        <td></td>";
            if (finalBalance > 0) {
                HTML += "                        <td style='color: #F00000; font-size: 16px;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(finalBalance) + "</td>";
            } else if (finalBalance < 0) {
                HTML += "                        <td style='color: #009900; font-size: 16px;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(abs(finalBalance)) + "</td>";

            } else {
                HTML += "                        <td style='color: #9494b8; font-size: 16px;'>" + MyApplication.currencySymbol + "" + "0" + "</td>";
            }

            HTML += "                    </tr>" +
                    "                </table>" +
                    "            </div>" +

                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 32%; text-align: left'>Date</th>" +
                    "                    <th style='width: 17%; text-align: right'>Total IN</th>" +
                    "                    <th style='width: 17%; text-align: right'>Total OUT</th>" +
                    "                    <th style='width: 17%; text-align: right'>Daily Balance</th>" +
                    "                    <th style='width: 17%; text-align: right'>Cash in Hand</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Each row has five cells, to fit the five-column header: the date with its entry
            // count, the day's IN, the day's OUT, the day's balance and the running balance.
            for (int i = 0; i < adapterList.size(); i++) {

                CashModel model = adapterList.get(i);

                double cashIN = model.getCashIN();
                double cashOUT = model.getCashOUT();
                int entriesCount = model.getEntriesCount();
                String entryDate = model.getDetails();
                double balance = model.getBalance();
                double cashInHand = model.getDailyBalance();

                HTML += "                <tr class='text-right border-bottom'>" +
                        "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left' class='amount-td'>" +
                        "                        <span style='font-size: 14px;'>" + entryDate + "</span>" +
                        "                        <br> <span style='color: #4E4E4E; font-size: 14px;'>" + entriesCount + " Entries</span></td>" +
                        "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(cashIN) + "</td>" +
                        "                    <td class='amount-td color-red'>" + NumberFormat.getNumberInstance(Locale.US).format(cashOUT) + "</td>" +
                        "";
                if (cashInHand > 0)
                    HTML += "                    <td class='amount-td'  style='color: #F00000;'>" + NumberFormat.getNumberInstance(Locale.US).format(cashInHand) + "</td>";
                else if (cashInHand < 0)
                    HTML += "                    <td class='amount-td'  style='color: #009900;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(cashInHand)) + "</td>";
                else
                    HTML += "                    <td class='amount-td' style='color: gray;'>0</td>";

                if (balance > 0)
                    HTML += "                    <td class='amount-td' style='color: #F00000;'>" + NumberFormat.getNumberInstance(Locale.US).format(balance) + "</td>";
                else if (balance < 0)
                    HTML += "                    <td class='amount-td' style='color: #009900;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(balance)) + "</td>";
                else
                    HTML += "                    <td class='amount-td' style='color: gray;'>0</td>";


                HTML += "                </tr>";
                // Detail sub-rows also use five cells and leave the two balance columns empty.
                if (withDetails && entriesCount > 0) {
                    ArrayList<CashModel> cashEntries = MyApplication.DA.getCashRegisterEntries(bId, model.getEntryDate());
                    if (cashEntries.size() > 0) {
                        Collections.reverse(cashEntries);
                        for (int j = 0; j < cashEntries.size(); j++) {
                            CashModel cashModel = cashEntries.get(j);
                            String dateTime = cashModel.getEntryDate();
                            String name = cashModel.getName();
                            if (name != null && !name.isEmpty())
                                name = name + "\n";
                            else
                                name = "";
                            String details = cashModel.getDetails();
                            if (details == null)
                                details = "";
                            details = name + details;
                            String cashIn = cashModel.getFormattedCashIN();
                            String cashOut = cashModel.getFormattedCashOUT();
                            String bill = cashModel.getBill();
                            if (bill != null && !bill.isEmpty()) {
                                if (details != null && !details.isEmpty())
                                    bill = "<br>" + getString(R.string.bill_no) + bill;
                                else
                                    bill = getString(R.string.bill_no) + bill;
                            }


                            HTML += "<tr class='text-right border-bottom'>" +
                                    "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white; font-size: 14px;'>" + dateTime +
                                    "                        <br> <span style='font-size: 14px; word-break: break-all; color: #4E4E4E'>" + TextUtils.htmlEncode(details) + bill + "</span></td>" +
                                    "                    <td style='text-align: right;' class='color-green'>" + cashIn + "</td>" +
                                    "                    <td style='text-align: right;' class='color-red'>" + cashOut + "</td>" +
                                    "                    <th style='border-bottom: 1px solid gainsboro'></th>" +
                                    "                    <th style='border-right: 1px solid darkgray; border-bottom: 1px solid gainsboro'></th>" +
                                    "                </tr>";

                        }
                    }
                }

                if (MyApplication.loadDataOnBG)
                    reportProgress(i, adapterList.size(), progressDialog);
            }


            // Grand total as in the bold layout, with the unsigned lastBalance last.
            HTML += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total' style='width: 100%'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5 ;'>" +
                    "                    <th style='width: 32%; text-align: left'>Grand Total</th>" +
                    "                    <th style='width: 17%; text-align: right'>" + NumberFormat.getNumberInstance(Locale.US).format(totalIN) + "</th>" +
                    "                    <th style='width: 17%; text-align: right'>" + NumberFormat.getNumberInstance(Locale.US).format(totalOUT) + "</th>" +
                    "                    <th style='width: 17%; text-align: right'></th>" +
                    "                    <th style='width: 17%; text-align: right'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(lastBalance)) + "</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +

                    "            <p class='font-10'>Report Generated : " + currentDateTimeString + "</p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "" +
                    "</table>" + pdfHeaderFooter("en") +
                    "</body>" +
                    "</html>";
        }
        return HTML;
    }

    //this method is used for background pdf
    private void pdfOnBackground() {
        // Shows the progress dialog on the main thread, builds the HTML on
        // MyApplication.executorService, and then posts makePDF back to the main looper with the
        // result and isPrint.
        progressDialog.show();

        Runnable runable = new Runnable() {
            @Override
            public void run() {
                // Above 500 rows, MyApplication.reportDelay is set from the row count. The cast
                // binds before the multiplication, so 750 rows give 7.5, then 7, then 7000. At 500
                // rows or fewer the value is left as it was.
                if (adapterList.size() > 500) {
                    double constant = (double) adapterList.size() / 100;
                    MyApplication.reportDelay = (int) constant * 1000;

                }
                // The same language choice as in doWebViewPrint; because the HTML is built here,
                // the detail queries also run off the main thread.
                String language = SharedPreferenceClass.getValue("language", "");
                if (language.contains("ur")) {
                    htmlContent = urduPrint();
                } else {
                    htmlContent = finalPrint();
                }

                //notify ui
                Handler handler = new Handler(Looper.getMainLooper());
                // The main-looper Handler runs makePDF on the UI thread once the HTML is ready.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        makePDF(OldEntriesActivity.this, progressDialog, htmlContent, "Cash_Report_", isPrint);
                    }
                });
            }
        };
        MyApplication.executorService.execute(runable);

    }


    /**
     * Print follows the same steps as the report button. With no rows it shows a toast. Without
     * storage permission it requests it and stops. Either way it sets isPrint to true, so
     * createWebPrintJob sends the page to the printer; with permission it opens the options sheet.
     */
    private void handlePrintClick(View view) {
        if (adapterList != null && !adapterList.isEmpty()) {
            isPrint = true;
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
            } else {
                isPrint = true;
                showBottomSheet();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the report options sheet with this activity; both buttons and the permission callback
     * end here.
     */
    private void showBottomSheet() {
        CashReportBottomSheet bottomSheetDialog = new CashReportBottomSheet(this);
        bottomSheetDialog.show(getSupportFragmentManager(), "CashReportBottomSheet");
    }

    /**
     * Names the current range. "All" is kept whenever it is set. After that the checks run in a
     * fixed order: This Month, Single Day, Last Week and Last Month, and any other range is Date
     * Range. A missing bound falls back to the This Month label.
     */
    private void findDateFilter() {
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            if (reportFilter.equals("All")) {
                reportFilter = "All";
                tvSpinner.setText(R.string.All);
            } else if (startDate.equals(thisMonthFirstDate) && endDate.equals(thisMonthLastDate)) {
                reportFilter = "This Month";
                tvSpinner.setText(R.string.this_month);
            } else if (startDate.equals(endDate)) {
                reportFilter = "Single Day";
                tvSpinner.setText(R.string.single_day);
            } else if (startDate.equals(lastWeekFirstDate) && endDate.equals(lastWeekLastDate)) {
                reportFilter = "Last Week";
                tvSpinner.setText(R.string.LastW);
            } else if (startDate.equals(lastMonthFirstDate) && endDate.equals(lastMonthLastDate)) {
                reportFilter = "Last Month";
                tvSpinner.setText(R.string.LastM);
            } else {
                reportFilter = "Date Range";
                tvSpinner.setText(R.string.date_range);
            }
        } else {
            // With either bound empty, the label reads This Month while the bounds themselves stay
            // empty.
            reportFilter = "This Month";
            tvSpinner.setText(R.string.this_month);
        }
    }

    /**
     * Builds the Urdu-layout report from the same adapterList, with the same totals, the same
     * net-balance rule and the same need for a non-empty list as finalPrint. Its columns run in
     * reverse order, and its headings are Unicode-escaped literals.
     */
    private String urduPrint() {

        double totalIN = adapterList.get(adapterList.size() - 1).getTotalCashIN();
        double totalOUT = adapterList.get(adapterList.size() - 1).getTotalCashOUT();
        double finalBalance = totalOUT - totalIN;

        SharedPreferenceClass.getValue("username", "");
        String currentDateTimeString = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());


        String userPhone = SharedPreferenceClass.getValue("phone", "");
        String staffPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (staffPhone != null && !staffPhone.isEmpty()) {
            userPhone = staffPhone;
        }
        String businessPhoneNumber = userPhone.replaceAll("[^0-9]", "");
        if (businessPhoneNumber.startsWith("92")) {
            businessPhoneNumber.replaceFirst("92", "0");
        }
        String HTML = "";
        // Bold variant: the summary row starts with the net balance, and each day row ends with
        // the serial number, the reverse of the English bold layout.
        if (MyApplication.pdfBold) {
            HTML = "<html>" +
                    "<head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body{" +
                    "            margin: 0px;" +
                    "        }" +
                    "                .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "            font-weight: 300;" +
                    "        }" +
                    "        .font-12{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        " +
                    "        .font-12 td {" +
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
                    "                    }" +
                    "        " +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px !important;" +
                    "            border: 1px solid darkgray;" +
                    "            background: #f0f2f5 ;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        " +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 700;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; border-spacing: 0px; border: 1px solid darkgray" +
                    "        }" +
                    "        " +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 14px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td{" +
                    "            padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: left;" +
                    "        }" +
                    "        .color-green{" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        .color-red{" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        .total-balance-box{" +
                    "            display: inline-flex;" +
                    "            width: 100%;" +
                    "            margin-bottom: 40px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box table{" +
                    "            width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            text-align: right;" +
                    "            font-size: 17px;" +
                    "        }" +
                    "         " +
                    "        .red-color{" +
                    "            color: red;" +
                    "        }" +
                    "        .green-color{" +
                    "            color: green;" +
                    "        }" +
                    "        .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        .padding-top{" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        " +
                    "        .report-date{" +
                    "            font-size: 15px;" +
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
                    "" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center;'>" +
                    "                <h1 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06a9 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h1>" +
                    "                <p style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";
            // The heading copies the three labels without the brackets used in the English layout.
            HTML += txDateStart.getText().toString().trim() + " - ";
            HTML += txDateEnd.getText().toString().trim() + " ";
            HTML += tvSpinner.getText().toString().trim() + "</p>";
            HTML +=
                    "            </div>" +
                            "            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>" +
                            "                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>" +
                            "                    <tr>" +
                            "                        <th style='width: 20%; text-align: left'></th>" +
                            "                        <th style='width: 20%; text-align: right'></th>" +
                            "                        <th style='width: 20%; text-align: center'></th>" +
                            "                        <th style='width: 20%; text-align: center'></th>" +
                            "                        <th style='width: 20%; text-align: center'></th>" +
                            "                    </tr>" +
                            "                    <tr>" +
                            "                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0628\u06cc\u0644\u0646\u0633</td>" +
                            "                        <td style='padding-bottom: 15px'>=</td>" +
                            "                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(-) \u0679\u0648\u0679\u0644 \u0622\u0648\u0654\u0679</td>" +
                            "                        <td style='padding-left: 60px'>_</td>" +
                            "                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(+) \u0679\u0648\u0679\u0644 \u0650\u0627\u0646</td>" +
                            "                    </tr>" +
                            "                    <tr>";
            // The summary row starts with the net balance, followed by OUT and then IN; the colour
            // rule matches finalPrint.
            if (finalBalance > 0) {
                HTML += "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(finalBalance) + "</td>";
            } else if (finalBalance < 0) {
                HTML += "                        <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(abs(finalBalance)) + "</td>";
            } else {
                HTML += "                        <td style='color: #9494b8; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + "0" + "</td>";
            }


            HTML += "                        <td></td>" +
                    "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(totalOUT) + "</td>" +
                    "                        <td></td>" +
                    "                        <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(totalIN) + "</td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "" +
                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 16%; text-align: left; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06cc\u0644\u0646\u0633</th>" +
                    "                    <th style='width: 16%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0688\u06cc\u0644\u06cc \u0628\u06cc\u0644\u0646\u0633</th>" +
                    "                    <th style='width: 16%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u0627\u0653\u0624\u0679</th>" +
                    "                    <th style='width: 16%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u0650\u0627\u0646</th>" +
                    "                    <th style='width: 30%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0627\u0631\u06cc\u062e</th>" +
                    "                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";


            // Each day row is written in reverse order: running balance, day balance, OUT, IN, the
            // date with its entry count, and then the serial number.
            for (int i = 0; i < adapterList.size(); i++) {

                CashModel model = adapterList.get(i);

                double cashIN = model.getCashIN();
                double cashOUT = model.getCashOUT();
                int entriesCount = model.getEntriesCount();
                String entryDate = model.getDetails();
                double balance = model.getBalance();
                double cashInHand = model.getDailyBalance();

                HTML += "                <tr class='text-right border-bottom'>";

                // The running balance comes first here, with the same sign and colour rule as the
                // English layout.
                if (balance > 0)
                    HTML += "                    <td class='amount-td' style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(balance) + "</td>";
                else if (balance < 0)
                    HTML += "                    <td class='amount-td' style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(balance)) + "</td>";
                else
                    HTML += "                    <td class='amount-td' style='color: gray; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>0</td>";

                if (cashInHand > 0)
                    HTML += "                    <td class='amount-td'  style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(cashInHand) + "</td>";
                else if (cashInHand < 0)
                    HTML += "                    <td class='amount-td'  style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(cashInHand)) + "</td>";
                else
                    HTML += "                    <td class='amount-td' style='color: gray; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>0</td>";

                HTML += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(cashOUT) + "</td>" +
                        "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(cashIN) + "</td>" +
                        "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right'>" +
                        "                        <span style='color: #4E4E4E; font-family: jameelnoorinastaleeq; font-size: 14px; font-weight:600 !important;'>" + entryDate + "</span>" +
                        "                        <br> <span style='font-size: 15px; font-family: jameelnoorinastaleeq; font-size: 14px; font-weight:600 !important;'>" + entriesCount + " \u0627\u0646\u0679\u0631\u06cc</span></td>" +
                        "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right'>" + (i + 1) + "</td>" +
                        "                </tr>";

                // Detail sub-rows keep the same order, with the two balance cells and the serial
                // cell left empty.
                if (withDetails && entriesCount > 0) {
                    ArrayList<CashModel> cashEntries = MyApplication.DA.getCashRegisterEntries(bId, model.getEntryDate());

                    if (cashEntries.size() > 0) {
                        Collections.reverse(cashEntries);
                        for (int j = 0; j < cashEntries.size(); j++) {

                            CashModel cashModel = cashEntries.get(j);
                            String dateTime = cashModel.getEntryDate();
                            String name = cashModel.getName();
                            if (name != null && !name.isEmpty())
                                name = name + "\n";
                            else
                                name = "";
                            String details = cashModel.getDetails();
                            if (details == null)
                                details = "";
                            details = name + details;
                            String cashIn = cashModel.getFormattedCashIN();
                            String cashOut = cashModel.getFormattedCashOUT();
                            String bill = cashModel.getBill();
                            if (bill != null && !bill.isEmpty()) {
                                if (details != null && !details.isEmpty())
                                    bill = "<br>" + getString(R.string.bill_no) + bill;
                                else
                                    bill = getString(R.string.bill_no) + bill;
                            }


                            HTML += "<tr class='text-right border-bottom'>" +
                                    "                    <td class='amount-td' style='border-right: 0px; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                                    "                    <td class='amount-td' style='border-left: 0px; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                                    "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + cashOut + "</td>" +
                                    "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + cashIn + "</td>" +
                                    "                    <td style='padding-top: 10px; padding-bottom: 5px !important; text-align: right; background: white; font-size: 14px;'>" +
                                    "                        <span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + dateTime + "</span>" +
                                    "                        <br> <span style='font-size: 14px; color: #4E4E4E; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + TextUtils.htmlEncode(details) + bill + "</span></td>" +
                                    "                    <td class='amount-td' style='border-left: 0px; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                                    "                </tr>";

                        }
                    }
                }

                if (MyApplication.loadDataOnBG)
                    reportProgress(i, adapterList.size(), progressDialog);
            }


            // The grand total is reversed too: the unsigned lastBalance, an empty cell, OUT, IN,
            // and then the escaped label on the right.
            HTML += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 17%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(lastBalance)) + "</th>" +
                    "                    <th style='width: 17%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'></th>" +
                    "                    <th style='width: 17%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalOUT) + "</th>" +
                    "                    <th style='width: 17%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalIN) + "</th>" +
                    "                    <th style='width: 32%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + currentDateTimeString + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "" +
                    "</table>" + pdfHeaderFooter("ur") +
                    "</body>" +
                    "</html>";
        } else {
            // Plain Urdu variant: the same column order without the serial column, and with the
            // font set once on the body.
            HTML = "<html>" +
                    "<head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "        " +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "" +
                    "        table th {" +
                    "            font-size: 14px;" +
                    "            font-weight: 300;" +
                    "        }" +
                    "        .font-12{" +
                    "            font-size: 14px;" +
                    "        }" +
                    "        " +
                    "        .font-12 td {" +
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
                    "                    }" +
                    "        " +
                    "        .footer, .footer-space {" +
                    "            height: 70px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 85px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link{" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td{" +
                    "            padding: 10px !important;" +
                    "            border: 1px solid darkgray;" +
                    "            background: #f0f2f5 ;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        " +
                    "        .transaction-table th{" +
                    "            padding: 10px !important;" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 700;" +
                    "        }" +
                    "        .transaction-table{" +
                    "            border-collapse: collapse;" +
                    "            width: 100%; border-spacing: 0px; border: 1px solid darkgray" +
                    "        }" +
                    "        " +
                    "        .install-btn{" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 14px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn{" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        .font-10{" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td{" +
                    "            padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: left;" +
                    "        }" +
                    "        .color-green{" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        .color-red{" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "        .border-bottom{" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        .grand-total{" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        .total-balance-box{" +
                    "            display: inline-flex;" +
                    "            width: 100%;" +
                    "            margin-bottom: 40px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box table{" +
                    "            width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 17px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            text-align: right;" +
                    "            font-size: 17px;" +
                    "        }" +
                    "         " +
                    "        .red-color{" +
                    "            color: red;" +
                    "        }" +
                    "        .green-color{" +
                    "            color: green;" +
                    "        }" +
                    "        .padding-zero{" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        .padding-top{" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        " +
                    "        .report-date{" +
                    "            font-size: 15px;" +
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
                    "" +
                    "    <tbody>" +
                    "    <tr>" +
                    "        <td style='padding: 25px'>" +
                    "            <div style='text-align: center;'>" +
                    "                <h1 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06a9 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h1>" +
                    "                <p style='font-family: jameelnoorinastaleeq;'>";

            HTML += txDateStart.getText().toString().trim() + " - ";
            HTML += txDateEnd.getText().toString().trim() + " ";
            HTML += tvSpinner.getText().toString().trim() + "</p>";

            HTML += "            </div>" +

                    "            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>" +
                    "                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>" +
                    "                    <tr>" +
                    "                        <th style='width: 20%; text-align: left'></th>" +
                    "                        <th style='width: 20%; text-align: right'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                        <th style='width: 20%; text-align: center'></th>" +
                    "                    </tr>" +
                    "                    <tr>" +
                    "                        <td style='font-family: jameelnoorinastaleeq;'>\u0628\u06cc\u0644\u0646\u0633</td>" +
                    "                        <td style='padding-bottom: 15px'>=</td>" +
                    "                        <td style='font-family: jameelnoorinastaleeq;'>(-) \u0679\u0648\u0679\u0644 \u0622\u0648\u0654\u0679</td>" +
                    "                        <td style='padding-left: 60px'>_</td>" +
                    "                        <td style='font-family: jameelnoorinastaleeq;'>(+) \u0679\u0648\u0679\u0644 \u0650\u0627\u0646</td>" +
                    "                    </tr>" +
                    "                    <tr>";
            // The same sign rule applies to the net balance in this variant.
            if (finalBalance > 0) {
                HTML += "                        <td style='color: #F00000; font-size: 16px;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(finalBalance) + "</td>";
            } else if (finalBalance < 0) {
                HTML += "                        <td style='color: #009900; font-size: 16px;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(abs(finalBalance)) + "</td>";
            } else {
                HTML += "                        <td style='color: #9494b8; font-size: 16px;'>" + MyApplication.currencySymbol + "" + "0" + "</td>";
            }

            HTML += "                        <td></td>" +
                    "                        <td style='color: #F00000; font-size: 16px;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(totalOUT) + "</td>" +
                    "                        <td></td>" +
                    "                        <td style='color: #009900; font-size: 16px;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(totalIN) + "</td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +

                    "            <table  class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06cc\u0644\u0646\u0633</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0688\u06cc\u0644\u06cc \u0628\u06cc\u0644\u0646\u0633</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u0627\u0653\u0624\u0679</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u0650\u0627\u0646</th>" +
                    "                    <th style='width: 32%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0627\u0631\u06cc\u062e</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";


            // Five cells per row here, to match the five-column header without a serial number.
            for (int i = 0; i < adapterList.size(); i++) {

                CashModel model = adapterList.get(i);

                double cashIN = model.getCashIN();
                double cashOUT = model.getCashOUT();
                int entriesCount = model.getEntriesCount();
                String entryDate = model.getDetails();
                double balance = model.getBalance();
                double cashInHand = model.getDailyBalance();

                HTML += "                <tr class='text-right border-bottom'>";

                if (balance > 0)
                    HTML += "                    <td class='amount-td' style='color: #F00000;'>" + NumberFormat.getNumberInstance(Locale.US).format(balance) + "</td>";
                else if (balance < 0)
                    HTML += "                    <td class='amount-td' style='color: #009900;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(balance)) + "</td>";
                else
                    HTML += "                    <td class='amount-td' style='color: gray;'>0</td>";

                if (cashInHand > 0)
                    HTML += "                    <td class='amount-td'  style='color: #F00000;'>" + NumberFormat.getNumberInstance(Locale.US).format(cashInHand) + "</td>";
                else if (cashInHand < 0)
                    HTML += "                    <td class='amount-td'  style='color: #009900;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(cashInHand)) + "</td>";
                else
                    HTML += "                    <td class='amount-td' style='color: gray;'>0</td>";


                HTML += "                    <td class='amount-td color-red'>" + NumberFormat.getNumberInstance(Locale.US).format(cashOUT) + "</td>" +
                        "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(cashIN) + "</td>" +
                        "                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right'>" +
                        "                        <span style='color: #4E4E4E; font-family: jameelnoorinastaleeq; font-size: 14px;'>" + entryDate + "</span>" +
                        "                        <br> <span style='font-size: 15px; font-family: jameelnoorinastaleeq; font-size: 14px;'>" + entriesCount + " \u0627\u0646\u0679\u0631\u06cc</span></td>" +
                        "                </tr>";

                // Detail sub-rows: two empty balance cells, OUT, IN, and then the time with the
                // details.
                if (withDetails && entriesCount > 0) {
                    ArrayList<CashModel> cashEntries = MyApplication.DA.getCashRegisterEntries(bId, model.getEntryDate());

                    if (cashEntries.size() > 0) {
                        Collections.reverse(cashEntries);
                        for (int j = 0; j < cashEntries.size(); j++) {

                            CashModel cashModel = cashEntries.get(j);
                            String dateTime = cashModel.getEntryDate();
                            String name = cashModel.getName();
                            if (name != null && !name.isEmpty())
                                name = name + "\n";
                            else
                                name = "";
                            String details = cashModel.getDetails();
                            if (details == null)
                                details = "";
                            details = name + details;
                            String cashIn = cashModel.getFormattedCashIN();
                            String cashOut = cashModel.getFormattedCashOUT();
                            String bill = cashModel.getBill();
                            if (bill != null && !bill.isEmpty()) {
                                if (details != null && !details.isEmpty())
                                    bill = "<br>" + getString(R.string.bill_no) + bill;
                                else
                                    bill = getString(R.string.bill_no) + bill;
                            }


                            HTML += "<tr class='text-right border-bottom'>" +
                                    "                    <td class='amount-td' style='border-right: 0px; background: white'></td>" +
                                    "                    <td class='amount-td' style='border-left: 0px; background: white'></td>" +
                                    "                    <td class='amount-td color-red'>" + cashOut + "</td>" +
                                    "                    <td class='amount-td color-green'>" + cashIn + "</td>" +
                                    "                    <td style='padding-top: 10px; padding-bottom: 5px !important; text-align: right; background: white; font-size: 14px;'>" +
                                    "                        <span>" + dateTime + "</span>" +
                                    "                        <br> <span style='font-size: 14px; color: #4E4E4E;'>" + TextUtils.htmlEncode(details) + bill + "</span></td>" +
                                    "                </tr>";

                        }
                    }
                }

                if (MyApplication.loadDataOnBG)
                    reportProgress(i, adapterList.size(), progressDialog);
            }


            HTML += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 17%; text-align: left; font-weight: 300;'>" + NumberFormat.getNumberInstance(Locale.US).format(abs(lastBalance)) + "</th>" +
                    "                    <th style='width: 17%; text-align: left; font-weight: 300;'></th>" +
                    "                    <th style='width: 17%; text-align: left; font-weight: 300;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalOUT) + "</th>" +
                    "                    <th style='width: 17%; text-align: left; font-weight: 300;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalIN) + "</th>" +
                    "                    <th style='width: 32%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> " + currentDateTimeString + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tbody>" +
                    "" +
                    "    <tfoot>" +
                    "    <tr>" +
                    "        <td>" +
                    "            <div class='footer-space'>&nbsp;</div>" +
                    "        </td>" +
                    "    </tr>" +
                    "    </tfoot>" +
                    "" +
                    "</table>" + pdfHeaderFooter("ur") +
                    "</body>" +
                    "</html>";
        }
        return HTML;
    }

    @Override
    public void onResume() {
        // Records this screen in MyApplication.screen, runs the lock check and then reloads the
        // rows; this reload is also the first load after onCreate.
        super.onResume();
        MyApplication.screen = "old_entries";
        // Lock is set in onTrimMemory. When Minimize is true, the lock screen opens and only Lock
        // is cleared, so the next hide and resume locks again, also when the lock screen itself
        // was left without unlocking.
        if (Lock) {
            // When Minimize has been set to false elsewhere (it is public), this resume skips the
            // lock once and sets Minimize back to true, leaving Lock raised so that the next
            // resume locks.
            if (Minimize) {
                Intent i = new Intent(OldEntriesActivity.this, LockScreenActivty.class);
                i.putExtra("call", "More");
                // FLAG_ACTIVITY_NO_HISTORY keeps the lock screen out of the back stack once the
                // user leaves it.
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(i);
                Lock = false;
            } else
                Minimize = true;
        }
        // Rebuilding on every resume means entries changed while the screen was away are shown on
        // return.
        loadDateWiseData();
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible. If a passcode is
        // enabled, which is stored as the string "true", or if fingerprint is on, Lock is raised
        // for the next onResume.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String key = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerPrint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (key.equals("true") || fingerPrint) {
                Lock = true;
            }
        }
    }

    // Static entry points of PreviousDateAdListener.
    public static void runGeneratePdf(OldEntriesActivity target) {
        // Lets code outside this class start the private generatePDF for a given activity.
        target.generatePDF();
    }

    // Static entry points of DialogClickListener.
    public static void onViewClick(OldEntriesActivity target, View view) {
        // Routes an outside click to the private handlePrintClick, so it goes through the same
        // checks as the print button.
        target.handlePrintClick(view);
    }
}
