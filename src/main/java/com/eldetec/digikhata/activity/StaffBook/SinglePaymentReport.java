/*
 * Shows one staff member's day-by-day ledger of salary, payments and running balance between
 * startDate and endDate, and exports it as a PDF or print job built from HTML. onCreate reads the
 * staff fields from the intent and sets the range to the first of the month through today.
 * onResume reloads those fields from the database and rebuilds the ledger. It does this on
 * MyApplication.executorService through GetDataOnExecutor when MyApplication.loadDataOnBG is set,
 * and otherwise on the UI thread through getTotalSalary. Both routes fill filterdList, a new
 * PaymentAdapter and the summary TextViews. Export reads filterdList, totalDue and the text of
 * those TextViews, so it relies on a finished rebuild.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Adapter.PaymentAdapter;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SinglePaymentReport extends ParentClass {

    private AppBarLayout appBarLayout;
    LinearLayout linearPaySalary,linearpdf;
    RecyclerView recyclerView;
    TextView txt;
    /**
     * Summary views: tvGreen shows salary earned on present or paid-leave days, tvRed the total
     * payments, txtPreviousB the opening balance and txt the last row's running balance.
     * finalPrint copies the current text of tvGreen, tvRed and txt into the HTML, so a rebuild
     * must have filled them before any export.
     */
    TextView txDateStart,txDateEnd,txtdate,tvGet,tvRed,tvGreen,txtPreviousB,tvDue;
    ImageButton back;
    /**
     * linearNO is shown whenever a rebuild produces no rows. linearProgress is visible only while
     * GetDataOnExecutor runs and is hidden at the end of its UI-thread half.
     */
    LinearLayout linearNO,linearProgress;
    /**
     * Report range as yyyy-MM-dd strings, with both ends included. They are static and outlive an
     * instance, but onCreate resets them every time. An empty value, which a picker's remove
     * button sets, makes the rebuild's date parse throw, so the ledger comes out empty.
     */
    public static String startDate = "",endDate="";

    PaymentAdapter paymentAdapter;
    /**
     * Blocks the screen during export. It is built in onCreate as non-cancelable, shown by the
     * export routes and dismissed by previewCreatedPdf or the export error path. It is also handed
     * to AdManagerPDF, makePDF and reportProgress.
     */
    ProgressDialog progressDialog;
    /**
     * Zero-padded day text, and the month text next to it, which the date pickers write before
     * they assemble a yyyy-MM-dd value.
     */
    private String dayText;
    private String monthText;
    /**
     * Rows of the current ledger, one per day from the later of startDate and the joining date
     * through endDate. The adapter, finalPrint and both export buttons read it. GetDataOnExecutor
     * replaces it with a new list, while getTotalSalary clears the same list in place.
     */
    ArrayList<StaffModel> filterdList;
    ArrayList<StaffModel> list;

    /**
     * Staff values come first from the intent in onCreate and are then overwritten from the
     * database row in onResume. totalsalry is the salary figure from the intent and the base for
     * the pay rates. salary is set only in onResume and is copied onto days that have a record,
     * while blank days get totalsalry instead.
     */
    String aId,totalsalry,JoiningDate,CurrentTextDate, name,number,salary,fb_id,working_hour;
    int currentDay, currentMonth, currentYear;
    int selectedMonth, selectedYear;

    /**
     * Year, month (zero-based, as Calendar gives it) and day that the date pickers open on.
     */
    private int mDay, mMonth, mYear;
    /**
     * TotalSalary and OneDay take the salary and working hour of the last row in each rebuild.
     */
    String TotalSalary,OneDay;
    /**
     * Pay rates derived after each rebuild from time_period, totalsalry and working_hour: oneDay
     * per day, onehour per hour and inMinut per minute. finalPrint later reuses oneDay as a
     * per-row scratch value.
     */
    double workingHour,totalsalary,onehour,oneDay,inMinut;


    /**
     * lateTime and ovettime hold minutes parsed from H:MM text. Each keeps the value of the last
     * row that had one, not a sum. PresentSalary adds up the salary of present and paid-leave
     * rows.
     */
    double lateTime=0.0,ovettime=0.0,paidLeave=0.0,PresentSalary;
    String yesterdayAsString;
    /**
     * Id and fb id of the latest day that had a record. Blank days after it reuse them, so a blank
     * row carries the id of the recorded day before it. These fields are not reset between
     * rebuilds, so before the first record in a range they hold what an earlier rebuild left, or
     * null.
     */
    String lastid ;
    String lastfb_id ;
    String lastjoiningDate ;
    String laststaffId;
    String laatworkinhhor;
    /**
     * Pay period text from the intent and the database. The rate formulas compare it exactly, case
     * included, against Monthly, Weekly, Hourly and Per day.
     */
    String time_period;
    /**
     * Joining date in milliseconds, used as the earliest date the start picker allows. It stays 0
     * when the intent had no joining date, and milliseconds returns 0 when the text cannot be
     * parsed.
     */
    long miliSecsDate;

    double totalPrevious=0.0;
    /**
     * Opening balance at startDate: all salary recorded before startDate minus all payments made
     * before it, both read through MyApplication.DA. Positive means money owed to the staff member
     * and negative means an advance. Each day's running balance starts from it.
     */
    double totalPrevious2=0.0;
    public static String reportFilter = "This Month";
    /**
     * Attendance counts built from each row's flags. Every rebuild resets them to 0 before
     * counting.
     */
    int totalPresent=0,totalAbsent=0;


    /**
     * Payment sum of GetDataOnExecutor. getTotalSalary adds into a local variable instead.
     */
    double totalPayments, totalTime;

    String lan;

    /**
     * Preset range bounds as yyyy-MM-dd, computed in onCreate from the current date.
     */
    private String lastWeekFirstDate = "";
    private String lastWeekLastDate = "";
    private String thisMonthFirstDate = "";
    private String thisMonthLastDate = "";
    private String lastMonthFirstDate = "";
    private String lastMonthLastDate = "";
    String OneHour;

    /**
     * Salary on present and paid-leave days, minus payments, plus the opening balance. Below zero
     * it selects red and the Advance label, both on screen and in the PDF.
     */
    double totalDue = 0.0;
    /**
     * Set by the button that started the export: true for print, false for PDF. It is handed to
     * makePDF on the background route. Keeping it in a field lets the choice survive the
     * permission prompt and the ad.
     */
    private boolean isPrint = false;
    /**
     * Storage permission that both export buttons request under request code 200.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * HTML that pdfOnBackground writes on the executor thread and reads in the main-thread task it
     * posts afterwards.
     */
    private String htmlContent = "";
    /**
     * Month navigation arrow that setStatus enables or disables.
     */
    private ImageView ivDateNext;
    private ImageView ivDateBack;
    private ImageButton ibPrint;

    /**
     * Rebuilds the ledger on MyApplication.executorService and publishes it on the UI thread. The
     * day-by-day database walk runs off the main thread. The totals, rates, adapter and TextViews
     * are set inside runOnUiThread, which also hides linearProgress when done.
     */
    private void GetDataOnExecutor(){
        linearProgress.setVisibility(View.VISIBLE);
         MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // These counters are fields that the UI half adds to. They must be zeroed before
                // each rebuild, or the totals would grow with every refresh.
                totalPresent=0;
                totalAbsent=0;
                paidLeave=0.0;
                PresentSalary=0.0;
                ovettime=0.0;
                lateTime=0.0;
                totalPayments = 0.0;
                // filterdList is replaced with a new list and filled on the executor thread, so the
                // adapter from the previous build keeps reading its own list instance.
                filterdList = new ArrayList<>();

                // A new formatter is made for each run because SimpleDateFormat is not
                // thread-safe. Locale.US keeps the yyyy-MM-dd keys in ASCII digits whatever the
                // device language.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                try {
                    // An empty or malformed startDate or endDate, or a null JoiningDate, throws
                    // here. The catch at the end swallows it, so the list stays empty and the UI
                    // half shows linearNO.
                    Date before = sdf.parse(startDate);
                    Date after = sdf.parse(endDate);
                    Date joiningdate = sdf.parse(JoiningDate);
                    if (before != null && after != null) {
                        // msDiff is the last day included, msDiff2 is the cursor that walks
                        // forward from startDate, and msDiff3 is the joining day used to drop
                        // earlier days.
                        long msDiff = after.getTime();
                        long msDiff2 = before.getTime();
                        long msDiff3 = joiningdate.getTime();

                        // Balance brought forward. For example, 12,000 recorded before startDate
                        // and 10,000 paid before it give 2,000, shown in green. prbals then
                        // carries the running balance from row to row.
                        double previousallsalary = MyApplication.DA.getAllStaffAllDataTillDate(MyApplication.business_id,startDate,aId);
                        double getPaymet = MyApplication.DA.GetPaymentstillDate(MyApplication.business_id,aId,startDate);
                        double prbals =previousallsalary-getPaymet;
                        totalPrevious2 = prbals;

                        // Walks the range one calendar day at a time with both ends included, so
                        // the 1st to the 15th gives 15 passes. Each pass moves the start instant on
                        // by one calendar day and formats it back to yyyy-MM-dd to get the day
                        // key.
                        while (msDiff2 <= msDiff) {
                            // days is the weekday name used as the row name. month is a two-line
                            // short month and day label used as the row initials. date2Converted
                            // is the day key that blank rows receive as their entry date.
                            String startingdate = sdf.format(new Date(msDiff2));
                            String days = dateFormat_month_eng("yyyy-MM-dd","EEEE",startingdate);
                            String month = dateFormat_month_eng("yyyy-MM-dd","MMM\ndd",startingdate);
                            String date2Converted = dateFormat_month_eng("yyyy-MM-dd","yyyy-MM-dd",startingdate);
                            String date2ConvertedWithDay = dateFormat_month_eng("yyyy-MM-dd","EEE, dd MMM yy",date2Converted);



                            // Records for this day. When several come back, every field below is
                            // taken from the last one.
                            ArrayList<StaffModel> checkTime = MyApplication.DA.getSingleStaff(MyApplication.business_id,startingdate, aId,startDate);

                                // Days before the joining date get no row at all and leave the
                                // running balance untouched, though the cursor still moves on.
                                if (msDiff3 <= msDiff2) {
                                     StaffModel model = new StaffModel();
                            if (checkTime.size() > 0) {

                                model.setaOvertime_hour(checkTime.get(checkTime.size() - 1).getaOvertime_hour());

                               String DetailCheck =   checkTime.get(checkTime.size()-1).getWorking_hour();

                                // A record whose working hour is null or "0" falls back to the
                                // staff member's default working_hour.
                                if(DetailCheck!=null && !DetailCheck.equals("0")) {
                                    model.setWorking_hour(checkTime.get(checkTime.size() - 1).getWorking_hour());
                                }else{
                                    model.setWorking_hour(working_hour);
                                }
                                model.setJoiningDate(JoiningDate);
                                model.setIsPdid(checkTime.get(checkTime.size() - 1).getIsPdid());
                                model.setIsPresent(checkTime.get(checkTime.size() - 1).getIsPresent());
                                model.setEntryDate(checkTime.get(checkTime.size() - 1).getEntryDate());
                                model.setIsAbsent(checkTime.get(checkTime.size() - 1).getIsAbsent());
                                model.setIsHalf(checkTime.get(checkTime.size() - 1).getIsHalf());
                                model.setaOvertime_salary(checkTime.get(checkTime.size() - 1).getaOvertime_salary());
                                model.setLate_time(checkTime.get(checkTime.size() - 1).getLate_time());
                                model.setLate_fine(checkTime.get(checkTime.size() - 1).getLate_fine());
                                model.setFbId(checkTime.get(checkTime.size() - 1).getFbId());
                                model.setId(checkTime.get(checkTime.size() - 1).getId());
                                // Payment details come from the record's JSON text. If any of Pid,
                                // PentryDate, PpaymentDate, PfbId or Pdetails is absent, the outer
                                // catch runs; if only pAmount is absent, the inner catch runs.
                                // Both set the amount to "0", clear the id and set both dates to
                                // the entry date. With no JSON text at all, these setters are not
                                // called.
                                String paymentID =checkTime.get(checkTime.size() - 1).getPaymentJson();
                                model.setTotalSalary(checkTime.get(checkTime.size() -1).getTotalSalary());

                                    if(!(paymentID==null || paymentID.isEmpty())) {
                                        try {
                                            JSONObject pobj = new JSONObject(paymentID);
                                            String get = pobj.getString("Pid");
                                            String getd = pobj.getString("PentryDate");
                                            String getp = pobj.getString("PpaymentDate");
                                            String getb = pobj.getString("PfbId");
                                            String getm = pobj.getString("Pdetails");

                                            try {
                                                String get1 = pobj.getString("pAmount");
                                                model.setPdetails(getm);
                                                model.setPentryDate(getd);
                                                model.setPid(get);
                                                model.setpAmount(get1);
                                                model.setPfbId(getb);
                                                model.setPpaymentDate(getp);
                                            } catch (JSONException e) {
                                                model.setPdetails(null);
                                                model.setPentryDate(model.getEntryDate());
                                                model.setPid(null);
                                                model.setpAmount("0");
                                                model.setPfbId(null);
                                                model.setPpaymentDate(model.getEntryDate());

                                            }

                                        } catch (JSONException e) {
                                            model.setPdetails(null);
                                            model.setPentryDate(model.getEntryDate());
                                            model.setPid(null);
                                            model.setpAmount("0");
                                            model.setPfbId(null);
                                            model.setPpaymentDate(model.getEntryDate());
                                        }
                                    }
                                // salary here is the field onResume reads from the database, while
                                // blank rows below use totalsalry from the intent.
                                model.setAid(aId);
                                model.setSalary(salary);
                                model.setTime_period(time_period);
                                // Remembered so that later blank days can carry this record's ids.
                                lastid = checkTime.get(checkTime.size()-1).getId();
                                lastfb_id = checkTime.get(checkTime.size()-1).getFbId();
                                lastjoiningDate = JoiningDate;
                                laststaffId  = aId;
                                laatworkinhhor = working_hour;
                                model.setInitials(month);
                                // Day salary and payment default to 0 when empty. Non-numeric text
                                // throws NumberFormatException, which ends the walk through the
                                // outer catch and keeps the rows built so far.
                                String totalTotalSalary =checkTime.get(checkTime.size() -1).getTotalSalary();
                                double tsalary = 0.0;
                                if(!(totalTotalSalary==null || totalTotalSalary.isEmpty())) {
                                    tsalary = Double.parseDouble(totalTotalSalary);
                                }
                                double Paied = 0.0;
                                // The balance subtracts the record's own pAmount field. The amount
                                // parsed from the JSON above goes only onto the model, where the
                                // UI half adds it into totalPayments.
                                String payment = checkTime.get(checkTime.size() -1).getpAmount();

                                if(payment!=null && !payment.isEmpty()) {
                                        Paied = Double.parseDouble(checkTime.get(checkTime.size() -1).getpAmount());
                                    }

                                // Running balance. For example, 2,000 carried, 500 salary and
                                // 1,000 paid give 1,500, which becomes prbals for the next day.
                                double allTotal = prbals+tsalary-Paied;
                                model.setTotalBalance(allTotal);
                                prbals = allTotal;
                                try {

                                    model.setName(days);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }else {

                                // A day with no record becomes a Not Marked row: all flags 0,
                                // salary "0", no payment, and the balance unchanged from the
                                // previous row.
                                model.setaOvertime_hour(null);
                                model.setWorking_hour(working_hour);
                                model.setJoiningDate(JoiningDate);
                                model.setIsPdid(0);
                                model.setIsPresent(0);
                                model.setIsAbsent(0);
                                model.setIsHalf(0);
                                model.setTotalSalary("0");
                                model.setSalary(totalsalry);
                                model.setTime_period(time_period);

                                model.setPdetails(null);
                                model.setPentryDate(null);
                                model.setPid(null);
                                model.setpAmount(null);
                                model.setPfbId(null);
                                model.setPpaymentDate(null);
                                model.setaOvertime_salary("0");
                                model.setLate_time(null);
                                model.setLate_fine(null);
                                model.setFbId(lastfb_id);
                                model.setId(lastid);
                                model.setAid(aId);
                                // Blank rows have no record to take an entry date from, so the
                                // walked day key is used. finalPrint prints each row's date from
                                // this field.
                                model.setEntryDate(date2Converted);
                                model.setInitials(month);
                                model.setTotalBalance(prbals);

                                try {
                                    model.setName(days);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }

                                    filterdList.add(model);
                                }


                            // Steps one calendar day in the default time zone, so a day that is
                            // 23 or 25 hours long is neither skipped nor repeated.
                            Calendar nextDay = Calendar.getInstance();
                            nextDay.setTimeInMillis(msDiff2);
                            nextDay.add(Calendar.DATE, 1);
                            msDiff2 = nextDay.getTimeInMillis();

                        }



                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


                // View and adapter changes must run on the main thread. This part runs after the
                // walk has finished filling filterdList.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String time = "";
                        double totalBalance = 0.0;
                        // Each flag is added on its own, so a row with two flags set counts toward
                        // both totals. PresentSalary adds salary only for present or paid-leave
                        // rows: present 500, paid leave 500 and absent 500 give 1,000.
                        for (int i = 0; i <= filterdList.size() - 1; i++) {

                            totalAbsent = totalAbsent + filterdList.get(i).getIsAbsent();
                            totalPresent = totalPresent + filterdList.get(i).getIsPresent();
                            paidLeave = paidLeave + filterdList.get(i).getIsPdid();

                            StaffModel sModel = filterdList.get(i);

                            String totalSalDA =filterdList.get(i).getTotalSalary();
                            if (filterdList.get(i).getIsPresent() == 1 || filterdList.get(i).getIsPdid() == 1) {
                                PresentSalary = PresentSalary+Double.parseDouble(filterdList.get(i).getTotalSalary());
                            }

                            if(sModel.getpAmount()!=null && !sModel.getpAmount().isEmpty()) {
                                totalPayments = totalPayments + Double.parseDouble(sModel.getpAmount());
                            }

                            // After the loop, totalBalance is the last row's running balance, the
                            // figure shown in txt.
                            totalBalance = filterdList.get(i).getTotalBalance();
                            TotalSalary = sModel.getSalary();
                            OneDay = sModel.getWorking_hour();

                            // Late and overtime text is H:MM, so "1:30" becomes 90 minutes. Text
                            // that does not split into exactly two parts on the colon is skipped.
                            if(sModel.getLate_time()!=null){
                                String[] saperate = sModel.getLate_time().split(":");
                                if(saperate.length==2) {
                                    int hour = Integer.parseInt(saperate[0]);
                                    int min = Integer.parseInt(saperate[1]);
                                    int hourtomin = hour * 60;
                                    lateTime = hourtomin + min;
                                }
                            }
                            if(sModel.getaOvertime_hour()!=null){
                                String[] saperate = sModel.getaOvertime_hour().split(":");
                                if(saperate.length==2) {
                                    int hour = Integer.parseInt(saperate[0]);
                                    int min = Integer.parseInt(saperate[1]);
                                    int hourtomin = hour * 60;
                                    ovettime = hourtomin + min;
                                }
                            }
                            // Period of the last row. With no rows it stays empty, no branch below
                            // matches, and all three rates stay 0.
                            time = sModel.getTime_period();


                        }
                        // working_hour must be whole-number text such as "8", and totalsalry must
                        // be numeric, because parseInt and parseDouble throw otherwise.
                        workingHour = Integer.parseInt(working_hour);
                        totalsalary = Double.parseDouble(totalsalry);

                        inMinut = 0;
                        oneDay= 0 ;
                        onehour = 0;
                        // Monthly example: a salary of 30,000 with 8 hours gives 1,000 a day, 125
                        // an hour and about 2.08 a minute. Weekly divides by 7 instead of 30, and
                        // Per day takes the salary as the day rate. These are double divisions, so
                        // a working hour of 0 gives Infinity rather than an exception.
                        if(time.equals("Monthly")) {
                            oneDay = totalsalary / (30.0);
                            onehour = oneDay / workingHour;
                            inMinut = onehour / 60.0;
                        }else if(time.equals("Weekly")){
                            oneDay = totalsalary / (7.0);
                            onehour = oneDay / workingHour;
                            inMinut = onehour / 60.0;
                        }else if(time.equals("Hourly")){
                            oneDay =workingHour*totalsalary;
                            onehour = totalsalary;
                            inMinut = onehour / 60.0;
                        }else if(time.equals("Per day")) {
                            oneDay = totalsalary;
                            onehour = oneDay / workingHour;
                            inMinut = onehour / 60.0;
                        }

                        // linearNO tells the user the range produced no rows, for example when the
                        // range ends before the joining date.
                        if (filterdList.size() == 0) {
                            linearNO.setVisibility(View.VISIBLE);
                        } else {
                            linearNO.setVisibility(View.GONE);
                        }
                        // Each rebuild creates a new adapter with the new list and the rates. The
                        // rates are passed as primitive values, so later writes to these fields do
                        // not reach it.
                        paymentAdapter = new PaymentAdapter(filterdList, SinglePaymentReport.this, onehour, oneDay);
                        recyclerView.setAdapter(paymentAdapter);

                        // The opening balance appears as a rounded absolute amount with US
                        // grouping, and its sign shows only as colour. For example, -1,234.6
                        // appears as 1,235 in red.
                        if(totalPrevious2<0.0) {
                            txtPreviousB.setTextColor(getResources().getColor(R.color.colorRed));
                        }else {
                            txtPreviousB.setTextColor(getResources().getColor(R.color.colorGreen));
                        }
                        txtPreviousB.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalPrevious2))));
                        // Payments and earned salary are also shown as rounded absolute amounts
                        // with the currency symbol in front.
                        tvRed.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalPayments))));


                        tvGreen.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(PresentSalary))));

                        totalDue = 0.0;
                        // totalDue only picks the colour and the Due/Advance label; the amount in
                        // txt is the last row's running balance. For example, 20,000 salary on
                        // present days, 25,000 paid and no carried balance give -5,000, shown in
                        // red as "Advance".
                        totalDue = PresentSalary-totalPayments+totalPrevious2;
                        txt.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalBalance))));

                        if(totalDue<0.0) {
                            txt.setTextColor(getResources().getColor(R.color.colorRed));
                            tvDue.setText("Advance");
                        }else {
                            txt.setTextColor(getResources().getColor(R.color.colorGreen));
                            tvDue.setText(getString(R.string.due_payments));
                        }

                        linearProgress.setVisibility(View.GONE);
                    }
                });

            }
        });

    }
    /**
     * Opens a date picker for the start of the range. It is seeded with the current startDate, or
     * with today when startDate is empty or cannot be parsed. The allowed range runs from the
     * joining date to the earlier of endDate and now. Picking or removing a date rebuilds the
     * ledger.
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
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based and both parts are zero-padded, so month index 2 and
                // day 5 give 03-05. This matches the yyyy-MM-dd form that every rebuild parses.
                if (dayOfMonth < 10) {
                    dayText = String.valueOf(dayOfMonth);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }

                if ((monthOfYear + 1) < 10) {
                    monthText = String.valueOf(monthOfYear + 1);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(monthOfYear + 1);
                }


                // Stored as yyyy-MM-dd, the form that the rebuilds and the DatabaseAssist queries
                // receive. The label shows it as dd MMM yy.
                startDate = year + "-" + monthText + "-" + dayText;
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));


                // A picked date always rebuilds on the UI thread through getTotalSalary, whichever
                // mode loadDataOnBG selects.
                if (recyclerView != null) {
                    getTotalSalary(0.0);
                }

            }
        }, mYear, mMonth, mDay);


        // Caps the picker at endDate. Further down, this cap is combined with the current time.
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

        // Remove clears startDate. The next rebuild cannot parse an empty date, so the ledger
        // stays empty until a start date is picked again.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                startDate = "";
                txDateStart.setText(getString(R.string.start));
                getTotalSalary(0.0);
            }
        });

        // Days before the joining date cannot be picked. With no joining date, miliSecsDate is 0
        // and the limit is the start of the epoch.
        datePickerDialog.getDatePicker().setMinDate(miliSecsDate);
        // The upper bound is the earlier of the end-date limit and now.
        datePickerDialog.getDatePicker().setMaxDate(Math.min(System.currentTimeMillis(), datePickerDialog.getDatePicker().getMaxDate()));
        datePickerDialog.setMessage(getString(R.string.start));
        datePickerDialog.show();
    }

    /**
     * Opens a date picker for the end of the range. It is seeded with endDate or today and limited
     * to the span from startDate to now. Picking or removing a date rebuilds the ledger on the UI
     * thread.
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
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                if (dayOfMonth < 10) {
                    dayText = String.valueOf(dayOfMonth);
                    dayText = "0" + dayText;
                } else {
                    dayText = String.valueOf(dayOfMonth);
                }

                if ((monthOfYear + 1) < 10) {
                    monthText = String.valueOf(monthOfYear + 1);
                    monthText = "0" + monthText;
                } else {
                    monthText = String.valueOf(monthOfYear + 1);
                }


                // End key built the same way as the start key. The walk includes this day as its
                // last row.
                endDate = year + "-" + monthText + "-" + dayText;
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));

                if (recyclerView != null) {
                    getTotalSalary(0.0);
                }


            }
        }, mYear, mMonth, mDay);

        // The end cannot fall before startDate, so the pickers cannot produce an inverted range.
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

                // Clearing endDate empties the ledger in the same way that clearing startDate
                // does.
                endDate = "";
                txDateEnd.setText(getString(R.string.end));

                if (recyclerView != null) {
                    getTotalSalary(0.0);
                }

            }
        });

        // Future end dates are blocked, so the walk never produces rows after today.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.setMessage(getString(R.string.end));
        datePickerDialog.show();

    }

    /**
     * Rebuilds the ledger on the calling thread, which must be the main thread because it also
     * sets the adapter and TextViews. It follows the same day walk and running balance as
     * GetDataOnExecutor, with these differences: it clears filterdList in place, sums payments in
     * a local variable, does not set the half-day flag on blank rows, and shows earned salary with
     * its sign.
     */
    public void getTotalSalary(double TotalSalaryAdded) {

        totalPresent = 0;
        totalAbsent = 0;
        paidLeave = 0.0;
        PresentSalary = 0.0;
        ovettime = 0.0;
        lateTime = 0.0;
        // The list object is reused here, so the adapter built at the end and the previous one
        // hold the same list.
        filterdList.clear();

        // Parsing an empty range end, or a null joining date, throws into the catch below and
        // leaves the list empty.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date before = sdf.parse(startDate);
            Date after = sdf.parse(endDate);
            Date joiningdate = sdf.parse(JoiningDate);
            if (before != null && after != null) {
                long msDiff = after.getTime();
                long msDiff2 = before.getTime();
                long msDiff3 = joiningdate.getTime();

                // Opening balance as in the background rebuild: salary before startDate minus
                // payments before it. It is stored in totalPrevious2 for the summary and the PDF.
                double previousallsalary = MyApplication.DA.getAllStaffAllDataTillDate(MyApplication.business_id,startDate,aId);
                double getPaymet = MyApplication.DA.GetPaymentstillDate(MyApplication.business_id,aId,startDate);
                double prbals =previousallsalary-getPaymet;
                totalPrevious2 = prbals;

                while (msDiff2 <= msDiff) {
                    String startingdate = sdf.format(new Date(msDiff2));
                    String days = dateFormat_month_eng("yyyy-MM-dd","EEEE",startingdate);
                    String month = dateFormat_month_eng("yyyy-MM-dd","MMM\ndd",startingdate);
                    String date2Converted = dateFormat_month_eng("yyyy-MM-dd","yyyy-MM-dd",startingdate);



                    ArrayList<StaffModel> checkTime = MyApplication.DA.getSingleStaff(MyApplication.business_id,startingdate, aId,startDate);

                    // Days before joining are skipped with no row and no change to the running
                    // balance.
                    if (msDiff3 <= msDiff2) {
                        StaffModel model = new StaffModel();
                        if (checkTime.size() > 0) {

                            model.setaOvertime_hour(checkTime.get(checkTime.size() - 1).getaOvertime_hour());

                            String DetailCheck =   checkTime.get(checkTime.size()-1).getWorking_hour();

                            if(DetailCheck!=null && !DetailCheck.equals("0")) {
                                model.setWorking_hour(checkTime.get(checkTime.size() - 1).getWorking_hour());
                            }else{
                                model.setWorking_hour(working_hour);
                            }
                            model.setJoiningDate(JoiningDate);
                            model.setIsPdid(checkTime.get(checkTime.size() - 1).getIsPdid());
                            model.setIsPresent(checkTime.get(checkTime.size() - 1).getIsPresent());
                            model.setEntryDate(checkTime.get(checkTime.size() - 1).getEntryDate());
                            model.setIsAbsent(checkTime.get(checkTime.size() - 1).getIsAbsent());
                            model.setIsHalf(checkTime.get(checkTime.size() - 1).getIsHalf());
                            model.setaOvertime_salary(checkTime.get(checkTime.size() - 1).getaOvertime_salary());
                            model.setLate_time(checkTime.get(checkTime.size() - 1).getLate_time());
                            model.setLate_fine(checkTime.get(checkTime.size() - 1).getLate_fine());
                            model.setFbId(checkTime.get(checkTime.size() - 1).getFbId());
                            model.setId(checkTime.get(checkTime.size() - 1).getId());
                            String paymentID =checkTime.get(checkTime.size() - 1).getPaymentJson();
                            model.setTotalSalary(checkTime.get(checkTime.size() -1).getTotalSalary());

                            // As in the background rebuild, the JSON payment fields fall back to
                            // amount "0" and the entry date whenever a key is absent.
                            if(!(paymentID==null || paymentID.isEmpty())) {
                                try {
                                    JSONObject pobj = new JSONObject(paymentID);
                                    String get = pobj.getString("Pid");
                                    String getd = pobj.getString("PentryDate");
                                    String getp = pobj.getString("PpaymentDate");
                                    String getb = pobj.getString("PfbId");
                                    String getm = pobj.getString("Pdetails");

                                    try {
                                        String get1 = pobj.getString("pAmount");
                                        model.setPdetails(getm);
                                        model.setPentryDate(getd);
                                        model.setPid(get);
                                        model.setpAmount(get1);
                                        model.setPfbId(getb);
                                        model.setPpaymentDate(getp);
                                    } catch (JSONException e) {
                                        model.setPdetails(null);
                                        model.setPentryDate(model.getEntryDate());
                                        model.setPid(null);
                                        model.setpAmount("0");
                                        model.setPfbId(null);
                                        model.setPpaymentDate(model.getEntryDate());

                                    }

                                } catch (JSONException e) {
                                    model.setPdetails(null);
                                    model.setPentryDate(model.getEntryDate());
                                    model.setPid(null);
                                    model.setpAmount("0");
                                    model.setPfbId(null);
                                    model.setPpaymentDate(model.getEntryDate());
                                }
                            }
                            model.setAid(aId);
                            model.setSalary(salary);
                            model.setTime_period(time_period);
                            lastid = checkTime.get(checkTime.size()-1).getId();
                            lastfb_id = checkTime.get(checkTime.size()-1).getFbId();
                            lastjoiningDate = JoiningDate;
                            laststaffId  = aId;
                            laatworkinhhor = working_hour;
                            model.setInitials(month);
                            String totalTotalSalary =checkTime.get(checkTime.size() -1).getTotalSalary();
                            double tsalary = 0.0;
                            if(!(totalTotalSalary==null || totalTotalSalary.isEmpty())) {
                                tsalary = Double.parseDouble(totalTotalSalary);
                            }
                            double Paied = 0.0;
                            String payment = checkTime.get(checkTime.size() -1).getpAmount();

                            if(payment!=null && !payment.isEmpty()) {
                                Paied = Double.parseDouble(checkTime.get(checkTime.size() -1).getpAmount());
                            }

                            // prbals moves by salary minus payment only on days with a record;
                            // blank days repeat it.
                            double allTotal = prbals+tsalary-Paied;
                            model.setTotalBalance(allTotal);
                            prbals = allTotal;
                            try {
                                model.setName(days);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }else {

                            // Blank-day row: no attendance, zero salary, no payment, ids from the
                            // last recorded day, and the walked date as the entry date.
                            model.setaOvertime_hour(null);
                            model.setWorking_hour(working_hour);
                            model.setJoiningDate(JoiningDate);
                            model.setIsPdid(0);
                            model.setIsPresent(0);
                            model.setIsAbsent(0);
                            model.setTotalSalary("0");
                            model.setSalary(totalsalry);
                            model.setTime_period(time_period);

                            model.setPdetails(null);
                            model.setPentryDate(null);
                            model.setPid(null);
                            model.setpAmount(null);
                            model.setPfbId(null);
                            model.setPpaymentDate(null);
                            model.setaOvertime_salary("0");
                            model.setLate_time(null);
                            model.setLate_fine(null);
                            model.setFbId(lastfb_id);
                            model.setId(lastid);
                            model.setAid(aId);
                            model.setEntryDate(date2Converted);
                            model.setInitials(month);
                            model.setTotalBalance(prbals);

                            try {
                                model.setName(days);
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        filterdList.add(model);
                    }



                    Calendar nextDay = Calendar.getInstance();
                    nextDay.setTimeInMillis(msDiff2);
                    nextDay.add(Calendar.DATE, 1);
                    msDiff2 = nextDay.getTimeInMillis();

                }



            }


        } catch (Exception e) {
            // Any parse failure ends the walk here. Rows already added stay in the list, and the
            // totals below are built from them.
            e.printStackTrace();
        }



        String time = "";
        double PaiedTota= 0.0;
        double totalBalance = 0.0;
        for (int i = 0; i <= filterdList.size() - 1; i++) {

            totalAbsent = totalAbsent + filterdList.get(i).getIsAbsent() ;
            totalPresent = totalPresent + filterdList.get(i).getIsPresent();
            paidLeave = paidLeave +filterdList.get(i).getIsPdid();

            StaffModel sModel = filterdList.get(i);
            // Only present and paid-leave rows add to earned salary; absent and blank rows add
            // nothing.
            if (filterdList.get(i).getIsPresent() == 1 || filterdList.get(i).getIsPdid() == 1) {
                PresentSalary = PresentSalary+Double.parseDouble(filterdList.get(i).getTotalSalary());
            }

            // Ends as the last row's running balance, which txt shows.
            totalBalance = filterdList.get(i).getTotalBalance();

            // PaiedTota adds every row's payment, including the "0" set when JSON parsing fell
            // back.
            if(sModel.getpAmount()!=null && !sModel.getpAmount().isEmpty()) {
                PaiedTota = PaiedTota + Double.parseDouble(sModel.getpAmount());
            }

            TotalSalary = sModel.getSalary();
            OneDay = sModel.getWorking_hour();

            if(sModel.getLate_time()!=null){
                String[] saperate = sModel.getLate_time().split(":");
                if(saperate.length==2) {
                    int hour = Integer.parseInt(saperate[0]);
                    int min = Integer.parseInt(saperate[1]);
                    int hourtomin = hour * 60;
                    lateTime = hourtomin + min;
                }
            }
            if(sModel.getaOvertime_hour()!=null){
                String[] saperate = sModel.getaOvertime_hour().split(":");
                if(saperate.length==2) {
                    int hour = Integer.parseInt(saperate[0]);
                    int min = Integer.parseInt(saperate[1]);
                    int hourtomin = hour * 60;
                    ovettime = hourtomin + min;
                }
            }
            time = sModel.getTime_period();


        }
        // parseInt needs whole-number text for working_hour, for example "8"; text such as "8.5"
        // throws.
        workingHour = Integer.parseInt(working_hour);
        totalsalary = Double.parseDouble(totalsalry);

        inMinut = 0;
        oneDay= 0 ;
        onehour = 0;
        // Same period table as the background rebuild. An unknown or empty period leaves all three
        // rates at 0.
        if(time.equals("Monthly")) {
            oneDay = totalsalary / (30.0);
            onehour = oneDay / workingHour;
            inMinut = onehour / 60.0;
        }else if(time.equals("Weekly")){
            oneDay = totalsalary / (7.0);
            onehour = oneDay / workingHour;
            inMinut = onehour / 60.0;
        }else if(time.equals("Hourly")){
            oneDay =workingHour*totalsalary;
            onehour = totalsalary;
            inMinut = onehour / 60.0;
        }else if(time.equals("Per day")) {
            oneDay = totalsalary;
            onehour = oneDay / workingHour;
            inMinut = onehour / 60.0;
        }


        if (filterdList.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.GONE);
        }
        // New adapter with the hourly and daily rates, as in the background rebuild.
        paymentAdapter = new PaymentAdapter(filterdList, this, onehour, oneDay);
        recyclerView.setAdapter(paymentAdapter);

        // Opening balance colour and text work as in the background rebuild: absolute value, with
        // the sign shown as colour.
        if(totalPrevious2<0.0) {
            txtPreviousB.setTextColor(getResources().getColor(R.color.colorRed));
        }else {
            txtPreviousB.setTextColor(getResources().getColor(R.color.colorGreen));
        }
        txtPreviousB.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalPrevious2))));
        tvRed.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(PaiedTota))));


        // Unlike the background rebuild, earned salary is shown here with its sign.
        tvGreen.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.round(PresentSalary)));

        // Due when earned salary plus the carried balance exceed payments. For example, 3,000
        // earned, 2,000 paid and -500 carried give 500, shown in green as due.
        totalDue = PresentSalary-PaiedTota+totalPrevious2;
        txt.setText(MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalBalance))));

        if(totalDue<0.0) {
            txt.setTextColor(getResources().getColor(R.color.colorRed));
            tvDue.setText("Advance");
        }else {
            txt.setTextColor(getResources().getColor(R.color.colorGreen));
            tvDue.setText(getString(R.string.due_payments));
        }
    }

    /**
     * Sets up views and click handlers, reads the staff fields from the intent, sets the default
     * range, and computes the preset week and month bounds. It does not build the ledger; onResume
     * does that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_report);
        lan = loadLanguage();
        // Stores the database helper that every rebuild queries through MyApplication.DA.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        SharedPreferenceClass.getInstance(getApplicationContext());
        filterdList = new ArrayList<>();
        list = new ArrayList<>();
        txDateStart = findViewById(R.id.tvStart);
        appBarLayout = findViewById(R.id.appBarLayout);

        linearpdf = findViewById(R.id.linearpdf);
        tvGreen = findViewById(R.id.tvGreen);
        txtPreviousB = findViewById(R.id.txtPreviousB);
        txt = findViewById(R.id.txt);
        tvRed = findViewById(R.id.tvRed);
        back = findViewById(R.id.back);
        linearProgress = findViewById(R.id.linearProgress);
        ibPrint = findViewById(R.id.ibPrint);

        // Makes the next onResume in background mode rebuild the ledger instead of skipping it.
        MyApplication.isChanged=true;

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        txDateEnd = findViewById(R.id.tvEnd);
        linearNO = findViewById(R.id.linearNO);
        tvDue = findViewById(R.id.tvDue);


        final LinearLayout linearDate = findViewById(R.id.linearStart);
        final LinearLayout linearDate1 = findViewById(R.id.linearEnd);



        // Intent extras supply the first values, and onResume replaces most of them with the
        // database row for aId. aId is run through nullStringToEmpty before it is used as the
        // query key.
        time_period = getIntent().getStringExtra("time_period");
        aId = nullStringToEmpty(getIntent().getStringExtra("aId"));
        totalsalry = getIntent().getStringExtra("totalsalry");
        fb_id = getIntent().getStringExtra("fb_id");
        working_hour = getIntent().getStringExtra("working_hour");
        JoiningDate = getIntent().getStringExtra("JoiningDate");
        time_period = getIntent().getStringExtra("time_period");
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");

        // Without a joining date, miliSecsDate keeps its default of 0.
        if(JoiningDate!=null && !JoiningDate.isEmpty()){
            miliSecsDate = milliseconds(JoiningDate);
        }
        // Non-cancelable, so a back press does not dismiss it during export. The export routes
        // show it, and previewCreatedPdf or the error path dismiss it.
        progressDialog = new ProgressDialog(SinglePaymentReport.this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        linearDate1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                chooseEndDate();

            }
        });

        linearDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDateStart();

            }
        });

        // Both export buttons go through the row-limit and permission checks below.
        linearpdf.setOnClickListener(v -> onPdfButtonClicked(v));
        ibPrint.setOnClickListener(v -> onPrintButtonClicked(v));

        // Default range runs from the first of the current month through today, both as yyyy-MM-dd
        // in Locale.US digits. On the 17th of a month it runs from -01 to -17 of that month.
        long milis = System.currentTimeMillis();
        SimpleDateFormat datew = new SimpleDateFormat("dd", Locale.US);
        String date = datew.format(new Date(milis));
        SimpleDateFormat month_date = new SimpleDateFormat("MMMM", Locale.US);
        String month = month_date.format(new Date());
        SimpleDateFormat month_year = new SimpleDateFormat("yyyy", Locale.US);
        String year = month_year.format(new Date());

        SimpleDateFormat dateTotalDay = new SimpleDateFormat("dd", Locale.US);
        currentDay = Integer.parseInt(dateTotalDay.format(new Date()));

        SimpleDateFormat month_dates = new SimpleDateFormat("MM", Locale.US);
        currentMonth = Integer.parseInt(month_dates.format(new Date()));

        SimpleDateFormat month_years = new SimpleDateFormat("yyyy", Locale.US);
        currentYear = Integer.parseInt(month_years.format(new Date()));

        // The month is formatted from a fresh Date rather than from currentMonth, so it comes out
        // zero-padded: month 3 becomes 03.
        startDate = currentYear + "-" + new SimpleDateFormat("MM", Locale.US).format(new Date()) + "-01";
        endDate = currentYear + "-" + new SimpleDateFormat("MM", Locale.US).format(new Date()) + "-" + date;

        // Last-week bounds. The code moves to this week's Monday, since the week starts on Monday.
        // It then steps back 8 days to the Sunday before last Monday, and forward 6 days to the
        // Saturday before this Monday.
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar now = Calendar.getInstance();   // Gets the current date and time
        now.setFirstDayOfWeek(Calendar.MONDAY);
        now.set(Calendar.DAY_OF_WEEK, now.getFirstDayOfWeek());
        now.add(Calendar.DAY_OF_WEEK, -8);
        lastWeekFirstDate = sdf1.format(now.getTime());
        now.add(Calendar.DAY_OF_WEEK, 6);
        lastWeekLastDate = sdf1.format(now.getTime());


        Calendar cn = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DATE, 1);


        // thisMonthLastDate is formatted from the current time, so it is today. The maximum day
        // set on cn just before it does not feed into this value.
        thisMonthFirstDate = sdf1.format(cn.getTime());
        cn.set(Calendar.DATE, cn.getActualMaximum(Calendar.DAY_OF_MONTH));
        thisMonthLastDate = sdf1.format(new Date(milis));

        Calendar calendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DATE, 1);


        lastMonthFirstDate = sdf1.format(calendar.getTime());

        lastMonthLastDate = ViewUtils.formatActualMaximum(calendar, Calendar.DATE, Calendar.DAY_OF_MONTH, sdf1);


        // The labels show the range as dd MMM yy through dateFormat_month_eng.
        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));


        // The banner loads only when checkAdsCriteria allows ads.
        if (checkAdsCriteria()) {
            ViewGroup viewGroup = findViewById(R.id.adContainer);
            AdManager.loadBannerAd(SinglePaymentReport.this, viewGroup, getString(R.string.staff_report_banner_ad));
        }

    }

    /**
     * Continues an export after the storage prompt. It re-checks hasPermissions rather than
     * reading grantResults. Only request code 200 is handled, and both export buttons use that
     * code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200: {
                if (hasPermissions(SinglePaymentReport.this, PERMISSIONS)) {
                    // isPrint was set by the click handler that asked for the permission.
                    AdManagerPDF.loadAndShowAd( this, progressDialog, () -> generatePDF(), checkAdsCriteria());
                } else {
                    // A refusal ends the export with a message. isPrint keeps its value until the
                    // next button press sets it again.
                    Toast.makeText(this, "Allow storage permission to generate report!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Foreground export route. It loads the report HTML into an off-screen WebView and starts the
     * print job only when the page has finished loading, because the print adapter renders what
     * the WebView holds. An empty ledger only shows a message.
     */
    private void doWebViewPrint() {
        if (filterdList != null && filterdList.size() > 0) {
            progressDialog.show();
            // Create a WebView
            WebView webView = new WebView(SinglePaymentReport.this);

            webView.setWebViewClient(new WebViewClient() {
                // Returning false lets the WebView load any navigation itself instead of handing
                // it to another app.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }
            });

            // The asset folder as base URL lets the stylesheet's url('fonts/roboto.ttf') resolve
            // to the font bundled under assets.
            if (SharedPreferenceClass.getValue("language","").contains("ur")){
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);

            }else {
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            }

        } else {
            Toast.makeText(this, "No data found!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Prints the loaded WebView to a PDF: A4, 600 dpi, no margins. pdfPrint writes it into the
     * app's Documents folder on external storage, which is created if absent. The preview is
     * scheduled a fixed 3,000 ms later. Any exception dismisses the progress dialog and shows the
     * exception message.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";

            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            File outputFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)+"/");
            if(!outputFile.exists()){
                outputFile.mkdirs();
            }
            pdfPrint printAdapter = new pdfPrint(attributes,SinglePaymentReport.this);

            // The adapter is taken after loading has finished, so it prints the complete page.
            PrintDocumentAdapter printDocumentAdapter = webView.createPrintDocumentAdapter(jobName);

            // Create a print job with name and adapter instance
            String directoryPath = getCacheDir().getPath();
            // The file name carries the current milliseconds, so each export writes a new file
            // instead of replacing the last one.
            String fileName = "Customers_List_Report_" + System.currentTimeMillis() + ".pdf";
            printAdapter.printNew(printDocumentAdapter,outputFile ,fileName, directoryPath);

            // Handler() binds to the current thread's looper, here the main one that
            // onPageFinished runs on, so the preview opens on the UI thread.
            new Handler().postDelayed(() -> previewCreatedPdf(outputFile, fileName), 3000);

        }catch (Exception e){
            if(progressDialog.isShowing()) progressDialog.dismiss();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Print button. It needs at least one row and at most pdfListSize rows (1000 when the
     * preference is unset). It then either asks for storage permission or goes straight to the ad
     * and generatePDF. isPrint is set before both paths so the permission callback continues as a
     * print.
     */
    private void onPrintButtonClicked(View v){

        if (filterdList != null && filterdList.size() > 0) {
            int limit = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
            if (filterdList.size() <= limit) {
                if (!hasPermissions(SinglePaymentReport.this, PERMISSIONS)) {
                    isPrint = true;
                    ActivityCompat.requestPermissions(SinglePaymentReport.this, PERMISSIONS, 200);
                } else {
                 isPrint= true;
                    AdManagerPDF.loadAndShowAd(SinglePaymentReport.this,progressDialog,() -> generatePDF(),checkAdsCriteria());

                }
            }else {
                // Over the limit, for example 1,200 rows against the default 1000, only the limit
                // message is shown.
                Toast.makeText(this, "Limit: Max "+limit+" entries", Toast.LENGTH_SHORT).show();
            }

        }else {
            Toast.makeText(this, "No data found!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * PDF button: the same checks and routes as the print button, with isPrint set to false.
     */
    private void onPdfButtonClicked(View view){
        if (filterdList != null && filterdList.size() > 0) {
            int limit = SharedPreferenceClass.getIntegerValue("pdfListSize",1000);
            if (filterdList.size() <= limit) {
                if (!hasPermissions(SinglePaymentReport.this, PERMISSIONS)) {
                    isPrint = false;
                    ActivityCompat.requestPermissions(SinglePaymentReport.this, PERMISSIONS, 200);
                } else {
                    isPrint = false;
                    AdManagerPDF.loadAndShowAd(SinglePaymentReport.this,progressDialog,() -> generatePDF(),checkAdsCriteria());

                }
            }else {
                Toast.makeText(this, "Limit: Max "+limit+" entries", Toast.LENGTH_SHORT).show();
            }

        }else {
            Toast.makeText(this, "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the export route: background HTML building followed by makePDF when loadDataOnBG is
     * set, otherwise the WebView print route.
     */
    private void generatePDF() {

        if(MyApplication.loadDataOnBG){
            pdfOnBackground();
        }else {
            doWebViewPrint();
        }
    }

    /**
     * Builds the complete report HTML from filterdList, totalPrevious2, totalDue and the text of
     * tvGreen, tvRed and txt. MyApplication.pdfBold chooses one of two layouts. Each row shows
     * date and status, working, overtime and late hours, salary, payment and running balance,
     * followed by totals and an attendance summary. In background mode it runs on the executor
     * thread and reports progress row by row.
     */
    private String finalPrint() {
        String businessName = SharedPreferenceClass.getValue("username", "");

        StringBuilder htmlBuilder = new StringBuilder();
        String currentDate = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());
        // Timestamp printed at the foot of the report as hh:mm aa | dd MMM yy.
        String time = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());

        String phone = SharedPreferenceClass.getValue("phone", "");

        // A business phone stored in the database overrides the one from preferences.
        String businessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if(businessPhone!=null && !businessPhone.isEmpty()){
            phone = businessPhone;
        }

        // Keeps digits only, then replaces a leading 92 with 0: "+92-12" becomes "9212" and then
        // "012".
        phone = phone.replaceAll("[^0-9]", "");

        if(phone.startsWith("92")){
            phone= phone.replaceFirst("92","0");
        }

        for (int i = 0; i < filterdList.size(); i++) {
            StaffModel customer = filterdList.get(i);
        }

        // The bold layout adds a leading serial-number column and a net balance line. Rows and
        // totals are computed the same way in both layouts.
        if(MyApplication.pdfBold){
            htmlBuilder.append("<html>" +
                    "<head>"+
                    "        <style>" +
                    "    @font-face {" +
                    "        font-family: roboto;" +
                    "        src: url('fonts/roboto.ttf')" +
                    "    }" +
                    "            body{" +
                    "                font-family: 'robotoboldand', serif !important;" +
                    "                font-weight: 600 !important;" +
                    "                margin: 0px;" +
                    "            }" +
                    "            .footer {" +
                    "                background: #e74425;" +
                    "                color: white;" +
                    "            }" +
                    "            .heading {" +
                    "                display: table-header-group;" +
                    "            }" +
                    "            table th {" +
                    "                font-size: 14px;" +
                    "            }" +
                    "            .font-12 td {" +
                    "                font-size: 14px;" +
                    "            }" +
                    "            @media print {" +
                    "                .header {" +
                    "                    position: fixed;" +
                    "                    top: 0;" +
                    "                }" +
                    "                .footer {" +
                    "                    position: fixed;" +
                    "                    bottom: 0;" +
                    "                }" +
                    "                @page {" +
                    "                    margin: 0px;" +
                    "                }" +
                    "            }" +
                    "            .footer, .footer-space {" +
                    "                height: 70px;" +
                    "                width: 100%;" +
                    "            }" +
                    "            .header, .header-space {" +
                    "                height: 85px;" +
                    "                width: 100%;" +
                    "            }" +
                    "            .app-link{" +
                    "                text-decoration: none;" +
                    "                color: white;" +
                    "            }" +
                    "            .transaction-table td{" +
                    "                padding: 10px;" +
                    "                border: 1px solid darkgray;" +
                    "            }" +
                    "            .transaction-table th{" +
                    "                padding: 10px !important;" +
                    "                background: #f0f2f5 ;" +
                    "            }" +
                    "            .transaction-table{" +
                    "                border-collapse: collapse;" +
                    "                width: 100%; border-spacing: 0px;" +
                    "                border: 1px solid darkgray;" +
                    "            }" +
                    "            .install-btn{" +
                    "                background: white;" +
                    "                padding: 5px;" +
                    "                font-size: 11px;" +
                    "                text-decoration: none;" +
                    "                font-weight: 700;" +
                    "                margin-left: 15px;" +
                    "                border-radius: 4px;" +
                    "            }" +
                    "            .call-btn{" +
                    "                color: white;" +
                    "                text-decoration: none;" +
                    "            }" +
                    "            .font-10{" +
                    "                font-size: 10px;" +
                    "            }" +
                    "            .amount-td{" +
                    "                padding-top: 10px;" +
                    "                padding-bottom: 7px;" +
                    "                text-align: right;" +
                    "                word-break: break-word;" +
                    "            }" +
                    "            .color-green{" +
                    "                background: #E5FFF2 !important;" +
                    "            }" +
                    "            .color-red{" +
                    "                background: #FFEDED  !important;" +
                    "            }" +
                    "            .text-center{" +
                    "                text-align: center;" +
                    "            }" +
                    "            .border-bottom{" +
                    "                border-bottom: 1px solid darkgray;" +
                    "            }" +
                    "            .grand-total{" +
                    "                margin-top: 10px;" +
                    "            }" +
                    "            .total-balance-box{" +
                    "                width: 100%;" +
                    "                margin-bottom: 20px;" +
                    "                border: 1px solid darkgray;" +
                    "            }" +
                    "            .total-balance-box table{" +
                    "                width: 100%;" +
                    "                line-height: 1.4;" +
                    "                font-size: 15px;" +
                    "                font-weight: 500;" +
                    "                padding: 20px;" +
                    "                text-align: center;" +
                    "            }" +
                    "            .red-color{" +
                    "                color: #F00000;" +
                    "            }" +
                    "            .green-color{" +
                    "                color: #009900;" +
                    "            }" +
                    "            .zero-color{" +
                    "                color: #9494b8;" +
                    "            }" +
                    "            .padding-zero{" +
                    "                padding: 0px !important;" +
                    "            }" +
                    "            .empty-table{" +
                    "                width: 0px !important;" +
                    "                padding: 0px;" +
                    "            }" +
                    "            .td-line{" +
                    "                height: 55px;" +
                    "                border-right: 1px solid darkgray;" +
                    "                padding: 0px;" +
                    "            }" +
                    "            .text-left{" +
                    "                text-align: left !important;" +
                    "            }" +
                    "            .gray-color{" +
                    "                color: gray !important;" +
                    "            }" +
                    "            .border-left-zero{" +
                    "                border-left: 0px !important;" +
                    "            }" +
                    "            .border-right-zero{" +
                    "                border-right: 0px !important;" +
                    "            }" +
                    "            .padding-left-ten{" +
                    "                padding-left: 10px !important;" +
                    "            }" +
                    "        </style>" +
                    "    </head>" +
                    "<body>" +
                    "<table style='width: 100%;'>" +
                    "        <thead>" +
                    "        <tr>" +
                    "                <td>" +
                    "                        <div class='header-space'>&nbsp;</div>" +
                    "                    </td>" +
                    "            </tr>" +
                    "        </thead>" +
                    "        <tbody>" +
                    "        <tr>" +
                    "                <td style='padding: 25px'>" +
                    "                                <h2 style='font-family: roboto;' class=\"text-center\">Payment Report</h2>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">"+name+"</p>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">"+number+"</p>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">"+dateFormat_month_eng("yyyy-MM-dd","dd-MMMM-yyyy" ,startDate)+" - "+dateFormat_month_eng("yyyy-MM-dd","dd-MMMM-yyyy" ,endDate)+"</p>" +
                    "            <div class='total-balance-box'>" +
                    "                <table style='width: 100%; padding: 0px;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 32%'>" +
                    "                            <table>" +
                    "                            <tr>" +
                    "                                <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Salary</td>" +
                    "                            </tr>" +
                    "                            <tr>" +
                    "                                <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>"+tvGreen.getText()+"</td>" +
                    "                            </tr>" +
                    "                        </table>" +
                    "                        </td>" +
                    "                        <td style='width: 1%'>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 32%'>" +
                    "                            <table class='padding-zero'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Payments</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>"+tvRed.getText()+"</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width:1%'>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 33%'>" +
                    "                            <table>");

            // Bold layout: "Advance" below zero, "Due" above zero, otherwise 0, from totalDue, which
            // already includes the opening balance, so 2,000 due with -500 carried shows Due 1,500.
            if(totalDue<0.0){
                htmlBuilder.append("                                <tr>" +
                        "                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Advance</td>" +
                        "                                </tr>" +
                        "                <tr>" +
                        "                    <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>"+MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalDue)))+"</td>" +
                        "                </tr>");
            }else if (totalDue>0.0){
                htmlBuilder.append("                                <tr>" +
                        "                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Due</td>" +
                        "                                </tr>" +
                        "                <tr>" +
                        "                    <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>"+MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalDue)))+"</td>" +
                        "                </tr>");
            }else {
                htmlBuilder.append("                <tr>" +
                        "                    <td class='zero-color' style='font-family: roboto; font-weight:600 !important;'>"+MyApplication.currencySymbol+"0</td>" +
                        "                </tr>");
            }

            htmlBuilder.append("                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "                        <table  class='font-12 transaction-table'>" +
                    "                                <thead class='heading'>" +
                    "                                <tr>" +
                    "                                        <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>" +
                    "                                        <th style='width: 37%; text-align: left; font-family: roboto; font-weight:600 !important;'>Active Date</th>" +
                    "                                        <th style='width: 19%; text-align: center; font-family: roboto; font-weight:600 !important;'>Salary</th>" +
                    "                                        <th style='width: 19%; text-align: right; font-family: roboto; font-weight:600 !important;'>Payment</th>" +
                    "                                        <th style='width: 19%; text-align: right; font-family: roboto; font-weight:600 !important;'>Balance</th>" +
                    "                                    </tr>" +
                    "                                </thead>" +
                    "                                <tbody class=''>");


            // The first body row, labelled Closing Balance, shows totalPrevious2, the balance
            // carried into startDate. It appears as a rounded absolute value coloured by its sign.
            htmlBuilder.append("<tr><td class='border-right-zero'>Closing Balance</td>" +
                    "<td class='border-left-zero border-right-zero'></td>" +
                    "<td class='border-left-zero border-right-zero'></td>");


            if(totalPrevious2<0.0) {
                htmlBuilder.append("<td style='text-align:right;' class='border-left-zero red-color'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalPrevious2))) + "</td></tr>");
            }else{
                htmlBuilder.append("<td style='text-align:right;' class='border-left-zero green-color'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalPrevious2))) + "</td></tr>");
            }


            // Per-row loop. TotalSalaaa, totalPayyyy and totalb become the footer totals.
            int i = 0;
            double TotalSalaaa = 0.0, totalPayyyy = 0.0, totalb=0.0;
            int totalAbs= 0, totalPre= 0, totalpid = 0, totalNA= 0;
            while (i <= filterdList.size() - 1) {
                String SN = String.valueOf(i + 1);

                double TotalPaith = 0.0;

                // The oneDay field is reused to hold this row's salary, so after an export it no
                // longer holds the daily rate. The adapter already received its own copy of that
                // rate.
                oneDay = 0.0;
                if (filterdList.get(i).getTotalSalary() != null && !filterdList.get(i).getTotalSalary().isEmpty()) {
                    oneDay = Double.parseDouble(filterdList.get(i).getTotalSalary());
                }
                if (filterdList.get(i).getpAmount() != null && !filterdList.get(i).getpAmount().isEmpty()) {
                    totalPayyyy = totalPayyyy + Double.parseDouble(filterdList.get(i).getpAmount());
                    TotalPaith = Double.parseDouble(filterdList.get(i).getpAmount());
                }

                // Status counts are exclusive, checked in the order present, absent, paid leave,
                // not marked. A row flagged both present and paid leave counts only as present,
                // while the on-screen totals add each flag.
                if (filterdList.get(i).getIsPresent() == 1) {
                    totalPre = totalPre + filterdList.get(i).getIsPresent();
                } else if (filterdList.get(i).getIsAbsent() == 1) {
                    totalAbs = totalAbs + filterdList.get(i).getIsAbsent();
                } else if (filterdList.get(i).getIsPdid() == 1) {
                    totalpid = totalpid + filterdList.get(i).getIsPdid();
                } else {
                    totalNA = totalNA + 1;
                }

                // Ends as the last row's balance, which the footer prints with its sign.
                totalb = filterdList.get(i).getTotalBalance();


                int get = filterdList.get(i).getIsPresent();
                int get1 = filterdList.get(i).getIsAbsent();
                int get2 = filterdList.get(i).getIsPdid();

                double totalSalary = 0.0;
                String hoursDetail = "";

                // Only present or paid-leave rows show their salary, add it to TotalSalaaa and
                // show working hours. Other rows print 0 and "WH: 0:00 Hrs". A working hour of 8
                // prints "WH: 8:00 Hrs".
                if (filterdList.get(i).getIsPresent()!=1 && filterdList.get(i).getIsPdid()!=1) {
                    hoursDetail = "WH: 0:00 Hrs";
                }else{
                    hoursDetail =  "WH: "+filterdList.get(i).getWorking_hour()+":00 Hrs";
                    TotalSalaaa = oneDay + TotalSalaaa;
                    if (filterdList.get(i).getTotalSalary() != null && !filterdList.get(i).getTotalSalary().isEmpty()) {
                        totalSalary = Double.parseDouble(filterdList.get(i).getTotalSalary());
                    }else{
                        totalSalary = 0.0;
                    }
                    String totalGive = String.valueOf(filterdList.get(i).getTotalGiveAmount());

                }

                // Overtime and late text are appended only for present rows whose overtime salary
                // or late fine is set and not "0". That amount text must parse as a number.
                if(filterdList.get(i).getIsPresent()==1 && filterdList.get(i).getaOvertime_salary()!=null && !filterdList.get(i).getaOvertime_salary().equals("0")){
                    String ot = filterdList.get(i).getaOvertime_salary();
                    double OTSaalry = Double.parseDouble(ot);
                    hoursDetail =  hoursDetail+",\nOT: "+filterdList.get(i).getaOvertime_hour()+" Hrs";

                }

                if(filterdList.get(i).getIsPresent()==1 && filterdList.get(i).getLate_fine()!=null && !filterdList.get(i).getLate_fine().equals("0")){
                    String ot = filterdList.get(i).getLate_fine();
                    double OTSaalry = Double.parseDouble(ot);
                    hoursDetail =  hoursDetail+",\nLT: "+filterdList.get(i).getLate_time()+" Hrs";
                    String.valueOf(TotalSalaaa);
                }

                // Status word for the date cell, chosen in the same order as the counts above.
                String name = "";
                if (get == 1) {
                    name = "Present";
                } else if (get1 == 1) {
                    name = "Absent";
                } else if (get2 == 1) {
                    name = "Paid";
                } else {
                    name = "Not Marked";
                }

                // Salary and payment cells use US grouping without rounding, so 1234.5 prints as
                // 1,234.5. The balance cell below is rounded.
                htmlBuilder.append("                         <tr class='text-center border-bottom'>" +
                        "                                        <td class='amount-td border-left-zero' style='font-family: roboto; font-weight:600 !important;'>" + SN + "</td>" +
                        "                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> " + dateFormat_month_eng("yyyy-MM-dd", "dd, MMMM yyyy", filterdList.get(i).getEntryDate()) + " - " + name + "" +
                        "                                       <p style='margin:0px !important; font-size:10px !important'>"+hoursDetail+"</p>" +
                        "</td>" +
                        "                                        <td class='amount-td text-center border-left-zero color-green border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalSalary) + "  </td>" +
                        "                                        <td class='amount-td border-left-zero color-red' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(TotalPaith) + "</td>");

                // Balance cell: negative values in red and positive values in green, both as
                // rounded absolute values. Exactly zero is printed without a colour class.
                if(filterdList.get(i).getTotalBalance()<0.0) {
                    htmlBuilder.append("                                        <td class='amount-td border-left-zero red-color' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.round(Math.abs(filterdList.get(i).getTotalBalance()))) + "</td>" +
                            "                                    </tr>");
                }else if(filterdList.get(i).getTotalBalance()>0.0){
                    htmlBuilder.append("                                        <td class='amount-td border-left-zero green-color' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.round(Math.abs(filterdList.get(i).getTotalBalance()))) + "</td>" +
                            "                                    </tr>");
                }else{
                    htmlBuilder.append("                                        <td class='amount-td border-left-zero' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(filterdList.get(i).getTotalBalance())) + "</td>" +
                            "                                    </tr>");
                }

                // Progress goes to the dialog only on the background route, where this loop runs
                // off the main thread.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, filterdList.size(), progressDialog);
                }
                i++;


            }

            // Footer shows the salary of present and paid-leave rows, all payments, and the last
            // row's balance with its sign. The net balance line copies txt, which holds an
            // absolute value.
            htmlBuilder.append(
                    "                           </tbody>" +
                            "                            </table>" +
                            "                        <table class='font-12 transaction-table grand-total'>" +
                            "                                <thead class='heading'>" +
                            "                                <tr style='background-color: #f0f2f5 ;'>" +
                            "                                        <th style='width: 40%; text-align: left; font-family: roboto; font-weight:600 !important;'>Total Balance</th>" +
                            "                                        <th style='width: 20%; text-align: center; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.round(TotalSalaaa)) + "</th>" +
                            "                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.round(totalPayyyy)) + "</th>" +
                            "                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.round(totalb)) + "</th>" +
                            "                                    </tr>" +
                            "                                </thead>" +
                            "                            </table>" +
                            "                        <table class='font-12 transaction-table grand-total'>" +
                            "                                <thead class='heading'>" +
                            "                                <tr style='background-color: #f0f2f5 ;'>" +
                            "                                        <th style='width: 33%; text-align: left; font-family: roboto; font-weight:600 !important;'>Total Net Balance</th>" +
                            "                                        <th style='width: 33%; text-align: center; font-family: roboto; font-weight:600 !important;'></th>" +
                            "                                        <th style='width: 33%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + txt.getText() +
                            "</th>" +
                            "                                    </tr>" +
                            "                                </thead>" +
                            "                            </table>" +
                            "                    <p style='font-family: roboto; font-weight:600 !important;'>Attendance Summary " + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", startDate) + " - " + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", endDate) + "</p>" +
                            "                    <table  class='font-12 transaction-table'>" +
                            "                        <thead class='heading'>" +
                            "                        <tr>" +
                            "                            <td class=\"border-right-zero\" style='width: 25%; text-align: left; font-family: roboto;'>Present: " + String.valueOf(totalPre) + "</td>" +
                            "                            <td class=\"border-left-zero border-right-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Absent: " + String.valueOf(totalAbs) + "</td>" +
                            "                            <td class=\"border-left-zero border-right-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Paid Holidays: " + String.valueOf(totalpid) + "</td>" +
                            "                            <td class=\"border-left-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Not Marked: " + String.valueOf(totalNA) + "</td>" +
                            "                        </tr>" +
                            "                        </thead>" +
                            "                    </table>" +
                            "                        <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated :  " + time + " </p>" +
                            "                    </td>" +
                            "            </tr>" +
                            "        </tbody>" +
                            "        <tfoot>" +
                            "        <tr>" +
                            "                <td>" +
                            "                        <div class='footer-space'>&nbsp;</div>" +
                            "                    </td>" +
                            "            </tr>" +
                            "        </tfoot>" +
                            "    </table>"

            );

            // Shared header and footer markup is appended after the report table, before the body
            // closes.
            htmlBuilder.append(pdfHeaderFooter("en")).append(
                    "</body>" +
                            "</html>"
            );
        }else{
            // Plain layout. Its font-face name differs but points at the same roboto.ttf asset.
            htmlBuilder.append("<html>" +
                    "<head>"+
                    "        <style>" +
                            "@font-face {" +
                            "    font-family: jameelnoorinastaleeq;" +
                            "    src: url('fonts/roboto.ttf')" +
                            "}"+
                    "        body {" +
                    "            font-family: 'jameelnoorinastaleeq', serif !important;" +
                    "            margin: 0px;" +
                    "        }" +
                    "            .footer {" +
                    "                background: #e74425;" +
                    "                color: white;" +
                    "            }" +
                    "            .heading {" +
                    "                display: table-header-group;" +
                    "            }" +
                    "            table th {" +
                    "                font-size: 14px;" +
                    "            }" +
                    "            .font-12 td {" +
                    "                font-size: 14px;" +
                    "            }" +
                    "            @media print {" +
                    "                .header {" +
                    "                    position: fixed;" +
                    "                    top: 0;" +
                    "                }" +
                    "                .footer {" +
                    "                    position: fixed;" +
                    "                    bottom: 0;" +
                    "                }" +
                    "                @page {" +
                    "                    margin: 0px;" +
                    "                }" +
                    "            }" +
                    "            .footer, .footer-space {" +
                    "                height: 70px;" +
                    "                width: 100%;" +
                    "            }" +
                    "            .header, .header-space {" +
                    "                height: 85px;" +
                    "                width: 100%;" +
                    "            }" +
                    "            .app-link{" +
                    "                text-decoration: none;" +
                    "                color: white;" +
                    "            }" +
                    "            .transaction-table td{" +
                    "                padding: 10px;" +
                    "                border: 1px solid darkgray;" +
                    "            }" +
                    "            .transaction-table th{" +
                    "                padding: 10px !important;" +
                    "                background: #f0f2f5 ;" +
                    "            }" +
                    "            .transaction-table{" +
                    "                border-collapse: collapse;" +
                    "                width: 100%; border-spacing: 0px;" +
                    "                border: 1px solid darkgray;" +
                    "            }" +
                    "            .install-btn{" +
                    "                background: white;" +
                    "                padding: 5px;" +
                    "                font-size: 11px;" +
                    "                text-decoration: none;" +
                    "                font-weight: 700;" +
                    "                margin-left: 15px;" +
                    "                border-radius: 4px;" +
                    "            }" +
                    "            .call-btn{" +
                    "                color: white;" +
                    "                text-decoration: none;" +
                    "            }" +
                    "            .font-10{" +
                    "                font-size: 10px;" +
                    "            }" +
                    "            .amount-td{" +
                    "                padding-top: 10px;" +
                    "                padding-bottom: 7px;" +
                    "                text-align: right;" +
                    "                word-break: break-word;" +
                    "            }" +
                    "            .color-green{" +
                    "                background: #E5FFF2 !important;" +
                    "            }" +
                    "            .color-red{" +
                    "                background: #FFEDED  !important;" +
                    "            }" +
                    "            .text-center{" +
                    "                text-align: center;" +
                    "            }" +
                    "            .border-bottom{" +
                    "                border-bottom: 1px solid darkgray;" +
                    "            }" +
                    "            .grand-total{" +
                    "                margin-top: 10px;" +
                    "            }" +
                    "            .total-balance-box{" +
                    "                width: 100%;" +
                    "                margin-bottom: 20px;" +
                    "                border: 1px solid darkgray;" +
                    "            }" +
                    "            .total-balance-box table{" +
                    "                width: 100%;" +
                    "                line-height: 1.4;" +
                    "                font-size: 15px;" +
                    "                font-weight: 500;" +
                    "                padding: 20px;" +
                    "                text-align: center;" +
                    "            }" +
                    "            .red-color{" +
                    "                color: #F00000;" +
                    "            }" +
                    "            .green-color{" +
                    "                color: #009900;" +
                    "            }" +
                    "            .zero-color{" +
                    "                color: #9494b8;" +
                    "            }" +
                    "            .padding-zero{" +
                    "                padding: 0px !important;" +
                    "            }" +
                    "            .empty-table{" +
                    "                width: 0px !important;" +
                    "                padding: 0px;" +
                    "            }" +
                    "            .td-line{" +
                    "                height: 55px;" +
                    "                border-right: 1px solid darkgray;" +
                    "                padding: 0px;" +
                    "            }" +
                    "            .text-left{" +
                    "                text-align: left !important;" +
                    "            }" +
                    "            .gray-color{" +
                    "                color: gray !important;" +
                    "            }" +
                    "            .border-left-zero{" +
                    "                border-left: 0px !important;" +
                    "            }" +
                    "            .border-right-zero{" +
                    "                border-right: 0px !important;" +
                    "            }" +
                    "            .padding-left-ten{" +
                    "                padding-left: 10px !important;" +
                    "            }" +
                    "        </style>" +
                    "    </head>" +
                    "<body>" +
                    "<table style='width: 100%;'>" +
                    "        <thead>" +
                    "        <tr>" +
                    "                <td>" +
                    "                        <div class='header-space'>&nbsp;</div>" +
                    "                    </td>" +
                    "            </tr>" +
                    "        </thead>" +
                    "        <tbody>" +
                    "        <tr>" +
                    "                <td style='padding: 25px'>" +
                    "                                <h2 style='font-family: roboto;' class=\"text-center\">Payment Report</h2>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">"+name+"</p>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">"+number+"</p>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">"+dateFormat_month_eng("yyyy-MM-dd","dd-MMMM-yyyy" ,startDate)+" - "+dateFormat_month_eng("yyyy-MM-dd","dd-MMMM-yyyy" ,endDate)+"</p>" +
                    "            <div class='total-balance-box'>" +
                    "                <table style='width: 100%; padding: 0px;'>" +
                    "                    <tr>" +
                    "                        <td style='width: 32%'>" +
                    "                            <table>" +
                    "                            <tr>" +
                    "                                <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Salary</td>" +
                    "                            </tr>" +
                    "                            <tr>" +
                    "                                <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>"+tvGreen.getText()+"</td>" +
                    "                            </tr>" +
                    "                        </table>" +
                    "                        </td>" +
                    "                        <td style='width: 1%'>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 32%'>" +
                    "                            <table class='padding-zero'>" +
                    "                                <tr>" +
                    "                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Payments</td>" +
                    "                                </tr>" +
                    "                                <tr>" +
                    "                                    <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>"+tvRed.getText()+"</td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width:1%'>" +
                    "                            <table class='empty-table'>" +
                    "                                <tr>" +
                    "                                    <td class='td-line'></td>" +
                    "                                </tr>" +
                    "                            </table>" +
                    "                        </td>" +
                    "                        <td style='width: 33%'>" +
                    "                            <table>");

            // Same Due/Advance choice as the bold layout. A total of exactly 0 gets only the grey
            // zero figure, with no label row.
            if(totalDue<0.0){
                htmlBuilder.append("                                <tr>" +
                        "                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Advance</td>" +
                        "                                </tr>" +
                        "                <tr>" +
                        "                    <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>"+MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalDue)))+"</td>" +
                        "                </tr>");
            }else if (totalDue>0.0){
                htmlBuilder.append("                                <tr>" +
                        "                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>Due</td>" +
                        "                                </tr>" +
                        "                <tr>" +
                        "                    <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>"+MyApplication.currencySymbol+NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalDue)))+"</td>" +
                        "                </tr>");
            }else {
                htmlBuilder.append("                <tr>" +
                        "                    <td class='zero-color' style='font-family: roboto; font-weight:600 !important;'>"+MyApplication.currencySymbol+"0</td>" +
                        "                </tr>");
            }

            htmlBuilder.append("                            </table>" +
                    "                        </td>" +
                    "                    </tr>" +
                    "                </table>" +
                    "            </div>" +
                    "                        <table  class='font-12 transaction-table'>" +
                    "                                <thead class='heading'>" +
                    "                                <tr>" +
                    "                                        <th style='width: 40%; text-align: left; font-family: roboto; font-weight:600 !important;'>Active Date</th>" +
                    "                                        <th style='width: 20%; text-align: center; font-family: roboto; font-weight:600 !important;'>Salary</th>" +
                    "                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>Payment</th>" +
                    "                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>Balance</th>" +
                    "                                    </tr>" +
                    "                                </thead>" +
                    "                                <tbody class=''>");



            htmlBuilder.append("<tr><td class='border-right-zero'>Closing Balance</td>" +
                    "<td class='border-left-zero border-right-zero'></td>" +
                    "<td class='border-left-zero border-right-zero'></td>");


            if(totalPrevious2<0.0) {
                htmlBuilder.append("<td style='text-align:right;' class='border-left-zero red-color'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalPrevious2))) + "</td></tr>");
            }else{
                htmlBuilder.append("<td style='text-align:right;' class='border-left-zero green-color'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(Math.round(totalPrevious2))) + "</td></tr>");
            }


            // Same row loop as the bold layout, without the serial-number cell. Counts and totals
            // follow the same rules.
            int i = 0;
            double TotalSalaaa = 0.0, totalPayyyy = 0.0, totalb=0.0;
            int totalAbs= 0, totalPre= 0, totalpid = 0, totalNA= 0;
            while (i <= filterdList.size() - 1) {

                double TotalPaith = 0.0;

                oneDay = 0.0;
                if (filterdList.get(i).getTotalSalary() != null && !filterdList.get(i).getTotalSalary().isEmpty()) {
                    oneDay = Double.parseDouble(filterdList.get(i).getTotalSalary());
                }
                if (filterdList.get(i).getpAmount() != null && !filterdList.get(i).getpAmount().isEmpty()) {
                    totalPayyyy = totalPayyyy + Double.parseDouble(filterdList.get(i).getpAmount());
                    TotalPaith = Double.parseDouble(filterdList.get(i).getpAmount());
                }

                if (filterdList.get(i).getIsPresent() == 1) {
                    totalPre = totalPre + filterdList.get(i).getIsPresent();
                } else if (filterdList.get(i).getIsAbsent() == 1) {
                    totalAbs = totalAbs + filterdList.get(i).getIsAbsent();
                } else if (filterdList.get(i).getIsPdid() == 1) {
                    totalpid = totalpid + filterdList.get(i).getIsPdid();
                } else {
                    totalNA = totalNA + 1;
                }

                totalb = filterdList.get(i).getTotalBalance();


                int get = filterdList.get(i).getIsPresent();
                int get1 = filterdList.get(i).getIsAbsent();
                int get2 = filterdList.get(i).getIsPdid();

                double totalSalary = 0.0;
                String hoursDetail = "";

                if (filterdList.get(i).getIsPresent()!=1 && filterdList.get(i).getIsPdid()!=1) {
                    hoursDetail = "WH: 0:00 Hrs";
                }else{
                    hoursDetail =  "WH: "+filterdList.get(i).getWorking_hour()+":00 Hrs";
                    TotalSalaaa = oneDay + TotalSalaaa;
                    if (filterdList.get(i).getTotalSalary() != null && !filterdList.get(i).getTotalSalary().isEmpty()) {
                        totalSalary = Double.parseDouble(filterdList.get(i).getTotalSalary());
                    }else{
                        totalSalary = 0.0;
                    }
                    String totalGive = String.valueOf(filterdList.get(i).getTotalGiveAmount());

                }

                if(filterdList.get(i).getIsPresent()==1 && filterdList.get(i).getaOvertime_salary()!=null && !filterdList.get(i).getaOvertime_salary().equals("0")){
                    String ot = filterdList.get(i).getaOvertime_salary();
                    double OTSaalry = Double.parseDouble(ot);
                    hoursDetail =  hoursDetail+",\nOT: "+filterdList.get(i).getaOvertime_hour()+" Hrs";

                }

                if(filterdList.get(i).getIsPresent()==1 && filterdList.get(i).getLate_fine()!=null && !filterdList.get(i).getLate_fine().equals("0")){
                    String ot = filterdList.get(i).getLate_fine();
                    double OTSaalry = Double.parseDouble(ot);
                    hoursDetail =  hoursDetail+",\nLT: "+filterdList.get(i).getLate_time()+" Hrs";
                    String.valueOf(TotalSalaaa);
                }

                String name = "";
                if (get == 1) {
                    name = "Present";
                } else if (get1 == 1) {
                    name = "Absent";
                } else if (get2 == 1) {
                    name = "Paid";
                } else {
                    name = "Not Marked";
                }

                // Row cells start at the date. As in the bold layout, the salary and payment cells
                // are not rounded.
                htmlBuilder.append("                         <tr class='text-center border-bottom'>" +
                        "                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> " + dateFormat_month_eng("yyyy-MM-dd", "dd, MMMM yyyy", filterdList.get(i).getEntryDate()) + " - " + name + "" +
                        "                                       <p style='margin:0px !important; font-size:10px !important'>"+hoursDetail+"</p>" +
                        "</td>" +
                        "                                        <td class='amount-td text-center border-left-zero color-green border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(totalSalary) + "  </td>" +
                        "                                        <td class='amount-td border-left-zero color-red' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(TotalPaith) + "</td>");

                if(filterdList.get(i).getTotalBalance()<0.0) {
                    htmlBuilder.append("                                        <td class='amount-td border-left-zero red-color' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.round(Math.abs(filterdList.get(i).getTotalBalance()))) + "</td>" +
                            "                                    </tr>");
                }else if(filterdList.get(i).getTotalBalance()>0.0){
                    htmlBuilder.append("                                        <td class='amount-td border-left-zero green-color' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.round(Math.abs(filterdList.get(i).getTotalBalance()))) + "</td>" +
                            "                                    </tr>");
                }else{
                    htmlBuilder.append("                                        <td class='amount-td border-left-zero' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(filterdList.get(i).getTotalBalance())) + "</td>" +
                            "                                    </tr>");
                }

                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, filterdList.size(), progressDialog);
                }
                i++;


            }

            // This footer has the totals row and the attendance summary but no Total Net Balance
            // line.
            htmlBuilder.append(
                    "                           </tbody>" +
                            "                            </table>" +
                            "                        <table class='font-12 transaction-table grand-total'>" +
                            "                                <thead class='heading'>" +
                            "                                <tr style='background-color: #f0f2f5 ;'>" +
                            "                                        <th style='width: 40%; text-align: left; font-family: roboto; font-weight:600 !important;'>Total Balance</th>" +
                            "                                        <th style='width: 20%; text-align: center; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.round(TotalSalaaa)) + "</th>" +
                            "                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.round(totalPayyyy)) + "</th>" +
                            "                                        <th style='width: 20%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.round(totalb)) + "</th>" +
                    "                                    </tr>" +
                            "                                </thead>" +
                            "                            </table>" +
                            "                    <p style='font-family: roboto; font-weight:600 !important;'>Attendance Summary " + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", startDate) + " - " + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", endDate) + "</p>" +
                    "                    <table  class='font-12 transaction-table'>" +
                    "                        <thead class='heading'>" +
                            "                        <tr>" +
                            "                            <td class=\"border-right-zero\" style='width: 25%; text-align: left; font-family: roboto;'>Present: " + String.valueOf(totalPre) + "</td>" +
                            "                            <td class=\"border-left-zero border-right-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Absent: " + String.valueOf(totalAbs) + "</td>" +
                            "                            <td class=\"border-left-zero border-right-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Paid Holidays: " + String.valueOf(totalpid) + "</td>" +
                            "                            <td class=\"border-left-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Not Marked: " + String.valueOf(totalNA) + "</td>" +
                            "                        </tr>" +
                            "                        </thead>" +
                            "                    </table>" +
                            "                        <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated :  " + time + " </p>" +
                            "                    </td>" +
                            "            </tr>" +
                            "        </tbody>" +
                            "        <tfoot>" +
                            "        <tr>" +
                            "                <td>" +
                            "                        <div class='footer-space'>&nbsp;</div>" +
                            "                    </td>" +
                            "            </tr>" +
                            "        </tfoot>" +
                            "    </table>"

            );

            htmlBuilder.append(pdfHeaderFooter("en")).append(
                    "</body>" +
                            "</html>"
            );
        }


        return htmlBuilder.toString();
    }

    /**
     * Dismisses the progress dialog and opens the PDF at outputFile/fileName through previewPdf.
     * Any exception is only printed.
     */
    private void previewCreatedPdf(File outputFile, String fileName) {
        try {
            if(progressDialog.isShowing()) progressDialog.dismiss();
            previewPdf(SinglePaymentReport.this,new File(outputFile.getAbsolutePath(),fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Background export. It shows the dialog, builds the HTML on the executor, then posts makePDF
     * to the main looper with that HTML and isPrint. Lists of more than 500 rows first set
     * MyApplication.reportDelay through ViewUtils.scaleListSize.
     */
    private void pdfOnBackground() {
        progressDialog.show();

        htmlContent = "";
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {

                if (filterdList.size() > 500) {
                    MyApplication.reportDelay = ViewUtils.scaleListSize(filterdList, 100, 1000);
                }



                String language = SharedPreferenceClass.getValue("language","");
                if (language.contains("ur")){
                    htmlContent = finalPrint();
                }else {
                    htmlContent = finalPrint();
                }

                // Run on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        makePDF(SinglePaymentReport.this, progressDialog, htmlContent, "Payment_Report_", isPrint);
                    }
                });
            }
        });
    }

    /**
     * Loads rows for one date into list, toggles the empty view and sums their amounts, then
     * rebuilds. In background mode it rebuilds only when isChanged is set; otherwise it rebuilds
     * on the UI thread. Each amount must be numeric text, because parseDouble throws otherwise.
     */
    private void getData(String date) {


        // list holds what MyApplication.DA.GetPayment returns for aId and the date, and linearNO
        // reflects whether it is empty.
        list = MyApplication.DA.GetPayment(MyApplication.business_id, aId, date);

        if (list.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.GONE);
        }
        double totalAmount = 0.0;
        for (int i = 0; i < list.size(); i++) {
            totalAmount = totalAmount + Double.parseDouble(list.get(i).getAmount());

        }
        Double.parseDouble(totalsalry);

        // Clearing isChanged before starting means repeated calls start one background rebuild
        // until something sets the flag again.
        if(MyApplication.loadDataOnBG){
          if(MyApplication.isChanged) {
              MyApplication.isChanged = false;
              GetDataOnExecutor();
          }
        }else {
            if (recyclerView != null) {
                getTotalSalary(totalAmount);
            }
        }
    }


    /**
     * Reloads name, number, salary, working hour, period, joining date and fb id from the
     * database, closes the cursor, then rebuilds. In foreground mode it rebuilds on every resume.
     * In background mode it rebuilds only while MyApplication.isChanged is true, clearing the flag
     * first.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "single_payment_report";
        Cursor c = MyApplication.DA.getSingleStaff(aId);
        // With no matching row, the values from the intent stay in effect.
        if (c != null && c.getCount() > 0) {
            name = ViewUtils.getCursorString(c, "name");
            // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the named
            // column.
            number = c.getString(c.getColumnIndexOrThrow("number"));
            salary = c.getString(c.getColumnIndexOrThrow("salary"));
            working_hour = c.getString(c.getColumnIndexOrThrow("working_hour"));
            time_period = c.getString(c.getColumnIndexOrThrow("time_period"));
            JoiningDate = c.getString(c.getColumnIndexOrThrow("joiningDate"));
            fb_id = c.getString(c.getColumnIndexOrThrow("fbId"));
        }
        if (c != null) {
            // The cursor is closed whether or not it had rows.
            c.close();
        }

            if (MyApplication.loadDataOnBG) {
                if (MyApplication.isChanged) {
                    MyApplication.isChanged = false;
                    GetDataOnExecutor();
                }
            }else {
                if(recyclerView!=null) {
                    getTotalSalary(0.0);
                }
            }

    }
    /**
     * Opens PaymetDetails in edit mode with the chosen row's payment fields plus the staff name
     * and number. A row with no payment sends the amount as the text "null", because
     * String.valueOf of a null reference gives that string.
     */
    public void EditPayment(StaffModel item){
        Intent intent = new Intent(this, PaymetDetails.class);
        intent.putExtra("from", "edit");
        intent.putExtra("amount", String.valueOf(item.getpAmount()));
        intent.putExtra("paymentDate", item.getPpaymentDate());
        intent.putExtra("detail", item.getPdetails());
        intent.putExtra("id", item.getPid());
        intent.putExtra("fb_id", item.getPfbId());

        intent.putExtra("name", name);
        intent.putExtra("number", number);


        startActivity(intent);
    }
    /**
     * The returned key comes from startDate passed through dateFormat_month_eng to yyyy-MM, with
     * -01 appended as the day.
     */
    private String getDataPreviousDate(String Key) {
        long milis = System.currentTimeMillis();

        SimpleDateFormat datew = new SimpleDateFormat("dd", Locale.US);
        String date = datew.format(new Date(milis));

        String CtxtDate = dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", startDate);
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM yyyy", Locale.US);
        Date d1 = null;
        try {
            d1 = formatter.parse(CtxtDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar gc = Calendar.getInstance();
        gc.setTime(d1);
        gc.add(Calendar.MONTH, -1);
        String resultdate = formatter.format(gc.getTime());

        String previousMonth = dateFormat_month_eng("MMMM yyyy", "yyyy-MM", startDate);
        previousMonth = previousMonth + "-01";

        return previousMonth;
    }

    /**
     * Parses yyyy-MM-dd in the device's default time zone and returns midnight of that day in
     * milliseconds, or 0 when the text cannot be parsed. The value is also printed to standard
     * output.
     */
    @Override
    public long milliseconds(String date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date mDate = sdf.parse(date);
                    long timeInMilliseconds = mDate.getTime();
                    System.out.println("Date in milli :: " + timeInMilliseconds);
                    return timeInMilliseconds;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;

    }


    /**
     * Reads the month shown in txtdate as MMMM yyyy, steps back one month through Calendar, and
     * returns the first day of that month as yyyy-MM-01. A label for March gives a key ending in
     * -02-01, and January steps back into December of the year before.
     */
    private String getDataPreviousMonth(String Key) {
        long milis = System.currentTimeMillis();

        SimpleDateFormat datew = new SimpleDateFormat("dd", Locale.US);
        String date = datew.format(new Date(milis));

        String CtxtDate = dateFormat_month_eng("MMMM yyyy", "MMMM yyyy", txtdate.getText().toString());
        SimpleDateFormat formatter = new SimpleDateFormat("MMMM yyyy", Locale.US);
        Date d1 = null;
        try {
            d1 = formatter.parse(CtxtDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar gc = Calendar.getInstance();
        gc.setTime(d1);
        gc.add(Calendar.MONTH, -1);
        String resultdate = formatter.format(gc.getTime());

        String previousMonth = dateFormat_month_eng("MMMM yyyy", "yyyy-MM", resultdate);
        previousMonth = previousMonth + "-01";

        return previousMonth;
    }


    /**
     * When txtdate shows the current month, it disables the next-month arrow and shows the
     * ic_keyyyy icon, so navigation cannot go past the current month. Any other month enables the
     * arrow with the ic_keyyyy_orange icon.
     */
    private void setStatus(){
        String currentDate1 = dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", current_date_time());
        String txtDate = dateFormat_month_eng("MMMM yyyy", "yyyy-MM", txtdate.getText().toString());
        if (currentDate1.equals(txtDate)) {
            ivDateNext.setClickable(false);
            ivDateNext.setEnabled(false);
            ivDateNext.setImageResource(R.drawable.ic_keyyyy);
        } else {
            ivDateNext.setClickable(true);
            ivDateNext.setEnabled(true);
            ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);
        }
    }

    // Static entry points of SinglePaymentClickListener.
    public static void onCloseWhatsAppPdfDialogClick(SinglePaymentReport target, View view) {
        // Runs the print button path, with its checks, and isPrint set to true.
        target.onPrintButtonClicked(view);
    }

    // Static entry points of SinglePaymentAdListener.
    public static void onPdfAdCompleted(SinglePaymentReport target) {
        // Goes straight to generatePDF without the row-limit or permission checks, using whatever
        // isPrint value the last button press left.
        target.generatePDF();
    }

    // Static entry points of SinglePaymentClickListener.
    public static void onRationCardClick(SinglePaymentReport target, View view) {
        // Runs the PDF button path, with its checks, and isPrint set to false.
        target.onPdfButtonClicked(view);
    }
}
