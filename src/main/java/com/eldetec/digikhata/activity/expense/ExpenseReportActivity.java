/*
 * Builds an expense report screen for the current business. Rows are read from the database on a
 * background executor, given a running balance, and cut down to the first row of each run that
 * shares a local path. The result is handed to the UI thread as fullList. LoadData and
 * loadDateWiseData narrow fullList into arrayList by the optional start and end dates and by the
 * all/in/out filter. loadtopData then reverses arrayList, copies it into recyclerList for the
 * adapter and recomputes the totals. The PDF and print buttons turn arrayList into HTML and render
 * it, either through an off-screen WebView print job or through makePDF after the HTML is built on
 * the executor.
 */
package com.eldetec.digikhata.activity.expense;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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

public class ExpenseReportActivity extends ParentClass
{
    /**
     * Empty-state view: calculateReportBalances shows it when arrayList has no rows and hides it
     * otherwise.
     */
    LinearLayout linearNO;
    /**
     * Shows the size of arrayList, written at the end of each calculateReportBalances run. It is
     * not the count left after the search filter.
     */
    private TextView repoTotal;
    private ExpenseReportAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * tvGave gets the currency symbol plus the absolute net, and tvGot the same absolute net
     * without a symbol. Both turn green when the net is above zero and red when it is zero or
     * below.
     */
    private TextView txDateStart, txDateEnd, tvBalance, tvSpinner,tvGave,tvGot;
    /**
     * The bounds are yyyy-MM-dd strings, or empty for no bound. Date filtering happens only when
     * both are non-empty. findDateFilter compares them as strings, and loadDateWiseData parses
     * them.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Starting position for whichever date picker opens next. Each picker method overwrites these,
     * and the second range picker resets them to today.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Zero-padded day and month parts built inside the picker callbacks. They are shared fields,
     * so each pick overwrites the previous values.
     */
    private String dayText;
    private String monthText;
    private ImageButton ibPrint;
    private Spinner spinner;
    public String stock = "";
    /**
     * One of "all", "in" or "out", set by the three buttons; any other value is treated like
     * "all". "in" keeps rows whose subAmount is above zero and "out" keeps rows whose amount is
     * above zero, so a row with both positive shows under either.
     */
    public String filter = "all";
    private EditText etSearch, etHidden;
    private ImageView ivClear, ivSearch;
    /**
     * Rows left after the date and in/out filters, in the order loadtopData leaves them. The
     * totals, the row count and the exported HTML all read this list.
     */
    public ArrayList<ExpenseModel> arrayList;
    /**
     * Every row from the last load. It is replaced as a whole on the UI thread by
     * GetDataOnExecutor; the filter methods only read from it, but loadDateWiseData rewrites the
     * running totals on its items.
     */
    private ArrayList<ExpenseModel> fullList;
    private Button btnAll, btnIn, btnOut;
    public String name;
    public String sId;
    /**
     * Net of the listed rows (subAmount sum minus amount sum). It is reset to zero at the start of
     * each calculateReportBalances run.
     */
    private double bal = 0.0;
    private LinearLayout linearProgress;
    private ProgressDialog progressDialog;
    private boolean Minimize = true;
    /**
     * Lock is raised by onTrimMemory when the UI is hidden and a passcode or fingerprint is
     * enabled. onResume reads it and clears it after opening the lock screen.
     */
    private boolean Lock = false;
    /**
     * Static, so it is shared by every instance of this screen. It is set when the search text
     * becomes non-empty and cleared only by the clear icon and onDestroy. While it is set,
     * loadtopData reapplies the search text to the rebuilt adapter.
     */
    private static boolean searchEnabled;
    private boolean isPrint = false;
    /**
     * Backing list for the adapter: a copy of arrayList, reversed once more when isSorted is set.
     * The adapter holds this same object, so it is cleared and refilled, never replaced.
     */
    private ArrayList<ExpenseModel> recyclerList;
    /**
     * Request code that onRequestPermissionsResult matches before resuming an export.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;

    /**
     * True after an odd number of sort taps. loadtopData reapplies it after each rebuild, so the
     * chosen order survives a reload.
     */
    private boolean isSorted = false;
    /**
     * Label key written by findDateFilter and passed to the filter bottom sheet when it opens.
     */
    private String reportFilter = "All";
    /**
     * Preset bounds computed once in onCreate. findDateFilter names a range only when startDate
     * and endDate equal one of these pairs exactly.
     */
    private String lastWeekFirstDate = "", lastWeekLastDate = "";
    private String thisMonthFirstDate = "", thisMonthLastDate = "";
    private String lastMonthFirstDate = "", lastMonthLastDate = "";
    private RelativeLayout rlSorting;
    private ImageView ivSortArrow;

    private final String[] PERMISSIONS = {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * HTML built on the executor and handed to makePDF. It is emptied at the start of each
     * background export.
     */
    private String pdfNote = "";

    /**
     * Shows the progress bar and reloads fullList off the UI thread. It is called from every
     * onResume, so rows changed on other screens appear when the user returns here.
     */
    private void GetDataOnExecutor()
    {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Path of the last row that had a non-empty local_path. Rows without a path leave
                // it unchanged.
                String previousPath = "";
                // The rows are read into a local list on the executor thread. fullList is refilled
                // and LoadData runs on the UI thread only after the cursor has been fully read and closed.
                ArrayList<ExpenseModel> loaded = new ArrayList<>();
                ExpenseModel model;
                // The running balance covers every row the cursor returns, in cursor order,
                // including rows the duplicate check below leaves out of the list.
                double runTot = 0;
                Cursor c = MyApplication.DA.getAllExpenseDataBG(MyApplication.business_id);
                // With no rows the loop is skipped, fullList ends up empty, and LoadData still
                // runs and shows the empty state.
                if (c.getCount() > 0)
                {
                    while (c.moveToNext())
                    {
                        model = new ExpenseModel();
                        String id = c.getString(c.getColumnIndexOrThrow("id"));
                        model.setId(id);
                        String entryDate = c.getString(c.getColumnIndexOrThrow("entryDate"));
                        model.setEntryDate(entryDate);
                        // The name column fills the model name. For rows whose path holds a
                        // Transactions segment it is replaced below with a looked-up client name.
                        String cust_id = c.getString(c.getColumnIndexOrThrow("name"));
                        model.setName(cust_id);
                        String local_path = c.getString(c.getColumnIndexOrThrow("local_path"));
                        model.setLocalPath(local_path);
                        String details = c.getString(c.getColumnIndexOrThrow("details"));
                        model.setDetail(details);
                        String bill = c.getString(c.getColumnIndexOrThrow("bill"));
                        model.setBill(bill);
                        double amount = c.getDouble(c.getColumnIndexOrThrow("amount"));
                        double amount2 = c.getDouble(c.getColumnIndexOrThrow("subAmount"));

                        model.setImageCount(0);
                        model.setAmount(amount);
                        model.setSubAmount(amount2);

                        // Each row adds subAmount and subtracts amount. For example, rows with
                        // (amount 100, sub 0), (0, 300) and (50, 0) get totals -100, 200 and 150.
                        runTot=runTot-amount+amount2;
                        model.setTotal_after_each_transaction(runTot);
                        String lPath = c.getString(c.getColumnIndexOrThrow("local_path"));
                        // Only the first row of each run of consecutive rows with the same
                        // non-empty path is listed. Paths A, A, B, A keep the first, third and
                        // fourth rows. Rows without a path are always listed and do not reset
                        // previousPath, so A, none, A lists only the first two.
                        if (lPath != null && !lPath.isEmpty())
                        {
                            if (!lPath.equals(previousPath))
                            {
                                try
                                {
                                    if (lPath.contains("Transactions"))
                                    {
                                        // The text before "/Transactions/" is the lookup key: a
                                        // path "k/Transactions/t" looks up "k". If the lookup
                                        // throws, the trace is printed and the row is still listed
                                        // under its name column.
                                        String trxFbId = lPath.split("/Transactions/")[0];
                                        String clientName = MyApplication.DA.getClientNameFromTrxFbId(trxFbId);
                                        model.setName(clientName);
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                loaded.add(model);
                            }
                            previousPath = lPath;
                        }
                        else
                        {
                            loaded.add(model);
                        }
                    }
                }
                // The cursor is closed here on the executor, so the UI-thread runnable below never
                // touches it.
                c.close();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        fullList.clear();
                        fullList.addAll(loaded);
                        LoadData();
                        linearProgress.setVisibility(View.GONE);
                    }
                });
            }
        });

    }

    /**
     * Opens the start-date picker on the current startDate, or on today when none is set or it
     * does not parse.
     */
    private void chooseDateStart(){
        calenderLanguage();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date start_date = null;
        Calendar calendar = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            try {
                start_date = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (start_date != null) {
                calendar.setTime(start_date);
            }
        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        // DatePicker months are zero-based and the date is padded, so month 2 and day 5 become
        // "03" and "05". That keeps the result in the yyyy-MM-dd form that loadDateWiseData and
        // findDateFilter expect. Filtering by date starts only if endDate is also set.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day1) {
                if (day1 < 10) {
                    dayText = String.valueOf(day1);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(day1);
                }
                month += 1;
                if (month < 10) {
                    monthText = String.valueOf(month);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month);
                }

                startDate = year + "-" + monthText + "-" + dayText;
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);

        // When an end bound is set, later days are disabled so the start cannot pass the end.
        Date end_date = null;
        if (endDate != null && !endDate.isEmpty()) {
            try {
                end_date = dateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (end_date != null) {
                datePickerDialog.getDatePicker().setMaxDate(end_date.getTime());
            }
        }
        // Remove empties the start bound. With one bound empty, loadDateWiseData falls back to the
        // in/out filter alone and the label shows Start again.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDate = "";
                txDateStart.setText(getString(R.string.start));
                loadDateWiseData();
            }
        });
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Mirror of chooseDateStart for the end bound. It opens on endDate or today, and days before
     * startDate are disabled.
     */
    private void chooseEndDate(){
        calenderLanguage();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date end_date = null;
        Calendar calendar = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            try {
                end_date = dateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (end_date != null) {
                calendar.setTime(end_date);
            }
        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day1) {
                if (day1 < 10) {
                    dayText = String.valueOf(day1);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(day1);
                }
                month += 1;
                if (month < 10) {
                    monthText = String.valueOf(month);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month);
                }

                endDate = year + "-" + monthText + "-" + dayText;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);

        Date start_date = null;
        if (startDate != null && !startDate.isEmpty()) {
            try {
                start_date = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (start_date != null) {
                datePickerDialog.getDatePicker().setMinDate(start_date.getTime());
            }
        }
        // Remove empties the end bound; the list then ignores dates until both bounds are set
        // again.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                endDate = "";
                txDateEnd.setText(getString(R.string.end));
                loadDateWiseData();
            }
        });
        datePickerDialog.setMessage(getString(R.string.end));
        datePickerDialog.show();
    }

    /**
     * Renders the loaded WebView into a PDF in the app's external Documents folder and then
     * previews it. It is reached only from onPageFinished in doWebViewPrint.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            // The page is A4 at 600 dpi with no margins.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();
            // getExternalFilesDir gives this app's own folder. It is created if missing so
            // printNew has somewhere to write.
            File docsFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!docsFolder.exists()) {
                docsFolder.mkdirs();
            }
            pdfPrint pdfPrint = new pdfPrint(attributes, ExpenseReportActivity.this);
            PrintDocumentAdapter printDocumentAdapter = webView.createPrintDocumentAdapter(jobName);
            // The millisecond timestamp gives each export its own file name.
            String fileName = "Item_Report_" + System.currentTimeMillis() + ".pdf";
            pdfPrint.printNew(printDocumentAdapter, docsFolder, fileName, getCacheDir().getPath());
            // The preview runs a fixed 3000 ms after printNew is called and opens whatever file
            // exists at that path by then. Errors at this step are only printed. The progress
            // dialog is dismissed here as well.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        File file = new File(docsFolder.getAbsolutePath(), fileName);
                        previewPdf(getApplicationContext(), file);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            // A failure while setting up the job dismisses the dialog and shows the exception
            // message as a toast.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Renders the report HTML in an off-screen WebView. The print job is created only in
     * onPageFinished, once the content has loaded. This path is used when
     * MyApplication.loadDataOnBG is off.
     */
    private void doWebViewPrint() {
        progressDialog.show();
        WebView webView = new WebView(getApplicationContext());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle any navigation itself instead of handing
                // it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        });
        // The HTML is built here on the calling thread from the current arrayList and labels, with
        // no base URL, as UTF-8.
        webView.loadDataWithBaseURL(null, buildReportHtml(), "text/html", "UTF-8", null);
    }

    /**
     * Builds one HTML page: a title, the period and filter labels, a table row per arrayList
     * entry, and the total. It reads arrayList rather than recyclerList, so the sort toggle, which
     * reverses only recyclerList, does not change the row order here.
     */
    private String buildReportHtml() {
        // A US number format gives the same grouping on every device locale; for example 1234.5
        // prints as "1,234.5".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        StringBuilder html = new StringBuilder("<html><body><h3>").append(getString(R.string.expense)).append("</h3><p>")
                .append(txDateStart.getText()).append(" - ").append(txDateEnd.getText()).append(" (").append(tvSpinner.getText())
                .append(")</p><table border='1' cellspacing='0' cellpadding='4' width='100%'><tr><th>Date</th><th>Name</th><th>Details</th><th>In</th><th>Out</th><th>Balance</th></tr>");
        // Names and details are HTML-escaped. A null name prints as "null" through String.valueOf,
        // while a null detail prints as empty. The In column is subAmount and Out is amount.
        // Balance is the absolute running total, so -100 prints as 100.
        for (ExpenseModel m : arrayList)
            html.append("<tr><td>").append(m.getEntryDate()).append("</td><td>").append(TextUtils.htmlEncode(String.valueOf(m.getName()))).append("</td><td>").append(m.getDetail() == null ? "" : TextUtils.htmlEncode(m.getDetail()))
                    .append("</td><td>").append(nf.format(m.getSubAmount())).append("</td><td>").append(nf.format(m.getAmount())).append("</td><td>")
                    .append(nf.format(Math.abs(m.getTotal_after_each_transaction()))).append("</td></tr>");
        // The total reuses tvGave's displayed text, currency symbol included, so
        // calculateReportBalances must have run on the same arrayList first.
        return html.append("</table><p>").append(getString(R.string.total)).append(": ").append(tvGave.getText()).append("</p></body></html>").toString();
    }

    /**
     * Names the current range by comparing the bound strings to the presets in a fixed order.
     * Equal bounds give Single Day, then last week, this month and last month are tried, and
     * anything else is a Date Range. A missing bound gives All. The result sets both reportFilter
     * and the spinner label.
     */
    private void findDateFilter() {
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            if (startDate.equals(endDate)) {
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
        } else {
            reportFilter = "All";
            tvSpinner.setText(R.string.All);
        }
    }

    private void onPrintClicked(View view) {
        // Export needs at least one row and at most pdfListSize rows (default 1000). With the
        // preference unset, 1000 rows proceed and 1001 show the limit toast.
        if (arrayList != null && arrayList.size() > 0) {
            if(arrayList.size()<=SharedPreferenceClass.getIntegerValue("pdfListSize",1000)) {
                isPrint = true;
                if (!hasPermissions(ExpenseReportActivity.this, PERMISSIONS)) {
                    // Without storage permission, the export continues from
                    // onRequestPermissionsResult once the user answers.
                    ActivityCompat.requestPermissions(ExpenseReportActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    // isPrint tells makePDF whether this is a print (true) or a plain PDF (false).
                    // It is also set before the permission check, so an export that resumes after
                    // a permission grant uses the value from the click that asked for it.
                    isPrint = true;
                    if (MyApplication.loadDataOnBG) {
                        pdfOnBackground();
                    } else {
                        doWebViewPrint();
                    }
                }
            }else {
                Toast.makeText(this, ViewUtils.appendIntegerPreference("pdfListSize", 1000, new StringBuilder("Limit: Max "), " entries"), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Call only after arrayList has been refilled. It names the range, reverses arrayList,
     * rebuilds recyclerList, refreshes the adapter, recomputes totals and reapplies the search.
     */
    private void loadtopData() {
        findDateFilter();
        // Both callers rebuild arrayList from fullList just before this call, so this gives
        // fullList's order reversed, not a toggle between orders.
        Collections.reverse(arrayList);

        // recyclerList is refilled in place because the adapter keeps a reference to this list
        // object.
        recyclerList.clear();
        recyclerList.addAll(arrayList);
        if (isSorted) {
            Collections.reverse(recyclerList);
        }
        // The first call creates the adapter; later calls only notify it, because it already
        // points at recyclerList.
        if (adapter == null) {
            adapter = new ExpenseReportAdapter(ExpenseReportActivity.this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        calculateReportBalances();
        // After notifyDataSetChanged the current search text is applied again through
        // ViewUtils.applyFilterToText, so a search stays in effect across reloads.
        if (searchEnabled) {
            if (adapter != null) {
                Filter filter=adapter.getFilter();
                ViewUtils.applyFilterToText(etSearch,filter);
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the progress dialog, builds the HTML on the executor, then calls makePDF on the main
     * thread. isPrint decides between printing and saving a PDF, and the dialog is passed along to
     * makePDF.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        pdfNote = "";
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Lists over 500 rows set the shared MyApplication.reportDelay from
                // ViewUtils.scaleListSize with bounds 100 and 1000 before the HTML is built.
                if(arrayList.size()>500)
                {
                    MyApplication.reportDelay = ViewUtils.scaleListSize(arrayList,100,1000);
                }
                // The report's HTML: the period shown, then the rows the screen lists, each with its
                // running balance as the row shows it, and the total.
                pdfNote = buildReportHtml();
                // makePDF is posted to the main looper because it receives the activity and its
                // dialog.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        makePDF(ExpenseReportActivity.this, progressDialog, pdfNote, "Item_Report_", isPrint);
                    }
                });
            }
        });
    }
    /**
     * Refreshes the list from fullList. It runs after each load, from the All/In/Out buttons and
     * from the spinner's All entry.
     */
    public void LoadData() {
        // A date filter applies only when both bounds are set. Otherwise only the in/out filter is
        // used, and the date labels show the bound that is set, or Start and End.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            loadDateWiseData();
        } else {
            arrayList.clear();
            // Unlike loadDateWiseData, this path does not touch the running total stored on each
            // row.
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

            // The labels show whichever single bound is set, even though neither one filters rows
            // on this path.
            txDateStart.setText(startDate.isEmpty() ? getString(R.string.start) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(endDate.isEmpty() ? getString(R.string.end) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            loadtopData();
        }
    }

    /**
     * Sums amount and subAmount over arrayList; the net is the subAmount total minus the amount
     * total. Amounts 100 and 0 with subAmounts 0 and 250 give 150: tvGave shows the symbol and
     * "150", tvGot shows "150", both green. A net of -40 shows "40" in red, and zero shows "0" in
     * red.
     */
    public void calculateReportBalances() {
        try {
            bal = 0;
            if (arrayList.size() > 0) {
                linearNO.setVisibility(View.GONE);
                double totalY = 0;
                double totalY2 = 0;
                double totalz = 0;
                double totalz2 = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    totalY = totalY + arrayList.get(i).getAmount();
                    totalY2 = totalY2 + arrayList.get(i).getSubAmount();

                    totalz = totalz + arrayList.get(i).getAmount();
                    totalz2 = totalz2 + arrayList.get(i).getSubAmount();

                }
                // bal and totalz come from the same two sums, so they always hold the same value.
                bal = totalY2 - totalY;
                DatabaseAssist dbase = MyApplication.DA;
                NumberFormat.getNumberInstance(Locale.US).format(totalY);
                DatabaseAssist dbase1 = MyApplication.DA;
                NumberFormat.getNumberInstance(Locale.US).format(totalY2);

                totalz = totalz2 - totalz;

                // Only tvGave carries the currency symbol; tvGot shows the bare number.
                String text1 = "0";
                if (totalz > 0) {
                    text1 = MyApplication.currencySymbol +NumberFormat.getNumberInstance(Locale.US).format(totalz);
                    tvGave.setTextColor(Color.parseColor("#009900"));
                } else if (totalz < 0) {
                    text1=MyApplication.currencySymbol +NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalz));
                    tvGave.setTextColor(Color.parseColor("#F00000"));
                }
                else {
                    tvGave.setTextColor(Color.parseColor("#F00000"));
                    text1 = "0";
                    text1=MyApplication.currencySymbol +text1;
                }
                tvGave.setText(text1);

                text1 = "0";
                if (bal > 0) {
                    text1 = NumberFormat.getNumberInstance(Locale.US).format(bal);
                    tvGot.setTextColor(Color.parseColor("#009900"));

                } else if (bal < 0) {
                    text1 = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal));

                    tvGot.setTextColor(Color.parseColor("#F00000"));

                }
                else {
                    tvGot.setTextColor(Color.parseColor("#F00000"));
                }
                tvGot.setText(text1);


            } else {
                // With no rows, both totals and tvBalance become "0" and the empty-state view is
                // shown. tvBalance is set only in this branch.
                linearNO.setVisibility(View.VISIBLE);
                tvGot.setTextColor(Color.parseColor("#F00000"));
                tvGave.setTextColor(Color.parseColor("#F00000"));
                String text1="0";
                tvGot.setText(text1);
                tvGave.setText(text1);
                tvBalance.setText(text1);
                tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            }
            repoTotal.setText(String.valueOf(arrayList.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-step range picker. The first pick is kept locally, and startDate and endDate are both
     * assigned only when the second dialog is set. Cancelling either dialog therefore leaves the
     * old range in place. The first dialog opens on startDate or today.
     */
    public void chooseDateRange() {
        calenderLanguage();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date start_date = null;
        Calendar calendar = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            try {
                start_date = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (start_date != null) {
                calendar.setTime(start_date);
            }
        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day1) {
                if (day1 < 10) {
                    dayText = String.valueOf(day1);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(day1);
                }
                month += 1;
                if (month < 10) {
                    monthText = String.valueOf(month);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month);
                }

                // The chosen start is kept only in this local until the end is picked.
                String start_date = year + "-" + monthText + "-" + dayText;


                // The second picker opens on today and overwrites the shared picker position
                // fields.
                final Calendar calendar2 = Calendar.getInstance();
                mYear = calendar2.get(Calendar.YEAR);
                mMonth = calendar2.get(Calendar.MONTH);
                mDay = calendar2.get(Calendar.DAY_OF_MONTH);
                // date picker dialog
                DatePickerDialog datePickerDialog2 = new DatePickerDialog(ExpenseReportActivity.this,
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
                                monthOfYear += 1;
                                if (monthOfYear < 10) {
                                    monthText = String.valueOf(monthOfYear);
                                    monthText = "0" + monthText;
                                } else {
                                    monthText = String.valueOf(monthOfYear);
                                }
                                startDate = start_date;
                                endDate = year + "-" + monthText + "-" + dayText;
                                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                                loadDateWiseData();
                            }
                        }, mYear, mMonth, mDay);

                // The first pick becomes the minimum date, so the end cannot come before the
                // start.
                Date end_date = null;
                if (start_date != null && !start_date.isEmpty()) {
                    DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    try {
                        end_date = dateFormat1.parse(start_date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (end_date != null) {
                        datePickerDialog2.getDatePicker().setMinDate(end_date.getTime());
                    }
                }
                // The Remove buttons in this flow have empty handlers; pressing one closes the
                // dialog and leaves both bounds as they were.
                datePickerDialog2.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                datePickerDialog2.setMessage(getString(R.string.end));
                datePickerDialog2.show();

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
     * Rebuilds arrayList from fullList and finishes with loadtopData. With both bounds it keeps
     * rows inside the inclusive range that also pass the in/out filter; otherwise it applies the
     * in/out filter alone.
     */
    public void loadDateWiseData() {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        arrayList.clear();
        if (!startDate.isEmpty() && !endDate.isEmpty()) {

            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

            if (fullList.size() > 0) {
                double total=0;
                for (int i = 0; i < fullList.size(); i++) {
                    Date fullDate = null;
                    try {
                        // DateFormat.parse reads from the start of the text and may stop before
                        // trailing text. An entry date that does not parse stays null and its row
                        // is skipped.
                        fullDate = dateFormat.parse(fullList.get(i).getEntryDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // The bounds are parsed again for each row and give the same result every
                    // time.
                    Date start_date = null;
                    try {
                        start_date = dateFormat.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Date end_date = null;
                    try {
                        end_date = dateFormat.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (fullDate != null && start_date != null && end_date != null) {
                        // Both ends are inclusive. Every value is parsed from the same pattern, so
                        // a row dated on the end day equals end_date and is kept.
                        if (fullDate.getTime() >= start_date.getTime() && fullDate.getTime() <= end_date.getTime()) {
                            ExpenseModel item=fullList.get(i);
                            // Inside a date range the running total starts again at zero and,
                            // as on loading, counts subAmount as positive and amount as negative.
                            // Every row in the range adds to it, even rows the in/out filter then
                            // drops. The items are the same objects held in fullList, so this
                            // replaces the total GetDataOnExecutor stored on them.
                            total=total-item.getAmount()+item.getSubAmount();
                            item.setTotal_after_each_transaction(total);
                            if (filter.equals("all")) {
                                arrayList.add(item);
                            }else if (filter.equals("in")) {
                                if (item.getSubAmount() > 0) {
                                    arrayList.add(fullList.get(i));
                                }
                            }else if (filter.equals("out")) {
                                if (item.getAmount() > 0) {
                                    arrayList.add(fullList.get(i));
                                }
                            } else {
                                arrayList.add(item);
                            }
                        }
                    }
                }
            }
        } else {
            // Same in/out filtering as LoadData's branch without dates.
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
        }
        loadtopData();
    }

    /**
     * Sets up views, lists, listeners and the preset bounds. No rows are loaded here; onResume
     * starts the load through GetDataOnExecutor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language string is passed to SpinnerAdapter.
        String language = loadLanguage();
        setContentView(R.layout.activity_expense_report);

        // The shared database helper is set before any query runs, since GetDataOnExecutor reads
        // it from MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent getName = getIntent();
        // The name and cId extras are stored in the public fields name and sId.
        name = getName.getStringExtra("name");
        sId = getName.getStringExtra("cId");
        MyApplication.isChanged = true;
        spinner = (Spinner) findViewById(R.id.reportSpinner);
        LinearLayout pdf = (LinearLayout) findViewById(R.id.linearReport);
        ImageButton back = (ImageButton) findViewById(R.id.back);
        txDateStart = (TextView) findViewById(R.id.tvStart);
        txDateEnd = (TextView) findViewById(R.id.tvEnd);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        linearNO = (LinearLayout) findViewById(R.id.linearNO);
        repoTotal = (TextView) findViewById(R.id.repoName);
        etSearch = (EditText) findViewById(R.id.etSearch);
        etHidden = (EditText) findViewById(R.id.etHidden);
        ivClear = (ImageView) findViewById(R.id.ivClear);

        LinearLayout linStartDate = (LinearLayout) findViewById(R.id.linearStart);
        LinearLayout linEndDate = (LinearLayout) findViewById(R.id.linearEnd);
        RelativeLayout rlSpinner = (RelativeLayout) findViewById(R.id.rlSpinner);

        tvBalance = (TextView) findViewById(R.id.tvBalance);
        tvSpinner = (TextView) findViewById(R.id.tvSpinner);
        rlSorting = (RelativeLayout) findViewById(R.id.rlSorting);
        ivSortArrow = (ImageView) findViewById(R.id.ivSortArrow);
        ivSearch = (ImageView) findViewById(R.id.ivSearch);
        btnAll = (Button) findViewById(R.id.btnAll);
        btnIn = (Button) findViewById(R.id.btnIn);
        btnOut = (Button) findViewById(R.id.btnOut);
        linearProgress = (LinearLayout) findViewById(R.id.linearProgress);
        ibPrint = (ImageButton) findViewById(R.id.ibPrint);


        // The lists are created before any listener or onResume can touch them, and each is then
        // only cleared and refilled.
        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the export cannot be interrupted from the dialog. It is closed by the
        // WebView path or handed to makePDF.
        progressDialog.setCancelable(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Index 0 is a blank placeholder. The listener acts on 1 to 4 and then resets the
        // selection to 0, so picking the same entry again fires again.
        String sp1[] = {"", getString(R.string.All), getString(R.string.LastW), getString(R.string.LastM), getString(R.string.SingleD)};
        ArrayAdapter<String> sh = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sp1);
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(ExpenseReportActivity.this, sp1,language);
        spinner.setAdapter(spinnerAdapter);

        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bottom sheet receives the current reportFilter label.
                new ReportsFiltersBottomSheet(ExpenseReportActivity.this, reportFilter).show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        linStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpenseReportActivity.this.chooseDateStart();
            }
        });
        linEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpenseReportActivity.this.chooseEndDate();
            }
        });

        tvGave=(TextView) findViewById(R.id.repoggave);
        tvGot=(TextView) findViewById(R.id.repoggot);

        pdf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same guards as onPrintClicked, but isPrint is false, so makePDF saves a PDF
                // instead of printing.
                if (arrayList != null && arrayList.size() > 0) {
                    if(arrayList.size()<=SharedPreferenceClass.getIntegerValue("pdfListSize",1000)) {
                        isPrint = false;
                        if (!hasPermissions(ExpenseReportActivity.this, PERMISSIONS)) {
                            ActivityCompat.requestPermissions(ExpenseReportActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                        } else {
                            isPrint = false;
                            if (MyApplication.loadDataOnBG) {
                                pdfOnBackground();
                            } else {
                                doWebViewPrint();
                            }
                        }
                    }else {
                        Toast.makeText(ExpenseReportActivity.this, ViewUtils.appendIntegerPreference("pdfListSize", 1000, new StringBuilder("Limit: Max "), " entries"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ExpenseReportActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ibPrint.setOnClickListener(view -> onPrintClicked(view));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // All empties both bounds, so LoadData applies only the in/out filter.
                if (position == 1) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.All));
                    txDateStart.setText(getString(R.string.start));
                    txDateEnd.setText(getString(R.string.end));
                    LoadData();
                }
                if (position == 2) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastW));

                    // Moves to the Monday of the current Monday-first week, goes back eight days
                    // to a Sunday, and ends six days later on a Saturday. The range runs from
                    // eight to two days before this week's Monday. onCreate uses the same formula,
                    // so findDateFilter labels it Last Week.
                    Calendar cal = Calendar.getInstance();
                    cal.setFirstDayOfWeek(Calendar.MONDAY);
                    cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                    cal.add(Calendar.DAY_OF_WEEK, -8);
                    SimpleDateFormat fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    startDate = fromDate.format(cal.getTime());
                    cal.add(Calendar.DATE, 6);

                    endDate = fromDate.format(cal.getTime());
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

                    loadDateWiseData();
                }
                if (position == 3) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));

                    // Goes one month back, moves to day 1, and ends on that month's actual last
                    // day (28 to 31).
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, -1);
                    cal.set(Calendar.DATE, 1);

                    SimpleDateFormat fromDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    startDate = fromDate.format(cal.getTime());
                    cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
                    endDate = fromDate.format(cal.getTime());
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();

                }

                // The bounds are emptied before the single-day picker opens, and nothing reloads
                // unless a day is chosen.
                if (position == 4) {
                    startDate = "";
                    endDate = "";
                    singleDate();
                }
                // After handling a choice the spinner is hidden and reset to the placeholder.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Each filter button sets filter, highlights itself, greys the other two and calls
        // LoadData, which keeps any date range in effect.
        btnAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filter = "all";
                btnAll.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
                btnAll.setTextColor(getResources().getColor(R.color.BtnNewOrange));

                btnIn.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnIn.setTextColor(getResources().getColor(R.color.gary));

                btnOut.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnOut.setTextColor(getResources().getColor(R.color.gary));

                LoadData();

            }
        });
        btnIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change filters the adapter. searchEnabled is set only for non-empty
                // text, so deleting the text by hand leaves it set.
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence);
                }
                if (charSequence.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Focuses the search box and opens the keyboard; a missing input service is caught
                // and ignored.
                etSearch.requestFocus();
                try {
                    InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imgr).showSoftInput(etSearch, 0);
                } catch (NullPointerException e) {
                    String m=e.getMessage();
                }
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // searchEnabled is cleared before setText(""), so the empty text passed to
                // onTextChanged does not set it again. Focus then moves to the hidden field so the
                // keyboard can be closed through its window token.
                searchEnabled = false;
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);

                etSearch.clearFocus();
                etHidden.requestFocus();
                try {
                    InputMethodManager imgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imgr).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    String m=e.getMessage();
                }
            }
        });
        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sort toggle reverses recyclerList in place only when there are at least two
                // rows, and flips the arrow icon to match isSorted.
                if (recyclerList.size() > 1) {
                    Collections.reverse(recyclerList);
                    if (adapter == null) {
                        adapter = new ExpenseReportAdapter(ExpenseReportActivity.this, recyclerList);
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

        //For Filters
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Preset bounds for findDateFilter. Last week uses the same Monday-minus-eight formula as
        // the spinner.
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        cal.add(Calendar.DAY_OF_WEEK, -8);

        lastWeekFirstDate = format.format(cal.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(cal, Calendar.DATE, 6, format);

        // This month's and last month's bounds come from the ViewUtils helpers. They are computed
        // once here and compared as strings later.
        Calendar thisMonthCal = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DATE, 1);
        thisMonthFirstDate = format.format(thisMonthCal.getTime());
        thisMonthLastDate = ViewUtils.formatActualMaximum(thisMonthCal, Calendar.DATE, Calendar.DATE, format);

        Calendar lastMonthCal = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DATE, 1);
        lastMonthFirstDate = format.format(lastMonthCal.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(lastMonthCal, Calendar.DATE, Calendar.DATE, format);


        // The banner ad loads only when checkAdsCriteria allows it.
        if (checkAdsCriteria()) {
            AdManager.loadBannerAd(this, (ViewGroup) findViewById(R.id.adContainer), getString(R.string.item_report_banner_ad));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static search flag so the next instance of this screen starts without a
        // search.
        searchEnabled = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission is checked again with hasPermissions rather than from grantResults. The
        // export then takes the same background or WebView path, and isPrint keeps the value from
        // the click that asked for permission. Other request codes also show the toast.
        if(requestCode == PERMISSION_REQUEST_CODE) {
            if (hasPermissions(ExpenseReportActivity.this, PERMISSIONS)) {
                if (MyApplication.loadDataOnBG) {
                    pdfOnBackground();
                } else {
                    doWebViewPrint();
                }
            } else {
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // The language is loaded before super.onResume.
        loadLanguage();
        super.onResume();
        MyApplication.screen="item_ledger_report";
        // Runs on every resume, so fullList is reloaded each time the screen comes back.
        GetDataOnExecutor();
        // With Minimize true, as it starts, a pending Lock opens the lock screen with call
        // "Report". Lock is then cleared, so the lock screen opens once per hide.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(ExpenseReportActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "Report");
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves view. The passcode preference is
        // compared with the string "true", and the fingerprint flag is read separately.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String prefCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(ExpenseReportActivity.this);
            boolean s = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (prefCode.equals("true") || s) {
                Lock = true;
            }
        }
    }
    /**
     * Opens a picker on today and sets both bounds to the chosen day, which findDateFilter labels
     * Single Day.
     */
    public void  singleDate(){
        calenderLanguage();

        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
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
                        monthOfYear += 1;
                        if (monthOfYear < 10) {
                            monthText = String.valueOf(monthOfYear);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(monthOfYear);
                        }
                        startDate = year + "-" + monthText + "-" + dayText;
                        endDate = year + "-" + monthText + "-" + dayText;
                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    // Static entry points of ClickDispatcher.
    public static void onPrintClicked(ExpenseReportActivity target, View view) {
        // Forwards to the private instance method, so callers outside this class get the same
        // row-count and permission checks.
        target.onPrintClicked(view);
    }
}
