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
import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.print.PdfPrint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Filter;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.adapter.SpinnerAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Objects;

/**
 * Implements WhatsappBottomSheet.BottomSheetListener so that the chooser sheet can report the
 * picked share target through onWhatsappClicked or onWhatsapp4bClicked. The sheet is shown when
 * two share targets are installed.
 */
public class SupplierReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    /**
     * Holds the rows currently in view, and these are also the rows printed in the statement. It
     * is rebuilt from fullList in fullList order and then reversed in place by loadtopData, so
     * between loads the last fullList entry in range comes first. The HTML builders reverse a copy
     * to get back to fullList order.
     */
    public ArrayList<CommonModel> arrayList;
    /**
     * Read by onResume. When the lock flag is set and this is true, the lock screen opens.
     * shareImageToWhatsapp clears it, so returning from a share target skips the lock once, and
     * onResume then sets it back to true.
     */
    public boolean Minimize = true;
    private TextView repogot, repogave, tvBalance;
    private LinearLayout linearPrint, rlBottom, linearProgress, linearNO, linearNoTransaction;
    /**
     * The supplier's display name and phone, read from the intent in onCreate and written into the
     * screen title and the statement headings. A null or empty phone prints an empty paragraph
     * instead of a phone line.
     */
    private String name = "", phone = "";
    private ImageButton ibPrint;
    /**
     * The supplier key taken from the "cId" extra. It selects the rows and the total balance
     * loaded for this screen.
     */
    private String sId;
    private ProgressDialog progressDialog;
    /**
     * The file for the next share. It is set from the finished PDF's folder and name just before
     * the chooser sheet or shareImageToWhatsapp runs, and shareImageToWhatsapp turns it into a
     * content URI.
     */
    private File pdfFile;
    private TextView txDateStart, txDateEnd, tvBack, tvSpinner, count;
    /**
     * Filter bounds as "yyyy-MM-dd" text, or empty. A filter applies only when both are non-empty.
     * If either one is empty, loadDateWiseData shows every row and findDateFilter reports "All".
     */
    public String startDate = "";
    public String endDate = "";
    private Spinner spinner;
    /**
     * Zero-padded month and day text built by the date picker callbacks, so that stored dates keep
     * the fixed "yyyy-MM-dd" width. For example, day 5 becomes "05".
     */
    private String m1, d1;
    /**
     * Initial year, month and day passed to the next DatePickerDialog. The month is zero-based, as
     * the picker expects.
     */
    private int mDay, mMonth, mYear;

    private RecyclerView recyclerView;
    /**
     * Every loaded transaction for the supplier in cursor order, each carrying its running total.
     * It is the source for arrayList and for the opening and all-time balances in the statements.
     */
    private ArrayList<CommonModel> fullList;
    /**
     * The list object handed to SupplierReportAdapter. It is refilled in place rather than
     * replaced, so the adapter keeps the same reference and notifyDataSetChanged is enough to
     * refresh it.
     */
    private ArrayList<CommonModel> recyclerList;
    private SupplierReportAdapter adapter;

    /**
     * Set by onTrimMemory when the UI is hidden and a passcode or fingerprint lock is enabled.
     * onResume consumes it to decide whether to open the lock screen.
     */
    private boolean Lock = false;
    private double progress;
    /**
     * True while a share is pending, so that the PDF completion paths send the file instead of
     * previewing it. Both completion paths reset it to false before sharing.
     */
    private boolean share = false;

    private RelativeLayout rlSorting;
    private ImageView ivSearch, ivClear, ivSortArrow;
    private EditText etSearch, etHidden;
    /**
     * Static, so it outlives a single activity instance, and onDestroy clears it. While it is
     * true, loadtopData reapplies the search text to the adapter after every reload.
     */
    private static boolean searchEnabled;

    /**
     * Records whether the user flipped the list with the sort control. loadtopData reverses
     * recyclerList again when this is true, so the chosen direction survives reloads.
     */
    private boolean isSorted = false;
    /**
     * Chooses between sending the rendered page to the system print service (true) and writing a
     * PDF file (false). The print, PDF and share click handlers set it before the ad step.
     */
    private boolean isPrint = false;
    /**
     * Name of the active filter, passed to ReportsFiltersBottomSheet so it can open on the current
     * choice. findDateFilter keeps it in step with startDate and endDate.
     */
    private String reportFilter = "All";
    /**
     * Range bounds computed once in onCreate. findDateFilter compares the current start and end
     * text against them to name the filter. Both sides use "yyyy-MM-dd", so equal text means the
     * same day.
     */
    private String lastWeekFirstDate = "";
    private String lastWeekLastDate = "";
    private String thisMonthFirstDate = "";
    private String thisMonthLastDate = "";
    private String lastMonthFirstDate = "";
    private String lastMonthLastDate = "";
    /**
     * Starts at -1 so the "no transactions" panel appears only once this is set to exactly 0. A
     * merely empty filter result does not show it.
     *
     * -1 means the synchronous load in onResume has not run yet. After that load it holds the
     * number of rows fetched.
     */
    private int trxCount = -1;

    /**
     * onRequestPermissionsResult tells the PDF request (200) from the share request (202) by these
     * values.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSION_SHARE_CODE = 202;
    /**
     * The storage write permission that hasPermissions checks before the PDF and share paths. The
     * print path does not ask for it.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Holds the statement HTML built on the executor thread in pdfOnBackground. The main-thread
     * task posted afterwards loads it into the WebView.
     */
    private String s = "";

    /**
     * Receives the result of a background PDF job. pdfOnBackground registers it just before the
     * PDF is written, and it unregisters itself on the first broadcast, so one registration serves
     * one job.
     */
    public BroadcastReceiver PdfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Because the receiver unregisters here, before the extras are read, a later PDF job
            // has to register it again. pdfOnBackground does that on every run, since
            // unregistering a receiver that is not registered throws.
            unregisterReceiver(PdfReceiver);
            String status = intent.getStringExtra("pdf_status");
            // Any broadcast unregisters the receiver. A status of "success" then leads to share or
            // preview, any other non-empty status to the message toast, and a missing or empty
            // status to nothing further.
            if (status != null && !status.isEmpty()) {
                if (status.equals("success")) {
                    String PdfFilePath = intent.getStringExtra("pdf_file_path");
                    String PdfFileName = intent.getStringExtra("pdf_file_name");
                    try {
                        // The dismissal is wrapped so that an exception from the dialog does not
                        // stop the share or preview below.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (share) {
                        share = false;
                        // pdfFile must be set before either share route runs, because both the
                        // chooser sheet callbacks and shareImageToWhatsapp read it.
                        pdfFile = new File(PdfFilePath, PdfFileName);
                        boolean whatsapp = appInstalledOrNot("com.whatsapp");
                        boolean whatsappB = appInstalledOrNot("com.whatsapp.w4b");
                        boolean whatsappG = appInstalledOrNot("com.gbwhatsapp");

                        // When both the standard and business packages are installed, the user
                        // picks one through the bottom sheet. Otherwise the first installed
                        // package in the order tested below is used, and if none is installed a
                        // toast is shown.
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
                        // When share is false, the PDF button started the job, so the written file
                        // is opened for preview instead.
                        File pdf = new File(PdfFilePath, PdfFileName);
                        previewPdf(getApplicationContext(), pdf);
                    }
                } else {
                    // On failure the progress dialog is dismissed first, so the screen is usable
                    // again, and then the job's "msg" extra is shown as it is.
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
     * Loads the supplier's rows off the UI thread when background loading is on. The progress
     * panel is shown here and hidden in the UI-thread step, after LoadData has refreshed the
     * screen.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // This runs off the UI thread. The rows are collected into a new list here, and it
                // replaces fullList on the UI thread through runOnUiThread below.
                final ArrayList<CommonModel> loaded = new ArrayList<>();
                // The cursor returned for sId is read once, row by row. Each value is found by
                // column name with getColumnIndexOrThrow, so column order does not matter, but a
                // missing column throws.
                Cursor cursor = MyApplication.DA.getCustomerReportDataBG(sId);
                if (cursor.getCount() > 0) {
                    // The running balance across the loop. It starts at zero, so the first row's
                    // total is just its own amount minus its subamount.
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

                        // The amount is read again as a double for the arithmetic, and
                        // ReportRowHelper.loadAmounts returns the subamount used in the total.
                        // Example: rows of (amount 0, subamount 500) then (200, 0) store totals of
                        // -500 and then -300.
                        double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                        double subamount = ReportRowHelper.loadAmounts(cursor, "subamount", model, amount);
                        total = total + amount - subamount;
                        model.setTotal_after_each_transaction(total);

                        // notes may carry a bill number after the "_bill_" marker
                        String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                        // The notes text may carry a bill number after the "_bill_" marker. The
                        // three cases below fill notes and bill separately so the statements can
                        // print them on different lines.
                        if (notes != null && !notes.isEmpty()) {
                            if (notes.contains("_bill_")) {
                                if (notes.startsWith("_bill_")) {
                                    ReportRowHelper.setNotesAndBill(model, "", notes, "_bill_", "");
                                } else {
                                    try {
                                        // String.split drops trailing empty parts, so "rice_bill_"
                                        // yields one part and takes the else branch, giving notes
                                        // "rice" and an empty bill. "rice_bill_42" gives notes
                                        // "rice" and bill "42". With two markers, only the text
                                        // between them becomes the bill.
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

                        // showAmount takes the subamount when the amount is zero, and the amount
                        // otherwise. The US number format adds grouping commas and rounds to at
                        // most three decimals, and the commas are then stripped, so 1500 becomes
                        // "1,500" and then "1500".
                        String amountz = amount == 0 ? NumberFormat.getNumberInstance(Locale.US).format(subamount) : NumberFormat.getNumberInstance(Locale.US).format(amount);
                        model.setShowAmount(amountz.replace(",", ""));
                        loaded.add(model);
                    }
                }
                cursor.close();

                // fullList and trxCount are swapped in together on the UI thread, so the adapter
                // and views never see a half-built list. Replacing the reference, instead of
                // clearing the old list, keeps the old rows intact until this point.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The new list and its count are set together on the UI thread, so the
                        // count is final when LoadData runs.
                        fullList = loaded;
                        trxCount = fullList.size();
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

        // The picker opens on the current start date when it parses, and on today otherwise. A
        // parse failure is only logged and leaves today in place.
        final Calendar mCurrentDate = Calendar.getInstance();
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
                // DatePicker reports the month zero-based, so one is added. Day and month are
                // padded to two digits so that startDate keeps the "yyyy-MM-dd" layout; for
                // example, month index 2 and day 5 end the string with "-03-05".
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
                startDate = year + "-" + m1 + "-" + d1;
                // The label shows the "dd MMM yy" form, while startDate keeps "yyyy-MM-dd" for
                // parsing and comparison.
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

                // Reloading rebuilds arrayList. It filters only when endDate is also set;
                // otherwise every row is shown.
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        // A fixed earliest selectable instant. The latest selectable day is today, unless an end
        // date is set, in which case the end date becomes the latest so the start cannot pass it.
        datePicker.getDatePicker().setMinDate(1167591600000L);
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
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
        // The neutral button clears the start bound. With it empty, the next reload shows every
        // row whatever endDate holds.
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

        // Mirrors chooseDateStart: the picker opens on the current end date when it parses, and on
        // today otherwise.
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
                // Stored in the same padded "yyyy-MM-dd" form as startDate, so the two bounds can
                // be compared as text and parsed with the same format.
                endDate = year + "-" + m1 + "-" + d1;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        // The end cannot be later than today, and when a start date is set it cannot be earlier
        // than that start.
        datePicker.getDatePicker().setMinDate(1167591600000L);
        datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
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
                // Clearing the end bound turns filtering off on the next reload, even if startDate
                // is still set.
                endDate = "";
                txDateEnd.setText(getString(R.string.end));

                loadDateWiseData();
            }
        });
        datePicker.setMessage(getString(R.string.end));
        datePicker.show();
    }


    /**
     * Finishes a job that doPrint started once the WebView has rendered. With isPrint set, the
     * page goes to the system print service as an A4 job. Otherwise it is written as a PDF into
     * the app's external Documents folder and, after a fixed wait, shared or previewed.
     */
    private void createPrintJob(WebView webView_content) {
        try {
            if (isPrint) {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                String jobName = "Supplier_Ledger_Report_" + System.currentTimeMillis();
                PrintDocumentAdapter printAdapter = webView_content.createPrintDocumentAdapter(jobName);
                // getSystemService can return null. In that case only a toast appears, and the
                // progress dialog is still dismissed below.
                if (printManager != null) {
                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    printManager.print(jobName, printAdapter, builder.build());
                } else {
                    Toast.makeText(SupplierReportActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            } else {

                // PDF output is set to A4 at 600 by 600 dpi with no minimum margins. The job name
                // comes from the app name string.
                final String jobName = getString(R.string.app_name) + " Document";
                PrintAttributes attributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                        .build();

                // The folder is in app-specific external storage. mkdirs creates it on first use,
                // and its return value is not checked.
                final File docsFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

                if (!docsFolder.exists()) {
                    docsFolder.mkdirs();
                }
                pdfPrint printPdfAdapter = new pdfPrint(attributes, SupplierReportActivity.this);
                PrintDocumentAdapter printAdapter = webView_content.createPrintDocumentAdapter(jobName);
                // The file name includes the current time in milliseconds, so successive reports
                // get distinct names.
                final String fileName = "Supplier_Ledger_Report_" + String.valueOf(System.currentTimeMillis()) + ".pdf";

                // printNew receives the print adapter, the target folder, the file name and the
                // cache path. This method does not wait for it to finish, so the follow-up step
                // below runs on a timer instead of a completion callback.
                printPdfAdapter.printNew(printAdapter, docsFolder, fileName, getCacheDir().getPath());

                // Share and preview both run 3000 ms later on the main thread. That delay is what
                // separates writing the file from opening it.
                if (share) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            share = false;
                            // pdfFile is rebuilt from the same folder and name passed to printNew,
                            // so the share refers to the file this job wrote.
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
                    // Preview path. Failures while opening the file are only logged, so the
                    // activity stays open.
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
            // Any exception while setting up the job dismisses the dialog and shows the exception
            // message as a long toast.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Foreground rendering path. It shows the progress dialog, builds the statement HTML on the
     * calling thread and loads it into an off-screen WebView. The print or PDF step starts from
     * onPageFinished, so it runs only after the page has loaded.
     */
    private void doPrint() {
        progressDialog.show();
        //with html content view
        WebView webView_content = new WebView(getApplicationContext());
        // This WebView is never added to a layout; it exists only to lay out the HTML for the
        // print adapter.
        webView_content.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps any navigation inside this WebView instead of handing it
                // to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createPrintJob(view);
            }
        });

        // A stored language code that contains "ur" selects the Urdu statement. Any other value,
        // including the empty default, gets the English one.
        if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
            // The asset base URL makes the relative font URL 'fonts/roboto.ttf' in the statement's
            // CSS resolve from the app's assets.
            webView_content.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        } else {

            webView_content.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }


    // Supplier report screen: shows the supplier's transactions and builds the printable HTML statement.
    // Builds the HTML statement for the PDF; the bold layout uses the roboto font and adds an entry number column.
    private String finalPrint() {
        // Works on a reversed copy so that arrayList keeps its display order. After the reversal,
        // fullData runs in fullList order, so index 0 is the first shown entry and the last index
        // the latest. arrayList must not be empty, because get(0) is used below; the click
        // handlers check this before starting.
        ArrayList<CommonModel> fullData = new ArrayList<>(arrayList);
        Collections.reverse(fullData);
        String lastDate = "", startDateString = "";

        // With a full range, the heading shows the chosen start and end. Otherwise it runs from
        // the first shown entry's date to now. Row dates are parsed with a time part, while range
        // bounds are parsed without one.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            lastDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            startDateString = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            lastDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            startDateString = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate());
        }
        SharedPreferenceClass.getValue("username", "");
        // Report timestamp in 12-hour form with an AM/PM marker. It is fixed to the US locale, so
        // the digits and markers do not change with the device language.
        final String reportTime = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());


        String userMobile = SharedPreferenceClass.getValue("phone", "");
        String ownerPh = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (ownerPh != null && !ownerPh.isEmpty()) {
            userMobile = ownerPh;
        }
        userMobile = userMobile.replaceAll("[^0-9]", "");
        if (userMobile.startsWith("92")) {
            userMobile = userMobile.replaceFirst("92", "0");
        }
        // pdfBold selects the layout that puts the roboto face on each styled element and adds an
        // entry-number column. The else branch has no entry numbers and uses a lighter style.
        if (MyApplication.pdfBold) {
            String print = "<head>    <style>@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}        body {            margin: 0px;        }                .footer {            position: fixed;            bottom: 0;            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }                        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 80px;            width: 100%;        }        .app-link {            text-decoration: none;            color: white;        }        .transaction-table td {            padding: 10px;            border: 1px solid darkgray;        }        .transaction-table th {            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table {            border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray;        }        .install-btn {            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }        .font-10 {            font-size: 10px;        }        .amount-td {            padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;        }        .color-green {            background: #E5FFF2  !important;        }        .color-red {            background: #FFEDED  !important;        }        .text-center {            text-align: center;        }        .border-bottom {            border-bottom: 1px solid darkgray;        }        .grand-total {            margin-top: 10px;        }        .total-balance-box {            width: 100%;            margin-bottom: 15px;            border: 1px solid darkgray;        }        .total-balance-box table {            width: 100%;            line-height: 1.4;            font-size: 12px;            font-weight: 500;            padding-top: 20px;            padding-bottom: 20px;            padding-left: 10px;            padding-right: 10px;            text-align: center;        }        .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color{            color: #9494b8;        }        .black-color{            color: #000000;        }        .empty-table {            width: 0px !important;            padding: 0px !important;            margin-top: 7px !important;        }        .td-line {            height: 100px;            border-right: 1px solid darkgray;            padding: 0px;        }        .text-left {            text-align: left !important;        }        .gray-color {            color: gray !important;        }        .border-left-zero {            border-left: 0px !important;        }        .border-right-zero {            border-right: 0px !important;        }        .padding-left-ten {            padding-left: 10px !important;        }                .padding-right-zero{            padding-right: 0px !important;        }                .padding-left-zero{            padding-left: 0px !important;        }                .balance-amount{            font-size: 13px !important;            font-weight: 700;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: roboto;'>" + name + " Statement</h2>";

            // Phone line stays empty when no phone is known
            if (phone == null || phone.isEmpty()) {
                print += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: roboto; font-weight:600 !important;'></p>";
            } else {
                // Every "+92" in the phone text is replaced with "0", and any remaining "+" signs
                // are then removed. For example, "+92" followed by ten digits prints as "0"
                // followed by the same ten digits.
                print += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: roboto; font-weight:600 !important;'>Phone Number: " + phone.replace("+92", "0").replace("+", "") + "</p>";
            }

            // The range line reuses startDateString and lastDate computed above, so the heading
            // and the summary box agree.
            print += "                <p class='gray-color' style='margin-top: 5px; font-family: roboto; font-weight:600 !important;'>(" + startDateString + " - " + lastDate + ")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Opening Balance</td>                                </tr>";

            // Finds where the first printed entry sits in fullList by matching both its running
            // total and its date; the first match wins. If nothing matches, indexAt stays 0 and
            // the opening balance below is zero.
            int indexAt = 0;
            for (int i = 0; i < fullList.size(); i++) {
                if (fullData.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                        && fullData.get(0).getDate().equals(fullList.get(i).getDate())) {
                    indexAt = i;
                    break;
                }
            }

            // The opening balance is the running total just before the first printed entry.
            // Example: fullList totals of -500, -300 and 100 with only the third row in range give
            // indexAt 2 and an opening of -300, printed green as "will get" with the absolute
            // value.
            double opening = 0;
            if (indexAt > 0) {
                opening = fullList.get(indexAt - 1).getTotal_after_each_transaction();
            }
            // A positive balance prints red with "will give", a negative one green with "will get"
            // and its absolute value, and an exact zero prints the currency symbol with 0 and
            // "settled".
            if (opening > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.formatLocalNumber(Locale.US, opening, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            } else if (opening < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.appendAbsFormatted(opening, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            }

            // Total Purchase and Total Payment are copied from the on-screen labels that
            // calculateBalances filled, so the statement shows the same sums as the screen.
            // repogot holds the subamount sum and repogave the amount sum.
            print += "                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left' style='padding-bottom: 42px; padding-top: 0px'>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Total Purchase</td>                                </tr>                                <tr>                                    <td class='black-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + this.repogot.getText().toString() +
                    "</td>                                </tr>                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-left'>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Total Payment</td>                                </tr>                                <tr>                                    <td class='black-color balance-amount font-12' style='font-family: roboto; font-weight:600 !important;'>" + this.repogave.getText().toString() +
                    "</td>                                </tr>                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>                                </tr>";

            // The net balance is the running total of the last printed entry, that is, the balance
            // at the end of the range rather than at the end of all entries.
            double closing_amt = fullData.get(fullData.size() - 1).getTotal_after_each_transaction();

            if (closing_amt > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.formatLocalNumber(Locale.US, closing_amt, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            } else if (closing_amt < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.appendAbsFormatted(closing_amt, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            }

            print += "                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Running Balance</td>                                </tr>";

            // The running balance is the running total of the last entry in fullList, so it
            // ignores the date filter. It stays 0 when fullList is empty.
            double runningBalance = 0;
            if (fullList.size() > 0) {
                runningBalance = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();
            }

            if (runningBalance > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.formatLocalNumber(Locale.US, runningBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            } else if (runningBalance < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + ViewUtils.appendAbsFormatted(runningBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            }

            // The first table row is dated with the range start when a full range is set, and with
            // the first printed entry's date otherwise.
            String startDateTable = "";
            if (!startDate.isEmpty() && !endDate.isEmpty()) {
                startDateTable = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
            } else {
                startDateTable = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate());
            }

            // The entry count is fullData.size(), the number of rows in range. The label in
            // brackets is the filter name that findDateFilter put in tvSpinner.
            print += "                            </table>                        </td>                    </tr>                </table>            </div>            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: " + fullData.size() + " (" + tvSpinner.getText().toString().trim() +
                    ")</p>            <table class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important; font-size: 14px;'>#</th>                    <th style='width: 15%; text-align: left; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Date</th>                    <th style='width: 25%; text-align: left; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Details</th>                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Purchase</th>                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Payment</th>                    <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Balance</th>                </tr>                </thead>                <tbody class=''>                                <tr class='text-center border-bottom'>                    <td class='amount-td text-left  border-right-zero padding-left-ten padding-right-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>" + startDateTable +
                    "</td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>";

            // The opening row ends with "dr" for a positive opening and "cr" for a negative one,
            // matching the balance column of the later rows.
            if (opening > 0) {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + ViewUtils.formatLocalNumber(Locale.US, opening, new StringBuilder().append(MyApplication.currencySymbol)) + " dr)</td>                </tr>";
            } else if (opening < 0) {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + ViewUtils.appendAbsFormatted(opening, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr)</td>                </tr>";
            } else {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + MyApplication.currencySymbol + "0" + ")</td>                </tr>";
            }

            // One table row is written per printed entry, in fullList order. Each date is
            // reformatted from "yyyy-MM-dd HH:mm:ss" to "dd MMM yy".
            for (int i = 0; i < fullData.size(); i++) {
                ArrayList<CommonModel> datalistt = fullData;
                String Date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", datalistt.get(i).getDate());
                String amount = datalistt.get(i).getAmount();
                String subamount = datalistt.get(i).getSubamount();
                String notes = datalistt.get(i).getNotes();
                String bill_no = datalistt.get(i).getBill();
                // Entry numbers count from 1 in print order, so they start again from 1 for every
                // filter.
                String entryNo = String.valueOf(i + 1);

                // A bill number gets a line break before it only when notes text comes first, so a
                // row with no notes starts directly with "Bill No.".
                if (bill_no != null && !bill_no.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill_no = "<br>Bill No. " + bill_no;
                    } else {
                        bill_no = "Bill No. " + bill_no;
                    }
                }
                print += "                <tr class='text-center border-bottom'>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + entryNo +
                        "</td>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + Date +
                        "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>                        " + notes + bill_no + "                    </td>";

                // The Purchase column shows the subamount. Null, "0" and "0.0" leave the cell
                // blank; any other text is parsed with Double.parseDouble, so a value such as
                // "0.00" prints as a zero amount rather than a blank.
                if (subamount == null || subamount.equals("0") || subamount.equals("0.0")) {
                    print += "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>";
                } else {
                    double subamountnew = Double.parseDouble(subamount);
                    String subamountstr = ViewUtils.formatLocalNumber(Locale.US, subamountnew, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" + subamountstr + "</td>";
                }
                // Payment column
                if (amount == null || amount.equals("0") || amount.equals("0.0")) {
                    print += "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>";
                } else {
                    // The Payment column shows the amount, using the same blank rule as the
                    // Purchase column.
                    double amount2 = Double.parseDouble(amount);
                    String newAmt = ViewUtils.formatLocalNumber(Locale.US, amount2, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + newAmt + "</td>";
                }

                // Balance Column
                double total = datalistt.get(i).getTotal_after_each_transaction();
                // The per-row balance is the running total stored when the list was loaded. A
                // positive value prints red with "dr", a negative one green with "cr" and its
                // absolute value, and zero prints gray with no suffix.
                if (total > 0) {
                    String grandTotal = ViewUtils.formatLocalNumber(Locale.US, total, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td red-color' style='font-family: roboto; font-weight:600 !important;'>" + grandTotal + " dr</td>                </tr>";
                } else if (total < 0) {
                    String grandTotal = ViewUtils.appendAbsFormatted(total, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td green-color' style='font-family: roboto; font-weight:600 !important;'>" + grandTotal + " cr</td>                </tr>";
                } else {
                    print += "                    <td class='amount-td zero-color' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>                </tr>";
                }
                // In background mode this code runs on the executor thread and reports row i of
                // the total count to reportProgress, together with the progress dialog.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, fullData.size(), progressDialog);
                }

            }

            // The grand-total row repeats the on-screen Purchase and Payment sums followed by the
            // closing balance. Its four cell widths add up to 100 percent.
            print += "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>                <tr style='background-color: #eef1f375;'>                    <th style='width: 41%; text-align: left; padding-left: 10px !important; font-family: roboto; font-weight:600 !important;'>Grand Total</th>                    <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + this.repogot.getText().toString() +
                    "</th>                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + this.repogave.getText().toString() + "</th>";

            if (closing_amt > 0) {
                print += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + ViewUtils.formatLocalNumber(Locale.US, closing_amt, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</th>                </tr>";
            } else if (closing_amt < 0) {
                print += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + ViewUtils.appendAbsFormatted(closing_amt, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</th>                </tr>";
            } else {
                print += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</th>                </tr>";
            }

            print += "                </thead>            </table>            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + reportTime +
                    "</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>";
            // pdfHeaderFooter("en") appends the English header and footer markup after the main
            // table and before the body is closed.
            print += pdfHeaderFooter("en");
            print += "</body></html>";

            return print;
        } else {
            // Non-bold English layout. It has the same sections and balance logic as the branch
            // above, but uses a body-wide font rule instead of per-element styles and has no
            // entry-number column, so the table has five columns.
            String print = "<head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }                .footer {            position: fixed;            bottom: 0;            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }                        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 75px;            width: 100%;        }        .header, .header-space {            height: 80px;            width: 100%;        }        .app-link {            text-decoration: none;            color: white;        }        .transaction-table td {            padding: 10px;            border: 1px solid darkgray;        }        .transaction-table th {            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table {            border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px;            border: 1px solid darkgray;        }        .install-btn {            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn {            color: white;            text-decoration: none;        }        .font-10 {            font-size: 10px;        }        .amount-td {            padding-top: 10px;            padding-bottom: 7px;            text-align: right;            word-break: break-word;        }        .color-green {            background: #E5FFF2  !important;        }        .color-red {            background: #FFEDED  !important;        }        .text-center {            text-align: center;        }        .border-bottom {            border-bottom: 1px solid darkgray;        }        .grand-total {            margin-top: 10px;        }        .total-balance-box {            width: 100%;            margin-bottom: 15px;            border: 1px solid darkgray;        }        .total-balance-box table {            width: 100%;            line-height: 1.4;            font-size: 12px;            font-weight: 500;            padding-top: 20px;            padding-bottom: 20px;            padding-left: 10px;            padding-right: 10px;            text-align: center;        }        .red-color {            color: #F00000;        }        .green-color {            color: #009900;        }        .zero-color{            color: #9494b8;        }        .black-color{            color: #000000;        }        .empty-table {            width: 0px !important;            padding: 0px !important;            margin-top: 7px !important;        }        .td-line {            height: 100px;            border-right: 1px solid darkgray;            padding: 0px;        }        .text-left {            text-align: left !important;        }        .gray-color {            color: gray !important;        }        .border-left-zero {            border-left: 0px !important;        }        .border-right-zero {            border-right: 0px !important;        }        .padding-left-ten {            padding-left: 10px !important;        }                .padding-right-zero{            padding-right: 0px !important;        }                .padding-left-zero{            padding-left: 0px !important;        }                .balance-amount{            font-size: 13px !important;            font-weight: 700;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px'>" + name + " Statement</h2>";

            if (phone == null || phone.isEmpty()) {
                print += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>";
            } else {
                print += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'>Phone Number: " + phone.replace("+92", "0").replace("+", "") + "</p>";
            }

            print += "                <p class='gray-color' style='margin-top: 5px'>(" + startDateString + " - " + lastDate + ")</p>            </div>            <div class='total-balance-box'>                <table style='width: 100%; padding: 0px;'>                    <tr>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12'>Opening Balance</td>                                </tr>";
            // The same opening-balance lookup as the bold branch: the first fullList entry whose
            // total and date match the first printed entry.
            int indexAt = 0;
            for (int i = 0; i < fullList.size(); i++) {
                if (fullData.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                        && fullData.get(0).getDate().equals(fullList.get(i).getDate())) {
                    indexAt = i;
                    break;
                }
            }

            double opening = 0;
            if (indexAt > 0) {
                opening = fullList.get(indexAt - 1).getTotal_after_each_transaction();
            }
            if (opening > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount'>" + ViewUtils.formatLocalNumber(Locale.US, opening, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will give)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            } else if (opening < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount'>" + ViewUtils.appendAbsFormatted(opening, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will get)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(settled)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate())) + ")</td>                                </tr>";
            }
            print += "                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left' style='padding-bottom: 42px; padding-top: 0px'>                                <tr>                                    <td class='gray-color font-12'>Total Purchase</td>                                </tr>                                <tr>                                    <td class='black-color balance-amount'>" + this.repogot.getText().toString() +
                    "</td>                                </tr>                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-left'>                                <tr>                                    <td class='gray-color font-12'>Total Payment</td>                                </tr>                                <tr>                                    <td class='black-color balance-amount font-12'>" + this.repogave.getText().toString() +
                    "</td>                                </tr>                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12'>Net Balance</td>                                </tr>";

            // The closing balance is the last printed entry's running total.
            double closing_amt = fullData.get(fullData.size() - 1).getTotal_after_each_transaction();

            if (closing_amt > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount'>" + ViewUtils.formatLocalNumber(Locale.US, closing_amt, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will give)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            } else if (closing_amt < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount'>" + ViewUtils.appendAbsFormatted(closing_amt, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will get)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(settled)</td>                                </tr>" +
                        "                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")</td>                                </tr>";
            }

            print += "                            </table>                        </td>                        <td>                            <table class='empty-table'>                                <tr>                                    <td class='td-line'></td>                                </tr>                            </table>                        </td>                        <td>                            <table class='text-left'>                                <tr>                                    <td class='gray-color font-12'>Running Balance</td>                                </tr>";

            // The running balance is taken from the whole of fullList, independent of the filter.
            double runningBalance = 0;
            if (fullList.size() > 0) {
                runningBalance = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();
            }

            if (runningBalance > 0) {
                print += "                                <tr>                                    <td class='red-color balance-amount'>" + ViewUtils.formatLocalNumber(Locale.US, runningBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will give)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            } else if (runningBalance < 0) {
                print += "                                <tr>                                    <td class='green-color balance-amount'>" + ViewUtils.appendAbsFormatted(runningBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(" + name + " will get)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            } else {
                print += "                                <tr>                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>                                </tr>                                <tr>                                    <td class='gray-color font-12'>(settled)</td>                                </tr>                                <tr>                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>                                </tr>";
            }

            String startDateTable = "";
            if (!startDate.isEmpty() && !endDate.isEmpty()) {
                startDateTable = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
            } else {
                startDateTable = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", fullData.get(0).getDate());
            }

            // Five headers (Date, Details, Purchase, Payment, Balance), with widths that add up to
            // 100 percent.
            print += "                            </table>                        </td>                    </tr>                </table>            </div>            <p>No. of Entries: " + fullData.size() + " (" + tvSpinner.getText().toString().trim() +
                    ")</p>            <table class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 15%; text-align: left; font-weight: 600; font-size: 14px;'>Date</th>                    <th style='width: 28%; text-align: left; font-weight: 600; font-size: 14px;'>Details</th>                    <th style='width: 18%; text-align: right; font-weight: 600; font-size: 14px;'>Purchase</th>                    <th style='width: 18%; text-align: right; font-weight: 600; font-size: 14px;'>Payment</th>                    <th style='width: 21%; text-align: right; font-weight: 600; font-size: 14px;'>Balance</th>                </tr>                </thead>                <tbody class=''>                                <tr class='text-center border-bottom'>                    <td class='amount-td text-left  border-right-zero padding-left-ten padding-right-zero' style='font-size: 11px;'>" + startDateTable +
                    "</td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>";

            if (opening > 0) {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + ViewUtils.formatLocalNumber(Locale.US, opening, new StringBuilder().append(MyApplication.currencySymbol)) + " dr)</td>                </tr>";
            } else if (opening < 0) {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + ViewUtils.appendAbsFormatted(opening, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr)</td>                </tr>";
            } else {
                print += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + MyApplication.currencySymbol + "0" + ")</td>                </tr>";
            }

            // The same per-row rendering as the bold branch, minus the entry-number cell.
            for (int i = 0; i < fullData.size(); i++) {
                ArrayList<CommonModel> datalistt = fullData;
                String Date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", datalistt.get(i).getDate());
                String amount = datalistt.get(i).getAmount();
                String subamount = datalistt.get(i).getSubamount();
                String notes = datalistt.get(i).getNotes();
                String bill_no = datalistt.get(i).getBill();
                if (bill_no != null && !bill_no.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill_no = "<br>Bill No. " + bill_no;
                    } else {
                        bill_no = "Bill No. " + bill_no;
                    }
                }
                print += "                <tr class='text-center border-bottom'>                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + Date +
                        "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten'>                        " + notes + bill_no + "                    </td>";


                if (subamount == null || subamount.equals("0") || subamount.equals("0.0")) {
                    print += "                    <td class='amount-td color-green'></td>";
                } else {
                    double subamountnew = Double.parseDouble(subamount);
                    String subamountstr = ViewUtils.formatLocalNumber(Locale.US, subamountnew, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td color-green'>" + subamountstr + "</td>";
                }
                // Payment column
                if (amount == null || amount.equals("0") || amount.equals("0.0")) {
                    print += "                    <td class='amount-td color-red'></td>";
                } else {
                    double amount2 = Double.parseDouble(amount);
                    String newAmt = ViewUtils.formatLocalNumber(Locale.US, amount2, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td color-red'>" + newAmt + "</td>";
                }

                // Balance Column
                double total = datalistt.get(i).getTotal_after_each_transaction();
                if (total > 0) {
                    String grandTotal = ViewUtils.formatLocalNumber(Locale.US, total, new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td red-color'>" + grandTotal + " dr</td>                </tr>";
                } else if (total < 0) {
                    String grandTotal = ViewUtils.appendAbsFormatted(total, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol));
                    print += "                    <td class='amount-td green-color'>" + grandTotal + " cr</td>                </tr>";
                } else {
                    print += "                    <td class='amount-td zero-color'>" + MyApplication.currencySymbol + "0</td>                </tr>";
                }

                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, fullData.size(), progressDialog);
                }
            }

            print += "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>                <tr style='background-color: #eef1f375;'>                    <th style='width: 41%; text-align: left; padding-left: 10px !important; font-weight: 300;'>Grand Total</th>                    <th style='width: 20%; text-align: right; font-weight: 300;'>" + this.repogot.getText().toString() +
                    "</th>                    <th style='width: 18%; text-align: right; font-weight: 300;'>" + this.repogave.getText().toString() + "</th>";

            if (closing_amt > 0) {
                print += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + ViewUtils.formatLocalNumber(Locale.US, closing_amt, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</th>                </tr>";
            } else if (closing_amt < 0) {
                print += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + ViewUtils.appendAbsFormatted(closing_amt, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</th>                </tr>";
            } else {
                print += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + MyApplication.currencySymbol + "0" + "</th>                </tr>";
            }

            print += "                </thead>            </table>            <p class='font-10'>Report Generated : " + reportTime +
                    "</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table>";

            // The same English header and footer markup as the bold layout.
            print += pdfHeaderFooter("en");
            print += "</body></html>";

            return print;
        }
    }

    private String monthText;


    /**
     * Names the active filter from startDate and endDate. A missing bound means "All" and equal
     * bounds mean a single day; otherwise the precomputed week and month bounds are checked in
     * turn before falling back to a custom range. It writes both reportFilter and the tvSpinner
     * label.
     */
    private void findDateFilter() {
        if (startDate.isEmpty() || endDate.isEmpty()) {
            reportFilter = "All";
            tvSpinner.setText(R.string.All);
        } else if (startDate.equals(endDate)) {
            reportFilter = "Single Day";
            tvSpinner.setText(R.string.single_day);
        } else {
            // The spinner's Last Week choice uses the same calendar arithmetic as onCreate, so
            // choosing it lands here. A range picked by hand with the same bounds gets the same
            // label.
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
                        // Any other pair of bounds, such as one set through chooseDateRange, is
                        // shown as a custom date range.
                        reportFilter = "Date Range";
                        tvSpinner.setText(R.string.date_range);
                    }
                }
            }
        }
    }

    /**
     * Chooses the rendering route. Background mode builds the HTML on the executor and renders it
     * in a main-thread task; otherwise doPrint builds it on the current thread and createPrintJob
     * finishes the job.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else {
            doPrint();
        }
    }

    /**
     * Starts the PDF preview path. It refuses an empty list and lists longer than the
     * "pdfListSize" preference (1000 by default). It asks for storage permission when that is
     * missing, and otherwise clears isPrint and hands off to AdManagerPDF with a listener tagged
     * 1.
     */
    private void onPdfClick(View view) {
        if (arrayList != null && arrayList.size() > 0) {
            // With the default limit, a list of 1000 rows passes and one of 1001 rows shows the
            // "Limit: Max" toast, which is built from the same preference.
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                if (!hasPermissions(this, PERMISSIONS)) {
                    // After the permission dialog, onRequestPermissionsResult resumes this flow
                    // for request code 200.
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
                } else {
                    isPrint = false;
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new SupplierReportAdListener(this, 1), checkAdsCriteria());
                }
            } else {
                Toast.makeText(this, com.eldetec.digikhata.activity.ViewUtils.appendIntegerPreference("pdfListSize", 1000, new StringBuilder("Limit: Max "), " entries"), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Printing does not write a file, so no storage permission is requested. isPrint is set before
     * the ad step so that the renderer sends the page to the print service.
     */
    private void onPrintClick(View view) {
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                isPrint = true;
                AdManagerPDF.loadAndShowAd(this, progressDialog, new SupplierReportAdListener(this, 2), checkAdsCriteria());
            } else {
                Toast.makeText(this, com.eldetec.digikhata.activity.ViewUtils.appendIntegerPreference("pdfListSize", 1000, new StringBuilder("Limit: Max "), " entries"), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The same checks as the PDF path, but share is set to true so that the finished file goes to
     * a share target instead of the preview. Request code 202 resumes this flow after a permission
     * prompt.
     */
    private void onShareClick(View view) {
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                if (!hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 202);
                } else {
                    isPrint = false;
                    share = true;
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new SupplierReportAdListener(this, 0), checkAdsCriteria());
                }
            } else {
                Toast.makeText(this, com.eldetec.digikhata.activity.ViewUtils.appendIntegerPreference("pdfListSize", 1000, new StringBuilder("Limit: Max "), " entries"), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refreshes the list and totals after arrayList has been rebuilt from fullList. It reverses
     * arrayList in place, so calling it again without rebuilding would flip the order back; every
     * caller in this class rebuilds arrayList first.
     */
    private void loadtopData() {
        // findDateFilter runs first, so the filter label is current when the HTML builders later
        // read tvSpinner.
        findDateFilter();
        Collections.reverse(arrayList);
        recyclerList.clear();
        // recyclerList is refilled in place because the adapter holds this list object. When
        // isSorted is true, the copy is reversed once more so the user's chosen direction is kept.
        recyclerList.addAll(arrayList);
        if (isSorted) {
            Collections.reverse(recyclerList);
        }
        // The adapter is created on the first load only; later loads just notify it.
        if (adapter == null) {
            adapter = new SupplierReportAdapter(SupplierReportActivity.this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Totals are computed from arrayList, so they follow the date filter but not the text
        // search.
        calculateBalances();
        // Without this step, a reload would show unfiltered rows under a non-empty search box, so
        // the current text is applied again through the adapter's filter.
        if (searchEnabled) {
            if (adapter != null) {
                Filter filter = adapter.getFilter();
                com.eldetec.digikhata.activity.ViewUtils.applyFilterToText(etSearch, filter);
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }
  /**
   * Static entry points that give code outside this class access to the private click and
   * completion handlers, given the activity instance.
   */
  public static   void onReportTertiaryClick(SupplierReportActivity activity, View view) {
        activity.onShareClick(view);
    }
    /**
     * Starts rendering through generatePDF once the ad step for a report action is over.
     */
    public static  void  onPdfAdCompleted (SupplierReportActivity activity) {
        activity.generatePDF();
    }
    public static  void onReportPrimaryClick(SupplierReportActivity activity, View view) {
        activity.onPdfClick(view);
    }
  public static   void onReportSecondaryClick(SupplierReportActivity activity, View view) {
        activity.onPrintClick(view);
    }

    /**
     * Background rendering path. The HTML is built on the shared executor, and the WebView work is
     * then posted to the main looper, because WebView instances must be created and used on the UI
     * thread.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // For lists of more than 500 rows, MyApplication.reportDelay is set from
                // ViewUtils.scaleListSize with the list and the bounds 100 and 1000. Smaller lists
                // leave its value unchanged.
                if (arrayList.size() > 500) {
                    MyApplication.reportDelay = com.eldetec.digikhata.activity.ViewUtils.scaleListSize(arrayList, 100, 1000);
                }

                // The HTML string goes into the field s so that the posted main-thread task can
                // load it.
                if (SharedPreferenceClass.getValue("language", "").contains("ur"))
                    s = urduPrint();
                else
                    s = finalPrint();


                // The post happens only after the builder has returned, so the main-thread task
                // always finds the finished HTML in s.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progress = 80.0;

                        final WebView webView;
                        // Created with the application context and, as in the foreground path,
                        // never added to a layout.
                        webView = new WebView(getApplicationContext());

                        webView.setWebViewClient(new WebViewClient() {

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                return false;
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                // Printing needs no file, so the page goes straight to the print
                                // service and the dialog is dismissed here; PdfReceiver is not
                                // involved.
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
                                    progressDialog.dismiss();
                                } else {
                                    try {
                                        // On Android 14 (UPSIDE_DOWN_CAKE) and later, registration
                                        // goes through NotificationAndReceiverHelper; older
                                        // versions call registerReceiver directly. The receiver
                                        // must be registered before the PDF is written so that the
                                        // PDF-STATUS broadcast is not missed.
                                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
                                            NotificationAndReceiverHelper.registerSupplierReportReceiver(SupplierReportActivity.this,PdfReceiver,new IntentFilter("PDF-STATUS"));
                                        } else {
                                            registerReceiver(PdfReceiver, new IntentFilter("PDF-STATUS"));
                                        }
                                        PrintAttributes printAttrs = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                                        String jobName = getString(R.string.app_name) + " Document";
                                        // Uses the same output folder, file naming and A4, 600
                                        // dpi, no-margin settings as the foreground path. The
                                        // difference is that completion is reported by broadcast
                                        // rather than after a fixed delay.
                                        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
                                        if (!file.exists()) {
                                            file.mkdirs();
                                        }
                                        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                                        String fileName = "Supplier_Ledger_Report_" + String.valueOf(System.currentTimeMillis()) + ".pdf";

                                        PdfPrint pdfPrint = new PdfPrint(printAttrs, SupplierReportActivity.this);
                                        // Completion is then handled in PdfReceiver when a
                                        // PDF-STATUS broadcast arrives. An exception while
                                        // starting the job dismisses the dialog and shows the
                                        // exception message.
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

                        // Loading with the asset base URL lets the CSS font URL resolve.
                        // onPageFinished above then starts the print or PDF step.
                        webView.loadDataWithBaseURL("file:///android_asset/", s, "text/HTML", "UTF-8", null);
                    }
                });
            }
        });

    }


    /**
     * Sends pdfFile to the given package with ACTION_SEND. The file is exposed as a content URI
     * from the app's FileProvider authority, which is how the platform lets another app open a
     * private file. Errors, such as a target that cannot be started, are only logged.
     */
    private void shareImageToWhatsapp(String packageName) {
        try {
            Uri uri = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", pdfFile);
            // Clearing Minimize makes the next onResume skip the lock screen once, so coming back
            // from the share target does not bring up the passcode prompt.
            Minimize = false;
            Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
            whatsappIntent.setPackage(packageName);
            whatsappIntent.setType("application/pdf");
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The read and write grants on the content URI let the target app open the PDF without
            // needing storage permission of its own.
            whatsappIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(whatsappIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Supplier report screen. In this part it turns the supplier's entries into an Urdu HTML
     * statement. arrayList gives the printed rows, and fullList gives the current balance and the
     * balance before the first printed row.
     */
    // Builds the Urdu HTML statement of the supplier; MyApplication.pdfBold selects the bold variant.
    private String urduPrint() {
        // The reversed copy puts the printed rows in fullList order: index 0 is the first printed
        // entry and the last index the latest. The list must not be empty.
        ArrayList<CommonModel> list = new ArrayList<>(arrayList);
        Collections.reverse(list);
        String date1, date2;
        // date1 is the end of the heading range and date2 its start. Without a full range, the
        // start is the first printed entry's date and the end is now. The heading prints date2
        // before date1.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            date1 = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            date2 = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            date1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            date2 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate());
        }
        SharedPreferenceClass.getValue("username", "");
        String time = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String mobile = SharedPreferenceClass.getValue("phone", "");

        String shopP = MyApplication.DA.getBusinessPhone(MyApplication.business_id);

        String shopphone1 = shopP != null && !shopP.isEmpty() ? shopP : mobile;
        String shopphone = shopphone1.replaceAll("[^0-9]", "");
        // Replace a leading 92 country code with 0
        if (shopphone.startsWith("92")) {
            shopphone = shopphone.replaceFirst("92", "0");
        }
        String bold = "";
        // Bold Urdu layout with entry numbers; the non-bold layout after this block has no number
        // column. Both lay out the summary box and the table columns in right-to-left order.
        if (MyApplication.pdfBold) {
            bold = "<html><head>" +
                    "    <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body {" +
                    "            margin: 0px;" +
                    "        }" +
                    "        .footer {" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "            font-weight: 700 !important;" +
                    "        }" +
                    "        .heading th{" +
                    "            font-weight: 700 !important;" +
                    "        }" +
                    "        table th {" +
                    "            font-size: 13px;" +
                    "            font-weight: 300;" +
                    "        }" +

                    "        .font-12{" +
                    "            font-size: 16px;" +
                    "        }" +
                    "                .font-12 td{" +
                    "            font-size: 16px;" +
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
                    "            height: 75px;" +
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
                    "        .transaction-table td {" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "            font-size: 12px !important;" +
                    "        }" +
                    "        .transaction-table th {" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5;" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 600;" +
                    "        }" +
                    "        .transaction-table {" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .install-btn {" +
                    "            background: white;" +
                    "            padding: 5px;" +
                    "            font-size: 14px;" +
                    "            text-decoration: none;" +
                    "            font-weight: 700;" +
                    "            margin-left: 15px;" +
                    "            border-radius: 4px;" +
                    "        }" +
                    "        .call-btn {" +
                    "            color: white;" +
                    "            text-decoration: none;" +
                    "        }" +
                    "        .font-10 {" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td {" +
                    "            padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: left;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        .color-green{" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        .color-red{" +
                    "            background: #FFEDED !important;" +
                    "        }" +
                    "        .text-center {" +
                    "            text-align: center;" +
                    "        }" +
                    "        .border-bottom {" +
                    "            border-bottom: 1px solid darkgray;" +
                    "        }" +
                    "        .grand-total {" +
                    "            margin-top: 10px;" +
                    "        }" +
                    "        .total-balance-box {" +
                    "            display: inline-flex;" +
                    "            width: 100%;" +
                    "            margin-bottom: 15px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .total-balance-box table {" +
                    "            width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 12px;" +
                    "            font-weight: 500;" +
                    "            padding-top: 20px;" +
                    "            padding-bottom: 20px;" +
                    "            padding-left: 10px;" +
                    "            padding-right: 10px;" +
                    "            text-align: center;" +
                    "        }" +
                    "                 .total-balance-box td {" +
                    "            font-size: 12px;" +
                    "        }" +
                    "        .balance-amount {" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 700;" +
                    "        }" +
                    "                .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color {" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .black-color {" +
                    "            color: #000000;" +
                    "        }" +
                    "        .padding-top {" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        .empty-table {" +
                    "            width: 0px !important;" +
                    "            padding: 0px !important;" +
                    "            margin-top: 20px !important;" +
                    "        }" +
                    "        .td-line {" +
                    "            height: 100px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        .text-left {" +
                    "            text-align: left !important;" +
                    "        }" +
                    "        .gray-color {" +
                    "            color: gray !important;" +
                    "        }" +
                    "        .border-left-zero {" +
                    "            border-left: 0px !important;" +
                    "        }" +
                    "        .border-right-zero {" +
                    "            border-right: 0px !important;" +
                    "        }" +
                    "        .padding-left-ten {" +
                    "            padding-left: 10px !important;" +
                    "        }" +

                    "                .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +

                    "                .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "        .font-14{" +
                    "            font-size: 14px !important;" +
                    "        }" +
                    "        .report-date{" +
                    "            font-size: 15px;" +
                    "        }" +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "    </style>" +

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
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " سٹیٹمنٹ</h2>"+
                    (phone!=null && !phone.isEmpty() ? "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>فون نمبر : "+ phone.replace("+92","0").replace("+","")+"</p>":"                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>") + "                <p class='gray-color' style='margin-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + date2 + " - " + date1 + ")</p>" +
                    "            </div>" +
                    "            <div class='total-balance-box'>" +
                    "                <table style='width: 100%; padding: 0px;'>" +
                    "                    <tr>" +
                    "                        <td>" +
                    "                            <table class='text-right'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>موجودہ بیلنس</td>" +
                    "                                </tr>";

            // The first summary value is the all-time balance taken from the end of fullList and
            // dated now. It is 0 when fullList is empty.
            double amount = 0;
            if (fullList.size() > 0)
                amount = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();

            // Unlike the English builder, amounts here are formatted directly with the US number
            // format after the currency symbol. Negative values use Math.abs, so no minus sign
            // appears: -300 prints as the symbol followed by 300.
            if (amount > 0) {
                String formattedAmount = new StringBuilder().append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(amount))
                        .toString();
                String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                        current_date_time());
                bold += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        formattedAmount +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + amountDate + ")" + "</td>" +
                        "                                </tr>";
            } else if (amount < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
                String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                        current_date_time());
                bold += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        formatted +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + amountDate + ")" + "</td>" +
                        "                                </tr>";
            } else {
                String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                        current_date_time());
                bold += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol +
                        "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + amountDate + ")" + "</td>" +
                        "                                </tr>";
            }

            // The next box holds the closing balance of the printed range.
            bold += "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='text-right'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>بقایا</td>" +
                    "                                </tr>";

            // amount is reused here. From this point it holds the last printed entry's running
            // total, which is also the value the grand-total row at the end prints.
            amount = list.get(list.size() - 1).getTotal_after_each_transaction();
            if (amount > 0) {
                String formattedAmount = new StringBuilder().append(MyApplication.currencySymbol)
                        .append(NumberFormat.getNumberInstance(Locale.US).format(amount))
                        .toString();
                bold += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        formattedAmount +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>";
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                        "                                </tr>";
            } else if (amount < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
                bold += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        formatted +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>";
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                        "                                </tr>";
            } else {
                bold += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol +
                        "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>";
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                        "                                </tr>";
            }

            bold += "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-right'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>ٹوٹل پیمنٹ</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='black-color balance-amount font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";

            // The payment total comes from repogave, the amount sum shown on screen.
            bold += repogave.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='text-right' style='padding-bottom: 42px; padding-top: 0px'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>ٹوٹل خرید</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>";
            // The purchase total comes from repogot, the subamount sum shown on screen.
            bold += repogot.getText().toString() + "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='text-right'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>اوپننگ بیلنس</td>" +
                    "                                </tr>";

            // The same opening-balance lookup as finalPrint: the first fullList position whose
            // running total and date both equal those of the first printed entry. If there is no
            // match, pos stays 0.
            int pos = 0;
            for (int j = 0; j < fullList.size(); j++) {
                if (list.get(0).getTotal_after_each_transaction() == fullList.get(j).getTotal_after_each_transaction() && list.get(0).getDate().equals(fullList.get(j).getDate())) {
                    pos = j;
                    break;
                }
            }
            // previous is the running total before the first printed entry, or 0 when that entry
            // is first in fullList or no match was found. Example: totals of -500, -300 and 100
            // with only the last in range give previous -300.
            double previous = 0.0;
            if (pos > 0)
                previous = fullList.get(pos - 1).getTotal_after_each_transaction();

            if (previous > 0) {
                bold += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(previous)).toString() +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>";
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                        "                                </tr>";
            } else if (previous < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(previous))).toString();
                bold += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        formatted +
                        "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>";
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                        "                                </tr>";
            } else {
                bold += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                        MyApplication.currencySymbol +
                        "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>";
                bold += "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                        "                                </tr>";
            }

            // The entry count uses list.size(), the number of rows in range, with the filter label
            // from tvSpinner. The table headers run right to left: balance, amount, subamount,
            // details, date, then the number column.
            bold += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>تعداد انٹریز (" + tvSpinner.getText().toString().trim() + ") : " + list.size() + " </p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>بقایا</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>پیمنٹ</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>خرید</th>" +
                    "                    <th style='width: 25%; text-align: right; font-family: jameelnoorinastaleeq;'>تفصیلات</th>" +
                    "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>تاریخ</th>" +
                    "                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>" +
                    "                <tr class='text-center border-bottom'>";

            // In the opening row, the opening balance with "dr" or "cr" sits in the leftmost cell
            // and the range start date in the rightmost one.
            if (previous > 0) {
                bold += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> (<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(previous)).toString() +
                        " dr)</td>";
            } else if (previous < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(previous))).toString();
                bold += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " +
                        formatted +
                        " cr)</td>";
            } else{
                bold += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " +
                        MyApplication.currencySymbol +
                        "0)</td>";
            }

            // The date cell uses the range start when both bounds are set, and the first printed
            // entry's date otherwise.
            bold += "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-right  border-left-zero padding-left-ten font-10' style='font-family: jameelnoorinastaleeq; font-weight:600 !important; font-size: 11px !important;'>" +
                    (!startDate.isEmpty()&&!endDate.isEmpty()?dateFormat_month_eng("yyyy-MM-dd","dd MMM yy",startDate):dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","dd MMM yy",list.get(0).getDate())) +
                    "</td>" +
                    "                </tr>";

            // Cells are appended in header order, balance first, so the right-to-left reading
            // order matches the English table.
            for (int i = 0; i < list.size(); i++) {
                CommonModel cm = list.get(i);
                String newDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", cm.getDate());
                String item_price = cm.getAmount();
                String purchase = cm.getSubamount();
                String item_name = cm.getNotes();
                // billno holds the 1-based entry number printed in the last cell; the bill text
                // itself is in bill.
                String billno = String.valueOf(i + 1);
                String bill = cm.getBill();
                if (bill != null && !bill.isEmpty()) {
                    if (item_name != null && !item_name.isEmpty()) {
                        bill = "<br>Bill No. " + bill;
                    } else {
                        bill = "Bill No. " + bill;
                    }
                }

                bold += "                <tr class='text-center border-bottom'>";

                // The per-row running total prints red with "dr" when positive, green with "cr"
                // and no minus sign when negative, and gray when zero.
                double amount1 = cm.getTotal_after_each_transaction();
                if (amount1 > 0) {
                    bold += "                    <td class='amount-td red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(amount1)).toString() +
                            " dr</td>";
                } else if (amount1 < 0) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(MyApplication.currencySymbol);
                    String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount1))).toString();
                    bold += "                    <td class='amount-td green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            formatted +
                            " cr</td>";
                } else {
                    bold += "                    <td class='amount-td zero-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>";
                }

                // The second cell holds the entry's amount and the third its subamount. Each is
                // left blank for null, "0" or "0.0".
                if (item_price != null && !item_price.equals("0") && !item_price.equals("0.0")) {
                    double parsedAmount = Double.parseDouble(item_price);
                    bold += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(parsedAmount)).toString() +
                            "</td>";
                } else {
                    bold += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>";
                }

                if (purchase != null && !purchase.equals("0") && !purchase.equals("0.0")) {
                    double parsedAmount = Double.parseDouble(purchase);
                    bold += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(parsedAmount)).toString() +
                            "</td>";
                } else {
                    bold += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>";
                }

                bold += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        item_name +
                        bill +
                        "                    </td>" +
                        "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        newDate +
                        "</td>" +
                        "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        billno +
                        "</td>" +
                        "                </tr>";

                // In background mode this reports row i of list.size() to reportProgress.
                if (MyApplication.loadDataOnBG)
                    reportProgress(i, list.size(), progressDialog);
            }

            bold += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>";

            // The grand-total balance cell uses the reused amount, the closing balance of the
            // printed rows, with the same dr and cr suffix rule as the rows.
            if (amount > 0) {
                bold += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(amount)).toString() +
                        " dr</th>";
            } else if (amount < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
                bold += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" +
                        formatted +
                        " cr</th>";
            } else {
                bold += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + MyApplication.currencySymbol + "0</th>";
            }

            // The rest of the markup is built with a StringBuilder. The grand-total cells continue
            // left to right with the payment sum, then the purchase sum, and end with the label on
            // the right.
            StringBuilder report = new StringBuilder().append(bold).append("                    <th style='width: 18%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>");
            report.append(repogave.getText().toString()).append("</th>" +
                    "                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>");

            report.append(repogot.getText().toString()).append("</th>" +
                    "                    <th style='width: 41%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06AF\u0631\u06CC\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + time + " : تاریخ رپورٹ </p>" +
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
            // pdfHeaderFooter("ur") supplies the Urdu header and footer markup.
            report.append(pdfHeaderFooter("ur"));
            bold = report.toString() + "</body>" +
                    "</html>";
            return bold;
        }


        // Non-bold Urdu layout. It has the same sections and balance logic as the bold block, with
        // a body-wide font rule, lighter weights and no number column.
        String andFont = "<html><head>" +
                "    <style>" +
                "@font-face {" +
                "    font-family: jameelnoorinastaleeq;" +
                "    src: url('fonts/roboto.ttf')" +
                "}" +
                "        body {" +
                "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                "            margin: 0px;" +
                "        }" +
                "        .footer {" +
                "            background: #e74425;" +
                "            color: white;" +
                "        }" +
                "        .heading {" +
                "            display: table-header-group;" +
                "            font-weight: 700 !important;" +
                "        }" +
                "        .heading th{" +
                "            font-weight: 700 !important;" +
                "        }" +
                "        table th {" +
                "            font-size: 13px;" +
                "            font-weight: 300;" +
                "        }" +

                "        .font-12{" +
                "            font-size: 16px;" +
                "        }" +
                "                .font-12 td{" +
                "            font-size: 16px;" +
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
                "            height: 75px;" +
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
                "        .transaction-table td {" +
                "            padding: 10px;" +
                "            border: 1px solid darkgray;" +
                "            font-size: 12px !important;" +
                "        }" +
                "        .transaction-table th {" +
                "            padding: 10px !important;" +
                "            background: #f0f2f5;" +
                "            font-size: 13px !important;" +
                "            font-weight: 600;" +
                "        }" +
                "        .transaction-table {" +
                "            border-collapse: collapse;" +
                "            width: 100%;" +
                "            border-spacing: 0px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        .install-btn {" +
                "            background: white;" +
                "            padding: 5px;" +
                "            font-size: 14px;" +
                "            text-decoration: none;" +
                "            font-weight: 700;" +
                "            margin-left: 15px;" +
                "            border-radius: 4px;" +
                "        }" +
                "        .call-btn {" +
                "            color: white;" +
                "            text-decoration: none;" +
                "        }" +
                "        .font-10 {" +
                "            font-size: 10px;" +
                "        }" +
                "        .amount-td {" +
                "            padding-top: 10px;" +
                "            padding-bottom: 7px;" +
                "            text-align: left;" +
                "            word-break: break-word;" +
                "        }" +
                "        .color-green{" +
                "            background: #E5FFF2  !important;" +
                "        }" +
                "        .color-red{" +
                "            background: #FFEDED !important;" +
                "        }" +
                "        .text-center {" +
                "            text-align: center;" +
                "        }" +
                "        .border-bottom {" +
                "            border-bottom: 1px solid darkgray;" +
                "        }" +
                "        .grand-total {" +
                "            margin-top: 10px;" +
                "        }" +
                "        .total-balance-box {" +
                "            display: inline-flex;" +
                "            width: 100%;" +
                "            margin-bottom: 15px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        .total-balance-box table {" +
                "            width: 100%;" +
                "            line-height: 1.4;" +
                "            font-size: 12px;" +
                "            font-weight: 500;" +
                "            padding-top: 20px;" +
                "            padding-bottom: 20px;" +
                "            padding-left: 10px;" +
                "            padding-right: 10px;" +
                "            text-align: center;" +
                "        }" +
                "                 .total-balance-box td {" +
                "            font-size: 12px;" +
                "        }" +
                "        .balance-amount {" +
                "            font-size: 13px !important;" +
                "            font-weight: 700;" +
                "        }" +
                "                .red-color {" +
                "            color: #F00000;" +
                "        }" +
                "        .green-color {" +
                "            color: #009900;" +
                "        }" +
                "        .zero-color {" +
                "            color: #9494b8;" +
                "        }" +
                "        .black-color {" +
                "            color: #000000;" +
                "        }" +
                "        .padding-top {" +
                "            padding-top: 20px !important;" +
                "        }" +
                "        .empty-table {" +
                "            width: 0px !important;" +
                "            padding: 0px !important;" +
                "            margin-top: 20px !important;" +
                "        }" +
                "        .td-line {" +
                "            height: 100px;" +
                "            border-right: 1px solid darkgray;" +
                "            padding: 0px;" +
                "        }" +
                "        .text-left {" +
                "            text-align: left !important;" +
                "        }" +
                "        .gray-color {" +
                "            color: gray !important;" +
                "        }" +
                "        .border-left-zero {" +
                "            border-left: 0px !important;" +
                "        }" +
                "        .border-right-zero {" +
                "            border-right: 0px !important;" +
                "        }" +
                "        .padding-left-ten {" +
                "            padding-left: 10px !important;" +
                "        }" +

                "                .text-right{" +
                "            text-align: right !important;" +
                "        }" +

                "                .total-balance-box tbody{" +
                "            font-size: 17px;" +
                "        }" +
                "        .font-14{" +
                "            font-size: 14px !important;" +
                "        }" +
                "        .report-date{" +
                "            font-size: 15px;" +
                "        }" +
                "        .text-right{" +
                "            text-align: right !important;" +
                "        }" +
                "    </style>" +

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
                "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " سٹیٹمنٹ</h2>"+
                (phone!=null && !phone.isEmpty() ? "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: jameelnoorinastaleeq;'>فون نمبر : "+ phone.replace("+92","0").replace("+","")+"</p>":"                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>") + "                <p class='gray-color' style='margin-top: 5px; font-family: jameelnoorinastaleeq;'>(" + date2 + " - " + date1 + ")</p>" +
                "            </div>" +
                "            <div class='total-balance-box'>" +
                "                <table style='width: 100%; padding: 0px;'>" +
                "                    <tr>" +
                "                        <td>" +
                "                            <table class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>موجودہ بیلنس</td>" +
                "                                </tr>";

        // The all-time balance from the end of fullList, as in the bold layout.
        double amount = 0;
        if (fullList.size() > 0)
            amount = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();

        if (amount > 0) {
            String formattedAmount = new StringBuilder().append(MyApplication.currencySymbol)
                    .append(NumberFormat.getNumberInstance(Locale.US).format(amount))
                    .toString();
            String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                    current_date_time());
            andFont += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" +
                    formattedAmount +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + amountDate + ")" + "</td>" +
                    "                                </tr>";
        } else if (amount < 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.currencySymbol);
            String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
            String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                    current_date_time());
            andFont += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" +
                    formatted +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + amountDate + ")" + "</td>" +
                    "                                </tr>";
        } else {
            String amountDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy",
                    current_date_time());
            andFont += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" +
                    MyApplication.currencySymbol +
                    "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + amountDate + ")" + "</td>" +
                    "                                </tr>";
        }

        andFont += "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>بقایا</td>" +
                "                                </tr>";

        // amount now holds the closing balance of the printed rows and keeps that value for the
        // grand-total row.
        amount = list.get(list.size() - 1).getTotal_after_each_transaction();
        if (amount > 0) {
            String formattedAmount = new StringBuilder().append(MyApplication.currencySymbol)
                    .append(NumberFormat.getNumberInstance(Locale.US).format(amount))
                    .toString();
            andFont += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" +
                    formattedAmount +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                    "                                </tr>";
        } else if (amount < 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.currencySymbol);
            String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
            andFont += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" +
                    formatted +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                    "                                </tr>";
        } else {
            andFont += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" +
                    MyApplication.currencySymbol +
                    "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) + ")" + "</td>" +
                    "                                </tr>";
        }

        andFont += "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>ٹوٹل پیمنٹ</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='black-color balance-amount font-12'>";

        andFont += repogave.getText().toString() + "</td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='text-right' style='padding-bottom: 42px; padding-top: 0px'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>ٹوٹل خرید</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='red-color balance-amount'>";
        andFont += repogot.getText().toString() + "</td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td>" +
                "                            <table class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>اوپننگ بیلنس</td>" +
                "                                </tr>";

        // The same opening-balance lookup by running total and date as the bold layout.
        int pos = 0;
        for (int j = 0; j < fullList.size(); j++) {
            if (list.get(0).getTotal_after_each_transaction() == fullList.get(j).getTotal_after_each_transaction() && list.get(0).getDate().equals(fullList.get(j).getDate())) {
                pos = j;
                break;
            }
        }
        double previous = 0.0;
        if (pos > 0)
            previous = fullList.get(pos - 1).getTotal_after_each_transaction();

        if (previous > 0) {
            andFont += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" +
                    new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(previous)).toString() +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12 style='font-family: jameelnoorinastaleeq;''>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                    "                                </tr>";
        } else if (previous < 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.currencySymbol);
            String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(previous))).toString();
            andFont += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" +
                    formatted +
                    "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                    "                                </tr>";
        } else {
            andFont += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" +
                    MyApplication.currencySymbol +
                    "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>";
            andFont += "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (!startDate.isEmpty() && !endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", list.get(0).getDate())) + ")" + "</td>" +
                    "                                </tr>";
        }

        // Five headers this time, without the number column, still in right-to-left order.
        andFont += "                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq;'>تعداد انٹریز (" + tvSpinner.getText().toString().trim() + ") : " + list.size() + " </p>" +
                "            <table class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 21%; text-align: left; font-family: jameelnoorinastaleeq;'>بقایا</th>" +
                "                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>پیمنٹ</th>" +
                "                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>خرید</th>" +
                "                    <th style='width: 28%; text-align: right; font-family: jameelnoorinastaleeq;'>تفصیلات</th>" +
                "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>تاریخ</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>" +
                "                <tr class='text-center border-bottom'>";

        if (previous > 0) {
            andFont += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'> (<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " +
                    new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(previous)).toString() +
                    " dr)</td>";
        } else if (previous < 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.currencySymbol);
            String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(previous))).toString();
            andFont += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'>(<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " +
                    formatted +
                    " cr)</td>";
        } else {
            andFont += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'>(<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " +
                    MyApplication.currencySymbol +
                    "0)</td>";
        }

        andFont += "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-right  border-left-zero padding-left-ten font-10' style='font-size: 11px !important; font-family: jameelnoorinastaleeq;'>" +
                (!startDate.isEmpty()&&!endDate.isEmpty()?dateFormat_month_eng("yyyy-MM-dd","dd MMM yy",startDate):dateFormat_month_eng("yyyy-MM-dd HH:mm:ss","dd MMM yy",list.get(0).getDate())) +
                "</td>" +
                "                </tr>";

        // Row cells follow the header order: balance, amount, subamount, details, date.
        for (int i = 0; i < list.size(); i++) {
            CommonModel cm = list.get(i);
            String newDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", cm.getDate());
            String item_price = cm.getAmount();
            String purchase = cm.getSubamount();
            String item_name = cm.getNotes();
            String bill = cm.getBill();
            if (bill != null && !bill.isEmpty()) {
                if (item_name != null && !item_name.isEmpty()) {
                    bill = "<br>Bill No. " + bill;
                } else {
                    bill = "Bill No. " + bill;
                }
            }
            andFont += "                <tr class='text-center border-bottom'>";
            double amount1 = cm.getTotal_after_each_transaction();
            if (amount1 > 0) {
                andFont += "                    <td class='amount-td red-color'>" +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(amount1)).toString() +
                        " dr</td>";
            } else if (amount1 < 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(MyApplication.currencySymbol);
                String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount1))).toString();
                andFont += "                    <td class='amount-td green-color'>" +
                        formatted +
                        " cr</td>";
            } else {
                andFont += "                    <td class='amount-td zero-color'>" + MyApplication.currencySymbol + "0</td>";
            }

            if (item_price != null && !item_price.equals("0") && !item_price.equals("0.0")) {
                double parsedAmount = Double.parseDouble(item_price);
                andFont += "                    <td class='amount-td color-red'>" +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(parsedAmount)).toString() +
                        "</td>";
            } else {
                andFont += "                    <td class='amount-td color-red'></td>";
            }

            if (purchase != null && !purchase.equals("0") && !purchase.equals("0.0")) {
                double parsedAmount = Double.parseDouble(purchase);
                andFont += "                    <td class='amount-td color-green'>" +
                        new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(parsedAmount)).toString() +
                        "</td>";
            } else {
                andFont += "                    <td class='amount-td color-green'></td>";
            }

            andFont += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important;'>" +
                    item_name +
                    bill +
                    "                    </td>" +
                    "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important;'>" +
                    newDate +
                    "</td>" +
                    "                </tr>";

            if (MyApplication.loadDataOnBG)
                reportProgress(i, list.size(), progressDialog);
        }

        andFont += "                </tbody>" +
                "            </table>" +
                "            <table class='font-12 transaction-table grand-total'>" +
                "                <thead>" +
                "                <tr style='background-color: #f0f2f5;'>";

        // The grand-total balance uses the printed rows' closing balance held in amount.
        if (amount > 0) {
            andFont += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" +
                    new StringBuilder().append(MyApplication.currencySymbol).append(NumberFormat.getNumberInstance(Locale.US).format(amount)).toString() +
                    " dr</th>";
        } else if (amount < 0) {
            StringBuilder builder = new StringBuilder();
            builder.append(MyApplication.currencySymbol);
            String formatted = builder.append(NumberFormat.getNumberInstance(Locale.US).format(Math.abs(amount))).toString();
            andFont += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" +
                    formatted +
                    " cr</th>";
        } else {
            andFont += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" + MyApplication.currencySymbol + "0</th>";
        }

        // The grand-total row is closed by the payment sum, the purchase sum and then the label.
        StringBuilder report = new StringBuilder().append(andFont).append("                    <th style='width: 18%; text-align: left; font-weight: 300'>");
        report.append(repogave.getText().toString()).append("</th>" +
                "                    <th style='width: 20%; text-align: left; font-weight: 300'>");

        report.append(repogot.getText().toString()).append("</th>" +
                "                    <th style='width: 41%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06AF\u0631\u06CC\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                "                </tr>" +
                "                </thead>" +
                "            </table>" +
                "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> " + time + " : تاریخ رپورٹ </p>" +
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
        report.append(pdfHeaderFooter("ur"));
        String htmlAnd = report.toString() + "</body>" +
                "</html>";
        return htmlAnd;
    }


    /*
     * Report screen for one supplier (sId). fullList holds every transaction and arrayList holds the
     * rows currently shown, either all of them or those inside the chosen date range.
     *
     * Shows the all-time balance from the database, then either filters by the saved range or
     * restores the full list and resets both date labels.
     */
    public void LoadData() {

        // The total balance returned for sId is shown first: red when positive, green with its
        // absolute value when negative, and plain when zero. calculateBalances, reached through
        // loadtopData below, then sets tvBalance again from the shown rows.
        double balance = MyApplication.DA.getTotalBalance(sId);
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);

        if (balance > 0) {
            String stbalance = MyApplication.currencySymbol + nf.format(balance);
            tvBalance.setTextColor(Color.parseColor("#f00000"));
            tvBalance.setText(stbalance);

        } else if (balance == 0) {
            tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            com.eldetec.digikhata.activity.ViewUtils.appendAndSetText(new StringBuilder(),
                    MyApplication.currencySymbol, "0", tvBalance);
        } else {

            String stbalance = MyApplication.currencySymbol + nf.format(Math.abs(balance));

            tvBalance.setTextColor(Color.parseColor("#009900"));
            tvBalance.setText(stbalance);
        }

        // With both bounds set, the saved range is reapplied. Otherwise arrayList is rebuilt from
        // fullList and the date labels return to their placeholders.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            loadDateWiseData();

        } else {

            arrayList.clear();
            arrayList.addAll(fullList);
            txDateStart.setText(getString(R.string.start));
            txDateEnd.setText(getString(R.string.end));
            loadtopData();
        }
    }

    /**
     * Sums amount and subamount over arrayList, writes the sums to the repogave and repogot
     * labels, and shows amount minus subamount in tvBalance with the same colour rule as LoadData.
     * An empty list shows zeros and the empty-state panels instead.
     */
    public void calculateBalances() {
        try {
            double amount = 0, subamount = 0;

            // The panel switch follows arrayList: when it has rows, the bottom totals bar is shown
            // and the empty panels are hidden.
            if (arrayList.size() > 0) {

                linearNoTransaction.setVisibility(View.GONE);
                linearNO.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                // Amounts are parsed from their stored text. A null or non-numeric value throws,
                // and the catch below then skips the label and count updates. Example: amounts 200
                // and 0 with subamounts 0 and 500 give gave 200, got 500 and a balance of -300,
                // shown green as 300.
                for (int i = 0; i < arrayList.size(); i++) {
                    amount = amount + Double.parseDouble(arrayList.get(i).getAmount());
                    subamount = subamount + Double.parseDouble(arrayList.get(i).getSubamount());
                }
                String gave = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(amount);
                String got = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(subamount);
                repogot.setText(got);
                repogave.setText(gave);
                double balance = amount - subamount;

                if (balance > 0) {
                    String stbalance = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance);

                    tvBalance.setTextColor(Color.parseColor("#f00000"));
                    tvBalance.setText(stbalance);

                } else if (balance == 0) {
                    tvBalance.setTextColor(getColor(R.color.headingTxtColor));
                    tvBalance.setText(MyApplication.currencySymbol + "0");

                } else {

                    String stbalance = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance));

                    tvBalance.setTextColor(Color.parseColor("#009900"));
                    tvBalance.setText(stbalance);
                }

            } else {
                // For an empty result the totals read zero and the bottom bar becomes INVISIBLE,
                // which keeps its space in the layout.
                repogot.setText(MyApplication.currencySymbol + "0");
                repogave.setText(MyApplication.currencySymbol + "0");
                tvBalance.setTextColor(getColor(R.color.headingTxtColor));
                tvBalance.setText(MyApplication.currencySymbol + "0");
                linearNO.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.INVISIBLE);

                if (trxCount == 0) {
                    linearNoTransaction.setVisibility(View.VISIBLE);
                } else {
                    linearNoTransaction.setVisibility(View.GONE);
                }
            }

            // The count label shows the number of rows in range, before any text search narrows
            // the adapter.
            count.setText(String.valueOf(arrayList.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-step range picker. The first dialog picks the start, and its callback opens a second
     * dialog for the end with the start as the minimum. Both dates are stored only when the end is
     * set, so dismissing either dialog keeps the previous range.
     */
    public void chooseDateRange() {

        calenderLanguage();

        Calendar cal = Calendar.getInstance();
        if (startDate != null && !startDate.isEmpty()) {
            DateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = sdformat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                cal.setTime(date);
            }
        }

        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(SupplierReportActivity.this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        if (dayOfMonth < 10) {
                            d1 = String.valueOf(dayOfMonth);
                            d1 = "0" + d1;
                        } else {
                            d1 = String.valueOf(dayOfMonth);
                        }

                        int month = monthOfYear + 1;
                        if (month < 10) {
                            m1 = String.valueOf(month);
                            m1 = "0" + m1;
                        } else {
                            m1 = String.valueOf(month);
                        }

                        // The start is held in a local variable until the end is chosen; the
                        // startDate field is not changed yet.
                        String sDate = year + "-" + m1 + "-" + d1;

                        // The end picker opens on today, not on the chosen start.
                        final Calendar c = Calendar.getInstance();
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);

                        DatePickerDialog datePicker = new DatePickerDialog(SupplierReportActivity.this,
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                        if (dayOfMonth < 10) {
                                            d1 = String.valueOf(dayOfMonth);
                                            d1 = "0" + d1;
                                        } else {
                                            d1 = String.valueOf(dayOfMonth);
                                        }
                                        int month = monthOfYear + 1;
                                        if (month < 10) {
                                            m1 = String.valueOf(month);
                                            m1 = "0" + m1;
                                        } else {
                                            m1 = String.valueOf(month);
                                        }

                                        // Both bounds are set together, and loadDateWiseData then
                                        // labels the range through findDateFilter.
                                        startDate = sDate;
                                        endDate = year + "-" + m1 + "-" + d1;
                                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                                        loadDateWiseData();
                                    }

                                }, mYear, mMonth, mDay);

                        // The end date cannot be earlier than the chosen start date
                        if (sDate != null && !sDate.isEmpty()) {
                            DateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Date minDate = null;
                            try {
                                minDate = sdformat.parse(sDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (minDate != null) {
                                datePicker.getDatePicker().setMinDate(minDate.getTime());
                            }
                        }

                        // The neutral buttons in this method have empty handlers, so pressing one
                        // just closes the dialog and leaves the current range unchanged.
                        datePicker.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        datePicker.setMessage(getString(R.string.end));
                        datePicker.show();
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
     * Rebuilds arrayList from fullList for the current bounds and then refreshes the screen
     * through loadtopData. Both bounds are inclusive whole days.
     */
    public void loadDateWiseData() {

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // arrayList is cleared before the branch, so both paths start from an empty list.
        arrayList.clear();
        if (!startDate.isEmpty() && !endDate.isEmpty()) {

            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

            if (fullList.size() > 0) {
                for (int i = 0; i < fullList.size(); i++) {
                    Date date1 = null, date2 = null, date3 = null;

                    try {

                        // Row dates are stored with a time part, "yyyy-MM-dd HH:mm:ss".
                        // DateFormat.parse reads the leading date and ignores the rest, so each
                        // parsed row maps to midnight of its own day. An unparseable date leaves
                        // date1 null and the row is left out.
                        date1 = formatter.parse(fullList.get(i).getDate());

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        date2 = formatter.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    try {
                        date3 = formatter.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (date1 != null && date2 != null && date3 != null) {
                        // Comparing midnight values makes both ends inclusive: a row late on the
                        // end day parses to that day's midnight, which equals the parsed end
                        // bound.
                        if (date1.getTime() >= date2.getTime() && date1.getTime() <= date3.getTime()) {
                            arrayList.add(fullList.get(i));
                        }
                    }
                }
            }
        } else {
            // With one or both bounds empty, every loaded row is shown.
            arrayList.addAll(fullList);
        }
        loadtopData();
    }

    /**
     * Reads the supplier extras, binds the views and listeners, sets up the lists, the progress
     * dialog and the spinner, and precomputes the week and month bounds used by findDateFilter.
     * Data loading itself happens in onResume.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lCode = loadLanguage();
        setContentView(R.layout.activity_supplier_report);
        MyApplication.DA = DatabaseAssist.getInstance(this);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        // The supplier key arrives under the "cId" extra and is kept in sId.
        sId = intent.getStringExtra("cId");

        // Setting isChanged makes the first onResume in background mode start GetDataOnExecutor.
        MyApplication.isChanged = true;
        count = findViewById(R.id.repoName);

        spinner = findViewById(R.id.reportSpinner);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        ImageButton back = findViewById(R.id.backB);
        txDateStart = findViewById(R.id.tvStart);
        Button sort = findViewById(R.id.sort);
        txDateEnd = findViewById(R.id.tvEnd);
        repogave = findViewById(R.id.repoggave);
        linearNO = findViewById(R.id.linearNO);
        repogot = findViewById(R.id.repoggot);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayout linearShare = findViewById(R.id.linearShare);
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
        rlBottom = findViewById(R.id.rlBottom);
        linearNoTransaction = findViewById(R.id.linearNoTransaction);
        tvBack = findViewById(R.id.tvBack);
        linearPrint = findViewById(R.id.linearPrint);
        ibPrint = findViewById(R.id.ibPrint);

        try {
            TextView txtTop = findViewById(R.id.txtTop);
            String title;
            // The title text depends on the language code from loadLanguage. Urdu also switches
            // the title to right-to-left, the other listed codes set left-to-right, and any other
            // code gets an English title.
            if (lCode.equals("ur")) {
                title = name + " \u06a9\u06cc \u0631\u067e\u0648\u0631\u0679 ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else if (lCode.equals("as")) {
                title = name + " ki report";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lCode.equals("fa")) {
                title = name + " \u06af\u0632\u0627\u0631\u0634 \u0627\u0632 ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lCode.equals("sd")) {
                title = name + " \u062c\u064a \u0631\u067e\u0648\u0631\u067d ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lCode.equals("ps")) {
                title = name + " \u0631\u0627\u067e\u0648\u0631 ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lCode.equals("ar")) {
                title = name + " \u062a\u0642\u0631\u064a\u0631 \u0639\u0646 ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else {
                title = "Report of " + name;
            }
            txtTop.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The three lists are created here, before onResume runs, because LoadData, the filters
        // and the adapter all use them.
        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        // Not cancelable, so the user cannot dismiss it while a report is being built; the render
        // paths dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // WrapContentLinearLayoutManager is set up as a vertical list laid out from top to bottom.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Index 0 is a blank placeholder, so choosing any real option changes the selection.
        // Positions 1 to 4 map to the handlers in onItemSelected.
        String[] items = new String[]{"", getString(R.string.All), getString(R.string.LastW), getString(R.string.LastM), getString(R.string.SingleD)};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        SpinnerAdapter spinnercustomadapter = new SpinnerAdapter(this, items, lCode);
        spinner.setAdapter(spinnercustomadapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sort button only opens the hidden spinner's dropdown.
                spinner.performClick();
            }
        });
        // The report, print and share buttons share SupplierReportClickListener and are told apart
        // by the codes 0, 1 and 2.
        linearReport.setOnClickListener(new SupplierReportClickListener(this, 0));
        ibPrint.setOnClickListener(new SupplierReportClickListener(this, 1));

        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filters bottom sheet receives reportFilter, so it opens with the active
                // choice.
                ReportsFiltersBottomSheet bottomSheet = new ReportsFiltersBottomSheet(SupplierReportActivity.this, reportFilter);
                bottomSheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 clears the range and shows every row.
                if (position == 1) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.All));
                    txDateStart.setText(getString(R.string.start));
                    txDateEnd.setText(getString(R.string.end));
                    arrayList.clear();
                    arrayList.addAll(fullList);
                    loadtopData();
                }
                // Position 2: the current week's Monday minus 8 days lands on a Sunday, and adding
                // 6 days gives the following Saturday. This matches lastWeekFirstDate and
                // lastWeekLastDate, so findDateFilter names the range Last Week.
                if (position == 2) {
                    startDate = "";
                    endDate = "";

                    tvSpinner.setText(getString(R.string.LastW)); // set spinner view item
                    Calendar calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                    calendar.add(Calendar.DATE, -8);
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = format1.format(calendar.getTime());
                    calendar.add(Calendar.DATE, 6);
                    endDate = format1.format(calendar.getTime());
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();

                }

                // Position 3: one month back, with day 1 as the start and the month's actual last
                // day as the end. For example, a previous month of 30 days gives days 1 to 30.
                if (position == 3) {

                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.MONTH, -1);
                    calendar.set(Calendar.DATE, 1);
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = format1.format(calendar.getTime());
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    endDate = format1.format(calendar.getTime());
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();

                }
                // Position 4 clears the range and leaves the choice to singleDate's picker.
                if (position == 4) {
                    startDate = "";
                    endDate = "";
                    singleDate();
                }
                spinner.setVisibility(View.INVISIBLE);
                // Going back to the blank placeholder lets the same option be chosen again,
                // because the listener is not called when the selection does not change.
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        linearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseEndDate();
            }
        });
        linearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDateStart();
            }
        });
        linearShare.setOnClickListener(new SupplierReportClickListener(this, 2));
        // Typing filters the adapter at once, and the first non-empty text sets searchEnabled so
        // that later reloads reapply the filter.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (adapter!= null) {
                    adapter.getFilter().filter(charSequence);
                }
                // Deleting the text by hand does not clear searchEnabled or hide the clear icon;
                // only the clear button does that.
                if (charSequence.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Focuses the search field and asks the input method to show the keyboard. A null manager
        // is caught and ignored.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
                } catch (NullPointerException n) {
                    n.getMessage();
                }
            }
        });
        // Clears the search, which refilters with empty text through the watcher, then moves focus
        // to the hidden field so the keyboard can be closed.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEnabled = false;
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                etSearch.clearFocus();
                etHidden.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
                } catch (NullPointerException n) {
                    n.getMessage();
                }
            }
        });
        // Flips recyclerList in place when it has at least two rows and toggles isSorted and the
        // arrow icon. With fewer rows nothing changes, including the flag.
        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerList.size() > 1) {
                    Collections.reverse(recyclerList);
                    if (adapter == null) {
                        adapter = new SupplierReportAdapter(SupplierReportActivity.this, recyclerList);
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
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Precomputes the bounds that findDateFilter recognises, using the same arithmetic as the
        // spinner handlers.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        //last week
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DATE, -8);
        lastWeekFirstDate = dateFormat.format(calendar.getTime());
        // lastWeekLastDate is 6 days after the Sunday found above.
        lastWeekLastDate = com.eldetec.digikhata.activity.ViewUtils.addAndFormatDate(calendar, Calendar.DATE, 6, dateFormat);

        //this month
        Calendar thisMonthCal = com.eldetec.digikhata.activity.ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DATE, 1);
        // This month runs from day 1 to the month's actual last day, computed with
        // ViewUtils.createAdjustedCalendar and formatActualMaximum.
        thisMonthFirstDate = dateFormat.format(thisMonthCal.getTime());
        thisMonthLastDate = com.eldetec.digikhata.activity.ViewUtils.formatActualMaximum(thisMonthCal, Calendar.DAY_OF_MONTH, Calendar.DATE, dateFormat);

        //last month
        Calendar lastMonthCal = com.eldetec.digikhata.activity.ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DATE, 1);
        // Last month uses the same helpers with a one-month offset.
        lastMonthFirstDate = dateFormat.format(lastMonthCal.getTime());
        lastMonthLastDate = com.eldetec.digikhata.activity.ViewUtils.formatActualMaximum(lastMonthCal, Calendar.DAY_OF_MONTH, Calendar.DATE, dateFormat);

        // The banner ad loads only when checkAdsCriteria allows it.
        if (checkAdsCriteria()) {
            ViewGroup adContainer = findViewById(R.id.adContainer);
            AdManager.loadBannerAd(this, adContainer, getString(R.string.ledger_report_banner_ad));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // searchEnabled is static, so it is reset here to keep a new instance from starting with
        // search marked as active.
        searchEnabled = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 200 resumes the PDF path and request 202 the share path, each only if the
        // permission is now held; share is set again before the ad step. Any other code shows the
        // same permission toast.
        if (requestCode == 200) {
            if (hasPermissions(SupplierReportActivity.this, PERMISSIONS)) {
                AdManagerPDF.loadAndShowAd(this, progressDialog, new SupplierReportAdListener(this, 3), checkAdsCriteria());
            } else {
                Toast.makeText(SupplierReportActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 202) {
            if (hasPermissions(SupplierReportActivity.this, PERMISSIONS)) {
                share = true;
                AdManagerPDF.loadAndShowAd(this, progressDialog, new SupplierReportAdListener(this, 4), checkAdsCriteria());
            } else {
                Toast.makeText(SupplierReportActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(SupplierReportActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        loadLanguage();
        super.onResume();
        MyApplication.screen = "supplier_report";
        // In background mode, data is reloaded only when MyApplication.isChanged is true;
        // otherwise the current lists stay. Without background mode, fullList is replaced
        // synchronously on every resume, and trxCount is updated before LoadData.
        if (MyApplication.loadDataOnBG) {
            if (MyApplication.isChanged) {
                GetDataOnExecutor();
            }
        } else {
            fullList.clear();
            fullList = MyApplication.DA.getCustomerReportData(sId);
            trxCount = fullList.size();
            LoadData();
        }
        // When the UI was hidden with a lock enabled, the lock screen opens, unless Minimize was
        // cleared by a share, in which case Minimize is reset for next time. Lock is cleared only
        // after the lock screen has been started.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "UserReport");
                Minimize = false;
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // TRIM_MEMORY_UI_HIDDEN arrives when the app's UI is no longer visible. With a passcode or
        // fingerprint lock enabled, the next onResume then shows the lock screen.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String pass_enabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprint_enabled = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            // The passcode setting is stored as text, so it is compared with the string "true".
            if (pass_enabled.equals("true") || fingerprint_enabled) {
                Lock = true;
            }
        }
    }

    /**
     * Bottom sheet callbacks. Both use the pdfFile set by the completion path that opened the
     * sheet.
     */
    @Override
    public void onWhatsappClicked() {
        shareImageToWhatsapp("com.whatsapp");
    }

    @Override
    public void onWhatsapp4bClicked() {
        shareImageToWhatsapp("com.whatsapp.w4b");
    }

    /**
     * Picks a single day, opening on today with no upper limit. The chosen day becomes both
     * bounds, which findDateFilter then names Single Day.
     */
    public void singleDate() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (dayOfMonth < 10) {
                    d1 = String.valueOf(dayOfMonth);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(dayOfMonth);
                }
                int month_no = monthOfYear + 1;
                if (month_no < 10) {
                    m1 = String.valueOf(month_no);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(month_no);
                }
                startDate=year + "-" + m1 + "-" + d1;
                endDate=year + "-" + m1 + "-" + d1;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        // The same fixed earliest date as the other pickers.
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        datePickerDialog.show();
    }

    /**
     * AsyncTask version of the background load. It fills fullList directly inside doInBackground
     * and refreshes the screen in onPostExecute. Unlike GetDataOnExecutor, it clears the existing
     * list object instead of replacing it, and it leaves trxCount unchanged.
     */
    public class GetDataOnBackground extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            linearProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            fullList.clear();
            Cursor cur = MyApplication.DA.getCustomerReportDataBG(sId);

            if (cur.getCount() > 0) {
                double total_after_submit = 0d;

                while (cur.moveToNext()) {

                    CommonModel data = new CommonModel();
                    data.setId(cur.getString(cur.getColumnIndexOrThrow("id")));
                    data.setDate(cur.getString(cur.getColumnIndexOrThrow("date")));
                    data.setAmount(cur.getString(cur.getColumnIndexOrThrow("amount")));
                    data.setSubamount(cur.getString(cur.getColumnIndexOrThrow("subamount")));
                    data.setName(cur.getString(cur.getColumnIndexOrThrow("name")));
                    data.setPhone(cur.getString(cur.getColumnIndexOrThrow("phone")));
                    data.setImage(cur.getBlob(cur.getColumnIndexOrThrow("image")));
                    data.setLocal_path(cur.getString(cur.getColumnIndexOrThrow("local_path")));
                    double amount = cur.getDouble(cur.getColumnIndexOrThrow("amount"));
                    // The same running-total and notes parsing as GetDataOnExecutor, with
                    // ViewUtils.loadAmounts providing the subamount.
                    double subAmount = ViewUtils.loadAmounts(cur, "subamount", data, amount);
                    total_after_submit = (total_after_submit + amount - subAmount);
                    data.setTotal_after_each_transaction(total_after_submit);

                    String notes_text = cur.getString(cur.getColumnIndexOrThrow("notes"));

                    if (notes_text != null && !notes_text.isEmpty()) {
                        if (notes_text.contains("_bill_")) {
                            if (notes_text.startsWith("_bill_")) {
                                ViewUtils.setNotesAndBill(data, "", notes_text, "_bill_", "");
                            } else {
                                try {
                                    String[] values = notes_text.split("_bill_");
                                    if (values.length > 1) {
                                        String textBeforeBill = values[0];
                                        String textAfterBill = values[1];
                                        data.setNotes(textBeforeBill);
                                        data.setBill(textAfterBill);
                                    } else {
                                        String removeBillIcon = notes_text.replace("_bill_", "");
                                        data.setNotes(removeBillIcon);
                                        data.setBill("");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            data.setNotes(notes_text);
                            data.setBill("");
                        }

                    } else {
                        data.setNotes("");
                        data.setBill("");
                    }

                    // showAmount holds the subamount when the amount is zero and the amount
                    // otherwise, with the grouping commas removed.
                    String showamount = "";
                    if (amount == 0) {
                        //subamount
                        showamount = NumberFormat.getNumberInstance(Locale.US).format(subAmount);
                    } else {
                        //amount
                        showamount = NumberFormat.getNumberInstance(Locale.US).format(amount);
                    }
                    showamount = showamount.replace(",", "");
                    data.setShowAmount(showamount);
                    fullList.add(data);
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // LoadData runs on the UI thread after the loop has finished, and the progress panel
            // is then hidden.
            LoadData();
            linearProgress.setVisibility(View.GONE);
        }
    }

}
