/*
 * Lists the current business's bills, narrows them by a date range and a text search, and exports
 * the shown rows as a PDF report built from HTML. Bills reach arrayList either on
 * MyApplication.executorService (GetDataOnExecutor) or directly in onResume. loadDateWiseData
 * copies rows whose updated_at lies between startDate and endDate into filterlist, and loadtopData
 * reverses them into recyclerList, which feeds both the InvoicesAdapter and the report. Every date
 * picker writes the shared startDate and endDate, and findDateFilter maps them back to a preset
 * label for the filters bottom sheet. The report HTML comes from finalPrint or urduPrint, chosen
 * by the saved language, and MyApplication.loadDataOnBG decides whether it is printed through an
 * off-screen WebView or built on a worker and passed to makePDF.
 */
package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.database.Cursor;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.inventory.adapters.InvoicesAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
import com.eldetec.digikhata.model.ItemModel;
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

/**
 * Keeps the bill lists and the selected range as instance state. Every change to the data or the
 * range goes through loadDateWiseData or LoadData and ends in loadtopData, which rebuilds the
 * adapter, so the list on screen always matches recyclerList as it was last rebuilt.
 */
public class ReportActivity extends ParentClass {
    /**
     * Every bill loaded for MyApplication.business_id, in the order the database query returned
     * them. The whole list is replaced on each reload, and it is the only source the date filter
     * reads.
     */
    public ArrayList<ItemModel> arrayList;
    public ArrayList<ItemModel> fullList;
    /**
     * The rows actually shown and printed: filterlist copied in reverse order. finalPrint and
     * urduPrint take their count, grand total and open-range start date from this list.
     */
    public ArrayList<ItemModel> recyclerList;
    /**
     * The rows of arrayList that passed the date filter, before reversal. loadtopData reverses
     * this list in place, so its order is meaningful only right after it is refilled.
     */
    public ArrayList<ItemModel> filterlist;
    ImageButton back;
    RecyclerView recyclerView;
    ProgressDialog progressDialog;
    ImageView ivClear;
    EditText etSearch;
    LinearLayout linearProgress;
    RelativeLayout rlSpinner;
    private InvoicesAdapter adapter;
    private LinearLayout linearNO, linearEnd, linearStart, linearTop, linearReport, linearCreate, linearAnimation;
    private TextView txDateStart, txDateEnd, tvGot, tvGave, tvSpinner;
    /**
     * Initial year, month and day for the next picker dialog; each dialog method overwrites them
     * before building its dialog.
     */
    private int mYear, mMonth, mDay;
    /**
     * Zero-padded day and month text shared by every onDateSet callback. Each callback sets both
     * before reading them, so no value carries over from one dialog to the next.
     */
    private String d1, m1;
    /**
     * Range bounds as "yyyy-MM-dd" text, or empty. When either one is empty the whole of arrayList
     * is shown, and the report header falls back to the data's own first entry date and the
     * current time.
     */
    public String startDate = "", endDate = "";
    /**
     * True while the search box holds text, so loadtopData can apply the query again to the new
     * adapter it creates.
     */
    private boolean searchEnabled = false;
    /**
     * Label of the active preset, recomputed by findDateFilter and handed to the filters bottom
     * sheet so the sheet can show the current choice.
     */
    private String reportFilter = "All";
    /**
     * Preset range bounds computed once in onCreate. findDateFilter compares them with startDate
     * and endDate as plain strings, so a preset matches only on identical text.
     */
    private String lastWeekFirstDate = "", lastWeekLastDate = "";
    private String thisMonthFirstDate = "", thisMonthLastDate = "";
    private String lastMonthFirstDate = "", lastMonthLastDate = "";
    boolean value = false;
    /**
     * Holds the value loadLanguage returned during onCreate.
     */
    String lan = "";

    //Permissions constants
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Storage permission the report button checks before it starts an export. It is requested with
     * PERMISSION_REQUEST_CODE so that onRequestPermissionsResult can pick the export up again.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Report HTML written on the worker thread in pdfOnBackground and read by the runnable that
     * method posts to the main looper; it is reset to empty at the start of each export.
     */
    private String pdfContent = "";

    /**
     * Loads every bill for the current business on the shared executor, then swaps the result into
     * arrayList on the UI thread and refreshes the filtered view. The progress bar is shown before
     * the task starts and hidden only in the UI-thread callback, so it stays visible for the whole
     * load.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Rows are gathered into a local list on the worker, so arrayList, which the UI
                // thread reads, is left untouched until the swap inside runOnUiThread.
                final ArrayList<ItemModel> loaded = new ArrayList<>();

                Cursor crsr = MyApplication.DA.getBillsBG(MyApplication.business_id);
                if (crsr != null) {
                    if (crsr.getCount() > 0) {
                        while (crsr.moveToNext()) {
                            ItemModel mm = new ItemModel();
                            mm.setId(crsr.getString(crsr.getColumnIndexOrThrow("id")));
                            mm.setTotalAmount(crsr.getDouble(crsr.getColumnIndexOrThrow("amount")));

                            String local_path = crsr.getString(crsr.getColumnIndexOrThrow("local_path"));
                            String fbId = crsr.getString(crsr.getColumnIndexOrThrow("fbId"));
                            String details = crsr.getString(crsr.getColumnIndexOrThrow("details"));
                            mm.setUpdated_at(crsr.getString(crsr.getColumnIndexOrThrow("updated_at")));
                            mm.setEntryDate(crsr.getString(crsr.getColumnIndexOrThrow("entryDate")));

                            String dtl = crsr.getString(crsr.getColumnIndexOrThrow("details"));
                            String bill = crsr.getString(crsr.getColumnIndexOrThrow("bill"));

                            mm.setName("");
                            mm.setFbId(local_path);

                            // Splits the stored details text into a description and a bill number.
                            // Traced cases: "abc_bill_12" gives details "abc" and bill "12";
                            // "_bill_12" gives details "" and bill "12". Text without the marker
                            // is kept as it is, and the bill column's value is used unchanged.
                            if (dtl != null && !dtl.isEmpty()) {
                                if (dtl.contains("_bill_")) {

                                    if (dtl.startsWith("_bill_")) {
                                        bill = dtl.replace("_bill_", "");
                                        dtl = "";
                                    } else {
                                        try {
                                            // "_bill_" holds no regex metacharacters, so split
                                            // treats it as plain text. With two markers, as in
                                            // "a_bill_b_bill_c", parts[0] "a" becomes the details,
                                            // parts[1] "b" becomes the bill, and "c" is dropped.
                                            // For "abc_bill_" split drops the trailing empty
                                            // string and returns one part, so the else branch
                                            // runs.
                                            String[] parts = dtl.split("_bill_");
                                            if (parts.length > 1) {
                                                dtl = parts[0];
                                                bill = parts[1];
                                            } else {
                                                // One part after the split means the marker was at
                                                // the end: the marker is removed from the details,
                                                // and a bill column that is null or "0" becomes "".
                                                dtl = dtl.replace("_bill_", "");

                                                if (bill == null || bill.equals("0")) {
                                                    bill = "";
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                            } else {
                                // For null or empty details the description is cleared, and a bill
                                // column that is null or "0" is turned into an empty string.
                                if (bill == null || bill.equals("0")) {
                                    bill = "";
                                }

                                dtl = "";

                            }

                            mm.setDetails(dtl);
                            mm.setBill(bill);
                            mm.setLocal_path(local_path);
                            mm.setFbId(fbId);

                            String name = "";

                            // Looks up a client name when local_path contains "Transactions". The
                            // part before "/Transactions/" is passed to getClientNameFromTrxFbId,
                            // so "X/Transactions/Y" looks up "X". If that exact separator is
                            // missing, split returns the whole path and the whole path is looked
                            // up. Failures are logged and the name stays empty.
                            if (local_path != null) {
                                try{
                                    if(!local_path.isEmpty()){
                                        if (local_path.contains("Transactions")) {
                                            try{
                                                name = MyApplication.DA.getClientNameFromTrxFbId(local_path.split("/Transactions/")[0]);
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                            if (details == null) {
                                mm.setDetails("");
                            }

                            // A null bill column that the marker handling never rewrote is stored
                            // as "" on the model instead of null.
                            if (bill == null) {
                                mm.setBill("");
                            }

                            // Overwrites the empty placeholder name set above with the looked-up
                            // client name, or "" when no lookup ran or it failed.
                            mm.setName(name);
                            mm.setInitials("");
                            loaded.add(mm);
                        }
                    }
                    // The cursor is closed after it has been read, whether it held rows or not; a
                    // null cursor leaves loaded empty.
                    crsr.close();
                }

                // Views and arrayList are touched only on the UI thread. loadDateWiseData then
                // rebuilds filterlist, recyclerList and the adapter from the new rows.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        arrayList.clear();
                        arrayList.addAll(loaded);
                        loadDateWiseData();

                        // This visibility check uses the unfiltered list, so linearTop is hidden
                        // only when the business has no bills at all. loadtopData toggles linearNO
                        // separately when the filtered result is empty.
                        if (arrayList.size() > 0) {
                            linearTop.setVisibility(View.VISIBLE);
                            linearNO.setVisibility(View.GONE);
                        } else {
                            linearTop.setVisibility(View.GONE);
                            linearNO.setVisibility(View.VISIBLE);
                        }
                        linearProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Opens a picker for the range start. It opens on the current startDate when that parses,
     * otherwise on today. A choice sets startDate and filters the list again, but the range only
     * narrows once endDate is also set.
     */
    private void chooseDateStart() {
        calenderLanguage();
        final Calendar calendar = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat mms = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date fDate = null;
            try {
                fDate = mms.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (fDate != null) {
                calendar.setTime(fDate);
            }
        }
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dialog = new DatePickerDialog(ReportActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int mmMonth, int dayOfMonth) {
                        // The picker passes a zero-based month, hence the +1, and single digits
                        // get a leading zero so the text matches "yyyy-MM-dd". Example: day 5 of
                        // month index 2 gives m1 "03" and d1 "05".
                        if (dayOfMonth < 10) {
                            d1 = String.valueOf(dayOfMonth);
                            d1 = "0" + d1;

                        } else {
                            d1 = String.valueOf(dayOfMonth);
                        }

                        if (mmMonth + 1 < 10) {
                            m1 = String.valueOf(mmMonth + 1);
                            m1 = "0" + m1;

                        } else {
                            m1 = String.valueOf(mmMonth + 1);
                        }
                        startDate = year + "-" + m1 + "-" + d1;
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

                        // While endDate is still empty this shows the full list again; the filter
                        // narrows only once both bounds exist.
                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);


        // A start later than the chosen end cannot be picked, because the current endDate becomes
        // the picker's maximum.
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat mms = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date eDate = null;
            try {
                eDate = mms.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (eDate != null) {
                dialog.getDatePicker().setMaxDate(eDate.getTime());
            }
        }

        // The neutral Remove button clears the start bound, resets its label and refreshes, which
        // brings back the full list.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDate = "";
                txDateStart.setText(getString(R.string.start));
                loadDateWiseData();

            }
        });

        // Fixed lower bound, in epoch milliseconds, passed to the picker as its earliest
        // selectable instant.
        dialog.getDatePicker().setMinDate(1167591600000L);
        // Caps the maximum at the current time. With no end date, the picker's default maximum
        // lies after now, so now wins; with an end date earlier than now, the end date stays the
        // cap.
        dialog.getDatePicker().setMaxDate(Math.min(System.currentTimeMillis(), dialog.getDatePicker().getMaxDate()));
        dialog.setMessage(getString(R.string.start));
        dialog.show();
    }

    /**
     * Works like chooseDateStart for the end bound. It opens on the current endDate or today,
     * allows days from startDate (when set) up to now, and filters the list again on selection.
     */
    private void chooseEndDate() {
        calenderLanguage();

        final Calendar calendar = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat mms = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date eDate = null;
            try {
                eDate = mms.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (eDate != null) {
                calendar.setTime(eDate);
            }
        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dialog = new DatePickerDialog(ReportActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int mmMonth, int dayOfMonth) {
                        if (dayOfMonth < 10) {
                            d1 = String.valueOf(dayOfMonth);
                            d1 = "0" + d1;

                        } else {
                            d1 = String.valueOf(dayOfMonth);
                        }

                        if (mmMonth + 1 < 10) {
                            m1 = String.valueOf(mmMonth + 1);
                            m1 = "0" + m1;

                        } else {
                            m1 = String.valueOf(mmMonth + 1);
                        }
                        endDate = year + "-" + m1 + "-" + d1;
                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);

        // A set start date becomes the minimum, so the end can never come before it; when
        // startDate is empty no lower bound is applied.
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat mms = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date sDate = null;
            try {
                sDate = mms.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (sDate != null) {
                dialog.getDatePicker().setMinDate(sDate.getTime());
            }
        }

        // Remove clears only the end bound; with one bound empty, loadDateWiseData shows every
        // bill again.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                endDate = "";
                txDateEnd.setText(getString(R.string.end));
                loadDateWiseData();

            }
        });

        // The end may be any day up to today, whether or not a start date is set.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.setMessage(getString(R.string.end));
        dialog.show();
    }

    /**
     * Renders the report HTML in an off-screen WebView and prints it to PDF once the page has
     * loaded. It is used when MyApplication.loadDataOnBG is false, so the HTML is built on the
     * calling thread. The progress dialog shown here is dismissed in createWebPrintJob.
     */
    private void doWebViewPrint() {
        progressDialog.show();

        // Create a WebView object specifically for printing
        WebView webView = new WebView(getApplicationContext());
        // Returning false from shouldOverrideUrlLoading keeps any navigation inside this WebView
        // instead of passing it to another app.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            // The print adapter is created only after the page finishes loading, so it works from
            // the complete document.
            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        });

        // Any saved language containing "ur" selects urduPrint; every other value selects
        // finalPrint. The asset base URL lets relative paths in the HTML, such as fonts/roboto.ttf
        // and image/logo.png, load from the app's assets.
        String lang = SharedPreferenceClass.getValue("language", "");
        if (lang.contains("ur")) {
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(),
                    "text/HTML", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(),
                    "text/HTML", "UTF-8", null);
        }

    }

    /**
     * Sets up an A4, 600 dpi, margin-free PDF job for the loaded WebView, writes it through
     * pdfPrint.printNew into the app-specific Documents folder, and opens a preview after a fixed
     * delay.
     */
    private void createWebPrintJob(WebView view) {
        try {
            String jobName = getString(R.string.app_name) + " Document";

            PrintAttributes pa = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution(
                            "application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();

            // The folder sits in app-specific external storage and is created on first use if it
            // does not exist yet.
            final File docsFolder = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!docsFolder.exists()) {
                docsFolder.mkdirs();
            }

            pdfPrint print = new pdfPrint(pa, this);
            PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter(jobName);
            // The name carries the current epoch milliseconds, so each export writes a new file in
            // the form Bills_Report_<millis>.pdf instead of overwriting the last one.
            final String filename = "Bills_Report_" + System.currentTimeMillis() + ".pdf";

            print.printNew(printAdapter, docsFolder, filename, getCacheDir().getPath());

            // The progress dialog is dismissed and the preview opened after a fixed 3000 ms delay
            // on a Handler tied to the current thread's looper; no completion callback from
            // printNew is awaited here.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        File pdfFile = new File(docsFolder.getAbsolutePath(), filename);
                        previewPdf(getApplicationContext(), pdfFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);

        } catch (Exception e) {
            // A failure while setting up the job dismisses the dialog and shows the exception
            // message as a long toast.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the whole report HTML for the left-to-right layout from recyclerList, with the
     * columns Date, Bill#, Details and Amount. When either date bound is empty, recyclerList must
     * hold at least one row, because the header start date is read from its last element; the
     * report button checks size > 0 before any export path runs.
     */
    private String finalPrint() {
        String mName = SharedPreferenceClass.getValue("username", "");
        SimpleDateFormat date_format = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String printDate = date_format.format(new Date());

        String phone = SharedPreferenceClass.getValue("phone", "");
        String start = "", end = "";
        // For an open range, the header ends at the current time and starts at the entryDate of
        // recyclerList's last row. After loadtopData's reversal, that row is the first matching
        // row of arrayList. Both values are reformatted to "dd MMM yy".
        if (startDate.isEmpty() || endDate.isEmpty()) {
            end = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            start = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", recyclerList.get(recyclerList.size() - 1).getEntryDate());
        } else {
            end = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            start = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        }

        // A phone number stored on the business overrides the user's saved phone.
        String business_number = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (business_number != null && !business_number.isEmpty()) {
            phone = business_number;
        }

        // Keeps only digits, then replaces a leading "92" with "0". For example "+92 3x" becomes
        // "923x" and then "03x". replaceFirst changes only the first match, and startsWith
        // guarantees that match is the leading one.
        phone = phone.replaceAll("[^0-9]", "");

        if (phone.startsWith("92")) {
            phone = phone.replaceFirst("92", "0");
        }

        // The bill count and grand total are computed over every row in recyclerList.
        int totalOrders = recyclerList.size();
        double grand_total = 0;

        try {
            for (int i = 0; i < recyclerList.size(); i++) {
                grand_total += recyclerList.get(i).getTotalAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses US grouping whatever the device locale is: 1234567.5 prints as "1,234,567.5".
        // NumberFormat keeps at most three fraction digits by default, so 10.12345 prints as
        // "10.123".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        String grand_total_str = nf.format(grand_total);

        final StringBuilder print = new StringBuilder();

        // MyApplication.pdfBold chooses between two copies of one template. The bold copy sets the
        // roboto face and weight 600 on each text element; the other sets one body-wide
        // font-family whose @font-face points at the same roboto.ttf. A layout change has to be
        // made in both branches here and in both branches of urduPrint.
        if (MyApplication.pdfBold) {
            print.append("<html><head>    <style>@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}        body{            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }                @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }                        @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }                .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;        }                .transaction-table th{            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px;            border: 1px solid darkgray;        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2 !important;        }                .color-red{            background: #FFEDED  !important;        }                .text-center{            text-align: center;        }                .border-bottom{            border-bottom: 1px solid darkgray;        }                .grand-total{            margin-top: 10px;        }                .total-balance-box{            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                 .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;        }                .red-color{            color: #F00000;        }                .green-color{            color: #009900;        }                .zero-color{            color: #9494b8;        }                .padding-zero{            padding: 0px !important;        }                .empty-table{            width: 0px !important;            padding: 0px;        }                .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .text-left{            text-align: left !important;        }                .gray-color{            color: gray !important;        }                .border-left-zero{            border-left: 0px !important;        }                .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: roboto;'>Bill Report</h2>                <p class='gray-color' style='font-family: roboto; font-weight:600 !important;'>(")
                    .append(start).append(" - ").append(end)
                    .append(")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table>                            <tr>                                <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Total Bills</td>                            </tr>                            <tr>                                <td style='color: #000000; font-family: roboto; font-weight:600 !important;'>")
                    .append(totalOrders)
                    .append("</td>                            </tr>                        </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Total Amount</td>                                </tr>                                <tr>                                    <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>")
                    .append(grand_total_str)
                    .append("</td>                                </tr>                            </table>                        </td>                    </tr>                </table>            </div>")
                    .append("            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>Date</th>                    <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>Bill#</th>                    <th style='width: 35%; text-align: left; font-family: roboto; font-weight:600 !important;'>Details</th>                    <th style='width: 25%; text-align: right; font-family: roboto; font-weight:600 !important;'>Amount</th>                </tr>                </thead>                <tbody class=''>");

            // One table row per bill, in recyclerList order, so the printed order matches the list
            // on screen.
            for (int n = 0; n < recyclerList.size(); n++) {
                ItemModel item = recyclerList.get(n);

                String transactionBillNo = item.getBill();
                String transactionDetails = item.getDetails();
                String transactionItemName = item.getName();

                // The details cell holds the client name and the description joined by <br>, or
                // whichever one is non-empty; with both empty it keeps the description value
                // unchanged.
                if (transactionDetails != null && !transactionDetails.isEmpty()) {
                    if (transactionItemName != null && !transactionItemName.isEmpty()) {
                        transactionDetails = transactionItemName + "<br>" + transactionDetails;
                    }
                } else {
                    if (transactionItemName != null && !transactionItemName.isEmpty()) {
                        transactionDetails = transactionItemName;
                    }
                }

                String local_path = item.getLocal_path();

                // Line items are looked up by fbId first, falling back to local_path when that
                // returns none, and each is appended as "<br>name qty unit". Example: name "A",
                // details "d" and two items give "A<br>d<br>Rice 2 kg<br>Oil 1 L".
                if (local_path != null && !local_path.isEmpty()) {
                    ArrayList<ItemModel> selectedList = MyApplication.DA.getSelectedItemsForPDF(item.getFbId());
                    if (selectedList.size() <= 0) {
                        selectedList = MyApplication.DA.getSelectedItemsForPDF(local_path);
                    }

                    for (int i = 0; i < selectedList.size(); i++) {
                        ItemModel inner_item = selectedList.get(i);
                        transactionDetails = (transactionDetails != null ? transactionDetails : "") + "<br>" + inner_item.getName() + " " + inner_item.getsQty() + " " + inner_item.getUnit();
                    }
                }

                // Each row's amount uses the same US grouping as the grand total, so the column
                // and the total read alike.
                double transactionAmount = item.getTotalAmount();
                NumberFormat nform = NumberFormat.getNumberInstance(Locale.US);
                String transactionAmountStr = nform.format(transactionAmount);

                // The date cell uses updated_at, parsed as "yyyy-MM-dd HH:mm:ss" and shown as "dd
                // MMM yy", the same field the date filter tests.
                print
                        .append("                <tr class='text-center border-bottom'>" +
                                " <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>").append(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", item.getUpdated_at())).append("</td>" +
                                "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>").append(transactionBillNo).append("</td>" +
                                "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>").append(transactionDetails).append("</td>" +
                                "                    <td class='amount-td red-color' style='font-family: roboto; font-weight:600 !important;'>").append(transactionAmountStr).append("</td>" +
                                "                </tr>");

                // Progress is reported only on the background path, where the non-cancelable
                // dialog stays up while a worker builds the HTML.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(n, recyclerList.size(), progressDialog);
                }
            }

            // Closes the rows table, then adds the grand total, the generation time and the fixed
            // header and footer blocks. The install link is read from the saved "smsLink" value,
            // with a fixed default when none is saved.
            print.append("                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>                <tr style='background-color: #f0f2f5 ;'>                    <th style='width: 75%; text-align: left; font-family: roboto; font-weight:600 !important;'>Grand Total</th>                         <th style='width: 25%; text-align: right; font-family: roboto; font-weight:600 !important;'>")
                    .append(grand_total_str)
                    .append("</th>                </tr>                </thead>            </table>            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : ")
                    .append(printDate)
                    .append("</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <a class='app-link' href='")
                    .append(SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install"))
                    .append("'>            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>        </a>        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap; font-family: roboto; font-weight:600 !important;'>")
                    .append(mName)
                    .append("</p><p style='margin: 0px !important; font-size: 12px; font-family: roboto; font-weight:600 !important;'>")
                    .append(phone)
                    .append("</p>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>        <a class='call-btn'  style='float: right;  margin-top: 20px; font-family: roboto; font-weight:600 !important;' href='tel:+15555550100'><span><img src='image/phone_call.png' alt=''></span> Help: +1 555 555 0100</a>        <p style='font-family: roboto; font-weight:600 !important;'>Start Using LedgerBook Now <a href='")
                    .append(SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install"))
                    .append("' class='install-btn'>INSTALL</a></p>    </div></div></body></html>");
        } else {
            // Non-bold copy of the same template: same sections and data, with one body-wide
            // font-family in place of the per-element roboto styling.
            print.append("<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }                @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }                        @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }                .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;        }                .transaction-table th{            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px;            border: 1px solid darkgray;        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2 !important;        }                .color-red{            background: #FFEDED  !important;        }                .text-center{            text-align: center;        }                .border-bottom{            border-bottom: 1px solid darkgray;        }                .grand-total{            margin-top: 10px;        }                .total-balance-box{            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                 .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;        }                .red-color{            color: #F00000;        }                .green-color{            color: #009900;        }                .zero-color{            color: #9494b8;        }                .padding-zero{            padding: 0px !important;        }                .empty-table{            width: 0px !important;            padding: 0px;        }                .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .text-left{            text-align: left !important;        }                .gray-color{            color: gray !important;        }                .border-left-zero{            border-left: 0px !important;        }                .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; '>Bill Report</h2>                <p class='gray-color' >(")
                    .append(start).append(" - ").append(end)
                    .append(")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table>                            <tr>                                <td class='gray-color' >Total Bills</td>                            </tr>                            <tr>                                <td style='color: #000000;  '>")
                    .append(totalOrders)
                    .append("</td>                            </tr>                        </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color' >Total Amount</td>                                </tr>                                <tr>                                    <td class='red-color' >")
                    .append(grand_total_str)
                    .append("</td>                                </tr>                            </table>                        </td>                    </tr>                </table>            </div>")
                    .append("            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 20%; text-align: left;  '>Date</th>                    <th style='width: 20%; text-align: left;  '>Bill#</th>                    <th style='width: 35%; text-align: left;  '>Details</th>                    <th style='width: 25%; text-align: right;  '>Amount</th>                </tr>                </thead>                <tbody class=''>");

            // Per-row logic identical to the bold branch: name and details merge, item lines by
            // fbId with local_path as fallback, and the formatted amount.
            for (int n = 0; n < recyclerList.size(); n++) {
                ItemModel item = recyclerList.get(n);

                String transactionBillNo = item.getBill();
                String transactionDetails = item.getDetails();
                String transactionItemName = item.getName();

                if (transactionDetails != null && !transactionDetails.isEmpty()) {
                    if (transactionItemName != null && !transactionItemName.isEmpty()) {
                        transactionDetails = transactionItemName + "<br>" + transactionDetails;
                    }
                } else {
                    if (transactionItemName != null && !transactionItemName.isEmpty()) {
                        transactionDetails = transactionItemName;
                    }
                }

                String local_path = item.getLocal_path();

                if (local_path != null && !local_path.isEmpty()) {
                    ArrayList<ItemModel> selectedList = MyApplication.DA.getSelectedItemsForPDF(item.getFbId());
                    if (selectedList.size() <= 0) {
                        selectedList = MyApplication.DA.getSelectedItemsForPDF(local_path);
                    }

                    for (int i = 0; i < selectedList.size(); i++) {
                        ItemModel inner_item = selectedList.get(i);
                        transactionDetails = (transactionDetails != null ? transactionDetails : "") + "<br>" + inner_item.getName() + " " + inner_item.getsQty() + " " + inner_item.getUnit();
                    }
                }

                double transactionAmount = item.getTotalAmount();
                NumberFormat nform = NumberFormat.getNumberInstance(Locale.US);
                String transactionAmountStr = nform.format(transactionAmount);

                print
                        .append("                <tr class='text-center border-bottom'>" +
                                " <td class='amount-td text-left  border-right-zero padding-left-ten' >").append(dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", item.getUpdated_at())).append("</td>" +
                                "                    <td class='amount-td text-left border-left-zero padding-left-ten' >").append(transactionBillNo).append("</td>" +
                                "                    <td class='amount-td text-left border-left-zero padding-left-ten' >").append(transactionDetails).append("</td>" +
                                "                    <td class='amount-td red-color' >").append(transactionAmountStr).append("</td>" +
                                "                </tr>");

                if (MyApplication.loadDataOnBG) {
                    reportProgress(n, recyclerList.size(), progressDialog);
                }
            }

            // Closing section of the non-bold copy; same content as the bold closing without the
            // per-element font styling.
            print.append("                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>                <tr style='background-color: #f0f2f5 ;'>                    <th style='width: 75%; text-align: left;  '>Grand Total</th>                         <th style='width: 25%; text-align: right;  '>")
                    .append(grand_total_str)
                    .append("</th>                </tr>                </thead>            </table>            <p class='font-10' >Report Generated : ")
                    .append(printDate)
                    .append("</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <a class='app-link' href='")
                    .append(SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install"))
                    .append("'>            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>        </a>        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap;  '>")
                    .append(mName)
                    .append("</p><p style='margin: 0px !important; font-size: 12px;  '>")
                    .append(phone)
                    .append("</p>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>        <a class='call-btn'  style='float: right;  margin-top: 20px;  ' href='tel:+15555550100'><span><img src='image/phone_call.png' alt=''></span> Help: +1 555 555 0100</a>        <p >Start Using LedgerBook Now <a href='")
                    .append(SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install"))
                    .append("' class='install-btn'>INSTALL</a></p>    </div></div></body></html>");
        }

        return print.toString();
    }

    /**
     * Maps the current bounds back to a preset label. The checks run in order: an open range is
     * "All", equal bounds are "Single Day", then each preset is matched by exact string equality
     * of both bounds, and anything else is "Date Range". Example: thisMonthFirstDate through
     * thisMonthLastDate gives "This Month", but the same start with today as the end gives "Date
     * Range" unless today is the month's last day.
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
     * Last step of every refresh: sets the preset label, turns filterlist into recyclerList,
     * rebuilds the adapter and toggles the empty view.
     */
    private void loadtopData() {
        findDateFilter();

        // The reversal happens in place, so filterlist has to be refilled before every call; both
        // callers clear and refill it first. Example: filterlist [b1, b2, b3] gives recyclerList
        // [b3, b2, b1].
        Collections.reverse(filterlist);
        recyclerList.clear();
        recyclerList.addAll(filterlist);

        // A new adapter is built each time instead of notifying the old one; the "2" argument is
        // passed unchanged to InvoicesAdapter.
        adapter = new InvoicesAdapter(ReportActivity.this, recyclerList, "2");
        recyclerView.setAdapter(adapter);

        if (recyclerList.size() > 0) {
            linearNO.setVisibility(View.GONE);
        } else {
            linearNO.setVisibility(View.VISIBLE);
        }

        // A fresh adapter starts unfiltered, so an active search query is applied again here to
        // keep the list matching the search box.
        if (searchEnabled) {
            if (adapter != null) {
                Filter filter = adapter.getFilter();
                filter.filter(etSearch.getText().toString());
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the report HTML on MyApplication.executorService and hands it to makePDF on the main
     * thread; this path is used when MyApplication.loadDataOnBG is true. The worker reads
     * recyclerList and the date fields while the non-cancelable progress dialog stays up.
     */
    private void pdfOnBackground() {
        progressDialog.show();

        pdfContent = "";

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                int maxLimit = 500;

                // Above 500 rows, MyApplication.reportDelay is set to 1000 ms per whole hundred
                // rows. Example: 750 rows gives (750 / 100) * 1000 = 7 * 1000 = 7000. At 500 rows
                // or fewer, the value is left as it was.
                if (recyclerList.size() > maxLimit) {
                    int delayTime = 1000;
                    int initialDelay = 100;

                    MyApplication.reportDelay = (recyclerList.size() / initialDelay) * delayTime;
                }

                // Load PDF CONTENT
                String lang = SharedPreferenceClass.getValue("language", "");
                // Same language rule as doWebViewPrint: any saved value containing "ur" selects
                // the Urdu layout.
                if (lang.contains("ur")) {
                    pdfContent = urduPrint();
                } else {
                    pdfContent = finalPrint();
                }

                // Posting to the main looper runs makePDF on the UI thread, with the finished
                // HTML, the dialog and the activity.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        makePDF(ReportActivity.this, progressDialog, pdfContent, "Bills_Report_");
                    }
                });
            }
        });
    }

    /**
     * Builds the right-to-left version of the same report. It uses the same data, open-range
     * header rule, phone normalisation and totals as finalPrint, and needs recyclerList to be
     * non-empty in the same way. The columns run amount, details, bill number, date, the two
     * summary boxes trade places, and the labels are fixed Unicode-escaped strings.
     */
    private String urduPrint() {
        String mName = SharedPreferenceClass.getValue("username", "");
        SimpleDateFormat date_format = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String printDate = date_format.format(new Date());

        String phone = SharedPreferenceClass.getValue("phone", "");

        String start = "", end = "";
        // Same open-range rule as finalPrint: the current time as the end, and the last
        // recyclerList row's entryDate as the start.
        if (startDate.isEmpty() || endDate.isEmpty()) {
            end = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            start = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", recyclerList.get(recyclerList.size() - 1).getEntryDate());
        } else {
            end = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            start = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        }

        String business_number = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (business_number != null && !business_number.isEmpty()) {
            phone = business_number;
        }

        phone = phone.replaceAll("[^0-9]", "");

        // Same normalisation as finalPrint: digits only, with a leading "92" replaced by "0".
        if (phone.startsWith("92")) {
            phone = phone.replaceFirst("92", "0");
        }
        int totalOrders = recyclerList.size();
        double grand_total = 0;

        try {
            for (int i = 0; i < recyclerList.size(); i++) {
                grand_total += recyclerList.get(i).getTotalAmount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        String grand_total_str = nf.format(grand_total);

        final StringBuilder print = new StringBuilder();

        // Bold copy of the right-to-left template, with the font family and weight set on each
        // element; the non-bold copy below must be kept in step with it.
        if (MyApplication.pdfBold) {
            print.append("<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body{            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }                @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }                        @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }                .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;        }                .transaction-table th{            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px;            border: 1px solid darkgray;        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2 !important;        }                .color-red{            background: #FFEDED  !important;        }                .text-center{            text-align: center;        }                .border-bottom{            border-bottom: 1px solid darkgray;        }                .grand-total{            margin-top: 10px;        }                .total-balance-box{            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                 .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;        }                .red-color{            color: #F00000;        }                .green-color{            color: #009900;        }                .zero-color{            color: #9494b8;        }                .padding-zero{            padding: 0px !important;        }                .empty-table{            width: 0px !important;            padding: 0px;        }                .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .text-left{            text-align: left !important;        }                .gray-color{            color: gray !important;        }                .border-left-zero{            border-left: 0px !important;        }                .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0628\u0644 \u0631\u067e\u0648\u0631\u0679</h2>                <p class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(")
                    .append(start).append(" - ").append(end)
                    .append(")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0679\u0648\u0679\u0644 \u0631\u0642\u0645</td>                                </tr>                                <tr>                                    <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                    .append(grand_total_str)
                    .append("</td>                                </tr>                            </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table>                            <tr>                                <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0679\u0648\u0679\u0644 \u0628\u0644</td>                            </tr>                            <tr>                                <td style='color: #000000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                    .append(totalOrders)
                    .append("</td>                            </tr>                        </table>                        </td>                    </tr>                </table>            </div>")
                    .append("            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 25%; text-align: left; font-family: jameelnoorinastaleeq; font-weight: 600;'>\u0631\u0642\u0645</th>                    <th style='width: 35%; text-align: right; font-family: jameelnoorinastaleeq; font-weight: 600;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq; font-weight: 600;'>\u0628\u0644 \u0646\u0645\u0628\u0631</th>                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq; font-weight: 600;'>\u062a\u0627\u0631\u06cc\u062e</th>                </tr>                </thead>                <tbody class=''>");

            // Row content is assembled exactly as in finalPrint; only the cell order differs.
            for (int n = 0; n < recyclerList.size(); n++) {
                ItemModel item = recyclerList.get(n);

                String transactionBillNo = item.getBill();
                String transactionDetails = item.getDetails();
                String transactionItemName = item.getName();

                if (transactionDetails != null && !transactionDetails.isEmpty()) {
                    if (transactionItemName != null && !transactionItemName.isEmpty()) {
                        transactionDetails = transactionItemName + "<br>" + transactionDetails;
                    }
                } else {
                    if (transactionItemName != null && !transactionItemName.isEmpty()) {
                        transactionDetails = transactionItemName;
                    }
                }

                String local_path = item.getLocal_path();

                if (local_path != null && !local_path.isEmpty()) {
                    ArrayList<ItemModel> selectedList = MyApplication.DA.getSelectedItemsForPDF(item.getFbId());
                    if (selectedList.size() <= 0) {
                        selectedList = MyApplication.DA.getSelectedItemsForPDF(local_path);
                    }

                    for (int i = 0; i < selectedList.size(); i++) {
                        ItemModel inner_item = selectedList.get(i);
                        transactionDetails = (transactionDetails != null ? transactionDetails : "") + "<br>" + inner_item.getName() + " " + inner_item.getsQty() + " " + inner_item.getUnit();
                    }
                }

                double transactionAmount = item.getTotalAmount();
                NumberFormat nform = NumberFormat.getNumberInstance(Locale.US);
                String transactionAmountStr = nform.format(transactionAmount);

                // The date is formatted in advance because it goes into the last cell of the
                // mirrored row.
                String dateTime = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", item.getUpdated_at());

                // The cells are in mirrored order: the amount comes first and is left-aligned,
                // while details, bill number and date are right-aligned.
                print.append("                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>").append(transactionAmountStr).append("</td>" +
                        "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>").append(transactionDetails).append("</td>" +
                        "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>").append(transactionBillNo).append("</td> " +
                        "<td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                        .append(dateTime)
                        .append("</td>                </tr>");

                if (MyApplication.loadDataOnBG) {
                    reportProgress(n, recyclerList.size(), progressDialog);
                }
            }

            // In the closing section the grand total cell comes before its label, and the header
            // places the name and phone together in one right-floated span.
            print.append("                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>                <tr style='background-color: #f0f2f5 ;'>                    <th style='width: 25%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>")
                    .append(grand_total_str)
                    .append("</th>                    <th style='width: 75%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                     </tr>                </thead>            </table>            <p class='font-10 report-date' style='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> ")
                    .append(printDate)
                    .append(" : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <span style='word-break: break-word; float: right; margin-top: 3px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>")
                    .append(mName).append(" ").append(phone)
                    .append(" </span>        <a class='app-link' href='")
                    .append(SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install"))
                    .append("'>            <img src='image/logo.png' style='width: 100px;'>        </a>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>        <p style='float: right;  margin: 0px; margin-top: -4px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> \u0644\u06cc\u062c\u0631 \u0628\u06a9 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba <a href='")
                    .append(SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install"))
                    .append("' class='install-btn' style='font-family: jameelnoorinastaleeq;'>\u0627\u0646\u0633\u0679\u0627\u0644</a></p>        <a class='call-btn'  href='tel:+15555550100' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>  +1 555 555 0100 : \u06c1\u06cc\u0644\u067e<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>    </div></div></body></html>");
        } else {
            // Non-bold copy of the right-to-left template, with the same structure and data as the
            // bold one.
            print.append("<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }                @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }                        @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }                .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;        }                .transaction-table th{            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px;            border: 1px solid darkgray;        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2 !important;        }                .color-red{            background: #FFEDED  !important;        }                .text-center{            text-align: center;        }                .border-bottom{            border-bottom: 1px solid darkgray;        }                .grand-total{            margin-top: 10px;        }                .total-balance-box{            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                 .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;        }                .red-color{            color: #F00000;        }                .green-color{            color: #009900;        }                .zero-color{            color: #9494b8;        }                .padding-zero{            padding: 0px !important;        }                .empty-table{            width: 0px !important;            padding: 0px;        }                .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .text-left{            text-align: left !important;        }                .gray-color{            color: gray !important;        }                .border-left-zero{            border-left: 0px !important;        }                .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0628\u0644 \u0631\u067e\u0648\u0631\u0679</h2>                <p class='gray-color' style='font-family: jameelnoorinastaleeq; '>(")
                    .append(start).append(" - ").append(end)
                    .append(")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td style='width: 32%'>                            <table class='padding-zero'>                                <tr>                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; '>\u0679\u0648\u0679\u0644 \u0631\u0642\u0645</td>                                </tr>                                <tr>                                    <td class='red-color' style='font-family: jameelnoorinastaleeq; '>")
                    .append(grand_total_str)
                    .append("</td>                                </tr>                            </table>                        </td>                        <td style='width: 1%'>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td style='width: 32%'>                            <table>                            <tr>                                <td class='gray-color' style='font-family: jameelnoorinastaleeq; '>\u0679\u0648\u0679\u0644 \u0628\u0644</td>                            </tr>                            <tr>                                <td style='color: #000000; font-family: jameelnoorinastaleeq; '>")
                    .append(totalOrders)
                    .append("</td>                            </tr>                        </table>                        </td>                    </tr>                </table>            </div>")
                    .append("            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 25%; text-align: left; font-family: jameelnoorinastaleeq; font-weight: 600;'>\u0631\u0642\u0645</th>                    <th style='width: 35%; text-align: right; font-family: jameelnoorinastaleeq; font-weight: 600;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq; font-weight: 600;'>\u0628\u0644 \u0646\u0645\u0628\u0631</th>                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq; font-weight: 600;'>\u062a\u0627\u0631\u06cc\u062e</th>                </tr>                </thead>                <tbody class=''>");

            // Per-row logic identical to the bold right-to-left branch.
            for (int n = 0; n < recyclerList.size(); n++) {
                ItemModel item = recyclerList.get(n);

                String transactionBillNo = item.getBill();
                String transactionDetails = item.getDetails();
                String transactionItemName = item.getName();

                if (transactionDetails != null && !transactionDetails.isEmpty()) {
                    if (transactionItemName != null && !transactionItemName.isEmpty()) {
                        transactionDetails = transactionItemName + "<br>" + transactionDetails;
                    }
                } else {
                    if (transactionItemName != null && !transactionItemName.isEmpty()) {
                        transactionDetails = transactionItemName;
                    }
                }

                String local_path = item.getLocal_path();

                if (local_path != null && !local_path.isEmpty()) {
                    ArrayList<ItemModel> selectedList = MyApplication.DA.getSelectedItemsForPDF(item.getFbId());
                    if (selectedList.size() <= 0) {
                        selectedList = MyApplication.DA.getSelectedItemsForPDF(local_path);
                    }

                    for (int i = 0; i < selectedList.size(); i++) {
                        ItemModel inner_item = selectedList.get(i);
                        transactionDetails = (transactionDetails != null ? transactionDetails : "") + "<br>" + inner_item.getName() + " " + inner_item.getsQty() + " " + inner_item.getUnit();
                    }
                }

                double transactionAmount = item.getTotalAmount();
                NumberFormat nform = NumberFormat.getNumberInstance(Locale.US);
                String transactionAmountStr = nform.format(transactionAmount);

                String dateTime = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", item.getUpdated_at());

                print.append("                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left red-color' style='font-family: jameelnoorinastaleeq; '>").append(transactionAmountStr).append("</td>" +
                        "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; '>").append(transactionDetails).append("</td>" +
                        "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; '>").append(transactionBillNo).append("</td> " +
                        "<td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; '>")
                        .append(dateTime)
                        .append("</td>                </tr>");

                if (MyApplication.loadDataOnBG) {
                    reportProgress(n, recyclerList.size(), progressDialog);
                }
            }

            // Closing section of the non-bold right-to-left copy, laid out the same way as the
            // bold one.
            print.append("                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>                <tr style='background-color: #f0f2f5 ;'>                    <th style='width: 25%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>")
                    .append(grand_total_str)
                    .append("</th>                    <th style='width: 75%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                     </tr>                </thead>            </table>            <p class='font-10 report-date' style='text-align: right; font-family: jameelnoorinastaleeq; '> ")
                    .append(printDate)
                    .append(" : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <span style='word-break: break-word; float: right; margin-top: 3px; font-family: jameelnoorinastaleeq; '>")
                    .append(mName).append(" ").append(phone)
                    .append(" </span>        <a class='app-link' href='")
                    .append(SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install"))
                    .append("'>            <img src='image/logo.png' style='width: 100px;'>        </a>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>        <p style='float: right;  margin: 0px; margin-top: -4px; font-family: jameelnoorinastaleeq; '> \u0644\u06cc\u062c\u0631 \u0628\u06a9 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba <a href='")
                    .append(SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install"))
                    .append("' class='install-btn' style='font-family: jameelnoorinastaleeq;'>\u0627\u0646\u0633\u0679\u0627\u0644</a></p>        <a class='call-btn'  href='tel:+15555550100' style='font-family: jameelnoorinastaleeq; '>  +1 555 555 0100 : \u06c1\u06cc\u0644\u067e<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>    </div></div></body></html>");
        }

        return print.toString();
    }

    /**
     * Public refresh entry point. With an open range it resets both date labels to their
     * placeholders and shows every bill; with a complete range it passes to loadDateWiseData,
     * which sets the labels to the chosen dates.
     */
    public void LoadData() {
        if (startDate.isEmpty() || endDate.isEmpty()) {
            filterlist.clear();
            filterlist.addAll(arrayList);
            txDateStart.setText(getString(R.string.start));
            txDateEnd.setText(getString(R.string.end));
            loadtopData();

        } else {
            loadDateWiseData();
        }
    }

    /**
     * Picks a range in two steps. The first dialog picks the start, opening on the current
     * startDate or today; choosing a day opens a second dialog for the end, which opens on today
     * and allows nothing before that start. startDate and endDate are written only when the second
     * dialog confirms, so cancelling it keeps the previous range.
     */
    public void chooseDateRange() {
        calenderLanguage();
        final Calendar calendar = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat mms = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date fDate = null;
            try {
                fDate = mms.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (fDate != null) {
                calendar.setTime(fDate);
            }

        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dialog = new DatePickerDialog(ReportActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int mmMonth, int dayOfMonth) {
                        if (dayOfMonth < 10) {
                            d1 = String.valueOf(dayOfMonth);
                            d1 = "0" + d1;

                        } else {
                            d1 = String.valueOf(dayOfMonth);
                        }

                        if (mmMonth + 1 < 10) {
                            m1 = String.valueOf(mmMonth + 1);
                            m1 = "0" + m1;
                        } else {
                            m1 = String.valueOf(mmMonth + 1);
                        }
                        // The start is kept in a local captured by the inner listener, so the
                        // fields do not change until an end is picked.
                        final String sDate = year + "-" + m1 + "-" + d1;
                        final Calendar calendar1 = Calendar.getInstance();
                        // The second dialog always opens on today, whatever start was picked.
                        mYear = calendar1.get(Calendar.YEAR);
                        mMonth = calendar1.get(Calendar.MONTH);
                        mDay = calendar1.get(Calendar.DAY_OF_MONTH);
                        final DatePickerDialog dialog1 = new DatePickerDialog(ReportActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year2, int mmMonth, int dayOfMonth) {
                                        if (dayOfMonth < 10) {
                                            d1 = String.valueOf(dayOfMonth);
                                            d1 = "0" + d1;
                                        } else {
                                            d1 = String.valueOf(dayOfMonth);
                                        }
                                        if (mmMonth + 1 < 10) {
                                            m1 = String.valueOf(mmMonth + 1);
                                            m1 = "0" + m1;
                                        } else {
                                            m1 = String.valueOf(mmMonth + 1);
                                        }
                                        // Both bounds are written together, then the labels and
                                        // the filter are refreshed, so no refresh ever sees one
                                        // new bound alongside one old bound.
                                        startDate = sDate;
                                        endDate = year2 + "-" + m1 + "-" + d1;
                                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                                        loadLanguage();
                                        loadDateWiseData();

                                    }
                                }, mYear, mMonth, mDay);
                        // The chosen start becomes the end picker's minimum.
                        if (sDate != null && !sDate.isEmpty()) {
                            SimpleDateFormat mms = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Date sDate2 = null;
                            try {
                                sDate2 = mms.parse(sDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (sDate2 != null) {
                                dialog1.getDatePicker().setMinDate(sDate2.getTime());
                            }
                        } else {
                            dialog1.getDatePicker().setMaxDate(System.currentTimeMillis());
                        }
                        // Remove on the end dialog only calls loadLanguage; the range stays as it
                        // was.
                        dialog1.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface arg0, final int arg1) {
                                loadLanguage();

                            }
                        });

                        dialog1.setMessage(getString(R.string.end));
                        dialog1.show();

                    }
                }, mYear, mMonth, mDay);
        // Remove on the start dialog likewise only calls loadLanguage and leaves the dates
        // unchanged.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface arg0, final int arg1) {
                loadLanguage();

            }
        });
        // A start can be any day from the fixed lower bound up to today.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.getDatePicker().setMinDate(1167591600000L);
        dialog.setMessage(getString(R.string.start));
        dialog.show();
    }

    /**
     * Rebuilds filterlist from arrayList for the current range and finishes through loadtopData;
     * with either bound empty, every row is kept. Otherwise each row's updated_at is parsed with
     * the date-only pattern, and SimpleDateFormat.parse(String) stops where the pattern ends, so a
     * "yyyy-MM-dd HH:mm:ss" value becomes midnight of its day. Comparing with >= and <= against
     * the midnights of the bounds therefore includes both end days in full.
     */
    public void loadDateWiseData() {
        SimpleDateFormat mms = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        filterlist.clear();
        if (startDate.isEmpty() || endDate.isEmpty()) {
            filterlist.addAll(arrayList);

        } else {
            // The labels are set from the bounds here, so they match the range for every caller.
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            if (arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {

                    Date fDate = null;
                    try {
                        fDate = mms.parse(arrayList.get(i).getUpdated_at());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // The bounds are parsed again for each row; the result is the same every time,
                    // and the parse runs only when arrayList holds rows.
                    Date sDate = null;
                    try {
                        sDate = mms.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    Date eDate = null;
                    try {
                        eDate = mms.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A row whose updated_at does not parse is left out, and if either bound fails
                    // to parse, no row is kept. Example: for day 3 through day 5, a row at day 5
                    // 23:59 parses to day 5 00:00, equals the end and is kept, while a row at day
                    // 6 00:10 is dropped.
                    if (fDate != null && sDate != null && eDate != null) {
                        if (fDate.getTime() >= sDate.getTime() &&
                                fDate.getTime() <= eDate.getTime()) {

                            ItemModel mm = arrayList.get(i);
                            filterlist.add(mm);

                        }
                    }
                }
            }

        }
        loadtopData();
    }

    /**
     * Sets up the lists, the progress dialog, the views and their listeners, then computes the
     * preset date strings once. No data is loaded here; onResume does that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lan = loadLanguage();

        setContentView(R.layout.activity_report2);
        // Setting this to true makes the first onResume on the background path load bills, because
        // that path reloads only when the flag is set.
        MyApplication.isChanged = true;

        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        filterlist = new ArrayList<>();

        // The dialog cannot be cancelled, so it stays up until the export path dismisses it, as
        // createWebPrintJob does on the print path.
        progressDialog = new ProgressDialog(ReportActivity.this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        linearNO = findViewById(R.id.linearNO);
        linearTop = findViewById(R.id.linearTop);
        back = findViewById(R.id.back);
        linearStart = findViewById(R.id.linearStart);
        linearEnd = findViewById(R.id.linearEnd);
        txDateStart = findViewById(R.id.tvStart);
        txDateEnd = findViewById(R.id.tvEnd);
        rlSpinner = findViewById(R.id.rlSpinner);
        tvSpinner = findViewById(R.id.tvSpinner);
        ivClear = findViewById(R.id.ivClear);
        etSearch = findViewById(R.id.etSearch);
        linearReport = findViewById(R.id.linearReport);
        linearProgress = findViewById(R.id.linearProgress);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each text change goes straight to the adapter's filter. searchEnabled records whether
        // text is present, so loadtopData can apply the query again after rebuilding the adapter.
        etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }

                if (s.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);

                } else {
                    searchEnabled = false;
                    ivClear.setVisibility(View.GONE);

                }
            }
        });

        // The report button checks, in order: the list is non-empty, its size is within the saved
        // "pdfListSize" limit (default 1000), and storage permission is granted. It then picks the
        // background or WebView path. Example: 1200 rows with the default limit show "Limit: Max
        // 1000 entries".
        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerList != null && recyclerList.size() > 0) {

                    if (recyclerList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {

                        if (!(hasPermissions(ReportActivity.this, PERMISSIONS))) {
                            // Without the permission, the export stops after the request;
                            // onRequestPermissionsResult starts the same path once the permission
                            // is granted.
                            ActivityCompat.requestPermissions(ReportActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                        } else {
                            // Background design
                            if (MyApplication.loadDataOnBG) {
                                pdfOnBackground();
                            } else {
                                doWebViewPrint();
                            }
                        }

                    } else {
                        Toast.makeText(ReportActivity.this,
                                "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ReportActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        linearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDateStart();
            }
        });

        // setText("") fires onTextChanged with empty text, which also clears the adapter filter;
        // the flag and the icon are also reset here directly.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                searchEnabled = false;
                ivClear.setVisibility(View.GONE);

            }
        });


        linearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseEndDate();
            }
        });

        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        // Opens the filters bottom sheet with reportFilter, so the sheet can mark the preset that
        // is currently active.
        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportsFiltersBottomSheet filtersBottomSheet = new ReportsFiltersBottomSheet(ReportActivity.this, reportFilter);
                filtersBottomSheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });

        // The presets are formatted as "yyyy-MM-dd" so they can be compared as text with startDate
        // and endDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Initialize Calendar
        Calendar lastWeekCalendar = Calendar.getInstance();
        // Last week: weeks start on Monday, the calendar moves to this week's Monday, then back 8
        // days, and the end is 6 days after that. Example: on Wednesday the 15th, Monday is the
        // 13th, minus 8 gives Sunday the 5th, and plus 6 gives Saturday the 11th, so the preset
        // covers the 5th to the 11th.
        int firstDayOfWeek = Calendar.MONDAY;
        lastWeekCalendar.setFirstDayOfWeek(firstDayOfWeek);

        lastWeekCalendar.set(Calendar.DAY_OF_WEEK, lastWeekCalendar.getFirstDayOfWeek());
        lastWeekCalendar.add(Calendar.DAY_OF_WEEK, -8);

        // Calculate and assign the first date of the last week

        lastWeekFirstDate = dateFormat.format(lastWeekCalendar.getTime());

        // Calculate and assign the last date of the last week
        lastWeekCalendar.add(Calendar.DAY_OF_MONTH, 6);
        lastWeekLastDate = dateFormat.format(lastWeekCalendar.getTime());

        // Current month's first and last dates
        Calendar currentMonthCalendar = Calendar.getInstance();
        currentMonthCalendar.add(Calendar.MONTH, 0);
        // This month runs from day 1 to getActualMaximum, for example to day 30 in a 30-day month.
        currentMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        thisMonthFirstDate = dateFormat.format(currentMonthCalendar.getTime());

        // Calculate and assign the last date of the current month
        currentMonthCalendar.set(Calendar.DAY_OF_MONTH, currentMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        thisMonthLastDate = dateFormat.format(currentMonthCalendar.getTime());


        // Previous month's first and last dates
        Calendar previousMonthCalendar = Calendar.getInstance();
        // Last month: going back one month from the 31st clamps to the previous month's last valid
        // day, and the day is then set to 1 anyway, so the start is always that month's first day.
        previousMonthCalendar.add(Calendar.MONTH, -1);
        previousMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        lastMonthFirstDate = dateFormat.format(previousMonthCalendar.getTime());

        // Calculate and assign the last date of the previous month
        previousMonthCalendar.set(Calendar.DAY_OF_MONTH, previousMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        lastMonthLastDate = dateFormat.format(previousMonthCalendar.getTime());
    }

    /**
     * Picks up the export after the permission prompt. It checks the actual permission state
     * instead of reading grantResults, then runs the same branch on MyApplication.loadDataOnBG as
     * the report button.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (hasPermissions(ReportActivity.this, PERMISSIONS)) {
                // Started background design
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

    /**
     * Marks the screen as "report" and reloads the bills. The background path reloads only when
     * MyApplication.isChanged is true and clears the flag before loading; the direct path reloads
     * on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        MyApplication.screen = "report";

        if (MyApplication.loadDataOnBG) {
            if (MyApplication.isChanged) {
                MyApplication.isChanged = false;
                GetDataOnExecutor();
            }
        } else {
            arrayList.clear();
            // The direct path reads synchronously on this thread, and arrayList then refers to the
            // list getBills returned instead of the one cleared just above.
            arrayList = MyApplication.DA.getBills(MyApplication.business_id);
            loadDateWiseData();

            // Same visibility rule as the background path: linearTop shows only when the business
            // has at least one bill.
            if (arrayList.size() > 0) {
                linearTop.setVisibility(View.VISIBLE);
                linearNO.setVisibility(View.GONE);
            } else {
                linearTop.setVisibility(View.GONE);
                linearNO.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks a single day and sets both bounds to it, so findDateFilter reports "Single Day" and
     * the filter keeps the rows whose updated_at falls on that day. The picker always opens on
     * today and allows days from the fixed lower bound up to today.
     */
    public void singleDate() {
        calenderLanguage();
        final Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog dialog = new DatePickerDialog(ReportActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int mmMonth, int dayOfMonth) {
                        if (dayOfMonth < 10) {
                            d1 = String.valueOf(dayOfMonth);
                            d1 = "0" + d1;

                        } else {
                            d1 = String.valueOf(dayOfMonth);
                        }

                        if (mmMonth + 1 < 10) {
                            m1 = String.valueOf(mmMonth + 1);
                            m1 = "0" + m1;

                        } else {
                            m1 = String.valueOf(mmMonth + 1);
                        }
                        // Both bounds get the same text, so the inclusive comparison in
                        // loadDateWiseData keeps exactly that day's rows.
                        startDate = year + "-" + m1 + "-" + d1;
                        endDate = year + "-" + m1 + "-" + d1;
                        loadLanguage();
                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));


                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.getDatePicker().setMinDate(1167591600000L);
        dialog.show();
    }
}
