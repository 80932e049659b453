/*
 * Lists one business's stock entries on screen with date and in/out filters, and turns the same
 * filtered entries into an HTML report that is saved, previewed or printed as a PDF. Cursor rows
 * are read into fullList, either on the shared executor or synchronously in onResume. LoadData and
 * loadDateWiseData narrow fullList into arrayList by date range and entry type, and loadtopData
 * copies arrayList into recyclerList for the adapter and refreshes the summary views. The save and
 * print buttons check list size and storage permission and run an ad step; generatePDF then builds
 * the HTML with finalPrint or urduPrint, chosen by the stored language, and hands it to makePDF or
 * a WebView print job. startDate, endDate, filter, isSorted and searchEnabled are shared state
 * that every reload reads, so they must be set before LoadData or loadDateWiseData runs.
 */
package com.eldetec.digikhata.activity.inventory;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.StaffBookUtils;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.inventory.adapters.BusinessItemsReportAdapter;
import com.eldetec.digikhata.adapter.SpinnerAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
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

/**
 * Helpers called here without a receiver, such as loadLanguage, calenderLanguage,
 * dateFormat_month_eng, current_date_time, makePDF, reportProgress, previewPdf, pdfHeaderFooter,
 * hasPermissions and checkAdsCriteria, are not declared in this class, so they are inherited from
 * ParentClass or its supertypes.
 */
public class BusinessItemsReportActivity extends ParentClass {
    /**
     * Request code for the storage permission request; onRequestPermissionsResult resumes the
     * export only when the callback carries this value.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * Range bounds in zero-padded yyyy-MM-dd form. An empty string means unset, and date filtering
     * applies only when both bounds are non-empty. findDateFilter compares them as text with the
     * preset bounds, so the format must stay exact.
     */
    public String startDate = "";
    public String endDate = "";
    /**
     * Working list after date and type filtering. It feeds the visible list, the totals and both
     * HTML builders. loadtopData, finalPrint and urduPrint each reverse it in place, so its order
     * depends on which of them ran last.
     */
    public ArrayList<CommonModel> arrayList;
    /**
     * Stock mode taken from the launching intent and passed to both loaders. The value "low" also
     * keeps only rows whose qty is below 6; it is compared with equals, so it must not be null.
     */
    public String stock = "";
    /**
     * Entry type filter. "all" keeps every row, "in" keeps rows whose getdSubAmount is above zero,
     * "out" keeps rows whose getdAmount is above zero, and any other value behaves like "all". A
     * row with zero for both appears only under "all".
     */
    public String filter = "all";
    LinearLayout linearNO;
    private ImageButton ibPrint;
    private ImageView ivClear;

    private Button btnAll, btnIn, btnOut;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private Spinner spinner;
    private LinearLayout linearProgress;
    private BusinessItemsReportAdapter adapter;
    /**
     * fullList holds every loaded row for the current stock mode. recyclerList backs the adapter
     * and is cleared and refilled in place, so the adapter created on the first load keeps
     * pointing at the right list.
     */
    private ArrayList<CommonModel> fullList, recyclerList;
    /**
     * repoTotal shows the entry count, tvGave the net value and tvGot the net quantity, all set by
     * calculateReportBalances. tvSpinner holds the preset label that both PDF builders copy into
     * the entry-count line.
     */
    private TextView repoTotal, tvBalance, tvGave, tvGot, txDateStart, txDateEnd, txtTop, tvSpinner;
    /**
     * Net quantity of the entries in arrayList, recomputed from zero on every
     * calculateReportBalances call.
     */
    private double bal = 0;
    /**
     * Scratch fields that seed each date picker. Every picker method overwrites them before
     * building its dialog, so nothing carries over between dialogs.
     */
    private int mYear, mMonth, mDay;
    private String selectedDay, selectedMonth;
    /**
     * Lock is raised by onTrimMemory when the UI is hidden and an app lock is enabled, and
     * onResume acts on it. isPrint selects printing over saving; it is set before any permission
     * request so that onRequestPermissionsResult resumes with the same mode.
     */
    private boolean Minimize = true, Lock = false, isPrint = false;
    private ImageView ivSearch, ivSortArrow;
    /**
     * etHidden takes focus when the search is cleared, so the search box loses focus and the
     * keyboard can be hidden from a window token.
     */
    private EditText etSearch, etHidden;
    /**
     * True after the user flips the display order. loadtopData applies the flip again after every
     * reload, so the choice survives filter and date changes.
     */
    private boolean isSorted = false;
    private RelativeLayout rlSorting;
    private LinearLayout linearFilters;
    /**
     * reportFilter holds the label of the current date preset and is given to the filters bottom
     * sheet. The six bound strings are computed once in onCreate and compared in findDateFilter to
     * tell a preset range from a custom one.
     */
    private String reportFilter = "All", lastWeekFirstDate = "", lastWeekLastDate = "", thisMonthFirstDate = "", thisMonthLastDate = "", lastMonthFirstDate = "", lastMonthLastDate = "";

    private final String[] PERMISSIONS = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * HTML built on the executor thread by pdfOnBackground and read by the runnable it posts to
     * the main thread. It is a field so the posted runnable can read the value after the builder
     * returns.
     */
    private String pdfHtml = "";

    /**
     * Static, so the flag is shared across instances of this screen; onDestroy resets it. While it
     * is set, loadtopData re-runs the search text through the adapter's filter after each reload.
     */
    private static boolean searchEnabled;

    /**
     * Loads every row for the current business and stock mode on MyApplication.executorService,
     * then swaps them into fullList on the UI thread and calls LoadData. Rows go into a local list
     * first, so fullList and the adapter only change on the UI thread and never show a half-filled
     * list. The progress bar is shown before the task is queued and hidden after LoadData has run.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<CommonModel> loaded = new ArrayList<>();
                // The cursor is walked only when it has rows, and it is closed after the walk
                // either way.
                Cursor res = MyApplication.DA.getAllItemsDataBG(MyApplication.business_id, stock);
                if (res.getCount() > 0) {
                    // Running totals in cursor order: long_bal is a value balance and
                    // step_AfterEActionEntry a quantity balance. They accumulate over every row,
                    // including rows that the low-stock check later drops, so each kept row stores
                    // balances that include all earlier rows.
                    double long_bal = 0, step_AfterEActionEntry = 0;
                    while (res.moveToNext()) {

                        CommonModel model = new CommonModel();
                        model.setId(res.getString(res.getColumnIndexOrThrow("id")));
                        model.setDate(res.getString(res.getColumnIndexOrThrow("entryDate")));
                        // The raw stockOUT and stockIN column text is handed to the model as
                        // amount and subamount. The getdAmount and getdSubAmount values that the
                        // filters and totals use are read back from the model.
                        model.setAmount(res.getString(res.getColumnIndexOrThrow("stockOUT")));
                        model.setSubamount(res.getString(res.getColumnIndexOrThrow("stockIN")));
                        model.setName(res.getString(res.getColumnIndexOrThrow("name")));
                        model.setCurrency(res.getString(res.getColumnIndexOrThrow("unit")));
                        model.setBusiness_id(res.getString(res.getColumnIndexOrThrow("bId")));
                        model.setLocal_path(res.getString(res.getColumnIndexOrThrow("local_path")));
                        model.setStorage_path(res.getString(res.getColumnIndexOrThrow("storage_path")));
                        model.setUnitPrice(res.getDouble(res.getColumnIndexOrThrow("unitPrice")));
                        model.setImageCount(0);
                        // The amount and subamount columns are the out and in values. The totals
                        // and the PDF Amount columns read them back through getLong_amount and
                        // getLong_subAmount.
                        model.setLong_amount(res.getDouble(res.getColumnIndexOrThrow("amount")));
                        model.setLong_subAmount(res.getDouble(res.getColumnIndexOrThrow("subamount")));
                        double stock_out = res.getDouble(res.getColumnIndexOrThrow("stockOUT"));
                        // loadAmounts is given the out quantity and returns the in quantity, which
                        // is used for the running quantity balance below.
                        double stock_in = StaffBookUtils.loadAmounts(res, "stockIN", model, stock_out);
                        // A row counts as outgoing when stockOUT is positive, and its amount is
                        // subtracted from the value balance; otherwise its subamount is added.
                        // Example: a row with out 0 and subamount 500, then a row with out 4 and
                        // amount 240, store long_bal 500 and then 260, and each row's item amount
                        // is 500 and 240.
                        if (stock_out > 0) {
                            long_bal = long_bal - res.getDouble(res.getColumnIndexOrThrow("amount"));
                            model.setItemAmount(res.getDouble(res.getColumnIndexOrThrow("amount")));
                        } else {
                            long_bal = long_bal + res.getDouble(res.getColumnIndexOrThrow("subamount"));
                            model.setItemAmount(res.getDouble(res.getColumnIndexOrThrow("subamount")));

                        }
                        // Quantity remaining after this entry. For stock in 10 followed by stock
                        // out 4, the stored values are 10 and then 6.
                        step_AfterEActionEntry = step_AfterEActionEntry - stock_out + stock_in;
                        model.setTotal_after_each_transaction(step_AfterEActionEntry);
                        model.setLong_balance(long_bal);

                        // The details column can hold a note and a bill number joined by the
                        // _bill_ marker; they are separated into notes and bill here so the list
                        // and the PDFs can show them apart.
                        String details = res.getString(res.getColumnIndexOrThrow("details"));
                        if (details != null && !details.isEmpty()) {
                            if (details.contains("_bill_")) {
                                if (details.startsWith("_bill_")) {
                                    // If the note is only a bill, add it as the bill
                                    StaffBookUtils.loadNoteAndBill(model, "", details, "_bill_", "");
                                } else {
                                    // Split the note into parts
                                    try {
                                        // split drops trailing empty parts. "note_bill_42" gives
                                        // notes "note" and bill "42", but "note_bill_" gives a
                                        // single part and falls to the branch below, which keeps
                                        // "note" with an empty bill. With a second marker, only
                                        // the first two parts are kept.
                                        String[] parts = details.split("_bill_");
                                        if (parts.length > 1) {
                                            // The note contains both a note and a bill
                                            model.setNotes(parts[0]);
                                            model.setBill(parts[1]);
                                        } else {
                                            // The note does not contain a bill
                                            model.setNotes(details.replace("_bill_", ""));
                                            model.setBill("");
                                        }
                                    } catch (Exception ignored) {
                                        ignored.printStackTrace();
                                    }
                                }
                            } else {
                                // The note does not contain a bill number
                                model.setNotes(details);
                                model.setBill("");
                            }
                        } else {
                            model.setNotes("");
                            model.setBill("");
                        }

                        double qty = res.getDouble(res.getColumnIndexOrThrow("qty"));
                        // In "low" mode only rows with qty below 6 are listed: qty 5.5 is kept and
                        // qty 6 is dropped. The check runs after the balances are updated, so
                        // dropped rows still count toward the running totals.
                        if (stock.equals("low")) {
                            if (qty < 6) {
                                loaded.add(model);
                            }
                        } else {
                            loaded.add(model);
                        }
                    }
                }
                res.close();

                // The swap runs on the UI thread because fullList is the source for arrayList and
                // the adapter, which the views read.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // fullList is cleared and refilled rather than replaced, so any code
                        // holding this list object sees the new rows.
                        fullList.clear();
                        fullList.addAll(loaded);
                        LoadData();
                        linearProgress.setVisibility(View.GONE);
                    }
                });

            }
        });
    }

    /**
     * Opens a date picker for the start of the range. It opens on the current start, or on today
     * when the start is unset or cannot be parsed. When an end is set, it becomes the picker's
     * maximum, so the start cannot pass it. Picking a date or pressing the neutral remove button
     * updates startDate and its label and reloads through loadDateWiseData.
     */
    private void chooseDateStart() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();

        String startD = startDate;
        if (startD != null && !startD.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                // If parsing fails, date stays null and the picker opens on today instead of
                // failing.
                date = formatter.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                c.setTime(date);
            }
        }

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog d = new DatePickerDialog(BusinessItemsReportActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Day and month are zero-padded so startDate keeps the yyyy-MM-dd form that the
                // parsers and findDateFilter expect. monthOfYear counts from zero: year Y, month
                // index 2 and day 5 give Y-03-05.
                if (dayOfMonth < 10) {
                    selectedDay = String.valueOf(dayOfMonth);
                    selectedDay = "0" + selectedDay;
                } else {
                    selectedDay = String.valueOf(dayOfMonth);
                }
                if (monthOfYear + 1 < 10) {
                    selectedMonth = String.valueOf(monthOfYear + 1);
                    selectedMonth = "0" + selectedMonth;
                } else {
                    selectedMonth = String.valueOf(monthOfYear + 1);
                }

                startDate = year + "-" + selectedMonth + "-" + selectedDay;
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                // With only a start set, loadDateWiseData applies just the type filter over all
                // rows until an end is chosen too.
                loadDateWiseData();


            }
        }, mYear, mMonth, mDay);

        String endD = endDate;
        if (endD != null && !endD.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = formatter.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                // The maximum is the end date's midnight in milliseconds, which still allows
                // picking the end day itself.
                d.getDatePicker().setMaxDate(date.getTime());
            }
        }

        d.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removing the start turns date filtering off even if an end is still set;
                        // the end label keeps its value.
                        startDate = "";
                        txDateStart.setText(getString(R.string.start));
                        loadDateWiseData();

                    }
                });
        d.setMessage(getString(R.string.start));
        d.show();
    }

    /**
     * Mirror of chooseDateStart for the end of the range. It opens on the current end or on today,
     * and uses the current start as the picker's minimum so the range cannot be inverted. Picking
     * a date or pressing remove updates endDate and its label and reloads.
     */
    private void chooseEndDate() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();


        String endD = endDate;
        if (endD != null && !endD.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = formatter.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                c.setTime(date);
            }
        }

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog d = new DatePickerDialog(BusinessItemsReportActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                if (dayOfMonth < 10) {
                    selectedDay = String.valueOf(dayOfMonth);
                    selectedDay = "0" + selectedDay;
                } else {
                    selectedDay = String.valueOf(dayOfMonth);
                }
                if (monthOfYear + 1 < 10) {
                    selectedMonth = String.valueOf(monthOfYear + 1);
                    selectedMonth = "0" + selectedMonth;
                } else {
                    selectedMonth = String.valueOf(monthOfYear + 1);
                }

                // Built the same zero-padded way as the start, so the two bounds compare and parse
                // alike.
                endDate = year + "-" + selectedMonth + "-" + selectedDay;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                loadDateWiseData();


            }
        }, mYear, mMonth, mDay);

        String startD = startDate;
        if (startD != null && !startD.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = formatter.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                // Setting the start day as the minimum lets a one-day range be picked, which
                // findDateFilter then labels Single Day.
                d.getDatePicker().setMinDate(date.getTime());
            }
        }

        d.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing the end disables date filtering but keeps the start, so picking
                        // a new end restores a full range.
                        endDate = "";
                        txDateEnd.setText(getString(R.string.end));
                        loadDateWiseData();
                    }
                });
        d.setMessage(getString(R.string.end));
        d.show();
    }

    /**
     * Writes the loaded WebView to an A4, margin-free PDF in the app's external documents folder
     * and then previews it. pdfPrint.printNew gets the WebView's print adapter, the folder, a
     * timestamped file name and the cache path. The preview runs after a fixed 3000 ms delay,
     * using a path rebuilt from the same folder and name. An exception during setup dismisses the
     * progress dialog and shows its message in a toast.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            // The page is laid out at A4 size with no minimum margins, so the template's own
            // padding sets the spacing on paper.
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
                    .build();

            // The folder is created when missing so the writer has a target directory.
            File path = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!path.exists()) {
                boolean dirs = path.mkdirs();
            }

            pdfPrint pdfPrint = new pdfPrint(attributes, this);
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            // The millisecond timestamp gives every export its own file name, so earlier reports
            // in the folder are kept.
            String fileName = "Stock_Report_" + System.currentTimeMillis() + ".pdf";
            pdfPrint.printNew(printAdapter, path, fileName, getCacheDir().getPath());
            // This runs from onPageFinished, which WebView calls on the main thread, so the
            // handler and the delayed preview both run there and may touch the dialog.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        // The dialog is dismissed only when it is still showing, so dismissing
                        // twice does no harm.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        File pdfFile = new File(path.getAbsolutePath(), fileName);
                        previewPdf(getApplicationContext(), pdfFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, 3000);

        } catch (Exception ex) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void doWebViewPrint() {
        // The dialog is shown before loading starts and is dismissed by createWebPrintJob, either
        // after the delay or on failure.
        progressDialog.show();
        WebView webView = new WebView(getApplicationContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView handle any navigation itself.
                return false;
            }
        });

        String languageToLoad = SharedPreferenceClass.getValue("language", "");
        if (languageToLoad.contains("ur")) {
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }

    /**
     * Builds the left-to-right HTML report for arrayList: a title with the date span, a box with
     * total value in, total value out and net balance, the entry count with the current preset
     * label, one table row per entry, a grand total row and the generation time.
     * MyApplication.pdfBold picks between two templates; the bold one sets the font and weight 600
     * on each element and adds a numbered # column. When no full range is set it reads the first
     * entry, so arrayList must not be empty; both button handlers check this before an export
     * starts.
     */
    private String finalPrint() {

        // Reverses arrayList in place before the rows are written. The reversal stays after the
        // method returns, and only the next reload or the next build changes the order again.
        Collections.reverse(arrayList);

        // Start and end dates of the report
        String sDate, eDate;
        // With both bounds set, the subtitle shows the chosen range. Otherwise it runs from the
        // first entry's date, taken after the reversal, up to now. Example: with no range, an
        // entry stamped in yyyy-MM-dd HH:mm:ss form first in the list gives that day in dd MMM yy
        // form followed by today's date.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            eDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            sDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            eDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", (current_date_time()));
            sDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList.get(0).getDate());
        }

        // Time of generation as hh:mm aa | dd MMM yy in the US locale, printed at the end of the
        // report.
        SimpleDateFormat sd = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String date = sd.format(new Date());

        String m = SharedPreferenceClass.getValue("username", "");
        String phone = SharedPreferenceClass.getValue("phone", "");
        String businessContact = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        final String business_contact = (businessContact != null && !businessContact.isEmpty()) ? businessContact : phone;
        String contact_bPhone = business_contact.replaceAll("[^0-9]", "");
        if (contact_bPhone.startsWith("92")) {
            contact_bPhone.replaceFirst("92", "0");
        }

        // One pass totals four sums. subAmount and amount add up the quantities from getdSubAmount
        // and getdAmount and give the grand total's net quantity. long_paid reads
        // getLong_subAmount and builds long_subAmount, the total value in; long_billed reads
        // getLong_amount and builds long_amount, the total value out.
        double subAmount = 0, amount = 0, long_subAmount = 0, long_amount = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            CommonModel model = arrayList.get(i);
            double billed = model.getdSubAmount();
            double paid = model.getdAmount();
            double long_billed = model.getLong_amount();
            double long_paid = model.getLong_subAmount();
            subAmount = subAmount + billed;
            amount = amount + paid;
            long_subAmount = long_subAmount + long_paid;
            long_amount = long_amount + long_billed;
        }
        String document;
        // Both templates share the same layout, figures and row rules. The bold one styles
        // elements one by one and adds the # column.
        if (MyApplication.pdfBold) {
            document = "<html><head>" +
                    "    <style>" +
                    "@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}" +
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
                    "</head><body>" +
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
                    "                <h2 style='margin: 0px; font-family: roboto;'>Stock Report</h2>" +
                    "                <p style='color: gray; font-family: roboto; font-weight:600 !important;'>(";
            // The date span is spliced between the opening bracket that ends the previous string
            // and the closing paragraph tag.
            document += sDate + " - " + eDate + ")</p>" +
                    "            </div>";

            // Total Amount IN
            document += "<div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Total Amount IN</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(long_subAmount) +
                    "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>";

            // Total Amount Out
            document +=
                    "                        <td style='width: 5%'>" +
                            "                            <table style=' width: 0px;" +
                            "            line-height: 1.4;" +
                            "            font-size: 16px;" +
                            "            padding: 20px;" +
                            "            text-align: center;'>" +
                            "                                <tr>" +
                            "                                    <td style='  height: 55px;" +
                            "            border-right: 1px solid darkgray !important;" +
                            "            padding: 0px;'></td>" +
                            "                                </tr>" +
                            "                            </table>" +
                            "                        </td>" +
                            "                        <td style='width: 30%'>" +
                            "                            <table style=' width: 100%;" +
                            "            line-height: 1.4;" +
                            "            font-size: 16px;" +
                            "            padding: 0px;" +
                            "            text-align: center;'>" +
                            "                                <tr>" +
                            "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Total Amount OUT</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(long_amount) +
                            "</td>" +
                            "                                </tr>" +
                            "                            </table>" +
                            "                        </td>" +
                            "                        <td style='width: 5%'>" +
                            "                            <table style=' width: 0px;" +
                            "            line-height: 1.4;" +
                            "            font-size: 16px;" +
                            "            padding: 20px;" +
                            "            text-align: center;'>" +
                            "                                <tr>" +
                            "                                    <td style='  height: 55px;" +
                            "            border-right: 1px solid darkgray !important;" +
                            "            padding: 0px;'></td>" +
                            "                                </tr>" +
                            "                            </table>" +
                            "                        </td>" +
                            "                        <td style='width: 30%'>" +
                            "                            <table style=' width: 100%;" +
                            "            line-height: 1.4;" +
                            "            font-size: 17px;" +
                            "            padding: 20px;" +
                            "            text-align: center;'>" +
                            "                                <tr>" +
                            "                                    <td style='color: gray; font-family: roboto; font-weight:600 !important;'>Net Balance</td>" +
                            "                                </tr>";
            // Net Balance
            double bal = long_subAmount - long_amount;
            // The net value is shown without a sign: green when value in exceeds value out, red
            // with the absolute value when out exceeds in, and a red zero when they are equal.
            // Example: in 500 and out 760 give a red 260. The grand total row further down prints
            // the same value with its sign.
            if (bal > 0) {
                document += "                    <tr>" +
                        "                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal) +
                        "</td>" +
                        "                    </tr>";
            } else if (bal < 0) {
                document += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal)) +
                        "</td>" +
                        "                    </tr>";
            } else {
                document += "                    <tr>" +
                        "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" +
                        "</td>" +
                        "                    </tr>";
            }
            // Table Detail
            document += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";

            // Entry count followed by the preset label currently in tvSpinner, so the report names
            // the same date filter as the screen.
            document += "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: " + arrayList.size() + " (";


            document += tvSpinner.getText().toString().trim() + ")</p>";

            document += "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; " +
                    "font-size: 12px'>" +

                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 6%; text-align: left;padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>#" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: left;padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Date" +
                    "                    </th>" +
                    "                    <th style='width: 18%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Item" +
                    "                    </th>" +
                    "                    <th style='width: 23%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Details" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Qty" +
                    "                    </th>" +
                    "                    <th style='width: 14%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Rate" +
                    "                    </th>" +
                    "                    <th style='width: 19%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px; font-family: roboto; font-weight:600 !important;'>Amount" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Transactions
            for (int i = 0; i < arrayList.size(); i++) {
                // Per-row values: paid and sub are the out and in quantities from the getters,
                // long_out and long_in the stored out and in values, and rate the unit price.
                String name, notes, bill, no;
                double sub, paid, rate, long_in, long_out;
                CommonModel model = arrayList.get(i);

                name = model.getName();
                sub = model.getdSubAmount();
                paid = model.getdAmount();
                long_out = model.getLong_amount();
                long_in = model.getLong_subAmount();
                rate = model.getUnitPrice();
                notes = model.getNotes();
                // One-based row number for the # column; the first entry prints as 1.
                no = String.valueOf((i + 1));
                bill = model.getBill();
                // A non-empty bill is appended after the note in the Details cell. With a note
                // present it is prefixed by an opening bold tag and Bill No., without one by a
                // plain Bill No. Example: note "paid" and bill "42" give paid<b>Bill No. 42 in the
                // cell.
                if (bill != null && !bill.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill = ("<b>Bill No. " + bill);
                    } else {
                        bill = ("Bill No. " + bill);
                    }
                }
                // Table Row
                document += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>" +
                        "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 12px; font-family: roboto; font-weight:600 !important;'>" + no +
                        "                    </td>";
                // Date
                document += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 12px; font-family: roboto; font-weight:600 !important;'>" + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate()) +
                        "                    </td>";
                // Item
                document += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + name +
                        "                    </td>";
                // Details
                document += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + notes + bill +
                        "                    </td>";

                // An entry with a positive out quantity gets a red-tinted row showing that
                // quantity, the rate and the out value. Otherwise an entry with a positive in
                // quantity gets a green-tinted row with the in value. An entry with neither gets
                // two blank cells. Out is checked first, so an entry carrying both shows only its
                // out side.
                if (paid > 0) {
                    // Qty
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #FFEDED;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(paid) + "</td>";
                    // Rate
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(rate);
                    // The closing tag is added separately, after the formatted rate.
                    document += "                    </td>";
                    // Amount
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(long_out);
                    document += "                    </td>";
                } else if (sub > 0) {
                    // Qty
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #E5FFF2;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(sub) + "</td>";
                    // Rate
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #E5FFF2;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(rate);
                    document += "</td>";
                    // Amount
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #E5FFF2 !important;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(long_in);
                    document += "                    </td>";
                } else {
                    document +=
                            "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-all;  background: #E5FFF2; font-family: roboto; font-weight:600 !important;'></td>";

                    document +=
                            "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-all;  background: #FFEDED !important; font-family: roboto; font-weight:600 !important;'>";
                    document += "                    </td>";
                }

                // End Table Row
                document += "                </tr>";
                //Generating PDF Async
                if (MyApplication.loadDataOnBG) {
                    // Per-row progress is reported only when loadDataOnBG is set, which is the
                    // case when pdfOnBackground runs this builder on the executor; the row index
                    // and list size give the position.
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }
            // Table Detail End
            document += "                </tbody>" +
                    "            </table>";

            // Grand Total Table
            document += "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; " +
                    "font-size: 12px; margin-top: 10px;'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 55%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>Grand Total" +
                    "                    </th>" +
                    // Net quantity
                    "                    <th style='width: 10%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                    NumberFormat.getNumberInstance(Locale.US).format(subAmount - amount) +
                    "                    </th>" +
                    // Empty rate column
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                    "                    </th>" +
                    // NET BALANCE
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px; font-family: roboto; font-weight:600 !important;'>" +
                    NumberFormat.getNumberInstance(Locale.US).format(bal) +
                    "                    </th>" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>";
            // Generated on
            document += "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>" + "Report Generated : " + date + "</p>" +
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
        } else {
            // Non-bold template: the same sections and figures as the bold one, but the body rule
            // applies one declared face to all text in place of per-element font settings, and the
            // table has no # column.
            document = "<html><head>" +
                    "    <style>" +
                    "@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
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
                    "</head><body>" +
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
                    "                <h2 style='margin: 0px; '>Stock Report</h2>" +
                    "                <p style='color: gray;  '>(";
            // Same date span as in the bold template.
            document += sDate + " - " + eDate + ")</p>" +
                    "            </div>";

            // Total Amount IN
            document += "<div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='color: gray;  '>Total Amount IN</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td style='color: #009900;  '>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(long_subAmount) +
                    "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>";

            // Total Amount Out
            document +=
                    "                        <td style='width: 5%'>" +
                            "                            <table style=' width: 0px;" +
                            "            line-height: 1.4;" +
                            "            font-size: 16px;" +
                            "            padding: 20px;" +
                            "            text-align: center;'>" +
                            "                                <tr>" +
                            "                                    <td style='  height: 55px;" +
                            "            border-right: 1px solid darkgray !important;" +
                            "            padding: 0px;'></td>" +
                            "                                </tr>" +
                            "                            </table>" +
                            "                        </td>" +
                            "                        <td style='width: 30%'>" +
                            "                            <table style=' width: 100%;" +
                            "            line-height: 1.4;" +
                            "            font-size: 16px;" +
                            "            padding: 0px;" +
                            "            text-align: center;'>" +
                            "                                <tr>" +
                            "                                    <td style='color: gray;  '>Total Amount OUT</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td style='color: #F00000;  '>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(long_amount) +
                            "</td>" +
                            "                                </tr>" +
                            "                            </table>" +
                            "                        </td>" +
                            "                        <td style='width: 5%'>" +
                            "                            <table style=' width: 0px;" +
                            "            line-height: 1.4;" +
                            "            font-size: 16px;" +
                            "            padding: 20px;" +
                            "            text-align: center;'>" +
                            "                                <tr>" +
                            "                                    <td style='  height: 55px;" +
                            "            border-right: 1px solid darkgray !important;" +
                            "            padding: 0px;'></td>" +
                            "                                </tr>" +
                            "                            </table>" +
                            "                        </td>" +
                            "                        <td style='width: 30%'>" +
                            "                            <table style=' width: 100%;" +
                            "            line-height: 1.4;" +
                            "            font-size: 17px;" +
                            "            padding: 20px;" +
                            "            text-align: center;'>" +
                            "                                <tr>" +
                            "                                    <td style='color: gray;  '>Net Balance</td>" +
                            "                                </tr>";
            // Net Balance
            double bal = long_subAmount - long_amount;
            // Same sign and colour rule as the bold template: the absolute value is shown, and
            // zero appears as a red zero.
            if (bal > 0) {
                document += "                    <tr>" +
                        "                        <td style='color: #009900;  '>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal) +
                        "</td>" +
                        "                    </tr>";
            } else if (bal < 0) {
                document += "                    <tr>" +
                        "                        <td style='color: #F00000;  '>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal)) +
                        "</td>" +
                        "                    </tr>";
            } else {
                document += "                    <tr>" +
                        "                        <td style='color: #F00000;  '>" + MyApplication.currencySymbol + "0" +
                        "</td>" +
                        "                    </tr>";
            }
            // Table Detail
            document += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";


            // Entry count and preset label, without the bold styling.
            document += "            <p style=' '>No. of Entries: " + arrayList.size() + " (";


            document += tvSpinner.getText().toString().trim() + ")</p>";

            document += "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; " +
                    "font-size: 12px'>" +

                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 10%; text-align: left;padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Date" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Item" +
                    "                    </th>" +
                    "                    <th style='width: 25%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Details" +
                    "                    </th>" +
                    "                    <th style='width: 10%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Qty" +
                    "                    </th>" +
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Rate" +
                    "                    </th>" +
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5; font-size: 12px;  '>Amount" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Transactions
            for (int i = 0; i < arrayList.size(); i++) {
                // No row number here, since this template's table has no # column.
                String name, notes, bill;
                double sub, paid, rate, long_in, long_out;
                CommonModel model = arrayList.get(i);

                name = model.getName();
                sub = model.getdSubAmount();
                paid = model.getdAmount();
                long_out = model.getLong_amount();
                long_in = model.getLong_subAmount();
                rate = model.getUnitPrice();
                notes = model.getNotes();
                bill = model.getBill();
                // Same bill prefix rule as the bold rows.
                if (bill != null && !bill.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill = ("<b>Bill No. " + bill);
                    } else {
                        bill = ("Bill No. " + bill);
                    }
                }
                // Table Row
                document += "                <tr style='text-align: center; border-bottom: 1px solid darkgray;'>";
                // Date
                document += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; word-break: break-word; text-align: left; border-right: 0px !important;  padding-left: 10px !important;  font-size: 12px;  '>" + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate()) +
                        "                    </td>";
                // Item
                document += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word; border-right: 0px !important; border-left: 0px !important; padding-left: 10px !important;  font-size: 14px;  '>" + name +
                        "                    </td>";
                // Details
                document += "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                        "            padding-bottom: 7px; text-align: left; word-break: break-word;  border-left: 0px !important; padding-left: 10px !important;  font-size: 14px;  '>" + notes + bill +
                        "                    </td>";

                // Same out-then-in order as the bold template. The blank branch also emits two
                // cells.
                if (paid > 0) {
                    // Qty
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #FFEDED;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(paid) + "</td>";
                    // Rate
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(rate);
                    document += "                    </td>";
                    // Amount
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #FFEDED !important;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(long_out);
                    document += "                    </td>";
                } else if (sub > 0) {
                    // Qty
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #E5FFF2;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(sub) + "</td>";
                    // Rate
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #E5FFF2;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(rate);
                    document += "</td>";
                    // Amount
                    document +=
                            "                    <td style=' padding: 10px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-word;  background: #E5FFF2 !important;  font-size: 14px;  '>" + NumberFormat.getNumberInstance(Locale.US).format(long_in);
                    document += "                    </td>";
                } else {
                    document +=
                            "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-all;  background: #E5FFF2;  '></td>";

                    document +=
                            "                    <td style=' padding: 15px; border: 1px solid darkgray; text-align: left; padding-top: 10px;" +
                                    "            padding-bottom: 7px;" +
                                    "            text-align: right;" +
                                    "            word-break: break-all;  background: #FFEDED !important;  '>";
                    document += "                    </td>";
                }

                // End Table Row
                document += "                </tr>";
                //Generating PDF Async
                if (MyApplication.loadDataOnBG) {
                    // Progress reporting as in the bold loop.
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }
            // Table Detail End
            document += "                </tbody>" +
                    "            </table>";

            // Grand Total Table
            document += "            <table style='border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray; " +
                    "font-size: 12px; margin-top: 10px;'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 55%; text-align: left; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px;  '>Grand Total" +
                    "                    </th>" +
                    // Net quantity
                    "                    <th style='width: 10%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px;  '>" +
                    NumberFormat.getNumberInstance(Locale.US).format(subAmount - amount) +
                    "                    </th>" +
                    // Empty rate column
                    "                    <th style='width: 15%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px;  '>" +
                    "                    </th>" +
                    // NET BALANCE
                    "                    <th style='width: 20%; text-align: right; padding: 10px !important;" +
                    "            background: #f0f2f5;  font-size: 14px;  '>" +
                    NumberFormat.getNumberInstance(Locale.US).format(bal) +
                    "                    </th>" +
                    "                    </th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>";
            // Generated on
            document += "            <p class='font-10' style=' '>" + "Report Generated : " + date + "</p>" +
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

        }
        // The shared header and footer markup from pdfHeaderFooter, for the en layout, goes after
        // the main table and before the body closes.
        document += pdfHeaderFooter("en");


        document += "</body></html>";
        return document;
    }

    /**
     * Works out the preset label from the current bounds. No full range means All; equal bounds
     * mean Single Day; a text match with one of the precomputed preset pairs names that preset;
     * anything else is Date Range. The label is stored in reportFilter for the bottom sheet and
     * shown in tvSpinner, which the PDFs also print. A range picked by hand that happens to equal
     * a preset is labelled as that preset.
     */
    private void findDateFilter() {

        if (startDate.isEmpty() || endDate.isEmpty()) {
            reportFilter = "All";
            tvSpinner.setText(R.string.All);
        } else {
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
        }
    }

    /**
     * Chooses how an export runs. With background loading on, the HTML is built on the executor
     * and makePDF gets the current isPrint. Otherwise, printing builds the HTML on the UI thread
     * and calls makePDF with true, and saving renders through a WebView print job. Each path shows
     * the progress dialog before its work begins.
     */
    private void generatePDF() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else if (isPrint) {
            progressDialog.show();
            String languageToLoad = SharedPreferenceClass.getValue("language", "");
            // The language rule matches doWebViewPrint and pdfOnBackground: a value containing
            // "ur" picks urduPrint.
            makePDF(this, progressDialog, languageToLoad.contains("ur") ? urduPrint() : finalPrint(), "Stock_Report_", true);
        } else {
            doWebViewPrint();
        }
    }

    /**
     * Guards the save action. A null or empty list gives a No details found toast. A list longer
     * than the pdfListSize preference, 1000 by default, is refused: 1200 entries with the default
     * show Limit: Max 1000 entries. Exactly the limit is still allowed.
     */
    private void onSaveButtonClick(View v) {
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                ReportActivity(v);
            } else {
                int pdfListSize = SharedPreferenceClass.getIntegerValue("pdfListSize", 1000);
                Toast.makeText(this, "Limit: Max " + pdfListSize + " entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same two guards as onSaveButtonClick, ending in ReportPrint.
     */
    private void onPrintButtonClick(View v) {
        if (arrayList != null && arrayList.size() > 0) {
            if (arrayList.size() <= SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                ReportPrint(v);
            } else {
                int pdfListSize = SharedPreferenceClass.getIntegerValue("pdfListSize", 1000);
                Toast.makeText(this, "Limit: Max " + pdfListSize + " entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Starts a save. isPrint is cleared before the permission check so that, if a request is
     * needed, onRequestPermissionsResult resumes with the save mode. With permission granted,
     * AdManagerPDF receives the progress dialog, generatePDF as the step to run, and
     * checkAdsCriteria's result.
     */
    private void ReportActivity(View v) {
        isPrint = false;
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            isPrint = false;
            AdManagerPDF.loadAndShowAd(this, progressDialog, () -> generatePDF(), checkAdsCriteria());
        }
    }

    /**
     * Print counterpart of ReportActivity. isPrint is set first so that both this path and the
     * permission callback reach generatePDF in print mode.
     */
    private void ReportPrint(View v) {
        isPrint = true;
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            isPrint = true;
            AdManagerPDF.loadAndShowAd(this, progressDialog, () -> generatePDF(), checkAdsCriteria());
        }
    }

    /**
     * Moves arrayList onto the screen. It refreshes the preset label, reverses arrayList in place,
     * copies it into recyclerList, reversed once more when isSorted, then updates the adapter and
     * the totals. The adapter is created on the first call and only notified afterwards, because
     * recyclerList is refilled in place. An active search has its text re-run through the
     * adapter's filter so the new rows stay filtered.
     */
    private void loadtopData() {
        findDateFilter();
        // Both callers, LoadData and loadDateWiseData, refill arrayList from fullList just before
        // this, so the reversal always starts from fullList's order.
        Collections.reverse(arrayList);


        recyclerList.clear();
        recyclerList.addAll(arrayList);
        // When the user has flipped the order, the flip is applied again to the fresh copy so the
        // arrow icon still matches the list.
        if (isSorted) {
            Collections.reverse(recyclerList);
        }
        if (adapter == null) {
            adapter = new BusinessItemsReportAdapter(this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The totals read arrayList; reversing it does not change the sums.
        calculateReportBalances();
        if (searchEnabled) {
            if (adapter != null) {
                Filter filter = adapter.getFilter();
                // ViewUtils.applyFilterToText is given the search box and the adapter's filter,
                // and the clear icon is shown again, since a reload can happen while a search is
                // active.
                ViewUtils.applyFilterToText(etSearch, filter);
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up views, lists, the progress dialog and listeners, precomputes the preset bounds, and
     * styles the type buttons from the intent's filter. No rows are loaded here; onResume does
     * that. isChanged is set to true so that, on the background path, the first onResume loads
     * data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView; its result is passed to the spinner adapter.
        String languageToLoad = loadLanguage();
        setContentView(R.layout.activity_business_items_report);
        // MyApplication.DA is set to the DatabaseAssist instance before any loader or report
        // builder reads it.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent iin = getIntent();
        // Both extras are read without defaults, and stock and filter are later compared with
        // equals, so the launching intent must supply both.
        stock = iin.getStringExtra("stock");
        filter = iin.getStringExtra("filter");
        MyApplication.isChanged = true;

        spinner = findViewById(R.id.reportSpinner);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        repoTotal = findViewById(R.id.repoName);
        linearNO = findViewById(R.id.linearNO);
        ImageButton crossButton = findViewById(R.id.back);
        txDateStart = findViewById(R.id.tvStart);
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
        btnAll = findViewById(R.id.btnAll);
        btnIn = findViewById(R.id.btnIn);
        btnOut = findViewById(R.id.btnOut);
        txtTop = findViewById(R.id.txtTop);
        linearFilters = findViewById(R.id.linearFilters);
        linearProgress = findViewById(R.id.linearProgress);
        ibPrint = findViewById(R.id.ibPrint);

        // The three lists are created here. Only fullList is ever given a new list object, in the
        // synchronous onResume path.
        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        progressDialog = new ProgressDialog(BusinessItemsReportActivity.this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the dialog stays up until the export path dismisses it.
        progressDialog.setCancelable(false);
        // A vertical, non-reversed layout manager, so rows appear in recyclerList order.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(BusinessItemsReportActivity.this, RecyclerView.VERTICAL, false));

        // The empty first entry is a resting position. The listener resets the selection to 0
        // after each pick, so choosing the same option again fires the listener again.
        String[] array = {"", getString(R.string.All), getString(R.string.LastW),
                getString(R.string.LastM), getString(R.string.SingleD)};

        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, array);
        SpinnerAdapter customAdapter = new SpinnerAdapter(this, array, languageToLoad);
        spinner.setAdapter(customAdapter);

        // Date presets are offered through ReportsFiltersBottomSheet, which receives the current
        // preset label so it can mark the active one.
        rlSpinner.setOnClickListener(v -> {
            ReportsFiltersBottomSheet btm = new ReportsFiltersBottomSheet(this, reportFilter);
            btm.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
        });


        crossButton.setOnClickListener(new View.OnClickListener() {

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

        tvGave = findViewById(R.id.repoggave);
        tvGot = findViewById(R.id.repoggot);

        // The report row saves and the print button prints. Both go through the same size and
        // empty-list guards.
        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveButtonClick(v);
            }
        });
        ibPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPrintButtonClick(v);
            }
        });


        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Position 1 clears both bounds, resets the labels, copies fullList straight into
                // arrayList and calls loadtopData.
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
                if (position == 2) {//last week


                    startDate = "";
                    endDate = "";


                    tvSpinner.setText(getString(R.string.LastW));

                    // Last week: move to this week's Monday, step back 8 days, then forward 6.
                    // This gives a seven-day span from the Sunday before last week's Monday to
                    // last week's Saturday. lastWeekFirstDate in onCreate is computed with the
                    // same first steps, so findDateFilter recognises this preset.
                    Calendar cal = Calendar.getInstance();
                    cal.setFirstDayOfWeek(Calendar.MONDAY);
                    cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek()); //monday of this week
                    cal.add(Calendar.DATE, -8);
                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    // Formatted with the device locale, while the parsers use the US locale; both
                    // use the yyyy-MM-dd pattern.
                    startDate = dateFormat.format(cal.getTime());
                    cal.add(Calendar.DATE, 6);
                    endDate = dateFormat.format(cal.getTime());


                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

                    loadDateWiseData();

                }
                if (position == 3) {//last month

                    startDate = "";
                    endDate = "";

                    tvSpinner.setText(getString(R.string.LastM));

                    // Last month: step back one month, go to day 1, then to that month's actual
                    // last day, so months of 28 to 31 days all end on their real last day.
                    // Stepping back from the 31st of a month is safe, because day 1 is set right
                    // after.
                    Calendar aCalendar = Calendar.getInstance();
                    aCalendar.add(Calendar.MONTH, -1);
                    aCalendar.set(Calendar.DATE, 1);

                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = dateFormat.format(aCalendar.getTime());

                    aCalendar.set(Calendar.DAY_OF_MONTH,
                            aCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));

                    endDate = dateFormat.format(aCalendar.getTime());

                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

                    loadDateWiseData();


                }
                // Single day clears the range first; singleDate sets both bounds only when a date
                // is confirmed.
                if (position == 4) {//single day

                    startDate = "";
                    endDate = "";
                    singleDate();

                }
                // After every selection the spinner is hidden again and reset to the blank entry.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }

        });


        // Each type button sets filter, highlights itself, greys the other two and reloads through
        // LoadData, which keeps any active date range.
        btnAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                filter = "all";
                txtTop.setText(R.string.stock_report);
                btnAll.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
                btnAll.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                btnIn.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnIn.setTextColor(getResources().getColor(R.color.gary));
                btnOut.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnOut.setTextColor(getResources().getColor(R.color.gary));

                LoadData();
            }
        });

        btnIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                filter = "in";
                txtTop.setText(R.string.stock_in_report);
                btnAll.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnAll.setTextColor(getResources().getColor(R.color.gary));
                btnIn.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
                btnIn.setTextColor(getResources().getColor(R.color.BtnNewOrange));
                btnOut.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnOut.setTextColor(getResources().getColor(R.color.gary));

                LoadData();
            }
        });

        btnOut.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                filter = "out";
                txtTop.setText(R.string.stock_out_report);
                btnAll.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnAll.setTextColor(getResources().getColor(R.color.gary));
                btnIn.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
                btnIn.setTextColor(getResources().getColor(R.color.gary));
                btnOut.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
                btnOut.setTextColor(getResources().getColor(R.color.BtnNewOrange));

                LoadData();
            }
        });

        // Each text change re-filters the adapter. searchEnabled is set only for non-empty text
        // and cleared only by the clear icon, so deleting the text by hand leaves it set and later
        // reloads re-apply the empty query.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null)
                    adapter.getFilter().filter(s);
                if (s.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focuses the search box and asks for the soft keyboard. A missing input method manager is
        // caught and ignored.
        ivSearch.setOnClickListener(view -> {
            etSearch.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
            } catch (NullPointerException ex) {
                ex.getMessage();
            }
        });

        // Clearing resets the flag and the text, hides the clear icon, moves focus to the hidden
        // field and hides the keyboard. The setText call also triggers the watcher, which
        // re-filters the adapter with an empty query.
        ivClear.setOnClickListener(view -> {
            searchEnabled = false;
            etSearch.setText("");
            ivClear.setVisibility(View.INVISIBLE);
            etSearch.clearFocus();
            etHidden.requestFocus();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (NullPointerException ex) {
                ex.getMessage();
            }
        });

        //sorting
        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sorting flips recyclerList in place and toggles isSorted together with the arrow
                // icon. With zero or one row nothing changes, not even the flag.
                if (recyclerList.size() > 1) {
                    Collections.reverse(recyclerList);
                    if (adapter == null) {
                        adapter = new BusinessItemsReportAdapter(BusinessItemsReportActivity.this, recyclerList);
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

        // The preset bounds are computed once per onCreate with a device-locale formatter.
        // findDateFilter compares them with startDate and endDate as plain strings.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        //last week first & last dates
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek()); //monday of this week
        cal.add(Calendar.DATE, -8);
        lastWeekFirstDate = dateFormat.format(cal.getTime());

        // ViewUtils.addAndFormatDate is given the same calendar, stepped forward 6 days, and the
        // formatter, to build last week's end.
        lastWeekLastDate = ViewUtils.addAndFormatDate(cal, Calendar.DATE, 6, dateFormat);
        //this month first & last dates
        Calendar calendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DATE, 1);
        thisMonthFirstDate = dateFormat.format(calendar.getTime());
        thisMonthLastDate = ViewUtils.formatActualMaximum(calendar, Calendar.DAY_OF_MONTH, Calendar.DATE, dateFormat);
        //last month first & last dates
        Calendar aCalendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DATE, 1);
        lastMonthFirstDate = dateFormat.format(aCalendar.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(aCalendar, Calendar.DAY_OF_MONTH, Calendar.DATE, dateFormat);

        // An intent filter of "in" or "out" hides linearFilters and highlights the matching button
        // with its report title. Any other value shows linearFilters with All highlighted.
        if (filter.equals("in")) {
            linearFilters.setVisibility(View.GONE);
            btnAll.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnAll.setTextColor(getResources().getColor(R.color.gary));
            btnIn.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
            btnIn.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            btnOut.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnOut.setTextColor(getResources().getColor(R.color.gary));
            txtTop.setText(R.string.stock_in_report);
        } else if (filter.equals("out")) {
            linearFilters.setVisibility(View.GONE);
            btnAll.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnAll.setTextColor(getResources().getColor(R.color.gary));
            btnIn.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnIn.setTextColor(getResources().getColor(R.color.gary));
            btnOut.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
            btnOut.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            txtTop.setText(R.string.stock_out_report);
        } else {
            linearFilters.setVisibility(View.VISIBLE);
            btnAll.setBackground(getResources().getDrawable(R.drawable.bg_report_btn));
            btnAll.setTextColor(getResources().getColor(R.color.BtnNewOrange));
            btnIn.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnIn.setTextColor(getResources().getColor(R.color.gary));
            btnOut.setBackground(getResources().getDrawable(R.drawable.bg_cash_balance));
            btnOut.setTextColor(getResources().getColor(R.color.gary));
            txtTop.setText(R.string.stock_report);
        }

        // A banner ad is loaded into adContainer only when checkAdsCriteria allows it.
        if (checkAdsCriteria())
            AdManager.loadBannerAd(this, findViewById(R.id.adContainer), getString(R.string.item_report_banner_ad));
    }

    /**
     * Resets the static search flag so the next instance of this screen starts without an active
     * search.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchEnabled) searchEnabled = false;
    }

    /**
     * Resumes the pending export after the system permission dialog, using the isPrint value set
     * before the request. If permission is still missing, or the request code is different, a
     * toast asks for storage permission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (hasPermissions(this, PERMISSIONS)) {
                AdManagerPDF.loadAndShowAd(this, progressDialog, () -> generatePDF(), checkAdsCriteria());
            } else {
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Applies the app lock and reloads the data. On the background path, a reload happens only
     * when MyApplication.isChanged is set, and the flag is cleared before loading starts. On the
     * other path the list is read synchronously, and LoadData runs on every resume.
     */
    @Override
    public void onResume() {
        String languageToLoad = loadLanguage();

        super.onResume();
        // MyApplication.screen is set to this screen's key on every resume.
        MyApplication.screen = "business_item_report";
        // When onTrimMemory has raised Lock and Minimize is true, the lock screen opens with call
        // set to Report and Lock is lowered. With Minimize false, only Minimize is set back to
        // true and Lock stays raised.
        if (Lock) {
            if (Minimize) {
                Intent intent = new Intent(BusinessItemsReportActivity.this, LockScreenActivty.class);
                intent.putExtra("call", "Report");
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }

        if (MyApplication.loadDataOnBG) {
            if (MyApplication.isChanged) {
                MyApplication.isChanged = false;
                GetDataOnExecutor();
            }
        } else {
            try {
                // The old list is cleared and then replaced by the list returned by
                // getAllItemsData. If that call throws, fullList remains the emptied old list and
                // LoadData shows no rows.
                fullList.clear();
                fullList = MyApplication.DA.getAllItemsData(MyApplication.business_id, stock);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LoadData();
        }
    }


    /**
     * TRIM_MEMORY_UI_HIDDEN arrives when this app's UI leaves the screen. If the passcode
     * preference holds the text "true" or fingerprint is enabled, Lock is raised for the next
     * onResume.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String passcodeEnabledFlag = EnablePassCodeActivty.getPREF_PassCodeEnabled(BusinessItemsReportActivity.this);
            boolean fingerprintEnable = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (passcodeEnabledFlag.equals("true") || fingerprintEnable) {
                Lock = true;
            }
        }
    }

    /**
     * Opens a picker on today and sets both bounds to the chosen day, which findDateFilter then
     * labels Single Day. loadDateWiseData keeps the entries from that whole day, because times are
     * dropped when entry dates are parsed. Cancelling leaves both bounds as the caller left them.
     */
    public void singleDate() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog d = new DatePickerDialog(BusinessItemsReportActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (dayOfMonth < 10) {
                    selectedDay = String.valueOf(dayOfMonth);
                    selectedDay = "0" + selectedDay;
                } else {
                    selectedDay = String.valueOf(dayOfMonth);
                }
                if (monthOfYear + 1 < 10) {
                    selectedMonth = String.valueOf(monthOfYear + 1);
                    selectedMonth = "0" + selectedMonth;
                } else {
                    selectedMonth = String.valueOf(monthOfYear + 1);
                }

                // Both bounds get the same zero-padded yyyy-MM-dd string, which makes the range
                // exactly one day.
                startDate = year + "-" + selectedMonth + "-" + selectedDay;
                endDate = year + "-" + selectedMonth + "-" + selectedDay;

                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));


                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        d.show();
    }

    /**
     * Rebuilds arrayList from fullList. With both bounds set it hands off to loadDateWiseData.
     * Otherwise it applies only the type filter, resets both date labels to their placeholders and
     * calls loadtopData.
     */
    public void LoadData() {
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            loadDateWiseData();
        } else {
            arrayList.clear();
            if (filter.equals("all")) {
                arrayList.addAll(fullList);
            } else {
                // The in and out checks read the model's parsed quantities, not the stored values,
                // so an entry with a quantity but zero value still passes.
                if (filter.equals("in")) {
                    for (int i = 0; i < fullList.size(); i++) {
                        if (fullList.get(i).getdSubAmount() > 0) {
                            arrayList.add(fullList.get(i));
                        }
                    }
                } else if (filter.equals("out")) {
                    for (int i = 0; i < fullList.size(); i++) {
                        if (fullList.get(i).getdAmount() > 0) {
                            arrayList.add(fullList.get(i));
                        }
                    }
                } else {
                    arrayList.addAll(fullList);
                }
            }
            txDateStart.setText(getString(R.string.start));
            txDateEnd.setText(getString(R.string.end));
            loadtopData();
        }
    }

    /**
     * Fills the summary views from arrayList. tvGave gets the net value, the stored in values
     * minus the out values, with the currency symbol: green when positive, red with its absolute
     * value when negative, and a red zero when even. tvGot gets the net quantity, the
     * getdSubAmount sum minus the getdAmount sum, without currency. Example: in 10 units worth 500
     * and out 4 worth 240 give tvGave 260 and tvGot 6, both green. An empty list zeroes the views
     * and shows the empty-state layout. An exception is printed and leaves the views as they were.
     */
    public void calculateReportBalances() {
        try {
            // bal is reset before summing, so an empty list leaves it at zero.
            bal = 0;
            if (arrayList.size() > 0) {
                linearNO.setVisibility(View.GONE);
                double amount = 0, sub_amount = 0, long_amount = 0, long_subAmount = 0;
                for (int i = 0; i < arrayList.size(); i++) {
                    amount = amount + arrayList.get(i).getdAmount();
                    sub_amount = sub_amount + arrayList.get(i).getdSubAmount();
                    long_amount = long_amount + arrayList.get(i).getLong_amount();
                    long_subAmount = long_subAmount + arrayList.get(i).getLong_subAmount();
                }
                bal = (sub_amount - amount);

                String totalIn = MyApplication.DA.formatAmount(amount);
                String totalOut = MyApplication.DA.formatAmount(sub_amount);

                String gave = "0", got = "0";
                // The net value uses the stored values, while bal below uses quantities; the two
                // can differ in sign when rates vary between entries.
                double t_gave = long_subAmount - long_amount;
                if (t_gave > 0) {
                    gave = MyApplication.currencySymbol + MyApplication.DA.formatAmount(t_gave);
                    tvGave.setTextColor(Color.parseColor("#009900"));
                } else if (t_gave < 0) {
                    gave = MyApplication.currencySymbol + MyApplication.DA.formatAmount(Math.abs(t_gave));
                    tvGave.setTextColor(Color.parseColor("#F00000"));
                } else {
                    gave = MyApplication.currencySymbol + "0";
                    tvGave.setTextColor(Color.parseColor("#F00000"));
                }
                tvGave.setText(gave);
                // A zero net quantity leaves got at its starting "0", shown in red.
                if (bal > 0) {
                    got = MyApplication.DA.formatAmount(bal);
                    tvGot.setTextColor(Color.parseColor("#009900"));
                } else if (bal < 0) {
                    got = MyApplication.DA.formatAmount(Math.abs(bal));
                    tvGot.setTextColor(Color.parseColor("#F00000"));
                } else {
                    tvGot.setTextColor(Color.parseColor("#F00000"));
                }
                tvGot.setText(got);
            } else {
                // Empty list: all figures show a plain 0 and tvBalance takes the heading colour.
                tvGot.setTextColor(Color.parseColor("#F00000"));
                tvGave.setTextColor(Color.parseColor("#F00000"));
                tvGot.setText("0");
                tvGave.setText("0");
                tvBalance.setText("0");
                tvBalance.setTextColor(getColor(R.color.headingTxtColor));
                linearNO.setVisibility(View.VISIBLE);
            }
            // The entry count is updated for empty and non-empty lists alike.
            repoTotal.setText(String.valueOf(arrayList.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks a range with two chained pickers. The first opens on the current start or on today,
     * and its result is held only in a local. The second opens on today with that start as its
     * minimum, and only its confirmation writes both bounds, updates the labels and reloads.
     * Cancelling either picker, or pressing its remove button, keeps the previous range, because
     * those handlers are empty and the dialog simply closes.
     */
    public void chooseDateRange() {
        calenderLanguage();
        final Calendar c = Calendar.getInstance();

        String startD = startDate;
        if (startD != null && !startD.isEmpty()) {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date = null;
            try {
                date = formatter.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                c.setTime(date);
            }
        }

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog d = new DatePickerDialog(BusinessItemsReportActivity.this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (dayOfMonth < 10) {
                    selectedDay = String.valueOf(dayOfMonth);
                    selectedDay = "0" + selectedDay;
                } else {
                    selectedDay = String.valueOf(dayOfMonth);
                }
                if (monthOfYear + 1 < 10) {
                    selectedMonth = String.valueOf(monthOfYear + 1);
                    selectedMonth = "0" + selectedMonth;
                } else {
                    selectedMonth = String.valueOf(monthOfYear + 1);
                }

                // The chosen start stays local until the end is confirmed, so abandoning the
                // second picker changes nothing.
                final String sDate = year + "-" + selectedMonth + "-" + selectedDay;

                // The end picker opens on today rather than on the chosen start or the current
                // end.
                Calendar ac = Calendar.getInstance();
                mYear = ac.get(Calendar.YEAR);
                mMonth = ac.get(Calendar.MONTH);
                mDay = ac.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dd = new DatePickerDialog(BusinessItemsReportActivity.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        if (dayOfMonth < 10) {
                            selectedDay = String.valueOf(dayOfMonth);
                            selectedDay = "0" + selectedDay;
                        } else {
                            selectedDay = String.valueOf(dayOfMonth);
                        }
                        if (monthOfYear + 1 < 10) {
                            selectedMonth = String.valueOf(monthOfYear + 1);
                            selectedMonth = "0" + selectedMonth;
                        } else {
                            selectedMonth = String.valueOf(monthOfYear + 1);
                        }

                        startDate = sDate;
                        endDate = year + "-" + selectedMonth + "-" + selectedDay;

                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

                        loadDateWiseData();

                    }
                }, mYear, mMonth, mDay);
                String sD = sDate;
                if (sD != null && !sD.isEmpty()) {
                    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date date = null;
                    try {
                        date = formatter.parse(sD);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date != null) {
                        // The start day is the minimum, so the end may equal the start and give a
                        // one-day range.
                        dd.getDatePicker().setMinDate(date.getTime());
                    }
                }

                dd.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                dd.setMessage(getString(R.string.end));
                dd.show();
            }
        }, mYear, mMonth, mDay);
        d.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        d.setMessage(getString(R.string.start));
        d.show();
    }

    /**
     * Rebuilds arrayList from fullList by date range and type, then calls loadtopData. Each entry
     * date goes through a yyyy-MM-dd parser, which stops after the date part, so a stamp with a
     * time of day becomes midnight of that day. The bounds are midnights too, so the inclusive
     * comparison keeps whole days: a range from day D to day D keeps every entry stamped on D at
     * any hour. Entries whose date cannot be parsed are skipped. Without both bounds, the type
     * filter alone applies, as in LoadData.
     */
    public void loadDateWiseData() {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date cur_Date, s_Date, e_Date;

        // arrayList is cleared up front, so every branch below starts from an empty list.
        arrayList.clear();
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            // The labels are rewritten from the bounds, keeping them in step when a preset set the
            // dates.
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

            int size = fullList.size();
            if (size > 0) {
                for (int i = 0; i < fullList.size(); i++) {
                    cur_Date = null;
                    try {
                        cur_Date = formatter.parse(fullList.get(i).getDate());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    s_Date = null;
                    try {
                        s_Date = formatter.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    e_Date = null;
                    try {
                        e_Date = formatter.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A parse failure in the entry date or in either bound leaves a null and drops
                    // the entry.
                    if (cur_Date != null && s_Date != null && e_Date != null) {
                        if ((cur_Date.getTime() >= s_Date.getTime()) && (cur_Date.getTime() <= e_Date.getTime())) {

                            CommonModel model = fullList.get(i);
                            // Inside the range, the same type rule as LoadData applies: "in" needs
                            // a positive in quantity, "out" a positive out quantity, and any other
                            // filter value keeps the entry.
                            if (filter.equals("all")) {
                                arrayList.add(model);
                            } else {
                                if (filter.equals("in")) {
                                    if (model.getdSubAmount() > 0) {
                                        arrayList.add(fullList.get(i));
                                    }
                                } else if (filter.equals("out")) {
                                    if (model.getdAmount() > 0) {
                                        arrayList.add(fullList.get(i));
                                    }
                                } else {
                                    arrayList.add(model);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Without a full range, the type filter runs over every row, the same as in LoadData.
            if (filter.equals("all")) {
                arrayList.addAll(fullList);
            } else {
                if (filter.equals("in")) {
                    for (int i = 0; i < fullList.size(); i++) {
                        if (fullList.get(i).getdSubAmount() > 0) {
                            arrayList.add(fullList.get(i));
                        }
                    }
                } else if (filter.equals("out")) {
                    for (int i = 0; i < fullList.size(); i++) {
                        if (fullList.get(i).getdAmount() > 0) {
                            arrayList.add(fullList.get(i));
                        }
                    }
                } else {
                    arrayList.addAll(fullList);
                }
            }
        }
        loadtopData();
    }

    /**
     * Builds the report HTML on the shared executor, then calls makePDF on the main looper with
     * the current isPrint. pdfHtml is reset first so an earlier report cannot be passed on. This
     * path is taken only when loadDataOnBG is set, which is also the flag that makes the builders
     * report progress for each row.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        pdfHtml = "";
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // For lists above 500 entries the progress delay is recalculated
                if (arrayList.size() > 500)
                    MyApplication.reportDelay = ViewUtils.scaleListSize(arrayList, 100, 1000);
                // Same language rule as the other export paths.
                String languageToLoad = SharedPreferenceClass.getValue("language", "");
                if (languageToLoad.contains("ur")) {
                    pdfHtml = urduPrint();
                } else {
                    pdfHtml = finalPrint();
                }
                // makePDF is posted to the main looper, so it runs on the UI thread once the HTML
                // is complete.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        makePDF(BusinessItemsReportActivity.this, progressDialog, pdfHtml, "Stock_Report_", isPrint);
                    }
                });
            }
        });
    }

    /**
     * Right-to-left counterpart of finalPrint, with the same sums, sign rule and row precedence.
     * Table columns run from amount, rate and quantity on the left to details, item and date on
     * the right, and the summary box shows net balance first, then value out, then value in.
     * Labels are escaped Unicode strings. The bold template adds a # column and per-element weight
     * 600, and the non-bold one drops both. Like finalPrint, it reverses arrayList in place and
     * reads the first entry when no full range is set.
     */
    private String urduPrint() {
        String document;

        // Same in-place reversal as finalPrint; the shared list stays reversed afterwards.
        Collections.reverse(arrayList);

        // Start and end dates of the report
        String sDate = "", eDate = "";
        // Same rule for the subtitle span as finalPrint: the chosen bounds, or the first entry's
        // date up to now.
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            eDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            sDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            eDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", (current_date_time()));
            sDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", arrayList.get(0).getDate());
        }

        SimpleDateFormat sd = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String date = sd.format(new Date());

        String m = SharedPreferenceClass.getValue("username", "");
        String phone = SharedPreferenceClass.getValue("phone", "");
        String businessContact = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        final String business_contact = (businessContact != null && !businessContact.isEmpty()) ? businessContact : phone;
        String contact_bPhone = business_contact.replaceAll("[^0-9]", "");
        if (contact_bPhone.startsWith("92")) {
            contact_bPhone.replaceFirst("92", "0");
        }

        // Same four sums as finalPrint: quantities for the grand total, stored values for the
        // summary box.
        double subAmount = 0, amount = 0, long_subAmount = 0, long_amount = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            CommonModel model = arrayList.get(i);
            double billed = model.getdSubAmount();
            double paid = model.getdAmount();
            double long_billed = model.getLong_amount();
            double long_paid = model.getLong_subAmount();
            subAmount = subAmount + billed;
            amount = amount + paid;
            long_subAmount = long_subAmount + long_paid;
            long_amount = long_amount + long_billed;
        }

        // Two right-to-left templates that differ only in per-element weight and in the # column;
        // both rely on the shared stylesheet classes defined in the head.
        if (MyApplication.pdfBold) {
            document = "<html><head>" +
                    "    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}" +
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
                    "            font-size: 14px;" +
                    "        }" +
                    "        .font-12 td{" +
                    "            font-size: 14px;" +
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
                    "         .app-link {" +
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
                    "        .color-green {" +
                    "            background: #E5FFF2 !important;" +
                    "        }" +
                    "        .color-red {" +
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
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "        " +
                    "        .red-color {" +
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
                    "        .padding-zero {" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        .padding-top {" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        .empty-table {" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        .td-line {" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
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
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "        .font-14{" +
                    "            font-size: 14px !important;" +
                    "        }" +
                    "        .report-date{" +
                    "            font-size: 15px;" +
                    "        }" +

                    "    </style>" +
                    "</head><body>" +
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
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0627\u0633\u0679\u0627\u06a9 \u0631\u067e\u0648\u0631\u0679</h2>" +
                    "                <p class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(";
            // The date span fills the bracketed subtitle as in the English layout.
            document += sDate + " - " + eDate + ")</p>" +
                    "            </div>";

            document += "            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0628\u0642\u0627\u06cc\u0627</td>" +
                    "                                </tr>";
            // Net Balance
            double bal = long_subAmount - long_amount;
            // Net balance comes first in this layout, with the same colour and sign rule as
            // finalPrint.
            if (bal > 0) {
                document += "                    <tr>" +
                        "                        <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal) +
                        "</td>" +
                        "                    </tr>";
            } else if (bal < 0) {
                document += "                    <tr>" +
                        "                        <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal)) +
                        "</td>" +
                        "                    </tr>";
            } else {
                document += "                    <tr>" +
                        "                        <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" +
                        "</td>" +
                        "                    </tr>";
            }
            // Total amount out and total amount in
            document += "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0679\u0648\u0679\u0644 \u0631\u0642\u0645 \u0622\u0624\u0679</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(long_amount) +
                    "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0679\u0648\u0679\u0644 \u0631\u0642\u0645 \u0627\u0650\u0646</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(long_subAmount) +
                    "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";

            // No. of entries
            document += "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (";


            // The preset label in brackets comes before the count, giving label then colon then
            // number, read from the right.
            document += tvSpinner.getText().toString().trim() + ")";

            // The header lists amount first and # last, matching the cell order the row loop
            // writes.
            document += " : " + arrayList.size() + " </p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 19%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0631\u0642\u0645</th>" +
                    "                    <th style='width: 14%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0642\u06cc\u0645\u062a</th>" +
                    "                    <th style='width: 10%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0645\u0642\u062f\u0627\u0631</th>" +
                    "                    <th style='width: 23%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>" +
                    "                    <th style='width: 18%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0627\u0653\u0626\u0679\u0645</th>" +
                    "                    <th style='width: 10%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0627\u0631\u06cc\u062e</th>" +
                    "                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Transactions
            for (int i = 0; i < arrayList.size(); i++) {
                String name, notes, bill, no;
                double sub, paid, rate, long_in, long_out;
                CommonModel model = arrayList.get(i);

                name = model.getName();
                sub = model.getdSubAmount();
                paid = model.getdAmount();
                long_out = model.getLong_amount();
                long_in = model.getLong_subAmount();
                rate = model.getUnitPrice();
                notes = model.getNotes();
                // One-based entry number, written as the last cell so it sits at the right edge.
                no = String.valueOf((i + 1));
                bill = model.getBill();
                if (bill != null && !bill.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        // With a note present, the bill label starts with a newline character;
                        // without a note, it opens the cell.
                        bill = ("\n\u0628\u0644 \u0646\u0645\u0628\u0631: " + bill);
                    } else {
                        bill = ("\u0628\u0644 \u0646\u0645\u0628\u0631: " + bill);
                    }
                }
                // The date is formatted once per row, before the cells are written in mirrored
                // order.
                String entryDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate());
                // Table Row
                document += "                <tr class='text-center border-bottom'>";

                // Amount, rate and quantity cells come first in source order, matching the header.
                // Out is checked before in, as in finalPrint, and an entry with neither gets three
                // blank cells, which keeps the later columns in place.
                if (paid > 0) {
                    // Amount OUT
                    document += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(long_out) + "</td>";
                    // Rate
                    document += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(rate) + "</td>";
                    // Qty
                    document += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(paid) + "</td>";
                } else if (sub > 0) {
                    // Amount IN
                    document += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(long_in) + "</td>";
                    // Rate
                    document += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(rate) + "</td>";
                    // Qty
                    document += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(sub) + "</td>";
                } else {
                    document += "                    <td class='amount-td'></td>";
                    document += "                    <td class='amount-td'></td>";
                    document += "                    <td class='amount-td'></td>";
                }
                // Details
                document += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + notes + bill + "                    </td>" +
                        // Item
                        "                    <td class='amount-td text-right  border-right-zero border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + name + "</td>" +
                        // Date
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + entryDate + "</td>" +
                        // Entry number
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + no + "</td>";
                // End Table Row
                document += "                </tr>";

                //Generating PDF Async
                if (MyApplication.loadDataOnBG) {
                    // Per-row progress as in finalPrint, active only on the background path.
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }
            // Table Detail End
            document += "                </tbody>" +
                    "            </table>";


            // Grand Total Table
            document += "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(bal) +
                    "</th>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'></th>" +
                    "                    <th style='width: 10%; text-align: left;  font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(subAmount - amount) + "</th>" +
                    "                    <th style='width: 55%; text-align: right;  font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>";
            // Generated on
            document += "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + date + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>" +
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
        } else {
            // Non-bold right-to-left template: the same layout without per-element weight and
            // without the # column; the body rule sets one face for all text.
            document = "<html><head>" +
                    "    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}" +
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
                    "            font-size: 14px;" +
                    "        }" +
                    "        .font-12 td{" +
                    "            font-size: 14px;" +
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
                    "         .app-link {" +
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
                    "        .color-green {" +
                    "            background: #E5FFF2 !important;" +
                    "        }" +
                    "        .color-red {" +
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
                    "            padding: 20px;" +
                    "            text-align: center;" +
                    "        }" +
                    "        .total-balance-box tbody{" +
                    "            font-size: 17px;" +
                    "        }" +
                    "        " +
                    "        .red-color {" +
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
                    "        .padding-zero {" +
                    "            padding: 0px !important;" +
                    "        }" +
                    "        .padding-top {" +
                    "            padding-top: 20px !important;" +
                    "        }" +
                    "        .empty-table {" +
                    "            width: 0px !important;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        .td-line {" +
                    "            height: 55px;" +
                    "            border-right: 1px solid darkgray;" +
                    "            padding: 0px;" +
                    "        }" +
                    "        " +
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
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "        .font-14{" +
                    "            font-size: 14px !important;" +
                    "        }" +
                    "        .report-date{" +
                    "            font-size: 15px;" +
                    "        }" +

                    "    </style>" +
                    "</head><body>" +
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
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u0627\u0633\u0679\u0627\u06a9 \u0631\u067e\u0648\u0631\u0679</h2>" +
                    "                <p class='gray-color' style='font-family: jameelnoorinastaleeq; '>(";
            document += sDate + " - " + eDate + ")</p>" +
                    "            </div>";

            document += "            <div style='width: 100%;margin-bottom: 15px;border: 1px solid darkgray;'>" +
                    "                <table style='width: 100%;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; '>\u0628\u0642\u0627\u06cc\u0627</td>" +
                    "                                </tr>";
            // Net Balance
            double bal = long_subAmount - long_amount;
            // Same colour and sign rule as the bold layout.
            if (bal > 0) {
                document += "                    <tr>" +
                        "                        <td class='green-color' style='font-family: jameelnoorinastaleeq; '>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(bal) +
                        "</td>" +
                        "                    </tr>";
            } else if (bal < 0) {
                document += "                    <tr>" +
                        "                        <td class='red-color' style='font-family: jameelnoorinastaleeq; '>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(bal)) +
                        "</td>" +
                        "                    </tr>";
            } else {
                document += "                    <tr>" +
                        "                        <td class='red-color' style='font-family: jameelnoorinastaleeq; '>" + MyApplication.currencySymbol + "0" +
                        "</td>" +
                        "                    </tr>";
            }
            // Total amount out and total amount in
            document += "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 0px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; '>\u0679\u0648\u0679\u0644 \u0631\u0642\u0645 \u0622\u0624\u0679</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color' style='font-family: jameelnoorinastaleeq; '>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(long_amount) +
                    "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 5%'>" +
                    "                            <table style=' width: 0px;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td style='  height: 55px;" +
                    "            border-right: 1px solid darkgray !important;" +
                    "            padding: 0px;'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 30%'>" +
                    "                            <table style=' width: 100%;" +
                    "            line-height: 1.4;" +
                    "            font-size: 16px;" +
                    "            font-weight: 500;" +
                    "            padding: 20px;" +
                    "            text-align: center;'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; '>\u0679\u0648\u0679\u0644 \u0631\u0642\u0645 \u0627\u0650\u0646</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color' style='font-family: jameelnoorinastaleeq; '>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(long_subAmount) +
                    "</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>";

            // No. of entries
            document += "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; '>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (";


            document += tvSpinner.getText().toString().trim() + ")";

            // Six header cells, matching the six cells each row writes.
            document += " : " + arrayList.size() + " </p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0631\u0642\u0645</th>" +
                    "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0642\u06cc\u0645\u062a</th>" +
                    "                    <th style='width: 10%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0645\u0642\u062f\u0627\u0631</th>" +
                    "                    <th style='width: 25%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0641\u0635\u06cc\u0644\u0627\u062a</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0627\u0653\u0626\u0679\u0645</th>" +
                    "                    <th style='width: 10%; text-align: right; font-family: jameelnoorinastaleeq;'>\u062a\u0627\u0631\u06cc\u062e</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>";

            // Transactions
            for (int i = 0; i < arrayList.size(); i++) {
                String name, notes, bill;
                double sub, paid, rate, long_in, long_out;
                CommonModel model = arrayList.get(i);

                name = model.getName();
                sub = model.getdSubAmount();
                paid = model.getdAmount();
                long_out = model.getLong_amount();
                long_in = model.getLong_subAmount();
                rate = model.getUnitPrice();
                notes = model.getNotes();
                bill = model.getBill();
                if (bill != null && !bill.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        // Same bill label rule as the bold rows.
                        bill = ("\n\u0628\u0644 \u0646\u0645\u0628\u0631: " + bill);
                    } else {
                        bill = ("\u0628\u0644 \u0646\u0645\u0628\u0631: " + bill);
                    }
                }
                String entryDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate());
                // Table Row
                document += "                <tr class='text-center border-bottom'>";

                // Same out-then-in precedence; the blank branch writes three cells to match the
                // header.
                if (paid > 0) {
                    // Amount OUT
                    document += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(long_out) + "</td>";
                    // Rate
                    document += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(rate) + "</td>";
                    // Qty
                    document += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(paid) + "</td>";
                } else if (sub > 0) {
                    // Amount IN
                    document += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(long_in) + "</td>";
                    // Rate
                    document += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(rate) + "</td>";
                    // Qty
                    document += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; '>" + NumberFormat.getNumberInstance(Locale.US).format(sub) + "</td>";
                } else {
                    document += "                    <td class='amount-td'></td>";
                    document += "                    <td class='amount-td'></td>";
                    document += "                    <td class='amount-td'></td>";
                }
                // Details
                document += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; '>" + notes + bill + "                    </td>" +
                        // Item
                        "                    <td class='amount-td text-right  border-right-zero border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; '>" + name + "</td>" +
                        // Date
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; '>" + entryDate + "</td>";

                // End Table Row
                document += "                </tr>";

                //Generating PDF Async
                if (MyApplication.loadDataOnBG) {
                    // Progress reporting as in the bold loop.
                    reportProgress(i, arrayList.size(), progressDialog);
                }
            }
            // Table Detail End
            document += "                </tbody>" +
                    "            </table>";


            // Grand Total Table
            document += "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>" +
                    "                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(bal) +
                    "</th>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'></th>" +
                    "                    <th style='width: 10%; text-align: left;  font-weight: 600; font-family: jameelnoorinastaleeq;'>" + NumberFormat.getNumberInstance(Locale.US).format(subAmount - amount) + "</th>" +
                    "                    <th style='width: 55%; text-align: right;  font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>";
            // Generated on
            document += "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; '> " + date + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>" +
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
        }
        // Footer markup requested for the ur layout, appended before the body closes.
        document += pdfHeaderFooter("ur");


        document += "</body></html>";
        return document;
    }

    /**
     * AsyncTask form of GetDataOnExecutor's loader. It uses the same cursor walk, running
     * balances, bill split and low-stock rule, but clears and fills fullList directly from the
     * background thread and takes its stock mode from the constructor rather than the activity
     * field. onPostExecute then calls LoadData and hides the progress bar on the UI thread.
     */
    public class GetDataOnBackground extends AsyncTask<Void, Void, Void> {
        /**
         * Shadows the activity's stock field, so this task filters by the value it was built with,
         * even if the activity's field changes later.
         */
        private String stock;

        public GetDataOnBackground(String stock) {
            this.stock = stock;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread, so the progress bar can be shown here before the
            // background work starts.
            linearProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // fullList is emptied before the query. Its old rows are gone even if the walk below
            // fails part way through.
            fullList.clear();
            Cursor res = MyApplication.DA.getAllItemsDataBG(MyApplication.business_id, stock);
            if (res.getCount() > 0) {
                // Balances accumulate over every row, as in GetDataOnExecutor, including rows that
                // the low-stock check later drops.
                double long_bal = 0, step_AfterEActionEntry = 0;
                while (res.moveToNext()) {

                    CommonModel model = new CommonModel();
                    model.setId(res.getString(res.getColumnIndexOrThrow("id")));
                    model.setDate(res.getString(res.getColumnIndexOrThrow("entryDate")));
                    model.setAmount(res.getString(res.getColumnIndexOrThrow("stockOUT")));
                    model.setSubamount(res.getString(res.getColumnIndexOrThrow("stockIN")));
                    model.setName(res.getString(res.getColumnIndexOrThrow("name")));
                    model.setCurrency(res.getString(res.getColumnIndexOrThrow("unit")));
                    model.setBusiness_id(res.getString(res.getColumnIndexOrThrow("bId")));
                    model.setLocal_path(res.getString(res.getColumnIndexOrThrow("local_path")));
                    model.setStorage_path(res.getString(res.getColumnIndexOrThrow("storage_path")));
                    model.setUnitPrice(res.getDouble(res.getColumnIndexOrThrow("unitPrice")));
                    model.setImageCount(0);
                    model.setLong_amount(res.getDouble(res.getColumnIndexOrThrow("amount")));
                    model.setLong_subAmount(res.getDouble(res.getColumnIndexOrThrow("subamount")));
                    double stock_out = res.getDouble(res.getColumnIndexOrThrow("stockOUT"));
                    // loadAmounts returns the in quantity for the running quantity balance, given
                    // the out quantity read just above.
                    double stock_in = StaffBookUtils.loadAmounts(res, "stockIN", model, stock_out);
                    // Same rule as the executor loader: a positive stockOUT subtracts amount,
                    // otherwise subamount is added.
                    if (stock_out > 0) {
                        long_bal = long_bal - res.getDouble(res.getColumnIndexOrThrow("amount"));
                        model.setItemAmount(res.getDouble(res.getColumnIndexOrThrow("amount")));
                    } else {
                        long_bal = long_bal + res.getDouble(res.getColumnIndexOrThrow("subamount"));
                        model.setItemAmount(res.getDouble(res.getColumnIndexOrThrow("subamount")));

                    }
                    step_AfterEActionEntry = step_AfterEActionEntry - stock_out + stock_in;
                    model.setTotal_after_each_transaction(step_AfterEActionEntry);
                    model.setLong_balance(long_bal);

                    String details = res.getString(res.getColumnIndexOrThrow("details"));
                    if (details != null && !details.isEmpty()) {
                        if (details.contains("_bill_")) {
                            if (details.startsWith("_bill_")) {
                                // If the note is only a bill, add it as the bill
                                StaffBookUtils.loadNoteAndBill(model, "", details, "_bill_", "");
                            } else {
                                // Split the note into parts
                                try {
                                    // Same split rule: a trailing marker with nothing after it
                                    // gives one part and an empty bill.
                                    String[] parts = details.split("_bill_");
                                    if (parts.length > 1) {
                                        // The note contains both a note and a bill
                                        model.setNotes(parts[0]);
                                        model.setBill(parts[1]);
                                    } else {
                                        // The note does not contain a bill
                                        model.setNotes(details.replace("_bill_", ""));
                                        model.setBill("");
                                    }
                                } catch (Exception ignored) {
                                    ignored.printStackTrace();
                                }
                            }
                        } else {
                            // The note does not contain a bill number
                            model.setNotes(details);
                            model.setBill("");
                        }
                    } else {
                        model.setNotes("");
                        model.setBill("");
                    }

                    double qty = res.getDouble(res.getColumnIndexOrThrow("qty"));
                    // Uses this task's own stock value; "low" keeps only rows with qty below 6.
                    if (stock.equals("low")) {
                        if (qty < 6) {
                            fullList.add(model);
                        }
                    } else {
                        fullList.add(model);
                    }
                }
            }
            // The cursor is closed whether or not it had rows.
            res.close();
            return null;
        }

        /**
         * Runs on the UI thread once loading finishes. LoadData applies the current date and type
         * filters to the new fullList before the progress bar is hidden.
         */
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            LoadData();
            linearProgress.setVisibility(View.GONE);
        }
    }

}
