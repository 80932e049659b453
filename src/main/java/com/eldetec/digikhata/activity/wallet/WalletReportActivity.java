/*
 * Shows a paged wallet transaction report and exports it. walletDetails posts for one page at a
 * time and appends the parsed rows to list; the scroll listener and a check after layout request
 * further pages until page passes lastPage. The shown rows pass through three stages that share
 * this activity's fields: filters picks type matches from list into filterlist, loadDateWiseData
 * narrows list or filterlist by an inclusive range into arraylist, and loadtopData copies that
 * into recyclerList. recyclerList feeds the adapter, the totals and both exports, which finalPrint
 * renders as HTML for printing or saving as an A4 PDF.
 */
package com.eldetec.digikhata.activity.wallet;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DataHelper;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailAdapter;
import com.eldetec.digikhata.activity.wallet.Adapter.WalletDetailModel;
import com.eldetec.digikhata.activity.wallet.bottomsheet.ReportFilter;
import com.eldetec.digikhata.utilis.LogoutsmsReciver;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Methods called here without a receiver and not defined in this class, such as hasPermissions,
 * makePDF, previewPdf, otppin, pdfHeaderFooter and dateFormat_month_eng, come from ParentClass or
 * its supertypes. The OTP listener callbacks are implemented further down with empty bodies.
 */
public class WalletReportActivity extends ParentClass  implements   LogoutsmsReciver.OTPReceiveListener {

    /**
     * Every row parsed from every loaded page, in response order. Each 200 response appends one
     * page to it, and the only clear is in onCreate. Filtering reads from it and never removes
     * rows, so switching filters or dates can always rebuild the view from it.
     */
    public ArrayList<WalletDetailModel> list;
    /**
     * Working set that loadDateWiseData rebuilds on each call. It holds the rows that fall inside
     * the date range, or all of list or filterlist when both ends are not set. loadtopData then
     * copies it into recyclerList.
     */
    public   ArrayList<WalletDetailModel>arraylist;
    /**
     * Rows the adapter shows, and the rows the totals and both exports read. The same list object
     * is kept for the activity's life and refilled in place, because the adapter is built on it
     * once and afterwards only gets notifyDataSetChanged.
     */
    public   ArrayList<WalletDetailModel>recyclerList;
    /**
     * Rows that match the current type filter, filled by filters(). The all branch of filters()
     * leaves it empty and sets datefilter to false, so it is read only while datefilter is true.
     */
    public   ArrayList<WalletDetailModel>filterlist;

    private LinearLayout linearStart,linearEnd,linearLayoutno,linearGot;
    private WalletDetailAdapter walletDetailAdapter;
    private   RecyclerView recyclerView;
    /**
     * Set by onTrimMemory when the app's UI is hidden and the passcode preference is "true".
     * onResume reads it to decide whether to start the lock screen, then resets it when it does.
     */
    private boolean Lock = false;
    ProgressDialog progressDialog;
    public String lan ;
    public String cardNumber;
    Dialog dialogotp,dialogpin;

    private int mYear, mMonth, mDay;
    private ImageButton ibPrint;
    /**
     * Range bounds held as yyyy-MM-dd text, with empty meaning unset. filters() resets both to
     * empty. loadDateWiseData narrows rows only when both are non-empty, and finalPrint prints a
     * header range from whichever is set.
     */
    public String startDate= "";
    public String endDate = "";
    private String dayText, monthText;
    /**
     * Current type filter key. onCreate loads data only while it is still "All". The keys credit,
     * debit, com, cashout, reversal, bills and vouchers each pick a branch in filters(), and any
     * other value, null included, shows every row.
     */
    public String filter = "All";
    /**
     * Cleared by in-app actions before they may send the activity to the background, and set back
     * to true by onResume. While it is false, the next onResume skips the lock screen once.
     */
    public  boolean Minimize;
    private TextView txtDatestart,txDateEnd,txtcommision,txtnetbalance;
    private TextView repoggave,totalbal,repoggot,repoName,totalmonthbal;
    private boolean isSorted = false;
    /**
     * Absolute total balance from the latest 200 response, formatted with US grouping. finalPrint
     * prints it in the report's Current Balance box.
     */
    String    totalbalancee,total_air_time;
    ImageButton pdf,backB,ibFilters;
    private ProgressBar idPBLoading;
    EditText etSearch;
    ImageView ivClear;
    RelativeLayout rlSorting;
    ImageView ivSortArrow;
    /**
     * Running totals for the on-screen summary. Rows whose type contains "debit" add to
     * totalcredit, which is shown in repoggave. Rows whose type contains "credit" add to
     * totaldebit, which is shown in repoggot.
     */
    double  totalcredit= 0 ;
    double totaldebit= 0 ;
    /**
     * True after a type filter other than the all branch is chosen. It makes loadDateWiseData read
     * filterlist instead of list, and it makes each newly loaded page re-run filters() so the new
     * rows are matched too.
     */
    boolean datefilter = false;
    private static boolean searchEnabled;
    private ProgressBar loadingPB;
    /**
     * Checked before either export. Request code 200 ties the runtime request made by the export
     * buttons to the branch in onRequestPermissionsResult.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * page is the next page to request and starts at 1; lastPage comes from the response's
     * last_page. isLoading blocks a second request while one is in flight, and isLastPage stops
     * requests once page has moved past lastPage.
     */
    private int page = 1;
    private int lastPage = 1;
    private boolean isLoading = false;
    private boolean  isLastPage = false;
    /**
     * Chooses the export route in createWebPrintJob and in the makePDF call. True sends the report
     * to the system print service; false saves a PDF file. Each button sets it, and it keeps its
     * value through a permission request.
     */
    private boolean isPrint = false;

    /**
     * Written on the executor thread and read in the main-thread post that follows it in
     * pdfOnBackground.
     */
    private String pdfHtml ="";
    /**
     * Snapshot of recyclerList for a background export. It is non-null only between the copy in
     * pdfOnBackground and that method's main-thread post, and during that time finalPrint reads it
     * instead of recyclerList.
     */
    private ArrayList<WalletDetailModel> exportRows;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_report);
        lan =  loadLanguage();
        filterlist = new ArrayList<>();
        // inital must run before the listeners are attached and before walletDetails, because it
        // creates the three row lists, the progress dialog and every view reference they use.
        inital();
        urduLanguage();
        lan = loadLanguage();

        clickListner();

        // Requests the next page when the last loaded item comes into view. Example: with 20
        // items, first visible position 14 and 6 children on screen, 14 + 6 = 20 ≥ 20, so
        // walletDetails runs. isLoading then stops the scroll events that follow from sending a
        // second request.
        recyclerView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                try {
                    if (isLoading || isLastPage)
                        return;

                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                    // findFirstVisibleItemPosition returns -1 when nothing is laid out, so the >=
                    // 0 test keeps an empty list from triggering a load.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        walletDetails();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // All row lists start empty, so the first page builds the view from nothing.
        recyclerList.clear();
        arraylist.clear();
        list.clear();
        // Loading starts only when the stored digiCash flag is false, the filter is still "All"
        // and a user id is stored. Otherwise the activity finishes without any request. A 200
        // response later writes digiCash back to false.
        boolean digiCash = SharedPreferenceClass.getBooleanValue("digiCash", false);
        if (!digiCash && filter != null && filter.equals("All")) {
            String atUserId = SharedPreferenceClass.getValue("atUserId", "");
            if (atUserId == null || atUserId.isEmpty()) {
                finish();
                return;
            }
            walletDetails();
        } else {
            finish();
            return;
        }
    }

    /**
     * Wires the view controls. Most handlers clear Minimize first, so returning from what they
     * open or start does not bring up the lock screen.
     */
    private void clickListner() {

        linearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Minimize = false;
                chooseEndDate();


            }
        });

        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                finish();
            }
        });

        // Acts only when at least two rows are loaded. It flips isSorted and swaps the arrow icon
        // between north and south, and it creates the adapter if none exists yet.
        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.size() > 1) {
                    if (walletDetailAdapter == null) {
                        walletDetailAdapter = new WalletDetailAdapter(list, WalletReportActivity.this);
                        recyclerView.setAdapter(walletDetailAdapter);
                    } else {
                        walletDetailAdapter.notifyDataSetChanged();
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

        // Each edit passes the text to the adapter's filter. Before loadtopData or filters() has
        // created the adapter, typing only updates the clear icon.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (walletDetailAdapter != null) {
                    walletDetailAdapter.getFilter().filter(s);
                }
                if (s.length() > 0){
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Minimize = false;
                // Setting empty text fires onTextChanged, which hands the empty string to the
                // adapter filter.
                etSearch.setText("");
                searchEnabled = false;
            }
        });

        linearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                chooseDateStart();
            }
        });


        ibFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                ReportFilter bottomSheetFragment = new ReportFilter(WalletReportActivity.this, filter);
                bottomSheetFragment.show(getSupportFragmentManager(), "Report");
            }
        });

        linearGot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                // Saves the shown rows as a PDF. When storage permission is missing, only the
                // request is sent, and onRequestPermissionsResult resumes the export later.
                // isPrint is set before the request, so the resumed export still takes the file
                // route.
                if (recyclerList.size() > 0) {
                    isPrint = false;
                    if (!hasPermissions(WalletReportActivity.this, PERMISSIONS)){
                        ActivityCompat.requestPermissions(WalletReportActivity.this, PERMISSIONS, 200);
                    }else{
                        isPrint = false;
                        // MyApplication.loadDataOnBG picks the route. It either builds the HTML on
                        // the shared executor and hands it to makePDF, or renders it in an
                        // off-screen WebView on the main thread.
                        if (MyApplication.loadDataOnBG){
                            pdfOnBackground();
                        }else {
                            doWebViewPrint();
                        }
                    }

                } else {
                    Toast.makeText(WalletReportActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        ibPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                // Same flow as the PDF button, but isPrint is true, so the export goes to the
                // print service instead of a file.
                if (recyclerList.size()>0 ) {
                    isPrint = true;
                    if (!hasPermissions(WalletReportActivity.this, PERMISSIONS)){
                        ActivityCompat.requestPermissions(WalletReportActivity.this, PERMISSIONS, 200);
                    }else{
                        isPrint = true;
                        if (MyApplication.loadDataOnBG){
                            pdfOnBackground();
                        }else {
                            doWebViewPrint();
                        }
                    }

                } else {
                    Toast.makeText(WalletReportActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Resumes the export that asked for permission, reusing isPrint as the pressed button left it.
     * A denial only shows a toast; no export state changes.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (hasPermissions(this, PERMISSIONS)) {
                if (MyApplication.loadDataOnBG){
                    pdfOnBackground();
                }else {
                    doWebViewPrint();
                }
            } else {
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the blocking dialog, builds the report HTML off the main thread, then returns to the
     * main thread for makePDF, which receives the dialog along with the HTML.
     */
    private void pdfOnBackground(){
        progressDialog.show();
        // The rows are copied here, on the main thread, so the export reads a fixed set of rows.
        exportRows = new ArrayList<>(recyclerList);
        // Work inside this Runnable runs on MyApplication's executor. Results reach the UI only
        // through the Handler post below.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // When the snapshot holds more than 500 rows, a value that
                // DataHelper.scaleListSize derives from the rows with the bounds 100 and 1000 is
                // stored in MyApplication.reportDelay. With 500 rows or fewer, that field is left
                // unchanged.
                if (exportRows.size() > 500) {
                    MyApplication.reportDelay = DataHelper.scaleListSize(exportRows, 100, 1000);
                }
                if(SharedPreferenceClass.getValue("language","").contains("ur")){
                    pdfHtml = finalPrint();
                }else {
                    pdfHtml = finalPrint();
                }

                // Posting to the main looper puts makePDF, and the clearing of exportRows, back on
                // the UI thread. exportRows is cleared before makePDF, so any later finalPrint
                // call reads recyclerList again.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        exportRows = null;
                        makePDF(WalletReportActivity.this, progressDialog, pdfHtml, "Transactions_Report_", isPrint);
                    }
                });
            }
        });
    }

    /**
     * Renders the report in an off-screen WebView. The print or PDF job is created only in
     * onPageFinished, so the print adapter works from a fully loaded page.
     */
    private void doWebViewPrint() {
        // Emptiness is checked on list, the rows loaded from all pages.
        if (list != null && list.size() > 0) {
            progressDialog.show();
            WebView webView = new WebView(this);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }
            });

            String language = SharedPreferenceClass.getValue("language","");

            // The asset base URL lets relative references in the HTML resolve against the app's
            // assets, and the UTF-8 charset keeps non-ASCII text intact.
            if (language.contains("ur")){
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            }else {
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            }

        } else {
            Toast.makeText(this, "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void createWebPrintJob(WebView webView) {

        try {
            // Print route. The WebView's adapter goes to PrintManager with A4 paper, and the
            // dialog is dismissed as soon as print() returns, because the system print UI takes
            // over from there.
            if (isPrint){
                PrintManager printManager = (PrintManager) this
                        .getSystemService(Context.PRINT_SERVICE);

                // The current time in milliseconds makes each job name distinct between runs.
                String jobName = "Digi_Cash_Detail_Report_" + System.currentTimeMillis();
                PrintDocumentAdapter printAdapter =
                        webView.createPrintDocumentAdapter(jobName);

                if (printManager != null) {
                    PrintAttributes.Builder printAttrBuilder = new PrintAttributes.Builder();
                    printAttrBuilder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    printManager.print(jobName, printAdapter, printAttrBuilder.build());
                } else {
                    Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }else {
                // File route. The page is laid out on A4 at 600 by 600 dpi with no margins and
                // written by pdfPrint into the app-specific Documents folder, which is created
                // first if it is missing.
                String jobName = getString(R.string.app_name) + " Document";

                PrintAttributes printAttrs = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("application/pdf","application/pdf",600,600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

                File path = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

                if(!path.exists()) {
                    path.mkdirs();
                }

                pdfPrint pdfPrint = new pdfPrint(printAttrs,WalletReportActivity.this);
                PrintDocumentAdapter adapter = webView.createPrintDocumentAdapter(jobName);
                String fileName = "Digi_Cash_Detail_Report_" +  System.currentTimeMillis() + ".pdf";
                // pdfPrint gets the adapter, the target folder, the file name and the cache
                // directory path.
                pdfPrint.printNew(adapter, path, fileName, getCacheDir().getPath());

                // The preview opens a fixed 3000 ms later, and previewPdfFile dismisses the dialog
                // at that point. new Handler() binds to the calling thread's looper, which is the
                // main looper here because WebViewClient callbacks run on the UI thread.
                new Handler().postDelayed(() -> previewPdfFile(path, fileName), 3000);
            }

        } catch (Exception e) {
            // A failure on either route dismisses the dialog if it is showing and shows the
            // exception message in a long toast.
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            Toast.makeText(this,e.getMessage(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Rebuilds the File from its folder and name and hands it to previewPdf. Failures are only
     * logged, so the user sees nothing if the file cannot be opened.
     */
    private void previewPdfFile(File path, String fileName) {
        try {
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }
            File file = new File(path.getAbsolutePath(), fileName);
            previewPdf(WalletReportActivity.this, file);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the whole report as one HTML string: a title with a date range, three summary
     * figures, one table row per entry, a grand-total row, and the header and footer markup from
     * pdfHeaderFooter. The rows come from exportRows during a background export and from
     * recyclerList otherwise.
     */
    private String finalPrint() {
        logFirebaseEvent("dg_cash_pdf_report", MyApplication.phone_without_plus);

        String accountName = SharedPreferenceClass.getValue("username","");
        // Both formats use Locale.US, so month names stay in English. For example, day 5 of March
        // prints as "05 Mar" followed by a two-digit year.
        DateFormat monthFormat = new SimpleDateFormat("dd MMM yy", Locale.US);
        String date = monthFormat.format(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String currentDateandTime = sdf.format(new Date());
        String phone = SharedPreferenceClass.getValue("phone","");
        String dateRangeStart = null;
        String dateRangeEnd = null;
        // Stored dates are yyyy-MM-dd and are reprinted as dd MMM yy for the header. An unset date
        // leaves its variable null, and the range text below uses each variable only when its
        // matching date is set.
        if(!startDate.isEmpty()){
            dateRangeStart = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        }
        if(!endDate.isEmpty()){
            dateRangeEnd = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
        }
        String finalPhone = MyApplication.phone_without_plus;
        if (finalPhone == null || finalPhone.isEmpty()){
            finalPhone =  phone;
        }
        finalPhone = finalPhone.replaceAll("[^0-9]", "");
        if (finalPhone.startsWith("92")){
            finalPhone.replaceFirst("92","0");
        }


        // A background export reads the copy taken in pdfOnBackground.
        ArrayList<WalletDetailModel> recyclerList = exportRows != null ? exportRows : this.recyclerList;
        // count is the number of report rows, and it is printed as the customer count above the
        // table.
        int count = recyclerList.size();


        // Sums row values by type. Rows whose type contains "debit" go to debitTotal, printed as
        // E-load, and rows containing "credit" go to creditTotal, printed as Cash in. Example:
        // debits of 100 and 250 and a credit of 1000 give 350 and 1,000.
        double debitTotal = 0, creditTotal = 0;
        try {
            for (int i = 0; i <= recyclerList.size(); i++) {
                WalletDetailModel walletModel = recyclerList.get(i);
                if (walletModel.getType().contains("debit")) {
                    debitTotal = debitTotal + walletModel.getValue();
                } else if (walletModel.getType().contains("credit")) {
                    creditTotal = creditTotal + walletModel.getValue();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The US number format groups thousands and keeps up to three decimals, so 12345.5 becomes
        // 12,345.5 and 12345.6789 becomes 12,345.679.
        String debit = NumberFormat.getNumberInstance(Locale.US).format(debitTotal);
        String credit = NumberFormat.getNumberInstance(Locale.US).format(creditTotal);

        // The CSS sizes .header and .header-space at 85px and .footer and .footer-space at 70px.
        // In print, the header and footer are fixed, and the spacer cells in the outer table's
        // thead and tfoot repeat on every page to keep rows clear of them. @page margin 0 leaves
        // the paper margins to the print attributes.
        String html = "<html><head>" +
                "    <title>Wallet Detail Report</title>" +
                "    <style>" +
                "        body{" +
                "            margin: 0px;" +
                "        }" +
                "        " +
                "        .footer {" +
                "            background: #e74425;" +
                "            color: white;" +
                "        }" +
                "        .heading {" +
                "            display: table-header-group;" +
                "        }" +
                "        table th {" +
                "            font-size: 14px;" +
                "        }" +
                "        .font-12 td {" +
                "            font-size: 14px;" +
                "        }" +
                "        " +
                "        @media print {" +
                "            .header {" +
                "                position: fixed;" +
                "                top: 0;" +
                "            }" +
                "            .footer {" +
                "                position: fixed;" +
                "                bottom: 0;" +
                "            }" +
                "            " +
                "            @page {" +
                "                margin: 0px;" +
                "            }" +
                "        " +
                "        " +
                "    }" +
                "        " +
                "        .footer, .footer-space {" +
                "            height: 70px;" +
                "            width: 100%;" +
                "        }" +
                "        .header, .header-space {" +
                "            height: 85px;" +
                "            width: 100%;" +
                "        }" +
                "        " +
                "        .app-link{" +
                "            text-decoration: none;" +
                "            color: white;" +
                "        }" +
                "        .transaction-table td{" +
                "            padding: 10px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        " +
                "        .transaction-table th{" +
                "            padding: 10px !important;" +
                "            background: #f0f2f5 ;" +
                "        }" +
                "        .transaction-table{" +
                "            border-collapse: collapse;" +
                "            width: 100%; border-spacing: 0px;" +
                "            border: 1px solid darkgray;" +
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
                "            background: #E5FFF2 !important;" +
                "        }" +
                "        " +
                "        .color-red{" +
                "            background: #FFEDED  !important;" +
                "        }" +
                "        " +
                "        .text-center{" +
                "            text-align: center;" +
                "        }" +
                "        " +
                "        .border-bottom{" +
                "            border-bottom: 1px solid darkgray;" +
                "        }" +
                "        " +
                "        .grand-total{" +
                "            margin-top: 10px;" +
                "        }" +
                "        " +
                "        .total-balance-box{" +
                "            width: 100%;" +
                "            margin-bottom: 20px;" +
                "            border: 1px solid darkgray;" +
                "        } " +
                "        " +
                "        .total-balance-box table{" +
                "            width: 100%; " +
                "            line-height: 1.4;" +
                "            font-size: 15px;" +
                "            font-weight: 500;" +
                "            padding: 20px;" +
                "            text-align: center;" +
                "        }" +
                "        " +
                "        .red-color{" +
                "            color: #F00000;" +
                "        }" +
                "        " +
                "        .green-color{" +
                "            color: #009900;" +
                "        }" +
                "        " +
                "        .zero-color{" +
                "            color: #9494b8;" +
                "        }" +
                "        " +
                "        .padding-zero{" +
                "            padding: 0px !important;" +
                "        }" +
                "        " +
                "        .empty-table{" +
                "            width: 0px !important;" +
                "            padding: 0px;" +
                "        }" +
                "        " +
                "        .td-line{" +
                "            height: 55px;" +
                "            border-right: 1px solid darkgray;" +
                "            padding: 0px;" +
                "        }" +
                "        " +
                "        .text-left{" +
                "            text-align: left !important;" +
                "        }" +
                "        " +
                "        .gray-color{" +
                "            color: gray !important;" +
                "        }" +
                "        " +
                "        .border-left-zero{" +
                "            border-left: 0px !important;" +
                "        }" +
                "        " +
                "        .border-right-zero{" +
                "            border-right: 0px !important;" +
                "        }" +
                "        .padding-left-ten{" +
                "            padding-left: 10px !important;" +
                "        }" +
                "    </style></head><body>" +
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
                "                <h2 style='margin: 0px'>Digi Cash Detail Report</h2>" +
                "                <p class='gray-color'>(";
        // Range text. Start only gives "start - today"; both give "start - end"; end only gives
        // "As of Today - end"; neither gives "As of Today - today". A one-sided range is printed
        // even though loadDateWiseData narrows rows only when both ends are set.
        if (!startDate.isEmpty() && endDate.isEmpty()) {
            html += dateRangeStart + " - " + date;
        } else if (!startDate.isEmpty() && !endDate.isEmpty()) {
            html += dateRangeStart + " - " + dateRangeEnd;
        } else if (startDate.isEmpty() && !endDate.isEmpty()) {
            html += "As of Today - " + dateRangeEnd;
        } else {
            html += "As of Today - " + date;
        }


        // Summary box with three figures: the E-load total in red, the Cash in total in green, and
        // the balance from the latest response in grey.
        html += ")</p>" +
                "            </div>" +
                "            <div class='total-balance-box'>" +
                "                <table style='width: 100%; padding: 0px;'>" +
                "                    <tr>" +
                "                        <td style='width: 32%'>" +
                "                            <table>" +
                "                            <tr>" +
                "                                <td class='gray-color'>Total E-load</td>" +
                "                            </tr>" +
                "                            <tr>" +
                "                                <td class='red-color'>" + debit + "</td>" +
                "                            </tr>" +
                "                        </table>" +
                "                        </td>" +
                "                        <td style='width: 1%'>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width: 32%'>" +
                "                            <table class='padding-zero'>" +
                "                                <tr>" +
                "                                    <td class='gray-color'>Total Cash in</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='green-color'>" + credit + "</td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width:1%'>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width: 33%'>" +
                "                            <table>" +
                "                                <tr>" +
                "                                    <td class='gray-color'>Current Balance</td>" +
                "                                </tr>" +
                "                <tr>" +
                "                    <td class='zero-color'>" + totalbalancee + "</td>" +
                "                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "" +
                "            <p>No. of Customer: " + count + "</p>" +
                "            <table " +
                " class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 15%; text-align: left; font-weight: 600;'>Date/Time</th>" +
                "                    <th style='width: 31%; text-align: left; font-weight: 600;'>Details</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 600;'>E-load</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 600;'>Cash in</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 600;'>Balance</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>";


        // One table row per entry. Debit rows fill the E-load column. Credit rows fill Cash in and
        // are labelled Commission, Refund or Money In, checked in that order, so a row flagged as
        // both commission and refund shows as Commission. Rows whose type contains neither word
        // add no table row.
        for (int i = 0; i < recyclerList.size(); i++) {
            WalletDetailModel wlTransaction = recyclerList.get(i);
            String number = wlTransaction.getMobile_number();
            double amount = wlTransaction.getValue();
            double commision = wlTransaction.getCommissionValue();
            // Balance is inserted as Java's default double text, so 1500 prints as 1500.0. The
            // amounts go through the US grouping format instead, so the same value prints as
            // 1,500.
            double balance = wlTransaction.getCurrent_balance();
            String name = wlTransaction.getTransaction_name();
            String type = wlTransaction.getType();
            boolean commisions = wlTransaction.isCommission();
            boolean refund_transaction = wlTransaction.isRefund();

            if (type.contains("debit")) {
                // The newline in the details cell is plain whitespace in HTML, so the name and
                // number render on one line separated by spaces.
                html +=
                        "                <tr class='text-center border-bottom'> " +
                                "<td class='amount-td text-left  border-right-zero padding-left-ten'>" + wlTransaction.getDate() + "</td>" +
                                "                    <td class='amount-td text-left border-left-zero padding-left-ten'>" + name + "\n " + number + "</td>" +
                                "                    <td class='amount-td color-red'>" + NumberFormat.getNumberInstance(Locale.US).format(wlTransaction.getValue()) + "</td>" +
                                "                    <td class='amount-td color-green'></td>" +
                                "                    <td class='amount-td'>" + balance + "</td>" +
                                "                </tr>";

            } else if (type.contains("credit")) {
                if (commisions) {
                    html +=
                            "                <tr class='text-center border-bottom'>" +
                                    "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + wlTransaction.getDate() + "</td>" +
                                    "                    <td class='amount-td text-left border-left-zero padding-left-ten'>Commission\n" +
                                    "" + name + "\n " + number + "</td>" +
                                    "                    <td class='amount-td color-red'></td>" +
                                    "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(wlTransaction.getValue()) + "</td>" +
                                    "                    <td class='amount-td'>" + balance + "</td>" +
                                    "                </tr>";
                } else if (refund_transaction) {
                    html +=
                            "                <tr class='text-center border-bottom'>" +
                                    "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + wlTransaction.getDate() + "</td>" +
                                    "                    <td class='amount-td text-left border-left-zero padding-left-ten'>Refund\n" +
                                    "" + name + "\n " + number + "</td>" +
                                    "                    <td class='amount-td color-red'></td>" +
                                    "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(wlTransaction.getValue()) + "</td>" +
                                    "                    <td class='amount-td'>" + balance + "</td>" +
                                    "                </tr>";

                } else {
                    html +=
                            "                <tr class='text-center border-bottom'>" +
                                    "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + wlTransaction.getDate() + "</td>" +
                                    "                    <td class='amount-td text-left border-left-zero padding-left-ten'>Money In\n" +
                                    "" + name + "\n " + number + "</td>" +
                                    "                    <td class='amount-td color-red'></td>" +
                                    "                    <td class='amount-td color-green'>" + NumberFormat.getNumberInstance(Locale.US).format(wlTransaction.getValue()) + "</td>" +
                                    "                    <td class='amount-td'>" + balance + "</td>" +
                                    "                </tr>";
                }
            } else if (list.size() < 0) {
                html +=
                        "                <tr class='text-center border-bottom'> " +
                                "<td class='amount-td text-left  border-right-zero padding-left-ten'>" + wlTransaction.getDate() + "</td>" +
                                "                    <td class='amount-td text-left border-left-zero padding-left-ten'>Commission\n" +
                                "" + name + "\n " + number + "</td>" +
                                "                    <td class='amount-td color-red'></td>" +
                                "                    <td class='amount-td color-green'></td>" +
                                "                </tr>";
            }

        }

        // The grand-total row repeats the summed E-load and Cash in values under their columns and
        // leaves the balance column blank.
        html += "                </tbody>" +
                "            </table>" +
                "            <table class='font-12 transaction-table grand-total'>" +
                "                <thead class='heading'>" +
                "                <tr style='background-color: #f0f2f5 ;'>" +
                "                    <th style='width: 46%; text-align: left; font-weight: 300;'>Grand Total</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 300;'>" + debit + "</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 300;'>" + credit + "</th>" +
                "                    <th style='width: 18%; text-align: right; font-weight: 300;'></th>" +
                "                </tr>" +
                "                </thead>" +
                "            </table>" +
                "            <p class='font-10'>Report Generated : " + currentDateandTime + "</p>" +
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

        // pdfHeaderFooter adds its header and footer markup, in English, after the main table and
        // before the body closes.
        html += pdfHeaderFooter("en");

        html += "</body></html>";
        return html;
    }

    private void urduLanguage() {

    }

    /**
     * Fetches the next page and folds it into the view. On a 200 response it appends the rows to
     * list, advances page, updates the header figures and stored token, re-applies the type filter
     * and date range, and recomputes the totals. It can call itself again through
     * recyclerView.post when the list is still too short to scroll.
     */
    public void walletDetails() {
        // Set before the request is built, so neither the scroll listener nor the post-layout
        // check starts another page while this one is in flight.
        isLoading = true;

        // The balance label is reset to 0 on every request, and nothing in this method sets it
        // again afterwards.
        totalbal.setText("Balance 0");
        String androidId = SharedPreferenceClass.getValue("androidId", "");
        String deviceName = Build.MODEL;
        // The first page blocks the screen with the dialog; later pages show only the small bottom
        // spinner. The isShowing check avoids showing the dialog twice.
        if(page == 1){
            idPBLoading.setVisibility(View.GONE);
            if (!progressDialog.isShowing()) {
                progressDialog.setMessage(getResources().getString(R.string.please_wait));
                progressDialog.show();
            }
        }else{
            idPBLoading.setVisibility(View.VISIBLE);
        }

        String userId  = SharedPreferenceClass.getValue("atUserId","");

        String bearerToken = "Bearer " + SharedPreferenceClass.getValue("atToken",
                "");

        // Parameters travel in the query string of a POST that has no body. walletId is fixed at
        // 1, and the device model is URL-encoded because model names can hold spaces.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(Urls.urls);
        urlBuilder.append("api/report/walletDetails?");
        urlBuilder.append("mobile=");
        urlBuilder.append(MyApplication.phone_without_plus);
        urlBuilder.append("&device_id=");
        urlBuilder.append(androidId);
        urlBuilder.append("&device_name=");
        urlBuilder.append(Uri.encode(deviceName));
        urlBuilder.append("&walletId=");
        urlBuilder.append(1);
        urlBuilder.append("&userId=");
        urlBuilder.append(userId);
        urlBuilder.append("&page=");
        urlBuilder.append(page);
        String url = urlBuilder.toString();

        StringRequest request = new StringRequest(StringRequest.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // The response envelope carries code and message. Only code 200 leads
                            // to parsing the rows, which sit in the array data.data.
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (code == 200) {

                                JSONObject data = jsonObject.getJSONObject("data");
                                JSONArray jsonArray = data.getJSONArray("data");

                                // A missing or non-integer last_page falls back to 1, which makes
                                // the page just loaded count as the last one.
                                try {
                                    lastPage = data.getInt("last_page");
                                    String.valueOf(lastPage);
                                } catch (Exception e) {
                                    lastPage = 1;
                                }

                                // Every field read with getString, getBoolean, getInt or getDouble
                                // is required, since those calls throw when the key is absent. The
                                // outer catch then drops that row and the rest of the page, while
                                // rows already added stay in list and page does not advance.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                    boolean commision = jsonObject1.getBoolean("commission");
                                    String date = jsonObject1.getString("date");
                                    double value = jsonObject1.getDouble("value");
                                    String type = jsonObject1.getString("type");
                                    String transaction_type = jsonObject1.getString("transactionType");
                                    String mobile_number = jsonObject1.getString("mobile_number");
                                    String iconStrem = jsonObject1.getString("icon");
                                    double current_balance = jsonObject1.getDouble("current_balance");
                                    String transaction_name = jsonObject1.getString("transaction_name");
                                    String cashOut_status = jsonObject1.getString("cashOut_status");
                                    String refund_reason = jsonObject1.getString("refund_reason");
                                    int requestToPay = jsonObject1.getInt("requestToPay");
                                    int requestToPayId = jsonObject1.getInt("requestToPayId");
                                    double commissionValue = jsonObject1.getDouble("commissionValue");
                                    boolean refund_transaction = jsonObject1.getBoolean("refund_transaction");
                                    boolean cashOt = jsonObject1.getBoolean("cashOut");
                                    double totalBalance = jsonObject1.getDouble("totalBalance");

                                    String cashOutRequestId = jsonObject1.getString("cashOutRequestId");
                                    String bundleName = jsonObject1.getString("bundleName");
                                    String AccNO = jsonObject1.getString("account_number");
                                    String cashInTransactionType = jsonObject1.getString("CashInTransactionType");
                                    String transactionName = jsonObject1.getString("transactionName");
                                    String transactionId = jsonObject1.getString("transactionId");
                                    String transactionAmount = jsonObject1.getString("transactionAmount");
                                    String cardTransactionId = jsonObject1.getString("CardTransactionId");
                                    String cardPin = jsonObject1.getString("CardPin");
                                    String cardEmail = jsonObject1.getString("CardEmail");
                                    String cardRef = jsonObject1.getString("CardRef");
                                    String cardExpiry = jsonObject1.getString("CardExpiry");

                                    String billConsumerNUmber = jsonObject1.getString("billConsumerNUmber");
                                    String billPaidDate = jsonObject1.getString("billPaidDate");
                                    String billStan = jsonObject1.getString("billStan");
                                    String billPrn = jsonObject1.getString("billPrn");
                                    String companyShortName = jsonObject1.getString("CompanyShortName");
                                    String companyName = jsonObject1.getString("CompanyName");

                                    // These four keys are optional; an absent key leaves empty
                                    // text or 0 in the model.
                                    String referenceNumber = "";
                                    if (jsonObject1.has("referenceNumber")) {
                                        referenceNumber = jsonObject1.getString("referenceNumber");
                                    }

                                    String debitTransactionID = "";
                                    if (jsonObject1.has("debitTransactionID")) {
                                        debitTransactionID = jsonObject1.getString("debitTransactionID");
                                    }

                                    String moneyInStatus = "";
                                    if (jsonObject1.has("reverseRefundStatus")) {
                                        moneyInStatus = jsonObject1.getString("reverseRefundStatus");
                                    }

                                    int refundStatus = 0;
                                    if (jsonObject1.has("refundStatus")) {
                                        refundStatus = jsonObject1.getInt("refundStatus");
                                    }

                                    if (jsonObject1.has("card_number")) {
                                        cardNumber = jsonObject1.getString("card_number");
                                    }

                                    WalletDetailModel walletDetailModel = new WalletDetailModel();
                                    walletDetailModel.setCashOutRequestId(cashOutRequestId);
                                    walletDetailModel.setCommission(commision);
                                    walletDetailModel.setDebitTransactionID(debitTransactionID);
                                    walletDetailModel.setDate(date);
                                    walletDetailModel.setValue(value);
                                    walletDetailModel.setType(type);
                                    walletDetailModel.setTransactionType(transaction_type);
                                    walletDetailModel.setMobile_number(mobile_number);
                                    walletDetailModel.setCurrent_balance(current_balance);
                                    walletDetailModel.setTransaction_name(transaction_name);
                                    walletDetailModel.setCommissionValue(commissionValue);
                                    walletDetailModel.setReferenceNumber(referenceNumber);
                                    walletDetailModel.setTotal_balance(totalBalance);
                                    walletDetailModel.setRefund(refund_transaction);
                                    walletDetailModel.setIcon(iconStrem);
                                    walletDetailModel.setCashOt(cashOt);
                                    walletDetailModel.setCardNumber(cardNumber);
                                    walletDetailModel.setAccount_number(AccNO);
                                    walletDetailModel.setRefund_reason(refund_reason);
                                    walletDetailModel.setCashOut_status(cashOut_status);
                                    walletDetailModel.setRequestToPay(requestToPay);
                                    walletDetailModel.setRequestToPayId(requestToPayId);
                                    walletDetailModel.setBundleName(bundleName);
                                    walletDetailModel.setTransactionId(transactionId);
                                    walletDetailModel.setCashInTransactionType(cashInTransactionType);
                                    walletDetailModel.setTransactionAmount(transactionAmount);
                                    walletDetailModel.setMoney_in_status(moneyInStatus);
                                    walletDetailModel.setRefundStatus(refundStatus);
                                    walletDetailModel.setTransactionName(transactionName);
                                    walletDetailModel.setCardTransactionId(cardTransactionId);
                                    walletDetailModel.setCardPin(cardPin);
                                    walletDetailModel.setCardEmail(cardEmail);
                                    walletDetailModel.setCardRef(cardRef);
                                    walletDetailModel.setCardExpiry(cardExpiry);
                                    walletDetailModel.setBillConsumerNUmber(billConsumerNUmber);
                                    walletDetailModel.setBillPaidDate(billPaidDate);
                                    walletDetailModel.setBillStan(billStan);
                                    walletDetailModel.setBillPrn(billPrn);
                                    walletDetailModel.setCompanyShortName(companyShortName);
                                    walletDetailModel.setCompanyName(companyName);

                                    // Rows are appended in response order, after the rows of
                                    // earlier pages.
                                    list.add(walletDetailModel);
                                }

                                // page advances only after a 200 response has been parsed.
                                page = page + 1;
                                isLoading = false;

                                // Example: with last_page 3, the third page's response raises page
                                // to 4; since 4 > 3, isLastPage stops any further requests.
                                if (page > lastPage) {
                                    idPBLoading.setVisibility(View.GONE);
                                    isLastPage = true;
                                } else {
                                    idPBLoading.setVisibility(View.GONE);
                                }

                                // Shows the raw loaded count here; loadtopData further down
                                // replaces it with the count of rows actually shown.
                                repoName.setText(String.valueOf(list.size()));

                                // Any of these getDouble, getString or parse calls throws on a
                                // missing or non-numeric value. The outer catch then skips the
                                // token update, the filtering and the totals, although page has
                                // already advanced.
                                double total_balance = data.getDouble("total_balance");
                                data.getString("today_commission");
                                String current_month_commission = data.getString("current_month_commission");
                                total_air_time = data.getString("total_air_time");

                                // Each response carries a fresh token. It is stored as atToken and
                                // goes into the bearer header of the next request, and the
                                // digiCash flag is reset to false.
                                String AtData = data.getString("token");
                                SharedPreferenceClass.setValue("atToken", AtData);
                                SharedPreferenceClass.setBooleanValue("digiCash", false);

                                // Commission and balance are shown as absolute values; for
                                // example, a month commission of -250.5 shows as Rs 250.5.
                                String comm = "Rs " + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Double.parseDouble(current_month_commission)));

                                totalbalancee = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(total_balance));

                                totalmonthbal.setText(comm);
                                txtnetbalance.setText("Rs " + totalbalancee);

                                // Rebuilds recyclerList from the growing list after each page, so
                                // any chosen type filter and date range also cover the new rows.
                                if (datefilter) {
                                    // filters() wipes both dates and their labels, so they are
                                    // saved around the call and restored before loadDateWiseData
                                    // re-applies the range to the refreshed filterlist.
                                    String keepStart = startDate, keepEnd = endDate;
                                    CharSequence keepStartText = txtDatestart.getText(), keepEndText = txDateEnd.getText();
                                    filters();
                                    startDate = keepStart;
                                    endDate = keepEnd;
                                    txtDatestart.setText(keepStartText);
                                    txDateEnd.setText(keepEndText);
                                }
                                loadDateWiseData();

                                // Recomputes the summary over the new recyclerList with the same
                                // mapping as loadtopData: debit rows add to totalcredit, shown in
                                // repoggave, and credit rows add to totaldebit, shown in repoggot.
                                totaldebit = 0;
                                totalcredit = 0;
                                try {
                                    for (int i2 = 0; i2 < recyclerList.size(); i2++) {
                                        WalletDetailModel walletModel = recyclerList.get(i2);
                                        if (walletModel.getType().contains("debit")) {
                                            totalcredit = totalcredit + walletModel.getValue();
                                        } else if (walletModel.getType().contains("credit")) {
                                            totaldebit = totaldebit + walletModel.getValue();
                                        }
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                String debit = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(totaldebit);
                                debit = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totaldebit));

                                String credit = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(totalcredit);
                                credit = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalcredit));

                                repoggave.setText(credit);
                                repoggot.setText(debit);
                                // A list too short to scroll gives no scroll event, so the next
                                // page is requested once the list is laid out.
                                recyclerView.post(() -> {
                                    if (!isLoading && !isLastPage && !recyclerView.canScrollVertically(1)) {
                                        walletDetails();
                                    }
                                });


                            } else{
                                // Code 403 starts otppin with the tag "wr". Any other code shows
                                // the empty state only when nothing has loaded yet, so rows from
                                // earlier pages stay visible.
                                if (code == 403){
                                    otppin(WalletReportActivity.this,"wr");
                                }
                                else if (list.size() <= 0) {
                                    linearLayoutno.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                linearLayoutno.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Reached after a 200 response, a non-200 code and a parse failure alike.
                        // Neither the loading state, the spinner nor the blocking dialog outlives
                        // the response.
                        isLoading = false;
                        idPBLoading.setVisibility(View.GONE);
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network error resets only the loading flag and the dialog. page does not
                // advance, so the next scroll or layout check requests the same page again.
                try{
                    isLoading = false;
                    if(progressDialog.isShowing()){
                        progressDialog.dismiss();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", bearerToken);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();

        // Each attempt gets a 150000 ms timeout. Volley retries only while its retry count does
        // not exceed the maximum, so a maximum of -1 allows no retry; the backoff multiplier of
        // 1.0 would leave the timeout unchanged anyway.
        request.setRetryPolicy(new DefaultRetryPolicy(150000,
                -1,
                1.0F));
        // Caching is off, so every page comes from the server.
        request.setShouldCache(false);
        queue.add(request);
    }

    /**
     * Creates the three row lists, binds the view references, and sets up a dialog the user cannot
     * cancel, so only code dismisses it. The commission label gets the name from current_Month
     * appended in parentheses.
     */
    private void inital() {
        list = new ArrayList<>();
        arraylist = new ArrayList<>();
        recyclerList = new ArrayList<>();
        recyclerView = findViewById(R.id.reyclerView);
        totalbal = findViewById(R.id.tvPurchase);
        idPBLoading = findViewById(R.id.idPBLoading);
        txtcommision = findViewById(R.id.tvStatus);
        totalmonthbal = findViewById(R.id.tvTotal);
        linearStart = findViewById(R.id.linearStart);
        linearEnd = findViewById(R.id.linearEnd);
        txtDatestart = findViewById(R.id.tvStart);
        ivSortArrow = findViewById(R.id.ivSortArrow);
        etSearch = findViewById(R.id.etSearch);
        txDateEnd = findViewById(R.id.tvEnd);
        linearLayoutno = findViewById(R.id.linearNO);
        backB = findViewById(R.id.backB);
        pdf = findViewById(R.id.ibPDF);
        ibFilters = findViewById(R.id.ibFilters);
        repoggave = findViewById(R.id.repoggave);
        linearGot = findViewById(R.id.linearGot);
        txtnetbalance = findViewById(R.id.txtnetbalance);
        rlSorting = findViewById(R.id.rlSorting);
        repoName = findViewById(R.id.repoName);
        repoggot = findViewById(R.id.repoggot);
        ivClear = findViewById(R.id.ivClear);
        ibPrint = findViewById(R.id.ibPrint);
        progressDialog = new ProgressDialog(WalletReportActivity.this);
        progressDialog.setCancelable(false);

        txtcommision.setText(getString(R.string.commission) + " ("
                + current_Month() + ")");

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    /**
     * Opens a picker for the end date. It starts on the stored end date, or on today when none is
     * set or it fails to parse, and days before the start date are disabled.
     */
    private void chooseEndDate() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = format.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                c.setTime(date);
            }
        }
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
       DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {
                // Zero-pads day and month and converts the picker's 0-based month. Day 5 with
                // month index 2 gives "05" and "03", so the stored text ends in -03-05, the
                // yyyy-MM-dd form that the filters parse.
                if (day < 10) {
                    dayText = String.valueOf(day);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(day);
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
                // The range is applied at once, but it narrows rows only when the start date is
                // also set.
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        // setMinDate keeps the end date on or after the start date.
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = format.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
            }
        }
        // "Remove" clears the end date. With one end missing, loadDateWiseData shows all rows of
        // the chosen type again.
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
     * Same flow as chooseEndDate, for the start date. It stores the start date, caps the picker at
     * the end date, and offers a Remove button that clears the start.
     */
    private void chooseDateStart() {
        calenderLanguage();
        Calendar c = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = format.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                c.setTime(date);
            }
        }
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {
                if (day < 10) {
                    dayText = String.valueOf(day);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(day);
                }
                month += 1;
                if (month < 10) {
                    monthText = String.valueOf(month);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(month);
                }
                startDate = year + "-" + monthText + "-" + dayText;
                txtDatestart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);

        // setMaxDate keeps the start date on or before the end date.
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = format.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                datePickerDialog.getDatePicker().setMaxDate(date.getTime());
            }
        }

        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDate = "";
                txtDatestart.setText(getString(R.string.start));
                loadDateWiseData();
            }
        });
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Decides whether to show the lock screen. Example: passcode enabled and the app left from the
     * list, so Minimize is true and onTrimMemory set Lock. On return with lockCheck false, the
     * lock screen starts and Lock and Minimize are reset. After a button has cleared Minimize,
     * only the first branch runs, setting it back to true.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferenceClass.getBooleanValue("digiCash", false);
        if (Lock) {
            if (!Minimize || MyApplication.lockCheck) {
                Minimize = true;
            } else {
                Intent i = new Intent(WalletReportActivity.this, LockScreenActivty.class);
                i.putExtra("call", "other");
                // SINGLE_TOP keeps a lock screen already on top from being stacked again, and
                // NO_HISTORY removes it from the back stack once the user leaves it.
                i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NO_HISTORY);
                // lockCheck is set before the lock screen starts, and while it stays true, later
                // resumes take the first branch and start no second lock screen.
                MyApplication.lockCheck = true;
                startActivity(i);
                Lock = false;
                Minimize = false;
            }
        } else {
            Minimize = true;
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN signals that all of the app's UI has gone to the background. Only
        // then, and only when the passcode preference reads exactly "true", is Lock set.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String pref_PassCodeEnabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(WalletReportActivity.this);
            boolean fingerprint = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (pref_PassCodeEnabled.equals("true")) {
                Lock = true;
            }
        }
    }

    /**
     * Rebuilds arraylist from list or filterlist and hands it to loadtopData. Each date pick, each
     * date removal and each loaded page ends here.
     */
    public void  loadDateWiseData(){
        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        arraylist.clear();

        // A range applies only when both start and end are set. With one or neither set, every
        // loaded row of the chosen type is kept. The PDF header still prints a one-sided range in
        // that case.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            txtDatestart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

            if (list.size() > 0) {
                // After a type filter (datefilter), the range narrows its matches in filterlist.
                // Otherwise it narrows every row loaded into list.
                if (datefilter){
                    for (int i = 0; i < filterlist.size(); i++) {
                        try {
                            Date currentDate = null;
                            try {
                                // parse reads only the leading yyyy-MM-dd, so any time after the
                                // date is ignored and each row is compared at midnight. Example: a
                                // range from the 1st to the 31st of one month keeps a row dated
                                // the 31st, because its midnight equals the end bound, and drops a
                                // row dated the 1st of the next month.
                                currentDate = originalFormat.parse(filterlist.get(i).getDate());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            Date startD = null;
                            try {
                                startD = originalFormat.parse(startDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            Date endD = null;
                            try {
                                endD = originalFormat.parse(endDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // A row whose date fails to parse is left out, and every row is left
                            // out when either bound fails to parse.
                            if ((currentDate!= null && startD!= null && endD!= null) && currentDate.getTime() >= startD.getTime() && currentDate.getTime() <= endD.getTime()) {
                                arraylist.add(filterlist.get(i));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    for (int i = 0; i < list.size(); i++) {
                        Date currentDate = null;
                        try {
                            currentDate = originalFormat.parse(list.get(i).getDate());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        Date startD = null;
                        try {
                            startD = originalFormat.parse(startDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Date endD = null;
                        try {
                            endD = originalFormat.parse(endDate);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if ((currentDate!= null && startD!= null && endD!= null) && currentDate.getTime() >= startD.getTime() && currentDate.getTime() <= endD.getTime()) {
                            arraylist.add(list.get(i));

                        }
                    }
                }

            }
        }else{
            arraylist.addAll(datefilter ? filterlist : list);
        }

        loadtopData();
    }

    /**
     * Copies arraylist into recyclerList, recomputes the summary and count, switches between the
     * list and the empty view, and creates the adapter on first use or refreshes it. Example:
     * debits of 100 and 50 and a credit of 500 show 150 in repoggave and 500 in repoggot.
     */
    private void loadtopData() {

        // recyclerList is refilled in place because the adapter holds this same list object.
        recyclerList.clear();
        recyclerList.addAll(arraylist);
        totaldebit= 0;
        totalcredit= 0;
        try {

            for (int i2 = 0; i2 < recyclerList.size(); i2++) {
                WalletDetailModel walletModel = recyclerList.get(i2);
                if (walletModel.getType().contains("debit")) {
                    totalcredit= totalcredit + walletModel.getValue();
                } else if (walletModel.getType().contains("credit")) {
                    totaldebit= totaldebit + walletModel.getValue();
                }
            }

            // Math.abs shows negative sums as positive figures, so -1200 shows as 1,200.
            String debit = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totaldebit ));
            String credit = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalcredit));

            repoName.setText(String.valueOf(recyclerList.size()));
            repoggave.setText(credit);
            repoggot.setText(debit);
        }catch (Exception e){
            e.printStackTrace();
        }

        if (recyclerList.size() == 0) {
            linearLayoutno.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            linearLayoutno.setVisibility(View.GONE);
        }
        if (walletDetailAdapter == null) {
            walletDetailAdapter = new WalletDetailAdapter(recyclerList, WalletReportActivity.this);
            recyclerView.setAdapter(walletDetailAdapter);
        } else {
            walletDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the chosen key and rebuilds the view through filters(). Every branch does the same,
     * so an unknown key, an empty string or null also reaches filters(), where it falls through to
     * the all branch.
     */
    public void filterData( String filter){

        if (filter != null && !filter.isEmpty() && filter.equals("credit")) {
            this.filter= filter;
            filters();
        } else if (filter != null && !filter.isEmpty() && filter.equals("debit")) {
            this.filter= filter;
            filters();
        }else if (filter != null && !filter.isEmpty() && filter.equals("com")) {
            this.filter= filter;
            filters();
        }else if (filter != null && !filter.isEmpty() && filter.equals("cashout")) {
            this.filter= filter;
            filters();
        }else if (filter != null && !filter.isEmpty() && filter.equals("reversal")) {
            this.filter= filter;
            filters();
        }else if (filter != null && !filter.isEmpty() && filter.equals("bills")) {
            this.filter= filter;
            filters();
        }else if (filter != null && !filter.isEmpty() && filter.equals("vouchers")) {
            this.filter= filter;
            filters();
        }else {
            this.filter= filter;
            filters();
        }
    }

    /**
     * Rebuilds recyclerList and filterlist from list for the current key and clears any date
     * range. It then refreshes the totals, the count, the empty view and the adapter directly,
     * without going through arraylist or loadDateWiseData.
     */
    private void filters() {

        // datefilter makes a later date range, and a later page, narrow only to the type
        // matches.
        datefilter = true;

        recyclerList.clear();
        filterlist.clear();
        // Both dates and their labels go back to unset, so a new type filter starts with every
        // date included.
        endDate = "";
        startDate = "";
        txtDatestart.setText(getString(R.string.start));
        txDateEnd.setText(getString(R.string.end));
        totaldebit= 0;
        totalcredit= 0;
        for (int i = 0; i < list.size(); i++) {

            WalletDetailModel walletModel = list.get(i);


            boolean commissions = walletModel.isCommission();
            boolean cashOt = walletModel.isCashOt();


            String date = walletModel.getDate();
            double value = walletModel.getValue();
            String type = walletModel.getType();
            String transaction_type = walletModel.getTransactionType();
            String mobile_number = walletModel.getMobile_number();
            double current_balance = walletModel.getCurrent_balance();
            String transaction_name = walletModel.getTransaction_name();

            String refund_reason = walletModel.getRefund_reason();
            String cashOut_status = walletModel.getCashOut_status();
            double commissionValue = walletModel.getCommissionValue();
            double totalBalance = walletModel.getTotal_balance();
            int requestToPayId= walletModel.getRequestToPayId();
            int requestToPay= walletModel.getRequestToPay();
            boolean refud= walletModel.isRefund();
            String cashOutRequestId= walletModel.getCashOutRequestId();
            String bundleName= walletModel.getBundleName();
            String transactionId= walletModel.getTransactionId();
            String cashInTransactionType= walletModel.getCashInTransactionType();
            String transactionAmount= walletModel.getTransactionAmount();
            String AccNo = walletModel.getAccount_number();
            String cardNumber= walletModel.getCardNumber();
            String icons= walletModel.getIcon();
            String TransactionName = walletModel.getTransactionName();

            walletModel.setCashInTransactionType(cashInTransactionType);
            walletModel.setTransactionId(transactionId);
            walletModel.setTransactionAmount(transactionAmount);
            walletModel.setTransactionName(TransactionName);
            walletModel.setCommission(commissions);
            walletModel.setDate(date);
            walletModel.setValue(value);
            walletModel.setType(type);
            walletModel.setTransactionType(transaction_type);
            walletModel.setMobile_number(mobile_number);
            walletModel.setCurrent_balance(current_balance);
            walletModel.setTransaction_name(transaction_name);
            walletModel.setCommissionValue(commissionValue);
            walletModel.setTotal_balance(totalBalance);
            walletModel.setRefund(refud);
            walletModel.setIcon(icons);
            walletModel.setCashOt(cashOt);
            walletModel.setRefund_reason(refund_reason);
            walletModel.setCashOut_status(cashOut_status);
            walletModel.setRequestToPay(requestToPay);
            walletModel.setRequestToPayId(requestToPayId);
            walletModel.setCashOutRequestId(cashOutRequestId);
            walletModel.setBundleName(bundleName);
            // Matching rules. credit keeps rows whose type contains "credit". debit needs a fixed
            // marker in transactionType and a type of exactly "debit". bills and vouchers each
            // match a marker in transactionType only. reversal needs "reversal" in both fields.
            // com and cashout use the row's commission and cash-out flags.
            if (filter != null && !filter.isEmpty() && filter.equals("credit")) {
                if (type.contains("credit")) {
                            recyclerList.add(walletModel);
                            filterlist.add(walletModel);
                    if (type.contains("debit")) {
                        totalcredit = totalcredit +  value;
                    } else if (type.contains("credit")) {
                        totaldebit = totaldebit +  value;
                    }
                }
            } else if (filter != null && !filter.isEmpty() && filter.equals("debit")) {
                // Example for "debit": a row of type "debit" whose transactionType lacks the
                // marker is left out. Under "credit", a row whose type contains "credit" is kept
                // whatever its transactionType.
                if (transaction_type.contains("Easyload") && type.equals("debit")) {
                            recyclerList.add(walletModel);
                            filterlist.add(walletModel);
                    if (type.contains("debit")) {
                        totalcredit = totalcredit + walletModel.getValue();
                    } else if (type.contains("credit")) {
                        totaldebit = totaldebit + walletModel.getValue();
                    }
                }
            } else if (filter != null && !filter.isEmpty() && filter.equals("bills")) {
                if (transaction_type.contains("Utility Bill")) {
                    recyclerList.add(walletModel);
                    filterlist.add(walletModel);
                    if (type.contains("debit")) {
                        totalcredit = totalcredit + walletModel.getValue();
                    } else if (type.contains("credit")) {
                        totaldebit = totaldebit + walletModel.getValue();
                    }
                }
            } else if (filter != null && !filter.isEmpty() && filter.equals("vouchers")) {
                if (transaction_type.contains("CardWalla")) {
                    recyclerList.add(walletModel);
                    filterlist.add(walletModel);
                    if (type.contains("debit")) {
                        totalcredit = totalcredit + walletModel.getValue();
                    } else if (type.contains("credit")) {
                        totaldebit = totaldebit + walletModel.getValue();
                    }
                }
            } else if (filter != null && !filter.isEmpty() && filter.equals("reversal")) {
                if (transaction_type.contains("reversal") && type.equals("reversal")) {
                            recyclerList.add(walletModel);
                            filterlist.add(walletModel);
                    if (type.contains("debit")) {
                        totalcredit = totalcredit + walletModel.getValue();
                    } else if (type.contains("credit")) {
                        totaldebit = totaldebit + walletModel.getValue();
                    }
                }
            } else if (filter != null && !filter.isEmpty() && filter.equals("com")) {
                if (commissions) {
                          recyclerList.add(walletModel);
                            filterlist.add(walletModel);
                    if (walletModel.getType().contains("debit")) {
                        totalcredit = totalcredit +  walletModel.getValue();
                    } else if (walletModel.getType().contains("credit")) {
                        totaldebit = totaldebit +  walletModel.getValue();
                    }
                }
            }else if (filter != null && !filter.isEmpty() && filter.equals("cashout")) {
                if (cashOt) {
                          recyclerList.add(walletModel);
                            filterlist.add(walletModel);
                    if (walletModel.getType().contains("debit")) {
                        totalcredit = totalcredit +  walletModel.getValue();
                    } else if (walletModel.getType().contains("credit")) {
                        totaldebit = totaldebit +  walletModel.getValue();
                    }
                }
            } else  {
                // Any other key, "All" and null included, clears datefilter and filterlist and
                // keeps every row, so later date ranges and pages read list directly.
                datefilter = false;
                          filterlist.clear();
                          recyclerList.add(walletModel);
                    if (walletModel.getType().contains("debit")) {
                        totalcredit = totalcredit +  walletModel.getValue();
                    } else if (walletModel.getType().contains("credit")) {
                        totaldebit = totaldebit +  walletModel.getValue();
                    }
            }
         }
            String debit = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(totaldebit);
            debit = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totaldebit));

            String credit = new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US)).format(totalcredit);
            credit = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalcredit));

            // The totals use the same mapping as loadtopData: debit rows add to totalcredit, shown
            // in repoggave, and credit rows add to totaldebit, shown in repoggot.
            repoggave.setText(credit);
            repoggot.setText(debit);


        repoName.setText("");
            repoName.setText(String.valueOf(recyclerList.size()));


        if (recyclerList.size() == 0) {
            linearLayoutno.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            linearLayoutno.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        // filters() can be the first place the adapter is created when a filter is chosen before
        // any page has finished loading. It is built on recyclerList, the list object loadtopData
        // refills later.
        if (walletDetailAdapter == null) {
           walletDetailAdapter = new WalletDetailAdapter(recyclerList,  WalletReportActivity.this);
            recyclerView.setAdapter(walletDetailAdapter);
        } else {
            walletDetailAdapter.notifyDataSetChanged();
        }

    }

    /**
     * The OTP listener callbacks take no action in this activity.
     */
    @Override
    public void onOTPReceived(String otp) {

    }


    @Override
    public void onOTPReceivedError(String error) {

    }

    @Override
    public void onOTPTimeOut() {

    }

    /**
     * Closes the OTP dialog and then the PIN dialog. If the first call throws, for example because
     * that field was never set, the catch also skips the second dismiss.
     */
    public void onUpdatepin(){
        try {
            dialogotp.dismiss();
            dialogpin.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
