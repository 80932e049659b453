package com.eldetec.digikhata.activity.supplier;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Report screen for one supplier (sId). fullList holds every transaction and arrayList holds the
 * rows currently shown, either all of them or those inside the chosen date range.
 */
public class SupplierReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    public ArrayList<CommonModel> arrayList;
    private int mYear, mMonth, mDay;
    private String m1, d1, sId;
    private TextView tvBalance, txDateStart, repogot, repogave, count, txDateEnd;
    private LinearLayout linearNO, rlBottom, linearNoTransaction;
    public String startDate = "", endDate = "";
    private ArrayList<CommonModel> fullList;
    /**
     * Starts at -1 so the "no transactions" panel appears only once this is set to exactly 0. A
     * merely empty filter result does not show it.
     */
    private int trxCount = -1;
    private String s = "";

    /**
     * Shows the all-time balance from the database, then either filters by the saved range or
     * restores the full list and resets both date labels.
     */
    public void LoadData() {

        double balance = MyApplication.DA.getTotalBalance(sId);
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);

        // Positive balance is red, negative is green, and both are shown as an absolute value. For
        // example, -1234.5 is shown in green as "1,234.5" after the currency symbol.
        if (balance > 0) {
            String stbalance = MyApplication.currencySymbol + nf.format(balance);
            tvBalance.setTextColor(Color.parseColor("#f00000"));
            tvBalance.setText(stbalance);

        } else if (balance == 0) {
            tvBalance.setTextColor(getColor(R.color.headingTxtColor));
            ViewUtils.appendAndSetText(new StringBuilder(),
                    MyApplication.currencySymbol, "0", tvBalance);
        } else {

            String stbalance = MyApplication.currencySymbol + nf.format(Math.abs(balance));

            tvBalance.setTextColor(Color.parseColor("#009900"));
            tvBalance.setText(stbalance);
        }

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
     * Totals the shown rows. amount is displayed as "gave", subamount as "got", and balance =
     * amount - subamount, with the same colour rule as LoadData.
     */
    public void calculateBalances() {
        try {
            double amount = 0, subamount = 0;

            if (arrayList.size() > 0) {

                linearNoTransaction.setVisibility(View.GONE);
                linearNO.setVisibility(View.GONE);
                rlBottom.setVisibility(View.VISIBLE);
                for (int i = 0; i < arrayList.size(); i++) {
                    // A non-numeric amount throws here. The catch below then skips every remaining
                    // update, including the row count.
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
                repogot.setText(MyApplication.currencySymbol + "0");
                repogave.setText(MyApplication.currencySymbol + "0");
                tvBalance.setTextColor(getColor(R.color.headingTxtColor));
                tvBalance.setText(MyApplication.currencySymbol + "0");
                linearNO.setVisibility(View.VISIBLE);
                rlBottom.setVisibility(View.INVISIBLE);

                // An empty range with existing transactions keeps the no-transaction panel hidden.
                if (trxCount == 0) {
                    linearNoTransaction.setVisibility(View.VISIBLE);
                } else {
                    linearNoTransaction.setVisibility(View.GONE);
                }
            }

            count.setText(String.valueOf(arrayList.size()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two chained pickers, start then end. Nothing is saved until the end date is picked, so
     * cancelling the second dialog keeps the previous range.
     */
    public void chooseDateRange() {

        calenderLanguage();

        Calendar cal = Calendar.getInstance();
        // The start picker opens on the current start date if it parses, otherwise on today.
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

                        // DatePicker months are zero-based. Day 5 of month index 2 becomes
                        // "03-05", matching the yyyy-MM-dd pattern used for filtering.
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

                        // Captured as a local now, because the end listener reuses and overwrites
                        // the d1/m1 fields.
                        String sDate = year + "-" + m1 + "-" + d1;

                        // The end picker opens on today, not on the start date.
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

                                        // Both bounds are committed together, and only here.
                                        startDate = sDate;
                                        endDate = year + "-" + m1 + "-" + d1;
                                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                                        loadDateWiseData();
                                    }

                                }, mYear, mMonth, mDay);

                        // The end date cannot be earlier than the chosen start date
                        if (sDate != null && !sDate.isEmpty()) {
                            // Time of day is midnight of the start date, so the start day itself
                            // stays selectable as the end.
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
     * Rebuilds arrayList from fullList using inclusive start and end dates. With either bound
     * empty, all rows are shown.
     */
    public void loadDateWiseData() {

        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        arrayList.clear();
        if (!startDate.isEmpty() && !endDate.isEmpty()) {

            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

            if (fullList.size() > 0) {
                for (int i = 0; i < fullList.size(); i++) {
                    Date date1 = null, date2 = null, date3 = null;

                    try {

                        // Rows whose date does not parse are left out of the filtered list.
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
                        // Both ends are inclusive, so a one-day range (start equals end) keeps
                        // that day's rows. An end before the start yields no rows.
                        if (date1.getTime() >= date2.getTime() && date1.getTime() <= date3.getTime()) {
                            arrayList.add(fullList.get(i));
                        }
                    }
                }
            }
        } else {
            arrayList.addAll(fullList);
        }
        // Runs even when the list is empty, so the screen always refreshes after filtering.
        loadtopData();
    }
}
