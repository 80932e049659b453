/*
 * Shows one day's staff attendance for the current business. The date header decides which day is
 * loaded. gtDate reads that day's staff rows from the local database, keeps only staff who had
 * joined by then, totals present and absent marks and rebinds the list. onViewCreated wires the
 * views and seeds the header with today. onResume then either loads the day or, while the staff
 * download is not marked done, hands control to the host activity's data check. The host activity
 * is cast to both StaffHome and ParentClass, so it must be a StaffHome that extends ParentClass.
 */
package com.eldetec.digikhata.activity.StaffBook.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.Adapter.StaffAdapter;
import com.eldetec.digikhata.activity.StaffBook.Model.StaffModel;
import com.eldetec.digikhata.activity.StaffBook.StaffContacts;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.business.bottomsheet.BusinessBottomSheet;
import com.eldetec.digikhata.activity.business.bottomsheet.BussniesEditBottomseet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class StaffHomeFragment extends Fragment {

    private RecyclerView recyclerView;
    LinearLayout linearAddStaff, linearName, linears;
    EditText etSearch, etHidden;
    StaffAdapter staffAdapter;
    /**
     * Every staff row returned for the shown day, including staff whose joining date is later; the
     * present and absent totals are summed over this list.
     */
    ArrayList<StaffModel> list;
    /**
     * Rows from list whose joining date is on or before the shown day; this list is handed to the
     * adapter and its size drives the search hint and the empty view.
     */
    ArrayList<StaffModel> filterdList;
    private LinearLayout linearReport, linearNO;
    public TextView txtdate, tvGreen, tvRed;
    ImageView ivClear;
    private ImageView ivDateBack, ivDateNext;
    private Button btnPresent;
    ImageButton btnBack;
    /**
     * Holds the newly computed day as yyyy-MM-dd after either arrow is pressed; the back and next
     * handlers both reuse it.
     */
    String yesterdayAsString, lan;
    private boolean itemAdded;
    private boolean isCountDownload;
    BusinessBottomSheet businessBottomSheet;
    private AppBarLayout appBarLayout;
    TextView txName;
    String newb;
    String bName;
    boolean bussnies;
    private ChildEventListener childEventListener;


    /**
     * Formats the moment of the call as yyyy-MM-dd HH:mm:ss in the US locale; callers reduce it to
     * a date through date_month_eng so it can be compared with the header.
     */
    private String current_date_time() {

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        Date date = new Date();

        return dateFormat.format(date);

    }

    /**
     * Reparses ss from before_format and reformats it as after_format, both in the US locale so
     * day and month names stay English. If parsing fails, the input comes back unchanged, so
     * callers comparing the result may be comparing strings in different formats. For example, a
     * header value in the EEE, dd MMM yy form read with before_format "EEE, dd MMM yy" and
     * after_format "yyyy-MM-dd" yields the ISO form used by the database queries.
     */
    private String date_month_eng(String before_format, String after_format, String ss) {

        DateFormat formatter = new SimpleDateFormat(before_format, Locale.US);
        DateFormat parser = new SimpleDateFormat(after_format, Locale.US);

        String showDate = ss;
        try {
            Date date = formatter.parse(showDate);
            if (date != null)
                showDate = parser.format(date);
        } catch (ParseException pe) {
        }
        return showDate;
    }

    private DatabaseReference reference;

    boolean Minimize = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_staff_book, container, false);
    }

    /**
     * Runs after onViewCreated, so txtdate already holds a date when gtDate reads it here.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "staff_book";
        ((StaffHome) requireActivity()).hideKeyboard(requireActivity());
        // The newB flag is read on every resume because onBusinessNameClicked uses it to choose
        // which bottom sheet to open.
        newb = SharedPreferenceClass.getValue("newB", "");
        Cursor businessCr = MyApplication.DA.getBusinessDetails(MyApplication.business_id);
        if (businessCr != null && businessCr.getCount() > 0) {

            // The business name found here is also used later by onBusinessNameClicked, so it is
            // refreshed on each resume.
            bName = ViewUtils.getCursorString(businessCr, "name");

            if (bName != null && !bName.isEmpty()) {
                ViewUtils.appendAndSetText(new StringBuilder(" "), bName, " ", txName);
            } else {

                txName.setText("Staff Book");
            }
        }
        if (businessCr != null) businessCr.close();

        // The day is loaded only after the staff download is flagged done for the stored business
        // id, which defaults to "1". Until then the activity's checkDataStatus runs instead and
        // nothing is listed.
        if (!MyApplication.DA.getDataDownloadStatus("Business", "staffDone", SharedPreferenceClass.getValue("business_id", "1")
        )) {

            ((StaffHome) requireActivity()).checkDataStatus();
        } else {

            gtDate();

        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The language code must be read before any view setup; the host is cast to ParentClass
        // here and in the click handlers.
        lan = ((ParentClass) requireActivity()).loadLanguage();

        list = new ArrayList<>();
        filterdList = new ArrayList<>();
        // The shared DatabaseAssist instance is assigned before any query, because onResume and
        // gtDate read MyApplication.DA directly.
        MyApplication.DA = DatabaseAssist.getInstance(requireActivity());
        recyclerView = view.findViewById(R.id.recyclerView);
        tvRed = view.findViewById(R.id.tvRed);
        linears = view.findViewById(R.id.linears);
        btnBack = view.findViewById(R.id.btnBack);
        ivClear = view.findViewById(R.id.ivClear);
        btnPresent = view.findViewById(R.id.btnPresent);
        linearReport = view.findViewById(R.id.linearReport);
        etHidden = view.findViewById(R.id.etHidden);
        txName = view.findViewById(R.id.txName);
        linearName = view.findViewById(R.id.linearName);
        etSearch = view.findViewById(R.id.etSearch);
        ivDateBack = view.findViewById(R.id.ivDateBack);
        ivDateNext = view.findViewById(R.id.ivDateNext);
        linearNO = view.findViewById(R.id.linearNO);
        txtdate = view.findViewById(R.id.txtdate);
        tvGreen = view.findViewById(R.id.tvGreen);
        appBarLayout = view.findViewById(R.id.appBarLayout);
        isCountDownload = SharedPreferenceClass.getBooleanValue("isCountDownload", false);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false));
        linearAddStaff = view.findViewById(R.id.linearAddStaff);
        btnBack.setOnClickListener(view1 -> requireActivity().finish());
        linearAddStaff.setOnClickListener(v -> {
            // The staff limit applies only when the parent reports limits are on. With the default
            // countOfStaff of 9, a stored count of 10 exceeds it and shows the upgrade popup
            // instead of opening contacts. A count of 9 still passes.
            if (((ParentClass) requireActivity()).applyLimit()) {
                try {
                    if (MyApplication.DA.getLimitCount("Staff") > SharedPreferenceClass.getIntegerValue("countOfStaff", 9)) {
                        ((ParentClass) requireActivity()).showPopUp(requireActivity(), "staff");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // An access level of "r" is read-only: it blocks adding staff here and marking
            // attendance in btnPresent.
            String per = ((ParentClass) requireActivity()).getAccessLevel();
            if (per.equals("r")) {
                Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(requireActivity(), StaffContacts.class);
                startActivity(intent);
            }
        });
        linearName.setOnClickListener(this::onBusinessNameClicked);
        etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);

        ivClear.setOnClickListener(this::onClearSearchClicked);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter exists only after the first gtDate, so typing before the first load
                // is ignored.
                if (staffAdapter != null) {
                    staffAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivDateBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Steps the header back one day. The shown date is converted to yyyy-MM-dd, moved
                // back with Calendar and written back in the header format, and then the list is
                // reloaded.
                date_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
                date_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", current_date_time());
                String selectedDate = date_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Date convertedCurrentDate = null;
                try {
                    convertedCurrentDate = formatter.parse(selectedDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Create an instance of Calendar
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(convertedCurrentDate);
                // Subtract one day from the shown date
                calendar.add(Calendar.DAY_OF_MONTH, -1);

                yesterdayAsString = formatter.format(calendar.getTime());

                txtdate.setText(date_month_eng("yyyy-MM-dd", "EEE, dd MMM yy", yesterdayAsString));
                gtDate();
                // Any day before today can still move forward, so the next arrow takes the orange
                // icon.
                ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);

            }
        });

        ivDateNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentDate and selectedDate both hold the shown date; currentDate1 holds today,
                // and all three are in yyyy-MM-dd so they compare as plain strings.
                String currentDate = date_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
                String currentDate1 = date_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", current_date_time());
                String selectedDate = date_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());

                // Moving forward is refused once the header shows today, which keeps the screen
                // from reaching future dates.
                if (!currentDate.equals(currentDate1)) {


                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date convertedCurrentDate = null;
                    try {
                        convertedCurrentDate = formatter.parse(selectedDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Create an instance of Calendar
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(convertedCurrentDate);
                    // Add one day to the shown date
                    calendar.add(Calendar.DAY_OF_MONTH, 1);

                    yesterdayAsString = formatter.format(calendar.getTime());

                    txtdate.setText(date_month_eng("yyyy-MM-dd", "EEE, dd MMM yy", yesterdayAsString));
                    gtDate();
                    // When the step lands on today, the next arrow switches to the plain icon;
                    // otherwise it stays orange.
                    if (currentDate1.equals(yesterdayAsString))
                        ivDateNext.setImageResource(R.drawable.ic_keyyyy);
                    else
                        ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);


                }


            }
        });

        btnPresent.setOnClickListener(v -> {

            String per = ((ParentClass) requireActivity()).getAccessLevel();
            if (per.equals("r")) {
                Toast.makeText(requireActivity(), "Access restricted!", Toast.LENGTH_SHORT).show();
            } else {
                presentConfirmation();
            }
        });


        // The header starts at today. Because of that, the check below always finds the two dates
        // equal on first setup and picks the plain next-arrow icon.
        txtdate.setText(date_month_eng("yyyy-MM-dd HH:mm:ss", "EEE, dd MMM yy", current_date_time()));
        String currentDate = date_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
        String currentD1 = date_month_eng("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", current_date_time());
        if (currentD1.equals(currentDate)) {
            ivDateNext.setImageResource(R.drawable.ic_keyyyy);
        } else {
            ivDateNext.setImageResource(R.drawable.ic_keyyyy_orange);
        }

        // The banner ad is loaded only when the parent activity's ad criteria allow it.
        if (((ParentClass) requireActivity()).checkAdsCriteria()) {
            ViewGroup adContainer = view.findViewById(R.id.adContainer);
            AdManager.loadBannerAd(requireActivity(), adContainer, getString(R.string.staff_banner_ad));
        }
    }


    /**
     * Switches the window to resize mode before a bottom sheet opens, so the keyboard pushes the
     * sheet up rather than covering it.
     */
    private void onBusinessNameClicked(View view) {
        ((StaffHome) requireActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        if (bussnies) {
            BussniesEditBottomseet businessEditBottomseet = new BussniesEditBottomseet(requireActivity());
            businessEditBottomseet.show(requireActivity().getSupportFragmentManager(), "Dashboard");
        } else {
            // A business still named "Business 1" while the newB flag equals "new" gets the edit
            // sheet, so the default name can be changed. Any other case opens the business picker
            // and resets Minimize.
            if (bName != null && !bName.isEmpty() && bName.equals("Business 1") && newb.equals("new")) {
                BussniesEditBottomseet businessEditBottomseet = new BussniesEditBottomseet(requireActivity());
                businessEditBottomseet.show(((StaffHome) requireActivity()).getSupportFragmentManager(), "Dashboard");
            } else {
                Minimize = false;
                businessBottomSheet = new BusinessBottomSheet(requireActivity());
                businessBottomSheet.show(requireActivity().getSupportFragmentManager(), "Business");
            }


        }
    }

    /**
     * Gaining focus shows the clear button, refreshes the hint with the filtered count and
     * collapses the app bar to make room for results. Losing focus changes nothing.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            ivClear.setVisibility(View.VISIBLE);
            etSearch.setHint(filterdList.size() + " Staff");
            appBarLayout.setExpanded(false, true);
        }
    }

    /**
     * Clearing empties the search text, which runs the adapter filter with an empty string. Focus
     * moves to the hidden field so the search box drops its focus and the keyboard can be hidden
     * against that field's window token.
     */
    private void onClearSearchClicked(View view) {
        ivClear.setVisibility(View.GONE);
        etSearch.setText("");
        etSearch.setHint(filterdList.size() + " Staff");
        etSearch.clearFocus();
        etHidden.requestFocus();

        appBarLayout.setExpanded(true, true);

        try {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Totals for the shown day; gtDate resets both to zero before each count.
     */
    int totalPresent = 0, totalAbsent = 0;

    /**
     * Rebuilds everything shown for the date in txtdate. It queries staff with their marks for
     * that day, sums isAbsent and isPresent across all rows, keeps joined staff in filterdList,
     * toggles the empty view, binds a new adapter and updates the counters and hint. For example,
     * three rows with isPresent 1, 0 and 1 show 2 in tvGreen.
     */
    public void gtDate() {

        {

            list.clear();

            filterdList.clear();
            String currentDate = date_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());
            // The list field is replaced by the query result rather than refilled, so the earlier
            // clear only affects the old list object.
            list = MyApplication.DA.getStaff(MyApplication.business_id, currentDate);
            totalAbsent = 0;
            totalPresent = 0;
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            Date new_date = null;
            Date joiningDate = null;

            try {
                new_date = dateFormat.parse(currentDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int i = 0; i < list.size(); i++) {

                totalAbsent = totalAbsent + list.get(i).getIsAbsent();
                totalPresent = totalPresent + list.get(i).getIsPresent();
                StaffModel staffModel = list.get(i);

                // A joining date that fails to parse stays null, and that staff member is left out
                // of filterdList while still counting toward the totals.
                joiningDate = null;
                try {
                    joiningDate = dateFormat.parse(staffModel.getJoiningDate());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                boolean joined = false;
                if (new_date != null) {
                    if (joiningDate != null) {
                        // A staff member who joins on the shown day is included, since both dates
                        // parse to midnight and the comparison is inclusive.
                        if (new_date.getTime() >= joiningDate.getTime()) {
                            joined = true;
                        }
                    }
                }
                if (joined) {
                    filterdList.add(staffModel);
                }
            }

            if (filterdList.size() == 0) {
                linearNO.setVisibility(View.VISIBLE);
                linears.setVisibility(View.GONE);
            } else {
                linearNO.setVisibility(View.GONE);
                linears.setVisibility(View.VISIBLE);
            }

            if (staffAdapter == null) {
                // A fresh adapter receives the shown date, because its rows act on attendance for
                // that date.
                staffAdapter = new StaffAdapter(filterdList, requireActivity(), currentDate);
                recyclerView.setAdapter(staffAdapter);
            } else {
                staffAdapter = new StaffAdapter(filterdList, requireActivity(), currentDate);
                recyclerView.setAdapter(staffAdapter);
            }


            tvRed.setText(String.valueOf(totalAbsent));
            tvGreen.setText(String.valueOf(totalPresent));
            // The hint uses the localized staff string here, while the focus and clear handlers
            // write a literal " Staff".
            etSearch.setHint(filterdList.size() + " " + getString(R.string.staff));

        }

    }


    /**
     * Marks every row in list as present for the shown day, including staff outside the filtered
     * view. Rows with no mark of any kind, meaning not absent, present or paid and with no
     * overtime or late time, get a new attendance record. Other rows are updated to "p" through
     * their existing attendance id unless they are already present.
     */
    private void onMarkAllPresentConfirmed(Dialog dialog, View view) {
        String currentDate = date_month_eng("EEE, dd MMM yy", "yyyy-MM-dd", txtdate.getText().toString());

        for (int i = 0; i < list.size(); i++) {


            StaffModel staffModel = list.get(i);

            if (staffModel.getIsAbsent() == 0
                    && staffModel.getIsPresent() == 0
                    && staffModel.getIsPdid() == 0
                    && staffModel.getaOvertime_hour() == null
                    && staffModel.getLate_time() == null) {
                // A new record needs a business id that is non-empty and not "0" and a stored
                // phone number; if either is missing, that staff member is skipped silently.
                if (MyApplication.business_id != null && !MyApplication.business_id.isEmpty() && !MyApplication.business_id.equals("0"))
                    if (MyApplication.phone_without_plus != null && !MyApplication.phone_without_plus.isEmpty()) {
                        DatabaseReference reference = FirebaseDatabase.getInstance().getReference("Users").child(MyApplication.phone_without_plus).child("Business").child(staffModel.getFbId()).child("Attendance");
                        String attId;
                        // After migration, record ids come from the parent's offline id generator;
                        // before migration, a Firebase push key under that staff member's
                        // Attendance node is used.
                        if (SharedPreferenceClass.getBooleanValue("isMigrated", false))
                            attId = ((ParentClass) requireActivity()).newOfflineId();
                        else attId = reference.push().getKey();
                        if (attId != null && !attId.isEmpty()) {
                            // att_ref is the record's path below the business node, in the form
                            // staff firebase id, then Attendance, then the record id;
                            // markAttandance receives it together with the id.
                            String att_ref = staffModel.getFbId() + "/Attendance/" + attId;

                            ((StaffHome) requireActivity()).markAttandance(staffModel,
                                    "p", currentDate, staffModel.getWorking_hour(), "", "", att_ref, attId);
                        }
                    }
            } else {
                if (staffModel.getIsPresent() != 1)
                    ((StaffHome) requireActivity()).markAttandanceUpdate(staffModel,
                            "p", staffModel.getAid(), currentDate, staffModel.getWorking_hour());


            }


        }
        // The list is reloaded before the upload call so the counters reflect the new marks, and
        // the dialog closes last.
        gtDate();
        ((StaffHome) requireActivity()).sendAttendancetoFirebase(MyApplication.DA);
        dialog.dismiss();

    }

    private static void closeDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Builds the yes/no dialog that asks whether to mark all staff present; yes runs
     * onMarkAllPresentConfirmed and no just dismisses it.
     */
    private void presentConfirmation() {
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(R.layout.dialog_yes_no);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.do_you_want_to_delete);
        tvMsg.setText(R.string.mark_all_present);
        btnYes.setOnClickListener(view -> onMarkAllPresentConfirmed(dialog, view));
        btnNo.setOnClickListener(view -> closeDialog(dialog, view));
        // The window background is made transparent so the layout's own background shape shows.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    // Static entry points of ArgumentClickDispatcher, FocusChangeDispatcher, StaffHomeClickListener.
    public static void onBusinessNameClicked(StaffHomeFragment target, View view) {
        // Forwards to the instance method, so the same business sheet choice applies as when the
        // header is tapped directly.
        target.onBusinessNameClicked(view);
    }

    public static void onClearSearchClicked(StaffHomeFragment target, View view) {
        // Forwards to the instance handler, which resets the search and hides the keyboard.
        target.onClearSearchClicked(view);
    }

    public static void onMarkAllPresentConfirmed(StaffHomeFragment target, Dialog dialog, View view) {
        // Forwards to the instance handler, which writes attendance, reloads the day and closes
        // the given dialog.
        target.onMarkAllPresentConfirmed(dialog, view);
    }

    public static void onSearchFocusChanged(StaffHomeFragment target, View view, boolean hasFocus) {
        // Forwards to the instance handler; only a gain of focus has any effect.
        target.onSearchFocusChanged(view, hasFocus);
    }

    // Static entry points of the dialog click listeners: each closes its dialog.
    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }
}
