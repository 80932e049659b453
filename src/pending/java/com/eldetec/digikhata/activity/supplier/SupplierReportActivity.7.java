package com.eldetec.digikhata.activity.supplier;

import android.app.DatePickerDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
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

public class SupplierReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    private TextView txDateStart, txDateEnd;
    public String startDate = "", endDate = "";
    private String m1, d1;
    private int mYear, mMonth, mDay;
    private String sId;

    private ArrayList<CommonModel> fullList;
    private boolean Lock = false;
    private LinearLayout linearProgress;

    @Override
    public void onTrimMemory(int level) {
        // Lock is set only when the UI is hidden and a passcode or fingerprint is enabled.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            String pass_enabled = EnablePassCodeActivty.getPREF_PassCodeEnabled(this);
            boolean fingerprint_enabled = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (pass_enabled.equals("true") || fingerprint_enabled) {
                Lock = true;
            }
        }
    }

    @Override
    public void onWhatsappClicked() {
        // The package name selects which WhatsApp app receives the shared image.
        shareImageToWhatsapp("com.whatsapp");
    }

    @Override
    public void onWhatsapp4bClicked() {
        shareImageToWhatsapp("com.whatsapp.w4b");
    }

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
                // The picker's month is zero-based, so 1 is added. Day and month are zero-padded
                // to keep the yyyy-MM-dd form the formatter parses, e.g. monthOfYear 2 and day 5
                // give "-03-05".
                int month_no = monthOfYear + 1;
                if (month_no < 10) {
                    m1 = String.valueOf(month_no);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(month_no);
                }
                // Start and end are set to the same day, so the report covers that single date.
                startDate=year + "-" + m1 + "-" + d1;
                endDate=year + "-" + m1 + "-" + d1;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.getDatePicker().setMinDate(1167591600000L);
        datePickerDialog.show();
    }

    /**
     * Reads the report rows for sId off the UI thread, then hands the list to LoadData and hides
     * the progress bar.
     */
    public class GetDataOnBackground extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            linearProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // The list is rebuilt on every run so that repeated loads don't append duplicates. An
            // empty cursor leaves it empty.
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
                    double subAmount = ViewUtils.loadAmounts(cur, "subamount", data, amount);
                    // Running balance in cursor order: each row adds its amount and subtracts its
                    // subamount. For example, rows of (500, 0) then (0, 200) give 500 then 300, so
                    // the order of rows from the query fixes every balance.
                    total_after_submit = (total_after_submit + amount - subAmount);
                    data.setTotal_after_each_transaction(total_after_submit);

                    String notes_text = cur.getString(cur.getColumnIndexOrThrow("notes"));

                    if (notes_text != null && !notes_text.isEmpty()) {
                        if (notes_text.contains("_bill_")) {
                            if (notes_text.startsWith("_bill_")) {
                                ViewUtils.setNotesAndBill(data, "", notes_text, "_bill_", "");
                            } else {
                                try {
                                    // Text before the first marker becomes the notes and the text
                                    // after it becomes the bill. Parts after a second marker are
                                    // dropped. Because split discards trailing empty strings,
                                    // "abc_bill_" yields one part and falls to the else branch.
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

                    String showamount = "";
                    // A row with a zero amount shows its subamount instead.
                    if (amount == 0) {
                        //subamount
                        showamount = NumberFormat.getNumberInstance(Locale.US).format(subAmount);
                    } else {
                        //amount
                        showamount = NumberFormat.getNumberInstance(Locale.US).format(amount);
                    }
                    // Grouping commas are removed so the shown amount is plain digits. For
                    // example, 1234.5 formats as "1,234.5" and is stored as "1234.5". The US
                    // format also rounds to at most three decimals.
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
            LoadData();
            linearProgress.setVisibility(View.GONE);
        }
    }

}
