/*
 * Lets the user set one pay date for a selected group of ids, chosen from next week, next month or
 * a calendar date. The sheet must be built with the three-argument constructor, which stores the
 * caller's item list and selected ids and works out the next-week and next-month labels shown in
 * the rows. The week and month rows compute their date when tapped, while the calendar row opens a
 * picker that starts on today. Every choice ends in savePayDate, which stores the date for each
 * selected id that matches an item, updates that item, refreshes the host activity and closes the
 * sheet.
 */
package com.eldetec.digikhata.bottomSheets;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.DateFormatHelper;
import com.eldetec.digikhata.activity.collections.CollectionsActivity;
import com.eldetec.digikhata.activity.collections.ReminderActivity;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AllCollectionsPayDateBottomSheet extends BottomSheetDialogFragment
{
   /**
    * nextWeek and nextMonth are display labels filled once in the constructor; month and day hold
    * the two-digit parts last built by the date picker.
    */
   private  String nextWeek="",nextMonth="",month,day;
    private Context context;
    /**
     * The caller's own list, not a copy: an item whose id gets a saved date has its pay date
     * changed here, so the caller sees the change.
     */
    private ArrayList<CommonModel> arrayList;
        /**
         * Also the caller's list: each id whose update succeeds is removed from it, so only ids
         * that failed or had no matching item remain afterwards.
         */
        private ArrayList<String> selectedIds;
     private String language,todayDate;

    public  AllCollectionsPayDateBottomSheet()
    {

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // A sheet recreated by the system through the empty constructor has no customers to show,
        // so it is closed instead.
        if(selectedIds==null)
        {
            dismiss();
            return null;
        }

        TextView tvName,tvAmount,tvNextWeek,tvNextMonth;
        LinearLayout linearWeek,linearMonth,linearCalender;
        RadioButton rbWeek,rbMonth,rbCalender;
        View view= inflater.inflate(R.layout.set_pay_date_bottom_sheet,container,false);

        tvName=view.findViewById(R.id.tvName);
        tvAmount=view.findViewById(R.id.tvAmount);
        linearWeek=view.findViewById(R.id.linearWeek);
        linearMonth=view.findViewById(R.id.linearMonth);
        linearCalender=view.findViewById(R.id.linearCalender);
        rbWeek=view.findViewById(R.id.rbWeek);
        rbMonth=view.findViewById(R.id.rbMonth);
        rbCalender=view.findViewById(R.id.rbCalender);
        tvNextWeek=view.findViewById(R.id.tvNextWeek);
        tvNextMonth=view.findViewById(R.id.tvNextMonth);


        tvAmount.setVisibility(View.INVISIBLE);

        // One id gets a fixed title; for more, the count goes between two strings, so three ids
        // show the first string, then "3", then the second.
        if(selectedIds.size()==1){
            tvName.setText(R.string.set_date_1);
        }
        else{
            tvName.setText(getString(R.string.set_date_for_all_collections)+selectedIds.size()+getString(R.string.customers_all_collections));
        }
        // These labels use "dd MMM yyyy", while the date that gets stored uses "yyyy-MM-dd".
        tvNextWeek.setText(nextWeek);
        tvNextMonth.setText(nextMonth);
        // The three radio buttons sit in separate rows, so each row checks its own button and
        // unchecks the other two by hand to keep a single choice shown.
        linearWeek.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rbMonth.setChecked(false);
                rbCalender.setChecked(false);
                rbWeek.setChecked(true);
                // The date is worked out again at tap time, so it can be a day later than the
                // label if the sheet stayed open past midnight.
                String nextDate = getDate("week");
                savePayDate(nextDate);

            }
        });
        linearMonth.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rbWeek.setChecked(false);
                rbCalender.setChecked(false);
                rbMonth.setChecked(true);
                String nextDate = getDate("month");
                savePayDate(nextDate);
            }
        });
        linearCalender.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                rbWeek.setChecked(false);
                rbMonth.setChecked(false);
                rbCalender.setChecked(true);
                // Nothing is saved here; saving happens only when a date is set in the picker.
                datePickerDialog();
            }
        });
        return view;
    }

    private void datePickerDialog()
    {
        // Casting the host to ParentClass can fail, for example when the host is a different type;
        // the error is printed and the picker still opens.
        try {
            /*set calender language*/
            ((ParentClass)context).calenderLanguage();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // The picker starts on today's year, month and day.
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener()
        {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                int mnt;
                // Day and month are padded to two digits, so picking the 5th of March (month index
                // 2, so mnt is 3) gives day "05" and month "03", and the stored text ends in
                // "03-05".
                if(dayOfMonth<10)
                {
                    AllCollectionsPayDateBottomSheet.this.day=String.valueOf(dayOfMonth);
                    AllCollectionsPayDateBottomSheet.this.day="0"+ AllCollectionsPayDateBottomSheet.this.day;
                }else
                AllCollectionsPayDateBottomSheet.this.day=String.valueOf(dayOfMonth);

                mnt=monthOfYear+1;
                if(mnt<10)
                {
                    AllCollectionsPayDateBottomSheet.this.month= String.valueOf(mnt);
                    AllCollectionsPayDateBottomSheet.this.month="0"+ AllCollectionsPayDateBottomSheet.this.month;
                }
                else
                    AllCollectionsPayDateBottomSheet.this.month= String.valueOf(mnt);

                // The year part, with its separator, comes from ScreenHelpers.yearWithSeparator;
                // month and day follow in MM-dd order.
                String completeDate=String.valueOf(ScreenHelpers.yearWithSeparator(year,"-"))+ AllCollectionsPayDateBottomSheet.this.month +"-"+ AllCollectionsPayDateBottomSheet.this.day;
                savePayDate(completeDate);
            }
        }, mYear, mMonth, mDay);
        // Setting the minimum date to the current moment greys out every day before today.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * "week" adds seven days and "month" adds one calendar month, which Calendar clamps to the
     * last valid day, so the 31st of January gives the end of February. Any other key returns
     * today. Locale.US keeps the yyyy-MM-dd digits in Western form whatever the device language
     * is.
     */
    private String getDate(String day)
    {
        String date;
        Calendar c = Calendar.getInstance();
        DateFormat format=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if(day.equals("week"))
        {
            c.add(Calendar.DAY_OF_MONTH, 7);
            date=format.format(c.getTime());
        }
        else if(day.equals("month"))
        {
            c.add(Calendar.MONTH,1);
            date=format.format(c.getTime());
        }
        else
        {
            date=format.format(c.getTime());
        }
        return date;
    }

    /**
     * Stores references to both lists rather than copies; savePayDate later changes the list
     * contents in place.
     */
    public AllCollectionsPayDateBottomSheet(Context context, ArrayList<CommonModel> arrayList, ArrayList<String> selectedIds)
    {

        this.context=context;
        this.arrayList=arrayList;
        this.selectedIds=selectedIds;
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        todayDate=ScreenHelpers.formatNow(simpleDateFormat);
        language= SharedPreferenceClass.getValue("language","");
        /*set next date for Week and Month*/
        getNextWeekMonth();
    }

    /**
     * Two separate Calendar instances are used, so the one-month step starts from today and not
     * from the already shifted next-week date.
     */
    private void getNextWeekMonth()
    {
        Calendar c=Calendar.getInstance();
        Calendar cln=Calendar.getInstance();
        SimpleDateFormat f=new SimpleDateFormat("dd MMM yyyy", Locale.US);
        nextWeek= DateFormatHelper.addAndFormatDate(c,Calendar.DAY_OF_MONTH,7,f);
        nextMonth=DateFormatHelper.addAndFormatDate(cln,Calendar.MONTH,1,f);
    }

    /**
     * A progress dialog that cannot be cancelled covers the screen, and after 500 ms the updates
     * run on the thread that created the Handler, here the UI thread of the tap.
     */
    private void savePayDate(final String date)
    {
        final ProgressDialog progressDialog;
        progressDialog=new ProgressDialog(requireActivity());
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                int updateRow;
                CommonModel commonModel;
                // When no ids are selected, nothing inside this block runs.
                if(selectedIds.size()>0)
                {
                    // The loop walks over a copy because successful ids are removed from
                    // selectedIds during it; removing by index from the list being walked would
                    // skip entries.
                    ArrayList<String> arrayList=new ArrayList<>(selectedIds);
                    if(arrayList.size()>0)
                    {
                        for(int i=0;i<arrayList.size();i++)
                        {
                            String reminderId=arrayList.get(i);
                            // This is a linear search for the item with the same id. It stops at
                            // the first match whether or not the update worked, and an id with no
                            // matching item is skipped and stays selected.
                            for(int j=0;j<AllCollectionsPayDateBottomSheet.this.arrayList.size();j++)
                            {
                                if(reminderId.equals(AllCollectionsPayDateBottomSheet.this.arrayList.get(j).getId()))
                                {
                                    // A return above zero counts as success. Only then is the
                                    // item's pay date changed and its id dropped from the
                                    // selection.
                                    updateRow=MyApplication.DA.SavePayDate(date,reminderId);
                                    if(updateRow>0)
                                    {
                                        commonModel=AllCollectionsPayDateBottomSheet.this.arrayList.get(j);
                                        commonModel.setPaydate(date);
                                        AllCollectionsPayDateBottomSheet.this.arrayList.set(j, commonModel);
                                        /*remove reminder id for update next date*/
                                        selectedIds.remove(reminderId);
                                    }
                                    break;
                                }
                            }
                        }
                        // The reminders screen clears its selection; the collections screen
                        // reads its lists again and clears its tab's selection. The sheet is
                        // dismissed even if some updates failed.
                        if(requireActivity() instanceof ReminderActivity)
                            ((ReminderActivity)requireActivity()).clearSelection();
                        else
                        {
                            ((CollectionsActivity)requireActivity()).getListsOfData();
                            ((CollectionsActivity)requireActivity()).removeSelection();
                        }
                        // The progress dialog is closed before the sheet itself is dismissed.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                        dismiss();
                    }
                }
            }
        },500);
    }
}
