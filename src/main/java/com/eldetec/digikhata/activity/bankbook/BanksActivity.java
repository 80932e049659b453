/*
 * Shows the current business's bank accounts as a filterable, sortable list with debit and credit
 * totals, keeps the local database in step with the business's BankBook branch in Firebase
 * Realtime Database, and exports the filtered list as a PDF report. onResume reloads rows from
 * MyApplication.DA through getCustomersData or, when MyApplication.loadDataOnBG is set, through
 * GetDataOnExecutor; both fill arrayList and then call loadCustomerFiltersData, which derives
 * clientList and recyclerList for BanksAdapter and ends in calculateCustomersBalances. Firebase
 * sync starts in onCreate with fetchingFB: one full read is imported by BankSync, and only after
 * that import finishes does the bankAdded gate let live child events reach
 * matchClientWithFirebase. The PDF path builds HTML with finalPrint or urduPrint and prints it
 * through an off-screen WebView, or in background mode hands it to makePDF.
 */
package com.eldetec.digikhata.activity.bankbook;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.bankbook.adapter.BanksAdapter;
import com.eldetec.digikhata.activity.home.bottomSheets.CustomerFiltersBottomSheet;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CommonModel;
import com.eldetec.digikhata.model.ImageModel;
import com.eldetec.digikhata.model.ItemModel;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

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

import org.json.JSONObject;

/**
 * Extends ParentClass, and the unqualified helpers called below (loadLanguage, isOnline,
 * current_date_time, previewPdf, makePDF, reportProgress, dateFormat_month_eng) are not declared
 * in this class, so they come from that inheritance chain.
 */
public class BanksActivity extends ParentClass {

    private LinearLayout linearReport;
    /**
     * etHidden takes the focus whenever a reload leaves search mode, which lets etSearch lose
     * focus, and its window token is the one used to hide the soft keyboard.
     */
    private EditText etSearch, etHidden;
    private ImageView ivClear, ivSearch;
    private RecyclerView recyclerView;
    private ImageView ivAnimation;
    /**
     * Every bank row of the current business as last read from the database, in cursor order. Only
     * the two loaders replace its contents; the filters only read it, and onPdfClicked checks its
     * size against the report limit.
     */
    private ArrayList<CommonModel> arrayList;
    /**
     * The list instance handed to BanksAdapter when the adapter is created. Later loads clear and
     * refill this same instance, which is why notifyDataSetChanged alone is enough to refresh the
     * adapter.
     */
    private ArrayList<CommonModel> recyclerList;
    private Animation anim_left_to_right;
    private AppBarLayout appBarLayout;
    /**
     * Result of the current filter and sort over arrayList. The totals, both report builders,
     * doWebViewPrint and onPdfClicked all read it, so the totals and the report always describe
     * the filtered rows rather than every bank. The instance is kept and cleared on each pass.
     */
    public ArrayList<CommonModel> clientList;
    /**
     * btnClear resets filter and sorting; loadCustomerFiltersData hides it only when the filter
     * and the sort both fall to their default branches, and shows it for every other combination.
     */
    private Button btnClear, btnTutorial;
    private TextView textView3, txAddCus, tvGreen, tvRed;
    // if any filter is selected its value will be changed else it will remain "all".
    private String filter = "all";
    /**
     * Sort key read by loadCustomerFiltersData: "a-z", "z-a", "oldest", "highest" and "least" are
     * recognised, and any other value, including "recent", sorts newest first. The filter above
     * takes "red", "green" or "zero"; both are stored on each filter pass so later reloads reapply
     * them.
     */
    private String sorting = "recent";
    private ImageButton ibBack, ibFilters, ibPDF;
    /**
     * linearProgress is shown only while GetDataOnExecutor is reading; linearNO and
     * linearAnimation make up the empty state that the balance methods switch on when clientList
     * has no rows.
     */
    private LinearLayout linearNO, linearAnimation, linearAddCustomer, linearProgress;
    private RelativeLayout rlSearch;
    /**
     * One dialog shared by both PDF paths. It is built once in onCreate as non-cancelable, so it
     * stays up until showPrintPreview, the error branch of createWebPrintJob, or the code it is
     * passed to in makePDF closes it.
     */
    private ProgressDialog progressDialog;
    /**
     * Refreshed at the start of every load. When false, the loaders never check image files on
     * disk and always fall back to the stored storage path.
     */
    private boolean storagePermission = false;
    /**
     * True from the moment the search field gains focus until closeSearchView runs. A reload in
     * search mode keeps the typed query; outside it the field is emptied and its hint shows the
     * row count.
     */
    private boolean searchEnabled = false;
    private BanksAdapter customerAdapter;
    /**
     * Report HTML built on the executor thread by pdfOnBackground and read on the main thread in
     * the task it posts; it is reset to empty before each background build.
     */
    private String printHtml = "";
    /**
     * Decides how the reports count entries in their "No. of" line: true counts every row of
     * clientList, false counts only rows with a receivable or payable marker. It starts true,
     * promptReportDialog sets it either way, and each finalPrint or urduPrint sets it back to
     * false after building.
     */
    private boolean zero_customers = true;
    /**
     * Public flag set to false just before the report screen or the add-bank screen is started.
     */
    public boolean Minimize = true;
    /**
     * The import task most recently started by matchBusinessWithFirebase; it is cancelled before a
     * new one starts and again in onDestroy.
     */
    private BankSync bankSync;

    /**
     * The live listener and the BankBook reference it is attached to are set together in
     * fetchingFB and cleared together in onDestroy.
     */
    private ChildEventListener childEventListener;
    private DatabaseReference reference;
    /**
     * Sum of long_amount minus sum of long_subAmount over clientList, written by both balance
     * methods; the reports pick the colour of the net balance from its sign.
     */
    private double final_balance = 0;
    /**
     * Gate for live Firebase child events. It is false from fetchingFB until BankSync's
     * onPostExecute, or until the first read finds the branch empty, so the events fired for
     * existing children during the first full import are ignored.
     */
    private boolean bankAdded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_banks);

        MyApplication.isChanged = true;

        // initializing the views.
        MyApplication.DA = DatabaseAssist.getInstance(this);
        appBarLayout = findViewById(R.id.appBarLayout);
        tvGreen = findViewById(R.id.tvGreen);
        tvRed = findViewById(R.id.tvRed);
        linearReport = findViewById(R.id.linearReport);

        etHidden = findViewById(R.id.etHidden);
        etSearch = findViewById(R.id.etSearch);
        ivSearch = findViewById(R.id.ivSearch);
        ivClear = findViewById(R.id.ivClear);
        ibFilters = findViewById(R.id.ibFilters);
        ibPDF = findViewById(R.id.ibPDF);
        ibBack = findViewById(R.id.ibBack);
        recyclerView = findViewById(R.id.recyclerView);
        linearNO = findViewById(R.id.linearNO);
        btnTutorial = findViewById(R.id.btnTutorial);
        btnClear = findViewById(R.id.btnClear);
        linearAnimation = findViewById(R.id.linearAnimation);
        ivAnimation = findViewById(R.id.ivAnimation);
        linearAddCustomer = findViewById(R.id.linearAddCustomer);
        textView3 = findViewById(R.id.textView3);
        rlSearch = findViewById(R.id.rlSearch);
        txAddCus = findViewById(R.id.txAddCus);
        linearProgress = findViewById(R.id.linearProgress);

        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();
        clientList = new ArrayList<>();

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Title and message come from string resources so the dialog follows the loaded language;
        // setCancelable(false) stops a back press from hiding it while a report is still being
        // written.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        linearReport.setOnClickListener(this::onReportClicked);

        ibFilters.setOnClickListener(this::onFiltersClicked);

        ibBack.setOnClickListener(this::onBackClicked);

        ibPDF.setOnClickListener(this::onPdfClicked);

        // Gaining focus switches the screen to search mode: searchEnabled makes later reloads keep
        // the query, and the app bar collapses to give the list room. Losing focus changes nothing
        // here; only closeSearchView leaves search mode.
        etSearch.setOnFocusChangeListener((v, b) -> {
            if (b) {
                searchEnabled = true;
                ivClear.setVisibility(View.VISIBLE);
                etSearch.setHint(R.string.search_name_address_mobile);
                appBarLayout.setExpanded(false, true);
            }
        });

        ivSearch.setOnClickListener(this::focusSearchInput);

        ivClear.setOnClickListener(this::closeSearchView);

        // Search the banks by the typed text.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The adapter is null until the first loadCustomerFiltersData call, so text typed
                // before the first load filters nothing. Each keystroke runs the adapter's own
                // Filter over the adapter's data; clientList itself is not changed by typing.
                if (customerAdapter != null)
                    customerAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        linearAddCustomer.setOnClickListener(this::onAddBankClicked);

        btnClear.setOnClickListener(this::onResetFilterClicked);

        // Opens the tutorial video page inside WebLedger, passing the page address and the screen
        // title as intent extras.
        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BanksActivity.this, WebLedger.class);
                intent.putExtra("url", "https://www.youtube.com/watch?v=xUUSUQgVKQU");
                intent.putExtra("title", "Tutorial");
                startActivity(intent);
            }
        });

        // Firebase sync is wired only for multi-device use, and only while the "isMigrated"
        // preference is false and "isAuthRequired" holds anything other than "2"; otherwise the
        // screen works from the local database alone and bankAdded stays false.
        if (MyApplication.multiDevice && !SharedPreferenceClass.getBooleanValue("isMigrated", false)
                && !SharedPreferenceClass.getValue("isAuthRequired", "").equals("2"))
            fetchingFB();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps a running import from calling back into a destroyed screen: AsyncTask
        // does not run onPostExecute for a cancelled task, so no reload and no gate change follow.
        if (bankSync != null)
            bankSync.cancel(true);
        // Removing the child listener stops live Firebase events from reaching
        // matchClientWithFirebase after the screen is gone; both fields are nulled so nothing
        // refers to the old listener.
        if (reference != null && childEventListener != null) {
            reference.removeEventListener(childEventListener);
            reference = null;
            childEventListener = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 200 is the one onPdfClicked uses. The permission is checked again through
        // ContextCompat rather than read from grantResults, and on success the same background or
        // WebView branch as onPdfClicked runs, so the report continues without a second tap.
        if (requestCode == 200) {
            if (ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                if (MyApplication.loadDataOnBG)
                    pdfOnBackground();
                else
                    doWebViewPrint();
            } else
                Toast.makeText(this, "Allow storage permission to generate report!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "banks";
        // Re-enables the two controls that onReportClicked and onAddBankClicked disable before
        // starting another screen, so they work again once the user returns here.
        linearReport.setEnabled(true);
        linearAddCustomer.setEnabled(true);
        // loadLanguage runs again on each resume, and the bank list below is reloaded every time
        // the screen returns, so rows added or edited in screens opened from here appear without
        // further action.
        loadLanguage();
        // Reload the banks on resume.
        if (MyApplication.loadDataOnBG)
            GetDataOnExecutor();
        else {
            // Get the banks.
            getCustomersData();
        }
    }

    /**
     * Shows the progress bar, then reads and converts every bank row on
     * MyApplication.executorService so database reads and file checks stay off the main thread.
     * Converted rows go to a local list, and only the runOnUiThread step touches arrayList and the
     * views, so those are changed on the main thread only.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(() -> {
            // Permission is read on every load because it may be granted or revoked while the
            // screen is in the background; it decides below whether image files are looked for on
            // disk.
            storagePermission = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

            //dateFormat1 parses the stored date & time
            Cursor cursor = MyApplication.DA.getBanks(MyApplication.business_id);
            // A null cursor leaves loaded null, and the UI step then refilters the previous
            // arrayList contents instead of emptying it. A cursor with no rows yields an empty
            // list, which clears arrayList and brings up the empty state.
            ArrayList<CommonModel> loaded = cursor != null ? new ArrayList<>() : null;
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // dateFormat1 matches the stored "yyyy-MM-dd HH:mm:ss" text; dateFormat2 gives
                    // the clock part for Today and Yesterday labels, e.g. 14:05:00 becomes "02:05
                    // PM"; dateFormat3 gives the weekday, day, month, year and time for older
                    // stamps. Locale.US keeps month, weekday and AM/PM text in English whatever
                    // the device language.
                    DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    DateFormat dateFormat2 = new SimpleDateFormat("hh:mm aa", Locale.US);
                    DateFormat dateFormat3 = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US);

                    // dateTod and date_yes are matched as substrings of the stored text, so a row
                    // counts as Today only when its date part equals the device's current date in
                    // yyyy-MM-dd form.
                    String dateTod = dateFormat.format(new Date());
                    // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, small enough for int
                    // arithmetic before it is subtracted from the long millisecond clock.
                    String date_yes = dateFormat.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));

                    // Begin the iteration of banks.
                    while (cursor.moveToNext()) {
                        // One CommonModel per row; the fields set below are the ones BanksAdapter,
                        // the filters, the sorts, the totals and the reports read.
                        CommonModel setterGetter = new CommonModel();
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                        String tUpdated = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));
                        String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

                        //getting id key of the bank
                        setterGetter.setId(id);

                        //getting Full name of the bank
                        setterGetter.setName(name);

                        //getting first chars of the bank's name and displaying it
                        try {
                            // first word and last word
                            String[] trim = name.trim().split(" ");
                            // The badge takes the first letter of the first word and of the last
                            // word, e.g. "alpha city bank" gives "AB" and "alpha" gives "A". An
                            // empty name splits into one empty word whose append throws and is
                            // replaced by a space; a null name fails at trim and the outer catch
                            // sets a single space.
                            StringBuilder abbreviation = new StringBuilder();
                            if (trim.length > 0)
                                try {
                                    abbreviation.append(trim[0], 0, 1);
                                } catch (Exception msg) {
                                    abbreviation.append(" ");
                                }
                            // The last word is only used when there are two or more words, so a
                            // one-word name does not get its letter twice.
                            if (trim.length > 1)
                                try {
                                    abbreviation.append(trim[trim.length - 1], 0, 1);
                                } catch (Exception msg) {
                                    abbreviation.append(" ");
                                }

                            // Upper-casing happens after both letters are collected, so "alpha
                            // city bank" and "Alpha City Bank" give the same badge.
                            setterGetter.setFirst(abbreviation.toString().toUpperCase());
                        } catch (Exception msg) {
                            setterGetter.setFirst(" ");
                        }

                        //getting Account number
                        if (phone == null)
                            setterGetter.setPhone("");
                        else
                            setterGetter.setPhone(phone);

                        // The sign of total_amount minus total_subamount picks the bucket below:
                        // e.g. 1500 − 400 = 1100 is receivable and shown as currency plus "1,100",
                        // while 200 − 450 = −250 is payable and shown as "250".
                        double d_amt = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                        double d_damt = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                        setterGetter.setdAmount(d_amt);
                        setterGetter.setdSubAmount(d_damt);

                        double dbalance = d_amt - d_damt;
                        // At most one of amount and subamount is non-null for a row, and its value
                        // is only the marker "1"; loadCustomerFiltersData and the reports test
                        // these two for null to tell receivable, payable and settled rows apart.
                        if (dbalance > 0) {
                            // receivable
                            setterGetter.setAmount("1");
                            setterGetter.setSubamount(null);
                            // long_balance holds the unsigned balance that the highest and least
                            // sorts compare. For a receivable row only long_amount is set and for
                            // a payable row only long_subAmount, which is how the two totals keep
                            // receivables and payables apart.
                            setterGetter.setLong_balance(dbalance);
                            setterGetter.setLong_amount(dbalance);
                            // NumberFormat with Locale.US groups thousands with commas and keeps
                            // up to three decimals, e.g. 1234567.5 is shown as "1,234,567.5".
                            setterGetter.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(dbalance));
                            setterGetter.setAmountColor(Color.parseColor("#F00000"));
                            // This loader labels receivable rows with R.string.debit and payable
                            // rows with R.string.credit; getCustomersData uses other string
                            // resources for the same two cases.
                            setterGetter.setBalanceStatus(R.string.debit);

                        } else if (dbalance < 0) {
                            // payable
                            setterGetter.setAmount(null);
                            setterGetter.setSubamount("1");
                            setterGetter.setLong_balance(Math.abs(dbalance));
                            setterGetter.setLong_subAmount(Math.abs(dbalance));
                            setterGetter.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(dbalance)));
                            setterGetter.setAmountColor(Color.parseColor("#009900"));
                            setterGetter.setBalanceStatus(R.string.credit);
                        } else {
                            // zero
                            setterGetter.setAmount(null);
                            setterGetter.setSubamount(null);
                            setterGetter.setLong_balance(dbalance);
                            setterGetter.setShowAmount(MyApplication.currencySymbol + "0");
                            // Settled rows take their colour from the R.color.Rscolor resource
                            // instead of a fixed red or green, and show a plain currency plus "0".
                            setterGetter.setAmountColor(ResourcesCompat.getColor(getResources(), R.color.Rscolor, null));
                            setterGetter.setBalanceStatus(R.string.empty);
                        }

                        // The row shows whichever of the bank's own update stamp and its last
                        // transaction stamp is later, and clientDate keeps that Date for the
                        // recent and oldest sorts; when both are equal the transaction stamp is
                        // used.
                        try {
                            Date date = dateFormat1.parse(updated_at); // bank updated date time
                            Date tDate = dateFormat1.parse(tUpdated); // last transaction updated date time

                            // If either stamp cannot be parsed, the raw tUpdated text is shown and
                            // clientDate is not set, and compareRecent then places the row last in
                            // newest-first order.
                            if (date != null && tDate != null) {
                                if (date.getTime() > tDate.getTime()) {
                                    setterGetter.setClientDate(date);
                                    // When the later stamp's text contains today's date string the
                                    // label reads "Today • 02:05 PM", when it contains yesterday's
                                    // it reads "Yesterday • …", otherwise the full dateFormat3
                                    // form is used.
                                    if (updated_at.contains(dateTod))
                                        setterGetter.setCreated_at("Today • " + dateFormat2.format(date));
                                    else if (updated_at.contains(date_yes))
                                        setterGetter.setCreated_at("Yesterday • " + dateFormat2.format(date));
                                    else
                                        setterGetter.setCreated_at(dateFormat3.format(date));
                                } else {
                                    setterGetter.setClientDate(tDate);
                                    if (tUpdated.contains(dateTod))
                                        setterGetter.setCreated_at("Today • " + dateFormat2.format(tDate));
                                    else if (tUpdated.contains(date_yes))
                                        setterGetter.setCreated_at("Yesterday • " + dateFormat2.format(tDate));
                                    else
                                        setterGetter.setCreated_at(dateFormat3.format(tDate));
                                }
                            } else {
                                setterGetter.setCreated_at(tUpdated);
                            }
                        } catch (Exception msg) {
                            // Any parse or formatting error falls back to the raw transaction
                            // stamp text without touching clientDate.
                            setterGetter.setCreated_at(tUpdated);
                        }

                        // getColumnIndexOrThrow throws when the query result lacks the column, so
                        // each lookup is wrapped; the path then stays null and the row falls
                        // through to the no-image branch.
                        String cursorString = null;
                        try {
                            cursorString = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        } catch (Exception Ignored) {
                        }
                        String cursorString1 = null;
                        try {
                            cursorString1 = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception Ignored) {
                        }

                        //getting bank image from local path or storage path
                        if (cursorString != null && !cursorString.isEmpty() && !cursorString.equals("deleted")) {

                            //local path is saved: use it while the file still exists
                            if (storagePermission) {
                                String replaceAll = cursorString.replace(" ", "%20");
                                try {
                                    File file = new File(URI.create(replaceAll).getPath());
                                    if (file.exists()) {
                                        setterGetter.setLocal_path(replaceAll);
                                        setterGetter.setStorage_path(null);
                                    } else if (cursorString1 != null && !cursorString1.isEmpty()) {
                                        // When the local file is gone the row falls back to the
                                        // storage path, and with neither available both paths stay
                                        // null so no image is attached.
                                        setterGetter.setStorage_path(cursorString1);
                                        setterGetter.setLocal_path(null);
                                    } else {
                                        setterGetter.setLocal_path(null);
                                        setterGetter.setStorage_path(null);
                                    }
                                } catch (Exception ignored) {
                                    // URI.create or the File constructor can throw on a malformed
                                    // path; the same storage-path fallback applies then.
                                    if (cursorString1 != null && !cursorString1.isEmpty()) {
                                        setterGetter.setStorage_path(cursorString1);
                                        setterGetter.setLocal_path(null);
                                    } else {
                                        setterGetter.setLocal_path(null);
                                        setterGetter.setStorage_path(null);
                                    }
                                }
                            } else if (cursorString1 != null && !cursorString1.isEmpty()) {
                                // Without permission the local file cannot be checked, so the
                                // storage path is used whenever one is stored.
                                setterGetter.setStorage_path(cursorString1);
                                setterGetter.setLocal_path(null);
                            } else {
                                setterGetter.setLocal_path(null);
                                setterGetter.setStorage_path(null);
                            }

                        } else if (cursorString1 != null && !cursorString1.isEmpty()) {
                            //only storage path: look for a downloaded copy named after it
                            String[] array = cursorString1.split(".jpg");
                            // With only a storage path, a downloaded copy is looked for in a fixed
                            // shared-storage folder, named from the last 13 characters of the text
                            // before the first ".jpg" split point plus ".jpg"; e.g. a path ending
                            // in "…/img1234567890123.jpg" maps to "1234567890123.jpg".
                            if (storagePermission) {
                                String local = array[0];
                                String storageString = local.substring((local.length() - 13)) + ".jpg";
                                String replaceAll = "file:///storage/emulated/0/Ledger%20Pro/" + storageString;
                                try {
                                    File file = new File(URI.create(replaceAll).getPath());
                                    // If that copy exists it is used and the storage path is
                                    // cleared, so the adapter receives a file path; otherwise the
                                    // storage path is kept.
                                    if (file.exists()) {
                                        setterGetter.setLocal_path(replaceAll);
                                        setterGetter.setStorage_path(null);
                                    } else {
                                        setterGetter.setStorage_path(cursorString1);
                                        setterGetter.setLocal_path(null);
                                    }
                                } catch (Exception ignored) {
                                    // A malformed built path keeps the storage path rather than
                                    // dropping the image.
                                    setterGetter.setStorage_path(cursorString1);
                                    setterGetter.setLocal_path(null);
                                }
                            } else {
                                // Without permission no disk lookup is made and the storage path
                                // is used as is.
                                setterGetter.setStorage_path(cursorString1);
                                setterGetter.setLocal_path(null);
                            }
                        } else {
                            // Neither path is stored, so both fields are cleared explicitly.
                            setterGetter.setLocal_path(null);
                            setterGetter.setStorage_path(null);
                        }

                        // Rows are collected in a local list on this worker thread. arrayList is
                        // only replaced with them in the runOnUiThread step below.
                        loaded.add(setterGetter);
                    }
                }
                // The cursor is closed on the worker thread once all rows have been read, before
                // the hop to the main thread.
                cursor.close();
            }
            // Back on the main thread arrayList is replaced with the loaded rows, the stored
            // filter and sort are reapplied, and the progress bar is hidden; with a null cursor
            // the old rows are refiltered unchanged.
            runOnUiThread(() -> {
                if (loaded != null) {
                    arrayList.clear();
                    arrayList.addAll(loaded);
                }
                loadCustomerFiltersData(filter, sorting);
                linearProgress.setVisibility(View.GONE);
            });
        });
    }

    /**
     * Imports one full snapshot of the BankBook branch into the local database on AsyncTask's
     * background thread. Each child is a bank: a bank with no local row for its Firebase path is
     * inserted together with its transactions and images, while a known bank is updated field by
     * field and its transactions and images are inserted or updated the same way. onPostExecute
     * reloads the list and then opens the bankAdded gate.
     */
    public class BankSync extends AsyncTask<Void, Void, Void> {
        /**
         * The snapshot is fixed at construction and only read in doInBackground; a later sync
         * needs a new task.
         */
        private final DataSnapshot dataSnapshot;

        public BankSync(DataSnapshot snapshot) {
            dataSnapshot = snapshot;
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Every local Firebase id is built from the business's Firebase key, so without
                // one nothing can be matched and the import ends at once; onPostExecute still
                // reloads the list and opens the gate.
                String bus_key = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                if (bus_key == null || bus_key.isEmpty())
                    return null;
                // A bank key that is null or empty cannot form a path, so that child is skipped.
                for (DataSnapshot bank : dataSnapshot.getChildren()) {
                    String bank_id = bank.getKey();
                    if (bank_id == null || bank_id.isEmpty())
                        continue;
                    // Missing fields default to "" so the equals comparisons in the update branch
                    // never meet null; a missing created_at becomes the current time and a missing
                    // updated_at copies created_at.
                    String b_name = "", b_account = "", b_title = "", b_storagePath = "",
                            b_createdAt = "", b_updatedAt = "";
                    // hasChild is checked first because getValue on an absent child returns null
                    // and toString would throw; a present child always has a value.
                    if (bank.hasChild("name"))
                        b_name = bank.child("name").getValue().toString();
                    if (bank.hasChild("account"))
                        b_account = bank.child("account").getValue().toString();
                    if (bank.hasChild("title"))
                        b_title = bank.child("title").getValue().toString();
                    if (bank.hasChild("sPath"))
                        b_storagePath = bank.child("sPath").getValue().toString();
                    if (bank.hasChild("created_at"))
                        b_createdAt = bank.child("created_at").getValue().toString();
                    else
                        b_createdAt = current_date_time();
                    if (bank.hasChild("updated_at"))
                        b_updatedAt = bank.child("updated_at").getValue().toString();
                    else
                        b_updatedAt = b_createdAt;

                    // Local rows are matched by this path; e.g. business key "B1" and bank key
                    // "k9" give "B1/BankBook/k9", and transactions and images extend it with
                    // "/BankTrx/<key>" and "/Images/<key>".
                    String b_fbID = bus_key + "/BankBook/" + bank_id;
                    ArrayList<ItemModel> bankList = MyApplication.DA.getBanksWithFbId(b_fbID);
                    // No local row with this path means the bank is new on this device.
                    if (bankList == null || bankList.size() <= 0) {
                        long bank_local_id;
                        // A new bank without a name is not inserted, and none of its transactions
                        // are read.
                        if (b_name == null || b_name.isEmpty())
                            continue;
                        // A "deleted" child, whatever its value, only sets the flag; the bank is
                        // still inserted so its removed state is stored locally too.
                        boolean b_deleted = bank.hasChild("deleted");
                        if (b_deleted)
                            bank_local_id = MyApplication.DA.insertBanksFromFirebase(Integer.parseInt(MyApplication.business_id), b_name, b_account, b_title, b_fbID, b_storagePath, b_createdAt, b_updatedAt, true);
                        else
                            bank_local_id = MyApplication.DA.insertBanksFromFirebase(Integer.parseInt(MyApplication.business_id), b_name, b_account, b_title, b_fbID, b_storagePath, b_createdAt, b_updatedAt, false);
                        // A negative id means the insert produced no row; the bank's transactions
                        // need that local id, so they are skipped.
                        if (bank_local_id <= -1 || !bank.hasChild("BankTrx"))
                            continue;
                        for (DataSnapshot trx : bank.child("BankTrx").getChildren()) {
                            String trx_id = trx.getKey();
                            // New-bank transactions take their date from the "date" child and
                            // leave notes, ref and source null when absent, while the update
                            // branch further down reads "entryDate" and uses "" for notes and ref.
                            String debit = "0", credit = "0", date_time = current_date_time(), note = null,
                                    bill = null, trx_createdAt, trx_updatedAt, txRef, txSource;
                            if (trx.hasChild("debit"))
                                debit = trx.child("debit").getValue().toString();
                            if (trx.hasChild("credit"))
                                credit = trx.child("credit").getValue().toString();
                            if (trx.hasChild("date"))
                                date_time = trx.child("date").getValue().toString();
                            if (trx.hasChild("notes"))
                                note = trx.child("notes").getValue().toString();
                            if (trx.hasChild("bill"))
                                bill = trx.child("bill").getValue().toString();
                            // A bill is folded into the notes text behind a "_bill_" marker, e.g.
                            // notes "rent" with bill "b7" become "rent_bill_b7", and a bill alone
                            // gives "_bill_b7".
                            if (bill != null && !bill.isEmpty()) {
                                if (note != null && !note.isEmpty())
                                    note += "_bill_" + bill;
                                else
                                    note = "_bill_" + bill;
                            }
                            // created_at falls back to the transaction date and updated_at to
                            // created_at, so every stored transaction gets all three stamps.
                            if (trx.hasChild("created_at"))
                                trx_createdAt = trx.child("created_at").getValue().toString();
                            else
                                trx_createdAt = date_time;
                            if (trx.hasChild("updated_at"))
                                trx_updatedAt = trx.child("updated_at").getValue().toString();
                            else
                                trx_updatedAt = trx_createdAt;
                            if (trx.hasChild("ref"))
                                txRef = trx.child("ref").getValue().toString();
                            else
                                txRef = null;
                            if (trx.hasChild("source"))
                                txSource = trx.child("source").getValue().toString();
                            else
                                txSource = null;
                            // The transaction's Firebase id extends the bank path, and its images
                            // extend this one in turn.
                            String tx_fbid = b_fbID + "/BankTrx/" + trx_id;
                            long trx_localID;
                            // As with banks, a "deleted" child only sets the flag; the transaction
                            // is still inserted.
                            if (trx.hasChild("deleted"))
                                trx_localID = MyApplication.DA.insertBanksTrxFromFirebase(String.valueOf(bank_local_id), debit, credit, note, date_time, tx_fbid, trx_createdAt, trx_updatedAt, txRef, txSource, true);
                            else
                                trx_localID = MyApplication.DA.insertBanksTrxFromFirebase(String.valueOf(bank_local_id), debit, credit, note, date_time, tx_fbid, trx_createdAt, trx_updatedAt, txRef, txSource, false);
                            // Images need the new transaction id, so a failed insert or a
                            // transaction without images moves on to the next transaction.
                            if (trx_localID <= -1 || !trx.hasChild("Images"))
                                continue;
                            for (DataSnapshot img_snap : trx.child("Images").getChildren()) {
                                // Only images with a stored path and without a "deleted" child are
                                // inserted for a new transaction, each stamped with the bank's
                                // created_at and given its key-based Firebase id.
                                if (!img_snap.hasChild("sPath") || img_snap.hasChild("deleted"))
                                    continue;
                                String key = img_snap.getKey();
                                String local = img_snap.child("sPath").getValue().toString();
                                if (local.isEmpty())
                                    continue;
                                String sPath_fbID = tx_fbid + "/Images/" + key;
                                try {
                                    // An image insert that throws is logged and the loop goes on,
                                    // so one bad image does not stop the rest of the import.
                                    MyApplication.DA.insertTransactionImagesFromFirebase((int) trx_localID, local, sPath_fbID, true, b_createdAt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        //--------------------- BANK UPDATE ---------------------
                        boolean deleted = bank.hasChild("deleted");
                        // A "deleted" child marks the existing bank deleted; the field checks
                        // below still run, so a deleted bank's details are brought up to date as
                        // well.
                        if (deleted) {
                            try {
                                MyApplication.DA.updateDeletedBank(b_fbID);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // When several local rows share the path only the first is used. The
                        // stored account is read from getUnit and the title from getsQty, with
                        // null read as "", so the equals checks below compare like with like.
                        String bank_local_id = bankList.get(0).getId();
                        String unit = bankList.get(0).getUnit();
                        String sQty = bankList.get(0).getsQty();
                        unit = unit == null ? "" : unit;
                        sQty = sQty == null ? "" : sQty;
                        // The remote storage path is compared with getDetails and written on any
                        // difference, including a path cleared to "" online.
                        if (!b_storagePath.equals(bankList.get(0).getDetails()))
                            MyApplication.DA.updateBankStoragePath(bank_local_id, b_storagePath);
                        // Name, account, title and both stamps are written in one update only when
                        // the remote name is non-empty and at least one of them differs, so an
                        // unchanged bank costs no write.
                        if (b_name != null && !b_name.isEmpty()) {
                            if (!b_name.equals(bankList.get(0).getName()) || !b_account.equals(unit) ||
                                    !b_title.equals(sQty) || !b_createdAt.equals(bankList.get(0).getCreated_at()) ||
                                    !b_updatedAt.equals(bankList.get(0).getUpdated_at()))
                                try {
                                    MyApplication.DA.updateBankFromFirebase(bank_local_id, b_name, b_account, b_title, b_createdAt, b_updatedAt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }
                        // A bank with no BankTrx child has nothing more to sync, so the next bank
                        // follows.
                        if (!bank.hasChild("BankTrx"))
                            continue;
                        //--------------------- TRANSACTIONS ---------------------
                        ArrayList<CommonModel> trxList = MyApplication.DA.getTrxOfBank(bank_local_id);
                        // The bank's local transactions are read once above and searched linearly
                        // by Firebase id for each remote transaction.
                        for (DataSnapshot trx : bank.child("BankTrx").getChildren()) {
                            String trx_id = trx.getKey();
                            if (trx_id == null || trx_id.isEmpty())
                                continue;
                            // Notes, bill and ref default to "" here because the change check
                            // below calls equals on them.
                            String debit = "0", credit = "0", date_time = current_date_time(), note = "",
                                    bill = "", trx_createdAt, trx_updatedAt, txRef, txSource;
                            if (trx.hasChild("debit"))
                                debit = trx.child("debit").getValue().toString();
                            if (trx.hasChild("credit"))
                                credit = trx.child("credit").getValue().toString();
                            if (trx.hasChild("entryDate"))
                                date_time = trx.child("entryDate").getValue().toString();
                            if (trx.hasChild("notes"))
                                note = trx.child("notes").getValue().toString();
                            if (trx.hasChild("bill"))
                                bill = trx.child("bill").getValue().toString();
                            if (bill != null && !bill.isEmpty()) {
                                if (note != null && !note.isEmpty())
                                    note += "_bill_" + bill;
                                else
                                    note = "_bill_" + bill;
                            }
                            if (trx.hasChild("created_at"))
                                trx_createdAt = trx.child("created_at").getValue().toString();
                            else
                                trx_createdAt = date_time;
                            if (trx.hasChild("updated_at"))
                                trx_updatedAt = trx.child("updated_at").getValue().toString();
                            else
                                trx_updatedAt = trx_createdAt;
                            if (trx.hasChild("ref"))
                                txRef = trx.child("ref").getValue().toString();
                            else
                                txRef = "";
                            if (trx.hasChild("source"))
                                txSource = trx.child("source").getValue().toString();
                            else
                                txSource = null;
                            String tx_fbid = b_fbID + "/BankTrx/" + trx_id;
                            //---------- ADD TRANSACTION ----------
                            int index = -1;
                            // index stays −1 when no local transaction carries this Firebase id,
                            // which sends it to the insert path.
                            for (int i = 0; i < trxList.size(); i++) {
                                if (tx_fbid.equals(trxList.get(i).getFb_id())) {
                                    index = i;
                                    break;
                                }
                            }
                            // An unknown transaction is inserted with its deleted flag and images
                            // just as for a new bank; continue then skips the update branch.
                            if (index <= -1) {
                                long trx_localID;
                                if (debit == null || credit == null) {
                                    continue;
                                }
                                if (trx.hasChild("deleted"))
                                    trx_localID = MyApplication.DA.insertBanksTrxFromFirebase(String.valueOf(bank_local_id), debit, credit, note, date_time, tx_fbid, trx_createdAt, trx_updatedAt, txRef, txSource, true);
                                else
                                    trx_localID = MyApplication.DA.insertBanksTrxFromFirebase(String.valueOf(bank_local_id), debit, credit, note, date_time, tx_fbid, trx_createdAt, trx_updatedAt, txRef, txSource, false);
                                if (trx_localID <= -1 || !trx.hasChild("Images"))
                                    continue;
                                for (DataSnapshot img_snap : trx.child("Images").getChildren()) {
                                    if (!img_snap.hasChild("sPath") || img_snap.hasChild("deleted"))
                                        continue;
                                    String key = img_snap.getKey();
                                    String local = img_snap.child("sPath").getValue().toString();
                                    if (local.isEmpty())
                                        continue;
                                    String sPath_fbID = tx_fbid + "/Images/" + key;
                                    try {
                                        MyApplication.DA.insertTransactionImagesFromFirebase((int) trx_localID, local, sPath_fbID, true, b_createdAt);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The update branch is not needed for a row that was only just
                                // inserted.
                                continue;
                            } else {
                                //---------- UPDATE TRANSACTION ----------
                                // delete feature
                                try {
                                    // A "deleted" child marks the stored transaction deleted; the
                                    // field comparison below still runs for it.
                                    if (trx.hasChild("deleted"))
                                        MyApplication.DA.updateDeletedBankTrx(tx_fbid);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The stored amount, subamount, notes, date and stamps are the
                                // comparison targets, and the remote ref is compared with the
                                // stored local_path, where null counts as "".
                                String trx_local_id = trxList.get(index).getId();
                                String local_path = trxList.get(index).getLocal_path();
                                local_path = local_path == null ? "" : local_path;
                                // One updateBankTrxFromFirebase call writes every field when any
                                // of them differs, e.g. a remote debit "500" against a stored
                                // amount "450"; identical rows cost no write.
                                if (debit != null && credit != null && (!debit.equals(trxList.get(index).getAmount()) || !credit.equals(trxList.get(index).getSubamount()) ||
                                        !note.equals(trxList.get(index).getNotes()) || !date_time.equals(trxList.get(index).getDate()) ||
                                        !trx_createdAt.equals(trxList.get(index).getCreated_at()) || !trx_updatedAt.equals(trxList.get(index).getUpdated_at())
                                        || !txRef.equals(local_path))) {
                                    try {
                                        MyApplication.DA.updateBankTrxFromFirebase(trx_local_id, debit, credit, note, date_time, trx_createdAt, trx_updatedAt, txRef);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Stored images are matched by storage path, not by Firebase id: a
                                // match is only marked deleted when the remote image has a
                                // "deleted" child, and an unmatched path is inserted unless
                                // deleted, stamped with the transaction's created_at.
                                try {
                                    if (trx.hasChild("Images")) {
                                        // The transaction's stored images are looked up once by
                                        // its Firebase path before its remote images are walked.
                                        ArrayList<ImageModel> imgList = MyApplication.DA.getTrxImages(tx_fbid);
                                        for (DataSnapshot img_snap : trx.child("Images").getChildren()) {
                                            String key = img_snap.getKey();
                                            String sPath_id = tx_fbid + "/Images/" + key;
                                            String storage_path = null;
                                            if (img_snap.hasChild("sPath"))
                                                storage_path = img_snap.child("sPath").getValue().toString();
                                            if (storage_path == null || storage_path.isEmpty())
                                                continue;
                                            int index_img = -1;
                                            for (int i1 = 0; i1 < imgList.size(); i1++) {
                                                if (storage_path.equals(imgList.get(i1).getStorage_path())) {
                                                    index_img = i1;
                                                    break;
                                                }
                                            }
                                            // Integer.parseInt on the local transaction id throws
                                            // for non-numeric text; the catch below then logs it
                                            // and skips the remaining images of that transaction
                                            // only.
                                            if (index_img > -1) {
                                                //already saved: mark it deleted if removed online
                                                if (img_snap.hasChild("deleted"))
                                                    MyApplication.DA.updateTransactionImagesDelete(imgList.get(index_img).getId());
                                            } else {
                                                //Add new images
                                                if (!img_snap.hasChild("deleted"))
                                                    MyApplication.DA.insertTransactionImagesFromFirebase(Integer.parseInt(trx_local_id), storage_path, sPath_id, true, trx_createdAt);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }
                    }
                }
            } catch (Exception e) {
                // One catch covers the whole import, so an exception stops the remaining banks;
                // onPostExecute still runs and opens the gate with whatever was written before.
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread after doInBackground unless the task was cancelled. The list is
         * reloaded first and the gate opened last, so live child events are only applied once the
         * snapshot has been imported.
         */
        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            if (MyApplication.loadDataOnBG)
                GetDataOnExecutor();
            else
                getCustomersData();
            bankAdded = true;
        }
    }

    /**
     * Wires the Firebase sync for the current business: a persistent child listener for later
     * changes and a one-time read for the full import. Returns without attaching anything when
     * there is no phone number, when isOnline reports no connection, or when the business has no
     * Firebase key.
     */
    private void fetchingFB() {
        String phone = MyApplication.phone_without_plus;
        if (phone == null || phone.isEmpty())
            return;
        if (isOnline()) {
            String b_fbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
            if (b_fbId != null && !b_fbId.isEmpty()) {
                // Closing the gate before the listener is attached makes the initial onChildAdded
                // calls for banks that already exist no-ops; BankSync imports those instead.
                bankAdded = false;
                // The path Users / phone / Business / business key / BankBook is built with
                // StaffBook.ViewUtils.childPath; the one-time read below builds the same path
                // again.
                reference = com.eldetec.digikhata.activity.StaffBook.ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", b_fbId, "BankBook");
                childEventListener = new ChildEventListener() {
                    @Override
                    public void onChildAdded(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                        // Events arriving while the gate is closed are dropped, so a bank changed
                        // online during the initial import is not applied by this listener.
                        if (bankAdded) {
                            if (snapshot.exists()) {
                                String key = snapshot.getKey();
                                // A key equal to MyApplication.clientKeyFB is skipped; every other
                                // bank is matched on the main thread, where Firebase delivers its
                                // callbacks.
                                if (key != null && !key.equals(MyApplication.clientKeyFB)) {
                                    String bus_key = MyApplication.business_id;
                                    //Match bank with bus_key from firebase
                                    matchClientWithFirebase(snapshot, bus_key);
                                }
                            }
                        }
                    }

                    @Override
                    public void onChildChanged(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {
                        // A changed bank goes through the same matchClientWithFirebase path as a
                        // new one, which inserts or updates depending on whether a local row
                        // exists.
                        if (bankAdded) {
                            if (snapshot.exists()) {
                                String key = snapshot.getKey();
                                if (key != null && !key.equals(MyApplication.clientKeyFB)) {
                                    String bus_key = MyApplication.business_id;
                                    //Match bank with bus_key from firebase
                                    matchClientWithFirebase(snapshot, bus_key);
                                }
                            }
                        }
                    }

                    // Removal, move and cancellation events are not acted on; the sync code
                    // handles deletion only through a "deleted" child inside a bank, transaction
                    // or image.
                    @Override
                    public void onChildRemoved(@NonNull DataSnapshot snapshot) {

                    }

                    @Override
                    public void onChildMoved(@NonNull DataSnapshot snapshot, @Nullable String previousChildName) {

                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                };
                // The listener is attached before the one-time read is requested; the closed gate
                // makes the order of their first callbacks irrelevant.
                reference.addChildEventListener(childEventListener);

                DatabaseReference busRef = com.eldetec.digikhata.activity.StaffBook.ViewUtils.childPath(FirebaseDatabase.getInstance().getReference("Users"), MyApplication.phone_without_plus, "Business", b_fbId, "BankBook");
                // One-time read of the same BankBook path. Its snapshot drives the full BankSync
                // import, and an empty branch opens the bankAdded gate at once.
                busRef.addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(@NonNull DataSnapshot snapshot) {
                        busRef.removeEventListener(this);
                        // An existing branch starts the full import; a missing or empty branch has
                        // nothing to import.
                        if (snapshot.exists()) {
                            //Match business with Firebase
                            matchBusinessWithFirebase(snapshot);
                        } else
                            bankAdded = true;
                    }

                    // A cancelled read leaves the gate closed, so live events stay ignored for the
                    // rest of this screen's life.
                    @Override
                    public void onCancelled(@NonNull DatabaseError error) {

                    }
                });
            }
        }
    }

    /**
     * Replaces any running import with one for this snapshot; AsyncTask.execute runs tasks one at
     * a time on its shared serial executor.
     */
    private void matchBusinessWithFirebase(DataSnapshot snapshot) {
        if (bankSync != null)
            bankSync.cancel(true);
        bankSync = new BankSync(snapshot);
        bankSync.execute();

    }

    // -------------------- Loading banks -----------------------------
    private void getCustomersData() {
        // Main-thread counterpart of GetDataOnExecutor with the same row conversion, writing
        // straight into arrayList and then reapplying the stored filter and sort. A null cursor
        // leaves arrayList as it was, and an exception while reading is caught, so the rows
        // converted so far are still filtered and shown.
        try {

            //dateFormat1 parses the stored date & time
            storagePermission = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            Cursor cursor = MyApplication.DA.getBanks(MyApplication.business_id);
            if (cursor != null) {
                // arrayList is cleared before any row is read, so an exception in the loop leaves
                // only the rows converted before it.
                arrayList.clear();
                if (cursor.getCount() > 0) {
                    // Same formats as in GetDataOnExecutor: stored text is parsed with the first,
                    // and the other three build the Today, Yesterday and full-date labels in
                    // English.
                    DateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    DateFormat dateFormat2 = new SimpleDateFormat("hh:mm aa", Locale.US);
                    DateFormat dateFormat3 = new SimpleDateFormat("EEE, dd MMM yy • hh:mm aa", Locale.US);

                    String dateTod = dateFormat.format(new Date());
                    // Yesterday is now minus 86,400,000 ms, formatted as yyyy-MM-dd for the
                    // substring match below.
                    String date_yes = dateFormat.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));

                    // Begin the iteration of banks.
                    while (cursor.moveToNext()) {
                        CommonModel setterGetter = new CommonModel();
                        String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                        String updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                        String tUpdated = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));
                        String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
                        String id = cursor.getString(cursor.getColumnIndexOrThrow("id"));

                        //getting id key of the bank
                        setterGetter.setId(id);

                        //getting Full name of the bank
                        setterGetter.setName(name);

                        //getting first chars of the bank's name and displaying it
                        try {
                            // first word and last word
                            String[] trim = name.trim().split(" ");
                            // Badge from the first letters of the first and last words; an empty
                            // word or a null name falls back to spaces through the catches.
                            StringBuilder abbreviation = new StringBuilder();
                            if (trim.length > 0)
                                try {
                                    abbreviation.append(trim[0], 0, 1);
                                } catch (Exception msg) {
                                    abbreviation.append(" ");
                                }
                            // With a one-word name only its first letter is used.
                            if (trim.length > 1)
                                try {
                                    abbreviation.append(trim[trim.length - 1], 0, 1);
                                } catch (Exception msg) {
                                    abbreviation.append(" ");
                                }

                            setterGetter.setFirst(abbreviation.toString().toUpperCase());
                        } catch (Exception msg) {
                            setterGetter.setFirst(" ");
                        }

                        //getting Account number
                        if (phone == null)
                            setterGetter.setPhone("");
                        else
                            setterGetter.setPhone(phone);

                        // The balance sign picks receivable, payable or settled, e.g. 1500 − 400
                        // gives a receivable 1100.
                        double d_amt = cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount"));
                        double d_damt = cursor.getDouble(cursor.getColumnIndexOrThrow("total_subamount"));
                        setterGetter.setdAmount(d_amt);
                        setterGetter.setdSubAmount(d_damt);

                        // As in GetDataOnExecutor, only the marker of the matching side is set and
                        // the other stays null.
                        double dbalance = d_amt - d_damt;
                        if (dbalance > 0) {
                            // receivable
                            setterGetter.setAmount("1");
                            setterGetter.setSubamount(null);
                            setterGetter.setLong_balance(dbalance);
                            setterGetter.setLong_amount(dbalance);
                            setterGetter.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(dbalance));
                            setterGetter.setAmountColor(Color.parseColor("#F00000"));
                            // Receivable and payable rows here are labelled with
                            // R.string.youwillget and R.string.you_ll_give.
                            setterGetter.setBalanceStatus(R.string.youwillget);

                        } else if (dbalance < 0) {
                            // payable
                            setterGetter.setAmount(null);
                            setterGetter.setSubamount("1");
                            setterGetter.setLong_balance(Math.abs(dbalance));
                            setterGetter.setLong_subAmount(Math.abs(dbalance));
                            setterGetter.setShowAmount(MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(dbalance)));
                            setterGetter.setAmountColor(Color.parseColor("#009900"));
                            setterGetter.setBalanceStatus(R.string.you_ll_give);
                        } else {
                            // zero
                            setterGetter.setAmount(null);
                            setterGetter.setSubamount(null);
                            setterGetter.setLong_balance(dbalance);
                            setterGetter.setShowAmount(MyApplication.currencySymbol + "0");
                            setterGetter.setAmountColor(ResourcesCompat.getColor(getResources(), R.color.Rscolor, null));
                            setterGetter.setBalanceStatus(R.string.empty);
                        }

                        // The later of the bank stamp and the last transaction stamp becomes
                        // clientDate and the shown label; on any parse failure the raw transaction
                        // stamp is shown and clientDate is not set.
                        try {
                            Date date = dateFormat1.parse(updated_at); // bank updated date time
                            Date tDate = dateFormat1.parse(tUpdated); // last transaction updated date time

                            if (date != null && tDate != null) {
                                if (date.getTime() > tDate.getTime()) {
                                    setterGetter.setClientDate(date);
                                    if (updated_at.contains(dateTod))
                                        setterGetter.setCreated_at("Today • " + dateFormat2.format(date));
                                    else if (updated_at.contains(date_yes))
                                        setterGetter.setCreated_at("Yesterday • " + dateFormat2.format(date));
                                    else
                                        setterGetter.setCreated_at(dateFormat3.format(date));
                                } else {
                                    setterGetter.setClientDate(tDate);
                                    if (tUpdated.contains(dateTod))
                                        setterGetter.setCreated_at("Today • " + dateFormat2.format(tDate));
                                    else if (tUpdated.contains(date_yes))
                                        setterGetter.setCreated_at("Yesterday • " + dateFormat2.format(tDate));
                                    else
                                        setterGetter.setCreated_at(dateFormat3.format(tDate));
                                }
                            } else {
                                setterGetter.setCreated_at(tUpdated);
                            }
                        } catch (Exception msg) {
                            setterGetter.setCreated_at(tUpdated);
                        }

                        // The path columns are read defensively; a missing column leaves the path
                        // null.
                        String cursorString = null;
                        try {
                            cursorString = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                        } catch (Exception Ignored) {
                        }
                        String cursorString1 = null;
                        try {
                            cursorString1 = cursor.getString(cursor.getColumnIndexOrThrow("storage_path"));
                        } catch (Exception Ignored) {
                        }

                        //getting bank image from local path or storage path
                        if (cursorString != null && !cursorString.isEmpty() && !cursorString.equals("deleted")) {

                            //local path is saved: use it while the file still exists
                            if (storagePermission) {
                                // Spaces are encoded so URI.create accepts the path, and the file
                                // is checked on disk before it is used.
                                String replaceAll = cursorString.replace(" ", "%20");
                                try {
                                    File file = new File(URI.create(replaceAll).getPath());
                                    if (file.exists()) {
                                        setterGetter.setLocal_path(replaceAll);
                                        setterGetter.setStorage_path(null);
                                    } else if (cursorString1 != null && !cursorString1.isEmpty()) {
                                        setterGetter.setStorage_path(cursorString1);
                                        setterGetter.setLocal_path(null);
                                    } else {
                                        setterGetter.setLocal_path(null);
                                        setterGetter.setStorage_path(null);
                                    }
                                } catch (Exception ignored) {
                                    if (cursorString1 != null && !cursorString1.isEmpty()) {
                                        setterGetter.setStorage_path(cursorString1);
                                        setterGetter.setLocal_path(null);
                                    } else {
                                        setterGetter.setLocal_path(null);
                                        setterGetter.setStorage_path(null);
                                    }
                                }
                            } else if (cursorString1 != null && !cursorString1.isEmpty()) {
                                setterGetter.setStorage_path(cursorString1);
                                setterGetter.setLocal_path(null);
                            } else {
                                setterGetter.setLocal_path(null);
                                setterGetter.setStorage_path(null);
                            }

                        } else if (cursorString1 != null && !cursorString1.isEmpty()) {
                            //only storage path: look for a downloaded copy named after it
                            String[] array = cursorString1.split(".jpg");
                            // The downloaded-copy lookup only runs with storage permission;
                            // without it the storage path is used unchanged.
                            if (storagePermission) {
                                String local = array[0];
                                String storageString = local.substring((local.length() - 13)) + ".jpg";
                                String replaceAll = "file:///storage/emulated/0/Ledger%20Pro/" + storageString;
                                try {
                                    File file = new File(URI.create(replaceAll).getPath());
                                    if (file.exists()) {
                                        setterGetter.setLocal_path(replaceAll);
                                        setterGetter.setStorage_path(null);
                                    } else {
                                        setterGetter.setStorage_path(cursorString1);
                                        setterGetter.setLocal_path(null);
                                    }
                                } catch (Exception ignored) {
                                    setterGetter.setStorage_path(cursorString1);
                                    setterGetter.setLocal_path(null);
                                }
                            } else {
                                setterGetter.setStorage_path(cursorString1);
                                setterGetter.setLocal_path(null);
                            }
                        } else {
                            setterGetter.setLocal_path(null);
                            setterGetter.setStorage_path(null);
                        }

                        // Rows are added in cursor order; loadCustomerFiltersData decides the
                        // shown order.
                        arrayList.add(setterGetter);
                    }
                }
                // The cursor is closed here only when the loop completes without throwing.
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not reading succeeded, so the views and totals always reflect the
        // current arrayList.
        loadCustomerFiltersData(filter, sorting);
    }

    /**
     * Stores the filter and sort, rebuilds clientList from arrayList, copies it into recyclerList
     * for BanksAdapter, updates the search hint or reapplies the query, and ends by recomputing
     * the totals. Being public and taking both keys, it lets any caller set a new filter and sort
     * in one call that later reloads keep.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void loadCustomerFiltersData(String filter, String sorting) {
        this.filter = filter;
        this.sorting = sorting;

        // The existing clientList instance is cleared rather than replaced, so anything holding a
        // reference to it sees the new rows.
        if (clientList == null)
            clientList = new ArrayList<>();
        else
            clientList.clear();

        // filtering the banks.
        switch (filter) {
            // Receivable rows are those whose amount marker is non-null, that is a positive
            // balance; every sort in this branch shows btnClear because a filter is active.
            case "red":
                // display receivable banks only.
                switch (sorting) {
                    // Names are lowercased before comparing, so "apple" sorts before "Banana";
                    // compareTo orders by character code, not by locale collation.
                    case "a-z":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalRed = arrayList.get(i).getAmount();
                            if (totalRed != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in alphabetical order.
                        Collections.sort(clientList, (first, second) -> first.getName().toLowerCase().compareTo(second.getName().toLowerCase()));
                        break;
                    // Same name key with the arguments swapped, giving reverse alphabetical order.
                    case "z-a":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalRed = arrayList.get(i).getAmount();
                            if (totalRed != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in reverse alphabetical order.
                        Collections.sort(clientList, (first, second) -> second.getName().toLowerCase().compareTo(first.getName().toLowerCase()));
                        break;
                    // Calling compareRecent with the arguments swapped reverses it: oldest first,
                    // and rows without a client date come first.
                    case "oldest":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalRed = arrayList.get(i).getAmount();
                            if (totalRed != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in oldest first order.
                        Collections.sort(clientList, (first, second) -> compareRecent(second.getClientDate(), first.getClientDate()));
                        break;
                    // long_balance is the unsigned balance, so highest here means the largest
                    // amount receivable.
                    case "highest":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalRed = arrayList.get(i).getAmount();
                            if (totalRed != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in highest first order.
                        Collections.sort(clientList, (first, second) -> Double.compare(second.getLong_balance(), first.getLong_balance()));
                        break;
                    // Smallest balance first, using the same unsigned long_balance.
                    case "least":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalRed = arrayList.get(i).getAmount();
                            if (totalRed != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in smallest first order.
                        Collections.sort(clientList, (first, second) -> Double.compare(first.getLong_balance(), second.getLong_balance()));
                        break;
                    // Unknown sort keys, including "recent", fall here: newest first with undated
                    // rows last.
                    default:
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalRed = arrayList.get(i).getAmount();
                            if (totalRed != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in recent order.
                        Collections.sort(clientList, (first, second) -> compareRecent(first.getClientDate(), second.getClientDate()));
                        break;
                }
                break;
            // Payable rows are those whose subamount marker is non-null, that is a negative
            // balance; the six sorts match the receivable branch.
            case "green":
                // display payable banks only.
                switch (sorting) {
                    case "a-z":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalGreen = arrayList.get(i).getSubamount();
                            if (totalGreen != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in alphabetical order.
                        Collections.sort(clientList, (first, second) -> first.getName().toLowerCase().compareTo(second.getName().toLowerCase()));
                        break;
                    case "z-a":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalGreen = arrayList.get(i).getSubamount();
                            if (totalGreen != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in reverse alphabetical order.
                        Collections.sort(clientList, (first, second) -> second.getName().toLowerCase().compareTo(first.getName().toLowerCase()));
                        break;
                    case "oldest":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalGreen = arrayList.get(i).getSubamount();
                            if (totalGreen != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in oldest order.
                        Collections.sort(clientList, (first, second) -> compareRecent(second.getClientDate(), first.getClientDate()));
                        break;
                    case "highest":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalGreen = arrayList.get(i).getSubamount();
                            if (totalGreen != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in highest order.
                        Collections.sort(clientList, (first, second) -> Double.compare(second.getLong_balance(), first.getLong_balance()));
                        break;
                    case "least":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalGreen = arrayList.get(i).getSubamount();
                            if (totalGreen != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in lowest order.
                        Collections.sort(clientList, (first, second) -> Double.compare(first.getLong_balance(), second.getLong_balance()));
                        break;
                    default:
                        for (int i = 0; i < arrayList.size(); i++) {
                            String totalGreen = arrayList.get(i).getSubamount();
                            if (totalGreen != null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in recent order.
                        Collections.sort(clientList, (first, second) -> compareRecent(first.getClientDate(), second.getClientDate()));
                        break;
                }
                break;
            // Settled rows have neither marker, which happens only when the two totals are exactly
            // equal as doubles.
            case "zero":
                // display settled banks only.
                switch (sorting) {
                    case "a-z":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String amount = arrayList.get(i).getAmount();
                            String subamount = arrayList.get(i).getSubamount();
                            if (amount == null && subamount == null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in alphabetical order.
                        Collections.sort(clientList, (first, second) -> first.getName().toLowerCase().compareTo(second.getName().toLowerCase()));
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
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in reverse alphabetical order.
                        Collections.sort(clientList, (first, second) -> second.getName().toLowerCase().compareTo(first.getName().toLowerCase()));
                        break;
                    case "oldest":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String amount = arrayList.get(i).getAmount();
                            String subamount = arrayList.get(i).getSubamount();
                            if (amount == null && subamount == null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in oldest order.
                        Collections.sort(clientList, (first, second) -> compareRecent(second.getClientDate(), first.getClientDate()));
                        break;
                    // Every settled row has long_balance 0, and Collections.sort is stable, so the
                    // highest and least sorts keep the order in which rows came from the database.
                    case "highest":
                        for (int i = 0; i < arrayList.size(); i++) {
                            String amount = arrayList.get(i).getAmount();
                            String subamount = arrayList.get(i).getSubamount();
                            if (amount == null && subamount == null) {
                                CommonModel model = arrayList.get(i);
                                clientList.add(model);
                            }
                        }
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in highest order.
                        Collections.sort(clientList, (first, second) -> Double.compare(second.getLong_balance(), first.getLong_balance()));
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
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in lowest order.
                        Collections.sort(clientList, (first, second) -> Double.compare(first.getLong_balance(), second.getLong_balance()));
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
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in recent order.
                        Collections.sort(clientList, (first, second) -> compareRecent(first.getClientDate(), second.getClientDate()));
                        break;
                }
                break;
            // Any other filter value, including "all", keeps every row of arrayList.
            default:
                switch (sorting) {
                    case "a-z":
                        clientList.addAll(arrayList);
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in alphabetical order.
                        Collections.sort(clientList, (first, second) -> first.getName().toLowerCase().compareTo(second.getName().toLowerCase()));
                        break;
                    case "z-a":
                        clientList.addAll(arrayList);
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in reverse alphabetical order.
                        Collections.sort(clientList, (first, second) -> second.getName().toLowerCase().compareTo(first.getName().toLowerCase()));
                        break;
                    case "oldest":
                        clientList.addAll(arrayList);
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in oldest order.
                        Collections.sort(clientList, (first, second) -> compareRecent(second.getClientDate(), first.getClientDate()));
                        break;
                    case "highest":
                        clientList.addAll(arrayList);
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in highest order.
                        Collections.sort(clientList, (first, second) -> Double.compare(second.getLong_balance(), first.getLong_balance()));
                        break;
                    case "least":
                        clientList.addAll(arrayList);
                        btnClear.setVisibility(View.VISIBLE);

                        // sort the list in lowest order.
                        Collections.sort(clientList, (first, second) -> Double.compare(first.getLong_balance(), second.getLong_balance()));
                        break;
                    // Only this branch hides btnClear: with no filter and the default newest-first
                    // sort there is nothing to reset.
                    default:
                        clientList.addAll(arrayList);
                        btnClear.setVisibility(View.GONE);

                        // sort the list in recent order.
                        Collections.sort(clientList, (first, second) -> compareRecent(first.getClientDate(), second.getClientDate()));
                        break;
                }
                break;
        }

        // Refresh the list shown by the adapter.
        if (recyclerList == null)
            recyclerList = new ArrayList<>();
        else
            recyclerList.clear();

        // Adding the banks of client list to our recyclerview list
        recyclerList.addAll(clientList);

        // The adapter is created once around recyclerList; later calls only notify it, because the
        // same list instance has just been refilled.
        if (customerAdapter == null) {
            customerAdapter = new BanksAdapter(this, recyclerList, new ArrayList<>(), null);
            recyclerView.setAdapter(customerAdapter);
        } else
            customerAdapter.notifyDataSetChanged();

        // apply filter to the text.
        if (searchEnabled) {
            // In search mode the typed text is not cleared; the search field and the adapter's
            // filter go to ViewUtils.applyFilterToText so the fresh list is searched again.
            if (customerAdapter != null) {
                Filter cl_filter = customerAdapter.getFilter();
                ViewUtils.applyFilterToText(etSearch, cl_filter);
            }
        } else {
            // Outside search mode the field is emptied so its hint can show the row count.
            etSearch.setText("");
            if (customerAdapter != null) {
                // The count comes from the adapter, e.g. 3 receivable rows give the hint 3
                // followed by R.string.customers_receivable; the plain "1 Bank" or "N Banks" text
                // remains only when the filter is not red, green or zero.
                int itemCount = customerAdapter.getItemCount();
                if (itemCount > 0) {
                    if (itemCount == 1) {
                        // one bank
                        etSearch.setHint("1 Bank");
                        if (filter.equals("red"))
                            etSearch.setHint(R.string.one_customer_receivable);
                        else if (filter.equals("green"))
                            etSearch.setHint(R.string.one_customer_payable);
                        else if (filter.equals("zero"))
                            etSearch.setHint(R.string.one_customer_settled);

                    } else {
                        // more than one bank
                        etSearch.setHint(itemCount + " Banks");
                        if (filter.equals("red"))
                            etSearch.setHint(itemCount + getString(R.string.customers_receivable));
                        else if (filter.equals("green"))
                            etSearch.setHint(itemCount + getString(R.string.customers_payable));
                        else if (filter.equals("zero"))
                            etSearch.setHint(itemCount + getString(R.string.customers_settled));
                    }
                } else {
                    // no bank
                    etSearch.setHint("0 Bank");
                    if (filter.equals("red"))
                        etSearch.setHint(R.string.zero_customer_receivable);
                    else if (filter.equals("green"))
                        etSearch.setHint(R.string.zero_customer_payable);
                    else if (filter.equals("zero"))
                        etSearch.setHint(R.string.zero_customer_settled);
                }
            } else {
                // no bank
                etSearch.setHint("0 Bank");
                if (filter.equals("red"))
                    etSearch.setHint(R.string.zero_customer_receivable);
                else if (filter.equals("green"))
                    etSearch.setHint(R.string.zero_customer_payable);
                else if (filter.equals("zero"))
                    etSearch.setHint(R.string.zero_customer_settled);
            }
            // Focus moves to the hidden field so the search box loses focus; its focus listener
            // reacts only to gaining focus, so search mode is not re-entered.
            etSearch.clearFocus();
            etHidden.requestFocus();
        }

        try {
            // The keyboard is hidden in both modes using etHidden's window token; a missing input
            // service is caught and only logged.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etHidden.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // call the calculate balance method.
        calculateCustomersBalances();
    }

    // Newest first; rows without a client date go last (first when called with the arguments
    // swapped for the oldest-first sorts).
    private static int compareRecent(Date first, Date second) {
        // Null dates are ordered after any real date, and two nulls compare equal.
        if (first == null)
            return second == null ? 0 : 1;
        if (second == null)
            return -1;
        // Reversed comparison puts newer first, e.g. for stamps at 10:00 and 12:00,
        // compareRecent(10:00, 12:00) returns 12:00.compareTo(10:00) > 0, so 10:00 sorts after
        // 12:00.
        return second.compareTo(first);
    }

    /**
     * Sums the receivable and payable balances of clientList, stores their difference in
     * final_balance and writes both totals to the header, while switching between the list and the
     * empty-state views. It runs after every filter pass, so the totals describe the filtered rows
     * only.
     */
    private void calculateCustomersBalances() {
        try {
            double totalGreenAmount = 0.0;
            double totalRedAmount = 0.0;

            // A non-empty list shows the search bar and list and hides both empty-state views.
            if (clientList.size() > 0) {
                rlSearch.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                linearNO.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);
                // Calculate the total balance.
                for (int i = 0; i < clientList.size(); i++) {
                    // Receivable rows carry their balance in long_amount and payable rows in
                    // long_subAmount, so each sum collects one side; e.g. rows of 1100 receivable
                    // and 250 payable give sums of 1100 and 250.
                    totalGreenAmount += clientList.get(i).getLong_amount();
                    totalRedAmount += clientList.get(i).getLong_subAmount();
                }
            } else {
                // The animation is loaded and started only the first time the list is empty; later
                // empty states reuse it.
                if (anim_left_to_right == null) {
                    anim_left_to_right = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
                    ivAnimation.startAnimation(anim_left_to_right);
                }
                rlSearch.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.VISIBLE);
                // linearNO is shown only when the "showDialog" preference is true; otherwise the
                // animation alone marks the empty list.
                if (SharedPreferenceClass.getBooleanValue("showDialog", false))
                    linearNO.setVisibility(View.VISIBLE);
                else
                    linearNO.setVisibility(View.GONE);
            }

            // With the example above final_balance is 1100 − 250 = 850, which the reports show as
            // a red net balance; a negative value is shown green and without its sign.
            final_balance = totalGreenAmount - totalRedAmount;
            double tGreen = totalGreenAmount;
            double tRed = totalRedAmount;
            String totalGreen = NumberFormat.getNumberInstance(Locale.US).format(tGreen);
            String totalRed = NumberFormat.getNumberInstance(Locale.US).format(tRed);
            if (totalGreenAmount == 0)
                totalGreen = "0";
            if (totalRedAmount == 0)
                totalRed = "0";
            // tvRed receives the receivable sum and tvGreen the payable sum, so with the example
            // tvRed reads currency plus "1,100" and tvGreen currency plus "250"; the reports later
            // copy these texts.
            tvGreen.setText(MyApplication.currencySymbol + totalRed);
            tvRed.setText(MyApplication.currencySymbol + totalGreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same totals and final_balance as calculateCustomersBalances over clientList, but an empty
     * list only switches the empty-state views; the search bar and list visibility are left as
     * they are, so the search field stays in place.
     */
    public void calculateCustomersSearchBalances() {
        try {
            double totalGreenAmount = 0.0;
            double totalRedAmount = 0.0;

            // Calculate the total balance.
            if (clientList.size() > 0) {
                linearNO.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);
                for (int i = 0; i < clientList.size(); i++) {
                    totalGreenAmount += clientList.get(i).getLong_amount();
                    totalRedAmount += clientList.get(i).getLong_subAmount();
                }
            } else {
                // The "showDialog" preference decides linearNO here too, while the animation view
                // is shown unconditionally.
                if (SharedPreferenceClass.getBooleanValue("showDialog", false))
                    linearNO.setVisibility(View.VISIBLE);
                else
                    linearNO.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.VISIBLE);
            }

            final_balance = totalGreenAmount - totalRedAmount;
            double tGreen = totalGreenAmount;
            double tRed = totalRedAmount;
            String totalGreen = NumberFormat.getNumberInstance(Locale.US).format(tGreen);
            String totalRed = NumberFormat.getNumberInstance(Locale.US).format(tRed);
            if (totalGreenAmount == 0)
                totalGreen = "0";
            if (totalRedAmount == 0)
                totalRed = "0";
            tvGreen.setText(MyApplication.currencySymbol + totalRed);
            tvRed.setText(MyApplication.currencySymbol + totalGreen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method: doWebViewPrint
     * Description: Method for print the bank list using HTML.
     */
    private void doWebViewPrint() {
        // Builds the report HTML on the main thread and loads it into an off-screen WebView.
        // Printing needs the page fully loaded, which is why createWebPrintJob is only called from
        // onPageFinished. A language preference containing "ur" picks the Urdu layout, and the
        // asset base URL lets the relative fonts/roboto.ttf and image/logo.png references resolve
        // from the app's assets.
        if (clientList != null && clientList.size() > 0) {
            progressDialog.show();
            WebView view = new WebView(this);
            view.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load any navigated URL itself instead of
                    // passing it to another app.
                    return false;
                }

                @SuppressLint("NewApi")
                @Override
                public void onPageFinished(WebView view, String url) {
                    // Called once the report page has finished loading, so the print adapter sees
                    // the complete layout.
                    createWebPrintJob(view);
                }
            });

            // Urdu layout when the language is Urdu.
            if (SharedPreferenceClass.getValue("language", "").contains("ur"))
                view.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
            else
                view.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        } else {
            // An empty filtered list produces no report.
            Toast.makeText(BanksActivity.this, "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @param webView - web view holding the loaded report.
     *                Description: Method which will be call after data is completely loaded in web view.
     */
    private void createWebPrintJob(WebView webView) {
        try {

            PrintAttributes attributes;

            // on below line we are creating a variable for job name
            String jobName = getString(R.string.app_name) + " Document";

            // A4 pages at 600 × 600 dpi with no margins; page edges are left to the HTML's own
            // padding and its fixed header and footer strips.
            attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            // The PDF goes to the app's own Documents folder on external storage, created on first
            // use.
            File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // pdfPrint.printNew receives the WebView's print adapter, the target folder, the file
            // name and the cache path.
            pdfPrint printPDF = new pdfPrint(attributes, this);
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);

            // name of the PDF file to write
            String fileName = "Customers_List_Report_" + System.currentTimeMillis() + ".pdf";

            // The file name carries the current milliseconds, so each report is a new file. The
            // preview is then scheduled after a fixed 3000 ms on the current thread's looper
            // rather than on a completion signal from printNew, and the dialog stays up until it
            // runs.
            printPDF.printNew(printAdapter, dir, fileName, getCacheDir().getPath());
            // preview the PDF once it has been written
            new Handler().postDelayed(() -> {
                showPrintPreview(dir, fileName);
            }, 3000);

        } catch (Exception e) {
            // Any failure while setting up the job closes the dialog and shows the exception
            // message.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void showPrintPreview(File dir, String fileName) {
        // Closes the dialog and opens the written file through previewPdf; if that throws, the
        // error is only logged.
        try {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            previewPdf(this, new File(dir.getAbsolutePath(), fileName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method: pdfOnBackground()
     * Description: Code to generate PDF on background using native html library.
     */
    private void pdfOnBackground() {
        // Background variant of the PDF path: the dialog appears at once, the HTML is built on
        // MyApplication.executorService, and makePDF then runs on the main looper with the
        // "Banks_List_Report_" prefix.
        progressDialog.show();
        printHtml = "";
        // Lists over 500 rows set MyApplication.reportDelay from ViewUtils.scaleListSize with 100
        // and 1000; smaller lists keep the delay already stored.
        MyApplication.executorService.execute(() -> {
            // scale the report delay for large lists.
            if (clientList.size() > 500)
                MyApplication.reportDelay = ViewUtils.scaleListSize(clientList, 100, 1000);
            // Urdu layout when the language is Urdu.
            if (SharedPreferenceClass.getValue("language", "").contains("ur"))
                printHtml = urduPrint();
            else
                printHtml = finalPrint();
            // makePDF is posted to the main looper because it works with the dialog and other UI
            // from this activity.
            new Handler(Looper.getMainLooper()).post(() -> {
                makePDF(this, progressDialog, printHtml, "Banks_List_Report_");
            });
        });
    }

    /**
     * Method: finalPrint
     * Description: Method for print the bank list using pdf
     * In this method, We have completely used html and css for display data in printable pdf
     */
    private String finalPrint() {

        // Builds the English report: a fixed header with the user name and business phone, a
        // summary box with total debit, total credit and net balance, one table row per clientList
        // entry, a grand-total row and a fixed footer. The totals are taken from the text of tvRed
        // and tvGreen, so they match the header shown on screen.
        String name = SharedPreferenceClass.getValue("username", "");
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy", Locale.US);
        String date = sdf.format(new Date());

        SimpleDateFormat fmt = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String createdAt1 = fmt.format(new Date());

        String phone;
        phone = SharedPreferenceClass.getValue("phone", "");
        // A stored business phone replaces the user's own phone in the report header.
        String bus = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (bus != null && !bus.isEmpty())
            phone = bus;
        // Non-digits are removed and a leading "92" becomes "0", e.g. "+92 12-345" becomes
        // "9212345" and then "012345".
        phone = phone.replaceAll("[^0-9]", "");
        if (phone.startsWith("92"))
            phone = phone.replaceFirst("92", "0");

        // Replaced below by the label for the current filter: Receivable, Payable, Settled or All.
        String filterText = "All";

        // The count printed above the table depends on zero_customers: true counts every row,
        // false only rows with a receivable or payable marker; e.g. 5 rows of which 2 are settled
        // give 5 or 3. The table below writes a row for every entry either way.
        int clientSize = 0;
        if (!zero_customers) {
            for (int b = 0; b < clientList.size(); b++) {
                CommonModel model = clientList.get(b);
                String receivable = model.getAmount();
                String payable = model.getSubamount();
                if (receivable != null || payable != null) {
                    clientSize++;
                }
            }
        } else {
            clientSize = clientList.size();
        }


        // Fixed help number and dial link written into the footer's help button.
        String operatorsNumber = "+92 300 000 0000", call = "tel:+923000000000";
        String free_trial = "Start Using Ledger Pro Now";


        // In print, .header is fixed to the top and .footer to the bottom of the page, while the
        // header-space and footer-space cells in the outer table's thead and tfoot reserve 85px
        // and 70px, so table content leaves room for them. The install link comes from the
        // "smsLink" preference with a fixed fallback.
        String html = "<html><head>" +
                "    <style>@font-face {" +
                "    font-family: roboto;" +
                "    src: url('fonts/roboto.ttf')}" +
                "        body{" +
                "            margin: 0px;" +
                "        }" +
                "        .footer {" +
                "            background: #e74425;" +
                "            color: white;" +
                "        }" +
                "        .heading {" +
                "            display: table-header-group;" +
                "        }" +
                "        table th {" +
                "            font-size: 14px;" +
                "        }" +
                "        .font-12 td {" +
                "            font-size: 14px;" +
                "        }" +
                "        " +
                "        @media print {" +
                "            .header {" +
                "                position: fixed;" +
                "                top: 0;" +
                "            }" +
                "            .footer {" +
                "                position: fixed;" +
                "                bottom: 0;" +
                "            }" +
                "            " +
                "            @page {" +
                "                margin: 0px;" +
                "            }" +
                "            " +
                "        }" +
                "        " +
                "        .footer, .footer-space {" +
                "            height: 70px;" +
                "            width: 100%;" +
                "        }" +
                "        .header, .header-space {" +
                "            height: 85px;" +
                "            width: 100%;" +
                "        }" +
                "        " +
                "        .app-link{" +
                "            text-decoration: none;" +
                "            color: white;" +
                "        }" +
                "        .transaction-table td{" +
                "            padding: 10px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        " +
                "        .transaction-table th{" +
                "            padding: 10px !important;" +
                "            background: #f0f2f5 ;" +
                "        }" +
                "        .transaction-table{" +
                "            border-collapse: collapse;" +
                "            width: 100%; border-spacing: 0px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        " +
                "        .install-btn{" +
                "            background: white;" +
                "            padding: 5px;" +
                "            font-size: 11px;" +
                "            text-decoration: none;" +
                "            font-weight: 700;" +
                "            margin-left: 15px;" +
                "            border-radius: 4px;" +
                "        }" +
                "        " +
                "        .call-btn{" +
                "            color: white;" +
                "            text-decoration: none;" +
                "        }" +
                "        " +
                "        .font-10{" +
                "            font-size: 10px;" +
                "        }" +
                "        " +
                "        .amount-td{" +
                "            padding-top: 10px; " +
                "            padding-bottom: 7px;" +
                "            text-align: right;" +
                "            word-break: break-word;" +
                "        }" +
                "        " +
                "        .color-green{" +
                "            background: #E5FFF2 !important;" +
                "        }" +
                "        " +
                "        .color-red{" +
                "            background: #FFEDED  !important;" +
                "        }" +
                "        " +
                "        .text-center{" +
                "            text-align: center;" +
                "        }" +
                "        " +
                "        .border-bottom{" +
                "            border-bottom: 1px solid darkgray;" +
                "        }" +
                "        " +
                "        .grand-total{" +
                "            margin-top: 10px;" +
                "        }" +
                "        " +
                "        .total-balance-box{" +
                "            width: 100%;" +
                "            margin-bottom: 20px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        " +
                "         .total-balance-box table{" +
                "            width: 100%; " +
                "            line-height: 1.4;" +
                "            font-size: 15px;" +
                "            font-weight: 500;" +
                "            padding: 20px;" +
                "            text-align: center;" +
                "        }" +
                "        " +
                "        .red-color{" +
                "            color: #F00000;" +
                "        }" +
                "        " +
                "        .green-color{" +
                "            color: #009900;" +
                "        }" +
                "        " +
                "        .zero-color{" +
                "            color: #9494b8;" +
                "        }" +
                "        " +
                "        .padding-zero{" +
                "            padding: 0px !important;" +
                "        }" +
                "        " +
                "        .empty-table{" +
                "            width: 0px !important;" +
                "            padding: 0px;" +
                "        }" +
                "        " +
                "        .td-line{" +
                "            height: 55px;" +
                "            border-right: 1px solid darkgray;" +
                "            padding: 0px;" +
                "        }" +
                "        " +
                "        .text-left{" +
                "            text-align: left !important;" +
                "        }" +
                "        " +
                "        .gray-color{" +
                "            color: gray !important;" +
                "        }" +
                "        " +
                "        .border-left-zero{" +
                "            border-left: 0px !important;" +
                "        }" +
                "        " +
                "        .border-right-zero{" +
                "            border-right: 0px !important;" +
                "        }" +
                "        .padding-left-ten{" +
                "            padding-left: 10px !important;" +
                "        }" +
                "    </style></head><body><table style='width: 100%;'>" +
                "    <thead>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='header-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </thead>" +
                "    <tbody>" +
                "    <tr>" +
                "        <td style='padding: 25px'>" +
                "            <div style='text-align: center'>" +
                "                <h2 style='margin: 0px; font-family: roboto;'>" + "Banks List Report" + "</h2>" +
                "                <p class='gray-color' style='font-family: roboto; font-weight:600 !important;'>(As of Today - " + date + ")</p>" +
                "            </div>" +
                "            <div class='total-balance-box'>" +
                "                <table style='width: 100%; padding: 0px;'>" +
                "                    <tr>" +
                "                        <td style='width: 32%'>" +
                "                            <table>" +
                "                            <tr>" +
                "                                <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>" + "Total Debit" + "</td>" +
                "                            </tr>" +
                "                            <tr>" +
                "                                <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>" + tvRed.getText().toString() + "</td>" +
                "                            </tr>" +
                "                        </table>" +
                "                        </td>" +
                "                        <td style='width: 1%'>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width: 32%'>" +
                "                            <table class='padding-zero'>" +
                "                                <tr>" +
                "                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>" + "Total Credit" + "</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>" + tvGreen.getText().toString() + "</td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width:1%'>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width: 33%'>" +
                "                            <table>" +
                "                                <tr>" +
                "                                    <td class='gray-color' style='font-family: roboto; font-weight:600 !important;'>" + "Net Balance" + "</td>" +
                "                                </tr>";
        // Net balance colour follows final_balance: positive (more receivable) is red, negative is
        // green and printed without its sign, zero is grey "0"; e.g. −300 prints as currency plus
        // "300" in green.
        if (final_balance < 0) {
            html += "                <tr>" +
                    "                    <td class='green-color' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance)) + "</td>" +
                    "                </tr>";
        } else if (final_balance > 0) {
            html += "                <tr>" +
                    "                    <td class='red-color' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(final_balance) + "</td>" +
                    "                </tr>";
        } else {
            html += "                <tr>" +
                    "                    <td class='zero-color' style='font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</td>" +
                    "                </tr>";
        }

        html += "                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>";

        switch (filter) {
            case "red":
                filterText = "Receivable";
                break;
            case "green":
                filterText = "Payable";
                break;
            case "zero":
                filterText = "Settled";
                break;
            default:
                filterText = "All";
                break;
        }
        // The entries table has Bank, Details, Debit and Credit columns at 20, 44, 18 and 18
        // percent, and its thead uses the heading class so the header row repeats on each printed
        // page.
        html += "            <p style='font-family: roboto; font-weight:600 !important;'>No. of Customer: " + clientSize + " (" + filterText + ")</p>" +
                "            <table  class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 20%; text-align: left; font-family: roboto; font-weight:600 !important;'>" + "Bank" + "</th>" +
                "                    <th style='width: 44%; text-align: left; font-family: roboto; font-weight:600 !important;'>" + "Details" + "</th>" +
                "                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + "Debit" + "</th>" +
                "                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + "Credit" + "</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>";

        for (int i = 0; i < clientList.size(); i++) {
            CommonModel model = clientList.get(i);

            String name1 = model.getName();
            String red = model.getAmount();
            String green = model.getSubamount();
            String phone1 = model.getPhone();
            String address = model.getAddress();
            String updated_at = model.getPaydate();

            // Receivable rows put long_amount in the Debit column and leave Details empty.
            if (red != null) {

                html += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + name1 + "</td>" +
                        "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'></td>" +
                        "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(model.getLong_amount()) + "</td>" +
                        "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>" +
                        "                </tr>";
            } else if (green != null) {

                // Payable rows put long_subAmount in the Credit column and getAddress in Details.
                html += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + name1 + "</td>" +
                        "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + address + "</td>" +
                        "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>" +
                        "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(model.getLong_subAmount()) + "</td>" +
                        "                </tr>";
            } else {
                // Settled rows show the name and address with both amount cells empty.
                html += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td text-left  border-right-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + name1 + "</td>" +
                        "                    <td class='amount-td text-left border-left-zero padding-left-ten' style='font-family: roboto; font-weight:600 !important;'>" + address + "</td>" +
                        "                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'></td>" +
                        "                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'></td>" +
                        "                </tr>";
            }

            // Update progress dialog, calculate percentage of items updated in report
            if (MyApplication.loadDataOnBG)
                reportProgress(i, clientList.size(), progressDialog);
        }
        // The grand-total row repeats the header totals, tvRed text then tvGreen text, followed by
        // the report time in hh:mm aa | dd MMM yy form.
        html += "                </tbody>" +
                "            </table>" +
                "            <table class='font-12 transaction-table grand-total'>" +
                "                <thead class='heading'>" +
                "                <tr style='background-color: #f0f2f5 ;'>" +
                "                    <th style='width: 46%; text-align: left; font-family: roboto; font-weight:600 !important;'>" + "Grand Total" + "</th>" +
                "                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + tvRed.getText().toString() + "</th>" +
                "                    <th style='width: 18%; text-align: right; font-family: roboto; font-weight:600 !important;'>" + tvGreen.getText().toString() + "</th>" +
                "                    <th style='width: 18%; font-family: roboto; font-weight:600 !important;'></th>" +
                "                </tr>" +
                "                </thead>" +
                "            </table>" +
                "            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>" + "Report Generated : " + createdAt1 + "</p>" +
                "        </td>" +
                "    </tr>" +
                "    </tbody>" +
                "    <tfoot>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='footer-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </tfoot>" +
                "</table>" +

                "<div class='header' >" +
                "    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" +
                "        <a class='app-link' href='" + SharedPreferenceClass.getValue("smsLink", "https://ledgerpro.example/install") + "'>" +
                "            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>" +
                "        </a>" +
                "        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap; font-family: roboto; font-weight:600 !important;'>" + name + "</p>" +
                "<p style='margin: 0px !important; font-size: 12px; font-family: roboto; font-weight:600 !important;'>" + phone + "</p>" +
                "    </div>" +
                "</div>" +
                "<div class='footer' style='margin-top: 10px' >" +
                "    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>" +
                "        <a class='call-btn'  style='float: right;  margin-top: 20px; font-family: roboto; font-weight:600 !important;' href='" + call + "'><span><img src='image/phone_call.png' alt=''></span> Help: " + operatorsNumber + "</a>" +
                "        <p style='font-family: roboto; font-weight:600 !important;'>" + free_trial + " <a href='" + SharedPreferenceClass.getValue("smsLink", "https://ledgerpro.example/install") + "' class='install-btn'>INSTALL</a></p>" +
                "    </div>" +
                "</div>" +
                "</body>" +
                "</html>";

        // Resetting zero_customers after each build means the next report counts only nonzero rows
        // unless the flag is set true again first.
        zero_customers = false;
        return html;
    }

    /**
     * Urdu counterpart of finalPrint with the same data sources but a right-to-left column order:
     * date, then the two amount columns, then details and bank name. Its labels are Urdu text
     * written as Unicode escapes, and the details cell joins a parsed address with the phone.
     */
    private String urduPrint() {
        String Name = SharedPreferenceClass.getValue("username", "");
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy", Locale.US);
        String date = sdf.format(new Date());

        SimpleDateFormat fmt = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US);
        String createdAt1 = fmt.format(new Date());

        String Phone;
        Phone = SharedPreferenceClass.getValue("phone", "");
        // Same phone choice and normalisation as finalPrint: a business phone wins, non-digits are
        // dropped and a leading "92" becomes "0".
        String bus = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (bus != null && !bus.isEmpty())
            Phone = bus;
        Phone = Phone.replaceAll("[^0-9]", "");
        if (Phone.startsWith("92"))
            Phone = Phone.replaceFirst("92", "0");

        // Label for the unfiltered case; the switch further down replaces it for red, green and
        // zero.
        String filterText = "\u062a\u0645\u0627\u0645";

        // Same counting rule as finalPrint, driven by zero_customers.
        int clientSize = 0;
        if (!zero_customers) {
            for (int b = 0; b < clientList.size(); b++) {
                CommonModel model = clientList.get(b);
                String receivable = model.getAmount();
                String payable = model.getSubamount();
                if (receivable != null || payable != null) {
                    clientSize++;
                }
            }
        } else {
            clientSize = clientList.size();
        }

        // Same fixed help number and dial link as the English footer.
        String operatorsNumber = "+92 300 000 0000", call = "tel:+923000000000";
        String free_trial = "Ledger Pro \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba";


        // Same print layout rules as finalPrint, with a 75px footer space and right-aligned text;
        // the font-face name used throughout is bound to fonts/roboto.ttf from the assets.
        String html = "<head>" +
                "    <style>@font-face {" +
                "    font-family: jameelnoorinastaleeq;" +
                "    src: url('fonts/roboto.ttf')}" +
                "        body{" +
                "            margin: 0px;" +
                "        }" +
                "        .footer {" +
                "            background: #e74425;" +
                "            color: white;" +
                "        }" +
                "        .heading {" +
                "            display: table-header-group;" +
                "        }" +
                "        table th {" +
                "            font-size: 14px;" +
                "            font-weight: 300;" +
                "        }" +
                "        .font-12{" +
                "            font-size: 14px;" +
                "        }" +
                "        " +
                "        .font-12 td {" +
                "            font-size: 14px;" +
                "        }" +
                "        @media print {" +
                "            .header {" +
                "                position: fixed;" +
                "                top: 0;" +
                "            }" +
                "            .footer {" +
                "                position: fixed;" +
                "                bottom: 0;" +
                "            }" +
                "            @page {" +
                "                margin: 0px;" +
                "            }" +
                "        }" +
                "        .footer, .footer-space {" +
                "            height: 75px;" +
                "            width: 100%;" +
                "        }" +
                "        .header, .header-space {" +
                "            height: 85px;" +
                "            width: 100%;" +
                "        }" +
                "        .app-link{" +
                "            text-decoration: none;" +
                "            color: white;" +
                "        }" +
                "        .transaction-table td{" +
                "            padding: 10px;" +
                "            border: 1px solid darkgray;" +
                "            font-size: 12px !important;" +
                "        }" +
                "        .transaction-table th{" +
                "            padding: 10px !important;" +
                "            background: #f0f2f5;" +
                "            font-size: 13px !important;" +
                "            font-weight: 600;" +
                "        }" +
                "        .transaction-table{" +
                "            border-collapse: collapse;" +
                "            width: 100%; " +
                "            order-spacing: 0px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        .total-balance-box tbody{" +
                "            font-size: 17px;" +
                "        }" +
                "        " +
                "        .install-btn{" +
                "            background: white;" +
                "            padding: 5px;" +
                "            font-size: 14px;" +
                "            text-decoration: none;" +
                "            font-weight: 700;" +
                "            margin-left: 15px;" +
                "            border-radius: 4px;" +
                "        }" +
                "        .call-btn{" +
                "            color: white;" +
                "            text-decoration: none;" +
                "        }" +
                "        .font-10{" +
                "            font-size: 10px;" +
                "        }" +
                "        .amount-td{" +
                "            padding-top: 10px;" +
                "            padding-bottom: 7px;" +
                "            text-align: left;" +
                "            word-break: break-word;" +
                "        }" +
                "        .color-green{" +
                "            background: #E5FFF2  !important;" +
                "        }" +
                "        .color-red{" +
                "            background: #FFEDED !important;" +
                "        }" +
                "        .text-center{" +
                "            text-align: center;" +
                "        }" +
                "        .border-bottom{" +
                "            border-bottom: 1px solid darkgray;" +
                "        }" +
                "        .grand-total{" +
                "            margin-top: 10px;" +
                "        }" +
                "        .total-balance-box{" +
                "            display: inline-flex;" +
                "            width: 100%;" +
                "            margin-bottom: 20px;" +
                "            border: 1px solid darkgray;" +
                "        }" +
                "        " +
                "        .total-balance-box table{" +
                "            width: 100%;" +
                "            line-height: 1.4;" +
                "            font-size: 17px;" +
                "            font-weight: 500;" +
                "            padding: 20px;" +
                "            text-align: center;" +
                "        }" +
                "        .red-color {" +
                "            color: #F00000;" +
                "        }" +
                "        .green-color {" +
                "            color: #009900;" +
                "        }" +
                "        .zero-color {" +
                "            color: #9494b8;" +
                "        }" +
                "        .padding-zero{" +
                "            padding: 0px !important;" +
                "        }" +
                "        .padding-top{" +
                "            padding-top: 20px !important;" +
                "        }" +
                "        .empty-table{" +
                "            width: 0px !important;" +
                "            padding: 0px;" +
                "        }" +
                "        .td-line{" +
                "            height: 55px;" +
                "            border-right: 1px solid darkgray;" +
                "            padding: 0px;" +
                "        }" +
                "        " +
                "        .gray-color{" +
                "            color: gray !important;" +
                "        }" +
                "        .border-left-zero{" +
                "            border-left: 0px !important;" +
                "        }" +
                "        .border-right-zero{" +
                "            border-right: 0px !important;" +
                "        }" +
                "        .padding-left-ten{" +
                "            padding-left: 10px !important;" +
                "        }" +
                "        .report-date{" +
                "            font-size: 15px;" +
                "        }" +
                "        " +
                "        .text-right{" +
                "            text-align: right !important;" +
                "        }" +
                "    </style></head><body><table style='width: 100%;'>" +
                "    <thead>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='header-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </thead>" +
                "    <tbody>" +
                "    <tr>" +
                "        <td style='padding: 25px'>" +
                "            <div style='text-align: center'>" +
                "                <h2 style='margin: 0px; font-family: jameelnoorinastaleeq;'>" + "\u0628\u06cc\u0646\u06a9 \u0644\u0650\u0633\u0679 \u0631\u067e\u0648\u0631\u0679" + "</h2>" +
                "                <p class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + "(" + date + " - \u0627\u0653\u062c \u062a\u06a9" + ")" + "</p>" +
                "            </div>" +
                "                        <div class='total-balance-box'>" +
                "                <table style='width: 100%; padding: 0px;'>" +
                "                    <tr>" +
                "                        <td style='width: 32%'>" +
                "                            <table>" +
                "                                <tr>" +
                "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + "\u0628\u0642\u0627\u06cc\u0627" + "</td>" +
                "                                </tr>";

        // The first summary box holds the net balance, coloured by the sign of final_balance
        // exactly as in the English report.
        if (final_balance < 0) {
            html += "                <tr>" +
                    "                    <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(Math.abs(final_balance)) + "</td>" +
                    "                </tr>";
        } else if (final_balance > 0) {
            html += "                <tr>" +
                    "                    <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(final_balance) + "</td>" +
                    "                </tr>";
        } else {
            html += "                <tr>" +
                    "                    <td class='zero-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</td>" +
                    "                </tr>";
        }

        // The second box shows the tvGreen text and the third the tvRed text, the reverse of the
        // English order.
        html += "                            </table>" +
                "                        </td>" +
                "                        <td style='width: 1%'>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width: 32%'>" +
                "                            <table class='padding-zero'>" +
                "                                <tr>" +
                "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + "\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba" + "</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='green-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + tvGreen.getText().toString() + "</td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width:1%'>" +
                "                            <table class='empty-table'>" +
                "                                <tr>" +
                "                                    <td class='td-line'></td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                        <td style='width: 33%'>" +
                "                            <table>" +
                "                                <tr>" +
                "                                    <td class='gray-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + "\u0622\u067e \u0646\u06d2 \u0644\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba" + "</td>" +
                "                                </tr>" +
                "                                <tr>" +
                "                                    <td class='red-color' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + tvRed.getText().toString() + "</td>" +
                "                                </tr>" +
                "                            </table>" +
                "                        </td>" +
                "                    </tr>" +
                "                </table>" +
                "            </div>";

        // One Urdu label per filter key: red, green, zero, and the default for everything else.
        switch (filter) {
            case "red":
                filterText = "\u0644\u06cc\u0646\u06d2 \u0648\u0627\u0644\u06d2";
                break;
            case "green":
                filterText = "\u062f\u06cc\u0646\u06d2 \u0648\u0627\u0644\u06d2";
                break;
            case "zero":
                filterText = "\u0628\u0631\u0627\u0628\u0631";
                break;
            default:
                filterText = "\u062a\u0645\u0627\u0645";
                break;
        }

        // The count line is right-aligned and puts the filter label before the count.
        html += "            <p style='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + "\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 (" + filterText + ") : " + clientSize + " " + "</p>" +
                "            <table  class='font-12 transaction-table'>" +
                "                <thead class='heading'>" +
                "                <tr>" +
                "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>" + "\u062a\u0627\u0631\u06cc\u062e \u06a9\u0648\u0644\u06cc\u06a9\u0634\u0646" + "</th>" +
                "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>" + "\u0622\u067e \u0646\u06d2 \u062f\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba" + "</th>" +
                "                    <th style='width: 15%; text-align: left; font-family: jameelnoorinastaleeq;'>" + "\u0622\u067e \u0646\u06d2 \u0644\u06cc\u0646\u06d2 \u06c1\u06cc\u06ba" + "</th>" +
                "                    <th style='width: 35%; text-align: right; font-family: jameelnoorinastaleeq;'>" + "\u062a\u0641\u0635\u06cc\u0644\u0627\u062a" + "</th>" +
                "                    <th style='width: 20%; text-align: right; font-family: jameelnoorinastaleeq;'>" + "\u06a9\u0633\u0679\u0645\u0631" + "</th>" +
                "                </tr>" +
                "                </thead>" +
                "                <tbody class=''>";

        for (int i = 0; i < clientList.size(); i++) {
            CommonModel model = clientList.get(i);

            String name1 = model.getName();
            String red = model.getAmount();
            String green = model.getSubamount();
            String phone1 = model.getPhone();
            String address = model.getAddress();
            String updated_at = model.getPaydate();

            //convert the json address into text
            if (address != null && !address.isEmpty()) {
                // The address is parsed as JSON with keys flat, landmark, pincode, city and state
                // joined by spaces, e.g.
                // {"flat":"4","landmark":"","pincode":"123","city":"X","state":"Y"} gives "4  123
                // X Y" after trim; a missing key or non-JSON text throws JSONException and the raw
                // address text is kept.
                try {
                    JSONObject json_addr = new JSONObject(address);
                    String flat = json_addr.getString("flat");
                    String landmark = json_addr.getString("landmark");
                    String pincode = json_addr.getString("pincode");
                    String city = json_addr.getString("city");
                    String state = json_addr.getString("state");
                    address = flat + " " + landmark + " " + pincode + " " + city + " " + state;
                    address = address.trim();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-empty address is placed before the phone with a newline between them; with
                // no phone the cell shows the address alone.
                if (!address.isEmpty()) {
                    if (!phone1.isEmpty())
                        phone1 = address + "\n" + phone1;
                    else
                        phone1 = address;
                }
            }

            // The date cell converts getPaydate from yyyy-MM-dd to dd MMM yy through
            // dateFormat_month_eng; receivable amounts go under the third column head and payable
            // amounts under the second.
            if (red != null) {
                html += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", updated_at) + "</td>" +
                        "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                        "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(model.getLong_amount()) + "</td>" +
                        "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + phone1 + "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + name1 + "</td>" +
                        "                </tr>";
            } else if (green != null) {

                html += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", updated_at) + "</td>" +
                        "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + NumberFormat.getNumberInstance(Locale.US).format(model.getLong_subAmount()) + "</td>" +
                        "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                        "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + phone1 + "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + name1 + "</td>" +
                        "                </tr>";
            } else {
                html += "                <tr class='text-center border-bottom'>" +
                        "                    <td class='amount-td' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + dateFormat_month_eng("yyyy-MM-dd", "dd MMM yy", updated_at) + "</td>" +
                        "                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                        "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'></td>" +
                        "                    <td class='amount-td text-right border-left-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + phone1 + "</td>" +
                        "                    <td class='amount-td text-right  border-right-zero padding-left-ten' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + name1 + "</td>" +
                        "                </tr>";
            }

            // Update progress dialog, calculate percentage of items updated in report
            if (MyApplication.loadDataOnBG)
                reportProgress(i, clientList.size(), progressDialog);
        }


        // The grand-total row puts tvGreen text before tvRed text, matching the amount columns
        // above, with the label in the wide right-hand cell.
        html += "                </tbody>" +
                "            </table>" +
                "            <table class='font-12 transaction-table grand-total'>" +
                "                <thead>" +
                "                <tr style='background-color: #f0f2f5;'>" +
                "                    <th style='width: 15%; font-weight: 600; font-family: jameelnoorinastaleeq;'></th>" +
                "                    <th style='width: 15%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + tvGreen.getText().toString() + "</th>" +
                "                    <th style='width: 15%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + tvRed.getText().toString() + "</th>" +
                "                    <th style='width: 55%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>" + "\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644" + "</th>" +
                "                </tr>" +
                "                </thead>" +
                "            </table>" +
                "            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + createdAt1 + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 " + "</p>" +
                "        </td>" +
                "    </tr>" +
                "    </tbody>" +
                "    <tfoot>" +
                "    <tr>" +
                "        <td>" +
                "            <div class='footer-space'>&nbsp;</div>" +
                "        </td>" +
                "    </tr>" +
                "    </tfoot>" +
                "</table>" +

                "<div class='header' >" +
                "    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>" +
                "        <span style='word-break: break-word; float: right; margin-top: 3px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + Name + " " + Phone + " </span>" +
                "        <a class='app-link' href='" + SharedPreferenceClass.getValue("smsLink", "https://ledgerpro.example/install") + "'>" +
                "            <img src='image/logo.png' style='width: 100px;'>" +
                "        </a>" +
                "    </div>" +
                "</div>" +
                "<div class='footer' style='margin-top: 10px' >" +
                "    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>" +
                "        <p style='float: right;  margin: 0px; margin-top: -4px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> " + free_trial + " <a href='" + SharedPreferenceClass.getValue("smsLink", "https://ledgerpro.example/install") + "' class='install-btn' style='font-family: jameelnoorinastaleeq;'>" + "\u0627\u0646\u0633\u0679\u0627\u0644" + "</a></p>" +
                "        <a class='call-btn'  href='" + call + "' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>  " + operatorsNumber + " : \u06c1\u06cc\u0644\u067e" + "<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>" +
                "    </div>" +
                "</div>" +
                "</body>" +
                "</html>";

        // Resets the count flag exactly as finalPrint does.
        zero_customers = false;
        return html;
    }

    /**
     * Method: promptReportDialog
     * Description: Method to prompt dialog box to download the list.
     */
    private void promptReportDialog() {
        // Asks whether settled banks should be counted in the report and then starts the same PDF
        // path as onPdfClicked: background makePDF when MyApplication.loadDataOnBG is set, WebView
        // printing otherwise.
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_report);
        TextView txDownload = dialog.findViewById(R.id.txDownload);
        TextView tvMsg = dialog.findViewById(R.id.tvMsg);
        TextView btnYes = dialog.findViewById(R.id.btnYes);
        TextView btnNO = dialog.findViewById(R.id.btnNO);
        txDownload.setText(R.string.download_customers_list);
        tvMsg.setText(R.string.include_zero_balance_customers);
        // Yes counts every row, settled ones included.
        btnYes.setOnClickListener(v -> {
            // Include zero balance entries in the pdf list
            zero_customers = true;
            dialog.dismiss();
            if (MyApplication.loadDataOnBG)
                pdfOnBackground();
            else
                doWebViewPrint();
        });
        // No counts only rows with a receivable or payable marker.
        btnNO.setOnClickListener(v -> {
            // Exclude zero balance entries from the pdf list
            zero_customers = false;
            dialog.dismiss();
            if (MyApplication.loadDataOnBG)
                pdfOnBackground();
            else
                doWebViewPrint();
        });

        Window window = dialog.getWindow();
        // The window background is made transparent so only the dialog layout's own background is
        // drawn; a null window throws here.
        Objects.requireNonNull(window).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onResetFilterClicked(View view) {
        // Restores the default pair, which also makes loadCustomerFiltersData hide btnClear.
        filter = "all";
        sorting = "recent";
        loadCustomerFiltersData(filter, sorting);
    }

    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
    private void focusSearchInput(View v) {
        // Making the field focusable and requesting focus fires the focus listener set in onCreate
        // when the field was not already focused, entering search mode; the keyboard is then
        // opened for it.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm);
            imm.showSoftInput(etSearch, 0);
        } catch (NullPointerException exp) {
            exp.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void closeSearchView(View view) {

        // Leaves search mode: expands the app bar, hides the clear icon and reloads with the
        // stored filter and sort; with searchEnabled now false that reload clears the query and
        // restores the count hint.
        appBarLayout.setExpanded(true, true);
        searchEnabled = false;
        ibPDF.setVisibility(View.VISIBLE);
        ivClear.setVisibility(View.GONE);

        loadCustomerFiltersData(filter, sorting);
    }

    private void onReportClicked(View view) {
        // Disabled so a second tap cannot start the report screen twice; onResume enables it
        // again.
        linearReport.setEnabled(false);
        Minimize = false;
        Intent intent = new Intent(BanksActivity.this, BanksReportActivity.class);
        startActivity(intent);
    }

    private void onFiltersClicked(View v) {
        // The filters bottom sheet is opened with this activity and the current filter and sort.
        new CustomerFiltersBottomSheet(this, filter, sorting, null).show(getSupportFragmentManager(), "CustomerFiltersBottomSheet");
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onPdfClicked(View v) {
        // Requires at least one row in the filtered list before anything else is checked.
        if (clientList != null && clientList.size() > 0) {
            // The limit, from the "pdfListSize" preference with 1000 as default, is compared with
            // arrayList, every bank of the business, so a large business is refused even when few
            // rows are shown; e.g. 1200 banks exceed the default limit with 10 on screen.
            int pdfLimit = SharedPreferenceClass.getIntegerValue("pdfListSize", 1000);
            if (arrayList.size() > pdfLimit)
                Toast.makeText(this, "Limit: Max " + pdfLimit + " entries", Toast.LENGTH_SHORT).show();
            else {
                int permission = ContextCompat.checkSelfPermission(BanksActivity.this, WRITE_EXTERNAL_STORAGE);
                // Without storage permission the request is made with code 200, and
                // onRequestPermissionsResult continues the report once it is granted.
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(BanksActivity.this, new String[]{WRITE_EXTERNAL_STORAGE}, 200);
                } else {
                    if (MyApplication.loadDataOnBG)
                        pdfOnBackground();
                    else
                        doWebViewPrint();
                }
            }
        } else {
            Toast.makeText(BanksActivity.this, "No data found!", Toast.LENGTH_SHORT).show();
        }
    }

    private void onAddBankClicked(View view) {
        // Disabled so the add-bank screen cannot be started twice; onResume enables it again.
        linearAddCustomer.setEnabled(false);
        Minimize = false;
        startActivity(new Intent(BanksActivity.this, AddBankActivity.class));
    }

    // ------------------ listing the firebase data to local db ------------------------
    private void matchClientWithFirebase(DataSnapshot snapshot, String business_id) {
        // Applies one live bank snapshot to the local database on the calling thread, with the
        // same insert and update rules as BankSync, then reloads the list. The business_id
        // argument is only used to find the business's Firebase key.
        try {
            // Without a Firebase key nothing can be matched, so the method returns before any
            // write or reload.
            String bus_key = MyApplication.DA.getBusinessFbId(business_id);
            if (bus_key == null || bus_key.isEmpty())
                return;
            // A null or empty bank key cannot form a path, so the event is ignored.
            String bank_id = snapshot.getKey();
            if (bank_id == null || bank_id.isEmpty())
                return;
            String b_name = "", b_account = "", b_title = "", b_storagePath = "",
                    b_createdAt = "", b_updatedAt = "";
            if (snapshot.hasChild("name"))
                b_name = snapshot.child("name").getValue().toString();
            if (snapshot.hasChild("account"))
                b_account = snapshot.child("account").getValue().toString();
            if (snapshot.hasChild("title"))
                b_title = snapshot.child("title").getValue().toString();
            if (snapshot.hasChild("sPath"))
                b_storagePath = snapshot.child("sPath").getValue().toString();
            if (snapshot.hasChild("created_at"))
                b_createdAt = snapshot.child("created_at").getValue().toString();
            else
                b_createdAt = current_date_time();
            if (snapshot.hasChild("updated_at"))
                b_updatedAt = snapshot.child("updated_at").getValue().toString();
            else
                b_updatedAt = b_createdAt;

            // Same path form as in BankSync, e.g. "B1/BankBook/k9".
            String b_fbID = bus_key + "/BankBook/" + bank_id;
            // An empty lookup result means the bank has no local row yet and is inserted.
            ArrayList<ItemModel> bankList = MyApplication.DA.getBanksWithFbId(b_fbID);
            if (bankList == null || bankList.size() <= 0) {
                //--------------------- BANK INSERT ---------------------
                if (b_name != null && !b_name.isEmpty()) {
                    long bank_local_id;
                    // A "deleted" child only sets the flag; the bank is still inserted.
                    boolean b_deleted = snapshot.hasChild("deleted");
                    if (b_deleted)
                        bank_local_id = MyApplication.DA.insertBanksFromFirebase(Integer.parseInt(MyApplication.business_id), b_name, b_account, b_title, b_fbID, b_storagePath, b_createdAt, b_updatedAt, true);
                    else
                        bank_local_id = MyApplication.DA.insertBanksFromFirebase(Integer.parseInt(MyApplication.business_id), b_name, b_account, b_title, b_fbID, b_storagePath, b_createdAt, b_updatedAt, false);
                    // Transactions are only read when the insert returned a real id and the
                    // snapshot has a BankTrx child.
                    if (bank_local_id > -1 && snapshot.hasChild("BankTrx")) {
                        for (DataSnapshot trx : snapshot.child("BankTrx").getChildren()) {
                            String trx_id = trx.getKey();
                            // As in BankSync's insert path, the date comes from the "date" child
                            // and notes, ref and source stay null when absent.
                            String debit = "0", credit = "0", date_time = current_date_time(), note = null,
                                    bill = null, trx_createdAt, trx_updatedAt, txRef, txSource;
                            if (trx.hasChild("debit"))
                                debit = trx.child("debit").getValue().toString();
                            if (trx.hasChild("credit"))
                                credit = trx.child("credit").getValue().toString();
                            if (trx.hasChild("date"))
                                date_time = trx.child("date").getValue().toString();
                            if (trx.hasChild("notes"))
                                note = trx.child("notes").getValue().toString();
                            if (trx.hasChild("bill"))
                                bill = trx.child("bill").getValue().toString();
                            // A bill is appended to the notes behind "_bill_", or becomes the
                            // notes alone.
                            if (bill != null && !bill.isEmpty()) {
                                if (note != null && !note.isEmpty())
                                    note += "_bill_" + bill;
                                else
                                    note = "_bill_" + bill;
                            }
                            if (trx.hasChild("created_at"))
                                trx_createdAt = trx.child("created_at").getValue().toString();
                            else
                                trx_createdAt = date_time;
                            if (trx.hasChild("updated_at"))
                                trx_updatedAt = trx.child("updated_at").getValue().toString();
                            else
                                trx_updatedAt = trx_createdAt;
                            if (trx.hasChild("ref"))
                                txRef = trx.child("ref").getValue().toString();
                            else
                                txRef = null;
                            if (trx.hasChild("source"))
                                txSource = trx.child("source").getValue().toString();
                            else
                                txSource = null;
                            String tx_fbid = b_fbID + "/BankTrx/" + trx_id;
                            long trx_localID;
                            // The transaction is inserted with its deleted flag either way.
                            if (trx.hasChild("deleted"))
                                trx_localID = MyApplication.DA.insertBanksTrxFromFirebase(String.valueOf(bank_local_id), debit, credit, note, date_time, tx_fbid, trx_createdAt, trx_updatedAt, txRef, txSource, true);
                            else
                                trx_localID = MyApplication.DA.insertBanksTrxFromFirebase(String.valueOf(bank_local_id), debit, credit, note, date_time, tx_fbid, trx_createdAt, trx_updatedAt, txRef, txSource, false);
                            if (trx_localID <= -1 || !trx.hasChild("Images"))
                                continue;
                            // Only images with a stored path and no "deleted" child are inserted,
                            // stamped with the bank's created_at.
                            for (DataSnapshot img_snap : trx.child("Images").getChildren()) {
                                if (!img_snap.hasChild("sPath") || img_snap.hasChild("deleted"))
                                    continue;
                                String key = img_snap.getKey();
                                String local = img_snap.child("sPath").getValue().toString();
                                if (local.isEmpty())
                                    continue;
                                String sPath_fbID = tx_fbid + "/Images/" + key;
                                try {
                                    MyApplication.DA.insertTransactionImagesFromFirebase((int) trx_localID, local, sPath_fbID, true, b_createdAt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            } else {
                //--------------------- BANK UPDATE ---------------------
                boolean deleted = snapshot.hasChild("deleted");
                // A "deleted" child marks the stored bank deleted; the field checks still follow.
                if (deleted) {
                    try {
                        MyApplication.DA.updateDeletedBank(b_fbID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Only the first local row with this path is used, with null account and title
                // read as "".
                String bank_local_id = bankList.get(0).getId();
                String unit = bankList.get(0).getUnit();
                String sQty = bankList.get(0).getsQty();
                unit = unit == null ? "" : unit;
                sQty = sQty == null ? "" : sQty;
                // The storage path is written whenever it differs from the stored getDetails
                // value.
                if (!b_storagePath.equals(bankList.get(0).getDetails()))
                    MyApplication.DA.updateBankStoragePath(bank_local_id, b_storagePath);
                // Bank fields are written only when the remote name is non-empty and some field
                // differs.
                if (b_name != null && !b_name.isEmpty()) {
                    if (!b_name.equals(bankList.get(0).getName()) || !b_account.equals(unit) ||
                            !b_title.equals(sQty) || !b_createdAt.equals(bankList.get(0).getCreated_at()) ||
                            !b_updatedAt.equals(bankList.get(0).getUpdated_at()))
                        try {
                            MyApplication.DA.updateBankFromFirebase(bank_local_id, b_name, b_account, b_title, b_createdAt, b_updatedAt);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
                // Transactions are synced only when the snapshot has a BankTrx child.
                if (snapshot.hasChild("BankTrx")) {
                    //--------------------- TRANSACTIONS ---------------------
                    ArrayList<CommonModel> trxList = MyApplication.DA.getTrxOfBank(bank_local_id);
                    // Remote transactions are matched against the local list read once just above.
                    for (DataSnapshot trx : snapshot.child("BankTrx").getChildren()) {
                        String trx_id = trx.getKey();
                        if (trx_id == null || trx_id.isEmpty())
                            continue;
                        // Notes, bill and ref default to "" because the change check calls equals
                        // on them, and the date comes from "entryDate".
                        String debit = "0", credit = "0", date_time = current_date_time(), note = "",
                                bill = "", trx_createdAt, trx_updatedAt, txRef, txSource;
                        if (trx.hasChild("debit"))
                            debit = trx.child("debit").getValue().toString();
                        if (trx.hasChild("credit"))
                            credit = trx.child("credit").getValue().toString();
                        if (trx.hasChild("entryDate"))
                            date_time = trx.child("entryDate").getValue().toString();
                        if (trx.hasChild("notes"))
                            note = trx.child("notes").getValue().toString();
                        if (trx.hasChild("bill"))
                            bill = trx.child("bill").getValue().toString();
                        if (bill != null && !bill.isEmpty()) {
                            if (note != null && !note.isEmpty())
                                note += "_bill_" + bill;
                            else
                                note = "_bill_" + bill;
                        }
                        if (trx.hasChild("created_at"))
                            trx_createdAt = trx.child("created_at").getValue().toString();
                        else
                            trx_createdAt = date_time;
                        if (trx.hasChild("updated_at"))
                            trx_updatedAt = trx.child("updated_at").getValue().toString();
                        else
                            trx_updatedAt = trx_createdAt;
                        if (trx.hasChild("ref"))
                            txRef = trx.child("ref").getValue().toString();
                        else
                            txRef = "";
                        if (trx.hasChild("source"))
                            txSource = trx.child("source").getValue().toString();
                        else
                            txSource = null;
                        String tx_fbid = b_fbID + "/BankTrx/" + trx_id;
                        //---------- ADD TRANSACTION ----------
                        int index = -1;
                        // index stays −1 when no local transaction has this Firebase id.
                        for (int i = 0; i < trxList.size(); i++) {
                            if (tx_fbid.equals(trxList.get(i).getFb_id())) {
                                index = i;
                                break;
                            }
                        }
                        // An unknown transaction is inserted with its images, and continue skips
                        // the update path.
                        if (index <= -1) {
                            long trx_localID;
                            if (debit == null || credit == null) {
                                continue;
                            }
                            if (trx.hasChild("deleted"))
                                trx_localID = MyApplication.DA.insertBanksTrxFromFirebase(String.valueOf(bank_local_id), debit, credit, note, date_time, tx_fbid, trx_createdAt, trx_updatedAt, txRef, txSource, true);
                            else
                                trx_localID = MyApplication.DA.insertBanksTrxFromFirebase(String.valueOf(bank_local_id), debit, credit, note, date_time, tx_fbid, trx_createdAt, trx_updatedAt, txRef, txSource, false);
                            if (trx_localID <= -1 || !trx.hasChild("Images"))
                                continue;
                            for (DataSnapshot img_snap : trx.child("Images").getChildren()) {
                                if (!img_snap.hasChild("sPath") || img_snap.hasChild("deleted"))
                                    continue;
                                String key = img_snap.getKey();
                                String local = img_snap.child("sPath").getValue().toString();
                                if (local.isEmpty())
                                    continue;
                                String sPath_fbID = tx_fbid + "/Images/" + key;
                                try {
                                    MyApplication.DA.insertTransactionImagesFromFirebase((int) trx_localID, local, sPath_fbID, true, b_createdAt);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            continue;
                        } else {
                            //---------- UPDATE TRANSACTION ----------
                            // delete feature
                            try {
                                // A "deleted" child marks the stored transaction deleted before
                                // the field comparison.
                                if (trx.hasChild("deleted"))
                                    MyApplication.DA.updateDeletedBankTrx(tx_fbid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The stored fields are the comparison targets, with a null local_path
                            // read as "" against the remote ref.
                            String trx_local_id = trxList.get(index).getId();
                            String local_path = trxList.get(index).getLocal_path();
                            local_path = local_path == null ? "" : local_path;
                            // One update writes every field when any of them differs; identical
                            // rows cost no write.
                            if (debit != null && credit != null && (!debit.equals(trxList.get(index).getAmount()) || !credit.equals(trxList.get(index).getSubamount()) ||
                                    !note.equals(trxList.get(index).getNotes()) || !date_time.equals(trxList.get(index).getDate()) ||
                                    !trx_createdAt.equals(trxList.get(index).getCreated_at()) || !trx_updatedAt.equals(trxList.get(index).getUpdated_at())
                                    || !txRef.equals(local_path))) {
                                try {
                                    MyApplication.DA.updateBankTrxFromFirebase(trx_local_id, debit, credit, note, date_time, trx_createdAt, trx_updatedAt, txRef);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            try {
                                // Images are matched by storage path: matches are only marked
                                // deleted, unmatched ones inserted unless deleted.
                                if (trx.hasChild("Images")) {
                                    ArrayList<ImageModel> imgList = MyApplication.DA.getTrxImages(tx_fbid);
                                    for (DataSnapshot img_snap : trx.child("Images").getChildren()) {
                                        String key = img_snap.getKey();
                                        String sPath_id = tx_fbid + "/Images/" + key;
                                        String storage_path = null;
                                        if (img_snap.hasChild("sPath"))
                                            storage_path = img_snap.child("sPath").getValue().toString();
                                        if (storage_path == null || storage_path.isEmpty())
                                            continue;
                                        int index_img = -1;
                                        for (int i1 = 0; i1 < imgList.size(); i1++) {
                                            if (storage_path.equals(imgList.get(i1).getStorage_path())) {
                                                index_img = i1;
                                                break;
                                            }
                                        }
                                        // A stored image is never re-inserted; only its deleted
                                        // state can change here.
                                        if (index_img > -1) {
                                            //already saved: mark it deleted if removed online
                                            if (img_snap.hasChild("deleted"))
                                                MyApplication.DA.updateTransactionImagesDelete(imgList.get(index_img).getId());
                                        } else {
                                            //Add new images
                                            if (!img_snap.hasChild("deleted"))
                                                MyApplication.DA.insertTransactionImagesFromFirebase(Integer.parseInt(trx_local_id), storage_path, sPath_id, true, trx_createdAt);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }

            // reload the banks list
            if (MyApplication.loadDataOnBG)
                GetDataOnExecutor();
            else
                getCustomersData();

        } catch (Exception e) {
            // An exception anywhere, including a non-numeric business id in Integer.parseInt,
            // skips the rest of this event and the reload.
            e.printStackTrace();
        }
    }

    // Static entry points of BanksClickHandler.
    public static void closeSearch(BanksActivity target, View view) {
        // Forwards to closeSearchView on the given activity, whose views it changes.
        target.closeSearchView(view);
    }

    public static void focusSearchField(BanksActivity target, View v) {
        // Forwards to focusSearchInput, which enters search mode through the focus listener.
        target.focusSearchInput(v);
    }

    public static void onPdfButtonClicked(BanksActivity target, View v) {
        // Forwards to onPdfClicked, so the row check, the size limit and the permission request
        // all apply.
        target.onPdfClicked(v);
    }

    public static void openAddBank(BanksActivity target, View view) {
        // Forwards to onAddBankClicked, which disables the add control before starting the screen.
        target.onAddBankClicked(view);
    }

    public static void openFilters(BanksActivity target, View v) {
        // Forwards to onFiltersClicked with the activity's current filter and sort.
        target.onFiltersClicked(v);
    }

    // Static entry points of BanksClickHandler.
    public static void closeActivity(BanksActivity target, View v) {
        // Forwards to onBackClicked, which finishes the given activity.
        target.onBackClicked(v);
    }

    public static void openBankReport(BanksActivity target, View view) {
        // Forwards to onReportClicked, which disables the report control before starting the
        // screen.
        target.onReportClicked(view);
    }

    public static void resetFilters(BanksActivity target, View view) {
        // Forwards to onResetFilterClicked, restoring the default filter and sort.
        target.onResetFilterClicked(view);
    }

    // Static entry point of FocusChangeDispatcher: the search field's focus handling.
    public static void onSearchFocusChanged(BanksActivity target, View v, boolean b) {
        // Same steps as the focus listener set in onCreate: only gaining focus enters search mode,
        // and losing focus is ignored.
        if (b) {
            target.searchEnabled = true;
            target.ivClear.setVisibility(View.VISIBLE);
            target.etSearch.setHint(R.string.search_name_address_mobile);
            target.appBarLayout.setExpanded(false, true);
        }
    }
}
