/*
 * Shows a business's supplier transactions as a list that can be filtered by date and searched,
 * with running balances and totals, and turns the same entries into an HTML statement that is
 * printed or saved as a PDF. Entries are read from the database into fullList, either on
 * MyApplication's executor or directly in onResume. LoadData or loadDateWiseData then copy all
 * entries, or only those between startDate and endDate, into arrayList. loadtopData reverses that
 * list, mirrors it into recyclerList for the adapter and refreshes the totals. Each entry's
 * running balance lives in the shared model objects, so a date filter rewrites it relative to the
 * range and restoreRunningBalances rebuilds the all-time values. Printing and PDF export pass a
 * permission check and an ad step, then build HTML with finalPrint or urduPrint and hand it to an
 * offscreen WebView or to makePDF.
 */
package com.eldetec.digikhata.activity.business;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.adapter.BusinessSuppliersReportAdapter;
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

public class BusinessSuppliersActivity extends ParentClass {
    /**
     * Entries currently in scope: either all of fullList or only those in the date range. It is
     * filled in fullList order and then reversed in place by loadtopData for display, so between
     * reloads it holds the reverse of fullList order. The print builders reverse it back while
     * they work.
     */
    public ArrayList<ReportModel> arrayList;
    /**
     * Range bounds kept as "yyyy-MM-dd" strings. An empty string means no bound, and a range is
     * applied only when both bounds are set.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Net of the entries in arrayList, the sum of amounts minus the sum of sub-amounts.
     * calculateReportBalances sets it and the print builders read it for the Net Balance box.
     */
    private double bal = 0.0;
    /**
     * Lock-screen state. onTrimMemory sets Lock when the app's UI is hidden and a passcode or
     * fingerprint is enabled. onResume opens the lock screen only while Minimize is true, and
     * flips Minimize each time it finds Lock set.
     */
    private boolean Minimize = true;
    private boolean Lock = false;
    /**
     * True when the user has flipped the list. loadtopData applies the flip again to each newly
     * built recyclerList, so it survives reloads.
     */
    private boolean isSorted = false;
    /**
     * Set by the print and PDF buttons before the permission request, so the mode is still known
     * when the permission result arrives. True sends the rendered page to the system print
     * service; false writes a PDF file.
     */
    private boolean isPrint = false;
    /**
     * reportFilter names the active preset for the filter sheet and is set by findDateFilter. The
     * six preset bounds are computed once in onCreate with the same formulas as the spinner
     * options, so choosing a preset produces matching strings.
     */
    private String reportFilter = "All", lastWeekFirstDate = "", lastWeekLastDate = "", thisMonthFirstDate = "", thisMonthLastDate = "", lastMonthFirstDate = "", lastMonthLastDate = "";
    /**
     * Static, so every instance of this activity shares it. onDestroy and the clear icon reset it.
     * While it is set, loadtopData applies the search text again after each reload.
     */
    private static boolean searchEnabled = false;
    private ImageView ivClear, ivSearch, ivSortArrow;
    private EditText etSearch, etHidden;
    private ProgressDialog progressDialog;
    private Spinner spinner;
    private TextView txDateStart, txDateEnd, tvBalance, repoTotal, tvSpinner, tvAddCustomer, tvBack;
    private RelativeLayout rlSorting;
    private LinearLayout linearNO, linear_bottom, linearProgress, linearNoCustomer, linearNoTransaction, linearPrint;
    private ImageButton ibPrint;
    private TextView tvGot, tvGave;
    private View viewClick;
    private RecyclerView recyclerView;
    private BusinessSuppliersReportAdapter adapter;
    /**
     * fullList holds every loaded entry in database cursor order, which is also the order in which
     * running balances are built. recyclerList is the list object the adapter was created with, so
     * it is cleared and refilled rather than replaced.
     */
    private ArrayList<ReportModel> fullList, recyclerList;
    /**
     * Both stay at -1 until their queries succeed. calculateReportBalances treats only an exact 0
     * as no suppliers or no transactions.
     */
    private int clientCount = -1, trxCount = -1;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Requested before any print or PDF export. onRequestPermissionsResult resumes the export once
     * the permission is granted.
     */
    private final String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Initial year, zero-based month and day handed to each date picker.
     */
    private int mYear, mMonth, mDay;
    /**
     * Zero-padded two-digit month and day pieces used while building "yyyy-MM-dd" strings in the
     * picker callbacks.
     */
    private String monthText, dayText;
    /**
     * HTML built on the executor thread in pdfOnBackground, held here until the main-thread post
     * hands it to makePDF.
     */
    private String pdfContent = "";

    /**
     * Reloads fullList from the database on MyApplication's shared executor. Each ReportModel gets
     * formatted amounts, cumulative totals and the running balance, and then the UI thread runs
     * LoadData. viewClick and linearProgress are shown while this runs and hidden only after
     * LoadData has refreshed the list.
     */
    private void GetDataOnExecutor() {
        viewClick.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Cleared on the worker thread before reading, so rows from an earlier load never
                // mix with the new ones.
                fullList.clear();
                Cursor c = MyApplication.DA.GetAllSuppliersTrxBG(MyApplication.business_id);
                // With no rows the loop is skipped, fullList stays empty and trxCount becomes 0.
                // calculateReportBalances then shows the no-transactions panel, unless there are
                // no suppliers at all.
                if (c.getCount() > 0) {
                    double amt, subAmt;
                    // tAmt and subTAmt add up amounts and sub-amounts across rows in cursor order,
                    // and tempBal is their running difference. Two rows (500, 0) and then (0, 200)
                    // give totals 500/0 and then 500/200, and balances 500 and then 300.
                    double tAmt = 0, subTAmt = 0;
                    double tempBal = 0;
                    while (c.moveToNext()) {
                        ReportModel model = new ReportModel();
                        // getColumnIndexOrThrow throws IllegalArgumentException if the query lacks
                        // a column, which ends this load on the executor thread.
                        model.setId(c.getString(c.getColumnIndexOrThrow("id")));
                        model.setDate(c.getString(c.getColumnIndexOrThrow("date")));
                        model.setName(c.getString(c.getColumnIndexOrThrow("name")));
                        amt = c.getDouble(c.getColumnIndexOrThrow("amount"));
                        subAmt = c.getDouble(c.getColumnIndexOrThrow("subamount"));
                        model.setLocal_path(c.getString(c.getColumnIndexOrThrow("local_path")));
                        tAmt += amt;
                        subTAmt += subAmt;
                        model.setLong_amount(amt);
                        model.setLong_subAmount(subAmt);
                        // Formatted with US grouping, so 1250.5 becomes "1,250.5". The print
                        // builders compare these strings with "0" to decide which column an entry
                        // goes in.
                        model.setFormatted_amount(NumberFormat.getNumberInstance(Locale.US).format(amt));
                        model.setFormatted_subAmount(NumberFormat.getNumberInstance(Locale.US).format(subAmt));
                        model.setTotal_amount(tAmt);
                        model.setTotal_subAmount(subTAmt);
                        // The balance grows with each amount and shrinks with each sub-amount. The
                        // statements show a positive value in red with "dr" and a negative one in
                        // green with "cr".
                        tempBal = tempBal + amt - subAmt;
                        model.setTotal_after_each_transaction(tempBal);
                        // The search key is whichever of the two amounts is in use, without
                        // grouping commas, so an entry of 0 and 1,250 can be found as "1250". When
                        // the amount is non-zero it is used, whatever the sub-amount.
                        model.setSearchAmount(amt == 0 ? NumberFormat.getNumberInstance(Locale.US).format(subAmt).replace(",", "") : NumberFormat.getNumberInstance(Locale.US).format(amt).replace(",", ""));
                        @SuppressLint("Range") String notes = c.getString(c.getColumnIndexOrThrow("notes"));
                        // The notes column can carry a bill number after a "_bill_" marker. This
                        // splits the column into notes and bill, and sets both to empty strings
                        // when absent instead of leaving them null.
                        if (notes != null && !notes.isEmpty()) {
                            if (notes.contains("_bill_")) {
                                // "_bill_42" gives empty notes and the bill "42". replace removes
                                // every marker, not just the leading one.
                                if (notes.startsWith("_bill_")) {
                                    model.setNotes("");
                                    model.setBill(notes.replace("_bill_", ""));
                                } else {
                                    try {
                                        // "paid cash_bill_42" splits into "paid cash" and "42". A
                                        // trailing marker, as in "paid_bill_", yields just
                                        // ["paid"] because String.split drops trailing empty
                                        // strings, so the else branch keeps "paid" with an empty
                                        // bill.
                                        String[] arr = notes.split("_bill_");
                                        if (arr.length > 1) {
                                            model.setNotes(arr[0]);
                                            model.setBill(arr[1]);
                                        } else {
                                            model.setNotes(notes.replace("_bill_", ""));
                                            model.setBill("");
                                        }
                                    } catch (Exception e) {
                                        // If splitting throws, this entry's notes and bill are not
                                        // set.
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
                        fullList.add(model);
                    }
                }
                // The cursor is closed whether or not it had rows.
                c.close();
                // trxCount counts the whole supplier ledger, not the filtered range, so
                // calculateReportBalances can tell an empty ledger from an empty range.
                trxCount = fullList.size();
                // Views may be changed only on the main thread, so the list refresh and hiding the
                // overlays are posted back with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // LoadData runs before the overlays are hidden, so the progress views stay
                        // up until the list and totals are refreshed.
                        LoadData();
                        linearProgress.setVisibility(View.GONE);
                        viewClick.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Opens a picker for the range start, preset to the current start, or to today when none
     * parses, and limited by the end date and today. Picking a day stores it as "yyyy-MM-dd" and
     * reloads. The Remove button clears only the start, which turns the filter off because
     * loadDateWiseData needs both bounds.
     */
    private void chooseDateStart() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            // Locale.US keeps the digits ASCII, so the stored format parses back. On a parse
            // failure the calendar keeps today's date.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                // A parsed start opens the picker on that day.
                c.setTime(d);
            }
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Pads to two digits so the strings parse and compare consistently: day 7 becomes
                // "07".
                if (dayOfMonth < 10) {
                    dayText = String.valueOf(dayOfMonth);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                // DatePicker months are zero-based, so monthOfYear 2 becomes 3 and then "03".
                int month = monthOfYear;
                month = month + 1;
                if (month < 10) {
                    monthText = String.valueOf(month);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month);
                }
                startDate = year + "-" + monthText + "-" + dayText;
                // The label shows "dd MMM yy", while startDate keeps the stored "yyyy-MM-dd" form.
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                // Reloads even when the end is still empty; every entry is then shown with its
                // all-time balance.
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        // An existing end date caps the start picker so the range cannot be inverted. The cap is
        // combined with today further down.
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = dateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                dp.getDatePicker().setMaxDate(d.getTime());
            }
        }
        // The neutral button removes the bound instead of picking one, and resets the label to its
        // placeholder text.
        dp.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDate = "";
                txDateStart.setText(getString(R.string.start));
                loadDateWiseData();
            }
        });
        // The start date cannot be later than today, nor than the end date set above.
        dp.getDatePicker().setMaxDate(Math.min(System.currentTimeMillis(), dp.getDatePicker().getMaxDate()));
        dp.setMessage(getString(R.string.start));
        dp.show();
    }

    /**
     * The same flow as chooseDateStart for the range end. The picker is preset to the current end
     * or today, bounded below by the start date and above by today.
     */
    private void chooseEndDate() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = dateFormat.parse(endDate);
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
        final DatePickerDialog dp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (dayOfMonth < 10) {
                    dayText = String.valueOf(dayOfMonth);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                int month = monthOfYear;
                month = month + 1;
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
        // The start date becomes the picker's minimum, so an end before the start cannot be
        // chosen.
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                dp.getDatePicker().setMinDate(d.getTime());
            }
        }
        // Remove clears only the end bound. With one bound missing, loadDateWiseData shows every
        // entry.
        dp.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                endDate = "";
                txDateEnd.setText(getString(R.string.end));
                loadDateWiseData();
            }
        });
        // Today is the latest end that can be picked, whatever the start date.
        dp.getDatePicker().setMaxDate(System.currentTimeMillis());
        dp.setMessage(getString(R.string.end));
        dp.show();
    }

    /**
     * Called from onPageFinished once the offscreen WebView has loaded the report HTML. In print
     * mode it hands a print adapter to the system PrintManager on A4 paper. Otherwise it writes a
     * PDF through pdfPrint into the app's external Documents folder and opens a preview after a
     * fixed 3000 ms wait. Any exception closes the progress dialog and shows its message in a
     * toast.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            if (isPrint) {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                // The millisecond timestamp keeps job names distinct between runs.
                String jobName = "Transactions_Report_" + System.currentTimeMillis();
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                // getSystemService can return null; then only an error toast is shown and no job
                // is created.
                if (printManager != null) {
                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    printManager.print(jobName, printAdapter, builder.build());
                } else {
                    Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
                }
                // The dialog closes as soon as the job is handed over, and the system print UI
                // takes over from there.
                progressDialog.dismiss();
            } else {
                String jobName = getString(R.string.app_name) + " Document";
                // PDF output uses an A4 page, 600 by 600 resolution and no minimum margins, so the
                // page layout comes entirely from the HTML.
                PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                // Files go to the app-specific external Documents directory, which is created
                // first if it does not exist.
                File path = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
                if (!path.exists()) {
                    path.mkdirs();
                }
                pdfPrint pdfPrint = new pdfPrint(attributes, this);
                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                // The timestamped name makes each export a separate file. The same folder and name
                // are used again below to find the file for the preview.
                String fileName = "Transactions_Report_" + System.currentTimeMillis() + ".pdf";
                pdfPrint.printNew(printAdapter, path, fileName, getCacheDir().getPath());
                // new Handler() binds to the current thread's looper. That is the main thread
                // here, because WebViewClient callbacks run there, so the preview runs on the main
                // thread after 3000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            File file = new File(path.getAbsolutePath(), fileName);
                            // previewPdf receives the application context and the file; any
                            // exception from it is only logged.
                            previewPdf(getApplicationContext(), file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 3000);
            }
        } catch (Exception e) {
            // The dialog is closed only if it is still showing, and then the exception message
            // appears as a long toast.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Print path for when data is not loaded in the background. It builds the report HTML on the
     * calling thread, loads it into a new WebView and lets onPageFinished start createWebPrintJob,
     * which also closes the progress dialog opened here.
     */
    private void doWebViewPrint() {
        progressDialog.show();
        WebView webView = new WebView(getApplicationContext()); // not attached to the view hierarchy

        // Returning false lets the WebView handle any navigation itself. onPageFinished signals
        // that the HTML is ready to print.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        });
        // A saved language containing "ur" selects the mirrored layout from urduPrint. Any other
        // value, including an empty one, uses finalPrint.
        if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
            // The asset base URL lets the relative font URL 'fonts/roboto.ttf' in the HTML resolve
            // to the app's assets folder.
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }

    /**
     * Builds the English statement HTML for arrayList: a date-range line, a three-box summary, one
     * table row per entry and a grand-total row. The summary and total values are read from tvGot,
     * tvGave, tvSpinner and bal, so calculateReportBalances must already have run for the current
     * list.
     */
    private String finalPrint() {
        // This reverses arrayList in place and restores it before returning. loadtopData had
        // reversed the list once for display, so this puts the rows back into fullList order. That
        // is the order in which the running balances were built, so each row's Balance follows
        // from the row above it. It also means arrayList.get(0) below is the first entry in
        // fullList order.
        Collections.reverse(arrayList);
        String endDateString, startDateString;
        // With both bounds set, the header shows them; otherwise it runs from the first entry's
        // date to now. arrayList.get(0) needs at least one entry, which both export buttons check
        // before this point.
        if (!(startDate.isEmpty()) && !(endDate.isEmpty())) {
            endDateString = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            startDateString = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            endDateString = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            // Entry dates are stored as "yyyy-MM-dd HH:mm:ss", and only the day, month and
            // two-digit year are shown.
            startDateString = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList.get(0).getDate());
        }
        SharedPreferenceClass.getValue("username", "");
        // The generation time uses Locale.US and a 12-hour clock with an AM/PM marker.
        String reportGenerateTime = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        // A non-empty business phone from the database replaces the one saved in preferences, and
        // every non-digit character is then removed.
        String phone = SharedPreferenceClass.getValue("phone", "");
        String phoneNumber = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            phone = phoneNumber;
        }
        phone = phone.replaceAll("[^0-9]", "");
        if (phone.startsWith("92")) {
            phone.replaceFirst("92", "0");
        }
        String htmlContent;
        // pdfBold picks the bold Roboto layout. That layout also adds a serial-number column from
        // pdfSerial("en") and a running count in each row; the other layout has no serial column.
        if (MyApplication.pdfBold) {
            htmlContent = "<html><head>    <style>@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}        body {            margin: 0px;        }        .footer {            position: fixed;            bottom: 0;            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link {            text-decoration: none;            color: white;        }                .install-btn {            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }            </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: roboto;'>Account Statement</h2>                <p style='color: gray; font-family: roboto; font-weight:600 !important;'>";
            htmlContent += "(" + startDateString + " - " + endDateString + ")";
            htmlContent += "</p>            </div>            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>                <table style='width: 100%;'>                    <tr>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 15px;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Total Purchase</td>                                </tr>                                <tr>                                    <td style='color: #000000; font-family: roboto; font-weight:600 !important;'>";
            // tvGot holds the sub-amount total formatted by calculateReportBalances and appears
            // under the Total Purchase label. tvGave, used below, holds the amount total under
            // Total Payment.
            htmlContent += tvGot.getText().toString().trim();
            htmlContent += "</td>                                </tr>                            </table>                        </td>                        <td style='width: 5%'>                            <table style=' width: 0px;            line-height: 1.4;            font-size: 17px;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='  height: 55px;            border-right: 1px solid darkgray !important;            padding: 0px;'></td>                                </tr>                            </table>                        </td>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 17px;            padding: 0px;            text-align: center;'>                                <tr>                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Total Payment</td>                                </tr>                                <tr>                                    <td style='color: #000000; font-family: roboto; font-weight:600 !important;'>";
            htmlContent += tvGave.getText().toString().trim();
            htmlContent += "</td>                                </tr>                            </table>                        </td>                        <td style='width: 5%'>                            <table style=' width: 0px;            line-height: 1.4;            font-size: 17px;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='  height: 55px;            border-right: 1px solid darkgray !important;            padding: 0px;'></td>                                </tr>                            </table>                        </td>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 17px;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Net Balance</td>                                </tr>";
            // Net Balance follows the same sign rule as the balance on each row: positive in red,
            // negative in green as its absolute value, zero in grey as a plain 0. A bal of -350
            // prints the currency symbol and "350" in green.
            if (bal > 0) {
                htmlContent += "                    <tr>                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>";
                htmlContent += MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal);
                htmlContent += "</td>                    </tr>";
            } else if (bal < 0) {
                htmlContent += "                    <tr>                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>";
                htmlContent += MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal));
                htmlContent += "</td>                    </tr>";
            } else {
                htmlContent += "                    <tr>                        <td style='color: #9494b8; font-family: roboto; font-weight:600 !important;'>";
                htmlContent += MyApplication.currencySymbol + "0";
                htmlContent += "</td>                    </tr>";
            }
            // The entry count is arrayList.size(), followed by the filter label currently shown in
            // tvSpinner.
            htmlContent += "                            </table>                        </td>                    </tr>                </table>            </div>            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: " + arrayList.size() + " (";
            htmlContent += tvSpinner.getText().toString().trim() + ")</p>            <table style='border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray; font-size: 12px'>                <thead class='heading'>                <tr>" + pdfSerial("en") + "                    <th style='width: 15%; text-align: left;padding: 10px !important;            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Date                    </th>                    <th style='width: 15%; text-align: left; padding: 10px !important;            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Name                    </th>                    <th style='width: 18%; text-align: left; padding: 10px !important;            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Details                    </th>                    <th style='width: 14%; text-align: right; padding: 10px !important;            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Purchase                    </th>                    <th style='width: 14%; text-align: right; padding: 10px !important;            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Payment                    </th>                    <th style='width: 18%; text-align: right; padding: 10px !important;            background: #f0f2f5; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Balance                    </th>                </tr>                </thead>                <tbody class=''>";

            int i = 0;
            while (i < arrayList.size()) {
                // Each row reads the model's prepared strings, so the amounts shown are the ones
                // formatted at load time with US grouping.
                ReportModel tt = arrayList.get(i);
                String name = tt.getName();
                String amount = tt.getFormatted_amount();
                String subAmount = tt.getFormatted_subAmount();
                String notes = tt.getNotes();
                // The count is one-based, so the first row is numbered 1.
                int count = i + 1;
                String countString = "" + count;
                String bill = tt.getBill();
                // A bill number gets the prefix "Bill No. " and is put on its own line with <br>
                // only when there are notes to separate it from.
                if (bill != null && !bill.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill = "<br>Bill No. " + bill;
                    } else {
                        bill = "Bill No. " + bill;
                    }
                }

                // Each row starts with the one-based count, then the date and the name, then a
                // Details cell holding the notes followed by the bill text.
                htmlContent += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>"
                        + countString
                        + "                    </td>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>"
                        + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", tt.getDate())
                        + "                    </td>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>"
                        + name
                        + "                    </td>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px; text-align: left; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>"
                        + notes
                        + bill
                        + "                    </td>";

                // The formatted strings decide the column. An amount other than "0" goes in the
                // right-hand Payment cell; otherwise a sub-amount other than "0" goes in the
                // Purchase cell; with both zero, both cells stay blank. An amount of 0.0 formats
                // to "0", which these checks rely on.
                if (amount != null && !amount.equals("0")) {
                    htmlContent += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #E5FFF2;  font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #FFEDED !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>";

                    htmlContent += amount + "                    </td>";
                } else if (subAmount != null && !subAmount.equals("0")) {
                    htmlContent += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #E5FFF2;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>";

                    htmlContent += subAmount + "</td>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #FFEDED !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>                    </td>";
                } else {
                    // When both amounts are zero, two empty cells are written, with wider padding
                    // and no font size set.
                    htmlContent += "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-all;  background: #E5FFF2; font-family: roboto; font-weight:600 !important;'></td>                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-all;  background: #FFEDED !important; font-family: roboto; font-weight:600 !important;'>";

                    htmlContent += "                    </td>";
                }

                // The entry's running balance, built in fullList order, gets "dr" when positive
                // and "cr" when negative or zero. For example, 300 prints as red "300 dr" and -120
                // as green "120 cr".
                double total = tt.getTotal_after_each_transaction();
                if (total > 0) {
                    htmlContent += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #F00000; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(total) + " dr</td>                </tr>";
                } else if (total < 0) {
                    htmlContent += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #009900; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total)) + " cr</td>                </tr>";
                } else {
                    htmlContent += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #9494b8; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0 cr</td>                </tr>";
                }
                // Progress is reported for each row only when loadDataOnBG is set, which is when
                // generatePDF builds the report on the executor through pdfOnBackground.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
                i++;
            }

            // The Grand Total row repeats the two totals from tvGot and tvGave, followed by the
            // report generation time.
            htmlContent += "                </tbody>            </table>            <table style='border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray; font-size: 12px; margin-top: 10px;'>                <thead class='heading'>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 50%; text-align: left; padding: 10px !important;            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>Grand Total                    </th>                    <th style='width: 15%; text-align: right; padding: 10px !important;            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>";

            htmlContent += tvGot.getText().toString().trim() + "                    </th>                    <th style='width: 15%; text-align: right; padding: 10px !important;            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>";

            htmlContent += tvGave.getText().toString().trim();
            htmlContent += "                    </th>                    <th style='width: 20%; text-align: right; padding: 10px !important;            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>                    </th>                </tr>                </thead>            </table>            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + reportGenerateTime + "</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>";

        } else {
            // Plain layout: the same sections and column rules as the bold branch, without the
            // serial column or the bold weights.
            htmlContent = "<html><head>    <title>Account Statement</title>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }        .footer {            position: fixed;            bottom: 0;            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link {            text-decoration: none;            color: white;        }                .install-btn {            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }            </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px'>Account Statement</h2>                <p style='color: gray'>";

            htmlContent += "(" + startDateString + " - " + endDateString + ")";

            htmlContent += "</p>            </div>            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>                <table style='width: 100%;'>                    <tr>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='color: gray'>Total Purchase</td>                                </tr>                                <tr>                                    <td style='color: #000000'>";
            htmlContent += tvGot.getText().toString().trim();

            htmlContent += "</td>                                </tr>                            </table>                        </td>                        <td style='width: 5%'>                            <table style=' width: 0px;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='  height: 55px;            border-right: 1px solid darkgray !important;            padding: 0px;'></td>                                </tr>                            </table>                        </td>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 0px;            text-align: center;'>                                <tr>                                    <td style='color: gray'>Total Payment</td>                                </tr>                                <tr>                                    <td style='color: #000000'>";

            htmlContent += tvGave.getText().toString().trim();
            htmlContent += "</td>                                </tr>                            </table>                        </td>                        <td style='width: 5%'>                            <table style=' width: 0px;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='  height: 55px;            border-right: 1px solid darkgray !important;            padding: 0px;'></td>                                </tr>                            </table>                        </td>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='color: gray'>Net Balance</td>                                </tr>";

            if (bal > 0) {
                htmlContent += "                    <tr>                        <td style='color: #F00000;'>";
                htmlContent += MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal);
                htmlContent += "</td>                    </tr>";
            } else if (bal < 0) {
                htmlContent += "                    <tr>                        <td style='color: #009900;'>";

                htmlContent += MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal));
                htmlContent += "</td>                    </tr>";
            } else {
                htmlContent += "                    <tr>                        <td style='color: #9494b8'>";
                htmlContent += MyApplication.currencySymbol + "0";
                htmlContent += "</td>                    </tr>";
            }

            htmlContent += "                            </table>                        </td>                    </tr>                </table>            </div>            <p>No. of Entries: " + arrayList.size() + " (";

            htmlContent += tvSpinner.getText().toString().trim();

            htmlContent += ")</p>            <table style='border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray; font-size: 12px'>                <thead class='heading'>                <tr>                    <th style='width: 15%; text-align: left;padding: 10px !important;            background: #f0f2f5; font-size: 14px;'>Date                    </th>                    <th style='width: 15%; text-align: left; padding: 10px !important;            background: #f0f2f5; font-size: 14px;'>Name                    </th>                    <th style='width: 20%; text-align: left; padding: 10px !important;            background: #f0f2f5; font-size: 14px;'>Details                    </th>                    <th style='width: 15%; text-align: right; padding: 10px !important;            background: #f0f2f5; font-size: 14px;'>Purchase                    </th>                    <th style='width: 15%; text-align: right; padding: 10px !important;            background: #f0f2f5; font-size: 14px;'>Payment                    </th>                    <th style='width: 20%; text-align: right; padding: 10px !important;            background: #f0f2f5; font-size: 14px;'>Balance                    </th>                </tr>                </thead>                <tbody class=''>";

            // Unlike the bold branch, rows here start with the date; no count cell is written.
            for (int i = 0; i < arrayList.size(); i++) {
                ReportModel tt = arrayList.get(i);
                String name = tt.getName();
                String amount = tt.getFormatted_amount();
                String subAmount = tt.getFormatted_subAmount();
                String notes = tt.getNotes();
                String bill = tt.getBill();
                if (bill != null && !bill.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill = "<br>Bill No. " + bill;
                    } else {
                        bill = "Bill No. " + bill;
                    }
                }
                htmlContent += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 14px;'>"
                        + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", tt.getDate())
                        + "                    </td>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px;'>"
                        + name
                        + "                    </td>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px; text-align: left; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important;  font-size: 14px;'>"
                        + notes
                        + bill
                        + "                    </td>";

                if (amount != null && !amount.equals("0")) {

                    htmlContent += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #E5FFF2;  font-size: 14px;'></td>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;'>";

                    htmlContent += amount + "                    </td>";
                } else if (subAmount != null && !subAmount.equals("0")) {
                    htmlContent += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #E5FFF2;  font-size: 14px;'>";

                    htmlContent += subAmount + "</td>                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;'>                    </td>";
                } else {
                    htmlContent += "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-all;  background: #E5FFF2;'></td>                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-all;  background: #FFEDED !important;'>";

                    htmlContent += "                    </td>";
                }

                double total = tt.getTotal_after_each_transaction();
                if (total > 0) {
                    htmlContent += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #F00000;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(total) + " dr</td>                </tr>";
                } else if (total < 0) {
                    htmlContent += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #009900;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total)) + " cr</td>                </tr>";
                } else {
                    htmlContent += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;  background: #FFFFFF !important;  font-size: 14px; color: #9494b8;'>" + MyApplication.currencySymbol + "0 cr</td>                </tr>";
                }
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            htmlContent += "                </tbody>            </table>            <table style='border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray; font-size: 12px; margin-top: 10px;'>                <thead class='heading'>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 50%; text-align: left; padding: 10px !important;            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>Grand Total                    </th>                    <th style='width: 15%; text-align: right; padding: 10px !important;            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>";

            htmlContent += tvGot.getText().toString().trim() + "                    </th>                    <th style='width: 15%; text-align: right; padding: 10px !important;            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>";

            htmlContent += tvGave.getText().toString().trim();
            htmlContent += "                    </th>                    <th style='width: 20%; text-align: right; padding: 10px !important;            background: #f0f2f5;  font-size: 14px; font-weight: 300;'>                    </th>                </tr>                </thead>            </table>            <p style='font-size: 10px'>Report Generated : " + reportGenerateTime + "</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>";

        }

        // Shared header and footer markup for English reports is added after the table, before the
        // document is closed.
        htmlContent += pdfHeaderFooter("en");
        htmlContent += "</body></html>";
        // Undoes the reversal made at the top of the method, so arrayList is back in display order
        // for the list and for later calls.
        Collections.reverse(arrayList);

        return htmlContent;
    }

    /**
     * Derives the filter label from the current bounds by exact string comparison with the preset
     * bounds computed in onCreate. Every range label needs both bounds; with either one missing,
     * the label is All.
     */
    private void findDateFilter() {
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            // Equal bounds are checked first, so any one-day range is labelled Single Day, even
            // one picked with the range pickers.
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

    /**
     * With the background setting, the HTML is built on the executor and finished by makePDF.
     * Otherwise an offscreen WebView renders it and createWebPrintJob finishes the job. Both paths
     * read isPrint later on.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else {
            doWebViewPrint();
        }
    }

    /**
     * Starts a PDF export of the current list. It refuses an empty list or one larger than the
     * "pdfListSize" preference (1000 when unset) and asks for storage permission if needed.
     * Otherwise it runs generatePDF through AdManagerPDF, whose last argument says whether ads
     * apply. The view argument is not read.
     */
    private void onPdfClick(View v) {
        mixpanel("BusinessSupplier", "btn_report_clicked_business_supplier");
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                // isPrint is set before the permission request because onRequestPermissionsResult
                // restarts the export without knowing which button was pressed.
                isPrint = false;
                if (!ParentClass.hasPermissions(BusinessSuppliersActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(BusinessSuppliersActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    isPrint = false;
                    AdManagerPDF.loadAndShowAd(BusinessSuppliersActivity.this, progressDialog, () -> generatePDF(), checkAdsCriteria());
                }
            } else {
                // With the limit at 1000, a list of 1001 entries shows "Limit: Max 1000 entries"
                // and nothing is generated.
                Toast.makeText(BusinessSuppliersActivity.this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BusinessSuppliersActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The same checks as onPdfClick, but with isPrint true, so the rendered page goes to the
     * system print service instead of a file.
     */
    private void onPrintClick(View v) {
        mixpanel("BusinessSupplier", "btn_report_clicked_business_supplier");
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                isPrint = true;
                if (!ParentClass.hasPermissions(BusinessSuppliersActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(BusinessSuppliersActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    isPrint = true;
                    AdManagerPDF.loadAndShowAd(BusinessSuppliersActivity.this, progressDialog, () -> generatePDF(), checkAdsCriteria());
                }
            } else {
                Toast.makeText(BusinessSuppliersActivity.this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(BusinessSuppliersActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Recomputes the all-time running balance on every fullList entry, starting from zero in list
     * order. This is needed because loadDateWiseData writes range-relative balances into the same
     * model objects. With amounts (500,0), (0,200) and (100,0), a range holding the last two
     * leaves -200 and -100, and this method restores 500, 300 and 400.
     */
    private void restoreRunningBalances() {
        double balance = 0;
        for (ReportModel model : fullList) {
            balance = balance + model.getLong_amount() - model.getLong_subAmount();
            model.setTotal_after_each_transaction(balance);
        }
    }

    /**
     * Shows arrayList. It restores all-time balances when no range is active, refreshes the filter
     * label and reverses arrayList in place. It then copies the list into recyclerList, flipped
     * again if the user sorted, updates the adapter and totals, and applies any search again.
     * Callers must refill arrayList in fullList order just before each call, because the reversal
     * here gives a different order each time it is repeated.
     */
    private void loadtopData() {
        if (startDate.isEmpty() || endDate.isEmpty()) {
            restoreRunningBalances();
        }
        findDateFilter();
        // From here on, arrayList runs opposite to fullList order; the print builders rely on that
        // when they reverse it back.
        Collections.reverse(arrayList);
        // The adapter keeps a reference to recyclerList, so its contents are replaced instead of
        // assigning a new list.
        recyclerList.clear();
        recyclerList.addAll(arrayList);
        // Applies the user's flip again, so a sorted view stays sorted after a filter change or
        // reload.
        if (isSorted) {
            Collections.reverse(recyclerList);
        }
        // The adapter is created on the first load only; later loads just notify it that the list
        // changed.
        if (adapter == null) {
            adapter = new BusinessSuppliersReportAdapter(this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Totals are computed from arrayList, not from the searched subset, so the summary covers
        // the whole range even while a search is active.
        calculateReportBalances();

        // The current search text is applied again to the newly loaded rows, and the clear icon
        // stays visible.
        if (searchEnabled) {
            if (adapter != null) {
                Filter filter = adapter.getFilter();
                filter.filter(etSearch.getText().toString());
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Background export path. It builds the HTML on MyApplication's executor and then posts
     * makePDF to the main thread with the result, the progress dialog shown here and isPrint.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Above 500 entries, MyApplication.reportDelay is set to 1000 ms per whole hundred
                // entries: 750 entries give 7 * 1000 = 7000, because the division is integer. At
                // 500 or fewer the existing value is kept.
                if (arrayList.size() > 500) {
                    MyApplication.reportDelay = (arrayList.size() / 100) * 1000;
                }
                // The same language choice as doWebViewPrint: a saved language containing "ur"
                // selects urduPrint.
                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    pdfContent = urduPrint();
                } else {
                    pdfContent = finalPrint();
                }
                // The Handler is bound explicitly to the main looper so that makePDF runs on the
                // main thread, not on the executor thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        makePDF(BusinessSuppliersActivity.this, progressDialog, pdfContent, "Transactions_Report_", isPrint);
                    }
                });
            }
        });
    }

    /**
     * Builds the statement HTML for the "ur" language setting. It follows the structure of
     * finalPrint but mirrors the layout. The summary boxes run net balance, then tvGave, then
     * tvGot, and each row lists, from left to right, the balance, the two amount cells, details,
     * name and a "dd MMM" date, with text aligned right. The heading labels are fixed Unicode
     * strings.
     */
    private String urduPrint() {
        // This reverses arrayList in place, the same as finalPrint, so the rows come out in
        // fullList order and index 0 is the first entry in that order. The reversal is undone
        // after the HTML is built.
        Collections.reverse(arrayList);
        String endDateString, startDateString;
        // The header range follows the same rule as finalPrint: both bounds when set, otherwise
        // from the first entry in fullList order through now.
        if (!(startDate.isEmpty()) && !(endDate.isEmpty())) {
            endDateString = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            startDateString = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            endDateString = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            startDateString = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList.get(0).getDate());
        }
        SharedPreferenceClass.getValue("username", "");
        String reportGenerateTime = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String phone = SharedPreferenceClass.getValue("phone", "");
        String phoneNumber = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            phone = phoneNumber;
        }
        phone = phone.replaceAll("[^0-9]", "");
        if (phone.startsWith("92")) {
            phone.replaceFirst("92", "0");
        }
        String htmlContent;
        // pdfBold selects bold weights and adds a one-based serial cell at the end of each row;
        // the plain layout has six columns.
        if (MyApplication.pdfBold) {
            htmlContent = "<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            margin: 0px;        }        .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;            font-weight: 700 !important;        }        .heading th{            font-weight: 700 !important;        }        table th {            font-size: 13px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }        .font-12 td{            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }         .app-link {            text-decoration: none;            color: white;        }        .transaction-table td {            padding: 10px;            border: 1px solid darkgray;            font-size: 12px !important;        }        .transaction-table th {            padding: 10px !important;            background: #f0f2f5;            font-size: 13px !important;            font-weight: 600;        }        .transaction-table {            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray;        }        .install-btn {            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }        .font-10 {            font-size: 10px;        }        .amount-td {            padding-top: 10px;            padding-bottom: 7px;            text-align: left;            word-break: break-word;        }        .color-green {            background: #E5FFF2 !important;        }        .color-red {            background: #FFEDED !important;        }        .text-center {            text-align: center;        }        .border-bottom {            border-bottom: 1px solid darkgray;        }        .grand-total {            margin-top: 10px;        }        .total-balance-box {            display: inline-flex;            width: 100%;            margin-bottom: 15px;            border: 1px solid darkgray;        }        .total-balance-box table {            width: 100%;            line-height: 1.4;            font-size: 12px;            font-weight: 500;            padding: 20px;            text-align: center;        }        .total-balance-box tbody{            font-size: 17px;        }                .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color {            color: #9494b8;        }        .black-color {            color: #000000;        }        .padding-zero {            padding: 0px !important;        }        .padding-top {            padding-top: 20px !important;        }        .empty-table {            width: 0px !important;            padding: 0px;        }        .td-line {            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .gray-color {            color: gray !important;        }        .border-left-zero {            border-left: 0px !important;        }        .border-right-zero {            border-right: 0px !important;        }        .padding-left-ten {            padding-left: 10px !important;        }        .text-right{            text-align: right !important;        }        .font-14{            font-size: 14px !important;        }        .report-date{            font-size: 15px;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0627\u06a9\u0627\u0648\u0654\u0646\u0679 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h2>                <p class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";
            htmlContent += "(" + startDateString + " - " + endDateString + ")";
            htmlContent += "</p>            </div>            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>                <table style='width: 100%;'>                    <tr>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0628\u0642\u0627\u06cc\u0627</td>                                </tr>";
            // Net balance box: positive in red, negative in green as its absolute value, zero as a
            // plain currency 0.
            if (bal > 0) {
                htmlContent += "                    <tr>                        <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";
                htmlContent += MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal);
                htmlContent += "</td>                    </tr>";
            } else if (bal < 0) {
                htmlContent += "                    <tr>                        <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";
                htmlContent += MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal));
                htmlContent += "</td>                    </tr>";
            } else {
                htmlContent += "                    <tr>                        <td class='zero-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";
                htmlContent += MyApplication.currencySymbol + "0";
                htmlContent += "</td>                    </tr>";
            }
            htmlContent += "                            </table>                        </td>                        <td style='width: 5%'>                            <table style=' width: 0px;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='  height: 55px;            border-right: 1px solid darkgray !important;            padding: 0px;'></td>                                </tr>                            </table>                        </td>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 0px;            text-align: center;'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0679\u0648\u0679\u0644 \u067e\u06cc\u0645\u0646\u0679</td>                                </tr>                                <tr>                                    <td class='black-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";
            htmlContent += tvGave.getText().toString().trim();
            htmlContent += "</td>                                </tr>                            </table>                        </td>                        <td style='width: 5%'>                            <table style=' width: 0px;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='  height: 55px;            border-right: 1px solid darkgray !important;            padding: 0px;'></td>                                </tr>                            </table>                        </td>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0679\u0648\u0679\u0644 \u062e\u0631\u06cc\u062f</td>                                </tr>                                <tr>                                    <td class='black-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";
            htmlContent += tvGot.getText().toString().trim();
            htmlContent += "</td>                                </tr>                            </table>                        </td>                    </tr>                </table>            </div>            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (";
            htmlContent += tvSpinner.getText().toString().trim() + ") : ";
            // Seven heading cells in the bold layout, matching the six data cells plus the serial
            // cell in each row.
            htmlContent += arrayList.size() + " </p>            <table class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0628\u0642\u0627\u06cc\u0627</th>                    <th style='width: 14%; text-align: left; font-family: jameelnoorinastaleeq;'>\u067e\u06cc\u0645\u0646\u0679</th>                    <th style='width: 14%; text-align: left; font-family: jameelnoorinastaleeq;'>\u062e\u0631\u06cc\u062f</th>                    <th style='width: 18%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>\u06a9\u0633\u0679\u0645\u0631</th>                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0627\u0631\u06cc\u062e</th>                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0627\u0631\u06cc\u062e</th>                </tr>                </thead>                <tbody class=''>";

            for (int i = 0; i < arrayList.size(); i++) {
                ReportModel tt = arrayList.get(i);
                String name = tt.getName();
                String amount = tt.getFormatted_amount();
                String subAmount = tt.getFormatted_subAmount();
                String notes = tt.getNotes();
                // One-based row number, written in the last cell of the row in this mirrored
                // layout.
                String countString = "" + (i + 1);
                String bill = tt.getBill();
                if (bill != null && !bill.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill = "<br>Bill No. " + bill;
                    } else {
                        bill = "Bill No. " + bill;
                    }
                }
                // Dates here leave out the year, unlike the English report's "dd MMM yy".
                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM", tt.getDate());
                htmlContent += "                <tr class='text-center border-bottom'>";

                double total = tt.getTotal_after_each_transaction();
                // The balance comes first in each row. Zero prints as a plain 0, without the "cr"
                // that the English report adds.
                if (total > 0) {
                    htmlContent += "                    <td class='amount-td red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(total) + " dr</td>";
                } else if (total < 0) {
                    htmlContent += "                    <td class='amount-td green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total)) + " cr</td>";
                } else {
                    htmlContent += "                    <td class='amount-td zero-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>";
                }

                // The amount goes in the first (color-red) cell and the sub-amount in the second
                // (color-green), the reverse of the English order, with the same checks against
                // the string "0".
                if (amount != null && !amount.equals("0")) {
                    htmlContent += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + amount + "</td>                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>";
                } else if (subAmount != null && !subAmount.equals("0")) {
                    htmlContent += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + subAmount + "</td>";
                } else {
                    htmlContent += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>";
                }

                htmlContent += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>"
                        + notes
                        + bill
                        + "                                            </td>                    <td class='amount-td text-right  border-right-zero border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>"
                        + name
                        + "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>"
                        + date
                        + "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>"
                        + countString
                        + "</td>                </tr>";
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            // The grand-total row is mirrored too: tvGave and then tvGot, with the label in the
            // right-hand cell.
            htmlContent += "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'></th>                    <th style='width: 15%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>";
            htmlContent += tvGave.getText().toString().trim() + "</th>                    <th style='width: 15%; text-align: left;  font-weight: 600; font-family: jameelnoorinastaleeq;'>";
            htmlContent += tvGot.getText().toString().trim();
            htmlContent += "</th>                    <th style='width: 50%; text-align: right;  font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                </tr>                </thead>            </table>            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + reportGenerateTime + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>";

        } else {
            // Plain layout: the same column order and rules as the bold branch, without the serial
            // column and without bold weights.
            htmlContent = "<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            margin: 0px;        }        .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;            font-weight: 700 !important;        }        .heading th{            font-weight: 700 !important;        }        table th {            font-size: 13px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }        .font-12 td{            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }         .app-link {            text-decoration: none;            color: white;        }        .transaction-table td {            padding: 10px;            border: 1px solid darkgray;            font-size: 12px !important;        }        .transaction-table th {            padding: 10px !important;            background: #f0f2f5;            font-size: 13px !important;            font-weight: 600;        }        .transaction-table {            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray;        }        .install-btn {            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }        .font-10 {            font-size: 10px;        }        .amount-td {            padding-top: 10px;            padding-bottom: 7px;            text-align: left;            word-break: break-word;        }        .color-green {            background: #E5FFF2 !important;        }        .color-red {            background: #FFEDED !important;        }        .text-center {            text-align: center;        }        .border-bottom {            border-bottom: 1px solid darkgray;        }        .grand-total {            margin-top: 10px;        }        .total-balance-box {            display: inline-flex;            width: 100%;            margin-bottom: 15px;            border: 1px solid darkgray;        }        .total-balance-box table {            width: 100%;            line-height: 1.4;            font-size: 12px;            font-weight: 500;            padding: 20px;            text-align: center;        }        .total-balance-box tbody{            font-size: 17px;        }                .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color {            color: #9494b8;        }        .black-color {            color: #000000;        }        .padding-zero {            padding: 0px !important;        }        .padding-top {            padding-top: 20px !important;        }        .empty-table {            width: 0px !important;            padding: 0px;        }        .td-line {            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .gray-color {            color: gray !important;        }        .border-left-zero {            border-left: 0px !important;        }        .border-right-zero {            border-right: 0px !important;        }        .padding-left-ten {            padding-left: 10px !important;        }        .text-right{            text-align: right !important;        }        .font-14{            font-size: 14px !important;        }        .report-date{            font-size: 15px;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0627\u06a9\u0627\u0648\u0654\u0646\u0679 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h2>                <p class='gray-color' style='font-family: jameelnoorinastaleeq;'>";
            htmlContent += "(" + startDateString + " - " + endDateString + ")";
            htmlContent += "</p>            </div>            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>                <table style='width: 100%;'>                    <tr>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0628\u0642\u0627\u06cc\u0627</td>                                </tr>";
            if (bal > 0) {
                htmlContent += "                    <tr>                        <td class='red-color''>";
                htmlContent += MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal);
                htmlContent += "</td>                    </tr>";
            } else if (bal < 0) {
                htmlContent += "                    <tr>                        <td class='green-color'>";
                htmlContent += MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal));
                htmlContent += "</td>                    </tr>";
            } else {
                htmlContent += "                    <tr>                        <td class='zero-color'>";
                htmlContent += MyApplication.currencySymbol + "0";
                htmlContent += "</td>                    </tr>";
            }
            htmlContent += "                            </table>                        </td>                        <td style='width: 5%'>                            <table style=' width: 0px;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='  height: 55px;            border-right: 1px solid darkgray !important;            padding: 0px;'></td>                                </tr>                            </table>                        </td>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 0px;            text-align: center;'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u067e\u06cc\u0645\u0646\u0679</td>                                </tr>                                <tr>                                    <td class='black-color'>";
            htmlContent += tvGave.getText().toString().trim();
            htmlContent += "</td>                                </tr>                            </table>                        </td>                        <td style='width: 5%'>                            <table style=' width: 0px;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td style='  height: 55px;            border-right: 1px solid darkgray !important;            padding: 0px;'></td>                                </tr>                            </table>                        </td>                        <td style='width: 30%'>                            <table style=' width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;            text-align: center;'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u062e\u0631\u06cc\u062f</td>                                </tr>                                <tr>                                    <td class='black-color'>";
            htmlContent += tvGot.getText().toString().trim();
            htmlContent += "</td>                                </tr>                            </table>                        </td>                    </tr>                </table>            </div>            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (";
            htmlContent += tvSpinner.getText().toString().trim() + ") : ";
            htmlContent += arrayList.size() + " </p>            <table class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0628\u0642\u0627\u06cc\u0627</th>                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>\u067e\u06cc\u0645\u0646\u0679</th>                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>\u062e\u0631\u06cc\u062f</th>                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>\u06a9\u0633\u0679\u0645\u0631</th>                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0627\u0631\u06cc\u062e</th>                </tr>                </thead>                <tbody class=''>";

            for (int i = 0; i < arrayList.size(); i++) {
                ReportModel tt = arrayList.get(i);
                String name = tt.getName();
                String amount = tt.getFormatted_amount();
                String subAmount = tt.getFormatted_subAmount();
                String notes = tt.getNotes();
                String bill = tt.getBill();
                if (bill != null && !bill.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill = "<br>Bill No. " + bill;
                    } else {
                        bill = "Bill No. " + bill;
                    }
                }
                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM", tt.getDate());
                htmlContent += "                <tr class='text-center border-bottom'>";

                double total = tt.getTotal_after_each_transaction();
                if (total > 0) {
                    htmlContent += "                    <td class='amount-td red-color'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(total) + " dr</td>";
                } else if (total < 0) {
                    htmlContent += "                    <td class='amount-td green-color'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total)) + " cr</td>";
                } else {
                    htmlContent += "                    <td class='amount-td zero-color'>" + MyApplication.currencySymbol + "0</td>";
                }

                if (amount != null && !amount.equals("0")) {
                    htmlContent += "                    <td class='amount-td color-red'>" + amount + "</td>                    <td class='amount-td color-green'></td>";
                } else if (subAmount != null && !subAmount.equals("0")) {
                    htmlContent += "                    <td class='amount-td color-red'></td>                    <td class='amount-td color-green'>" + subAmount + "</td>";
                } else {
                    htmlContent += "                    <td class='amount-td color-red'></td>                    <td class='amount-td color-green'></td>";
                }

                htmlContent += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>"
                        + notes
                        + bill
                        + "                                            </td>                    <td class='amount-td text-right  border-right-zero border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>"
                        + name
                        + "</td>                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq;'>"
                        + date
                        + "</td>                </tr>";
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }

            htmlContent += "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 20%; text-align: left; font-weight: 300'></th>                    <th style='width: 15%; text-align: left; font-weight: 300'>";
            htmlContent += tvGave.getText().toString().trim() + "</th>                    <th style='width: 15%; text-align: left;  font-weight: 300'>";
            htmlContent += tvGot.getText().toString().trim();
            htmlContent += "</th>                    <th style='width: 50%; text-align: right;  font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                </tr>                </thead>            </table>            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> " + reportGenerateTime + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>";
        }

        // Header and footer markup in the "ur" variant; then the document is closed and arrayList
        // is reversed back to display order.
        htmlContent += pdfHeaderFooter("ur");
        htmlContent += "</body></html>";
        Collections.reverse(arrayList);

        return htmlContent;
    }

    /**
     * Rebuilds arrayList from fullList after a data load. With either bound missing, it takes
     * every entry and resets both date labels to their placeholders. With both set, it applies the
     * range again so range-relative balances are recomputed on the new models.
     */
    public void LoadData() {
        if (startDate.isEmpty() || endDate.isEmpty()) {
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
     * Fills the bottom summary from arrayList and chooses the empty-state panel. Exceptions are
     * logged and leave the views as they were at that point.
     */
    public void calculateReportBalances() {
        try {
            if (arrayList.size() > 0) {
                linearNoCustomer.setVisibility(View.GONE);
                linearNoTransaction.setVisibility(View.GONE);
                linearNO.setVisibility(View.GONE);
                linear_bottom.setVisibility(View.VISIBLE);
                // received adds up amounts and paid adds up sub-amounts, and bal = received -
                // paid. Amounts 500 and 100 with a sub-amount of 200 give received 600, paid 200
                // and bal 400, shown in red as the currency symbol followed by "400".
                double received = 0;
                double paid = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    received = received + arrayList.get(i).getLong_amount();
                    paid = paid + arrayList.get(i).getLong_subAmount();
                }
                bal = received - paid;
                // The amount total goes to tvGave and the sub-amount total to tvGot. The print
                // builders read these two views back for their totals.
                String gaveString = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(received);
                String gotString = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(paid);
                tvGot.setText(gotString);
                tvGave.setText(gaveString);
                String bsname;
                if (bal > 0) {
                    bsname = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal);
                    tvBalance.setTextColor(Color.parseColor("#F00000"));
                } else if (bal < 0) {
                    bsname = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal));
                    tvBalance.setTextColor(Color.parseColor("#009900"));
                } else {
                    bsname = MyApplication.currencySymbol + "0";
                    // Zero uses the theme's heading color instead of red or green.
                    tvBalance.setTextColor(getColor(R.color.headingTxtColor));
                }
                tvBalance.setText(bsname);
            } else {
                tvGot.setText(MyApplication.currencySymbol + "0");
                tvGave.setText(MyApplication.currencySymbol + "0");
                tvBalance.setText(MyApplication.currencySymbol + "0");
                tvBalance.setTextColor(getColor(R.color.headingTxtColor));

                linearNO.setVisibility(View.VISIBLE);
                // INVISIBLE, not GONE, so the bottom bar keeps its space in the layout.
                linear_bottom.setVisibility(View.INVISIBLE);

                // No suppliers (clientCount 0) takes priority over no transactions (trxCount 0).
                // When both counts are non-zero, the list is empty only because of the range, so
                // neither panel shows. A count of -1 left by a failed query counts as non-zero.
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
            // Shows the number of entries in the range, not the number that match the search.
            repoTotal.setText(String.valueOf(arrayList.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-step range picker. The first dialog picks the start, and its callback opens a second
     * dialog for the end, bounded below by the chosen start. Both bounds are stored together only
     * when the end is picked, so cancelling the second dialog leaves the previous range in place.
     */
    public void chooseDateRange() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = dateFormat.parse(startDate);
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
        final DatePickerDialog dp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (dayOfMonth < 10) {
                    dayText = String.valueOf(dayOfMonth);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                int month = monthOfYear;
                month = month + 1;
                if (month < 10) {
                    monthText = String.valueOf(month);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month);
                }
                // The chosen start is kept in this local variable until the end is picked.
                String sDate = year + "-" + monthText + "-" + dayText;
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // The end picker is a second dialog created inside the first one's callback;
                // mYear, mMonth and mDay are reset to today for it, so it opens on today rather
                // than on the previous end.
                final DatePickerDialog dp = new DatePickerDialog(BusinessSuppliersActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        int month = monthOfYear;
                        month = month + 1;
                        if (month < 10) {
                            monthText = String.valueOf(month);
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(month);
                        }
                        // Only now are both fields assigned, together, followed by a single
                        // reload.
                        startDate = sDate;
                        endDate = year + "-" + monthText + "-" + dayText;
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);
                if (sDate != null && !sDate.isEmpty()) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date d = null;
                    try {
                        d = dateFormat.parse(sDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (d != null) {
                        dp.getDatePicker().setMinDate(d.getTime());
                    }
                }
                // Both Remove buttons in this flow have empty handlers, so pressing one just
                // closes the dialog and leaves the range unchanged.
                dp.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dp.setMessage(getString(R.string.end));
                dp.show();
            }
        }, mYear, mMonth, mDay);
        dp.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The earliest start that can be picked is a fixed epoch-millisecond constant, also used
        // by singleDate.
        dp.getDatePicker().setMinDate(1167591600000L);
        dp.setMessage(getString(R.string.start));
        dp.show();
    }

    /**
     * Fills arrayList from fullList with the entries whose day lies within startDate..endDate,
     * both ends included, keeping fullList order. Each kept model gets a running balance that
     * starts from zero at the range's first entry, and then loadtopData is called. Entries whose
     * date fails to parse are left out.
     */
    public void loadDateWiseData() {
        // Parsing with "yyyy-MM-dd" reads only the leading day part of a "yyyy-MM-dd HH:mm:ss"
        // entry date, because SimpleDateFormat.parse(String) stops after the pattern. Every date
        // therefore compares as midnight of its day, and an entry at 18:30 on the end day equals
        // the end bound and is included.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        arrayList.clear();
        // With a missing bound, the entries are shown as loaded, with their all-time running
        // balances.
        if (startDate.isEmpty() || endDate.isEmpty()) {
            arrayList.addAll(fullList);
        } else {
            // The labels are refreshed here as well, so presets and restored ranges show the same
            // "dd MMM yy" text.
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            if (fullList.size() > 0) {
                double balance = 0;
                // Walks fullList in order, so the range balance builds up in the same order as the
                // all-time balance.
                for (int j = 0; j < fullList.size(); j++) {
                    Date dateClient = null, start = null, end = null;
                    try {
                        dateClient = format.parse(fullList.get(j).getDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        start = format.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        end = format.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Bounds are compared in milliseconds and both ends are included. An entry
                    // before the start day or after the end day, or one whose date failed to
                    // parse, is skipped.
                    if (dateClient != null && start != null && end != null
                            && dateClient.getTime() >= start.getTime() && dateClient.getTime() <= end.getTime()) {
                        // This writes into the shared model object and overwrites its all-time
                        // balance; restoreRunningBalances restores it when the range is removed.
                        // With (0,200) and then (100,0) in range, the balances become -200 and
                        // then -100.
                        ReportModel model = fullList.get(j);
                        balance = balance + model.getLong_amount();
                        balance = balance - model.getLong_subAmount();
                        model.setTotal_after_each_transaction(balance);
                        arrayList.add(model);
                    }
                }
            }
        }
        loadtopData();
    }

    /**
     * Sets up the views, empty lists, progress dialog, filter spinner and click handlers, and
     * computes the preset date bounds used by findDateFilter. No data is loaded here; onResume
     * loads it, and isChanged is set to true so that the first background load runs.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = loadLanguage();
        setContentView(R.layout.activity_business_suppliers);
        // The database helper is stored in a shared static field that the load methods and print
        // builders read.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        MyApplication.isChanged = true;

        spinner = findViewById(R.id.reportSpinner);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        repoTotal = findViewById(R.id.repoName);
        ImageButton back = findViewById(R.id.back);
        txDateStart = findViewById(R.id.tvStart);
        linearNO = findViewById(R.id.linearNO);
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
        linearProgress = findViewById(R.id.linearProgress);
        linear_bottom = findViewById(R.id.linear_bottom);
        linearNoCustomer = findViewById(R.id.linearNoCustomer);
        linearNoTransaction = findViewById(R.id.linearNoTransaction);
        tvAddCustomer = findViewById(R.id.tvAddCustomer);
        tvBack = findViewById(R.id.tvBack);
        viewClick = findViewById(R.id.viewClick);
        linearPrint = findViewById(R.id.linearPrint);
        ibPrint = findViewById(R.id.ibPrint);

        try {
            // A failed query leaves clientCount at -1, which the empty-state logic treats as
            // having suppliers.
            clientCount = MyApplication.DA.getCountOfBusinessClient(MyApplication.business_id, "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Created here, before onResume, whose load methods clear and refill these lists.
        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        progressDialog = new ProgressDialog(BusinessSuppliersActivity.this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so it stays up until the print or PDF code closes it.
        progressDialog.setCancelable(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Index 0 is a blank placeholder. The listener acts on indexes 1 to 4 and then resets the
        // selection to 0, so choosing the same option again still fires onItemSelected.
        String[] items = new String[]{"", getString(R.string.All), getString(R.string.LastW), getString(R.string.LastM), getString(R.string.SingleD)};

        new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_dropdown_item, items);
        // The spinner adapter receives the language returned by loadLanguage.
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(this, items, language);
        spinner.setAdapter(spinnerAdapter);
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportsFiltersBottomSheet bsd = new ReportsFiltersBottomSheet(BusinessSuppliersActivity.this, reportFilter);
                bsd.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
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
        // tvGave and tvGot are looked up here and filled only once onResume has loaded data.
        tvGave = findViewById(R.id.repoggave);
        tvGot = findViewById(R.id.repoggot);
        // Both export buttons go through handlers that check the list size and the permission
        // before anything is generated.
        linearReport.setOnClickListener(v -> onPdfClick(v));
        ibPrint.setOnClickListener(v -> onPrintClick(v));

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // All: clears both bounds and loads every entry; loadtopData then restores the
                // all-time balances.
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
                if (i == 2) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastW));
                    // Last week starts at the Monday of the current Monday-first week minus 8 days
                    // and ends 6 days later. If that Monday is day D, the range is D-8 to D-2.
                    // onCreate uses the same formula, so findDateFilter recognises the result.
                    Calendar cal = Calendar.getInstance();
                    cal.setFirstDayOfWeek(Calendar.MONDAY);
                    cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                    cal.add(Calendar.DAY_OF_WEEK, -8);
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = dateFormat.format(cal.getTime());
                    cal.add(Calendar.DAY_OF_MONTH, 6);
                    endDate = dateFormat.format(cal.getTime());
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();
                }
                if (i == 3) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));
                    // Last month runs from day 1 of the previous month to its last day, found with
                    // getActualMaximum, so month lengths and leap years are handled.
                    Calendar c = Calendar.getInstance();
                    c.add(Calendar.MONTH, -1);
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    DateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = date.format(c.getTime());
                    c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
                    endDate = date.format(c.getTime());
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();
                }
                if (i == 4) {
                    // Single date: the bounds are cleared, and the picker then sets both to the
                    // chosen day.
                    startDate = "";
                    endDate = "";
                    singleDate();
                }
                // The spinner is hidden again and reset to the blank item after every selection.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change filters the adapter again; the adapter's filter decides which
                // rows match.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
                // Only non-empty text turns search on. Emptying the field by hand leaves
                // searchEnabled set until the clear icon is pressed.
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
            @SuppressLint("ServiceCast")
            @Override
            public void onClick(View v) {
                // Focus is requested first so that showSoftInput targets the search field. A null
                // input method service is caught instead of crashing.
                etSearch.requestFocus();
                try {
                    InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(keyboard).showSoftInput(etSearch, 0);
                } catch (NullPointerException e) {
                    e.getMessage();
                }
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ServiceCast")
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the watcher, which runs the filter with an empty
                // string. Focus then moves to the hidden field so the search box loses it, and the
                // keyboard is hidden using that field's window token.
                searchEnabled = false;
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                etSearch.clearFocus();
                etHidden.requestFocus();
                try {
                    InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(keyboard).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.getMessage();
                }
            }
        });
        // Flips the displayed list in place; arrayList and the totals are not touched.
        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 0 or 1 entries there is nothing to flip, so isSorted and the arrow stay
                // unchanged.
                if (recyclerList.size() > 1) {
                    Collections.reverse(recyclerList);
                    if (adapter == null) {
                        adapter = new BusinessSuppliersReportAdapter(BusinessSuppliersActivity.this, recyclerList);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // The arrow icon follows isSorted: south when flipped, north otherwise.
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
                // Opens the add-client screen with cType 1 and finishes this one, so the report is
                // not left on the back stack.
                Intent intent = new Intent(BusinessSuppliersActivity.this, AddClientActivity.class);
                intent.putExtra("cType", 1);
                startActivity(intent);
                finish();
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Preset bounds for findDateFilter, formatted the same way as in the spinner handlers,
        // with the default locale, so the strings compare equal. They are computed once, when the
        // activity is created.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar c_lastWeek = Calendar.getInstance();
        c_lastWeek.setFirstDayOfWeek(Calendar.MONDAY);
        c_lastWeek.set(Calendar.DAY_OF_WEEK, c_lastWeek.getFirstDayOfWeek());
        c_lastWeek.add(Calendar.DAY_OF_WEEK, -8);
        lastWeekFirstDate = format.format(c_lastWeek.getTime());
        c_lastWeek.add(Calendar.DAY_OF_MONTH, 6);
        lastWeekLastDate = format.format(c_lastWeek.getTime());

        Calendar c_thisMonth = Calendar.getInstance();
        c_thisMonth.add(Calendar.MONTH, 0);
        c_thisMonth.set(Calendar.DAY_OF_MONTH, 1);
        thisMonthFirstDate = format.format(c_thisMonth.getTime());
        // get last date of the month
        c_thisMonth.set(Calendar.DAY_OF_MONTH, c_thisMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        thisMonthLastDate = format.format(c_thisMonth.getTime());

        Calendar c_lastMonth = Calendar.getInstance();
        c_lastMonth.add(Calendar.MONTH, -1);
        c_lastMonth.set(Calendar.DAY_OF_MONTH, 1);
        lastMonthFirstDate = format.format(c_lastMonth.getTime());
        // get last date of the month
        c_lastMonth.set(Calendar.DAY_OF_MONTH, c_lastMonth.getActualMaximum(Calendar.DAY_OF_MONTH));
        lastMonthLastDate = format.format(c_lastMonth.getTime());

        // A banner ad is loaded into adContainer only when checkAdsCriteria allows ads.
        if (checkAdsCriteria()) {
            AdManager.loadBannerAd(BusinessSuppliersActivity.this, findViewById(R.id.adContainer), getString(R.string.home_report_banner_ad));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // searchEnabled is static, so it is reset here to keep the next instance from applying an
        // old search.
        searchEnabled = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this activity's request code can continue. A granted permission leads to the same
        // ad-then-generate step as the buttons, using the isPrint value the button set before
        // asking.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (ParentClass.hasPermissions(BusinessSuppliersActivity.this, PERMISSIONS)) {
                AdManagerPDF.loadAndShowAd(BusinessSuppliersActivity.this, progressDialog, () -> generatePDF(), checkAdsCriteria());
            } else {
                Toast.makeText(BusinessSuppliersActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other request code shows the same storage message.
            Toast.makeText(BusinessSuppliersActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // The saved language is loaded on every resume, before super.onResume.
        loadLanguage();
        super.onResume();
        MyApplication.screen = "business_suppliers";
        // Lock is set by onTrimMemory. With Minimize true, the lock screen opens with call
        // "Report", Minimize becomes false and Lock is cleared. With Minimize false, the next time
        // Lock is set only Minimize is turned back to true, so the two cases alternate.
        if (Lock) {
            if (Minimize) {
                Intent intentLock = new Intent(BusinessSuppliersActivity.this, LockScreenActivty.class);
                intentLock.putExtra("call", "Report");
                Minimize = false;
                startActivity(intentLock);
                Lock = false;
            } else {
                Minimize = true;
            }
        }

        // Background mode reloads only when MyApplication.isChanged is set, and clears the flag
        // first. onCreate sets it, so the first resume loads. Without a change, resuming keeps the
        // current list and filters.
        if (MyApplication.loadDataOnBG) {
            if (MyApplication.isChanged) {
                MyApplication.isChanged = false;
                GetDataOnExecutor();
            }
        } else {
            try {
                // Direct mode reads the ledger synchronously on every resume and replaces fullList
                // with the returned list. If the read fails, the list stays cleared and LoadData
                // shows it as empty.
                fullList.clear();
                fullList = MyApplication.DA.GetAllSuppliersTrx(MyApplication.business_id);
                trxCount = fullList.size();
            } catch (Exception e) {
                e.printStackTrace();
            }
            LoadData();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN means the app's UI is no longer visible. Only then, and only when
        // the passcode preference equals "true" or fingerprint is enabled, is Lock set for the
        // next onResume.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(BusinessSuppliersActivity.this);
            boolean finger_print_enabled = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passCode.equals("true") || finger_print_enabled) {
                Lock = true;
            }
        }
    }

    /**
     * One-day filter. The picker opens on today with the same fixed minimum as chooseDateRange,
     * and the chosen day becomes both bounds, which findDateFilter labels Single Day.
     * loadDateWiseData then keeps every entry on that day, whatever its time.
     */
    public void singleDate() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dp = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (dayOfMonth < 10) {
                    dayText = String.valueOf(dayOfMonth);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }
                int month = monthOfYear;
                month = month + 1;
                if (month < 10) {
                    monthText = String.valueOf(month);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month);
                }
                startDate = year + "-" + monthText + "-" + dayText;
                endDate = year + "-" + monthText + "-" + dayText;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        dp.getDatePicker().setMinDate(1167591600000L);
        dp.show();
    }

    // Static entry points of BusinessSuppliersAdListener and BusinessSuppliersClickListener.
    public static void generatePdfStatic(BusinessSuppliersActivity activity) {
        activity.generatePDF();
    }

    /**
     * The view is passed through unchanged; onPdfClick does not read it.
     */
    public static void onPdfClickStatic(BusinessSuppliersActivity activity, View v) {
        activity.onPdfClick(v);
    }

    /**
     * The same pass-through for the print button; onPrintClick does not read the view either.
     */
    public static void onPrintClickStatic(BusinessSuppliersActivity activity, View v) {
        activity.onPrintClick(v);
    }
}
