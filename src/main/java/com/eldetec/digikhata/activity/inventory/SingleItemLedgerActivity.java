/*
 * Shows the stock ledger of one inventory item, whose id arrives in the "itemId" extra, and lets
 * the user add stock movements, open a report, edit or delete the item, and delete selected
 * movements. Each onResume reads the item's rows through MyApplication.DA, either inline or on
 * MyApplication.executorService, reverses them so the newest is first, hands them to
 * SingleItemLedgerAdapter, and then runs setTotal to show stock, value and rate and write them
 * back. The shared MyApplication flags screen, isChanged, loadDataOnBG and goBack decide when a
 * reload happens. A broadcast receiver sets isChanged and re-runs onResume when refreshed data
 * arrives. Child screens are opened with Minimize cleared, so that coming back from them does not
 * raise the lock screen.
 */
package com.eldetec.digikhata.activity.inventory;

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
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.StaffBook.LedgerHelper;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.bankbook.NotificationAndReceiverHelper;
import com.eldetec.digikhata.activity.inventory.adapters.SingleItemLedgerAdapter;
import com.eldetec.digikhata.activity.payments.bottomsheets.AddPaymentsBankBottomSheet;
import com.eldetec.digikhata.activity.StaffBook.Fragment.FocusChangeDispatcher;
import com.eldetec.digikhata.bottomSheets.RequestBottomSheet;
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.model.PaymentModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.RecyclerViewSelectListener;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Most state lives in fields shared between the main thread and background loaders.
 * transactionList, recyclerList and the selection lists are filled on one thread and read on the
 * other, so the order of the load steps matters when changing them.
 */
public class SingleItemLedgerActivity extends ParentClass {
    /**
     * Built in onCreate as a non-cancelable dialog. deleteTrans changes its message to
     * "Deleting..." before showing it. It is dismissed either when the selection empties or after
     * the final reload that follows a delete.
     */
    ProgressDialog progressDialog;

    /**
     * Static, so it can be reached without an instance. Each new onCreate replaces it with that
     * layout's list and gives it a WrapContentLinearLayoutManager.
     */
    public static RecyclerView recyclerView;
    private LinearLayout linearGave, linearGot, linearProgress, linearClick;
    LinearLayout linearNO;
    private ImageView ivAnimation, ivThumb, ivSearch, ivClear;
    private EditText etHidden, etSearch;
    private ImageButton ibClear, ibInfo;
    TextView txtName;

    private TextView tvValue, tvOnly, tvStock, tvStockValue, tvRate, tvGreenCurrency, tvRedCurrency, tv_count;
    private RelativeLayout linearTop, rl_selection, rl_top, rlBalance, rlAnimation, rlHeading, rlSearch;
    private Button btnRequest, btnPay, btnSelect, btnRestore;
    private AppBarLayout appBarLayout;

    private Animation anim_top_to_bottom;
    ImageButton btm;

    private CardView cvThumb;
    private SurveyBottomSheet surveyBottomSheet;
    public ArrayList<ItemModel> selectedItems;

    /**
     * cPhone starts empty and onCreate turns a null into "", so the later checks only need
     * isEmpty. name is re-read from the database on every resume and is what child screens
     * receive.
     */
    private String name = "", cPhone = "", sId = "";
    /**
     * Request code for the CALL_PHONE prompt. onRequestPermissionsResult matches it and calls
     * call() again once the permission is held.
     */
    private static final int Request_Call = 1;
    /**
     * Remote image location last read by loadImage. It is kept between calls and is the source
     * Glide downloads from whenever no local file can be used.
     */
    private String storage_path = null;
    /**
     * Minimize true means the next resume is treated as a return from outside the app, so a
     * pending Lock shows the lock screen. Every in-app navigation clears it first. searchEnabled
     * is true from the moment the search box gains focus until clearSearchField. While it is true,
     * reloads re-run the filter instead of notifying the adapter.
     */
    public boolean Minimize = true, Lock = false, searchEnabled = false;

    /**
     * transactionList holds the rows as loaded, reversed to newest first, and setTotal reads its
     * first element. recyclerList is the list the adapter was built with and is refilled in place
     * from transactionList. selectedList holds the picked rows and is kept in step with
     * selectedIds.
     */
    private ArrayList<CommonModel> transactionList, selectedList;
    private SingleItemLedgerAdapter adapter;
    private ArrayList<CommonModel> recyclerList;
    /**
     * Set by setTotal: 1 when rows exist, 0 when the list is empty.
     */
    private int entryCount = 0;
    /**
     * currentMonth is the current year and month as "yyyy-MM". formattedRate keeps the last
     * non-zero per-unit rate text from setTotal, with at most two decimals, and is passed to the
     * stock-out screen. It stays "0" until a non-zero rate has been computed.
     */
    private String currentMonth = "", lan = "", formattedRate = "0";

    /**
     * Current stock quantity computed by setTotal as cumulative stock in minus cumulative stock
     * out on the newest row.
     */
    private double total_purchase = 0.0;
    private ViewGroup adContainer;
    /**
     * Guards the banner, so AdManager.loadBannerAd runs at most once per activity instance even
     * though setTotal runs on every reload.
     */
    private boolean adLoaded;
    private String unit = "";

    /**
     * isMultiSelect turns plain taps into selection toggles. selectedIds is created fresh by the
     * long press that starts a selection, so ids from an earlier selection never carry over.
     */
    private boolean isMultiSelect = false;
    private List<String> selectedIds;

    /**
     * Binds the views, hides the menu button for some business kinds, and wires selection,
     * navigation and search. It also registers the refresh receiver. isChanged is set true here,
     * so when loadDataOnBG is on the first onResume loads the rows.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lan = loadLanguage();
        setContentView(R.layout.activity_single_item_ledger);
        // Stores the shared database helper in MyApplication.DA. Every query and update in this
        // class goes through it.
        MyApplication.DA = DatabaseAssist.getInstance(this);

        // The item id from the launching intent. Every query, every child-screen extra and the
        // receiver's screen check are keyed on it.
        sId = getIntent().getStringExtra("itemId");
        MyApplication.isChanged = true;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Locale.US keeps the month text in ASCII digits whatever the device language is.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat month_date = new SimpleDateFormat("yyyy-MM", Locale.US);
        currentMonth = month_date.format(Calendar.getInstance().getTime());

        // ===========Get Id from XML ======
        ImageView ivCall = findViewById(R.id.call);
        linearGave = findViewById(R.id.linearGave);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayout linearMain = findViewById(R.id.linearMain);
        ImageButton btnBack = findViewById(R.id.back);
        TextView tvPurchase = findViewById(R.id.tvPurchase);
        linearClick = findViewById(R.id.linearClick);
        ivThumb = findViewById(R.id.ivThumb);
        btm = findViewById(R.id.btm);
        txtName = findViewById(R.id.txtname);
        tvValue = findViewById(R.id.tvValue);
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
        linearNO = findViewById(R.id.linearNO);
        rlSearch = findViewById(R.id.rlSearch);

        LinearLayout linearBottom = findViewById(R.id.linearBottom);
        rl_selection = findViewById(R.id.rl_selection);
        btnRestore = findViewById(R.id.btnRestore);
        tv_count = findViewById(R.id.tv_count);
        rl_top = findViewById(R.id.rl_toolbar);
        ibClear = findViewById(R.id.ibClear);

        adContainer = findViewById(R.id.adContainer);
        adLoaded = false;

        // The dialog cannot be cancelled, so a running delete cannot be dismissed by a back press.
        // Its message is replaced later by deleteTrans.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.please_wait));
        // Business-kind flags are checked in order and the first match wins. "isDokaan" hides both
        // the menu button and the bottom bar, while "isFarmer" and "isLivestock" hide only the
        // menu button. INVISIBLE keeps their space in the layout, so nothing shifts.
        if (SharedPreferenceClass.getBooleanValue("isDokaan", false)) {
            btm.setVisibility(View.INVISIBLE);
            linearBottom.setVisibility(View.INVISIBLE);
        } else if (SharedPreferenceClass.getBooleanValue("isFarmer", false)) {
            btm.setVisibility(View.INVISIBLE);
        } else if (SharedPreferenceClass.getBooleanValue("isLivestock", false)) {
            btm.setVisibility(View.INVISIBLE);
        }

        // Deletes the selected rows. selectedList is passed through DeleteConfirmDialog to
        // deleteTrans, which copies it before the work starts.
        btnRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DeleteConfirmDialog(selectedList);
            }
        });

        // Leaves selection mode. It resets the count, swaps the selection bar back to the toolbar,
        // empties both selection lists and redraws so the highlights go away.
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

        transactionList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        selectedList = new ArrayList<>();

        RecyclerView.LayoutManager manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // As on the bank ledger, a long press starts a selection and a tap toggles a row while
        // one is on.
        recyclerView.addOnItemTouchListener(new RecyclerViewSelectListener(this, recyclerView, new RecyclerViewSelectListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Outside selection mode a plain tap does nothing here.
                if (isMultiSelect) {
                    multiSelect(position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
                // The long press that starts a selection creates a new id list first, then toggles
                // the pressed row like any later tap.
                if (!isMultiSelect) {
                    selectedIds = new ArrayList<>();
                    isMultiSelect = true;
                }
                multiSelect(position);
            }
        }));

        // ===========Validation ======
        if (cPhone == null || cPhone.isEmpty()) {
            // A missing phone is normalised to empty text, so every later check can rely on
            // isEmpty alone.
            cPhone = "";
        }

        // ========= Click Listener ======
        btnRequest.setOnClickListener(v -> {
            // The request flow is chosen in order. Without a saved "epAccount", a bottom sheet
            // asks for a payment account first. With a phone, RequestBottomSheet opens with this
            // item's id, name and phone. Otherwise a phone dialog is shown.
            if (SharedPreferenceClass.getValue("epAccount", "").isEmpty()) {
                AddPaymentsBankBottomSheet addPaymentsBankBottomSheet = new AddPaymentsBankBottomSheet(SingleItemLedgerActivity.this);
                addPaymentsBankBottomSheet.show(getSupportFragmentManager(), "AddPaymentsBankBottomSheet");
            } else if (cPhone != null && !cPhone.isEmpty()) {
                PaymentModel paymentModel = new PaymentModel();

                paymentModel.setcId(sId);
                paymentModel.setcName(name);
                paymentModel.setcPhone(cPhone);


                RequestBottomSheet requestBottomSheet = new RequestBottomSheet(SingleItemLedgerActivity.this, paymentModel);
                requestBottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
            } else {
                showPhoneDialog("request");
            }
        });

        // The image button opens the options menu built from item_menu in onCreateOptionsMenu.
        btm.setOnClickListener(v -> openOptionsMenu());

        linearClick.setOnClickListener(v -> {
            // The row stays disabled until onResume enables it again, so repeated taps cannot
            // start EditItemActivity twice.
            linearClick.setEnabled(false);
            goToUserSettings();
        });

        // Stock in. Sub-users need getAccessData("4") to return true, and other users are blocked
        // only when getAccessLevel() is "r". Both paths open StockInOutActivity for a new entry
        // marked "green" with no rate. The button stays disabled until the next resume.
        linearGot.setOnClickListener(v -> {
            if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                if (getAccessData("4")) {
                    linearGot.setEnabled(false);
                    MyApplication.screen = "";
                    Intent i_gave = new Intent(SingleItemLedgerActivity.this, StockInOutActivity.class);
                    i_gave.putExtra("name", name);
                    i_gave.putExtra("itemId", sId);
                    i_gave.putExtra("tId", "");
                    i_gave.putExtra("type", "new");
                    i_gave.putExtra("color", "green");
                    // Cleared before leaving so that coming back from the stock screen does not
                    // count as a return from outside the app.
                    Minimize = false;
                    startActivity(i_gave);
                }
            } else {
                if (getAccessLevel().equals("r")) {
                    Toast.makeText(SingleItemLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    linearGot.setEnabled(false);
                    MyApplication.screen = "";
                    Intent i_gave = new Intent(SingleItemLedgerActivity.this, StockInOutActivity.class);
                    i_gave.putExtra("name", name);
                    i_gave.putExtra("itemId", sId);
                    i_gave.putExtra("tId", "");
                    i_gave.putExtra("type", "new");
                    i_gave.putExtra("color", "green");
                    Minimize = false;
                    startActivity(i_gave);
                }
            }


        });

        // The receiver is unregistered before finishing. unregisterReceiver throws for a receiver
        // that was never registered or is already removed, and the catch covers both cases.
        btnBack.setOnClickListener(v -> {
            Minimize = false;

            try {
                unregisterReceiver(migrationDataReceiver);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }

            finish();
        });

        // Stock out. It follows the same access rules as stock in, but marks the entry "red" and
        // passes formattedRate, the last non-zero per-unit value from setTotal.
        linearGave.setOnClickListener(v -> {
            if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                if (getAccessData("4")) {
                    linearGave.setEnabled(false);
                    MyApplication.screen = "";
                    Minimize = false;
                    Intent i_returned = new Intent(SingleItemLedgerActivity.this, StockInOutActivity.class);
                    i_returned.putExtra("name", name);
                    i_returned.putExtra("itemId", sId);
                    i_returned.putExtra("tId", "");
                    i_returned.putExtra("type", "new");
                    i_returned.putExtra("color", "red");
                    i_returned.putExtra("rate", formattedRate);
                    startActivity(i_returned);
                }
            } else {
                if (getAccessLevel().equals("r")) {
                    Toast.makeText(SingleItemLedgerActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    linearGave.setEnabled(false);
                    MyApplication.screen = "";
                    Minimize = false;
                    Intent i_returned = new Intent(SingleItemLedgerActivity.this, StockInOutActivity.class);
                    i_returned.putExtra("name", name);
                    i_returned.putExtra("itemId", sId);
                    i_returned.putExtra("tId", "");
                    i_returned.putExtra("type", "new");
                    i_returned.putExtra("color", "red");
                    i_returned.putExtra("rate", formattedRate);
                    startActivity(i_returned);
                }
            }

        });

        // Opens the item report. The item id travels under the "cId" key, not "itemId".
        linearReport.setOnClickListener(v -> {
            MyApplication.screen = "";
            Minimize = false;
            Intent intent = new Intent(SingleItemLedgerActivity.this, ItemLedgerReportActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("cId", sId);
            startActivity(intent);
        });

        // Setting a listener makes the main layout clickable, so taps on its empty areas are
        // consumed here and go no further.
        linearMain.setOnClickListener(v -> {
        });

        // FocusChangeDispatcher and SingleItemLedgerClickListener get this activity. The search
        // icon is given index 0 and the clear icon index 1. The static bridges near the end of the
        // class expose the private search handlers to code outside it.
        etSearch.setOnFocusChangeListener(new FocusChangeDispatcher(this, 15));
        ivSearch.setOnClickListener(new SingleItemLedgerClickListener(this, 0));
        ivClear.setOnClickListener(new SingleItemLedgerClickListener(this, 1));

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke re-filters the adapter. Before the first load there is no
                // adapter, so typing is ignored.
                if (adapter != null) adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The refresh receiver is registered only when multi-device mode is on and the data is
        // marked migrated. At API level UPSIDE_DOWN_CAKE and above registration goes through
        // NotificationAndReceiverHelper; below it, registerReceiver is called directly. When
        // nothing is registered, the later unregister calls throw and are caught.
        if (MyApplication.multiDevice && SharedPreferenceClass.getBooleanValue("isMigrated", false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                NotificationAndReceiverHelper.registerSingleItemLedgerReceiver(this, migrationDataReceiver, new IntentFilter("Stock-Data-Refresh"));
            } else {
                registerReceiver(migrationDataReceiver, new IntentFilter("Stock-Data-Refresh"));
            }
        }
    }

    /**
     * Inflates item_menu and returns true so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.item_menu, menu);
        String lan_code = "";
        try {
            lan_code = SharedPreferenceClass.getValue("language", "");
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return true;
    }

    /**
     * setting opens EditItemActivity and pdf opens the item report. delete opens the confirmation
     * after an access check: getAccessData("6") for sub-users, or an access level of exactly "rwd"
     * for everyone else. Any other id goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.setting) {
            goToUserSettings();
            return true;

        } else if (itemId == R.id.pdf) {
            MyApplication.screen = "";
            Minimize = false;
            Intent intent = new Intent(SingleItemLedgerActivity.this, ItemLedgerReportActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("cId", sId);
            startActivity(intent);

            return true;
        } else if (itemId == R.id.delete) {
            if (SharedPreferenceClass.getValue("user_type", "").equalsIgnoreCase("subuser")) {
                if (getAccessData("6")) {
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
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirmation for deleting the whole item. Yes calls deleteItem with the current timestamp. A
     * positive count means rows changed, so clients are synced to Firebase and the screen
     * finishes. A count of zero shows a toast and leaves the screen open.
     */
    private void deleteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNo = dialog.findViewById(R.id.btnNO);
        tvMsg.setText(R.string.delete_item);

        btnYes.setOnClickListener(view -> {
            String time = current_date_time();
            int i = MyApplication.DA.deleteItem(sId, time);
            if (i > 0) {
                Toast.makeText(SingleItemLedgerActivity.this, "Item deleted!", Toast.LENGTH_LONG).show();
                sendClientToFirebase(MyApplication.DA);
                finish();
            } else {
                Toast.makeText(SingleItemLedgerActivity.this, "Item not deleted!", Toast.LENGTH_SHORT).show();
            }
        });

        btnNo.setOnClickListener(view -> dialog.dismiss());

        try {
            // A transparent window background lets the dialog layout draw its own background.
            // show() is inside the try, so a failure to show is only logged.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens EditItemActivity for this item. Blanking MyApplication.screen stops the refresh
     * receiver from reloading while the other screen is in front.
     */
    private void goToUserSettings() {
        MyApplication.screen = "";
        Minimize = false;
        Intent intent = new Intent(SingleItemLedgerActivity.this, EditItemActivity.class);
        intent.putExtra("itemId", sId);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After the CALL_PHONE prompt, the permission is checked again rather than read from
        // grantResults. call() then dials, or a toast explains that the permission is required.
        if (requestCode == Request_Call) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                call();
            } else {
                Toast.makeText(this, "Permission required to call!", Toast.LENGTH_SHORT).show();
            }
        }

        // Request 192 is the location prompt for the survey sheet. A grant makes the survey fetch
        // the device location. A denial while a rationale can still be shown gives only a toast.
        if (requestCode == 192 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                surveyBottomSheet.getSurveyDeviceLocation();
            } else {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // Never ask again: point the user to the app settings
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(R.string.req);
                    builder.setCancelable(false);
                    builder.setMessage(R.string.enable_location_permission);
                    builder.setPositiveButton(R.string.open_settings, (dialog, which) -> {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", getPackageName(), null));
                        // Request 193 brings the user back into onActivityResult, which checks the
                        // location permission again.
                        startActivityForResult(intent, 193);
                    }).setNegativeButton(R.string.cancel, (dialog, which) -> {
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    Toast.makeText(this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Dials by prefixing "tel:+" to formatPhone's result. An empty or null result gives a toast
     * instead. ACTION_CALL places the call directly, which is why CALL_PHONE must be held. Without
     * it a prompt is raised, and the result handler calls back in here.
     */
    private void call() {
        String number = formatPhone(cPhone);
        if (number != null && !number.isEmpty()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, Request_Call);
            } else {
                Minimize = false;
                MyApplication.screen = "";
                String dial = "tel:" + "+" + number;
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
            }
        } else {
            Toast.makeText(this, "Phone number is not valid!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 193 is the return from app settings: the survey fetches location if fine or coarse location
     * is now granted. 194 fetches location without checking the permission first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 193 && (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            surveyBottomSheet.getSurveyDeviceLocation();
        }

        if (requestCode == 194) {
            surveyBottomSheet.getSurveyDeviceLocation();
        }
    }

    /**
     * Runs on every return and is also called directly by the receiver and by deleteTrans to force
     * a reload. If goBack is set, it clears the flag and finishes. Otherwise it enables the entry
     * buttons, re-reads name and unit, and reloads the rows on the executor or inline. After that
     * it handles the lock screen, tags MyApplication.screen with the item id and may show the
     * survey.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (MyApplication.goBack) {
            MyApplication.goBack = false;
            finish();
        } else {
            // These were disabled by their own click handlers, so a return to this screen enables
            // them again.
            linearClick.setEnabled(true);
            linearGave.setEnabled(true);
            linearGot.setEnabled(true);
            // Overwritten with sId further down, so the value left after onResume is the item id.
            MyApplication.screen = "item_ledger";
            name = MyApplication.DA.getItemName(sId);
            unit = MyApplication.DA.getItemUnit(sId);
            txtName.setText(" " + name + " ");

            // With loadDataOnBG on, rows reload only when isChanged is set, and the flag is
            // cleared before the load starts. Without it, every resume reloads inline.
            if (MyApplication.loadDataOnBG) {
                if (MyApplication.isChanged) {
                    MyApplication.isChanged = false;
                    GetDataOnExecutor();
                }
            } else {
                // The inline path reads getSingleItemData on the main thread and reverses it so
                // the newest row is first. It refills recyclerList in place because the adapter
                // was built with that same list object. While searching, re-filtering updates the
                // view instead of notifyDataSetChanged.
                try {
                    recyclerList.clear();
                    transactionList.clear();
                    transactionList = MyApplication.DA.getSingleItemData(sId);
                    Collections.reverse(transactionList);
                    recyclerList.addAll(transactionList);
                    if (searchEnabled) {
                        if (adapter != null) adapter.getFilter().filter(etSearch.getText().toString().trim());
                    } else {
                        if (adapter == null) {
                            adapter = new SingleItemLedgerAdapter(SingleItemLedgerActivity.this, recyclerList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                    setTotal();

                } catch (Exception e) {
                    e.printStackTrace();
                }

                loadImage();
            }


            // Lock is public and set from outside this class. When Lock is set and Minimize is
            // still true, the user came back from outside the app, so the lock screen opens and
            // Lock clears. When in-app navigation cleared Minimize, it is set true again and Lock
            // waits for the next resume.
            if (Lock) {
                if (Minimize) {
                    MyApplication.screen = "";
                    Intent lock = new Intent(SingleItemLedgerActivity.this, LockScreenActivty.class);
                    lock.putExtra("call", "SingleUser");
                    startActivity(lock);
                    Lock = false;
                } else {
                    Minimize = true;
                }
            }

            // The receiver refreshes only while this equals sId. Launching a child screen blanks
            // it.
            MyApplication.screen = sId;

            try {
                // The survey is shown only when it is switched on, not yet done, flagged to show
                // and the device is online. A sheet that is already added is left alone. Otherwise
                // a new non-cancelable sheet is built for the current business id and its fb id.
                if (SharedPreferenceClass.getBooleanValue("surveyStatus", false) &&
                        !SharedPreferenceClass.getBooleanValue("surveyDone", false) &&
                        SharedPreferenceClass.getBooleanValue("showSurvey", false) && isOnline()) {
                    try {
                        if (surveyBottomSheet == null) {
                            String business_fb_id = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            surveyBottomSheet = new SurveyBottomSheet(SingleItemLedgerActivity.this
                                    , false, false, false, MyApplication.business_id, business_fb_id);
                            surveyBottomSheet.show(getSupportFragmentManager(), "SurveyBottomSheet");
                            surveyBottomSheet.setCancelable(false);
                        } else {
                            if (!surveyBottomSheet.isAdded()) {
                                String business_fb_id = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                                surveyBottomSheet = new SurveyBottomSheet(SingleItemLedgerActivity.this
                                        , false, false, false, MyApplication.business_id, business_fb_id);
                                surveyBottomSheet.show(getSupportFragmentManager(), "SurveyBottomSheet");
                                surveyBottomSheet.setCancelable(false);
                            } else {
                                //its in the back stack
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Chooses the item thumbnail from the image cursor. A local file from local_path comes first.
     * Next comes a file named from storage_path in the app's shared-storage folder, then a Glide
     * download of storage_path. "deleted" in local_path, or no source at all, hides the card. Any
     * exception falls back to Glide, or hides the card when there is no storage path.
     */
    private void loadImage() {

        Cursor cursor = MyApplication.DA.getItemImagePath(sId);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();

            String path = null;
            try {
                // If either column is missing, the exception is logged and any value already read
                // is kept. path may stay null, which sends the code down the storage_path branch.
                path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                storage_path = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (path == null || path.isEmpty()) {

                    if (storage_path != null && !storage_path.isEmpty()) {

                        int granted;
                        granted = ContextCompat.checkSelfPermission(SingleItemLedgerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        // The storage path is split at ".jpg" and its first part names the local
                        // copy. The file checks run only with the write-storage permission;
                        // without it the image always comes from the network.
                        String[] url = storage_path.split(".jpg");

                        if (granted == PackageManager.PERMISSION_GRANTED) {
                            String name = url[0];
                            // The last 13 characters of the part before ".jpg" become the file
                            // name. For example, a part ending in "abcdefghijklm" gives
                            // "abcdefghijklm.jpg". A part shorter than 13 characters makes
                            // substring throw, and the outer catch then loads through Glide.
                            String newName = name.substring(name.length() - 13) + ".jpg";
                            // The folder name is written with %20 because URI.create rejects raw
                            // spaces. getPath() decodes it back to a space for File.
                            String newPath = "file:///storage/emulated/0/Digi%20Khata/" + newName;
                            File file = new File(URI.create(newPath).getPath());
                            if (file.exists()) {
                                ivThumb.setImageURI(Uri.parse(newPath));
                                cvThumb.setVisibility(View.VISIBLE);
                            } else {
                                Glide.with(SingleItemLedgerActivity.this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_box)
                                        .into(ivThumb);
                                cvThumb.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Glide.with(SingleItemLedgerActivity.this)
                                    .load(storage_path)
                                    .thumbnail(0.1f)
                                    .placeholder(R.drawable.ic_box)
                                    .into(ivThumb);
                            cvThumb.setVisibility(View.VISIBLE);
                        }
                    } else {
                        cvThumb.setVisibility(View.GONE);
                    }
                } else {
                    // "deleted" is a marker in local_path meaning the image was removed, so the
                    // card is hidden even if storage_path is set.
                    if (path.equals("deleted")) {
                        cvThumb.setVisibility(View.GONE);

                    } else {
                        int granted;
                        granted = ContextCompat.checkSelfPermission(SingleItemLedgerActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

                        if (granted == PackageManager.PERMISSION_GRANTED) {
                            // Spaces become %20 so that URI.create accepts the path. The same
                            // encoded string is parsed for setImageURI.
                            String temp = path.replace(" ", "%20");
                            File file = new File(URI.create(temp).getPath());
                            if (file.exists()) {
                                ivThumb.setImageURI(Uri.parse(path.replace(" ", "%20")));
                                cvThumb.setVisibility(View.VISIBLE);
                            } else {
                                if (storage_path != null && !storage_path.isEmpty()) {
                                    Glide.with(SingleItemLedgerActivity.this)
                                            .load(storage_path)
                                            .thumbnail(0.1f)
                                            .placeholder(R.drawable.ic_box)
                                            .into(ivThumb);
                                    cvThumb.setVisibility(View.VISIBLE);
                                } else {
                                    cvThumb.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (storage_path != null && !storage_path.isEmpty()) {
                                Glide.with(SingleItemLedgerActivity.this)
                                        .load(storage_path)
                                        .thumbnail(0.1f)
                                        .placeholder(R.drawable.ic_box)
                                        .into(ivThumb);
                                cvThumb.setVisibility(View.VISIBLE);
                            } else {
                                cvThumb.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                if (storage_path != null && !storage_path.isEmpty()) {
                    Glide.with(SingleItemLedgerActivity.this)
                            .load(storage_path)
                            .thumbnail(0.1f)
                            .placeholder(R.drawable.ic_box)
                            .into(ivThumb);
                    cvThumb.setVisibility(View.VISIBLE);
                } else {
                    cvThumb.setVisibility(View.GONE);
                }
            }
        }
        // The cursor is closed whether it had rows or not.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * AsyncTask form of the row load. It shows the progress bar and builds the rows on a worker
     * thread. Then, on the main thread, it reverses them into recyclerList, updates the adapter,
     * totals and thumbnail. Unlike GetDataOnExecutor, it starts each row's image count at 0,
     * leaves owner unset, and notifies or creates the adapter even while a search is active.
     */
    public class GetDataOnBackground extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            linearProgress.setVisibility(View.VISIBLE);
        }

        @Override
        public Void doInBackground(Void... voids) {
            // transactionList is cleared and refilled on the worker thread, and the main thread
            // reads it again only in onPostExecute.
            transactionList.clear();
            Cursor cursor = MyApplication.DA.getSingleItemDataBG(sId);
            // An empty cursor leaves transactionList empty, and setTotal then shows the
            // empty-state animation.
            if (cursor.getCount() > 0) {
                ArrayList<String> businessImages = new ArrayList<>();
                try {
                    String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                    businessImages = MyApplication.DA.getBusinessImages(businessFbId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Running values carried across rows in cursor order: cumulative out and in, stock
                // value (long_balance), quantity on hand, and the weighted average cost per unit.
                // path_old remembers the last non-empty local_path for the duplicate check at the
                // end of the loop.
                String path_old = "";
                double totalIn = 0.0;
                double totalOut = 0.0;
                double long_balance = 0.0;
                double running_stock = 0.0;
                double avg_unit_value = 0;
                while (cursor.moveToNext()) {

                    CommonModel model = new CommonModel();
                    String trx_id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    model.setId(trx_id);
                    model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                    model.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("stockOUT")));
                    model.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("stockIN")));
                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    model.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                    model.setWalletBalance(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));
                    model.setBusiness_id(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                    model.setImageCount(0);


                    // amount is the row's stock out. subAmount is the stock-in quantity returned
                    // by LedgerHelper.loadAmounts, which also receives the model and the out
                    // amount.
                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
                    double subAmount = LedgerHelper.loadAmounts(cursor, "stockIN", model, amount);

                    totalOut += amount;
                    totalIn += subAmount;

                    // Each row stores the cumulative out and in up to and including itself.
                    // setTotal later subtracts these on the newest row to get the quantity on
                    // hand.
                    model.setLong_amount(totalOut);
                    model.setLong_subAmount(totalIn);

                    double unit_value = 0;

                    // An outflow is valued at the current average cost, and an inflow adds its
                    // "subamount" value. Example: stock in 10 worth 500 gives balance 500. Stock
                    // out 4 at average 50 is valued 200, leaving balance 300. A row with both in
                    // and out uses only the outflow branch for its value.
                    if (amount > 0) {
                        unit_value = avg_unit_value * amount;
                        long_balance -= unit_value;
                        model.setItemAmount(unit_value);
                        model.setUnitPrice(avg_unit_value);
                    } else {
                        long_balance += cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                        model.setItemAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("subamount")));
                        model.setUnitPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice")));
                    }

                    // Continuing the example: after the 10 in and the 4 out, stock is 6 and the
                    // average stays 300 / 6 = 50. A further 4 in worth 260 makes the balance 560,
                    // the stock 10 and the average 56.
                    running_stock = running_stock - amount + subAmount;
                    avg_unit_value = long_balance / running_stock;
                    model.setTotal_after_each_transaction(running_stock);
                    model.setLong_balance(long_balance);

                    // The row is marked as having an image when any business image path contains
                    // its fbId or, failing that, its non-empty local_path. A null fbId makes
                    // contains throw, and the catch leaves the count as it was.
                    try {
                        String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                        String f_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        if (f_path == null) {
                            f_path = "";
                        }
                        for (String path : businessImages) {
                            if (path.contains(fb_id)) {
                                model.setImageCount(1);
                                break;
                            } else {
                                if (!f_path.isEmpty()) {
                                    if (path.contains(f_path)) {
                                        model.setImageCount(1);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // details carries an optional note and bill split by "_bill_". Example: "paid
                    // cash_bill_B12" gives note "paid cash" and bill "B12". Text starting with
                    // "_bill_" goes to LedgerHelper.setNotesAndBill. "paid_bill_" splits to one
                    // part, because trailing empty parts are dropped, so the note is "paid" and
                    // the bill is empty.
                    String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                    if (details != null && !details.isEmpty()) {
                        if (details.contains("_bill_")) {
                            //consider it as bill
                            if (details.startsWith("_bill_")) {
                                LedgerHelper.setNotesAndBill(model, "", details, "_bill_", "");
                            } else {
                                try {
                                    String[] items = details.split("_bill_");
                                    if (items.length > 1) {
                                        model.setNotes(items[0]);
                                        model.setBill(items[1]);
                                    } else {
                                        model.setNotes(details.replace("_bill_", ""));
                                        model.setBill("");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            //consider it as note
                            model.setNotes(details);
                            model.setBill("");
                        }
                    } else {
                        //consider it as regular entry
                        model.setNotes("");
                        model.setBill("");
                    }
                    // Rows with an empty local_path are always kept. A row whose path equals the
                    // last non-empty path is skipped, though its quantities were already added to
                    // the running totals. Empty-path rows do not reset path_old, so two same-path
                    // rows with one between them still count as a run. For "/Transactions/" paths,
                    // the part before it names the owner through getClientNameFromTrxFbId.
                    String path_new = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    if (path_new == null || path_new.isEmpty()) {
                        transactionList.add(model); // add unallocated transaction

                    } else {
                        if (!path_new.equals(path_old)) {
                            try {
                                if (path_new.contains("Transactions")) {
                                    String[] segment = path_new.split("/Transactions/");
                                    model.setOwner(MyApplication.DA.getClientNameFromTrxFbId(segment[0]));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            transactionList.add(model);
                        }
                        path_old = path_new;
                    }
                }
            }
            cursor.close();

            return null;
        }

        /**
         * Runs on the main thread after doInBackground, so the list and view updates here are safe
         * to touch the UI.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            try {
                recyclerList.clear();
                // Reversing puts the newest row at index 0. Both the list order and setTotal's
                // read of the current totals depend on that.
                Collections.reverse(transactionList);
                recyclerList.addAll(transactionList);
                if (adapter == null) {
                    adapter = new SingleItemLedgerAdapter(SingleItemLedgerActivity.this, recyclerList);
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                setTotal();
            } catch (Exception e) {
                e.printStackTrace();
            }

            loadImage();

            // Hidden only after the thumbnail step, so the bar covers the whole refresh.
            linearProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Public entry to the payment request. With no phone it asks for one. Otherwise it opens
     * RequestBottomSheet with this item's id, name and phone. Unlike the request button, it does
     * not check for a saved "epAccount".
     */
    public void supplierRequest() {
        if (cPhone == null || cPhone.isEmpty()) {
            showPhoneDialog("request");
        } else {
            PaymentModel paymentModel = new PaymentModel();

            paymentModel.setcId(sId);
            paymentModel.setcName(name);
            paymentModel.setcPhone(cPhone);

            RequestBottomSheet requestBottomSheet = new RequestBottomSheet(SingleItemLedgerActivity.this, paymentModel);
            requestBottomSheet.show(getSupportFragmentManager(), "RequestBottomSheet");
        }
    }

    /**
     * Executor form of the row load used by onResume when loadDataOnBG is on. It shows the
     * progress bar, builds the rows on MyApplication.executorService with the same
     * running-average, note and duplicate-path rules as GetDataOnBackground, and posts the list,
     * totals and thumbnail updates back with runOnUiThread.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(() -> {
            transactionList.clear();
            Cursor cursor = MyApplication.DA.getSingleItemDataBG(sId);
            if (cursor.getCount() > 0) {
                ArrayList<String> businessImages = new ArrayList<>();
                try {
                    String businessFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                    businessImages = MyApplication.DA.getBusinessImages(businessFbId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String path_old = "";
                double totalIn = 0.0;
                double totalOut = 0.0;
                double long_balance = 0.0;
                double running_stock = 0.0;
                double avg_unit_value = 0;
                while (cursor.moveToNext()) {

                    CommonModel model = new CommonModel();
                    String trx_id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                    model.setId(trx_id);
                    model.setDate(cursor.getString(cursor.getColumnIndexOrThrow("entryDate")));
                    model.setAmount(cursor.getString(cursor.getColumnIndexOrThrow("stockOUT")));
                    model.setSubamount(cursor.getString(cursor.getColumnIndexOrThrow("stockIN")));
                    model.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                    model.setCurrency(cursor.getString(cursor.getColumnIndexOrThrow("unit")));
                    model.setWalletBalance(cursor.getDouble(cursor.getColumnIndexOrThrow("costPrice")));
                    model.setBusiness_id(cursor.getString(cursor.getColumnIndexOrThrow("bId")));
                    model.setLocal_path(cursor.getString(cursor.getColumnIndexOrThrow("local_path")));
                    model.setStorage_path(cursor.getString(cursor.getColumnIndexOrThrow("storage_path")));
                    // The image count starts from the "imagesCount" column, and the business-image
                    // match below can only raise it to 1. owner starts empty and is filled only
                    // for "/Transactions/" paths.
                    model.setImageCount(cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount")));
                    model.setOwner("");

                    double amount = cursor.getDouble(cursor.getColumnIndexOrThrow("stockOUT"));
                    double subAmount = LedgerHelper.loadAmounts(cursor, "stockIN", model, amount);

                    totalOut += amount;
                    totalIn += subAmount;
                    model.setLong_amount(totalOut);
                    model.setLong_subAmount(totalIn);

                    double unit_value = 0;

                    // An outflow is valued at the average cost carried from the previous rows, and
                    // an inflow adds its own value and keeps its own unit price. Because of this,
                    // row order changes the values: the same rows in a different order give
                    // different averages.
                    if (amount > 0) {
                        unit_value = avg_unit_value * amount;
                        long_balance -= unit_value;
                        model.setItemAmount(unit_value);
                        model.setUnitPrice(avg_unit_value);
                    } else {
                        long_balance += cursor.getDouble(cursor.getColumnIndexOrThrow("subamount"));
                        model.setItemAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("subamount")));
                        model.setUnitPrice(cursor.getDouble(cursor.getColumnIndexOrThrow("unitPrice")));
                    }

                    // If the stock on hand reaches zero, this double division gives NaN or
                    // infinity instead of throwing, and that value becomes the average used by the
                    // next outflow.
                    running_stock = running_stock - amount + subAmount;
                    avg_unit_value = long_balance / running_stock;
                    model.setTotal_after_each_transaction(running_stock);
                    model.setLong_balance(long_balance);


                    try {
                        String fb_id = cursor.getString(cursor.getColumnIndexOrThrow("fbId"));
                        String f_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        if (f_path == null) {
                            f_path = "";
                        }


                        for (String path : businessImages) {
                            if (path.contains(fb_id)) {
                                model.setImageCount(1);
                                break;
                            } else {
                                if (!f_path.isEmpty()) {
                                    if (path.contains(f_path)) {
                                        model.setImageCount(1);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                    if (details != null && !details.isEmpty()) {
                        if (details.contains("_bill_")) {
                            //consider it as bill
                            if (details.startsWith("_bill_")) {
                                LedgerHelper.setNotesAndBill(model, "", details, "_bill_", "");
                            } else {
                                try {
                                    String[] items = details.split("_bill_");
                                    if (items.length > 1) {
                                        model.setNotes(items[0]);
                                        model.setBill(items[1]);
                                    } else {
                                        model.setNotes(details.replace("_bill_", ""));
                                        model.setBill("");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            //consider it as note
                            model.setNotes(details);
                            model.setBill("");
                        }
                    } else {
                        //consider it as regular entry
                        model.setNotes("");
                        model.setBill("");
                    }
                    // Consecutive rows that share one non-empty local_path appear once in the
                    // list, and the first of them is kept, with the owner looked up from the part
                    // before "/Transactions/".
                    String path_new = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                    if (path_new == null || path_new.isEmpty()) {
                        transactionList.add(model); // add unallocated transaction

                    } else {
                        if (!path_new.equals(path_old)) {
                            try {

                                if (path_new.contains("Transactions")) {
                                    String[] segment = path_new.split("/Transactions/");
                                    model.setOwner(MyApplication.DA.getClientNameFromTrxFbId(segment[0]));

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            transactionList.add(model);

                        }
                        path_old = path_new;
                    }
                }
            }
            cursor.close();

            // on post execute
            runOnUiThread(() -> {
                try {
                    recyclerList.clear();
                    Collections.reverse(transactionList);
                    recyclerList.addAll(transactionList);
                    // While a search is active, the new rows reach the view through the filter, so
                    // the list shown still matches the typed text.
                    if (searchEnabled) {
                        if (adapter != null)
                            adapter.getFilter().filter(etSearch.getText().toString().trim());
                    } else {
                        if (adapter == null) {
                            adapter = new SingleItemLedgerAdapter(SingleItemLedgerActivity.this, recyclerList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // setTotal reads transactionList, which was reversed just above, so it sees
                    // the newest row first.
                    setTotal();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                loadImage();
                linearProgress.setVisibility(View.GONE);
            });
        });
    }

    /**
     * Shows the no-results view when total is 0 and hides it for any other count. It is public, so
     * code that holds this activity can call it with a row count.
     */
    public void Nodata(int total) {
        if (total == 0) {
            linearNO.setVisibility(View.VISIBLE);
        } else {
            linearNO.setVisibility(View.GONE);
        }

    }

    /**
     * Gaining focus turns on search mode, shows the clear icon and collapses the app bar. Losing
     * focus changes nothing; search ends only through clearSearchField.
     */
    private void searchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            searchEnabled = true;

            ivClear.setVisibility(View.VISIBLE);
            appBarLayout.setExpanded(false, true);
        }
    }

    /**
     * Makes the box focusable, focuses it and asks for the soft keyboard. A missing input service
     * is only logged.
     */
    private void showKeyboardForSearch(View view) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Emptying the box fires the text watcher, which filters with empty text. Focus moves to the
     * hidden field so that the search box really loses it. The keyboard is hidden with the hidden
     * field's window token, and the app bar expands again.
     */
    private void clearSearchField(View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        etHidden.requestFocus();

        appBarLayout.setExpanded(true, true);

        searchEnabled = false;

        ivClear.setVisibility(View.GONE);
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridges that let code outside this class run the private search handlers on a given
     * activity.
     */
    public static void onSearchFocusChange(SingleItemLedgerActivity activity, View view, boolean hasFocus) {
        activity.searchFocusChanged(view, hasFocus);
    }

    public static void showSearchKeyboard(SingleItemLedgerActivity activity, View view) {
        activity.showKeyboardForSearch(view);
    }

    public static void clearSearch(SingleItemLedgerActivity activity, View view) {
        activity.clearSearchField(view);
    }

    /**
     * Unregisters the receiver, then finishes without handing the back press to the superclass.
     * The catch covers a receiver that was never registered.
     */
    @Override
    public void onBackPressed() {
        try {
            unregisterReceiver(migrationDataReceiver);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        finish();
    }

    /**
     * Runs after a back press has already unregistered the receiver, so the second unregister
     * throws and is caught here.
     */
    @Override
    protected void onDestroy() {
        try {
            unregisterReceiver(migrationDataReceiver);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Uses the newest row, at index 0: stock is cumulative in minus cumulative out, the unit price
     * is its costPrice (walletBalance), and the value is stock × price. Example: 14 in and 4 out
     * with costPrice 56 gives stock 10, value 560 and rate 56. It also toggles the list and empty
     * views, loads the banner once, colours the figures and stores value and stock.
     */
    private void setTotal() {

        double totalValue = 0.0;
        double stockValue = 0.0;
        if (transactionList.size() > 0) {
            entryCount = 1;
            tvOnly.setVisibility(View.GONE);
            linearTop.setVisibility(View.VISIBLE);
            rlHeading.setVisibility(View.VISIBLE);
            rlSearch.setVisibility(View.VISIBLE);
            rlAnimation.setVisibility(View.GONE);

            total_purchase = transactionList.get(0).getLong_subAmount() - transactionList.get(0).getLong_amount();
            stockValue = transactionList.get(0).getWalletBalance();
            totalValue = total_purchase * stockValue;

            // The banner loads only with rows present and checkAdsCriteria true. adLoaded stops
            // later reloads from loading it again.
            if (checkAdsCriteria()) {
                if (!adLoaded) {
                    adLoaded = true;
                    AdManager.loadBannerAd(SingleItemLedgerActivity.this, adContainer, getString(R.string.item_ledger_banner_ad));
                }
            }
        } else {
            entryCount = 0;
            // The drop animation starts only the first time the list is found empty in this
            // activity instance.
            if (anim_top_to_bottom == null) {
                anim_top_to_bottom = AnimationUtils.loadAnimation(this, R.anim.top_to_bottom);
                ivAnimation.startAnimation(anim_top_to_bottom);
            }

            rlAnimation.setVisibility(View.VISIBLE);
            tvOnly.setVisibility(View.VISIBLE);
            linearTop.setVisibility(View.GONE);
            rlBalance.setVisibility(View.GONE);
            rlHeading.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);

        }
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        // Rounded to three decimals, then printed with US grouping. Example: 1234.56789 becomes
        // "1234.568", then "1,234.568 (kg)". The absolute value drops the minus sign, so a
        // negative stock is shown only by the red colour set below.
        String total = format.format(Double.parseDouble(String.format(Locale.US, "%.3f", Math.abs(total_purchase))));
        tvStock.setText(total + " (" + unit + ")");
        // "##.##" keeps at most two decimals with no grouping: 560 gives "560" and 12.3456 gives
        // "12.35". The second format adds grouping, so 1234.5 shows as "1,234.5".
        DecimalFormat twoDForm = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
        total = twoDForm.format(Math.abs(totalValue));
        format = NumberFormat.getNumberInstance(Locale.US);
        tvStockValue.setText(MyApplication.currencySymbol + format.format(Math.abs(Double.parseDouble(total))));

        // Rate is value divided by stock, computed only when stock is positive. Example: value 560
        // over stock 10 gives rate 56, stored as "56" in formattedRate.
        double rate = 0;
        if (total_purchase > 0) {
            rate = totalValue / total_purchase;
        }
        // A zero rate prints the currency with "0" and leaves formattedRate unchanged, so the
        // stock-out screen still receives the last non-zero rate.
        if (rate == 0) {
            tvRate.setText(MyApplication.currencySymbol + "0");
        } else {
            twoDForm = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
            formattedRate = twoDForm.format(Math.abs(rate));
            format = NumberFormat.getNumberInstance(Locale.US);
            double finalT = Double.parseDouble(formattedRate);
            tvRate.setText(MyApplication.currencySymbol + format.format(Math.abs(finalT)));
        }

        // tvValue shows the two-decimal value whenever costPrice is positive, and a grey dash
        // otherwise. Green is applied only when the value is positive.
        if (totalValue > 0) {
            tvValue.setTextColor(getResources().getColor(R.color.colorGreen));
        }
        if (stockValue > 0) {
            tvValue.setText(MyApplication.currencySymbol + total);
        } else {
            tvValue.setTextColor(getResources().getColor(R.color.gary));
            tvValue.setText("-");
        }
        // Stock colour bands: above 5 is green, above 0 up to 5 uses low_stock, and 0 or below is
        // red. Example: a stock of 3 shows in low_stock.
        if (total_purchase > 5) {
            tvStock.setTextColor(getResources().getColor(R.color.colorGreen));
        } else if (total_purchase > 0) {
            tvStock.setTextColor(getResources().getColor(R.color.low_stock));
        } else {
            tvStock.setTextColor(getResources().getColor(R.color.colorRed));
        }
        if (totalValue > 0) {
            tvStockValue.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            tvStockValue.setTextColor(getResources().getColor(R.color.colorRed));
        }
        try {
            // Writes the value and the quantity on hand back to the item. A failure is only
            // logged, and the screen already shows the new figures.
            MyApplication.DA.updateStockValue(sId, totalValue, total_purchase);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the phone-number dialog with the supplier prompt and a transparent window background;
     * Cancel dismisses it.
     */
    @SuppressLint("InflateParams")
    private void showPhoneDialog(String action) {
        final Dialog dialog = new Dialog(SingleItemLedgerActivity.this);
        dialog.setContentView(R.layout.dialog_phone);

        final TextView txtEnter = dialog.findViewById(R.id.txtEnter);
        final EditText etNumber = dialog.findViewById(R.id.etNumber);
        final TextInputLayout layout_phone = dialog.findViewById(R.id.layout_etNumber);
        final Button btnCancel = dialog.findViewById(R.id.btnCancel);
        final Button btnSave = dialog.findViewById(R.id.btnSave);


        txtEnter.setText(R.string.enter_supplier_mobile_number);

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        Window window = dialog.getWindow();
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Created once with the activity. The same instance is registered in onCreate and unregistered
     * by the back button, onBackPressed and onDestroy.
     */
    private BroadcastReceiver migrationDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Refreshes only for a true "refresh" extra while the screen is marked with
                // this item's id. Setting isChanged makes the background path reload.
                boolean status = intent.getBooleanExtra("refresh", false);

                if (status) {
                    if (MyApplication.screen.equals(sId)) {
                        MyApplication.isChanged = true;
                        // onResume is called directly, outside the lifecycle, so its reload path
                        // runs at once.
                        onResume();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Toggles the row at this adapter position by id. Example: long press A, then tap B, and the
     * count shows 2; tap A again and it shows 1; tap B and the count reaches 0, which ends
     * selection mode and brings the toolbar back. selectedList changes in the same step as
     * selectedIds, and the adapter receives the updated ids.
     */
    private void multiSelect(int position) {

        CommonModel d = adapter.getItem(position);
        if (d != null) {
            if (selectedIds.contains(d.getId())) {
                selectedIds.remove(d.getId());
                selectedList.remove(d);
            } else {
                selectedIds.add(d.getId());
                selectedList.add(d);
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
     * Resets the count and swaps the selection bar back to the toolbar. The selection lists and
     * isMultiSelect are left as they are.
     */
    public void backSelection() {

        tv_count.setText("0");
        rl_top.setVisibility(View.VISIBLE);
        rl_selection.setVisibility(View.GONE);

    }

    /**
     * Deletes the selected rows one at a time. Work starts 500 ms after the progress dialog, on a
     * new thread that looks up each row's linked items and then posts that row's deletion to the
     * main thread. The thread sleeps 500 ms between rows. After the loop it sets isChanged,
     * reloads through onResume and syncs all tables to Firebase from the worker thread.
     */
    public void deleteTrans(ArrayList<CommonModel> selectId) {

        // The loop works on a copy because the main-thread step removes from selectedList while
        // rows are still being handled. The copy keeps the loop's size and order fixed.
        ArrayList<CommonModel> list = new ArrayList<>(selectId);
        if (list.size() > 0) {
            progressDialog.setMessage("Deleting...");
            progressDialog.setCancelable(false);
            progressDialog.show();

            // A Handler made with no looper argument uses the calling thread's looper, here the
            // main thread, so the worker thread is started from the main thread.
            Handler handler = new Handler();
            handler.postDelayed(() -> {

                Thread thread = new Thread(() -> {

                    for (int i = 0; i < list.size(); i++) {
                        CommonModel d = list.get(i);
                        String id = d.getId();
                        String fbId = d.getFb_id();
                        String local_path = d.getLocal_path();
                        d.getIsDeleted();
                        int itemCount = d.getItemCount();
                        ArrayList<ItemModel> found = null;
                        // Only rows that carry items are looked up: first by fbId, and if nothing
                        // is found, by local_path. rowItems stays null for rows without items.
                        if (itemCount > 0) {
                            found = MyApplication.DA.getSelectedItems(fbId);
                            if (found.size() <= 0) {
                                found = MyApplication.DA.getSelectedItems(local_path);
                            }
                        }
                        final ArrayList<ItemModel> rowItems = found;

                        // Deletions and list edits run on the main thread. Each row's step is
                        // queued in order, and the final onResume is queued after all of them.
                        runOnUiThread(() -> {
                            String time = current_date_time();

                            try {

                                // Only a positive delete count triggers the linked cleanup. A
                                // "CashRegister" path deletes the cash entry and, if that
                                // succeeds, its double entry. A "Transactions" path deletes the
                                // double entry keyed by fbId, and an "Invoices" path deletes the
                                // bill.
                                if (MyApplication.DA.deleteStockStatus(id, time) > 0) {
                                    if (local_path != null && !local_path.isEmpty()) {
                                        if (local_path.contains("CashRegister")) {
                                            if (MyApplication.DA.deleteCashEntryFromTrans(local_path, time) > 0) {
                                                MyApplication.DA.deleteCashDoubleEntry(id, local_path, time);
                                            }
                                        } else if (local_path.contains("Transactions")) {
                                            MyApplication.DA.deleteCashDoubleEntry(id, fbId, time);
                                        } else if (local_path.contains("Invoices")) {
                                            MyApplication.DA.deleteBillFromTrans(local_path, time);
                                        }
                                    }

                                    // Each linked item row with a stock id is deleted permanently,
                                    // and its item's stock is recomputed and stored with value
                                    // 0.0. Stock is synced once after the whole row's items.
                                    String item_sid;
                                    if (rowItems != null) {
                                        if (rowItems.size() > 0) {
                                            for (int k = 0; k < rowItems.size(); k++) {
                                                item_sid = rowItems.get(k).getStockId();
                                                if (item_sid != null && !item_sid.isEmpty()) {
                                                    String item_id = rowItems.get(k).getId();
                                                    if (MyApplication.DA.permanentDeleteStockStatus(item_sid, time) > 0) {
                                                        try {
                                                            double total_stock = MyApplication.DA.calculateStock(item_id);
                                                            MyApplication.DA.updateStockValueWithTime(item_id, 0.0, total_stock, time);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            }
                                            sendStockToFirebase(MyApplication.DA);
                                        }
                                    }

                                    // Analytics events are logged after each successful deletion,
                                    // with an extra event when the saved gender is "female".
                                    String male = SharedPreferenceClass.getValue("gender", "");
                                    logFirebaseEvent("trx_users", MyApplication.phone_without_plus);
                                    logAdjustEvent("uveavk", MyApplication.phone_without_plus);
                                    if (male != null && male.equals("female")) {
                                        logFirebaseEvent("trx_female_users", MyApplication.phone_without_plus);
                                    }
                                }

                                // The row is removed from the visible list by id and the current
                                // search text is re-applied. The head of each selection list is
                                // dropped. When the last one goes, selection mode ends and the
                                // dialog closes.
                                for (int j = 0; j < recyclerList.size(); j++) {
                                    if (id.equals(recyclerList.get(j).getId())) {
                                        recyclerList.remove(j);
                                        adapter.getFilter().filter(etSearch.getText());
                                        try {
                                            selectedIds.remove(0);
                                            selectedList.remove(0);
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
                        });

                        try {
                            // Spaces the rows 500 ms apart on the worker thread. An interrupt only
                            // logs and moves on to the next row.
                            Thread.sleep(500);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }


                    // Set so that onResume reloads even on the loadDataOnBG path, which reloads
                    // only when this flag is true.
                    MyApplication.isChanged = true;

                    runOnUiThread(() -> {
                        onResume();
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    });
                    // These syncs run on the worker thread after the reload has been queued, not
                    // after it has finished.
                    sendClientToFirebase(MyApplication.DA);
                    sendTransactionToFirebase(MyApplication.DA);
                    sendStockToFirebase(MyApplication.DA);
                    sendCashRegisterToFirebase(MyApplication.DA);
                    sendInvoiceToFirebase(MyApplication.DA);

                });

                thread.start();

            }, 500);

        }


    }

    /**
     * Passes the selection straight to deleteTrans; no confirmation is shown.
     */
    private void DeleteConfirmDialog(ArrayList<CommonModel> selectId) {
        deleteTrans(selectId);
    }

}
