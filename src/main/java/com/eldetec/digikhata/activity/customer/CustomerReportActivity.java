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
import android.app.AlertDialog;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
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
import com.eldetec.digikhata.activity.StaffBook.AmountFormat;
import com.eldetec.digikhata.activity.ViewUtils;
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
 * Screen state lives in instance fields that UI callbacks, the executor thread and the print
 * pipeline all read, so the order of calls carries the rules. fullList must hold the loaded ledger
 * before LoadData runs, arrayList must be non-empty before finalPrint or urduPrint run because
 * both read its first element, and pdfFile must be assigned before shareImageToWhatsapp. The two
 * WhatsappBottomSheet.BottomSheetListener methods at the end send the sheet's two choices to
 * shareImageToWhatsapp with a fixed package name.
 */
public class CustomerReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    private RecyclerView recyclerView;
    /**
     * repogave receives the formatted sum of every shown entry's amount and repogot the sum of the
     * subamounts, both written by calculateBalances. The HTML builders copy their text verbatim
     * into the summary box and the grand total row, so the statement's totals are whatever these
     * views display when generation starts. tvBalance is set first by LoadData from the stored
     * customer total and then replaced by calculateBalances with the visible amount total minus
     * the visible subamount total. count shows the size of arrayList.
     */
    private TextView tvBack, repogot, repogave, tvBalance, count;
    /**
     * txDateStart and txDateEnd show the bounds as "dd MMM yy", or the start and end placeholder
     * strings when a bound is cleared. tvSpinner holds the current filter label, set by
     * findDateFilter or the spinner handler, and both HTML builders print its trimmed text next to
     * the entry count, so the label on screen becomes part of the document.
     */
    private TextView txDateStart, txDateEnd, tvSpinner;
    /**
     * calculateBalances swaps these panels: with entries it hides linearNO and linearNoTransaction
     * and shows rlBottom; with none it shows linearNO, makes rlBottom invisible and shows
     * linearNoTransaction only for a customer whose load returned zero rows. linearProgress is
     * shown while a background load runs and hidden right after LoadData on the UI thread.
     */
    private LinearLayout linearNO, linearProgress, linearPrint, linearNoTransaction, rlBottom;
    private RelativeLayout rlSorting;
    private Spinner spinner;

    /**
     * Both are replaced in onCreate by the "name" and "phone" intent extras. They are inserted
     * into the statement HTML as they are; phone is printed with "+92" changed to "0" and any
     * remaining "+" removed, so "+923001" prints as "03001" and "+4412" prints as "4412".
     */
    private String name = "", phone = "";
    /**
     * Custom range bounds in "yyyy-MM-dd"; an empty string means no custom range.
     *
     * An empty value means no range is chosen. When set, both bounds hold "yyyy-MM-dd" text. A
     * range is used only when both are non-empty.
     */
    public String startDate = "", endDate = "";

    /**
     * etSearch drives the adapter's filter through the TextWatcher set up in onCreate. etHidden
     * exists so the clear button can move focus off etSearch and hide the keyboard with a window
     * token taken from a view that is still attached and focused.
     */
    private EditText etSearch, etHidden;
    private ImageButton ibPrint;
    private ImageView ivSortArrow, ivSearch, ivClear;

    /**
     * Entries in the chosen report range, kept newest first; finalPrint reverses a copy before
     * printing.
     *
     * The entries currently shown, after any range or type filter. The printed rows come from a
     * reversed copy of this list.
     */
    public ArrayList<CommonModel> arrayList;
    /**
     * The customer's complete ledger, oldest first. It is used to find the balance before the
     * range and the current running balance.
     *
     * The complete ledger for this customer, in the same order as the reversed printed rows. It
     * supplies the current balance and the opening balance before the filtered period.
     */
    private ArrayList<CommonModel> fullList, recyclerList;
    /**
     * Created on the first loadtopData call or sort tap and bound to recyclerList. Later updates
     * only call notifyDataSetChanged, so recyclerList has to be changed in place with clear,
     * addAll and reverse rather than replaced by a new list; a new list object would not reach the
     * adapter, which keeps the reference it was built with.
     */
    private ClientReportAdapter adapter;
    /**
     * Passed to reportProgress while rows are built.
     *
     * Passed to reportProgress while rows are built on a background thread.
     */
    private ProgressDialog progressDialog;

    /**
     * sId is the customer id from the "cId" extra and is passed to every database query on this
     * screen. d1 and m1 are scratch zero-padded day and month strings shared by all four date
     * pickers; each callback rewrites both before building its "yyyy-MM-dd" text, so their values
     * between callbacks carry no meaning and nothing else should read them.
     */
    private String sId, d1, m1;
    /**
     * Initial year, month and day for the next date dialog. Each picker method recomputes them
     * from a Calendar just before constructing its dialog, and chooseDateRange overwrites them
     * again for its second dialog; mMonth is the Calendar month index, which runs from 0 to 11
     * rather than 1 to 12.
     */
    private int mYear, mMonth, mDay;

    /**
     * Lock is set by onTrimMemory when the UI is hidden and a passcode or fingerprint is enabled,
     * and is read by onResume. share makes the next finished PDF go to the share flow instead of
     * the preview, and both share paths reset it before choosing a target. isSorted records that
     * recyclerList is displayed reversed relative to arrayList, and loadtopData reapplies it after
     * each reload. isPrint sends the rendered page to the system print service instead of writing
     * a file.
     */
    private boolean Lock = false, share = false, isSorted = false, isPrint = false;
    /**
     * Set to false by shareImageToWhatsapp just before the share activity starts. The next
     * onResume that finds Lock set then skips the lock screen once and sets Minimize back to true
     * instead of launching LockScreenActivty, so returning from the share target does not ask for
     * the passcode.
     */
    public boolean Minimize = true;
    /**
     * reportFilter is the English label of the active filter, chosen by findDateFilter and passed
     * to ReportsFiltersBottomSheet when the filter row is tapped. The first and last date fields
     * hold preset ranges computed once in onCreate as "yyyy-MM-dd" text; findDateFilter compares
     * the chosen bounds with them by exact string equality, so any change in how either side is
     * formatted stops the preset labels from matching.
     */
    private String reportFilter = "All", lastWeekFirstDate = "", lastWeekLastDate = "";
    private String thisMonthFirstDate = "", thisMonthLastDate = "", lastMonthFirstDate = "", lastMonthLastDate = "";
    /**
     * -1 until a load finishes, then the number of rows read for the customer. calculateBalances
     * shows linearNoTransaction only when this is exactly 0, which separates a customer with no
     * entries at all from a date filter that simply matches none; the initial -1 keeps that panel
     * hidden before the first load.
     */
    private int trxCount = -1;

    /**
     * The exported PDF chosen for sharing. It is assigned just before a share target is picked,
     * and the bottom-sheet callbacks read it later through shareImageToWhatsapp, so it must still
     * point at the latest file when the user taps one of the sheet's choices.
     */
    private File pdfFile;
    private double progress;
    /**
     * Static, so it belongs to the class rather than one screen; onDestroy clears it. It turns
     * true when etSearch receives non-empty text and turns false only through the clear button.
     * While it is true, loadtopData applies etSearch's text to the adapter again after every
     * reload, so changing the date range keeps the search in effect.
     */
    private static boolean searchEnabled;

    /**
     * The permission handlers switch on the literal values 200 and 202, and the click handlers
     * pass those same literals to requestPermissions, so these constants and those literals have
     * to stay equal for the result to reach the right branch.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private static final int PERMISSION_SHARE_CODE = 202;
    /**
     * Checked with ParentClass.hasPermissions before PDF export and before sharing, and again in
     * onRequestPermissionsResult before continuing. The print path does not check it because the
     * page goes to the system print service instead of a file in app storage.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private String s = "";

    /**
     * Receives the "PDF-STATUS" broadcast that ends the background PDF path started in
     * pdfOnBackground. It is registered there right before PdfPrint.print is called and reads
     * "pdf_status", "pdf_file_path", "pdf_file_name" and, on failure, "msg" from the intent to
     * decide between sharing, previewing and reporting an error.
     */
    public BroadcastReceiver PdfReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Unregistering first means one registration handles exactly one result, and each
            // background export registers the receiver again. onDestroy also tries to unregister
            // it and ignores the IllegalArgumentException raised when it is no longer registered,
            // so both orders of events end with the receiver removed.
            unregisterReceiver(PdfReceiver);
            String status = intent.getStringExtra("pdf_status");

            // A null or empty status is ignored entirely, which leaves the progress dialog as it
            // is. Only the exact text "success" counts as success; any other non-empty value,
            // whatever it says, takes the failure branch below and shows the "msg" extra.
            if (status != null && !status.isEmpty()) {

                if (status.equals("success")) {
                    String dest_path = intent.getStringExtra("pdf_file_path");
                    String fileName = intent.getStringExtra("pdf_file_name");

                    // The dismiss is wrapped so that a dialog whose window is already gone cannot
                    // throw and stop the share or preview step that follows; the exception is only
                    // printed.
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
                        // Cleared before the target is chosen so a later export started without
                        // tapping share previews its file instead of being shared again.
                        share = false;
                        pdfFile = new File(dest_path, fileName);

                        // Three package names are checked with appInstalledOrNot from ParentClass.
                        // Only the first two have callbacks in the bottom sheet, so the third
                        // package can be chosen only through the direct branch below and never
                        // through the sheet.
                        boolean isWhatsappInstalled = appInstalledOrNot("com.whatsapp");
                        boolean isWhatsappBusinessInstalled = appInstalledOrNot("com.whatsapp.w4b");
                        boolean isGBwhatsappInstalled = appInstalledOrNot("com.gbwhatsapp");

                        // The sheet is shown only when both of the first two packages are
                        // installed; the user's choice comes back through onWhatsappClicked or
                        // onWhatsapp4bClicked, which read the pdfFile assigned just above. The
                        // show call is wrapped because a fragment transaction after the activity
                        // has saved its state throws IllegalStateException.
                        if (isWhatsappInstalled && isWhatsappBusinessInstalled) {
                            try {
                                WhatsappBottomSheet bottomSheet = new WhatsappBottomSheet();
                                bottomSheet.show(getSupportFragmentManager(), "whatsappBottomSheet");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // With at most one of the first two packages present, the order
                            // decides the target: the first package, then the third, then the
                            // second. For example, with only the second and third installed, the
                            // third package receives the file; with none of them installed, only a
                            // short toast is shown.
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
                        // Outside share mode the new file is opened through previewPdf with the
                        // application context; this local pdfFile shadows the field and leaves it
                        // unchanged.
                        File pdfFile = new File(dest_path, fileName);
                        previewPdf(getApplicationContext(), pdfFile);
                    }

                } else {

                    // On failure the dialog is dismissed and the sender's "msg" extra is shown as
                    // a short toast; the file path extras are not read in this branch.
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
        // This runs on the caller's thread, the UI thread when called from onResume, so the
        // progress panel becomes visible before the work is queued on the executor.
        linearProgress.setVisibility(View.VISIBLE);
        // MyApplication.executorService is shared through the application object, so this load can
        // wait behind other queued tasks; the UI handoff below happens only once the whole cursor
        // has been read.
        MyApplication.executorService.execute(() -> {
            // A new list is filled on the executor thread, and is handed to LoadData
            // only on the UI thread.
            ArrayList<CommonModel> loaded = new ArrayList<>();
            // getCustomerReportDataBG returns a Cursor whose row order fixes the order of
            // fullList, and therefore the order in which running balances accumulate and in which
            // rows are printed.
            Cursor cursor = MyApplication.DA.getCustomerReportDataBG(sId);
            // An empty cursor leaves the list empty and trxCount at 0.
            if (cursor.getCount() > 0) {
                // Restarts at zero on every load, so each entry's total is the balance of all rows
                // up to and including it in cursor order, computed here rather than read from a
                // stored column.
                double total_after_each_transaction = 0.0;
                while (cursor.moveToNext()) {
                    CommonModel model = new CommonModel();

                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("date")));
                    model.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("amount")));
                    model.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("subamount")));

                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    model.setPhone(cursor.getString(cursor.getColumnIndexOrThrow("phone")));

                    // The image blob is copied into every model, so the full ledger with its
                    // attached images is held in memory in fullList for as long as the screen
                    // lives.
                    model.setImage(cursor.getBlob(cursor.getColumnIndexOrThrow("image")));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));

                    // The amount is read twice, once as text for display through setAmount and
                    // once as a double for arithmetic. subAmount is the value returned by
                    // ViewUtils.loadAmounts, which also receives the model and the amount, and it
                    // is the value subtracted from the running total.
                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    double subAmount = com.eldetec.digikhata.activity.StaffBook.ViewUtils.loadAmounts(cursor, "subamount", model, amount);
                    // Worked trace: rows with amount 500 and subamount 0, then amount 0 and
                    // subamount 200, then amount 100 and subamount 0 give totals 500, 300 and 400.
                    // A positive total means amounts exceed subamounts so far, which the HTML
                    // builders print in red with "dr"; a negative total prints green with "cr".
                    total_after_each_transaction = total_after_each_transaction + amount - subAmount;
                    model.setTotal_after_each_transaction(total_after_each_transaction);

                    // notes may carry a bill part after the "_bill_" marker
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    // Notes may carry a bill number after the "_bill_" marker. "rent_bill_42"
                    // splits into notes "rent" and bill "42"; "rent_bill_" splits into a single
                    // piece because String.split drops trailing empty strings, giving notes "rent"
                    // and an empty bill; "a_bill_b_bill_c" keeps "a" and "b" only. Text starting
                    // with the marker goes to setNotesAndBill instead, and null or empty notes
                    // become empty notes and an empty bill.
                    if (notes != null && !notes.isEmpty()) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setNotesAndBill(model, "", notes, "_bill_", "");
                            } else {
                                try {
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

                    // showAmount uses the subamount when amount is exactly 0.0 and the amount
                    // otherwise. The US number format adds grouping commas and keeps at most three
                    // fraction digits, and the commas are then removed, so 1234.5 becomes "1234.5"
                    // and 0.12345 becomes "0.123".
                    String showAmount = (amount == 0.0) ? NumberFormat.getNumberInstance(Locale.US).format(subAmount) : NumberFormat.getNumberInstance(Locale.US).format(amount);
                    model.setShowAmount(showAmount.replace(",", ""));

                    loaded.add(model);
                }
            }
            // Closed on this thread before the UI handoff; every model already holds copies of the
            // values it needs, including the image blob, so nothing reads the cursor afterwards.
            cursor.close();
            // trxCount changes only here, after the whole cursor has been read.
            // LoadData runs before the progress view is hidden, so the spinner stays until the
            // list is shown.
            runOnUiThread(() -> {
                // Assigning a new list object lets the UI thread switch to a complete list in one
                // step, without the background thread ever touching the list the screen is using.
                // arrayList is refilled from this new list inside LoadData.
                fullList = loaded;
                // Set on the UI thread together with fullList, so calculateBalances, reached
                // through LoadData, reads a count that matches the list just loaded.
                trxCount = loaded.size();
                LoadData();
                linearProgress.setVisibility(View.GONE);
            });
        });
    }

    /**
     * Picker for the start bound only. It opens at the current startDate, or today when that is
     * unset or unparsable, and its latest selectable day is the earlier of endDate and now.
     * Choosing a day stores "yyyy-MM-dd" text in startDate and calls loadDateWiseData, which
     * filters only when endDate is also set, so until then the full list stays on screen.
     */
    private void chooseDateStart() {

        calenderLanguage();

        final Calendar c = Calendar.getInstance();
        // A failed parse is printed and leaves the calendar on today, so a malformed startDate
        // only changes the day the dialog opens on.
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
                // Zero padding keeps the bound in "yyyy-MM-dd" form, which loadDateWiseData parses
                // and findDateFilter compares as text; day 5 becomes "05" while day 12 stays "12".
                if (day < 10) {
                    d1 = String.valueOf(day);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(day);
                }

                // DatePicker months are 0-based, so index 2 becomes 3 and is padded to "03"; with
                // day 5 the stored value reads "yyyy-03-05" with the chosen year in front.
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

        // endDate caps the start picker so the start cannot fall after the end. This cap is set
        // before the today cap further down, which then keeps the earlier of the two values.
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

        // The neutral button clears only the start bound; loadDateWiseData then copies the whole
        // ledger because a range needs both bounds.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDate = "";
                txDateStart.setText(getString(R.string.start));
                loadDateWiseData();
            }
        });

        // Fixed earliest selectable day, in epoch milliseconds. The same value is used by
        // chooseDateRange and, written as seconds multiplied by 1000, by singleDate.
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        // Without an endDate the picker's default maximum lies far in the future, so Math.min
        // yields the current time; with an endDate set above, it yields whichever of that date and
        // now comes first.
        datePickerDialog.getDatePicker().setMaxDate(Math.min(System.currentTimeMillis(), datePickerDialog.getDatePicker().getMaxDate()));
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();

    }

    /**
     * Picker for the end bound. It opens on the current endDate or today, cannot go before
     * startDate when that is set, and cannot go past today. Choosing a day stores endDate and
     * calls loadDateWiseData; the neutral button clears endDate and reloads, which returns the
     * screen to the full list.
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


        // The minimum is startDate parsed at local midnight, so the start day itself can be chosen
        // as the end, giving a single-day range that findDateFilter labels Single Day.
        if (startDate != null && !startDate.isEmpty()) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date d = null;
            try {
                d = sdf.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (d != null) {
                datePickerDialog.getDatePicker().setMinDate(d.getTime());
            }
        }

        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                endDate = "";
                txDateEnd.setText(getString(R.string.end));
                loadDateWiseData();
            }
        });

        // Unlike the start picker, no fixed earliest day is set here, so with startDate empty the
        // end can be any day up to now.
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
            // Direct printing hands the WebView's own print adapter to the PrintManager with an A4
            // page size; the job name carries the current time in milliseconds, which keeps names
            // distinct. The progress dialog is dismissed as soon as the job is handed over, not
            // when printing finishes.
            if (isPrint) {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                String jobName = "Customer_Ledger_Report_" + System.currentTimeMillis();

                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

                if (printManager != null) {
                    PrintAttributes.Builder builder = new PrintAttributes.Builder();
                    builder.setMediaSize(PrintAttributes.MediaSize.ISO_A4);
                    printManager.print(jobName, printAdapter, builder.build());
                } else {
                    Toast.makeText(this, "Error!", Toast.LENGTH_SHORT).show();
                }

                progressDialog.dismiss();

            } else {
                // The PDF path uses A4, a 600 by 600 dpi resolution labelled "application/pdf" and
                // no minimum margins; the page's own CSS also sets @page margins to 0, so the
                // printable area is the whole sheet minus the HTML spacers.
                String jobName = getString(R.string.app_name) + " Document";

                PrintAttributes printAttributes = new PrintAttributes.Builder()
                        .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                        .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                        .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

                // The app-specific documents folder on external storage. mkdirs creates any
                // missing parent folders and its result is ignored, so a failure to create the
                // folder would only surface when the file is written.
                File docsFolder = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");

                if (!docsFolder.exists()) {
                    docsFolder.mkdirs();
                }

                // pdfPrint.printNew receives the adapter, the target folder, the file name and the
                // cache directory path. This path registers no receiver, so no completion signal
                // comes back here; the share or preview steps below run after a fixed delay
                // instead.
                pdfPrint printPdf = new pdfPrint(printAttributes, this);

                PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                // The file name embeds System.currentTimeMillis(), so each export writes a new
                // file in the folder rather than replacing the previous report.
                String fileName = "Customer_Ledger_Report_" + System.currentTimeMillis() + ".pdf";
                printPdf.printNew(printAdapter, docsFolder, fileName, getCacheDir().getPath());

                /**
                 *  If user click on share button then we need some extra step to
                 *  complete this process like after create pdf we open bottom
                 *  sheet dialog to choose which apps user wants to share pdf file.
                 */
                if (share) {
                    // Waits 3000 ms after printNew returns before treating the file as written,
                    // then dismisses the dialog and runs the same package choice as PdfReceiver:
                    // the sheet when both of the first two packages are installed, otherwise the
                    // first, third or second package in that order.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            share = false;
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
                    // Preview branch: after the same 3000 ms wait the dialog is dismissed if it is
                    // still showing and the file is opened through previewPdf; any exception
                    // thrown on the way is printed and swallowed.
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
            // Any exception from building the job or starting the file write ends here: the dialog
            // is dismissed if showing and the exception message is shown as a long toast.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Main-thread path, chosen by generatePDF when MyApplication.loadDataOnBG is false. The
     * statement HTML is built synchronously on the UI thread, loaded into a new WebView made with
     * the application context, and createPrintJob runs once loading finishes; the progress dialog
     * shown first stays up until createPrintJob dismisses it.
     */
    private void doPrint() {
        progressDialog.show();
        WebView webView = new WebView(getApplicationContext());
        // onPageFinished is the only trigger for createPrintJob, so the print adapter is created
        // from a fully loaded page rather than a blank one.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                createPrintJob(view);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps any navigation inside this off-screen WebView instead of
                // handing the URL to another app.
                return false;
            }
        });
        // Any language preference containing "ur" selects the Urdu builder and every other value
        // the English one. The asset base URL lets the stylesheet's relative url('fonts/...') load
        // from the app's assets folder.
        if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }

    /*
     * Screen that holds a customer's entries and turns them into a printable HTML statement. It
     * implements WhatsappBottomSheet.BottomSheetListener.
     */
    // final pdf creation
    private String finalPrint() {
        String finalPrintText = "";
        // loadtopData reverses arrayList in place, so reversing a copy restores fullList's order
        // without disturbing the on-screen list. After this, finalList.get(0) is the earliest
        // entry of the range in cursor order and the last element carries the range's closing
        // running total.
        ArrayList<CommonModel> finalList = new ArrayList<>(arrayList);
        Collections.reverse(finalList);

        String start = "", end = "";
        // With both bounds set the header shows the chosen range; otherwise it runs from the first
        // shown entry's date to the current date. Range bounds are parsed as "yyyy-MM-dd" while
        // entry dates and current_date_time() are parsed as "yyyy-MM-dd HH:mm:ss", and both are
        // printed as "dd MMM yy".
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            end = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
            start = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
        } else {
            end = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            start = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate());
        }
        SharedPreferenceClass.getValue("username", "");

        // Printed at the bottom as the generation time, in the pattern "hh:mm aa | dd MMM yy" with
        // US month and AM/PM text.
        String time = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String n1 = SharedPreferenceClass.getValue("phone", "");
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        // The business phone for MyApplication.business_id is preferred over the saved "phone"
        // preference. Every non-digit is then removed and a leading "92" becomes "0", so
        // "+92-12-345" becomes "9212345" and then "012345".
        String number = businessPhone != null && !businessPhone.isEmpty() ? businessPhone : n1;
        number = number.replaceAll("[^0-9]", "");
        if (number.startsWith("92")) {
            number = number.replaceFirst("92", "0");
        }

        // Bold layout. The CSS sets table-header-group on the column headings so the browser
        // repeats them on each printed page, positions the header and footer bands as fixed, and
        // uses 80 px and 75 px spacer rows that keep the body clear of the bands that
        // pdfHeaderFooter adds at the end.
        if (MyApplication.pdfBold) {
            finalPrintText += "<head>" +
                    "    <style>@font-face {" +
                    "    font-family: roboto;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body {" +
                    "            margin: 0px;" +
                    "        }" +
                    "        " +
                    "        .footer {" +
                    "            position: fixed;" +
                    "            bottom: 0;" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        " +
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
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "        .footer, .footer-space {" +
                    "            height: 75px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 80px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link {" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td {" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .transaction-table th {" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5 ;" +
                    "        }" +
                    "        .transaction-table {" +
                    "            border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .install-btn {" +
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
                    "        .font-10 {" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td {" +
                    "            padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        .color-green {" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        .color-red {" +
                    "            background: #FFEDED  !important;" +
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
                    "        .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color{" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .empty-table {" +
                    "            width: 0px !important;" +
                    "            padding: 0px !important;" +
                    "            margin-top: 7px !important;" +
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
                    "        " +
                    "        .padding-right-zero{" +
                    "            padding-right: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .padding-left-zero{" +
                    "            padding-left: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .balance-amount{" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 700;" +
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
                    "                <h2 style='margin: 0px; font-family: roboto;'>" + name + " Statement</h2>";

            // The customer's phone is printed only when present; otherwise an empty paragraph
            // keeps the header block's spacing the same.
            if (phone != null && !phone.isEmpty()) {
                finalPrintText += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: roboto; font-weight:600 !important;'>Phone Number: " + phone.replace("+92", "0").replace("+", "") + "</p>";
            } else {
                finalPrintText += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: roboto; font-weight:600 !important;'></p>";
            }
            finalPrintText +=
                    "                <p class='gray-color' style='margin-top: 5px; font-family: roboto; font-weight:600 !important;'>(" + start + " - " + end + ")</p>" +
                            "            </div>" +
                            "            <div class='total-balance-box'>" +
                            "                <table style='width: 100%; padding: 0px;'>" +
                            "                    <tr>" +
                            "                        <td>" +
                            "                            <table class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Opening Balance</td>" +
                            "                                </tr>";
            // Finds the first fullList entry whose running total and date string both equal
            // finalList's first entry. Those are normally the same model objects, since arrayList
            // is filled from fullList, so the exact double comparison matches. When the match is
            // at index 0 or nothing matches, mergePos stays 0 and the opening balance below stays
            // 0.
            int mergePos = 0;
            for (int i = 0; i < fullList.size(); i++) {
                if (finalList.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                        && finalList.get(0).getDate().equals(fullList.get(i).getDate())) {
                    mergePos = i;
                    break;
                }
            }

            // The opening balance is the running total just before the range. Trace: fullList
            // totals 500, 300 and 400; a range holding the last two entries gives mergePos 1, so
            // the opening balance is 500 and is printed in red.
            double openBalance = 0.0;
            if (mergePos > 0) {
                openBalance = fullList.get(mergePos - 1).getTotal_after_each_transaction();
            }

            // Sign convention used for every balance in the report: positive means the customer
            // owes (red, "will give", "dr") and negative means the customer is owed (green, "will
            // get", "cr"). Exactly 0.0 is "settled" and prints as the currency symbol followed by
            // 0. Positive values go through ViewUtils.formatLocalNumber and negative ones through
            // ViewUtils.appendAbsFormatted, and the sign is passed in unchanged. The "on" date is startDate when a custom range is
            // set, otherwise the earliest shown entry's date.
            if (openBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, openBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            } else if (openBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(openBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            } else {
                // A total of -0.0 is neither above nor below zero, so it also lands in this
                // settled branch.
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            }

            // The debit and credit totals are copied from repogave and repogot, so they already
            // carry the currency symbol and grouping applied by calculateBalances. The empty-table
            // cells with the td-line class draw the 100 px vertical dividers between the summary
            // columns.
            finalPrintText +=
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
                            "                            <table class='text-left' style='padding-bottom: 42px; padding-top: 0px'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Total Debit (-)</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + repogave.getText().toString() + "</td>" +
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
                            "                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Total Credit (+)</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='green-color balance-amount font-12' style='font-family: roboto; font-weight:600 !important;'>" + repogot.getText().toString() + "</td>" +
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
                            "                            <table class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>" +
                            "                                </tr>";
            // finalBalance is the running total after the range's last entry, accumulated from the
            // start of the ledger, so it includes everything before the range. With the trace
            // above, opening 500 and range totals 300 then 400, it is 400; its date is endDate
            // when a range is set and the current date otherwise.
            double finalBalance = finalList.get(finalList.size() - 1).getTotal_after_each_transaction();
            if (finalBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, finalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            } else if (finalBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(finalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            }

            finalPrintText += "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='text-left'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>Running Balance</td>" +
                    "                                </tr>";
            // Running Balance is the total of the whole ledger's last entry and ignores the date
            // range; the size check avoids get(-1) on an empty fullList. When the range ends at
            // the ledger's last entry, this equals finalBalance.
            double runningBalance = fullList.size() > 0 ? fullList.get(fullList.size() - 1).getTotal_after_each_transaction() : 0.0;
            if (runningBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, runningBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else if (runningBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(runningBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: roboto; font-weight:600 !important;'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: roboto; font-weight:600 !important;'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            }

            // Date for the opening row: startDate for a custom range, otherwise the first printed
            // entry's date.
            String date_old = (!startDate.isEmpty() && !endDate.isEmpty()) ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate());

            finalPrintText += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: " + finalList.size() + " (" + tvSpinner.getText().toString().trim() + ")</p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 6%; text-align: left; font-size: 14px; font-family: roboto; font-weight:600 !important;'>#</th>" +
                    "                    <th style='width: 15%; text-align: left; font-size: 14px; font-family: roboto; font-weight:600 !important;'>Date</th>" +
                    "                    <th style='width: 25%; text-align: left; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Details</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Debit (-)</th>" +
                    "                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Credit (+)</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important; font-size: 14px;'>Balance</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>" +
                    "                " +
                    "                <tr class='text-center border-bottom'>" +
                    "                    <td class='amount-td text-left  border-right-zero padding-left-ten padding-right-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>" + date_old + "</td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px; font-family: roboto; font-weight:600 !important;'></td>";
            // Opening row: the date in the first cell, three blank cells, then the opening balance
            // with "dr" when positive, the absolute value with "cr" when negative, or the bare
            // currency symbol and 0.
            if (openBalance > 0.0) {
                finalPrintText +=
                        "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, openBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr)</td>" +
                                "                </tr>";
            } else if (openBalance < 0.0) {
                finalPrintText += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(openBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr)</td>" +
                        "                </tr>";
            } else {
                finalPrintText += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px; font-family: roboto; font-weight:600 !important;'>(Opening Balance: " + MyApplication.currencySymbol + "0)</td>" +
                        "                </tr>";
            }


            // One row per entry in ledger order. Each row's balance is the stored running total,
            // not recomputed for the range, so it reflects every earlier entry of the ledger,
            // including those before startDate.
            for (int i = 0; i < finalList.size(); i++) {
                CommonModel model = finalList.get(i);

                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate());
                String debit = model.getAmount();
                String credit = model.getSubamount();
                String notes = model.getNotes();
                String bill_num = model.getBill();

                // pos is the 1-based row number, shown only in the bold layout's # column.
                String pos = String.valueOf((i + 1));

                // A bill number goes on its own line under the notes through a <br>; with no notes
                // it stands alone as "Bill No." followed by the number.
                if (bill_num != null && !bill_num.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill_num = "<br>" + "Bill No. " + bill_num;
                    } else {
                        bill_num = "Bill No. " + bill_num;
                    }
                }

                finalPrintText += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + pos + "</td>" +
                        "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + date + "</td>" +
                        "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" +
                        "                        " + notes + bill_num +
                        "                    </td>";

                // The debit column shows the entry's amount and stays blank when the text is null,
                // "0" or "0.0". Any other text is parsed with Double.parseDouble, so "0.00" prints
                // as a zero amount and non-numeric text throws NumberFormatException.
                if (debit == null || debit.equals("0") || debit.equals("0.0")) {
                    finalPrintText += "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>";
                } else {
                    finalPrintText += "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, Double.parseDouble(debit), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>";
                }

                // The credit column uses the subamount under the same rule: blank for null, "0" or
                // "0.0", otherwise parsed and formatted after the currency symbol.
                if (credit == null || credit.equals("0") || credit.equals("0.0")) {
                    finalPrintText += "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>";
                } else {
                    finalPrintText += "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, Double.parseDouble(credit), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>";
                }


                // Row balance: positive values are red with "dr", negative values green with their
                // absolute value and "cr", and exactly zero prints the symbol and 0 in the zero
                // colour.
                double finalBalance1 = model.getTotal_after_each_transaction();
                if (finalBalance1 > 0.0) {
                    finalPrintText += "                    <td class='amount-td red-color' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, finalBalance1, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</td>" +
                            "                </tr>";
                } else if (finalBalance1 < 0.0) {
                    finalPrintText += "                    <td class='amount-td green-color' style='font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(finalBalance1, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</td>" +
                            "                </tr>";
                } else {
                    finalPrintText += "                    <td class='amount-td zero-color' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                            "                </tr>";
                }

                // reportProgress receives the row index, the row count and the dialog only when
                // loadDataOnBG is set, which is when this builder runs on the executor from
                // pdfOnBackground; on the main-thread path the loop runs without progress updates.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, finalList.size(), progressDialog);
                }

            }

            // Grand total row: the debit and credit totals again from the TextViews, then
            // finalBalance with dr or cr. The bold layout's column widths 6, 15, 25, 17, 17 and 20
            // add up to 100 percent; this row uses 41, 20, 18 and 21.
            finalPrintText += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #eef1f375;'>" +
                    "                    <th style='width: 41%; text-align: left; padding-left: 10px !important; font-family: roboto; font-weight:600 !important;'>Grand Total</th>" +
                    "                    <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + repogave.getText().toString() + "</th>" +
                    "                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + repogot.getText().toString() + "</th>";

            if (finalBalance > 0.0) {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, finalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</th>" +
                        "                </tr>";
            } else if (finalBalance < 0.0) {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(finalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</th>" +
                        "                </tr>";
            } else {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</th>" +
                        "                </tr>";
            }

            finalPrintText += "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : " + time + "</p>" +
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

            // pdfHeaderFooter("en") is appended after the main table and before the closing body
            // tag; the spacer rows in the table's head and foot keep space for it on each page.
            String headerFooter = pdfHeaderFooter("en");
            finalPrintText += headerFooter;

            finalPrintText += "</body></html>";
        } else {
            // Non-bold layout: the same sections and values without the # column, with the font
            // declared once on body instead of on each cell. Its column widths 15, 28, 18, 18 and
            // 21 add up to 100 percent.
            finalPrintText += "<head>" +
                    "    <title>Customer Statement</title>" +
                    "    <style>@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "        " +
                    "        .footer {" +
                    "            position: fixed;" +
                    "            bottom: 0;" +
                    "            background: #e74425;" +
                    "            color: white;" +
                    "        }" +
                    "        .heading {" +
                    "            display: table-header-group;" +
                    "        }" +
                    "        " +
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
                    "            @page {" +
                    "                margin: 0px;" +
                    "            }" +
                    "        }" +
                    "        .footer, .footer-space {" +
                    "            height: 75px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .header, .header-space {" +
                    "            height: 80px;" +
                    "            width: 100%;" +
                    "        }" +
                    "        .app-link {" +
                    "            text-decoration: none;" +
                    "            color: white;" +
                    "        }" +
                    "        .transaction-table td {" +
                    "            padding: 10px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .transaction-table th {" +
                    "            padding: 10px !important;" +
                    "            background: #f0f2f5 ;" +
                    "        }" +
                    "        .transaction-table {" +
                    "            border-radius: 5px;" +
                    "            border-collapse: collapse;" +
                    "            width: 100%;" +
                    "            border-spacing: 0px;" +
                    "            border: 1px solid darkgray;" +
                    "        }" +
                    "        .install-btn {" +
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
                    "        .font-10 {" +
                    "            font-size: 10px;" +
                    "        }" +
                    "        .amount-td {" +
                    "            padding-top: 10px;" +
                    "            padding-bottom: 7px;" +
                    "            text-align: right;" +
                    "            word-break: break-word;" +
                    "        }" +
                    "        .color-green {" +
                    "            background: #E5FFF2  !important;" +
                    "        }" +
                    "        .color-red {" +
                    "            background: #FFEDED  !important;" +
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
                    "        .red-color {" +
                    "            color: #F00000;" +
                    "        }" +
                    "        .green-color {" +
                    "            color: #009900;" +
                    "        }" +
                    "        .zero-color{" +
                    "            color: #9494b8;" +
                    "        }" +
                    "        .empty-table {" +
                    "            width: 0px !important;" +
                    "            padding: 0px !important;" +
                    "            margin-top: 7px !important;" +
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
                    "        " +
                    "        .padding-right-zero{" +
                    "            padding-right: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .padding-left-zero{" +
                    "            padding-left: 0px !important;" +
                    "        }" +
                    "        " +
                    "        .balance-amount{" +
                    "            font-size: 13px !important;" +
                    "            font-weight: 700;" +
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
                    "                <h2 style='margin: 0px'>" + name + " Statement</h2>";

            // Same phone handling as the bold layout: "+92" becomes "0", other plus signs are
            // dropped, and an empty paragraph stands in when there is no phone.
            if (phone != null && !phone.isEmpty()) {
                finalPrintText += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'>Phone Number: " + phone.replace("+92", "0").replace("+", "") + "</p>";
            } else {
                finalPrintText += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>";
            }
            finalPrintText +=
                    "                <p class='gray-color' style='margin-top: 5px'>(" + start + " - " + end + ")</p>" +
                            "            </div>" +
                            "            <div class='total-balance-box'>" +
                            "                <table style='width: 100%; padding: 0px;'>" +
                            "                    <tr>" +
                            "                        <td>" +
                            "                            <table class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>Opening Balance</td>" +
                            "                                </tr>";
            // Same opening-balance search as the bold layout: match finalList's first entry by
            // running total and date, then take the total just before it, or 0 when the match is
            // at index 0 or absent.
            int mergePos = 0;
            for (int i = 0; i < fullList.size(); i++) {
                if (finalList.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                        && finalList.get(0).getDate().equals(fullList.get(i).getDate())) {
                    mergePos = i;
                    break;
                }
            }

            double openBalance = 0.0;
            if (mergePos > 0) {
                openBalance = fullList.get(mergePos - 1).getTotal_after_each_transaction();
            }

            if (openBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, openBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            } else if (openBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(openBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate())) +
                        ")</td>" +
                        "                                </tr>";
            }

            finalPrintText +=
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
                            "                            <table class='text-left' style='padding-bottom: 42px; padding-top: 0px'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>Total Debit (-)</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='red-color balance-amount'>" + repogave.getText().toString() + "</td>" +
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
                            "                            <table style='padding-bottom: 42px; padding-top: 0px' class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>Total Credit (+)</td>" +
                            "                                </tr>" +
                            "                                <tr>" +
                            "                                    <td class='green-color balance-amount font-12'>" + repogot.getText().toString() + "</td>" +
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
                            "                            <table class='text-left'>" +
                            "                                <tr>" +
                            "                                    <td class='gray-color font-12'>Net Balance</td>" +
                            "                                </tr>";
            // Closing balance of the range, the same value the bold layout uses for Net Balance
            // and for the grand total row.
            double finalBalance = finalList.get(finalList.size() - 1).getTotal_after_each_transaction();
            if (finalBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, finalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            } else if (finalBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(finalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + (!startDate.isEmpty() && !endDate.isEmpty() ?
                        dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time())) +
                        ")</td>" +
                        "                                </tr>";
            }

            finalPrintText += "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td>" +
                    "                            <table class='text-left'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12'>Running Balance</td>" +
                    "                                </tr>";
            // Whole-ledger balance, independent of the range, dated with the current date.
            double runningBalance = fullList.size() > 0 ? fullList.get(fullList.size() - 1).getTotal_after_each_transaction() : 0.0;
            if (runningBalance > 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='red-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, runningBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will give)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else if (runningBalance < 0.0) {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='green-color balance-amount'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(runningBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(" + name + " will get)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else {
                finalPrintText += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12'>(settled)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px'>(on " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            }

            // Opening row date, chosen as in the bold layout.
            String date_old = (!startDate.isEmpty() && !endDate.isEmpty()) ? dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate) : dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", finalList.get(0).getDate());

            finalPrintText += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p>No. of Entries: " + finalList.size() + " (" + tvSpinner.getText().toString().trim() + ")</p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 15%; text-align: left; font-weight: 600; font-size: 14px;'>Date</th>" +
                    "                    <th style='width: 28%; text-align: left; font-weight: 600; font-size: 14px;'>Details</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 600; font-size: 14px;'>Debit (-)</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 600; font-size: 14px;'>Credit (+)</th>" +
                    "                    <th style='width: 21%; text-align: right; font-weight: 600; font-size: 14px;'>Balance</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>" +
                    "                " +
                    "                <tr class='text-center border-bottom'>" +
                    "                    <td class='amount-td text-left  border-right-zero padding-left-ten padding-right-zero' style='font-size: 11px;'>" + date_old + "</td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten' style='font-size: 14px;'></td>";
            // Opening balance cell with dr, cr or a bare zero, matching the bold layout.
            if (openBalance > 0.0) {
                finalPrintText +=
                        "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, openBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr)</td>" +
                                "                </tr>";
            } else if (openBalance < 0.0) {
                finalPrintText += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(openBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr)</td>" +
                        "                </tr>";
            } else {
                finalPrintText += "                    <td class='amount-td border-left-zero padding-left-zero' style='font-size: 11px;'>(Opening Balance: " + MyApplication.currencySymbol + "0)</td>" +
                        "                </tr>";
            }


            // Entry rows without a serial number: date, details, debit, credit and running
            // balance, in that order.
            for (int i = 0; i < finalList.size(); i++) {
                CommonModel model = finalList.get(i);

                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate());
                String debit = model.getAmount();
                String credit = model.getSubamount();
                String notes = model.getNotes();
                String bill_num = model.getBill();

                if (bill_num != null && !bill_num.isEmpty()) {
                    if (notes != null && !notes.isEmpty()) {
                        bill_num = "<br>" + "Bill No. " + bill_num;
                    } else {
                        bill_num = "Bill No. " + bill_num;
                    }
                }

                finalPrintText += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left  border-right-zero padding-left-ten'>" + date + "</td>" +
                        "                    <td class='amount-td text-left border-left-zero padding-left-ten'>" +
                        "                        " + notes + bill_num +
                        "                    </td>";

                if (debit == null || debit.equals("0") || debit.equals("0.0")) {
                    finalPrintText += "                    <td class='amount-td color-red'></td>";
                } else {
                    finalPrintText += "                    <td class='amount-td color-red'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, Double.parseDouble(debit), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>";
                }

                if (credit == null || credit.equals("0") || credit.equals("0.0")) {
                    finalPrintText += "                    <td class='amount-td color-green'></td>";
                } else {
                    finalPrintText += "                    <td class='amount-td color-green'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, Double.parseDouble(credit), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>";
                }


                double finalBalance1 = model.getTotal_after_each_transaction();
                if (finalBalance1 > 0.0) {
                    finalPrintText += "                    <td class='amount-td red-color'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, finalBalance1, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</td>" +
                            "                </tr>";
                } else if (finalBalance1 < 0.0) {
                    finalPrintText += "                    <td class='amount-td green-color'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(finalBalance1, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</td>" +
                            "                </tr>";
                } else {
                    finalPrintText += "                    <td class='amount-td zero-color'>" + MyApplication.currencySymbol + "0</td>" +
                            "                </tr>";
                }

                // Progress is reported per row only on the background path.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, finalList.size(), progressDialog);
                }

            }

            // The grand total headings here use weight 300 instead of the bold layout's inline
            // 600.
            finalPrintText += "                </tbody>" +
                    "            </table>" +
                    "            <table class='font-12 transaction-table grand-total'>" +
                    "                <thead class='heading'>" +
                    "                <tr style='background-color: #eef1f375;'>" +
                    "                    <th style='width: 41%; text-align: left; padding-left: 10px !important; font-weight: 300;'>Grand Total</th>" +
                    "                    <th style='width: 20%; text-align: right; font-weight: 300;'>" + repogave.getText().toString() + "</th>" +
                    "                    <th style='width: 18%; text-align: right; font-weight: 300;'>" + repogot.getText().toString() + "</th>";

            if (finalBalance > 0.0) {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.formatLocalNumber(Locale.US, finalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</th>" +
                        "                </tr>";
            } else if (finalBalance < 0.0) {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + com.eldetec.digikhata.activity.StaffBook.ViewUtils.appendAbsFormatted(finalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</th>" +
                        "                </tr>";
            } else {
                finalPrintText += "                    <th style='width: 21%; text-align: right; font-weight: 300;'>" + MyApplication.currencySymbol + "0</th>" +
                        "                </tr>";
            }

            finalPrintText += "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10'>Report Generated : " + time + "</p>" +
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

            // Same English header and footer as the bold layout.
            String headerFooter = pdfHeaderFooter("en");
            finalPrintText += headerFooter;

            finalPrintText += "</body></html>";
        }
        // The finished string goes back to doPrint or pdfOnBackground, which load it into a
        // WebView with the asset base URL.
        return finalPrintText;
    }


    /**
     * Derives the filter label from the bounds, in this order: either bound empty gives All; equal
     * bounds give Single Day; exact matches of the preset pairs from onCreate give Last Week, This
     * Month or Last Month; any other pair gives Date Range. The spinner's Last Week choice
     * computes its bounds the same way as onCreate, so the labels line up when both ran on the
     * same day.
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

    /**
     * Chooses between the two export pipelines with MyApplication.loadDataOnBG: pdfOnBackground
     * builds the HTML on the executor and learns the result from PdfReceiver, while doPrint builds
     * it on the UI thread and createPrintJob waits a fixed delay before using the file.
     */
    private void generatePDF(){
        if (MyApplication.loadDataOnBG) pdfOnBackground();
        else doPrint();
    }
    /**
     * PDF export entry. It requires a non-empty arrayList and at most "pdfListSize" entries,
     * default 1000, so 1000 entries proceed and 1001 show the limit toast. Without storage
     * permission it only requests it with code 200, and onRequestPermissionsResult continues with
     * listener code 0; with permission it goes straight to the ad step with code 3. isPrint is
     * cleared first so the result is a file.
     */
    private void onPdfClick(View v) {
        if (arrayList!=null && arrayList.size()>0) {
            isPrint=false;
            int pdfSize = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
            if(arrayList.size()<=pdfSize){
                if (!ParentClass.hasPermissions(this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
                } else
                AdManagerPDF.loadAndShowAd(this, progressDialog, new CustomerReportAdListener(this,3), checkAdsCriteria());
            } else Toast.makeText(this,ViewUtils.appendIntegerPreference("pdfListSize",1000,new StringBuilder("Limit: Max ")," entries"),Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
    }
    /**
     * Print entry. Same emptiness and size checks as the PDF export, but no storage permission is
     * needed because the page goes to the system print service; isPrint is set before the ad step
     * with listener code 4.
     */
    private void onPrintClick(View v) {
        if (arrayList!=null && arrayList.size()>0) {
            int pdfSize = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
            if(arrayList.size()<=pdfSize) {
                isPrint=true;
                AdManagerPDF.loadAndShowAd(this, progressDialog, new CustomerReportAdListener(this,4), checkAdsCriteria());
            } else Toast.makeText(this,ViewUtils.appendIntegerPreference("pdfListSize",1000,new StringBuilder("Limit: Max ")," entries"),Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();

    }
    /**
     * Share entry. share and isPrint are set here only when permission is already held, just
     * before the ad step with code 2; otherwise the request uses code 202, and
     * onRequestPermissionsResult sets share itself and continues with listener code 1.
     */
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
            } else Toast.makeText(this,ViewUtils.appendIntegerPreference("pdfListSize",1000,new StringBuilder("Limit: Max ")," entries"),Toast.LENGTH_SHORT).show();
        } else Toast.makeText(this, "No details found!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Refreshes the screen from arrayList. It reverses arrayList in place, so every caller must
     * refill arrayList in fullList order first, as LoadData, loadDateWiseData and the spinner's
     * All choice do; two calls without a refill would flip the order back. recyclerList then
     * becomes a copy, reversed once more when isSorted is set, and the totals and search filter
     * are reapplied.
     */
    private void loadtopData(){
        findDateFilter();

        Collections.reverse(arrayList);

        // recyclerList is changed in place so the adapter built with it shows the new rows after
        // notifyDataSetChanged.
        recyclerList.clear();
        recyclerList.addAll(arrayList);
        if(isSorted) Collections.reverse(recyclerList);
        if (adapter == null) {
            adapter = new ClientReportAdapter(CustomerReportActivity.this, recyclerList);
            recyclerView.setAdapter(adapter);
        } else adapter.notifyDataSetChanged();
        // Totals are summed over arrayList, so text typed in etSearch does not change them; only
        // the date range does.
        calculateBalances();
        // With a search active, the current etSearch text is applied again through
        // ViewUtils.applyFilterToText, so the search carries over to the reloaded rows and the
        // clear icon stays visible.
        if(searchEnabled){
            if(adapter!=null){
                Filter filter =adapter.getFilter();
                ViewUtils.applyFilterToText(etSearch,filter);
            }
            ivClear.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Static bridges that take the activity as an argument and forward to its private handlers;
     * the view argument is passed through unchanged.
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
    /**
     * Forwards to generatePDF, which picks the background or the main-thread export path.
     */
    public static void runGeneratePdf(CustomerReportActivity isView){
        isView.generatePDF();
    }
    private String monthString;
    /**
     * Background export path. The HTML is built on the executor, then a Handler on the main looper
     * creates and loads the WebView, since WebView has to be used on the UI thread. When the page
     * finishes, printing goes straight to the PrintManager, while PDF export registers PdfReceiver
     * and calls PdfPrint.print, and the outcome is handled when the "PDF-STATUS" broadcast
     * arrives.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Lists over 500 entries set MyApplication.reportDelay from
                // ViewUtils.scaleListSize with 100 and 1000 as arguments; smaller lists leave the
                // previous value in place.
                if(arrayList.size()>500)
                    /* Setting the Adaptive Delay for Background Worker */
                    MyApplication.reportDelay = ViewUtils.scaleListSize(arrayList,100,1000);
                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                    // The builders run on the executor thread here, and their result crosses to
                    // the main thread through the htmlContent field.
                    htmlContent = urduPrint();
                } else {
                    htmlContent = finalPrint();
                }
                // htmlContent is written before this post, so the posted task on the main looper
                // reads the finished string.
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
                                // From API 34 (UPSIDE_DOWN_CAKE), where the platform requires
                                // runtime-registered receivers for app broadcasts to declare
                                // whether they are exported, registration goes through
                                // NotificationAndReceiverHelper; lower levels call
                                // registerReceiver directly.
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
                                    // The dialog closes as soon as the job is handed to the print
                                    // service.
                                    progressDialog.dismiss();
                                } else {
                                    try {
                                        if (SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                                            NotificationAndReceiverHelper.registerCustomerReportReceiver(CustomerReportActivity.this, PdfReceiver, new IntentFilter("PDF-STATUS"));
                                        else
                                            registerReceiver(PdfReceiver, new IntentFilter("PDF-STATUS"));
                                        String jobName = getString(R.string.app_name) + " Document";
                                        PrintAttributes attributes = new PrintAttributes.Builder()
                                                .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                                                .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                                                .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
                                        // Same app-specific documents folder as createPrintJob,
                                        // created if missing.
                                        File dest = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
                                        if (!dest.exists()) dest.mkdirs();
                                        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
                                        // A timestamped name, so repeated exports create separate
                                        // files.
                                        String filename = "Customer_Ledger_Report_" + System.currentTimeMillis() + ".pdf";
                                        // This PdfPrint class is imported from the android.print
                                        // package, and the page attributes match createPrintJob's:
                                        // A4, 600 dpi, no margins. Its completion is expected as
                                        // the "PDF-STATUS" broadcast that PdfReceiver was
                                        // registered for just above, which then shares or previews
                                        // the file.
                                        new PdfPrint(attributes, CustomerReportActivity.this).print(printAdapter, dest, filename);
                                    } catch (Exception e) {
                                        // If setup throws, the dialog is closed if showing and the
                                        // message is shown as a long toast.
                                        if (progressDialog.isShowing()) progressDialog.dismiss();
                                        Toast.makeText(CustomerReportActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }
                            }
                        });
                        // Loading with the asset base URL lets the page's relative font URL
                        // resolve; onPageFinished above continues the flow.
                        webView.loadDataWithBaseURL("file:///android_asset/", htmlContent, "text/HTML", "UTF-8", null);
                    }
                });
            }
        });
    }
    /**
     * Hand-off slot between the executor, which writes the generated HTML, and the main thread,
     * which loads it into the WebView.
     */
    private String htmlContent = "";

    /**
     * Sends pdfFile to one app by package name. The file is wrapped in a content URI from
     * FileProvider with the "com.eldetec.digikhata.fileprovider" authority, which has to match a
     * provider declared for the app whose paths cover the documents folder. The read and write
     * grants let the receiving app open the URI. If the package is missing, startActivity throws
     * ActivityNotFoundException, which is caught and printed, and Minimize stays false.
     */
    private void shareImageToWhatsapp(String packageName) {
        try {
            Uri photoURI = FileProvider.getUriForFile(this, "com.eldetec.digikhata.fileprovider", pdfFile);
            // Set before the share app opens so that returning from it does not bring up the lock
            // screen; onResume reads it.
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


    /*
     * Customer statement screen. It can also render the visible entries as an Urdu HTML statement with
     * summary boxes, an entry table and a grand total.
     *
     * Builds the Urdu statement HTML. The layout depends on MyApplication.pdfBold. It reads the
     * TextViews, the spinner label and both lists, so they must be populated before it is called.
     */
    private String urduPrint() {
        // Copy reversed back to fullList order, as in finalPrint; filteredList.get(0) starts the
        // range and its last element closes it.
        ArrayList<CommonModel> filteredList = new ArrayList<>(arrayList);
        Collections.reverse(filteredList);

        String eDate, sDate;
        // With either bound missing, the header range runs from the first shown entry to now;
        // otherwise it shows startDate and endDate, both printed as "dd MMM yy".
        if (startDate.isEmpty() || endDate.isEmpty()) {
            eDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time());
            sDate = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate());
        } else {
            sDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate);
            eDate = dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate);
        }

        SharedPreferenceClass.getValue("username", "");
        // Generation time printed at the foot of the statement in the pattern "hh:mm aa | dd MMM
        // yy".
        String printedBy = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        // This local phone shadows the field, which is why the customer's number further down is
        // read through this.phone. It starts as the saved "phone" preference, is replaced by the
        // business phone when that is non-empty, and is then reduced to digits.
        String phone = SharedPreferenceClass.getValue("phone", "");

        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        phone = (businessPhone != null && !businessPhone.isEmpty()) ? businessPhone : phone;
        phone = phone.replaceAll("[^0-9]", "");

        if (phone.startsWith("92")) phone.replaceFirst("92", "0");

        // Bold variant: inline font and weight rules on each cell plus a serial-number column; the
        // plain variant further down sets the font on body and omits that column.
        if (MyApplication.pdfBold) {
            String html = "<html><head>" +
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
                    "            font-size: 15px;" +
                    "            font-weight: 300;" +
                    "        }" +
                    "        .font-12{" +
                    "            font-size: 16px;" +
                    "        }" +
                    "        " +
                    "        .font-12 td{" +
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
                    "        " +
                    "        .text-right{" +
                    "            text-align: right !important;" +
                    "        }" +
                    "        " +
                    "        .total-balance-box tbody{" +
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
                    "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " سٹیٹمنٹ</h2>";

            // this.phone is the customer's number from the intent, normalised the same way as in
            // finalPrint.
            if (this.phone != null && !this.phone.isEmpty()) {
                html += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>فون نمبر : " + this.phone.replace("+92", "0").replace("+", "") + "</p>";
            } else {
                html += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>";
            }
            html += "                <p class='gray-color' style='margin-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + sDate + " - " + eDate + ")</p>" +
                    "            </div>" +
                    "            <div class='total-balance-box'>" +
                    "                <table style='width: 100%; padding: 0px;'>" +
                    "                    <tr>" +
                    "                        <td>" +
                    "                            <table class='text-right'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>موجودہ بیلنس</td>" +
                    "                                </tr>";

            // First summary value: the running total of fullList's last entry, the whole-ledger
            // balance dated now; it stays 0 when fullList is empty.
            double latestBalance = 0.0;
            if (fullList.size() > 0)
                latestBalance = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();

            // Positive balances are red with the first name phrase, negative ones green as
            // absolute values with the second, and zero uses the zero colour with the third.
            // AmountFormat.appendLocalizedNumber formats the positive value here, while the rows
            // use AmountFormat.formatLocalNumber.
            if (latestBalance > 0) {
                html += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.appendLocalizedNumber(new StringBuilder(), MyApplication.currencySymbol, Locale.US, latestBalance) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else if (latestBalance < 0) {
                html += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.appendAbsFormatted(latestBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            } else {
                html += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                        "                                </tr>";
            }
            html += "                            </table>" +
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

            //print last balance
            double latestTotalBalance = filteredList.get(filteredList.size() - 1).getTotal_after_each_transaction();
            // latestTotalBalance, read from filteredList's last element just above, is the range's
            // closing balance; it is dated endDate for a range and now otherwise, and is reused in
            // the grand total row.
            if (latestTotalBalance > 0) {
                html += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.appendLocalizedNumber(new StringBuilder(), MyApplication.currencySymbol, Locale.US, latestTotalBalance) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                        "                                </tr>";
            } else if (latestTotalBalance < 0) {
                html += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.appendAbsFormatted(latestTotalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                        "                                </tr>";
            } else {
                html += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                        "                                </tr>";

            }

            // The credit total from repogot comes before the debit total from repogave here, the
            // reverse of the English summary order.
            html += "                            </table>" +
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
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(+) ٹوٹل جمع </td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='green-color balance-amount font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + repogot.getText().toString() + "</td>" +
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
                    "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(-) ٹوٹل بنام </td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + repogave.getText().toString() + "</td>" +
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

            //opening balance
            int startIndex = 0;
            // Same search as finalPrint's mergePos: the first fullList entry that matches
            // filteredList's first entry by total and date marks where the range starts, and the
            // total before it is the opening balance; index 0 or no match leaves it at 0.
            for (int i = 0; i < fullList.size(); i++) {
                if (filteredList.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                        && filteredList.get(0).getDate().equals(fullList.get(i).getDate())) {
                    startIndex = i;
                    break;
                }
            }

            double openingBalance = 0.0;
            if (startIndex > 0)
                openingBalance = fullList.get(startIndex - 1).getTotal_after_each_transaction();

            if (openingBalance > 0) {
                html += "                                <tr>" +
                        "                                    <td class='red-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.formatLocalNumber(Locale.US, openingBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے دینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                        "                                </tr>";
            } else if (openingBalance < 0) {
                html += "                                <tr>" +
                        "                                    <td class='green-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + AmountFormat.appendAbsFormatted(openingBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(" + name + " نے لینے ہیں)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                        "                                </tr>";
            } else {
                html += "                                <tr>" +
                        "                                    <td class='zero-color balance-amount' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(برابر)</td>" +
                        "                                </tr>" +
                        "                                <tr>" +
                        "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                        "                                </tr>";

            }

            html += "                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>تعداد انٹریز (" + tvSpinner.getText().toString().trim() + ") : " + filteredList.size() + " </p>" +
                    "            <table class='font-12 transaction-table'>" +
                    "                <thead class='heading'>" +
                    "                <tr>" +
                    "                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>بقایا</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>(+) جمع</th>" +
                    "                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>(-) بنام</th>" +
                    "                    <th style='width: 25%; text-align: right; font-family: jameelnoorinastaleeq;'>تفصیلات</th>" +
                    "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>تاریخ</th>" +
                    "                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "                <tbody class=''>" +
                    "                <tr class='text-center border-bottom'>";

            // The opening row puts the opening balance in the first cell and the start date in the
            // last, mirroring the English row. This bold variant marks the side with Urdu words,
            // while the plain variant below uses "dr" and "cr".
            if (openingBalance > 0) {
                html += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> (<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " + AmountFormat.formatLocalNumber(Locale.US, openingBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " بنام)</td>";
            } else if (openingBalance < 0) {
                html += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " + AmountFormat.appendAbsFormatted(openingBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " جمع)</td>";
            } else {
                html += "                    <td class='amount-td border-right-zero' style='font-size: 11px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(<span style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'> اوپننگ بیلنس </span>: " + MyApplication.currencySymbol + "0)</td>";
            }
            html += "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                    "                    <td class='amount-td text-right  border-left-zero padding-left-ten font-10' style='font-family: jameelnoorinastaleeq; font-weight:600 !important; font-size: 11px !important;'>" + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + "</td>" +
                    "                </tr>";

            // Cells are emitted in the order balance, credit, debit, details, date and serial
            // number, the mirror of the English bold layout; the column widths 20, 17, 17, 25, 15
            // and 6 add up to 100 percent.
            for (int i = 0; i < filteredList.size(); i++) {
                CommonModel model = filteredList.get(i);
                String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate());
                String dr = model.getAmount();
                String cr = model.getSubamount();
                String notes = model.getNotes();
                String billNoStr = model.getBill();
                int sr = i + 1;
                StringBuilder srstrb = new StringBuilder(String.valueOf(sr));
                String srstr = srstrb.toString();
                if (billNoStr != null && !billNoStr.isEmpty()) {
                    if (notes != null && !notes.isEmpty())
                        billNoStr = "<br>Bill No. " + billNoStr;
                    else
                        billNoStr = "Bill No. " + billNoStr;
                }
                // Row balance coloured by sign as in the English rows, with an Urdu suffix for
                // positive and negative values and a bare zero otherwise.
                html += "                <tr class='text-center border-bottom'>";
                double total = model.getTotal_after_each_transaction();
                if (total > 0) {
                    html += "                    <td class='amount-td red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            AmountFormat.formatLocalNumber(Locale.US, total, new StringBuilder().append(MyApplication.currencySymbol)) + " بنام" +
                            "</td>";
                } else if (total < 0) {
                    html += "                    <td class='amount-td green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            AmountFormat.appendAbsFormatted(total, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) +
                            " جمع" + "</td>";
                } else {
                    html += "                    <td class='amount-td zero-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            MyApplication.currencySymbol + "0" + "</td>";
                }

                // Credit (subamount) comes before debit (amount); either cell is blank for null,
                // "0" or "0.0" and is otherwise parsed with Double.parseDouble.
                if (cr != null && !cr.equals("0") && !cr.equals("0.0")) {
                    html += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            AmountFormat.formatLocalNumber(Locale.US, Double.parseDouble(cr), new StringBuilder().append(MyApplication.currencySymbol)) +
                            "</td>";
                } else {
                    html += "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>";
                }
                if (dr != null && !dr.equals("0") && !dr.equals("0.0")) {
                    html += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" +
                            AmountFormat.formatLocalNumber(Locale.US, Double.parseDouble(dr), new StringBuilder().append(MyApplication.currencySymbol)) +
                            "</td>";
                } else {
                    html += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>";
                }

                html += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        notes + billNoStr +
                        "                    </td>" +
                        "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        date + "</td>" +
                        "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important; font-weight:600 !important;'>" +
                        srstr + "</td>" +
                        "                </tr>";

                // Per-row progress is reported only on the background path, as in finalPrint.
                if (MyApplication.loadDataOnBG) reportProgress(i, filteredList.size(), progressDialog);

            }
            html += "                </tbody>" +
                    "            </table>" +

                    "            <table class='font-12 transaction-table grand-total'>" +

                    "                <thead>" +
                    "                <tr style='background-color: #f0f2f5;'>";

            // Grand total row: closing balance first, then the credit and debit totals, then the
            // heading cell on the right; the widths 21, 18, 20 and 41 make 100 percent.
            if (latestTotalBalance > 0) {
                html += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + AmountFormat.formatLocalNumber(Locale.US, latestTotalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " بنام</th>";
            } else if (latestTotalBalance < 0) {
                html += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + AmountFormat.appendAbsFormatted(latestTotalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " جمع</th>";
            } else {
                html += "                    <th style='width: 21%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + MyApplication.currencySymbol + "0</th>";
            }
            html += "                    <th style='width: 18%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + repogot.getText().toString() + "</th>" +
                    "                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + repogave.getText().toString() + "</th>" +
                    "                    <th style='width: 41%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>گرینڈ ٹوٹل</th>" +
                    "                </tr>" +
                    "                </thead>" +
                    "            </table>" +
                    "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + printedBy + " : تاریخ رپورٹ </p>" +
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
            // The Urdu header and footer from pdfHeaderFooter("ur") follow the main table, then
            // the document is closed.
            return html +
                    pdfHeaderFooter("ur") +
                    "</body></html>";
        }

        // Plain variant: the font is set on body, cells carry no inline weight and the
        // serial-number column is omitted; the sections and values are otherwise those of the bold
        // variant.
        String html = "<html><head>" +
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
                "            font-size: 15px;" +
                "            font-weight: 300;" +
                "        }" +
                "        .font-12{" +
                "            font-size: 16px;" +
                "        }" +
                "        " +
                "        .font-12 td{" +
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
                "        " +
                "        .text-right{" +
                "            text-align: right !important;" +
                "        }" +
                "        " +
                "        .total-balance-box tbody{" +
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
                "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + name + " سٹیٹمنٹ</h2>";

        // Customer phone with "+92" turned into "0" and plus signs removed; an empty paragraph
        // keeps the spacing when it is absent.
        if (this.phone != null && !this.phone.isEmpty()) {
            html += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px; font-family: jameelnoorinastaleeq;'>فون نمبر : " + this.phone.replace("+92", "0").replace("+", "") + "</p>";
        } else {
            html += "                <p class='gray-color' style='margin-bottom: 0px; margin-top: 5px;'></p>";
        }
        html += "                <p class='gray-color' style='margin-top: 5px; font-family: jameelnoorinastaleeq;'>(" + sDate + " - " + eDate + ")</p>" +
                "            </div>" +
                "            <div class='total-balance-box'>" +
                "                <table style='width: 100%; padding: 0px;'>" +
                "                    <tr>" +
                "                        <td>" +
                "                            <table class='text-right'>" +
                "                                <tr>" +
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>موجودہ بیلنس</td>" +
                "                                </tr>";

        // Whole-ledger balance from fullList's last entry, 0 when the list is empty.
        double latestBalance = 0.0;
        if (fullList.size() > 0)
            latestBalance = fullList.get(fullList.size() - 1).getTotal_after_each_transaction();

        if (latestBalance > 0) {
            html += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" + AmountFormat.appendLocalizedNumber(new StringBuilder(), MyApplication.currencySymbol, Locale.US, latestBalance) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                    "                                </tr>";
        } else if (latestBalance < 0) {
            html += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" + AmountFormat.appendAbsFormatted(latestBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                    "                                </tr>";
        } else {
            html += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) + ")</td>" +
                    "                                </tr>";
        }
        html += "                            </table>" +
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
        //print last balance
        double latestTotalBalance = filteredList.get(filteredList.size() - 1).getTotal_after_each_transaction();
        // Closing balance of the range, dated endDate for a range and now otherwise.
        if (latestTotalBalance > 0) {
            html += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" + AmountFormat.appendLocalizedNumber(new StringBuilder(), MyApplication.currencySymbol, Locale.US, latestTotalBalance) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                    "                                </tr>";
        } else if (latestTotalBalance < 0) {
            html += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" + AmountFormat.appendAbsFormatted(latestTotalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                    "                                </tr>";
        } else {
            html += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", current_date_time()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate)) + ")</td>" +
                    "                                </tr>";
        }
        html += "                            </table>" +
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
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>(+) ٹوٹل جمع </td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='green-color balance-amount font-12'>" + repogot.getText().toString() + "</td>" +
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
                "                                    <td class='gray-color font-14' style='font-family: jameelnoorinastaleeq;'>(-) ٹوٹل بنام </td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='red-color balance-amount'>" + repogave.getText().toString() + "</td>" +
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
        //opening balance
        int startIndex = 0;
        // Opening-balance search, identical to the bold variant.
        for (int i = 0; i < fullList.size(); i++) {
            if (filteredList.get(0).getTotal_after_each_transaction() == fullList.get(i).getTotal_after_each_transaction()
                    && filteredList.get(0).getDate().equals(fullList.get(i).getDate())) {
                startIndex = i;
                break;
            }
        }
        double openingBalance = 0.0;
        if (startIndex > 0)
            openingBalance = fullList.get(startIndex - 1).getTotal_after_each_transaction();
        if (openingBalance > 0) {
            html += "                                <tr>" +
                    "                                    <td class='red-color balance-amount'>" + AmountFormat.formatLocalNumber(Locale.US, openingBalance, new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے دینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                    "                                </tr>";
        } else if (openingBalance < 0) {
            html += "                                <tr>" +
                    "                                    <td class='green-color balance-amount'>" + AmountFormat.appendAbsFormatted(openingBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + "</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(" + name + " نے لینے ہیں)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                    "                                </tr>";
        } else {
            html += "                                <tr>" +
                    "                                    <td class='zero-color balance-amount'>" + MyApplication.currencySymbol + "0</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='font-family: jameelnoorinastaleeq;'>(برابر)</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color font-12' style='padding-top: 5px; font-family: jameelnoorinastaleeq;'>(کو " + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + ")</td>" +
                    "                                </tr>";
        }
        html += "                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>" +
                "            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq;'>تعداد انٹریز (" + tvSpinner.getText().toString().trim() + ") : " + filteredList.size() + " </p>" +
                "            <table class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 21%; text-align: left; font-family: jameelnoorinastaleeq;'>بقایا</th>" +
                "                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>(+) جمع</th>" +
                "                    <th style='width: 18%; text-align: left; font-family: jameelnoorinastaleeq;'>(-) بنام</th>" +
                "                    <th style='width: 28%; text-align: right; font-family: jameelnoorinastaleeq;'>تفصیلات</th>" +
                "                    <th style='width: 15%; text-align: right; font-family: jameelnoorinastaleeq;'>تاریخ</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>" +
                "                <tr class='text-center border-bottom'>";

        // The plain variant marks the opening balance side with "dr" or "cr" text rather than Urdu
        // words.
        if (openingBalance > 0) {
            html += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'> (<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " + AmountFormat.formatLocalNumber(Locale.US, openingBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr)</td>";
        } else if (openingBalance < 0) {
            html += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'>(<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " + AmountFormat.appendAbsFormatted(openingBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr)</td>";
        } else {
            html += "                    <td class='amount-td border-right-zero' style='font-size: 11px;'>(<span style='font-family: jameelnoorinastaleeq;'> اوپننگ بیلنس </span>: " + MyApplication.currencySymbol + "0)</td>";
        }
        html += "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-left border-left-zero  border-right-zero padding-left-ten'></td>" +
                "                    <td class='amount-td text-right  border-left-zero padding-left-ten font-10' style='font-size: 11px !important; font-family: jameelnoorinastaleeq;'>" + (startDate.isEmpty() || endDate.isEmpty() ? dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", filteredList.get(0).getDate()) : dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate)) + "</td>" +
                "                </tr>";
        // Entry rows: balance, credit, debit, details and date; the widths 21, 18, 18, 28 and 15
        // make 100 percent.
        for (int i = 0; i < filteredList.size(); i++) {
            CommonModel model = filteredList.get(i);
            String date = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "dd MMM yy", model.getDate());
            String dr = model.getAmount();
            String cr = model.getSubamount();
            String notes = model.getNotes();
            String billNoStr = model.getBill();
            if (billNoStr != null && !billNoStr.isEmpty()) {
                if (notes != null && !notes.isEmpty())
                    billNoStr = "<br>Bill No. " + billNoStr;
                else
                    billNoStr = "Bill No. " + billNoStr;
            }
            html += "                <tr class='text-center border-bottom'>";
            double total = model.getTotal_after_each_transaction();
            if (total > 0) {
                // Balance suffix "dr" for positive totals and "cr" with the absolute value for
                // negative ones in this variant.
                html += "                    <td class='amount-td red-color'>" +
                        AmountFormat.formatLocalNumber(Locale.US, total, new StringBuilder().append(MyApplication.currencySymbol)) + " dr" +
                        "</td>";
            } else if (total < 0) {
                html += "                    <td class='amount-td green-color'>" +
                        AmountFormat.appendAbsFormatted(total, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) +
                        " cr" + "</td>";
            } else {
                html += "                    <td class='amount-td zero-color'>" +
                        MyApplication.currencySymbol + "0" + "</td>";
            }
            if (cr != null && !cr.equals("0") && !cr.equals("0.0")) {
                html += "                    <td class='amount-td color-green'>" +
                        AmountFormat.formatLocalNumber(Locale.US, Double.parseDouble(cr), new StringBuilder().append(MyApplication.currencySymbol)) +
                        "</td>";
            } else {
                html += "                    <td class='amount-td color-green'></td>";
            }
            if (dr != null && !dr.equals("0") && !dr.equals("0.0")) {
                html += "                    <td class='amount-td color-red'>" +
                        AmountFormat.formatLocalNumber(Locale.US, Double.parseDouble(dr), new StringBuilder().append(MyApplication.currencySymbol)) +
                        "</td>";
            } else {
                html += "                    <td class='amount-td color-red'></td>";
            }
            html += "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important;'>" +
                    notes + billNoStr +
                    "                    </td>" +
                    "                    <td class='amount-td text-right border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-size: 14px !important;'>" +
                    date + "</td>" +
                    "                </tr>";

            // Progress is reported per row only on the background path.
            if (MyApplication.loadDataOnBG) reportProgress(i, filteredList.size(), progressDialog);

        }
        html += "                </tbody>" +
                "            </table>" +

                "            <table class='font-12 transaction-table grand-total'>" +

                "                <thead>" +
                "                <tr style='background-color: #f0f2f5;'>";
        // Grand total: closing balance with dr or cr, then the credit and debit totals copied from
        // the TextViews.
        if (latestTotalBalance > 0) {
            html += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" + AmountFormat.formatLocalNumber(Locale.US, latestTotalBalance, new StringBuilder().append(MyApplication.currencySymbol)) + " dr</th>";
        } else if (latestTotalBalance < 0) {
            html += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" + AmountFormat.appendAbsFormatted(latestTotalBalance, NumberFormat.getNumberInstance(Locale.US), new StringBuilder().append(MyApplication.currencySymbol)) + " cr</th>";
        } else {
            html += "                    <th style='width: 21%; text-align: left; font-weight: 300;'>" + MyApplication.currencySymbol + "0</th>";
        }
        html += "                    <th style='width: 18%; text-align: left; font-weight: 300'>" + repogot.getText().toString() + "</th>" +
                "                    <th style='width: 20%; text-align: left; font-weight: 300'>" + repogave.getText().toString() + "</th>" +
                "                    <th style='width: 41%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>گرینڈ ٹوٹل</th>" +
                "                </tr>" +
                "                </thead>" +
                "            </table>" +
                "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> " + printedBy + " : تاریخ رپورٹ </p>" +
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

        // Appends the Urdu header and footer and closes the document.
        return html + pdfHeaderFooter("ur")+ "</body></html>";
    }


    /*
     * Keeps the unfiltered list in fullList and the list currently shown in arrayList, which is either
     * a full copy or the entries inside the chosen start/end range.
     *
      * The header balance comes from the stored total for sId, so it ignores any date filter;
      * calculateBalances later overwrites it from the visible list.
      */
     public void LoadData() {
       // The header balance first shows the stored total for sId with US grouping: 1500 shows as
       // the symbol plus "1,500" in red, -200 as "200" in green, and 0 in the heading colour.
       // loadtopData then calls calculateBalances, which replaces it with the visible list's
       // total.
       double totalBalance = MyApplication.DA.getTotalBalance(sId);
         if (totalBalance > 0) {
             String value = NumberFormat.getNumberInstance(Locale.US).format(totalBalance);
             value = MyApplication.currencySymbol + value;
             tvBalance.setTextColor(Color.parseColor("#f00000"));
             tvBalance.setText(value);
         } else if (totalBalance == 0) {
             tvBalance.setTextColor(getColor(R.color.headingTxtColor));
         ViewUtils.appendAndSetText(new StringBuilder(), MyApplication.currencySymbol, "0", tvBalance);
       } else {
             String value = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalBalance));
             value = MyApplication.currencySymbol + value;
             tvBalance.setTextColor(Color.parseColor("#009900"));
             tvBalance.setText(value);
       }

       // Keeps an active range across reloads: with both bounds set the list is filtered again
       // through loadDateWiseData; otherwise arrayList becomes a full copy of fullList in its
       // order, the bound labels reset, and loadtopData reverses it for display.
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
     * Sums the shown entries and updates the totals, balance colour, empty-state panels and entry
     * count. The sums use Double.parseDouble on the text amounts; a null or non-numeric value
     * throws, the catch prints it, and the views keep whatever had been set before the failure.
     */
    public void calculateBalances() {
      try {

          if(arrayList.size() > 0) {
            linearNoTransaction.setVisibility(View.GONE);
            linearNO.setVisibility(View.GONE);
            rlBottom.setVisibility(View.VISIBLE);
            double got = 0;
            double gave = 0;
              // Trace: amounts 500 and 100 with subamounts 0 and 200 give an amount total of 600
              // and a subamount total of 200, so repogave shows 600, repogot 200, and the balance
              // 600 - 200 = 400 shows in red.
              for (int i = 0; i < arrayList.size(); i++) {
                got += Double.parseDouble(arrayList.get(i).getAmount());
                gave += Double.parseDouble(arrayList.get(i).getSubamount());
              }

              // ggave holds the amount total and goes to repogave; tgot holds the subamount total
              // and goes to repogot. finalPrint labels those views Total Debit and Total Credit.
              String ggave = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(got);
              String tgot = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(gave);
              repogot.setText(tgot);
              repogave.setText(ggave);

            // Same colouring as LoadData: red for positive, the heading colour for zero, and green
            // with the absolute value for negative.
            double totalBalance = got - gave;
              if (totalBalance > 0) {
                String value = NumberFormat.getNumberInstance(Locale.US).format(totalBalance);
                value = MyApplication.currencySymbol + value;
                tvBalance.setTextColor(Color.parseColor("#f00000"));
                tvBalance.setText(value);
              } else if (totalBalance == 0) {
                tvBalance.setTextColor(getColor(R.color.headingTxtColor));
                tvBalance.setText(MyApplication.currencySymbol + "0");
              } else {
                String value = NumberFormat.getNumberInstance(Locale.US).format(Math.abs(totalBalance));
                value = MyApplication.currencySymbol + value;
                tvBalance.setTextColor(Color.parseColor("#009900"));
                tvBalance.setText(value);
              }
          }else{
            // Empty list: zero totals and the empty panel. linearNoTransaction appears only when
            // trxCount is 0, so before the first load finishes (trxCount -1) or when a range
            // simply matches nothing it stays hidden.
            repogot.setText(MyApplication.currencySymbol + "0");
            repogave.setText(MyApplication.currencySymbol + "0");
            tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            tvBalance.setText(MyApplication.currencySymbol + "0");
            linearNO.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.INVISIBLE);
            if(trxCount == 0) {
              linearNoTransaction.setVisibility(View.VISIBLE);
            } else {
              linearNoTransaction.setVisibility(View.GONE);
            }
          }
          // Counts arrayList, so the number follows the date range and not the text search.
          count.setText(String.valueOf(arrayList.size()));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Two-step range picker. The first dialog picks the start, opening at the current startDate or
     * today with the fixed earliest day; its callback opens a second dialog for the end, seeded
     * with today and limited to days from the chosen start. Both bounds are written together only
     * when the second date is chosen, so cancelling the second dialog leaves the previous range
     * untouched.
     */
    public void chooseDateRange() {
        calenderLanguage();
    final Calendar c = Calendar.getInstance();
    if (startDate != null && !startDate.isEmpty()) {
      DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
      Date date = null;
      try {
        date = (Date) formatter.parse(startDate);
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
    // First dialog picks the start date, then a second one picks the end date
    DatePickerDialog datePickerDialog = new DatePickerDialog(this,
        new DatePickerDialog.OnDateSetListener() {

          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            if (dayOfMonth < 10) {
              d1 = String.valueOf(dayOfMonth);
              d1 = "0" + d1;
            } else {
              d1 = String.valueOf(dayOfMonth);
            }
            if (monthOfYear + 1 < 10) {
              m1 = String.valueOf(monthOfYear + 1);
              m1 = "0" + m1;
            } else {
              m1 = String.valueOf(monthOfYear + 1);
            }
            // sDate is final so the inner listener can read it; it holds the chosen start until
            // the end is picked.
            final String sDate = year + "-" + m1 + "-" + d1;

            final Calendar c = Calendar.getInstance();
            mYear = c.get(Calendar.YEAR);
            mMonth = c.get(Calendar.MONTH);
            mDay = c.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(CustomerReportActivity.this,
                new DatePickerDialog.OnDateSetListener() {

                  @Override
                  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    if (dayOfMonth < 10) {
                      d1 = String.valueOf(dayOfMonth);
                      d1 = "0" + d1;
                    } else {
                      d1 = String.valueOf(dayOfMonth);
                    }
                    if (monthOfYear + 1 < 10) {
                      m1 = String.valueOf(monthOfYear + 1);
                      m1 = "0" + m1;
                    } else {
                      m1 = String.valueOf(monthOfYear + 1);
                    }

                    // Both bounds change together, and loadDateWiseData then refreshes the list,
                    // with findDateFilter labelling the new pair.
                    startDate = sDate;
                    endDate = year + "-" + m1 + "-" + d1;
                      txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();
                  }
                }, mYear, mMonth, mDay);
            // The end date cannot be before the chosen start date
            if (sDate != null && !sDate.isEmpty()) {
              DateFormat formatter =
                  new SimpleDateFormat("yyyy-MM-dd", Locale.US);
              Date date = null;
              try {
                date = (Date) formatter.parse(sDate);
              } catch (ParseException e) {
                e.printStackTrace();
              }
              if (date != null) {
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
              }
            }
            // The neutral buttons have empty handlers, so tapping them closes the dialog without
            // changing any bound.
            datePickerDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.remove),
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {

                  }
                });
            datePickerDialog.setMessage(getString(R.string.end));
            datePickerDialog.show();
          }
        }, mYear, mMonth, mDay);
    datePickerDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.remove),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {

          }
        });
    // Earliest selectable start date
    datePickerDialog.getDatePicker().setMinDate(1167591600000L);
    datePickerDialog.setMessage(getString(R.string.start));
    datePickerDialog.show();
  }

  /**
   * Rebuilds arrayList from fullList. With both bounds set it keeps entries whose date falls
   * between startDate and endDate inclusive; with either bound empty it copies everything. Either
   * way fullList's order is kept, which loadtopData needs before it reverses the list.
   */
  public void loadDateWiseData() {
    DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    arrayList.clear();
    if (!startDate.isEmpty() && !endDate.isEmpty()) {

        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
      txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
      if (fullList.size() > 0) {
        for (int i = 0; i < fullList.size(); i++) {
                Date strDate = null;
          try {
            // Entry dates carry a time, but DateFormat.parse(String) reads only as much text as
            // the pattern needs and ignores the rest, so each entry resolves to local midnight of
            // its day. An entry at 18:30 on the end day therefore parses to that day's midnight
            // and passes the inclusive end check.
            strDate = (Date) formatter.parse(fullList.get(i).getDate());
          } catch (ParseException e) {
            e.printStackTrace();
          }
          Date sDate = null;
          try {
            // The bounds are parsed on every pass of the loop and give the same values each time;
            // a parse failure leaves a date null and that entry is skipped.
            sDate = (Date) formatter.parse(startDate);
          } catch (ParseException e) {
            e.printStackTrace();
          }
          Date eDate = null;
          try {
            eDate = (Date) formatter.parse(endDate);
          } catch (ParseException e) {
            e.printStackTrace();
          }
          if (strDate != null && sDate != null && eDate != null) {
            // Inclusive at both ends, so equal start and end keep exactly the entries of that one
            // day.
            if (strDate.getTime() >= sDate.getTime() && strDate.getTime() <= eDate.getTime()) {
                                 arrayList.add(fullList.get(i));
            }
          }
        }
      }
    } else {
        // Without a complete range everything is copied, the same result as the All filter.
        arrayList.addAll(fullList);
    }
    loadtopData();
  }


    /**
     * Reads the customer from the intent, binds the views, wires the listeners and computes the
     * preset week and month bounds. No data is loaded here; onResume loads it, and isChanged is
     * set true so the background path in onResume runs on the first resume.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String  lang = loadLanguage();
        setContentView(R.layout.activity_user_report);

        // The shared database helper is stored on MyApplication, and the loaders and builders
        // reach it through MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        sId = intent.getStringExtra("cId");
        MyApplication.isChanged = true;

        count = findViewById(R.id.repoName);
        spinner = findViewById(R.id.reportSpinner);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        ImageButton BSave = findViewById(R.id.backB);
        txDateStart = findViewById(R.id.tvStart);
        Button BSort = findViewById(R.id.sort);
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
            String inName = "";
            // Title text depends on the language code from loadLanguage; only "ur" switches the
            // title to right-to-left, the other listed codes keep left-to-right, and any other
            // code gets the English form.
            if (lang.equals("ur")) {
                inName = name + " کی رپورٹ ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else if (lang.equals("as")) {
                inName = name + " ki report";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lang.equals("fa")) {
                inName = name+ " گزارش از ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lang.equals("sd")) {
                inName = name + " جي رپورٽ ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lang.equals("ps")) {
                inName = name + " راپور ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lang.equals("ar")) {
                inName = name + " تقرير عن ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else inName = "Report of " + name;

            txtTop.setText(inName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Created before any load so LoadData, loadDateWiseData and loadtopData can clear and fill
        // them; a loader may later replace fullList with a new list.
        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        // Shared by every export path and not cancellable by the user, so each path has to dismiss
        // it itself.
        progressDialog = new ProgressDialog(CustomerReportActivity.this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CustomerReportActivity.this, LinearLayoutManager.VERTICAL, false));
        // Index 0 is a blank entry: the handler resets the spinner to 0 after each choice, so
        // picking the same entry again still fires onItemSelected. Positions 1 to 4 map to All,
        // Last Week, Last Month and Single Day.
        String[] type = {"", getString(R.string.All), getString(R.string.LastW), getString(R.string.LastM), getString(R.string.SingleD)};
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>
                (CustomerReportActivity.this, android.R.layout.simple_spinner_dropdown_item, type);
        SpinnerAdapter customSpinnerAdapter = new SpinnerAdapter(this, type, lang);

        spinner.setAdapter(customSpinnerAdapter);

        //Actions/Handlings
        BSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // The sort button opens the spinner's dropdown rather than sorting; the rlSorting row
        // performs the actual reversal.
        BSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.performClick();
            }
        });

        // CustomerReportClickListener is built with this activity and codes 0, 1 and 2 for the
        // report row, the print button and the share row.
        linearReport.setOnClickListener(new CustomerReportClickListener(this, 0));
        ibPrint.setOnClickListener(new CustomerReportClickListener(this, 1));

        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The filter bottom sheet receives this activity and the current reportFilter
                // label.
                ReportsFiltersBottomSheet bottomSheet = new ReportsFiltersBottomSheet(CustomerReportActivity.this, reportFilter);
                bottomSheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // All: clears both bounds, copies fullList into arrayList in its order and lets
                // loadtopData reverse it for display.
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
                // Last Week with Monday as first day: the calendar moves to this week's Monday,
                // back 8 days to the Sunday before last week's Monday, then forward 6 days to last
                // week's Saturday, so the range runs Sunday to Saturday. On a Sunday, this week's
                // Monday is six days back, and the range is the Sunday to Saturday before that
                // Monday.
                if (position == 2) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastW));
                    Calendar cal = Calendar.getInstance();
                    cal.setFirstDayOfWeek(Calendar.MONDAY);
                    cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                    cal.add(Calendar.DAY_OF_WEEK, -8);
                    // Formatted with the default locale, the same way onCreate formats the
                    // presets, so findDateFilter's string comparison can match them.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = simpleDateFormat.format(cal.getTime());
                    cal.add(Calendar.DATE, 6);
                    endDate = simpleDateFormat.format(cal.getTime());
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();
                }
                // Last Month: back one month, day 1, then the month's actual last day, so a
                // previous month of 30 days gives days 1 to 30. Moving the month before setting
                // the day keeps a long current month from pushing the result into the wrong month.
                if (position == 3) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, -1);
                    cal.set(Calendar.DATE, 1);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = simpleDateFormat.format(cal.getTime());
                    cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
                    endDate = simpleDateFormat.format(cal.getTime());
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();
                }
                // Single Day clears both bounds and opens singleDate, which sets both to one
                // chosen day; cancelling that dialog leaves both bounds empty.
                if (position == 4) {
                    startDate = "";
                    endDate = "";
                    singleDate();
                }
                // After any choice the spinner is hidden again and reset to the blank entry.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        linearEnd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseEndDate();
            }
        });
        linearStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseDateStart();
            }
        });
        linearShare.setOnClickListener(new CustomerReportClickListener(this, 2));
        // Each change filters the adapter with the new text. searchEnabled turns true once the
        // text is non-empty and is cleared only by the clear button, so deleting the text by hand
        // leaves it set.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);

                if (s.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Focuses the search box and asks the input method to show the keyboard; a null service is
        // caught and ignored.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.requestFocus();
                try {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(im).showSoftInput(etSearch, 0);
                } catch (NullPointerException ignored) {
                    Exception ex = ignored;
                    ex.getMessage();
                }
            }
        });

        // Resets the search: clears the flag and the text, which also runs the filter with empty
        // text through the watcher, hides the clear icon, and moves focus to etHidden so the
        // keyboard can be hidden.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEnabled = false;
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                etSearch.clearFocus();
                etHidden.requestFocus();
                try {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(im).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
                } catch (NullPointerException ignored) {
                    Exception ex = ignored;
                    ex.getMessage();
                }
            }
        });

        // Reverses only recyclerList, leaving arrayList and the printed order alone, and flips
        // isSorted and the arrow icon. Lists with 0 or 1 rows are ignored, so the flag does not
        // change when there is nothing to reorder.
        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerList.size() > 1) {
                    Collections.reverse(recyclerList);
                    if (adapter == null) {
                        adapter = new ClientReportAdapter(CustomerReportActivity.this, recyclerList);
                        recyclerView.setAdapter(adapter);
                    } else adapter.notifyDataSetChanged();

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

        //Setting filters dates
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Preset bounds are computed once here with the same steps as the spinner handler;
        // findDateFilter compares the chosen bounds against them.
        Calendar cal_last_week = Calendar.getInstance();
        cal_last_week.setFirstDayOfWeek(Calendar.MONDAY);
        cal_last_week.set(Calendar.DAY_OF_WEEK, cal_last_week.getFirstDayOfWeek());
        cal_last_week.add(Calendar.DAY_OF_WEEK, -8);
        lastWeekFirstDate = sdf.format(cal_last_week.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(cal_last_week, Calendar.DATE, 6, sdf);

        // This month's and last month's first and last days come from ViewUtils helpers using the
        // same "yyyy-MM-dd" format.
        Calendar cal_this_month = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DATE, 1);
        thisMonthFirstDate = sdf.format(cal_this_month.getTime());
        thisMonthLastDate = ViewUtils.formatActualMaximum(cal_this_month, Calendar.DATE, Calendar.DATE, sdf);

        Calendar cal_last_month = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DATE, 1);
        lastMonthFirstDate = sdf.format(cal_last_month.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(cal_last_month, Calendar.DATE, Calendar.DATE, sdf);

        // The banner ad loads into adContainer only when checkAdsCriteria allows it.
        if (checkAdsCriteria()) {
            ViewGroup bannerContainer = findViewById(R.id.adContainer);
            AdManager.loadBannerAd(this, bannerContainer, getString(R.string.ledger_report_banner_ad));
        }
    }

    /**
     * Clears the static search flag so a new screen starts unfiltered, then removes PdfReceiver if
     * it is still registered; the exception for an unregistered receiver is ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        searchEnabled = false;
        try {
            unregisterReceiver(PdfReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    /**
     * Continues after the storage permission prompt: 200 resumes PDF export with listener code 0,
     * and 202 sets share and resumes with code 1. A denied permission or any other request code
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 200:
                if (ParentClass.hasPermissions(this, PERMISSIONS)) {
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new CustomerReportAdListener(this, 0), checkAdsCriteria());
                } else {
                    Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
                }
                return;
            case 202:
                if (ParentClass.hasPermissions(this, PERMISSIONS)) {
                    share = true;
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new CustomerReportAdListener(this, 1), checkAdsCriteria());
                } else {
                    Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * loadLanguage runs before super.onResume. With loadDataOnBG the ledger is reloaded on the
     * executor only while MyApplication.isChanged is true; otherwise fullList is replaced
     * synchronously from getCustomerReportData on every resume and LoadData refreshes the screen.
     */
    @Override
    public void onResume() {
        loadLanguage();
        super.onResume();
        MyApplication.screen = "customer_report";

        if (MyApplication.loadDataOnBG) {
            if (MyApplication.isChanged) GetDataOnExecutor();
        } else {
            // clear empties the old list object before fullList points at the new one, and
            // arrayList is rebuilt from the new list in LoadData.
            fullList.clear();
            fullList = MyApplication.DA.getCustomerReportData(sId);
            trxCount = fullList.size();
            LoadData();
        }

        // Lock flow: when Lock and Minimize are both true, the lock screen starts with the
        // "UserReport" extra, Minimize becomes false and Lock is cleared. When Minimize is false,
        // as after a share, only Minimize is set back to true while Lock stays set, so the next
        // resume shows the lock screen.
        if (Lock) {
            if (Minimize) {
                Intent lockIntent = new Intent(this, LockScreenActivty.class);
                lockIntent.putExtra("call", "UserReport");
                Minimize = false;
                startActivity(lockIntent);
                Lock = false;
            } else Minimize = true;
        }
    }

    /**
     * Bottom-sheet callbacks; both send the current pdfFile.
     */
    @Override public void onWhatsappClicked() { shareImageToWhatsapp("com.whatsapp"); }
    @Override public void onWhatsapp4bClicked() { shareImageToWhatsapp("com.whatsapp.w4b"); }

    /**
     * TRIM_MEMORY_UI_HIDDEN is delivered when the app's UI is no longer visible. Lock is armed
     * only when the passcode preference equals "true" or fingerprint is enabled; other levels
     * leave it unchanged.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            final String StrEnablePassCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(CustomerReportActivity.this);
            final boolean fingerprintEnabled = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            if (StrEnablePassCode.equals("true") || fingerprintEnabled) {
                Lock = true;
            }
        }
    }

    /**
     * Opens one dialog on today with the same fixed earliest day; choosing a day sets both bounds
     * to it, and loadDateWiseData keeps only that day's entries. No latest day is set on this
     * dialog.
     */
    public void singleDate() {

        calenderLanguage();

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        if (dayOfMonth < 10) {
                            d1 = String.valueOf(dayOfMonth);
                            d1 = "0" + d1;
                        } else {
                            d1 = String.valueOf(dayOfMonth);
                        }

                        int mon = monthOfYear + 1;

                        if (mon < 10) {
                            m1 = String.valueOf(mon);
                            m1 = "0" + m1;
                        } else {
                            m1 = String.valueOf(mon);
                        }

                        startDate = year + "-" + m1 + "-" + d1;
                        endDate = year + "-" + m1 + "-" + d1;

                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);
        // 1167591600 seconds times 1000 gives the same millisecond bound as chooseDateStart and
        // chooseDateRange.
        datePickerDialog.getDatePicker().setMinDate(1167591600L * 1000);
        datePickerDialog.show();
    }

    /**
     * AsyncTask form of GetDataOnExecutor with the same per-row parsing. It clears and fills
     * fullList in place on the worker thread instead of building a new list, and onPostExecute
     * calls LoadData; unlike the executor version it does not set trxCount.
     */
    public class GetDataOnBackground extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            linearProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {

            // The existing fullList object is emptied and refilled in place, so anything holding
            // that reference sees the rows change while the load runs.
            fullList.clear();

            Cursor cursor = MyApplication.DA.getCustomerReportDataBG(sId);

            if (cursor.getCount() > 0) {
                // Running total from zero, as in GetDataOnExecutor: 500 in, 200 out, then 100 in
                // gives 500, 300, 400.
                double runningTotal = 0.0;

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

                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("amount"));
                    double subAmount = com.eldetec.digikhata.activity.StaffBook.ViewUtils.loadAmounts(cursor, "subamount", model, amount);

                    runningTotal = runningTotal + amount - subAmount;
                    model.setTotal_after_each_transaction(runningTotal);

                    // Same "_bill_" split as GetDataOnExecutor: text after the first marker
                    // becomes the bill, a leading marker goes to setNotesAndBill, and missing
                    // notes become empty strings.
                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    if (notes != null && !notes.isEmpty()) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setNotesAndBill(model, "", notes, "_bill_", "");
                            } else {
                                try {
                                    String[] split = notes.split("_bill_");
                                    if (split.length > 1) {
                                        model.setNotes(split[0]);
                                        model.setBill(split[1]);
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

                    // Display amount as before: the subamount when amount is 0.0, otherwise the
                    // amount, with grouping commas removed.
                    String formattedAmount = (amount == 0.0) ?
                            NumberFormat.getNumberInstance(Locale.US).format(subAmount) :
                            NumberFormat.getNumberInstance(Locale.US).format(amount);
                    model.setShowAmount(formattedAmount.replace(",", ""));

                    fullList.add(model);
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // LoadData runs on the UI thread with the filled fullList, then the progress panel is
            // hidden.
            LoadData();
            linearProgress.setVisibility(View.GONE);
        }
    }
}
