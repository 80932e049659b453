/*
 * Shows a bottom sheet for rescheduling the pay date of one collection entry: one week ahead, one
 * month ahead, a date picked on a calendar, or no date at all. The four-argument constructor
 * captures the host context, the entry, the caller's list and its adapter, and precomputes today's
 * date and the two preview labels. The week, month and calendar choices all end in savePayDate,
 * which writes through MyApplication.DA, drops the entry from the shared list and asks the
 * CollectionsActivity to refresh the matching list. The host context is cast to
 * CollectionsActivity after a save and to ParentClass before the picker opens.
 */
package com.eldetec.digikhata.bottomSheets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.collections.fragments.adapters.PreviousAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SinglePayDateBottomSheet extends BottomSheetDialogFragment {

    /**
     * The adapter and list belong to the caller, so removing the entry here changes the caller's
     * list directly.
     */
    private PreviousAdapter adapter;
    private CommonModel model;
    private ArrayList<CommonModel> arrayList;
    /**
     * todayDate is held as "yyyy-MM-dd" so it can be compared as a string with the dates built in
     * this class.
     */
    private String todayDate, language;
    private Context context;
    /**
     * These hold the zero-padded day and month written by the date picker callback.
     */
    private String day, month;
    /**
     * Display labels in "dd MMM yyyy" form, filled once by getNextWeekMonth in the constructor.
     */
    private String nextWeek="";
    private String nextMonth="";

    /**
     * Leaves every field null, while onCreateView reads language and model, so a usable sheet
     * needs the four-argument constructor.
     */
    public SinglePayDateBottomSheet() {
    }

    /**
     * Converts a stored "yyyy-MM-dd" value to "dd MMM yyyy" for display; for example, month 03
     * becomes "Mar". If parsing fails or yields null, the input string is returned unchanged.
     */
    private String dateFormat_month_eng(String value){
        String inputPattern = "yyyy-MM-dd";
        String outputPattern = "dd MMM yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.US);
        String str=value;
        try {
            Date date = inputFormat.parse(value);
            if (date != null) str = outputFormat.format(date);
        } catch (ParseException e) {
            str=value;
        }
        return str;
    }

    private void datePickerDialog() {
        // Any exception here, including a failed cast of the context, is only logged, and the
        // picker still opens.
        try {
            ((ParentClass)context).calenderLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // Pads single-digit days, so day 5 becomes "05".
                if (i2 < 10) {
                    SinglePayDateBottomSheet.this.day = String.valueOf(i2);
                    SinglePayDateBottomSheet.this.day = String.format("0%s", SinglePayDateBottomSheet.this.day);
                } else {
                    SinglePayDateBottomSheet.this.day = String.valueOf(i2);
                }
                // DatePicker months start at zero, so January arrives as 0 and is stored as "01".
                i1 = i1 + 1;
                if (i1 < 10) {
                    SinglePayDateBottomSheet.this.month = String.valueOf(i1);
                    SinglePayDateBottomSheet.this.month = String.format("0%s", SinglePayDateBottomSheet.this.month);
                } else {
                    SinglePayDateBottomSheet.this.month = String.valueOf(i1);
                }
                // Joins year, month and day with hyphens into the same "yyyy-MM-dd" form as
                // todayDate, so the equality check in savePayDate can match.
                String date = i + "-" + SinglePayDateBottomSheet.this.month + "-" + SinglePayDateBottomSheet.this.day;
                savePayDate(date);
            }
        }, year, month, day);
        // Sets the earliest selectable day to the current time, so past dates cannot be picked.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Returns today plus 7 days for "week", plus one calendar month for "month", and plain today
     * for any other type. Adding a month clamps the day, so the 31st of a 30-day month's
     * predecessor ends on the 30th.
     */
    private String getDate(String type) {
        String requiredDate = "";
        Calendar calendar=Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.US);
        if(type.equals("week")){
            calendar.add(Calendar.DATE, 7);
        }
        else if(type.equals("month")){
            calendar.add(Calendar.MONTH, 1);
        }
        requiredDate=dateFormat.format(calendar.getTime());
        return requiredDate;
    }

    /**
     * Builds the preview labels with the same offsets as getDate, but in display form. Each offset
     * gets its own Calendar, so the week shift cannot leak into the month label.
     */
    private void getNextWeekMonth(){
        Calendar weekCalender = Calendar.getInstance();
        Calendar monthCalender = Calendar.getInstance();

        SimpleDateFormat weekFormat = new SimpleDateFormat("dd MMM yyyy",Locale.US);
        nextWeek = ViewUtils.addAndFormatDate(weekCalender, Calendar.DATE, 7, weekFormat);
        nextMonth = ViewUtils.addAndFormatDate(monthCalender, Calendar.MONTH, 1, weekFormat);
    }

    /**
     * Treats a DA result greater than zero as success. The entry then leaves the list, the adapter
     * redraws, and the activity reloads its today list or its upcoming list. On failure a toast
     * appears and the sheet stays open.
     */
    private void savePayDate(String date) {
        if (MyApplication.DA.SavePayDate(date, model.getId()) > 0) {
            arrayList.remove(model);
            adapter.notifyDataSetChanged();
            // The string comparison works because both sides use the US-locale "yyyy-MM-dd"
            // pattern.
            if (date.equals(todayDate)) ((CollectionsActivity) context).updateTodayList();
            else ((CollectionsActivity) context).updateUpcomingList();
            dismiss();
        } else
            Toast.makeText(context, "PayDate error!", Toast.LENGTH_SHORT).show();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pay_date_bottom_sheet, container, false);
        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvAmount = view.findViewById(R.id.tvAmount);
        TextView tvRemove = view.findViewById(R.id.tvRemove);
        LinearLayout linearWeek = view.findViewById(R.id.linearWeek);
        LinearLayout linearMonth = view.findViewById(R.id.linearMonth);
        LinearLayout linearCalender = view.findViewById(R.id.linearCalender);
        TextView tvDate = view.findViewById(R.id.tvDate);
        RadioButton rbWeek = view.findViewById(R.id.rbWeek);
        RadioButton rbMonth = view.findViewById(R.id.rbMonth);
        RadioButton rbCalender = view.findViewById(R.id.rbCalender);
        TextView tvNextWeek = view.findViewById(R.id.tvNextWeek);
        TextView tvNextMonth = view.findViewById(R.id.tvNextMonth);
        // The four right-to-left language codes get a localized title with a leading space. "as"
        // gets Latin-script text forced left-to-right, and every other value, including the empty
        // default, uses the English prefix.
        if(this.language.equals("ur")){
            tvName.setText(" "+model.getName()+" \u06a9\u0648 \u062a\u0627\u0631\u06cc\u062e \u062f\u06cc\u06ba");
        }
        else if(this.language.equals("fa")){
            tvName.setText(" "+model.getName()+" \u062a\u0627\u0631\u06cc\u062e \u062a\u0639\u06cc\u0646 \u06a9\u0646\u06cc\u062f");
        }
        else if(this.language.equals("ps")){
            tvName.setText(" "+model.getName()+" \u0644\u0647 \u062a\u0627\u0631\u064a\u062e \u0648\u0631\u06a9\u0693\u0647");
        }
        else if(this.language.equals("sd")){
            tvName.setText(" "+model.getName()+" \u062c\u064a \u062a\u0627\u0631\u06cc\u062e \u0645\u0642\u0631\u0631 \u06aa\u0631\u064a\u0648");
        }
        else if(this.language.equals("as")){
            String strName = model.getName() + " ko tareekh dein";
            tvName.setText(strName);
            tvName.setTextDirection(View.TEXT_DIRECTION_LTR);
        }
        else BusinessUtils.setConcatenatedText("Set Date for ", model.getName(), tvName);

        tvAmount.setText(model.getAmount());
        // A pay date that cannot be parsed is shown exactly as stored.
        tvDate.setText(dateFormat_month_eng(model.getPaydate()));

        tvNextWeek.setText(nextWeek);
        tvNextMonth.setText(nextMonth);

        // The radio buttons are set by hand so only the tapped option looks checked. The week
        // option saves at once.
        linearWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbMonth.setChecked(false);
                rbCalender.setChecked(false);
                rbWeek.setChecked(true);
                String date = getDate("week");
                savePayDate(date);
            }
        });

        linearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWeek.setChecked(false);
                rbCalender.setChecked(false);
                rbMonth.setChecked(true);
                String date = getDate("month");
                savePayDate(date);
            }
        });

        // This row only opens the picker; nothing is saved unless a date is set.
        linearCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWeek.setChecked(false);
                rbMonth.setChecked(false);
                rbCalender.setChecked(true);
                datePickerDialog();
            }
        });

        // Clears the pay date by writing an empty string. Success removes the entry as savePayDate
        // does, but calls showHideButton instead of reloading a date list.
        tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApplication.DA.SavePayDate("", model.getId()) > 0) {
                    SinglePayDateBottomSheet.this.arrayList.remove(SinglePayDateBottomSheet.this.model);
                    SinglePayDateBottomSheet.this.adapter.notifyDataSetChanged();
                    ((CollectionsActivity) SinglePayDateBottomSheet.this.context).showHideButton();
                    SinglePayDateBottomSheet.this.dismiss();
                } else {
                    Toast.makeText(SinglePayDateBottomSheet.this.context, "PayDate error!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return view;
    }

    public SinglePayDateBottomSheet(Context context, CommonModel model, ArrayList<CommonModel> arrayList, PreviousAdapter adapter) {
        this.context = context;
        this.model = model;
        this.arrayList = arrayList;
        this.adapter = adapter;
        // Today's date is fixed when the sheet is built and is not recomputed later.
        this.todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        this.language= SharedPreferenceClass.getValue("language","");
        getNextWeekMonth();
    }
}
