package com.eldetec.digikhata.activity.supplier;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.eldetec.digikhata.adapter.SpinnerAdapter;
import com.eldetec.digikhata.adapter.SupplierReportAdapter;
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

public class SupplierReportActivity extends ParentClass implements WhatsappBottomSheet.BottomSheetListener {
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private SupplierReportAdapter adapter;
    private Spinner spinner;
    public ArrayList<CommonModel> arrayList;
    private TextView tvSpinner, txDateStart, txDateEnd, repogave, repogot, tvBack;
    private ProgressDialog progressDialog;
    private LinearLayout linearNO, rlBottom, linearPrint, linearProgress, linearNoTransaction;
    private TextView tvBalance;
    private EditText etSearch, etHidden;
    private ImageButton ibPrint;
    private ImageView ivClear, ivSortArrow, ivSearch;

    private RecyclerView recyclerView;
    private RelativeLayout rlSorting;

    /**
     * This flag is static, so it is shared by every instance of this screen. It becomes true on
     * any non-empty search text and is cleared only by the clear button and in onDestroy.
     */
    private static boolean searchEnabled = false;

    private TextView count;

    private String name = "", phone = "";
    public String startDate = "", endDate = "";
    private boolean Lock = false, share = false;

    public boolean Minimize = true;
    private boolean isSorted = false;

    private ArrayList<CommonModel> fullList, recyclerList;
    private String reportFilter = "All";
    private String sId;

    private String lastWeekFirstDate = "", lastWeekLastDate = "";
    private String thisMonthFirstDate = "", thisMonthLastDate = "";
    private String lastMonthFirstDate = "", lastMonthLastDate = "";
    /**
     * -1 means the synchronous load in onResume has not run yet. After that load it holds the
     * number of rows fetched.
     */
    private int trxCount = -1;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String lCode = loadLanguage();
        setContentView(R.layout.activity_supplier_report);
        // onResume reads MyApplication.DA, so it must be assigned here before the first resume.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        phone = intent.getStringExtra("phone");
        sId = intent.getStringExtra("cId");

        // Setting this flag makes the background load path in onResume fetch data on the first
        // resume.
        MyApplication.isChanged = true;
        count = findViewById(R.id.repoName);

        spinner = findViewById(R.id.reportSpinner);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        ImageButton back = findViewById(R.id.backB);
        txDateStart = findViewById(R.id.tvStart);
        Button sort = findViewById(R.id.sort);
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

        // A failure while building the title is only logged, so the title keeps its layout text.
        try {
            TextView txtTop = findViewById(R.id.txtTop);
            String title;
            // Only Urdu switches the title to right-to-left. The other listed languages force
            // left-to-right, and the default branch leaves the direction as the layout sets it.
            if (lCode.equals("ur")) {
                title = name + " \u06a9\u06cc \u0631\u067e\u0648\u0631\u0679 ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_RTL);
            } else if (lCode.equals("as")) {
                title = name + " ki report";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lCode.equals("fa")) {
                title = name + " \u06af\u0632\u0627\u0631\u0634 \u0627\u0632 ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lCode.equals("sd")) {
                title = name + " \u062c\u064a \u0631\u067e\u0648\u0631\u067d ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lCode.equals("ps")) {
                title = name + " \u0631\u0627\u067e\u0648\u0631 ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else if (lCode.equals("ar")) {
                title = name + " \u062a\u0642\u0631\u064a\u0631 \u0639\u0646 ";
                txtTop.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else {
                title = "Report of " + name;
            }
            txtTop.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        arrayList = new ArrayList<>();
        fullList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Index 0 is an empty placeholder that the spinner rests on between choices. Positions 1
        // to 4 map to the All, last week, last month and single date branches of the listener
        // below.
        String[] items = new String[]{"", getString(R.string.All), getString(R.string.LastW), getString(R.string.LastM), getString(R.string.SingleD)};
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items);
        SpinnerAdapter spinnercustomadapter = new SpinnerAdapter(this, items, lCode);
        spinner.setAdapter(spinnercustomadapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spinner.performClick();
            }
        });
        linearReport.setOnClickListener(new SupplierReportClickListener(this, 0));
        ibPrint.setOnClickListener(new SupplierReportClickListener(this, 1));

        rlSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet receives the current filter value, which starts as "All".
                ReportsFiltersBottomSheet bottomSheet = new ReportsFiltersBottomSheet(SupplierReportActivity.this, reportFilter);
                bottomSheet.show(getSupportFragmentManager(), "ReportsFiltersBottomSheet");
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.All));
                    txDateStart.setText(getString(R.string.start));
                    txDateEnd.setText(getString(R.string.end));
                    // "All" rebuilds the displayed list from the full unfiltered copy before
                    // refreshing the totals.
                    arrayList.clear();
                    arrayList.addAll(fullList);
                    loadtopData();
                }
                if (position == 2) {
                    startDate = "";
                    endDate = "";

                    tvSpinner.setText(getString(R.string.LastW)); // set spinner view item
                    Calendar calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    // Weeks count from Monday here, so this moves to the Monday of the current
                    // week. Going back eight days lands on the Sunday before last week's Monday.
                    // For example, if this week's Monday is day 15, the start is day 7.
                    calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
                    calendar.add(Calendar.DATE, -8);
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = format1.format(calendar.getTime());
                    // Six days on from that Sunday is the Saturday of last week (day 13 in the
                    // same example). The range therefore runs Sunday to Saturday, seven days
                    // inclusive.
                    calendar.add(Calendar.DATE, 6);
                    endDate = format1.format(calendar.getTime());
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    loadDateWiseData();

                }

                if (position == 3) {

                    startDate = "";
                    endDate = "";
                    tvSpinner.setText(getString(R.string.LastM));
                    Calendar calendar = Calendar.getInstance();
                    // Moving back a month before setting day 1 keeps the start on the first of the
                    // previous month, whatever today's day number is.
                    calendar.add(Calendar.MONTH, -1);
                    calendar.set(Calendar.DATE, 1);
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    startDate = format1.format(calendar.getTime());
                    // getActualMaximum gives that month's real length, 28 to 31, so the end date
                    // is its last day.
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                    endDate = format1.format(calendar.getTime());
                    txDateEnd.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", endDate));
                    txDateStart.setText(dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", startDate));
                    loadDateWiseData();

                }
                if (position == 4) {
                    startDate = "";
                    endDate = "";
                    singleDate();
                }
                // The spinner is reset to the blank item at position 0 so that choosing the same
                // option again still fires this listener. The reset itself calls back with
                // position 0, which matches no branch.
                spinner.setVisibility(View.INVISIBLE);
                spinner.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        linearEnd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseEndDate();
            }
        });
        linearStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseDateStart();
            }
        });
        linearShare.setOnClickListener(new SupplierReportClickListener(this, 2));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The adapter stays null until data is bound or the sort toggle creates it. Typing
                // before then does not filter.
                if (adapter!= null) {
                    adapter.getFilter().filter(charSequence);
                }
                // Emptying the field by typing does not clear the flag or hide the clear icon;
                // only the clear button does.
                if (charSequence.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
                } catch (NullPointerException n) {
                    n.getMessage();
                }
            }
        });
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEnabled = false;
                etSearch.setText("");
                ivClear.setVisibility(View.INVISIBLE);
                etSearch.clearFocus();
                // Focus moves to the hidden field so the search box loses it, and that field's
                // window token is used to hide the keyboard.
                etHidden.requestFocus();
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
                } catch (NullPointerException n) {
                    n.getMessage();
                }
            }
        });
        rlSorting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than two rows, reversing changes nothing, so the arrow icon is not
                // toggled either.
                if (recyclerList.size() > 1) {
                    Collections.reverse(recyclerList);
                    // Reversal happens in place on recyclerList. An existing adapter is only told
                    // to redraw; otherwise one is built over this list.
                    if (adapter == null) {
                        adapter = new SupplierReportAdapter(SupplierReportActivity.this, recyclerList);
                        recyclerView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    // isSorted only tracks which arrow icon is shown, flipping on every reversal.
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

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        //last week
        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        calendar.add(Calendar.DATE, -8);
        lastWeekFirstDate = dateFormat.format(calendar.getTime());
        lastWeekLastDate = ViewUtils.addAndFormatDate(calendar, Calendar.DATE, 6, dateFormat);

        //this month
        Calendar thisMonthCal = ViewUtils.createAdjustedCalendar(Calendar.MONTH, 0, Calendar.DATE, 1);
        thisMonthFirstDate = dateFormat.format(thisMonthCal.getTime());
        thisMonthLastDate = ViewUtils.formatActualMaximum(thisMonthCal, Calendar.DAY_OF_MONTH, Calendar.DATE, dateFormat);

        //last month
        Calendar lastMonthCal = ViewUtils.createAdjustedCalendar(Calendar.MONTH, -1, Calendar.DATE, 1);
        lastMonthFirstDate = dateFormat.format(lastMonthCal.getTime());
        lastMonthLastDate = ViewUtils.formatActualMaximum(lastMonthCal, Calendar.DAY_OF_MONTH, Calendar.DATE, dateFormat);

        if (checkAdsCriteria()) {
            ViewGroup adContainer = findViewById(R.id.adContainer);
            AdManager.loadBannerAd(this, adContainer, getString(R.string.ledger_report_banner_ad));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        searchEnabled = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 200 goes to ad action 3. Code 202 sets share before action 4, so that path shares
        // the result. Any other code only shows the storage message.
        if (requestCode == 200) {
            if (hasPermissions(SupplierReportActivity.this, PERMISSIONS)) {
                AdManagerPDF.loadAndShowAd(this, progressDialog, new SupplierReportAdListener(this, 3), checkAdsCriteria());
            } else {
                Toast.makeText(SupplierReportActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 202) {
            if (hasPermissions(SupplierReportActivity.this, PERMISSIONS)) {
                share = true;
                AdManagerPDF.loadAndShowAd(this, progressDialog, new SupplierReportAdListener(this, 4), checkAdsCriteria());
            } else {
                Toast.makeText(SupplierReportActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(SupplierReportActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        // The language is applied before super.onResume so resumed views use it.
        loadLanguage();
        super.onResume();
        MyApplication.screen = "supplier_report";
        // In the background mode, data is reloaded only when isChanged is set. In the other mode
        // it is fetched again on every resume.
        if (MyApplication.loadDataOnBG) {
            if (MyApplication.isChanged) {
                GetDataOnExecutor();
            }
        } else {
            fullList.clear();
            // fullList is replaced by the returned list, and trxCount records its size before
            // LoadData runs.
            fullList = MyApplication.DA.getCustomerReportData(sId);
            trxCount = fullList.size();
            LoadData();
        }
        if (Lock) {
            // Minimize alternates between resumes. The lock screen is started only when it is
            // true, and both flags are cleared before starting it.
            if (Minimize) {
                Intent intent = new Intent(this, LockScreenActivty.class);
                intent.putExtra("call", "UserReport");
                Minimize = false;
                startActivity(intent);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
    }
}
