/*
 * Shows one staff member's attendance for one day in a bottom sheet. From it the user can change
 * the in and out times, enter overtime or a late fine as hours, minutes and an hourly rate, or
 * mark paid leave or a half day, and each result is handed to the host screen. onCreateView works
 * out an hourly and a per-minute rate, either from the salary and pay period or from an amount
 * already saved, and text watchers recompute the total on every edit. The shared fields onehour,
 * inMinut, totalMH, hr and mr carry those figures between set-up, the watchers and the save
 * buttons.
 */
package com.eldetec.digikhata.activity.StaffBook.BottomSheet;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.StaffBook.StaffLedger;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Uses its host Context three ways: as a ParentClass for the date helpers, and as a StaffHome or
 * StaffLedger for every save, time update and delete call.
 */
public class OverTimeBottomSheet extends BottomSheetDialogFragment {
    View v;
    /**
     * The attendance row being shown and edited. Its flags (present, absent, paid, half) and its
     * saved overtime and late time decide which icons, rows and prefilled values appear.
     */
    StaffModel staffModel;
    String lan;
    TextView name;
    TextView rsWage, rsWageLate;
    /**
     * Host activity given to the constructor. It supplies resources, toasts and the time-picker
     * dialogs, and it receives every save or delete.
     */
    Context context;
    private EditText etHour, etHourLate, etMinut, etMinutLate, etWage, etWageLate;
    private TextView tvtotal;
    TextView tvtotalLate;
    String hours;
    /**
     * Pay amount for one pay period, parsed from the model's salary text. It is the base for the
     * Monthly, Weekly, Hourly and Per day rates.
     */
    double totalsalary;
    TextView etminut, tvcalculateLate;
    private TextView tvcalculate;
    String TotalSalary;
    TextView tvdate;
    RelativeLayout linearOverTime,LinearOne,linearLateFine;
    private TextView addOver, addOverLate;
    LinearLayout linearOverTimeButton;
    String OneHour;
    /**
     * Saved overtime as "hours:minutes" text. When it is null or "0" there is no overtime to
     * prefill and the overtime delete icon stays hidden.
     */
    String alreay;
    /**
     * Hour and minute parts split from a saved overtime or late time. Both prefill paths reuse
     * these two fields, so they hold whichever entry was loaded last.
     */
    String AlreadyHours;
    String AlreadyMinuts;
    /**
     * Working hours per day, parsed from the model. This is the divisor that turns a day rate into
     * an hourly rate.
     */
    double workingHour;
    String OneDay;
    double oneDay;
    /**
     * Rate for one hour. It is first set from the pay period and then replaced by the rate implied
     * by any saved overtime or late fine. The watchers fall back to it when their wage field is
     * empty.
     */
    double onehour;
    /**
     * Rate for one minute. It equals onehour / 60 at each place it is set, whether derived from
     * the salary or from a saved amount.
     */
    double inMinut;
    /**
     * Amount from the most recent recalculation, whether by Calculate, CalculateLate or any
     * watcher with valid input. The two add buttons send this value without recalculating.
     */
    double totalMH;
    /**
     * Hour and minute text from the most recent recalculation, with "00" used for an empty field.
     * The add buttons send them joined as "hr:mr".
     */
    String hr, mr;
    String txtdate;
    String date = "";
    /**
     * Last time picked in either time picker, as zero-padded "HH:mm".
     */
    String time = "";
    String seconds="";
    LinearLayout linearOut;
    LinearLayout lateFine, linerIn;
    TextView txtIn, txtoutTime;
    LinearLayout linearPaid,linearHalf;
    TextView tvPresentAbsent;
    ImageView imgOverTime,imgPaid,imglateFine,imgHalf;
    ImageView deleteFilter;


    /**
     * Stores the row, the host and the day text for onCreateView, and reads the stored language
     * setting when the sheet is created.
     */
    public OverTimeBottomSheet(StaffModel staffModel, Context fregmentActivity, String txtdate) {
        this.staffModel = staffModel;
        this.context = fregmentActivity;
        this.txtdate = txtdate;
        this.lan = SharedPreferenceClass.getValue("language", "");
    }

    /**
     * Used when the framework re-creates the fragment (the phone turned, the app restored). It sets
     * no fields: the staff member and the host are not kept, so the re-created sheet closes itself
     * in onCreateView.
     */
    public OverTimeBottomSheet() {


    }

    /**
     * Static, so it only needs an activity. It asks the InputMethodManager to hide the keyboard
     * for the window of whichever view has focus.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Recomputes the overtime total from the hour and minute fields and the shared onehour and
     * inMinut rates, then rewrites the total and the "rate x h:m" breakdown. Example: onehour 100
     * and inMinut about 1.667 with fields 1 and 30 give 100 + 50 = 150. It also replaces totalMH,
     * hr and mr.
     */
    public void Calculate() {

        String stringHour = ScreenHelpers.trimmedText(etHour);
        String stringMinut = ScreenHelpers.trimmedText(etMinut);

        // An empty field counts as zero so parseInt gets a number; for example 2 hours with an
        // empty minute field sums only the hours.
        if (stringHour.isEmpty()) {
            stringHour = "0";
        }
        if (stringMinut.isEmpty()) {
            stringMinut = "0";
        }

        int intHour = Integer.parseInt(stringHour);
        int intMinut = Integer.parseInt(stringMinut);

        // Hours are charged at the hourly rate and minutes at the per-minute rate. Because inMinut
        // is onehour / 60, this equals the rate times the time in hours.
        totalMH = (intHour * onehour) + (intMinut * inMinut);

        // The "##" pattern shows no fraction digits and rounds half to even, so 312.5 shows as
        // 312. Locale.US fixes the format symbols so they do not depend on the device.
        tvtotal.setText(MyApplication.currencySymbol + "" + new DecimalFormat("##", new DecimalFormatSymbols(Locale.US)).format(totalMH));

        // hr and mr keep the raw field text, with "00" in place of an empty field, so 0 hours 30
        // minutes is later saved as "00:30".
        hr=ScreenHelpers.trimmedText(etHour);
        mr=ScreenHelpers.trimmedText(etMinut);

        if (hr.isEmpty())
        {
            hr="00";
        }
        if (mr.isEmpty())
        {
            mr="00";
        }

        // The breakdown shows the wage field's value with up to two decimals, followed by hr:mr,
        // and ViewUtils.appendAndSetText writes it into tvcalculate. The wage field must hold a
        // number when this runs.
        ViewUtils.appendAndSetText(new StringBuilder("(" + MyApplication.currencySymbol + "" + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(etWage.getText().toString())) + " x " + hr + ":"), mr," Hrs)",tvcalculate);
    }

    /**
     * Late-fine counterpart of Calculate. It reads the late hour and minute fields and writes to
     * tvtotalLate and tvcalculateLate. It replaces the same shared totalMH, hr and mr, so
     * whichever form was computed last is what a save sends.
     */
    public void CalculateLate() {

        String stringHour = ScreenHelpers.trimmedText(etHourLate);
        String stringMinut = ScreenHelpers.trimmedText(etMinutLate);

        if (stringHour.isEmpty()) {
            stringHour = "0";
        }
        if (stringMinut.isEmpty()) {
            stringMinut = "0";
        }

        int intHour = Integer.parseInt(stringHour);
        int intMinut = Integer.parseInt(stringMinut);

        totalMH = (intHour * onehour) + (intMinut * inMinut);

        // The minus sign after the currency symbol marks the fine as a deduction on screen only;
        // totalMH itself stays positive.
        tvtotalLate.setText(MyApplication.currencySymbol + "-" + new DecimalFormat("##", new DecimalFormatSymbols(Locale.US)).format(totalMH));

        hr = ScreenHelpers.trimmedText(etHourLate);
        mr = ScreenHelpers.trimmedText(etMinutLate);

        if (hr.isEmpty()) {
            hr = "00";
        }
        if (mr.isEmpty()) {
            mr = "00";
        }

        ViewUtils.appendAndSetText(new StringBuilder("(" + MyApplication.currencySymbol + "" + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(Double.parseDouble(etWageLate.getText().toString())) + " x " + hr + ":"), mr ," Hrs)",tvcalculateLate);

    }

    /**
     * Hides the keyboard that the overtime and late-fine buttons open, whatever closes the sheet.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {

        super.onDismiss(dialog);
        hideKeyboard(requireActivity());
    }


    /**
     * Binds the views, fills in the header and status, derives the rates, prefills any saved
     * overtime or late fine, and then attaches the listeners. The text watchers are attached after
     * all the prefill setText calls, so none of that set-up text fires them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_over_time_bottom_sheet, container, false);
        // Every step below reads staffModel, so without a row the method returns the bare inflated
        // layout straight away.
        if (staffModel == null) {
            dismiss();
            return v;
        }
        name = (TextView) v.findViewById(R.id.name);
        LinearOne = (RelativeLayout) v.findViewById(R.id.LinearOne);
        linearOut = (LinearLayout) v.findViewById(R.id.linearOut);
        linearOverTime = (RelativeLayout) v.findViewById(R.id.linearOverTime);
        rsWageLate = (TextView) v.findViewById(R.id.rsWageLate);
        txtIn = (TextView) v.findViewById(R.id.txtIn);
        txtoutTime = (TextView) v.findViewById(R.id.txtoutTime);
        imgOverTime = (ImageView) v.findViewById(R.id.imgOverTime);
        imglateFine = (ImageView) v.findViewById(R.id.imglateFine);
        imgPaid = (ImageView) v.findViewById(R.id.imgPaid);
        rsWage = (TextView) v.findViewById(R.id.rsWage);
        rsWage.setText(MyApplication.currencySymbol);
        rsWageLate.setText(MyApplication.currencySymbol);
        etHour = (EditText) v.findViewById(R.id.etHour);
        linearPaid = (LinearLayout) v.findViewById(R.id.linearPaid);
        linearHalf = (LinearLayout) v.findViewById(R.id.linearHalf);
        linerIn = (LinearLayout) v.findViewById(R.id.linerIn);
        imgHalf = (ImageView) v.findViewById(R.id.imgHalf);
        etHourLate = (EditText) v.findViewById(R.id.etHourLate);
        tvtotalLate = (TextView) v.findViewById(R.id.tvtotalLate);
        etMinutLate = (EditText) v.findViewById(R.id.etMinutLate);
        tvcalculate = (TextView) v.findViewById(R.id.tvcalculate);
        tvcalculateLate = (TextView) v.findViewById(R.id.tvcalculateLate);
        etWageLate = (EditText) v.findViewById(R.id.etWageLate);
        linearLateFine = (RelativeLayout) v.findViewById(R.id.linearLateFine);
        txtIn = (TextView) v.findViewById(R.id.txtIn);
        tvPresentAbsent = (TextView) v.findViewById(R.id.tvPresentAbsent);
        addOver = (TextView) v.findViewById(R.id.addOver);
        lateFine = (LinearLayout) v.findViewById(R.id.lateFine);
        addOverLate = (TextView) v.findViewById(R.id.addOverLate);
        tvdate = (TextView) v.findViewById(R.id.tvdate);
        tvtotal = (TextView) v.findViewById(R.id.tvtotal);
        etminut = (TextView) v.findViewById(R.id.etminut);
        etMinut = (EditText) v.findViewById(R.id.etMinut);
        etWage = (EditText) v.findViewById(R.id.etWage);
        deleteFilter = (ImageView) v.findViewById(R.id.deleteFilter);
        // Resizes the host window when the keyboard opens, so the input fields stay visible above
        // it.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        linearOverTimeButton = (LinearLayout) v.findViewById(R.id.linearOverTimeButton);
        // The in and out rows start hidden and are shown below only when the matching timestamp is
        // stored.
        linearOut.setVisibility(View.GONE);
        linerIn.setVisibility(View.GONE);


        // The status label comes from two flags. Neither set shows "not marked" in grey, present
        // shows the stored in and out times in green, and absent shows red and sets hours to "0".
        if (staffModel.getIsPresent() == 0 && staffModel.getIsAbsent() == 0) {
            hours = context.getResources().getString(R.string.not_marked);
            tvPresentAbsent.setText(context.getResources().getString(R.string.not_marked));
            ViewUtils.setTextColorFromResource(context, R.color.grayTextColor,tvPresentAbsent);
        } else {
            if (staffModel.getIsPresent() == 1) {
                // In and out are epoch milliseconds, and a value of 0 or less means no time was
                // recorded.
                long in = staffModel.getInTime();
                long out = staffModel.getOutTime();
                //From In_Time to Date And Time
                if (in > 0) {
                    linerIn.setVisibility(View.VISIBLE);
                    Date netDate2 = (new Date(in));
                    // Shown on a 12-hour clock with AM/PM in the device locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                    String inTime = sdf.format(netDate2);
                    txtIn.setText(inTime);
                } else {
                    linerIn.setVisibility(View.GONE);
                }

                //From Out_Time to Date And Time
                if (out > 0) {
                    linearOut.setVisibility(View.VISIBLE);
                    Date netDate3 = (new Date(out));
                    SimpleDateFormat sdf3 = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                    String outTime = sdf3.format(netDate3);
                    txtoutTime.setText(outTime);
                } else {
                    linearOut.setVisibility(View.GONE);
                }

                long in_Time = in;
                long out_Time = out;
                String inTime = String.valueOf(in_Time);
                String outTime = String.valueOf(out_Time);

                hours = staffModel.getWorking_hour();
                tvPresentAbsent.setText("Present");
                ViewUtils.setTextColorFromResource(context, R.color.colorGreen,tvPresentAbsent);
            } else if (staffModel.getIsAbsent() == 1) {
                hours = "0";
                tvPresentAbsent.setText("Absent");
                ViewUtils.setTextColorFromResource(context, R.color.colorRed,tvPresentAbsent);
            }
        }

        TotalSalary = staffModel.getSalary();
        staffModel.getWorking_hour();
        // OneDay keeps the working hours as text, and workingHour is the parsed value that the
        // rate formulas divide by.
        workingHour = Double.parseDouble((OneDay = String.valueOf(staffModel.getWorking_hour())));
        totalsalary = Double.parseDouble(TotalSalary);
        name.setText(staffModel.getName());

        // When the host is StaffHome, the header shows txtdate, read with a time part. Other hosts
        // show the row's own entry date, read as "yyyy-MM-dd".
        if (context instanceof StaffHome) {

            tvdate.setText(((ParentClass)context).dateFormat_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy", txtdate));
        } else {
            tvdate.setText(((ParentClass)context).dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yy", staffModel.getEntryDate()));
        }

        alreay =staffModel.getaOvertime_hour();
        // Turns the header date back into "yyyy-MM-dd" so the host can count the days in that
        // month. This local date hides the field of the same name.
        String date= ViewUtils.formatViewDateMonth(tvdate, (ParentClass)context, "EEE, dd MMM yy" , "yyyy-MM-dd");
        String days = ((ParentClass)context).monthlyDays(date);
        // Thirty days is used when monthlyDays returns null or empty text; otherwise its text is
        // parsed as the day count.
        int dayyy = 30;
        if (days != null && !days.isEmpty()) {
            dayyy = Integer.parseInt(days);
        }
        // Derives the rates from the pay period. Example: Monthly with 30000 in a 30-day month and
        // 8 working hours gives oneDay 1000, onehour 125 and inMinut about 2.083. Weekly divides
        // by 7 days, Hourly treats the salary as the hourly rate, and Per day treats it as the day
        // rate. Any other period leaves the rates at 0 unless a saved entry below sets them.
        if (staffModel.getTime_period().equals("Monthly")) {
            oneDay = totalsalary / dayyy;
            onehour = oneDay / workingHour;
            inMinut = onehour / 60;
        } else if (staffModel.getTime_period().equals("Weekly")) {
            oneDay = totalsalary / 7;
            onehour = oneDay / workingHour;
            inMinut = onehour / 60;
        } else if (staffModel.getTime_period().equals("Hourly")) {
            onehour = totalsalary;
            oneDay = onehour * workingHour;
            inMinut = onehour / 60;
        } else if (staffModel.getTime_period().equals("Per day")) {
            oneDay = totalsalary;
            onehour = oneDay / workingHour;
            inMinut = onehour / 60;
        }



        // Saved overtime on a day that is not paid leave shows its delete icon and is loaded into
        // the form. The rate comes from the saved amount, not the salary. Example: "1:30" saved
        // with 150 gives 90 minutes, 1.667 per minute and 100 per hour.
        if (alreay != null && !alreay.equals("0") && staffModel.getIsPdid() == 0) {
            imgOverTime.setVisibility(View.VISIBLE);
            imgPaid.setVisibility(View.GONE);
            String[] arrTime = alreay.split(":");
            // The form is filled only when the saved text splits into exactly hours and minutes.
            // Any other shape still shows the delete icon but leaves the form empty.
            if (arrTime.length == 2) {
                tvtotal.setText(staffModel.getaOvertime_salary());
                AlreadyHours = arrTime[0];
                AlreadyMinuts = arrTime[1];
                etHour.setText(String.valueOf(AlreadyHours));
                etMinut.setText(String.valueOf(AlreadyMinuts));
                double i = Double.parseDouble(AlreadyHours) * 60;
                double j = Double.parseDouble(AlreadyMinuts);
                double watch = i + j;
                double newW = Double.parseDouble(staffModel.getaOvertime_salary());
                double oneMinut = newW / watch;
                double sal = Double.parseDouble(staffModel.getWorking_hour());
                onehour = oneMinut * 60;
                inMinut = oneMinut;
                // A filled background marks the overtime button as already holding an entry, and a
                // rounded one marks it as empty.
                linearOverTimeButton.setBackground(context.getResources().getDrawable(R.drawable.dp10_filled));
                etWage.setText(String.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(onehour)));
                Calculate();
            }
        }
        else {
            linearOverTimeButton.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
            imgOverTime.setVisibility(View.GONE);
        }


        // A saved late fine is loaded the same way, but only on a day that is neither paid leave
        // nor a half day. A late time that is empty, "0" or "0.0" counts as no fine.
        if (staffModel.getLate_fine() != null && staffModel.getLate_time() != null && !staffModel.getLate_time().isEmpty() && !staffModel.getLate_time().equals("0") &&!staffModel.getLate_time().equals("0.0") && staffModel.getIsPdid() == 0 && staffModel.getIsHalf() == 0) {
            lateFine.setBackground(context.getResources().getDrawable(R.drawable.dp10_filled));
            imglateFine.setVisibility(View.VISIBLE);

            String[] arrTime = (staffModel.getLate_time()).split(":");
            if (arrTime.length == 2) {
                tvtotal.setText(staffModel.getLate_fine());
                AlreadyHours = arrTime[0];
                AlreadyMinuts = arrTime[1];
                etHourLate.setText(String.valueOf(AlreadyHours));
                etMinutLate.setText(String.valueOf(AlreadyMinuts));
                double i = Double.parseDouble(AlreadyHours) * 60;
                double j = Double.parseDouble(AlreadyMinuts);
                double watch = i + j;
                double newW = Double.parseDouble(staffModel.getLate_fine());
                double oneMinut = newW / watch;
                double sal = Double.parseDouble(staffModel.getWorking_hour());
                // The late fine's rate overwrites onehour and inMinut, including any values the
                // overtime branch just set above.
                onehour = oneMinut * 60;
                inMinut = oneMinut;
                etWageLate.setText(String.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(onehour)));
                CalculateLate();
            }

        } else {
            imglateFine.setVisibility(View.GONE);
        }

        // Paid leave shows its delete icon and fills the paid button's background.
        if (staffModel.getIsPdid() == 0) {
            imgPaid.setVisibility(View.GONE);
        } else {
            imgPaid.setVisibility(View.VISIBLE);
            linearPaid.setBackground(context.getResources().getDrawable(R.drawable.dp10_filled));
        }

        // For a half day, the icon and the in and out rows appear only while the present flag is
        // 0. A half day that also has the present flag set keeps its icon hidden.
        if (staffModel.getIsHalf() == 0) {
            imgHalf.setVisibility(View.GONE);
        } else if (staffModel.getIsPresent() == 0) {
            linearHalf.setBackground(context.getResources().getDrawable(R.drawable.dp10_filled));
            imgHalf.setVisibility(View.VISIBLE);
            // Same in and out display as for a present day, reading the same two timestamps.
            long in = staffModel.getInTime();
            long out = staffModel.getOutTime();
            //From In_Time to Date And Time
            if (in > 0) {
                linerIn.setVisibility(View.VISIBLE);
                Date netDate2 = (new Date(in));
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                String inTime = sdf.format(netDate2);
                txtIn.setText(inTime);
            } else {
                linerIn.setVisibility(View.GONE);
            }

            //From Out_Time to Date And Time
            if (out > 0) {
                linearOut.setVisibility(View.VISIBLE);
                Date netDate3 = (new Date(out));
                SimpleDateFormat sdf3 = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                String outTime = sdf3.format(netDate3);
                txtoutTime.setText(outTime);
            } else {
                linearOut.setVisibility(View.GONE);
            }

        } else {
            imgHalf.setVisibility(View.GONE);
        }


        // Both wage fields get the rate left in onehour. That is the pay-period rate, or the rate
        // of whichever saved entry was loaded last. Both breakdown lines then start at 00:00
        // hours.
        etWage.setText(String.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(onehour)));
        etWageLate.setText(String.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(onehour)));
        tvcalculate.setText("("+etWage.getText().toString().trim() + " x " + "00" + ":" + "00" + " Hrs)");
        tvcalculateLate.setText("("  + etWageLate.getText().toString().trim()  + " x " + "00" + ":" + "00" + " Hrs)");


        // Tapping the in time opens a picker set to the stored in time, or to the current time
        // when none is stored. The picked hour and minute are then saved on the calendar day of
        // the stored in time.
        linerIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = null;
                Calendar mcurrentTime = Calendar.getInstance();

                // The format-then-parse round trip only checks that the timestamp converts. The
                // calendar is set from the original timestamp itself.
                if (staffModel.getInTime() > 0) {
                    long in = staffModel.getInTime();
                    Date netDateIn = (new Date(in));
                    SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String startDate = sdfIn.format(netDateIn);

                    try {
                        date = sdfIn.parse(startDate.toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date != null) {
                        mcurrentTime.setTime(netDateIn);
                    }
                }

                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                // The false argument makes the picker a 12-hour clock, matching the AM/PM labels.
                mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String inHour = null;
                        String inMinute = null;
                        // Zero-pads so 9:05 becomes "09:05". That matches the "HH:mm" pattern
                        // passed to dateFormat_month_eng and keeps the built date-time string in
                        // fixed positions.
                        if (selectedHour < 10) {
                            inHour = "0" + selectedHour;
                        } else {
                            inHour = String.valueOf(selectedHour);
                        }
                        if (selectedMinute < 10) {
                            inMinute = "0" + selectedMinute;
                        } else {
                            inMinute = String.valueOf(selectedMinute);
                        }
                        time = inHour + ":" + inMinute;

                        txtIn.setText(((ParentClass)context).dateFormat_month_eng("HH:mm", "hh:mm aa", time));
                        // This row is visible only when an in time exists, so In normally holds
                        // that day as "yyyy-MM-dd". Appending the picked time and ":00" gives
                        // "yyyy-MM-dd 09:05:00", which the host converts to milliseconds and
                        // stores.
                        if (context instanceof StaffHome) {

                            String In = "";
                            Date date = null;
                            if (staffModel.getInTime() > 0) {
                                long in = staffModel.getInTime();
                                Date netDateIn = (new Date(in));
                                SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                In = sdfIn.format(netDateIn);

                                try {
                                    date = sdfIn.parse(In.toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            String inTime = In.toString() + " " + time + ":00";
                            long in_Time = ((StaffHome) context).datetimeToMilliseconds(inTime);
                            String intime = String.valueOf(in_Time);
                            ((StaffHome) context).updateInTime(in_Time, staffModel.getId(), staffModel);


                        } else if (context instanceof StaffLedger) {
                            String In = "";
                            Date date = null;
                            if (staffModel.getInTime() > 0) {
                                long in = staffModel.getInTime();
                                Date netDateIn = (new Date(in));
                                SimpleDateFormat sdfIn = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                In = sdfIn.format(netDateIn);

                                try {
                                    date = sdfIn.parse(In.toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                            String inTime = In.toString() + " " + time + ":00";
                            long in_Time = ((StaffLedger) context).datetimeToMilliseconds(inTime);
                            String intime = String.valueOf(in_Time);
                            ((StaffLedger) context).updateInTime(in_Time, staffModel.getId(), staffModel);
                        }

                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Works like the in-time picker, opening at the stored out time or at the current time
        // when none is stored.
        linearOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date date = null;
                Calendar mcurrentTime = Calendar.getInstance();
                if (staffModel.getOutTime() > 0) {
                    long out = staffModel.getOutTime();
                    Date netDateOut = (new Date(out));
                    SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                    String endDate = sdfOut.format(netDateOut);
                    try {
                        date = sdfOut.parse(endDate.toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (date != null) {
                        mcurrentTime.setTime(netDateOut);
                    }
                }
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String inHour = null, inMinut = null;
                        if (selectedHour < 10) {
                            inHour = "0" + selectedHour;
                        } else {
                            inHour = String.valueOf(selectedHour);
                        }

                        if (selectedMinute < 10) {
                            inMinut = "0" + selectedMinute;
                        } else {
                            inMinut = String.valueOf(selectedMinute);
                        }

                        time = inHour + ":" + inMinut;
                        txtoutTime.setText(((ParentClass)context).dateFormat_month_eng("HH:mm", "hh:mm aa", time));

                        if (context instanceof StaffHome) {

                            // The new out time is saved only when one is already stored, and then
                            // on that same day. Without a stored out time only the label changes.
                            if (staffModel.getOutTime() > 0) {
                                long out = staffModel.getOutTime();
                                Date netDateOut = (new Date(out));
                                SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String endDateNew = sdfOut.format(netDateOut);
                                try {
                                    sdfOut.parse(endDateNew.toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String outTime = endDateNew.toString() + " " + time + ":00";
                                long out_Time = ((StaffHome) context).datetimeToMilliseconds(outTime);
                                String outtime = String.valueOf(out_Time);
                                ((StaffHome) context).updateOutTime(out_Time, staffModel.getId(), staffModel);
                            }
                        } else if (context instanceof StaffLedger) {
                            if (staffModel.getOutTime() > 0) {
                                long out = staffModel.getOutTime();
                                Date netDateOut = (new Date(out));
                                SimpleDateFormat sdfOut = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                                String endDateNew = sdfOut.format(netDateOut);
                                try {
                                    sdfOut.parse(endDateNew.toString());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                String outTime = endDateNew.toString() + " " + time + ":00";
                                long out_Time = ((StaffLedger) context).datetimeToMilliseconds(outTime);
                                String outtime = String.valueOf(out_Time);
                                ((StaffLedger) context).updateOutTime(out_Time, staffModel.getId(), staffModel);
                            }
                        }


                    }
                }, hour, minute, false);
                mTimePicker.setTitle("Select Time");
                mTimePicker.show();
            }
        });

        // Opens the overtime form in place of the main options. When saved overtime exists and the
        // day is neither paid leave nor a half day, the form is refilled from it first, which
        // resets onehour and inMinut to the saved rate.
        linearOverTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (alreay!=null&&!alreay.equals("0") && staffModel.getIsPdid() == 0 &&staffModel.getIsHalf() == 0) {
                    String[] arrTime = alreay.split(":");
                    if (arrTime.length == 2) {
                        tvtotal.setText(staffModel.getaOvertime_salary());
                        AlreadyHours = arrTime[0];
                        AlreadyMinuts = arrTime[1];
                        etHour.setText(String.valueOf(AlreadyHours));
                        etMinut.setText(String.valueOf(AlreadyMinuts));
                        double i = Double.parseDouble(AlreadyHours) * 60;
                        double j = Double.parseDouble(AlreadyMinuts);
                        double watch = i + j;
                        double newW = Double.parseDouble(staffModel.getaOvertime_salary());
                        double oneMinut = newW / watch;
                        double sal = Double.parseDouble(staffModel.getWorking_hour());
                        onehour = oneMinut * 60;
                        inMinut = oneMinut;
                        linearOverTimeButton.setBackground(context.getResources().getDrawable(R.drawable.dp10_filled));
                        etWage.setText(String.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(onehour)));
                        Calculate();
                    }

                } else {
                    linearOverTimeButton.setBackground(context.getResources().getDrawable(R.drawable.dp10_rounded));
                }

                // Opens the keyboard and puts focus on the hours field so typing can start at
                // once.
                InputMethodManager imm = (InputMethodManager) (requireActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                etHour.requestFocus();

                // Swaps panels: the option list hides and the overtime form appears. Nothing in
                // the shown code swaps them back; the sheet closes instead.
                LinearOne.setVisibility(View.GONE);
                linearOverTime.setVisibility(View.VISIBLE);

            }
        });

        // Opens the late-fine form, refilling it from a saved fine when one exists and the day is
        // not paid leave. The refill overwrites onehour, inMinut, totalMH, hr and mr.
        lateFine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (staffModel.getLate_fine() != null && staffModel.getLate_time() != null && !staffModel.getLate_time().equals("0") && staffModel.getIsPdid() == 0 ) {
                    lateFine.setBackground(context.getResources().getDrawable(R.drawable.dp10_filled));

                    String[] arrTime = (staffModel.getLate_time()).split(":");
                    if (arrTime.length == 2) {
                        tvtotal.setText(staffModel.getLate_fine());
                        AlreadyHours = arrTime[0];
                        AlreadyMinuts = arrTime[1];
                        etHourLate.setText(String.valueOf(AlreadyHours));
                        etMinutLate.setText(String.valueOf(AlreadyMinuts));
                        double i = Double.parseDouble(AlreadyHours) * 60;
                        double j = Double.parseDouble(AlreadyMinuts);
                        double watch = i + j;
                        double newW = Double.parseDouble(staffModel.getLate_fine());
                        double oneMinut = newW / watch;
                        double sal = Double.parseDouble(staffModel.getWorking_hour());
                        onehour = oneMinut * 60;
                        inMinut = oneMinut;
                        etWageLate.setText(String.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(onehour)));
                        CalculateLate();
                    }

                }
                InputMethodManager imm = (InputMethodManager) (requireActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                // Focus goes to the late hours field, and the option list is replaced by the
                // late-fine panel.
                etHourLate.requestFocus();

                LinearOne.setVisibility(View.GONE);
                linearLateFine.setVisibility(View.VISIBLE);

            }
        });

        // Recomputes the overtime total whenever the rate changes. An empty rate falls back to
        // onehour, and the per-minute rate is the entered rate divided by 60. Example: rate 120
        // with 2 hours and 15 minutes gives 240 + 30 = 270.
        etWage.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String mh = etHour.getText().toString().trim();
                String wage = etWage.getText().toString().trim();
                double wage2;
                if (wage != null && !wage.isEmpty()) {
                    wage2 = Double.parseDouble(wage);
                } else {
                    wage2 = onehour;
                }
                // A local per-minute rate that hides the field inMinut. The shared field is left
                // unchanged by every watcher.
                double inMinut = wage2 / 60;
                String peakHour_2;
                int intHour;
                if (mh.isEmpty()) {
                    peakHour_2 = "0";
                    intHour = 0;
                } else {
                    peakHour_2 = etHour.getText().toString().trim();
                    intHour = Integer.parseInt(peakHour_2);
                }

                String peakMinut_2 = etMinut.getText().toString().trim();
                if (peakMinut_2.isEmpty()) {
                    peakMinut_2 = "0";

                }
                // More than 24 hours leaves the total, breakdown and shared fields unchanged.
                // Minutes are not range-checked here, and addOver keeps its enabled state.
                if (intHour > 24) {
                    Toast.makeText(context, "The day only has 24:00 hours", Toast.LENGTH_SHORT).show();
                } else {

                    int One = Integer.parseInt(peakHour_2);
                    int Two = Integer.parseInt(peakMinut_2);

                    // Stores the result in the shared totalMH, which is what addOver will send.
                    totalMH = (One * wage2) + (Two * inMinut);
                    tvtotal.setText(MyApplication.currencySymbol + "" + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(totalMH));
                    hr=etHour.getText().toString().trim();
                    mr=etMinut.getText().toString().trim();

                    if (hr.isEmpty())
                    {
                        hr="00";
                    }
                    if (mr.isEmpty())
                    {
                        mr="00";
                    }

                    ViewUtils.appendAndSetText(new StringBuilder("(" + MyApplication.currencySymbol + "" + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(wage2) + "x" + hr + ":"),mr, " Hrs)",tvcalculate);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Late-fine counterpart of the rate watcher. It has the same fallback to onehour and the
        // same 24-hour check, and here the total is written without a minus sign.
        etWageLate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String mh = etHourLate.getText().toString().trim();
                String wage = etWageLate.getText().toString().trim();
                double wage2;
                if (wage != null && !wage.isEmpty()) {
                    wage2 = Double.parseDouble(wage);
                } else {
                    wage2 = onehour;
                }
                double inMinut = wage2 / 60;
                String peakHour_2;
                int intHour;
                if (mh.isEmpty()) {
                    peakHour_2 = "0";
                    intHour = 0;
                } else {
                    peakHour_2 = etHourLate.getText().toString().trim();
                    intHour = Integer.parseInt(peakHour_2);
                }

                String peakMinut_2 = etMinutLate.getText().toString().trim();
                if (peakMinut_2.isEmpty()) {
                    peakMinut_2 = "0";
                }
                if (intHour > 24) {
                    Toast.makeText(context, "The day only has 24:00 hours", Toast.LENGTH_SHORT).show();
                } else {

                    int One = Integer.parseInt(peakHour_2);
                    int Two = Integer.parseInt(peakMinut_2);

                    totalMH = (One * wage2) + (Two * inMinut);
                    tvtotalLate.setText(MyApplication.currencySymbol  + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(totalMH));

                    hr = etHourLate.getText().toString().trim();
                    mr = etMinutLate.getText().toString().trim();

                    if (hr.isEmpty()) {
                        hr = "00";
                    }
                    if (mr.isEmpty()) {
                        mr = "00";
                    }

                    ViewUtils.appendAndSetText(new StringBuilder("(" + MyApplication.currencySymbol +""+ new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(wage2) + " x " + hr + ":") ,mr, " Hrs)",tvcalculateLate);

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Checks and recomputes on every hour edit. More than 24 hours or more than 60 minutes
        // disables addOver and shows a toast; exactly 24 or 60 is accepted. Valid input enables
        // addOver again and updates totalMH, hr and mr.
        etHour.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String mh = etHour.getText().toString().trim();
                String wage = etWage.getText().toString().trim();
                double wage2;
                if (wage != null && !wage.isEmpty()) {
                    wage2 = Double.parseDouble(wage);
                } else {
                    wage2 = onehour;
                }

                double inMinut = wage2 / 60;
                String peakHour_2;
                int intHour;
                if (mh.isEmpty()) {
                    peakHour_2 = "0";
                    intHour = 0;
                } else {
                    peakHour_2 = etHour.getText().toString().trim();
                    intHour = Integer.parseInt(peakHour_2);
                }

                String peakMinut_2 = etMinut.getText().toString().trim();
                double someHour;
                if (peakMinut_2.isEmpty()) {
                    peakMinut_2 = "0";
                    someHour = 0;
                } else {
                    someHour = Double.parseDouble(peakMinut_2);
                }

                // Invalid input leaves the total and breakdown showing their last valid values,
                // but addOver stays disabled until a later edit is valid.
                if (intHour > 24 || someHour > 60) {
                    addOver.setEnabled(false);
                    Toast.makeText(context, "Please Enter valid hours & minutes", Toast.LENGTH_SHORT).show();
                }else {

                    addOver.setEnabled(true);
                    int One = Integer.parseInt(peakHour_2);
                    int Two = Integer.parseInt(peakMinut_2);

                    // Example: rate 100 with 3 hours and 45 minutes gives 300 + 75 = 375, shown
                    // with up to two decimals.
                    totalMH = (One * wage2) + (Two * inMinut);
                    tvtotal.setText(MyApplication.currencySymbol + "" + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(totalMH));

                    hr = etHour.getText().toString().trim();
                    mr = etMinut.getText().toString().trim();

                    if (hr.isEmpty()) {
                        hr = "00";
                    }
                    if (mr.isEmpty()) {
                        mr = "00";
                    }

                    ViewUtils.appendAndSetText(new StringBuilder("(" + MyApplication.currencySymbol +""+ new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(wage2) + " x " + hr + ":") ,mr, " Hrs)",tvcalculate);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Same checks as the hour watcher, run on minute edits. The total here is shown with no
        // decimals, while the hour and rate watchers show up to two.
        etMinut.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String mh = etHour.getText().toString().trim();
                String wage = etWage.getText().toString().trim();
                double wage2;
                if (wage != null && !wage.isEmpty()) {
                    wage2 = Double.parseDouble(wage);
                } else {
                    wage2 = onehour;
                }

                double inMinut = wage2 / 60;
                String peakHour_2;
                double someHour;
                if (mh.isEmpty()) {
                    peakHour_2 = "0";
                    someHour = 0;
                } else {
                    peakHour_2 = etHour.getText().toString().trim();
                    // Both values are parsed as double only for the range check. The sum below
                    // parses them again with parseInt.
                    someHour = Double.parseDouble(peakHour_2);
                }

                String peakMinut_2 = etMinut.getText().toString().trim();
                double someHourMinut;
                if (peakMinut_2.isEmpty()) {
                    peakMinut_2 = "0";
                    someHourMinut = 0;
                } else {
                    someHourMinut = Double.parseDouble(peakMinut_2);
                }

                if (someHour > 24 || someHourMinut > 60) {
                    addOver.setEnabled(false);
                    Toast.makeText(context, "Please Enter valid hours & minutes", Toast.LENGTH_SHORT).show();

                }else {

                    addOver.setEnabled(true);
                    int One = Integer.parseInt(peakHour_2);
                    int Two = Integer.parseInt(peakMinut_2);

                    totalMH = (One * wage2) + (Two * inMinut);
                    tvtotal.setText(String.valueOf(MyApplication.currencySymbol + new DecimalFormat("##", new DecimalFormatSymbols(Locale.US)).format(totalMH)));
                    hr = etHour.getText().toString().trim();
                    mr = etMinut.getText().toString().trim();

                    if (hr.isEmpty()) {
                        hr = "00";
                    }
                    if (mr.isEmpty()) {
                        mr = "00";
                    }

                    ViewUtils.appendAndSetText(new StringBuilder("(" + MyApplication.currencySymbol +""+ new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(wage2) + " x " + hr + ":") ,mr, " Hrs)",tvcalculate);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Late-fine hour watcher. Before parsing the rate it removes every character other than
        // digits and dots, so "1,200" is read as 1200. Out-of-range input disables addOverLate and
        // shows a toast.
        etHourLate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String mh = etHourLate.getText().toString().trim();
                String wage = etWageLate.getText().toString().trim().replaceAll("[^0-9.]", "");
                double wage2;
                if (!wage.isEmpty()) {
                    wage2 = Double.parseDouble(wage);
                } else {
                    wage2 = onehour;
                }

                double inMinut = wage2 / 60;
                String peakHour_2;
                int intHour;
                if (mh.isEmpty()) {
                    peakHour_2 = "0";
                    intHour = 0;
                } else {
                    peakHour_2 = etHourLate.getText().toString().trim();
                    intHour = Integer.parseInt(peakHour_2);
                }

                String peakMinut_2 = etMinutLate.getText().toString().trim();
                int someHour;
                if (peakMinut_2.isEmpty()) {
                    peakMinut_2 = "0";
                    someHour = 0;
                } else {
                    someHour = Integer.parseInt(peakMinut_2);
                }

                if (intHour > 24 || someHour > 60) {
                    addOverLate.setEnabled(false);
                    Toast.makeText(context, "Please Enter valid hours & minutes", Toast.LENGTH_SHORT).show();

                }else {


                    addOverLate.setEnabled(true);
                    int One = Integer.parseInt(peakHour_2);
                    int Two = Integer.parseInt(peakMinut_2);

                    totalMH = (One * wage2) + (Two * inMinut);
                    // Shows the fine with a minus sign and up to two decimals; totalMH keeps the
                    // positive amount.
                    tvtotalLate.setText(MyApplication.currencySymbol + "-" + new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(totalMH));

                    hr = etHourLate.getText().toString().trim();
                    mr = etMinutLate.getText().toString().trim();

                    if (hr.isEmpty())
                    {
                        hr="00";
                    }
                    if (mr.isEmpty())
                    {
                        mr="00";
                    }

                    ViewUtils.appendAndSetText(new StringBuilder("(" + MyApplication.currencySymbol +""+new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(wage2) + " x " + hr + ":") ,mr, " Hrs)",tvcalculateLate);
                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Late-fine minute watcher with the same range checks. Its total is shown with a minus
        // sign and no decimals.
        etMinutLate.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String stringHour = etHourLate.getText().toString().trim();

                String wage = etWageLate.getText().toString().trim();
                double wage2;
                if (wage != null && !wage.isEmpty()) {
                    wage2 = Double.parseDouble(wage);
                } else {
                    wage2 = onehour;
                }

                double inMinut = wage2 / 60;
                int intHour;
                int intMinut;
                if (stringHour.isEmpty()) {
                    stringHour = "0";
                    intHour = 0;
                } else {
                    intHour = Integer.parseInt(stringHour);
                }

                String peakMinut = etMinutLate.getText().toString().trim();
                if (peakMinut.isEmpty()) {
                    peakMinut = "0";
                    intMinut = 0;
                } else {
                    intMinut = Integer.parseInt(peakMinut);

                }

                if (intHour > 24 || intMinut > 60) {
                    addOverLate.setEnabled(false);
                    Toast.makeText(context, "Please Enter valid hours & minutes", Toast.LENGTH_SHORT).show();
                }else {

                    addOverLate.setEnabled(true);
                    int One = Integer.parseInt(stringHour);
                    int Two = Integer.parseInt(peakMinut);

                    totalMH = (One * wage2) + (Two * inMinut);
                    tvtotalLate.setText(String.valueOf(MyApplication.currencySymbol + "-" + new DecimalFormat("##", new DecimalFormatSymbols(Locale.US)).format(totalMH)));

                    hr = etHourLate.getText().toString().trim();
                    mr = etMinutLate.getText().toString().trim();

                    if (hr.isEmpty()) {
                        hr = "00";
                    }
                    if (mr.isEmpty()) {
                        mr = "00";
                    }

                    ViewUtils.appendAndSetText(new StringBuilder("(" + MyApplication.currencySymbol +""+ new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(wage2) + " x " + hr + ":") ,mr, " Hrs)",tvcalculateLate);

                }


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Saves the overtime. It is rejected when both time fields are empty or "0", or when the
        // rate is empty or "0". Otherwise the sheet closes and the host gets totalMH and "hr:mr"
        // from the last recalculation.
        addOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date= ((ParentClass)context).dateFormat( "EEE, dd MMM yy" , "yyyy-MM-dd",txtdate );


                String minutVal = etMinut.getText().toString().trim();
                String hourVal = etHour.getText().toString().trim();
                String OverWage = etWage.getText().toString().trim();


                // Only both fields being zero is rejected, so 0 hours and 30 minutes is accepted.
                if ((minutVal.isEmpty() || minutVal.equals("0")) && (hourVal.isEmpty() || hourVal.equals("0"))) {
                    Toast.makeText(context, "Please Enter Valid Time", Toast.LENGTH_SHORT).show();

                } else if (OverWage == null || OverWage.isEmpty()||OverWage.equals("0")) {
                    Toast.makeText(context, "Please Enter Valid Wage", Toast.LENGTH_SHORT).show();

                } else {
                    dismiss();
                    // A StaffHome host saves for the day built from txtdate. Any other host is
                    // cast to StaffLedger and saves for the row's entry date.
                    if (context instanceof StaffHome) {


                        DatabaseReference mdatabaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(staffModel.getFbId()).child("Attendance");
                        String staff_fbId = staffModel.getFbId();
                        // A row with nothing recorded (not absent, present or paid, with no
                        // overtime or late time) needs a new attendance record, so a key is made
                        // for it. Any other row is updated through addOverSalary.
                        if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {
                            String fbId;
                            // The new record is made only when the business id is set and not "0"
                            // and the phone number is set. Otherwise the tap closes the sheet and
                            // saves nothing.
                            if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                                // After migration the key comes from the host's offline id
                                // generator. Before it, push().getKey() creates a unique key on
                                // the client without writing anything to the database.
                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    fbId   = ((ParentClass)context).newOfflineId();
                                } else {
                                    fbId   = mdatabaseReference.push().getKey();
                                }

                                if (fbId != null && !fbId.isEmpty()) {

                                    // The record path under the staff member is the staff key,
                                    // then "/Attendance/", then the new key.
                                    String Attendance_ID = staff_fbId + "/Attendance/" + fbId;

                                    ((StaffHome)context).markAttandance(staffModel, "addOverTime", date, staffModel.getWorking_hour(), String.valueOf(totalMH), hr + ":" + mr, Attendance_ID, fbId);
                                }
                            }
                        } else {
                            ((StaffHome) context).addOverSalary(staffModel, hr, mr, totalMH);
                        }
                    } else {
                        String fbId;
                        DatabaseReference mdatabaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(staffModel.getFbId()).child("Attendance");
                        String staff_fbId = staffModel.getFbId();

                        // Reformats the entry date with "yyyy-MM-dd" as both input and output
                        // pattern, so the saved day keeps that form.
                        String entryDate = ((ParentClass)context).dateFormat( "yyyy-MM-dd" , "yyyy-MM-dd",staffModel.getEntryDate() );
                        if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {


                            if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    fbId   = ((ParentClass)context).newOfflineId();
                                } else {
                                    fbId   = mdatabaseReference.push().getKey();
                                }

                                if (fbId != null && !fbId.isEmpty()) {

                                    String Attendance_ID = staff_fbId + "/Attendance/" + fbId;

                                    ((StaffLedger)context).markAttandance(staffModel, "addOverTime", entryDate, staffModel.getWorking_hour(), String.valueOf(totalMH), hr + ":" + mr, Attendance_ID, fbId);
                                }
                            }
                        } else {
                            ((StaffLedger) context).addOverSalary(staffModel.getId(), staffModel, hr, mr, totalMH);
                        }
                    }
                }
            }
        });

        // Saves the late fine with the same checks and record logic as addOver, under the
        // "addLate" action. A row that already has a record is updated through addLateFine.
        addOverLate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This day text is used only when the host is StaffHome; the ledger branch uses
                // the row's entry date.
                String date= ((ParentClass)context).dateFormat( "EEE, dd MMM yy" , "yyyy-MM-dd",txtdate );

                String minutValLate = etMinutLate.getText().toString().trim();
                String hourValLate = etHourLate.getText().toString().trim();
                String LateWage = etWageLate.getText().toString().trim();

                if ((minutValLate.isEmpty() || minutValLate.equals("0")) && (hourValLate.isEmpty() || hourValLate.equals("0"))) {
                    Toast.makeText(context, "Please Enter Valid Time", Toast.LENGTH_SHORT).show();
                } else if (LateWage == null || LateWage.isEmpty()||LateWage.equals("0")) {
                    Toast.makeText(context, "Please Enter Valid Wage", Toast.LENGTH_SHORT).show();
                } else {

                    dismiss();
                    if (context instanceof StaffHome) {

                        if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {
                            DatabaseReference mdatabaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(staffModel.getFbId()).child("Attendance");
                            String staff_fbId = staffModel.getFbId();
                            String fbId;
                            if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    fbId   = ((ParentClass)context).newOfflineId();
                                } else {
                                    fbId   = mdatabaseReference.push().getKey();
                                }

                                if (fbId != null && !fbId.isEmpty()) {

                                    String Attendance_ID = staff_fbId + "/Attendance/" + fbId;


                                    ((StaffHome)context).markAttandance(staffModel, "addLate", date, staffModel.getWorking_hour(), String.valueOf(totalMH), hr + ":" + mr, Attendance_ID, fbId);
                                }
                            }
                        } else {
                            ((StaffHome) context).addLateFine(staffModel, hr, mr, totalMH);
                        }
                    } else {

                        String fbId;
                        String entryDate = ((ParentClass)context).dateFormat( "yyyy-MM-dd" , "yyyy-MM-dd",staffModel.getEntryDate() );

                        DatabaseReference mdatabaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(staffModel.getFbId()).child("Attendance");

                        String staff_fbId = staffModel.getFbId();
                        if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {

                            if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    fbId   = ((ParentClass)context).newOfflineId();
                                } else {
                                    fbId   = mdatabaseReference.push().getKey();
                                }

                                if (fbId != null && !fbId.isEmpty()) {

                                    String Attendance_ID = staff_fbId + "/Attendance/" + fbId;

                                    ((StaffLedger)context).markAttandance(staffModel, "addLate", entryDate, staffModel.getWorking_hour(), String.valueOf(totalMH), hr + ":" + mr, Attendance_ID, fbId);
                                }
                            }
                        } else {
                            ((StaffLedger) context).addLateFine(staffModel.getId(), staffModel, hr, mr, totalMH);
                        }

                    }
                }
            }
        });

        // Marks paid leave. A row with nothing recorded gets a new record with the "isPaid" action
        // and empty amount and time; otherwise PaidLeaves updates the existing row.
        linearPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                String date= ((ParentClass)context).dateFormat( "EEE, dd MMM yy" , "yyyy-MM-dd",txtdate );
                dismiss();
                String lateTime = staffModel.getLate_time();
                if (context instanceof StaffHome) {

                    // Same empty-row test and key creation as the add buttons; only the action
                    // name and the empty amount differ.
                    if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {
                        DatabaseReference mdatabaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(staffModel.getFbId()).child("Attendance");
                        String staff_fbId = staffModel.getFbId();
                        String fbId;
                        if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                fbId  = ((ParentClass)context).newOfflineId();
                            } else {
                                fbId   = mdatabaseReference.push().getKey();
                            }

                            if (fbId != null && !fbId.isEmpty()) {

                                String Attendance_ID = staff_fbId + "/Attendance/" + fbId;

                                ((StaffHome)context).markAttandance(staffModel, "isPaid", date, staffModel.getWorking_hour(), "", "",Attendance_ID, fbId);
                            }
                        }
                    } else {
                        ((StaffHome) context).PaidLeaves(staffModel);
                    }
                } else {

                    DatabaseReference mdatabaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(staffModel.getFbId()).child("Attendance");
                    String fbId;
                    String entryDate = ((ParentClass)context).dateFormat( "yyyy-MM-dd" , "yyyy-MM-dd",staffModel.getEntryDate() );
                    String staff_fbId = staffModel.getFbId();
                    if (staffModel.getIsAbsent() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null) {
                        if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                fbId   = ((ParentClass)context).newOfflineId();
                            } else {
                                fbId   = mdatabaseReference.push().getKey();
                            }

                            if (fbId != null && !fbId.isEmpty()) {

                                String Attendance_ID = staff_fbId + "/Attendance/" + fbId;

                                ((StaffLedger)context).markAttandance(staffModel, "isPaid", entryDate, staffModel.getWorking_hour(), "", "",Attendance_ID, fbId);
                            }
                        }
                    } else {
                        ((StaffLedger) context).PaidLeaves(staffModel.getId(), staffModel);
                    }

                }
            }
        });

        // Marks a half day only when the row is not already one. When it already is, the tap only
        // closes the sheet.
        linearHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (staffModel.getIsHalf() == 0) {
                    String date = ((ParentClass)context).dateFormat("EEE, dd MMM yy", "yyyy-MM-dd", txtdate);
                    dismiss();
                    String lateTime = staffModel.getLate_time();
                    if (context instanceof StaffHome) {

                        // Here the empty-row test also requires isHalf to be 0, on top of the
                        // flags the other buttons check.
                        if (staffModel.getIsAbsent() == 0 && staffModel.getIsHalf() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null)
                        {
                            DatabaseReference mdatabaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(staffModel.getFbId()).child("Attendance");
                            String staff_fbId = staffModel.getFbId();
                            String fbId;
                            if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    fbId    = ((ParentClass)context).newOfflineId();
                                } else {
                                    fbId   = mdatabaseReference.push().getKey();
                                }

                                if (fbId != null && !fbId.isEmpty()) {

                                    String Attendance_ID = staff_fbId + "/Attendance/" + fbId;

                                    ((StaffHome) context).markAttandance(staffModel, "isHalf", date, staffModel.getWorking_hour(), "", "", Attendance_ID, fbId);
                                }
                            }
                        } else {
                            ((StaffHome) context).HalfLeaves(staffModel);
                        }
                    } else {

                        DatabaseReference mdatabaseReference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(staffModel.getFbId()).child("Attendance");
                        String fbId;
                        String entryDate = ((ParentClass)context).dateFormat("yyyy-MM-dd", "yyyy-MM-dd", staffModel.getEntryDate());
                        String staff_fbId = staffModel.getFbId();
                        if (staffModel.getIsAbsent() == 0 && staffModel.getIsHalf() == 0 && staffModel.getIsPresent() == 0 && staffModel.getIsPdid() == 0 && staffModel.getaOvertime_hour() == null && staffModel.getLate_time() == null)
                        {
                            if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0") && MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {

                                if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                                    fbId    = ((ParentClass)context).newOfflineId();
                                } else {
                                    fbId   = mdatabaseReference.push().getKey();
                                }

                                if (fbId != null && !fbId.isEmpty()) {

                                    String Attendance_ID = staff_fbId + "/Attendance/" + fbId;

                                    ((StaffLedger) context).markAttandance(staffModel, "isHalf", entryDate, staffModel.getWorking_hour(), "", "", Attendance_ID, fbId);
                                }
                            }
                        } else {
                            ((StaffLedger) context).halfLeaves(staffModel.getId(), staffModel);
                        }

                    }
                }
            }
        });


        // Each delete icon closes the sheet and asks the host to remove one kind of entry, named
        // by the action string. Hosts other than StaffHome and StaffLedger get no call.
        imglateFine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (context instanceof StaffHome) {
                    ((StaffHome)context).DeleteOverTime(staffModel,"deletelatefine");
                } else if (context instanceof StaffLedger) {
                    ((StaffLedger)context).DeleteOverTime(staffModel,"deletelatefine");
                }

            }
        });



        // Removes the saved overtime through the host, with the "deleteOverTime" action.
        imgOverTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (context instanceof StaffHome) {
                    ((StaffHome)context).DeleteOverTime(staffModel,"deleteOverTime");
                } else if (context instanceof StaffLedger) {
                    ((StaffLedger)context).DeleteOverTime(staffModel,"deleteOverTime");
                }

            }
        });

        // Removes the paid-leave mark through the host, with the "deleteimgPaid" action.
        imgPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (context instanceof StaffHome) {
                    ((StaffHome)context).DeleteOverTime(staffModel,"deleteimgPaid");
                } else if (context instanceof StaffLedger) {
                    ((StaffLedger)context).DeleteOverTime(staffModel,"deleteimgPaid");
                }

            }
        });

        // Removes the half-day mark through the host, with the "deleteimgHalf" action.
        imgHalf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (context instanceof StaffHome) {
                    ((StaffHome)context).DeleteOverTime(staffModel,"deleteimgHalf");
                } else if (context instanceof StaffLedger) {
                    ((StaffLedger)context).DeleteOverTime(staffModel,"deleteimgHalf");
                }

            }
        });


        return v;
    }

}
