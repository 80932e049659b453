/*
 * Shows one bank account's ledger: rows come from the local database through DatabaseAssist,
 * either on MyApplication.executorService or directly on the main thread, and are reversed and
 * handed to BankLedgerAdapter with a live search filter and monthly figures from setTotal.
 * onResume is the single refresh point, steered by the shared flags MyApplication.isChanged,
 * loadDataOnBG, goBack and screen, which other screens and the refresh broadcast also set. A long
 * press starts multi-select, and the chosen rows go to deleteTrans. deleteTrans soft-deletes each
 * row with its linked cash, bill and stock records and then pushes the affected tables through the
 * inherited sendXToFirebase helpers. A statement photo from the camera or gallery is uploaded to
 * Firebase Storage, analysed by an AI endpoint and saved to the server, with one token refresh on
 * a 401.
 */
package com.eldetec.digikhata.activity.bankbook;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.CameraX;
import com.eldetec.digikhata.activity.OCR.ProgressDialogCustom;
import com.eldetec.digikhata.activity.StaffBook.LedgerRowHelper;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.adapter.BankLedgerAdapter;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helpers such as getAccessData, getAccessLevel, current_date_time, formatPhone, checkAdsCriteria,
 * loadLanguage and the sendXToFirebase and log methods are not defined in this class and are
 * reached through ParentClass.
 */
public class BankLedgerActivity extends ParentClass {
    /**
     * Request code for the CALL_PHONE permission request in call(); onRequestPermissionsResult
     * checks the same value as the literal 1.
     */
    private static final int Request_Call = 1;
    /**
     * sId is the bank's local id from the "bankId" extra and keys every database query here. name
     * is re-read from the database on each onResume so edits made elsewhere show up.
     */
    private String name = "", cPhone = "", sId = "";
    /**
     * Holds the latest statement image taken by the camera or picked from the gallery.
     * saveImageToFirebaseStorage compresses this field, not a parameter, so onActivityResult sets
     * it first.
     */
    private Bitmap bitmap;
    /**
     * Drawable resource id from the "image" extra, with ic_group_1 as the default. It is shown as
     * the thumbnail until loadImage replaces it, and it is forwarded to the edit and report
     * screens.
     */
    private int image;
    /**
     * Filled by loadImage from the client image cursor. It is the remote image path Glide falls
     * back to when no readable local file exists.
     */
    private String storage_path = null;
    private ImageButton ibInfo, ibClear;
    public static RecyclerView recyclerView;
    private LinearLayout linearClick, linearGot,  linearGave,  linearProgress, fab_ai;
    LinearLayout linearNO;
    ImageButton btm;
    private RelativeLayout linearTop, rlBalance, rlAnimation, rlHeading, rlSearch, rl_selection, rl_top;
    private Button btnSelect, btnPay, btnRequest, btnRestore;
    private AppBarLayout appBarLayout;
    private Animation anim_top_to_bottom;

    private TextView tvRedCurrency, tvGreenCurrency, tvRate, tvTotalPurchase, tvStockValue, tvOnly, tvRs, tvPurchase, tvStock, tv_count;
    private EditText etHidden, etSearch;
    private ImageView ivSearch, ivAnimation, ivClear, ivThumb;
    private CardView cvThumb;
    private ViewGroup adContainer;
    /**
     * transactionList is the full ledger after reversal. recyclerList is the adapter's backing
     * list: it is cleared and refilled in place so the adapter keeps the same reference.
     * selectedList holds the CommonModel rows chosen in multi-select, in the same order as
     * selectedIds.
     */
    private ArrayList<CommonModel> transactionList, recyclerList, selectedList;
    private BankLedgerAdapter adapter;
    /**
     * Set to 1 by setTotal when the ledger has rows and to 0 when it is empty.
     */
    private int entryCount = 0;
    /**
     * currentMonth is "yyyy-MM" in US digits, so it can be compared with the first seven
     * characters of each row date in setTotal.
     */
    private String currentMonth = "", lan = "";
    private String formattedRate = "0";
    /**
     * Running balance of the newest row, recomputed by setTotal only when the ledger is non-empty.
     */
    private double total_purchase = 0;
    private SurveyBottomSheet surveyBottomSheet;
    /**
     * Minimize is cleared before this screen opens one of its own child screens, so the next
     * onResume does not show the lock screen. searchEnabled makes a reload re-run the filter
     * instead of notifying the adapter.
     */
    public boolean Minimize = true, Lock = false, searchEnabled = false;
    /**
     * Created anew by the long press that starts multi-select. The same instance is passed to the
     * adapter through setSelectedIds, so changes to it show on the next redraw.
     */
    private List<String> selectedIds;
    public ArrayList<ItemModel> selectedItems;
    private String unit = "";
    ProgressDialogCustom progressDialogCustom;
    ProgressDialog progressDialog;
    private boolean isMultiSelect = false;
    TextView txtName, tvGive;
    private TextView txtPhone;
    /**
     * Keeps the banner ad to one load per activity instance, although setTotal runs on every
     * reload.
     */
    private boolean adLoaded = false;
    /**
     * Reloads the ledger only when the broadcast carries refresh=true and MyApplication.screen is
     * this bank's id, the marker onResume leaves while this screen is in front ("client_ledger"
     * belongs to the customer ledger, which takes the same broadcast). Setting isChanged first
     * makes the onResume call reload on the background path.
     */
    private BroadcastReceiver migrationDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                boolean migrated = intent.getBooleanExtra("refresh", false);
                if (migrated && MyApplication.screen.equals(sId)){
                    MyApplication.isChanged = true;
                    onResume();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lan = loadLanguage();
        setContentView(R.layout.activity_bank_ledger);
        SharedPreferenceClass.getInstance(getApplicationContext());
        // The database singleton is stored on MyApplication before onResume and the background
        // loader read it.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        Intent intent = getIntent();
        this.sId = intent.getStringExtra("bankId");
        this.image = intent.getIntExtra("image", R.drawable.ic_group_1);
        // Forces the first onResume to load when the background path is in use, since that path
        // loads only while isChanged is true.
        MyApplication.isChanged = true;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        progressDialog = new ProgressDialog(this);
        this.linearGave = findViewById(R.id.linearGave);
        recyclerView = findViewById(R.id.recycler_view);
        View linearMain = findViewById(R.id.linearMain);
        ImageButton ibBack = findViewById(R.id.back);
        linearClick = findViewById(R.id.linearClick);
        ivThumb = findViewById(R.id.ivThumb);
        btm = findViewById(R.id.btm);
        txtName = (TextView) findViewById(R.id.txtname);
        txtPhone = (TextView) findViewById(R.id.txtnumber);
        tvGive = findViewById(R.id.tvGive);
        linearGot = findViewById(R.id.linearGot);
        cvThumb = findViewById(R.id.cvThumb);
        tvStock = findViewById(R.id.tvStock);
        tvStockValue = findViewById(R.id.tvStockValue);
        rlAnimation = findViewById(R.id.rlAnimation);
        ivAnimation = findViewById(R.id.ivAnimation);
        TextView tvFirst = findViewById(R.id.tvFirst);
        rlHeading = findViewById(R.id.rlHeading);
        tvOnly = findViewById(R.id.tvOnly);
        LinearLayout linearReport = findViewById(R.id.linearReport);
        linearTop = findViewById(R.id.linearTop);
        rlBalance = findViewById(R.id.rlBalance);
        btnPay = findViewById(R.id.btnPay);
        btnRequest = findViewById(R.id.btnRequest);
        tvRedCurrency = findViewById(R.id.tvRedCurrency);
        tvGreenCurrency = findViewById(R.id.tvGreenCurrency);
        tvRate = findViewById(R.id.tvRate);
        linearProgress = findViewById(R.id.linearProgress);
        etHidden = findViewById(R.id.etHidden);
        etSearch = findViewById(R.id.etSearch);
        ivSearch = findViewById(R.id.ivSearch);
        ivClear = findViewById(R.id.ivClear);
        appBarLayout = findViewById(R.id.appBarLayout);
        this.linearNO = findViewById(R.id.linearNO);
        rlSearch = findViewById(R.id.rlSearch);
        tvTotalPurchase = findViewById(R.id.tvTotalPurchase);
        this.tvPurchase = findViewById(R.id.tvPurchase);
        this.tvRs = findViewById(R.id.tvRs);
        this.fab_ai = findViewById(R.id.fab_ai);
        rl_selection = findViewById(R.id.rl_selection);
        btnRestore = findViewById(R.id.btnRestore);
        tv_count = findViewById(R.id.tv_count);
        rl_top = findViewById(R.id.rl_toolbar);
        ibClear = findViewById(R.id.ibClear);
        adContainer = findViewById(R.id.adContainer);
        adLoaded = false;

        // Deletion starts without a confirmation step. selectedList itself is passed, and
        // deleteTrans copies it before it pops entries from the original.
        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteConfirmDialog(selectedList);
            }
        });

        // Leaves selection mode by hiding the selection bar, clearing both selection lists in
        // place and redrawing so row highlights disappear.
        ibClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

        // The lists are created before any data load can run. onResume and GetDataOnExecutor clear
        // and fill them, so they must not be null by the first onResume.
        this.transactionList = new ArrayList<>();
        this.recyclerList = new ArrayList<>();
        this.selectedList = new ArrayList<>();

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);


        // cPhone starts as "" and nothing in this class assigns it a number, so call() formats an
        // empty string unless a subclass or reflection changes it.
        if (this.cPhone == null || this.cPhone.isEmpty()) {
            this.cPhone = "";
        }


        // A tap toggles a row only while selection mode is already on; a long press turns it on
        // and selects the row. Sub-users need permission "41" from getAccessData, and other users
        // need access level exactly "rwd". A user with level "rw" therefore cannot select rows at
        // all.
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(this, recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("41")) {
                        if (isMultiSelect) {
                            multiSelect(position);
                        }
                    }
                } else if (getAccessLevel().equals("rwd")) {
                    if (isMultiSelect) {
                        multiSelect(position);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("41")) {
                        if (!isMultiSelect) {
                            selectedIds = new ArrayList<>();
                            isMultiSelect = true;
                        }

                        multiSelect(position);
                    }
                } else if (getAccessLevel().equals("rwd")) {
                    if (!isMultiSelect) {
                        selectedIds = new ArrayList<>();
                        isMultiSelect = true;
                    }

                    multiSelect(position);
                }
            }
        }));

        // The bottom button opens the options menu built from bank_menu in onCreateOptionsMenu.
        btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openOptionsMenu();
            }
        });


        // The row is disabled until the next onResume so a double tap cannot open the edit screen
        // twice.
        linearClick.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                linearClick.setEnabled(false);
                goToUserSettings();
            }
        });


        // Opens BankTransactionActivity for a new entry marked "red". Sub-users need permission
        // "39"; for other users only level "r" is refused, so both "rw" and "rwd" pass. Clearing
        // MyApplication.screen makes the refresh broadcast ignored while the child screen is open,
        // and the button stays disabled until onResume re-enables it.
        this.linearGot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("39")) {
                        linearGot.setEnabled(false);
                        MyApplication.screen = "";
                        Intent intent = new Intent(BankLedgerActivity.this, BankTransactionActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("cId", sId);
                        intent.putExtra("tId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "red");
                        Minimize = false;
                        BankLedgerActivity.this.startActivity(intent);
                    }
                } else {
                    if (getAccessLevel().equals("r")) {
                        Toast.makeText(BankLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        linearGot.setEnabled(false);
                        MyApplication.screen = "";
                        Intent intent = new Intent(BankLedgerActivity.this, BankTransactionActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("cId", sId);
                        intent.putExtra("tId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "red");
                        Minimize = false;
                        BankLedgerActivity.this.startActivity(intent);
                    }
                }
            }
        });


        // unregisterReceiver throws IllegalArgumentException when the receiver was never
        // registered, which happens whenever the multi-device conditions in onCreate were false.
        // The catch absorbs that, and it also absorbs the repeat call in onDestroy.
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Minimize = false;
                try {
                    unregisterReceiver(migrationDataReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        });


        // Same flow as the red button above, but the new entry is marked "green", and Minimize is
        // cleared before the intent is built.
        this.linearGave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                    if (getAccessData("39")) {
                        linearGave.setEnabled(false);
                        MyApplication.screen = "";
                        Minimize = false;
                        Intent intent = new Intent(BankLedgerActivity.this, BankTransactionActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("cId", sId);
                        intent.putExtra("tId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "green");
                        BankLedgerActivity.this.startActivity(intent);
                    }
                } else {
                    if (getAccessLevel().equals("r")) {
                        Toast.makeText(BankLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                    } else {
                        linearGave.setEnabled(false);
                        MyApplication.screen = "";
                        Minimize = false;
                        Intent intent = new Intent(BankLedgerActivity.this, BankTransactionActivity.class);
                        intent.putExtra("name", name);
                        intent.putExtra("cId", sId);
                        intent.putExtra("tId", "");
                        intent.putExtra("type", "new");
                        intent.putExtra("color", "green");
                        BankLedgerActivity.this.startActivity(intent);
                    }
                }
            }
        });


        // Opens the bank report with the same extras the "pdf" menu item sends.
        linearReport.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MyApplication.screen = "";
                Minimize = false;
                Intent intent = new Intent(BankLedgerActivity.this, BankAccountReportActivity.class);
                intent.putExtra("name", name);
                intent.putExtra("image", image);
                intent.putExtra("cId", sId);
                startActivity(intent);
            }
        });


        linearMain.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

            }
        });

        // Method references keep the listeners in named methods; the static forwarders at the end
        // of the class expose the same methods to other classes.
        this.etSearch.setOnFocusChangeListener(this::onSearchFocusChanged);

        ivSearch.setOnClickListener(this::showSearchKeyboard);

        ivClear.setOnClickListener(this::clearSearch);

        // Every keystroke runs the adapter's Filter with the full text. Before the first load the
        // adapter is null and typing does nothing.
        this.etSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (adapter != null)
                    adapter.getFilter().filter(charSequence);
            }
        });

        // The statement-scan button stays hidden unless the isStatementON preference is true,
        // although its click handler is always attached.
        if (SharedPreferenceClass.getBooleanValue("isStatementON", false)) {
            fab_ai.setVisibility(View.VISIBLE);
        }
        fab_ai.setOnClickListener(this::openStatementIntro);

        ivThumb.setImageResource(image);

        // Locale.US keeps the digits ASCII so the string matches the stored row dates whatever the
        // device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        currentMonth = simpleDateFormat.format(new Date());


        // Each branch builds the heading from the current short month name and a fixed phrase. The
        // "</b>" is appended to the month, so the month comes out bold, placed before the phrase
        // in the non-default branches and after "Total in for" in the default branch.
        String language = SharedPreferenceClass.getValue("language", "");

        if (language.equals("ar")) {
            String currentDate = new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date()) + "</b>";
            tvPurchase.setText(Html.fromHtml("<b>" + currentDate + " \u0625\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0634\u0631\u0627\u0621 \u0644\u0640 "));
        } else if (language.equals("ur")) {
            String currentDate = new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date()) + "</b>";
            tvPurchase.setText(Html.fromHtml("<b>" + currentDate + " \u06a9\u06d2 \u0644\u06cc\u06d2 \u0679\u0648\u0679\u0644 \u0627\u0646 "));
        } else if (language.equals("ps")) {
            String currentDate = new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date()) + "</b>";
            tvPurchase.setText(Html.fromHtml("<b>" + currentDate + " \u062f\u067e\u0627\u0631\u0647 \u067c\u0648\u0644 \u0627\u062e\u0633\u062a\u06c0 "));
        } else if (language.equals("sd")) {
            String currentDate = new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date()) + "</b>";
            tvPurchase.setText(Html.fromHtml("<b>" + currentDate + " \u0644\u0627\u0621\u0650 \u06aa\u0644 \u0627\u0646 "));
        } else if (language.equals("fa")) {
            String currentDate = new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date()) + "</b>";
            tvPurchase.setText(Html.fromHtml("<b>" + currentDate + " \u0627\u0632 \u06a9\u0644 \u0627\u0646 "));
        } else if (language.equals("as")) {
            String currentDate = new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date()) + "</b>";
            tvPurchase.setText(Html.fromHtml("<b>" + currentDate + " ke liye total in"));
        } else {
            String currentDate = new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date()) + "</b>";
            tvPurchase.setText(Html.fromHtml("Total in for <b>" + currentDate));
        }

        // The refresh receiver is registered only for multi-device users whose data is flagged as
        // migrated. On API level 34 and above registration goes through
        // NotificationAndReceiverHelper instead of the direct call.
        if (MyApplication.multiDevice && SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                NotificationAndReceiverHelper.registerBankLedgerReceiver(this, migrationDataReceiver, new IntentFilter("Ledger-Data-Refresh"));
            } else {
                registerReceiver(migrationDataReceiver, new IntentFilter("Ledger-Data-Refresh"));
            }
        }
    }


    /**
     * delete data from database when multi select feature will be active.
     */
    public void deleteTrans(ArrayList<CommonModel> selectId) {
        // Copies the list because the caller passes selectedList itself, and the per-row UI step
        // below removes entries from selectedList while the worker thread is still iterating.
        selectId = new ArrayList<>(selectId);

        // With nothing selected the method returns before showing the dialog or starting any
        // thread.
        if (selectId.size() > 0) {
            progressDialog.setMessage("Deleting...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else
            return;


        ArrayList<CommonModel> finalSelectId = selectId;
        // The 500 ms post lets the progress dialog appear first. The work then moves to a plain
        // thread that pauses another 500 ms after each row, so three rows take about two seconds
        // in all.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Start a thread to perform the deletion operation in the background
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Iterate through the list of transactions to delete
                        for (int i = 0; i < finalSelectId.size(); i++) {
                            CommonModel model = finalSelectId.get(i);
                            String id = model.getId();
                            String fb_id = model.getFb_id();
                            String local_path = model.getLocal_path();
                            model.getIsDeleted();
                            int item_count_Trans = model.getItemCount();

                            // Perform deletion actions
                            selectedItems = new ArrayList<>();
                            if (item_count_Trans > 0) {
                                selectedItems = MyApplication.DA.getSelectedItems(fb_id);
                                if (selectedItems.size() <= 0)
                                    selectedItems = MyApplication.DA.getSelectedItems(local_path);
                            }

                            // Update UI on the main thread
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // One timestamp is taken per row and passed to every delete
                                    // call for that row, so the row and its linked records carry
                                    // the same deletion time.
                                    String date_time = current_date_time();
                                    try {
                                        // Delete the transaction status from the database
                                        if (MyApplication.DA.deleteTransactionStatus(id, date_time) > 0) {
                                            // Additional deletion logic based on local path
                                            if (local_path != null && !local_path.isEmpty()) {
                                                // The checks run in this order, so a path containing
                                                // both "CashRegister" and "Transactions" takes the
                                                // cash-register route. On that route the double
                                                // entry is removed only if the cash entry was
                                                // removed first.
                                                if (local_path.contains("CashRegister")) {
                                                    if (MyApplication.DA.deleteCashEntryFromTrans(local_path, date_time) > 0)
                                                        MyApplication.DA.deleteCashDoubleEntry(id, local_path, date_time);
                                                } else if (local_path.contains("Transactions")) {
                                                    MyApplication.DA.deleteCashDoubleEntry(id, fb_id, date_time);
                                                } else if (local_path.contains("Invoices"))
                                                    MyApplication.DA.deleteBillFromTrans(local_path, date_time);
                                            }

                                            // Handle deletion of associated stock items
                                            if (selectedItems != null && selectedItems.size() > 0) {
                                                for (int j = 0; j < selectedItems.size(); j++) {
                                                    // Items without a stock id are skipped. For each
                                                    // stock item marked deleted, the quantity is
                                                    // recalculated from the database and written back
                                                    // with the row's timestamp, and stock is synced once
                                                    // after the loop.
                                                    String stockFbId = selectedItems.get(j).getStockId();
                                                    if (stockFbId != null && !stockFbId.isEmpty()) {
                                                        String stockId = selectedItems.get(j).getId();
                                                        if (MyApplication.DA.permanentDeleteStockStatus(stockFbId, date_time) > 0) {
                                                            try {
                                                                double adjusted_qty = MyApplication.DA.calculateStock(stockId);
                                                                MyApplication.DA.updateStockValueWithTime(stockId, 0, adjusted_qty, date_time);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                    }
                                                }
                                                sendStockToFirebase(MyApplication.DA);
                                            }

                                            // Log transaction events
                                            String uGender = SharedPreferenceClass.getValue("gender", "");
                                            logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                            logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                            if (uGender != null && uGender.equals("female"))
                                                logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                        }

                                        // Remove item from RecyclerView if found
                                        for (int j = 0; j < recyclerList.size(); j++) {
                                            if (id.equals(recyclerList.get(j).getId())) {
                                                recyclerList.remove(j);
                                                adapter.getFilter().filter(etSearch.getText());
                                                try {
                                                    // Popping index 0 works because rows are processed
                                                    // in selection order and multiSelect appends ids and
                                                    // rows in step, so the front entries belong to the
                                                    // row just removed. A row missing from recyclerList
                                                    // pops nothing, and then the dialog closes only in
                                                    // the final step below.
                                                    selectedIds.remove(0);
                                                    selectedList.remove(0);
                                                    // After the last selected row is popped, the screen
                                                    // leaves selection mode and closes the dialog. With
                                                    // three rows selected, the count shows 2, then 1,
                                                    // then the normal toolbar returns.
                                                    if (selectedIds.size() > 0) {
                                                        tv_count.setText("" + selectedIds.size());
                                                    } else {
                                                        isMultiSelect = false;
                                                        tv_count.setText("0");
                                                        rl_top.setVisibility(View.VISIBLE);
                                                        rl_selection.setVisibility(View.GONE);
                                                        btnRestore.setVisibility(View.GONE);
                                                        selectedIds.clear();
                                                        selectedList.clear();
                                                        progressDialog.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            // Pause for a short duration
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                        // Notify UI of data change and update Firebase
                        MyApplication.isChanged = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onResume();
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        });
                        sendClientToFirebase(MyApplication.DA);
                        sendTransactionToFirebase(MyApplication.DA);
                        sendStockToFirebase(MyApplication.DA);
                        sendCashRegisterToFirebase(MyApplication.DA);
                        sendInvoiceToFirebase(MyApplication.DA);
                    }
                }).start();
            }
        }, 500);
    }


    // deletes the selected transactions directly, without asking
    @SuppressLint("NotifyDataSetChanged")
    private void DeleteConfirmDialog(ArrayList<CommonModel> selectId) {
        deleteTrans(selectId);
    }


    /**
     * Deletes the whole bank account after confirmation. deleteClient must report at least one
     * changed row; only then is the client table synced and the screen closed. Otherwise a toast
     * is shown and the dialog stays open.
     */
    private void deleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        final TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        final TextView btnYes = dialog.findViewById(R.id.btnYes);
        final TextView btnNO = dialog.findViewById(R.id.btnNO);

        tvMsg.setText(R.string.delete_this_bank);
        btnYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String date_time = current_date_time();
                if (MyApplication.DA.deleteClient(BankLedgerActivity.this.sId,date_time) > 0) {
                    Toast.makeText(BankLedgerActivity.this, "Bank deleted!", Toast.LENGTH_LONG).show();
                    sendClientToFirebase(MyApplication.DA);
                    BankLedgerActivity.this.finish();
                } else {
                    Toast.makeText(BankLedgerActivity.this, "Bank not deleted!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnNO.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    /**
     * Opens the edit screen for this bank. Clearing the screen marker and Minimize follows the
     * same rule as the other child-screen launches.
     */
    private void goToUserSettings() {
        MyApplication.screen = "";
        Minimize = false;

        Intent intent = new Intent(this, EditBankActivity.class);
        intent.putExtra("bankId", sId);
        intent.putExtra("image", image);
        startActivity(intent);
    }


    /**
     * Gaining focus marks search as active and collapses the app bar to give the list more room.
     * Losing focus changes nothing; clearSearch undoes these steps.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            this.searchEnabled = true;
            this.ivClear.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(false, true);
        }
    }


    /**
     * The focusable flags are set before requestFocus so the field can take focus, and
     * requireNonNull turns a missing input service into an exception that is caught.
     */
    private void showSearchKeyboard(View view) {
        this.etSearch.setFocusable(true);
        this.etSearch.setFocusableInTouchMode(true);
        this.etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    //close searching function
    private void clearSearch(View view) {
        // Setting empty text fires the TextWatcher, which filters with "" and restores the full
        // list. Focus moves to the hidden field so the search field loses it, and that field's
        // window token is used to hide the keyboard.
        this.etSearch.setText("");
        this.etSearch.clearFocus();
        etHidden.requestFocus();
        this.appBarLayout.setExpanded(true, true);
        this.searchEnabled = false;
        this.ivClear.setVisibility(View.GONE);

        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(inputMethodManager).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the statement intro screen for this bank; unlike the other launches it leaves Minimize
     * and MyApplication.screen unchanged.
     */
    private void openStatementIntro(View view) {
        Intent intent = new Intent(this, BankStatementIntroActivity.class);
        intent.putExtra("bankId", this.sId);
        startActivity(intent);
    }


    /*
     * get main data from BG thread
     */
    private void GetDataOnExecutor() {
        // The progress view is shown on the main thread. The cursor is read on the executor, and
        // the finished list is swapped in on the UI thread so the adapter never sees a half-built
        // list.
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(() -> {
            ArrayList<CommonModel> loadedList = new ArrayList<>();
            // For rows in cursor order, the amount and subamount columns are each summed, and the
            // balance after a row is the previous balance minus amount plus subamount. Rows (100,
            // 0) then (0, 40) give balances -100 and -60, Long_amount 100 and 100, and
            // Long_subAmount 0 and 40.
            double total_cash_in_main = 0, running_cash_in_main = 0;         /* running amount, running subamount */
            double running_total_main = 0, total_for_each_trx;  /* running balance */

            Cursor account = MyApplication.DA.getBankAccountLedgerBG(BankLedgerActivity.this.sId);
            if (account.getCount() > 0) {
                List<String> imageList = new ArrayList<>();
                try {
                    // The business image list is read once per load. If that fails the list stays
                    // empty and no row gets an image flag from it.
                    imageList = MyApplication.DA.getBusinessImages(MyApplication.DA.getBusinessFbId(MyApplication.business_id));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                while (account.moveToNext()) {
                    CommonModel model = new CommonModel();
                    model.setId(account.getString(account.getColumnIndexOrThrow("id")));
                    model.setDate(account.getString(account.getColumnIndexOrThrow("date")));
                    // The variable local_path holds the row's "fb_id" column, while the later
                    // fb_id and fb_path variables hold its "local_path" column.
                    String local_path = account.getString(account.getColumnIndexOrThrow("fb_id"));
                    model.setAmount(account.getString(account.getColumnIndexOrThrow("amount")));
                    model.setSubamount(account.getString(account.getColumnIndexOrThrow("subamount")));
                    model.setName(account.getString(account.getColumnIndexOrThrow("name")));
                    model.setCurrency(account.getString(account.getColumnIndexOrThrow("phone")));
                    model.setLocal_path(account.getString(account.getColumnIndexOrThrow("local_path")));
                    model.setStorage_path(account.getString(account.getColumnIndexOrThrow("storage_path")));
                    model.setImageCount(account.getInt(account.getColumnIndexOrThrow("imagesCount")));
                    model.setOwner("");
                    model.setType("");

                    double transactionAmount = account.getDouble(account.getColumnIndexOrThrow("amount"));
                    // The value returned by LedgerRowHelper.loadAmounts is used as the row's
                    // subamount in the running totals below.
                    double transactionSubAmount = LedgerRowHelper.loadAmounts(account, "subamount", model, transactionAmount);

                    double reversedSales = transactionAmount;
                    total_cash_in_main += transactionAmount;
                    running_cash_in_main += transactionSubAmount;
                    model.setLong_amount(total_cash_in_main);
                    model.setLong_subAmount(running_cash_in_main);

                    total_for_each_trx = running_total_main - reversedSales + transactionSubAmount;
                    model.setTotal_after_each_transaction(total_for_each_trx);
                    running_total_main = total_for_each_trx;
                    // Long_balance is set to 0 for every row; the running balance goes into
                    // total_after_each_transaction instead.
                    model.setLong_balance(0);
                    // below check images and set in model
                    try {
                        // A row is flagged as having an image when any business image path
                        // contains its fb_id, or its local_path when that is non-empty. A null
                        // fb_id column makes contains throw, and the catch keeps the count read
                        // from the imagesCount column.
                        String fb_id = account.getString(account.getColumnIndexOrThrow("local_path"));
                        if (fb_id == null)
                            fb_id = "";
                        for (String images : imageList) {
                            if (images.contains(local_path)) {
                                model.setImageCount(1);
                                break;
                            } else if (!fb_id.isEmpty() && images.contains(fb_id)) {
                                model.setImageCount(1);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // above check images and set in model
                    String notes = account.getString(account.getColumnIndexOrThrow("notes"));
                    if (notes != null && !notes.isEmpty()) {
                        if (notes.contains("_bill_")) {
                            if (notes.startsWith("_bill_")) {
                                model.setNotes("");
                                model.setBill(notes.replace("_bill_", ""));
                            } else {
                                try {
                                    String notes_n_bill[] = notes.split("_bill_");
                                    if (notes_n_bill.length > 1) {
                                        model.setNotes(notes_n_bill[0]);
                                        model.setBill(notes_n_bill[1]);
                                    } else {
                                        model.setNotes(notes.replace("_bill_", ""));
                                        model.setBill("");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            model.setNotes(notes);
                            model.setBill("");
                        }
                    } else {
                        model.setNotes("");
                        model.setBill("");
                    }
                    model.setStatus("");

                    String fb_path = account.getString(account.getColumnIndexOrThrow("local_path"));
                    try {
                        if (fb_path != null && !fb_path.isEmpty()) {
                            // A "Transactions" path that differs from the row's fb_id points to a
                            // counterparty, found by the text before "/Transactions/". For type
                            // "2" the phone column supplies the displayed name and
                            // getBankIcon(name) supplies the icon; other types show the name with
                            // a person icon.
                            if (fb_path.contains("Transactions")) {
                                if (!fb_path.equals(local_path)) {
                                    String cFb_id = fb_path.split("/Transactions/")[0];
                                    Cursor repCursor = MyApplication.DA.getClientFromTrxFbId(cFb_id);
                                    if (repCursor != null && repCursor.getCount() > 0) {
                                        repCursor.moveToFirst();
                                        String type = repCursor.getString(repCursor.getColumnIndexOrThrow("type"));
                                        String name = repCursor.getString(repCursor.getColumnIndexOrThrow("name"));
                                        String contact = repCursor.getString(repCursor.getColumnIndexOrThrow("phone"));
                                        model.setType(type);
                                        if (type.equals("2")) {
                                            model.setOwner(contact);
                                            model.setBankName(contact);
                                            model.setImageResource(getBankIcon(name));
                                        } else {
                                            model.setOwner(name);
                                            model.setBankName(name);
                                            model.setImageResource(R.drawable.ic_vector__person);
                                        }
                                    }
                                    if (repCursor != null)
                                        repCursor.close();
                                }
                            } else if (fb_path.contains("Invoices")) {
                                Cursor billCursor = MyApplication.DA.getBillFromFbId(fb_path);
                                if (billCursor != null && billCursor.getCount() > 0) {
                                    billCursor.moveToFirst();
                                    String billLocalId = billCursor.getString(billCursor.getColumnIndexOrThrow("id"));
                                    String billStatus = billCursor.getString(billCursor.getColumnIndexOrThrow("status"));
                                    model.setUser_id(billLocalId);
                                    model.setStatus(nullStringToEmpty(billStatus));
                                }
                                if (billCursor != null)
                                    billCursor.close();
                            } else if (fb_path.contains("Entries")) {
                                // For "Entries" paths the expense id is the segment after the
                                // second slash, so a path with fewer segments throws and the row
                                // keeps its default owner. Each branch closes its cursor.
                                String eFb_id = fb_path.split("/")[2];
                                Cursor expenseCursor = MyApplication.DA.getExpenseFromTrxFbId(eFb_id);
                                if (expenseCursor != null && expenseCursor.getCount() > 0) {
                                    expenseCursor.moveToFirst();
                                    String name = expenseCursor.getString(expenseCursor.getColumnIndexOrThrow("name"));
                                    model.setOwner(name);
                                    model.setBankName(name);
                                    model.setImageResource(R.drawable.ic_exxpense);
                                }
                                if (expenseCursor != null)
                                    expenseCursor.close();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Any failure in the enrichment above is caught inside the loop, so the row is
                    // still added with whatever fields were set.
                    loadedList.add(model);
                }
            }
            account.close();


            // recyclerList is cleared and refilled rather than replaced, because the adapter keeps
            // a reference to it. transactionList becomes the loaded list, reversed from cursor
            // order. While searching, the filter is re-run instead of notifying, and if no adapter
            // exists yet nothing is attached.
            runOnUiThread(new Runnable() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void run() {
                    try {
                        recyclerList.clear();
                        transactionList = loadedList;
                        Collections.reverse(transactionList);
                        recyclerList.addAll(transactionList);
                        if (searchEnabled) {
                            if (adapter != null)
                                adapter.getFilter().filter(etSearch.getText().toString().trim());
                        } else {
                            if (adapter == null) {
                                adapter = new BankLedgerAdapter(BankLedgerActivity.this, recyclerList);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        }

                        // Totals and the thumbnail are refreshed after the list. The progress view
                        // is hidden even when this block throws.
                        setTotal();
                        loadImage();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    linearProgress.setVisibility(View.GONE);
                }
            });
        });
    }


    //for api call
    private JSONObject buildRequestBody(JSONObject fullResponseData, String url) {
        // Wraps the AI result with the business id, the bank's server id from the database, the
        // image URL and device fields. Any exception returns null, and that null goes straight to
        // the JsonObjectRequest in saveStatement.
        try {
            assignValues();
            JSONObject postData = new JSONObject();
            postData.put("business_id", MyApplication.business_id);
            postData.put("bank_id", MyApplication.DA.getBankServerId(BankLedgerActivity.this.sId));
            postData.put("url", url);
            postData.put("request_data", fullResponseData);
            postData.put("app", MyApplication.app_version);
            postData.put("device_id", SharedPreferenceClass.getValue("androidId", ""));
            postData.put("platform", "1");
            postData.put("deleted", "");
            postData.put("pDel", 0);
            postData.toString();
            return postData;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each failure handler in the statement flow dismisses progressDialogCustom, the dialog
     * created in saveImageToFirebaseStorage, which ends the flow.
     */
    private void onImageUploadFailed(Exception exception) {
        progressDialogCustom.dismiss();
    }

    private void onDownloadUrlReady(Uri downloadUrl) {
        sendImageToAI(downloadUrl.toString());
    }

    private void onDownloadUrlFailed(Exception exception) {
        progressDialogCustom.dismiss();
    }

    /**
     * The download URL is requested for the same child name that was uploaded, and the URL is then
     * passed to the AI analysis.
     */
    private void onImageUploaded(StorageReference statementsRef, String fileName, UploadTask.TaskSnapshot taskSnapshot) {
        statementsRef.child(fileName).getDownloadUrl()
            .addOnSuccessListener(this::onDownloadUrlReady)
            .addOnFailureListener(this::onDownloadUrlFailed);
    }

    /**
     * The refresh reply is read as a JSON array whose first element carries code, token and
     * message. On code 200 the new token is stored in MyApplication and preferences, and
     * saveStatement is retried with the same body and URL.
     */
    private void onTokenRefreshed(JSONObject body, String url, String response) {
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject object = jsonArray.getJSONObject(0);
            int tokenStatus = object.getInt("code");
            if (tokenStatus == 200) {
                MyApplication.loginToken = object.getString("token");
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);
                saveStatement(body, url);
            } else {
                Toast.makeText(BankLedgerActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                progressDialogCustom.dismiss();
            }
        } catch (Exception e) {
            e.toString();
            progressDialogCustom.dismiss();
        }
    }

    private void onStatementSaveError(VolleyError error) {
        Toast.makeText(BankLedgerActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        progressDialogCustom.dismiss();
    }

    /**
     * Code 200 opens the saved statement by its serverId. Code 401 refreshes the token and retries
     * through onTokenRefreshed. Any other code shows the server's message.
     */
    private void onStatementSaveResponse(JSONObject statementData, String url, JSONObject object) {
        try {
            object.toString();
            int code = object.getInt("code");
            if (code == 200) {
                progressDialogCustom.dismiss();
                JSONObject objectData = object.getJSONObject("data");
                int statementId = objectData.getInt("serverId");
                Intent intent = new Intent(BankLedgerActivity.this, BankStatementActivity.class);
                intent.putExtra("bankId", sId);
                intent.putExtra("statementId", statementId);
                startActivity(intent);
            } else if (code == 401) {
                // The refresh request sends the current token as bearer and uses the app-wide
                // timeout and retry count, unlike the 150-second, no-retry policy of the save
                // request.
                StringRequest tokenRequest = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken",
                    response -> onTokenRefreshed(statementData, url, response),
                    this::onStatementSaveError) {
                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                        return headers;
                    }
                };

                RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
                int socketTimeout = MyApplication.initialTimeoutMs;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                tokenRequest.setRetryPolicy(policy);
                tokenRequest.setShouldCache(false);
                requestQueue.add(tokenRequest);
            } else {
                Toast.makeText(BankLedgerActivity.this, object.getString("message"), Toast.LENGTH_SHORT).show();
                progressDialogCustom.dismiss();
            }
        } catch (Exception e) {
            e.toString();
            progressDialogCustom.dismiss();
        }
    }

    private void onStatementNetworkError(VolleyError error) {
        Toast.makeText(BankLedgerActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
        progressDialogCustom.dismiss();
    }


    /**
     * Moves the progress dialog to stage 3. getHeaders reads MyApplication.loginToken when Volley
     * sends the request, so a retry after a refresh carries the new token.
     */
    private void saveStatement(JSONObject bodyData, String url) {
        progressDialogCustom.changeStatus("Finalizing Results", 3);
        assignValues();
        String api = Urls.baseUrl + "/bank-statement/bulkCreateUpdateBankStatement";

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, api, buildRequestBody(bodyData, url),
                response -> onStatementSaveResponse(bodyData, url, response), this::onStatementNetworkError) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + MyApplication.loginToken);
                return headers;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(this.getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;// 150 seconds
        // Zero retries means a request that times out after 150 seconds is not sent a second time.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        requestQueue.add(request);
    }


    /**
     * The reply must be a JSON object with a non-empty bank_statement.all_entries array. Only then
     * is the whole object saved together with the image URL; a reply that is not JSON falls to the
     * catch and only dismisses the dialog.
     */
    private void onAnalyzeResponse(String imageUrl, String response) {
        try {
            JSONObject banks = new JSONObject(response);
            if (banks.has("bank_statement")) {
                JSONObject statement = banks.getJSONObject("bank_statement");
                if (statement.has("all_entries")) {
                    JSONArray entries = statement.getJSONArray("all_entries");
                    if (entries.length() > 0)
                        saveStatement(banks, imageUrl);
                    else {
                        Toast.makeText(BankLedgerActivity.this, "Invalid data!", Toast.LENGTH_SHORT).show();
                        progressDialogCustom.dismiss();
                    }
                } else {
                    Toast.makeText(BankLedgerActivity.this, "Invalid data!", Toast.LENGTH_SHORT).show();
                    progressDialogCustom.dismiss();
                }
            } else {
                Toast.makeText(BankLedgerActivity.this, "Invalid response!", Toast.LENGTH_SHORT).show();
                progressDialogCustom.dismiss();
            }
        } catch (Exception e) {
            e.toString();
            progressDialogCustom.dismiss();
        }
    }

    private void onAnalyzeError(VolleyError error) {
        progressDialogCustom.dismiss();
        Toast.makeText(BankLedgerActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
    }


    /**
     * Moves the progress dialog to stage 2 and posts the image URL and the user's phone number as
     * form parameters, with the same 150-second, no-retry policy.
     */
    private void sendImageToAI(final String imageUrl) {
        assignPhone();
        progressDialogCustom.changeStatus("Analyzing Statement", 2);
        String url = Urls.urlAI + "bsa/bank-statement";
        StringRequest request = new StringRequest(Request.Method.POST, url,
                response -> onAnalyzeResponse(imageUrl, response),
                this::onAnalyzeError) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("url", imageUrl);
                params.put("user_id", MyApplication.phone_without_plus);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(BankLedgerActivity.this.getApplicationContext()).getRequestQueue();
        int socketTimeout = 150000;// 150 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        requestQueue.add(request);
    }


    /**
     * Recomputes the header figures from transactionList, which must already be in newest-first
     * order.
     */
    private void setTotal() {
        double total_in = 0, total_out = 0;
        if (this.transactionList.size() > 0) {
            for (int j = 0; j < transactionList.size(); j++) {
                // total_in sums getdAmount for rows whose first seven date characters equal
                // currentMonth. A date shorter than seven characters throws, and the caller's
                // catch absorbs it.
                String date = transactionList.get(j).getDate().substring(0, 7);
                if (date.equals(currentMonth)) {
                    total_in = total_in + transactionList.get(j).getdAmount();
                }
            }

            entryCount = 1;
            tvOnly.setVisibility(View.GONE);
            linearTop.setVisibility(View.VISIBLE);
            rlHeading.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.VISIBLE);
            rlAnimation.setVisibility(View.GONE);

            // total_out subtracts a row's item amount when its dAmount is positive and adds it
            // otherwise. Rows (dAmount 50, item 10) and (dAmount 0, item 5) give -10 + 5 = -5.
            for (int i = 0; i < transactionList.size(); i++) {
                if (transactionList.get(i).getdAmount() > 0) {
                    total_out = total_out - transactionList.get(i).getItemAmount();
                } else {
                    total_out = total_out + transactionList.get(i).getItemAmount();
                }
            }

            // Index 0 is the newest row after the reversal, and its cumulative subamount minus
            // amount equals the final running balance: 40 - 100 = -60 in the loader's example.
            total_purchase = transactionList.get(0).getLong_subAmount() - transactionList.get(0).getLong_amount();

            if (checkAdsCriteria() && !adLoaded) {
                adLoaded = true;
                AdManager.loadBannerAd(this, adContainer, getString(R.string.ledger_banner_ad));
            }

        } else {
            // The empty-state animation is loaded and started only once per activity.
            // total_purchase is not recomputed in this branch, so the figures below use its last
            // value, which is 0 before any data.
            entryCount = 0;
            if (anim_top_to_bottom == null) {
                anim_top_to_bottom = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom);
                ivAnimation.startAnimation(anim_top_to_bottom);
            }
            rlAnimation.setVisibility(View.VISIBLE);
            tvOnly.setVisibility(View.VISIBLE);
            linearTop.setVisibility(View.GONE);
            rlHeading.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);
        }

        DecimalFormat f;
        Locale locale = Locale.US;
        // tvStock shows the balance without its sign; the sign is shown through the green, red or
        // neutral colour chosen below.
        String text = NumberFormat.getNumberInstance(locale).format(Math.abs(total_purchase));
        tvStock.setText(text);
        // "##.##" with US symbols rounds to two decimals with a '.' separator so parseDouble can
        // read it back before grouping: -1234.567 becomes "1234.57" and is shown as "1,234.57".
        f = new DecimalFormat("##.##", new DecimalFormatSymbols(locale));
        String text2 = f.format(Math.abs(total_out));
        tvStockValue.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(locale).format(Math.abs(Double.parseDouble(text2))));

        // The rate is computed only for a positive balance; for example, 20 / 80 shows as 0.25. A
        // zero or negative balance shows 0.
        double temp_rate;
        if (total_purchase > 0)
            temp_rate = total_out / total_purchase;
        else
            temp_rate = 0;

        if (temp_rate == 0) {
            tvRate.setText(MyApplication.currencySymbol + "0");
        } else {
            f = new DecimalFormat("##.##", new DecimalFormatSymbols(locale));
            formattedRate = f.format(Math.abs(temp_rate));
            tvRate.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(locale).format(Math.abs(Double.parseDouble(formattedRate))));
        }

        if (total_purchase > 0) {
            tvStock.setTextColor(getResources().getColor(R.color.colorGreen));
            tvGive.setText(R.string.balance);
        } else if (total_purchase < 0) {
            tvStock.setTextColor(getResources().getColor(R.color.colorRed));
            tvGive.setText(R.string.balance);
        } else {
            tvStock.setTextColor(getResources().getColor(R.color.headingTxtColor));
            tvGive.setText("");
        }

        if (total_out > 0) {
            tvStockValue.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            tvStockValue.setTextColor(getResources().getColor(R.color.colorRed));
        }

        tvRs.setText(MyApplication.currencySymbol.trim());
        // The monthly total keeps its sign, unlike the absolute values shown above.
        tvTotalPurchase.setText(MyApplication.currencySymbol + NumberFormat.getNumberInstance(locale).format(total_in));
    }


    /**
     * Picks the thumbnail source: a readable local file first, then the remote storage_path
     * through Glide at 10% thumbnail size. A local path of "deleted" shows nothing new.
     */
    private void loadImage() {
        String path = null;

        Cursor account = MyApplication.DA.getClientImagePath(this.sId);
        if (account != null && account.getCount() > 0) {
            account.moveToFirst();

            try {
                path = account.getString(account.getColumnIndexOrThrow("local_path"));
                storage_path = account.getString(account.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (path != null && !path.isEmpty()) {
                    //load image from local path
                    if (!path.equals("deleted")) {
                        boolean permissionStore = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        if (permissionStore) {
                            // Spaces are encoded as %20 so URI.create accepts the path before the
                            // file's existence is checked.
                            String url = path.replace(" ", "%20");
                            File imgFile = new File(URI.create(url).getPath());
                            if (imgFile.exists()) {
                                ivThumb.setImageURI(Uri.parse(url));
                                cvThumb.setVisibility(View.VISIBLE);
                            } else {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_group_1).into(ivThumb);
                                    cvThumb.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_group_1).into(ivThumb);
                                cvThumb.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    if (storage_path != null && !storage_path.isEmpty()) {
                        boolean permissionStore = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                        // With no local path, a file name is built from the 13 characters before
                        // the first ".jpg" in storage_path and looked for in the fixed app folder.
                        // A shorter prefix makes substring throw, and the catch falls back to
                        // Glide.
                        String sub[] = storage_path.split(".jpg");
                        if (permissionStore) {
                            String s1 = sub[0];
                            String timeStamp = s1.substring(s1.length() - 13) + ".jpg";
                            String local_path = "file:///storage/emulated/0/Digi%20Khata/" + timeStamp;
                            File imgFile = new File(URI.create(local_path).getPath());
                            if (imgFile.exists()) {
                                ivThumb.setImageURI(Uri.parse(local_path));
                                cvThumb.setVisibility(View.VISIBLE);
                            } else {
                                Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_group_1).into(ivThumb);
                                cvThumb.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_group_1).into(ivThumb);
                            cvThumb.setVisibility(View.VISIBLE);
                        }

                    }
                }
            } catch (Exception e) {
                if (storage_path != null && !storage_path.isEmpty()) {
                    Glide.with(this).load(storage_path).thumbnail(0.1f).placeholder(R.drawable.ic_group_1).into(ivThumb);
                    cvThumb.setVisibility(View.VISIBLE);
                }
            }
        }
        if (account != null)
            account.close();
    }

    // Multiselect the items in the list
    private void multiSelect(int position) {
        // Toggles the row at the adapter position by id, keeping selectedIds and selectedList in
        // the same order. When the last row is deselected, selection mode ends, and the adapter
        // gets the updated id list so it can redraw highlights.
        CommonModel data = adapter.getItem(position);

        if (data != null) {
            if (selectedIds.contains(data.getId())) {
                selectedIds.remove(data.getId());
                selectedList.remove(data);
            } else {
                selectedIds.add(data.getId());
                selectedList.add(data);
            }
            if (selectedIds.size() > 0) {
                tv_count.setText("" + selectedIds.size());
                rl_top.setVisibility(View.GONE);
                rl_selection.setVisibility(View.VISIBLE);
                btnRestore.setVisibility(View.VISIBLE);
            } else {
                isMultiSelect = false;
                tv_count.setText("0");
                rl_top.setVisibility(View.VISIBLE);
                rl_selection.setVisibility(View.GONE);
                btnRestore.setVisibility(View.GONE);
            }
            adapter.setSelectedIds(selectedIds);
        }
    }

    /**
     * Only hides the selection bar and resets the count; isMultiSelect, both selection lists and
     * btnRestore are left unchanged.
     */
    public void backSelection() {
        tv_count.setText("0");
        rl_top.setVisibility(View.VISIBLE);
        rl_selection.setVisibility(View.GONE);
    }

    /**
     * Shows the "no data" view when the given count is 0 and hides it otherwise.
     */
    public void Nodata(int recyclerViewItemCount) {
        if (recyclerViewItemCount == 0) {
            linearNO.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.GONE);
        }
    }


    //gallery
    public void getGallery() {
        // Request code 1 is handled by case 1 in onActivityResult.
        Intent pickPhoto = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhoto, 1);
    }


    private void saveImageToFirebaseStorage() {
        try {
            /*Save a image in firebase storage*/
            FirebaseStorage storage = FirebaseStorage.getInstance();
            // Each statement is stored under Images/Statements with a millisecond timestamp name,
            // as JPEG at quality 100. The dialog created here starts at stage 1, and every later
            // callback dismisses this same instance. A null bitmap uploads nothing.
            StorageReference statementsRef = storage.getReference().child("Images/Statements");

            if (BankLedgerActivity.this.bitmap != null) {
                progressDialogCustom = new ProgressDialogCustom(BankLedgerActivity.this, "Uploading Statement", 1);
                progressDialogCustom.show();

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                BankLedgerActivity.this.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] data = baos.toByteArray();

                String fileName = System.currentTimeMillis() + ".jpg";
                UploadTask uploadTask = statementsRef.child(fileName).putBytes(data);
                uploadTask
                        .addOnFailureListener(this::onImageUploadFailed)
                        .addOnSuccessListener(taskSnapshot -> onImageUploaded(statementsRef, fileName, taskSnapshot));
            }
        } catch (Exception e) {
            progressDialogCustom.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, final int resultCode, @Nullable final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Location permission accept or not
        if (requestCode == 193) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                surveyBottomSheet.getSurveyDeviceLocation();
            }
        }

        if (requestCode == 194) {
            surveyBottomSheet.getSurveyDeviceLocation();
        }

        Bitmap bitmap = null;
        switch (requestCode) {
            // Camera result: the image is read from MyApplication.cameraPhotoPath. If that path is
            // empty, the cameraError preference is set and CameraX is opened with request code 2
            // instead.
            case 0:
                if (resultCode == RESULT_OK) {
                    if (MyApplication.cameraPhotoPath != null && !MyApplication.cameraPhotoPath.isEmpty()) {
                        Uri photoUri = Uri.fromFile(new File(MyApplication.cameraPhotoPath));
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(BankLedgerActivity.this.getContentResolver(), photoUri);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (bitmap != null) {
                            BankLedgerActivity.this.bitmap = bitmap;
                            saveImageToFirebaseStorage();
                        }

                    } else {
                        SharedPreferenceClass.setBooleanValue("cameraError", true);
                        Intent intent = new Intent(this, CameraX.class);
                        startActivityForResult(intent, 2);

                    }
                }
                break;

            case 1:
                if (resultCode == RESULT_OK && imageReturnedIntent != null) {
                    Uri imageUri = imageReturnedIntent.getData();
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(BankLedgerActivity.this.getContentResolver(), imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        BankLedgerActivity.this.bitmap = bitmap;
                        saveImageToFirebaseStorage();
                    }
                }
                break;
            // CameraX returns the saved image as a URI string in the "keyName" extra.
            case 2:
                if (resultCode == RESULT_OK) {
                    String key = imageReturnedIntent.getStringExtra("keyName");
                    Uri imageUri = Uri.parse(key);
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(BankLedgerActivity.this.getContentResolver(), imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (bitmap != null) {
                        BankLedgerActivity.this.bitmap = bitmap;
                        saveImageToFirebaseStorage();
                    }
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // While the selection bar is visible, the first back press only hides it and a later one
        // leaves the screen.
        if (rl_selection.getVisibility() == View.VISIBLE) {
            backSelection();
        } else {
            try {
                unregisterReceiver(migrationDataReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            finish();
        }
    }


    @Override
    public void onDestroy() {
        // Runs the same guarded unregister as the back paths, so a receiver already removed there
        // is absorbed by the catch.
        try {
            unregisterReceiver(migrationDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bank_menu, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemMenu = item.getItemId();
        if (itemMenu == R.id.setting) {
            goToUserSettings();
            return true;
        } else if (itemMenu == R.id.delete) {
            // Deleting the bank needs permission "61" for sub-users and level "rwd" for everyone
            // else. Refused sub-users get no message.
            if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                if (getAccessData("61")) {
                    deleteDialog();
                }
            } else {
                if (getAccessLevel().equals("rwd")) {
                    deleteDialog();
                } else {
                    Toast.makeText(this, "Access restricted!", Toast.LENGTH_SHORT).show();
                }
            }
            return true;
        } else if (itemMenu == R.id.pdf) {
            MyApplication.screen = "";
            Minimize = false;
            Intent intent = new Intent(BankLedgerActivity.this, BankAccountReportActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("image", image);
            intent.putExtra("cId", sId);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // call permission
        if (requestCode == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                call();
            } else {
                Toast.makeText(this, "Permission required to call!", Toast.LENGTH_SHORT).show();
            }
        }

        // location permission
        if (requestCode == 192) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    surveyBottomSheet.getSurveyDeviceLocation();// Fine location
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    Toast.makeText(this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
                } else {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                    alertDialog.setTitle(R.string.req);
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(R.string.enable_location_permission);
                    alertDialog.setPositiveButton(R.string.open_settings, (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 193);
                    }).setNegativeButton(R.string.cancel, (dialog, which) -> {

                    });
                    alertDialog.create().show();
                }
            }
        }
    }

    /**
     * The number from formatPhone is dialled with a leading "+", so it must already include the
     * country code. Without CALL_PHONE the permission is requested first, and the call is retried
     * from onRequestPermissionsResult.
     */
    private void call() {
        String fixPhone = formatPhone(cPhone);
        if (fixPhone == null || fixPhone.isEmpty()) {
            Toast.makeText(this, "Phone number is not valid!", Toast.LENGTH_SHORT).show();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, Request_Call);
            } else {
                Minimize = false;
                MyApplication.screen = "";
                String dial = "tel:+" + fixPhone;
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
            }
        }
    }


    /**
     * Shows dialog_phone with the supplier prompt; Cancel dismisses it.
     */
    private void showPhoneDialog(String name) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_phone);
        final TextView tvEnter = dialog.findViewById(R.id.txtEnter);
        final EditText etNumber = dialog.findViewById(R.id.etNumber);
        final TextInputLayout layoutNumber = dialog.findViewById(R.id.layout_etNumber);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final Button btnSave = dialog.findViewById(R.id.btnSave);
        tvEnter.setText(R.string.enter_supplier_mobile_number);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }


    @Override
    public void onResume() {
        super.onResume();

        // goBack is consumed here and closes this screen, so the flag never finishes more than one
        // screen.
        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
        } else {
            // Re-enables the buttons that were disabled when a child screen was opened.
            this.linearClick.setEnabled(true);
            this.linearGave.setEnabled(true);
            this.linearGot.setEnabled(true);
            // The marker stays "client_ledger" during the load and becomes sId at the end, and the
            // refresh receiver reloads only when it equals sId.
            MyApplication.screen = "client_ledger";

            name = MyApplication.DA.getBankName(sId);
            txtName.setText(" " + name + " ");

            // The background path reloads only when isChanged is set and clears the flag first.
            // The direct path reloads on every resume, synchronously, and skips loadImage.
            if (MyApplication.loadDataOnBG) {
                if (MyApplication.isChanged) {
                    MyApplication.isChanged = false;
                    GetDataOnExecutor();
                }
            } else {
                try {
                    recyclerList.clear();
                    transactionList.clear();
                    transactionList = MyApplication.DA.getBankAccountLedger(sId);
                    Collections.reverse(transactionList);
                    recyclerList.addAll(transactionList);
                    if (searchEnabled) {
                        if (adapter != null)
                            adapter.getFilter().filter(etSearch.getText().toString().trim());
                    } else {
                        if (adapter == null) {
                            adapter = new BankLedgerAdapter(this, recyclerList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    setTotal();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // With the lock on, a resume while Minimize is still true opens the lock screen. A
            // resume after this screen's own navigation instead sets Minimize back to true for the
            // next time.
            if (Lock) {
                if (Minimize) {
                    MyApplication.screen = "";
                    Intent i = new Intent(this, LockScreenActivty.class);
                    i.putExtra("call", "SingleUser");
                    startActivity(i);
                    Lock = false;
                } else {
                    Minimize = true;
                }
            }
            MyApplication.screen = sId;
        }
    }

    // Static entry points of BankLedgerClickListener, BankLedgerErrorListener, BankLedgerFailureListener, BankLedgerResponseListener, FocusChangeDispatcher, SuccessDispatcher, UploadSuccessListener.
    public static void clearSearch(BankLedgerActivity target, View view) {
        // Each static forwarder calls the matching private method on the given instance, so
        // callers outside this class run the same code as the method references used inside it.
        target.clearSearch(view);
    }

    public static void onAnalyzeError(BankLedgerActivity target, VolleyError error) {
        target.onAnalyzeError(error);
    }

    public static void onDownloadUrlFailed(BankLedgerActivity target, Exception exception) {
        target.onDownloadUrlFailed(exception);
    }

    public static void onDownloadUrlReady(BankLedgerActivity target, Uri downloadUrl) {
        target.onDownloadUrlReady(downloadUrl);
    }

    public static void onImageUploadFailed(BankLedgerActivity target, Exception exception) {
        target.onImageUploadFailed(exception);
    }

    public static void onImageUploaded(BankLedgerActivity target, StorageReference statementsRef, String fileName, UploadTask.TaskSnapshot taskSnapshot) {
        target.onImageUploaded(statementsRef, fileName, taskSnapshot);
    }

    public static void onSearchFocusChanged(BankLedgerActivity target, View view, boolean hasFocus) {
        target.onSearchFocusChanged(view, hasFocus);
    }

    public static void onStatementNetworkError(BankLedgerActivity target, VolleyError error) {
        target.onStatementNetworkError(error);
    }

    public static void onStatementSaveError(BankLedgerActivity target, VolleyError error) {
        target.onStatementSaveError(error);
    }

    public static void onStatementSaveResponse(BankLedgerActivity target, JSONObject statementData, String url, JSONObject object) {
        target.onStatementSaveResponse(statementData, url, object);
    }

    public static void onTokenRefreshed(BankLedgerActivity target, JSONObject body, String url, String response) {
        target.onTokenRefreshed(body, url, response);
    }

    public static void openStatementIntro(BankLedgerActivity target, View view) {
        target.openStatementIntro(view);
    }

    public static void showSearchKeyboard(BankLedgerActivity target, View view) {
        target.showSearchKeyboard(view);
    }
}
