/*
 * Lets the user set a pay date for one collection or for every selected collection at once,
 * choosing a week ahead, a month ahead, or a day from a date picker. The constructor receives the
 * host activity, the list the adapter shows and the activity's list of selected ids, and it
 * precomputes the week and month labels. onCreateView builds the header from count and selectedIds
 * and wires the three option rows. The week and month rows save at once, while the calendar row
 * saves only after a date is picked. savePayDate writes through MyApplication.DA, removes saved
 * entries from the shared lists, then closes the sheet and asks the activity to reset its
 * selection.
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
import androidx.recyclerview.widget.ScreenHelpers;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.business.BusinessUtils;
import com.eldetec.digikhata.activity.collections.SetPayDatesActivity;
import com.eldetec.digikhata.adapter.SetPayDatesAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MultiplePayDateBottomSheet extends BottomSheetDialogFragment {
    /**
     * Host activity. It is cast to ParentClass in datePickerDialog and to SetPayDatesActivity in
     * savePayDate, so it must be both.
     */
    private Context context;
    /**
     * When 1, the header names model and shows its amount; any other value switches to the
     * multi-selection header.
     */
    private int count;
    private CommonModel model;
    /**
     * The adapter's own list, held by reference, so entries removed here also leave the list the
     * adapter shows.
     */
    private ArrayList<CommonModel> arrayList;
    /**
     * The activity's selection, also held by reference. When it is not empty, savePayDate works on
     * these ids instead of on model, and each id is removed once its date is saved.
     */
    private ArrayList<String> selectedIds;
    /**
     * Display labels in dd MMM yyyy form, filled once in the constructor, so they reflect the
     * moment the sheet was created.
     */
    private String nextWeek="", nextMonth="";
    /**
     * month and day hold the zero-padded values from the last picker selection. language is the
     * stored preference, empty when none is saved.
     */
    private String language, month, day;
    private SetPayDatesAdapter adapter;

    /**
     * Leaves every field null, and onCreateView checks for that.
     */
    public MultiplePayDateBottomSheet() {}

    /**
     * Opens a date picker that starts on today and passes the chosen day to savePayDate as a
     * dash-separated date string.
     */
    private void datePickerDialog() {
        ((ParentClass) context).calenderLanguage();

        Calendar tDate = Calendar.getInstance();
        int year = tDate.get(Calendar.YEAR);
        // These locals shadow the month and day fields, which is why the listener writes the
        // fields through MultiplePayDateBottomSheet.this.
        int month = tDate.get(Calendar.MONTH);
        int day = tDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Pads the day to two digits, so 5 becomes "05" while 17 stays "17".
                if (day < 10) {
                    MultiplePayDateBottomSheet.this.day = String.valueOf(day);
                    MultiplePayDateBottomSheet.this.day = "0" + MultiplePayDateBottomSheet.this.day;
                } else {
                    MultiplePayDateBottomSheet.this.day = String.valueOf(day);
                }

                // DatePicker months count from 0, so January arrives as 0 and is stored as "01",
                // and December arrives as 11 and becomes "12".
                month = month + 1;

                if (month < 10) {
                    MultiplePayDateBottomSheet.this.month = String.valueOf(month);
                    MultiplePayDateBottomSheet.this.month = "0" + MultiplePayDateBottomSheet.this.month;
                } else {
                    MultiplePayDateBottomSheet.this.month = String.valueOf(month);
                }

                // Joins year, month and day with dashes, giving the same two-digit month and day
                // layout that getDate writes with yyyy-MM-dd.
                String date = ScreenHelpers.yearWithSeparator(year, "-").append(MultiplePayDateBottomSheet.this.month).append("-")
                        .append(MultiplePayDateBottomSheet.this.day).toString();

                savePayDate(date);

            }
        }, year, month, day);

        // Days before today cannot be picked.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis());
        dialog.show();
    }

    /**
     * Returns today plus 7 days for "week", plus one calendar month for "month", and today
     * unchanged for any other string. The format is always yyyy-MM-dd in the US locale, which
     * keeps the digits ASCII whatever the device language.
     */
    private String getDate(String timeline) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        if (timeline.equals("week")) {
            calendar.add(Calendar.DATE, 7);
        } else if (timeline.equals("month")) {
            calendar.add(Calendar.MONTH, 1);
        }

        return sdf.format(calendar.getTime());
    }

    /**
     * Builds the labels for the week and month rows, each offset on its own Calendar taken from
     * the current time.
     */
    private void getNextWeekMonth() {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        SimpleDateFormat format2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        nextWeek = ViewUtils.addAndFormatDate(cal1, Calendar.DATE, 7, format2);
        nextMonth = ViewUtils.addAndFormatDate(cal2, Calendar.MONTH, 1, format2);
    }

    /**
     * Has two modes, chosen by selectedIds: with ids selected it saves the date for each id found
     * in arrayList, and with none it saves it for model alone. A save counts as done only when
     * DA.SavePayDate returns a value above 0.
     */
    private void savePayDate(String date) {
        int position;
        String id;

        if (selectedIds.size() > 0) {
            // Iterates over a copy because selectedIds shrinks inside the loop, and removing from
            // the list being indexed would skip the next id.
            ArrayList<String> arrayList2 = new ArrayList<>(selectedIds);

            if (arrayList2.size() > 0) {
                for(int i=0; i< arrayList2.size(); i++) {
                    id = arrayList2.get(i);

                    // Linear search for the entry with this id. It stops at the first match
                    // whether or not the save succeeded, and an id with no match is passed over.
                    for(position=0; position<arrayList.size(); position++) {
                        if (id.equals(arrayList.get(position).getId())) {
                            if (MyApplication.DA.SavePayDate(date, id) > 0) {
                                // The break right after this removal means the positions it shifts
                                // are never read again.
                                arrayList.remove(position);
                                selectedIds.remove(id);
                            }
                            break;
                        }
                    }
                }

                // Closes after the loop even if some saves failed; those entries stay in both
                // lists.
                dismiss();
                ((SetPayDatesActivity) context).resetSelected();
            }
        } else {
            // Single mode: the date goes to model's id, and on success model leaves the shared
            // list before the activity total and the adapter are refreshed.
            if (MyApplication.DA.SavePayDate(date, model.getId()) > 0) {
                arrayList.remove(model);

                ((SetPayDatesActivity) context).setTotal();
                adapter.notifyDataSetChanged();

                dismiss();

                ((SetPayDatesActivity) context).resetSelected();
            } else {
                // On failure the sheet stays open, so another option can be tried.
                Toast.makeText(context, "PayDate error!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A sheet recreated by the system through the empty constructor has no collection to show,
        // so it is closed instead.
        if (model == null) {
            dismiss();
            return null;
        }

        View view = inflater.inflate(R.layout.set_pay_date_bottom_sheet, container, false);

        TextView tvName = view.findViewById(R.id.tvName);
        TextView tvAmount = view.findViewById(R.id.tvAmount);
        LinearLayout linearWeek = view.findViewById(R.id.linearWeek);
        LinearLayout linearMonth = view.findViewById(R.id.linearMonth);
        LinearLayout linearCalender = view.findViewById(R.id.linearCalender);

        RadioButton rbWeek = view.findViewById(R.id.rbWeek);
        RadioButton rbMonth = view.findViewById(R.id.rbMonth);
        RadioButton rbCalender = view.findViewById(R.id.rbCalender);

        TextView tvNextWeek = view.findViewById(R.id.tvNextWeek);
        TextView tvNextMonth = view.findViewById(R.id.tvNextMonth);

        // With count 1 the header puts model's name into a sentence for the stored language and
        // shows its amount.
        if (count == 1) {
            // Each recognised language code gets its own sentence around the name. Any other
            // value, including the empty default, falls through to the English text.
            if (language.equals("ur")) {
                tvName.setText(" " + model.getName() + " \u06a9\u0648 \u062a\u0627\u0631\u06cc\u062e \u062f\u06cc\u06ba ");
            } else if (language.equals("fa")) {
                tvName.setText(" " + model.getName() + " \u062a\u0627\u0631\u06cc\u062e \u062a\u0639\u06cc\u0646 \u06a9\u0646\u06cc\u062f ");
            } else if (language.equals("ar")) {
                tvName.setText(" " + model.getName() + " \u062a\u0639\u064a\u064a\u0646 \u0627\u0644\u062a\u0627\u0631\u064a\u062e \u0644 ");
            } else if (language.equals("ps")) {
                tvName.setText(" " + model.getName() + " \u0644\u0647 \u062a\u0627\u0631\u064a\u062e \u0648\u0631\u06a9\u0693\u0647 ");
            } else if (language.equals("sd")) {
                tvName.setText(" " + model.getName() + " \u062c\u064a \u062a\u0627\u0631\u06cc\u062e \u0645\u0642\u0631\u0631 \u06aa\u0631\u064a\u0648 ");
            } else if (language.equals("as")) {
                // This branch uses Latin-script text, so the text direction is forced
                // left-to-right.
                tvName.setText(model.getName() + " ko tareekh dein");
                tvName.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else {
                BusinessUtils.setConcatenatedText("Set Date for ", model.getName(), tvName);
            }

            tvAmount.setText(model.getAmount());
        } else {
            // One selected id gets a fixed string. Otherwise the count sits between two strings;
            // for 3 selected, the text is set_date_for_all_collections, then "3", then
            // customers_all_collections.
            if (selectedIds.size() == 1) {
                tvName.setText(R.string.set_date_1);
            } else {
                tvName.setText(getString(R.string.set_date_for_all_collections) + selectedIds.size() + getString(R.string.customers_all_collections));
            }
            // INVISIBLE rather than GONE keeps the amount's space in the layout.
            tvAmount.setVisibility(View.INVISIBLE);
        }

        tvNextWeek.setText(nextWeek);
        tvNextMonth.setText(nextMonth);

        // Each option row checks its own radio button and clears the other two by hand.
        linearWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbMonth.setChecked(false);
                rbCalender.setChecked(false);
                rbWeek.setChecked(true);
                // The week row saves a date 7 days ahead at once, with no confirm step.
                String date = getDate("week");

                savePayDate(date);
            }
        });

        linearMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbWeek.setChecked(false);
                rbCalender.setChecked(false);
                rbMonth.setChecked(true);
                String date = getDate("month");

                savePayDate(date);
            }
        });

        linearCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbWeek.setChecked(false);
                rbMonth.setChecked(false);
                rbCalender.setChecked(true);

                // The calendar row only opens the picker; nothing is saved unless a date is set
                // there.
                datePickerDialog();
            }
        });

        return view;
    }

    /**
     * Computes language and the week and month labels here, before onCreateView reads them.
     */
    public MultiplePayDateBottomSheet(Context context, int count, CommonModel model, ArrayList<CommonModel> arrayList, ArrayList<String> selectedIds, SetPayDatesAdapter adapter) {
        this.context = context;
        this.count = count;
        this.model = model;
        this.arrayList = arrayList;
        this.selectedIds = selectedIds;
        this.adapter = adapter;

        language = SharedPreferenceClass.getValue("language", "");

        getNextWeekMonth();
    }
}
