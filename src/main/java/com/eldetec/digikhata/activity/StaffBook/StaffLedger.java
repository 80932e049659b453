/*
 * Shows one staff member's ledger as an attendance tab and a payments tab. Applies attendance,
 * leave, late-fine, overtime and in/out-time edits through MyApplication.DA, refreshes the tabs
 * and hands each change to the inherited sync helpers. When the per-staff download flags are
 * unset, it fetches attendance and then salary history page by page with Volley, saves each page
 * on MyApplication.executorService and follows next_page_url until it is empty or "null". The
 * flags are written only when a chain ends, so an interrupted download repeats on the next open. A
 * 401 triggers a token refresh that replays the failed step.
 */
package com.eldetec.digikhata.activity.StaffBook;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.BottomSheet.OverTimeBottomSheet;
import com.eldetec.digikhata.activity.StaffBook.BottomSheet.StaffDeleteBottom;
import com.eldetec.digikhata.activity.StaffBook.Fragment.AttandanceFragment;
import com.eldetec.digikhata.activity.StaffBook.Fragment.PaymentFragment;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.CustomTypefaceSpan;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity for one staff member's ledger; its public methods write attendance and salary changes
 * through MyApplication.DA and then refresh the two fragments it creates in onCreate.
 */
public class StaffLedger extends ParentClass
{
    TextView txtTop;
    RelativeLayout rlTop;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private AttandanceFragment attandanceFragment;
    private PaymentFragment paymentFragment;

    private TrashViewPagerAdapter viewPagerAdapter;
    ImageButton btnBack, btm;
    /**
     * Staff details, first taken from intent extras and then replaced by the database row for aId
     * when one exists; aId is the local key that every database call and server-id lookup here is
     * made with.
     */
    String name, aId, working_hour, JoiningDate, time_period, salary, number, fb_id;
    /**
     * Set to false only by the two back controls, just before finish(); it starts true and nothing
     * else in this class changes it.
     */
    public boolean Minimize = true;
    String lan;
    ArrayList<StaffModel> list;

    private ProgressDialog progressDialog;

    /**
     * Per-staff download flags read from the database in checkDataStatus. The static response
     * handlers read them on executor threads to choose the next step, e.g. both false means the
     * attendance download is followed by the salary download. The true defaults are overwritten
     * before any request is sent.
     */
    boolean attendanceDone = true;
    boolean salaryDone = true;

    private ProgressBar progressBar;
    /**
     * vLayer and progressBar form the loading overlay shown while history downloads; it is hidden
     * by the reload methods or by dismissProgressDialog.
     */
    RelativeLayout vLayer;

    /**
     * Builds the screen in a fixed order. Staff values are resolved first, because the fragments
     * receive them in their constructors. checkDataStatus runs last, because it toggles vLayer and
     * progressBar, which must already be bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_ledger);
        // Stores the database helper in the shared MyApplication.DA field that every data call in
        // this class goes through.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        SharedPreferenceClass.getInstance(getApplicationContext());

        list = new ArrayList<>();
        lan = loadLanguage();

        // Any exception while reading extras is only printed, leaving the later fields as they
        // were; aId alone goes through nullStringToEmpty before it is used as the lookup key.
        try {
            name = getIntent().getStringExtra("name");
            aId = nullStringToEmpty(getIntent().getStringExtra("aId"));
            working_hour = getIntent().getStringExtra("working_hour");
            JoiningDate = getIntent().getStringExtra("JoiningDate");
            time_period = getIntent().getStringExtra("time_period");
            salary = getIntent().getStringExtra("salary");
            number = getIntent().getStringExtra("number");
            fb_id = getIntent().getStringExtra("fb_id");
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        tabLayout = findViewById(R.id.tabLayout);
        btnBack = findViewById(R.id.btnBack);
        View vBack = findViewById(R.id.vBack);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));

        // A stored row for aId wins over the extras; with a null or empty cursor the extras stay
        // in place, and the cursor is closed in both cases.
        Cursor cursor = MyApplication.DA.getSingleStaff(aId);

        if (cursor != null && cursor.getCount() > 0) {
            name = ViewUtils.getCursorString(cursor, "name");
            number = cursor.getString(cursor.getColumnIndexOrThrow("number"));
            salary = cursor.getString(cursor.getColumnIndexOrThrow("salary"));
            working_hour = cursor.getString(cursor.getColumnIndexOrThrow("working_hour"));
            time_period = cursor.getString(cursor.getColumnIndexOrThrow("time_period"));
            JoiningDate = cursor.getString(cursor.getColumnIndexOrThrow("joiningDate"));
            fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
        }
        if (cursor != null) cursor.close();

        btm = findViewById(R.id.btm);
        // The btm button opens the same options menu as the toolbar overflow.
        btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOptionsMenu();
            }
        });

        // Both back controls clear Minimize before closing the screen.
        btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Minimize = false;
                finish();
            }
        });

        vBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Minimize = false;
                finish();
            }
        });

        txtTop = findViewById(R.id.txtTop);
        rlTop = findViewById(R.id.rlTop);
        vLayer = findViewById(R.id.vLayer);
        progressBar = findViewById(R.id.progressBar);

        txtTop.setText(name);

        viewPager = findViewById(R.id.viewPager);

        // Each fragment gets the values as they are at this point; later changes to these fields
        // in onResume do not reach them.
        attandanceFragment = new AttandanceFragment(this, aId, working_hour, JoiningDate, time_period, salary, name, number, fb_id);
        paymentFragment = new PaymentFragment(this, aId, salary, fb_id, JoiningDate, working_hour, time_period);

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.attendance));
        titles.add(getString(R.string.payments));

        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(attandanceFragment);
        fragments.add(paymentFragment);

        viewPagerAdapter = new TrashViewPagerAdapter(getSupportFragmentManager(), 0, titles, fragments);
        viewPager.setAdapter(viewPagerAdapter);

        // With only two pages, a limit of 2 keeps both fragments alive while either tab is shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        // Decides whether history must be downloaded for this staff member before the tabs can
        // show complete data.
        checkDataStatus();
    }

    /**
     * Re-reads the staff row each time the screen returns, so edits made elsewhere reach the
     * activity fields used by the menu and the Intent helpers; the title text and the fragments
     * keep their earlier values.
     */
    @Override
    public void onResume() {
        super.onResume();

        // MyApplication.goBack lets another screen ask this one to close when it resumes; the flag
        // is cleared first, so it fires only once. finish() does not return early, so the lines
        // below still run.
        if (MyApplication.goBack)
        {
            MyApplication.goBack = false;
            finish();
        }

        // Records this screen in the shared MyApplication.screen field.
        MyApplication.screen = "staff_ledger";

        Cursor cursor = MyApplication.DA.getSingleStaff(aId);

        if (cursor != null && cursor.getCount() > 0) {
            name = ViewUtils.getCursorString(cursor, "name");
            number = cursor.getString(cursor.getColumnIndexOrThrow("number"));
            salary = cursor.getString(cursor.getColumnIndexOrThrow("salary"));
            working_hour = cursor.getString(cursor.getColumnIndexOrThrow("working_hour"));
            time_period = cursor.getString(cursor.getColumnIndexOrThrow("time_period"));
            JoiningDate = cursor.getString(cursor.getColumnIndexOrThrow("joiningDate"));
            fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
        }
        if (cursor != null) cursor.close();

        GivePayments.hideKeyboard(this);
    }

    public void SyncFirebase()
    {

    }

    /**
     * Inflates the staff menu and re-titles each item with a span in the app font. A failure while
     * loading or applying the font is printed; items not yet styled keep their plain titles, and
     * the menu is still shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.staff_menu, menu);

        try
        {
            SharedPreferenceClass.getValue("language", "");

            //font change in dropdown
            Typeface font = ResourcesCompat.getFont(this, R.font.quicksandregular);

            for (int i = 0; i < menu.size(); i++) {
                MenuItem mi = menu.getItem(i);
                SpannableString mNewTitle = new SpannableString(mi.getTitle());
                // The span covers the whole title, from 0 to its length, with inclusive flags.
                mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                mi.setTitle(mNewTitle);
            }

        }catch (Exception e)
        {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Handles the three staff menu actions; any other id falls through to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id)
        {
            case R.id.setting:
            {
                Intent intent = new Intent(this, StaffProfile.class);
                intent.putExtra("id", aId);
                startActivity(intent);
                return true;
            }

            case R.id.pdf:
            {
                // Opens the report with the current salary field passed as the total.
                EditPaymentNext(salary);
                return true;
            }

            case R.id.delete:
            {
                // Deleting needs exactly the "rwd" access level, a stricter test than the marking
                // methods, which block only "r". For example, an "rw" user may mark attendance but
                // gets the restricted toast here.
                final String userAccess = getAccessLevel();

                if (userAccess.equals("rwd"))
                    new StaffDeleteBottom(this).show(getSupportFragmentManager(), "StaffDelete");
                else
                    Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();

                return true;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens GivePayments in "add" mode for this staff member, using the activity's current id,
     * fbId and salary fields.
     */
    public void Intent() {
        Intent intent = new Intent(this, GivePayments.class);
        intent.putExtra("id", aId);
        intent.putExtra("fbId", fb_id);
        intent.putExtra("salary", salary);
        intent.putExtra("from", "add");
        startActivity(intent);
    }

    /**
     * Reloads only the attendance tab; the payments tab is left as it is.
     */
    public void Referesh() {
        attandanceFragment.getData();
    }

    /**
     * Opens PaymetDetails in "edit" mode with one payment's fields from the given model, plus this
     * staff member's aId, name and number; the amount is sent as text.
     */
    public void EditPayment(StaffModel staffModel) {
        Intent intent = new Intent(this, PaymetDetails.class);
        intent.putExtra("from", "edit");
        intent.putExtra("aId", aId);
        intent.putExtra("amount", String.valueOf(staffModel.getpAmount()));
        intent.putExtra("paymentDate", staffModel.getPpaymentDate());
        intent.putExtra("detail", staffModel.getPdetails());
        intent.putExtra("id", staffModel.getPid());
        intent.putExtra("fb_id", staffModel.getPfbId());
        intent.putExtra("ref", staffModel.getRef());
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        intent.putExtra("isAdvance", staffModel.getIsAdvance());
        startActivity(intent);
    }

    /**
     * Opens SinglePaymentReport with the staff fields. The extra keys must match what that screen
     * reads, including "totalsalry" as spelled.
     */
    public void EditPaymentNext(String totalsalary) {
        Intent intent = new Intent(this, SinglePaymentReport.class);
        intent.putExtra("aId", aId);
        intent.putExtra("totalsalry", totalsalary);
        intent.putExtra("fb_id", fb_id);
        intent.putExtra("working_hour", working_hour);
        intent.putExtra("JoiningDate", JoiningDate);
        intent.putExtra("time_period", time_period);
        intent.putExtra("name", name);
        intent.putExtra("number", number);
        startActivity(intent);
    }

    /**
     * Deletes the staff row for aId. A result above zero counts as success: SyncFirebase is
     * called, then the screen closes with a toast. Zero or less leaves the screen open with no
     * message.
     */
    public void DeleteStaff() {

        long value = MyApplication.DA.DeleteStaff(aId);

        if (value > 0) {
            SyncFirebase();
            finish();
            Toast.makeText(this, "Staff Deleted", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parses text in the "yyyy-MM-dd HH:mm:ss" pattern with the device's default time zone and
     * returns epoch milliseconds. It returns -1 when parsing fails, so callers must treat -1 as no
     * value.
     */
    public long datetimeToMilliseconds(String updateStatrtTime) {

        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

        Date fetch_date = null;

        try {
            fetch_date = sdf.parse(updateStatrtTime);
            long millis = fetch_date.getTime();
            return millis;

        } catch (ParseException e) {
            String message = String.valueOf(e);
        }

        return -1;
    }

    /**
     * Returns whole hours between two epoch-millisecond times. TimeUnit truncates toward zero, so
     * 5,400,000 ms (1.5 h) gives 1, and a start after the end gives a negative count, e.g.
     * -5,400,000 ms gives -1.
     */
    public static long getHourDifference(long UpdateStartTime, long UpdateEndTime) {
        long diffInMilli;
        long diffHours;

        diffInMilli = UpdateEndTime - UpdateStartTime;
        diffHours = TimeUnit.MILLISECONDS.toHours(diffInMilli);

        return diffHours;
    }

    /**
     * Only the read-only level "r" is refused; any other level opens the bottom sheet for the
     * given row and action type.
     */
    public void openSheet(StaffModel sm, String type) {

        final String userAccess = getAccessLevel();

        if (userAccess.equals("r"))
            Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
        else
            new OverTimeBottomSheet(sm, this, type).show(getSupportFragmentManager(), "OverTimeBottomSheet");
    }

    /**
     * Clears either the late fine or the overtime on one attendance row, recomputes the day's
     * salaries and writes them with RemoveOverTime. On success it refreshes both tabs and passes
     * the new values to UpdateFirebaseData. An action other than the two handled names leaves the
     * adjusted total at 0 but still reaches RemoveOverTime.
     */
    public void DeleteOverTime(StaffModel staffModel, String action) {

        double totalsalaryAfterPaidLeaveDay = 0, totalSalaryAfterAddlateFine = 0;

        // Only a present day gets a base salary; otherwise the recomputed day salary stays 0. The
        // month's day count comes from the entry date, and the model's working hour is passed in
        // both hour positions.
        if (staffModel.getIsPresent() == 1) {
            String days = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", staffModel.getEntryDate()));
            totalsalaryAfterPaidLeaveDay = CalculatetodaySalary(staffModel.getTime_period(), staffModel.getSalary(),
                    staffModel.getWorking_hour(), staffModel.getWorking_hour(), "p", days);
        }

        // deletelatefine passes "0" for both the late fine and the overtime, while deleteOverTime
        // keeps the stored late fine and zeroes only the overtime.
        if (action.equals("deletelatefine")) {
            totalSalaryAfterAddlateFine = UpdatetodaySalary(staffModel.getTime_period(), String.valueOf(0), staffModel.getWorking_hour(), "0", action, staffModel);
        } else if (action.equals("deleteOverTime")) {
            totalSalaryAfterAddlateFine = UpdatetodaySalary(staffModel.getTime_period(), staffModel.getLate_fine(), staffModel.getWorking_hour(), String.valueOf(0), action, staffModel);
        }

        // RemoveOverTime receives the row id, the current time, the action name and both
        // recomputed values as text; a positive result counts as success.
        long data = MyApplication.DA.RemoveOverTime(staffModel.getId(), current_date_time(), action, String.valueOf(totalsalaryAfterPaidLeaveDay), String.valueOf(totalSalaryAfterAddlateFine));

        if (data > 0) {
            attandanceFragment.getData();
            paymentFragment.onResume();

            // The client key is the last "/" segment of the staff's stored id, e.g. "a/b/c" gives
            // "c". A null id throws inside the try, and the catch leaves the key empty.
            try {
                //getting client key from fb_id
                String[] fbId = MyApplication.DA.getStaffFbId(String.valueOf(aId)).split("/");
                MyApplication.clientKeyFB = fbId[fbId.length - 1];
            }
            catch (Exception e) {
                MyApplication.clientKeyFB = "";
            }

            // The sync call gets the row's combined id, both recomputed values, two "0" arguments,
            // the action name and the database result as text.
            UpdateFirebaseData(staffModel.getAfb_id(), String.valueOf(totalsalaryAfterPaidLeaveDay), "0",
                    "0", staffModel.getId(), current_date_time(), String.valueOf(totalSalaryAfterAddlateFine),
                    MyApplication.serverTime, action, staffModel.getAid(), staffModel.getUpdated_at(), String.valueOf(data));

        }
    }

    /**
     * Marks a day as a paid leave. The salary is computed with status "isPaid" and no extra hours,
     * and this single value is both written to the database and passed twice to
     * UpdateFirebaseData. The String parameter is passed to DA.PaidLeave unchanged, while the
     * model supplies the salary inputs and the sync fields.
     */
    public void PaidLeaves(String staffModel, StaffModel staffModel1) {
        String days = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", staffModel1.getEntryDate()));
        double totalsalaryAfterPaidLeaveDay = CalculatetodaySalary(staffModel1.getTime_period(), staffModel1.getSalary(),
                staffModel1.getWorking_hour(), "0", "isPaid", days);
        // DA.PaidLeave gets the current time and the computed salary as text; a positive result
        // refreshes both tabs and syncs with action "isPaid".
        long data = MyApplication.DA.PaidLeave(staffModel, current_date_time(), String.valueOf(totalsalaryAfterPaidLeaveDay));
        if (data > 0) {
            attandanceFragment.getData();
            paymentFragment.onResume();

            try {
                //getting client key from fb_id
                String[] fbId = MyApplication.DA.getStaffFbId(String.valueOf(aId)).split("/");
                MyApplication.clientKeyFB = fbId[fbId.length - 1];
            }
            catch (Exception e) {
                MyApplication.clientKeyFB = "";
            }

            UpdateFirebaseData(staffModel1.getAfb_id(), String.valueOf(totalsalaryAfterPaidLeaveDay), staffModel1.getaOvertime_salary(),
                    staffModel1.getWorking_hour(), "", current_date_time(), String.valueOf(totalsalaryAfterPaidLeaveDay), "",
                    "isPaid", "", staffModel1.getUpdated_at(), String.valueOf(data));
        }
    }

    /**
     * Marks a half-day leave using the working hour from the stored staff row, or "8" when no row
     * is found. The half-day window starts now and lasts half the working hours. For example, "8"
     * gives 4.0 hours, i.e. 14,400,000 ms, so the end is now + 14,400,000, and "4.0" is stored as
     * the hours.
     */
    public void halfLeaves(String staffModel, StaffModel staffModel1){
        Cursor cursor = MyApplication.DA.getSingleStaff(staffModel1.getAid());
        String working_hour = "8";

        if (cursor != null && cursor.getCount() > 0)
        {
            working_hour = ViewUtils.getCursorString(cursor, "working_hour");
        }
        if (cursor != null) cursor.close();

        String days = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", staffModel1.getEntryDate()));
        double totalsalaryAfterPaidLeaveDay = CalculatetodaySalary(staffModel1.getTime_period(), staffModel1.getSalary(),
                working_hour, "0", "isHalf", days);

        // Times are kept as doubles of epoch milliseconds; parseDouble throws if the working hour
        // text is not numeric, and nothing here catches it.
        double current_time_in_millisecond = System.currentTimeMillis();
        double day_midle_time_in_millisecond = Double.parseDouble(working_hour) / 2;
        double hour_for_half_day_in_millisecond = 1000 * 60 * 60 * day_midle_time_in_millisecond;
        double new_time = current_time_in_millisecond + hour_for_half_day_in_millisecond;

        long data = MyApplication.DA.halfLeave(staffModel, current_date_time(), String.valueOf(totalsalaryAfterPaidLeaveDay), current_time_in_millisecond, new_time, String.valueOf(day_midle_time_in_millisecond));
        if (data > 0) {
            attandanceFragment.getData();
            paymentFragment.onResume();

            try {
                //getting client key from fb_id
                String[] fbId = MyApplication.DA.getStaffFbId(String.valueOf(aId)).split("/");
                MyApplication.clientKeyFB = fbId[fbId.length - 1];
            }
            catch (Exception e) {
                MyApplication.clientKeyFB = "";
            }

            UpdateFirebaseData(staffModel1.getAfb_id(), String.valueOf(totalsalaryAfterPaidLeaveDay), staffModel1.getaOvertime_salary(),
                    staffModel1.getWorking_hour(), "", current_date_time(), String.valueOf(totalsalaryAfterPaidLeaveDay), "",
                    "isHalf", "", staffModel1.getUpdated_at(), String.valueOf(data));
        }
    }

    /**
     * Changes the status of an existing attendance row for users above read-only; the staff row
     * supplies the working hour, or "0" if missing. UpdatetodaySalary is always called with status
     * "p", whatever the new status. CalculatetodaySalary gets the real status and the date
     * argument. Any result other than -1 counts as success; it refreshes the payments tab and
     * syncs, but does not reload the attendance tab.
     */
    public void markAttandanceUpdate(StaffModel sm, String status, String overtimehour, String overtimesalary, final String date) {

        final String userAccess = getAccessLevel();

        if (userAccess.equals("r"))
        {
            Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
        }
        else {
            //todaysalary update
            Cursor cursor = MyApplication.DA.getSingleStaff(sm.getAid());
            String staffWorkingHour = "0";

            if (cursor != null && cursor.getCount() > 0)
            {
                staffWorkingHour = ViewUtils.getCursorString(cursor, "working_hour");
            }
            if (cursor != null) cursor.close();

            double startTimeInMillisecond = 0, endTimeInMillisecond = 0, workingHour = 0, updatedTotalSalary;
            String days = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", sm.getEntryDate()));

            updatedTotalSalary = UpdatetodaySalary(sm.getTime_period(), "0", staffWorkingHour, "0", "p", sm);

            double todaysalary = CalculatetodaySalary(sm.getTime_period(), sm.getSalary(), staffWorkingHour, date, status, days);

            // Only p and isHalf get a time window, lasting the full working hours or half of them
            // from now. For example, "9" with isHalf gives 4.5 hours, so the end is 16,200,000 ms
            // after the start. Other statuses keep start, end and hours at 0.
            if (status.equals("p"))
            {
                startTimeInMillisecond = System.currentTimeMillis();
                workingHour = Double.parseDouble(staffWorkingHour);
                endTimeInMillisecond = startTimeInMillisecond + workingHour * 1000 * 60 * 60;
            }
            else if (status.equals("isHalf"))
            {
                startTimeInMillisecond = System.currentTimeMillis();
                workingHour = Double.parseDouble(staffWorkingHour) / 2;
                endTimeInMillisecond = startTimeInMillisecond + workingHour * 1000 * 60 * 60;
            }

            // The hours written are the computed window hours, so a status outside p and isHalf
            // writes "0.0"; the overtime hour is passed through unchanged.
            long id = MyApplication.DA.AttandanceUpdate(MyApplication.business_id, String.valueOf(updatedTotalSalary), "0", String.valueOf(workingHour), sm.getAid(),
                    current_date_time(), String.valueOf(todaysalary), MyApplication.serverTime, status, overtimehour,
                    startTimeInMillisecond, endTimeInMillisecond);

            if (id != -1) {
                paymentFragment.onResume();

                try {
                    // getting client key from fb_id
                    String[] fbId = MyApplication.DA.getStaffFbId(String.valueOf(aId)).split("/");
                    MyApplication.clientKeyFB = fbId[fbId.length - 1];
                }
                catch (Exception e) {
                    MyApplication.clientKeyFB = "";
                }

                UpdateFirebaseData(sm.getAfb_id(), String.valueOf(updatedTotalSalary), sm.getaOvertime_salary(), date,
                        sm.getId(), current_date_time(), String.valueOf(todaysalary), MyApplication.serverTime,
                        status, overtimehour, sm.getUpdated_at(), String.valueOf(id));

            }

        }
    }

    /**
     * Bulk variant of markAttandanceUpdate with no access check, no sync and no attendance-tab
     * reload; it takes the working hour from the model rather than from the database.
     */
    public void markAllPresenteUpdate(StaffModel sm, String status, String otlate, String otlatesalary, final String date) {
        double startTimeInMillisecond = 0, endTimeInMillisecond = 0, workingHour = 0;

        String days = monthlyDays(dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", sm.getEntryDate()));
        //todaysalary update
        double updatedTotalSalary = UpdatetodaySalary(sm.getTime_period(), "0", sm.getWorking_hour(), "0", "p", sm);
        double todaysalary = CalculatetodaySalary(sm.getTime_period(), sm.getSalary(), sm.getWorking_hour(), date, status, days);


        if (status.equals("p")) {
            startTimeInMillisecond = System.currentTimeMillis();
            // The date parameter is parsed as a number of hours here and is also written as the
            // working hours, so callers must pass a numeric string; e.g. "8" sets the end
            // 28,800,000 ms after the start.
            workingHour = Double.parseDouble(date);
            endTimeInMillisecond = startTimeInMillisecond + workingHour * 1000 * 60 * 60;
        }

        long id = MyApplication.DA.AttandanceUpdate(MyApplication.business_id, String.valueOf(updatedTotalSalary), "0", date, sm.getAid(),
                current_date_time(), String.valueOf(todaysalary), MyApplication.serverTime, status, otlate,
                startTimeInMillisecond, endTimeInMillisecond);

        if (id != -1) {
            paymentFragment.onResume();
        }

    }

    /**
     * Bulk insert of one attendance row with no access check, no refresh and no sync, and the
     * insert result is not checked. The hour argument is stored as passed and sizes the time
     * window.
     */
    public void markAllPresent(final StaffModel sm, final String status, final String dateSelected, String hour, String todaysOvertimeHour, String todayInTime, String book_note, String remarks) {

        double startTimeInMillisecond = 0, endTimeInMillisecond = 0, workingHour = 0;
        String date = dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", dateSelected);
        double todaysalary;
        String days = monthlyDays(date);
        String totalsalary = "0";

        // For a and p, the hour argument drives the salary, and the result is also stored as the
        // total salary. Every other status uses the overtime hour and leaves the stored total at
        // "0".
        if (status.equals("a") || status.equals("p")) {
            todaysalary = CalculatetodaySalary(sm.getTime_period(), sm.getSalary(), sm.getWorking_hour(), hour, status, days);
            totalsalary = String.valueOf(todaysalary);
        } else {
            todaysalary = CalculatetodaySalary(sm.getTime_period(), sm.getSalary(), sm.getWorking_hour(), todaysOvertimeHour, status, days);
        }

        // Only p gets a time window, sized by the hour argument; e.g. "8" makes the end 28,800,000
        // ms after now.
        if (status.equals("p")) {
            startTimeInMillisecond = System.currentTimeMillis();
            workingHour = Double.parseDouble(hour);
            endTimeInMillisecond = startTimeInMillisecond + workingHour * 1000 * 60 * 60;
        }

        MyApplication.DA.insertStaffAttandance(MyApplication.business_id, String.valueOf(todaysalary), todaysOvertimeHour, todayInTime, hour, sm.getAid(),
                date, current_date_time(), book_note, MyApplication.serverTime, status, totalsalary,
                remarks, startTimeInMillisecond, endTimeInMillisecond);

    }

    /**
     * Inserts a new attendance row for users above read-only. On a positive id it reloads both
     * tabs and passes the same values to SyncDataintoFireBase. The time window and stored hours
     * come from the stored staff row; the hour argument only feeds the salary for a and p.
     */
    public void markAttandance(final StaffModel sm, final String status, final String dateSelected, String hour,
                               String todaysOvertimeHour, String todayInTime, String book_note, String remarks) {

        final String userAccess = getAccessLevel();

        if (userAccess.equals("r"))
        {
            Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
        }
        else
        {
            Cursor cursor = MyApplication.DA.getSingleStaff(sm.getAid());
            String staffWorkingHour = "0";

            if (cursor != null && cursor.getCount() > 0)
            {
                staffWorkingHour = ViewUtils.getCursorString(cursor, "working_hour");
            }
            if (cursor != null) cursor.close();

            double startTimeInMillisecond = 0, endTimeInMillisecond = 0, workingHour = 0;
            // The selected date goes through dateFormat_month_eng with "yyyy-MM-dd" as both
            // pattern arguments, and the month's day count used by the salary is taken from the
            // result.
            String date = dateFormat_month_eng("yyyy-MM-dd", "yyyy-MM-dd", dateSelected);
            double todaysalary;
            String days = monthlyDays(date);
            String totalsalary = "0";

            if (status.equals("a") || status.equals("p"))
            {
                todaysalary = CalculatetodaySalary(sm.getTime_period(), sm.getSalary(), staffWorkingHour, hour, status, days);
                totalsalary = String.valueOf(todaysalary);
            } else {
                todaysalary = CalculatetodaySalary(sm.getTime_period(), sm.getSalary(), staffWorkingHour, todaysOvertimeHour, status, days);
            }

            if (status.equals("p")) {
                startTimeInMillisecond = System.currentTimeMillis();
                workingHour = Double.parseDouble(staffWorkingHour);
                endTimeInMillisecond = startTimeInMillisecond + workingHour * 1000 * 60 * 60;
            } else if (status.equals("isHalf")) {
                startTimeInMillisecond = System.currentTimeMillis();
                workingHour = Double.parseDouble(staffWorkingHour) / 2;
                endTimeInMillisecond = startTimeInMillisecond + workingHour * 1000 * 60 * 60;
            }

            // The stored working hours are String.valueOf(double), so a status with no window,
            // such as a, stores "0.0", and p with "8" stores "8.0".
            long id = MyApplication.DA.insertStaffAttandance(MyApplication.business_id, String.valueOf(todaysalary), todaysOvertimeHour, todayInTime, String.valueOf(workingHour), sm.getAid(),
                    date, current_date_time(), book_note, MyApplication.serverTime, status, totalsalary,
                    remarks, startTimeInMillisecond, endTimeInMillisecond);

            // Success here is an id above 0, stricter than the != -1 test in markAttandanceUpdate.
            if (id > 0)
            {
                attandanceFragment.getData();
                paymentFragment.onResume();

                try
                {
                    // getting client key from fb_id
                    String[] fbId = MyApplication.DA.getStaffFbId(String.valueOf(aId)).split("/");
                    MyApplication.clientKeyFB = fbId[fbId.length - 1];
                }
                catch (Exception e)
                {
                    MyApplication.clientKeyFB = "";
                }

                // SyncDataintoFireBase receives the same values that were inserted, plus the
                // model's id and the new local id as text.
                SyncDataintoFireBase(String.valueOf(todaysalary), todaysOvertimeHour, todayInTime, String.valueOf(workingHour), sm.getId(),
                        date, current_date_time(), book_note, MyApplication.serverTime, status, totalsalary,
                        current_date_time(), String.valueOf(id));

            }
        }

    }

    /**
     * Sets a new in-time on an attendance row and recomputes the day from the whole hours between
     * it and the existing out-time. For example, an out-time 30,600,000 ms (8.5 h) after the new
     * in-time gives 8 hours, stored as "8". On success it syncs the staff via sendStafftoFirebase;
     * the attendance tab is reloaded whether or not the write succeeds.
     */
    public void updateInTime(long timeSet, String orDate, StaffModel sm) {
        long instartTime = getHourDifference(timeSet, sm.getOutTime());
        String startTime = String.valueOf(instartTime);
        double todaysalary = getChangeTime(sm.getTime_period(), "0", sm.getWorking_hour(), "0", "changeTime", sm, instartTime);
        String workingHours = startTime;

        long id = MyApplication.DA.addInTIme(sm.getAid(), timeSet, sm.getAid(), current_date_time(), String.valueOf(todaysalary), workingHours);

        if (id > 0)
        {
            attandanceFragment.getData();

            try
            {
                // getting client key from fb_id
                String[] fbId = MyApplication.DA.getStaffFbId(String.valueOf(aId)).split("/");
                MyApplication.clientKeyFB = fbId[fbId.length - 1];
            }
            catch (Exception e)
            {
                MyApplication.clientKeyFB = "";
            }

            sendStafftoFirebase(MyApplication.DA);

        }

        attandanceFragment.getData();
    }

    /**
     * Adds a late fine to a day. The fine goes into the late-fine slot of UpdatetodaySalary with
     * overtime "0". The time is stored as hour and minute joined by a colon, e.g. "1" and "30"
     * give "1:30".
     */
    public void addLateFine(String staffModel, StaffModel staffModel1, String lateFineHour, String lateFineMinit, double totalLateFine) {
        double totalSalaryAfterAddlateFine = UpdatetodaySalary(staffModel1.getTime_period(), String.valueOf(totalLateFine),
                staffModel1.getWorking_hour(), "0", "addlatefine", staffModel1);

        String fine_time=lateFineHour+":"+lateFineMinit;
        // AddLateFine gets the row key text, the joined time, the fine and the recomputed total; a
        // positive result reloads both tabs and syncs with action "addlatefine".
        long data = MyApplication.DA.AddLateFine(staffModel, fine_time, String.valueOf(totalLateFine), staffModel1.getAid(),
                current_date_time(), String.valueOf(totalSalaryAfterAddlateFine));
        if (data > 0) {
            attandanceFragment.getData();
            paymentFragment.onResume();


            try {
                //getting client key from fb_id
                String[] fbId = MyApplication.DA.getStaffFbId(String.valueOf(aId)).split("/");
                MyApplication.clientKeyFB = fbId[fbId.length - 1];
            }
            catch (Exception e) {
                MyApplication.clientKeyFB = "";
            }

            // The sync call passes the model's current today's salary unchanged, alongside the
            // fine, the joined time and the recomputed value.
            UpdateFirebaseData(staffModel1.getAfb_id(), staffModel1.getTodaysalary(), String.valueOf(totalLateFine),
                    fine_time, staffModel1.getId(), current_date_time(),
                    String.valueOf(totalSalaryAfterAddlateFine), MyApplication.serverTime, "addlatefine",
                    staffModel1.getAid(), staffModel1.getUpdated_at(), String.valueOf(data));
        }
    }

    /**
     * Mirror of addLateFine for overtime. The amount goes into the overtime slot of
     * UpdatetodaySalary with late fine "0", is written with AddOvertime and is synced with action
     * "addOver". Here the totalLateFine parameter carries the overtime amount.
     */
    public void addOverSalary(String staffModel, StaffModel staffModel1, String lateFineHour, String lateFineMinit, double totalLateFine) {
        double totalSalaryAfterAddlateFine = UpdatetodaySalary(staffModel1.getTime_period(), "0",
                staffModel1.getWorking_hour(), String.valueOf(totalLateFine), "addOver", staffModel1);

        String fine_time=lateFineHour+":"+lateFineMinit;
        long data = MyApplication.DA.AddOvertime(staffModel, fine_time, String.valueOf(totalLateFine), staffModel1.getAid(),
                current_date_time(), String.valueOf(totalSalaryAfterAddlateFine));
        if (data > 0) {
            attandanceFragment.getData();
            paymentFragment.onResume();

            try {
                //getting client key from fb_id
                String[] fbId = MyApplication.DA.getStaffFbId(String.valueOf(aId)).split("/");
                MyApplication.clientKeyFB = fbId[fbId.length - 1];
            }
            catch (Exception e) {
                MyApplication.clientKeyFB = "";
            }

            UpdateFirebaseData(staffModel1.getAfb_id(), staffModel1.getTodaysalary(), String.valueOf(totalLateFine), fine_time, staffModel1.getId(),
                    current_date_time(), String.valueOf(totalSalaryAfterAddlateFine), MyApplication.serverTime, "addOver",
                    staffModel1.getAid(), staffModel1.getUpdated_at(), String.valueOf(data));
        }
    }

    /**
     * Counterpart of updateInTime: the hours run from the stored in-time to the new out-time and
     * are truncated the same way. Unlike updateInTime, it also reloads the payments tab, whatever
     * the outcome.
     */
    public void updateOutTime(long timeSet, String orDate, StaffModel sm) {

        long outTime = getHourDifference(sm.getInTime(), timeSet);
        String endtime = String.valueOf(outTime);
        double todaysalary = getChangeTime(sm.getTime_period(), "0", sm.getWorking_hour(), "0", "changeTime", sm, outTime);
        String workingHours = endtime;

        long id = MyApplication.DA.addOutTime(sm.getAid(), timeSet, sm.getAid(), current_date_time(),
                String.valueOf(todaysalary), workingHours);

        if (id > 0)
        {
            attandanceFragment.getData();

            try
            {
                // getting client key from fb_id
                String[] fbId = MyApplication.DA.getStaffFbId(String.valueOf(aId)).split("/");
                MyApplication.clientKeyFB = fbId[fbId.length - 1];
            }
            catch (Exception e)
            {
                MyApplication.clientKeyFB = "";
            }

            sendStafftoFirebase(MyApplication.DA);
        }

        attandanceFragment.getData();
        paymentFragment.onResume();
    }

    /**
     * Reads both download flags for this staff member. If online, it starts the first missing
     * step; if offline, it shows the no-connection sheet. When both are missing, the chain starts
     * with attendance and the response handlers continue with salary. When both are done, the
     * overlay is hidden and nothing is fetched.
     */
    public void checkDataStatus()
    {
        attendanceDone = MyApplication.DA.getDataDownloadStatus("Staff", "attendanceDone", aId);
        salaryDone = MyApplication.DA.getDataDownloadStatus("Staff", "salaryDone", aId);

        // The first two branches start the same request; they differ only in what the handlers do
        // after the last attendance page, which they decide from these same two fields.
        if (!attendanceDone && !salaryDone)
        {
            if (isOnline())
            {
                getAttendancePaginatedByStaffId();
            }
            else {
                DataErrorBottomSheet dataErrorBottomSheet = new DataErrorBottomSheet(this, getString(R.string.no_internet_connection));
                dataErrorBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
            }
        }
        else if (!attendanceDone)
        {
            if (isOnline())
            {
                getAttendancePaginatedByStaffId();
            }
            else {
                DataErrorBottomSheet dataErrorBottomSheet = new DataErrorBottomSheet(this, getString(R.string.no_internet_connection));
                dataErrorBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
            }
        }
        else if (!salaryDone)
        {
            if (isOnline())
            {
                getSalaryPaginatedByStaffId();
            }
            else {
                DataErrorBottomSheet dataErrorBottomSheet = new DataErrorBottomSheet(this, getString(R.string.no_internet_connection));
                dataErrorBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
            }
        }
        else {
            vLayer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the first attendance page for this staff member and shows the overlay until a
     * reload or an error hides it. The path uses the server id looked up for aId. That id, not the
     * full URL, is handed to the handlers, which prefix the path for api_logs.
     */
    private void getAttendancePaginatedByStaffId()
    {
        vLayer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        final String url;
        String offlineId = MyApplication.DA.getServerId("Staff", aId);
        url = Urls.baseUrl2 + "/attendance/getAttendancePaginatedByStaffId/" + offlineId;

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url,
                response -> onAttendanceListResponse(StaffLedger.this, offlineId, response),
                error -> onAttendanceListError(StaffLedger.this, offlineId, error)
        ) {
            // Headers are built when Volley asks for them, so the Bearer value is whatever
            // MyApplication.loginToken holds at that moment.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // Timeout and retry count come from MyApplication, with Volley's default backoff
        // multiplier; caching is off, so every page is read from the network.
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Handles the first attendance page. The body must be a JSON array whose first object carries
     * code. 200 saves the page and continues; 404 is treated as having no records; 401 refreshes
     * the token and repeats the first request. Any other code, or a parse failure, shows the error
     * sheet and reports the body.
     */
    public static void onAttendanceListResponse(StaffLedger staffLedger, String url, String response)
    {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject obj = array.getJSONObject(0);

            int code = obj.getInt("code");

            if (code == 200) {
                // Saving runs on MyApplication.executorService, off the main thread, and the next
                // request is queued from that thread. A failure there switches to the UI thread to
                // dismiss the overlay.
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = obj.getJSONObject("data");
                            JSONArray movies_downloadable = data.getJSONArray("data");
                            staffLedger.saveAttendance(movies_downloadable);

                            String next_page_url = data.getString("next_page_url");

                            // The chain ends when next_page_url is empty or "null", since
                            // org.json's getString turns a JSON null into the text "null". With
                            // both flags false, the chain moves on to salary, and attendanceDone
                            // is written later by reloadAll. With only attendance missing,
                            // reloadAttendance writes it now.
                            if ((next_page_url.isEmpty()) || (next_page_url.equalsIgnoreCase("null"))) {
                                if ((staffLedger.attendanceDone == false) && (staffLedger.salaryDone == false)) {
                                    staffLedger.getSalaryPaginatedByStaffId();
                                } else if (staffLedger.attendanceDone == false) {
                                    staffLedger.reloadAttendance();
                                }
                            } else {
                                staffLedger.getAttendancePaginatedByStaffIdPagination(next_page_url);
                            }
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            staffLedger.runOnUiThread(() -> staffLedger.dismissProgressDialog("getAttendancePaginatedByStaffId"));
                        }
                    }
                });
            } else if (code == 404) {
                if ((staffLedger.attendanceDone == false) && (staffLedger.salaryDone == false)) {
                    staffLedger.getSalaryPaginatedByStaffId();
                } else if (staffLedger.attendanceDone == false) {
                    staffLedger.reloadAttendance();
                }
            } else if (code == 401) {
                // An empty url is enough here because the first-page request rebuilds its URL from
                // aId.
                staffLedger.tokenRefresh("attendance", "");
            } else {
                String message = obj.getString("message");
                MyApplication.multiDeviceInProcess = false;
                staffLedger.dismissProgressDialog("getAttendancePaginatedByStaffId");
                staffLedger.sendServerError("getAttendance", response);
                staffLedger.api_logs("/attendance/getAttendancePaginatedByStaffId/" + url, response);
            }

        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            staffLedger.dismissProgressDialog("getAttendancePaginatedByStaffId");
            String msg = e.toString();
            staffLedger.sendServerError("getAttendance", msg);
        }

    }

    /**
     * Called by Volley once the retry policy is spent. It clears
     * MyApplication.multiDeviceInProcess, hides the overlay with the error sheet, and reports and
     * logs the error text.
     */
    public static void onAttendanceListError(StaffLedger staffLedger, String url, VolleyError volleyError)
    {
        MyApplication.multiDeviceInProcess = false;
        staffLedger.dismissProgressDialog("getAttendancePaginatedByStaffId");

        try {
            String error_msg = volleyError.toString();
            staffLedger.sendServerError("getAttendance", error_msg);
            staffLedger.api_logs("/attendance/getAttendancePaginatedByStaffId/" + url, error_msg);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a later page from the absolute next_page_url given by the server; the overlay is
     * already visible from the first request, so it is not shown again.
     */
    private void getAttendancePaginatedByStaffIdPagination(String url)
    {
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url,
                response -> onAttendancePageResponse(StaffLedger.this, url, response),
                error -> onAttendancePageError(StaffLedger.this, url, error)
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Makes the same decisions as onAttendanceListResponse for later pages, except that a 401
     * replays this exact page URL and errors are logged against the full URL.
     */
    public static void onAttendancePageResponse(StaffLedger staffLedger, String url, String response)
    {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject obj = array.getJSONObject(0);

            int code = obj.getInt("code");

            if (code == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = obj.getJSONObject("data");
                            JSONArray movies_downloadable = data.getJSONArray("data");
                            staffLedger.saveAttendance(movies_downloadable);

                            String next_page_url = data.getString("next_page_url");

                            if ((next_page_url.isEmpty()) || (next_page_url.equalsIgnoreCase("null"))) {
                                if ((staffLedger.attendanceDone == false) && (staffLedger.salaryDone == false)) {
                                    staffLedger.getSalaryPaginatedByStaffId();
                                } else if (staffLedger.attendanceDone == false) {
                                    staffLedger.reloadAttendance();
                                }
                            } else {
                                staffLedger.getAttendancePaginatedByStaffIdPagination(next_page_url);
                            }
                            
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            staffLedger.runOnUiThread(() -> staffLedger.dismissProgressDialog("getAttendancePaginatedByStaffIdPagination"));
                        }
                    }
                });
            } else if (code == 404) {
                if ((staffLedger.attendanceDone == false) && (staffLedger.salaryDone == false)) {
                    staffLedger.getSalaryPaginatedByStaffId();
                } else if (staffLedger.attendanceDone == false) {
                    staffLedger.reloadAttendance();
                }
            } else if (code == 401) {
                staffLedger.tokenRefresh("attendancePage", url);
            } else {
                MyApplication.multiDeviceInProcess = false;
                staffLedger.dismissProgressDialog("getAttendancePaginatedByStaffIdPagination");
                staffLedger.sendServerError("getAttendancePage", response);
                staffLedger.api_logs(url, response);
            }

        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            staffLedger.dismissProgressDialog("getAttendancePaginatedByStaffIdPagination");
            String msg = e.toString();
            staffLedger.sendServerError("getAttendancePage", msg);
        }
    }

    /**
     * Page-level twin of onAttendanceListError, logging against the full page URL.
     */
    public static void onAttendancePageError(StaffLedger staffLedger, String url, VolleyError volleyError)
    {
        MyApplication.multiDeviceInProcess = false;
        staffLedger.dismissProgressDialog("getAttendancePaginatedByStaffIdPagination");

        try {
            String error_msg = volleyError.toString();
            staffLedger.sendServerError("getAttendancePage", error_msg);
            staffLedger.api_logs(url, error_msg);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Merges one page of attendance records into the local table for aId. Each record is filled
     * with defaults and matched to a local row by offline_id. It is then inserted, fully updated
     * when any compared field differs, or given only its deleted flag when nothing differs. Each
     * record has its own catch, so a bad record is printed and skipped while the rest are still
     * saved.
     */
    private void saveAttendance(JSONArray data)
    {
        // The staff's stored id becomes the prefix of every row's combined id; the business id
        // falls back to "1" when none is saved.
        String offlineId = MyApplication.DA.getStaffFbId(aId);
        String businessId = SharedPreferenceClass.getValue("business_id", "1");

        for (int i = 0; i < data.length(); ++i)
        {
            try {
                JSONObject singleCategory = data.getJSONObject(i);

                String aentryDate;
                boolean aIsPdid = false,
                        aIsHalf = false,
                        aIsAbsent = false,
                        aIsPresent = false;
                String aInTime = "",
                        aOutTime = "",
                        aOvertime_hour = "0",
                        fbKey,
                        a_overtime_salary = "0",
                        aTodaysalary = "0",
                        aTotalSalary = "0",
                        aLateFine = "0",
                        aLateTime = "",
                        aWorking_hour = "",
                        aCreated_at,
                        aUpdated_at;

                String id;
                String offline_id;

                if (singleCategory.has("entry_date"))
                {
                    aentryDate = singleCategory.getString("entry_date");
                }
                else {
                    aentryDate = current_date_time();
                }

                // Flags count only when their text is exactly "1"; org.json's getString turns a
                // number 1 into "1" but a boolean true into "true", which is not accepted.
                if ((singleCategory.has("is_paid")) && (singleCategory.getString("is_paid").equals("1")))
                {
                    aIsPdid = true;
                }

                // only one attendance state is kept; later flags override earlier ones
                if ((singleCategory.has("is_half")) && (singleCategory.getString("is_half").equals("1")))
                {
                    aIsHalf = true;
                    aIsPdid = false;
                }

                if ((singleCategory.has("is_absent")) && (singleCategory.getString("is_absent").equals("1")))
                {
                    aIsAbsent = true;
                    aIsPdid = false;
                    aIsHalf = false;
                }

                // is_present clears paid and half but leaves aIsAbsent as set, so a record with
                // both is_absent and is_present at "1" keeps both true.
                if ((singleCategory.has("is_present")) && (singleCategory.getString("is_present").equals("1")))
                {
                    aIsPresent = true;
                    aIsPdid = false;
                    aIsHalf = false;
                }

                if (singleCategory.has("in_time"))
                {
                    aInTime = nullStringToEmpty(singleCategory.getString("in_time"));
                }

                if (singleCategory.has("out_time"))
                {
                    aOutTime = nullStringToEmpty(singleCategory.getString("out_time"));
                }

                if (singleCategory.has("overtime_hour"))
                {
                    aOvertime_hour = singleCategory.getString("overtime_hour");

                    if (aOvertime_hour.isEmpty())
                        aOvertime_hour = "0";
                }

                if (singleCategory.has("id"))
                {
                    id = singleCategory.getString("id");
                }
                else {
                    id = "";
                }

                if (singleCategory.has("offline_id"))
                {
                    offline_id = singleCategory.getString("offline_id");
                }
                else {
                    offline_id = "";
                }

                if (singleCategory.has("fb_key"))
                {
                    fbKey = singleCategory.getString("fb_key");
                }
                else {
                    fbKey = "";
                }

                // Without fb_key, the record's offline_id is used as its key.
                if ((fbKey == null) || (fbKey.isEmpty()))
                {
                    fbKey = offline_id;
                }

                if (singleCategory.has("overtime_salary"))
                {
                    a_overtime_salary = singleCategory.getString("overtime_salary");

                    if (a_overtime_salary.isEmpty())
                        a_overtime_salary = "0";
                }

                if (singleCategory.has("today_salary"))
                {
                    aTodaysalary = singleCategory.getString("today_salary");

                    if (aTodaysalary.isEmpty())
                        aTodaysalary = "0";
                }

                if (singleCategory.has("total_salary"))
                {
                    aTotalSalary = singleCategory.getString("total_salary");

                    if (aTotalSalary.isEmpty())
                        aTotalSalary = "0";
                }

                if (singleCategory.has("late_fine"))
                {
                    aLateFine = singleCategory.getString("late_fine");

                    if (aLateFine.isEmpty())
                        aLateFine = "0";
                }

                if (singleCategory.has("late_time"))
                {
                    aLateTime = singleCategory.getString("late_time");
                }

                if (singleCategory.has("working_hour"))
                {
                    aWorking_hour = singleCategory.getString("working_hour");
                }

                // created_at falls back to the entry date, and updated_at falls back to
                // created_at, so a record with neither gets the entry date for both.
                if (singleCategory.has("created_at"))
                {
                    aCreated_at = singleCategory.getString("created_at");
                }
                else {
                    aCreated_at = aentryDate;
                }

                if (singleCategory.has("updated_at"))
                {
                    aUpdated_at = singleCategory.getString("updated_at");
                }
                else {
                    aUpdated_at = aCreated_at;
                }

                // Builds the row's combined id from the staff id, "/Attendance/" and the key; e.g.
                // staff id "s9" and key "k1" give "s9/Attendance/k1".
                String afbId = offlineId + "/Attendance/" + fbKey;

                // inserting if data not exist
                ArrayList<StaffModel> AttendanceApiList = MyApplication.DA.getStaffAttendanceAPI(offline_id);

                // No local row with this offline_id means insert. The is_deleted flag decides only
                // the deleted argument, so records deleted on the server are still stored.
                if (AttendanceApiList.size() <= 0)
                {
                    if ((singleCategory.has("is_deleted")) && (singleCategory.getString("is_deleted").equals("1")))
                    {
                        MyApplication.DA.insertAttendanceFromAPI(businessId, aId, aTodaysalary, aTotalSalary, aWorking_hour, aOvertime_hour, aentryDate,
                                aIsAbsent, aIsPresent, aIsPdid, afbId, aCreated_at, aUpdated_at, aLateFine, a_overtime_salary,
                                aLateTime, true, id, offline_id, aIsHalf, aInTime, aOutTime);
                    }
                    else {
                        MyApplication.DA.insertAttendanceFromAPI(businessId, aId, aTodaysalary, aTotalSalary, aWorking_hour, aOvertime_hour, aentryDate,
                                aIsAbsent, aIsPresent, aIsPdid, afbId, aCreated_at, aUpdated_at, aLateFine, a_overtime_salary,
                                aLateTime, false, id, offline_id, aIsHalf, aInTime, aOutTime);
                    }

                    continue;
                }
                else {

                    // now updating if get new data
                    String mId = AttendanceApiList.get(0).getId();
                    // Only the first matching local row is compared and updated. Local text values
                    // go through nullToEmpty, and times through String.valueOf, before the
                    // comparisons below.
                    String dbWorkingHour = nullToEmpty(AttendanceApiList.get(0).getWorking_hour());
                    String dbLateTime = nullToEmpty(AttendanceApiList.get(0).getLate_time());
                    String dbOvertimeHour = nullToEmpty(AttendanceApiList.get(0).getaOvertime_hour());
                    String dbInTime = String.valueOf(AttendanceApiList.get(0).getInTime());
                    String dbOutTime = String.valueOf(AttendanceApiList.get(0).getOutTime());

                    // Any difference in dates, flags, amounts, hours or timestamps triggers a full
                    // update. In and out times count as equal when either side is "0", so a
                    // missing time on one side never forces an update by itself.
                    if (!(aentryDate.equals(AttendanceApiList.get(0).getEntryDate())) ||
                            !(aIsPresent == (AttendanceApiList.get(0).getIsPresent() > 0)) ||
                            !(aIsAbsent == (AttendanceApiList.get(0).getIsAbsent() > 0)) ||
                            !(aIsPdid == (AttendanceApiList.get(0).getIsPdid() > 0)) ||
                            !(aIsHalf == (AttendanceApiList.get(0).getIsHalf() > 0)) ||
                            !(aInTime.equals("0") || dbInTime.equals("0") || aInTime.equals(dbInTime)) ||
                            !(aOutTime.equals("0") || dbOutTime.equals("0") || aOutTime.equals(dbOutTime)) ||
                            !(aWorking_hour.equals(dbWorkingHour)) ||
                            !(aTodaysalary.equals(AttendanceApiList.get(0).getTodaysalary())) ||
                            !(aTotalSalary.equals(AttendanceApiList.get(0).getTotalSalary())) ||
                            !(aLateFine.equals(AttendanceApiList.get(0).getLate_fine())) ||
                            !(aLateTime.equals(dbLateTime)) ||
                            !(a_overtime_salary.equals(AttendanceApiList.get(0).getaOvertime_salary())) ||
                            !(aOvertime_hour.equals(dbOvertimeHour)) ||
                            !(aCreated_at.equals(AttendanceApiList.get(0).getCreated_at())) ||
                            !(aUpdated_at.equals(AttendanceApiList.get(0).getUpdated_at())))
                    {

                        if ((singleCategory.has("is_deleted")) && (singleCategory.getString("is_deleted").equals("1")))
                        {
                            MyApplication.DA.updateAttendanceFromAPI(mId, aIsPresent, aIsAbsent, aIsPdid, aWorking_hour, aTotalSalary, aTodaysalary, aLateFine,
                                    aLateTime, a_overtime_salary, aOvertime_hour, aentryDate, aCreated_at, aUpdated_at, offline_id, id, true, aIsHalf,
                                    aInTime, aOutTime);
                        }
                        else {
                            MyApplication.DA.updateAttendanceFromAPI(mId, aIsPresent, aIsAbsent, aIsPdid, aWorking_hour, aTotalSalary, aTodaysalary, aLateFine,
                                    aLateTime, a_overtime_salary, aOvertime_hour, aentryDate, aCreated_at, aUpdated_at, offline_id, id, false, aIsHalf,
                                    aInTime, aOutTime);
                        }
                    }
                    else {
                        // only updating isDelete
                        if ((singleCategory.has("is_deleted")) && (singleCategory.getString("is_deleted").equals("1")))
                        {
                            MyApplication.DA.updateDeletedAttendanceFromAPI(mId, true);
                        }
                        else {
                            MyApplication.DA.updateDeletedAttendanceFromAPI(mId, false);
                        }
                    }
                }

            }
            catch (Exception e) {
                // A failure in one record is printed, and the loop moves on to the next record.
                e.printStackTrace();
            }
        }
    }

    /**
     * Salary counterpart of onAttendanceListResponse, and the end of the combined chain. When the
     * last page or a 404 arrives with both flags false, reloadAll writes both flags and reloads
     * both tabs. With only salary missing, reloadSalary writes that flag alone.
     */
    public static void onSalaryListResponse(StaffLedger staffLedger, String url, String response)
    {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject obj = array.getJSONObject(0);

            int code = obj.getInt("code");

            if (code == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = obj.getJSONObject("data");
                            JSONArray movies_downloadable = data.getJSONArray("data");
                            staffLedger.saveSalary(movies_downloadable);

                            String next_page_url = data.getString("next_page_url");

                            if ((next_page_url.isEmpty()) || (next_page_url.equalsIgnoreCase("null"))) {
                                if ((staffLedger.attendanceDone == false) && (staffLedger.salaryDone == false)) {
                                    staffLedger.reloadAll();
                                } else if (staffLedger.salaryDone == false) {
                                    staffLedger.reloadSalary();
                                }
                            } else {
                                staffLedger.getSalaryPaginatedByStaffIdPagination(next_page_url);
                            }
                            
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            staffLedger.runOnUiThread(() -> staffLedger.dismissProgressDialog("getSalaryPaginatedByStaffId"));
                        }
                    }
                });
            } else if (code == 404) {
                if ((staffLedger.attendanceDone == false) && (staffLedger.salaryDone == false)) {
                    staffLedger.reloadAll();
                } else if (staffLedger.salaryDone == false) {
                    staffLedger.reloadSalary();
                }
            } else if (code == 401) {
                staffLedger.tokenRefresh("salary", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                staffLedger.dismissProgressDialog("getSalaryPaginatedByStaffId");
                staffLedger.sendServerError("getSalary", response);
                staffLedger.api_logs("/salary/getSalaryPaginatedByStaffId/" + url, response);
            }

        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            staffLedger.dismissProgressDialog("getSalaryPaginatedByStaffId");
            String msg = e.toString();
            staffLedger.sendServerError("getSalary", msg);
        }
    }

    /**
     * Clears MyApplication.multiDeviceInProcess, shows the error sheet and reports failures of the
     * first salary request, logging against the salary path and the server id.
     */
    public static void onSalaryListError(StaffLedger staffLedger, String url, VolleyError volleyError)
    {
        MyApplication.multiDeviceInProcess = false;
        staffLedger.dismissProgressDialog("getSalaryPaginatedByStaffId");

        try {
            String error_msg = volleyError.toString();
            staffLedger.sendServerError("getSalary", error_msg);
            staffLedger.api_logs("/salary/getSalaryPaginatedByStaffId/" + url, error_msg);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a later salary page from the server's absolute next_page_url, with the same headers
     * and retry policy as the first request.
     */
    private void getSalaryPaginatedByStaffIdPagination(String url)
    {
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url,
                response -> onSalaryPageResponse(StaffLedger.this, url, response),
                error -> onSalaryPageError(StaffLedger.this, url, error)
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Makes the same decisions as onSalaryListResponse; a 401 replays this page's URL through the
     * "salaryPage" task, and errors are logged against the full URL.
     */
    public static void onSalaryPageResponse(StaffLedger staffLedger, String url, String response)
    {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject obj = array.getJSONObject(0);

            int code = obj.getInt("code");

            if (code == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject data = obj.getJSONObject("data");
                            JSONArray movies_downloadable = data.getJSONArray("data");
                            staffLedger.saveSalary(movies_downloadable);

                            String next_page_url = data.getString("next_page_url");

                            if ((next_page_url.isEmpty()) || (next_page_url.equalsIgnoreCase("null"))) {
                                if ((staffLedger.attendanceDone == false) && (staffLedger.salaryDone == false)) {
                                    staffLedger.reloadAll();
                                } else if (staffLedger.salaryDone == false) {
                                    staffLedger.reloadSalary();
                                }
                            } else {
                                staffLedger.getSalaryPaginatedByStaffIdPagination(next_page_url);
                            }
                            
                        } catch (Exception e) {
                            MyApplication.multiDeviceInProcess = false;
                            staffLedger.runOnUiThread(() -> staffLedger.dismissProgressDialog("getSalaryPaginatedByStaffIdPagination"));
                        }
                    }
                });
            } else if (code == 404) {
                if ((staffLedger.attendanceDone == false) && (staffLedger.salaryDone == false)) {
                    staffLedger.reloadAll();
                } else if (staffLedger.salaryDone == false) {
                    staffLedger.reloadSalary();
                }
            } else if (code == 401) {
                staffLedger.tokenRefresh("salaryPage", url);
            } else {
                MyApplication.multiDeviceInProcess = false;
                staffLedger.dismissProgressDialog("getSalaryPaginatedByStaffIdPagination");
                staffLedger.sendServerError("getSalaryPage", response);
                staffLedger.api_logs(url, response);
            }

        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            staffLedger.dismissProgressDialog("getSalaryPaginatedByStaffIdPagination");
            String msg = e.toString();
            staffLedger.sendServerError("getSalaryPage", msg);
        }

    }

    public static void onSalaryPageError(StaffLedger staffLedger, String url, VolleyError volleyError)
    {
        MyApplication.multiDeviceInProcess = false;
        staffLedger.dismissProgressDialog("getSalaryPaginatedByStaffIdPagination");

        try {
            String error_msg = volleyError.toString();
            staffLedger.sendServerError("getSalaryPage", error_msg);
            staffLedger.api_logs(url, error_msg);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Requests the first salary page with the server id for aId and shows the overlay. It is
     * reached from checkDataStatus or, when both flags are false, from the end of the attendance
     * chain on an executor thread.
     */
    private void getSalaryPaginatedByStaffId()
    {
        vLayer.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);

        final String url;
        String offlineId = MyApplication.DA.getServerId("Staff", aId);
        url = Urls.baseUrl2 + "/salary/getSalaryPaginatedByStaffId/" + offlineId;

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, url,
                response -> onSalaryListResponse(StaffLedger.this, offlineId, response),
                error -> onSalaryListError(StaffLedger.this, offlineId, error)
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * Merges one page of salary records into the local payments for aId, matching by offline_id.
     * It uses the same rule as saveAttendance: insert, full update, or deleted flag only. Each
     * record has its own catch.
     */
    private void saveSalary(JSONArray data)
    {
        String offlineId = MyApplication.DA.getStaffFbId(aId);
        String businessId = SharedPreferenceClass.getValue("business_id", "1");

        for (int i = 0; i < data.length(); ++i)
        {
            try {
                JSONObject singleCategory = data.getJSONObject(i);

                String aAmount = "0",
                        aPaymentDate = "",
                        aDetails = "",
                        aCreated_at,
                        aUpdated_at,
                        fbKey;
                boolean isAdvance = false;

                String id = "";
                String offline_id = "";
                String ref = "";

                if (singleCategory.has("amount"))
                {
                    aAmount = singleCategory.getString("amount");
                }

                if (singleCategory.has("payment_date"))
                {
                    aPaymentDate = singleCategory.getString("payment_date");
                }

                if (singleCategory.has("details"))
                {
                    aDetails = singleCategory.getString("details");
                }

                if (singleCategory.has("id"))
                {
                    id = singleCategory.getString("id");
                }

                if (singleCategory.has("offline_id"))
                {
                    offline_id = singleCategory.getString("offline_id");
                }

                if (singleCategory.has("ref"))
                {
                    ref = nullStringToEmpty(singleCategory.getString("ref"));
                }

                if (singleCategory.has("fb_key"))
                {
                    fbKey = singleCategory.getString("fb_key");
                }
                else {
                    fbKey = "";
                }

                if ((fbKey == null) || (fbKey.isEmpty()))
                {
                    fbKey = offline_id;
                }

                if (singleCategory.has("created_at"))
                {
                    aCreated_at = singleCategory.getString("created_at");
                }
                else {
                    // Unlike attendance, a missing created_at becomes the current time, and
                    // updated_at then copies it.
                    aCreated_at = current_date_time();
                }

                if (singleCategory.has("updated_at"))
                {
                    aUpdated_at = singleCategory.getString("updated_at");
                }
                else {
                    aUpdated_at = aCreated_at;
                }

                // is_advance is used only when a record is inserted; it is not compared below and
                // is not passed to updateSalaryFromAPI.
                if ((singleCategory.has("is_advance")) && (singleCategory.getString("is_advance").equals("1")))
                {
                    isAdvance = true;
                }

                // Builds the combined id as the staff id, "/Salary/" and the key, e.g.
                // "s9/Salary/k1".
                String afbId = offlineId + "/Salary/" + fbKey;

                //inserting if data not exist
                ArrayList<StaffModel> salaryApiList = MyApplication.DA.getStaffPaymentAPI(offline_id);

                // An existing local row is matched by offline_id; only its first entry is compared
                // and updated.
                if (salaryApiList.size() > 0)
                {

                    String mId = salaryApiList.get(0).getId();

                    //now updating if get new data

                    String paymentDetails = nullToEmpty(salaryApiList.get(0).getDetails());
                    String bRef = nullToEmpty(salaryApiList.get(0).getRef());

                    // A record counts as unchanged only when amount, payment date, details, ref
                    // and both timestamps all match; local details and ref go through nullToEmpty
                    // before comparing.
                    if ((aAmount.equals(salaryApiList.get(0).getAmount())) &&
                            (aPaymentDate.equals(salaryApiList.get(0).getPaymentDate())) &&
                            (aDetails.equals(paymentDetails)) &&
                            (ref.equals(bRef)) &&
                            (aCreated_at.equals(salaryApiList.get(0).getCreated_at())) &&
                            (aUpdated_at.equals(salaryApiList.get(0).getUpdated_at()))) {

                        //only updating isDelete
                        if ((singleCategory.has("is_deleted")) && (singleCategory.getString("is_deleted").equals("1")))
                        {
                            MyApplication.DA.updateDeletedSalaryFromAPI(mId, true);
                        }
                        else {
                            MyApplication.DA.updateDeletedSalaryFromAPI(mId, false);
                        }
                    }
                    else
                    {
                        try {
                            if ((singleCategory.has("is_deleted")) && (singleCategory.getString("is_deleted").equals("1")))
                            {
                                MyApplication.DA.updateSalaryFromAPI(mId, aAmount, aDetails, aPaymentDate, aCreated_at, aUpdated_at,
                                        offline_id, id, true, ref);
                            }
                            else {
                                MyApplication.DA.updateSalaryFromAPI(mId, aAmount, aDetails, aPaymentDate, aCreated_at, aUpdated_at,
                                        offline_id, id, false, ref);
                            }
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                else {
                    // A new record is inserted with its deleted flag as given, so records deleted
                    // on the server are also stored locally.
                    if ((singleCategory.has("is_deleted")) && (singleCategory.getString("is_deleted").equals("1")))
                    {
                        MyApplication.DA.insertSalaryFromAPI(businessId, aId, aAmount, aPaymentDate, aDetails, afbId, aCreated_at, aUpdated_at,
                                true, id, offline_id, isAdvance, ref);
                    }
                    else {
                        MyApplication.DA.insertSalaryFromAPI(businessId, aId, aAmount, aPaymentDate, aDetails, afbId, aCreated_at, aUpdated_at,
                                false, id, offline_id, isAdvance, ref);
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posted to the UI thread because it is called from executor threads. It writes both download
     * flags so checkDataStatus skips the download next time, hides the overlay and reloads both
     * tabs.
     */
    private void reloadAll()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyApplication.DA.updateDataDownloadStatus("Staff", "attendanceDone", aId);
                MyApplication.DA.updateDataDownloadStatus("Staff", "salaryDone", aId);

                vLayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                attandanceFragment.getData();
                paymentFragment.onResume();
            }
        });
    }

    /**
     * Writes only the attendance flag and reloads the attendance tab, on the UI thread.
     */
    private void reloadAttendance()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyApplication.DA.updateDataDownloadStatus("Staff", "attendanceDone", aId);

                vLayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                attandanceFragment.getData();
            }
        });
    }

    /**
     * Writes only the salary flag and reloads the payments tab through its onResume, on the UI
     * thread.
     */
    private void reloadSalary()
    {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyApplication.DA.updateDataDownloadStatus("Staff", "salaryDone", aId);

                vLayer.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                paymentFragment.onResume();
            }
        });
    }

    /**
     * Posts to the refresh endpoint on Urls.baseUrl, not baseUrl2, with the current token. task
     * names which request to replay, and url carries the page URL for the paged tasks.
     */
    private void tokenRefresh(String task, String url)
    {
        final String refreshUrl = Urls.baseUrl + "/auth/refreshToken";

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, refreshUrl,
                response -> onTokenRefreshResponse(StaffLedger.this, task, url, response),
                error -> onTokenRefreshError(StaffLedger.this, error)
        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                params.put("Authorization", "Bearer " + MyApplication.loginToken);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        jsonObjectRequest.setShouldCache(false);
        requestQueue.add(jsonObjectRequest);
    }

    /**
     * On code 200, the new token replaces MyApplication.loginToken and is saved under "LoginToken"
     * before the replay, so the replayed request's headers use it. Any other code or a parse
     * failure ends the chain with the error sheet.
     */
    public static void onTokenRefreshResponse(StaffLedger staffLedger, String task, String url, String response)
    {
        try {
            JSONArray array = new JSONArray(response);
            JSONObject obj = array.getJSONObject(0);

            int code = obj.getInt("code");

            if (code == 200) {
                MyApplication.loginToken = obj.getString("token");
                MyApplication.loginToken = staffLedger.nullStringToEmpty(MyApplication.loginToken);

                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);

                int taskNumber = -1;                //default

                // Maps the task name to a step. An unknown name stays -1 and nothing is replayed,
                // leaving the overlay as it is.
                switch (task)
                {
                    case "attendance":
                        taskNumber = 0;
                        break;

                    case "attendancePage":
                        taskNumber = 1;
                        break;

                    case "salary":
                        taskNumber = 2;
                        break;

                    case "salaryPage":
                        taskNumber = 3;
                        break;
                }

                switch (taskNumber)
                {
                    case 0:
                        staffLedger.getAttendancePaginatedByStaffId();
                        break;

                    case 1:
                        staffLedger.getAttendancePaginatedByStaffIdPagination(url);
                        break;

                    case 2:
                        staffLedger.getSalaryPaginatedByStaffId();
                        break;

                    case 3:
                        staffLedger.getSalaryPaginatedByStaffIdPagination(url);
                        break;
                }
            }
            else {
                MyApplication.multiDeviceInProcess = false;
                staffLedger.dismissProgressDialog("tokenRefresh");
                staffLedger.sendServerError("refreshToken", response);
                staffLedger.api_logs("/auth/refreshToken", response);
            }
        }
        catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            staffLedger.dismissProgressDialog("tokenRefresh");
            String msg = e.toString();
            staffLedger.sendServerError("refreshToken", msg);
        }
    }

    /**
     * A failed refresh ends the chain: the overlay is hidden with the error sheet and the download
     * flags stay unset, so the next checkDataStatus tries again.
     */
    public static void onTokenRefreshError(StaffLedger staffLedger, VolleyError volleyError)
    {
        try {
            MyApplication.multiDeviceInProcess = false;
            staffLedger.dismissProgressDialog("tokenRefresh");

            String errorString = volleyError.toString();
            staffLedger.sendServerError("refreshToken", errorString);
            staffLedger.api_logs("/auth/refreshToken", errorString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Besides closing the dialog and the overlay, it always shows the something-went-wrong sheet,
     * so it is called only from failure paths. Any exception while doing this is printed.
     */
    private void dismissProgressDialog(String task) {
        try {
            //progress dialog
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            progressBar.setVisibility(View.GONE);
            vLayer.setVisibility(View.GONE);

            DataErrorBottomSheet dataErrorBottomSheet = new DataErrorBottomSheet(this, getString(R.string.something_went_wrong));
            dataErrorBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Static entry points of StaffLedgerResponseHandler.
    public static void onAttendanceError(StaffLedger staffLedger, String url, VolleyError volleyError) {
        onAttendanceListError(staffLedger, url, volleyError);
    }

    /**
     * Response aliases: both attendance names forward to onAttendanceListResponse,
     * onMoreAttendanceResponse forwards to onAttendancePageResponse, and onLedgerResponse forwards
     * to the first-page salary handler. They add no logic of their own.
     */
    public static void onAttendanceRefreshResponse(StaffLedger staffLedger, String url, String response) {
        onAttendanceListResponse(staffLedger, url, response);
    }

    public static void onAttendanceResponse(StaffLedger staffLedger, String url, String response) {
        onAttendanceListResponse(staffLedger, url, response);
    }

    public static void onLedgerResponse(StaffLedger staffLedger, String url, String response) {
        onSalaryListResponse(staffLedger, url, response);
    }

    /**
     * Error aliases: onLoadMoreError forwards to the salary page handler; onStaffLedgerError and
     * onSalaryError both forward to the first-page salary error handler, as onAttendanceError does
     * for attendance.
     */
    public static void onLoadMoreError(StaffLedger staffLedger, String url, VolleyError volleyError) {
        onSalaryPageError(staffLedger, url, volleyError);
    }

    public static void onMoreAttendanceResponse(StaffLedger staffLedger, String url, String response) {
        onAttendancePageResponse(staffLedger, url, response);
    }

    public static void onStaffLedgerError(StaffLedger staffLedger, String url, VolleyError volleyError) {
        onSalaryListError(staffLedger, url, volleyError);
    }

    // Static entry point of StaffLedgerResponseHandler.
    public static void onSalaryError(StaffLedger staffLedger, String url, VolleyError volleyError) {
        onSalaryListError(staffLedger, url, volleyError);
    }
}
