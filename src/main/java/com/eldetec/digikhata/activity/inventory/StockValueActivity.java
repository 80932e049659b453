/*
 * Loads the current business's stock rows on MyApplication.executorService, sums their stock
 * values and shows them in a searchable, reversible list with a coloured total. onResume starts
 * each load; queryStockValues builds the rows off the main thread, hands fullList and total back
 * on the UI thread, and loadData copies them into recyclerList, which the adapter shows. The PDF
 * and print buttons check the row count and storage permission, set isPrint, and pass generatePDF
 * to AdManagerPDF. generatePDF then builds the same HTML report either on the executor for
 * makePDF, or in a WebView that is printed to a file and previewed. Lock and Minimize, set from
 * onTrimMemory, decide whether onResume opens the lock screen.
 */
package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.inventory.adapters.StockValueAdapter;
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
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class StockValueActivity extends ParentClass {
    /**
     * linearNO is looked up here but no shown code reads or changes it.
     */
    private LinearLayout linearNO, linearProgress;
    private TextView tvBalance;
    private RecyclerView recyclerView;
    private EditText etSearch, etHidden;
    private ImageButton ibPrint;
    private ImageView ivClear, ivSearch, ivSortArrow;
    private RelativeLayout rlSorting;
    /**
     * fullList holds every loaded row and feeds the reports and size checks; recyclerList is the
     * adapter's own list, refilled from fullList and reversed when sorting is on.
     */
    private ArrayList<CommonModel> fullList, recyclerList;
    private StockValueAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * Minimize and Lock together decide in onResume whether to open the lock screen; onTrimMemory
     * sets Lock, and onResume clears it after opening the lock screen.
     */
    private boolean Minimize = true;
    private boolean Lock = false;
    /**
     * Set by the PDF and print click handlers before the permission or ad step, so generatePDF and
     * makePdf know which button started the flow.
     */
    private boolean isPrint = false;
    /**
     * Sum of stockValue over all loaded rows, replaced on each load and shown in tvBalance by
     * loadData.
     */
    private double total = 0.0;
    /**
     * Static, so it is shared by every instance of this screen; onDestroy resets it so a new
     * instance does not start with the old search flag.
     */
    private static boolean searchEnabled;
    /**
     * True while the list is shown in reversed order; loadData reads it to reapply the reversal
     * after each reload.
     */
    private boolean isSorted = false;
    private static final int PERMISSION_REQUEST_CODE = 200;
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * HTML built by finishPdfPreparation and read by makePdf; pdfOnBackground clears it before
     * each background build.
     */
    private String htmlContent = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Language is applied before setContentView so the inflated layout and the progress-dialog
        // strings use it.
        loadLanguage();
        setContentView(R.layout.activity_stock_value);

        // Stores the DatabaseAssist instance in MyApplication.DA, which queryStockValues reads
        // from the background thread.
        MyApplication.DA = DatabaseAssist.getInstance(StockValueActivity.this);
        MyApplication.isChanged = true;

        LinearLayout linearReport = findViewById(R.id.linearReport);
        linearNO = findViewById(R.id.linearNO);
        ImageButton back = findViewById(R.id.back);
        recyclerView = findViewById(R.id.recycler_view);
        etSearch = findViewById(R.id.etSearch);
        etHidden = findViewById(R.id.etHidden);
        ivClear = findViewById(R.id.ivClear);
        rlSorting = findViewById(R.id.rlSorting);
        ivSortArrow = findViewById(R.id.ivSortArrow);
        ivSearch = findViewById(R.id.ivSearch);
        linearProgress = findViewById(R.id.linearProgress);
        ibPrint = findViewById(R.id.ibPrint);
        tvBalance = findViewById(R.id.tvBalance);

        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        // One non-cancelable dialog serves both report paths; each path shows it and later
        // dismisses it or hands it to another helper.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // Rows are laid out vertically, top to bottom, not reversed; sort order comes from
        // reversing recyclerList, not from the layout manager.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        back.setOnClickListener(view -> onBackClickAction());
        linearReport.setOnClickListener(v -> handlePdfClick());
        ibPrint.setOnClickListener(v -> handlePrintClick());
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter is null until the first load finishes, so typing before then does
                // not filter; loadData reapplies the text once data arrives.
                if (adapter != null)
                    adapter.getFilter().filter(charSequence);
                // An empty query leaves searchEnabled and the clear icon as they are; only
                // clearSearchAction resets both.
                if (charSequence.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        ivSearch.setOnClickListener(v -> showSearchKeyboardAction());
        ivClear.setOnClickListener(v -> clearSearchAction());
        rlSorting.setOnClickListener(view -> sortListAction());
        // The banner is loaded only when checkAdsCriteria returns true, into the adContainer view.
        if (checkAdsCriteria()) {
            AdManager.loadBannerAd(this, findViewById(R.id.adContainer), getString(R.string.item_report_banner_ad));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the static flag so it does not carry over to the next time this screen is
        // created.
        searchEnabled = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for both the PDF and print paths, since both request with PERMISSION_REQUEST_CODE;
        // isPrint still holds the value set by the click handler.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (hasPermissions(this, PERMISSIONS)) {
                AdManagerPDF.loadAndShowAd(this, progressDialog, this::generatePDF, checkAdsCriteria());
            } else {
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // loadLanguage runs before super.onResume so the locale is set again when the screen comes
        // back to the front.
        loadLanguage();
        super.onResume();
        MyApplication.screen = "business_item_report";
        // Lock is set only by onTrimMemory when a passcode or fingerprint is enabled; with
        // Minimize true the lock screen opens once and Lock is cleared, otherwise Minimize is only
        // reset to true.
        if (Lock) {
            if (Minimize) {
                Intent i = new Intent(this, LockScreenActivty.class);
                i.putExtra("call", "Report");
                startActivity(i);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
        // Data is reloaded on every resume, so edits made on other screens appear here when the
        // user returns.
        GetDataOnExecutor();
    }

    private void GetDataOnExecutor() {
        // The progress view stays visible until hideProgressAfterLoad runs on the UI thread after
        // the query.
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(this::queryStockValues);
    }

    /**
     * This runs on MyApplication.executorService. Rows and the sum are built in local variables
     * and handed to fullList and total on the main thread, so repeated onResume loads do not pile
     * up rows or add to the old sum. The adapter list changes only later, in hideProgressAfterLoad
     * on the main thread.
     */
    private void queryStockValues() {
        // Local list and sum keep the background work apart from fullList and total while the UI
        // may still be reading them.
        ArrayList<CommonModel> list = new ArrayList<>();
        double sum = 0.0;
        Cursor cursor = MyApplication.DA.getStockValueDataBG(MyApplication.business_id);
        // An empty cursor skips the loop, so fullList becomes empty and total becomes 0.0, which
        // loadData shows in the zero colour.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                CommonModel commonModel = new CommonModel();
                // unit goes through nullStringToEmpty because it is joined into two display
                // strings below.
                String unit = nullStringToEmpty(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                double costPrice = cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice"));
                double qtyInHand = cursor.getDouble(cursor.getColumnIndexOrThrow("qtyInHand"));
                double stockValue = cursor.getDouble(cursor.getColumnIndexOrThrow("stockValue"));

                commonModel.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                commonModel.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                commonModel.setCat(unit);
                commonModel.setUnitPrice(costPrice);
                // dAmount carries the quantity in hand, which finalPrint later uses to pick a
                // row's background colour.
                commonModel.setdAmount(qtyInHand);
                commonModel.setItemAmount(stockValue);
                // NumberFormat in Locale.US keeps at most three decimals and groups thousands; the
                // commas are then removed, so qtyInHand 1234.5 with unit "kg" gives "1234.5 kg".
                commonModel.setShowAmount(NumberFormat.getNumberInstance(Locale.US).format(qtyInHand).replace(",", "") + " " + unit);
                StringBuilder cat = new StringBuilder();
                // Price text keeps its grouping commas: a cost of 1250.0 per "pcs" becomes the
                // currency symbol followed by "1,250/pcs".
                cat.append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(costPrice)).append("/").append(unit);
                commonModel.setCatValue(cat.toString());
                commonModel.setFormatted_amount(new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(stockValue)).toString());
                // The total adds the stored stockValue column, not costPrice times qtyInHand
                // computed here.
                sum += stockValue;
                list.add(commonModel);
            }
        }
        // The cursor is closed after the loop, whether or not it had any rows.
        cursor.close();
        // A final copy of sum is needed because the lambda below captures it.
        final double loadedTotal = sum;
        // Field writes and view updates happen on the main thread, so loadData never sees a
        // half-built list.
        runOnUiThread(() -> {
            fullList = list;
            total = loadedTotal;
            hideProgressAfterLoad();
        });
    }

    private void onBackClickAction() {
        finish();
    }

    private void handlePdfClick() {
        // Guards both the null and the empty list with one "No details found!" message.
        if (fullList != null && !fullList.isEmpty()) {
            // The row limit comes from the saved pdfListSize value, or 1000 if none is saved; for
            // example, 1001 rows with the default limit only show the limit message.
            if (fullList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                    // isPrint is set before the permission request so that
                    // onRequestPermissionsResult continues as a PDF export, not a print.
                    isPrint = false;
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    isPrint = false;
                    // generatePDF is passed as the callback, along with the shared progress dialog
                    // and the ad criteria result.
                    AdManagerPDF.loadAndShowAd(this, progressDialog, this::generatePDF, checkAdsCriteria());
                }
            } else {
                Toast.makeText(this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void handlePrintClick() {
        if (fullList != null && !fullList.isEmpty()) {
            if (fullList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                    // Same checks as handlePdfClick, but isPrint is true, so generatePDF always
                    // takes the background path for printing.
                    isPrint = true;
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    isPrint = true;
                    AdManagerPDF.loadAndShowAd(this, progressDialog, this::generatePDF, checkAdsCriteria());
                }
            } else {
                Toast.makeText(this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void generatePDF() {
        // Printing, or the MyApplication.loadDataOnBG setting, picks the executor path that ends
        // in makePDF; otherwise the report is rendered in a WebView and printed to a file.
        if (MyApplication.loadDataOnBG || isPrint) pdfOnBackground();
        else doWebViewPrint();
    }

    private void pdfOnBackground() {
        // The dialog shows before the background work starts; makePDF receives it to finish with.
        progressDialog.show();
        htmlContent = "";
        MyApplication.executorService.execute(this::finishPdfPreparation);
    }

    private void makePdf() {
        // Passes the finished HTML, the "Stock_Valuation_" file prefix and the print flag to the
        // inherited makePDF.
        makePDF(this, progressDialog, htmlContent, "Stock_Valuation_", isPrint);
    }

    private void finishPdfPreparation() {
        // For more than 500 rows the delay is the number of whole hundreds in seconds: 1250 rows
        // gives 12 * 1000 = 12000 ms, and 501 rows gives 5000 ms.
        if (fullList.size() > 500) {
            MyApplication.reportDelay = (fullList.size() / 100) * 1000;
        }
        // Runs on the executor, so building a large HTML string does not block the UI thread.
        htmlContent = finalPrint();
        // makePdf is posted to the main looper so makePDF and its dialog handling run on the UI
        // thread, after htmlContent has been set.
        new Handler(Looper.getMainLooper()).post(this::makePdf);
    }

    private void doWebViewPrint() {
        progressDialog.show();
        // The WebView is never attached to the layout; it exists only to lay out the HTML for the
        // print adapter.
        WebView view = new WebView(getApplicationContext());
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load any URL itself instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The print job is created only once the page has finished loading, so the print
                // adapter sees the full rendered report.
                createWebPrintJob(view);
            }
        });
        // The HTML loads with the app asset folder as its base, so the stylesheet's relative
        // url('fonts/roboto.ttf') loads the Roboto font from the app's assets.
        if (SharedPreferenceClass.getValue("language", "").contains("ur"))
            view.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        else
            view.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
    }

    private String finalPrint() {
        // The header shows 12-hour time with an AM/PM marker, then day, short month and two-digit
        // year; Locale.US keeps month names and markers in English whatever the app language.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat headerFormat = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String reportDate = headerFormat.format(new Date());
        int i;
        // The outer table's empty header-space and footer-space cells reserve 85px and 70px, so
        // report content does not run under the fixed header and footer added by pdfHeaderFooter.
        StringBuilder doc = new StringBuilder(                 "<html><head>" +
                "    <style>@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}" +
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
                "                <h2 style='margin: 0px; font-family: roboto;'>Stock Valuation</h2>" +
                "            </div>" +
                "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Items: " + fullList.size() + "</p>" +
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
                "                    <th style='width: 40%; text-align: left; padding: 10px !important;" +
                "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Item" +
                "                    </th>" +
                "                    <th style='width: 18%; text-align: right; padding: 10px !important;" +
                "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Qty" +
                "                    </th>" +
                "                    <th style='width: 18%; text-align: right; padding: 10px !important;" +
                "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Purchase Price" +
                "                    </th>" +
                "                    <th style='width: 18%; text-align: right; padding: 10px !important;" +
                "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Stock Value" +
                "                    </th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>");

        // Rows follow fullList order, so the report ignores the on-screen sort and search filter
        // and always lists every loaded item.
        for (i = 0; i < fullList.size(); i++) {
            CommonModel commonModel = fullList.get(i);
            // Serial numbers start at 1, so the first item is numbered 1.
            String srNo = String.valueOf(i + 1);
            String title = commonModel.getName();
            // The colour branch depends on quantity in hand, not on stock value.
            double balance = commonModel.getdAmount();
            doc.append("                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>" +
                    "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                    "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important; " +
                    " padding-left: 10px !important;  font-size: 12px; font-family: roboto; font-weight:600 !important;'>")
                    .append(srNo).append("                    </td>" +
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                            "            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; " +
                            "border-left: 0px !important; padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                    .append(title).append("                    </td>");
            // A positive quantity gives the three value cells a #E5FFF2 background, zero gives no
            // background, and a negative quantity gives #FFEDED.
            if (balance > 0) {
                doc.append("                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px;" +
                        "            text-align: right;" +
                        "            word-break: break-word;  background: #E5FFF2;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                        .append(commonModel.getShowAmount())
                        .append("</td>" +
                                "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                "            padding-bottom: 7px;" +
                                "            text-align: right;" +
                                "            word-break: break-word;  background: #E5FFF2;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                        .append(commonModel.getCatValue())
                        .append("</td>" +
                                "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                "            padding-bottom: 7px;" +
                                "            text-align: right;" +
                                "            word-break: break-word;  background: #E5FFF2 !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                        .append(commonModel.getFormatted_amount()).append("                    </td>");
            } else if (balance == 0) {
                doc.append("                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px;" +
                        "            text-align: right;" +
                        "            word-break: break-word; font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                        .append(commonModel.getShowAmount())
                        .append("</td>" +
                                "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                "            padding-bottom: 7px;" +
                                "            text-align: right;" +
                                "            word-break: break-word; font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                        .append(commonModel.getCatValue())
                        .append("                    </td>" +
                                "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                "            padding-bottom: 7px;" +
                                "            text-align: right;" +
                                "            word-break: break-word; font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                        .append(commonModel.getFormatted_amount()).append("                    </td>");
            } else {
                doc.append("                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px;" +
                        "            text-align: right;" +
                        "            word-break: break-word;  background: #FFEDED;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                        .append(commonModel.getShowAmount())
                        .append("</td>" +
                                "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                "            padding-bottom: 7px;" +
                                "            text-align: right;" +
                                "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                        .append(commonModel.getCatValue())
                        .append("                    </td>" +
                                "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                "            padding-bottom: 7px;" +
                                "            text-align: right;" +
                                "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                        .append(commonModel.getFormatted_amount()).append("                    </td>");
            }

            doc.append("                </tr>");
            // Progress is reported only on the MyApplication.loadDataOnBG path, where the dialog
            // is showing during the build.
            if (MyApplication.loadDataOnBG) reportProgress(i, fullList.size(), progressDialog);
        }
        // The total row reads tvBalance's current text, so the report shows whatever loadData last
        // displayed, currency symbol included.
        doc.append("                </tbody>" +
                "            </table>" +
                "            <table style='border-radius: 5px;" +
                "            border-collapse: collapse;" +
                "            width: 100%;" +
                "            border-spacing: 0px;" +
                "            border: 1px solid darkgray; font-size: 12px; margin-top: 10px;'>" +
                "                <thead class='heading'>" +
                "                <tr style='background-color: #f0f2f5;'>" +
                "                    <th style='width: 70%; text-align: left; padding: 10px !important;" +
                "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>Total" +
                "                    </th>" +
                "                    <th style='width: 30%; text-align: right; padding: 10px !important;" +
                "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>")
                .append(tvBalance.getText().toString())
                .append("                    </th>" +
                        "                    </th>" +
                        "                </tr>" +
                        "                </thead>" +
                        "            </table>" +
                        "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : ")
                .append(reportDate).append("</p>" +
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
                        "</table>");
        //FOOTER
        doc.append(pdfHeaderFooter("en"))
                .append("</body></html>");
        // The result holds the whole document, including the header and footer from
        // pdfHeaderFooter("en").
        return doc.toString();
    }


    private void createWebPrintJob(final WebView view) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            // A4 page, 600 dpi and no minimum margins, which matches the CSS @page margin of 0.
            PrintAttributes attributes = new PrintAttributes.Builder().
                    setMediaSize(PrintAttributes.MediaSize.ISO_A4).
                    setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600)).
                    setMinMargins(PrintAttributes.Margins.NO_MARGINS).
                    build();
            // Output goes to the app-specific Documents folder, which is created if missing.
            final File docsFolder = new File(StockValueActivity.this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!docsFolder.exists()) {
                docsFolder.mkdirs();
            }

            pdfPrint print = new pdfPrint(attributes, this);
            PrintDocumentAdapter printAdapter = view.createPrintDocumentAdapter(jobName);
            // The millisecond timestamp makes each export's file name different from earlier ones.
            String fileName = "Stock_Valuation_" + System.currentTimeMillis() + ".pdf";
            // printNew writes the WebView's print output into docsFolder under fileName, using the
            // cache directory as its second path.
            print.printNew(printAdapter, docsFolder, fileName, this.getCacheDir().getPath());
            // This Handler binds to the current thread's looper, which here is the main thread,
            // because onPageFinished calls this method.
            Handler handler = new Handler();
            // The preview opens after a fixed 3000 ms delay, with no completion signal from
            // printNew; an exception there is only logged and leaves no message for the user.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        final File f = new File(docsFolder.getAbsolutePath(), fileName);
                        previewPdf(getApplicationContext(), f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
        } catch (Exception ex) {
            // If anything fails while the job is being set up, the dialog is closed and the
            // exception message is shown in a long toast.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI leaves the screen; if a passcode or
        // fingerprint is enabled, Lock is set so the next onResume opens the lock screen.
        if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String checkValue = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean finger = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode setting is stored as a string, so it counts as enabled only when it
            // equals "true".
            if (checkValue.equals("true") || finger) {
                Lock = true;
            }
        }
        super.onTrimMemory(level);
    }

    private void showSearchKeyboardAction() {
        etSearch.requestFocus();
        try {
            InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            // requireNonNull turns a missing input service into a NullPointerException, which the
            // catch below swallows, so the keyboard simply does not open.
            Objects.requireNonNull(inputMethodManager).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    private void clearSearchAction() {
        searchEnabled = false;
        // Setting empty text calls onTextChanged, which filters with an empty query and so shows
        // the full list again.
        etSearch.setText("");
        ivClear.setVisibility(View.INVISIBLE);
        etSearch.clearFocus();
        // Focus moves to the hidden field so the search box loses focus, and its window token is
        // used to hide the keyboard.
        etHidden.requestFocus();
        try {
            InputMethodManager inputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    private void sortListAction() {
        // With zero or one row there is nothing to reverse, so both the list and the arrow icon
        // stay as they are.
        if (recyclerList.size() > 1) {
            // Reversing in place toggles the order: [A, B, C] becomes [C, B, A], and a second tap
            // restores it.
            Collections.reverse(recyclerList);
            // Creates the adapter if no load has done so yet; otherwise only a refresh is needed,
            // because the adapter already holds recyclerList.
            if (adapter == null) {
                adapter = new StockValueAdapter(this, recyclerList);
                recyclerView.setAdapter(adapter);
            } else
                adapter.notifyDataSetChanged();
            // The arrow icon follows isSorted: south when reversed, north when in load order.
            if (isSorted) {
                isSorted = false;
                ivSortArrow.setImageResource(R.drawable.ic_baseline_north_24);
            } else {
                isSorted = true;
                ivSortArrow.setImageResource(R.drawable.ic_baseline_south_24);
            }
        }
    }

    private void hideProgressAfterLoad() {
        // loadData runs before the progress view is hidden, so the list and total are filled when
        // the spinner goes away.
        loadData();
        linearProgress.setVisibility(View.GONE);
    }

    private void loadData() {
        // recyclerList is refilled in place rather than replaced, because the adapter keeps a
        // reference to this list.
        recyclerList.clear();
        recyclerList.addAll(fullList);
        // The sort state survives reloads: with isSorted true, a fresh [A, B, C] is shown as [C,
        // B, A].
        if (isSorted) Collections.reverse(recyclerList);
        // The total's colour follows its sign: green above zero, red below zero, and the gary
        // colour at exactly zero.
        if (total > 0)
            tvBalance.setTextColor(getColor(R.color.colorGreen));
        else if (total < 0)
            tvBalance.setTextColor(getColor(R.color.colorRed));
        else
            tvBalance.setTextColor(getColor(R.color.gary));
        // The total is shown with grouping commas and up to three decimals, so 12345.678 shows as
        // the currency symbol followed by "12,345.678".
        tvBalance.setText(new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(total)).toString());
        if (adapter == null) {
            adapter = new StockValueAdapter(this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else
            adapter.notifyDataSetChanged();

        // When a search is active, the current query is applied again so the reloaded list stays
        // filtered.
        if (searchEnabled) {
            if (adapter != null) {
                Filter myFilter = adapter.getFilter();
                myFilter.filter(etSearch.getText().toString());
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    // Static entry points of StockValueAdListener, StockValueRunnable.
    public static void finishPdfOnBackground(StockValueActivity target) {
        // Runs finishPdfPreparation on the caller's thread; that method posts makePdf to the main
        // looper itself.
        target.finishPdfPreparation();
    }

    public static void loadDataInBackground(StockValueActivity target) {
        // loadData changes views and recyclerList, so this, like loadDataOnUi, has to be called on
        // the main thread.
        target.loadData();
    }

    public static void loadDataOnUi(StockValueActivity target) {
        target.loadData();
    }

    public static void makePdfInBackground(StockValueActivity target) {
        // Calls makePdf directly, on the caller's thread and without the main-looper post that
        // finishPdfPreparation uses.
        target.makePdf();
    }

    public static void runGeneratePdf(StockValueActivity target) {
        // Goes through generatePDF, so the current isPrint and MyApplication.loadDataOnBG values
        // still choose the path.
        target.generatePDF();
    }

    // Static entry points of StockValueClickListener.
    public static void clearSearch(StockValueActivity target, View view) {
        // The View argument is ignored; each click entry point only forwards to the matching
        // private action.
        target.clearSearchAction();
    }

    public static void onBackClick(StockValueActivity target, View view) {
        target.onBackClickAction();
    }

    public static void onPdfClick(StockValueActivity target, View view) {
        target.handlePdfClick();
    }

    public static void onPrintClick(StockValueActivity target, View view) {
        target.handlePrintClick();
    }

    public static void onSortClick(StockValueActivity target, View view) {
        target.sortListAction();
    }

    public static void showSearchKeyboard(StockValueActivity target, View view) {
        target.showSearchKeyboardAction();
    }
}
