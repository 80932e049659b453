/*
 * Shows the stock ledger of one item and exports it as a PDF. Rows come from MyApplication.DA and
 * land in fullList, either on MyApplication.executorService through GetDataOnExecutor or
 * synchronously in onResume. LoadData and loadDateWiseData copy the subset that matches the in/out
 * filter and the optional date range into arrayList. loadtopData then reverses that list, mirrors
 * it into recyclerList for ItemLedgerReportAdapter, refreshes the totals and reapplies any search
 * text. The spinner, the date pickers and the All/In/Out buttons set startDate, endDate or filter
 * and rerun part of that chain, so nothing appears until fullList is loaded. Export checks the
 * list size and storage permission, runs an ad through AdManagerPDF, then builds English or Urdu
 * HTML from arrayList, either on the executor for makePDF or in a WebView that is printed to a PDF
 * file.
 */
package com.eldetec.digikhata.activity.inventory;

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
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.inventory.adapters.ItemLedgerReportAdapter;
import com.eldetec.digikhata.adapter.SpinnerAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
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

/**
 * State is shared across the UI thread and, on the background path, the executor thread. fullList
 * is replaced only on the main thread. arrayList is reversed in place by both loadtopData and the
 * HTML builders, so its order at any moment depends on which of them ran last.
 */
public class ItemLedgerReportActivity extends ParentClass {
    /**
     * startDate and endDate hold "yyyy-MM-dd" strings, and an empty string means that bound is
     * unset. Range filtering, the range heading in the PDF and the preset label in findDateFilter
     * all require both to be non-empty. With only one set, the code treats the report as
     * unbounded. sId comes from the "cId" extra and keys both item-report queries, and name is
     * used in the screen title and the PDF heading.
     */
    public String startDate = "", endDate = "",name,sId;
    public String stock = "";
    /**
     * Holds one of "all", "in" or "out", set by the three buttons. "in" keeps entries whose
     * stock-in quantity is above zero and "out" keeps those whose stock-out quantity is above
     * zero. LoadData and loadDateWiseData treat any other value like "all".
     */
    public String filter = "all";
    /**
     * Rebuilt from fullList on every filter change. loadtopData reverses it in place, and the
     * print builders reverse it again while they run and restore it before returning.
     */
    public ArrayList<CommonModel> arrayList;
    LinearLayout linearNO;
    /**
     * Created once in onCreate and reused for every export. createWebPrintJob dismisses it on the
     * WebView path, and on the background path it is passed on to makePDF and reportProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Replaced wholesale on the main thread by GetDataOnExecutor or in onResume. Its items
     * are the same objects as in arrayList, so a setter called on an item is seen through both
     * lists.
     */
    private ArrayList<CommonModel> fullList;
    private Spinner spinner;
    private TextView repoTotal;
    /**
     * dayText and monthText are scratch fields that each date listener overwrites with zero-padded
     * parts before assembling a "yyyy-MM-dd" string. mYear, mMonth and mDay carry the day a picker
     * opens on.
     */
    private String dayText, monthText;
    private int mYear, mMonth, mDay;
    /**
     * Quantity difference, total stock in minus total stock out, from the last
     * calculateReportBalances run. That method resets it to zero at its start, so an empty list
     * leaves it at zero.
     */
    private double bal = 0;
    private TextView txDateStart, txDateEnd;
    /**
     * Lock is raised by onTrimMemory when a passcode or fingerprint lock is enabled, and consumed
     * by onResume. isPrint records whether the last granted export was a print (true) or a save
     * (false), and is passed to makePDF on the background path.
     */
    private boolean Minimize = true, Lock = false, isPrint = false;
    private TextView tvGave, tvGot;
    private RecyclerView recyclerView;
    private ItemLedgerReportAdapter adapter;
    /**
     * The list instance handed to ItemLedgerReportAdapter. loadtopData refills it with clear and
     * addAll rather than reassigning it, so the adapter keeps seeing the same object. The sort
     * toggle reverses it in place without touching arrayList.
     */
    private ArrayList<CommonModel> recyclerList;
    private EditText etSearch,etHidden;
    /**
     * Static, so it is shared by every instance of this screen. onDestroy resets it. While it is
     * true, loadtopData reapplies the search box text to each freshly loaded list.
     */
    private static boolean searchEnabled;
    private ImageView ivClear;
    private TextView tvBalance,tvSpinner;
    private RelativeLayout rlSorting;
    /**
     * True when recyclerList is shown in the opposite order to arrayList. The sort row flips it,
     * and loadtopData reads it so a reload keeps the chosen direction.
     */
    private boolean isSorted = false;
    private ImageView ivSortArrow,ivSearch;
    private Button btnAll, btnIn, btnOut;
    private LinearLayout linearProgress;
    private ImageButton ibPrint;
    /**
     * Label handed to ReportsFiltersBottomSheet when the filter row is tapped. findDateFilter sets
     * it to "All", "Single Day", "Last Week", "This Month", "Last Month" or "Date Range" after
     * every reload.
     */
    private String reportFilter="All";

    /**
     * Preset range bounds, computed once in onCreate as "yyyy-MM-dd" strings. findDateFilter
     * recognises a preset purely by string equality against startDate and endDate, so these must
     * be built in the same format as the dates the pickers and spinner produce.
     */
    private String
            lastWeekFirstDate = "", lastWeekLastDate = "",
            thisMonthFirstDate = "", thisMonthLastDate = "",
            lastMonthFirstDate = "", lastMonthLastDate = "";

    /**
     * The same code is passed to ActivityCompat.requestPermissions by both export handlers and
     * matched in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * The single storage permission both export handlers check through hasPermissions before
     * running an ad and building the PDF.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Written by the executor thread in pdfOnBackground and read by the runnable that thread posts
     * to the main looper. It is reset to empty at the start of each background export.
     */
    private String pdfHtml = "";
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code decides the title text and text direction below and is also handed to
        // SpinnerAdapter.
        String lang = loadLanguage();
        setContentView(R.layout.activity_business_items_report);
        // Assigned before any query runs. GetDataOnExecutor, the synchronous load in onResume and
        // both HTML builders all go through MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // The "cId" extra becomes sId, the item key passed to getItemsReportBG and getItemsReport.
        sId = intent.getStringExtra("cId");
        // Setting the flag here makes the first onResume, when loadDataOnBG is on, start
        // GetDataOnExecutor. onResume clears it before starting the load.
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
        tvBalance=findViewById(R.id.tvBalance);
        tvSpinner = findViewById(R.id.tvSpinner);
        rlSorting = findViewById(R.id.rlSorting);
        ivSortArrow = findViewById(R.id.ivSortArrow);
        ivSearch = findViewById(R.id.ivSearch);
        btnAll = findViewById(R.id.btnAll);
        btnIn = findViewById(R.id.btnIn);
        btnOut = findViewById(R.id.btnOut);
        linearProgress = findViewById(R.id.linearProgress);
        ibPrint = findViewById(R.id.ibPrint);
        try{
            String str="";
            TextView  txtTop = findViewById(R.id.txtTop);
            // ur, ps, fa and sd get right-to-left direction and every other code gets
            // left-to-right. The "as" branch below therefore applies LTR even though it also calls
            // setTextDirection.
            int id = lang.equals("ur")||lang.equals("ps")||lang.equals("fa")||lang.equals("sd")?View.TEXT_DIRECTION_RTL:View.TEXT_DIRECTION_LTR;
            // ur, sd, fa and ps share the same Urdu-script title, "as" gets a Latin-script one,
            // and any other code falls to the English "Report of" form. The English branch leaves
            // the layout's text direction as it is.
            if (lang.equals("ur")){
                str=name+" کی رپورٹ ";
                txtTop.setTextDirection(id);
            }else if (lang.equals("as")){
                str=name+" ki report";
                txtTop.setTextDirection(id);
            }
            else if (lang.equals("sd")){
                str=name+" کی رپورٹ ";
                txtTop.setTextDirection(id);
            }
            else if (lang.equals("fa")){
                str=name+" کی رپورٹ ";
                txtTop.setTextDirection(id);
            }
            else if (lang.equals("ps")){
                str=name+" کی رپورٹ ";
                txtTop.setTextDirection(id);
            }
            else{
                str="Report of "+name;
            }
            txtTop.setText(str);
        }catch (Exception e){
            e.printStackTrace();
        }
        // All three lists start empty and non-null, so the filters, the sort toggle and
        // loadtopData can run before the first load finishes without a null check.
        arrayList=new ArrayList<>();
        fullList=new ArrayList<>();
        recyclerList = new ArrayList<>();

        // Not cancelable, so the user cannot dismiss it while HTML is being built. On the WebView
        // path createWebPrintJob closes it, and on the background path it is handed on to makePDF.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // A vertical WrapContentLinearLayoutManager backs the ledger list.
        RecyclerView.LayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // Index 0 is an empty placeholder. onItemSelected acts only on 1 to 4 and then returns the
        // selection to 0, so picking the same preset twice still fires a new selection event.
        String[] PersonType = new String[]{
                "",
                getString(R.string.All),
                getString(R.string.LastW),
                getString(R.string.LastM),
                getString(R.string.SingleD)
        };
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, PersonType);
        // The list is shown through SpinnerAdapter with the current language code.
        SpinnerAdapter dataAdapter = new SpinnerAdapter(this, PersonType,lang);
        spinner.setAdapter(dataAdapter);
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the filter row opens ReportsFiltersBottomSheet with the current
                // reportFilter label rather than the spinner itself.
                ReportsFiltersBottomSheet bottomSheet = new ReportsFiltersBottomSheet(ItemLedgerReportActivity.this,reportFilter);
                bottomSheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });
        // The back button only finishes the activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The start and end date labels each open their own picker. Each picker reloads the list
        // as soon as a date is chosen.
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
        tvGave = findViewById(R.id.repoggave);
        tvGot = findViewById(R.id.repoggot);
        // The report row and the print button share ItemLedgerClickListener and differ only in the
        // kind argument, 0 for the row and 1 for the button.
        linearReport.setOnClickListener(new ItemLedgerClickListener(this,0));
        ibPrint.setOnClickListener(new ItemLedgerClickListener(this,1));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // "All" clears both date bounds, copies every entry of fullList into arrayList and
                // goes straight to loadtopData. LoadData and loadDateWiseData are bypassed here.
                if (i == 1) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.All));
                    txDateStart.setText(getString(R.string.start));
                    txDateEnd.setText(getString(R.string.end));
                    arrayList.clear();
                    arrayList.addAll(fullList);
                    loadtopData();
                }
                // "Last week" is found from the Monday of the current Monday-first week. Eight
                // days back lands on the Sunday of the week before last, and six days later is
                // that week's Saturday. That Sunday-to-Saturday span becomes the inclusive range.
                if (i == 2) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastW));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                    // Adding to DAY_OF_WEEK moves the calendar by whole days, the same as adding
                    // to DATE, so -8 crosses into the week before last.
                    calendar.add(Calendar.DAY_OF_WEEK, -7 - 1);
                    // Both bounds are kept in "yyyy-MM-dd" so loadDateWiseData can parse them and
                    // findDateFilter can compare them with the precomputed preset strings.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = sdf.format(calendar.getTime());
                    calendar.add(Calendar.DATE, 6);
                    endDate = sdf.format(calendar.getTime());
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();
                }
                // "Last month" steps back one month and pins the day to 1 for the start.
                // getActualMaximum then gives that month's real length for the end. A run in any
                // day of March yields February 1 to February 28 or 29.
                if (i == 3) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, -1);
                    calendar.set(Calendar.DAY_OF_MONTH, 1);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = sdf.format(calendar.getTime());
                    // getActualMaximum answers for the month the calendar currently holds, which
                    // was set just above, so months of 28, 29, 30 and 31 days all end correctly.
                    calendar.set(Calendar.DATE, calendar.getActualMaximum(calendar.DATE));
                    endDate = sdf.format(calendar.getTime());
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();
                }
                // Both bounds are cleared before the picker opens. The list is not rebuilt until a
                // day is picked, at which point singleDate sets both bounds to that day.
                if (i == 4) {
                    startDate = "";
                    endDate = "";
                    singleDate();
                }
                // Hiding the spinner and resetting it to the blank index 0 runs after every
                // branch, including the i == 0 event that setSelection itself triggers.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Each of the three buttons sets filter, paints itself with the orange style and the other
        // two gray, then calls LoadData. LoadData keeps any date range already chosen.
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter = "all";
                btnAll.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
                btnAll.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                btnIn.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnIn.setTextColor(getResources().getColor(R.color.gary));
                btnOut.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnOut.setTextColor(getResources().getColor(R.color.gary));
                // LoadData routes to loadDateWiseData when both dates are set, so the new filter
                // is applied inside the current range.
                LoadData();
            }
        });
        btnIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter = "in";
                btnAll.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnAll.setTextColor(getResources().getColor(R.color.gary));
                btnIn.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
                btnIn.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                btnOut.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnOut.setTextColor(getResources().getColor(R.color.gary));
                LoadData();
            }
        });
        btnOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filter = "out";
                btnAll.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnAll.setTextColor(getResources().getColor(R.color.gary));
                btnIn.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnIn.setTextColor(getResources().getColor(R.color.gary));
                btnOut.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
                btnOut.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                LoadData();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter stays null until loadtopData or the sort toggle creates it, so
                // typing before the first load filters nothing.
                if (adapter!=null) {
                    adapter.getFilter().filter(s);
                }
                // searchEnabled only turns on here for non-empty text. Clearing the box by typing
                // leaves it true until ivClear or onDestroy resets it.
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
            public void onClick(View view) {

                // The search icon moves focus to the search box and asks the input method manager
                // to show the keyboard for it.
                etSearch.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // requireNonNull turns a missing input method service into a
                    // NullPointerException, which the catch swallows, so the tap then only moves
                    // focus.
                    Objects.requireNonNull(imm)
                            .showSoftInput(etSearch, 0);
                } catch (NullPointerException e) {
                    e.getMessage();
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is cleared before setText(""), which fires onTextChanged. That callback
                // runs the adapter filter with an empty query and, seeing length 0, leaves the
                // flag off.
                searchEnabled = false;
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                etSearch.clearFocus();
                // Focus moves to the hidden field so the search box loses it, and that field's
                // window token is used to hide the keyboard.
                etHidden.requestFocus();

                try {
                    InputMethodManager imm = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm)
                            .hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.getMessage();
                }
            }
        });

        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reversing needs at least two rows. Only recyclerList is reversed here, so
                // arrayList, which drives the totals and the PDF, keeps its order.
                if (recyclerList.size() > 1) {
                    Collections.reverse(recyclerList);
                    // The adapter may not exist yet if the sort row is tapped before the first
                    // load, so it is created around recyclerList here in that case.
                    if (adapter == null) {
                        adapter = new ItemLedgerReportAdapter(ItemLedgerReportActivity.this, recyclerList);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    // The arrow shows the current direction, and isSorted is what loadtopData
                    // reads to keep that direction across reloads.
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

        // The preset bounds are worked out once, when the screen opens, for findDateFilter to
        // match against. The last-week start repeats the spinner's calculation, giving the same
        // Sunday start as the spinner's "Last week" choice.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DAY_OF_WEEK, -7 - 1);
        lastWeekFirstDate = sdf.format(calendar.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(calendar, Calendar.DATE, 6, sdf);

        // This-month bounds use the same yyyy-MM-dd formatter, so a range equal to them is
        // labelled "This Month" by findDateFilter.
        Calendar tFDCal = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DAY_OF_MONTH, 1);
        thisMonthFirstDate = sdf.format(tFDCal.getTime());
        thisMonthLastDate = ViewUtils.formatActualMaximum(tFDCal, Calendar.DAY_OF_MONTH, Calendar.DATE, sdf);

        // Last-month bounds are built the same way with a -1 month offset, matching the span the
        // spinner's "Last month" choice produces.
        Calendar lMFDCal = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DAY_OF_MONTH, 1);
        lastMonthFirstDate = sdf.format(lMFDCal.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(lMFDCal, Calendar.DAY_OF_MONTH, Calendar.DATE, sdf);

        // The banner is requested only when checkAdsCriteria allows it, into the adContainer view
        // with the item-report banner id.
        if (checkAdsCriteria()) {
            ViewGroup adContainer = findViewById(R.id.adContainer);
            String bannerID = getString(R.string.item_report_banner_ad);
            AdManager.loadBannerAd(this, adContainer, bannerID);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // searchEnabled is static, so it is reset here to keep the next instance of this screen
        // from starting with search considered active.
        searchEnabled = false;
    }

    /**
     * Loads the item's ledger on MyApplication.executorService and shows linearProgress while it
     * runs. Once the cursor is closed it hands back to the main thread for LoadData. The rows are
     * collected into a new list on the worker thread, which replaces fullList on the main thread
     * just before LoadData runs.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // balance is the running money total and totalSr the running stock quantity. Both
                // start at zero for each load and accumulate in cursor order.
                double balance = 0.0;
                final ArrayList<CommonModel> loadedList = new ArrayList<>();
                double totalSr = 0;
                Cursor data = MyApplication.DA.getItemsReportBG(sId);
                // An empty cursor skips the loop, and the empty loadedList is still handed to the
                // main thread, where LoadData shows the no-data view.
                if (data.getCount() > 0) {
                    // trxPath remembers the last non-empty local_path seen. Rows with an empty
                    // path never change it.
                    String trxPath = "";
                    while (data.moveToNext()) {
                        CommonModel commonModel = new CommonModel();
                        commonModel.setId(data.getString(data.getColumnIndexOrThrow("id")));
                        commonModel.setDate(data.getString(data.getColumnIndexOrThrow("entryDate")));
                        // The stockOUT and stockIN columns are stored as strings here and read
                        // again as doubles below. The doubles decide direction and feed every
                        // total.
                        commonModel.setAmount(data.getString(data.getColumnIndexOrThrow("stockOUT")));
                        commonModel.setSubamount(data.getString(data.getColumnIndexOrThrow("stockIN")));
                        commonModel.setName(data.getString(data.getColumnIndexOrThrow("name")));
                        commonModel.setCurrency(data.getString(data.getColumnIndexOrThrow("unit")));
                        commonModel.setBusiness_id(data.getString(data.getColumnIndexOrThrow("bId")));
                        commonModel.setLocal_path(data.getString(data.getColumnIndexOrThrow("local_path")));
                        commonModel.setStorage_path(data.getString(data.getColumnIndexOrThrow("storage_path")));
                        // unitPrice is printed as the rate column of the PDF.
                        commonModel.setUnitPrice(data.getDouble(data.getColumnIndexOrThrow("unitPrice")));
                        // The image count starts at zero for every row.
                        commonModel.setImageCount(0);
                        // The amount and subamount columns are the money values of an outgoing and
                        // an incoming entry. The totals and the PDF amount column use these, not
                        // the quantities.
                        commonModel.setLong_amount(data.getDouble(data.getColumnIndexOrThrow("amount")));
                        commonModel.setLong_subAmount(data.getDouble(data.getColumnIndexOrThrow("subamount")));
                        double dAmount = data.getDouble(data.getColumnIndexOrThrow("stockOUT"));
                        commonModel.setdAmount(dAmount);
                        double dSubAmount = data.getDouble(data.getColumnIndexOrThrow("stockIN"));
                        commonModel.setdSubAmount(dSubAmount);

                        // Snapshot of the running quantity before this row, from which the
                        // after-row figure is derived.
                        double newDSRBalance = totalSr;

                        // A positive stock-out quantity marks the row as outgoing, so its amount
                        // is subtracted and stored as the item amount. Any other row adds its
                        // subamount. Rows of out 2 at 200 and then in 5 at 500 give balances -200
                        // and 300.
                        if (dAmount>0){
                            balance = (balance - data.getDouble(data.getColumnIndexOrThrow("amount")));
                            commonModel.setItemAmount(data.getDouble(data.getColumnIndexOrThrow("amount")));
                        } else {
                            balance = (balance + data.getDouble(data.getColumnIndexOrThrow("subamount")));
                            commonModel.setItemAmount(data.getDouble(data.getColumnIndexOrThrow("subamount")));
                        }

                        // Running stock after this row: previous total minus quantity out plus
                        // quantity in. For out 2 then in 5 this gives -2 and then 3. totalSr is
                        // set to the same figure so the next row continues from it.
                        double dsrBalance =  (newDSRBalance - dAmount + dSubAmount);
                        commonModel.setTotal_after_each_transaction(dsrBalance);

                        totalSr = newDSRBalance - dAmount + dSubAmount;
                        commonModel.setLong_balance(balance);
                        // details may carry the "_bill_" marker. Text before it becomes the notes
                        // and text after it the bill number. With no marker the whole text is
                        // notes and the bill is empty.
                        String details = data.getString(data.getColumnIndexOrThrow("details"));
                        if (details != null && !details.isEmpty()) {
                            if (details.contains("_bill_")) {
                                // With the marker at the start, replace removes every occurrence.
                                // "_bill_42" gives empty notes and bill "42".
                                if (details.startsWith("_bill_")) {
                                    commonModel.setNotes("");
                                    commonModel.setBill(details.replace("_bill_", ""));
                                } else {
                                    try {
                                        // "abc_bill_42" splits into notes "abc" and bill "42".
                                        // "abc_bill_" splits into just "abc" because trailing
                                        // empty strings are dropped, so the else branch gives
                                        // notes "abc" and an empty bill. With more than one
                                        // marker, only the first two parts are kept.
                                        String[] parts = details.split("_bill_");
                                        if (parts.length > 1) {
                                            commonModel.setNotes(parts[0]);
                                            commonModel.setBill(parts[1]);
                                        } else {
                                            commonModel.setNotes(details.replace("_bill_", ""));
                                            commonModel.setBill("");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else {
                                commonModel.setNotes(details);
                                commonModel.setBill("");
                            }
                        } else {
                            commonModel.setNotes("");
                            commonModel.setBill("");
                        }
                        // Consecutive rows sharing a non-empty local_path are collapsed to the
                        // first one. Paths A, A, empty, A keep the first A, drop the second, keep
                        // the empty-path row, and drop the last A because trxPath is still A. Rows
                        // with no path are always kept.
                        String local_path = data.getString(data.getColumnIndexOrThrow("local_path"));
                        if (local_path != null && !local_path.isEmpty()){
                            if (!local_path.equals(trxPath)){
                                try {
                                    // For paths containing "/Transactions/", the part before it is
                                    // looked up through getClientNameFromTrxFbId and stored as the
                                    // owner, which the PDF prints under the details. A lookup
                                    // failure is printed and the row is still added.
                                    if (local_path.contains("Transactions")){
                                        String owner = local_path.split("/Transactions/")[0];
                                        String clientName = MyApplication.DA.getClientNameFromTrxFbId(owner);
                                        commonModel.setOwner(clientName);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                loadedList.add(commonModel);
                            }
                            trxPath = local_path;
                        }else {
                            loadedList.add(commonModel);
                        }
                    }
                }
                // The cursor is closed on the worker thread before the hand-off, so the main
                // thread never touches it.
                data.close();

                // fullList is swapped only on the main thread. The filters and the adapter
                // therefore never see a list that is still being filled.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fullList = loadedList;
                        LoadData();
                        linearProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    private void doWebViewPrint() {
        // The dialog is shown before the HTML is loaded. createWebPrintJob is responsible for
        // dismissing it, either on its delayed runnable or on failure.
        progressDialog.show();
        // The WebView is never attached to a layout. It only renders the HTML so that its print
        // adapter can produce the document.
        WebView webView = new WebView(getApplicationContext());
        String language = SharedPreferenceClass.getValue("language","");
        // Print output is created from onPageFinished, so the adapter captures the page only after
        // the HTML has loaded.
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle any navigation itself rather than
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        });
        // Any stored language code containing "ur" gets the mirrored Urdu HTML; every other code
        // gets the English one.
        if (language.contains("ur")){
            // The asset base URL lets the relative url('fonts/roboto.ttf') in the HTML resolve to
            // the app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        }else{
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }

    }

    private void createWebPrintJob(WebView webView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            // A4 page at 600 dpi with no minimum margins. The HTML's own padding and its header
            // and footer spacers provide the page margins.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            File directoryDocs;

            String directory = Environment.DIRECTORY_DOCUMENTS;
            // The PDF goes to the app-specific Documents directory under getExternalFilesDir,
            // which is created if missing.
            directoryDocs = new File(getExternalFilesDir(directory) + "/");

            if (!directoryDocs.exists()) {
                directoryDocs.mkdirs();
            }

            // pdfPrint receives the attributes and the WebView's print adapter. printNew is given
            // the target directory, the file name and the cache path.
            pdfPrint printPDF = new pdfPrint(attributes, this);
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            // The millisecond timestamp gives each export its own name. The one-element final
            // array lets the delayed runnable read the name.
            final String[] fileName = {"Item_Report_" + String.valueOf(System.currentTimeMillis()) + ".pdf"};
            printPDF.printNew(printAdapter, directoryDocs, fileName[0], getCacheDir().getPath());


            // The Handler binds to the looper of the calling thread, which here is the main thread
            // running onPageFinished. Preview is scheduled 3000 ms after printNew is called, and
            // that delay is the only thing in this method ordering the preview after the write.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The path is rebuilt from the same directory and name passed to printNew,
                        // and handed to previewPdf.
                        File newFile = new File(directoryDocs.getAbsolutePath() , fileName[0]);
                        previewPdf(getApplicationContext(), newFile);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);

        } catch (Exception e) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private String finalPrint() {
        // The locals hold the display form "dd MMM yy" and shadow the fields, which are reached
        // through this. below.
        String endDate=null,startDate=null;

        // Reverses arrayList in place, undoing the reversal applied by loadtopData. Element 0 is
        // then the first entry as loaded, and rows print in that order. The previous order is
        // restored before the method returns.
        Collections.reverse(arrayList);

        // With both bounds set, the heading shows the chosen range. Otherwise it runs from the
        // first entry to the current date and time.
        if (!this.startDate.isEmpty() && !this.endDate.isEmpty()) {
            endDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.endDate);
            startDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate);
        } else {
            endDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            // After the reversal, element 0 is the first entry as loaded. get(0) needs a non-empty
            // list, which both export handlers check before starting.
            startDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList.get(0).getDate());
        }

        String username = SharedPreferenceClass.getValue("username","");
        // The generation time is formatted with Locale.US so the footer reads the same regardless
        // of the device language.
        String time = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String localPhone = SharedPreferenceClass.getValue("phone", "");
        // The business phone wins when it is non-empty; otherwise the phone saved in preferences
        // is used.
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        String phoneNumber = (businessPhone != null && !businessPhone.isEmpty()) ? businessPhone : localPhone;
        // Every non-digit is removed, then a leading 92 becomes 0. "+92 12-34" becomes "921234"
        // and then "01234".
        phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
        String number = phoneNumber;
        if (number.startsWith("92")) {
            String modifiedPhoneNumber = number.replaceFirst("92", "0");
            number = modifiedPhoneNumber;
        }
        String phone = number;

        // Totals are taken over the whole arrayList. Quantity in and out come from the stock-in
        // and stock-out figures, and amount in and out from subamount and amount. Rows of in 5 at
        // 500 and out 2 at 200 give quantity 5 and 2 and amounts 500 and 200.
        double totalAmountIn = 0.0;
        double totalAmountOut = 0.0;
        double totalQtyIn = 0.0;
        double totalQtyOut = 0.0;
        for (int i = 0; i < arrayList.size(); i++) {
            CommonModel commonModel = arrayList.get(i);
            double dSubAmount = commonModel.getdSubAmount();
            double dAmount = commonModel.getdAmount();
            double amount = commonModel.getLong_amount();
            double sub_amount = commonModel.getLong_subAmount();
            totalQtyIn += dSubAmount;
            totalQtyOut += dAmount;
            totalAmountIn += sub_amount;
            totalAmountOut += amount;
        }

        String body;
        // MyApplication.pdfBold chooses between two templates with the same summary and table
        // structure. The bold one sets roboto with weight 600 on each cell and adds a "#"
        // row-number column.
        if (MyApplication.pdfBold){
            body = "<html><head>" +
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
                    "                .install-btn {" +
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
                    "                <h2 style='margin: 0px; font-family: roboto;'>" + name + " Report</h2>" +
                    "                <p style='color: gray; font-family: roboto; font-weight:600 !important;'>" + "(" + startDate + " - " + endDate + ")" + "</p>" +
                    "            </div>" +
                    "            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Total Quantity IN</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyIn) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Total Quantity OUT</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyOut) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Closing Stock</td>" +
                    "                                </tr>";

            // Closing stock is quantity in minus quantity out. A positive value is shown green. A
            // negative value is shown red without its sign, so -3 prints as 3. Zero prints as a
            // red "0".
            double diff = totalQtyIn-totalQtyOut;
            if (diff>0){
                body += "                    <tr>" +
                        "                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(diff) + "</td>" +
                        "                    </tr>";
            }else if (diff<0){
                body += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(diff)) + "</td>" +
                        "                    </tr>";
            }else{
                body += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + "0" + "</td>" +
                        "                    </tr>";
            }

            body += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "<div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Total Amount IN</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>";
                    // Amount totals carry MyApplication.currencySymbol and are grouped with the US
                    // number format, so 12500 prints as 12,500 after the symbol.
                    body += MyApplication.currencySymbol+ NumberFormat.getNumberInstance(Locale.US).format(totalAmountIn);
                    body += "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Total Amount OUT</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>";
                    body += MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalAmountOut);
                    body += "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Balance</td>" +
                    "                                </tr>";
                    // The summary balance is amount in minus amount out, coloured like the closing
                    // stock. 500 in and 700 out prints the symbol followed by 200 in red.
                    double balance = totalAmountIn - totalAmountOut;
                    if (balance>0){
                        body += "                    <tr>" +
                                "                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(balance) + "</td>" +
                                "                    </tr>";
                    }else if (balance<0){
                        body += "                    <tr>" +
                                "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)) + "</td>" +
                                "                    </tr>";
                    }else{
                        body += "                    <tr>" +
                                "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol+"0" + "</td>" +
                                "                    </tr>";
                    }

                    body += "                            </table>" +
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
                    "                <tr>" +
                    "                    <th style='width: 6%; text-align: left;padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>#" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: left;padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Date" +
                    "                    </th>" +
                    "                    <th style='width: 18%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Item" +
                    "                    </th>" +
                    "                    <th style='width: 23%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Details" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Qty" +
                    "                    </th>" +
                    "                    <th style='width: 14%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Rate" +
                    "                    </th>" +
                    "                    <th style='width: 19%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Amount" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";


            // Rows are written in arrayList's current order. Because of the reversal above, that
            // is the order in which entries were loaded.
            for (int i = 0; i < arrayList.size(); i++) {
                CommonModel commonModel = arrayList.get(i);

                String itemName = commonModel.getName();
                double dSubAmount = commonModel.getdSubAmount();
                double dAmount = commonModel.getdAmount();
                double amount = commonModel.getLong_amount();
                double sub_amount = commonModel.getLong_subAmount();
                double unitPrice = commonModel.getUnitPrice();
                String notes = commonModel.getNotes();
                String owner =  commonModel.getOwner();

                // Row numbers are 1-based.
                String count = String.valueOf(i+1);

                // The details cell is notes followed by owner. With notes "abc", bill "42" and
                // owner X it reads "abc<br>Bill No. 42<br>X". With no notes, the bill line starts
                // the cell without a leading break. With no bill and no owner, owner takes the raw
                // bill value.
                String billNumber = commonModel.getBill();
                if (billNumber != null && !billNumber.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        billNumber = "<br>Bill No. " + billNumber;
                    } else {
                        billNumber = "Bill No. " + billNumber;
                    }
                    if (owner != null && !owner.isEmpty()) {
                        owner = billNumber + "<br>" + owner;
                    } else {
                        owner = billNumber;
                    }
                } else if (owner != null && !owner.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        owner = "<br>" + owner;
                    }
                } else {
                    owner = billNumber;
                }

                // The date cell reformats the stored "yyyy-MM-dd HH:mm:ss" value to "dd MMM yy".
                body += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 12px; font-family: roboto; font-weight:600 !important;'>" + count +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 12px; font-family: roboto; font-weight:600 !important;'>" + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", commonModel.getDate()) +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + itemName +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                        notes + owner +
                        "                    </td>";

                // An outgoing row fills the quantity, rate and amount cells on a red tint, using
                // stock-out and amount. The incoming branch below uses stock-in and subamount on a
                // green tint.
                if (dAmount > 0) {
                    body += "                                        <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(dAmount) +
                            "</td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(unitPrice) +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(amount) +
                            "                    </td>";
                } else if (dSubAmount > 0) {
                    // Reached only when stock-out is not positive and stock-in is, so a row with
                    // both positive prints as outgoing.
                    body += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(dSubAmount) +
                            "</td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(unitPrice) +
                            "</td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2 !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(sub_amount) +
                            "                    </td>";
                } else{
                    // A row with neither quantity positive gets two empty tinted cells in place of
                    // the three numeric cells.
                    body += "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-all;  background: #E5FFF2; font-family: roboto; font-weight:600 !important;'></td>" +
                            "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-all;  background: #FFEDED !important; font-family: roboto; font-weight:600 !important;'>" +
                            "                    </td>";
                }

                body += "                </tr>";

                // Progress is reported per row only when the build runs on the background path
                // started by pdfOnBackground.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }


            // The grand-total row prints signed differences, unlike the summary boxes. 5 in and 8
            // out shows -3 here.
            body += "                </tbody>" +
                    "            </table>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px; margin-top: 10px;'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 55%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>Grand Total" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyIn-totalQtyOut) +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalAmountIn-(totalAmountOut)) +
                    "                    </th>" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + time + "</p>" +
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

            // pdfHeaderFooter adds its own markup for the English layout after the main table.
            body += pdfHeaderFooter("en");


            body += "</body></html>";


        }else{
            // The plain template declares its face with the roboto file as well, and sets it as
            // the body font with a serif fallback, instead of styling each cell.
            body = "<html><head>" +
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
                    "                .install-btn {" +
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
                    "                <h2 style='margin: 0px; '>" + name + " Report</h2>" +
                    "                <p style='color: gray;  '>" + "(" + startDate + " - " + endDate + ")" + "</p>" +
                    "            </div>" +
                    "            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray;  '>Total Quantity IN</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900;  '>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyIn) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray;  '>Total Quantity OUT</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #F00000;  '>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyOut) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray;  '>Closing Stock</td>" +
                    "                                </tr>";

            // Same closing-stock rule as the bold template: green when positive, red absolute
            // value when negative, red "0" when equal.
            double diff = totalQtyIn-totalQtyOut;
            if (diff>0){
                body += "                    <tr>" +
                        "                        <td style='color: #009900;  '>" + NumberFormat.getNumberInstance(Locale.US).format(diff) + "</td>" +
                        "                    </tr>";
            }else if (diff<0){
                body += "                    <tr>" +
                        "                        <td style='color: #F00000;  '>" + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(diff)) + "</td>" +
                        "                    </tr>";
            }else{
                body += "                    <tr>" +
                        "                        <td style='color: #F00000;  '>" + "0" + "</td>" +
                        "                    </tr>";
            }

            body += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "<div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray;  '>Total Amount IN</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900;  '>";
            // The amount totals get the currency symbol and US grouping, as in the bold template.
            body += MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(totalAmountIn);

            body +=  "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray;  '>Total Amount OUT</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #F00000;  '>";

            body +=  MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(totalAmountOut);

            body +=  "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray;  '>Balance</td>" +
                    "                                </tr>";
            // Balance uses the same sign-to-colour rule as the bold template.
            double balance = totalAmountIn - totalAmountOut;
            if (balance>0){
                body += "                    <tr>" +
                        "                        <td style='color: #009900;  '>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(balance) + "</td>" +
                        "                    </tr>";
            }else if (balance<0){
                body += "                    <tr>" +
                        "                        <td style='color: #F00000;  '>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)) + "</td>" +
                        "                    </tr>";
            }else{
                body += "                    <tr>" +
                        "                        <td style='color: #F00000;  '>" + MyApplication.currencySymbol+"0" + "</td>" +
                        "                    </tr>";
            }


            body += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p style=' '>No. of Entries: " + arrayList.size() + " (" + tvSpinner.getText() + ")</p>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 10%; text-align: left;padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Date" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Item" +
                    "                    </th>" +
                    "                    <th style='width: 25%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Details" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Qty" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Rate" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Amount" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";


            // The plain table has no row-number column. Each row starts with the date, then item,
            // details and the three numeric cells.
            for (int i = 0; i < arrayList.size(); i++) {
                CommonModel commonModel = arrayList.get(i);

                String itemName = commonModel.getName();
                double dSubAmount = commonModel.getdSubAmount();
                double dAmount = commonModel.getdAmount();
                double amount = commonModel.getLong_amount();
                double sub_amount = commonModel.getLong_subAmount();
                double unitPrice = commonModel.getUnitPrice();
                String notes = commonModel.getNotes();
                String owner =  commonModel.getOwner();

                // The same notes, bill and owner combination as the bold rows, using the English
                // "Bill No." prefix.
                String billNumber = commonModel.getBill();
                if (billNumber != null && !billNumber.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        billNumber = "<br>Bill No. " + billNumber;
                    } else {
                        billNumber = "Bill No. " + billNumber;
                    }
                    if (owner != null && !owner.isEmpty()) {
                        owner = billNumber + "<br>" + owner;
                    } else {
                        owner = billNumber;
                    }
                } else if (owner != null && !owner.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        owner = "<br>" + owner;
                    }
                } else {
                    owner = billNumber;
                }

                body += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 12px;  '>" + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", commonModel.getDate()) +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px;  '>" + itemName +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important;  font-size: 14px;  '>" +
                        notes + owner +
                        "                    </td>";

                // Outgoing rows use stock-out and amount on a red tint. Incoming rows use stock-in
                // and subamount on a green tint.
                if (dAmount > 0) {
                    body += "                                        <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(dAmount) +
                            "</td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(unitPrice) +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(amount) +
                            "                    </td>";
                } else if (dSubAmount > 0) {
                    body += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(dSubAmount) +
                            "</td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(unitPrice) +
                            "</td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-word;  background: #E5FFF2 !important;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(sub_amount) +
                            "                    </td>";
                } else{
                    body += "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-all;  background: #E5FFF2;  '></td>" +
                            "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            text-align: right;" +
                            "            word-break: break-all;  background: #FFEDED !important;  '>" +
                            "                    </td>";
                }

                body += "                </tr>";

                // Progress is reported only on the background path, as in the bold loop.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            // Grand total shows signed quantity and amount differences in the closing table.
            body += "                </tbody>" +
                    "            </table>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px; margin-top: 10px;'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 55%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px;  '>Grand Total" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyIn-totalQtyOut) +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px;  '>" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(totalAmountIn-(totalAmountOut)) +
                    "                    </th>" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10' style=' '>Report Generated : " + time + "</p>" +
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


            // The header and footer markup is added in its English form.
            body += pdfHeaderFooter("en");

            body += "</body></html>";
        }

        // Reversing again restores the order loadtopData left, so the on-screen totals and a later
        // export see the same list.
        Collections.reverse(arrayList);

        return body;
    }

    /**
     * Rebuilds arrayList from fullList for the current filter and then refreshes the screen. When
     * both dates are set, it hands over to loadDateWiseData so the range applies as well.
     */
    public void LoadData() {
        // Only when both bounds are non-empty does the range path run. With one or none set, the
        // whole of fullList is filtered.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            loadDateWiseData();
        } else {
            // arrayList is cleared before refilling because loadtopData expects a freshly built
            // list each time.
            arrayList.clear();
            if (filter.equals("all")) {
                arrayList.addAll(fullList);
            } else if (filter.equals("in")) {
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getdSubAmount() > 0) {
                        arrayList.add(fullList.get(i));
                    }
                }
            } else if (filter.equals("out")) {
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getdAmount() > 0) {
                        arrayList.add(fullList.get(i));
                    }
                }
            } else {
                // An unexpected filter value falls back to the whole list.
                arrayList.addAll(fullList);
            }
            // The date labels go back to their placeholders because this branch runs without a
            // full range.
            txDateStart.setText(getString(R.string.start));
            txDateEnd.setText(getString(R.string.end));
            // loadtopData reverses, displays and totals the list just built.
            loadtopData();
        }
    }

    /**
     * Sums arrayList into the two header figures: the money balance into tvGave with the currency
     * symbol, and the quantity balance into tvGot without one. An empty list shows the no-data
     * view and zeros instead. Any exception is printed and leaves the views as they were.
     */
    public void calculateReportBalances(){
        try {

            // bal is reset before the check, so an empty list leaves it at zero.
            bal = 0;
            if (arrayList.size() > 0) {
                linearNO.setVisibility(View.GONE);
                // totalOUT and totalIn sum the stock quantities, and longTOut and longTIn sum the
                // money amounts.
                double totalOUT = 0, totalIn = 0, balance, longTOut = 0, longTIn = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    totalOUT = (totalOUT + arrayList.get(i).getdAmount());
                    totalIn = (totalIn + arrayList.get(i).getdSubAmount());
                    longTOut = (longTOut + arrayList.get(i).getLong_amount());
                    longTIn = (longTIn + arrayList.get(i).getLong_subAmount());
                }

                // bal is quantity in minus quantity out, and balance is amount in minus amount
                // out. In 5 at 500 and out 2 at 200 give bal 3 and balance 300.
                bal = (totalIn - totalOUT);
                balance = (longTIn - longTOut);

                String balStr;
                // A positive balance is green. A negative one is red without its sign. Zero is a
                // red symbol followed by "0".
                if (balance > 0) {
                    balStr = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance);
                    tvGave.setTextColor(Color.parseColor("#009900"));
                } else if (balance < 0) {
                    balStr = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance));
                    tvGave.setTextColor(Color.parseColor("#F00000"));
                } else {
                    balStr = MyApplication.currencySymbol + "0";
                    tvGave.setTextColor(Color.parseColor("#F00000"));
                }
                tvGave.setText(balStr);

                String gotStr;
                // The quantity balance follows the same colour rule without a currency symbol, so
                // -3 shows as a red 3.
                if (bal > 0) {
                    gotStr = NumberFormat.getNumberInstance(Locale.US).format(bal);
                    tvGot.setTextColor(Color.parseColor("#009900"));
                } else if (bal < 0) {
                    gotStr = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal));
                    tvGot.setTextColor(Color.parseColor("#F00000"));
                }else {
                    gotStr = "0";
                    tvGot.setTextColor(Color.parseColor("#F00000"));
                }
                tvGot.setText(gotStr);

            } else {
                // With no rows, the no-data view appears and all three figures read "0". tvBalance
                // is only updated in this branch.
                linearNO.setVisibility(View.VISIBLE);
                tvGot.setTextColor(Color.parseColor("#F00000"));
                tvGave.setTextColor(Color.parseColor("#F00000"));
                tvGot.setText("0");
                tvGave.setText("0");
                tvBalance.setText("0");
                tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            }
            // The entry count shown is the size of the filtered arrayList.
            repoTotal.setText(String.valueOf(arrayList.size()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Two chained pickers choose a range: the first picks the start, and its listener opens a
     * second for the end. startDate and endDate are assigned only when the second picker is
     * confirmed, so cancelling it leaves both as they were.
     */
    public void chooseDateRange() {
        calenderLanguage();
        Calendar ical = Calendar.getInstance();
        // The start picker opens on the current startDate when it parses, otherwise on today.
        if (startDate != null && !startDate.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = formatter.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                ical.setTime(date);
            }
        }
        mYear = ical.get(Calendar.YEAR);
        mMonth = ical.get(Calendar.MONTH);
        mDay = ical.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Days and months below 10 are zero-padded so the result matches "yyyy-MM-dd". Day
                // 5 becomes "05".
                if (dayOfMonth < 10) {
                    dayText = String.valueOf(dayOfMonth);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                // DatePicker months are 0-based, so January arrives as 0 and becomes "01".
                monthOfYear++;
                if (monthOfYear < 10) {
                    monthText = String.valueOf(monthOfYear);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(monthOfYear);
                }

                // The chosen start is kept in a final local so the end picker's listener can use
                // it.
                final String sDate = year + "-" + monthText + "-" + dayText;

                // The end picker opens on today.
                Calendar ical = Calendar.getInstance();
                mYear = ical.get(Calendar.YEAR);
                mMonth = ical.get(Calendar.MONTH);
                mDay = ical.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(ItemLedgerReportActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        monthOfYear++;
                        if (monthOfYear < 10) {
                            monthText = String.valueOf(monthOfYear);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(monthOfYear);
                        }
                        // Both bounds are set together here and the list is reloaded over the new
                        // range.
                        startDate = sDate;
                        endDate = year + "-" + monthText + "-" + dayText;
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);

                if (sDate != null && !sDate.isEmpty()) {
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date date = null;
                    try {
                        date = formatter.parse(sDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date != null) {
                        // The end picker cannot go earlier than the chosen start, so the range
                        // stays ordered.
                        datePickerDialog.getDatePicker().setMinDate(date.getTime());
                    }
                }

                datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // The second picker is labelled with the end-date string, the first with the
                // start-date string.
                datePickerDialog.setMessage(getString(R.string.end));
                datePickerDialog.show();
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Fills arrayList from fullList. With both bounds set, it keeps entries whose day falls inside
     * the inclusive range, recomputes their running stock, and then applies filter. Otherwise it
     * applies only filter. It finishes with loadtopData either way.
     */
    public void loadDateWiseData() {
        // Locale.US keeps the "yyyy-MM-dd" parse independent of device language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Cleared up front so both branches start from an empty list.
        arrayList.clear();
        if (!startDate.isEmpty() && !endDate.isEmpty()) {

            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));


            if (fullList.size() > 0) {
                double balance = 0;
                for (int i = 0; i < fullList.size(); i++) {

                    Date trxDate = null, sDate = null, eDate = null;
                    try {
                        // DateFormat.parse reads only the leading "yyyy-MM-dd" part of a stored
                        // "yyyy-MM-dd HH:mm:ss" value, so each entry compares as midnight of its
                        // day. A row that fails to parse is skipped.
                        trxDate = simpleDateFormat.parse(fullList.get(i).getDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        // Both bounds are parsed again on every pass. A bound that fails to parse
                        // leaves the null check below false, so no row is kept.
                        sDate = simpleDateFormat.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        eDate = simpleDateFormat.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (trxDate != null && sDate != null && eDate != null) {
                        // Both comparisons are inclusive. An entry stamped late on the end day
                        // parses to that day's midnight, equal to the end bound, so it is kept.
                        if (trxDate.getTime() >= sDate.getTime() && trxDate.getTime() <= eDate.getTime()) {
                            CommonModel trxItem = fullList.get(i);
                            double subAmount = trxItem.getdSubAmount();
                            double amount = trxItem.getdAmount();
                            // The running stock restarts at zero from the first in-range entry and
                            // is written back to the shared item, which fullList holds too.
                            // In-range out 2 then in 5 give 3 on the second row.
                            double balanceTotal = (balance + subAmount) - amount;
                            trxItem.setTotal_after_each_transaction(balanceTotal);
                            balance = balanceTotal;
                            // The in/out filter is applied after the running total is updated.
                            // Under "in", an out row still moves the figure shown on the next kept
                            // in row.
                            if (filter.equals("all")) {
                                arrayList.add(trxItem);
                            } else if (filter.equals("in")) {
                                if (trxItem.getdSubAmount() > 0) {
                                    arrayList.add(fullList.get(i));
                                }
                            } else if (filter.equals("out")) {
                                if (trxItem.getdAmount() > 0) {
                                    arrayList.add(fullList.get(i));
                                }
                            } else {
                                arrayList.add(trxItem);
                            }
                        }
                    }
                }
            }
        } else {
            // With one bound or none, no range applies and only the in/out filter runs, as in
            // LoadData.
            if (filter.equals("all")) {
                arrayList.addAll(fullList);
            } else if (filter.equals("in")) {
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getdSubAmount() > 0) {
                        arrayList.add(fullList.get(i));
                    }
                }
            } else if (filter.equals("out")) {
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getdAmount() > 0) {
                        arrayList.add(fullList.get(i));
                    }
                }
            } else {
                arrayList.addAll(fullList);
            }
        }

         // loadtopData refreshes the label, the adapter, the totals and the search.
         loadtopData();
    }

    /**
     * Builds the right-to-left Urdu version of the report from arrayList: the same totals and rows
     * as finalPrint, with Urdu labels, mirrored column order and the Urdu header and footer. Like
     * finalPrint, it reverses arrayList while it runs and puts it back before returning.
     */
    private String urduPrint() {
        String endDate = null;

        String startDate = null;

        // Same in-place reversal as finalPrint, so element 0 is the first entry as loaded.
        // The previous order is restored before the method returns.
        Collections.reverse(arrayList);

        if (!this.startDate.isEmpty() && !this.endDate.isEmpty()) {
            endDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.endDate);
            startDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", this.startDate);
        } else {
            endDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            // The same start and end fallback as finalPrint, which relies on the export handlers
            // having refused an empty list.
            startDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList.get(0).getDate());
        }

        String username = SharedPreferenceClass.getValue("username","");
        String time = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String localPhone = SharedPreferenceClass.getValue("phone", "");
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        String phoneNumber = (businessPhone != null && !businessPhone.isEmpty()) ? businessPhone : localPhone;
        phoneNumber = phoneNumber.replaceAll("[^0-9]", "");
        String number = phoneNumber;
        // The same phone cleanup: digits only, and a leading 92 replaced by 0.
        if (number.startsWith("92")) {
            String modifiedPhoneNumber = number.replaceFirst("92", "0");
            number = modifiedPhoneNumber;
        }
        String phone = number;


        // The same four totals as finalPrint: quantities from stock in and out, amounts from
        // subamount and amount.
        double totalAmountIn = 0.0;
        double totalAmountOut = 0.0;
        double totalQtyIn = 0.0;
        double totalQtyOut = 0.0;
        for (int i = 0; i < arrayList.size(); i++) {
            CommonModel commonModel = arrayList.get(i);
            double dSubAmount = commonModel.getdSubAmount();
            double dAmount = commonModel.getdAmount();
            double amount = commonModel.getLong_amount();
            double sub_amount = commonModel.getLong_subAmount();
            totalQtyIn += dSubAmount;
            totalQtyOut += dAmount;
            totalAmountIn += sub_amount;
            totalAmountOut += amount;
        }


        String body;
        // pdfBold again picks a per-cell weight 600 template or a plain one with a body font. The
        // bold one adds the "#" column.
        if (MyApplication.pdfBold){
            body = "<html><head>" +
                    "    <title>Stock Report</title>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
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
                    "                .install-btn {" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "        .font-14{" +
                    "            font-size: 14px !important;" +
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
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " رپورٹ</h2>" +
                    "                <p style='color: gray; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + "(" + startDate + " - " + endDate + ")</p>" +
                    "            </div>" +
                    "            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>موجودہ اسٹاک</td>" +
                    "                                </tr>";

            // The mirrored summary puts closing stock in the first box. Its sign rule matches the
            // English version.
            double diff = totalQtyIn-totalQtyOut;
            if (diff>0){
                body += "                    <tr>" +
                        "                        <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(diff) + "</td>" +
                        "                    </tr>";
            }else if (diff<0){
                body += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(diff)) + "</td>" +
                        "                    </tr>";
            }else{
                body += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + "0" + "</td>" +
                        "                    </tr>";
            }

            // The remaining boxes follow in mirrored order: quantity out and then quantity in, and
            // later amount out and then amount in, after the balance box.
            body += "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>ٹوٹل مقدار آؤٹ</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyOut) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>ٹوٹل مقدار اِن</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyIn) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div><div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>بیلنس</td>" +
                    "                                </tr>";

            // The balance box uses amount in minus amount out, with the same green, red and zero
            // rule.
            double balance = totalAmountIn - totalAmountOut;
            if (balance>0){
                body += "                    <tr>" +
                        "                        <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance) + "</td>" +
                        "                    </tr>";
            }else if (balance<0){
                body += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)) + "</td>" +
                        "                    </tr>";
            }else{
                body += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol+"0" + "</td>" +
                        "                    </tr>";
            }

            body+="                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>ٹوٹل رقم آؤٹ</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(totalAmountOut) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>ٹوٹل رقم اِن</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(totalAmountIn) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>تعداد انٹریز (" + tvSpinner.getText() + ") : " + arrayList.size() + " </p>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 19%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>رقم" +
                    "                    </th>" +
                    "                    <th style='width: 14%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>قیمت" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>مقدار" +
                    "                    </th>" +
                    "                    <th style='width: 23%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>تفصیلات" +
                    "                    </th>" +
                    "                    <th style='width: 18%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>\u0627\u0653\u0626\u0679\u0645" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>تاریخ" +
                    "                    </th>" +
                    "                    <th style='width: 6%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>#" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";


            // Rows keep arrayList's order, restored to load order by the reversal above. Cells are
            // emitted right-to-left in meaning: numbers first, the row number last.
            for (int i = 0; i < arrayList.size(); i++) {
                CommonModel commonModel = arrayList.get(i);

                String itemName = commonModel.getName();
                double dSubAmount = commonModel.getdSubAmount();
                double dAmount = commonModel.getdAmount();
                double amount = commonModel.getLong_amount();
                double sub_amount = commonModel.getLong_subAmount();
                double unitPrice = commonModel.getUnitPrice();
                String notes = commonModel.getNotes();
                String owner =  commonModel.getOwner();

                // 1-based row number, printed in the right-most column.
                String count = String.valueOf(i+1);

                // The same notes, bill and owner combination as the English rows, with an Urdu
                // bill prefix.
                String billNumber = commonModel.getBill();
                if (billNumber != null && !billNumber.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        billNumber = "<br>بل نمبر: " + billNumber;
                    } else {
                        billNumber = "بل نمبر: " + billNumber;
                    }
                    if (owner != null && !owner.isEmpty()) {
                        owner = billNumber + "<br>" + owner;
                    } else {
                        owner = billNumber;
                    }
                } else if (owner != null && !owner.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        owner = "<br>" + owner;
                    }
                } else {
                    owner = billNumber;
                }

                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", commonModel.getDate());
                body += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>";

                // In the mirrored row, the amount comes first and the quantity third. An outgoing
                // row uses amount and stock-out on red, an incoming one subamount and stock-in on
                // green.
                if (dAmount > 0) {
                    body += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #FFEDED !important; font-size: 14px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(amount) +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #FFEDED !important; font-size: 14px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(unitPrice) +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #FFEDED; font-size: 14px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(dAmount) +
                            "</td>";

                } else if (dSubAmount > 0) {
                    body += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #E5FFF2 !important; font-size: 14px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(sub_amount) +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #E5FFF2; font-size: 14px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(unitPrice) +
                            "</td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #E5FFF2; font-size: 14px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(dSubAmount) +
                            "</td>";
                } else{
                    // Neither quantity positive: two empty tinted cells replace the three numeric
                    // ones.
                    body += "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-all;  background: #E5FFF2;'></td>" +
                            "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-all;  background: #FFEDED !important;'>" +
                            "                    </td>";
                }


                // Details, item name, date and row number follow, right-aligned, completing the
                // mirrored row.
                body += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: right; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important; font-family: jameelnoorinastaleeq; font-weight:600 !important; font-size: 14px;'>" +
                        notes + owner +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: right; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important; font-family: jameelnoorinastaleeq; font-weight:600 !important; font-size: 14px;'>" + itemName +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: right; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; border-right: 0px !important;  padding-left: 10px !important; font-family: jameelnoorinastaleeq; font-weight:600 !important; font-size: 12px;'>" + date +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: right; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; border-right: 0px !important;  padding-left: 10px !important; font-family: jameelnoorinastaleeq; font-weight:600 !important; font-size: 12px;'>" + count +
                        "                    </td>" +
                        "                </tr>";

                // Per-row progress, reported only on the background path.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }


            // Grand total in mirrored order: signed amount difference first, signed quantity
            // difference third, label last.
            body += "                </tbody>" +
                    "            </table>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px; margin-top: 10px;'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 20%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalAmountIn-(totalAmountOut)) +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 600; font-family: jameelnoorinastaleeq;'>" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyIn-totalQtyOut) +
                    "                    </th>" +
                    "                    <th style='width: 55%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 600; font-family: jameelnoorinastaleeq;'>گرینڈ ٹوٹل" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' style='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + time + " : تاریخ رپورٹ </p>" +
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

            // The header and footer markup is added in its Urdu form.
            body += pdfHeaderFooter("ur");

            body += "</body></html>";


        }else{
            // The plain Urdu template sets the face on the body instead of per cell and omits the
            // row-number column.
            body = "<html><head>" +
                    "    <title>Stock Report</title>" +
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
                    "                .install-btn {" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 11px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "        .font-14{" +
                    "            font-size: 14px !important;" +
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
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " رپورٹ</h2>" +
                    "                <p style='color: gray; font-family: jameelnoorinastaleeq; '>" + "(" + startDate + " - " + endDate + ")</p>" +
                    "            </div>" +
                    "            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; '>موجودہ اسٹاک</td>" +
                    "                                </tr>";

            // Closing stock comes first again, with the same sign and colour rule.
            double diff = totalQtyIn-totalQtyOut;
            if (diff>0){
                body += "                    <tr>" +
                        "                        <td style='color: #009900; font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(diff) + "</td>" +
                        "                    </tr>";
            }else if (diff<0){
                body += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(diff)) + "</td>" +
                        "                    </tr>";
            }else{
                body += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; '>" + "0" + "</td>" +
                        "                    </tr>";
            }

            body += "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; '>ٹوٹل مقدار آؤٹ</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #F00000; font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyOut) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; '>ٹوٹل مقدار اِن</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900; font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyIn) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div><div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; '>بیلنس</td>" +
                    "                                </tr>";

            // The same balance rule as the other templates.
            double balance = totalAmountIn - totalAmountOut;
            if (balance>0){
                body += "                    <tr>" +
                        "                        <td style='color: #009900; font-family: jameelnoorinastaleeq; '>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(balance) + "</td>" +
                        "                    </tr>";
            }else if (balance<0){
                body += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; '>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)) + "</td>" +
                        "                    </tr>";
            }else{
                body += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; '>" +MyApplication.currencySymbol+"0" + "</td>" +
                        "                    </tr>";
            }

            body+="                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; '>ٹوٹل رقم آؤٹ</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #F00000; font-family: jameelnoorinastaleeq; '>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(totalAmountOut) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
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
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: jameelnoorinastaleeq; '>ٹوٹل رقم اِن</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900; font-family: jameelnoorinastaleeq; '>" + MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(totalAmountIn) + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; '>تعداد انٹریز (" + tvSpinner.getText() + ") : " + arrayList.size() + " </p>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 20%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>رقم" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>قیمت" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>مقدار" +
                    "                    </th>" +
                    "                    <th style='width: 25%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>تفصیلات" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>\u0627\u0653\u0626\u0679\u0645" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-family: jameelnoorinastaleeq; font-size: 12px;'>تاریخ" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";


            // Rows without a row-number column: numbers, then details, item name and date.
            for (int i = 0; i < arrayList.size(); i++) {
                CommonModel commonModel = arrayList.get(i);

                String itemName = commonModel.getName();
                double dSubAmount = commonModel.getdSubAmount();
                double dAmount = commonModel.getdAmount();
                double amount = commonModel.getLong_amount();
                double sub_amount = commonModel.getLong_subAmount();
                double unitPrice = commonModel.getUnitPrice();
                String notes = commonModel.getNotes();
                String owner =  commonModel.getOwner();

                // Notes, bill and owner are combined as in the bold Urdu loop.
                String billNumber = commonModel.getBill();
                if (billNumber != null && !billNumber.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        billNumber = "<br>بل نمبر: " + billNumber;
                    } else {
                        billNumber = "بل نمبر: " + billNumber;
                    }
                    if (owner != null && !owner.isEmpty()) {
                        owner = billNumber + "<br>" + owner;
                    } else {
                        owner = billNumber;
                    }
                } else if (owner != null && !owner.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        owner = "<br>" + owner;
                    }
                } else {
                    owner = billNumber;
                }

                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", commonModel.getDate());
                body += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>";

                // Outgoing and incoming rows fill the mirrored numeric cells as in the bold Urdu
                // loop.
                if (dAmount > 0) {
                    body += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #FFEDED !important; font-size: 14px; font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(amount) +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #FFEDED !important; font-size: 14px; font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(unitPrice) +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #FFEDED; font-size: 14px; font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(dAmount) +
                            "</td>";

                } else if (dSubAmount > 0) {
                    body += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #E5FFF2 !important; font-size: 14px; font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(sub_amount) +
                            "                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #E5FFF2; font-size: 14px; font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(unitPrice) +
                            "</td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-word;  background: #E5FFF2; font-size: 14px; font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(dSubAmount) +
                            "</td>";
                } else{
                    body += "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-all;  background: #E5FFF2;'></td>" +
                            "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px;" +
                            "            word-break: break-all;  background: #FFEDED !important;'>" +
                            "                    </td>";
                }


                body += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: right; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important; font-family: jameelnoorinastaleeq;  font-size: 14px;'>" +
                        notes + owner +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: right; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important; font-family: jameelnoorinastaleeq;  font-size: 14px;'>" + itemName +
                        "                    </td>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: right; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; border-right: 0px !important;  padding-left: 10px !important; font-family: jameelnoorinastaleeq;  font-size: 12px;'>" + date +
                        "                    </td>" +
                        "                </tr>";

                // Per-row progress, reported only on the background path.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            // Mirrored grand total with signed differences.
            body += "                </tbody>" +
                    "            </table>" +
                    "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; font-size: 12px; margin-top: 10px;'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 20%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalAmountIn-(totalAmountOut)) +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 600; font-family: jameelnoorinastaleeq;'>" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalQtyIn-totalQtyOut) +
                    "                    </th>" +
                    "                    <th style='width: 55%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-weight: 600; font-family: jameelnoorinastaleeq;'>گرینڈ ٹوٹل" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' style='text-align: right; font-family: jameelnoorinastaleeq; '> " + time + " : تاریخ رپورٹ </p>" +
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

            body += pdfHeaderFooter("ur");

            body += "</body></html>";

        }

        // Restores the order loadtopData left before the HTML is returned.
        Collections.reverse(arrayList);

        return body;
    }

    /**
     * Picks one day and makes it both bounds, so loadDateWiseData keeps every entry stamped on
     * that day. The spinner's single-day choice calls this after clearing both bounds.
     */
    public void singleDate() {
        calenderLanguage();
        // The picker opens on today.
        Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (dayOfMonth < 10) {
                    dayText = String.valueOf(dayOfMonth);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                monthOfYear++;
                if (monthOfYear < 10) {
                    monthText = String.valueOf(monthOfYear);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(monthOfYear);
                }

                // Equal bounds make an inclusive one-day range, and findDateFilter labels it
                // "Single Day".
                startDate = year + "-" + monthText + "-" + dayText;
                endDate = year + "-" + monthText + "-" + dayText;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        // Nothing is reloaded if the picker is dismissed without a choice.
        datePickerDialog.show();
    }

    /**
     * Picks a new start date, capped by any end date already chosen, and reloads. The range filter
     * applies only once endDate is also set; with just a start, loadDateWiseData shows the
     * unbounded list.
     */
    private void chooseDateStart() {
        calenderLanguage();
        final Calendar ical = Calendar.getInstance();
        // The picker opens on the current start when it parses, otherwise on today.
        if (startDate != null && !startDate.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = formatter.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                ical.setTime(date);
            }
        }
        mYear = ical.get(Calendar.YEAR);
        mMonth = ical.get(Calendar.MONTH);
        mDay = ical.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (dayOfMonth < 10) {
                    dayText = String.valueOf(dayOfMonth);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                monthOfYear++;
                if (monthOfYear < 10) {
                    monthText = String.valueOf(monthOfYear);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(monthOfYear);
                }

                // Only the start changes here. The end keeps its value or stays empty.
                startDate = year + "-" + monthText + "-" + dayText;
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);


        if (endDate != null && !endDate.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = formatter.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                // A set end date becomes the picker's maximum, so the start cannot pass it.
                datePickerDialog.getDatePicker().setMaxDate(date.getTime());
            }
        }


        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The neutral button clears the start and reloads, which drops the range filter
                // because one bound is now empty.
                startDate = "";
                txDateStart.setText(getString(R.string.start));
                loadDateWiseData();
            }
        });
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Picks a new end date, floored by any start date already chosen, and reloads. It mirrors
     * chooseDateStart.
     */
    private void chooseEndDate() {
        calenderLanguage();
        final Calendar ical = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = formatter.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The picker opens on the current end date when it parses, otherwise on today.
            if (date != null) {
                ical.setTime(date);
            }
        }
        mYear = ical.get(Calendar.YEAR);
        mMonth = ical.get(Calendar.MONTH);
        mDay = ical.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (dayOfMonth < 10) {
                    dayText = String.valueOf(dayOfMonth);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                monthOfYear++;
                if (monthOfYear < 10) {
                    monthText = String.valueOf(monthOfYear);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(monthOfYear);
                }

                // Only the end changes here.
                endDate = year + "-" + monthText + "-" + dayText;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);

        if (startDate != null && !startDate.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = formatter.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                // A set start date becomes the picker's minimum, so the end cannot precede it.
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
            }
        }

        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The neutral button clears the end and reloads without a range.
                endDate = "";
                txDateEnd.setText(getString(R.string.end));
                loadDateWiseData();
            }
        });
        datePickerDialog.setMessage(getString(R.string.end));
        datePickerDialog.show();
    }

    @Override
    public void onResume() {

        // loadLanguage runs before super.onResume.
        loadLanguage();
        super.onResume();

        // Records this screen's name in MyApplication.screen.
        MyApplication.screen = "item_ledger_report";

        // On the background path, a reload happens only when isChanged is set; onCreate sets it,
        // so the first resume always loads. The synchronous path re-queries on every resume.
        if (MyApplication.loadDataOnBG){
            if (MyApplication.isChanged){
                // The flag is cleared before the load starts, so resuming again while the worker
                // runs does not start a second load.
                MyApplication.isChanged = false;
                GetDataOnExecutor();
            }
        }else{
            try {
                // The old list is cleared and then replaced. If the query throws, fullList stays
                // the cleared, empty list and LoadData shows no rows.
                fullList.clear();
                fullList = MyApplication.DA.getItemsReport(sId);
            }catch (Exception e){
                e.printStackTrace();
            }

            // LoadData runs on the main thread right after the synchronous query.
            LoadData();
        }

        if (Lock) {
            // The lock screen opens with the "Report" call extra when Minimize is true, and Lock
            // is lowered so it appears once per hide.
            if (Minimize) {
                Intent i = new Intent(this, LockScreenActivty.class);
                i.putExtra("call", "Report");
                startActivity(i);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // The passcode setting is stored as the string "true", while the fingerprint setting
            // is a boolean preference that defaults to false.
            String lock = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerLock = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (lock.equals("true") || fingerLock) {
                Lock = true;
            }
        }
    }

    /**
     * A static entry that delegates to handleSavePdf, the same private handler that onSavePdfClick
     * reaches.
     */
    public static void savePdfClick(ItemLedgerReportActivity activity, View v){
        activity.handleSavePdf(v);
    }

    /**
     * Validates and starts a save export. The list must be non-empty and at most the "pdfListSize"
     * preference, which defaults to 1000. Storage permission is requested if missing. Otherwise
     * isPrint is set false and AdManagerPDF runs the ad with kind 1.
     */
    private void handleSavePdf(View v) {
        if (arrayList!=null && arrayList.size() > 0) {

            // With the default limit, 1000 entries pass and 1001 get the limit toast.
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {

                // Without the permission, only the request is made. The export then continues from
                // onRequestPermissionsResult.
                if (!hasPermissions(ItemLedgerReportActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ItemLedgerReportActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    // isPrint is assigned before the ad runs so the background path can pass it to
                    // makePDF afterwards.
                    isPrint = false;
                    AdManagerPDF.loadAndShowAd(ItemLedgerReportActivity.this,progressDialog,new ItemLedgerAdCompletionListener(this,1),checkAdsCriteria());
                }

            } else {
                Toast.makeText(this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A static entry that delegates to handlePrintPdf, as onPrintClick also does.
     */
    public static void printPdfClick(ItemLedgerReportActivity activity, View v){
        activity.handlePrintPdf(v);
    }

    /**
     * Follows the same checks as handleSavePdf but sets isPrint true and uses kind 2, so the
     * finished document goes to printing rather than only being saved.
     */
    private void handlePrintPdf(View v) {

        if (arrayList!=null && arrayList.size() > 0) {
            // The same size limit taken from the "pdfListSize" preference with a default of 1000.
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {

                if (!hasPermissions(ItemLedgerReportActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(ItemLedgerReportActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    isPrint = true;
                    AdManagerPDF.loadAndShowAd(ItemLedgerReportActivity.this,progressDialog,new ItemLedgerAdCompletionListener(this,2),checkAdsCriteria());
                }

            } else {
                Toast.makeText(this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (hasPermissions(ItemLedgerReportActivity.this, PERMISSIONS)) {

                    // Kind 0 is used whichever handler made the request.
                    AdManagerPDF.loadAndShowAd(ItemLedgerReportActivity.this,progressDialog,new ItemLedgerAdCompletionListener(this,0),checkAdsCriteria());

                } else {
                    Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
                }
                break;
            // Any other request code also gets the storage-permission toast.
            default:
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * A static entry that delegates to generatePDF, as makeReportPdf does.
     */
    public static void runGeneratePdf(ItemLedgerReportActivity activity){
        activity.generatePDF();
    }

    /**
     * Chooses the export path: HTML built on the executor and handed to makePDF when loadDataOnBG
     * is on, otherwise rendered in a WebView and printed to a file.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG){
            pdfOnBackground();
        }else{
            doWebViewPrint();
        }
    }

    /**
     * Builds the report HTML off the main thread and then hands it to makePDF on the main thread
     * together with the dialog, the "Item_Report_" prefix and isPrint.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        // pdfHtml is cleared so the hand-off never sees a previous export's HTML.
        pdfHtml = "";

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {

                // reportDelay is set from ViewUtils.scaleListSize with bounds 100 and 1000 only
                // for lists longer than 500. Shorter lists keep whatever value it already holds.
                if (arrayList.size()>500){
                    MyApplication.reportDelay = ViewUtils.scaleListSize(arrayList, 100, 1000);
                }

                String language = SharedPreferenceClass.getValue("language","");

                // The same language test as doWebViewPrint: any code containing "ur" gets the Urdu
                // layout.
                if (language.contains("ur")){
                    pdfHtml = urduPrint();
                }else{
                    pdfHtml = finalPrint();
                }

                // makePDF is posted to the main looper because it receives the dialog and the
                // activity, while this runnable is still on the executor thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // isPrint is read when the posted runnable runs, after the HTML is built.
                        makePDF(ItemLedgerReportActivity.this,progressDialog,pdfHtml,"Item_Report_",isPrint);
                    }
                });

            }
        });
    }

    /**
     * Sets reportFilter and the label in tvSpinner from the current bounds. Equal bounds mean a
     * single day. Otherwise the pair is matched against the preset strings from onCreate, and
     * anything else is a custom range. With either bound empty, the report counts as "All".
     */
    private void findDateFilter(){
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            // The single-day test runs first, so any range whose bounds are equal is labelled a
            // single day before the presets are tried.
            if (startDate.equals(endDate)){
                reportFilter = "Single Day";
                tvSpinner.setText(R.string.single_day);
            }else if (startDate.equals(lastWeekFirstDate) && endDate.equals(lastWeekLastDate)){
                reportFilter = "Last Week";
                tvSpinner.setText(R.string.LastW);
            }else if (startDate.equals(thisMonthFirstDate) && endDate.equals(thisMonthLastDate)){
                reportFilter = "This Month";
                tvSpinner.setText(R.string.this_month);
            }else if (startDate.equals(lastMonthFirstDate) && endDate.equals(lastMonthLastDate)){
                reportFilter = "Last Month";
                tvSpinner.setText(R.string.LastM);
            }else{
                reportFilter = "Date Range";
                tvSpinner.setText(R.string.date_range);
            }

        }else{
            reportFilter = "All";
            tvSpinner.setText(R.string.All);
        }
    }

    /**
     * Displays the freshly built arrayList: updates the filter label, reverses the list, copies it
     * into recyclerList in the chosen sort direction, refreshes the adapter, recalculates the
     * header totals and reapplies the search text.
     */
    private void loadtopData(){
        // The label is refreshed first, so tvSpinner is current when a later export reads it for
        // the entry-count line.
        findDateFilter();

        // Reverses arrayList in place, so the list must be freshly rebuilt before each call.
        // LoadData, loadDateWiseData and the "All" spinner branch all rebuild it first. The print
        // builders reverse it back while they run.
        Collections.reverse(arrayList);
        // clear and addAll keep the list instance the adapter was built with, so
        // notifyDataSetChanged below sees the new rows.
        recyclerList.clear();
        recyclerList.addAll(arrayList);
        // With isSorted set, recyclerList is reversed back. Loaded order A, B, C becomes C, B, A
        // in arrayList, and the screen shows A, B, C.
        if (isSorted) Collections.reverse(recyclerList);

        // The adapter is created once and reused. Later loads only notify it.
        if (adapter == null) {
            adapter = new ItemLedgerReportAdapter(this, recyclerList);
            recyclerView.setAdapter(adapter);
        }else {
            adapter.notifyDataSetChanged();
        }


        // Totals are taken from arrayList, so the sort direction and the search text do not change
        // them.
        calculateReportBalances();

        // While search is active, the text in the box is applied again through the adapter's
        // filter, so a reload keeps the search results narrowed.
        if (searchEnabled) {
            if (adapter != null) {
                Filter filter = adapter.getFilter();
                ViewUtils.applyFilterToText(etSearch, filter);
            }
            ivClear.setVisibility(View.VISIBLE);
        }

    }

    // Static entry points of ItemLedgerClickListener (kind 0 save the PDF, other print).
    public static void onSavePdfClick(ItemLedgerReportActivity activity, View v) {
        activity.handleSavePdf(v);
    }

    public static void onPrintClick(ItemLedgerReportActivity activity, View v) {
        activity.handlePrintPdf(v);
    }

    // Static entry point of ItemLedgerAdCompletionListener: after the ad, the report is made.
    public static void makeReportPdf(ItemLedgerReportActivity activity) {
        activity.generatePDF();
    }
}
