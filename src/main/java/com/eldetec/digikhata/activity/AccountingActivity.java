/*
 * Shows a business's accounting summary: totals for sales, purchases, expenses and salaries,
 * receivables, stock value, and cash, bank and supplier balances, plus the income, assets and net
 * figures derived from them. On start, and whenever both or neither range date is set, the figures
 * are zeroed, a progress bar is shown, and a numbered AccountingRunnable is handed to the shared
 * executor. The load methods query MyApplication.DA on that worker thread, then post a runnable
 * back to the UI thread to bind the figures. Loads and binds share the same double fields, and
 * dates are kept as yyyy-MM-dd strings.
 */
package com.eldetec.digikhata.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AccountingActivity extends ParentClass {
    /**
     * Value views filled by bindDataResults and bindDatesResults; tvStart and tvEnd instead show
     * the chosen range bounds or the start/end placeholder text.
     */
    private TextView tvIncome, tvSale, tvPurchase, tvExpense, tvSalary, tvNet, tvReceive, tvInventory, tvCash, tvSupplier,
            tvBank, tvAssets, tvStart, tvEnd;
    /**
     * Figures shared between the worker-thread load methods and the UI-thread bind methods. Each
     * load relies on resetValues having set them to 0, so a query that returns no row leaves 0
     * rather than a stale value.
     */
    private double sale = 0, purchase = 0, expense = 0, salary = 0, receivable = 0, cash = 0, stock = 0, bankBal = 0, suppliers = 0,
            income = 0, net = 0, assets = 0;
    /**
     * Range bounds as yyyy-MM-dd strings; null (before any choice) and empty (after Remove) both
     * mean unset.
     */
    private String startDate, endDate;
    private LinearLayout LinearProgress;

    /**
     * Builds the screen after the base class's setup, then starts the unfiltered load once every
     * view is bound.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setContentView(R.layout.activity_accounting);

        // Assigned before accountingData because both load methods read MyApplication.DA on the
        // worker thread.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        tvIncome = findViewById(R.id.tvIncome);
        tvSale = findViewById(R.id.tvSale);
        tvPurchase = findViewById(R.id.tvPurchase);
        tvExpense = findViewById(R.id.tvExpense);
        tvSalary = findViewById(R.id.tvSalary);
        tvNet = findViewById(R.id.tvNet);
        tvReceive = findViewById(R.id.tvReceive);
        tvInventory = findViewById(R.id.tvInventory);
        tvCash = findViewById(R.id.tvCash);
        tvBank = findViewById(R.id.tvBank);
        tvAssets = findViewById(R.id.tvAssets);
        tvSupplier = findViewById(R.id.tvSupplier);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        LinearProgress = findViewById(R.id.LinearProgress);
        LinearLayout linearStart = findViewById(R.id.linearStart);
        LinearLayout linearEnd = findViewById(R.id.linearEnd);
        ImageButton ibBack = findViewById(R.id.ibBack);

        ibBack.setOnClickListener(v -> onBackClick(v));

        linearStart.setOnClickListener(v -> onStartDateClick(v));

        linearEnd.setOnClickListener(v -> onEndDateClick(v));

        accountingData();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onStartDateClick(View v) {
        chooseDateStart();
    }

    private void onEndDateClick(View v) {
        chooseEndDate();
    }

    /**
     * Loads all-time totals: zeroes the figures first, shows the progress bar, then runs
     * AccountingRunnable with code 0 on the shared executor so the queries stay off the UI thread.
     */
    private void accountingData() {
        resetValues();

        LinearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new AccountingRunnable(this, 0));
    }

    /**
     * Runs on a worker thread. Each query that returns no cursor or no first row leaves its field
     * at the 0 set by resetValues; stock comes back as a plain number instead of a cursor.
     */
    private void loadData() {
        Cursor cursor = MyApplication.DA.getTotalSalePurchase(MyApplication.business_id);
        if (cursor != null && cursor.moveToFirst()) {
            sale = cursor.getDouble(cursor.getColumnIndexOrThrow("sale"));
            purchase = cursor.getDouble(cursor.getColumnIndexOrThrow("purchase"));
        }

        cursor = MyApplication.DA.getTotalExpense(MyApplication.business_id);
        if (cursor != null && cursor.moveToFirst()) {
            expense = cursor.getDouble(cursor.getColumnIndexOrThrow("expense"));
        }

        cursor = MyApplication.DA.getTotalSalaries(MyApplication.business_id);
        if (cursor != null && cursor.moveToFirst()) {
            salary = cursor.getDouble(cursor.getColumnIndexOrThrow("salary"));
        }

        cursor = MyApplication.DA.getReceivable(MyApplication.business_id);
        if (cursor != null && cursor.moveToFirst()) {
            receivable = cursor.getDouble(cursor.getColumnIndexOrThrow("receivable"));
        }

        stock = MyApplication.DA.getStockValue(MyApplication.business_id);

        cursor = MyApplication.DA.getCash(MyApplication.business_id);
        if (cursor != null && cursor.moveToFirst()) {
            cash = cursor.getDouble(cursor.getColumnIndexOrThrow("balance"));
        }

        cursor = MyApplication.DA.getBankBal(MyApplication.business_id);
        if (cursor != null && cursor.moveToFirst()) {
            bankBal = cursor.getDouble(cursor.getColumnIndexOrThrow("balance"));
        }

        cursor = MyApplication.DA.getSuppliers(MyApplication.business_id);
        if (cursor != null && cursor.moveToFirst()) {
            suppliers = cursor.getDouble(cursor.getColumnIndexOrThrow("balance"));
        }

        // Example: sale 1000, purchase 400, expense 100 and salary 200 give income 300; receivable
        // 50, stock 250, cash 120 and bank 80 give assets 500; a supplier balance of 30 then gives
        // net 530.
        income = sale - purchase - expense - salary;
        assets = receivable + stock + cash + bankBal;
        net = assets + suppliers;

        // Views may only be touched on the UI thread, so binding is posted there as runnable code
        // 5.
        runOnUiThread(new AccountingRunnable(this, 5));
    }

    private void hideProgressData() {
        LinearProgress.setVisibility(View.GONE);
    }

    /**
     * Color carries the sign because setText shows absolute values: sales, receivables, bank,
     * supplier, assets and net always use green, while purchases, expenses and salaries always use
     * red.
     */
    private void bindDataResults() {
        setText(tvSale, sale, R.color.colorGreen);
        setText(tvPurchase, purchase, R.color.colorRed);
        setText(tvExpense, expense, R.color.colorRed);
        setText(tvSalary, salary, R.color.colorRed);
        setText(tvReceive, receivable, R.color.colorGreen);

        // Stock of 0 or below shows gray.
        if (stock > 0)
            setText(tvInventory, stock, R.color.colorGreen);
        else
            setText(tvInventory, stock, R.color.grayTextColor);

        // When cash is exactly 0, neither branch runs, so tvCash keeps its previous text and
        // color; income below behaves the same way.
        if (cash > 0)
            setText(tvCash, cash, R.color.colorGreen);
        else if (cash < 0)
            setText(tvCash, cash, R.color.colorRed);

        setText(tvBank, bankBal, R.color.colorGreen);
        setText(tvSupplier, suppliers, R.color.colorGreen);

        if (income > 0)
            setText(tvIncome, income, R.color.colorGreen);
        else if (income < 0)
            setText(tvIncome, income, R.color.colorRed);

        setText(tvAssets, assets, R.color.colorGreen);
        setText(tvNet, net, R.color.colorGreen);

        // Handler() binds to the calling thread's looper; runnable code 1 runs 1.5 seconds after
        // binding.
        new Handler().postDelayed(new AccountingRunnable(this, 1), 1500);
    }

    /**
     * Called before every load, so fields that a query does not overwrite show 0 instead of the
     * previous range's figures.
     */
    private void resetValues() {
        sale = purchase = expense = salary = receivable = stock = cash = bankBal = suppliers = income = net = assets = 0;
    }

    /**
     * Formats the absolute value with US grouping and at most three fraction digits by default.
     * For example, -1234.5 becomes the currency symbol followed by 1,234.5; the sign is dropped,
     * so callers show it through color.
     */
    private void setText(TextView tv, double amount, int color) {
        tv.setText(MyApplication.currencySymbol + NumberFormat.getInstance(Locale.US).format(Math.abs(amount)));
        tv.setTextColor(getResources().getColor(color, null));
    }

    /**
     * Runs a ranged load only when both dates are set, and falls back to the all-time load only
     * when both are unset. With just one date set, nothing reloads and the current figures stay on
     * screen.
     */
    private void accountingWithDates() {
        if ((startDate != null && !startDate.isEmpty()) && (endDate != null && !endDate.isEmpty())) {
            resetValues();

            LinearProgress.setVisibility(View.VISIBLE);
            // Code 4 is the ranged counterpart of the code 0 task used by accountingData.
            MyApplication.executorService.execute(new AccountingRunnable(this, 4));
        } else if ((startDate == null || startDate.isEmpty()) && (endDate == null || endDate.isEmpty())) {
            accountingData();
        }
    }

    /**
     * Ranged twin of loadData: the same queries with startDate and endDate passed through, the
     * same defaults of 0 and the same derived formulas. It then posts runnable code 2 to the UI
     * thread.
     */
    private void loadDatesData() {
        Cursor cursor = MyApplication.DA.getTotalSalePurchaseDates(MyApplication.business_id, startDate, endDate);
        if (cursor != null && cursor.moveToFirst()) {
            sale = cursor.getDouble(cursor.getColumnIndexOrThrow("sale"));
            purchase = cursor.getDouble(cursor.getColumnIndexOrThrow("purchase"));
        }

        cursor = MyApplication.DA.getTotalExpenseDates(MyApplication.business_id, startDate, endDate);
        if (cursor != null && cursor.moveToFirst()) {
            expense = cursor.getDouble(cursor.getColumnIndexOrThrow("expense"));
        }

        cursor = MyApplication.DA.getTotalSalariesDates(MyApplication.business_id, startDate, endDate);
        if (cursor != null && cursor.moveToFirst()) {
            salary = cursor.getDouble(cursor.getColumnIndexOrThrow("salary"));
        }

        cursor = MyApplication.DA.getReceivableDate(MyApplication.business_id, startDate, endDate);
        if (cursor != null && cursor.moveToFirst()) {
            receivable = cursor.getDouble(cursor.getColumnIndexOrThrow("receivable"));
        }

        stock = MyApplication.DA.getStockValueDates(MyApplication.business_id, startDate, endDate);

        cursor = MyApplication.DA.getCashDate(MyApplication.business_id, startDate, endDate);
        if (cursor != null && cursor.moveToFirst()) {
            cash = cursor.getDouble(cursor.getColumnIndexOrThrow("balance"));
        }

        cursor = MyApplication.DA.getBankBalDate(MyApplication.business_id, startDate, endDate);
        if (cursor != null && cursor.moveToFirst()) {
            bankBal = cursor.getDouble(cursor.getColumnIndexOrThrow("balance"));
        }

        cursor = MyApplication.DA.getSuppliersDate(MyApplication.business_id, startDate, endDate);
        if (cursor != null && cursor.moveToFirst()) {
            suppliers = cursor.getDouble(cursor.getColumnIndexOrThrow("balance"));
        }

        income = sale - purchase - expense - salary;
        assets = receivable + stock + cash + bankBal;
        net = assets + suppliers;

        runOnUiThread(new AccountingRunnable(this, 2));
    }

    private void hideProgressWithDates() {
        LinearProgress.setVisibility(View.GONE);
    }

    /**
     * Same coloring rules as bindDataResults, including leaving cash and income untouched at
     * exactly 0; only the delayed runnable differs, code 3 after one second.
     */
    private void bindDatesResults() {
        setText(tvSale, sale, R.color.colorGreen);
        setText(tvPurchase, purchase, R.color.colorRed);
        setText(tvExpense, expense, R.color.colorRed);
        setText(tvSalary, salary, R.color.colorRed);
        setText(tvReceive, receivable, R.color.colorGreen);

        if (stock > 0)
            setText(tvInventory, stock, R.color.colorGreen);
        else
            setText(tvInventory, stock, R.color.grayTextColor);

        if (cash > 0)
            setText(tvCash, cash, R.color.colorGreen);
        else if (cash < 0)
            setText(tvCash, cash, R.color.colorRed);

        setText(tvBank, bankBal, R.color.colorGreen);
        setText(tvSupplier, suppliers, R.color.colorGreen);

        if (income > 0)
            setText(tvIncome, income, R.color.colorGreen);
        else if (income < 0)
            setText(tvIncome, income, R.color.colorRed);

        setText(tvAssets, assets, R.color.colorGreen);
        setText(tvNet, net, R.color.colorGreen);

        new Handler().postDelayed(new AccountingRunnable(this, 3), 1000);
    }

    /**
     * Opens the start picker. calenderLanguage runs first, and the picker opens on the stored
     * start date or today. Its upper limit is the end date when set, otherwise now, so the start
     * can never be chosen after the end.
     */
    private void chooseDateStart() {
        calenderLanguage();

        Calendar c = Calendar.getInstance();
        // An unparsable stored date is only logged, and the picker falls back to today.
        if (startDate != null && !startDate.isEmpty()) {
            Date date = null;
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = format.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                c.setTime(date);
        }

        int sYear = c.get(Calendar.YEAR);
        int sMonth = c.get(Calendar.MONTH);
        int sDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new AccountingDateSetListener(this, 0),
                sYear, sMonth, sDay);

        // If endDate is set but fails to parse, no maximum is set at all.
        if (endDate != null && !endDate.isEmpty()) {
            Date date = null;
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = format.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                dialog.getDatePicker().setMaxDate(date.getTime());
            }
        } else
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // The neutral Remove button clears the start date through listener code 0 instead of
        // picking one.
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                new AccountingDialogClickListener(this, 0));
        dialog.setMessage(getString(R.string.start));
        dialog.show();
    }

    /**
     * Opens the end picker on the stored end date or today; the lower limit is the start date when
     * set, and the upper limit is always now.
     */
    private void chooseEndDate() {
        calenderLanguage();

        Calendar c = Calendar.getInstance();
        if (endDate != null && !endDate.isEmpty()) {
            Date date = null;
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = format.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null)
                c.setTime(date);
        }

        int sYear = c.get(Calendar.YEAR);
        int sMonth = c.get(Calendar.MONTH);
        int sDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(this, new AccountingDateSetListener(this, 1),
                sYear, sMonth, sDay);

        if (startDate != null && !startDate.isEmpty()) {
            Date date = null;
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = format.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null)
                dialog.getDatePicker().setMinDate(date.getTime());
        }

        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove),
                new AccountingDialogClickListener(this, 1));
        // Applied whether or not a start-date minimum was set above.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.setMessage(getString(R.string.end));
        dialog.show();
    }

    /**
     * DatePicker months are zero-based, hence month + 1. Both parts are zero-padded, so month
     * index 0 and day 5 become 01 and 05; mm holds the day and yy the month.
     */
    private void onStartDatePicked(DatePicker datePicker, int year, int month, int day) {
        String mm = String.format(Locale.US, "%02d", day);
        String yy = String.format(Locale.US, "%02d", (month + 1));
        startDate = year + "-" + yy + "-" + mm;

        // The stored value stays yyyy-MM-dd for the queries; only the label is converted to the dd
        // MMM yy pattern.
        tvStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

        // Reloads only if the end date is also set, or falls back as accountingWithDates decides.
        accountingWithDates();
    }

    private void onEndDatePicked(DatePicker datePicker, int year, int month, int day) {
        String mm = String.format(Locale.US, "%02d", day);
        String yy = String.format(Locale.US, "%02d", (month + 1));
        endDate = year + "-" + yy + "-" + mm;

        tvEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

        accountingWithDates();
    }

    /**
     * Clearing stores an empty string, which accountingWithDates treats like null; if the end date
     * is still set, nothing reloads.
     */
    private void onStartDateCleared(DialogInterface dialog, int which) {
        startDate = "";

        tvStart.setText(getString(R.string.start));

        accountingWithDates();
    }

    /**
     * Mirror of onStartDateCleared; the all-time load runs only when the start date is already
     * unset.
     */
    private void onEndDateCleared(DialogInterface dialog, int which) {
        endDate = "";

        tvEnd.setText(getString(R.string.end));

        accountingWithDates();
    }

    // Static entry points used by the activity's runnable and listener classes.
    public static void runBindDatesResults(AccountingActivity activity) {
        activity.bindDatesResults();
    }

    public static void runHideProgressWithDates(AccountingActivity activity) {
        activity.hideProgressWithDates();
    }

    public static void runEndDateClick(AccountingActivity activity, View view) {
        activity.onEndDateClick(view);
    }

    public static void runEndDateCleared(AccountingActivity activity, DialogInterface dialog, int which) {
        activity.onEndDateCleared(dialog, which);
    }

    public static void runHideProgressData(AccountingActivity activity) {
        activity.hideProgressData();
    }

    public static void runBindDataResults(AccountingActivity activity) {
        activity.bindDataResults();
    }

    public static void runStartDateClick(AccountingActivity activity, View view) {
        activity.onStartDateClick(view);
    }

    public static void runStartDateCleared(AccountingActivity activity, DialogInterface dialog, int which) {
        activity.onStartDateCleared(dialog, which);
    }

    public static void runEndDatePicked(AccountingActivity activity, DatePicker datePicker, int year, int month, int day) {
        activity.onEndDatePicked(datePicker, year, month, day);
    }

    public static void runLoadDatesData(AccountingActivity activity) {
        activity.loadDatesData();
    }

    public static void runBackClick(AccountingActivity activity, View view) {
        activity.onBackClick(view);
    }

    public static void runStartDatePicked(AccountingActivity activity, DatePicker datePicker, int year, int month, int day) {
        activity.onStartDatePicked(datePicker, year, month, day);
    }

    public static void runLoadData(AccountingActivity activity) {
        activity.loadData();
    }
}
