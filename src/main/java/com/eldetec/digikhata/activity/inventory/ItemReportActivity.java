/*
 * Shows one item's ledger entries for a date range and turns them into an A4 PDF that is either
 * previewed or shared. Each onResume loads every entry for the intent's id into fullList. The
 * spinner, the date pickers and outside callers set startDate and endDate and call
 * loadDateWiseData, which copies matching entries into arrayList. loadtopData then relabels the
 * filter, refills recyclerList for the adapter and recomputes the on-screen totals. Printing
 * renders English or Urdu HTML in an off-screen WebView, reusing those totals as text, and a timed
 * callback opens or shares the resulting file.
 */
package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.inventory.adapters.ItemReportAdapter;
import com.eldetec.digikhata.adapter.SpinnerAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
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
 * The activity is also the listener for the share bottom sheet. When both messaging apps are
 * installed, the sheet calls back one of the two listener methods near the end of the class, and
 * those methods share the file already stored in pdfFile.
 */
public class ItemReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    /**
     * calculateBalances and findDateFilter fill these labels: repogot gets the summed sub-amounts,
     * repogave the summed amounts, count the number of filtered entries. Both print builders copy
     * repogot and repogave into the HTML as plain text, so they must be filled before a print
     * starts.
     */
    private TextView txDateStart, txDateEnd, repogave, repogot, count,tvBalance,tvSpinner;
    private RecyclerView recyclerView;
    /**
     * sId selects which entries onResume loads. dayText and monthText are scratch fields shared by
     * every date-picker callback in the class; they only ever hold the last zero-padded day and
     * month built, and nothing reads them after the date string is assembled.
     */
    private String sId, name = "", phone = "", dayText, monthText;
    /**
     * Range bounds in yyyy-MM-dd form. An empty string means unset, and filtering only happens
     * when both are non-empty; with one side empty, every entry is shown. Being public, other
     * classes can read or set them directly before calling LoadData or loadDateWiseData.
     */
    public String startDate = "", endDate = "";
    private ProgressDialog progressDialog;
    private File pdfFile;
    private Spinner spinner;
    private EditText etSearch,etHidden;
    private ImageView ivClear,ivSortArrow,ivSearch;
    /**
     * Entries that pass the current date filter. loadtopData reverses this list in place, so after
     * any reload it is in the reverse of fullList's order; both print builders copy it and reverse
     * the copy to get back to fullList's order.
     */
    public ArrayList<CommonModel> arrayList;
    /**
     * fullList holds every entry loaded in onResume and is the only source the filters copy from.
     * recyclerList is the very list object given to the adapter, so it is only cleared and
     * refilled, never reassigned; replacing it would leave the adapter showing the old object.
     */
    private ArrayList<CommonModel> fullList,recyclerList;
    /**
     * Cleared just before a share intent starts so that the next onResume skips the lock screen
     * once; onResume sets it back to true in that case.
     */
    public boolean Minimize = true;
    private RelativeLayout rlSorting;

    private ItemReportAdapter adapter;

    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSION_SHARE_CODE = 202;

    /**
     * Set by onTrimMemory when the UI is hidden and a passcode or fingerprint lock is enabled;
     * onResume reads it to decide whether to launch the lock screen.
     */
    private boolean Lock = false;
    /**
     * Tells createPrintJob to hand the PDF to a messaging app instead of previewing it. It is set
     * just before doPrint and reset inside the delayed share callback.
     */
    private boolean share = false;
    /**
     * True while recyclerList is shown in the reverse of the order loadtopData builds. loadtopData
     * reapplies that reversal after each reload, so the user's chosen order survives changing the
     * filter.
     */
    private boolean isSorted = false;

    private int mYear, mMonth, mDay;

    /**
     * Static, so its value is shared by every instance of this activity in the process; onDestroy
     * resets it so a new instance does not start with search treated as active.
     */
    private static boolean searchEnabled;

    /**
     * Name of the active filter, written by findDateFilter and passed to ReportsFiltersBottomSheet
     * when it opens, so the sheet receives the current choice.
     */
    private String reportFilter = "All";

    /**
     * Range bounds computed once in onCreate, in the same yyyy-MM-dd format as startDate and
     * endDate. findDateFilter compares them with equals to decide whether the current bounds are
     * last week, this month or last month.
     */
    private String lastWeekFirstDate = "",lastWeekLastDate = "", thisMonthFirstDate = "",
            thisMonthLastDate  = "", lastMonthFirstDate = "", lastMonthLastDate = "";

    /**
     * Inflates the layout, binds the views, wires every listener and precomputes the named ranges.
     * No entries are loaded here; onResume, which follows onCreate, fetches fullList and applies
     * the filter, so all lists start empty but non-null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = loadLanguage();
        setContentView(R.layout.activity_item_report);
        // The database helper is kept in the static MyApplication.DA; onResume and both print
        // builders call through that field, so it must be set before they run.
        MyApplication.DA = DatabaseAssist.getInstance(ItemReportActivity.this);
        Intent intent = getIntent();
        // name appears in the screen title and throughout the PDF text; sId is the key onResume
        // passes to getSingleItemData.
        name = intent.getStringExtra("name");
        sId = intent.getStringExtra("cId");
        count = findViewById(R.id.repoName);
        spinner = findViewById(R.id.reportSpinner);
        LinearLayout shareBtn = findViewById(R.id.linearReport);
        ImageButton backB = findViewById(R.id.backB);
        txDateStart = findViewById(R.id.tvStart);
        Button sortBtn = findViewById(R.id.sort);
        txDateEnd = findViewById(R.id.tvEnd);
        repogave = findViewById(R.id.repoggave);
        repogot = findViewById(R.id.repoggot);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayout shareClick = findViewById(R.id.linearShare);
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
        try {
            TextView textView = findViewById(R.id.txtTop);
            String t;
            // Title text and direction follow the loaded language: ur gives an Urdu title read
            // right to left, as gives a Latin-script title read left to right, and any other value
            // gives the English title with the view's default direction.
            if(language.equals("ur")){
                t = name + " کی رپورٹ ";
                textView.setTextDirection(View.TEXT_DIRECTION_RTL);
            }else if(language.equals("as")){
                t = name + " ki report";
                textView.setTextDirection(View.TEXT_DIRECTION_LTR);
            }else {
                t = "Report of " + name;
            }
            textView.setText(t);
        } catch (Exception e) {
            e.printStackTrace();
        }
        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        // One progress dialog is reused by every print. Touching outside it does not close it, so
        // it stays until createPrintJob's delayed callback or its error branch dismisses it.
        progressDialog = new ProgressDialog(ItemReportActivity.this);
        progressDialog.setMessage(getString(R.string.generating_report));
        progressDialog.setCanceledOnTouchOutside(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Index 0 is a blank entry, so the real choices sit at positions 1 to 4. The listener
        // resets the spinner to 0 after each pick, because a Spinner only reports a selection when
        // it changes; without the reset, choosing the same option twice would do nothing the
        // second time.
        String[] items = {"", getString(R.string.All), getString(R.string.LastW), getString(R.string.LastM), getString(R.string.SingleD)};
        ArrayAdapter<String> customTextAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);

        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, items, language);
        spinner.setAdapter(spinnerAdapter);

        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The sort button does not sort; it opens the spinner's dropdown through performClick.
        sortBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.performClick();
            }
        });

        // Print path. It needs at least one entry because the HTML builders read arrayList's first
        // and last elements without checks. Without write permission it only asks, and
        // onRequestPermissionsResult continues with doPrint under PERMISSION_REQUEST_CODE.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrayList != null && arrayList.size() > 0) {
                    if (ContextCompat.checkSelfPermission(ItemReportActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ItemReportActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

                    } else {
                        doPrint();
                    }
                } else {
                    Toast.makeText(ItemReportActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens the filter bottom sheet, passing reportFilter as last set by findDateFilter.
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ReportsFiltersBottomSheet(ItemReportActivity.this, reportFilter).show(getSupportFragmentManager(), "ReportsFiltersBottomSheet" );
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 shows everything: both bounds are cleared, the date boxes get their
                // placeholder labels, and fullList is copied straight into arrayList before
                // loadtopData runs, the same result loadDateWiseData would reach with empty
                // bounds.
                if (position == 1) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(R.string.All);
                    txDateStart.setText(getString(R.string.start));
                    txDateEnd.setText(getString(R.string.end));
                    arrayList.clear();
                    arrayList.addAll(fullList);
                    loadtopData();
                }

                // Last week: the calendar moves to the Monday of the current week, steps back 8
                // days, then forward 6. If this week's Monday is the 15th, start is the 7th, a
                // Sunday, and end is the 13th, a Saturday. onCreate repeats these exact steps, so
                // findDateFilter's string comparison recognises the result.
                if (position == 2) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(R.string.LastW);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                    calendar.add(Calendar.DAY_OF_WEEK, -8);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = sdf.format(calendar.getTime());
                    calendar.add(Calendar.DAY_OF_MONTH, 6);
                    endDate = sdf.format(calendar.getTime());
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();
                }

                // Last month: one month back, then day 1, then the month's actual maximum day, so
                // a 30-day month ends on the 30th and February on the 28th or 29th. Setting day 1
                // after the month step also undoes any clamping the add applied when today is the
                // 31st.
                if (position == 3) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(R.string.LastM);
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, -1);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = sdf.format(calendar.getTime());
                    calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                    endDate = sdf.format(calendar.getTime());
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();
                }

                // Single day: the bounds are cleared and all entries reloaded first, so the list
                // shows everything until the picker writes one date into both bounds; cancelling
                // the picker leaves the full list in place.
                if (position == 4){
                    startDate = "";
                    endDate = "";
                    LoadData();
                    singleDate();
                }
                // Hides the spinner and returns it to the blank entry. The callback this triggers
                // for position 0 matches no branch, and its own setSelection(0) is not a change,
                // so no further callback follows and there is no loop.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Each date box opens a picker for its own bound only; the start picker's maximum and the
        // end picker's minimum keep start from passing end.
        linearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseEndDate();
            }
        });

        linearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDateStart();
            }
        });
        // Share path: same checks as the print button, but share is set so createPrintJob sends
        // the file to a messaging app. A denied or pending permission resumes through
        // PERMISSION_SHARE_CODE in onRequestPermissionsResult.
        shareClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (arrayList != null && arrayList.size() > 0) {
                    if (ContextCompat.checkSelfPermission(ItemReportActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(ItemReportActivity.this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_SHARE_CODE);
                    } else {
                        share = true;
                        doPrint();
                    }
                } else {
                    Toast.makeText(ItemReportActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter is created by the first loadtopData call; the null check covers text
                // changes that arrive before it exists.
                if(adapter != null){
                    adapter.getFilter().filter(charSequence);
                }
                if(charSequence.length() > 0){
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void afterTextChanged(Editable editable) { }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focuses the search field and asks the input method to show the keyboard; if the
                // input manager is missing, requireNonNull throws and the catch ignores it.
                etSearch.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
                } catch (NullPointerException e){
                    e.getMessage();
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText with an empty string fires onTextChanged with an empty query, which
                // filters back to all rows without turning searchEnabled on. Focus then moves to
                // the hidden field so the search box loses it, and the keyboard is hidden using
                // that field's window token.
                searchEnabled = false;
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                etSearch.clearFocus();
                etHidden.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
                } catch (NullPointerException e){
                    e.getMessage();
                }
            }
        });

        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the displayed order by reversing recyclerList in place and toggling
                // isSorted together with the arrow icon. With zero or one row nothing happens at
                // all, the icon included. The adapter is built here too when no reload has yet
                // created it.
                if(recyclerList.size() > 1) {
                    Collections.reverse(recyclerList);
                    if(adapter == null) {
                        adapter = new ItemReportAdapter(ItemReportActivity.this, recyclerList);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    if(isSorted){
                        isSorted= false;
                        ivSortArrow.setImageResource(R.drawable.ic_baseline_north_24);
                    }else{
                        isSorted= true;
                        ivSortArrow.setImageResource(R.drawable.ic_baseline_south_24);
                    }
                }
            }
        });

        // Precomputes the named ranges findDateFilter compares against. The last-week steps are
        // identical to the spinner branch, and both sides use a default-locale yyyy-MM-dd
        // formatter, so equal ranges give equal strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DAY_OF_WEEK, -8);
        lastWeekFirstDate = sdf.format(calendar.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(calendar, Calendar.DAY_OF_MONTH, 6, sdf);

        // The two month ranges come from ViewUtils helpers using the same formatter; their results
        // are only used as strings in findDateFilter.
        calendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DAY_OF_MONTH, 1);
        thisMonthFirstDate = sdf.format(calendar.getTime());
        thisMonthLastDate = ViewUtils.formatActualMaximum(calendar, Calendar.DATE, Calendar.DAY_OF_MONTH, sdf);

        calendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DAY_OF_MONTH, 1);
        lastMonthFirstDate = sdf.format(calendar.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(calendar, Calendar.DATE, Calendar.DAY_OF_MONTH, sdf);
    }

    @Override
    public void onDestroy() {
        // Resets the static search flag so it does not carry over to the next instance of this
        // screen.
        super.onDestroy();
        searchEnabled = false;
    }

    /**
     * Opens a picker for the start bound, starting at the current start or today. Its maximum is
     * the current end, so the chosen start cannot fall after it. The Remove button clears the
     * start; with one bound empty, loadDateWiseData then shows every entry.
     */
    private void chooseDateStart() {
        calenderLanguage();
        final Calendar calendar = Calendar.getInstance();
        if(startDate != null && !startDate.isEmpty()) {
            // Locale.US keeps parsing independent of the device locale. A string that fails to
            // parse is only logged, and the picker falls back to today.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(date);
            }
        }

        // The picker's initial day is kept in the shared fields mYear, mMonth and mDay; mMonth is
        // zero-based, as Calendar returns it.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(ItemReportActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Zero-pads day and month so the string matches yyyy-MM-dd. For example, day 5 and
                // month index 0 give 05 and 01; month arrives zero-based, hence the +1 before
                // padding.
                if (day < 10) {
                    dayText = String.valueOf(day);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(day);
                }
                if (month + 1 < 10) {
                    monthText = String.valueOf(month + 1);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month + 1);
                }
                // The new start is shown as dd MMM yy and the list is refiltered at once; while
                // the end is still empty, this shows all entries.
                startDate = String.valueOf(year).concat("-").concat(monthText).concat("-").concat(dayText);
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);

        // Limits the picker so no day after the current end can be chosen; with no end set there
        // is no maximum.
        if(endDate != null && !endDate.isEmpty()) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = dateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                dpd.getDatePicker().setMaxDate(date.getTime());
            }
        }

        // Remove clears only the start; the end stays, so the next start picker has the same
        // maximum.
        dpd.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDate = "";
                txDateStart.setText(getString(R.string.start));
                loadDateWiseData();
            }
        });
        dpd.setMessage(getString(R.string.start));
        dpd.show();

    }

    /**
     * Mirror of chooseDateStart for the end bound: it starts at the current end or today, takes
     * the current start as the picker's minimum, and Remove clears only the end.
     */
    private void chooseEndDate() {
        calenderLanguage();
        final Calendar calendar = Calendar.getInstance();
        if(endDate != null && !endDate.isEmpty()) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = dateFormat.parse(endDate);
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
        DatePickerDialog dpd = new DatePickerDialog(ItemReportActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (day < 10) {
                    dayText = String.valueOf(day);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(day);
                }
                if (month + 1 < 10) {
                    monthText = String.valueOf(month + 1);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month + 1);
                }
                // Written in the same padded yyyy-MM-dd form as startDate, which
                // loadDateWiseData's parser and findDateFilter's string comparisons both need.
                endDate = String.valueOf(year).concat("-").concat(monthText).concat("-").concat(dayText);
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);

        // Limits the picker so no day before the current start can be chosen; with no start set
        // there is no minimum.
        if(startDate != null && !startDate.isEmpty()) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                dpd.getDatePicker().setMinDate(date.getTime());
            }
        }

        dpd.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                endDate = "";
                txDateEnd.setText(getString(R.string.end));
                loadDateWiseData();
            }
        });
        dpd.setMessage(getString(R.string.end));
        dpd.show();
    }

    /**
     * Starts a print: shows the progress dialog, then loads the report HTML into a WebView that is
     * never shown. The PDF step runs from onPageFinished because the print adapter must see a
     * fully loaded page. The base URL points at the app's assets folder, so the relative image and
     * font paths in the HTML resolve there.
     */
    private void doPrint() {
        progressDialog.show();
        // Built on the application context because the view is never attached to a window and only
        // lives for this print.
        WebView webView = new WebView(getApplicationContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle any navigation itself instead of passing
                // it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createPrintJob(view);
            }
        });
        // Any stored language value containing ur gets the right-to-left Urdu layout; every other
        // value, including an empty one, gets the English layout.
        String language = SharedPreferenceClass.getValue("language", "");
        if (language.contains("ur")) {
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }

    /**
     * Builds the print job: A4 at 600 dpi with no margins, written through pdfPrint into the
     * app-specific documents folder, which is created if missing. The file name ends with the
     * current time in milliseconds, so each print writes a new file rather than overwriting an
     * earlier one.
     */
    private void createPrintJob(final WebView view) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes
                    .Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            File search = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!search.exists()) {
                search.mkdirs();
            }
            pdfPrint printPdfAdapter = new pdfPrint(attributes, this);
            // The document adapter comes from the loaded page, which is why this method is only
            // called from onPageFinished.
            PrintDocumentAdapter printDocumentAdapter = view.createPrintDocumentAdapter(jobName);

            String file = "Customer_Ledger_Report_" + System.currentTimeMillis() + ".pdf";
            printPdfAdapter.printNew(printDocumentAdapter, search, file, getCacheDir().getPath());
            // Both branches wait a fixed 3000 ms, then rebuild the file path from the same folder
            // and name given to printNew. The progress dialog stays up until then, and the share
            // branch also clears share so the next print previews by default.
            if (share) {
                new Handler().postDelayed(() -> {

                    progressDialog.dismiss();
                    share = false;
                    // pdfFile is kept in a field because, when the bottom sheet is shown, the
                    // share happens later through the listener callbacks, after this lambda has
                    // returned.
                    pdfFile = new File(search.getAbsolutePath(), file);

                    // Choosing the target: if both the main and business messaging apps are
                    // installed, the user picks one in a bottom sheet. Otherwise the first
                    // installed of the main app, the business app and the third package is used,
                    // and with none installed a toast is shown.
                    boolean whatsappInstalled = appInstalledOrNot("com.whatsapp");
                    boolean whatsapp4bInstalled = appInstalledOrNot("com.whatsapp.w4b");
                    boolean gbWhatsappInstalled = appInstalledOrNot("com.gbwhatsapp");

                    if (whatsappInstalled && whatsapp4bInstalled) {
                        try {
                            WhatsappBottomSheet whatsappBottomSheet = new WhatsappBottomSheet();
                            whatsappBottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (whatsappInstalled) {
                        shareImageToWhatsapp("com.whatsapp");
                    } else if (whatsapp4bInstalled) {
                        shareImageToWhatsapp("com.whatsapp.w4b");
                    } else if (gbWhatsappInstalled) {
                        shareImageToWhatsapp("com.gbwhatsapp");
                    } else {
                        Toast.makeText(ItemReportActivity.this,"Whatsapp not installed!",Toast.LENGTH_SHORT).show();
                    }
                }, 3000);
            } else {

                new Handler().postDelayed(() -> {
                    // Preview path: closes the dialog if it is still showing and opens the file
                    // through previewPdf; any failure here is only logged.
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        File file1 = new File(search.getAbsolutePath(), file);
                        previewPdf(getApplicationContext(), file1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 3000);
            }
        } catch (Exception ex) {
            // Errors thrown while setting up the job close the dialog and show the exception's
            // message in a long toast; no file is previewed or shared.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the English report HTML from arrayList. The copy is reversed so it runs in fullList's
     * order, undoing loadtopData's in-place reversal. arrayList must hold at least one entry
     * because the first and last elements are read without checks; both buttons ensure this before
     * printing.
     */
    private String finalPrint() {

        ArrayList<CommonModel> arrayList1 = new ArrayList<>(arrayList);
        Collections.reverse(arrayList1);

        String start;
        String end;
        // With both bounds set, the heading shows the chosen range; otherwise it runs from the
        // first shown entry's date to now. Entry dates use yyyy-MM-dd HH:mm:ss while bounds use
        // yyyy-MM-dd, hence the two input patterns passed to dateFormat_month_eng.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            end = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.endDate);
            start = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate);
        } else {
            end = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            start = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList1.get(0).getDate());
        }
        // The business name in the page header comes from preferences, not from the item being
        // reported.
        String appName = SharedPreferenceClass.getValue("username", "");
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String currentDate = sdf.format(new Date());

        String business_phone = SharedPreferenceClass.getValue("phone", "");

        //Getting business phone no.
        String local_business_phone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        // A business phone found in the database replaces the preference value when it is
        // non-empty.
        if(local_business_phone != null && !local_business_phone.isEmpty()){
            business_phone = local_business_phone;
        }

        // Keeps digits only, then swaps a leading 92 for 0. For example, +92-123 45 becomes
        // 9212345 and then 012345. A number without that prefix keeps its digits unchanged.
        business_phone = business_phone.replaceAll("[^0-9]", "");
        if (business_phone.startsWith("92")) {
            business_phone = business_phone.replaceFirst("92", "0");
        }

        // The stylesheet pairs fixed header and footer bars with spacer rows of the same height in
        // thead and tfoot, so on every printed page the body clears both bars. The heading class
        // makes the column header repeat on each page. Colour classes mark positive balances red,
        // negative ones green and zero grey.
        StringBuilder html = new StringBuilder();
        html.append("<head>" +
                "    <title>Customer Statement</title>" +
                "    <style>" +
                "        body {" +
                "            margin: 0px;" +
                "        }" +
                "        " +
                "        .footer {" +
                "            position: fixed;" +
                "            bottom: 0;" +
                "            background: #e74425;" +
                "            color: white;" +
                "        }" +
                "        .heading {" +
                "            display: table-header-group;" +
                "        }" +
                "                " +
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
                "            height: 80px;" +
                "            width: 100%;" +
                "        }" +
                "        .app-link {" +
                "            text-decoration: none;" +
                "            color: white;" +
                "        }" +
                "        .transaction-table td {" +
                "            padding: 10px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        .transaction-table th {" +
                "            padding: 10px !important;" +
                "            background: #f0f2f5 ;" +
                "        }" +
                "        .transaction-table {" +
                "            border-radius: 5px;" +
                "            border-collapse: collapse;" +
                "            width: 100%;" +
                "            border-spacing: 0px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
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
                "        .font-10 {" +
                "            font-size: 10px;" +
                "        }" +
                "        .amount-td {" +
                "            padding-top: 10px;" +
                "            padding-bottom: 7px;" +
                "            text-align: right;" +
                "            word-break: break-word;" +
                "        }" +
                "        .color-green {" +
                "            background: #E5FFF2  !important;" +
                "        }" +
                "        .color-red {" +
                "            background: #FFEDED  !important;" +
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
                "            width: 100%;" +
                "            margin-bottom: 15px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        .total-balance-box table {" +
                "            width: 100%;" +
                "            line-height: 1.4;" +
                "            font-size: 12px;" +
                "            font-weight: 500;" +
                "            padding-top: 20px;" +
                "            padding-bottom: 20px;" +
                "            padding-left: 10px;" +
                "            padding-right: 10px;" +
                "            text-align: center;" +
                "        }" +
                "        .red-color {" +
                "            color: #F00000;" +
                "        }" +
                "        .green-color {" +
                "            color: #009900;" +
                "        }" +
                "        .zero-color{" +
                "            color: #9494b8;" +
                "        }" +
                "        .black-color{" +
                "            color: #000000;" +
                "        }" +
                "        .empty-table {" +
                "            width: 0px !important;" +
                "            padding: 0px !important;" +
                "            margin-top: 7px !important;" +
                "        }" +
                "        .td-line {" +
                "            height: 100px;" +
                "            border-right: 1px solid darkgray;" +
                "            padding: 0px;" +
                "        }" +
                "        .text-left {" +
                "            text-align: left !important;" +
                "        }" +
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
                "                .padding-right-zero{" +
                "            padding-right: 0px !important;" +
                "        }" +
                "                .padding-left-zero{" +
                "            padding-left: 0px !important;" +
                "        }" +
                "                .balance-amount{" +
                "            font-size: 13px !important;" +
                "            font-weight: 700;" +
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
                "                <h2 style='margin: 0px'>" + name + " Statement</h2>");
        // The phone line appears only when phone is non-empty: a +92 prefix becomes 0 and any
        // remaining + is dropped. Otherwise an empty paragraph with the same margins keeps the
        // layout spacing.
        if (phone != null && !phone.isEmpty()) {
            html.append("                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'>Phone Number: ").append(phone.replace("+92","0").replace("+", "")).append("</p>");
        } else html.append("                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>");
        html.append("                <p class='gray-color' style='margin-top: 5px'>(").append(start).append(" - ").append(end).append(")</p>" +
                        "            </div>" +
                        "            <div class='total-balance-box'>" +
                        "                <table style='width: 100%; padding: 0px;'>" +
                        "                    <tr>" +
                        "                        <td>" +
                        "                            <table class='text-left'>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>Opening Balance</td>" +
                        "                                </tr>");
        // Opening balance is the running total just before the first entry shown.
        double openingBalance = 0.0;
        int index = -1;
        // Finds the first shown entry in fullList by matching both its running balance and its
        // date string; the entry just before it holds the opening balance. For example, with
        // fullList balances 100, 250 and 180 and only the last two shown, the match is index 1 and
        // the opening balance is 100. A match at index 0, or no match, leaves 0.
        for (int i = 0; i < fullList.size(); i++) {
            if (arrayList1.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction() && arrayList1.get(0).getDate().equals(fullList.get(i).getDate())) {
                index = i;
                break;
            }
        }

        if (index > 0) {
            openingBalance = fullList.get(index - 1).getTotal_after_each_transaction();
        }

        // Positive balances print in red with "will give", negative ones in green as their
        // absolute value with "will get", and zero as settled; the same three-way split is used
        // for every balance in the report. The date under the figure is the range start, or the
        // first entry's date when no range is set.
        if (openingBalance > 0) {
            html.append("                                <tr>" +
                            "                                    <td class='red-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(openingBalance))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>(")
                    .append(name)
                    .append(" will give)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +
                                    "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList1.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate))
                    .append(")</td>" +
                                    "                                </tr>");

        } else if (openingBalance < 0) {
            html.append("                                <tr>" +
                            "                                    <td class='green-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(openingBalance)))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>(")
                    .append(name)
                    .append(" will get)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +

                                    "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList1.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate))
                    .append(")</td>" +
                                    "                                </tr>");

        } else {
            html.append("                                <tr>" +
                            "                                    <td class='zero-color balance-amount'>")
                    .append(MyApplication.currencySymbol).append("0")
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>(settled)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +

                                    "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList1.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate))
                    .append(")</td>" +
                                    "                                </tr>");

        }
        // The middle boxes copy the on-screen totals as text, so they carry the grouping
        // calculateBalances gave them and no currency symbol.
        html.append("                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='text-left' style='padding-bottom: 42px; padding-top: 0px'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-12'>Total Purchase</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='black-color balance-amount'>");

        // Total Purchase shows repogot, which calculateBalances fills from the summed sub-amounts;
        // Total Payment shows repogave, filled from the summed amounts.
        html.append(repogot.getText().toString()).append("</td>" + "                                </tr>" + "                            </table>" + "                        </td>" + "                        <td>" + "                            <table class='empty-table'>" + "                                <tr>" + "                                    <td class='td-line'></td>" + "                                </tr>" + "                            </table>" + "                        </td>" + "                        <td>" + "                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-left'>" + "                                <tr>" + "                                    <td class='gray-color font-12'>Total Payment</td>" + "                                </tr>" + "                                <tr>" + "                                    <td class='black-color balance-amount font-12'>");
        html.append(repogave.getText().toString()).append("</td>" + "                                </tr>" + "                            </table>" + "                        </td>" + "                        <td>" + "                            <table class='empty-table'>" + "                                <tr>" + "                                    <td class='td-line'></td>" + "                                </tr>" + "                            </table>" + "                        </td>" + "                        <td>" + "                            <table class='text-left'>" + "                                <tr>" + "                                    <td class='gray-color font-12'>Net Balance</td>" + "                                </tr>");
        // Net balance is the running total after the last shown entry, dated at the range end or,
        // with no range, today.
        double balanceOfLast = arrayList1.get(arrayList1.size() - 1).getTotal_after_each_transaction();

        if (balanceOfLast > 0) {
            html.append("                                <tr>" +
                            "                                    <td class='red-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balanceOfLast))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>(")
                    .append(name)
                    .append(" will give)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +

                                    "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.endDate))
                    .append(")</td>" +
                                    "                                </tr>");

        } else if (balanceOfLast < 0) {
            html.append("                                <tr>" +
                            "                                    <td class='green-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balanceOfLast)))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>(")
                    .append(name)
                    .append(" will get)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +
                                    "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.endDate))
                    .append(")</td>" +
                                    "                                </tr>");

        } else {
            html.append("                                <tr>" +
                            "                                    <td class='zero-color balance-amount'>")
                    .append(MyApplication.currencySymbol).append("0")
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>(settled)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +
                                    "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.endDate))
                    .append(")</td>" +
                                    "                                </tr>");

        }
        html.append("                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='text-left'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-12'>Running Balance</td>" +
                "                                </tr>");
        // Running balance ignores the filter: it is the last entry of fullList, dated today, so
        // with no filter it equals the net balance. The size check keeps it at 0 for an empty
        // fullList.
        double runningBalance = 0.0;
        if (fullList.size() > 0) {
            runningBalance = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();
        }
        if (runningBalance > 0) {
            html.append("                                <tr>" +
                            "                                    <td class='red-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(runningBalance))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>(")
                    .append(name)
                    .append(" will give)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +
                                    "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on ")
                    .append(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()))
                    .append(")</td>" +
                                    "                                </tr>");

        } else if (runningBalance < 0) {
            html.append("                                <tr>" +
                            "                                    <td class='green-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(runningBalance)))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>(")
                    .append(name)
                    .append(" will get)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +
                                    "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on ")
                    .append(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()))
                    .append(")</td>" +
                                    "                                </tr>");

        } else {
            html.append("                                <tr>" +
                            "                                    <td class='zero-color balance-amount'>")
                    .append(MyApplication.currencySymbol).append("0")
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>(settled)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +
                                    "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on ")
                    .append(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()))
                    .append(")</td>" +
                                    "                                </tr>");

        }
        String date;
        // The table's first row repeats the heading's start date next to the opening balance
        // computed above.
        if (!this.startDate.isEmpty() && !this.endDate.isEmpty()) {
            date = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate);
        } else {
            date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList1.get(0).getDate());
        }

        // The entry count and the filter label taken from tvSpinner head the table; the label is
        // whatever findDateFilter last set.
        html.append("" +
                "                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "            <p>No. of Entries: ").append(arrayList1.size()).append(" (").append(tvSpinner.getText().toString().trim()).append(")").append("</p>" +
                        "            <table class='font-12 transaction-table'>" +
                        "                <thead class='heading'>" +
                        "                <tr>" +
                        "                    <th style='width: 15%; text-align: left; font-weight: 600; font-size: 14px;'>Date</th>" +
                        "                    <th style='width: 28%; text-align: left; font-weight: 600; font-size: 14px;'>Details</th>" +
                        "                    <th style='width: 18%; text-align: right; font-weight: 600; font-size: 14px;'>Purchase</th>" +
                        "                    <th style='width: 18%; text-align: right; font-weight: 600; font-size: 14px;'>Payment</th>" +
                        "                    <th style='width: 21%; text-align: right; font-weight: 600; font-size: 14px;'>Balance</th>" +
                        "                </tr>" +
                        "                </thead>" +
                        "                <tbody class=''>" +
                        "                " +
                        "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left  border-right-zero padding-left-ten padding-right-zero' style='font-size: 11px;'>"
                )
                .append(date)
                .append("</td>" +
                        "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>" +
                        "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>" +
                        "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>")
                ;


        // A positive opening balance gets the suffix dr, a negative one cr with its absolute
        // value, and zero gets no suffix.
        if (openingBalance > 0) {
            html.append("                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: ").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(openingBalance)).append(" dr)</td>" + "                </tr>");

        } else if (openingBalance < 0) {
            html.append("                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: ").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(openingBalance))).append(" cr)</td>" + "                </tr>");

        } else {
            html.append("                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: ").append(MyApplication.currencySymbol).append("0)</td>" + "                </tr>");

        }
        // One row per shown entry in fullList's order: date, notes followed by the bill number,
        // the sub-amount under Purchase, the amount under Payment, and the running balance.
        for (int i = 0; i < arrayList1.size(); i++) {
            CommonModel item = arrayList1.get(i);

            //Date
            String dateFrom = item.getDate();
            dateFrom = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", dateFrom);

            String amount = item.getAmount();
            String subAmount = item.getSubamount();
            String notes = item.getNotes();
            String bill = item.getBill();

            // The bill number goes on its own line after the notes when notes exist, and stands
            // alone otherwise.
            if (bill != null && !bill.isEmpty()) {
                if (notes != null && !notes.isEmpty()) {
                    bill = "<br>Bill No. " + bill;
                } else {
                    bill = "Bill No. " + bill;
                }
            }

            //Table Row
            html.append("                <tr class='text-center border-bottom'>" + "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>").append(dateFrom).append("</td>" + "                    <td class='amount-td text-left border-left-zero padding-left-ten'>" + "                        ").append(notes).append(bill).append("                    </td>");

            //Subtractable Amount
            if ((subAmount != null && !subAmount.equals("0") && !subAmount.equals("0.0"))) {
                double subtractableAmount = Double.parseDouble(subAmount);
                html.append("                    <td class='amount-td color-green'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(subtractableAmount)).append("</td>");

            } else {
                html.append("                    <td class='amount-td color-green'></td>");

            }
            //Amount
            if ((amount != null && !amount.equals("0") && !amount.equals("0.0"))) {
                double storedAmount = Double.parseDouble(amount);
                html.append("                    <td class='amount-td color-red'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(storedAmount)).append("</td>");

            } else {
                html.append("                    <td class='amount-td color-red'></td>");

            }

            //Balance
            double balance = item.getTotal_after_each_transaction();
            // Same dr and cr rule as the opening row; the sign picks both the suffix and the
            // colour class.
            if (balance > 0) {
                html.append("                    <td class='amount-td red-color'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance)).append(" dr</td>" + "                </tr>");

            } else if (balance < 0) {
                html.append("                    <td class='amount-td green-color'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance))).append(" cr</td>" + "                </tr>");

            } else {
                html.append("                    <td class='amount-td zero-color'>").append(MyApplication.currencySymbol).append("0</td>" + "                </tr>");

            }
        }

        // The grand total row repeats the two on-screen totals and the net balance with its dr or
        // cr suffix, using column widths close to those of the table above.
        html.append("                </tbody>" + "            </table>" + "            <table class='font-12 transaction-table grand-total'>" + "                <thead class='heading'>" + "                <tr style='background-color: #eef1f375;'>" + "                    <th style='width: 41%; text-align: left; padding-left: 10px !important; font-weight: 300;'>Grand Total</th>" + "                    <th style='width: 20%; text-align: right; font-weight: 300;'>");
        html.append(repogot.getText().toString()).append("</th>" + "                    <th style='width: 18%; text-align: right; font-weight: 300;'>");
        html.append(repogave.getText().toString()).append("</th>");
        if (balanceOfLast > 0) {
            html.append("                    <th style='width: 21%; text-align: right; font-weight: 300;'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balanceOfLast)).append(" dr</th>" + "                </tr>");

        } else if (balanceOfLast < 0) {
            html.append("                    <th style='width: 21%; text-align: right; font-weight: 300;'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balanceOfLast))).append(" cr</th>" + "                </tr>");

        } else {
            html.append("                    <th style='width: 21%; text-align: right; font-weight: 300;'>").append(MyApplication.currencySymbol).append("0</th>" + "                </tr>");

        }

        // Closing markup: the generation time, the tfoot spacer, then the fixed header with logo,
        // business name and cleaned phone, and the fixed footer. Both install links read the
        // smsLink preference and fall back to a built-in value when it is absent.
        html.append("                </thead>" + "            </table>" + "            <p class='font-10'>Report Generated : ").append(currentDate).append("</p>" + "        </td>" + "    </tr>" + "    </tbody>" + "    <tfoot>" + "    <tr>" + "        <td>" + "            <div class='footer-space'>&nbsp;</div>" + "        </td>" + "    </tr>" + "    </tfoot>" + "</table>" + "<div class='header' >" + "    <div style='color: white; padding: 15px 15px; background: #e74425; font-size: 20px;'>" + "        <a class='app-link' href='").append(SharedPreferenceClass.getValue("smsLink", "https://ledgerly.example/install")).append("'>" + "            <img src='image/logo.png' style='width: 100px; float: right; margin-top: 8px;'>" + "        </a>" + "        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap'>").append(appName).append("</p>" + "<p style='margin: 0px !important; font-size: 12px;'>").append(business_phone)
                .append("</p>" + "    </div>" + "</div>" +
                        "<div class='footer' style='margin-top: 10px' >" +
                        "    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                        "        <a class='call-btn'  style='float: right;  margin-top: 20px;' href='tel:+92300000000'><span><img src='image/phone_call.png' alt=''></span> Help: +92 300 000 0000</a>" +
                        "        <p>Start Using Ledgerly Now <a href='").append(SharedPreferenceClass.getValue("smsLink", "https://ledgerly.example/install")).append("' class='install-btn'>INSTALL</a></p>" +
                        "    </div>" +
                        "</div>" +
                        "</body>" +
                        "</html>");

        return html.toString();
    }

    /**
     * Sends pdfFile to one messaging app package through ACTION_SEND. The file is exposed through
     * the app's FileProvider authority, and the grant flags let the receiving app open that
     * content URI. Minimize is cleared first so that returning from the share does not trigger the
     * lock screen. Any failure, such as a missing app, is only logged.
     */
    private void shareImageToWhatsapp(String appPackage) {
        try {
            Uri photoURI = FileProvider.getUriForFile(ItemReportActivity.this,
                    "com.eldetec.digikhata.fileprovider",
                    pdfFile);

            Minimize = false;
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setPackage(appPackage);
            shareIntent.setType("application/pdf");
            shareIntent.putExtra(android.content.Intent.EXTRA_STREAM, photoURI);
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(shareIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Checks the permission state directly instead of reading grantResults, then resumes the
        // action that asked: print for PERMISSION_REQUEST_CODE, share for PERMISSION_SHARE_CODE.
        // Any other request code also shows the permission toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                doPrint();

            } else {
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSION_SHARE_CODE) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                share = true;
                doPrint();
            } else {
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Refreshes the list for the current bounds: with both set it filters by date, otherwise it
     * shows the whole fullList and puts the placeholder labels back in the date boxes.
     */
    public void LoadData() {
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            loadDateWiseData();
        } else {
            arrayList.clear();
            arrayList.addAll(fullList);
            txDateStart.setText(getString(R.string.start));
            txDateEnd.setText(getString(R.string.end));
            loadtopData();
        }
    }

    /**
     * Shared last step of every reload. Callers must refill arrayList from fullList first, because
     * the reversal here is done in place; running it twice on the same contents would flip the
     * list back. findDateFilter runs first so tvSpinner matches the bounds before the totals are
     * redrawn.
     */
    private void loadtopData() {
        findDateFilter();
        // After this, arrayList is in the reverse of fullList's order; the print builders reverse
        // a copy to undo it.
        Collections.reverse(arrayList);
        recyclerList.clear();
        recyclerList.addAll(arrayList);
        // A flip chosen through the sort control is reapplied to the fresh copy so the order does
        // not jump back after a reload.
        if(isSorted) {
            Collections.reverse(recyclerList);
        }
        // The adapter is created once, on the first call, with recyclerList; later calls only
        // notify it, which relies on recyclerList staying the same object.
        if(adapter == null) {
            adapter = new ItemReportAdapter(ItemReportActivity.this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Totals are recomputed from arrayList, the whole filtered set, not from the rows a search
        // may have hidden in the adapter.
        calculateBalances();
        // With search active, the search field and the adapter's filter are handed to
        // ViewUtils.applyFilterToText after the reload, and the clear icon is shown again.
        if(searchEnabled) {
            if(adapter != null){
                Filter filter = adapter.getFilter();
                ViewUtils.applyFilterToText(etSearch, filter);
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Two-step range picker. The first dialog, opening at the current start or today, picks a
     * start that is held only locally. The second opens at today with that start as its minimum,
     * and only its confirmation writes both bounds and refilters. Cancelling either dialog leaves
     * the bounds unchanged; both Remove buttons have empty handlers, so they only close the
     * dialog.
     */
    public void chooseDateRange() {
        calenderLanguage();
        final Calendar calendar = Calendar.getInstance();
        if(startDate != null && !startDate.isEmpty()) {
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = dateFormat.parse(startDate);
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
        DatePickerDialog dpd1 = new DatePickerDialog(ItemReportActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Get start date.
                if (day < 10) {
                    dayText = String.valueOf(day);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(day);
                }
                if (month + 1 < 10) {
                    monthText = String.valueOf(month + 1);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month + 1);
                }
                String sDate = String.valueOf(year).concat("-").concat(monthText).concat("-").concat(dayText);
                // Resetting mYear, mMonth and mDay to today makes the end picker open on today's
                // date rather than on the chosen start.
                final Calendar calendar1 = Calendar.getInstance();
                mYear = calendar1.get(Calendar.YEAR);
                mMonth = calendar1.get(Calendar.MONTH);
                mDay = calendar1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dpd = new DatePickerDialog(ItemReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        if (day < 10) {
                            dayText = String.valueOf(day);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(day);
                        }
                        if (month + 1 < 10) {
                            monthText = String.valueOf(month + 1);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(month + 1);
                        }
                        startDate = sDate;
                        endDate = String.valueOf(year).concat("-").concat(monthText).concat("-").concat(dayText);
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);
                if(sDate != null && !sDate.isEmpty()) {
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date date = null;
                    try {
                        date = dateFormat.parse(sDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if(date != null) {
                        dpd.getDatePicker().setMinDate(date.getTime());
                    }
                }
                dpd.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                dpd.setMessage(getString(R.string.end));
                dpd.show();
            }
        }, mYear, mMonth, mDay);
        dpd1.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dpd1.setMessage(getString(R.string.start));
        dpd1.show();
    }

    /**
     * Rebuilds arrayList from fullList for the inclusive range from startDate to endDate, or
     * copies all of fullList when either bound is empty, then hands off to loadtopData.
     */
    public void loadDateWiseData() {
        // Only the yyyy-MM-dd prefix of each entry's yyyy-MM-dd HH:mm:ss date is read, because
        // parse stops after the pattern and ignores the rest. The time of day is dropped, so an
        // entry at 18:30 on the end day parses to midnight of that day and still passes the
        // less-or-equal test.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        arrayList.clear();

        if(!startDate.isEmpty() && !endDate.isEmpty()){
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            if (fullList.size() > 0) {

                for (int i = 0; i < fullList.size(); i++) {
                    Date itemDate = null;
                    try {
                        itemDate = dateFormat.parse(fullList.get(i).getDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // These locals shadow the fields of the same name; the bounds are parsed again
                    // on each pass, and an entry is skipped when its own date or either bound
                    // fails to parse.
                    Date startDate = null;
                    try {
                        startDate = dateFormat.parse(this.startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Date endDate = null;
                    try {
                        endDate = dateFormat.parse(this.endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if(itemDate != null && startDate != null && endDate != null) {
                        if (itemDate.getTime() >= startDate.getTime() && itemDate.getTime() <= endDate.getTime()) {
                            arrayList.add(fullList.get(i));
                        }
                    }
                }
            }
        }else{
            //all list if no date selected
            arrayList.addAll(fullList);
        }
        loadtopData();
    }

    @Override
    public void onResume() {
        // Every resume reloads all entries from the database, so changes made on other screens
        // appear, and then reapplies the current bounds through LoadData. The clear empties the
        // previous list object before the field points to the new result.
        loadLanguage();

        super.onResume();
        MyApplication.screen = "item_report";
        fullList.clear();
        fullList = MyApplication.DA.getSingleItemData(sId);
        LoadData();

        // After the UI was hidden with a lock enabled, a resume shows the lock screen and clears
        // Lock. If the app was left for a share, Minimize is false, so this resume only sets it
        // back to true and Lock stays set.
        if (Lock) {
            if (Minimize) {

                Intent i = new Intent(this, LockScreenActivty.class);
                i.putExtra("call", "UserReport");
                startActivity(i);
                Lock = false;

            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen. Lock is set only if
        // the passcode preference reads the string true or the fingerprint preference is on.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String pass = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean finger = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (pass.equals("true") || finger) {
                Lock = true;
            }
        }
    }

    /**
     * Sums amount and sub-amount over arrayList into the two total labels, shows a balance from
     * one entry, and sets the entry count. Amounts are stored as strings, so a value
     * Double.parseDouble rejects throws; the catch logs it, and the labels not yet written,
     * including the count, keep their old text.
     */
    public void calculateBalances(){
        try {
            String x1, x2;
            double aAmount, saAmount;
            if(arrayList.size() > 0) {
                double amount = 0.0;
                double subAmount = 0.0;
                for (int i = 0; i < arrayList.size(); i++) {
                    amount =  amount + Double.parseDouble(arrayList.get(i).getAmount());
                    subAmount = subAmount + Double.parseDouble(arrayList.get(i).getSubamount());
                }
                x1 = NumberFormat.getNumberInstance(Locale.US).format(amount);
                x2 = NumberFormat.getNumberInstance(Locale.US).format(subAmount);
                repogot.setText(x2);
                repogave.setText(x1);
                // tvBalance uses only arrayList's first element, which after loadtopData's
                // reversal is the last shown entry in fullList's order, and subtracts its long
                // amount from its long sub-amount. Positive shows green, zero a red 0, negative
                // its absolute value in red; for example 500 minus 800 gives -300, shown as 300 in
                // red.
                aAmount = arrayList.get(0).getLong_subAmount() - arrayList.get(0).getLong_amount();
                if (aAmount > 0) {
                    saAmount = aAmount;
                    String x = NumberFormat.getNumberInstance(Locale.US).format(saAmount);
                    tvBalance.setTextColor(Color.parseColor("#009900"));
                    tvBalance.setText(x);

                } else if (aAmount == 0) {
                    saAmount = aAmount;
                    tvBalance.setTextColor(Color.parseColor("#f00000"));
                    tvBalance.setText("0");

                } else {
                    saAmount = Math.abs(aAmount);
                    String x = NumberFormat.getNumberInstance(Locale.US).format(saAmount);
                    tvBalance.setTextColor(Color.parseColor("#f00000"));
                    tvBalance.setText(x);

                }
            }else{

                // With no entries, every label shows 0.
                x1 = "0";
                x2 = "0";
                repogot.setText("0");
                repogave.setText("0");
                tvBalance.setTextColor(Color.parseColor("#f00000"));
                tvBalance.setText("0");
            }

            count.setText(String.valueOf(arrayList.size()));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called by the bottom sheet when the user picks an app; it shares the file kept in pdfFile
     * with that app's package.
     */
    @Override
    public void onWhatsappClicked() {
        shareImageToWhatsapp("com.whatsapp");
    }

    @Override
    public void onWhatsapp4bClicked() {
        shareImageToWhatsapp("com.whatsapp.w4b");
    }

    /**
     * Single-day picker that opens at today. It writes the chosen date into both bounds, so
     * loadDateWiseData keeps only that day's entries and findDateFilter labels the range as a
     * single day. It has no Remove button, and cancelling sets nothing.
     */
    public void singleDate() {
        // Get Current Date
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dpd = new DatePickerDialog(ItemReportActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                if (day < 10) {
                    dayText = String.valueOf(day);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(day);
                }
                if (month + 1 < 10) {
                    monthText = String.valueOf(month + 1);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month + 1);
                }
                startDate = String.valueOf(year).concat("-").concat(monthText).concat("-").concat(dayText);
                endDate = String.valueOf(year).concat("-").concat(monthText).concat("-").concat(dayText);
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        dpd.show();
    }

    /**
     * Names the current range for tvSpinner and reportFilter. Order matters: equal bounds are
     * labelled single day before any named range is tried. Matching is by exact string against the
     * ranges computed in onCreate, so a range picked by hand that happens to equal a named range
     * gets that name too.
     */
    private void findDateFilter() {
        if(!startDate.isEmpty() && !endDate.isEmpty()) {
            if(startDate.equals(endDate)) {
                reportFilter = "Single Day";
                tvSpinner.setText(R.string.single_day);
            } else if(startDate.equals(lastWeekFirstDate) && endDate.equals(lastWeekLastDate)){
                reportFilter = "Last Week";
                tvSpinner.setText(R.string.LastW);
            } else if(startDate.equals(thisMonthFirstDate) && endDate.equals(thisMonthLastDate)){
                reportFilter = "This Month";
                tvSpinner.setText(R.string.this_month);
            } else if(startDate.equals(lastMonthFirstDate) && endDate.equals(lastMonthLastDate)){
                reportFilter = "Last Month";
                tvSpinner.setText(R.string.LastM);
            } else {
                reportFilter = "Date Range";
                tvSpinner.setText(R.string.date_range);
            }
        } else {
            reportFilter = "All";
            tvSpinner.setText(R.string.All);
        }
    }


    private String urduPrint() {
        ArrayList<CommonModel> arrayList1 = new ArrayList<>(arrayList);
        Collections.reverse(arrayList1);

        String end, start;
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            end = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.endDate);
            start = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate);
        } else {
            end = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            start = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList1.get(0).getDate());
        }
        String appName = SharedPreferenceClass.getValue("username", "");
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String currentDate = sdf.format(new Date());

        String business_phone = "";

        business_phone = SharedPreferenceClass.getValue("phone", "");

        String local_business_phone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if(local_business_phone != null && !local_business_phone.isEmpty()){
            business_phone = local_business_phone;
        }

        // Same phone cleaning as in finalPrint: digits only, then a leading 92 becomes 0.
        business_phone = business_phone.replaceAll("[^0-9]", "");
        if (business_phone.startsWith("92")) {
            business_phone = business_phone.replaceFirst("92", "0");
        }


        StringBuilder html = new StringBuilder();
        // Same fixed header and footer scheme as the English sheet, with spacer rows in thead and
        // tfoot; the summary box lays its cells out with inline-flex, and text-right aligns the
        // Urdu labels.
        html.append("<html><head>" +
                "    <style>@font-face {" +
                "    font-family: jameelnoorinastaleeq;" +
                "    src: url('fonts/roboto.ttf')" +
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
                "            font-size: 16px;" +
                "        }" +
                "        " +
                "        .font-12 td{" +
                "            font-size: 16px;" +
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
                "        }" +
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
                "        .color-green{" +
                "            background: #E5FFF2  !important;" +
                "        }" +
                "        .color-red{" +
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
                "            padding-top: 20px;" +
                "            padding-bottom: 20px;" +
                "            padding-left: 10px;" +
                "            padding-right: 10px;" +
                "            text-align: center;" +
                "        }" +
                "         " +
                "        .total-balance-box td {" +
                "            font-size: 12px;" +
                "        }" +
                "        .balance-amount {" +
                "            font-size: 13px !important;" +
                "            font-weight: 700;" +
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
                "        .black-color {" +
                "            color: #000000;" +
                "        }" +
                "        .padding-top {" +
                "            padding-top: 20px !important;" +
                "        }" +
                "        .empty-table {" +
                "            width: 0px !important;" +
                "            padding: 0px !important;" +
                "            margin-top: 20px !important;" +
                "        }" +
                "        .td-line {" +
                "            height: 100px;" +
                "            border-right: 1px solid darkgray;" +
                "            padding: 0px;" +
                "        }" +
                "        .text-left {" +
                "            text-align: left !important;" +
                "        }" +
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
                "        " +
                "        .text-right{" +
                "            text-align: right !important;" +
                "        }" +
                "        " +
                "        .total-balance-box tbody{" +
                "            font-size: 17px;" +
                "        }" +
                "        .font-14{" +
                "            font-size: 14px !important;" +
                "        }" +
                "        .report-date{" +
                "            font-size: 15px;" +
                "        }" +
                "        .text-right{" +
                "            text-align: right !important;" +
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
                "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " سٹیٹمنٹ</h2>");
        // The phone line appears only when phone is non-empty, cleaned the same way as in the
        // English report.
        if (phone != null && !phone.isEmpty()) {
            html.append("                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: jameelnoorinastaleeq;'>فون نمبر : ").append(phone.replace("+92","0").replace("+", "")).append("</p>");
        } else html.append("                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>");
        html.append("                <p class='gray-color' style='margin-top: 5px; font-family: jameelnoorinastaleeq;'>(").append(start).append(" - ").append(end).append(")</p>" +
                "            </div>" +
                "            <div class='total-balance-box'>" +
                "                <table style='width: 100%; padding: 0px;'>" +
                "                    <tr>" +
                "                        <td>" +
                "                            <table class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>موجودہ بیلنس</td>" +
                "                                </tr>");
        // The first summary box shows the last balance in fullList, dated today, like the English
        // running balance; it ignores the date filter and is 0 when fullList is empty.
        double balanceOfFirst = 0.0;
        if (fullList.size() > 0) {
            balanceOfFirst = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();
        }

        if (balanceOfFirst > 0) {
            html.append("                                <tr>" +
                            "                                    <td class='red-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balanceOfFirst))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(")
                    .append(name)
                    .append(" نے دینے ہیں)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +

                                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو ")
                    .append(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()))
                    .append(")</td>" +
                                    "                                </tr>");


        } else if (balanceOfFirst < 0) {
            html.append("                                <tr>" +
                            "                                    <td class='green-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balanceOfFirst)))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(")
                    .append(name)
                    .append(" نے لینے ہیں)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +

                                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو ")
                    .append(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()))
                    .append(")</td>" +
                                    "                                </tr>");


        } else {

            html.append("                                <tr>" +
                            "                                    <td class='zero-color balance-amount'>")
                    .append(MyApplication.currencySymbol).append("0")
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +

                                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو ")
                    .append(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()))
                    .append(")</td>" +
                                    "                                </tr>");


        }
        html.append("                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>بقایا</td>" +
                "                                </tr>");


        // Net balance from the last shown entry, dated at the range end or, with no range, today.
        double balanceOfLast = arrayList1.get(arrayList1.size() - 1).getTotal_after_each_transaction();
        if (balanceOfLast > 0) {
            html.append("                                <tr>" +
                            "                                    <td class='red-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balanceOfLast))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(")
                    .append(name)
                    .append(" نے دینے ہیں)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +

                                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.endDate))
                    .append(")</td>" +
                                    "                                </tr>");


        } else if (balanceOfLast < 0) {
            html.append("                                <tr>" +
                            "                                    <td class='green-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balanceOfLast)))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(")
                    .append(name)
                    .append(" نے لینے ہیں)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +

                                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.endDate))
                    .append(")</td>" +
                                    "                                </tr>");


        } else {

            html.append("                                <tr>" +
                            "                                    <td class='zero-color balance-amount'>")
                    .append(MyApplication.currencySymbol).append("0")
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +

                                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.endDate))
                    .append(")</td>" +
                                    "                                </tr>");


        }
        html.append("                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>ٹوٹل پیمنٹ</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='black-color balance-amount font-12'>");
        // As in finalPrint, repogave and repogot are copied as text into the payment and purchase
        // boxes; here the purchase box comes after the payment box so the row reads right to left.
        html.append(repogave.getText().toString()).append("</td>" + "                                </tr>" + "                            </table>" + "                        </td>" + "                        <td>" + "                            <table class='empty-table'>" + "                                <tr>" + "                                    <td class='td-line'></td>" + "                                </tr>" + "                            </table>" + "                        </td>" + "                        <td>" + "                            <table class='text-right' style='padding-bottom: 42px; padding-top: 0px'>" + "                                <tr>" + "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>ٹوٹل خرید</td>" + "                                </tr>" + "                                <tr>" + "                                    <td class='red-color balance-amount'>");
        html.append(repogot.getText().toString()).append("</td>" + "                                </tr>" + "                            </table>" + "                        </td>" + "                        <td>" + "                            <table class='empty-table'>" + "                                <tr>" + "                                    <td class='td-line'></td>" + "                                </tr>" + "                            </table>" + "                        </td>" + "                        <td>" + "                            <table class='text-right'>" + "                                <tr>" + "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>اوپننگ بیلنس</td>" + "                                </tr>");
        // Opening balance is the running total just before the first entry shown.
        int index = -1;
        // Same opening-balance lookup as finalPrint: find the first shown entry in fullList by
        // balance and date and take the previous entry's balance, keeping 0 for a match at index 0
        // or no match.
        for (int i = 0; i < fullList.size(); i++) {
            if (arrayList1.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction() && arrayList1.get(0).getDate().equals(fullList.get(i).getDate())) {
                index = i;
                break;
            }
        }

        double openingBalance = 0.0;
        if (index > 0) {
            openingBalance = fullList.get(index - 1).getTotal_after_each_transaction();
        }
        if (openingBalance > 0) {
            html.append("                                <tr>" +
                            "                                    <td class='red-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(openingBalance))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(")
                    .append(name)
                    .append(" نے دینے ہیں)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +

                                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList1.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate))
                    .append(")</td>" +
                                    "                                </tr>");


        } else if (openingBalance < 0) {
            html.append("                                <tr>" +
                            "                                    <td class='green-color balance-amount'>")
                    .append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(openingBalance)))
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(")
                    .append(name)
                    .append(" نے لینے ہیں)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +
                                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList1.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate))
                    .append(")</td>" +
                                    "                                </tr>");


        } else {

            html.append("                                <tr>" +
                            "                                    <td class='zero-color balance-amount'>")
                    .append(MyApplication.currencySymbol).append("0")
                    .append("</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                            "                                </tr>")
                    .append("                                <tr>" +
                                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو ")
                    .append(this.startDate.isEmpty() || this.endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList1.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate))
                    .append(")</td>" +
                                    "                                </tr>");


        }
        // The count line and the column headers are written in mirrored order, with balance first
        // in the markup and date last, so the date column ends up at the right edge.
        html.append("                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq;'>تعداد انٹریز (").append(tvSpinner.getText().toString().trim()).append(") : ").append(arrayList1.size()).append(" </p>" +
                        "            <table class='font-12 transaction-table'>" +
                        "                <thead class='heading'>" +
                        "                <tr>" +
                        "                    <th style='width: 21%; text-align: left; font-family: jameelnoorinastaleeq;'>بقایا</th>" +
                        "                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>پیمنٹ</th>" +
                        "                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>خرید</th>" +
                        "                    <th style='width: 28%; text-align: right; font-family: jameelnoorinastaleeq;'>تفصیلات</th>" +
                        "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>تاریخ</th>" +
                        "                </tr>" +
                        "                </thead>" +
                        "                <tbody class=''>" +
                        "                <tr class='text-center border-bottom'>");
        //opening balance
        if (openingBalance > 0) {
            // The opening row's cells are also mirrored: the balance cell comes first, then three
            // empty cells, and the start date last.
            html.append("                    <td class='amount-td border-right-zero' style='font-size: 11px;'> (<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: ").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(openingBalance)).append(" dr)</td>");


        } else if (openingBalance < 0) {
            html.append("                    <td class='amount-td border-right-zero' style='font-size: 11px;'>(<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: ").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(openingBalance))).append(" cr)</td>");

        } else {

            html.append("                    <td class='amount-td border-right-zero' style='font-size: 11px;'>(<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: ").append(MyApplication.currencySymbol).append("0)</td>");

        }

        html.append("                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" + "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" + "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" + "                    <td class='amount-td text-right  border-left-zero padding-left-ten font-10' style='font-size: 11px !important; font-family: jameelnoorinastaleeq;'>");

        String date;
        // The opening row's date is the range start, or the first shown entry's date when no range
        // is set.
        if (!this.startDate.isEmpty() && !this.endDate.isEmpty()) {
            date = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate);
        } else {
            date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList1.get(0).getDate());
        }

        html.append(date).append("</td>" + "                </tr>");

        String subAmount;
        // Each row writes balance, amount, sub-amount, details and date in that order, the reverse
        // of the English row, so every cell lines up under the mirrored headers.
        for (int i = 0; i < arrayList1.size(); i++) {
            CommonModel item = arrayList1.get(i);

            //Date
            String dateFrom = item.getDate();
            dateFrom = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", dateFrom);

            String amount = item.getAmount();
            subAmount = item.getSubamount();
            String notes = item.getNotes();
            String bill = item.getBill();

            // The bill number goes on a new line after the notes when notes exist, as in the
            // English rows.
            if (bill != null && !bill.isEmpty()) {
                if (notes != null && !notes.isEmpty()) {
                    bill = "<br>Bill No. " + bill;
                } else {
                    bill = "Bill No. " + bill;
                }
            }

            //Table Row
            html.append("                <tr class='text-center border-bottom'>");

            //Balance
            double balance = item.getTotal_after_each_transaction();
            // Same sign rule as the English rows: dr for positive, cr with the absolute value for
            // negative, and a plain 0 otherwise.
            if (balance > 0) {
                html.append("                    <td class='amount-td red-color'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance)).append(" dr</td>");

            } else if (balance < 0) {
                html.append("                    <td class='amount-td green-color'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance))).append(" cr</td>");

            } else {
                html.append("                    <td class='amount-td zero-color'>").append(MyApplication.currencySymbol).append("0</td>");

            }

            //Amount
            if ((amount != null && !amount.equals("0") && !amount.equals("0.0"))) {
                double storedAmount = Double.parseDouble(amount);
                html.append("                    <td class='amount-td color-red'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(storedAmount)).append("</td>");

            } else {
                html.append("                    <td class='amount-td color-red'></td>");

            }

            //Subtractable Amount
            if ((subAmount != null && !subAmount.equals("0") && !subAmount.equals("0.0"))) {
                double subtractableAmount = Double.parseDouble(subAmount);
                html.append("                    <td class='amount-td color-green'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(subtractableAmount)).append("</td>");

            } else {
                html.append("                    <td class='amount-td color-green'></td>");

            }
            html.append("                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important;'>").append(notes).append(bill).append("                    </td>" + "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important;'>").append(dateFrom).append("</td>" + "                </tr>");

        }
        // The grand total row is mirrored as well: net balance first, then the two on-screen
        // totals, and the label last.
        html.append("                </tbody>" + "            </table>" + "            <table class='font-12 transaction-table grand-total'>" + "                <thead>" + "                <tr style='background-color: #f0f2f5;'>");
        if (balanceOfLast > 0) {
            html.append("                    <th style='width: 21%; text-align: left; font-weight: 300;'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balanceOfLast)).append(" dr</th>");

        } else if (balanceOfLast < 0) {
            html.append("                    <th style='width: 21%; text-align: left; font-weight: 300;'>").append(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balanceOfLast))).append(" cr</th>");

        } else {
            html.append("                    <th style='width: 21%; text-align: left; font-weight: 300;'>").append(MyApplication.currencySymbol).append("0</th>");

        }

        html.append("                    <th style='width: 18%; text-align: left; font-weight: 300'>");
        html.append(repogave.getText().toString()).append("</th>" + "                    <th style='width: 20%; text-align: left; font-weight: 300'>");
        html.append(repogot.getText().toString()).append("</th>" + "                    <th style='width: 41%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>گرینڈ ٹوٹل</th>" + "                </tr>" + "                </thead>" + "            </table>" + "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> ");
        // Closing markup mirrors the English one: the report time, the tfoot spacer, then a header
        // with business name, phone and logo, and a footer whose install link reads the same
        // smsLink preference and fallback.
        html.append(currentDate).append(" : تاریخ رپورٹ </p>" + "        </td>" + "    </tr>" + "    </tbody>" + "    <tfoot>" + "    <tr>" + "        <td>" + "            <div class='footer-space'>&nbsp;</div>" + "        </td>" + "    </tr>" + "    </tfoot>" + "</table>" + "<div class='header' >" + "<div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" + "        <span style='word-break: break-word; float: right; margin-top: 3px; font-family: jameelnoorinastaleeq;'>").append(appName).append(" ").append(business_phone)
                .append(" </span>" + "        <a class='app-link' href='").append(SharedPreferenceClass.getValue("smsLink", "https://ledgerly.example/install")).append("'>" + "            <img src='image/logo.png'' style='width: 100px;'>" + "        </a>" + "    </div>" + "</div>" + "" + "<div class='footer' style='margin-top: 10px' >" + "    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>" + "        <p style='float: right;  margin: 0px; margin-top: -4px; font-family: jameelnoorinastaleeq;'> لیجرلی استعمال کرنا شروع کریں <a href='").append(SharedPreferenceClass.getValue("smsLink", "https://ledgerly.example/install")).append("' class='install-btn' style='font-family: jameelnoorinastaleeq;'>انسٹال</a></p>" + "        <a class='call-btn'  href='tel:+92300000000' style='font-family: jameelnoorinastaleeq;'>  +92 300 000 0000 : ہیلپ<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>" + "    </div>" + "</div>" + "</body>" + "</html>");

        return html.toString();
    }

}
