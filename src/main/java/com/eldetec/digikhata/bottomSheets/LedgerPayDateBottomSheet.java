/*
 * Shows a bottom sheet where the user sets or clears the date by which one customer is due to pay.
 * The dates for one week and one month ahead are worked out when the sheet is built and shown in
 * "dd MMM yyyy" form. Picking the week row, the month row or a calendar date writes a "yyyy-MM-dd"
 * string through MyApplication.DA.SavePayDate and passes it to the host CustomerLedgerActivity
 * before the sheet closes. The remove row writes an empty date instead. The sheet keeps its
 * arguments across re-creation through the saved-instance Bundle.
 */
package com.eldetec.digikhata.bottomSheets;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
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
import com.eldetec.digikhata.activity.customer.CustomerLedgerActivity;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The host context must be a CustomerLedgerActivity for saving and removing, and a ParentClass for
 * the date picker, because both paths cast to these types.
 */
public class LedgerPayDateBottomSheet extends BottomSheetDialogFragment {
    private Context context;
    /**
     * payDate, nextWeek and nextMonth are all "yyyy-MM-dd" strings, so a plain string comparison
     * decides which option starts out selected. day and month hold the zero-padded parts chosen in
     * the picker.
     */
    private String cId, payDate, name, amount, day, month, nextWeek = "", nextMonth = "";

    /**
     * The week and month targets are computed once here, from the clock at the moment the sheet is
     * built.
     */
    public LedgerPayDateBottomSheet(Context context, String cId, String name, String amount, String payDate) {
        this.context = context;
        this.cId = cId;
        this.name = name;
        this.amount = amount;
        this.payDate = payDate;
        getNextWeekMonth();
    }

    /**
     * Used when the framework re-creates the fragment. The fields are then filled from the saved
     * Bundle in onCreate, and the context is set in onAttach.
     */
    public LedgerPayDateBottomSheet() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is replaced on every attach, so later casts to the host activity use the
        // current activity instance.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation every argument is read back under the same keys used in
        // onSaveInstanceState. The two computed dates default to "" if they are absent.
        if (savedInstanceState != null) {
            cId = savedInstanceState.getString("cId");
            name = savedInstanceState.getString("name");
            amount = savedInstanceState.getString("amount");
            payDate = savedInstanceState.getString("payDate");
            nextWeek = savedInstanceState.getString("nextWeek", "");
            nextMonth = savedInstanceState.getString("nextMonth", "");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The keys written here must match the ones read in onCreate, or a re-created sheet loses
        // its customer id and dates.
        super.onSaveInstanceState(outState);
        outState.putString("cId", cId);
        outState.putString("name", name);
        outState.putString("amount", amount);
        outState.putString("payDate", payDate);
        outState.putString("nextWeek", nextWeek);
        outState.putString("nextMonth", nextMonth);
    }


    /**
     * Turns a "yyyy-MM-dd" string into "dd MMM yyyy" with US month names, so month 03 and day 05
     * become "05 Mar" followed by the year. Input that does not parse is returned unchanged.
     */
    private String dateFormat_month_eng(String eng) {
        DateFormat formatFrom = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        DateFormat formatTo = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        Date newDate;
        String engDate = eng;
        try {
            newDate = formatFrom.parse(eng);
            if (newDate != null) {
                engDate = formatTo.format(newDate);
            }
            return engDate;
        } catch (ParseException e) {
            return eng;
        }
    }

    /**
     * Opens a date picker that starts on today. The chosen date is saved right away, so cancelling
     * the picker changes nothing.
     */
    private void datePickerDialog(TextView tvDate) {
        ((ParentClass) context).calenderLanguage();
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog;
        datePickerDialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // The day is padded to two digits so the saved string keeps the
                        // "yyyy-MM-dd" shape, for example 5 becomes "05".
                        if (dayOfMonth < 10) {
                            day = String.valueOf(dayOfMonth);
                            day = "0" + day;
                        } else {
                            day = String.valueOf(dayOfMonth);
                        }

                        // DatePicker months start at 0, so 1 is added before padding. Month index
                        // 2 becomes "03".
                        if ((monthOfYear + 1) < 10) {
                            month = String.valueOf(monthOfYear + 1);
                            month = "0" + month;
                        } else {
                            month = String.valueOf(monthOfYear + 1);
                        }
                        tvDate.setVisibility(View.VISIBLE);
                        String date = year + "-" + month + "-" + day;
                        savePayDate(date);
                    }
                }, mYear, mMonth, mDay);
        // Days before today cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Returns today plus 7 days for "week" and plus one calendar month for "month". Any other
     * value returns today. Every result is formatted as "yyyy-MM-dd".
     */
    private String getDate(String value) {
        String selectedDate;
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (value.equals("week")) {
            calendar.add(Calendar.DATE, 7);
            selectedDate = sdf.format(calendar.getTime());
        } else if (value.equals("month")) {
            // Calendar.add clamps the day to the end of a shorter month, so the 31st moves to the
            // last day of the next month.
            calendar.add(Calendar.MONTH, 1);
            selectedDate = sdf.format(calendar.getTime());
        } else {
            selectedDate = sdf.format(calendar.getTime());
        }
        return selectedDate;
    }

    /**
     * Fills nextWeek and nextMonth with the same offsets that getDate uses, so a date saved from
     * the week or month row matches them when the sheet is opened again on the same day.
     */
    private void getNextWeekMonth() {
        Calendar calendarWeek = Calendar.getInstance();
        Calendar calendarMonth = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        nextWeek = ViewUtils.addAndFormatDate(calendarWeek, Calendar.DATE, 7, simpleDateFormat);
        nextMonth = ViewUtils.addAndFormatDate(calendarMonth, Calendar.MONTH, 1, simpleDateFormat);
    }

    /**
     * A positive result from SavePayDate counts as success. The host is then given the new date
     * and the sheet closes. Otherwise a toast is shown and the sheet stays open.
     */
    private void savePayDate(String payDate) {
        int update = MyApplication.DA.SavePayDate(payDate, cId);
        if (update > 0) {
            String date = payDate;
            ((CustomerLedgerActivity) context).getDate(date);
            dismiss();
        } else {
            Toast.makeText(context, "PayDate error!", Toast.LENGTH_SHORT).show();
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.ledger_pay_date_bottom_sheet, container, false);
        TextView tvName = (TextView) rootView.findViewById(R.id.tvName);
        TextView tvAmount = rootView.findViewById(R.id.tvAmount);
        LinearLayout linearRemove = rootView.findViewById(R.id.linearRemove);
        TextView tvWeek = rootView.findViewById(R.id.tvWeek);
        TextView tvMonth = rootView.findViewById(R.id.tvMonth);
        TextView tvCalender = rootView.findViewById(R.id.tvCalender);
        TextView tvRemove = rootView.findViewById(R.id.tvRemove);
        LinearLayout linearWeek = rootView.findViewById(R.id.linearWeek);
        LinearLayout linearMonth = rootView.findViewById(R.id.linearMonth);
        LinearLayout linearCalender = rootView.findViewById(R.id.linearCalender);
        TextView tvDate = rootView.findViewById(R.id.tvDate);
        RadioButton rbWeek = rootView.findViewById(R.id.rbWeek);
        RadioButton rbMonth = rootView.findViewById(R.id.rbMonth);
        RadioButton rbCalender = rootView.findViewById(R.id.rbCalender);
        TextView tvNextWeek = rootView.findViewById(R.id.tvNextWeek);
        TextView tvNextMonth = rootView.findViewById(R.id.tvNextMonth);

        // For each listed language code, the heading wraps the customer name in that language's
        // fixed phrase. Any other code falls back to the English concatenation.
        String localLang = SharedPreferenceClass.getValue("language", "");
        if (localLang.equals("ur")) {
            String text = " " + name + " \u06a9\u0648 \u062a\u0627\u0631\u06cc\u062e \u062f\u06cc\u06ba ";
            tvName.setText(text);
        } else if (localLang.equals("ps")) {
            String text = " " + name + " \u0644\u0647 \u062a\u0627\u0631\u064a\u062e \u0648\u0631\u06a9\u0693\u0647 ";
            tvName.setText(text);
        } else if (localLang.equals("ar")) {
            String text = " " + name + " \u062a\u0639\u064a\u064a\u0646 \u0627\u0644\u062a\u0627\u0631\u064a\u062e \u0644 ";
            tvName.setText(text);
        } else if (localLang.equals("fa")) {
            String text = " " + name + " \u062a\u0627\u0631\u06cc\u062e \u062a\u0639\u06cc\u0646 \u06a9\u0646\u06cc\u062f ";
            tvName.setText(text);
        } else if (localLang.equals("sd")) {
            String text = " " + name + " \u062c\u064a \u062a\u0627\u0631\u06cc\u062e \u0645\u0642\u0631\u0631 \u06aa\u0631\u064a\u0648 ";
            tvName.setText(text);
        } else if (localLang.equals("as")) {
            String text = name + " ko tareekh dein";
            tvName.setText(text);
            // This phrase is in Latin script, so its direction is forced left-to-right.
            tvName.setTextDirection(View.TEXT_DIRECTION_LTR);
        } else {
            BusinessUtils.setConcatenatedText("Set Date for ", name, tvName);
        }
        tvAmount.setText(amount);
        tvNextWeek.setText(dateFormat_month_eng(nextWeek));
        tvNextMonth.setText(dateFormat_month_eng(nextMonth));

        // An existing pay date preselects the row it equals exactly, and any other value is
        // treated as a calendar date and displayed. A null or empty date hides the date label and
        // the remove row.
        if (payDate != null && !payDate.isEmpty()) {
            if (payDate.equals(nextWeek)) {
                rbWeek.setChecked(true);
                tvWeek.setTextColor(Color.parseColor("#e74425"));
                tvNextWeek.setTextColor(Color.parseColor("#e74425"));
            } else if (payDate.equals(nextMonth)) {
                rbMonth.setChecked(true);
                tvMonth.setTextColor(Color.parseColor("#e74425"));
                tvNextMonth.setTextColor(Color.parseColor("#e74425"));
            } else {
                String date = dateFormat_month_eng(payDate);
                tvDate.setText(date);
                rbCalender.setChecked(true);
                tvCalender.setTextColor(Color.parseColor("#e74425"));
                tvDate.setTextColor(Color.parseColor("#e74425"));
                tvDate.setVisibility(View.VISIBLE);
            }
            // The remove row is shown only when there is a date to clear.
            linearRemove.setVisibility(View.VISIBLE);
        } else {
            tvDate.setVisibility(View.INVISIBLE);
            linearRemove.setVisibility(View.GONE);
        }

        linearWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the week row updates the radio buttons by hand, then saves today plus
                // seven days at once.
                tvDate.setVisibility(View.INVISIBLE);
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
                tvDate.setVisibility(View.INVISIBLE);
                rbWeek.setChecked(false);
                rbCalender.setChecked(false);
                rbMonth.setChecked(true);
                String date = getDate("month");
                savePayDate(date);
            }
        });

        // Only the radio buttons change here. The save happens later in the picker's onDateSet.
        linearCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWeek.setChecked(false);
                rbMonth.setChecked(false);
                rbCalender.setChecked(true);
                datePickerDialog(tvDate);
            }
        });

        linearRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing writes an empty date through the same save call. On success the host is
                // told to drop its displayed date and the sheet closes.
                int value = MyApplication.DA.SavePayDate("", cId);
                if (value > 0) {
                    ((CustomerLedgerActivity) context).removeText();
                    dismiss();
                } else {
                    Toast.makeText(context, "PayDate error!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }
}
