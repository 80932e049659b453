package com.eldetec.digikhata.activity.customer;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.adapter.ClientReportAdapter;
import com.eldetec.digikhata.adapter.SpinnerAdapter;
import com.eldetec.digikhata.bottomSheets.ReportsFiltersBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.WhatsappBottomSheet;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

public class CustomerReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {

    private String name = "", phone = "";
    private String sId;
    private boolean Lock = false, share = false;
    public boolean Minimize = true;
    private Spinner spinner;
    private RelativeLayout rlSorting;
    private ImageView ivSearch, ivClear, ivSortArrow;
    private TextView count, tvBalance, tvSpinner, tvBack;
    private LinearLayout rlBottom, linearProgress, linearNoTransaction, linearPrint, linearNO;
    private EditText etSearch, etHidden;
    private TextView txDateStart, txDateEnd, repogave, repogot;
    private RecyclerView recyclerView;
    private ClientReportAdapter adapter;
    private ProgressDialog progressDialog;
    /**
     * This flag is static, so all instances of this screen share it. It is cleared only by the
     * clear button and in onDestroy; deleting the text by typing leaves it set.
     */
    private static boolean searchEnabled;
    private boolean isSorted = false;

    public ArrayList<CommonModel> arrayList;
    private ArrayList<CommonModel> fullList;
    private ArrayList<CommonModel> recyclerList;
    private ImageButton ibPrint;

    public String startDate = "";
    public String endDate = "";
    private int trxCount = -1;

    private String reportFilter = "All";
    private String lastWeekFirstDate = "", lastWeekLastDate = "", thisMonthFirstDate = "",
            thisMonthLastDate = "", lastMonthFirstDate = "", lastMonthLastDate = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String  lang = loadLanguage();
        setContentView(R.layout.activity_user_report);

        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        sId = intent.getStringExtra("cId");
        // Setting this forces the first onResume to load data when background loading is on.
        MyApplication.isChanged = true;

        count = findViewById(R.id.repoName);
        spinner = findViewById(R.id.reportSpinner);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        ImageButton BSave = findViewById(R.id.backB);
        txDateStart = findViewById(R.id.tvStart);
        Button BSort = findViewById(R.id.sort);
        txDateEnd = findViewById(R.id.tvEnd);
        repogave = findViewById(R.id.repoggave);
        linearNO = findViewById(R.id.linearNO);
        repogot = findViewById(R.id.repoggot);

        recyclerView = findViewById(R.id.recycler_view);
        LinearLayout linearShare = findViewById(R.id.linearShare);

        etSearch = findViewById(R.id.etSearch);
        etHidden = findViewById(R.id.etHidden);
        ivClear = findViewById(R.id.ivClear);
        LinearLayout linearStart = findViewById(R.id.linearStart);
        LinearLayout linearEnd = findViewById(R.id.linearEnd);
        RelativeLayout rlSpinner = findViewById(R.id.rlSpinner);
        tvBalance = findViewById(R.id.tvBalance);
        tvSpinner = findViewById(R.id.tvSpinner);
        rlSorting = findViewById(R.id.rlSorting);
        ivSortArrow = findViewById(R.id.ivSortArrow);

        ivSearch = findViewById(R.id.ivSearch);
        linearProgress = findViewById(R.id.linearProgress);
        rlBottom = findViewById(R.id.rlBottom);
        linearNoTransaction = findViewById(R.id.linearNoTransaction);
        tvBack = findViewById(R.id.tvBack);
        linearPrint = findViewById(R.id.linearPrint);
        ibPrint = findViewById(R.id.ibPrint);

        try {
            TextView txtTop = findViewById(R.id.txtTop);
            String inName = "";
            // Only Urdu sets right-to-left direction here. If the language were null, equals would
            // throw and the catch would leave the title unset.
            if (lang.equals("ur")) {
                inName = name + " کی رپورٹ ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else if (lang.equals("as")) {
                inName = name + " ki report";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lang.equals("fa")) {
                inName = name+ " گزارش از ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lang.equals("sd")) {
                inName = name + " جي رپورٽ ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lang.equals("ps")) {
                inName = name + " راپور ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lang.equals("ar")) {
                inName = name + " تقرير عن ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else inName = "Report of " + name;

            txtTop.setText(inName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        progressDialog = new ProgressDialog(CustomerReportActivity.this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(CustomerReportActivity.this, LinearLayoutManager.VERTICAL, false));
        // Position 0 is a blank placeholder that does nothing when selected. Positions 1 to 4 map,
        // in this order, to the branches in the item listener, so reordering this array changes
        // which filter each row applies.
        String[] type = {"", getString(R.string.All), getString(R.string.LastW), getString(R.string.LastM), getString(R.string.SingleD)};
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>
                (CustomerReportActivity.this, android.R.layout.simple_spinner_dropdown_item, type);
        SpinnerAdapter customSpinnerAdapter = new SpinnerAdapter(this, type, lang);

        spinner.setAdapter(customSpinnerAdapter);

        //Actions/Handlings
        BSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        BSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                spinner.performClick();
            }
        });

        linearReport.setOnClickListener(new CustomerReportClickListener(this, 0));
        ibPrint.setOnClickListener(new CustomerReportClickListener(this, 1));

        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReportsFiltersBottomSheet bottomSheet = new ReportsFiltersBottomSheet(CustomerReportActivity.this, reportFilter);
                bottomSheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Choosing All clears the date range and rebuilds the displayed list from the
                // full, unfiltered list.
                if (position == 1) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.All));
                    txDateStart.setText(getString(R.string.start));
                    txDateEnd.setText(getString(R.string.end));
                    arrayList.clear();
                    arrayList.addAll(fullList);
                    loadtopData();
                }
                if (position == 2) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastW));
                    Calendar cal = Calendar.getInstance();
                    cal.setFirstDayOfWeek(Calendar.MONDAY);
                    cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
                    // Starting from this week's Monday and going back eight days lands on the
                    // Sunday before last week's Monday. The six days added below end on the
                    // Saturday two days before this week's Monday. So the range is Sunday to
                    // Saturday, not Monday to Sunday.
                    cal.add(Calendar.DAY_OF_WEEK, -8);
                    // Dates are kept as yyyy-MM-dd strings, and the labels are reformatted
                    // separately for display.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = simpleDateFormat.format(cal.getTime());
                    cal.add(Calendar.DATE, 6);
                    endDate = simpleDateFormat.format(cal.getTime());
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();
                }
                if (position == 3) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));
                    Calendar cal = Calendar.getInstance();
                    // Stepping back a month first and then pinning the day to 1 always gives the
                    // first day of the previous month, even when today's day number does not exist
                    // in that month.
                    cal.add(Calendar.MONTH, -1);
                    cal.set(Calendar.DATE, 1);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = simpleDateFormat.format(cal.getTime());
                    // This uses the month's actual length, so the end date is the 28th, 29th, 30th
                    // or 31st as needed. Because the day was already set to 1 above, the earlier
                    // month step cannot spill into another month.
                    cal.set(Calendar.DATE, cal.getActualMaximum(Calendar.DATE));
                    endDate = simpleDateFormat.format(cal.getTime());
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();
                }
                if (position == 4) {
                    startDate = "";
                    endDate = "";
                    singleDate();
                }
                // Hiding the spinner and resetting it to the blank entry at position 0 means
                // picking the same option again still counts as a change and fires this listener.
                // The reset calls back with position 0, which matches no branch.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        linearEnd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseEndDate();
            }
        });
        linearStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                chooseDateStart();
            }
        });
        linearShare.setOnClickListener(new CustomerReportClickListener(this, 2));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) adapter.getFilter().filter(s);

                // Only non-empty text turns search on and shows the clear button. An empty string
                // still goes through the adapter filter above.
                if (s.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSearch.requestFocus();
                try {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(im).showSoftInput(etSearch, 0);
                } catch (NullPointerException ignored) {
                    Exception ex = ignored;
                    ex.getMessage();
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchEnabled = false;
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                etSearch.clearFocus();
                // Moving focus to the hidden field takes it off the search box, and that field's
                // window token is then used to close the keyboard.
                etHidden.requestFocus();
                try {
                    InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(im).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
                } catch (NullPointerException ignored) {
                    Exception ex = ignored;
                    ex.getMessage();
                }
            }
        });

        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is reversed in place, and the adapter holds that same list. With zero
                // or one item there is nothing to reverse, so the arrow and the flag stay as they
                // are.
                if (recyclerList.size() > 1) {
                    Collections.reverse(recyclerList);
                    if (adapter == null) {
                        adapter = new ClientReportAdapter(CustomerReportActivity.this, recyclerList);
                        recyclerView.setAdapter(adapter);
                    } else adapter.notifyDataSetChanged();

                    // The flag and arrow icon follow each reversal, so they only reflect the order
                    // after an even or odd number of taps.
                    if (isSorted) {
                        isSorted = false;
                        ivSortArrow.setImageResource(R.drawable.ic_baseline_north_24);
                    } else {
                        isSorted = true;
                        ivSortArrow.setImageResource(R.drawable.ic_baseline_south_24);
                    }
                }
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //Setting filters dates
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        Calendar cal_last_week = Calendar.getInstance();
        cal_last_week.setFirstDayOfWeek(Calendar.MONDAY);
        cal_last_week.set(Calendar.DAY_OF_WEEK, cal_last_week.getFirstDayOfWeek());
        cal_last_week.add(Calendar.DAY_OF_WEEK, -8);
        lastWeekFirstDate = sdf.format(cal_last_week.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(cal_last_week, Calendar.DATE, 6, sdf);

        Calendar cal_this_month = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DATE, 1);
        thisMonthFirstDate = sdf.format(cal_this_month.getTime());
        thisMonthLastDate = ViewUtils.formatActualMaximum(cal_this_month, Calendar.DATE, Calendar.DATE, sdf);

        Calendar cal_last_month = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DATE, 1);
        lastMonthFirstDate = sdf.format(cal_last_month.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(cal_last_month, Calendar.DATE, Calendar.DATE, sdf);

        // The banner is only loaded when the ad criteria pass, and the container stays empty
        // otherwise.
        if (checkAdsCriteria()) {
            ViewGroup bannerContainer = findViewById(R.id.adContainer);
            AdManager.loadBannerAd(this, bannerContainer, getString(R.string.ledger_report_banner_ad));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchEnabled = false;
    }

     private final String[] PERMISSIONS = {
             Manifest.permission.WRITE_EXTERNAL_STORAGE
     };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 200 and 202 both need storage permission. 202 also marks the report for
        // sharing and passes listener kind 1 instead of 0. Any other code only shows the prompt.
        switch (requestCode) {
            case 200:
                if (ParentClass.hasPermissions(this, PERMISSIONS)) {
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new CustomerReportAdListener(this, 0), checkAdsCriteria());
                } else {
                    Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
                }
                return;
            case 202:
                if (ParentClass.hasPermissions(this, PERMISSIONS)) {
                    share = true;
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new CustomerReportAdListener(this, 1), checkAdsCriteria());
                } else {
                    Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void onResume() {
        // The language is loaded before super.onResume so the saved language is in place before
        // the base class resumes.
        loadLanguage();
        super.onResume();
        MyApplication.screen = "customer_report";

        // With background loading on, the reload only runs when the shared change flag is set;
        // onCreate sets it, so the first resume always loads. Without background loading, the list
        // is read again on every resume.
        if (MyApplication.loadDataOnBG) {
            if (MyApplication.isChanged) GetDataOnExecutor();
        } else {
            // The old list object is emptied before the reference is replaced with the newly read
            // one.
            fullList.clear();
            fullList = MyApplication.DA.getCustomerReportData(sId);
            // The transaction count is taken from the freshly read list. It stays -1 until a load
            // has happened.
            trxCount = fullList.size();
            LoadData();
        }

        // The lock screen opens only when both flags are set, and launching it clears Lock. When
        // Lock is set but Minimize is false, Minimize is turned back on, so the next resume shows
        // the lock screen.
        if (Lock) {
            if (Minimize) {
                Intent lockIntent = new Intent(this, LockScreenActivty.class);
                lockIntent.putExtra("call", "UserReport");
                Minimize = false;
                startActivity(lockIntent);
                Lock = false;
            } else Minimize = true;
        }
    }
}
