/*
 * Builds a profit-and-loss summary for the current business from sale, purchase, expense and
 * salary totals read from the database. The queries run on a shared background executor, which
 * writes the shared numeric fields. A posted block then reads those fields on the UI thread and
 * fills the views. Gross is sale minus purchase, and net is gross minus expense and salary. Two
 * date pickers bound the period: when both ends are set, the totals are reloaded for that range,
 * and when both are cleared, the all-time totals come back. Tapping a total's row opens the
 * matching report screen.
 */
package com.eldetec.digikhata.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.expense.ExpenseReportActivity;
import com.eldetec.digikhata.activity.inventory.BusinessItemsReportActivity;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The date helpers calenderLanguage and dateFormat_month_eng are not declared here and come from
 * the superclass chain.
 */
public class ProfitAndLossActivity extends ParentClass {

    private LinearLayout LinearProgress;
    private TextView tvSale, tvPurchase, tvExpense, tvSalary, tvNet, tvGross, tvStart, tvEnd;

    /**
     * Written by the worker lambda and read by the UI lambda it posts. A total whose query returns
     * no row stays 0 because every load calls resetValues first.
     */
    private double sale = 0, purchase = 0, expense = 0, salary = 0, net = 0, gross = 0;

    /**
     * Held as yyyy-MM-dd strings. They are null before any pick and "" after Remove, and every
     * check treats both as unset.
     */
    private String startDate, endDate;

    /**
     * The layout is inflated here, after the superclass onCreate has finished, so every view
     * lookup below must follow setContentView.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setContentView(R.layout.activity_profit_and_loss);

        // Stores the database helper in the static field that the background queries read through
        // MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        tvSale = findViewById(R.id.tvSale);
        tvPurchase = findViewById(R.id.tvPurchase);
        tvExpense = findViewById(R.id.tvExpense);
        tvSalary = findViewById(R.id.tvSalary);
        tvNet = findViewById(R.id.tvNet);
        tvStart = findViewById(R.id.tvStart);
        tvEnd = findViewById(R.id.tvEnd);
        tvGross = findViewById(R.id.tvGross);

        LinearProgress = findViewById(R.id.LinearProgress);

        LinearLayout linearStart = findViewById(R.id.linearStart);
        LinearLayout linearEnd = findViewById(R.id.linearEnd);
        ImageButton ibBack = findViewById(R.id.ibBack);
        RelativeLayout rlSale = findViewById(R.id.rlSale);
        RelativeLayout rlPurchase = findViewById(R.id.rlPurchase);
        RelativeLayout rlSalary = findViewById(R.id.rlSalary);
        RelativeLayout rlExpense = findViewById(R.id.rlExpense);

        ibBack.setOnClickListener(view -> finish());
        linearStart.setOnClickListener(this::onStartDateClick);
        linearEnd.setOnClickListener(this::onEndDateClick);

        rlSale.setOnClickListener(this::openOutOfStockReport);
        rlPurchase.setOnClickListener(this::openInStockReport);
        rlExpense.setOnClickListener(this::openExpenseReport);
        rlSalary.setOnClickListener(this::openStaffHome);

        // The first load has no date filter.
        accountingData();
    }

    private void accountingData() {

        // Without this reset, a null or empty cursor would leave a total from the previous range
        // on screen.
        resetValues();

        LinearProgress.setVisibility(View.VISIBLE);

        MyApplication.executorService.execute(() -> {

            // Each query is read as a single row. getColumnIndexOrThrow throws
            // IllegalArgumentException if the named column is absent.
            Cursor cursor = MyApplication.DA.getTotalSalePurchase(MyApplication.business_id);
            if (cursor != null && cursor.moveToFirst()) {
                sale = cursor.getDouble(cursor.getColumnIndexOrThrow("sale"));
                purchase = cursor.getDouble(cursor.getColumnIndexOrThrow("purchase"));
            }

            Cursor cu = MyApplication.DA.getTotalExpense(MyApplication.business_id);
            if (cu != null && cu.moveToFirst())
                expense = cu.getDouble(cu.getColumnIndexOrThrow("expense"));

            Cursor c = MyApplication.DA.getTotalSalaries(MyApplication.business_id);
            if (c != null && c.moveToFirst())
                salary = c.getDouble(c.getColumnIndexOrThrow("salary"));

            // Example: sale 5000 and purchase 3000 give gross 2000; expense 500 and salary 800
            // then give net 700.
            gross = sale - purchase;
            net = gross - expense - salary;

            // Views may only be touched on the UI thread, so all text updates are posted there.
            runOnUiThread(() -> {

                setText(tvSale, sale, R.color.colorGreen);
                setText(tvPurchase, purchase, R.color.colorRed);
                setText(tvExpense, expense, R.color.colorRed);
                setText(tvSalary, salary, R.color.colorRed);

                // When gross is exactly zero, neither branch runs, and tvGross keeps its earlier
                // text and color. The net check below behaves the same way.
                if (gross > 0)
                    setText(tvGross, gross, R.color.colorGreen);
                else if (gross < 0)
                    setText(tvGross, gross, R.color.colorRed);

                if (net > 0)
                    setText(tvNet, net, R.color.colorGreen);
                else if (net < 0)
                    setText(tvNet, net, R.color.colorRed);

                // The Handler is created on the UI thread, so it uses the main looper. The spinner
                // stays visible for one second after the values appear.
                new Handler().postDelayed(() -> LinearProgress.setVisibility(View.GONE), 1000);

            });

        });

    }

    private void accountingWithDates() {

        // With both dates set, the range is queried. With exactly one set, this returns and leaves
        // the shown totals alone. With neither set, it reloads the all-time totals.
        if (startDate == null || startDate.isEmpty() || endDate == null || endDate.isEmpty()) {
            if ((startDate != null && !startDate.isEmpty()) || endDate != null && !endDate.isEmpty())
                return;
            else {
                accountingData();
                return;
            }
        }

        resetValues();
        LinearProgress.setVisibility(View.VISIBLE);

        MyApplication.executorService.execute(() -> {

            // The range bounds are passed on as the same yyyy-MM-dd strings the pickers build.
            Cursor cur = MyApplication.DA.getTotalSalePurchaseDates(MyApplication.business_id, startDate, endDate);
            if (cur != null && cur.moveToFirst()) {
                sale = cur.getDouble(cur.getColumnIndexOrThrow("sale"));
                purchase = cur.getDouble(cur.getColumnIndexOrThrow("purchase"));
            }

            Cursor cu = MyApplication.DA.getTotalExpenseDates(MyApplication.business_id, startDate, endDate);
            if (cu != null && cu.moveToFirst())
                expense = cu.getDouble(cu.getColumnIndexOrThrow("expense"));

            Cursor c = MyApplication.DA.getTotalSalariesDates(MyApplication.business_id, startDate, endDate);
            if (c != null && c.moveToFirst())
                salary = c.getDouble(c.getColumnIndexOrThrow("salary"));

            // Uses the same formulas as accountingData, applied to the filtered totals.
            gross = sale - purchase;
            net = gross - expense - salary;

            runOnUiThread(() -> {

                setText(tvSale, sale, R.color.colorGreen);
                setText(tvPurchase, purchase, R.color.colorRed);
                setText(tvExpense, expense, R.color.colorRed);
                setText(tvSalary, salary, R.color.colorRed);

                if (gross > 0)
                    setText(tvGross, gross, R.color.colorGreen);
                else if (gross < 0)
                    setText(tvGross, gross, R.color.colorRed);

                if (net > 0)
                    setText(tvNet, net, R.color.colorGreen);
                else if (net < 0)
                    setText(tvNet, net, R.color.colorRed);

                new Handler().postDelayed(() -> LinearProgress.setVisibility(View.GONE), 1000);

            });

        });

    }

    /**
     * Opens on the current start date, or today if none is set. Picks are capped at the end date
     * if one is set, otherwise at now.
     */
    private void chooseDateStart() {

        calenderLanguage();

        Calendar calendar = Calendar.getInstance();

        if (startDate != null && !startDate.isEmpty()) {
            Date date = null;

            // Locale.US matches the ASCII digits written by the picker callback, so parsing does
            // not depend on the device language.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = df.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null)
                calendar.setTime(date);
        }

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(ProfitAndLossActivity.this, (view, year, month, dayOfMonth) -> {

            // The picker's month is zero-based. For example, month 0 and day 5 become "01" and
            // "05", giving a sortable yyyy-MM-dd string.
            String d = String.format(Locale.US, "%02d", dayOfMonth);
            String m1 = String.format(Locale.US, "%02d", (month + 1));
            startDate = year + "-" + m1 + "-" + d;
            // The stored value stays yyyy-MM-dd, while the label shows the shorter dd MMM yy form.
            tvStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            accountingWithDates();

        }, y, m, day);

        // Keeps the start date from going past the chosen end date.
        if (endDate != null && !endDate.isEmpty()) {
            Date date = null;
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = df.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null)
                datePickerDialog.getDatePicker().setMaxDate(date.getTime());
        } else {
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }

        // Remove clears the start to "". accountingWithDates then reloads the all-time totals if
        // the end is also empty; otherwise it returns without changing the totals.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), (dialog, which) -> {
            startDate = "";
            tvStart.setText(getString(R.string.start));
            accountingWithDates();
        });

        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();

    }

    /**
     * Mirrors chooseDateStart for the end bound. Here the chosen start date sets the minimum
     * instead of the maximum.
     */
    private void chooseEndDate() {

        calenderLanguage();

        Calendar calendar = Calendar.getInstance();

        if (endDate != null && !endDate.isEmpty()) {
            Date date = null;

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = df.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null)
                calendar.setTime(date);
        }

        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(ProfitAndLossActivity.this, (view, year, month, dayOfMonth) -> {

            String d = String.format(Locale.US, "%02d", dayOfMonth);
            String m1 = String.format(Locale.US, "%02d", (month + 1));
            endDate = year + "-" + m1 + "-" + d;
            tvEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            accountingWithDates();
        }, y, m, day);

        // Keeps the end date from coming before the chosen start date.
        if (startDate != null && !startDate.isEmpty()) {
            Date date = null;
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                date = df.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (date != null)
                datePickerDialog.getDatePicker().setMinDate(date.getTime());
        }

        datePickerDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), (dialog, which) -> {
            endDate = "";
            tvEnd.setText(getString(R.string.end));
            accountingWithDates();
        });

        // The maximum is always now, whatever the start date is.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setMessage(getString(R.string.end));
        datePickerDialog.show();

    }

    /**
     * Called before each load so that rows missing from a query read as zero.
     */
    private void resetValues() {
        sale = 0;
        purchase = 0;
        expense = 0;
        salary = 0;
        net = 0;
        gross = 0;
    }

    /**
     * Shows the absolute value with US digit grouping and lets the color carry the sign. For
     * example, -1234.5 is shown as the currency symbol plus "1,234.5" in the given color.
     */
    private void setText(TextView textView, double x, int color) {
        textView.setText(MyApplication.currencySymbol + NumberFormat.getInstance(Locale.US).format(Math.abs(x)));
        // The two-argument getColor(int, Theme) exists from API 23 onward.
        textView.setTextColor(getResources().getColor(color, null));
    }

    /**
     * The purchase row opens the items report with filter "in"; the sale row below uses "out".
     */
    private void openInStockReport(View view) {
        Intent intent = new Intent(ProfitAndLossActivity.this, BusinessItemsReportActivity.class);
        intent.putExtra("stock", "all");
        intent.putExtra("filter", "in");
        startActivity(intent);
    }

    private void openOutOfStockReport(View view) {
        Intent intent = new Intent(ProfitAndLossActivity.this, BusinessItemsReportActivity.class);
        intent.putExtra("stock", "all");
        intent.putExtra("filter", "out");
        startActivity(intent);
    }

    private void openExpenseReport(View view) {
        startActivity(new Intent(ProfitAndLossActivity.this, ExpenseReportActivity.class));
    }

    private void openStaffHome(View view) {
        startActivity(new Intent(ProfitAndLossActivity.this, StaffHome.class));
    }

    /**
     * These adapters match the View.OnClickListener signature, so they can be passed as method
     * references in onPostCreate.
     */
    private void onStartDateClick(View view) {
        chooseDateStart();
    }

    private void onEndDateClick(View view) {
        chooseEndDate();
    }

}
