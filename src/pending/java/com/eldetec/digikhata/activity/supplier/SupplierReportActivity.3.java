package com.eldetec.digikhata.activity.supplier;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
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
import com.eldetec.digikhata.adapter.SupplierReportAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class SupplierReportActivity extends ParentClass implements  WhatsappBottomSheet.BottomSheetListener {
    public ArrayList<CommonModel> arrayList;
    private static boolean searchEnabled;
    private SupplierReportAdapter adapter;
    private File pdfFile;
    private TextView tvSpinner;
    private RecyclerView recyclerView;
    private EditText etSearch;
    private ImageView ivClear;
    public String startDate = "";
    public String endDate = "";
    private boolean share = false;
    public boolean Minimize = true;

    private ArrayList<CommonModel> recyclerList;
    private boolean isSorted = false;
    private double progress;

    private ProgressDialog progressDialog;
    private boolean isPrint = false;
    private String reportFilter = "All";

    private String lastWeekFirstDate = "";
    private String lastWeekLastDate = "";
    private String thisMonthFirstDate = "";
    private String thisMonthLastDate = "";
    private String lastMonthFirstDate = "";
    private String lastMonthLastDate = "";

    private final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    private String monthText;


    private void findDateFilter() {
        // The checks run in order. A missing date means "All", and equal dates mean "Single Day"
        // even if they also match a named range. A pair that matches no named range falls through
        // to "Date Range". Dates are compared as exact strings.
        if (startDate.isEmpty() || endDate.isEmpty()) {
            reportFilter = "All";
            tvSpinner.setText(R.string.All);
        } else if (startDate.equals(endDate)) {
            reportFilter = "Single Day";
            tvSpinner.setText(R.string.single_day);
        } else {
            if (startDate.equals(lastWeekFirstDate) && endDate.equals(lastWeekLastDate)) {
                reportFilter = "Last Week";
                tvSpinner.setText(R.string.LastW);
            } else {
                if (startDate.equals(thisMonthFirstDate) && endDate.equals(thisMonthLastDate)) {
                    reportFilter = "This Month";
                    tvSpinner.setText(R.string.this_month);
                } else {
                    if (startDate.equals(lastMonthFirstDate) && endDate.equals(lastMonthLastDate)) {
                        reportFilter = "Last Month";
                        tvSpinner.setText(R.string.LastM);
                    } else {
                        reportFilter = "Date Range";
                        tvSpinner.setText(R.string.date_range);
                    }
                }
            }
        }
    }

    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else {
            doPrint();
        }
    }

    private void onPdfClick(View view) {
        if (arrayList != null && arrayList.size() > 0) {
            // A list exactly at the limit is allowed. The limit comes from the "pdfListSize"
            // preference and defaults to 1000.
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                if (!hasPermissions(this, PERMISSIONS)) {
                    // PDF and share ask for permission with different request codes, 200 and 202,
                    // so the two requests can be told apart.
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
                } else {
                    isPrint = false;
                    // The listener's second argument records which click started the ad: 0 for
                    // share, 1 for PDF, 2 for print.
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new SupplierReportAdListener(this, 1), checkAdsCriteria());
                }
            } else {
                Toast.makeText(this, ViewUtils.appendIntegerPreference("pdfListSize", 1000, new StringBuilder("Limit: Max "), " entries"), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onPrintClick(View view) {
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                isPrint = true;
                AdManagerPDF.loadAndShowAd(this, progressDialog, new SupplierReportAdListener(this, 2), checkAdsCriteria());
            } else {
                Toast.makeText(this, ViewUtils.appendIntegerPreference("pdfListSize", 1000, new StringBuilder("Limit: Max "), " entries"), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onShareClick(View view) {
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 202);
                } else {
                    isPrint = false;
                    // share is set only here and is not cleared by the PDF or print paths.
                    share = true;
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new SupplierReportAdListener(this, 0), checkAdsCriteria());
                }
            } else {
                Toast.makeText(this, ViewUtils.appendIntegerPreference("pdfListSize", 1000, new StringBuilder("Limit: Max "), " entries"), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadtopData() {
        findDateFilter();
        // This reverses arrayList itself, not a copy, so every later reader of arrayList (the PDF
        // and print builders included) sees the new order.
        Collections.reverse(arrayList);
        recyclerList.clear();
        recyclerList.addAll(arrayList);
        // recyclerList starts as a copy of the reversed list; when isSorted is set it is reversed
        // back, so the screen shows the order arrayList had before this call.
        if (isSorted) {
            Collections.reverse(recyclerList);
        }
        if (adapter == null) {
            adapter = new SupplierReportAdapter(SupplierReportActivity.this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        calculateBalances();
        // The adapter now holds fresh rows, so the search text is applied again; otherwise the
        // list would show unfiltered rows while the search box still has text in it.
        if (searchEnabled) {
            if (adapter != null) {
                Filter filter = adapter.getFilter();
                ViewUtils.applyFilterToText(etSearch, filter);
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }
  /**
   * These static wrappers let code outside the class call the private click handlers.
   */
  public static   void onShareButtonClick(SupplierReportActivity activity, View view) {
        activity.onShareClick(view);
    }
    public static  void  onGeneratePdfRequested (SupplierReportActivity activity) {
        activity.generatePDF();
    }
    public static  void onPdfButtonClick(SupplierReportActivity activity, View view) {
        activity.onPdfClick(view);
    }
  public static   void onPrintButtonClick(SupplierReportActivity activity, View view) {
        activity.onPrintClick(view);
    }

    private String s = "";

    private void pdfOnBackground() {
        progressDialog.show();
        // The HTML is built on the executor thread. The WebView must be created and used on the
        // main looper, so that part is posted back through the Handler.
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // reportDelay is changed only for lists with more than 500 entries. Smaller lists
                // keep whatever value it already has.
                if (arrayList.size() > 500) {
                    MyApplication.reportDelay = ViewUtils.scaleListSize(arrayList, 100, 1000);
                }

                // Any saved language value that contains "ur" selects the Urdu layout. s is a
                // field so the posted Runnable can read it.
                if (SharedPreferenceClass.getValue("language", "").contains("ur"))
                    s = urduPrint();
                else
                    s = finalPrint();


                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progress = 80.0;

                        final WebView webView;
                        webView = new WebView(getApplicationContext());

                        webView.setWebViewClient(new WebViewClient() {

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                // Returning false keeps any link navigation inside this WebView
                                // instead of handing it to another app.
                                return false;
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                // isPrint was set by the click handler before the ad ran. It
                                // decides here whether to send a print job or write a PDF file.
                                if (isPrint) {
                                    PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                                    String jobName = "Supplier_Ledger_Report_" + System.currentTimeMillis();
                                    PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

                                    if (printManager != null) {
                                        PrintAttributes.Builder builder = new PrintAttributes.Builder();
                                        builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                                        printManager.print(jobName, printAdapter, builder.build());
                                    } else {
                                        Toast.makeText(SupplierReportActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                                    }
                                    // In the print path the dialog is closed as soon as the job is
                                    // handed over. In the PDF path it stays open until the code
                                    // below finishes or throws.
                                    progressDialog.dismiss();
                                } else {
                                    try {
                                        // The receiver is registered before printing starts, so a
                                        // "PDF-STATUS" broadcast is not missed. Android 14
                                        // requires receivers registered at runtime to declare
                                        // whether they are exported, so API 34 and up go through
                                        // the helper.
                                        if(Build.VERSION.SDK_INT>=34){
                                            NotificationAndReceiverHelper.registerSupplierReportReceiver(SupplierReportActivity.this,PdfReceiver,new IntentFilter("PDF-STATUS"));
                                        } else {
                                            registerReceiver(PdfReceiver, new IntentFilter("PDF-STATUS"));
                                        }
                                        PrintAttributes printAttrs = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                                        String jobName = getString(R.string.app_name) + " Document";
                                        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
                                        if (!file.exists()) {
                                            file.mkdirs();
                                        }
                                        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                                        // The millisecond timestamp gives each report its own file
                                        // name, so earlier files are not overwritten.
                                        String fileName = "Supplier_Ledger_Report_" + String.valueOf(System.currentTimeMillis()) + ".pdf";

                                        PdfPrint pdfPrint = new PdfPrint(printAttrs, SupplierReportActivity.this);
                                        pdfPrint.print(printAdapter, file, fileName);
                                    } catch (Exception e) {
                                        if (progressDialog.isShowing()) {
                                            progressDialog.dismiss();
                                        }
                                        Toast.makeText(SupplierReportActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });

                        // The asset base URL lets relative references in the HTML load from the
                        // app's assets folder.
                        webView.loadDataWithBaseURL("file:///android_asset/", s, "text/HTML", "UTF-8", null);
                    }
                });
            }
        });

    }


    private void shareImageToWhatsapp(String packageName) {
        try {
            // The authority must match the FileProvider declared for the app. If pdfFile is null
            // or outside the provider's paths, the call throws, and the failure is only logged.
            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", pdfFile);
            Minimize = false;
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setPackage(packageName);
            whatsappIntent.setType("application/pdf");
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The grant flags let the target app open the content URI without storage permission.
            whatsappIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(whatsappIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
