/*
 * Shows the cash register entries of one business for one chosen day, with that day's IN and OUT
 * totals, the day's net figure and the running balance up to the end of the day, and builds a PDF
 * report of the same list. onCreate reads the business id and day from the intent and wires the
 * views. onResume loads the entries either on MyApplication.executorService or directly on the
 * main thread; both paths fill arrayList, reverse it, call setTotals and copy it into recyclerList
 * for the adapter. The PDF button first checks storage permission, then urduPrint or finalPrint
 * renders the report as HTML, which is printed through a WebView or handed to makePDF. Lock and
 * Minimize, set in onTrimMemory, before child launches and in onResume, decide when the lock
 * screen appears.
 */
package com.eldetec.digikhata.activity.cashRegister;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.applock.EnablePassCodeActivty;
import com.eldetec.digikhata.activity.applock.LockScreenActivty;
import com.eldetec.digikhata.activity.wallet.WebLedger;
import com.eldetec.digikhata.adapter.CashRegisterAdapter;
import com.eldetec.digikhata.bottomSheets.SurveyBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.CashModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.AdManagerPDF;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;

import java.io.File;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Helpers called here without a receiver, such as loadLanguage, getAccessData, getAccessLevel,
 * hasPermissions, previewPdf, makePDF, reportProgress, getBankIcon, nullStringToEmpty and
 * checkAdsCriteria, are not defined in this class, so they come from ParentClass or one of its
 * ancestors.
 */
public class PreviousDateActivity extends ParentClass {

    private TextView tvSummary, tvBalance, tvTodayBalance, tvNoEntry, tvDate, tvCount, tvOutTotal, tvInTotal;
    private Button btnEdit, btnCancel, btnAddNow, btnTutorial;
    /**
     * Business id from the "bId" extra. onCreate finishes the activity when it is null or empty,
     * so every later query and child intent can pass it on without checking it again.
     */
    private String bId = "";
    /**
     * Day from the "entryDate" extra. The code here parses and formats it as "yyyy-MM-dd", and the
     * background loader matches entries on its first ten characters. A null or empty value also
     * finishes the activity in onCreate.
     */
    private String selectedDate = "";
    private RelativeLayout rlHead, linearSearch;
    private ImageButton ibPDF;
    private EditText etSearch;
    private ImageView ivClear;
    private LinearLayout linearIN, linearOUT, linearNoEntry, linearno, linearInOut, linearBottom, linearProgress;
    private RecyclerView recyclerView;
    /**
     * The list object given to CashRegisterAdapter. It is only cleared and refilled from arrayList
     * inside main-thread code, so the adapter keeps the same instance and only needs
     * notifyDataSetChanged after a reload.
     */
    private ArrayList<CashModel> recyclerList;
    private CashRegisterAdapter adapter;
    /**
     * Working list filled by the two loaders. After a load, index 0 holds the model whose running
     * totals cover every row, which setTotals and the report builders read. fetchListFromDB
     * replaces this reference, while GetDataOnExecutor clears and refills it on a worker thread.
     */
    private ArrayList<CashModel> arrayList;
    /**
     * Lock is raised by onTrimMemory when a passcode or fingerprint is enabled. Minimize is set to
     * false just before this screen starts its own child activities, so that the following resume
     * does not show the lock screen.
     */
    public boolean Minimize = true, Lock = false;
    /**
     * searchEnabled becomes true when the search field gains focus and false when clearSearchField
     * empties it.
     */
    private boolean searchEnabled = false, withDetails = false;
    /**
     * Storage permission that must be granted before a report is built. It is requested with
     * PERMISSION_REQUEST_CODE (200), and onRequestPermissionsResult resumes the report flow for
     * that code.
     */
    private final String[] PERMISSIONS = {WRITE_EXTERNAL_STORAGE};
    private static final int PERMISSION_REQUEST_CODE = 200;
    /**
     * A single non-cancelable dialog used by both report paths. doWebViewPrint and pdfOnBackground
     * show it, and it is also passed to AdManagerPDF, makePDF and reportProgress.
     */
    private ProgressDialog progressDialog;
    /**
     * Report HTML produced on the executor thread in pdfOnBackground and then read by the
     * main-thread Runnable that calls makePDF. The field carries the string between the two
     * threads.
     */
    private String pdfHtml = "";
    /**
     * Used by onRequestPermissionsResult and onActivityResult to ask for the device location once
     * location access is available.
     */
    private SurveyBottomSheet surveyBottomSheet;

    /**
     * Sets the layout after loadLanguage, so resource strings resolve in the chosen language. Both
     * required extras are checked before any view or database work starts. The method then
     * registers the click, focus and text listeners and fills the date-based labels. It loads no
     * entries itself, because onResume runs right after it and does the loading.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadLanguage();
        setContentView(R.layout.activity_previous_date);

        // The two extras define the whole screen. The same values are forwarded to
        // CashInOutActivity, so new entries are created for this business and this day.
        bId = getIntent().getStringExtra("bId");
        selectedDate = getIntent().getStringExtra("entryDate");

        if (bId == null || bId.isEmpty()) {
            finish();
            return;
        }

        if (selectedDate == null || selectedDate.isEmpty()) {
            finish();
            return;
        }

        // Stores the DatabaseAssist singleton in the static MyApplication.DA field, which the
        // loaders, setTotals and the report builders all query.
        MyApplication.DA = DatabaseAssist.getInstance(PreviousDateActivity.this);
        // Prepares SharedPreferenceClass before the static getValue calls in the click handlers,
        // the language branch and the report builders.
        SharedPreferenceClass.getInstance(getApplicationContext());
        // Marks the data as changed, so that in background-load mode the first onResume runs
        // GetDataOnExecutor. Otherwise that branch would skip the load.
        MyApplication.isChanged = true;
        // The dialog cannot be cancelled, so it stays up until createWebPrintJob, makePDF or an
        // error path dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getString(R.string.generating_report));
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        ImageButton ibBack = (ImageButton) findViewById(R.id.ibBack);
        tvSummary = (TextView) findViewById(R.id.tvSummary);
        tvBalance = (TextView) findViewById(R.id.tvBalance);
        tvTodayBalance = (TextView) findViewById(R.id.tvTodayBalance);
        tvNoEntry = (TextView) findViewById(R.id.tvNoEntry);
        btnEdit = (Button) findViewById(R.id.btnEdit);
        rlHead = (RelativeLayout) findViewById(R.id.rlHead);
        ibPDF = (ImageButton) findViewById(R.id.ibPDF);
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvCount = (TextView) findViewById(R.id.tvCount);
        etSearch = (EditText) findViewById(R.id.etSearch);
        ivClear = (ImageView) findViewById(R.id.ivClear);
        linearno = (LinearLayout) findViewById(R.id.linearno);
        tvOutTotal = (TextView) findViewById(R.id.tvOutTotal);
        tvInTotal = (TextView) findViewById(R.id.tvInTotal);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        linearOUT = (LinearLayout) findViewById(R.id.linearOUT);
        linearIN = (LinearLayout) findViewById(R.id.linearIN);
        linearNoEntry = (LinearLayout) findViewById(R.id.linearNoEntry);
        linearBottom = (LinearLayout) findViewById(R.id.linearBottom);
        btnCancel = (Button) findViewById(R.id.btnCancel);
        btnAddNow = (Button) findViewById(R.id.btnAddNow);
        linearInOut = (LinearLayout) findViewById(R.id.linearInOut);
        btnTutorial = (Button) findViewById(R.id.btnTutorial);
        linearProgress = findViewById(R.id.linearProgress);
        linearSearch = findViewById(R.id.linearSearch);

        // Vertical, non-reversed layout. The entry order on screen is the order of arrayList after
        // the reverse in the loaders.
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(PreviousDateActivity.this, LinearLayoutManager.VERTICAL, false));
        arrayList = new ArrayList<>();
        recyclerList = new ArrayList<>();

        ibBack.setOnClickListener(v -> finish());

        ibPDF.setOnClickListener(view -> onPdfButtonClick(view));

        // Starts a new OUT entry for the selected day. A sub-user may continue only when
        // getAccessData("1") returns true and is otherwise handled inside that helper. Any other
        // user is stopped only when getAccessLevel() returns "r".
        linearOUT.setOnClickListener(v -> {
            String str = SharedPreferenceClass.getValue("user_type", "");
            if (str.equalsIgnoreCase("subuser")) {
                if (getAccessData("1")) {
                    // Clearing Minimize before the launch makes the next onResume set it back to
                    // true instead of showing the lock screen for this in-app navigation.
                    Minimize = false;
                    Intent mIntent = new Intent(PreviousDateActivity.this, CashInOutActivity.class);
                    mIntent.putExtra("bId", bId);
                    // An empty eId with type "new" asks CashInOutActivity for a fresh entry. "red"
                    // marks the OUT side, the IN handler sends "green", and the entry date stays
                    // pinned to selectedDate.
                    mIntent.putExtra("eId", "");
                    mIntent.putExtra("type", "new");
                    mIntent.putExtra("color", "red");
                    mIntent.putExtra("entryDate", selectedDate);
                    startActivity(mIntent);
                }
            } else {
                String access = getAccessLevel();
                if (access.equals("r")) {
                    Toast.makeText(PreviousDateActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    Minimize = false;
                    Intent mIntent = new Intent(PreviousDateActivity.this, CashInOutActivity.class);
                    mIntent.putExtra("bId", bId);
                    mIntent.putExtra("eId", "");
                    mIntent.putExtra("type", "new");
                    mIntent.putExtra("color", "red");
                    mIntent.putExtra("entryDate", selectedDate);
                    startActivity(mIntent);
                }
            }
        });

        // Focus, click and clear go through the private helpers below, which the static forwarding
        // methods at the end of the class also expose.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        etSearch.setOnClickListener(v -> showSearchKeyboard(v));
        // Only onTextChanged reacts. Each change runs the adapter's filter on the full current
        // text.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Before the first load finishes, adapter is null and typing does not filter
                // anything. Later text changes filter the loaded list.
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Emptying the field fires onTextChanged with an empty sequence, so clearing also resets
        // the adapter filter.
        ivClear.setOnClickListener(v -> clearSearchField(v));

        // Same access rules and intent extras as the OUT handler, except for the "green" color,
        // which marks a new IN entry.
        linearIN.setOnClickListener(v -> {
            String str = SharedPreferenceClass.getValue("user_type", "");
            if (str.equalsIgnoreCase("subuser")) {
                if (getAccessData("1")) {
                    Minimize = false;
                    Intent mIntent = new Intent(PreviousDateActivity.this, CashInOutActivity.class);
                    mIntent.putExtra("bId", bId);
                    mIntent.putExtra("eId", "");
                    mIntent.putExtra("type", "new");
                    mIntent.putExtra("color", "green");
                    mIntent.putExtra("entryDate", selectedDate);
                    startActivity(mIntent);
                }
            } else {
                String access = getAccessLevel();
                if (access.equals("r")) {
                    Toast.makeText(PreviousDateActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                } else {
                    Minimize = false;
                    Intent mIntent = new Intent(PreviousDateActivity.this, CashInOutActivity.class);
                    mIntent.putExtra("bId", bId);
                    mIntent.putExtra("eId", "");
                    mIntent.putExtra("type", "new");
                    mIntent.putExtra("color", "green");
                    mIntent.putExtra("entryDate", selectedDate);
                    startActivity(mIntent);
                }
            }
        });

        // btnEdit, btnCancel and btnAddNow only switch visibility. Edit shows the bottom panel,
        // Cancel hides it, and Add Now hides both the panel and the edit button; nothing else is
        // started from here.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearBottom.setVisibility(View.VISIBLE);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearBottom.setVisibility(View.GONE);
            }
        });

        btnAddNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnEdit.setVisibility(View.GONE);
                linearBottom.setVisibility(View.GONE);
            }
        });

        // Opens WebLedger with a fixed tutorial URL and the title "Tutorial".
        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PreviousDateActivity.this, WebLedger.class);
                intent.putExtra("url", "https://www.youtube.com/watch?v=8ImomTjPTvU");
                intent.putExtra("title", "Tutorial");
                startActivity(intent);
            }
        });

        //convert date format and set date to text views
        String simpleDate = dateFormat_month_eng("yyyy-MM-dd", "EEE, dd MMM yyyy", selectedDate);
        // tvDate keeps the converted day text, and both report builders read it back as the report
        // heading, so changing this label also changes the PDF title line.
        tvDate.setText(simpleDate);

        String lang = SharedPreferenceClass.getValue("language", "");
        // For "ur" and "sd" the three labels are fixed inline strings with the formatted date
        // placed first. Every other language builds them from resources, with the date between a
        // prefix and a suffix string.
        if (lang.equals("ur")) {
            tvSummary.setText(simpleDate + " \u06a9\u0627 \u062e\u0644\u0627\u0635\u06c1");
            btnEdit.setText(simpleDate + " \u0645\u06cc\u06ba \u0627\u0646\u0679\u0631\u06cc \u06a9\u0631\u06cc\u06ba");
            tvNoEntry.setText(simpleDate + " \u0645\u06cc\u06ba \u0627\u0646\u0679\u0631\u06cc\u0632 \u0645\u0648\u062c\u0648\u062f \u0646\u06c1\u06cc\u06ba \u06c1\u06cc\u06ba");
        } else if (lang.equals("sd")) {
            tvSummary.setText(simpleDate + " \u062c\u0648 \u062e\u0644\u0627\u0635\u0648");
            btnEdit.setText(simpleDate + " \u06fe \u0627\u0646\u0679\u0631\u06cc \u0634\u0627\u0645\u0644 \u06aa\u0631\u064a\u0648");
            tvNoEntry.setText(simpleDate + " \u06aa\u0627\u0628\u0647 \u0627\u0646\u0679\u0631\u06cc\u0632 \u0646\u0647 \u0622\u0647\u064a");
        } else {
            tvSummary.setText(getString(R.string.summary_of) + simpleDate + getString(R.string.ki));
            btnEdit.setText(getString(R.string.add_entry_to) + simpleDate + getString(R.string.entry_karain));
            tvNoEntry.setText(getString(R.string.no_entries_exist_for) + simpleDate + getString(R.string.koi_entry_nahi));
        }
        // The banner is loaded only when checkAdsCriteria() returns true; otherwise the container
        // is left as it is.
        if (checkAdsCriteria())
            AdManager.loadBannerAd(this, findViewById(R.id.adContainer), getString(R.string.cash_banner_ad));
    }

    /**
     * Makes the field focusable again, focuses it and asks the input method to show the keyboard.
     * When the input method service is null, requireNonNull throws and the catch only logs it, so
     * the field still gets focus.
     */
    private void showSearchKeyboard(View view) {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        try {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).showSoftInput(etSearch, 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empties the text, which resets the filter through the watcher. It then drops focus, hides
     * the clear icon and hides the keyboard for the field's window. As in showSearchKeyboard, a
     * null input method service is only logged.
     */
    private void clearSearchField(View view) {
        etSearch.setText("");
        etSearch.clearFocus();
        searchEnabled = false;
        ivClear.setVisibility(View.GONE);
        try {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
            Objects.requireNonNull(imm).hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only gaining focus changes state. Losing focus leaves searchEnabled and the clear icon as
     * they are, and only clearSearchField turns them off.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            searchEnabled = true;
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Main-thread report path, used when background loading is off. The HTML is loaded into an
     * off-screen WebView with the app context, and the print job starts only from onPageFinished,
     * after the page has finished loading.
     */
    private void doWebViewPrint() {
        progressDialog.show();
        WebView webView = new WebView(getApplicationContext());
        // Returning false lets the WebView load any URL itself. onPageFinished hands the loaded
        // view to createWebPrintJob.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        });
        String lang = SharedPreferenceClass.getValue("language", "");
        // The asset base URL lets the relative fonts/ and image/ paths in the HTML resolve to app
        // assets. The check is contains("ur"), while onCreate uses equals("ur") for the labels.
        if (lang.contains("ur")) {
            webView.loadDataWithBaseURL("file:///android_asset/", urduPrint(), "text/HTML", "UTF-8", null);
        } else {
            webView.loadDataWithBaseURL("file:///android_asset/", finalPrint(), "text/HTML", "UTF-8", null);
        }
    }

    /**
     * Prints the WebView through pdfPrint.printNew into the app's external Documents folder, then
     * previews the file after a fixed delay. Any exception dismisses the dialog and shows the
     * exception message as a long toast.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            String jobName = getString(R.string.app_name) + " Document";
            // The page is ISO A4 with no minimum margins, at 600 by 600 resolution, with
            // "application/pdf" as both id and label. Margins and fixed header and footer come
            // from the HTML's own print CSS.
            PrintAttributes attributes = new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).
                    setResolution(new PrintAttributes.Resolution("application/pdf",
                            "application/pdf", 600, 600)).setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();
            // getExternalFilesDir is app-specific storage. mkdirs creates the folder when it is
            // missing, and its result is not checked.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/");
            if (!file.exists()) {
                file.mkdirs();
            }
            pdfPrint pdfPrint = new pdfPrint(attributes, PreviousDateActivity.this);
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(jobName);
            // The millisecond timestamp keeps names unique between reports, for example
            // "Cash_Report_" plus the current millis plus ".pdf".
            String fileName = "Cash_Report_" + System.currentTimeMillis() + ".pdf";
            pdfPrint.printNew(printAdapter, file, fileName, getCacheDir().getPath());
            // After 3000 ms the dialog is dismissed and previewPdf gets the path built from the
            // same folder and name passed to printNew, so the two must stay in step. The Handler
            // uses this thread's looper, which is the main thread because this runs from
            // onPageFinished.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    File initFile = new File(file.getAbsolutePath(), fileName);
                    previewPdf(PreviousDateActivity.this, initFile);
                }
            }, 3000);
        } catch (Exception e) {
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            Toast.makeText(PreviousDateActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the Urdu-layout report HTML. It needs a non-empty recyclerList because it reads index
     * 0, and onPdfButtonClick only starts the report flow when the list has entries. Index 0 is
     * the reversed last row, so its totals cover the whole day. Tables are ordered right to left:
     * balance, OUT, IN, time and, in the bold variant, a row number.
     */
    private String urduPrint() {
        double cashIN = recyclerList.get(0).getTotalCashIN();
        double cashOUT = recyclerList.get(0).getTotalCashOUT();
        // Net is OUT minus IN. For example, IN 1,200 and OUT 450 give -750, which goes into the
        // green cell as "750". A positive net is red and zero is printed as a gray "0".
        double balance = cashOUT - cashIN;
        String username = SharedPreferenceClass.getValue("username", "");
        String reportTime = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String ownerNumber = SharedPreferenceClass.getValue("phone", "");
        // A non-empty business phone for MyApplication.business_id replaces the user's stored
        // phone in the header.
        String bPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (bPhone != null && !bPhone.isEmpty()) {
            ownerNumber = bPhone;
        }
        // Keeps digits only and turns a leading 92 into 0. For example, "+92 (21) 555" becomes
        // "9221555" and then "021555". replaceFirst hits the leading pair because startsWith
        // already matched it there.
        ownerNumber = ownerNumber.replaceAll("[^0-9]", "");
        if (ownerNumber.startsWith("92")) {
            ownerNumber = ownerNumber.replaceFirst("92", "0");
        }
        // US grouping is used for every amount whatever the app language, so 1234.5 prints as
        // "1,234.5".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        String summary;
        // pdfBold selects a variant that sets font-weight 600 on each text element and adds the
        // entry count line and a row-number column. The non-bold variant sets the font on the body
        // and leaves both out.
        if (MyApplication.pdfBold) {
            summary = "<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body{            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }                .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px !important;            border: 1px solid darkgray;            background: #f0f2f5 ;            word-break: break-word;        }                .transaction-table th{            padding: 10px !important;            font-size: 13px !important;            font-weight: 700;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px; border: 1px solid darkgray        }                .install-btn{            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn{            color: white;            text-decoration: none;        }        .font-10{            font-size: 10px;        }        .amount-td{            padding-top: 10px;            padding-bottom: 7px;            text-align: left;        }        .color-green{            background: #E5FFF2  !important;        }        .color-red{            background: #FFEDED !important;        }        .border-bottom{            border-bottom: 1px solid darkgray;        }        .grand-total{            margin-top: 10px;        }        .total-balance-box{            display: inline-flex;            width: 100%;            margin-bottom: 40px;            border: 1px solid darkgray;        }        .total-balance-box table{            width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;        }        .total-balance-box tbody{            text-align: right;            font-size: 17px;        }                 .red-color{            color: red;        }        .green-color{            color: green;        }        .padding-zero{            padding: 0px !important;        }        .text-right{            text-align: right !important;        }        .padding-top{            padding-top: 20px !important;        }                .report-date{            font-size: 15px;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center;'>                <h1 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06a9 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h1>                <p style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>"
                    + tvDate.getText().toString()
                    + "</p>            </div>            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>                    <tr>                        <th style='width: 20%; text-align: left'></th>                        <th style='width: 20%; text-align: right'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                    </tr>                    <tr>                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u0628\u06cc\u0644\u0646\u0633</td>                        <td style='padding-bottom: 15px'>=</td>                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(-) \u0679\u0648\u0679\u0644 \u0622\u0648\u0654\u0679</td>                        <td style='padding-left: 60px'>_</td>                        <td style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>(+) \u0679\u0648\u0679\u0644 \u0650\u0627\u0646</td>                    </tr>                    <tr>";
            // The summary balance cell follows the sign rule above, with the currency symbol added
            // and Math.abs used on a negative net, so the sign is shown by color only.
            if (balance > 0) {
                summary += "                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + nf.format(balance) + "</td>";
            } else if (balance < 0) {
                summary += "                        <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + nf.format(Math.abs(balance)) + "</td>";
            } else {
                summary += "                        <td style='color: #9494b8; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</td>";
            }
            summary += "                        <td></td>                        <td style='color: #F00000; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>"
                    + MyApplication.currencySymbol + nf.format(cashOUT)
                    + "</td>                        <td></td>                        <td style='color: #009900; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>"
                    + MyApplication.currencySymbol + nf.format(cashIN)
                    + "</td>                    </tr>                </table>            </div>            <p class='font-14 text-right' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>\u062a\u0639\u062f\u0627\u062f \u0627\u0646\u0679\u0631\u06cc\u0632 : "
                    + recyclerList.size()
                    + " </p>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06cc\u0644\u0646\u0633</th>                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0627\u0653\u0624\u0679</th>                    <th style='width: 20%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0650\u0627\u0646</th>                    <th style='width: 34%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0648\u0642\u062a</th>                    <th style='width: 6%; text-align: right; font-family: jameelnoorinastaleeq;'>#</th>                </tr>                </thead>                <tbody class=''>";
            // One table row per listed entry, in list order. Each row's balance is the running
            // cash balance stored by the loader, not the day-only net.
            for (int i = 0; i < recyclerList.size(); i++) {

                CashModel model = recyclerList.get(i);
                double cashInAmount = model.getCashIN();
                double cashOutAmount = model.getCashOUT();
                double balanceAmount = model.getBalance();

                summary += "                <tr class='text-right border-bottom'>";

                // Per-row balances use the same sign-to-color rule, without the currency symbol.
                if (balanceAmount > 0) {
                    summary += "                    <td class='amount-td' style='color: #F00000; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + nf.format(balanceAmount) + "</td>";
                } else if (balanceAmount < 0) {
                    summary += "                    <td class='amount-td' style='color: #009900; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + nf.format(Math.abs(balanceAmount)) + "</td>";
                } else {
                    summary += "                    <td class='amount-td' style='color: gray; background: white; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>0</td>";
                }
                summary += "                    <td class='amount-td color-red' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + nf.format(cashOutAmount)
                        + "</td>                    <td class='amount-td color-green' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>" + nf.format(cashInAmount)
                        + "</td>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right; background: white'>                        <span style='color: #4E4E4E; font-family: jameelnoorinastaleeq; font-size: 14px; font-weight:600 !important;'>" + model.getEntryDate()
                        + "</span>                        <br> <span style='font-size: 15px; font-family: jameelnoorinastaleeq; font-size: 14px; font-weight:600 !important;'>" + model.getDetails()
                        + "</span></td>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right; background: white'>" + (i + 1)
                        + "</td>                </tr>";
                // In background mode this builder runs on the executor thread, and reportProgress
                // gets the current index and the list size to update the shared dialog.
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, recyclerList.size(), progressDialog);
                }
            }
            // The grand total repeats the day's OUT and IN sums from index 0. Report time is
            // formatted as "hh:mm aa | dd MMM yy" in Locale.US. The install link comes from the
            // "smsLink" preference with a fixed fallback.
            summary += "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'></th>                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>"
                    + nf.format(cashOUT)
                    + "</th>                    <th style='width: 20%; text-align: left; font-weight: 600; font-family: jameelnoorinastaleeq;'>"
                    + nf.format(cashIN)
                    + "</th>                    <th style='width: 40%; text-align: right; font-weight: 600; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                </tr>                </thead>            </table>            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> "
                    + reportTime
                    + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <span style='word-break: break-word; float: right; margin-top: 3px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'>"
                    + username + " " + ownerNumber
                    + " </span>        <a class='app-link' href='" + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install")
                    + "'>            <img src='image/logo.png' style='width: 100px;'>        </a>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>        <p style='float: right;  margin: 0px; margin-top: -4px; font-family: jameelnoorinastaleeq; font-weight:600 !important;'> \u0644\u06cc\u062c\u0631 \u0628\u06a9 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba <a href='"
                    + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install")
                    + "' class='install-btn' style='font-family: jameelnoorinastaleeq;'>\u0627\u0646\u0633\u0679\u0627\u0644</a></p>        <a class='call-btn'  href='tel:+15550100000' style='font-family: jameelnoorinastaleeq; font-weight:600 !important;'>  +1 555 010 0000 : \u06c1\u06cc\u0644\u067e<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>    </div></div></body></html>";
        } else {
            // Non-bold Urdu layout. It uses the same totals, colors and row order, but has four
            // columns and no entry count line.
            summary = "<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }                .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;            font-weight: 300;        }        .font-12{            font-size: 14px;        }                .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }                    }                .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 85px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px !important;            border: 1px solid darkgray;            background: #f0f2f5 ;            word-break: break-word;        }                .transaction-table th{            padding: 10px !important;            font-size: 13px !important;            font-weight: 700;        }        .transaction-table{            border-collapse: collapse;            width: 100%; border-spacing: 0px; border: 1px solid darkgray        }                .install-btn{            background: white;            padding: 5px;            font-size: 14px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }        .call-btn{            color: white;            text-decoration: none;        }        .font-10{            font-size: 10px;        }        .amount-td{            padding-top: 10px;            padding-bottom: 7px;            text-align: left;        }        .color-green{            background: #E5FFF2  !important;        }        .color-red{            background: #FFEDED !important;        }        .border-bottom{            border-bottom: 1px solid darkgray;        }        .grand-total{            margin-top: 10px;        }        .total-balance-box{            display: inline-flex;            width: 100%;            margin-bottom: 40px;            border: 1px solid darkgray;        }        .total-balance-box table{            width: 100%;            line-height: 1.4;            font-size: 17px;            font-weight: 500;            padding: 20px;        }        .total-balance-box tbody{            text-align: right;            font-size: 17px;        }                 .red-color{            color: red;        }        .green-color{            color: green;        }        .padding-zero{            padding: 0px !important;        }        .padding-top{            padding-top: 20px !important;        }                .report-date{            font-size: 15px;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center;'>                <h1 style='margin: 0px; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06a9 \u0633\u0679\u06cc\u0679\u0645\u0646\u0679</h1>                <p style='font-family: jameelnoorinastaleeq;'>"
                    + tvDate.getText().toString()
                    + "</p>            </div>            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>                    <tr>                        <th style='width: 20%; text-align: left'></th>                        <th style='width: 20%; text-align: right'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                    </tr>                    <tr>                        <td style='font-family: jameelnoorinastaleeq;'>\u0628\u06cc\u0644\u0646\u0633</td>                        <td style='padding-bottom: 15px'>=</td>                        <td style='font-family: jameelnoorinastaleeq;'>(-) \u0679\u0648\u0679\u0644 \u0622\u0648\u0654\u0679</td>                        <td style='padding-left: 60px'>_</td>                        <td style='font-family: jameelnoorinastaleeq;'>(+) \u0679\u0648\u0679\u0644 \u0650\u0627\u0646</td>                    </tr>                    <tr>";
            if (balance > 0) {
                summary += "                        <td style='color: #F00000;'>" + MyApplication.currencySymbol + nf.format(balance) + "</td>";
            } else if (balance < 0) {
                summary += "                        <td style='color: #009900;'>" + MyApplication.currencySymbol + nf.format(Math.abs(balance)) + "</td>";
            } else {
                summary += "                        <td style='color: #9494b8;'>" + MyApplication.currencySymbol + "0" + "</td>";
            }
            summary += "                        <td></td>                        <td style='color: #F00000;'>"
                    + MyApplication.currencySymbol + nf.format(cashOUT)
                    + "</td>                        <td></td>                        <td style='color: #009900;'>"
                    + MyApplication.currencySymbol + nf.format(cashIN)
                    + "</td>                    </tr>                </table>            </div>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u06a9\u06cc\u0634 \u0628\u06cc\u0644\u0646\u0633</th>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u0627\u0653\u0624\u0679</th>                    <th style='width: 17%; text-align: left; font-family: jameelnoorinastaleeq;'>\u0679\u0648\u0679\u0644 \u0650\u0627\u0646</th>                    <th style='width: 32%; text-align: right; font-family: jameelnoorinastaleeq;'>\u0648\u0642\u062a</th>                </tr>                </thead>                <tbody class=''>";
            for (int i = 0; i < recyclerList.size(); i++) {

                CashModel model = recyclerList.get(i);
                double cashInAmount = model.getCashIN();
                double cashOutAmount = model.getCashOUT();
                double balanceAmount = model.getBalance();

                summary += "                <tr class='text-right border-bottom'>";

                if (balanceAmount > 0) {
                    summary += "                    <td class='amount-td' style='color: #F00000; background: white'>" + nf.format(balanceAmount) + "</td>";
                } else if (balanceAmount < 0) {
                    summary += "                    <td class='amount-td' style='color: #009900; background: white'>" + nf.format(Math.abs(balanceAmount)) + "</td>";
                } else {
                    summary += "                    <td class='amount-td' style='color: gray; background: white'>0</td>";
                }
                summary += "                    <td class='amount-td color-red'>" + nf.format(cashOutAmount)
                        + "</td>                    <td class='amount-td color-green'>" + nf.format(cashInAmount)
                        + "</td>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: right; background: white'>                        <span style='color: #4E4E4E; font-family: jameelnoorinastaleeq; font-size: 14px;'>" + model.getEntryDate()
                        + "</span>                        <br> <span style='font-size: 15px; font-family: jameelnoorinastaleeq; font-size: 14px;'>" + model.getDetails()
                        + "</span></td>                </tr>";
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, recyclerList.size(), progressDialog);
                }
            }
            summary += "                </tbody>            </table>            <table class='font-12 transaction-table grand-total'>                <thead>                <tr style='background-color: #f0f2f5;'>                    <th style='width: 17%; text-align: left; font-weight: 300;'></th>                    <th style='width: 17%; text-align: left; font-weight: 300;'>"
                    + nf.format(cashOUT)
                    + "</th>                    <th style='width: 17%; text-align: left; font-weight: 300;'>"
                    + nf.format(cashIN)
                    + "</th>                    <th style='width: 32%; text-align: right; font-weight: 300; font-family: jameelnoorinastaleeq;'>\u06af\u0631\u06cc\u0646\u0688 \u0679\u0648\u0679\u0644</th>                </tr>                </thead>            </table>            <p class='font-10 report-date' STYLE='text-align: right; font-family: jameelnoorinastaleeq;'> "
                    + reportTime
                    + " : \u062a\u0627\u0631\u06cc\u062e \u0631\u067e\u0648\u0631\u0679 </p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <span style='word-break: break-word; float: right; margin-top: 3px; font-family: jameelnoorinastaleeq;'>"
                    + username + " " + ownerNumber
                    + " </span>        <a class='app-link' href='" + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install")
                    + "'>            <img src='image/logo.png' style='width: 100px;'>        </a>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 26px 25px; background: #e74425; font-size: 20px;'>        <p style='float: right;  margin: 0px; margin-top: -4px; font-family: jameelnoorinastaleeq;'> \u0644\u06cc\u062c\u0631 \u0628\u06a9 \u0627\u0633\u062a\u0639\u0645\u0627\u0644 \u06a9\u0631\u0646\u0627 \u0634\u0631\u0648\u0639 \u06a9\u0631\u06cc\u06ba <a href='"
                    + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install")
                    + "' class='install-btn' style='font-family: jameelnoorinastaleeq;'>\u0627\u0646\u0633\u0679\u0627\u0644</a></p>        <a class='call-btn'  href='tel:+15550100000' style='font-family: jameelnoorinastaleeq;'>  +1 555 010 0000 : \u06c1\u06cc\u0644\u067e<span style='margin-left: 10px'><img src='image/phone_call.png' alt=''></span></a>    </div></div></body></html>";
        }
        return summary;
    }

    /**
     * Builds the left-to-right report used for every language that does not contain "ur". Like
     * urduPrint, it reads totals from index 0 and so needs a non-empty list. Header values are IN,
     * OUT and net balance, and rows show time with details, IN, OUT and running balance.
     */
    private String finalPrint() {
        double cashIN = recyclerList.get(0).getTotalCashIN();
        double cashOUT = recyclerList.get(0).getTotalCashOUT();
        double balance = cashOUT - cashIN;
        String username = SharedPreferenceClass.getValue("username", "");
        String reportTime = new SimpleDateFormat("hh:mm aa | dd MMM yy", Locale.US).format(new Date());
        String ownerNumber = SharedPreferenceClass.getValue("phone", "");
        String bPhone = MyApplication.DA.getBusinessPhone(MyApplication.business_id);
        if (bPhone != null && !bPhone.isEmpty()) {
            ownerNumber = bPhone;
        }
        ownerNumber = ownerNumber.replaceAll("[^0-9]", "");
        if (ownerNumber.startsWith("92")) {
            ownerNumber = ownerNumber.replaceFirst("92", "0");
        }
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        String summary;
        if (MyApplication.pdfBold) {
            // The bold variant adds a "#" column and a "No. of Entries" line. Header and footer
            // show the user name, the normalized phone and the install link from preferences.
            summary = "<html><head>    <style>@font-face {    font-family: roboto;    src: url('fonts/roboto.ttf')}        body{            margin: 0px;        }        .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 93px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px !important;            border: 1px solid darkgray;            background: #f0f2f5 ;            word-break: break-word;        }                .transaction-table th{            padding: 10px !important;            word-break: break-word;            font-weight: 600;        }        .transaction-table{            border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px; border: 1px solid darkgray        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2  !important;        }                .color-red{            background: #FFEDED !important;        }                .border-bottom{            border-bottom: 1px solid gainsboro;        }                .grand-total{            margin-top: 10px;        }                .grand-total th{            font-weight: 300 !important;        }                  .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 14px;            font-weight: 500;            padding: 20px;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center;'>                <h2 style='margin: 0px; font-family: roboto;'>Cashbook Statement</h2>                <p style='margin-bottom: 40px; font-family: roboto; font-weight:600 !important;'>"
                    + tvDate.getText().toString()
                    + "</p>            </div>            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>                    <tr>                        <th style='width: 20%; text-align: left'></th>                        <th style='width: 20%; text-align: right'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                    </tr>                    <tr>                        <td style='font-family: roboto; font-weight:600 !important;'>Total IN (+)</td>                        <td style='padding-bottom: 15px; font-family: roboto; font-weight:600 !important;'>_</td>                        <td style='font-family: roboto; font-weight:600 !important;'>Total OUT (-)</td>                        <td style='padding-left: 60px; font-family: roboto; font-weight:600 !important;''>=</td>                        <td style='font-family: roboto; font-weight:600 !important;'>Net Balance</td>                    </tr>                    <tr>                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>"
                    + MyApplication.currencySymbol + nf.format(cashIN)
                    + "</td>                        <td></td>                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>"
                    + MyApplication.currencySymbol + nf.format(cashOUT)
                    + "</td>                        <td></td>";
            // Net balance uses the same rule as in urduPrint: positive OUT-minus-IN is red,
            // negative is green as an absolute value, and zero is a gray "0".
            if (balance > 0) {
                summary += "                        <td style='color: #F00000; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + nf.format(balance) + "</td>";
            } else if (balance < 0) {
                summary += "                        <td style='color: #009900; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + nf.format(Math.abs(balance)) + "</td>";
            } else {
                summary += "                        <td style='color: #9494b8; font-family: roboto; font-weight:600 !important;'>" + MyApplication.currencySymbol + "0" + "</td>";
            }
            summary += "                    </tr>                </table>            </div>            <p style='font-family: roboto; font-weight:600 !important;'>No. of Entries: "
                    + recyclerList.size()
                    + "</p>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 6%; text-align: left; font-family: roboto; font-weight:600 !important;'>#</th>                    <th style='width: 29%; text-align: left; font-family: roboto; font-weight:600 !important;'>Time</th>                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total IN</th>                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Total OUT</th>                    <th style='width: 16%; text-align: right; font-family: roboto; font-weight:600 !important;'>Cash in Hand</th>                </tr>                </thead>                <tbody class=''>";
            // Rows use the stored formatted IN and OUT strings, not the raw doubles. In the
            // background load path a zero amount is stored as an empty string, so that cell stays
            // blank instead of showing 0.
            for (int i = 0; i < recyclerList.size(); i++) {

                CashModel model = recyclerList.get(i);
                double balanceAmount = model.getBalance();

                summary += "                <tr class='text-right border-bottom'>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white' class='amount-td'>" + (i + 1)
                        + "</td>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white' class='amount-td'>                        <span style='font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + model.getEntryDate()
                        + "</span>                        <br> <span style='color: #4E4E4E; font-size: 14px; font-family: roboto; font-weight:600 !important;'>" + model.getDetails()
                        + "</span></td>                    <td class='amount-td color-green' style='font-family: roboto; font-weight:600 !important;'>" + model.getFormattedCashIN()
                        + "</td>                    <td class='amount-td color-red' style='font-family: roboto; font-weight:600 !important;'>" + model.getFormattedCashOUT() + "</td>";

                if (balanceAmount > 0) {
                    summary += "                    <td class='amount-td' style='color: #F00000; background: white; font-family: roboto; font-weight:600 !important;'>" + nf.format(balanceAmount) + "</td>";
                } else if (balanceAmount < 0) {
                    summary += "                    <td class='amount-td' style='color: #009900; background: white; font-family: roboto; font-weight:600 !important;'>" + nf.format(Math.abs(balanceAmount)) + "</td>";
                } else {
                    summary += "                    <td class='amount-td' style='color: gray; background: white; font-family: roboto; font-weight:600 !important;'>0</td>";
                }
                summary += "                </tr>";
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, recyclerList.size(), progressDialog);
                }
            }
            // The grand total row carries IN then OUT from index 0 and leaves the balance column
            // empty.
            summary += "                </tbody>            </table>            <table class='font-12 transaction-table grand-total' style='width: 100%'>                <thead class='heading'>                <tr style='background-color: #f0f2f5 ;'>                    <th style='width: 32%; text-align: left; font-family: roboto; font-weight:600 !important;'>Grand Total</th>                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>"
                    + nf.format(cashIN)
                    + "</th>                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'>"
                    + nf.format(cashOUT)
                    + "</th>                    <th style='width: 17%; text-align: right; font-family: roboto; font-weight:600 !important;'></th>                </tr>                </thead>            </table>            <p class='font-10' style='font-family: roboto; font-weight:600 !important;'>Report Generated : "
                    + reportTime
                    + "</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <a class='app-link' href='"
                    + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install")
                    + "'>            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>        </a>        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap; font-family: roboto; font-weight:600 !important;'>"
                    + username
                    + "</p><p style='margin: 0px !important; font-size: 12px; font-family: roboto; font-weight:600 !important;'>"
                    + ownerNumber
                    + "</p>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>        <a class='call-btn'  style='float: right;  margin-top: 20px; font-family: roboto; font-weight:600 !important;' href='tel:+15550100000'><span><img src='image/phone_call.png' alt=''></span> Help: +1 555 010 0000</a>        <p style='font-family: roboto; font-weight:600 !important;'>Start Using LedgerBook Now <a href='"
                    + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install")
                    + "' class='install-btn'>INSTALL</a></p>    </div></div></body></html>";
        } else {
            // Non-bold variant. The font is set on the body, and there is no row number or entry
            // count.
            summary = "<html><head>    <style>@font-face {    font-family: jameelnoorinastaleeq;    src: url('fonts/roboto.ttf')}        body {            font-family: 'jameelnoorinastaleeq', serif !important;            margin: 0px;        }        .footer {            background: #e74425;            color: white;        }        .heading {            display: table-header-group;        }        table th {            font-size: 14px;        }        .font-12 td {            font-size: 14px;        }        @media print {            .header {                position: fixed;                top: 0;            }            .footer {                position: fixed;                bottom: 0;            }            @page {                margin: 0px;            }        }        .footer, .footer-space {            height: 70px;            width: 100%;        }        .header, .header-space {            height: 93px;            width: 100%;        }        .app-link{            text-decoration: none;            color: white;        }        .transaction-table td{            padding: 10px !important;            border: 1px solid darkgray;            background: #f0f2f5 ;            word-break: break-word;        }                .transaction-table th{            padding: 10px !important;            word-break: break-word;            font-weight: 600;        }        .transaction-table{            border-radius: 5px;            border-collapse: collapse;            width: 100%;            border-spacing: 0px; border: 1px solid darkgray        }                .install-btn{            background: white;            padding: 5px;            font-size: 11px;            text-decoration: none;            font-weight: 700;            margin-left: 15px;            border-radius: 4px;        }                .call-btn{            color: white;            text-decoration: none;        }                .font-10{            font-size: 10px;        }                .amount-td{            padding-top: 10px;             padding-bottom: 7px;            text-align: right;            word-break: break-word;        }                .color-green{            background: #E5FFF2  !important;        }                .color-red{            background: #FFEDED !important;        }                .border-bottom{            border-bottom: 1px solid gainsboro;        }                .grand-total{            margin-top: 10px;        }                .grand-total th{            font-weight: 300 !important;        }                  .total-balance-box table{            width: 100%;             line-height: 1.4;            font-size: 14px;            font-weight: 500;            padding: 20px;        }    </style></head><body><table style='width: 100%;'>    <thead>    <tr>        <td>            <div class='header-space'>&nbsp;</div>        </td>    </tr>    </thead>    <tbody>    <tr>        <td style='padding: 25px'>            <div style='text-align: center;'>                <h2 style='margin: 0px'>Cashbook Statement</h2>                <p style='margin-bottom: 40px'>"
                    + tvDate.getText().toString()
                    + "</p>            </div>            <div style='margin-top: 20px;  width: 100%; margin-bottom: 25px; border: 1px solid darkgray;'>                <table style='padding-bottom: 30px; text-align: center;  width: 100%; line-height: 1.4; font-size: 14px; font-weight: 500; padding: 20px;'>                    <tr>                        <th style='width: 20%; text-align: left'></th>                        <th style='width: 20%; text-align: right'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                        <th style='width: 20%; text-align: center'></th>                    </tr>                    <tr>                        <td>Total IN (+)</td>                        <td style='padding-bottom: 15px'>_</td>                        <td>Total OUT (-)</td>                        <td style='padding-left: 60px'>=</td>                        <td>Net Balance</td>                    </tr>                    <tr>                        <td style='color: #009900;'>"
                    + MyApplication.currencySymbol + nf.format(cashIN)
                    + "</td>                        <td></td>                        <td style='color: #F00000;'>"
                    + MyApplication.currencySymbol + nf.format(cashOUT)
                    + "</td>                        <td></td>";
            if (balance > 0) {
                summary += "                        <td style='color: #F00000;'>" + MyApplication.currencySymbol + nf.format(balance) + "</td>";
            } else if (balance < 0) {
                summary += "                        <td style='color: #009900;'>" + MyApplication.currencySymbol + nf.format(Math.abs(balance)) + "</td>";
            } else {
                summary += "                        <td style='color: #9494b8;'>" + MyApplication.currencySymbol + "0" + "</td>";
            }
            summary += "                    </tr>                </table>            </div>            <table  class='font-12 transaction-table'>                <thead class='heading'>                <tr>                    <th style='width: 32%; text-align: left'>Time</th>                    <th style='width: 17%; text-align: right'>Total IN</th>                    <th style='width: 17%; text-align: right'>Total OUT</th>                    <th style='width: 17%; text-align: right'>Cash in Hand</th>                </tr>                </thead>                <tbody class=''>";
            for (int i = 0; i < recyclerList.size(); i++) {

                CashModel model = recyclerList.get(i);
                double balanceAmount = model.getBalance();

                summary += "                <tr class='text-right border-bottom'>                    <td style='padding-top: 10px; padding-bottom: 7px; text-align: left; background: white' class='amount-td'>                        <span style='font-size: 14px;'>" + model.getEntryDate()
                        + "</span>                        <br> <span style='color: #4E4E4E; font-size: 14px;'>" + model.getDetails()
                        + "</span></td>                    <td class='amount-td color-green'>" + model.getFormattedCashIN()
                        + "</td>                    <td class='amount-td color-red'>" + model.getFormattedCashOUT() + "</td>";

                if (balanceAmount > 0) {
                    summary += "                    <td class='amount-td' style='color: #F00000; background: white'>" + nf.format(balanceAmount) + "</td>";
                } else if (balanceAmount < 0) {
                    summary += "                    <td class='amount-td' style='color: #009900; background: white'>" + nf.format(Math.abs(balanceAmount)) + "</td>";
                } else {
                    summary += "                    <td class='amount-td' style='color: gray; background: white'>0</td>";
                }
                summary += "                </tr>";
                if (MyApplication.loadDataOnBG) {
                    reportProgress(i, recyclerList.size(), progressDialog);
                }
            }
            summary += "                </tbody>            </table>            <table class='font-12 transaction-table grand-total' style='width: 100%'>                <thead class='heading'>                <tr style='background-color: #f0f2f5 ;'>                    <th style='width: 32%; text-align: left'>Grand Total</th>                    <th style='width: 17%; text-align: right'>"
                    + nf.format(cashIN)
                    + "</th>                    <th style='width: 17%; text-align: right'>"
                    + nf.format(cashOUT)
                    + "</th>                    <th style='width: 17%; text-align: right'></th>                </tr>                </thead>            </table>            <p class='font-10'>Report Generated : "
                    + reportTime
                    + "</p>        </td>    </tr>    </tbody>    <tfoot>    <tr>        <td>            <div class='footer-space'>&nbsp;</div>        </td>    </tr>    </tfoot></table><div class='header' >    <div style='color: white; padding: 25px 25px; background: #e74425; font-size: 20px;'>        <a class='app-link' href='"
                    + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install")
                    + "'>            <img src='image/logo.png' style='width: 100px; float: right; margin-top: -3px;'>        </a>        <p style='margin: 0px !important; width: 80% !important; word-break: break-all; overflow: hidden;white-space: nowrap'>"
                    + username
                    + "</p><p style='margin: 0px !important; font-size: 12px;'>"
                    + ownerNumber
                    + "</p>    </div></div><div class='footer' style='margin-top: 10px' >    <div style='color: white; padding: 2px 25px; background: #e74425; font-size: 20px;'>        <a class='call-btn'  style='float: right;  margin-top: 20px;' href='tel:+15550100000'><span><img src='image/phone_call.png' alt=''></span> Help: +1 555 010 0000</a>        <p>Start Using LedgerBook Now <a href='"
                    + SharedPreferenceClass.getValue("smsLink", "https://ledgerbook.example/install")
                    + "' class='install-btn'>INSTALL</a></p>    </div></div></body></html>";
        }
        return summary;
    }

    //Fetching Entries from local database
    private void GetDataOnExecutor() {
        // Background loader. The spinner is shown on the main thread, and the cursor work runs on
        // MyApplication.executorService. arrayList is built there, then setTotals, the copy into
        // recyclerList and the adapter update are posted back with runOnUiThread, so views and the
        // adapter list are only touched on the main thread.
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // arrayList is cleared and filled on the worker thread. The adapter is safe
                // meanwhile because it holds recyclerList, which is only updated later on the main
                // thread.
                arrayList.clear();
                Cursor cursor = MyApplication.DA.getCashRegisterEntriesBG(bId, selectedDate);
                // A null or empty cursor leaves arrayList empty, and setTotals still runs and
                // shows the no-entry state.
                if (cursor != null) {
                    if (cursor.getCount() > 0) {

                        // Stored timestamps are "yyyy-MM-dd HH:mm:ss", and rows show only the
                        // 12-hour time. FROMFORMAT and TOFORMAT are local to this run, so no
                        // SimpleDateFormat instance is shared between threads.
                        SimpleDateFormat FROMFORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                        SimpleDateFormat TOFORMAT = new SimpleDateFormat("hh:mm aa", Locale.US);

                        //fetching file paths of the business images
                        ArrayList<String> fileList = new ArrayList<>();
                        // Business image paths are looked up once per load and reused for every
                        // row. If the lookup throws, the list stays empty and no row gets its
                        // image count raised by the scan below.
                        try {
                            String bFbId = MyApplication.DA.getBusinessFbId(MyApplication.business_id);
                            fileList = MyApplication.DA.getBusinessImages(bFbId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The previous day is selectedDate minus 86,400,000 ms (24 hours),
                        // formatted back as "yyyy-MM-dd". If parsing fails, prevDate stays empty
                        // and endTime becomes just " 23:59:59".
                        SimpleDateFormat sdf_cash = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        String prevDate = "";
                        try {
                            Date date = sdf_cash.parse(selectedDate);
                            Date prevDate1 = new Date(date.getTime() - (1000 * 60 * 60 * 24));
                            prevDate = sdf_cash.format(prevDate1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        String endTime = prevDate + " 23:59:59";
                        // The balance through the end of the previous day is the opening balance.
                        // Each row then adds OUT and subtracts IN to give the running cash balance
                        // shown per entry.
                        double previousDateBalance = MyApplication.DA.getBalanceTillDate(bId, endTime);
                        double outTotal = 0;
                        double inTotal = 0;

                        // Every cursor row feeds the running totals, even one that fails the date
                        // match below and is not added. The last row processed therefore carries
                        // the totals for the whole cursor.
                        while (cursor.moveToNext()) {

                            CashModel cashModel = new CashModel();
                            String eDate = cursor.getString(cursor.getColumnIndexOrThrow("entryDate"));
                            double amountIn = cursor.getDouble(cursor.getColumnIndexOrThrow("cashIN"));
                            double amountOut = cursor.getDouble(cursor.getColumnIndexOrThrow("cashOUT"));

                            cashModel.setCashIN(amountIn);
                            cashModel.setCashOUT(amountOut);
                            // For example, with opening 100 and rows (IN 50, OUT 0) then (IN 0,
                            // OUT 30): the first row gets totals IN 50, OUT 0, balance 50 and
                            // daily -50; the second gets IN 50, OUT 30, balance 80 and daily -20.
                            // After the reverse the second row is first, so setTotals shows a
                            // green "20".
                            inTotal = inTotal + amountIn;
                            outTotal = outTotal + amountOut;
                            cashModel.setTotalCashIN(inTotal);
                            cashModel.setTotalCashOUT(outTotal);
                            previousDateBalance = previousDateBalance + amountOut - amountIn;
                            cashModel.setBalance(previousDateBalance);

                            double todayBalance = outTotal - inTotal;
                            cashModel.setDailyBalance(todayBalance);

                            // Only rows whose entryDate contains the day's first ten characters
                            // are enriched and listed. selectedDate must therefore have at least
                            // ten characters.
                            if (eDate.contains(selectedDate.substring(0, 10))) {

                                String cashId = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                                String details = cursor.getString(cursor.getColumnIndexOrThrow("details"));
                                String created_at = cursor.getString(cursor.getColumnIndexOrThrow("created_at"));
                                cashModel.setId(cashId);
                                cashModel.setDetails(details);
                                cashModel.setCreated_at(created_at);
                                String local_path = cursor.getString(cursor.getColumnIndexOrThrow("local_path"));
                                String fbImagePath = cursor.getString(cursor.getColumnIndexOrThrow("fb_id"));

                                // A zero or negative amount gets an empty formatted string, so
                                // only the side that was used shows a figure in the list and in
                                // finalPrint.
                                if (amountIn > 0) {
                                    NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                                    cashModel.setFormattedCashIN(nf.format(amountIn));
                                } else {
                                    cashModel.setFormattedCashIN("");
                                }
                                if (amountOut > 0) {
                                    NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                                    cashModel.setFormattedCashOUT(nf.format(amountOut));
                                } else {
                                    cashModel.setFormattedCashOUT("");
                                }
                                // Turns a stored time such as "14:05:00" into "02:05 PM". If
                                // parsing fails, the raw stored string is kept as the entry date.
                                try {
                                    Date date = FROMFORMAT.parse(eDate);
                                    if (date != null) {
                                        eDate = TOFORMAT.format(date);
                                    }
                                } catch (ParseException e) {
                                    // keep the unformatted date
                                }

                                cashModel.setEntryDate(eDate);
                                cashModel.setImagesCount(cursor.getInt(cursor.getColumnIndexOrThrow("imagesCount")));
                                cashModel.setLocalPath(local_path);
                                // The model keeps the raw, possibly null path. The local copy
                                // becomes "" so the contains and isEmpty checks below work.
                                if (local_path == null) {
                                    local_path = "";
                                }

                                try {
                                    // An entry counts one image when any business image path
                                    // contains its fb_id, or its non-empty local path. Any
                                    // exception during the scan is only logged and leaves the
                                    // count read from the cursor.
                                    for (String mPath : fileList
                                    ) {
                                        if (mPath.contains(fbImagePath)) {
                                            cashModel.setImagesCount(1);
                                            break;
                                        }
                                        if (!local_path.isEmpty()) {
                                            if (mPath.contains(local_path)) {
                                                cashModel.setImagesCount(1);
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Details may carry a bill part after the "_bill_" marker.
                                // "_bill_ABC" gives empty details and bill "ABC". "rent_bill_12"
                                // splits into details "rent" and bill "12". "rent_bill_" splits
                                // into one part only, because split drops trailing empty strings,
                                // and gives details "rent" with an empty bill.
                                if (details != null && !details.isEmpty()) {
                                    if (details.contains("_bill_")) {
                                        if (details.startsWith("_bill_")) {
                                            cashModel.setDetails("");
                                            cashModel.setBill(details.replace("_bill_", ""));
                                        } else {
                                            try {
                                                String[] ds = details.split("_bill_");
                                                if (ds.length > 1) {
                                                    cashModel.setDetails(ds[0]);
                                                    cashModel.setBill(ds[1]);
                                                } else {
                                                    cashModel.setDetails(details.replace("_bill_", ""));
                                                    cashModel.setBill("");
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } else {
                                        cashModel.setDetails(details);
                                        cashModel.setBill("");
                                    }
                                } else {
                                    cashModel.setDetails("");
                                    cashModel.setBill("");
                                }

                                cashModel.setStatus("");

                                try {

                                    // The local path tells what the entry came from. Checks run in
                                    // a fixed order (Transactions, Stock, Invoices, Entries), and
                                    // the first match wins. An empty path gets an empty name and
                                    // no item count.
                                    if (local_path.isEmpty()) {

                                        cashModel.setName("");

                                    } else {
                                        try {
                                            if (local_path.contains("Transactions")) {
                                                //client entry
                                                try {
                                                    // The part before "/Transactions/" is looked up as a
                                                    // client transaction id. If nothing is found, the
                                                    // name stays unset and the item count below still
                                                    // runs.
                                                    String[] sp = local_path.split("/Transactions/");
                                                    Cursor clientCursor = MyApplication.DA.getClientFromTrxFbId(sp[0]);
                                                    if (clientCursor != null && clientCursor.getCount() > 0) {
                                                        clientCursor.moveToFirst();
                                                        String client_type = clientCursor.getString(clientCursor.getColumnIndexOrThrow("type"));
                                                        String Name = clientCursor.getString(clientCursor.getColumnIndexOrThrow("name"));
                                                        String PHONE = clientCursor.getString(clientCursor.getColumnIndexOrThrow("phone"));
                                                        // Client type "2" is shown as a bank: the phone goes
                                                        // in the name slot and the icon comes from
                                                        // getBankIcon with the client's name. Any other type
                                                        // shows the plain name.
                                                        if (client_type.equals("2")) {
                                                            cashModel.setBank(true);
                                                            cashModel.setName(PHONE);
                                                            cashModel.setImageResource(getBankIcon(Name));
                                                        } else {
                                                            cashModel.setBank(false);
                                                            cashModel.setName(Name);
                                                        }
                                                    }
                                                    if (clientCursor != null) clientCursor.close();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else if (local_path.contains("Stock")) {

                                            } else if (local_path.contains("Invoices")) {
                                                //invoice entry
                                                Cursor billCursor = MyApplication.DA.getBillFromFbId(local_path);
                                                // An invoice path is looked up as a bill, and its id
                                                // and status, with null turned into empty, are
                                                // copied to the model. Stock paths do no lookup here
                                                // and only reach the item count.
                                                if (billCursor != null && billCursor.getCount() > 0) {
                                                    billCursor.moveToFirst();
                                                    String customer_id = billCursor.getString(billCursor.getColumnIndexOrThrow("id"));
                                                    String billStatus = billCursor.getString(billCursor.getColumnIndexOrThrow("status"));
                                                    cashModel.setCustomer_id(customer_id);
                                                    cashModel.setStatus(nullStringToEmpty(billStatus));
                                                }
                                                if (billCursor != null) billCursor.close();
                                            } else if (local_path.contains("Entries")) {

                                                // The third "/" segment is the entry id, so
                                                // "biz/Entries/e1" yields "e1". A path with fewer
                                                // segments throws, the surrounding catch logs it,
                                                // and the item count is skipped for that row.
                                                String[] sp = local_path.split("/");
                                                String fbEntryId = sp[2];
                                                Cursor expenseCursor = MyApplication.DA.getExpenseFromTrxFbId(fbEntryId);
                                                if (expenseCursor != null && expenseCursor.getCount() > 0) {
                                                    expenseCursor.moveToFirst();
                                                    String exName = expenseCursor.getString(expenseCursor.getColumnIndexOrThrow("name"));
                                                    cashModel.setBank(true);
                                                    cashModel.setName(exName);
                                                    cashModel.setImageResource(R.drawable.ic_exxpense);
                                                }
                                                if (expenseCursor != null) expenseCursor.close();
                                            }

                                            // Item count is looked up by fb_id first and by local
                                            // path only when that gives zero or less.
                                            int tCount = MyApplication.DA.getItemsCount(fbImagePath);
                                            if (tCount <= 0){
                                                tCount = MyApplication.DA.getItemsCount(local_path);
                                            }
                                            cashModel.setItemCount(tCount);

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                cashModel.setCategory("");
                                // The category stays "" unless the row has a non-empty catId whose
                                // name lookup succeeds. Failures are only logged.
                                try {
                                    String catId = cursor.getString(cursor.getColumnIndexOrThrow("catId"));
                                    if (catId != null && !catId.isEmpty()) {
                                        String catName = MyApplication.DA.getCashCatName(catId);
                                        cashModel.setCategory(catName);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Only date-matched rows are added. The reverse that follows puts
                                // the last processed row, with the full totals, at index 0.
                                arrayList.add(cashModel);
                            }

                        }

                        //since we need to set the model from first index in setTotals method
                        Collections.reverse(arrayList);
                    }
                    // The cursor is closed on the worker thread once all rows are read, whether or
                    // not it had rows.
                    cursor.close();
                }
                // setTotals reads arrayList before the copy. The adapter is created on the first
                // load and only notified afterwards, and the spinner is hidden last.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setTotals();
                        recyclerList.clear();
                        recyclerList.addAll(arrayList);
                        if (adapter == null) {
                            adapter = new CashRegisterAdapter(PreviousDateActivity.this, recyclerList);
                            recyclerView.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                        linearProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    /**
     * Synchronous loader, used when background loading is off, and run on every onResume. The
     * database returns a new list that replaces arrayList. Any exception is only logged, and the
     * screen then keeps its previous contents.
     */
    private void fetchListFromDB() {
        try {
            String date = selectedDate;
            arrayList.clear();
            arrayList = MyApplication.DA.getCashRegisterEntries(bId, date);
            //since we need to set the model from first index in setTotals() method
            Collections.reverse(arrayList);
            setTotals();
            recyclerList.clear();
            recyclerList.addAll(arrayList);
            if (adapter == null) {
                adapter = new CashRegisterAdapter(PreviousDateActivity.this, recyclerList);
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The report flow starts only with at least one listed entry and no more than the
     * "pdfListSize" limit (default 1000). Without storage permission it requests it first, and
     * onRequestPermissionsResult resumes the same flow.
     */
    private void onPdfButtonClick(View view) {
        if (recyclerList != null && recyclerList.size() > 0) {
            int maxListSize = SharedPreferenceClass.getIntegerValue("pdfListSize", 1000);
            // The limit is checked against arrayList, the loaded list, while emptiness is checked
            // on recyclerList, which the adapter shows.
            if (arrayList.size() <= maxListSize) {
                if (!hasPermissions(PreviousDateActivity.this, PERMISSIONS)) {
                    ActivityCompat.requestPermissions(PreviousDateActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                } else {
                    // AdManagerPDF receives the shared dialog, makeReport as the callback and
                    // whether ads apply.
                    AdManagerPDF.loadAndShowAd(PreviousDateActivity.this, progressDialog,
                            () -> makeReport(),
                            checkAdsCriteria());
                }

            } else {
                Toast.makeText(PreviousDateActivity.this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(PreviousDateActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fills the header from arrayList, which must already be reversed so index 0 holds the
     * full-day totals. It runs on the main thread in both load paths, because it sets view text,
     * colors and visibility.
     */
    private void setTotals() {
        String inTotal, outTotal, todayBalance, totalEntry, totalBalance;

        if (arrayList.size() > 0) {

            // The daily balance is the day's OUT minus IN. Positive is red, negative is green as
            // an absolute value, and zero is black "0".
            double totalBal = arrayList.get(0).getDailyBalance();

            if (totalBal > 0) {
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                todayBalance = MyApplication.currencySymbol + nf.format(totalBal);
                tvTodayBalance.setTextColor(getResources().getColor(R.color.colorRed));
            } else if (totalBal < 0) {
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                todayBalance = MyApplication.currencySymbol + nf.format(Math.abs(totalBal));
                tvTodayBalance.setTextColor(getResources().getColor(R.color.colorGreen));
            } else {
                todayBalance = MyApplication.currencySymbol + "0";
                tvTodayBalance.setTextColor(Color.parseColor("#000000"));
            }

            // The IN and OUT totals come from the same first model and are formatted with US
            // grouping and the currency symbol.
            inTotal = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(arrayList.get(0).getTotalCashIN());
            outTotal = MyApplication.currencySymbol + NumberFormat.getNumberInstance(Locale.US).format(arrayList.get(0).getTotalCashOUT());
            int count = arrayList.size();
            // A single entry uses the one_entry string. Other counts put the number before the
            // emtries string.
            if (count == 1) {
                totalEntry = getString(R.string.one_entry);
            } else {
                totalEntry = count + getString(R.string.emtries);
            }

            rlHead.setVisibility(View.VISIBLE);
            linearNoEntry.setVisibility(View.GONE);
            linearSearch.setVisibility(View.VISIBLE);

            tvTodayBalance.setText(todayBalance);
            tvCount.setText(totalEntry);
            tvInTotal.setText(inTotal);
            tvOutTotal.setText(outTotal);

        } else {

            // With no entries the header is hidden but keeps its space (INVISIBLE), the no-entry
            // view shows, search is removed, and every figure reads the currency symbol plus "0".
            rlHead.setVisibility(View.INVISIBLE);
            linearNoEntry.setVisibility(View.VISIBLE);
            linearSearch.setVisibility(View.GONE);

            tvTodayBalance.setTextColor(getResources().getColor(R.color.Rscolor));
            tvTodayBalance.setText(MyApplication.currencySymbol + "0");
            tvCount.setText(R.string.zero_entries);
            tvInTotal.setText(MyApplication.currencySymbol + "0");
            tvOutTotal.setText(MyApplication.currencySymbol + "0");
        }

        // The closing balance to the day's end is queried separately, so it shows even when the
        // day has no entries. A positive balance is red, a negative one is green as an absolute
        // value, and zero keeps the currency-plus-"0" text.
        double balance = MyApplication.DA.getBalanceTillDate(bId, selectedDate + " 23:59:59");
        totalBalance = MyApplication.currencySymbol + "0";
        if (balance > 0) {
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            totalBalance = MyApplication.currencySymbol + nf.format(balance);
            tvBalance.setTextColor(getResources().getColor(R.color.colorRed));
        } else if (balance < 0) {
            NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
            totalBalance = MyApplication.currencySymbol + nf.format(Math.abs(balance));
            tvBalance.setTextColor(getResources().getColor(R.color.colorGreen));
        } else {
            tvBalance.setTextColor(getResources().getColor(R.color.Rscolor));
        }
        tvBalance.setText(totalBalance);
    }

    /**
     * Two flows share this callback. For request 192 a grant asks the survey sheet for location.
     * For storage (200) the permissions are checked again, which continues the report flow or
     * shows a toast.
     */
    @Override
    @RequiresApi(api = 23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 192) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    surveyBottomSheet.getSurveyDeviceLocation();
                } else if (!ActivityCompat.shouldShowRequestPermissionRationale(PreviousDateActivity.this, ACCESS_FINE_LOCATION)) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(PreviousDateActivity.this);
                    alertDialog.setTitle(R.string.req);
                    alertDialog.setCancelable(false);
                    alertDialog.setMessage(R.string.enable_location_permission);
                    alertDialog.setPositiveButton(R.string.open_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(intent, 193);
                        }
                    });
                    alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.create().show();

                } else {
                    Toast.makeText(PreviousDateActivity.this, "Permission required to get location!", Toast.LENGTH_SHORT).show();
                }
            }
        }else if (requestCode == PERMISSION_REQUEST_CODE) {
            // The storage result is read back with hasPermissions rather than from grantResults,
            // so a grant made elsewhere in the meantime also counts.
            boolean storageAccepted = hasPermissions(PreviousDateActivity.this, PERMISSIONS);
            if (storageAccepted) {
                AdManagerPDF.loadAndShowAd(PreviousDateActivity.this, progressDialog, () -> makeReport(), checkAdsCriteria());
            } else {
                Toast.makeText(PreviousDateActivity.this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * For request 193, returning from settings asks for location only if fine or coarse location
     * is now granted. For request 194 it asks for location without checking.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 193) {
            //Location perm set from settings
            if (ContextCompat.checkSelfPermission(PreviousDateActivity.this, ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(PreviousDateActivity.this, ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                surveyBottomSheet.getSurveyDeviceLocation();
            }
        }else if (requestCode == 194) {
            surveyBottomSheet.getSurveyDeviceLocation();
        }
    }

    /**
     * Records this screen in MyApplication.screen, runs the lock check described below, and then
     * reloads the entries.
     */
    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "previous_date";
        // The lock screen is shown only when Lock was raised and Minimize is still true. When a
        // child launch had cleared Minimize, it is simply set back to true and Lock stays raised.
        // Showing the lock screen clears Lock only, so the next hide and resume locks again, also
        // when the lock screen itself was left without unlocking.
        if (Lock) {
            if (Minimize) {
                Intent aIntent = new Intent(PreviousDateActivity.this, LockScreenActivty.class);
                aIntent.putExtra("call", "More");
                aIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                startActivity(aIntent);
                Lock = false;
            } else {
                Minimize = true;
            }
        } else {
            Minimize = true;
        }
        // In background mode the reload happens only when isChanged is set. The flag is cleared
        // before starting, so a change made during the load sets it again for the next resume.
        // Without background mode every resume reloads synchronously.
        if (MyApplication.loadDataOnBG) {
            if (MyApplication.isChanged) {
                MyApplication.isChanged = false;
                GetDataOnExecutor();
            }
        } else {
            fetchListFromDB();
        }
    }

    /**
     * TRIM_MEMORY_UI_HIDDEN is delivered when all of the app's UI becomes hidden. Lock is raised
     * if the passcode preference equals "true" or fingerprint is on, and the next onResume acts on
     * it.
     */
    @Override
    public void onTrimMemory(int level) {
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            String aIntent = EnablePassCodeActivty.getPREF_PassCodeEnabled(PreviousDateActivity.this);
            boolean finger = SharedPreferenceClass.getBooleanValue("fingerprint", false);
            if (aIntent.equals("true") || finger) {
                Lock = true;
            }
        }
    }

    /**
     * Flag 0 shows linearno and removes the header. Any other value shows the header and removes
     * linearno.
     */
    public void Nodata(int flag) {
        if (flag == 0) {
            linearno.setVisibility(View.VISIBLE);
            rlHead.setVisibility(View.GONE);
        } else {
            rlHead.setVisibility(View.VISIBLE);
            linearno.setVisibility(View.GONE);
        }
    }

    /**
     * Same mode switch as the loaders: background mode builds the HTML off the main thread, and
     * otherwise the WebView print path runs.
     */
    private void makeReport() {
        if (MyApplication.loadDataOnBG) {
            pdfOnBackground();
        } else {
            doWebViewPrint();
        }
    }

    /**
     * Shows the dialog, builds the report HTML on the executor thread, then posts makePDF to the
     * main looper with that HTML and the "Cash_Report_" prefix.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (arrayList.size() > 500) {
                    // With more than 500 entries the delay is (size / 100) * 1000 ms using integer
                    // division, so 750 entries give 7 * 1000 = 7000.
                    MyApplication.reportDelay = (arrayList.size() / 100) * 1000;
                }
                // The same contains("ur") check as doWebViewPrint picks the Urdu or the
                // left-to-right builder.
                String lang = SharedPreferenceClass.getValue("language", "");
                if (lang.contains("ur")) {
                    pdfHtml = urduPrint();
                } else {
                    pdfHtml = finalPrint();
                }
                // A Handler on the main looper is needed because this Runnable runs on a worker
                // thread, and makePDF works with the dialog and the activity.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        makePDF(PreviousDateActivity.this, progressDialog, pdfHtml, "Cash_Report_");
                    }
                });
            }
        });
    }

    // Static entry points of ActivityFocusChangeListener, PreviousDateAdListener, PreviousDateClickListener.
    public static void clearSearchField(PreviousDateActivity target, View view) {
        // Forwards to the private instance method of the given activity, so callers outside the
        // class can reach it.
        target.clearSearchField(view);
    }

    public static void onPdfButtonClick(PreviousDateActivity target, View view) {
        // Forwards to the private onPdfButtonClick of the given activity, with the same permission
        // and size checks.
        target.onPdfButtonClick(view);
    }

    public static void onSearchFocusChanged(PreviousDateActivity target, View view, boolean hasFocus) {
        // Forwards the focus event to the given activity's private handler.
        target.onSearchFocusChanged(view, hasFocus);
    }

    public static void runMakeReport(PreviousDateActivity target) {
        // Runs the given activity's makeReport, for example as a callback once an ad has finished.
        target.makeReport();
    }

    public static void showSearchKeyboard(PreviousDateActivity target, View view) {
        // Forwards to the given activity's private showSearchKeyboard.
        target.showSearchKeyboard(view);
    }
}
