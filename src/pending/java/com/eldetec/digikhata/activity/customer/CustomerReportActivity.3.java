package com.eldetec.digikhata.activity.customer;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PdfPrint;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.adapter.ClientReportAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class CustomerReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    public String startDate = "";
    public String endDate = "";
    private boolean share=false;
    public boolean Minimize=true;
    private boolean isSorted=false;
    private boolean isPrint=false;
    private ImageView ivClear;
    private EditText etSearch;
    private TextView tvSpinner;
    private RecyclerView recyclerView;
    private ClientReportAdapter adapter;
    private ArrayList<CommonModel> recyclerList;
    private static boolean searchEnabled=false;
    private String reportFilter= "All";
    private String lastWeekFirstDate="";
    private String lastWeekLastDate= "";
    private String thisMonthFirstDate= "";
    private String thisMonthLastDate= "";
    private String lastMonthFirstDate= "";
    private String lastMonthLastDate= "";
    private final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Dates are compared as exact strings. A custom range that matches a preset's boundaries is
     * labelled as that preset, and equal start and end dates become Single Day before any preset
     * is checked.
     */
    private void findDateFilter() {
        if (startDate.isEmpty() || endDate.isEmpty()){
            reportFilter = "All";
            tvSpinner.setText(R.string.All);
        } else {
            if (startDate.equals(endDate)) {
                reportFilter = "Single Day";
                tvSpinner.setText(R.string.single_day);
            } else {
                if (startDate.equals(lastWeekFirstDate) && endDate.equals(lastWeekLastDate)){
                    reportFilter = "Last Week";
                    tvSpinner.setText(R.string.LastW);
                } else if (startDate.equals(thisMonthFirstDate) && endDate.equals(thisMonthLastDate)){
                    reportFilter = "This Month";
                    tvSpinner.setText(R.string.this_month);
                } else if (startDate.equals(lastMonthFirstDate) && endDate.equals(lastMonthLastDate)){
                    reportFilter = "Last Month";
                    tvSpinner.setText(R.string.LastM);
                } else {
                    reportFilter = "Date Range";
                    tvSpinner.setText(R.string.date_range);
                }
            }
        }
    }

    private void generatePDF(){
        if (MyApplication.loadDataOnBG) pdfOnBackground();
        else doPrint();
    }
    private void onPdfClick(View v) {
        // Export is refused for an empty or null list. The size limit comes from preferences,
        // defaulting to 1000.
        if (arrayList!=null && arrayList.size()>0) {
            isPrint=false;
            int pdfSize = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
            if(arrayList.size()<=pdfSize){
                if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                    // Request code 200 marks the PDF flow and 202 marks the share flow, so the
                    // permission result can resume the right action.
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
                } else
                AdManagerPDF.loadAndShowAd(this, progressDialog, new CustomerReportAdListener(this,3), checkAdsCriteria());
            } else Toast.makeText(this,ViewUtils.buildPrefLimitText("pdfListSize",1000,new StringBuilder("Limit: Max ")," entries"),Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
    }
    private void onPrintClick(View v) {
        if (arrayList!=null && arrayList.size()>0) {
            int pdfSize = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
            if(arrayList.size()<=pdfSize) {
                // isPrint must be set before the ad runs, because onPageFinished reads it to
                // choose between printing and writing a PDF.
                isPrint=true;
                AdManagerPDF.loadAndShowAd(this, progressDialog, new CustomerReportAdListener(this,4), checkAdsCriteria());
            } else Toast.makeText(this,ViewUtils.buildPrefLimitText("pdfListSize",1000,new StringBuilder("Limit: Max ")," entries"),Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();

    }
    private void onShareClick(View v) {
        if (arrayList!=null && arrayList.size()>0) {
            int pdfSize = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
            if (arrayList.size()<=pdfSize){
                if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 202);
                } else {
                    isPrint=false;
                    share=true;
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new CustomerReportAdListener(this,2), checkAdsCriteria());
                }
            } else Toast.makeText(this,ViewUtils.buildPrefLimitText("pdfListSize",1000,new StringBuilder("Limit: Max ")," entries"),Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
    }

    private void loadtopData(){
        findDateFilter();

        // This reverses arrayList in place, so arrayList itself, which the PDF, print and share
        // checks read, keeps the flipped order after the call, and each call flips it again.
        Collections.reverse(arrayList);

        // The same recyclerList instance is refilled rather than replaced, because the adapter
        // holds that reference and notifyDataSetChanged only redraws what it already points to.
        recyclerList.clear();
        recyclerList.addAll(arrayList);
        if(isSorted) Collections.reverse(recyclerList);
        if (adapter == null) {
            adapter = new ClientReportAdapter(CustomerReportActivity.this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
        calculateBalances();
        // searchEnabled is static, so it is shared by every instance of this screen. The current
        // search text is reapplied after each reload so the list stays filtered.
        if(searchEnabled){
            if(adapter!=null){
                Filter filter =adapter.getFilter();
                ViewUtils.applyFilterToText(etSearch,filter);
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }
    /**
     * These static wrappers let other classes trigger the private handlers on a given instance.
     */
    public static void pdfButtonClick(CustomerReportActivity isView, View v){
        isView.onPdfClick(v);
    }

    public static void printButtonClick(CustomerReportActivity isView, View v){
        isView.onPrintClick(v);
    }

    public static void shareButtonClick(CustomerReportActivity isView, View v){
        isView.onShareClick(v);
    }
    public static void runGeneratePdf(CustomerReportActivity isView){
        isView.generatePDF();
    }
    private ProgressDialog progressDialog;
    private double progress;
    public ArrayList<CommonModel> arrayList;
    private String monthString;
    private void pdfOnBackground() {
        progressDialog.show();
        // The HTML is built off the main thread. The WebView is then created and loaded on the
        // main looper, because WebView must be used on the UI thread.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // The adaptive delay is set only for lists over 500 entries. Smaller lists keep
                // whatever reportDelay already holds.
                if(arrayList.size()>500)
                    /* Setting the Adaptive Delay for Background Worker */
                    MyApplication.reportDelay = ViewUtils.scaleListSize(arrayList,100,1000);
                // Any stored language value containing "ur" selects the Urdu layout.
                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    htmlContent = urduPrint();
                } else {
                    htmlContent = finalPrint();
                }
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress = 80;
                        WebView webView = new WebView(getApplicationContext());
                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return false;
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                // Rendering to a PDF or to the print dialog must wait until the
                                // page has finished loading, or the output may be blank or
                                // partial.
                                int SDK_INT = android.os.Build.VERSION.SDK_INT;
                                if (isPrint) {
                                    PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                                    String jobName = "Customer_Ledger_Report_" + System.currentTimeMillis();
                                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                                    if (printManager != null) {
                                        PrintAttributes.Builder builder = new PrintAttributes.Builder();
                                        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                                        printManager.print(jobName, printAdapter, builder.build());
                                    } else
                                        Toast.makeText(CustomerReportActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                                    progressDialog.dismiss();
                                } else {
                                    try {
                                        // From API 34, a receiver registered at runtime must
                                        // declare whether it is exported, so registration goes
                                        // through the helper there.
                                        if (SDK_INT >= 34)
                                            NotificationAndReceiverHelper.registerCustomerReportReceiver(CustomerReportActivity.this, PdfReceiver, new IntentFilter("PDF-STATUS"));
                                        else
                                            registerReceiver(PdfReceiver, new IntentFilter("PDF-STATUS"));
                                        String jobName = getString(R.string.app_name) + " Document";
                                        PrintAttributes attributes = new PrintAttributes.Builder()
                                                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                                .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                                                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                                        File dest = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
                                        if (!dest.exists()) dest.mkdirs();
                                        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                                        // The millisecond timestamp gives each export its own file
                                        // name, so earlier reports are not overwritten.
                                        String filename = "Customer_Ledger_Report_" + System.currentTimeMillis() + ".pdf";
                                        new PdfPrint(attributes, CustomerReportActivity.this).print(printAdapter, dest, filename);
                                    } catch (Exception e) {
                                        if (progressDialog.isShowing()) progressDialog.dismiss();
                                        Toast.makeText(CustomerReportActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });
                        // The asset base URL lets relative references in the HTML resolve against
                        // the app's assets folder.
                        webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/HTML", "UTF-8", null);
                    }
                });
            }
        });
    }
    private String htmlContent = "";

    private void shareImageToWhatsapp(String packageName) {
        try {
            // The authority must match the FileProvider declared in the manifest. A file outside
            // its configured paths makes getUriForFile throw, which the catch absorbs, and nothing
            // is sent.
            Uri photoURI = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", pdfFile);
            // This flag is cleared before leaving for the other app, presumably so the return is
            // not treated as a minimize.
            Minimize=false;
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(packageName);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, photoURI);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    private File pdfFile;


}
