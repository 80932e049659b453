package com.eldetec.digikhata.activity.customer;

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
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.adapter.ClientReportAdapter;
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
 * Ledger for the customer identified by sId, with start and end date filters. It exports the
 * ledger as an A4 page for printing or as a PDF for preview or sharing.
 */
public class CustomerReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    private RecyclerView recyclerView;
    private TextView tvBack, repogot, repogave, tvBalance, count;
    private TextView txDateStart, txDateEnd, tvSpinner;
    private LinearLayout linearNO, linearProgress, linearPrint, linearNoTransaction, rlBottom;
    private RelativeLayout rlSorting;
    private Spinner spinner;

    private String name = "", phone = "";
    public String startDate = "", endDate = "";

    private EditText etSearch, etHidden;
    private ImageButton ibPrint;
    private ImageView ivSortArrow, ivSearch, ivClear;

    public ArrayList<CommonModel> arrayList;
    private ArrayList<CommonModel> fullList, recyclerList;
    private ClientReportAdapter adapter;
    private ProgressDialog progressDialog;

    private String sId, d1, m1;
    private int mYear, mMonth, mDay;

    private boolean Lock = false, share = false, isSorted = false, isPrint = false;
    public boolean Minimize = true;
    private String reportFilter = "All", lastWeekFirstDate = "", lastWeekLastDate = "";
    private String thisMonthFirstDate = "", thisMonthLastDate = "", lastMonthFirstDate = "", lastMonthLastDate = "";
    private int trxCount = -1;

    private File pdfFile;
    private double progress;
    private static boolean searchEnabled;

    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSION_SHARE_CODE = 202;
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private String s = "";

    /**
     * Receives the result of a PDF export. On success it shares or previews the file; on failure
     * it shows the message sent with the broadcast.
     */
    public BroadcastReceiver PdfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Unregistered before anything else, so each registration handles exactly one PDF
            // result. Another export must register the receiver again.
            unregisterReceiver(PdfReceiver);
            String status = intent.getStringExtra("pdf_status");

            // A missing or empty status does nothing at all, and the progress dialog is left as it
            // is.
            if (status != null && !status.isEmpty()) {

                if (status.equals("success")) {
                    String dest_path = intent.getStringExtra("pdf_file_path");
                    String fileName = intent.getStringExtra("pdf_file_name");

                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    /**
                     *  Check if whatsapp installed then we show bottom sheet for
                     *  choose which app we want to share our pdf file.
                     *
                     *  If just a single app installed then we ignore open bottom
                     *  sheet and automatically share our selected pdf file.
                     * */
                    if (share) {
                        // Reset before sharing, so the next successful export previews instead of
                        // sharing unless share is set again.
                        share = false;
                        pdfFile = new File(dest_path, fileName);

                        boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
                        boolean isWhatsappBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
                        boolean isGBwhatsappInstalled = appInstalledOrNot("com.gbwhatsapp");

                        // The chooser sheet appears only when both the standard and the business
                        // app are present. Otherwise a single app is used, in the order standard,
                        // then GB, then business.
                        if (isWhatsappInstalled && isWhatsappBusinessInstalled) {
                            try {
                                WhatsappBottomSheet bottomSheet = new WhatsappBottomSheet();
                                bottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            if (isWhatsappInstalled) {
                                shareImageToWhatsapp("com.whatsapp");
                            } else if (isGBwhatsappInstalled) {
                                shareImageToWhatsapp("com.gbwhatsapp");
                            } else if (isWhatsappBusinessInstalled) {
                                shareImageToWhatsapp("com.whatsapp.w4b");
                            } else {
                                Toast.makeText(CustomerReportActivity.this, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
                            }

                        }

                    } else {
                        // This local shadows the pdfFile field, so the field keeps whatever a
                        // previous share stored.
                        File pdfFile = new File(dest_path, fileName);
                        previewPdf(getApplicationContext(), pdfFile);
                    }

                } else {

                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    String msg = intent.getStringExtra("msg");
                    Toast.makeText(CustomerReportActivity.this, msg, Toast.LENGTH_SHORT).show();

                }

            }
        }
    };

    /**
     * Loads all transactions of the customer in the background, keeping a running
     * balance after each one, then shows them on the UI thread.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(() -> {
            // The list is cleared and refilled on the executor thread, and is handed to LoadData
            // only on the UI thread.
            fullList.clear();
            Cursor cursor = MyApplication.DA.getCustomerReportDataBG(sId);
            // An empty cursor leaves fullList empty and trxCount at 0.
            if (cursor.getCount() > 0) {
                double total_after_each_transaction = 0.0;
                while (cursor.moveToNext()) {
                    CommonModel model = new CommonModel();

                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                    model.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                    model.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("subamount")));

                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    model.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));

                    model.setImage(cursor.getBlob(cursor.getColumnIndexOrThrow("image")));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));

                    // Read again as a number for the balance; the string copy above is what the
                    // model displays.
                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    double subAmount = ViewUtils.loadAmounts(cursor, "subamount", model, amount);
                    // Running balance in cursor order, so the query's ordering decides every row's
                    // figure. For example, amount 500 with subamount 0 gives 500, then amount 0
                    // with subamount 200 gives 300.
                    total_after_each_transaction = total_after_each_transaction + amount - subAmount;
                    model.setTotal_after_each_transaction(total_after_each_transaction);

                    // notes may carry a bill part after the "_bill_" marker
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    if (notes != null && !notes.isEmpty()) {
                        if (notes.contains("_bill_")) {
                            // A note that begins with the marker has no text part, so ViewUtils
                            // handles it with empty notes.
                            if (notes.startsWith("_bill_")) {
                                ViewUtils.setNotesAndBill(model, "", notes, "_bill_", "");
                            } else {
                                try {
                                    // split drops trailing empty strings. "paid_bill_42" gives
                                    // notes "paid" and bill "42". "paid_bill_" gives one part, so
                                    // notes become "paid" and bill "". With more than one marker
                                    // only the first two parts are kept.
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

                    // When amount is exactly 0 the subamount is shown instead. Locale.US grouping
                    // commas are then stripped, so 1234.5 formats as "1,234.5" and is stored as
                    // "1234.5". The default formatter keeps at most three decimals, so 1.23456
                    // becomes "1.235".
                    String showAmount = (amount == 0.0) ? NumberFormat.getNumberInstance(Locale.US).format(subAmount) : NumberFormat.getNumberInstance(Locale.US).format(amount);
                    model.setShowAmount(showAmount.replace(",", ""));

                    fullList.add(model);
                }
            }
            // trxCount changes only here, after the whole cursor has been read.
            trxCount = fullList.size();
            // LoadData runs before the progress view is hidden, so the spinner stays until the
            // list is shown.
            runOnUiThread(() -> {
                LoadData();
                linearProgress.setVisibility(View.GONE);
            });
        });
    }

    /**
     * Picks the filter start date, opening on the current start or on today when none is set or it
     * fails to parse.
     */
    private void chooseDateStart() {

        calenderLanguage();

        final Calendar c = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = sdf.parse(startDate);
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

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Zero-padded so the stored value stays in yyyy-MM-dd form, for example day 5
                // becomes "05".
                if (day < 10) {
                    d1 = String.valueOf(day);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(day);
                }

                // DatePicker months start at 0, so January arrives as 0 and is stored as "01".
                int actualMonth = month + 1;
                if (actualMonth < 10) {
                    m1 = String.valueOf(actualMonth);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(actualMonth);
                }

                startDate = year + "-" + m1 + "-" + d1;
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);

        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = sdf.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (d != null) {
                datePickerDialog.getDatePicker().setMaxDate(d.getTime());
            }
        }

        // The neutral button clears the start bound and reloads without it.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDate = "";
                txDateStart.setText(getString(R.string.start));
                loadDateWiseData();
            }
        });

        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();

    }

    /**
     * Picks the filter end date. The current start date, when set, is the earliest allowed day.
     */
    private void chooseEndDate() {
        calenderLanguage();

        final Calendar c = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = sdf.parse(endDate);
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

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (day < 10) {
                    d1 = String.valueOf(day);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(day);
                }

                int actualMonth = month + 1;
                if (actualMonth < 10) {
                    m1 = String.valueOf(actualMonth);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(actualMonth);
                }

                endDate = year + "-" + m1 + "-" + d1;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);


        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = sdf.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (d != null) {
                // The parsed start is at midnight local time, so the start day itself can still be
                // chosen.
                datePickerDialog.getDatePicker().setMinDate(d.getTime());
            }
        }

        // The neutral button clears the end bound and reloads without it.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                endDate = "";
                txDateEnd.setText(getString(R.string.end));
                loadDateWiseData();
            }
        });

        // The end date can never be later than today.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setMessage(getString(R.string.end));
        datePickerDialog.show();

    }

    /**
     * 1. Creates a print job from the given webView,
     * 2. When isPrint is set, the page is sent straight to the system print service,
     * 3. Otherwise it is exported as Customer_Ledger_Report_(current time).pdf in the documents folder,
     *    then shared or previewed.
     */
    private void createPrintJob(WebView webView) {

        try {
            if (isPrint) {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                // The time suffix gives each print job a distinct name.
                String jobName = "Customer_Ledger_Report_" + System.currentTimeMillis();

                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

                if (printManager != null) {
                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    printManager.print(jobName, printAdapter, builder.build());
                } else {
                    Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
                }

                // The dialog is closed as soon as the job is handed to the print service, even
                // when printManager was null.
                progressDialog.dismiss();

            } else {
                String jobName = getString(R.string.app_name) + " Document";

                PrintAttributes printAttributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

                // App-specific documents folder on external storage; mkdirs creates it on first
                // use.
                File docsFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

                if (!docsFolder.exists()) {
                    docsFolder.mkdirs();
                }

                pdfPrint printPdf = new pdfPrint(printAttributes, this);

                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                String fileName = "Customer_Ledger_Report_" + System.currentTimeMillis() + ".pdf";
                printPdf.printNew(printAdapter, docsFolder, fileName, getCacheDir().getPath());

                /**
                 *  If user click on share button then we need some extra step to
                 *  complete this process like after create pdf we open bottom
                 *  sheet dialog to choose which apps user wants to share pdf file.
                 */
                if (share) {
                    // Sharing runs 3000 ms after printNew is called, on the thread that created
                    // this Handler. The file path is rebuilt from the same folder and name passed
                    // to printNew.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            share = false;
                            // Kept in a field rather than a local so the path outlives this
                            // runnable.
                            pdfFile = new File(docsFolder.getAbsolutePath(), fileName);

                            boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
                            boolean isWhatsappBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
                            boolean isGBwhatsappInstalled = appInstalledOrNot("com.gbwhatsapp");

                            if (isWhatsappInstalled && isWhatsappBusinessInstalled) {
                                try {
                                    WhatsappBottomSheet bottomSheet = new WhatsappBottomSheet();
                                    bottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
                                } catch (IllegalStateException ex) {
                                    ex.printStackTrace();
                                }

                            } else {

                                if (isWhatsappInstalled) {
                                    shareImageToWhatsapp("com.whatsapp");
                                } else if (isGBwhatsappInstalled) {
                                    shareImageToWhatsapp("com.gbwhatsapp");
                                } else if (isWhatsappBusinessInstalled) {
                                    shareImageToWhatsapp("com.whatsapp.w4b");
                                } else {
                                    Toast.makeText(CustomerReportActivity.this, "Whatsapp not installed!", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }
                    }, 3000L);
                } else {
                    // Preview also waits 3000 ms, and any failure in it is only logged.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }

                                File pdfFile = new File(docsFolder.getAbsolutePath(), fileName);
                                previewPdf(getApplicationContext(), pdfFile);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }, 3000L);
                }

            }

        } catch (Exception e) {
            // Any exception in building the job closes the dialog and shows the exception message
            // as a toast.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Renders the report HTML off screen and builds the print or PDF job only once the page has
     * loaded.
     */
    private void doPrint() {
        progressDialog.show();
        WebView webView = new WebView(getApplicationContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The print adapter is made from the loaded page, so it reflects the finished
                // HTML.
                createPrintJob(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load any link itself.
                return false;
            }
        });
        // Any language value containing "ur" selects the Urdu layout.
        if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
            // The asset base URL lets the HTML refer to bundled asset files by relative path.
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }
}
