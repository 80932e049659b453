/*
 * Lists a business's expense accounts from the local database, lets the user sort and search them,
 * shows the current month's total spend and exports the list to PDF. On resume a per-business
 * download flag picks the data source. When the flag is not set, the screen downloads the accounts
 * from the server and replaces the local copies. It then pulls their ledger entries page by page
 * through a chain of Volley callbacks, sets the flag and reloads from the database. Database reads
 * and response parsing run on MyApplication.executorService, while list and view changes are
 * posted back to the UI thread. A 401 code in any step's reply refreshes the token and repeats
 * that step.
 */
package com.eldetec.digikhata.activity.expense;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.eldetec.digikhata.R;
import com.eldetec.digikhata.activity.ViewUtils;
import com.eldetec.digikhata.activity.StaffBook.StaffHome;
import com.eldetec.digikhata.activity.cashRegister.CashRegisterActivity;
import com.eldetec.digikhata.activity.inventory.InvoiceActivity;
import com.eldetec.digikhata.activity.inventory.StockManagementActivity;
import com.eldetec.digikhata.activity.wallet.Urls;
import com.eldetec.digikhata.bottomSheets.AddExpenseBottomSheet;
import com.eldetec.digikhata.bottomSheets.DataErrorBottomSheet;
import com.eldetec.digikhata.database.DatabaseAssist;
import com.eldetec.digikhata.model.ExpenseModel;
import com.eldetec.digikhata.utilis.AdManager;
import com.eldetec.digikhata.utilis.MyApplication;
import com.eldetec.digikhata.utilis.ParentClass;
import com.eldetec.digikhata.utilis.SharedPreferenceClass;
import com.eldetec.digikhata.utilis.VolleySingleton;
import com.eldetec.digikhata.utilis.WrapContentLinearLayoutManager;
import com.eldetec.digikhata.utilis.pdfPrint;

import java.io.File;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Calls helpers it does not define, such as hasPermissions, makePDF, current_date_time,
 * newOfflineId, isOnline, sendServerError and api_logs, so these come from ParentClass or its
 * ancestors. It also shares state with the rest of the app through static MyApplication fields
 * such as DA, business_id, loginToken, executorService and multiDeviceInProcess.
 */
public class ExpenseActivity extends ParentClass {
    private LinearLayout linearNO, linearProgress, linearAnimation;
    private ImageView ivClear, ivAnimation;
    private RelativeLayout rlSearch, vLayer;
    private EditText etHidden, etSearch;
    private RecyclerView recyclerView;
    private ExpenseAdapter adapter;
    /**
     * The list the adapter was built with. loadAllInvoiceData clears and refills it in place, so
     * the adapter keeps the same instance. It stays null until the first load finishes, which is
     * why the PDF button checks for null.
     */
    public ArrayList<ExpenseModel> recyclerList;
    /**
     * Master list of every expense account read from the database. It is only replaced on the UI
     * thread and is then sorted in place by the current sort key.
     */
    public ArrayList<ExpenseModel> arrayList;
    private ProgressDialog progressDialog;
    private TextView tvTotalPurchase, tvRs;
    private Animation anim_left_to_right;

    /**
     * Matched in onRequestPermissionsResult so that PDF export resumes after the storage prompt.
     */
    private final static int PERMISSION_REQUEST_CODE = 200;
    private final String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Sorted copy of arrayList taken on each refresh, before it is copied again into recyclerList.
     */
    public ArrayList<ExpenseModel> filterList;
    /**
     * sorting keeps the last key passed to loadAllInvoiceData, so reloads from the executor keep
     * the user's order. currentMonth is the year and month in yyyy-MM form, fixed when the screen
     * is created and compared with the first seven characters of each entry date.
     */
    private String sorting = "recent", currentMonth = "";
    /**
     * True while the search box holds text. When it is true, loadAllInvoiceData runs the adapter
     * filter again; otherwise it empties the box and moves focus away.
     */
    private boolean searchEnabled = false;

    /**
     * Shows the inline progress bar on the UI thread, then does the database read on the shared
     * executor. readExpensesFromDb hides the bar again when it posts its result.
     */
    private void GetDataOnExecutor() {
        linearProgress.setVisibility(View.VISIBLE);
        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                readExpensesFromDb();
            }
        });
    }

    /**
     * Runs on the executor thread. It fills a local list and hands it to the UI thread at the end,
     * so arrayList and the views are only touched on the main thread. A null cursor or zero rows
     * still reaches the final post, which then empties the shown list.
     */
    private void readExpensesFromDb() {
        final ArrayList<ExpenseModel> loaded = new ArrayList<>();
        String name, tUpdate, updated_at;

        Cursor cursor = MyApplication.DA.getExpenses(MyApplication.business_id);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                // The formatters are local to this call, so no SimpleDateFormat instance is shared
                // between threads. Locale.US keeps the digits and AM/PM markers in the same form
                // as the stored strings.
                DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                DateFormat newf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                DateFormat time = new SimpleDateFormat("hh:mm aa", Locale.US);
                DateFormat updateFormat = new SimpleDateFormat("EEE, dd MMM yy \u2022 hh:mm aa", Locale.US);
                String currentDate = newf.format(new Date());
                // 86,400,000 ms is 24 hours, so this is the calendar date of the moment one day
                // before now.
                String yesterdayDate = newf.format(new Date(System.currentTimeMillis() - 86400000L));

                while (cursor.moveToNext()) {
                    ExpenseModel model = new ExpenseModel();
                    model.setId(cursor.getString(cursor.getColumnIndexOrThrow("id")));
                    name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    model.setName(name);
                    tUpdate = cursor.getString(cursor.getColumnIndexOrThrow("tUpdate"));
                    updated_at = cursor.getString(cursor.getColumnIndexOrThrow("updated_at"));
                    // The updated-at and entry-date fields of the model both get tUpdate, not
                    // updated_at. The sort comparators and the monthly total read these fields, so
                    // all of them follow tUpdate.
                    model.setUpdatedAt(tUpdate);
                    model.setEntryDate(tUpdate);
                    model.setTotalAmount(cursor.getDouble(cursor.getColumnIndexOrThrow("total_amount")));

                    // Initials are the first letter of the first word plus the first letter of the
                    // last word, upper-cased: "rent office" gives "RO" and "Fuel" gives "F".
                    // Splitting on single spaces turns double spaces into empty pieces, but only
                    // the first and last pieces are read, so "rent  office" still gives "RO".
                    String initials;
                    try {
                        String[] split = name.trim().split(" ");
                        StringBuilder build = new StringBuilder();
                        if (split.length > 0) {
                            try {
                                // append(CharSequence, 0, 1) throws on an empty string, which
                                // happens when the name is empty or only spaces. A blank is used
                                // instead, so the avatar still has text.
                                build.append(split[0], 0, 1);
                            } catch (Exception e) {
                                build.append(" ");
                            }
                        }

                        if (split.length > 1) {
                            try {
                                build.append(split[split.length - 1], 0, 1);
                            } catch (Exception e) {
                                build.append(" ");
                            }
                        }

                        initials = build.toString();
                        initials = initials.toUpperCase();
                    } catch (Exception e) {
                        initials = " ";
                    }

                    model.setInitials(initials);
                    //get created date
                    try {
                        // Both strings must match yyyy-MM-dd HH:mm:ss. A parse failure drops to
                        // the catch below, which shows the raw tUpdate text instead of a friendly
                        // label.
                        Date updatedAt = sdf.parse(updated_at);
                        Date ddd = sdf.parse(tUpdate);

                        if (updatedAt != null && ddd != null) {
                            // The later of the two timestamps decides the label, and on a tie
                            // tUpdate is used. The label is "Today •" or "Yesterday •" plus a
                            // 12-hour time such as "03:15 PM"; any other day gets weekday, day,
                            // month, two-digit year and time from updateFormat.
                            if (updatedAt.getTime() > ddd.getTime()) {
                                // The day test is a substring match of the yyyy-MM-dd date against
                                // the raw stored text, so it depends on the stored string keeping
                                // that layout.
                                if (updated_at.contains(currentDate)) {
                                    model.setCreatedAt("Today \u2022 " + time.format(updatedAt));
                                } else if (updated_at.contains(yesterdayDate)) {
                                    model.setCreatedAt("Yesterday \u2022 " + time.format(updatedAt));
                                } else {
                                    model.setCreatedAt(updateFormat.format(updatedAt));
                                }
                            } else {
                                if (tUpdate.contains(currentDate)) {
                                    model.setCreatedAt("Today \u2022 " + time.format(ddd));
                                } else if (tUpdate.contains(yesterdayDate)) {
                                    model.setCreatedAt("Yesterday \u2022 " + time.format(ddd));
                                } else {
                                    model.setCreatedAt(updateFormat.format(ddd));
                                }
                            }
                        } else {
                            model.setCreatedAt(tUpdate);
                        }
                    } catch (Exception e) {
                        model.setCreatedAt(tUpdate);
                    }
                    loaded.add(model);
                }
            }
            cursor.close();
        }
        // The result must be posted back because arrayList feeds the adapter and views may only
        // change on the main thread. The current sorting key is applied again, so a reload keeps
        // the user's chosen order.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                arrayList.clear();
                arrayList.addAll(loaded);
                loadAllInvoiceData(sorting);
                vLayer.setVisibility(View.GONE);
                linearProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Sets up the tables, views, listeners and header text but loads no list data. onResume, which
     * runs after onCreate, chooses between a server download and a local read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The language code read here only picks the header sentence further down.
        String language = loadLanguage();
        setContentView(R.layout.activity_expense);

        MyApplication.isChanged = true;

        // Called before the static SharedPreferenceClass getters used below and in onResume.
        SharedPreferenceClass.getInstance(getApplicationContext());
        // The helper is stored in a static MyApplication field, so the executor reads and the
        // response handlers all use this instance.
        MyApplication.DA = DatabaseAssist.getInstance(ExpenseActivity.this);

        // A failure to create a table is logged and ignored so the screen still opens. Each call
        // has its own try, so one failure does not skip the other.
        try {
            MyApplication.DA.createExpenseCategoryTable();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        try {
            MyApplication.DA.createExpenseTrxTable();
        } catch (SQLiteException e) {
            e.printStackTrace();
        }

        // One-time schema guard: checkAndAlterTables runs on every launch until it returns true,
        // after which the stored flag skips it.
        boolean status = SharedPreferenceClass.getBooleanValue("colStatus20June2025B", false);
        if (!status) {
            status = MyApplication.DA.checkAndAlterTables();
            SharedPreferenceClass.setBooleanValue("colStatus20June2025B", status);
        }

        //Layouts
        LinearLayout linearCreate = findViewById(R.id.linearCreate);
        RelativeLayout rlReport = findViewById(R.id.rlReport);
        linearNO = findViewById(R.id.linearNO);
        linearAnimation = findViewById(R.id.linearAnimation);

        ivAnimation = findViewById(R.id.ivAnimation);
        recyclerView = findViewById(R.id.recyclerView);
        progressDialog = new ProgressDialog(ExpenseActivity.this);
        progressDialog.setMessage(getString(R.string.please_wait));
        progressDialog.setCancelable(false);

        rlSearch = findViewById(R.id.rlSearch);
        ImageButton ibFilters = findViewById(R.id.ibFilters);
        etHidden = findViewById(R.id.etHidden);
        etSearch = findViewById(R.id.etSearch);
        ivClear = findViewById(R.id.ivClear);
        ImageButton ibPDF = findViewById(R.id.ibPDF);
        TextView tvPurchase = findViewById(R.id.tvPurchase);
        tvTotalPurchase = findViewById(R.id.tvTotalPurchase);
        tvRs = findViewById(R.id.tvRs);
        vLayer = findViewById(R.id.vLayer);
        linearProgress = findViewById(R.id.linearProgress);

        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both lists are created here, before onResume, so the executor and reload paths never see
        // them null.
        arrayList = new ArrayList<>();
        filterList = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.US);
        // Formatted with Locale.US so the digits match the stored yyyy-MM-dd text that
        // calculateSales slices.
        currentMonth = simpleDateFormat.format(new Date());

        View vBack = findViewById(R.id.vBack);
        ImageButton ibBack = findViewById(R.id.ibBack);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        vBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each keystroke passes the text to the adapter's filter. The search flag and the clear
        // icon follow whether the box is empty.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (adapter != null) adapter.getFilter().filter(charSequence);
                if (charSequence.length() > 0) {
                    searchEnabled = true;
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    searchEnabled = false;
                    ivClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // Export runs only for a non-empty list no larger than the "pdfListSize" preference, which
        // is 1000 when unset. With that default, 1000 entries go ahead and 1001 only show the
        // limit toast. Without storage permission the screen asks first, and
        // onRequestPermissionsResult resumes the export. MyApplication.loadDataOnBG chooses
        // between the background makePDF route and the WebView print route.
        ibPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recyclerList != null && recyclerList.size() > 0) {
                    boolean isReadyToContinue;
                    if (recyclerList.size() > SharedPreferenceClass.getIntegerValue("pdfListSize", 1000)) {
                        isReadyToContinue = false;
                        Toast.makeText(ExpenseActivity.this, "Limit: Max " + SharedPreferenceClass.getIntegerValue("pdfListSize", 1000) + " entries", Toast.LENGTH_SHORT).show();
                    } else {
                        isReadyToContinue = true;
                    }

                    if (isReadyToContinue) {
                        if (!hasPermissions(ExpenseActivity.this, PERMISSIONS))
                            ActivityCompat.requestPermissions(ExpenseActivity.this, PERMISSIONS, PERMISSION_REQUEST_CODE);
                        else {
                            if (MyApplication.loadDataOnBG) pdfOnBackground();
                            else doWebViewPrint();
                        }
                    }
                } else {
                    Toast.makeText(ExpenseActivity.this, "No details found!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rlReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ExpenseActivity.this, ExpenseReportActivity.class);
                startActivity(intent);
            }
        });

        // When applyLimit() is true, the number of existing expense accounts is compared with the
        // "countOfExpense" preference, which is 1 when unset; with that default, a count of 2
        // shows the popup and stops. A failing count is only logged, and creation goes on. Users
        // whose access level is "r" only get a toast.
        linearCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (applyLimit()) {
                    try {
                        if (MyApplication.DA.getLimitCount("ExpenseCategory") > SharedPreferenceClass.getIntegerValue("countOfExpense", 1)) {
                            showPopUp(ExpenseActivity.this, "expense accounts");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                String accessLevel = getAccessLevel();
                if (accessLevel.equals("r"))
                    Toast.makeText(ExpenseActivity.this, "Access restricted!", Toast.LENGTH_SHORT).show();
                else {
                    AddExpenseBottomSheet addExpenseSheet = new AddExpenseBottomSheet(false, "", "");
                    addExpenseSheet.show(getSupportFragmentManager(), "AddExpenseBottomSheet");
                }
            }
        });

        // The sheet is given this activity and the current sort key.
        ibFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExpenseFiltersBottomSheet filter = new ExpenseFiltersBottomSheet(ExpenseActivity.this, sorting);
                filter.show(getSupportFragmentManager(), "ExpenseFiltersBottomSheet");
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text also fires onTextChanged, which resets the adapter filter.
                // The reload that follows rebuilds recyclerList from arrayList with searchEnabled
                // already false.
                etSearch.setText("");
                searchEnabled = false;
                ivClear.setVisibility(View.GONE);
                loadAllInvoiceData(sorting);
            }
        });

        LinearLayout linearCash = findViewById(R.id.linearCash);
        LinearLayout linearStock = findViewById(R.id.linearStock);
        LinearLayout linearStaff = findViewById(R.id.linearStaff);
        LinearLayout linearBill = findViewById(R.id.linearBill);

        // Each bottom tab starts its screen and finishes this one, so switching tabs does not
        // stack activities. The fade replaces the default transition.
        linearCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ExpenseActivity.this, CashRegisterActivity.class));
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        linearStock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ExpenseActivity.this, StockManagementActivity.class));
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        linearStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ExpenseActivity.this, StaffHome.class));
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        linearBill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ExpenseActivity.this, InvoiceActivity.class));
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        // Builds the header as HTML with the current month's full name in bold, inside fixed text
        // for each language. ps and sd format the month with the ur locale and the others use the
        // device locale. Any language not listed gets the English sentence.
        String stringDate;
        if (language.equals("ur")) {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMMM", Locale.getDefault());
            stringDate = "<b>" + simpleDateFormat1.format(new Date()) + "</b> \u06a9\u06d2 \u0644\u06cc\u06d2 \u0679\u0648\u0679\u0644 \u062e\u0631\u0686\u06c1 ";
        } else if (language.equals("ps")) {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMMM", Locale.forLanguageTag("ur"));
            stringDate = "<b>" + simpleDateFormat1.format(new Date()) + "</b> \u062f\u067e\u0627\u0631\u0647 \u067c\u0648\u0644 \u062e\u0631\u0685\u0644\u0627\u0648 ";
        } else if (language.equals("fa")) {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMMM", Locale.getDefault());
            stringDate = "<b>" + simpleDateFormat1.format(new Date()) + "</b> \u0627\u0632 \u06a9\u0644 \u062e\u0631\u0686\u06c1 ";
        } else if (language.equals("sd")) {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMMM", Locale.forLanguageTag("ur"));
            stringDate = "<b>" + simpleDateFormat1.format(new Date()) + "</b> \u0644\u0627\u0621\u0650 \u06aa\u0644 \u062e\u0631\u0686\u06c1 ";
        } else if (language.equals("as")) {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMMM", Locale.getDefault());
            stringDate = "<b>" + simpleDateFormat1.format(new Date()) + "</b> ke liye total kharcha";
        } else if (language.equals("ar")) {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMMM", Locale.getDefault());
            stringDate = "<b>" + simpleDateFormat1.format(new Date()) + "</b> \u0625\u062c\u0645\u0627\u0644\u064a \u0627\u0644\u0628\u064a\u0639 \u0644\u0640 ";
        } else {
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("MMMM", Locale.getDefault());
            stringDate = "Total expense for <b>" + simpleDateFormat1.format(new Date()) + "</b>";
        }

        // Html.fromHtml turns the b tags into bold spans.
        tvPurchase.setText(Html.fromHtml(stringDate));
        // The banner ad loads only when the shared criteria check passes.
        boolean adsCriterionMet = checkAdsCriteria();
        if (adsCriterionMet) {
            //Load banner ads
            ViewGroup adContainer = findViewById(R.id.adContainer);
            String bill_banner_ad = getString(R.string.bill_banner_ad);
            AdManager.loadBannerAd(ExpenseActivity.this, adContainer, bill_banner_ad);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * An entry counts when the first seven characters of its entry date, the yyyy-MM part, equal
     * currentMonth. For example, amounts of 500 and 250.5 in this month plus 1000 from an earlier
     * month give 750.5. Locale.US grouping prints 12345.6 as "12,345.6". A null or shorter entry
     * date throws, which ends the loop and leaves the label unchanged.
     */
    public void calculateSales() {
        try {
            double totalPurchase = 0.0;
            if (arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getEntryDate().substring(0, 7).equals(currentMonth)) {
                        totalPurchase = totalPurchase + arrayList.get(i).getTotalAmount();
                    }
                }
            }

            tvTotalPurchase.setText(NumberFormat.getNumberInstance(Locale.US).format(totalPurchase));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void editCat(String id, String name) {
        // Renames the account and stamps it with the current time. The list is not reloaded here.
        int res = MyApplication.DA.updateExpense(id, name, current_date_time());
        if (res > 0) Toast.makeText(this, "Expense Account Updated!", Toast.LENGTH_SHORT).show();
    }

    public void saveCat(String name) {
        // The new account gets an offline id made on the device. A result of -1 is treated as
        // failure; on success the list is read again on the executor.
        String offlineId = newOfflineId();
        long res = MyApplication.DA.insertExpense(MyApplication.business_id, name, offlineId, current_date_time());
        if (res != -1) {
            Toast.makeText(this, "Expense Account Created!", Toast.LENGTH_SHORT).show();
            GetDataOnExecutor();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The grant is checked again with hasPermissions instead of being read from grantResults.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (hasPermissions(ExpenseActivity.this, PERMISSIONS)) {
                if (MyApplication.loadDataOnBG) pdfOnBackground();
                else doWebViewPrint();
            } else Toast.makeText(this, "Allow storage permission to proceed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.screen = "expense";
        // The per-business download flag decides the source. When the flag is not set and the
        // device is online, the server copy is fetched and replaces the local data, and the flag
        // is set at the end. Offline, only the error sheet appears and the list is not read. When
        // the flag is set, the list comes from the local database alone. The business id comes
        // from preferences and is "1" when missing.
        boolean dataDownloaded = MyApplication.DA.getDataDownloadStatus("Business", "expenseDone", SharedPreferenceClass.getValue("business_id", "1"));
        if (!dataDownloaded) {
            if (isOnline()) getExpenseByBusinessId();
            else {
                DataErrorBottomSheet noInternetBottomSheet = new DataErrorBottomSheet(this, getString(R.string.no_internet_connection));
                noInternetBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
            }
        } else {
            GetDataOnExecutor();
        }
    }

    /**
     * First step of the download chain: shows the blocking overlay and progress bar, then requests
     * every expense account of the business by its server id. Replies go to
     * processBusinessResponse and transport failures go to processBusinessError.
     */
    public void getExpenseByBusinessId() {
        vLayer.setVisibility(View.VISIBLE);
        linearProgress.setVisibility(View.VISIBLE);
        String businessServerId = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));

        @SuppressLint("NotifyDataSetChanged") StringRequest stringRequest = new StringRequest(Request.Method.GET, Urls.baseUrl + "/expenses/getExpensesByBusinessId/" + businessServerId,
                this::processBusinessResponse, this::processBusinessError) {
            @Override
            public Map<String, String> getHeaders() {
                // The bearer token is read from MyApplication.loginToken each time the headers are
                // built.
                Map<String, String> params = new HashMap<>();
                String auth = "Bearer " + MyApplication.loginToken;
                params.put("Authorization", auth);
                return params;
            }
        };

        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        // The timeout and retry count come from MyApplication. Caching is off, so every call
        // reaches the server.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Called from executor threads as well as response handlers. The switch to the UI thread is
     * needed because updateDownloadStatusAndReload ends in GetDataOnExecutor, which changes a
     * view.
     */
    private void reloadData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                updateDownloadStatusAndReload();
            }
        });
    }

    // Saves the downloaded expense accounts, then starts downloading their entries
    private void processExpenseData(JSONObject jsonObject) {
        // Runs on the executor. Entries are requested only after the accounts are stored, because
        // the request body is built from the saved server ids. Any failure resets the multi-device
        // flag and shows the error sheet on the UI thread.
        try {
            saveExpense(jsonObject.getJSONArray("data"));
            getExpenseTrxPaginatedByExpenseId();
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            runOnUiThread(() -> dismissProgressDialog("getExpenseByBusinessId"));
        }
    }

    /**
     * Replaces this business's local expense accounts with the server list: the delete comes
     * first, then each row is inserted. Rows without a name are skipped. A missing offline_id or
     * id becomes an empty string, a missing created_at becomes now, and a missing updated_at
     * copies created_at. A bad row is swallowed so the rest still load.
     */
    private void saveExpense(JSONArray dataArray) {
        String name, sub_id, server_id, updated_at, created_at;

        try {
            MyApplication.DA.deleteExpenseData(SharedPreferenceClass.getValue("business_id", "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        for (int i = 0; i < dataArray.length(); i++) {
            try {
                JSONObject jsonObject = dataArray.getJSONObject(i);

                if (jsonObject.has("name")) name = jsonObject.getString("name");
                else name = null;

                if (jsonObject.has("offline_id")) sub_id = jsonObject.getString("offline_id");
                else sub_id = "";
                if (jsonObject.has("id")) server_id = jsonObject.getString("id");
                else server_id = "";

                if (jsonObject.has("created_at")) created_at = jsonObject.getString("created_at");
                else created_at = current_date_time();

                if (jsonObject.has("updated_at")) updated_at = jsonObject.getString("updated_at");
                else updated_at = created_at;

                if (name != null && !name.isEmpty()) {
                    // Rows are filed under the business id from preferences, the same key that
                    // deleteExpenseData cleared above.
                    long id = MyApplication.DA.insertExpenseFromAPI(SharedPreferenceClass.getValue("business_id", "1"), name, created_at, updated_at, server_id, sub_id);
                    String.valueOf(id);
                }

            } catch (Exception e) {
                String.valueOf(e);
            }
        }
    }

    /**
     * Despite its name, this is the error exit of the download chain. It hides the dialog and both
     * overlays and always shows a "something went wrong" sheet. Callers on executor threads wrap
     * it in runOnUiThread.
     */
    private void dismissProgressDialog(String funcName) {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            linearProgress.setVisibility(View.GONE);
            vLayer.setVisibility(View.GONE);
            DataErrorBottomSheet noInternetBottomSheet = new DataErrorBottomSheet(this, getString(R.string.something_went_wrong));
            noInternetBottomSheet.show(getSupportFragmentManager(), "DataErrorBottomSheet");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doWebViewPrint() {
        // Loads pdfText as HTML into an off-screen WebView built on the application context. The
        // print job is made only after the page has finished loading, in onPageFinished.
        progressDialog.show();
        final WebView webView = new WebView(getApplicationContext());
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load any link instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                createWebPrintJob(view);
            }
        };
        webView.setWebViewClient(webViewClient);
        webView.loadDataWithBaseURL(null, pdfText, "text/html", "UTF-8", null);
    }

    /**
     * HTML used by the export routes. pdfOnBackground resets it to empty before it calls makePDF.
     */
    private String pdfText = "";

    /**
     * Prints the loaded page to an A4, 600 dpi PDF with no margins, in the app's external
     * Documents folder. The file name holds the current time in milliseconds, so each export makes
     * a new file. The preview opens on a fixed 3000 ms timer started here, not on a completion
     * signal from pdfPrint, and the dialog closes at the same point.
     */
    private void createWebPrintJob(WebView webView) {
        try {
            String fname = getString(R.string.app_name) + " Document";
            PrintAttributes attributes = new PrintAttributes.Builder()
                    .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
                    .setResolution(new PrintAttributes.Resolution("application/pdf", "application/pdf", 600, 600))
                    .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

            String documentsDirPath = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/";
            final File documentsDir = new File(documentsDirPath);
            // mkdirs also creates any missing parent folders.
            if (!documentsDir.exists()) documentsDir.mkdirs();

            pdfPrint pdfPrint = new pdfPrint(attributes, this);
            PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter(fname);
            final String fileName = "Bill_Report_" + System.currentTimeMillis() + ".pdf";
            String cachePath = getCacheDir().getPath();

            pdfPrint.printNew(printAdapter, documentsDir, fileName, cachePath);

            // Handler() binds to the current thread's looper. This runs from onPageFinished on the
            // main thread, so the preview starts there.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        if (progressDialog.isShowing()) progressDialog.dismiss();
                        //find PDF in 'Document'
                        File folder = new File(documentsDir.getAbsolutePath(), fileName);
                        previewPdf(getApplicationContext(), folder);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000);
        } catch (Exception e) {
            // Any setup error closes the dialog and shows the exception message in a toast.
            if (progressDialog.isShowing()) progressDialog.dismiss();
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the dialog and clears pdfText. On the executor, for lists above 500 entries, it sets
     * MyApplication.reportDelay through ViewUtils.scaleListSize with the bounds 100 and 1000;
     * smaller lists keep the previous delay. makePDF is then posted to the main looper, so it runs
     * on the UI thread.
     */
    private void pdfOnBackground() {
        progressDialog.show();
        pdfText = "";

        MyApplication.executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (recyclerList.size() > 500) {
                    MyApplication.reportDelay = ViewUtils.scaleListSize(recyclerList, 100, 1000);
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        makePDF(ExpenseActivity.this, progressDialog, pdfText, "Bills_Report_");
                    }
                });
            }
        });
    }

    /**
     * Central refresh after any load, sort change or search clear. It sorts arrayList in place by
     * the key, then copies it into filterList and then recyclerList. It updates or creates the
     * adapter, runs or clears the search, toggles the empty-state views and recomputes the month
     * total. The keys are "recent", "oldest", "a-z", "z-a", "highest" and "least"; any other key
     * sorts like "recent".
     */
    @SuppressLint("NotifyDataSetChanged")
    public void loadAllInvoiceData(String sorting) {
        try {
            this.sorting = sorting;
            switch (sorting) {
                case "recent":
                    // Collections.sort is stable, so rows with equal keys keep the order they had
                    // from the previous sort.
                    Collections.sort(arrayList, ExpenseActivity::compareByUpdatedAtDecsending);
                    break;
                case "oldest":
                    Collections.sort(arrayList, ExpenseActivity::compareByUpdatedAtAscending);
                    break;
                case "a-z":
                    Collections.sort(arrayList, ExpenseActivity::compareByNameAscending);
                    break;
                case "z-a":
                    Collections.sort(arrayList, ExpenseActivity::compareByNameDescending);
                    break;
                case "highest":
                    Collections.sort(arrayList, ExpenseActivity::compareByAmountDecsending);
                    break;
                case "least":
                    Collections.sort(arrayList, ExpenseActivity::compareByAmountAscending);
                    break;
                default:
                    Collections.sort(arrayList, ExpenseActivity::compareByUpdatedAtDecsending);
                    break;
            }

            arrayList.size();
            filterList.clear();
            filterList.addAll(arrayList);

            // recyclerList is refilled in place, not replaced. The adapter holds this same list,
            // so it sees the new rows after notifyDataSetChanged.
            if (recyclerList == null) recyclerList = new ArrayList<>();
            else recyclerList.clear();
            recyclerList.addAll(filterList);

            if (adapter == null) {
                adapter = new ExpenseAdapter(ExpenseActivity.this, recyclerList);
                recyclerView.setAdapter(adapter);
            } else adapter.notifyDataSetChanged();

            // With text in the box, the filter runs again over the fresh rows. Otherwise the box
            // is cleared and focus moves to the hidden field, taking it away from the search box.
            if (searchEnabled) {
                if (adapter != null) {
                    adapter.getFilter().filter(etSearch.getText().toString().trim());
                }
            } else {
                etSearch.setText("");
                etSearch.clearFocus();
                etHidden.requestFocus();
            }

            // The empty-state check uses the full list, not the filtered result. The animation is
            // loaded and started only the first time the list is empty, because anim_left_to_right
            // stays set afterwards.
            if (recyclerList.size() > 0) {
                rlSearch.setVisibility(View.VISIBLE);
                linearNO.setVisibility(View.GONE);
                linearAnimation.setVisibility(View.GONE);
            } else {
                rlSearch.setVisibility(View.GONE);
                linearNO.setVisibility(View.VISIBLE);
                linearAnimation.setVisibility(View.VISIBLE);

                if (anim_left_to_right == null) {
                    anim_left_to_right = AnimationUtils.loadAnimation(ExpenseActivity.this, R.anim.left_to_right);
                    ivAnimation.startAnimation(anim_left_to_right);
                }
            }

            // The currency symbol is read again on every refresh.
            tvRs.setText(MyApplication.currencySymbol.trim());
            calculateSales();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    ////////////////////////////// START WORK WITH ALL EXPENSE ENTRIES ///////////////////////////////
    private void getExpenseTrxPaginatedByExpenseId() {
        // Second step of the chain: requests all ledger entries of the accounts just saved,
        // sending their server ids in the POST body. Local entries of the business are deleted
        // first, so each page from the server goes into an emptied table.
        String businessServerId = MyApplication.DA.getServerId("Business", SharedPreferenceClass.getValue("business_id", "1"));
        ArrayList<Integer> server_id_list = MyApplication.DA.getExpenseServerIdList(SharedPreferenceClass.getValue("business_id", "1"));
        try {
            JSONObject jsonObject = new JSONObject();
            clientIdList = new JSONArray();
            // For server ids 5 and 9 the body ends as [{"expense_id":[5, 9]}], spacing aside.
            // Every double quote in the serialised text is removed and only the key is quoted
            // again, so the ids go as a bare numeric array whether the list was written as a JSON
            // array or as a quoted string. The result is kept in clientIdList and sent again with
            // every later page.
            jsonObject.put("expense_id", server_id_list);
            clientIdList.put(jsonObject);
            String s1 = clientIdList.toString().replaceAll("\"", "").replace("expense_id", "\"" + "expense_id" + "\"");
            clientIdList = new JSONArray(s1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            MyApplication.DA.deleteExpenseTrxData(SharedPreferenceClass.getValue("business_id", "1"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        @SuppressLint("NotifyDataSetChanged") JsonArrayRequest stringRequest = new JsonArrayRequest(Request.Method.POST, Urls.baseUrl + "/expenses-ledger" + "/getExpenseLedgerPaginatedByExpenseIds/" + businessServerId,
                clientIdList,
                this::processTrxCodeResponse, this::processTrxError) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                String auth = "Bearer " + MyApplication.loginToken;
                params.put("Authorization", auth);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    /**
     * Request body shared by the first entries request and every page request. It is rebuilt only
     * in getExpenseTrxPaginatedByExpenseId.
     */
    private JSONArray clientIdList;

    /**
     * Inserts one page of ledger entries. Each entry is linked to its local account through the
     * server expense_id. Column 0 of that lookup is the local id, and column 1 goes into the file
     * path fbId + "/Expense/" + column 1 + "/Entries/" + offline id. Entries whose account is not
     * found locally are skipped.
     */
    private void saveExpenseTrx(JSONArray dataArray) {
        String entryDate, amount, expense_id, sub_amount, details, bill, updated_at, created_at, ref, sub_id, server_id;

        String business_id = SharedPreferenceClass.getValue("business_id", "1");
        String fbId = MyApplication.DA.getBusinessFbId(business_id);

        for (int i = 0; i < dataArray.length(); i++) {
            try {
                JSONObject jsonObject = dataArray.getJSONObject(i);
                jsonObject.toString();

                // A missing amount defaults to "0". A non-numeric amount makes parseDouble throw
                // below, which skips only that entry.
                if (jsonObject.has("amount")) amount = jsonObject.getString("amount");
                else amount = "0";
                if (jsonObject.has("sub_amount")) sub_amount = jsonObject.getString("sub_amount");
                else sub_amount = "0";

                if (jsonObject.has("expense_id")) expense_id = jsonObject.getString("expense_id");
                else expense_id = "";
                if (jsonObject.has("entry_date")) entryDate = jsonObject.getString("entry_date");
                else entryDate = current_date_time();

                if (jsonObject.has("details")) details = jsonObject.getString("details");
                else details = "";
                if (jsonObject.has("bill")) bill = jsonObject.getString("bill");
                else bill = "";

                // The dates fall back in a chain: a missing entry_date becomes now, a missing
                // created_at copies entry_date, and a missing updated_at copies created_at.
                if (jsonObject.has("created_at")) created_at = jsonObject.getString("created_at");
                else created_at = entryDate;
                if (jsonObject.has("updated_at")) updated_at = jsonObject.getString("updated_at");
                else updated_at = created_at;

                if (jsonObject.has("ref")) ref = jsonObject.getString("ref");
                else ref = "";
                if (jsonObject.has("offline_id")) sub_id = jsonObject.getString("offline_id");
                else sub_id = "";

                if (jsonObject.has("id")) server_id = jsonObject.getString("id");
                else server_id = "";

                // -1 marks an unknown image count. It is used when the field is absent or is not
                // an integer.
                int images_count = -1;
                if (jsonObject.has("expense_ledger_images_count")) {
                    try {
                        images_count = Integer.parseInt(jsonObject.getString("expense_ledger_images_count"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Cursor cCategory = MyApplication.DA.getExpenseIds(expense_id);
                try {
                    if (cCategory != null && cCategory.getCount() > 0) {
                        cCategory.moveToFirst();

                        String file = fbId + "/Expense/" + cCategory.getString(1) + "/Entries/" + sub_id;

                        MyApplication.DA.insertExpenseEntryAPI(business_id, cCategory.getString(0), entryDate, Double.parseDouble(sub_amount), Double.parseDouble(amount), details, bill, file, created_at, updated_at, ref, sub_id, server_id, images_count);
                    }
                } finally {
                    // The cursor is closed in finally, so a failed insert does not leave it open.
                    if (cCategory != null) cCategory.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getExpenseTrxPaginatedByExpenseIdPagination(String pagination_url) {
        // Fetches one follow-up page at the server's next_page_url with the same body. The URL is
        // captured in the success lambda, so a 401 can retry exactly this page after a token
        // refresh.
        @SuppressLint("NotifyDataSetChanged") JsonArrayRequest stringRequest = new JsonArrayRequest(Request.Method.POST, pagination_url,
                clientIdList,
                response -> processPageCodeResponse(pagination_url, response), this::processPaginationError) {
            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                String auth = "Bearer " + MyApplication.loginToken;
                params.put("Authorization", auth);
                return params;
            }
        };
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }
    ////////////////////////////// END WORK WITH ALL EXPENSE ENTRIES ///////////////////////////////

    /////////////////////////// FUNCTIONS TO GET NEW TOKEN FROM SERVER ON 401 ERROR /////////////////////////////////////////
    private void tokenRefresh(String fName, String pagination_url) {
        // Exchanges the current token for a new one. fName names the step to repeat on success:
        // "expense", "expenseTrx", or "expenseTrxPage" together with pagination_url. A network
        // failure ends the download chain with the error sheet and logs the error.
        @SuppressLint("NotifyDataSetChanged") StringRequest stringRequest = new StringRequest(Request.Method.POST, Urls.baseUrl + "/auth/refreshToken",
                response -> processTokenRefresh(fName, pagination_url, response), error -> {
            try {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("tokenRefresh");
                sendServerError("refreshToken", error.toString());
                api_logs("/auth/refreshToken", error.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<>();
                String auth = "Bearer " + MyApplication.loginToken;
                params.put("Authorization", auth);
                return params;
            }
        };

        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(MyApplication.initialTimeoutMs, MyApplication.maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        stringRequest.setShouldCache(false);
        queue.add(stringRequest);
    }

    private void updateDownloadStatusAndReload() {
        // Final step of the download chain: marks this business's expenses as downloaded, so the
        // next onResume reads locally, and reloads the list from the database.
        MyApplication.DA.updateDataDownloadStatus("Business", "expenseDone", SharedPreferenceClass.getValue("business_id", "1"));
        GetDataOnExecutor();
    }

    private void processTokenRefresh(String fName, String pagination_url, String response) {
        // The reply is a JSON array whose first object holds code and token. On 200 the token is
        // stored in memory and in preferences before the retry, so the repeated request's headers
        // use it. An fName that matches no case stores the token and sends nothing.
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            int status = jsonObject.getInt("code");
            if (status == 200) {
                String authToken = jsonObject.getString("token");
                authToken = nullStringToEmpty(authToken);
                MyApplication.loginToken = authToken;
                SharedPreferenceClass.setValue("LoginToken", MyApplication.loginToken);

                switch (fName) {
                    case "expense":
                        getExpenseByBusinessId();
                        break;
                    case "expenseTrx":
                        getExpenseTrxPaginatedByExpenseId();
                        break;
                    case "expenseTrxPage":
                        getExpenseTrxPaginatedByExpenseIdPagination(pagination_url);
                        break;
                }
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("tokenRefresh");
                sendServerError("refreshToken", response);
                api_logs("/auth/refreshToken", response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("tokenRefresh");
            sendServerError("refreshToken", e.toString());
        }
    }

    private void processBusinessError(VolleyError error) {
        // A transport failure of the first request ends the chain: the multi-device flag is reset
        // and the error sheet is shown before the error is logged.
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getExpenseByBusinessId");
        try {
            sendServerError("getExpense", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processTrxError(VolleyError error) {
        // Same ending, for the first ledger entries request.
        MyApplication.multiDeviceInProcess = false;
        dismissProgressDialog("getExpenseTrxPaginatedByExpenseId");
        try {
            sendServerError("getExpenseTrx", error.toString());
            error.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processBusinessResponse(String response) {
        // The server wraps its reply in a JSON array whose first object carries code. 200 moves
        // parsing and database writes to the executor. 404 is treated as finished: the flag is set
        // and the local list reloaded without deleting anything. 401 refreshes the token and
        // repeats this request. Any other code, or a parse error, ends the chain with the error
        // sheet.
        try {
            JSONArray jsonArray = new JSONArray(response);
            JSONObject jsonObject = jsonArray.getJSONObject(0);
            int status = jsonObject.getInt("code");

            if (status == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        processExpenseData(jsonObject);
                    }
                });
            } else if (status == 404) {
                reloadData();
            } else if (status == 401) {
                tokenRefresh("expense", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getExpenseByBusinessId");
                sendServerError("getExpense", response);
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getExpenseByBusinessId");
            sendServerError("getExpense", e.toString());
        }
    }

    private void processTrxResponse(JSONObject jsonObject) {
        // Runs on the executor. The page sits under data, with the rows in data.data and the next
        // link in next_page_url. On Android a JSON null there reads back as the text "null", so
        // that value or an empty string ends paging. Each page starts the next request until the
        // last one, which calls reloadData.
        try {
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            saveExpenseTrx(jsonObject1.getJSONArray("data"));

            String next_page_url = jsonObject1.getString("next_page_url");
            if (!next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                getExpenseTrxPaginatedByExpenseIdPagination(next_page_url);
            } else reloadData();
        } catch (Exception e) {
            // A malformed page ends the chain. The dialog call is posted because this runs on the
            // executor.
            MyApplication.multiDeviceInProcess = false;
            runOnUiThread(() -> dismissProgressDialog("getExpenseTrxPaginatedByExpenseId"));
        }
    }

    private void processTrxCodeResponse(JSONArray response) {
        // Same code handling as processBusinessResponse, for the first entries request: 200 saves
        // on the executor, 404 finishes with a reload, and 401 refreshes and repeats with
        // "expenseTrx".
        try {
            JSONObject jsonObject = response.getJSONObject(0);
            int status = jsonObject.getInt("code");

            if (status == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        processTrxResponse(jsonObject);
                    }
                });

            } else if (status == 404) {
                reloadData();
            } else if (status == 401) {
                tokenRefresh("expenseTrx", "");
            } else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getExpenseTrxPaginatedByExpenseId");
                sendServerError("getExpenseTrx", response.toString());
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getExpenseTrxPaginatedByExpenseId");
            sendServerError("getExpenseTrx", e.toString());
        }
    }

    private void processPaginatedTrxPage(JSONObject jsonObject1) {
        // Same as processTrxResponse but for follow-up pages; only the error label differs.
        try {
            JSONObject jsonObject = jsonObject1.getJSONObject("data");
            saveExpenseTrx(jsonObject.getJSONArray("data"));

            String next_page_url = jsonObject.getString("next_page_url");
            if (!next_page_url.isEmpty() && !next_page_url.equalsIgnoreCase("null")) {
                getExpenseTrxPaginatedByExpenseIdPagination(next_page_url);
            } else reloadData();
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            runOnUiThread(() -> dismissProgressDialog("getExpenseTrxPaginatedByExpenseIdPagination"));
        }
    }

    private void processPageCodeResponse(String pagination_url, JSONArray response) {
        // Code handling for follow-up pages. A 401 passes pagination_url along, so the same page
        // is requested again after the refresh.
        try {
            JSONObject jsonObject = response.getJSONObject(0);
            int status = jsonObject.getInt("code");

            if (status == 200) {
                MyApplication.executorService.execute(new Runnable() {
                    @Override
                    public void run() {
                        processPaginatedTrxPage(jsonObject);
                    }
                });

            } else if (status == 404) {
                reloadData();
            } else if (status == 401)
                tokenRefresh("expenseTrxPage", pagination_url);
            else {
                MyApplication.multiDeviceInProcess = false;
                dismissProgressDialog("getExpenseTrxPaginatedByExpenseIdPagination");
                sendServerError("getExpenseTrxPage", response.toString());
            }
        } catch (Exception e) {
            MyApplication.multiDeviceInProcess = false;
            dismissProgressDialog("getExpenseTrxPaginatedByExpenseIdPagination");
            sendServerError("getExpenseTrxPage", e.toString());
        }
    }

    private void processPaginationError(VolleyError error) {
        // Here the error sheet is shown before the multi-device flag is reset, the reverse of the
        // other error handlers; the end state is the same.
        dismissProgressDialog("getExpenseTrxPaginatedByExpenseIdPagination");
        try {
            MyApplication.multiDeviceInProcess = false;
            sendServerError("getExpenseTrxPage", error.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int compareByUpdatedAtAscending(ExpenseModel expense1, ExpenseModel expense2) {
        // Used by "oldest". The stored timestamps are yyyy-MM-dd HH:mm:ss strings, so plain string
        // order is time order. A null value throws out of the sort; loadAllInvoiceData catches it
        // and skips the rest of its refresh.
        return expense1.getUpdatedAt().compareTo(expense2.getUpdatedAt());
    }

    private static int compareByUpdatedAtDecsending(ExpenseModel expense1, ExpenseModel expense2) {
        // Used by "recent" and as the default. It reads the entry date, while the ascending
        // version reads the updated-at field. readExpensesFromDb fills both from tUpdate, so the
        // two orders are exact reverses.
        return expense2.getEntryDate().compareTo(expense1.getEntryDate());
    }

    private static int compareByNameAscending(ExpenseModel expense1, ExpenseModel expense2) {
        // Case is ignored by lower-casing both names in the default locale. A null name throws out
        // of the sort.
        return expense1.getName().toLowerCase().compareTo(expense2.getName().toLowerCase());
    }

    private static int compareByNameDescending(ExpenseModel expense1, ExpenseModel expense2) {
        return expense2.getName().toLowerCase().compareTo(expense1.getName().toLowerCase());
    }

    private static int compareByAmountDecsending(ExpenseModel expense1, ExpenseModel expense2) {
        // Used by "highest": the largest total comes first. Double.compare counts NaN as larger
        // than any number, so a NaN total leads here.
        return Double.compare(expense2.getTotalAmount(), expense1.getTotalAmount());
    }

    private static int compareByAmountAscending(ExpenseModel expense1, ExpenseModel expense2) {
        // Used by "least": the smallest total comes first.
        return Double.compare(expense1.getTotalAmount(), expense2.getTotalAmount());
    }

    // Static entry points of ExpenseResponseListener, f.
    public static void handleTokenRefreshResponse(ExpenseActivity target, String fName, String pagination_url, String response) {
        // Passes the refresh reply to the private handler. fName and pagination_url pick the
        // repeated step as in tokenRefresh.
        target.processTokenRefresh(fName, pagination_url, response);
    }

    public static void onJsonArrayResponse(ExpenseActivity target, JSONArray response) {
        // Passes a ledger reply from outside the class to the private handler, which applies the
        // same code rules.
        target.processTrxCodeResponse(response);
    }

    // Static entry points of SortComparator.
    public static int getComparatorLambda0(ExpenseModel expense1, ExpenseModel expense2) {
        // The getComparatorLambda methods expose the private comparators to callers outside the
        // class: 0 is recent, 1 oldest, 2 a-z, 3 z-a, 4 highest and 5 least.
        return compareByUpdatedAtDecsending(expense1, expense2);
    }

    public static int getComparatorLambda1(ExpenseModel expense1, ExpenseModel expense2) {
        return compareByUpdatedAtAscending(expense1, expense2);
    }

    public static int getComparatorLambda2(ExpenseModel expense1, ExpenseModel expense2) {
        return compareByNameAscending(expense1, expense2);
    }

    public static int getComparatorLambda3(ExpenseModel expense1, ExpenseModel expense2) {
        return compareByNameDescending(expense1, expense2);
    }

    public static int getComparatorLambda4(ExpenseModel expense1, ExpenseModel expense2) {
        return compareByAmountDecsending(expense1, expense2);
    }

    public static int getComparatorLambda5(ExpenseModel expense1, ExpenseModel expense2) {
        return compareByAmountAscending(expense1, expense2);
    }
}
