package com.eldetec.digikhata.activity.customer;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CustomerReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    public String startDate = "";
    public String endDate = "";
    private LinearLayout linearProgress;
    private TextView txDateStart, txDateEnd;

    private String sId;

    private int mYear, mMonth, mDay;
    private String d1, m1;

    private ArrayList<CommonModel> fullList;

    private boolean Lock = false;

    /**
     * The package name chooses between the two WhatsApp apps.
     */
    @Override public void onWhatsappClicked() { shareImageToWhatsapp("com.whatsapp"); }
    @Override public void onWhatsapp4bClicked() { shareImageToWhatsapp("com.whatsapp.w4b"); }

    @Override
    public void onTrimMemory(int level) {
        // Only arms Lock when the UI is hidden and a passcode or fingerprint is enabled. Nothing
        // in this class clears it.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            final String StrEnablePassCode = EnablePassCodeActivty.getPREF_PassCodeEnabled(CustomerReportActivity.this);
            final boolean fingerprintEnabled = SharedPreferenceClass.getBooleanValue("fingerprint", false);

            if (StrEnablePassCode.equals("true") || fingerprintEnabled) {
                Lock = true;
            }
        }
    }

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

                        // DatePicker months are zero-based, so January arrives as 0 and becomes
                        // "01".
                        int mon = monthOfYear + 1;

                        if (mon < 10) {
                            m1 = String.valueOf(mon);
                            m1 = "0" + m1;
                        } else {
                            m1 = String.valueOf(mon);
                        }

                        // Start and end are the same day, so the date-wise load covers exactly
                        // that day. Zero-padded parts keep the "yyyy-MM-dd" shape that the display
                        // formatting parses.
                        startDate = year + "-" + m1 + "-" + d1;
                        endDate = year + "-" + m1 + "-" + d1;

                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

                        loadDateWiseData();
                    }
                }, mYear, mMonth, mDay);
        // setMinDate takes epoch milliseconds, so the seconds value is scaled by 1000 in long
        // arithmetic.
        datePickerDialog.getDatePicker().setMinDate(1167591600L * 1000);
        datePickerDialog.show();
    }

    public class GetDataOnBackground extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            linearProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {

            // Runs off the UI thread. The shared list is rebuilt here and only read by LoadData in
            // onPostExecute on the UI thread.
            fullList.clear();

            Cursor cursor = MyApplication.DA.getCustomerReportDataBG(sId);

            // An empty cursor leaves fullList empty.
            if (cursor.getCount() > 0) {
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

                    // Running balance in cursor order: each amount adds and each subamount
                    // subtracts. For example, rows (500, 0) then (0, 200) give totals 500 and then
                    // 300, so the row order from the query decides every total.
                    runningTotal = runningTotal + amount - subAmount;
                    model.setTotal_after_each_transaction(runningTotal);

                    String notes = cursor.getString(cursor.getColumnIndexOrThrow("notes"));
                    if (notes != null && !notes.isEmpty()) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
                                com.eldetec.digikhata.activity.StaffBook.ViewUtils.setNotesAndBill(model, "", notes, "_bill_", "");
                            } else {
                                try {
                                    // split drops trailing empty strings, so "milk_bill_12" gives
                                    // notes "milk" and bill "12", while "milk_bill_" yields one
                                    // part and falls to the else branch. Only the first two parts
                                    // are kept.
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

                    // A row shows whichever side is set: subAmount when amount is zero, else
                    // amount. Commas are stripped afterwards, so 1234.5678 formats as "1,234.568"
                    // and is stored as "1234.568".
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
            LoadData();
            linearProgress.setVisibility(View.GONE);
        }
    }
}
