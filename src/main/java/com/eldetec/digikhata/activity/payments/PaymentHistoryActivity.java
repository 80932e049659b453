/*
 * Shows the user's payment history in two tabs, money received and money paid. The data is fetched
 * from a server and narrowed by a date range and a search text. getHistory posts the stored phone
 * number, turns the reply into PaymentModel entries in fullList and calls LoadData. The date
 * pickers set startDate and endDate and call loadDateWiseData, which copies matching entries of
 * fullList into arrayList. loadtopData then splits arrayList by whether from or to is filled, sums
 * each side and pushes each list and its total into the two fragment instances held in fields. The
 * search box bypasses these lists and asks each fragment to filter itself.
 */
package com.eldetec.digikhata.activity.payments;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.CurrencyFormatter;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.payments.bottomsheets.AddPaymentsBankBottomSheet;
import com.eldetec.digikhata.activity.payments.bottomsheets.CustomersBottomSheet;
import com.eldetec.digikhata.adapter.PaymnetHistoryAdapter;
import com.eldetec.digikhata.adapter.TrashViewPagerAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.google.android.material.tabs.TabLayout;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends ParentClass, whose loadLanguage, calenderLanguage, progressBarDialog,
 * dateFormat_month_eng and getBankLogo helpers are used throughout; startDate, endDate, LoadData,
 * chooseDateRange, singleDate, loadDateWiseData, getHistory, customerSelectionSheet and
 * linkAccountAtHistory are public and so reachable from outside the class.
 */
public class PaymentHistoryActivity extends ParentClass {

    ViewPager viewPager;
    TabLayout tabLayout;
    RecyclerView recyclerView;
    PaymnetHistoryAdapter adapter;
    /**
     * Year, zero-based month and day that the next date picker opens on; each picker method
     * overwrites them before building its dialog, and chooseDateRange resets them to today for its
     * second dialog.
     */
    private int mYear, mMonth, mDay;
    /**
     * Zero-padded day and month text of the last picked date, shared by every picker callback and
     * overwritten on each pick; e.g. day 7 and month index 8 give "07" and "09".
     */
    private String d1, m1;
    private TextView txDateStart,txDateEnd,tvSpinner;
    /**
     * Entries of fullList that pass the current date filter; loadtopData splits this list, not
     * fullList, into the two tabs.
     */
    private ArrayList<PaymentModel> arrayList;
    TextView tvBalance;
    /**
     * Shown by each getHistory call and dismissed on every path of its reply: success, other
     * codes, a parse failure and a network error.
     */
    private Dialog progressDialog;
    /**
     * Built at most once by linkAccountAtHistory, because it is only created while still null.
     */
    private AddPaymentsBankBottomSheet bottomSheet;
    /**
     * Last sheet opened by customerSelectionSheet; getHistory closes it before fetching again.
     */
    private CustomersBottomSheet customersBottomSheet;
    EditText etSearch;
    ImageView ivClear;

    /**
     * These fragments are created once, or taken from the restored ones after a recreation, and
     * handed to the pager. Search and loadtopData push data
     * into these same instances, whether or not their view has been created yet.
     */
    private CollectionsFragment collectionsFragment = new CollectionsFragment();
    private PaymentsFragment paymentsFragment = new PaymentsFragment();
    /**
     * fullList holds every entry from the last good reply; collectionsList and paymentsList are
     * cleared and refilled from arrayList by each loadtopData and handed to the fragments.
     */
    private ArrayList<PaymentModel> fullList,collectionsList, paymentsList;

    /**
     * Name of the current range as derived by findDateFilter; it starts as "All" and is passed to
     * the filter sheet each time that sheet opens.
     */
    private String reportFilter = "All";
    /**
     * Preset bounds in yyyy-MM-dd, computed once in onCreate and only compared as strings in
     * findDateFilter to name the chosen range.
     */
    private String lastWeekFirstDate = "", lastWeekLastDate = "";
    private String thisMonthFirstDate = "", thisMonthLastDate = "";
    private String lastMonthFirstDate = "", lastMonthLastDate = "";
    /**
     * Current filter bounds in yyyy-MM-dd; an empty string means unset, and a range is applied
     * only when both are set.
     */
    public String startDate = "", endDate = "";
    /**
     * Intent extra read in onCreate; it is null when the launching intent lacks it, which both
     * back handlers check for.
     */
    public String from = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_payment_history);
        MyApplication.DA = DatabaseAssist.getInstance(this);
        // The preferences helper is set up with the application context before its static getValue
        // is used on the next lines.
        SharedPreferenceClass.getInstance(getApplicationContext());
        String phoneNo;
        phoneNo = SharedPreferenceClass.getValue("phone", "");
        // Falls back to "1" when no business id is stored.
        MyApplication.business_id = SharedPreferenceClass.getValue("business_id", "1");

        // A number containing '+' loses its first character, e.g. "+123" becomes "123"; the result
        // is the number sent with the history request.
        if (phoneNo.contains("+")) {
            MyApplication.phone_without_plus = phoneNo.substring(1);
        } else {
            MyApplication.phone_without_plus = phoneNo;
        }

        from = getIntent().getStringExtra("from");

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        LinearLayout linearStart = findViewById(R.id.linearStart);
        LinearLayout linearEnd = findViewById(R.id.linearEnd);
        RelativeLayout rlSpinner = findViewById(R.id.rlSpinner);
        txDateStart = findViewById(R.id.tvStart);
        txDateEnd = findViewById(R.id.tvEnd);
        tvSpinner = findViewById(R.id.tvSpinner);
        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);

        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        collectionsList = new ArrayList<>();
        paymentsList = new ArrayList<>();

        progressDialog = progressBarDialog(this, "Please wait", false, false);

        // Titles are added in the same order as fragmentList below, so tab 0 is collections and
        // tab 1 is payments.
        ArrayList<String> tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.collections));
        tabTitles.add(getString(R.string.payments));

        // Restored fragments of each type replace the fresh field instances; when none exist, as
        // on a first launch, the fresh ones are kept.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof CollectionsFragment) {
                collectionsFragment = (CollectionsFragment) f;
            } else if (f instanceof PaymentsFragment) {
                paymentsFragment = (PaymentsFragment) f;
            }
        }

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(collectionsFragment);
        fragmentList.add(paymentsFragment);

        // With this behavior only the visible page is moved to the resumed state; the hidden page
        // still receives its data through the fields.
        TrashViewPagerAdapter viewPagerAdapter = new TrashViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, tabTitles, fragmentList);
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        ImageButton backB = findViewById(R.id.backB);
        backB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // from is checked for null first because getStringExtra returns null when the
                // extra is absent; only the "notification" value opens the dashboard before
                // finishing.
                if (from != null && !from.isEmpty() && from.equals("notification")) {
                    Intent i = new Intent(PaymentHistoryActivity.this, DashboardActivity.class);
                    startActivity(i);
                }
                finish();
            }
        });

        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new sheet is built on every tap and receives the current reportFilter.
                ReportsFiltersBottomSheet bottomSheet = new ReportsFiltersBottomSheet(PaymentHistoryActivity.this, reportFilter);
                bottomSheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });

        linearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseDateStart();
            }
        });

        linearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseEndDate();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke filters both tabs, not only the visible one, so switching tabs
                // shows results for the same text.
                collectionsFragment.collectionSearch(charSequence);
                paymentsFragment.paymentsSearch(charSequence);
                if (charSequence.length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) { }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires onTextChanged, which also clears both fragment searches
                // and hides the icon.
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                etSearch.clearFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // requireNonNull turns a missing input service into a NullPointerException,
                    // which the catch below logs instead of letting it crash the screen.
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        // Last week
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Moves to this week's Monday, then eight days back for the first date, and takes the day
        // six days after that as the last date.
        Calendar lastWeekStart = Calendar.getInstance();
        lastWeekStart.setFirstDayOfWeek(Calendar.MONDAY);
        lastWeekStart.set(Calendar.DAY_OF_WEEK, lastWeekStart.getFirstDayOfWeek());
        lastWeekStart.add(Calendar.DAY_OF_WEEK, -8);
        lastWeekFirstDate = format.format(lastWeekStart.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(lastWeekStart, Calendar.DATE, 6, format);

        // This month
        @SuppressLint("SimpleDateFormat") Calendar calendarThisStart = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DATE, 1);
        thisMonthFirstDate = format.format(calendarThisStart.getTime());
        thisMonthLastDate = ViewUtils.formatActualMaximum(calendarThisStart, Calendar.DAY_OF_MONTH, Calendar.DATE, format);

        // Last month
        @SuppressLint("SimpleDateFormat") Calendar calendarLastStart = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DATE, 1);
        lastMonthFirstDate = format.format(calendarLastStart.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(calendarLastStart, Calendar.DAY_OF_MONTH, Calendar.DATE, format);

        // The first fetch starts once the views and presets are ready; both tabs stay empty until
        // it answers.
        getHistory();
    }

    /**
     * Opens a picker for the start date only. It opens on the current start, or on today when the
     * start is unset or can't be parsed. Choosing a date stores it, updates the label and
     * refilters. The Remove button clears the start, so loadDateWiseData shows every entry again.
     */
    private void chooseDateStart() {
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();

        if (startDate != null && !startDate.isEmpty()) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date formattedDate = null;
            try {
                formattedDate = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (formattedDate != null) {
                calendar.setTime(formattedDate);
            }
        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // DatePicker months are zero-based, hence month + 1, and both parts are padded to
                // two digits, e.g. day 5 and month index 10 give "05" and "11".
                if (day < 10) {
                    d1 = String.valueOf(day);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(day);
                }
                if (month + 1 < 10) {
                    m1 = String.valueOf(month + 1);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(month + 1);
                }

                // Stored as yyyy-MM-dd, the same form findDateFilter compares against the presets
                // and loadDateWiseData parses.
                startDate = year + "-" + m1 + "-" + d1;
                loadLanguage();
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                // Refilters at once; while no end date is set this still shows the full list.
                loadDateWiseData();

            }
        }, mYear, mMonth, mDay);

        // The start can be no later than the end date, or no later than today when no end is set.
        if (endDate != null && !endDate.isEmpty()) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date formattedDate = null;
            try {
                formattedDate = dateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (formattedDate != null) {
                mDatePicker.getDatePicker().setMaxDate(formattedDate.getTime());
            }
        } else {
            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        }

        // Remove clears only the start; with one bound empty, loadDateWiseData lists every entry
        // and findDateFilter names the filter "All".
        mDatePicker.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startDate = "";
                loadLanguage();
                txDateStart.setText(getString(R.string.start));
                loadDateWiseData();
            }
        });
        mDatePicker.setMessage(getString(R.string.start));
        mDatePicker.show();
    }

    /**
     * Mirror of chooseDateStart for the end date: it opens on the current end or today, and a pick
     * or Remove updates endDate, its label and the filtered lists.
     */
    private void chooseEndDate() {
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();

        if (endDate != null && !endDate.isEmpty()) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date formattedDate = null;
            try {
                formattedDate = dateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (formattedDate != null) {
                calendar.setTime(formattedDate);
            }
        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (day < 10) {
                    d1 = String.valueOf(day);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(day);
                }
                if (month + 1 < 10) {
                    m1 = String.valueOf(month + 1);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(month + 1);
                }

                endDate = year + "-" + m1 + "-" + d1;
                loadLanguage();
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                loadDateWiseData();

            }
        }, mYear, mMonth, mDay);

        // When a start is set it becomes the earliest end that can be picked; otherwise the end is
        // capped at today.
        if (startDate != null && !startDate.isEmpty()) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date formattedDate = null;
            try {
                formattedDate = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (formattedDate != null) {
                mDatePicker.getDatePicker().setMinDate(formattedDate.getTime());
            }
        } else {
            mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        }

        mDatePicker.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                endDate = "";
                loadLanguage();
                txDateEnd.setText(getString(R.string.end));
                loadDateWiseData();
            }
        });
        mDatePicker.setMessage(getString(R.string.end));
        mDatePicker.show();
    }

    /**
     * Names the current range for the spinner label by checking, in order, a missing bound, equal
     * bounds, then each preset pair; any other pair is a custom range. Equal bounds win over
     * presets, e.g. a start and end both equal to thisMonthFirstDate give "Single Day", not "This
     * Month".
     */
    private void findDateFilter() {
        if (startDate.isEmpty() || endDate.isEmpty()) {
            reportFilter = "All";
            tvSpinner.setText(R.string.All);
        } else if (startDate.equals(endDate)) {
            reportFilter = "Single Day";
            tvSpinner.setText(R.string.single_day);
        } else if (startDate.equals(lastWeekFirstDate) && endDate.equals(lastWeekLastDate)) {
            reportFilter = "Last Week";
            tvSpinner.setText(R.string.LastW);
        } else if (startDate.equals(thisMonthFirstDate) && endDate.equals(thisMonthLastDate)) {
            reportFilter = "This Month";
            tvSpinner.setText(R.string.this_month);
        } else if (startDate.equals(lastMonthFirstDate) && endDate.equals(lastMonthLastDate)) {
            reportFilter = "Last Month";
            tvSpinner.setText(R.string.LastM);
        } else {
            reportFilter = "Date Range";
            tvSpinner.setText(R.string.date_range);
        }
    }

    /**
     * Rebuilds both tab lists from arrayList and pushes them, with their totals, to the fragments.
     * E.g. collections of 500 and 250 total 750, which CurrencyFormatter writes after a "Rs "
     * prefix.
     */
    private void loadtopData() {
        // Run first so the spinner label matches the dates that produced arrayList.
        findDateFilter();
        collectionsList.clear();
        paymentsList.clear();

        double collections = 0;
        double payments = 0;


        for (int i = 0; i < arrayList.size(); i++){
            PaymentModel paymentModel = arrayList.get(i);
            String from,to;
            double totla = 0;
            from = paymentModel.getFrom();
            to = paymentModel.getTo();
            totla = paymentModel.getdAmount();


            // The from test comes first, so an entry with both fields filled counts only as a
            // collection, and an entry with neither lands in no list and no total.
            if (from!=null && !from.isEmpty()){
                collectionsList.add(paymentModel);
                collections = collections+totla;
            }else if(to!=null && !to.isEmpty()){
                paymentsList.add(paymentModel);
                payments = payments+totla;
            }
        }

        // Totals are formatted with Locale.US whatever the device language.
        String strCollections = CurrencyFormatter.appendAmount(Locale.US, collections, new StringBuilder("Rs "));
        String strPayments = CurrencyFormatter.appendAmount(Locale.US, payments, new StringBuilder("Rs "));

        // The same list objects are passed on every call, after being cleared and refilled above.
        collectionsFragment.setCollectionsData(collectionsList, strCollections);
        paymentsFragment.setPaymentsData(paymentsList,strPayments);

    }
    /**
     * Refreshes the view after fullList changes: with both bounds set it reapplies that range;
     * otherwise it resets both labels and shows every entry.
     */
    public void LoadData() {
        if (!startDate.isEmpty() && !endDate.isEmpty()) {
            loadDateWiseData();
        } else {
            // A lone start or end is discarded here, so only a complete range survives a reload.
            startDate = "";
            endDate = "";
            arrayList.clear();
            arrayList.addAll(fullList);
            txDateStart.setText(getString(R.string.start));
            txDateEnd.setText(getString(R.string.end));

            loadtopData();
        }
    }

    /**
     * Picks a range with two dialogs in a row. The first, bounded between a fixed earliest
     * timestamp and today, picks the start. Its callback opens a second dialog whose earliest date
     * is that start. startDate and endDate change only when the second dialog sets a date, so
     * cancelling either dialog leaves the previous range in force.
     */
    public void chooseDateRange() {
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();

        if (startDate != null && !startDate.isEmpty()) {
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date formattedDate = null;
            try {
                formattedDate = dateFormat.parse(startDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (formattedDate != null) {
                calendar.setTime(formattedDate);
            }
        }

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (day < 10) {
                    d1 = String.valueOf(day);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(day);
                }
                if (month + 1 < 10) {
                    m1 = String.valueOf(month + 1);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(month + 1);
                }

                // Held locally until the end is chosen, so the stored range is never half updated.
                String dateV = year + "-" + m1 + "-" + d1;
                // The second dialog opens on today, not on the previous end date.
                Calendar calendar = Calendar.getInstance();
                mYear = calendar.get(Calendar.YEAR);
                mMonth = calendar.get(Calendar.MONTH);
                mDay = calendar.get(Calendar.DAY_OF_MONTH);

                // Second picker chooses the end of the range
                DatePickerDialog mDatePicker = new DatePickerDialog(PaymentHistoryActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        if (day < 10) {
                            d1 = String.valueOf(day);
                            d1 = "0" + d1;
                        } else {
                            d1 = String.valueOf(day);
                        }
                        if (month + 1 < 10) {
                            m1 = String.valueOf(month + 1);
                            m1 = "0" + m1;
                        } else {
                            m1 = String.valueOf(month + 1);
                        }

                        String endDateV = year + "-" + m1 + "-" + d1;


                        // Both bounds and both labels are set together before one refilter, whose
                        // result findDateFilter then names.
                        startDate = dateV;
                        endDate = endDateV;
                        txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                        txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                        loadLanguage();
                        loadDateWiseData();

                    }
                }, mYear, mMonth, mDay);

                if (dateV != null && !dateV.isEmpty()) {
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    Date formattedDate = null;
                    try {
                        formattedDate = dateFormat.parse(dateV);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (formattedDate != null) {
                        mDatePicker.getDatePicker().setMinDate(formattedDate.getTime());
                    }
                } else {
                    mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
                }

                // Remove in this flow only reloads the language; the stored dates are left as they
                // were.
                mDatePicker.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadLanguage();
                    }
                });
                mDatePicker.setMessage(getString(R.string.end));
                mDatePicker.show();

            }
        }, mYear, mMonth, mDay);

        mDatePicker.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                loadLanguage();

            }
        });

        // The first dialog can't go past today or before the fixed earliest timestamp on the next
        // line.
        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.getDatePicker().setMinDate(1167591600000L);

        mDatePicker.setMessage(getString(R.string.start));
        mDatePicker.show();

    }

    /**
     * Opens a sheet with the given customer list, transaction id and entry, and keeps it in a
     * field so getHistory can close it before reloading.
     */
    public void customerSelectionSheet(ArrayList<CommonModel> arrayList , String txID, PaymentModel paymentModel){

        customersBottomSheet = new CustomersBottomSheet(this,arrayList,txID,paymentModel);
        customersBottomSheet.show(getSupportFragmentManager(), "CustomersBottomSheet");
    }

    /**
     * Fetches the whole history for the stored number and replaces fullList with it. The request
     * is a POST with the number in the query and the stored auth token as a header. A 200 code
     * rebuilds the lists and goes through LoadData. Any other code empties both tabs with "Rs 0"
     * and shows the server's error text. A network failure only shows a toast and leaves the old
     * lists on screen.
     */
    public void getHistory() {
        try {
            // A customer sheet left open is closed first; a failure here is only logged, so the
            // reload still happens.
            if (customersBottomSheet!=null){
                customersBottomSheet.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progressDialog.show();

        // Uses the number without its plus sign, as prepared in onCreate.
        String url = "https://payments.example/api/payment/history?number=" + MyApplication.phone_without_plus;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // All four lists are emptied before parsing, so a reply replaces earlier data
                    // instead of adding to it.
                    arrayList.clear();
                    fullList.clear();
                    collectionsList.clear();
                    paymentsList.clear();
                    JSONObject mobObject = new JSONObject(response);
                    // getInt and the other typed getters throw when a key is missing or has the
                    // wrong type, sending the whole reply to the catch below.
                    int code = mobObject.getInt("code");

                    // Only a body code of 200 counts as success; failed HTTP responses go to
                    // Volley's error listener instead.
                    if (code == 200) {

                        JSONObject object = mobObject.getJSONObject("data");

                        // Collections set from and blank out to, and payments do the reverse;
                        // loadtopData uses these fields to split the entries.
                        JSONArray collectionArr = object.getJSONArray("collections");
                        for(int i = 0 ; i < collectionArr.length() ; i++) {

                            JSONObject obj = collectionArr.getJSONObject(i);
                            String from = obj.getString("from");
                            String purpose = obj.getString("purpose");
                            double amount = obj.getDouble("amount");
                            String MSISDN = obj.getString("MSISDN");
                            String RXmsisdn = obj.getString("receiverMSISDN");
                            String bName = obj.getString("bank");
                            double tax = obj.getDouble("tax");
                            double fee = obj.getDouble("fee");
                            String recieverACNo = obj.getString("receiverAccount");
                            String trsId = obj.getString("transaction_ref");
                            String dateTime = obj.getString("time");
                            String sName = obj.getString("name");
                            String cName = obj.getString("cName");
                            String acName = obj.getString("bName");
                            int addEntry = obj.getInt("isPosted");

                            PaymentModel paymentModel = new PaymentModel();
                            paymentModel.setFrom(from);
                            paymentModel.setTo("");
                            // The display amount is Locale.US grouped text, e.g. 1500.5 becomes
                            // "1,500.5", while dAmount keeps the raw number for the totals.
                            paymentModel.setAmount(NumberFormat.getNumberInstance(Locale.US).format(amount));
                            paymentModel.setAccountNUmber(MSISDN);
                            paymentModel.setMSISDN(MSISDN);
                            paymentModel.setReceiverMSISDN(RXmsisdn);
                            paymentModel.setdAmount(amount);
                            paymentModel.setBankName(bName);
                            paymentModel.setTrxId(trsId);
                            paymentModel.setTax(tax);
                            paymentModel.setFee(fee);
                            paymentModel.setReceiverAccount(recieverACNo);
                            paymentModel.setDate_time(dateTime);
                            paymentModel.setcName(cName);
                            paymentModel.setReceiverName(sName);
                            paymentModel.setComment(purpose);
                            // Received entries get green text here and paid entries get red below.
                            paymentModel.setTextColor(Color.parseColor("#009900"));
                            paymentModel.setBankLogo(getBankLogo(bName));
                            paymentModel.setPaymentType("You have received!");
                            paymentModel.setSenderName(acName);
                            // addEntry is true only when the server reports isPosted as 0.
                            paymentModel.setAddEntry(addEntry == 0);

                            fullList.add(paymentModel);
                        }

                        // If the payments array is missing, the throw comes after the collections
                        // were added, and the catch then discards them.
                        JSONArray paymentsArr = object.getJSONArray("payments");
                        for(int i = 0 ; i < paymentsArr.length() ; i++) {

                            JSONObject obj = paymentsArr.getJSONObject(i);
                            String to = obj.getString("to");
                            String purpose = obj.getString("purpose");
                            double amount = obj.getDouble("amount");
                            String MSISDN = obj.getString("MSISDN");
                            String RXmsisdn = obj.getString("receiverMSISDN");
                            String bName = obj.getString("bank");
                            double tax = obj.getDouble("tax");
                            double fee = obj.getDouble("fee");
                            String recieverACNo = obj.getString("receiverAccount");
                            String trsId = obj.getString("transaction_ref");
                            String dateTime = obj.getString("time");
                            String sName = obj.getString("name");
                            String cName = obj.getString("cName");
                            String acName = obj.getString("bName");
                            int addEntry = obj.getInt("isPosted");

                            PaymentModel paymentModel = new PaymentModel();
                            paymentModel.setTo(to);
                            paymentModel.setFrom("");
                            paymentModel.setAmount(NumberFormat.getNumberInstance(Locale.US).format(amount));
                            paymentModel.setAccountNUmber(MSISDN);
                            paymentModel.setMSISDN(MSISDN);
                            paymentModel.setReceiverMSISDN(RXmsisdn);
                            paymentModel.setdAmount(amount);
                            paymentModel.setBankName(bName);
                            paymentModel.setTrxId(trsId);
                            paymentModel.setTax(tax);
                            paymentModel.setFee(fee);
                            paymentModel.setReceiverAccount(recieverACNo);
                            paymentModel.setDate_time(dateTime);
                            paymentModel.setcName(cName);
                            paymentModel.setReceiverName(sName);
                            paymentModel.setComment(purpose);
                            paymentModel.setTextColor(Color.parseColor("#F00000"));
                            paymentModel.setBankLogo(getBankLogo(bName));
                            paymentModel.setPaymentType("You have paid!");
                            paymentModel.setSenderName(acName);
                            paymentModel.setAddEntry(addEntry == 0);

                            fullList.add(paymentModel);
                        }
                        // LoadData reapplies any complete date range to the fresh list.
                        LoadData();
                    } else {
                        // The fragments get the lists just emptied above, so both tabs show
                        // nothing and a zero total.
                        collectionsFragment.setCollectionsData(collectionsList, "Rs 0");
                        paymentsFragment.setPaymentsData(paymentsList, "Rs 0");
                        String error = mobObject.getString("error");
                        Toast.makeText(PaymentHistoryActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.dismiss();
                } catch (Exception e) {
                    // On a parse failure, any entries added before it are dropped and the screen
                    // shows an empty history.
                    e.printStackTrace();
                    progressDialog.dismiss();
                    fullList.clear();
                    LoadData();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Only the toast and the dismissal happen here; fullList and the tabs keep
                    // whatever they held.
                    Toast.makeText(PaymentHistoryActivity.this, "Network error!", Toast.LENGTH_LONG).show();
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                // The stored auth token is read when Volley builds the headers for this request.
                headers.put("token", SharedPreferenceClass.getValue("authToken",""));
                return headers;
            }
        };

        // The app's one request queue is shared by every call.
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // A 150000 ms initial timeout with a negative retry count, which leaves Volley no retry,
        // so one slow or failed attempt goes straight to the error listener.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(150000,-1,1));
        // Caching is off, so each call reaches the server.
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }


    /**
     * With no stored linked account, it opens the add sheet once, and later calls while that sheet
     * exists do nothing. Once an account is stored, it closes the sheet and reloads the history.
     */
    public void linkAccountAtHistory() {
        if (SharedPreferenceClass.getValue("epAccount", "").isEmpty()) {
            if(bottomSheet==null) {
                bottomSheet = new AddPaymentsBankBottomSheet(this);
                bottomSheet.show(getSupportFragmentManager(), "AddPaymentsBankBottomSheet");
            }
        } else {
            bottomSheet.dismiss();
            getHistory();
        }
    }


    /**
     * Rebuilds arrayList from fullList for the current bounds, then calls loadtopData. With either
     * bound empty, every entry is kept. Otherwise each entry's time is parsed with the yyyy-MM-dd
     * pattern, which reads only the leading date and ignores any time after it. An entry is kept
     * when that date falls between the bounds, both inclusive, and entries whose time can't be
     * parsed are dropped.
     */
    @SuppressLint("SimpleDateFormat")
    public void loadDateWiseData() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        arrayList.clear();
        if (startDate.isEmpty() || endDate.isEmpty()) {
            arrayList.addAll(fullList);
        } else {
            // Labels are refreshed here too, since LoadData reaches this path without setting
            // them.
            txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
            txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
            if (fullList.size() > 0) {
                for (int i = 0; i < fullList.size(); i++) {

                    Date dobj = null;
                    Date start = null;
                    Date end = null;

                    try {
                        dobj = format.parse(fullList.get(i).getDate_time());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        start = format.parse(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    try {
                        end = format.parse(endDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    if (dobj != null && start != null && end != null) {
                        // All three values are midnight of their day, so an entry on the end day
                        // still matches; a one-day range keeps exactly that day's entries.
                        if (dobj.getTime() >= start.getTime() && dobj.getTime() <= end.getTime()) {
                            arrayList.add(fullList.get(i));
                        }
                    }
                }
            }
        }
        loadtopData();
    }

    /**
     * Picks one day and stores it as both start and end, so findDateFilter names it "Single Day"
     * and only that day's entries remain. The picker opens on today and is bounded by a fixed
     * earliest timestamp and today.
     */
    public void singleDate() {
        calenderLanguage();
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                if (day < 10) {
                    d1 = String.valueOf(day);
                    d1 = "0" + d1;
                } else {
                    d1 = String.valueOf(day);
                }
                if (month + 1 < 10) {
                    m1 = String.valueOf(month + 1);
                    m1 = "0" + m1;
                } else {
                    m1 = String.valueOf(month + 1);
                }

                startDate = year + "-" + m1 + "-" + d1;
                endDate = year + "-" + m1 + "-" + d1;
                loadLanguage();
                txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                loadDateWiseData();

            }
        }, mYear, mMonth, mDay);

        mDatePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        mDatePicker.getDatePicker().setMinDate(1167591600000L);
        mDatePicker.show();

    }

    @Override
    public void onBackPressed() {
        // Same as the back button: a launch with from set to "notification" opens the dashboard
        // before this screen finishes.
        if (from != null && !from.isEmpty() && from.equals("notification")) {
            Intent i = new Intent(this, DashboardActivity.class);
            startActivity(i);
        }
        finish();
    }


}
