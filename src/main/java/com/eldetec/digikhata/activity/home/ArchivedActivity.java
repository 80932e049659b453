/*
 * Shows the archived parties of one type for the current business and lets the user unarchive
 * several at once. onResume starts runArchivedDataLoad on the shared executor. That method turns
 * each database row into a CommonModel with initials, a signed-balance marker, a date label and an
 * image location, then hands the list to the UI thread. loadAllFiltersData then filters and sorts
 * it, refreshes the adapter, the search hint and the red/green totals. Long-pressing rows fills
 * selectedIds, which the adapter also receives, and the archive button passes false to setArchived
 * for each selected id before the list is rebuilt.
 */
package com.eldetec.digikhata.activity.home;

import android.Manifest;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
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

import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.ViewUtils;
import com.eldetec.digikhata.activity.home.adapters.ArchivedAdapter;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.google.android.material.appbar.AppBarLayout;

import java.io.File;
import java.net.URI;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * loadLanguage, getAccessData, getAccessLevel, hasPermissions, checkAdsCriteria and getBankIcon
 * are not declared here, so they come from ParentClass or its ancestors.
 */
public class ArchivedActivity extends ParentClass {
    /**
     * Read from the "type" intent extra. 0, 1 and 2 pick distinct titles, and anything else,
     * including the default -1, gets the generic "parties" title. The same value is passed to
     * GetArchivedData, so it also decides which rows load.
     */
    private int type=-1;
    /**
     * arrayList holds every row from the last load. clientList is the subset kept by the current
     * filter, in the current sort order. recyclerList is clientList reordered with pinned rows
     * first and is the list the adapter was built with. The adapter is created once and afterwards
     * only notified, so recyclerList is cleared and refilled rather than replaced.
     */
    private ArrayList<CommonModel> arrayList, recyclerList, clientList;
    private ArchivedAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private EditText etSearch,etHidden;
    /**
     * filter is "all", "green", "red" or "zero", and any unrecognised value behaves like "all".
     * sorting is "recent", "oldest", "a-z", "z-a", "highest" or "least", and any unrecognised
     * value sorts newest first. Both are overwritten on each loadAllFiltersData call, so reloads
     * keep the user's last choice.
     */
    private String filter="all",sorting="recent";
    private LinearLayout linearNO,linearReport,linearProgress;
    private RelativeLayout rlSearch,rlSelection,rlTop;
    private ImageView ivSearch,ivClear;
    private ImageButton ibPDF,ibFilters;
    private View vHide,vReport;
    private AppBarLayout appBarLayout;
    /**
     * Ids of the rows picked in multi-select mode. The same list is given to the adapter at
     * construction, so it is mutated in place and never reassigned.
     */
    private ArrayList<String> selectedIds;
    private TextView tvGreen,tvRed,tvSelectCount;
    /**
     * storagePermission is recomputed at the start of each load and decides whether local image
     * files are checked on disk. searchEnabled turns on when the search field gains focus and off
     * only in onClearSearchClick; while on, reloads re-apply the typed query instead of clearing
     * it.
     */
    private boolean storagePermission=false,searchEnabled=false,zero_customers=true;
    private final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private ViewGroup adContainer;
    /**
     * Ensures the banner ad is requested at most once per activity instance, even though
     * loadAdsAndFilters runs after every resume.
     */
    private boolean adLoaded = false;
    /**
     * True while rows are being picked. A plain tap only toggles a row in this mode, and
     * multiSelect turns it off again once the last row is deselected.
     */
    public boolean isMultiSelect = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_archived);
        type = getIntent().getIntExtra("type",-1);
        ImageButton ibBack = findViewById(R.id.ibBack);
        ImageButton ibClearSelection = findViewById(R.id.ibClearSelection);
        ImageView ibArchived = findViewById(R.id.ibArchived);
        TextView tvGive = findViewById(R.id.tvGive);
        TextView tvGet = findViewById(R.id.tvGet);
        TextView txtTop = findViewById(R.id.txtTop);
        tvSelectCount = findViewById(R.id.tvSelectCount);
        appBarLayout = findViewById(R.id.appBarLayout);
        tvGreen = findViewById(R.id.tvGreen);
        tvRed = findViewById(R.id.tvRed);
        vReport = findViewById(R.id.vReport);
        etHidden = findViewById(R.id.etHidden);
        ivSearch = findViewById(R.id.ivSearch);
        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        ibFilters = findViewById(R.id.ibFilters);
        ibPDF = findViewById(R.id.ibPDF);
        recyclerView = findViewById(R.id.recyclerView);
        linearNO = findViewById(R.id.linearNO);
        rlSearch = findViewById(R.id.rlSearch);
        rlSelection = findViewById(R.id.rlSelection);
        rlTop = findViewById(R.id.rl1);
        linearProgress=findViewById(R.id.linearProgress);
        vHide=findViewById(R.id.vHide);
        vReport = findViewById(R.id.vReport);
        adContainer = findViewById(R.id.adContainer);
        adLoaded=false;
        // Only customers (type 0) overwrite the two column labels; other types keep the layout's
        // own texts.
        if(type==0){
            txtTop.setText(getString(R.string.archived)+" "+getString(R.string.customers));
            tvGive.setText(R.string.you_gave);
            tvGet.setText(R.string.you_got);
        }
        else if(type==1){
            txtTop.setText(getString(R.string.archived)+" "+getString(R.string.suppliers));
        }
        else if(type==2){
            txtTop.setText(getString(R.string.archived)+" "+getString(R.string.banks));
        }
        else{
            txtTop.setText(getString(R.string.archived)+" "+getString(R.string.parties));
        }
        arrayList=new ArrayList<>();
        recyclerList=new ArrayList<>();
        clientList=new ArrayList<>();
        // Vertical, non-reversed list.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this,RecyclerView.VERTICAL,false));
        selectedIds=new ArrayList<>();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.please_wait));
        // Not cancelable, so the dialog stays up until archiveSelected dismisses it.
        progressDialog.setCancelable(false);
        ibBack.setOnClickListener(v -> onBackClick());
        ibClearSelection.setOnClickListener(v -> onClearSelectionClick());
        ibArchived.setOnClickListener(v -> onArchiveClick());
        // Only gaining focus is handled. Losing focus, for example when loadAllFiltersData moves
        // focus to etHidden, leaves search mode on until the clear button is pressed.
        etSearch.setOnFocusChangeListener((v,hasFocus) -> {
            if(hasFocus){
                searchEnabled=true;
                ibFilters.setVisibility(View.VISIBLE);
                ivClear.setVisibility(View.VISIBLE);
                etSearch.setHint(R.string.search_name_address_mobile);
                // Collapses the app bar with animation to give the list and keyboard more room
                // while searching.
                appBarLayout.setExpanded(false, true);
            }
        });
        ivSearch.setOnClickListener(v -> showSearchKeyboard());
        ivClear.setOnClickListener(v -> onClearSearchClick());
        // Every keystroke is passed to the adapter's Filter.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The adapter only exists after the first load finishes, so text typed earlier is
                // not applied until loadAllFiltersData re-applies the query.
                if (adapter != null) {
                    adapter.getFilter().filter(s);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
        // Taps and long presses go through the same permission gate, which has two paths.
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(ArchivedActivity.this, recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int pos) {
                // Sub-users need the permission code "60" from getAccessData. Without it, the
                // touch is ignored with no message.
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("60")) {
                        // A plain tap never starts selection; it only toggles a row once a long
                        // press has turned on multi-select.
                        if (isMultiSelect) {
                            multiSelect(pos);
                        }
                    }
                } else {
                    // Other users are blocked with a toast when getAccessLevel returns "r" or
                    // "ra". Any other level may select.
                    String access_level = getAccessLevel();
                    if(access_level.equals("r") || access_level.equals("ra")){
                        Toast.makeText(ArchivedActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }else{
                        if (isMultiSelect) {
                            multiSelect(pos);
                        }
                    }

                }
            }
            @Override
            public void onItemLongClick(View view, final int pos) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("60")) {
                        // The first long press clears leftover ids before entering multi-select,
                        // so a new selection always starts empty. Later long presses just toggle
                        // like taps.
                        if (!isMultiSelect) {
                            selectedIds.clear();
                            isMultiSelect = true;
                        }
                        multiSelect(pos);
                    }
                } else{
                    String access_level = getAccessLevel();
                    if(access_level.equals("r") || access_level.equals("ra")){
                        Toast.makeText(ArchivedActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    }
                    else{
                        if (!isMultiSelect) {
                            selectedIds.clear();
                            isMultiSelect = true;
                        }
                        multiSelect(pos);
                    }

                }
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records in the shared application state that this screen is in front.
        MyApplication.screen="archived";
        GetDataOnExecutor();
    }

    /**
     * Shows the inline progress view before handing the load to the shared executor;
     * loadAdsAndFilters hides it again on the UI thread.
     */
    private void GetDataOnExecutor(){
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(() -> runArchivedDataLoad());
    }

    /**
     * Runs on an executor thread. It reads only the cursor and shared state, builds models in the
     * local list `loaded`, and touches arrayList and views only inside runOnUiThread, so the UI
     * thread never sees a half-built list.
     */
    private void runArchivedDataLoad(){
        String status;
        int clientType;
        double total_amount,total_subamount,balance;
        String phone;
        String name;
        storagePermission = hasPermissions(this, PERMISSIONS);
        String date, local_path, storage_path;
        Cursor cursor= MyApplication.DA.GetArchivedData(MyApplication.business_id,type);
        // Stays null when the query returns no cursor, so the UI step keeps the previous
        // arrayList. A cursor with zero rows gives an empty list, which does clear the screen.
        final ArrayList<CommonModel> loaded = cursor != null ? new ArrayList<>() : null;
        if(cursor!=null) {
            if(cursor.getCount()>0) {
                // All parsing and formatting is fixed to Locale.US. The database strings are
                // expected as "yyyy-MM-dd HH:mm:ss", and the Today/Yesterday checks compare
                // against the "yyyy-MM-dd" prefix.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat todayDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

                DateFormat timeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                DateFormat dateFormat1 = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US);
                String todayDate = todayDateFormat.format(new Date());

                // Yesterday is taken as now minus 86,400,000 ms, formatted to a day string.
                String yesterdayDate = todayDateFormat.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));

                while (cursor.moveToNext()) {
                    CommonModel model = new CommonModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    date = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    String date1 = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));
                    phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                    status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                    // Every loaded row is unpinned, so comparePinnedFirst later finds no pinned
                    // rows here.
                    model.setPinned(false);
                    model.setName(name);
                    try {
                        // Initials are the first letter of the first word plus the first letter of
                        // the last word, upper-cased: "green valley stores" gives "GS", and a
                        // one-word name gives one letter. An empty name splits to one empty word,
                        // so append(…, 0, 1) throws and a space is used. A null name throws in
                        // trim() and the outer catch sets " ".
                        String[] ab = name.trim().split(" ");

                        StringBuilder profile = new StringBuilder();

                        try {
                            if (ab.length > 0) {
                                profile.append(ab[0], 0, 1);

                            }
                        } catch (Exception e) {
                            profile.append(" ");
                        }

                        try {
                            if (ab.length > 1) {
                                profile.append(ab[ab.length - 1], 0, 1);
                            }
                        } catch (Exception e) {
                            profile.append(" ");
                        }

                        model.setFirst(profile.toString().toUpperCase());
                    } catch (Exception e) {
                        model.setFirst(" ");
                    }


                    try {
                        // A cursor without a "type" column is treated as type 0 (customer).
                        clientType = cursor.getInt(cursor.getColumnIndexOrThrow("type"));

                    } catch (Exception e) {
                        clientType = 0;
                    }
                    model.setClientType(clientType);
                    if (phone == null) {
                        model.setPhone("");
                    } else {
                        model.setPhone(phone);
                    }

                    // A status containing "you'll" in any case is not shown as the address line;
                    // null also becomes an empty address.
                    if (status == null || status.toLowerCase().contains("you'll")) {
                        model.setAddress("");

                    } else {
                        model.setAddress(status);
                    }
                    total_amount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                    total_subamount = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                    model.setdAmount(total_amount);
                    model.setdSubAmount(total_subamount);

                    // The balance sign picks the branch. For example, 500 given and 200 received
                    // gives 300, which takes the positive branch. It sets the amount marker to
                    // "1", long_amount to 300, the text to symbol + "300" and the colour to red.
                    // The "1"/null markers in amount and subamount are what the red, green and
                    // zero filters test.
                    balance = total_amount - total_subamount;
                    if (balance > 0) {
                        model.setAmount("1");
                        model.setSubamount(null);
                        model.setLong_balance(balance);
                        model.setLong_amount(balance);
                        // NumberFormat with Locale.US groups thousands, so 1234.5 shows as
                        // "1,234.5".
                        model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(balance));
                        model.setAmountColor(Color.parseColor("#D02B2B"));

                        // Customers get the "you will get" label and suppliers the "advance"
                        // label, and both are eligible. Any other type gets a plain "balance"
                        // label and is not eligible.
                        if (clientType == 0) {
                            model.setBalanceStatus(R.string.youwillget);
                            model.setIs_eligible(true);
                            model.setStatusMoney(1);
                        } else if (clientType == 1) {
                            model.setIs_eligible(true);
                            model.setStatusMoney(1);
                            model.setBalanceStatus(R.string.advance);
                        } else {
                            model.setIs_eligible(false);
                            model.setStatusMoney(0);
                            model.setBalanceStatus(R.string.balance);
                        }

                    } else if (balance < 0) {
                        model.setAmount(null);
                        model.setSubamount("1");
                        model.setLong_balance(Math.abs(balance));
                        model.setLong_subAmount(Math.abs(balance));
                        model.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(balance)));
                        model.setAmountColor(Color.parseColor("#44AB54"));
                        if (clientType == 0) {
                            model.setBalanceStatus(R.string.you_ll_give);
                            model.setIs_eligible(false);
                            model.setStatusMoney(2);
                        } else if (clientType == 1) {
                            model.setIs_eligible(false);
                            model.setStatusMoney(2);
                            model.setBalanceStatus(R.string.advance);
                        } else {
                            model.setIs_eligible(false);
                            model.setStatusMoney(0);
                            model.setBalanceStatus(R.string.balance);
                        }

                    } else {
                        model.setAmount(null);
                        model.setSubamount(null);
                        model.setLong_balance(balance);
                        model.setShowAmount(MyApplication.currencySymbol + "0");
                        try{
                            // If the theme colour cannot be resolved, the amount is drawn in
                            // black.
                            model.setAmountColor(getColor(R.color.Rscolor));
                        }catch (Exception e){
                            model.setAmountColor(Color.parseColor("#000000"));
                        }

                        model.setBalanceStatus(R.string.empty);
                        model.setIs_eligible(false);
                        model.setStatusMoney(0);
                    }
                    model.setStatusMoney(0);

                    // The later of updated_at and tUpdate becomes clientDate and drives the label.
                    // When both are equal, tUpdate is used. A label reads "Today • 03:15 PM",
                    // "Yesterday • 03:15 PM" or, for older dates, a full weekday, date and time.
                    try {
                        Date date2 = dateFormat.parse(date);
                        Date date3 = dateFormat.parse(date1);
                        // If either string is null, parse throws and the catch stores the raw
                        // tUpdate text with no clientDate. Date sorting then treats that row as
                        // having no date.
                        if (date2 == null || date3 == null) {
                            model.setCreated_at(date1);
                        } else if (date2.getTime() > date3.getTime()) {
                            model.setClientDate(date2);
                            // The Today/Yesterday test is a substring match of the day string
                            // against the raw database text, not a comparison of parsed dates.
                            if (date.contains(todayDate)) {
                                model.setCreated_at("Today • " + timeFormat.format(date2));
                            } else if (date.contains(yesterdayDate)) {
                                model.setCreated_at("Yesterday • " + timeFormat.format(date2));
                            } else {
                                model.setCreated_at(dateFormat1.format(date2));
                            }
                        } else {
                            model.setClientDate(date3);
                            if (date1.contains(todayDate)) {
                                model.setCreated_at("Today • " + timeFormat.format(date3));
                            } else if (date1.contains(yesterdayDate)) {
                                model.setCreated_at("Yesterday • " + timeFormat.format(date3));
                            } else {
                                model.setCreated_at(dateFormat1.format(date3));
                            }
                        }
                    } catch (Exception e) {
                        model.setCreated_at(date1);
                    }

                    // Banks show an icon chosen by name. Their "first" text is the part after the
                    // last "(" with ")" removed, plus " - ": "Savings (Main)" gives "Main - ", and
                    // a name without "(" gives the whole name + " - ".
                    if (clientType == 2) {
                        model.setImageResource(getBankIcon(name));
                        try {
                            String[] imgname = name.trim().split("\\(");
                            if (imgname.length > 0) {
                                model.setFirst(imgname[imgname.length - 1].replace(")", "") + " - ");
                            }
                        } catch (Exception e) {
                            model.setFirst(name + " - ");
                        }
                    } else {
                        // Other types get an image location. Each branch leaves at most one of
                        // local_path or storage_path set, and a local file is preferred only when
                        // permission is held and the file exists.
                        try {
                            local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        } catch (Exception e) {
                            local_path = null;
                        }
                        try {
                            storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception e) {
                            storage_path = null;
                        }
                        // The stored value "deleted" is treated like a missing local path.
                        if(local_path!=null && !local_path.isEmpty() && !local_path.equals("deleted")) {
                            if (storagePermission) {

                                // Spaces are encoded as %20 because URI.create rejects raw spaces.
                                // A malformed path still lands in the catch, which falls back to
                                // storage_path.
                                local_path = local_path.replace(" ","%20");
                                try {
                                    File file = new File(URI.create(local_path).getPath());
                                    if (file.exists()) {
                                        model.setLocal_path(local_path);
                                        model.setStorage_path(null);
                                    } else {
                                        if(storage_path!=null && !storage_path.isEmpty()) {
                                            model.setStorage_path(storage_path);
                                            model.setLocal_path(null);
                                        }else{
                                            model.setLocal_path(null);
                                            model.setStorage_path(null);
                                        }
                                    }
                                } catch (Exception e) {
                                    if(storage_path!=null && !storage_path.isEmpty()) {
                                        model.setStorage_path(storage_path);
                                        model.setLocal_path(null);
                                    }else{
                                        model.setLocal_path(null);
                                        model.setStorage_path(null);
                                    }
                                }
                            } else {
                                if(storage_path!=null && !storage_path.isEmpty()) {
                                    model.setStorage_path(storage_path);
                                    model.setLocal_path(null);
                                }else{
                                    model.setLocal_path(null);
                                    model.setStorage_path(null);
                                }
                            }
                        }
                        else{
                            if(storage_path!=null && !storage_path.isEmpty()){
                                // split takes a regular expression, so the dot matches any
                                // character. str[0] is the text before the first match of "<any
                                // char>jpg".
                                String[] str = storage_path.split(".jpg");
                                if(storagePermission) {
                                    // look for a local copy of the stored image
                                    local_path = "file:///storage/emulated/0/Digi%20Khata/"+str[0].substring(13)+".jpg";
                                    try {
                                        File file = new File(URI.create(local_path).getPath());
                                        if (file.exists()) {
                                            model.setLocal_path(local_path);
                                            model.setStorage_path(null);
                                        } else {
                                            model.setStorage_path(storage_path);
                                            model.setLocal_path(null);
                                        }
                                    } catch (Exception e) {
                                        model.setStorage_path(storage_path);
                                        model.setLocal_path(null);
                                    }
                                }else{
                                    model.setStorage_path(storage_path);
                                    model.setLocal_path(null);
                                }
                            }else{
                                model.setLocal_path(null);
                                model.setStorage_path(null);
                            }
                        }
                    }
                    // Only reached inside the cursor != null block, so loaded is never null here.
                    loaded.add(model);
                }
            }

            // Closed even when there were no rows, because the close sits outside the count check.
            cursor.close();
        }
        try {
            // The swap of arrayList and all view work happen on the main thread. The catch only
            // covers posting the task, not exceptions thrown inside it.
            runOnUiThread(() -> {
                if (loaded != null) {
                    arrayList.clear();
                    arrayList.addAll(loaded);
                }
                loadAdsAndFilters();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs on the UI thread after each load. It requests the banner at most once, rebuilds the
     * visible list with the current filter and sorting, and hides the progress view last.
     */
    private void loadAdsAndFilters(){

        if (checkAdsCriteria()) {
            if (!adLoaded) {
                adLoaded = true;
                AdManager.loadBannerAd(this, adContainer, getString(R.string.home_banner_ad));
            }
        }

        loadAllFiltersData(filter, sorting);

        linearProgress.setVisibility(View.GONE);
    }

    /**
     * The no-argument Handler posts to the current thread's looper, which is the main thread when
     * called from the click. The 500 ms delay lets the progress dialog draw before archiveSelected
     * runs its database calls on that same thread.
     */
    private void archiveCustomer(boolean archive){
        try {
            if(!progressDialog.isShowing()){
                progressDialog.show();
            }
            Handler handler = new Handler();
            handler.postDelayed(() -> archiveSelected(archive), 500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Totals cover clientList, so the current filter changes them but the search text does not.
     * With rows of +300 and −250, tvRed shows symbol + "300" and tvGreen symbol + "250". An empty
     * list hides the search bar and list, shows the empty view, and both totals read "0".
     */
    private void calculateAllBalances(){
        try {
            double totalBalance = 0;
            double subtotalBalance = 0;


            if (clientList.size() > 0) {
                rlSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                linearNO.setVisibility(View.GONE);
                for (int i = 0; i < clientList.size(); i++) {
                    totalBalance = totalBalance + clientList.get(i).getLong_amount();
                    subtotalBalance = subtotalBalance + clientList.get(i).getLong_subAmount();
                }
            } else {
                rlSearch.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                linearNO.setVisibility(View.VISIBLE);
            }

            String total = NumberFormat.getNumberInstance(Locale.US).format(totalBalance);
            String subtotal = NumberFormat.getNumberInstance(Locale.US).format(subtotalBalance);
            // Forces a plain "0" for zero; the comparison is also true for −0.0.
            if (totalBalance == 0) {
                total = "0";
            }
            if (subtotalBalance == 0) {
                subtotal = "0";
            }

            tvGreen.setText(MyApplication.currencySymbol + subtotal);
            tvRed.setText(MyApplication.currencySymbol + total);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both name comparators call ViewUtils.compareNameIgnoreCase with one model and the other
     * model's lower-cased name, and differ only in which side is which. They need getName() to be
     * non-null on the side being lower-cased, or the sort throws and loadAllFiltersData stops at
     * its catch.
     */
    private static int compareNameAscending(CommonModel left, CommonModel right) {
        return ViewUtils.compareNameIgnoreCase(right, left.getName().toLowerCase());
    }

    private static int compareNameDescending(CommonModel left, CommonModel right) {
        return ViewUtils.compareNameIgnoreCase(left, right.getName().toLowerCase());
    }

    /**
     * long_balance holds the absolute balance, so "highest" and "least" rank by size regardless of
     * sign. A row at −400 (400) comes before one at +300 under "highest".
     */
    private static int compareBalanceAscending(CommonModel left, CommonModel right) {
        return Double.compare(left.getLong_balance(), right.getLong_balance());
    }

    private static int compareBalanceDescending(CommonModel left, CommonModel right) {
        return Double.compare(right.getLong_balance(), left.getLong_balance());
    }

    /**
     * Rows with no clientDate, from unparseable dates, sort before dated rows in ascending order.
     * Two undated rows compare equal.
     */
    private static int compareDateAscending(CommonModel left, CommonModel right) {
        Date l = left.getClientDate();
        Date r = right.getClientDate();
        if (l == null || r == null) {
            return l == r ? 0 : (l == null ? -1 : 1);
        }
        return l.compareTo(r);
    }

    /**
     * Swaps the arguments, so undated rows go last when sorting newest first.
     */
    private static int compareDateDescending(CommonModel left, CommonModel right) {
        return compareDateAscending(right, left);
    }

    /**
     * Pinned rows go first. Collections.sort is stable, so rows keep their clientList order within
     * each group.
     */
    private static int comparePinnedFirst(CommonModel left, CommonModel right) {
        return Boolean.compare(right.isPinned(), left.isPinned());
    }


    private void onBackClick(){
        finish();
    }

    private void onClearSelectionClick(){
        resetPendingSelection();
    }

    /**
     * Passes false to setArchived for every selected id, which takes the rows out of this archived
     * list.
     */
    private void onArchiveClick(){
        archiveCustomer(false);
    }

    /**
     * Leaves search mode and re-expands the app bar. With searchEnabled now false, the reload
     * below clears the search text and restores the count hint.
     */
    private void onClearSearchClick(){
        appBarLayout.setExpanded(true, true);
        searchEnabled = false;
        ibPDF.setVisibility(View.VISIBLE);
        ibFilters.setVisibility(View.VISIBLE);
        ivClear.setVisibility(View.GONE);
        loadAllFiltersData(filter, sorting);
    }

    /**
     * Stores f and s as the current filter and sorting, then rebuilds clientList from arrayList.
     * It refills recyclerList pinned-first, updates or creates the adapter, then sets the search
     * text or hint, hides the keyboard and recomputes totals. f must be non-null, since a switch
     * on a null String throws. Any exception is caught and skips the remaining steps.
     */
    private void loadAllFiltersData(String f, String s) {
        try {
            filter = f;
            sorting = s;
            if (clientList == null) {
                clientList = new ArrayList<>();
            } else {
                clientList.clear();
            }
            // The default label comes first, but Java still matches "green", "red" and "zero" by
            // name. Only "all" and unknown values fall to it.
            switch (f) {
                default:
                    switch (sorting) {
                        case "oldest":
                            clientList.addAll(arrayList);
                            Collections.sort(clientList, ArchivedActivity::compareDateAscending);
                            break;
                        case "a-z":
                            clientList.addAll(arrayList);
                            Collections.sort(clientList, ArchivedActivity::compareNameAscending);
                            break;
                        case "z-a":
                            clientList.addAll(arrayList);
                            Collections.sort(clientList, ArchivedActivity::compareNameDescending);
                            break;
                        case "highest":
                            clientList.addAll(arrayList);
                            Collections.sort(clientList, ArchivedActivity::compareBalanceDescending);
                            break;
                        case "least":
                            clientList.addAll(arrayList);
                            Collections.sort(clientList, ArchivedActivity::compareBalanceAscending);
                            break;
                        default:
                            clientList.addAll(arrayList);
                            Collections.sort(clientList, ArchivedActivity::compareDateDescending);
                            break;
                    }
                    break;
                // "green" keeps rows with the subamount marker, which runAArchivedDataLoad sets
                // only for negative balances.
                case "green":
                    switch (sorting) {
                        case "oldest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareDateAscending);
                            break;
                        case "a-z":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareNameAscending);
                            break;
                        case "z-a":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareNameDescending);
                            break;
                        case "highest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareBalanceDescending);
                            break;
                        case "least":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareBalanceAscending);
                            break;
                        default:
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getSubamount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareDateDescending);
                            break;
                    }
                    break;
                // "red" keeps rows with the amount marker, which is set only for positive
                // balances.
                case "red":
                    switch (sorting) {
                        case "oldest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareDateAscending);
                            break;
                        case "a-z":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareNameAscending);
                            break;
                        case "z-a":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareNameDescending);
                            break;
                        case "highest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareBalanceDescending);
                            break;
                        case "least":
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareBalanceAscending);
                            break;
                        default:
                            for (int i = 0; i < arrayList.size(); i++) {
                                if (arrayList.get(i).getAmount() != null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareDateDescending);
                            break;
                    }
                    break;
                // "zero" keeps rows with neither marker, which is the zero-balance branch.
                case "zero":
                    switch (sorting) {
                        case "oldest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amount = arrayList.get(i).getAmount();
                                String subamount = arrayList.get(i).getSubamount();
                                if (amount == null && subamount == null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareDateAscending);
                            break;
                        case "a-z":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amount = arrayList.get(i).getAmount();
                                String subamount = arrayList.get(i).getSubamount();
                                if (amount == null && subamount == null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareNameAscending);
                            break;
                        case "z-a":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amount = arrayList.get(i).getAmount();
                                String subamount = arrayList.get(i).getSubamount();
                                if (amount == null && subamount == null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareNameDescending);
                            break;
                        case "highest":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amount = arrayList.get(i).getAmount();
                                String subamount = arrayList.get(i).getSubamount();
                                if (amount == null && subamount == null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareBalanceDescending);
                            break;
                        case "least":
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amount = arrayList.get(i).getAmount();
                                String subamount = arrayList.get(i).getSubamount();
                                if (amount == null && subamount == null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareBalanceAscending);
                            break;
                        default:
                            for (int i = 0; i < arrayList.size(); i++) {
                                String amount = arrayList.get(i).getAmount();
                                String subamount = arrayList.get(i).getSubamount();
                                if (amount == null && subamount == null) {
                                    CommonModel model = arrayList.get(i);
                                    clientList.add(model);
                                }
                            }
                            Collections.sort(clientList, ArchivedActivity::compareDateDescending);
                            break;
                    }
                    break;
            }

            if (recyclerList == null) {
                recyclerList = new ArrayList<>();
            } else {
                recyclerList.clear();
            }
            // Copied from clientList and then reordered, so clientList itself keeps the plain sort
            // order used by calculateAllBalances.
            recyclerList.addAll(clientList);
            Collections.sort(recyclerList, ArchivedActivity::comparePinnedFirst);
            // The adapter is created once with recyclerList and selectedIds. Later calls only
            // notify it, relying on those same list objects being refilled.
            if (adapter == null) {
                adapter = new ArchivedAdapter(this, recyclerList, selectedIds);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }

            // In search mode the current query is re-applied to the new list.
            if (searchEnabled) {
                if (adapter != null) {
                    adapter.getFilter().filter(etSearch.getText().toString().trim());
                }

            } else {
                // Clearing the text also fires onTextChanged, which filters the adapter with an
                // empty query.
                etSearch.setText("");
                if (adapter != null) {
                    // The hint shows the count plus a label for the filter: 3 rows under "red"
                    // give "3 " + parties_receivable, and exactly 1 uses the singular string. For
                    // "all" the generic text set first stays.
                    int size = adapter.getItemCount();
                    if (size > 0) {
                        if (size == 1) {
                            etSearch.setHint("1 " + getString(R.string.party));
                            if (f.equals("red")) {
                                etSearch.setHint("1 " + getString(R.string.party_receivable));

                            } else if (f.equals("green")) {
                                etSearch.setHint("1 " + getString(R.string.party_payable));

                            } else if (f.equals("zero")) {
                                etSearch.setHint("1 " + getString(R.string.party_settled));
                            }
                        } else {
                            etSearch.setHint(size + " " + getString(R.string.parties));
                            if (f.equals("red")) {
                                etSearch.setHint(size + " " + getString(R.string.parties_receivable));
                            } else if (f.equals("green")) {
                                etSearch.setHint(size + " " + getString(R.string.parties_payable));
                            } else if (f.equals("zero")) {
                                etSearch.setHint(size + " " + getString(R.string.parties_settled));
                            }
                        }
                    } else {
                        etSearch.setHint("0 " + getString(R.string.party));
                        if (f.equals("red")) {
                            etSearch.setHint("0 " + getString(R.string.party_receivable));
                        } else if (f.equals("green")) {
                            etSearch.setHint("0 " + getString(R.string.party_payable));
                        } else if (f.equals("zero")) {
                            etSearch.setHint("0 " + getString(R.string.party_settled));
                        }
                    }
                } else {
                    etSearch.setHint("0 " + getString(R.string.party));
                    if (f.equals("red")) {
                        etSearch.setHint("0 " + getString(R.string.party_receivable));
                    } else if (f.equals("green")) {
                        etSearch.setHint("0 " + getString(R.string.party_payable));
                    } else if (f.equals("zero")) {
                        etSearch.setHint("0 " + getString(R.string.party_settled));
                    }
                }

                // Moves focus to the hidden field so the search field is no longer focused.
                etSearch.clearFocus();
                etHidden.requestFocus();
            }

            try {
                // Uses etHidden's window token, which is the same window as the search field.
                // requireNonNull turns a missing service into an exception that the catch logs.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                Objects.requireNonNull(imm);
                imm.hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs last, after clientList holds the new filtered set.
            calculateAllBalances();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * i is an adapter position, so the row comes from the adapter, not from arrayList. Tapping a
     * selected row removes its id, and tapping an unselected one adds it. Selecting two rows shows
     * "2" and swaps the top bar for the selection bar. Deselecting the last row leaves
     * multi-select and restores the top bar. A null item is ignored.
     */
    private void multiSelect(int i) {
        final CommonModel data = adapter.getItem(i);
        if (data != null) {
            if (selectedIds.contains(data.getId())) {
                selectedIds.remove(data.getId());
            } else {
                selectedIds.add(data.getId());
            }
            adapter.notifyDataSetChanged();
            tvSelectCount.setText(String.valueOf(selectedIds.size()));
            if (selectedIds.size() > 0) {
                rlTop.setVisibility(View.INVISIBLE);
                rlSelection.setVisibility(View.VISIBLE);
            } else {
                isMultiSelect = false;
                rlTop.setVisibility(View.VISIBLE);
                rlSelection.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns to normal mode. The null checks allow a call before any adapter or list exists.
     */
    private void resetPendingSelection() {
        tvSelectCount.setText("0");
        rlTop.setVisibility(View.VISIBLE);
        rlSelection.setVisibility(View.GONE);
        isMultiSelect = false;
        if (selectedIds != null) {
            selectedIds.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Works on a copy of the ids so selectedIds can shrink inside the loop. For each id, the first
     * matching row is sent to setArchived. A positive result removes the row from arrayList and
     * the id from the selection, and the break stops the search after that match either way. Ids
     * that fail stay selected only until resetPendingSelection clears them all.
     */
    private void archiveSelected(boolean archive) {
        if (selectedIds.size() > 0) {
            final ArrayList<String> temp = new ArrayList<>(selectedIds);
            if (temp.size() > 0) {
                for (int i = 0; i < temp.size(); i++) {
                    String id = temp.get(i);
                    for (int j = 0; j < arrayList.size(); j++) {
                        if (id.equals(arrayList.get(j).getId())) {
                            int resp = MyApplication.DA.setArchived(archive, id);
                            if (resp > 0) {
                                arrayList.remove(j);
                                selectedIds.remove(id);
                            }
                            break;
                        }
                    }
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Rebuilds the lists from the shrunken arrayList and then leaves multi-select, so
                // the selection bar closes after the refresh.
                loadAllFiltersData(filter, sorting);
                resetPendingSelection();
            }
        }
    }

    /**
     * Requesting focus fires the focus listener above, which enters search mode before the
     * keyboard is asked to appear.
     */
    private void showSearchKeyboard() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm);
            imm.showSoftInput(etSearch, 0);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    // Static entry points of ArchivedActivityClickListener, ArchivedActivityTask and ArchivedComparator.
    static void onBackClick(ArchivedActivity a, View v) { a.onBackClick(); }
    static void onClearSelectionClick(ArchivedActivity a, View v) { a.onClearSelectionClick(); }
    static void onArchiveClick(ArchivedActivity a, View v) { a.onArchiveClick(); }
    static void showSearchKeyboard(ArchivedActivity a, View v) { a.showSearchKeyboard(); }
    static void onClearSearchClick(ArchivedActivity a, View v) { a.onClearSearchClick(); }
    static void loadAdsAndFilters(ArchivedActivity a) { a.loadAdsAndFilters(); }
    /**
     * Runs the load on the calling thread; the view updates are still posted through
     * runOnUiThread.
     */
    static void runArchivedDataLoad(ArchivedActivity a) { a.runArchivedDataLoad(); }

    /**
     * Each numbered variant gives exactly the same result as the unnumbered one it calls.
     */
    static int compareByNameAscending(CommonModel l, CommonModel r) { return compareNameAscending(l, r); }
    static int compareByNameAscending2(CommonModel l, CommonModel r) { return compareNameAscending(l, r); }
    static int compareByNameDescending(CommonModel l, CommonModel r) { return compareNameDescending(l, r); }
    static int compareByNameDescending2(CommonModel l, CommonModel r) { return compareNameDescending(l, r); }
    static int compareByNameDescending3(CommonModel l, CommonModel r) { return compareNameDescending(l, r); }
    static int compareByAmountAscending(CommonModel l, CommonModel r) { return compareBalanceAscending(l, r); }
    static int compareByAmountAscending2(CommonModel l, CommonModel r) { return compareBalanceAscending(l, r); }
    static int compareByAmountAscending3(CommonModel l, CommonModel r) { return compareBalanceAscending(l, r); }
    static int compareByAmountDescending(CommonModel l, CommonModel r) { return compareBalanceDescending(l, r); }
    static int compareByAmountDescending2(CommonModel l, CommonModel r) { return compareBalanceDescending(l, r); }
    static int compareByAmountDescending3(CommonModel l, CommonModel r) { return compareBalanceDescending(l, r); }
    /**
     * Ids compare as text, and String.valueOf turns a null id into "null". Numeric ids therefore
     * order lexicographically: "10" sorts before "9".
     */
    static int compareByClientIdAscending(CommonModel l, CommonModel r) { return String.valueOf(l.getId()).compareTo(String.valueOf(r.getId())); }
    static int compareByClientIdAscending2(CommonModel l, CommonModel r) { return compareByClientIdAscending(l, r); }
    static int compareByClientIdDescending(CommonModel l, CommonModel r) { return compareByClientIdAscending(r, l); }
    static int compareByClientIdDescending2(CommonModel l, CommonModel r) { return compareByClientIdAscending(r, l); }
    /**
     * Phones compare as text. Rows loaded here never have a null phone, because a missing phone is
     * stored as "", which sorts before any digit.
     */
    static int compareByMobileAscending(CommonModel l, CommonModel r) { return String.valueOf(l.getPhone()).compareTo(String.valueOf(r.getPhone())); }
    static int compareByMobileAscending2(CommonModel l, CommonModel r) { return compareByMobileAscending(l, r); }
    static int compareByMobileAscending3(CommonModel l, CommonModel r) { return compareByMobileAscending(l, r); }
    static int compareByMobileAscending4(CommonModel l, CommonModel r) { return compareByMobileAscending(l, r); }
    static int compareByMobileDescending(CommonModel l, CommonModel r) { return compareByMobileAscending(r, l); }
    static int compareByMobileDescending2(CommonModel l, CommonModel r) { return compareByMobileAscending(r, l); }
    static int compareByMobileDescending3(CommonModel l, CommonModel r) { return compareByMobileAscending(r, l); }
    static int compareByMobileDescending4(CommonModel l, CommonModel r) { return compareByMobileAscending(r, l); }
    static int compareByPinned(CommonModel l, CommonModel r) { return comparePinnedFirst(l, r); }
    /**
     * Compares the text form of getOwner(), so a null owner sorts as "null".
     */
    static int compareByConsentBy(CommonModel l, CommonModel r) { return String.valueOf(l.getOwner()).compareTo(String.valueOf(r.getOwner())); }
}
