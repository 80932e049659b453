/*
 * Shows one staff member's attendance and salary slip for a chosen date range, and exports the
 * same rows as a printable PDF. onCreate reads the staff details from the intent, sets the default
 * range from the 1st of the current month to today, and calls getData. Each picker change also
 * calls getData, which walks the range day by day, fills filterdList from per-day database rows or
 * placeholders, derives the pay rates and updates the summary views and list. The PDF button
 * builds HTML through finalPrint from that same filterdList and those rates. It then prints the
 * HTML through a main-thread WebView, or builds it on a background executor and passes it to
 * makePDF.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.Adapter.SlipAdapter;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * State lives in fields because the picker callbacks, getData, finalPrint and the background PDF
 * task all read the same range, rows and rates; filterdList, startDate, endDate and oneDay are the
 * values that tie them together.
 */
public class SalarySlip extends ParentClass {
    /**
     * tvPresent, tvAbsent, tvPaid and tvNotMark show the four day counts and tvNetBalance the
     * computed pay; all five are written only inside getData's branch that needs both range
     * bounds.
     */
    TextView tvSalary, tvNumber, tvname, txtDateSalary, txtSalart, tvPresent, tvAbsent, tvPaid, tvNotMark, tvNetBalance;
    ImageButton btnBack;
    /**
     * Staff details from the launching intent, replaced from the database in onResume; salary and
     * working_hour are numeric strings that getData parses, and time_period selects the rate
     * formula.
     */
    String number, name, working_hour, JoiningDate, time_period, salary, aId, fb_id, lan;
    TextView txtAttandance;
    RecyclerView recyclerView;
    LinearLayout linear;
    /**
     * Today's day, month (1-based, from the "MM" pattern) and year, set once in onCreate to build
     * the default range.
     */
    int currentYear, currentDay, currentMonth;
    TextView txDateStart;
    TextView txDateEnd;
    LinearLayout ibPDF;
    SlipAdapter slipAdapter;
    /**
     * Day counts for the current range; getData resets all four to zero at the start of every call
     * before counting again.
     */
    int totalPresent = 0, totalAbsent = 0, totalPaid, totalNoMarked;
    /**
     * Rows for the selected range, built oldest day first and reversed to newest first at the end
     * of getData. The same list object is given to SlipAdapter and read by finalPrint, so it is
     * cleared and refilled in place, never replaced.
     */
    ArrayList<StaffModel> filterdList;
    ArrayList<StaffModel> list;
    /**
     * Seed values for the date picker, rewritten each time either dialog opens.
     */
    private int mYear, mMonth, mDay;
    /**
     * Range bounds as "yyyy-MM-dd" strings, or empty after the picker's Remove button; getData
     * rebuilds the slip only when both are non-empty.
     */
    public String startDate = "", endDate = "";
    /**
     * Joining date in epoch milliseconds, used as the earliest selectable day in both pickers; it
     * stays 0, the epoch, when no joining date was passed.
     */
    long miliSecsDate;
    /**
     * dayText and monthText are scratch values for the picker callbacks; the remaining strings
     * hold preset "yyyy-MM-dd" range bounds computed in onCreate.
     */
    private String dayText, monthText, lastWeekFirstDate = "", lastWeekLastDate = "", thisMonthFirstDate = "", thisMonthLastDate = ""
            , lastMonthFirstDate = "", lastMonthLastDate = "";
    int selectedYear, selectedMonth;
    /**
     * The last* fields keep the id, fbId and related values of the most recent day that had a
     * stored record, so placeholder rows for later unmarked days reuse them; they persist across
     * getData calls.
     */
    String AlreadyHours, AlreadyMinuts, OneDay, OneHour, TotalSalary, alreay, lastid, lastfb_id, lastjoiningDate, laststaffId, laatworkinhhor;
    /**
     * Rates derived in getData from salary, working_hour and time_period: oneDay is pay per day,
     * onehour per hour and inMinut per minute.
     */
    double value, workingHour, totalsalary, onehour, inMinut, oneDay;
    /**
     * One dialog for both PDF paths; it is built non-cancelable, so every PDF path must dismiss it
     * itself.
     */
    ProgressDialog progressDialog;
    /**
     * Written on the executor thread in pdfOnBackground, then passed to makePDF on the main
     * thread.
     */
    private String pdfHtml = "";

    /**
     * Parses a "yyyy-MM-dd" string with the default locale into epoch milliseconds of that day's
     * local midnight; on a parse error it prints the trace and returns 0, which callers then use
     * as the epoch.
     */
    @Override
    public long milliseconds(String date) {

        DateFormat f = new SimpleDateFormat("yyyy-MM-dd");

        long timeInMilliseconds;
        try {
            Date date1Date = f.parse(date);
            timeInMilliseconds = date1Date.getTime();
            System.out.println("Date in milli :: " + date1Date.getTime());
            return timeInMilliseconds;

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return 0;
    }

    // date picker dialog
    private void chooseDateStart() {

        calenderLanguage();

        // The dialog opens on the current start date when one is set and parses; otherwise it
        // opens on today.
        final Calendar c = Calendar.getInstance();

        if (startDate != null && !startDate.isEmpty()) {
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date1Date = null;
            try {
                date1Date = f.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date1Date != null) {
                c.setTime(date1Date);
            }
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // The callback stores the picked day and immediately reruns getData, so each change
        // rebuilds the list, counts and balance.
        DatePickerDialog picker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int
                            year, int monthOfYear, int dayOfMonth) {
                        // zero-pad day and month, then store the picked start date
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        // The picker's month is 0-based, so 1 is added before padding; for
                        // dayOfMonth 5 and monthOfYear 2 the parts become "05" and "03".
                        if ((monthOfYear + 1) < 10) {
                            monthText = String.valueOf((monthOfYear + 1));
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(monthOfYear + 1);
                        }
                        // This zero-padded "yyyy-MM-dd" form is the one the Locale.US parsers in
                        // getData and in both pickers read back, so all of them must keep the same
                        // pattern.
                        startDate = year + "-" + monthText + "-" + dayText;
                        txDateStart.setText(SalarySlip.this.dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        getData();
                    }
                }, mYear, mMonth, mDay);

        // An existing end date caps the start picker so a start after the end cannot be chosen
        // from it.
        if (endDate != null && !endDate.isEmpty()) {
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date1Date = null;
            try {
                date1Date = f.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date1Date != null) {
                picker.getDatePicker().setMaxDate(date1Date.getTime());
            }
        }

        // Remove clears only the start bound; with one bound empty getData skips the rebuild, so
        // the list and summary views keep their previous content.
        picker.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove),
                (dialog, which) -> {
                    startDate = "";
                    txDateStart.setText(getString(R.string.start));
                    getData();
                });

        // The joining date is the earliest selectable start; without one, the minimum is the
        // epoch.
        picker.getDatePicker().setMinDate(miliSecsDate);

        // The current moment is set as the latest selectable start day.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());
        picker.setMessage(getString(R.string.start));
        // show the dialog
        picker.show();

    }

    // date picker dialog
    private void chooseEndDate() {

        calenderLanguage();

        final Calendar c = Calendar.getInstance();

        // The dialog opens on the current end date when one is set and parses; otherwise it opens
        // on today.
        if (endDate != null && !endDate.isEmpty()) {
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date1Date = null;
            try {
                date1Date = f.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date1Date != null) {
                c.setTime(date1Date);
            }
        }

        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog picker = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int
                            year, int monthOfYear, int dayOfMonth) {
                        // zero-pad day and month, then store the picked end date
                        if (dayOfMonth < 10) {
                            dayText = String.valueOf(dayOfMonth);
                            dayText = "0" + dayText;
                        } else {
                            dayText = String.valueOf(dayOfMonth);
                        }
                        // Same padding as the start picker: the 0-based month gets 1 added, so
                        // monthOfYear 11 becomes "12" and monthOfYear 0 becomes "01".
                        if ((monthOfYear + 1) < 10) {
                            monthText = String.valueOf((monthOfYear + 1));
                            monthText = "0" + monthText;
                        } else {
                            monthText = String.valueOf(monthOfYear + 1);
                        }
                        // The stored end date is inclusive, because getData's day loop runs while
                        // the day is not after end.
                        endDate = year + "-" + monthText + "-" + dayText;
                        txDateEnd.setText(SalarySlip.this.dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        getData();
                    }
                }, mYear, mMonth, mDay);

        // This start-date limit is kept by the setMinDate call below, which raises it to the
        // joining date only when that is later.
        if (startDate != null && !startDate.isEmpty()) {
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date date1Date = null;
            try {
                date1Date = f.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date1Date != null) {
                picker.getDatePicker().setMinDate(date1Date.getTime());
            }
        }

        // Remove clears only the end bound; nothing is rebuilt until a new end date is picked,
        // since getData needs both bounds.
        picker.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.remove),
                (dialog, which) -> {
                    endDate = "";
                    txDateEnd.setText(getString(R.string.end));
                    getData();
                });

        // The joining date replaces the start-date minimum applied above only when it is later;
        // today is the latest selectable day.
        picker.getDatePicker().setMinDate(Math.max(miliSecsDate, picker.getDatePicker().getMinDate()));
        // The current moment is the latest selectable end day.
        picker.getDatePicker().setMaxDate(System.currentTimeMillis());

        picker.setMessage(getString(R.string.end));

        // show the dialog
        picker.show();

    }

    /**
     * Rebuilds the slip for startDate to endDate. It resets the counters, walks each day and fills
     * filterdList with one row per day on or after joining. It then derives the pay rates, totals
     * pay and counts, updates the summary views and refreshes the list. onCreate calls it, and
     * every picker change and Remove button calls it again.
     */
    public void getData() {
        // The query uses the first day of startDate's month, produced by getDataPreviousDate, and
        // its result is stored in value.
        value = MyApplication.DA.getAllStaffAllDataTillDate(MyApplication.business_id,
                getDataPreviousDate(""), aId);
        totalPresent = 0;
        totalAbsent = 0;
        totalPaid = 0;
        totalNoMarked = 0;
        // If either bound is empty, only the counter fields are reset above; the summary views,
        // list and labels keep whatever the previous call showed.
        if (startDate != null && !startDate.isEmpty() && endDate != null && !endDate.isEmpty()) {
            // Both slip headings show the range with full month names in the "dd-MMMM-yyyy"
            // pattern.
            ViewUtils.appendAndSetText(new StringBuilder("Salary Slip From (").append(dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", startDate)).append(" - "), dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", endDate), ")", txtDateSalary);
            ViewUtils.appendAndSetText(new StringBuilder("Attendance Slip From (").append(dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", startDate)).append(" - "), dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", endDate), ")", txtAttandance);
            linear.setVisibility(View.VISIBLE);
            // Cleared in place because SlipAdapter and finalPrint hold this same list object.
            filterdList.clear();

            // Ends up holding the last day's "EEE, dd MMM yy" label, or null when the range yields
            // no day; it reaches SlipAdapter only when the adapter is first created.
            String showDay = null;

            // Any exception in this block, such as a missing or malformed JoiningDate, ends day
            // building early. filterdList is then cleared and a message is shown, so no partial
            // list is presented as a valid slip.
            try {
                DateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                Date dateStart = f.parse(startDate);
                Date dateEnd = f.parse(endDate);
                Date dateJoin = f.parse(JoiningDate);

                if (dateStart != null && dateEnd != null) {
                    long end = dateEnd.getTime();
                    long start = dateStart.getTime();
                    long join = dateJoin.getTime();

                    // One pass per calendar day, and the end date is included. Both bounds come
                    // from parsing "yyyy-MM-dd" in the device time zone, so each value is that
                    // day's local midnight. Adding one calendar day steps to the next day's row.
                    // Every pass makes its own getSingleStaff query, so a 90-day range makes 90
                    // lookups.
                    for (long date = start; date <= end; date = nextDay(date)) {
                        StaffModel holiday;
                        // mDate is the loop day as "yyyy-MM-dd"; lastDay is its weekday name,
                        // showDat a two-line "MMM\ndd" badge, and withdayDate the same day
                        // re-formatted, used as the entry date of unmarked days.
                        String mDate = f.format(new Date(date));
                        String lastDay = dateFormat_month_eng("yyyy-MM-dd", "EEEE", mDate);
                        String showDat = dateFormat_month_eng("yyyy-MM-dd", "MMM\ndd", mDate);
                        String withdayDate = dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", mDate);
                        showDay = dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yy", withdayDate);

                        // One query per day for this staff member; when several rows come back,
                        // the last one in list order supplies that day's values.
                        ArrayList<StaffModel> l = MyApplication.DA.getSingleStaff(
                                MyApplication.business_id, f.format(new Date(date)), aId, startDate);

                        // Days before the joining date get no row. A 10-day range whose 4th day is
                        // the joining day yields 7 rows, the 4th through the 10th.
                        if (join <= date) {

                            holiday = new StaffModel();

                            // A stored record exists for this day: its attendance flags, overtime,
                            // late time, fine and amounts are copied, and its id and fbId are
                            // remembered for later unmarked days.
                            if (l.size() > 0) {
                                holiday.setaOvertime_hour(l.get(l.size() - 1).getaOvertime_hour());
                                holiday.setWorking_hour(working_hour);
                                holiday.setJoiningDate(JoiningDate);
                                holiday.setIsPdid(l.get(l.size() - 1).getIsPdid());
                                holiday.setIsPresent(l.get(l.size() - 1).getIsPresent());
                                holiday.setEntryDate(l.get(l.size() - 1).getEntryDate());
                                holiday.setIsAbsent(l.get(l.size() - 1).getIsAbsent());
                                holiday.setaOvertime_salary(l.get(l.size() - 1).getaOvertime_salary());
                                holiday.setLate_time(l.get(l.size() - 1).getLate_time());
                                holiday.setLate_fine(l.get(l.size() - 1).getLate_fine());
                                holiday.setTotalSalary(l.get(l.size() - 1).getTotalSalary());
                                holiday.setTodaysalary(l.get(l.size() - 1).getTodaysalary());
                                holiday.setFbId(l.get(l.size() - 1).getFbId());
                                holiday.setId(l.get(l.size() - 1).getId());
                                holiday.setTotalGiveAmount(l.get(l.size() - 1).getTotalGiveAmount());
                                holiday.setAid(aId);
                                holiday.setSalary(salary);
                                holiday.setTime_period(time_period);
                                // Remembered so the placeholder branch can tag later unmarked days
                                // with the ids of the most recent stored record.
                                lastid = l.get(l.size() - 1).getId();
                                lastfb_id = l.get(l.size() - 1).getFbId();
                                lastjoiningDate = JoiningDate;
                                laststaffId = aId;
                                laatworkinhhor = working_hour;
                                holiday.setInitials(showDat);

                                // The late wage is the fine scaled to an hourly figure. It is
                                // computed only when a fine and a late time exist, the time is not
                                // "0", and the day is marked neither paid holiday nor absent; all
                                // other days get 0.
                                if (holiday.getLate_fine() != null && holiday.getLate_time() != null
                                        && !holiday.getLate_time().equals("0")
                                        && (holiday.getIsPdid() == 0 && holiday.getIsAbsent() == 0)) {
                                    String tempTime = holiday.getLate_time();
                                    // Late time is "h:mm". A value without exactly one colon skips
                                    // the setLateWage call. For example, late time "0:30" is 30
                                    // minutes, and fine "50" gives 50 / 30 * 60 = 100.
                                    String[] parts = tempTime.split(":");
                                    if (parts.length == 2) {
                                        AlreadyHours = parts[0];
                                        AlreadyMinuts = parts[1];
                                        // A time of "0:00" passes the "0" check but gives 0
                                        // minutes, and double division then produces Infinity or
                                        // NaN rather than an exception.
                                        double inMinut = (Double.parseDouble(AlreadyHours) * 60) + Double.parseDouble(AlreadyMinuts);
                                        holiday.setLateWage((Double.parseDouble(holiday.getLate_fine()) / inMinut) * 60);
                                        String.valueOf(holiday.getLateWage());
                                    }
                                } else {
                                    holiday.setLateWage(0);
                                }
                                // The overtime wage follows the same rule: overtime salary per
                                // overtime minute, times 60. For example, overtime "1:30" is 90
                                // minutes, and overtime salary "90" gives 90 / 90 * 60 = 60 per
                                // hour.
                                if (holiday.getaOvertime_hour() != null && !holiday.getaOvertime_hour().equals("0")
                                        && (holiday.getIsPdid() == 0 && holiday.getIsAbsent() == 0)) {
                                    String tempTime = holiday.getaOvertime_hour();
                                    String[] parts = tempTime.split(":");
                                    if (parts.length == 2) {
                                        AlreadyHours = parts[0];
                                        AlreadyMinuts = parts[1];
                                        double inMinut = (Double.parseDouble(AlreadyHours) * 60) + Double.parseDouble(AlreadyMinuts);
                                        // A non-numeric hour, minute or overtime salary throws
                                        // NumberFormatException here, which the outer catch turns
                                        // into an empty list and a message.
                                        holiday.setOverWage((Double.parseDouble(holiday.getaOvertime_salary()) / inMinut) * 60);
                                        String.valueOf(holiday.getOverWage());
                                    }
                                } else {
                                    holiday.setOverWage(0);
                                }

                            } else {
                                // No stored record: the day is added as not marked with zero
                                // amounts, dated by withdayDate. It carries the ids of the last
                                // stored record seen, which are null if none has been seen yet in
                                // this activity.
                                holiday.setaOvertime_hour(null);
                                holiday.setWorking_hour(working_hour);
                                holiday.setJoiningDate(JoiningDate);
                                holiday.setIsPdid(0);
                                holiday.setIsPresent(0);
                                holiday.setIsAbsent(0);
                                holiday.setLateWage(0);
                                holiday.setTotalGiveAmount(0);
                                holiday.setOverWage(0);
                                holiday.setTotalSalary("0");
                                holiday.setTodaysalary("0");
                                holiday.setSalary(salary);
                                holiday.setTime_period(time_period);
                                holiday.setaOvertime_salary("0");
                                holiday.setLate_time(null);
                                holiday.setLate_fine(null);
                                holiday.setFbId(lastfb_id);
                                holiday.setId(lastid);
                                holiday.setAid(aId);
                                holiday.setEntryDate(withdayDate);
                                holiday.setInitials(showDat);

                            }

                            try {
                                // The row's name field carries the weekday name, such as the value
                                // of lastDay for that date.
                                holiday.setName(lastDay);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            filterdList.add(holiday);

                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                filterdList.clear();
                Toast.makeText(SalarySlip.this, "Could not load attendance data!", Toast.LENGTH_SHORT).show();
            }

            // Rates are derived after the day loop and outside its try block, so they run even
            // when the list was cleared. Here working_hour must be an integer string, salary a
            // number and time_period non-null, or the exception leaves getData and the views are
            // not updated.
            TotalSalary = salary;
            OneDay = working_hour;
            workingHour = Integer.parseInt(OneDay);
            totalsalary = Double.parseDouble(TotalSalary);
            // Monthly pay is spread over 30 days. Salary 30000 with working_hour 8 gives oneDay
            // 1000, onehour 125 and inMinut about 2.083.
            if (time_period.equals("Monthly")) {
                oneDay = totalsalary / 30;           // One Day Salary
                onehour = oneDay / workingHour;       // One Hour Salary
                inMinut = onehour / 60;               // One Minut Salary
            } else if (time_period.equals("Weekly")) {
                oneDay = totalsalary / 7;
                onehour = oneDay / workingHour;
                inMinut = onehour / 60;
            } else if (time_period.equals("Hourly")) {
                oneDay = workingHour * totalsalary;
                onehour = totalsalary;
                inMinut = onehour / 60;
            } else if (time_period.equals("Per day")) {
                oneDay = totalsalary;
                onehour = oneDay / workingHour;
                inMinut = onehour / 60;
            }
            // Net pay for the range. If time_period matches none of the four names, the rates keep
            // their values from an earlier call, which start at 0.
            double totalSalary = 0;

            // Each present or paid-holiday day earns oneDay, and present days also add their
            // overtime salary and subtract their late fine. Three present days at oneDay 1000, one
            // with overtime "90" and one with fine "50", give 3000 + 90 - 50 = 3040.
            for (int item = 0; item <= filterdList.size() - 1; item++) {

                if (filterdList.get(item).getIsPresent() == 1 || filterdList.get(item).getIsPdid() == 1) {
                    totalSalary = totalSalary + oneDay;
                    String ats = String.valueOf(totalSalary);
                }
                // Each row lands in exactly one count, by the priority present, absent, paid
                // holiday, then not marked; a row flagged both present and absent counts only as
                // present.
                if (filterdList.get(item).getIsPresent() == 1) {
                    totalPresent = totalPresent + filterdList.get(item).getIsPresent();
                } else if (filterdList.get(item).getIsAbsent() == 1) {
                    totalAbsent = totalAbsent + filterdList.get(item).getIsAbsent();
                } else if (filterdList.get(item).getIsPdid() == 1) {
                    totalPaid = totalPaid + filterdList.get(item).getIsPdid();
                } else {
                    totalNoMarked++;
                }

                if (filterdList.get(item).getIsPresent() == 1 && filterdList.get(item).getaOvertime_salary() != null
                        && !filterdList.get(item).getaOvertime_salary().equals("0")) {
                    totalSalary = totalSalary + Double.parseDouble(filterdList.get(item).getaOvertime_salary());
                }
                if (filterdList.get(item).getIsPresent() == 1 && filterdList.get(item).getLate_fine() != null && !filterdList.get(item).getLate_fine().equals("0")) {
                    totalSalary = totalSalary - Double.parseDouble(filterdList.get(item).getLate_fine());
                    String ats = String.valueOf(totalSalary);
                }
            }
            tvPresent.setText(String.valueOf(totalPresent));
            tvAbsent.setText(String.valueOf(totalAbsent));
            tvPaid.setText(String.valueOf(totalPaid));
            tvNotMark.setText(String.valueOf(totalNoMarked));
            // The "##.##" pattern with US symbols prints at most two decimals, a '.' separator and
            // no grouping, after the currency symbol: 3040.5 shows as 3040.5 and 1234.567 as
            // 1234.57.
            tvNetBalance.setText(String.valueOf(MyApplication.currencySymbol + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(totalSalary)));

            // Reversed after the totals so the list shows the latest day first; the totals do not
            // depend on the order.
            Collections.reverse(filterdList);

            // recycler adapter
            if (slipAdapter == null) {
                // The adapter is built on the first call only. Later calls only notify it, so it
                // sees the refilled filterdList but keeps the showDay, onehour and oneDay passed
                // on that first call.
                slipAdapter = new SlipAdapter(filterdList,
                        SalarySlip.this, showDay, onehour, oneDay);

                recyclerView.setAdapter(slipAdapter);
            } else {
                slipAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Finds the views, wires the listeners, reads the staff details from the intent, sets the
     * default range and builds the first slip. getData must come last, after every view it writes
     * is found and both range bounds are set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_salary_slip);

        lan = loadLanguage();
        filterdList = new ArrayList<>();
        list = new ArrayList<>();

        // layout linear and recycler view find here
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // A single dialog, reused by both PDF paths; it cannot be dismissed by the user.
        progressDialog = new ProgressDialog(SalarySlip.this);

        progressDialog.setTitle(getString(R.string.generating_report));

        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        // textview id's here and find here
        tvSalary = findViewById(R.id.tvSalary);
        btnBack = findViewById(R.id.btnBack);
        txtAttandance = findViewById(R.id.txtAttandance);
        linear = findViewById(R.id.linear);
        tvPresent = findViewById(R.id.tvPresent);
        tvNotMark = findViewById(R.id.tvNotMark);
        ibPDF = findViewById(R.id.linearShare);
        // The slip section stays hidden until a getData call with both bounds makes it visible.
        linear.setVisibility(View.GONE);

        // start date end date linear and textview id's here and find here
        LinearLayout linearStart, linearEnd;
        linearStart = findViewById(R.id.linearStart);
        linearEnd = findViewById(R.id.linearEnd);
        txDateStart = findViewById(R.id.tvStart);
        txtDateSalary = findViewById(R.id.txtDateSalary);
        txDateEnd = findViewById(R.id.tvEnd);
        tvname = findViewById(R.id.tvname);
        tvAbsent = findViewById(R.id.tvAbsent);
        tvNumber = findViewById(R.id.tvNumber);
        tvPaid = findViewById(R.id.tvPaid);
        tvNetBalance = findViewById(R.id.tvNetBalance);
        txtSalart = findViewById(R.id.txtSalart);

        // getting intent data
        working_hour = getIntent().getStringExtra("working_hour");

        // All extras are read as strings; a missing extra leaves its field null, and a null
        // salary, working_hour or time_period makes the rate step in getData throw.
        aId = getIntent().getStringExtra("aId");
        JoiningDate = getIntent().getStringExtra("JoiningDate");

        time_period = getIntent().getStringExtra("time_period");
        salary = getIntent().getStringExtra("salary");
        name = getIntent().getStringExtra("name");
        number = getIntent().getStringExtra("number");

        // Without a joining date, miliSecsDate stays 0, so the pickers then allow any day from the
        // epoch onward.
        if (JoiningDate != null && !JoiningDate.isEmpty()) {
            miliSecsDate = milliseconds(JoiningDate);
        }

        // set text to textview
        if (time_period != null && !time_period.isEmpty()) {
            ViewUtils.appendAndSetText(new StringBuilder(), time_period, " Gross Salary", txtSalart); // For set salary time period
        }
        tvSalary.setText(salary);
        tvname.setText(name);
        // A missing number extra is shown as "-".
        if (number != null) {
            tvNumber.setText(number);
        } else {
            tvNumber.setText("-");
        }

        // Each bound has its own picker; both pickers rerun getData after a change.
        linearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseEndDate();
            }
        });

        linearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDateStart();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The PDF button goes through handlePdfClick, which checks the row count and the storage
        // permission first.
        ibPDF.setOnClickListener(this::handlePdfClick);

        // The instant d is read once, so the default end day and thisMonthLastDate both come from
        // it.
        long d = System.currentTimeMillis();
        String ending = new SimpleDateFormat("dd", Locale.US).format(new Date(d));
        final String monthName = new SimpleDateFormat("MMMM", Locale.US).format(new Date());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy", Locale.US);
        Date resultDate = new Date();
        String year = sdf.format(resultDate);
        currentDay = Integer.parseInt(new SimpleDateFormat("dd", Locale.US).format(new Date()));
        currentMonth = Integer.parseInt(new SimpleDateFormat("MM", Locale.US).format(new Date()));
        currentYear = Integer.parseInt(new SimpleDateFormat("yyyy", Locale.US).format(new Date()));
        // Default range: startDate is the 1st of the current month and endDate is today, both in
        // "yyyy-MM-dd" with the zero-padded "MM" and "dd" patterns.
        startDate = currentYear + "-" + new SimpleDateFormat("MM", Locale.US).format(new Date()) + "-01";
        endDate = currentYear + "-" + new SimpleDateFormat("MM", Locale.US).format(new Date()) + "-" + ending;
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar cal = Calendar.getInstance();
        // With Monday as the first day of the week, setting DAY_OF_WEEK to it moves to this week's
        // Monday; subtracting 8 days then lands on the Sunday before the previous Monday.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        cal.add(Calendar.DAY_OF_WEEK, -8);
        lastWeekFirstDate = input.format(cal.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(cal, Calendar.DAY_OF_MONTH, 6, input);
        Calendar calen = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DAY_OF_MONTH, 1);
        thisMonthFirstDate = input.format(calen.getTime());
        calen.set(Calendar.DAY_OF_MONTH, calen.getActualMaximum(Calendar.DAY_OF_MONTH));
        // thisMonthLastDate is today's date taken from d, not the month's last day held in calen.
        thisMonthLastDate = input.format(new Date(d));
        Calendar calenda = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DAY_OF_MONTH, 1);
        lastMonthFirstDate = input.format(calenda.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(calenda, Calendar.DAY_OF_MONTH, Calendar.DAY_OF_MONTH, input);

        // getting data with translate date and set the text
        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
        // The labels use the short "dd MMM yy" form, while startDate and endDate keep the
        // "yyyy-MM-dd" form.
        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));

        // get all staff record in the database and set the text to where use in the code
        getData();

    }

    /**
     * Request code 200 is the one handlePdfClick asks with. The grant is checked through
     * checkSelfPermission, and then the same loadDataOnBG choice as in handlePdfClick picks the
     * PDF path.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 200) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                if (MyApplication.loadDataOnBG) {
                    pdfOnBackground();
                } else {
                    doWebViewPrint();
                }
            } else {
                // With the permission refused, no PDF is built and only a message is shown.
                Toast.makeText(SalarySlip.this, "Allow storage permission to generate report!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    // To print data
    private void doWebViewPrint() {
        // Runs on the main thread, where a WebView must be created and loaded; it is reached only
        // when MyApplication.loadDataOnBG is false in both callers shown.
        if (filterdList != null && filterdList.size() > 0) {
            progressDialog.show();
            // Create a WebView object specifically for printing
            WebView webView = new WebView(this);
            // The print job starts from onPageFinished, once the page reports it has finished
            // loading the HTML from finalPrint.
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    createWebPrintJob(view);
                }
            });

            // Generate an HTML document on the fly:
            if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                // The asset base URL lets the HTML's relative fonts/ and image/ paths resolve
                // against the app's assets folder.
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            } else {
                webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
            }

        } else {
            Toast.makeText(SalarySlip.this, "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    // To print data
    private void createWebPrintJob(WebView webView) {

        try {

            String jobName = getString(R.string.app_name) + " Document";

            // A4 paper at 600 dpi with no minimum margins; the page spacing comes from the CSS
            // @page rule and the header and footer spacer rows.
            PrintAttributes attr = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf",
                            "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();


            // The app-specific external Documents directory, created when absent; the result of
            // mkdirs is not checked.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!file.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file.mkdirs();
            }

            pdfPrint pdf = new pdfPrint(attr, SalarySlip.this);
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

            // The millisecond timestamp keeps the names of successive exports distinct.
            String pdfName = "Customers_List_Report_" + System.currentTimeMillis() + ".pdf";
            pdf.printNew(printAdapter, file, pdfName, getCacheDir().getPath());

            // handlePdfReady opens directory/pdfName three seconds later; the no-argument Handler
            // uses this thread's looper, the main one, since onPageFinished runs there.
            new Handler().postDelayed(() -> handlePdfReady(file, pdfName), 3000);

        } catch (Exception e) {
            // On any failure the non-cancelable dialog is dismissed and the exception message is
            // shown, so the screen is not left blocked.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Toast.makeText(SalarySlip.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the HTML on MyApplication.executorService, off the main thread, then posts makePDF to
     * the main looper with the dialog and a file-name prefix. finalPrint reads filterdList and the
     * rates from the worker thread, so a getData run during the build would change them under it.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        pdfHtml = "";
        MyApplication.executorService.execute(() -> {
            // Lists over 500 rows recompute MyApplication.reportDelay through
            // ViewUtils.scaleListSize with the arguments 100 and 1000.
            if (filterdList.size() > 500) {
                MyApplication.reportDelay = ViewUtils.scaleListSize(
                        filterdList,
                        100,
                        1000
                );
            }


            if (SharedPreferenceClass.getValue("language", "").contains("ur")) {
                pdfHtml = finalPrint();
            } else {
                pdfHtml = finalPrint();
            }

            // makePDF receives the finished HTML on the main thread, after the worker has assigned
            // pdfHtml.
            new Handler(Looper.getMainLooper()).post(
                    () -> makePDF(SalarySlip.this, progressDialog, pdfHtml, "Staff_List_Report_"));
        });
    }

    // method for to make data string
    private String finalPrint() {

        // Builds the printable HTML from filterdList, the staff name and number, the date range,
        // and the business name and phone. Two layouts exist, chosen by MyApplication.pdfBold.
        // Both count days with the same priority as getData and call reportProgress once per row
        // when loadDataOnBG is set.
        String businessTitle = SharedPreferenceClass.getValue("username", "");

        String printDate = new SimpleDateFormat("dd MMM yy", Locale.US).format(new Date());

        // Twelve-hour time with an AM/PM marker, then the day, short month and two-digit year,
        // shown as the report's generation time.
        SimpleDateFormat reportDateTime = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String currentDateTime = reportDateTime.format(new Date());

        String phone = SharedPreferenceClass.getValue("phone", "");
        // A phone stored for the business replaces the preference value whenever it is non-empty.
        String dbBusinessPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (dbBusinessPhone != null && !dbBusinessPhone.isEmpty()) {
            phone = dbBusinessPhone;
        }
        // Non-digits are stripped, then a leading "92" becomes "0": "+92-123" turns into "92123"
        // and then "0123".
        phone = phone.replaceAll("[^0-9]", "");
        if (phone.startsWith("92")) {
            phone = phone.replaceFirst("92", "0");
        }

        String html = "";

        for (int i = 0; i < filterdList.size(); i++) {

            StaffModel staffModel = filterdList.get(i);
            double totalSalarys;

        }
        // pdfBold selects the first layout, whose status column is uncolored; otherwise the second
        // layout colors Present and Paid Holiday green and Absent red.
        if (MyApplication.pdfBold) {

            // The empty header-space and footer-space cells in thead and tfoot reserve room on
            // each printed page for the fixed header (85px) and footer (70px) divs appended after
            // the table.
            html = "<html><head>" +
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
                    "                                <h2 style='font-family: roboto;' class=\"text-center\">Attendance Report</h2>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">" + name + "</p>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">" + number + "</p>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">" + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", startDate) + " - " + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", endDate) + "</p>" +
                    "                        <table  class='font-12 transaction-table'>" +
                    "                                <thead class='heading'>" +
                    "                                <tr>" +
                    "                                        <th style='width: 34%; text-align: left; font-family: roboto; font-weight:600 !important;'>Date</th>" +
                    "                                        <th style='width: 33%; text-align: center; font-family: roboto; font-weight:600 !important;'>Status</th>" +
                    "                                        <th style='width: 33%; text-align: right; font-family: roboto; font-weight:600 !important;'>Hour(s)</th>" +
                    "                                    </tr>" +
                    "                                </thead>" +
                    "                                <tbody class=''>";
            double dailyWage = 0.0;
            // Counted again from the same rows with the same priority as getData, so the PDF
            // summary matches the on-screen counters for the same list.
            int presentCount = 0, absentCount = 0, paidCount = 0, notMarkedCount = 0;

            // Rows follow filterdList order, which after getData is newest day first.
            for (int j = 0; j <= filterdList.size() - 1; j++) {

                String workingHour = "";

                // Days that are neither present nor paid holiday show zero hours, as "WH: 0:00
                // Hrs".
                if (filterdList.get(j).getIsPresent() == 1 || filterdList.get(j).getIsPdid() == 1) {

                } else {
                    workingHour += "WH: " + "0:00 Hrs";
                }

                // Present and paid-holiday days show the configured working hours; working_hour
                // "8" gives "WH: 8:00 Hrs".
                if (filterdList.get(j).getIsPresent() == 1 || filterdList.get(j).getIsPdid() == 1) {
                    String attendanceHours = filterdList.get(j).getWorking_hour() + ":00 Hrs";
                    workingHour += "WH: " + attendanceHours;
                    dailyWage = dailyWage + oneDay;
                    String totalSalary = "", grandGiveTotal = "";
                    if (filterdList.get(j).getTotalSalary() != null && !filterdList.get(j).getTotalSalary().isEmpty()) {
                        totalSalary = filterdList.get(j).getTotalSalary();
                        Double.parseDouble(totalSalary);
                    }
                    grandGiveTotal = String.valueOf(filterdList.get(j).getTotalGiveAmount());

                }
                if (filterdList.get(j).getIsPresent() == 1) {
                    presentCount = presentCount + filterdList.get(j).getIsPresent();
                } else if (filterdList.get(j).getIsAbsent() == 1) {
                    absentCount = absentCount + filterdList.get(j).getIsAbsent();
                } else if (filterdList.get(j).getIsPdid() == 1) {
                    paidCount = paidCount + filterdList.get(j).getIsPdid();
                } else {
                    notMarkedCount++;
                }
                // Present days append overtime, and below that late time. With overtime "1:30" the
                // cell reads "WH: 8:00 Hrs, OT: 1:30 Hrs", because HTML collapses the newline into
                // a space.
                if (filterdList.get(j).getIsPresent() == 1 && filterdList.get(j).getaOvertime_salary() != null && !filterdList.get(j).getaOvertime_salary().equals("0")) {
                    dailyWage = dailyWage + Double.parseDouble(filterdList.get(j).getaOvertime_salary());
                    workingHour += ",\nOT: " + filterdList.get(j).getaOvertime_hour() + " Hrs";
                }
                if (filterdList.get(j).getIsPresent() == 1 && filterdList.get(j).getLate_fine() != null && !filterdList.get(j).getLate_fine().equals("0")) {
                    dailyWage = dailyWage - Double.parseDouble(filterdList.get(j).getLate_fine());
                    workingHour += ",\nLT: " + filterdList.get(j).getLate_time() + " Hrs";
                    String atsh = String.valueOf(dailyWage);
                }

                String attendance = "";
                int isPresent = filterdList.get(j).getIsPresent();
                int isAbsent = filterdList.get(j).getIsAbsent();
                int isPdid = filterdList.get(j).getIsPdid();

                // The status text uses the same priority as the counts, so each row shows exactly
                // one of the four labels.
                if (isPresent == 1) {
                    attendance = "Present";
                } else if (isAbsent == 1) {
                    attendance = "Absent";
                } else if (isPdid == 1) {
                    attendance = "Paid Holiday";
                } else {
                    attendance = "Not Marked";
                }

                // The date cell uses "dd, MMMM yyyy". For unmarked days it is the loop day; for
                // stored days it is the record's own entry date.
                html += "                         <tr class='text-center border-bottom'>" +
                        "                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> " + dateFormat_month_eng("yyyy-MM-dd", "dd, MMMM yyyy", filterdList.get(j).getEntryDate()) + " </td>" +
                        "                                        <td class='amount-td text-center border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + attendance + "  </td>" +
                        "                                        <td class='amount-td border-left-zero' style='font-family: roboto; font-weight:600 !important;'>" + workingHour + "</td>" +
                        "                                    </tr>";

                // Progress is reported per row only on the background path.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(j, filterdList.size(), progressDialog);
                }

            }
            // Closes the day table, then adds the four-count summary, the generation time, and the
            // header and footer blocks with the business name and phone.
            html += "                           </tbody>" +
                    "                    </table>" +

                    "                    <p style='font-family: roboto; font-weight:600 !important;'>Attendance Summary" + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", startDate) + " - " + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", endDate) + "</p>" +
                    "                    <table  class='font-12 transaction-table'>" +
                    "                        <thead class='heading'>" +
                    "                        <tr>" +
                    "                            <td class=\"border-right-zero\" style='width: 25%; text-align: left; font-family: roboto;'>Present: " + String.valueOf(presentCount) + "</td>" +
                    "                            <td class=\"border-left-zero border-right-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Absent: " + String.valueOf(absentCount) + "</td>" +
                    "                            <td class=\"border-left-zero border-right-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Paid Holidays: " + String.valueOf(paidCount) + "</td>" +
                    "                            <td class=\"border-left-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Not Marked: " + String.valueOf(notMarkedCount) + "</td>" +
                    "                        </tr>" +
                    "                        </thead>" +
                    "                    </table>" +

                    "                        <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated :  " + currentDateTime + "</p>" +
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
                    "    </table>" +

                    "<div class='header' >" +
                    "        <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" +

                    "                <a class='app-link' href='" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install") + "'>" +
                    "                        <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>" +
                    "                    </a>" +
                    "                <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap; font-family: roboto; font-weight:600 !important;'> " + businessTitle + "  </p>" +
                    "        <p style='margin: 0px !important; font-size: 12px; font-family: roboto; font-weight:600 !important;'>  " + phone + " </p>" +
                    "            </div>" +
                    "    </div>" +

                    "<div class='footer' style='margin-top: 10px' >" +
                    "        <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                    "                <a class='call-btn'  style='float: right;  margin-top: 20px; font-family: roboto; font-weight:600 !important;' href='tel:+15550100000'><span><img src='image/phone_call.png' alt=''></span> Help: +1 555 010 0000</a>" +
                    "                <p style='font-family: roboto; font-weight:600 !important;'>Start Using Ledgerly Now <a href='" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install") + "' class='install-btn'>INSTALL</a></p>" +
                    "            </div>" +
                    "    </div>" +
                    "</body>" +

                    "</html>";
        } else {

            // The second layout registers roboto.ttf under the family name its body rule asks for,
            // so the body text uses the bundled font.
            html = "<html><head>" +
                    "        <style>" +
                    "@font-face {" +
                    "    font-family: jameelnoorinastaleeq;" +
                    "    src: url('fonts/roboto.ttf')" +
                    "}" +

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
                    "                                <h2 style='font-family: roboto;' class=\"text-center\">Attendance Report</h2>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">" + name + "</p>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">" + number + "</p>" +
                    "                                <p style='font-family: roboto;' class=\"text-center\">" + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", startDate) + " - " + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", endDate) + "</p>" +
                    "                        <table  class='font-12 transaction-table'>" +
                    "                                <thead class='heading'>" +
                    "                                <tr>" +
                    "                                        <th style='width: 34%; text-align: left; font-family: roboto; font-weight:600 !important;'>Date</th>" +
                    "                                        <th style='width: 33%; text-align: center; font-family: roboto; font-weight:600 !important;'>Status</th>" +
                    "                                        <th style='width: 33%; text-align: right; font-family: roboto; font-weight:600 !important;'>Hour(s)</th>" +
                    "                                    </tr>" +
                    "                                </thead>" +
                    "                                <tbody class=''>";

            double dailyWage = 0.0;
            int presentCount = 0, absentCount = 0, paidCount = 0, notMarkedCount = 0;

            // Same row logic and counting as the first layout; only the status cell differs.
            for (int j = 0; j <= filterdList.size() - 1; j++) {

                String workingHour = "";

                if (filterdList.get(j).getIsPresent() == 1 || filterdList.get(j).getIsPdid() == 1) {

                } else {
                    workingHour += "WH: " + "0:00 Hrs";
                }

                if (filterdList.get(j).getIsPresent() == 1 || filterdList.get(j).getIsPdid() == 1) {
                    String attendanceHours = filterdList.get(j).getWorking_hour() + ":00 Hrs";
                    workingHour += "WH: " + attendanceHours;
                    dailyWage = dailyWage + oneDay;
                    String grandGiveTotal = "";
                    if (filterdList.get(j).getTotalSalary() != null && !filterdList.get(j).getTotalSalary().isEmpty()) {
                        Double.parseDouble(filterdList.get(j).getTotalSalary());
                    }
                    grandGiveTotal = String.valueOf(filterdList.get(j).getTotalGiveAmount());

                }
                if (filterdList.get(j).getIsPresent() == 1) {
                    presentCount = presentCount + filterdList.get(j).getIsPresent();
                } else if (filterdList.get(j).getIsAbsent() == 1) {
                    absentCount = absentCount + filterdList.get(j).getIsAbsent();
                } else if (filterdList.get(j).getIsPdid() == 1) {
                    paidCount = paidCount + filterdList.get(j).getIsPdid();
                } else {
                    notMarkedCount++;
                }
                if (filterdList.get(j).getIsPresent() == 1 && filterdList.get(j).getaOvertime_salary() != null && !filterdList.get(j).getaOvertime_salary().equals("0")) {
                    dailyWage = dailyWage + Double.parseDouble(filterdList.get(j).getaOvertime_salary());
                    workingHour += ",\nOT: " + filterdList.get(j).getaOvertime_hour() + " Hrs";
                }
                if (filterdList.get(j).getIsPresent() == 1 && filterdList.get(j).getLate_fine() != null && !filterdList.get(j).getLate_fine().equals("0")) {
                    dailyWage = dailyWage - Double.parseDouble(filterdList.get(j).getLate_fine());
                    workingHour += ",\nLT: " + filterdList.get(j).getLate_time() + " Hrs";
                    String atsh = String.valueOf(dailyWage);
                }

                int isPresent = filterdList.get(j).getIsPresent();
                int isAbsent = filterdList.get(j).getIsAbsent();
                int isPdid = filterdList.get(j).getIsPdid();

                // Unlike the first layout, the status cell's class depends on the day's flag,
                // adding green-color or red-color.
                html += "                         <tr class='text-center border-bottom'>" +
                        "                                        <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'> " + dateFormat_month_eng("yyyy-MM-dd", "dd, MMMM yyyy", filterdList.get(j).getEntryDate()) + " </td>";
                if (isPresent == 1) {
                    html += " <td class='amount-td green-color text-center border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + "Present" + "  </td>";
                } else if (isAbsent == 1) {
                    html += " <td class='amount-td red-color text-center border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + "Absent" + "  </td>";
                } else if (isPdid == 1) {
                    html += " <td class='amount-td text-center green-color border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + "Paid Holiday" + "  </td>";
                } else {
                    html += " <td class='amount-td text-center border-left-zero border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + "Not Marked" + "  </td>";
                }

                html += "   <td class='amount-td border-left-zero' style='font-family: roboto; font-weight:600 !important;'>" + workingHour + "</td>" +
                        "                                    </tr>";

                // As in the first layout, progress is reported only when the HTML is built on the
                // background path.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(j, filterdList.size(), progressDialog);
                }

            }
            html += "                           </tbody>" +
                    "                    </table>" +

                    "                    <p style='font-family: roboto; font-weight:600 !important;'>Attendance Summary" + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", startDate) + " - " + dateFormat_month_eng("yyyy-MM-dd", "dd-MMMM-yyyy", endDate) + "</p>" +
                    "                    <table  class='font-12 transaction-table'>" +
                    "                        <thead class='heading'>" +
                    "                        <tr>" +
                    "                            <td class=\"border-right-zero\" style='width: 25%; text-align: left; font-family: roboto;'>Present: " + String.valueOf(presentCount) + "</td>" +
                    "                            <td class=\"border-left-zero border-right-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Absent: " + String.valueOf(absentCount) + "</td>" +
                    "                            <td class=\"border-left-zero border-right-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Paid Holidays: " + String.valueOf(paidCount) + "</td>" +
                    "                            <td class=\"border-left-zero\" style='width: 25%; text-align: center; font-family: roboto;'>Not Marked: " + String.valueOf(notMarkedCount) + "</td>" +
                    "                        </tr>" +
                    "                        </thead>" +
                    "                    </table>" +

                    "                        <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated :  " + currentDateTime + "</p>" +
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
                    "    </table>" +

                    "<div class='header' >" +
                    "        <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" +

                    "                <a class='app-link' href='" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install") + "'>" +
                    "                        <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>" +
                    "                    </a>" +
                    "                <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap; font-family: roboto; font-weight:600 !important;'> " + businessTitle + "  </p>" +
                    "        <p style='margin: 0px !important; font-size: 12px; font-family: roboto; font-weight:600 !important;'>  " + phone + " </p>" +
                    "            </div>" +
                    "    </div>" +

                    "<div class='footer' style='margin-top: 10px' >" +
                    "        <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                    "                <a class='call-btn'  style='float: right;  margin-top: 20px; font-family: roboto; font-weight:600 !important;' href='tel:+15550100000'><span><img src='image/phone_call.png' alt=''></span> Help: +1 555 010 0000</a>" +
                    "                <p style='font-family: roboto; font-weight:600 !important;'>Start Using Ledgerly Now <a href='" + SharedPreferenceClass.getValue("smsLink", "https://app.example/install") + "' class='install-btn'>INSTALL</a></p>" +
                    "            </div>" +
                    "    </div>" +
                    "</body>" +

                    "</html>";
        }
        // The caller either loads this string into a WebView or passes it to makePDF.
        return html;
    }

    // To preview PDF file
    private void handlePdfReady(File filePath, String pdfName) {
        // Dismisses the progress dialog and opens the file previewPdf gets from directory and
        // name; exceptions are only printed, with no message shown.
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The directory and name must match those given to pdfPrint.printNew in
            // createWebPrintJob.
            File file = new File(filePath.getAbsolutePath(), pdfName);
            previewPdf(SalarySlip.this, file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // on share data in pdf
    private void handlePdfClick(View view) {

        // A PDF needs at least one row. The row cap comes from the "pdfListSize" preference, 1000
        // when unset; 1001 rows with that default show the limit message and build nothing.
        if (filterdList != null && filterdList.size() > 0) {
            if (filterdList.size() > SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                Toast.makeText(this, "Limit: Max "
                                + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)
                                + " entries",
                        Toast.LENGTH_SHORT).show();
            } else {
                // Without the storage permission, it asks with request code 200; the answer
                // arrives in onRequestPermissionsResult, which continues the same flow.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    // loadDataOnBG picks the executor path with makePDF or the main-thread WebView
                    // print path.
                    if (MyApplication.loadDataOnBG) {
                        pdfOnBackground();
                    } else {
                        doWebViewPrint();
                    }
                }
            }
        } else {
            Toast.makeText(SalarySlip.this, "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    private String getDataPreviousDate(String previousDate) {
        // Returns the first day of startDate's month as "yyyy-MM-01": a start on the 15th of a
        // month gives the 1st of that month. startDate must hold a parsable date here.
        return dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM", startDate) + "-" + "01";
    }

    private static long nextDay(long date) {
        // Calendar.add moves by one calendar day in the device zone. Across a daylight-saving
        // change that step is 23 or 25 hours and stays on local midnight, while a fixed 86,400,000
        // ms step would drift off it.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(date);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        return cal.getTimeInMillis();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the staff record each time the screen returns to the foreground. onResume
        // follows onCreate, so the first getData uses the intent extras and later calls use these
        // values. Labels such as tvname and the miliSecsDate limit are not refreshed here.
        MyApplication.screen = "salary_slip";

        // A cursor with no rows leaves every field unchanged.
        Cursor c = MyApplication.DA.getSingleStaff(aId);

        if (c != null && c.getCount() > 0) {
            name = ViewUtils.getCursorString(c, "name");

            number = c.getString(c.getColumnIndexOrThrow("number"));
            salary = c.getString(c.getColumnIndexOrThrow("salary"));
            working_hour = c.getString(c.getColumnIndexOrThrow("working_hour"));
            time_period = c.getString(c.getColumnIndexOrThrow("time_period"));
            JoiningDate = c.getString(c.getColumnIndexOrThrow("joiningDate"));
            fb_id = c.getString(c.getColumnIndexOrThrow("fbId"));
        }
        // The cursor is closed whether or not it held rows.
        if (c != null) {
            c.close();
        }

    }

    // Static entry points of ClickDispatcher.
    public static void onPdfButtonClick(SalarySlip target, View view) {
        // Lets outside code trigger the private PDF handler on a given instance, with the same
        // checks as a tap.
        target.handlePdfClick(view);
    }
}
