/*
 * Shows one staff member's salary payments for a chosen month and works out pay figures from
 * day-by-day attendance. The view opens on the current month. The back and next arrows step the
 * month shown in txtdate, rewrite the shared static startDate and endDate, reload that month's
 * payments through getData, and re-run setStatus so the next arrow locks on the current month.
 * getData and onResume both load payments for a "yyyy-MM" month key, build a new adapter and show
 * the summed amount, and the search box filters whichever adapter is current. getTotalSalary is
 * called from outside with an amount to set against earnings; it walks startDate to endDate one
 * day at a time, reads attendance from the database and fills the totals views. Dates move between
 * display and storage forms through date_month_eng.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Adapter.PaymentAdapter;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Staff identity and pay settings come in through the constructor and are refreshed from the staff
 * row in onResume. The hosting activity must be a StaffLedger and a ParentClass, because the click
 * handlers and the ad setup cast it to both.
 */
public class PaymentFragment extends Fragment {
    View view;
    String time_period,lan;
    String fb_id;
    String working_hour,number;
    RecyclerView recyclerView;
    PaymentAdapter paymentAdapter;
    /**
     * These figures are reset at the start of each getTotalSalary call. lateTime and ovettime hold
     * minutes parsed from "h:mm" text, and paidLeave counts days flagged as paid.
     */
    double lateTime = 0, ovettime = 0, paidLeave = 0;
    int totalPresent = 0, totalAbsent = 0;
    LinearLayout linearReport, linearPaySalary, linearNO, linearrec;
    ArrayList<StaffModel> filterdList;
    /**
     * getTotalSalary derives these pay rates from the base salary, the pay period and the hours
     * per day. Each one stays 0 when the period matches none of the four known values.
     */
    double inMinut, oneDay, onehour, totalsalary;
    double workingHour;
    double totalTime;
    String laatworkinhhor;
    String lastfb_id;
    String lastid;
    String laststaffId;
    String lastjoiningDate;
    private ImageView ivDateNext, ivDateBack;
    TextView txt;
    String JoiningDate, name, TotalSalary, OneDay, OneHour;
    EditText etSearch;
    TextView txtdate;
    ImageView ivClear;
    public static String reportFilter = "This Month";
    String totalsalry;
    /**
     * These are static, so the month range is shared by every instance of this fragment.
     * getTotalSalary parses startDate and endDate as "yyyy-MM-dd" text.
     */
    public static String startDate = "";
    public static String endDate = "";
    String CurrentTextDate;
    String yesterdayAsString;
    TextView tvRed, tvGreen, tvGive, tvGet;
    ArrayList<StaffModel> list;
    String salary;
    CoordinatorLayout cordinate;
    int currentDay, currentMonth, currentYear;
    int selectedMonth, selectedYear;
    String aId;
    double PresentSalary;
    Context context;
    private AppBarLayout appBarLayout;
    /**
     * These hold report ranges as "yyyy-MM-dd" text and are filled at the end of onCreateView.
     */
    private String lastWeekFirstDate = "";
    private String lastWeekLastDate = "";
    private String thisMonthFirstDate = "";
    private String thisMonthLastDate = "";
    private String lastMonthFirstDate = "";
    private String lastMonthLastDate = "";

    /**
     * The framework uses this no-argument form when it re-creates the fragment. In that case aId
     * and the other staff fields stay null, and onResume needs aId for its database lookup,
     * because only the other constructor sets it.
     */
    public PaymentFragment() {
    }

    /**
     * Stores the staff member's id, base salary text, fb_id, joining date, hours per day and pay
     * period, and reads the saved language setting. getTotalSalary parses the joining date as
     * "yyyy-MM-dd", so it must arrive in that form.
     */
    public PaymentFragment(Context context, String aId, String totalsalry, String fb_id, String joiningDate, String working_hour, String time_period) {
        this.context = context;
        this.aId = aId;
        this.totalsalry = totalsalry;
        this.fb_id = fb_id;
        this.working_hour = working_hour;
        this.JoiningDate = joiningDate;
        this.time_period = time_period;
        lan = SharedPreferenceClass.getValue("language", "");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_payment, container, false);
        list = new ArrayList<>();
        filterdList = new ArrayList<>();
        appBarLayout = view.findViewById(R.id.appBarLayout);
        txtdate = view.findViewById(R.id.txtdate);
        tvGive = view.findViewById(R.id.tvGive);
        linearrec = view.findViewById(R.id.linearrec);
        // The database helper is stored in MyApplication.DA here, before any load, so getData and
        // onResume can use it.
        MyApplication.DA = DatabaseAssist.getInstance(requireActivity());
        ivDateBack = view.findViewById(R.id.ivDateBack);
        linearReport = view.findViewById(R.id.linearReport);
        cordinate = view.findViewById(R.id.cordinate);
        tvGreen = view.findViewById(R.id.tvGreen);
        linearNO = view.findViewById(R.id.linearNO);
        tvRed = view.findViewById(R.id.tvRed);
        etSearch = view.findViewById(R.id.etSearch);
        ivClear = view.findViewById(R.id.ivClear);
        tvGet = view.findViewById(R.id.tvGet);
        linearPaySalary = view.findViewById(R.id.linearPaySalary);
        recyclerView = view.findViewById(R.id.recyclerView);
        txt = view.findViewById(R.id.txt);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));

        ivDateNext = view.findViewById(R.id.ivDateNext);
        // Turns the current timestamp into "MMMM yyyy" text. Later code reads the shown month back
        // from this label, so the label must stay in that pattern.
        txtdate.setText(date_month_eng("yyyy-MM-dd HH:mm:ss", "MMMM yyyy", current_date_time()));
        CurrentTextDate = date_month_eng("MMMM yyyy", "yyyy-MM", txtdate.getText().toString());
        String selectMonth = date_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", current_date_time());
        // txtdate holds the current month at this point, so the next arrow starts out disabled.
        setStatus();

        // Steps the shown month back by one and reloads it. The range covers the whole month, or
        // runs only up to today when that month is the current one.
        ivDateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long millis = System.currentTimeMillis();
                new SimpleDateFormat("dd", Locale.US).format(new Date(millis));

                // Round-trips the label through "MMMM yyyy" in Locale.US. If the label doesn't
                // parse, the text comes back unchanged.
                String selectedDateString = date_month_eng("MMMM yyyy", "MMMM yyyy", txtdate.getText().toString());
                DateFormat df = new SimpleDateFormat("MMMM yyyy", Locale.US);
                try {
                    Date d = df.parse(selectedDateString);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    cal.add(Calendar.MONTH, -1);
                    // If parsing fails, this keeps its value from the previous click, and the
                    // label is then set to that value.
                    yesterdayAsString = df.format(cal.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                txtdate.setText(date_month_eng("MMMM yyyy", "MMMM yyyy", yesterdayAsString));
                String month = date_month_eng("MMMM yyyy", "yyyy-MM", txtdate.getText().toString());
                String selectMonth = date_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", current_date_time());
                String dateformat, endDayOnly;
                // Only the current month ends on today's day-of-month; any earlier month runs to
                // its last day.
                if (selectMonth.equals(month)) {
                    dateformat = new SimpleDateFormat("dd", Locale.US).format(millis);
                    endDayOnly = dateformat;
                } else {
                    Date lastDayOfMonth = null;
                    try {
                        lastDayOfMonth = new SimpleDateFormat("MMMM yyyy", Locale.US).parse(selectedDateString);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(lastDayOfMonth);
                    // selectedDateString is the month shown before the step, so its first day
                    // minus one day is the last day of the month now shown. Stepping back from a
                    // 31-day month into a 30-day month, for example, gives endDayOnly "30".
                    cal.set(Calendar.DAY_OF_MONTH, 1);
                    cal.add(Calendar.DATE, -1);
                    Date convertedDate = cal.getTime();
                    dateformat = new SimpleDateFormat("dd", Locale.US).format(convertedDate);
                    endDayOnly = dateformat;
                }
                // Both bounds are built as "yyyy-MM-dd" strings from the "yyyy-MM" key, which is
                // the form getTotalSalary parses.
                startDate = month + "-01";
                endDate = month + "-" + endDayOnly;
                getData(date_month_eng("MMMM yyyy", "yyyy-MM", txtdate.getText().toString()));
                // setStatus is re-evaluated after each step, so moving back from the current month
                // enables the next arrow again.
                setStatus();

                String text = date_month_eng("MMMM yyyy", "MMM", txtdate.getText().toString());
                // The give label pairs the short month name of the shown month with the salary
                // string.
                tvGive.setText(text + " " + getString(R.string.salary));


            }
        });


        // Works like the back arrow but steps one month forward. setStatus disables this arrow
        // whenever the current month is shown, and each click moves by one month, so the label
        // can't go past the current month.
        ivDateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long millis = System.currentTimeMillis();

                String selectedDateString = date_month_eng("MMMM yyyy", "MMMM yyyy", txtdate.getText().toString());
                DateFormat df = new SimpleDateFormat("MMMM yyyy", Locale.US);
                try {
                    Date d = df.parse(selectedDateString);
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(d);
                    cal.add(Calendar.MONTH, 1);
                    yesterdayAsString = df.format(cal.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                txtdate.setText(date_month_eng("MMMM yyyy", "MMMM yyyy", yesterdayAsString));
                String month = date_month_eng("MMMM yyyy", "yyyy-MM", txtdate.getText().toString());
                String selectMonth = date_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", current_date_time());
                String dateformat, endDayOnly;
                // Landing on the current month ends the range at today rather than at the month's
                // end.
                if (selectMonth.equals(month)) {
                    dateformat = new SimpleDateFormat("dd", Locale.US).format(millis);
                    endDayOnly = dateformat;
                } else {
                    String str = selectedDateString;
                    try {
                        Date yourDate = new SimpleDateFormat("MMMM yyyy", Locale.US).parse(str);
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(yourDate);
                        // str is the month shown before stepping forward, so the month after it
                        // is the one now shown, and that month's last day ends the range.
                        calendar.add(Calendar.MONTH, 1);
                        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        Date newDate = calendar.getTime();
                        DateFormat dateFormat = new SimpleDateFormat("dd", Locale.US);
                        String date = dateFormat.format(newDate);
                        endDayOnly = date;
                    } catch (ParseException e) {
                        e.printStackTrace();
                        // If the day is empty, the end bound becomes "yyyy-MM-" with nothing after
                        // the dash.
                        endDayOnly = "";
                    }
                }
                startDate = month + "-01";
                endDate = month + "-" + endDayOnly;
                getData(date_month_eng("MMMM yyyy", "yyyy-MM", txtdate.getText().toString()));
                String startdate = startDate;
                setStatus();

                String text = date_month_eng("MMMM yyyy", "MMM", txtdate.getText().toString());
                tvGive.setText(text + " " + getString(R.string.salary));
            }
        });


        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StaffLedger mainActivity = (StaffLedger) requireActivity();
                // Passes the base salary text from the constructor to the host activity's
                // EditPaymentNext.
                mainActivity.EditPaymentNext(totalsalry);


            }
        });

        linearPaySalary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An access level of exactly "r" blocks this action with a toast. Any other value
                // lets the host activity's Intent method run.
                if (((ParentClass)requireActivity()).getAccessLevel().equals("r")){
                    Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                }
                else {
                    StaffLedger mainActivity = (StaffLedger) requireActivity();
                    mainActivity.Intent();
                }
            }
        });

        // These method references point at the same private handlers that the static helpers below
        // expose.
        etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);
        ivClear.setOnClickListener(this::onClearClicked);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // The adapter exists only after getData or onResume has run, so typing before that
                // does nothing. After that, each change re-filters the current month's list.
                if (paymentAdapter != null) {


                    paymentAdapter.getFilter().filter(s);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Resets the label and month range to the current month from the system clock, whatever
        // the label was set to earlier.
        long millis = System.currentTimeMillis();
        String dayOnly = new SimpleDateFormat("dd", Locale.US).format(millis);
        String monName = new SimpleDateFormat("MMMM", Locale.US).format(new Date());

        String monthName = new SimpleDateFormat("MMM", Locale.US).format(new Date());
        tvGive.setText(monthName + " " + getString(R.string.salary));

        String year = new SimpleDateFormat("yyyy", Locale.US).format(new Date());
        currentDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.US).format(new Date()));
        currentMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.US).format(new Date()));
        currentYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.US).format(new Date()));
        txtdate.setText(monName + " " + year);
        // The range uses the current year and two-digit month, and runs from day "01" to today's
        // two-digit day, the same bounds the arrows build for the current month.
        startDate = currentYear + "-" + new SimpleDateFormat("MM", Locale.US).format(new Date()) + "-01";
        endDate = currentYear + "-" + new SimpleDateFormat("MM", Locale.US).format(new Date()) + "-" + dayOnly;


        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar calendar = Calendar.getInstance();

// Last Week
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // With weeks starting on Monday, this moves to Monday of the current week. Going back
        // eight days lands on the Sunday before the previous week's Monday, and that day becomes
        // lastWeekFirstDate.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DATE, -8);
        lastWeekFirstDate = dateFormat.format(calendar.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(calendar, Calendar.DATE, 6, dateFormat);

// This Month
        calendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DAY_OF_MONTH, 1);
        thisMonthFirstDate = dateFormat.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The stored end of this month is today, formatted from millis, not the calendar value set
        // on the line above.
        thisMonthLastDate = dateFormat.format(new Date(millis));

// Last Month
        calendar = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DAY_OF_MONTH, 1);
        // lastMonthFirstDate is the first day of the previous month; ViewUtils derives the end
        // bound from this same calendar.
        lastMonthFirstDate = dateFormat.format(calendar.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(calendar, Calendar.DAY_OF_MONTH, Calendar.DATE, dateFormat);

        return view;
    }

    /**
     * These static entry points run this fragment's private search handlers on a given instance.
     */
    public static void onSearchFocusChange(PaymentFragment fragment, View view, boolean hasFocus) {
        fragment.onSearchFocusChanged(view,hasFocus);
    }

    public static void clearSearch(PaymentFragment fragment, View view) {
        fragment.onClearClicked(view);
    }

    /**
     * Only gaining focus changes anything: the clear icon shows and the hint is set again. Losing
     * focus leaves the icon as it was.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(R.string.search);
        }
    }

    /**
     * Emptying the box also fires the TextWatcher, which filters the adapter with an empty query.
     */
    private void onClearClicked(View view) {
        ivClear.setVisibility(View.GONE);
        etSearch.setText("");

        etSearch.setText("");
    }

    /**
     * Returns the local time as "yyyy-MM-dd HH:mm:ss", the input pattern the month comparisons
     * expect.
     */
    private String current_date_time() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return simpleDateFormat.format(new Date());
    }


    /**
     * Compares the shown month with the current one as "yyyy-MM" keys. When they are equal, the
     * next arrow is disabled and given the plain icon; otherwise it is enabled with the orange
     * icon.
     */
    private void setStatus() {

        String month = date_month_eng("MMMM yyyy", "yyyy-MM", txtdate.getText().toString());
        String cmonth = date_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", current_date_time());

        if (cmonth.equals(month)) {
            ivDateNext.setClickable(false);
            ivDateNext.setEnabled(false);
            ivDateNext.setImageResource(R.drawable.ic_keyyyy);

        }

        else {
            ivDateNext.setClickable(true);
            ivDateNext.setEnabled(true);
            ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);

        }

    }

    /**
     * Loads payments for one "yyyy-MM" month key of the current business and staff member. A new
     * adapter is built on each load, and the search box text is not applied to it again.
     */
    private void getData(final String month) {


        list = MyApplication.DA.GetPayment(MyApplication.business_id, aId, month);

        paymentAdapter = new PaymentAdapter(list, requireActivity(), 0, 0);
        recyclerView.setAdapter(paymentAdapter);

        // An empty month swaps the list for the no-data view.
        if (list.size() == 0) {

            linearNO.setVisibility(View.VISIBLE);
            linearrec.setVisibility(View.GONE);
        } else {
            linearNO.setVisibility(View.GONE);
            linearrec.setVisibility(View.VISIBLE);
        }


        double TotalAmount = 0.0;

        // Amounts that fail to parse, null included, are skipped. For example, "100", "abc" and
        // "250.5" sum to 350.5.
        for (int i = 0; i < list.size(); i++) {
            try {
                double amount = Double.parseDouble(list.get(i).getAmount());
                TotalAmount += amount;

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // The total is shown as an absolute value with US grouping after the currency symbol, so
        // -1234.5 appears as 1,234.5.
        tvGreen.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(TotalAmount)));


    }


    /**
     * Rebuilds a per-day attendance list for the static startDate to endDate range and turns it
     * into totals; TG is the amount shown in tvRed and set against earnings. startDate, endDate
     * and JoiningDate must parse as "yyyy-MM-dd". Any exception in the day loop is caught, and the
     * totals are then computed from the days added so far.
     */
    public void getTotalSalary(double TG) {
        totalPresent = 0;
        totalAbsent = 0;
        paidLeave = 0;
        PresentSalary = 0;
        ovettime = 0;
        lateTime = 0;
        // The list is cleared so that a repeated call doesn't count days twice.
        filterdList.clear();

        SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Date d1, d2, d3;
        try {
            d1 = sdformat.parse(startDate);
            d2 = sdformat.parse(endDate);
            d3 = sdformat.parse(JoiningDate);

            if (d1 != null && d2 != null) {
                long join_date = d3.getTime();
                long initialDate = d1.getTime();
                long newdate = 0;

                // one entry per day from startDate to endDate, skipping days before joining
                while (initialDate <= d2.getTime()) {

                    // Steps by a fixed 86,400,000 ms. Formatting each step back to "yyyy-MM-dd"
                    // gives the key for that day's records.
                    newdate = initialDate + (long) (24 * 60 * 60 * 1000);
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(initialDate);
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    String formattedDate = df.format(c.getTime());

                    // Builds the full English weekday name, shown as the row's name, and the month
                    // over the day on two lines, used as its initials.
                    String initial_date = date_month_eng("yyyy-MM-dd", "EEEE", formattedDate);
                    String date = date_month_eng("yyyy-MM-dd", "MMM\ndd", formattedDate);
                    String formattedDate1 = date_month_eng("yyyy-MM-dd", "yyyy-MM-dd", formattedDate);
                    String Presentdate = date_month_eng("yyyy-MM-dd", "EEE, dd MMM yy", formattedDate1);
                    // Fetches the day's attendance rows; when there are several, only the last row
                    // is used.
                    ArrayList<StaffModel> newlist = MyApplication.DA.getSingleStaff(MyApplication.business_id, formattedDate, aId, startDate);
                    StaffModel s = null;
                    // Days before the joining date are skipped: the cursor moves on and no row is
                    // added.
                    if (join_date <= initialDate) {

                        s = new StaffModel();


                        if (newlist.size() > 0) {

                            s.setaOvertime_hour(newlist.get(newlist.size() - 1).getaOvertime_hour());
                            s.setWorking_hour(working_hour);
                            s.setJoiningDate(JoiningDate);
                            s.setIsPdid(newlist.get(newlist.size() - 1).getIsPdid());
                            s.setIsPresent(newlist.get(newlist.size() - 1).getIsPresent());
                            s.setEntryDate(newlist.get(newlist.size() - 1).getEntryDate());
                            s.setIsAbsent(newlist.get(newlist.size() - 1).getIsAbsent());

                            s.setaOvertime_salary(newlist.get(newlist.size() - 1).getaOvertime_salary());
                            s.setLate_time(newlist.get(newlist.size() - 1).getLate_time());
                            s.setLate_fine(newlist.get(newlist.size() - 1).getLate_fine());
                            s.setIsAdvance(newlist.get(newlist.size() - 1).getIsAdvance());


                            s.setFbId(newlist.get(newlist.size() - 1).getFbId());
                            s.setId(newlist.get(newlist.size() - 1).getId());

                            String paymentData = newlist.get(newlist.size() - 1).getPaymentJson();
                            s.setTotalSalary(newlist.get(newlist.size() - 1).getTotalSalary());

                            // Payment details come from a JSON object with the keys Pid,
                            // PentryDate, PpaymentDate, PfbId, Pdetails and pAmount. A missing key
                            // or malformed text raises JSONException, and all six fields are then
                            // set to null together.
                            if (paymentData != null && !paymentData.isEmpty()) {

                            JSONObject paymentJsonObject = null;
                            try {
                                paymentJsonObject = new JSONObject(paymentData);
                                String Pid = paymentJsonObject.getString("Pid");
                                String PentryDate = paymentJsonObject.getString("PentryDate");
                                String PpaymentDate = paymentJsonObject.getString("PpaymentDate");
                                String PfbId = paymentJsonObject.getString("PfbId");
                                String Pdetails = paymentJsonObject.getString("Pdetails");

                                String pAmount = paymentJsonObject.getString("pAmount");

                                s.setPdetails(Pdetails);
                                s.setPentryDate(PentryDate);
                                s.setPid(Pid);
                                s.setpAmount(pAmount);
                                s.setPfbId(PfbId);
                                s.setPpaymentDate(PpaymentDate);
                            } catch (JSONException e) {
                                s.setPdetails(null);
                                s.setPentryDate(null);
                                s.setPid(null);
                                s.setpAmount(null);
                                s.setPfbId(null);
                                s.setPpaymentDate(null);
                            }
                        }

                            s.setAid(aId);
                            // Recorded days carry the salary read in onResume, while the empty
                            // days below carry totalsalry from the constructor.
                            s.setSalary(salary);
                            s.setTime_period(time_period);
                            // These ids are remembered so that later days with no record reuse
                            // them; the fields keep their values across calls.
                            lastid = newlist.get(newlist.size() - 1).getId();
                            lastfb_id = newlist.get(newlist.size() - 1).getFbId();
                            lastjoiningDate = JoiningDate;
                            laststaffId = aId;
                            laatworkinhhor = working_hour;
                            s.setInitials(date);
                            newlist.get(newlist.size() - 1).getaOvertime_salary();
                            newlist.get(newlist.size() - 1).getLate_time();
                            newlist.get(newlist.size() - 1).getLate_fine();
                            try {
                                s.setName(initial_date);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        } else {

                            // With no record for the day, a placeholder is added that is marked
                            // neither present, absent nor paid, so it adds nothing to the totals.
                            s.setaOvertime_hour(null);
                            s.setWorking_hour(working_hour);
                            s.setJoiningDate(JoiningDate);
                            s.setIsPdid(0);
                            s.setIsPresent(0);
                            s.setIsAbsent(0);
                            s.setTotalSalary("0");
                            s.setSalary(totalsalry);
                            s.setTime_period(time_period);
                            s.setPdetails(null);
                            s.setPentryDate(null);
                            s.setPid(null);
                            s.setpAmount(null);
                            s.setPfbId(null);
                            s.setPpaymentDate(null);
                            s.setaOvertime_salary("0");
                            s.setLate_time(null);
                            s.setLate_fine(null);
                            s.setFbId(lastfb_id);
                            s.setId(lastid);
                            s.setAid(aId);
                            s.setEntryDate(formattedDate1);
                            s.setInitials(date);
                            try {

                                s.setName(initial_date);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        initialDate = newdate;
                        filterdList.add(s);


                    } else {

                        initialDate = newdate;
                    }
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        String time_period = "";

        // Sums the present, absent and paid-leave flags over the built list.
        for (int i = 0; i <= filterdList.size() - 1; i++) {

            totalAbsent = totalAbsent + filterdList.get(i).getIsAbsent();
            totalPresent = totalPresent + filterdList.get(i).getIsPresent();
            paidLeave = paidLeave + filterdList.get(i).getIsPdid();


            StaffModel stattdate = null;
            stattdate = filterdList.get(i);


            // Only days flagged present or paid add their stored total salary. For example, three
            // present days each stored as "500" give a PresentSalary of 1500.
            if (filterdList.get(i).getIsPresent() == 1 || filterdList.get(i).getIsPdid() == 1) {

                PresentSalary = PresentSalary + Double.parseDouble(filterdList.get(i).getTotalSalary());
            }

            // TotalSalary, OneDay and the local time_period end up holding the last day's values.
            // The local time_period hides the field and stays "" when the list is empty, which
            // leaves every rate at 0.
            TotalSalary = stattdate.getSalary();
            OneDay = stattdate.getWorking_hour();


            if (stattdate.getLate_time()!=null) {

                // Text such as "1:30" becomes 90 minutes, and text of any other shape is ignored.
                // Each matching day replaces lateTime rather than adding to it.
                String tokens[] = stattdate.getLate_time().split(":");
                if (tokens.length == 2) {
                    int hour = Integer.parseInt(tokens[0]) * 60;
                    int minut = Integer.parseInt(tokens[1]);
                    lateTime= hour+minut;

                }
            }

            if (stattdate.getaOvertime_hour()!=null) {

                // Overtime is read the same way, so "2:15" gives 135 minutes and each matching day
                // replaces ovettime.
                String tokens[] = stattdate.getaOvertime_hour().split(":");
                if (tokens.length == 2) {
                    int hour = Integer.parseInt(tokens[0]) * 60;
                    int minut = Integer.parseInt(tokens[1]);
                    ovettime = hour + minut;

                }
            }
            time_period = stattdate.getTime_period();

        }

        // working_hour must be a whole number and totalsalry a number. These parses sit outside
        // the try, so bad text throws here.
        workingHour = Integer.parseInt(working_hour);

        totalsalary = Double.parseDouble(totalsalry);


        inMinut = 0;
        oneDay = 0;
        onehour = 0;

        // With a monthly salary of 30000 and 8 hours a day, oneDay is 1000, onehour 125 and
        // inMinut about 2.083. Weekly works the same way but divides by 7 instead of 30.
        if (time_period.equals("Monthly")) {
            oneDay = (totalsalary / 30);
            onehour = oneDay / workingHour;
            inMinut = onehour / 60;

        } else if (time_period.equals("Weekly")) {
            oneDay = (totalsalary / 7);
            onehour = oneDay / workingHour;
            inMinut = onehour / 60;

        } else if (time_period.equals("Hourly")) {
            // Hourly treats the salary as the hourly rate, so a rate of 100 with 8 hours gives
            // oneDay 800 and inMinut about 1.667.
            oneDay = totalsalary * workingHour;
            onehour = totalsalary;
            inMinut = onehour / 60;

        } else if (time_period.equals("Per day")) {
            // Per day treats the salary as the daily rate, so 800 over 8 hours gives onehour 100.
            oneDay = totalsalary;
            onehour = oneDay / workingHour;
            inMinut = onehour / 60;

        }

        // tvRed and tvGreen show absolute values and txt shows the signed balance. With
        // PresentSalary 5000 and TG 2000 they read 5,000, 2,000 and 3,000; with TG 6000, txt would
        // read -6000 + 5000, that is -1,000.
        tvRed.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(TG)));
        tvGreen.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(PresentSalary)));
        txt.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(PresentSalary - TG));


    }

    /**
     * Reparses text from pattern dat into pattern formettedDat, both in Locale.US. On a parse
     * failure the input comes back unchanged, so callers may get text still in the input form. For
     * example, a "yyyy-MM-dd" value rendered with "EEEE" becomes its English weekday name.
     */
    private String date_month_eng(String dat, String formettedDat, String Date) {


        DateFormat inputFormat = new SimpleDateFormat(dat, Locale.US);
        DateFormat outputFormat = new SimpleDateFormat(formettedDat, Locale.US);
        String inputDateStr = Date;
        Date date = null;
        try {
            date = inputFormat.parse(inputDateStr);
        } catch (ParseException e) {
        }
        if (date != null) {
            return outputFormat.format(date);
        }
        else {
            return Date;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the staff details each time the fragment resumes. A null or empty cursor leaves
        // the previous values in place.
        Cursor c = MyApplication.DA.getSingleStaff(aId);
        if (c != null && c.getCount() > 0) {
            name = ViewUtils.getCursorString(c, "name");
            number =c.getString(c.getColumnIndexOrThrow("number"));

            salary = c.getString(c.getColumnIndexOrThrow("salary"));
            working_hour = c.getString(c.getColumnIndexOrThrow("working_hour"));
            time_period = c.getString(c.getColumnIndexOrThrow("time_period"));
            JoiningDate = c.getString(c.getColumnIndexOrThrow("joiningDate"));
            fb_id = c.getString(c.getColumnIndexOrThrow("fbId"));


        }
        // Reloads the month currently in the label rather than the current month, so the month
        // chosen with the arrows is kept across a pause. The steps after this match getData.
        CurrentTextDate = date_month_eng("MMMM yyyy", "yyyy-MM", txtdate.getText().toString());

        list = MyApplication.DA.GetPayment(MyApplication.business_id, aId, CurrentTextDate);

        paymentAdapter = new PaymentAdapter(list, requireActivity(), 0,0);
        recyclerView.setAdapter(paymentAdapter);

        if (list.size() == 0) {

            linearNO.setVisibility(View.VISIBLE);
            linearrec.setVisibility(View.GONE);
        } else {
            linearNO.setVisibility(View.GONE);
            linearrec.setVisibility(View.VISIBLE);
        }

        double TotalAmount = 0.0;


        for (int i = 0; i < list.size(); i++) {
            try {
                double amount = Double.parseDouble(list.get(i).getAmount());

                TotalAmount += amount;


            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        tvGreen.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(TotalAmount)));

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The banner loads only when the host activity's ad criteria pass; its container is looked
        // up in the view passed in.
        if (((ParentClass)requireActivity()).checkAdsCriteria()){
            ViewGroup container = view.findViewById(R.id.adContainer);
            AdManager.loadBannerAd(requireActivity(), container, getString(R.string.staff_ledger_banner_ad));
        }
    }
}
