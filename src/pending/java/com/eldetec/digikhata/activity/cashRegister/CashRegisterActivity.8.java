package com.eldetec.digikhata.activity.cashRegister;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.home.DashboardActivity;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.adapter.CashRegisterAdapter;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CashRegisterActivity extends ParentClass {

    private RecyclerView recyclerView;
    private TextView tvDate, tvCount, tvOutTotal, tvInTotal, tvBalance, tvTodayBalance, tvTodayDate;
    private TextView tv_count;
    private LinearLayout btnOut, btnIn, linearProgress, linearArrow, linearno;
    private LinearLayout rl_top;
    RelativeLayout linearSearch;
    private RelativeLayout rl_selection;

    private SurveyBottomSheet surveyBottomSheet;
    private String bId = "";
    private String from = "";
    private String selectedDate = "";
    private boolean isCountDownload;
    private EditText etSearch;
    private ImageButton ibPDF, ibClear;
    private ImageView ivClear;
    private DatabaseReference reference;
    private ChildEventListener childEventListener;
    private LinearLayout linearNoEntry;
    private Button btnTutorial;
    private Button btnRestore;
    private RelativeLayout rlOlderEntries, rlHead;
    private ImageView ivAnimation;
    /**
     * Minimize and Lock drive the lock screen in onResume. With Lock set, a true Minimize shows
     * LockScreenActivty once and clears Lock. Screens opened from here set Minimize to false
     * first, so returning from them skips the lock, and that resume sets it back to true.
     */
    public boolean Minimize = true;
    public boolean Lock = false;
    private RelativeLayout vLayer;
    ProgressDialog progressDialog;
    /**
     * This same array is checked before export and requested under code 200.
     */
    private final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private ArrayList<CashModel> recyclerList, arrayList, selectedList;
    private CashRegisterAdapter adapter;
    private boolean isMultiSelect = false;
    private List<String> selectedIds;
    private CashSync cashSync;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_cash_register);
        assignValues();

        bId = getIntent().getStringExtra("bId");
        from = getIntent().getStringExtra("from");

        bId = MyApplication.business_id;

        // Without a business id there is nothing to list and no bId to pass to the entry screens,
        // so the screen closes. The return keeps the rest of onCreate from wiring views.
        if(bId == null || bId.isEmpty()) {
            finish();
            return;
        }

        MyApplication.DA = DatabaseAssist.getInstance(this);
        // A failure here is only logged, so the screen still opens.
        try {
            MyApplication.DA.createCashCategoryTable();  // create cash category table
        }catch (Exception e){
            e.printStackTrace();
        }
        // add new columns to tables
        boolean status = SharedPreferenceClass.getBooleanValue("colStatus20June2025A", false);
        // The flag stores whatever checkAndAlterTables returns, so a false result leaves it unset
        // and the table alteration runs again the next time this screen opens.
        if (!status) {
            boolean alterStatus = MyApplication.DA.checkAndAlterTables();
            SharedPreferenceClass.setBooleanValue("colStatus20June2025A", alterStatus);
        }
        SharedPreferenceClass sharedPreferenceClass = SharedPreferenceClass.getInstance(getApplicationContext());
        isCountDownload = SharedPreferenceClass.getBooleanValue("isCountDownload", false);
        // This is raised here so that, with background loading, the first onResume after opening
        // always rebuilds the list.
        MyApplication.isChanged = true;

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // This non-cancelable dialog is handed to AdManagerPDF while the ad loads.
        progressDialog.setCancelable(false);

        ImageButton ibBack = findViewById(R.id.ibBack);
        View vBack = findViewById(R.id.vBack);
        tvBalance = findViewById(R.id.tvBalance);
        ivClear = findViewById(R.id.ivClear);
        linearno = findViewById(R.id.linearno);
        linearSearch = findViewById(R.id.linearSearch);
        tvTodayBalance = findViewById(R.id.tvTodayBalance);
        etSearch = findViewById(R.id.etSearch);
        tvDate = findViewById(R.id.tvDate);
        tvCount = findViewById(R.id.tvCount);
        tvOutTotal = findViewById(R.id.tvOutTotal);
        tvInTotal = findViewById(R.id.tvInTotal);
        recyclerView = findViewById(R.id.recyclerView);
        btnOut = findViewById(R.id.linearOUT);
        btnIn = findViewById(R.id.linearIN);
        rlOlderEntries = findViewById(R.id.rlOlderEntries);
        rlHead = findViewById(R.id.rlHead);
        linearNoEntry = findViewById(R.id.linearNoEntry);
        tvTodayDate = findViewById(R.id.tvTodayDate);
        btnTutorial = findViewById(R.id.btnTutorial);
        ibPDF = findViewById(R.id.ibPDF);
        linearProgress = findViewById(R.id.linearProgress);
        ivAnimation = findViewById(R.id.ivAnimation);
        linearArrow = findViewById(R.id.linearArrow);
        vLayer = findViewById(R.id.vLayer);

        rl_selection = findViewById(R.id.rl_selection);
        btnRestore = findViewById(R.id.btnRestore);
        tv_count = findViewById(R.id.tv_count);
        rl_top = findViewById(R.id.rl_toolbar);
        ibClear = findViewById(R.id.ibClear);

        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteConfirmDialog(selectedList);
            }
        });
        // This leaves multi-select. It resets the count, swaps the selection bar back for the
        // toolbar, and empties both selection lists before redrawing so no row keeps its
        // highlight.
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_count.setText("0");
                rl_top.setVisibility(View.VISIBLE);
                rl_selection.setVisibility(View.GONE);
                btnRestore.setVisibility(View.GONE);
                isMultiSelect = false;
                selectedIds.clear();
                selectedList.clear();
                adapter.notifyDataSetChanged();
            }
        });

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        selectedList = new ArrayList<>();

        // click listeners on each item of recycler view
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(CashRegisterActivity.this, recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap changes the selection only while multi-select is on. Sub-users need access
                // entry "3", and other users need access level "rwd".
                if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                    if(getAccessData("3")) {
                        if(isMultiSelect) {
                            multiSelect(position);
                        }
                    }
                } else {
                    if(getAccessLevel().equals("rwd")) {
                        if(isMultiSelect) {
                            multiSelect(position);
                        }
                    }
                }
            }
            @Override
            public void onItemLongClick(View view, int position) {
                // A long press starts multi-select with a fresh id list, then toggles the pressed
                // row. It uses the same permission rule as a tap.
                if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                    if(getAccessData("3")) {
                        if (!isMultiSelect) {
                            selectedIds = new ArrayList<>();
                            isMultiSelect = true;
                        }
                        multiSelect(position);
                    }
                } else {
                    if (getAccessLevel().equals("rwd")) {
                        if (!isMultiSelect) {
                            selectedIds = new ArrayList<>();
                            isMultiSelect = true;
                        }
                        multiSelect(position);
                    }
                }
            }
        }));

        // set current date
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        selectedDate = dateFormat.format(new Date());

        vBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The receiver is registered only for migrated multi-device accounts. Otherwise
                // unregisterReceiver throws IllegalArgumentException, which is caught and logged
                // so back still finishes.
                try {
                    unregisterReceiver(migrationDataReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // When opened from a notification, back starts DashboardActivity before closing
                // this screen.
                if (from != null) {
                    if(from.equals("notification")) {
                        Intent intent = new Intent(CashRegisterActivity.this, DashboardActivity.class);
                        startActivity(intent);
                    }
                }
                finish();
            }
        });

        // This matches the vBack handler, and the two must stay in step.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    unregisterReceiver(migrationDataReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (from != null) {
                    if(from.equals("notification")) {
                        Intent intent = new Intent(CashRegisterActivity.this, DashboardActivity.class);
                        startActivity(intent);
                    }
                }
                finish();
            }
        });

        // Any focus change, gained or lost, shows the clear icon and hides the date.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            ivClear.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.GONE);
        });

        etSearch.setOnClickListener(view1 -> {
            ivClear.setVisibility(View.VISIBLE);
            tvDate.setVisibility(View.GONE);
        });

        ibPDF.setOnClickListener(view2 -> {
            // With no entries in arrayList, no PDF is attempted and a toast is shown instead.
            if(arrayList.size()>0) {
                // Without storage permission, the request uses code 200, and
                // onRequestPermissionsResult resumes the same export for that code.
                if (ParentClass.hasPermissions(this, PERMISSIONS)) {
                    // The PDF is generated whether or not the ad loads, because both callbacks
                    // build the same export. Generation needs API 26 (O).
                    AdManagerPDF.loadAndShowAd(this, progressDialog, new AdListener() {
                        @RequiresApi(api = Build.VERSION_CODES.O)
                        @Override
                        public void onAdLoadFailed() {
                            CreateCashRegisterPDF cpdf = new CreateCashRegisterPDF(CashRegisterActivity.this, CashRegisterActivity.this, recyclerList, arrayList,
                                    selectedDate, "", "");
                            cpdf.pdfGenerator();
                        }

                        @RequiresApi(api = Build.VERSION_CODES.O)
                        @Override
                        public void afterAdClosed() {
                            CreateCashRegisterPDF cpdf = new CreateCashRegisterPDF(CashRegisterActivity.this, CashRegisterActivity.this, recyclerList, arrayList,
                                    selectedDate, "", "");
                            cpdf.pdfGenerator();
                        }
                    }, checkAdsCriteria());
                } else {
                    ActivityCompat.requestPermissions(this, PERMISSIONS, 200);
                }
            } else {
                Toast.makeText(this, R.string.no_entries, Toast.LENGTH_SHORT).show();
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter may not exist yet, and typing before then is ignored.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivClear.setOnClickListener(view -> {
            // Clearing the text fires onTextChanged, so the adapter filter resets to the full
            // list.
            etSearch.setText("");
            hideKeyBoard(this, view);
        });

        rlOlderEntries.setOnClickListener(view -> {
            // Setting Minimize to false first keeps the lock screen from appearing when returning
            // from the opened screen.
            Minimize = false;
            Intent i4 = new Intent(CashRegisterActivity.this,com.eldetec.digikhata.activity.cashRegister.OldEntriesActivity.class);
            i4.putExtra("bId", bId);
            startActivity(i4);
        });

        btnOut.setOnClickListener(view -> {
            // Sub-users need access entry "1" to add an entry. Other users are refused only at the
            // read-only level "r".
            if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                if (getAccessData("1")) {
                    Minimize = false;
                    Intent i = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
                    i.putExtra("bId", bId);
                    i.putExtra("eId", "");
                    i.putExtra("type", "new");
                    // "red" marks a cash-out entry, and btnIn sends "green" for cash-in.
                    i.putExtra("color", "red");
                    // entryDate is passed in the same yyyy-MM-dd form as selectedDate.
                    i.putExtra("entryDate", selectedDate);
                    startActivity(i);
                }
            } else {
                if (getAccessLevel().equals("r")) {
                    Toast.makeText(CashRegisterActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    Minimize = false;
                    onCashOutClicked();
                }
            }
        });

        btnIn.setOnClickListener(view -> {
            if(SharedPreferenceClass.getValue("user_type","").equalsIgnoreCase("subuser")) {
                if (getAccessData("1")) {
                    Minimize = false;
                    Intent i = new Intent(CashRegisterActivity.this, CashInOutActivity.class);
                    i.putExtra("bId", bId);
                    i.putExtra("eId", "");
                    i.putExtra("type", "new");
                    i.putExtra("color", "green");
                    i.putExtra("entryDate", selectedDate);
                    startActivity(i);
                }
            } else {
                if (getAccessLevel().equals("r")) {
                    Toast.makeText(CashRegisterActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    Minimize = false;
                    onCashInClicked();
                }
            }
        });

        String tempDate = dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yyyy", selectedDate);
        tvDate.setText(tempDate);
        tvTodayDate.setText(tempDate);

        // migrated accounts refresh through a broadcast, others sync from Firebase
        if(MyApplication.multiDevice) {
            if (SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
                // From Android 14 (UPSIDE_DOWN_CAKE), a receiver registered at runtime must
                // declare whether it is exported, so registration goes through the helper there.
                // Older versions use the plain call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    NotificationAndReceiverHelper.registerCashRegisterReceiver(this, migrationDataReceiver, new IntentFilter("Cash-Data-Refresh"));
                } else {
                    registerReceiver(migrationDataReceiver, new IntentFilter("Cash-Data-Refresh"));
                }
            } else {
                // No Firebase fetch is made when isAuthRequired is "2".
                if(!SharedPreferenceClass.getValue("isAuthRequired","").equals("2")) {
                    fetchingFB();
                }
            }
        }

        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CashRegisterActivity.this, WebLedger.class);
                intent.putExtra("url", "https://www.youtube.com/watch?v=8ImomTjPTvU");
                intent.putExtra("title", "Tutorial");
                startActivity(intent);
            }
        });

        LinearLayout linearStock = findViewById(R.id.linearStock);
        LinearLayout linearBill = findViewById(R.id.linearBill);
        LinearLayout linearStaff = findViewById(R.id.linearStaff);
        LinearLayout linearBin = findViewById(R.id.linearBin);
        LinearLayout linearExpense = findViewById(R.id.linearExpense);

        // Migrated accounts get the expense shortcut in place of the bin.
        if(SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            linearBin.setVisibility(View.GONE);
            linearExpense.setVisibility(View.VISIBLE);
        } else {
            linearBin.setVisibility(View.VISIBLE);
            linearExpense.setVisibility(View.GONE);
        }

        linearStock.setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(CashRegisterActivity.this, com.eldetec.digikhata.activity.stocks.StockActivity.class));
        });
        linearBill.setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(CashRegisterActivity.this, BillBookListActivity.class));
        });
        linearStaff.setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(CashRegisterActivity.this, StaffAttandenceActivity.class));
        });
        linearBin.setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(CashRegisterActivity.this, com.eldetec.digikhata.activity.bankbook.BinActivity.class));
        });
        linearExpense.setOnClickListener(view -> {
            Minimize = false;
            startActivity(new Intent(CashRegisterActivity.this, com.eldetec.digikhata.activity.cashRegister.ExpenseActivity.class));
        });

        // The banner ad is loaded only when the ad criteria pass, and the container is left
        // untouched otherwise.
        if(checkAdsCriteria()) {
            ViewGroup AdContainer = findViewById(R.id.adContainer);
            AdManager.loadBannerAd(this, AdContainer, getString(R.string.cash_banner_ad));
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the sync task and detaching the Firebase listener keep their callbacks from
        // reaching this destroyed activity.
        if (cashSync != null) {
            cashSync.cancel(true);
        }
        // remove listener
        if (reference != null && childEventListener != null) {
            reference.removeEventListener(childEventListener);
            // Nulling both makes a repeated removal a no-op.
            reference = null;
            childEventListener = null;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 192 is the location request used by the survey sheet, and code 200 is the storage
        // request for PDF export.
        if (requestCode == 192 && grantResults.length>0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                surveyBottomSheet.getSurveyDeviceLocation();
            } else {
                // After a denial, a false rationale result means the system will not show the
                // prompt again, so the only way forward is the app settings screen.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(CashRegisterActivity.this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CashRegisterActivity.this);
                    builder.setTitle(R.string.req);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.enable_location_permission);
                    builder.setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 193);
                        }
                    })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                } else {
                    Toast.makeText(this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 200) {
            if (ParentClass.hasPermissions(this, PERMISSIONS)) {
                AdManagerPDF.loadAndShowAd(this,progressDialog, new AdListener() {
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void onAdLoadFailed() {
                        CreateCashRegisterPDF cpdf = new CreateCashRegisterPDF(CashRegisterActivity.this, CashRegisterActivity.this, recyclerList, arrayList,
                                selectedDate, "", "");
                        cpdf.pdfGenerator();
                    }
                    @RequiresApi(api = Build.VERSION_CODES.O)
                    @Override
                    public void afterAdClosed() {
                        CreateCashRegisterPDF cpdf = new CreateCashRegisterPDF(CashRegisterActivity.this, CashRegisterActivity.this, recyclerList, arrayList,
                                selectedDate, "","");
                        cpdf.pdfGenerator();
                    }
                }, checkAdsCriteria());
            } else {
                Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Any other request code, and code 192 with an empty result array, lands here.
            Toast.makeText(this, "Allow permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // This tag records that the cash register is the current screen.
        MyApplication.screen = "cash_register";
        if (Lock) {
            if (Minimize) {
                Intent i = new Intent(this, LockScreenActivty.class);
                i.putExtra("call", "More");
                i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                Minimize = false;
                startActivity(i);
                Lock = false;
            } else {
                Minimize = true;
            }
        }
        // Until the cashDone flag is set for this business, entries are fetched page by page from
        // the server, which needs a connection. The business_id read here falls back to "1" when
        // none is stored.
        boolean ischeck = MyApplication.DA.getDataDownloadStatus("Business","cashDone",SharedPreferenceClass.getValue("business_id", "1"));
        if (!ischeck) {
            if (isOnline()) {
                getCashCategoryPaginatedByBusinessId();
            } else {
                new DataErrorBottomSheet(this, getString(R.string.no_internet_connection)).show(getSupportFragmentManager(),"DataErrorBottomSheet");
            }
        } else {
            // With background loading, the list is rebuilt only while isChanged is raised. The
            // flag is cleared before the executor starts, so later resumes skip the reload until
            // something raises it again. Without background loading, the list is read from the
            // database on every resume.
            if(MyApplication.loadDataOnBG) {
                if (MyApplication.isChanged) {
                    MyApplication.isChanged = false;
                    GetDataOnExecutor();
                }
            } else {
                fetchListFromDB();
            }
        }
    }
}
