/*
 * Shows one staff member's attendance for one month as a list with one row per day, and lets the
 * user move between months, filter the rows by text and mark every listed day present.
 * onCreateView sets the public static startDate and endDate to the first day of the current month
 * and today, then builds the rows either on the UI thread through getData or on
 * MyApplication.executorService through GetDataOnExecutor. Both loaders walk the range one UTC day
 * at a time, skip days before the joining date, copy the newest stored record for each day into a
 * StaffModel or fill in blank defaults, and hand the shared filterdList to a MonthAttandance
 * adapter. After building the rows, each loader counts present and absent days for the two
 * counters. The month arrows rewrite txtdate and the static range before reloading, and the
 * present button writes through StaffLedger and then reloads.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Adapter.MonthAttandance;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Needs a host activity that is both a ParentClass and a StaffLedger, because every handler casts
 * requireActivity() to one or the other.
 */
public class AttandanceFragment extends Fragment {
    private RecyclerView recyclerView;
    /**
     * Assigned an empty list in onCreateView, while each per-day query result goes into a local
     * variable of the same name that hides this field.
     */
    ArrayList<StaffModel> list;

    /**
     * Set only by the argument constructor, so it stays null when the no-argument constructor is
     * used; InsertONBack casts it to ParentClass.
     */
    Context context;

    private Button btnPresent;
    private LinearLayout linearSalary;
    private LinearLayout linearReport;
    private LinearLayout linearProgress;
    private LinearLayout linearNO;
    MonthAttandance staffAdapter;
    boolean searchEnabled = false;
    LinearLayout linearAddStaff;
    /**
     * Rows for the month on screen, newest day first once loading finishes. The adapter receives
     * this same list object, so the loaders clear and refill it in place and then call
     * notifyDataSetChanged instead of building a new list.
     */
    ArrayList<StaffModel> filterdList;
    /**
     * The current day, month and year are read from the device clock once, in onCreateView.
     */
    int currentDay;
    int currentMonth;
    int currentYear;
    int selectedYear;
    int selectedMonth;
    private ImageView ivDateBack;
    private ImageView ivDateNext;
    /**
     * Pay-rate fields filled at the end of each load. workingHour is hours per day, oneDay is pay
     * per day, onehour is pay per hour and inMinut is pay per minute.
     */
    double workingHour;
    double totalTime;
    double oneDay;
    double onehour;
    double inMinut;
    double PresentSalary;
    ProgressBar progress;
    EditText etSearch;
    ImageView ivClear;
    CoordinatorLayout conrdinate;
    /**
     * Taken from the newest stored record of the last day that had a record. lastid also serves as
     * the id of later blank days.
     */
    String lastid;
    String lastfb_id;
    String lastjoiningDate;
    String laststaffId;
    String laatworkinhhor;
    String OneDay;
    String TotalSalary;
    double totalsalary;
    /**
     * Reset to zero at the start of each load, then summed from the isPresent and isAbsent flags
     * of every row.
     */
    int totalPresent = 0;
    int totalAbsent = 0;
    /**
     * Week and month bounds in yyyy-MM-dd form, computed once in onCreateView from the device
     * clock.
     */
    private String lastWeekFirstDate = "";
    private String lastWeekLastDate = "";
    private String thisMonthFirstDate = "";
    private String thisMonthLastDate = "";
    private String lastMonthFirstDate = "";
    private String lastMonthLastDate = "";
    String yesterdayAsString;
    /**
     * Public static, so it is one value shared by every instance and by any class that reads it.
     */
    public static String reportFilter = "This Month";
    View view;
    /**
     * Each load first sets these to a minute count parsed from "H:mm", then replaces that count
     * with its value in money using inMinut.
     */
    double lateTime = 0;
    double ovettime = 0;
    TextView txtdate;
    TextView tvRed;
    TextView tvGreen;
    String lan = "";
    /**
     * Set by the background loader and given to the adapter from there. getData declares a local
     * of the same name, so it does not change this field.
     */
    String passDate = null;
    String aId;
    String working_hour;
    String time_period;
    String salary;
    String number;
    String name;
    String JoiningDate;
    String fb_id;
    /**
     * Inclusive bounds, in yyyy-MM-dd form, of the days that both loaders walk. They are static,
     * so every instance shares them, and the month arrows must set both before calling a loader.
     */
    public static String startDate = "";
    public static String endDate = "";
    String OneHour;

    /**
     * Leaves the staff fields null. A load that runs before onResume fills JoiningDate would fail
     * to parse the date and build no rows.
     */
    public AttandanceFragment() {
        // Required empty public constructor
    }
    /**
     * Stores the staff member's details for the first load. onCreateView runs before onResume
     * re-reads these fields from the database, so that first load uses the values passed in here.
     */
    public AttandanceFragment(Context context, String aid, String working_hour, String joiningDate, String time_period, String salary, String name, String number, String fb_id) {
        this.context = context;
        this.aId = aid;
        this.working_hour = working_hour;
        this.JoiningDate = joiningDate;
        this.time_period = time_period;
        this.salary = salary;
        this.name = name;
        this.number = number;
        this.fb_id = fb_id;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_attandance, container, false);
        lan = SharedPreferenceClass.getValue("language", "");

        list = new ArrayList<>();
        filterdList = new ArrayList<>();
        // Publishes the database helper through a static field, which the loaders and the button
        // handler read later.
        MyApplication.DA = DatabaseAssist.getInstance(requireActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        progress = view.findViewById(R.id.progress);
        tvRed = view.findViewById(R.id.tvRed);
        btnPresent = view.findViewById(R.id.btnPresent);
        linearSalary = view.findViewById(R.id.linearSalary);
        linearReport = view.findViewById(R.id.linearReport);
        ivDateBack = view.findViewById(R.id.ivDateBack);
        linearProgress = view.findViewById(R.id.linearProgress);
        ivDateNext = view.findViewById(R.id.ivDateNext);
        ivClear = view.findViewById(R.id.ivClear);
        linearNO = view.findViewById(R.id.linearNO);
        conrdinate = view.findViewById(R.id.conrdinate);
        txtdate = view.findViewById(R.id.txtdate);
        tvGreen = view.findViewById(R.id.tvGreen);
        etSearch = view.findViewById(R.id.etSearch);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        linearAddStaff = view.findViewById(R.id.linearAddStaff);

        // This day-level text is only used for the next-arrow icon check below; the month-and-year
        // text set near the end of this method replaces it.
        txtdate.setText(((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy", ((ParentClass) requireActivity()).current_date_time()));

        String currentDate = ViewUtils.formatViewDateMonth(txtdate, ((ParentClass) requireActivity()), "EEE, dd MMM yy", "yyyy-MM");
        String currentDatee = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());
        // Shows the plain next icon when the month in txtdate equals the current month, and the
        // orange icon otherwise.
        if (currentDatee.equals(currentDate)) {
            ivDateNext.setImageResource(R.drawable.ic_keyyyy);
        } else {
            ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);
        }

        btnPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the host reports access level "r", shows a toast and writes nothing.
                if (((ParentClass) requireActivity()).getAccessLevel().equals("r")) {
                    Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Blocks repeat taps while rows are written; getData sets the button clickable
                // again when it starts.
                btnPresent.setClickable(false);
                // Used here only to create push keys when the migration flag is off.
                DatabaseReference databaseReferencee = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("Attendance");
                for (int j = 0; j < filterdList.size(); j++) {


                    final StaffModel staffModel = filterdList.get(j);
                    // A day with no status flags and no overtime or late time (null or the text
                    // "null") gets a new record. Every blank day built by the loaders meets this
                    // test.
                    if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && (staffModel.getaOvertime_hour() == null || staffModel.getaOvertime_hour().equals("null")) && (staffModel.getLate_time() == null || staffModel.getLate_time().equals("null"))) {
                        // A new record is written only with a business id that is non-empty and
                        // not "0" and a non-empty phone; otherwise the day is skipped without
                        // notice.
                        if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty()) {
                            if (!MyApplication.business_id.equals("0")) {
                                if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                    String offlineKey; // Declare offlineKey variable
                                    // Check if migration is done
                                    if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                        // Generate new offlineKey using newOfflineId()
                                        offlineKey = ((ParentClass) requireActivity()).newOfflineId();
                                    } else {
                                        // Use push().getKey() if not migrated
                                        offlineKey = databaseReferencee.push().getKey();
                                    }
                                    // With no key the day is skipped. With a key, the record path
                                    // has the form fb_id/Attendance/key.
                                    if (offlineKey != null && !offlineKey.isEmpty()) {
                                        String attendancePath = fb_id + "/Attendance/" + offlineKey;
                                        ((StaffLedger) requireActivity()).markAllPresent(staffModel, "p", staffModel.getEntryDate(), staffModel.getWorking_hour(), "", "", attendancePath, offlineKey);
                                    }
                                }
                            }
                        }
                    } else {
                        // Days that already have a record are updated by their id with status "p",
                        // unless isPresent is already 1.
                        if (staffModel.getIsPresent() != 1) {
                            ((StaffLedger) requireActivity()).markAllPresenteUpdate(staffModel, "p", staffModel.getId(), staffModel.getEntryDate(), staffModel.getWorking_hour());
                        }
                    }
                }
                try {
                    // Keeps the last "/"-separated part of the stored staff fb id, so "a/b/c"
                    // gives "c". Any exception, such as a null result, leaves the key empty.
                    String[] ss = MyApplication.DA.getStaffFbId(String.valueOf(aId)).split("/");
                    MyApplication.clientKeyFB = ss[ss.length - 1];
                } catch (Exception e) {
                    MyApplication.clientKeyFB = "";
                }
                // Reloads the rows so the counters reflect the writes, then asks the host to send
                // attendance using the same database helper.
                getData();
                progress.setVisibility(View.GONE);
                btnPresent.setVisibility(View.VISIBLE);
                ((ParentClass) requireActivity()).sendAttendancetoFirebase(MyApplication.DA);
            }
        });

        // Moves the view back one whole month and shows every day of that month.
        ivDateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //GETTING DATE FROM TEXTVIEW
                String dat = ViewUtils.formatViewDateMonth(txtdate, ((ParentClass) requireActivity()), "MMMM yyyy", "MMMM yyyy");


                //FORMATTING DATE
                DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
                Date date = null;
                try {
                    // On a parse failure, date stays null and the stack trace is printed.
                    date = dateFormat.parse(dat);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //CREATING CALENDER INSTANCE
                Calendar calendar = Calendar.getInstance();
                //SETTING TEXT VIEW DATE TO THE CALENDER INSTANCE
                calendar.setTime(date);
                //SETTING DATE 1
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                //SUBTRACTING 1 DAY FROM THIS MONTH'S 1ST DAY
                calendar.add(Calendar.DATE, -1); // number of days to add

                //GETTING LAST DATE OF THE PREVIOUS MONTH
                Date lastDateOfPreviousMonth = calendar.getTime();

                //FORMATTING DATA AS dd ONLY
                DateFormat ddd = new SimpleDateFormat("dd", Locale.US);
                String formatterd = ddd.format(lastDateOfPreviousMonth);

                String dateS = ((ParentClass) requireActivity()).dateFormat_month_eng("MMMM yyyy", "yyyy-MM", txtdate.getText().toString());
                String dateC = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());


                // Goes back one month from the parsed date. The result, formatted as "MMMM yyyy"
                // in US English, becomes the new text of txtdate.
                Calendar c = Calendar.getInstance();


                //USING SET TIME TO SET THE CALENDER TIME TO DATE 1 DATE
                c.setTime(date);
                //SUBTRACTING ON MONTH FROM DATE 1 DATE
                c.add(Calendar.MONTH, -1);
                c.get(Calendar.DAY_OF_MONTH);

                yesterdayAsString = dateFormat.format(c.getTime());

                txtdate.setText(((ParentClass) requireActivity()).dateFormat_month_eng("MMMM yyyy", "MMMM yyyy", yesterdayAsString));

                // Reads the new month back as yyyy-MM so it can prefix the range bounds.
                String currentDate = ViewUtils.formatViewDateMonth(txtdate, ((ParentClass) requireActivity()), "MMMM yyyy", "yyyy-MM");
                String currentDatee = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());

                String one = "01";
                // Both branches give the same range, from day 01 to the last day of the month. For
                // example, going back to a 30-day month gives the range -01 to -30.
                if (currentDatee.equals(currentDate)) {
                    String day = formatterd;
                    startDate = currentDate + "-" + one;
                    endDate = currentDate + "-" + day;
                } else {
                    String day = formatterd; // Example: "30"

                    startDate = currentDate + "-" + one;
                    endDate = currentDate + "-" + day;
                }

                // setStatus runs first so the next arrow is enabled again before the rows reload.
                setStatus();
                getData();
            }
        });
        // Moves forward one month, but only while the shown month is earlier than the current
        // month.
        ivDateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String currentDate = ViewUtils.formatViewDateMonth(txtdate, ((ParentClass) requireActivity()), "MMMM yyyy", "yyyy-MM");
                String currentDatee = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());
                long millis;

                // The current time, used for today's day number when the move lands on the current
                // month.
                millis = System.currentTimeMillis();
                String monthArabic = ViewUtils.formatViewDateMonth(txtdate, ((ParentClass) requireActivity()), "MMMM yyyy", "MMMM yyyy");

                // When the current month is already on screen, nothing reloads and only the arrow
                // state is refreshed.
                if (!currentDatee.equals(currentDate)) {

                    DateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.US);
                    Date date = null;
                    try {
                        date = dateFormat.parse(monthArabic);
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        // Adds one month to the shown month. If parsing fails, yesterdayAsString
                        // keeps its earlier value.
                        c.add(Calendar.MONTH, 1);
                        String monthFormat = "MMMM yyyy";

                        SimpleDateFormat sdfMonth = new SimpleDateFormat(monthFormat, Locale.US);
                        yesterdayAsString = sdfMonth.format(c.getTime());

                    } catch (Exception E) {
                        E.printStackTrace();
                    }
                    txtdate.setText(((ParentClass) requireActivity()).dateFormat_month_eng("MMMM yyyy", "MMMM yyyy", yesterdayAsString));
                    String date5 = ViewUtils.formatViewDateMonth(txtdate, ((ParentClass) requireActivity()), "MMMM yyyy", "yyyy-MM");

                    //GETTING FORMATTED CURRENT DATE
                    String dateC = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());


                    // When the new month is the current month, the range stops at today. For
                    // example, on the 14th the end bound ends in "-14", so no future days get
                    // rows.
                    if (dateC.equals(date5)) {
                        DateFormat dd = new SimpleDateFormat("dd", Locale.US);
                        String formayterd = dd.format(millis);
                        endDate = date5 + "-" + formayterd;
                    } else {
                        // For an earlier month, the range ends on that month's last day, found
                        // with getActualMaximum; for February that is 28 or 29.
                        String formatterd;
                        //FORMATTING DATE
                        DateFormat dateFormat55 = new SimpleDateFormat("MMMM yyyy", Locale.US);
                        Date date55 = null;
                        try {
                            date55 = dateFormat55.parse(monthArabic);
                            //CREATING CALENDER INSTANCE
                            Calendar calendar = Calendar.getInstance();
                            //SETTING PREVIOUSLY SHOWN MONTH TO THE CALENDER INSTANCE
                            calendar.setTime(date55);
                            //SETTING DATE 1
                            calendar.set(Calendar.DAY_OF_MONTH, 1);
                            //ADDING  MONTH FROM THIS MONTH'S 1ST DAY
                            calendar.add(Calendar.MONTH, +1);
                            calendar.getTime();

                            //MOVING TO THE LAST DAY OF THAT MONTH
                            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                            Date lastDayOfMonth = calendar.getTime();

                            DateFormat ddd = new SimpleDateFormat("dd", Locale.US);
                            formatterd = ddd.format(lastDayOfMonth);

                        } catch (Exception e) {
                            e.printStackTrace();
                            // On failure the end bound ends in "-". getData's parse then fails
                            // inside its try block, and no rows are built.
                            formatterd = "";
                        }
                        endDate = date5 + "-" + formatterd;

                    }
                    // The start bound is always day 01 of the new month, and it is set after the
                    // end bound and before getData reads both.
                    startDate = date5 + "-" + "01";
                    getData();
                    String yoAsString = startDate;

                }
                setStatus();
            }
        });

        // Opens the host's payment screen and passes the current salary text.
        linearReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((StaffLedger) requireActivity()).EditPaymentNext(salary);
            }
        });

        // The private handlers are wired here; the static dispatchers at the end of the class
        // forward to the same methods.
        etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);
        ivClear.setOnClickListener(this::onClearSearchClicked);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering starts only once a load has created the adapter; typing before that
                // does nothing.
                if (staffAdapter != null) {


                    staffAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Starts on the current month: txtdate shows the month name and year in US English,
        // startDate is day 01 and endDate is today's day of the month.
        long millis = System.currentTimeMillis();
        DateFormat dateFormat = new SimpleDateFormat("dd", Locale.US);
        String dateAsString = dateFormat.format(millis);

        DateFormat dateFormatt = new SimpleDateFormat("MMMM", Locale.US);
        String mn = dateFormatt.format(new Date());

        DateFormat dateFormattt = new SimpleDateFormat("yyyy", Locale.US);
        String y = dateFormattt.format(new Date());
        currentDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.US).format(new Date()));
        currentMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.US).format(new Date()));
        currentYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.US).format(new Date()));
        txtdate.setText(String.valueOf(mn + " " + y));
        startDate = (currentYear) + "-" + ((new SimpleDateFormat("MM", Locale.US)).format(new Date())) + "-" + "01";
        endDate = (currentYear) + "-" + ((new SimpleDateFormat("MM", Locale.US)).format(new Date())) + "-" + dateAsString;

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar cal = Calendar.getInstance();
        // Moves to the Monday of the current week. Going back eight days from there reaches a
        // Sunday, and six days later is a Saturday. For example, Monday the 15th gives the 7th to
        // the 13th.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());

        // last week
        cal.add(Calendar.DAY_OF_WEEK, -7 - 1);
        lastWeekFirstDate = simpleDateFormat.format(cal.getTime());
        cal.add(Calendar.DAY_OF_MONTH, 6);
        lastWeekLastDate = simpleDateFormat.format(cal.getTime());

        // this month
        Calendar calendar = Calendar.getInstance();
        // The first-day value is the 1st of this month, but the last-day value is formatted from
        // millis, so it is today. Setting the calendar to the month's maximum day does not change
        // it.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        thisMonthFirstDate = simpleDateFormat.format(calendar.getTime());
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
        thisMonthLastDate = simpleDateFormat.format(new Date(millis));

        // last month
        Calendar calendar1 = Calendar.getInstance();
        // Goes back one month, then takes day 1 and getActualMaximum of that month for the first
        // and last day.
        calendar1.add(Calendar.MONTH, -1);
        calendar1.set(Calendar.DAY_OF_MONTH, 1);
        lastMonthFirstDate = simpleDateFormat.format(calendar1.getTime());
        calendar1.set(Calendar.DATE, calendar1.getActualMaximum(Calendar.DATE));
        lastMonthLastDate = simpleDateFormat.format(calendar1.getTime());


        // isChanged is set to true just before the check, so when loadDataOnBG is true the
        // background load always runs and the flag is cleared again.
        MyApplication.isChanged = true;
        if (MyApplication.loadDataOnBG == true) {
            // refresh all staff
            if (MyApplication.isChanged == true) {
                MyApplication.isChanged = false;
                GetDataOnExecutor();
            }
        } else {
            if (recyclerView != null) {
                try {
                    // Builds the rows on the UI thread. An exception is printed instead of
                    // stopping the view from being returned.
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return view;
    }

    /**
     * Re-reads the staff fields from the database by aId each time the fragment resumes. The rows
     * are not rebuilt here; the next load uses the new values.
     */
    @Override
    public void onResume() {
        super.onResume();
        Cursor cursor = MyApplication.DA.getSingleStaff(aId);
        if (cursor != null && (cursor.getCount() > 0)) {

            name = ViewUtils.getCursorString(cursor, "name");
            number = cursor.getString(cursor.getColumnIndexOrThrow("number"));

            salary = cursor.getString(cursor.getColumnIndexOrThrow("salary"));
            working_hour = cursor.getString(cursor.getColumnIndexOrThrow("working_hour"));
            time_period = cursor.getString(cursor.getColumnIndexOrThrow("time_period"));
            JoiningDate = cursor.getString(cursor.getColumnIndexOrThrow("joiningDate"));
            fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
        }
    }

    /**
     * While searchEnabled is true, both loaders re-apply the search text to the adapter's filter
     * instead of calling notifyDataSetChanged.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(R.string.search);
            searchEnabled = true;
        }
    }

    /**
     * Clearing the text fires onTextChanged, which filters with an empty query. Then focus is
     * dropped and searchEnabled turns off, so later loads go back to calling notifyDataSetChanged.
     */
    private void onClearSearchClicked(View v) {
        ivClear.setVisibility(View.GONE);
        etSearch.setText("");
        etSearch.setText("");
        etSearch.clearFocus();
        searchEnabled = false;
        try {
            // Hides the soft keyboard for the search field; any failure is printed and ignored.
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does the same work as getData, but the day loop and database queries run on the shared
     * executor, and the view updates and totals run later on the main thread.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                btnPresent.setClickable(true);
                // Counters and the shared row list are reset before the loop, so each load starts
                // from zero.
                totalPresent = 0;
                totalAbsent = 0;
                filterdList.clear();
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                // Parsing and formatting in UTC means each 86,400,000 ms step is exactly one
                // calendar day, with no daylight-saving shift.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                try {
                    Date startdate = dateFormat.parse(startDate);
                    Date enddate = dateFormat.parse(endDate);
                    // JoiningDate must be in yyyy-MM-dd form. A parse failure lands in the catch
                    // block below and leaves the list empty.
                    Date joiningFate = dateFormat.parse(JoiningDate);
                    if (startdate != null && enddate != null) {
                        long endtime = enddate.getTime();
                        long starttime = startdate.getTime();
                        long joinTime = joiningFate.getTime();
                        // The loop includes both bounds; for example, a range from -01 to -14
                        // makes fourteen passes.
                        while (starttime <= endtime) {
                            String dayofTheweek = dateFormat.format(new Date(starttime));

                            // Builds three labels from the same day: the full weekday name, a
                            // two-line "MMM\ndd" label for the row, and the normalized yyyy-MM-dd
                            // entry date.
                            String dateAsStringDay = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "EEEE", dayofTheweek);
                            String dateAsString = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "MMM\ndd", dayofTheweek);

                            String modi = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", dayofTheweek);

                            // Ends up holding the label of the last day in the range, which is the
                            // value given to the adapter.
                            passDate = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yy", modi);


                            // Queries the stored attendance for this staff member and day; only
                            // the last element of the result is used.
                            ArrayList<StaffModel> list = MyApplication.DA.getSingleStaff(MyApplication.business_id, dayofTheweek, aId, startDate);
                            // Days before the joining date get no row. For example, a staff member
                            // who joined on the 10th has rows from the 10th onward.
                            if (joinTime <= starttime) {
                                StaffModel staffModel = new StaffModel();

                                // Copies the newest stored record's status, times, pay fields and
                                // ids into a new row. The row's FbId is the staff member's fb_id,
                                // while Afb_id holds the record's own fb id.
                                if (list.size() > 0) {
                                    staffModel.setaOvertime_hour(list.get(list.size() - 1).getaOvertime_hour());
                                    staffModel.setWorking_hour(list.get(list.size() - 1).getWorking_hour());
                                    staffModel.setAworking(list.get(list.size() - 1).getAworking());
                                    staffModel.setJoiningDate(JoiningDate);
                                    staffModel.setIsPdid(list.get(list.size() - 1).getIsPdid());
                                    staffModel.setIsPresent(list.get(list.size() - 1).getIsPresent());
                                    staffModel.setIsHalf(list.get(list.size() - 1).getIsHalf());
                                    staffModel.setEntryDate(list.get(list.size() - 1).getEntryDate());
                                    staffModel.setIsAbsent(list.get(list.size() - 1).getIsAbsent());
                                    staffModel.setaOvertime_salary(list.get(list.size() - 1).getaOvertime_salary());
                                    staffModel.setLate_time(list.get(list.size() - 1).getLate_time());
                                    staffModel.setLate_fine(list.get(list.size() - 1).getLate_fine());
                                    staffModel.setInTime(list.get(list.size() - 1).getInTime());
                                    staffModel.setOutTime(list.get(list.size() - 1).getOutTime());
                                    staffModel.setAfb_id(list.get(list.size() - 1).getFbId());
                                    staffModel.setFbId(fb_id);
                                    staffModel.setId(list.get(list.size() - 1).getId());

                                    staffModel.setTotalSalary(list.get(list.size() - 1).getTotalSalary());
                                    staffModel.setTodaysalary(list.get(list.size() - 1).getTodaysalary());
                                    staffModel.setCreated_at(list.get(list.size() - 1).getCreated_at());
                                    staffModel.setUpdated_at(list.get(list.size() - 1).getUpdated_at());

                                    staffModel.setAid(aId);
                                    staffModel.setSalary(salary);
                                    staffModel.setTime_period(time_period);


                                    // Remembers this record's ids so that later blank days can
                                    // reuse lastid.
                                    lastid = list.get(list.size() - 1).getId();
                                    lastfb_id = list.get(list.size() - 1).getFbId();
                                    lastjoiningDate = JoiningDate;
                                    laststaffId = aId;
                                    laatworkinhhor = working_hour;

                                    staffModel.setInitials(dateAsString);
                                    try {
                                        staffModel.setName(dateAsStringDay);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    staffModel.setaOvertime_hour(null);
                                    staffModel.setWorking_hour(working_hour);
                                    staffModel.setAworking(working_hour);
                                    staffModel.setJoiningDate(JoiningDate);
                                    staffModel.setIsPdid(0);
                                    staffModel.setIsPresent(0);
                                    staffModel.setIsHalf(0);
                                    staffModel.setIsAbsent(0);
                                    staffModel.setOutTime(0);
                                    staffModel.setInTime(0);
                                    staffModel.setTotalSalary("0");
                                    staffModel.setTodaysalary("0");
                                    staffModel.setSalary(salary);
                                    staffModel.setTime_period(time_period);
                                    staffModel.setAfb_id("");
                                    staffModel.setaOvertime_salary("0");
                                    staffModel.setLate_time(null);
                                    staffModel.setLate_fine(null);
                                    staffModel.setFbId(fb_id);
                                    staffModel.setId(lastid);
                                    staffModel.setAid(aId);
                                    staffModel.setEntryDate(modi);
                                    staffModel.setInitials(dateAsString);
                                    try {
                                        staffModel.setName(dateAsStringDay);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                filterdList.add(staffModel);
                            }
                            // Advances by one day, 24 × 60 × 60 × 1000 ms.
                            starttime = starttime + 86400000;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Views can only be changed on the main thread, so showing the list and computing
                // the totals is posted there.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty list shows the linearNO view and hides the list container.
                        if (filterdList.size() == 0) {
                            linearNO.setVisibility(View.VISIBLE);
                            conrdinate.setVisibility(View.GONE);

                        } else {
                            conrdinate.setVisibility(View.VISIBLE);
                            linearNO.setVisibility(View.GONE);
                        }
                        String timePeriod = "";
                        // Rows are built from oldest to newest, so reversing puts the newest day
                        // at the top.
                        Collections.reverse(filterdList);
                        if (searchEnabled) {
                            if (staffAdapter != null) {
                                Filter filter = staffAdapter.getFilter();
                                ViewUtils.applyFilterToText(etSearch, filter);
                            }
                        } else {
                            if (staffAdapter == null) {
                                // The adapter is created once. Later loads reuse it, because it
                                // holds the same filterdList object that was just refilled.
                                staffAdapter = new MonthAttandance(filterdList, requireActivity(), passDate, fb_id);
                                recyclerView.setAdapter(staffAdapter);
                            } else {
                                staffAdapter.notifyDataSetChanged();
                            }
                        }
                        // Sums the 0/1 flags, so 20 present days and 3 absent days show 20 in
                        // green and 3 in red. The salary, hours and period are taken from the last
                        // row checked, which is the oldest day after the reverse.
                        for (int s = 0; s <= filterdList.size() - 1; s++) {
                            totalAbsent = filterdList.get(s).getIsAbsent() + totalAbsent;
                            totalPresent = filterdList.get(s).getIsPresent() + totalPresent;
                            final StaffModel staffModel = filterdList.get(s);
                            TotalSalary = staffModel.getSalary();
                            OneDay = staffModel.getWorking_hour();


                            /// LATE TIME
                            if (staffModel.getLate_time() != null) {
                                // Split the input string into hours and minutes
                                String[] parts = staffModel.getLate_time().split(":");
                                // Turns "H:mm" into minutes; for example, "1:30" becomes 90. A
                                // value with a different number of parts is skipped, and the count
                                // from an earlier row is kept.
                                if (parts.length == 2) {
                                    // Parse the hours and minutes
                                    int hours = Integer.parseInt(parts[0]); // Hours
                                    int minutes = Integer.parseInt(parts[1]); // Minutes
                                    // Calculate the total minutes
                                    int totalMinutes = (hours * 60) + minutes;
                                    lateTime = totalMinutes;
                                }
                            }
                            if (staffModel.getaOvertime_hour() != null) {

                                String[] partss = staffModel.getaOvertime_hour().split(":");
                                if (partss.length == 2) {
                                    // Parse the hours and minutes
                                    int hours = Integer.parseInt(partss[0]); // Hours
                                    int minutess = Integer.parseInt(partss[1]); // Minutes
                                    // Calculate the total minutes
                                    int totalMinutesss = (hours * 60) + minutess;
                                    ovettime = totalMinutesss;
                                }
                            }

                            timePeriod = staffModel.getTime_period();
                        }

                        // This background path falls back to 8 hours per day when the row has no
                        // working hours.
                        if (OneDay == null || OneDay.isEmpty()) {
                            OneDay = "8";
                        }
                        workingHour = Double.parseDouble(OneDay);
                        totalsalary = Double.parseDouble(TotalSalary);
                        PresentSalary = 0.0;
                        inMinut = 0.0;
                        oneDay = 0.0;
                        onehour = 0.0;
                        // For example, a Monthly salary of 30000 with 8 hours gives 1000 per day,
                        // 125 per hour and about 2.083 per minute. Weekly divides by 7 instead of
                        // 30, and Per day uses the salary directly.
                        if (timePeriod.equals("Monthly")) {
                            oneDay = totalsalary / 30.0;
                            onehour = oneDay / workingHour;
                            inMinut = onehour / 60.0;
                        } else if (timePeriod.equals("Weekly")) {
                            oneDay = totalsalary / 7.0;
                            onehour = oneDay / workingHour;
                            inMinut = onehour / 60.0;
                        } else if (timePeriod.equals("Hourly")) {
                            // Hourly treats the salary as the hourly rate; for example, 100 with 8
                            // hours gives 800 per day and about 1.667 per minute.
                            oneDay = totalsalary * workingHour;
                            onehour = totalsalary; // Salary per hour
                            inMinut = totalsalary / 60; // Salary per minute
                        } else if (timePeriod.equals("Per day")) {
                            oneDay = totalsalary;
                            onehour = oneDay / workingHour;
                            inMinut = onehour / 60.0;
                        }
                        // Continuing the Monthly example with 20 present days, 60 overtime minutes
                        // and 90 late minutes: 20000 + 125 − 187.5 = 19937.5.
                        PresentSalary = oneDay * totalPresent;
                        ovettime = inMinut * ovettime;
                        lateTime = inMinut * lateTime;

                        PresentSalary = PresentSalary + ovettime - lateTime;
                        // Only the two counters are shown here; the computed pay stays in the
                        // fields.
                        tvRed.setText(String.valueOf(totalAbsent));
                        tvGreen.setText(String.valueOf(totalPresent));
                        linearProgress.setVisibility(View.GONE);
                    }
                });

            }
        });


    }


    /**
     * Builds the rows for startDate to endDate on the calling thread and updates the views and
     * counters directly. The month arrows and the present button use this method.
     */
    public void getData() {
        btnPresent.setClickable(true);
        totalPresent = 0;
        totalAbsent = 0;
        filterdList.clear();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        // This local hides the field, so the adapter gets the label of the last day built by this
        // call.
        String passDate = null;
        try {
            Date startdate = dateFormat.parse(startDate);
            Date enddate = dateFormat.parse(endDate);
            Date joiningFate = dateFormat.parse(JoiningDate);
            if (startdate != null && enddate != null) {
                long endtime = enddate.getTime();
                long starttime = startdate.getTime();
                long joinTime = joiningFate.getTime();
                // Same per-day walk as the background loader: UTC days from start to end, with
                // days before joining skipped.
                while (starttime <= endtime) {
                    String dayofTheweek = dateFormat.format(new Date(starttime));

                    String dateAsStringDay = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "EEEE", dayofTheweek);
                    String dateAsString = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "MMM\ndd", dayofTheweek);
                    String modi = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", dayofTheweek);
                    passDate = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yy", modi);


                    ArrayList<StaffModel> list = MyApplication.DA.getSingleStaff(MyApplication.business_id, dayofTheweek, aId, startDate);
                    if (joinTime <= starttime) {
                        StaffModel staffModel = new StaffModel();

                        // Copies the newest stored record for the day, in the same way as the
                        // background loader.
                        if (list.size() > 0) {
                            staffModel.setaOvertime_hour(list.get(list.size() - 1).getaOvertime_hour());
                            staffModel.setWorking_hour(list.get(list.size() - 1).getWorking_hour());
                            staffModel.setAworking(list.get(list.size() - 1).getAworking());
                            staffModel.setJoiningDate(JoiningDate);
                            staffModel.setIsPdid(list.get(list.size() - 1).getIsPdid());
                            staffModel.setIsHalf(list.get(list.size() - 1).getIsHalf());
                            staffModel.setIsPresent(list.get(list.size() - 1).getIsPresent());
                            staffModel.setInTime(list.get(list.size() - 1).getInTime());
                            staffModel.setOutTime(list.get(list.size() - 1).getOutTime());
                            staffModel.setEntryDate(list.get(list.size() - 1).getEntryDate());
                            staffModel.setIsAbsent(list.get(list.size() - 1).getIsAbsent());
                            staffModel.setaOvertime_salary(list.get(list.size() - 1).getaOvertime_salary());
                            staffModel.setLate_time(list.get(list.size() - 1).getLate_time());
                            staffModel.setLate_fine(list.get(list.size() - 1).getLate_fine());
                            staffModel.setAfb_id(list.get(list.size() - 1).getFbId());
                            staffModel.setFbId(fb_id);
                            staffModel.setId(list.get(list.size() - 1).getId());

                            staffModel.setTotalSalary(list.get(list.size() - 1).getTotalSalary());
                            staffModel.setTodaysalary(list.get(list.size() - 1).getTodaysalary());
                            staffModel.setCreated_at(list.get(list.size() - 1).getCreated_at());
                            staffModel.setUpdated_at(list.get(list.size() - 1).getUpdated_at());
                            staffModel.setAid(aId);
                            staffModel.setSalary(salary);
                            staffModel.setTime_period(time_period);


                            lastid = list.get(list.size() - 1).getId();
                            lastfb_id = list.get(list.size() - 1).getFbId();
                            lastjoiningDate = JoiningDate;
                            laststaffId = aId;
                            laatworkinhhor = working_hour;
                            staffModel.setInitials(dateAsString);
                            try {
                                staffModel.setName(dateAsStringDay);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            staffModel.setaOvertime_hour(null);
                            staffModel.setWorking_hour(working_hour);
                            staffModel.setAworking(working_hour);
                            staffModel.setJoiningDate(JoiningDate);
                            staffModel.setIsPdid(0);
                            staffModel.setIsHalf(0);
                            staffModel.setIsPresent(0);
                            staffModel.setIsAbsent(0);
                            staffModel.setOutTime(0);
                            staffModel.setInTime(0);
                            staffModel.setTotalSalary("0");
                            staffModel.setTodaysalary("0");
                            staffModel.setSalary(salary);
                            staffModel.setTime_period(time_period);
                            staffModel.setAfb_id("");
                            staffModel.setaOvertime_salary("0");
                            staffModel.setLate_time(null);
                            staffModel.setLate_fine(null);
                            staffModel.setFbId(fb_id);
                            staffModel.setId(lastid);
                            staffModel.setAid(aId);
                            staffModel.setEntryDate(modi);
                            staffModel.setInitials(dateAsString);
                            try {
                                staffModel.setName(dateAsStringDay);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        filterdList.add(staffModel);
                    }
                    starttime = starttime + 86400000;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (filterdList.size() == 0) {
            linearNO.setVisibility(View.VISIBLE);
            conrdinate.setVisibility(View.GONE);

        } else {
            conrdinate.setVisibility(View.VISIBLE);
            linearNO.setVisibility(View.GONE);
        }
        // Newest day first, then the same adapter and filter handling as the background path.
        Collections.reverse(filterdList);
        if (searchEnabled) {
            if (staffAdapter != null) {
                Filter filter = staffAdapter.getFilter();
                ViewUtils.applyFilterToText(etSearch, filter);
            }
        } else {
            if (staffAdapter == null) {
                staffAdapter = new MonthAttandance(filterdList, requireActivity(), passDate, fb_id);
                recyclerView.setAdapter(staffAdapter);
            } else {
                staffAdapter.notifyDataSetChanged();
            }
        }
        String timePeriod = "";
        // Sums the present and absent flags. The salary, hours and period come from the last row
        // checked, and the late and overtime minutes come from the last row that had a value.
        for (int ss = 0; ss <= filterdList.size() - 1; ss++) {
            totalAbsent = filterdList.get(ss).getIsAbsent() + totalAbsent;
            totalPresent = filterdList.get(ss).getIsPresent() + totalPresent;
            final StaffModel staffModel = filterdList.get(ss);
            TotalSalary = staffModel.getSalary();
            OneDay = staffModel.getWorking_hour();


            /// LATE TIME/     OVERTIME
            if (staffModel.getLate_time() != null) {
                // Split the input string into hours and minutes
                String[] parts = staffModel.getLate_time().split(":");
                if (parts.length == 2) {
                    // Parse the hours and minutes
                    int hours = Integer.parseInt(parts[0]); // Hours
                    int minutes = Integer.parseInt(parts[1]); // Minutes
                    // Calculate the total minutes
                    int totalMinutes = (hours * 60) + minutes;
                    lateTime = totalMinutes;
                }
            }
            if (staffModel.getaOvertime_hour() != null) {

                String[] partss = staffModel.getaOvertime_hour().split(":");
                if (partss.length == 2) {
                    // Parse the hours and minutes
                    int hours = Integer.parseInt(partss[0]); // Hours
                    int minutess = Integer.parseInt(partss[1]); // Minutes
                    // Calculate the total minutes
                    int totalMinutesss = (hours * 60) + minutess;
                    ovettime = totalMinutesss;
                }
            }

            timePeriod = staffModel.getTime_period();
        }

        // Unlike the background path, there is no default of 8 hours here, so the row's working
        // hours must be numeric text.
        workingHour = Double.parseDouble(OneDay);
        totalsalary = Double.parseDouble(TotalSalary);
        PresentSalary = 0.0;
        inMinut = 0.0;
        oneDay = 0.0;
        onehour = 0.0;
        // Derives the same per-day, per-hour and per-minute rates as the background path for
        // Monthly, Weekly, Hourly and Per day periods.
        if (timePeriod.equals("Monthly")) {
            oneDay = totalsalary / 30.0;
            onehour = oneDay / workingHour;
            inMinut = onehour / 60.0;
        } else if (timePeriod.equals("Weekly")) {
            oneDay = totalsalary / 7.0;
            onehour = oneDay / workingHour;
            inMinut = onehour / 60.0;
        } else if (timePeriod.equals("Hourly")) {
            oneDay = totalsalary * workingHour;
            onehour = totalsalary; // Salary per hour
            inMinut = totalsalary / 60; // Salary per minute
        } else if (timePeriod.equals("Per day")) {
            oneDay = totalsalary;
            onehour = oneDay / workingHour;
            inMinut = onehour / 60.0;
        }

        // Pay equals present days × daily rate, plus overtime minutes × the minute rate, minus
        // late minutes × the minute rate.
        PresentSalary = oneDay * totalPresent;
        ovettime = inMinut * ovettime;
        lateTime = inMinut * lateTime;

        PresentSalary = PresentSalary + ovettime - lateTime;

        tvRed.setText(String.valueOf(totalAbsent));
        tvGreen.setText(String.valueOf(totalPresent));
    }

    /**
     * Writes one "p" record for a single day on the executor thread, then shows the button again
     * on the main thread.
     */
    private void InsertONBack(StaffModel staffModel) {
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {

                FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(fb_id).child("Attendance");

                if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty()) {
                    if (!MyApplication.business_id.equals("0")) {
                        if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                            MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            String offlineKey; // Declare offlineKey variable
                            // Generate new offlineKey using newOfflineId()
                            offlineKey = ((ParentClass) context).newOfflineId();
                            if (offlineKey != null && !offlineKey.isEmpty()) {
                                String attendancePath = fb_id + "/Attendance/" + offlineKey;
                                ((StaffLedger) requireActivity()).markAllPresent(staffModel, "p", staffModel.getEntryDate(), staffModel.getWorking_hour(), "", "", attendancePath, offlineKey);
                            }
                        }
                    }
                }

                // The progress bar and button are views, so their update is posted to the main
                // looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progress.setVisibility(View.GONE);
                        btnPresent.setVisibility(View.VISIBLE);
                    }
                });
            }
        });
    }

    /**
     * While the current month is on screen, the next arrow is disabled and shows the plain icon,
     * so the user cannot move past today's month.
     */
    private void setStatus() {
        String currentDate = ViewUtils.formatViewDateMonth(txtdate, ((ParentClass) requireActivity()), "MMMM yyyy", "yyyy-MM");
        String currentDatee = ((ParentClass) requireActivity()).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM", ((ParentClass) requireActivity()).current_date_time());
        if (currentDatee.equals(currentDate)) {
            ivDateNext.setClickable(false);
            ivDateNext.setEnabled(false);
            ivDateNext.setImageResource(R.drawable.ic_keyyyy);
        } else {
            ivDateNext.setClickable(true);
            ivDateNext.setEnabled(true);
            ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loads the banner only when the host's ad criteria are met.
        if (((ParentClass) requireActivity()).checkAdsCriteria()) {
            ViewGroup adContainer = view.findViewById(R.id.adContainer);
            AdManager.loadBannerAd(requireActivity(), adContainer, getString(R.string.staff_ledger_banner_ad));
        }
    }

    // Static entry points of ClickDispatcher, FocusChangeDispatcher.
    public static void onClearSearchClicked(AttandanceFragment target, View v) {
        // Lets a caller that holds only a fragment reference clear the search field through the
        // private handler.
        target.onClearSearchClicked(v);
    }

    /**
     * Forwards a focus change to the private handler, which shows the clear icon and turns
     * searchEnabled on.
     */
    public static void onSearchFocusChanged(AttandanceFragment target, View v, boolean hasFocus) {
        target.onSearchFocusChanged(v, hasFocus);
    }
}
