package com.eldetec.digikhata.activity.supplier;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ReportRowHelper;
import com.eldetec.digikhata.adapter.SupplierReportAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import com.eldetec.digikhata.utilis.pdfPrint;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Supplier ledger report: loads this supplier's entries with a running balance, lets the user pick
 * a start and end date, and turns the report into a print job or a PDF that is previewed or shared
 * to WhatsApp.
 */
public class SupplierReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    public ArrayList<CommonModel> arrayList;
    public boolean Minimize = true;
    private TextView repogot, repogave, tvBalance;
    private LinearLayout linearPrint, rlBottom, linearProgress, linearNO, linearNoTransaction;
    private String name = "", phone = "";
    private ImageButton ibPrint;
    private String sId;
    private ProgressDialog progressDialog;
    private File pdfFile;
    private TextView txDateStart, txDateEnd, tvBack, tvSpinner, count;
    public String startDate = "";
    public String endDate = "";
    private Spinner spinner;
    private String m1, d1;
    private int mDay, mMonth, mYear;

    private RecyclerView recyclerView;
    private ArrayList<CommonModel> fullList;
    private ArrayList<CommonModel> recyclerList;
    private SupplierReportAdapter adapter;

    private boolean Lock = false;
    private double progress;
    private boolean share = false;

    private RelativeLayout rlSorting;
    private ImageView ivSearch, ivClear, ivSortArrow;
    private EditText etSearch, etHidden;
    private static boolean searchEnabled;

    private boolean isSorted = false;
    private boolean isPrint = false;
    private String reportFilter = "All";
    private String lastWeekFirstDate = "";
    private String lastWeekLastDate = "";
    private String thisMonthFirstDate = "";
    private String thisMonthLastDate = "";
    private String lastMonthFirstDate = "";
    private String lastMonthLastDate = "";
    private int trxCount = -1;

    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSION_SHARE_CODE = 202;
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String s = "";

    public BroadcastReceiver PdfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // This receiver handles one broadcast only. It unregisters itself before reading
            // anything, so each later PDF needs a fresh registration. A missing or empty status is
            // dropped with the progress dialog left showing.
            unregisterReceiver(PdfReceiver);
            String status = intent.getStringExtra("pdf_status");
            if (status != null && !status.isEmpty()) {
                if (status.equals("success")) {
                    String PdfFilePath = intent.getStringExtra("pdf_file_path");
                    String PdfFileName = intent.getStringExtra("pdf_file_name");
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The flag is cleared before sharing so the next PDF goes to preview unless
                    // share is set again.
                    if (share) {
                        share = false;
                        // pdfFile is set before any share branch, so it already points at the new
                        // file whichever branch runs.
                        pdfFile = new File(PdfFilePath, PdfFileName);
                        boolean whatsapp = appInstalledOrNot("com.whatsapp");
                        boolean whatsappB = appInstalledOrNot("com.whatsapp.w4b");
                        boolean whatsappG = appInstalledOrNot("com.gbwhatsapp");

                        // With both standard and Business WhatsApp installed the user picks in the
                        // bottom sheet. Otherwise the order is standard, then com.gbwhatsapp, then
                        // Business. com.gbwhatsapp never opens the sheet, so standard plus
                        // com.gbwhatsapp goes straight to standard.
                        if (whatsapp && whatsappB) {
                            try {
                                WhatsappBottomSheet bottomSheet = new WhatsappBottomSheet();
                                bottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (whatsapp) {
                            String packageName = "com.whatsapp";
                            shareImageToWhatsapp(packageName);
                        } else if (whatsappG) {
                            String packageName = "com.gbwhatsapp";
                            shareImageToWhatsapp(packageName);
                        } else if (whatsappB) {
                            String packageName = "com.whatsapp.w4b";
                            shareImageToWhatsapp(packageName);
                        } else {
                            Toast.makeText(SupplierReportActivity.this, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        File pdf = new File(PdfFilePath, PdfFileName);
                        previewPdf(getApplicationContext(), pdf);
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    String message = intent.getStringExtra("msg");
                    Toast.makeText(SupplierReportActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Reads the supplier's rows on the shared executor and hands the finished list to LoadData on
     * the UI thread.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // This runs off the UI thread. The list is cleared and refilled here, and LoadData
                // is only called after that, through runOnUiThread below.
                fullList.clear();
                Cursor cursor = MyApplication.DA.getCustomerReportDataBG(sId);
                // An empty cursor leaves fullList empty and trxCount becomes 0. The initial -1
                // marks a count that has not been set yet.
                if (cursor.getCount() > 0) {
                    double total = 0.0;
                    while (cursor.moveToNext()) {
                        CommonModel model = new CommonModel();
                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                        String date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                        String totalAmount = cursor.getString(cursor.getColumnIndexOrThrow("amount"));
                        String totalSubamount = cursor.getString(cursor.getColumnIndexOrThrow("subamount"));
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        byte[] img = cursor.getBlob(cursor.getColumnIndexOrThrow("image"));
                        String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        model.setId(id);
                        model.setDate(date);
                        model.setAmount(totalAmount);
                        model.setSubamount(totalSubamount);
                        model.setName(name);
                        model.setPhone(phone);
                        model.setImage(img);
                        model.setLocal_path(local_path);

                        double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                        double subamount = ReportRowHelper.loadAmounts(cursor, "subamount", model, amount);
                        // The running balance follows cursor order. An amount of 500 followed by a
                        // row whose subamount is 200 gives 500 and then 300, so the query's row
                        // order decides every row's balance.
                        total = total + amount - subamount;
                        model.setTotal_after_each_transaction(total);

                        // notes may carry a bill number after the "_bill_" marker
                        String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                        if (notes != null && !notes.isEmpty()) {
                            if (notes.contains("_bill_")) {
                                if (notes.startsWith("_bill_")) {
                                    ReportRowHelper.setNotesAndBill(model, "", notes, "_bill_", "");
                                } else {
                                    try {
                                        // Text before the marker becomes the note, and the first
                                        // segment after it becomes the bill. "paid cash_bill_42"
                                        // gives note "paid cash" and bill "42". "abc_bill_" splits
                                        // into one part because split drops trailing empty
                                        // strings, so the else branch gives note "abc" and an
                                        // empty bill. Text after a second marker is not kept.
                                        String[] parts = notes.split("_bill_");
                                        if (parts.length > 1) {
                                            model.setNotes(parts[0]);
                                            model.setBill(parts[1]);
                                        } else {
                                            model.setNotes(notes.replace("_bill_", ""));
                                            model.setBill("");
                                        }
                                    } catch (Exception e) {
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

                        // When amount is zero the subamount is shown instead. The US format keeps
                        // at most three decimals, and the grouping commas are then stripped, so
                        // 1234.5678 becomes "1234.568".
                        String amountz = amount == 0 ? NumberFormat.getNumberInstance(Locale.US).format(subamount) : NumberFormat.getNumberInstance(Locale.US).format(amount);
                        model.setShowAmount(amountz.replace(",", ""));
                        fullList.add(model);
                    }
                }

                // This is set on the background thread before the UI callback is posted, so the
                // count is final when LoadData runs.
                trxCount = fullList.size();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadData();
                        linearProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    //for start date
    private void chooseDateStart() {
        calenderLanguage();

        final Calendar mCurrentDate = Calendar.getInstance();
        // The picker opens on the current start date. An empty or unparsable value falls back to
        // today.
        if (startDate != null && !startDate.isEmpty()) {
            Date d = null;
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                d = dateformat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                mCurrentDate.setTime(d);
            }
        }
        mYear = mCurrentDate.get(Calendar.YEAR);
        mMonth = mCurrentDate.get(Calendar.MONTH);
        mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(SupplierReportActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                if (day < 10) {
                    d1 = String.valueOf(day);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(day);
                }
                // DatePicker months are zero-based. Adding 1 and zero-padding day and month keep
                // the "yyyy-MM-dd" shape that every date here is parsed with, e.g. 5 March 2024
                // becomes "2024-03-05".
                month = month + 1;
                if (month < 10) {
                    m1 = String.valueOf(month);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(month);
                }
                startDate = year + "-" + m1 + "-" + d1;
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        datePicker.getDatePicker().setMinDate(1167591600000L);
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        // The start date can never be after the chosen end date. With no end date it is capped at
        // today.
        if (endDate != null && !endDate.isEmpty()) {
            Date date = null;
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = dateformat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                datePicker.getDatePicker().setMaxDate(date.getTime());
            }
        }
        // Remove clears only the start bound and reloads, which leaves the range open on that
        // side.
        datePicker.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                startDate = "";
                txDateStart.setText(getString(R.string.start));

                loadDateWiseData();
            }
        });
        datePicker.setMessage(getString(R.string.start));
        datePicker.show();
    }

    //for end date
    private void chooseEndDate() {
        calenderLanguage();

        final Calendar mCurrentDate = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            Date d = null;
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                d = dateformat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d != null) {
                mCurrentDate.setTime(d);
            }
        }
        mYear = mCurrentDate.get(Calendar.YEAR);
        mMonth = mCurrentDate.get(Calendar.MONTH);
        mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePicker = new DatePickerDialog(SupplierReportActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datepicker, int year, int month, int day) {
                if (day < 10) {
                    d1 = String.valueOf(day);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(day);
                }
                month = month + 1;
                if (month < 10) {
                    m1 = String.valueOf(month);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(month);
                }
                endDate = year + "-" + m1 + "-" + d1;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        datePicker.getDatePicker().setMinDate(1167591600000L);
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        // The end date can never be before the chosen start date. It is still capped at today.
        if (startDate != null && !startDate.isEmpty()) {
            Date date = null;
            SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = dateformat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                datePicker.getDatePicker().setMinDate(date.getTime());
            }
        }
        datePicker.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                endDate = "";
                txDateEnd.setText(getString(R.string.end));

                loadDateWiseData();
            }
        });
        datePicker.setMessage(getString(R.string.end));
        datePicker.show();
    }


    /**
     * With isPrint the WebView goes to the system print service. Otherwise it is written as a PDF
     * into the app's documents folder and then previewed or shared, depending on share.
     */
    private void createPrintJob(WebView webView_content) {
        try {
            if (isPrint) {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                // The timestamp keeps each job name distinct.
                String jobName = "Supplier_Ledger_Report_" + System.currentTimeMillis();
                PrintDocumentAdapter printAdapter = webView_content.createPrintDocumentAdapter(jobName);
                if (printManager != null) {
                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    printManager.print(jobName, printAdapter, builder.build());
                } else {
                    Toast.makeText(SupplierReportActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
                // The dialog is closed once the job is handed to the print service, whose own UI
                // takes over.
                progressDialog.dismiss();
            } else {

                final String jobName = getString(R.string.app_name) + " Document";
                // A4 at 600 dpi with no minimum margins.
                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build();

                // This is app-specific external storage, so writing here needs no storage
                // permission on current Android versions.
                final File docsFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

                if (!docsFolder.exists()) {
                    docsFolder.mkdirs();
                }
                pdfPrint printPdfAdapter = new pdfPrint(attributes, SupplierReportActivity.this);
                PrintDocumentAdapter printAdapter = webView_content.createPrintDocumentAdapter(jobName);
                // The timestamped name makes each export a new file rather than overwriting the
                // previous one.
                final String fileName = "Supplier_Ledger_Report_" + String.valueOf(System.currentTimeMillis()) + ".pdf";

                printPdfAdapter.printNew(printAdapter, docsFolder, fileName, getCacheDir().getPath());

                if (share) {
                    // Share and preview both run a fixed 3000 ms after printNew returns, and that
                    // delay is the only wait for the file in this method. The Handler posts to the
                    // calling thread, which is the UI thread when this comes from onPageFinished.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            share = false;
                            pdfFile = new File(docsFolder.getAbsolutePath(), fileName);
                            boolean whatsapp = appInstalledOrNot("com.whatsapp");
                            boolean whatsappB = appInstalledOrNot("com.whatsapp.w4b");
                            boolean whatsappG = appInstalledOrNot("com.gbwhatsapp");

                            if (whatsapp && whatsappB) {
                                try {
                                    WhatsappBottomSheet bottomSheet = new WhatsappBottomSheet();
                                    bottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
                                } catch (IllegalStateException e) {
                                    e.printStackTrace();
                                }
                            } else if (whatsapp) {
                                shareImageToWhatsapp("com.whatsapp");
                            } else if (whatsappG) {
                                shareImageToWhatsapp("com.gbwhatsapp");
                            } else if (whatsappB) {
                                shareImageToWhatsapp("com.whatsapp.w4b");
                            } else {
                                Toast.makeText(SupplierReportActivity.this, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, 3000);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                File pdf = new File(docsFolder.getAbsolutePath(), fileName);
                                previewPdf(getApplicationContext(), pdf);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 3000);
                }
            }

        } catch (Exception e) {
            // A failure in either path closes the dialog and shows the exception message.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    private void doPrint() {
        // Shown before loading starts. createPrintJob or its delayed callbacks close it, not this
        // method.
        progressDialog.show();
        //with html content view
        WebView webView_content = new WebView(getApplicationContext());
        // The print job starts only from onPageFinished, because the print adapter needs the
        // rendered HTML.
        webView_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps any navigation inside this off-screen WebView.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createPrintJob(view);
            }
        });

        // Any stored language value containing "ur" selects the Urdu layout. The asset base URL
        // lets the HTML load files from the app's assets.
        if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
            webView_content.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        } else {

            webView_content.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }




}
