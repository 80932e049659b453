/*
 * Shows the current business's customers who owe money, for collection follow-up. A worker thread
 * reads customer rows from the database into arrayList, and then the UI thread picks a subset into
 * clientList by collection date, sorts it, and copies it with pinned rows first into recyclerList,
 * which the adapter displays. The shared filter and sorting strings drive every refresh: tab taps,
 * clearing the search and the end of the data load all go through loadReminderFiltersData, which
 * also recolors the tabs and recomputes the totals and the empty view. A long press starts
 * multi-select, and the chosen ids in selectedIds go to the bulk pay-date and bulk reminder
 * sheets. The PDF button builds an HTML report of clientList off the main thread and hands it to
 * makePDF.
 */
package com.eldetec.digikhata.activity.collections;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.BuyActivity;
import com.eldetec.digikhata.activity.payments.PaymentDashboardActivity;
import com.eldetec.digikhata.activity.wallet.PayFast.PayFastTrans;
import com.eldetec.digikhata.activity.wallet.bottomsheet.BanksBottom;
import com.eldetec.digikhata.bottomSheets.AllCollectionsPayDateBottomSheet;
import com.eldetec.digikhata.bottomSheets.BulkReminderBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;

import java.io.File;
import java.net.URI;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Extends ParentClass. Helpers such as loadLanguage, getCountry, getAccessLevel, hasPermissions,
 * makePDF, reportProgress, dateFormat_month_eng and checkAdsCriteria are called here without being
 * declared in this class, so they come from that superclass chain.
 */
public class ReminderActivity extends ParentClass {

    private ImageButton ibPDF, ibFilters, ibBack, ibClearSelection, ibCart;
    private LinearLayout linearSetDate, linearReminder, linearNoCollection, linearBottom;
    private ImageView ivSearch, ivClear;
    private EditText etSearch, etHidden;
    private RelativeLayout rlSearch, rlSelection, rlTop;
    private RecyclerView recyclerView;
    private TextView tvTotal, tvCount, tvAll, tvPending, tvToday, tvUpcoming, tvNo, tvSelectCount, tvBottom, tvTop;
    /**
     * The storage write permission is checked in two places: when the PDF button is tapped, and in
     * loadCustomers, where it decides whether local image files are looked up at all.
     */
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * storagePermission is set on the worker thread by loadCustomers. searchEnabled turns true
     * when the search field gains focus and false when the clear icon is tapped. It tells
     * loadReminderFiltersData to re-apply the typed query instead of wiping it.
     */
    private boolean storagePermission = false, searchEnabled = false;
    /**
     * arrayList holds every customer loadCustomers kept. clientList is the subset for the current
     * filter in the chosen order, and the totals and the PDF report use it. recyclerList is a copy
     * of clientList with pinned rows first, and the adapter holds it. The adapter keeps the
     * recyclerList reference, so the list is cleared and refilled rather than replaced.
     */
    private ArrayList<CommonModel> clientList, arrayList, recyclerList;
    private AllRemindersAdapter adapter;
    private String bId = "", language = "", from = "";
    /**
     * Recognized filter values are "pending", "today", "upcoming" and "due". Recognized sorting
     * values are "a-z", "z-a", "oldest", "highest" and "least". Any other value falls to the
     * default branches, which means all customers and most recent first.
     */
    private String filter = "all", sorting = "recent";
    /**
     * Holds the ids of customers picked in multi-select. The same list object is handed to the
     * adapter and to both bulk bottom sheets, so changes made here are seen there.
     */
    private ArrayList<String> selectedIds;
    private boolean isMultiSelect = false;
    private ProgressDialog progressDialog;
    /**
     * Written by the PDF worker thread and read by the runnable that worker posts to the main
     * looper.
     */
    private String pdfHtml = "";
    /**
     * Kept so closeBankSheet can dismiss the sheet that showBankSheet opened.
     */
    private BanksBottom banksBottom;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language is read before any text is built, because calculateCustomersBalances picks
        // its count wording from it.
        language = loadLanguage();
        setContentView(R.layout.activity_collections);

        bId = getIntent().getStringExtra("bId");
        from = getIntent().getStringExtra("from");
        // DA is assigned before the worker is started, because loadCustomers queries it.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        // assignValues and initUI run before GetDataOnExecutor. The worker's UI callback fills
        // arrayList and touches views, and initUI is what creates that list and binds those views.
        assignValues();
        initUI();

        // Load banner ad
        if (checkAdsCriteria()) {
            // A banner is loaded into adContainer only when checkAdsCriteria returns true.
            AdManager.loadBannerAd(this, (ViewGroup) findViewById(R.id.adContainer), getString(R.string.reminder_banner_ad));
        }

        //call on executor
        GetDataOnExecutor();
    }


    /**
     * Binds every view, creates the four working lists and the report dialog, and wires all
     * listeners. It must finish before the data load posts back, since loadReminderFiltersData
     * dereferences the lists and views created here.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void initUI() {

        etHidden = findViewById(R.id.etHidden);
        ivSearch = findViewById(R.id.ivSearch);
        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        ibFilters = findViewById(R.id.ibFilters);
        ibPDF = findViewById(R.id.ibPDF);
        ibBack = findViewById(R.id.ibBack);
        recyclerView = findViewById(R.id.recyclerView);
        rlSearch = findViewById(R.id.rlSearch);
        tvTotal = findViewById(R.id.tvTotal);
        tvCount = findViewById(R.id.tvCount);

        tvAll = findViewById(R.id.tvAll);
        tvPending = findViewById(R.id.tvPending);
        tvToday = findViewById(R.id.tvToday);
        tvUpcoming = findViewById(R.id.tvUpcoming);
        tvNo = findViewById(R.id.tvNo);
        rlSelection = findViewById(R.id.rlSelection);
        tvSelectCount = findViewById(R.id.tvSelectCount);
        rlTop = findViewById(R.id.rlTop);
        ibClearSelection = findViewById(R.id.ibClearSelection);
        linearSetDate = findViewById(R.id.linearSetDate);
        linearReminder = findViewById(R.id.linearReminder);
        ibCart = findViewById(R.id.ibCart);

        linearNoCollection = findViewById(R.id.linearNoCollection);

        tvTop = findViewById(R.id.tvTop);
        tvBottom = findViewById(R.id.tvBottom);

        linearBottom = findViewById(R.id.linearBottom);

        // The lists are first created here. Nothing may read them before initUI has run.
        clientList = new ArrayList<>();
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        selectedIds = new ArrayList<>();

        // The dialog cannot be cancelled by the user. pdfOnBackground shows it, finalPrint passes
        // it to reportProgress, and makePDF receives it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        //recyclerView
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, RecyclerView.VERTICAL, false));

        ibBack.setOnClickListener(v -> finish());

        ibClearSelection.setOnClickListener(v -> clearSelection());

        // The filters sheet gets the current filter and sorting so it can open with them
        // preselected.
        ibFilters.setOnClickListener(v -> new ReminderFiltersBottomSheet(this, filter, sorting).show(getSupportFragmentManager(), "ReminderFiltersBottomSheet"));

        ibPDF.setOnClickListener(view -> {

            // The report is built only for a non-empty clientList no larger than the pdfListSize
            // preference, which defaults to 1000. With the default, 1200 rows shows "Limit: Max
            // 1000 entries". If the permission is missing, it is requested with code 200, and this
            // tap does not build the report.
            if (clientList != null && clientList.size() > 0) {

                int limit = SharedPreferenceClass.getIntegerValue("pdfListSize", 1000);
                if (clientList.size() <= limit) {

                    if (!hasPermissions(ReminderActivity.this, PERMISSIONS)) {
                        ActivityCompat.requestPermissions(ReminderActivity.this, PERMISSIONS, 200);
                    } else {
                        pdfOnBackground();
                    }
                } else {
                    Toast.makeText(this, "Limit: Max " + limit + " entries", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(this, "No data found!", Toast.LENGTH_SHORT).show();
            }
        });

        // Google-login, farmer and livestock users get isDC false and a hidden cart. Other users
        // get isDC true and a visible cart when getCountry returns "pk" in any case, or when
        // phone_without_plus starts with "92". Otherwise they get false and a hidden cart.
        if (SharedPreferenceClass.getBooleanValue("login_with_google", false) || SharedPreferenceClass.getBooleanValue("isFarmer", false) || SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            SharedPreferenceClass.setBooleanValue("isDC", false);
            ibCart.setVisibility(View.GONE);
        } else {

            String country = getCountry();

            if (country != null && country.equalsIgnoreCase("pk")) {
                SharedPreferenceClass.setBooleanValue("isDC", true);
                ibCart.setVisibility(View.VISIBLE);

            } else if (MyApplication.phone_without_plus.startsWith("92")) {
                SharedPreferenceClass.setBooleanValue("isDC", true);
                ibCart.setVisibility(View.VISIBLE);

            } else {
                SharedPreferenceClass.setBooleanValue("isDC", false);
                ibCart.setVisibility(View.GONE);
            }
        }

        ibCart.setOnClickListener(view -> {
            // A non-empty atUserId opens BuyActivity. A missing or empty one opens
            // PaymentDashboardActivity.
            String atId = SharedPreferenceClass.getValue("atUserId", "");
            if (atId != null && !atId.isEmpty()) {
                startActivity(new Intent(ReminderActivity.this, BuyActivity.class));
            } else {
                startActivity(new Intent(ReminderActivity.this, PaymentDashboardActivity.class));
            }
        });

        // Gaining focus turns on search mode. Losing focus does nothing, so search mode ends only
        // through the clear icon.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                searchEnabled = true;

                ibFilters.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.VISIBLE);

                etSearch.setHint(R.string.search_name_address_mobile);
            }
        });

        ivSearch.setOnClickListener(v -> {

            // The field is made focusable before requestFocus so the request can succeed. A null
            // input method service makes requireNonNull throw, and that exception is caught and
            // printed.
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();

            try {
                Objects.requireNonNull((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE)).showSoftInput(etSearch, 0);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        });

        ivClear.setOnClickListener(v -> {

            // Search mode is switched off before the reload, so loadReminderFiltersData clears the
            // text and restores the count hint instead of re-filtering.
            searchEnabled = false;

            ibPDF.setVisibility(View.VISIBLE);
            ibFilters.setVisibility(View.VISIBLE);

            ivClear.setVisibility(View.GONE);

            loadReminderFiltersData(filter, sorting);
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Each keystroke is passed to the adapter's filter. Before the first load creates
                // the adapter, typed text is not applied.
                if (adapter != null) adapter.getFilter().filter(charSequence);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //Collection Filter Tabs
        tvAll.setOnClickListener(view -> {

            // Each tab stores its filter name and reloads with the current sorting.
            // loadReminderFiltersData stores both values again itself.
            filter = "all";
            loadReminderFiltersData("all", sorting);

        });

        tvPending.setOnClickListener(view -> {

            filter = "pending";
            loadReminderFiltersData("pending", sorting);

        });

        tvToday.setOnClickListener(view -> {

            filter = "today";
            loadReminderFiltersData("today", sorting);

        });

        tvUpcoming.setOnClickListener(view -> {

            filter = "upcoming";
            loadReminderFiltersData("upcoming", sorting);

        });

        tvNo.setOnClickListener(view -> {

            // The tvNo tab uses the "due" filter, which lists customers with no collection date
            // set.
            filter = "due";
            loadReminderFiltersData("due", sorting);

        });

        //Set payment date on bulk customers from the list
        linearSetDate.setOnClickListener(view -> {

            // Both bulk actions need at least one selected id. They receive the full arrayList
            // together with the ids, not just the visible rows.
            if (selectedIds.size() > 0) {

                new AllCollectionsPayDateBottomSheet(ReminderActivity.this, arrayList, selectedIds).show(getSupportFragmentManager(), "AllCollectionsPayDateBottomSheet");

            } else {
                Toast.makeText(ReminderActivity.this, "Select customers", Toast.LENGTH_SHORT).show();
            }
        });

        //Send reminders to customers from the list
        linearReminder.setOnClickListener(view -> {

            if (selectedIds.size() > 0) {

                new BulkReminderBottomSheet(ReminderActivity.this, arrayList, selectedIds).show(getSupportFragmentManager(), "BulkReminderBottomSheet");

            } else {
                Toast.makeText(ReminderActivity.this, "Select customers", Toast.LENGTH_SHORT).show();
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(this,
                recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

                // Users whose access level is "r" or "ra" get a toast instead. A plain tap only
                // toggles a row while multi-select is already on.
                String l = getAccessLevel();
                if (!(l.equals("r") || l.equals("ra"))) {
                    if (isMultiSelect) { multiSelect(position); }
                } else {
                    Toast.makeText(ReminderActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                String l = getAccessLevel();
                if (!(l.equals("r") || l.equals("ra"))) {
                    // A long press outside multi-select first drops any old ids, then turns the
                    // mode on and toggles the pressed row.
                    if (!isMultiSelect) {
                        selectedIds.clear();
                        isMultiSelect = true;
                    }
                    multiSelect(position);
                } else {
                    Toast.makeText(ReminderActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    /**
     * The database read runs on the shared executor, which keeps it off the main thread.
     */
    private void GetDataOnExecutor() {

        MyApplication.executorService.execute(() -> loadCustomers(this));
    }

    /**
     * Static, and takes the activity as a parameter. It reads every customer row for the current
     * business from a Cursor, keeps only receivable customers of type 0, and posts the result back
     * to the UI thread.
     */
    private static void loadCustomers(ReminderActivity activity) {

        activity.storagePermission = hasPermissions(activity, activity.PERMISSIONS);

        // The formatters are created for each call and used only on this worker thread.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

        // A null cursor leaves loaded null. The UI step then keeps arrayList as it is, but it
        // still refreshes the views.
        Cursor data = MyApplication.DA.getCustomersData(MyApplication.business_id);
        ArrayList<CommonModel> loaded = null;
        if (data != null) {

            loaded = new ArrayList<>();

            if (data.getCount() > 0) {

                DateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                DateFormat dateFormat1 = new SimpleDateFormat("EEE, dd MMM yy" + " • " + "hh:mm aa", Locale.US);

                // Both strings use yyyy-MM-dd. Yesterday is now minus 86,400,000 ms, which is 1000
                // × 60 × 60 × 24.
                String todayDate = dateFormat.format(new Date());
                String yesterday = dateFormat.format(new Date(System.currentTimeMillis() - (1000 * 60 * 60 * 24)));

                while (data.moveToNext()) {
                    CommonModel model = new CommonModel();

                    String name = data.getString(data.getColumnIndexOrThrow("name"));
                    String updatedAt = data.getString(data.getColumnIndexOrThrow("updated_at"));
                    String tUpdate = data.getString(data.getColumnIndexOrThrow("tUpdate"));
                    String phone = data.getString(data.getColumnIndexOrThrow("phone"));
                    // The address shown for a customer is read from the status column.
                    String address = data.getString(data.getColumnIndexOrThrow("status"));
                    String paydate = data.getString(data.getColumnIndexOrThrow("paydate"));

                    // A missing or unreadable pinned column counts as not pinned. Any value above
                    // 0 counts as pinned.
                    try {
                        model.setPinned(data.getInt(data.getColumnIndexOrThrow("pinned")) > 0);
                    } catch (Exception e) {
                        model.setPinned(false);
                    }

                    model.setId(data.getString(data.getColumnIndexOrThrow("id")));
                    model.setName(name);

                    // Initials are the first letter of the first word plus the first letter of the
                    // last word, upper-cased. "abc def" becomes "AD", and "abc" becomes "A". An
                    // empty name splits to one empty word, the append throws, and the result is "
                    // ". A null name fails at trim and also gives " ".
                    try {
                        String[] split = name.trim().split(" ");
                        StringBuilder stringBuilder = new StringBuilder();
                        if (split.length > 0) {
                            try {
                                stringBuilder.append(split[0], 0, 1);
                            } catch (Exception e) {
                                stringBuilder.append(" ");
                            }
                        }

                        if (split.length > 1) {
                            try {
                                stringBuilder.append(split[split.length - 1], 0, 1);
                            } catch (Exception e) {
                                stringBuilder.append(" ");
                            }
                        }

                        model.setFirst(stringBuilder.toString().toUpperCase());
                    } catch (Exception e) {
                        model.setFirst(" ");
                    }

                    // A missing type column leaves clientType at 0.
                    int clientType = 0;
                    try {
                        clientType = data.getInt(data.getColumnIndexOrThrow("type"));
                    } catch (Exception ignored) {
                    }
                    model.setClientType(clientType);

                    if (phone == null) {
                        model.setPhone("");
                    } else {
                        model.setPhone(phone);
                    }

                    // A null address, or one containing "you'll" in any case, is stored as empty.
                    if (address == null || address.toLowerCase().contains("you'll")) {
                        model.setAddress("");
                    } else {
                        model.setAddress(address);
                    }

                    // A null pay date becomes "", which the "due" filter treats as having no
                    // collection date.
                    if (paydate == null) {
                        model.setPaydate("");
                    } else {
                        model.setPaydate(paydate);
                    }

                    // The balance is total_amount minus total_subamount. For example, 5000 − 1200
                    // = 3800, which is shown as the currency symbol plus "3,800" in red. Rows with
                    // a balance of zero or less skip everything below and are never added.
                    double totalAmount = data.getDouble(data.getColumnIndexOrThrow("total_amount"));
                    double totalSubAmount = data.getDouble(data.getColumnIndexOrThrow("total_subamount"));

                    model.setdAmount(totalAmount);
                    model.setdSubAmount(totalSubAmount);

                    double totalBalance = totalAmount - totalSubAmount;

                    if (totalBalance > 0) {
                        model.setStatusMoney(1);
                        model.setIs_eligible(true);
                        model.setAmount("1");
                        model.setSubamount(null);
                        // The positive balance is stored in both long_balance and long_amount. The
                        // "highest" and "least" sorts use long_balance, and the totals and PDF
                        // amounts use long_amount.
                        model.setLong_balance(totalBalance);//For Sorting
                        model.setLong_amount(totalBalance);//For Sorting
                        model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalBalance));
                        model.setAmountColor(Color.parseColor("#D02B2B"));

                        // Type 0 gets the youwillget label and any other type gets advance. Only
                        // type 0 models reach the list further down.
                        if (clientType == 0) {
                            model.setBalanceStatus(R.string.youwillget);
                        } else {
                            model.setBalanceStatus(R.string.advance);
                        }

                        // The later of updated_at and tUpdate becomes clientDate, which the recent
                        // and oldest sorts use. Its label is "Today" or "Yesterday" with the time
                        // when the raw string contains that yyyy-MM-dd date, and the full weekday
                        // format otherwise. If either value fails to parse, created_at is the raw
                        // tUpdate text and clientDate is not set.
                        try {
                            Date date1 = formatter.parse(updatedAt);
                            Date date2 = formatter.parse(tUpdate);

                            if (date1 != null && date2 != null) {

                                if (date1.getTime() > date2.getTime()) {

                                    model.setClientDate(date1);

                                    if (updatedAt.contains(todayDate)) {

                                        model.setCreated_at("Today" + " • " + timeFormat.format(date1));

                                    } else if (updatedAt.contains(yesterday)) {

                                        model.setCreated_at("Yesterday" + " • " + timeFormat.format(date1));

                                    } else {

                                        model.setCreated_at(dateFormat1.format(date1));
                                    }
                                } else {

                                    model.setClientDate(date2);

                                    if (tUpdate.contains(todayDate)) {

                                        model.setCreated_at("Today" + " • " + timeFormat.format(date2));

                                    } else if (tUpdate.contains(yesterday)) {

                                        model.setCreated_at("Yesterday" + " • " + timeFormat.format(date2));

                                    } else {

                                        model.setCreated_at(dateFormat1.format(date2));
                                    }
                                }
                            } else {
                                model.setCreated_at(tUpdate);
                            }
                        } catch (Exception ignored) {
                            model.setCreated_at(tUpdate);
                        }


                        // Both image columns are optional. A missing column leaves its path null.
                        String dbLocalPath = null;
                        try {
                            dbLocalPath = data.getString(data.getColumnIndexOrThrow("local_path"));
                        } catch (Exception ignored) {
                        }

                        String storagePath = null;
                        try {
                            storagePath = data.getString(data.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception ignored) {
                        }

                        // When local_path is null, empty or "deleted", the storage path is tried
                        // next. The text before ".jpg", minus its first 13 characters, is joined
                        // into a file URI under the external storage folder. That URI is kept as
                        // local_path if the file exists, and otherwise storage_path is kept.
                        // Without the storage permission, storage_path is kept directly.
                        if (dbLocalPath == null || dbLocalPath.isEmpty() || dbLocalPath.equals("deleted")) {

                            //Loaded using storage image path

                            if (storagePath != null && !storagePath.isEmpty()) {

                                String[] uid = storagePath.split(".jpg");

                                if (activity.storagePermission) {

                                    String localPath = "file:///storage/emulated/0/Digi%20Khata/" + uid[0].substring(13) + ".jpg";
                                    try {
                                        // URI.create needs the %20 in the folder name. The decoded
                                        // path is what File checks for existence.
                                        File file = new File(URI.create(localPath).getPath());
                                        boolean exists = file.exists();
                                        if (exists) {
                                            model.setLocal_path(localPath);
                                            model.setStorage_path(null);

                                        } else {
                                            model.setStorage_path(storagePath);
                                            model.setLocal_path(null);

                                        }
                                    } catch (Exception e) {
                                        model.setStorage_path(storagePath);
                                        model.setLocal_path(null);
                                    }

                                } else {
                                    model.setStorage_path(storagePath);
                                    model.setLocal_path(null);
                                }
                            } else {
                                //Loaded With default Image path
                                model.setLocal_path(null);
                                model.setStorage_path(null);
                            }
                        } else {
                            //Loaded using local stored image path

                            if (activity.storagePermission) {

                                // Spaces are encoded as %20 so URI.create accepts the stored path.
                                // If the file is missing or the URI is malformed, storage_path is
                                // used when present, and otherwise neither path is set.
                                dbLocalPath = dbLocalPath.replace(" ", "%20");
                                try {
                                    File file = new File(URI.create(dbLocalPath).getPath());
                                    boolean exists = file.exists();
                                    if (exists) {
                                        model.setLocal_path(dbLocalPath);
                                        model.setStorage_path(null);

                                    } else if (storagePath != null && !storagePath.isEmpty()) {
                                        model.setStorage_path(storagePath);
                                        model.setLocal_path(null);
                                    } else {
                                        model.setLocal_path(null);
                                        model.setStorage_path(null);
                                    }
                                } catch (Exception e) {
                                    if (storagePath != null && !storagePath.isEmpty()) {
                                        model.setStorage_path(storagePath);
                                        model.setLocal_path(null);
                                    } else {
                                        model.setLocal_path(null);
                                        model.setStorage_path(null);
                                    }
                                }

                            } else if (storagePath != null && !storagePath.isEmpty()) {
                                model.setStorage_path(storagePath);
                                model.setLocal_path(null);
                            } else {
                                //Loaded With default Image path
                                model.setLocal_path(null);
                                model.setStorage_path(null);
                            }
                        }


                        // Only type 0 customers with a positive balance are added. The rest are
                        // discarded after being built.
                        if (clientType == 0) {
                            loaded.add(model); //For Sorting
                        }
                    }
                }
            }
            // The cursor is closed after the loop whether or not it had rows.
            data.close();
        }

        // arrayList, the filtered list and all views are updated on the UI thread once the worker
        // has read the rows.
        final ArrayList<CommonModel> result = loaded;
        // The result is swapped into arrayList on the UI thread. The current filter and sorting
        // are then re-applied, so a tab chosen while loading is respected.
        activity.runOnUiThread(() -> {
            if (result != null) {
                activity.arrayList.clear();
                activity.arrayList.addAll(result);
            }
            activity.loadReminderFiltersData(activity.filter, activity.sorting);
        });
    }

    /**
     * Sums long_amount over clientList for the total and toggles between the list and the empty
     * view. It writes a count sentence whose wording depends on the language and on whether size
     * is above 1. A size of 0 or 1 uses the singular form. For example, 0 rows gives is_with + " 0
     * Customer " for the default language, and the total shows as 0.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void calculateCustomersBalances() {

        int size = clientList.size();

        double totalBalance = 0;

        if (size > 0) {

            linearNoCollection.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            for (int i = 0; i < clientList.size(); i++) {

                totalBalance += clientList.get(i).getLong_amount();
            }

        } else {

            linearNoCollection.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            // The empty-state texts are refreshed only when clientList has no rows.
            changeText();
        }

        String text;
        if (size > 1) {

            // The codes "ur", "ar", "fa", "ps" and "sd" use fixed texts with the count in front.
            // "as" uses a romanized text. Any other language uses the is_with resource followed by
            // the count.
            if (language.equals("ur")) {

                text = size + " \u06a9\u0633\u0679\u0645\u0631\u0632 \u06a9\u06d2 \u067e\u0627\u0633 \u06c1\u06cc\u06ba";

            } else if (language.equals("ar")) {

                text = size + " \u0639\u0645\u0644\u0627\u0621 \u0645\u0639 \u064a\u0643\u0648\u0646";

            } else if (language.equals("fa")) {

                text = size + " \u06af\u0627\u06c1\u06a9\u0648\u06ba \u0646\u0632\u062f\u06cc\u06a9 \u0647\u0633\u062a\u0646\u062f";

            } else if (language.equals("ps")) {

                text = size + " \u06ab\u0627\u0647\u06a9 \u0633\u0631\u0647 \u062f\u064a";

            } else if (language.equals("sd")) {

                text = size + " \u06aa\u0633\u067d\u0645\u0631\u0632 \u0648\u064a\u062c\u06be\u0648 \u0622\u0647\u0646";

            } else if (language.equals("as")) {

                text = " " + size + " Customers ke paas hein";

            } else {

                text = getString(R.string.is_with) + " " + size + " Customers ";
            }

        } else {

            if (language.equals("ur")) {

                text = size + " \u06a9\u0633\u0679\u0645\u0631 \u06a9\u06d2 \u067e\u0627\u0633 \u06c1\u06cc\u06ba";

            } else if (language.equals("ar")) {

                text = size + " \u0639\u0645\u064a\u0644 \u0645\u0639 \u064a\u0643\u0648\u0646";

            } else if (language.equals("fa")) {

                text = size + " \u06af\u0627\u06c1\u06a9 \u0646\u0632\u062f\u06cc\u06a9 \u0647\u0633\u062a\u0646\u062f";

            } else if (language.equals("ps")) {

                text = size + " \u06ab\u0627\u0647\u06a9 \u0633\u0631\u0647 \u062f\u064a";

            } else if (language.equals("sd")) {

                text = size + " \u06aa\u0633\u067d\u0645\u0631 \u0648\u064a\u062c\u06be\u0648 \u0622\u0647\u0646";

            } else if (language.equals("as")) {

                text = " " + size + " Customer ke paas hein";

            } else {

                text = getString(R.string.is_with) + " " + size + " Customer ";

            }
        }

        tvCount.setText(text);
        // The total uses US digit grouping after the currency symbol. For example, 3800 plus
        // 1250.5 shows as "5,050.5".
        tvTotal.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(totalBalance));
    }

    /**
     * The single refresh path, used by the tabs, the clear icon and the end of the data load. It
     * stores the filter and sorting, rebuilds clientList from arrayList, sorts it, and rebuilds
     * recyclerList with pinned rows first. It then updates the adapter, the search hint, the tab
     * colors and the totals.
     */
    @SuppressLint({"NonConstantResourceId", "NotifyDataSetChanged"})
    public void loadReminderFiltersData(String fil, String sort) {

        try {
            filter = fil;
            sorting = sort;

            if (clientList == null) {
                clientList = new ArrayList<>();
            } else {
                clientList.clear();
            }

            // Today is formatted and then parsed back, so both sides are midnight and only the day
            // is compared. A pay date equal to today's yyyy-MM-dd lands in "today", an earlier one
            // in "pending", and a later one in "upcoming". Empty or unparseable pay dates match
            // none of the three.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            String todayDate = dateFormat.format(new Date());

            Date date1 = null;
            Date date2 = null;
            switch (filter) {
                case "pending":

                    for (int i = 0; i < arrayList.size(); i++) {

                        String collection = arrayList.get(i).getPaydate();

                        if (collection != null && !collection.isEmpty()) {

                            try {
                                date1 = dateFormat.parse(todayDate);
                                date2 = dateFormat.parse(collection);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                date2 = null;
                            }

                            if (date2 != null && date1 != null && date2.getTime() < date1.getTime()) {
                                clientList.add(arrayList.get(i));
                            }
                        }
                    }
                    break;

                case "today":

                    for (int i = 0; i < arrayList.size(); i++) {

                        String collection = arrayList.get(i).getPaydate();

                        if (collection != null && !collection.isEmpty()) {

                            try {
                                date1 = dateFormat.parse(todayDate);
                                date2 = dateFormat.parse(collection);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                date2 = null;
                            }

                            if (date2 != null && date1 != null && date2.getTime() == date1.getTime()) {
                                clientList.add(arrayList.get(i));
                            }
                        }
                    }
                    break;

                case "upcoming":

                    for (int i = 0; i < arrayList.size(); i++) {

                        String collection = arrayList.get(i).getPaydate();

                        if (collection != null && !collection.isEmpty()) {

                            try {
                                date1 = dateFormat.parse(todayDate);
                                date2 = dateFormat.parse(collection);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                date2 = null;
                            }

                            if (date2 != null && date1 != null && date2.getTime() > date1.getTime()) {
                                clientList.add(arrayList.get(i));
                            }
                        }
                    }
                    break;

                // "due" takes the customers whose pay date is empty. loadCustomers turned null pay
                // dates into "".
                case "due":

                    for (int i = 0; i < arrayList.size(); i++) {

                        String collection = arrayList.get(i).getPaydate();

                        if (collection == null || collection.isEmpty()) {

                            clientList.add(arrayList.get(i));
                        }
                    }
                    break;

                // "all", and any unrecognized filter, copies every loaded customer.
                default:
                    clientList.addAll(arrayList);
                    break;
            }

            // Name sorts compare lower-cased names. "oldest" is ascending by clientDate and the
            // default is descending. Because the default swaps the arguments to
            // compareClientDates, undated customers come first in the recent order and last in the
            // oldest order. "highest" is descending by balance and "least" is ascending.
            switch (sorting) {
                case "a-z":
                    Collections.sort(clientList, (obj1, obj2) -> obj1.getName().toLowerCase().compareTo(obj2.getName().toLowerCase()));
                    break;
                case "z-a":
                    Collections.sort(clientList, (obj1, obj2) -> obj2.getName().toLowerCase().compareTo(obj1.getName().toLowerCase()));
                    break;
                case "oldest":
                    Collections.sort(clientList, (obj1, obj2) -> compareClientDates(obj1.getClientDate(), obj2.getClientDate()));
                    break;
                case "highest":
                    Collections.sort(clientList, (obj1, obj2) -> Double.compare(obj2.getLong_balance(), obj1.getLong_balance()));
                    break;
                case "least":
                    Collections.sort(clientList, (obj1, obj2) -> Double.compare(obj1.getLong_balance(), obj2.getLong_balance()));
                    break;
                default:
                    Collections.sort(clientList, (obj1, obj2) -> compareClientDates(obj2.getClientDate(), obj1.getClientDate()));
                    break;
            }

            if (recyclerList == null) {
                recyclerList = new ArrayList<>();
            } else {
                recyclerList.clear();
            }

            // Collections.sort is stable, so sorting by pinned afterwards puts pinned rows first
            // while keeping the chosen order within the pinned and unpinned groups.
            recyclerList.addAll(clientList);

            //Sort by Pinned
            Collections.sort(recyclerList, (obj1, obj2) -> Boolean.compare(obj2.isPinned(), obj1.isPinned()));

            // The adapter is built once, holding recyclerList and selectedIds. Later calls only
            // notify it, which is why both lists are kept as the same objects.
            if (adapter == null) {

                adapter = new AllRemindersAdapter(ReminderActivity.this, recyclerList, selectedIds);
                recyclerView.setAdapter(adapter);

            } else {

                adapter.notifyDataSetChanged();
            }

            // The bottom action bar depends on arrayList, not the filtered list, so it stays
            // visible on an empty tab as long as any customer was loaded.
            if (arrayList.size() > 0) {
                linearBottom.setVisibility(View.VISIBLE);
            } else {
                linearBottom.setVisibility(View.GONE);
            }

            // In search mode the typed query is applied again to the rebuilt list. Otherwise the
            // text is cleared, which also fires the TextWatcher with an empty query. The hint then
            // shows the adapter's count, for example 12 plus the customes_dashboard string. Focus
            // finally moves to the hidden field.
            if (searchEnabled) {

                if (adapter != null) adapter.getFilter().filter(etSearch.getText().toString().trim());

            } else {

                etSearch.setText("");

                if (adapter != null) {

                    int size = adapter.getItemCount();
                    if (size > 0) {

                        if (size == 1) {

                            etSearch.setHint(R.string.one_customer);

                        } else {

                            etSearch.setHint(size + getString(R.string.customes_dashboard));
                        }
                    } else {

                        etSearch.setHint(R.string.zero_customer);
                    }

                } else {

                    etSearch.setHint(R.string.zero_customer);
                }

                etSearch.clearFocus();
                etHidden.requestFocus();
            }

            // The keyboard is hidden using the hidden field's window token. Failures are printed
            // and ignored.
            InputMethodManager imm = null;
            try {
                imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm);
                imm.hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Tab colors are set first, and changeFilterColors then recomputes the totals and the
            // empty view for the new clientList.
            changeFilterColors();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null dates sort after real ones, and two nulls are equal. For example, (null, d) gives 1,
     * (d, null) gives −1, and two dates compare normally.
     */
    private static int compareClientDates(Date a, Date b) {
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return a.compareTo(b);
    }

    /**
     * The selected tab gets the graybutton background and BtnNewOrange text. The others get
     * gray_25dp_rounded and headingTxtColor. An unrecognized filter highlights All, matching the
     * default branch of the filtering switch.
     */
    private void changeFilterColors() {

        switch (filter) {

            case "pending":

                tvAll.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvPending.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.graybutton));
                tvToday.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvUpcoming.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvNo.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.headingTxtColor));
                tvPending.setTextColor(getColor(R.color.BtnNewOrange));
                tvToday.setTextColor(getColor(R.color.headingTxtColor));
                tvUpcoming.setTextColor(getColor(R.color.headingTxtColor));
                tvNo.setTextColor(getColor(R.color.headingTxtColor));
                break;

            case "today":

                tvAll.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvPending.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvToday.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.graybutton));
                tvUpcoming.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvNo.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.headingTxtColor));
                tvPending.setTextColor(getColor(R.color.headingTxtColor));
                tvToday.setTextColor(getColor(R.color.BtnNewOrange));
                tvUpcoming.setTextColor(getColor(R.color.headingTxtColor));
                tvNo.setTextColor(getColor(R.color.headingTxtColor));
                break;

            case "upcoming":

                tvAll.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvPending.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvToday.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvUpcoming.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.graybutton));
                tvNo.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.headingTxtColor));
                tvPending.setTextColor(getColor(R.color.headingTxtColor));
                tvToday.setTextColor(getColor(R.color.headingTxtColor));
                tvUpcoming.setTextColor(getColor(R.color.BtnNewOrange));
                tvNo.setTextColor(getColor(R.color.headingTxtColor));
                break;

            case "due":

                tvAll.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvPending.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvToday.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvUpcoming.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvNo.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.graybutton));

                tvAll.setTextColor(getColor(R.color.headingTxtColor));
                tvPending.setTextColor(getColor(R.color.headingTxtColor));
                tvToday.setTextColor(getColor(R.color.headingTxtColor));
                tvUpcoming.setTextColor(getColor(R.color.headingTxtColor));
                tvNo.setTextColor(getColor(R.color.BtnNewOrange));
                break;

            default:

                tvAll.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.graybutton));
                tvPending.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvToday.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvUpcoming.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));
                tvNo.setBackground(ContextCompat.getDrawable(ReminderActivity.this, R.drawable.gray_25dp_rounded));

                tvAll.setTextColor(getColor(R.color.BtnNewOrange));
                tvPending.setTextColor(getColor(R.color.headingTxtColor));
                tvToday.setTextColor(getColor(R.color.headingTxtColor));
                tvUpcoming.setTextColor(getColor(R.color.headingTxtColor));
                tvNo.setTextColor(getColor(R.color.headingTxtColor));
                break;
        }

        // Runs after every color change, so each refresh also recomputes the count, the total and
        // the empty view.
        calculateCustomersBalances();
    }

    /**
     * Chooses the empty-state heading and sub-text for the current filter. Any unrecognized filter
     * gets no_data_found with an empty sub-text.
     */
    private void changeText() {

        switch (filter) {
            case "pending":

                tvTop.setText(R.string.no_pending_collection);
                tvBottom.setText(R.string.set_date_to_collect_money_back);
                break;

            case "today":

                tvTop.setText(R.string.no_collections_for_today);
                tvBottom.setText(R.string.set_date_to_collect_money_back);
                break;

            case "upcoming":

                tvTop.setText(R.string.no_upcoming_collection);
                tvBottom.setText(R.string.set_date_to_collect_money_back);
                break;

            case "due":

                tvTop.setText(R.string.hurray);
                tvBottom.setText(R.string.date_is_set_for_everyone);
                break;

            default:
                tvTop.setText(R.string.no_data_found);
                tvBottom.setText("");
                break;
        }
    }

    /**
     * Shows the blocking dialog and clears any earlier HTML. It then builds the report on the
     * executor and posts makePDF back to the main looper with the same dialog.
     */
    private void pdfOnBackground() {

        progressDialog.show();

        pdfHtml = "";

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {

                // Create delay
                int size = clientList.size();
                // Only lists above 500 rows set reportDelay, using integer division. For example,
                // 1250 rows gives 1250 / 100 = 12, so 12 × 1000 = 12000. Smaller lists leave the
                // earlier value unchanged.
                if (size > 500) {
                    MyApplication.reportDelay = (clientList.size() / 100) * 1000;
                }

                if (SharedPreferenceClass.getValue("language", "").contains("ur")) {

                    pdfHtml = finalPrint();

                } else {

                    pdfHtml = finalPrint();
                }

                //handler to run on UI thread
                Handler handler = new Handler(Looper.getMainLooper());
                // makePDF receives the dialog as well as the HTML, so closing the dialog is left
                // to it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        //show pdf
                        makePDF(ReminderActivity.this, progressDialog, pdfHtml, "Customers_List_Report_");
                    }
                });
            }
        });
    }

    /**
     * Assembles the whole report as one HTML string. The parts are the styles, a title with
     * today's date, the customer count, one table row per clientList entry, a grand total, the
     * generation time, and a fixed header and footer with the user's name, phone and install link.
     */
    private String finalPrint() {

        String title = "Customers List Report";

        String name = SharedPreferenceClass.getValue("username", "");
        String imgPath = "image/logo.png";
        String date = new SimpleDateFormat("dd" + " " + "MMM" + " " + "yy", Locale.US).format(new Date());
        String date2 = new SimpleDateFormat("hh:mm" + " " + "aa" + " | " + "dd" + " " + "MMM" + " " + "yy", Locale.US).format(new Date());
        String phoneNumber = SharedPreferenceClass.getValue("phone", "");

        // Use business phone when set
        String phone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (phone != null && !phone.isEmpty()) {
            phoneNumber = phone;
        }

        // Keep digits only
        phoneNumber = phoneNumber.replaceAll("[^0-9]", "");

        if (phoneNumber.startsWith("92")) {
            phoneNumber = phoneNumber.replaceFirst("92", "0");
        }
        String phoneLabel = "Help: +92 300 000 0000";

        int listSize = clientList.size();

        StringBuilder sb = new StringBuilder();
        // In print mode, the styles fix the header and footer to each page. The empty header-space
        // and footer-space cells in the table's thead and tfoot repeat on each printed page and
        // keep the body clear of them.
        sb.append(
                "<html><head>" +
                        "    <style>" +
                        "@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}" +
                        "        body{            margin: 0px;        }" +
                        "        .footer {            background: #e74425;            color: white;        }" +
                        "        .heading {            display: table-header-group;        }" +
                        "        table th {            font-size: 14px;        }" +
                        "        .font-12 td {            font-size: 14px;        }" +
                        "                @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }                        @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }                .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px;            border: 1px solid darkgray;        }                .transaction-table th{            padding: 10px !important;            background: #f0f2f5 ;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px;            border: 1px solid darkgray;        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2 !important;        }                .color-red{            background: #FFEDED  !important;        }                .text-center{            text-align: center;        }                .border-bottom{            border-bottom: 1px solid darkgray;        }                .grand-total{            margin-top: 10px;        }                .total-balance-box{            width: 100%;            margin-bottom: 20px;            border: 1px solid darkgray;        }                 .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 15px;            font-weight: 500;            padding: 20px;            text-align: center;        }                .red-color{            color: #F00000;        }                .green-color{            color: #009900;        }                .zero-color{            color: #9494b8;        }                .padding-zero{            padding: 0px !important;        }                .empty-table{            width: 0px !important;            padding: 0px;        }                .td-line{            height: 55px;            border-right: 1px solid darkgray;            padding: 0px;        }                .text-left{            text-align: left !important;        }                .gray-color{            color: gray !important;        }                .border-left-zero{            border-left: 0px !important;        }                .border-right-zero{            border-right: 0px !important;        }        .padding-left-ten{            padding-left: 10px !important;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center'>                <h2 style='margin: 0px; font-family: roboto;'>").append(title).append("</h2>                <p class='gray-color' style='font-family: roboto; font-weight:600 !important;'>(As of Today - ").append(date).append(")</p>            </div>")
                        .append("                            </table>                        </td>                    </tr>                </table>            </div>");

        sb.append("            <p style='font-family: roboto; font-weight:600 !important;'>No. of Customer: ").append(listSize).append(" (Receivable)</p>");

        sb.append("            <table  class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>" +
                "                    <th style='width: 15%; text-align: left; font-family: roboto; font-weight:600 !important;'>Customer</th>" +
                "                    <th style='width: 40%; text-align: left; font-family: roboto; font-weight:600 !important;'>Details</th>" +
                "                    <th style='width: 21%; text-align: right; font-family: roboto; font-weight:600 !important;'>You'll Get</th>" +
                "                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>Collection Date</th>" +
                "                </tr>                </thead>                <tbody class=''>");


        double totalAmount = 0;

        for (int i = 0; i < clientList.size(); i++) {

            CommonModel item = clientList.get(i);

            String custName = item.getName();
            String custPhone = item.getPhone();
            String address = item.getAddress();
            String paydate = item.getPaydate();

            double longAmount = item.getLong_amount();
            double longSubAmount = item.getLong_subAmount();

            // A non-empty address is first read as JSON with flat, landmark, pincode, city and
            // state, joined by spaces and trimmed. If it is not JSON or lacks one of the keys, the
            // raw text is kept. The result is placed above the phone in the Details cell.
            if (!address.isEmpty()) {

                try {
                    JSONObject jsonObject = new JSONObject(address);

                    String flat = jsonObject.getString("flat");
                    String landmark = jsonObject.getString("landmark");
                    String pincode = jsonObject.getString("pincode");
                    String city = jsonObject.getString("city");
                    String state = jsonObject.getString("state");

                    address = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                    address = address.trim();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!address.isEmpty()) {
                    if (!custPhone.isEmpty()) {
                        custPhone = address + "\n" + custPhone;
                    } else {
                        custPhone = address;
                    }
                }
            }

            // Row numbers start at 1.
            String s = String.valueOf(i + 1);

            // The amount cell shows long_amount when positive, otherwise long_subAmount when
            // positive, and is otherwise left blank. The grand total adds whichever value is
            // shown. For rows built by loadCustomers, long_amount is the positive balance, so they
            // take the first branch.
            if (longAmount > 0) {

                totalAmount = totalAmount + longAmount;

                // Pay dates are converted from yyyy-MM-dd to dd MMM yy by dateFormat_month_eng.
                // Names and details are inserted into the HTML as they are.
                sb.append("                <tr class='text-center border-bottom'>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + s + "</td>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + custName + "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + custPhone + "</td>                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(longAmount) + "</td>                    <td class='amount-td' style='font-family: roboto; font-weight:600 !important;'>" + dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", paydate) + "</td>                </tr>");

            } else if (longSubAmount > 0) {

                double bal = longSubAmount;
                totalAmount = totalAmount + bal;

                sb.append("                <tr class='text-center border-bottom'>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + s + "</td>                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + custName + "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + custPhone + "</td>                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(longSubAmount) + "</td>                    <td class='amount-td' style='font-family: roboto; font-weight:600 !important;'>" + dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", paydate) + "</td>                </tr>");
            } else {

                sb.append("                <tr class='text-center border-bottom'>                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + s + "</td>                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + custName + "</td>                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + custPhone + "</td>                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>                    <td class='amount-td' style='font-family: roboto; font-weight:600 !important;'>" + dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", paydate) + "</td>                </tr>");
            }

            // Update Progress
            if (MyApplication.loadDataOnBG) {
                reportProgress(i, clientList.size(), progressDialog);
            }
        }

        sb.append("                </tbody>            </table>");

        sb.append("            <table class='font-12 transaction-table grand-total'>                <thead class='heading'>" +
                "                <tr style='background-color: #f0f2f5 ;'>" +
                "                    <th style='width: 60%; text-align: left; font-family: roboto; font-weight:600 !important;'>Grand Total</th>" +
                "                    <th style='width: 22%; text-align: right; font-family: roboto; font-weight:600 !important;'>");

        // The grand total uses US grouping with no currency symbol. For example, 3800 + 1200 gives
        // "5,000".
        sb.append(NumberFormat.getNumberInstance(Locale.US).format(totalAmount));

        sb.append("</th>" +
                "                    <th style='width: 18%; font-family: roboto; font-weight:600 !important;'></th>" +
                "                </tr>                </thead>            </table>");

        sb.append("            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated").append(" : ").append(date2).append("</p>");
        sb.append("        </td>" +
                "    </tr>" +
                "    </tbody>" +
                "    <tfoot>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='footer-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </tfoot></table>");

        // The header and footer are appended after the table and are positioned by the
        // fixed-position styles. Both links use the smsLink preference, with a built-in default.
        sb.append("<div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <a class='app-link' href='").append(SharedPreferenceClass.getValue("smsLink", "https://ledgerly.example/install")).append("'>            <img src='").append(imgPath).append("' style='width: 100px; float: right; margin-top: -3px;'>        </a>        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap; font-family: roboto; font-weight:600 !important;'>").append(name).append("</p><p style='margin: 0px !important; font-size: 12px; font-family: roboto; font-weight:600 !important;'>").append(phoneNumber).append("</p>    </div></div>").append("<div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>        <a class='call-btn'  style='float: right;  margin-top: 20px; font-family: roboto; font-weight:600 !important;' href='tel:+923000000000'>").append("<span><img src='image/phone_call.png' alt=''></span> ").append(phoneLabel).append("</a>        <p style='font-family: roboto; font-weight:600 !important;'>").append("Start Using Ledgerly Now").append(" <a href='").append(SharedPreferenceClass.getValue("smsLink", "https://ledgerly.example/install")).append("' class='install-btn'>INSTALL</a></p>    </div></div>").append("</body></html>");
        return sb.toString();
    }


    //Toggle selection of a customer in multi-select mode
    @SuppressLint("RestrictedApi")
    public void multiSelect(int position) {

        // Rows the adapter cannot return, and customers with an empty phone, cannot be selected.
        // Otherwise the id is toggled, the adapter is redrawn, and the selection bar replaces the
        // top bar. Removing the last id ends multi-select.
        CommonModel dataSet = adapter.getItem(position);

        if (dataSet == null) {
            return;
        }

        if (dataSet.getPhone().isEmpty()) {
            return;
        }

        if (selectedIds.contains(dataSet.getId())) {
            selectedIds.remove(dataSet.getId());
        } else {
            selectedIds.add(dataSet.getId());
        }

        adapter.notifyDataSetChanged();

        if (selectedIds.size() > 0) {
            isMultiSelect = true;
            setSelectedCount(selectedIds.size(), View.INVISIBLE, View.VISIBLE);
        } else {
            isMultiSelect = false;
            setSelectedCount(0, View.VISIBLE, View.INVISIBLE);
        }
    }

    /**
     * For example, a count of 3 shows "3" plus the selected string. The two bars get the
     * visibilities passed in.
     */
    private void setSelectedCount(int count, int visibilityTop, int visibilityTopCV) {

        tvSelectCount.setText(count + getString(R.string.selected));
        rlTop.setVisibility(visibilityTop);
        rlSelection.setVisibility(visibilityTopCV);
    }

    /**
     * Resets the selection bar to "0", shows the top bar again, leaves multi-select and empties
     * the shared id list. It then redraws the adapter if one exists.
     */
    public void clearSelection() {

        tvSelectCount.setText("0");
        rlTop.setVisibility(View.VISIBLE);
        rlSelection.setVisibility(View.INVISIBLE);

        isMultiSelect = false;

        if (selectedIds != null) {
            selectedIds.clear();
        }

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens a bank chooser for buying SMS, titled "Buy " plus the from argument. The sheet is
     * stored so closeBankSheet can dismiss it.
     */
    public void showBankSheet(String from, int subId, double amount) {

        banksBottom = new BanksBottom(ReminderActivity.this, "sms", "Buy " + from + " SMS", subId, amount);
        banksBottom.show(getSupportFragmentManager(), "BanksBottomSheet");
    }

    /**
     * If no sheet is open, or showBankSheet never ran, the dismiss call throws and the exception
     * is printed. PayFastTrans is then started with the bank's logo, name, code and digits, type
     * "airtime", and the subscription id, text and price.
     */
    public void closeBankSheet(String logo, String name, String code, String digits, int subId, String smsType, double subAmount) {

        try {
            banksBottom.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(ReminderActivity.this, PayFastTrans.class);
        intent.putExtra("banklogo", logo);
        intent.putExtra("bankname", name);
        intent.putExtra("bankCode", code);
        intent.putExtra("digits", digits);
        intent.putExtra("type", "airtime");
        intent.putExtra("subscriptionId", subId);
        intent.putExtra("subText", smsType);
        intent.putExtra("subPrice", subAmount);
        startActivity(intent);
    }

    // Static entry points of ReminderClickListener, ReminderRunnable and SortComparator: the
    // actions of this screen's views, in the order onCreate sets them.
    public static void onCreateLambda2(ReminderActivity a, View v) { a.ibBack.performClick(); }
    /**
     * Each of these performs a click on its view, so it runs exactly the listener initUI attached
     * to that view.
     */
    public static void setUpViewLambda6(ReminderActivity a, View v) { a.ibClearSelection.performClick(); }
    public static void setUpViewLambda7(ReminderActivity a, View v) { a.ibPDF.performClick(); }
    public static void showFiltersSheetLambda8(ReminderActivity a, View v) { a.ibFilters.performClick(); }
    public static void onCreateLambda10(ReminderActivity a, View v) { a.ibCart.performClick(); }
    public static void onCreateLambda11(ReminderActivity a, View v) { a.tvAll.performClick(); }
    public static void onCreateLambda12(ReminderActivity a, View v) { a.tvPending.performClick(); }
    public static void onCreateLambda13(ReminderActivity a, View v) { a.tvToday.performClick(); }
    public static void onCreateLambda14(ReminderActivity a, View v) { a.tvUpcoming.performClick(); }
    public static void onCreateLambda15(ReminderActivity a, View v) { a.tvNo.performClick(); }
    public static void onCreateLambda16(ReminderActivity a, View v) { a.linearSetDate.performClick(); }
    public static void onCreateLambda17(ReminderActivity a, View v) { a.linearReminder.performClick(); }
    public static void setupSearchViewLambda18(ReminderActivity a, View v) { a.ivSearch.performClick(); }
    public static void setupSearchViewLambda19(ReminderActivity a, View v) { a.ivClear.performClick(); }
    /**
     * Both re-run the refresh with the stored filter and sorting, the same step the data load ends
     * with.
     */
    public static void setupSearchViewLambda22(ReminderActivity a) { a.loadReminderFiltersData(a.filter, a.sorting); }
    public static void loadCustomersLambda26(ReminderActivity a) { a.loadReminderFiltersData(a.filter, a.sorting); }
    /**
     * Ascending by lower-cased name, like the "a-z" sort.
     */
    public static int getComparatorLambda0(CommonModel l, CommonModel r) { return l.getName().toLowerCase().compareTo(r.getName().toLowerCase()); }
    /**
     * Descending by lower-cased name, like the "z-a" sort.
     */
    public static int getComparatorLambda1(CommonModel l, CommonModel r) { return r.getName().toLowerCase().compareTo(l.getName().toLowerCase()); }
    /**
     * Ascending by clientDate, like the "oldest" sort, but calling compareTo directly instead of
     * going through compareClientDates.
     */
    public static int getComparatorLambda2(CommonModel l, CommonModel r) { return l.getClientDate().compareTo(r.getClientDate()); }
    /**
     * Highest balance first, like the "highest" sort.
     */
    public static int getComparatorLambda3(CommonModel l, CommonModel r) { return Double.compare(r.getLong_balance(), l.getLong_balance()); }
    /**
     * Lowest balance first, like the "least" sort.
     */
    public static int getComparatorLambda4(CommonModel l, CommonModel r) { return Double.compare(l.getLong_balance(), r.getLong_balance()); }
}
