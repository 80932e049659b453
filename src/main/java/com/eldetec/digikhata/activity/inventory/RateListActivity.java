/*
 * Shows a business's items with their selling prices in a searchable, reversible list, and turns
 * the whole item list into an HTML rate list that is exported or printed as a PDF. On every resume
 * a RateListRunnable on the shared executor reads the items through a cursor into a fresh list.
 * The UI thread installs that list as fullList and copies it into recyclerList, which backs the
 * RateListAdapter. Clicks arrive through RateListClickListener and the post-ad step through
 * RateListAdCompletionListener, and both reach the private methods through the static entry points
 * at the end. Export and print check the item count against a stored limit and the storage
 * permission, show an ad, then either build the HTML on the executor for makePDF or render it in
 * an off-screen WebView written out by pdfPrint.
 */
package com.eldetec.digikhata.activity.inventory;

import android.Manifest;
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
import android.text.TextUtils;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.inventory.adapters.RateListAdapter;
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

/**
 * Calls loadLanguage, hasPermissions, checkAdsCriteria, makePDF, reportProgress and
 * pdfHeaderFooter without defining them here, so this screen depends on ParentClass for language,
 * permissions, ads and PDF output.
 */
public class RateListActivity extends ParentClass {

    /**
     * fullList holds the items in cursor order and is the only source for the report and its item
     * count. recyclerList is the adapter's backing list: a copy of fullList, reversed when
     * isSorted is set. Because the adapter keeps a reference to recyclerList, that list is cleared
     * and refilled in place and never reassigned.
     */
    private ArrayList<CommonModel> fullList,recyclerList ;
    LinearLayout linearNO;
    private RecyclerView recyclerView ;
    private EditText etSearch,etHidden;
    private LinearLayout linearProgress;
    private ImageButton ibPrint;
    private ImageView ivClear,ivSortArrow,ivSearch;
    private RelativeLayout rlSorting;
    /**
     * This flag is static, so it is shared by every instance of the screen. onDestroy resets it so
     * that a later instance does not start by reapplying an old search.
     */
    private static boolean search_enabled;
    private RateListAdapter adapter;
    private ProgressDialog progressDialog;

    /**Lock Screen**/
    private boolean Minimize = true;
    /**
     * Set by onTrimMemory when the UI is hidden and a passcode or fingerprint lock is enabled.
     * onResume consumes it to decide whether to open the lock screen.
     */
    private boolean Lock = false;
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Set on each print or export click to choose print or export, before any permission request,
     * so the permission-result path continues with the choice the user made.
     */
    private boolean isPrint = false;
    /**
     * Records whether recyclerList is currently reversed, so that loadData keeps the same order
     * after a reload from fullList.
     */
    private boolean isSorted = false;
    private final String[] PERMISSIONS = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
    /**
     * Carries the report HTML from the background build step to makePDF. It is emptied before each
     * background build starts.
     */
    private String pdfHtml = "";


    /**
     * This method is used to call Thread to load data in background
     **/
    private void GetDataOnExecutor(){

        // The progress bar stays visible until invokeLoadDataDone hides it on the UI thread.
        linearProgress.setVisibility(View.VISIBLE);

        // Hands the load to the shared executor as a RateListRunnable of kind 2, so the work does
        // not run on the UI thread.
        MyApplication.executorService.execute(new RateListRunnable(this,2));
    }

    private void doWebViewPrint() {
        // The dialog is dismissed in createWebPrintJob, either after the delayed preview step or
        // when an exception is caught.
        progressDialog.show();

        // Builds an off-screen WebView only to lay out the report HTML. A print adapter is taken
        // from it once the page has loaded.
        WebView wvWeb = new WebView(getApplicationContext());

        wvWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {

                // The print job is created only after the page has finished loading, so the
                // adapter captures the fully rendered report rather than an empty page.
                createWebPrintJob(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle any navigation itself instead of handing
                // it to another app.
                return false;
            }
        });

        String lang = SharedPreferenceClass.getValue("language", "");
        if (lang.contains("ur")) {

            // The asset base URL makes the relative url('fonts/roboto.ttf') in the HTML resolve
            // inside the app's assets folder.
            wvWeb.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        } else {

            wvWeb.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }


    /**
     * This method is used to load data and attach final html code
     *
     * **/
    private String finalPrint() {


        String result;
        // Locale.US fixes the AM/PM marker and the month abbreviation to English, whatever the
        // device language. The stamp reads hour:minute AM/PM, then day, short month name and
        // two-digit year.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);

        result=simpleDateFormat.format(new Date());


        // The thead and tfoot spacer rows repeat on every printed page and reserve room for the
        // fixed header and footer added by pdfHeaderFooter. This keeps the rows from running under
        // them.
        String PDFdata = "<html>" +
                "<head>" +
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
                "                <h2 style='margin: 0px; font-family: roboto;'>Rate List</h2>" +
                "            </div>" +
                "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Items: "+ fullList.size()+"</p>" +
                "            <table style='border-radius: 5px;" +
                "            border-collapse: collapse;" +
                "            width: 100%;" +
                "            border-spacing: 0px;" +
                "            border: 1px solid darkgray; font-size: 12px'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 10%; text-align: left;padding: 10px !important;" +
                "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>#" +
                "                    </th>" +
                "                    <th style='width: 60%; text-align: left; padding: 10px !important;" +
                "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Item" +
                "                    </th>" +
                "                    <th style='width: 30%; text-align: right; padding: 10px !important;" +
                "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Sale Price" +
                "                    </th>" +

                "                </tr>" +
                "                </thead>" +

                "                <tbody class=''>";



        // Walks fullList rather than recyclerList, so the report ignores the on-screen search
        // filter and sort order. Rows are numbered from 1 in load order.
        for (int i = 0; i< fullList.size(); i++){

            CommonModel model = fullList.get(i);

            String name = model.getName();
            double price = model.getUnitPrice();
            String dealerPrice = "-";

            // A positive price is formatted with US digit grouping, for example 1234.5678 becomes
            // "1,234.568" at the default three fraction digits. A price of zero or below stays as
            // "-".
            if(price>0){
                dealerPrice = NumberFormat.getNumberInstance(Locale.US).format(price);
            }

            // The item name is HTML-encoded so that characters such as < or & in a name cannot
            // break the table markup.
            PDFdata += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>" +
                    "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                    "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 12px; font-family: roboto; font-weight:600 !important;'>" +(i+1)+
                    "                    </td>" +
                    "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                    "            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>"+ (name == null ? null : TextUtils.htmlEncode(name)) + "" +
                    "                    </td>" +
                    "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;  '>" + dealerPrice +
                    "                    </td>" +

                    "                </tr>";


            // Progress is reported per row only on the background path, where a dialog is showing
            // and finalPrint runs off the UI thread.
            if(MyApplication.loadDataOnBG) reportProgress(i,fullList.size(),progressDialog);

        }

        PDFdata += "                </tbody>" +
                "            </table>" +
                "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + result +
                "</p>" +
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

                "</table>" +
                pdfHeaderFooter("en") +
                "</body>" +
                "</html>";

        return PDFdata;
    }


    /** Create a webPrintJob **/
    private void createWebPrintJob(WebView webView) {


        try {
        // Sets up an A4 page at 600 dpi with no minimum margins. The page margins themselves come
        // from the HTML's @page rule.
        String jobName = getString( R.string.app_name) + " Document";
        PrintAttributes attributes = new PrintAttributes.Builder()
                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                .setResolution(new PrintAttributes.Resolution("application/pdf",
                            "application/pdf", 600,
                            600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS) .build();

            // Writes to the app-specific Documents directory under external storage. mkdirs
            // creates it on first use.
            File wallpaperDirectory = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
        if(!wallpaperDirectory.exists()) {
                wallpaperDirectory.mkdirs();
        }

            pdfPrint printPdfAdapter = new pdfPrint(attributes,RateListActivity.this);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

            // The current time in milliseconds is added to the file name, so each run writes a new
            // file instead of replacing the last report.
            String fullName = "Rate_List_"+String.valueOf(System.currentTimeMillis())+".pdf";
            // printNew receives the WebView's print adapter together with the target directory,
            // the file name and the cache path. The pdfPrint helper then produces the PDF file
            // from these.
            printPdfAdapter.printNew(printAdapter,wallpaperDirectory,fullName,getCacheDir().getPath());

        // The preview is opened after a fixed 3000 ms delay instead of on a completion callback.
        // new Handler() binds to the calling thread's looper, which is the UI thread here because
        // onPageFinished runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                try {


                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Rebuilds the path from the same directory and name that were given to
                        // printNew, so the preview opens the file this job wrote. A failure here
                        // is only logged.
                        File myFile = new File(wallpaperDirectory.getAbsolutePath(), fullName);
                    previewPdf(getApplicationContext(),myFile);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 3000);

    } catch (Exception ex) {
            // Any failure while setting up the job closes the dialog and shows the exception
            // message, so the screen is not left blocked.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        Toast.makeText(RateListActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();

    }
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language is applied before the layout is inflated, so the views pick up strings in
        // the chosen locale.
        loadLanguage();
        setContentView(R.layout.activity_rate_list);

        // Stores the database helper in the shared application field, which invokeLoadItems reads
        // when it runs on the executor.
        MyApplication.DA = DatabaseAssist.getInstance(this);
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

        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        // The dialog cannot be cancelled, so it stays up until the PDF step dismisses it.
        progressDialog = new ProgressDialog(RateListActivity.this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);


        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Every button shares one listener class, and the int kind picks the action: linearReport
        // opens export and ibPrint opens print.
        back.setOnClickListener(new RateListClickListener(this,0));
        linearReport.setOnClickListener(new RateListClickListener(this,1));
        ibPrint.setOnClickListener(new RateListClickListener(this,2));

        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // Every text change filters the adapter. Typed text turns search mode on, but
               // clearing the text by hand leaves search_enabled set; only invokeClearSearchClick
               // resets it.
               if(adapter!=null) adapter.getFilter().filter(s);
               if (s.length()>0){
                   search_enabled = true;
                   ivClear.setVisibility(View.VISIBLE);
               }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }
        });

        ivSearch.setOnClickListener(new RateListClickListener(this,3));
        ivClear.setOnClickListener(new RateListClickListener(this,4));
        rlSorting.setOnClickListener(new RateListClickListener(this,5));

        // The banner is requested only when the parent class's ad criteria pass.
        if (checkAdsCriteria())AdManager.loadBannerAd(this,findViewById(R.id.adContainer),getString(R.string.item_report_banner_ad) );
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static search flag that would otherwise carry over to the next instance of
        // this screen.
        search_enabled = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this screen's request code continues to the PDF step. Any other code, and a denied
        // permission, show the same toast.
        if (requestCode == PERMISSION_REQUEST_CODE){
            if (hasPermissions(this, PERMISSIONS)) {

                // Resumes after a granted permission through the completion listener of kind 1.
                // isPrint, set before the request, still says whether export or print was chosen.
                AdManagerPDF.loadAndShowAd(this,progressDialog, new RateListAdCompletionListener(this,1), checkAdsCriteria());
                //PDF File Storage Permission Granted!
            } else {

                Toast.makeText(RateListActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();

            }
        } else {

            Toast.makeText(RateListActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onResume() {
        // Reapplied on every resume so that a language change made on another screen takes effect
        // here.
        loadLanguage();
        super.onResume();
        MyApplication.screen = "business_item_report";
        // Lock is set only by onTrimMemory. When it is set and Minimize is true, the lock screen
        // opens once and Lock is cleared. Otherwise Minimize is set back to true.
        if(Lock){
            if(Minimize){
                Intent intent = new Intent(RateListActivity.this, LockScreenActivty.class);
                intent.putExtra("call","Report");
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
        // Items are reloaded on every resume, which also picks up edits made on other screens.
        // invokeLoadItems builds a fresh list each time, so reloads do not stack.
        GetDataOnExecutor();

    }

    @Override
    public void onTrimMemory(int level){
        // TRIM_MEMORY_UI_HIDDEN is delivered when the app's UI is no longer visible. That moment
        // is taken as the point to require unlocking on return.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String enabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(RateListActivity.this);
            boolean prefEnabled = SharedPreferenceClass.getBooleanValue("fingerprint",false);
            // The passcode setting is stored as the text "true", so it is compared as a string.
            // The fingerprint setting is a boolean.
            if(enabled.equals("true") || prefEnabled) Lock = true;
        }
        super.onTrimMemory(level);
    }

    /** This method is used to Load data and attach it to UI**/
    private void loadData(){

        // Refills the adapter's existing list in place instead of replacing it, so the adapter
        // built on recyclerList sees the new rows.
        recyclerList.clear();
        recyclerList.addAll(fullList);

        // Reapplies a reversed order chosen earlier, because the fresh copy of fullList is always
        // in load order.
        if(isSorted) Collections.reverse(recyclerList);

        // The adapter is created once on recyclerList. Later loads only notify it of the change.
        if(adapter==null){
            adapter = new RateListAdapter(this,recyclerList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        if(search_enabled){
            if(adapter!=null){

                Filter filter = adapter.getFilter();
                // When a search was active before the reload, the current search text is run
                // through the filter again so the refreshed list stays filtered.
                ViewUtils.applyFilterToText(etSearch,filter);
            }

            ivClear.setVisibility(View.VISIBLE);
        }
    }

    private void invokeLoadItems() {
        // Built in a new list and handed to fullList on the UI thread, so repeated loads from
        // onResume do not duplicate items.
        ArrayList<CommonModel> list = new ArrayList<>();

        // Load All items of business
        Cursor itemCursor = MyApplication.DA.getItemsRateDataBG(MyApplication.business_id);
        // An empty cursor leaves the list empty. The cursor is closed in both cases.
        if (itemCursor.getCount() > 0) {

            while (itemCursor.moveToNext()) {

                CommonModel model = new CommonModel();

                model.setId(itemCursor.getString(itemCursor.getColumnIndexOrThrow("id")));
                model.setName(itemCursor.getString(itemCursor.getColumnIndexOrThrow("name")));
                // Column names must match what getItemsRateDataBG returns. getColumnIndexOrThrow
                // throws if one is missing.
                model.setUnitPrice(itemCursor.getDouble(itemCursor.getColumnIndexOrThrow("sellingPrice")));

                list.add(model);
            }
        }
        itemCursor.close();

        /**Load UI**/
        runOnUiThread(() -> {
            // fullList is swapped and the UI updated only on the UI thread, so the adapter's list
            // is never changed from the executor thread.
            fullList = list;
            invokeLoadDataDone();
        });
    }

    private void invokeLoadDataDone() {
        loadData();
        // Hides the progress bar shown by GetDataOnExecutor, once the list is on screen.
        linearProgress.setVisibility(View.GONE);
    }

    private void invokeMakePdf() {
        // Passes the HTML built in the background, the file name prefix and the print choice to
        // the parent class's makePDF.
        makePDF(this, progressDialog,pdfHtml,"Rate_List_",isPrint);
    }

    /** Generate final PDF on Background **/
    private void pdfOnBackground() {
        // Shows the dialog before the background work starts, so finalPrint's progress reports
        // have a dialog to update.
        progressDialog.show();
        pdfHtml = "";
        // Hands the work to the shared executor as a RateListRunnable of kind 3.
        MyApplication.executorService.execute(new RateListRunnable(this,3));
    }

    private void invokeBuildReportText() {
        // Lists above 500 items set the shared reportDelay from ViewUtils.scaleListSize with the
        // bounds 100 and 1000. Smaller lists leave it unchanged.
        if(fullList.size()>500){
            MyApplication.reportDelay = ViewUtils.scaleListSize(fullList,100,1000);
        }
        pdfHtml = finalPrint();
        // Posts a RateListRunnable of kind 0 to the main looper, so the step after building the
        // HTML runs on the UI thread.
        new Handler(Looper.getMainLooper()).post(new RateListRunnable(this,0));
    }

    private void generatePDF(){
        // Printing always takes the background HTML path to makePDF. Export takes it only when
        // loadDataOnBG is set, and otherwise uses the WebView path.
        if(MyApplication.loadDataOnBG || isPrint) pdfOnBackground();
        else doWebViewPrint();
    }

    private void invokeBackClick(View v) {
        finish();
    }

    private void invokeExportClick(View v) {

        if (fullList!=null && !fullList.isEmpty()) {

            // The limit is read from preferences, with a default of 1000. For example, 1200 items
            // against the default show "Limit: Max 1000 entries" and stop there.
            int size = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
            if(fullList.size()<=size){
                isPrint = false;
                if (!hasPermissions(this, PERMISSIONS)){
                    // Without the permission the flow stops here and continues in
                    // onRequestPermissionsResult.
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    isPrint = false;
                    // Export continues through the completion listener of kind 0 after the ad
                    // step. checkAdsCriteria is passed on to AdManagerPDF.loadAndShowAd as its
                    // last argument.
                    AdManagerPDF.loadAndShowAd(this,progressDialog, new RateListAdCompletionListener(this,0), checkAdsCriteria());
                }
            } else {
                int max = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
                Toast.makeText(RateListActivity.this, "Limit: Max "+ max +" entries",
                        Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void invokePrintClick(View v) {

        // Uses the same empty check and size limit as export. Only the isPrint flag and the
        // listener kind 2 differ.
        if (fullList!=null && !fullList.isEmpty()) {

            int size = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
            if(fullList.size()<=size){
                isPrint = true;
                if (!hasPermissions(this, PERMISSIONS)){
                    ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    isPrint = true;
                    AdManagerPDF.loadAndShowAd(this,progressDialog, new RateListAdCompletionListener(this,2), checkAdsCriteria());
                }
            } else {
                int max = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
                Toast.makeText(RateListActivity.this, "Limit: Max "+ max +" entries",
                        Toast.LENGTH_SHORT).show();
            }


        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }

    }

    private void invokeSearchClick(View v) {

        etSearch.requestFocus();
        try {
            // Opens the keyboard on the search field. A missing input service makes requireNonNull
            // throw, and the catch ignores it.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException ignored) {
        }
    }

    private void invokeClearSearchClick(View v) {
        search_enabled = false;
        // Setting empty text fires onTextChanged, which filters with an empty query.
        // search_enabled is already false, so loadData will not reapply a search.
        etSearch.setText("");
        ivClear.setVisibility(View.INVISIBLE);
        etSearch.clearFocus();
        // Focus moves to the hidden EditText so the search field gives it up. That field's window
        // token is then used to hide the keyboard.
        etHidden.requestFocus();

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (NullPointerException ignored) {
        }
    }

    private void invokeSortClick(View v) {

        // Lists of zero or one item have no order to reverse, so neither the list nor the arrow
        // icon changes.
        if(recyclerList.size()>1) {
            // Reverses the displayed list in place. isSorted records the state so that loadData
            // can restore this order after a reload.
            Collections.reverse(recyclerList);
            if (adapter == null) {
                adapter = new RateListAdapter(this, recyclerList);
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

    /** Entry points used by the click listener, runnable and ad completion helper classes **/
    public static void startPdfGeneration(RateListActivity activity) {
        // These static wrappers let the helper classes outside this class reach its private
        // methods. Each one forwards its argument unchanged.
        activity.generatePDF();
    }

    public static void runMakePdf(RateListActivity activity) {
        activity.invokeMakePdf();
    }

    public static void runBackClick(RateListActivity activity, View view) {
        activity.invokeBackClick(view);
    }

    public static void runSortClick(RateListActivity activity, View view) {
        activity.invokeSortClick(view);
    }

    public static void runLoadItems(RateListActivity activity) {
        activity.invokeLoadItems();
    }

    public static void runLoadDataDone(RateListActivity activity) {
        activity.invokeLoadDataDone();
    }

    public static void runClearSearchClick(RateListActivity activity, View view) {
        activity.invokeClearSearchClick(view);
    }

    public static void runBuildReportText(RateListActivity activity) {
        activity.invokeBuildReportText();
    }

    public static void runPrintClick(RateListActivity activity, View view) {
        activity.invokePrintClick(view);
    }

    public static void runSearchClick(RateListActivity activity, View view) {
        activity.invokeSearchClick(view);
    }

    public static void runExportClick(RateListActivity activity, View view) {
        activity.invokeExportClick(view);
    }

    // Static entry points of RateListRunnable.
    public static void invokeBuildReportText(RateListActivity target) {
        // Same forwarding as the run-prefixed methods above, under the names RateListRunnable
        // uses.
        target.invokeBuildReportText();
    }

    public static void invokeLoadDataDone(RateListActivity target) {
        target.invokeLoadDataDone();
    }

    public static void invokeLoadItems(RateListActivity target) {
        target.invokeLoadItems();
    }

    public static void invokeMakePdf(RateListActivity target) {
        target.invokeMakePdf();
    }

    // Static entry points of RateListClickListener (kind 0 back, 1 export, 2 print, 3 search, 4 clear search, other sort).
    public static void onBackClick(RateListActivity activity, View v) {
        // Same forwarding for the click handlers, under the names RateListClickListener uses.
        activity.invokeBackClick(v);
    }

    public static void onExportClick(RateListActivity activity, View v) {
        activity.invokeExportClick(v);
    }

    public static void onPrintClick(RateListActivity activity, View v) {
        activity.invokePrintClick(v);
    }

    public static void onSearchClick(RateListActivity activity, View v) {
        activity.invokeSearchClick(v);
    }

    public static void onClearSearchClick(RateListActivity activity, View v) {
        activity.invokeClearSearchClick(v);
    }

    public static void onSortClick(RateListActivity activity, View v) {
        activity.invokeSortClick(v);
    }

    // Static entry point of RateListAdCompletionListener: after the ad, the report is made.
    public static void makeReportPdf(RateListActivity activity) {
        // Routes through generatePDF, so isPrint and loadDataOnBG still choose between the
        // background path and the WebView path.
        activity.generatePDF();
    }
}
