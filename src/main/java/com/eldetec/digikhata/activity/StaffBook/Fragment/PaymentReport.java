/*
 * Shows one month of staff payment data in a scrollable list, with a running total, a name search,
 * and export or print of the same rows as a PDF. The month label in txtdate holds the selected
 * month. The back and next arrows rewrite it, and getData, onResume, setStatus and the date
 * helpers read it back to get yyyy-MM keys, short month names and the day count for the database
 * query. Each load replaces list, recomputes the total and installs a fresh adapter. Export and
 * print share one flow: a row-count and permission check, an ad step from AdManagerPDF, then
 * generatePDF. generatePDF either builds the HTML on MyApplication.executorService and hands it to
 * makePDF on the main thread, or loads it into a WebView and prints it to a file that is then
 * previewed.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Adapter.PaymentReportAdapter;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.database.DatabaseAssist;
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
import java.util.Date;
import java.util.Locale;

/**
 * The host activity must be a ParentClass, because almost every method casts requireActivity() to
 * that type. It must also be a StaffHome whenever finalPrint runs. A host of another type throws
 * ClassCastException at the first such cast.
 */
public class PaymentReport extends Fragment {

    View view;
    TextView txtdate,tvGreen;
    LinearLayout linearProgress;
    LinearLayout  linear_bottom;
    private ImageView ivDateBack;
    private ImageView ivDateNext;
    RecyclerView recyclerView;
    PaymentReportAdapter paymentReportAdapter;
    /**
     * list holds the rows for the shown month as returned by getAllStaffPayment. Each load
     * replaces it with a new object rather than updating it. calculateBalance, the export and
     * print size checks and finalPrint all read this field, not the adapter.
     */
    ArrayList<StaffModel> list, previosuList;
    int selectedYear;
    int selectedMonth;
    LinearLayout linearNO;
    LinearLayout linearpdf;
    EditText etSearch;
    ImageView ivClear;
    RelativeLayout rlSearch;
    private ImageButton ibPrint;
    Context context;
    int currentDay;
    int currentMonth;
    int currentYear;

    /**
     * These are public static, so every instance shares them and other classes can read them. The
     * arrow handlers set startDate to the month key plus -01 and endDate to the key plus the
     * computed day. onCreateView and onResume leave them alone, so before the first arrow tap they
     * keep whatever value they last held in the process.
     */
    public static String startDate = "";
    public static String endDate = "";
    public static String prviousstartDate = "";
    public static String previousendDate = "";
    public static String reportFilter = "This Month";
    /**
     * This is the non-cancelable dialog shown during PDF work. doWebViewPrint replaces it with a
     * new instance. The later dismiss calls in createWebPrintJob and openPdfPreview act on
     * whichever instance the field holds at that moment.
     */
    ProgressDialog progressDialog;
    /**
     * The export and print handlers check these through ParentClass.hasPermissions and request
     * them with code 200. onRequestPermissionsResult tests that same code.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * pdfOnBackground clears this at the start of each run and writes it on the executor thread.
     * The main-thread runnable it posts afterwards reads it.
     */
    private String pdfHtml = "";
    /**
     * This is set just before the ad step that leads to generatePDF, and makePDF receives it on
     * the background path. The permission-result path does not set it, so it uses the value set
     * by the export or print tap that asked for permission.
     */
    private boolean isPrint = false;
    String CurrentTextDate;
    /**
     * CurrentMonth and previousMonths hold short month names (pattern MMM) for the shown month and
     * the month before it. getData and onResume set them. They feed both the adapter and the PDF
     * column headings, so finalPrint must not run before a load has set them.
     */
    String working_hour, name, number, salary, fb_id, aId, time_period, JoiningDate, CurrentMonth, previousMonths;
    String yesterdayAsString;

    String lan;
    /**
     * This stores the passed Context in a field. When the framework recreates the fragment it uses
     * the no-argument constructor, and then this field stays null.
     */
    public PaymentReport(Context context) {
        this.context = context;
    }

    public PaymentReport() {
        // Required empty public constructor
    }

    /**
     * This binds views and listeners and sets the label to the current month, but runs no query.
     * The list is first filled by onResume, which the fragment lifecycle calls after this view
     * exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_payment_report, container, false);
        lan=SharedPreferenceClass.getValue("language","");

        list = new ArrayList<>();
        // This puts the database singleton into the shared static that getData, onResume and
        // finalPrint query, so it must run before any of them.
        MyApplication.DA = DatabaseAssist.getInstance(requireActivity());
        txtdate = view.findViewById(R.id.txtdate);
        tvGreen = view.findViewById(R.id.tvGreen);
        ivDateBack = view.findViewById(R.id.ivDateBack);
        linearProgress = view.findViewById(R.id.linearProgress);
        linear_bottom = view.findViewById(R.id.linear_bottom);
        ivDateNext = view.findViewById(R.id.ivDateNext);
        recyclerView = view.findViewById(R.id.recyclerView);
        linearNO = view.findViewById(R.id.linearNO);
        linearpdf = view.findViewById(R.id.linearpdf);
        etSearch = view.findViewById(R.id.etSearch);
        ivClear = view.findViewById(R.id.ivClear);
        rlSearch = view.findViewById(R.id.rlSearch);
        ibPrint = view.findViewById(R.id.ibPrint);
        // This dialog is built here for the ad step and the background PDF path.
        // setCancelable(false) means back presses and outside touches cannot close it, so only
        // code closes it.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // The screen starts on the current month: current_date_time() is converted from yyyy-MM-dd
        // HH:mm:ss to a full month name followed by the year. From here on, every month
        // computation parses this label back rather than keeping a separate date field.
        txtdate.setText(((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "MMMM yyyy", ((ParentClass) requireActivity()).current_date_time()));
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));

        // This is the yyyy-MM key of the shown month. Comparing it with today's key picks the grey
        // arrow for the current month and the orange one for any other. Only the icon is set here:
        // the next handler itself refuses to move past the current month, and setStatus later also
        // disables the arrow.
        CurrentTextDate = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");
        if (((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time()).equals(CurrentTextDate)) {
            ivDateNext.setImageResource(R.drawable.ic_keyyyy);
        } else {
            ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);
        }

        ivDateBack.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // Both keys computed here are local to the click. The parse below uses a Locale.US
                // MMMM yyyy pattern, so it only works while the label holds month names in that
                // form.
                String selectedMon = ((ParentClass) requireActivity()).dateFormat_month_eng("MMMM yyyy", "yyyy-MM", txtdate.getText().toString());
                String CurrentTextDate = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());

                long calendarDate = System.currentTimeMillis();

                String dateString = ((ParentClass) requireActivity()).dateFormat("MMMM yyyy", "MMMM yyyy", txtdate.getText().toString());
                DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
                Date date = null;
                try {
                    date = dateFormat.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                // Calendar.add rolls the year when needed: stepping back from January gives
                // December of the previous year.
                cal.add(Calendar.MONTH, -1);
                yesterdayAsString = dateFormat.format(cal.getTime());
                // The new month must be written to the label first. formatViewDateMonth below,
                // getDataPreviousDate, getData and setStatus all read the newly selected month
                // from txtdate.
                txtdate.setText(((ParentClass) requireActivity()).dateFormat_month_eng("MMMM yyyy", "MMMM yyyy", yesterdayAsString));

                String SelectMonth = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");

                String lastDate = "";
                // When the month reached is the current one, the range ends at today's day of
                // month as two digits. For example, on the 14th lastDate is 14 and endDate becomes
                // the month key followed by -14.
                if (((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time()).equals(SelectMonth)) {
                    lastDate = new SimpleDateFormat("dd", Locale.US).format(new Date(calendarDate));
                } else {
                    try {
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat currentDateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
                        Date currentDate = currentDateFormat.parse(dateString);
                        Calendar currentCalendar = Calendar.getInstance();
                        currentCalendar.setTime(currentDate);
                        currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
                        currentCalendar.add(Calendar.DATE, 0);
                        Date currentMonth = currentCalendar.getTime();

                        @SuppressLint("SimpleDateFormat") DateFormat lastDayMonthFormatter = new SimpleDateFormat("dd", Locale.US);
                        lastDate = lastDayMonthFormatter.format(currentMonth);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        lastDate = "";
                    }
                }
                // startDate always ends in -01. If the parse failed, lastDate is empty and endDate
                // is the month key followed by a bare dash.
                startDate = SelectMonth + "-01";
                endDate = SelectMonth + "-" + lastDate;

                // The month is loaded before setStatus runs, and both read the label written
                // above. The load builds a new adapter and total; setStatus updates the next arrow
                // for the new selection.
                String PreviousDate = getDataPreviousDate("");
                getData(SelectMonth, PreviousDate);
                setStatus();
            }

        });
        // This mirrors the back handler but moves forward one month. It never takes the label past
        // the current month.
        ivDateNext.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                String getTextDate = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");
                String CurrentTextDate = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());

                long calendarDate = System.currentTimeMillis();

                String dateString = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "MMMM yyyy");
                DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
                Date date = null;
                try {
                    date = dateFormat.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // At the current month the tap changes nothing except that setStatus below
                // refreshes the arrow. Any earlier month advances, reloads and resets startDate
                // and endDate.
                if (!CurrentTextDate.equals(getTextDate)) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // Adding one month rolls December over to January of the next year.
                    cal.add(Calendar.MONTH, 1);
                    yesterdayAsString = dateFormat.format(cal.getTime());
                    txtdate.setText(((ParentClass) requireActivity()).dateFormat_month_eng("MMMM yyyy", "MMMM yyyy", yesterdayAsString));
                    String SelectMonth = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");

                    String lastDate = "";
                    // As in the back handler, reaching the current month ends the range at today's
                    // two-digit day.
                    if (((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time()).equals(SelectMonth)) {
                        lastDate = new SimpleDateFormat("dd", Locale.US).format(new Date(calendarDate));
                    } else {
                        try {
                            @SuppressLint("SimpleDateFormat") SimpleDateFormat monthDate = new SimpleDateFormat("MMMM yyyy", Locale.US);
                            Date mDate = monthDate.parse(dateString);
                            Calendar monthCalendar = Calendar.getInstance();
                            monthCalendar.setTime(mDate);
                            monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                            monthCalendar.add(Calendar.DATE, 1);
                            Date cMonth = monthCalendar.getTime();

                            @SuppressLint("SimpleDateFormat") DateFormat lastMonthDayFormatter = new SimpleDateFormat("dd", Locale.US);
                            lastDate = lastMonthDayFormatter.format(cMonth);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            lastDate = "";
                        }
                    }

                    startDate = SelectMonth + "-01";
                    endDate = SelectMonth + "-" + lastDate;

                    String prevDate = getDataPreviousDate("");
                    getData(SelectMonth, prevDate);
                }

                setStatus();

            }
        });
        // The focus, clear, export and print listeners are method references to the private
        // handlers. The static entry points at the end of the class call those same handlers.
        etSearch.setOnFocusChangeListener(this::handleSearchFocus);

        ivClear.setOnClickListener(this::handleClearSearch);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter is null until onResume's first load, so this check keeps typing
                // before then from throwing. Each change passes the full text to the adapter's
                // Filter, which by the Android Filter contract filters off the UI thread and then
                // publishes results.
                if (paymentReportAdapter != null) paymentReportAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        linearpdf.setOnClickListener(this::handleExportReport);
        ibPrint.setOnClickListener(this::handlePrintReport);
        return view;
    }
    /**
     * Gaining focus shows the clear icon and the search hint. Losing focus does not hide them
     * again.
     */
    private void handleSearchFocus(View v, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(R.string.search);
        }
    }

    /**
     * Emptying the text fires the TextWatcher above, so the adapter's filter reruns with an empty
     * query.
     */
    private void handleClearSearch(View v) {
        ivClear.setVisibility(View.GONE);
        etSearch.setText("");
        etSearch.setText("");
    }

    /**
     * Export accepts 1 to 1000 rows. A null or empty list shows "No data found!", and 1001 or more
     * rows show the limit toast. When permission is missing, this only asks for it, and generation
     * resumes in onRequestPermissionsResult. Otherwise it goes straight to the ad step.
     */
    private void handleExportReport(View v) {
        if (list != null && list.size() > 0) {
            if (list.size() < 1001) {
                isPrint = false;
                if (!ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                    // Code 200 is the value onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, 200);
                } else {
                    isPrint = false;
                    // generatePDF is the callback that AdManagerPDF receives for after its ad
                    // step. The last argument passes on the host's checkAdsCriteria() result.
                    AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, this::generatePDF,((ParentClass) requireActivity()).checkAdsCriteria());
                }
            } else {
                Toast.makeText(requireActivity(), "Limit: Max 1000 entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Print uses the same null, empty and 1000-row checks and the same permission and ad flow as
     * export. The only difference is that isPrint is set to true, and makePDF receives that value
     * on the background path.
     */
    private void handlePrintReport(View v) {
        if (list != null && list.size() > 0) {
            if (list.size() < 1001) {
                isPrint = true;
                if (!ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                    ActivityCompat.requestPermissions(requireActivity(), PERMISSIONS, 200);
                } else {
                    isPrint = true;
                    AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, this::generatePDF, ((ParentClass) requireActivity()).checkAdsCriteria());
                }
            } else {
                Toast.makeText(requireActivity(), "Limit: Max 1000 entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * This queries the month txtdate currently shows. selectedMon goes to both month arguments and
     * preMonth to the next. noOfDays is today's day of month when the shown month is the current
     * one, and otherwise the month's last day. onResume repeats this logic inline, so a change
     * here needs the same change there.
     */
    private void getData(String selectedMon, String preMonth) {
        String monthcurrent = "";
        monthcurrent = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());

        // This is the short name (MMM) of the shown month, used in adapter labels and PDF column
        // headings.
        CurrentMonth = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "MMM");
        String noOfDays;
        String SelectMonth = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");
        // getDataPreviousMonth returns the month before the label as yyyy-MM-01, which is
        // reformatted here to its short name. For a January label this gives Dec.
        previousMonths = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "MMM", getDataPreviousMonth(""));

        // noOfDays is a two-digit day string taken from a formatter, not an arithmetic count. On
        // the 7th of the current month it is 07.
        if (monthcurrent.equals(SelectMonth)) {
            long calendarDate = System.currentTimeMillis();
            String dateString = new SimpleDateFormat("dd", Locale.US).format(new Date(calendarDate));
            noOfDays = dateString;
        } else {
            try {
                DateFormat dfCurrent = new SimpleDateFormat("yyyy-MM", Locale.US);
                Date currentDate = dfCurrent.parse(SelectMonth);
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTime(currentDate);
                currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
                currentCalendar.add(Calendar.MONTH, 0);
                Date currentMonth = currentCalendar.getTime();
                // getActualMaximum gives the real length of the selected month: 31 for a 31-day
                // month and 28 or 29 for February. A past leap-year February therefore yields 29.
                currentCalendar.set(Calendar.DAY_OF_MONTH, currentCalendar.getActualMaximum(Calendar.DATE));

                DateFormat dateFormat = new SimpleDateFormat("dd", Locale.US);
                noOfDays = dateFormat.format(currentCalendar.getTime());

            } catch (ParseException e) {
                e.printStackTrace();
                // If parsing fails, noOfDays is left empty and the query below still runs with it.
                noOfDays = ("");

            }
        }
        // The result replaces list outright. calculateBalance and the new adapter below both read
        // this same object.
        list = MyApplication.DA.getAllStaffPayment(MyApplication.business_id, selectedMon, selectedMon, preMonth, noOfDays);

        // An empty month shows the no-data panel and hides the totals bar and the search field. A
        // non-empty month does the reverse.
        if (list.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
            linear_bottom.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);
        } else {
            linearNO.setVisibility(View.GONE);
            linear_bottom.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.VISIBLE);
        }
        calculateBalance(list);
        // A fresh adapter is built for every load, using the short month names computed above for
        // its labels. The recycler view switches to it at once.
        paymentReportAdapter = new PaymentReportAdapter(list, requireActivity(), previousMonths, CurrentMonth);
        recyclerView.setAdapter(paymentReportAdapter);
    }
    /**
     * This returns the first day of the shown month as yyyy-MM-01, built directly from txtdate.
     * getData's callers and onResume pass this value as the prior-period argument of
     * getAllStaffPayment.
     */
    private String getDataPreviousDate(String fb_id) {
        long currentDate = System.currentTimeMillis();
        String CurrentDate = new SimpleDateFormat("dd", Locale.US).format(new Date(currentDate));
        String selectedMonth = txtdate.getText().toString();
        String dfMonth = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "MMMM yyyy");

        DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
        Date date = null;
        try {
            date = dateFormat.parse(dfMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, -1);
        dateFormat.format(cal.getTime());
        return ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM") + "-01";
    }

    /**
     * This parses the label with a Locale.US MMMM yyyy pattern, steps back one month with
     * Calendar.add, and converts the result to yyyy-MM with -01 appended. A label for January
     * yields December of the previous year, for example the previous year's key followed by
     * -12-01.
     */
    private String getDataPreviousMonth(String fb_id) {
        long currentDate = System.currentTimeMillis();
        String CurrentDate = new SimpleDateFormat("dd", Locale.US).format(new Date(currentDate));
        String selectedMonth = txtdate.getText().toString();
        String dfMonth = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "MMMM yyyy");

        DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
        Date date = null;
        try {
            date = dateFormat.parse(dfMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MONTH, -1);
        String SelectS = dateFormat.format(cal.getTime());
        String month_eng = ((ParentClass) requireActivity()).dateFormat_month_eng("MMMM yyyy", "yyyy-MM", SelectS);

        return month_eng + "-01";
    }
    /**
     * A banner loads into adContainer only when the host's checkAdsCriteria() returns true.
     * Otherwise both ad containers are left exactly as inflated.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (((ParentClass)requireActivity()).checkAdsCriteria()) {
            ViewGroup nativeAdLayout = view.findViewById(R.id.adContainer);
            ViewGroup ad = view.findViewById(R.id.adWidth);
            String ADUNIT = getString(R.string.staff_banner_ad);
            AdManager.loadBannerAd(requireActivity(), nativeAdLayout, ADUNIT, ad);
        }
    }

    /**
     * Export and print both request code 200, so this one branch serves both. It rechecks the
     * permission through hasPermissions instead of reading grantResults. When the permission is
     * held, it runs the same ad step and generatePDF as the click handlers; when it is not, it
     * only shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (ParentClass.hasPermissions(requireActivity(), PERMISSIONS)) {
                AdManagerPDF.loadAndShowAd(requireActivity(), progressDialog, this::generatePDF, ((ParentClass) requireActivity()).checkAdsCriteria());
            } else {
                Toast.makeText(requireActivity(), "Allow storage permission to generate report!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * This reloads the shown month every time the fragment resumes, so the first display and every
     * return from another screen query fresh rows. It computes previousMonths, CurrentMonth and
     * noOfDays the same way getData does, and takes the prior-period argument from
     * getDataPreviousDate, as the arrow handlers do.
     */
    @Override
    public void onResume() {
        super.onResume();
        previousMonths = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "MMM", getDataPreviousMonth(""));
        String monthcurrent = "";
        monthcurrent = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());


        CurrentMonth = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "MMM");
        String noOfDays;
        String SelectMonth = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");
        // The day-count rule matches getData: today's two-digit day for the current month, and
        // otherwise the month's last day from getActualMaximum.
        if (monthcurrent.equals(SelectMonth)) {
            long calendarDate = System.currentTimeMillis();
            String dateString = new SimpleDateFormat("dd", Locale.US).format(new Date(calendarDate));
            noOfDays = dateString;
        } else {
            try {
                DateFormat dfCurrent = new SimpleDateFormat("yyyy-MM", Locale.US);
                Date currentDate = dfCurrent.parse(SelectMonth);
                Calendar currentCalendar = Calendar.getInstance();
                currentCalendar.setTime(currentDate);
                currentCalendar.set(Calendar.DAY_OF_MONTH, 1);
                currentCalendar.add(Calendar.MONTH, 0);
                Date currentMonth = currentCalendar.getTime();
                currentCalendar.set(Calendar.DAY_OF_MONTH, currentCalendar.getActualMaximum(Calendar.DATE));

                @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("dd", Locale.US);
                noOfDays = dateFormat.format(currentCalendar.getTime());

            } catch (ParseException e) {
                e.printStackTrace();
                noOfDays = ("");
            }
        }
        // selectedMon is the yyyy-MM key of the label. It is passed to both month arguments of the
        // query, just as getData passes its first argument.
        String currentMonth = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");
        String selectedMon = currentMonth;
        String PreviousDate = getDataPreviousDate("");

        list = MyApplication.DA.getAllStaffPayment(MyApplication.business_id, selectedMon, selectedMon, PreviousDate, noOfDays);

        if (list.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
            linear_bottom.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);
        } else {
            linearNO.setVisibility(View.GONE);
            linear_bottom.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.VISIBLE);
        }
        calculateBalance(list);
        paymentReportAdapter = new PaymentReportAdapter(list, requireActivity(), previousMonths, CurrentMonth);
        recyclerView.setAdapter(paymentReportAdapter);
    }

    /**
     * This sums getTotalAmountTilToday over every row, rounds to a whole number, and shows the
     * absolute value with US digit grouping after the currency symbol. For example, 1200.4 and
     * -300.7 sum to 899.7 and show as 900. A sum of -1500.6 rounds to -1501 and shows as 1,501, so
     * the sign is not displayed. An empty list shows 0.
     */
    private void calculateBalance(ArrayList<StaffModel> paymentList) {
        double total = 0;
        if (!paymentList.isEmpty()) {
            for (int i = 0; i < paymentList.size(); i++) {
                total += paymentList.get(i).getTotalAmountTilToday();
            }
            tvGreen.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(total))));
        } else {
            tvGreen.setText(MyApplication.currencySymbol + " " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(total))));
        }
    }

    /**
     * The dialog is shown and pdfHtml cleared on the main thread. The HTML is then built on
     * MyApplication.executorService, and makePDF is posted back to the main looper, where views
     * and the dialog may be touched. finalPrint reports progress per row on this path because
     * generatePDF only picks it while loadDataOnBG is set.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        pdfHtml = "";
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // A list of more than 500 rows sets the shared reportDelay from scaleListSize with
                // bounds 100 and 1000. A smaller list leaves reportDelay at whatever value it
                // already holds.
                if (list.size() > 500) {
                    MyApplication.reportDelay = ViewUtils.scaleListSize(list, 100, 1000);
                }
                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    pdfHtml = finalPrint();

                }else {
                    pdfHtml = finalPrint();
                }

                // makePDF receives the built HTML, the dialog, the file name prefix for this
                // report and the isPrint flag from the tap that started the flow.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ((ParentClass) requireActivity()).makePDF(requireActivity(), progressDialog, pdfHtml, "Staff_Payment_List_Report_", isPrint);
                    }
                });
            }
        });

    }

    /**
     * AdManagerPDF and the static runGeneratePdf both call this. MyApplication.loadDataOnBG
     * chooses the executor path; otherwise the WebView print path runs on the current thread.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else {
            doWebViewPrint();
        }
    }

    private void doWebViewPrint() {
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        if (list != null && list.size() > 0) {
            progressDialog.show();
            final WebView webView = new WebView(requireActivity());
            webView.setWebViewClient(new WebViewClient() {
                // Returning false lets this WebView load any navigation itself instead of handing
                // it to another app.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }
            });
            if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            } else {
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            }
        } else {
            Toast.makeText(requireActivity(), "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

/**
 * This builds the whole report HTML as one string. It contains a style block, then an outer table
 * whose thead and tfoot hold fixed-height spacer rows, then the inner table with a data row, an
 * attendance row and a spacer row for each staff member, then StaffHome's header and footer
 * markup. It reads list, previousMonths and CurrentMonth, so a load must come first. It can run on
 * the executor thread.
 */
private String finalPrint() {

    StringBuilder stringBuilder = new StringBuilder();
    String number = SharedPreferenceClass.getValue("phone", "");

    String username = SharedPreferenceClass.getValue("username", "");

    SimpleDateFormat df = new SimpleDateFormat("dd MMM yy", Locale.US);
    String date_day = df.format(new Date());
    // date_tid is the generation stamp printed under the table. It has a 12-hour time with AM/PM,
    // a bar, then a two-digit day, short month name and two-digit year, all in US form.
    SimpleDateFormat df2 = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
    String date_tid = df2.format(new Date());


    String businessData = MyApplication.DA.getBusinessPhone(MyApplication.business_id);

    if (businessData != null && !businessData.isEmpty()) {
        number = businessData;
    }
    number = number.replaceAll("[^0-9]", "");


    if (number.startsWith("92")) {
        number = number.replaceFirst("92", "0");
    }

    StaffModel paymentInfo;
    for (int i = 0; i < list.size(); i++) {
        paymentInfo = list.get(i);
    }

    // When pdfBold is true, the layout has six columns, including a 1-based row number, unrounded
    // amounts and no total row. When it is false, the branch further down builds five columns with
    // rounded amounts and a grand-total row.
    if (MyApplication.pdfBold) {
        // The @font-face maps the name roboto to fonts/roboto.ttf, resolved against the page's
        // base URL, and the cells and headings select it through inline font-family styles. Under
        // @media print, .header and .footer are fixed to the top and bottom of each page with no
        // page margin. Their heights, 85px and 70px, match the spacer divs used below.
        stringBuilder.append("<html><head>        <style>    @font-face {" +
                "        font-family: roboto;" +
                "        src: url('fonts/roboto.ttf')" +
                "    }" +
                "            body{" +
                "                font-family: 'robotoboldand', serif !important;" +
                "                font-weight: 600 !important;" +
                "                margin: 0px;" +
                "            }" +
                "            .footer {" +
                "                background: #e74425;" +
                "                color: white;" +
                "            }" +
                "            .heading {" +
                "                display: table-header-group;" +
                "            }" +
                "            table th {" +
                "                font-size: 14px;" +
                "            }" +
                "            .font-12 td {" +
                "                font-size: 14px;" +
                "            }" +
                "            @media print {" +
                "                .header {" +
                "                    position: fixed;" +
                "                    top: 0;" +
                "                }" +
                "                .footer {" +
                "                    position: fixed;" +
                "                    bottom: 0;" +
                "                }" +
                "                @page {" +
                "                    margin: 0px;" +
                "                }" +
                "            }" +
                "            .footer, .footer-space {" +
                "                height: 70px;" +
                "                width: 100%;" +
                "            }" +
                "            .header, .header-space {" +
                "                height: 85px;" +
                "                width: 100%;" +
                "            }" +
                "            .app-link{" +
                "                text-decoration: none;" +
                "                color: white;" +
                "            }" +
                "            .transaction-table td{" +
                "                padding: 10px;" +
                "                border: 1px solid darkgray;" +
                "            }" +
                "            .transaction-table th{" +
                "                padding: 10px !important;" +
                "                background: #f0f2f5 ;" +
                "            }" +
                "            .transaction-table{" +
                "                border-collapse: collapse;" +
                "                width: 100%; border-spacing: 0px;" +
                "                border: 1px solid darkgray;" +
                "            }" +
                "            .install-btn{" +
                "                background: white;" +
                "                padding: 5px;" +
                "                font-size: 11px;" +
                "                text-decoration: none;" +
                "                font-weight: 700;" +
                "                margin-left: 15px;" +
                "                border-radius: 4px;" +
                "            }" +
                "            .call-btn{" +
                "                color: white;" +
                "                text-decoration: none;" +
                "            }" +
                "            .font-10{" +
                "                font-size: 10px;" +
                "            }" +
                "            .amount-td{" +
                "                padding-top: 10px;" +
                "                padding-bottom: 7px;" +
                "                text-align: right;" +
                "                word-break: break-word;" +
                "            }" +
                "            .color-green{" +
                "                background: #E5FFF2 !important;" +
                "            }" +
                "            .color-red{" +
                "                background: #FFEDED  !important;" +
                "            }" +
                "            .text-center{" +
                "                text-align: center;" +
                "            }" +
                "            .border-bottom{" +
                "                border-bottom: 1px solid darkgray;" +
                "            }" +
                "            .grand-total{" +
                "                margin-top: 10px;" +
                "            }" +
                "            .total-balance-box{" +
                "                width: 100%;" +
                "                margin-bottom: 20px;" +
                "                border: 1px solid darkgray;" +
                "            }" +
                "            .total-balance-box table{" +
                "                width: 100%;" +
                "                line-height: 1.4;" +
                "                font-size: 15px;" +
                "                font-weight: 500;" +
                "                padding: 20px;" +
                "                text-align: center;" +
                "            }" +
                "            .red-color{" +
                "                color: #F00000;" +
                "            }" +
                "            .green-color{" +
                "                color: #009900;" +
                "            }" +
                "            .zero-color{" +
                "                color: #9494b8;" +
                "            }" +
                "            .padding-zero{" +
                "                padding: 0px !important;" +
                "            }" +
                "            .empty-table{" +
                "                width: 0px !important;" +
                "                padding: 0px;" +
                "            }" +
                "            .td-line{" +
                "                height: 55px;" +
                "                border-right: 1px solid darkgray;" +
                "                padding: 0px;" +
                "            }" +
                "            .text-left{" +
                "                text-align: left !important;" +
                "            }" +
                "            .gray-color{" +
                "                color: gray !important;" +
                "            }" +
                "            .border-left-zero{" +
                "                border-left: 0px !important;" +
                "            }" +
                "            .border-right-zero{" +
                "                border-right: 0px !important;" +
                "            }" +
                "            .padding-left-ten{" +
                "                padding-left: 10px !important;" +
                "            }" +
                "        </style>" +
                "    </head>");
        stringBuilder.append("<body>");
        // The outer table's thead and tfoot repeat on every printed page. The 85px and 70px spacer
        // divs inside them therefore keep each page's rows clear of the fixed header and footer
        // areas. The inner thead uses class heading, which displays as a table-header-group, so
        // the column titles also repeat on every page.
        stringBuilder.append("<table style='width: 100%;'>" +
                "        <thead>" +
                "        <tr>" +
                "                <td>" +
                "                        <div class='header-space'>&nbsp;</div>" +
                "                    </td>" +
                "            </tr>" +
                "        </thead>" +
                "        <tbody>" +
                "        <tr>" +
                "                <td style='padding: 25px'>" +

                // Header
                "                                <h2 style='font-family: roboto;' class=\"text-center\">Monthly Report</h2>" +
                "                                <p style='font-family: roboto;' class=\"text-center\">" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd, MMMM-yyyy", txtdate.getText().toString()) + "</p>" +
                "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Staff: " + String.valueOf(list.size()) + "</p>" +
                "                        <table  class='font-12 transaction-table' style='border: 0px !important;'>" +
                "                                <thead class='heading'>" +
                "                                <tr>" +
                "                                        <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>" +
                "                                        <th style='width: 19%; text-align: left; font-family: roboto; font-weight:600 !important;'>Name</th>" +
                "                                        <th style='width: 19%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + previousMonths + " Closing Balance</th>" +
                "                                        <th style='width: 19%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + CurrentMonth + " Salary</th>" +
                "                                        <th style='width: 19%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + CurrentMonth + " Payment</th>" +
                "                                        <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total Amount</th>" +
                "                                    </tr>" +
                "                                </thead>" +
                "                                <tbody class=''>");

        //list Data
        for (int i = 0; i <= list.size() - 1; i++) {

            // In this layout the amounts are not rounded, so NumberFormat's default of up to three
            // fraction digits applies: 1234.5 prints as 1,234.5. getTotalSalary and getAmount
            // return strings parsed with Double.parseDouble, so a null or non-numeric value throws
            // and stops the whole build. The name goes through TextUtils.htmlEncode, so characters
            // such as < or & display as text.
            stringBuilder.append("" +
                    "                         <tr class='text-center border-bottom'>" +
                    "                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> " + String.valueOf(i + 1) + "</td>" +
                    "                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> " + TextUtils.htmlEncode(String.valueOf(list.get(i).getName())) + " - " + String.valueOf(list.get(i).getTime_period()) + "</td>" +
                    "                                        <td class='amount-td text-right  border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(list.get(i).getPreviousMonthAmount()) + "  </td>" +
                    "                                        <td class='amount-td border-left-zero border-right-zero text-right ' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(list.get(i).getTotalSalary())) + "</td>" +
                    "                                        <td class='amount-td text-right border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> " + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(list.get(i).getAmount())) + " </td>" +
                    "                                        <td class='amount-td border-left-zero text-right ' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(list.get(i).getTotalAmountTilToday()) + "</td>" +
                    "                                    </tr>");

            // attendance row
            stringBuilder.append("" +
                    "                         <tr class='text-center border-bottom'>" +
                    "                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> Attendance Detail</td>" +
                    "                                        <td class='amount-td text-right  border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> Present: " + String.valueOf(list.get(i).getIsPresent()) + "  </td>" +
                    "                                        <td class='amount-td border-left-zero border-right-zero text-right ' style='font-family: roboto; font-weight:600 !important;'>Absent: " + String.valueOf(list.get(i).getIsAbsent()) + "</td>" +
                    "                                        <td class='amount-td text-right border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> Paid Holidays: " + String.valueOf(list.get(i).getIsPdid()) + " </td>" +
                    "                                        <td class='amount-td border-left-zero text-right ' style='font-family: roboto; font-weight:600 !important;'>Not Marked: " + String.valueOf(list.get(i).getNoMarked()) + "</td>" +
                    "                                    </tr>");
            // blank
            stringBuilder.append("" +
                    "                         <tr style='height: 20px; border: 0px !important;'><td style='border-left: 0px !important; border-right: 0px !important;' class='p-0' colspan='5'></td></tr>");

            // report progress when generating in background
            if(MyApplication.loadDataOnBG){
                ((ParentClass) requireActivity()).reportProgress(i, list.size(), progressDialog);
            }
        }

        // This closes the inner table and prints the generation stamp under it. The layout has no
        // grand-total row, so the only total on screen is tvGreen.
        stringBuilder.append("                           </tbody>" +
                "                    </table>" +
                "                        <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + date_tid + " </p>" +
                "                    </td>" +
                "            </tr>" +
                "        </tbody>" +
                "        <tfoot>" +
                "        <tr>" +
                "                <td>" +
                "                        <div class='footer-space'>&nbsp;</div>" +
                "                    </td>" +
                "            </tr>" +
                "        </tfoot>" +
                "    </table>");
    } else {
        // The styles match the bold layout except for the @font-face and body rules, and this body
        // rule sets no forced weight. The cells still set weight 600 inline, so the table text
        // looks the same.
        stringBuilder.append("<html><head>        <style>@font-face {" +
                "    font-family: jameelnoorinastaleeq;" +
                "    src: url('fonts/roboto.ttf')" +
                "}" +
                "        body {" +
                "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                "            margin: 0px;" +
                "        }" +
                "            .footer {" +
                "                background: #e74425;" +
                "                color: white;" +
                "            }" +
                "            .heading {" +
                "                display: table-header-group;" +
                "            }" +
                "            table th {" +
                "                font-size: 14px;" +
                "            }" +
                "            .font-12 td {" +
                "                font-size: 14px;" +
                "            }" +
                "            @media print {" +
                "                .header {" +
                "                    position: fixed;" +
                "                    top: 0;" +
                "                }" +
                "                .footer {" +
                "                    position: fixed;" +
                "                    bottom: 0;" +
                "                }" +
                "                @page {" +
                "                    margin: 0px;" +
                "                }" +
                "            }" +
                "            .footer, .footer-space {" +
                "                height: 70px;" +
                "                width: 100%;" +
                "            }" +
                "            .header, .header-space {" +
                "                height: 85px;" +
                "                width: 100%;" +
                "            }" +
                "            .app-link{" +
                "                text-decoration: none;" +
                "                color: white;" +
                "            }" +
                "            .transaction-table td{" +
                "                padding: 10px;" +
                "                border: 1px solid darkgray;" +
                "            }" +
                "            .transaction-table th{" +
                "                padding: 10px !important;" +
                "                background: #f0f2f5 ;" +
                "            }" +
                "            .transaction-table{" +
                "                border-collapse: collapse;" +

                "                width: 100%; border-spacing: 0px;" +
                "                border: 1px solid darkgray;" +
                "            }" +
                "            .install-btn{" +
                "                background: white;" +
                "                padding: 5px;" +
                "                font-size: 11px;" +
                "                text-decoration: none;" +
                "                font-weight: 700;" +
                "                margin-left: 15px;" +
                "                border-radius: 4px;" +
                "            }" +
                "            .call-btn{" +
                "                color: white;" +
                "                text-decoration: none;" +
                "            }" +
                "            .font-10{" +
                "                font-size: 10px;" +
                "            }" +
                "            .amount-td{" +
                "                padding-top: 10px;" +
                "                padding-bottom: 7px;" +
                "                text-align: right;" +
                "                word-break: break-word;" +
                "            }" +
                "            .color-green{" +
                "                background: #E5FFF2 !important;" +
                "            }" +
                "            .color-red{" +
                "                background: #FFEDED  !important;" +
                "            }" +
                "            .text-center{" +
                "                text-align: center;" +
                "            }" +
                "            .border-bottom{" +
                "                border-bottom: 1px solid darkgray;" +
                "            }" +
                "            .grand-total{" +
                "                margin-top: 10px;" +
                "            }" +
                "            .total-balance-box{" +
                "                width: 100%;" +
                "                margin-bottom: 20px;" +
                "                border: 1px solid darkgray;" +
                "            }" +
                "            .total-balance-box table{" +
                "                width: 100%;" +
                "                line-height: 1.4;" +
                "                font-size: 15px;" +
                "                font-weight: 500;" +
                "                padding: 20px;" +
                "                text-align: center;" +
                "            }" +
                "            .red-color{" +
                "                color: #F00000;" +
                "            }" +
                "            .green-color{" +
                "                color: #009900;" +
                "            }" +
                "            .zero-color{" +
                "                color: #9494b8;" +
                "            }" +
                "            .padding-zero{" +
                "                padding: 0px !important;" +
                "            }" +
                "            .empty-table{" +
                "                width: 0px !important;" +
                "                padding: 0px;" +
                "            }" +
                "            .td-line{" +
                "                height: 55px;" +
                "                border-right: 1px solid darkgray;" +
                "                padding: 0px;" +
                "            }" +
                "            .text-left{" +
                "                text-align: left !important;" +
                "            }" +
                "            .gray-color{" +
                "                color: gray !important;" +
                "            }" +
                "            .border-left-zero{" +
                "                border-left: 0px !important;" +
                "            }" +
                "            .border-right-zero{" +
                "                border-right: 0px !important;" +
                "            }" +
                "            .padding-left-ten{" +
                "                padding-left: 10px !important;" +
                "            }" +
                "        </style>" +
                "    </head>");
        stringBuilder.append("<body>");
        // The title here is Monthly Payment Report. The inner table has five equal 20% columns
        // with no row number. The data and attendance rows otherwise follow the same
        // three-rows-per-member pattern as the bold layout.
        stringBuilder.append("<table style='width: 100%;'>" +
                "        <thead>" +
                "        <tr>" +
                "                <td>" +
                "                        <div class='header-space'>&nbsp;</div>" +
                "                    </td>" +
                "            </tr>" +
                "        </thead>" +
                "        <tbody>" +
                "        <tr>" +
                "                <td style='padding: 25px'>" +

                // Header
                "                                <h2 style='font-family: roboto;' class=\"text-center\">Monthly Payment Report</h2>" +
                "                                <p style='font-family: roboto;' class=\"text-center\">" + ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "dd, MMMM-yyyy", txtdate.getText().toString()) + "</p>" +
                "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Staff: " + String.valueOf(list.size()) + "</p>" +

                "                        <table  class='font-12 transaction-table' style='border: 0px !important'>" +
                "                                <thead class='heading'>" +
                "                                <tr>" +
                "                                        <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>Name</th>" +
                "                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + previousMonths + " Closing Balance</th>" +
                "                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + CurrentMonth + " Salary</th>" +
                "                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + CurrentMonth + " Payment</th>" +
                "                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total Amount</th>" +
                "                                    </tr>" +
                "                                </thead>" +
                "                                <tbody class=''>");

        //list Data
        double grandTotal=0;

        // The loop walks list in order. After each member, when loadDataOnBG is set, it calls
        // reportProgress with the index and the list size so the background dialog can move.
        for (int i = 0; i <= list.size() - 1; i++) {

            // grandTotal sums the unrounded per-row totals and is rounded only once at the end, so
            // it can differ from the sum of the rounded cells. For example, two rows of 10.4 each
            // show as 10 and 10, but the total row shows 21, because 20.8 rounds up.
            grandTotal= grandTotal + list.get(i).getTotalAmountTilToday();
            // Every amount here goes through Math.round before US grouping, so 1234.5 prints as
            // 1,235. Negative values keep their minus sign, unlike the on-screen total in tvGreen.
            // The same Double.parseDouble rule applies to salary and amount: a non-numeric string
            // throws.
            stringBuilder.append("" +
                    "                         <tr class='text-center border-bottom'>" +
                    "                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> " + TextUtils.htmlEncode(String.valueOf(list.get(i).getName())) + " - " + String.valueOf(list.get(i).getTime_period()) + "</td>" +
                    "                                        <td class='amount-td text-right  border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(Math.round(list.get(i).getPreviousMonthAmount())) + "  </td>" +
                    "                                        <td class='amount-td border-left-zero border-right-zero text-right ' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(Math.round(Double.parseDouble(list.get(i).getTotalSalary()))) + "</td>" +
                    "                                        <td class='amount-td text-right border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> " + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(Math.round(Double.parseDouble(list.get(i).getAmount()))) + " </td>" +
                    "                                        <td class='amount-td border-left-zero text-right ' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(Math.round(list.get(i).getTotalAmountTilToday())) + "</td>" +
                    "                                    </tr>");

            // attendance row
            stringBuilder.append("" +
                    "                         <tr class='text-center border-bottom'>" +
                    "                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> Attendance Detail</td>" +
                    "                                        <td class='amount-td text-right  border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> Present: " + String.valueOf(list.get(i).getIsPresent()) + "  </td>" +
                    "                                        <td class='amount-td border-left-zero border-right-zero text-right ' style='font-family: roboto; font-weight:600 !important;'>Absent: " + String.valueOf(list.get(i).getIsAbsent()) + "</td>" +
                    "                                        <td class='amount-td text-right border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> Paid Holidays: " + String.valueOf(list.get(i).getIsPdid()) + " </td>" +
                    "                                        <td class='amount-td border-left-zero text-right ' style='font-family: roboto; font-weight:600 !important;'>Not Marked: " + String.valueOf(list.get(i).getNoMarked()) + "</td>" +
                    "                                    </tr>");
            // blank
            stringBuilder.append("" +
                    "                         <tr style='height: 20px; border: 0px !important;'><td style='border-left: 0px !important; border-right: 0px !important;' class='p-0' colspan='5'></td></tr>");

            // report progress when generating in background
            if(MyApplication.loadDataOnBG){
                ((ParentClass) requireActivity()).reportProgress(i, list.size(), progressDialog);
            }
        }

        // The grand-total row has a label in the first cell, three empty cells, and the rounded
        // grandTotal in the last cell, aligned under the Total Amount heading.
        stringBuilder.append("                         <tr class='text-center border-bottom'>" +
                "                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> Total Amount</td>" +
                "                                        <td class='amount-td text-right  border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>  </td>" +
                "                                        <td class='amount-td border-left-zero border-right-zero text-right ' style='font-family: roboto; font-weight:600 !important;'></td>" +
                "                                        <td class='amount-td text-right border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>  </td>" +
                "                                        <td class='amount-td border-left-zero text-right ' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "" + NumberFormat.getNumberInstance(Locale.US).format(Math.round(grandTotal)) + "</td>" +
                "                                    </tr>");

        // This closes the inner table, prints the generation stamp and closes the outer table with
        // its repeating footer spacer, as in the bold layout.
        stringBuilder.append("                           </tbody>" +
                "                    </table>" +
                "                        <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + date_tid + " </p>" +
                "                    </td>" +
                "            </tr>" +
                "        </tbody>" +
                "        <tfoot>" +
                "        <tr>" +
                "                <td>" +
                "                        <div class='footer-space'>&nbsp;</div>" +
                "                    </td>" +
                "            </tr>" +
                "        </tfoot>" +
                "    </table>");
    }

    // The header and footer markup comes from the host cast to StaffHome, with language code en.
    // It is appended after the outer table, still inside body, and a host that is not a StaffHome
    // throws ClassCastException here.
    stringBuilder.append(((StaffHome) requireActivity()).pdfHeaderFooter("en"));
    stringBuilder.append("</body></html>");
    return stringBuilder.toString();
}

    /**
     * This makes an A4, 600 dpi, no-margin print job from the loaded WebView and writes it through
     * pdfPrint into the app's external Documents folder, creating the folder if it is missing. The
     * file name carries System.currentTimeMillis(), so each run writes a new file. Any exception
     * dismisses the dialog and shows the error as a long toast.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            String jobName = this.getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();

            File folderToSave2 = new File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!folderToSave2.exists()) {
                folderToSave2.mkdirs();
            }

            pdfPrint pdfPrint = new pdfPrint(attributes, requireActivity());
            PrintDocumentAdapter printAdapter;

            // The print adapter comes from the WebView's current content. That is why this method
            // is reached only from onPageFinished.
            printAdapter = webView.createPrintDocumentAdapter(jobName);
            String pdfName = "Customers_List_Report_" + System.currentTimeMillis() + ".pdf";
            String path = requireActivity().getCacheDir().getPath();
            pdfPrint.printNew(printAdapter, folderToSave2, pdfName, path);

            // The preview opens after a fixed 3000 ms delay, not on a completion signal, so it
            // relies on printNew having written the file by then. new Handler() binds to the
            // calling thread's looper, and here that is the main thread via onPageFinished.
            new Handler().postDelayed(() -> openPdfPreview(folderToSave2, pdfName), 3000);
        } catch (Exception e) {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            ViewUtils.showExceptionToastFromActivity(e, requireActivity(), Toast.LENGTH_LONG);
        }
    }

    /**
     * The dialog is dismissed first, so it closes even if the preview fails. The File is rebuilt
     * from the same folder and name that printNew received. Exceptions are only printed, so a
     * failed preview shows the user no message.
     */
    private void openPdfPreview(File pdfFile, String Name) {
        try {
            if (progressDialog.isShowing()) progressDialog.dismiss();
            File file = new File(pdfFile.getAbsolutePath(), Name);
            ((ParentClass) requireActivity()).previewPdf(requireActivity(), file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While the current month is shown, this disables the next arrow and gives it the grey icon.
     * For any earlier month it enables the arrow with the orange icon. Both arrow handlers call it
     * after every tap, so the arrow follows the label.
     */
    private void setStatus() {
        String selectedMonth = ViewUtils.formatViewDateMonth(txtdate, (ParentClass) requireActivity(), "MMMM yyyy", "yyyy-MM");
        if (((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time()).equals(selectedMonth)) {
            ivDateNext.setClickable(false);
            ivDateNext.setEnabled(false);
            ivDateNext.setImageResource(R.drawable.ic_keyyyy);
        } else {
            ivDateNext.setClickable(true);
            ivDateNext.setEnabled(true);
            ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);
        }
    }

    // Static entry points of FocusChangeDispatcher, PaymentReportAdListener, PaymentReportClickListener.
    public static void clearSearchClick(PaymentReport target, View v) {
        // Each static entry point forwards to the private handler of the given instance. Callers
        // outside the class therefore get the same checks and state changes as the view listeners.
        target.handleClearSearch(v);
    }

    public static void exportReportClick(PaymentReport target, View v) {
        target.handleExportReport(v);
    }

    public static void onSearchFocusChange(PaymentReport target, View v, boolean hasFocus) {
        target.handleSearchFocus(v, hasFocus);
    }

    public static void printReportClick(PaymentReport target, View v) {
        target.handlePrintReport(v);
    }

    public static void runGeneratePdf(PaymentReport target) {
        // This goes straight to generatePDF and skips the row-count, permission and ad steps that
        // the click handlers run first. The caller must make sure list is loaded and within those
        // limits.
        target.generatePDF();
    }
}
